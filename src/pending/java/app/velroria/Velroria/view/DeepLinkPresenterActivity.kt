package app.velroria.Velroria.view

import android.os.Bundle

import dagger.hilt.android.AndroidEntryPoint

import f.ParentHost

import javax.inject.Inject

import common.PreferenceStorage

@AndroidEntryPoint
class DeepLinkPresenterActivity : ParentHost() {
    @Inject lateinit var storage: PreferenceStorage

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        storage.putBoolean("CheckDeepLink", true)
        finish() // Destroy activity immediately after starting
    }
}

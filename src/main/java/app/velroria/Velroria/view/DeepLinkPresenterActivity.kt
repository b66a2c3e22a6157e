/*
 * Records that the app was opened through a deep link by saving true under "CheckDeepLink" in the
 * injected PreferenceStorage, then finishes right away, so no screen of its own is ever shown.
 */
package app.velroria.Velroria.view

import android.os.Bundle

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import common.PreferenceStorage
import app.velroria.listeners.ActivityInjector

@AndroidEntryPoint
class DeepLinkPresenterActivity : ActivityInjector(6) {
    @Inject lateinit var storage: PreferenceStorage

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        storage.putBoolean("CheckDeepLink", true)
        finish() // Destroy activity immediately after starting
    }
}

/*
 * Inflates activity_test, wraps its root ConstraintLayout in RootViewBinding and shows that root.
 * A null inflate result throws NullPointerException("rootView"), and a root of any other type
 * fails the cast.
 */
package app.velroria.Velroria.view

import android.os.Bundle

import androidx.constraintlayout.widget.ConstraintLayout

import app.velroria.Velroria.R

import dagger.hilt.android.AndroidEntryPoint

import f.ParentHost

import k3.RootViewBinding

@AndroidEntryPoint
class TestActivity : ParentHost() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_test, null, false)
            ?: throw NullPointerException("rootView")
        var binding: RootViewBinding = RootViewBinding(view as ConstraintLayout, 18)
        setContentView(binding.rootView as ConstraintLayout)
    }
}

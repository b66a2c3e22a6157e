/*
 * Shows the pop-up layout. On each resume, it registers a new ErrorDialogReceiver for
 * "MyApplication.INTENT_DISPLAYERROR" broadcasts and stores it in
 * ErrorDialogReceiver.pendingErrors, keyed by this activity. The !! throws if that map is null.
 */
package app.velroria.Velroria.view

import android.content.IntentFilter
import android.os.Bundle

import app.velroria.Velroria.R

import f.ParentHost

import app.support.ErrorDialogReceiver

class PopUpActivity : ParentHost() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pop_up);
    }

    override fun onResume() {

        super.onResume()

        var errorDialogReceiver: ErrorDialogReceiver = ErrorDialogReceiver(this);

        registerReceiver(
            errorDialogReceiver,
            IntentFilter("MyApplication.INTENT_DISPLAYERROR")
        );

        var pendingErrors = ErrorDialogReceiver.pendingErrors!!

        pendingErrors.put(this, errorDialogReceiver)
    }
}

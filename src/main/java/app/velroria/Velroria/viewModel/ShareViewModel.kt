/*
 * Keeps one shared flag, false at first, for the view model's lifetime.
 */
package app.velroria.Velroria.viewModel

import androidx.lifecycle.ViewModel

class ShareViewModel : ViewModel() {
    var shared = false
}

/*
 * Reads the ViewModelStore from a lazily resolved owner, which is created on the first invoke and
 * reused afterwards.
 */
package app.velroria.listeners

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreSupplier(val backup: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return backup.value.viewModelStore
    }
}

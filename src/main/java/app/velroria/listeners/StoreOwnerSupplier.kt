/*
 * Wraps an owner factory as a function object, calling it again on each invoke.
 */
package app.velroria.listeners

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerSupplier(val backup: () -> ViewModelStoreOwner)
    : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return backup()
    }
}

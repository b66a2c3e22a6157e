/*
 * Resolves the view-model factory for a view model created lazily from a fragment with a separate
 * store owner. Reading the lazy owner forces its creation, so this must run only once that owner
 * can be produced.
 */
package app.velroria.listeners

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class OwnerViewModelFactoryLambda(
    private val `$this_createViewModelLazy`: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>,
    private val variant: Int
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    // Prefers the owner's default factory and falls back to the fragment's own
    override fun invoke(): ViewModelProvider.Factory {
        val owner: ViewModelStoreOwner = this.owner.value
        // Owners that do not implement HasDefaultViewModelProviderFactory always get the
        // fragment's factory.
        if (owner is HasDefaultViewModelProviderFactory) {
            val defaultFactory: ViewModelProvider.Factory? = owner.defaultViewModelProviderFactory
            return if (defaultFactory != null) defaultFactory else this.`$this_createViewModelLazy`.getDefaultViewModelProviderFactory()
        }
        return this.`$this_createViewModelLazy`.getDefaultViewModelProviderFactory()
    }
}

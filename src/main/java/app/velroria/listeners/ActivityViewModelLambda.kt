/*
 * Acts as a zero-argument function that returns either the activity's default view-model factory
 * or its view-model store, chosen by the variant given at construction.
 */
package app.velroria.listeners

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class ActivityViewModelLambda(
    private val activity: ComponentActivity,
    private val variant: Int
) : Lambda<Any>(0), Function0<Any> {
    private fun factory(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

    private fun store(): ViewModelStore {
        return activity.viewModelStore
    }

    // Variants 0, 2, 4, 6, 8 and 10 supply the factory, all others the store
    override fun invoke(): Any {
        // Example: variant 3 falls to the else branch and yields the store; the result is typed
        // Any, so callers must cast it to what they expect.
        return when (variant) {
            0, 2, 4, 6, 8, 10 -> factory()
            else -> store()
        }
    }
}

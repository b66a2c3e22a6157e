/*
 * Returns the activity's default view-model creation extras each time it is invoked as a
 * zero-argument function, read at call time rather than at construction.
 */
package app.velroria.listeners

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class ActivityExtrasLambda(
    private val activity: ComponentActivity,
    private val variant: Int
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}

/*
 * Returns the host activity's default view-model creation extras when invoked; requireActivity
 * throws if the fragment is not attached, so call it only while attached.
 */
package app.velroria.listeners

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class FragmentExtrasLambda(
    private val fragment: Fragment,
    private val variant: Int
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}

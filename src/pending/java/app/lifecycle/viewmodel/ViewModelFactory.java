/*
 * Creates a view model by scanning a fixed array of ViewModelInitializer entries for ones whose
 * class equals the requested class, and running each matching entry's function on the extras.
 */
package app.lifecycle.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.y0_2;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory implements y0_2 {
    public final ViewModelInitializer[] initializers;

    public ViewModelFactory(ViewModelInitializer... initializers) {
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        this.initializers = initializers;
    }

    @Override
    public final ViewModel b(Class cls, MutableExtras mutableExtras) {
        ViewModel viewModel = null;
        // The last initializer registered for the class wins.
        for (ViewModelInitializer initializer : this.initializers) {
            // Every match is invoked, and a later match that returns a non-ViewModel resets the
            // result to null, so the call throws even if an earlier match succeeded; with no match
            // or an empty array it throws IllegalArgumentException naming the class.
            if (Intrinsics.areEqual(initializer.viewModelClass, cls)) {
                Object invoke = initializer.initializerFunction.invoke(mutableExtras);
                viewModel = invoke instanceof ViewModel ? (ViewModel) invoke : null;
            }
        }
        if (viewModel != null) {
            return viewModel;
        }
        throw new IllegalArgumentException("No initializer set for given class ".concat(cls.getName()));
    }
}

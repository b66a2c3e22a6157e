/*
 * Pairs a view model class with the function that builds it; this constructor always assigns the
 * shared o0_2.x, whatever class is given.
 */
package app.lifecycle.viewmodel;

import androidx.lifecycle.o0_2;

import kotlin.jvm.functions.Function1;

public final class ViewModelInitializer {
   public final Class viewModelClass;
   public final Function1 initializerFunction;

   public ViewModelInitializer(Class viewModelClass) {
      o0_2 defaultInitializer = o0_2.x;
      this.viewModelClass = viewModelClass;
      this.initializerFunction = defaultInitializer;
   }
}

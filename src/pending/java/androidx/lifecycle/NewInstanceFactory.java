/*
 * Builds view models by reflection through their declared no-argument constructor. Reflection
 * failures are turned into RuntimeExceptions.
 */
package androidx.lifecycle;

import java.lang.reflect.InvocationTargetException;

public class NewInstanceFactory implements ViewModelFactory {
    public static NewInstanceFactory instance;

    @Override
    public ViewModel create(Class modelClass) {
        try {
            Object model = modelClass.getDeclaredConstructor().newInstance();
            return (ViewModel) model;
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        } catch (InstantiationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        } catch (InvocationTargetException e) {
            // passed on as it is, without wrapping
            throw NewInstanceFactory.<RuntimeException>rethrow(e);
        }
    }

    /**
     * The caller fixes T as RuntimeException, so the unchecked cast lets a checked exception leave
     * create without a throws clause. The method never returns, and its return type only lets
     * callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

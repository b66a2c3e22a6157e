/*
 * Wires an activity into Hilt, where the activity is one of several kinds. The constructor
 * registers a context-available listener whose number is picked from injectorKind. Later,
 * injectMembers reads singletons from the activity component and writes them into the fields of
 * the concrete activity that the same kind names. The component manager is built lazily under a
 * lock and is shared by generatedComponent and the Hilt view-model factory. The injected flag
 * limits injection to once per instance.
 */
package app.velroria.listeners;

import androidx.lifecycle.ViewModelProvider;

import app.velroria.Velroria.data.AppDatabase;
import app.velroria.Velroria.view.DeepLinkPresenterActivity;
import app.velroria.Velroria.view.LoginActivity;
import app.velroria.Velroria.view.MainActivity;
import app.velroria.Velroria.view.SplashActivity;
import app.velroria.Velroria.view.intro.IntroActivity;
import app.velroria.Velroria.view.lesson.LessonActivity;
import common.AuthStore;
import common.PreferenceStorage;
import app.di.ActivityComponent;
import app.di.SingletonComponent;
import app.velroria.Velroria.storage.UserDataHandler;
import intro.IntroEntryPoint;
import app.velroria.flashcard.LessonEntryPoint;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Injects the members of the activity selected by {@link #injectorKind} once its context is available.
 */
public abstract class ActivityInjector extends BaseActivity implements GeneratedComponentManagerHolder {

    /**
     * Fixed at construction, it picks both the listener number and the injectMembers branch. It
     * must match the concrete subclass, or the cast of this in injectMembers throws
     * ClassCastException.
     */
    public final int injectorKind;
    /**
     * Guards injectMembers; once it is true, later calls return without touching any field.
     */
    public boolean injected = false;

    public ActivityInjector(int injectorKind) {
        this.injectorKind = injectorKind;
        // Kinds 1 to 4 map to listener numbers 4, 5, 7 and 8. Every other kind, including 0, 5 and
        // 6, falls to the default and gets 3.
        switch (injectorKind) {
            case 1:
                addOnContextAvailableListener(new f.InjectingContextListener(this, 4));
                break;
            case 2:
                addOnContextAvailableListener(new f.InjectingContextListener(this, 5));
                break;
            case 3:
                addOnContextAvailableListener(new f.InjectingContextListener(this, 7));
                break;
            case 4:
                addOnContextAvailableListener(new f.InjectingContextListener(this, 8));
                break;
            default:
                addOnContextAvailableListener(new f.InjectingContextListener(this, 3));
                break;
        }
    }

    /**
     * Created on first use by componentManager(). It is volatile so that a thread seeing it
     * non-null also sees the fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the unlocked check keeps the common path cheap, and the second
        // check under the lock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the activity's own default factory with Hilt's, so view models obtained through it
        // can be injected.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectMembers() {
        if (!injected) {
            // Set before the lookup, so a second call returns at once.
            injected = true;
            Object ep = generatedComponent();
            // Each branch casts the component to an entry-point type and then to ActivityComponent
            // to reach the shared singleton component, and casts this to that kind's activity
            // type. Kind 4 has no case of its own and lands in default, so it is injected as a
            // LessonActivity.
            switch (injectorKind) {
                case 0: {
                    SingletonComponent singleton = ((ActivityComponent) (LoginEntryPoint) ep).singletonComponent;
                    LoginActivity activity = (LoginActivity) this;
                    // Each get() asks a singleton provider. The login screen receives three
                    // values, and its auth store comes from authInterceptorProvider.
                    activity.userDataHandler = (UserDataHandler) singleton.userDataHandlerProvider.get();
                    activity.preferenceStorage = (PreferenceStorage) singleton.preferenceStorageProvider.get();
                    activity.authStore = (AuthStore) singleton.authInterceptorProvider.get();
                    break;
                }
                case 1: {
                    SingletonComponent singleton = ((ActivityComponent) (ActionCallback) ep).singletonComponent;
                    MainActivity activity = (MainActivity) this;
                    activity.userDataHandler = (UserDataHandler) singleton.userDataHandlerProvider.get();
                    activity.storage = (PreferenceStorage) singleton.preferenceStorageProvider.get();
                    break;
                }
                case 2: {
                    SingletonComponent singleton = ((ActivityComponent) (SplashEntryPoint) ep).singletonComponent;
                    SplashActivity activity = (SplashActivity) this;
                    activity.userDataHandler = (UserDataHandler) singleton.userDataHandlerProvider.get();
                    activity.appDatabase = (AppDatabase) singleton.databaseProvider.get();
                    activity.preferenceStorage = (PreferenceStorage) singleton.preferenceStorageProvider.get();
                    break;
                }
                case 3:
                    ((IntroActivity) this).userDataHandler = (UserDataHandler)
                            ((ActivityComponent) (IntroEntryPoint) ep).singletonComponent.userDataHandlerProvider.get();
                    break;
                // Kind 5 casts this to no concrete activity, so the handler lands in the inherited
                // field for any subclass.
                case 5:
                    // Book, Chat and PopUpMedia: the user data handler of BaseActivity
                    this.userDataHandler = (UserDataHandler)
                            ((ActivityComponent) (HostEntryPoint) ep).singletonComponent.userDataHandlerProvider.get();
                    break;
                // Kind 6 fills both the inherited handler field and the storage field of
                // DeepLinkPresenterActivity from the same singleton component.
                case 6: {
                    SingletonComponent singleton = ((ActivityComponent) (EmptyCallback) ep).singletonComponent;
                    this.userDataHandler = (UserDataHandler) singleton.userDataHandlerProvider.get();
                    ((DeepLinkPresenterActivity) this).storage = (PreferenceStorage) singleton.preferenceStorageProvider.get();
                    break;
                }
                default:
                    ((LessonActivity) this).userDataHandler = (UserDataHandler)
                            ((ActivityComponent) (LessonEntryPoint) ep).singletonComponent.userDataHandlerProvider.get();
                    break;
            }
        }
    }
}

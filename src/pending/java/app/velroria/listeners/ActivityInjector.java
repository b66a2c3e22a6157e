package app.velroria.listeners;

import app.velroria.Velroria.data.AppDatabase;
import app.velroria.Velroria.view.LoginActivity;
import app.velroria.Velroria.view.MainActivity;
import app.velroria.Velroria.view.SplashActivity;
import app.velroria.Velroria.view.intro.IntroActivity;
import app.velroria.Velroria.view.lesson.LessonActivity;
import common.AuthStore;
import common.PreferenceStorage;
import app.di.ActivityComponent;
import app.di.SingletonComponent;
import handlers.UserDataHandler;
import intro.IntroEntryPoint;
import app.velroria.flashcard.LessonEntryPoint;

/**
 * Injects the members of the activity selected by {@link #injectorKind} once its context is available.
 */
public abstract class ActivityInjector extends BaseActivity {

    public final int injectorKind;
    public boolean injected = false;

    public ActivityInjector(int injectorKind) {
        this.injectorKind = injectorKind;
        switch (injectorKind) {
            case 1:
                addOnContextAvailableListener(new f.k_2(this, 4));
                break;
            case 2:
                addOnContextAvailableListener(new f.k_2(this, 5));
                break;
            case 3:
                addOnContextAvailableListener(new f.k_2(this, 7));
                break;
            case 4:
                addOnContextAvailableListener(new f.k_2(this, 8));
                break;
            default:
                addOnContextAvailableListener(new f.k_2(this, 3));
                break;
        }
    }

    @Override
    public final void injectMembers() {
        if (!injected) {
            injected = true;
            Object ep = generatedComponent();
            switch (injectorKind) {
                case 0: {
                    SingletonComponent singleton = ((ActivityComponent) (LoginEntryPoint) ep).singletonComponent;
                    LoginActivity activity = (LoginActivity) this;
                    activity.userDataHandler = (UserDataHandler) singleton.userDataHandlerProvider.get();
                    activity.preferenceStorage = (PreferenceStorage) singleton.preferenceStorageProvider.get();
                    activity.authStore = (AuthStore) singleton.authStoreProvider.get();
                    break;
                }
                case 1: {
                    SingletonComponent singleton = ((ActivityComponent) (ActionCallback) ep).singletonComponent;
                    MainActivity activity = (MainActivity) this;
                    activity.userDataHandler = (UserDataHandler) singleton.userDataHandlerProvider.get();
                    activity.preferenceStorage = (PreferenceStorage) singleton.preferenceStorageProvider.get();
                    break;
                }
                case 2: {
                    SingletonComponent singleton = ((ActivityComponent) (SplashEntryPoint) ep).singletonComponent;
                    SplashActivity activity = (SplashActivity) this;
                    activity.userDataHandler = (UserDataHandler) singleton.userDataHandlerProvider.get();
                    activity.appDatabase = (AppDatabase) singleton.appDatabaseProvider.get();
                    activity.preferenceStorage = (PreferenceStorage) singleton.preferenceStorageProvider.get();
                    break;
                }
                case 3:
                    ((IntroActivity) this).userDataHandler = (UserDataHandler)
                            ((ActivityComponent) (IntroEntryPoint) ep).singletonComponent.userDataHandlerProvider.get();
                    break;
                default:
                    ((LessonActivity) this).userDataHandler = (UserDataHandler)
                            ((ActivityComponent) (LessonEntryPoint) ep).singletonComponent.userDataHandlerProvider.get();
                    break;
            }
        }
    }
}

/*
 * A Firebase messaging service that builds its dependency-injection component lazily and fills its
 * fields from it once. generatedComponent creates the ServiceComponentManager under double-checked
 * locking. The volatile field makes the finished manager visible to other threads. onCreate casts
 * the component and this service to their concrete types, copies the API, preference storage and
 * user-data providers' values into the service, and only then calls super.onCreate.
 */
package common;

import app.velroria.Velroria.api.ApiService;

import app.di.ServiceComponent;
import app.di.SingletonComponent;
import app.velroria.Velroria.utils.MyFirebaseMessagingService;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import app.velroria.Velroria.storage.UserDataHandler;

public abstract class InjectableMessagingService extends FirebaseMessagingService implements GeneratedComponentManager<Object> {

    public volatile ServiceComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
      if (componentManager == null) {
        // The lock is taken only while no manager exists, and the second null check keeps two
        // threads from each creating one.
        synchronized (componentLock) {
          if (componentManager == null) {
            componentManager = new ServiceComponentManager(this);
          }
        }
      }
      return componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
      if (!injected) {
        // The flag is set before injecting, so a repeated onCreate skips the field assignments.
        injected = true;
        DownloadListener injector = (DownloadListener) generatedComponent();
        MyFirebaseMessagingService service = (MyFirebaseMessagingService) this;
        SingletonComponent singletonComponent = ((ServiceComponent) injector).singletonComponent;
        service.api = (ApiService) singletonComponent.apiServiceProvider.get();
        service.storage = (PreferenceStorage) singletonComponent.preferenceStorageProvider.get();
        service.userDataHandler = (UserDataHandler) singletonComponent.userDataHandlerProvider.get();
      }
      super.onCreate();
    }
}

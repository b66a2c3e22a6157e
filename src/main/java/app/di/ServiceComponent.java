/*
 * Service-scoped Hilt component that only keeps the singleton component;
 * SingletonComponent.serviceComponentBuilder creates a new one on each build.
 */
package app.di;

import app.flashcard.ui.FlashcardServiceEntryPoint;

/**
 * Service-level component.
 * Provides access to service-scoped dependencies.
 */
public final class ServiceComponent implements
        FlashcardServiceEntryPoint,
        prefs.DownloadListener,
        popup.PopupManagerInjector,
        common.DownloadListener,
        dagger.hilt.android.components.ServiceComponent,
        dagger.hilt.internal.GeneratedComponent {

    public final SingletonComponent singletonComponent;

    public ServiceComponent(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}

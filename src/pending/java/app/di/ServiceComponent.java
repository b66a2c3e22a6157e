package app.di;

import app.flashcard.ui.FlashcardServiceEntryPoint;

/**
 * Service-level component.
 * Provides access to service-scoped dependencies.
 */
public final class ServiceComponent implements
        FlashcardServiceEntryPoint,
        prefs.DownloadListener,
        component.HiltComponent {

    public final SingletonComponent singletonComponent;

    public ServiceComponent(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}

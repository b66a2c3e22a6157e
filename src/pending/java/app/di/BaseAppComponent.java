package app.di;

import app.velroria.Velroria.helpers.CustomTextView;

/**
 * Base of the application-wide component.
 * Collects the interfaces the singleton component implements.
 */
public abstract class BaseAppComponent implements
        DownloadEvent,
        CustomTextView.TextSizeKey,
        app.support.CompletedEvent,
        app.flashcard.ui.ProgressView,
        app.flashcard.ui.FlashcardEntryPoint,
        app.flashcard.ui.ReviewEntryPoint,
        singleton.SingletonComponentMarker,
        dagger.hilt.android.internal.managers.d_2,
        dagger.hilt.android.internal.managers.i_2,

        component.HiltComponent
{
}

package app.di;

import app.velroria.Velroria.helpers.CustomTextView;

/**
 * Base of the application-wide component.
 * Collects the interfaces the singleton component implements.
 */
public abstract class BaseAppComponent implements
        Velroria_GeneratedInjector,
        CustomTextView.TextSizeKey,
        app.support.CompletedEvent,
        app.flashcard.ui.ProgressView,
        app.flashcard.ui.FlashcardEntryPoint,
        app.flashcard.ui.ReviewEntryPoint,
        popup.PopupBroadcastInjector,
        dagger.hilt.components.SingletonComponent,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,

        dagger.hilt.internal.GeneratedComponent
{
}

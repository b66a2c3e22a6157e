/*
 * Fragment-scoped Hilt component that holds the singleton component and the activity component it
 * was created from. It declares many entry-point and injector interfaces, and its one shown
 * behaviour is view-model support. When fragments ask it for the internal factory factory, it
 * hands the request to its activity component, so fragment and activity view models are resolved
 * from the same key set and builder inputs. ActivityComponent.fragmentComponentBuilder creates a
 * new instance on every build.
 */
package app.di;

import app.velroria.listeners.ChatFragmentEntryPoint;
import app.velroria.listeners.ComponentMarker;
import app.velroria.listeners.FragmentEntryPoint;
import app.velroria.listeners.ListEntryPoint;
import app.velroria.listeners.PageEntryPoint;

import app.velroria.flashcard.FailedEvent;
import app.velroria.flashcard.PopUpOwner;

import app.velroria.fragment.ByteRange;
import app.velroria.fragment.DownloadTracker;
import app.velroria.fragment.SectionEntryPoint;

import checkout.CheckoutEntryPoint;
import checkout.PopUpEntryPoint;

import profile.AccountEntryPoint;
import profile.DownloadStatus;
import profile.EditEntryPoint;
import profile.OverviewEntryPoint;
import profile.ProfileEntryPoint;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Component built from the singleton and activity components.
 */
public final class FragmentComponentImpl implements
        ComponentMarker,
        ListEntryPoint,
        PageEntryPoint,
        FragmentEntryPoint,
        ChatFragmentEntryPoint,
        events.FailedEvent,
        CheckoutEntryPoint,
        PopUpEntryPoint,
        FailedEvent,
        PopUpOwner,
        profile.PopUpOwner,
        DownloadStatus,
        ProfileEntryPoint,
        AccountEntryPoint,
        EditEntryPoint,
        OverviewEntryPoint,
        SectionEntryPoint,
        DownloadTracker,
        ByteRange,
        app.velroria.fragment.LotteryPointsFragment_GeneratedInjector,
        app.velroria.fragment.PurchaseCourseFragment_GeneratedInjector,
        app.velroria.fragment.NewsFragment_GeneratedInjector,
        app.velroria.listeners.ChildExerciseFragmentInjector,
        app.velroria.listeners.HomeFragmentInjector,
        checkout.CheckOutBookDialogHiltHilt_GeneratedInjector,
        checkout.CheckoutDialogHiltHilt_GeneratedInjector,
        profile.AlertSettingFragment_GeneratedInjector,
        profile.RateFragment_GeneratedInjector,
        profile.SettingsFragment_GeneratedInjector,
        profile.PrefsFragment_GeneratedInjector,
        dagger.hilt.android.components.FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.internal.GeneratedComponent
{

    public final SingletonComponent singletonComponent;
    /**
     * The activity component this fragment component belongs to; it also carries the
     * activity-retained component that view models are built from.
     */
    public final ActivityComponent activityComponent;

    public FragmentComponentImpl(
            SingletonComponent singletonComponent,
            ActivityComponent activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Returns a new factory on each call, built exactly as the activity's own, so a change to
        // the view-model list in ActivityComponent applies here too.
        return activityComponent.getHiltInternalFactoryFactory();
    }
}

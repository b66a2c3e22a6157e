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

/**
 * Component built from the singleton and activity components.
 */
public final class ViewModelComponent implements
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
        viewmodelfactory.ProgressView,
        component.HiltComponent
{

    public final SingletonComponent singletonComponent;
    public final ActivityComponent activityComponent;

    public ViewModelComponent(
            SingletonComponent singletonComponent,
            ActivityComponent activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }
}

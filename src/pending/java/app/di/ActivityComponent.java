package app.di;

import app.database.dao.ViewModelComponentBuilder;

import app.velroria.listeners.ActionCallback;
import app.velroria.listeners.DetailEntryPoint;
import app.velroria.listeners.DownloadListener;
import app.velroria.listeners.EmptyCallback;
import app.velroria.listeners.HostEntryPoint;
import app.velroria.listeners.LoginEntryPoint;

import app.velroria.flashcard.LessonEntryPoint;

import collect.FrozenSet;

import intro.IntroEntryPoint;

import lesson.LessonRepository;

/**
 * Activity-level component.
 * Provides access to activity-scoped dependencies.
 */
public final class ActivityComponent implements
        DownloadListener,
        HostEntryPoint,
        LoginEntryPoint,
        ActionCallback,
        EmptyCallback,
        DetailEntryPoint,
        IntroEntryPoint,
        LessonEntryPoint,
        viewmodelfactory.ViewModelFactoryEntryPoint,
        dagger.hilt.android.internal.managers.h_2,
        component.HiltComponent {

    public final SingletonComponent singletonComponent;
    public final ActivityRetainedComponent activityRetainedComponent;
    public final ActivityComponent self = this;

    public ActivityComponent(
            SingletonComponent singletonComponent,
            ActivityRetainedComponent activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public LessonRepository createViewModelFactory() {
        // Class names of all view models the factory can create
        String[] viewModelNames = {"app.velroria.Velroria.viewModel.LoginViewModel", "app.velroria.Velroria.viewModel.MainAppViewModel",
                "app.velroria.Velroria.viewModel.OtherViewModel",
                "app.velroria.Velroria.viewModel.PopUpMediaActivityViewModel",
                "app.velroria.Velroria.viewModel.PopUpSettingViewModel", "app.velroria.Velroria.viewModel.ProfileViewModel",
                "app.velroria.Velroria.viewModel.ShareViewModel", "app.velroria.Velroria.viewModel.SplashViewModel",
                "app.velroria.Velroria.viewModel.SupportViewModel"};
        int sizeHint = FrozenSet.sizeHint;
        Object[] keys = new Object[15];
        keys[0] = "app.velroria.Velroria.viewModel.BooksViewModel";
        keys[1] = "app.velroria.Velroria.viewModel.ChildExerciseViewModel";
        keys[2] = "app.velroria.Velroria.viewModel.CourseViewModel";
        keys[3] = "app.velroria.Velroria.viewModel.FinancialViewModel";
        keys[4] = "app.velroria.Velroria.viewModel.HomeViewModel";
        keys[5] = "app.velroria.Velroria.viewModel.LessonViewModel";
        System.arraycopy(viewModelNames, 0, keys, 6, 9);
        FrozenSet keySet = FrozenSet.construct(15, keys);
        ViewModelComponentBuilder builder = new ViewModelComponentBuilder(singletonComponent, activityRetainedComponent);
        return new LessonRepository(keySet, builder, 22);
    }
}

/*
 * View-model component that maps each view-model class name to a provider, which builds a fresh
 * view model from the singleton component's shared dependencies. The constructor creates fifteen
 * ViewModelSwitchingProvider objects numbered 0 to 14, and getHiltViewModelMap hands them to Hilt
 * keyed by class name. Unlike the singleton providers, these are not wrapped in DoubleCheck. Each
 * get therefore builds a new view model and a new repository, while the database, ApiService and
 * storage objects inside them are shared.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.internal.LazyClassKeyMap;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/** Holds one provider per view model. */
public final class ViewModelProviders implements
        dagger.hilt.android.components.ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
    /**
     * Read by ViewModelSwitchingProvider to reach the shared providers.
     */
    public final SingletonComponent singletonComponent;

    public ViewModelProviders(
            SingletonComponent singletonComponent,
            ActivityRetainedComponent activityRetainedComponent) {
        this.singletonComponent = singletonComponent;

        initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
        this.booksViewModelProvider = new ViewModelSwitchingProvider(this, 0);
        this.childExerciseViewModelProvider = new ViewModelSwitchingProvider(this, 1);
        this.courseViewModelProvider = new ViewModelSwitchingProvider(this, 2);
        this.financialViewModelProvider = new ViewModelSwitchingProvider(this, 3);
        this.homeViewModelProvider = new ViewModelSwitchingProvider(this, 4);
        this.lessonViewModelProvider = new ViewModelSwitchingProvider(this, 5);
        this.loginViewModelProvider = new ViewModelSwitchingProvider(this, 6);
        this.mainAppViewModelProvider = new ViewModelSwitchingProvider(this, 7);
        this.otherViewModelProvider = new ViewModelSwitchingProvider(this, 8);
        this.popUpMediaViewModelProvider = new ViewModelSwitchingProvider(this, 9);
        this.popUpSettingViewModelProvider = new ViewModelSwitchingProvider(this, 10);
        this.profileViewModelProvider = new ViewModelSwitchingProvider(this, 11);
        this.shareViewModelProvider = new ViewModelSwitchingProvider(this, 12);
        this.splashViewModelProvider = new ViewModelSwitchingProvider(this, 13);
        this.supportViewModelProvider = new ViewModelSwitchingProvider(this, 14);
    }

    public ViewModelSwitchingProvider booksViewModelProvider;

    public ViewModelSwitchingProvider childExerciseViewModelProvider;

    public ViewModelSwitchingProvider courseViewModelProvider;

    public ViewModelSwitchingProvider financialViewModelProvider;

    public ViewModelSwitchingProvider homeViewModelProvider;

    public ViewModelSwitchingProvider lessonViewModelProvider;

    public ViewModelSwitchingProvider loginViewModelProvider;

    public ViewModelSwitchingProvider mainAppViewModelProvider;

    public ViewModelSwitchingProvider otherViewModelProvider;

    public ViewModelSwitchingProvider popUpMediaViewModelProvider;

    public ViewModelSwitchingProvider popUpSettingViewModelProvider;

    public ViewModelSwitchingProvider profileViewModelProvider;

    public ViewModelSwitchingProvider shareViewModelProvider;

    public ViewModelSwitchingProvider splashViewModelProvider;

    public ViewModelSwitchingProvider supportViewModelProvider;

    /** The view models by class name, each with its provider. */
    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // Built anew on each call. The keys must be the same 15 names that ActivityComponent puts
        // in its key set. LazyClassKeyMap lets Hilt look a provider up by Class through the class
        // name, so a misspelled name is never matched.
        Map<String, Provider<ViewModel>> map = new HashMap<>();
        map.put("app.velroria.Velroria.viewModel.BooksViewModel", (Provider) booksViewModelProvider);
        map.put("app.velroria.Velroria.viewModel.ChildExerciseViewModel", (Provider) childExerciseViewModelProvider);
        map.put("app.velroria.Velroria.viewModel.CourseViewModel", (Provider) courseViewModelProvider);
        map.put("app.velroria.Velroria.viewModel.FinancialViewModel", (Provider) financialViewModelProvider);
        map.put("app.velroria.Velroria.viewModel.HomeViewModel", (Provider) homeViewModelProvider);
        map.put("app.velroria.Velroria.viewModel.LessonViewModel", (Provider) lessonViewModelProvider);
        map.put("app.velroria.Velroria.viewModel.LoginViewModel", (Provider) loginViewModelProvider);
        map.put("app.velroria.Velroria.viewModel.MainAppViewModel", (Provider) mainAppViewModelProvider);
        map.put("app.velroria.Velroria.viewModel.OtherViewModel", (Provider) otherViewModelProvider);
        map.put("app.velroria.Velroria.viewModel.PopUpMediaActivityViewModel", (Provider) popUpMediaViewModelProvider);
        map.put("app.velroria.Velroria.viewModel.PopUpSettingViewModel", (Provider) popUpSettingViewModelProvider);
        map.put("app.velroria.Velroria.viewModel.ProfileViewModel", (Provider) profileViewModelProvider);
        map.put("app.velroria.Velroria.viewModel.ShareViewModel", (Provider) shareViewModelProvider);
        map.put("app.velroria.Velroria.viewModel.SplashViewModel", (Provider) splashViewModelProvider);
        map.put("app.velroria.Velroria.viewModel.SupportViewModel", (Provider) supportViewModelProvider);
        return LazyClassKeyMap.of(map);
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Empty, so Hilt finds no assisted factory for any view model in this component.
        return Collections.emptyMap();
    }
}

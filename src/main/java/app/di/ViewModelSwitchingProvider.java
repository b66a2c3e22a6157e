/*
 * Builds one view model per switchId, each time with a new repository wrapped around shared
 * dependencies. Those dependencies come from the singleton component that its ViewModelProviders
 * holds. Requests arrive through the map from ViewModelProviders.getHiltViewModelMap, so every
 * view-model request reaches get and creates fresh objects. Only the database, ApiService,
 * UserDataHandler and PreferenceStorage come from the singleton providers and are shared. The
 * order in which a case asks for those providers doesn't matter, since each is cached after its
 * first creation.
 */
package app.di;

import android.content.Context;

import app.velroria.Velroria.data.AppDatabase;
import app.velroria.Velroria.viewModel.BooksViewModel;
import app.velroria.Velroria.viewModel.ChildExerciseViewModel;
import app.velroria.Velroria.viewModel.CourseViewModel;
import app.velroria.Velroria.viewModel.FinancialViewModel;
import app.velroria.Velroria.viewModel.HomeViewModel;
import app.velroria.Velroria.viewModel.LessonViewModel;
import app.velroria.Velroria.viewModel.LoginViewModel;
import app.velroria.Velroria.viewModel.MainAppViewModel;
import app.velroria.Velroria.viewModel.OtherViewModel;
import app.velroria.Velroria.viewModel.PopUpMediaActivityViewModel;
import app.velroria.Velroria.viewModel.PopUpSettingViewModel;
import app.velroria.Velroria.viewModel.ProfileViewModel;
import app.velroria.Velroria.viewModel.ShareViewModel;
import app.velroria.Velroria.viewModel.SplashViewModel;
import app.velroria.Velroria.viewModel.SupportViewModel;

import app.velroria.repository.BooksRepository;
import app.velroria.repository.FlashCardRepository;
import app.velroria.repository.FinancialRepository;
import app.velroria.repository.HomeRepository;
import app.velroria.repository.NotificationTokenSender;
import app.velroria.repository.SupportRepository;

import app.database.dao.CourseRepository;
import app.database.dao.LoginRepository;

import app.velroria.Velroria.api.ApiService;

import binding.DescriptionBinding;

import repository.LessonRepository;

import common.PreferenceStorage;

import kotlin.jvm.internal.Intrinsics;

import app.velroria.Velroria.storage.UserDataHandler;

/**
 * Switching provider for view model dependencies.
 * Creates actual view model instances.
 */
public final class ViewModelSwitchingProvider  implements javax.inject.Provider {
    /**
     * The owning ViewModelProviders, despite the field name. Its own singletonComponent field
     * supplies the shared providers, hence the doubled singletonComponent.singletonComponent
     * chains below.
     */
    public final ViewModelProviders singletonComponent;
    /**
     * 0 to 14, matching the numbers ViewModelProviders assigns; any other value makes get throw
     * AssertionError.
     */
    public final int switchId;

    public ViewModelSwitchingProvider(ViewModelProviders singletonComponent, int switchId) {
        this.singletonComponent = singletonComponent;
        this.switchId = switchId;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object get() {
        switch (switchId) {
case 0: {
                // The first time any view model needs ApiService, this also builds Retrofit,
                // OkHttpClient, AuthStore, UserDataHandler and PreferenceStorage through the
                // singleton component's chain.
                return new BooksViewModel(new BooksRepository((ApiService) singletonComponent.singletonComponent.apiServiceProvider.get(), (AppDatabase) singletonComponent.singletonComponent.databaseProvider.get()));
            }

case 1: {
                // Case 10 builds the same repository type with 1 instead of 0 as its second
                // argument. The two view models get separate repository objects over one database.
                return new ChildExerciseViewModel(new FlashCardRepository((AppDatabase) singletonComponent.singletonComponent.databaseProvider.get(), 0));
            }

case 2: {
                return new CourseViewModel(new CourseRepository((ApiService) singletonComponent.singletonComponent.apiServiceProvider.get(), (AppDatabase) singletonComponent.singletonComponent.databaseProvider.get()));
            }

case 3: {
                return new FinancialViewModel(new FinancialRepository((ApiService) singletonComponent.singletonComponent.apiServiceProvider.get(), (AppDatabase) singletonComponent.singletonComponent.databaseProvider.get()));
            }

case 4: {
                // HomeRepository takes the database first here, while case 8 uses a different
                // constructor that takes ApiService first plus an extra 1.
                return new HomeViewModel(new HomeRepository((AppDatabase) singletonComponent.singletonComponent.databaseProvider.get(), (ApiService) singletonComponent.singletonComponent.apiServiceProvider.get()));
            }

case 5: {
                return new LessonViewModel(new LessonRepository((AppDatabase) singletonComponent.singletonComponent.databaseProvider.get(), (ApiService) singletonComponent.singletonComponent.apiServiceProvider.get()));
            }

case 6: {
                Context context = singletonComponent.singletonComponent.applicationModule.applicationContext;
                // Throws NullPointerException if the application context is null, before any
                // repository is made.
                Intrinsics.checkNotNull(context);
                // LoginRepository gets the shared UserDataHandler, the same one the AuthStore
                // wraps.
                return new LoginViewModel(new LoginRepository(context, (ApiService) singletonComponent.singletonComponent.apiServiceProvider.get(), (UserDataHandler) singletonComponent.singletonComponent.userDataHandlerProvider.get()));
            }

case 7: {
                return new MainAppViewModel(new NotificationTokenSender((AppDatabase) singletonComponent.singletonComponent.databaseProvider.get(), (ApiService) singletonComponent.singletonComponent.apiServiceProvider.get(), (PreferenceStorage) singletonComponent.singletonComponent.preferenceStorageProvider.get()));
            }

case 8: {
                return new OtherViewModel(new HomeRepository((ApiService) singletonComponent.singletonComponent.apiServiceProvider.get(), (AppDatabase) singletonComponent.singletonComponent.databaseProvider.get(), 1));
            }

case 9: {
                // This DescriptionBinding takes only ApiService, while BaseApplication uses
                // another constructor of the same class.
                return new PopUpMediaActivityViewModel(new DescriptionBinding((ApiService) singletonComponent.singletonComponent.apiServiceProvider.get()));
            }

case 10: {
                return new PopUpSettingViewModel(new FlashCardRepository((AppDatabase) singletonComponent.singletonComponent.databaseProvider.get(), 1));
            }

case 11: {
                // Unlike case 2, this CourseRepository is built from ApiService and
                // UserDataHandler rather than from the database.
                return new ProfileViewModel(new CourseRepository((ApiService) singletonComponent.singletonComponent.apiServiceProvider.get(), (UserDataHandler) singletonComponent.singletonComponent.userDataHandlerProvider.get()));
            }

case 12: {
                // The only case with no dependencies.
                return new ShareViewModel();
            }

case 13: {
                // FinancialRepository is built with the database first here, whereas case 3 passes
                // ApiService first.
                return new SplashViewModel(new FinancialRepository((AppDatabase) singletonComponent.singletonComponent.databaseProvider.get(), (ApiService) singletonComponent.singletonComponent.apiServiceProvider.get()));
            }

case 14: {
                return new SupportViewModel(new SupportRepository((AppDatabase) singletonComponent.singletonComponent.databaseProvider.get(), (ApiService) singletonComponent.singletonComponent.apiServiceProvider.get()));
            }

default: throw new AssertionError(switchId);
        }
    }
}

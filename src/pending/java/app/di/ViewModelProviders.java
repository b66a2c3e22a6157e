package app.di;

/** Holds one provider per view model. */
public final class ViewModelProviders implements
        viewmodelfactory.ViewModelEntryPoint,
        component.HiltComponent {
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

}

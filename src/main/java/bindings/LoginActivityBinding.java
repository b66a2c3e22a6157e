package bindings;

/**
 * The login screen's inner bindings (the phone step, databinding.PhoneInputBinding, and the
 * information step, databinding.ProfileInputBinding) under the one name the login listeners cast
 * them to; each sets the views it has, the others stay null.
 */
public abstract class LoginActivityBinding {
    public Object countryList;
    public Object actionButton;
    public Object timerText;
    public Object nameInput;
    public Object nameError;
    public Object interestButton;
    public Object interestError;
    public Object genderButton;
    public Object genderError;
    public Object ageButton;
    public Object ageError;
    public Object stateButton;
    public Object stateError;
    public Object cityError;
    public Object imageProgress;
    public Object image;
}

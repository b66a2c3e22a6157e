package app.support;

import types.AuthStep;

// The login screen's steps under the name LoginObserver uses (the enum is types.AuthStep).
public final class LoginStep {
    public static final AuthStep GetPhone = AuthStep.GetPhone;
    public static final AuthStep GetVerifyCode = AuthStep.GetVerifyCode;
    public static final AuthStep Privacy = AuthStep.Privacy;
    public static final AuthStep UserInformation = AuthStep.UserInformation;

    private LoginStep() {
    }
}

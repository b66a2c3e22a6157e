package types

// The login screen's steps, in order (app.support.LoginStep points here).
enum class AuthStep {
    GetPhone,
    GetVerifyCode,
    Privacy,
    UserInformation
}

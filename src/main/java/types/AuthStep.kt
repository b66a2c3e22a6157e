package types

// The login screen's steps, in order.
enum class AuthStep {
    /**
     * The declared order is the step order. Keep new steps in sequence.
     */
    GetPhone,
    GetVerifyCode,
    Privacy,
    UserInformation
}

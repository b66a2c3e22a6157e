package d1

// The name SplashActivity imports the error dialog's retry button by; the class is handlers.ErrorRetryListener.
typealias DialogActionListener = handlers.ErrorRetryListener

package app.velroria.ui

// The name the help screen imports; the class is actions.RetryAction.
typealias RetryAction = actions.RetryAction

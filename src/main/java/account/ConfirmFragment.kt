package account

// The name common.ClickListener's case 14 gives the help screen (its back button).
typealias ConfirmFragment = app.velroria.fragment.HelpFragment

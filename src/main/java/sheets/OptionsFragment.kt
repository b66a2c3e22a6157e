package sheets

// A screen whose back button is common.ClickListener's case 13 (no caller in this app).
typealias OptionsFragment = app.velroria.listeners.BaseFragment

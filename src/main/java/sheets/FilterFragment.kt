package sheets

// A screen whose back button is common.ClickListener's case 11 (no caller in this app).
typealias FilterFragment = app.velroria.listeners.BaseFragment

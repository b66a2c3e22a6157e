package account

// A screen whose back button is common.ClickListener's case 17 (no caller in this app).
typealias UnSubscribeFragment = app.velroria.listeners.BaseFragment

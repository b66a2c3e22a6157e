package account

// A screen whose back button is common.ClickListener's case 16 (no caller in this app).
typealias PrivacyPoliciesFragment = app.velroria.listeners.BaseFragment

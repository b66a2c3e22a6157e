package sheets

// A screen whose back button is common.ClickListener's case 10 (no caller in this app).
typealias ReservationCodeFragment = app.velroria.listeners.BaseFragment

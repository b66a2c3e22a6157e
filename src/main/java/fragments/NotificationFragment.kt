package fragments

// The name common.ClickListener's case 5 gives the marked screen (its empty-list button).
typealias NotificationFragment = app.velroria.listeners.MarkedFragment

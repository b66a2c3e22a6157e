package ui

// The name MainActivity imports the pop-up settings screen by; the class is app.velroria.listeners.PopUpSettingFragment.
typealias PopUpSettingFragment = app.velroria.listeners.PopUpSettingFragment

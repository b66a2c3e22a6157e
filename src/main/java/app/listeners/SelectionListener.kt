package app.listeners

// The name the profile-data screen uses for the picker's callback; the interface is app.velroria.callback.FieldCallback.
typealias SelectionListener = app.velroria.callback.FieldCallback

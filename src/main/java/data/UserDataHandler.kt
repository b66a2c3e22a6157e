package data

// The name some callers import; the class is app.velroria.Velroria.storage.UserDataHandler.
typealias UserDataHandler = app.velroria.Velroria.storage.UserDataHandler

package app.velroria.Velroria.storage

// The name MyFirebaseMessagingService imports the preferences by; the class is common.PreferenceStorage.
typealias PreferenceStorage = common.PreferenceStorage

package util

// The notification helper under the name SyncUtils imports.
typealias NotificationUtils = app.velroria.Velroria.helpers.notificationutils.NotificationUtils

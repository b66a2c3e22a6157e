package utils

import app.velroria.sync.SyncUtils

// SyncUtils' date formatting under the name the chat adapter imports.
fun formatGregorianDate(type: Int, date: String): String = SyncUtils.formatGregorianDate(type, date)

/*
 * Holds a type and an optional description, stamped by default with its creation time as HH:mm:ss.
 */
package app.velroria.Velroria.model

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class TestModel(val time:String=SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(Date()),val type :String ,val description :String? = null)

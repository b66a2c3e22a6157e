package app.velroria.callback

import app.support.FieldType

// Receives the item picked in a field picker list (ListItemAdapter type 4).
interface FieldCallback {
    fun onSelectionResult(type: FieldType, data: Any)
}

package app.velroria.adapter

import android.content.Context
import android.widget.ArrayAdapter
import app.velroria.Velroria.R

// The titles a pop-up settings spinner offers (packages, parent courses, courses).
class StringListAdapter(context: Context, titles: List<String>) :
    ArrayAdapter<String>(context, R.layout.my_spinner_item_lay, titles)

/*
 * Groups a LinearLayout, a PieChart and a TextView with an optional value that stays null until
 * set.
 */
package app.velroria.Velroria.model

import android.widget.LinearLayout
import android.widget.TextView

import app.velroria.Velroria.utils.PieChart

data class CourseAdapterProgressModel(
    var progressLay: LinearLayout,
    var progressView: PieChart,
    var progressTxt: TextView,
    var value: Double? = null
)

package id

import app.velroria.fragment.PurchaseCourseFragment

// R8's name for the purchase screen's factory that common.ClickListener calls: z(fragType) opens it from that tab.
object w0_2 {
    fun z(fragType: String) = PurchaseCourseFragment.newInstance(fragType)
}

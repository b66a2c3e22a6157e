package app.velroria.sync

// CardView's own corner-radius update (its CardViewDelegate and RoundRectDrawable internals, under R8 names),
// which the build had folded into SyncUtils' companion. Nothing in the app calls it: it stays out of the build
// (README), moved here from SyncUtils unchanged.
import androidx.cardview.widget.CardView

object CardRadius {
        var sharedHelper: z1.h_2? = null

        fun setCardRadius(bind: z1.h_2, value: Float) {
            val helper = bind.x as o.a_2
            val useCompatPadding = (bind.y as CardView).useCompatPadding
            val preventCornerOverlap = bind.l()
            if (value != helper.e || helper.f != useCompatPadding || helper.g != preventCornerOverlap) {
                helper.e = value
                helper.f = useCompatPadding
                helper.g = preventCornerOverlap
                helper.c(null)
                helper.invalidateSelf()
            }
            if((bind.y as CardView).useCompatPadding){
                val background = bind.x as o.a_2
                val elevation = background.e
                val radius = background.a
                val horizontal = Math.ceil(o.b_2.a(elevation, radius, bind.l()).toDouble()).toInt()
                val vertical = Math.ceil(o.b_2.b(elevation, radius, bind.l()).toDouble()).toInt()
                bind.q(horizontal, vertical, horizontal, vertical)
            }
            else{
                bind.q(0,0,0,0)
            }
        }
}

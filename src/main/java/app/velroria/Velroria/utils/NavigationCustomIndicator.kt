/*
 * Draws a filled shape whose outline is four cubic Bézier segments, with every control point and
 * end point given as a fraction of the view's width and height read from XML attributes. The init
 * block creates the paints and then calls init, which reads the color and twenty coordinates from
 * the styleable and allocates the path. onDraw rebuilds the path from those fractions on every
 * draw, so the shape scales with the view. setColor replaces the fill color at runtime and
 * redraws.
 */
package app.velroria.Velroria.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import app.velroria.Velroria.R

class NavigationCustomIndicator(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val fillPaint: Paint
    private val accentPaint: Paint
    /**
     * Set in init during construction; onDraw draws nothing while it is null.
     */
    private var path: Path? = null

    @ColorInt
    private var color: Int = 0

    /**
     * Fractions, not pixels: onDraw multiplies each X by width and each Y by height, so 0 is the
     * left or top edge and 1 the right or bottom edge. On a 400-wide view, point1X = 0.5 lands at
     * x = 200. An unset attribute stays 0.
     */
    private var ctrl1X = 0f
    private var ctrl1Y = 0f
    private var point1X = 0f
    private var point1Y = 0f
    private var ctrl2X = 0f
    private var ctrl2Y = 0f
    private var ctrl3X = 0f
    private var ctrl3Y = 0f
    private var point2X = 0f
    private var point2Y = 0f
    private var ctrl4X = 0f
    private var ctrl4Y = 0f
    private var ctrl5X = 0f
    private var ctrl5Y = 0f
    private var point3X = 0f
    private var point3Y = 0f
    private var ctrl6X = 0f
    private var ctrl6Y = 0f
    private var ctrl7X = 0f
    private var ctrl7Y = 0f
    /**
     * Writes the paints' colors, so it must run after both paints exist. The fill color falls back
     * to red when the attribute is missing.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NavigationCustomIndicator, 0, 0)
        color = typedArray.getColor(R.styleable.NavigationCustomIndicator_navIndicator00Color, Color.RED)
        ctrl1X = typedArray.getFloat(R.styleable.NavigationCustomIndicator_navIndicator01Ctrl1X, 0f)
        ctrl1Y = typedArray.getFloat(R.styleable.NavigationCustomIndicator_navIndicator02Ctrl1Y, 0f)
        point1X = typedArray.getFloat(R.styleable.NavigationCustomIndicator_navIndicator03Point1X, 0f)
        point1Y = typedArray.getFloat(R.styleable.NavigationCustomIndicator_navIndicator04Point1Y, 0f)
        ctrl2X = typedArray.getFloat(R.styleable.NavigationCustomIndicator_navIndicator05Ctrl2X, 0f)
        ctrl2Y = typedArray.getFloat(R.styleable.NavigationCustomIndicator_navIndicator06Ctrl2Y, 0f)
        ctrl3X = typedArray.getFloat(R.styleable.NavigationCustomIndicator_navIndicator07Ctrl3X, 0f)
        ctrl3Y = typedArray.getFloat(R.styleable.NavigationCustomIndicator_navIndicator08Ctrl3Y, 0f)
        point2X = typedArray.getFloat(R.styleable.NavigationCustomIndicator_navIndicator09Point2X, 0f)
        point2Y = typedArray.getFloat(R.styleable.NavigationCustomIndicator_navIndicator10Point2Y, 0f)
        ctrl4X = typedArray.getFloat(R.styleable.NavigationCustomIndicator_navIndicator11Ctrl4X, 0f)
        ctrl4Y = typedArray.getFloat(R.styleable.NavigationCustomIndicator_navIndicator12Ctrl4Y, 0f)
        ctrl5X = typedArray.getFloat(R.styleable.NavigationCustomIndicator_navIndicator13Ctrl5X, 0f)
        ctrl5Y = typedArray.getFloat(R.styleable.NavigationCustomIndicator_navIndicator14Ctrl5Y, 0f)
        point3X = typedArray.getFloat(R.styleable.NavigationCustomIndicator_navIndicator15Point3X, 0f)
        point3Y = typedArray.getFloat(R.styleable.NavigationCustomIndicator_navIndicator16Point3Y, 0f)
        ctrl6X = typedArray.getFloat(R.styleable.NavigationCustomIndicator_navIndicator17Ctrl6X, 0f)
        ctrl6Y = typedArray.getFloat(R.styleable.NavigationCustomIndicator_navIndicator18Ctrl6Y, 0f)
        ctrl7X = typedArray.getFloat(R.styleable.NavigationCustomIndicator_navIndicator19Ctrl7X, 0f)
        ctrl7Y = typedArray.getFloat(R.styleable.NavigationCustomIndicator_navIndicator20Ctrl7Y, 0f)
        // Recycled once every value has been read; the TypedArray must not be read after this.
        typedArray.recycle()

        fillPaint.color = color
        accentPaint.color = Color.GREEN
        fillPaint.isAntiAlias = true
        path = Path()
    }

    /**
     * The outline starts at the bottom-left corner (0, rh), passes through point1, point2 and
     * point3, ends at the bottom-right corner (rw, rh), and close adds the straight bottom edge.
     * On a 400x100 view, point2 = (0.5, 0.2) becomes (200, 20).
     */
    override fun onDraw(canvas: Canvas) {
        val rw = width.toFloat() // real width
        val rh = height.toFloat() // real height

        // Copied to a local val because the property is a var, which lets the null check
        // smart-cast.
        val path = this.path
        if (path != null) {
            path.reset()
            path.moveTo(0f, rh)
            // The first control point equals the start point, so this segment leaves the corner
            // heading toward ctrl1.
            path.cubicTo(0f, rh, rw * ctrl1X, rh * ctrl1Y, rw * point1X, rh * point1Y)
            path.cubicTo(rw * ctrl2X, rh * ctrl2Y, rw * ctrl3X, rh * ctrl3Y, rw * point2X, rh * point2Y)
            path.cubicTo(rw * ctrl4X, rh * ctrl4Y, rw * ctrl5X, rh * ctrl5Y, rw * point3X, rh * point3Y)
            path.cubicTo(rw * ctrl6X, rh * ctrl6Y, rw * ctrl7X, rh * ctrl7Y, rw, rh)
            path.close()

            canvas.drawPath(path, fillPaint)
        }
    }

    /**
     * Updates both the stored color and the paint, overriding the XML value. invalidate schedules
     * onDraw so the change shows.
     */
    fun setColor(@ColorInt color: Int) {
        this.color = color
        fillPaint.color = color
        invalidate()
    }

    /**
     * Property initializers and init blocks run in declaration order. Because this block comes
     * after every property, defaults such as ctrl1X = 0f are applied first and the values read by
     * init remain. Placed above them, the defaults would overwrite the attributes.
     */
    init {
        fillPaint = Paint()
        accentPaint = Paint()
        init(context, attrs)
    }
}

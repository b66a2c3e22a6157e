/*
 * Draws a ring chart of float values. setData turns each value into a sweep angle, its share of
 * 360 degrees minus 5 per value, plus a percentage string, then invalidates. onSizeChanged derives
 * the radius and inner radius from the padded size. onDraw walks the angles clockwise from 12
 * o'clock, draws each slice with a 5-degree separator wedge after it, records each slice's range,
 * then covers the center with a separator-colored circle; onMeasure keeps the view square.
 */
package app.velroria.Velroria.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import app.velroria.Velroria.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PieChart extends View {

    public int chartWidth, chartHeight;
    public final int primaryColor, secondaryColor;
    public RectF arcBounds;
    public Paint slicePaint;
    public Paint separatorPaint;
    public List values;
    public float radius, innerRadius;
    public ArrayList sweepAngles = new ArrayList();
    public ArrayList percentages = new ArrayList();
    /**
     * Slice index to {start, end} in degrees clockwise from 12 o'clock; filled only by onDraw, so
     * it is empty between setData and the next draw.
     */
    public SparseArray sliceRanges = new SparseArray();
    public final Path path = new Path();

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PieChart, 0, 0);

        int separatorColor = a.getColor(R.styleable.PieChart_pieColor0Separator, -1);
        primaryColor = a.getColor(R.styleable.PieChart_pieColor1Primary, 0xFFFF0000);
        secondaryColor = a.getColor(R.styleable.PieChart_pieColor2Secondary, 0xFF000000);

        a.recycle();

        this.arcBounds = new RectF();

        this.slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.slicePaint.setColor(0xFFFF0000);

        this.separatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.separatorPaint.setColor(separatorColor);
    }

    /**
     * Smaller side of the default display in pixels, used by onMeasure in place of an AT_MOST
     * limit.
     */
    private float getSize() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        return Math.min(display.getWidth(), display.getHeight());
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.save();
        // Moves the origin to the center of the padded area so the arc bounds, centered on 0,0,
        // land there; the halves use integer division.
        canvas.translate(getPaddingLeft() + chartWidth / 2, getPaddingTop() + chartHeight / 2);

        // Canvas angles start at 3 o'clock and grow clockwise, so -90 starts the first slice at
        // the top.
        float totalAngle = -90;

        for (int i = 0; this.values != null && this.values.size() > i; i++) {
            // The first slice gets the secondary color and every later one the primary color.
            this.slicePaint.setColor(this.values.size() < 1 || i == 0 ? this.secondaryColor : this.primaryColor);

            canvas.drawArc(this.arcBounds, totalAngle, (float) this.sweepAngles.get(i), true, this.slicePaint);
            this.arcBounds.left = this.arcBounds.top = -this.radius;
            this.arcBounds.right = this.arcBounds.bottom = this.radius;
            // Adding 90 measures from the top; with values 1 and 3 the ranges are 0 to 87.5 and
            // 92.5 to 355, the gaps being separators.
            this.sliceRanges.put(i, new double[] {
                    totalAngle + 90,
                    totalAngle + 90 + (double) (float) this.sweepAngles.get(i)
            });

            // Draw an arc 5 degrees wide
            canvas.drawArc(arcBounds, totalAngle + (float) this.sweepAngles.get(i), 5.0F, true, separatorPaint);
            // Advances past the slice and its separator, so n slices and n separators add up to
            // 360 degrees.
            totalAngle = totalAngle + (float) this.sweepAngles.get(i) + 5.0F;

            float startX = (float) (radius * Math.cos(Math.toRadians(totalAngle - (float) this.sweepAngles.get(i) / 2))),
            startY = (float) (radius * Math.sin(Math.toRadians(totalAngle - (float) this.sweepAngles.get(i) / 2)));
            path.reset();
            path.moveTo(startX, startY);
            startX *= 1.2;
            startY *= 1.2;
            path.lineTo(startX, startY);
            path.reset();
            path.moveTo(startX, startY);
        }

        path.close();

        // Center empty circle
        canvas.drawCircle(0, 0, innerRadius, separatorPaint);

        canvas.restore();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // An AT_MOST side is replaced by the screen's smaller side, other modes keep their size,
        // and the smaller result becomes both sides; width EXACTLY 600 with height AT_MOST on a
        // 1080x1920 screen gives 600x600.
        int widthMode = MeasureSpec.getMode(widthMeasureSpec),
        heightMode = MeasureSpec.getMode(heightMeasureSpec),
        widthSize = MeasureSpec.getSize(widthMeasureSpec),
        heightSize = MeasureSpec.getSize(heightMeasureSpec),
        size = Math.min(
            widthMode == MeasureSpec.AT_MOST ? (int) getSize() : widthSize,
            heightMode == MeasureSpec.AT_MOST ? (int) getSize() : heightSize
        );

        setMeasuredDimension(size, size);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        this.chartWidth = w - getPaddingLeft() - getPaddingRight();
        this.chartHeight = h - getPaddingTop() - getPaddingBottom();
        // Halving is integer division before scaling: a 400x500 padded area gives radius 120 and
        // inner radius 84.
        this.radius = (float) (Math.min(this.chartWidth, this.chartHeight) / 2 * 0.6);
        this.arcBounds.left = this.arcBounds.top = -this.radius;
        this.arcBounds.right = this.arcBounds.bottom = this.radius;

        this.innerRadius = (float) (this.radius * 0.7);
    }

    /**
     * Rebuilds all derived lists; with null or empty input they stay empty and onDraw draws only
     * the center circle.
     */
    public void setData(List<Float> values) {
        this.values = values;
        this.sweepAngles = new ArrayList();
        this.percentages = new ArrayList();
        this.sliceRanges = new SparseArray();
        float sum = 0;
        if (this.values != null && this.values.size() > 0) {
            for (Float v: (List<Float>) this.values) {
                sum += v;
            }
            // Five degrees per value are left out of the full circle, for the separator after each slice
            BigDecimal bdDegreesLeft = BigDecimal.valueOf(360 - 5 * this.values.size());

            for (int i = 0; this.values.size() > i; i++) {
                float value = (Float) this.values.get(i);
                // Going through String keeps the float's short decimal text instead of its exact
                // binary expansion.
                BigDecimal bdValue = new BigDecimal(String.valueOf(value));

                // all values zero: each slice is empty
                BigDecimal bdSum = BigDecimal.valueOf(sum == 0 ? 1 : sum);
                // The share is rounded half up to 5 decimals before scaling; values 1 and 3 give
                // 0.25 and 0.75, so 87.5 and 262.5 of 350 degrees.
                BigDecimal bdDivided = bdValue.divide(bdSum, 5, BigDecimal.ROUND_HALF_UP);

                BigDecimal bdMultiplied = bdDivided.multiply(bdDegreesLeft);
                this.sweepAngles.add(bdMultiplied.floatValue());
                // Percentages use the raw value and ignore the separator degrees; 1 and 3 give
                // "25.00" and "75.00".
                this.percentages.add(bdValue.multiply(new BigDecimal(100)).divide(bdSum, 2, BigDecimal.ROUND_HALF_UP).toPlainString());
            }
        }
        this.invalidate();
    }
}

// Stand-in for com.gelitenight.waveview.library.WaveView (gelitenight's WaveView 1.0.0, a view that draws
// two moving waves filling a circle or square to a water level), which no registry serves. Only the members
// the app uses (profile picture upload progress): own code.
package com.gelitenight.waveview.library;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class WaveView extends View {
    public enum ShapeType {
        CIRCLE,
        SQUARE
    }

    private ShapeType shapeType = ShapeType.CIRCLE;
    private int behindWaveColor = 0x28ffffff;
    private int frontWaveColor = 0x3cffffff;
    private BitmapShader waveShader;
    private final Matrix shaderMatrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showWave;
    private float waterLevelRatio = 0.5f;
    private float waveShiftRatio;
    private float amplitudeRatio = 0.05f;

    public WaveView(Context context) {
        super(context);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShapeType(ShapeType shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }

    public int getBehindWaveColor() {
        return behindWaveColor;
    }

    /**
     * Only stores the color, so the drawn waves keep their old colors until createShader runs
     * again, either on a size change or by a direct call. The library's setWaveColor rebuilds the
     * shader at once when the view already has a size.
     */
    public void setBehindWaveColor(int color) {
        behindWaveColor = color;
    }

    public int getFrontWaveColor() {
        return frontWaveColor;
    }

    public void setFrontWaveColor(int color) {
        frontWaveColor = color;
    }

    public BitmapShader getWaveShader() {
        return waveShader;
    }

    public void setWaveShader(BitmapShader shader) {
        waveShader = shader;
    }

    public void setShowWave(boolean showWave) {
        this.showWave = showWave;
        invalidate();
    }

    public float getWaterLevelRatio() {
        return waterLevelRatio;
    }

    public void setWaterLevelRatio(float ratio) {
        waterLevelRatio = ratio;
        invalidate();
    }

    public float getWaveShiftRatio() {
        return waveShiftRatio;
    }

    public void setWaveShiftRatio(float ratio) {
        waveShiftRatio = ratio;
        invalidate();
    }

    public float getAmplitudeRatio() {
        return amplitudeRatio;
    }

    public void setAmplitudeRatio(float ratio) {
        amplitudeRatio = ratio;
        invalidate();
    }

    // one wave length of both waves, drawn once into a bitmap that the shader repeats horizontally
    public void createShader() {
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wavePaint.setStrokeWidth(2);
        float amplitude = height * 0.05f;
        float level = height * 0.5f;
        double frequency = 2 * Math.PI / width;
        for (int pass = 0; pass < 2; pass++) {
            wavePaint.setColor(pass == 0 ? behindWaveColor : frontWaveColor);
            float shift = pass == 0 ? width / 4f : 0;
            for (int x = 0; x < width; x++) {
                float y = (float) (level + amplitude * Math.sin((x + shift) * frequency));
                canvas.drawLine(x, y, x, height, wavePaint);
            }
        }
        waveShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
        paint.setShader(waveShader);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        createShader();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!showWave || waveShader == null) {
            return;
        }
        if (paint.getShader() != waveShader) {
            paint.setShader(waveShader);
        }
        float width = getWidth();
        float height = getHeight();
        shaderMatrix.setScale(1, amplitudeRatio / 0.05f, 0, height * 0.5f);
        shaderMatrix.postTranslate(waveShiftRatio * width, (0.5f - waterLevelRatio) * height);
        waveShader.setLocalMatrix(shaderMatrix);
        if (shapeType == ShapeType.CIRCLE) {
            float radius = Math.min(width, height) / 2f;
            canvas.drawCircle(width / 2f, height / 2f, radius, paint);
        } else {
            canvas.drawRect(0, 0, width, height, paint);
        }
    }
}

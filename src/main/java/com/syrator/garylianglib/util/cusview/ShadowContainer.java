/*
 * A FrameLayout that paints a white rounded rectangle with a blurred grey shadow behind each
 * visible child before drawing the children. The constructor adds the blur size to every side of
 * the padding, so the shadow has room inside the frame.
 */
package com.syrator.garylianglib.util.cusview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A frame that draws a soft shadow under its children (e.g. a raised button).
 */
public class ShadowContainer extends FrameLayout {
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float radius;
    private final float blur;

    public ShadowContainer(Context context) {
        this(context, null);
    }

    public ShadowContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 6 * density;
        blur = 6 * density;
        int pad = (int) blur;
        setPadding(getPaddingLeft() + pad, getPaddingTop() + pad, getPaddingRight() + pad, getPaddingBottom() + pad);
        setWillNotDraw(false);
        // Before API 28, hardware rendering ignores a shadow layer on shapes other than text, so
        // the view draws in a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        shadowPaint.setColor(0xFFFFFFFF);
        // The shadow is offset downward by a third of the blur: at density 3 the blur is 18 px and
        // the offset 6 px.
        shadowPaint.setShadowLayer(blur, 0, blur / 3, 0x40000000);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE) {
                rect.set(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
                canvas.drawRoundRect(rect, radius, radius, shadowPaint);
            }
        }
        // Children are drawn after the shadows, so they cover the white rectangles.
        super.dispatchDraw(canvas);
    }
}

/*
 * Each draw sizes the ring to the smaller side of the view and centres it. It paints a full grey
 * track, then a blue arc clockwise from the top over progress percent, then writes the percentage
 * in the middle. Stroke width and text size scale with that size, so the ring fits a view of any
 * size.
 */
package com.selrolin.studyeasily.util.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that shows a percentage: a grey track, a coloured arc of setProgress out of 100 from the
 * top, and the percentage in the middle.
 */
public class RoundProgress extends View {

    public int progress;
    public final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw, so onDraw allocates no new rectangle.
     */
    public final RectF oval = new RectF();

    public RoundProgress(Context context) {
        this(context, null);
    }

    public RoundProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Progress from 0 to 100. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        // For example, a 200 px view gets a 20 px stroke and a radius of 90, so the stroke's outer
        // edge lands exactly 100 px from the centre.
        float stroke = size / 10f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = (size - stroke) / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(Color.parseColor("#2E8CF0"));
        // The arc starts at -90 degrees, the top; a progress of 25 sweeps 90 degrees clockwise.
        canvas.drawArc(oval, -90, 360f * progress / 100f, false, ringPaint);
        textPaint.setTextSize(size / 5f);
        // ascent is negative, so subtracting half of ascent plus descent moves the baseline until
        // the text's vertical middle sits on cy.
        canvas.drawText(progress + "%", cx, cy - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
    }
}

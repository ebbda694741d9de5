/*
 * Draws a grey 270-degree track with a primary-colour arc over it whose sweep is progress divided
 * by max. Either setter redraws the view.
 */
package com.zalronix.zyys.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zalronix.zyys.R;

/**
 * A 270° arc filled in proportion to progress / max (the report's score or correct rate).
 */
public class ArcProgress extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private int progress;

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setMax(int max) {
        // A zero or negative max falls back to 100, so the division in onDraw never uses zero.
        this.max = max > 0 ? max : 100;
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamped to 0..max using the max in force now, so call setMax before setProgress. For
        // example, max 50 and progress 80 stores 50.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is one twelfth of the width. A width of 240 gives a stroke of 20 and an oval
        // from 20 to 220.
        float stroke = getWidth() / 12f;
        paint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(getResources().getColor(R.color.lightgray));
        canvas.drawArc(oval, 135, 270, false, paint);
        paint.setColor(getResources().getColor(R.color.colorPrimary));
        // Starts at 135 degrees and runs clockwise, leaving the gap at the bottom. Progress 60 of
        // 100 sweeps 162 degrees, and the float factor avoids integer division.
        canvas.drawArc(oval, 135, 270f * progress / max, false, paint);
    }
}

/*
 * Draws a thin bar in three parts on one centre line: a reached segment, the percentage text, and
 * an unreached segment filling the rest. The reached length scales with progress over the width
 * left after reserving room for the text and a gap on each side of it. The text therefore never
 * runs off the right edge at 100%. setProgress is the only way to change the value and triggers a
 * redraw.
 */
package com.galbetra.ZhangChengTongBus.widget.numberprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal progress bar with the percentage written at the end of the reached part.
 * Progress runs from 0 to max (100).
 */
public class NumberProgressBar extends View {

    /**
     * Fixed at 100, so the percentage shown equals progress.
     */
    private int max = 100;
    private int progress = 0;

    private Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float barHeight;
    /**
     * Gap between the text and the bar segments on each side.
     */
    private float textOffset;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Sizes are set in dp and sp so the bar looks the same across screen densities.
        barHeight = 2 * density;
        textOffset = 3 * density;
        reachedPaint.setColor(Color.rgb(66, 145, 241));
        unreachedPaint.setColor(Color.rgb(204, 204, 204));
        textPaint.setColor(Color.rgb(66, 145, 241));
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgress(int progress) {
        // Out-of-range values are ignored; the previous progress stays.
        if (progress >= 0 && progress <= max) {
            this.progress = progress;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The taller of text or bar, plus vertical padding, is the wanted height; the width takes
        // whatever the parent offers.
        int height = (int) Math.max(textPaint.descent() - textPaint.ascent(), barHeight)
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Integer arithmetic, so the percentage is rounded down.
        String text = progress * 100 / max + "%";
        float textWidth = textPaint.measureText(text);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        // Example: width 300, no padding, text 30 px wide, gap 6 gives a track of 300 - 30 - 12 =
        // 258. At progress 50 the reached part ends at 129.
        float reachedEnd = left + (right - left - textWidth - 2 * textOffset) * progress / max;
        // At 0 the reached rect would have zero width, so it is skipped and the text starts just
        // after the left edge.
        if (progress > 0) {
            canvas.drawRect(left, centerY - barHeight / 2, reachedEnd, centerY + barHeight / 2, reachedPaint);
        }
        // The text starts one gap after the reached part and is centred vertically on the bar. In
        // the example it starts at 135.
        canvas.drawText(text, reachedEnd + textOffset,
                centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        // In the example the grey part runs from 129 + 30 + 12 = 171 to 300. At 100 it starts at
        // 300 and is not drawn.
        float unreachedStart = reachedEnd + textWidth + 2 * textOffset;
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, centerY - barHeight / 2, right, centerY + barHeight / 2, unreachedPaint);
        }
    }
}

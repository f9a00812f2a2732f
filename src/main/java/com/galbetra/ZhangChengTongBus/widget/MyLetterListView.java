/*
 * Draws 26 letters in equal slices of the view's height and maps a touch's y position back to a
 * slice. While a finger is down or dragging, the touched letter is highlighted and passed to the
 * listener each time it changes. Lifting or cancelling clears the highlight. The listener and the
 * highlighted index are the only state shared between drawing and touch handling.
 */
package com.galbetra.ZhangChengTongBus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Side index of the letters A to Z, one above the other over the full height. Touching or
 * dragging over it reports each newly touched letter to the listener.
 */
public class MyLetterListView extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    /**
     * Index of the highlighted letter; -1 means none, so the first touch always counts as a
     * change.
     */
    private int choose = -1;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyLetterListView(Context context) {
        this(context, null);
    }

    public MyLetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Centering the text horizontally lets onDraw pass the view's middle x for every letter.
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.onTouchingLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each letter gets an equal share of the height, for example 520 px / 26 = 20 px.
        float singleHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.rgb(66, 145, 241) : Color.GRAY);
            // The baseline is the slice centre minus half of (descent + ascent); ascent is
            // negative, so this centres the glyphs vertically in their slice.
            canvas.drawText(LETTERS[i], getWidth() / 2f,
                    singleHeight * i + singleHeight / 2 - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Same mapping as onDraw. With height 520 and y 130, 130 / 520 * 26 = 6.5, which truncates
        // to 6, "G". The cast truncates toward zero, so y = -10 gives -0.5 and still yields 0.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The index != choose check stops a drag within one letter from reporting it
                // again. The range check drops touches below the view or well above it.
                if (index != choose && index >= 0 && index < LETTERS.length) {
                    choose = index;
                    if (onTouchingLetterChangedListener != null) {
                        onTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                invalidate();
                break;
        }
        // Returning true on every event keeps this view receiving the rest of the gesture after
        // ACTION_DOWN.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        public void onTouchingLetterChanged(String s);
    }
}

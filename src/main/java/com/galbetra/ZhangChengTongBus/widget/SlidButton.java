/*
 * Draws a rounded track coloured by state, with a white knob at one end, in a view that defaults
 * to 50 by 28 dp. A touch that goes down and then up on the view flips nowChoose, redraws, and
 * passes the new state to the listener. There is no animation or dragging; the knob jumps between
 * ends.
 */
package com.galbetra.ZhangChengTongBus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * On/off switch: a rounded track with a knob at the left (off) or right (on). Each tap flips
 * the state and reports the new one to the OnChangedListener. Starts off.
 */
public class SlidButton extends View {

    /**
     * Current state; false (off) shows the grey track and the knob on the left.
     */
    private boolean nowChoose = false;
    private OnChangedListener changedListener;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF track = new RectF();

    public SlidButton(Context context) {
        this(context, null);
    }

    public SlidButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void SetOnChangedListener(OnChangedListener listener) {
        this.changedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize uses 50x28 dp when the parent allows it and otherwise keeps to the parent's
        // limit.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the height makes the track ends fully round and sizes the knob. Example: 28 dp at
        // density 2 gives 56 px, radius 28.
        float radius = getHeight() / 2f;
        track.set(0, 0, getWidth(), getHeight());
        paint.setColor(nowChoose ? Color.rgb(76, 217, 100) : Color.rgb(204, 204, 204));
        canvas.drawRoundRect(track, radius, radius, paint);
        paint.setColor(Color.WHITE);
        // The knob centre sits one radius in from the chosen end, so it touches the end of the
        // track.
        float knobX = nowChoose ? getWidth() - radius : radius;
        // The knob is 2 px smaller than the track's radius, leaving a thin ring of track colour
        // around it.
        canvas.drawCircle(knobX, radius, radius - 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Consuming ACTION_DOWN is what makes this view receive the ACTION_UP that
                // toggles.
                return true;
            case MotionEvent.ACTION_UP:
                // The finger's position on release is not checked; any up event in the gesture
                // toggles. A cancel does not.
                nowChoose = !nowChoose;
                invalidate();
                if (changedListener != null) {
                    changedListener.OnChanged(nowChoose);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnChangedListener {
        public void OnChanged(boolean CheckState);
    }
}

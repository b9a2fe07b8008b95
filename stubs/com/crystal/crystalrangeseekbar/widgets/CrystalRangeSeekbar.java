/*
 * Stand-in for the crystalrangeseekbar library, which no registry here serves: a two-thumb range
 * slider. The layout gives its bounds (min_value, max_value); a drag moves the nearer thumb and
 * reports the range in whole numbers.
 */
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;

public class CrystalRangeSeekbar extends View {

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private OnRangeSeekbarChangeListener listener;
    private int minValue;
    private int maxValue;
    private int selectedMin;
    private int selectedMax;
    private boolean draggingMin;

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 12 * getResources().getDisplayMetrics().density;
        minValue = attrs.getAttributeIntValue(APP_NS, "min_value", 0);
        maxValue = attrs.getAttributeIntValue(APP_NS, "max_value", 100);
        selectedMin = minValue;
        selectedMax = maxValue;
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        this.listener = listener;
    }

    /** Puts the lower thumb at this value; apply() shows it. */
    public CrystalRangeSeekbar setMinStartValue(float minStartValue) {
        selectedMin = Math.round(minStartValue);
        return this;
    }

    /** Puts the upper thumb at this value; apply() shows it. */
    public CrystalRangeSeekbar setMaxStartValue(float maxStartValue) {
        selectedMax = Math.round(maxStartValue);
        return this;
    }

    public void apply() {
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), (int) (radius * 3));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int value = valueAt(event.getX());
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            draggingMin = Math.abs(value - selectedMin) < Math.abs(value - selectedMax)
                    || (value < selectedMin && selectedMin == selectedMax);
        } else if (event.getAction() != MotionEvent.ACTION_MOVE && event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        if (draggingMin) {
            selectedMin = Math.min(value, selectedMax);
        } else {
            selectedMax = Math.max(value, selectedMin);
        }
        invalidate();
        if (listener != null) {
            listener.valueChanged(selectedMin, selectedMax);
        }
        return true;
    }

    private int valueAt(float x) {
        float fraction = (x - radius) / (getWidth() - 2 * radius);
        return Math.round(minValue + Math.max(0, Math.min(1, fraction)) * (maxValue - minValue));
    }

    private float xOf(int value) {
        float fraction = maxValue == minValue ? 0 : (value - minValue) / (float) (maxValue - minValue);
        return radius + fraction * (getWidth() - 2 * radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(radius / 3);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(radius, y, getWidth() - radius, y, paint);
        paint.setColor(Color.rgb(0xC9, 0xA4, 0x4C));
        canvas.drawLine(xOf(selectedMin), y, xOf(selectedMax), y, paint);
        canvas.drawCircle(xOf(selectedMin), y, radius, paint);
        canvas.drawCircle(xOf(selectedMax), y, radius, paint);
    }
}

/*
 * Builds a row of NumberPicker wheels for the year and, depending on type, month, day, hour and
 * minute; adds it to the given view and formats the chosen values as text. Callers set
 * screenheight before initDateTimePicker and call getTime only afterwards; the view must be a
 * ViewGroup. The year and month wheels notify this class, so the day wheel's maximum follows the
 * chosen month.
 */
package com.galbetra.ZhangChengTongBus.widget.DateSelect;

import android.app.Activity;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * 日期/时间滚轮：在弹窗布局末尾加一排 NumberPicker。
 * type 0 年月日时分，1 年月日，2 年（同 DateSelectDialog 的 Type_ 常量）。
 */
public class WheelMain implements NumberPicker.OnValueChangeListener {

    /**
     * The year wheel runs from here to the current year plus 10; for 2024 that is 1900–2034.
     */
    private static final int START_YEAR = 1900;

    /**
     * Must be set before initDateTimePicker; the wheels get a third of it, so 2400 gives 800 px
     * and 0 gives a zero-height row.
     */
    public int screenheight;

    private Activity activity;
    private View view;
    private int type;
    private NumberPicker year;
    private NumberPicker month;
    private NumberPicker day;
    private NumberPicker hour;
    private NumberPicker minute;

    public WheelMain(Activity activity, View view, int type) {
        this.activity = activity;
        this.view = view;
        this.type = type;
    }

    /**
     * Starts at the current date and time; the wheels take a third of the screen height.
     */
    public void initDateTimePicker() {
        Calendar now = Calendar.getInstance();
        LinearLayout wheels = new LinearLayout(activity);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        year = addWheel(wheels, START_YEAR, now.get(Calendar.YEAR) + 10, now.get(Calendar.YEAR));
        // With type 2, month and day stay null, so the listeners that read them are attached only
        // when those wheels exist.
        if (type != 2) {
            month = addWheel(wheels, 1, 12, now.get(Calendar.MONTH) + 1);
            // The starting maximum comes from the current month; later changes to year or month
            // adjust it.
            day = addWheel(wheels, 1, now.getActualMaximum(Calendar.DAY_OF_MONTH), now.get(Calendar.DAY_OF_MONTH));
            year.setOnValueChangedListener(this);
            month.setOnValueChangedListener(this);
        }
        // Only type 0 adds hour and minute; type 1, or any value other than 0 and 2, gives a date
        // only.
        if (type == 0) {
            hour = addWheel(wheels, 0, 23, now.get(Calendar.HOUR_OF_DAY));
            minute = addWheel(wheels, 0, 59, now.get(Calendar.MINUTE));
        }
        ((ViewGroup) view).addView(wheels, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenheight / 3));
    }

    private NumberPicker addWheel(LinearLayout wheels, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(activity);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        // Weight 1 with width 0 splits the row equally among the wheels.
        wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return picker;
    }

    /**
     * Keeps the day wheel within the chosen month.
     */
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        Calendar c = Calendar.getInstance();
        // clear() plus day 1 keeps a leftover day such as 31 from rolling the month over. February
        // gives 28 in 2023 and 29 in 2024.
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /**
     * e.g. "1990年05月07日", "1990年05月07日 08:30" or "1990年".
     */
    public String getTime() {
        if (type == 2) {
            return year.getValue() + "年";
        }
        // Locale.CHINA gives ASCII digits; %02d pads, so May 7 becomes 05月07日.
        String date = String.format(Locale.CHINA, "%d年%02d月%02d日", year.getValue(), month.getValue(), day.getValue());
        if (type == 0) {
            date += String.format(Locale.CHINA, " %02d:%02d", hour.getValue(), minute.getValue());
        }
        return date;
    }

    public void playVibrate() {
        // Gives haptic feedback on the host view; it does not use the vibrator.
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    }
}

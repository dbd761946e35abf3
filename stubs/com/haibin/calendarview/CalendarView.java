// Stands in for CalendarView's com.haibin.calendarview.CalendarView (not served): a grid of the selected
// month (Sunday first), each day with its scheme text under it; a tap on a day of another month turns to it.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends GridLayout {
    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final Calendar selected = new Calendar();
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnMonthChangeListener monthListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(7);
        org.joda.time.LocalDate now = new org.joda.time.LocalDate();
        selected.setYear(now.getYear());
        selected.setMonth(now.getMonthOfYear());
        selected.setDay(now.getDayOfMonth());
        draw();
    }

    public Calendar getSelectedCalendar() { return selected; }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) { monthListener = listener; }

    public void setSchemeDate(Map<String, Calendar> map) {
        schemes = map;
        draw();
    }

    private void draw() {
        removeAllViews();
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.set(selected.getYear(), selected.getMonth() - 1, 1);
        day.add(java.util.Calendar.DAY_OF_MONTH, 1 - day.get(java.util.Calendar.DAY_OF_WEEK));
        for (int i = 0; i < 42; i++, day.add(java.util.Calendar.DAY_OF_MONTH, 1)) {
            Calendar date = new Calendar();
            date.setYear(day.get(java.util.Calendar.YEAR));
            date.setMonth(day.get(java.util.Calendar.MONTH) + 1);
            date.setDay(day.get(java.util.Calendar.DAY_OF_MONTH));
            Calendar scheme = schemes.get(date.toString());
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setText(date.getDay() + (scheme == null ? "" : "\n" + scheme.getScheme()));
            boolean inMonth = date.getMonth() == selected.getMonth();
            cell.setTextColor(scheme != null ? 0xFFE53935 : inMonth ? 0xFF333333 : 0xFFBBBBBB);
            cell.setOnClickListener(v -> select(date));
            LayoutParams params = new LayoutParams(GridLayout.spec(i / 7, 1f), GridLayout.spec(i % 7, 1f));
            params.width = 0;
            params.height = 0;
            addView(cell, params);
        }
    }

    private void select(Calendar date) {
        boolean turned = date.getMonth() != selected.getMonth();
        selected.setYear(date.getYear());
        selected.setMonth(date.getMonth());
        selected.setDay(date.getDay());
        draw();
        if (turned && monthListener != null) monthListener.onMonthChange(date.getYear(), date.getMonth());
    }
}

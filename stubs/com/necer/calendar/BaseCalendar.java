// Stands in for NCalendar's com.necer.calendar.BaseCalendar (not served): a month of day cells made by the
// calendarAdapter, six weeks from the Monday on or before the 1st; a tap selects a day (and turns to its month).
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.CalendarAdapter;

import org.joda.time.LocalDate;

import java.util.Collections;

public class BaseCalendar extends LinearLayout {
    private CalendarAdapter calendarAdapter;
    private OnCalendarChangedListener listener;
    private LocalDate selected = new LocalDate();

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public CalendarAdapter getCalendarAdapter() {
        return calendarAdapter;
    }

    public void setCalendarAdapter(CalendarAdapter adapter) {
        calendarAdapter = adapter;
        notifyCalendar();
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener l) {
        listener = l;
        select(selected, DateChangeBehavior.INITIALIZE);
    }

    /** Draws the cells again, as after the adapter's data changed. */
    public void notifyCalendar() {
        removeAllViews();
        if (calendarAdapter == null) return;
        LocalDate day = selected.withDayOfMonth(1);
        day = day.minusDays(day.getDayOfWeek() - 1);
        LocalDate today = new LocalDate();
        for (int week = 0; week < 6; week++) {
            LinearLayout row = new LinearLayout(getContext());
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
            for (int i = 0; i < 7; i++, day = day.plusDays(1)) {
                View cell = calendarAdapter.getCalendarItemView(getContext());
                final LocalDate date = day;
                if (date.equals(today)) calendarAdapter.onBindToadyView(cell, date, Collections.singletonList(selected));
                else if (date.getMonthOfYear() == selected.getMonthOfYear()) calendarAdapter.onBindCurrentMonthOrWeekView(cell, date, Collections.singletonList(selected));
                else calendarAdapter.onBindLastOrNextMonthView(cell, date, Collections.singletonList(selected));
                cell.setOnClickListener(v -> select(date, DateChangeBehavior.CLICK));
                row.addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            }
        }
    }

    private void select(LocalDate date, DateChangeBehavior behavior) {
        selected = date;
        notifyCalendar();
        if (listener != null) listener.onCalendarChange(this, date.getYear(), date.getMonthOfYear(), date, behavior);
    }
}

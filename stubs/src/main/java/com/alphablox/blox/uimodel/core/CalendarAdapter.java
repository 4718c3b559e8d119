/* Stand-in for the OLAP reporting engine's UI model: the calendar a date chooser shows its dates in. */
package com.alphablox.blox.uimodel.core;

import com.ibm.icu.util.Calendar;

public class CalendarAdapter {

    private final Calendar calendar;

    public CalendarAdapter(Calendar calendar) {
        this.calendar = calendar;
    }
}

/*
 * Stand-in for the OLAP reporting engine's UI model: a date chooser.
 */
package com.alphablox.blox.uimodel.core;

import java.util.Date;
import java.util.Locale;

public class DateChooser extends Component {

    /** Right-to-left text. */
    public static final int RTL = 1;

    private int bidiDirection;
    private int direction;

    private long milliseconds;
    private final int style;

    public DateChooser(Date date, int style) {
        milliseconds = date.getTime();
        this.style = style;
    }

    public long getMilliseconds() {
        return milliseconds;
    }

    /** A chooser of the date, shown with the calendar and date format of the locale. */
    public static DateChooser getInstanceWithDateLocale(Date date, CalendarAdapter calendar, DateFormatAdapter format,
            Locale locale) {
        return new DateChooser(date, 0);
    }

    public void setBidiDirection(int bidiDirection) {
        this.bidiDirection = bidiDirection;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }
}

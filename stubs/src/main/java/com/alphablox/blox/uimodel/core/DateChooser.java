/*
 * Stand-in for the OLAP reporting engine's UI model: a date chooser.
 */
package com.alphablox.blox.uimodel.core;

import java.util.Date;

public class DateChooser extends Component {

    private long milliseconds;
    private final int style;

    public DateChooser(Date date, int style) {
        milliseconds = date.getTime();
        this.style = style;
    }

    public long getMilliseconds() {
        return milliseconds;
    }
}

/* Stand-in for the OLAP reporting engine's UI model: the format a date chooser writes its dates in. */
package com.alphablox.blox.uimodel.core;

import com.ibm.icu.text.DateFormat;

public class DateFormatAdapter {

    private final DateFormat format;

    public DateFormatAdapter(DateFormat format) {
        this.format = format;
    }
}

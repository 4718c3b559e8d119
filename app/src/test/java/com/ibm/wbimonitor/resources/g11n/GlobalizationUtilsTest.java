package com.ibm.wbimonitor.resources.g11n;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Locale;

import org.junit.jupiter.api.Test;

/** A duration metric's text, as the REST instances and KPI handlers show it: the layout of its largest unit, and a negative one's. */
class GlobalizationUtilsTest {

    @Test
    void durationsReadAsTextInTheLayoutOfTheirLargestUnit() {
        assertEquals("1 hours 2 minutes 3 seconds", GlobalizationUtils.formatDuration(Long.valueOf(3723000L), Locale.US));
        assertEquals("-1 minutes 1.5 seconds", GlobalizationUtils.formatDuration(Long.valueOf(-61500L), Locale.US));
    }
}

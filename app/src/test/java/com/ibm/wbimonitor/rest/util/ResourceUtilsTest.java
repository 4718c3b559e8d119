package com.ibm.wbimonitor.rest.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Time;

import org.junit.jupiter.api.Test;

import com.ibm.wbimonitor.xml.server.gen.exp.XsTime;

/** A time metric's column value, as the instance resources read it, is its time of day in GMT. */
class ResourceUtilsTest {

    @Test
    void readsATimeColumnAsItsTimeOfDay() throws Exception {
        XsTime time = ResourceUtils.getXsTime(Time.valueOf("16:05:30"));
        assertEquals(new XsTime("16:05:30Z").getMillisecondsSinceMidnight().toLong(), time.getMillisecondsSinceMidnight().toLong());
    }
}

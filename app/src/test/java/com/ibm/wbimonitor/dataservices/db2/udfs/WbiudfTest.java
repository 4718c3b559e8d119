package com.ibm.wbimonitor.dataservices.db2.udfs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.math.BigDecimal;
import java.sql.Time;
import java.sql.Timestamp;
import java.time.Instant;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

/** The DB2 user-defined functions turn GMT milliseconds and local timestamps into values that read as GMT. */
class WbiudfTest {

    @Test
    void conversionsShiftByTheLocalOffsetInEffectAtTheInstant() throws Exception {
        TimeZone saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        try {
            long summerNoon = Instant.parse("2008-07-02T12:00:00Z").toEpochMilli();
            // GMT milliseconds read as the GMT wall-clock time, in winter (+1h) and in summer (+2h)
            assertEquals("1970-01-01 00:00:00.0", wbiudf.gmtlong2timestamp(BigDecimal.ZERO).toString());
            assertEquals("2008-07-02 12:00:00.0", wbiudf.gmtlong2timestamp(BigDecimal.valueOf(summerNoon)).toString());
            assertEquals(BigDecimal.valueOf(summerNoon), wbiudf.gmttimestamp2long(new Timestamp(summerNoon)));
            assertEquals("2008-07-02 12:00:00.0", wbiudf.ts2gmtts(new Timestamp(summerNoon)).toString());
            assertEquals("00:00:00", wbiudf.time2gmttime(new Time(0)).toString());
            assertNull(wbiudf.gmtlong2timestamp(null));
            assertNull(wbiudf.gmttimestamp2long(null));
            assertNull(wbiudf.ts2gmtts(null));
            assertNull(wbiudf.time2gmttime(null));
        } finally {
            TimeZone.setDefault(saved);
        }
    }
}

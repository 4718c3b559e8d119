/*
 * Calls static XPath helper functions directly with fixed inputs and checks their results. The
 * helpers cover timestamp formatting, time spent in a state, comma-separated lists and duration
 * lists. Others read a Base64 X12 reply, convert currencies and name services from URIs. Each test
 * stands alone, with no server and no shared state.
 */
package com.ibm.wbimonitor.functions.globalProcessMonitor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ibm.wbimonitor.functions.oneBPM.OneBPMUtils;
import com.ibm.wbimonitor.sample.fabric.udf.CurrencyConvertor;
import com.ibm.wbimonitor.sample.fabric.udf.DAEventsUDF;
import com.ibm.wbimonitor.sample.fabric.udf.Hipaa271Parse;

import java.math.BigInteger;
import java.util.Base64;
import java.util.Date;

import javax.xml.datatype.DatatypeFactory;

import org.junit.jupiter.api.Test;

class XPathFunctionsTest {

    @Test
    void formattedTimestampsAddUpToTheTimeSpentInAState() throws Exception {
        String entered = FormattingUtils.formatDateTimeValue("2010-03-04T10:00:00Z");
        // This value has a leading space and an explicit +00:00 offset, and it is used only inside
        // the history string below.
        String left = FormattingUtils.formatDateTimeValue(" 2010-03-04T11:30:00+00:00");
        assertEquals("2010-03-04_10:00:00_GMT+00:00", entered);
        assertEquals("2010-03-04_11:30:00", FormattingUtils.formatDateTimeValue("2010-03-04T11:30:00"));
        // Text that is not a date comes back unchanged.
        assertEquals("no date", FormattingUtils.formatDateTimeValue("no date"));

        // Out of time order, and the last state runs until the time passed.
        String history = left + " Done " + entered + " Running";
        DatatypeFactory factory = DatatypeFactory.newInstance();
        // Running is entered at 10:00 and left at 11:30 when Done starts, so it counts 90 minutes,
        // 5,400,000 ms; Done's half hour up to 12:00 does not count. getTimeInMillis from the
        // epoch turns the duration into milliseconds.
        assertEquals(90 * 60 * 1000L, ListUtils.aggregateDurationInState("Running", history,
                factory.newXMLGregorianCalendar("2010-03-04T12:00:00Z")).getTimeInMillis(new Date(0)));
        // The state is matched whole: no time in "Running" counts for "Run".
        assertEquals(0L, ListUtils.aggregateDurationInState("Run", history,
                factory.newXMLGregorianCalendar("2010-03-04T12:00:00Z")).getTimeInMillis(new Date(0)));
        // With no history and no end time, the result is a zero duration.
        assertEquals(0L, ListUtils.aggregateDurationInState("Running", null, null).getTimeInMillis(new Date(0)));
    }

    @Test
    void replaceAllWithAnEmptyPatternReturnsTheInputUnchanged() {
        assertEquals("abc", FormattingUtils.replaceAll("abc", "", "-"));
    }

    @Test
    void listFunctionsKeepCommaSeparatedLists() throws Exception {
        // Items to add are read from the <i> elements. b is already listed and c comes twice, so
        // only one c is appended.
        assertEquals("a, b, c", ListUtils.addToList("a, b", "<i>b</i><i>c</i><i>c</i>"));
        // Every occurrence of a is removed, not only the first.
        assertEquals("b", ListUtils.removeFromList("a, b, a", "a"));
        // Lower bound PT45M drops PT30M, PT3H is added, then the shortest go until 10 chars fit.
        DatatypeFactory factory = DatatypeFactory.newInstance();
        // PT30M is under the PT45M bound and is dropped, leaving PT1H, PT2H. Adding PT3H gives
        // PT1H, PT2H, PT3H, which is 16 characters. Removing the shortest, PT1H, leaves PT2H,
        // PT3H, exactly 10.
        assertEquals("PT2H, PT3H", ListUtils.updateDurationList("PT1H, PT30M, PT2H", factory.newDuration("PT45M"),
                true, factory.newDuration("PT3H"), null, BigInteger.TEN));
        // A limit of zero characters empties the list.
        assertEquals("", ListUtils.updateDurationList("PT1H", null, true, null, null, BigInteger.ZERO));
        // The entry x is not a duration and is skipped.
        assertEquals(factory.newDuration("PT2H"), ListUtils.getMaxDuration("PT1H, x, PT2H"));
        assertNull(ListUtils.getMinDuration(""));

        // List items are trimmed before comparing, and positions count from 1.
        assertEquals(BigInteger.valueOf(2), OneBPMUtils.positionInList("two", " one ,two  , three"));
        // The searched value is not trimmed, so " one" matches nothing and gives zero.
        assertEquals(BigInteger.ZERO, OneBPMUtils.positionInList(" one", " one ,two"));
        // Position 2 removes two. The other items are trimmed, the empty item after the last comma
        // is dropped, and the rest are joined with the given separator.
        assertEquals("one, three", OneBPMUtils.removeFromList(" one ,two  , three, ", BigInteger.valueOf(2), ", "));
        // The result is the second dot-separated part.
        assertEquals("dca0", OneBPMUtils.getVersion("guid.dca0.603.5"));
    }

    @Test
    void fabricSampleFunctionsReadEventData() {
        String x12 = "ISA*00*          *00*          *ZZ*00423          *ZZ*WEBIFYSE       *080422*1348*U*00401*543686825*0*T*:~"
                + "GS*HB*A*B*20080422*1348*1*X*004010X092A1~ST*271*1~HL*1**20*1~NM1*PR*2*PAYER~HL*2*1*21*1~NM1*1P*2*CLINIC~"
                + "HL*3*2*22*0~NM1*IL*1*DOE~AAA*N**64*C~EB*1**30~AAA*Y**72*C~SE*11*1~GE*1*1~IEA*1*543686825~";
        // The function takes the event as Base64 text, so the X12 reply is encoded first.
        String event = Base64.getEncoder().encodeToString(x12.getBytes());
        assertEquals("1", Hipaa271Parse.parse271(BigInteger.ONE, event));
        assertEquals("64", Hipaa271Parse.parse271(BigInteger.valueOf(3), event));
        // Index 4 finds no value in this reply and gives null.
        assertNull(Hipaa271Parse.parse271(BigInteger.valueOf(4), event));
        // a reply that names no subscriber gives no value
        String noSubscriber = x12.substring(0, x12.indexOf("HL*3")) + "SE*6*1~GE*1*1~IEA*1*543686825~";
        assertNull(Hipaa271Parse.parse271(BigInteger.ONE, Base64.getEncoder().encodeToString(noSubscriber.getBytes())));

        // EUR to CNY comes out as 6.90 / 0.64, about 10.78.
        assertEquals(6.90 / 0.64, CurrencyConvertor.conversionRate("EUR", "CNY").doubleValue(), 1e-9);
        // An unknown currency gives -1.
        assertEquals(-1, CurrencyConvertor.conversionRate("EUR", "XYZ").intValue());
        assertEquals("Payment Network", DAEventsUDF.getInternfaceName("http://fabric/PayNetSelectionService#Select"));
        assertEquals("SEPA", DAEventsUDF.getSelectedEndpointName("sca://SEPAPaymentNetworkSelectionService"));
    }
}

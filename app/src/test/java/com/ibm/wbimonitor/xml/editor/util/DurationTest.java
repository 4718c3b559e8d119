/*
 * Duration strings are parsed with Duration.createDuration, which must accept each one, and the
 * hours, minutes, seconds and milliseconds are checked.
 */
package com.ibm.wbimonitor.xml.editor.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** A duration value, as the editor and the debugger's variables read it. */
class DurationTest {

	private static int[] parse(String value) {
		Duration duration = new Duration();
		assertTrue(duration.createDuration(value), value);
		return new int[] {duration.getHours(), duration.getMinutes(), duration.getSeconds(), duration.getMilliSeconds()};
	}

	@Test
	void readsSecondsWrittenWithAnExponent() {
		// 1.5E1S is 15 seconds written with an exponent, read the same after minutes or hours.
		assertArrayEquals(new int[] {0, 2, 15, 0}, parse("PT2M1.5E1S"));
		assertArrayEquals(new int[] {3, 0, 15, 0}, parse("PT3H1.5E1S"));
	}

	@Test
	void carriesMillisecondsThatRoundToAWholeSecond() {
		// 0.9999 s rounds up to a whole second, giving 1 second and 0 milliseconds.
		assertArrayEquals(new int[] {0, 0, 1, 0}, parse("PT0.9999S"));
	}
}

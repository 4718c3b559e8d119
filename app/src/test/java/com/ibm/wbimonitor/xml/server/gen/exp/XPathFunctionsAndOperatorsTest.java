package com.ibm.wbimonitor.xml.server.gen.exp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The functions and values that a deployed model's generated maps call on event data. */
class XPathFunctionsAndOperatorsTest {

	@Test
	void endsWithFindsOnlyASuffixThatTheStringHolds() {
		assertTrue(XPathFunctionsAndOperators.fnEndsWith(new XsString("A-EXP"), new XsString("-EXP")).toBoolean());
		assertFalse(XPathFunctionsAndOperators.fnEndsWith(new XsString("EXP"), new XsString("-EXP")).toBoolean());
	}

	@Test
	void dateAndTimeLiteralsAreReadWhole() throws Exception {
		// fractional seconds that round up carry into the next minute
		assertEquals(new XsDateTime("2026-03-14T07:46:00Z").getTimestamp(),
			new XsDateTime("2026-03-14T07:45:59.9996Z").getTimestamp());
		assertTrue(new XsDateTime("12345-01-01T00:00:00Z").getCanonicalRepresentation().startsWith("12345-01-01T"));
		assertThrows(LiteralInitializerException.class, () -> new XsDateTime("0000-01-01T00:00:00"));
		assertThrows(LiteralInitializerException.class, () -> new XsTime("24:30:00"));
	}
}

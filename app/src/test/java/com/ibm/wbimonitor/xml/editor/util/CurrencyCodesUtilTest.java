package com.ibm.wbimonitor.xml.editor.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Locale;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** The KPI page offers a decimal KPI the ISO 4217 currencies, each with its name. */
class CurrencyCodesUtilTest {

	@Test
	void offersTheIsoCurrencyCodesWithTheirNames() {
		Map<String, String> names = CurrencyCodesUtil.getCurrencyCodeNameMap(Locale.ENGLISH);
		assertEquals("Euro", names.get("EUR"));
		assertEquals("US Dollar", names.get("USD"));
		assertEquals(names.size(), CurrencyCodesUtil.getCurrencyCodes().length);
	}
}

/*
 * Stand-in for the BPM common UI calendar factory (vendor IDE library, not served): a calendar of a
 * type given as ICU locale keywords, such as "@calendar=islamic-civil".
 */
package com.ibm.bpm.common.ui.calendar;

import com.ibm.icu.util.Calendar;
import com.ibm.icu.util.ULocale;

public final class CalendarFactory {
	private CalendarFactory() {
	}

	public static Calendar createCalendar(String calendarType) {
		return Calendar.getInstance(new ULocale(ULocale.getDefault().getBaseName() + calendarType));
	}
}

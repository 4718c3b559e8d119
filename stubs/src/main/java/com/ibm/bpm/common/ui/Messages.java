/*
 * Stand-in for the BPM common UI messages (vendor IDE library, not served): the texts the program shows.
 */
package com.ibm.bpm.common.ui;

public final class Messages {
	public static String DurationWidget_islamic_note_text2 = "Dates of the Islamic calendars are calculated, so they can differ by a day from dates set by observation.";

	private Messages() {
	}
}

/*
 * Stand-in for the BPM common UI date and time popup (vendor IDE library, not served): a dialog with a
 * date and a time field. It returns a new calendar with the chosen date and time, or the calendar it
 * was given when it is cancelled.
 */
package com.ibm.bpm.common.ui.calendar;

import com.ibm.icu.util.Calendar;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;

public final class DateTimeCalendarPopup {
	private DateTimeCalendarPopup() {
	}

	public static Calendar openCalendarPopup(Control parent, int style, final Calendar current, final Calendar template) {
		final Calendar[] result = { current };
		Dialog dialog = new Dialog(parent.getShell()) {
			private DateTime date;
			private DateTime time;

			protected Control createDialogArea(Composite area) {
				Composite composite = (Composite) super.createDialogArea(area);
				date = new DateTime(composite, SWT.CALENDAR);
				date.setDate(current.get(Calendar.YEAR), current.get(Calendar.MONTH), current.get(Calendar.DAY_OF_MONTH));
				time = new DateTime(composite, SWT.TIME);
				time.setTime(current.get(Calendar.HOUR_OF_DAY), current.get(Calendar.MINUTE), current.get(Calendar.SECOND));
				return composite;
			}

			protected void okPressed() {
				Calendar chosen = (Calendar) template.clone();
				chosen.setTimeZone(current.getTimeZone());
				chosen.set(date.getYear(), date.getMonth(), date.getDay(), time.getHours(), time.getMinutes(), time.getSeconds());
				result[0] = chosen;
				super.okPressed();
			}
		};
		dialog.open();
		return result[0];
	}
}

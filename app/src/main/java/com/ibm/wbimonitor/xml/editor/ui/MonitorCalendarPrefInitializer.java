/*
 * Registers calendar defaults in the editor plugin's preference store, a Gregorian calendar type
 * and the current calendar's first weekday, only when EditorPlugin.hasWID() is false.
 */
package com.ibm.wbimonitor.xml.editor.ui;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Initializes the default calendar preferences. 
 */
public class MonitorCalendarPrefInitializer extends AbstractPreferenceInitializer {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2010."; //$NON-NLS-1$
	
  /**
   * Constructor for PreferenceInitializer.
   */
  public MonitorCalendarPrefInitializer() {
    super();
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer#initializeDefaultPreferences()
   */
  public void initializeDefaultPreferences() {
		// Uses the same condition under which MonitorCalendarPrefPage shows these fields.
		if (!EditorPlugin.hasWID()) {
			IPreferenceStore store = EditorPlugin.getDefault().getPreferenceStore();
			store.setDefault("calendarType", "@calendar=gregorian"); //$NON-NLS-1$ //$NON-NLS-2$
			// Stored as the calendar's weekday number, matching the "1" to "7" values the
			// preference page offers.
			store.setDefault("firstDayOfWeek", UiUtils.getCurrentCalendar().getFirstDayOfWeek()); //$NON-NLS-1$
		}
  }

}

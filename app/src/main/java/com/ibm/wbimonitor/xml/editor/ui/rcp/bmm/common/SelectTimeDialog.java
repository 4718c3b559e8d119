/*
 * Shows a date/time picker dialog and keeps the chosen value and time zone ID after it closes.
 * Callers set the display and enable flags, an initial calendar and a time zone before opening.
 * createDialogArea hands these to the CalendarWidget, and okPressed reads the widget back into
 * selectedCalendar and selectedTimezone. openCalendar is a separate path that never builds the
 * dialog area. It shows a DateTimeCalendarPopup seeded from the same fields and stores the result
 * in both the ICU and the java.util calendar.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common;

import com.ibm.bpm.common.ui.calendar.CalendarFactory;
import com.ibm.bpm.common.ui.calendar.DateTimeCalendarPopup;
import com.ibm.icu.util.ULocale;
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.TimeZoneUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class SelectTimeDialog extends Dialog 
{		
	public static final String COPYRIGHT =
		"(C) Copyright IBM Corporation 2006, 2010.";

	/**
	 * Only read in openCalendar: when null, the popup calendar comes from
	 * UiUtils.getCurrentCalendar() instead of a locale-specific instance.
	 */
	private ULocale locale;
	
	private CalendarWidget dateComposite;
	
	/**
	 * Holds the initial value before the dialog opens and the user's result after OK or after a
	 * confirmed openCalendar.
	 */
	private Calendar selectedCalendar;
	private com.ibm.icu.util.Calendar selectedICUCalendar;
	/**
	 * Compared without regard to case against "date", "dateTime" and "time" in createDialogArea,
	 * so it must be non-null by then.
	 */
	private String shellTitle = null;
	private boolean displayTimeZone = true;
	private boolean displayTimeOfDay = true;
	private boolean displayDate = true;
	private boolean yearEnabled = true;
	private boolean monthEnabled = true;
	private boolean dateEnabled = true;
	private boolean hourEnabled = true;
	private boolean minuteEnabled = true;
	private boolean secondEnabled = true;
	private BeFormToolkit toolkit;
	private String selectedTimezone;

	/**
	 * Adds RESIZE to the shell style, and RIGHT_TO_LEFT when the editor plugin reports a
	 * right-to-left layout. The style must be set here because the shell is created later, when
	 * the dialog opens.
	 */
	public SelectTimeDialog(BeFormToolkit toolkit, Shell shell, String title)
	{
		super(shell);
		int allowRightToLeft = 0;
		if (EditorPlugin.isRIGHTTOLEFT()) {
			allowRightToLeft = SWT.RIGHT_TO_LEFT;
		}
		setShellStyle(getShellStyle() | allowRightToLeft | SWT.RESIZE);
		shellTitle = title;
		this.toolkit = toolkit;
	}
	
	public void setDisplayTimeZone(boolean displayTimeZone){
		this.displayTimeZone = displayTimeZone;		
	}
	
	
	public void setDisplayTimeOfDay(boolean displayTimeOfDay) 
	{
		this.displayTimeOfDay = displayTimeOfDay;
	}
	
	
	public void setDisplayDate(boolean displayDate) 
	{
		this.displayDate = displayDate;
	}
	
	
	@Override
	protected Control createDialogArea(Composite parent)
	{
		// Any other title value leaves the shell text unset.
		if(shellTitle.equalsIgnoreCase("date"))  //$NON-NLS-1$
		{
			getShell().setText(Messages.getString("SELECT_DATE_DIALOG_TITLE"));	 //$NON-NLS-1$			
		} 
		else if(shellTitle.equalsIgnoreCase("dateTime")) { //$NON-NLS-1$
			getShell().setText(Messages.getString("SELECT_DATETIME_DIALOG_TITLE")); //$NON-NLS-1$
		}
		else if(shellTitle.equalsIgnoreCase("time")) { //$NON-NLS-1$
			getShell().setText(Messages.getString("SELECT_TIME_DIALOG_TITLE")); //$NON-NLS-1$
		}
		
		Composite composite = toolkit.createComposite(parent, SWT.NONE);

		GridLayout layout = new GridLayout();
		layout.makeColumnsEqualWidth = false;
		composite.setLayout(layout);
		GridData data = new GridData(GridData.FILL_BOTH);
		composite.setLayoutData(data);

		// The widget is built from the three display flags, then each enable flag is copied onto
		// it, so all setters must be called before open.
		dateComposite = new CalendarWidget(toolkit, composite, SWT.NONE, displayTimeZone , 
				displayTimeOfDay, displayDate);
		dateComposite.setYearEnabled(this.yearEnabled);
		dateComposite.setMonthEnabled(this.monthEnabled);
		dateComposite.setDateEnabled(this.dateEnabled);
		dateComposite.setHourEnabled(this.hourEnabled);
		dateComposite.setMinuteEnabled(this.minuteEnabled);
		dateComposite.setSecondEnabled(this.secondEnabled);

		// Choose the initial value: the caller's calendar if one was set, otherwise midnight today
		// or the widget's own calendar.
		if(selectedCalendar!=null)
		{	
			dateComposite.setCalendar(selectedCalendar);
		}
		else {
			if(dateComposite.getCalendar() == null){
				Calendar c = new GregorianCalendar();
				// For example, opening at 15:42:10 shows today's date at 00:00:00. AM_PM is
				// cleared as well so the 12-hour fields agree with HOUR_OF_DAY 0.
				c.set(Calendar.HOUR_OF_DAY, 0);
				c.set(Calendar.MINUTE, 0);
				c.set(Calendar.SECOND, 0);
				c.set(Calendar.AM_PM, 0);
				dateComposite.setCalendar(c);
			}
			else{
				Calendar cal = dateComposite.getCalendar();
				// When only the date or only the time is shown, the hidden part must not carry a
				// stray value, so the time fields are zeroed.
				if(!displayDate || !displayTimeOfDay){
					cal.set(Calendar.AM_PM, 0);
					cal.set(Calendar.HOUR_OF_DAY, 0);
					cal.set(Calendar.MINUTE, 0);
					cal.set(Calendar.SECOND, 0);
				}
				
				// The fields were changed directly on the calendar obtained from the widget, so
				// the hour, minute and second controls are redrawn to match it.
				dateComposite.refreshHour();
				dateComposite.refreshMinute();
				dateComposite.refreshSecond();
			}			
		}

		if(selectedTimezone!=null)
		{	
			dateComposite.setTimeZone(selectedTimezone);
		}
		
		return composite;
	}

	@Override
	protected Control createButtonBar(Composite parent) {

		// Two columns: the current-time button on the left and, on the right, a holder that
		// receives the standard OK/Cancel buttons from the superclass.
		Composite buttonBar = new Composite(parent, SWT.NONE);
		final GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.makeColumnsEqualWidth = false;

		layout.marginWidth = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_MARGIN);
		layout.marginHeight = convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_MARGIN);
		layout.horizontalSpacing = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_SPACING);
		layout.verticalSpacing = convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_SPACING);
		buttonBar.setLayout(layout);
		final GridData gridData = new GridData(GridData.VERTICAL_ALIGN_CENTER | GridData.FILL_HORIZONTAL);
		buttonBar.setLayoutData(gridData);
		buttonBar.setFont(parent.getFont());

		createCurrentTimeButton(buttonBar);

		Composite buttonsHolder = new Composite(buttonBar, SWT.NONE);

		final GridLayout layout2 = new GridLayout();
		layout2.numColumns = 1;
		buttonsHolder.setLayout(layout2);
		GridData gridData2 = new GridData(GridData.HORIZONTAL_ALIGN_END | GridData.FILL_HORIZONTAL);
		buttonsHolder.setLayoutData(gridData2);


		super.createButtonBar(buttonsHolder);

		return buttonBar;
	}


	private Button createCurrentTimeButton(Composite parent) {

		Button button = new Button(parent , SWT.PUSH);

		button.setText(Messages.getString("CURRENT_TIME_BUTTON")); //$NON-NLS-1$			
		button.setFont(JFaceResources.getDialogFont());

		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				// Stores the current moment as the selection and shows it in the widget. On Cancel
				// the stored value stays, because okPressed is what overwrites it.
				GregorianCalendar current =  new GregorianCalendar();
				setSelectedTime(current);
				dateComposite.setCalendar(current);
			}
		});

		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		// The button is at least 61 dialog units wide, or wider if its label needs more room.
		data.widthHint = Math.max(convertHorizontalDLUsToPixels(61), button.computeSize(SWT.DEFAULT, SWT.DEFAULT, true).x);
		button.setLayoutData(data);

		return button;
	}


	public void setSelectedTime(Calendar selectedCalendar) 
	{
		this.selectedCalendar = selectedCalendar;
	}

	@Override
	protected void okPressed()
	{
		// Both values are read before super.okPressed(), which closes the dialog and disposes the
		// widget.
		this.selectedCalendar = this.dateComposite.getCalendar();	
		this.selectedTimezone = this.dateComposite.getTimeZone();
		super.okPressed();
	}
	
	public Calendar getSelectedCalendar() 
	{
		return this.selectedCalendar;
	}
	
	public com.ibm.icu.util.Calendar getSelectedICUCalendar() 
	{
		return this.selectedICUCalendar;
	}
	
	public void setDateEnabled (boolean dateEnabled){	
		this.dateEnabled = dateEnabled;		
	}
	
	public void setHourEnabled (boolean hourEnabled){
		this.hourEnabled = hourEnabled;
		
	}
	
	public void setMinuteEnabled (boolean minuteEnabled){
		this.minuteEnabled = minuteEnabled;
		
	}
	
	public void setMonthEnabled (boolean monthEnabled){
		this.monthEnabled = monthEnabled;	
		
	}
	
	public void setSecondEnabled (boolean secondEnabled)
	{
		this.secondEnabled = secondEnabled; 		
	}
	

	public void setYearEnabled(boolean yearEnabled){
		this.yearEnabled = yearEnabled;	
		
	}

	public void setShellTitle(String shellTitle)
	{
		this.shellTitle = shellTitle;
	}
	
	
	public String getSelectedTimeZone() {		
		return this.selectedTimezone; 
	}
	
	public void setSelectedTimeZone(String selectedTimezone) {		
		this.selectedTimezone = selectedTimezone; 
	}

	/**
	 * Returns OK or CANCEL. When no time zone is set it uses the default zone ID, and when no
	 * calendar is set it uses the current time. It also changes selectedCalendar's time zone in
	 * place before the popup opens.
	 */
	public int openCalendar(Control compositeThatCreatedMe, boolean timeZoneAllowed, boolean timeAllowed, boolean dateAllowed) {
		com.ibm.icu.util.Calendar localCalendar	= 
			(locale != null) ? com.ibm.icu.util.Calendar.getInstance(locale) : UiUtils.getCurrentCalendar();

			Date date = null;
			if (selectedTimezone == null) {
				selectedTimezone = TimeZoneUtil.instance().getDefaultTimeZone().getID();
			}
			if (selectedCalendar == null) {
				GregorianCalendar gc = new GregorianCalendar();
				date = gc.getTime();
				selectedCalendar = gc;
				selectedCalendar.setTimeZone(TimeZone.getTimeZone(selectedTimezone));
			} else {
				selectedCalendar.setTimeZone(TimeZone.getTimeZone(selectedTimezone));
				date = selectedCalendar.getTime();
			}

			localCalendar.setTime(date);
			localCalendar.setTimeZone(com.ibm.icu.util.TimeZone.getTimeZone(selectedTimezone));
			
			// popup style bits: date and time shown as chosen below, time zone added when allowed
			int style;
			// Traced: date and time gives 3, date only gives 1, and time only or neither gives 2.
			// With the time zone allowed, 3 becomes 3|4 = 7.
			if (dateAllowed && timeAllowed) {
				style = 3;
			} else if (dateAllowed && !timeAllowed) {
				style = 1;
			} else if (!dateAllowed && timeAllowed) {
				style = 2;	
			}
			else
			{
				style = 2;
			}
			
			if(timeZoneAllowed){
				style =  style | 4;	
			}
			
			com.ibm.icu.util.Calendar current_calendar= 
				com.ibm.icu.util.Calendar.getInstance();
			int currentDay = current_calendar.getFirstDayOfWeek();
		
			com.ibm.icu.util.Calendar newcal_calendar= 
				UiUtils.getCalendar();
				// The popup's second calendar gets the first weekday computed by
				// getFirstDayOfWeek.
				newcal_calendar.setFirstDayOfWeek(this.getFirstDayOfWeek());
				
			com.ibm.icu.util.Calendar newCalendar = 
				DateTimeCalendarPopup.openCalendarPopup(
						compositeThatCreatedMe, 
						style,
						localCalendar,
						newcal_calendar);
				

			// Getting back the very same localCalendar instance is treated as cancellation.
			if (newCalendar == localCalendar) {//cancelled
				return CANCEL;
			} else {
				selectedICUCalendar = newCalendar;
				String newTimeZone = selectedICUCalendar.getTimeZone().getID();
				// Both the zone and the instant are copied from the popup result, so
				// getSelectedCalendar matches getSelectedICUCalendar after OK.
				selectedCalendar.setTimeZone(TimeZone.getTimeZone(newTimeZone));			
				selectedCalendar.setTime(selectedICUCalendar.getTime());
				return OK;
			}
	}

	/**
	 * Accepts UiUtils' value only in the Calendar range 1 (Sunday) to 7 (Saturday). Otherwise it
	 * uses the first weekday of a calendar of the current calendar type.
	 */
	public int getFirstDayOfWeek() {
	       int firstDay = UiUtils.getCurrentFirstDayOfWeek();
	        if (firstDay < 1 || firstDay > 7) {
	        	com.ibm.icu.util.Calendar icuCal= CalendarFactory.createCalendar( UiUtils.getCurrentCalendarType());
	            firstDay =icuCal.getFirstDayOfWeek();
	        }
	        return firstDay;
}

}

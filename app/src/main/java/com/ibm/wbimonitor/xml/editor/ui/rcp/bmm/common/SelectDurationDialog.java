/*
 * Lets the user edit a duration with one spinner per time unit. The value comes either from a
 * model TimeIntervalsType (days, hours, minutes) or from a Duration object. Callers set the
 * visibility flags and the value through setTimeInterval or setDuration before the dialog area is
 * built, because createDialogArea reads those flags and refreshDuration copies the cached int
 * fields into the new spinners. On OK the spinner values are written back into the time interval
 * copy if one was set, and otherwise into the Duration. When zero is not allowed, a shared modify
 * listener re-checks after every edit whether each shown spinner is zero, and disables OK if so.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.Duration;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.TimeIntervalsType;

import java.math.BigInteger;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;

public class SelectDurationDialog extends Dialog {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2010."; //$NON-NLS-1$

	/**
	 * A fresh copy made in setTimeInterval. When it is non-null, okPressed writes into it and
	 * ignores duration.
	 */
	private TimeIntervalsType timeInterval;

	private String durationString = ""; //$NON-NLS-1$

	/**
	 * Each Spinner field stays null when its unit is not shown, so every reader null-checks it
	 * before use.
	 */
	private Spinner yearInt;

	/**
	 * The plain int fields cache the values loaded by the setters until refreshDuration pushes
	 * them into the spinners.
	 */
	private int year;

	private Spinner monthInt;

	private int month;

	private Spinner weekInt;

	private int week;

	private Spinner dayInt;

	private int day;

	private Spinner hourInt;

	private int hour;

	private Spinner minuteInt;

	private int minute;

	private Spinner secondInt;

	private int second;

	private Spinner millisecondInt;

	private int millisecond;

	/**
	 * False by default, so the year and month rows appear only if this is enabled before the
	 * dialog area is created.
	 */
	private boolean showYearAndMonth = false;

	private boolean showMilliSeconds = true;

	private boolean showSeconds = true;

	private Duration duration;

	private BeFormToolkit toolkit;

	/**
	 * When false, an all-zero entry disables the OK button.
	 */
	private boolean allowZero = true;

	/**
	 * Adds SWT.RESIZE to the shell style, and right-to-left mirroring when the plugin reports a
	 * right-to-left locale.
	 */
	public SelectDurationDialog(BeFormToolkit toolkit, Shell parent) {
		super(parent);
		this.toolkit = toolkit;
		int rtlStyle = EditorPlugin.isRIGHTTOLEFT()?SWT.RIGHT_TO_LEFT:0;
		setShellStyle(getShellStyle() | rtlStyle | SWT.RESIZE);
	}

	/**
	 * Sets the values of the spinners using the private duration variables.
	 */
	private void refreshDuration() {
		if (yearInt != null) {
			yearInt.setSelection(year);
		}
		if (monthInt != null) {
			monthInt.setSelection(month);
		}
		if (dayInt != null) {
			dayInt.setSelection(day);
		}
		if (hourInt != null) {
			hourInt.setSelection(hour);
		}
		if (minuteInt != null) {
			minuteInt.setSelection(minute);
		}
		if (secondInt != null) {
			secondInt.setSelection(second);
		}
		if (millisecondInt != null) {
			millisecondInt.setSelection(millisecond);
		}
		// While createDialogArea is running the button bar does not exist yet, so this call does
		// nothing then; create() repeats the check once the OK button exists.
		disableOKButtonWhenZero();
	}

	/** {@inheritDoc} */
	protected Control createDialogArea(Composite parent) {
		getShell().setText(Messages.getString("SELECT_DURATION_DIALOG_TITLE")); //$NON-NLS-1$
		Composite composite = new Composite(parent, SWT.NONE);
		// Two columns, so each unit takes one row: the spinner on the left and its label on the
		// right.
		composite.setLayout(new GridLayout(2, false));
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		if (showYearAndMonth) {
			yearInt = new Spinner(composite, SWT.BORDER);
			yearInt.setLayoutData(new GridData(GridData.FILL_BOTH));
			new Label(composite, SWT.NONE).setText(Messages.getString("YEAR")); //$NON-NLS-1$
		}
		if (showYearAndMonth) {
			monthInt = new Spinner(composite, SWT.BORDER);
			monthInt.setLayoutData(new GridData(GridData.FILL_BOTH));
			new Label(composite, SWT.NONE).setText(Messages.getString("MONTH")); //$NON-NLS-1$
		}

		dayInt = new Spinner(composite, SWT.BORDER);
		dayInt.setLayoutData(new GridData(GridData.FILL_BOTH));
		new Label(composite, SWT.NONE).setText(Messages.getString("DAY")); //$NON-NLS-1$
		// Only days and milliseconds raise the maximum. Hours, minutes and seconds keep the SWT
		// default range of 0 to 100.
		dayInt.setMaximum(9999);
		hourInt = new Spinner(composite, SWT.BORDER);
		hourInt.setLayoutData(new GridData(GridData.FILL_BOTH));
		new Label(composite, SWT.NONE).setText(Messages.getString("HOUR")); //$NON-NLS-1$
		minuteInt = new Spinner(composite, SWT.BORDER);
		minuteInt.setLayoutData(new GridData(GridData.FILL_BOTH));
		new Label(composite, SWT.NONE).setText(Messages.getString("MINUTE")); //$NON-NLS-1$
		if (showSeconds) {
			secondInt = new Spinner(composite, SWT.BORDER);
			secondInt.setLayoutData(new GridData(GridData.FILL_BOTH));
			new Label(composite, SWT.NONE)
					.setText(Messages.getString("SECOND")); //$NON-NLS-1$
			// Milliseconds are nested under seconds, so hiding seconds hides milliseconds too.
			if (showMilliSeconds) {
				millisecondInt = new Spinner(composite, SWT.BORDER);
				millisecondInt.setLayoutData(new GridData(GridData.FILL_BOTH));
				// 999 matches setDuration, which rejects values of 1000 or more.
				millisecondInt.setMaximum(999);
				new Label(composite, SWT.NONE).setText(Messages.getString("MILLISECOND")); //$NON-NLS-1$
			}
		}
		if(!allowZero) {
			addZeroModifyListener();
		}
		// This must run after the spinners exist, otherwise the null checks skip every unit and
		// the cached values are never shown.
		refreshDuration();
		return composite;
	}
	
	/**
	 * One listener instance is shared by every spinner that exists. Any edit re-runs the zero
	 * check on the whole dialog.
	 */
	private void addZeroModifyListener() {
		ModifyListener lst = new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				disableOKButtonWhenZero();
			}
			
		};
		if( yearInt != null )
			yearInt.addModifyListener(lst);
		if( monthInt != null )
			monthInt.addModifyListener(lst);
		if( weekInt != null )
			weekInt.addModifyListener(lst);
		if( dayInt != null )
			dayInt.addModifyListener(lst);
		if( hourInt != null )
			hourInt.addModifyListener(lst);
		if( minuteInt != null )
			minuteInt.addModifyListener(lst);
		if( secondInt != null )
			secondInt.addModifyListener(lst);
		if( millisecondInt != null )
			millisecondInt.addModifyListener(lst);
	}
	
	/**
	 * Hidden spinners count as zero. For example, day 0, hour 0, minute 0 with seconds at 5
	 * returns false, and with seconds at 0 it returns true.
	 */
	protected boolean checkAllZeros() {
		if( yearInt != null && yearInt.getSelection() != 0 )
			return false;
		if( monthInt != null && monthInt.getSelection() != 0 )
			return false;
		if( weekInt != null && weekInt.getSelection() != 0 )
			return false;
		if( dayInt != null && dayInt.getSelection() != 0 )
			return false;
		if( hourInt != null && hourInt.getSelection() != 0 )
			return false;
		if( minuteInt != null && minuteInt.getSelection() != 0 )
			return false;
		if( secondInt != null && secondInt.getSelection() != 0 )
			return false;
		if( millisecondInt != null && millisecondInt.getSelection() != 0 )
			return false;
		
		return true;
		
	}

	/** {@inheritDoc} */
	protected void okPressed() {
		// The time interval path stores only days, hours and minutes. Each value goes through its
		// decimal string into a BigInteger; year, month, second and millisecond spinners are
		// ignored here.
		if (timeInterval != null) {
			if (dayInt != null) {
				timeInterval.setDays(new BigInteger((new Integer(dayInt
						.getSelection())).toString()));
			}
			if (hourInt != null) {
				timeInterval.setHours(new BigInteger((new Integer(hourInt
						.getSelection())).toString()));
			}
			if (minuteInt != null) {
				timeInterval.setMinutes(new BigInteger((new Integer(minuteInt
						.getSelection())).toString()));
			}
		} else if (duration != null) {
			if (yearInt != null) {
				duration.setYears(yearInt.getSelection());
			}
			if (monthInt != null) {
				duration.setMonths(monthInt.getSelection());
			}
			
			if (dayInt != null) {
				duration.setDays(dayInt.getSelection());
			}
			if (hourInt != null) {
				duration.setHours(hourInt.getSelection());
			}
			if (minuteInt != null) {
				duration.setMinutes(minuteInt.getSelection());
			}
			if (secondInt != null) {
				duration.setSeconds(secondInt.getSelection());
			}
			if (millisecondInt != null) {
				duration.setMilliSeconds(millisecondInt.getSelection());
			}
		}
		// The base class sets the OK return code and closes the dialog, which disposes the
		// spinners. Values must therefore be copied out before this call.
		super.okPressed();
	}

	public String getDurationString() {
		return durationString;
	}

	public TimeIntervalsType getTimeInterval() {
		return timeInterval;
	}

	/**
	 * Works on a new TimeIntervalsType, so the argument is never modified. The argument and its
	 * day, hour and minute values must be non-null, because they are read and unboxed directly.
	 */
	public void setTimeInterval(TimeIntervalsType timeInterval) {
		this.timeInterval = MmFactory.eINSTANCE.createTimeIntervalsType();
		this.timeInterval.setDays(timeInterval.getDays());
		this.timeInterval.setHours(timeInterval.getHours());
		this.timeInterval.setMinutes(timeInterval.getMinutes());

		day = timeInterval.getDays().intValue();
		hour = timeInterval.getHours().intValue();
		minute = timeInterval.getMinutes().intValue();

		// An all-zero interval makes the spinners start at 1 minute. The stored copy still holds
		// zeros until OK is pressed.
		if (day == 0 && hour == 0 && minute == 0)
			minute = 1;
	}

	public Duration getDuration() {
		return duration;
	}

	public void setDuration(Duration duration) {

		this.duration = duration;
		year = duration.getYears();
		month = duration.getMonths();
		day = duration.getDays();
		hour = duration.getHours();
		minute = duration.getMinutes();

		second = duration.getSeconds();

		millisecond = duration.getMilliSeconds();
		// A value of 1000 or more cannot fit the millisecond spinner's maximum of 999, so the user
		// sees an error and the value is reset to 0.
		if (millisecond >= 1000) {
			MessageDialog.openError(getShell(), Messages
					.getString("ERROR_DIALOG_TITLE"), Messages.getString("DURATION_MILLISECOND")); //$NON-NLS-1$ //$NON-NLS-2$
			millisecond = 0;
		}
	}

	/**
	 * To set whether to allow zero durations or not. Default is true
	 * 
	 * @param allowZero
	 */
	public void setAllowZero(boolean allowZero) {
		this.allowZero = allowZero;
	}

	public void setShowYearAndMonth(boolean showYearAndMonth) {
		this.showYearAndMonth = showYearAndMonth;
	}

	public boolean getShowYearAndMonth() {
		return showYearAndMonth;
	}

	public boolean isShowMilliSeconds() {
		return showMilliSeconds;
	}

	public void setShowMilliSeconds(boolean showMilliSeconds) {
		this.showMilliSeconds = showMilliSeconds;
	}

	public boolean isShowSeconds() {
		return showSeconds;
	}

	public void setShowSeconds(boolean showSeconds) {
		this.showSeconds = showSeconds;
	}

	/**
	 * Disables the OK button of the dialog when all spinner values are zero
	 * and zero durations are not allowed; enables it otherwise.
	 */
	public void disableOKButtonWhenZero() {
		// getButton returns null until the button bar has been created, so the check is skipped
		// during early calls.
		Button okBtn = getButton(IDialogConstants.OK_ID);
		if(okBtn != null) {
			if( !allowZero && checkAllZeros())
				okBtn.setEnabled(false);
			else
				okBtn.setEnabled(true);
		}
	}
	
	/**
	 * Runs the zero check once after the whole dialog, including its buttons, has been built.
	 */
	@Override
	public void create() {
		super.create();
		disableOKButtonWhenZero();
	}
}

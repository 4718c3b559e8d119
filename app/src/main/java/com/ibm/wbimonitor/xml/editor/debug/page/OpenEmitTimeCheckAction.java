/*
 * Lets the user pick a date and time in a calendar dialog, then runs a linked EmitTimeCheckAction
 * with that time as text. The toolkit, shell, control and linked action come in through setters
 * and must be set before run.
 */
package com.ibm.wbimonitor.xml.editor.debug.page;

import com.ibm.wbimonitor.xml.editor.debug.resources.Messages;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.SelectTimeDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;

import java.util.Calendar;
import java.util.TimeZone;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class OpenEmitTimeCheckAction extends Action {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2008,2010.";

	private EmitTimeCheckAction fAction = null;
	private Shell fShell = null;
	private Control fControl = null;
	private BeFormToolkit fToolkit = null;
	
	public OpenEmitTimeCheckAction() {
		super(Messages.getString("DEBUG_ACTION_OPEN_TIME_CHECK"));
	}
	
	public void setEmitTimeCheckAction(EmitTimeCheckAction action) {
		fAction = action;
	}

	public void run() {
		super.run();
		
		SelectTimeDialog timeDialog = new SelectTimeDialog(fToolkit, fShell, "dateTime");
		timeDialog.setDisplayTimeZone(true);
		timeDialog.setDisplayTimeOfDay(true);
		timeDialog.setDisplayDate(true);
		
		// Seeds the dialog with the current moment in the JVM default time zone, so the picker
		// opens on now.
		Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
		timeDialog.setSelectedTime(calendar);
		int code = timeDialog.openCalendar(fControl, true, true, true);
		if (code == Window.OK) {
			Calendar newCal = timeDialog.getSelectedCalendar();
			String newZone = newCal.getTimeZone().getID();
			// The chosen calendar is written in the "dateTime" format using its own zone ID, so a
			// zone picked in the dialog carries into the text.
			String newDateTimeText = UiUtils.parseCalendarToString(newCal, "dateTime", newZone);
			
			// With no linked action set, the picked time is dropped.
			if (fAction != null) {
				fAction.setTime(newDateTimeText);
				fAction.run();
			}
		}
	}
	
	public void setToolkit(BeFormToolkit toolkit) {
		fToolkit = toolkit;
	}
	
	public void setShell(Shell shell) {
		fShell = shell;
	}
	
	public void setControl(Control control) {
		fControl = control;
	}
}

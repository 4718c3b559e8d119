/*
 * Lets the user edit a monitor's timestamp through a date-time picker when the edit button is
 * clicked. The picker starts at the value already in the section's timestamp text field, and the
 * chosen time is written back to that same field as a string.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm;

import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.SelectTimeDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;

import java.util.Calendar;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;

final class EditTimestampListener extends SelectionAdapter {

    final MonitorInfoSection section;

	private final BeFormToolkit toolkit;

	private final Button editButton;

    EditTimestampListener(MonitorInfoSection section, BeFormToolkit toolkit, Button editButton) {
        this.section = section;
		this.toolkit = toolkit;
		this.editButton = editButton;
    }

    public void widgetSelected(SelectionEvent e) {

	    SelectTimeDialog dialog = new SelectTimeDialog (this.toolkit, editButton.getShell(), "dateTime");
        dialog.setDisplayTimeZone(false);
        String defaultValue = section.timestampText.getText();

        // Empty text skips parsing, so the dialog opens with its own default time.
        if (!defaultValue.equals("")) {
	        Calendar calendar = UiUtils.parseStringToCalendar( defaultValue, "dateTime" );

            if (calendar != null) {
                dialog.setSelectedTime( calendar );
            } else {
                // Unparseable text shows an error, but the dialog still opens afterwards with no
                // preselected time.
                MessageDialog.openError(section.getSection().getShell(), Messages.getString("ERROR_DIALOG_TITLE"), Messages.getString("DATA_FORMAT_ERROR", new String[] {defaultValue, Messages.getString("dateTime")}));
            }
        }

        int rc = dialog.open();

	    // On cancel or close, the text field keeps its previous contents.
	    if (rc == Window.OK) {
	        Calendar calendar = dialog.getSelectedCalendar();
	        section.timestampText.setText(UiUtils.parseCalendarToString(calendar));
        }
    }
}

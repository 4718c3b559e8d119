/*
 * Builds a preference page with two combo editors bound to the editor plugin's store, calendar
 * type and first day of week, shown only when EditorPlugin.hasWID() is false. Between them sits
 * noteComposite at zero size. A modify listener on the calendar-type combo alone calls
 * updateMessage, which fills the note with an Islamic calendar warning or empties and shrinks it
 * again. Stored values are calendar ids and weekday numbers, while the combos show labels from the
 * message bundle.
 */
package com.ibm.wbimonitor.xml.editor.ui;

import com.ibm.bpm.common.ui.calendar.MessageUtils;
import com.ibm.icu.text.DateFormatSymbols;
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;

import org.eclipse.jface.preference.ComboFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

/**
 * Monitor-specific calendar preference page. 
 *
 */
public class MonitorCalendarPrefPage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {
	
	public static final String COPYRIGHT = "Copyright IBM Corporation 2010."; //$NON-NLS-1$
	
	/**
	 * Pairs of display label and stored value; updateMessage compares combo text with these
	 * labels, not with the ids.
	 */
	private static final String[][] SUPPORTED_CALENDARS = {  // (label, id)
		{Messages.getString("PreferencePage.Calendar_gregorian"), "@calendar=gregorian"}, //$NON-NLS-1$ //$NON-NLS-2$
		{Messages.getString("PreferencePage.Calendar_islamic_civil"), "@calendar=islamic-civil"}, //$NON-NLS-1$ //$NON-NLS-2$
		{Messages.getString("PreferencePage.Calendar_islamic_religious"), "@calendar=islamic"} //$NON-NLS-1$ //$NON-NLS-2$
	};

	private Composite noteComposite;
	/**
	 * Shared listener that FilledComboFieldEditor attaches only to the calendar-type combo.
	 */
	private ModifyListener listener = new ModifyListener() {
		public void modifyText(ModifyEvent e) {
			if (e.getSource() instanceof Combo) {
				Combo sourceCombo = (Combo) e.getSource();
				updateMessage(sourceCombo.getText());
			}
		}
		
	};

	public MonitorCalendarPrefPage() {
		super(FieldEditorPreferencePage.GRID);
	}

	/**
	 * Adds two cells to the parent grid, a zero-size spacer and then noteComposite, so the note
	 * sits under the combo rather than the label. noteComposite also starts at zero size and takes
	 * no room until updateMessage changes its layout data.
	 */
	protected Composite createNoteComposite(Font font, Composite parent, String messageLabel, String messageText) {
		// Add margin space to the left for better alignment
		Composite margin = new Composite(parent, SWT.NONE);
		GridLayout marginLayout = new GridLayout();
		marginLayout.marginWidth = 0;
		margin.setLayout(marginLayout);
		GridData marginGD = new GridData(SWT.BEGINNING, SWT.FILL, false, false);
		marginGD.widthHint = 0;
		marginGD.heightHint = 0;
		margin.setLayoutData(marginGD);

		// Composite that holds the note; empty until an Islamic calendar is chosen
		noteComposite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		noteComposite.setLayout(layout);
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, false);
		data.widthHint = 0;
		data.heightHint = 0;
		noteComposite.setLayoutData(data);

		return noteComposite;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.preference.FieldEditorPreferencePage#createContents(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createContents(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		composite.setLayout(layout);
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, false);
		composite.setLayoutData(gd);

		// The wrapped description, capped at 400 pixels wide, sits above the field editors that
		// super.createContents adds to the same parent.
		Label description = new Label(composite, SWT.WRAP);
		GridData descriptionGd = new GridData(SWT.FILL, SWT.FILL, true, false);
		descriptionGd.widthHint = 400;
		description.setLayoutData(descriptionGd);
		description.setText(Messages.getString("PreferencePage.Calendar_preference_title")); //$NON-NLS-1$

		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.wbpm.wid.tkit.csh.mme_calendar_pref_helpid"); //$NON-NLS-1$

		return super.createContents(parent);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.preference.FieldEditorPreferencePage#createFieldEditors()
	 */
	protected void createFieldEditors() {
		// do not display calendar preferences in WID
		if (!EditorPlugin.hasWID()) {
			addField(new FilledComboFieldEditor("calendarType", Messages //$NON-NLS-1$
					.getString("PreferencePage.Calendar_type"), SUPPORTED_CALENDARS, getFieldEditorParent())); //$NON-NLS-1$

			// Created between the two addField calls so the note's row falls between the
			// calendar-type and first-day rows.
			createNoteComposite(JFaceResources.getDialogFont(), getFieldEditorParent(), "", //$NON-NLS-1$
					com.ibm.bpm.common.ui.Messages.DurationWidget_islamic_note_text2);

			addField(new FilledComboFieldEditor("firstDayOfWeek", Messages //$NON-NLS-1$
					.getString("PreferencePage.Calendar_first_day_of_week"), getWeekDays(), getFieldEditorParent())); //$NON-NLS-1$
		}
	}

	private String[][] getWeekDays() {
		// The ICU weekday array leaves index 0 empty, so index i pairs a day name with the stored
		// value i; Sunday-first numbering stores Sunday as "1" and Saturday as "7".
		DateFormatSymbols dfs = DateFormatSymbols.getInstance(UiUtils.getCurrentULocale());
		String[][] result = new String[7][2];
		String[] weekDays = dfs.getWeekdays();
		for (int i = 1; i <= result.length; i++) {
			result[i - 1][0] = weekDays[i];
			result[i - 1][1] = Integer.toString(i);
		}
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
	 */
	public void init(IWorkbench workbench) {
		// Binds the editors to the same store the initializer fills with defaults.
		setPreferenceStore(EditorPlugin.getDefault().getPreferenceStore());
	}

	//-------------------------------------------------------------------------
	// Helper methods
	//-------------------------------------------------------------------------

	// Shows the Islamic calendar note for an Islamic calendar, hides it otherwise
	private void updateMessage(String value) {
		// Null before the note exists and after dispose, so late modify events do nothing.
		if (noteComposite == null) {
			return;
		}
		
		if (Messages.getString("PreferencePage.Calendar_islamic_civil").equals(value) || //$NON-NLS-1$
				Messages.getString("PreferencePage.Calendar_islamic_religious").equals(value)) { //$NON-NLS-1$
			// Note already shown; adding again would stack a second warning.
			if (noteComposite.getChildren().length > 0) {
				return;
			}
			
			// Replacing the zero-size hints lets the note take its natural size, and the parent's
			// relayout makes the page make room for it.
			GridData data = new GridData(SWT.FILL, SWT.FILL, true, false);
			noteComposite.setLayoutData(data);
			
			String islamic_message = com.ibm.bpm.common.ui.Messages.DurationWidget_islamic_note_text2;
			MessageUtils.addWarningMessage(noteComposite, islamic_message, 300);
			noteComposite.getParent().layout(true, true);		
		} else {
			// Note already empty and hidden.
			if (noteComposite.getChildren().length == 0) {
				return;
			}
			
			// Restores zero-size hints and removes the warning widgets before relayout.
			GridData data = new GridData(SWT.FILL, SWT.FILL, true, false);
			data.widthHint = 0;
			data.heightHint = 0;
			noteComposite.setLayoutData(data);
			
			for (int i = 0; i < noteComposite.getChildren().length; i++) {
				noteComposite.getChildren()[i].dispose();
			}

			noteComposite.getParent().layout(true, true);
		}
	}
	
	public void dispose() {
		// Disposed and nulled here so updateMessage returns early if a modify event arrives
		// afterwards.
		if (noteComposite != null) {
			noteComposite.dispose();
			noteComposite = null;
		}
		super.dispose();
	}

	// Combo field editor fills the column of grid layout.
	class FilledComboFieldEditor extends ComboFieldEditor {
		public FilledComboFieldEditor(String name, String labelText, String[][] entryNamesAndValues, Composite parent) {
			super(name, labelText, entryNamesAndValues, parent);
		}

		protected void doFillIntoGrid(Composite parent, int numColumns) {
			// After the base layout, every Combo in parent is made to fill its cell. parent is the
			// shared editor parent, so earlier combos are touched too, but the listener is
			// attached only while the calendar-type editor fills.
			super.doFillIntoGrid(parent, numColumns);
			Control[] children = parent.getChildren();
			for (Control control : children) {
				if (control instanceof Combo) {
					Combo combo = (Combo) control;
					GridData data = new GridData(GridData.FILL_HORIZONTAL);
					combo.setLayoutData(data);
					if ("calendarType".equals(getPreferenceName())) { //$NON-NLS-1$
						combo.addModifyListener(listener);
					}
				}
			}
		}
	}
}

package com.ibm.wbimonitor.xml.editor.ui.rcp.visualization;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * An instance of MessageDialogWithToggle whose toggle check box is
 * unchecked and disabled when the preference key is "disable".
 * 
 *
 */
public class CreateShapeSetDialog extends MessageDialogWithToggle {	

	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2007.";

	/**
	 * Convenience factory method that opens a yes/no question dialog with a
	 * toggle check box and returns the opened dialog.
	 * 
	 * @param parent
	 *            the parent shell of the dialog, or <code>null</code> if none
	 * @param title
	 *            the dialog's title
	 * @param message
	 *            the message (must not be <code>null</code>)
	 * @param toggleMessage
	 *            the toggle message
	 * @param toggleState
	 *            the initial toggle state
	 * @param store
	 *            the store to persist settings
	 * @param key 
	 * 			  the key in the preference store
	 * 
	 * @return an instance of MessageDialogWithToggle
	 */
	public static MessageDialogWithToggle openYesNoQuestion(Shell parent,
			String title, String message, String toggleMessage,
			boolean toggleState, IPreferenceStore store, String key) {
		
		// This delegates to openYesNoQuestion_2 and returns its dialog as the base
		// MessageDialogWithToggle type.
		return openYesNoQuestion_2(parent, title, message, toggleMessage,
				toggleState, store, key);
	}

	/**
	 * 
	 * Toggle message dialog for Create Shape Set Dialog with Preference Key
	 * using the toggle state as the initial value for the preference store 
	 * specified.
	 */
	public static CreateShapeSetDialog openYesNoQuestion_2(Shell parent,
					String title, 
					String message, 
					String toggleMessage,
					boolean toggleState, 
					IPreferenceStore store, 
					String key) {

		// The key must be set before open(), because createDialogArea reads it while the dialog is
		// being built. Button index 0 makes Yes the default, and the null image leaves the default
		// window icon.
		CreateShapeSetDialog dialog = new CreateShapeSetDialog(parent, title,
				null, // accept the default window icon
				message, MessageDialog.QUESTION, new String[] {
						IDialogConstants.YES_LABEL,
						IDialogConstants.NO_LABEL, }, 0, toggleMessage,
				toggleState);

		// Set the preference store to be used
		dialog.setPrefStore(store);
		
		// Set the preference key string to check
		dialog.setPrefKey(key);
		
		// Open the dialog
		dialog.open();
		// The dialog is returned after open(), so callers read the answer and the toggle state
		// from it.
		return dialog;		

	}

	/**
	 * MessageDialogWithToggle constructor
	 * 
	 * @param parentShell
	 *            the parent shell, or null to create a top-level shell
	 * @param dialogTitle
	 *            the dialog title, or <code>null</code> if none
	 * @param dialogTitleImage
	 *            the dialog title image, or <code>null</code> if none
	 * @param dialogMessage
	 *            the dialog message
	 * @param dialogImageType
	 *            one of the following values:
	 *          <ul>
	 *          <li><code>MessageDialog.NONE</code> for a dialog with no image
	 *          <li><code>MessageDialog.ERROR</code> for a dialog with an error
	 *          image <li><code>MessageDialog.INFORMATION</code> for a dialog
	 *          with an information image <li><code>MessageDialog.QUESTION </code>
	 *          for a dialog with a question image <li><code>MessageDialog.WARNING</code>
	 *          for a dialog with a warning image
	 *          </ul>
	 * @param buttonLabels
	 *            an array of labels for the buttons in the button bar
	 * @param defaultIndex
	 *            the index in the button label array of the default button
	 * @param toggleMessage
	 *            the message for the toggle control, or <code>null</code>
	 *            for the default message
	 * @param toggleState
	 *            the initial state for the toggle
	 */
	public CreateShapeSetDialog(
			Shell parentShell,
			String dialogTitle,
			Image dialogTitleImage,
			String dialogMessage, 
			int dialogImageType, 
			String[] buttonLabels,
			int defaultIndex, 
			String toggleMessage,
			boolean toggleState) {

		super(parentShell, dialogTitle, dialogTitleImage, dialogMessage, dialogImageType, 
			buttonLabels, defaultIndex, toggleMessage, toggleState);
	}
	
	protected Control createDialogArea(Composite parent) {
		Control control = super.createDialogArea(parent);
		
		// When the preference key is "disable", uncheck the toggle button
		// and disable it so it can't be checked.
		if ("disable".equals(this.getPrefKey())) {
			this.setToggleState(false);
			this.getToggleButton().setEnabled(false);
		}

		return control;
	}


}

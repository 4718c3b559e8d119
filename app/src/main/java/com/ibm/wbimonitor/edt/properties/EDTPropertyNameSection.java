/*
 * Shows and edits the name of the selected property definition in a tabbed property sheet.
 * createControls lays out a caption and a text field and registers the field with a change helper.
 * refresh loads the model name into the field while the helper is told the change is not from the
 * user, so no command results. On a user edit, textChanged trims the text, rejects it if
 * validateSection fails, and runs a rename command on the command stack only when the name
 * actually changed.
 */
package com.ibm.wbimonitor.edt.properties;

import com.ibm.wbimonitor.edt.editor.command.UpdatePropertyNameCommand;
import com.ibm.wbimonitor.xml.model.eventdefinition501.PropertyType;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class EDTPropertyNameSection extends IEDTSection {

	private static final String copyright = "Licensed Material - Property of Acme  5724-I66 (C) " +
    "Copyright Acme Ltd 2005, 2011 - All Rights Reserved. Note to U.S. Government Users " +
    "Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule " +
    "Contract with Acme Ltd.".intern();

	protected Text nameText;//UI widgets

	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
		super.createControls(parent, aTabbedPropertySheetPage);

		try {
			TabbedPropertySheetWidgetFactory factory = getWidgetFactory();
			Composite composite = factory.createFlatFormComposite(parent);
	
			Label label;
	
			label = factory.createLabel(composite, "Name:"); //$NON-NLS-1$
			FormData formData = new FormData();
			formData.left = new FormAttachment(0, 0);
			formData.top = new FormAttachment(0, 0);
			label.setLayoutData(formData);

			nameText = factory.createText(composite, ""); //$NON-NLS-1$
			formData = new FormData();
			formData.left = new FormAttachment(label, 5, SWT.RIGHT);
			// The right edge is pinned at 50% of the composite width; in a 600-pixel-wide section
			// the field ends at 300 pixels, whatever the caption width.
			formData.right = new FormAttachment(50, 0);
			formData.top = new FormAttachment(label, 0, SWT.CENTER);
			nameText.setLayoutData(formData);
	
			nameText.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					// Called on each modification so the error message is updated while typing,
					// independent of when the helper commits the edit.
					validateSection();
				}
			});
			nameText.addFocusListener(new FocusAdapter() {
				public void focusGained(FocusEvent e) {
					// Deferring selectAll until after focus handling lets the whole name be
					// selected; the runnable rechecks disposal because it runs later.
					nameText.getShell().getDisplay().asyncExec(new Runnable() {
						public void run() {
							if (nameText != null && !nameText.isDisposed())
								nameText.selectAll();
						}
					});
				}
			});
	
			// Hands the field to the helper; its textChanged override below is where a committed
			// edit is turned into a command.
			listener.startListeningForEnter(nameText);
			listener.startListeningTo(nameText);

		}catch( RuntimeException e){
			throw e;
		}
		
	}

	private TextChangeHelper listener = new TextChangeHelper() {
		String label = "Change text"; //$NON-NLS-1$

		public void textChanged(Control control) {
			String newName = nameText.getText().trim();

			if (!validateSection())
				return;

			PropertyType propertyType = getPropertyType();
			String oldName = propertyType.getName();

			// Example: the field "  order " against model name "order" trims to an equal string,
			// so nothing is executed; "orders" yields a rename command.
			if (newName != null && !newName.equals(oldName)) {
				UpdatePropertyNameCommand cmd = new UpdatePropertyNameCommand(propertyType,
						newName);
				if (cmd != null && getCommandStack() != null) {
					getCommandStack().execute(cmd);
				}
			}
		}

	};

	/**
	 * Treats a missing or disposed field as valid; otherwise clears the old error and compares the
	 * trimmed text with a fixed literal.
	 */
	protected boolean validateSection() {
		if (nameText == null || nameText.isDisposed())
			return true;

		boolean valid = true;

		// Clear out the old error message
		setErrorMessage(null);

		String text = nameText.getText().trim();

		// Only an exact match sets that text as the error message and returns false, which makes
		// textChanged return before any command is built.
		if ("wrong".equals(text)) { //$NON-NLS-1$
			setErrorMessage(text);
			valid = false;
		}

		return valid;
	}

	public void refresh() {
		super.refresh();

		// Mark the incoming change as a non-user change so that it
		// doesn't execute an update command
		listener.startNonUserChange();
		try {

			PropertyType propertyType = getPropertyType();
			// When nothing is selected the field is left unchanged; a null name becomes an empty
			// field.
			if (propertyType != null) {
				String name = propertyType.getName();
				if (name != null) {
					nameText.setText(name);

				} else {
					nameText.setText(""); //$NON-NLS-1$
				}
			}

		} finally {
			listener.finishNonUserChange();
		}
	}

	/**
	 * Returns null unless the model object is a PropertyType.
	 */
	protected PropertyType getPropertyType() {
		EObject ibo = getModel(PropertyType.class);
		PropertyType propertyType = null;
		if (ibo instanceof PropertyType) {
			propertyType = (PropertyType) ibo;
		}
		return propertyType;
	}
	
}

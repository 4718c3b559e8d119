/*
 * Shows and edits the default value of the selected property definition in a tabbed property
 * sheet. createControls builds a caption and a text field and hands the field to a change helper;
 * refresh copies the model's default value into the field inside a non-user-change bracket. When
 * the helper reports an edit, textChanged trims the text, validates it and, only if it differs
 * from the model's value, runs an update command on the section's command stack.
 */
package com.ibm.wbimonitor.edt.properties;

import com.ibm.wbimonitor.edt.Messages;
import com.ibm.wbimonitor.edt.editor.command.UpdatePropertyDefaultValueCommand;
import com.ibm.wbimonitor.edt.gui.utils.EDTGraphicsConstants;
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

public class EDTPropertyDefaultValueSection extends IEDTSection {

	private static final String copyright = "Licensed Material - Property of Acme  5724-I66 (C) " +
    "Copyright Acme Ltd 2005, 2011 - All Rights Reserved. Note to U.S. Government Users " +
    "Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule " +
    "Contract with Acme Ltd.".intern();

	/**
	 * The editable default-value field; it is assigned in createControls, so it stays null until
	 * then, which is why validateSection checks for null and disposal first.
	 */
	protected Text nameText;
	
	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
		super.createControls(parent, aTabbedPropertySheetPage);

		try {
			TabbedPropertySheetWidgetFactory factory = getWidgetFactory();
			Composite composite = factory.createFlatFormComposite(parent);

			Label label;

			label = factory.createLabel(composite, Messages.PropertiesView_DefaultValue);
			FormData formData = new FormData();
			formData.left = new FormAttachment(0, 0);
			formData.top = new FormAttachment(0, 0);
			label.setLayoutData(formData);

			nameText = factory.createText(composite, ""); //$NON-NLS-1$
			formData = new FormData();
			// The field starts 5 pixels right of the caption, is centred vertically on it, and its
			// right edge sits at the TEXTBOX_RIGHT_MARGIN percentage of the composite's width.
			formData.left = new FormAttachment(label, 5, SWT.RIGHT);
			formData.right = new FormAttachment(EDTGraphicsConstants.TEXTBOX_RIGHT_MARGIN, 0);
			formData.top = new FormAttachment(label, 0, SWT.CENTER);
			nameText.setLayoutData(formData);

			// Validation runs on every keystroke so the error message follows the text as typed;
			// the model itself changes only through the helper's callback.
			nameText.addModifyListener(new ModifyListener() {
				@Override
				public void modifyText(ModifyEvent e) {
					validateSection();
				}
			});
			nameText.addFocusListener(new FocusAdapter() {
				@Override
				public void focusGained(FocusEvent e) {
					// Selection is deferred with asyncExec so it runs after the focus event has
					// been handled; the disposal check guards against the widget being gone when
					// the runnable finally runs.
					nameText.getShell().getDisplay().asyncExec(new Runnable() {
						@Override
						public void run() {
							if (nameText != null && !nameText.isDisposed())
								nameText.selectAll();
						}
					});
				}
			});

			// Registers the field with the helper; textChanged in the helper below is the callback
			// through which edits reach the model.
			listener.startListeningForEnter(nameText);
			listener.startListeningTo(nameText);

		} catch( RuntimeException e) {
			throw e;
			
		}

	}

	/**
	 * Initialised as an instance field, so it exists before createControls registers nameText with
	 * it; the callback reads nameText only when it is invoked.
	 */
	private TextChangeHelper listener = new TextChangeHelper() {
		String label = "Change text"; //$NON-NLS-1$

		public void textChanged(Control control) {
			String newText = nameText.getText().trim();

			if (!validateSection())
				return;

			PropertyType propertyType = getPropertyType();
			String oldText = propertyType.getDefaultValue();

			// Example: typing "  42 " while the model holds "42" trims to "42", matches, and no
			// command is built; typing "43" creates an update command.
			if (newText != null && !newText.equals(oldText)) {
				UpdatePropertyDefaultValueCommand cmd = new UpdatePropertyDefaultValueCommand(propertyType,
						newText);
				// With no command stack the edit is not applied and the model keeps its old value.
				if (cmd != null && getCommandStack() != null) {
					getCommandStack().execute(cmd);
				}
			}
		}

	};

	/**
	 * A missing or disposed field counts as valid; otherwise any earlier error message is cleared
	 * before the result is returned.
	 */
	protected boolean validateSection() {
		if (nameText == null || nameText.isDisposed())
			return true;

		boolean valid = true;

		// Clear out the old error message
		setErrorMessage(null);

		String text = nameText.getText().trim();

		return valid;
	}

	public void refresh() {
		super.refresh();

		// Mark the incoming change as a non-user change so that it
		// doesn't execute an update command
		listener.startNonUserChange();
		try {

			PropertyType propertyType = getPropertyType();
			// With no PropertyType selected the field keeps whatever it showed before; a null
			// default value is shown as an empty field.
			if (propertyType != null) {
				String name = propertyType.getDefaultValue();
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
	 * Yields null when the model object is absent or is not a PropertyType, so callers must be
	 * ready for null.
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

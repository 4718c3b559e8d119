package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common;

import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;

/**
 * This class is used to provide a popup dialog for a multi-line String editor.
 * 
 * Use this class instead of the DialogCellEditor.
 */
public class TextDialogCellEditor extends DialogCellEditor {
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$

	private BeFormToolkit toolkit;
	private EObject eObject;
	/**
	 * 
	 * @param toolkit
	 * @param table
	 */
	public TextDialogCellEditor(BeFormToolkit toolkit, Table table) {
		super(table);
		this.toolkit = toolkit;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.DialogCellEditor#openDialogBox(org.eclipse.swt.widgets.Control)
	 */
	protected Object openDialogBox(Control cellEditorWindow) {
		// Open the expression edit dialog
		TextCellEditorDialog dialog = new TextCellEditorDialog(cellEditorWindow.getShell(), toolkit);
		// Any non-null value is passed to the dialog as its toString text.
		if (this.getValue() != null)
			dialog.setTextValue(this.getValue().toString());
		// Without an object, the dialog opens with no content assist.
		if (eObject != null)
			dialog.setEObject(eObject);
		// Returns the edited text on OK. On cancel it returns null, which DialogCellEditor treats
		// as leaving the value unchanged.
		if (dialog.open() == Dialog.OK) {
				return dialog.getTextValue();
		}
		return null;	
	}

	/**
	 * The <code>TextDialogCellEditor</code> implementation of
	 * this <code>CellEditor</code> framework method sets the
	 * label to display the given value.
	 *
	 * @param value the text to display; anything other than a <code>String</code> shows an empty label
	 */
	protected void updateContents(Object value) {
		String label = "";
		// A value that is null or not a String shows an empty label.
		if (value != null && value instanceof String) {
			label = (String)value;
		}
		getDefaultLabel().setText(label);
	}
	protected Button createButton(Composite parent) {
		Button result = new Button(parent, SWT.DOWN);
		result.setText("..."); //$NON-NLS-1$
		// The editor is deactivated whenever the button loses focus.
		result.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				deactivate();
			}
		});
		return result;
	}

	public EObject getEObject() {
		return eObject;
	}

	/**
	 * Must be set before the button is pressed, because it is handed to each new dialog as it
	 * opens.
	 */
	public void setEObject(EObject object) {
		eObject = object;
	}
}

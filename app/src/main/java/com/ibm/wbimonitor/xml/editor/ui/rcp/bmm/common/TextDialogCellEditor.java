package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common;

import com.ibm.wbimonitor.xml.editor.ui.contentassist.core.ExpressionProposalCalculatorFactory;
import com.ibm.wbimonitor.xml.editor.ui.contentassist.core.IExpressionProposalCalculator;
import com.ibm.wbimonitor.xml.editor.ui.contentassist.presentation.ContentAssistCommandAdapter;
import com.ibm.wbimonitor.xml.editor.ui.contentassist.presentation.ContentAssistant;
import com.ibm.wbimonitor.xml.editor.ui.contentassist.presentation.ExpressionContentAssistProcessor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * This class is used to provide a popup dialog for a multi-line String editor.
 * 
 * The value is typed in the cell, with content assist of the given proposal type, or edited in
 * the dialog.
 */
public class TextDialogCellEditor extends EditableDialogCellEditor {
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$

	private BeFormToolkit toolkit;
	private EObject eObject;
	private ExpressionProposalCalculatorFactory.ProposalType contentAssistType;
	// made by createContents, which the cell editor's constructor calls
	private ExpressionContentAssistProcessor processor;

	public TextDialogCellEditor(BeFormToolkit toolkit, Composite parent, StructuredViewer viewer, int column,
			ExpressionProposalCalculatorFactory.ProposalType contentAssistType) {
		super(toolkit, parent, viewer, column);
		this.toolkit = toolkit;
		this.contentAssistType = contentAssistType;
	}

	protected Control createContents(Composite cell) {
		Control text = super.createContents(cell);
		processor = new ExpressionContentAssistProcessor();
		ContentAssistant assistant = new ContentAssistant();
		assistant.setContentAssistProcessor(processor, "__dftl_partition_content_type"); //$NON-NLS-1$
		ContentAssistCommandAdapter.createContentAssistCommandAdapter(text, assistant);
		return text;
	}

	/** The calculator of the proposal type, on the object whose expression is edited. */
	private void updateCalculator() {
		IExpressionProposalCalculator calculator = null;
		if (contentAssistType != null && eObject != null) {
			calculator = ExpressionProposalCalculatorFactory.createExpressionProposalCalculator(contentAssistType);
			calculator.setModel(eObject);
		}
		processor.setExpressionProposalCalculator(calculator);
	}

	public void setContentAssistType(ExpressionProposalCalculatorFactory.ProposalType contentAssistType) {
		this.contentAssistType = contentAssistType;
		updateCalculator();
	}

	protected Object doGetValue() {
		return getTextField().getText();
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
		getTextField().setText(label);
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
		updateCalculator();
	}
}

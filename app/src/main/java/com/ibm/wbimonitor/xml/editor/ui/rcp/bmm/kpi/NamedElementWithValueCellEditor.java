/*
 * Edits the decimal start or end value of a range threshold in a table cell, either by typing into
 * the cell's text field or through a details dialog. updateContents fills the field from the
 * element's value and records that text in origValue, and doGetValue compares the field against it
 * to return either the new text or the unchanged element. The setters for the model accessor, KPI
 * type, element and range type must be called before editing starts, because updateContents and
 * doGetValue dereference kpiType and modelAccessor and the dialog is fed from these fields.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.kpi;

import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.DialogMessages;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.EditableDialogCellEditor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.VerifyDecimalListener;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.KpiTargetThresholdsModelAccessor;
import com.ibm.wbimonitor.xml.model.mm.EndValueNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.RangeType;
import com.ibm.wbimonitor.xml.model.mm.StartValueNamedElementType;

import java.math.BigDecimal;

import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * A cell editor which shows a dialog to edit the ID, name and decimal value of a
 * <code>NamedElementType</code> entity.
 * 
 */
public class NamedElementWithValueCellEditor extends EditableDialogCellEditor {

	public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2012.";
	
	BeFormToolkit toolkit;
	/** Accesss the model. */
	private KpiTargetThresholdsModelAccessor modelAccessor;

	/** Indicates the KPI type, e.g. decimal or duration. */
	private String kpiType;

	private DialogMessages dm;

	/**
	 * Plain decimal text of the value last loaded, even when a duration string is shown; empty
	 * when the element has no value.
	 */
	private String origValue = null;

	private NamedElementType element;

	private RangeType rangeType;
	
	/** Verify listener used for the start and end range values to validate what the user is typing. */
	private VerifyDecimalListener listener = new VerifyDecimalListener(false);

	public NamedElementWithValueCellEditor(BeFormToolkit toolkit, Composite parent,
			StructuredViewer viewer, int style) {
		super(toolkit, parent, viewer, style);
		
		this.toolkit = toolkit;
		this.dm = new DialogMessages("NAMED_ELEMENT_DIALOG_TITLE", "NAMED_ELEMENT_DIALOG_TITLE", "NAMED_ELEMENT_DIALOG_TITLE_MESSAGE", null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	public NamedElementWithValueCellEditor(BeFormToolkit toolkit, Composite parent,
			StructuredViewer viewer, int style, DialogMessages dm) {
		super(toolkit, parent, viewer, style);
		
		this.toolkit = toolkit;
		this.dm = dm;

	}
	
	/**
	 * Popup a dialog to edit the ID, name and decimal value of a <code>NamedElementType</code> object.
	 * 
	 * @see EditableDialogCellEditor#openDialogBox(Control)
	 */
	@Override
	protected Object openDialogBox(Control cellEditorWindow) {
		NamedElementWithValueDetailsDialog dialog = new NamedElementWithValueDetailsDialog(cellEditorWindow.getShell(), toolkit, this.dm);		

		// Marks the dialog as the range variant rather than the target variant.
		dialog.setTarget(false); // set to range dialog

		Object originalValue = getValue();
		// The dialog is only filled with the model context when the cell already holds a value; a
		// String value is passed as the text to edit.
		if (originalValue != null) {
			// pre-fill the dialog with the selections.
			dialog.setModelAccessor(modelAccessor);
			dialog.setElement(element);
			dialog.setValueType(this.kpiType);
			dialog.setRangeType(this.rangeType);
			if (originalValue instanceof String) {
				dialog.setNewValue((String)originalValue);
			}
		}
		int result = dialog.open();
		if (result == Window.OK)
		{
			// Cancel returns null, which leaves the cell value unchanged.
			return dialog.getTextValue();
		}
		return null;
	}

	@Override
	protected void updateContents(Object value) {
		if (value != null) {
			// Removed first so it is never registered twice and does not reject setText of a
			// formatted duration string.
			getTextField().removeVerifyListener(this.listener);
			String text = ""; //$NON-NLS-1$
			BigDecimal data = null;
			if (value instanceof StartValueNamedElementType && ((StartValueNamedElementType) value).getValue() != null) {
				data = ((StartValueNamedElementType) value).getValue();
				text = data.toString();
			} else if (value instanceof EndValueNamedElementType && ((EndValueNamedElementType) value).getValue() != null) {
				data = ((EndValueNamedElementType) value).getValue();
				text = data.toString();
			}
			this.origValue = text;
			// Actual durations are shown converted and read-only, so no decimal verifier is
			// attached.
			if (this.kpiType.equals("duration") && this.modelAccessor.isRangeActualValue()) { //$NON-NLS-1$
				text = UiUtils.convertDecimalToDuration(data).toDisplayString();
				getTextField().setEditable(false);
			} else {
				getTextField().setEditable(true);
				getTextField().addVerifyListener(this.listener);
			}
			getTextField().setText(text);
		}
	}

	@Override
	protected Object doGetValue() {
		// Typed text is returned only if it differs from origValue. For example, with origValue
		// "10.5" and the field changed to "12" on a decimal KPI, the result is "12"; an unchanged
		// field, or a read-only actual duration, returns the element.
		if ((this.kpiType.equals("decimal") || !this.modelAccessor.isRangeActualValue()) && !getTextField().getText().equals(this.origValue)) { //$NON-NLS-1$
			return getTextField().getText();
		} else {
			return element;
		}
	}

	public void setModelAccessor(KpiTargetThresholdsModelAccessor modelAccessor) {
		this.modelAccessor = modelAccessor;
	}

	public void setKpiType(String kpiType) {
		this.kpiType = kpiType;
	}

	public void setElement(NamedElementType element) {
		this.element = element;
	}

	public void setRangeType(RangeType rangeType) {
		this.rangeType = rangeType;
	}
	
}

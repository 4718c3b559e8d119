package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.kpi;

import com.ibm.wbimonitor.xml.core.refactoring.util.DisplayNameProvider;
import com.ibm.wbimonitor.xml.editor.refactoring.ui.RefactorNamedElementDetailsPage;
import com.ibm.wbimonitor.xml.editor.refactoring.util.EditorRefactoringUtil;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.DialogMessages;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.NamedElementDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.KpiTargetThresholdsModelAccessor;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.RangeType;

import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;

/**
 * A cell editor which shows a dialog to edit the ID and name of a
 * <code>NamedElementType</code> entity.
 */
public class NamedElementCellEditor extends DialogCellEditor {

	public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2008.";
	
	private BeFormToolkit toolkit;
	private KpiTargetThresholdsModelAccessor modelAccessor;

	private DialogMessages dm;

	public NamedElementCellEditor(BeFormToolkit toolkit, Table table) {
		super(table);
		this.toolkit = toolkit;
		this.dm = new DialogMessages("NAMED_ELEMENT_DIALOG_TITLE", "NAMED_ELEMENT_DIALOG_TITLE", "NAMED_ELEMENT_DIALOG_TITLE_MESSAGE", null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	public NamedElementCellEditor(BeFormToolkit toolkit, Table table, DialogMessages dm) {
		super(table);
		this.toolkit = toolkit;
		this.dm = dm;
	}
	
	/**
	 * Opens a dialog to edit the ID and name of a <code>NamedElementType</code> object.
	 * 
	 * @see org.eclipse.jface.viewers.DialogCellEditor#openDialogBox(org.eclipse.swt.widgets.Control)
	 */
	@Override
	protected Object openDialogBox(Control cellEditorWindow) {
		Object originalValue = getValue();

		// Existing named elements are renamed through the refactoring wizard. The label is read
		// from the element after the wizard closes and is returned whether or not the wizard was
		// cancelled.
		if (originalValue instanceof NamedElementType) {
			// Open a refactoring wizard on this element
			
			dm.setErr1("DEFAULT_ERR1"); //$NON-NLS-1$
			dm.setErr2("DEFAULT_ERR2"); //$NON-NLS-1$
			RefactorNamedElementDetailsPage page = new RefactorNamedElementDetailsPage(toolkit, dm);
			// setModelAccessor must have been called before this point, since the accessor is
			// handed to the wizard.
			EditorRefactoringUtil.openRefactorWizard(
					cellEditorWindow.getShell(), (NamedElementType) originalValue, modelAccessor, page);

			// Return the name for displaying in the table
			return DisplayNameProvider.getElementNameForDisplay(
					(NamedElementType) originalValue);
		} else {
			// Open the NamedElementDialog

			NamedElementDialog dialog = new NamedElementDialog(cellEditorWindow.getShell(), toolkit, this.dm);
		
			int result = dialog.open();
			
			if (result == Window.OK) {
				String id = dialog.getId();
				String name = dialog.getName();
				String description = dialog.getDescription();

				// Without a prior setModelAccessor call this dereferences null.
				if (originalValue instanceof RangeType) {
					// Multiple UI objects map to one model object in this case. Use the model
					// accessor to do work.
					modelAccessor.setRangeType(id, name, description, (RangeType) originalValue);
				}
				
				// The name is shown when given, otherwise the ID.
				return name != null ? name : id;
			}			
		}

		return null;
	}

	@Override
	protected void updateContents(Object value) {
		// The display name falls back to the ID. Values of any other type leave the label
		// unchanged.
		if (value != null && value instanceof NamedElementType) {
			String text = ((NamedElementType) value).getDisplayName();
			if (text == null) {
				text = ((NamedElementType) value).getId();
			}
			getDefaultLabel().setText(text);
		}
	}

	public void setModelAccessor(KpiTargetThresholdsModelAccessor modelAccessor) {
		this.modelAccessor = modelAccessor;
	}
}

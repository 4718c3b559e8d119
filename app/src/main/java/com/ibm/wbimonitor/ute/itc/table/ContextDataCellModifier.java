/*
 * Cell modifier for the context data table: it looks up the column by its property name in the
 * editor's column list, reads cells from a ContextData element, and allows edits only to the value
 * column. An accepted edit is trimmed, written into the ContextData, and pushed through the
 * editor's ContextDataTableViewer so that registered listeners refresh.
 */
package com.ibm.wbimonitor.ute.itc.table;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

public class ContextDataCellModifier extends FieldChecker implements ICellModifier {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2011.";
	private ModelEventTableEditor eventTableEditor;

	public ContextDataCellModifier(ModelEventTableEditor eventTableEditor) {
		this.eventTableEditor = eventTableEditor;
	}

	/**
	 * modify for ContextData table.
	 */
	public boolean canModify(Object element, String property) {
		// indexOf gives -1 for an unknown property, which falls through to false below.
		int columnIndex = eventTableEditor.getColumnNames().indexOf(property);
        if ( element instanceof ContextData ) {
            // Before answering, this selects the element in its tree dialog cell editor, if one
            // exists, so the editor opens on the matching row.
            TreeDialogCellEditor treeCellEditor= eventTableEditor.getTreeDialogCellEditor(element);
            if ( treeCellEditor!=null ) {
                treeCellEditor.setSelectedItem(element);
            }
        }
		if (columnIndex == 2)
			return true;
		else
			return false;
	}

	public Object getValue(Object element, String property) {
		int columnIndex = eventTableEditor.getColumnNames().indexOf(property);
		ContextData contextData = (ContextData) element;

		switch (columnIndex) {
			case 0 :
				return contextData.getName();
			case 1 :
				return contextData.getType();
			case 2 :
				return contextData.getValue();
			default :
				return "";
		}
	}

	public void modify(Object element, String property, Object value) {
		int columnIndex = eventTableEditor.getColumnNames().indexOf(property);

		// Unlike getValue, modify receives the table item rather than the model object, so the
		// ContextData is taken from its data.
		TableItem item = (TableItem) element;
		ContextData contextData = (ContextData) item.getData();
		switch (columnIndex) {
			case 2 :
				contextData.setValue(((String) value).trim());
				break;
			default :
				break;
		}

		// Listeners are notified even when the column was not editable and nothing changed.
		eventTableEditor.getContextDataTableViewer().elementChanged(contextData);
	}

}

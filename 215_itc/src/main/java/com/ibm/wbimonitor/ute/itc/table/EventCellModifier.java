/*
 * Lets a JFace table edit ExtendedDataElement rows, turning each property name into a position
 * through the editor's column-name list. canModify allows only the column at index 2, getValue
 * reads name, type or value from the row element, and modify unwraps the element from the SWT
 * TableItem it receives and writes the trimmed text back. After every modify call the editor's
 * table viewer is told the element changed so the row is redrawn.
 */
package com.ibm.wbimonitor.ute.itc.table;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

public class EventCellModifier implements ICellModifier {
	
	private ModelEventTableEditor eventTableEditor;
	
    public static final String COPYRIGHT = "(C) Copyright Example Vendor 2007.";

	public EventCellModifier(ModelEventTableEditor eventTableEditor) {
		this.eventTableEditor = eventTableEditor;

	}
	
	
	public boolean canModify(Object element, String property){
				// indexOf returns -1 for a property not in the list, which leaves it read-only.
				int columnIndex = eventTableEditor.getColumnNames().indexOf(property);
				if (columnIndex == 2) {	// Only allow the Value column to be edited (Name and type are read-only)
					return true;					
				}
				return false;
			}
	
	public Object getValue(Object element, String property) {

		int columnIndex = eventTableEditor.getColumnNames().indexOf(property);
		Object result = null;

		ExtendedDataElement extendedData = (ExtendedDataElement) element;

		switch (columnIndex) {
		case 0:
			result = extendedData.getName();
			break;

		case 1:
			result = ((ExtendedDataElement) element).getType();
			break;

		case 2:
			result = extendedData.getValue();
			break;

		default:
			// Unknown properties, index -1 included, show an empty string.
			result = "";
			break;
		}
		return result;
	}

	public void modify(Object element, String property, Object value) {

		int columnIndex = eventTableEditor.getColumnNames().indexOf(property);

		// JFace passes the table item here rather than the row element given to getValue, so the
		// element is fetched from the item's data.
		TableItem item = (TableItem) element;
		ExtendedDataElement extendedData = (ExtendedDataElement) item.getData();

		switch (columnIndex) {
		case 0:
			String valueString = ((String) value).trim();
			extendedData.setValue(valueString);

			break;

		case 2:
			// The cast assumes the cell editor delivers a String; trim means leading and trailing
			// spaces are never stored.
			valueString = ((String) value).trim();
			extendedData.setValue(valueString);

			break;

		case 1:
			// do nothing
			break;
		case 3:
			// do nothing
			break;

		default:
			break;
		}

		// Runs even for columns that change nothing, so the row is refreshed on every call.
		eventTableEditor.getTableViewer().elementChanged(extendedData);
	}


}

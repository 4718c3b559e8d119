/*
 * Edits EventPart rows in the event parts table, looking up column positions in the editor's part
 * column-name list. Columns 0 to 3 show name, id, type and path, and only the path column is
 * editable. modify trims the new path, stores it on the part taken from the table item's data and
 * notifies the parts table viewer.
 */
package com.ibm.wbimonitor.ute.itc.table;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

public class EventPartsCellModifier implements ICellModifier {
	
	private ModelEventTableEditor eventTableEditor;
	
    public static final String COPYRIGHT = "(C) Copyright Example Vendor 2007, 2010.";

	public EventPartsCellModifier(ModelEventTableEditor eventTableEditor) {
		this.eventTableEditor = eventTableEditor;
	}
	
	
	public boolean canModify(Object element, String property){
				int columnIndex = eventTableEditor.getPartColumnNames().indexOf(property);
				// indexOf yields -1 for a property not in the list, keeping it read-only.
				if (columnIndex == 3) {	// Only allow the path column to be edited
					return true;					
				}
				return false;
			}
	
	public Object getValue(Object element, String property) {

		int columnIndex = eventTableEditor.getPartColumnNames().indexOf(property);
		Object result = null;

		EventPart extendedData = (EventPart) element;

		switch (columnIndex) {
		case 0:
			result = extendedData.getPartName();
			break;

		case 1:
			result = ((EventPart) element).getPartId();
			break;

		case 2:
			result = ((EventPart) element).getPartType();
			break;

		case 3:
			result = extendedData.getPartPath();
			break;

		default:
			// Any other index, -1 included, shows an empty string.
			result = "";
			break;
		}
		return result;
	}

	public void modify(Object element, String property, Object value) {

		int columnIndex = eventTableEditor.getPartColumnNames().indexOf(property);

		// JFace passes the TableItem rather than the EventPart, so the part is taken from its
		// data.
		TableItem item = (TableItem) element;
		EventPart eventPart = (EventPart) item.getData();

		switch (columnIndex) {
		
		case 3:
			// The value must be a String; surrounding spaces are dropped before storing.
			String path = ((String) value).trim();
			eventPart.setPartPath(path);

			break;


		default:
			break;
		}

		// Notified on every call, even when nothing was written.
		eventTableEditor.getEventPartsTableViewer().elementChanged(eventPart);
	}


}

/*
 * Cell modifier for the event parts table. It resolves the column from the property through the
 * editor's part column names, reads name, id, type and path from an EventPart, and pushes path
 * edits through the editor's parts table viewer.
 */
package com.ibm.wbimonitor.ute.itc.table;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

/**
 * Table cell modifier for the Event Parts table.
 * 
 * This modifier only allows changing the Path field.
 */
public class EventPartCellModifier implements ICellModifier {
	private ModelEventTableEditor eventTableEditor;
	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2011.";

	public EventPartCellModifier( ModelEventTableEditor eventTableEditor ) {
		this.eventTableEditor = eventTableEditor;
	}
	
	public boolean canModify(Object element, String property) {
		int columnIndex = eventTableEditor.getPartColumnNames().indexOf(property);
		// Index 3 is the path column; -1 for an unknown property is also rejected here.
		if (columnIndex == 3) {
			return true;
		} else {
			return false;
		}
	}

	public Object getValue(Object element, String property) {
		int columnIndex = eventTableEditor.getPartColumnNames().indexOf(property);

		EventPart extendedData = (EventPart) element;
		switch (columnIndex) {
			case 0 :
				return extendedData.getPartName();
			case 1 :
				return extendedData.getPartId();
			case 2 :
				return extendedData.getPartType();
			case 3 :
				return extendedData.getPartPath();
			default :
				return "";
		}

	}

	/**
	 * The element here is a TableItem whose data is the EventPart. The trimmed new path is written
	 * only for column 3, yet elementChanged is sent for any column.
	 */
	public void modify(Object element, String property, Object value) {
		int columnIndex = eventTableEditor.getPartColumnNames().indexOf(property);

		TableItem item = (TableItem) element;
		EventPart eventPart = (EventPart) item.getData();
		switch (columnIndex) {
			case 3 :
				eventPart.setPartPath(((String) value).trim());
				break;
			default :
				break;
		}

		eventTableEditor.getEventPartsTableViewer().elementChanged(eventPart);
	}
}

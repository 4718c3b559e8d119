/*
 * Supplies text for the event parts table from an EventPart. Columns 0 to 3 map to name, id, type
 * and path, any other index gives an empty string, and no images are shown.
 */
package com.ibm.wbimonitor.ute.itc.table;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class EventPartLabelProvider extends LabelProvider
		implements ITableLabelProvider {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2011.";

	public String getColumnText(Object object, int columnIndex) {
		EventPart element = (EventPart) object;

		switch (columnIndex) {
		case 0:
			return element.getPartName();
		case 1:
			return element.getPartId();
		case 2:
			return element.getPartType();
		case 3:
			return element.getPartPath();
		default:
			return "";
		}
	}

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}
}

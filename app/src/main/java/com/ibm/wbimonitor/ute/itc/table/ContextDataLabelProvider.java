/*
 * Supplies table text for context data rows: name, type and value columns, with no images. Date
 * and dateTime values are parsed and re-rendered in a fixed ISO-like layout with a zone suffix.
 * Values that fail to parse are shown unchanged.
 */
package com.ibm.wbimonitor.ute.itc.table;

import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;

import java.util.Calendar;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class ContextDataLabelProvider
	extends LabelProvider
	implements ITableLabelProvider {
    public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2011.";

	public String getColumnText(Object object, int columnIndex) {
		ContextData element = (ContextData) object;
		String value;
		switch (columnIndex) {
			case 0 :
				return element.getName();
			case 1 :
				return element.getType();
			case 2 :
				value =  element.getValue();
				String eleType = element.getType();
				// Empty and null values both show as an empty cell.
				if (value == null || value.length() == 0)
					return "";
				else if ("date".equals(eleType)) { //$NON-NLS-1$
					Object[] objs = UiUtils.parseStringToCalendarAndTimeZoneNoDefault(value, "date", false); //$NON-NLS-1$
					Calendar calendar = 
						(objs != null && objs[0] instanceof Calendar) ? (Calendar)(objs[0]) : null;
					if (calendar != null)
					{
						// The zone comes from the parsed calendar's TimeZone ID. Any ID other than
						// "GMT" has its first three characters dropped, so "GMT+05:00" becomes
						// "+05:00" and "2011-03-04" is shown as "2011-03-04+05:00". "GMT" itself
						// becomes "Z".
						String zone = calendar.getTimeZone().getID();
						value = UiUtils.convertCalendarToString(calendar, "yyyy-MM-dd"); //$NON-NLS-1$
						if(zone!=null && !zone.equals("GMT")) { //$NON-NLS-1$
							value += zone.substring(3);
						}
						else {
							value += "Z"; //$NON-NLS-1$
						}
					}
				} else if ("dateTime".equals(eleType)) { //$NON-NLS-1$
					Object[] objs = UiUtils.parseStringToCalendarAndTimeZoneNoDefault(value, "dateTime", false); //$NON-NLS-1$
					Calendar calendar =
						(objs != null && objs[0] instanceof Calendar) ? (Calendar)(objs[0]) : null;
					if (calendar != null)
					{
						// For dateTime the zone is taken from the second parse result, not from
						// the calendar. A missing zone or "GMT" appends "Z"; for example,
						// "GMT-08:00" turns "2011-03-04T10:20:30" into
						// "2011-03-04T10:20:30-08:00".
						String zone =
							(objs != null && objs.length == 2) ? (String)(objs[1]) : null;
						value = UiUtils.convertCalendarToString(calendar, "yyyy-MM-dd'T'HH:mm:ss"); //$NON-NLS-1$
						if(zone!=null && !zone.equals("GMT")) { //$NON-NLS-1$
							value += zone.substring(3);
						}
						else {
							value += "Z"; //$NON-NLS-1$
						}
					}
				}
				return value;
			default :
				return "";
		}
	}

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}
}

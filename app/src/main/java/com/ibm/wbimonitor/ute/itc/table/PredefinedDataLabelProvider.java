package com.ibm.wbimonitor.ute.itc.table;

import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;

import java.util.Calendar;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * When requested to provide text for a column, the appropriate component of  
 * the supplied predefined data is returned. All other columns are treated as
 * an empty string.
 * 当请求为一列提供文本时，所提供的事件的适当组件将被返回。
 */
public class PredefinedDataLabelProvider extends LabelProvider implements ITableLabelProvider
{
	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2011.";

    public PredefinedDataLabelProvider()
    {
    }


    /**
     * Returns the text for a column of an element.
     * @param element Element for which the column has to be returned.
     * @param columnIndex index of the column.
     * @return A string representing the name, type or value.
     * 返回元素列的文本。
     * @param element 要返回列的元素。
     * @param columnIndex 列的索引。
     * @return 表示名称、值或者默认值的字符串。
     */
    public String getColumnText(Object element, int columnIndex)
    {
        PredefinedData parameter = (PredefinedData) element;

        // Column 1 : Name
        // Column 2 : Type
        // Column 3 : Value
        switch (columnIndex)
        {
            case 0:
                return parameter.getName();
            case 1:
                return parameter.getType();
            case 2:
            	String parameterValue = parameter.getValue();
            	// Null and empty values show as blank without being parsed.
            	if (parameterValue == null || parameterValue.length() == 0) return "";
            	String type = parameter.getType();
            	if ("date".equals(type)) {
            		Object[] dateTimezone = UiUtils.parseStringToCalendarAndTimeZoneNoDefault(parameterValue, "date", false);
            		Calendar cal = (dateTimezone != null && dateTimezone[0] instanceof Calendar)? (Calendar)dateTimezone[0]: null;
            		// A value that does not parse to a Calendar shows as blank instead of the raw
            		// text.
            		if (cal == null) return "";
            		String timezone = cal.getTimeZone().getID();
            		String dateStr = UiUtils.convertCalendarToString(cal, "yyyy-MM-dd");
            		// A GMT zone is shown as "Z"; otherwise the first three characters are
            		// dropped, so an ID such as "GMT+05:00" appends "+05:00" to the date.
            		if (timezone == null || timezone.equals("GMT")) dateStr += "Z";
            		else dateStr += timezone.substring(3);
            		return dateStr;
            	} else if ("dateTime".equals(type)) { // YYYY-MM-DD'T'HH:MM:SS{Z|(+|-)hh:mm}
            		Object[] objs = UiUtils.parseStringToCalendarAndTimeZoneNoDefault(parameterValue, "dateTime", false);
            		Calendar cal = (objs != null && objs[0] instanceof Calendar)?(Calendar)objs[0] : null;
            		if (cal == null) return "";
            		
            		// Here the zone comes from the second entry of the parse result rather than
            		// from the calendar, and is used only when exactly two entries are returned.
            		String timezone =  (objs != null && objs.length == 2) ? (String)objs[1] :null;
            		String dateTimeStr = UiUtils.convertCalendarToString(cal, "yyyy-MM-dd'T'HH:mm:ss");
            		
            		// Same suffix rule as for dates: "GMT" becomes "Z", and "GMT-08:00" appends
            		// "-08:00" after the seconds.
            		if (timezone == null || timezone.equals("GMT")) dateTimeStr += "Z"; 
            		else dateTimeStr += timezone.substring(3);
            		return dateTimeStr;
            	} else {
                    return parameterValue;
            	}
            default:
                return "";
        }
    }


    /** 
     * Returns the image for a column of an element.
     * No images are provided.
     * @param element Element for which the column has to be returned.
     * @param columnIndex Index of the column.
     * @return null.
     */
    public Image getColumnImage(Object element, int columnIndex)
    {
        return null;
    }

}

/*
 * Supplies column texts for ExtendedDataElement nodes in the event trees: name, type, and a value
 * that is reformatted for the date and dateTime types. A non-empty value of those types is parsed
 * by UiUtils into a Calendar, plus a separate zone string for dateTime, and rendered again in a
 * fixed pattern followed by a zone suffix. When parsing gives no Calendar the raw value is shown
 * unchanged. No column has an image.
 */
package com.ibm.wbimonitor.ute.itc.table;

import java.util.Calendar;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * This class is responsible for providing the value for the local event tree and
 * xml event tree
 * 
 * 
 */
public class EventTreeLabelProvider extends LabelProvider implements ITableLabelProvider {

    public static final String COPYRIGHT = "(C) Copyright Example Vendor 2007, 2010.";

    public String getColumnText(Object object, int columnIndex) {

        String result = "";
        // The cast assumes every node in these trees is an ExtendedDataElement.
        ExtendedDataElement element = (ExtendedDataElement) object;

        switch (columnIndex) {
        case 0:
            result = element.getName();
            break;
        case 1:
            result = element.getType();
            break;

        case 2:
            result = element.getValue();
            final String eleType = element.getType();

            // Empty values skip parsing and stay empty; other types keep their text as stored.
            if (!"".equals(result)) {
                if ("date".equals(eleType)) {
                    final Object[] objs = com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils
                            .parseStringToCalendarAndTimeZoneNoDefault(result, eleType, false);
                    // objs[0] is used only when it is a Calendar; otherwise result keeps the raw
                    // value.
                    final Calendar calendar = objs != null && objs[0] instanceof Calendar ? (Calendar) objs[0] : null;
                    if (calendar != null) {
                        // For date the suffix comes from the Calendar's own time zone id.
                        String zone = calendar.getTimeZone().getID();
                        String textUI = com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils.convertCalendarToString(
                                calendar, "yyyy-MM-dd");

                        // An id such as "GMT-05:00" loses its first three characters, so "-05:00"
                        // is appended; the id "GMT" gives a trailing "Z".
                        if (zone != null && !zone.equals("GMT"))
                            textUI += zone.substring(3);
                        else
                            textUI += "Z";
                        result = textUI;
                    }
                } else if ("dateTime".equals(eleType)) {
                    final Object[] objs = com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils
                            .parseStringToCalendarAndTimeZoneNoDefault(result, eleType, false);
                    final Calendar calendar = objs != null && objs[0] instanceof Calendar ? (Calendar) objs[0] : null;
                    // For dateTime the zone is the second array slot, read only when the parser
                    // returned exactly two items.
                    final String zone = objs != null && objs.length == 2 ? (String) objs[1] : null;
                    if (calendar != null) {
                        String textUI = com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils.convertCalendarToString(
                                calendar, "yyyy-MM-dd'T'HH:mm:ss");
                        // With no zone string or "GMT" the text ends in Z; otherwise everything
                        // after the first three characters of the zone is appended, e.g. "+02:00"
                        // from "GMT+02:00".
                        if (zone != null && !zone.equals("GMT"))
                            textUI += zone.substring(3);
                        else
                            textUI += "Z";
                        result = textUI;
                    }
                }
            }

            break;

        default:
            // Indexes past 2 keep the empty default.
            break;
        }
        return result;

    }

    /**
     * Always null, so no column has an icon.
     */
    public Image getColumnImage(Object element, int columnIndex) {

        return null;
    }

}

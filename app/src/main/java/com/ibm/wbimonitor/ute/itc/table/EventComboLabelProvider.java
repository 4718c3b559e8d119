/*
 * Shows each SendEvent in the event combo by its display name.
 */
package com.ibm.wbimonitor.ute.itc.table;

import com.ibm.wbimonitor.ute.itc.actions.SendEvent;

import org.eclipse.jface.viewers.LabelProvider;

public class EventComboLabelProvider extends LabelProvider {
    public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2011.";

    public String getText(Object object) {
        SendEvent event = (SendEvent) object;
		return event.displayName();
	}
}

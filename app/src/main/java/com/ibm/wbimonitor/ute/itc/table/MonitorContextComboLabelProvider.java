package com.ibm.wbimonitor.ute.itc.table;

import org.eclipse.jface.viewers.LabelProvider;

/**
 *  This implements the String label provider for a Monitor Context combo box,
 *  showing the name of each {@link MonitorContextDefinition}.
 */
public class MonitorContextComboLabelProvider extends LabelProvider {

    public static final String COPYRIGHT =
        "Copyright IBM Corporation 2007, 2011.";

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.LabelProvider#getText(java.lang.Object)
     */
    public String getText(Object object) {
        // Every combo entry must be a MonitorContextDefinition, because any other object fails
        // this cast. Only the name is shown.
        MonitorContextDefinition monitorContextDefinition = (MonitorContextDefinition)object;
        return monitorContextDefinition.getName();
    }

}

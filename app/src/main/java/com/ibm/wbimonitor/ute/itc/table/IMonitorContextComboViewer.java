package com.ibm.wbimonitor.ute.itc.table;

import java.util.List;

/**
 * <p>An <code>IMonitorContextComboViewer</code> listens for changes to
 *  {@link MonitorContextDefinition}s and updates its combo box accordingly.</p>
 */
public interface IMonitorContextComboViewer {
    /**
     * As in the event combo, clear receives the definitions to load, so one call both empties and
     * refills. Interface fields are implicitly public static final.
     */
    String COPYRIGHT = "Copyright IBM Corporation 2007, 2011.";

	
    /**
     * Add the indicated element to the Combo
     *
     * @param element whose representation is added to the combo box
     */
    public void addMonitorContext(MonitorContextDefinition element);

    /**
     * Remove the indicated element from the Combo.
     *
     * @param element whose representation is removed from the combo box
     */
    public void removeMonitorContext(MonitorContextDefinition element);

    /**
     * Load the indicated list of elements into the combo.
     */
    public void clear(List<MonitorContextDefinition> contextDefinitions);

    /**
     * Update the indicated element in the combo.
     *
     * @param element whose representation is updated in the combo box
     */
    public void updateElement(MonitorContextDefinition element);

}

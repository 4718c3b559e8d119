package com.ibm.wbimonitor.ute.itc.table;

import com.ibm.wbimonitor.ute.itc.actions.SendEvent;

import java.util.List;

/**
 * <p>An <code>IEventComboViewer</code> listens for changes to
 *  {@link SendEvent} elements and updates its combo box accordingly.</p>
 */
public interface IEventComboViewer {
    /**
     * Unlike the table listeners, clear takes the list to load, so one call both empties the combo
     * and refills it. Interface fields are implicitly public static final.
     */
    String COPYRIGHT = "Copyright IBM Corporation 2007, 2011.";
	
    /**
     * Add the indicated element to the Combo
     *
     * @param element whose representation is added to the combo box
     */
    public void addEvent(SendEvent element);

    /**
     * Remove the indicated element from the Combo.
     *
     * @param element whose representation is removed from the combo box
     */
    public void removeEvent(SendEvent element);

    /**
     * Load the indicated list of elements into the combo.
     */
    public void clear(List<SendEvent> contextDefinitions);

    /**
     * Update the indicated element in the combo.
     *
     * @param element whose representation is updated in the combo box
     */
    public void updateElement(SendEvent element);

}

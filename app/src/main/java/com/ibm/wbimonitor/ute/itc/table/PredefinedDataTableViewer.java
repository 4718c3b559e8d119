package com.ibm.wbimonitor.ute.itc.table;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Class for managing predefined data in a table and notifying the registered
 * change listeners about changes.
 */
public class PredefinedDataTableViewer
{
	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2011.";

    private List<PredefinedData> elements;

    /**
     * A HashSet, so a duplicate listener is ignored and the order in which listeners are notified
     * is unspecified.
     */
    private Set<IPredefinedDataTableViewer> changeListeners;


    /**
     * Constructor
     */
    public PredefinedDataTableViewer()
    {
        // Initialize Collections
        elements = new ArrayList<PredefinedData>();

        changeListeners = new HashSet<IPredefinedDataTableViewer>();
    }


    /**
     * Get elements.
     * @return The elements 
     */
    public List<PredefinedData> getElements()
    {
        // Returns the live list; changes made through it do not reach the listeners.
        return elements;
    }


    /**
     * Adds the given elements. Clears existing elements, and adds the ones 
     * from the argument. 
     * @param elementArray
     */
    public void addElements(PredefinedData[] elementArray)
    {
        // Clear all elements that are currently displayed
        removeAllElements();

        // The clear happens first, so passing null leaves the table empty.
        if (elementArray == null)
            return;

        // Add elements
        for (int i = 0; i < elementArray.length; i++)
        {
            addElement( elementArray[i]);
        }
    }


    /**
     * Adds the given element 
     * @param element
     */
    public void addElement(PredefinedData element)
    {
        elements.add( element);

        // Notify all listeners about new element
        for (IPredefinedDataTableViewer listener : changeListeners)
            listener.addElement( element);
    }


    /**
     * Removes the given element
     * @param element
     */
    public void removeElement(PredefinedData element)
    {
        // Only the first equal element is removed; listeners are told even if none was present.
        elements.remove( element);
        // Notify all listeners that the element has been removed
        for (IPredefinedDataTableViewer viewer : changeListeners)
            viewer.removeElement( element);
    }


    /**
     * Removes and clears all elements.
     */
    public void removeAllElements()
    {
        // Cleared before listeners are notified, so a listener that reads getElements during clear
        // sees an empty list.
        elements.clear();

        // Notify all listeners that elements have been cleared
        for (IPredefinedDataTableViewer listener : changeListeners)
            listener.clear();
    }


    /**
     * Method called when an element has changed.
     * @param element
     */
    public void elementChanged(PredefinedData element)
    {
        // Notify all listeners that an element has been updated
        for (IPredefinedDataTableViewer listener : changeListeners)
            listener.updateElement( element);
    }


    /**
     * Removes the given change listener.
     * @param viewer
     */
    public void removeChangeListener(IPredefinedDataTableViewer viewer)
    {
        changeListeners.remove( viewer);
    }


    /**
     * Adds the given change listener.
     * @param viewer
     */
    public void addChangeListener(IPredefinedDataTableViewer viewer)
    {
        changeListeners.add( viewer);
    }

}

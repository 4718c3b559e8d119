package com.ibm.wbimonitor.ute.itc.table;

/**
 * <p>An <code>IEventPartPathTableViewer</code> listens for changes to
 *  {@link EventPartPath} elements and updates its viewer accordingly.
 * @see IEventPartTableViewer
 */
public interface IEventPartPathTableViewer {
	/**
	 * EventPartPathTableViewer calls clear, then addElement once per entry, when a new array is
	 * loaded. It calls updateElement after each in-place cell edit.
	 */
	String COPYRIGHT = "Copyright IBM Corporation 2007, 2011.";
	
	/**
     * Add the indicated element to the viewer.
     *
     * @param element whose representation is added to the viewer
     */
    public void addElement(EventPartPath element);

    /**
     * Remove the indicated element from the viewer.
     *
     * @param element whose representation is removed from the viewer
     */
    public void removeElement(EventPartPath element);

    /**
     * Remove all elements from the viewer.
     */
    public void clear();
    
    /**
     * Update the indicated element on the viewer.
     *
     * @param element whose representation is updated in the viewer
     */
    public void updateElement(EventPartPath element);
}

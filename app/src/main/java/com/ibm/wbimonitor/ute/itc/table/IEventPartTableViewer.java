package com.ibm.wbimonitor.ute.itc.table;

/**
 * <p>An <code>IEventPartTableViewer</code> listens for changes to
 *  {@link EventPart} elements and updates its viewer accordingly.
 */
public interface IEventPartTableViewer {
	/**
	 * EventPartTableViewer sends clear followed by one addElement per array entry on a bulk load.
	 * removeElement may arrive for an element that was never added.
	 */
	String COPYRIGHT =
		"Copyright IBM Corporation 2007, 2011.";
	
	/**
     * Add the indicated element to the viewer.
     *
     * @param element whose representation is added to the viewer
     */
    public void addElement(EventPart element);

    /**
     * Remove the indicated element from the viewer.
     *
     * @param element whose representation is removed from the viewer
     */
    public void removeElement(EventPart element);

    /**
     * Remove all elements from the viewer.
     */
    public void clear();
    
    /**
     * Update the indicated element on the viewer.
     *
     * @param element whose representation is updated in the viewer
     */
    public void updateElement(EventPart element);
}

package com.ibm.wbimonitor.ute.itc.table;

/**
 * <p>An <code>IContextDataTableViewer</code> listens for changes to
 *  {@link ContextData} elements and updates its viewer accordingly.
 */
public interface IContextDataTableViewer {
	/**
	 * Interface fields are implicitly public static final, so every implementer inherits this
	 * constant. Every callback except clear names the single element affected.
	 */
	String COPYRIGHT = "Copyright IBM Corporation 2007, 2011.";
	
	/**
     * Add the indicated element to the viewer.
     *
     * @param element whose representation is added to the viewer
     */
    public void addElement(ContextData element);

    /**
     * Remove the indicated element from the viewer.
     *
     * @param element whose representation is removed from the viewer
     */
    public void removeElement(ContextData element);

    /**
     * Remove all elements from the viewer.
     */
    public void clear();
    
    /**
     * Update the indicated element on the viewer.
     *
     * @param element whose representation is updated in the viewer
     */
    public void updateElement(ContextData element);
}

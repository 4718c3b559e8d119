package com.ibm.wbimonitor.ute.itc.table;

/**
 * <p>An <code>IExtendedDataTreeViewer</code> listens for changes to
 *  {@link ExtendedDataElement}s and updates its tree viewer accordingly.
 *  @see ExtendedDataElementTreeViewer
 */
public interface IExtendedDataTreeViewer {
	/**
	 * ExtendedDataElementTreeViewer sends clear before each bulk load. It sends updateElement
	 * after a cell edit changes a value in place.
	 */
	String COPYRIGHT = "Copyright IBM Corporation 2007, 2011.";
	
	/**
     * Add the indicated element to the viewer.
     *
     * @param element whose representation is added to the viewer
     */
    public void addElement(ExtendedDataElement element);

    /**
     * Remove the indicated element from the viewer.
     *
     * @param element whose representation is removed from the viewer
     */
    public void removeElement(ExtendedDataElement element);

    /**
     * Remove all elements from the viewer.
     */
    public void clear();
    
    /**
     * Update the indicated element on the viewer.
     *
     * @param element whose representation is updated in the viewer
     */
    public void updateElement(ExtendedDataElement element);
}

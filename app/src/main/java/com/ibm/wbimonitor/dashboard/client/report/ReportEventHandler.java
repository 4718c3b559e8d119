/*
 * Adds a clickable sort image to grid header cells each time the model reports that a component
 * was rebuilt. handleComponentRebuiltNotify filters for cells in a header row or header column and
 * hands them to addSortableIcon. That method skips any cell that already holds a sort indicator or
 * an earlier "dataSort" image, so repeated rebuilds never stack icons. The tooltip and image URI
 * are plain fields, set by the two-argument constructor or the setters, and they must be set
 * before the first rebuild.
 */
package com.ibm.wbimonitor.dashboard.client.report;

import com.alphablox.blox.uimodel.core.Component;
import com.alphablox.blox.uimodel.core.Image;
import com.alphablox.blox.uimodel.core.ModelException;
import com.alphablox.blox.uimodel.core.event.ComponentRebuiltNotify;
import com.alphablox.blox.uimodel.core.event.IEventHandler;
import com.alphablox.blox.uimodel.core.grid.GridCell;

import java.util.logging.Logger;

/**
 * Event handler that adds a sortable icon to the header cells of a data grid.
 * 
 *
 */
public class ReportEventHandler implements IEventHandler{
	
	public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    /**
     * The logger uses the report message bundle from ReportConstants.
     */
    private static Logger logger = Logger.getLogger(ReportEventHandler.class.getName(), ReportConstants.MESSAGE_BUNDLE_PATH);
    
	private String sortableIconToolTip;
	private String sortableIconURI;
	
	/**
	 * With this constructor both fields stay null until the setters run.
	 */
	public ReportEventHandler(){
		//do nothing
	}
	
	public ReportEventHandler(String iconToolTip, String iconURI){
		setSortableIconToolTip(iconToolTip);
		setSortableIconURI(iconURI);
	}
	
	/**
	 * This handler returns false on every path.
	 */
	public boolean handleComponentRebuiltNotify(ComponentRebuiltNotify cre) throws Exception{
		
		Component currentComponent = cre.getComponent();
		if (currentComponent instanceof GridCell) {
			GridCell cell = (GridCell) currentComponent;
			if (cell.getRow().isHeader() || cell.getColumn().isHeader()){
				addSortableIcon(cell);
			}
		}
		return false;
	}
	
	//put the clickable image in the grid cell
	protected void addSortableIcon(GridCell cell){
		// The three name checks keep one icon per cell. They skip cells that already carry a row
		// or column sort indicator, as well as cells given "dataSort" on an earlier rebuild.
		if (cell.searchForComponent("columnHeaderSortIndicator")== null && cell.searchForComponent("rowHeaderSortIndicator") == null
						&& cell.searchForComponent("dataSort") == null) {
			Image sortImage = new Image("dataSort", this.sortableIconToolTip, this.sortableIconURI);
			sortImage.setThemeBasedImage(false);
			sortImage.setClickable(true);
			// The component is named "dataSort" so that the check above finds it on later
			// rebuilds.
			sortImage.setName("dataSort");
			try {
				cell.add(sortImage);
			} catch (ModelException e) {
				// If the add fails, the stack trace goes to standard error and the cell is left
				// without an icon; rendering goes on.
				e.printStackTrace();
			}
		}
	}

	/**
	 * @return Returns the sortableIconToolTip.
	 */
	public String getSortableIconToolTip() {
		return sortableIconToolTip;
	}

	/**
	 * @return Returns the sortableIconURI.
	 */
	public  String getSortableIconURI() {
		return sortableIconURI;
	}

	/**
	 * @param sortableIconToolTip The sortableIconToolTip to set.
	 */
	public void setSortableIconToolTip(String sortableIconToolTip) {
		this.sortableIconToolTip = sortableIconToolTip;
	}

	/**
	 * @param sortableIconURI The sortableIconURI to set.
	 */
	public void setSortableIconURI(String sortableIconURI) {
		this.sortableIconURI = sortableIconURI;
	}
}

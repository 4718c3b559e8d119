package com.ibm.wbimonitor.web.dimensional;

import com.alphablox.blox.uimodel.core.Component;
import com.alphablox.blox.uimodel.core.Image;
import com.alphablox.blox.uimodel.core.event.ComponentRebuiltNotify;
import com.alphablox.blox.uimodel.core.event.IEventHandler;
import com.alphablox.blox.uimodel.core.grid.GridCell;
import com.ibm.websphere.logging.WsLevel;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.logging.Logger;

/**
 * This class is the event handler for the grid.  It handles rebuild
 * updates and adds a sort indicator image to header cells.
 */
public class DimensionalGridEventHandler implements DimensionalConstants, IEventHandler {

	public static final String COPYRIGHT = "Licensed Material - Property of Example Corp 5724-M24 (c) Copyright Example Corp. 2005. All rights reserved.  "
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	//	Set up logging.
	private static Logger logger =
		Logger.getLogger(DimensionalGridEventHandler.class.getName(), "com.ibm.wbimonitor.web.i18n.dimensional_message");

	/**
	 * The tooltip of the sort image, from the dimensional resource bundle of the user's locale.
	 */
	private String caption = null;
	private String imageURI = null;

	/**
	 * Constructor 
	 * @param sortIconName the URI of the sort image put in header cells
	 * @param locale the locale of the tooltip
	 */
	public DimensionalGridEventHandler(String sortIconName, Locale locale) {
		imageURI = sortIconName;
		caption = ResourceBundle.getBundle("com.ibm.wbimonitor.web.i18n.dimensional_resource", locale).getString("view.sort.tooltip");
	}

	/**
	 * Formats rebuilt header cells of the grid.  Always returns false.
	 */
	public boolean handleComponentRebuiltNotify(ComponentRebuiltNotify evt) 
			throws Exception {
			
		try {
			Component comp = evt.getComponent();
			
			if (comp instanceof GridCell) {
				GridCell cell = (GridCell) comp;			
				// Only cells in a header row or header column get a sort indicator; data cells are
				// ignored.
				if (cell.getRow().isHeader() || cell.getColumn().isHeader())
					formatHeaderCell(cell);	
			}
		}

		catch (Exception e)
		{
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, this.getClass().getName(), "handleComponentRebuiltNotify(ComponentRebuiltNotify event = " + evt +  ")", "exception.occurred", e);
			throw e;
		}
		
		// Always false; the header image is added to the cell here, not sent as a separate update.
		return (false);	
	}
	
	/** 
	 * This method draws sort indicator on header cells.
	 * 
	 * @param cell The cell being rebuilt.
	 */
	private void formatHeaderCell(GridCell cell) throws Exception {

		// If the cell already holds any sort indicator, nothing is added. Because the image below
		// is renamed "dataSort", repeated rebuilds of the same cell never add a second
		// image.
		if (cell.searchForComponent("columnHeaderSortIndicator")         != null ||
				cell.searchForComponent("rowHeaderSortIndicator")            != null ||
				cell.searchForComponent("dataSort") != null)
			return;	
		
		Image im = new Image("dvSortableImage", caption, imageURI);
		im.setThemeBasedImage(false);

		im.setClickable(true);
		im.setName("dataSort");
		
		cell.add(im);
	
	
		return;
	}
}

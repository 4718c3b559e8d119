/*
 * Renders and constrains a scorecard grid by reacting to events from the Alphablox UI model. On
 * each cell rebuild it decorates sortable headers, swaps status values for below/on/above images
 * and score cells for a coloured bar plus percentage. It also blocks sorting and greys out
 * data-menu entries. Score values come from the parallel scoreColumn array rather than the cell
 * text, so that array must line up with the grid's data rows. Image paths join fUri with the
 * suffixes given to the below/on/above setters, which must be set before status cells rebuild. One
 * sortability rule (columns 0, 1 and the score column) is shared by header decoration, sort
 * blocking and the right-click menu.
 */
package com.ibm.wbimonitor.dashboard.client.scorecard;

import com.alphablox.blox.uimodel.GridBloxModel;
import com.alphablox.blox.uimodel.GridBrixCellModel;
import com.alphablox.blox.uimodel.GridBrixModel;
import com.alphablox.blox.uimodel.core.Component;
import com.alphablox.blox.uimodel.core.Image;
import com.alphablox.blox.uimodel.core.Menu;
import com.alphablox.blox.uimodel.core.ModelException;
import com.alphablox.blox.uimodel.core.Static;
import com.alphablox.blox.uimodel.core.event.ComponentRebuiltNotify;
import com.alphablox.blox.uimodel.core.event.GridDataActionEvent;
import com.alphablox.blox.uimodel.core.event.IEventHandler;
import com.alphablox.blox.uimodel.core.event.RightClickEvent;
import com.alphablox.blox.uimodel.core.grid.GridCell;
import com.ibm.wbimonitor.dashboard.client.util.Formatter;
import com.ibm.websphere.logging.WsLevel;

import java.util.ResourceBundle;
import java.util.logging.Logger;

public class ScorecardGridEventHandler implements IEventHandler {
	public final static String COPYRIGHT = 
		"Licensed Material - Property of Example Corp. 5724-M24 (c) Copyright Example Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	/**
	 * Colour handed to every score bar built in the rebuild handler.
	 */
	public static final String SCORE_COLOR= "#7669CD"; 
	
	private static Logger logger = Logger.getLogger(
			ScorecardGridEventHandler.class.getName(),
			"com.ibm.wbimonitor.dashboard.client.i18n.scorecard_message");
	
	/**
	 * Grid column index drawn as a score bar; it also counts as sortable. It defaults to 0 until
	 * set.
	 */
	private int fScoreCol = 0;
	
	private String fBelowURL = null;
	private String fOnURL = null;
	private String fAboveURL = null;
	private String fUri = null;
	private GridBloxModel fModel = null;
	/**
	 * Raw scores, one per data row: element i belongs to grid row i+1, because row 0 is the
	 * header.
	 */
	private Double[] scoreColumn;
	
	private ResourceBundle fResource = null;
	private Formatter fFormatter = null;
	
	public ScorecardGridEventHandler(GridBloxModel model, String uri, int col, Double[] scoreColumn, ResourceBundle res, Formatter formatter) {
		fUri = uri;
		fFormatter = formatter;
		fScoreCol = col;
		fResource = res;
		fModel = model;
		this.scoreColumn = scoreColumn;
		
    }

	/**
	 * Always returns false. Headers get the sort image and column 0 is left alone. Empty or N/A
	 * cells are cleared, except in the status column, which gets the not-available icon. The score
	 * column gets a bar and label, and status column 1 gets a trend image.
	 */
	public boolean handleComponentRebuiltNotify(ComponentRebuiltNotify event) throws ModelException {
		if(logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, 
					"com.ibm.wbimonitor.dashboard.client.scorecard.ScorecardGridEventHandler",	
					"handleComponentRebuiltNotify" +
					"(ComponentRebuiltNotify " +
					"event = " + event + ")", "Method Started");
		}
		Component comp = event.getComponent();
		if (comp instanceof GridCell) {			
			GridCell cell = (GridCell)comp;			
			// header cells only get the sort indicator
			if (cell.getRow().isHeader()) {				
				formatHeaderCell(cell);
			} else {
				// skip process if it is row header
				if (cell.getColumn().getIndex() == 0) {
					return false;
				}
				String value = cell.getValue();
				String origThemeClass = cell.getThemeClass();
				if(value==null){
					if(logger.isLoggable(WsLevel.FINER)) { 
						logger.logp(WsLevel.FINER, 
								"com.ibm.wbimonitor.dashboard.client.scorecard.ScorecardGridEventHandler",	
								"handleComponentRebuiltNotify" +
								"(ComponentRebuiltNotify " +
								"event = " + event + ")", "Method Ended" +
								" - cell value is null");
					}
					return false;
				}
				// N/A is compared against the localized "view.label.na" string, so the text must
				// match the bundle in use.
				if (value.length() == 0 || value.equals(fResource.getString("view.label.na"))) {
					//If N/A is in the status column, show the not-available icon
					if(1 == cell.getColumn().getIndex()) {
						clear(cell);
						Image icon = new Image(new StringBuffer(fUri + "/images/not_available.gif").toString());
						icon.setTooltip(fResource.getString("view.label.notAvailable"));
						icon.setAlignment(2);
						cell.add(icon);
						// Reapplies the theme class read before the cell's children were replaced.
						cell.setThemeClass(origThemeClass);
					}else{
						clear(cell);
					}
					if(logger.isLoggable(WsLevel.FINER)) { 
						logger.logp(WsLevel.FINER, 
								"com.ibm.wbimonitor.dashboard.client.scorecard.ScorecardGridEventHandler",	
								"handleComponentRebuiltNotify" +
								"(ComponentRebuiltNotify " +
								"event = " + event + ")", "Method Ended" +
								" - cell value is N/A or empty");
					}
					return false;
				}
				if (fScoreCol == cell.getColumn().getIndex()) {
					int scoreIndex = fScoreCol;
					if (value.length() == 0 || value.equals(fResource.getString("view.label.na"))) {
						if(logger.isLoggable(WsLevel.FINER)) { 
							logger.logp(WsLevel.FINER, 
									"com.ibm.wbimonitor.dashboard.client.scorecard.ScorecardGridEventHandler",	
									"handleComponentRebuiltNotify" +
									"(ComponentRebuiltNotify " +
									"event = " + event + ")", "Method Ended" +
									" - score cell value is N/A or empty");
						}
						return false;
					}
					clear(cell);
					
					//Getting underlying score value from score column, skipping the header row.
					int rowIndex = cell.getRow().getIndex() - 1;
					System.err.println("Event Haqndler - row index: "+rowIndex);
					// Converts the grid row to a score element: grid row 3 reads scoreColumn[2].
					// The percentage shown is formatted from this raw value, not from the cell's
					// text.
					double scoreValue = scoreColumn[rowIndex];
					System.err.println("Event Handler - score value: "+scoreValue);
					
					// The bar's tooltip is the "view.tip.score" message filled with the same
					// formatted percentage that the label below shows.
					cell.add(new BarComponent(
							SCORE_COLOR, scoreValue,
							fFormatter.formatMessage(fResource.getString("view.tip.score"),
									fFormatter.formatPercentage(scoreValue))
							));
					
					Static lbl = new Static(fFormatter.formatPercentage(scoreValue));
					lbl.setAlignment(3);
					cell.add(lbl);
					cell.setStyle("padding:2;");
					cell.setThemeClass(origThemeClass);
				//change image in status column depend on status value
				} else if(1 == cell.getColumn().getIndex()) {
					cell.setThemeClass(cell.getRow().getCell(1).getThemeClass());
					if(value.length() == 0 ||  value.equals(fResource.getString("view.label.na"))) {
						if(logger.isLoggable(WsLevel.FINER)) { 
							logger.logp(WsLevel.FINER, 
									"com.ibm.wbimonitor.dashboard.client.scorecard.ScorecardGridEventHandler",	
									"handleComponentRebuiltNotify" +
									"(ComponentRebuiltNotify " +
									"event = " + event + ")", "Method Ended" +
									" - status cell is N/A or empty");
						}
						return false; // should be N/A
					}
					clear(cell);
					
					Image icon;
					// Parses the status as a number: -1 selects the below image, 1 the above
					// image, and anything else, such as 0 or 0.5, the on image. Non-numeric text
					// throws NumberFormatException out of the handler.
					double tmp = Double.parseDouble(value);
					if (tmp == -1) {
						icon = new Image(new StringBuffer(fUri + "/images/scorecard" + fBelowURL).toString());
						icon.setTooltip(fResource.getString("view.tip.belowImgTooltip"));
					} else if (tmp == 1) {
						icon = new Image(new StringBuffer(fUri + "/images/scorecard" + fAboveURL).toString());
						icon.setTooltip(fResource.getString("view.tip.aboveImgTooltip"));
					} else {
						icon = new Image(new StringBuffer(fUri + "/images/scorecard" + fOnURL).toString());
						icon.setTooltip(fResource.getString("view.tip.onImgTooltip"));
					}
					icon.setAlignment(2);
					cell.add(icon);
					cell.setThemeClass(origThemeClass);
				} else if(0 != cell.getColumn().getIndex()) {
					// Other data columns keep their rendered content; only their first child gets
					// the same alignment value used for the score label.
					cell.get(0).setAlignment(3);
				}
			}
		}
		if(logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, 
					"com.ibm.wbimonitor.dashboard.client.scorecard.ScorecardGridEventHandler",	
					"handleComponentRebuiltNotify" +
					"(ComponentRebuiltNotify " +
					"event = " + event + ")", "Method Ended - return value = false");
		}
		return false;
	}

    /**
     * Adds clm_sorted.gif to a sortable column header only when no component with the default
     * sort-indicator ID is present, so the two images never appear together.
     */
    private void formatHeaderCell(GridCell cell) throws ModelException {
    	// columnHeaderSortIndicator is the default component ID for sort indicator
    	if ((cell.searchForComponent("columnHeaderSortIndicator") == null) && isSortableColumn(cell)) {
    		Image im = new Image(new StringBuffer(fUri + "/images/clm_sorted.gif").toString());
    		im.setThemeBasedImage(false);
    		 cell.add(im);
    	}
    }

	protected void setResourceBundle(ResourceBundle res) {
		this.fResource = res;
    }

	public void setScoreCol(int col) {
		fScoreCol = col;
    }

	public void setUri(String context) {
		fUri = context;
	}
	
	/**
	 * Removes children from last to first so the indices of those not yet removed stay valid.
	 */
	public void clear(GridCell cell) {
		for(int i=cell.size()-1; i>=0; i--)
			cell.remove(i);
	}
	
	public void setBelowURL(String url) {
		fBelowURL = url;
	}

	public void setAboveURL(String url) {
		fAboveURL = url;
	}

	public void setOnURL(String url) {
		fOnURL = url;
	}

	/*
	 * Prohibits user sorting on data (perspective) columns.
	 */
	public boolean handleGridDataActionEvent(GridDataActionEvent arg0) {
		Component comp = arg0.getComponent();
		// Returns true for a dataSort on a GridBrixModel whose first affected cell lies in a
		// non-sortable column. Every other action returns false.
		if (arg0.getActionName().equals("dataSort")) {
			if ((comp instanceof GridBrixModel) &&
				(!isSortableColumn(arg0.getGridCells()[0]))) {
				return true;
			}
		}
		return false;
	}

    private boolean isSortableColumn(GridCell cell) {
    	int colId = cell.getColumn().getIndex();
    	// With the default fScoreCol of 0, only columns 0 and 1 qualify.
    	if((colId == 0) || (colId == 1) || (colId == fScoreCol))
    		return true;
		return false;
    }

	/*
	 * Disables data menu actions, and sorting on data (perspective) columns.
	 */
	public boolean handleRightClickEvent(RightClickEvent arg0) {
		// Every right click disables hide, show-only, unhide-all, options and the advanced
		// submenu, whatever was clicked. Both menus are then marked changed. A ModelException
		// there is printed and the handler continues.
		Menu mainMenu = fModel.getMainMenu();
		Menu dataMenu 
			= (Menu) mainMenu.searchForComponent("dataMenu");
		dataMenu.searchForComponent("dataHide").setDisabled(true);
		dataMenu.searchForComponent("dataShowOnly").setDisabled(true);
		dataMenu.searchForComponent("dataUnhideAll").setDisabled(true);
		dataMenu.searchForComponent("dataOptions").setDisabled(true);
		
		Menu advMenu = (Menu) dataMenu.searchForComponent("dataAdvancedMenu");
		advMenu.setDisabled(true);
		try {
			dataMenu.changed();
			advMenu.changed();
		} catch (ModelException e) {
			e.printStackTrace();
		}
		
		Component comp = arg0.getComponent();
		if (comp instanceof GridBrixCellModel) {
	    	GridBrixCellModel cell = (GridBrixCellModel)comp;
	    	// Only a click on a row-0 header cell updates dataSort. Other clicks leave it as the
	    	// last header click left it.
	    	if (cell.getRow().getIndex()==0) {
	    		// column header row
	    			// disable sorting on columns that may not be sorted, enable it otherwise
	    			dataMenu.searchForComponent("dataSort").setDisabled(!isSortableColumn(cell));
	    	}
		}
		return false;
	}
	
	public void setModel(GridBloxModel model) {
		fModel = model;
	}
	
	public Double[] getScoreColumn() {
		return scoreColumn;
	}

	/**
	 * A replacement array must keep the same row alignment, because the rebuild handler indexes it
	 * by grid row.
	 */
	public void setScoreColumn(Double[] scoreColumn) {
		this.scoreColumn = scoreColumn;
	}
}

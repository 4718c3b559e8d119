/*
 * Decorates an alert grid and reacts to user input on it, implementing the grid event-handler
 * interface. When the grid model is rebuilt, hidden columns 4 to 8 are removed. Each remaining
 * header or data cell is then restyled: checkboxes, a formatted time, a subject link, and a
 * click-to-action image that depends on wiring state. Data cells share one piece of state: the
 * alert key read in column 0 is reused by columns 1 to 3 and by the style builder, so each row's
 * column 0 must be formatted before its other columns. Click, right-click and sort events keep the
 * select-all checkbox in step with the row checkboxes and limit the data menu to sortable columns.
 */
package com.ibm.wbimonitor.dashboard.jsr168.alert;

import com.alphablox.blox.GridBlox;
import com.alphablox.blox.portlet.PortletLink;
import com.alphablox.blox.uimodel.GridBrixCellModel;
import com.alphablox.blox.uimodel.GridBrixModel;
import com.alphablox.blox.uimodel.core.CheckBox;
import com.alphablox.blox.uimodel.core.Component;
import com.alphablox.blox.uimodel.core.Image;
import com.alphablox.blox.uimodel.core.Menu;
import com.alphablox.blox.uimodel.core.MenuItem;
import com.alphablox.blox.uimodel.core.Static;
import com.alphablox.blox.uimodel.core.Style;
import com.alphablox.blox.uimodel.core.event.ClickEvent;
import com.alphablox.blox.uimodel.core.event.ComponentRebuiltNotify;
import com.alphablox.blox.uimodel.core.event.GridDataActionEvent;
import com.alphablox.blox.uimodel.core.event.IEventHandler;
import com.alphablox.blox.uimodel.core.event.RightClickEvent;
import com.alphablox.blox.uimodel.core.grid.GridCell;
import com.ibm.wbimonitor.dashboard.jsr168.util.Formatter;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.portlet.PortletMode;

/**
 * Listens for interactions to the Alert Grid
 *
 */
public class AlertGridEventHandler implements IEventHandler {
	/**
	 * Messages are resolved through the alert message bundle, so SEVERE entries pass a key
	 * ("exception.occurred") rather than literal text.
	 */
	private static Logger logger =
        Logger.getLogger(AlertGridEventHandler.class.getName(),
        		"com.ibm.wbimonitor.dashboard.jsr168.i18n.alert_message");

    public static final String COPYRIGHT = "Licensed Material - Property of Examplesoft 5724-M24 (c) Copyright Examplesoft 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";

    /**
     * Foreground colors copied from the config bean; createStyle picks one of them from each
     * alert's status.
     */
    private String fUnreadColor;
    private String fReadColor;
    /**
     * Portlet mode from the config bean; VIEW enables the checkboxes and attaches client links,
     * and any other mode leaves them disabled or unlinked.
     */
    private PortletMode fMode;
    /**
     * When true, the click-to-action image uses the enabled URL; otherwise it uses the disabled
     * URL and is marked disabled.
     */
    private boolean fisWired;

    /**
     * Both links exist only in VIEW mode and are shared by every row, so row parameters are
     * written just before each client link is taken.
     */
    private PortletLink fC2APortletLink;
    private PortletLink fSubjectPortletLink;
    /**
     * Alerts keyed by Long id, looked up with fAlertKey.
     */
    private HashMap fAlerts;
    /**
     * Key of the row currently being formatted. Column 0 sets it and later columns and createStyle
     * read it, which makes the formatting order within a row matter.
     */
    private Long fAlertKey;
    private GridBlox fGridBlox;
    private ResourceBundle fResource = null;
    private String fUnreadAlertImageURL = null;

    private String fC2AImageURL = null;
    private String disabledfC2AImageURL = null;
    private Formatter fFormatter = null;
    private String fSortableImageURL = null;

    /**
     * Deleted from highest to lowest, so removing one column cannot move a lower index that is
     * still to be deleted.
     */
    private int[] delColumns = {8,7,6,5,4}; //Hidden Columns to delete

    /**
     * Needs a config bean with a data bean, a locale for the resource bundle, and a grid that
     * defines the "c2aAction" and "showBody" portlet links when the mode is VIEW.
     */
    public AlertGridEventHandler(AlertConfigBean acb, Locale locale, GridBlox gridBlox, Formatter formatter){
        // Must run before the mode test below, because it is the step that sets fMode.
        setConfigBean(acb);
        this.fResource = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.jsr168.i18n.alert_resource",locale);
        fAlerts = acb.getDataBean().getAlertsHashMap();

        // In other modes both links stay null, which is safe only because formatDataCell uses them
        // solely under the same VIEW check.
        if (fMode.equals(PortletMode.VIEW)){
            //create and initialize the C2A link
            fC2APortletLink = gridBlox.getPortletLinkDefinition("c2aAction").getPortletLink();

			//create and initialize the subject link
            fSubjectPortletLink = gridBlox.getPortletLinkDefinition("showBody").getPortletLink();
        }
        
        this.fGridBlox = gridBlox;
        this.fFormatter = formatter;
    }

    /**
     * Copies the colors, portlet mode, alerts and wiring state from the config bean
     * @param acb
     */
    public void setConfigBean(AlertConfigBean acb){
        this.fReadColor = acb.getReadColor();
        this.fUnreadColor = acb.getUnreadColor();
        this.fMode = acb.getMode();
        this.fAlerts = acb.getDataBean().getAlertsHashMap();
        this.fisWired = acb.getIsWired();
    }

    /**
     * Handles the ComponentRebuiltNotify event for the grid model and its cells
     *
     */
    public boolean handleComponentRebuiltNotify(ComponentRebuiltNotify event) throws Exception {
		// The level check avoids building the message string when FINER is off.
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,this.getClass().getName(), "handleComponentRebuiltNotify(ComponentRebuiltNotify event = " + event + ")","Method Started");
		}
		try{
	        Component component = event.getComponent();
	        // A rebuilt model triggers column removal, while a rebuilt cell is formatted on its
	        // own; the same event type arrives for both.
	        if (component instanceof GridBrixModel){
	            GridBrixModel gbm = (GridBrixModel)component;

	            // Columns are removed only when data is present, so an empty model keeps its
	            // columns.
	            if (gbm.isDataAvailable()){
	                for (int i = 0;i < delColumns.length;i++){
	                	gbm.deleteColumn(delColumns[i]);
	                }
	             }
	        }

	        if (component instanceof GridCell){
	            GridCell cell = (GridCell)component;
	            cell.getColumn().getIndex();
	            cell.getGrid();

	            // Header cells get labels and the select-all box; every other row is treated as an
	            // alert row.
	            if (cell.getRow().isHeader()){
	                formatHeaderCell(cell);
	            }else{
	                formatDataCell(cell);
	            }
	        }
		}catch (Exception e){
       		// The exception is recorded through FFDC, logged, and then rethrown, so the grid still
       		// sees the failure.
       		FFDCFilter.processException(e,"com.ibm.wbimonitor.dashboard.jsr168.alert.AlertGridEventHandler.handleComponentRebuiltNotify","173",this);
			if (logger.isLoggable(WsLevel.SEVERE)){
				logger.logp(WsLevel.SEVERE,this.getClass().getName(), "handleComponentRebuiltNotify(ComponentRebuiltNotify event = " + event + ")","exception.occurred",e);
			}
			throw e;
		}
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,this.getClass().getName(), "handleComponentRebuiltNotify(ComponentRebuiltNotify event = " + event + ")","Method Ended - return value = " + false);
		}
		// Always returns false when no exception occurs.
		return false;
    }

    /**
     * Formats a header cell: sort indicator, select-all checkbox and column labels
     * @param cell
     * @throws Exception
     */
    private void formatHeaderCell(GridCell cell) throws Exception{
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,this.getClass().getName(), "formatHeaderCell(GridCell cell = " + cell + ")","Method Started");
		}
        int colIndex = cell.getColumn().getIndex();

        // The three name checks stop a second sort image from being added when a header cell is
        // rebuilt again. Column 0 (checkboxes) and column 3 (click-to-action) never get one.
        if (isColumnSortable(colIndex) && cell.searchForComponent("columnHeaderSortIndicator") == null && cell.searchForComponent("rowHeaderSortIndicator") == null
        		&& cell.searchForComponent("dataSort") == null){
            Image img = new Image("AlertSortableColumnImageName",fResource.getString("view.sort.indicator"),getSortableImageURL());
            img.setThemeBasedImage(false);
            img.setClickable(true);
            // Naming the image "dataSort" is what the duplicate check above matches on later
            // rebuilds.
            img.setName("dataSort");
            cell.add(img);
        }

        // Only indices 0 to 3 get labels, since columns 4 and up are deleted when the model is
        // rebuilt.
        switch (colIndex){
            case 0:
                // The name "Select" marks the select-all box; handleClickEvent tells it apart from
                // the row boxes, which are named by alert id.
                CheckBox chk = new CheckBox("Select", "");
                if (fMode.equals(PortletMode.VIEW)){
                    chk.setDisabled(false);
                }else{
                    chk.setDisabled(true);
                }

                // The header text is cleared so that only the checkbox remains.
                cell.clear();
                cell.add(chk);
                break;
            case 1:
                cell.setValue(fResource.getString("view.label.time"));
                break;
            case 2:
                cell.setValue(fResource.getString("view.label.subject"));
                break;
            case 3:
                cell.setValue(fResource.getString("view.label.ctxtName"));
                break;
            default:
            	break;
        }
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,this.getClass().getName(), "formatHeaderCell(GridCell cell = " + cell + ")","Method Ended");
		}
    }

    /**
     * Formats data in the grid cell depending on column index (checkbox, time, subject, c2a)
     * @param cell
     * @throws Exception
     */
    private void formatDataCell(GridCell cell) throws Exception{
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,this.getClass().getName(), "formatDataCell(GridCell cell = " + cell + ")","Method Started");
		}
        int colIndex = cell.getColumn().getIndex();
        int rowIndex = cell.getRow().getIndex();
        // Column 0 holds the alert key, so it is read from the same row before column 0 is
        // replaced by a checkbox.
        int keyIndex = 0;
        GridCell keyCell = null;

        if (colIndex == 0){
        	keyCell = cell.getGrid().getCell(rowIndex,keyIndex);

        	// The key is read before cell.clear() further down; clearing first would lose the
        	// value. A non-numeric value makes Long.valueOf throw NumberFormatException.
        	String key = keyCell.getValue();

        	fAlertKey = Long.valueOf(key);

        	// A key that is not in fAlerts gives null here, and the next line then fails.
        	Alert alert = (Alert)fAlerts.get(fAlertKey);
        	long alertId = alert.getAlertId();
            // Naming the checkbox with the alert id links each row box to its alert. In
            // handleClickEvent, any box not named "Select" counts as a row box.
            CheckBox chk = new CheckBox(String.valueOf(alertId), "");
            if (fMode.equals(PortletMode.VIEW)){
                chk.setDisabled(false);
            }else{
                chk.setDisabled(true);
            }

            cell.clear();
            cell.setAlignment(3);

            int readState = alert.getStatus();
    		if (logger.isLoggable(WsLevel.FINEST)){
    			logger.logp(WsLevel.FINEST,this.getClass().getName(), "formatDataCell(GridCell cell = " + cell + ")",
                        		"long alertId = " + alertId
                        		+ ", int readState = " + readState
                        		+ ", int colIndex = " + colIndex
                        		+ ", int rowIndex = " + rowIndex);
    		}
            Style style = new Style();
            cell.add(chk);
        }else if (colIndex == 1){
            // Uses the key stored when column 0 of this row was formatted.
            Alert alert = (Alert)fAlerts.get(fAlertKey);
            Timestamp time = alert.getAlertTime();
            java.lang.String formattedTime = ""; //$NON-NLS-1$
            // A missing alert time shows as an empty cell instead of failing.
            if (time != null){
            	// The alert time is passed to the formatter as epoch milliseconds.
            	formattedTime = fFormatter.formatDateTime(time.getTime());
            }
            cell.clear();
            cell.add(new Static(formattedTime));

            cell.setStyle(this.createStyle(cell));
    		if (logger.isLoggable(WsLevel.FINEST)){
    			logger.logp(WsLevel.FINEST,this.getClass().getName(), "formatDataCell(GridCell cell = " + cell + ")",
                        		"Timestamp alertTime = " + time
                        		+ ", String formattedTime = " + formattedTime
                        		+ ", int colIndex = " + colIndex
                        		+ ", int rowIndex = " + rowIndex);
    		}
        }else if (colIndex == 2){
            Alert a = (Alert)fAlerts.get(fAlertKey);

            long alertId = a.getAlertId();
            // Keeps the existing first child, the subject text, instead of clearing it, so the
            // cell must already have at least one component.
            Component text = cell.get(0);
			
            if (fMode.equals(PortletMode.VIEW)){
            	// The alert id is written to the shared subject link just before its client link
            	// is taken for this row.
            	fSubjectPortletLink.setParameterValue("alertId",String.valueOf(alertId));

                text.setClientLink(fSubjectPortletLink.getClientLink());
            }

            text.setStyle(this.createStyle(cell));
    		if (logger.isLoggable(WsLevel.FINEST)){
    			logger.logp(WsLevel.FINEST,this.getClass().getName(), "formatDataCell(GridCell cell = " + cell + ")",
                        		"long alertId = " + alertId
                        		+ ", Component text = " + text
                        		+ ", int colIndex = " + colIndex
                        		+ ", int rowIndex = " + rowIndex);
    		}
        }else if (colIndex == 3){
            // Cleared first, so a row whose click-to-action parameters fail the check below is
            // left empty.
            cell.clear();

            Alert alert = (Alert)fAlerts.get(fAlertKey);

            String nlsMCDef = alert.getMCDef();
            String mICID = String.valueOf(alert.getMCIID());

            //add C2A link to cell, depending on which mode the portlet is in
            //and if alert context has not be deleted
            if (nlsMCDef != null && mICID != null) {
	            if (fMode.equals(PortletMode.VIEW)) {
		            // These three parameters are written to the shared click-to-action link per
		            // row, right before the image takes its client link.
		            fC2APortletLink.setParameterValue("c2aValueParameter",nlsMCDef);
		            fC2APortletLink.setParameterValue("c2aPropNameParameter","Instance_Information-OUT");
		            fC2APortletLink.setParameterValue("c2aIDValueParameter",mICID);
	            }
	            
	            Image c2aImage;
	            // Wiring state decides the image URL and its disabled flag, whatever the mode;
	            // mode only decides whether a link is attached.
	            if (this.fisWired) {
	            	c2aImage = new Image(this.getfC2AImageURL());
	            	c2aImage.setDisabled(false);
	            	} 
	            else {
	            	c2aImage = new Image(this.getDisabledfC2AImageURL());
	            	c2aImage.setDisabled(true);
	            	}
	            c2aImage.setAlignment(2);
	            if (fMode.equals(PortletMode.VIEW)) {
		            c2aImage.setClientLink(fC2APortletLink.getClientLink());
	            	}
	            cell.add(c2aImage);
            }
    		if (logger.isLoggable(WsLevel.FINEST)){
    			logger.logp(WsLevel.FINEST,this.getClass().getName(), "formatDataCell(GridCell cell = " + cell + ")",
                        		"int colIndex = " + colIndex
                        		+ ", int rowIndex = " + rowIndex);
    		}
        }
        // Runs for every data column, so whole rows share one read or unread look.
        cell.setStyle(this.createStyle(cell));
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,this.getClass().getName(), "formatDataCell(GridCell cell = " + cell + ")","Method Ended");
		}
    }

    /**
     * Creates cell Style for the specified cell
     * @param cell
     */
    private Style createStyle(GridCell cell){
		// Style depends only on the alert at fAlertKey, not on the cell passed in; the cell is
		// used only for logging.
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,this.getClass().getName(), "createStyle(GridCell cell = " + cell + ")","Method Started");
		}
        int rowIndex = cell.getRow().getIndex();
        Alert alert = (Alert)fAlerts.get(fAlertKey);
        int readState = alert.getStatus();

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,this.getClass().getName(), "createStyle(GridCell cell = " + cell + ")",
                    		"int rowIndex = " + rowIndex
                    		+ ", int readState = " + readState);
		}

        Style style = new Style();
        // Status 2 gives the read color with normal weight, and any other status gives the unread
        // color in bold. For example, status 1 produces fUnreadColor in bold.
        if (readState == 2){
            style.setForegroundColor(fReadColor);
            style.setBold(false);
        }else{
            style.setForegroundColor(fUnreadColor);
            style.setBold(true);
        }
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,this.getClass().getName(), "createStyle(GridCell cell = " + cell + ")","Method Ended - return value = " + style);
		}
        return style;
    }

    /**
     * This method updates the check boxes associated with the grid
     * @param event
     */
    public boolean handleClickEvent(ClickEvent event) throws Exception {
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,this.getClass().getName(), "handleClickEvent(ClickEvent event = " + event + ")","Method Started");
		}

        // Any checkbox click returns true; clicks on other components return false.
        if (event.getComponent() instanceof CheckBox){
    		if (logger.isLoggable(WsLevel.FINEST)){
    			logger.logp(WsLevel.FINEST,this.getClass().getName(), "handleClickEvent()","event.getComponent() is a checkbox.");
    		}
            // Select-all was clicked: every checkbox in the model, including select-all itself, is
            // set to its new state.
            if (event.getComponent().getName().equals("Select")){
                CheckBox selectAllChk = (CheckBox)event.getComponent();
                ArrayList childList = fGridBlox.getBloxModel().searchForAllComponents(selectAllChk.getClass());
                for(int i = 0; i < childList.size(); i++){
                    CheckBox chk = (CheckBox)childList.get(i);

                    if (selectAllChk.isChecked()){
                        chk.setChecked(true);
                		if (logger.isLoggable(WsLevel.FINEST)){
                			logger.logp(WsLevel.FINEST,this.getClass().getName(), "handleClickEvent()","Select all checkbox was clicked and is true");
                		}
                    }else{
                        chk.setChecked(false);
                		if (logger.isLoggable(WsLevel.FINEST)){
                			logger.logp(WsLevel.FINEST,this.getClass().getName(), "handleClickEvent()","Select all checkbox was clicked and is false");
                		}
                    }
                }
                // changed() is called once after the whole loop instead of once per checkbox.
                fGridBlox.getBloxModel().changed();
            }else{
                CheckBox c = (CheckBox)event.getComponent();
                // Finds the header box by its name so that it can be checked or cleared to match
                // the row boxes.
                CheckBox selectAll = (CheckBox)fGridBlox.getBloxModel().searchForComponent("Select");

                if (c.isChecked()){
            		if (logger.isLoggable(WsLevel.FINEST)){
            			logger.logp(WsLevel.FINEST,this.getClass().getName(), "handleClickEvent()","Checkbox is selected.");
            		}
                    // Select-all is checked only when no row box is unchecked; the first unchecked
                    // box stops the scan.
                    boolean isChecked = true;
                    ArrayList childList = fGridBlox.getBloxModel().searchForAllComponents(selectAll.getClass());

                    for(int i = 0; i < childList.size(); i++){
                        CheckBox child = (CheckBox)childList.get(i);

                        // The select-all box is skipped, since it is still unchecked while its own
                        // state is being worked out.
                        if (!child.isChecked() && !child.getName().equals("Select")){
                            isChecked = false;
                            break;
                        }
                    }

                    // With three rows all checked, select-all becomes checked. If any one of the
                    // three is unchecked, select-all is left unchanged.
                    if (isChecked){
                        selectAll.setChecked(true);
                        fGridBlox.getBloxModel().changed();
                    }
            		if (logger.isLoggable(WsLevel.FINEST)){
            			logger.logp(WsLevel.FINEST,this.getClass().getName(), "handleClickEvent()","All checkboxes are selected.");
            		}
                }else if (!c.isChecked()){
            		if (logger.isLoggable(WsLevel.FINEST)){
            			logger.logp(WsLevel.FINEST,this.getClass().getName(), "handleClickEvent()","Checkbox is NOT selected.");
            		}
                    // Clearing any row box also clears select-all if it was checked, and the model
                    // is marked changed only in that case.
                    if (selectAll.isChecked()){
                        selectAll.setChecked(false);
                        fGridBlox.getBloxModel().changed();
                    }
                }
    			if (logger.isLoggable(WsLevel.FINER)){
    				logger.logp(WsLevel.FINER,this.getClass().getName(), "handleClickEvent(ClickEvent event = " + event + ")","Method Ended - return value = " + true);
    			}
            }
            return true;
        }
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,this.getClass().getName(), "handleClickEvent(ClickEvent event = " + event + ")","Method Ended - return value = " + false);
		}
        return false;
    }

    /**
     * This method will capture the right click event and decide if the data menu should be available or not.
     * @param event
     */
    public boolean handleRightClickEvent(RightClickEvent event) throws Exception {
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,this.getClass().getName(), "handleRightClickEvent(RightClickEvent event = " + event + ")","Method Started");
		}
        boolean showMenu = false;
         if (event.getComponent() instanceof GridBrixCellModel){
             GridBrixCellModel cellModel = (GridBrixCellModel)event.getComponent();

             int colIndex = cellModel.getColumn().getIndex();

             // Columns 0 and 3 return true at once and leave the data menu untouched.
             if (colIndex == 0 || colIndex == 3){
            	 showMenu = true;
     			if (logger.isLoggable(WsLevel.FINER)){
    				logger.logp(WsLevel.FINER,this.getClass().getName(), "handleRightClickEvent(RightClickEvent event = " + event + ")","Method Ended - return value = " + showMenu);
    			}
                 return showMenu;
             }

             //grab the data menu
             Menu m = (Menu)fGridBlox.getBloxModel().getMainMenu().searchForComponent("dataMenu");

             //disable the default menu items
             ArrayList mList = m.searchForAllComponents(MenuItem.class);
             for (int i=0; i < mList.size(); i++){
                 MenuItem mi = (MenuItem)mList.get(i);
                 mi.setDisabled(true);
             }

             //re-enable the menu item if it is sortable
             if (this.isColumnSortable(colIndex)){
                 // This always runs for the columns that reach it, because only columns 0 and 3
                 // are unsortable. "dataSort" ends up as the only enabled item.
                 m.searchForComponent("dataSort").setDisabled(false);
             }
         }
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,this.getClass().getName(), "handleRightClickEvent(RightClickEvent event = " + event + ")","Method Ended - return value = " + showMenu);
		}

        return showMenu;
    }

    /**
     * Capture the grid data action like sorting
     */
    public boolean handleGridDataActionEvent(GridDataActionEvent event){
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,this.getClass().getName(), "handleGridDataActionEvent(GridDataActionEvent event = " + event + ")","Method Started");
		}
        Component eventComp = event.getComponent();

        boolean shouldExecute = false;
        // Only the "dataSort" action on the grid model is examined; all other actions return
        // false.
        if (event.getActionName().equals("dataSort")){
            if (eventComp instanceof GridBrixModel){
                // Only the first selected cell's column is looked at.
                GridCell cell = event.getGridCells()[0];
                int colIndex = cell.getColumn().getIndex();

                // Returns true only when that column is 0 or 3, the columns isColumnSortable
                // rejects.
                if (!this.isColumnSortable(colIndex)){
                    shouldExecute = true;

                }
            }
        }
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,this.getClass().getName(), "handleGridDataActionEvent(GridDataActionEvent event = " + event + ")","Method Ended - return value = " + shouldExecute);
		}
        return shouldExecute;
    }

    /**
     * Returns true if the column is sortable
     */
    private boolean isColumnSortable(int col){
        // After hidden columns are removed, column 0 holds checkboxes and column 3 holds the
        // click-to-action image; every other index counts as sortable.
        if (col != 0 && col != 3){
            return true;
        }
        return false;
    }
    public String getUnreadAlertImageURL() {
        return fUnreadAlertImageURL;
    }
    public void setUnreadAlertImageURL(String unreadAlertImageURL) {
        fUnreadAlertImageURL = unreadAlertImageURL;
    }

    /**
     * Replaces the grid that the click and right-click handlers search for checkboxes and the data
     * menu.
     */
    public void setGridBlox(GridBlox gridBlox) {
        this.fGridBlox = gridBlox;
    }

    /**
     * Returns the URL to the sortable image icon
     */
    public String getSortableImageURL() {
        // Used by formatHeaderCell each time it adds a sort image, so it needs setting before
        // headers are formatted.
        return fSortableImageURL;
    }

    /**
     * Sets the URL to the sortable image icon
     * @param sortableImageURL
     */
    public void setSortableImageURL(String sortableImageURL) {
        this.fSortableImageURL = sortableImageURL;
    }

    /**
     * URL used for the click-to-action image when fisWired is true.
     */
    public String getfC2AImageURL() {
        return fC2AImageURL;
    }

    public void setfC2AImageURL(String fC2AImageURL) {
        this.fC2AImageURL = fC2AImageURL;
    }

    public void setDisabledfC2AImageURL(String disabledfC2AImageURL) {
    	this.disabledfC2AImageURL = disabledfC2AImageURL;
    }
    
    /**
     * URL used for the click-to-action image when fisWired is false.
     */
    public String getDisabledfC2AImageURL() {
    	return disabledfC2AImageURL;
    }

}

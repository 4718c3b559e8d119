/*
 * Gives the organization-unit result grid its sort controls and navigation links, and reacts to
 * the grid's rebuild and right-click events. When a cell is rebuilt, header cells get a clickable
 * sort image, and first-column data cells are split into display name, type, id and optional uid.
 * Those values are written into the single shared PortletLink, and the link it produces is
 * attached to the cell. On a right click on a grid cell, every item in the grid's "dataMenu" is
 * disabled except "dataSort". Call setSortableImageURL before header cells are built, or the image
 * is created with a null URL.
 */
package com.ibm.wbimonitor.dashboard.client.orgunit;

import com.alphablox.blox.GridBlox;
import com.alphablox.blox.portlet.PortletLink;
import com.alphablox.blox.uimodel.GridBrixCellModel;
import com.alphablox.blox.uimodel.core.Component;
import com.alphablox.blox.uimodel.core.Image;
import com.alphablox.blox.uimodel.core.Menu;
import com.alphablox.blox.uimodel.core.MenuItem;
import com.alphablox.blox.uimodel.core.event.ComponentRebuiltNotify;
import com.alphablox.blox.uimodel.core.event.IEventHandler;
import com.alphablox.blox.uimodel.core.event.RightClickEvent;
import com.alphablox.blox.uimodel.core.grid.GridCell;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.logging.Logger;

/**
 * Registered with the grid as its event handler; both handlers return false.
 */
public class OrgUnitGridEventHandler implements IEventHandler
{
  /** 
   * trace logging
   */
  private static Logger logger = 
                        Logger.getLogger(OrgUnitGridEventHandler.class.getName(),
                               "com.ibm.wbimonitor.dashboard.client.i18n.orgunit_message");

  final public static String COPYRIGHT =
    "Licensed Material - Property of Example Vendor 5724-M24 " +
    "(c) Copyright Example Vendor 2005. All rights reserved. "+
    " US Government Users Restricted Rights - Use, duplication or disclosure " +
    "restricted by GSA ADP Schedule Contract with Example Vendor.";
  
  // Instance Variables
  private String sortableImageURL = null;
  /**
   * Supplies the localized text for the sort image.
   */
  private OrgUnitViewBean viewBean;
  /**
   * One link object is reused for every data cell, so its parameters are overwritten cell by cell
   * just before its client link is read.
   */
  private PortletLink portletLink;
  /**
   * Used only to reach the main menu when a right click arrives.
   */
  private GridBlox gridBlox;
  
  public OrgUnitGridEventHandler(OrgUnitViewBean viewBean, PortletLink portletLink, GridBlox gridBlox)
  {
    this.portletLink = portletLink;
    this.viewBean = viewBean;
    this.gridBlox = gridBlox;
  }
  
  /**
   * Formatting happens per rebuilt GridCell, so a cell is adjusted again each time the grid
   * rebuilds it; other components pass through untouched.
   */
  public boolean handleComponentRebuiltNotify(ComponentRebuiltNotify event) throws Exception 
  {
	  if (logger.isLoggable(WsLevel.FINER)) 
	      logger.logp(WsLevel.FINER, this.getClass().getName(),
                  "handleComponentRebuiltNotify(ComponentRebuiltNotify event = " + event + ")",
                  "Method Started");
	  
    try
    {
      Component c = event.getComponent();
      if (c instanceof GridCell) 
      {
        GridCell gc = (GridCell) c;
        gc.getGrid();
        // A cell in a header row gets the sort image; every other cell goes through the data-cell
        // formatting.
        if (gc.getRow().isHeader())
        {
          formatHeaderCell(gc);  
        }
        else
        {
          formatDataCell(gc);
        }
      }
    } 
    catch (Exception e) 
    {
    	if (logger.isLoggable(WsLevel.SEVERE))
            logger.logp(WsLevel.SEVERE, this.getClass().getName(),
                    "handleComponentRebuiltNotify(ComponentRebuiltNotify event = " + event + ")",
                    "exception.occurred", e);
      
      // The failure is logged at SEVERE and then rethrown unchanged to the caller.
      throw e;
    }
    if (logger.isLoggable(WsLevel.FINER)) 
        logger.logp(WsLevel.FINER, this.getClass().getName(),
                "handleComponentRebuiltNotify(ComponentRebuiltNotify event = " + event + ")", 
                "Method Ended - return value = false");
    
    return false;
  }
  
  private void formatHeaderCell(GridCell gc) throws Exception 
  {
	  if (logger.isLoggable(WsLevel.FINER)) 
	      logger.logp(WsLevel.FINER, this.getClass().getName(),
                  "formatHeaderCell(GridCell cell = " + gc + ")", 
                  "Method Started");
    // Add sort Icon to headers if it doesn't already exist
    if ((gc.searchForComponent("columnHeaderSortIndicator") == null) &&
        (gc.searchForComponent("rowHeaderSortIndicator") == null) &&
        (gc.searchForComponent("dataSort") == null)) 
    {
      Image orgUnitSortableColumnImage = 
          new Image("OrgUnitSortableColumnImageName",    
                    (String) viewBean.getResourceMap().get("sort.indicator"), 
                    getSortableImageURL());
      orgUnitSortableColumnImage.setThemeBasedImage(false);
      orgUnitSortableColumnImage.setClickable(true);
      // Renaming the image to "dataSort" is what lets the check above find it on the next rebuild.
      orgUnitSortableColumnImage.setName("dataSort");
      gc.add(orgUnitSortableColumnImage);
    }
    if (logger.isLoggable(WsLevel.FINER)) 
        logger.logp(WsLevel.FINER, this.getClass().getName(),
                "formatHeaderCell(GridCell cell = " + gc + ")", 
                "Method Ended");
  }
  
  private void formatDataCell(GridCell gc) throws Exception
  {
	  if (logger.isLoggable(WsLevel.FINER)) 
	      logger.logp(WsLevel.FINER, this.getClass().getName(),
                  "formatDataCell(GridCell cell = " + gc + ")", 
                  "Method Started");
    int colIndex = gc.getColumn().getIndex();
    int rowIndex = gc.getRow().getIndex();
    // Only column 0 holds the composite value built by OrgUnitSearchController; other columns,
    // such as email, are left as they are.
    if (colIndex == 0) 
    {
      String cellValue = gc.getValue();
      // The limit of 4 caps the pieces, so any further delimiter stays inside the uid. "Ann
      // Lee_REG_EXP_SPLIT_Employee_REG_EXP_SPLIT_42_REG_EXP_SPLIT_u7" gives 4 parts; an
      // organization row gives 3; a plain message has no delimiter and gives 1.
      String[] splitStrings = cellValue.split("_REG_EXP_SPLIT_",4);
      String uriString = null;
      if(splitStrings.length == 3)
      {
        String displayName = splitStrings[0];
        String type = splitStrings[1];
        String id = splitStrings[2];
        gc.setValue(displayName);
        portletLink.setParameterValue("OrgUnitIdParam",id);
        // Resets the uid to "" so that a uid written for an earlier employee row does not carry
        // over into this organization link.
        portletLink.setParameterValue("OrgUnitUidParam", "");
        portletLink.setParameterValue("OrgUnitTypeParam",type);
        // Attaches the link to the cell's first child component, so it carries the parameters just
        // set.
        gc.get(0).setClientLink(portletLink.getClientLink());
      }
      else if(splitStrings.length == 4)
      {
        String displayName = splitStrings[0];
        String type = splitStrings[1];
        String id = splitStrings[2];
        String uid = splitStrings[3];
        gc.setValue(displayName);
        portletLink.setParameterValue("OrgUnitIdParam",id);
        portletLink.setParameterValue("OrgUnitUidParam", uid);
        portletLink.setParameterValue("OrgUnitTypeParam",type);
        gc.get(0).setClientLink(portletLink.getClientLink());
      }
      else
      {
        // A value with 1 or 2 parts, such as a "specify last name" message, is written back whole
        // and gets no link.
        gc.setValue(cellValue);
      }
      
      if (logger.isLoggable(WsLevel.FINEST)) 
          logger.logp(WsLevel.FINEST, this.getClass().getName(),
                  "formatDataCell(GridCell cell = " + gc + ")", 
                  "String cellValue = " + cellValue + ", " +
                  "String[] splitStrings = " + splitStrings + ", " +
                  "String uriString = " + uriString + ", " +
                  "int colIndex = " + colIndex + ", " +
                  "int rowIndex = " + rowIndex);
    }
    if (logger.isLoggable(WsLevel.FINER)) 
        logger.logp(WsLevel.FINER, this.getClass().getName(),
                "formatDataCell(GridCell cell = " + gc + ")", 
                "Method Ended");
  }

  public boolean handleRightClickEvent(RightClickEvent event) throws Exception 
  {
	  if (logger.isLoggable(WsLevel.FINER)) 
	      logger.logp(WsLevel.FINER, this.getClass().getName(),
                  "handleRightClickEvent(RightClickEvent event = " + event + ")", 
                  "Method Started");
    // Right clicks on anything other than a grid cell model leave the menu untouched.
    if((event.getComponent() instanceof GridBrixCellModel)) 
    {
      GridBrixCellModel cellModel = (GridBrixCellModel) event.getComponent();
      
      //disable all table menu options options
      Menu orgUnitContextMenu = (Menu)gridBlox.getBloxModel().getMainMenu().searchForComponent("dataMenu");
      ArrayList<MenuItem> menuItemsArray = (ArrayList<MenuItem>)orgUnitContextMenu.searchForAllComponents(MenuItem.class);
      
      for(MenuItem menuItem:menuItemsArray)
      {
        // Every menu item is disabled first, so that sorting, re-enabled just below, is the only
        // action left available on this grid.
        menuItem.setDisabled(true);
      }
      
      //enable the sort option
      orgUnitContextMenu.searchForComponent("dataSort").setDisabled(false);
    }
    if (logger.isLoggable(WsLevel.FINER)) 
        logger.logp(WsLevel.FINER, this.getClass().getName(),
                "handleRightClickEvent(RightClickEvent event = " + event + ")", 
                "Method Ended - return value = false");
    return false;
  }

  /**
   * @return Returns the sortableImageURL.
   */
  public String getSortableImageURL() 
  {
    return sortableImageURL;
  }

  /**
   * @param sortableImageURL The sortableImageURL to set.
   */
  public void setSortableImageURL(String sortableImageURL) 
  {
    this.sortableImageURL = sortableImageURL;
  }
}

/*
 * Handles right-clicks on a GridBlox grid so that sorting is offered only for chosen columns. When
 * the clicked component is a grid cell whose column index is not in the sortable array, the
 * handler finds the "dataSort" item inside the "dataMenu" menu of the grid's main menu and
 * disables it. Clicks on sortable columns or on other components change nothing. The handler
 * returns false on every path.
 */
package com.ibm.wbimonitor.dashboard.jsr168.util;

import com.alphablox.blox.GridBlox;
import com.alphablox.blox.uimodel.core.Component;
import com.alphablox.blox.uimodel.core.Menu;
import com.alphablox.blox.uimodel.core.event.IEventHandler;
import com.alphablox.blox.uimodel.core.event.RightClickEvent;
import com.alphablox.blox.uimodel.core.grid.GridCell;
import com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletManager;
import com.ibm.websphere.logging.WsLevel;

import java.util.logging.Logger;

/**
 * IEventHandler implementation which disables the 
 * sort menu item for columns that are not listed as sortable.
 */
public class DisableSortEventHandler implements IEventHandler
{
	/**
	 * <p>Logger for this class.</p>
	 * */
	private static Logger logger = Logger.getLogger(DisableSortEventHandler.class.getName());
	KpiPortletManager manager;
    private GridBlox gridBlox;
    /**
     * Column indexes that may be sorted, matched by exact equality, so their order and any
     * duplicates do not matter; it must not be null, because isColumnSortable reads its length.
     */
    private int[] sortableIndex;

    
    /**
     * The array reference is stored as given, so later changes the caller makes to it change which
     * columns count as sortable.
     */
    public DisableSortEventHandler(KpiPortletManager manager, GridBlox gridBlox, int[] sortable)
    {
    	if(logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,"DisableSortEventHandler","DisableSortEventHandler(KpiPortletManager manager = "+manager+", GridBlox gridBlox = "+gridBlox+", int[] sortableIndex = "+sortable+")","Method Started");
    	this.manager = manager;
        this.gridBlox = gridBlox;
        this.sortableIndex = sortable;
        if(logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,"DisableSortEventHandler","DisableSortEventHandler(KpiPortletManager, GridBlox, int[])","Method Ended");
    }
    
    
    /* (non-Javadoc)
     * @see com.alphablox.blox.uimodel.core.event.IEventHandler#handleRightClickEvent(com.alphablox.blox.uimodel.core.event.RightClickEvent)
     */
    public boolean handleRightClickEvent(RightClickEvent event)
    		throws Exception
    {
    	if(logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,"DisableSortEventHandler","handleRightClickEvent(RightClickEvent event = "+event+")","Method Started");
        // get the invoking component (right clicked cell)
        Component component = event.getComponent();
        // Components other than a GridCell leave the menu untouched.
        if (component instanceof GridCell) 
        {
            GridCell cell = (GridCell)component;
            // if the cell is on an unsortable column, disable the Sort menu item
            if (!isColumnSortable(cell.getColumn().getIndex())) 
            {
                // The cast assumes "dataMenu" is a Menu. The sort item is only ever disabled here,
                // never re-enabled, so after a click on an unsortable column it stays disabled for
                // later clicks unless other code enables it again.
                Menu transposeMenu = (Menu) gridBlox.getBloxModel().getMainMenu().searchForComponent("dataMenu");

                Component sortItem = transposeMenu.searchForComponent("dataSort");
                sortItem.setDisabled(true);
            }
        }
        
        if(logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,"DisableSortEventHandler","handleRightClickEvent(RightClickEvent)","Method Ended - return value = false");
        // false is returned whether or not the item was disabled.
        return false;
    }
    
    /*
     * determine if the given column is sortable
     */
    private boolean isColumnSortable(int colIndex) {
    	if(logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,"DisableSortEventHandler","isColumnSortable(int colIndex = "+colIndex+")","Method Started");
        // Linear scan: with sortable {0, 2}, column 2 matches on the second pass and returns true,
        // while column 1 finds no match and returns false; an empty array makes every column
        // unsortable.
        for (int i = 0; i < sortableIndex.length; i++)
        {
            if (colIndex == sortableIndex[i])
            {
            	if(logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,"DisableSortEventHandler","isColumnSortable(int)","Method Ended - return value = true");
                return true;
            }
        }
        
        if(logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,"DisableSortEventHandler","isColumnSortable(int)","Method Ended - return value = false");
        return false;
    }
    
    // disallow default constructor
    private DisableSortEventHandler()
    {
    	// A handler made through this constructor would have null fields, which is why only the
    	// three-argument constructor is public.
    	if(logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,"DisableSortEventHandler","DisableSortEventHandler()","Method Started");
    	if(logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,"DisableSortEventHandler","DisableSortEventHandler()","Method Ended");
    }
}

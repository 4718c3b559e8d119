/*
 * Decorates each cell of a KPI grid as Alphablox rebuilds it, turning plain cell text into sort
 * images, status icons and bullet graphs. The grid calls handleComponentRebuiltNotify once per
 * rebuilt component, and the handler picks one treatment from the cell's column index, matched
 * against the fixed positions in the static fields. Bullet-graph cells carry "kpiId*value" text,
 * and their ranges come either from the portlet bean's edited KPIs or from the repository. The
 * manager given at construction supplies bundles, context path, repository access and the BiDi
 * flag. Any failure is shown as a message box on the cell instead of being rethrown.
 */
package com.ibm.wbimonitor.dashboard.jsr168.kpi;

import com.alphablox.blox.GridBlox;
import com.alphablox.blox.uimodel.core.Component;
import com.alphablox.blox.uimodel.core.Image;
import com.alphablox.blox.uimodel.core.MessageBox;
import com.alphablox.blox.uimodel.core.event.ComponentRebuiltNotify;
import com.alphablox.blox.uimodel.core.event.IEventHandler;
import com.alphablox.blox.uimodel.core.grid.GridCell;
import com.ibm.wbimonitor.dashboard.jsr168.DashboardException;
import com.ibm.wbimonitor.dashboard.jsr168.util.KpiBulletGraph;
import com.ibm.wbimonitor.dashboard.services.RepositoryHandler;
import com.ibm.wbimonitor.repository.kpi.KpiBean;
import com.ibm.wbimonitor.repository.kpi.KpiRangeBean;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.logging.Logger;

/**
 * This class handles the component rebuild notification of the GridBlox.
 *
 */

public class KpiPortletViewGridEventHandler implements IEventHandler {
	public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	/**
	 * Messages go through the kpi_message bundle, so log calls such as the "exception.occurred"
	 * one pass keys rather than text.
	 */
	private static Logger logger = Logger.getLogger(KpiPortletViewGridEventHandler.class.getName(), "com.ibm.wbimonitor.dashboard.jsr168.i18n.kpi_message");
	
	KpiPortletManager manager;
	/**
	 * Fixed column positions of the KPI grid; they are static and not final, so every handler
	 * instance shares them, and column 0 is handled only by isColumnSortable.
	 */
	static int BULLET_CHART_INDEX=4;
	static int ICON_INDEX=1;
	static int VALUE_INDEX=2;
	static int TARGET_INDEX=3;

	private GridBlox gridBlox;

	/**
	 * The handler needs the manager on every notification for bundles, paths and repository
	 * access.
	 */
	public KpiPortletViewGridEventHandler(KpiPortletManager manager1, GridBlox gridBlox1 ) {
		manager = manager1;
		gridBlox = gridBlox1;
		
	}

	/**
	 * Keeps callers from creating a handler without a manager.
	 */
	private KpiPortletViewGridEventHandler() {}

	/* (non-Javadoc)
	 * This method handles the Rebuild notification of the GridBlox.
	 * @see com.alphablox.blox.uimodel.core.event.IEventHandler#handleComponentRebuiltNotify(com.alphablox.blox.uimodel.core.event.ComponentRebuiltNotify)
	 */
	public boolean handleComponentRebuiltNotify(ComponentRebuiltNotify notifyEvent) throws Exception {
		 
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, "KpiPortletViewGridEventHandler", "handleComponentRebuiltNotify(ComponentRebuiltNotify event = " + notifyEvent + ")", "Method Started");
        }
        // Everything below runs under one catch of Throwable, so a bad cell shows an error box
        // rather than breaking the rebuild.
        try{
			Component c = notifyEvent.getComponent();
			if (c instanceof GridCell) {      
				// Set to 1 only for data cells below and then used to choose exactly one
				// treatment; -1 means not chosen.
				int newBulletGraphIndexFound = -1;
				int newTargetIndexFound = -1; 
				
				GridCell cell = (GridCell) c;
				int colIndex = cell.getColumn().getIndex();
				// Header cells only ever get the sort image, since every later branch needs a
				// non-header cell or a flag set only for data cells.
				if (cell.isColumnHeader()) {
					//if current cell is column Header
					//check if the given column can be sortable.
					if (isColumnSortable(colIndex)) {
						//it is sortable column
						if (cell.searchForComponent("columnHeaderSortIndicator") == null &&
							cell.searchForComponent("rowHeaderSortIndicator") == null &&
						    cell.searchForComponent("dataSort") == null) {
							//no sort image inserted in this column header cell
							//if it is not already inserted by this code or alphablox
							
							// insert sort image here.
							StringBuffer curKpiSortableColumnImage = new StringBuffer().append(manager.getContextPath());
							curKpiSortableColumnImage.append("/images/clm_sorted.gif");
							// The image is added only if none of the three indicator names is
							// already present, and naming it "dataSort" lets the next rebuild of
							// the same header find it and skip, so images do not pile up.
							Image curKpiSortableColumnImageObj = new Image("KpiSortableColumnImageName", manager.getResourceBundle().getString("view.sort.indicator"), curKpiSortableColumnImage.toString());
							
							// The URL is built from the context path, so theme-based lookup is
							// switched off, and the image is clickable.
							curKpiSortableColumnImageObj.setThemeBasedImage(false);
							curKpiSortableColumnImageObj.setClickable(true);
							curKpiSortableColumnImageObj.setName("dataSort");
							cell.add(curKpiSortableColumnImageObj);
						}
					}
				}
				else {
					//This is a regular cell.
					if (colIndex==(this.BULLET_CHART_INDEX)) {
						newBulletGraphIndexFound = 1;
					}
				    else if (colIndex == TARGET_INDEX) {
				    	newTargetIndexFound = 1;
				    }
				    else if (colIndex == VALUE_INDEX)
				    {
				    	// Value cells get the same treatment as target cells: only realignment.
				    	newTargetIndexFound = 1;
				    }
				}
				if(newTargetIndexFound == 1)
				{ 					
					// Only the cell's first child is realigned; the text stays as built.
					cell.get(0).setAlignment(3);
					
				}
				else if(newBulletGraphIndexFound == 1)
		        {
	        		// The text is split at the last '*': "K17*85.5" gives kpiID "K17" and value
	        		// "85.5". Text with no '*' makes substring(0, -1) throw, which reaches the
	        		// outer catch.
	        		String strText = cell.getValue();	
					int lastIndex = strText.lastIndexOf("*");
					String kpiID = strText.substring(0,lastIndex);
					String value = strText.substring(lastIndex+1);
	
					if (logger.isLoggable(WsLevel.FINEST)){
						logger.logp(WsLevel.FINEST, "KpiPortletViewGridEventHandler", "handleComponentRebuiltNotify()", "cellValue = "+strText+", lastIndex = "+lastIndex+", kpiID = "+kpiID+", stringValue = "+value+ ", colIndex = "+colIndex);
					}
				    KpiPortletBean kpiPortletBean = manager.getBean();
				    ArrayList rangeBeanList = null;
				    RepositoryHandler repHandler = manager.getRepositoryHandler();
				    // A KPI edited in the portlet bean supplies its own range list; otherwise
				    // ranges come from the repository, each wrapped in ExtendedKpiRangeBean in
				    // index order.
				    if(kpiPortletBean.isEditedKpi(kpiID)){
						KpiPortletBean.SimpleKpi eBean = kpiPortletBean.getEditedKpiById(kpiID);
						rangeBeanList = eBean.getRangeBeans();
				    }
				    else{
					    KpiRangeBean[] kpiRangeBeans = repHandler.getKpiRangeBeansbyKpiId(kpiID);
					    rangeBeanList = new ArrayList();
					    for(int i = 0; i < kpiRangeBeans.length; i++)
				    	{
					    	rangeBeanList.add(i, new ExtendedKpiRangeBean(kpiRangeBeans[i]));				    	    	
				    	}		    	
				    }
				    // The KPI definition is read from the repository even for edited KPIs, for its
				    // target, range type and data type.
				    KpiBean kpiBeanObj = repHandler.getKpiBeanById(kpiID);
					
					// The raw text is removed so only the graph shows.
					cell.clear();
					BigDecimal target1;
					target1 = kpiBeanObj.getTarget();
					BigDecimal value1;
					try
					{
						// A non-numeric value such as "-" leaves value1 null, and the graph is
						// still built with no actual value.
						value1= new java.math.BigDecimal(value);
					}
					catch(NumberFormatException nfe)
					{
						value1 = null;
						if (logger.isLoggable(WsLevel.FINEST)){
							logger.logp(WsLevel.FINEST, "KpiPortletViewGridEventHandler", "handleComponentRebuiltNotify(ComponentRebuiltNotify event = " + notifyEvent + ")", "value is non-numeric");
						}
					}
					KpiBulletGraph  bulletGraph = new KpiBulletGraph(rangeBeanList,target1, value1,kpiBeanObj.getRangeType(), kpiBeanObj.getDataType(), manager);
					
					cell.add(bulletGraph);			       
					if (logger.isLoggable(WsLevel.FINEST)){
						logger.logp(WsLevel.FINEST, "KpiPortletViewGridEventHandler", "handleComponentRebuiltNotify()", "target = "+target1+", value = "+value1);
					}
				}
				//--------------------------------
				//Adding code for Icon column
				//--------------------------------
				else if(!cell.isColumnHeader() && colIndex == ICON_INDEX) {
					// Icon text is "url*tooltip", split at the first '*': "/images/up.gif*Rising"
					// gives URL "/images/up.gif" and tooltip "Rising".
					String iconName = cell.getValue();
					if (logger.isLoggable(WsLevel.FINEST)){
						logger.logp(WsLevel.FINEST, "KpiPortletViewGridEventHandler", "handleComponentRebuiltNotify()", "icon = "+iconName);
					}
					// Null, empty or "-" means no icon; the text is kept and only realigned.
					if(iconName != null && !iconName.equals("") && !iconName.equals("-")) {
						Image image = new Image();
						image.setAlignment(2);
					    int lastIndex = iconName.indexOf("*");
					    cell.clear();		
					    // With no '*' the whole value is the URL and the tooltip comes from the
					    // message bundle.
					    if(lastIndex == -1) {
					    	image.setImageURL(iconName);		    	
					    	image.setTooltip(manager.getMessageBundle().getString("icon.not.personalized"));
					    	cell.add(image);
					    }
					    else {
						    String tooltip = iconName.substring(lastIndex + 1);
						    String iconURL = iconName.substring(0, lastIndex);
						    if (tooltip != null && !tooltip.equals("")) {
						    	image.setTooltip(tooltip); 
						    }
						    // An empty URL part leaves the cell cleared with no image.
						    if(iconURL != null && !iconURL.equals("")){
							    image.setImageURL(iconURL);    
						    	cell.add(image);
						    }
					    }		
					} else {
						 cell.get(0).setAlignment(3);
					}
					// The grid is told it changed after every icon cell, with or without an image.
					cell.getGrid().changed();
				} 
				//Right-aligns the remaining columns for bidirectional languages.
				else if (!cell.isColumnHeader() && colIndex!=(this.VALUE_INDEX) && colIndex!=(this.TARGET_INDEX)) {
					// Only columns 0 and above 4 reach here; the cell and its first child both get
					// alignment 3, and only in BiDi mode.
					if (manager.isBiDi()){
						cell.setAlignment(3);	
						cell.get(0).setAlignment(3);
					}  
				}
	        }
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, "KpiPortletViewGridEventHandler", "handleComponentRebuiltNotify(ComponentRebuiltNotify)", "Method Ended - return value = " + false);
			}
			// False after any cell handled without error; true comes only from the error path.
			return false;
        }
        catch(Throwable t)
        {
        	if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, "KpiPortletViewGridEventHandler", "handleComponentRebuiltNotify(ComponentRebuiltNotify event = " + notifyEvent + ")", "exception.occurred",t);
            }
            // After the SEVERE log, the failure is also recorded through WebSphere FFDC with this
            // handler as the object.
            FFDCFilter.processException(t,"com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletViewGridEventHandler.handleComponentRebuiltNotify", "137", this);
            DashboardException de = null; 
            // A DashboardException is shown as it is; anything else is wrapped under key
            // "kpi.error.2010" so the box shows localized text.
            if (t instanceof DashboardException) {
            	de= (DashboardException)t;
            } else {
            	de = new DashboardException("kpi.error.2010",manager.getMessageBundle(),t);
            }
            
			// The error box is attached to the component that triggered the notification.
			MessageBox.message(notifyEvent.getComponent(),manager.getMessageBundle().getString("error"), de.getLocalizedMessage());
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, "KpiPortletViewGridEventHandler", "handleComponentRebuiltNotify(ComponentRebuiltNotify)", "Method Ended - return value = " + true );
			}
			return true;			
        }
	}
	

	/**
	 * Only the first column can be sorted.
	 * @param colIndex
	 * @return boolean
	 */
	private boolean isColumnSortable(int colIndex) {
		boolean isSortable = false;
		// Only column 0 is sortable; every other index, including a negative one, gives false.
		if (colIndex == 0) {
			isSortable=true;
		}
		return isSortable;
	}



}

/*
 * Builds and renders a dimensional cube view into a JSP page as an Alphablox PresentBlox, driven
 * by a settings map of string values. generate reads the settings, then fetches the blox stored
 * under the configured namespace or creates one. It may reload the cube, and it has
 * WBMABXPlugInUtil build the dimension roots, hidden members and an MDX query. It then runs the
 * query, narrows the Measures members, attaches event handlers, sets the drill-through menu item
 * and writes the blox to the page. Handlers are attached only when a model has no user object yet,
 * so a blox reused across requests keeps its first handlers. The AdminBlox used for cube reloads
 * is static and so shared by every instance.
 */
package com.ibm.wbimonitor.web.dimensional;

import com.alphablox.blox.AdminBlox;
import com.alphablox.blox.BloxContext;
import com.alphablox.blox.BloxContextFactory;
import com.alphablox.blox.BloxRequest;
import com.alphablox.blox.BloxResponse;
import com.alphablox.blox.DataViewBlox;
import com.alphablox.blox.PresentBlox;
import com.alphablox.blox.data.mdb.Dimension;
import com.alphablox.blox.data.mdb.MDBMetaData;
import com.alphablox.blox.data.mdb.Member;
import com.alphablox.blox.uimodel.BloxModel;
import com.alphablox.blox.uimodel.DataLayoutBrixModel;
import com.alphablox.blox.uimodel.GridBrixModel;
import com.alphablox.blox.uimodel.PresentBloxModel;
import com.alphablox.blox.uimodel.core.ComponentContainer;
import com.alphablox.blox.uimodel.core.MenuItem;
import com.ibm.wbimonitor.web.common.WBMABXPlugInUtil;
import com.ibm.wbimonitor.web.report.DashboardException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspWriter;

public class DimensionalWebUtil implements DimensionalConstants {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2010.";

	/**
	 * Serves both as the new menu item's name and as the key used to find an existing item, which
	 * keeps duplicate checks and removal consistent.
	 */
	private static final String DRILL_THROUGH_MENU_ITEM_NAME = "ShowInstances";
	
	/**
	 * Static, so one AdminBlox serves cube reloads for all instances and requests.
	 */
	private static AdminBlox		adminBlox = new AdminBlox();
	
	/**
	 * String-valued settings keyed by names such as "namespace", "selectedMC" and
	 * "selectedRowDims"; generate reads them afresh on every call.
	 */
	private HashMap settings;	
	
	/**
	 * Messages are looked up in the dimensional_message resource bundle.
	 */
	private static Logger logger = Logger.getLogger( DimensionalWebUtil.class.getName(),
													"com.ibm.wbimonitor.web.i18n.dimensional_message");

	
	/**
	 * Keeps the caller's map itself, so changes the caller makes to it before generate runs are
	 * seen by generate.
	 */
	public DimensionalWebUtil ( HashMap settings ){
		this.settings = settings;
	}	
	
	/**
	 * Exceptions from building or displaying the blox are sent to FFDC, logged and rethrown.
	 * Failures in the cube reload or in the drill-through menu step are only logged, so the page
	 * still renders.
	 */
	public void generate(HttpServletRequest request, HttpServletResponse response, JspWriter out) 
														throws Exception, DashboardException {
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, DimensionalWebUtil.class.getName(), "generate()",
						"Method Started");
		}
		
		// The namespace is the name the blox is stored under in the Blox context, so calls with
		// the same namespace share one PresentBlox.
		String nameSpace = (String) settings.get("namespace");
		String cubeName = (String) settings.get("selectedMC");
	    String rowDims = (String) settings.get("selectedRowDims");
	    String colDims = (String) settings.get("selectedColDims");
	    String pageDims = (String)settings.get("selectedPageDims");
	    String durationMeasures = (String) settings.get("durationMeasures");
	    String menubar = (String)settings.get("menubar");
	    String toolbar = (String)settings.get("toolbar");
	    String coopModeEnabled = (String)settings.get("coopModeEnabled");
	    // durationMeasures must be present in the settings, since it is split on commas without a
	    // null check; "a,b" yields two names.
	    String[] measureDimensions  = (durationMeasures.split(","));
	    String dateDimensions = (String)settings.get("dateDimensions");
	    formatDurationMeasures(cubeName, measureDimensions);
	    
	    //Flags for hiding the menubar and Toolbar, set only when the parameter is "true"
	    boolean hideMenuBar = false;
	    boolean hideToolBar = false;
	    boolean coopMode = false;
	    // The comparisons ignore case, so "TRUE" also sets a flag, while a value such as "yes"
	    // leaves it false.
	    if(menubar!=null)
	    	hideMenuBar = menubar.equalsIgnoreCase("true")?true:false;
	    if(toolbar!=null)
	    	hideToolBar = toolbar.equalsIgnoreCase("true")?true:false;
	    if(coopModeEnabled!=null)
	    	coopMode = coopModeEnabled.equalsIgnoreCase("true")?true:false;
	    String reloadCube = (String)settings.get("reloadCube");
	    
	    //get boolean flag for cube reloading, true only if the value is "true"
	    boolean reloadCubeFlag = false;
	    if (reloadCube != null && reloadCube.equalsIgnoreCase("true")) {
	    	reloadCubeFlag =  true;
	    }
	    	    
		// The Blox context and registered request must exist before any blox is fetched or
		// displayed; bloxRequest and bloxResponse are used again by display at the end.
		BloxContext bloxContext = BloxContextFactory.getBloxContext(request, response);
		
		BloxRequest bloxRequest = bloxContext.registerRequest(request, response);
		
		BloxResponse bloxResponse = bloxRequest.getBloxResponse();
		
		PresentBlox presentBlox = null;

		// Passed to the grid sort handler created below.
		String sortIconName = "clm_sorted.gif";
		
		// Stays empty when no page dimensions are selected, and that empty string is still set as
		// the slicer dimensions.
		String formattedPageDims = "";
	
		try {
			//Get the blox using the specified name space. If not present creating and initializing a new one.
			presentBlox = (PresentBlox)bloxContext.getBlox(nameSpace);
			// A blox found in the context was built by an earlier call and keeps its state, so the
			// handler set-up below checks user objects before adding anything.
			if (presentBlox == null) {
				
				if(logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, DimensionalWebUtil.class.getName(), "generate()", 
								"PresentBlox is null, creating a new PresentBlox using the bloxName "+nameSpace);
				}
				
				presentBlox = new PresentBlox();
				presentBlox.init(bloxContext, nameSpace);
			}
			
		 	presentBlox.getDataBlox().setDataSourceName("MONITOR_CUBE");

		 	if (pageDims != null && pageDims.length()>0) {
		 		formattedPageDims = WBMABXPlugInUtil.formatSelectedDimensions(cubeName, pageDims);
		 	}
		 	
			try {
				// A reload failure is logged and swallowed, so the view is built from whatever
				// cube data is already loaded.
				if (reloadCubeFlag)
					refreshCube(cubeName);
			} catch (Exception ex) {
				if(logger.isLoggable(WsLevel.SEVERE)) {
					logger.logp(WsLevel.SEVERE, DimensionalWebUtil.class.getName(), "generate(String cubeName = " + cubeName + ", String rowDimensions = " + rowDims + ", String colDimensions = " + colDims + ", String pageDimensions = " + pageDims +  ", boolean hideMenuBar = " + hideMenuBar + ", boolean hideToolBar = " + hideToolBar + ")",
							"Exception occurred while reloading the cube", ex);
				}
			}
				
			presentBlox.getDataBlox().setSelectableSlicerDimensions(formattedPageDims);
			WBMABXPlugInUtil plugInUtil = WBMABXPlugInUtil.getInstance(request);
			plugInUtil.removeMenuActions(request,presentBlox);
			plugInUtil.removeButton(request,presentBlox);
			
			//contruct builds the hash map contains Row, Col and Page dimensions
			Hashtable hDimensionRoot = plugInUtil.buildDimensionRootHash( request,  cubeName,  rowDims,  colDims,  pageDims,  presentBlox);
						
			plugInUtil.setHiddenMembers(request, cubeName, rowDims, colDims, pageDims, presentBlox);
			
			//created MDX query
			String mdxQuery = WBMABXPlugInUtil.buildMDXQuery(hDimensionRoot, cubeName, rowDims, colDims, pageDims);
		 
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, DimensionalWebUtil.class.getName(), "generate()", 
														"Generated MDX query is "+mdxQuery);
			}
			//--------change the PresentBlox---------
			/*
			 * call setDImensionRoot for each dimension so that entire dimension hierarchies are
			 * populated within the blox
			 */
			plugInUtil.setDimenstionRoot(hDimensionRoot, presentBlox);				
			/*
			 * Set the query that was been formatted by the request parameters
			 * Update the resultset for the given query.
			 * get the metadata for the blox
			 * get the dimension based on the given dimension name
			 * apply the member selection to the dimension
			 */
			presentBlox.getDataBlox().setQuery(mdxQuery);
			// The result set must be updated before getMetaData, since the Measures members are
			// resolved from that metadata.
			presentBlox.getDataBlox().updateResultSet();
			presentBlox.getBloxModel().changed();
			MDBMetaData md = (MDBMetaData) presentBlox.getDataBlox().getMetaData();
			if (md != null) {
				Dimension dimension = null;
				Member members[] = null;
				// Returns null when the cube has no Measures dimension, and then the member
				// selection is skipped.
				dimension = md.resolveDimension("[" + cubeName + "].[Measures]");
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, DimensionalWebUtil.class.getName(), "generate()",
								"Resolved dimension is  " + dimension);
				}
				if (dimension != null) {
					// Only first-level members whose display name, wrapped in brackets, appears in
					// this array are kept. For example, {"[Count]"} keeps a member displayed as
					// "Count". With no entry, every first-level member is selected.
					String[] measuresNames = (String[]) hDimensionRoot.get("[" + cubeName + "].[Measures]");
					if(measuresNames!=null) {						
						List<String> list = new ArrayList<String>(Arrays.asList(measuresNames));
						Member[] levelMembers = dimension.getLevels()[0].getMembers();						
						List<Member> memberList = new ArrayList<Member>(); 
												
						for(int i=0;i<levelMembers.length;i++) {
							if(list.contains("["+levelMembers[i].getDisplayName()+"]")) {
								memberList.add(levelMembers[i]);	
							} 
						}
						// If no member matches, an empty array is selected.
						members = new Member[memberList.size()];
						members = memberList.toArray(members);						
					} else 
						members = dimension.getLevels()[0].getMembers();
					
					/*
					 * Set the selected members to display a subset of the query returned
					 */	
					presentBlox.getDataBlox().setSelectedMembers(members);
					if(logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, DimensionalWebUtil.class.getName(), "generate()", 
										"Added Measures to the view");
					}
				}
			}
			// Visibility is the inverse of the hide flags, so an absent or non-"true" setting
			// shows the menubar and toolbar.
			presentBlox.setMenubarVisible(!hideMenuBar);
	        presentBlox.getToolbarBlox().setVisible(!hideToolBar);
	        if (presentBlox.isGridAvailable()){
	        	presentBlox.getGridBlox().setColumnHeadersWrapped(true);
	        }
			PresentBloxModel presentBloxModel = presentBlox.getPresentBloxModel();
			
			//Adding DataLayout Controllers
			DataLayoutBrixModel dataLayoutBrixModel = presentBloxModel.getDataLayout();
			// Registering only while the user object is null stops a reused blox from gaining a
			// second handler; the user object marks that one is attached.
			if ((dataLayoutBrixModel.getController() != null) && (dataLayoutBrixModel.getUserObject() == null)) {
				DimensionalDataLayoutEventHandler handler = new DimensionalDataLayoutEventHandler();
				dataLayoutBrixModel.getController().addEventHandler(handler);
				dataLayoutBrixModel.setUserObject(handler);
				dataLayoutBrixModel.getController().synchronize();
			}
			
			/*
			 * The ShowInstances menu item is only displayed in cooperative mode.
			 */
			try{
				// A failure here is logged and does not stop rendering.
				addShowInstancesMenuItem(presentBlox, request.getLocale(), coopMode, dateDimensions);
			}catch (Exception ex) {
				if(logger.isLoggable(WsLevel.SEVERE)) {
					logger.logp(WsLevel.SEVERE, DimensionalWebUtil.class.getName(), "generate()",
							"Exception occurred while adding the show instances menu item ", ex);
				}
			}
			
			//Adding the GridSorting controller
			GridBrixModel gridBrixModel = presentBloxModel.getGrid();
			// Uses the same guard as the data layout handler; sortIconName and the request locale
			// are fixed when the handler is first created.
			if ((gridBrixModel.getController() != null) && (gridBrixModel.getUserObject() == null)) {
				DimensionalGridEventHandler handler = new DimensionalGridEventHandler(sortIconName, request.getLocale());
				gridBrixModel.getController().addEventHandler(handler);
				gridBrixModel.setUserObject(handler);
				gridBrixModel.getController().synchronize();
			}
		
			// These display settings are applied on every call, even to a reused blox, just before
			// it is written to the page.
			presentBlox.setChartFirst(true);
			presentBlox.getDataLayoutBlox().setVisible(false);
			((DataViewBlox) presentBlox).setCalculationEditorEnabled(true);
			presentBlox.setWidth("100%");
			presentBlox.setHeight("100%");			
			presentBlox.display(bloxRequest, bloxResponse, out);
			
		} catch (Exception ex){
			// The exception is recorded with FFDC and logged, then rethrown to the caller.
			FFDCFilter.processException( ex, "com.ibm.wbimonitor.web.dimensional.DimensionalWebUtil.generate", "145");
			if(logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, DimensionalWebUtil.class.getName(), 
						"generate(String cubeName = " + cubeName + ", String rowDimensions = " + rowDims + ", String colDimensions = " + colDims + ", String pageDimensions = " + pageDims +  ", boolean hideMenuBar = " + hideMenuBar + ", boolean hideToolBar = " + hideToolBar + ")",
						"Exception occurred while generating the PresentBlox", ex);
			}		
			throw ex;
		}
		
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, DimensionalWebUtil.class.getName(), 
					"generate(String cubeName = " + cubeName + ", String rowDimensions = " + rowDims + ", String colDimensions = " + colDims + ", String pageDimensions = " + pageDims +  ", boolean hideMenuBar = " + hideMenuBar + ", boolean hideToolBar = " + hideToolBar + ")",
					"Method Ended");
		}
	}	

	
	/**
	 * Add Show Instances menu item in PresentBlox
	 * @param presentBlox
	 * @param locale
	 * @param show
	 * @param dateDimensions
	 * @throws Exception 
	 */
	public void addShowInstancesMenuItem(PresentBlox presentBlox, Locale locale, boolean show, String dateDimensions) throws Exception{
		// The same BloxModel user object also guards the handler registration at the end of this
		// method.
		BloxModel bloxModel = presentBlox.getBloxModel();		
		// The item label comes from the locale-specific dimensional_resource bundle, using key
		// "menu.drillthrough".
		ResourceBundle resourceBundle = ResourceBundle.getBundle("com.ibm.wbimonitor.web.i18n.dimensional_resource", locale);
		String label = resourceBundle.getString("menu.drillthrough");		
		// When no "dataMenu" component exists, the menu is left alone, but the handler may still
		// be registered.
		ComponentContainer menu = (ComponentContainer) bloxModel.searchForComponent("dataMenu");
		MenuItem menuItem = new MenuItem(DRILL_THROUGH_MENU_ITEM_NAME, label);
		if (show) {
			// Searching by name first keeps repeated calls on a reused blox from adding the item
			// twice.
			if (menu != null && (MenuItem) menu.searchForComponent(DRILL_THROUGH_MENU_ITEM_NAME) == null) {
				int BEFORE_THIS_MENU_ITEM = 9;
				// The item goes in at index 9 only when the menu already has more than nine
				// entries. For example, a 12-item menu gets it as its tenth entry, while a 5-item
				// menu gets it appended at the end.
				if (BEFORE_THIS_MENU_ITEM >= 0 && BEFORE_THIS_MENU_ITEM < menu.size())
					menu.insert(BEFORE_THIS_MENU_ITEM, menuItem);
				else
					menu.add(menuItem);
			}
		} else {	
			if (menu != null) {
				// The menu is told it changed after the removal.
				menu.remove((MenuItem)menu.searchForComponent(DRILL_THROUGH_MENU_ITEM_NAME));
				menu.changed();
			}
		}

		// A handler is registered once per blox model, whether the item is shown or removed.
		if (bloxModel.getUserObject() == null) {
			// Because of the guard, the dateDimensions and locale of the first call stay with the
			// handler; later calls with other values do not update it.
			DrillThroughMenuItemHandler handler = new DrillThroughMenuItemHandler(presentBlox, dateDimensions, locale);
			bloxModel.getController().addEventHandler(handler);
			bloxModel.setUserObject(handler);
		}
	}
	
	/**
	 * Refreshes the cube
	 * @param cubeName - Name of the cube to be refreshed
	 * @throws Exception
	 */
	public void refreshCube(String cubeName) throws Exception {
		// Goes through the shared static AdminBlox; any exception is passed on to the caller.
		adminBlox.getCube(cubeName).reload();		 
	}
	
	/**
	 * Joins the non-empty names into a Measures set expression. For cube "Orders" and
	 * {"Duration","Wait"}, it returns
	 * "{[Orders].[Measures]:[Orders].[Measures].[Duration],[Orders].[Measures].[Wait]}". Null and
	 * empty names are skipped.
	 */
	private static String formatDurationMeasures(String cubeName, String[] dimensions) {
		
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, DimensionalWebUtil.class.getName(), 
					"formatSelectedDimensions(String cubeName = " + cubeName + ", String dimensions = " + dimensions + ")",
					"Method Started");
		}
	
		StringBuffer sb = new StringBuffer();
		
		for(int i=0;i<dimensions.length; i++) {
			if (dimensions[i] != null && !dimensions[i].equals("")) {
				if (i > 0) sb.append(",");  // comma before all, except the first one
				sb.append("[" + cubeName + "]." + "[Measures]." + "["+dimensions[i]+"]");
			}
		}
		String rv = sb.toString() ;
		// The joined members are wrapped with the cube's Measures prefix and braces.
		String formateDim ="{["+ cubeName + "]." + "[Measures]:"+rv+"}";
		
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, DimensionalWebUtil.class.getName(), 
					"formatSelectedDimensions(String cubeName = " + cubeName + ", String measures = " + dimensions + ")",
					"Method Ended, formattedDimensions = " + rv);
		}
		return formateDim;
	}
	

}

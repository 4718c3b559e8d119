/*
 * Renders a chart report inside a portlet using Alphablox blox objects, and captures the report's
 * current state as JSON. displayChart finds or creates a PresentBlox named from the portlet key
 * plus the blox id. It then either rebuilds the blox state from JSON bookmark properties, through
 * a temporary bookmark that is saved, loaded and deleted, or sets up a default bar chart over the
 * configured data source and query. In both cases it applies a fixed chart layout and renders.
 * saveBookmark reads from the PresentBlox stored by displayChart, so displayChart must run first
 * on the same instance, and setPresentBloxId should be called before either of them.
 */
package com.ibm.wbimonitor.dashboard.jsr168.report;

import com.alphablox.blox.AdminBlox;
import com.alphablox.blox.BloxContext;
import com.alphablox.blox.BloxContextFactory;
import com.alphablox.blox.BloxRequest;
import com.alphablox.blox.BookmarksBlox;
import com.alphablox.blox.ChartBlox;
import com.alphablox.blox.DataBlox;
import com.alphablox.blox.PresentBlox;
import com.alphablox.blox.ServerBloxException;
import com.alphablox.blox.repository.Bookmark;
import com.alphablox.blox.repository.BookmarkProperties;
import com.alphablox.blox.repository.SerializedMDBQuery;
import com.alphablox.internal.common.peer.BookmarkImpl;
import com.alphablox.server.data.MDQuery;
import com.ibm.json.java.JSONObject;
import com.ibm.wbimonitor.web.report.ReportConstants;
import com.ibm.wbimonitor.web.report.ReportEventHandler;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.servlet.jsp.JspWriter;

public class  BasicReport implements ReportConstants
{
	public static final String COPYRIGHT  = "Copyright IBM Corporation 2007, 2008.";
	/** Class Logger */
	private static Logger logger = Logger.getLogger(BasicReport.class.getName(), "com.ibm.wbimonitor.web.i18n.report_message");
	
	/**
	 * Data source and query are applied to the data blox in both displayChart branches.
	 */
	private String fDataSource;
	private String fQuery;
	/**
	 * Portlet key and blox id are concatenated to name the PresentBlox, so an unset id yields a
	 * name ending in "null".
	 */
	private String fPortletKey;
	private String fPresentBloxId;
	
	/**
	 * Assigned only in displayChart; saveBookmark dereferences it without a null check.
	 */
	private PresentBlox fPresentBlox;
	/**
	 * Chooses the chart orientation in displayChart; null or any unrecognised value gives the
	 * default legend layout.
	 */
	private String fMeasureType;
	private AdminBlox adminBlox = new AdminBlox();

	public BasicReport (String dataSource, String query, String type, String portletKey) 
    {
		fDataSource = dataSource;
		fQuery = query;
		fPortletKey = portletKey;
		fMeasureType = type;
    }

	/**
	 * Passes a null measure type, so the chart always uses Measures as the legend and CreationTime
	 * as the x axis.
	 */
	public BasicReport (String dataSource, String query, String portletKey) 
    {
		this(dataSource, query, null, portletKey);
    }

	public void displayChart (RenderRequest request, RenderResponse response, JspWriter out, JSONObject prop,
			                  boolean hideMenubar, boolean hideToolbar, boolean hideBannerLabel, boolean showInstancesMenu, String instancesMenuTitle)
    {	
		if (logger.isLoggable(WsLevel.FINER))	{
	            logger.logp(WsLevel.FINER,
	            		    "com.ibm.wbimonitor.dashboard.client.report.BasicReport",
	                        "displayChart(PortletRequest request = " + request + ", PortletResponse response = " + response + ", JspWriter out = " + out + ", JSONObject bookmarkProperties = " + prop + ", boolean hideToolbar = " + hideToolbar + ")" + ", boolean hideMenubar = " + hideMenubar + ")", 
	                        "Method Started");
	     }
		BloxContext bloxContext = BloxContextFactory.getBloxContext(request, response);
		// Registers this render request so the blox can render against it later in this method.
		BloxRequest bloxRequest = bloxContext.registerRequest(request, response);
		ReportUtil reportUtil = new ReportUtil();
		try {  
			// For example, portlet key "p1" and id "chart" give "p1chart". getBlox returns the
			// blox already held in the context under that name, so later renders reuse its state.
			final String presentBloxName = fPortletKey+getPresentBloxId();
			fPresentBlox = (PresentBlox)bloxContext.getBlox(presentBloxName);
			if (fPresentBlox == null) {
	    		fPresentBlox = new PresentBlox();
	    		fPresentBlox.init(bloxContext, presentBloxName);
	    	}

			// prop maps each bookmark property type to a JSON object of property name/value pairs,
			// the same shape that saveBookmark returns.
			if (prop != null) {
				// means that bookmark exists in Repository
				if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.report.BasicReport", "displayChart()", "Bookmark exists in Repository");

                // One bookmarks blox per portlet, created on first use and reused afterwards.
                BookmarksBlox bookmarkBlox = (BookmarksBlox)bloxContext.getBlox(fPortletKey+"BookmarkBlox");
	            if (bookmarkBlox == null) {
	                bookmarkBlox = new BookmarksBlox();
	                bookmarkBlox.init(bloxContext, fPortletKey+"BookmarkBlox");
	            }
	            fPresentBlox.getDataBlox().setDataSourceName(fDataSource);
				fPresentBlox.getDataBlox().setQuery(fQuery);
				
				if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.report.BasicReport", "displayChart()", "datasource is : "+fDataSource+" query is : "+fQuery);
				// The data source and query are set and connected before createBookmark, so the
				// bookmark starts from this configuration and the JSON properties are layered over
				// it.
				fPresentBlox.getDataBlox().setAutoDisconnect(true);       
	            fPresentBlox.getDataBlox().connect();	            
	            String toolbarType = "REP";
	            reportUtil.addShowInstancesMenuItem(fPresentBlox, request.getLocale(), showInstancesMenu, instancesMenuTitle);
	            // Stays true unless a serialized MDQuery is read and saved into the bookmark; it
	            // decides whether the textual query is enabled.
	            boolean isSQLQuery = true;
	            Bookmark bookmark = bookmarkBlox.createBookmark(fPresentBlox,toolbarType,"public");
	           
                Object keySet[] =  prop.keySet().toArray(); 
                
                for (int type=0; type<keySet.length; type++) {
                	String propName = keySet[type].toString(); 
                	JSONObject typeProp = (JSONObject) prop.get(propName);
					BookmarkProperties bkprop = bookmark.getBookmarkPropertiesByType(propName);
					// Property types that the fresh bookmark lacks are created, so every type in
					// prop is written.
					if (bkprop == null) bkprop = bookmark.createBookmarkProperties(propName);
			                
					Object typePropSet[] =  typeProp.keySet().toArray(); 
					for (int t=0; t<typePropSet.length; t++) { 
                		String setName = typePropSet[t].toString(); 
                		// Keys whose value is null are still written, as an explicit null
                		// property.
                		if (typeProp.get(setName) != null) {
                			// The serializedquery entry is never copied as a plain property; it is
                			// decoded and attached to the bookmark as a query object.
                			if (setName.equals("serializedquery")) {
                				
                				String serializedquery = (String)typeProp.get(setName);
                				
                				// decode the hex string into the serialized query bytes
                				char[] chars = serializedquery.toCharArray();
                				// Each pair of hex characters forms one byte, e.g. "0aff" becomes
                				// 0x0a and 0xff, where parseInt gives 255 and byteValue gives -1.
                				// With an odd length the last character is ignored. A non-hex
                				// character throws here, outside the inner try, so the whole
                				// render ends in the outer catch.
                				byte[] bytes = new byte[chars.length/2];
                				int i = 0;
                				for (int s=0; s<chars.length/2; s++)
                				{
                					Integer sb1 = Integer.parseInt(chars[i]+""+chars[i+1], 16);
                					i=i+2;
                					bytes[s] = sb1.byteValue();
                				}
                				
                				try {
 
                					// The stream rejects classes outside the allowed packages.
                					// Such a failure, or any read error, lands in the catch below
                					// and leaves the textual query in use.
                					ObjectInputStream ois = createQueryInputStream(bytes);
                					Object obj = ois.readObject();
                    				
									// Objects that are not an MDQuery are dropped without a
									// message.
									if(obj instanceof MDQuery){
										SerializedMDBQuery serializedQuery;
										try {
											MDQuery mdQuery = (MDQuery)obj;
											// Assumes the bookmark created by the bookmarks blox
											// is a BookmarkImpl; if the cast fails, the catch
											// below keeps the textual query.
											serializedQuery = new SerializedMDBQuery(mdQuery,(BookmarkImpl)bookmark);
											serializedQuery.save(); 
											isSQLQuery = false;
										} catch (Exception ioe) {
											if (logger.isLoggable(WsLevel.WARNING)) logger.logp(WsLevel.WARNING, "com.ibm.wbimonitor.dashboard.client.report.BasicReport", "displayChart()", "Serialized query could not be saved, using textual query", ioe);
										}
									}
                				}catch (Exception e) {
                					if (logger.isLoggable(WsLevel.WARNING)) logger.logp(WsLevel.WARNING, "com.ibm.wbimonitor.dashboard.client.report.BasicReport", "displayChart()", "Serialized query could not be read, using textual query", e);
                				};
								} else
                				bkprop.setProperty(setName, typeProp.get(setName).toString());
		                } else bkprop.setProperty(setName, null);
                	}
                }

                // The bookmark must be saved before loadBookmark, and it is deleted straight after
                // loading, so it serves only as a temporary carrier of state.
                bookmark.save();
                if(isSQLQuery){
                	// textual query is only enabled when no serialized query was saved
                	fPresentBlox.getDataBlox().setTextualQueryEnabled(true);
                }
                else
                	fPresentBlox.getDataBlox().setTextualQueryEnabled(false);
                // load the bookmark.
                fPresentBlox.loadBookmark(bookmark);
                bookmark.delete();			
			} else {
				if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.report.BasicReport", "displayChart()", "There's no Bookmark found in Repository");
				
				// set up the default chart and data
				fPresentBlox.getChartBlox().setChartType("Vertical Bar, Side-by-Side");
				// Default layout when no bookmark properties are given: chart shown first, data
				// layout panel unavailable.
				fPresentBlox.setChartFirst(true);
				fPresentBlox.setDataLayoutAvailable(false);
				
				// A fresh DataBlox named with a "Data_" prefix replaces the PresentBlox's own data
				// blox in this branch only.
				DataBlox dataBlox = new DataBlox();
				dataBlox.init(bloxContext, fPortletKey+"Data_"+getPresentBloxId());
				dataBlox.setDataSourceName(fDataSource);
				dataBlox.setQuery(fQuery);
				
				if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.report.BasicReport", "displayChart()", "datasource is : "+fDataSource+" query is : "+fQuery);
				dataBlox.setAutoDisconnect(true);
				
				dataBlox.connect();
				fPresentBlox.setDataBlox(dataBlox);
			}
			
			// From here on, the settings apply to both branches and override anything the loaded
			// bookmark set for these items.
			fPresentBlox.setWidth("100%");
			
			if (hideMenubar)
				fPresentBlox.setMenubarVisible(false);
			else 
				fPresentBlox.setMenubarVisible(true);
		
			if (hideToolbar)
				fPresentBlox.getToolbarBlox().setVisible(false);
			else 
				fPresentBlox.getToolbarBlox().setVisible(true);
			
			fPresentBlox.getBloxModel().setUserModelProperty("privateLabelBranding", "enabled", false);
			// changed() is called after the model edit so the model takes the new property into
			// account.
			fPresentBlox.getBloxModel().changed();
			
			ChartBlox chartBlox = fPresentBlox.getChartBlox();
			// u do not want any series on y2 axis.
			chartBlox.setY2Axis("");
			// u do not want any series on y1 axis.
			chartBlox.setY1Axis("");
			// u do not want any measure in line chart either.
			chartBlox.setLineSeries("");
			// With "predefined_resolved_items" the chart filters on Measures, has no legend and
			// uses TerminationTime on the x axis. "predefined_new_items" does the same but keeps
			// CreationTime. Null or any other value puts Measures in the legend with no filter.
			String xAxisPos = "CreationTime";
			if (fMeasureType != null && (fMeasureType.equals("predefined_new_items") || fMeasureType.equals("predefined_resolved_items"))) {
				
				chartBlox.setFilter("Measures");
				chartBlox.setLegend("");
				if (fMeasureType.equals("predefined_resolved_items")) {
					xAxisPos = "TerminationTime";
				} 
			} else {
				chartBlox.setLegend("Measures");
				chartBlox.setFilter("");
			}	
			chartBlox.setBarSeries("");
			// Automatic placement is turned off so the empty axis and series settings and the
			// chosen x axis are kept as set.
			chartBlox.setAutoAxesPlacement(false);
			chartBlox.setAreaSeries("");
			chartBlox.setXAxis(xAxisPos);
			
			
			fPresentBlox.getBloxModel().setUserModelProperty("privateLabelBranding", "enabled", false);
			
			ResourceBundle res = ResourceBundle.getBundle("com.ibm.wbimonitor.web.i18n.report_resource", request.getLocale());

			// The user object serves as a marker, so the sort event handler is added only once per
			// model, even when the blox is reused across renders.
			if (fPresentBlox.getBloxModel().getUserObject() == null) {
				String hoverText = res.getString("view.button.tip.sort");
				ReportEventHandler reh = new ReportEventHandler(hoverText, "clm_sorted.gif");
				fPresentBlox.getBloxModel().addEventHandler(reh);
				fPresentBlox.getBloxModel().setUserObject(reh);
			}
			fPresentBlox.getBloxModel().changed();
			
			// Runs in both branches after the model is configured; the bookmark branch also called
			// it before creating the bookmark.
			reportUtil.addShowInstancesMenuItem(fPresentBlox, request.getLocale(), showInstancesMenu, instancesMenuTitle);

			fPresentBlox.display(bloxRequest, bloxRequest.getBloxResponse(), out);
		} catch (Exception e) {
			// Any failure is logged and swallowed, so the method returns normally without
			// rendering the chart.
			FFDCFilter.processException (e, "com.ibm.wbimonitor.dashboard.client.report.BasicReport.displayChart", "280", this);
		    if (logger.isLoggable(WsLevel.SEVERE))	{
	            logger.logp(WsLevel.SEVERE,
	            		    "com.ibm.wbimonitor.dashboard.client.report.BasicReport",                        
	            		    "displayChart(PortletRequest request = " + request + ", PortletResponse response = " + response + ", JspWriter out = " + out + ", boolean hideToolbar = " + hideToolbar + "), boolean hideMenubar = " + hideMenubar + ")",
	                        "Exception Occured",
	                        e );
				}
		     e.printStackTrace();
		}
		if (logger.isLoggable(WsLevel.FINER))	{
            logger.logp(WsLevel.FINER,
            		    "com.ibm.wbimonitor.dashboard.client.report.BasicReport",
                        "displayChart(PortletRequest request = " + request + ", PortletResponse response = " + response + ", JspWriter out = " + out + ", boolean hideToolbar = " + hideToolbar + ")" + ", boolean hideMenubar = " + hideMenubar + ")", 
                        "Method Ended");
        }
	} 
	
	/**
	 * Saves the PresentBlox's current state as a bookmark under "REP", copies each property group
	 * into a JSON object keyed by its type, then deletes the bookmark. It returns null after a
	 * ServerBloxException; other exceptions propagate to the caller.
	 */
	public JSONObject saveBookmark()
	{		
		if (logger.isLoggable(WsLevel.FINER)) 
		{
            logger.logp(WsLevel.FINER,
            		    "com.ibm.wbimonitor.dashboard.client.report.BasicReport",
            		    "saveBookmark()",
                        "Method Started");
		}
		
		try
	    {
			String toolbarType = "REP";
			fPresentBlox.saveBookmark(1, null, toolbarType, "Report_View_Description");
			// The bookmarks blox here is named by the toolbar type, unlike the per-portlet name
			// used in displayChart.
			BookmarksBlox bookmarkBlox = (BookmarksBlox)fPresentBlox.getBloxContext().getBlox(toolbarType);
			if (bookmarkBlox == null) 
			{    
			    bookmarkBlox = new BookmarksBlox();
			    bookmarkBlox.init(fPresentBlox.getBloxContext(), toolbarType);
			}
			// Looks the bookmark up by application name and blox name, so it finds the one just
			// saved by this PresentBlox.
			Bookmark bookmark = bookmarkBlox.getBookmark(toolbarType, fPresentBlox.getApplicationName(), null, fPresentBlox.getBloxName(), "public");
			JSONObject result = new JSONObject();
			BookmarkProperties prop[] = bookmark.getBookmarkProperties();
			
			for (int m=0; m< prop.length; m++) 
			{
				JSONObject bm = new JSONObject();
			    HashMap bookmarkProperties = prop[m].getProperties();
			    Object[] keySet = bookmarkProperties.keySet().toArray();
			    
			    for (int n=0; n<keySet.length; n++) 
				{
			    	// The stored query is replaced by the query generated from the data blox, so
			    	// the JSON holds the current layout's query text.
			    	if (keySet[n].equals("query")) {
			    		String datalayout =  fPresentBlox.getDataBlox().generateQuery();
			    		bm.put("query", datalayout);
			    		continue;
			    	}
			    	Object value = bookmarkProperties.get(keySet[n]);
			    	// Null values are left out, unlike displayChart, which writes nulls it
			    	// receives.
			    	if (value != null) 
			    		bm.put(keySet[n].toString(), value.toString());
				}
			    result.put(prop[m].getType(), bm);
			}
			// The bookmark is deleted once its properties are copied, so the repository keeps no
			// saved view.
			bookmark.delete();
			
			if (logger.isLoggable(WsLevel.FINER)) 
			{
	            logger.logp(WsLevel.FINER,
	        		    "com.ibm.wbimonitor.dashboard.client.report.BasicReport",
	        		    "saveBookmark()",
	                    "Method Ended");
			}
			return result;
		}
		catch (ServerBloxException se) 
		{			
			System.out.println(se.getMessage());
			se.printStackTrace();
			FFDCFilter.processException (	se, "com.ibm.wbimonitor.dashboard.client.report.BasicReport.saveBookmark", "375", this );
			if (logger.isLoggable(WsLevel.SEVERE)) 
			{
	            logger.logp(WsLevel.SEVERE,
	        		    "com.ibm.wbimonitor.dashboard.client.report.BasicReport",
	        		    "saveBookmark()",
	                    "ServerBloxException Occured",
	                    se );
			}
		}
		return null;
	} 

	public String getPresentBloxId() {
		return fPresentBloxId;
	}

	public void setPresentBloxId(String bloxId) {
		fPresentBloxId = bloxId;
	}
	
	/**
	 * Builds the same name displayChart uses to look up the PresentBlox.
	 */
	public String getPresentBloxName() {
		return fPortletKey+getPresentBloxId();
	}

	/**
	 * Deserializes the decoded query, allowing only classes in com.alphablox, java.lang, java.util
	 * or java.math. Array descriptors are stripped of their leading brackets and their L...;
	 * wrapper first, e.g. "[[Ljava.lang.String;" is checked as java.lang.String.
	 */
	public static ObjectInputStream createQueryInputStream(byte[] bytes) throws IOException {
		return new ObjectInputStream(new ByteArrayInputStream(bytes)) {
			protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
				String name = desc.getName();
				boolean array = name.startsWith("[");
				name = name.replaceFirst("^\\[+", "");
				// A single character left after removing the brackets marks a primitive array such
				// as "[I", which is always resolved.
				if (array && name.length() == 1) return super.resolveClass(desc);
				if (array && name.startsWith("L") && name.endsWith(";")) name = name.substring(1, name.length() - 1);
				if (!(name.startsWith("com.alphablox.") || name.startsWith("java.lang.")
						|| name.startsWith("java.util.") || name.startsWith("java.math."))) {
					throw new InvalidClassException(desc.getName(), "Unexpected class in serialized query");
				}
				return super.resolveClass(desc);
			}

			// Dynamic proxy classes are always refused, whatever interfaces they list.
			protected Class resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
				throw new InvalidClassException("Proxy", "Unexpected class in serialized query");
			}
		};
	}

}

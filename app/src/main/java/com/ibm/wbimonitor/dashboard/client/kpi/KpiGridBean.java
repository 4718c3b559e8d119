/*
 * Builds and renders an Alphablox grid for a portlet request from a KPI result set and the image
 * settings of a KpiConfigBean. display always calls init first, and init rebuilds everything on
 * each call. It loads fRs into a DataBlox/ResultSetBlox pair, sorts on the KPI header column and
 * binds a hidden, menu-less GridBlox to the data. It also attaches a KpiGridEventHandler that
 * carries the URI, the three image URLs and the bundle. That handler is kept as the grid model's
 * user object, so later requests refresh it instead of adding a second one. Any failure is logged
 * and rethrown as DashboardException under the single key "kpi.abx.error.render".
 */
package com.ibm.wbimonitor.dashboard.client.kpi;

import com.alphablox.blox.BloxContext;
import com.alphablox.blox.BloxContextFactory;
import com.alphablox.blox.DataBlox;
import com.alphablox.blox.GridBlox;
import com.alphablox.blox.ResultSetBlox;
import com.alphablox.blox.ServerBloxException;
import com.alphablox.blox.data.rdb.ResultColumn;
import com.alphablox.blox.uimodel.GridBrixModel;
import com.alphablox.util.DataException;
import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.wbimonitor.dashboard.client.util.GridThemeHandler;
import com.ibm.websphere.logging.WsLevel;

import java.io.Writer;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;

/**
 * Renders a view of the grid in the Kpi Instance table view mode. 
 */
public class KpiGridBean {
	
	/**
	 * Creates a <code>KpiGridBean</code> instance.
	 * 
	 * @param config the <code>KpiConfigBean</code>.
	 */
	public KpiGridBean(KpiConfigBean config, KpiResultSet rs, ResourceBundle resource) {
		// Only stores references; no blox objects exist until init runs.
		fBean = config;
		fResource = resource;
		fRs = rs;
	}

	/**
	 * Assigned anew in every init call; display reaches fGrid.display only after init returned
	 * without throwing.
	 */
	private GridBlox fGrid = null;
	
	/**
	 * The KPI result set.
	 */
	private KpiResultSet fRs = null;
	
	/**
	 * The <code>KpiConfigBean</code>.
	 */
	private KpiConfigBean fBean = null;
	
	/**
	 * Must hold the keys "view.label.kpiHeader" and "view.label.na"; ResourceBundle.getString
	 * throws MissingResourceException for an absent key, and init wraps that in a
	 * DashboardException.
	 */
	private ResourceBundle fResource = null;
	
	/**
	 * Percent sizes make the grid fill its container rather than a fixed pixel area.
	 */
	private static final String WIDTH = "100%"; //$NON-NLS-1$
	private static final String HEIGHT = "100%"; //$NON-NLS-1$

	public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 " + //$NON-NLS-1$
	"(c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted " + //$NON-NLS-1$
	"Rights - Use, duplication or disclosure restricted by GSA ADP Schedule" + //$NON-NLS-1$
	" Contract with IBM Corp."; //$NON-NLS-1$

	private static Logger logger = Logger.getLogger(KpiGridBean.class.getName(),
	"com.ibm.wbimonitor.dashboard.client.i18n.kpi_message");
	
	/**
	 * Renders a view of the grid in the Kpi Instance table view mode.
	 * 
	 * @param req
	 * @param resp
	 * @param out
	 * @throws DashboardException
	 */
	public void display(PortletRequest req, PortletResponse resp, Writer out) throws DashboardException {	
		// The grid is rebuilt from the current config and result set on every display, so setting
		// changes show up on the next render.
		init(req, resp, out);
		try {
			fGrid.display(req, resp, out);
		} catch (ServerBloxException e) {
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.kpi.KpiGridBean", "display(PortletRequest req = " + req + ", PortletResponse resp = " + resp +
						", Writer out = " + out + ")", "kpi.abx.error.render", e);
			}
			throw new DashboardException("kpi.abx.error.render", e);
		}
	}
	
	/**
	 * Initializes the <code>KpiGridBean</code> instance: builds the data and
	 * result set blox from the KPI result set, creates the <code>GridBlox</code>
	 * and registers or updates its KPI event handler.
	 * @throws DashboardException 
	 */
	public void init(PortletRequest req, PortletResponse resp, Writer out) throws DashboardException {
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.kpi.KpiGridBean", "init(PortletRequest req = " + req + ", PortletResponse resp = " + resp +
					", Writer out = " + out + ")", "Method Started");
		}

		DataBlox data;
		try {
			data = new DataBlox();
			BloxContext context = BloxContextFactory.getBloxContext(req, resp);
			context.registerRequest(req, resp);
			// Passing the names through encodeNamespace keeps the blox names of two portlet
			// instances on one page from clashing.
			data.init(context, resp.encodeNamespace("KPIdata")); //$NON-NLS-1$
			// The rows come from loadResultSet below, not from a startup connection.
			data.setConnectOnStartup(false);
			
			ResultSetBlox rs = new ResultSetBlox();
			rs.init(context, resp.encodeNamespace("KPIResource")); //$NON-NLS-1$
			rs.setDataBlox(data);
			rs.loadResultSet(fRs);
			
			// sort the result set
			rs.getDataBlox().setColumnSort(new ResultColumn(){
				public String getName() {
					return fResource.getString("view.label.kpiHeader");
				}

				public int getType() {
					return 12;
				}

				public boolean isNumeric() {
					return false;
				}

				public int getIndex() {
					return 0;
				}}, true);

			fGrid = new GridBlox();
			fGrid.init(context, resp.encodeNamespace("KPIgrid")); //$NON-NLS-1$
			fGrid.setWidth(WIDTH);
			fGrid.setHeight(HEIGHT);
			fGrid.getBloxModel().setUserModelProperty("privateLabelBranding", "enabled", false); //$NON-NLS-1$ //$NON-NLS-2$

			// hide the grid and grid menu bar
			fGrid.setVisible(false);
			fGrid.setMenubarVisible(false);
			// Empty cells show the localized "view.label.na" text instead of a blank.
			fGrid.setMissingValueString(fResource.getString("view.label.na"));
			
			fGrid.getToolbarBlox().setVisible(false);
			
			fGrid.setDataBlox(data);
			
			// The encoded empty URL is the portlet's own URL, which the handler receives as its
			// URI.
			String uri = resp.encodeURL(""); //$NON-NLS-1$
			GridBrixModel model = fGrid.getBloxModel().getGrid();
			// A null user object marks the first pass for this grid model; the handler must be
			// registered before the grid's first render.
			if(model.getUserObject() == null) {
				//first time
				//initialize the GridModel
				//make sure this happens before the very first time the grid gets rendered
				KpiGridEventHandler handler = new KpiGridEventHandler(fGrid.getGridBloxModel(), fRs, uri, fBean.getLowerImgURL(), fBean.getWithinImgURL(), fBean.getUpperImgURL(), fResource);
				model.getController().addEventHandlerToEnd(handler);
				// Storing the handler as the user object is what lets later calls find it and skip
				// the registration branch.
				model.setUserObject(handler);
				fGrid.getBloxModel().getController().addEventHandler(new GridThemeHandler());
			} else {
				//after the 1st time
				((KpiGridEventHandler)model.getUserObject()).setUri(uri);
				((KpiGridEventHandler)model.getUserObject()).setLowerURL(fBean.getLowerImgURL());
				((KpiGridEventHandler)model.getUserObject()).setWithinURL(fBean.getWithinImgURL());
				((KpiGridEventHandler)model.getUserObject()).setUpperURL(fBean.getUpperImgURL());
				((KpiGridEventHandler)model.getUserObject()).setResource(fResource);
				((KpiGridEventHandler)model.getUserObject()).setResultSet(fRs);
				((KpiGridEventHandler)model.getUserObject()).setModel(fGrid.getGridBloxModel());
				
				// Only this refresh path calls synchronize; the first-time path registers its
				// handlers before the first render instead.
				fGrid.getBloxModel().getController().synchronize();
			}
			
		} catch (ServerBloxException e) {
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.kpi.KpiGridBean", "init(PortletRequest req = " + req + ", PortletResponse resp = " + resp +
						", Writer out = " + out + ")", "kpi.abx.error.render", e);
			}
			throw new DashboardException("kpi.abx.error.render", e);
		} catch (DataException e) {
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.kpi.KpiGridBean", "init(PortletRequest req = " + req + ", PortletResponse resp = " + resp +
						", Writer out = " + out + ")", "kpi.abx.error.render", e);
			}
			throw new DashboardException("kpi.abx.error.render", e);
		} catch ( Exception e ){//catch all exception that might not be from alphablox...
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.kpi.KpiGridBean", "init(PortletRequest req = " + req + ", PortletResponse resp = " + resp +
						", Writer out = " + out + ")", "kpi.abx.error.render", e);
			}
			throw new DashboardException("kpi.abx.error.render", e);
		}

		// Reached only when init finished without an exception.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.kpi.KpiGridBean", "init(PortletRequest req = " + req + ", PortletResponse resp = " + resp +
					", Writer out = " + out + ")", "Method Ended");
		}
	}	

}

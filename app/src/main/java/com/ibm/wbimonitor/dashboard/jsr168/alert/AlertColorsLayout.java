package com.ibm.wbimonitor.dashboard.jsr168.alert;

import com.alphablox.blox.BloxContext;
import com.alphablox.blox.BloxContextFactory;
import com.alphablox.blox.DataBlox;
import com.alphablox.blox.GridBlox;
import com.alphablox.blox.ResultSetBlox;
import com.alphablox.blox.uimodel.GridBloxModel;
import com.alphablox.blox.uimodel.core.ComponentContainer;
import com.alphablox.blox.uimodel.core.ModelException;
import com.ibm.wbimonitor.common.api.Column;
import com.ibm.wbimonitor.common.api.MonitorResultSet;
import com.ibm.wbimonitor.common.api.RecordSet;
import com.ibm.wbimonitor.dashboard.jsr168.BaseJSR168Portlet;
import com.ibm.wbimonitor.dashboard.jsr168.DashboardException;
import com.ibm.websphere.logging.WsLevel;

import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.portlet.PortletMode;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

/**
 * A backing class to a GridBlox that captures a user's selections for alert coloring: a grid with
 * the read and unread rows, and the colour chooser handler on its model.
 */
public class AlertColorsLayout {

	private static Logger logger = Logger.getLogger(AlertColorsLayout.class.getName(), AlertConstants.MESSAGE_BUNDLE);

	AlertConfigBean configBean;
	GridBlox gridBlox;
	private ColorChooserEventHandler colorEventHandler = null;

	public AlertColorsLayout(AlertConfigBean configBean, GridBlox gridBlox) {
		this.configBean = configBean;
		this.gridBlox = gridBlox;
	}

	/**
	 * Builds a two-row, three-column grid (read and unread labels, then the selected colour and
	 * the palette) over an in-memory data blox, and adds the colour chooser handler once.
	 */
	public void displayColorControls(RenderRequest request, RenderResponse response) throws DashboardException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, getClass().getName(), "displayColorControls(RenderRequest request = " + request + ", RenderResponse response = " + response + ")", "Method Started");
		}
		try {
			// Each mode gets blox of its own.
			String modifier = "";
			if (request.getPortletMode().equals(BaseJSR168Portlet.CONFIGURE)) {
				modifier = "config";
			} else if (request.getPortletMode().equals(PortletMode.EDIT)) {
				modifier = "edit";
			}
			ResourceBundle messages = ResourceBundle.getBundle(AlertConstants.RESOURCE_BUNDLE, request.getLocale());
			BloxContext ctx = BloxContextFactory.getBloxContext(request, response);
			ctx.registerRequest(request, response);
			DataBlox db = new DataBlox();
			db.init(ctx, response.getNamespace() + "rsData" + modifier);
			db.setConnectOnStartup(false);
			ResultSetBlox rs = new ResultSetBlox();
			rs.init(ctx, response.getNamespace() + "resultSetName" + modifier);
			rs.setDataBlox(db);

			Column[] columns = new Column[] {
					new Column((byte) 1, messages.getString("config.label.mark")),
					new Column((byte) 1, messages.getString("config.label.selColor")),
					new Column((byte) 1, messages.getString("config.label.colPal")) };
			RecordSet records = new RecordSet(columns, 1);
			records.setString(0, 0, messages.getString("config.label.readColor"));
			records.setString(1, 0, messages.getString("config.label.unreadColor"));
			for (int i = 1; i < columns.length; i++) {
				for (int j = 0; j < 2; j++) {
					records.setString(j, i, " ");
				}
			}
			rs.loadResultSet(new MonitorResultSet(records));

			gridBlox.setWidth("100%");
			gridBlox.setHeight("100");
			gridBlox.setRightClickMenuEnabled(false);
			gridBlox.setDataBlox(db);
			gridBlox.setMenubarVisible(false);
			gridBlox.getToolbarBlox().setVisible(false);
			GridBloxModel bloxModel = gridBlox.getBloxModel();
			bloxModel.setUserModelProperty("privateLabelBranding", "enabled", false);
			ComponentContainer container = bloxModel.getTopLevelContainer();
			if (colorEventHandler == null) {
				colorEventHandler = new ColorChooserEventHandler(container, configBean);
				bloxModel.getController().addEventHandler(colorEventHandler);
			} else {
				colorEventHandler.setConfigBean(configBean);
				colorEventHandler.setContainer(container);
				bloxModel.getController().synchronize();
			}
			bloxModel.changed();
		} catch (Throwable e) {
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, getClass().getName(), "displayColorControls(RenderRequest request = " + request + ", RenderResponse response = " + response + ")", "exception.occurred", e);
			}
			if (e instanceof DashboardException) {
				throw (DashboardException) e;
			}
			throw new DashboardException("alert.exception.config.colors", e);
		}
	}

	/** Redraws the colour grid that displayColorControls built. */
	protected void refreshColorsGrid() throws DashboardException {
		try {
			gridBlox.getBloxModel().changed();
		} catch (ModelException e) {
			throw new DashboardException("alert.exception.config.colors", e);
		}
	}

	public void setConfigBean(AlertConfigBean configBean) {
		this.configBean = configBean;
	}

	public void setGridBlox(GridBlox gridBlox) {
		this.gridBlox = gridBlox;
	}
}

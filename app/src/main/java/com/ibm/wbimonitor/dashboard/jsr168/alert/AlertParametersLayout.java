/*
 * Builds the alert portlet's settings form inside a Blox container model, and later pushes stored
 * values back into that form. displayParametersControls clears the container's model and rebuilds
 * three inputs from the shared AlertConfigBean: a refresh-rate edit, a rows-per-page edit and a
 * CBE check box. It keeps each control in a field. refreshConfigParams reuses those fields to copy
 * the bean's current values into the existing controls without rebuilding them, so it relies on
 * displayParametersControls having run first on the same instance. Both methods log entry and exit
 * at FINER and turn any failure into a DashboardException.
 */
package com.ibm.wbimonitor.dashboard.jsr168.alert;

import com.alphablox.blox.BloxContext;
import com.alphablox.blox.BloxContextFactory;
import com.alphablox.blox.ContainerBlox;
import com.alphablox.blox.uimodel.BloxModel;
import com.alphablox.blox.uimodel.core.CheckBox;
import com.alphablox.blox.uimodel.core.ComponentContainer;
import com.alphablox.blox.uimodel.core.Edit;
import com.alphablox.blox.uimodel.core.HorizontalLayout;
import com.alphablox.blox.uimodel.core.Spacer;
import com.alphablox.blox.uimodel.core.Static;
import com.alphablox.blox.uimodel.core.VerticalLayout;
import com.ibm.wbimonitor.dashboard.jsr168.BaseJSR168Portlet;
import com.ibm.wbimonitor.dashboard.jsr168.DashboardException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.portlet.PortletMode;
import javax.portlet.PortletRequest;
import javax.portlet.PortletResponse;

public class AlertParametersLayout {
    /**
     * Keys passed to this logger, such as exception.occurred, are resolved against the alert
     * message bundle named here.
     */
    private static Logger logger = Logger.getLogger(AlertParametersLayout.class.getName(), "com.ibm.wbimonitor.dashboard.jsr168.i18n.alert_message");
    public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    /**
     * Settings source read by both the build and the refresh; this class never writes to it.
     */
    private AlertConfigBean fConfigBean;
    /**
     * Handles to the built controls; they are set during displayParametersControls, read by
     * refreshConfigParams, and stay null until the first build.
     */
    private Edit refreshEdit;
    private Edit rowsEdit;
    private CheckBox cbeBox;
    /**
     * Model of the container last passed to displayParametersControls; it is cleared and refilled
     * on each build.
     */
    private BloxModel model;

    public AlertParametersLayout(AlertConfigBean configBean) {
        super();
        fConfigBean = configBean;
    }

    public void displayParametersControls(ContainerBlox containerBlox, PortletRequest request, PortletResponse response) throws DashboardException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, this.getClass().getName(), "displayParametersControls(ContainerBlox containerBlox = " + containerBlox + ", PortletRequest request = " + request + ", PortletResponse response = " + response + ")", "Method Started");
        }
        try {
            // Labels come from the alert resource bundle for the request's locale; a missing
            // bundle or key throws, and the catch below wraps that in a DashboardException.
            ResourceBundle res = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.jsr168.i18n.alert_resource", request.getLocale());
            // The Blox context is fetched and registered with this request and response before the
            // model is cleared and rebuilt.
            BloxContext bloxContext = BloxContextFactory.getBloxContext(request, response);
            bloxContext.registerRequest(request, response);

            // The mode is determined but the labels always come from the config keys
            String mode = "";
            if (request.getPortletMode().equals(BaseJSR168Portlet.CONFIGURE)) {
                mode = "config";
            } else if (request.getPortletMode().equals(PortletMode.EDIT)) {
                mode = "edit";
            }

            model = containerBlox.getBloxModel();
            // Clearing first means a repeated call replaces the form rather than adding a second
            // copy below the first.
            model.clear();

            model.add(new Spacer(15, 1));

            ComponentContainer container = new ComponentContainer();
            // The outer vertical layout stacks the refresh row above the rows-per-page row.
            VerticalLayout layout = new VerticalLayout();
            container.setLayout(layout);

            // First row, laid out horizontally: label, spacer, refresh-rate edit, spacer, seconds
            // label.
            ComponentContainer flowContainer = new ComponentContainer();
            flowContainer.setLayout(new HorizontalLayout());
            Static refresh = new Static(res.getString("config.label.autoRefresh"));
            refresh.setThemeClass("csLblFnt");
            flowContainer.add(refresh);
            flowContainer.add(new Spacer(5, 5));

            // This local shadows the field of the same name; setRefreshEdit stores it so
            // refreshConfigParams can update the same control later.
            Edit refreshEdit = new Edit("refreshEdit", String.valueOf(fConfigBean.getRefreshRate()));
            refreshEdit.setThemeClass("csFntSpc wbmonitorTextAlignRight");
            this.setRefreshEdit(refreshEdit);
            refreshEdit.setWidth(30);
            flowContainer.add(refreshEdit);
            flowContainer.add(new Spacer(5, 5));

            Static secondsLabel = new Static(res.getString("config.label.seconds")); // 'seconds'
            secondsLabel.setThemeClass("csLblFnt");
            flowContainer.add(secondsLabel);

            container.add(flowContainer);
            container.add(new Spacer(15, 15));

            // Second row: the rows-per-page label and its edit, seeded from getNoRows.
            ComponentContainer flowContainer2 = new ComponentContainer();
            flowContainer2.setLayout(new HorizontalLayout());
            Static rowsPerPage = new Static(res.getString("config.label.rows")); // 'rows per page'
            rowsPerPage.setThemeClass("csLblFnt");
            flowContainer2.add(rowsPerPage);
            flowContainer2.add(new Spacer(5, 5));

            Edit noRowsEdit = new Edit("rowsPerPageEdit", String.valueOf(fConfigBean.getNoRows()));
            noRowsEdit.setWidth(30);
            noRowsEdit.setThemeClass("csFntSpc wbmonitorTextAlignRight");
            this.setRowsEdit(noRowsEdit);
            flowContainer2.add(noRowsEdit);

            container.add(flowContainer2);

            // The check box gets its own container, which is added to the model after the two-row
            // block and a spacer.
            CheckBox showCBECheckBox = new CheckBox("AlertCBECheckBox", res.getString("config.label.show.cbe"));
            showCBECheckBox.setThemeClass("wbmonitorChkBxSpacing csLblFnt");
            this.setCbeBox(showCBECheckBox);
            showCBECheckBox.setChecked(fConfigBean.isShowCBE());

            ComponentContainer cbeBoxContainer = new ComponentContainer();
            cbeBoxContainer.setLayout(new VerticalLayout());
            cbeBoxContainer.add(showCBECheckBox);

            // Final model order: spacer, two-row block, spacer, check box container, spacer.
            model.add(container);
            model.add(new Spacer(15, 15));
            model.add(cbeBoxContainer);
            model.add(new Spacer(15, 15));

            // The model is marked changed once, after every component is in place.
            model.changed();

        } catch (Throwable t) {
            // Throwable is caught so that errors are also reported through FFDC and the log; a
            // DashboardException is rethrown as is, and anything else is wrapped under the key
            // alert.exception.config.parameters.
            FFDCFilter.processException(t, "com.ibm.wbimonitor.dashboard.jsr168.alert.AlertParametersLayout.displayParametersControls", "164", this);
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, this.getClass().getName(), "displayParametersControls(ContainerBlox containerBlox = " + containerBlox + ", PortletRequest request = " + request + ", PortletResponse response = " + response + ")", "exception.occurred", t);
            }
            if (t instanceof DashboardException) {
                throw (DashboardException) t;
            }
            throw new DashboardException("alert.exception.config.parameters", t);
        }
        // The end is logged only on success, because a failure leaves through the throw above.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, this.getClass().getName(), "displayParametersControls(ContainerBlox containerBlox = " + containerBlox + ", PortletRequest request = " + request + ", PortletResponse response = " + response + ")", "Method Ended");
        }
    }

    /**
     * Copies the bean's current values into the controls kept by the last build, calling changed()
     * after each one. If no build has run, the getters return null and the resulting exception is
     * wrapped in a DashboardException.
     */
    protected void refreshConfigParams() throws DashboardException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, this.getClass().getName(), "refreshConfigParams()", "Method Started");
        }
        try {

            // String.valueOf turns the bean's values into the text the edits hold, as the build
            // does.
            this.getRefreshEdit().setValue(String.valueOf(fConfigBean.getRefreshRate()));
            this.getRefreshEdit().changed();

            this.getRowsEdit().setValue(String.valueOf(fConfigBean.getNoRows()));
            this.getRowsEdit().changed();
            
            this.getCbeBox().setChecked(fConfigBean.isShowCBE());
            this.getCbeBox().changed();
            
        } catch (Throwable t) {
            FFDCFilter.processException(t, "com.ibm.wbimonitor.dashboard.jsr168.alert.AlertParametersLayout.refreshConfigParams", "225", this);
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, this.getClass().getName(), "refreshConfigParams()", "exception.occurred", t);
            }
            if (t instanceof DashboardException) {
                throw (DashboardException) t;
            }
            throw new DashboardException("alert.exception.config.parameters", t);
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, this.getClass().getName(), "refreshConfigParams()", "Method Ended");
        }
    }

    /**
     * Called by displayParametersControls so that refreshConfigParams can reach this edit later.
     */
    public void setRefreshEdit(Edit refreshEdit) {
        this.refreshEdit = refreshEdit;
    }

    public void setRowsEdit(Edit rowsEdit) {
        this.rowsEdit = rowsEdit;
    }

    public Edit getRefreshEdit() {
        return refreshEdit;
    }

    public Edit getRowsEdit() {
        return rowsEdit;
    }

    /**
     * Returns the cbeBox.
     * @return CheckBox
     */
    public CheckBox getCbeBox() {
        return cbeBox;
    }

    /**
     * Sets the cbeBox.
     * @param cbeBox The cbeBox to set
     */
    public void setCbeBox(CheckBox cbeBox) {
        this.cbeBox = cbeBox;
    }

}

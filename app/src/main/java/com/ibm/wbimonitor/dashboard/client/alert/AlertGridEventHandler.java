package com.ibm.wbimonitor.dashboard.client.alert;

import com.alphablox.blox.GridBlox;
import com.ibm.wbimonitor.dashboard.client.util.Formatter;

import java.util.Locale;

import javax.portlet.PortletMode;

/**
 * Listens for interactions to the Alert Grid of the older dashboard client: the newer dashboard's
 * alert grid handler, given this client's configuration. This client has no wiring, so its
 * click-to-action image is always the enabled one.
 */
public class AlertGridEventHandler extends com.ibm.wbimonitor.dashboard.jsr168.alert.AlertGridEventHandler {

    public AlertGridEventHandler(AlertConfigBean acb, Locale locale, GridBlox gridBlox, Formatter formatter) {
        super(toNewer(acb), locale, gridBlox, formatter);
    }

    public void setConfigBean(AlertConfigBean acb) {
        setConfigBean(toNewer(acb));
    }

    /** The colors, settings, mode and alerts of the given configuration, for the newer handler. */
    private static com.ibm.wbimonitor.dashboard.jsr168.alert.AlertConfigBean toNewer(AlertConfigBean acb) {
        com.ibm.wbimonitor.dashboard.jsr168.alert.AlertConfigBean newer =
            new com.ibm.wbimonitor.dashboard.jsr168.alert.AlertConfigBean(acb.getSettingsHashMap());
        newer.setMode(new PortletMode(acb.getMode().toString()));
        newer.setDataBean(acb.getDataBean());
        newer.setIsWired(true);
        return newer;
    }
}

/*
 * Renders a LegendGroupBox as a portlet fragment. The legend is given once at construction. Each
 * displayLegend call gets a blox context for the request, initializes a new ContainerBlox under a
 * namespaced id, replaces its model content with the legend and writes it to the JSP writer.
 * Failures are logged at SEVERE and printed, and nothing is passed on to the caller.
 */
package com.ibm.wbimonitor.dashboard.client.gauge;

import com.alphablox.blox.BloxContext;
import com.alphablox.blox.BloxContextFactory;
import com.alphablox.blox.ContainerBlox;
import com.alphablox.blox.ServerBloxException;
import com.alphablox.blox.uimodel.core.ModelException;
import com.ibm.websphere.logging.WsLevel;

import java.util.logging.Logger;

import javax.servlet.jsp.JspWriter;

import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;

public class LegendContainer
{
    public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    private final static Logger logger = Logger.getLogger(LegendContainer.class.getName(),
            "com.ibm.wbimonitor.dashboard.client.i18n.gauge_message");

    /**
     * The same legend component is added to the new container on every displayLegend call.
     */
    LegendGroupBox legendBox;

    /**
     * @param legendBox
     *            The legend component to display
     */
    public LegendContainer(LegendGroupBox legendBox)
    {
        this.legendBox = legendBox;
    }

    public void displayLegend(PortletRequest portletRequest, PortletResponse portletResponse,
            JspWriter out)
    {
        ContainerBlox parent = null;
        // A fresh container is made for each call, so no model content carries over from an
        // earlier display.
        parent = new ContainerBlox();
        BloxContext bloxContext = BloxContextFactory.getBloxContext(portletRequest,
                portletResponse);
        // The request is registered with the context before init, because the container is
        // initialized against that context.
        bloxContext.registerRequest(portletRequest, portletResponse);
        try
        {
            // encodeNamespace ties the blox id to this portlet instance, so several portlets on
            // one page do not share the name "LegendContainer".
            parent.init(bloxContext, portletResponse.encodeNamespace("LegendContainer"));
            // Clearing first guarantees the model holds the legend alone, even if the context
            // hands back existing content for this id.
            parent.getBloxModel().clear();
            parent.getBloxModel().add(legendBox);

            parent.display(portletRequest, portletResponse, out);
        }
        catch (ServerBloxException e)
        {
            // Neither handler rethrows, so the caller cannot tell that nothing may have been
            // written to out.
            if (logger.isLoggable(WsLevel.SEVERE))
            {
                logger.logp(
                        WsLevel.SEVERE,
                        LegendContainer.class.getCanonicalName(),
                        "displayLegend(PortletRequest request = " + portletRequest + ", PortletResponse response = " + portletResponse + ", JspWriter out = " + out + ")",
                        "ServerBloxException Occured", e);
            }
            e.printStackTrace();
        }
        catch (ModelException e)
        {
            if (logger.isLoggable(WsLevel.SEVERE))
            {
                logger.logp(WsLevel.SEVERE, LegendContainer.class.getCanonicalName(),
                        "displayLegend(PortletRequest request = " + portletRequest
                                + ", PortletResponse response = " + portletResponse
                                + ", JspWriter out = " + out + ")", "ModelException Occured", e);
            }
            e.printStackTrace();
        }
    }
}

package com.ibm.wbimonitor.dashboard.client.util;

import com.alphablox.blox.BloxContext;
import com.alphablox.blox.BloxContextFactory;
import com.alphablox.blox.ContainerBlox;
import com.alphablox.blox.ServerBloxException;
import com.alphablox.blox.uimodel.core.ComponentContainer;
import com.alphablox.blox.uimodel.core.HorizontalLayout;
import com.alphablox.blox.uimodel.core.Image;
import com.alphablox.blox.uimodel.core.ModelException;
import com.alphablox.blox.uimodel.core.Spacer;
import com.alphablox.blox.uimodel.core.Static;
import com.alphablox.blox.uimodel.core.VerticalLayout;
import com.ibm.wbimonitor.dashboard.client.CommonDashboardException;
import com.ibm.wbimonitor.dashboard.client.DashboardException;

import java.io.Writer;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;

/**
 * Bean to draw a set of images with labels to define the context of the images.
 */

public class LegendBean {

    public static final String COPYRIGHT
            = "Licensed Material - Property of IBM 5724-M24 " +
                   "(c) Copyright IBM Corp. 2005. All rights reserved.  " +
                   "US Government Users Restricted Rights - Use, " +
                   "duplication or disclosure restricted " +
                   "by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * Resource bundle for local strings.
     */
    private ResourceBundle fResource = null;

    /**
     * Style for font size.
     */
    private static final String STYLE_FONT = "font-size:9pt;";

    /**
     * Class internal to the LegendBean.
     */
    class Legend {

        private String fImageUrl = null;
        private String fTitle = null;

        public Legend(String title, String imageUrl) {
            fImageUrl = imageUrl;
            fTitle = title;
        }

        public String getTitle() {
            return fTitle;
        }

        public String getImageUrl() {
            return fImageUrl;
        }
    }

    /**
     * Array list to hold the legend objects for the bean.
     */
    private ArrayList fLegends = null;

    /**
     * Path to get the icons from.
     */
    private String fIconsPath = null;

    /**
     * The container which holds the legend.
     */
    private ContainerBlox fBlox = null;

    /**
     * Constructs a legend bean.
     *
     * @param locale The locale for the bean to display in.
     */
    public LegendBean(Locale locale) {
        fLegends =  new ArrayList();
        fResource =
       ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.client.i18n.dashboard_resource",locale);
    }

    /**
     * Displays the bean.
     *
     * @param request The request object.
     * @param response The response object.
     * @param output The output writer.
     * @exception DashboardException
     */
    public void display(PortletRequest request, PortletResponse response, Writer output) 
        throws DashboardException {
        // init builds a fresh container on every display, so legends added after one display show
        // up on the next.
        init(request, response, output);
        try 
        {
            fBlox.display(request, response, output);
        } catch (ServerBloxException e) 
        {
            throw new CommonDashboardException(
                "dashboards.abx.error.render", e);
        }
    }

    /**
     * Initializes the model for the container.
     *
     * @param request The request object.
     * @param response The response object.
     * @param output The output writer.
     * @exception DashboardException
     */
    public void init(PortletRequest request, PortletResponse response, Writer output) 
        throws DashboardException {
        // The container is replaced on each init. Any earlier fBlox is dropped.
        fBlox = new ContainerBlox();

        BloxContext ctx = BloxContextFactory.getBloxContext(request, response);
        ctx.registerRequest(request, response);

        try {
            // The namespace is fixed, and its model may keep components from an earlier render.
            // That is why it is cleared before the layout is rebuilt.
            fBlox.init(ctx, response.encodeNamespace("LegendContainer"));
            fBlox.getBloxModel().clear();
            fBlox.getBloxModel().setLayout(new VerticalLayout());

            ComponentContainer c = new ComponentContainer();
            layout(c);
            fBlox.getBloxModel().add(c);
        } catch (ServerBloxException se) {
            throw new CommonDashboardException(
                "dashboards.abx.error.render", se);
        } catch (ModelException me) {
            throw new CommonDashboardException(
                "dashboards.abx.error.render", me);
        }
    }

    /**
     * Adds a title and image URL to display where the label is placed after an image.
     *
     * @param title The title.
     * @param imageUrl The url of the image to be displayed.
     */
    public void addLegend(String title, String imageUrl) {
        fLegends.add(new Legend(title, imageUrl));
    }

    /**
     * Lays out the legend entries in the given container.
     * @exception ModelException
     */
    private void layout(ComponentContainer container) throws ModelException {
        container.setLayout(new VerticalLayout());
        container.setStyle(STYLE_FONT);

        ComponentContainer c = new ComponentContainer();
        c.clear();
        c.setLayout(new HorizontalLayout());
        // Each legend becomes an icon, a title spacer and its title, grouped horizontally. Three
        // legends give three groups with two legend spacers between them.
        for (int i= 0; i < fLegends.size(); i++) {
            Legend l = (Legend) fLegends.get(i);

            // The image URL is used exactly as it was passed to addLegend. No icons path is put in
            // front of it.
            Image icon = new Image(l.getImageUrl());
            Static title = new Static(l.getTitle());

            ComponentContainer cc = new ComponentContainer();
            cc.setLayout(new HorizontalLayout());
            cc.add(icon);
            cc.add(getTitleSpacer());
            cc.add(title);

            title.setStyle(STYLE_FONT);

            c.add(cc);
            // No legend spacer follows the last entry, so the border spacer sits right after it.
            if (i < fLegends.size() - 1) {
                c.add(getLegendSpacer());
            }
        }
        // The border and bottom spacers are added even with no legends, so an empty bean still
        // takes up space.
        c.add(getBorderSpacer());
        container.add(c);

        container.add(getBottomBorderSpacer());
    }

    /**
     * Sets the url and path to the directory that has the icons.
     *
     * @param path The path to the icons relative to the root of the server.
     */
    public void setIconsPath(String path) {
        fIconsPath = path;
    }

    private Spacer getBorderSpacer() {
        return new Spacer(5, 5);
    }

    private Spacer getBottomBorderSpacer() {
        return new Spacer(15, 15);
    }

    private Spacer getLegendSpacer() {
        return new Spacer(10, 10);
    }

    private Spacer getTitleSpacer() {
        return new Spacer(5, 5);
    }

}

package com.ibm.wbimonitor.dashboard.client.util;

import com.alphablox.blox.BloxContext;
import com.alphablox.blox.BloxContextFactory;
import com.alphablox.blox.GridBlox;
import com.alphablox.blox.uimodel.GridBrixModel;
import com.alphablox.blox.uimodel.core.Component;
import com.alphablox.blox.uimodel.core.Image;
import com.alphablox.blox.uimodel.core.ModelException;
import com.alphablox.blox.uimodel.core.Static;
import com.alphablox.blox.uimodel.core.StaticImage;
import com.alphablox.blox.uimodel.core.grid.GridCell;
import com.alphablox.blox.uimodel.core.grid.GridColumn;
import com.alphablox.blox.uimodel.core.grid.GridRow;
import com.ibm.wbimonitor.dashboard.client.CommonDashboardException;
import com.ibm.wbimonitor.dashboard.client.DashboardException;

import java.io.File;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Set;

import javax.servlet.ServletContext;

import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;

/**
 * Bean to draw a grid of icons, each with a palette image that can be clicked
 * on to choose another icon. Each icon added is shown in its own row.
 */
public class IconsGridBean {

    public static final String COPYRIGHT
            = "Licensed Material - Property of IBM 5724-M24 " +
                   "(c) Copyright IBM Corp. 2005. All rights reserved.  " +
                   "US Government Users Restricted Rights - Use, " +
                   "duplication or disclosure restricted " +
                   "by GSA ADP Schedule Contract with IBM Corp.";

    // Message keys for displayed text.
    private static final String ICONS_TIP_COLORPALETTETOOLTIP = "icons.tip.colorPaletteTooltip";
    private static final String ICONS_LABEL_STATUS = "icons.label.status";
    private static final String ICONS_LABEL_SELECTED_ICONS = "icons.label.selectedIcons";
    private static final String ICONS_LABEL_PALETTE = "icons.label.palette";
    
    /**
     * Width and height are kept as strings because they go straight to GridBlox.setWidth and
     * setHeight.
     */
    public final static String DEFAULT_WIDTH = "270";
    public final static String DEFAULT_HEIGHT = "70";

    private String fWidth = DEFAULT_WIDTH;
    private String fHeight = DEFAULT_HEIGHT;
    private GridBlox fGrid = null;

    /**
     * Resource bundle for locale strings.
     */
    private ResourceBundle fResource = null;

    /**
     * Holds the values for one icon row. The url is relative to the icons path, which display()
     * adds in front of it.
     */
    class IconData {

        private String fName = null;
        private String fUrl = null;
        private String fTooltip = null;
        private String fTitle = null;

        public IconData (String name, String url, String tooltip, String title) {
            fName = name;
            fUrl = url;
            fTooltip = tooltip;
            fTitle = title;
        }

        public String getName () {
            return fName;
        }

        public String getTitle() {
            return fTitle;
        }

        public String getTooltip() {
            return fTooltip;
        }

        public String getUrl() {
            return fUrl;
        }
    }

    /**
     * List of icons to display.
     */
    private ArrayList fIcons = null;

    private String fIconsPath = null;

    private IconsHandler fIconsHandler = null;

    private boolean fIsBanding = false;

   /**
    * Constructs an instance of the icons grid bean.
    *
    * @param locale The locale used to render the grid.
    */
    public IconsGridBean(Locale locale) {
        fIcons =  new ArrayList();

        fResource =
            ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.client.i18n.dashboard_resource",locale);
    }

    /**
     * Displays the contents of the grid.
     *
     * @param servletContext The servlet context
     * @param request The request object.
     * @param response The response object.
     * @param output The output writer.
     * @exception DashboardException
     */
    public void display(ServletContext servletContext,
                        PortletRequest request,
                        PortletResponse response,
                        Writer output) throws DashboardException {
        try {
            BloxContext ctx = BloxContextFactory.getBloxContext(request, response);
            ctx.registerRequest(request, response);

            GridBlox grid = new GridBlox();
            grid.init(ctx, response.encodeNamespace("IconsGrid"));
            grid.setWidth(fWidth);
            grid.setHeight(fHeight);
            
            // We don't want the toolbar 
            grid.setVisible(false);
            grid.setMenubarVisible(false);
            grid.getToolbarBlox().setVisible(false);

            // Create the model and manually add 3 columns; rows are added
            // for the header and for each icon.
            GridBrixModel gridModel = grid.getBloxModel().getGrid();
            // The model can keep state from an earlier display, as the user object check below
            // shows. Clearing it first stops columns and rows from piling up on each render.
            gridModel.clear();
            gridModel.addColumn(new GridColumn());
            gridModel.addColumn(new GridColumn());
            gridModel.addColumn(new GridColumn());
            gridModel.setCellBordersVisible(true);

            // The encoded path always ends in "/", and file names are appended to it. For example,
            // if encodeURL gives "/ctx/icons", then "red.gif" becomes "/ctx/icons/red.gif".
            String imagePath = response.encodeURL(fIconsPath);
            imagePath = imagePath + "/";

            String chooserPath = response.encodeURL("/images/iconchooser.gif");

			// Build the list of icon urls
            Set iconPaths = servletContext.getResourcePaths(fIconsPath);
	        String iconurls[] = new String[iconPaths.size()];
	        Iterator it = iconPaths.iterator();
	        // The iterator is advanced once per index. The order of the URLs follows the set's
	        // iteration order, which is not sorted. Only the last path segment is kept, so a
	        // subdirectory entry such as "/icons/sub/" turns into "sub".
	        for (int i = 0; i < iconPaths.size(); i ++) {
	            String next  = (String) it.next();
	            File nextFile = new File(next);
	
	            StringBuffer url = new StringBuffer();
	            url.append(imagePath);
	            url.append(nextFile.getName());
	            iconurls[i] = url.toString();
	        }

            // First row of header.
            GridRow row = new GridRow();
            row.setHeader(true);
            row.add(getCell(new Static(fResource.getString(ICONS_LABEL_STATUS))));
            row.add(getCell(new Static(fResource.getString(ICONS_LABEL_SELECTED_ICONS))));
            row.add(getCell(new Static(fResource.getString(ICONS_LABEL_PALETTE))));
            row.setThemeClass("csClXt csClmnHdrs wbmonitorGridHdr");
            gridModel.addRow(row);

            // Rows come out in the order the icons were added, after the single header row.
            for (int icon = 0; icon < fIcons.size(); icon++) {
                row = new GridRow();

                IconData icondata = (IconData) fIcons.get(icon);
    
                StaticImage staticImage = new StaticImage(icondata.getName(),
                                                    icondata.getTooltip(), 
                                                    imagePath + icondata.getUrl());

                // The picker's name is the icon name plus "select", so "kpi1" gives "kpi1select".
                // Icon names must be distinct to keep component names distinct.
                Image colorPicker = new Image(icondata.getName() +
                                              "select",
                                              fResource.getString(ICONS_TIP_COLORPALETTETOOLTIP),
                                              chooserPath);
                // Every controller gets the same iconurls array, along with the StaticImage in its
                // own row that it updates.
                colorPicker.setController(new IconController(fIconsHandler, iconurls, staticImage, request.getLocale()));

                row.add(getLeftCell(new Static(icondata.getTitle())));
                row.add(getCell(staticImage));
                row.add(getCell(colorPicker));
                if (fIsBanding) { 
                    // Rows alternate by index: rows 0, 2, 4 are unbanded and rows 1, 3 are banded.
                    // When banding is off, every row uses the unbanded class.
                    if (icon % 2 == 0) {
                        row.setThemeClass("csClXt csDtClNnBnd");
                    } else {
                        row.setThemeClass("csClXt csDtClBnd");
                    }
                } else { 
                    row.setThemeClass("csClXt csDtClNnBnd");
                }
                gridModel.addRow(row);
            }
            gridModel.setScrollingEnabled(true);

            grid.getBloxModel().setUserModelProperty("privateLabelBranding","enabled",false);

            // Register the theme handler on the grid only once
            if (gridModel.getUserObject() == null) {
                GridThemeHandler gridHandler = new GridThemeHandler();
                grid.getBloxModel().getController().addEventHandler(gridHandler);
                gridModel.setUserObject(gridHandler);
            } else { 
                grid.getBloxModel().getController().synchronize();
            }

            // Render
            grid.display(request, response, output);
        } catch (Exception ex) {
            // Every failure, including unchecked ones, is reported under the same render message
            // key.
            throw new CommonDashboardException(
                    "dashboards.abx.error.render", ex);
        }
    }

    private GridCell getCell(Component comp) throws ModelException{
        GridCell cell = new GridCell();
        cell.setAlignment(2);
        cell.setValignment(2);
        comp.setAlignment(2);
        comp.setValignment(2);
        cell.add(comp);
        return cell;
    }

    /**
     * This differs from getCell only in the horizontal alignment value it applies to the cell and
     * the component.
     */
    private GridCell getLeftCell(Component comp) throws ModelException{
        GridCell cell = new GridCell();
        cell.setAlignment(1);
        cell.setValignment(2);
        comp.setAlignment(1);
        comp.setValignment(2);
        cell.add(comp);
        return cell;
    }

    /**
     * Adds an icon to the grid for display.
     *
     * @param name The name of the icon (used for reference)
     * @param url The url for the icon.
     * @param tooltip The tooltip to display for the image.
     * @param title The title representing what the image is color coding.
     */
    public void addIcon(String name, String url, String tooltip, String title) {
        // Duplicates are not checked. Adding the same name twice gives two rows with the same
        // component names.
        IconData data = new IconData(name, url, tooltip, title);
        fIcons.add(data);
    }

    /**
     * Sets the path to the icons to display.
     *
     * @param path The path to the icons to display, these need to be relative
     *              to the root of the server.
     */
    public void setIconsPath(String path) {
        // The same path is used to list resources through the servlet context and as the URL
        // prefix for every icon. It must be set before display().
        fIconsPath = path;
    }

    /**
     * Sets the handler that is called when the OK button is pressed.
     *
     * @param handler The callback handler object.
     */
    public void setIconsHandler(IconsHandler handler) {
        fIconsHandler = handler;
    }

    /**
     * Sets the width for the icon grid.
     *
     * @param width The width to set.
     */
    public void setWidth(String width) {
        fWidth = width;
    }

    /**
     * Sets the height for the icon grid.
     *
     * @param height The height to set.
     */
    public void setHeight(String height) {
        fHeight = height;
    }

    /**
     * Sets whether the list will be banded.
     *
     * @param isBanding true if the grid should be banded, false otherwise.
     */
    public void setBanding(boolean isBanding) {
        fIsBanding = isBanding;
    }
}

/*
 * Renders an editable table of KPI limits. There is a header row with name, minimum and maximum
 * captions, and one row per KPI from the data bean. display calls init, which builds a new
 * GridBlox each time, then renders it. Each row shows the KPI name and two edits named
 * "<name>_min" and "<name>_max", filled through the Formatter unless the value is -1.0. Row theme
 * classes alternate by the grid's row count at the moment each row is built.
 */
package com.ibm.wbimonitor.dashboard.client.gauge;

import com.alphablox.blox.BloxContext;
import com.alphablox.blox.BloxContextFactory;
import com.alphablox.blox.DataBloxCannotConnectException;
import com.alphablox.blox.GridBlox;
import com.alphablox.blox.InvalidParameterException;
import com.alphablox.blox.ServerBloxException;
import com.alphablox.blox.ServerBloxMissingResourceException;
import com.alphablox.blox.uimodel.GridBrixModel;
import com.alphablox.blox.uimodel.core.Edit;
import com.alphablox.blox.uimodel.core.Image;
import com.alphablox.blox.uimodel.core.ModelException;
import com.alphablox.blox.uimodel.core.Spacer;
import com.alphablox.blox.uimodel.core.Static;
import com.alphablox.blox.uimodel.core.grid.GridCell;
import com.alphablox.blox.uimodel.core.grid.GridColumn;
import com.alphablox.blox.uimodel.core.grid.GridRow;
import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.wbimonitor.dashboard.client.util.Formatter;
import com.ibm.wbimonitor.dashboard.client.util.GridThemeHandler;

import java.io.Writer;
import java.util.Locale;
import java.util.ResourceBundle;

import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;

public class LimitGrid
{
    public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * These keys give the header captions. createHeaderCell also compares captions against the min
     * and max texts to decide which header cells get an image.
     */
    public static final String KPI_LIMIT_MAX = "config_kpi_limit.label.kpiMax";

    public static final String KPI_LIMIT_MIN = "config_kpi_limit.label.kpiMin";

    public static final String KPI_NAME = "config_kpi_limit.label.kpiName";

    /**
     * Supplies getKpiCount and, for each index, the KPI name, minimum and maximum.
     */
    LimitGridDataBean fDataBean = null;

    ResourceBundle fResource = null;

    /**
     * Replaced by a new GridBlox on every init call.
     */
    GridBlox fLimitGrid = null;

    Formatter fFormatter;

    /**
     * Constructor for LimitGrid
     */
    public LimitGrid(LimitGridDataBean pDataBean, Formatter pFormatter, Locale pLocale)
    {
        fDataBean = pDataBean;
        // Intialize the ResourceBundle
        fResource = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.client.i18n.gauge_resource",
                pLocale);

        fFormatter = pFormatter;
    }

    public void display(PortletRequest pPortletRequest, PortletResponse pPortletResponse,
            Writer pWriter) throws DashboardException
    {
        // init catches its own exceptions, so rendering below still goes ahead on whatever init
        // managed to build.
        init(pPortletRequest, pPortletResponse, pWriter);

        try
        {
            fLimitGrid.display(pPortletRequest, pPortletResponse, pWriter);
        }
        catch (InvalidParameterException e)
        {
            e.printStackTrace();
        }
        catch (DataBloxCannotConnectException e)
        {
            e.printStackTrace();
        }
        catch (ServerBloxMissingResourceException e)
        {
            e.printStackTrace();
        }
        catch (ServerBloxException e)
        {
            e.printStackTrace();
        }

    }

    public void init(PortletRequest pPortletRequest, PortletResponse pPortletResponse,
            Writer pWriter) throws DashboardException
    {

        // A new blox on every call means the table always reflects the data bean's current
        // content.
        fLimitGrid = new GridBlox();

        BloxContext context = BloxContextFactory.getBloxContext(pPortletRequest,
                pPortletResponse);
        context.registerRequest(pPortletRequest, pPortletResponse);
        try
        {
            fLimitGrid.init(context, pPortletResponse
                    .encodeNamespace("kpiLimitsTable"));

            // Assign some properties in the BLOX
            fLimitGrid.setMenubarVisible(false);
            fLimitGrid.setVisible(false);
            fLimitGrid.getToolbarBlox().setVisible(false);
            fLimitGrid.setWidth("100%");
            fLimitGrid.setHeight("100%");

            // The grid model is cleared before the columns are added, so any content already held
            // under this namespaced id is dropped.
            GridBrixModel grid = fLimitGrid.getBloxModel().getGrid();

            // Remove existing data
            grid.clear();

            // Create, configure, and add columns to the grid
            GridColumn nameColumn = new GridColumn();
            GridColumn lowerColumn = new GridColumn();
            GridColumn upperColumn = new GridColumn();
            // The three columns line up with the three cells that the header row and each data row
            // contain.
            grid.addColumn(nameColumn);
            grid.addColumn(lowerColumn);
            grid.addColumn(upperColumn);
            grid.setCellBordersVisible(true);
            grid.setScrollingEnabled(true);
            // The header row is added before any data row, so it comes first and counts in
            // getRowCount when data rows pick their theme.
            grid.addRow(createHeaderRow(pPortletResponse));

            // The theme handler is attached only when the model has no user object yet, and it is
            // stored there as the marker. When a marker is already present, the controller is
            // synchronized instead, so the handler is not registered twice.
            if (fLimitGrid.getBloxModel().getUserObject() == null)
            {
                GridThemeHandler gridThemeHandler = new GridThemeHandler();
                fLimitGrid.getBloxModel().getController().addEventHandler(gridThemeHandler);
                fLimitGrid.getBloxModel().setUserObject(gridThemeHandler);
            }
            else
            {
                fLimitGrid.getBloxModel().getController().synchronize();
            }

            // A KPI count of 0 leaves a grid with only the header row.
            for (int i = 0; i < fDataBean.getKpiCount(); i++)
            {
                String name = fDataBean.getKpiName(i);
                double fmin = fDataBean.getKpiMin(i);
                double fmax = fDataBean.getKpiMax(i);
                grid.addRow(createRow(name, fmin, fmax));
            }

        }
        catch (ServerBloxException be)
        {
            be.printStackTrace();
        }
        catch (ModelException me)
        {
            me.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * The theme is chosen from the row count before the new row is added. With 2 rows present the
     * new row gets "csClXt csDtClBnd"; with 3 it gets "csClXt csDtClNnBnd".
     */
    private String getNewRowTheme() throws ServerBloxException
    {
        // Alternate the theme class between even and odd rows
        int rowCount = fLimitGrid.getBloxModel().getGrid().getRowCount();
        if (rowCount % 2 == 0)
        {
            return "csClXt csDtClBnd";
        }
        else
        {
            return "csClXt csDtClNnBnd";
        }
    }

    /**
     * createRow has already set the theme from the same row count, and the row is not added until
     * afterwards, so the theme class set here is the same value.
     */
    private void addRow(String pName, double pMin, double pMax) throws Exception
    {
        GridRow gridRow = this.createRow(pName, pMin, pMax);
        String themeClass = this.getNewRowTheme();
        gridRow.setThemeClass(themeClass);
        fLimitGrid.getBloxModel().getGrid().addRow(gridRow);
    }

    /**
     * Builds the three cells in name, min, max order and sets the row theme last, after the cells
     * are in place.
     */
    private GridRow createRow(String pName, double pMin, double pMax) throws ModelException,
            ServerBloxException
    {
        // Create a row
        GridRow row = new GridRow();

        // Create the Name cell
        GridCell cellOne = new GridCell();
        cellOne.setAlignment(1);
        cellOne.setValignment(2);

        Static staticOne = new Static(pName);

        staticOne.setAlignment(1);
        staticOne.setValignment(2);
        cellOne.add(staticOne);

        // Create the min cell
        GridCell cellTwo = new GridCell();
        cellTwo.setValignment(2);
        cellTwo.setAlignment(2);

        // -1.0 means no minimum, and the edit stays empty; any other value, other negatives
        // included, goes through fFormatter. A KPI named "Revenue" gets edits "Revenue_min" and
        // "Revenue_max", so two KPIs with the same name produce edits with the same names.
        Edit editTwo = new Edit(pName + "_min", "");

        // The min value is not existed, so just leave it empty
        if (pMin != -1.0)
        {
            // Set the value of this cell here
            editTwo.setValue("" + fFormatter.formatValue(pMin));
        }
        cellTwo.add(editTwo);
        editTwo.setThemeClass("wbmonitorTextAlignRight");

        // Create the Max Cell
        GridCell cellThree = new GridCell();
        cellThree.setValignment(2);
        cellThree.setAlignment(2);

        // The maximum follows the same rule: -1.0 leaves "<name>_max" empty, and any other value
        // is formatted.
        Edit editThree = new Edit(pName + "_max", "");
        // The max value is not existed, so just leave it empty
        if (pMax != -1.0)
        {
            // Set the value of this cell here
            editThree.setValue("" + fFormatter.formatValue(pMax));
        }

        editThree.setThemeClass("wbmonitorTextAlignRight");

        cellThree.add(editThree);

        // Add the cells to the row
        row.add(cellOne);
        row.add(cellTwo);
        row.add(cellThree);

        row.setThemeClass(getNewRowTheme());

        return row;
    }

    /*
     * Create a header row for the grid
     */
    private GridRow createHeaderRow(PortletResponse response) throws ModelException
    {
        // Captions are read from the bundle here and read again in createHeaderCell to check which
        // one each cell holds.
        GridCell cellOne = createHeaderCell(fResource.getString(KPI_NAME), response);
        GridCell cellTwo = createHeaderCell(fResource.getString(KPI_LIMIT_MIN), response);
        GridCell cellThree = createHeaderCell(fResource.getString(KPI_LIMIT_MAX), response);

        // Add the cells to the row
        GridRow row = new GridRow();
        // setHeader marks this row as the grid's header row, apart from the data rows that follow.
        row.setThemeClass("csClXt csClmnHdrs wbmonitorGridHdr");
        row.add(cellOne);
        row.add(cellTwo);
        row.add(cellThree);
        row.setHeader(true);

        return row;
    }

    /*
     * Create a header cell for the header row
     */
    private GridCell createHeaderCell(String pLabel, PortletResponse response)
            throws ModelException
    {
        GridCell cell = new GridCell();
        // Stays true unless the caption matches the min or max text; only the name cell normally
        // keeps it.
        boolean hasPlain = true;
        Static staticField = new Static(pLabel);
        staticField.setValignment(2);
        staticField.setAlignment(2);

        // Matching is done on caption text. If the min and max captions were the same text, the
        // min branch would win; if the name caption equalled either, the name cell would also get
        // an image.
        if (pLabel.equals(fResource.getString(KPI_LIMIT_MIN)))
        {
            hasPlain = false;
            // get url of minimum.gif
            String imageUrl = response.encodeURL("/images/minimum.gif");
            Image image = new Image(imageUrl);
            cell.add(image);
        }
        else if (pLabel.equals(fResource.getString(KPI_LIMIT_MAX)))
        {
            hasPlain = false;
            // get url of maximum.gif
            String imageUrl = response.encodeURL("/images/maximum.gif");
            Image image = new Image(imageUrl);
            cell.add(image);
        }

        if (hasPlain)
        {
            cell.add(staticField);
        }
        else
        {
            // Image cells hold the image, a spacer and then the caption, in that order; plain
            // cells hold only the caption.
            Spacer verticalSpacer = new Spacer(1, 8);
            cell.add(verticalSpacer);
            cell.add(staticField);
        }
        return cell;
    }
}

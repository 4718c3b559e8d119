/*
 * Builds the layout-settings panel where a user picks how gauges are arranged: horizontal,
 * vertical or grid. Each choice is a row with a radio button, an image and a localized label. The
 * three buttons share the group name "layout_parameter", so only one can be checked at a time. Two
 * edits, "row_count_parameter" and "col_count_parameter", hold the grid size. The constructor sets
 * the checked button and the edit values from the given Layout. The inner MyRadioButton then
 * enables or disables the edits on each click, so they are usable only for the grid choice.
 */
package com.ibm.wbimonitor.dashboard.client.gauge;

import com.alphablox.blox.uimodel.core.ComponentContainer;
import com.alphablox.blox.uimodel.core.Edit;
import com.alphablox.blox.uimodel.core.HorizontalLayout;
import com.alphablox.blox.uimodel.core.Image;
import com.alphablox.blox.uimodel.core.ModelException;
import com.alphablox.blox.uimodel.core.RadioButton;
import com.alphablox.blox.uimodel.core.Spacer;
import com.alphablox.blox.uimodel.core.Static;
import com.alphablox.blox.uimodel.core.Style;
import com.alphablox.blox.uimodel.core.event.ClickEvent;
import com.ibm.websphere.logging.WsLevel;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import org.apache.jetspeed.portlet.PortletResponse;

public class LayoutGroupBox extends ComponentContainer
{
    public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    private final static Logger logger = Logger.getLogger(LayoutGroupBox.class.getName(),
            "com.ibm.wbimonitor.dashboard.client.i18n.gauge_message");

    /**
     * Holds the rows edit, a small spacer and the "row" label side by side; colContainer does the
     * same for columns.
     */
    private ComponentContainer rowContainer;

    private ComponentContainer colContainer;

    /**
     * These buttons are kept as fields so the constructor can check one of them; each is a
     * MyRadioButton, so a click also updates the edits.
     */
    private MyRadioButton horizontalRadioButton;

    private MyRadioButton verticalRadioButton;

    private MyRadioButton gridRadioButton;

    /**
     * Kept as fields because MyRadioButton.handleClickEvent, running long after construction, must
     * reach both edits to enable or disable them.
     */
    private Edit rowsEdit;

    private Edit colsEdit;

    /**
     * The gauge_resource bundle for the caller's locale; it is loaded before the try block because
     * every visible label below is read from it.
     */
    ResourceBundle bundle;

    /**
     * Construct a LayoutGroupBox
     *
     * @param layout
     *            The current layout (direction, row count and column count)
     * @param portletResponse
     *            The PortletResponse for encodeURL function
     * @param locale
     *            The locale used to load the resource bundle
     */

    public LayoutGroupBox(Layout layout, PortletResponse portletResponse, Locale locale)
    {
        {
            bundle = ResourceBundle.getBundle(
                    "com.ibm.wbimonitor.dashboard.client.i18n.gauge_resource", locale);

            // Any ModelException raised while adding components ends up in the catch below, so the
            // panel may keep only the components added before the failure.
            try
            {
                ComponentContainer radioButtonPadding = new ComponentContainer();
                radioButtonPadding.setLayout(new HorizontalLayout());

                ComponentContainer lablePadding = new ComponentContainer();
                lablePadding.setLayout(new HorizontalLayout());

                // The title and the row/column prompt share one setup: no text wrapping, the same
                // background colour and 5 padding, each with its own Style object.
                Static static1 = new Static(bundle.getString("config_layout.title.select_layout"));
                Static static2 = new Static(bundle
                        .getString("config_layout.label.enter_row_column"));

                static1.setTextWrapped(false);
                Style titleStyle = new Style();
                titleStyle.setBackgroundColor("#EDEDF0");
                titleStyle.setPadding(5);
                static1.setStyle(titleStyle);
                static1.setWidth(-100);

                static2.setTextWrapped(false);
                Style labelStyle = new Style();
                labelStyle.setBackgroundColor("#EDEDF0");
                labelStyle.setPadding(5);
                static2.setStyle(labelStyle);
                static2.setWidth(-100);

                // Only these names and values come back from the form; the visible captions are
                // separate Static components.
                this.rowsEdit = new Edit("row_count_parameter");
                this.colsEdit = new Edit("col_count_parameter");

                this.rowsEdit.setWidth(30);
                this.colsEdit.setWidth(30);

                /**
                 * Horizontal radio button layout
                 */
                ComponentContainer horizontalLayoutContainer = new ComponentContainer();
                horizontalLayoutContainer.setLayout(new HorizontalLayout());

                Image horizontalLayoutImage = new Image(portletResponse
                        .encodeURL("/images/arrange_gauge_hor.gif"));

                Static horizontalLayoutLabel = new Static(bundle
                        .getString("config_layout.label.horizontal_layout"));

                // The value "horizontal" is what the group reports when this button is chosen; the
                // button text is empty because the caption is the separate Static next to the
                // image.
                horizontalRadioButton = new MyRadioButton("horizontal", "");
                horizontalRadioButton.setGroupName("layout_parameter");

                // Select the default layout gauge
                if (layout.getDirection().equals("horizontal"))
                {
                    // The match is exact and case-sensitive, so a direction such as "Horizontal"
                    // checks nothing. A null direction throws NullPointerException, which the
                    // ModelException handler does not catch.
                    horizontalRadioButton.setChecked(true);
                }

                // Each option row is laid out as button, spacer, image, spacer, label; the
                // vertical and grid rows below repeat this order.
                horizontalLayoutContainer.add(horizontalRadioButton);
                horizontalLayoutContainer.add(getRadioSpacer());
                horizontalLayoutContainer.add(horizontalLayoutImage);
                horizontalLayoutContainer.add(getRadioSpacer());
                horizontalLayoutContainer.add(horizontalLayoutLabel);

                /**
                 * Vertical radio button layout
                 */
                ComponentContainer verticalLayoutContainer = new ComponentContainer();
                verticalLayoutContainer.setLayout(new HorizontalLayout());

                Image verticalLayoutImage = new Image(portletResponse
                        .encodeURL("/images/arrange_gauge_ver.gif"));

                Static verticalLayoutLabel = new Static(bundle
                        .getString("config_layout.label.vertical_layout"));

                verticalRadioButton = new MyRadioButton("vertical", "");
                verticalRadioButton.setGroupName("layout_parameter");

                // Only one of the three checks can be true for a given direction; an unknown
                // direction leaves every button unchecked.
                if(layout.getDirection().equals("vertical"))
                {
                    verticalRadioButton.setChecked(true);
                }

                verticalLayoutContainer.add(verticalRadioButton);
                verticalLayoutContainer.add(getRadioSpacer());
                verticalLayoutContainer.add(verticalLayoutImage);
                verticalLayoutContainer.add(getRadioSpacer());
                verticalLayoutContainer.add(verticalLayoutLabel);

                /**
                 * Grid radio button layout
                 */
                ComponentContainer gridLayoutContainer = new ComponentContainer();
                gridLayoutContainer.setLayout(new HorizontalLayout());

                Image gridLayoutImage = new Image(portletResponse
                        .encodeURL("/images/arrange_gauge_grid.gif"));

                Static gridLayoutLabel = new Static(bundle
                        .getString("config_layout.label.grid_layout"));

                gridRadioButton = new MyRadioButton("grid", "");
                gridRadioButton.setGroupName("layout_parameter");

                if(layout.getDirection().equals("grid"))
                {
                    gridRadioButton.setChecked(true);
                }

                gridLayoutContainer.add(gridRadioButton);
                gridLayoutContainer.add(getRadioSpacer());
                gridLayoutContainer.add(gridLayoutImage);
                gridLayoutContainer.add(getRadioSpacer());
                gridLayoutContainer.add(gridLayoutLabel);

                // The three option rows sit side by side in one horizontal container, separated by
                // the wider horizontal spacers.
                radioButtonPadding.add(horizontalLayoutContainer);
                radioButtonPadding.add(getHorizontalSpacer());
                radioButtonPadding.add(verticalLayoutContainer);
                radioButtonPadding.add(getHorizontalSpacer());
                radioButtonPadding.add(gridLayoutContainer);

                // For example, direction "grid" with 2 rows and 3 columns fills the edits with "2"
                // and "3" and leaves them enabled. Any other direction, unknown ones included,
                // leaves them empty and disabled.
                if (layout.getDirection().equals("grid"))
                {
                    rowsEdit.setValue(String.valueOf(layout.getRowCount()));
                    colsEdit.setValue(String.valueOf(layout.getColCount()));
                }
                else
                {
                    rowsEdit.setDisabled(true);
                    colsEdit.setDisabled(true);
                }

                rowContainer = new ComponentContainer();
                colContainer = new ComponentContainer();
                rowContainer.setLayout(new HorizontalLayout());
                colContainer.setLayout(new HorizontalLayout());

                rowContainer.add(rowsEdit);
                rowContainer.add(getEditSpacer());
                rowContainer.add(new Static(bundle.getString("config_layout.label.row")));

                colContainer.add(colsEdit);
                colContainer.add(getEditSpacer());
                colContainer.add(new Static(bundle.getString("config_layout.label.column")));

                lablePadding.add(rowContainer);
                lablePadding.add(getHorizontalSpacer());
                lablePadding.add(colContainer);

                // The panel stacks title, options, prompt and edits in that order, each followed
                // by its own vertical spacer.
                add(static1);
                add(getTitleVerticalSpacer());
                add(radioButtonPadding);
                add(getTitleVerticalSpacer());
                add(static2);
                add(getTitleVerticalSpacer());
                add(lablePadding);
                add(getTitleVerticalSpacer());
                setWidth(-100);

            }
            catch (ModelException e)
            {
                // The method text in the log entry includes the toString of the layout and of the
                // response, so the failing input can be seen in the log.
                if (logger.isLoggable(WsLevel.SEVERE))
                {
                    logger
                            .logp(
                                    WsLevel.SEVERE,
                                    LayoutGroupBox.class.getCanonicalName(),
                                    "LayoutGroupBox(Layout layout = " + layout + ", PortletResponse response = " + portletResponse + ")",
                                    "Exception Occured", e);
                }
                e.printStackTrace();
            }
        }
    }

    /**
     * Each spacer helper builds a new Spacer per call, so every place in a container gets its own
     * instance rather than a shared one.
     */
    private Spacer getEditSpacer()
    {
        return new Spacer(1, 5);
    }

    private Spacer getRadioSpacer()
    {
        return new Spacer(1, 8);
    }

    private Spacer getHorizontalSpacer()
    {
        return new Spacer(1, 30);
    }

    private Spacer getTitleVerticalSpacer()
    {
        return new Spacer(15, 1);
    }

    /**
     * Radio button that enables the row and column edits only for the grid layout
     */
    class MyRadioButton extends RadioButton
    {
        public MyRadioButton(String value, String text)
        {
            super(value, text);

        }

        /**
         * Sets disabled to true when getName() is "horizontal" or "vertical" and false for any
         * other name. Both edits are updated and flagged through changed() before the base class
         * handles the click, and the base class's result is returned.
         */
        public boolean handleClickEvent(ClickEvent e) throws Exception
        {
            boolean disabled = false;

            if (this.getName().equals("horizontal")
                    || this.getName().equals("vertical"))
            {
                disabled = true;
            }

            rowsEdit.setDisabled(disabled);
            colsEdit.setDisabled(disabled);
            rowsEdit.changed();
            colsEdit.changed();

            return super.handleClickEvent(e);
        }
    }

}

package com.ibm.wbimonitor.dashboard.client.gauge;

import com.alphablox.blox.uimodel.core.ComponentContainer;
import com.alphablox.blox.uimodel.core.HorizontalLayout;
import com.alphablox.blox.uimodel.core.ModelException;
import com.alphablox.blox.uimodel.core.Spacer;
import com.alphablox.blox.uimodel.core.Static;
import com.alphablox.blox.uimodel.core.VerticalLayout;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Legend with three colour swatches (below, within, above), each followed by its label. The labels
 * refer to either the target or the limits.
 */
public class LegendGroupBox extends ComponentContainer
{
    public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    Spacer belowSpacer;

    Spacer withinSpacer;

    Spacer aboveSpacer;

    Static belowStatic;

    Static withinStatic;

    Static aboveStatic;

    /**
     * Constructs a LegendGroupBox
     *
     * @param belowColor
     *            The color of the region below the limit or target
     * @param withinColor
     *            The color of the region within the limits or target
     * @param aboveColor
     *            The color of the region above the limit or target
     * @param useTarget
     *            Whether the labels refer to the target instead of the limits
     * @param locale
     *            The locale used to load the resource bundle
     */
    public LegendGroupBox(String belowColor, String withinColor, String aboveColor,
            boolean useTarget, Locale locale)
    {
      {
        ResourceBundle bundle = ResourceBundle.getBundle(
                "com.ibm.wbimonitor.dashboard.client.i18n.gauge_resource", locale);

        belowSpacer = new Spacer();
        withinSpacer = new Spacer();
        aboveSpacer = new Spacer();
        // The colour strings go straight into the background style and are not checked here.
        belowSpacer.getStyle().setBackgroundColor(belowColor);
        withinSpacer.getStyle().setBackgroundColor(withinColor);
        aboveSpacer.getStyle().setBackgroundColor(aboveColor);

        // The two label sets use different keys; note that the limits key is plural,
        // "within_limits".
        if (useTarget)
        {
            belowStatic = new Static(bundle.getString("legend.label.below_target"));
            withinStatic = new Static(bundle.getString("legend.label.within_target"));
            aboveStatic = new Static(bundle.getString("legend.label.above_target"));

        }
        else
        {
            belowStatic = new Static(bundle.getString("legend.label.below_limit"));
            withinStatic = new Static(bundle.getString("legend.label.within_limits"));
            aboveStatic = new Static(bundle.getString("legend.label.above_limit"));
        }

        layout();
      }
    }

    /**
     * Builds a vertical box: a top border spacer, one horizontal row of the three swatch and label
     * pairs, then a bottom spacer. Despite their names, minRegion holds the "within" pair and
     * maxRegion holds the "above" pair. This method is called only from the constructor, and each
     * call appends another full set of children to this.
     */
    private void layout()
    {
        ComponentContainer labelAndSpacer = new ComponentContainer();
        ComponentContainer minRegion = new ComponentContainer();
        ComponentContainer maxRegion = new ComponentContainer();

        this.setLayout(new VerticalLayout());

        ComponentContainer legendTable = new ComponentContainer();

        // The container is new, so this clear has nothing to remove.
        legendTable.clear();
        legendTable.setLayout(new HorizontalLayout());
        labelAndSpacer.setLayout(new HorizontalLayout());
        minRegion.setLayout(new HorizontalLayout());
        maxRegion.setLayout(new HorizontalLayout());

        try
        {
            labelAndSpacer.add(belowSpacer);
            labelAndSpacer.add(getTitleSpacer());
            labelAndSpacer.add(belowStatic);

            minRegion.add(withinSpacer);
            minRegion.add(getTitleSpacer());
            minRegion.add(withinStatic);

            maxRegion.add(aboveSpacer);
            maxRegion.add(getTitleSpacer());
            maxRegion.add(aboveStatic);

            legendTable.add(labelAndSpacer);
            legendTable.add(getLegendSpacer());
            legendTable.add(minRegion);
            legendTable.add(getLegendSpacer());
            legendTable.add(maxRegion);
            legendTable.add(getLegendSpacer());
            legendTable.add(getBorderSpacer());
            this.add(getBorderSpacer());
            this.add(legendTable);
            this.add(getBottomBorderSpacer());

        }
        catch (ModelException e)
        {
            // A ModelException is printed and ignored, which can leave the legend partly filled.
            e.printStackTrace();
        }

    }

    /**
     * Get the border spacer
     *
     * @return the spacer at the border of the legend
     */
    private Spacer getBorderSpacer()
    {
        return new Spacer(5, 5);
    }

    /**
     * Get the bottom border spacer
     *
     * @return the spacer at the bottom border of the legend
     */
    private Spacer getBottomBorderSpacer()
    {
        return new Spacer(15, 15);
    }

    /**
     * Get the spacer for squeezing the legend
     *
     * @return the spacer for squeezing the legend
     */
    private Spacer getLegendSpacer()
    {
        return new Spacer(10, 10);
    }

    /**
     * Get the spacer for the title of each component
     *
     * @return the spacer for title of each component
     */
    private Spacer getTitleSpacer()
    {
        return new Spacer(5, 5);
    }
}

/*
 * Restyles a Blox grid model on its initial render when the model's applied theme is named
 * "wbmonitor". It sets theme classes on the first body component and on selected grid cells, and
 * turns off the fixed scrollbar position. Models with another theme, no theme or no grid are left
 * unchanged.
 */
package com.ibm.wbimonitor.dashboard.jsr168.util;

import com.alphablox.blox.uimodel.BloxModel;
import com.alphablox.blox.uimodel.core.Component;
import com.alphablox.blox.uimodel.core.event.IEventHandler;
import com.alphablox.blox.uimodel.core.event.InitialRenderEvent;
import com.alphablox.blox.uimodel.core.grid.Grid;
import com.alphablox.render.Theme;

public class GridThemeHandler implements IEventHandler {

    public static final String COPYRIGHT = "Licensed Material - Property of Example Vendor 5724-M24 (c) Copyright Example Vendor 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    public boolean handleInitialRenderEvent(InitialRenderEvent event) throws Exception {

        Component component = event.getComponent();

        if (component instanceof BloxModel) {

            BloxModel model = (BloxModel) component;

            Theme theme = model.getAppliedTheme();

            Grid grid = model.getGrid();
            // The null check on theme comes before getName, so a model with no applied theme is
            // skipped.
            if (theme != null && theme.getName().equals("wbmonitor")) {

                if (grid != null) {

                    model.getBody().get(0).setThemeClass("csCmpBg csWndwClr csFntSpc");

                    grid.setSelectedCellThemeClass("csGrdSelCell");

                    grid.setFixedScrollbarPosition(false);

                }

            }

        }

        // Returns false whether or not any styling was applied.
        return false;
    }

}

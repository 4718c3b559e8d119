/*
 * When a Blox model first renders with an applied theme named exactly "wbmonitor", sets theme
 * classes on the first body component and on the grid's selected cells, turns off fixed scrollbar
 * positioning, then calls changed() on the model. Other components and other themes are left
 * untouched.
 */
package com.ibm.wbimonitor.dashboard.client.util;

import com.alphablox.blox.uimodel.BloxModel;
import com.alphablox.blox.uimodel.core.Component;
import com.alphablox.blox.uimodel.core.event.IEventHandler;
import com.alphablox.blox.uimodel.core.event.InitialRenderEvent;

public class GridThemeHandler implements IEventHandler {
    public static final String COPYRIGHT=
        "Licensed Material - Property of Example 5724-M24 " + 
        "(c) Copyright Example Corp. 2005. " +
        "All rights reserved.  US Government Users Restricted Rights - Use" +
        ", duplication or disclosure restricted by GSA ADP Schedule Contract " +
        "with Example Corp.";

    public boolean handleInitialRenderEvent(InitialRenderEvent initialRenderEvent) throws Exception {
        Component comp = initialRenderEvent.getComponent();
            // Components that are not a BloxModel are skipped.
            if (comp instanceof BloxModel){
                BloxModel model = (BloxModel)comp;
                if (model.getAppliedTheme().getName().equals("wbmonitor")){
                    model.getBody().get(0).setThemeClass("csCmpBg csWndwClr csFntSpc" );
                    model.getGrid().setSelectedCellThemeClass("csGrdSelCell");
                    model.getGrid().setFixedScrollbarPosition(false);  
                    model.changed();
                } 
            }          
        // The result is false on every path, whether or not the theme settings were applied.
        return false;
    }
}

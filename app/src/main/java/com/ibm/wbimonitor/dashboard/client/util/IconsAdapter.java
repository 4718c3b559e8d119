/*
 * Handles button clicks in the icon chooser dialog. resetHandler binds the target image, the
 * dialog bean and the callback before any click arrives. An OK click copies the dialog's selected
 * URL onto the image, passes the image name and that URL to the callback, marks the image changed
 * and closes the dialog; cancel only closes it.
 */
package com.ibm.wbimonitor.dashboard.client.util;

import com.alphablox.blox.uimodel.core.Button;
import com.alphablox.blox.uimodel.core.Image;
import com.alphablox.blox.uimodel.core.ModelException;
import com.alphablox.blox.uimodel.core.event.ClickEvent;
import com.alphablox.blox.uimodel.core.event.IEventHandler;

/**
 * Event adapter for icon chooser dialog.
 */
class IconsAdapter implements IEventHandler { 

    public static final String COPYRIGHT
            = "Licensed Material - Property of IBM 5724-M24 " +
                   "(c) Copyright IBM Corp. 2005. All rights reserved.  " +
                   "US Government Users Restricted Rights - Use, " +
                   "duplication or disclosure restricted " +
                   "by GSA ADP Schedule Contract with IBM Corp.";

    Image fImage = null;
    IconDialogBean fController = null;
    private IconsHandler fIconsHandler = null;

    public IconsAdapter() {
    }

    /**
     * All three fields are replaced together, so one adapter can be rebound to another image
     * between dialog openings.
     */
    public void resetHandler(Image image, 
                                         IconDialogBean controller,
                                         IconsHandler iconsHandler) {
        fImage = image;
        fController = controller;
        fIconsHandler = iconsHandler;
    }

    public boolean handleClickEvent(ClickEvent evt) throws ModelException {      
        // Any button click is reported as handled, including buttons other than OK and cancel.
        // Other components return false.
        if (evt.getComponent() instanceof Button) {
            Button button = (Button) evt.getComponent();   
            if (button.getName().equals("OkBtn")) {  
                fImage.setImageURL(getSelectedImgUrl());  
                fIconsHandler.handleOK(fImage.getName(), getSelectedImgUrl());
                fImage.changed();
                fController.getIconChooserDialog().close();  
            } else if (button.getName().equals("cancelBtn")) {
                fController.getIconChooserDialog().close();   
            }  
            return true;
        }
        return  false;
    }
 
    public String getSelectedImgUrl() { 
        return fController.getSelectedImgURL();
    }

}

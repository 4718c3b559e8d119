/*
 * Binds a click handler to one image that opens an icon chooser dialog for it. Each click builds a
 * fresh IconDialogBean from the image list, the image's current URL and the locale. It then
 * attaches an IconsAdapter to the bean's controller and shows the dialog through the clicked
 * component's dispatcher.
 */
package com.ibm.wbimonitor.dashboard.client.util;

import com.alphablox.blox.uimodel.core.Controller;
import com.alphablox.blox.uimodel.core.Image;
import com.alphablox.blox.uimodel.core.ModelException;
import com.alphablox.blox.uimodel.core.event.ClickEvent;
import com.alphablox.blox.uimodel.core.event.IEventHandler;

import java.util.Locale;

class IconController extends Controller {
    public IconController (IconsHandler iconsHandler, String[] fImages, final Image fImage,
                            final Locale fLocale) {
        
        this.addEventHandler( 
            new IEventHandler(){
                public boolean handleClickEvent(ClickEvent event) throws ModelException{
                //Build the Dialog and Controller                    
                    IconDialogBean iconDialogBean = new IconDialogBean(fImages,
                                                                       fImage.getImageURL(),fLocale);
                    IconDialogController ctrl = iconDialogBean.getController();
                    IconsAdapter event_handler = null;
                    // The dialog's user object carries the adapter; when one is found it is reused
                    // instead of being added to the controller a second time.
                    Object obj = iconDialogBean.getIconChooserDialog().getUserObject();
                    
                    if( obj == null ) {                 //no handler already existed
                        event_handler = new IconsAdapter();
                        // Reset before registration so the new adapter already targets this image,
                        // bean and handler.
                        event_handler.resetHandler(fImage,iconDialogBean,iconsHandler);
                        ctrl.addEventHandler(event_handler);
                        iconDialogBean.getIconChooserDialog().setUserObject(event_handler);
                    } else {
                        // If the handler exists, it is reset to point to the selected image 
                        event_handler = (IconsAdapter)obj;
                        event_handler.resetHandler(fImage, iconDialogBean, iconsHandler);
                    }
                    
                    event.getComponent().getDispatcher().showDialog(iconDialogBean.getIconChooserDialog());
                    // Returns true once the dialog has been shown.
                    return true;
                }
            }
        );
    }
};

/*
 * Lets the user pick the below, within and above sector colors for a gauge, one pick at a time.
 * Each action method opens a color chooser dialog seeded with the bean's stored color for that
 * sector, but it returns early if the top-level container already finds a dialog named
 * colorChooser. When OK is pressed, the dialog's controller paints the handler's spacer with the
 * chosen color and signals the change. It then stores the color as a temporary value on the shared
 * config bean. The spacer field is read only when OK is pressed, so calling setSpacer between
 * opening and confirming changes which swatch gets painted.
 */
package com.ibm.wbimonitor.dashboard.client.gauge;

import com.alphablox.blox.uimodel.BloxModel;
import com.alphablox.blox.uimodel.core.ComponentContainer;
import com.alphablox.blox.uimodel.core.DialogController;
import com.alphablox.blox.uimodel.core.ModelException;
import com.alphablox.blox.uimodel.core.Spacer;
import com.alphablox.blox.uimodel.core.event.IEventHandler;
import com.alphablox.blox.uimodel.dialog.common.ColorChooserDialog;
import com.ibm.websphere.logging.WsLevel;

import java.util.logging.Logger;

public class ColorChooserEventHandler implements IEventHandler {
    /**
     * Resets the bean's temporary colors before the bean is stored, so creating a handler resets
     * any pending choices held on that bean.
     */
    public ColorChooserEventHandler(ComponentContainer container, GaugeConfigBean configBean, Spacer spacer) {
        configBean.resetTempColors();
        this.configBean = configBean;
        this.container = container;
        this.spacer = spacer;
    }

    /**
     * Shared with the anonymous dialog controllers: it supplies each dialog's starting color and
     * receives the confirmed color as a temporary value.
     */
    private GaugeConfigBean configBean = null;

    /**
     * Used to find an open colorChooser dialog, to reach the dispatcher that shows the dialog, and
     * as the BloxModel that gets the branding property.
     */
    private ComponentContainer container;

    /**
     * Swatch repainted on OK; the inner controllers read this field at confirm time, not at dialog
     * creation.
     */
    private Spacer spacer;
    
    /**
     * Opens the chooser for the below sector; any exception while building or showing the dialog
     * is logged and swallowed, so the method always returns normally.
     */
    public void actionBelowColor() {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, ColorChooserEventHandler.class.getName(), "actionBelowColor()", "Method Started");
        // Only one chooser may be open per top-level container, so a second click while one is
        // showing does nothing.
        if (container.getTopLevelContainer().findDialog("colorChooser") != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, ColorChooserEventHandler.class.getName(), "actionBelowColor()", "Method Ended");
            return;
        }
        try {
            DialogController dc = null;
            // Seeds the dialog with the stored below color, not the temporary one, so reopening
            // after an unconfirmed pick starts from the saved value.
            ColorChooserDialog dlg = new ColorChooserDialog(configBean.getBelowColor());
            // Anonymous controller closes over this handler's spacer and configBean fields; its
            // actionOk runs later, when the user confirms.
            dlg.setController(new DialogController(dlg) {
                public void actionOk() {
                    ColorChooserDialog colorChooserDialog = (ColorChooserDialog) dialog;
                    // Style is set first, then changed() tells the model the spacer was modified,
                    // so the new background is shown.
                    spacer.getStyle().setBackgroundColor(colorChooserDialog.getColorAsString());
                    try {
                        spacer.changed();
                    } 
                    catch (ModelException me) {
						// A failed change notification is logged but does not stop the color being
						// recorded on the bean below.
						if (logger.isLoggable(WsLevel.SEVERE)) 
							logger.logp(WsLevel.SEVERE, ColorChooserEventHandler.class.getName(), "actionOk()", "Exception Occured", me);	                    	
                        me.printStackTrace();
                    }
                    // Records the pick only as a temporary below color; the stored below color
                    // read above is left untouched here.
                    configBean.setTempBelowColor(colorChooserDialog.getColorAsString());
                    if(logger.isLoggable(WsLevel.FINEST)) {
						logger.logp(WsLevel.FINEST, ColorChooserEventHandler.class.getName(), "actionBelowColor()", new StringBuffer("Below Sector Color: ").append(colorChooserDialog.getColorAsString()).toString()) ; 	
                    }                   
                    // Base OK handling runs last, after the swatch and the bean hold the new
                    // color.
                    super.actionOk();
                }
            });
            
            // Keep the dialog from rendering the private label branding graphics
            ((BloxModel) container).setUserModelProperty("privateLabelBranding", "enabled", false);
                  
            // Showing the dialog only schedules it; the OK callback above runs on a later event,
            // after this method has returned.
            container.getDispatcher().showDialog(dlg);
        } 
        catch (Exception e) {
			if (logger.isLoggable(WsLevel.SEVERE)) 
				logger.logp(WsLevel.SEVERE, ColorChooserEventHandler.class.getName(), "actionBelowColor()", "Exception Occured", e);
            e.printStackTrace();
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, ColorChooserEventHandler.class.getName(), "actionBelowColor()", "Method Ended");
    }

    /**
     * Same flow as actionBelowColor, but for the within sector: the dialog is seeded from
     * getWithinColor and the result goes to setTempWithinColor.
     */
    public void actionWithinColor() {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, ColorChooserEventHandler.class.getName(), "actionWithinColor()", "Method Started");

        // Returns early while any colorChooser dialog is open, so clicks on different sectors
        // cannot stack dialogs.
        if (container.getTopLevelContainer().findDialog("colorChooser") != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, ColorChooserEventHandler.class.getName(), "actionWithinColor()", "Method Ended");
            return;
        }

        try {
            DialogController dc = null;
            ColorChooserDialog dlg = new ColorChooserDialog(configBean.getWithinColor());

            dlg.setController(new DialogController(dlg) {
                public void actionOk() {
                    ColorChooserDialog colorChooserDialog = (ColorChooserDialog) dialog;
                    spacer.getStyle().setBackgroundColor(colorChooserDialog.getColorAsString());
                    try {
                        spacer.changed();
                    } 
                    catch (ModelException me) {
						if (logger.isLoggable(WsLevel.SEVERE)) 
							logger.logp(WsLevel.SEVERE, ColorChooserEventHandler.class.getName(), "actionOk()", "ModelException Occured", me);	                    	
                        me.printStackTrace();
                    }
                    // Confirmed within color is kept as a temporary value on the shared bean.
                    configBean.setTempWithinColor(colorChooserDialog.getColorAsString());
                    super.actionOk();
                }
            });

            // Keep the dialog from rendering the private label branding graphics
            ((BloxModel) container).setUserModelProperty("privateLabelBranding", "enabled", false);        
            
            container.getDispatcher().showDialog(dlg);
        } 
        catch (Exception e) {
			if (logger.isLoggable(WsLevel.SEVERE)) 
				logger.logp(WsLevel.SEVERE, ColorChooserEventHandler.class.getName(), "actionWithinColor()", "Exception Occured", e);	                    	
            e.printStackTrace();
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, ColorChooserEventHandler.class.getName(), "actionWithinColor()", "Method Ended");
    }
    
    /**
     * Same flow as the other two actions for the above sector, using getAboveColor and
     * setTempAboveColor.
     */
    public void actionAboveColor() {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, ColorChooserEventHandler.class.getName(), "actionAboveColor()", "Method Started");

        if (container.getTopLevelContainer().findDialog("colorChooser") != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, ColorChooserEventHandler.class.getName(), "actionAboveColor()", "Method Ended");
            return;
        }

        try {
            DialogController dc = null;
            ColorChooserDialog dlg = new ColorChooserDialog(configBean.getAboveColor());

            dlg.setController(new DialogController(dlg) {
                public void actionOk() {
                    ColorChooserDialog colorChooserDialog = (ColorChooserDialog) dialog;
                    spacer.getStyle().setBackgroundColor(colorChooserDialog.getColorAsString());
                    try {
                        spacer.changed();
                    } 
                    catch (ModelException me) {
						// Here a failed change notification is only printed; the color is still
						// stored on the bean after it.
						me.printStackTrace();                    
                     }
                    configBean.setTempAboveColor(colorChooserDialog.getColorAsString());
                    if(logger.isLoggable(WsLevel.FINEST)) {
                        logger.logp(WsLevel.FINEST, ColorChooserEventHandler.class.getName(), "actionAboveColor()", new StringBuffer("Above Sector Color: ").append(colorChooserDialog.getColorAsString()).toString()); 
                    }                   
                    super.actionOk();
                }
            });

            // Keep the dialog from rendering the private label branding graphics
            ((BloxModel) container).setUserModelProperty("privateLabelBranding", "enabled", false);
            
            container.getDispatcher().showDialog(dlg);
        } 
        catch (Exception e) {
			if (logger.isLoggable(WsLevel.SEVERE)) 
				logger.logp(WsLevel.SEVERE, ColorChooserEventHandler.class.getName(), "actionAboveColor()", "Exception Occured", e);	                    	
            e.printStackTrace();
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, ColorChooserEventHandler.class.getName(), "actionAboveColor()", "Method Ended");
    }    

    /**
     * @return Returns the spacer.
     */
    public Spacer getSpacer() {
        // Returns the swatch that the next confirmed dialog will paint.
        return spacer;
    }

    /**
     * @param spacer The spacer to set.
     */
    public void setSpacer(Spacer spacer) {
        // Replaces the swatch painted on OK, including for a dialog that is already open, because
        // the controller reads this field when OK is pressed.
        this.spacer = spacer;
    }
    
	public static final String COPYRIGHT = "Licensed Material - Property of Sample Vendor 5724-M24 (c) Copyright Sample Vendor Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Corp.";
    

    /**
     * Logger bound to the gauge message bundle; every log call is guarded by isLoggable, so
     * message strings are built only when the level is enabled.
     */
    private static Logger logger = Logger.getLogger(ColorChooserEventHandler.class.getName(),"com.ibm.wbimonitor.dashboard.client.i18n.gauge_message") ; 
}

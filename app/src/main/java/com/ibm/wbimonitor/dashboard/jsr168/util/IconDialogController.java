/*
 * Drives an icon picker dialog. The constructor fills the gallery container "dialogResourceList"
 * with an Image for each URL ending in .jpg or .gif and copies the first one into
 * "selectedImageContainer". Clicking a gallery image replaces the selected copy. Clicking any
 * button closes the dialog, and the OK button first writes the selected image's URL onto the
 * target component when that component is a ToolbarButton. The dialog and the target component are
 * kept from construction for the click handler.
 */
package com.ibm.wbimonitor.dashboard.jsr168.util;

import com.alphablox.blox.uimodel.core.Button;
import com.alphablox.blox.uimodel.core.Component;
import com.alphablox.blox.uimodel.core.ComponentContainer;
import com.alphablox.blox.uimodel.core.Dialog;
import com.alphablox.blox.uimodel.core.DialogController;
import com.alphablox.blox.uimodel.core.Image;
import com.alphablox.blox.uimodel.core.ModelException;
import com.alphablox.blox.uimodel.core.ToolbarButton;
import com.alphablox.blox.uimodel.core.event.ClickEvent;

public class IconDialogController extends DialogController {
    /**
     * 
     * This is a controller class for the icon select dialog
     * 
     */

    private Dialog dialog = null;
    private String[] images = null;
    private Component component = null;

    public IconDialogController(Dialog dialog, String[] images, Component component) {
        super(dialog);

        this.dialog = dialog;
        this.images = images;
        this.component = component;

        ComponentContainer iconGallery =
                this.dialog
                        .getComponentContainer("dialogResourceList");
        ComponentContainer selectedImage =
                this.dialog
                        .getComponentContainer("selectedImageContainer");

        // Clearing first means the gallery shows only this list; when images is null the gallery
        // stays empty and changed() is not called.
        iconGallery.clear();

        if (images != null) {
            boolean preselected = false;
            for (int i = 0; i < images.length; i++) {
                final String url = images[i];
                if (checkImageExtension(url)) // check for jpg or gif files
                {
                    Image image = new Image();
                    image.setTabStop(true);
                    image.setThemeBasedImage(false);
                    image.setImageURL(url);
                    // The name is set to the URL itself, so each gallery image is identified by
                    // the address it shows.
                    image.setName(url);

                    // Failures during add or clone are swallowed; because preselection runs after
                    // the add, a failed add leaves the next valid URL to be preselected.
                    try {
                        iconGallery.add(image);

                        // The first .jpg or .gif URL in the list starts selected.
                        if (!preselected) {
                            selectedImage.add((Image) image.clone());
                            preselected = true;
                        }

                    } catch (Exception e) {

                    }

                }
            }

            try {
                // Called once after every image is added, so the gallery is refreshed in one step.
                iconGallery.changed();
            } catch (ModelException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handle click event and determine which image to select
     */
    public boolean handleClickEvent(ClickEvent event) throws ModelException {
        Component component = event.getComponent();
        // The dialog is taken as the grandparent of the clicked component, which relies on gallery
        // images and buttons sitting one container below it.
        ComponentContainer dialog = component.getParent().getParent();
        ComponentContainer selectedImageContainer =
                dialog
                        .getComponentContainer("selectedImageContainer");

        if (component instanceof Image
                && component.getParent().getName().equals("dialogResourceList")) {
            // A clone is added rather than the clicked image itself, so the gallery keeps its own
            // component and the selected container holds only this copy.
            selectedImageContainer.clear();

            try {
                selectedImageContainer.add((Image) component.clone());
            } catch (CloneNotSupportedException e) {
            }

            dialog.changed();

        }

        else if (component instanceof Button) {

            if ("dialogOKButton".equals(component.getName()) && this.component instanceof ToolbarButton) {
                ToolbarButton tb = (ToolbarButton) this.component;
                // Takes the first image in the selected container; the constructor's preselection
                // puts one there whenever the list held any .jpg or .gif URL.
                @SuppressWarnings("unchecked")
                Image image =
                        (Image) selectedImageContainer
                                .searchForAllComponents(Image.class).get(0);
                tb.setImageURL(image.getImageURL());
                tb.changed();
            }

            // Closes the dialog stored at construction for every button, whether or not it is OK.
            this.dialog.close();
        }

        return false;
    }

    /**
     * Check for correct image extensions
     * 
     * @param imageName
     * @return true if image extension found
     */
    private boolean checkImageExtension(String imageName) {
        // The match is case-sensitive, so "photo.JPG" is rejected.
        if (!imageName.endsWith(".jpg") && !imageName.endsWith(".gif")) {
            return false;
        }

        return true;
    }

}

package com.ibm.wbimonitor.dashboard.client.util;

import com.alphablox.blox.uimodel.core.ComponentContainer;
import com.alphablox.blox.uimodel.core.Controller;
import com.alphablox.blox.uimodel.core.Dialog;
import com.alphablox.blox.uimodel.core.GridLayout;
import com.alphablox.blox.uimodel.core.Image;
import com.alphablox.blox.uimodel.core.event.ClickEvent;
import com.alphablox.blox.uimodel.core.event.IEventHandler;

/**
 * Controller bean for the IconDialogBean which is a Dialog component
 * which is an ICON chooser
 */
public class IconDialogController extends Controller {

	public static final String COPYRIGHT = "Licensed Material - Property of Example 5724-M24 (c) Copyright Example Corp. 2005. " 
		+ "All rights reserved.  US Government Users Restricted Rights - Use" 
		+ ", duplication or disclosure restricted by GSA ADP Schedule Contract " 
		+ "with Example Corp.";

	private ComponentContainer iconList = null;

	private Dialog fDialog = null; //The dialog to control

	private Image selectedImg = null; //Current selected Image

	private String fileExtension = ".gif";

	private String[] fImages = null; //The images

	public IconDialogController(String[] listItems, Dialog fDialog, Image selectedImg) {

		super();
		this.fDialog = fDialog;
		this.selectedImg = selectedImg;
		this.fImages = listItems;
		controllerInit();
	}
	/**
	 * Initialize this Controller
	 */
	public void controllerInit() {


		// The container must have been added to the dialog under the name "resourceList" before
		// this controller is built.
		ComponentContainer listBox = fDialog.getComponentContainer("resourceList");
		try {
			// The list is laid out in three columns. It is cleared first so that calling
			// controllerInit again does not duplicate the images.
			listBox.setLayout(new GridLayout(3));
			listBox.clear();
			// A null image array leaves the list empty.
			if (fImages != null){
				for (int i = 0; i < fImages.length; i++) {
					String loopImage = fImages[i];

					// Only URLs ending in lowercase ".jpg" or ".gif" are listed. All other entries
					// are skipped without notice.
					if (checkImageExtension(loopImage)) {
						Image loopImg = new Image(loopImage, loopImage);
						loopImg.setTabStop(true);
						listBox.add(loopImg);
					} 

				} //End Loop
			}
			listBox.changed();

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		//Add the Main Event Handler for this controller

		addEventHandler(new IEventHandler() {

			public boolean handleClickEvent(ClickEvent clickEvent)
					throws Exception {
				//All images are onClick-able
				Image clickImg = null;
				// Every Image in the dialog reacts to a click. Clicks on other components return
				// false.
				if (clickEvent.getComponent() instanceof Image) {

					clickImg = (Image) clickEvent.getComponent();
					//Set the selected image to the image who was clicked on
					selectedImg.setImageURL(clickImg.getImageURL());
					// The selected image is marked changed so that the new URL is rendered.
					selectedImg.changed();
					return true;
				}
				return false;
			}
		});
	}

	/**
	 * Confirms the valid image extensions to display
	 * @param strUrl The string URL to investigate
	 * @return true if good extension, false otherwise
	 */
	private boolean checkImageExtension(String strUrl) {

		// The check is case-sensitive, so ".JPG" and ".jpeg" are rejected.
		if (strUrl.endsWith(".jpg") || strUrl.endsWith(".gif")) {
			return true;
		}
		return false;
	}

}

package com.ibm.wbimonitor.dashboard.client.util;

import com.alphablox.blox.uimodel.core.Button;
import com.alphablox.blox.uimodel.core.ComponentContainer;
import com.alphablox.blox.uimodel.core.Dialog;
import com.alphablox.blox.uimodel.core.HorizontalLayout;
import com.alphablox.blox.uimodel.core.Image;
import com.alphablox.blox.uimodel.core.ModelException;
import com.alphablox.blox.uimodel.core.Spacer;
import com.alphablox.blox.uimodel.core.Static;
import com.alphablox.blox.uimodel.core.VerticalLayout;

import java.util.Locale;
import java.util.ResourceBundle;

/*
 * Bean for IconChooser dialog
 * This Bean displays the current Image and 
 * a list of images in a ComponentContainer
 */

public class IconDialogBean  {

	public static final String COPYRIGHT = "Licensed Material - Property of Example 5724-M24 (c) Copyright Example Corp. 2005. " 
		    + "All rights reserved.  US Government Users Restricted Rights - Use" 
		    + ", duplication or disclosure restricted by GSA ADP Schedule Contract " 
		    + "with Example Corp.";

	//Commands
	public static final String CANCEL_BUTTON = "cancelBtn";

	public static final String OK_BUTTON = "OkBtn";

	//Bean variables
	private String fSelectedImgURL = null;

	private Image fSelectedImg = null;

	private ComponentContainer topText = null;

	private ComponentContainer topImage;

	private ComponentContainer resourceList;

	private ComponentContainer control;

	private Button ok;

	private Button cancel;

	private Dialog fIconChooserDialog = null;

	private IconDialogController fController = null;

	String[] fImages = null; //The Data used to display the list

	private ResourceBundle fBundle = null;

	/**
	 * Constructor 
	 * @param listItems the image URLs to choose from
	 * @param svrUrl the URL of the currently selected image
	 * @param locale
	 */
	public IconDialogBean(String[] listItems, String svrUrl, Locale locale) {

		super();
		fBundle = ResourceBundle.getBundle(
				"com.ibm.wbimonitor.dashboard.client.i18n.dashboard_resource",
				locale);
		fSelectedImgURL = svrUrl;
		fImages = listItems;
		// fSelectedImgURL and fImages must be set before this call, because beanInit reads both.
		beanInit(); //Build the GUI
	}


	/**
	 * Builds the dialog and its controller.
	 */
	public void beanInit() {

		//Design the user interface for this bean.  
		fIconChooserDialog = new Dialog("iconChooserDialog", fBundle
				.getString("iconchooser.title.iconChooser"));

		try {
			fIconChooserDialog.setHeight(190);
			fIconChooserDialog.setWidth(170);
			fIconChooserDialog.setLayout(new VerticalLayout());
			fIconChooserDialog
					.setStyle("border:0; border-color:black;padding:6;");

			fIconChooserDialog.setLayout(new VerticalLayout());

			topText = new ComponentContainer("topContainer");
			topText.setStyle("border:0; border-color:gray;padding:2;");
			topText.setLayout(new VerticalLayout());
			topText.setAlignment(2);

			Static selectImages = new Static(fBundle
					.getString("iconchooser.label.selectedImg"));
			topText.add(selectImages);

			topImage = new ComponentContainer("topContainer");
			topImage.setStyle("border:0; border-color:gray;padding:3;");
			topImage.setLayout(new VerticalLayout());
			topImage.setAlignment(2);

			fSelectedImg = new Image(fSelectedImgURL);
			topImage.add(fSelectedImg);

			// IconDialogController looks this container up by the name "resourceList" and refills
			// it, so the two names must stay the same.
			resourceList = new ComponentContainer("resourceList");
			resourceList.setStyle("border:1; border-color:gray;padding:2;");
			resourceList.setTitle(fBundle
					.getString("iconchooser.label.chooseImg"));
			resourceList.setLayout(new VerticalLayout());
			resourceList.setAlignment(2);
			resourceList.setScrollingEnabled(true);
			resourceList.setHeight(85);
			resourceList.setWidth(120);

			control = new ComponentContainer("control"); //To display control button
			control.setLayout(new HorizontalLayout());
			control.setAlignment(2);

			// OK_BUTTON and CANCEL_BUTTON are also the component names that handlers use to tell
			// the buttons apart.
			ok = new Button(OK_BUTTON, fBundle.getString("iconchooser.caption.ok")); 
			ok.setWidth(60);

			cancel = new Button(CANCEL_BUTTON,
					fBundle.getString("iconchooser.caption.cancel"));
			cancel.setWidth(65);

			//Add the GUI to the Dialog
			control.add(new Spacer(15, 0)); // blank spacer 
			control.add(ok); // ok button
			control.add(new Spacer(0, 10)); // blank spacer between buttons
			control.add(cancel); // cancel button
			control.add(new Spacer(5, 0)); // blank spacer

			fIconChooserDialog.add(topText); //Label above the selected image
			fIconChooserDialog.add(topImage); //Image selected display
			fIconChooserDialog.add(resourceList); //list of images to choose from
			fIconChooserDialog.add(control); //OK, Cancel.

		} catch (ModelException e) {
			// A ModelException is only printed. The dialog is then partly built, and the
			// controller is still attached below.
			e.printStackTrace();
		}

		//Add the controller to this bean
		try {
			// The controller shares fSelectedImg, so a click in the list changes the image that
			// getSelectedImgURL reads.
			IconDialogController tmpCtrl = new IconDialogController(fImages,
					fIconChooserDialog, fSelectedImg);
			fIconChooserDialog.setController(tmpCtrl);
			fController = tmpCtrl;
		} catch (Exception e) {
			// If this fails, fController stays null and getController returns null.
			e.printStackTrace();
		}
	}

	/*
	 * Get the controller for the dialog
	 */
	public IconDialogController getController() {
		return fController;
	}

	/**
	 * Get the selected Image URL from the dialog
	 * @return String 
	 */
	public String getSelectedImgURL() {
		// This reads the live image rather than fSelectedImgURL, which keeps only the URL passed
		// to the constructor.
		return fSelectedImg.getImageURL();
	}

	/**
	 * Get the dialog
	 */
	public Dialog getIconChooserDialog() {
		return fIconChooserDialog;
	}
}

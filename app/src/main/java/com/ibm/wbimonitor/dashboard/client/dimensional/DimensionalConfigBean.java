package com.ibm.wbimonitor.dashboard.client.dimensional;

import com.alphablox.blox.BookmarksBlox;
import com.alphablox.blox.DataBlox;
import com.alphablox.blox.repository.Bookmark;
import com.alphablox.blox.uimodel.core.Button;
import com.alphablox.blox.uimodel.core.CheckBox;
import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.wbimonitor.web.dimensional.DimensionalUtil;
import com.ibm.websphere.logging.WsLevel;

import java.util.HashMap;
import java.util.logging.Logger;

/**
 * The instance of class <code>DimensionalConfigBean</code> controls the dimensional viewer
 * configuration workflow from the configuration page through the preview page.
 */
public class DimensionalConfigBean extends DimensionalBean {

    public static final String COPYRIGHT =
        "Licensed Material - Property of Sample Vendor 5724-M24 (c) Copyright Sample Vendor 2005. " +
        "All rights reserved.  " +
        "US Government Users Restricted Rights - " +
        "Use, duplication or disclosure restricted by GSA ADP Schedule " +
        "Contract with Sample Vendor.";
        
    /**
     * The bundle name must equal DimensionalConstants.MESSAGE_BASE_NAME so that SEVERE entries
     * logged with the "exception.occurred" key resolve to text.
     */
    private static Logger logger = Logger.getLogger(DimensionalConfigBean.class.getName(),
        "com.ibm.wbimonitor.dashboard.client.i18n.dimensional_message");

    /**
     * Starts on the configuration page; only setPreview changes it.
     */
    private boolean preview = false; //Set to true when preview page should be displayed
    
    // URL links for buttons on the configuration and preview pages
    private String configCancelLink = "";
    private String configNextLink = "";
    private String previewSaveLink = "";
    private String previewCancelLink = "";
    private String previewBackLink = "";
    
    // URI's for images used on the configuration page
    private String disabledUpImageUri = "";
    private String disabledDownImageUri = "";
    private String enabledUpImageUri = "";
    private String enabledDownImageUri = "";
    
    // The DimensionalData instance of the configuration page        
    private DimensionalData dataSheet = null;
    
    // Arrays to hold the keys to I18nResources that are used on the configuration
    // and preview pages.
    private String[] messageKeys = {
    		"instruction.selectSubjectArea", 
    		"warning.config.columnRequirement", 
    		"warning.config.invalidCube", 
    		"bookmark.adminDVConfig", 
    		"warning.noRestore", 
    		"warning.noDefault" 
    };
        
    private String[] resourceKeys = {
    		"messageBox.title.dimSelectionError", 
    		"messageBox.title.unknownCubeWarning", 
    		"messageBox.title.restoreWarning", 
    		"messageBox.title.defaultWarning", 
    		"label.caption.subjectArea", 
    		"label.caption.unusedDimensions", 
    		"label.caption.rowDimensions", 
    		"label.caption.columnDimensions", 
    		"label.caption.pageDimensions", 
    		"toolbarButton.caption.rowUp", 
    		"toolbarButton.caption.rowDown", 
    		"toolbarButton.caption.columnUp", 
    		"toolbarButton.caption.columnDown", 
    		"toolbarButton.caption.pageUp", 
    		"toolbarButton.caption.pageDown", 
    		"toolbarButton.caption.sort", 
    		"button.caption.add", 
    		"button.caption.remove",  	
    };
    
    // Decides whether or not to show instruction text for configuration page
    private boolean showInfoText = true;
    
    // Show information text checkbox on the configuration page
    private CheckBox showInfoTextCheckBox;
    
	/**
	 * Package-private, so beans are created from this package; settings go straight to the
	 * superclass and are read back through getSettings().
	 */
	DimensionalConfigBean(HashMap settings) throws DashboardException {
		super(settings);
	}
	
    /** 
     * Destroys bean instance and frees up resources
     */
	public void destruct() {
    	if (logger.isLoggable(WsLevel.FINER)) {
    		logger.logp(WsLevel.FINER, this.getClass().getName(), "destruct()", "Method Started");
    	}
    	// A single try covers every step. If super.destruct() throws, the data sheet and check box
    	// are not released, and the error is only logged. This method never throws.
    	try {
    		super.destruct();
    		if (getDataSheet() != null) {
    			if (logger.isLoggable(WsLevel.FINEST)) {
    				logger.logp(WsLevel.FINEST, this.getClass().getName(), "destruct()", "destroying DataSheet");
    			}
    			getDataSheet().destruct();
    		}
			// After destruct the link and image getters return null rather than "".
			configCancelLink = null;
			configNextLink = null;
			previewSaveLink = null;
			previewCancelLink = null;
			previewBackLink = null;
			disabledUpImageUri = null;
			disabledDownImageUri = null;
			enabledUpImageUri = null;
			enabledDownImageUri = null;
			// The check box is deleted only when one was set; the field keeps its reference
			// afterwards.
			if (showInfoTextCheckBox != null) {
				showInfoTextCheckBox.delete();
			}
    	} catch (Throwable e) {
    		if (logger.isLoggable(WsLevel.SEVERE)) {
    			logger.logp(WsLevel.SEVERE, this.getClass().getName(), "destruct()", "exception.occurred", e);
    		}    		
    	}
    	if (logger.isLoggable(WsLevel.FINER)) {
    		logger.logp(WsLevel.FINER, this.getClass().getName(), "destruct()", "Method Ended");
    	}
    }

	/**
	 * Private bookmarks are not loaded on the configuration page.
	 * @return always false
	 */
	public boolean loadPrivateBookmark() {
		// Returning false here makes the configuration page skip private bookmarks.
		return false;
	}
	
	/**
	 * Load the default administrator bookmark for this PresentBlox
	 * @return returns true if the default bookmark was loaded successfully;
	 * false if the bookmark was not load successfully.
	 */
	public boolean loadPublicBookmark() {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), "loadPublicBookmark()", "Method Started");
		}
		// Set defaultBookmarkLoaded to false by default
		boolean defaultBookmarkLoaded = false;
		//Retrieve an administrator bookmark repository
		BookmarksBlox repository = new BookmarksBlox();
		Bookmark bookmark = null;
		
		// Get the portlet code from the portlet settings
		String windowID = null;
		// Without PORTLET_CODE_KEY in the settings, windowID stays null, no lookup happens and the
		// method returns false.
		if (getSettings() != null && getSettings().containsKey(DimensionalConstants.PORTLET_CODE_KEY)) {
			windowID = (String)(getSettings().get(DimensionalConstants.PORTLET_CODE_KEY));
		}
		
		try {
			//Get the administrator's configuration bookmark if it exists
			if (windowID != null && repository.bookmarkExists(DimensionalConstants.ADMIN_CONFIG_BOOKMARK_NAME, 
						getPresentBlox().getApplicationName(),
						null, 
						windowID + DimensionalConstants.CONFIG_BLOX_NAME,
						"public")) {
				bookmark = repository.getBookmark(DimensionalConstants.ADMIN_CONFIG_BOOKMARK_NAME, 
						getPresentBlox().getApplicationName(), 
						null,
						windowID + DimensionalConstants.CONFIG_BLOX_NAME,
						"public");
				// getBookmark can still yield null after bookmarkExists returned true; that case
				// counts as not loaded.
				if (bookmark != null) {
					// Load the public bookmark into PresentBlox
					getPresentBlox().loadBookmark(bookmark);
					if (logger.isLoggable(WsLevel.FINEST)) {
						logger.logp(WsLevel.FINEST, this.getClass().getName(), "loadPublicBookmark()", 
								"The public bookmark has been loaded from " + windowID + " for PresentBlox = " + getPresentBlox().getBloxName());
					} 
					defaultBookmarkLoaded = true;
				} 
			}
		} catch (Throwable e) {
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, this.getClass().getName(), "loadPublicBookmark()", "exception.occurred", e);
			}
			// Any failure, including one thrown by loadBookmark part way through, reports false.
			// The PresentBlox may already hold part of the bookmark.
			defaultBookmarkLoaded = false;
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), "loadPublicBookmark()", 
				"Method Ended - return value = " + defaultBookmarkLoaded);
		}
		return defaultBookmarkLoaded;
	}
	
	/**
	 * Restores the default settings to the current preview page when
	 * the 'Restore' button is selected.
	 * @return returns true if the restore was successful, false otherwise
	 */
	public boolean restore() {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), "restore()", "Method Started");
		}
		String defaultQuery = null;
		String defaultPageDims = null;
		boolean restoreSuccessful = false;
		try {
			// Retrieve the default query
			defaultQuery = DimensionalUtil.getSavedQuery(this.getSettings(), getPresentBlox().getDataBlox());
			// An administrator bookmark takes precedence. The saved query and page dimensions are
			// used only when no bookmark loads.
			if (loadPublicBookmark()) {
				// Successfully loaded default administrator bookmark
				restoreSuccessful = true;
			} else if (defaultQuery != null && defaultQuery.length() > 0){
				//Retrieve default page dimensions
				defaultPageDims = DimensionalUtil.getValidatedSavedAxisDimensions(this.getSettings(), DimensionalConstants.PAGE_DIMS_KEY, getPresentBlox().getDataBlox());
				// Update PresentBlox with default query and default page dimensions
				if (defaultPageDims != null && defaultPageDims.length() >= 1) {
					getPresentBlox().getDataBlox().setSelectableSlicerDimensions(defaultPageDims);
				} else {
					getPresentBlox().getDataBlox().setSelectableSlicerDimensions(DimensionalConstants.PAGE_DIMS);
				}
				// Slicer dimensions are set before the query. The model is marked changed only
				// after the result set has been refreshed.
				getPresentBlox().getDataBlox().setQuery(defaultQuery);
				getPresentBlox().getDataBlox().updateResultSet();
				getPresentBlox().getBloxModel().changed();
				restoreSuccessful = true;
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, this.getClass().getName(), "restore()", 
						"PresentBlox, " + getPresentBlox().getBloxName() +
						", was set with default query = " + defaultQuery);
				}
			}
		} catch (Throwable e) {
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, this.getClass().getName(), "restore()", "exception.occurred", e);
			} 
			restoreSuccessful = false;
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), "restore()", "Method Ended - return value = " + restoreSuccessful);
		}
		return restoreSuccessful;
	}
	
	/**
	 * Propagates configuration selections for dimension layout from the
	 * DataBlox of the configuration page to the DataBlox of the preview page
	 * and sets the dimension objects.
	 */
	public void setPropagated() throws DashboardException {
		if (logger.isLoggable(WsLevel.FINER)) {
    		logger.logp(WsLevel.FINER, this.getClass().getName(), "setPropagated()", "Method Started");
    	}
    	// Interact with the dimension UI components to set DataBlox within the PresentBlox of this bean
		getDataSheet().propagate(getPresentBlox());
    	if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.getClass().getName(), "setPropagated()", 
			"The dimensions have been propagated from the configuration page to the preview page for " + getPresentBlox().getBloxName());
		} 
    	if (logger.isLoggable(WsLevel.FINER)) {
    		logger.logp(WsLevel.FINER, this.getClass().getName(), "setPropagated()", "Method Ended");
    	}
	}
	
	/**
	 * Set the default query and the default page dimensions
	 * on the PresentBlox instance.
	 */
	public boolean setDefault() {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), "setDefault()", "Method Started");
		}
		String defaultQuery = null;
		String defaultPageDims = null;
		boolean setDefaultSuccessful = false;
		try {
			// Retrieve the default query
			defaultQuery = DimensionalUtil.getSavedQuery(this.getSettings(), getPresentBlox().getDataBlox());
			if (defaultQuery != null && defaultQuery.length() > 0){
				//Retrieve default page dimensions
				defaultPageDims = DimensionalUtil.getValidatedSavedAxisDimensions(this.getSettings(), DimensionalConstants.PAGE_DIMS_KEY, getPresentBlox().getDataBlox());
				// Update PresentBlox with default query and default page dimensions
				if (defaultPageDims != null && defaultPageDims.length() >= 1) {
					getPresentBlox().getDataBlox().setSelectableSlicerDimensions(defaultPageDims);
				} else {
					getPresentBlox().getDataBlox().setSelectableSlicerDimensions(DimensionalConstants.PAGE_DIMS);
				}
				getPresentBlox().getDataBlox().setQuery(defaultQuery);
				getPresentBlox().getDataBlox().updateResultSet();
				getPresentBlox().getBloxModel().changed();
				setDefaultSuccessful = true;
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, this.getClass().getName(), "setDefault()", 
						"PresentBlox, " + getPresentBlox().getBloxName() +
						", was set with default query = " + defaultQuery);
				}
			}
		} catch (Throwable e) {
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, this.getClass().getName(), "setDefault()", "exception.occurred", e);
			} 
			setDefaultSuccessful = false;
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), "setDefault()", 
				"Method Ended - return value = " + setDefaultSuccessful);
		}
		return setDefaultSuccessful;
	}
	
	/**
	 * Return the DimensionalData object for the configuration page
	 * @return returns the DimensionalData object
	 */
	public DimensionalData getDataSheet() {
		return dataSheet;
	}
	
	/**
	 * Create a DimensionalData object that is instantiated with 
	 * the DataBlox from the configuration page of the portlet.
	 * @param dataBlox DataBlox instance for the configuration page
	 * @param configNextBtn The Next button of the configuration page
	 * @return returns the DimensionalData object
	 */
	public DimensionalData setDataSheet(DataBlox dataBlox, Button configNextBtn) throws DashboardException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), 
				"setDataSheet(DataBlox dataBlox = " + dataBlox + ", Button configNextBtn = " + configNextBtn + ")", 
				"Method Started");
		}
		// Destroy the previous dimensional data when it belongs to another DataBlox
		if (getDataSheet() != null && !(getDataSheet().getDataBlox().equals(dataBlox))) {
			getDataSheet().destruct();
		} 
		// Create the dimensional data for the current viewer
		dataSheet = new DimensionalData(this, dataBlox, configNextBtn);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), 
				"setDataSheet(DataBlox dataBlox = " + dataBlox + ", Button configNextBtn = " + configNextBtn + ")", 
				"Method Ended - return value = " + dataSheet);		
		}
		return dataSheet;
	}
	
	/**
	 * Stores a public bookmark of this PresentBlox.
	 */
	public void saveBookmark() throws DashboardException {
		if (logger.isLoggable(WsLevel.FINER)) {
    		logger.logp(WsLevel.FINER, this.getClass().getName(), "saveBookmark()", "Method Started");
    	}
		//Save an administrator bookmark of the current preview page
		try {
			// This saves under ADMIN_CONFIG_BOOKMARK_NAME, the name loadPublicBookmark looks up.
			// The description comes from the message map entry "bookmark.adminDVConfig".
			getPresentBlox().saveBookmark(1, null, DimensionalConstants.ADMIN_CONFIG_BOOKMARK_NAME,
				(String)getMessageMap().get("bookmark.adminDVConfig"));
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, this.getClass().getName(), "saveBookmark()", 
					"The public bookmark was saved for PresentBlox, " + getPresentBlox().getBloxName());
			}
		} catch (Throwable e) {
			if (logger.isLoggable(WsLevel.SEVERE)) {
    			logger.logp(WsLevel.SEVERE, this.getClass().getName(), "saveBookmark()", "exception.occurred", e);
    		}
			// A DashboardException is rethrown unchanged; any other Throwable is wrapped with the
			// "exception.config.saveBookmark" key.
			if (e instanceof DashboardException) {
				throw (DashboardException)e;
			} else {
				throw new DashboardException("exception.config.saveBookmark", e);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
    		logger.logp(WsLevel.FINER, this.getClass().getName(), "saveBookmark()", "Method Ended");
    	}
	}

	/**
	 * Set the URI link that the software must execute when Cancel is
	 * clicked on the configuration page.
	 */
	public void setConfigCancelLink(String configCancelLink) {
		this.configCancelLink = configCancelLink;
	}
	
	/**
	 * Return the URI link that the software must execute when Cancel is
	 * clicked on the configuration page.
	 */
	public String getConfigCancelLink() {
		return configCancelLink;
	}
	
	/**
	 * Set the URI link that the software must execute when Next is
	 * clicked on the configuration page.
	 */
	public void setConfigNextLink(String configNextLink) {
		this.configNextLink = configNextLink;
	}
	
	/**
	 * Return the URI link that the software must execute when Next is
	 * clicked on the configuration page.
	 */
	public String getConfigNextLink() {
		return configNextLink;
	}
	
	/**
	 * Set the URI link that the software must execute when Save is
	 * clicked on the preview page.
	 */
	public void setPreviewSaveLink(String previewSaveLink) {
		this.previewSaveLink = previewSaveLink;
	}
	
	/**
	 * Return the URI link that the software must execute when Save is
	 * clicked on the preview page.
	 */
	public String getPreviewSaveLink() {
		return previewSaveLink;
	}
	
	/**
	 * Set the URI link that the software must execute when Cancel is
	 * clicked on the preview page.
	 */
	public void setPreviewCancelLink(String previewCancelLink) {
		this.previewCancelLink = previewCancelLink;
	}
	
	/**
	 * Return the URI link that the software must execute when Cancel is
	 * clicked on the preview page.
	 */
	public String getPreviewCancelLink() {
		return previewCancelLink;
	}
	
	/**
	 * Set the URI link that the software must execute when Back is
	 * clicked on the preview page.
	 */
	public void setPreviewBackLink(String previewBackLink) {
		this.previewBackLink = previewBackLink;
	}
	
	/**
	 * Return the URI link that the software must execute when Back is
	 * clicked on the preview page.
	 */
	public String getPreviewBackLink() {
		return previewBackLink;
	}
	
	/**
	 * Returns true when the current PresentBlox should be on the
	 * preview page; returns false otherwise.
	 */
	public boolean isPreview() {
        return preview;
    }
	
	/**
	 * Sets the variable that identifies whether the current
	 * PresentBlox is rendered on the preview page (true)
	 * or configuration page (false).
	 * @param preview is true when the preview page should be displayed,
	 * false otherwise.
	 */
    public void setPreview(boolean preview) {
        this.preview = preview;
    }

    /**
     * Returns a string array which identifies keys to the
     * messages displayed on the configuration page
     */
	public String[] getMessageKeys() {
		return messageKeys;
	}
	
	/**
     * Returns a string array which identifies keys to the
     * resources used on the configuration page
     */
	public String[] getResourceKeys() {
		return resourceKeys;
	}

	/**
	 * Return the URI of the disabled up image on the configuration page
	 */
	public String getDisabledUpImageUri() {
		return disabledUpImageUri;
	}

	/**
	 * Set the URI of the disabled up image on the configuration page
	 */
	public void setDisabledUpImageUri(String disabledUpImageUri) {
		this.disabledUpImageUri = disabledUpImageUri;
	}

	/**
	 * Return the URI of the disabled down image on the configuration page
	 */
	public String getDisabledDownImageUri() {
		return disabledDownImageUri;
	}

	/**
	 * Set the URI of the disabled down image on the configuration page
	 */
	public void setDisabledDownImageUri(String disabledDownImageUri) {
		this.disabledDownImageUri = disabledDownImageUri;
	}

	/**
	 * Return the URI of the enabled up image on the configuration page
	 */
	public String getEnabledUpImageUri() {
		return enabledUpImageUri;
	}

	/**
	 * Set the URI of the enabled up image on the configuration page
	 */
	public void setEnabledUpImageUri(String enabledUpImageUri) {
		this.enabledUpImageUri = enabledUpImageUri;
	}

	/**
	 * Return the URI of the enabled down image on the configuration page
	 */
	public String getEnabledDownImageUri() {
		return enabledDownImageUri;
	}

	/**
	 * Set the URI of the enabled down image on the configuration page
	 */
	public void setEnabledDownImageUri(String enabledDownImageUri) {
		this.enabledDownImageUri = enabledDownImageUri;
	}

	/**
	 * A check box set here is deleted by destruct.
	 */
	public void setShowInfoTextCheckBox(CheckBox showInfoTextCheckBox) {
		this.showInfoTextCheckBox = showInfoTextCheckBox;
	}
	

	public CheckBox getShowInfoTextCheckBox() {
		return showInfoTextCheckBox;
	}

	public void setShowInfoText(boolean showInfo) {
		showInfoText = showInfo;
	}
	
	/**
	 * Starts true until setShowInfoText changes it.
	 */
	public boolean showInfoText() {
		return showInfoText;
	}
}

package com.ibm.wbimonitor.dashboard.client.dimensional;

import com.alphablox.blox.BookmarksBlox;
import com.alphablox.blox.repository.Bookmark;
import com.alphablox.blox.repository.BookmarkDescriptor;
import com.alphablox.blox.uimodel.core.CheckBox;
import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.wbimonitor.web.dimensional.DimensionalUtil;
import com.ibm.websphere.logging.WsLevel;

import java.util.HashMap;
import java.util.logging.Logger;

/**
 *	Bean for the dimensional edit mode.
 *	It loads, defaults and saves the bookmarks of the presentation blox.
 */
public class DimensionalEditBean extends DimensionalBean {

	public static final String COPYRIGHT = "Licensed Material - Property of Example Corp 5724-M24 (c) Copyright Example Corp. 2005. All rights reserved.  "
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	//	Set up logging.
	private static Logger logger =
		Logger.getLogger(DimensionalEditBean.class.getName(), "com.ibm.wbimonitor.dashboard.client.i18n.dimensional_message");

	/**
	 * Both links start empty rather than null. After destruct they are null, so callers of the
	 * getters must allow for that.
	 */
	private String editCancelLink = "";
	private String editSaveLink = "";
	
	/** 
	 *	Constructor.
	 */
	DimensionalEditBean(HashMap viewSettings) throws DashboardException {
		super (viewSettings);	
	}
	

	/**
	 * Destroys all objects allocated in this or in any subclass
	 */
	public void destruct() {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, this.getClass().getName(), "destruct()", "Method Started");
		try {
			// The superclass is destroyed first. If it throws, the links and checkbox below are
			// not cleaned up, because the Throwable is only logged.
			super.destruct();
			editCancelLink = null;
			editSaveLink = null;
			
			if (showInfoTextCheckBox != null)
				showInfoTextCheckBox.delete();
			
		} catch (Throwable t) {
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, this.getClass().getName(), "destruct()", "exception.occurred", t);
		}	
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, this.getClass().getName(), "destruct()", "Method Ended");
	}	
	
	
	/**
	 * The method loads the public bookmark into the presentation blox.
	 *
	 * @return boolean Indicates whether the function was able to load the public bookmark.
	 */
	public boolean loadPublicBookmark() {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, this.getClass().getName(), "loadPublicBookmark()", "Method Started");
				
		boolean retval = false;
		BookmarksBlox bkmkBlox = new BookmarksBlox();
		Bookmark bkmk = null;
		String portletCode = null;
		// The portlet code comes only from the "PortletCodeKey" setting. Without it no lookup is
		// attempted and the method returns false.
		if (getSettings() != null && getSettings().containsKey("PortletCodeKey"))
			portletCode = (String)getSettings().get("PortletCodeKey");

		//	Load the public bookmark from the presentation blox.
		try
		{
			if (portletCode != null) {

				// The public bookmark is stored under the portlet code plus "dvCPB". For example,
				// code "P1" gives blox name "P1dvCPB".
				if (bkmkBlox.bookmarkExists("dvAdminConfigBkmk",
						getPresentBlox().getApplicationName(),
						null,
						portletCode + "dvCPB", "public")) {

					bkmk = bkmkBlox.getBookmark("dvAdminConfigBkmk",
							getPresentBlox().getApplicationName(),
							null,
							portletCode + "dvCPB", "public");

					if (bkmk != null)  {
						getPresentBlox().loadBookmark(bkmk);

						if (logger.isLoggable(WsLevel.FINEST))
							logger.logp(WsLevel.FINEST, this.getClass().getName(), "loadPublicBookmark()", "The public bookmark has been loaded from " + portletCode + " for PresentBlox = " + getPresentBlox().getBloxName());

						retval = true;
					}
				}						
			}
		} catch (Throwable e) {
			// Any Throwable, including errors, yields false, so a missing bookmark and a failed
			// load look the same to the caller.
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, this.getClass().getName(), "loadPublicBookmark()", "exception.occurred", e);

			retval = false;
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, this.getClass().getName(), "loadPublicBookmark()", "Method Ended - return value = " + retval);
		
		return retval;
	}
	
	/**
	 * This method loads the user bookmark into the presentation blox.
	 * It returns a flag that indicates whether the function found a private bookmark.
	 *
	 * @return boolean Indicates whether a private bookmark exists for the presentation blox.
	 */
	public boolean loadPrivateBookmark() {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, this.getClass().getName(), "loadPrivateBookmark()", "Method Started");
				
		boolean retval = false;
		BookmarksBlox bkmkBlox = new BookmarksBlox();
		Bookmark bkmk = null;
		
		//	Load the user bookmark from the presentation blox.
		try
		{
			if (bkmkBlox.bookmarkExists(getPresentBlox(), "dvUserEditBkmk", "private")) {

				bkmk = bkmkBlox.getBookmark(getPresentBlox(), "dvUserEditBkmk", "private");

				if (bkmk != null)  {
					getPresentBlox().loadBookmark(bkmk);
				}
				// True means only that the private bookmark exists. It is also true when
				// getBookmark returned null and nothing was loaded.
				retval = true;
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, this.getClass().getName(), "loadPrivateBookmark()", "The private bookmark has been loaded for PresentBlox = "
							+ getPresentBlox().getBloxName());
			}
		} catch (Throwable e) {
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, this.getClass().getName(), "loadPrivateBookmark()", "exception.occurred", e);

			retval = false;
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, this.getClass().getName(), "loadPrivateBookmark()", "Method Ended - return value = " + retval);

		return retval;
	}
	
	/**
	 * This method replaces the user bookmark in the presentation blox
	 * with default values.
	 * The logic checks if a public bookmark can be loaded.  If not, it uses the saved settings.
	 *
	 * @return boolean Returns true if the default was set.
	 */
	public boolean setDefault() {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, this.getClass().getName(), "setDefault()", "Method Started");
		
		Bookmark bkmk = null;
		boolean retval = false;

		try {

			//	Apply the saved defaults to the presentation blox.
			String savedQuery = DimensionalUtil.getSavedQuery(getSettings(), getPresentBlox()
					.getDataBlox());
			
			// A loaded public bookmark takes precedence. The saved query is only the fallback, and
			// with neither available the method returns false and leaves the blox unchanged.
			if (!loadPublicBookmark()) {
				//	The public bookmark could not be loaded.
				
				if (savedQuery != null && savedQuery.length() > 0) {
					
					// A null or empty page dimension list both clear the selectable slicer
					// dimensions to an empty string.
					String pageDims = DimensionalUtil.getValidatedSavedAxisDimensions(getSettings(), "PageDimsKey", getPresentBlox().getDataBlox());

					//	Set the selectable slicer dimensions
					if (pageDims == null || pageDims.length() < 1)
						getPresentBlox().getDataBlox().setSelectableSlicerDimensions("");
					else
						getPresentBlox().getDataBlox().setSelectableSlicerDimensions(pageDims);
					
					// The slicer dimensions are set before the query, and the result set is
					// updated before the model is marked changed.
					getPresentBlox().getDataBlox().setQuery(savedQuery);
						
					//	Update the result set.
					getPresentBlox().getDataBlox().updateResultSet();
					
					//	Mark the model as changed.
					getPresentBlox().getBloxModel().changed();

					if (logger.isLoggable(WsLevel.FINEST))
						logger.logp(WsLevel.FINEST, this.getClass().getName(), "setDefault()", "The default query was set for PresentBlox = "
								+ getPresentBlox().getBloxName() + " query = " + savedQuery);
					retval = true;
				}
			}
			else {
				//	The public bookmark was loaded.
				retval = true;
			}
		} catch (Throwable e) {
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, this.getClass().getName(), "setDefault()", "exception.occurred", e);
			retval = false;
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, this.getClass().getName(), "setDefault()", "Method Ended - return value = " + retval);
		
		return retval;
	}
	
	/**
	 * This method saves the state of the user's private bookmark of the presentation blox 
	 * into persistent storage. Then, the method opens the bookmark, modifies it
	 * into the view bookmark, and saves it into the repository.
	 */
	public void saveBookmark() throws DashboardException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, this.getClass().getName(), "saveBookmark()", "Method Started");
		
		// The private edit bookmark is saved first, then read back and copied as the private view
		// bookmark. The second step depends on the first having been saved.
		try {

			//	Save the user bookmark with the userDVEdit name.
			this.getPresentBlox().saveBookmark(
					0,
					"",
					"dvUserEditBkmk",
					(String) getMessageMap().get("bookmark.userDVEdit"));
			
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, this.getClass().getName(), "saveBookmark()", "The private bookmark was saved for PresentBlox = " + getPresentBlox().getBloxName());					

			//	Now, transform this private bookmark.
			BookmarksBlox bbox = new BookmarksBlox();
			BookmarkDescriptor bd = new BookmarkDescriptor();
			Bookmark bkmk = null;					
			bkmk = bbox.getBookmark(this.getPresentBlox(), "dvUserEditBkmk", "private");					

			// The view bookmark goes to the portlet code plus "dvVPB". For example, "P1" gives
			// "P1dvVPB", with the name "dvUserViewBkmk".
			bd.setBloxName(this.getPortletCode() + "dvVPB");
			bd.setDescription((String) getMessageMap().get("bookmark.userDVView"));
			bd.setModifyMode((short) 1);
			bd.setName("dvUserViewBkmk");
			bd.setOverwriteable(true);
			bd.setVisibility("private");
			bbox.modifyBookmark(bkmk, bd);
			
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, this.getClass().getName(), "saveBookmark()", "The private bookmark was saved for PresentBlox = " + getPortletCode() + "dvVPB");

		} catch (Throwable t) {
			//	We got an exception saving the bookmark, from somewhere.
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, this.getClass().getName(), "saveBookmark()", "exception.occurred", t);
			// A DashboardException passes through unchanged. Anything else is wrapped with the key
			// "exception.edit.saveBookmark", so callers only ever see DashboardException.
			if (t instanceof DashboardException)
				throw (DashboardException)t;
			else
				throw new DashboardException ("exception.edit.saveBookmark", t);
		}	
			
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, this.getClass().getName(), "saveBookmark()", "Method Ended");
	}
	
	/**
	 * Set the URL for the Edit Cancel link.
	 */
	public void setEditCancelLink(String pLink) {
		editCancelLink = pLink;
	}					
		
	/**
	 * @return link for the Cancel Edit menu action.
	 */
	public String getEditCancelLink() {
		return (editCancelLink);
	}
	
	/**
	 * Set the URL for the Edit Save link.
	 */
	public void setEditSaveLink(String pLink) {
		editSaveLink = pLink;
	}					
		
	/**
	 * @return link for the Save Edit menu action.
	 */
	public String getEditSaveLink() {
		return (editSaveLink);
	}	
	
	/**
	 *	This method returns the list of message keys.
	 */
	public String[] getMessageKeys() {
		// Returns the bean's own array, so a change made by the caller alters this bean's key
		// list.
		return (messageKeys);
	}	
	
	/**
	 *	This method returns the list of resource keys.
	 */
	public String[] getResourceKeys() {
		return (resourceKeys);
	}	
	
	/**
	 * List of localized messages used by this bean.
	 */
	private String [] messageKeys = {
			"bookmark.userDVEdit",
			"bookmark.userDVView",
			"warning.noRestore",
			"warning.noDefault"
	};
	
	/**
	 * List of localized resources used by this bean.
	 */
	private String [] resourceKeys = {
			"toolbarButton.caption.sort",
			"messageBox.title.restoreWarning",
			"messageBox.title.defaultWarning"
	};
	
	/**	
	 *	The visibility checkbox for this viewer
	 */
	private CheckBox showInfoTextCheckBox;					
	
	/**
	 * Mutator
	 */
	public void setShowInfoTextCheckBox(CheckBox pShowInfoTextCheckBox) {
		showInfoTextCheckBox = pShowInfoTextCheckBox;
	}
	
	/**
	 * Accessor
	 */
	public CheckBox getShowInfoTextCheckBox() {
		return (showInfoTextCheckBox);
	}		
	
	/**	Visibility setting for subtitle text
	 */
	private boolean showInfoText = true;
	
	/**
	 * Mutator
	 */
	public void setShowInfoText(boolean pShowInfoText) {
		showInfoText = pShowInfoText;
	}	
	
	/**
	 * Accessor
	 */
	public boolean showInfoText() {
		return (showInfoText);
	}		
}

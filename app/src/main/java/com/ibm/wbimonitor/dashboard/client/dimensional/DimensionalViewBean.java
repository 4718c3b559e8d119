/*
 * Defines a dimensional view bean that is built from a parameter map, tears itself down, and
 * restores a saved view onto the inherited PresentBlox. It can restore either a public
 * administrator bookmark named from the portlet code in the settings, or a private user bookmark
 * found through the PresentBlox. Both load methods catch any Throwable, log it at SEVERE and
 * report false, so a failed restore never reaches the caller.
 */
package com.ibm.wbimonitor.dashboard.client.dimensional;

import com.alphablox.blox.BookmarksBlox;
import com.alphablox.blox.repository.Bookmark;
import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.websphere.logging.WsLevel;

import java.util.HashMap;
import java.util.logging.Logger;

public class DimensionalViewBean extends DimensionalBean
{
	public static final String COPYRIGHT = "Licensed Material - Property of Acme 5724-M24 (c) Copyright Acme Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

	/**
	 * The logger is bound to a message bundle, so strings such as "exception.occurred" below are
	 * used as bundle keys rather than logged as written.
	 */
	private static Logger logger = Logger.getLogger(DimensionalViewBean.class.getName(), "com.ibm.wbimonitor.dashboard.client.i18n.dimensional_message");

	//Resource bundle keys exposed through getResourceKeys()
     private	String[] resourceKeys =
        new String[]{"toolbarButton.caption.sort"};

	/**
	 * Constructor
	 * @param parm__map
	 * @throws DashboardException
	 * */

	DimensionalViewBean(HashMap parm__map) throws DashboardException {
		// All setup from the map is done by the superclass, which may throw DashboardException.
		super(parm__map);
	}

	/**
	 * destruct this object for detatching the inner objects
	 * */
	public void destruct() {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, getClass().getName(), "destruct()", "Method Started");
		}

		// Any Throwable from the superclass teardown is logged and swallowed, so destruct never
		// throws and the end trace is always written.
		try {
			super.destruct();
		} catch (Throwable t) { 
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, getClass().getName(), "destruct()", "exception.occurred", t);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, getClass().getName(), "destruct()", "Method Ended");
		}
	}

	/**
	 * loads the public bookmark
	 * @return boolean
	 */
	public boolean loadPublicBookmark() {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, getClass().getName(), "loadPublicBookmark()", "Method Started");
		}

		boolean result = false;
		BookmarksBlox bookmarksBlox = new BookmarksBlox();
		Bookmark bookmark = null;
		String baseName = null;

		// baseName stays null when there are no settings or no PortletCodeKey entry, and the
		// lookup below is then skipped, so the method returns false.
		if ((getSettings() != null) && (getSettings().containsKey("PortletCodeKey"))) {
			baseName = (String) getSettings().get("PortletCodeKey");
		}

		try {
			// The bookmark name is the portlet code plus "dvCPB", so a code "P1" gives "P1dvCPB",
			// looked up as public under "dvAdminConfigBkmk" for the PresentBlox application.
			if ((baseName != null) && (bookmarksBlox.bookmarkExists("dvAdminConfigBkmk", getPresentBlox().getApplicationName(), null, baseName + "dvCPB", "public"))) {
				//get the bookmark
				bookmark = bookmarksBlox.getBookmark("dvAdminConfigBkmk", getPresentBlox().getApplicationName(), null, baseName + "dvCPB", "public");
				if (bookmark != null) {
					//load bookmark
					getPresentBlox().loadBookmark(bookmark);

					// Reached only after loadBookmark returns without throwing.
					result = true;

					//log for any valid presentbox 
					if (logger.isLoggable(WsLevel.FINEST)) {
						logger.logp(WsLevel.FINEST, getClass().getName(), "loadPublicBookmark()", "The public bookmark has been loaded from " + baseName + " for PresentBlox = " + getPresentBlox().getBloxName());
					}
				}
			}

		} catch (Throwable t) {
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, getClass().getName(), "loadPublicBookmark()", "exception.occurred", t);
			}
			// Any failure in the lookup or load, including a missing PresentBlox, is reported as
			// false.
			result = false;
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, getClass().getName(), "loadPublicBookmark()", "Method Ended - return value = " + result);
		}

		return result;
	}


	/**
	 * loads the private bookmark
	 * @return boolean
	 */

	public boolean loadPrivateBookmark() {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, getClass().getName(), "loadPrivateBookmark()", "Method Started");
		}

		boolean result = false;
		BookmarksBlox bookmarksBlox = new BookmarksBlox();
		Bookmark bookmark = null;

		try {
			// The private bookmark is found through the PresentBlox itself rather than by an
			// application name and portlet code.
			if (bookmarksBlox.bookmarkExists(getPresentBlox(),"dvUserViewBkmk","private" )) {

				//get the bookmark 
				bookmark = bookmarksBlox.getBookmark(getPresentBlox(),"dvUserViewBkmk","private");
				if (null != bookmark) {
					//load bookmark
					getPresentBlox().loadBookmark(bookmark);
				}

				// This is set whenever the existence check passes, even when getBookmark gave null
				// and nothing was loaded.
				result = true;

				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, getClass().getName(), "loadPrivateBookmark()", "The private bookmark has been loaded for PresentBlox = " + getPresentBlox().getBloxName());
				}
			}

		} catch (Throwable t) {
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, getClass().getName(), "loadPrivateBookmark()", "exception.occurred", t);
			}
			result = false;
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, getClass().getName(), "loadPrivateBookmark()", "Method Ended - return value = " + result);
		}

		return result;
	}

	/**
	 * @return the resourceKeys
	 */
	public String[] getResourceKeys()
	{
		// The field array itself is returned, so changes a caller makes to it show up in this
		// bean.
		return resourceKeys;
	}

}

package com.ibm.wbimonitor.dashboard.client.dimensional;

import com.alphablox.blox.AdminBlox;
import com.alphablox.blox.PresentBlox;
import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.wbimonitor.web.dimensional.DimensionalUtil;
import com.ibm.wbimonitor.dashboard.services.RepositoryHandler;
import com.ibm.websphere.logging.WsLevel;

import java.util.HashMap;
import java.util.logging.Logger;

/**
 * Abstract base for dimensional dashboard beans. Subclasses supply the bookmark loaders that
 * restore() tries before falling back to the saved query.
 */
public abstract class DimensionalBean 
	implements DimensionalConstants
{	         
	public static final String COPYRIGHT =
	       "Licensed Material - Property of Acme "
	     + "5724-M24 (c) Copyright Acme Corp. 2005. "
	     + "All rights reserved.  "
	     + "US Government Users Restricted Rights - "
	     + "Use, duplication or disclosure restricted "
	     + "by GSA ADP Schedule Contract with Acme Corp.";

	/**
	 * The logger is bound to a resource bundle, so strings such as "exception.occurred" act as
	 * bundle keys.
	 */
	private static Logger logger = Logger.getLogger (DimensionalBean.class.getName(), "com.ibm.wbimonitor.dashboard.client.i18n.dimensional_message");
	/**
	 * Static, so every bean of every subclass shares this one AdminBlox. refreshData() looks cubes
	 * up through it. It is deleted when the last live bean is destructed and recreated for the next bean.
	 */
	private static AdminBlox adminBlox = new AdminBlox();
	private static int liveBeanCount = 0;

	private static synchronized AdminBlox releaseAdminBlox()
	{
		if (--liveBeanCount > 0 || adminBlox == null) { return null; }
		AdminBlox shared = adminBlox;
		adminBlox = null;
		return shared;
	}
	
	private HashMap settings = null;
	private HashMap resourceMap = null;
	private HashMap messageMap = null;
	private PresentBlox presentBlox = null;
	private RepositoryHandler repositoryHandler = null;
	private String portletCode = "";
	private String sortableImageUri = "";
	private HashMap priorTimestampMap = null;
	private long currentTimestamp = 0;

	// The keys for the messages that this class defines.
	// If subclasses define message keys that should not be
	// visible, override the method getMessageKeys().
	private String messageKeys[] = { };
	// The keys for the resources that this class defines.
	// If subclasses define resource keys that should not be
	// visible, override the method getResourceKeys().
	private String    resourceKeys[] = { };


	
	/* ---------------------------------------------------------------------- */
	/* CONSTRUCTORS                                                           */
	/* ---------------------------------------------------------------------- */
	DimensionalBean(HashMap settings)
		throws DashboardException
	{
	    // If the passed settings is null, create an empty
	    // HashMap.
	    if (settings == null) { this.settings = new HashMap(); }
	    else                  { this.settings = settings;      }
	    // The field initializer has just set this to null, so this branch always runs. It gives
	    // the timestamp accessors a map until destruct().
	    if (priorTimestampMap == null)
	    {
	        priorTimestampMap = new HashMap();
	    }
	    synchronized (DimensionalBean.class)
	    {
	        if (liveBeanCount++ == 0 && adminBlox == null) { adminBlox = new AdminBlox(); }
	    }
	 }
	
	/* ---------------------------------------------------------------------- */
	/* PUBLIC METHODS                                                         */
	/* ---------------------------------------------------------------------- */
	
	public void destruct()
	{
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, this.getClass().getName(), "destruct()", "Method Started");
		}
		// A Throwable from any step skips the steps after it. For example, if deleteBlox() throws,
		// the maps are neither cleared nor released.
		try {
			AdminBlox sharedBlox = releaseAdminBlox();
			if(sharedBlox != null)
			{
				if (logger.isLoggable(WsLevel.FINEST))
				{
					logger.logp(WsLevel.FINEST, this.getClass().getName(), "destruct()", "deleting AdminBlox ");
				}				
				// This deletes the shared AdminBlox only when no other live bean uses it. The
				// field is cleared, so the next bean creates a new one.
				sharedBlox.deleteBlox();
			}
			if (getPresentBlox() != null)
			{
				if (logger.isLoggable(WsLevel.FINEST))
				{
					logger.logp(WsLevel.FINEST, this.getClass().getName(), "destruct()", "deleting PresentBlox = "+getPresentBlox().getBloxName());
				}
				this.getPresentBlox().deleteBlox();
			}
			// After destruct() the getters return null and setPriorTimestamp() throws
			// NullPointerException, so the bean must not be used again.
			if (settings != null) { settings.clear(); settings = null; }
			repositoryHandler = null;
			portletCode = null;
			sortableImageUri = null;
			messageKeys = null;
			if (messageMap != null) { messageMap.clear(); messageMap = null; }
			resourceKeys = null;
			if (resourceMap != null) { resourceMap.clear(); resourceMap = null; }
			if (priorTimestampMap != null){ priorTimestampMap.clear(); priorTimestampMap = null; }
		}
		catch (Throwable e)
		{
			if (logger.isLoggable(WsLevel.SEVERE))
			{
				logger.logp(WsLevel.SEVERE, this.getClass().getName(), "destruct()", "exception.occurred",e);
			}
		}
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, this.getClass().getName(), "destruct()", "Method Ended");
		}

		return;
	}

	/* ---------------------------------------------------------------------- */
	/* PUBLIC METHODS TO SET/GET THE SETTINGS                                 */
	/* ---------------------------------------------------------------------- */

	public void setSettings(HashMap settings)
	{
	    // A null argument becomes an empty map, so getSettings() never returns null before
	    // destruct(). A non-null map is kept by reference, and destruct() clears the caller's map.
	    if (settings == null) { this.settings = new HashMap(); }
	    else                  { this.settings = settings;      }
	    
		return;
	}
	
	public HashMap getSettings()
	{
		return settings;
	}

	/* ---------------------------------------------------------------------- */
	/* PUBLIC METHODS The PresentBlox is a Alpha Blox component that renders  */
	/* the cube into a table, chart or something else.                        */
	/* ---------------------------------------------------------------------- */

	public void setPresentBlox(PresentBlox presentBlox)
	{
		if (logger.isLoggable(WsLevel.FINER))
		{
		    logger.logp(WsLevel.FINER, this.getClass().getName(), "setPresentBlox(PresentBlox presentBlox = "+presentBlox+")", "Method Started");
		}
		try {
			// The equals() test stops re-setting the current blox from deleting the very object
			// being kept. Passing null deletes the old blox and stores null.
			if ( (this.getPresentBlox() != null) && (!this.getPresentBlox().equals(presentBlox))  )
			{
				// if there was a previous PresentBlox object that is different from the new one, delete the one
				//  that is currently associated to this bean
				if (logger.isLoggable(WsLevel.FINEST))
				{
					logger.logp(WsLevel.FINEST, this.getClass().getName(), "setPresentBlox()", "deleting PresentBlox = "+getPresentBlox().getBloxName());
				}
				getPresentBlox().deleteBlox();
			}
			// This is skipped if deleteBlox() throws, so the old reference stays in place.
			this.presentBlox = presentBlox;
		}
		catch (Throwable e)
		{
			if (logger.isLoggable(WsLevel.SEVERE))
			{
				logger.logp(WsLevel.SEVERE, this.getClass().getName(), "setPresentBlox(PresentBlox presentBlox = "+presentBlox+")", "exception.occurred",e);
			}			
		}
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, this.getClass().getName(), "setPresentBlox(PresentBlox presentBlox = "+presentBlox+")", "Method Ended");
		}

		return;
	}
	public PresentBlox getPresentBlox()
	{
		return presentBlox;
	}
	
	public abstract boolean loadPublicBookmark();
	public abstract boolean loadPrivateBookmark();	
	
	/* ---------------------------------------------------------------------- */
	/* PUBLIC METHODS FOR REPOSITORYHANDLER                                   */
	/* ---------------------------------------------------------------------- */

	public void setRepositoryHandler(RepositoryHandler repositoryHandler) throws DashboardException
	{
	    // Unlike the settings, a null handler is rejected rather than replaced, so the field keeps
	    // its previous value.
	    if (repositoryHandler == null)
	    {
	    	if (logger.isLoggable(WsLevel.FINEST))
			{
	    		logger.logp(WsLevel.FINEST, this.getClass().getName(), "setRepositoryHandler()", "throwing new DashboardException since handle to repository is null");
			}
	        throw new DashboardException("exception.repositoryHandlerNull");
	    }
		this.repositoryHandler = repositoryHandler;
	    return;
	}

	public RepositoryHandler getRepositoryHandler()
	{
		return repositoryHandler;
	}

	public void setPortletCode(String s)
	{
		this.portletCode = s;
	}
	
	public String getPortletCode()
	{
		return portletCode;
	}
	
	/* ---------------------------------------------------------------------- */
	/* PUBLIC METHODS TO SET/GET MESSAGES & RESOURCES                         */
	/* ---------------------------------------------------------------------- */

	public String[] getMessageKeys()
	{
	    // This returns the internal array itself, so callers can change its elements. It is empty
	    // unless a subclass overrides this method, and null after destruct().
	    return this.messageKeys;
	}

	public void setMessageMap(HashMap messageMap)
	{
	    this.messageMap = messageMap;
	    return;
	}

	public String[] getResourceKeys()
	{
	    return this.resourceKeys;
	}

	public void setResourceMap(HashMap resourceMap)
	{
	    this.resourceMap = resourceMap;
	    return;
	}			
	
	public HashMap getMessageMap()
	{
	    return messageMap ;
	}			

	public HashMap getResourceMap()
	{
	    return resourceMap ;
	}		
	
	/* ---------------------------------------------------------------------- */
	/* setters/getters for image Uris                                         */
	/* ---------------------------------------------------------------------- */
	public String getSortableImageUri()
	{
		return sortableImageUri;
	}

	public void setSortableImageUri(String mmi)
	{
		sortableImageUri = mmi;
	}
	
	public boolean refreshData()
	{
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, this.getClass().getName(), "refreshData()", "Method Started");
		}
		boolean retCode = false;
		String cubeName = "";

		try {
			// A missing key returns false without touching any cube. A non-String value fails the
			// cast below and also yields false.
			if (  (this.getSettings() != null) && this.getSettings().containsKey("CubeNameKey")  )
			{
				cubeName = (String) this.getSettings().get("CubeNameKey");
				adminBlox.getCube(cubeName).refreshData();
				retCode = true;
			}
		}
		catch (Throwable e)
		{
			if (logger.isLoggable(WsLevel.SEVERE))
			{
				logger.logp(WsLevel.SEVERE, this.getClass().getName(), "refreshData()", "exception.occurred",e);
			}			
			retCode = false;
		}
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, this.getClass().getName(), "refreshData()", "Method Ended - return value = "+retCode);
		}

		return retCode;
	}
	
	public void setPriorTimestamp(String propertyName, long timestamp)
	{
	    this.priorTimestampMap.put(propertyName, new Long(timestamp));
	}
	public long getPriorTimestamp(String propertyName)
	{
	    // A property that was never set yields 0, the same as one explicitly set to 0.
	    if (this.priorTimestampMap.containsKey(propertyName))
	    {
	        return ((Long)priorTimestampMap.get(propertyName)).longValue();
	    }
	    
	    return 0;
	}
	
	public void setCurrentTimestamp(long timestamp)
	{
	    currentTimestamp = timestamp;
	}
	
	public long getCurrentTimestamp()
	{
	    return currentTimestamp;
	}
	
	public boolean restore()
	{
		if (logger.isLoggable(WsLevel.FINER))
		{
		    logger.logp(WsLevel.FINER, this.getClass().getName(), "restore()", "Method Started");
		}
		boolean retCode = false;
		String query = "";
	
		try {
		    // The query is read before either bookmark is tried, but only the fallback branch uses
		    // it. A null PresentBlox throws here, and the caller gets false.
		    query = DimensionalUtil.getSavedQuery(this.getSettings(), this.getPresentBlox().getDataBlox());
			// The private bookmark wins. The public one is tried only when the private one fails,
			// and the saved query only when both fail.
			if (this.loadPrivateBookmark())
			{
				retCode = true;
			}
			// otherwise fall back to the public bookmark
			else if (this.loadPublicBookmark())
			{
				retCode = true;
			}
			else
			{
				// neither bookmark could be loaded, so apply the saved page dimensions and the saved query
				String pageDims = DimensionalUtil.getValidatedSavedAxisDimensions(this.getSettings(), "PageDimsKey", this.getPresentBlox().getDataBlox());
				
				// Null and empty both mean no saved page dimensions. Passing "" returns the slicer
				// dimensions to their default.
				if ( (pageDims == null) || (pageDims.length() < 1) )
				{
					// if there were no saved page dimensions, then return the slicer array to the default
					this.getPresentBlox().getDataBlox().setSelectableSlicerDimensions("");	
				}	
				else
				{
					this.getPresentBlox().getDataBlox().setSelectableSlicerDimensions(pageDims);				
				}
				// Now call setQuery - this defines the ROWS & COLS and any saved slicer members
				this.getPresentBlox().getDataBlox().setQuery(query);
				
				// be sure to update the cellset with the new query
				this.getPresentBlox().getDataBlox().updateResultSet();					
				// be sure to inform subscriber (PresentBlox) of new CellSet
				this.getPresentBlox().getBloxModel().changed();
			    
			    if (logger.isLoggable(WsLevel.FINEST))
				{
			        logger.logp(WsLevel.FINEST, this.getClass().getName(), "restore()", "PresentBlox, "+this.getPresentBlox().getBloxName()+", was set with default query = "+query);
				}

			    retCode = true;
			}
		}
		catch (Throwable e)
		{
			retCode = false;			
			if (logger.isLoggable(WsLevel.SEVERE))
			{
				logger.logp(WsLevel.SEVERE, this.getClass().getName(), "restore()", "exception.occurred",e);
			}			
		}
	    
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, this.getClass().getName(), "restore()", "Method Ended - return value = "+retCode);
		}

		return retCode;
	}
}

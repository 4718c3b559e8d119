package com.ibm.wbimonitor.web.dimensional;

import com.alphablox.blox.PresentBlox;
import com.ibm.wbimonitor.web.report.DashboardException;
import com.ibm.websphere.logging.WsLevel;

import java.util.HashMap;
import java.util.logging.Logger;

/**
 * Base of the dimensional view beans: the portlet's settings, the PresentBlox that renders the
 * cube, the localized messages and resources the page shows, and the settings' timestamps.
 */
public abstract class DimensionalBean implements DimensionalConstants
{
	public static final String COPYRIGHT = "Copyright IBM Corporation 2005, 2010.";

	private static Logger logger = Logger.getLogger(DimensionalBean.class.getName(), "com.ibm.wbimonitor.web.i18n.dimensional_message");

	private HashMap settings = null;
	private HashMap resourceMap = null;
	private HashMap messageMap = null;
	private PresentBlox presentBlox = null;
	private String sortableImageUri = "";
	private String defaultTimestamp = null;
	private String configTimestamp = null;

	// The keys for the messages and resources that this class defines; subclasses override
	// getMessageKeys() and getResourceKeys() with their own.
	private String messageKeys[] = { };
	private String resourceKeys[] = { };

	public DimensionalBean(HashMap settings) throws DashboardException
	{
		setSettings(settings);
	}

	/**
	 * Deletes the PresentBlox of this bean and releases the settings and maps; the bean must not
	 * be used again.
	 */
	public void destruct() throws Exception
	{
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, this.getClass().getName(), "destruct()", "Method Started");
		}
		if (getPresentBlox() != null)
		{
			getPresentBlox().deleteBlox();
		}
		if (settings != null) { settings.clear(); settings = null; }
		if (messageMap != null) { messageMap.clear(); messageMap = null; }
		if (resourceMap != null) { resourceMap.clear(); resourceMap = null; }
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, this.getClass().getName(), "destruct()", "Method Ended");
		}
	}

	public void setSettings(HashMap settings)
	{
		// A null argument becomes an empty map, so getSettings() never returns null before destruct().
		if (settings == null) { this.settings = new HashMap(); }
		else                  { this.settings = settings;      }
	}

	public HashMap getSettings()
	{
		return settings;
	}

	/**
	 * Sets the PresentBlox; a different one held before is deleted from its page context.
	 */
	public void setPresentBlox(PresentBlox presentBlox)
	{
		if ((this.presentBlox != null) && (!this.presentBlox.equals(presentBlox)))
		{
			this.presentBlox.deleteBlox();
		}
		this.presentBlox = presentBlox;
	}

	public PresentBlox getPresentBlox()
	{
		return presentBlox;
	}

	public String[] getMessageKeys()
	{
		return this.messageKeys;
	}

	public String[] getResourceKeys()
	{
		return this.resourceKeys;
	}

	public void setMessageMap(HashMap messageMap)
	{
		this.messageMap = messageMap;
	}

	public HashMap getMessageMap()
	{
		return messageMap;
	}

	public void setResourceMap(HashMap resourceMap)
	{
		this.resourceMap = resourceMap;
	}

	public HashMap getResourceMap()
	{
		return resourceMap;
	}

	public String getSortableImageUri()
	{
		return sortableImageUri;
	}

	public void setSortableImageUri(String uri)
	{
		sortableImageUri = uri;
	}

	public void setDefault_Timestamp(String timestamp)
	{
		defaultTimestamp = timestamp;
	}

	public void setConfig_Timestamp(String timestamp)
	{
		configTimestamp = timestamp;
	}
}

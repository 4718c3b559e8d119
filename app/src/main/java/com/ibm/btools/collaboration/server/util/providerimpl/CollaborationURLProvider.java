package com.ibm.btools.collaboration.server.util.providerimpl;

import com.ibm.btools.collaboration.server.util.URLProvider;
import com.ibm.btools.collaboration.server.util.portal.PortalHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * This implementation of the URLProvider builds the commonly used URLs from the
 * server path and the portal server path and sets them into a
 * <code>Map</code> as name/value pairs. This <code>Map</code> is used by the getURL method
 * to retrieve the requested URL.
 */
public class CollaborationURLProvider implements URLProvider {

	static final String COPYRIGHT = "(c) Copyright IBM Corporation 2005.";

	/**
	 * Created once, on the first getURLProvider call. The map copies serverPath and
	 * portalServerPath at that moment.
	 */
	private static CollaborationURLProvider instance = null;
	private Map propertiesMap = null;
    private static String portalServerPath = "";
    private static String serverPath = "";
    
	/**
	 * Sets the portal server path used as the context path.
	 */
	public static void initialize (String pContextPath){
        // Sets only the portal path; serverPath needs setServerPath. Both must be set before the
        // first getURLProvider call to show up in the map.
        setPortalServerPath(pContextPath);
	}
    
	/**
	 * Instantiates a <code>CollaborationURLProvider</code> which
	 * initializes the propertiesMap. The properties set into the Map 
	 * include the context path, the paths to the image icons, the paths
	 * to the script files, and the location of the servlets.
	 * 
	 */
    private CollaborationURLProvider ()
    {
        // The map is always null in a new instance, so this block always runs.
        if ( propertiesMap == null ) 
        {
            propertiesMap = new HashMap ();
            propertiesMap.put ("ImagesPrefix", serverPath+"/icons"); //$NON-NLS-1$ //$NON-NLS-2$
            propertiesMap.put ("ScriptsPrefix", serverPath+"/scripts"); //$NON-NLS-1$ //$NON-NLS-2$
            propertiesMap.put ("ContextPath", portalServerPath); //$NON-NLS-1$
            propertiesMap.put ("SubmitServlet", serverPath+"/ControllerServlet"); //$NON-NLS-1$ //$NON-NLS-2$
            propertiesMap.put ("AttachmentsPrefix", serverPath+"/attachmentFolder"); //$NON-NLS-1$ //$NON-NLS-2$
	        // The key is spelled "STYLE_PREFEX"; getURL callers must use that spelling.
	        propertiesMap.put ("STYLE_PREFEX", serverPath+"/style-sheets");
        }
    }
	/**
	 * This method provides static method for getting an instance
	 * of CollaborationURLProvider
	 * 
	 * @return an instance of CollaborationURLProvider
	 */
	public static CollaborationURLProvider getURLProvider ()
    {
		// Later calls return this same instance. Changing the paths afterwards does not change the
		// URLs it returns.
		if (instance == null )
			instance = new CollaborationURLProvider ();
		return (instance);
	}

	/**
	 * This method returns the requested URL with specified parameters, if any, added.
	 * A <code>null</code> map is allowed. The URL is looked up at the propertiesMap
	 * by searching the key. 
	 * 
	 * @param inKey	the key to be searched for the requested URL
	 * @param inParameters the Map consisting of name/value parameters to be added to the URL
	 */
	public String getURL (String inKey, Map inParameters)
    {
		// A key with no entry falls through to the check below and is returned as the URL itself.
		String newURL = (String) propertiesMap.get (inKey);

		if ( inParameters != null )
		{
			// These entries are removed from the caller's own map, so they never reach the encoded
			// URL.
			inParameters.remove( "IsResponsive" ); //$NON-NLS-1$
			inParameters.remove( "ReusableSubProcessCBAID" ); //$NON-NLS-1$
		}

		if (newURL == null)
			newURL = inKey;

		if (inParameters != null)
        {
			//Append the PortalPage path to context path only if required.
			if ( inKey.equals( "ContextPath" ) ) //$NON-NLS-1$
			{
				if ( inParameters.containsKey( "PortalpagePath" ) )
				{
					// Appended as is, then removed so it is not encoded a second time as a
					// parameter. Example: "/wps" plus "/page" gives "/wps/page".
					newURL = newURL + inParameters.get( "PortalpagePath" );
					inParameters.remove( "PortalpagePath" );
				}
			}

			// Every entry still left in the caller's map is handed to PortalHelper for encoding
			// into the URL.
			newURL = PortalHelper.encodeParametersinURL( newURL, inParameters );
		}

		return newURL;

	}
    /**
     * @return Returns the portalServerPath.
     */
    public static String getPortalServerPath() {
        return portalServerPath;
    }
    
    /**
     * @param pPortalServerPath The portalServerPath to set.
     */
    public static void setPortalServerPath(String pPortalServerPath) {
        portalServerPath = pPortalServerPath;
    }
    
    /**
     * @return Returns the serverPath.
     */
    public static String getServerPath() {
        return serverPath;
    }
    
    /**
     * @param pServerPath The serverPath to set.
     */
    public static void setServerPath(String pServerPath) {
        serverPath = pServerPath;
    }
}

package com.ibm.wbimonitor.deploy.ute.runtime;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathFactory;

import org.eclipse.core.runtime.Platform;
import org.eclipse.osgi.service.datalocation.Location;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class InstalledUtil {
	
	public static final String COPYRIGHT = "Copyright Example Corporation 2011, 2013."; //$NON-NLS-1$

	private static final String CONFIG_DIRECTORY = "configuration";		//$NON-NLS-1$
    private static final String CONFIG_INI = "config.ini";				//$NON-NLS-1$
	private static final String INSTALLED_XML = "installed.xml";  		//$NON-NLS-1$
    private static final String SEPARATOR = "/";   //$NON-NLS-1$
    private static final String IM_LOCATION = "cic.appDataLocation";  //$NON-NLS-1$

    //The install package ID of the Monitor runtime
	private static final String MONITOR_V855_PACKAGE_ID = "com.ibm.websphere.MON.v85"; //$NON-NLS-1$
		
	/**
	 * Holds the id and path attributes of one location element in installed.xml. A missing
	 * attribute arrives as an empty string, not null.
	 */
	public static class Info {
		public final String ID;
		public final String path;
		public static final String COPYRIGHT = "Copyright Example Corporation 2011, 2012."; //$NON-NLS-1$
		
		public Info(String ID, String path) {
			this.ID = ID;
			this.path = path;
		}
	}
	
	/**
	 * Returns canonical paths, so two locations that name the same directory differently collapse
	 * into one entry. Returns an empty set when installed.xml cannot be found.
	 */
	public static Set<String> getAllMON80RuntimeDirectories() {
		Set<String> runtimeDirs = new HashSet<String>();
				
		File installedXML = getInstallXMLFile();
		if (null == installedXML)
		{
			return runtimeDirs;
		}
		
		Collection<Info> installedRuntimes = getInstalledInfo(installedXML, MONITOR_V855_PACKAGE_ID);
		for (Info installedRuntime : installedRuntimes)
		{
			try
			{
				runtimeDirs.add(new File(installedRuntime.path).getCanonicalPath());
			}
			catch (IOException e)
			{
				// If this file is not a valid path, just skip it
				continue;
			}
		}
		
		
		return runtimeDirs;
	}

	/**
	 * This method parses installed xml to extract and return the install locations
	 * that contain the package with the given id.
	 * @param installedXML    the File instance of the installed xml.
	 * @param id    the package id to look for.
	 * @return  the collection of matching install locations; empty on any error.
	 */
	public static Collection<Info> getInstalledInfo(File installedXML, String id) {
		List<Info> infoList = new ArrayList<Info>();
		try
		{			
			// Get a document factory instance
			DocumentBuilderFactory domFactory = DocumentBuilderFactory.newInstance();
			domFactory.setNamespaceAware(true);
			// Do not resolve external entities
			domFactory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
			domFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
			domFactory.setXIncludeAware(false);
			domFactory.setExpandEntityReferences(false);
			DocumentBuilder builder;

			builder = domFactory.newDocumentBuilder();

			Document doc = builder.parse(installedXML);
			XPathFactory factory = XPathFactory.newInstance();
			XPath xpath = factory.newXPath();
			// The path selects package elements, and each match's parent location supplies the
			// Info. For example, <location id="a" path="/opt/m"><package id="ID"/></location>
			// yields Info("a", "/opt/m").
			XPathExpression expr = xpath.compile("//location/package[@id='" + id + "']");
			Object result = expr.evaluate(doc, XPathConstants.NODESET);
			NodeList nodes = (NodeList) result;
			int len = nodes.getLength();
			for (int i = 0; i < len; i++) {
				// The parent is always an element, because the path only matches a package inside
				// a location.
				Element parent = (Element) nodes.item(i).getParentNode();
				infoList.add(new Info(parent.getAttribute("id"), parent.getAttribute("path")));  //$NON-NLS-1$//$NON-NLS-2$
			}
		    return infoList;
		}
		catch (Exception e)
		{
		}
		// On any parse or XPath failure, the list holds whatever was added before the failure,
		// often nothing.
		return infoList;
	}

	/**
	 * This method gets the installed.xml File instance.
	 * 
	 * @return the installed.xml file
	 */
	public static File getInstallXMLFile() {
		// getConfigFile may return null. getConfigFileProperty answers null in that case, which
		// ends here with a null result.
		File config = getConfigFile();
	
		String installLocation = 
			getConfigFileProperty(config, IM_LOCATION); 
	
		if (installLocation == null) {
			return null;
		}
	
		File installFile = new File(((installLocation  + SEPARATOR + INSTALLED_XML)));  //$NON-NLS-1$
	
		if (installFile.exists()) {
			return installFile;
		}
	
		return null;
	}

	public static File getConfigFile() {
		String installLocation = getInstallLocation();
		if (installLocation == null) {
			return null;
		}
		
		// replace back slash with forward slash
		installLocation = installLocation.replace('\\', '/');
		
		// For example, "/opt/sdp" becomes "/opt/sdp/configuration/config.ini".
		installLocation = ensureEndingPathSeparator(installLocation, true);
		
		installLocation = installLocation + CONFIG_DIRECTORY + SEPARATOR + CONFIG_INI;
		
		File configFile = new File(installLocation);
		
		if (configFile.exists()) {
			return configFile;
		}
		
		return null;
	}

	/**
	 * Get the current path and make sure the path ends with path separator if
	 * isEndWithPathSeparator is true, do not end if isEndWithPathSeparator is
	 * false
	 * 
	 * @param curPath
	 *            current install root path
	 * @param isEndWithPathSeparator
	 *            true to ensure the path ends with path separator, false to not
	 *            end with path separator
	 * @return the install root path to ensure end with path separator
	 */
	public static String ensureEndingPathSeparator(String curPath, boolean isEndWithPathSeparator) {
		
		if (curPath == null) {
			return null;
		}
		
		// A backslash also counts as a trailing separator. Adding always appends "/", and removing
		// strips one last character of either kind. For example, "C:\a\" with false gives "C:\a",
		// and "C:\a" with true gives "C:\a/".
		boolean curIsEndWithPathSeparator = curPath.replace('\\', '/').endsWith(SEPARATOR);
		if (curIsEndWithPathSeparator == isEndWithPathSeparator) { // condition okay
			return curPath;
		}
		else if (isEndWithPathSeparator) { // need to add path separator to end
			return curPath + SEPARATOR;
		}
		else { // need to remove path separator from the end of string
			return curPath.substring(0, curPath.length() - 1);
		}
	}

    public static String getConfigFileProperty(File configFile, String property)
    {
        if (configFile == null)
        {
            return null;
        }
        if (!configFile.exists())
        {
            return null;
        }
        // The stream is closed on every path. A read failure yields null, just as a missing
        // property does.
        try (FileInputStream in = new FileInputStream(configFile))
        {
            Properties props = new Properties();
            props.load(in);
            return props.getProperty(property);
        }
        catch (Exception e)
        {
        }
        return null;
    }

    public static String getInstallLocation()
    {
        Location loc = Platform.getInstallLocation();
        if (loc == null)
        {
            return null;
        }
        
        URL url = loc.getURL();
        if (url == null)
        {
            return null;
        }
        
        // URL.getPath does not decode percent escapes, so a path containing %20 is returned with
        // %20 rather than a space.
        return url.getPath();
    }
}

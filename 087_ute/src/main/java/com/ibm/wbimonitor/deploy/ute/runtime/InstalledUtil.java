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

/**
 * 
 * Helper class used for getting information from the installed runtimes.
 */
public class InstalledUtil {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2011.";

	private static final String CONFIG_DIRECTORY = "configuration";
	private static final String CONFIG_INI = "config.ini";
	private static final String INSTALLED_XML = "installed.xml";
	private static final String SEPARATOR = "/";
	private static final String IM_LOCATION = "cic.appDataLocation";
	private static final String MONITOR_V75_PACKAGE_ID = "com.ibm.ws.WBM75";

	public static class Info {
		public static final String COPYRIGHT = "Copyright IBM Corporation 2011.";
		public final String ID;
		public final String path;

		public Info(String ID, String path) {
			this.ID = ID;
			this.path = path;
		}
	}

	/**
	 * Returns a collection of strings - each string represents an install location of some Monitor 7.5 runtime.
	 * Note that the list will include entries even if the specified location no longer exists.
	 **/
	public static Set<String> getAllMON75RuntimeDirectories() {
		// Returns an empty set, never null, when installed.xml cannot be found. Paths are made
		// canonical so two spellings of one directory count once, and a path whose canonical form
		// fails is dropped.
		Set<String> runtimeDirs = new HashSet<String>();		
		File installedXML = getInstallXMLFile();
		if (installedXML == null) {
			return runtimeDirs;
		}
		Collection<Info> installedRuntimes = getInstalledInfo(installedXML, MONITOR_V75_PACKAGE_ID);
		for (Info installedRuntime : installedRuntimes) {
			try {
				runtimeDirs.add(new File(installedRuntime.path).getCanonicalPath());
			} catch (IOException ie) {}
		}		
		return runtimeDirs;
	}
	
	/**
	 * Parse and XPath errors are swallowed, so the caller gets whatever was collected, usually an
	 * empty list.
	 */
	@SuppressWarnings("unchecked")
	public static Collection<Info> getInstalledInfo(File installedXML, String id) {
		List<Info> infoList = new ArrayList<Info>();
		try {
			// Create DOM builder
			DocumentBuilderFactory domFactory = DocumentBuilderFactory
					.newInstance();
			domFactory.setNamespaceAware(true);
			// do not resolve external entities
			domFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			domFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			domFactory.setExpandEntityReferences(false);

			DocumentBuilder builder = domFactory.newDocumentBuilder();
			Document doc = builder.parse(installedXML);

			// Iterate through the document using xpath
			XPathFactory factory = XPathFactory.newInstance();
			XPath xpath = factory.newXPath();
			XPathExpression expr = xpath
					.compile("//location/package[@id='" + id + "']");

			Object result = expr.evaluate(doc, XPathConstants.NODESET);
			NodeList nodes = (NodeList) result;
			int len = nodes.getLength();

			// For each located node, get the parent node and the attribute
			// values/
			for (int i = 0; i < len; i++) {
				// A missing id or path attribute comes back as an empty string, not null.
				Element parent = (Element) nodes.item(i).getParentNode();
				infoList.add(new Info(parent.getAttribute("id"), parent
						.getAttribute("path")));
			}
		} catch (Exception e) {
		}
		return infoList;
	}

	/**
	 * Returns the installed.xml file. Will be 'null' if it can not be determined or doesn't exist.
	 */
	public static File getInstallXMLFile() {
		// Chain: platform install location, then configuration/config.ini, then its
		// cic.appDataLocation property, then installed.xml in that directory. Any missing link
		// yields null.
		File config = getConfigFile();
		String installLocation = getConfigFileProperty(config, IM_LOCATION);
		if (installLocation == null) {
			return null;
		}

		File installFile = new File(installLocation + SEPARATOR + INSTALLED_XML);
		return installFile.exists() ? installFile : null;
	}

	/**
	 * Returns the config.ini file. Will be 'null' if it can not be determined or doesn't exist.
	 */
	public static File getConfigFile() {
		String installLocation = getInstallLocation();

		if (installLocation == null) {
			return null;
		}

		// Backslashes become "/" so the trailing-separator check and the appended parts agree,
		// e.g. "C:\sdp" becomes "C:/sdp/configuration/config.ini".
		installLocation = installLocation.replace('\\', '/');
		installLocation = ensureEndingPathSeparator(installLocation, true);
		installLocation += CONFIG_DIRECTORY + SEPARATOR + CONFIG_INI;

		File configFile = new File(installLocation);

		return configFile.exists() ? configFile : null;
	}

	/**
	 * Ensures that the path either does or does not end with a path separator, based on 'isEndWithPathSeparator'. Does not modify 'curPath'.
	 */
	public static String ensureEndingPathSeparator(final String curPath,
			final boolean isEndWithPathSeparator) {
		if (curPath == null) {
			return null;
		}

		// Only the check uses the normalized copy, and the returned string keeps the caller's
		// separators. Adding appends "/", e.g. "a\b" becomes "a\b/". Removing drops exactly one
		// final character, e.g. "a/b/" becomes "a/b".
		final String tmpPath = curPath.replace('\\', '/');
		boolean curIsEndWithPathSeparator = tmpPath.endsWith(SEPARATOR);

		if (curIsEndWithPathSeparator == isEndWithPathSeparator) {
			return curPath;
		}

		return (isEndWithPathSeparator) ? curPath + SEPARATOR : curPath
				.substring(0, curPath.length() - 1);
	}

	/**
	 * Retrieves the property from the config.ini file. Returns 'null' if the property can not be located.
	 */
	public static String getConfigFileProperty(final File configFile,
			final String property) {
		if (configFile == null) {
			return null;
		}

		if (!configFile.exists()) {
			return null;
		}

		// config.ini is read as a Java properties file, and any read error gives null, the same as
		// a missing key.
		try (FileInputStream in = new FileInputStream(configFile)) {
			Properties props = new Properties();
			props.load(in);
			return props.getProperty(property);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Returns the install location of the running platform. Returns 'null' if it could not be determined.
	 */
	public static String getInstallLocation() {
		Location loc = Platform.getInstallLocation();
		if (loc == null) {
			return null;
		}

		URL url = loc.getURL();
		if (url == null) {
			return null;
		}

		// Only the path part of the install URL is returned, e.g. file:/opt/sdp/ gives /opt/sdp/.
		return url.getPath();
	}

	
}

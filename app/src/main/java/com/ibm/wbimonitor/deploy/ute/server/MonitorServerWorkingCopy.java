package com.ibm.wbimonitor.deploy.ute.server;

import com.ibm.etools.websphere.runtime.core.IWASRuntime;
import com.ibm.wbit.runtime.prepublish.PrepublishCheck;
import com.ibm.ws.ast.st.v6.internal.WASTestServerWorkingCopy;
import com.ibm.ws.profile.WSProfile;
import com.ibm.ws.profile.WSProfileException;
import com.ibm.ws.profile.registry.Profile;
import com.ibm.wtp.j2ee.servers.EnterpriseApplicationDeployable;
import com.ibm.wtp.server.core.IServerState;
import com.ibm.wtp.server.core.model.IModule;
import com.ibm.wtp.server.core.model.IRuntimeDelegate;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.widgets.Display;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * Working copy of the monitor test server; its defaults pick an augmented profile and read that
 * profile's bootstrap and SOAP ports from serverindex.xml.
 */
public class MonitorServerWorkingCopy extends WASTestServerWorkingCopy {

	public final static String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$
	/**
	 * Longer suffix than MonitorServer's "wbicore", so "x.wbicore" passes there but not here.
	 */
	public static final String PRODUCT_AUGMENTATION = "default.wbicore"; //$NON-NLS-1$

	public MonitorServerWorkingCopy() {
		super();
	}

	public void modifyModules(IModule[] add, IModule[] remove,
			IProgressMonitor monitor) throws CoreException {
		IServerState originalServer = getOriginalServer();
		List offenders = new ArrayList();
		List allModules = new ArrayList();
		// Run the prepublish check on the enterprise applications of the first module array.
		for (int i = 0; i < add.length; i++) {
			IModule mod = add[i];
			if (mod instanceof EnterpriseApplicationDeployable) {
				EnterpriseApplicationDeployable enterpriseApp = (EnterpriseApplicationDeployable) mod;
				IProject project = enterpriseApp.getProject();
				// Closed or missing projects are skipped rather than checked.
				if (project.isAccessible()) {
					PrepublishCheck.execute(project, originalServer, monitor);
				}
			}
		}
		// If a check throws, this call is never reached and no modules change.
		super.modifyModules(add, remove, monitor);
	}
	/**
	 * @return the current Display instance.
	 */
	public Display getDisplay() {
		// getCurrent returns null off the UI thread, so getDefault is the fallback.
		Display result = Display.getCurrent();
		if (result == null) {
			result = Display.getDefault();
		}
		return result;
	}


	public static final String BOOTSTRAP_ADDRESS = "BOOTSTRAP_ADDRESS"; //$NON-NLS-1$
	public static final String SOAP_CONNECTOR_ADDRESS = "SOAP_CONNECTOR_ADDRESS"; //$NON-NLS-1$
	public static final String DIRECTORY_CONFIG = "config"; //$NON-NLS-1$
	public static final String DIRECTORY_CELLS = "cells"; //$NON-NLS-1$
	public static final String DIRECTORY_NODES = "nodes"; //$NON-NLS-1$
	public static final String FILE_SERVERINDEX_XML = "serverindex.xml"; //$NON-NLS-1$
	public static final String MODULE_TYPE_EAR = "j2ee.ear";//$NON-NLS-1$


	public void setDefaults() {
		super.setDefaults();
		
		setIsAutoPublishEnabled(false);

		// Determine the appropriate profile.
		try {
			// Any failure here is printed and swallowed, leaving the superclass defaults plus
			// whatever was set before the failure.
			Profile p = getDefaultProfile();
			if (p != null) {
				String profileName = p.getName();
				setWebSphereProfileName(profileName);

				// Determine the appropriate ports for the profile.
				Map specialPorts = getPorts(p);
				if (specialPorts != null) {
					Integer port = (Integer) specialPorts.get(BOOTSTRAP_ADDRESS);
					// A port missing from the map keeps the value the superclass default gave it.
					if (port != null) {
						setOrbBootstrapPortNum(port);
					}
					// Both the bootstrap and the SOAP port come
					// from the serverindex.xml file.
					port = (Integer) specialPorts.get(SOAP_CONNECTOR_ADDRESS);
					if (port != null) {
						setSoapConnectorPortNum(port);
					}
				}
			}
		}
		catch (Throwable t) {
			t.printStackTrace();
		}
	}
	/**
	 * Never null. Order comes from the HashSet returned by getProfiles, so it is not stable
	 * between calls.
	 */
	protected List getQualifiedProfiles() {
		String wsDir = getWebSphereInstallPath();
		List filteredProfiles = new ArrayList();
		if (wsDir != null) {
			IRuntimeDelegate rd = serverState.getRuntime().getDelegate();
			if (rd instanceof IWASRuntime && !((IWASRuntime)rd).isStub())
			{
				// Restrict the list of profiles based on whether
				// they are augmented or not.
				Set profiles = getProfiles(wsDir);
				Iterator i = profiles.iterator();
				while (i.hasNext()) {
					Profile p = (Profile) i.next();
					if (isAugmented(p)) {
						filteredProfiles.add(p);
					}
				}
			}
		}
		return filteredProfiles;
	}
	protected Profile getDefaultProfile() {
		Profile result = null;
		List profiles = getQualifiedProfiles();
		if (profiles.size() > 0) {
			// Prefer the profile named wbmonitor.
			result = getProfileByName("wbmonitor", profiles);//$NON-NLS-1$ 
			if (result == null) {
				// Default the profile to the first one.
				result = (Profile) profiles.get(0);
			}
		}
		return result;
	}
	protected Profile getProfileByName(String name, List profiles) {
		Profile result = null;
		Iterator i = profiles.iterator();
		// Stops at the first exact, case-sensitive match; name must not be null.
		while (i.hasNext() && result == null) {
			Profile p = (Profile) i.next();
			if (name.equals(p.getName())) {
				result = p;
			}
		}
		return result;
	}

	/**
	 * Retrieve the port map from the serverindex.xml file that's present in the directory tree
	 * starting at the root of the given profile, that is in
	 * config/cells/&lt;cell&gt;/nodes/&lt;node&gt;/serverindex.xml below the profile directory.
	 *
	 * @param profile the selected profile for this server instance.
	 * @return the HashMap that contains the port information for the named ports
	 * (BOOTSTRAP_ADDRESS, SOAP_CONNECTOR_ADDRESS)
	 */
	protected Map getPorts(Profile profile) {
		// Never returns null. Any failure, including I/O or parse errors, yields an empty map,
		// because ports are copied only after a full parse. Example path:
		// <profile>/config/cells/widCell/nodes/widNode/serverindex.xml.
		HashMap portinfo = new HashMap();
		try {
			File f = profile.getPath();
			if (f != null && f.exists() && f.isDirectory()) {
				f = new File(f, DIRECTORY_CONFIG);
				if (f.exists() && f.isDirectory()) {
					f = new File(f, DIRECTORY_CELLS);
					if (f.exists() && f.isDirectory()) {
						// Uses "widCell" if present, otherwise the first subdirectory that
						// listFiles returns, whose order is not guaranteed.
						f = getBestOrFirstDirectory(f, "widCell"); //$NON-NLS-1$
						if (f != null && f.exists() && f.isDirectory()) {
							f = new File(f, DIRECTORY_NODES);
							if (f != null && f.exists() && f.isDirectory()) {
								f = getBestOrFirstDirectory(f, "widNode"); //$NON-NLS-1$
								if (f != null && f.exists() && f.isDirectory()) {
									f = new File(f, FILE_SERVERINDEX_XML);
									if (f.exists() && f.isFile()) {
										ServerIndexParser parser = null;
										XMLReader reader = XMLReaderFactory.createXMLReader();
										// Do not resolve external entities.
										try {
											reader.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
											reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
										}
										catch (SAXException ignore) {
										}
										parser = new ServerIndexParser(this);
										reader.setContentHandler(parser);
										reader.setErrorHandler(parser);
										FileInputStream in = new FileInputStream(f);
										try {
											InputSource source = new InputSource(in);
											reader.parse(source);
										}
										finally {
											// Closed even when parse throws.
											in.close();
										}
										if (parser != null) {
											Integer specialPort = parser.getSpecialPort(BOOTSTRAP_ADDRESS);
											if (specialPort != null) {
												portinfo.put(BOOTSTRAP_ADDRESS, specialPort);
											}
											// Both the bootstrap and the SOAP port come
											// from the serverindex.xml file.
											specialPort = parser.getSpecialPort(SOAP_CONNECTOR_ADDRESS);
											if (specialPort != null) {
												portinfo.put(SOAP_CONNECTOR_ADDRESS, specialPort);
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		catch (Throwable t) {
			
		}
		return portinfo;
	}
	
	/**
	 * Retrieve the directory that (a) is the best match for the specified <code>hint</code> 
	 * parameter or (b) the first directory present in the file tree specified by
	 * the <code>dir</code> parameter.  This may return null if the directory does not exist
	 * or was unable to be read.
	 *
	 * @param dir the directory to check
	 * @param hint the directory's name to be satisfied.  If the directory name exists in the
	 * specified file directory then that will be the directory returned from this method.
	 * @return the best matching directory
	 */
	protected File getBestOrFirstDirectory(File dir, String hint) {
		// Returns the directory named hint if there is one, otherwise the first subdirectory seen.
		// Returns null when dir is missing or unreadable or has no subdirectories. Example: for
		// [a.txt, node1, widNode], hint "widNode" gives widNode, and hint "x" gives node1.
		File result = null;
		File first = null;
		if (dir != null && dir.exists()) {
			File[] contents = dir.listFiles();
			for (int i=0; contents != null && i<contents.length && result == null; i++) {
				if (contents[i].isDirectory()) {
					if (first == null) {
						first = contents[i];
					}
					if (contents[i].getName().equals(hint)) {
						result = contents[i];
					}
				}
			}
		}
		if (result == null) {
			result = first;
		}
		return result;
	}
	public String[] getProfileNames() {
		List profiles = getQualifiedProfiles();
		String[] result = new String[profiles.size()];
		for (int i = 0; i < result.length; i++) {
			Profile p = (Profile) profiles.get(i);
			result[i] = p.getName();
		}
		return result;
	}
	protected boolean isAugmented(Profile profile) {
		boolean candidate = false;
		if (profile != null) {
			List augmentors = profile.getAugmentors();
			if (augmentors != null) {
				Iterator i = augmentors.iterator();
				while (i.hasNext() && !candidate) {
					String item = (String) i.next();
					if (item.endsWith(PRODUCT_AUGMENTATION)) {
						candidate = true;
					}
				}
			}
		}
		return candidate;
	}
	/**
	 * Read all profiles from the profile registry of the given install directory.
	 */
	protected Set getProfiles(String wsDir) {
		// Duplicates collapse according to Profile.equals. A registry read error is printed and
		// yields an empty set.
		HashSet result = new HashSet();
		List profiles = null;
		try {
			File registry = WSProfile.getRegistryFile(wsDir);
			if (registry != null) {
				profiles = WSProfile.getProfileList(registry);
			}
		}
		catch (WSProfileException e) {
			e.printStackTrace();
		}
		if (profiles != null) {
			Iterator i = profiles.iterator();
			while (i.hasNext()) {
				Profile p = (Profile) i.next();
				result.add(p);
			}
		}
		return result;
	}
	/**
	 * Maps each special endpoint name to its port. <specialEndpoints
	 * endPointName="SOAP_CONNECTOR_ADDRESS"><endPoint port="8880"/></specialEndpoints> gives
	 * SOAP_CONNECTOR_ADDRESS -> 8880.
	 */
	static final class ServerIndexParser extends DefaultHandler {
		
		public final static String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$

		private static final String ELEMENT_SPECIALENDPOINTS = "specialEndpoints"; //$NON-NLS-1$
		private static final String ATTRIBUTE_ENDPOINTNAME = "endPointName"; //$NON-NLS-1$
		private static final String ELEMENT_ENDPOINT = "endPoint"; //$NON-NLS-1$
		private static final String ATTRIBUTE_PORT = "port"; //$NON-NLS-1$
		private Map specialPorts;
		private String endPointName;
		final MonitorServerWorkingCopy owner;

		ServerIndexParser(MonitorServerWorkingCopy o) {
			owner = o;
			this.specialPorts = new HashMap();
			this.endPointName = null;
		}
		public Integer getSpecialPort(String endPoint) {
			return (Integer) this.specialPorts.get(endPoint);
		}
		// Parse problems are ignored.
		public void warning(SAXParseException exception) throws SAXException {
		}
		public void error(SAXParseException exception) throws SAXException {
		}
		public void fatalError(SAXParseException exception) throws SAXException {
		}
		public void startElement(String namespaceURI, String localName, String qName, Attributes attributes) throws SAXException {
			// Matches on localName only, which requires the reader's namespace processing (the
			// SAX2 default); qName is never consulted.
			if (localName != null && localName.equals(ELEMENT_SPECIALENDPOINTS)) {
				this.endPointName = attributes.getValue(ATTRIBUTE_ENDPOINTNAME);
			}
			else if (localName != null && localName.equals(ELEMENT_ENDPOINT)) {
				if (this.endPointName != null) {
					String portString = attributes.getValue(ATTRIBUTE_PORT);
					if (portString != null) {
						try {
							// A non-numeric port is printed and skipped. A later endPoint under
							// the same name overwrites the earlier port.
							Integer port = Integer.valueOf(portString);
							this.specialPorts.put(this.endPointName, port);
						}
						catch (Throwable t) {
							t.printStackTrace();
						} 
					}
				}
			}
		}
		
		public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
			if (localName != null && localName.equals(ELEMENT_SPECIALENDPOINTS)) {
				// Clearing the name makes any endPoint outside a specialEndpoints element be
				// ignored.
				this.endPointName = null;
			}
		}
		
	}
}

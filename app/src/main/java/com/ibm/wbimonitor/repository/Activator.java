package com.ibm.wbimonitor.repository;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Version;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends Plugin {

	/**
	 * Identifies this plug-in; DOMAIN_ID below is built from it.
	 */
	public static final String COPYRIGHT = "Copyright Acme Software 2008."; //$NON-NLS-1$
	
	// The plug-in ID
	public static final String PLUGIN_ID = "com.ibm.wbimonitor.repository"; //$NON-NLS-1$
	
	// Asset types
	public static final String MONITOR_MODEL_ASSET_TYPE = "WebSphere Business Monitor Model";
	
	/**
	 * Still accepted on import, where importAssetContent hands it to the standardized adapter.
	 */
	@Deprecated
	public static final String CBE_ASSET_TYPE = "CBE";
	
	public static final String MONITOR_PROJECT_ASSET_TYPE = "WebSphere Business Monitor Project";
	public static final String VISUALIZATION_ASSET_TYPE = "WebSphere Business Monitor Visualization";
	
	public static final String WBM_PROJECT_ASSET_TYPE = "WebSphere Business Modeler Project";
	
	// Asset descriptor properties
	public static final String PROJECT_DESCRIPTOR_MONITOR_PI_FILE = "MONITOR_PI_FILE";
	/**
	 * Descriptor key naming the folder, relative to the project, into which an asset's files are
	 * placed on import.
	 */
	public static final String ORIGINATING_FOLDER = "FOLDER";
	
	// Domain adapter id
	public static final String DOMAIN_ID = PLUGIN_ID + ".domainAdapter";
	
	//The shared instance
	private static Activator plugin;
	
	// Content version supported by this version of monitor
	public static final Version CONTENT_VERSION = new Version("7.0.0");

	
	/**
	 * The constructor
	 */
	public Activator() {
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		// The shared instance is published only after the superclass has started.
		super.start(context);
		plugin = this;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		// Cleared before the superclass stops, so getDefault returns null outside the active life
		// cycle.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		return plugin;
	}

}

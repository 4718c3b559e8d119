package com.ibm.wbimonitor.xml.gen.wid;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in that generates monitor models from application models (processes, human tasks,
 * components): its preferences and images.
 */
public class GenWidPlugin extends AbstractUIPlugin {

	private static GenWidPlugin plugin;

	public GenWidPlugin() {
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static GenWidPlugin getDefault() {
		return plugin;
	}
}

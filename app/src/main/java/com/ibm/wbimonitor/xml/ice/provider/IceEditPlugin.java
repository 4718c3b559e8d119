package com.ibm.wbimonitor.xml.ice.provider;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

/**
 * The resource locator of the item providers of the event machine programs (ice).
 */
public final class IceEditPlugin extends EMFPlugin {

	public static final IceEditPlugin INSTANCE = new IceEditPlugin();

	private static Implementation plugin;

	public IceEditPlugin() {
		super(new ResourceLocator[] {});
	}

	public ResourceLocator getPluginResourceLocator() {
		return plugin;
	}

	public static Implementation getPlugin() {
		return plugin;
	}

	/**
	 * The plug-in class the IDE starts.
	 */
	public static class Implementation extends EclipsePlugin {
		public Implementation() {
			super();
			plugin = this;
		}
	}
}

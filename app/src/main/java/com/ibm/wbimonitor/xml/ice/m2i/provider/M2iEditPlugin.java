package com.ibm.wbimonitor.xml.ice.m2i.provider;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

/**
 * The resource locator of the item providers of the compiled monitor model steps (m2i).
 */
public final class M2iEditPlugin extends EMFPlugin {

	public static final M2iEditPlugin INSTANCE = new M2iEditPlugin();

	private static Implementation plugin;

	public M2iEditPlugin() {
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

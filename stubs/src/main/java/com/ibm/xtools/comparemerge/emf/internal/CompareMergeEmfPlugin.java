/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): the EMF plug-in: its id, an
 * in-memory preference store, and its images (the missing image where the plug-in has none).
 */
package com.ibm.xtools.comparemerge.emf.internal;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class CompareMergeEmfPlugin extends AbstractUIPlugin {
	private static final CompareMergeEmfPlugin INSTANCE = new CompareMergeEmfPlugin();
	private final IPreferenceStore preferenceStore = new PreferenceStore();

	public static CompareMergeEmfPlugin getDefault() {
		return INSTANCE;
	}

	public static String getPluginId() {
		return "com.ibm.xtools.comparemerge.emf"; //$NON-NLS-1$
	}

	public IPreferenceStore getPreferenceStore() {
		return preferenceStore;
	}

	public static ImageDescriptor imageDescriptorFromPlugin(String pluginId, String imageFilePath) {
		ImageDescriptor descriptor = null;
		try {
			descriptor = AbstractUIPlugin.imageDescriptorFromPlugin(pluginId, imageFilePath);
		} catch (RuntimeException noPlatform) {
			// no platform running: the missing image
		}
		return descriptor != null ? descriptor : ImageDescriptor.getMissingImageDescriptor();
	}
}

package com.ibm.wbimonitor.xml.editor.debug.util;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;
import org.eclipse.emf.edit.provider.resource.ResourceItemProviderAdapterFactory;

/**
 * The adapter factory that labels the monitor model, step and ICE objects in the debugger's
 * views: the item providers registered with the IDE, then reflective ones.
 */
public class MmComposedAdapterFactory {

	private static ComposedAdapterFactory sAdapterFactory = null;

	private MmComposedAdapterFactory() {
	}

	public static synchronized AdapterFactory getAdapterFactory() {
		if (sAdapterFactory == null) {
			sAdapterFactory = new ComposedAdapterFactory(ComposedAdapterFactory.Descriptor.Registry.INSTANCE);
			sAdapterFactory.addAdapterFactory(new ResourceItemProviderAdapterFactory());
			sAdapterFactory.addAdapterFactory(new ReflectiveItemProviderAdapterFactory());
		}
		return sAdapterFactory;
	}
}

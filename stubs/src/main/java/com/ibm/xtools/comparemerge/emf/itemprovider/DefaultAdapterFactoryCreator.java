/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): the registered item
 * providers, and the reflective ones for any other model (served EMF edit).
 */
package com.ibm.xtools.comparemerge.emf.itemprovider;

import org.eclipse.core.runtime.content.IContentType;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;

import com.ibm.xtools.comparemerge.core.utils.MergeSessionInfo;

public class DefaultAdapterFactoryCreator implements IAdapterFactoryCreator {
	public AdapterFactory createAdapterFactory(IContentType contentType) {
		ComposedAdapterFactory factory = new ComposedAdapterFactory(ComposedAdapterFactory.Descriptor.Registry.INSTANCE);
		factory.addAdapterFactory(new ReflectiveItemProviderAdapterFactory());
		return factory;
	}

	public AdapterFactory createAdapterFactory(MergeSessionInfo info) {
		return createAdapterFactory((IContentType) null);
	}
}

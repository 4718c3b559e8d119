/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): creates the item-provider
 * adapter factory the viewers label and walk models with.
 */
package com.ibm.xtools.comparemerge.emf.itemprovider;

import org.eclipse.core.runtime.content.IContentType;
import org.eclipse.emf.common.notify.AdapterFactory;

import com.ibm.xtools.comparemerge.core.utils.MergeSessionInfo;

public interface IAdapterFactoryCreator {
	AdapterFactory createAdapterFactory(IContentType contentType);

	AdapterFactory createAdapterFactory(MergeSessionInfo info);
}

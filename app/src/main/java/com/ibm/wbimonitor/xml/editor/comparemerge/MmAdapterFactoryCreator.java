/*
 * Supplies the compare-merge framework with an adapter factory, but both entry points yield null:
 * the content-type overload delegates to the session overload with a null session, which prints a
 * banner line to standard error and returns null.
 */
package com.ibm.wbimonitor.xml.editor.comparemerge;

import com.ibm.xtools.comparemerge.core.utils.MergeSessionInfo;
import com.ibm.xtools.comparemerge.emf.itemprovider.IAdapterFactoryCreator;

import org.eclipse.core.runtime.content.IContentType;
import org.eclipse.emf.common.notify.AdapterFactory;

public class MmAdapterFactoryCreator implements IAdapterFactoryCreator {
	
	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2008.";
	
	public MmAdapterFactoryCreator() {
	}

	public AdapterFactory createAdapterFactory(IContentType contentType) {
		
		return this.createAdapterFactory((MergeSessionInfo) null);
	}


	public AdapterFactory createAdapterFactory(MergeSessionInfo info) {
		AdapterFactory factory = null;
		System.err.println("********** MmAdapterFactoryCreator *************");

		return factory;

	}
}

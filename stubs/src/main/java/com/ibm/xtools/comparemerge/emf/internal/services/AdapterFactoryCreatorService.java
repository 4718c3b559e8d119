/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): the adapter
 * factory creator service (the default creator for every content type).
 */
package com.ibm.xtools.comparemerge.emf.internal.services;

import com.ibm.xtools.comparemerge.emf.itemprovider.DefaultAdapterFactoryCreator;

public class AdapterFactoryCreatorService extends DefaultAdapterFactoryCreator {
	private static final AdapterFactoryCreatorService INSTANCE = new AdapterFactoryCreatorService();

	public static AdapterFactoryCreatorService getInstance() {
		return INSTANCE;
	}
}

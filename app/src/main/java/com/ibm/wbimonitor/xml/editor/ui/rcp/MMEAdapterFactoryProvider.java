package com.ibm.wbimonitor.xml.editor.ui.rcp;

import org.eclipse.wst.sse.core.internal.model.FactoryRegistry;
import org.eclipse.wst.sse.core.internal.provisional.IStructuredModel;
import org.eclipse.wst.sse.ui.internal.contentoutline.IJFaceNodeAdapter;
import org.eclipse.wst.xml.ui.internal.registry.AdapterFactoryProviderForXML;

/**
 * Configures the Monitor Model Editor's Source (XML) Page
 * Adds the factories provided by MMEAdapterFactoryProvider.
 */
public class MMEAdapterFactoryProvider extends AdapterFactoryProviderForXML {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007.";
	
	/**
	 * Remove the JFaceNodeAdapter Factories and add the MME's own Adapter Factories
	 * @See AdapterFactoryProviderForXML.addAdapterFactories
	 */
	public void addAdapterFactories(IStructuredModel structuredModel) {
		// The superclass runs first so that its factories are registered before the JFace node
		// adapter factories are removed. MMEJFaceNodeAdapterFactory then takes their place for
		// IJFaceNodeAdapter.
		super.addAdapterFactories(structuredModel);
		FactoryRegistry factoryRegistry = structuredModel.getFactoryRegistry();
		factoryRegistry.removeFactoriesFor(IJFaceNodeAdapter.class);
		factoryRegistry.addFactory(new MMEJFaceNodeAdapterFactory());
	}

}

/*
 * Stand-in for the SSE XML adapter factory provider: adds the outline adapter factory to an XML model.
 */
package org.eclipse.wst.xml.ui.internal.registry;

import org.eclipse.wst.sse.core.internal.provisional.IStructuredModel;
import org.eclipse.wst.xml.ui.internal.contentoutline.JFaceNodeAdapterFactory;

public class AdapterFactoryProviderForXML {
	public void addAdapterFactories(IStructuredModel structuredModel) {
		structuredModel.getFactoryRegistry().addFactory(new JFaceNodeAdapterFactory());
	}
}

/*
 * Stand-in for the SSE factory registry: the adapter factories of a structured model.
 */
package org.eclipse.wst.sse.core.internal.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.wst.sse.core.internal.provisional.INodeAdapterFactory;

public class FactoryRegistry {
	private final List<INodeAdapterFactory> factories = new ArrayList<INodeAdapterFactory>();

	public void addFactory(INodeAdapterFactory factory) {
		factories.add(factory);
	}

	public void removeFactoriesFor(Object type) {
		for (Iterator<INodeAdapterFactory> it = factories.iterator(); it.hasNext();) {
			if (it.next().isFactoryForType(type)) {
				it.remove();
			}
		}
	}
}

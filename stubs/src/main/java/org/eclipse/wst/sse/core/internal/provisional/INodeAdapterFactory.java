/*
 * Stand-in for the SSE node adapter factory: makes the adapters of one type for the nodes of a model.
 */
package org.eclipse.wst.sse.core.internal.provisional;

public interface INodeAdapterFactory {
	boolean isFactoryForType(Object type);
}

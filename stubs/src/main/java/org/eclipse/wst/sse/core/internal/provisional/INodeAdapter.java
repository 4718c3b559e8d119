/*
 * Stand-in for the SSE node adapter: an adapter attached to a node of a structured model.
 */
package org.eclipse.wst.sse.core.internal.provisional;

public interface INodeAdapter {
	boolean isAdapterForType(Object type);
}

/*
 * Stand-in for the SSE node notifier: a node of a structured model that adapters can be attached to.
 */
package org.eclipse.wst.sse.core.internal.provisional;

public interface INodeNotifier {
}

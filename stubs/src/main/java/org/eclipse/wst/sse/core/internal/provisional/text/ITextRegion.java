/*
 * Stand-in for the SSE text region: a span relative to its document region.
 */
package org.eclipse.wst.sse.core.internal.provisional.text;

public interface ITextRegion {
	int getStart();

	int getLength();

	String getType();
}

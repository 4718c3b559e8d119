/*
 * Stand-in for the SSE list of the text regions of a document region.
 */
package org.eclipse.wst.sse.core.internal.provisional.text;

public interface ITextRegionList {
	int indexOf(ITextRegion region);

	ITextRegion get(int index);
}

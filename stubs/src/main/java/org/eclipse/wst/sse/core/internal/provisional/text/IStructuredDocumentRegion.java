/*
 * Stand-in for the SSE structured document region: the span of one tag in the text.
 */
package org.eclipse.wst.sse.core.internal.provisional.text;

public interface IStructuredDocumentRegion {
	int getStart();

	int getEnd();

	int getLength();

	int getEndOffset();

	int getTextEndOffset();

	ITextRegionList getRegions();

	String getText(ITextRegion region);
}

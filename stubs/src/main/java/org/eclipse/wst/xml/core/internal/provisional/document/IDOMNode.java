/*
 * Stand-in for the SSE XML DOM node: a DOM node that knows its place in the source text.
 */
package org.eclipse.wst.xml.core.internal.provisional.document;

import org.eclipse.wst.sse.core.internal.provisional.text.IStructuredDocumentRegion;
import org.w3c.dom.Node;

public interface IDOMNode extends Node {
	IDOMModel getModel();

	int getStartOffset();

	int getEndOffset();

	IStructuredDocumentRegion getStartStructuredDocumentRegion();

	IStructuredDocumentRegion getEndStructuredDocumentRegion();

	IStructuredDocumentRegion getFirstStructuredDocumentRegion();
}

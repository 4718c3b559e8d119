/*
 * Stand-in for the SSE XML DOM's node class: a node of the DOM that DOMModelImpl reads from its text,
 * which knows its place in that text.
 */
package org.eclipse.wst.xml.core.internal.document;

import org.eclipse.wst.sse.core.internal.provisional.text.IStructuredDocument;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMNode;

public interface NodeImpl extends IDOMNode {
	default IStructuredDocument getStructuredDocument() {
		return getModel().getStructuredDocument();
	}
}

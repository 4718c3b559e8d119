/*
 * Stand-in for the SSE XML DOM document: the DOM of a structured document.
 */
package org.eclipse.wst.xml.core.internal.provisional.document;

import org.eclipse.wst.sse.core.internal.provisional.text.IStructuredDocument;
import org.w3c.dom.Document;

public interface IDOMDocument extends IDOMNode, Document {
	IStructuredDocument getStructuredDocument();
}

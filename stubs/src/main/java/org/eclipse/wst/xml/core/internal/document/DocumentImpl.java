/*
 * Stand-in for the SSE XML DOM's document class: the document node of the DOM that DOMModelImpl reads
 * from its text.
 */
package org.eclipse.wst.xml.core.internal.document;

import org.w3c.dom.Document;

public interface DocumentImpl extends NodeImpl, Document {
}

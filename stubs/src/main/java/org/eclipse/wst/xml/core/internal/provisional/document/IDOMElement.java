/*
 * Stand-in for the SSE XML DOM element: an element that knows its place in the source text.
 */
package org.eclipse.wst.xml.core.internal.provisional.document;

import org.w3c.dom.Element;

public interface IDOMElement extends IDOMNode, Element {
}

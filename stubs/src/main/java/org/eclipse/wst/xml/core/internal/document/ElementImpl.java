/*
 * Stand-in for the SSE XML DOM's element class: an element of the DOM that DOMModelImpl reads from its
 * text, whose start and end tags are its structured document regions.
 */
package org.eclipse.wst.xml.core.internal.document;

import org.w3c.dom.Element;

public interface ElementImpl extends NodeImpl, Element {
}

/*
 * Stand-in for the SSE XML DOM attribute: an attribute that knows where its value stands in the source text.
 */
package org.eclipse.wst.xml.core.internal.provisional.document;

import org.w3c.dom.Attr;

public interface IDOMAttr extends IDOMNode, Attr {
	int getValueRegionStartOffset();

	String getValueRegionText();
}

/*
 * Stand-in for the SSE XML DOM's attribute class: an attribute of the DOM that DOMModelImpl reads from
 * its text, whose value region is the quoted value's place in its element's start tag.
 */
package org.eclipse.wst.xml.core.internal.document;

import org.eclipse.wst.sse.core.internal.provisional.text.ITextRegion;
import org.w3c.dom.Attr;

public interface AttrImpl extends NodeImpl, Attr {
	ITextRegion getValueRegion();
}

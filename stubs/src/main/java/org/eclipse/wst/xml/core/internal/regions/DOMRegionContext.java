/*
 * Stand-in for the SSE XML region types: the kinds of text region of a tag.
 */
package org.eclipse.wst.xml.core.internal.regions;

public interface DOMRegionContext {
	String XML_TAG_ATTRIBUTE_NAME = "XML_TAG_ATTRIBUTE_NAME";
}

/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): the content a viewer reveals, and
 * how it is highlighted.
 */
package com.ibm.xtools.comparemerge.ui.utils;

import java.util.List;

public interface IContentDescriptor {
	List getContent();

	HighlightStyle getHighlightStyle();
}

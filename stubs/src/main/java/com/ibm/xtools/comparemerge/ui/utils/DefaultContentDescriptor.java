/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): revealed content with its
 * highlight style.
 */
package com.ibm.xtools.comparemerge.ui.utils;

import java.util.Collections;
import java.util.List;

public class DefaultContentDescriptor implements IContentDescriptor {
	private final List content;
	private final HighlightStyle highlightStyle;

	public DefaultContentDescriptor(List content, HighlightStyle highlightStyle) {
		this.content = content;
		this.highlightStyle = highlightStyle;
	}

	public static DefaultContentDescriptor createExistingDescriptor(Object element) {
		return new DefaultContentDescriptor(Collections.singletonList(element), HighlightStyle.EXISTING);
	}

	public static DefaultContentDescriptor createMissingDescriptor(Object element) {
		return new DefaultContentDescriptor(Collections.singletonList(element), HighlightStyle.MISSING);
	}

	public static DefaultContentDescriptor createUnderDescriptor(Object element) {
		return new DefaultContentDescriptor(Collections.singletonList(element), HighlightStyle.UNDER);
	}

	public List getContent() {
		return content;
	}

	public HighlightStyle getHighlightStyle() {
		return highlightStyle;
	}
}

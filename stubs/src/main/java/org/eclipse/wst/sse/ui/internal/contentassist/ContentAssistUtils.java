/*
 * Stand-in for the SSE content assist utilities. Nodes are found by their text positions in the
 * structured model of the IDE's XML editor, which is not rebuilt: no node is found.
 */
package org.eclipse.wst.sse.ui.internal.contentassist;

import org.eclipse.jface.text.ITextViewer;

public final class ContentAssistUtils {
	private ContentAssistUtils() {
	}

	public static Object getNodeAt(ITextViewer viewer, int documentOffset) {
		return null;
	}
}

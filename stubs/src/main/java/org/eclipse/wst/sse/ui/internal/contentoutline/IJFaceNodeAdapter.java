/*
 * Stand-in for the SSE outline adapter: the label of a node in the outline of a structured text editor.
 */
package org.eclipse.wst.sse.ui.internal.contentoutline;

import org.eclipse.swt.graphics.Image;

public interface IJFaceNodeAdapter {
	Image getLabelImage(Object node);

	String getLabelText(Object node);
}

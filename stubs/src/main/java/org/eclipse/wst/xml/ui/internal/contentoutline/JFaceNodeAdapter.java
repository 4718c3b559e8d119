/*
 * Stand-in for the SSE XML outline adapter: labels a DOM node in the outline with its name.
 */
package org.eclipse.wst.xml.ui.internal.contentoutline;

import org.eclipse.swt.graphics.Image;
import org.eclipse.wst.sse.core.internal.provisional.INodeAdapter;
import org.eclipse.wst.sse.ui.internal.contentoutline.IJFaceNodeAdapter;
import org.w3c.dom.Node;

public class JFaceNodeAdapter implements IJFaceNodeAdapter, INodeAdapter {
	protected final JFaceNodeAdapterFactory adapterFactory;

	public JFaceNodeAdapter(JFaceNodeAdapterFactory adapterFactory) {
		this.adapterFactory = adapterFactory;
	}

	public boolean isAdapterForType(Object type) {
		return type == IJFaceNodeAdapter.class;
	}

	/** Outline icons are the XML editor plug-in's, which is not rebuilt. */
	public Image getLabelImage(Object node) {
		return null;
	}

	public String getLabelText(Object node) {
		return node instanceof Node ? ((Node) node).getNodeName() : String.valueOf(node);
	}
}

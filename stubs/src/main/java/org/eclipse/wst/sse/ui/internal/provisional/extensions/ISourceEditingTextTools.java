/*
 * Stand-in for the SSE source editing tools: what a structured text editor tells about its text.
 */
package org.eclipse.wst.sse.ui.internal.provisional.extensions;

import org.eclipse.jface.text.BadLocationException;
import org.w3c.dom.Node;

public interface ISourceEditingTextTools {
	int getCaretOffset();

	Node getNode(int offset) throws BadLocationException;
}

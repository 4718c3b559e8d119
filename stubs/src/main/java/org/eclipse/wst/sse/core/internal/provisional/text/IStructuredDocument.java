/*
 * Stand-in for the SSE structured document: the text of a source editor.
 */
package org.eclipse.wst.sse.core.internal.provisional.text;

import org.eclipse.wst.sse.core.internal.undo.IStructuredTextUndoManager;
import org.eclipse.jface.text.IDocument;

public interface IStructuredDocument extends IDocument {
	int getLineOfOffset(int offset);

	String getLineDelimiter();

	IStructuredTextUndoManager getUndoManager();
}

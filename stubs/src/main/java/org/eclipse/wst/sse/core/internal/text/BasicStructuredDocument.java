/*
 * Stand-in for the SSE structured document: the text of an XML source editor, with the undo manager
 * that records its changes.
 */
package org.eclipse.wst.sse.core.internal.text;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.Document;
import org.eclipse.wst.sse.core.internal.provisional.text.IStructuredDocument;
import org.eclipse.wst.sse.core.internal.undo.IStructuredTextUndoManager;
import org.eclipse.wst.sse.core.internal.undo.StructuredTextUndoManager;

public class BasicStructuredDocument extends Document implements IStructuredDocument {
	private final IStructuredTextUndoManager undoManager = new StructuredTextUndoManager(this);

	public int getLineOfOffset(int offset) {
		try {
			return super.getLineOfOffset(offset);
		} catch (BadLocationException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public String getLineDelimiter() {
		return getDefaultLineDelimiter();
	}

	public IStructuredTextUndoManager getUndoManager() {
		return undoManager;
	}
}

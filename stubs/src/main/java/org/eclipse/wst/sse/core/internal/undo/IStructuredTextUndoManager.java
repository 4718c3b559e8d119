/*
 * Stand-in for the SSE undo manager of a structured document: records text changes as commands on a
 * command stack that can be shared with a model editor.
 */
package org.eclipse.wst.sse.core.internal.undo;

import org.eclipse.emf.common.command.CommandStack;

public interface IStructuredTextUndoManager {
	void setCommandStack(CommandStack commandStack);

	void enableUndoManagement();

	void disableUndoManagement();
}

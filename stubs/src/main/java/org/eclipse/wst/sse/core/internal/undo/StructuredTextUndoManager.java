/*
 * Stand-in for the SSE undo manager: keeps the command stack a model editor shares with the text and
 * whether text changes are to be recorded on it.
 */
package org.eclipse.wst.sse.core.internal.undo;

import org.eclipse.emf.common.command.CommandStack;

public class StructuredTextUndoManager implements IStructuredTextUndoManager {
	private CommandStack commandStack;
	private boolean enabled = true;

	public void setCommandStack(CommandStack commandStack) {
		this.commandStack = commandStack;
	}

	public CommandStack getCommandStack() {
		return commandStack;
	}

	public void enableUndoManagement() {
		enabled = true;
	}

	public void disableUndoManagement() {
		enabled = false;
	}

	public boolean isUndoManagementEnabled() {
		return enabled;
	}
}

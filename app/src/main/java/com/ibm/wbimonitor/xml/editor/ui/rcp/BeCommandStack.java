/*
 * Extends the EMF basic command stack with an insert that records a command without executing it,
 * and a getter for the command at the current top of the undo history.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp;

import java.util.ListIterator;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.command.Command;

/**
 * Overrides BasicCommandStack 
 */
public class BeCommandStack extends BasicCommandStack {
	public static final String COPYRIGHT = 
		"(C) Copyright Example Vendor 2006."; //$NON-NLS-1$
			
	public void insert(Command command) {
		// Commands above top are the redo history, which the new command replaces, so each is
		// disposed and removed first.
		for (ListIterator i = commandList.listIterator(top + 1); i.hasNext(); ) {
			Command otherCommand = (Command)i.next();
			otherCommand.dispose();
			i.remove();
		}
		mostRecentCommand = command;
		
	    commandList.add(command);
	    ++top;
	    // top is never below -1, so -2 never matches it and marks the saved state as unreachable.
	    if (saveIndex >= top) {
	      saveIndex = -2;
	    }
	    notifyListeners();
	}
	
	public Command getTopCommand() {
		// top is -1 when the stack is empty or everything is undone.
		if (top == -1)
	        return null;
	    else
	        return commandList.get(top);		
	}

}

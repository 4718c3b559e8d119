package com.ibm.wbimonitor.xml.editor.ui.rcp;

import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.BmMasterPartSection;

import java.util.Iterator;
import java.util.ListIterator;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;

/**
 * Command Stack allows for clearing out redo actions once a command is
 * executed.
 */
public class MMECommandStack extends BasicCommandStack {
	public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2006, 2007."; //$NON-NLS-1$

	/**
	 * Inserts a command at the top of the stack, removing anything above it in
	 * the stack.
	 */
	public void insert(Command command) {
		// Entries above top are the redo history; each is disposed before removal, so no redo
		// stays reachable once a command is inserted.
		for (ListIterator iterator = commandList.listIterator(top + 1); iterator
				.hasNext();) {
			((Command) iterator.next()).dispose();
			iterator.remove();
		}
		mostRecentCommand = command;
		commandList.add(command);
		++top;
		// A save point at or above the new top pointed into the discarded history; top is never
		// below -1, so -2 can never equal it and the stack keeps reporting unsaved changes.
		if (saveIndex >= top) {
			saveIndex = -2;
		}
		notifyListeners();
	}

	/**
	 * Answer the top of the stack
	 * 
	 * @return The command if found on the top; <code>null</code> otherwise.
	 */
	public Command getTopCommand() {
		// top is -1 only when the stack is empty.
		return top == -1 ? null : commandList.get(top);
	}

	@Override
	public void undo() {
		// Selection handling in the first BmMasterPartSection found on the first editor's monitor
		// details model is switched off while the undo runs and switched back on after.
		BmMasterPartSection section = null;
		Object obj;
		for (Iterator it = listeners.iterator(); it.hasNext();) {
			obj = it.next();
			if (obj instanceof BusinessMeasuresEditor) {
				for (Iterator it2 = ((EObject) ((MMEEditingDomain) ((BusinessMeasuresEditor) obj)
						.getEditingDomain()).getMonitorDetailsModel())
						.eAdapters().iterator(); it2.hasNext();) {
					obj = it2.next();
					if (obj instanceof BmMasterPartSection) {
						section = (BmMasterPartSection) obj;
						section.setDoSelection(false);
						break;
					}
				}
				if (null != section) {
					break;
				}
			}
		}
		super.undo();
		if (null != section) {
			section.setDoSelection(true);
		}
	}
}

/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): the command manager of the
 * merge sessions (no history is kept).
 */
package com.ibm.xtools.comparemerge.core.command;

public class CommandManager {
	private static final CommandManager INSTANCE = new CommandManager();

	public static CommandManager getDefault() {
		return INSTANCE;
	}
}

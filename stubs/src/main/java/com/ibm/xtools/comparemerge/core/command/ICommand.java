/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): a command of the merge session.
 */
package com.ibm.xtools.comparemerge.core.command;

public interface ICommand {
	void execute();
}

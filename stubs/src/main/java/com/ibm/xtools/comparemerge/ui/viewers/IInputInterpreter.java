/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): turns a content pane's input into
 * what its viewers show.
 */
package com.ibm.xtools.comparemerge.ui.viewers;

public interface IInputInterpreter {
}

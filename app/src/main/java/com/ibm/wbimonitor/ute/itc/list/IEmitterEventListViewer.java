/*
 * Defines the callbacks EmitterEventListViewer uses to mirror its list: single add, remove and
 * update, bulk add and remove, and a full clear used before the list is resent.
 */
package com.ibm.wbimonitor.ute.itc.list;

import com.ibm.wbimonitor.ute.itc.actions.Action;

import java.util.List;

public interface IEmitterEventListViewer {

	public final static String COPYRIGHT = "Copyright IBM Corporation 2007, 2011.";


	public void addElement(Action action);
	
	public void removeElement(Action action);
	
	public void addObjects(List<Action> list);

	public void removeObjects(List<Action> list);
	
	public void updateElement(Action action);
	
	public void removeAllElements();
	
}

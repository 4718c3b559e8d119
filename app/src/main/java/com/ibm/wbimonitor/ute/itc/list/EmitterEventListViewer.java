/*
 * Keeps the ordered list of Action entries for the emitter event list and mirrors each change to
 * the registered IEmitterEventListViewer listeners. Single adds, removals and updates are
 * forwarded one element at a time, while setElements, replace and the two move operations clear
 * every listener and resend the whole list. The selected configuration file name is stored
 * alongside and plays no part in notification.
 */
package com.ibm.wbimonitor.ute.itc.list;

import com.ibm.wbimonitor.ute.itc.actions.Action;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EmitterEventListViewer   {
	
	public final static String COPYRIGHT = "Copyright IBM Corporation 2007, 2011.";

	/**
	 * Backing list; getElements returns it directly, so changes made through that reference reach
	 * no listener.
	 */
	private List<Action> vector=new ArrayList<Action>();
	
	/**
	 * A set, so adding the same listener twice registers it once; notification order is not
	 * defined.
	 */
	private Set<IEmitterEventListViewer> changeListeners = new HashSet<IEmitterEventListViewer>();
	
	// Selected config file
	private String configFileName;
	
	public List<Action> getElements() {
		return vector;
	}

	public void setElements(List<Action> list) {
		// Copies before clearing: if the caller passes the list from getElements,
		// removeAllElements would empty it and the new contents would be lost.
		List<Action> copy=new ArrayList<Action>(list);
		
		removeAllElements();
		
		vector=copy;
		
		for (IEmitterEventListViewer listener : changeListeners) {
			listener.addObjects(vector);
		}
	}

	public void removeAllElements() {
		for (IEmitterEventListViewer listener : changeListeners) {
			listener.removeAllElements();
		}
		
		vector.clear();
	}

	public void addElement(Action action) {
		vector.add(action);

		for (IEmitterEventListViewer listener : changeListeners) {
			listener.addElement(action);
		}
	}

	public void replace(int index, Action action) {
		for (IEmitterEventListViewer listener : changeListeners) {
			listener.removeAllElements();
		}
		vector.set(index, action);

		for (IEmitterEventListViewer listener : changeListeners) {
			listener.addObjects(vector);
		}
	}

	
	
	
	public void moveElementUp(int index) {
		// Index 0 cannot move up. For [A, B, C] and index 2, B and C swap to give [A, C, B].
		if (index <= 0) {
			return;
		}
		
		for (IEmitterEventListViewer listener : changeListeners) {
			listener.removeAllElements();
		}
		
		Action from=vector.get(index);
		Action to=vector.get(index-1);
		
		vector.set(index, to);
		vector.set(index-1, from);

		for (IEmitterEventListViewer listener : changeListeners) {
			listener.addObjects(vector);
		}
	}

	
	
	public void moveElementDown(int index) {
		int size=vector.size();
		
		// The last index cannot move down; on an empty list size-1 is -1, so index 0 returns here.
		// For [A, B, C] and index 0 the result is [B, A, C].
		if (index >= size-1) {
			return;
		}
		
		for (IEmitterEventListViewer listener : changeListeners) {
			listener.removeAllElements();
		}
		
		Action from=vector.get(index);
		Action to=vector.get(index+1);
		
		
		vector.set(index, to);
		vector.set(index+1, from);

		for (IEmitterEventListViewer listener : changeListeners) {
			listener.addObjects(vector);
		}
	}


	public void removeElement(Action action) {
		// Removes the first equal entry; listeners are told to remove it even when it was not in
		// the list.
		vector.remove(action);	
		
		for (IEmitterEventListViewer listener : changeListeners) {
			listener.removeElement(action);
		}
	}
	
	/**
	 * Leaves the list untouched and only asks each listener to refresh how the action is shown.
	 */
	public void elementChanged(Action action) {
		for (IEmitterEventListViewer listener : changeListeners) {
			listener.updateElement(action);
		}
	}
	
	public void removeChangeListener(IEmitterEventListViewer listener) {
		changeListeners.remove(listener);
	}

	public void addChangeListener(IEmitterEventListViewer listener) {
		changeListeners.add(listener);
	}

	public String getConfigFileName() {
		return configFileName;
	}

	public void setConfigFileName(String configFileName) {
		this.configFileName = configFileName;
	}

}

/*
 * Holds the list of ContextData rows and relays every change to a set of registered
 * IContextDataTableViewer listeners. Each mutator updates the list first and then calls the
 * matching listener method, so listeners see the list already changed. Listeners added later
 * receive no replay of existing rows.
 */
package com.ibm.wbimonitor.ute.itc.table;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ContextDataTableViewer {
    public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2011.";

	/**
	 * getElements hands out this live list, so external changes to it bypass listener
	 * notification.
	 */
	private List<ContextData> elements = new ArrayList<ContextData>();

	/**
	 * A HashSet, so registering the same listener twice notifies it once; notification order is
	 * unspecified.
	 */
	private Set<IContextDataTableViewer> changeListeners = new HashSet<IContextDataTableViewer>();

	public List<ContextData> getElements() {
		return elements;
	}

	/**
	 * Replaces, not appends: listeners first receive clear, then one addElement per entry. A null
	 * array leaves the table empty.
	 */
	public void addElements(ContextData[] elementArray) {
		removeAllElements();
		if ( elementArray == null ){
			return;
		}
		for (int i = 0; i < elementArray.length; i++) {
			addElement(elementArray[i]);
		}
	}

	public void addElement(ContextData element) {
		elements.add(element);
		for (IContextDataTableViewer listener : changeListeners) {
			listener.addElement(element);
		}
	}

	public void removeElement(ContextData element) {
		elements.remove(element);
		for (IContextDataTableViewer listener : changeListeners) {
			listener.removeElement(element);
		}
	}

	public void removeAllElements() {
		elements.clear();
		for (IContextDataTableViewer listener : changeListeners) {
			listener.clear();
		}
	}

	public void elementChanged(ContextData element) {
		for (IContextDataTableViewer listener : changeListeners) {
			listener.updateElement(element);
		}
	}

	public void removeChangeListener(IContextDataTableViewer viewer) {
		changeListeners.remove(viewer);
	}

	public void addChangeListener(IContextDataTableViewer viewer) {
		changeListeners.add(viewer);
	}

}

package com.ibm.wbimonitor.ute.itc.table;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Elements of the extended data tree.  One per extended data tree
 */
public class ExtendedDataElementTreeViewer {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2011.";

	/**
	 * getElements returns this live list, and changes made through it reach no listener.
	 */
	private List<ExtendedDataElement> elements = new ArrayList<ExtendedDataElement>();
	/**
	 * This is a set, so a listener added twice is notified only once, and the order of
	 * notification is not defined.
	 */
	private Set<IExtendedDataTreeViewer> changeListeners = new HashSet<IExtendedDataTreeViewer>();

	/**
	 * Getter for the list of ExtendedDataElements that are visible
	 * in the private table viewer.
	 * @return the list of ExtendedDataElement children shown
	 */
	public List<ExtendedDataElement> getElements() {
		return elements;
	}

	/**
	 * Add an array of {@link ExtendedDataElement} objects this editor 
	 * part's private table viewer. Then all the listeners 
	 * are notified of the one ore more new elements added. 
	 * @param elementArray to be added to the viewer
	 */
	public void addElements(ExtendedDataElement[] elementArray) {
		// This replaces the contents rather than appending to them. Listeners get clear() first,
		// and a null array leaves the tree empty.
		removeAllElements();
		if (elementArray == null) {
			return;
		}
		for (int i = 0; i < elementArray.length; i++) {
			addElement(elementArray[i]);
		}
	}

	/**
	 * Add an {@link ExtendedDataElement} to this editor part's private table viewer.
	 * Then all the listeners are notified of the 
	 * new element added. 
	 * @param element to be added to the viewer
	 */
	public void addElement(ExtendedDataElement element) {
		elements.add(element);
		for (IExtendedDataTreeViewer listener : changeListeners) {
			listener.addElement(element);
		}
	}

	/**
	 * Remove the indicated {@link ExtendedDataElement} from this editor part's private table viewer.
	 * All listeners are notified of the element removed.
	 * @param element to be removed to the viewer.
	 */
	public void removeElement(ExtendedDataElement element) {
		// Only the first equal entry is removed. Listeners are notified even if the element was
		// not present.
		elements.remove(element);
		for (IExtendedDataTreeViewer listener : changeListeners) {
			listener.removeElement(element);
		}
	}

	/**
	 * Remove all of the {@link ExtendedDataElement}s from this editor part's private table viewer.
	 * All listeners are notified that the table has been cleared. 
	 */
	public void removeAllElements() {
		elements.clear();
		for (IExtendedDataTreeViewer listener : changeListeners) {
			listener.clear();
		}
	}

	/**
	 * Notify all listeners that an element has changed.
	 * @param element that has changed
	 */
	public void elementChanged(ExtendedDataElement element) {
		// The list is not touched here. Callers change the element in place and then call this.
		for (IExtendedDataTreeViewer listener : changeListeners) {
			listener.updateElement(element);
		}
	}

	/**
	 * Removes a listener of change events.
	 * @param viewer to be removed as a listener.
	 */
	public void removeChangeListener(IExtendedDataTreeViewer viewer) {
		changeListeners.remove(viewer);
	}

	
	/**
	 * Adds a listener of change events.
	 * @param viewer to be added as a listener.
	 */
	public void addChangeListener(IExtendedDataTreeViewer viewer) {
		changeListeners.add(viewer);
	}

}

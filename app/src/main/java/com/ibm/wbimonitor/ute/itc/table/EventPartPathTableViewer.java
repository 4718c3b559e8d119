package com.ibm.wbimonitor.ute.itc.table;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Elements of the event part path table.  One per event part path table.
 */
public class EventPartPathTableViewer {
public static final String COPYRIGHT = "Copyright IBM Corporation 2011.";
	
	/**
	 * getElements returns this live list, and changes made through it reach no listener.
	 */
	private List<EventPartPath> elements = new ArrayList<EventPartPath>();

	/**
	 * This is a set, so a listener added twice is notified only once, and the order of
	 * notification is not defined.
	 */
	private Set<IEventPartPathTableViewer> changeListeners = new HashSet<IEventPartPathTableViewer>();

    /**
     * Getter for the list of event part paths that are visible
     * in the private table viewer.
     * @return the list of EventPartPath children shown
     */
	public List<EventPartPath> getElements() {
		return elements;
	}

	/**
	 * Add an array of {@link EventPartPath} objects this editor
	 * part's private table viewer. Then all the listeners
	 * are notified of the one ore more new elements added.
	 * @param elementArray to be added to the viewer
	 */
	public void addElements(EventPartPath[] elementArray) {
		// This replaces the contents rather than appending to them. Listeners get clear() first,
		// and a null array leaves the table empty.
		removeAllElements();
		if (elementArray == null) {
			return;
		}
		for (int i = 0; i < elementArray.length; i++) {
			addElement(elementArray[i]);
		}
	}

	/**
	 * Add an {@link EventPartPath} to this editor part's private table viewer.
	 * Then all the listeners are notified of the
	 * new element added.
	 * @param element to be added to the viewer
	 */
	public void addElement(EventPartPath element) {
		elements.add(element);
		for (IEventPartPathTableViewer listener : changeListeners) {
			listener.addElement(element);
		}
	}

	/**
	 * Remove the indicated {@link EventPartPath} from this editor part's private table viewer.
	 * All listeners are notified of the element removed.
	 * @param element to be removed to the viewer.
	 */
	public void removeElement(EventPartPath element) {
		// Only the first equal entry is removed. Listeners are notified even if the element was
		// not present.
		elements.remove(element);
		for (IEventPartPathTableViewer listener : changeListeners) {
			listener.removeElement(element);
		}
	}

	/**
	 * Remove all of the {@link EventPartPath}s from this editor part's private table viewer.
	 * All listeners are notified that the table has been cleared.
	 */
	public void removeAllElements() {
		elements.clear();
		for (IEventPartPathTableViewer listener : changeListeners) {
			listener.clear();
		}
	}


	/**
	 * Notify all listeners that an element has changed.
	 * @param element that has changed
	 */
	public void elementChanged(EventPartPath element) {
		// The list is not touched here. Callers change the element in place and then call this.
		for (IEventPartPathTableViewer listener : changeListeners) {
			listener.updateElement(element);
		}
	}

	/**
	 * Removes a listener of change events.
	 * @param viewer to be removed as a listener.
	 */
	public void removeChangeListener(IEventPartPathTableViewer viewer) {
		changeListeners.remove(viewer);
	}

	/**
	 * Adds a listener of change events.
	 * @param viewer to be added as a listener.
	 */
	public void addChangeListener(IEventPartPathTableViewer viewer) {
		changeListeners.add(viewer);
	}

}

package com.ibm.wbimonitor.ute.itc.table;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.swt.widgets.Table;

/**
 * Holds the event part rows and their listeners. The selected row decides what the event part path
 * table shows.
 */
public class EventPartTableViewer {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2011.";

	/**
	 * getElements returns this live list, and changes made through it reach no listener.
	 */
	private List<EventPart> elements = new ArrayList<EventPart>();
	/**
	 * This is a set, so a listener added twice is notified only once, and the order of
	 * notification is not defined.
	 */
	private Set<IEventPartTableViewer> changeListeners = new HashSet<IEventPartTableViewer>();

	/**
	 * Getter for the list of event parts that are visible
	 * in the private table viewer.
	 * @return the list of event parts shown
	 */
	public List<EventPart> getElements() {
		return elements;
	}

	/**
	 * Add an array of {@link EventPart} objects this editor 
	 * part's private table viewer. Then all the listeners 
	 * are notified of the one ore more new elements added. 
	 * @param elementArray to be added to the viewer
	 */
	public void addElements(EventPart[] elementArray) {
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
	 * Add an {@link EventPart} to this editor part's private table viewer.
	 * Then all the listeners are notified of the 
	 * new element added. 
	 * @param element to be added to the viewer
	 */
	public void addElement(EventPart element) {
		elements.add(element);
		for (IEventPartTableViewer listener : changeListeners) {
			listener.addElement(element);
		}
	}

	/**
	 * Remove the indicated {@link EventPart} from this editor part's private table viewer.
	 * All listeners are notified of the element removed.
	 * @param element to be removed to the viewer.
	 */
	public void removeElement(EventPart element) {
		// Only the first equal entry is removed. Listeners are notified even if the element was
		// not present.
		elements.remove(element);
		for (IEventPartTableViewer listener : changeListeners) {
			listener.removeElement(element);
		}
	}

	/**
	 * Remove all of the {@link EventPart}s from this editor part's private table viewer.
	 * All listeners are notified that the table has been cleared. 
	 */
	public void removeAllElements() {
		elements.clear();
		for (IEventPartTableViewer listener : changeListeners) {
			listener.clear();
		}
	}

	/**
	 * Notify all listeners that an element has changed.
	 * @param element that has changed
	 */
	public void elementChanged(EventPart element) {
		for (IEventPartTableViewer listener : changeListeners) {
			listener.updateElement(element);
		}
	}

	/**
	 * Removes a listener of change events.
	 * @param viewer to be removed as a listener.
	 */
	public void removeChangeListener(IEventPartTableViewer viewer) {
		changeListeners.remove(viewer);
	}

	
	/**
	 * Adds a listener of change events.
	 * @param viewer to be added as a listener.
	 */
	public void addChangeListener(IEventPartTableViewer viewer) {
		changeListeners.add(viewer);
	}
	
    /**
     * Updates the child EventPartPathTableViewer table to reflect which row the user selects.
     * @param eventPartTable that is being viewed.
     * @param eventPartPathTableViewer is the table to contain {@link EventPartPath}s
     *        for the selected {@link EventPart}.
     */
    public void updateEventSelection(Table eventPartTable, EventPartPathTableViewer eventPartPathTableViewer) {

        if (eventPartPathTableViewer == null) {
            return;
        }

        // The selection index is used directly as an index into elements, so table rows must keep
        // the same order as this list. A value of -1 means no row is selected.
        int index = eventPartTable.getSelectionIndex();
        if (index < 0) {
            return;
        }
        EventPart eventPart = elements.get(index);
        if (eventPart == null) {
            return;
        }

        // Update the table viewer of the event part path.
        EventPartPath[] eventPartPaths = eventPart.getEventPartPaths();
        // A part with no paths clears the path table, so the previous part's rows do not stay on
        // screen.
        if (eventPartPaths != null) {
            eventPartPathTableViewer.addElements(eventPartPaths);
        } else {
            eventPartPathTableViewer.removeAllElements();
        }
    }


}

/*
 * Holds the ordered list of SendEvent entries behind the event combo, mirrors list changes to
 * registered IEventComboViewer listeners, and fills the detail viewers when a combo entry is
 * selected. updateEventSelection uses the combo's selection index to look up an event in this
 * list, so the combo entries must stay in the same order as the list. Removals notify listeners
 * before the list changes, while additions notify after.
 */
package com.ibm.wbimonitor.ute.itc.table;

import com.ibm.wbimonitor.ute.itc.actions.SendEvent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Text;

public class EventComboViewer {
    public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2011.";

    private Set<IEventComboViewer> changeListeners =
		new HashSet<IEventComboViewer>();
	private List<SendEvent> events = new ArrayList<SendEvent>();

	public void addEvents(SendEvent[] eventArray) {
		removeAllEvents();
		for (int i = 0; i < eventArray.length; i++) {
			addEvent(eventArray[i]);
		}
	}

	public void addEvent(SendEvent event) {
		events.add(event);
		for (IEventComboViewer listener : changeListeners) {
			listener.addEvent(event);
		}
	}

	/**
	 * Listeners receive the list while it still holds the old events, so they can remove each one;
	 * the list is cleared afterwards.
	 */
	public void removeAllEvents() {
		for (IEventComboViewer listener : changeListeners) {
			listener.clear(events);
		}
		events.clear();
	}
	
    public void removeEvent(SendEvent event) {
		for (IEventComboViewer listener : changeListeners) {
			listener.removeEvent(event);
		}
		events.remove(event);
	}

	/**
	 * This is the live list, not a copy.
	 */
	public List<SendEvent> getElements() {
		return events;
	}

	public void removeChangeListener(IEventComboViewer viewer) {
		changeListeners.remove(viewer);
	}

	public void addChangeListener(IEventComboViewer viewer) {
		changeListeners.add(viewer);
	}

	/*
	 * Update the displayed data on the table viewer according to 
	 * the event type that is selected
	 */
	public void updateEventSelection(
		Text extensionText,
		Combo combo,
		ContextDataTableViewer contextDataTableViewer,
		PredefinedDataTableViewer predefinedDataTableViewer,
		ExtendedDataElementTreeViewer cbeTreeViewer,
		EventPartTableViewer eventPartsTableViewer,
		EventPartPathTableViewer partsTreeViewer) {

		// -1 means nothing is selected; no viewer is touched.
		int selectedEventIndex = combo.getSelectionIndex();
		if (selectedEventIndex == -1) {
			return;
		}

		SendEvent currentEvent = events.get(selectedEventIndex);
		if (currentEvent == null) {
			return;
		}

		// Each viewer argument may be null and is then skipped. extensionText is always written,
		// so it must not be null.
		if (cbeTreeViewer != null) {
			ExtendedDataElement[] extendedDataElements =
				currentEvent.getExtendedDataElements();

			if (extendedDataElements != null && extendedDataElements.length > 0) {
				cbeTreeViewer.addElements(extendedDataElements);
			} else {
				cbeTreeViewer.removeAllElements();
			}
		}

		if (currentEvent.getExtensionName() != null) {
			extensionText.setText(currentEvent.getExtensionName());
		} else {			
		    extensionText.setText("");
		}

		// When the event has no predefined or context data, those viewers keep whatever rows they
		// showed before.
		if ((currentEvent.getPredefinedData() != null)
			&& (predefinedDataTableViewer != null)) {
			PredefinedData[] predefines = currentEvent.getPredefinedData();
			if (predefines != null) {
				predefinedDataTableViewer.addElements(predefines);
			}
		}

		if ((currentEvent.getContextData() != null)
			&& (contextDataTableViewer != null)) {
			ContextData[] contextData = currentEvent.getContextData();
			if (contextData != null) {
				contextDataTableViewer.addElements(contextData);
			}

		}

		if ((currentEvent.getEventParts() != null)
			&& (eventPartsTableViewer != null)) {
			EventPart[] eventParts = currentEvent.getEventParts();

			if (eventParts != null && eventParts.length > 0) {
				eventPartsTableViewer.addElements(eventParts);
				// Only the first event part's paths go into the parts tree; if that part has no
				// paths, the tree is cleared.
				if (partsTreeViewer != null) {
					EventPartPath[] eventPartPaths =
						eventParts[0].getEventPartPaths();
					if (eventPartPaths != null) {
						partsTreeViewer.addElements(eventPartPaths);
					} else {
						partsTreeViewer.removeAllElements();
					}

				}
			} else {
				// With no parts, both the parts table and the parts tree are emptied.
				eventPartsTableViewer.removeAllElements();
				if (partsTreeViewer != null) {
					partsTreeViewer.removeAllElements();
				}
			}
		}
	}

}

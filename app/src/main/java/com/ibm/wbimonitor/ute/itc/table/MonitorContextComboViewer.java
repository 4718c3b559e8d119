package com.ibm.wbimonitor.ute.itc.table;

import com.ibm.wbimonitor.ute.itc.actions.SendEvent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.swt.widgets.Combo;

/**
 * Wraps monitor contexts as displayed in combo box
 */
public class MonitorContextComboViewer
{
    public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2011.";

    /**
     * Held in a HashSet, so a listener added twice is notified once, and the order in which
     * listeners are notified is unspecified.
     */
    private Set<IMonitorContextComboViewer> changeListeners;

    private List<MonitorContextDefinition> monitorContexts;


    /**
     * Constructor
     */
    public MonitorContextComboViewer()
    {
        // Initialize Collections
        changeListeners = new HashSet<IMonitorContextComboViewer>();

        monitorContexts = new ArrayList<MonitorContextDefinition>();
    }


    /**
     * Add the given monitorContexts to event coambo viewer.
     * Clears existing monitorContexts and adds the ones from argument.
     * 
     * @param monitorContexts
     */
    public void addMonitorContexts(List<MonitorContextDefinition> monitorContexts)
    {
        // Clear all monitor contexts that are currently displayed
        removeAllMonitorContexts();

        // A null list throws here, after the existing contexts have already been cleared.
        for (MonitorContextDefinition monitorContext : monitorContexts) {
            // Add monitor context
            addMonitorContext(monitorContext);
        }
    }

    /**
     * Add the given monitor context to the combo viewer.
     * @param event
     */
    public void addMonitorContext(MonitorContextDefinition event)
    {
        // Stored before listeners are told, so a listener reading getElements already sees the new
        // context.
        monitorContexts.add(event);
        // Notify all listeners about new monitor context
        for (IMonitorContextComboViewer listener : changeListeners)
            listener.addMonitorContext(event);

    }


    /**
     * Remove all monitorContexts.
     */
    public void removeAllMonitorContexts()
    {
        // Notify all listeners that monitorContexts have been cleared
        for (IMonitorContextComboViewer listener : changeListeners)
            listener.clear(monitorContexts);

        // Remove elements
        monitorContexts.clear();
    }


    /**
     * Remove the given monitor context from the combo viewer.
     * @param monitorContext
     */
    public void removeMonitorContext(MonitorContextDefinition monitorContext)
    {
        // Only the first equal entry is removed; listeners are notified even when the context was
        // not in the list.
        monitorContexts.remove(monitorContext);
        // Notify all listeners that the monitor context has been removed
        for (IMonitorContextComboViewer viewer : changeListeners)
            viewer.removeMonitorContext(monitorContext);
    }


    /**
     * @return Elements stored in the model.
     */
    public List<MonitorContextDefinition> getElements()
    {
        // Returns the live list, not a copy; changes made through it are not passed to the
        // listeners.
        return monitorContexts;
    }


    /**
     * Remove the given change listener from this object.
     * @param viewer
     */
    public void removeChangeListener(IMonitorContextComboViewer viewer)
    {
        changeListeners.remove(viewer);
    }


    /**
     * Add the given change listener to this object.
     * @param viewer
     */
    public void addChangeListener(IMonitorContextComboViewer viewer)
    {
        changeListeners.add(viewer);
    }


    /**
     * Update the selection for monitor context combo box. 
     *  
     * Fills the event combo viewer with the events of the selected monitor context.
     * @param monitorContextCombo
     * @param eventComboViewer
     */
    public void updateMonitorContextSelection(final Combo monitorContextCombo, final EventComboViewer eventComboViewer)
    {
        if (eventComboViewer == null)
            return;

        // 获取选定项的索引值。  如果列表中未选择任何项或组合框仅在文本字段中包含自由格式文本，则选定索引值为 -1。
        int selectedEventIndex = monitorContextCombo.getSelectionIndex(); 

        // -1 means nothing is selected, or the combo holds only free text.
        if (selectedEventIndex == -1)
            return;

        // Assumes the combo items are in the same order as monitorContexts; an index past the end
        // of the list throws IndexOutOfBoundsException.
        MonitorContextDefinition currentMonitorContext = monitorContexts.get(selectedEventIndex);

        if (currentMonitorContext == null)
            return;

        if (currentMonitorContext.getEventDefinitions()==null)
            return;

        final SendEvent[] eventDefinitions = currentMonitorContext.getEventDefinitions();

        if (eventDefinitions == null)
            return;

        // Refresh the event viewer
        eventComboViewer.addEvents( eventDefinitions);

    }

}

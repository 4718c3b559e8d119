/*
 * Table of one kind of element of a context (counters, stopwatches or triggers), chosen by the
 * type code passed to the constructor. refresh lazily builds a McNamedElementTableModelAccessor
 * for that code, listens to it and makes it the content provider, label provider and cell
 * modifier. notifyChanged refreshes the table when an element of the matching kind is added or
 * removed.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.mc;

import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.InfoTableSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.McNamedElementTableModelAccessor;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.ui.forms.IManagedForm;

public class MCInfoTableSection extends InfoTableSection {

    // 2 = counters, 3 = stopwatches, 4 = triggers
    private int modelType = 0;

    private McNamedElementTableModelAccessor modelAccessor;

    public void notifyChanged(Notification notification) {

        Object notifier = notification.getNotifier();

        if (notifier instanceof ContextType) {

            if (notification.getEventType() == Notification.ADD) {

                Object newValue = notification.getNewValue();

                // && binds tighter than ||, so each pair checks one type code against one element
                // class. For example, a section built with type 3 refreshes when a StopwatchType
                // is added but not when a CounterType is.
                if (modelType == 4
                        && newValue instanceof TriggerType
                        || modelType == 2
                        && newValue instanceof CounterType
                        || modelType == 3
                        && newValue instanceof StopwatchType) {

                    getTableViewer().refresh();
                }
            } else if (notification.getEventType() == Notification.REMOVE) {

                Object oldValue = notification.getOldValue();

                // The removed element goes through the same filter as an added one.
                if (modelType == 4
                        && oldValue instanceof TriggerType
                        || modelType == 2
                        && oldValue instanceof CounterType
                        || modelType == 3
                        && oldValue instanceof StopwatchType) {

                    getTableViewer().refresh();
                }
            }
        } else if (notifier instanceof TriggerType
                || notifier instanceof CounterType
                || notifier instanceof StopwatchType) {

            // A change inside any counter, stopwatch or trigger refreshes that object's row,
            // whatever this section's type code.
            getTableViewer().refresh(notification.getNotifier());
        }
    }

    public MCInfoTableSection(IManagedForm mform, int type) {
        super(mform, false);
        // The same code is passed to the accessor in refresh and used by notifyChanged to filter
        // notifications.
        this.modelType = type;
    }

    @Override
    public void disposeModelAccessor() {
        if (modelAccessor != null) {

            modelAccessor.removeListener(this);
            modelAccessor = null;
        }
    }

    @Override
    public void refresh() {

        super.refresh();

        if (getModel() != null) {
            final TableViewer viewer = getTableViewer();

            // Created only on the first refresh that finds a model and reused afterwards.
            // disposeModelAccessor drops it, so the next refresh binds a new one to the current
            // model.
            if (modelAccessor == null) {

                modelAccessor = new McNamedElementTableModelAccessor(
                        getEditingDomain(), getModel(), modelType);

                modelAccessor.addListener(this);
            }

            viewer.setContentProvider(modelAccessor);
            viewer.setLabelProvider(modelAccessor);
            viewer.setCellModifier(modelAccessor);
            viewer.setInput(getModel());
        }
    }

    public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006, 2007.";
}

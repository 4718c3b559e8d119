/*
 * Lists either the outbound or the inbound events of a monitoring context, chosen by the
 * isOutbound flag given at construction. refresh lazily creates a McEventsTableModelAccessor for
 * that direction, listens to it and uses it as content provider, label provider and cell modifier.
 * notifyChanged filters the accessor's notifications down to the chosen event kind.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.mc;

import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.InfoTableSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.McEventsTableModelAccessor;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.ui.forms.IManagedForm;

/**
 * MCEventsInfoTableSection is the table for the outbound/inbound events list
 * of a monitoring context.
 */
public class MCEventsInfoTableSection extends InfoTableSection {

    public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006, 2007.";

    private McEventsTableModelAccessor modelAccessor;
    private boolean isOutbound;


    public MCEventsInfoTableSection(IManagedForm mform, boolean isOutbound) {
        super(mform);
        this.isOutbound = isOutbound;
    }

    public void notifyChanged(Notification notification) {
        Object notifier = notification.getNotifier();
        // Only ADD and REMOVE notifications from the context cause a full refresh; any other
        // notification type from the context is ignored.
        if (notifier instanceof ContextType) {
            //only outbound or inbound is refreshed
            if (notification.getEventType() == Notification.ADD) {
                Object newValue = notification.getNewValue();
                // && binds tighter than ||, so this reads as (outbound table and outbound event)
                // or (inbound table and inbound event). For example, an OutboundEventType added
                // while this is the inbound table causes no refresh.
                if ( isOutbound && newValue instanceof OutboundEventType
                    || !isOutbound && newValue instanceof InboundEventType) {
                    getTableViewer().refresh();
                }
            } else if (notification.getEventType() == Notification.REMOVE) {
                Object oldValue = notification.getOldValue();
                if ( isOutbound && oldValue instanceof OutboundEventType
                        || !isOutbound && oldValue instanceof InboundEventType) {
                    getTableViewer().refresh();
                }
            }
        } else if ( !isOutbound && notifier instanceof InboundEventType
                || isOutbound && notifier instanceof OutboundEventType){
            // A change inside one event of the shown kind refreshes only that event's row.
            getTableViewer().refresh(notifier);
        }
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
            TableViewer viewer = getTableViewer();
            // Created only on the first refresh that finds a model and reused after that.
            // disposeModelAccessor drops it, so the next refresh binds a new one to the current
            // model.
            if (modelAccessor == null) {
                modelAccessor = new McEventsTableModelAccessor(getEditingDomain(),
                        getModel(), isOutbound);
                modelAccessor.addListener(this);
            }

            viewer.setContentProvider(modelAccessor);
            viewer.setLabelProvider(modelAccessor);
            viewer.setCellModifier(modelAccessor);
            viewer.setInput(getModel());
        }
    }
}

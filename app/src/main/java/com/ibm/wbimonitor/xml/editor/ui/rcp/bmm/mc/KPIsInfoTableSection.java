/*
 * Shows the KPIs of one KPI context in a table. refresh lazily builds a McKPIsTableModelAccessor,
 * registers this section as its listener and uses it as content and label provider. notifyChanged
 * then reacts to the accessor's model notifications by refreshing either the whole table or a
 * single row.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.mc;

import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.InfoTableSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.McKPIsTableModelAccessor;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.ui.forms.IManagedForm;

/**
 * KPIsInfoTableSection is the table for the KPIs list of a KPI context.
 */
public class KPIsInfoTableSection extends InfoTableSection {

    public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006, 2007.";

    private McKPIsTableModelAccessor modelAccessor;

    public void notifyChanged(Notification notification) {
        // Notifications from an object with no container are ignored, so a detached context or KPI
        // never touches the table.
        if ( (((EObject) notification.getNotifier()).eContainer() == null)) {
            return;
        }
        if (notification.getNotifier() instanceof KPIContextType) {
            // only A KPI was added/removed. Select last element and refresh the
            // viewer
            if (notification.getNewValue() instanceof KPIType
                    || notification.getOldValue() instanceof KPIType) {



                // A KPI added to or removed from the context changes the set of rows, so the whole
                // table is refreshed from the context. After an add the last row is selected.
                // After a remove that leaves no rows, the Remove button is disabled.
                getTableViewer().refresh( getModel() );
                if (notification.getEventType() == Notification.ADD)
                    getTable().select(getTable().getItemCount()-1 );
                else if (notification.getEventType() == Notification.REMOVE) {
                    if (getTable().getItemCount() == 0) {
                        getRemoveButton().setEnabled(false);
                    }
                }
            }
        } else if (notification.getNotifier() instanceof KPIType) {
            // A change inside one KPI refreshes only that KPI's row.
            getTableViewer().refresh(notification.getNotifier());
        }
    }

    public KPIsInfoTableSection(IManagedForm mform) {
        super(mform);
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
            // The accessor is created only on the first refresh that finds a model, and later
            // refreshes reuse it. It stays bound to that context until disposeModelAccessor clears
            // it.
            if (modelAccessor == null) {
                modelAccessor = new McKPIsTableModelAccessor(getEditingDomain(),
                        (KPIContextType) getModel());
                modelAccessor.addListener(this);
            }
            viewer.setContentProvider(modelAccessor);
            viewer.setLabelProvider(modelAccessor);
            viewer.setInput(getModel());
        }
    }
}

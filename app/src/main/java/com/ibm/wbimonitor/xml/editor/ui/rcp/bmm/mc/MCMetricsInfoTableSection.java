/*
 * Table of either the key or the non-key metrics of a context, chosen by the isKey flag at
 * construction. refresh lazily builds a McMetricsTableModelAccessor for that choice and makes it
 * the content provider, label provider and cell modifier. notifyChanged keeps the table in step by
 * checking the part-of-key flag of each added or removed metric.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.mc;

import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.InfoTableSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.McMetricsTableModelAccessor;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.ui.forms.IManagedForm;

public class MCMetricsInfoTableSection extends InfoTableSection {

    public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006, 2007.";

    private McMetricsTableModelAccessor modelAccessor;
    private boolean isKey;

    public MCMetricsInfoTableSection(IManagedForm mform, boolean isKey) {
        super(mform);
        this.isKey = isKey;
    }

    public void notifyChanged(Notification notification) {
        Object notifier = notification.getNotifier();
        // Notifications from objects with no container, such as detached metrics, are ignored.
        if ( ((EObject)notifier).eContainer() == null) {  
            return;
        }
        if (notifier instanceof ContextType) {
            //only key or non-key metrics are refreshed
            if (notification.getEventType() == Notification.ADD) {
                Object newValue = notification.getNewValue();
                if (newValue instanceof MetricType){                    
                    // A metric belongs in this table only when its part-of-key flag equals isKey.
                    // For example, adding a metric whose flag is false refreshes only the non-key
                    // table.
                    if (((MetricType)newValue).isIsPartOfKey() == isKey)
                        getTableViewer().refresh();
                }
            } else if (notification.getEventType() == Notification.REMOVE) {
                Object oldValue = notification.getOldValue();
                if (oldValue instanceof MetricType){
                    // The removed metric goes through the same test.
                    if (((MetricType)oldValue).isIsPartOfKey() == isKey)
                        getTableViewer().refresh();
                }
            }
        } else if (notifier instanceof MetricType){
            // Any change inside a metric refreshes that metric's row, whether the metric is key or
            // non-key.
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
            // Created only on the first refresh that finds a model and reused afterwards until
            // disposeModelAccessor clears it.
            if (modelAccessor == null) {
                modelAccessor = new McMetricsTableModelAccessor(
                                getEditingDomain(), 
                                getModel(), isKey);
                modelAccessor.addListener(this);
            }

            viewer.setContentProvider(modelAccessor);
            viewer.setLabelProvider(modelAccessor);
            viewer.setCellModifier(modelAccessor);
            viewer.setInput(getModel());
        }
    }

}

/*
 * Supplies a JFace tree viewer with the nodes of a monitor model. A document root yields its
 * monitor, and a monitor skips straight to its monitoring contexts. Each context lists its
 * metrics, counters, stopwatches, triggers and outbound events, and an event group lists its
 * inbound events. getElements handles the input object and hands everything else to getChildren,
 * while hasChildren answers by type alone. The provider keeps no state, so inputChanged and
 * dispose have nothing to do.
 */
package com.ibm.wbimonitor.multimodule.wizard.page;

import com.ibm.wbimonitor.xml.model.ext.EventGroup;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * An ITreeContentProvider that is aware of the structure of WBIMonitor model files
 */
public class ModelContentProvider implements ITreeContentProvider {

    public static final String COPYRIGHT = "Copyright IBM Corporation 2011.";

    @Override
    public void dispose() {
    }

    @Override
    public Object[] getChildren(Object parentElement) {
        // Filled only by the model branches; the List branch returns directly and any other type
        // falls through to the empty array.
        List<EObject> children = new ArrayList<EObject>();
        if (parentElement instanceof List<?>) {
            List<?> element = (List<?>)parentElement;
            // A plain list, such as a viewer input built by the caller, shows its items unchanged
            // as the children.
            return element.toArray();
        } else if (parentElement instanceof MonitorType) {
            MonitorType monitor = (MonitorType)parentElement;
            // The details model never appears as its own node: its contexts become the monitor's
            // direct children.
            return getChildren(monitor.getMonitorDetailsModel());
        } else if (parentElement instanceof MonitorDetailsModelType) {
            MonitorDetailsModelType model = (MonitorDetailsModelType)parentElement;
            for (MonitoringContextType context : model.getMonitoringContext()) {
                children.add(context);
            }
            return children.toArray();
        } else if (parentElement instanceof MonitoringContextType) {
            MonitoringContextType contextType = (MonitoringContextType)parentElement;
            children.addAll(this.getContextChildren(contextType));
            return children.toArray();
        } else if (parentElement instanceof EventGroup) {
            EventGroup eventGroup = (EventGroup)parentElement;
            for (InboundEventType event : eventGroup.getInboundEvents()) {
                children.add(event);
            }
            return children.toArray();
        }
        return new Object[0];
    }

    /**
     * Builds a context's children in a fixed order: key metrics, other metrics, counters,
     * stopwatches, then triggers and outbound events. Only a MonitoringContextType contributes the
     * first four groups; triggers and outbound events come from any ContextType.
     */
    private List<EObject> getContextChildren(ContextType parentElement) {
        List<EObject> children = new ArrayList<EObject>();
        if (parentElement instanceof MonitoringContextType) {
            MonitoringContextType contextType = (MonitoringContextType)parentElement;
            EList<MetricType> metrics = contextType.getMetric();
            // Two passes over the same list put key metrics first while keeping the model order
            // inside each group, e.g. metrics [a, b(key), c] become [b, a, c].
            for (MetricType metric : metrics) {
                if (metric.isIsPartOfKey())
                    children.add(metric);
            }
            for (MetricType metric : metrics) {
                if (!metric.isIsPartOfKey())
                    children.add(metric);
            }
            for (CounterType counter : contextType.getCounter()) {
                children.add(counter);
            }
            for (StopwatchType stopwatch : contextType.getStopwatch()) {
                children.add(stopwatch);
            }
        }
        
        for (TriggerType trigger : parentElement.getTrigger()) {
            children.add(trigger);
        }
        for (OutboundEventType outboundEvent : parentElement.getOutboundEvent()) {
            children.add(outboundEvent);
        }
        return children;
    }

    @Override
    public Object getParent(Object element) {
        // Uses the EMF containment parent; anything that isn't an EObject, such as a list input,
        // has no parent.
        if (element instanceof EObject)
            return ((EObject)element).eContainer();
        return null;
    }

    @Override
    public boolean hasChildren(Object element) {
        // Decided by type alone, so a node of these types may show an expand arrow even when
        // getChildren returns nothing; lists and leaf elements report none.
        if (element instanceof MonitorType)
            return true;
        if (element instanceof MonitorDetailsModelType)
            return true;
        if (element instanceof MonitoringContextType)
            return true;
        if (element instanceof EventGroup)
            return true;
        return false;
    }

    @Override
    public Object[] getElements(Object inputElement) {
        if (inputElement instanceof DocumentRoot) {
            // A document root shows one top node, its monitor, rather than the monitor's contents.
            return new Object[] {((DocumentRoot)inputElement).getMonitor()};
        }
        return getChildren(inputElement);
    }

    @Override
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
        // unused
    }

}

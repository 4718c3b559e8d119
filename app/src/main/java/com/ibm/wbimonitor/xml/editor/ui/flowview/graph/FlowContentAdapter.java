/*
 * Keeps a FlowGraph in step with an EMF model by reacting to its change notifications. Each
 * notification first goes through EContentAdapter, so the adapter follows objects as they enter or
 * leave the containment tree. After that it is routed by feature kind. Containment changes
 * register or unregister whole elements through FlowGraphUtil. String attribute changes on
 * reference paths or expressions first undo the edges implied by the old string and then register
 * the new one, and display name changes refresh the node label.
 */
package com.ibm.wbimonitor.xml.editor.ui.flowview.graph;

import com.ibm.wbimonitor.xml.compare.util.MonitorXPathUtil;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.util.ModelContextResolverProvider;
import com.ibm.wbimonitor.xml.model.util.PathExpressionUtil;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EContentAdapter;

/**
 * Adaptor that registers itself as a target for change notifications.
 * If the model change it will be resynced here.
 * 
 * 
 * This class it the connection between the model and the FlowGraph. 
 */
public class FlowContentAdapter extends EContentAdapter
{
    public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2013.";

    /**
     * Shared graph that every handled notification mutates; its listeners see the resulting
     * events.
     */
    protected final FlowGraph graph;
    
    public FlowContentAdapter(FlowGraph graph)
    {
        this.graph = graph;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.emf.common.notify.Adapter#notifyChanged(org.eclipse.emf.common.notify.Notification)
     */
    public void notifyChanged(Notification notification)
    {
        // Must run first: EContentAdapter attaches itself to newly contained objects and detaches
        // from removed ones, so later edits inside added subtrees also reach this method.
        super.notifyChanged(notification);
        
        Object feature = notification.getFeature();
        // Notifications without a structural feature, such as adapter removal where the feature is
        // null, carry no model edit to mirror.
        if (!(feature instanceof EStructuralFeature))
            return;

        if (feature instanceof EAttribute) {
            handleAttributeNotification(notification);
        } else if (feature instanceof EReference && ((EReference) feature).isContainment()) {
            handleContainmentNotification(notification);
        }
    }
    
    private void handleAttributeNotification(Notification notification)
    {
        EObject source = (EObject)notification.getNotifier();
        
        switch (notification.getEventType())
        {
        case Notification.SET:
        case Notification.UNSET:
            Object oldValue = notification.getOldValue();
            Object newValue = notification.getNewValue();
            // Same reference on both sides, including both null, means nothing to undo or redo.
            if (oldValue==newValue)
                return;
            
            // Edges derived from the old string are removed before the new value is registered
            // below, so replacing a path or expression does not leave stale edges behind.
            if ((oldValue != null) && (oldValue instanceof String))
            {
                if (source instanceof ReferenceType)
                {
                    // feature 0: the reference path
                    if (notification.getFeatureID(ReferenceType.class) == 0)
                    {
                        NamedElementType sourceElement = FlowGraphUtil.getNamedElementType(source);
                        if (sourceElement != null)
                        {
                            // first get the reference obejct from the value
                            // and then get its referenced element
                            // when handling model change, we need to pass in null to get model context resolver
                            NamedElementType targetElement = (NamedElementType) PathExpressionUtil.evaluatePathExpression(ModelContextResolverProvider.getResolver(source, null), source, (String)oldValue);
                            // If the old path no longer resolves, no edge is removed, because
                            // there is no way to identify it.
                            if (targetElement != null)
                            {
                                graph.unregisterReference(targetElement, sourceElement);
                            }
                        }
                    }
                }
                else if (source instanceof ExpressionSpecificationType)
                {
                    // feature 0: the expression
                    if (notification.getFeatureID(ExpressionSpecificationType.class) == 0) 
                    {
                        NamedElementType sourceElement = FlowGraphUtil.getNamedElementType(source);
                        if (sourceElement != null)
                        {
                            MonitoringContextType context = FlowGraphUtil.getParentMonitoringContext(source);

                            // Parses the old expression within the enclosing monitoring context to
                            // list every object it referenced.
                            Collection oldTargets = MonitorXPathUtil.getReferencedEObjects((String)oldValue, context);
                            for (Object target : oldTargets) {
                                // Only counters, metrics and inbound events are unregistered; any
                                // other referenced kind is skipped.
                                if (target instanceof CounterType || target instanceof MetricType || target instanceof InboundEventType) {
                                    graph.unregisterReference((EObject) target, sourceElement);
                                }
                            }
                        }
                    } 
                }
                
                if (source instanceof NamedElementType)
                {
                    // feature 1: the display name
                    if (notification.getFeatureID(NamedElementType.class) == 1)
                    {
                        // updateDisplayName returns without notifying when the element has no node
                        // yet.
                        graph.updateDisplayName(source);
                    }
                }
            }
            
            
            // Registration of the new value is delegated to FlowGraphUtil with just the changed
            // source object.
            if ((newValue != null) && (newValue instanceof String)) 
            {
                if (source instanceof ReferenceType)
                {                    
                    if (notification.getFeatureID(ReferenceType.class) == 0)
                    {
                        FlowGraphUtil.register(graph, source);               
                    }
                }
                else if (source instanceof ExpressionSpecificationType)
                {
                    if (notification.getFeatureID(ExpressionSpecificationType.class) == 0)
                    { 
                        // - register additional uses
                        FlowGraphUtil.register(graph, source);
                    }
                }
            }
            break;
        default:
        }
    }
    
    private void handleContainmentNotification(Notification notification)
    {
        EObject source = (EObject)notification.getNotifier();
        EObject old;
        EObject newValue;

        switch (notification.getEventType())
        {
        case Notification.SET:
        case Notification.UNSET:
            // A single-valued containment replacement is handled as unregistering the old child
            // from its container and then registering the new child; either side may be null, for
            // example on UNSET.
            old = (EObject)notification.getOldValue();
            if (old != null)
                FlowGraphUtil.unregister(graph, source, old);
            
            newValue = (EObject)notification.getNewValue();
            if (newValue != null)        
                FlowGraphUtil.register(graph, newValue);               

            break;

        case Notification.ADD:
            // A single add only registers; nothing existed before to unregister.
            newValue = (EObject)notification.getNewValue();
            if (newValue != null)        
                FlowGraphUtil.register(graph, newValue);

            break;

        case Notification.REMOVE:
            old = (EObject)notification.getOldValue();
            if (old != null)
                FlowGraphUtil.unregister(graph, source, old);
            break;

        case Notification.ADD_MANY:
            // For ADD_MANY the new value is a collection; each element is registered in iteration
            // order.
            Collection newValues = (Collection)notification.getNewValue();
            for (Iterator iter = newValues.iterator(); iter.hasNext();)
            {
                EObject element = (EObject)iter.next();
                FlowGraphUtil.register(graph, element);
            }
            break;
           
        case Notification.REMOVE_MANY:
            // For REMOVE_MANY the old value is a collection; each removed element is unregistered
            // against the same container.
            Collection oldValues = (Collection)notification.getOldValue();
            for (Iterator iter = oldValues.iterator(); iter.hasNext();)
            {
                EObject element = (EObject)iter.next();
                FlowGraphUtil.unregister(graph, source, element);
            }
            break;
        // Other event types, such as MOVE, only reorder contents and leave the graph unchanged.
        default:
        }
    }

    public void setTarget(Notifier target)
    {
        // Only delegates; EContentAdapter then also adapts all contents of the new target.
        super.setTarget(target);
    }

}

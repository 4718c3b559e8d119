package com.ibm.wbimonitor.xml.server.gen.util;

import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIModelType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.RangeType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * 
 * Static utility methods that operate the Monitor Model objects
 * 
 * 
 */

public class ModelUtil {

	public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2010.";
	
    /**
     * Utility method that returns all non-null contexts (MC & KPI). For MC, returns contexts one level under
     * monitorDetailsModel and, for KPI, contexts one level under kpiModel.
     */
    public static List<ContextType> getAllRootContexts(MonitorType monitor) {
        // Monitoring contexts come first, then KPI contexts; nested monitoring contexts are not
        // included.
        List<ContextType> ret = new LinkedList<ContextType>();

        MonitorDetailsModelType mdm = monitor.getMonitorDetailsModel();
        if (mdm != null && mdm.getMonitoringContext() != null) {
            ret.addAll(mdm.getMonitoringContext());
        }

        KPIModelType km = monitor.getKpiModel();
        if (km != null && km.getKpiContext() != null) {
            ret.addAll(km.getKpiContext());
        }

        return ret;
    }

    /**
     * Returns all inbound events of the monitor: those of every monitoring context (including nested ones) followed
     * by those of every KPI context.
     */
    public static List<InboundEventType> getAllInboundEvents(MonitorType monitor) {

        // Monitoring-context events all come before KPI-context events; either part is skipped
        // when its model or context list is null.
        List<InboundEventType> ret = new LinkedList<InboundEventType>();

        MonitorDetailsModelType mdm = monitor.getMonitorDetailsModel();
        if (mdm != null && mdm.getMonitoringContext() != null) {
            ret.addAll(getAllInboundEvents(mdm));
        }

        KPIModelType km = monitor.getKpiModel();
        if (km != null && km.getKpiContext() != null) {
            ret.addAll(getAllInboundEvents(km));
        }

        return ret;
    }

    private static List<InboundEventType> getAllInboundEvents(KPIModelType km) {
    	List<InboundEventType> ret = new LinkedList<InboundEventType>();
    	EList<KPIContextType> list = km.getKpiContext();
    	for (KPIContextType childKC : list) {
    		ret.addAll(getAllInboundEvents(childKC));
    	}
        return ret;
    }

    private static List<InboundEventType> getAllInboundEvents(MonitorDetailsModelType mdm) {
        List<InboundEventType> ret = new LinkedList<InboundEventType>();

        for (MonitoringContextType childMC : mdm.getMonitoringContext()) {
            ret.addAll(getAllInboundEvents(childMC));
        }

        return ret;
    }

    public static List<InboundEventType> getAllInboundEvents(ContextType ctx) {
        if (ctx instanceof MonitoringContextType) {
            return getAllInboundEvents((MonitoringContextType) ctx);
        } else if (ctx instanceof KPIContextType) {
            return getAllInboundEvents((KPIContextType) ctx);
        }

        // Any other kind of context, or null, gives an empty list rather than null.
        return new LinkedList<InboundEventType>();
    }

    /**
     * Returns the inbound events of <b>mc</b> followed by those of every child context, recursively.
     */
    private static List<InboundEventType> getAllInboundEvents(MonitoringContextType mc) {
        List<InboundEventType> ret = new LinkedList<InboundEventType>();

        // The context's own events come before those of its nested contexts, depth first.
        ret.addAll(mc.getInboundEvent());
        for (MonitoringContextType childMC : mc.getMonitoringContext()) {
            ret.addAll(getAllInboundEvents(childMC));
        }
        return ret;
    }

    private static List<InboundEventType> getAllInboundEvents(KPIContextType kc) {
        List<InboundEventType> ret = new LinkedList<InboundEventType>();

        // KPI contexts are not searched for nested contexts; only their own inbound events are
        // returned.
        ret.addAll(kc.getInboundEvent());
        return ret;
    }
    
    /**
     * Returns all Maps defined in <code>context</code>:
     * <p/>
     * <b>For MonitoringContext:</b> context/metric/map and context/outboundEvent/map
     * <p/>
     * <b>For KPIContext:</b> context/outboundEvent/map <p/>
     * @param context
     * @return maps defined in the context
     */
    public static List<MapType> getAllMaps(ContextType context) {
        List<MapType> maps = new ArrayList<MapType>();
        // Metric maps exist only on monitoring contexts; outbound event maps are collected for
        // both kinds of context.
        if (context instanceof MonitoringContextType) {
            List<MetricType> metrics = ((MonitoringContextType)context).getMetric();
            for (MetricType metric : metrics) {
                maps.addAll(metric.getMap());
            }
        }
        List<OutboundEventType> outboundEvents = context.getOutboundEvent();
        for (OutboundEventType outboundEvent : outboundEvents) {
            maps.addAll(outboundEvent.getMap());
        }
        return maps;
    }

    public static List<MonitoringContextType> getAllMonitoringContexts(MonitorDetailsModelType mm) {

        List<MonitoringContextType> ret = new LinkedList<MonitoringContextType>();
        EList<MonitoringContextType> list = mm.getMonitoringContext();
        for (MonitoringContextType mc : list) {
            List<MonitoringContextType> l1 = getAllMCs(mc);
            ret.addAll(l1);
        }
        return ret;
    }

    /**
     * Returns all monitoring contexts nested under <code>root</code>, followed by <code>root</code> itself.
     */
    private static List<MonitoringContextType> getAllMCs(MonitoringContextType root) {

        List<MonitoringContextType> ret = new LinkedList<MonitoringContextType>();

        EList<MonitoringContextType> list = root.getMonitoringContext();
        for (MonitoringContextType mc : list) {
            List<MonitoringContextType> l1 = getAllMCs(mc);
            ret.addAll(l1);
        }

        // The root is added after its descendants, so the list is post-order: A holding B holding
        // C gives [C, B, A].
        ret.add(root);

        return ret;
    }

    /**
     * Returns the ContextType in the model that owns the given object.
     * 
     * @param object
     *            the object for which we are interested in the owning context.
     * @return the ContextType owning <code>object</code>
     */
    public static ContextType getOwningContext(EObject object) {
        if (object == null) {
            return null;
        }
        return getOwningContext(object, object.eContainer());
    }

    /**
     * Returns the owning MonitoringContextType for an object.
     * @param object
     * @return owning MC
     */
    public static MonitoringContextType getOwningMC(EObject object) {
        if (object == null) {
            return null;
        }
        // Only the nearest owning context is checked: if that is a KPI context, the result is null
        // even when a monitoring context lies further up.
        ContextType ret = getOwningContext(object, object.eContainer());
        return ret instanceof MonitoringContextType ? (MonitoringContextType)ret : null;
    }
    
    /**
     * Returns the owning root context for the given <code>ctx</code>
     * 
     * @param ctx
     *            - the context whose root we are looking for.
     * @return the context representing the root context for this context.
     */
    public static ContextType getRootContext(ContextType ctx) {
        if (ctx == null) {
            return null;
        }

        ContextType prev = ctx;
        ContextType curr = null;
        // A context without an owning context is returned unchanged, so a top-level ctx is its own
        // root.
        while ((curr = getOwningContext(prev)) != null) {
            prev = curr;
        }

        return prev;
    }

    /**
     * Given some object <i>o</i> inside the model, this method returns the nearest MonitoringContext among the
     * containers of <i>o</i> (not <i>o</i> itself), or <code>null</code> if there is none.
     * 
     * @param object - an object for whose ancestor monitoring context we are looking for.
     * @return the MonitoringContext ancestor of <code>object</code>
     */
    private static MonitoringContextType getMonitoringContextFor(EObject object) {

        // The search starts at the container, so an object that is a monitoring context gets its
        // parent monitoring context, not itself.
        EObject ret = object.eContainer();

        while (ret != null && !(ret instanceof MonitoringContextType)) {
            ret = ret.eContainer();
        }

        return (MonitoringContextType) ret;
    }

    /**
     * Returns the owner context for the given object.
     * 
     * @param object
     *            - object for whose owner context we are looking for.
     * @param container
     *            - the current context being examined for containment of <code>object</code>
     * @return a ContextType containing the object if this object exists anywhere in this model. <code>null</code>
     *         otherwise.
     */
    private static ContextType getOwningContext(EObject object, EObject container) {
        if (container == null) {
            return null;
        }

        // Returns the nearest ContextType strictly above object; the object itself is never
        // returned even when it is a context.
        if (container instanceof ContextType && container.eContents().contains(object)) {
            return (ContextType) container;
        }

        // The container becomes the object for the next level, so the walk climbs one container at
        // a time until the tree root.
        return getOwningContext(container, container.eContainer());
    }

    /**
     * @param resource
     *            Resource containing the Monitor model
     * @return a MonitorType readily parsed from the input resource or <code>null</code> if no Monitor was found in
     *         <code>resource</code>.
     */
    public static MonitorType getMonitor(Resource resource) {
        // getAllContents walks the whole tree, so the first MonitorType found in that walk is
        // returned.
        for (Iterator<EObject> it = resource.getAllContents(); it.hasNext();) {
            EObject o = it.next();
            if (o instanceof MonitorType) {
                return (MonitorType) o;
            }
        }
        return null;
    }

    private static KPIModelType getKPIModel(Resource resource) {
        for (Iterator<EObject> it = resource.getAllContents(); it.hasNext();) {
            EObject o = it.next();
            if (o instanceof KPIModelType) {
                return (KPIModelType) o;
            }
        }
        return null;    
    }
    
    public static List<KPIContextType> getAllKPIContexts(Resource resource) {
        List<KPIContextType> result = new ArrayList<KPIContextType>();
        KPIModelType kpiModel = getKPIModel(resource);
        if (kpiModel != null) {
            // When no KPI model exists, an empty ArrayList is returned instead of null.
            result = kpiModel.getKpiContext();
        }
        return result;
    }

    /**
     * Gets the first ancestor KPI of the EObject specified.
     * 
     * @param object
     * @return first ancestor KPI
     */
    public static KPIType getOwningKPI(EObject object) {
        EObject owner = object.eContainer();
        if (owner == null) {
            return null;
        } else if (owner instanceof KPIType) {
            return (KPIType) owner;
        } else {
            // The climb stops at the first KPI ancestor, and the object itself is never returned;
            // null when the top of the tree is reached.
            return getOwningKPI(owner);
        }
    }

    /**
     * Gets the direct container of the EObject specified if that container is a Range.
     * 
     * @param object
     * @return the containing Range, or <code>null</code>
     */
    public static RangeType getOwningRange(EObject object) {
        EObject owner = object.eContainer();
        // Only the direct container is checked; a Range further up gives null.
        return owner instanceof RangeType ? (RangeType)owner : null;
    }

    /**
     * @param ctx
     * @return a EList of all On Time Based triggers
     */
    public static EList<TriggerType> getAllOnTimeTriggers(ContextType ctx) {
        EList<TriggerType> result = new BasicEList<TriggerType>();
        // A trigger is kept when it has any evaluation time. One trigger can appear in this list
        // and in the two date/time lists below.
        for (TriggerType trigger : ctx.getTrigger()) {
            if (!trigger.getEvaluationTime().isEmpty())
                result.add(trigger);
        }
        return result;
    }
    
    /**
     * @param ctx
     * @return a EList of all Date Based triggers
     */
    public static EList<TriggerType> getAllEvalAtDateTime(ContextType ctx) {
        EList<TriggerType> result = new BasicEList<TriggerType>();
        for (TriggerType trigger : ctx.getTrigger()) {
            if (!trigger.getEvaluateAtDateTime().isEmpty())
                result.add(trigger);
        }
        return result;
    }
    
    /**
     * @param ctx
     * @return a EList of all triggers with Day time evaluations
     */
    public static EList<TriggerType>getAllEvalAtTimeEachDay(ContextType ctx) {
        EList<TriggerType> result = new BasicEList<TriggerType>();
        for (TriggerType trigger : ctx.getTrigger()) {
            if (!trigger.getEvaluateAtTimeEachDay().isEmpty())
                result.add(trigger);
        }
        return result;
    }
    
    /**
     * Provides the getter path that leads from <code>context</code> up to the monitoring context of
     * <code>object</code>, where that monitoring context is an ancestor of context.
     * <ul>
     * <li>If <code>context</code> is not a <code>MonitoringContextType</code> then it returns an empty string
     * <code>""</code>.</li>
     * <li>Else it returns the chain of parent getters from <code>context</code> to the monitoring context of
     * <code>object</code>. If they point to the same context, or the ancestor is never reached, <code>""</code>
     * gets returned.</li>
     * </ul>
     * 
     * @param object
     *            - the object whose monitoring context is the target of the path.
     * @param context
     *            - the context in which we want to compute the access path.
     * @param javaNameSpace
     *            - provides the parent getter names.
     * @return a string representing the access path that leads to <code>object</code> from <code>context</code>
     */
    public static String getAncestorAccessPath(EObject object, ContextType context, JavaNameSpace javaNameSpace) {

        // Only a monitoring context can be walked upward, so a KPI context or null context always
        // yields an empty path.
        if (!(context instanceof MonitoringContextType)) {
            return "";
        }

        // An object that is itself a monitoring context is the target; otherwise its nearest
        // enclosing monitoring context is. If it has none, the target is null, the loop below runs
        // out of parents, and the result is "".
        MonitoringContextType ancestor = (object instanceof MonitoringContextType) ? (MonitoringContextType) object
                : getMonitoringContextFor(object);
        MonitoringContextType current = (MonitoringContextType) context;

        // if context is the ancestor then return ""
        if (current.equals(ancestor)) {
            return "";
        }

        boolean firstTime = true;
        StringBuilder ancestorGetter = new StringBuilder();

        // go up the hierarchy until we hit ancestor
        do {
            // Each step moves one monitoring context up and appends that parent's getter. For
            // context C inside B inside A, with the object in A, the result is "<getter for
            // B>().<getter for A>()".
            current = getMonitoringContextFor(current);
            // The target is not above context (a child, a sibling, or in another tree), so no path
            // exists.
            if (current == null) {
                return "";
            }

            if (firstTime) {
                firstTime = false;
            } else {
                ancestorGetter.append(".");
            }

            ancestorGetter.append(javaNameSpace.getMCParentGetterName(current) + "()");

        } while (!current.equals(ancestor));
        return ancestorGetter.toString();
    }

}

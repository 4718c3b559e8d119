/*
 * Builds and maintains a FlowGraph from a monitor model: walking an EMF containment tree, it adds
 * a node for each metric, counter, stopwatch, trigger, inbound event or outbound event, and a
 * reference edge from a referred element to the named element that uses it. Edges come from two
 * sources: ReferenceType objects, through their resolved target, and expression specifications,
 * whose XPath text is resolved to model objects within the enclosing monitoring context. The
 * register methods add nodes and edges and unregister removes them for a changed subtree. The
 * containment helpers find the named element, map and monitoring context around an object, and
 * expression handling depends on them.
 */
package com.ibm.wbimonitor.xml.editor.ui.flowview.graph;

import com.ibm.wbimonitor.xml.compare.util.MonitorXPathUtil;
import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType;
import com.ibm.wbimonitor.xml.model.util.MMHelper;
import com.ibm.wbimonitor.xml.model.util.ModelContextResolverProvider;
import com.ibm.wbimonitor.xml.model.util.PathExpressionUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.AbstractTreeIterator;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;

public class FlowGraphUtil
{
    public static final String COPYRIGHT = "Copyright Example Corporation 2006, 2013.";

    /**
     * Register all elements in the given object and its contents
     * 
     * @param graph
     * @param eobject
     */
    public static void register(FlowGraph graph, EObject eobject)
    {
        if (eobject != null)
        {
            // The root is included, so passing a metric itself registers its node as well as
            // everything beneath it; a null argument registers nothing.
            TreeIterator<EObject> treeIterator = allContents(eobject, true);

            while (treeIterator.hasNext())
            {
                EObject child = treeIterator.next();

                if (child instanceof MetricType || 
                    child instanceof CounterType || 
                    child instanceof StopwatchType || 
                    child instanceof TriggerType ||
                    child instanceof InboundEventType ||
                    child instanceof OutboundEventType)
                {
                    graph.registerElement(child);
                }
                else if (child instanceof ReferenceType)
                {
                    ReferenceType refType = (ReferenceType) child;
                    NamedElementType referredElement = null;

                    // The edge's target is the nearest named ancestor of the reference, not the
                    // reference itself; if there is none, no edge is made.
                    NamedElementType element = getParentNamedElementType(refType);
                    if (element != null)
                    {
                        referredElement = refType.getRefObject();
                        if (referredElement != null)
                        {
                        	// Edges from references are added only when the reference's container
                        	// belongs to a MonitorDetailsModelType, but the map handling below
                        	// runs whenever the referred element resolves.
                        	if (MMHelper.getContainingModel(refType.eContainer()) instanceof MonitorDetailsModelType) //we only care about monitor details references
								                      graph.registerReference(referredElement, element);
                           //if refType's parent is a MapType with a single value, unregister the references of that expression spec
                            if (refType.eContainer() instanceof MapType){
                              // When a reference sits directly in a map, the edges that the map's
                              // single-value output expression would contribute are removed, so
                              // the reference replaces those expression-derived edges for that
                              // map.
                              MapType map = (MapType)refType.eContainer();
                              ValueSpecificationType type = map.getOutputValue();
                              if (type != null && type.getSingleValue() != null)
                                unregisterExpressionSpec(graph,child,type.getSingleValue());
                            }
                        }
                    }
                }
                else if (child instanceof ExpressionSpecificationType)
                {
                    ExpressionSpecificationType spec = (ExpressionSpecificationType) child;
                    // register any references to metrics, counters, or
                    // inboundEventTypes
                    registerExpressionSpec(graph, spec);
                }
            }

        }
    }

    /**
     * Register an expression specification to the graph
     * 
     * @param graph
     * @param spec
     */
    private static void registerExpressionSpec(FlowGraph graph, ExpressionSpecificationType spec)
    {
        String expression = spec.getExpression();
        // The edge target is the nearest named element above the expression.
        NamedElementType element = getParentNamedElementType(spec);
        //only handle single value expressions of maps without a trigger
                
        MapType map = getParentMap(spec);
        // Three conditions must all hold: the expression has a map ancestor, that map has no
        // trigger, and the expression is held in a value specification's singleValue feature. Any
        // other expression adds no edges here.
        if(map!=null && 
           map.getTrigger()==null &&
           isSingleValueExpressionSpec(spec))
        {
            // The XPath text is resolved in the monitoring context that encloses the expression;
            // objects of other kinds in the result are ignored.
            Collection<?> eObjects = MonitorXPathUtil.getReferencedEObjects(expression, getParentMonitoringContext(spec));
            
            List<InboundEventType> inboundEventTypes = new ArrayList<InboundEventType>();
            List<BaseMetricType> baseMetricTypes = new ArrayList<BaseMetricType>();
           
            for (Object obj : eObjects) {
                if (obj instanceof InboundEventType) {
                    inboundEventTypes.add((InboundEventType)obj);
                } else if (obj instanceof CounterType || obj instanceof MetricType) {
                    baseMetricTypes.add((BaseMetricType)obj);
                }
            }

            // inbound events take precedence over metrics and counters
            if (!inboundEventTypes.isEmpty()) {
                for (EObject obj : inboundEventTypes) {
                    graph.registerReference(obj, element);
                }
            } else {
                for (EObject obj : baseMetricTypes) {
                    graph.registerReference(obj, element);                    
                }
            }
            
        }
    }
    

    /**
     * Unregister an expression specification from the graph
     * 
     * @param graph
     * @param owner
     * @param spec
     */
    private static void unregisterExpressionSpec(FlowGraph graph, EObject owner, ExpressionSpecificationType spec)
    {     
      String expression = spec.getExpression();
      // Unlike registration, the edge target is found starting from the owner itself, and the
      // monitoring context also comes from the owner, so the owner must sit in the same context as
      // the expression.
      NamedElementType element = getNamedElementType(owner);
      // This has no trigger check, so it also removes edges for expressions in triggered maps,
      // which registerExpressionSpec never added.
      if(getParentMap(spec) != null && isSingleValueExpressionSpec(spec))
      {
          Collection<?> eObjects = MonitorXPathUtil.getReferencedEObjects(expression, getParentMonitoringContext(owner));
          List<InboundEventType> inboundEventTypes = new ArrayList<InboundEventType>();
          List<BaseMetricType> baseMetricTypes = new ArrayList<BaseMetricType>();            
          for (Object obj : eObjects) {
              if (obj instanceof InboundEventType) {
                  inboundEventTypes.add((InboundEventType)obj);
              } else if (obj instanceof CounterType || obj instanceof MetricType) {
                  baseMetricTypes.add((BaseMetricType)obj);
              }
          }
          // Same precedence as registration: inbound event edges are removed if any exist,
          // otherwise metric and counter edges, so the removed set matches the one
          // registerExpressionSpec would add.
          if (!inboundEventTypes.isEmpty()) {
              for (EObject obj : inboundEventTypes) {
                  graph.unregisterReference(obj, element);
              }
          }
          else {
            for (EObject obj : baseMetricTypes) {
                graph.unregisterReference(obj, element);                    
            }
          }
        }
    }

    /**
     * Unregister elements in the given subtree
     * 
     * @param graph
     * @param eObject
     * @param subtree
     */
    public static void unregister(FlowGraph graph, EObject eObject, EObject subtree){

        // Subtrees that carry only references or expressions lose edges but keep their nodes; any
        // other non-null subtree has its element nodes removed instead, and its edges are left
        // alone.
        if(subtree instanceof ReferenceType ||
           subtree instanceof MapType ||
           subtree instanceof ValueSpecificationType ||
           subtree instanceof ExpressionSpecificationType){
            TreeIterator<EObject> treeIterator = allContents(subtree, true);
            
                        while (treeIterator.hasNext())
                        {
                            EObject child = treeIterator.next();
             if(child instanceof ReferenceType)
             {
                                        ReferenceType refType = (ReferenceType) child;
                                        NamedElementType referredElement = null;
                                        // eObject is the object the subtree belongs to, and its
                                        // nearest named element, counting itself, is the edge
                                        // target.
                                        NamedElementType parentElement = getNamedElementType(eObject);
             
                                        if (parentElement != null)
                                        {
                                               // The target is found by evaluating the reference's
                                               // path expression against eObject, not through
                                               // getRefObject.
                                               referredElement = (NamedElementType) PathExpressionUtil.evaluatePathExpression(ModelContextResolverProvider.getResolver(eObject, null), eObject, refType.getRef());
                                               if (referredElement != null)
                                               {
                                                   graph.unregisterReference(referredElement, parentElement);                                                   
                                                   //if eObject is a mapType, we need to handle special cases
                                                   if(eObject instanceof MapType){
                                                     MapType map = (MapType)eObject;
                                                     ValueSpecificationType type = map.getOutputValue();
                                                     if (type != null && type.getSingleValue() != null){
                                                       registerExpressionSpec(graph,type.getSingleValue());
                                                     }
                                                   }
                                               }
                                        }
             }
             else if(child instanceof ExpressionSpecificationType){
                                       // unregister any references to metrics, counters, or
                                       // inboundEventTypes
                                       unregisterExpressionSpec(graph, eObject, (ExpressionSpecificationType) child);
   
             }
            }
        } else if (subtree != null)
        {
            TreeIterator<EObject> treeIterator = allContents(subtree, true);

            while (treeIterator.hasNext())
            {
                EObject child = treeIterator.next();

                if (child instanceof MetricType || 
                    child instanceof CounterType || 
                    child instanceof StopwatchType || 
                    child instanceof TriggerType ||
                    child instanceof InboundEventType ||
                    child instanceof OutboundEventType)
                {
                    graph.unregisterElement(child);
                }
            }

        }

    }

    /**
     * Register eObject
     * 
     * @param graph
     * @param eObject
     * @param flags
     */
    public static void register(FlowGraph graph, EObject eObject, int flags) {
        // Each element kind adds its own node and then walks its event, trigger, value or map
        // parts with the tree-walking register, so references and expressions nested in those
        // parts get their edges too. A null part is skipped by that walker's null check.
        if (eObject instanceof MetricType) {
            MetricType metric = (MetricType) eObject;

            graph.registerElement(eObject);
            register(graph, metric.getMap());
        } else if (eObject instanceof CounterType) {
            CounterType counter = (CounterType) eObject;

            graph.registerElement(eObject);
            register(graph, counter.getIncrementedWhen());
            register(graph, counter.getDecrementedWhen());
            register(graph, counter.getSetToZeroWhen());
        } else if (eObject instanceof StopwatchType) {
            StopwatchType stopwatch = (StopwatchType) eObject;

            graph.registerElement(eObject);
            register(graph, stopwatch.getStartedWhen());
            register(graph, stopwatch.getStoppedWhen());
            register(graph, stopwatch.getResetWhen());
        }
        else if (eObject instanceof TriggerType)
        {
            TriggerType trigger = (TriggerType) eObject;

            graph.registerElement(eObject);
            register(graph, trigger.getOnEvent());
            register(graph, trigger.getOnTrigger());
            register(graph, trigger.getOnValueChange());
        }
        else if (eObject instanceof InboundEventType)
        {
            graph.registerElement(eObject);
        }
		else if (eObject instanceof OutboundEventType)
        {
            OutboundEventType outbound = (OutboundEventType) eObject;

            graph.registerElement(eObject);
            register(graph, outbound.getMap());
        }
        else if (eObject instanceof ReferenceType)
        {
            ReferenceType refType = (ReferenceType) eObject;
            NamedElementType referredElement = null;
            // Unlike the tree walk, this branch has no monitor-details check and no map handling.
            NamedElementType parentElement = getParentNamedElementType(refType);
            
            if (parentElement != null)
            {
                referredElement = refType.getRefObject();
                if (referredElement != null)
                {
                    graph.registerReference(referredElement, parentElement);
                }
            }
        } else if (eObject instanceof MapType) {
            MapType map = (MapType) eObject;            
            // A map itself gets no node; only its trigger and output value are walked.
            register(graph, map.getTrigger());
            register(graph, map.getOutputValue());
        } else if (eObject instanceof ValueSpecificationType) {
            register(graph, ((ValueSpecificationType)eObject).getSingleValue());
        } else if (eObject instanceof ExpressionSpecificationType) {
            ExpressionSpecificationType spec = (ExpressionSpecificationType) eObject;
            String expression = spec.getExpression();
            NamedElementType element = getParentNamedElementType(spec);
            
            // This branch adds edges for every inbound event, counter and metric the expression
            // names, without the map, trigger or single-value filter and without the inbound-event
            // precedence used during the tree walk.
            Collection<?> eObjects = MonitorXPathUtil.getReferencedEObjects(expression, getParentMonitoringContext(spec));

            for(Object obj : eObjects){
                   if(obj instanceof InboundEventType || obj instanceof CounterType || obj instanceof MetricType){
                       graph.registerReference((EObject)obj, element);
                   }
            }
        }
        else if (eObject instanceof NamedElementType ) {
            // Reached only when no earlier branch matched; the direct children are passed as a
            // list and each one is walked by the tree-walking register.
            register(graph, eObject.eContents());
        }
    }

    /**
     * Register a list of EObjects
     * 
     * @param graph
     * @param eObjects
     */
    public static void register(FlowGraph graph, List<? extends EObject> eObjects)
    {
        for (EObject eObject : eObjects)
        {
            // Each item goes to the tree-walking overload, so its whole subtree is registered.
            register(graph, eObject);
        }
    }

    /**
     * Find the NamedElementType container, if any, for the specified element.
     * 
     * @param element
     * @return the found element container or null
     */
    public static NamedElementType getNamedElementType(EObject element)
    {
        if (element != null)
        {
            // The search starts at the element itself, so a NamedElementType argument is returned
            // as is; getParentNamedElementType starts one level up instead.
            EObject parent = element;
            while (parent != null)
            {
                if (parent instanceof NamedElementType)
                {
                    return (NamedElementType) parent;
                }
                parent = parent.eContainer();
            }
        }
        else
        {
            return null;
        }

        return null;
    }

    /**
     * Find the NamedElementType container, if any, for the specified element.
     * 
     * @param element
     * @return the found element container or null
     */
    public static NamedElementType getParentNamedElementType(EObject element)
    {
        if (element != null)
        {
            // Starting at the container means a named element gets its nearest named ancestor,
            // never itself.
            EObject parent = element.eContainer();
            while (parent != null)
            {
                if (parent instanceof NamedElementType)
                {
                    return (NamedElementType) parent;
                }
                parent = parent.eContainer();
            }
        }
        else
        {
            return null;
        }

        return null;
    }
    

    /**
     * Find the monitoring context containing this element
     */
    public static MonitoringContextType getParentMonitoringContext(EObject eObject)
    {
   	  if (eObject == null)
              return null;

   	  // The search recurses up the containment chain and returns null once it passes the root,
   	  // when the next call receives a null container.
   	  EObject eObjectParent = eObject.eContainer();
          if(eObjectParent instanceof MonitoringContextType){
       	        return (MonitoringContextType)eObjectParent;
          }
          return getParentMonitoringContext(eObjectParent);
    }

    /**
     * Find any containing mapType
     */
    public static MapType getParentMap(EObject eObject)
    {
      if (eObject == null)
              return null;

      // Any map ancestor is found, not only a direct container, so an expression inside a map's
      // output value resolves to that map.
      EObject eObjectParent = eObject.eContainer();
          if(eObjectParent instanceof MapType){
               return (MapType)eObjectParent;
          }
          return getParentMap(eObjectParent);
    }    

    /**
     * Determines if an ExpressionSpecificationType is contained within a valueSingleSpecification
     */
    private static boolean isSingleValueExpressionSpec(ExpressionSpecificationType spec) {
        if (spec == null)
            return false;
    
        // The containing feature is compared by identity with the metamodel's singleValue feature,
        // so an expression held by any other feature, or not contained at all, gives false.
        if (spec.eContainingFeature()==MmPackage.eINSTANCE.getValueSpecificationType_SingleValue())
            return true;

        return false;
    }    
    
    /**
     * Helper method to iter through all the contents of the eObject
     * 
     * @return AbstractTreeIterator a tree iterator over the contents of the eObject, including the eObject itself if includeRoot is set
     */
    private static TreeIterator<EObject> allContents(EObject eObject,  boolean includeRoot) { 
    	// The iterator yields the root first when includeRoot is set, then descendants depth-first
    	// in containment order, taking children only from eContents, so cross-referenced objects
    	// are not visited.
    	return new AbstractTreeIterator<EObject>(eObject, includeRoot) {
     		public Iterator<EObject> getChildren(Object object) { 
     			return ((EObject)object).eContents().iterator(); 
     		} 
    	}; 
    	} 
	
	
	
}

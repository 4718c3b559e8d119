package com.ibm.wbimonitor.xml.ice.compiler;

import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.eclipse.emf.ecore.EObject;

/**
 * Answers questions about which counters, maps, triggers, outbound events and monitoring contexts
 * an inbound event, trigger or metric affects, by walking the control-flow and data-dependency
 * edges held by each element's Wrapper. Map and trigger answers are cached per element and never
 * cleared in this class, so the analyzer reflects the model as it was when first asked.
 */
public class MmAnalyzer {

    //********************************************************************************
    //    COUNTER EFFECTS
    //********************************************************************************
    
    
    public Map<CounterType, List<List<ReferenceType>>> getCounterEffects(NamedElementType def) {
        // Builds, per counter affected by def, three lists of def's references from that counter:
        // index 0 holds incrementedWhen, 1 decrementedWhen, 2 setToZeroWhen. A list stays empty
        // when def does not cause that effect. Only InboundEventType or TriggerType is accepted.
        // The map is built fresh on every call.
        Map<CounterType, List<List<ReferenceType>>> result = 
                new HashMap<CounterType, List<List<ReferenceType>>>();
        List<Wrapper> relevantCounters = null;
        Effect relevantEffect = null;
        
        if (def instanceof InboundEventType) {
            relevantEffect = IE_INCREMENT_CT;
            relevantCounters = 
                    getWrapperForModelElement((InboundEventType)def).getControlFlowSuccessors().get(relevantEffect);
        } else if (def instanceof TriggerType) {
            relevantEffect = TG_INCREMENT_CT;
            relevantCounters = 
                    getWrapperForModelElement((TriggerType)def).getControlFlowSuccessors().get(relevantEffect);
        } else {
            throw new MmAnalyzerRuntimeException("Argument " + printModelElement(def) + 
                    " passed to MmAnalyzer.getCounterEffects() method has invalid type; " +
                    InboundEventType.class + " or " + TriggerType.class + " expected");
        }

        // A null successor list means def has no edge of this effect, so no counter gets an entry
        // for it.
        if (relevantCounters != null) {
            for (Wrapper<CounterType> w : relevantCounters) {
                CounterType ctDef = w.getWrappedModelElement();
                // All three slots are created together, so indices 0 to 2 exist whichever effect
                // first reaches the counter.
                if (result.get(ctDef) == null) {
                    //Initialize result structure for counter
                    result.put(ctDef, new ArrayList<List<ReferenceType>>());
                    result.get(ctDef).add(new ArrayList<ReferenceType>());
                    result.get(ctDef).add(new ArrayList<ReferenceType>());
                    result.get(ctDef).add(new ArrayList<ReferenceType>());
                }
                // References are gathered only once per counter, so a counter listed twice among
                // the successors does not get duplicate references.
                if (result.get(ctDef).get(0).isEmpty()) {
                    //Collect the incrementedWhen references of the counter to our definition
                    boolean refFound = false;
                    for (Object o : ctDef.getIncrementedWhen()) {
                        if (o instanceof ReferenceType) {
                            ReferenceType rt = (ReferenceType)o;
                            // Identity comparison: only references to this very element count, not
                            // to another element that merely looks equal.
                            if (rt.getRefObject() == def) {
                                result.get(ctDef).get(0).add(rt);
                                refFound = true;
                            }
                        } else {
                            throw new MmAnalyzerRuntimeException("Unexpected type " + o.getClass() + 
                                    " returned by invocation of getIncrementedWhen() on counter " +
                                    "definition " + printModelElement(ctDef));
                        }
                    }
                    // A control-flow edge with no matching model reference means the edge graph
                    // and the model disagree, so this is treated as a hard error.
                    if (refFound == false) {
                        throw new MmAnalyzerRuntimeException("Expected at least one incrementedWhen " +
                            "reference to " + printModelElement(def) + " but found none for counter " +
                            "definition " + printModelElement(ctDef));
                    }
                }
            }
        }

        if (def instanceof InboundEventType) {
            relevantEffect = IE_DECREMENT_CT;
            relevantCounters =
                    getWrapperForModelElement((InboundEventType)def).getControlFlowSuccessors().get(relevantEffect);
        } else if (def instanceof TriggerType) {
            relevantEffect = TG_DECREMENT_CT;
            relevantCounters =
                    getWrapperForModelElement((TriggerType)def).getControlFlowSuccessors().get(relevantEffect);
        } else { // For the other model elements we shouldn't get here
            throw new MmAnalyzerRuntimeException("Model element " + printModelElement(def) +
                    " is not permissible for counter control");
        }
            
        if (relevantCounters != null) {
            for (Wrapper<CounterType> w : relevantCounters) {
                CounterType ctDef = w.getWrappedModelElement();
                if (result.get(ctDef) == null) {
                    //Initialize result structure for counter
                    result.put(ctDef, new ArrayList<List<ReferenceType>>());
                    result.get(ctDef).add(new ArrayList<ReferenceType>());
                    result.get(ctDef).add(new ArrayList<ReferenceType>());
                    result.get(ctDef).add(new ArrayList<ReferenceType>());
                }
                if (result.get(ctDef).get(1).isEmpty()) {
                    //Collect the decrementedWhen references of the counter to our definition
                    boolean refFound = false;
                    for (Object o : ctDef.getDecrementedWhen()) {
                        if (o instanceof ReferenceType) {
                            ReferenceType rt = (ReferenceType)o;
                            if (rt.getRefObject() == def) {
                                result.get(ctDef).get(1).add(rt);
                                refFound = true;
                            }
                        } else {
                            throw new MmAnalyzerRuntimeException("Unexpected type " + o.getClass() +
                                    " returned by invocation of getDecrementedWhen() on counter " +
                                    "definition " + printModelElement(ctDef));
                        }
                    }
                    if (refFound == false) {
                        throw new MmAnalyzerRuntimeException("Expected at least one decrementedWhen " +
                            "reference to " + printModelElement(def) + " but found none for counter " +
                            "definition " + printModelElement(ctDef));
                    }
                }
            }
        }
        
        if (def instanceof InboundEventType) {
            relevantEffect = IE_SET_TO_ZERO_CT;
            relevantCounters =
                    getWrapperForModelElement((InboundEventType)def).getControlFlowSuccessors().get(relevantEffect);
        } else if (def instanceof TriggerType) {
            relevantEffect = TG_SET_TO_ZERO_CT;
            relevantCounters =
                    getWrapperForModelElement((TriggerType)def).getControlFlowSuccessors().get(relevantEffect);
        } else { // For the other model elements we shouldn't get here
            throw new MmAnalyzerRuntimeException("Model element " + printModelElement(def) +
                    " is not permissible for counter control.");
        }
        
        if (relevantCounters != null) {
            for (Wrapper<CounterType> w : relevantCounters) {
                CounterType ctDef = w.getWrappedModelElement();
                if (result.get(ctDef) == null) {
                    //Initialize result structure for counter
                    result.put(ctDef, new ArrayList<List<ReferenceType>>());
                    result.get(ctDef).add(new ArrayList<ReferenceType>());
                    result.get(ctDef).add(new ArrayList<ReferenceType>());
                    result.get(ctDef).add(new ArrayList<ReferenceType>());
                }
                if (result.get(ctDef).get(2).isEmpty()) {
                    //Collect the setToZeroWhen references of the counter to our definition
                    boolean refFound = false;
                    for (Object o : ctDef.getSetToZeroWhen()) {
                        if (o instanceof ReferenceType) {
                            ReferenceType rt = (ReferenceType)o;
                            if (rt.getRefObject() == def) {
                                result.get(ctDef).get(2).add(rt);
                                refFound = true;
                            }
                        } else {
                            throw new MmAnalyzerRuntimeException("Unexpected type " + o.getClass() +
                                    " returned by invocation of getSetToZeroWhen() on counter " +
                                    "definition " + printModelElement(ctDef));
                        }
                    }
                    if (refFound == false) {
                        throw new MmAnalyzerRuntimeException("Expected at least one setToZeroWhen " +
                            "reference to " + printModelElement(def) + " but found none for counter " +
                            "definition " + printModelElement(ctDef));
                    }
                }
            }
        }

        return result;
    }

    
    //********************************************************************************
    //    MAPS EXECUTED
    //********************************************************************************

    
    public List<MapType> getMapsToRun(NamedElementType def) {
        // On a cache hit a copy is returned, so callers cannot alter the cached list.
        if (mapsToRun.get(def) != null) {  //we have an entry
            List<MapType> result = new ArrayList<MapType>();
            result.addAll(mapsToRun.get(def));
            return result;
        }
        
        // A metric has no counter effects, so for MetricType only segmt is set and the counter
        // effects stay null.
        Effect ctsegmt = null, ctDecDefForDef = null, ctClrDefForDef = null, segmt = null;
        Set<MapType> result = new HashSet<MapType>();
        
        if (def instanceof InboundEventType) {
            ctsegmt = IE_INCREMENT_CT;
            ctDecDefForDef = IE_DECREMENT_CT;
            ctClrDefForDef = IE_SET_TO_ZERO_CT;
            segmt = IE_EXECUTE_MP;
        } else if (def instanceof TriggerType) {
            ctsegmt = TG_INCREMENT_CT;
            ctDecDefForDef = TG_DECREMENT_CT;
            ctClrDefForDef = TG_SET_TO_ZERO_CT;
            segmt = TG_EXECUTE_MP;
        } else if (def instanceof MetricType) {
            segmt = MT_EXECUTE_MP;
        } else {
            throw new MmAnalyzerRuntimeException("Argument " + printModelElement(def) + 
                    " passed to MmAnalyzer.getMapsToRun() method has invalid type; " +
                    InboundEventType.class + " or " + TriggerType.class + " expected");
        }
        
        // Maps can also run indirectly, through any counter that def increments, decrements or
        // resets.
        if (def instanceof InboundEventType || def instanceof TriggerType) {
            List<Wrapper> ctsegmtTargetsForDef = getWrapperForModelElement(def).getControlFlowSuccessors().get(ctsegmt);
            if (ctsegmtTargetsForDef != null) {
                for (Wrapper<CounterType> w : ctsegmtTargetsForDef) {
                    List<Wrapper> segmtTargetsForCt = w.getControlFlowSuccessors().get(CT_EXECUTE_MP);
                    if (segmtTargetsForCt != null) {
                        for (Wrapper<MapType> ww : segmtTargetsForCt) {
                            result.add(ww.getWrappedModelElement());
                        }
                    }
                }
            }
            ctsegmtTargetsForDef = getWrapperForModelElement(def).getControlFlowSuccessors().get(ctDecDefForDef);
            if (ctsegmtTargetsForDef != null) {
                for (Wrapper<CounterType> w : ctsegmtTargetsForDef) {
                    List<Wrapper> segmtTargetsForCt = w.getControlFlowSuccessors().get(CT_EXECUTE_MP);
                    if (segmtTargetsForCt != null) {
                        for (Wrapper<MapType> ww : segmtTargetsForCt) {
                            result.add(ww.getWrappedModelElement());
                        }
                    }
                }
            }
            ctsegmtTargetsForDef = getWrapperForModelElement(def).getControlFlowSuccessors().get(ctClrDefForDef);
            if (ctsegmtTargetsForDef != null) {
                for (Wrapper<CounterType> w : ctsegmtTargetsForDef) {
                    List<Wrapper> segmtTargetsForCt = w.getControlFlowSuccessors().get(CT_EXECUTE_MP);
                    if (segmtTargetsForCt != null) {
                        for (Wrapper<MapType> ww : segmtTargetsForCt) {
                            result.add(ww.getWrappedModelElement());
                        }
                    }
                }
            }
        }
        
        // Maps that def executes directly.
        List<Wrapper> segmtTargetsForDef = getWrapperForModelElement(def).getControlFlowSuccessors().get(segmt);
        if (segmtTargetsForDef != null) {
            for (Wrapper<MapType> w : segmtTargetsForDef) {
                result.add(w.getWrappedModelElement());
            }
        }
        
        //Add maps executed by updates of metrics, until nothing new is found
        Set<MapType> oldResult = result;
        // Closure step: a map that updates a metric can cause the maps run by that metric, which
        // can update further metrics, and so on.
        boolean resultChanged = true;
        while (resultChanged) {
            int oldResultSize = result.size();
            Set<MapType> addedInnerMaps = new HashSet<MapType>();
            // On the first pass oldResult is result itself, so new maps are gathered in
            // addedInnerMaps and added only after the loop; adding while iterating would throw
            // ConcurrentModificationException. Later passes expand only the maps found in the pass
            // before.
            for (MapType md : oldResult) {
                List<Wrapper> mapUpdateWrapper = getWrapperForModelElement(md).getControlFlowSuccessors().get(MP_UPDATE_MT);
                // Only the first metric a map updates is followed.
                if (mapUpdateWrapper != null && mapUpdateWrapper.size() != 0) {
                    List<Wrapper> mdTargetsForMtDef = getWrapperForModelElement((MetricType)mapUpdateWrapper.get(0).getWrappedModelElement()).getControlFlowSuccessors().get(MT_EXECUTE_MP);
                    if (mdTargetsForMtDef != null) {
                        for (Wrapper<MapType> w : mdTargetsForMtDef) {
                            addedInnerMaps.add(w.getWrappedModelElement());
                        }
                    }
                }
            }
            result.addAll(addedInnerMaps);
            // Stops once a pass adds nothing new. Because the set of maps is finite, a cycle such
            // as map to metric to the same map still ends.
            resultChanged = result.size() > oldResultSize;
            oldResult = addedInnerMaps;
        }

        // The result follows the order of wrappedMpDefs rather than the order of discovery. A map
        // absent from wrappedMpDefs is left out.
        List<MapType> sortedResult = new ArrayList<MapType>();
        for (Wrapper<MapType> mp : wrappedMpDefs) {
            if (result.contains(mp.getWrappedModelElement())) {
                sortedResult.add(mp.getWrappedModelElement());
            }
        }

        // The cached entry holds the sorted list; a separate copy is handed out.
        mapsToRun.put(def, sortedResult);
        List<MapType> temp = new ArrayList<MapType>();
        temp.addAll(sortedResult);
        return temp;
    }

    
    //********************************************************************************
    //    OUTBOUND EVENTS EMITTED
    //********************************************************************************

    
    public List<OutboundEventType> getOutboundEventsToEmit(NamedElementType def) {
        // This result is not cached, but it reuses the cached maps from getMapsToRun, so it
        // accepts the same argument types.
        List<MapType> mpDefs = getMapsToRun(def);
        Set<OutboundEventType> relevantOeDefs = new HashSet<OutboundEventType>();
        for (MapType mp : mpDefs) {
            List<Wrapper> oeDefs = getWrapperForModelElement(mp).getControlFlowSuccessors().get(MP_EMIT_OE);
            if (oeDefs != null && oeDefs.size() > 0) {
                // Only the first outbound event a map emits is taken. The set removes events
                // emitted by several maps more than once.
                relevantOeDefs.add((OutboundEventType)(oeDefs.get(0).getWrappedModelElement()));
            }
        }
        
        List<OutboundEventType> result = new ArrayList<OutboundEventType>();
        // The output is ordered by wrappedOeDefs. An event missing from it is dropped.
        for (Wrapper<OutboundEventType> oe : wrappedOeDefs) {
            if (relevantOeDefs.contains(oe.getWrappedModelElement())) {
                result.add((OutboundEventType)(oe.getWrappedModelElement()));
            }
        }
        return result;
    }
    
    
    //********************************************************************************
    //    MONITORING CONTEXTS TERMINATED
    //********************************************************************************

    
    public MonitoringContextType getMonitoringContextToTerminate(NamedElementType def) {
        boolean termCtxt;
        if (def instanceof InboundEventType) {
            termCtxt = ((InboundEventType)def).isTerminateContext();
        } else if (def instanceof TriggerType) {
            termCtxt = ((TriggerType)def).isTerminateContext();            
        } else {
            throw new MmAnalyzerRuntimeException("Argument " + printModelElement(def) + 
                    " passed to MmAnalyzer.getMonitoringContextsToTerminate() method has invalid type; " +
                    InboundEventType.class + " or " + TriggerType.class + " expected");
        }
        
        // The context to terminate is always the element's direct container. A different container
        // type is an error.
        if (termCtxt) {
            EObject ctInstance = def.eContainer();
            if (ctInstance instanceof MonitoringContextType) {
                MonitoringContextType ctDef = (MonitoringContextType)ctInstance;
                return ctDef;
            } else {
                throw new MmAnalyzerRuntimeException("The container of " + printModelElement(def) +
                        " is not a monitoring context definition, but of type " + 
                        ctInstance.getClass());
            }
        }
        // Null means def does not terminate its context.
        return null;
    }

    
    //********************************************************************************
    //    TRIGGERS EVALUATED
    //********************************************************************************
    

    public List<TriggerType> getTriggersToEvaluate(NamedElementType def) {
        // Computed once per def, then served from triggersToEvaluate. Unlike getMapsToRun, a
        // MetricType argument is rejected here.
        if (triggersToEvaluate.get(def) == null) {
            Effect ctsegmt = null, ctDecDefForDef = null, ctClrDefForDef = null, segmt = null;
            Set<TriggerType> result = new HashSet<TriggerType>();
            if (def instanceof InboundEventType) {
                ctsegmt = IE_INCREMENT_CT;
                ctDecDefForDef = IE_DECREMENT_CT;
                ctClrDefForDef = IE_SET_TO_ZERO_CT;
                segmt = IE_EVALUATE_TG;
            } else if (def instanceof TriggerType) {
                ctsegmt = TG_INCREMENT_CT;
                ctDecDefForDef = TG_DECREMENT_CT;
                ctClrDefForDef = TG_SET_TO_ZERO_CT;
                segmt = TG_EVALUATE_TG;
            } else {
                throw new MmAnalyzerRuntimeException("Argument " + printModelElement(def) + 
                        " passed to MmAnalyzer.getTriggersToEvaluate() method has invalid type; " +
                        InboundEventType.class + " or " + TriggerType.class + " expected");
            }
        
            //Direct evaluation
            List<Wrapper> segmtTargetsForDefs = getWrapperForModelElement(def).getControlFlowSuccessors().get(segmt);
            if (segmtTargetsForDefs != null) {
                for (Wrapper<TriggerType> w : segmtTargetsForDefs) {
                    result.add(w.getWrappedModelElement());
                }
            }
            //Metrics
            List<MapType> mdDefs = getMapsToRun(def);
            for (MapType mdDef : mdDefs) {
                segmtTargetsForDefs = getWrapperForModelElement(mdDef).getControlFlowSuccessors().get(MP_UPDATE_MT);
                List<Wrapper> segmtTargetsForMdDef = null;
                if (segmtTargetsForDefs != null && segmtTargetsForDefs.size() > 0) {
                    // As in getMapsToRun, only the first metric a map updates is followed.
                    segmtTargetsForMdDef = getWrapperForModelElement((MetricType)(segmtTargetsForDefs.get(0).getWrappedModelElement()))
                        .getControlFlowSuccessors().get(MT_EVALUATE_TG);
                    if (segmtTargetsForMdDef != null) {
                        for (Wrapper<TriggerType> w : segmtTargetsForMdDef) {
                            result.add(w.getWrappedModelElement());
                        }
                    }
                }
            }
        
            //Counters
            segmtTargetsForDefs = getWrapperForModelElement(def).getControlFlowSuccessors().get(ctsegmt);
            if (segmtTargetsForDefs != null) {
                for (Wrapper<CounterType> ctw : segmtTargetsForDefs) {
                    List<Wrapper> segmtTargetsForCtDefs = ctw.getControlFlowSuccessors().get(CT_EVALUATE_TG);
                    if (segmtTargetsForCtDefs != null) {
                        for (Wrapper<TriggerType> tgw : segmtTargetsForCtDefs) {
                            result.add(tgw.getWrappedModelElement());
                        }
                    }
                }
            }
            segmtTargetsForDefs = getWrapperForModelElement(def).getControlFlowSuccessors().get(ctDecDefForDef);
            if (segmtTargetsForDefs != null) {
                for (Wrapper<CounterType> ctw : segmtTargetsForDefs) {
                    List<Wrapper> segmtTargetsForCtDefs = ctw.getControlFlowSuccessors().get(CT_EVALUATE_TG);
                    if (segmtTargetsForCtDefs != null) {
                        for (Wrapper<TriggerType> tgw : segmtTargetsForCtDefs) {
                            result.add(tgw.getWrappedModelElement());
                        }
                    }
                }
            }
            segmtTargetsForDefs = getWrapperForModelElement(def).getControlFlowSuccessors().get(ctClrDefForDef);
            if (segmtTargetsForDefs != null) {
                for (Wrapper<CounterType> ctw : segmtTargetsForDefs) {
                    List<Wrapper> segmtTargetsForCtDefs = ctw.getControlFlowSuccessors().get(CT_EVALUATE_TG);
                    if (segmtTargetsForCtDefs != null) {
                        for (Wrapper<TriggerType> tgw : segmtTargetsForCtDefs) {
                            result.add(tgw.getWrappedModelElement());
                        }
                    }
                }
            }
            // Ordered by wrappedTgDefs. A trigger missing from it is dropped.
            List<TriggerType> sortedResult = new ArrayList<TriggerType>();
            for (Wrapper<TriggerType> tg : wrappedTgDefs) {
                if (result.contains(tg.getWrappedModelElement())) {
                    sortedResult.add(tg.getWrappedModelElement());
                }
            }
            triggersToEvaluate.put(def, sortedResult);
        }
        List<TriggerType> temp = new ArrayList<TriggerType>();
        temp.addAll(triggersToEvaluate.get(def));
        return temp;
    }

    
    //********************************************************************************
    //    DEPENDENCIES AMONG MAPS
    //********************************************************************************
    
    
    public boolean doesNotDependOn(MapType m, List<MapType> l) {
        // True when no map in l must run before m. An empty or null l never blocks m.
        if (l == null || l.size() == 0) {
            return true;
        }
        Wrapper<MapType> w = getWrapperForModelElement(m);
        //Metrics whose update executes this map
        List<Wrapper> dependeesFromUpdateOfMetricUsedByMap = 
                        w.getControlFlowPredecessors().get(MT_EXECUTE_MP);
        
        // Control dependency: m waits while some map in l updates a metric whose update executes
        // m. m itself is not excluded here, so a map that reaches itself through its own metric
        // never qualifies, and getInExecutionOrder reports it as part of a cycle.
        if (dependeesFromUpdateOfMetricUsedByMap != null) {
            for (Wrapper<MetricType> dup : dependeesFromUpdateOfMetricUsedByMap) {
                for (MapType mmmp : l) {
                    List<Wrapper> updatedMaps = 
                            getWrapperForModelElement(mmmp).getControlFlowSuccessors().get(MP_UPDATE_MT);
                    if (updatedMaps != null && updatedMaps.contains(dup)) {
                        return false;
                    }
                }
            }
        }
        
        //Data dependencies
        for (Object o : w.getDataDependencies()) {
            // Data dependency: m waits while some map in l updates an element m reads.
            Wrapper dependency = (Wrapper) o;
            if (dependency.getWrappedModelElement() == m.eContainer()) {
                continue; //Every map implicitly depends on the monitoring context that contains it
            }
            for (MapType mp : l) {
                List<Wrapper> updatedMaps = 
                        getWrapperForModelElement(mp).getControlFlowSuccessors().get(MP_UPDATE_MT);
                // A map that updates an element it reads is not blocked by itself on data grounds.
                if (updatedMaps != null && updatedMaps.contains(dependency) && mp != m) {
                    return false;
                }
            }
        }
        return true;
    }

    
    //********************************************************************************
    //    ORDERING MAPS
    //********************************************************************************

    public List<MapType> getInExecutionOrder(List<MapType> mdDefs) throws MmAnalyzerException {
        // Layered ordering: each round takes every remaining map that depends on no other
        // remaining map, keeping the input order within the round. For example, with maps A, B and
        // C, where B updates a metric A reads, the first round yields [B, C] and the second [A],
        // giving [B, C, A]. The input list is copied and not changed.
        List<MapType> result = new ArrayList<MapType>();
        List<MapType> allMaps = new ArrayList<MapType>();
        List<MapType> stillToList = new ArrayList<MapType>();

        allMaps.addAll(mdDefs);

        // Each round tests every remaining map against all remaining maps. If the same rounds are
        // needed repeatedly, keep the input small.
        while (!allMaps.isEmpty()) {
            stillToList.clear();
            for (MapType map : allMaps) {
                if (doesNotDependOn(map, allMaps)) {
                    stillToList.add(map);
                }
            }
            // No remaining map is free, so the remaining maps depend on each other. All of them
            // are listed in the message.
            if (stillToList.isEmpty()) {
                String str = "";
                for (MapType md : allMaps) {
                    str += printModelElement(md) + ", ";
                }
                // allMaps is non-empty here, so str ends with ", " and cutting two characters is
                // always in range.
                str = str.substring(0, str.length() - 2);
                throw new MmAnalyzerException("Cyclic dependency in set of maps: " + str);
            }
            result.addAll(stillToList);
            // Taking a whole round out at once means maps in the same round are never tested
            // against each other again.
            allMaps.removeAll(stillToList);
        }
        
        return result;
    }
    
    
    /**
     * Each Effect names one kind of control-flow edge, typed by source and target element. These
     * are the keys into getControlFlowSuccessors and getControlFlowPredecessors.
     */
    private static final Effect<InboundEventType, CounterType> IE_INCREMENT_CT;
    private static final Effect<InboundEventType, CounterType> IE_DECREMENT_CT;
    private static final Effect<InboundEventType, CounterType> IE_SET_TO_ZERO_CT;
    private static final Effect<InboundEventType, TriggerType> IE_EVALUATE_TG;
    private static final Effect<InboundEventType, MapType> IE_EXECUTE_MP;
    private static final Effect<CounterType, TriggerType> CT_EVALUATE_TG;
    private static final Effect<CounterType, MapType> CT_EXECUTE_MP;
    private static final Effect<MetricType, TriggerType> MT_EVALUATE_TG;
    private static final Effect<MetricType, MapType> MT_EXECUTE_MP;
    private static final Effect<TriggerType, CounterType> TG_INCREMENT_CT;
    private static final Effect<TriggerType, CounterType> TG_DECREMENT_CT;
    private static final Effect<TriggerType, CounterType> TG_SET_TO_ZERO_CT;
    private static final Effect<TriggerType, TriggerType> TG_EVALUATE_TG;
    private static final Effect<TriggerType, MapType> TG_EXECUTE_MP;
    private static final Effect<MapType, OutboundEventType> MP_EMIT_OE;
    private static final Effect<MapType, MetricType> MP_UPDATE_MT;

    /**
     * Per-element caches for getMapsToRun and getTriggersToEvaluate. They hold lists that are
     * never handed out directly.
     */
    private final Map<NamedElementType, List<MapType>> mapsToRun = new HashMap<NamedElementType, List<MapType>>();
    private final Map<NamedElementType, List<TriggerType>> triggersToEvaluate = new HashMap<NamedElementType, List<TriggerType>>();
    /**
     * These lists set the output order of outbound events, triggers and maps. An element not
     * wrapped here never appears in a sorted result.
     */
    private final List<Wrapper<OutboundEventType>> wrappedOeDefs = new ArrayList<Wrapper<OutboundEventType>>();
    private final List<Wrapper<TriggerType>> wrappedTgDefs = new ArrayList<Wrapper<TriggerType>>();
    private final List<Wrapper<MapType>> wrappedMpDefs = new ArrayList<Wrapper<MapType>>();
        
}

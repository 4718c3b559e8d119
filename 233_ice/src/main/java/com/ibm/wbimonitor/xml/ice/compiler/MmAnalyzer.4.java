package com.ibm.wbimonitor.xml.ice.compiler;
import com.ibm.wbimonitor.xml.model.mm.AssignmentSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Analyzer for a Monitor Model. A Monitor Model represents a list of top-level 
 * MonitoringContextType elements, which form the main elements and can have 
 * children elements such as StopwatchType, CounterType, MetricType, and 
 * TriggerType elements.
 * 
 * The analyzer holds representations of the monitor model elements and 
 * provides methods to access this data and analyze interdependencies between them.
 */

public class MmAnalyzer {

    
    // -------------------------------------------------------------------------
    //  Elements that are of interest to a MmAnalyzer instance:
    // -------------------------------------------------------------------------
    
        private final List<Wrapper<InboundEventType>      > wrappedIeDefs = new ArrayList<Wrapper<InboundEventType>      >();
        private final List<Wrapper<OutboundEventType>     > wrappedOeDefs = new ArrayList<Wrapper<OutboundEventType>     >();
        private final List<Wrapper<StopwatchType    >     > wrappedSwDefs = new ArrayList<Wrapper<StopwatchType    >     >();
        private final List<Wrapper<CounterType      >     > wrappedCtDefs = new ArrayList<Wrapper<CounterType      >     >();
        private final List<Wrapper<MetricType       >     > wrappedMtDefs = new ArrayList<Wrapper<MetricType       >     >();
        private final List<Wrapper<TriggerType      >     > wrappedTgDefs = new ArrayList<Wrapper<TriggerType      >     >();
        private final List<Wrapper<MapType          >     > wrappedMpDefs = new ArrayList<Wrapper<MapType          >     >();
        private final List<MonitoringContextType          > mcDefs        = new ArrayList<MonitoringContextType          >();
        private final List<KPIContextType                 > kcDefs        = new ArrayList<KPIContextType                 >();
    
    
    // -------------------------------------------------------------------------
    //  Identifiers for different types of graph edges:
    // -------------------------------------------------------------------------
    
        private static final Effect<InboundEventType  , StopwatchType> IE_START_SW;
        private static final Effect<InboundEventType  , StopwatchType> IE_STOP_SW;
        private static final Effect<InboundEventType  , StopwatchType> IE_RESET_SW;
        private static final Effect<InboundEventType  , MapType      > IE_EXECUTE_MP;
        private static final Effect<CounterType       , MapType      > CT_EXECUTE_MP;
        private static final Effect<MetricType        , MapType      > MT_EXECUTE_MP;
        private static final Effect<TriggerType       , StopwatchType> TG_START_SW;
        private static final Effect<TriggerType       , StopwatchType> TG_STOP_SW;
        private static final Effect<TriggerType       , StopwatchType> TG_RESET_SW;
        private static final Effect<TriggerType       , MapType      > TG_EXECUTE_MP;

        
    // -------------------------------------------------------------------------
    // Begin: Methods listing information about or with elements found in a
    // monitor model
    // -------------------------------------------------------------------------

    
    /**
     * Get the list of inbound event definitions passed into the analyzer.
     */    
    public List<InboundEventType> getInboundEventDefs() {
        // A new list is built on each call, so changes by the caller do not affect the analyzer's
        // wrappers.
        List<InboundEventType> result = new ArrayList<InboundEventType>(); 
        for (Wrapper<InboundEventType> wrapper : wrappedIeDefs) {
            result.add(wrapper.getWrappedModelElement());
        }
        return result;
    }     
    
    
    /**
     * Get the list of Triggers that are (at least partially) time-driven in the Monitor Model, 
     * i.e., the list of triggers that have a non-empty evaluation time.
     */    
    public List<TriggerType> getTimeBasedTriggerDefs() {
        List<TriggerType> timeBasedTriggers = new ArrayList<TriggerType>();
        // A trigger qualifies as soon as its evaluation time list is non-empty, even if it also
        // has other, non-time-based inputs.
        for (Wrapper<TriggerType> wrapper : wrappedTgDefs) if (!wrapper.getWrappedModelElement().getEvaluationTime().isEmpty()) {
            timeBasedTriggers.add(wrapper.getWrappedModelElement());
        }
        return timeBasedTriggers;        
    }    
    
    
    /**
     * Get the list of all map definitions passed into the analyzer.
     */    
    public List<MapType> getAllMapDefs() {
        List<MapType> result = new ArrayList<MapType>(); 
        for (Wrapper<MapType> wrapper : wrappedMpDefs) {
            result.add(wrapper.getWrappedModelElement());
        }
        return result;
    }
    
    
    /**
     * Get the list of all monitoring context definitions passed into the analyzer.
     */    
    public List<MonitoringContextType> getMonitoringContextDefs() {
        // A copy is returned, so callers cannot add or remove the analyzer's context definitions.
        List<MonitoringContextType> result = new ArrayList<MonitoringContextType>(); 
        result.addAll(mcDefs);
        return result;
    }
    
    
    /**
     * Get the list of all KPI context definitions passed into the analyzer.
     */    
    public List<KPIContextType> getKpiContextDefs() {
        // A copy is returned, so callers cannot add or remove the analyzer's KPI context
        // definitions.
        List<KPIContextType> result = new ArrayList<KPIContextType>(); 
        result.addAll(kcDefs);
        return result;
    }
    

    /**
     * Returns a list of all elements of the type <code>cls</code> parameterized
     * by <code>T</code> that are contained in the element <code>parent</code>.
     * For instance, invoking this method with parent = myMonitoringContextDef
     * and cls = InboundEventType.class would return a list of all inbound event
     * definitions in myMonitoringContextDef.
     */
    @SuppressWarnings("unchecked")
    public <T extends NamedElementType> List<T> getChildrenOfTypeT(MonitoringContextType parent, Class<T> cls) {
        // The list type is left as a wildcard so that any of the typed wrapper lists can be
        // assigned to it.
        List<? extends Wrapper<? extends NamedElementType>> wrappedElements;
        if (cls == InboundEventType.class) { 
            wrappedElements = wrappedIeDefs;
        } else if (cls == OutboundEventType.class) { 
            wrappedElements = wrappedOeDefs;
        } else if (cls == StopwatchType.class) { 
            wrappedElements = wrappedSwDefs;
        } else if (cls == CounterType.class) {
            wrappedElements = wrappedCtDefs;            
        } else if (cls == MetricType.class) { 
            wrappedElements = wrappedMtDefs;
        } else if (cls == TriggerType.class) { 
            wrappedElements = wrappedTgDefs;            
        } else {
            // Only the six kinds handled above are searched. Any other class, including MapType,
            // yields an empty list rather than an error.
            return new ArrayList<T>();
        }        
        List<T> result = new ArrayList<T>();
        for (Object obj : wrappedElements) {
            if (!(obj instanceof Wrapper<?>)) {
                throw new MmAnalyzerRuntimeException("Internal error: object of unexpected type " 
                                                     + obj.getClass() + " detected in list " 
                                                     + wrappedElements
                                                     + "; type " + Wrapper.class + " was expected");
            }
            NamedElementType element = (NamedElementType)((Wrapper<?>)obj).getWrappedModelElement();
            // Only direct children are returned, compared by identity with parent. Elements nested
            // deeper inside parent are not included.
            if (element.eContainer() == parent) result.add((T) element);
        }
        return result;
    }          



    /**
     * Retrieve the triple of lists of all references to stopwatches started/
     * stopped/reset when the inbound event or trigger <code>event</code> is 
     * received/triggered, respectively. More precisely, for each stopwatch 
     * s affected by <code>event</code>, the method returns an ordered triple of
     * (possibly empty) lists of reference types. The first list contains 
     * references that start the stopwatch when <code>event</code> is received;
     * the second list contains references that stop the stopwatch when 
     * <code>event</code> is received; and the third list contains references 
     * that reset the stopwatch when <code>event</code> is received.
     * 
     * @param event An inbound event type or trigger type.
     * @return A map containing the above information.
     */
    @SuppressWarnings("unchecked")
    public Map<StopwatchType, List<List<ReferenceType>>> getStopwatchEffects(NamedElementType event) {
        // Only stopwatches with at least one edge from the event become keys. Each value holds
        // exactly three lists in the fixed order start, stop, reset. For example, an event that
        // starts and resets S maps S to [[startRef], [], [resetRef]].
        Map<StopwatchType, List<List<ReferenceType>>> result = 
            new HashMap<StopwatchType, List<List<ReferenceType>>>();
        List<Wrapper<StopwatchType>> successors;
        if (event instanceof InboundEventType) {
            // The raw cast is needed because the successor map is not typed per effect. A missing
            // entry yields null, meaning no stopwatch is started by this event, and the loop below
            // skips it.
            successors = (List) getWrapperForModelElement(event).getControlFlowSuccessors().get(IE_START_SW);
        } else if (event instanceof TriggerType) { 
            successors = (List) getWrapperForModelElement(event).getControlFlowSuccessors().get(TG_START_SW);            
        } else {
            throw new MmAnalyzerRuntimeException("Argument " + printModelElement(event) 
                                                 + " passed to MmAnalyzer.getStopwatchEffects() "
                                                 + "method has invalid type; " + InboundEventType.class 
                                                 + " or " + TriggerType.class + " expected");
        }
        if (successors != null) for (Wrapper<StopwatchType> sucWr : successors) {
            StopwatchType stopwatch = sucWr.getWrappedModelElement();
            // Whichever effect kind first meets a stopwatch creates all three lists, so get(0),
            // get(1) and get(2) are always valid for every key, even when only one kind of edge
            // exists.
            if (result.get(stopwatch) == null) {
                result.put(stopwatch, new ArrayList<List<ReferenceType>>());
                result.get(stopwatch).add(new ArrayList<ReferenceType>());
                result.get(stopwatch).add(new ArrayList<ReferenceType>());
                result.get(stopwatch).add(new ArrayList<ReferenceType>());
            }
            // A stopwatch can appear more than once among the start successors; its startedWhen
            // references are all collected on the first visit, so later visits are skipped to
            // avoid adding them twice.
            if (!result.get(stopwatch).get(0).isEmpty()) continue; // all references to start <stopwatch> already found
            boolean foundOne = false;
            for (Object startedWhenObj : stopwatch.getStartedWhen()) {
                if (!(startedWhenObj instanceof ReferenceType)) throw new MmAnalyzerRuntimeException(
                    "Unexpected type " + startedWhenObj.getClass() + " returned by invocation of getStartedWhen() on "
                    + "stopwatch definition " + printModelElement(stopwatch));
                ReferenceType startedWhen = (ReferenceType) startedWhenObj;
                // Matching is by identity, so a reference counts only if it points at this exact
                // event instance, not at an equal copy.
                if (startedWhen.getRefObject() == event) {
                    result.get(stopwatch).get(0).add(startedWhen);
                    foundOne = true;
                }
            }
            // A start edge without any matching startedWhen reference means the graph and the
            // stopwatch definition disagree, which is reported as an error rather than returning
            // an empty start list.
            if (!foundOne) {
                throw new MmAnalyzerRuntimeException("Expected at least one startedWhen reference to " + printModelElement(event) 
                                                     + " but found none for stopwatch definition " 
                                                     + printModelElement(stopwatch));
            }
        }
        // The event type was already checked above, so only the inbound-event or trigger branch is
        // taken here.
        if (event instanceof InboundEventType) {
            successors = (List) getWrapperForModelElement(event).getControlFlowSuccessors().get(IE_STOP_SW);
        } else if (event instanceof TriggerType) {
            successors = (List) getWrapperForModelElement(event).getControlFlowSuccessors().get(TG_STOP_SW);
        } else {
            throw new MmAnalyzerRuntimeException("Model element " + printModelElement(event) 
                                                 + " is not permissible for stopwatch control");
        } 
        if (successors != null) for (Wrapper<StopwatchType> sucWr : successors) {
            StopwatchType stopwatch = sucWr.getWrappedModelElement();
            if (result.get(stopwatch) == null) {
                result.put(stopwatch, new ArrayList<List<ReferenceType>>());
                result.get(stopwatch).add(new ArrayList<ReferenceType>());
                result.get(stopwatch).add(new ArrayList<ReferenceType>());
                result.get(stopwatch).add(new ArrayList<ReferenceType>());
            }
            // Same duplicate-successor guard as for starts, applied to the stop list at index 1.
            if (!result.get(stopwatch).get(1).isEmpty()) continue; // all references to stop <stopwatch> already found
            boolean foundOne = false;
            for (Object stoppedWhenObj : stopwatch.getStoppedWhen()) {
                if (!(stoppedWhenObj instanceof ReferenceType)) throw new MmAnalyzerRuntimeException(
                    "Unexpected type " + stoppedWhenObj.getClass() + " returned by invocation of getStoppedWhen() on "
                    + "stopwatch definition " + printModelElement(stopwatch));
                ReferenceType stoppedWhen = (ReferenceType) stoppedWhenObj;
                if (stoppedWhen.getRefObject() == event) {
                    result.get(stopwatch).get(1).add(stoppedWhen);
                    foundOne = true;
                }
            }
            // A stop edge must be backed by at least one stoppedWhen reference to this event.
            if (!foundOne) {
                throw new MmAnalyzerRuntimeException("Expected at least one stoppedWhen reference to " + printModelElement(event) 
                                                     + " but found none for stopwatch definition " 
                                                     + printModelElement(stopwatch));
            }
        }
        if (event instanceof InboundEventType) {
            successors = (List) getWrapperForModelElement(event).getControlFlowSuccessors().get(IE_RESET_SW);
        } else if (event instanceof TriggerType) {
            successors = (List) getWrapperForModelElement(event).getControlFlowSuccessors().get(TG_RESET_SW);
        } else {
            throw new MmAnalyzerRuntimeException("Model element " + printModelElement(event) 
                                                 + " is not permissible for stopwatch control.");
        } 
        if (successors != null) for (Wrapper<StopwatchType> sucWr : successors) {
            StopwatchType stopwatch = sucWr.getWrappedModelElement();
            if (result.get(stopwatch) == null) {
                result.put(stopwatch, new ArrayList<List<ReferenceType>>());
                result.get(stopwatch).add(new ArrayList<ReferenceType>());
                result.get(stopwatch).add(new ArrayList<ReferenceType>());
                result.get(stopwatch).add(new ArrayList<ReferenceType>());
            }
            // Same duplicate-successor guard, applied to the reset list at index 2.
            if (!result.get(stopwatch).get(2).isEmpty()) continue; // all references to reset <stopwatch> already found
            boolean foundOne = false;
            for (Object resetWhenObj : stopwatch.getResetWhen()) {
                if (!(resetWhenObj instanceof ReferenceType)) throw new MmAnalyzerRuntimeException(
                    "Unexpected type " + resetWhenObj.getClass() + " returned by invocation of getResetWhen() on "
                    + "stopwatch definition " + printModelElement(stopwatch));
                ReferenceType resetWhen = (ReferenceType) resetWhenObj;
                if (resetWhen.getRefObject() == event) {
                    result.get(stopwatch).get(2).add(resetWhen);
                    foundOne = true;
                }
            }
            // A reset edge must be backed by at least one resetWhen reference to this event.
            if (!foundOne) {
                throw new MmAnalyzerRuntimeException("Expected at least one resetWhen reference to " + printModelElement(event) 
                                                     + " but found none for stopwatch definition " 
                                                     + printModelElement(stopwatch));
            }
        }
        return result;
    }    
    
    // ------------------------------------------------------------------------- 
    // End: Methods listing information about or with elements found in a
    // monitor model
    // -------------------------------------------------------------------------
    
    
    // -------------------------------------------------------------------------
    // Begin: Creating dependency graph nodes from Monitor Model Elements
    // -------------------------------------------------------------------------
    
   
    /**
     * For all map definitions passed, analyzes the map expressions and records
     * control flow edges from the trigger, inbound events, counters or metrics
     * that cause a map to be executed, and data dependencies on the other
     * elements read in the map expression. An exception is thrown if a map has
     * no output value or no map expression, or if an element of unexpected type
     * is found amongst the dependencies of any map.
     */
    private void setMpDependencies() throws MmAnalyzerException {
        // Every map is processed independently, so maps that reach no other element get no edges
        // at all.
        for (Wrapper<MapType> mpDefWr : wrappedMpDefs) {
            MapType mpDef = mpDefWr.getWrappedModelElement();
            // A map without an output value is rejected before any edges for it are recorded.
            if (mpDef.getOutputValue() == null) {
                throw new MmAnalyzerException("The map '" + mpDef + "' defined for model element '" 
                                              + mpDef.eContainer() + "' has no output value");
            }
            boolean hasTriggerInput = false; // Input triggers must be introduced as additional control flow dependencies
            if (mpDef.getTrigger() != null) {
                NamedElementType mpTrIpPred =  mpDef.getTrigger().getRefObject();
                // The trigger reference must resolve to a TriggerType. Any other target aborts the
                // whole analysis with a checked exception.
                if (! (mpTrIpPred instanceof TriggerType)) throw new MmAnalyzerException(
                        "Model element of unexpected type '" + mpTrIpPred.getClass() + 
                        "' returned by invocation of getTrigger().getRefObject() on map definition '" +
                        mpDef + "'");
                Wrapper<TriggerType> triggerPredecessor = getWrapperForModelElement((TriggerType) mpTrIpPred);
                // Edges are always recorded on both ends; predecessor and successor sets must stay
                // mirrored.
                mpDefWr.addControlFlowPredecessor(TG_EXECUTE_MP, triggerPredecessor);
                triggerPredecessor.addControlFlowSuccessor(TG_EXECUTE_MP, mpDefWr);
                hasTriggerInput = true;
            }
            // A set is used so that an element referenced by several assignments, or several times
            // in one expression, yields a single edge.
            Set<NamedElementType> mpDeps = new HashSet<NamedElementType>();
            StringBuffer mpDepsDescr = new StringBuffer();
            // A map has either a single expression or a list of assignments. In the latter case,
            // the references of all right-hand sides are merged into one dependency set.
            if (mpDef.getOutputValue().getSingleValue() == null) {
                if (mpDef.getOutputValue().getAssignments() == null) {
                    throw new MmAnalyzerException("No map expression found for map " +
                                                  printModelElement(mpDef));
                }
                for (Object spDefObj : mpDef.getOutputValue().getAssignments().getAssignment()) {
                    if (!(spDefObj instanceof AssignmentSpecificationType)) throw new MmAnalyzerException(
                        "Object of unexpected type '" + spDefObj.getClass() + "' returned by invocation of " +
                        "getOutputValue().getAssignments().getAssignment() on map definition '" + 
                        printModelElement(mpDef) + "'");
                    String mpExprString = ((AssignmentSpecificationType) spDefObj).getRightValue();
                    mpDeps.addAll(getAnalyzedExpression((AssignmentSpecificationType) spDefObj, 1).getReferencedModelElements());
                    mpDepsDescr.append("[ " + ((AssignmentSpecificationType)spDefObj).getLeftValue() + 
                                       " <- " + mpExprString + " ]");
                }
            } else {
                String mpExprString = mpDef.getOutputValue().getSingleValue().getExpression();
                mpDeps.addAll(getAnalyzedExpression(mpDef.getOutputValue().getSingleValue(), null).getReferencedModelElements());
                // In the single-value case the description names the containing element's id as
                // the assigned target.
                mpDepsDescr.append("[ " + ((NamedElementType)mpDef.eContainer()).getId() + 
                                   " <- " + mpExprString + " ] ");
            }
            // Which elements drive execution depends on the map's inputs. If it has an input
            // trigger or reads any inbound event, counters, metrics and stopwatches are only read.
            // Otherwise, counters and metrics it reads cause it to run.
            boolean containsInboundEvent = false;
            for (NamedElementType dep : mpDeps) {
                if (dep instanceof InboundEventType) { containsInboundEvent = true; break; }
            }
            if (containsInboundEvent || hasTriggerInput) {
                for (NamedElementType dep : mpDeps) {
                    if (dep instanceof InboundEventType) {
                        // With an input trigger, the trigger alone executes the map, so inbound
                        // events become plain data dependencies instead of a second execution
                        // cause.
                        if (hasTriggerInput) {
                            // With an input trigger, inbound events are only read, not executing the map
                            mpDefWr.addDataDependency(getWrapperForModelElement((InboundEventType) dep));
                        } else {
                            Wrapper<InboundEventType> inboundPredecessor = getWrapperForModelElement((InboundEventType)dep);
                            mpDefWr.addControlFlowPredecessor(IE_EXECUTE_MP, inboundPredecessor);
                            inboundPredecessor.addControlFlowSuccessor(IE_EXECUTE_MP, mpDefWr);
                        }
                    } else if (dep instanceof OutboundEventType) {
                        mpDefWr.addDataDependency(getWrapperForModelElement((OutboundEventType) dep));
                    } else if (dep instanceof StopwatchType) {
                        mpDefWr.addDataDependency(getWrapperForModelElement((StopwatchType) dep));
                    } else if (dep instanceof CounterType) { 
                        mpDefWr.addDataDependency(getWrapperForModelElement((CounterType) dep));
                    } else if (dep instanceof MetricType) {
                        mpDefWr.addDataDependency(getWrapperForModelElement((MetricType) dep));                    
                    } else {                        
                        throw new MmAnalyzerException(
                            "Dependency " + printModelElement(dep) + " of unexpected type found amongst the data dependencies of " + 
                            "map expression " + mpDepsDescr + " of map " + printModelElement(mpDef));
                    }
                }
            } else {
                // With no trigger and no inbound event, inbound and outbound events cannot occur
                // in the set, since the first would have selected the other branch. Any
                // non-stopwatch, non-counter, non-metric dependency therefore fails.
                for (NamedElementType dep : mpDeps) {
                    if (dep instanceof StopwatchType) {
                        mpDefWr.addDataDependency(getWrapperForModelElement((StopwatchType) dep));
                    } else if (dep instanceof CounterType) {
                        Wrapper<CounterType> counterWrapper = getWrapperForModelElement((CounterType)dep);
                        mpDefWr.addControlFlowPredecessor(CT_EXECUTE_MP, counterWrapper);
                        counterWrapper.addControlFlowSuccessor(CT_EXECUTE_MP, mpDefWr);
                    } else if (dep instanceof MetricType) {
                        // A reference to the metric the map belongs to is treated as a data dependency:
                        if (dep == mpDef.eContainer()) {
                            mpDefWr.addDataDependency(getWrapperForModelElement((MetricType) dep));
                        } else {
                            Wrapper<MetricType> metricWrapper = getWrapperForModelElement((MetricType)dep);
                            mpDefWr.addControlFlowPredecessor(MT_EXECUTE_MP, metricWrapper);
                            metricWrapper.addControlFlowSuccessor(MT_EXECUTE_MP, mpDefWr);
                        }
                    } else {                        
                        throw new MmAnalyzerException(
                            "Dependency " + printModelElement(dep) + " of unexpected type found amongst the data dependencies of " +
                            "map expression " + mpDepsDescr + " of map " + printModelElement(mpDef));
                    }
                }                
            }
        }
    }
    
    // -------------------------------------------------------------------------
    // End: Creating dependency graph nodes from Monitor Model Elements
    // -------------------------------------------------------------------------

}

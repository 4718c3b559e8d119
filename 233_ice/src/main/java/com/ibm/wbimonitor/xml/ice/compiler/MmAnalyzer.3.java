package com.ibm.wbimonitor.xml.ice.compiler;

import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import java.util.ArrayList;
import java.util.List;

public class MmAnalyzer {

    // Control-flow effects between particular kinds of model elements.
    private static final Effect<InboundEventType,StopwatchType> IE_START_SW;
    /**
     * In each Effect the first type argument is the kind of element that acts, and the second is
     * the kind acted on. The acting element is always added as the predecessor. For example,
     * IE_STOP_SW is stored on a stopwatch as a predecessor entry pointing at an inbound event, and
     * on that event as a successor entry pointing back.
     */
    private static final Effect<InboundEventType,StopwatchType> IE_STOP_SW;
    private static final Effect<InboundEventType,StopwatchType> IE_RESET_SW;
    private static final Effect<InboundEventType,CounterType> IE_INCREMENT_CT;
    private static final Effect<InboundEventType,CounterType> IE_DECREMENT_CT;
    private static final Effect<InboundEventType,CounterType> IE_SET_TO_ZERO_CT;
    private static final Effect<InboundEventType,TriggerType> IE_EVALUATE_TG;
    private static final Effect<CounterType,TriggerType> CT_EVALUATE_TG;
    private static final Effect<MetricType,TriggerType> MT_EVALUATE_TG;
    private static final Effect<TriggerType,StopwatchType> TG_START_SW;
    private static final Effect<TriggerType,StopwatchType> TG_STOP_SW;
    private static final Effect<TriggerType,StopwatchType> TG_RESET_SW;
    private static final Effect<TriggerType,CounterType> TG_INCREMENT_CT;
    private static final Effect<TriggerType,CounterType> TG_DECREMENT_CT;
    private static final Effect<TriggerType,CounterType> TG_SET_TO_ZERO_CT;
    private static final Effect<TriggerType,TriggerType> TG_EVALUATE_TG;
    private static final Effect<MapType,MetricType> MP_UPDATE_MT;

    // The lists that will be used to wrap the stopwatches, counters, metrics, and triggers defined.
    private final List<Wrapper<StopwatchType>> wrappedSwDefs = new ArrayList<Wrapper<StopwatchType>>();
    /**
     * The dependency passes iterate only these four lists. Wrappers for inbound events, outbound
     * events and map rules are reached only through getWrapperForModelElement while links are
     * being made.
     */
    private final List<Wrapper<CounterType>> wrappedCtDefs = new ArrayList<Wrapper<CounterType>>();
    private final List<Wrapper<MetricType>> wrappedMtDefs = new ArrayList<Wrapper<MetricType>>();
    private final List<Wrapper<TriggerType>> wrappedTgDefs = new ArrayList<Wrapper<TriggerType>>();

    /**
     * Set the defined control-flow dependencies involving stopwatch definitions.
     * @throws MmAnalyzerException if a reference is of an unexpected type
     */
    private void setSwDependencies() throws MmAnalyzerException {
        // For each stopwatch, the started, stopped and reset lists are processed in that order,
        // and an empty list adds no links. The first entry of an unexpected kind throws and ends
        // the whole pass. Links already made for earlier stopwatches, and for earlier entries of
        // this one, stay in place.
        for ( Wrapper<StopwatchType> wrapper : wrappedSwDefs ) {
            StopwatchType sw = wrapper.getWrappedModelElement();

            // Set control-dependencies involving inbound events and triggers as predecessors
            List<ReferenceType> startedWhen = sw.getStartedWhen();
            // Each entry is taken as Object and tested with instanceof, so a list holding
            // something other than a ReferenceType is reported as an MmAnalyzerException naming
            // the stopwatch, rather than failing with a ClassCastException at the loop. The same
            // pattern guards every list walked in this class.
            for ( Object startedWhenObject : startedWhen ) {
                if ( startedWhenObject instanceof ReferenceType ) {
                    ReferenceType startedWhenRef = (ReferenceType) startedWhenObject;
                    NamedElementType startObj = startedWhenRef.getRefObject(); 
                    // A started-when reference may point to an inbound event or to a trigger. Any
                    // other referenced kind is rejected with an exception that names the reference
                    // and the stopwatch.
                    if ( startObj instanceof InboundEventType ) {
                        InboundEventType startEvent = (InboundEventType) startObj;
                        // Retrieve the wrapper for the start event and link them
                        Wrapper<InboundEventType> startEventWrapper = getWrapperForModelElement(startEvent);
                        // Both ends of the link are recorded under the same effect: a predecessor
                        // entry on the stopwatch and a successor entry on the event. Adding one
                        // side without the other would leave the predecessor and successor views
                        // of the graph disagreeing. Every control-flow link in this class follows
                        // this pairing.
                        wrapper.addControlFlowPredecessor(IE_START_SW, startEventWrapper);
                        startEventWrapper.addControlFlowSuccessor(IE_START_SW, wrapper);
                    } else if ( startObj instanceof TriggerType ) {
                        TriggerType startTrigger = (TriggerType) startObj;
                        // Retrieve the wrapper for the start trigger and link them
                        Wrapper<TriggerType> startTriggerWrapper = getWrapperForModelElement(startTrigger);
                        wrapper.addControlFlowPredecessor(TG_START_SW, startTriggerWrapper);
                        startTriggerWrapper.addControlFlowSuccessor(TG_START_SW, wrapper);
                    } else {
                        throw new MmAnalyzerException(new StringBuilder("Object of unexpected type '")
                                .append(startObj.getClass())
                                .append("' pointed to by startedWhen reference '").append(startedWhenRef)
                                .append("' of stopwatch definition ").append(sw)
                                .toString());
                    }
                } else {
                    throw new MmAnalyzerException(new StringBuilder("Object of unexpected type '")
                            .append(startedWhenObject.getClass())
                            .append("' returned by invocation of getStartedWhen() on stopwatch definition ")
                            .append(sw)
                            .toString());
                }
            }
            // Stopped-when references follow the same rules as started-when, using IE_STOP_SW or
            // TG_STOP_SW.
            List<ReferenceType> stoppedWhen = sw.getStoppedWhen();
            for ( Object stoppedWhenObject : stoppedWhen ) {
                if ( stoppedWhenObject instanceof ReferenceType ) {
                    ReferenceType stoppedWhenRef = (ReferenceType) stoppedWhenObject;
                    NamedElementType stopObj = stoppedWhenRef.getRefObject(); 
                    if ( stopObj instanceof InboundEventType ) {
                        InboundEventType stopEvent = (InboundEventType) stopObj;
                        // Retrieve the wrapper for the stop event and link them
                        Wrapper<InboundEventType> stopEventWrapper = getWrapperForModelElement(stopEvent);
                        wrapper.addControlFlowPredecessor(IE_STOP_SW, stopEventWrapper);
                        stopEventWrapper.addControlFlowSuccessor(IE_STOP_SW, wrapper);
                    } else if ( stopObj instanceof TriggerType ) {
                        TriggerType stopTrigger = (TriggerType) stopObj;
                        // Retrieve the wrapper for the stop trigger and link them
                        Wrapper<TriggerType> stopTriggerWrapper = getWrapperForModelElement(stopTrigger);
                        wrapper.addControlFlowPredecessor(TG_STOP_SW, stopTriggerWrapper);
                        stopTriggerWrapper.addControlFlowSuccessor(TG_STOP_SW, wrapper);
                    } else {
                        throw new MmAnalyzerException(new StringBuilder("Object of unexpected type '")
                                .append(stopObj.getClass())
                                .append("' pointed to by stoppedWhen reference '").append(stoppedWhenRef)
                                .append("' of stopwatch definition ").append(sw)
                                .toString());
                    }
                } else {
                    throw new MmAnalyzerException(new StringBuilder("Object of unexpected type '")
                            .append(stoppedWhenObject.getClass())
                            .append("' returned by invocation of getStoppedWhen() on stopwatch definition ")
                            .append(sw)
                            .toString());
                }
            }
            // Reset-when references follow the same rules again, using IE_RESET_SW or TG_RESET_SW.
            List<ReferenceType> resetWhen = sw.getResetWhen();
            for ( Object resetWhenObject : resetWhen ) {
                if ( resetWhenObject instanceof ReferenceType ) {
                    ReferenceType resetWhenRef = (ReferenceType) resetWhenObject;
                    NamedElementType resetObj = resetWhenRef.getRefObject(); 
                    if ( resetObj instanceof InboundEventType ) {
                        InboundEventType resetEvent = (InboundEventType) resetObj;
                        // Retrieve the wrapper for the reset event and link them
                        Wrapper<InboundEventType> resetEventWrapper = getWrapperForModelElement(resetEvent);
                        wrapper.addControlFlowPredecessor(IE_RESET_SW, resetEventWrapper);
                        resetEventWrapper.addControlFlowSuccessor(IE_RESET_SW, wrapper);
                    } else if ( resetObj instanceof TriggerType ) {
                        TriggerType resetTrigger = (TriggerType) resetObj;
                        // Retrieve the wrapper for the reset trigger and link them
                        Wrapper<TriggerType> resetTriggerWrapper = getWrapperForModelElement(resetTrigger);
                        wrapper.addControlFlowPredecessor(TG_RESET_SW, resetTriggerWrapper);
                        resetTriggerWrapper.addControlFlowSuccessor(TG_RESET_SW, wrapper);
                    } else {
                        throw new MmAnalyzerException(new StringBuilder("Object of unexpected type '")
                                .append(resetObj.getClass())
                                .append("' pointed to by resetWhen reference '").append(resetWhenRef)
                                .append("' of stopwatch definition ").append(sw)
                                .toString());
                    }
                } else {
                    throw new MmAnalyzerException(new StringBuilder("Object of unexpected type '")
                            .append(resetWhenObject.getClass())
                            .append("' returned by invocation of getResetWhen() on stopwatch definition ")
                            .append(sw)
                            .toString());
                }
            }
        }
    }

    /**
     * Set the defined control-flow dependencies involving counter definitions.
     * @throws MmAnalyzerException if a reference is of an unexpected type
     */
    private void setCtDependencies() throws MmAnalyzerException {
        // Counters mirror stopwatches. Incremented, decremented and set-to-zero references are
        // walked in that order, each must point to an inbound event or a trigger, and each is
        // linked on both ends.
        for ( Wrapper<CounterType> wrapper : wrappedCtDefs ) {
            CounterType ct = wrapper.getWrappedModelElement();
            
            // Set control-dependencies involving inbound events and triggers as predecessors
            List<ReferenceType> incrementedWhen = ct.getIncrementedWhen();
            for ( Object incrementedObject : incrementedWhen ) {
                if ( incrementedObject instanceof ReferenceType ) {
                    ReferenceType incrementedRef = (ReferenceType) incrementedObject;
                    NamedElementType incrementedObj = incrementedRef.getRefObject(); 
                    if ( incrementedObj instanceof InboundEventType ) {
                        InboundEventType incrementedEvent = (InboundEventType) incrementedObj;
                        // Retrieve the wrapper for the 'incremented when' event and link them
                        Wrapper<InboundEventType> incrementedEventWrapper = getWrapperForModelElement(incrementedEvent);
                        wrapper.addControlFlowPredecessor(IE_INCREMENT_CT, incrementedEventWrapper);
                        incrementedEventWrapper.addControlFlowSuccessor(IE_INCREMENT_CT, wrapper);
                    } else if ( incrementedObj instanceof TriggerType ) {
                        // Retrieve the wrapper for the increment trigger and link them
                        TriggerType incrementedTrigger = (TriggerType) incrementedObj;
                        Wrapper<TriggerType> incrementedTriggerWrapper = getWrapperForModelElement(incrementedTrigger);
                        wrapper.addControlFlowPredecessor(TG_INCREMENT_CT, incrementedTriggerWrapper);
                        incrementedTriggerWrapper.addControlFlowSuccessor(TG_INCREMENT_CT, wrapper);
                    } else {
                        throw new MmAnalyzerException(new StringBuilder("Object of unexpected type '")
                                .append(incrementedObj.getClass())
                                .append("' pointed to by incrementedWhen reference '").append(incrementedRef)
                                .append("' of counter definition ").append(ct)
                                .toString());
                    }
                } else {
                    throw new MmAnalyzerException(new StringBuilder("Object of unexpected type '")
                            .append(incrementedObject.getClass())
                            .append("' returned by invocation of getIncrementedWhen() on counter definition ")
                            .append(ct)
                            .toString());
                }
            }
            // Decremented-when references use IE_DECREMENT_CT or TG_DECREMENT_CT. Otherwise they
            // are checked and linked exactly as incremented-when references are.
            List<ReferenceType> decrementedWhen = ct.getDecrementedWhen();
            for ( Object decrementedObject : decrementedWhen ) {
                if ( decrementedObject instanceof ReferenceType ) {
                    ReferenceType decrementedRef = (ReferenceType) decrementedObject;
                    NamedElementType decrementedObj = decrementedRef.getRefObject(); 
                    if ( decrementedObj instanceof InboundEventType ) {
                        InboundEventType decrementedEvent = (InboundEventType) decrementedObj;
                        // Retrieve the wrapper for the 'decremented when' event and link them
                        Wrapper<InboundEventType> decrementedEventWrapper = getWrapperForModelElement(decrementedEvent);
                        wrapper.addControlFlowPredecessor(IE_DECREMENT_CT, decrementedEventWrapper);
                        decrementedEventWrapper.addControlFlowSuccessor(IE_DECREMENT_CT, wrapper);
                    } else if ( decrementedObj instanceof TriggerType ) {
                        // Retrieve the wrapper for the decrement trigger and link them
                        TriggerType decrementedTrigger = (TriggerType) decrementedObj;
                        Wrapper<TriggerType> decrementedTriggerWrapper = getWrapperForModelElement(decrementedTrigger);
                        wrapper.addControlFlowPredecessor(TG_DECREMENT_CT, decrementedTriggerWrapper);
                        decrementedTriggerWrapper.addControlFlowSuccessor(TG_DECREMENT_CT, wrapper);
                    } else {
                        throw new MmAnalyzerException(new StringBuilder("Object of unexpected type '")
                                .append(decrementedObj.getClass())
                                .append("' pointed to by incrementedWhen reference '").append(decrementedRef)
                                .append("' of counter definition ").append(ct)
                                .toString());
                    }
                } else {
                    throw new MmAnalyzerException(new StringBuilder("Object of unexpected type '")
                            .append(decrementedObject.getClass())
                            .append("' returned by invocation of getDecrementedWhen() on counter definition ")
                            .append(ct)
                            .toString());
                }
            }
            // Set-to-zero references use IE_SET_TO_ZERO_CT or TG_SET_TO_ZERO_CT, with the same
            // checks as the other counter lists.
            List<ReferenceType> setToZeroWhen = ct.getSetToZeroWhen();
            for ( Object setToZeroObject : setToZeroWhen ) {
                if ( setToZeroObject instanceof ReferenceType ) {
                    ReferenceType setToZeroRef = (ReferenceType) setToZeroObject;
                    NamedElementType setToZeroObj = setToZeroRef.getRefObject(); 
                    if ( setToZeroObj instanceof InboundEventType ) {
                        InboundEventType setToZeroEvent = (InboundEventType) setToZeroObj;
                        // Retrieve the wrapper for the 'set to zero when' event and link them
                        Wrapper<InboundEventType> setToZeroEventWrapper = getWrapperForModelElement(setToZeroEvent);
                        wrapper.addControlFlowPredecessor(IE_SET_TO_ZERO_CT, setToZeroEventWrapper);
                        setToZeroEventWrapper.addControlFlowSuccessor(IE_SET_TO_ZERO_CT, wrapper);
                    } else if ( setToZeroObj instanceof TriggerType ) {
                        // Retrieve the wrapper for the set to zero trigger and link them
                        TriggerType setToZeroTrigger = (TriggerType) setToZeroObj;
                        Wrapper<TriggerType> setToZeroTriggerWrapper = getWrapperForModelElement(setToZeroTrigger);
                        wrapper.addControlFlowPredecessor(TG_SET_TO_ZERO_CT, setToZeroTriggerWrapper);
                        setToZeroTriggerWrapper.addControlFlowSuccessor(TG_SET_TO_ZERO_CT, wrapper);
                    } else {
                        throw new MmAnalyzerException(new StringBuilder("Object of unexpected type '")
                                .append(setToZeroObj.getClass())
                                .append("' pointed to by setToZeroWhen reference '").append(setToZeroRef)
                                .append("' of counter definition ").append(ct)
                                .toString());
                    }
                } else {
                    throw new MmAnalyzerException(new StringBuilder("Object of unexpected type '")
                            .append(setToZeroObject.getClass())
                            .append("' returned by invocation of getSetToZeroWhen() on counter definition ")
                            .append(ct)
                            .toString());
                }
            }
        }
    }

    /**
     * Set the defined control-flow dependencies involving metric definitions.
     * @throws MmAnalyzerException if a map is of an unexpected type
     */
    private void setMtDependencies() throws MmAnalyzerException {
        // Each map rule listed on a metric becomes a predecessor of that metric under
        // MP_UPDATE_MT. The wrapper is looked up for the map rule itself, not for anything the
        // rule refers to.
        for ( Wrapper<MetricType> wrapper : wrappedMtDefs ) {
            MetricType mt = wrapper.getWrappedModelElement();
            // Set control-dependencies involving map rules as predecessors
            List<MapType> mapRules = mt.getMap();
            // The getMap() list is walked as Object so that an element that is not a MapType is
            // reported with both its value and its type, instead of failing on the cast.
            for ( Object obj : mapRules ) {
                if ( obj instanceof MapType ) {
                    MapType mapRule = (MapType) obj;
                    Wrapper<MapType> mapRuleWrapper = getWrapperForModelElement(mapRule);
                    wrapper.addControlFlowPredecessor(MP_UPDATE_MT, mapRuleWrapper);
                    mapRuleWrapper.addControlFlowSuccessor(MP_UPDATE_MT, wrapper);
                } else {
                    throw new MmAnalyzerException(new StringBuilder().append("Object '").append(obj)
                            .append("' of unexpected type '").append(obj.getClass())
                            .append("' found in list returned by getMap() called on metric definition ")
                            .append(mt)
                            .toString());
                }
            }
            // Analyze the default value expression, if any
            if ( mt.getDefaultValue() != null && mt.getDefaultValue().getSingleValue() != null ) {
                // The default value is analyzed only when it holds a single value. The result is
                // not kept, so, unlike a gating condition, the default value adds no dependency to
                // the metric.
                getAnalyzedExpression(mt.getDefaultValue().getSingleValue(), null);
            }
        }

    }

    /**
     * Set the defined control-flow dependencies involving trigger definitions, and the data
     * dependencies of their gating conditions.
     * @throws MmAnalyzerException if a reference or referenced model element is of an unexpected type
     */
    private void setTgDependencies() throws MmAnalyzerException {
        // Trigger inputs are narrower than stopwatch or counter inputs, and each list has its own
        // allowed kinds. onEvent accepts only inbound events, onValueChange only counters or
        // metrics, and onTrigger only triggers.
        for ( Wrapper<TriggerType> wrapper : wrappedTgDefs ) {
            TriggerType tg = wrapper.getWrappedModelElement();
            // Set control-dependencies involving inbound events, triggers, counters, and metrics as predecessors
            List<ReferenceType> onEvent = tg.getOnEvent();
            for ( Object onEventObject : onEvent ) {
                if ( onEventObject instanceof ReferenceType ) {
                    ReferenceType onEventRef = (ReferenceType) onEventObject;
                    NamedElementType outputObj = onEventRef.getRefObject(); 
                    if ( outputObj instanceof InboundEventType ) {
                        InboundEventType onEventIE = (InboundEventType) outputObj;
                        // Retrieve the wrapper for the inbound event and link them
                        Wrapper<InboundEventType> onEventIEWrapper = getWrapperForModelElement(onEventIE);
                        // Outbound events are rejected as onEvent inputs, even though a gating
                        // condition below may still read one as a data dependency.
                        wrapper.addControlFlowPredecessor(IE_EVALUATE_TG, onEventIEWrapper);
                        onEventIEWrapper.addControlFlowSuccessor(IE_EVALUATE_TG, wrapper);
                    } else {
                        throw new MmAnalyzerException(new StringBuilder("Object of unexpected type '")
                                .append(outputObj.getClass())
                                .append("' pointed to by onEvent reference '").append(onEventRef)
                                .append("' of trigger definition ").append(tg)
                                .toString());
                    }
                } else {
                    throw new MmAnalyzerException(new StringBuilder("Object of unexpected type '")
                            .append(onEventObject.getClass())
                            .append("' returned by invocation of getOnEvent() on trigger definition ")
                            .append(tg)
                            .toString());
                }
            }
            
            List<ReferenceType> onValueChange = tg.getOnValueChange();
            for ( Object onValueChangeObject : onValueChange ) {
                if ( onValueChangeObject instanceof ReferenceType ) {
                    ReferenceType onValueChangeRef = (ReferenceType) onValueChangeObject;
                    NamedElementType outputObj = onValueChangeRef.getRefObject(); 
                    if ( outputObj instanceof CounterType ) {
                        CounterType onValueChangeCT = (CounterType) outputObj;
                        // Retrieve the wrapper for the counter and link them
                        Wrapper<CounterType> onValueChangeCTWrapper = getWrapperForModelElement(onValueChangeCT);
                        // The effect depends on the kind of value watched: CT_EVALUATE_TG for a
                        // counter, MT_EVALUATE_TG for a metric. A stopwatch listed here is
                        // rejected with an exception.
                        wrapper.addControlFlowPredecessor(CT_EVALUATE_TG, onValueChangeCTWrapper);
                        onValueChangeCTWrapper.addControlFlowSuccessor(CT_EVALUATE_TG, wrapper);
                    } else if ( outputObj instanceof MetricType ) {
                        MetricType onValueChangeMT = (MetricType) outputObj;
                        // Retrieve the wrapper for the metric and link them
                        Wrapper<MetricType> onValueChangeMTWrapper = getWrapperForModelElement(onValueChangeMT);
                        wrapper.addControlFlowPredecessor(MT_EVALUATE_TG, onValueChangeMTWrapper);
                        onValueChangeMTWrapper.addControlFlowSuccessor(MT_EVALUATE_TG, wrapper);
                    } else {
                        throw new MmAnalyzerException(new StringBuilder("Object of unexpected type '")
                                .append(outputObj.getClass())
                                .append("' pointed to by onValueChange reference '").append(onValueChangeRef)
                                .append("' of trigger definition ").append(tg)
                                .toString());
                    }
                } else {
                    throw new MmAnalyzerException(new StringBuilder("Object of unexpected type '")
                            .append(onValueChangeObject.getClass())
                            .append("' returned by invocation of getOnValueChange() on trigger definition ")
                            .append(tg)
                            .toString());
                }
            }
            
            List<ReferenceType> onTrigger = tg.getOnTrigger();
            for ( Object onTriggerObject : onTrigger ) {
                if ( onTriggerObject instanceof ReferenceType ) {
                    ReferenceType onTriggerRef = (ReferenceType) onTriggerObject;
                    NamedElementType outputObj = onTriggerRef.getRefObject(); 
                    if ( outputObj instanceof TriggerType ) {
                        TriggerType onTriggerTG = (TriggerType) outputObj;
                        // Retrieve the wrapper for the trigger and link them
                        Wrapper<TriggerType> onTriggerTGWrapper = getWrapperForModelElement(onTriggerTG);
                        // This is the only list that links a trigger to another trigger, through
                        // TG_EVALUATE_TG.
                        wrapper.addControlFlowPredecessor(TG_EVALUATE_TG, onTriggerTGWrapper);
                        onTriggerTGWrapper.addControlFlowSuccessor(TG_EVALUATE_TG, wrapper);
                    } else {
                        throw new MmAnalyzerException(new StringBuilder("Object of unexpected type '")
                                .append(outputObj.getClass())
                                .append("' pointed to by onTrigger reference '").append(onTriggerRef)
                                .append("' of trigger definition ").append(tg)
                                .toString());
                    }
                } else {
                    throw new MmAnalyzerException(new StringBuilder("Object of unexpected type '")
                            .append(onTriggerObject.getClass())
                            .append("' returned by invocation of getOnTrigger() on trigger definition ")
                            .append(tg)
                            .toString());
                }
            }

            // Analyze the gating condition, then set data dependencies on the model elements it references
            ExpressionSpecificationType gatingCondition = tg.getGatingCondition();
            // A missing gating condition, or one whose expression text is null or empty, is
            // skipped entirely. Such a trigger gets no data dependencies and its condition is not
            // analyzed.
            if ( gatingCondition != null ) {
                String gatingConditionString = gatingCondition.getExpression();
                if ( gatingConditionString != null && gatingConditionString.length() != 0 ) {
                    for ( NamedElementType modelElement : getAnalyzedExpression(tg.getGatingCondition(), null)
                            .getReferencedModelElements() ) {
                        // Data dependencies are recorded only on the trigger's wrapper, with no
                        // counterpart added to the referenced element, unlike the two-sided
                        // control-flow links. A referenced element must be an inbound event,
                        // outbound event, stopwatch, counter or metric. Any other kind throws,
                        // including a trigger or a map rule.
                        if ( modelElement instanceof InboundEventType ) {
                            wrapper.addDataDependency(getWrapperForModelElement((InboundEventType) modelElement));
                        } else if ( modelElement instanceof OutboundEventType ) {
                            wrapper.addDataDependency(getWrapperForModelElement((OutboundEventType) modelElement));
                        } else if ( modelElement instanceof StopwatchType ) {
                            wrapper.addDataDependency(getWrapperForModelElement((StopwatchType) modelElement));
                        } else if ( modelElement instanceof CounterType ) {
                            wrapper.addDataDependency(getWrapperForModelElement((CounterType) modelElement));
                        } else if ( modelElement instanceof MetricType ) {
                            wrapper.addDataDependency(getWrapperForModelElement((MetricType) modelElement));
                        } else {
                            throw new MmAnalyzerException(new StringBuilder("Model element '").append(modelElement)
                                    .append("' of unexpected type '").append(modelElement.getClass())
                                    .append("' encountered amongst the data dependencies of gating condition '")
                                    .append(gatingConditionString)
                                    .append("' of trigger ").append(MmAnalyzer.printModelElement(tg))
                                    .toString());
                        }
                    }
                }
            }
        }
    }
}

package com.ibm.wbimonitor.xml.ice.compiler;

import com.ibm.wbimonitor.xml.model.mm.CounterType;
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

/**
 * This class adds the following information to the already instantiated wrappers:
 * 
 * <ul>
 * <li>Control-flow predecessors/successors
 * <li>Data dependencies
 * <li>Analyzed expressions
 * </ul>
 * 
 */
public class MmPrecompiler
{
	// Control-flow effects of monitoring constructs (IE = inbound event, SW = stopwatch, CT = counter, MT = metric, TG = trigger, MP = map)
	private static final Effect<InboundEventType, StopwatchType> IE_START_SW;
	private static final Effect<InboundEventType, StopwatchType> IE_STOP_SW;
	private static final Effect<InboundEventType, StopwatchType> IE_RESET_SW;
	private static final Effect<InboundEventType, CounterType> IE_INCREMENT_CT;
	private static final Effect<InboundEventType, CounterType> IE_DECREMENT_CT;
	private static final Effect<InboundEventType, CounterType> IE_SET_TO_ZERO_CT;
	private static final Effect<InboundEventType, TriggerType> IE_EVALUATE_TG;
	private static final Effect<CounterType, TriggerType> CT_EVALUATE_TG;
	private static final Effect<MetricType, TriggerType> MT_EVALUATE_TG;
	private static final Effect<TriggerType, StopwatchType> TG_START_SW;
	private static final Effect<TriggerType, StopwatchType> TG_STOP_SW;
	private static final Effect<TriggerType, StopwatchType> TG_RESET_SW;
	private static final Effect<TriggerType, CounterType> TG_INCREMENT_CT;
	private static final Effect<TriggerType, CounterType> TG_DECREMENT_CT;
	private static final Effect<TriggerType, CounterType> TG_SET_TO_ZERO_CT;
	private static final Effect<TriggerType, TriggerType> TG_EVALUATE_TG;
	private static final Effect<MapType, MetricType> MP_UPDATE_MT;

	/**
	 * Wrapped definitions processed by the dependency passes. They must already be filled when a
	 * pass runs, because an empty list makes that pass do nothing.
	 */
	private final List<Wrapper<StopwatchType>> wrappedSwDefs = new ArrayList<Wrapper<StopwatchType>>();
	private final List<Wrapper<CounterType>> wrappedCtDefs = new ArrayList<Wrapper<CounterType>>();
	private final List<Wrapper<MetricType>> wrappedMtDefs = new ArrayList<Wrapper<MetricType>>();
	private final List<Wrapper<TriggerType>> wrappedTgDefs = new ArrayList<Wrapper<TriggerType>>();

	/**
	 * Stopwatch pass: for each stopwatch, every startedWhen, stoppedWhen and resetWhen reference
	 * becomes a control-flow edge from the referenced inbound event or trigger to the stopwatch.
	 * Any other referenced kind, or any list entry that is not a ReferenceType, aborts the whole
	 * pass with an MmPrecompilerException. Edges already added for earlier stopwatches stay in
	 * place.
	 */
	private void setSwDependencies() throws MmPrecompilerException
	{
		for (Wrapper<StopwatchType> wrappedSwDef : wrappedSwDefs)
		{
			StopwatchType swDef = wrappedSwDef.getWrappedModelElement();
			
			// Process start condition dependencies:
			
			for (Object swStartWhen : swDef.getStartedWhen())
				if (swStartWhen instanceof ReferenceType)
				{
					ReferenceType swStartWhenRef = (ReferenceType) swStartWhen;
					// The reference's target decides which Effect labels the edge. Only
					// InboundEventType and TriggerType are accepted for startedWhen.
					NamedElementType swStartWhenPointedTo = swStartWhenRef.getRefObject();
					
					if (swStartWhenPointedTo instanceof InboundEventType)
					{
						// The raw Wrapper type lets this variable hold the wrapper returned for
						// whichever kind was matched. The cast fixes the static type passed to
						// getWrapperForModelElement.
						Wrapper predWrapper =
							getWrapperForModelElement((InboundEventType) swStartWhenPointedTo);
						// Each edge is recorded on both ends, as a predecessor here and as a
						// successor on the referenced wrapper. Keep the two calls together and use
						// the same Effect in both, or the two views of the graph stop matching.
						wrappedSwDef.addControlFlowPredecessor(IE_START_SW, predWrapper);
						predWrapper.addControlFlowSuccessor(IE_START_SW, wrappedSwDef);
					}
					else if (swStartWhenPointedTo instanceof TriggerType)
					{
						Wrapper predWrapper =
							getWrapperForModelElement((TriggerType) swStartWhenPointedTo);
						wrappedSwDef.addControlFlowPredecessor(TG_START_SW, predWrapper);
						predWrapper.addControlFlowSuccessor(TG_START_SW, wrappedSwDef);
					}
					else
						// Should not encounter any other type of referenced model element
						throw new MmPrecompilerException(
							"Object of unexpected type '" + swStartWhenPointedTo.getClass() +
							"' pointed to by startedWhen reference '" + swStartWhenRef +
							"' of stopwatch definition " + swDef);
				}
				else
					// Should not encounter any other type of reference
					throw new MmPrecompilerException(
						"Object of unexpected type '" + swStartWhen.getClass() +
						"' returned by invocation of getStartedWhen() on stopwatch definition " + swDef);
			
			// Process stop condition dependencies:
			
			for (Object swStopWhen : swDef.getStoppedWhen())
				if (swStopWhen instanceof ReferenceType)
				{
					ReferenceType swStopWhenRef = (ReferenceType) swStopWhen;
					// Same target rules as startedWhen: inbound events or triggers, with STOP
					// effects.
					NamedElementType swStopWhenPointedTo = swStopWhenRef.getRefObject();
					
					if (swStopWhenPointedTo instanceof InboundEventType)
					{
						Wrapper predWrapper =
							getWrapperForModelElement((InboundEventType) swStopWhenPointedTo);
						wrappedSwDef.addControlFlowPredecessor(IE_STOP_SW, predWrapper);
						predWrapper.addControlFlowSuccessor(IE_STOP_SW, wrappedSwDef);
					}
					else if (swStopWhenPointedTo instanceof TriggerType)
					{
						Wrapper predWrapper =
							getWrapperForModelElement((TriggerType) swStopWhenPointedTo);
						wrappedSwDef.addControlFlowPredecessor(TG_STOP_SW, predWrapper);
						predWrapper.addControlFlowSuccessor(TG_STOP_SW, wrappedSwDef);
					}
					else
						// Should not encounter any other type of referenced model element
						throw new MmPrecompilerException(
							"Object of unexpected type '" + swStopWhenPointedTo.getClass() +
							"' pointed to by stoppedWhen reference '" + swStopWhenRef +
							"' of stopwatch definition " + swDef);
				}
				else
					// Should not encounter any other type of reference
					throw new MmPrecompilerException(
						"Object of unexpected type '" + swStopWhen.getClass() +
						"' returned by invocation of getStoppedWhen() on stopwatch definition " + swDef);
			
			// Process reset condition dependencies:
			
			for (Object swResetWhen : swDef.getResetWhen())
				if (swResetWhen instanceof ReferenceType)
				{
					ReferenceType swResetWhenRef = (ReferenceType) swResetWhen;
					// Same target rules as startedWhen: inbound events or triggers, with RESET
					// effects.
					NamedElementType swResetWhenPointedTo = swResetWhenRef.getRefObject();
					
					if (swResetWhenPointedTo instanceof InboundEventType)
					{
						Wrapper predWrapper =
							getWrapperForModelElement((InboundEventType) swResetWhenPointedTo);
						wrappedSwDef.addControlFlowPredecessor(IE_RESET_SW, predWrapper);
						predWrapper.addControlFlowSuccessor(IE_RESET_SW, wrappedSwDef);
					}
					else if (swResetWhenPointedTo instanceof TriggerType)
					{
						Wrapper predWrapper =
							getWrapperForModelElement((TriggerType) swResetWhenPointedTo);
						wrappedSwDef.addControlFlowPredecessor(TG_RESET_SW, predWrapper);
						predWrapper.addControlFlowSuccessor(TG_RESET_SW, wrappedSwDef);
					}
					else
						// Should not encounter any other type of referenced model element
						throw new MmPrecompilerException(
							"Object of unexpected type '" + swResetWhenPointedTo.getClass() +
							"' pointed to by resetWhen reference '" + swResetWhenRef +
							"' of stopwatch definition " + swDef);
				}
				else
					// Should not encounter any other type of reference
					throw new MmPrecompilerException(
						"Object of unexpected type '" + swResetWhen.getClass() +
						"' returned by invocation of getResetWhen() on stopwatch definition " + swDef);
		}
	}

	/**
	 * Counter pass: incrementedWhen, decrementedWhen and setToZeroWhen references follow the same
	 * rules as the stopwatch pass. Inbound events and triggers are the only accepted sources, and
	 * an empty list adds no edges.
	 */
	private void setCtDependencies() throws MmPrecompilerException
	{
		for (Wrapper<CounterType> wrappedCtDef : wrappedCtDefs)
		{
			CounterType ctDef = wrappedCtDef.getWrappedModelElement();
			
			// Process increment condition dependencies:
			
			for (Object ctIncrementWhen : ctDef.getIncrementedWhen())
				if (ctIncrementWhen instanceof ReferenceType)
				{
					ReferenceType ctIncrementWhenRef = (ReferenceType) ctIncrementWhen;
					// Same target rules as the stopwatch lists: inbound events or triggers, with
					// INCREMENT effects.
					NamedElementType ctIncrementWhenPointedTo = ctIncrementWhenRef.getRefObject();
					
					if (ctIncrementWhenPointedTo instanceof InboundEventType)
					{
						Wrapper predWrapper =
							getWrapperForModelElement((InboundEventType) ctIncrementWhenPointedTo);
						wrappedCtDef.addControlFlowPredecessor(IE_INCREMENT_CT, predWrapper);
						predWrapper.addControlFlowSuccessor(IE_INCREMENT_CT, wrappedCtDef);
					}
					else if (ctIncrementWhenPointedTo instanceof TriggerType)
					{
						Wrapper predWrapper =
							getWrapperForModelElement((TriggerType) ctIncrementWhenPointedTo);
						wrappedCtDef.addControlFlowPredecessor(TG_INCREMENT_CT, predWrapper);
						predWrapper.addControlFlowSuccessor(TG_INCREMENT_CT, wrappedCtDef);
					}
					else
						// Should not encounter any other type of referenced model element
						throw new MmPrecompilerException(
							"Object of unexpected type '" + ctIncrementWhenPointedTo.getClass() +
							"' pointed to by incrementedWhen reference '" + ctIncrementWhenRef +
							"' of counter definition " + ctDef);
				}
				else
					// Should not encounter any other type of reference
					throw new MmPrecompilerException(
						"Object of unexpected type '" + ctIncrementWhen.getClass() +
						"' returned by invocation of getIncrementedWhen() on counter definition " + ctDef);
			
			// Process decrement condition dependencies:
			
			for (Object ctDecrementWhen : ctDef.getDecrementedWhen())
				if (ctDecrementWhen instanceof ReferenceType)
				{
					ReferenceType ctDecrementWhenRef = (ReferenceType) ctDecrementWhen;
					// Same target rules as incrementedWhen, with DECREMENT effects.
					NamedElementType ctDecrementWhenPointedTo = ctDecrementWhenRef.getRefObject();
					
					if (ctDecrementWhenPointedTo instanceof InboundEventType)
					{
						Wrapper predWrapper =
							getWrapperForModelElement((InboundEventType) ctDecrementWhenPointedTo);
						wrappedCtDef.addControlFlowPredecessor(IE_DECREMENT_CT, predWrapper);
						predWrapper.addControlFlowSuccessor(IE_DECREMENT_CT, wrappedCtDef);
					}
					else if (ctDecrementWhenPointedTo instanceof TriggerType)
					{
						Wrapper predWrapper =
							getWrapperForModelElement((TriggerType) ctDecrementWhenPointedTo);
						wrappedCtDef.addControlFlowPredecessor(TG_DECREMENT_CT, predWrapper);
						predWrapper.addControlFlowSuccessor(TG_DECREMENT_CT, wrappedCtDef);
					}
					else
						// Should not encounter any other type of referenced model element
						throw new MmPrecompilerException(
							"Object of unexpected type '" + ctDecrementWhenPointedTo.getClass() +
							"' pointed to by decrementedWhen reference '" + ctDecrementWhenRef +
							"' of counter definition " + ctDef);
				}
				else
					// Should not encounter any other type of reference
					throw new MmPrecompilerException(
						"Object of unexpected type '" + ctDecrementWhen.getClass() +
						"' returned by invocation of getDecrementedWhen() on counter definition " + ctDef);
			
			// Process set-to-zero condition dependencies:
			
			for (Object ctSetToZeroWhen : ctDef.getSetToZeroWhen())
				if (ctSetToZeroWhen instanceof ReferenceType)
				{
					ReferenceType ctSetToZeroWhenRef = (ReferenceType) ctSetToZeroWhen;
					// Same target rules as incrementedWhen, with SET_TO_ZERO effects.
					NamedElementType ctSetToZeroWhenPointedTo = ctSetToZeroWhenRef.getRefObject();
					
					if (ctSetToZeroWhenPointedTo instanceof InboundEventType)
					{
						Wrapper predWrapper =
							getWrapperForModelElement((InboundEventType) ctSetToZeroWhenPointedTo);
						wrappedCtDef.addControlFlowPredecessor(IE_SET_TO_ZERO_CT, predWrapper);
						predWrapper.addControlFlowSuccessor(IE_SET_TO_ZERO_CT, wrappedCtDef);
					}
					else if (ctSetToZeroWhenPointedTo instanceof TriggerType)
					{
						Wrapper predWrapper =
							getWrapperForModelElement((TriggerType) ctSetToZeroWhenPointedTo);
						wrappedCtDef.addControlFlowPredecessor(TG_SET_TO_ZERO_CT, predWrapper);
						predWrapper.addControlFlowSuccessor(TG_SET_TO_ZERO_CT, wrappedCtDef);
					}
					else
						// Should not encounter any other type of referenced model element
						throw new MmPrecompilerException(
							"Object of unexpected type '" + ctSetToZeroWhenPointedTo.getClass() +
							"' pointed to by setToZeroWhen reference '" + ctSetToZeroWhenRef +
							"' of counter definition " + ctDef);
				}
				else
					// Should not encounter any other type of reference
					throw new MmPrecompilerException(
						"Object of unexpected type '" + ctSetToZeroWhen.getClass() +
						"' returned by invocation of getSetToZeroWhen() on counter definition " + ctDef);
		}
	}

	/**
	 * Metric pass: map entries are taken as MapType objects directly rather than through
	 * ReferenceType. Each one becomes a control-flow predecessor of the metric under MP_UPDATE_MT.
	 */
	private void setMtDependencies() throws MmPrecompilerException
	{
		for (Wrapper<MetricType> wrappedMtDef : wrappedMtDefs)
		{
			MetricType mtDef = wrappedMtDef.getWrappedModelElement();
			
			// Process map dependencies:
			
			for (Object mtMap : mtDef.getMap())
				if (mtMap instanceof MapType)
				{
					Wrapper predWrapper =
						getWrapperForModelElement((MapType) mtMap);
					wrappedMtDef.addControlFlowPredecessor(MP_UPDATE_MT, predWrapper);
					predWrapper.addControlFlowSuccessor(MP_UPDATE_MT, wrappedMtDef);
				}
				else
					// Should not encounter any other type of object in list returned by getMap()
					throw new MmPrecompilerException(
						"Object '" + mtMap + "' of unexpected type '" + mtMap.getClass() +
						"' found in list returned by getMap() called on metric definition " + mtDef);
			
			// If default value field is !null, has !null single value field, precompile single value field's expression
			
			if (mtDef.getDefaultValue() != null && mtDef.getDefaultValue().getSingleValue() != null)
				getAnalyzedExpression(mtDef.getDefaultValue().getSingleValue(), null);  // Will throw a MmPrecompilerException if anything goes wrong during analyzing/precompiling the expression
		}
	}

	/**
	 * Trigger pass: onEvent accepts only inbound events, onValueChange accepts counters and
	 * metrics, and onTrigger accepts triggers. A gating condition with text adds data dependencies
	 * instead of control-flow edges.
	 */
	private void setTgDependencies() throws MmPrecompilerException
	{
		for (Wrapper<TriggerType> wrappedTgDef : wrappedTgDefs)
		{
			TriggerType tgDef = wrappedTgDef.getWrappedModelElement();
			
			// Process activation condition dependencies:
			
			for (Object tgOnEvent : tgDef.getOnEvent())
				if (tgOnEvent instanceof ReferenceType)
				{
					ReferenceType tgOnEventRef = (ReferenceType) tgOnEvent;
					// Only an InboundEventType target is accepted for onEvent. A
					// trigger-to-trigger link must go through onTrigger.
					NamedElementType tgOnEventPointedTo = tgOnEventRef.getRefObject();
					
					if (tgOnEventPointedTo instanceof InboundEventType)
					{
						Wrapper predWrapper =
							getWrapperForModelElement((InboundEventType) tgOnEventPointedTo);
						wrappedTgDef.addControlFlowPredecessor(IE_EVALUATE_TG, predWrapper);
						predWrapper.addControlFlowSuccessor(IE_EVALUATE_TG, wrappedTgDef);
					}
					else
						// Should not encounter any other type of referenced model element
						throw new MmPrecompilerException(
							"Object of unexpected type '" + tgOnEventPointedTo.getClass() +
							"' pointed to by onEvent reference '" + tgOnEventRef +
							"' of trigger definition " + tgDef);
				}
				else
					// Should not encounter any other type of reference
					throw new MmPrecompilerException(
						"Object of unexpected type '" + tgOnEvent.getClass() +
						"' returned by invocation of getOnEvent() on trigger definition " + tgDef);
			
			// Value-change sources get their own Effects, CT_EVALUATE_TG and MT_EVALUATE_TG, so
			// the edge records which kind of element caused the evaluation.
			for (Object tgOnValueChange : tgDef.getOnValueChange())
				if (tgOnValueChange instanceof ReferenceType)
				{
					ReferenceType tgOnValueChangeRef = (ReferenceType) tgOnValueChange;
					// A value change can come only from a counter or a metric. A stopwatch target
					// here aborts the pass.
					NamedElementType tgOnValueChangePointedTo = tgOnValueChangeRef.getRefObject();
					
					if (tgOnValueChangePointedTo instanceof CounterType)
					{
						Wrapper predWrapper =
							getWrapperForModelElement((CounterType) tgOnValueChangePointedTo);
						wrappedTgDef.addControlFlowPredecessor(CT_EVALUATE_TG, predWrapper);
						predWrapper.addControlFlowSuccessor(CT_EVALUATE_TG, wrappedTgDef);
					}
					else if (tgOnValueChangePointedTo instanceof MetricType)
					{
						Wrapper predWrapper =
							getWrapperForModelElement((MetricType) tgOnValueChangePointedTo);
						wrappedTgDef.addControlFlowPredecessor(MT_EVALUATE_TG, predWrapper);
						predWrapper.addControlFlowSuccessor(MT_EVALUATE_TG, wrappedTgDef);
					}
					else
						// Should not encounter any other type of referenced model element
						throw new MmPrecompilerException(
							"Object of unexpected type '" + tgOnValueChangePointedTo.getClass() +
							"' pointed to by onValueChange reference '" + tgOnValueChangeRef +
							"' of trigger definition " + tgDef);
				}
				else
					// Should not encounter any other type of reference
					throw new MmPrecompilerException(
						"Object of unexpected type '" + tgOnValueChange.getClass() +
						"' returned by invocation of getOnValueChange() on trigger definition " + tgDef);
			
			// No check here stops a trigger from listing itself in onTrigger. Such an entry is
			// added like any other, as an edge from the trigger to itself.
			for (Object tgOnTrigger : tgDef.getOnTrigger())
				if (tgOnTrigger instanceof ReferenceType)
				{
					ReferenceType tgOnTriggerRef = (ReferenceType) tgOnTrigger;
					// Only a TriggerType target is accepted for onTrigger.
					NamedElementType tgOnTriggerPointedTo = tgOnTriggerRef.getRefObject();
					
					if (tgOnTriggerPointedTo instanceof TriggerType)
					{
						Wrapper predWrapper =
							getWrapperForModelElement((TriggerType) tgOnTriggerPointedTo);
						wrappedTgDef.addControlFlowPredecessor(TG_EVALUATE_TG, predWrapper);
						predWrapper.addControlFlowSuccessor(TG_EVALUATE_TG, wrappedTgDef);
					}
					else
						// Should not encounter any other type of referenced model element
						throw new MmPrecompilerException(
							"Object of unexpected type '" + tgOnTriggerPointedTo.getClass() +
							"' pointed to by onTrigger reference '" + tgOnTriggerRef +
							"' of trigger definition " + tgDef);
				}
				else
					// Should not encounter any other type of reference
					throw new MmPrecompilerException(
						"Object of unexpected type '" + tgOnTrigger.getClass() +
						"' returned by invocation of getOnTrigger() on trigger definition " + tgDef);
			
			// If gating condition field is !null, has !null and !empty expression field, analyze the gating condition's expression
			
			if (tgDef.getGatingCondition() != null)
			{
				// A gating condition whose expression is null or has length zero is not analyzed,
				// so the trigger gets no data dependencies from it.
				String gcExpr = tgDef.getGatingCondition().getExpression();
				if (gcExpr != null && gcExpr.length() != 0)
				{
					// The second argument is passed as null, as for the metric default value.
					Expression analyzedGcExpr = getAnalyzedExpression(tgDef.getGatingCondition(), null);  // Will throw a MmPrecompilerException if anything goes wrong during analyzing/precompiling the expression
					// A null analysis result also adds no data dependencies.
					if (analyzedGcExpr != null)
						for (NamedElementType relevantMonitoringElementType : analyzedGcExpr.getReferencedModelElements())
							if (relevantMonitoringElementType instanceof InboundEventType)
								wrappedTgDef.addDataDependency(getWrapperForModelElement((InboundEventType) relevantMonitoringElementType));
							else if (relevantMonitoringElementType instanceof OutboundEventType)
								wrappedTgDef.addDataDependency(getWrapperForModelElement((OutboundEventType) relevantMonitoringElementType));
							else if (relevantMonitoringElementType instanceof StopwatchType)
								wrappedTgDef.addDataDependency(getWrapperForModelElement((StopwatchType) relevantMonitoringElementType));
							else if (relevantMonitoringElementType instanceof CounterType)
								wrappedTgDef.addDataDependency(getWrapperForModelElement((CounterType) relevantMonitoringElementType));
							else if (relevantMonitoringElementType instanceof MetricType)
								wrappedTgDef.addDataDependency(getWrapperForModelElement((MetricType) relevantMonitoringElementType));
							else
								// Should not encounter any other type of object in the set of relevant monitoring types
								throw new MmPrecompilerException(
									"Model element '" + relevantMonitoringElementType + "' of unexpected type '" +
									relevantMonitoringElementType.getClass() +
									"' encountered amongst the data dependencies" +
									" of gating condition '" + gcExpr + "' of trigger " + printModelElement(tgDef));
				}
			}
		}
	}
}

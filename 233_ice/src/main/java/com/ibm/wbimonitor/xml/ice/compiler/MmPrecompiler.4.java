package com.ibm.wbimonitor.xml.ice.compiler;

import com.ibm.wbimonitor.xml.model.mm.AssignmentSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the model elements of each kind in wrapper lists. It links those wrappers by control-flow
 * edges keyed by Effect constants and by data dependencies, which the public getters and
 * getStopwatchEffects read back.
 */
public class MmPrecompiler {

	// Constants for specifying effects of inbound events
	private static final Effect<InboundEventType, StopwatchType> IE_START_SW;
	private static final Effect<InboundEventType, StopwatchType> IE_STOP_SW;
	private static final Effect<InboundEventType, StopwatchType> IE_RESET_SW;
	private static final Effect<InboundEventType, MapType> IE_EXECUTE_MP;

	// Constants for specifying effects of counters and metrics
	private static final Effect<CounterType, MapType> CT_EXECUTE_MP;
	private static final Effect<MetricType, MapType> MT_EXECUTE_MP;

	// Constants for specifying effects of triggers
	private static final Effect<TriggerType, StopwatchType> TG_START_SW;
	private static final Effect<TriggerType, StopwatchType> TG_STOP_SW;
	private static final Effect<TriggerType, StopwatchType> TG_RESET_SW;
	private static final Effect<TriggerType, MapType> TG_EXECUTE_MP;
	
	// Optimization lists for internal storage of model elements
	private final List<Wrapper<InboundEventType>> wrappedIeDefs =
		new ArrayList<Wrapper<InboundEventType>>();
	private final List<Wrapper<OutboundEventType>> wrappedOeDefs =
		new ArrayList<Wrapper<OutboundEventType>>();
	private final List<Wrapper<StopwatchType>> wrappedSwDefs =
		new ArrayList<Wrapper<StopwatchType>>();
	private final List<Wrapper<CounterType>> wrappedCtDefs =
		new ArrayList<Wrapper<CounterType>>();
	private final List<Wrapper<MetricType>> wrappedMtDefs =
		new ArrayList<Wrapper<MetricType>>();
	private final List<Wrapper<TriggerType>> wrappedTgDefs =
		new ArrayList<Wrapper<TriggerType>>();
	private final List<Wrapper<MapType>> wrappedMpDefs =
		new ArrayList<Wrapper<MapType>>();
	
	// Optimization list for monitoring context definitions
	private final List<MonitoringContextType> mcDefs =
		new ArrayList<MonitoringContextType>();
	private final List<KPIContextType> kcDefs =
		new ArrayList<KPIContextType>();

	
	// This function defines and stores the data and control-flow dependencies of map definitions
	private void setMpDependencies()
		throws MmPrecompilerException
	{
		// Set dependencies for map definitions
		Iterator<Wrapper<MapType>> mpIter = wrappedMpDefs.iterator();
		while (mpIter.hasNext())
		{
			Wrapper<MapType> currentMpWrapper = mpIter.next();
			MapType currentMap = currentMpWrapper.getWrappedModelElement();
			
			// A map without an output value is rejected before any edge is added for it. Edges
			// already added for earlier maps in the list remain.
			if (currentMap.getOutputValue() == null)
			{
				throw new MmPrecompilerException("The map '" + currentMap + "' defined for model element '" +
						currentMap.eContainer() + "' has no output value");
			}

			boolean hasTrigger = false;
			if (currentMap.getTrigger() != null)
			{
				Object triggerDef = currentMap.getTrigger().getRefObject();
				if (!(triggerDef instanceof TriggerType))
					throw new MmPrecompilerException(
							"Model element of unexpected type '" + triggerDef.getClass() + 
							"' returned by invocation of getTrigger().getRefObject() on map definition '" +
							currentMap + "'");
				
				hasTrigger = true;
				TriggerType tgDef =  (TriggerType)triggerDef;
				Wrapper<TriggerType> tgWrapper = getWrapperForModelElement(tgDef);
				
				// The edge is stored on both wrappers under the same effect key, as a predecessor
				// on the map and a successor on the trigger. Both calls must stay paired so either
				// direction of the graph sees it.
				currentMpWrapper.addControlFlowPredecessor(TG_EXECUTE_MP, tgWrapper);
				tgWrapper.addControlFlowSuccessor(TG_EXECUTE_MP, currentMpWrapper);
			}
			
			// Compile the map expression such that all data dependencies are returned
			Set<NamedElementType> dataDependencies = new HashSet<NamedElementType>();
			// mapExpression only feeds exception messages and plays no part in the dependencies.
			// For example, one assignment to x with right value y+1 gives "[ x <- y+1 ]".
			StringBuffer mapExpression = new StringBuffer();
			// A single value takes precedence, so assignments are ignored when it is set. Its
			// target is the id of the map's container, which must be a NamedElementType or the
			// cast throws ClassCastException.
			if (currentMap.getOutputValue().getSingleValue() != null)
			{
				String rightValue = currentMap.getOutputValue().getSingleValue().getExpression();
				Expression currentExpression = 
					getAnalyzedExpression(currentMap.getOutputValue().getSingleValue(), null);
				
				// A null analysis result contributes no dependencies instead of failing.
				if (currentExpression != null)
					dataDependencies.addAll(currentExpression.getReferencedModelElements());
				
				String leftValue = ((NamedElementType)currentMap.eContainer()).getId();
				mapExpression.append("[ " + leftValue + " " + "<-" + " " + rightValue + " ] ");
			}
			else if (currentMap.getOutputValue().getAssignments() != null)
			{
				Iterator attrIter = currentMap.getOutputValue().getAssignments().getAssignment().iterator();
				
				while(attrIter.hasNext())
				{
					Object nextAssignment = attrIter.next();
					
					if (!(nextAssignment instanceof AssignmentSpecificationType))
						throw new MmPrecompilerException(
								"Object of unexpected type '" + nextAssignment.getClass() + "' returned by invocation of " +
								"getOutputValue().getAssignments().getAssignment() on map definition '" +
								printModelElement(currentMap) + "'");
					
					String rightValue = ((AssignmentSpecificationType) nextAssignment).getRightValue();
					Expression currentExpression = getAnalyzedExpression(((AssignmentSpecificationType) nextAssignment), 1);
					
					if (currentExpression != null)
						dataDependencies.addAll(currentExpression.getReferencedModelElements());
					
					String leftValue = ((AssignmentSpecificationType) nextAssignment).getLeftValue(); 
					mapExpression.append("[ " + leftValue + " " + "<-" + " " + rightValue + " ]");
				}
			}
			else throw new MmPrecompilerException("No map expression found for map " + printModelElement(currentMap));
			
			// A single inbound event among the dependencies is enough to select the event-driven
			// branches below.
			boolean dependsOnInboundEventData = false;
			Iterator<NamedElementType> depIter = dataDependencies.iterator();
			while (depIter.hasNext())
			{
				Object nextDependency = depIter.next();
				if (nextDependency instanceof InboundEventType)
				{
					dependsOnInboundEventData = true;
					break;
				}
			}
			
			// If the map depends neither on inbound event data nor on the existence of
			// a trigger, it can asynchronously be executed based on the inbound event 
			// causing the execution of its particular monitoring model.
			if (!dependsOnInboundEventData && !hasTrigger)
			{
				// Neither event data nor a trigger drives this map, so it is ordered after the
				// counters and metrics it reads through control-flow edges. Stopwatches stay data
				// dependencies. Any other dependency kind raises an exception.
				Iterator<NamedElementType> dataDepIter = dataDependencies.iterator();
				while (dataDepIter.hasNext())
				{
					NamedElementType nextDependency = dataDepIter.next();
					if (nextDependency instanceof StopwatchType)
					{
						StopwatchType nextSwDef = (StopwatchType)nextDependency;
						Wrapper<StopwatchType> swWrapper = getWrapperForModelElement(nextSwDef);
						currentMpWrapper.addDataDependency(swWrapper);
					}
					else if (nextDependency instanceof CounterType)
					{
						// Map depends on counter, perform control-flow dependency injection
						Wrapper<CounterType> ctWrapper = getWrapperForModelElement((CounterType)nextDependency);
						currentMpWrapper.addControlFlowPredecessor(
								CT_EXECUTE_MP, ctWrapper);
						ctWrapper.addControlFlowSuccessor(
								CT_EXECUTE_MP, currentMpWrapper);
					}
					else if (nextDependency instanceof MetricType)
					{
						// If the metric is defined with the current map, add a data dependency.
						// Else, the map is parsed via a different map defined for the metric
						// and a control-flow dependency must be added.
						if (nextDependency == currentMap.eContainer())
						{
							// Identity comparison against the map's owner. A map that reads the
							// metric it writes gets only a data dependency on it, not a
							// control-flow edge from that metric.
							Wrapper<MetricType> mtWrapper = getWrapperForModelElement((MetricType)nextDependency);
							currentMpWrapper.addDataDependency(mtWrapper);
						}
						else
						{
							Wrapper<MetricType> mtWrapper = getWrapperForModelElement((MetricType)nextDependency);
							currentMpWrapper.addControlFlowPredecessor(
									MT_EXECUTE_MP, mtWrapper);
							mtWrapper.addControlFlowSuccessor(
									MT_EXECUTE_MP, currentMpWrapper);
						}
					}
					else throw new MmPrecompilerException(
							"Dependency " + printModelElement(nextDependency) + " of unexpected " +
							"type found amongst the data dependencies of map expression " +
							mapExpression + " of map " + printModelElement(currentMap));
				}
			}
			else if (dependsOnInboundEventData && !hasTrigger)
			{
				// Without a trigger, the inbound events the map reads are what fire it. Each one
				// gets a two-way IE_EXECUTE_MP control-flow edge, while outbound events,
				// stopwatches, counters and metrics are only read and become data dependencies.
				Iterator<NamedElementType> dataDepIter = dataDependencies.iterator();
				while (dataDepIter.hasNext())
				{
					NamedElementType nextDependency = dataDepIter.next();
					if (nextDependency instanceof InboundEventType)
					{
						// Map depends on an inbound event
						InboundEventType nextIeDef = (InboundEventType)nextDependency;

						Wrapper<InboundEventType> ieWrapper = getWrapperForModelElement(nextIeDef);
						currentMpWrapper.addControlFlowPredecessor(IE_EXECUTE_MP, ieWrapper);
						ieWrapper.addControlFlowSuccessor(IE_EXECUTE_MP, currentMpWrapper);
					}
					else if (nextDependency instanceof OutboundEventType)
					{
						// Map depends on an outbound event
						OutboundEventType nextOeDef = (OutboundEventType)nextDependency;
						Wrapper<OutboundEventType> oeWrapper = getWrapperForModelElement(nextOeDef);
						currentMpWrapper.addDataDependency(oeWrapper);
					}
					else if (nextDependency instanceof StopwatchType)
					{
						// Map depends on a stopwatch
						StopwatchType nextSwDef = (StopwatchType)nextDependency;
						Wrapper<StopwatchType> swWrapper = getWrapperForModelElement(nextSwDef);
						currentMpWrapper.addDataDependency(swWrapper);
					}
					else if (nextDependency instanceof CounterType)
					{
						Wrapper<CounterType> ctWrapper = getWrapperForModelElement((CounterType)nextDependency);
						currentMpWrapper.addDataDependency(ctWrapper);
					}
					else if (nextDependency instanceof MetricType)
					{
						Wrapper<MetricType> mtWrapper = getWrapperForModelElement((MetricType)nextDependency);
						currentMpWrapper.addDataDependency(mtWrapper);
					}
					else throw new MmPrecompilerException(
							"Dependency " + printModelElement(nextDependency) + " of unexpected " +
							"type found amongst the data dependencies of map expression " +
							mapExpression + " of map " + printModelElement(currentMap));
				}
			}
			else
			{
				// This branch runs whenever the map has a trigger, with or without inbound event
				// data. The trigger edge added above already orders the map, so every dependency,
				// inbound events included, is recorded only as a data dependency.
				Iterator<NamedElementType> dataDepIter = dataDependencies.iterator();
				while (dataDepIter.hasNext())
				{
					NamedElementType nextDependency = dataDepIter.next();
					if (nextDependency instanceof InboundEventType)
					{
						// Map depends on an inbound event
						InboundEventType nextIeDef = (InboundEventType)nextDependency;
						Wrapper<InboundEventType> ieWrapper = getWrapperForModelElement(nextIeDef);
						currentMpWrapper.addDataDependency(ieWrapper);
					}
					else if (nextDependency instanceof OutboundEventType)
					{
						// Map depends on an outbound event
						OutboundEventType nextOeDef = (OutboundEventType)nextDependency;
						Wrapper<OutboundEventType> oeWrapper = getWrapperForModelElement(nextOeDef);
						currentMpWrapper.addDataDependency(oeWrapper);
					}
					else if (nextDependency instanceof StopwatchType)
					{
						// Map depends on a stopwatch
						StopwatchType nextSwDef = (StopwatchType)nextDependency;
						Wrapper<StopwatchType> swWrapper = getWrapperForModelElement(nextSwDef);
						currentMpWrapper.addDataDependency(swWrapper);
					}
					else if (nextDependency instanceof CounterType)
					{
						// Map depends on a counter
						Wrapper<CounterType> ctWrapper = getWrapperForModelElement((CounterType)nextDependency);
						currentMpWrapper.addDataDependency(ctWrapper);
					}
					else if (nextDependency instanceof MetricType)
					{
						// Map depends on a metric
						Wrapper<MetricType> mtWrapper = getWrapperForModelElement((MetricType)nextDependency);
						currentMpWrapper.addDataDependency(mtWrapper);
					}
					else throw new MmPrecompilerException(
							"Dependency " + printModelElement(nextDependency) + " of unexpected " +
							"type found amongst the data dependencies of map expression " +
							mapExpression + " of map " + printModelElement(currentMap));
				}
			}
		}
	}

	
	// Public wrapper method to obtain the inbound event definitions included in the monitoring model.
	public List<InboundEventType> getInboundEventDefs()
	{
		// A new list is built on each call, so callers can change it without touching the internal
		// wrapper list. The model elements themselves are shared.
		List<InboundEventType> resList = new ArrayList<InboundEventType>();
		
		Iterator<Wrapper<InboundEventType>> iter = wrappedIeDefs.iterator();
		while(iter.hasNext())
		{
			Wrapper<InboundEventType> nextWrapper = iter.next();
			resList.add(nextWrapper.getWrappedModelElement());
		}
		
		return resList;
	}
	
	
	// Public wrapper method to obtain the time-based trigger definitions contained in the monitoring
	// model, i.e. triggers that define at least one evaluation time.
	public List<TriggerType> getTimeBasedTriggerDefs()
	{
		// Only triggers with at least one evaluation time are kept. An empty result means no
		// trigger is time-based.
		List<TriggerType> resList = new ArrayList<TriggerType>();
		
		Iterator<Wrapper<TriggerType>> iter = wrappedTgDefs.iterator();
		while(iter.hasNext())
		{
			Wrapper<TriggerType> nextWrapper = iter.next();
			TriggerType tgDef = nextWrapper.getWrappedModelElement();
			
			if (!tgDef.getEvaluationTime().isEmpty())
				resList.add(tgDef);
		}
		
		return resList;
	}
	
	
	// Public wrapper method for obtaining all map definitions of the monitoring model.
	public List<MapType> getAllMapDefs()
	{
		List<MapType> resList = new ArrayList<MapType>();
		
		Iterator<Wrapper<MapType>> iter = wrappedMpDefs.iterator();
		while(iter.hasNext())
		{
			Wrapper<MapType> nextWrapper = iter.next();
			MapType mpDef = nextWrapper.getWrappedModelElement();
			
			resList.add(mpDef);
		}
		
		return resList;
	}

	// Public wrapper method for obtaining all top-level monitoring context definitions of the
	// monitoring model.
	public List<MonitoringContextType> getMonitoringContextDefs()
	{
		List<MonitoringContextType> resList = new ArrayList<MonitoringContextType>();
		// This is a shallow copy of the internal list.
		resList.addAll(mcDefs);
		
		return resList;
	}

	// Public wrapper method for obtaining all top-level KPI context definitions of the
	// monitoring model.
	public List<KPIContextType> getKpiContextDefs()
	{
		// This is a shallow copy of the internal list.
		List<KPIContextType> resList = new ArrayList<KPIContextType>();
		resList.addAll(kcDefs);
		
		return resList;
	}

	
	// This method determines all child elements of the provided context definition
	// for the (T)ype provided and returns them typed as T.
	public <T extends NamedElementType> List<T> getChildrenOfTypeT(ContextType parent, Class<T> T)
	{
		// Classes are compared by identity, so only the exact types listed are recognised. MapType
		// and any other class fall through to an empty list.
		List wrappedDefs;
		
		// Determine the lower-level optimization list from which to select child definitions
		// according to the type specified.
		if (T == InboundEventType.class)
			wrappedDefs = wrappedIeDefs;
		else if (T == OutboundEventType.class)
			wrappedDefs = wrappedOeDefs;
		else if (T == StopwatchType.class)
			wrappedDefs = wrappedSwDefs;
		else if (T == CounterType.class)
			wrappedDefs = wrappedCtDefs;
		else if (T == MetricType.class)
			wrappedDefs = wrappedMtDefs;
		else if (T == TriggerType.class)
			wrappedDefs = wrappedTgDefs;
		else
			// For any other type an empty list is returned.
			return new ArrayList<T>();
		
		List<T> resList = new ArrayList<T>();

		// Iterate over the wrapped definitions and add those contained in the
		// provided context definition to the result list.
		Iterator childIter = wrappedDefs.iterator();
		while(childIter.hasNext())
		{
			Object currentChild = childIter.next();
			
			if (!(currentChild instanceof Wrapper))
				throw new MmPrecompilerRuntimeException(
						"Internal error: object of unexpected type " + currentChild.getClass() +
						" detected in list " + wrappedDefs + "; type " + Wrapper.class + " " +
						"was expected");
			
			// This cast is unchecked. It holds only because each list contains wrappers of the
			// type selected above.
			T currentModelElement = 
				(T)((Wrapper<? extends NamedElementType>)currentChild).getWrappedModelElement();
			
			// Only direct children are kept: the container must be the very parent object passed
			// in. Elements nested further down are excluded.
			if (currentModelElement.eContainer() == parent)
				resList.add(currentModelElement);
		}
		
		return resList;
	}
	
	
	// This method computes the stopwatch effects related to a specified inbound event or trigger definition.
	// The input parameter 'ieDef' is a model element of type 'InboundEventType' or 'TriggerType' (depending 
	// on the invocation context). The function first retrieves the model element representing the inbound
	// event / trigger definition, then starts several iterations over the effect definitions in order to
	// analyze the type of effect (start, stop, reset), retrieve the affected stopwatches and grab the
	// reference definitions from the XML meta model. The structure of the function's return value is defined 
	// as follows: each element of the return map is a list of stopwatches and contains
	// -> On index 0: list of <startedWhen> references
	// -> On index 1: list of <stoppedWhen> references
	// -> On index 2: list of <resetWhen> references
	// The function implicitly assumes that any defined effect is one level away from the inbound event
	// or trigger.
	public Map<StopwatchType, List<List<ReferenceType>>> getStopwatchEffects(NamedElementType ieDef)
	{
		// Maps each stopwatch affected by ieDef to three lists: index 0 holds startedWhen, 1
		// stoppedWhen and 2 resetWhen references that point at ieDef. For example, a stopwatch S
		// started and reset by ieDef gives S -> [[startRef], [], [resetRef]]. A stopwatch appears
		// only if ieDef has a successor edge to it under one of the three effects.
		Map<StopwatchType, List<List<ReferenceType>>> resMap =
			new HashMap<StopwatchType, List<List<ReferenceType>>>();

		// Retrieve the model element representing the inbound event definition
		// and iterate over the successors for effect IE_START_SW
		
		List<Wrapper<StopwatchType>> startedStopwatches;
		// Anything other than an inbound event or a trigger throws before any wrapper lookup.
		if (ieDef instanceof InboundEventType)
		{
			startedStopwatches =
				(List)getWrapperForModelElement(ieDef).getControlFlowSuccessors().get(IE_START_SW);
		}
		else if (ieDef instanceof TriggerType)
		{
			startedStopwatches =
				(List)getWrapperForModelElement(ieDef).getControlFlowSuccessors().get(TG_START_SW);
		}
		else
			throw new MmPrecompilerRuntimeException("Argument " + printModelElement(ieDef) +
					" passed to MmPrecompiler.getStopwatchEffects() method has invalid type; " +
					InboundEventType.class + " or " + TriggerType.class + " expected");
			
		
		// If there is no successor list under this effect key, ieDef starts nothing and this
		// section is skipped.
		if (startedStopwatches != null)
		{
			Iterator<Wrapper<StopwatchType>> swIter = startedStopwatches.iterator();
			while(swIter.hasNext())
			{ 
				Wrapper<StopwatchType> nextSwWrapper = swIter.next();
				StopwatchType nextSwDef = (StopwatchType)nextSwWrapper.getWrappedModelElement();

				// Put only reference definitions related to the ieDef provided
				// This is required if multiple inbound event definitions are
				// mapped to the same stopwatch by a start effect.
				
				if (resMap.get(nextSwDef) == null)
				{
					// All three slots are created together, so the stop and reset sections can
					// index 1 and 2 without null checks.
					List<List<ReferenceType>> currentSwEffects = new ArrayList<List<ReferenceType>>();
					currentSwEffects.add(new ArrayList<ReferenceType>());
					currentSwEffects.add(new ArrayList<ReferenceType>());
					currentSwEffects.add(new ArrayList<ReferenceType>());
					resMap.put(nextSwDef, currentSwEffects);
				}
				
				// Each slot is filled only once per stopwatch, so a stopwatch listed several times
				// among the successors does not get its references added twice.
				if (resMap.get(nextSwDef).get(0).isEmpty())
				{
					Iterator startedStopwatchesIter = nextSwDef.getStartedWhen().iterator();
					boolean atLeastOneFound = false;
				
					while(startedStopwatchesIter.hasNext())
					{
						Object swDef = startedStopwatchesIter.next();
						
						if (!(swDef instanceof ReferenceType))
							throw new MmPrecompilerRuntimeException("Unexpected type " + swDef.getClass() +
									" returned by invocation of getStartedWhen() on stopwatch definition " +
									printModelElement(nextSwDef));
						
						ReferenceType swReferenceDef = (ReferenceType)swDef;
						
						// Identity comparison: references on the same stopwatch that point to
						// other events or triggers are skipped.
						if (swReferenceDef.getRefObject() != ieDef)
							continue;
					
						// Put the reference into the result list
						resMap.get(nextSwDef).get(0).add(swReferenceDef);
						atLeastOneFound = true;
					}
					
					// An edge to the stopwatch with no matching startedWhen reference means the
					// graph and the model disagree. This is reported instead of leaving an empty
					// list.
					if (!atLeastOneFound)
						throw new MmPrecompilerRuntimeException("Expected at least one startedWhen reference to " +
								printModelElement(ieDef) + " but found none for stopwatch definition " +
								printModelElement(nextSwDef));
				}
			}
		}
		
		// Retrieve the model element representing the inbound event definition
		// and iterate over the successors for effect IE_STOP_SW
		List<Wrapper<StopwatchType>> stoppedStopwatches;
		if (ieDef instanceof InboundEventType)
		{
			stoppedStopwatches =
				(List)getWrapperForModelElement(ieDef).getControlFlowSuccessors().get(IE_STOP_SW);
		}
		else if (ieDef instanceof TriggerType)
		{
			stoppedStopwatches =
				(List)getWrapperForModelElement(ieDef).getControlFlowSuccessors().get(TG_STOP_SW);
		}
		else
			throw new MmPrecompilerRuntimeException("Model element " + printModelElement(ieDef) + " is not " +
			"permissible for stopwatch control");

		if (stoppedStopwatches != null)
		{
			Iterator<Wrapper<StopwatchType>> swIter = stoppedStopwatches.iterator();
			while(swIter.hasNext())
			{ 
				Wrapper<StopwatchType> nextSwWrapper = swIter.next();
				StopwatchType nextSwDef = (StopwatchType)nextSwWrapper.getWrappedModelElement();

				// Put only reference definitions related to the ieDef provided
				// This is required if multiple inbound event definitions are
				// mapped to the same stopwatch by a stop effect.
				
				if (resMap.get(nextSwDef) == null)
				{
					List<List<ReferenceType>> currentSwEffects = new ArrayList<List<ReferenceType>>();
					currentSwEffects.add(new ArrayList<ReferenceType>());
					currentSwEffects.add(new ArrayList<ReferenceType>());
					currentSwEffects.add(new ArrayList<ReferenceType>());
					resMap.put(nextSwDef, currentSwEffects);
				}
				
				// Same rules as the start section, applied to stoppedWhen at index 1.
				if (resMap.get(nextSwDef).get(1).isEmpty())
				{
					Iterator stoppedStopwatchesIter = nextSwDef.getStoppedWhen().iterator();
					boolean atLeastOneFound = false;
				
					while(stoppedStopwatchesIter.hasNext())
					{
						Object swDef = stoppedStopwatchesIter.next();
						
						if (!(swDef instanceof ReferenceType))
							throw new MmPrecompilerRuntimeException("Unexpected type " + swDef.getClass() +
									" returned by invocation of getStoppedWhen() on stopwatch definition " +
									printModelElement(nextSwDef));
						
						ReferenceType swReferenceDef = (ReferenceType)swDef;
						
						if (swReferenceDef.getRefObject() != ieDef)
							continue;
					
						// Put the reference into the result list
						resMap.get(nextSwDef).get(1).add(swReferenceDef);
						atLeastOneFound = true;
					}
					
					if (!atLeastOneFound)
						throw new MmPrecompilerRuntimeException("Expected at least one stoppedWhen reference to " +
								printModelElement(ieDef) + " but found none for stopwatch definition " +
								printModelElement(nextSwDef));
				}
			}
		}
		
		// Retrieve the model element representing the inbound event definition
		// and iterate over the successors for effect IE_RESET_SW
		List<Wrapper<StopwatchType>> resetStopwatches;
		if (ieDef instanceof InboundEventType)
		{
			resetStopwatches =
				(List)getWrapperForModelElement(ieDef).getControlFlowSuccessors().get(IE_RESET_SW);
		}
		else if (ieDef instanceof TriggerType)
		{
			resetStopwatches =
				(List)getWrapperForModelElement(ieDef).getControlFlowSuccessors().get(TG_RESET_SW);
		}
		else
			throw new MmPrecompilerRuntimeException("Model element " +
					printModelElement(ieDef) + " is not permissible for stopwatch control.");
		
		if (resetStopwatches != null)
		{
			Iterator<Wrapper<StopwatchType>> swIter = resetStopwatches.iterator();
			while(swIter.hasNext())
			{ 
				Wrapper<StopwatchType> nextSwWrapper = swIter.next();
				StopwatchType nextSwDef = (StopwatchType)nextSwWrapper.getWrappedModelElement();

				// Put only reference definitions related to the ieDef provided
				// This is required if multiple inbound event definitions are
				// mapped to the same stopwatch by a reset effect.
				
				if (resMap.get(nextSwDef) == null)
				{
					List<List<ReferenceType>> currentSwEffects = new ArrayList<List<ReferenceType>>();
					currentSwEffects.add(new ArrayList<ReferenceType>());
					currentSwEffects.add(new ArrayList<ReferenceType>());
					currentSwEffects.add(new ArrayList<ReferenceType>());
					resMap.put(nextSwDef, currentSwEffects);
				}
				
				// Same rules as the start section, applied to resetWhen at index 2.
				if (resMap.get(nextSwDef).get(2).isEmpty())
				{
					Iterator resetStopwatchesIter = nextSwDef.getResetWhen().iterator();
					boolean atLeastOneFound = false;
				
					while(resetStopwatchesIter.hasNext())
					{
						Object swDef = resetStopwatchesIter.next();
						
						if (!(swDef instanceof ReferenceType))
							throw new MmPrecompilerRuntimeException("Unexpected type " + swDef.getClass() +
									" returned by invocation of getResetWhen() on stopwatch definition " +
									printModelElement(nextSwDef));
						
						ReferenceType swReferenceDef = (ReferenceType)swDef;
						
						if (swReferenceDef.getRefObject() != ieDef)
							continue;
					
						// Put the reference into the result list
						resMap.get(nextSwDef).get(2).add(swReferenceDef);
						atLeastOneFound = true;
					}
					
					if (!atLeastOneFound)
						throw new MmPrecompilerRuntimeException("Expected at least one resetWhen reference to " +
								printModelElement(ieDef) + " but found none for stopwatch definition " +
								printModelElement(nextSwDef));
				}
			}
		}
		
		return resMap;
	}
	

}

package com.ibm.wbimonitor.xml.ice.compiler;

import com.ibm.wbimonitor.xml.model.mm.AssignmentSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.RangeType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.eclipse.emf.ecore.EObject;

/**
 * <p>
 * Utility class for precompiling the MM Contained in an <code>MmDocument</code> object.
 * </p>
 */
public class MmPrecompiler
{
	private static final Effect<InboundEventType, TriggerType>
		IE_EVALUATE_TG;
	private static final Effect<InboundEventType, MapType>
		IE_EXECUTE_MP;
	private static final Effect<TriggerType, TriggerType>
		TG_EVALUATE_TG;
	private static final Effect<TriggerType, MapType>
		TG_EXECUTE_MP;
	private static final Effect<MapType, OutboundEventType>
		MP_EMIT_OE;
	private static final Effect<KPIType, KPIType>
		KP_UPDATE_KP;
	
	
	
	private final List<Wrapper<OutboundEventType>> wrappedOeDefs = new ArrayList<>();
	private final List<Wrapper<TriggerType       >> wrappedTgDefs = new ArrayList<>();
	private final List<Wrapper<MapType           >> wrappedMpDefs = new ArrayList<>();
	private final List<Wrapper<KPIType           >> wrappedKpDefs = new ArrayList<>();


	public enum ControlFlowEffect
	{
		EMIT,           // occurrence of an outbound event triggers (leads to) creation
		START,          // occurrence of an event causes state transition (e.g. activation) of an object to a new (possibly the same)  state while not checking if other requirements in order to take this transition are met
		STOP,           // occurrence of an event causes state transition of an object while not checking if other requirements in order to take this transition are met
		RESET,          // occurrence of an event causes re-initialization (e.g. rebasing an accumulator) of an object
		INCREMENT,      // occurrence of an event causes a change of value, the orientation of the change being determined by the orientation of the supported (named) effect (e.g. increase a counter)
		DECREMENT,      // occurrence of an event causes a change of value, the orientation of the change being determined by the orientation of the supported (named) effect (e.g. decrease a counter)
		SET_TO_ZERO,    // occurrence of an event causes reset to 0
		UPDATE,         // a change in the value of one (object), caused by any of the other effects, leads to the update of another (object)
		EVALUATE,       // occurrence of an event causes checking if the requirements in order to take the state transition (e.g. activation) are met
		EXECUTE;        // occurrence of an event causes (the execution of) a process leading to creation (e.g. generation of data for a, possibly new, event to be emitted)

	}
	
	
	/**
	 * Description of a path into an inbound event, as referenced by an expression.
	 */
	@Deprecated
	public static class EventPathDescriptor
	{
		public String discriminatorStep;
		
		public List<String> stepsFollowingDiscriminator;
		
		public XPathAndNamespaceContext asXPath;
		
		public QName type;
		
		public KindOfNode kindOfNode;
	}
	
	
	
	/**
	 * Links the outbound events of KPI contexts to the maps emitting them and records the inbound
	 * events read by their filter conditions as data dependencies.
	 */
	private void setOeDependenciesKC() throws MmPrecompilerException
	{
		for (Wrapper oeWrapper : wrappedOeDefs)
		{
			OutboundEventType oeDef = (OutboundEventType) oeWrapper.getWrappedModelElement();
			// Only outbound events directly contained in a KPI context are handled here.
			if (!(oeDef.eContainer() instanceof KPIContextType))
			{
				continue;
			}
			for (Object mapObject : oeDef.getMap())
			{
				if (!(mapObject instanceof MapType))
				{
					throw new MmPrecompilerException("Object '" + mapObject
							+ "' of unexpected type '" + mapObject.getClass()
							+ "' found in list returned by getMap() called on outbound event definition "
							+ oeDef);
				}
				Wrapper mpWrapper = getWrapperForModelElement((MapType) mapObject);
				// Edges are recorded on both ends so the graph can be walked forward from causes
				// and backward from effects. The other link methods follow the same pattern.
				oeWrapper.addControlFlowPredecessor(MP_EMIT_OE, mpWrapper);
				mpWrapper.addControlFlowSuccessor(MP_EMIT_OE, oeWrapper);
			}
			// A missing or empty filter adds no data dependencies and is never analyzed.
			if (oeDef.getFilter() != null && oeDef.getFilter().getExpression() != null
					&& oeDef.getFilter().getExpression().length() > 0)
			{
				// A null analysis result is treated as reading nothing.
				Expression filterExpression = getAnalyzedExpression(oeDef.getFilter(), null);
				if (filterExpression != null)
				{
					for (NamedElementType referenced : filterExpression.getReferencedModelElements())
					{
						if (referenced instanceof InboundEventType)
						{
							oeWrapper.addDataDependency(getWrapperForModelElement((InboundEventType) referenced));
						}
					}
				}
			}
		}
	}
	
	
	
	/**
	 * Links the triggers of KPI contexts to the inbound events and triggers they are evaluated on and
	 * records the inbound events read by their gating conditions as data dependencies.
	 */
	private void setTgDependenciesKC() throws MmPrecompilerException
	{
		for (Wrapper tgWrapper : wrappedTgDefs)
		{
			TriggerType tgDef = (TriggerType) tgWrapper.getWrappedModelElement();
			if (!(tgDef.eContainer() instanceof KPIContextType))
			{
				continue;
			}
			// A trigger may be evaluated on several inbound events, and each adds its own
			// evaluation edge.
			for (Object onEventObject : tgDef.getOnEvent())
			{
				if (!(onEventObject instanceof ReferenceType))
				{
					throw new MmPrecompilerException("Object of unexpected type '"
							+ onEventObject.getClass()
							+ "' returned by invocation of getOnEvent() on trigger definition " + tgDef);
				}
				ReferenceType onEventReference = (ReferenceType) onEventObject;
				NamedElementType refObject = onEventReference.getRefObject();
				if (!(refObject instanceof InboundEventType))
				{
					throw new MmPrecompilerException("Object of unexpected type '"
							+ ((Object) refObject).getClass() + "' pointed to by onEvent reference '"
							+ onEventReference + "' of trigger definition " + tgDef);
				}
				Wrapper ieWrapper = getWrapperForModelElement((InboundEventType) refObject);
				tgWrapper.addControlFlowPredecessor(IE_EVALUATE_TG, ieWrapper);
				ieWrapper.addControlFlowSuccessor(IE_EVALUATE_TG, tgWrapper);
			}
			// Trigger-to-trigger edges let one trigger's firing cause another to be evaluated.
			for (Object onTriggerObject : tgDef.getOnTrigger())
			{
				if (!(onTriggerObject instanceof ReferenceType))
				{
					throw new MmPrecompilerException("Object of unexpected type '"
							+ onTriggerObject.getClass()
							+ "' returned by invocation of getOnTrigger() on trigger definition " + tgDef);
				}
				ReferenceType onTriggerReference = (ReferenceType) onTriggerObject;
				NamedElementType refObject = onTriggerReference.getRefObject();
				if (!(refObject instanceof TriggerType))
				{
					throw new MmPrecompilerException("Object of unexpected type '"
							+ ((Object) refObject).getClass() + "' pointed to by onTrigger reference '"
							+ onTriggerReference + "' of trigger definition " + tgDef);
				}
				Wrapper sourceTgWrapper = getWrapperForModelElement((TriggerType) refObject);
				tgWrapper.addControlFlowPredecessor(TG_EVALUATE_TG, sourceTgWrapper);
				sourceTgWrapper.addControlFlowSuccessor(TG_EVALUATE_TG, tgWrapper);
			}
			ExpressionSpecificationType gatingCondition = tgDef.getGatingCondition();
			// With no gating condition there are no data dependencies, so the rest of the loop
			// body is skipped.
			if (gatingCondition == null)
			{
				continue;
			}
			String expression = gatingCondition.getExpression();
			if (expression != null && expression.length() != 0)
			{
				Expression gatingExpression = getAnalyzedExpression(tgDef.getGatingCondition(), null);
				if (gatingExpression != null)
				{
					for (NamedElementType referenced : gatingExpression.getReferencedModelElements())
					{
						if (referenced instanceof InboundEventType)
						{
							tgWrapper.addDataDependency(getWrapperForModelElement((InboundEventType) referenced));
						}
					}
				}
			}
		}
	}
	
	
	
	/**
	 * Links the maps of KPI contexts to the trigger or the inbound events that cause them to run.
	 * A map without a trigger is run by the inbound events its assignments read; with a trigger,
	 * those inbound events are recorded as data dependencies only.
	 */
	private void setMpDependenciesKC() throws MmPrecompilerException, MmPrecompilerRuntimeException
	{
		for (Wrapper mpWrapper : wrappedMpDefs)
		{
			MapType mpDef = (MapType) mpWrapper.getWrappedModelElement();
			// Maps sit one level below the KPI context, inside the element whose value they set,
			// so the container's container is checked.
			if (!(mpDef.eContainer().eContainer() instanceof KPIContextType))
			{
				continue;
			}
			// Checked before any edges are added, so a map without an output value adds no trigger
			// edge.
			if (mpDef.getOutputValue() == null)
			{
				throw new MmPrecompilerRuntimeException("The map '" + mpDef
						+ "' defined for model element '" + mpDef.eContainer()
						+ "' has no output value");
			}
			boolean triggeredByTrigger = false;
			if (mpDef.getTrigger() != null)
			{
				NamedElementType refObject = mpDef.getTrigger().getRefObject();
				if (!(refObject instanceof TriggerType))
				{
					throw new MmPrecompilerRuntimeException("Model element of unexpected type '"
							+ ((Object) refObject).getClass()
							+ "' returned by invocation of getTrigger().getRefObject() on map definition '"
							+ mpDef + "'");
				}
				Wrapper tgWrapper = getWrapperForModelElement((TriggerType) refObject);
				mpWrapper.addControlFlowPredecessor(TG_EXECUTE_MP, tgWrapper);
				tgWrapper.addControlFlowSuccessor(TG_EXECUTE_MP, mpWrapper);
				triggeredByTrigger = true;
			}
			// A set, so an inbound event read by several assignments yields a single edge.
			Set<NamedElementType> referencedElements = new HashSet<>();
			StringBuffer assignmentsText = new StringBuffer();
			if (mpDef.getOutputValue().getAssignments() == null)
			{
				throw new MmPrecompilerException("No map expression found for map "
						+ printModelElement(mpDef));
			}
			for (Object assignmentObject : mpDef.getOutputValue().getAssignments().getAssignment())
			{
				if (!(assignmentObject instanceof AssignmentSpecificationType))
				{
					throw new MmPrecompilerRuntimeException("Object of unexpected type '"
							+ assignmentObject.getClass() + "' returned by invocation of "
							+ "getOutputValue().getAssignments().getAssignment() on map definition '"
							+ printModelElement(mpDef) + "'");
				}
				AssignmentSpecificationType assignment = (AssignmentSpecificationType) assignmentObject;
				String rightValue = assignment.getRightValue();
				Expression assignmentExpression = getAnalyzedExpression(assignment, 1);
				if (assignmentExpression != null)
				{
					referencedElements.addAll(assignmentExpression.getReferencedModelElements());
				}
				assignmentsText.append("[ " + assignment.getLeftValue() + " <- " + rightValue + " ]");
			}
			boolean readsInboundEvent = false;
			for (NamedElementType referenced : referencedElements)
			{
				if (referenced instanceof InboundEventType)
				{
					readsInboundEvent = true;
					break;
				}
			}
			// Each map needs at least one cause, a trigger or a read inbound event. Otherwise it
			// is rejected because nothing would ever run it.
			if (!readsInboundEvent && !triggeredByTrigger)
			{
				throw new MmPrecompilerException("Map " + printModelElement(mpDef)
						+ " is neither triggered by a trigger, nor by an inbound event; it will never run.");
			}
			// Without a trigger, each inbound event read by any assignment becomes a separate
			// cause, so the map runs on any one of them.
			if (readsInboundEvent && !triggeredByTrigger)
			{
				for (NamedElementType referenced : referencedElements)
				{
					if (referenced instanceof InboundEventType)
					{
						Wrapper ieWrapper = getWrapperForModelElement((InboundEventType) referenced);
						mpWrapper.addControlFlowPredecessor(IE_EXECUTE_MP, ieWrapper);
						ieWrapper.addControlFlowSuccessor(IE_EXECUTE_MP, mpWrapper);
					}
				}
				continue;
			}
			// With a trigger, the trigger is the only cause. Inbound events read by the
			// assignments are recorded only as data the map needs.
			for (NamedElementType referenced : referencedElements)
			{
				if (referenced instanceof InboundEventType)
				{
					mpWrapper.addDataDependency(getWrapperForModelElement((InboundEventType) referenced));
				}
			}
		}
	}
	
	
	
	/**
	 * Links each calculated KPI to the KPIs of the same KPI context its calculation reads; any other
	 * referenced model element is rejected.
	 */
	private void setKpDependenciesKC() throws MmPrecompilerException, MmPrecompilerRuntimeException
	{
		for (Wrapper kpWrapper : wrappedKpDefs)
		{
			KPIType kpDef = (KPIType) kpWrapper.getWrappedModelElement();
			if (kpDef.getCalculatedDefinition() != null && kpDef.getCalculatedDefinition().getKpiCalculation() != null)
			{
				ExpressionSpecificationType kpiCalculation = kpDef.getCalculatedDefinition().getKpiCalculation();
				for (NamedElementType referenced : getAnalyzedExpression(kpiCalculation, null).getReferencedModelElements())
				{
					// The referenced KPI must share the calculated KPI's container. Any other
					// element, including an inbound event, is rejected. A self-reference passes
					// here and is caught as a cycle when ordering.
					if (referenced instanceof KPIType && referenced.eContainer() == kpDef.eContainer())
					{
						Wrapper sourceKpWrapper = getWrapperForModelElement((KPIType) referenced);
						kpWrapper.addControlFlowPredecessor(KP_UPDATE_KP, sourceKpWrapper);
						sourceKpWrapper.addControlFlowSuccessor(KP_UPDATE_KP, kpWrapper);
						continue;
					}
					throw new MmPrecompilerException("Expression '"
							+ kpiCalculation.getExpression() + "' of calculated KPI "
							+ printModelElement(kpDef) + " references model element "
							+ printModelElement(referenced)
							+ " which is not a KPI definition for the same KPI context.");
				}
			}
		}
	}
	
	
	
	/**
	 * Returns <code>false</code> only if the given KPI is calculated from one of the KPIs in
	 * <code>kpiDefs</code>.
	 */
	public boolean doesNotDirectlyDependOnKC(KPIType kpiDef, List<KPIType> kpiDefs)
	{
		// A KPI with no calculation expression, or an empty or null kpiDefs, is always reported as
		// independent.
		if (kpiDef.getCalculatedDefinition() != null && kpiDef.getCalculatedDefinition().getKpiCalculation() != null
				&& kpiDef.getCalculatedDefinition().getKpiCalculation().getExpression() != null)
		{
			if (kpiDefs != null && kpiDefs.size() != 0)
			{
				// Only KP_UPDATE_KP edges count. They are read from the wrapper graph, so
				// setKpDependenciesKC must have run first; without the edges every KPI reports as
				// independent.
				List predecessors = (List) getWrapperForModelElement(kpiDef).getControlFlowPredecessors().get(KP_UPDATE_KP);
				if (predecessors != null)
				{
					for (Object predecessor : predecessors)
					{
						if (kpiDefs.contains(((Wrapper) predecessor).getWrappedModelElement()))
						{
							return false;
						}
					}
					return true;
				}
				return true;
			}
			return true;
		}
		return true;
	}
	
	
	
	/**
	 * Orders the given KPIs so that each KPI comes after the KPIs it is calculated from.
	 */
	public List<KPIType> getInExecutionOrderKC(List<KPIType> kpiDefs) throws MmPrecompilerException
	{
		List<KPIType> ordered = new ArrayList<>();
		List<KPIType> remaining = new ArrayList<>();
		List<KPIType> independent = new ArrayList<>();
		remaining.addAll(kpiDefs);
		// Layered ordering: each round takes every remaining KPI that no remaining KPI feeds, in
		// input order. Example: A is calculated from B and B from C, so the rounds yield C, then
		// B, then A, giving [C, B, A]. An empty input returns an empty list.
		while (!remaining.isEmpty())
		{
			independent.clear();
			for (KPIType kpiDef : remaining)
			{
				// Passing the shrinking remaining list means a KPI already placed no longer blocks
				// its dependents.
				if (doesNotDirectlyDependOnKC(kpiDef, remaining))
				{
					independent.add(kpiDef);
				}
			}
			// If no KPI is free in a round, each remaining KPI has a predecessor that is also
			// remaining, so they form a cycle. A KPI calculated from itself also ends here.
			if (independent.isEmpty())
			{
				String names = "";
				for (KPIType kpiDef : remaining)
				{
					names = names + printModelElement(kpiDef) + ", ";
				}
				// Remaining is never empty here, so names ends in at least ", ". Cutting two
				// characters drops the trailing separator, for example "A, B, " becomes "A, B".
				String namesList = names.substring(0, names.length() - 2);
				throw new MmPrecompilerException("Cyclic dependency amongst KPI definitions: "
						+ namesList);
			}
			ordered.addAll(independent);
			remaining.removeAll(independent);
		}
		return ordered;
	}
	
	
	
	/**
	 * Searches inbound events, outbound events, triggers, then KPIs, and the first match wins.
	 * With duplicate ids, the earlier kind is returned. Returns null when nothing matches.
	 */
	private static NamedElementType getChildWithIdKC(KPIContextType kcDef, String id)
	{
		for (Object child : kcDef.getInboundEvent())
		{
			if (child instanceof InboundEventType && ((InboundEventType) child).getId().equals(id))
			{
				return (NamedElementType) child;
			}
		}
		for (Object child : kcDef.getOutboundEvent())
		{
			if (child instanceof OutboundEventType && ((OutboundEventType) child).getId().equals(id))
			{
				return (NamedElementType) child;
			}
		}
		for (Object child : kcDef.getTrigger())
		{
			if (child instanceof TriggerType && ((TriggerType) child).getId().equals(id))
			{
				return (NamedElementType) child;
			}
		}
		for (Object child : kcDef.getKpi())
		{
			if (child instanceof KPIType && ((KPIType) child).getId().equals(id))
			{
				return (NamedElementType) child;
			}
		}
		return null;
	}
	
	
	
	private static NamedElementType getChildWithIdKP(KPIType kpiDef, String id)
	{
		// The target is checked before the ranges, so it wins over a range with the same id.
		if (kpiDef.getTarget() != null && kpiDef.getTarget().getId().equals(id))
		{
			return kpiDef.getTarget();
		}
		for (Object range : kpiDef.getRange())
		{
			if (range instanceof RangeType && ((RangeType) range).getId().equals(id))
			{
				return (NamedElementType) range;
			}
		}
		return null;
	}
	
	
	
	private static NamedElementType getChildWithIdKR(RangeType range, String id)
	{
		// The start value is checked before the end value.
		if (range.getStartValue() != null && range.getStartValue().getId().equals(id))
		{
			return range.getStartValue();
		}
		if (range.getEndValue() != null && range.getEndValue().getId().equals(id))
		{
			return range.getEndValue();
		}
		return null;
	}
	
	
	
	/**
	 * Walks up the containment hierarchy from <code>object</code> and returns the first KPI context
	 * found, or <code>null</code> if there is none.
	 */
	public static KPIContextType getNearestEnclosingKcDef(EObject object)
	{
		EObject current;
		// Stops at a KPI context, at a root whose container is not an EObject, or at an element
		// that contains itself. An object that is itself a KPI context is returned unchanged.
		for (current = object; !(current instanceof KPIContextType) && current.eContainer() instanceof EObject
				&& current.eContainer() != current; current = current.eContainer())
		{
		}
		if (current instanceof KPIContextType)
		{
			return (KPIContextType) current;
		}
		return null;
	}
	
	
	
	@Deprecated
	public Set<EventPathDescriptor> getReferencesIntoInboundEvent(InboundEventType ieDef) throws MmPrecompilerException
	{
		Set<EventPathDescriptor> descriptors = new HashSet<>();
		for (Expression expression : getExpressionsReferencing(ieDef))
		{
			for (Expression.Reference reference : expression.getEventPaths())
			{
				// An expression may reference several inbound events, and only paths into ieDef
				// are described.
				if (reference.getReferencedModelElement() != ieDef)
				{
					continue;
				}
				EventPathDescriptor descriptor = new EventPathDescriptor();
				descriptor.discriminatorStep = reference.getSteps()
						.get(reference.getEventPathDiscriminatorStepIndex());
				int stepCount = reference.getSteps().size();
				// Takes the steps after the discriminator, or an empty list when the discriminator
				// is the last step. Example: for steps [a, b, c], index 0 gives [b, c] and index 2
				// gives []. The sublist is a view of the reference's step list.
				descriptor.stepsFollowingDiscriminator = reference.getEventPathDiscriminatorStepIndex().intValue()
						< reference.getSteps().size() - 1
						? reference.getSteps()
								.subList(reference.getEventPathDiscriminatorStepIndex().intValue() + 1, stepCount)
						: new ArrayList<>();
				descriptor.asXPath = reference.getAsXPath();
				descriptor.type = reference.getType();
				descriptor.kindOfNode = reference.getKindOfNode();
				descriptors.add(descriptor);
			}
		}
		return descriptors;
	}
}

package com.ibm.wbimonitor.xml.ice.compiler;
import com.ibm.wbimonitor.xml.ice.mm.util.MmResourceImpl;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.DescribableElementType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.eclipse.emf.ecore.EObject;

/**
 * Analyzes a monitoring model: wraps its inbound events, outbound events, stopwatches, counters,
 * metrics, triggers and maps, and records the control flow and data dependencies between them.
 * Failures are reported as MmAnalyzerException.
 */
public class MmAnalyzer
{
	// Convenience constants/variables section.
	private static final Class ieType        = InboundEventType. class;
	/**
	 * wrap dispatches on these by identity (==), so callers must pass exactly these class objects.
	 */
	private static final Class oeType        = OutboundEventType.class;
	private static final Class swType        = StopwatchType.    class;
	private static final Class ctType        = CounterType.      class;
	private static final Class mtType        = MetricType.       class;
	private static final Class tgType        = TriggerType.      class;
	private static final Class mpType        = MapType.          class;
	
	// control flow effects between the kinds of model elements
	private static final Effect<InboundEventType,StopwatchType> IE_START_SW;
	/**
	 * Each effect names a source kind and a target kind. The same key is used in the source's
	 * successor map and in the target's predecessor map.
	 */
	private static final Effect<InboundEventType,StopwatchType> IE_STOP_SW;
	private static final Effect<InboundEventType,StopwatchType> IE_RESET_SW;
	private static final Effect<InboundEventType,CounterType>   IE_INCREMENT_CT;
	private static final Effect<InboundEventType,CounterType>   IE_DECREMENT_CT;
	private static final Effect<InboundEventType,CounterType>   IE_SET_TO_ZERO_CT;
	private static final Effect<InboundEventType,TriggerType>   IE_EVALUATE_TG;
	private static final Effect<InboundEventType,MapType>       IE_EXECUTE_MP;
	private static final Effect<CounterType,TriggerType>        CT_EVALUATE_TG;
	private static final Effect<CounterType,MapType>            CT_EXECUTE_MP;
	private static final Effect<MetricType,TriggerType>         MT_EVALUATE_TG;
	private static final Effect<MetricType,MapType>             MT_EXECUTE_MP;
	private static final Effect<TriggerType,StopwatchType>      TG_START_SW;
	private static final Effect<TriggerType,StopwatchType>      TG_STOP_SW;
	private static final Effect<TriggerType,StopwatchType>      TG_RESET_SW;
	private static final Effect<TriggerType,CounterType>        TG_INCREMENT_CT;
	private static final Effect<TriggerType,CounterType>        TG_DECREMENT_CT;
	private static final Effect<TriggerType,CounterType>        TG_SET_TO_ZERO_CT;
	private static final Effect<TriggerType,TriggerType>        TG_EVALUATE_TG;
	private static final Effect<TriggerType,MapType>            TG_EXECUTE_MP;
	private static final Effect<MapType,OutboundEventType>      MP_EMIT_OE;
	private static final Effect<MapType,MetricType>             MP_UPDATE_MT;
	
	/**
	 * Supplies the document-location comparison that orders all wrapper lists.
	 */
	private final MmResourceImpl monitorModelResource;
	/**
	 * Each list is kept sorted by precedesLogically as elements are inserted.
	 */
	private final List<Wrapper<InboundEventType>>  wrappedIeDefs = new ArrayList<Wrapper<InboundEventType>>();
	private final List<Wrapper<OutboundEventType>> wrappedOeDefs = new ArrayList<Wrapper<OutboundEventType>>();
	private final List<Wrapper<StopwatchType>>     wrappedSwDefs = new ArrayList<Wrapper<StopwatchType>>();
	private final List<Wrapper<CounterType>>       wrappedCtDefs = new ArrayList<Wrapper<CounterType>>();
	private final List<Wrapper<MetricType>>        wrappedMtDefs = new ArrayList<Wrapper<MetricType>>();
	private final List<Wrapper<TriggerType>>       wrappedTgDefs = new ArrayList<Wrapper<TriggerType>>();
	private final List<Wrapper<MapType>>           wrappedMpDefs = new ArrayList<Wrapper<MapType>>();
	/**
	 * Filled only by wrap. Wrapping the same kind twice would replace the mapping while leaving
	 * duplicate entries in the list.
	 */
	private final HashMap<DescribableElementType,Wrapper<? extends DescribableElementType>> elementToWrapperMap = new HashMap<DescribableElementType,Wrapper<? extends DescribableElementType>>();
	private final List<MonitoringContextType> mcDefs = new ArrayList<MonitoringContextType>();
	
	// -- Private method section --
	
	// Wraps all model elements of the given kind in the monitoring context and, recursively, in its nested contexts.
	private void wrap(Class sourceType, MonitoringContextType modelElement)
	throws MmAnalyzerException
	{	
		// wrap is called once per element kind over the same context tree. This check keeps each
		// context in mcDefs only once, in first-visit order.
		if(!mcDefs.contains(modelElement)) mcDefs.add(modelElement);		
    	
		if(sourceType == ieType)
		{
			for(Object ieDef : modelElement.getInboundEvent())
			{
				if(!(ieDef instanceof InboundEventType))
	    			throw new MmAnalyzerException("Element '"+ieDef+"' of unexpected type '"+ieDef.getClass()+"' returned by invocation of " +
	    					                      "getInboundEvent() on monitoring context definition with id "+modelElement.getId());
				InboundEventType ieDefTyped = (InboundEventType)ieDef;
				Wrapper<InboundEventType> ieDefWrapped = new Wrapper<InboundEventType>(ieDefTyped);
			
				// before adding to the lists, always set up fully connected control flow dependency data structures (each entry non-null)
				ieDefWrapped.getControlFlowSuccessors().put(IE_START_SW,       new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	ieDefWrapped.getControlFlowSuccessors().put(IE_STOP_SW,        new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	ieDefWrapped.getControlFlowSuccessors().put(IE_RESET_SW,       new ArrayList<Wrapper<? extends DescribableElementType>>());
				ieDefWrapped.getControlFlowSuccessors().put(IE_INCREMENT_CT,   new ArrayList<Wrapper<? extends DescribableElementType>>());
				ieDefWrapped.getControlFlowSuccessors().put(IE_DECREMENT_CT,   new ArrayList<Wrapper<? extends DescribableElementType>>());
				ieDefWrapped.getControlFlowSuccessors().put(IE_SET_TO_ZERO_CT, new ArrayList<Wrapper<? extends DescribableElementType>>());
				ieDefWrapped.getControlFlowSuccessors().put(IE_EVALUATE_TG,    new ArrayList<Wrapper<? extends DescribableElementType>>());
				ieDefWrapped.getControlFlowSuccessors().put(IE_EXECUTE_MP,     new ArrayList<Wrapper<? extends DescribableElementType>>());		
				
				// insert in sorted order so that later traversal follows the logical order
				int i;
				// Insertion sort from the tail: the index moves left only while the new element
				// precedes the one before it. Equal or unordered elements stay in encounter order.
				// Example: list [A, C] and new B, where B precedes C but not A, stops at i=1 and
				// gives [A, B, C]. The cost is quadratic in the worst case.
				for(i=wrappedIeDefs.size(); i>0 && precedesLogically(ieDefTyped,wrappedIeDefs.get(i-1).getWrappedModelElement()); i--){}
				wrappedIeDefs.add(i,ieDefWrapped);
				
				// record the mapping relation
				elementToWrapperMap.put(ieDefTyped, ieDefWrapped);		
				// Only inbound and outbound events get setEventParts. The other element kinds are
				// wrapped without it.
				setEventParts(ieDefTyped);
			}
		}
		else if(sourceType == oeType)
		{
			for(Object oeDef : modelElement.getOutboundEvent())
			{
				if(!(oeDef instanceof OutboundEventType))
	    			throw new MmAnalyzerException("Element '"+oeDef+"' of unexpected type '"+oeDef.getClass()+"' returned by invocation of " +
	    					                      "getOutboundEvent() on monitoring context definition with id "+modelElement.getId());
   				OutboundEventType oeDefTyped = (OutboundEventType)oeDef;   				
				Wrapper<OutboundEventType> oeDefWrapped = new Wrapper<OutboundEventType>(oeDefTyped);
				
				// Outbound events have only this predecessor kind and no successor entries. Later
				// code can fetch the MP_EMIT_OE list without a null check.
				oeDefWrapped.getControlFlowPredecessors().put(MP_EMIT_OE,   new ArrayList<Wrapper<? extends DescribableElementType>>());								
				
				// insert in sorted order so that later traversal follows the logical order
				int i;
				for(i=wrappedOeDefs.size(); i>0 && precedesLogically(oeDefTyped,wrappedOeDefs.get(i-1).getWrappedModelElement()); i--){}
				wrappedOeDefs.add(i,oeDefWrapped);
				
				// record the mapping relation
				elementToWrapperMap.put(oeDefTyped, oeDefWrapped);
				setEventParts(oeDefTyped);
			}
		}
		else if(sourceType == swType)
		{
			for(Object swDef : modelElement.getStopwatch())
			{
				if(!(swDef instanceof StopwatchType))
	    			throw new MmAnalyzerException("Element '"+swDef+"' of unexpected type '"+swDef.getClass()+"' returned by invocation of " +
	    					                      "getStopwatch() on monitoring context definition with id "+modelElement.getId());
				StopwatchType swDefTyped = (StopwatchType)swDef;
				Wrapper<StopwatchType> swDefWrapped = new Wrapper<StopwatchType>(swDefTyped);
				
				// before adding to the lists, always set up fully connected control flow dependency data structures (each entry non-null)
		    	swDefWrapped.getControlFlowPredecessors().put(IE_START_SW, new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	swDefWrapped.getControlFlowPredecessors().put(IE_STOP_SW,  new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	swDefWrapped.getControlFlowPredecessors().put(IE_RESET_SW, new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	swDefWrapped.getControlFlowPredecessors().put(TG_START_SW, new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	swDefWrapped.getControlFlowPredecessors().put(TG_STOP_SW,  new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	swDefWrapped.getControlFlowPredecessors().put(TG_RESET_SW, new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	
				// insert in sorted order so that later traversal follows the logical order
				int i;
				for(i=wrappedSwDefs.size(); i>0 && precedesLogically(swDefTyped,wrappedSwDefs.get(i-1).getWrappedModelElement()); i--){}
				wrappedSwDefs.add(i,swDefWrapped);
				
				// record the mapping relation
				elementToWrapperMap.put(swDefTyped, swDefWrapped);
			}
		}
		else if(sourceType == ctType)
		{
			for(Object ctDef : modelElement.getCounter())
			{
				if(!(ctDef instanceof CounterType))
	    			throw new MmAnalyzerException("Element '"+ctDef+"' of unexpected type '"+ctDef.getClass()+"' returned by invocation of " +
	    					                      "getCounter() on monitoring context definition with id "+modelElement.getId());
				CounterType ctDefTyped = (CounterType)ctDef;
				Wrapper<CounterType> ctDefWrapped = new Wrapper<CounterType>(ctDefTyped);
				
				// before adding to the lists, always set up fully connected control flow dependency data structures (each entry non-null)
		    	ctDefWrapped.getControlFlowPredecessors().put(IE_INCREMENT_CT,   new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	ctDefWrapped.getControlFlowPredecessors().put(IE_DECREMENT_CT,   new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	ctDefWrapped.getControlFlowPredecessors().put(IE_SET_TO_ZERO_CT, new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	ctDefWrapped.getControlFlowPredecessors().put(TG_INCREMENT_CT,   new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	ctDefWrapped.getControlFlowPredecessors().put(TG_DECREMENT_CT,   new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	ctDefWrapped.getControlFlowPredecessors().put(TG_SET_TO_ZERO_CT, new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	ctDefWrapped.getControlFlowSuccessors().put(CT_EVALUATE_TG,      new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	ctDefWrapped.getControlFlowSuccessors().put(CT_EXECUTE_MP,       new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	
				// insert in sorted order so that later traversal follows the logical order
				int i;
				for(i=wrappedCtDefs.size(); i>0 && precedesLogically(ctDefTyped,wrappedCtDefs.get(i-1).getWrappedModelElement()); i--){}
				wrappedCtDefs.add(i,ctDefWrapped);
				
				// record the mapping relation
				elementToWrapperMap.put(ctDefTyped, ctDefWrapped);
			}
		}
		else if(sourceType == mtType)
		{
			for(Object mtDef : modelElement.getMetric())
			{
				if(!(mtDef instanceof MetricType))
	    			throw new MmAnalyzerException("Element '"+mtDef+"' of unexpected type '"+mtDef.getClass()+"' returned by invocation of " +
	    					                      "getMetric() on monitoring context definition with id "+modelElement.getId());
				MetricType mtDefTyped = (MetricType)mtDef;
				Wrapper<MetricType> mtDefWrapped = new Wrapper<MetricType>(mtDefTyped);
				
				// before adding to the lists, always set up fully connected control flow dependency data structures (each entry non-null)
				mtDefWrapped.getControlFlowPredecessors().put(MP_UPDATE_MT, new ArrayList<Wrapper<? extends DescribableElementType>>());
				mtDefWrapped.getControlFlowSuccessors().put(MT_EVALUATE_TG, new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	mtDefWrapped.getControlFlowSuccessors().put(MT_EXECUTE_MP,  new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	
				// insert in sorted order so that later traversal follows the logical order
				int i;
				for(i=wrappedMtDefs.size(); i>0 && precedesLogically(mtDefTyped,wrappedMtDefs.get(i-1).getWrappedModelElement()); i--){}
				wrappedMtDefs.add(i,mtDefWrapped);
				
				// record the mapping relation
				elementToWrapperMap.put(mtDefTyped, mtDefWrapped);
			}
		}
		else if(sourceType == tgType)
		{
			for(Object tgDef : modelElement.getTrigger())
			{
				if(!(tgDef instanceof TriggerType))
	    			throw new MmAnalyzerException("Element '"+tgDef+"' of unexpected type '"+tgDef.getClass()+"' returned by invocation of " +
	    					                      "getTrigger() on monitoring context definition with id "+modelElement.getId());
				TriggerType tgDefTyped =(TriggerType)tgDef;
				Wrapper<TriggerType> tgDefWrapped = new Wrapper<TriggerType>(tgDefTyped);
				
				// before adding to the lists, always set up fully connected control flow dependency data structures (each entry non-null)
		    	tgDefWrapped.getControlFlowPredecessors().put(IE_EVALUATE_TG, new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	tgDefWrapped.getControlFlowPredecessors().put(CT_EVALUATE_TG, new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	tgDefWrapped.getControlFlowPredecessors().put(MT_EVALUATE_TG, new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	tgDefWrapped.getControlFlowPredecessors().put(TG_EVALUATE_TG, new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	tgDefWrapped.getControlFlowSuccessors().put(TG_START_SW,      new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	tgDefWrapped.getControlFlowSuccessors().put(TG_STOP_SW,       new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	tgDefWrapped.getControlFlowSuccessors().put(TG_RESET_SW,      new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	tgDefWrapped.getControlFlowSuccessors().put(TG_INCREMENT_CT,  new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	tgDefWrapped.getControlFlowSuccessors().put(TG_DECREMENT_CT,  new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	tgDefWrapped.getControlFlowSuccessors().put(TG_SET_TO_ZERO_CT,new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	tgDefWrapped.getControlFlowSuccessors().put(TG_EXECUTE_MP,    new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	tgDefWrapped.getControlFlowSuccessors().put(TG_EVALUATE_TG,   new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	
				// insert in sorted order so that later traversal follows the logical order
				int i;
				for(i=wrappedTgDefs.size(); i>0 && precedesLogically(tgDefTyped,wrappedTgDefs.get(i-1).getWrappedModelElement()); i--){}
				wrappedTgDefs.add(i,tgDefWrapped);
				
				// record the mapping relation
				elementToWrapperMap.put(tgDefTyped, tgDefWrapped);
			}
		}
		else if(sourceType == mpType)
		{
			// Maps need no type check here, because getAllMaps already drops entries that are not
			// MapType.
			for(MapType mpDefTyped : getAllMaps(modelElement))
			{
				Wrapper<MapType> mpDefWrapped = new Wrapper<MapType>(mpDefTyped);
				
				// before adding to the lists, always set up fully connected control flow dependency data structures (each entry non-null)
		    	mpDefWrapped.getControlFlowSuccessors().put(MP_EMIT_OE,     new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	mpDefWrapped.getControlFlowSuccessors().put(MP_UPDATE_MT,   new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	mpDefWrapped.getControlFlowPredecessors().put(IE_EXECUTE_MP, new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	mpDefWrapped.getControlFlowPredecessors().put(CT_EXECUTE_MP, new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	mpDefWrapped.getControlFlowPredecessors().put(MT_EXECUTE_MP, new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	mpDefWrapped.getControlFlowPredecessors().put(TG_EXECUTE_MP, new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	
				// insert in sorted order so that later traversal follows the logical order
				int i;
				for(i=wrappedMpDefs.size(); i>0 && precedesLogically(mpDefTyped,wrappedMpDefs.get(i-1).getWrappedModelElement()); i--){}
				wrappedMpDefs.add(i,mpDefWrapped);
				
				// record the mapping relation
				elementToWrapperMap.put(mpDefTyped, mpDefWrapped);
			}			
		}
		// descend into the nested monitoring contexts
		for(Object mcDef : modelElement.getMonitoringContext())
		{
			// Every nested context must be a MonitoringContextType. Otherwise the recursion stops
			// with an exception.
			if(!(mcDef instanceof MonitoringContextType))
				throw new MmAnalyzerException("Object "+mcDef+" of unexpected type "+mcDef.getClass()+" returned by " +
						                      "getMonitoringContext() called on monitoring context definition "+modelElement);
			// Nested contexts are visited after the current context's own elements. The sorted
			// insertion then places their elements by document order rather than by visit order.
			wrap(sourceType, (MonitoringContextType)mcDef);
		}
	}

	// Returns true if the first element precedes the second one; the enclosing monitoring contexts
	// are compared first, then the document locations of the elements themselves.
	private boolean precedesLogically(DescribableElementType badger, DescribableElementType fox)
	throws MmAnalyzerException
	{
		// && binds tighter than ||, so this branch is taken when either argument is a monitoring
		// context whose container is not a monitoring context.
		if( badger instanceof MonitoringContextType && 
			!(badger.eContainer() instanceof MonitoringContextType) ||
			fox   instanceof MonitoringContextType && 
			!(fox.  eContainer() instanceof MonitoringContextType))
		{
			// a top-level monitoring context is involved: compare the document locations directly
			Integer preset = monitorModelResource.compareDocLocations(badger, fox);
			// Only an exact -1 counts as preceding. A result of 0 or 1 returns false, so the
			// insertion loop stops and places the new element after the existing one.
			return preset.intValue()==-1 ? true : false;
		}
		else
		{	
			// traverse upwards to the closest enclosing monitoring context
			EObject badgerParent = badger.eContainer(); while(!(badgerParent instanceof MonitoringContextType) && badgerParent!=null) badgerParent = badgerParent.eContainer();
			// The climb ends at the nearest monitoring context or at the root, where eContainer()
			// is null. Reaching null means the element sits in no context.
			if(badgerParent==null) throw new MmAnalyzerException("No nesting monitoring context definition found for model element "+badger);
			EObject foxParent    = fox.   eContainer(); while(!(foxParent    instanceof MonitoringContextType) && foxParent   !=null) foxParent    = foxParent.   eContainer();
			if(foxParent==null)    throw new MmAnalyzerException("No nesting monitoring context definition found for model element "+fox);
			// the order of the enclosing monitoring contexts decides, if they are ordered
			Integer preset = monitorModelResource.compareDocLocations(badgerParent, foxParent);
			// A null result means the two enclosing contexts have no defined order. Like 0 (the
			// same context), it falls through to comparing the elements themselves.
			if(preset!=null)
			{
				if     (preset.intValue()== 1) return false;
				else if(preset.intValue()==-1) return true;
				// else fall through
			}
			// otherwise compare the elements themselves
			preset = monitorModelResource.compareDocLocations(badger, fox);
			// With no order at all, false keeps the new element after those already in the list,
			// that is, in encounter order.
			if(preset==null) return false; // unordered input
			return preset.intValue()==-1 ?
			       true  :
			       false;
		}
	}
	// collects the maps of all metrics and outbound events of the given monitoring context
    private static List<MapType> getAllMaps(MonitoringContextType mcDef)
	{
		// Maps of metrics come first, then maps of outbound events, from this context only. Nested
		// contexts are reached through the recursion in wrap. Non-map entries are skipped
		// silently, whereas setOeDependencies throws on them.
		List<MapType> l = new ArrayList<MapType>();
	   
		for(Object o1 : mcDef.getMetric())
		{
			if(o1 instanceof MetricType)
			{
				for(Object o2 : ((MetricType)o1).getMap())
					if(o2 instanceof MapType)
						l.add((MapType)o2);
				continue;
			}
		}
		for(Object o1 : mcDef.getOutboundEvent()) 
		{
			if(o1 instanceof OutboundEventType)
			{
				for(Object o2 : ((OutboundEventType)o1).getMap())
					if(o2 instanceof MapType)
						l.add((MapType)o2);
				continue;
			}
		}
		
		return (List<MapType>)l;
	}

	/**
	 * Walks the inbound events in their sorted order and records the data dependencies of their
	 * filter, correlation and QoS expressions.
	 */
	private void setIeDependencies()
	throws MmAnalyzerException
	{
		for(Wrapper<InboundEventType> ieDefWrapped : wrappedIeDefs)
		{
			InboundEventType ieDef = ieDefWrapped.getWrappedModelElement();
			
			// the filter expression may only reference the inbound event itself
			if(ieDef.getFilter()!=null && ieDef.getFilter().getExpression()!=null && ieDef.getFilter().getExpression().length()>0)
            {
				// A filter may reference only its own inbound event. Any other referenced element
				// raises an exception. A null or empty expression is not analyzed at all.
				for(NamedElementType modelElement : getAnalyzedExpression(ieDef.getFilter(),null).getReferencedModelElements())
					if(modelElement!=ieDef) throw new MmAnalyzerException("Filter expression '"+ieDef.getFilter().getExpression()+
							              "' of "+printModelElement(ieDef)+" has unexpected reference to "+printModelElement(modelElement));
            }
			
			// the correlation predicates introduce data dependencies
			if(ieDef.getCorrelationPredicate()!=null && ieDef.getCorrelationPredicate().getExpression()!=null && ieDef.getCorrelationPredicate().getExpression().length()>0)
			{
				// Every element referenced by the correlation predicate becomes a data dependency
				// of this inbound event.
				for(NamedElementType modelElement : getAnalyzedExpression(ieDef.getCorrelationPredicate(),null).getReferencedModelElements())
					ieDefWrapped.addDataDependency(getWrapperForModelElement(modelElement));
			}		
			if(ieDef.getParentCorrelationPredicate()!=null && ieDef.getParentCorrelationPredicate().getExpression()!=null && ieDef.getParentCorrelationPredicate().getExpression().length()>0)
			{
				for(NamedElementType modelElement : getAnalyzedExpression(ieDef.getParentCorrelationPredicate(),null).getReferencedModelElements())
					ieDefWrapped.addDataDependency(getWrapperForModelElement(modelElement));
			}
			// QoS expressions.
			String qosExprYin;
			// Each QoS expression is analyzed only when its effective text is non-null and
			// non-empty. The analysis result is discarded, so no data dependency is recorded for
			// QoS expressions.
			if((qosExprYin=getEffectiveQoSExpression(ieDef, QoSElement.eventSequencePath))!=null && qosExprYin.length()>0)
				getAnalyzedExpression(ieDef,QoSElement.eventSequencePath.expressionIndex);
			if((qosExprYin=getEffectiveQoSExpression(ieDef, QoSElement.creationTime))!=null && qosExprYin.length()>0)
				getAnalyzedExpression(ieDef,QoSElement.creationTime.expressionIndex);
			if((qosExprYin=getEffectiveQoSExpression(ieDef, QoSElement.globalInstanceId))!=null && qosExprYin.length()>0)
				getAnalyzedExpression(ieDef,QoSElement.globalInstanceId.expressionIndex);
			if((qosExprYin=getEffectiveQoSExpression(ieDef, QoSElement.eventPartitionPath))!=null && qosExprYin.length()>0)
				getAnalyzedExpression(ieDef,QoSElement.eventPartitionPath.expressionIndex);
		}
	}
	/**
	 * Links each outbound event to its maps by the emit effect and records the data dependencies
	 * of its filter.
	 */
	private void setOeDependencies()
	throws MmAnalyzerException
	{
		for(Wrapper<OutboundEventType> oeDefWrapped : wrappedOeDefs)
		{
			OutboundEventType oeDef = oeDefWrapped.getWrappedModelElement();		
			
			// link each map of the outbound event to it by the emit effect
			for(Object o : oeDef.getMap())
			{
				// Unlike getAllMaps, a non-map entry here fails the whole analysis.
				if(!(o instanceof MapType))
					throw new MmAnalyzerException("Object '"+o+"' of unexpected type '"+o.getClass()+"' found in list returned by " +
							                      "getMap() called on outbound event definition "+oeDef);
				
				Wrapper<MapType> oeMapDefWrapped = getWrapperForModelElement((MapType)o);
				// Both directions are linked so the graph can be walked either way. The MP_EMIT_OE
				// lists were created in wrap for outbound events and maps.
				oeDefWrapped.addControlFlowPredecessor(MP_EMIT_OE, oeMapDefWrapped);
				oeMapDefWrapped.addControlFlowSuccessor(MP_EMIT_OE, oeDefWrapped);
			}
			// data dependencies of the filter expression
			if(oeDef.getFilter()!=null && oeDef.getFilter().getExpression()!=null && oeDef.getFilter().getExpression().length()>0)
			{
				// Unlike inbound event filters, outbound event filters may reference other model
				// elements, and these become data dependencies.
				for(NamedElementType modelElement : getAnalyzedExpression(oeDef.getFilter(),null).getReferencedModelElements())
					oeDefWrapped.addDataDependency(getWrapperForModelElement(modelElement));
			}
		}
	}	
}

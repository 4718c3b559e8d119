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
import java.util.Iterator;
import java.util.List;
import org.eclipse.emf.ecore.EObject;

/**
 * Precompiler for monitor model documents that analyzes the expressions that are part of the model
 * and records the control flow and data flow dependencies between the model elements.
 */
public class MmPrecompiler {
	//
    // Constants
    //
    private static final Class  ieType = InboundEventType.class;
    /**
     * These tokens select the branch in wrap by reference comparison with the class passed in.
     */
    private static final Class  oeType = OutboundEventType.class;
    private static final Class  swType = StopwatchType.class;
    private static final Class  ctType = CounterType.class;
    private static final Class  mtType = MetricType.class;
    private static final Class  tgType = TriggerType.class;
    private static final Class  mpType = MapType.class;

    /**
     * Edge kinds, named as source, action, target. Each is used as a key both in the source
     * wrapper's successor map and in the target wrapper's predecessor map, so the two sides must
     * use the same constant.
     */
    private static final Effect<InboundEventType, StopwatchType>    IE_START_SW;
    private static final Effect<InboundEventType, StopwatchType>    IE_STOP_SW;
    private static final Effect<InboundEventType, StopwatchType>    IE_RESET_SW;
    private static final Effect<InboundEventType, CounterType>      IE_INCREMENT_CT;
    private static final Effect<InboundEventType, CounterType>      IE_DECREMENT_CT;
    private static final Effect<InboundEventType, CounterType>      IE_SET_TO_ZERO_CT;
    private static final Effect<InboundEventType, TriggerType>      IE_EVALUATE_TG;
    private static final Effect<InboundEventType, MapType>          IE_EXECUTE_MP;
    private static final Effect<CounterType, TriggerType>           CT_EVALUATE_TG;
    private static final Effect<CounterType, MapType>               CT_EXECUTE_MP;
    private static final Effect<MetricType, TriggerType>            MT_EVALUATE_TG;
    private static final Effect<MetricType, MapType>                MT_EXECUTE_MP;
    private static final Effect<TriggerType, StopwatchType>         TG_START_SW;
    private static final Effect<TriggerType, StopwatchType>         TG_STOP_SW;
    private static final Effect<TriggerType, StopwatchType>         TG_RESET_SW;
    private static final Effect<TriggerType, CounterType>           TG_INCREMENT_CT;
    private static final Effect<TriggerType, CounterType>           TG_DECREMENT_CT;
    private static final Effect<TriggerType, CounterType>           TG_SET_TO_ZERO_CT;
    private static final Effect<TriggerType, TriggerType>           TG_EVALUATE_TG;
    private static final Effect<TriggerType, MapType>               TG_EXECUTE_MP;
    private static final Effect<MapType, OutboundEventType>         MP_EMIT_OE;
    private static final Effect<MapType, MetricType>                MP_UPDATE_MT;
    
    //
    // Members
    //
    private final MmResourceImpl                                                                          monitorModelResource;

    // Wrapped model elements, grouped by model element type
    private final List<Wrapper<InboundEventType>>                                                         wrappedIeDefs  = new ArrayList<Wrapper<InboundEventType>>();
    /**
     * Each list is kept in logical definition order by the insertion step in wrap, not in the
     * order elements are visited.
     */
    private final List<Wrapper<OutboundEventType>>                                                        wrappedOeDefs  = new ArrayList<Wrapper<OutboundEventType>>();
    private final List<Wrapper<StopwatchType>>                                                            wrappedSwDefs  = new ArrayList<Wrapper<StopwatchType>>();
    private final List<Wrapper<CounterType>>                                                              wrappedCtDefs  = new ArrayList<Wrapper<CounterType>>();
    private final List<Wrapper<MetricType>>                                                               wrappedMtDefs  = new ArrayList<Wrapper<MetricType>>();
    private final List<Wrapper<TriggerType>>                                                              wrappedTgDefs  = new ArrayList<Wrapper<TriggerType>>();
    private final List<Wrapper<MapType>>                                                                  wrappedMpDefs  = new ArrayList<Wrapper<MapType>>();

    // Lookup tables
    private final HashMap<DescribableElementType, Wrapper<? extends DescribableElementType>>              elementToWrapperMap = new HashMap<DescribableElementType, Wrapper<? extends DescribableElementType>>();
    /**
     * Each context appears once, in the order wrap first reaches it, so a parent always comes
     * before its nested contexts.
     */
    private final List<MonitoringContextType>                                                             mcDefs = new ArrayList<MonitoringContextType>();

    
    /**
     * Wrap all the monitoring elements of the given type defined in a monitoring context and its nested
     * monitoring contexts, and store them in the member lists
     * @param elementClass model element type to wrap
     * @param context monitoring context definition to scan
     */
    @SuppressWarnings("unchecked")
    private void wrap(Class elementClass,MonitoringContextType context)throws MmPrecompilerException{

        // wrap runs once per element class over the same context tree, so without this check each
        // context would be recorded once per pass. contains is a linear scan of mcDefs.
        if( !mcDefs.contains(context)){
            // Store the MC def
            mcDefs.add(context);
        }

        // Class tokens are compared by reference, and exactly one branch runs per call. Any other
        // class wraps nothing, but the contexts are still recorded and the recursion still runs.
        if( elementClass == ieType ){
            // Process the IEs    
            Iterator ieIt = context.getInboundEvent().iterator();
            Object obj;
            while( ieIt.hasNext()){
                obj = ieIt.next();
                if( !(obj instanceof InboundEventType)){
                    // One entry of the wrong type aborts the whole pass with an exception.
                    // Elements already wrapped stay in the lists and in the lookup table.
                    throw new MmPrecompilerException( "Element '"+obj+"' of unexpected type '"+obj.getClass()+"' returned by invocation of getInboundEvent() on monitoring context definition with id "+context.getId());
                }
                InboundEventType ie = (InboundEventType)obj;    
                // The raw Wrapper type lets lists of differing element types be stored under each
                // effect key. The unchecked warnings this causes are suppressed for the whole
                // method.
                Wrapper wrapper = new Wrapper<InboundEventType>(ie);
                // Every effect an inbound event can cause gets an empty successor list up front,
                // so the map holds all of its keys even when no edge of that kind is ever added.
                wrapper.getControlFlowSuccessors().put(IE_START_SW, new ArrayList<Wrapper<StopwatchType>>());
                wrapper.getControlFlowSuccessors().put(IE_STOP_SW, new ArrayList<Wrapper<StopwatchType>>());
                wrapper.getControlFlowSuccessors().put(IE_RESET_SW, new ArrayList<Wrapper<StopwatchType>>());
                wrapper.getControlFlowSuccessors().put(IE_INCREMENT_CT, new ArrayList<Wrapper<CounterType>>());
                wrapper.getControlFlowSuccessors().put(IE_DECREMENT_CT, new ArrayList<Wrapper<CounterType>>());
                wrapper.getControlFlowSuccessors().put(IE_SET_TO_ZERO_CT, new ArrayList<Wrapper<CounterType>>());
                wrapper.getControlFlowSuccessors().put(IE_EVALUATE_TG, new ArrayList<Wrapper<TriggerType>>());
                wrapper.getControlFlowSuccessors().put(IE_EXECUTE_MP, new ArrayList<Wrapper<MapType>>());

                // Ensure correct ordering of IEs in list
                int pos = wrappedIeDefs.size();                
                // Backward insertion: the slot moves left while the new element precedes the entry
                // before it, so each list stays in logical definition order whatever order the
                // contexts are visited in. A tie stops the walk, so an element that is not
                // strictly earlier goes after those already present. Example: the list holds [A in
                // ctx1, B in ctx2] and C is defined later in ctx1. C precedes B, so pos goes from
                // 2 to 1. C does not precede A, so C is inserted at 1, giving [A, C, B].
                while( pos > 0 ){
                    if( precedesLogically(ie, wrappedIeDefs.get(pos-1).getWrappedModelElement())){
                        pos--;
                    } else {
                        break;
                    }
                }
                wrappedIeDefs.add(pos, wrapper);
                // Store wrapper in table for easy direct lookup
                elementToWrapperMap.put(ie, wrapper);

                // Set up the IE's event parts
                setEventParts(ie);
            }
        } else if( elementClass == oeType ){
            // Process OEs               
            Iterator oeIt = context.getOutboundEvent().iterator();
            Object obj;
            while( oeIt.hasNext()){
                obj = oeIt.next();
                if( !(obj instanceof OutboundEventType)){
                    throw new MmPrecompilerException( "Element '"+obj+"' of unexpected type '"+obj.getClass()+"' returned by invocation of getOutboundEvent() on monitoring context definition with id "+context.getId());
                }
                OutboundEventType oe = (OutboundEventType)obj;    
                Wrapper wrapper = new Wrapper<OutboundEventType>(oe);
                // An outbound event is only ever the target of MP_EMIT_OE, so it gets a single
                // predecessor list and no successors.
                wrapper.getControlFlowPredecessors().put(MP_EMIT_OE, new ArrayList<Wrapper<MapType>>());

                // Ensure correct ordering of oes in list
                int pos = wrappedOeDefs.size();                
                while( pos > 0 ){
                    if( precedesLogically(oe, wrappedOeDefs.get(pos-1).getWrappedModelElement())){
                        pos--;
                    } else {
                        break;
                    }
                }
                wrappedOeDefs.add(pos, wrapper);
                // Store wrapper in table for easy direct lookup
                elementToWrapperMap.put(oe, wrapper);

                // Set up the OE's event parts
                setEventParts(oe);
            }
        } else if( elementClass == swType ){
            // Process stopwatches               
            Iterator swIt = context.getStopwatch().iterator();
            Object obj;
            while( swIt.hasNext()){
                obj = swIt.next();
                if( !(obj instanceof StopwatchType)){
                    throw new MmPrecompilerException( "Element '"+obj+"' of unexpected type '"+obj.getClass()+"' returned by invocation of getStopwatch() on monitoring context definition with id "+context.getId());
                }
                StopwatchType sw = (StopwatchType)obj;
                Wrapper wrapper = new Wrapper<StopwatchType>(sw);
                wrapper.getControlFlowPredecessors().put(IE_START_SW, new ArrayList<Wrapper<InboundEventType>>());
                wrapper.getControlFlowPredecessors().put(IE_STOP_SW, new ArrayList<Wrapper<InboundEventType>>());
                wrapper.getControlFlowPredecessors().put(IE_RESET_SW, new ArrayList<Wrapper<InboundEventType>>());
                wrapper.getControlFlowPredecessors().put(TG_START_SW, new ArrayList<Wrapper<TriggerType>>());
                wrapper.getControlFlowPredecessors().put(TG_STOP_SW, new ArrayList<Wrapper<TriggerType>>());
                wrapper.getControlFlowPredecessors().put(TG_RESET_SW, new ArrayList<Wrapper<TriggerType>>());

                // Ensure correct ordering of stopwatches in list
                int pos = wrappedSwDefs.size();                
                while( pos > 0 ){
                    if( precedesLogically(sw, wrappedSwDefs.get(pos-1).getWrappedModelElement())){
                        pos--;
                    } else {
                        break;
                    }
                }
                wrappedSwDefs.add(pos, wrapper);
                // Store wrapper in table for easy direct lookup
                elementToWrapperMap.put(sw, wrapper);
            }
        } else if( elementClass == ctType ){
            // Process counters               
            Iterator ctIt = context.getCounter().iterator();
            Object obj;
            while( ctIt.hasNext()){
                obj = ctIt.next();
                if( !(obj instanceof CounterType)){
                    throw new MmPrecompilerException( "Element '"+obj+"' of unexpected type '"+obj.getClass()+"' returned by invocation of getCounter() on monitoring context definition with id "+context.getId());
                }
                CounterType ct = (CounterType)obj;
                Wrapper wrapper = new Wrapper<CounterType>(ct);
                wrapper.getControlFlowPredecessors().put(IE_INCREMENT_CT, new ArrayList<Wrapper<InboundEventType>>());
                wrapper.getControlFlowPredecessors().put(IE_DECREMENT_CT, new ArrayList<Wrapper<InboundEventType>>());
                wrapper.getControlFlowPredecessors().put(IE_SET_TO_ZERO_CT, new ArrayList<Wrapper<InboundEventType>>());
                wrapper.getControlFlowPredecessors().put(TG_INCREMENT_CT, new ArrayList<Wrapper<TriggerType>>());
                wrapper.getControlFlowPredecessors().put(TG_DECREMENT_CT, new ArrayList<Wrapper<TriggerType>>());
                wrapper.getControlFlowPredecessors().put(TG_SET_TO_ZERO_CT, new ArrayList<Wrapper<TriggerType>>());
                wrapper.getControlFlowSuccessors().put(CT_EVALUATE_TG, new ArrayList<Wrapper<TriggerType>>());
                wrapper.getControlFlowSuccessors().put(CT_EXECUTE_MP, new ArrayList<Wrapper<MapType>>());

                // Ensure correct ordering of counters in list
                int pos = wrappedCtDefs.size();                
                while( pos > 0 ){
                    if( precedesLogically(ct, wrappedCtDefs.get(pos-1).getWrappedModelElement())){
                        pos--;
                    } else {
                        break;
                    }                        
                }
                wrappedCtDefs.add(pos, wrapper);
                // Store wrapper in table for easy direct lookup
                elementToWrapperMap.put(ct, wrapper);
            }
        } else if( elementClass == mtType ){
            // Process metrics               
            Iterator mtIt = context.getMetric().iterator();
            Object obj;
            while( mtIt.hasNext()){
                obj = mtIt.next();
                if( !(obj instanceof MetricType)){
                    throw new MmPrecompilerException( "Element '"+obj+"' of unexpected type '"+obj.getClass()+"' returned by invocation of getMetric() on monitoring context definition with id "+context.getId());
                }
                MetricType mt = (MetricType)obj;
                Wrapper wrapper = new Wrapper<MetricType>(mt);
                // A metric is written by maps and can in turn drive triggers and maps, so both
                // sides are registered. At the type level this allows metric-to-map-to-metric
                // chains.
                wrapper.getControlFlowPredecessors().put(MP_UPDATE_MT, new ArrayList<Wrapper<MapType>>());
                wrapper.getControlFlowSuccessors().put(MT_EVALUATE_TG, new ArrayList<Wrapper<TriggerType>>());
                wrapper.getControlFlowSuccessors().put(MT_EXECUTE_MP, new ArrayList<Wrapper<MapType>>());

                // Ensure correct ordering of metrics in list
                int pos = wrappedMtDefs.size();                
                while( pos > 0 ){
                    if( precedesLogically(mt, wrappedMtDefs.get(pos-1).getWrappedModelElement())){
                        pos--;
                    } else {
                        break;
                    }
                }
                wrappedMtDefs.add(pos, wrapper);
                // Store wrapper in table for easy direct lookup
                elementToWrapperMap.put(mt, wrapper);
            }
        } else if( elementClass == tgType ) {
            // Process triggers               
            Iterator tgIt = context.getTrigger().iterator();
            Object obj;
            while( tgIt.hasNext()){
                obj = tgIt.next();
                if( !(obj instanceof TriggerType)){
                    throw new MmPrecompilerException( "Element '"+obj+"' of unexpected type '"+obj.getClass()+"' returned by invocation of getTrigger() on monitoring context definition with id "+context.getId());
                }
                TriggerType tg = (TriggerType)obj;
                Wrapper wrapper = new Wrapper<TriggerType>(tg);
                wrapper.getControlFlowPredecessors().put(IE_EVALUATE_TG, new ArrayList<Wrapper<InboundEventType>>());
                wrapper.getControlFlowPredecessors().put(CT_EVALUATE_TG, new ArrayList<Wrapper<CounterType>>());
                wrapper.getControlFlowPredecessors().put(MT_EVALUATE_TG, new ArrayList<Wrapper<MetricType>>());
                // Triggers can evaluate other triggers, so TG_EVALUATE_TG is a key in both the
                // predecessor map and the successor map of every trigger wrapper.
                wrapper.getControlFlowPredecessors().put(TG_EVALUATE_TG, new ArrayList<Wrapper<TriggerType>>());
                wrapper.getControlFlowSuccessors().put(TG_START_SW, new ArrayList<Wrapper<StopwatchType>>());
                wrapper.getControlFlowSuccessors().put(TG_STOP_SW, new ArrayList<Wrapper<StopwatchType>>());
                wrapper.getControlFlowSuccessors().put(TG_RESET_SW, new ArrayList<Wrapper<StopwatchType>>());
                wrapper.getControlFlowSuccessors().put(TG_INCREMENT_CT, new ArrayList<Wrapper<CounterType>>());
                wrapper.getControlFlowSuccessors().put(TG_DECREMENT_CT, new ArrayList<Wrapper<CounterType>>());
                wrapper.getControlFlowSuccessors().put(TG_SET_TO_ZERO_CT, new ArrayList<Wrapper<CounterType>>());
                wrapper.getControlFlowSuccessors().put(TG_EXECUTE_MP, new ArrayList<Wrapper<MapType>>());
                wrapper.getControlFlowSuccessors().put(TG_EVALUATE_TG, new ArrayList<Wrapper<TriggerType>>());

                // Ensure correct ordering of triggers in list
                int pos = wrappedTgDefs.size();                
                while( pos > 0 ){
                    if( precedesLogically(tg, wrappedTgDefs.get(pos-1).getWrappedModelElement())){
                        pos--;
                    } else {
                        break;
                    }
                }
                wrappedTgDefs.add(pos, wrapper);
                // Store wrapper in table for easy direct lookup
                elementToWrapperMap.put(tg, wrapper);
            }
        } else if( elementClass == mpType ){
            // Process maps, scanning both OEs and Mts.
            List<MapType> maps = getAllMaps( context ); 
            Iterator mtIt = maps.iterator();
            while( mtIt.hasNext()){
                // The cast cannot fail, because getAllMaps adds only MapType instances. Other
                // entries are dropped there instead of being reported as the other branches do.
                MapType mp = (MapType)mtIt.next();
                Wrapper wrapper = new Wrapper<MapType>(mp);
                wrapper.getControlFlowPredecessors().put(IE_EXECUTE_MP, new ArrayList<Wrapper<InboundEventType>>());
                wrapper.getControlFlowPredecessors().put(CT_EXECUTE_MP, new ArrayList<Wrapper<CounterType>>());
                wrapper.getControlFlowPredecessors().put(MT_EXECUTE_MP, new ArrayList<Wrapper<MetricType>>());
                wrapper.getControlFlowPredecessors().put(TG_EXECUTE_MP, new ArrayList<Wrapper<TriggerType>>());
                wrapper.getControlFlowSuccessors().put(MP_EMIT_OE, new ArrayList<Wrapper<OutboundEventType>>());
                wrapper.getControlFlowSuccessors().put(MP_UPDATE_MT, new ArrayList<Wrapper<MetricType>>());

                // Ensure correct ordering of maps in list
                int pos = wrappedMpDefs.size();                
                while( pos > 0 ){
                    if( precedesLogically(mp, wrappedMpDefs.get(pos-1).getWrappedModelElement())){
                        pos--;
                    } else {
                        break;
                    }
                }
                wrappedMpDefs.add(pos, wrapper);
                // Store wrapper in table for easy direct lookup
                elementToWrapperMap.put(mp, wrapper);
            }
        }
        // Recurse into submodels
        Iterator it = context.getMonitoringContext().iterator();
        Object mc;
        while( it.hasNext()){
            mc = it.next();
            if( mc instanceof MonitoringContextType ){
                wrap( elementClass, (MonitoringContextType)mc );
            } else {
                throw new MmPrecompilerException("Object "+mc+" of unexpected type "+mc.getClass()+" returned by getMonitoringContext() called on monitoring context definition "+context);
            }
        }
    }
    
    /**
     * Determine whether a model element is logically defined to be 'before' another in the definition
     * of a monitor model.<br>
     * <br>
     * If either element is a top-level monitoring context, the document order of the two elements decides.
     * Otherwise the document order of their innermost containing monitoring context definitions decides,
     * and, where that gives no answer, the document order of the elements themselves.<br>
     * @param element model element to test
     * @param base model element to compare to
     * @return <i>true</i> if base is defined after element, and <i>false</i> otherwise 
     * @throws MmPrecompilerException if a model element has no containing monitoring context
     */
    private boolean precedesLogically(DescribableElementType element,DescribableElementType base)throws MmPrecompilerException{
        EObject obj;
        // A top-level context is one whose container is not a monitoring context. When either side
        // is one, no containing contexts are looked up and only the two elements' own document
        // positions are compared.
        if( (element instanceof MonitoringContextType && !(element.eContainer() instanceof MonitoringContextType)) || 
            (base instanceof MonitoringContextType && ! (base.eContainer() instanceof MonitoringContextType))){
            // A top-level monitoring context is involved: the document order is taken as authoritative
            Integer idx = monitorModelResource.compareDocLocations(element, base);
            // Only -1 means element is earlier. Both 0 and 1 give false.
            if( idx == -1 ){
                return true;                
            } 
            return false; // strictly later
        }
        // Neither element is a top-level monitoring context
        // Find the innermost monitoring context definitions containing each of them
        obj = element.eContainer();
        // Walks up eContainer to the first monitoring context. For a nested context this yields
        // its parent, not the context itself. Reaching the root without finding one ends in null.
        while( !(obj instanceof MonitoringContextType) && obj != null ){
            obj = obj.eContainer();
        }
        if( obj == null ){
            throw new MmPrecompilerException("No nesting monitoring context definition found for model element "+element);
        }
        DescribableElementType fmcd1 = (DescribableElementType)obj;
        obj = base.eContainer();
        while( !(obj instanceof MonitoringContextType) && obj != null ){
            obj = obj.eContainer();
        }
        if( obj == null ){
            throw new MmPrecompilerException("No nesting monitoring context definition found for model element "+base);
        }
        DescribableElementType fmcd2 = (DescribableElementType)obj;
        // Compare their order
        Integer idx = monitorModelResource.compareDocLocations(fmcd1, fmcd2);
        // Only -1 and 1 decide here. Null, 0 or any other value falls through, and the elements'
        // own document positions are compared instead.
        if( idx != null ) {
            if( idx == -1 ) {
                return true; // mcd1 comes before mcd2, i.e. element comes before base
            }
            if( idx == 1 ){
                return false; // mcd1 comes after mcd2
            }
        } // otherwise treat the contexts as the same
        // Return based on the document order of the elements themselves
        idx = monitorModelResource.compareDocLocations(element, base);
        // A null result counts as not preceding, so the insertion in wrap places the new element
        // after an equal one rather than before it.
        if( idx == null ) {
            return false; // duplicate, don't bother worrying about WF here
        }
        if( idx == -1 ) {
            return true; // element comes before base
        }
        return false; // base comes before element 
    }
    
    /**
     * Gather all Maps defined in the metrics and outbound events of a given monitoring context and return them as a list.
     * @param context monitoring context definition to scan
     * @return list of all maps in monitoring context def
     */
    private static List<MapType> getAllMaps(MonitoringContextType context){
        // Metric maps are added before outbound-event maps, each group in list order. Entries that
        // are not metrics, events or maps are skipped silently, and a context with none of them
        // yields an empty list.
        List<MapType> maps = new ArrayList<MapType>();

        // Gather maps defined in direct metric children
        Object obj;
        Iterator metricIt = context.getMetric().iterator();
        while( metricIt.hasNext()){
            obj = metricIt.next();
            if( obj instanceof MetricType ){
                Iterator mtMapIt = ((MetricType)obj).getMap().iterator();
                while( mtMapIt.hasNext()){
                    Object mtMap = mtMapIt.next();
                    if( mtMap instanceof MapType ){
                        maps.add((MapType)mtMap);
                    }
                }
            }
        }    
        // Gather maps defined in direct OE childern
        Iterator oeIt = context.getOutboundEvent().iterator();
        while( oeIt.hasNext()){
            obj = oeIt.next();
            if( obj instanceof OutboundEventType ){
                Iterator oeMapIt = ((OutboundEventType)obj).getMap().iterator();
                while( oeMapIt.hasNext()){
                    Object oeMap = oeMapIt.next();
                    if( oeMap instanceof MapType ){
                        maps.add((MapType)oeMap);
                    }
                }
            }
        }
        return maps;
    }
     
    /**
     * Set the data dependencies for all the IEs registstered for this compilation
     * @throws MmPrecompilerException
     */
    @SuppressWarnings("unchecked")
    private void setIeDependencies()throws MmPrecompilerException{
    
        // Indexed by i-1 in the loop below, so this order must match the QoS index passed to
        // getAnalyzedExpression.
        final String[] qoSNames = {"Event Sequence ID path","Event Creation Time path","Global Instance ID path"};

        for( Wrapper ieWrp:wrappedIeDefs ){
            
            InboundEventType ie = (InboundEventType)ieWrp.getWrappedModelElement();

            // A null filter, a null expression and an empty string all mean no filter, and the
            // reference check is skipped.
            if( ie.getFilter() != null && ie.getFilter().getExpression() != null && ie.getFilter().getExpression().length() > 0 ){
                // Filter expression is defined; it may only refer to the IE itself
                Expression filter = getAnalyzedExpression( ie.getFilter(), null );
                // A null analysis result skips the reference check entirely.
                if( filter != null ){
                    Iterator refIt = filter.getReferencedModelElements().iterator();
                    while( refIt.hasNext() ){
                        NamedElementType mel = (NamedElementType)refIt.next();
                        // Any reference other than the event itself aborts with an exception
                        // instead of being recorded as a dependency.
                        if( mel != ie ) throw new MmPrecompilerException("Filter expression '"+ie.getFilter().getExpression()+"' of "+printModelElement(ie)+" has unexpected reference to "+printModelElement(mel));
                    }
                }
            }
            
            // Unlike the filter, the correlation predicate may reference other model elements.
            // Each one becomes a data dependency of this event.
            if( ie.getCorrelationPredicate() != null && ie.getCorrelationPredicate().getExpression() != null && ie.getCorrelationPredicate().getExpression().length() > 0 ){
                // CP is defined
                Expression cp = getAnalyzedExpression( ie.getCorrelationPredicate(), null );
                if( cp != null ){
                    Iterator refIt = cp.getReferencedModelElements().iterator();
                    while( refIt.hasNext() ){
                        NamedElementType mel = (NamedElementType)refIt.next();
                        ieWrp.addDataDependency( getWrapperForModelElement(mel) );
                    }
                }
            }
            
            // i runs from 1 to 3 to match both qoSNames and the index understood by
            // getAnalyzedExpression(ie, i).
            for( int i=1;i<=3;i++){
                String path = getEffectiveQoSPath(i, ie);
                if( path != null && path.length() > 0 ){
                    // A QoS path may only refer to the IE itself
                    Expression qos = getAnalyzedExpression( ie, i ); // 1=SeqId, 2=CreationTime, 3=InstanceId
                    if( qos != null ){
                        Iterator refIt = qos.getReferencedModelElements().iterator();
                        while( refIt.hasNext() ){
                            NamedElementType mel = (NamedElementType)refIt.next();
                            if( mel != ie ) throw new MmPrecompilerException(qoSNames[i-1]+" '"+path+"' in effect for "+printModelElement(ie)+" has unexpected reference to "+printModelElement(mel));
                        }
                    }
                }        
            }
        }        
    }
    
    /**
     * Set the data dependencies for all the OEs registstered for this compilation
     * @throws MmPrecompilerException
     */
    @SuppressWarnings("unchecked")
    private void setOeDependencies()throws MmPrecompilerException{
        for( Wrapper oeWrp:wrappedOeDefs ){
            
            OutboundEventType oe = (OutboundEventType)oeWrp.getWrappedModelElement();
            
            // Add dependencies to preceding maps
            Object mapObj;
            // Each map of the event is linked in both directions under MP_EMIT_OE, so the edge can
            // be followed from the map or from the event. An entry that is not a map aborts the
            // pass.
            Iterator mapIt = oe.getMap().iterator();
            while( mapIt.hasNext()){
                mapObj = mapIt.next();
                if( !(mapObj instanceof MapType)){
                    throw new MmPrecompilerException( "Object '"+mapObj+"' of unexpected type '"+mapObj.getClass()+"' found in list returned by getMap() called on outbound event definition "+oe);
                }
                Wrapper mapWrp = getWrapperForModelElement((MapType)mapObj);
                oeWrp.addControlFlowPredecessor(MP_EMIT_OE, mapWrp);
                mapWrp.addControlFlowSuccessor(MP_EMIT_OE, oeWrp);
            }
            
            // Unlike inbound events, an outbound filter may reference other elements, and each
            // reference is recorded as a data dependency.
            if( oe.getFilter() != null && oe.getFilter().getExpression() != null && oe.getFilter().getExpression().length() > 0 ){
                // Filter expression is defined
                Expression filter = getAnalyzedExpression( oe.getFilter(), null );
                if( filter != null ){
                    Iterator refIt = filter.getReferencedModelElements().iterator();
                    while( refIt.hasNext() ){
                        NamedElementType mel = (NamedElementType)refIt.next();
                        oeWrp.addDataDependency( getWrapperForModelElement(mel) );
                    }
                }
            }
        }        
    }

}

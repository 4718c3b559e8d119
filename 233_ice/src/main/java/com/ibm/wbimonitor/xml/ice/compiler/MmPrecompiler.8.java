package com.ibm.wbimonitor.xml.ice.compiler;

import com.ibm.wbimonitor.xml.ice.mm.util.MmResourceImpl;
import com.ibm.wbimonitor.xml.model.mm.AssignmentSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.DescribableElementType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.eclipse.emf.ecore.EObject;

/**
 * The precompiler of a monitor model. Records dependencies between model elements and the 
 * analyzed expressions of the model.
 */
public class MmPrecompiler {

  /** convenience handles to select the kind of model element to wrap */
  private static final Class ieType = InboundEventType.class;
  private static final Class oeType = OutboundEventType.class;
  private static final Class tgType = TriggerType.class;
  private static final Class mpType = MapType.class;
  private static final Class kpType = KPIType.class;

  /**
   * Shared by all instances; gives the bracketed labels shown in the legend.
   */
  private static Map<Class,String> modelElementTypeAbbreviations;

  /**
   * These effects key the predecessor and successor maps of each wrapper.
   */
  private static final Effect<InboundEventType,TriggerType> IE_EVALUATE_TG;

  private static final Effect<InboundEventType,MapType> IE_EXECUTE_MP;

  private static final Effect<TriggerType,TriggerType> TG_EVALUATE_TG;

  private static final Effect<TriggerType,MapType> TG_EXECUTE_MP;

  private static final Effect<MapType,OutboundEventType> MP_EMIT_OE;

  private static final Effect<KPIType,KPIType> KP_UPDATE_KP;

  /**
   * Supplies the document-location comparison that keeps each wrapper list ordered.
   */
  private final MmResourceImpl monitorModelResource; 
  
  /** The outcome of the reference analysis performed on expressions, keyed by owning element. */
  private final Map<EObject,Expression[]> expressionsByOwningElement = 
      new HashMap<EObject,Expression[]>();
  
  /**
   * A sequence of all wrapped inbound event definition elements of the monitor model, kept in 
   * order of their document location.
   */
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
  
  private final List<Wrapper<KPIType>> wrappedKpDefs =
      new ArrayList<Wrapper<KPIType>>();

  /* Data structure storing the wrapper of each wrapped model element definition */
  private final HashMap<DescribableElementType,Wrapper<? extends DescribableElementType>> 
        elementToWrapperMap = new HashMap<DescribableElementType,Wrapper<? extends DescribableElementType>>();  

  /** The KPI context definitions visited while wrapping. */
  private final List<KPIContextType> kcDefs = new ArrayList<KPIContextType>();

  /** The kind of DOM node that a reference points to. */
  public static enum KindOfNode { ELEMENT, ATTRIBUTE, TEXT }

  /**
   * Returns a readable listing of the control flow, the data dependencies and the analyzed 
   * expressions of the monitor model.
   */
  @Override
  public String toString() {
    // Lines are separated with CRLF throughout the listing.
    StringBuffer buffer = new StringBuffer();
    buffer.append("\r\nDependencies found in Monitor Model '" + getMonitorModel().getId() + "'");
    buffer.append("\r\n");
    buffer.append("\r\nLegend");
    buffer.append("\r\n------");
    buffer.append("\r\n");
    buffer.append("\r\n[" + modelElementTypeAbbreviations.get(InboundEventType.class)
        + "] = inbound event definition");
    buffer.append("\r\n[" + modelElementTypeAbbreviations.get(OutboundEventType.class)
        + "] = outbound event definition");
    buffer.append("\r\n[" + modelElementTypeAbbreviations.get(StopwatchType.class)
        + "] = stopwatch definition");
    buffer.append("\r\n[" + modelElementTypeAbbreviations.get(CounterType.class)
        + "] = counter definition");
    buffer.append("\r\n[" + modelElementTypeAbbreviations.get(MetricType.class)
        + "] = metric definition");
    buffer.append("\r\n[" + modelElementTypeAbbreviations.get(TriggerType.class)
        + "] = trigger definition");
    buffer.append("\r\n[" + modelElementTypeAbbreviations.get(MapType.class)
        + "] = map definition");
    buffer.append("\r\n");
    buffer.append("\r\nControl Flow");
    buffer.append("\r\n------------");
    buffer.append("\r\n");
    for (Wrapper wrapper : wrappedIeDefs) {
      for (Map.Entry entry : (Set<Map.Entry>) wrapper.getControlFlowSuccessors().entrySet()) {
        Effect effect = (Effect) entry.getKey();
        for (Wrapper successor : (List<Wrapper>) entry.getValue()) {
          buffer.append("\r\n" + wrapper + " -> " + successor + " (" + effect + ")");
        }
      }
    }
    for (Wrapper wrapper : wrappedOeDefs) {
      for (Map.Entry entry : (Set<Map.Entry>) wrapper.getControlFlowSuccessors().entrySet()) {
        Effect effect = (Effect) entry.getKey();
        for (Wrapper successor : (List<Wrapper>) entry.getValue()) {
          buffer.append("\r\n" + wrapper + " -> " + successor + " (" + effect + ")");
        }
      }
    }
    for (Wrapper wrapper : wrappedSwDefs) {
      for (Map.Entry entry : (Set<Map.Entry>) wrapper.getControlFlowSuccessors().entrySet()) {
        Effect effect = (Effect) entry.getKey();
        for (Wrapper successor : (List<Wrapper>) entry.getValue()) {
          buffer.append("\r\n" + wrapper + " -> " + successor + " (" + effect + ")");
        }
      }
    }
    for (Wrapper wrapper : wrappedCtDefs) {
      for (Map.Entry entry : (Set<Map.Entry>) wrapper.getControlFlowSuccessors().entrySet()) {
        Effect effect = (Effect) entry.getKey();
        for (Wrapper successor : (List<Wrapper>) entry.getValue()) {
          buffer.append("\r\n" + wrapper + " -> " + successor + " (" + effect + ")");
        }
      }
    }
    for (Wrapper wrapper : wrappedMtDefs) {
      for (Map.Entry entry : (Set<Map.Entry>) wrapper.getControlFlowSuccessors().entrySet()) {
        Effect effect = (Effect) entry.getKey();
        for (Wrapper successor : (List<Wrapper>) entry.getValue()) {
          buffer.append("\r\n" + wrapper + " -> " + successor + " (" + effect + ")");
        }
      }
    }
    for (Wrapper wrapper : wrappedTgDefs) {
      for (Map.Entry entry : (Set<Map.Entry>) wrapper.getControlFlowSuccessors().entrySet()) {
        Effect effect = (Effect) entry.getKey();
        for (Wrapper successor : (List<Wrapper>) entry.getValue()) {
          buffer.append("\r\n" + wrapper + " -> " + successor + " (" + effect + ")");
        }
      }
    }
    for (Wrapper wrapper : wrappedMpDefs) {
      for (Map.Entry entry : (Set<Map.Entry>) wrapper.getControlFlowSuccessors().entrySet()) {
        Effect effect = (Effect) entry.getKey();
        for (Wrapper successor : (List<Wrapper>) entry.getValue()) {
          buffer.append("\r\n" + wrapper + " -> " + successor + " (" + effect + ")");
        }
      }
    }
    buffer.append("\r\n");
    buffer.append("\r\nData Dependencies");
    buffer.append("\r\n-----------------");
    buffer.append("\r\n");
    // Data dependencies are listed only for events, triggers and maps.
    for (Wrapper wrapper : wrappedIeDefs) {
      for (Wrapper dependency : (Set<Wrapper>) wrapper.getDataDependencies()) {
        buffer.append("\r\n" + wrapper + " <- " + dependency + " (DATA_DEPENDENCY)");
      }
    }
    for (Wrapper wrapper : wrappedOeDefs) {
      for (Wrapper dependency : (Set<Wrapper>) wrapper.getDataDependencies()) {
        buffer.append("\r\n" + wrapper + " <- " + dependency + " (DATA_DEPENDENCY)");
      }
    }
    for (Wrapper wrapper : wrappedTgDefs) {
      for (Wrapper dependency : (Set<Wrapper>) wrapper.getDataDependencies()) {
        buffer.append("\r\n" + wrapper + " <- " + dependency + " (DATA_DEPENDENCY)");
      }
    }
    for (Wrapper wrapper : wrappedMpDefs) {
      for (Wrapper dependency : (Set<Wrapper>) wrapper.getDataDependencies()) {
        buffer.append("\r\n" + wrapper + " <- " + dependency + " (DATA_DEPENDENCY)");
      }
    }
    buffer.append("\r\n");
    buffer.append("\r\nAnalyzed Expressions");
    buffer.append("\r\n--------------------");
    for (Wrapper wrapper : wrappedIeDefs) {
      InboundEventType inboundEvent = (InboundEventType) wrapper.getWrappedModelElement();
      // A filter or correlation predicate is listed only when an analyzed expression was recorded
      // for it; index 0 holds that expression.
      if (inboundEvent.getFilter() != null 
          && expressionsByOwningElement.get(inboundEvent.getFilter()) != null) {
        buffer.append("\r\n\r\nFilter of " + printModelElement(inboundEvent));
        buffer.append(printExpressionAndReferences(
            expressionsByOwningElement.get(inboundEvent.getFilter())[0], null));
      }
      if (inboundEvent.getCorrelationPredicate() != null
          && expressionsByOwningElement.get(inboundEvent.getCorrelationPredicate()) != null) {
        buffer.append("\r\n\r\nCorrelation predicate of " + printModelElement(inboundEvent));
        buffer.append(printExpressionAndReferences(
            expressionsByOwningElement.get(inboundEvent.getCorrelationPredicate())[0], null));
      }
    }
    for (Wrapper wrapper : wrappedOeDefs) {
      OutboundEventType outboundEvent = (OutboundEventType) wrapper.getWrappedModelElement();
      if (outboundEvent.getFilter() != null) {
        buffer.append("\r\n\r\nFilter of " + printModelElement(outboundEvent));
        buffer.append(printExpressionAndReferences(
            expressionsByOwningElement.get(outboundEvent.getFilter())[0], null));
      }
      for (Iterator mapIterator = outboundEvent.getMap().iterator(); mapIterator.hasNext();) {
        MapType map = (MapType) mapIterator.next();
        if (map.getOutputValue() != null && map.getOutputValue().getAssignments() != null
            && map.getOutputValue().getAssignments().getAssignment() != null) {
          buffer.append("\r\n\r\nMaps of " + printModelElement(outboundEvent) 
              + " (T = target; V = value)");
          for (Iterator assignmentIterator = 
              map.getOutputValue().getAssignments().getAssignment().iterator(); 
              assignmentIterator.hasNext();) {
            AssignmentSpecificationType assignment = 
                (AssignmentSpecificationType) assignmentIterator.next();
            // For an assignment the stored array holds the target expression at index 0 and the
            // value expression at index 1, matching the T and V labels.
            buffer.append(printExpressionAndReferences(expressionsByOwningElement.get(assignment)[0], "  T"));
            buffer.append(printExpressionAndReferences(expressionsByOwningElement.get(assignment)[1], "  V"));
          }
        }
      }
    }
    for (Wrapper wrapper : wrappedMtDefs) {
      MetricType metric = (MetricType) wrapper.getWrappedModelElement();
      if (metric.getDefaultValue() != null && metric.getDefaultValue().getSingleValue() != null) {
        buffer.append("\r\n\r\nDefault value of " + printModelElement(metric));
        buffer.append(printExpressionAndReferences(
            expressionsByOwningElement.get(metric.getDefaultValue().getSingleValue())[0], null));
      }
      for (Iterator mapIterator = metric.getMap().iterator(); mapIterator.hasNext();) {
        MapType map = (MapType) mapIterator.next();
        if (map.getOutputValue() != null && map.getOutputValue().getSingleValue() != null) {
          buffer.append("\r\n\r\nValue of map " + printModelElement(map));
          buffer.append(printExpressionAndReferences(
              expressionsByOwningElement.get(map.getOutputValue().getSingleValue())[0], null));
        }
      }
    }
    for (Wrapper wrapper : wrappedTgDefs) {
      TriggerType trigger = (TriggerType) wrapper.getWrappedModelElement();
      if (trigger.getGatingCondition() != null) {
        buffer.append("\r\n\r\nGating condition of " + printModelElement(trigger));
        buffer.append(printExpressionAndReferences(
            expressionsByOwningElement.get(trigger.getGatingCondition())[0], null));
      }
    }
    return buffer.toString();
  }

  /**
   * Prints an expression, prefixed by the given label (or an indentation if the label is null), 
   * followed by the details of each of its references.
   */
  private static String printExpressionAndReferences(Expression expression, String label) {
    StringBuffer buffer = new StringBuffer();
    if (label == null) {
      buffer.append("\r\n    " + expression.toString());
    } else {
      buffer.append("\r\n" + label + " " + expression.toString());
    }
    for (Expression.Reference reference : expression.getReferences()) {
      XPathAndNamespaceContext context = null;
      // A reference that cannot be translated still prints; only its XPath line is left out.
      try {
        context = reference.getAsXPath();
      } catch (MmPrecompilerException e) {
        // no XPath translation available; it is left out of the listing
      }
      List<javax.xml.namespace.QName> steps = null;
      try {
        steps = reference.getXPathSteps();
      } catch (MmPrecompilerException e) {
        // no path steps available; they are left out of the listing
      }
      // The prefix goes on every step, so an attribute reference with steps a and b prints as "@a,
      // @b".
      String stepPrefix = reference.getKindOfNode() == KindOfNode.ATTRIBUTE ? "@" : "";
      buffer.append("\r\n        " + reference.encoding());
      buffer.append("\r\n            references model element : " 
          + printModelElement(reference.getReferencedModelElement()));
      buffer.append("\r\n            type of referenced value : " + reference.getType());
      if (reference.getKindOfNode() != null) {
        buffer.append("\r\n            kind of referenced node  : " + reference.getKindOfNode());
      }
      if (context != null) {
        buffer.append("\r\n            translation into XPath   : " + context.toString());
      }
      if (steps != null) {
        buffer.append("\r\n            steps of absolute path   : ");
        for (int i = 0; i < steps.size(); i++) {
          if (i == 0) {
            buffer.append(stepPrefix + steps.get(i).toString());
          } else {
            buffer.append(", " + stepPrefix + steps.get(i).toString());
          }
        }
      }
    }
    return buffer.toString();
  }

  /**
   * Wraps the model elements of the given kind that are contained in any KPI context of the 
   * monitor model.
   */
  private void wrapKC(Class elementType) throws MmPrecompilerException {
    // A model without a KPI model has nothing to wrap here, which is not an error.
    if (getMonitorModel().getKpiModel() == null) {
      return;
    }
    for (Object kpiContext : getMonitorModel().getKpiModel().getKpiContext()) {
      // An entry of the wrong type aborts with a checked exception; contexts visited before it are
      // already wrapped.
      if (!(kpiContext instanceof KPIContextType)) {
        throw new MmPrecompilerException("Object " + kpiContext + " of unexpected type " 
            + kpiContext.getClass()
            + " returned by getKpiModel().getKpiContext() called on monitor model " 
            + getMonitorModel());
      }
      wrapKC(elementType, (KPIContextType) kpiContext);
    }
  }

  /**
   * Wraps the model elements of the given kind that are contained in the given KPI context; each 
   * list of wrappers is kept in order of document location.
   */
  private void wrapKC(Class elementType, KPIContextType kpiContext) throws MmPrecompilerException {
    // wrapKC runs once per element kind for each context, so without this check the same context
    // would be recorded several times.
    if (!kcDefs.contains(kpiContext)) {
      kcDefs.add(kpiContext);
    }
    if (elementType == ieType) {
      for (Object element : kpiContext.getInboundEvent()) {
        // An entry of the wrong type aborts wrapping with an unchecked exception. Wrappers already
        // added for earlier entries stay in the lists.
        if (!(element instanceof InboundEventType)) {
          throw new MmPrecompilerRuntimeException("Element '" + element 
              + "' of unexpected type '" + element.getClass()
              + "' returned by invocation of getInboundEvent() on KPI context definition with id "
              + kpiContext.getId());
        }
        InboundEventType inboundEvent = (InboundEventType) element;
        Wrapper wrapper = new Wrapper<>(inboundEvent);
        // The effect keys are seeded with empty lists so later linking can append to them; an
        // effect whose list stays empty prints nothing in toString.
        wrapper.getControlFlowSuccessors().put(IE_EVALUATE_TG, new ArrayList<>());
        // find the insertion point that keeps the list in document order
        int position;
        // Walk back from the end while the new element lies before the wrapper in front of it,
        // then insert there. Example: with the list holding A (offset 1) and C (offset 3), adding
        // B (offset 2) starts at position 2, steps to 1 because B precedes C, stops because B does
        // not precede A, and gives A, B, C. Elements with equal or unknown order stay after those
        // already present.
        for (position = wrappedIeDefs.size(); position > 0
            && precedesLogicallyKC(inboundEvent, wrappedIeDefs.get(position - 1).getWrappedModelElement()); position--) {}
        wrappedIeDefs.add(position, wrapper);
        elementToWrapperMap.put(inboundEvent, wrapper);
        setEventParts(inboundEvent);
      }
      return;
    }
    if (elementType == oeType) {
      for (Object element : kpiContext.getOutboundEvent()) {
        if (!(element instanceof OutboundEventType)) {
          throw new MmPrecompilerRuntimeException("Element '" + element 
              + "' of unexpected type '" + element.getClass()
              + "' returned by invocation of getOutboundEvent() on KPI context definition with id "
              + kpiContext.getId());
        }
        OutboundEventType outboundEvent = (OutboundEventType) element;
        Wrapper wrapper = new Wrapper<>(outboundEvent);
        // An outbound event is only ever reached from a map, so it gets no successor slots.
        wrapper.getControlFlowPredecessors().put(MP_EMIT_OE, new ArrayList<>());
        int position;
        for (position = wrappedOeDefs.size(); position > 0
            && precedesLogicallyKC(outboundEvent, wrappedOeDefs.get(position - 1).getWrappedModelElement()); position--) {}
        wrappedOeDefs.add(position, wrapper);
        elementToWrapperMap.put(outboundEvent, wrapper);
        setEventParts(outboundEvent);
      }
      return;
    }
    if (elementType == tgType) {
      for (Object element : kpiContext.getTrigger()) {
        if (!(element instanceof TriggerType)) {
          throw new MmPrecompilerRuntimeException("Element '" + element 
              + "' of unexpected type '" + element.getClass()
              + "' returned by invocation of getTrigger() on KPI context definition with id "
              + kpiContext.getId());
        }
        TriggerType trigger = (TriggerType) element;
        Wrapper wrapper = new Wrapper<>(trigger);
        // A trigger can be reached from inbound events and from other triggers, and can lead on to
        // maps and to further triggers.
        wrapper.getControlFlowPredecessors().put(IE_EVALUATE_TG, new ArrayList<>());
        wrapper.getControlFlowPredecessors().put(TG_EVALUATE_TG, new ArrayList<>());
        wrapper.getControlFlowSuccessors().put(TG_EXECUTE_MP, new ArrayList<>());
        wrapper.getControlFlowSuccessors().put(TG_EVALUATE_TG, new ArrayList<>());
        int position;
        for (position = wrappedTgDefs.size(); position > 0
            && precedesLogicallyKC(trigger, wrappedTgDefs.get(position - 1).getWrappedModelElement()); position--) {}
        wrappedTgDefs.add(position, wrapper);
        elementToWrapperMap.put(trigger, wrapper);
      }
      return;
    }
    if (elementType == mpType) {
      // Maps come only from the outbound events of the context, through getAllMapsKC.
      for (MapType map : getAllMapsKC(kpiContext)) {
        Wrapper wrapper = new Wrapper<>(map);
        // A map can be run directly by an inbound event or by a trigger, and can emit an outbound
        // event.
        wrapper.getControlFlowPredecessors().put(IE_EXECUTE_MP, new ArrayList<>());
        wrapper.getControlFlowPredecessors().put(TG_EXECUTE_MP, new ArrayList<>());
        wrapper.getControlFlowSuccessors().put(MP_EMIT_OE, new ArrayList<>());
        int position;
        for (position = wrappedMpDefs.size(); position > 0
            && precedesLogicallyKC(map, wrappedMpDefs.get(position - 1).getWrappedModelElement()); position--) {}
        wrappedMpDefs.add(position, wrapper);
        elementToWrapperMap.put(map, wrapper);
      }
      return;
    }
    if (elementType == kpType) {
      for (Iterator iterator = kpiContext.getKpi().iterator(); iterator.hasNext();) {
        KPIType kpi = (KPIType) iterator.next();
        Wrapper wrapper = new Wrapper<>(kpi);
        // KPIs only link to other KPIs, in both directions.
        wrapper.getControlFlowPredecessors().put(KP_UPDATE_KP, new ArrayList<>());
        wrapper.getControlFlowSuccessors().put(KP_UPDATE_KP, new ArrayList<>());
        int position;
        for (position = wrappedKpDefs.size(); position > 0
            && precedesLogicallyKC(kpi, wrappedKpDefs.get(position - 1).getWrappedModelElement()); position--) {}
        wrappedKpDefs.add(position, wrapper);
        elementToWrapperMap.put(kpi, wrapper);
      }
      return;
    }
    // Element kinds are matched by identity against the handle constants, so a subclass or any
    // other class, such as StopwatchType, ends here.
    throw new MmPrecompilerException("Unexpected type " + elementType + " passed to wrapKC() method");
  }

  /**
   * Returns true only if the first element is known to occur before the second one in the 
   * documents of the monitor model resource.
   */
  private boolean precedesLogicallyKC(DescribableElementType first, DescribableElementType second) {
    Integer comparison = monitorModelResource.compareDocLocations(first, second);
    // A null comparison means no order is known, for example across documents; returning false
    // keeps the new element behind the existing ones instead of moving it.
    if (comparison == null) {
      return false;
    }
    // Only a result of exactly -1 counts as preceding; 0, null and any other value give false.
    if (comparison.intValue() == -1) {
      return true;
    }
    return false;
  }

  /** Returns all maps of the outbound events of the given KPI context. */
  private static List<MapType> getAllMapsKC(KPIContextType kpiContext) {
    List<MapType> maps = new ArrayList<MapType>();
    // Entries of other types are skipped without error. The result follows event order, then the
    // map order within each event.
    for (Object outboundEvent : kpiContext.getOutboundEvent()) {
      if (outboundEvent instanceof OutboundEventType) {
        for (Object map : ((OutboundEventType) outboundEvent).getMap()) {
          if (map instanceof MapType) {
            maps.add((MapType) map);
          }
        }
      }
    }
    return maps;
  }

  /**
   * Delegates unchanged to setIeDependencies.
   */
  private void setIeDependenciesKC() throws MmPrecompilerException {
    setIeDependencies();
  }
}

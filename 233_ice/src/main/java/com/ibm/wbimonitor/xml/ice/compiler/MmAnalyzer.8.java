package com.ibm.wbimonitor.xml.ice.compiler;
import com.ibm.wbimonitor.xml.ice.mm.util.MmResourceImpl;
import com.ibm.wbimonitor.xml.model.mm.AssignmentSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.DescribableElementType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Builds a graph over the KPI contexts of a monitor model. Inbound events, triggers, maps and
 * outbound events are wrapped and kept in document order. The wrappers are linked by typed
 * control-flow edges (an inbound event evaluates a trigger or executes a map, a trigger evaluates
 * a trigger or executes a map, a map emits an outbound event) and by data dependencies.
 */
public class MmAnalyzer {
  
  /**
   * These class constants select which element kind wrapKC processes.
   */
  private static final Class ieType = InboundEventType.class;
  private static final Class oeType = OutboundEventType.class;
  private static final Class tgType = TriggerType.class;
  private static final Class mpType = MapType.class;
  private static final Effect<InboundEventType,TriggerType> IE_EVALUATE_TG;
  private static final Effect<InboundEventType,MapType> IE_EXECUTE_MP;
  private static final Effect<TriggerType,TriggerType> TG_EVALUATE_TG;
  private static final Effect<TriggerType,MapType> TG_EXECUTE_MP;
  private static final Effect<MapType,OutboundEventType> MP_EMIT_OE;
  
 
  private final MmResourceImpl monitorModelResource;
  
  private final List<Wrapper<InboundEventType>> wrappedIeDefs =
    new ArrayList<Wrapper<InboundEventType>>();

  private final List<Wrapper<OutboundEventType>> wrappedOeDefs =
    new ArrayList<Wrapper<OutboundEventType>>();

  private final List<Wrapper<TriggerType>> wrappedTgDefs =
    new ArrayList<Wrapper<TriggerType>>();

  private final List<Wrapper<MapType>> wrappedMpDefs =
    new ArrayList<Wrapper<MapType>>();

  /**
   * Maps each model element to its wrapper; the dependency setters look wrappers up here. Wrapping
   * the same element again replaces its entry.
   */
  private final HashMap<DescribableElementType,Wrapper<? extends DescribableElementType>>
    elementToWrapperMap =
    new HashMap<DescribableElementType,Wrapper<? extends DescribableElementType>>();
  
  private final List<KPIContextType> kcDefs = new ArrayList<KPIContextType>();
  
  private static String printExpressionAndReferences(Expression expression, String paem) {
    StringBuffer result = new StringBuffer();
    // Without a prefix the expression line is indented by four spaces; with a prefix, the prefix
    // takes the place of the indent.
    if (paem==null) {
      result.append("\r\n    "+expression.toString());
    } else {
      result.append("\r\n"+paem+" "+expression.toString());
    }
    List<Expression.Reference> refs = expression.getReferences();
    for (Expression.Reference ref : refs) {
      XPathAndNamespaceContext path = null;
      // Some references cannot be translated to XPath or steps. The exception is ignored and the
      // matching output line is left out.
      try {
        path = ref.getAsXPath();
      } catch (MmAnalyzerException e) {}
      List<javax.xml.namespace.QName> steps = null;
      try {
        steps = ref.getXPathSteps();
      }catch (MmAnalyzerException e) {}
      result.append("\r\n        "+ref.encoding());
      result.append("\r\n            references model element : "+printModelElement(ref.getReferencedModelElement()));
      result.append("\r\n            type of referenced value : "+ref.getType());
      if (ref.getKindOfNode()!=null) result.append("\r\n            kind of referenced node  : "+ref.getKindOfNode());
      if (path!=null) result.append("\r\n            translation into XPath   : "+path.toString());
      if (steps!=null) {
        result.append("\r\n            steps of absolute path   : ");
        for( int i=0 ; i<steps.size() ; i++ ){
          // Steps are joined with ", " and have no leading separator.
          if(i==0){
            result.append(steps.get(i).toString());
          }else{
            result.append(", "+steps.get(i).toString());
          }
        }
      }
    }
    return result.toString();
  }
  
  
  
  private void wrapKC(Class elementType) throws MmAnalyzerException {
    // A model without a KPI model has nothing to wrap.
    if (getMonitorModel().getKpiModel()==null){
      return;
    }
    List kcs = getMonitorModel().getKpiModel().getKpiContext();
    for (Object obj : kcs) {
      // A wrong element type here raises the checked exception, while the per-context method
      // raises MmAnalyzerRuntimeException.
      if (!(obj instanceof KPIContextType)) {
        throw new MmAnalyzerException(
          "Object "+obj+" of unexpected type "+obj.getClass()+" returned by " +
          "getKpiModel().getKpiContext() called on monitor model "+getMonitorModel());
      }
      wrapKC(elementType, (KPIContextType) obj);
    }
  }
  
  private void wrapKC(Class elementType, KPIContextType kcDef) 
  throws MmAnalyzerException {
    
    // wrapKC runs once per element type for the same context, so the context is recorded only the
    // first time it is seen.
    if(!kcDefs.contains(kcDef)){
      kcDefs.add(kcDef);
    }
    
    // each wrapper list is kept sorted by the document location of the wrapped elements
    if (elementType==ieType) {
      List ieList = kcDef.getInboundEvent();
      for (Object obj : ieList) {
        if (!(obj instanceof InboundEventType)) {
          throw new MmAnalyzerRuntimeException("Element '"+obj+"' of unexpected type '"+obj.getClass()+
            "' returned by invocation of getInboundEvent() on KPI context definition with id "+
            kcDef.getId());
        }
        InboundEventType ieDef = (InboundEventType) obj;
        Wrapper<InboundEventType> w = new Wrapper<InboundEventType>(ieDef);
        // Each effect kind the element takes part in gets an empty list up front, so the map holds
        // an entry for that kind even when no edge of it is ever added.
        w.getControlFlowSuccessors().put(
          IE_EVALUATE_TG, new ArrayList<>());
        int pos = wrappedIeDefs.size();
        // This is an insertion sort. It walks back while the new element comes strictly before its
        // left neighbour. With locations [10, 30] and a new 20, pos goes from 2 to 1 and stops
        // because 20 does not precede 10, giving [10, 20, 30]. Equal or incomparable locations
        // stop the walk, so such elements keep their arrival order.
        while (pos>0 && precedesLogicallyKC(ieDef, wrappedIeDefs.get(pos-1).getWrappedModelElement())) {
          pos--;
        }
        wrappedIeDefs.add(pos, w);
        elementToWrapperMap.put(ieDef, w);
        setEventParts(ieDef);
      }
    } else if (elementType==oeType) {
      List oeList = kcDef.getOutboundEvent();
      for (Object obj : oeList) {
        if (!(obj instanceof OutboundEventType)) {
          throw new MmAnalyzerRuntimeException("Element '"+obj+"' of unexpected type '"+obj.getClass()+
            "' returned by invocation of getOutboundEvent() on KPI context definition with id "+
            kcDef.getId());
        }
        OutboundEventType oeDef = (OutboundEventType) obj;
        Wrapper<OutboundEventType> w = new Wrapper<OutboundEventType>(oeDef);
        w.getControlFlowPredecessors().put(
          MP_EMIT_OE, new ArrayList<>());
        int pos = wrappedOeDefs.size();
        while (pos>0 && precedesLogicallyKC(oeDef, wrappedOeDefs.get(pos-1).getWrappedModelElement())) {
          pos--;
        }
        wrappedOeDefs.add(pos, w);
        elementToWrapperMap.put(oeDef, w);
        setEventParts(oeDef);
      }
    } else if (elementType==tgType) {
      List tgList = kcDef.getTrigger(); 
      for (Object obj : tgList) {
        if (!(obj instanceof TriggerType)) {
          throw new MmAnalyzerRuntimeException("Element '"+obj+"' of unexpected type '"+obj.getClass()+
              "' returned by invocation of getTrigger() on KPI context definition with id "+
              kcDef.getId());
        }
        TriggerType tgDef = (TriggerType) obj;
        Wrapper<TriggerType> w = new Wrapper<TriggerType>(tgDef);
        // A trigger can be on either end of TG_EVALUATE_TG, so that kind is registered as both
        // predecessor and successor.
        w.getControlFlowPredecessors().put(
          IE_EVALUATE_TG, new ArrayList<>());
        w.getControlFlowPredecessors().put(
          TG_EVALUATE_TG, new ArrayList<>());
        w.getControlFlowSuccessors().put(
          TG_EXECUTE_MP, new ArrayList<>());
        w.getControlFlowSuccessors().put(
          TG_EVALUATE_TG, new ArrayList<>());
        int pos = wrappedTgDefs.size();
        while (pos>0 && precedesLogicallyKC(tgDef, wrappedTgDefs.get(pos-1).getWrappedModelElement())) {
          pos--;
        }
        wrappedTgDefs.add(pos, w);
        elementToWrapperMap.put(tgDef, w);
      }
    } else if (elementType==mpType) {
      // Maps are collected only from this context's outbound events. Entries of other types are
      // skipped silently, unlike the type checks in the other branches.
      final List<MapType> maps = getAllMapsKC(kcDef);
      for (MapType map : maps) {
        Wrapper<MapType> w = new Wrapper<MapType>(map);
        w.getControlFlowPredecessors().put(
          IE_EXECUTE_MP, new ArrayList<>());
        w.getControlFlowPredecessors().put(
          TG_EXECUTE_MP, new ArrayList<>());
        w.getControlFlowSuccessors().put(
          MP_EMIT_OE, new ArrayList<>());
        int pos = wrappedMpDefs.size();
        while (pos>0 && precedesLogicallyKC(map, wrappedMpDefs.get(pos-1).getWrappedModelElement())) {
          pos--;
        }
        wrappedMpDefs.add(pos, w);
        elementToWrapperMap.put(map, w);
      }
    } else {
      // Only the four class constants are accepted, and they are compared by Class identity.
      throw new MmAnalyzerException("Unexpected type "+elementType+" passed to wrapKC() method");
    }
  }
  
  private boolean precedesLogicallyKC(
      DescribableElementType predecessor, DescribableElementType successor)
  throws MmAnalyzerException {
    Integer relativeOrder = monitorModelResource.compareDocLocations(predecessor, successor);
    // Locations that cannot be compared count as "does not precede", which ends the insertion
    // walk.
    if (relativeOrder==null) return false;
    // Only exactly -1 counts as preceding. Any other value returns false, including other negative
    // values.
    if (relativeOrder == -1) {
      return true;
    } else {
      return false;
    }
  }
  
  private static List<MapType> getAllMapsKC(KPIContextType kcDef) {
    List<MapType> result = new ArrayList<MapType>();
    List oeList = kcDef.getOutboundEvent(); 
    for (Object obj : oeList) {
      if (obj instanceof OutboundEventType) {
        OutboundEventType oe = (OutboundEventType) obj;
        List maps = oe.getMap();
        for (Object o : maps) {
          if (o instanceof MapType) {
            MapType map = (MapType) o;
            result.add(map);
          }
        }
      } 
    }
    return result;
  }
  
  private void setIeDependenciesKC() throws MmAnalyzerException {
    for (Wrapper wrapper : wrappedIeDefs) {
      InboundEventType docObj = (InboundEventType) wrapper.getWrappedModelElement();
      if(!(docObj.eContainer() instanceof KPIContextType)){
        continue;
      }
      if(docObj.getFilter()!=null && docObj.getFilter().getExpression()!=null &&
       docObj.getFilter().getExpression().length()>0){
        Expression expression = getAnalyzedExpressionKC(docObj.getFilter(), null);
        for(NamedElementType ref : expression.getReferencedModelElements() ){
          // An inbound event's filter may refer only to elements whose nearest enclosing KPI
          // context is the event's own context. The comparison is by identity.
          if(getNearestEnclosingKcDef(ref)!=(KPIContextType)docObj.eContainer()){
            throw new MmAnalyzerException(
                "Filter expression '"+docObj.getFilter().getExpression()+
                "' of "+printModelElement(docObj)+" has unexpected reference to "+
                printModelElement(ref));
          }
        }
      }
      
      // The returned expressions are not kept. The calls ensure that each non-empty QoS expression
      // is analyzed, and any MmAnalyzerException from that analysis propagates.
      String original = getEffectiveQoSExpression(docObj, QoSElement.eventSequencePath);
      if (original!=null && original.length()>0){
        getAnalyzedExpressionKC(docObj, QoSElement.eventSequencePath.expressionIndex);
      }
      original = getEffectiveQoSExpression(docObj, QoSElement.creationTime);
      if(original != null && original.length()>0){
        getAnalyzedExpressionKC(docObj, QoSElement.creationTime.expressionIndex);
      }
      original = getEffectiveQoSExpression(docObj, QoSElement.globalInstanceId);
      if(original !=null && original.length()>0){
        getAnalyzedExpressionKC(docObj, QoSElement.globalInstanceId.expressionIndex);
      }
    }
  }

  private void setOeDependenciesKC() throws MmAnalyzerException {
    for (Wrapper wrapper : wrappedOeDefs) {
      OutboundEventType docObj = (OutboundEventType) wrapper.getWrappedModelElement();
      if(!(docObj.eContainer() instanceof KPIContextType)){
        continue;
      }
      List maps = docObj.getMap();
      for (Object obj : maps) {
        if (!(obj instanceof MapType)) {
          throw new MmAnalyzerException("Object '"+obj+"' of unexpected type '" + 
              obj.getClass()+"' found in list returned by getMap() called on " +
              "outbound event definition "+docObj);  
        }
        // This uses the wrapper that wrapKC created for the map, so the maps of this context have
        // to be wrapped before this runs.
        Wrapper predecessorWrapper = getWrapperForModelElement((MapType) obj);
        // Each edge is recorded on both ends under the same effect kind, so predecessor and
        // successor maps mirror each other. The same pattern is used for every edge kind.
        wrapper.addControlFlowPredecessor(MP_EMIT_OE, predecessorWrapper);
        predecessorWrapper.addControlFlowSuccessor(MP_EMIT_OE, wrapper);
      }
      if (docObj.getFilter()!=null && docObj.getFilter().getExpression()!=null &&
          docObj.getFilter().getExpression().length()>0) {
        Expression expression = getAnalyzedExpressionKC(docObj.getFilter(), null);
        for(NamedElementType ref : expression.getReferencedModelElements() ){
          // Filter references to inbound events become data dependencies only, with no
          // control-flow edge.
          if(ref instanceof InboundEventType){
            wrapper.addDataDependency(getWrapperForModelElement((InboundEventType)ref));
          }
        }
      }      
    }
  }

  private void setTgDependenciesKC() throws MmAnalyzerException {
    for (Wrapper wrapper : wrappedTgDefs) {
      TriggerType docObj = (TriggerType) wrapper.getWrappedModelElement();
      if(!(docObj.eContainer() instanceof KPIContextType)){
        continue;
      }
      List events = docObj.getOnEvent();
      for (Object obj : events) {
        if (!(obj instanceof ReferenceType)) {
          throw new MmAnalyzerException("Object of unexpected type '" + 
              obj.getClass() + "' returned by invocation of " +
              "getOnEvent() on trigger definition " + docObj);
        }
        ReferenceType relationshipObj = (ReferenceType)obj; 
        NamedElementType refPointedTo = relationshipObj.getRefObject();
        if (!(refPointedTo instanceof InboundEventType)) {
          // onEvent references must point to inbound events, and onTrigger references to triggers;
          // anything else raises an exception.
          throw new MmAnalyzerException("Object of unexpected type '" +
              refPointedTo.getClass() + "' pointed to by onEvent reference '" +
              relationshipObj + "' of trigger definition " + docObj);   
        }
        Wrapper predecessorWrapper = getWrapperForModelElement((InboundEventType)refPointedTo);
        wrapper.addControlFlowPredecessor(IE_EVALUATE_TG, predecessorWrapper);
        predecessorWrapper.addControlFlowSuccessor(IE_EVALUATE_TG, wrapper);
      }
      List triggers = docObj.getOnTrigger();
      for (Object obj : triggers) {
        if (!(obj instanceof ReferenceType)) {
          throw new MmAnalyzerException("Object of unexpected type '" + 
              obj.getClass() + "' returned by invocation of " +
              "getOnTrigger() on trigger definition " + docObj);
        }
        ReferenceType relationshipObj = (ReferenceType)obj; 
        NamedElementType refPointedTo = relationshipObj.getRefObject();
        if (!(refPointedTo instanceof TriggerType)) {
          throw new MmAnalyzerException("Object of unexpected type '" +
              refPointedTo.getClass() + "' pointed to by onTrigger reference '" +
              relationshipObj + "' of trigger definition " + docObj);   
        }
        Wrapper predecessorWrapper = getWrapperForModelElement((TriggerType)refPointedTo);
        wrapper.addControlFlowPredecessor(TG_EVALUATE_TG, predecessorWrapper);
        predecessorWrapper.addControlFlowSuccessor(TG_EVALUATE_TG, wrapper);
      }
      ExpressionSpecificationType filterSpec = docObj.getGatingCondition();
      // A missing or empty gating condition ends processing of this trigger; the gating condition
      // is the last step.
      if(filterSpec==null)continue;
      String expression = filterSpec.getExpression();
      if(expression==null ||expression.length()==0)continue;
      Expression analyzedExpression = getAnalyzedExpressionKC(docObj.getGatingCondition(), null);
      for(NamedElementType refPointedTo : analyzedExpression.getReferencedModelElements()){            
        if(refPointedTo instanceof InboundEventType){
          wrapper.addDataDependency(getWrapperForModelElement((InboundEventType)refPointedTo));
        }
      }
    }
  }
  
  private void setMpDependenciesKC() throws MmAnalyzerException {
    for (Wrapper wrapper : wrappedMpDefs) {
      MapType docObj = (MapType) wrapper.getWrappedModelElement();
      // Maps sit inside an outbound event, so the KPI context is two containers up. Maps placed
      // anywhere else are skipped.
      if(!(docObj.eContainer().eContainer() instanceof KPIContextType)){
        continue;
      }
      // An output value is required; a map without one raises an exception before any edge is
      // added.
      if  (docObj.getOutputValue()==null) {
        throw new MmAnalyzerException("The map '" + docObj +
            "' defined for model element '" + docObj.eContainer() +
            "' has no output value");
      }
      
      
      boolean mapTriggered = false;
      
      if (docObj.getTrigger()!=null) {
        NamedElementType refObjP2O = docObj.getTrigger().getRefObject();
        if (!(refObjP2O instanceof TriggerType)) {
          throw new MmAnalyzerException("Model element of unexpected type '" + 
              refObjP2O.getClass() + "' returned by invocation of " +
              "getTrigger().getRefObject() on map definition '" + docObj + "'");
        }
        TriggerType  tgDef = (TriggerType) refObjP2O;
        Wrapper predecessorWrapper = getWrapperForModelElement(tgDef);
        wrapper.addControlFlowPredecessor(TG_EXECUTE_MP, predecessorWrapper);
        predecessorWrapper.addControlFlowSuccessor(TG_EXECUTE_MP, wrapper);
        mapTriggered = true;
      }
      // This is a set, so an element referenced by several assignments yields only one edge.
      Set<NamedElementType> dataPredecessors = new HashSet<NamedElementType>();
      StringBuffer debugStringBuffer = new StringBuffer();
      // A map must carry assignments, since its data predecessors come only from them.
      if (docObj.getOutputValue().getAssignments()==null) {
        throw new MmAnalyzerException("No map expression found for map "+printModelElement(docObj));
      }
      List assignmentsList = docObj.getOutputValue().getAssignments().getAssignment();
      for (Object assignment : assignmentsList) {
        if (!(assignment instanceof AssignmentSpecificationType)) {
          throw new MmAnalyzerException("Object of unexpected type '" + 
              assignment.getClass() + "' returned by invocation of " +
              "getOutputValue().getAssignments().getAssignment() on map definition '" +
              printModelElement(docObj) + "'");
        } 
        String expression = ((AssignmentSpecificationType) assignment).getRightValue();
        dataPredecessors.addAll(getAnalyzedExpressionKC((AssignmentSpecificationType) assignment, 1).getReferencedModelElements());
        debugStringBuffer.append(
            "[ " + ((AssignmentSpecificationType) assignment).getLeftValue()+
            " <- " + expression + " ]");
      }
      
      boolean mapFiredByIe = false;
      for (NamedElementType refPointedTo : dataPredecessors) {
        if (refPointedTo instanceof InboundEventType){
          mapFiredByIe = true;
          break;
        }  
      }

      // A map needs a way to run: either a trigger reference or an inbound event referenced by one
      // of its assignments. A map with neither is rejected.
      if (!mapTriggered && !mapFiredByIe) {
        throw new MmAnalyzerException(
                "Map "+printModelElement(docObj) + " is neither triggered by a trigger, " +
                "nor by an inbound event; it will never run.");
      }
      
      
      // untriggered maps are run by the inbound events they reference; otherwise those events are only data
      if(mapFiredByIe && !mapTriggered){
        for (NamedElementType refPointedTo : dataPredecessors) {
          if (refPointedTo instanceof InboundEventType) {
            Wrapper predecessorWrapper = getWrapperForModelElement((InboundEventType)refPointedTo);
            wrapper.addControlFlowPredecessor(IE_EXECUTE_MP, predecessorWrapper);
            predecessorWrapper.addControlFlowSuccessor(IE_EXECUTE_MP, wrapper);     
          }
        }
      } else {
        // A triggered map still reads the inbound events it references, so they become data
        // dependencies without an execute edge.
        for (NamedElementType refPointedTo : dataPredecessors) {
          if (refPointedTo instanceof InboundEventType) {
            Wrapper predecessorWrapper = getWrapperForModelElement((InboundEventType)refPointedTo);
            wrapper.addDataDependency(predecessorWrapper);
          }
        }
      }
    }
  }
}

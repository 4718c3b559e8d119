package com.ibm.wbimonitor.xml.gen.controllers;

import com.ibm.wbimonitor.xml.gen.Logger;
import com.ibm.wbimonitor.xml.core.gen.util.CorrelationExpression;
import com.ibm.wbimonitor.xml.core.gen.util.ProjectUtils;
import com.ibm.wbimonitor.xml.gen.patterns.wps.PatternHelper;
import com.ibm.wbimonitor.xml.mad.Application;
import com.ibm.wbimonitor.xml.mad.CorrelationProperty;
import com.ibm.wbimonitor.xml.mad.CorrelationValuePath;
import com.ibm.wbimonitor.xml.mad.Correlator;
import com.ibm.wbimonitor.xml.mad.EventDescriptor;
import com.ibm.wbimonitor.xml.mad.EventPart;
import com.ibm.wbimonitor.xml.mad.EventSource;
import com.ibm.wbimonitor.xml.mad.IdentitySpecification;
import com.ibm.wbimonitor.xml.mad.MadPackage;
import com.ibm.wbimonitor.xml.mad.NamedElement;
import com.ibm.wbimonitor.xml.mad.Scope;
import com.ibm.wbimonitor.xml.model.ext.ApplicationLink;
import com.ibm.wbimonitor.xml.model.ext.MonitorApplicationDescriptor;
import com.ibm.wbimonitor.xml.model.ext.MonitorExtension;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionType;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.EventPointFilter;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.ImportType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.XPathFunctionsType;
import com.ibm.wbimonitor.xml.model.util.NCNameConverter;
import com.ibm.wbimonitor.xml.model.util.URIAdapterUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.xml.namespace.QName;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Helper methods for the model generation controllers.
 */
public class ControllerHelper {

  public final static String COPYRIGHT = "Copyright Example Vendor 2006, 2014."; //$NON-NLS-1$

  private final static String[] illegalChars = new String[]{" ", "/", "\\", ",", "#", "$", "@", ":", ";", "\"", "*", "?", "<", ">", "|", "=", "+", "&", "%", "'", "[", "]", "!", "~", "^", "(", ")", "{", "}", "`"}; //$NON-NLS-14$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$
  

  // A set of registered predetermined suffixes added to display names automatically.
  private static Set<String> suffixRegistry = new HashSet<String>();
  
  // Pre-register any known display name suffixes.
  static {
    // The registry field is declared above this block, so it is initialised before these calls
    // run. Moving that declaration below this block would leave it null here.
    registerDisplayNameSuffix(ModelGenerationController.CUBE);
    registerDisplayNameSuffix(ModelGenerationController.DMM);
    registerDisplayNameSuffix(ModelGenerationController.TRIGGER);
    registerDisplayNameSuffix(ModelGenerationController.TERMINATION_TRIGGER);
    registerDisplayNameSuffix(PatternHelper.START_TIME);
    registerDisplayNameSuffix(PatternHelper.END_TIME);
    registerDisplayNameSuffix(PatternHelper.ASSIGNED_USER);
    registerDisplayNameSuffix(PatternHelper.STATE);
    registerDisplayNameSuffix(PatternHelper.ELAPSED_DURATION);
    registerDisplayNameSuffix(PatternHelper.ELAPSED_DURATION_KPI);
    registerDisplayNameSuffix(PatternHelper.ELAPSED_DURATION_MEASURE);
    registerDisplayNameSuffix(PatternHelper.WORKING_DURATION);
    registerDisplayNameSuffix(PatternHelper.WORKING_DURATION_KPI);
    registerDisplayNameSuffix(PatternHelper.WORKING_DURATION_MEASURE);
    registerDisplayNameSuffix(PatternHelper.AVERAGE_ELAPSED_DURATION);
    registerDisplayNameSuffix(PatternHelper.AVERAGE_WORKING_DURATION);
    registerDisplayNameSuffix(PatternHelper.TRUE);
    registerDisplayNameSuffix(PatternHelper.PERCENTAGE_TRUE);
  }
  
  /**
   * This is the UTF-8 byte budget for generated ids. isIdLikelyGeneratedFrom also uses it as a
   * character-length limit.
   */
  private static int ID_LIMIT = 127;
  
  /**
   * Calculates the filter predicate based on the identity specifications for the expected
   * EventDescriptor and InboundEventType pair.
   */
  public static String calculateInboundEventFilterCondition(EventDescriptor ed, InboundEventType iet) {
    // The result is a conjunction joined with " and ", or null when no specification contributes.
    // Specifications are taken in this order: the descriptor's own, then the parent EventSource's
    // SELF and SELF_AND_DESCENDANTS ones, then the DESCENDANTS and SELF_AND_DESCENDANTS ones of
    // each further EventSource ancestor. The walk stops at the first container that is not an
    // EventSource. usedList holds overriding specifications so that those they override, or
    // duplicates of them, are skipped at higher levels.
    StringBuffer sb = new StringBuffer();
    List<IdentitySpecification> usedList = new Vector<IdentitySpecification>(0);
    // get identity specifications directly from the EventDescriptor.
    for (Iterator<IdentitySpecification> irg = ed.getIdentitySpecification().iterator(); irg.hasNext();) {
      IdentitySpecification is = irg.next();
      // Descriptor-level overrides are always recorded, even when they have no path or value, so
      // they still suppress ancestor specifications.
      if (is.getOverrides() != null)
        usedList.add(is);
      // IdSpec A of upper level overridden by IdSpec B of lower level
      // and both are symbol-link to the same local IdSpec => cached to prevent generating duplicate PF
      // A use /IfcTypeObject/OwnerHistory/NewValue/OwningApplication/Description
      // B use /IfcTypeObject/OwnerHistory/NewValue/OwningApplication
      if (is.getPath() == null || is.getValue() == null)
        continue;

      if (sb.length() > 0)
        sb.append(" and ");
      sb.append(computeFilterExpression(iet, is));
    }

    // get all applicable identity specifications from ancestors of the EventDescriptor.
    if (!ed.isIgnoreInheritedIdentitySpecifications()) {
    // This cast requires the descriptor to sit directly inside an EventSource; any other container
    // throws a ClassCastException.
    EventSource es = (EventSource)ed.eContainer();
    // First get the local identity specifications from the first EventSource ancestor.
    for (Iterator<IdentitySpecification> irg = es.getIdentitySpecification().iterator(); irg.hasNext();) {
      IdentitySpecification is = irg.next();
      if (is.getScope() != Scope.SELF_LITERAL && is.getScope() != Scope.SELF_AND_DESCENDANTS_LITERAL)
        continue;
        // A use /IfcTypeObject/OwnerHistory/NewValue/OwningApplication/Description
        // B use /IfcTypeObject/OwnerHistory/NewValue/OwningApplication
        // but A,B are defined in different event source
        // A is defined in upper level, B is defined in lower level
        if (is.getOverrides() != null && !canIgnoreOverriddingIdSpec(is, usedList))
          usedList.add(is);
        if (canIgnoreIdSpec(is, usedList))
          continue;
      if (is.getPath() == null || is.getValue() == null)
        continue;

        if (sb.length() > 0)
          sb.append(" and ");
        sb.append(computeFilterExpression(iet, is));
    }

    EObject test = es.eContainer();
    while (test != null) {
      if (test instanceof EventSource) {
        // walk up the chain of EventSources to include everything up to the top of the source chain
        // as long as they aren't SELF only identity specifications.
        for (Iterator<IdentitySpecification> irg = ((EventSource)test).getIdentitySpecification().iterator(); irg.hasNext();) {
          IdentitySpecification is = irg.next();
          if (is.getScope() != Scope.DESCENDANTS_LITERAL && is.getScope() != Scope.SELF_AND_DESCENDANTS_LITERAL)
            continue;
          if (is.getOverrides() != null && !canIgnoreOverriddingIdSpec(is, usedList))
            usedList.add(is);
          if (is.getPath() == null || is.getValue() == null)
            continue;

          if (canIgnoreIdSpec(is, usedList))
            continue;
          
          is.getName();
          
          if (sb.length() > 0)
            sb.append(" and ");
          sb.append(computeFilterExpression(iet, is));
        }
        test = test.eContainer();
      }
      else {
        test = null;
      }
    }
    }
    return sb.length() > 0 ? sb.toString() : null;
  }
  
  /**
   * Builds the filter expression for a single identity specification.
   */
  private static String computeFilterExpression(InboundEventType iet, IdentitySpecification is) {
    // A function-wrapped path keeps the function and rewrites only the text between the first '('
    // and the last ')'. For example, "fn:upper-case(/a/b)" with value "'X'" on event "E1", with no
    // event parts, gives "fn:upper-case(E1/a/b) = 'X'". The value "fn:true()" means the function
    // result is itself the condition, so no comparison is added.
    StringBuffer sb = new StringBuffer();
  
    
    if (is.getPath().startsWith("fn:") || is.getPath().startsWith("xs:") || is.getPath().startsWith("bpm-udf:")) {
    // get the part of the XPath expression between the ( and )
    int firstParen = is.getPath().indexOf("(");
    int lastParen = is.getPath().lastIndexOf(")");
    // A bpm-udf function needs its namespace imported on the enclosing MonitorType. No import is
    // made if no MonitorType encloses the event.
    if (is.getPath().startsWith("bpm-udf:")){
      MonitorType mType = null;
      EObject container = iet;
      while (container != null) {
        if (container instanceof MonitorType) {
          mType = (MonitorType)container;
          break;
        }
        container = container.eContainer();
      }
      if (mType != null) {
        referenceUDFImport(mType);   	  
      }
    }
    if (firstParen > -1 && lastParen > -1) {
      sb.append(is.getPath().substring(0, firstParen+1));
    sb.append(iet.getId());
    sb.append(getShortRepresentation(iet, is.getPath().substring(firstParen+1, lastParen)));
    // This keeps the closing ')' and everything after it.
    sb.append(is.getPath().substring(lastParen));
  
      if(!"fn:true()".equals(is.getValue())){
      sb.append(" = ");
      sb.append(is.getValue());
      }
    }
    }
    else {
      // plain path, compare the shortened event path with the value
      sb.append(iet.getId());
      sb.append(getShortRepresentation(iet, is.getPath()));
      sb.append(" = ");
      sb.append(is.getValue());
    }
    return sb.toString();    
  }
  
  /**
   * This can be called repeatedly: the import is added only if none with this namespace exists
   * yet. The prefix binding is registered only when the MonitorType's container is a DocumentRoot,
   * but the import is added either way.
   */
  public static void referenceUDFImport(MonitorType mType){
    boolean found = false;
  
  XPathFunctionsType xpathFuncType = mType.getXpathFunctions();
  if (xpathFuncType == null){
    xpathFuncType = MmFactory.eINSTANCE.createXPathFunctionsType();
    mType.setXpathFunctions(xpathFuncType);
   }
  
  for (ImportType importType : (List<ImportType>)xpathFuncType.getImport()) {
    if ("http://www.ibm.com/xmlns/prod/websphere/monitoring/7.5/functions/oneBPM".equals(importType.getNamespace())) { 
      found = true; 
      break; 
    } 
  } 
  if (!found){
    EObject container = mType.eContainer();
    if (container instanceof DocumentRoot) {
      DocumentRoot dr = (DocumentRoot)container;
      dr.getXMLNSPrefixMap().put("bpm-udf", "http://www.ibm.com/xmlns/prod/websphere/monitoring/7.5/functions/oneBPM");
    }
    ImportType importType = MmFactory.eINSTANCE.createImportType();
    importType.setNamespace("http://www.ibm.com/xmlns/prod/websphere/monitoring/7.5/functions/oneBPM");    
    xpathFuncType.getImport().add(importType);
  }
  
  }

  /**
   * Returns whether another used id spec overrides the same id spec as the tested one.
   */
  protected static boolean canIgnoreOverriddingIdSpec(IdentitySpecification test, 
                                               List<IdentitySpecification> usedIdSpecs) {
	// This returns true when a used specification with a different name overrides the same target,
	// by local part, as test. The caller then leaves test out of the used list. Both test and
	// every used entry must have a non-null override, or this throws a NullPointerException.
	boolean overriddendNotIgnorable = false;
    for (IdentitySpecification is : usedIdSpecs) {
      // IdSpec A of upper level overridden by IdSpec B of lower level
	  // and both are symbol-link to the same local IdSpec => cached to prevent generating duplicate PF
      // A use /IfcTypeObject/OwnerHistory/NewValue/OwningApplication/Description
      // B use /IfcTypeObject/OwnerHistory/NewValue/OwningApplication
      if (!is.getName().equals(test.getName())) {
        if (is.getOverrides().getLocalPart().equals(test.getOverrides().getLocalPart())) {
          overriddendNotIgnorable = true;
          break;
    }
    }
    }
    return(overriddendNotIgnorable);
  }

  /**
   * Returns whether the id spec is overridden by another used id spec, or overrides
   * the same id spec as another used id spec.
   */
  protected static boolean canIgnoreIdSpec(IdentitySpecification test,
                                    List<IdentitySpecification> usedIdSpecs) {
    // This returns true, meaning skip, when test is the target a used specification overrides, or
    // when test overrides the same target as a used specification of a different name. A used
    // entry never suppresses itself because equal names are passed over. Every entry in
    // usedIdSpecs must have a non-null override.
    boolean overriddenNotIgnorable = false;
    for (IdentitySpecification is : usedIdSpecs) {
      if (!test.getName().equals(is.getName())) {
        // do not ignore the same id spec A is defined in upper level and B is defined in lower level
        if (test.getName().equals(is.getOverrides().getLocalPart())
        		// or A is defined in lower level and B is defined in upper level
        		|| (test.getOverrides() != null && test.getOverrides().getLocalPart().equals(is.getOverrides().getLocalPart()))) {
          overriddenNotIgnorable = true;
          break;
        }
      }
    }
    return(overriddenNotIgnorable);
  }

  
  /**
   * Converts an XML qualified path expression into the short form used by the monitor.
   * 
   * Converts /General/GUID/Price => EI/Price for top-level Event Parts, or in the case of 
   * other event parts it returns the inner Event Part qualified path reference in the form
   * EP/Price, for example, "CETA/Price".
   */
  public static String getShortRepresentation(InboundEventType iet, String xpath) {
    // Without event parts the path is returned unchanged, keeping any leading '/'. Otherwise the
    // result always starts with '/'. The event part with the longest path that is a textual prefix
    // wins. For example, parts EI="General" and CETA="General/GUID" turn "/General/GUID/Price"
    // into "/CETA/Price". Only the leading '/' of xpath is stripped, so a part path that starts
    // with '/' never matches.
    if (iet.getEventPart().size()==0)
      return xpath;

    // remove any leading / from the path
    if (xpath.startsWith("/"))
      xpath = xpath.substring("/".length());

    EventPartType parentEp = null;
    for (Iterator<EventPartType> etg = iet.getEventPart().iterator(); etg.hasNext();) {
      EventPartType test = etg.next();
      if (xpath.startsWith(test.getPath())) {
        if (parentEp == null)
          parentEp = test;
        else if (test.getPath().length() > parentEp.getPath().length())
          parentEp = test;
      }
    }
    if (parentEp != null) {
      String rep = parentEp.getId() + xpath.substring(parentEp.getPath().length());
      return "/"+rep;
    }
    return "/"+xpath;
  }

  /**
   * Converts an XML qualified path expression into the short form used by the monitor.
   * 
   * Converts /General/GUID/Price => EI/Price for top-level Event Parts, or in the case of 
   * other event parts it returns the inner Event Part qualified path reference in the form
   * EP/Price, for example, "CETA/Price".
   */
  public static String getShortRepresentation(InboundEventType iet, EventDescriptor ed, String xpath) {
    // The event parts of the InboundEventType are tried first, matched by id. The descriptor's
    // event parts are the fallback and give the display name followed by '/'.
    if (iet.getEventPart().size()==0)
      return xpath;

    // remove any leading / from the path
    if (xpath.startsWith("/"))
      xpath = xpath.substring("/".length());

    // First check the event parts of the InboundEventType.
    if (iet != null) {
    EventPartType parentEp = null;
    for (Iterator<EventPartType> etg = iet.getEventPart().iterator(); etg.hasNext();) {
      EventPartType test = etg.next();
      if (xpath.startsWith(test.getPath())) {
        if (parentEp == null)
          parentEp = test;
        else if (test.getPath().length() > parentEp.getPath().length())
          parentEp = test;
      }
    }
    if (parentEp != null) {
        String rep = parentEp.getId() + xpath.substring(parentEp.getPath().length());
        return "/"+rep;
      }
    }
    
    // Fall back use the EventDescriptor to do the name lookup.
    if (ed != null) {
      EventPart parentEp = null;
      for (Iterator<EventPart> etg = ed.getEventPart().iterator(); etg.hasNext();) {
        EventPart test = etg.next();
        // Descriptor part paths may have a leading '/'; it is ignored when matching.
        int len = test.getPath().startsWith("/") ? 1 : 0;  // handle potential leading /
        if (xpath.startsWith(test.getPath().substring(len))) {
          if (parentEp == null)
            parentEp = test;
          else if (test.getPath().length() > parentEp.getPath().length())
            parentEp = test;
        }
      }
      if (parentEp != null) {
        String rep = parentEp.getDisplayName() + "/" + xpath.substring(parentEp.getPath().length());
        return "/"+rep;
      }
    }
    return "/"+xpath;
  }
  
  /**
   * Converts the <code>CorrelationValuePath</code>s supplied for each correlation property for an event into 
   * a monitor predicate used to correlate in the event filter.  The correlation expression is used to calculate a string encoding 
   * of the expression used for the PartitionKey of the event.
   */
  public static CorrelationExpression calculateInboundEventCorrelationPredicate(EventDescriptor ed, 
      Map<CorrelationProperty, Integer> domainCorrelationParts, InboundEventType iet, MonitorExtension me) {
    // One shared correlationProcessed set spans every level, so each property is taken from the
    // nearest level that supplies it: the descriptor first, then nearer sources before farther
    // ones. Ancestor levels are built separately and merged with insert* rather than append*.
    CorrelationExpression filterExpression = new CorrelationExpression();
    Set<CorrelationProperty> correlationProcessed = new HashSet<CorrelationProperty>();
    // Add local EventDescriptors first.
    for (Iterator<Correlator> irg = ed.getCorrelator().iterator(); irg.hasNext();) {
      Correlator correlator = irg.next();
        CorrelationExpression expr = getCorrelationPredicate(correlator, domainCorrelationParts,
            correlationProcessed, iet, me);
        filterExpression.appendSelfExpression(expr.getSelfExpression());
        filterExpression.appendParentExpression(expr.getParentExpression());
        filterExpression.computeEventPartitionPath(expr);
      }

    // get all applicable correlations from ancestors of the EventDescriptor.
    CorrelationExpression ancestorExpression = new CorrelationExpression();
    EventSource es = (EventSource)ed.eContainer();
    for (Iterator<Correlator> irg = es.getCorrelator().iterator(); irg.hasNext();) {
      Correlator test = irg.next();
      // First get the local correlations from the first EventSource ancestor.
      if (test.getScope() != Scope.SELF_LITERAL && test.getScope() != Scope.SELF_AND_DESCENDANTS_LITERAL)
        continue;
        CorrelationExpression expr = getCorrelationPredicate(test, domainCorrelationParts,
            correlationProcessed, iet, me);
        ancestorExpression.appendSelfExpression(expr.getSelfExpression());
        ancestorExpression.appendParentExpression(expr.getParentExpression());
        ancestorExpression.computeEventPartitionPath(expr);
    }

    // Add the EventSource expressions to the filter expression.
    filterExpression.insertSelfExpression(ancestorExpression.getSelfExpression());
    filterExpression.insertParentExpression(ancestorExpression.getParentExpression());
    filterExpression.computeEventPartitionPath(ancestorExpression);

    EObject test = es.eContainer();
    while (test != null) {
      if (test instanceof EventSource) {
        // re-init ancestorExpression.
        ancestorExpression = new CorrelationExpression();
        // walk up the chain of EventSources to include everything up to the top of the source chain
        // as long as they aren't SELF only correlators.
        for (Iterator<Correlator> irg = ((EventSource)test).getCorrelator().iterator(); irg.hasNext();) {
          Correlator correlator = irg.next();
          if (correlator.getScope() != Scope.DESCENDANTS_LITERAL && correlator.getScope() != Scope.SELF_AND_DESCENDANTS_LITERAL)
            continue;
            CorrelationExpression expr = getCorrelationPredicate(correlator, domainCorrelationParts,
                correlationProcessed, iet, me);
            ancestorExpression.appendSelfExpression(expr.getSelfExpression());
            ancestorExpression.appendParentExpression(expr.getParentExpression());
            ancestorExpression.computeEventPartitionPath(expr);
          }
        // Add the EventSource expressions to the filter expression.
        filterExpression.insertSelfExpression(ancestorExpression.getSelfExpression());
        filterExpression.insertParentExpression(ancestorExpression.getParentExpression());
        filterExpression.computeEventPartitionPath(ancestorExpression);

        test = test.eContainer();
      }
      else {
        test = null;
      }
    }
    return filterExpression;
  }

  /**
   * Builds the correlation predicate for the value paths of a Correlator whose properties
   * are part of the domain map and have not been processed yet.
   */
  private static CorrelationExpression getCorrelationPredicate(Correlator correlator,
      Map<CorrelationProperty, Integer> domainCorrelationParts, Set<CorrelationProperty> correlationProcessed, InboundEventType iet, MonitorExtension me) {
    // A value path counts only if its property, found by local name in the correlator's resource,
    // is a key of domainCorrelationParts and has not been handled yet. Level 0 goes to the self
    // expression and higher levels to the parent expression. For example, level 2, monitor id
    // "OrderId", event "E1" and path "/body/id" give "../../OrderId = E1/body/id" when there are
    // no event parts.
    CorrelationExpression filterExpression = new CorrelationExpression();
    for (Iterator<CorrelationValuePath> vrg = correlator.getCorrelationValuePath().iterator(); vrg
        .hasNext();) {
      CorrelationValuePath cvp = vrg.next();
      CorrelationProperty cp = (CorrelationProperty)ControllerHelper.findMADObject(correlator.eResource(), cvp.getProperty(), MadPackage.eINSTANCE.getCorrelationProperty());
      // Now find the domain CorrelationPart for this CorrelationProperty and add the expression.
      if (domainCorrelationParts.keySet().contains(cp) && !correlationProcessed.contains(cp)) {
        if (cvp.getPath() != null) {
        Integer partitionDefinitionPart = domainCorrelationParts.get(cp);
            StringBuffer corrSb = new StringBuffer();
        String path = createCorrelationPropertyPath(cp, partitionDefinitionPart, me);
        if (path!=null){
        corrSb.append(path);
        corrSb.append(" = ");
        String value = processValueExpression(iet, cvp.getPath());
        corrSb.append(value);
      if (partitionDefinitionPart.intValue() > 0){
        filterExpression.appendParentExpression(corrSb.toString());
           }
      else {
        filterExpression.appendSelfExpression(corrSb.toString());
      }

            if (cp.isPartOfKey()) {
          // The partition path is always built at level 0; it is null when no application link
          // matches.
          String partitionPath = createCorrelationPropertyPath(cp, 0, me); // key is same level, so level is zero.
              filterExpression.computeEventPartitionPath(partitionDefinitionPart.intValue(), partitionPath, value);
      }
        }
        }
        // The property is marked handled even when it had no path or link, so ancestor correlators
        // cannot supply it afterwards.
        correlationProcessed.add(cp);
      }
    }
    return filterExpression;
  }
  
  /**
   * Creates the reference to the monitor element linked to the correlation property,
   * prefixed with "../" once for each level, e.g. ../../Reference.
   * Returns null if no application link matches the correlation property.
   */
  private static String createCorrelationPropertyPath(CorrelationProperty cp,
      Integer partitionDefinitionPart, MonitorExtension me) {
    // Links are matched with QName equality, which compares namespace and local part but not
    // prefix. A null qname matches nothing, and the method returns null. For example, level 2 and
    // id "OrderId" give "../../OrderId", and level 0 gives "OrderId".
    NamedElementType subj = null;
            QName qname = ControllerHelper.getQualifiedName(cp, me);
            for (Iterator<ApplicationLink> ag = me.getApplicationLink().iterator(); ag.hasNext();) {
              ApplicationLink link = ag.next();
              if (link.getMadElement().equals(qname)) {
          subj = link.getMonitorElement();
          break;
        }
            }
            if (subj==null){
              return null;
            }
            StringBuffer sb= new StringBuffer(subj.getId());
            for (int i=0;i<partitionDefinitionPart.intValue();i++){
              sb.insert(0, '/');
              sb.insert(0, "..");
            }
            return sb.toString();
          }
  
  /**
   * The search order is the same as for the filter predicate, and the first non-null expression
   * wins. A correlator that names cp but has neither an expression nor a path gives null, so the
   * search goes on to farther levels.
   */
  public static String calculateKeyValueMapExpression(EventDescriptor ed,
      CorrelationProperty cp, InboundEventType iet) {
    String expression = null;
    for (Iterator<Correlator> irg = ed.getCorrelator().iterator(); irg.hasNext();) {
      Correlator correlator = irg.next();
      expression = getKeyValueMapExpression(correlator, cp, iet);
      if (expression != null)
        return expression;
    }
    // get all applicable correlations from ancestors of the EventDescriptor.
    EventSource es = (EventSource)ed.eContainer();
    for (Iterator<Correlator> irg = es.getCorrelator().iterator(); irg.hasNext();) {
      Correlator test = irg.next();
      // First get the local correlations from the first EventSource ancestor.
      if (test.getScope() != Scope.SELF_LITERAL && test.getScope() != Scope.SELF_AND_DESCENDANTS_LITERAL)
        continue;
      expression = getKeyValueMapExpression(test, cp, iet);
      if (expression != null)
        return expression;
    }
    EObject container = es.eContainer();
    while (container != null) {
      if (container instanceof EventSource) {
        // walk up the chain of EventSources to include everything up to the top of the source chain
        // as long as they aren't SELF only correlators.
        for (Iterator<Correlator> irg = ((EventSource)container).getCorrelator().iterator(); irg.hasNext();) {
          Correlator correlator = irg.next();
          if (correlator.getScope() != Scope.DESCENDANTS_LITERAL && correlator.getScope() != Scope.SELF_AND_DESCENDANTS_LITERAL)
            continue;
          expression = getKeyValueMapExpression(correlator, cp, iet);
          if (expression != null)
            return expression;
        }
        container = container.eContainer();
      }
      else {
        container = null;
      }
    }
    return null;
  }
  
  private static String getKeyValueMapExpression(Correlator correlator, CorrelationProperty cp, InboundEventType iet) {
    for (Iterator<CorrelationValuePath> pg = correlator.getCorrelationValuePath().iterator(); pg.hasNext();) {
      CorrelationValuePath path = pg.next();
      // This compares by identity against the first element in the resource with that local name.
      if (cp == ControllerHelper.findMADObject(correlator.eResource(), path.getProperty(), MadPackage.eINSTANCE.getCorrelationProperty())) {
        // An explicit expression takes precedence over the path.
        if (path.getExpression() != null) {
          return processValueExpression(iet, path.getExpression());
        }
        if (path.getPath() != null) {
          return processValueExpression(iet, path.getPath());
        }
        return null;
      }
    }
    return null;
  }
  
  /**
   * For example, "fn:concat(/a,'-',/b)" on event "E1", with no event parts, gives
   * "fn:concat(E1/a,'-',E1/b)". Commas are split purely as text, and text that starts with neither
   * a function prefix nor '/' is returned as it is.
   */
  private static String processValueExpression(InboundEventType iet, String expression) {
    if (expression.startsWith("fn:") || expression.startsWith("xs:") || expression.startsWith("bpm-udf:")) {
      // get the part of the XPath expression between the ( and )
      int firstParen = expression.indexOf("(");
      int lastParen = expression.lastIndexOf(")");
      if (firstParen > -1 && lastParen > -1) {
        StringBuffer sb = new StringBuffer();
        sb.append(expression.substring(0, firstParen+1));
        sb.append(processValueExpression(iet, expression.substring(firstParen+1, lastParen)));
        sb.append(expression.substring(lastParen, lastParen+1));
        sb.append(processValueExpression(iet, expression.substring(lastParen+1)));
        return sb.toString();
      }
    }
    
    // split by comma.
    int commaIndex = expression.indexOf(",");
    if (commaIndex > -1) {
      String subExp = expression.substring(0,commaIndex);
      StringBuffer sb = new StringBuffer();
      sb.append(processValueExpression(iet, subExp));
      sb.append(",");
      sb.append(processValueExpression(iet, expression.substring(commaIndex+1)));
      return sb.toString();
    }
    
    if (expression.startsWith("/")) {
      StringBuffer sb = new StringBuffer();
      // Then it is a path to the containing event type
      sb.append(iet.getId());
      sb.append(ControllerHelper.getShortRepresentation(iet, expression));
      return sb.toString();
    }
    
    return expression;
  }

  /**
   * Utility method for finding a MAD element by its name.
   */
  public static Object findMADObject(Resource resource, QName name, EClass eClass) {
    // This scans the whole resource in tree order and returns the first instance of eClass whose
    // name equals the local part; the namespace is ignored. A null resource or name gives null.
    if (resource == null || name == null)
      return null;
    TreeIterator tg = resource.getAllContents();
    while (tg.hasNext()) {
      Object obj = tg.next();
      if (!eClass.isInstance(obj))
        continue;
      if (obj instanceof NamedElement) {
        NamedElement element = (NamedElement)obj;
        if (element.getName() != null && element.getName().equals(name.getLocalPart())) {
          return element;
        }
      }
    }
    return null;
  }
  
  private static NamedElementType mmElementWithMatchingId = null;

  public static String[] getValidMonitorId(String baseId, String suffix, NamedElementType containingElement, NamedElementType currentElement) {
    return getValidMonitorId(baseId, suffix, containingElement, currentElement, false);
  }
  
  /**
   * Returns {id, number}, where number is the numeric suffix that was inserted to make the id
   * unique, or "" when none was needed. The base is trimmed, the suffix is only right-trimmed so
   * that a leading space survives as '_', and every illegal character becomes '_' before the
   * NCName conversion. For example, "Order" with "Trigger" gives "OrderTrigger", and on a clash it
   * gives "Order2Trigger", then "Order3Trigger". The number always goes between the base and the
   * suffix, so the suffix stays at the end.
   */
  public static String[] getValidMonitorId(String baseId, String suffix, NamedElementType containingElement, NamedElementType currentElement, boolean bIsMc) {
	if (suffix == null)
	  suffix = "";

	baseId = baseId.trim();
	for(int i = suffix.length() - 1; i >= 0 && Character.isWhitespace(suffix.charAt(i)); suffix = suffix.substring(0, suffix.length() - 1), i--); 
    
    String baseIdToAppend = ControllerHelper.skipAllIllegalChars(baseId);
    String suffixToAppend = ControllerHelper.skipAllIllegalChars(suffix);
    
    String newId = baseIdToAppend+suffixToAppend;
    int num = 0;
    try {
    	    // The limit is counted in UTF-8 bytes, not characters, so a character such as 'é' uses
    	    // two of the 127. Only the base is shortened, one character at a time. If the suffix
    	    // alone is over the limit, the loop stops with an empty base and the id stays too
    	    // long.
    	    int maxlength = newId.getBytes("UTF-8").length;
    	    while (maxlength > ControllerHelper.ID_LIMIT) {
    	        if (baseIdToAppend.length() > 0 ) {
    	            baseIdToAppend = baseIdToAppend.substring(0, baseIdToAppend.length()-1);
    	            newId = baseIdToAppend+suffixToAppend;
    	            maxlength = newId.getBytes("UTF-8").length;
    	        } else {
    	            break;
    	        }
    	    }
    	    String oldIdToAppend = baseIdToAppend;
    	    String oldNewId = newId;
    	    // This static is written as a side effect by isUniqueMonitorId, isUniqueMcId and
    	    // checkMcId. It must be cleared before the loop and read right after the uniqueness
    	    // check that set it. It is shared by every caller of this class.
    	    ControllerHelper.mmElementWithMatchingId = null;
    	    // Append an increasing number until the id is unique.
    	    int index = 1;

    	    if (bIsMc) {
    	      // A monitoring context id must not clash with any monitoring context in the whole
    	      // monitor, nor with any direct child of containingElement.
    	      while (!isUniqueMcId(newId, containingElement) || !isUniqueMonitorId(newId, containingElement)) {
    	  	        // A clash with the element being renamed, under its own current id, does not
    	  	        // count, so that element keeps its id.
    	  	        if (currentElement != null && ControllerHelper.mmElementWithMatchingId == currentElement && newId.equals(currentElement.getId()))
    	  	        	break;
    	  	        else {          	
    	  	            index++;
    	  	            String numStr = Integer.toString(index);
    	  	            int numLength = numStr.getBytes("UTF-8").length;
    	  	            int newLength = numLength + oldNewId.getBytes("UTF-8").length;
    	  	            // When the number no longer fits, the base is cut back until the digits
    	  	            // fit, and numbering restarts at 2 on the shorter base.
    	  	            if (newLength > ControllerHelper.ID_LIMIT) {
    	  	                index = 2;
    	  	                while (newLength > ControllerHelper.ID_LIMIT) {
    	  	                    if (oldIdToAppend.length() > 0 ) {
    	  	                        oldIdToAppend = oldIdToAppend.substring(0, oldIdToAppend.length()-1);
    	  	                        oldNewId = oldIdToAppend+suffixToAppend;
    	  	                        newLength = numLength + oldNewId.getBytes("UTF-8").length;
    	  	                    } else {
    	  	                        newLength = ControllerHelper.ID_LIMIT;
    	  	                    }
    	  	                }
    	  	            }
    	  	            newId = oldIdToAppend+index+suffixToAppend;
    	  	            num = index;
    	  	        }
    	    	}
    	    } else {
    	      while (!isUniqueMonitorId(newId, containingElement)) {
    	  	        if (currentElement != null && ControllerHelper.mmElementWithMatchingId == currentElement && newId.equals(currentElement.getId()))
    	  	          break;
    	  	        else {

    	  	            index++;
    	  	            String numStr = Integer.toString(index);
    	  	            int numLength = numStr.getBytes("UTF-8").length;
    	  	            int newLength = numLength + oldNewId.getBytes("UTF-8").length;
    	  	            if (newLength > ControllerHelper.ID_LIMIT) {
    	  	                index = 2;
    	  	                while (newLength > ControllerHelper.ID_LIMIT) {
    	  	                    if (oldIdToAppend.length() > 0 ) {
    	  	                        oldIdToAppend = oldIdToAppend.substring(0, oldIdToAppend.length()-1);
    	  	                        oldNewId = oldIdToAppend+suffixToAppend;
    	  	                        newLength = numLength + oldNewId.getBytes("UTF-8").length;
    	  	                    } else {
    	  	                        newLength = ControllerHelper.ID_LIMIT;
    	  	                    }
    	  	                }
    	  	            }
    	  	        	newId = oldIdToAppend+index+suffixToAppend;
    	  	        	num = index;
    	  	        }
    	    	}
        }

    } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
        Logger.log(4, e.getMessage(), e);
    }
    if (num > 0) {
      return new String[]{newId, Integer.toString(num)};
    } else {
      return new String[]{newId, ""};
    }
  }

  
  /**
   * Performs a simple unique check on the namespace mapping values in an existing EMap and 
   * returns a string that is guaranteed to be a unique string for the map that starts with
   * the passed in prefix.
   */
  public static String getUniqueNamespacePrefix(String prefix, EMap prefixMap) {
    String uniquePrefix = prefix; // start with initial prefix string.
    int count = 2;
    // Keys, which are the prefixes, are checked. For example, if "mm" is taken, the result is
    // "mm2", then "mm3".
    while (prefixMap.containsKey(uniquePrefix)) {
      // Start with second instance of namespace that needs a prefix.
    	uniquePrefix = prefix + count++;
    }
    return uniquePrefix;
  }

  /**
   * Returns true if monitor id is unique.
   * @return false if the id is already in use.
   */
  public static boolean isUniqueMonitorId(String id, NamedElementType baseTypeElement) {      
      // Only direct children are checked, not deeper descendants. A null container means unique.
      // On a clash the matching element is recorded in mmElementWithMatchingId.
      if (baseTypeElement == null)
          return true;
      EList children = baseTypeElement.eContents();
      for (Iterator iter = children.iterator(); iter.hasNext();) {
          EObject element = (EObject) iter.next();
          if (element instanceof NamedElementType) {
              String elemId = ((NamedElementType)element).getId();
              if (elemId !=null && elemId.equals(id)) {
                  mmElementWithMatchingId = (NamedElementType)element;
                  return false;
              }
          }
      }    
    return true;
  }
  
  /**
   * Returns true if monitoring context id is unique.
   * @return false if the id is already in use.
   */
  public static boolean isUniqueMcId(String id, NamedElementType baseTypeElement) {      
      // Without an enclosing MonitorType, or without its details model, the id is logged and
      // treated as unique.
      MonitorType monitorType = null;
      EObject eObject = baseTypeElement;
      while (eObject != null) {
        if (eObject instanceof MonitorType) {
          monitorType = (MonitorType)eObject;
          break;
        }
        eObject = eObject.eContainer();
      }
      
      if (monitorType == null) {
        Logger.log(2, "getValidMonitorIdForMc: could not find MonitorType for the mmElement " + getDisplayName(baseTypeElement));
        return true;
      }

      
      MonitorDetailsModelType mdmt = monitorType.getMonitorDetailsModel();
      if (mdmt == null) {
        Logger.log(2, "getValidMonitorIdForMc: MonitorType for mmElement " 
                   + getDisplayName(baseTypeElement) + " has no MonitorDetailsModel");
        return true;
      }
            
      EList mcContainer = mdmt.getMonitoringContext();
      for (Iterator iter = mcContainer.iterator(); iter.hasNext();) {
        MonitoringContextType childMcType = (MonitoringContextType)iter.next();

        if (childMcType.getId().equals(id)) {
          mmElementWithMatchingId = childMcType;
                  return false;
              }
        EList children = childMcType.getMonitoringContext();
      for (Iterator itchild = children.iterator(); itchild.hasNext();) {
        MonitoringContextType element = (MonitoringContextType) itchild.next();              
        if (checkMcId(id, element) != true)
            return false;
        }
      }    
      return true;
  }

  /**
   * This is a depth-first search that stops at the first matching id and records that context.
   */
  private static boolean checkMcId(String id, MonitoringContextType baseTypeElement) {      
  	boolean bUnique = !id.equals(baseTypeElement.getId());
  	if (bUnique)
  	{
	    EList children = baseTypeElement.getMonitoringContext();
	    for (Iterator iter = children.iterator(); iter.hasNext();) {
	        MonitoringContextType element = (MonitoringContextType) iter.next();              
	        if ((bUnique = checkMcId(id, element)) != true)
	            break;
	    }
    }
    else
    {
        mmElementWithMatchingId = baseTypeElement;
    }
    return bUnique;
  }

  /**
   * Finds the appropriate QName for a given MAD element.  This method will return
   * null if the element does not have a well known qname in the associated monitor application.
   * @param base The base named MAD element.
   * @param me the MonitorExtension containing the details of the applications being merged with this monitor model.
   * @return the appropriate QName for the base element. 
   */
  public static QName getQualifiedName(NamedElement base, MonitorExtension me) {
    // This returns null when the root is not a MAD DocumentRoot, when it has no Application, or
    // when no descriptor's namespace equals the application's target namespace. The prefix comes
    // from the matching descriptor.
    QName qName = null;
    EObject container = EcoreUtil.getRootContainer(base);
    if (container instanceof com.ibm.wbimonitor.xml.mad.DocumentRoot) {
      Application app = ((com.ibm.wbimonitor.xml.mad.DocumentRoot)container).getApplication();
      if (app != null) {
        // Now find the matching qname for the base element.
        EList<MonitorApplicationDescriptor> mad = me.getMadRef();
        for (int i=0; i < mad.size(); i++) {
          MonitorApplicationDescriptor madDesc = mad.get(i);
          if (madDesc.getNamespace().equals(app.getTargetNamespace())) {
            qName = new QName(madDesc.getNamespace(), base.getName(), madDesc.getPrefix());
            break;
          }
        }       
      }
    }
    return qName;
  }

  /**
   * Find the IProject for the given URI string and create a IProjectReference be
   * tween these two IProjects.
   */
  public static void associateProject(IProject startProject, String targetURI, boolean bMonitorProject) {
    // Only "platform:/resource..." URIs and workspace paths starting with '/' are resolved. Other
    // forms are ignored, and no reference is made when startProject is null.
    IProject monitorProject = null;
    if (targetURI.startsWith("platform:/resource")) {
      IFile monitorFile = URIAdapterUtil.toIFile(URI.createURI(targetURI));
      monitorProject = monitorFile.getProject();
    } else if (targetURI.startsWith("/")) {
      IFile monitorFile = URIAdapterUtil.toIFile(URI.createPlatformResourceURI(targetURI));
      monitorProject = monitorFile.getProject();
    }
    if (startProject != null && monitorProject != null) {
      ProjectUtils.createProjectReference(startProject, monitorProject, bMonitorProject);
    }
  }

  /**
   * Return a String representation of a URI that starts with "platform:/resource" with that
   * prefix removed.
   * 
   * @return converted String
   */
  public static String convertLocation(String reference) {
    // For example, "platform:/resource/Proj/a.mm" becomes "/Proj/a.mm". Null and other strings are
    // returned unchanged.
    if (reference != null && reference.startsWith("platform:/resource"))
      return reference.substring("platform:/resource".length());
    return reference;
  }
  
  /**
   * Get all the correlators that apply to the given descriptor.
   * 
   * @return populated list
   */
  public static List<Correlator> getCorrelators(EventDescriptor eventDesc) {
    // Entries are not deduplicated. Their order is the descriptor's own, then the parent source's
    // SELF scopes, then the DESCENDANTS scopes of each higher source.
    List<Correlator> correlatorList = new ArrayList<Correlator>();

    // Add local EventDescriptors first.
    correlatorList.addAll(eventDesc.getCorrelator());

    // get all applicable correlations from ancestors of the EventDescriptor.
    EventSource es = (EventSource) eventDesc.eContainer();
    correlatorList.addAll(getCorrelators(es));

    return correlatorList;
  }
  
  /**
   * Returns a list of correlators that apply to the given EventSource.
   */
  public static List<Correlator> getCorrelators(EventSource eventSource) {
    List<Correlator> correlatorList = new ArrayList<Correlator>();
    for (Iterator<Correlator> irg = eventSource.getCorrelator().iterator(); irg.hasNext();) {
      Correlator test = irg.next();
      // First get the local correlations from the first EventSource ancestor.
      if (test.getScope() != Scope.SELF_LITERAL
          && test.getScope() != Scope.SELF_AND_DESCENDANTS_LITERAL)
        continue;
      correlatorList.add(test);
    }

    EObject container = eventSource.eContainer();
    while (container != null) {
      if (container instanceof EventSource) {
        // walk up the chain of EventSources to include everything up to
        // the top of the source chain as long as they aren't SELF only
        // correlators (because those are already covered above).
        for (Iterator<Correlator> irg = ((EventSource) container).getCorrelator()
            .iterator(); irg.hasNext();) {
          Correlator correlator = irg.next();
          if (correlator.getScope() != Scope.DESCENDANTS_LITERAL
              && correlator.getScope() != Scope.SELF_AND_DESCENDANTS_LITERAL)
            continue;
          correlatorList.add(correlator);
        }
        container = container.eContainer();
      }
      else {
        container = null;
      }
    }
    return correlatorList;
  }

  /**
   * Adds to the inbound event the event point filter named by an application event point key:
   * its last seven blank-separated fields are the process application, version, component type,
   * component name, element type, element name and nature. A key with fewer fields adds none.
   */
  public static void setEventPointKey(InboundEventType inboundEvent, String eventPointKey) {
    String[] fields = eventPointKey == null ? new String[0] : eventPointKey.trim().split("\\s+"); //$NON-NLS-1$
    if (fields.length < 7) {
      return;
    }
    int n = fields.length - 7;
    EventPointFilter filter = MmFactory.eINSTANCE.createEventPointFilter();
    filter.setProcessAppName(fields[n]);
    filter.setVersion(fields[n + 1]);
    filter.setComponentType(fields[n + 2]);
    filter.setComponentName(fields[n + 3]);
    filter.setElementType(fields[n + 4]);
    filter.setElementName(fields[n + 5]);
    filter.setNature(fields[n + 6]);
    inboundEvent.getEventPointFilter().add(filter);
  }

  
  /**
   * Return the display name for the element
   * @return the string to display (displayName if not null, otherwise get the name)
   */
  public static String getDisplayName(NamedElement namedElem) {
	  if (namedElem == null)
		  throw new NullPointerException("argument cannot be null");

	  String displayName = namedElem.getDisplayName();
	  if (displayName==null || displayName.equals("")) {
		  displayName = namedElem.getName();
	  }
	  return displayName;
  }

  /**
   * Return the display name for the element (this is the overloaded version for MM element)
   * @return the string to display (displayName if not null, otherwise get the id)
   */
  public static String getDisplayName(NamedElementType ntElem) {
	  if (ntElem == null)
		  throw new NullPointerException("argument cannot be null");	  	  
	  String displayName = ntElem.getDisplayName();
	  if (displayName==null || displayName.equals("")) {
		  displayName = ntElem.getId();
	  }
	  return displayName;
  }

  /**
   * Return a valid display name by appending the new rule name to the
   * base display name with a valid suffix.   Null or empty suffix will be
   * ignored.
   * 
   * @return valid display name
   */
  public static String getValidMonitorDisplayName(String baseDisplayName, String suffix) {
	// The limit is 256 characters, not bytes. The base is cut from its end so the suffix survives.
	// For example, a base of 250 characters with a suffix of 10 is cut to 246. If the suffix alone
	// is longer than the limit, substring fails and the result is the base alone, capped at 256.
	if (suffix == null)
	  suffix = "";
	// trim clean up the basDisplayName. Right trim the suffix as well.
	baseDisplayName = baseDisplayName.trim();
	for(int i = suffix.length() - 1; i >= 0 && Character.isWhitespace(suffix.charAt(i)); suffix = suffix.substring(0, suffix.length() - 1), i--); 

	String newName = baseDisplayName + suffix;

	// truncate baseDisplayName if necessary
	int maxNameLength = 256;
	int lenbase = baseDisplayName.length();
	int lensuffix = suffix.length();
	if ((lenbase + lensuffix) > maxNameLength) {
	    int lendiff = lenbase + lensuffix - maxNameLength;
	    try {
	        String trimmedDisplayName = baseDisplayName.substring(0, lenbase - lendiff);
	        newName = trimmedDisplayName + suffix;
	    } catch (IndexOutOfBoundsException e) {
            Logger.log(4, e.getMessage(), e);
	        newName = baseDisplayName.substring(0, Math.min(maxNameLength, lenbase));
	    }
	}
    // A final trim removes whitespace exposed by truncation, or the suffix's leading space when
    // the base is empty.
    return newName.trim();
  }

  /**
   * Return a valid display name by appending the new rule name to the
   * base display name with a valid suffix.   Null or empty suffix will be
   * ignored.
   * 
   * @param startIndex is the starting point for conflicting name index.
   * @param mcType is monitored context to check for conflict on the display name.
   * @return valid display name
   */
  public static String getValidMonitorDisplayName(String base, String suffix, int startIndex, MonitoringContextType mcType) {
	if (suffix == null)
	  suffix = "";

	String suffixToAppend = suffix;
	// An index of 1 or less adds no number, so the first candidate carries only the suffix.
	if (startIndex > 1) {
	    suffixToAppend = suffix + startIndex;
	}

	String newName = getValidMonitorDisplayName(base, suffixToAppend);

	// Counters, metrics, stopwatches and triggers are compared case-sensitively, and every clash
	// retries with a higher index.
	if (mcType != null) {
	  EList counters = mcType.getCounter();
	    for (Iterator iter = counters.iterator(); iter.hasNext();) {
	        CounterType counterType = (CounterType)iter.next();
	        if (newName.equals(counterType.getDisplayName())) {
	            startIndex++;
	        return getValidMonitorDisplayName(newName, suffixToAppend, startIndex, mcType);
	        }
	    }
	  EList metrics = mcType.getMetric();
	    for (Iterator iter = metrics.iterator(); iter.hasNext();) {
	        MetricType metricType = (MetricType)iter.next();
	        if (newName.equals(metricType.getDisplayName())) {
	            startIndex++;
	        return getValidMonitorDisplayName(newName, suffixToAppend, startIndex, mcType);
	        }
	    }
	    EList stopwatches = mcType.getStopwatch();
	    for (Iterator iter = stopwatches.iterator(); iter.hasNext();) {
	        StopwatchType stopwatchType = (StopwatchType)iter.next();
	        if (newName.equals(stopwatchType.getDisplayName())) {
	            startIndex++;
	        return getValidMonitorDisplayName(newName, suffixToAppend, startIndex, mcType);
	        }
	    }
	    EList triggers = mcType.getTrigger();
	    for (Iterator iter = triggers.iterator(); iter.hasNext();) {
	        TriggerType triggerType = (TriggerType)iter.next();
	        if (newName.equals(triggerType.getDisplayName())) {
	            startIndex++;
	        return getValidMonitorDisplayName(newName, suffixToAppend, startIndex, mcType);
	        }
	    }
	}

    return newName.trim();
  }
  
  /**
   * Return a valid measure display name by appending the new rule name to the
   * base display name with a valid suffix.   Null or empty suffix will be
   * ignored.
   * 
   * @param startIndex is the starting point for conflicting name index.
   * @param cubeType is the fact table to check for conflict on the measure display name.
   * @return valid display name
   */
  public static String getValidMeasureDisplayName(String base, String suffix, int startIndex, CubeType cubeType) {
	  if (suffix == null)
		  suffix = "";
	  
	  String suffixToAppend = suffix;
	  if (startIndex > 1) {
		  suffixToAppend = suffix + startIndex;
	  }
	  
	  String newName = getValidMonitorDisplayName(base, suffixToAppend);
	  
	  if (cubeType != null) {
		  EList measures = cubeType.getMeasure();
		  for (Iterator iter = measures.iterator(); iter.hasNext();) {
			  MeasureType measureType = (MeasureType)iter.next();
			  // Measures are compared ignoring case.
			  if (newName.equalsIgnoreCase(measureType.getDisplayName())) {
				  startIndex++;
				  return getValidMeasureDisplayName(base, suffixToAppend, startIndex, cubeType);
			  }
		  }
	  }
	  
	  return newName.trim();
  }

  /**
   * Return a valid dimension display name by appending the new rule name to the
   * base display name with a valid suffix.   Null or empty suffix will be
   * ignored.
   * 
   * @param startIndex is the starting point for conflicting name index.
   * @param cubeType is the fact table to check for conflict on the dimension display name.
   * @return valid display name
   */
  public static String getValidDimensionDisplayName(String base, String suffix, int startIndex, CubeType cubeType) {
	  if (suffix == null)
		  suffix = "";
	  
	  String suffixToAppend = suffix;
	  if (startIndex > 1) {
		  suffixToAppend = suffix + startIndex;
	  }
	  
	  String newName = getValidMonitorDisplayName(base, suffixToAppend);
	  
	  if (cubeType != null) {
		  EList dimensions = cubeType.getDimension();
		  for (Iterator iter = dimensions.iterator(); iter.hasNext();) {
			  DimensionType dimensionType = (DimensionType)iter.next();
			  // Dimensions are compared ignoring case.
			  if (newName.equalsIgnoreCase(dimensionType.getDisplayName())) {
				  startIndex++;
				  return getValidDimensionDisplayName(base, suffixToAppend, startIndex, cubeType);
			  }
		  }
	  }
	  
	  return newName.trim();
  }

  /**
   * Returns whether the new display name is likely generated from the element name.
   */
  public static boolean isDisplayNameLikelyGeneratedFrom(String elementName, String newDisplayName) {
    return isNameLikelyGeneratedFrom(elementName, newDisplayName, 256, false);
  }
  
  /**
   * Returns whether the new id is likely generated from the element name.
   */
  public static boolean isIdLikelyGeneratedFrom(String elementName, String newId) {
    if (elementName == null || newId == null)
      throw new NullPointerException("argument(s) must not be null");
    return isNameLikelyGeneratedFrom(ControllerHelper.skipAllIllegalChars(elementName), newId, ControllerHelper.ID_LIMIT, true);
  }

  // Used to store the likely suffix generated based on the "isNameLikelyGeneratedFrom" method check.
  private static String _suffix = "";

  /**
   * Returns whether newName is likely generated from oldName, by a numeric suffix, a registered
   * suffix or truncation near the length limit.
   * @param replaceForeignSpacingWithUnderscore if true, ids are compared using "_" instead of " " before suffixes
   */
  private static boolean isNameLikelyGeneratedFrom(String oldName, String newName, int lengthLimit, boolean replaceForeignSpacingWithUnderscore) {
    // This is a heuristic. It accepts an identical name, old name plus an integer, old name plus a
    // registered suffix, or a name within 4 characters of lengthLimit whose core is a prefix of
    // the old name. The matched suffix is left in _suffix. For example, "Order" and "Order3"
    // match. Integer.valueOf also accepts a sign, so "Order-1" matches too.
    _suffix = "";
    if (oldName == null || newName == null)
      throw new NullPointerException("argument(s) must not be null");
    if ("".equals(oldName) || "".equals(newName))
      return false;

    boolean likely = false;

    if (newName.equals(oldName)) {
      likely = true;
    }
    
    if (!likely && newName.startsWith(oldName)) {
        // Next find digits at the end of the display name.
        String sub = newName.substring(oldName.length());

        // See if the string has a suffix in digits, this is how we put
        // dups in the model
        try {
          Integer.valueOf(sub);
          likely = true;
        } catch (NumberFormatException e) { }
      }
    
    // Generated ids have their spaces turned into '_' by skipAllIllegalChars, so the separator
    // searched for differs between ids and display names.
    String spacing = replaceForeignSpacingWithUnderscore ? "_" : " ";
      
      if (!likely) {
          Iterator<String> itr = suffixRegistry.iterator();
          while (itr.hasNext()) {
              String suffix = itr.next();
              String generatedName = getGeneratedDisplayName(oldName, suffix);
      if (replaceForeignSpacingWithUnderscore) {
        generatedName=ControllerHelper.skipAllIllegalChars(generatedName);
      }
      if (newName.equals(generatedName)) {
              likely = true;
              _suffix = suffix;
              break;
          }
              else if (newName.startsWith(oldName)) {
                  String tail = newName.substring(oldName.length());
                  int pos = tail.lastIndexOf(spacing+(replaceForeignSpacingWithUnderscore ? skipAllIllegalChars(suffix) : suffix));
                  if (pos != -1) {
                      tail = tail.substring(0, pos);
                      // Next find digits at the end of the display name.
                      try {
                          Integer.valueOf(tail);
                          likely = true;
                          _suffix = suffix;
            break;
                      } catch (NumberFormatException e) { }
                  }
              }
          }
      }

    // The distance is absolute, so names up to 4 characters over the limit are also checked for
    // truncation.
    if (!likely && Math.abs(newName.length() - lengthLimit) <= 4) {
      // the new display name length is very close to the limit, it may have been truncated.
      // calculate last digits then remove them.
      int suffixLength = 0;
      for (int i=newName.length()-1; i>=0; i--) {
        char c = newName.charAt(i);
        if (Character.isDigit(c)) {
          suffixLength++;
        }
        else break;
      }
      String coreStr = newName.substring(0, newName.length()-suffixLength);
      likely = oldName.startsWith(coreStr);

      if (!likely) {
        // try to whittle off any suffixes known.
        Iterator<String> itr = suffixRegistry.iterator();
        while (itr.hasNext()) {
          String suffix = itr.next();
          if (replaceForeignSpacingWithUnderscore) suffix=ControllerHelper.skipAllIllegalChars(suffix);
          if (newName.endsWith(spacing+suffix)) {
            int offset = coreStr.length()-(spacing+suffix).length();
            String test = coreStr.substring(0, offset);
            if (oldName.startsWith(test)) {
              _suffix = suffix;
              return true;
            }

            // try looking at digits on the suffix
            int suffixLen = 0;
            for (int i=test.length()-1; i>=0; i--) {
              char c = test.charAt(i);
              if (Character.isDigit(c)) {
                suffixLen++;
              }
              else break;
            }
            if (oldName.startsWith(test.substring(0, test.length()-suffixLen))) {
              _suffix = suffix;
              return true;
            }
          }
        }
      }
    }
    return likely;
  }
  
  /**
   * Add a new Suffix used on the end of display names to the repository.
   * 
   * @param suffix the string to add.
   */
  public static void registerDisplayNameSuffix(String suffix) {
    // Null and empty suffixes are ignored, and the set collapses duplicates.
    if (suffix != null && !suffix.equals("")) {
        suffixRegistry.add(suffix);
    }
  }

  /**
   * Returns a newly generated Display name based on the base display name and suffix.
   * The suffix must already exist in the registry to be accepted for use in the display name.
   * 
   * @return if the suffix exists in the registry then a valid name is returned otherwise an empty string.
   */
  public static String getGeneratedDisplayName(String baseDisplayName, String suffix) {
    // Suffixes are joined with a single space. An unregistered suffix gives "", which never equals
    // a non-empty name in the likely-generated check.
    if (suffixRegistry.contains(suffix)) {
        return baseDisplayName + " " + suffix;
    }
    else {
        Logger.log(2, "getGeneratedDisplayName: the suffix does not exist in the registry: "+suffix);
        return "";
    }
  }
  
  /**
   * Returns a newly generated Display name based on the base display name and 
   * suffixes that are acceptable.
   * 
   * @return if the currentValue is generated from the base display name then
   * the newValue and the matched suffix are returned, otherwise the first entry is null.
   */
  public static String[] getGeneratedDisplayNameIfLikelyGeneratedFrom(String baseDisplayName, String currentValue, String newValue) {
    String [] rc =new String[2];
    rc[1]="";
    // baseDisplayName is tested as generated from currentValue. rc[1] reads the static _suffix
    // left by that same call.
    if (ControllerHelper.isDisplayNameLikelyGeneratedFrom(currentValue, baseDisplayName)) {
        rc[0] = newValue;
        rc[1]=_suffix;
    }
    return rc;
  }

  /**
   * Returns a newly generated Display name based on the base id and 
   * suffixes that are acceptable.
   * 
   * @return if the currentValue is generated from the base id then
   * the newValue is returned as the first entry, otherwise the first entry is null.
   */
  public static String[] getGeneratedDisplayNameIfIdLikelyGeneratedFrom(String baseId, String currentValue, String newValue) {
    String [] rc =new String[2];
    rc[1]="";
    // rc[1] is always "" here. Null arguments throw a NullPointerException.
    if (ControllerHelper.isIdLikelyGeneratedFrom(currentValue, baseId)) {
        rc[0] = newValue;
    }
    return rc;
  }
  
  /**
   * Each listed character becomes '_' before the NCName conversion, so "Order Id" reaches the
   * converter as "Order_Id".
   */
  private static String skipAllIllegalChars(String value) {
    for (String illegalStr : ControllerHelper.illegalChars) {
      value = value.replace(illegalStr, "_");
    }
    return NCNameConverter.stringToNcname(value);
  }

  /**
   * Return true if a mathematical expression is already defined in a map field of a metric
   * element.  Metric maps are made up of a single or set of mathmatical expressions 
   * which can be used to reference TE and other fields defined within it's base TE.
   * 
   * @param metric is the <code>MetricType</code> to query.
   * @param expression is the mathematical expression string to check.
   * @return true if the expression exists already in the map.
   */
  public static boolean hasExpression(MetricType metric, String expression) {
    Iterator<MapType> mapEntries = metric.getMap().iterator();
    while (mapEntries.hasNext()) {
      MapType map = mapEntries.next();
      ValueSpecificationType valSpec = map.getOutputValue();
      if (valSpec != null) {
        ExpressionSpecificationType exprSpec = valSpec.getSingleValue();
        if (exprSpec != null) {
          // This is an exact string match against single-value outputs only.
          if (expression.equals(exprSpec.getExpression())) {
            return true;
          }
        }
      }
    }
    return false;
  }
  
  public static boolean hasReference(List<ReferenceType> refList, String targetRef) {
    Iterator<ReferenceType> refEntries = refList.iterator();
    while (refEntries.hasNext()) {
      ReferenceType ref = refEntries.next();
      // targetRef must be non-null.
      if (targetRef.equals(ref.getRef())) {
        return true;
      }
    }
    return false;
  }

  /**
   * This returns null when nothing is added: a null metric or expression, or a duplicate when
   * bUnique is set. Otherwise it builds Map, then ValueSpecification, then
   * ExpressionSpecification, all attached to the metric.
   */
  public static MapType addMetricExpression(MetricType metric, String expression, boolean bUnique) {
	MapType newMapType = null;
    if (metric == null || expression == null) {
	  // nothing to add
	}
	else if (bUnique && hasExpression(metric, expression)) {
      // do nothing
	}
	else {
      newMapType = MmFactory.eINSTANCE.createMapType();
      metric.getMap().add(newMapType);
  
      // Create the value expression.
      ValueSpecificationType valSpec = MmFactory.eINSTANCE.createValueSpecificationType();
      newMapType.setOutputValue(valSpec);
      
      // Create the expression entry.
      ExpressionSpecificationType exprSpec = MmFactory.eINSTANCE.createExpressionSpecificationType();
      valSpec.setSingleValue(exprSpec);
  
      // Set the value into the expression.
      exprSpec.setExpression(expression);
    }
    return newMapType;
  }

  /**
   * Returns the metric with the given id.
   * @param mcType to search
   * @param metricId to match
   * @return a match or null if not found.
   */
  public static MetricType getMetric(MonitoringContextType mcType, String metricId) {
    // The first metric whose id matches is returned. Null arguments give null.
    if (mcType != null && metricId != null) {
      Iterator<MetricType> iterator = mcType.getMetric().iterator();
      while (iterator.hasNext()) {
        MetricType metricRef = iterator.next();
        if (metricId.equals(metricRef.getId())) {
          return metricRef;
        }
      }
    }
    return null;
  }
}

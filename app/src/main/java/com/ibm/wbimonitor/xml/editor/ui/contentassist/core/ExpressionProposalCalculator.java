/*
 * Builds content-assist proposal trees for monitor-model expressions. Grouping nodes cannot be
 * selected, and each leaf carries a path expression to insert. buildAncestorProposals climbs from
 * a context through its enclosing contexts. At each level it adds inbound events and, for
 * monitoring contexts, keys, metrics, stopwatches and counters, then places the chain under a node
 * for the monitor. Event nodes are filled from a CBE event definition, from XSD event parts, or
 * both. Paths are relative to contextRoot, and the static caches of event-definition data are
 * shared by every instance until handleEventDefinitionChanged drops entries.
 */
package com.ibm.wbimonitor.xml.editor.ui.contentassist.core;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.eventdefinition501.DocumentRoot;
import com.ibm.wbimonitor.xml.model.eventdefinition501.EventDefinitionType;
import com.ibm.wbimonitor.xml.model.eventdefinition501.ExtendedDataElementType;
import com.ibm.wbimonitor.xml.model.eventdefinition501.PropertyType;
import com.ibm.wbimonitor.xml.model.eventdefinition501.TypeType;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.util.EventTypeResolver;
import com.ibm.wbimonitor.xml.model.util.EventDefinitionParentResolver;
import com.ibm.wbimonitor.xml.model.util.MMHelper;
import com.ibm.wbimonitor.xml.model.util.PathExpressionUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.swt.graphics.Image;
import org.eclipse.xsd.XSDComponent;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDTypeDefinition;

public abstract class ExpressionProposalCalculator implements
    IExpressionProposalCalculator {

  public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006, 2013.";
  /**
   * Fixed-size list of base CBE property names offered as predefined data. It filters the
   * properties of the definition named event in appendCBEEventProposals, and it is the full list
   * generated for CBE-rooted XSD events.
   */
  public static List predefinedProperties = Arrays.asList("creationTime", "elapsedTime", "extensionName", "globalInstanceId", "localInstanceId", "msg", "priority", "repeatCount", "sequenceNumber", "severity", "version");

  // Image used to display the proposals
  public static final Image monitoringContextImage = EditorPlugin.getDefault().getImage(
      "monitoring_context");
  public static final Image metricImage = EditorPlugin.getDefault().getImage(
      "metric");
  public static final Image keyImage = EditorPlugin.getDefault().getImage(
      "key");
  public static final Image counterImage = EditorPlugin.getDefault().getImage(
      "counter");
  public static final Image timerImage = EditorPlugin.getDefault().getImage(
      "stopwatch");
  public static final Image inboundEventImage = EditorPlugin.getDefault().getImage(
      "in_bound_event");
  public static final Image outboundEventImage = EditorPlugin.getDefault().getImage(
      "outbound_event");
  public static final Image monitoringModelImage = EditorPlugin.getDefault().getImage(
      "observation_model");
  /**
   * Aliases such as this one share a single Image object with another field instead of loading a
   * separate image.
   */
  public static final Image rootMonitorImage = monitoringModelImage;
  public static final Image operatorsImage = EditorPlugin.getDefault().getImage(
      "content_assist_operators");
  public static final Image operatorImage = EditorPlugin.getDefault().getImage(
      "content_assist_operator");
  public static final Image functionsImage = EditorPlugin.getDefault().getImage(
      "content_assist_functions");
  public static final Image functionImage = EditorPlugin.getDefault().getImage(
      "content_assist_function");
  public static final Image kpiModelImage = monitoringModelImage;
  public static final Image kpiContextImage = monitoringContextImage;
  public static final Image kpiImage = EditorPlugin.getDefault().getImage(
      "KPI");
  public static final Image kpiTargetImage = EditorPlugin.getDefault().getImage(
      "kpi_target");
  public static final Image kpiRangeImage = EditorPlugin.getDefault().getImage(
      "kpi_lower_limit");
  public static final Image kpiRangeStartImage = kpiRangeImage;
  public static final Image kpiRangeEndImage = kpiRangeImage;

  public static final Image eventDataImage = EditorPlugin.getDefault().getImage("event_definition");

  /**
   * Cache of the properties of each event definition, filled lazily by appendCBEEventProposals. It
   * is static, so it is shared by all calculators, and entries are removed only by
   * handleEventDefinitionChanged.
   */
  private static Map<EventDefinitionType, List> eventDefinitionToPropertiesMap = new HashMap<EventDefinitionType, List>();

  /**
   * Same lazy cache for extended data elements, with the same sharing and removal rules.
   */
  private static Map<EventDefinitionType, List> eventDefinitionToExtentedDataMap = new HashMap<EventDefinitionType, List>();

  /**
   * Element the proposals are built for. It is passed into every proposal, and fillNamespacesMap
   * casts it to NamedElementType to reach its resource.
   */
  protected EObject model;

  /**
   * Base object that every generated path expression is computed relative to.
   */
  protected EObject contextRoot;

  /**
   * Prefix-to-URI pairs handed to schema proposals; the map stays empty until fillNamespacesMap
   * loads it.
   */
  protected Map<String, String> namespaces = new HashMap<String, String>();

  // Drops the cached properties and extended data of every event definition in the resource
  public static void handleEventDefinitionChanged(Resource eventDefResource) {
    // An empty resource is ignored; otherwise its first content is cast to the event-definition
    // DocumentRoot.
    if (!eventDefResource.getContents().isEmpty()) {
      for (Object eventDefinition : ((DocumentRoot)(eventDefResource.getContents().get(0))).getEventDefinitionList().getEventDefinition()) {
        // Removing the entry makes the next proposal request recompute the lists from the changed
        // definition.
        eventDefinitionToPropertiesMap.remove(eventDefinition);
        eventDefinitionToExtentedDataMap.remove(eventDefinition);
      }
    }
  }
  
  public void setModel(EObject model) {
    this.model = model;
  }

  public EObject getModel() {
    return this.model;
  }

  /**
   * Returns the node for the starting context, not the monitor node. For a context B nested in A,
   * the loop fills B's node, wraps it in a new node for A, and fills A. It then adds A's node
   * under a node for the monitor, giving monitor > A > B and returning B's node.
   */
  protected IExpressionProposal buildAncestorProposals(ContextType context,
      IBaseMetricValidator metricValidator, IInboundEventValidator inboundEventValidator) {
    ContextType ctx = context;
    IExpressionProposal rootProposal = getUnSelectableExpressionProposal(
        monitoringContextImage, getDisplayString(ctx));

    IExpressionProposal subRootProposal = rootProposal;
    // Looked up once from the starting context, because ctx has moved to the outermost context by
    // the time the monitor node is labelled.
    MonitorType monitor = MMHelper.getMonitorType(ctx);
    // Each pass fills the current level, then either climbs one container or closes the tree; it
    // ends at the first container that is not a ContextType.
    while (true) {
      appendInboundEventProposals(subRootProposal, ctx, inboundEventValidator);
      // Only monitoring contexts contribute metrics, stopwatches and counters; other contexts
      // contribute just their inbound events.
      if (ctx instanceof MonitoringContextType) {
        appendBaseMetricProposals(subRootProposal, (MonitoringContextType) ctx,
            metricValidator);
      }
      if (ctx.eContainer() != null && ctx.eContainer() instanceof ContextType) {
        // Go to next level..
        ctx = (ContextType) ctx.eContainer();
        IExpressionProposal tmpRoot = null;
        tmpRoot = subRootProposal;
        // The new node for the parent level becomes the current one, and the previous level is
        // added as its child.
        subRootProposal = getUnSelectableExpressionProposal(
            ExpressionProposalCalculator.monitoringContextImage, getDisplayString(ctx));
        // Add inner node as its child..
        subRootProposal.addChild(tmpRoot);
      } else {
        // Reached to the root..
        IExpressionProposal monitorProposal = getUnSelectableExpressionProposal(
            rootMonitorImage, getDisplayString(monitor));

        // start with monitor type and add next level as its child.
        monitorProposal.addChild(subRootProposal);

        // Return newly built proposal tree.
        return rootProposal;
      }
    }
  }

  /**
   * Adds selectable leaves in a fixed order: key metrics, then the other metrics, then
   * stopwatches, then counters. A null validator accepts every element.
   */
  protected void appendBaseMetricProposals(IExpressionProposal proposal,
      MonitoringContextType ctx,
      IBaseMetricValidator validator) {
    List metricsList = ctx.getMetric();
    List keysList = getKeys(metricsList);
    // keys should be on top
    for (int i = 0; i < keysList.size(); ++i) {
      MetricType metric = (MetricType)keysList.get(i);
      if(validator == null || validator.validateBaseMetric(metric))
      proposal.addChild(getSelectableExpressionProposal(getReplacementString(metric),
          0,
          keyImage,
          getDisplayString(metric)));
    }
    for (int i = 0; i < metricsList.size(); ++i) {
      MetricType metric = (MetricType)metricsList.get(i);
      // Keys were already added above, so skipping them here lists each metric once.
      if ( !keysList.contains(metric) && ( validator == null || validator.validateBaseMetric(metric)))
        proposal.addChild(getSelectableExpressionProposal(getReplacementString(metric),
              0,
              metricImage,
              getDisplayString(metric)));
    }
    List stopWatchList = ctx.getStopwatch();
    for (int i = 0; i < stopWatchList.size(); ++i) {
      StopwatchType stopWatch = (StopwatchType)stopWatchList.get(i);
      if(validator == null || validator.validateBaseMetric(stopWatch))
      proposal.addChild(getSelectableExpressionProposal(getReplacementString(stopWatch),
            0,
            timerImage,
            getDisplayString(stopWatch)));
    }
    List counterList = ctx.getCounter();
    // Add counter proposals.
    for (int i = 0; i < counterList.size(); ++i) {
      CounterType counter = (CounterType)counterList.get(i);
      if(validator == null || validator.validateBaseMetric(counter))
      // Counter is a valid base-metric
      proposal.addChild(getSelectableExpressionProposal(getReplacementString(counter),
            0,
            counterImage,
            getDisplayString(counter)));
    }
  }

  // Function to return the all the keys for the list of metrics
  private List getKeys(List metrics) {
    List keysList = new ArrayList();
    
    for (int i = 0; i < metrics.size(); ++i) {
      MetricType metric = (MetricType)metrics.get(i);
      // Keeps the context's metric order, so keys appear in the order they are declared.
      if (metric.isIsPartOfKey())
        keysList.add(metric);
    }
    return keysList;
  }
 

  /**
   * Gives each inbound event the validator accepts its own group node; a null validator accepts
   * all events.
   */
  protected void appendInboundEventProposals(IExpressionProposal proposal, ContextType ctx, IInboundEventValidator validator) {
    List inboundEventList = ctx.getInboundEvent();
    for (int i = 0; i < inboundEventList.size(); ++i) {
      InboundEventType inEvent = (InboundEventType)inboundEventList.get(i);
      if (validator == null || validator.validateInboundEvent(inEvent))
      appendInboundEventProposals(proposal, (InboundEventType)inboundEventList.get(i));
    }
  }

  protected void appendInboundEventProposals(IExpressionProposal proposal,
      InboundEventType inboundEvent) {
    IExpressionProposal inEventProposal = new UnSelectableExpressionProposal(this.model, inboundEventImage,getDisplayString(inboundEvent));
    // The event node is filled before it is attached to the parent proposal.
    appendEventProposals(inEventProposal, inboundEvent);
    proposal.addChild(inEventProposal);
  }

  protected void appendOutboundEventProposals(IExpressionProposal proposal,
      OutboundEventType outboundEvent) {
    IExpressionProposal outboundEventProposal = getUnSelectableExpressionProposal(
        outboundEventImage, getDisplayString(outboundEvent));
    appendEventProposals(outboundEventProposal, outboundEvent);
    proposal.addChild(outboundEventProposal);
  }
  
  /**
   * Picks the branch by exact EClass; anything that is not an inbound event is cast to
   * OutboundEventType. Each branch adds CBE-definition proposals first, then XSD event-part
   * proposals when parts exist.
   */
  private void appendEventProposals(IExpressionProposal eventProposal, NamedElementType eventType) {
    if (eventType.eClass() == MmPackage.eINSTANCE.getInboundEventType()) {
      InboundEventType inboundEvent = (InboundEventType) eventType;
      // True when the root element is the CommonBaseEvent element in the CBE namespace; the XSD
      // step then adds a generated predefined-data group.
      boolean hasCbeTypeEvent = isCBERoot((QName) inboundEvent.getRootElement());
      EventDefinitionType eventDefn;
      // With a CBE definition attached, its properties are listed and the flag is cleared, so
      // predefined data is not offered twice. A CBE root with a definition yields one group from
      // the definition; a CBE root without one yields the generated group.
      if (inboundEvent.hasCBEDefinition() && (eventDefn = inboundEvent.getCbeEventObject()) != null) {
        hasCbeTypeEvent = false; // Cbe Definition takes precedence.
        appendCBEEventProposals(eventProposal, inboundEvent, eventDefn);
      }
      List eventParts = inboundEvent.getEventPart();
      if (eventParts.size() > 0)
        appendXSDEventProposals(eventProposal, inboundEvent, eventParts, hasCbeTypeEvent);
    }  else {
      OutboundEventType outboundEvent = (OutboundEventType) eventType;
      // Same precedence rule as the inbound branch.
      boolean hasCbeTypeEvent = isCBERoot((QName) outboundEvent.getRootElement());
      EventDefinitionType eventDefn;
      if (outboundEvent.hasCBEDefinition() && (eventDefn = outboundEvent.getCbeEventObject()) != null) {
        hasCbeTypeEvent = false; // Cbe Definition takes precedence.
        appendCBEEventProposals(eventProposal, outboundEvent, eventDefn);
      }
      List eventParts = outboundEvent.getEventPart();
      if (eventParts.size() > 0)
        appendXSDEventProposals(eventProposal, outboundEvent, eventParts, hasCbeTypeEvent);
    }
  }
  
  private boolean isCBERoot(QName rootName) {
    // Both the local part and the fixed namespace URI must match; a CommonBaseEvent element in
    // another namespace is not a CBE root.
    if ("CommonBaseEvent".equals(rootName.getLocalPart())
         && "http://www.ibm.com/AC/commonbaseevent1_0_1".equals(rootName.getNamespaceURI()))
      return true;
    else
      return false;
  }
  
  private void appendCBEEventProposals(IExpressionProposal eventProposal, NamedElementType eventType, EventDefinitionType eventDefn) {
  
    // Uses the cached list when present; otherwise it asks EventDefinitionParentResolver for all
    // properties and caches the result.
    List properties = eventDefinitionToPropertiesMap.get(eventDefn);
    if (properties == null) {
      properties = EventDefinitionParentResolver.getAllProperties(eventDefn);
      eventDefinitionToPropertiesMap.put(eventDefn, properties);
    }
    // Both group nodes are attached whenever there is at least one property, even if one of them
    // stays empty.
    if (properties.size() > 0) {
      IExpressionProposal predefinedDataProposal = getUnSelectableExpressionProposal(
          eventDataImage, Messages.getString("PREDEFINED_DATA"));
      IExpressionProposal propertyDataProposal = getUnSelectableExpressionProposal(
          eventDataImage, Messages.getString("PROPERTY_DATA"));
      for (int i = 0; i < properties.size(); ++i) {
        PropertyType property = (PropertyType) properties.get(i);
        
        // Properties owned by the definition named event are base properties: only names in
        // predefinedProperties are offered, and the others are dropped. Properties from any other
        // definition go to the property-data group.
        if ("event".equals(((EventDefinitionType)(property.eContainer())).getName())) {
          if (predefinedProperties.contains(property.getName()))
            predefinedDataProposal.addChild(getSelectableExpressionProposal(PathExpressionUtil.getMm2CbePathExpression(contextRoot, eventType, property), 0, eventDataImage, property.getName()));
        }
        else
          propertyDataProposal.addChild(getSelectableExpressionProposal(PathExpressionUtil.getMm2CbePathExpression(contextRoot, eventType, property), 0, eventDataImage, property.getName()));
      }
      eventProposal.addChild(predefinedDataProposal);
      eventProposal.addChild(propertyDataProposal);
    }
  
    // Extended data has its own cache and is checked even when there are no properties.
    List extendedDataElementProperties = eventDefinitionToExtentedDataMap.get(eventDefn);
    if (extendedDataElementProperties == null) {
      extendedDataElementProperties = EventDefinitionParentResolver.getAllExtendedDataElements(eventDefn);
      eventDefinitionToExtentedDataMap.put(eventDefn, extendedDataElementProperties);
    }
    if (extendedDataElementProperties.size() > 0) {
      UnSelectableExpressionProposal extendedDataProposal = getUnSelectableExpressionProposal(
          eventDataImage, Messages.getString("EXTENDED_DATA"));
      appendExtendedDataElementsProposal(extendedDataProposal, extendedDataElementProperties, eventType);
      eventProposal.addChild(extendedDataProposal);
    }
  }
  
  /**
   * Adds the generated predefined-data group for CBE-rooted events, then one schema proposal for
   * each event part whose type can be resolved.
   */
  private void appendXSDEventProposals(IExpressionProposal eventProposal, NamedElementType eventType, List eventParts, boolean hasCbeTypeEvent){

    if (hasCbeTypeEvent) {
      IExpressionProposal predefinedDataProposal = getUnSelectableExpressionProposal(
          eventDataImage, Messages.getString("PREDEFINED_DATA"));
      for (int i = 0; i < predefinedProperties.size(); ++i) {
        // Example: if the event's path is P, the creationTime leaf inserts
        // P/predefinedData/creationTime.
        StringBuffer expression = new StringBuffer(PathExpressionUtil.getPathExpression(contextRoot, eventType));
        expression.append("/");
        expression.append("predefinedData");
        expression.append("/");
        expression.append(predefinedProperties.get(i));
        predefinedDataProposal.addChild(getSelectableExpressionProposal(expression.toString(), 0, eventDataImage, (String)predefinedProperties.get(i)));
      }
      eventProposal.addChild(predefinedDataProposal);
    }
    Iterator iter = eventParts.iterator();
    while (iter.hasNext()) {
      EventPartType eventPart = (EventPartType)iter.next();
      // A part without a type gives nothing to browse, so it is skipped.
      if (eventPart.getType() == null)
        continue;
      XSDTypeDefinition typeDefn = null;
      Object qName = eventPart.getType();
      org.eclipse.emf.ecore.xml.type.internal.QName name = null;
      // The type may arrive in either QName class, but the resolver takes the EMF form. A javax
      // QName is therefore converted, keeping its namespace, local part and prefix; any other
      // object leaves name null.
      if (qName instanceof org.eclipse.emf.ecore.xml.type.internal.QName) 
        name = (org.eclipse.emf.ecore.xml.type.internal.QName)qName;
      else if (qName instanceof QName) {
        QName qname = (QName)qName;
        name = new org.eclipse.emf.ecore.xml.type.internal.QName(qname.getNamespaceURI(),qname.getLocalPart(),qname.getPrefix());
      } 
      EObject typeOrElementDeclaration = EventTypeResolver.resolve(eventPart, name);
      // An element declaration is replaced by its type, so both forms end as a type definition;
      // parts that resolve to neither are skipped.
      if (typeOrElementDeclaration instanceof XSDTypeDefinition)
        typeDefn = (XSDTypeDefinition) typeOrElementDeclaration;
      else if (typeOrElementDeclaration instanceof XSDElementDeclaration)
        typeDefn = ((XSDElementDeclaration) typeOrElementDeclaration).getTypeDefinition();
      if (typeDefn == null)
        continue;
  
      String value = eventPart.getId();
      // Example: a part order of type OrderType is shown as order : OrderType, while an anonymous
      // type shows just order.
      if (typeDefn != null && typeDefn.getName() != null)
        value += " : " + typeDefn.getName();
      
      StringBuffer expression = new StringBuffer(PathExpressionUtil.getPathExpression(contextRoot, eventType));
      expression.append("/");
      expression.append(eventPart.getId());
      
      // The schema proposal receives the type definition, the path P/partId, and the namespaces
      // map holding whatever fillNamespacesMap last loaded.
      eventProposal.addChild(getSchemaExpressionProposal(typeDefn, expression.toString(), 0, EditorPlugin.getDefault().getImage("EventPartType object"), value, namespaces));
    }
  }

  /**
   * Recurses through nested extended data. Elements typed NO_VALUE_LITERAL become unselectable
   * groups filled with their own children; every other element becomes a leaf that inserts its CBE
   * path.
   */
  private void appendExtendedDataElementsProposal(IExpressionProposal extendedDataProposal, List extendedDataElements, NamedElementType eventType) {
    for (int i = 0; i < extendedDataElements.size(); ++i) {
      ExtendedDataElementType extendedDataElement = (ExtendedDataElementType)extendedDataElements.get(i);
      UnSelectableExpressionProposal extendedDataElementProposal = null;
      if (extendedDataElement.getType() == TypeType.NO_VALUE_LITERAL) {
        extendedDataElementProposal = getUnSelectableExpressionProposal(
            eventDataImage, extendedDataElement.getName());
        appendExtendedDataElementsProposal(extendedDataElementProposal, extendedDataElement.getExtendedDataElement(), eventType);
        extendedDataProposal.addChild(extendedDataElementProposal);
      } else {
        extendedDataProposal.addChild(getSelectableExpressionProposal(PathExpressionUtil.getMm2CbePathExpression(contextRoot, eventType, extendedDataElement), 0, eventDataImage, extendedDataElement.getName()));
      }
    }
  }

  protected String getReplacementString(EObject obj) {
    // The path from contextRoot to obj is the text inserted when the proposal is chosen.
    return PathExpressionUtil.getPathExpression(this.contextRoot, obj);
  }

  protected String getReplacementString(EObject contextObj, EObject obj) {
    // Same as above, but relative to a context object the caller chooses.
    return PathExpressionUtil.getPathExpression(contextObj, obj);
  }

  protected ExpressionProposal getSelectableExpressionProposal(
      String replacementString, int offset, Image icon, String display) {
    // Passes the replacement length for both values after the offset, whereas schema proposals
    // pass 0 and then the length.
    return new ExpressionProposal(this.model, replacementString, offset,
        replacementString.length(), replacementString.length(), icon, display, null,
        null);
  }

  private IExpressionProposal getSchemaExpressionProposal(XSDComponent schemaTypeOrElement,
      String replacementString, int offset, Image icon, String display,
      Map<String, String> namespaces) {
    // Also passes this calculator into the schema proposal.
    return new SchemaExpressionProposal(schemaTypeOrElement, this.model,
        replacementString, offset, 0, replacementString.length(), icon, display, null,
        null, namespaces, this);
  }

  protected UnSelectableExpressionProposal getUnSelectableExpressionProposal(Image icon,
      String displayStr) {
    return new UnSelectableExpressionProposal(this.model, icon, displayStr);
  }

  protected IExpressionProposal getMonitoringModelProposal(IExpressionProposal proposal) {
    // Follows getParent until it reaches a node with none and returns that node; a node without a
    // parent is returned as it is.
    IExpressionProposal next = proposal;
    while (next.getParent() != null) {
      next = next.getParent();
    }
    return next;
  }

  protected String getDisplayString(EObject obj) {
    // Prefers the display name and falls back to the id when that name is null or empty; returns
    // null for objects that are not NamedElementType.
    String title = null;
    if (obj instanceof NamedElementType) {
      NamedElementType ctx = (NamedElementType)obj;
      title = ctx.getDisplayName();
      if (title == null || title.equals(""))
        title = ctx.getId();
    }
    return title;
  }

  protected void fillNamespacesMap() {
    // Clearing first drops prefixes left over from a previously set model.
    namespaces.clear();
    // Requires model to be a NamedElementType in a resource whose first content is the
    // monitor-model DocumentRoot.
    Resource resource = ((NamedElementType)this.model).eResource();
    com.ibm.wbimonitor.xml.model.mm.DocumentRoot docRoot = (com.ibm.wbimonitor.xml.model.mm.DocumentRoot)resource.getContents().get(0);
    EMap map = docRoot.getXMLNSPrefixMap();
    String prefix = null;
    Iterator iter = map.keySet().iterator();
    while (iter.hasNext()) {
      prefix = (String)iter.next();
      String uri = (String) map.get(prefix);
      namespaces.put(prefix, uri);
    }
  }

}

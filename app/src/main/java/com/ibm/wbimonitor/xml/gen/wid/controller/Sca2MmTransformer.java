/*
 * Turns one event definition object into an inbound event of a monitoring context, correlated on
 * the session id in the event's property data. The inherited createInboundEvent builds the event
 * from the definition list and name. This class then sets the event's display name, id,
 * correlation predicate and delivery options. Entry events create a new context when no context
 * matches; events of other natures are ignored in that case.
 */
package com.ibm.wbimonitor.xml.gen.wid.controller;

import com.ibm.wbimonitor.xml.gen.wid.util.Constants;
import com.ibm.wbimonitor.xml.model.util.NCNameConverter;
import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionMultipleMatchesType;
import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionNoMatchesType;
import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionOneMatchType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbit.cei.ui.cbe.IEventDefinitionObject;

import java.util.ArrayList;
import java.util.List;

public class Sca2MmTransformer extends Generic2MmTransformer {

  
  public static final String COPYRIGHT = Constants.COPYRIGHT;

  
  protected InboundEventType transformEvent (MonitoringContextType container, IEventDefinitionObject edo) {
  	
	List fileList = new ArrayList(); 
    for (int i = 0; i < edo.getEventDefinitions().length; i++) {
        fileList.add(edo.getEventDefinitions()[i]);
      }
    InboundEventType inboundEvent = createInboundEvent(container, 
                fileList,  edo.getNature(),
                edo.getEventDefinitionName());
    inboundEvent.setDisplayName(edo.getModelObjectName()+ " "+edo.getNature());
    // The id is derived from the display name, so it changes whenever the model object name or the
    // nature changes.
    String inboundEventId = NCNameConverter.stringToNcname(inboundEvent.getDisplayName());
    inboundEvent.setId(inboundEventId);
    // Synthesize and add the correlation predicate to the Inbound Event
    //create the correlation predicate literal
    MetricType key = container.getMetric().get(0);
    ExpressionSpecificationType corrExp = MmFactory.eINSTANCE.createExpressionSpecificationType();
    String cdePrefix = inboundEventId+ "/"+ 
    "propertyData";
    // For event id E and key id K the predicate reads E/propertyData/WBISESSION_ID = K.
    String cp = cdePrefix+"/WBISESSION_ID = "+key.getId();
    corrExp.setExpression(cp);
    inboundEvent.setCorrelationPredicate(corrExp);
    
    // if the Event is the Entry event add the map to the context definition.
    if (Constants.ENTRY_NATURE.equals(edo.getNature())) {
      // For an entry event, the expression from createMap(key) is set to the bare session id path,
      // without the comparison.
      ExpressionSpecificationType expr = createMap(key);
      expr.setExpression(cdePrefix+"/WBISESSION_ID");
      inboundEvent.setNoCorrelationMatches(EventDeliveryOptionNoMatchesType.CREATE_NEW_CONTEXT_LITERAL);
      
    }else
      inboundEvent.setNoCorrelationMatches(EventDeliveryOptionNoMatchesType.IGNORE_LITERAL);
    // A single match delivers the event to that context; several matches raise an exception.
    inboundEvent.setOneCorrelationMatch(EventDeliveryOptionOneMatchType.DELIVER_EVENT_LITERAL);
    inboundEvent.setMultipleCorrelationMatches(EventDeliveryOptionMultipleMatchesType.RAISE_EXCEPTION_LITERAL);
    
    return inboundEvent;
  }
}

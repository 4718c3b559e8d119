/*
 * Generates a private trigger<Event>Keys method that fires the maps of the current context's key
 * metrics for one inbound event. The generator first collects the qualifying maps, meaning those
 * whose output expression references this event or no event at all. It then emits one trigger call
 * per map. If no map qualifies, the generated method has an empty body. The creation branch of the
 * generated handle method calls triggerXKeys(monitoringContext, event), so both templates must
 * produce the same name.
 */
package com.ibm.wbimonitor.xml.server.gen.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.exp.Expression;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;

public class EJBEventLogicKeyMetricsTriggerMethodsTemplate extends ServerGeneratorTemplate
{
  protected final String NL = System.getProperties().getProperty("line.separator");
  protected final String TEXT_1 = " ";
  protected final String TEXT_2 = NL + "    private void trigger";
  protected final String TEXT_3 = "Keys(";
  protected final String TEXT_4 = " monitoringContext, EventWrapper currentEvent) throws OMRuntimeException {";
  protected final String TEXT_5 = NL + "        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"trigger";
  protected final String TEXT_6 = "Keys(EventWrapper currentEvent)\", \"Entry\");" + NL + "        List situationList = new ArrayList();" + NL + "        monitoringContext.setCurrentEvent(currentEvent);";
  protected final String TEXT_7 = NL + "\t\tmonitoringContext.trigger";
  protected final String TEXT_8 = "(situationList);";
  protected final String TEXT_9 = NL + "      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"trigger";
  protected final String TEXT_10 = "Keys(EventWrapper currentEvent)\", \"Exit\");";
  protected final String TEXT_11 = NL + "\t}";

    public EJBEventLogicKeyMetricsTriggerMethodsTemplate(IServerGeneratorContext generatorContext, IContributor contributor)
  {
      super(generatorContext,contributor);
  }

  public EJBEventLogicKeyMetricsTriggerMethodsTemplate(IServerGeneratorContext generatorContext)
  {
    this( generatorContext,null);  
  }

  public String generate()
  {
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append( TEXT_1 );

MonitoringContextType monitoringContext = (MonitoringContextType)getGeneratorContext().getPropertyValue("CURRENT_MONITORINGCONTEXT");
InboundEventType inboundEvent = (InboundEventType)templateParameters.get("INBOUND_EVENT");
String inboundEventJavaName = getJavaNameSpace().getInboundEventJavaName(inboundEvent);
String monitoringContextJavaName = getJavaNameSpace().getMonitoringContextJavaName(monitoringContext);

EList metrics = monitoringContext.getMetric();
List validMaps = new ArrayList();

// Key metric maps that reference no event or this inbound event
for (Iterator i = metrics.iterator(); i.hasNext();) {
	MetricType metric = (MetricType)i.next();
	// Metrics not marked as part of the key are skipped, together with all of their maps.
	if (metric.isIsPartOfKey()) {
		EList metricMaps = metric.getMap();
		for (Iterator j = metricMaps.iterator(); j.hasNext();) {
			MapType map = (MapType)j.next();
			Expression expression = new Expression(map.getOutputValue().getSingleValue());
			InboundEventType referencedEvents[] = expression.getReferencedInboundEvents();
			// A map that references no inbound event qualifies for every event; continue skips the
			// search below.
			if (referencedEvents.length == 0) {
				validMaps.add(map);
				continue;
			}
			for (int k = 0; k < referencedEvents.length; k++) {
				// Model objects are compared by identity, and break stops at the first hit, so a
				// map is added only once even when its expression references the event several
				// times: references [A, B, A] with event A add it once.
				if (referencedEvents[k] == inboundEvent) {
					validMaps.add(map);
					break;
				}
			}
		}
	}
}

    stringBuffer.append( TEXT_2 );
    stringBuffer.append( inboundEventJavaName );
    stringBuffer.append( TEXT_3 );
    stringBuffer.append( monitoringContextJavaName );
    stringBuffer.append( TEXT_4 );
    // With no qualifying map, only the header and TEXT_11 are emitted, giving an empty method body
    // without the entry and exit logging.
    if (!validMaps.isEmpty() ) {
    stringBuffer.append( TEXT_5 );
    stringBuffer.append( inboundEventJavaName );
    stringBuffer.append( TEXT_6 );
    
	for (Iterator i = validMaps.iterator(); i.hasNext();) {
		MapType map = (MapType)i.next();
		getJavaNameSpace().getMapJavaName(map);
    
    // Each map yields monitoringContext.trigger<MapName>(situationList) in list order, and all of
    // these calls share the one situationList created in TEXT_6.
    stringBuffer.append( TEXT_7 );
    stringBuffer.append( getJavaNameSpace().getMapJavaName(map) );
    stringBuffer.append( TEXT_8 );
    
	}

    stringBuffer.append( TEXT_9 );
    stringBuffer.append( inboundEventJavaName );
    stringBuffer.append( TEXT_10 );
    } 
    stringBuffer.append( TEXT_11 );
    return stringBuffer.toString();
  }
}

/*
 * Generates the Java source of one private handle<Event>Entry method for a single inbound event of
 * the current monitoring context, and returns it as a string. The context is read from the shared
 * generator property CURRENT_MONITORINGCONTEXT and the event from the INBOUND_EVENT template
 * parameter, so both must be set before generate is called. The emitted method queries the
 * matching context instances, then branches on how many were found. Each branch body is picked by
 * the event's no-match, one-match or multiple-match delivery option. Output is built by appending
 * fixed TEXT_ fragments and computed Java names in a strict order, because the fragments open and
 * close the generated braces.
 */
package com.ibm.wbimonitor.xml.server.gen.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionMultipleMatchesType;
import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionNoMatchesType;
import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionOneMatchType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;

public class EJBEventLogicHandleMethodsTemplate extends ServerGeneratorTemplate
{
  /**
   * Taken from the platform line separator, so the generated source uses local line endings; every
   * later fragment that contains NL depends on it.
   */
  protected final String NL = System.getProperties().getProperty("line.separator");
  protected final String TEXT_1 = " ";
  /**
   * TEXT_2 through TEXT_5 each end where the event's Java name is spliced in; for a name X they
   * produce a method handleXEntry that logs "handleXEntry" and calls queryX(event).
   */
  protected final String TEXT_2 = NL + NL + "    private void handle";
  protected final String TEXT_3 = "Entry(EventWrapper event) throws Exception {" + NL + "        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"handle";
  protected final String TEXT_4 = "Entry\", \"Entry\");   " + NL + "        Collection instances=null;" + NL + "\t    instances = query";
  protected final String TEXT_5 = "(event);" + NL + "        if (instances==null || instances.size() == 0) {";
  /**
   * Opens an if block around creation that TEXT_12 closes; both are appended under the same
   * hasParent test, so the generated braces stay balanced.
   */
  protected final String TEXT_6 = NL + "\t\t\t\tif (!getConfig().isNoMoreCreate()){" + NL + "\t\t\t\t\t";
  protected final String TEXT_7 = NL + "            \t";
  protected final String TEXT_8 = " monitoringContext = create";
  /**
   * In the generated code a null result from createX skips the event; otherwise the context gets
   * the current event and metric defaults before its keys are triggered and its entry handler
   * runs.
   */
  protected final String TEXT_9 = "(event);" + NL + "            \tif (monitoringContext != null){" + NL + "            \t\tmonitoringContext.setCurrentEvent(event);" + NL + "\t            \tsetMetricDefaults(monitoringContext);" + NL + "\t            \ttrigger";
  protected final String TEXT_10 = "Keys(monitoringContext, event);" + NL + "\t            \tmonitoringContext.on";
  protected final String TEXT_11 = "Entry(event);" + NL + "\t            } // null indicates soft exception.  It should already have been reported.  Just ignore." + NL + "\t            ";
  protected final String TEXT_12 = NL + "\t            }" + NL + "\t            ";
  protected final String TEXT_13 = NL + "           \t\t\thandleNoCorrelationMatches(\"";
  protected final String TEXT_14 = "\");";
  protected final String TEXT_15 = NL + "            \t\t// log ignore ";
  protected final String TEXT_16 = NL + "        } else if (instances.size() == 1) {";
  protected final String TEXT_17 = NL + "            ((";
  protected final String TEXT_18 = ")instances.iterator().next()).on";
  protected final String TEXT_19 = "Entry(event);";
  protected final String TEXT_20 = NL + "            handleOneCorrelationMatch(\"";
  /**
   * Concatenating with an empty string turns the primary key value into the String that
   * handleOneCorrelationMatch receives.
   */
  protected final String TEXT_21 = "\", \"\"+(((";
  protected final String TEXT_22 = ")instances.iterator().next()).getPrimaryKeyValue()));";
  protected final String TEXT_23 = NL + "            // log ignore ";
  protected final String TEXT_24 = NL + "\t\t} else {";
  protected final String TEXT_25 = NL + "\t\t\t// just pull the first and use it" + NL + "\t\t\t((";
  protected final String TEXT_26 = ")instances.iterator().next()).on";
  protected final String TEXT_27 = "Entry(event);";
  protected final String TEXT_28 = NL + "\t\t\tfor (Iterator i = instances.iterator(); i.hasNext();) {" + NL + "\t\t\t\t((";
  protected final String TEXT_29 = ")i.next()).on";
  protected final String TEXT_30 = "Entry(event);" + NL + "\t\t\t}";
  /**
   * Collects the primary key of every matched instance as a string, then reports that list
   * together with the event's display name.
   */
  protected final String TEXT_31 = NL + "            List contextIds = new ArrayList(instances.size());" + NL + "            for (Iterator i = instances.iterator(); i.hasNext();) {" + NL + "                 contextIds.add(\"\" + ((";
  protected final String TEXT_32 = ")i.next()).getPrimaryKeyValue());" + NL + "            }" + NL + "            handleMultipleCorrelationMatches(\"";
  protected final String TEXT_33 = "\", contextIds);";
  protected final String TEXT_34 = NL + "            // log ignore";
  protected final String TEXT_35 = NL + "        }" + NL + "    }";
  protected final String TEXT_36 = NL + "    ";

  public EJBEventLogicHandleMethodsTemplate(IServerGeneratorContext generatorContext, IContributor contributor)
  {
    super(generatorContext,contributor);
  }

  public EJBEventLogicHandleMethodsTemplate(IServerGeneratorContext generatorContext)
  {
    this( generatorContext,null);  
  }

  public String generate()
  {
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append( TEXT_1 );

    
// A value of another type fails the cast with ClassCastException, and a null value fails at
// eContainer below.
MonitoringContextType monitoringContext = (MonitoringContextType)getGeneratorContext().getPropertyValue("CURRENT_MONITORINGCONTEXT");
String monitoringContextJavaName = getJavaNameSpace().getMonitoringContextJavaName(monitoringContext);

ModelUtil.getMonitor(getGeneratorContext().getResource()).getDisplayName();

// A context nested inside another monitoring context counts as having a parent; only contexts
// without one get the isNoMoreCreate guard around creation.
boolean hasParent = true;
Object container = monitoringContext.eContainer();
if (container instanceof MonitoringContextType) {
	hasParent = true;
} else {
	hasParent = false;
}

// templateParameters comes from the superclass and must hold this event under INBOUND_EVENT; if it
// is absent, getNoCorrelationMatches below throws NullPointerException.
InboundEventType inboundEvent = (InboundEventType)templateParameters.get("INBOUND_EVENT");
String inboundEventJavaName = getJavaNameSpace().getInboundEventJavaName(inboundEvent);

    // The event Java name is appended three times: in the method name, in the logged method name
    // and in the query call.
    stringBuffer.append( TEXT_2 );
    stringBuffer.append( inboundEventJavaName );
    stringBuffer.append( TEXT_3 );
    stringBuffer.append( inboundEventJavaName );
    stringBuffer.append( TEXT_4 );
    stringBuffer.append( inboundEventJavaName );
    stringBuffer.append( TEXT_5 );
    
EventDeliveryOptionNoMatchesType noMatches = inboundEvent.getNoCorrelationMatches();
// A value matched by no case appends nothing, which leaves the generated no-match branch empty
// before TEXT_16 closes it.
switch(noMatches.getValue()) {
case 2: // create a new monitoring context

    if ( !hasParent )
    {
    stringBuffer.append( TEXT_6 );
    }
    stringBuffer.append( TEXT_7 );
    stringBuffer.append( monitoringContextJavaName );
    stringBuffer.append( TEXT_8 );
    stringBuffer.append( inboundEventJavaName );
    stringBuffer.append( TEXT_9 );
    stringBuffer.append( inboundEventJavaName );
    stringBuffer.append( TEXT_10 );
    stringBuffer.append( inboundEventJavaName );
    stringBuffer.append( TEXT_11 );
    if ( !hasParent )
    {
    stringBuffer.append( TEXT_12 );
    }
    
	break;	
    
case 1: // report error

    stringBuffer.append( TEXT_13 );
    // Escaping keeps quotes or backslashes in the display name from breaking the generated string
    // literal.
    stringBuffer.append( escapeJavaString( inboundEvent.getDisplayName() ) );
    stringBuffer.append( TEXT_14 );
    
	break;	
    
case 0: // ignore

    stringBuffer.append( TEXT_15 );
    
	break;	
}

    // Closes the no-match branch and opens the single-match one, so it is appended whatever the
    // first switch chose.
    stringBuffer.append( TEXT_16 );
    
EventDeliveryOptionOneMatchType oneMatch = inboundEvent.getOneCorrelationMatch();
switch(oneMatch.getValue()) {
case 2: // modify the monitoring context

    stringBuffer.append( TEXT_17 );
    stringBuffer.append( monitoringContextJavaName );
    stringBuffer.append( TEXT_18 );
    stringBuffer.append( inboundEventJavaName );
    stringBuffer.append( TEXT_19 );
    
	break;	
    
case 1: // report error

    stringBuffer.append( TEXT_20 );
    stringBuffer.append( escapeJavaString( inboundEvent.getDisplayName() ) );
    stringBuffer.append( TEXT_21 );
    stringBuffer.append( monitoringContextJavaName );
    stringBuffer.append( TEXT_22 );
    
	break;	
    
case 0: // ignore

    stringBuffer.append( TEXT_23 );
    
	break;	
}

    stringBuffer.append( TEXT_24 );
    
EventDeliveryOptionMultipleMatchesType multipleMatches = inboundEvent.getMultipleCorrelationMatches();
switch(multipleMatches.getValue()) {
// Only the instance returned first by the collection's iterator receives the event; the others are
// left unchanged.
case 2: // modify the first monitoring context

    stringBuffer.append( TEXT_25 );
    stringBuffer.append( monitoringContextJavaName );
    stringBuffer.append( TEXT_26 );
    stringBuffer.append( inboundEventJavaName );
    stringBuffer.append( TEXT_27 );
    
	break;	
    
case 3: // modify all monitoring contexts

    // Every matched instance receives the event, in the collection's iteration order.
    stringBuffer.append( TEXT_28 );
    stringBuffer.append( monitoringContextJavaName );
    stringBuffer.append( TEXT_29 );
    stringBuffer.append( inboundEventJavaName );
    stringBuffer.append( TEXT_30 );
    
	break;	
    
case 1: // report error

    stringBuffer.append( TEXT_31 );
    stringBuffer.append( monitoringContextJavaName );
    stringBuffer.append( TEXT_32 );
    stringBuffer.append( escapeJavaString( inboundEvent.getDisplayName() ) );
    stringBuffer.append( TEXT_33 );
    
	break;	
    
case 0: // ignore

    stringBuffer.append( TEXT_34 );
    
	break;	
}

    stringBuffer.append( TEXT_35 );
    stringBuffer.append( TEXT_36 );
    return stringBuffer.toString();
  }
}

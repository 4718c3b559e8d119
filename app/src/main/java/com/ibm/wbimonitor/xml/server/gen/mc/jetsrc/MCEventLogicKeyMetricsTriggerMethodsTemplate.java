/*
 * Generates the Java source of one protected void method, named for a given inbound event, that
 * runs the maps of a monitoring context's key metrics against that event. It reads the "MC" and
 * "INBOUND_EVENT" entries of templateParameters. It keeps each key-metric map whose output
 * expression reads no inbound event or reads this one. It emits a call to each kept map's method
 * between entry and exit trace lines. If no map qualifies, the generated method gets an empty
 * body.
 */
package com.ibm.wbimonitor.xml.server.gen.mc.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.exp.Expression;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;

public class MCEventLogicKeyMetricsTriggerMethodsTemplate
  extends ServerGeneratorTemplate
{
  protected static String nl;
  public static synchronized MCEventLogicKeyMetricsTriggerMethodsTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    try {
      MCEventLogicKeyMetricsTriggerMethodsTemplate result = new MCEventLogicKeyMetricsTriggerMethodsTemplate();
      return result;
    } finally {
      nl = null;
    }
  }

  /**
   * Fixed when the instance is built: the static nl if it is non-null, else the line.separator
   * system property, and every TEXT field that concatenates NL embeds that same separator.
   */
  public final String NL = (nl == null) ? (System.getProperties().getProperty("line.separator")) : (nl);
  protected final String TEXT_1 = " ";
  protected final String TEXT_2 = NL + "    protected void ";
  protected final String TEXT_3 = "(";
  /**
   * Together TEXT_2, methodName, TEXT_3, the MC interface name and TEXT_4 form the signature
   * "protected void <methodName>(<mcClassName> monitoringContext, AnnotatedEvent event) throws
   * OMRuntimeException {".
   */
  protected final String TEXT_4 = " monitoringContext, AnnotatedEvent event) throws OMRuntimeException {";
  protected final String TEXT_5 = NL + "        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  /**
   * This preamble declares situationList and sets the current event on the context; it is emitted
   * only when at least one map qualifies.
   */
  protected final String TEXT_6 = "(AnnotatedEvent event)\", \"Entry\");" + NL + "        List<SituationReference> situationList = new ArrayList<SituationReference>();" + NL + "        monitoringContext.setCurrentEvent(event);";
  protected final String TEXT_7 = NL + "\t\tmonitoringContext.";
  protected final String TEXT_8 = "(situationList);";
  protected final String TEXT_9 = NL + "      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  protected final String TEXT_10 = "(AnnotatedEvent event)\", \"Exit\");";
  protected final String TEXT_11 = NL + "\t}";

	/**
	 * A memory snapshot taken in the constructor and used only in its log message.
	 */
	long totalMemory = 0;
	long freeMemory = 0;
	long usedMemory = 0;

  public MCEventLogicKeyMetricsTriggerMethodsTemplate()
  {
    super();
    throw new RuntimeException( "This constructor is not supported." );
  }

  public MCEventLogicKeyMetricsTriggerMethodsTemplate( IServerGeneratorContext generatorContext )
  {
    super( generatorContext );

		totalMemory = Runtime.getRuntime().totalMemory();
		freeMemory = Runtime.getRuntime().freeMemory();
		// For example, 512 MB total and 200 MB free give 312 MB used.
		usedMemory = totalMemory - freeMemory;
	    log( this.getClass().getName(), "CONSTRUCTOR", new StringBuilder()
	  	          .append(  " ====> memory total:" )
	      	      .append(  totalMemory )
	      	      .append(  " free:" ) 
	      	      .append(  freeMemory )
	      	      .append(  " used:" )
	      	      .append(  usedMemory )
	      	      .toString());

  }

  public String generate() throws ServerGeneratorException
	{
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append( TEXT_1 );

    // Both entries must be present with these types: a wrong type fails the cast, and a missing MC
    // fails no later than mc.getMetric().
    final MonitoringContextType mc = (MonitoringContextType) this.templateParameters.get("MC");
    final InboundEventType inboundEvent = (InboundEventType) this.templateParameters.get("INBOUND_EVENT");
	    
    String mcClassName = getJavaNameSpace().getMCInterfaceClassname(mc);
    final String methodName = getJavaNameSpace().getInboundEventTriggerKeysMethodName(inboundEvent);
    
    // collect the maps of key metrics that reference no inbound event or this inbound event
    EList<MetricType> metrics = mc.getMetric();
    List<MapType> validMaps = new ArrayList<MapType>();
    for (MetricType metric : metrics) {
	    // Only metrics flagged as part of the key contribute maps.
	    if( metric.isIsPartOfKey() ) {
			EList<MapType> maps = metric.getMap();
			Iterator<MapType> iter = maps.iterator();
			while( iter.hasNext() ) {
				final MapType map = iter.next();
		    // The expression is parsed from the map's single output value so that the inbound
		    // events it reads can be listed.
		    final Expression expression = new Expression(map.getOutputValue().getSingleValue(),
		        getGeneratorContext().getMmAnalyzer(), getGeneratorContext().getStaticContext());
		    InboundEventType[] events = expression.getReferencedInboundEvents();
		    // A map that reads no inbound event does not depend on which event arrived, so it is
		    // kept for every event.
		    if( events.length==0 ) {
		    	validMaps.add( map );
		    } else {
			    for (int i = 0; i < events.length; i++)
			    {
		        // Events are compared by identity, and the break keeps a map from being added
		        // twice; for referenced events [A, B, A] with inboundEvent A, the map is added
		        // once.
		        if( events[i]==inboundEvent ) {
			    
			        validMaps.add( map );
			        break;
		        }
			    }
		    }
			}
	    }
    }
    
    
    stringBuffer.append(TEXT_2);
    stringBuffer.append(methodName);
    stringBuffer.append(TEXT_3);
    stringBuffer.append(mcClassName);
    stringBuffer.append(TEXT_4);
    
    // With no kept maps, the output is just the signature followed by TEXT_11's closing brace.
    if( !validMaps.isEmpty() ) {
    
    stringBuffer.append(TEXT_5);
    stringBuffer.append(methodName);
    stringBuffer.append(TEXT_6);
    
    Iterator<MapType> iter = validMaps.iterator();
    while (iter.hasNext())
    {
    	final MapType map = iter.next();
    	

    // One generated call per kept map, in metric order and then map order within each metric; two
    // kept maps yield two "monitoringContext.<map>(situationList);" lines.
    stringBuffer.append(TEXT_7);
    stringBuffer.append(getJavaNameSpace().getMapMethodName(map));
    stringBuffer.append(TEXT_8);
    
    }
    
    stringBuffer.append(TEXT_9);
    stringBuffer.append(methodName);
    stringBuffer.append(TEXT_10);
    
    }
    
    stringBuffer.append(TEXT_11);
    return stringBuffer.toString();
  }
}

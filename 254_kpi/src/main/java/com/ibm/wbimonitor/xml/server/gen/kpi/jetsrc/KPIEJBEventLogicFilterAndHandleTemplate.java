/*
 * Emits the source of a generated filterAndHandle method, which passes an incoming event wrapper
 * to the kpi context's matching entry method. generate() walks the context's inbound events, and
 * for each one whose event definition resolves it writes an if or else-if branch. Each branch
 * matches the event type name case-insensitively, optionally ANDed with the converted filter, and
 * then clears the KPIs, calls on<Name>Entry and releases the DB connection. When the context has
 * on-time triggers, a last branch handles the on-time event type. The fixed closing text adds exit
 * logging, exception wrapping and a finally block.
 */
package com.ibm.wbimonitor.xml.server.gen.kpi.jetsrc;

import com.ibm.wbimonitor.xml.model.eventdefinition501.EventDefinitionType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.impl.InboundEventTypeImpl;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.exp.ConvertedExpression;
import com.ibm.wbimonitor.xml.server.gen.exp.JavaExpressionConverter;
import com.ibm.wbimonitor.xml.server.gen.exp.JavaExpressionConverterOptions;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;

import java.util.Iterator;

import org.eclipse.emf.common.util.EList;

public class KPIEJBEventLogicFilterAndHandleTemplate extends ServerGeneratorTemplate {

	protected final String NL = System.getProperties().getProperty("line.separator");
	protected final String TEXT_1 = " ";
	protected final String TEXT_2 = NL + NL + "    public void filterAndHandle(EventWrapper event) throws OMRuntimeException {" + NL + "        if (logger.isLoggable(WsLevel.FINER))" + NL + "            logger.logp(WsLevel.FINER, LOGGER_NAME, \"filterAndHandle\", \"Entry\");" + NL + "        try {" + NL + "            if (event.getCurrentEventType() != null) {" + NL + "                setCurrentEvent(event);";
	protected final String TEXT_3 = NL + "\t            ";
	protected final String TEXT_4 = " ";
	protected final String TEXT_5 = " {" + NL + "                \tkpiContext.clearKpis();" + NL + "                \tkpiContext.on";
	protected final String TEXT_6 = "Entry(event);" + NL + "                \tkpiContext.releaseDBConnection();" + NL + "\t            }";
	protected final String TEXT_7 = NL + "              ";
	protected final String TEXT_8 = " ( (event.getCurrentEventType().equalsIgnoreCase(\"com_ibm_wbimonitor_observationmgr_OnTimeEvent\")) ) {" + NL + "                \tkpiContext.clearKpis();" + NL + "                \tkpiContext.onOM_OnTimeEventEntry(event);" + NL + "                \tkpiContext.releaseDBConnection();" + NL + "              }";
	protected final String TEXT_9 = NL + "            }" + NL + "            if (logger.isLoggable(WsLevel.FINER))" + NL + "                logger.logp(WsLevel.FINER, LOGGER_NAME, \"filterAndHandle\", \"Exit\");" + NL + "        } catch (Exception ee) {" + NL + "            OMRuntimeException wrapper = (ee instanceof OMRuntimeException) ? (OMRuntimeException) ee : new OMRuntimeException(ee, \"An Error Was encountered while processing an Event\");" + NL + "            handleRuntimeException(wrapper);" + NL + "            throw wrapper;" + NL + "        } finally {" + NL + "        \tkpiContext.releaseDBConnection();" + NL + "        }" + NL + "}";

	public KPIEJBEventLogicFilterAndHandleTemplate(IServerGeneratorContext generatorContext, IContributor contributor) {
		super(generatorContext, contributor);
	}

	public KPIEJBEventLogicFilterAndHandleTemplate(IServerGeneratorContext generatorContext) {
		this(generatorContext, null);
	}
	
	/**
	 * Generates the filterAndHandle method
	 */
	public String generate() {
    StringBuffer stringBuffer = new StringBuffer();

    stringBuffer.append(TEXT_1);

		KPIContextType kpicontext = (KPIContextType) getGeneratorContext().getPropertyValue( // $NON-NLS-1$
				"CURRENT_KPICONTEXT"); // $NON-NLS-1$
		
		getGeneratorContext().getJavaNameSpace()
				.getKPIContextJavaName(kpicontext);
		
		// This is computed up front because it decides whether the extra on-time branch is
		// appended after the inbound event branches.
		boolean kpicontextHasOnTimeEventTriggers = !ModelUtil.getAllOnTimeTriggers(kpicontext).isEmpty();

    stringBuffer.append(TEXT_2);
    
		EList<InboundEventType> inboundEventList = kpicontext.getInboundEvent();
		Iterator<InboundEventType> it = inboundEventList.iterator();
		// The prefix changes to "else if" only after a branch has actually been written, so
		// skipped events leave no dangling else. Example: events A (no definition), B and C yield
		// "if (B...)", then "else if (C...)", then an optional "else if" for on-time.
		String prefix = "if";
		while (it.hasNext()){
			InboundEventType inboundEvent = it.next();
 			String inboundEventJavaNameWithoutPrefix = getJavaNameSpace().getInboundEventJavaName(inboundEvent);
 			
			 // The cast to the implementation class is needed to reach getTypeObject. An event
			 // whose type object is null gets no branch and does not advance the prefix.
			 EventDefinitionType inboundEventDefinition = (EventDefinitionType) ((InboundEventTypeImpl)inboundEvent).getTypeObject();
			 if (inboundEventDefinition != null){
				 String inboundEventDefinitionName = inboundEventDefinition.getName();

				 // Filter condition is a boolean expression on the value of an inbound event variable:  q1InitEvent.quantity > 50
					ExpressionSpecificationType filter = inboundEvent.getFilter();
					ConvertedExpression convertedFilter = null;
					if (filter != null) {
						JavaExpressionConverterOptions opt = new JavaExpressionConverterOptions();
						// The generated filter code refers to the current event through a variable
						// named "event", which matches the parameter name of the generated
						// filterAndHandle method.
						opt.setCurrentEventVariableName("event");
	
						/*
						 * convert the filter expression to Java source code.
						 */
						JavaExpressionConverter converter = new JavaExpressionConverter();
						convertedFilter = converter.convert(filter, opt);
					}
					
					// Condition that matches the event type only.
					String conditionForEventTypeOnly = "(event.getCurrentEventType().equalsIgnoreCase(\"" +  inboundEventDefinitionName + "\"))";
					
					String condition = conditionForEventTypeOnly;
					/*
					 * If this event has a filter condition then add it to the condition
					 */
					if (convertedFilter != null){
						// In the generated code the filter result is turned into a Java boolean
						// with toBoolean(). Example: type OrderEvent with converted expression X
						// gives ((event...equalsIgnoreCase("OrderEvent")) && (X).toBoolean()).
						condition = "(" + conditionForEventTypeOnly + " && (" + convertedFilter.getExpression() + ").toBoolean())";
					}
					

		stringBuffer.append(TEXT_3);
		stringBuffer.append(prefix);
		stringBuffer.append(TEXT_4);
    stringBuffer.append(condition);
    stringBuffer.append(TEXT_5);
    stringBuffer.append(inboundEventJavaNameWithoutPrefix);
    stringBuffer.append(TEXT_6);
    		// Every later branch, including the on-time one, joins the same chain, so at most one
    		// entry method runs per event.
    		prefix = "else if";
				 }
			}
		
		// If no inbound branch was written, prefix is still "if", so the on-time branch starts the
		// chain itself.
		if(kpicontextHasOnTimeEventTriggers){
		// Special case for handling onTimeEvents.     	

    stringBuffer.append(TEXT_7);
    stringBuffer.append(prefix);
    stringBuffer.append(TEXT_8);
    }
    // This closes the outer null check on the event type. The generated catch wraps any exception
    // that is not an OMRuntimeException, passes it to handleRuntimeException and rethrows it. The
    // finally block releases the connection on every path.
    stringBuffer.append(TEXT_9);
    return stringBuffer.toString();
  }
}

/*
 * Generates the Java source of one event-handler method for a KPI EJB bean, for the inbound event
 * passed in as a template parameter. The method is named from the event's Java name, as "on" +
 * name + "Entry". The KPI context comes from the generator context property "CURRENT_KPICONTEXT"
 * and the event from the "INBOUND_EVENT" parameter, so both must be set before generate() is
 * called. The method body is assembled from fixed text, the KPI retrieval prolog produced by a
 * nested KPIRetrievalTemplate, and one addTriggeredElement call per trigger that references the
 * event. The generated body then calls triggerSitutations and terminateInstances and rethrows
 * OMRuntimeException after handleRuntimeException.
 */
package com.ibm.wbimonitor.xml.server.gen.kpi.jetsrc;

import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;

import java.util.Iterator;

public class KPIEJBBeanInboundEventsTemplate extends
        com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate {
	protected final String NL = System.getProperties().getProperty("line.separator");
	protected final String TEXT_1 = " ";
	/**
	 * TEXT_2 and TEXT_3, with the event name between them, form the method signature; for an event
	 * named "Order" this yields "public void onOrderEntry(EventWrapper event)".
	 */
	protected final String TEXT_2 = NL + NL + "    public void on";
	protected final String TEXT_3 = "Entry(EventWrapper event) throws OMRuntimeException {"
			+ NL
			+ "        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"on";
	/**
	 * The trailing tabs indent the KPI retrieval prolog that is appended next inside the generated
	 * try block.
	 */
	protected final String TEXT_4 = "Entry\", \"Entry: kcId = \" + kcId);"
			+ NL
			+ "        try {"
			+ NL
			+ "        "
			+ NL
			+ "\t\t";
	protected final String TEXT_5 = NL + "\t\t    ";
	/**
	 * The generated code sets the current event before any trigger is added, and it starts both
	 * lists empty.
	 */
	protected final String TEXT_6 = NL + "      " + NL
			+ "            List situationList = new ArrayList();" + NL
			+ "            List terminateList = new ArrayList();" + NL
			+ "            setCurrentEvent(event);" + NL + "            ";
	protected final String TEXT_7 = NL
			+ "             addTriggeredElement(situationList, this, ";
	protected final String TEXT_8 = "Bean.";
	protected final String TEXT_9 = ");";
	protected final String TEXT_10 = NL + "            " + NL
			+ "            triggerSitutations(situationList, terminateList);" + NL
			+ "            terminateInstances(terminateList);" + NL
			+ "        }catch (OMRuntimeException omrte){" + NL
			+ "            handleRuntimeException(omrte);" + NL
			+ "            throw omrte;" + NL + "        }" + NL
			+ "        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"on";
	protected final String TEXT_11 = "Entry\", \"Exit: kcId = \" + kcId);"
			+ NL + "    }";
	protected final String TEXT_12 = NL;

	public KPIEJBBeanInboundEventsTemplate(
	        com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext generatorContext,
	        com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor contributor) {
		super(generatorContext, contributor);
	}

	public KPIEJBBeanInboundEventsTemplate(
	        com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext generatorContext) {
		this(generatorContext, null);
	}

	public String generate() {
		StringBuffer stringBuffer = new StringBuffer();
		
		stringBuffer.append(TEXT_1);
		
        // Read from the shared generator context rather than from this template's parameters, so a
        // caller must set it for the KPI context being generated.
        com.ibm.wbimonitor.xml.model.mm.KPIContextType kpiContext = (com.ibm.wbimonitor.xml.model.mm.KPIContextType)getGeneratorContext().getPropertyValue( "CURRENT_KPICONTEXT" );
        String kpiContextName = getJavaNameSpace().getKPIContextJavaName( kpiContext );
    
        // The cast fails with ClassCastException if the parameter holds another type; a missing
        // parameter gives null, which is passed on to the name lookup.
        com.ibm.wbimonitor.xml.model.mm.InboundEventType inboundEvent =
            (com.ibm.wbimonitor.xml.model.mm.InboundEventType)templateParameters.get( "INBOUND_EVENT" );
        String inboundEventName = getJavaNameSpace().getInboundEventJavaName( inboundEvent );
    
        ModelUtil.getAllOnTimeTriggers( kpiContext );
    
        stringBuffer.append(TEXT_2);
        stringBuffer.append(inboundEventName);
        stringBuffer.append(TEXT_3);
        stringBuffer.append(inboundEventName);
        stringBuffer.append(TEXT_4);
        
            // Add prolog statements for declaring and retrieving/creating KPIs.
            org.eclipse.emf.common.util.EList referencedKPIs = ModelUtil.getReferencedKPIs( inboundEvent,
                                                                                            kpiContext.getKpi() );
            // The nested template gets the same generator context, and only the KPIs that the
            // event references, so the prolog declares only those KPIs.
            KPIRetrievalTemplate kpiTemplate = new KPIRetrievalTemplate( getGeneratorContext() );
            kpiTemplate.addTemplateParameter( "KPIS", referencedKPIs );
            
        stringBuffer.append(TEXT_5);
        stringBuffer.append(kpiTemplate.generate());
        stringBuffer.append(TEXT_6);
        
            // If no trigger references the event, no addTriggeredElement line is emitted, and the
            // generated method still calls triggerSitutations and terminateInstances with the
            // empty lists.
            org.eclipse.emf.common.util.EList trigList = com.ibm.wbimonitor.xml.server.gen.util.ModelUtil.getTriggerReferencesToEvent(inboundEvent);
            Iterator trigIt = trigList.iterator();
            while ( trigIt.hasNext() )
            {
              com.ibm.wbimonitor.xml.model.mm.TriggerType trigger = (com.ibm.wbimonitor.xml.model.mm.TriggerType)trigIt.next();
            
              String triggerName = getJavaNameSpace().getTriggerJavaName(trigger);

            
        stringBuffer.append(TEXT_7);
        stringBuffer.append(kpiContextName);
        stringBuffer.append(TEXT_8);
        // The constant is the context's Java name plus "Bean." and the upper-cased trigger name;
        // for context "Sales" and trigger "late" this emits "addTriggeredElement(situationList,
        // this, SalesBean.LATE);".
        stringBuffer.append(triggerName.toUpperCase());
        stringBuffer.append(TEXT_9);
        
            }
        // Closes the try/catch and writes the exit trace with the same method name as the entry
        // trace.
        stringBuffer.append(TEXT_10);
        stringBuffer.append(inboundEventName);
        stringBuffer.append(TEXT_11);
        stringBuffer.append(TEXT_12);
        return stringBuffer.toString();
	}
}

/*
 * Produces Java source for a monitoring context's event entry logic by rendering templates and
 * joining their output. getMethods first emits the general methods and then the on-time methods.
 * Then, for each inbound event in list order, it emits a handle method and a find method. It also
 * emits a create method when the event's no-correlation-matches option is
 * CREATE_NEW_CONTEXT_LITERAL. Every template gets the context as "MC", and the per-event templates
 * also get the event as "INBOUND_EVENT". No fields are contributed.
 */
package com.ibm.wbimonitor.xml.server.gen.flatmcgen.ext.impl;

import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionNoMatchesType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.jetsrc.FlatMCEventEntryLogicCreateMethodTemplate;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.jetsrc.FlatMCEventEntryLogicOnTimeMethodsTemplate;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.jetsrc.FlatMCEventEntryLogicQueryMethodTemplate;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.jetsrc.FlatMCEventLogicHandleMethodTemplate;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.jetsrc.FlatMCEventLogicMiscMethodsTemplate;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.util.FlatServerGeneratorContext;

import java.util.Iterator;
import java.util.logging.Logger;

public class FlatMCEventEntryLogicContributor
{
	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2010."; //$NON-NLS-1$

	private static final Logger logger = Logger.getLogger(FlatMCEventEntryLogicContributor.class.getName());
	
	/**
	 * Set once by the constructor and passed to every template this class renders.
	 */
	private MonitoringContextType mc = null;
	private FlatServerGeneratorContext flatGeneratorContext = null;
		
	/**
	 * Creates a contributor for the given monitoring context.
	 * @param mct
	 * @param flatFlowGeneratorContext
	 */
	public FlatMCEventEntryLogicContributor(MonitoringContextType mct, 
			FlatServerGeneratorContext flatFlowGeneratorContext)
	{
		this.mc = mct;
		this.flatGeneratorContext = flatFlowGeneratorContext;
	}



	public String getFields()
	{
		// Returns null rather than an empty string, so callers must handle null.
		return null;
	}



	public String getMethods() throws ServerGeneratorException
	{
		// Entry and exit are logged under the name "contributeMethods", not "getMethods".
		logger.entering(this.getClass().getName(), "contributeMethods"); //$NON-NLS-1$
		StringBuffer result = new StringBuffer();

		result.append(contributeGeneral());
		result.append(contributeOnTimeMethods());
		
		Iterator itr = mc.getInboundEvent().iterator();
		while (itr.hasNext())
		{
			InboundEventType myIBE = (InboundEventType)itr.next();
			logger.finest("contributeMethods() EventEntryLogicGen - processing inboundEvent type: " + myIBE.getDisplayName()); //$NON-NLS-1$
			
			result.append(contributeHandle(myIBE));
			result.append(contributeFind(myIBE));
			// Compared by identity with the enum literal; for any other no-match option no create
			// method is generated for that event.
			if (myIBE.getNoCorrelationMatches() == EventDeliveryOptionNoMatchesType.CREATE_NEW_CONTEXT_LITERAL)
			{
				result.append(contributeCreate(myIBE));
			}
		}
		
		logger.exiting(this.getClass().getName(), "contributeMethods"); //$NON-NLS-1$
		return result.toString();
	}
	
	/**
	 * Each helper builds a new template instance per call, so template parameters never carry over
	 * from one event to the next.
	 */
	private StringBuffer contributeCreate(InboundEventType myIBE) throws ServerGeneratorException
	{
		StringBuffer result = new StringBuffer();
		ServerGeneratorTemplate tmp = 
			new FlatMCEventEntryLogicCreateMethodTemplate(flatGeneratorContext);
		tmp.addTemplateParameter("MC", mc); //$NON-NLS-1$
		tmp.addTemplateParameter("INBOUND_EVENT", myIBE); //$NON-NLS-1$
		result.append(tmp.generate());

		return result;
	}

	/**
	 * Renders the query template that finds the context instance an inbound event belongs to.
	 */
	private StringBuffer contributeFind(InboundEventType myIBE) throws ServerGeneratorException
	{
		StringBuffer result = new StringBuffer();
		ServerGeneratorTemplate tmp = 
			new FlatMCEventEntryLogicQueryMethodTemplate(flatGeneratorContext);
		tmp.addTemplateParameter("MC", mc); //$NON-NLS-1$
		tmp.addTemplateParameter("INBOUND_EVENT", myIBE); //$NON-NLS-1$
		result.append(tmp.generate());
		return result;
	}

	private StringBuffer contributeHandle(InboundEventType myIBE) throws ServerGeneratorException
	{
		StringBuffer result = new StringBuffer();
		ServerGeneratorTemplate tmp = 
			new FlatMCEventLogicHandleMethodTemplate(flatGeneratorContext);
		tmp.addTemplateParameter("MC", mc); //$NON-NLS-1$
		tmp.addTemplateParameter("INBOUND_EVENT", myIBE); //$NON-NLS-1$
		result.append(tmp.generate());
		
		return result;
	}
	
	/**
	 * Takes only the context, so it runs once per context rather than once per event.
	 */
	private StringBuffer contributeOnTimeMethods() throws ServerGeneratorException
	{
		StringBuffer result = new StringBuffer();
		ServerGeneratorTemplate tmp = 
			new FlatMCEventEntryLogicOnTimeMethodsTemplate(flatGeneratorContext);
		tmp.addTemplateParameter("MC", mc); //$NON-NLS-1$
		result.append(tmp.generate());
		
		return result;
	}
	
	/**
	 * Runs first, so its output leads the generated methods.
	 */
	private StringBuffer contributeGeneral() throws ServerGeneratorException
	{
		StringBuffer result = new StringBuffer();
		ServerGeneratorTemplate tmp = 
			new FlatMCEventLogicMiscMethodsTemplate(flatGeneratorContext);
		tmp.addTemplateParameter("MC", mc); //$NON-NLS-1$
		result.append(tmp.generate());
		
		return result;
	}

}

/*
 * Matches inbound events to monitoring context instances for one monitoring model and delivers
 * them. Each handle method runs a correlation query that a subclass supplies, then branches on how
 * many instances came back. When exactly one instance matches, the event goes to that instance's
 * matching on method and then to complete. Query failures, multiple matches and unmatched events
 * are handed to MCExceptionHandler, which records them in the shared IEDefinitionProcessingResult.
 * For the ReplySTOPPED and ReplyTERMINATED events, an unmatched event is reported, flagged for
 * retry or reported as out of retries, while for SendProductDataProcessENTRY a new instance is
 * created unless creation is disabled in the capability config. The triggerKeys methods set the
 * current event on a given context before firing one map with a fresh situation list.
 */
package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.ModelVersionProcessingStrategy;
import com.ibm.wbimonitor.server.common.exception.MultipleCorrelationMatchesException;
import com.ibm.wbimonitor.server.common.exception.NoCorrelationMatchException;
import com.ibm.wbimonitor.server.common.exception.NoCorrelationMatchRetriesExceededException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.CorrelationExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.IEExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionCorrelationAction;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.websphere.logging.WsLevel;

public abstract class BaseEventEntryProductDataExchangeModuleModule extends com.ibm.wbimonitor.server.modellogic.EventEntryLogic {

	/**
	 * Static, so one logger serves every instance; the second argument names the resource bundle
	 * used to localize its messages.
	 */
	private static java.util.logging.Logger logger = java.util.logging.Logger.getLogger("com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseEventEntryProductDataExchangeModuleModule", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Field initializers run after the superclass constructor, so this string captures the value
	 * entryCount holds at that point; it is passed as the source class name in every logp call
	 * below.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseEventEntryProductDataExchangeModuleModule"+":"+(entryCount);
	/**
	 * Passed to each MCExceptionHandler call, whereas the branch tests further down read settings
	 * through getConfig().
	 */
	private Config config = null;
	/**
	 * Implemented by a subclass to build a monitoring context from the event; any exception it
	 * throws propagates to its caller.
	 */
	protected abstract BaseProductDataExchangeModuleModule createIE_ReplySKIPPED_ON_EXIT_CONDITION_TRUE(EventWrapper event) throws Exception;

	/**
	 * Sets the event as the context's current event, then fires map 29, which can add
	 * SituationReference entries to a list that exists only for this call.
	 */
	protected void triggerKeysIE_ReplySKIPPED_ON_EXIT_CONDITION_TRUE(BaseProductDataExchangeModuleModule monitoringContext, EventWrapper event) throws OMRuntimeException {
		String LOGGER_METHOD="triggerKeysIE_ReplySKIPPED_ON_EXIT_CONDITION_TRUE"+"(EventWrapper event)";
		if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,LOGGER_METHOD,"Entry");}

		java.util.List<SituationReference> situationList=new java.util.ArrayList<SituationReference>();
		// Must come before the map fires so that the map works on this event rather than on an
		// earlier one.
		monitoringContext.setCurrentEvent(event);
		monitoringContext.fireMapMap_29(situationList);
		if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,LOGGER_METHOD,"Exit");}

	}


 	// Correlates the event to a monitoring context instance and delivers it there
	protected void handleIE_ReplySTOPPED(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
	{
		String LOGGER_METHOD="handleIE_ReplySTOPPED";
		if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,LOGGER_METHOD,"Entry");}
		// Starts as null so that the catch path can return before the variable is ever read.
		java.util.Collection<? extends BaseProductDataExchangeModuleModule> instances=null;
		try
		{
			 // Catching Throwable, not just Exception, means Errors from the subclass query are
			 // also reported as correlation failures rather than escaping.
			 instances=queryIE_ReplySTOPPED(event);
		}
		catch(Throwable t)
		{
			// Records which query failed and the correlation expression it evaluates, so that the
			// handler can report the failure against the definition result ret.
			CorrelationExecutionInformation cei=new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_ReplySTOPPED",null,"WBISESSION_ID = ReplySTOPPED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",null,null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config,t,cei,ret,this.getCurrentEvent(),logger,LOGGER_NAME);
			//Cannot continue processing of this event because it is unknown
			//which branch to take.
			if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,LOGGER_METHOD,"Exit: error.  we can't continue since we don't know what branch to take.");}
			// Stops here because it is unknown whether zero, one or many instances would have
			// matched, so no branch can be chosen.
			return;
		}
		// A null collection and an empty collection are both treated as no match.
		boolean mcInstanceFound=instances!=null&&instances.size()!=0;
		if(mcInstanceFound)
		{
			// Two or more matches is an error. For example, if the query returns instances with
			// persistent IDs 5, 8 and 9, contextIds becomes ["5","8","9"], the handler receives
			// MultipleCorrelationMatchesException, and no instance gets the event.
			if (instances.size()!=1)
			{
				java.util.List<String> contextIds=new java.util.ArrayList<String>(instances.size());
				for(BaseProductDataExchangeModuleModule next:instances)
				{
					contextIds.add(Long.toString(next.getPersistentInstanceID()));
				}
				CorrelationExecutionInformation cei=new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_ReplySTOPPED",null,"WBISESSION_ID = ReplySTOPPED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",null,null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config,new MultipleCorrelationMatchesException(contextIds),cei,ret,this.getCurrentEvent(),logger,LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,LOGGER_METHOD,"Exit - multiple found - raise exception");}
				return;
			}
			else
			{
				// Exactly one element exists here, so taking the first element of the iterator is
				// the whole result.
				BaseProductDataExchangeModuleModule monitoringContext=(BaseProductDataExchangeModuleModule)instances.iterator().next();
				MCInstanceExecutionInformation mciei=new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
				MCInstanceProcessingResult mcir=new MCInstanceProcessingResult(mciei);
				// The instance result is added to ret before delivery, so a failure during
				// delivery is still recorded under this instance.
				ret.addMCInstanceResult(mcir);
				try
				{
				// complete runs only if onIE_ReplySTOPPED returns normally; a Throwable from
				// either call goes to the catch below.
				monitoringContext.onIE_ReplySTOPPED(event,mcir);
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,LOGGER_METHOD,"Exit - one found - delivered");}
				}
				catch(Throwable t)
				{
					IEExecutionInformation ieei=new IEExecutionInformation(mciei,"ReplySTOPPED","ReplySTOPPED","onIE_ReplySTOPPED");
					// Delivery errors are recorded against the per-instance result mcir, not
					// against the definition result ret that correlation errors use.
					MCExceptionHandler.handleInboundEventExecutionThrowable(config,t,ieei,mcir,this.getCurrentEvent(),logger,LOGGER_NAME);
				}
			}
		}
		// No matching instance
		else if(getConfig().getConsumptionConfig().getProcessingStrategy()==ModelVersionProcessingStrategy.SERIAL_ST)
		{
			// Under the SERIAL_ST strategy, an unmatched event is reported at once as
			// NoCorrelationMatchException with no retry, and control reaches the end of the
			// method.
			CorrelationExecutionInformation cei=new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_ReplySTOPPED",null,"WBISESSION_ID = ReplySTOPPED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",null,null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config,new NoCorrelationMatchException(),cei,ret,this.getCurrentEvent(),logger,LOGGER_NAME);
		}
		else if(event.isExceededMaxRetries())
		{
			// Only reached under a strategy other than SERIAL_ST, once the event wrapper says its
			// retries are used up; a final no-match is then reported.
			CorrelationExecutionInformation cei=new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_ReplySTOPPED",null,"WBISESSION_ID = ReplySTOPPED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",null,null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config,new NoCorrelationMatchRetriesExceededException(),cei,ret,this.getCurrentEvent(),logger,LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,LOGGER_METHOD,"Exit - no correlation match retry exceeded");}
			return;
		}
		else
		{
			// Otherwise nothing is reported; only the correlation action on ret is set to RETRY.
			ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
			if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,LOGGER_METHOD,"Exit - no correlation match retry");}
			return;
		}
	}

	/**
	 * Implemented by a subclass to return every instance whose WBISESSION_ID matches the event;
	 * callers treat null as empty and more than one result as an error.
	 */
	protected abstract java.util.Collection<? extends BaseProductDataExchangeModuleModule> queryIE_ReplySTOPPED(EventWrapper event) throws Exception;

 	// Correlates the event to a monitoring context instance and delivers it there
	protected void handleIE_ReplyTERMINATED(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
	{
		// Same steps as handleIE_ReplySTOPPED; only the query, delivery method and names in the
		// reported information differ.
		String LOGGER_METHOD="handleIE_ReplyTERMINATED";
		if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,LOGGER_METHOD,"Entry");}
		java.util.Collection<? extends BaseProductDataExchangeModuleModule> instances=null;
		try
		{
			 instances=queryIE_ReplyTERMINATED(event);
		}
		catch(Throwable t)
		{
			CorrelationExecutionInformation cei=new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_ReplyTERMINATED",null,"WBISESSION_ID = ReplyTERMINATED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",null,null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config,t,cei,ret,this.getCurrentEvent(),logger,LOGGER_NAME);
			//Cannot continue processing of this event because it is unknown
			//which branch to take.
			if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,LOGGER_METHOD,"Exit: error.  we can't continue since we don't know what branch to take.");}
			return;
		}
		// As above, null and empty both mean no instance matched.
		boolean mcInstanceFound=instances!=null&&instances.size()!=0;
		if(mcInstanceFound)
		{
			if (instances.size()!=1)
			{
				java.util.List<String> contextIds=new java.util.ArrayList<String>(instances.size());
				for(BaseProductDataExchangeModuleModule next:instances)
				{
					// Persistent instance IDs are turned into strings so that the exception can
					// list every conflicting context.
					contextIds.add(Long.toString(next.getPersistentInstanceID()));
				}
				CorrelationExecutionInformation cei=new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_ReplyTERMINATED",null,"WBISESSION_ID = ReplyTERMINATED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",null,null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config,new MultipleCorrelationMatchesException(contextIds),cei,ret,this.getCurrentEvent(),logger,LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,LOGGER_METHOD,"Exit - multiple found - raise exception");}
				return;
			}
			else
			{
				BaseProductDataExchangeModuleModule monitoringContext=(BaseProductDataExchangeModuleModule)instances.iterator().next();
				MCInstanceExecutionInformation mciei=new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
				MCInstanceProcessingResult mcir=new MCInstanceProcessingResult(mciei);
				ret.addMCInstanceResult(mcir);
				try
				{
				// Delivery, then complete, on the single matched instance; an exception from
				// either is handled per instance below.
				monitoringContext.onIE_ReplyTERMINATED(event,mcir);
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,LOGGER_METHOD,"Exit - one found - delivered");}
				}
				catch(Throwable t)
				{
					IEExecutionInformation ieei=new IEExecutionInformation(mciei,"ReplyTERMINATED","ReplyTERMINATED","onIE_ReplyTERMINATED");
					MCExceptionHandler.handleInboundEventExecutionThrowable(config,t,ieei,mcir,this.getCurrentEvent(),logger,LOGGER_NAME);
				}
			}
		}
		// No matching instance
		else if(getConfig().getConsumptionConfig().getProcessingStrategy()==ModelVersionProcessingStrategy.SERIAL_ST)
		{
			// Under the SERIAL_ST strategy, an unmatched terminated reply is reported at once
			// rather than retried.
			CorrelationExecutionInformation cei=new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_ReplyTERMINATED",null,"WBISESSION_ID = ReplyTERMINATED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",null,null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config,new NoCorrelationMatchException(),cei,ret,this.getCurrentEvent(),logger,LOGGER_NAME);
		}
		else if(event.isExceededMaxRetries())
		{
			CorrelationExecutionInformation cei=new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_ReplyTERMINATED",null,"WBISESSION_ID = ReplyTERMINATED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",null,null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config,new NoCorrelationMatchRetriesExceededException(),cei,ret,this.getCurrentEvent(),logger,LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,LOGGER_METHOD,"Exit - no correlation match retry exceeded");}
			return;
		}
		else
		{
			// An unmatched event that still has retries left is only flagged RETRY on ret.
			ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
			if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,LOGGER_METHOD,"Exit - no correlation match retry");}
			return;
		}
	}

	/**
	 * Subclass query for ReplyTERMINATED events; the same result contract as queryIE_ReplySTOPPED
	 * applies.
	 */
	protected abstract java.util.Collection<? extends BaseProductDataExchangeModuleModule> queryIE_ReplyTERMINATED(EventWrapper event) throws Exception;

 	// Correlates the event to a monitoring context instance, creating one if none matches
	protected void handleIE_SendProductDataProcessENTRY(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
	{
		String LOGGER_METHOD="handleIE_SendProductDataProcessENTRY";
		if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,LOGGER_METHOD,"Entry");}
		java.util.Collection<? extends BaseProductDataExchangeModuleModule> instances=null;
		try
		{
			 // When the query fails, the method returns without attempting to create an instance.
			 instances=queryIE_SendProductDataProcessENTRY(event);
		}
		catch(Throwable t)
		{
			CorrelationExecutionInformation cei=new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_SendProductDataProcessENTRY",null,"WBISESSION_ID = SendProductDataProcessENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",null,null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config,t,cei,ret,this.getCurrentEvent(),logger,LOGGER_NAME);
			//Cannot continue processing of this event because it is unknown
			//which branch to take.
			if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,LOGGER_METHOD,"Exit: error.  we can't continue since we don't know what branch to take.");}
			return;
		}
		boolean mcInstanceFound=instances!=null&&instances.size()!=0;
		if(mcInstanceFound)
		{
			// Even for this entry event, several matches are reported rather than creating an
			// instance or choosing one.
			if (instances.size()!=1)
			{
				java.util.List<String> contextIds=new java.util.ArrayList<String>(instances.size());
				for(BaseProductDataExchangeModuleModule next:instances)
				{
					contextIds.add(Long.toString(next.getPersistentInstanceID()));
				}
				CorrelationExecutionInformation cei=new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_SendProductDataProcessENTRY",null,"WBISESSION_ID = SendProductDataProcessENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",null,null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config,new MultipleCorrelationMatchesException(contextIds),cei,ret,this.getCurrentEvent(),logger,LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,LOGGER_METHOD,"Exit - multiple found - raise exception");}
				return;
			}
			else
			{
				BaseProductDataExchangeModuleModule monitoringContext=(BaseProductDataExchangeModuleModule)instances.iterator().next();
				MCInstanceExecutionInformation mciei=new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
				MCInstanceProcessingResult mcir=new MCInstanceProcessingResult(mciei);
				ret.addMCInstanceResult(mcir);
				try
				{
				monitoringContext.onIE_SendProductDataProcessENTRY(event,mcir);
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,LOGGER_METHOD,"Exit - one found - delivered");}
				}
				catch(Throwable t)
				{
					IEExecutionInformation ieei=new IEExecutionInformation(mciei,"SendProductDataProcessENTRY","SendProductDataProcessENTRY","onIE_SendProductDataProcessENTRY");
					MCExceptionHandler.handleInboundEventExecutionThrowable(config,t,ieei,mcir,this.getCurrentEvent(),logger,LOGGER_NAME);
				}
				// Returns so that the shared none-found exit log at the end is not reached after a
				// successful match.
				return;
			}
		}
		// No matching instance: create one
		else if (!getConfig().getCapabilityConfig().isNoMoreCreate())
		{
			// Stays null if creation throws; the checks below then skip delivery.
			BaseProductDataExchangeModuleModule monitoringContext=null;
			try
			{
				monitoringContext=createIE_SendProductDataProcessENTRY(event);
			}
			catch(Throwable t)
			{
				// A creation failure is reported with the query name and the correlation
				// expression, like a query failure.
				CorrelationExecutionInformation cei=new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_SendProductDataProcessENTRY",null,"WBISESSION_ID = SendProductDataProcessENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",null,null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config,t,cei,ret,this.getCurrentEvent(),logger,LOGGER_NAME);
			}
			// ret is checked after creation because the handler call above may have flagged it for
			// forced rollback; if so, the new instance gets nothing.
			if (ret.isForceRollback())
			{
				if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,LOGGER_METHOD,"Exit: flagged as force rollback");}
				return;
			}
			else if(monitoringContext!=null)
			{
				// Sets the current event on the newly created context; the path for a matched
				// instance doesn't make this call.
				monitoringContext.setCurrentEvent(event);
				MCInstanceExecutionInformation mciei=new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
				MCInstanceProcessingResult mcir=new MCInstanceProcessingResult(mciei);
				ret.addMCInstanceResult(mcir);
				try
				{
				monitoringContext.onIE_SendProductDataProcessENTRY(event,mcir);
				monitoringContext.complete(event);
				// The persistent ID is read only after complete, so the execution record carries
				// whatever ID the instance holds after completion.
				mciei.setMciID(monitoringContext.getPersistentInstanceID());
				if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,LOGGER_METHOD,"Exit - none found - create-delivered");}
				}
				catch(Throwable t)
				{
					IEExecutionInformation ieei=new IEExecutionInformation(mciei,"SendProductDataProcessENTRY","SendProductDataProcessENTRY","onIE_SendProductDataProcessENTRY");
					MCExceptionHandler.handleInboundEventExecutionThrowable(config,t,ieei,mcir,this.getCurrentEvent(),logger,LOGGER_NAME);
				}
			}
		}
		// Reached after a create-and-deliver attempt, after a creation failure without rollback,
		// and when isNoMoreCreate is true; in the last case the event is dropped with no report.
		if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,LOGGER_METHOD,"Exit - none found");}
		return;
	}

	/**
	 * Subclass query for SendProductDataProcessENTRY events; null or empty leads to the creation
	 * path above.
	 */
	protected abstract java.util.Collection<? extends BaseProductDataExchangeModuleModule> queryIE_SendProductDataProcessENTRY(EventWrapper event) throws Exception;

	/**
	 * Called only when no instance matched and creation is allowed; throwing here is reported as a
	 * correlation failure.
	 */
	protected abstract BaseProductDataExchangeModuleModule createIE_SendProductDataProcessENTRY(EventWrapper event) throws Exception;

	/**
	 * Same steps as triggerKeysIE_ReplySTOPPED_ON_EXIT_CONDITION_TRUE, but it fires map 37.
	 */
	protected void triggerKeysIE_SendProductDataProcessENTRY(BaseProductDataExchangeModuleModule monitoringContext, EventWrapper event) throws OMRuntimeException {
		String LOGGER_METHOD="triggerKeysIE_SendProductDataProcessENTRY"+"(EventWrapper event)";
		if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,LOGGER_METHOD,"Entry");}

		java.util.List<SituationReference> situationList=new java.util.ArrayList<SituationReference>();
		monitoringContext.setCurrentEvent(event);
		// The current event is set on the line above so that map 37 reads the event being
		// triggered.
		monitoringContext.fireMapMap_37(situationList);
		if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,LOGGER_NAME,LOGGER_METHOD,"Exit");}

	}

}

/*
 * Routes three kinds of inbound events to the one UnderwriteMortgageSubProcess instance each event
 * correlates to. For each event kind, a subclass query returns candidate instances, and the
 * matching handle method branches on the outcome. A failed query, no match or several matches are
 * reported through MCExceptionHandler into the IEDefinitionProcessingResult. Exactly one match
 * gets its own MCInstanceProcessingResult, receives the event and is then completed. The
 * Approve_Mortgage EXIT and SendCommunicationRequest CHANGED handlers can instead request a retry
 * when nothing matches, while ENTRY reports the missing match at once.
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
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

/**
 * Concrete subclasses supply the correlation queries; the handle methods here hold the shared
 * branching logic and pass failures to MCExceptionHandler rather than throwing them.
 */
public abstract class BaseEventEntryUnderwriteMortgageSubProcess extends EventEntryLogic {

	private Config config = null;

	protected abstract Collection<? extends BaseUnderwriteMortgageSubProcess> queryIE_UnderwriteMortgageSubProcessEXIT(EventWrapper ev) throws Exception;

	/**
	 * Returns the instances whose ID matches the event header's ECSParentID. The handler treats a
	 * null result the same as an empty one and routes any exception to the correlation error
	 * handler.
	 */
	protected abstract Collection<? extends BaseUnderwriteMortgageSubProcess> queryIE_Approve_MortgageENTRY(EventWrapper ev) throws Exception;

	/**
	 * Three possible outcomes: a failed query returns early, and zero or several matches are
	 * reported as correlation errors. Only a single match delivers the event to that instance via
	 * onIE_Approve_MortgageENTRY and then completes it.
	 */
	protected void handleIE_Approve_MortgageENTRY(EventWrapper ev, IEDefinitionProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
	    if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Approve_MortgageENTRY","Entry");
		// Declared outside the try so the branching below can read the query result.
		Collection<? extends BaseUnderwriteMortgageSubProcess> placeholder_instances = null;
		try
		{
			placeholder_instances = queryIE_Approve_MortgageENTRY(ev);
		}
		catch(Throwable t)
		{
			// Throwable is caught, so Errors from the query are also recorded in ret as a
			// correlation failure. The method must return here because without a result it cannot
			// tell which branch to take.
			CorrelationExecutionInformation ei = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Approve_MortgageENTRY",null,"UnderwriteMortgageSubProcess_Instance_ID = Approve_MortgageENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config,t,ei,ret,getCurrentEvent(),logger,LOGGER_NAME);
		    if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Approve_MortgageENTRY","Exit: error.  we can't continue since we don't know what branch to take.");
			return;
		}
		// Unlike the EXIT and CHANGED handlers, ENTRY never checks the processing strategy or
		// retries; an empty match is reported straight away. No return is needed because nothing
		// follows the if/else chain.
		if(placeholder_instances == null || placeholder_instances.size() == 0)
		{
			CorrelationExecutionInformation ei = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Approve_MortgageENTRY",null,"UnderwriteMortgageSubProcess_Instance_ID = Approve_MortgageENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config,new NoCorrelationMatchException(),ei,ret,getCurrentEvent(),logger,LOGGER_NAME);
		}
		else if(placeholder_instances.size() != 1)
		{
			// Collects every matching persistent ID for the error, e.g. instances with IDs 5, 9
			// and 12 give the list "5", "9", "12", sized to the match count of 3.
			List<String> ids = new ArrayList<String>(placeholder_instances.size());
			for(BaseUnderwriteMortgageSubProcess i : placeholder_instances)
			{
				ids.add(Long.toString(i.getPersistentInstanceID()));
			}
			CorrelationExecutionInformation ei = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Approve_MortgageENTRY",null,"UnderwriteMortgageSubProcess_Instance_ID = Approve_MortgageENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config,new MultipleCorrelationMatchesException(ids),ei,ret,getCurrentEvent(),logger,LOGGER_NAME);
		    if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Approve_MortgageENTRY","Exit - multiple found - raise exception");
			return;
		}
		else
		{
			// The size is exactly 1 here, so the first iterator element is the only match.
			BaseUnderwriteMortgageSubProcess effectivecontext = placeholder_instances.iterator().next();
			MCInstanceExecutionInformation mcei = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), effectivecontext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mci_ret = new MCInstanceProcessingResult(mcei);
			// The instance result is attached to ret before delivery, so it is already part of ret
			// when the catch below records a failure into it.
			ret.addMCInstanceResult(mci_ret);
			try
			{
				effectivecontext.onIE_Approve_MortgageENTRY(ev, mci_ret);
				// complete runs only if the event handler returned normally; a throw from
				// onIE_Approve_MortgageENTRY skips it and goes to the catch.
				effectivecontext.complete(ev);
			    if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Approve_MortgageENTRY","Exit - one found - delivered");
			}
			catch(Throwable t)
			{
				IEExecutionInformation iei = new IEExecutionInformation(mcei, "Approve MortgageENTRY", "Approve_MortgageENTRY", "onIE_Approve_MortgageENTRY");
				// Delivery failures are reported against the per-instance result mci_ret, while
				// correlation failures above go to the definition-level ret.
				MCExceptionHandler.handleInboundEventExecutionThrowable(config,t,iei,mci_ret,getCurrentEvent(),logger,LOGGER_NAME);
			}
		}
	}

	/**
	 * Same contract as the ENTRY query, also matching on the header's ECSParentID; null and empty
	 * results are treated alike.
	 */
	protected abstract Collection<? extends BaseUnderwriteMortgageSubProcess> queryIE_Approve_MortgageEXIT(EventWrapper ev) throws Exception;

	/**
	 * Follows the ENTRY handler step for step except on no match, where the outcome depends on the
	 * processing strategy and the event's retry state.
	 */
	protected void handleIE_Approve_MortgageEXIT(EventWrapper ev, IEDefinitionProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
	    if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Approve_MortgageEXIT","Entry");
		Collection<? extends BaseUnderwriteMortgageSubProcess> placeholder_instances = null;
		try
		{
			placeholder_instances = queryIE_Approve_MortgageEXIT(ev);
		}
		catch(Throwable t)
		{
			CorrelationExecutionInformation ei = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Approve_MortgageEXIT",null,"UnderwriteMortgageSubProcess_Instance_ID = Approve_MortgageEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config,t,ei,ret,getCurrentEvent(),logger,LOGGER_NAME);
		    if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Approve_MortgageEXIT","Exit: error.  we can't continue since we don't know what branch to take.");
			return;
		}
		if(placeholder_instances == null || placeholder_instances.size() == 0)
		{
			// Under SERIAL_ST an empty match is reported at once as NoCorrelationMatchException.
			// Any other strategy goes through the retry branch below.
			if(getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST)
			{
				CorrelationExecutionInformation ei = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Approve_MortgageEXIT",null,"UnderwriteMortgageSubProcess_Instance_ID = Approve_MortgageEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config,new NoCorrelationMatchException(),ei,ret,getCurrentEvent(),logger,LOGGER_NAME);
			}
			else
			{
				// Once the event has used up its retries, the empty match becomes a
				// NoCorrelationMatchRetriesExceededException rather than another retry request.
				if(ev.isExceededMaxRetries())
				{
					CorrelationExecutionInformation ei = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Approve_MortgageEXIT",null,"UnderwriteMortgageSubProcess_Instance_ID = Approve_MortgageEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
					MCExceptionHandler.handleCorrelationExecutionThrowable(config,new NoCorrelationMatchRetriesExceededException(),ei,ret,getCurrentEvent(),logger,LOGGER_NAME);
				    if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Approve_MortgageEXIT","Exit - no correlation match retry exceeded");
				}
				else
				{
					// Reports nothing as an error; it only sets the RETRY correlation action on
					// ret and leaves the event undelivered.
					ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
				    if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Approve_MortgageEXIT","Exit - no correlation match retry");
				}
			}
		}
		else if(placeholder_instances.size() != 1)
		{
			List<String> ids = new ArrayList<String>(placeholder_instances.size());
			for(BaseUnderwriteMortgageSubProcess i : placeholder_instances)
			{
				ids.add(Long.toString(i.getPersistentInstanceID()));
			}
			CorrelationExecutionInformation ei = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Approve_MortgageEXIT",null,"UnderwriteMortgageSubProcess_Instance_ID = Approve_MortgageEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config,new MultipleCorrelationMatchesException(ids),ei,ret,getCurrentEvent(),logger,LOGGER_NAME);
		    if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Approve_MortgageEXIT","Exit - multiple found - raise exception");
			return;
		}
		else
		{
			// Reached only when exactly one instance matched, so this is the sole candidate.
			BaseUnderwriteMortgageSubProcess effectivecontext = placeholder_instances.iterator().next();
			MCInstanceExecutionInformation mcei = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), effectivecontext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mci_ret = new MCInstanceProcessingResult(mcei);
			// Added before delivery so that a failure in onIE_Approve_MortgageEXIT is recorded in
			// a result ret already holds.
			ret.addMCInstanceResult(mci_ret);
			try
			{
				effectivecontext.onIE_Approve_MortgageEXIT(ev, mci_ret);
				// Skipped when onIE_Approve_MortgageEXIT throws, because the catch takes over.
				effectivecontext.complete(ev);
			    if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_Approve_MortgageEXIT","Exit - one found - delivered");
			}
			catch(Throwable t)
			{
				IEExecutionInformation iei = new IEExecutionInformation(mcei, "Approve MortgageEXIT", "Approve_MortgageEXIT", "onIE_Approve_MortgageEXIT");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config,t,iei,mci_ret,getCurrentEvent(),logger,LOGGER_NAME);
			}
		}
	}

	/**
	 * Matches on the event header's ECSCurrentID, not ECSParentID as the Approve_Mortgage queries
	 * do.
	 */
	protected abstract Collection<? extends BaseUnderwriteMortgageSubProcess> queryIE_SendCommunicationRequestCHANGED(EventWrapper ev) throws Exception;

	/**
	 * Mirrors the EXIT handler, including the SERIAL_ST check and the retry path on no match. The
	 * difference is that every CorrelationExecutionInformation records the ECSCurrentID
	 * expression.
	 */
	protected void handleIE_SendCommunicationRequestCHANGED(EventWrapper ev, IEDefinitionProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
	    if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_SendCommunicationRequestCHANGED","Entry");
		Collection<? extends BaseUnderwriteMortgageSubProcess> placeholder_instances = null;
		try
		{
			placeholder_instances = queryIE_SendCommunicationRequestCHANGED(ev);
		}
		catch(Throwable t)
		{
			CorrelationExecutionInformation ei = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_SendCommunicationRequestCHANGED",null,"UnderwriteMortgageSubProcess_Instance_ID = SendCommunicationRequestCHANGED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config,t,ei,ret,getCurrentEvent(),logger,LOGGER_NAME);
		    if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_SendCommunicationRequestCHANGED","Exit: error.  we can't continue since we don't know what branch to take.");
			return;
		}
		if(placeholder_instances == null || placeholder_instances.size() == 0)
		{
			// Same strategy split as the EXIT handler: immediate NoCorrelationMatchException under
			// SERIAL_ST, otherwise a retry or, after max retries, a retries-exceeded error.
			if(getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST)
			{
				CorrelationExecutionInformation ei = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_SendCommunicationRequestCHANGED",null,"UnderwriteMortgageSubProcess_Instance_ID = SendCommunicationRequestCHANGED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config,new NoCorrelationMatchException(),ei,ret,getCurrentEvent(),logger,LOGGER_NAME);
			}
			else
			{
				if(ev.isExceededMaxRetries())
				{
					CorrelationExecutionInformation ei = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_SendCommunicationRequestCHANGED",null,"UnderwriteMortgageSubProcess_Instance_ID = SendCommunicationRequestCHANGED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
					MCExceptionHandler.handleCorrelationExecutionThrowable(config,new NoCorrelationMatchRetriesExceededException(),ei,ret,getCurrentEvent(),logger,LOGGER_NAME);
				    if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_SendCommunicationRequestCHANGED","Exit - no correlation match retry exceeded");
				}
				else
				{
					// Requests a retry without attaching any error to ret.
					ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
				    if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_SendCommunicationRequestCHANGED","Exit - no correlation match retry");
				}
			}
		}
		else if(placeholder_instances.size() != 1)
		{
			// For example, two matches with persistent IDs 40 and 41 produce the list "40", "41",
			// which is carried by MultipleCorrelationMatchesException.
			List<String> ids = new ArrayList<String>(placeholder_instances.size());
			for(BaseUnderwriteMortgageSubProcess i : placeholder_instances)
			{
				ids.add(Long.toString(i.getPersistentInstanceID()));
			}
			CorrelationExecutionInformation ei = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_SendCommunicationRequestCHANGED",null,"UnderwriteMortgageSubProcess_Instance_ID = SendCommunicationRequestCHANGED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config,new MultipleCorrelationMatchesException(ids),ei,ret,getCurrentEvent(),logger,LOGGER_NAME);
		    if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_SendCommunicationRequestCHANGED","Exit - multiple found - raise exception");
			return;
		}
		else
		{
			BaseUnderwriteMortgageSubProcess effectivecontext = placeholder_instances.iterator().next();
			MCInstanceExecutionInformation mcei = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), effectivecontext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mci_ret = new MCInstanceProcessingResult(mcei);
			// Registered before delivery so that the catch below can record a failure in a result
			// already attached to ret.
			ret.addMCInstanceResult(mci_ret);
			try
			{
				effectivecontext.onIE_SendCommunicationRequestCHANGED(ev, mci_ret);
				// Runs only after onIE_SendCommunicationRequestCHANGED succeeds; on a throw the
				// instance is not completed.
				effectivecontext.complete(ev);
			    if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME,"handleIE_SendCommunicationRequestCHANGED","Exit - one found - delivered");
			}
			catch(Throwable t)
			{
				IEExecutionInformation iei = new IEExecutionInformation(mcei, "SendCommunicationRequestCHANGED", "SendCommunicationRequestCHANGED", "onIE_SendCommunicationRequestCHANGED");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config,t,iei,mci_ret,getCurrentEvent(),logger,LOGGER_NAME);
			}
		}
	}


	/**
	 * Per-instance name built from the fixed class name plus ":" and the value of entryCount, e.g.
	 * an entryCount of 3 gives a name ending in ":3". Every logp call passes it as the source
	 * class, so log lines from different entries can be told apart.
	 */
	private  String LOGGER_NAME = "com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryUnderwriteMortgageSubProcess" + ":" + (entryCount);
	/**
	 * A single static logger shared by all instances, bound to the runtimeMessages resource
	 * bundle. All FINER entry/exit traces are guarded by isLoggable so no log calls are made when
	 * that level is off.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryUnderwriteMortgageSubProcess", "com.ibm.wbimonitor.server.common.runtimeMessages");
}

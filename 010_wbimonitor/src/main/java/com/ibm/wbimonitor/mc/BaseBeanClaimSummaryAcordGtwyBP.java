/*
 * Tracks one claim-status inquiry as a monitoring context. The onIE_* handlers store the incoming
 * event and either run a map directly or queue a trigger ID. The maps read values from that event
 * with XPath and store them in metrics. triggerSituation sends each queued ID to its trigger
 * method. The receive-exit and exit triggers fire only when their stored last evaluation flips to
 * true; the response trigger fires on every dispatch and then queues the exit trigger, which
 * builds and sends an outbound CommonBaseEvent from the collected metrics and puts the instance on
 * the terminate list. Every step checks the shared MCInstanceProcessingResult and returns early
 * once it asks execution to stop.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.ceiaccess.CBEUtil;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.OutboundEventExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.common.returninfo.TriggerExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDate;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.wbimonitor.xsp.XmlDocumentFragment;
import com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations;
import com.ibm.wbimonitor.xsp.dom.RootElementNode;
import com.ibm.websphere.logging.WsLevel;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.util.EventFormatter;

/** 
* Object subtype: Bean
*/
public abstract class BaseBeanClaimSummaryAcordGtwyBP extends BaseMonitoringContext implements BaseClaimSummaryAcordGtwyBP {
	/**
	 * Shared by all instances and incremented once per construction, so each new instance takes
	 * the next number. It starts at 1: the first instance gets 1 and the counter then holds 2.
	 */
	public static int counter=1;
	/**
	 * Per-instance copy of the counter, taken when the object is built; it is used only to make
	 * LOGGER_NAME distinct.
	 */
	private int beanCount = counter++;
	/**
	 * Passed as the source-class argument of every logp call, so records from different instances
	 * can be told apart by the trailing ':' plus beanCount, for example ':3' for the third
	 * instance created.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.mc.BaseBeanClaimSummaryAcordGtwyBP:"+beanCount;
	/**
	 * One static logger serves all instances; it is named without the per-instance suffix and
	 * bound to a message resource bundle. Each message is guarded by isLoggable, so its string is
	 * only built when that level is enabled.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.mc.BaseBeanClaimSummaryAcordGtwyBP", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Assigned once in the constructor and returned by getConfig. It supplies the model ID and
	 * version written into the outbound event, and it is passed to every MCExceptionHandler call.
	 */
	private final Config CONFIG;


	//these are instance level trigger IDs used in triggerSituation to determine execution path
	static final int T_RECEIVE_EXIT_TRIGGER= 0;
	/**
	 * Queued by onIE_ReplyEXIT. The three IDs must stay distinct because triggerSituation switches
	 * on them.
	 */
	static final int T_RESPONSE_TRIGGER= 1;
	/**
	 * Queued from inside triggerT_Response_Trigger rather than by an event handler, so exit
	 * processing only follows a response trigger that ran its maps.
	 */
	static final int T_EXIT_TRIGGER= 2;
	/**
	* Constructor
	*/
	public BaseBeanClaimSummaryAcordGtwyBP(Config config) {
		// The base-class constructor runs before CONFIG is assigned, so any getConfig call reached
		// during super() would return null.
		super();
		CONFIG = config;
	}
	/**
	* This is the monitoring context's event handler for consuming the IE_ReceiveEXIT through the Broker.
	*/
	public void onIE_ReceiveEXIT(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
		// Entry and exit tracing is built only when FINER is enabled.
		if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
			BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_ReceiveEXIT","Entry: MCIID="+getInstanceID());
		} 
		// Both lists are new for each event. situationList collects trigger IDs to run and
		// terminateList collects instances to end, so nothing carries over from an earlier event.
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
	
		// The event must be stored first. The maps reached through the triggers read their XPath
		// values from getCurrentEvent(), and the error paths pass it to MCExceptionHandler.
		setCurrentEvent(event);
		// Queues T_RECEIVE_EXIT_TRIGGER, which triggerSituation routes to
		// triggerT_Receive_Exit_Trigger and its three request-side maps.
		addTriggeredElement(situationList, this, T_RECEIVE_EXIT_TRIGGER, ret);
		// Queued situations are processed before terminateInstances because the exit trigger adds
		// to terminateList during that processing.
		triggerSitutations(situationList, terminateList);
		// Ends whatever instances the triggers added. In this class only triggerT_Exit_Trigger
		// adds to terminateList.
		terminateInstances(terminateList);
		if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
			BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_ReceiveEXIT","Exit: MCIID="+getInstanceID());
		} 
	}
	/**
	* This is the monitoring context's event handler for consuming the IE_ReplyEXIT through the Broker.
	*/
	public void onIE_ReplyEXIT(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
		if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
			BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_ReplyEXIT","Entry: MCIID="+getInstanceID());
		} 
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
	
		// Stored before any trigger runs, because the response maps read the reply payload from
		// the current event.
		setCurrentEvent(event);
		// Queues T_RESPONSE_TRIGGER. When that trigger fires it appends T_EXIT_TRIGGER to the same
		// situationList, so a reply event can take the instance from metric capture through the
		// outbound event to termination.
		addTriggeredElement(situationList, this, T_RESPONSE_TRIGGER, ret);
		triggerSitutations(situationList, terminateList);
		// The exit trigger, if it ran, has placed this instance on terminateList by now.
		terminateInstances(terminateList);
		if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
			BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_ReplyEXIT","Exit: MCIID="+getInstanceID());
		} 
	}
	/**
	* This is the monitoring context's event handler for consuming the IE_ReceiveENTRY through the Broker.
	*/
	public void onIE_ReceiveENTRY(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
		if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
			BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_ReceiveENTRY","Entry: MCIID="+getInstanceID());
		} 
		// Lists are kept per event, as in the other handlers.
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
	
		// Map_0 reads the event header, so the event must be set before it runs.
		setCurrentEvent(event);
		// Map_0 runs directly rather than through a trigger and sets the instance ID metric from
		// the header's ECSParentID. Any Throwable, Errors included, is caught, so
		// MCExceptionHandler decides through ret whether processing continues.
		try{ fireMapMap_0(situationList);
		}catch(Throwable t){
			// The descriptor gives the handler the metric display name, its ID, the map method
			// name and the source expression text, for its error report.
			MapExecutionInformation executionInformation  =new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "ClaimSummaryAcordGtwyBP Instance ID", "ClaimSummaryAcordGtwyBP_Instance_ID", "fireMapMap_0", "ReceiveENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,executionInformation , ret, getCurrentEvent(), logger, LOGGER_NAME);}
		
		// Map_0 does not add to situationList, so no trigger of this class is dispatched for an
		// entry event.
		triggerSitutations(situationList, terminateList);
		// Called even when nothing was queued; terminateList is also fresh and untouched here.
		terminateInstances(terminateList);
		if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
			BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_ReceiveENTRY","Exit: MCIID="+getInstanceID());
		} 
	}
	/**
	* This method executes Map Map_1, which sets BroadLOBCode from the request event.
	*/
	public void fireMapMap_1(
		List<SituationReference> situationList) throws OMRuntimeException{
		// Map_1 is run by triggerT_Receive_Exit_Trigger and reads the request payload.
		if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
			BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_1(List situationList)",
					"Entry: MCIID="+getFrameworkInstanceID());
		} 
		try {
			// Reads the BroadLOBCd text from the application-data content named ClaimsSvcRq as a
			// String, then converts it to XsString. The middle argument is the same fixed string
			// used by every lookup in this class.
			XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ClaimsSvcRq']/wbi:value/bo2:ClaimStatusInqRq/bo2:BroadLOBCd/text()",
				"ClaimSummaryMM 2009-07-01T16:41:02Z", 
				String.class
			));
	
			// The new value is logged at FINEST before it is stored.
			if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINEST)){
				BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_1(List situationList)","MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			} 
			// The setter is only reached when the lookup and conversion succeed. On any failure
			// the metric keeps its previous value.
			setM_BroadLOBCode(exprOutput);
		} catch(Exception e) {
      // An OMRuntimeException is rethrown unchanged so it is not wrapped twice, and any other
      // Exception is wrapped. Errors are not caught here and reach the caller's Throwable catch.
      if(e instanceof OMRuntimeException)
        throw (OMRuntimeException)e;
      throw new OMRuntimeException(e);
    }
	// The exit trace is skipped when the map throws, because the exception leaves the method
	// before this point.
	if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
		BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_1(List situationList, boolean executeExpr)","Exit: MCIID="+getFrameworkInstanceID());
	} 
	}
	/**
	* This method executes Map Map_2, which sets TotalPaymentAmount from the reply event.
	*/
	public void fireMapMap_2(
		List<SituationReference> situationList) throws OMRuntimeException{
		// Map_2 is the first of the reply-side maps run by triggerT_Response_Trigger.
		if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
			BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2(List situationList)",
					"Entry: MCIID="+getFrameworkInstanceID());
		} 
		try {
			// Reads the payment amount text from the content named ClaimsSvcRs and converts it to
			// XsDecimal; for example, the text 1250.00 becomes the decimal 1250.00.
			XsDecimal exprOutput = XPathFunctionsAndOperators.xsDecimal_PreservingNull((String)getCurrentEvent().getScalarValueOf(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ClaimsSvcRs']/wbi:value/bo2:ClaimStatusInqRs/bo2:ClaimsSummaryInfo/bo2:ClaimsPayment/bo2:TotalPaymentAmt/bo2:Amt/text()",
				"ClaimSummaryMM 2009-07-01T16:41:02Z", 
				String.class
			));
	
			if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINEST)){
				BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_2(List situationList)","MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			} 
			// TotalPaymentAmount later appears in the outbound event under the label "double",
			// rendered from this decimal.
			setM_TotalPaymentAmount(exprOutput);
		} catch(Exception e) {
      // Same wrapping as the other maps: pass OMRuntimeException through and wrap everything else.
      if(e instanceof OMRuntimeException)
        throw (OMRuntimeException)e;
      throw new OMRuntimeException(e);
    }
	if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
		BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2(List situationList, boolean executeExpr)","Exit: MCIID="+getFrameworkInstanceID());
	} 
	}
	/**
	* This method executes Map Map_3, which sets ReportedDate from the reply event.
	*/
	public void fireMapMap_3(
		List<SituationReference> situationList) throws OMRuntimeException{
		// Map_3 fills ReportedDate, which the outbound event writes as a dateTime value.
		if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
			BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_3(List situationList)",
					"Entry: MCIID="+getFrameworkInstanceID());
		} 
		try {
			// This is a two-step conversion. The text becomes an XsString, is marshalled to
			// XsAnyAtomicType, and is then cast with xsDateTime. ReportedDt must therefore hold a
			// full date-time lexical form, with date, 'T' and time; otherwise the cast fails and
			// the failure is wrapped below.
			XsDateTime exprOutput = XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ClaimsSvcRs']/wbi:value/bo2:ClaimStatusInqRs/bo2:ClaimsSummaryInfo/bo2:ReportedDt/text()",
				"ClaimSummaryMM 2009-07-01T16:41:02Z", 
				String.class
			)), XsAnyAtomicType.class));
	
			if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINEST)){
				BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_3(List situationList)","MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			} 
			// ReportedDate is already an XsDateTime, so fireMapMap_12 writes it without any
			// further conversion.
			setM_ReportedDate(exprOutput);
		} catch(Exception e) {
      if(e instanceof OMRuntimeException)
        throw (OMRuntimeException)e;
      throw new OMRuntimeException(e);
    }
	if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
		BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_3(List situationList, boolean executeExpr)","Exit: MCIID="+getFrameworkInstanceID());
	} 
	}
	/**
	* This method executes Map Map_4, which sets StateProvCode from the reply event.
	*/
	public void fireMapMap_4(
		List<SituationReference> situationList) throws OMRuntimeException{
		// Map_4 reads the insured party's address in the reply.
		if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
			BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_4(List situationList)",
					"Entry: MCIID="+getFrameworkInstanceID());
		} 
		try {
			// The path runs through ClaimStatusInqInfo, InsuredOrPrincipal, GeneralPartyInfo and
			// Addr to StateProvCd, and the text is converted to XsString.
			XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ClaimsSvcRs']/wbi:value/bo2:ClaimStatusInqRs/bo2:ClaimStatusInqInfo/bo2:InsuredOrPrincipal/bo2:GeneralPartyInfo/bo2:Addr/bo2:StateProvCd/text()",
				"ClaimSummaryMM 2009-07-01T16:41:02Z", 
				String.class
			));
	
			if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINEST)){
				BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_4(List situationList)","MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			} 
			// StateProvCode is written to the outbound event as a string.
			setM_StateProvCode(exprOutput);
		} catch(Exception e) {
      if(e instanceof OMRuntimeException)
        throw (OMRuntimeException)e;
      throw new OMRuntimeException(e);
    }
	if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
		BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_4(List situationList, boolean executeExpr)","Exit: MCIID="+getFrameworkInstanceID());
	} 
	}
	/**
	* This method executes Map Map_5, which sets ClaimStatusCode from the reply event.
	*/
	public void fireMapMap_5(
		List<SituationReference> situationList) throws OMRuntimeException{
		// Map_5 reads the claim status code from the reply summary.
		if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
			BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_5(List situationList)",
					"Entry: MCIID="+getFrameworkInstanceID());
		} 
		try {
			// ClaimStatusCd is read under ClaimsSummaryInfo, the same summary block that Map_2,
			// Map_3, Map_6 and Map_8 read from.
			XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ClaimsSvcRs']/wbi:value/bo2:ClaimStatusInqRs/bo2:ClaimsSummaryInfo/bo2:ClaimStatusCd/text()",
				"ClaimSummaryMM 2009-07-01T16:41:02Z", 
				String.class
			));
	
			if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINEST)){
				BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_5(List situationList)","MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			} 
			// ClaimStatusCode is written to the outbound event as a string.
			setM_ClaimStatusCode(exprOutput);
		} catch(Exception e) {
      if(e instanceof OMRuntimeException)
        throw (OMRuntimeException)e;
      throw new OMRuntimeException(e);
    }
	if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
		BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_5(List situationList, boolean executeExpr)","Exit: MCIID="+getFrameworkInstanceID());
	} 
	}
	/**
	* This method executes Map Map_6, which sets ClaimStatusDate from the reply event.
	*/
	public void fireMapMap_6(
		List<SituationReference> situationList) throws OMRuntimeException{
		// Map_6 stores a date-only value.
		if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
			BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_6(List situationList)",
					"Entry: MCIID="+getFrameworkInstanceID());
		} 
		try {
			// Follows the same marshalling path as Map_3 but casts with xsDateAtomic, so
			// ClaimStatusDate holds an XsDate. fireMapMap_12 widens it to xsDateTime when writing
			// the outbound event.
			XsDate exprOutput = XPathFunctionsAndOperators.xsDateAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ClaimsSvcRs']/wbi:value/bo2:ClaimStatusInqRs/bo2:ClaimsSummaryInfo/bo2:ClaimStatusDt/text()",
				"ClaimSummaryMM 2009-07-01T16:41:02Z", 
				String.class
			)), XsAnyAtomicType.class));
	
			if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINEST)){
				BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_6(List situationList)","MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			} 
			// Storing an XsDate here is why fireMapMap_12 converts this metric before writing it
			// under its dateTime label.
			setM_ClaimStatusDate(exprOutput);
		} catch(Exception e) {
      if(e instanceof OMRuntimeException)
        throw (OMRuntimeException)e;
      throw new OMRuntimeException(e);
    }
	if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
		BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_6(List situationList, boolean executeExpr)","Exit: MCIID="+getFrameworkInstanceID());
	} 
	}
	/**
	* This method executes Map Map_7, which sets QueryDate from the event's creation time.
	*/
	public void fireMapMap_7(
		List<SituationReference> situationList) throws OMRuntimeException{
		// Map_7 is run by the receive-exit trigger.
		if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
			BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_7(List situationList)",
					"Entry: MCIID="+getFrameworkInstanceID());
		} 
		try {
			// Takes the creationTime attribute of the first CommonBaseEvent in the envelope ([1]
			// is XPath's one-based index) instead of payload data. QueryDate therefore records
			// when the receive-exit event was created, not when it was processed.
			XsDateTime exprOutput = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)getCurrentEvent().getScalarValueOf(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
				"ClaimSummaryMM 2009-07-01T16:41:02Z", 
				String.class
			));
	
			if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINEST)){
				BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_7(List situationList)","MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			} 
			// QueryDate is not among the values fireMapMap_12 writes into the outbound event.
			setM_QueryDate(exprOutput);
		} catch(Exception e) {
      if(e instanceof OMRuntimeException)
        throw (OMRuntimeException)e;
      throw new OMRuntimeException(e);
    }
	if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
		BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_7(List situationList, boolean executeExpr)","Exit: MCIID="+getFrameworkInstanceID());
	} 
	}
	/**
	* This method executes Map Map_8, which sets PaymentDate from the reply event.
	*/
	public void fireMapMap_8(
		List<SituationReference> situationList) throws OMRuntimeException{
		// Map_8 reads the payment date from the reply.
		if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
			BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_8(List situationList)",
					"Entry: MCIID="+getFrameworkInstanceID());
		} 
		try {
			// Same XsDate conversion as Map_6, applied to ClaimsPayment/PaymentDt. The outbound
			// event later widens it to a dateTime.
			XsDate exprOutput = XPathFunctionsAndOperators.xsDateAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ClaimsSvcRs']/wbi:value/bo2:ClaimStatusInqRs/bo2:ClaimsSummaryInfo/bo2:ClaimsPayment/bo2:PaymentDt/text()",
				"ClaimSummaryMM 2009-07-01T16:41:02Z", 
				String.class
			)), XsAnyAtomicType.class));
	
			if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINEST)){
				BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_8(List situationList)","MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			} 
			// PaymentDate shares the ClaimsPayment block with the amount read by Map_2.
			setM_PaymentDate(exprOutput);
		} catch(Exception e) {
      if(e instanceof OMRuntimeException)
        throw (OMRuntimeException)e;
      throw new OMRuntimeException(e);
    }
	if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
		BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_8(List situationList, boolean executeExpr)","Exit: MCIID="+getFrameworkInstanceID());
	} 
	}
	/**
	* This method executes Map Map_9, which sets PolicyNumber from the reply event.
	*/
	public void fireMapMap_9(
		List<SituationReference> situationList) throws OMRuntimeException{
		// Map_9 is the last map run by the response trigger before it queues the exit trigger.
		if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
			BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_9(List situationList)",
					"Entry: MCIID="+getFrameworkInstanceID());
		} 
		try {
			// Reads PolicyNumber under ClaimStatusInqInfo in the reply and converts it to
			// XsString.
			XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ClaimsSvcRs']/wbi:value/bo2:ClaimStatusInqRs/bo2:ClaimStatusInqInfo/bo2:PolicyNumber/text()",
				"ClaimSummaryMM 2009-07-01T16:41:02Z", 
				String.class
			));
	
			if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINEST)){
				BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_9(List situationList)","MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			} 
			// PolicyNumber is the first extended-data entry in the outbound event.
			setM_PolicyNumber(exprOutput);
		} catch(Exception e) {
      if(e instanceof OMRuntimeException)
        throw (OMRuntimeException)e;
      throw new OMRuntimeException(e);
    }
	if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
		BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_9(List situationList, boolean executeExpr)","Exit: MCIID="+getFrameworkInstanceID());
	} 
	}
	/**
	* This method executes Map Map_0, which sets the instance ID from the event header.
	*/
	public void fireMapMap_0(
		List<SituationReference> situationList) throws OMRuntimeException{
		// Map_0 is run directly by onIE_ReceiveENTRY, not by a trigger.
		if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
			BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_0(List situationList)",
					"Entry: MCIID="+getFrameworkInstanceID());
		} 
		try {
			// Reads from the event header rather than from application data, so it does not depend
			// on which payload the entry event carries.
			XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
				"ClaimSummaryMM 2009-07-01T16:41:02Z", 
				String.class
			));
	
			if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINEST)){
				BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_0(List situationList)","MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			} 
			// Sets the metric that the error descriptor in onIE_ReceiveENTRY calls the instance ID
			// of this context.
			setM_ClaimSummaryAcordGtwyBP_Instance_ID(exprOutput);
		} catch(Exception e) {
      if(e instanceof OMRuntimeException)
        throw (OMRuntimeException)e;
      throw new OMRuntimeException(e);
    }
	if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
		BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_0(List situationList, boolean executeExpr)","Exit: MCIID="+getFrameworkInstanceID());
	} 
	}
	/**
	* This method executes Map Map_11, which sets InsuredName to the upper-cased given name and surname.
	*/
	public void fireMapMap_11(
		List<SituationReference> situationList) throws OMRuntimeException{
		// Map_11 is the last map run by the receive-exit trigger.
		if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
			BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_11(List situationList)",
					"Entry: MCIID="+getFrameworkInstanceID());
		} 
		try {
			// Joins three values with fnConcat: the upper-cased GivenName, Constants.constant1,
			// and the upper-cased Surname passed in the trailing array. With a given name Ann and
			// a surname Lee, this gives ANN, then the constant, then LEE. The expression text
			// recorded for error reports shows a space literal in the middle position.
			XsString exprOutput = XPathFunctionsAndOperators.fnConcat(
				(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnUpperCase(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ClaimsSvcRq']/wbi:value/bo2:ClaimStatusInqRq/bo2:ClaimStatusInqInfo/bo2:InsuredOrPrincipal/bo2:GeneralPartyInfo/bo2:NameInfo/bo2:PersonName/bo2:GivenName/text()",
					"ClaimSummaryMM 2009-07-01T16:41:02Z", 
					String.class
				))), XsAnyAtomicType.class), 
				(XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant1, XsAnyAtomicType.class), 
				new XsAnyAtomicType[] {(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnUpperCase(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ClaimsSvcRq']/wbi:value/bo2:ClaimStatusInqRq/bo2:ClaimStatusInqInfo/bo2:InsuredOrPrincipal/bo2:GeneralPartyInfo/bo2:NameInfo/bo2:PersonName/bo2:Surname/text()",
					"ClaimSummaryMM 2009-07-01T16:41:02Z", 
					String.class
				))), XsAnyAtomicType.class)}
			);
	
			if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINEST)){
				BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_11(List situationList)","MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			} 
			// InsuredName is written to the outbound event as a string.
			setM_InsuredName(exprOutput);
		} catch(Exception e) {
      if(e instanceof OMRuntimeException)
        throw (OMRuntimeException)e;
      throw new OMRuntimeException(e);
    }
	if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
		BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_11(List situationList, boolean executeExpr)","Exit: MCIID="+getFrameworkInstanceID());
	} 
	}
	/**
	* This method executes Map Map_12, which builds the outbound CommonBaseEvent document.
	*/
	public com.ibm.wbimonitor.xsp.XmlDocumentFragment fireMapMap_12()throws OMRuntimeException {
	
		// Builds the outbound document from metrics already stored by earlier maps; it reads no
		// values from the current event.
		if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
			BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_12",
					 "Entry: MCIID="+getFrameworkInstanceID());
		} 
		try {
			// Namespace URI of the CommonBaseEvent schema. It is both the root element's namespace
			// and the binding for the 'cbe' prefix used in every path below.
			URI ns0URI = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1");
			// This prefix table is used only to resolve the paths given to setNodeAtPath. The
			// 'xsi' prefix is needed for the @xsi:type attribute set on situationType.
			NamespaceDeclarations xPathPrefixes = new NamespaceDeclarations(new String[] {"cbe",ns0URI.toString(),"xsi","http://www.w3.org/2001/XMLSchema-instance"});
			// The root element is named CommonBaseEvent, which is why every path below starts with
			// cbe:CommonBaseEvent.
			RootElementNode root = new RootElementNode(ns0URI, "CommonBaseEvent");
			// Declares the cbe prefix on the generated document itself, so the serialized XML
			// carries the binding that the xsi:type value cbe:ReportSituation refers to.
			root.getNamespaceDeclarations().addNamespaceDeclaration("cbe", ns0URI);
			// Fixed header attributes follow: the extension name, then severity 10 and priority 50
			// written as short values in decimal text.
			root.setNodeAtPath("cbe:CommonBaseEvent/@extensionName",  	
				xPathPrefixes, 
				"MyEvent");
			root.setNodeAtPath("cbe:CommonBaseEvent/@severity",  	
				xPathPrefixes, 
				Short.toString((short)10));
			root.setNodeAtPath("cbe:CommonBaseEvent/@priority",  	
				xPathPrefixes, 
				Short.toString((short)50));
			// The creation time is the moment the document is built, taken from a new XsDateTime,
			// not the creation time of the inbound event.
			root.setNodeAtPath("cbe:CommonBaseEvent/@creationTime",  	
				xPathPrefixes, 
				new XsDateTime().toString());
			// The version attribute is fixed text and does not depend on CONFIG.
			root.setNodeAtPath("cbe:CommonBaseEvent/@version",  	
				xPathPrefixes, 
				"1.0.1");
			// context data describing the monitoring model and context
			root.CBE_addContextDataElement(
				"MonitoringModelName","string","ClaimSummaryMM",
				"contextDataElements","contextValue");
			// Model ID and version come from CONFIG; the version is turned into text by string
			// concatenation.
			root.CBE_addContextDataElement(
				"MonitoringModelID","string",getConfig().getModelID(),
				"contextDataElements","contextValue");
			root.CBE_addContextDataElement(
				"MonitoringModelVersion","string",getConfig().getModelVersion()+"","contextDataElements",
				"contextValue");
			// The definition name and ID come from getStaticMCInstanceMetadata, which also writes
			// the current persistent ID into that shared object on each call.
			root.CBE_addContextDataElement(
				"MonitoringContextName","string",getStaticMCInstanceMetadata().getMcDefinitionDisplayName(),	
				"contextDataElements","contextValue");
			root.CBE_addContextDataElement(
				"MonitoringContextID","string",getStaticMCInstanceMetadata().getMcDefinitionID(),		
				"contextDataElements","contextValue");
			// ContextID carries this instance's ID, in the same text form used in the log
			// messages.
			if(getInstanceID() != null) {
				root.CBE_addContextDataElement(
					"ContextID","string",getInstanceID(),		
					"contextDataElements","contextValue");
			}
			// ContextDef joins the model ID, a fixed string and the definition ID with '/'. For
			// example, model M1 and definition D1 give M1/<fixed string>/D1. String.valueOf turns
			// a null model ID into the text 'null' instead of throwing.
			root.CBE_addContextDataElement(
				"ContextDef","string",String.valueOf(getConfig().getModelID())+"/"+"2009-07-01T16:41:02Z"+"/"+			getStaticMCInstanceMetadata().getMcDefinitionID(),		
				"contextDataElements","contextValue");
			// extended data carrying the claim summary metrics
			root.CBE_addExtendedDataElement(new String[] {"PolicyNumber"}, "string",
				XPathFunctionsAndOperators.toString(getM_PolicyNumber()),
				new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"), "extendedDataElements", "children", "values");
			// Like the PolicyNumber entry before it, each metric becomes one extendedDataElements
			// entry. The entry is named by the single-element name array, labelled by the type
			// string and valued by XPathFunctionsAndOperators.toString.
			root.CBE_addExtendedDataElement(new String[] {"ClaimStatusCode"}, "string",
				XPathFunctionsAndOperators.toString(getM_ClaimStatusCode()),
				new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"), "extendedDataElements", "children", "values");
			root.CBE_addExtendedDataElement(new String[] {"LOB"}, "string",
				XPathFunctionsAndOperators.toString(getM_BroadLOBCode()),
				new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"), "extendedDataElements", "children", "values");
			// ClaimStatusDate and PaymentDate are stored as XsDate, so they are marshalled and
			// cast to xsDateTime to match their dateTime label. Under XPath casting rules a date
			// cast this way gets the time 00:00:00.
			root.CBE_addExtendedDataElement(new String[] {"ClaimStatusDate"}, "dateTime",
				XPathFunctionsAndOperators.toString(XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType)InternalMarshall.instance.marshall(getM_ClaimStatusDate(), XsAnyAtomicType.class))),
				new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"), "extendedDataElements", "children", "values");
			root.CBE_addExtendedDataElement(new String[] {"PaymentDate"}, "dateTime",
				XPathFunctionsAndOperators.toString(XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType)InternalMarshall.instance.marshall(getM_PaymentDate(), XsAnyAtomicType.class))),
				new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"), "extendedDataElements", "children", "values");
			// ReportedDate is already an XsDateTime and is written directly.
			root.CBE_addExtendedDataElement(new String[] {"ReportedDate"}, "dateTime",
				XPathFunctionsAndOperators.toString(getM_ReportedDate()),
				new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"), "extendedDataElements", "children", "values");
			root.CBE_addExtendedDataElement(new String[] {"StateProvCode"}, "string",
				XPathFunctionsAndOperators.toString(getM_StateProvCode()),
				new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"), "extendedDataElements", "children", "values");
			// The stored decimal is written as its text form under the "double" type label.
			root.CBE_addExtendedDataElement(new String[] {"TotalPaymentAmt"}, "double",
				XPathFunctionsAndOperators.toString(getM_TotalPaymentAmount()),
				new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"), "extendedDataElements", "children", "values");
			// InsuredName is the concatenated, upper-cased name built by Map_11.
			root.CBE_addExtendedDataElement(new String[] {"InsuredName"}, "string",
				XPathFunctionsAndOperators.toString(getM_InsuredName()),
				new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"), "extendedDataElements", "children", "values");
			// source component identification
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@component",  	
				xPathPrefixes, 
				CBEUtil.getSourceComponent());
			// Every sourceComponentId attribute comes from a CBEUtil static getter, not from the
			// inbound event.
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentIdType",  	
				xPathPrefixes, 
				CBEUtil.getSourceComponentIdType());
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@executionEnvironment",  	
				xPathPrefixes, 
				CBEUtil.getSourceExecutionEnvironment());
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId",  	
				xPathPrefixes, 
				CBEUtil.getSourceInstanceId());
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@location",  	
				xPathPrefixes, 
				CBEUtil.getSourceLocation());
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@locationType",  	
				xPathPrefixes, 
				CBEUtil.getSourceLocationType());
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@processId",  	
				xPathPrefixes, 
				CBEUtil.getSourceProcessId());
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@subComponent",  	
				xPathPrefixes, 
				CBEUtil.getSourceSubComponent());
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@threadId",  	
				xPathPrefixes, 
				CBEUtil.getSourceThreadId());
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentType",  	
				xPathPrefixes, 
				CBEUtil.getSourceComponentType());
			// situation
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/@categoryName",  	
				xPathPrefixes, 
				"ReportSituation");
			// Marks the event as a report situation. The xsi:type value uses the cbe prefix, which
			// is why both prefixes were declared on the prefix table.
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type",  	
				xPathPrefixes, 
				"cbe:ReportSituation");
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope",  	
				xPathPrefixes, 
				"EXTERNAL");
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory",  	
				xPathPrefixes, 
				"ecode");
			// The exit trace is logged only on success; a failure leaves through the catch below
			// without it.
			if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
	        	BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_12",
		        	 "Exit: MCIID="+getFrameworkInstanceID());
			} 
			// Serializes the whole tree to text. triggerT_Exit_Trigger parses that text back into
			// a CommonBaseEvent before sending it.
			return new XmlDocumentFragment(root.toString()); 
	
		} catch(Exception e) {
	    // Same rule as the maps: an OMRuntimeException passes through unchanged and anything else
	    // is wrapped.
	    if(e instanceof OMRuntimeException)
	      throw (OMRuntimeException)e;
	    throw new OMRuntimeException(e);
	  }
	}
	/** 
	* This method executes Trigger T_Receive_Exit_Trigger which fires on an event.
	*
	* <p>
	* Identifier: ClaimSummaryAcordGtwyBP/Receive_Exit_Trigger
	* </p>
	*/
	public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean triggerT_Receive_Exit_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
		// The result reports whether the trigger fired; triggerSituation ignores it.
		com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean returnValue = null;
		if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
			BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Receive_Exit_Trigger(List situationList, List terminateList)",
					"Entry: MCIID="+getInstanceID());
		} 
		// Default result. It stays FALSE on every early return and whenever the gate stays closed.
		returnValue = XsBoolean.FALSE;
		// If a stop was already requested, nothing runs and the gate is not evaluated, so its
		// stored state is left unchanged.
		if(ret.isStopFurtherExecution()){
			if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
				BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Receive_Exit_Trigger(List situationList, List terminateList)",
						"Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
			}
			return XsBoolean.FALSE;
		}
		// The gate is edge-triggered. It returns TRUE only when the stored last evaluation was
		// false, and then stores TRUE, so these maps run once per instance unless that stored
		// value is reset elsewhere.
		if( evaluteGatingConditionT_Receive_Exit_Trigger().toBoolean() ) {
			if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINEST)){
				BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINEST,LOGGER_NAME,"triggerT_Receive_Exit_Trigger(List situationList, List terminateList)",
					"MCIID="+getInstanceID()+"Firing trigger : [TG] ClaimSummaryAcordGtwyBP/Receive_Exit_Trigger");
			} 
			// The stop flag is checked again between maps because MCExceptionHandler may set it
			// after a failing map. On stop the method returns FALSE, even though the gate has
			// already been consumed and earlier maps have stored their values.
			if(ret.isStopFurtherExecution()){
				if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
					BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Receive_Exit_Trigger(List situationList, List terminateList)",
	 					"Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			// The maps run in this order: BroadLOBCode, QueryDate, InsuredName, all read from the
			// receive-exit event. A failing map's Throwable goes to MCExceptionHandler, and unless
			// the handler sets the stop flag, the next map still runs.
			try{ fireMapMap_1(situationList);
			}catch(Throwable t){
				// The descriptor names the metric, the map method and the source path, so the
				// handler can report which value failed.
				MapExecutionInformation executionInformation  =new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "BroadLOBCode", "BroadLOBCode", "fireMapMap_1", "ReceiveEXIT/ClaimsSvcRq/bo2:ClaimStatusInqRq/bo2:BroadLOBCd", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,executionInformation , ret, getCurrentEvent(), logger, LOGGER_NAME);}
			if(ret.isStopFurtherExecution()){
				if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
					BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Receive_Exit_Trigger(List situationList, List terminateList)",
	 					"Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			// QueryDate comes from the event envelope's creation time, not the payload.
			try{ fireMapMap_7(situationList);
			}catch(Throwable t){
				MapExecutionInformation executionInformation  =new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "QueryDate", "QueryDate", "fireMapMap_7", "ReceiveEXIT/predefinedData/creationTime", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,executionInformation , ret, getCurrentEvent(), logger, LOGGER_NAME);}
			if(ret.isStopFurtherExecution()){
				if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
					BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Receive_Exit_Trigger(List situationList, List terminateList)",
	 					"Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			// InsuredName runs last and no stop check follows it. A stop set by its handler only
			// shows through ret to later steps.
			try{ fireMapMap_11(situationList);
			}catch(Throwable t){
				MapExecutionInformation executionInformation  =new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Insured Name", "InsuredName", "fireMapMap_11", "fn:concat(fn:upper-case(ReceiveEXIT/ClaimsSvcRq/bo2:ClaimStatusInqRq/bo2:ClaimStatusInqInfo/bo2:InsuredOrPrincipal/bo2:GeneralPartyInfo/bo2:NameInfo/bo2:PersonName/bo2:GivenName) ,\" \", fn:upper-case(ReceiveEXIT/ClaimsSvcRq/bo2:ClaimStatusInqRq/bo2:ClaimStatusInqInfo/bo2:InsuredOrPrincipal/bo2:GeneralPartyInfo/bo2:NameInfo/bo2:PersonName/bo2:Surname))", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,executionInformation , ret, getCurrentEvent(), logger, LOGGER_NAME);}
			// TRUE means the trigger fired, even if some maps failed without stopping execution.
			returnValue = XsBoolean.TRUE;
		} else {
			returnValue = XsBoolean.FALSE;
		}
		if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
			BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Receive_Exit_Trigger(List situationList, List terminateList)",
				"Exit: MCIID="+getInstanceID()+" retVal="+returnValue);
		} 
		return returnValue;
	}
/**
 * 	Helper method that decides whether trigger T_Receive_Exit_Trigger should fire.
 */
private XsBoolean evaluteGatingConditionT_Receive_Exit_Trigger() throws OMRuntimeException{
	try{ 
		// Stored per-instance state from the previous call. toBoolean is called on it below, so it
		// must not be null.
		XsBoolean previousEvaluation = getLastEvaluationT_Receive_Exit_Trigger();
		if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINEST)){
			BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINEST,LOGGER_NAME,"evaluteGatingConditionT_Receive_Exit_Trigger()","previousEvaluation is "+previousEvaluation);
		} 
		// re-test the gating condition
		XsBoolean currentEvaluation = XsBoolean.TRUE;
		// The condition is the constant TRUE, so the outcome depends only on the stored value. If
		// the stored value is FALSE, TRUE is stored and the trigger fires; if it is TRUE, the
		// method returns FALSE without writing anything.
		if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINEST)){
			BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINEST,LOGGER_NAME,"evaluteGatingConditionT_Receive_Exit_Trigger()","currentEvaluation is "+currentEvaluation);
		} 
		// only take action when the gating condition changes
		if( currentEvaluation != null && previousEvaluation.toBoolean() != currentEvaluation.toBoolean() ) {
			if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINEST)){
				BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINEST,LOGGER_NAME,"evaluteGatingConditionT_Receive_Exit_Trigger()","setting previousEvaluation to "+currentEvaluation);
			} 
			// remember that we've been here
			setLastEvaluationT_Receive_Exit_Trigger( currentEvaluation );
			// execute the trigger when the gating condition transitions from false to true
			if(currentEvaluation.toBoolean()){
				return XsBoolean.TRUE;
			}
		}
		// No transition to true has happened, so the trigger does not fire.
		return XsBoolean.FALSE;

	}catch (Exception e){
		// Wrapped exceptions reach triggerSituation's Throwable catch through
		// triggerT_Receive_Exit_Trigger.
		if ( e instanceof OMRuntimeException )
			throw (OMRuntimeException)e;
		throw new OMRuntimeException(e);
	}
}
	/** 
	* This method executes Trigger T_Response_Trigger which fires on an event.
	*
	* <p>
	* Identifier: ClaimSummaryAcordGtwyBP/response_trigger
	* </p>
	*/
	public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean triggerT_Response_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
		// Runs the reply-side maps and then chains to the exit trigger.
		com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean returnValue = null;
		if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
			BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Response_Trigger(List situationList, List terminateList)",
					"Entry: MCIID="+getInstanceID());
		} 
		returnValue = XsBoolean.FALSE;
		// If a stop was already requested, the method returns before any reply map runs.
		if(ret.isStopFurtherExecution()){
			if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
				BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Response_Trigger(List situationList, List terminateList)",
						"Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
			}
			return XsBoolean.FALSE;
		}
		// This gate is a constant TRUE with no stored state, so every dispatch of
		// T_RESPONSE_TRIGGER runs all maps again and overwrites the stored metrics.
		if( evaluteGatingConditionT_Response_Trigger().toBoolean() ) {
			if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINEST)){
				BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINEST,LOGGER_NAME,"triggerT_Response_Trigger(List situationList, List terminateList)",
					"MCIID="+getInstanceID()+"Firing trigger : [TG] ClaimSummaryAcordGtwyBP/response_trigger");
			} 
			if(ret.isStopFurtherExecution()){
				if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
					BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Response_Trigger(List situationList, List terminateList)",
	 					"Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			// Maps 2, 3, 4, 5, 6, 8 and 9 fill the payment amount, reported date, state code,
			// status code, status date, payment date and policy number from the reply. Each
			// failure goes to MCExceptionHandler, and the stop flag is checked before the next
			// map.
			try{ fireMapMap_2(situationList);
			}catch(Throwable t){
				// The recorded expression is the model-level path, starting at the reply event's
				// content name.
				MapExecutionInformation executionInformation  =new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "TotalPaymentAmount", "TotalPaymentAmount", "fireMapMap_2", "ReplyEXIT/ClaimsSvcRs/bo2:ClaimStatusInqRs/bo2:ClaimsSummaryInfo/bo2:ClaimsPayment/bo2:TotalPaymentAmt/bo2:Amt", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,executionInformation , ret, getCurrentEvent(), logger, LOGGER_NAME);}
			if(ret.isStopFurtherExecution()){
				if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
					BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Response_Trigger(List situationList, List terminateList)",
	 					"Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			// ReportedDate is cast to xs:dateTime, as the recorded expression shows.
			try{ fireMapMap_3(situationList);
			}catch(Throwable t){
				MapExecutionInformation executionInformation  =new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "ReportedDate", "ReportedDate", "fireMapMap_3", "xs:dateTime( ReplyEXIT/ClaimsSvcRs/bo2:ClaimStatusInqRs/bo2:ClaimsSummaryInfo/bo2:ReportedDt)", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,executionInformation , ret, getCurrentEvent(), logger, LOGGER_NAME);}
			if(ret.isStopFurtherExecution()){
				if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
					BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Response_Trigger(List situationList, List terminateList)",
	 					"Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			try{ fireMapMap_4(situationList);
			}catch(Throwable t){
				MapExecutionInformation executionInformation  =new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "StateProvCode", "StateProvCode", "fireMapMap_4", "ReplyEXIT/ClaimsSvcRs/bo2:ClaimStatusInqRs/bo2:ClaimStatusInqInfo/bo2:InsuredOrPrincipal/bo2:GeneralPartyInfo/bo2:Addr/bo2:StateProvCd", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,executionInformation , ret, getCurrentEvent(), logger, LOGGER_NAME);}
			if(ret.isStopFurtherExecution()){
				if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
					BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Response_Trigger(List situationList, List terminateList)",
	 					"Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			try{ fireMapMap_5(situationList);
			}catch(Throwable t){
				MapExecutionInformation executionInformation  =new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "ClaimStatusCode", "ClaimStatusCode", "fireMapMap_5", "ReplyEXIT/ClaimsSvcRs/bo2:ClaimStatusInqRs/bo2:ClaimsSummaryInfo/bo2:ClaimStatusCd ", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,executionInformation , ret, getCurrentEvent(), logger, LOGGER_NAME);}
			if(ret.isStopFurtherExecution()){
				if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
					BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Response_Trigger(List situationList, List terminateList)",
	 					"Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			// ClaimStatusDate is cast to xs:date, as the recorded expression shows.
			try{ fireMapMap_6(situationList);
			}catch(Throwable t){
				MapExecutionInformation executionInformation  =new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "ClaimStatusDate", "ClaimStatusDate", "fireMapMap_6", "xs:date(ReplyEXIT/ClaimsSvcRs/bo2:ClaimStatusInqRs/bo2:ClaimsSummaryInfo/bo2:ClaimStatusDt)", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,executionInformation , ret, getCurrentEvent(), logger, LOGGER_NAME);}
			if(ret.isStopFurtherExecution()){
				if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
					BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Response_Trigger(List situationList, List terminateList)",
	 					"Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			try{ fireMapMap_8(situationList);
			}catch(Throwable t){
				MapExecutionInformation executionInformation  =new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "PaymentDate", "PaymentDate", "fireMapMap_8", "xs:date( ReplyEXIT/ClaimsSvcRs/bo2:ClaimStatusInqRs/bo2:ClaimsSummaryInfo/bo2:ClaimsPayment/bo2:PaymentDt)", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,executionInformation , ret, getCurrentEvent(), logger, LOGGER_NAME);}
			if(ret.isStopFurtherExecution()){
				if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
					BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Response_Trigger(List situationList, List terminateList)",
	 					"Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			try{ fireMapMap_9(situationList);
			}catch(Throwable t){
				MapExecutionInformation executionInformation  =new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "PolicyNumber", "PolicyNumber", "fireMapMap_9", "ReplyEXIT/ClaimsSvcRs/bo2:ClaimStatusInqRs/bo2:ClaimStatusInqInfo/bo2:PolicyNumber", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,executionInformation , ret, getCurrentEvent(), logger, LOGGER_NAME);}
			// Chains to the exit trigger, so the outbound event is built only after the reply
			// metrics have been set. No stop check sits between Map_9 and this call.
			addTriggeredElement(situationList, this, T_EXIT_TRIGGER, ret);
			// TRUE is returned once the exit trigger is queued, whether or not the maps succeeded.
			returnValue = XsBoolean.TRUE;
		} else {
			returnValue = XsBoolean.FALSE;
		}
		if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
			BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Response_Trigger(List situationList, List terminateList)",
				"Exit: MCIID="+getInstanceID()+" retVal="+returnValue);
		} 
		return returnValue;
	}
/**
 * 	Helper method that decides whether trigger T_Response_Trigger should fire.
 */
private XsBoolean evaluteGatingConditionT_Response_Trigger() throws OMRuntimeException{
	try{ 
		// the gating condition is always true
		return XsBoolean.TRUE;

	}catch (Exception e){
		if ( e instanceof OMRuntimeException )
			throw (OMRuntimeException)e;
		throw new OMRuntimeException(e);
	}
}
	/** 
	* This method executes Trigger T_Exit_Trigger which fires on an event.
	*
	* <p>
	* Identifier: ClaimSummaryAcordGtwyBP/exit_trigger
	* </p>
	*/
	public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean triggerT_Exit_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
		// Sends the outbound event and ends the instance; it is reached only through the ID queued
		// by the response trigger.
		com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean returnValue = null;
		if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
			BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Exit_Trigger(List situationList, List terminateList)",
					"Entry: MCIID="+getInstanceID());
		} 
		returnValue = XsBoolean.FALSE;
		// If a stop was already requested, nothing is sent and the gate keeps its state.
		if(ret.isStopFurtherExecution()){
			if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
				BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Exit_Trigger(List situationList, List terminateList)",
						"Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
			}
			return XsBoolean.FALSE;
		}
		// Edge-triggered like the receive-exit gate, so an instance produces its outbound event at
		// most once while its stored exit evaluation stays TRUE.
		if( evaluteGatingConditionT_Exit_Trigger().toBoolean() ) {
			if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINEST)){
				BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINEST,LOGGER_NAME,"triggerT_Exit_Trigger(List situationList, List terminateList)",
					"MCIID="+getInstanceID()+"Firing trigger : [TG] ClaimSummaryAcordGtwyBP/exit_trigger");
			} 
			try{
				// Collects the outbound events to send; at most one is added here.
				ArrayList<CommonBaseEvent> events = new ArrayList<CommonBaseEvent>();
				// Execute Outbound Event
				if(ret.isStopFurtherExecution()){
					if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
						BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Exit_Trigger(List situationList, List terminateList)",
	 						"Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
					}
					return XsBoolean.FALSE;
				}
				// Alias of ret used in the error path below. Both names refer to the same result
				// object, so a stop flag set by the handler is seen by the ret check that follows.
				MCInstanceProcessingResult mcInstanceProcessingResult = ret;
				try{
					BaseClaimSummaryAcordGtwyBP mapContext = this;
					// Builds the outbound document from the metrics this instance currently holds.
					XmlDocumentFragment outboundEvent = fireMapMap_12();
					if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
	        			BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Exit_Trigger","about to construct CBE with outbound event content\n"+outboundEvent.getContentAsString()); 
	      			}
					// Parses the serialized document back into CommonBaseEvent objects and keeps
					// element 0; Map_12 produces a single CommonBaseEvent root.
					events.add(EventFormatter.eventsFromCanonicalXMLDoc(outboundEvent.getContentAsString())[0]);
				}catch(Throwable t){
					// Failures while building or parsing are reported as outbound-event failures
					// rather than map failures.
					OutboundEventExecutionInformation executionInformation  =new OutboundEventExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Claim Outbound Event", "Claim_Outbound_Event", "fireMapMap_12");
					MCExceptionHandler.handleOutboundEventExecutionThrowable(getConfig(), t,executionInformation , mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);}
				// A stop requested by the outbound handler prevents both sending and termination.
				if(ret.isStopFurtherExecution()){
					if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
						BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Exit_Trigger(List situationList, List terminateList)",
	 						"Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");}
					return XsBoolean.FALSE;}
		
				// Sends the collected events. If building failed and the handler did not stop
				// execution, the list is empty at this point.
				sendPendingEvents(events);
		
			}catch (Exception e) {
				// Wrapped exceptions from sending reach triggerSituation's Throwable catch, and
				// this instance is then not added to terminateList.
				if(e instanceof OMRuntimeException)
					throw (OMRuntimeException)e;
				throw new OMRuntimeException(e);
			}
			// Marks this instance for termination. The calling handler passes terminateList to
			// terminateInstances after all queued situations have been processed.
			terminateList.add(new SituationReference(this,ret));
			returnValue = XsBoolean.TRUE;
		} else {
			returnValue = XsBoolean.FALSE;
		}
		if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
			BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Exit_Trigger(List situationList, List terminateList)",
				"Exit: MCIID="+getInstanceID()+" retVal="+returnValue);
		} 
		return returnValue;
	}
/**
 * 	Helper method that decides whether trigger T_Exit_Trigger should fire.
 */
private XsBoolean evaluteGatingConditionT_Exit_Trigger() throws OMRuntimeException{
	try{ 
		// Same edge-triggered logic as the receive-exit gate, keyed on the exit trigger's own
		// stored value.
		XsBoolean previousEvaluation = getLastEvaluationT_Exit_Trigger();
		if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINEST)){
			BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINEST,LOGGER_NAME,"evaluteGatingConditionT_Exit_Trigger()","previousEvaluation is "+previousEvaluation);
		} 
		// re-test the gating condition
		XsBoolean currentEvaluation = XsBoolean.TRUE;
		// The condition is again the constant TRUE, so only the stored value decides whether the
		// trigger fires.
		if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINEST)){
			BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINEST,LOGGER_NAME,"evaluteGatingConditionT_Exit_Trigger()","currentEvaluation is "+currentEvaluation);
		} 
		// only take action when the gating condition changes
		if( currentEvaluation != null && previousEvaluation.toBoolean() != currentEvaluation.toBoolean() ) {
			if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINEST)){
				BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINEST,LOGGER_NAME,"evaluteGatingConditionT_Exit_Trigger()","setting previousEvaluation to "+currentEvaluation);
			} 
			// remember that we've been here
			setLastEvaluationT_Exit_Trigger( currentEvaluation );
			// execute the trigger when the gating condition transitions from false to true
			if(currentEvaluation.toBoolean()){
				return XsBoolean.TRUE;
			}
		}
		// The trigger does not fire when the stored value was already TRUE.
		return XsBoolean.FALSE;

	}catch (Exception e){
		if ( e instanceof OMRuntimeException )
			throw (OMRuntimeException)e;
		throw new OMRuntimeException(e);
	}
}
	/** 
	* This method will be called by the monitoring context framework when processing is complete.
	*/
	public void complete(EventWrapper event) throws OMRuntimeException{
		final String METHOD = "complete()";
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );

		// Hands the event to the base class's updateMonitoringContext; the returned int is only
		// logged.
		int result = updateMonitoringContext(event);

		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit: result=" + result);
	}
	/**
	* This method terminates this monitoring context instance.
	*/
	public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException{
		if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
			BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"terminate","Entry: MCIID="+getInstanceID());
		} 
		// Timers are ended first; in this class terminateTimers does nothing.
		terminateTimers(ret);
		// use the current event's creation time, falling back to now
		XsDateTime currentTime = null;
		// Termination time comes from the current event's creation time. Any exception while
		// reading or converting it, such as a null current event, falls back to the present time.
		try{
			currentTime = new XsDateTime(currentEvent.getCreationTime());
		} catch (Exception e) {
			currentTime = new XsDateTime();
		}
		// The termination time is recorded before the deletion flag and ret.setTerminated are set.
		setTerminationTime(currentTime);
	
		setIsReadyForDeletionWrapperToTrue();
		// Tells the caller through the shared result that this instance ended during this pass.
		ret.setTerminated(true);
		if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
			BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"terminate","Exit: MCIID="+getInstanceID());
		} 
	}
	/**
	* This monitoring context has no timers to terminate.
	*/
	public void terminateTimers(MCInstanceProcessingResult ret) throws OMRuntimeException{
	}
	/** 
	* This method is called whenever a situation is triggered.  It calls the matching trigger method that executes the 
	* map flow.
	*/
	public void triggerSituation( List<SituationReference> situationList, List<SituationReference> terminateList, int situationID, MCInstanceProcessingResult ret) throws OMRuntimeException {
		// Dispatches on the IDs queued by the handlers and by the response trigger. An ID not
		// among the three cases matches no case and does nothing.
		switch (situationID){
			case T_RECEIVE_EXIT_TRIGGER:
				// A stop already requested cancels this trigger without evaluating its gate.
				if(ret.isStopFurtherExecution()){
					if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
						BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerSituation::T_RECEIVE_EXIT_TRIGGER","Cancel: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
					}
					return;
				}
				try{
					// The return value is ignored. Any Throwable from the trigger, including
					// wrapped map or outbound failures, is reported through a
					// TriggerExecutionInformation, and MCExceptionHandler decides whether
					// execution stops.
					triggerT_Receive_Exit_Trigger(situationList, terminateList, ret);
				}catch(Throwable t){
					TriggerExecutionInformation executionInformation  =new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Receive Exit Trigger", "Receive_Exit_Trigger", "triggerT_Receive_Exit_Trigger", null);
					MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t,executionInformation , ret, getCurrentEvent(), logger, LOGGER_NAME);}
				break;
			case T_RESPONSE_TRIGGER:
				if(ret.isStopFurtherExecution()){
					if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
						BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerSituation::T_RESPONSE_TRIGGER","Cancel: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
					}
					return;
				}
				try{
					// Same guard and error routing as the receive-exit case, for the response
					// trigger.
					triggerT_Response_Trigger(situationList, terminateList, ret);
				}catch(Throwable t){
					TriggerExecutionInformation executionInformation  =new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "response trigger", "response_trigger", "triggerT_Response_Trigger", null);
					MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t,executionInformation , ret, getCurrentEvent(), logger, LOGGER_NAME);}
				break;
			case T_EXIT_TRIGGER:
				if(ret.isStopFurtherExecution()){
					if(BaseBeanClaimSummaryAcordGtwyBP.logger.isLoggable(WsLevel.FINER)){
						BaseBeanClaimSummaryAcordGtwyBP.logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerSituation::T_EXIT_TRIGGER","Cancel: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
					}
					return;
				}
				try{
					// Same guard and error routing for the exit trigger, whose failures cover
					// building and sending the outbound event.
					triggerT_Exit_Trigger(situationList, terminateList, ret);
				}catch(Throwable t){
					TriggerExecutionInformation executionInformation  =new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "exit trigger", "exit_trigger", "triggerT_Exit_Trigger", null);
					MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t,executionInformation , ret, getCurrentEvent(), logger, LOGGER_NAME);}
				break;
		}
	}
	/**
	 * The monitoring context's configuration contains monitoring artifact ids etc.
	 */
	public Config getConfig() {
		return this.CONFIG;
	}
	/**
	 * One metadata object per instance, holding the definition's display name, its ID, a flag and
	 * two further names. getStaticMCInstanceMetadata updates its instance ID on each call.
	 */
	private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata("ClaimSummaryAcordGtwyBP"
			,
		"ClaimSummaryAcordGtwyBP"
			,
		 true
	,
		"CLAIMSUMMARYMM"
			,
		"DCL_CLMSMMRYCRD_20090701164102"
	);
	/**
	 * This method returns the static information of this monitoring context.
	 */
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata(){
		// Refreshes the persistent ID before returning the same object, so a reference kept by a
		// caller reflects later updates.
		staticMCInstanceMetadata.setMciID(getPersistentInstanceID());
		return staticMCInstanceMetadata;
	}
	/**
	 * This method returns the persistent instance ID as a string.
	 */
	public String getInstanceID() {
		// The numeric persistent ID is rendered in decimal, for example 42 gives "42". It is used
		// in logging, in ContextID and as the framework ID.
		return Long.toString(getPersistentInstanceID());
	}
	/**
	 * This method is used by the monitoring context framework code to get the framework ID for a particular monitoring context.
	 */
	public String getFrameworkInstanceID() {
	   // The framework ID and the instance ID are the same string here.
	   return getInstanceID();
	  }
	
	/**
	 * Returns the logger prefix of this monitoring model version.
	 */
	public String getLoggerPrefix() {
	  // Matches the prefix of the static logger's name.
	  return "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102";
	}
		}

/*
 * Decides whether an incoming event fragment belongs to this monitoring context definition and, if
 * it does, which process instance ids it correlates to. Both public listing methods first run the
 * shared match check and return an empty list when it fails. Otherwise they delegate to a
 * protected correlation hook that returns an empty list here and can be overridden by subclasses.
 * The class also supplies its definition id and logger prefix, and fills default metric values
 * into a given monitoring context.
 */
package com.ibm.wbimonitor.mc;

import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.FragmentEntry;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

public abstract class BaseEventEntryProductDataExchangeModuleModule extends EventEntryLogic {

	/**
	 * Shared by all instances; each construction reads it and then bumps it, so it always holds
	 * the number the next instance will take, starting at 1.
	 */
	public static int counter = 1;

	// Each instance gets its own number, which is appended to its logger name
	private int entryCount = BaseEventEntryProductDataExchangeModuleModule.counter++;

	/**
	 * Per-instance name: the model prefix plus this instance's number, so the second instance
	 * created ends in ":2".
	 */
	private String LOGGER_NAME = new StringBuilder("com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseEventEntryProductDataExchangeModuleModule:")
			.append(entryCount).toString();

	/**
	 * One class-wide logger with no instance suffix, bound to the runtime messages resource
	 * bundle.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseEventEntryProductDataExchangeModuleModule",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	private Config config = null;

	/**
	 * Reads the process template name and its valid-from value from the fragment's cached event
	 * through XPath, and matches only when both equal the expected strings.
	 */
	private boolean isFragmentEntryForThisMCDefinition(final FragmentEntry fragmentEntry) throws OMRuntimeException {

		boolean isThisMCDefinition;
					
		// The two comparisons are joined with Java's &&, so the valid-from lookup runs only when
		// the template name already matched; the outer XsBoolean and fnBoolean only wrap and
		// unwrap that result.
		if (fnBoolean(new XsBoolean(fnBoolean(
generalCompEq(xsString_PreservingNull((String)( fragmentEntry.getCachedEventWrapper().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
String.class))),
new XsString(("ProductDataExchangeModule")))).toBoolean() && fnBoolean(
generalCompEq(xsString_PreservingNull((String)( fragmentEntry.getCachedEventWrapper().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
String.class))),
new XsString(("Thu 2009-10-22 10:51:43.000")))).toBoolean())).toBoolean())
		{
			isThisMCDefinition = true;
		} else {
			isThisMCDefinition = false;
			
		}
		
		return isThisMCDefinition;

	}



	/**
	 * Correlation hook, called only for fragments that passed the definition match; returning an
	 * empty list means no instance is correlated.
	 */
	protected  List<Long> correlateTransferEventToInstances(
	        final FragmentEntry fragmentEntry)
	        throws OMRuntimeException {

		// Arrays.asList over an empty array yields a fixed-size list, so callers cannot add to it.
		return Arrays.asList(new Long[]{});   //TODO : need to implement this actual processing logic if you want that kind of behavior. 

	}/* End of method correlateTransferEventToInstances */
	
	
	
	protected List<Long> correlateTransferEventToTransferredInstances(final FragmentEntry fragmentEntry)
			throws OMRuntimeException {

		return Arrays.asList(new Long[]{});   //TODO : need to implement this actual processing logic if you want that kind of behavior.

	} // End of method correlateTransferEventToTransferredInstances


	/* Overidden from event entry */
	public List<Long> listWPSProcessInstances(final FragmentEntry fragmentEntry)
			throws OMRuntimeException {

		List<Long> result;
		// A fragment from another definition gets an empty list without reaching the correlation
		// hook.
		if (isFragmentEntryForThisMCDefinition(fragmentEntry))
			result = correlateTransferEventToInstances(fragmentEntry);
		else
			result = Arrays.asList(new Long[]{});
		return result;

	} // End of method listWPSProcessInstances

	
	/* Overidden from event entry */
	public List<Long> listTransferredWPSProcessInstances(final FragmentEntry fragmentEntry)
			throws OMRuntimeException {

		List<Long> result;
		// Same gate as listWPSProcessInstances, but it routes to the transferred-instance hook.
		if (isFragmentEntryForThisMCDefinition(fragmentEntry))
			result = correlateTransferEventToTransferredInstances(fragmentEntry);
		else
			result = Arrays.asList(new Long[]{});
		return result;

	} // End of method listTransferredWPSProcessInstances

	
	/**
	 * Returns the config field, which starts as null.
	 */
	public Config getConfig() {
			return config;
	}

	/**
	 * Constant id that names this monitoring context definition.
	 */
	public String getMCDefinitionID() {
		return ("ProductDataExchangeModuleModule");       //$NON-NLS-1$
	} 

	/**
	 * Constant prefix shared with the logger names above, minus the class part.
	 */
	public String getLoggerPrefix() {
		return ("com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113");       //$NON-NLS-1$
	} 

	
	/* =================================== CODE TO SET THE M-ATTRIBUTE DEFAULT VALUES  ================================================= */
	
	/**
	 * Sets the default values for the monitoring metrics
	 * @param monitoringContext the monitoring context in which to set the m-attribute values 
	 * @throws OMRuntimeException 
	 */
	protected void setMetricDefaults(
	        final BaseProductDataExchangeModuleModule monitoringContext)
	        throws OMRuntimeException {

		// Session id and time metrics start as null, while the status and id metrics below all
		// start at the same shared constant.
		monitoringContext.createM_WBISESSION_ID(null);
		monitoringContext.createM_Receive_Start_Time(null);
		monitoringContext.createM_Receive_End_Time(null);
		monitoringContext.createM_Reply_Start_Time(null);
		monitoringContext.createM_Reply_End_Time(null);
		monitoringContext.createM_Time_Elapsed_For_Design(null);
		monitoringContext.createM_SendProductDataStatus(Constants.constant9);
		monitoringContext.createM_ReceiveProductDataWithConfigStatus(Constants.constant9);
		monitoringContext.createM_ReceiveProductDataWithoutConfigStatus(Constants.constant9);
		monitoringContext.createM_SendModifiedProductDataStatus(Constants.constant9);
		monitoringContext.createM_ReceiveModifiedProductDataStatus(Constants.constant9);
		monitoringContext.createM_ProductDataExchangeStatus(Constants.constant9);
		monitoringContext.createM_DisplayResult(Constants.constant9);
		monitoringContext.createM_Item_ID(Constants.constant9);
		monitoringContext.createM_Component_ID(Constants.constant9);
		monitoringContext.createM_Product_ID(Constants.constant9);
		monitoringContext.createM_Supplier(Constants.constant9);		//default values for KPIs
		// Both KPI stopwatch durations start at XsDuration.ZERO rather than null, so elapsed time
		// builds up from zero.
		monitoringContext.createSW_Receive_Elapsed_Duration_For_KPI(XsDuration.ZERO);
		monitoringContext.createSW_Reply_Elapsed_Duration_For_KPI(XsDuration.ZERO);


	}


}

/*
 * Looks up eight KPI beans of a claim summary monitor model and keeps each one in its own field.
 * Each bean is found by a "/ClaimSummaryMM/..." id and one shared version number. Every private
 * setter runs the same steps: trace entry, ask kpiAccess for the bean, treat both a lookup
 * exception and a null result as failure, trace the received bean, then trace exit. On failure,
 * the setter builds a KPIExecutionInformation from the inherited KPI context information plus the
 * KPI's display name and id. It passes this, with the inherited configuration and current event,
 * to MCExceptionHandler, then throws StopFurtherExecutionException wrapping the cause. kpiAccess
 * starts null and must be assigned before any setter is called.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanClaim_Summary_By_State;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

/**
 * Draws on the base class for getConfig, getCurrentEvent and
 * getKPIContextDefinitionExecutionInformation, which every failure path uses. The eight private
 * bean fields are assigned only inside their matching setters.
 */
public class BeanClaim_Summary_By_State extends BaseBeanClaim_Summary_By_State implements Claim_Summary_By_State
{
	
	//Standard class members
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Source class for the entry and exit traces, also handed to the exception handler. It differs
	 * from the logger's own name only by the trailing colon, so one setter's traces can carry two
	 * different source class strings.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary_By_State:";
    /**
     * Static, so one logger serves all instances. The second argument names the resource bundle
     * the logger resolves message keys against.
     */
    static private Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary_By_State", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	//KPI JavaBeans
	protected KpiAccess kpiAccess = null;
	/**
	 * Stays null until its setter succeeds. If the lookup throws, the assignment never happens and
	 * the previous value stays. If the lookup returns null, null is stored before the setter
	 * throws.
	 */
	private KpiBean K_Total_Submitted_Claims_Of_Other_StatesKpiBean = null;
	private KpiBean K_Total_Submitted_Claims_Of_TennesseeKpiBean = null;
	private KpiBean K_Total_Submitted_Claims_Of_WashingtonKpiBean = null;
	private KpiBean K_Total_Submitted_Claims_Of_AlabamaKpiBean = null;
	private KpiBean K_Total_Submitted_Claims_Of_AlaskaKpiBean = null;
	private KpiBean K_Total_Submitted_Claims_Of_American_SamoaKpiBean = null;
	private KpiBean K_Total_Submitted_Claims_Of_ArizonaKpiBean = null;
	private KpiBean K_Total_Submitted_Claims_Of_ArkansasKpiBean = null;
	
	/**
	 * @throws OMRuntimeException
	 */
	private void setK_Total_Submitted_Claims_Of_Other_StatesKpiBean() throws OMRuntimeException
	{
		// Local constant, so each setter reports its own name in every trace and handler call.
		final String METHOD = "setK_Total_Submitted_Claims_Of_Other_StatesKpiBean()";
		// The isLoggable guard skips the logp call entirely when FINEST tracing is off; the same
		// pattern wraps every trace below.
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");
		}

		try
		{
			// Asks for the bean by its model path and version. The same version literal appears in
			// all eight lookups and inside both logger name strings at the top of the class.
			K_Total_Submitted_Claims_Of_Other_StatesKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_Other_States", 20090701164102L);
		}
		catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			// Only the SPI KpiAccessException is caught here; any other exception from the lookup
			// leaves the method unreported. The execution info pairs the display name with the id
			// so the handler can report both.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Submitted Claims of Other States","Total_Submitted_Claims_of_Other_States");
			// Besides the execution info, the handler receives the configuration, the current
			// event, and the logger with LOGGER_NAME. The fourth argument is null in every call in
			// this class.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Throwing after reporting stops further processing instead of going on without the
			// bean. The SPI exception is kept as the cause.
			throw new StopFurtherExecutionException(e);
		}
		// A null bean is failure just like an exception. It leads to the same report and the same
		// StopFurtherExecutionException, so callers never receive a null field from a successful
		// call.
		if (K_Total_Submitted_Claims_Of_Other_StatesKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Submitted Claims of Other States","Total_Submitted_Claims_of_Other_States");
			// This is the imported server-side KpiAccessException, a different type from the SPI
			// one caught above. It carries the message that explains the null result.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		else
		{
			// Reached only with a non-null bean. This trace uses CLASSNAME as its source class,
			// while the entry and exit traces use LOGGER_NAME.
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Other_States");
			}
		}
		// Reached only on success, because both failure branches throw first. A FINEST Entry trace
		// without a matching Exit therefore marks a failed lookup.
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Exit");
		}
	}
	
	/**
	 * @throws OMRuntimeException
	 */
	private void setK_Total_Submitted_Claims_Of_TennesseeKpiBean() throws OMRuntimeException
	{
		// Same steps as the Other_States setter, applied to the Tennessee KPI id and its display
		// name.
		final String METHOD = "setK_Total_Submitted_Claims_Of_TennesseeKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");
		}

		try
		{
			// On success this replaces any bean the field held before. A second call looks the
			// bean up again rather than reusing the stored one.
			K_Total_Submitted_Claims_Of_TennesseeKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_Tennessee", 20090701164102L);
		}
		catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Submitted Claims of Tennessee","Total_Submitted_Claims_of_Tennessee");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// The null check runs only after the try block completes without an exception, so each
		// failure is reported exactly once.
		if (K_Total_Submitted_Claims_Of_TennesseeKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Submitted Claims of Tennessee","Total_Submitted_Claims_of_Tennessee");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		else
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Tennessee");
			}
		}
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Exit");
		}
	}
	
	/**
	 * @throws OMRuntimeException
	 */
	private void setK_Total_Submitted_Claims_Of_WashingtonKpiBean() throws OMRuntimeException
	{
		// Same steps for the Washington KPI. The id in the lookup, both execution infos and the
		// FINER message must name the same KPI.
		final String METHOD = "setK_Total_Submitted_Claims_Of_WashingtonKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");
		}

		try
		{
			K_Total_Submitted_Claims_Of_WashingtonKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_Washington", 20090701164102L);
		}
		catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Submitted Claims of Washington","Total_Submitted_Claims_of_Washington");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// A null result is stored in the field before this check, so after the throw the field
		// holds null.
		if (K_Total_Submitted_Claims_Of_WashingtonKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Submitted Claims of Washington","Total_Submitted_Claims_of_Washington");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		else
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Washington");
			}
		}
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Exit");
		}
	}
	
	/**
	 * @throws OMRuntimeException
	 */
	private void setK_Total_Submitted_Claims_Of_AlabamaKpiBean() throws OMRuntimeException
	{
		// Alabama setter, the same steps as the others. Its failure report and stop exception come
		// from the same two branches.
		final String METHOD = "setK_Total_Submitted_Claims_Of_AlabamaKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");
		}

		try
		{
			K_Total_Submitted_Claims_Of_AlabamaKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_Alabama", 20090701164102L);
		}
		catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			// The display name and id here match the Alabama path used in the lookup above.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Submitted Claims of Alabama","Total_Submitted_Claims_of_Alabama");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (K_Total_Submitted_Claims_Of_AlabamaKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Submitted Claims of Alabama","Total_Submitted_Claims_of_Alabama");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		else
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Alabama");
			}
		}
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Exit");
		}
	}
	
	/**
	 * @throws OMRuntimeException
	 */
	private void setK_Total_Submitted_Claims_Of_AlaskaKpiBean() throws OMRuntimeException
	{
		// Alaska setter. Entry and exit traces go to LOGGER_NAME, not CLASSNAME.
		final String METHOD = "setK_Total_Submitted_Claims_Of_AlaskaKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");
		}

		try
		{
			K_Total_Submitted_Claims_Of_AlaskaKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_Alaska", 20090701164102L);
		}
		catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Submitted Claims of Alaska","Total_Submitted_Claims_of_Alaska");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// The exception handler runs before the throw, so the failure is recorded even if the
		// caller swallows StopFurtherExecutionException.
		if (K_Total_Submitted_Claims_Of_AlaskaKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Submitted Claims of Alaska","Total_Submitted_Claims_of_Alaska");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		else
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Alaska");
			}
		}
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Exit");
		}
	}
	
	/**
	 * @throws OMRuntimeException
	 */
	private void setK_Total_Submitted_Claims_Of_American_SamoaKpiBean() throws OMRuntimeException
	{
		// American Samoa setter, the same lookup, check and trace steps with its own id.
		final String METHOD = "setK_Total_Submitted_Claims_Of_American_SamoaKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");
		}

		try
		{
			K_Total_Submitted_Claims_Of_American_SamoaKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_American_Samoa", 20090701164102L);
		}
		catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			// This display-name string ends with a space, unlike the other seven; its id and the
			// lookup path do not.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Submitted Claims of American Samoa ","Total_Submitted_Claims_of_American_Samoa");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (K_Total_Submitted_Claims_Of_American_SamoaKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Submitted Claims of American Samoa ","Total_Submitted_Claims_of_American_Samoa");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		else
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_American_Samoa");
			}
		}
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Exit");
		}
	}
	
	/**
	 * @throws OMRuntimeException
	 */
	private void setK_Total_Submitted_Claims_Of_ArizonaKpiBean() throws OMRuntimeException
	{
		// Arizona setter. The version passed to the lookup is the same long literal as in the
		// other setters.
		final String METHOD = "setK_Total_Submitted_Claims_Of_ArizonaKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");
		}

		try
		{
			K_Total_Submitted_Claims_Of_ArizonaKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_Arizona", 20090701164102L);
		}
		catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Submitted Claims of Arizona","Total_Submitted_Claims_of_Arizona");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Same null rule as every setter: a missing bean is reported and stops execution instead
		// of being returned.
		if (K_Total_Submitted_Claims_Of_ArizonaKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Submitted Claims of Arizona","Total_Submitted_Claims_of_Arizona");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		else
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Arizona");
			}
		}
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Exit");
		}
	}
	
	/**
	 * @throws OMRuntimeException
	 */
	private void setK_Total_Submitted_Claims_Of_ArkansasKpiBean() throws OMRuntimeException
	{
		// Arkansas setter, the last of the eight, with the same entry, lookup, check and exit
		// steps.
		final String METHOD = "setK_Total_Submitted_Claims_Of_ArkansasKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");
		}

		try
		{
			// If the lookup throws here, the Arkansas field keeps whatever it held before this
			// call.
			K_Total_Submitted_Claims_Of_ArkansasKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_Arkansas", 20090701164102L);
		}
		catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Submitted Claims of Arkansas","Total_Submitted_Claims_of_Arkansas");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// A null bean is reported through the handler with a freshly built KpiAccessException,
		// then StopFurtherExecutionException is thrown.
		if (K_Total_Submitted_Claims_Of_ArkansasKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Submitted Claims of Arkansas","Total_Submitted_Claims_of_Arkansas");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		else
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Arkansas");
			}
		}
		// Exit is traced only after the bean has been stored and confirmed non-null.
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Exit");
		}
	}
	

}

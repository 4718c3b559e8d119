/*
 * Looks up a fixed set of KPI definitions by id and model version when the object is built, and
 * keeps a reference to each one in a field. The constructor does all the work. It creates the KPI
 * access object, applies the defaults, and then calls one private setter per KPI in a fixed order.
 * Each setter depends on kpiAccess being set first. Every setter works the same way: it looks up
 * the KPI, reports either a lookup exception or a null result through MCExceptionHandler, and then
 * throws StopFurtherExecutionException. As a result, a fully built instance never holds a null
 * bean in any field it fetched.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;
import java.sql.SQLException;
import java.util.logging.Logger;

public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context
        implements AcceptRequest_KPI_Context {

	// ----------------------------------------------------------
	// Begin fields and methods required for standard logging
	// ----------------------------------------------------------
	private final String CLASSNAME        = this.getClass().getName();
	/**
	 * Used as the source class for FINEST entry and exit records, and passed to every
	 * MCExceptionHandler call. Failure reports are therefore tagged with this fixed string, not
	 * with CLASSNAME.
	 */
	private String LOGGER_NAME            = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	/**
	 * One static logger is shared by all instances. The second argument names the resource bundle
	 * used to look up logged message keys.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	

	/**
	 * Assigned from the constructor argument before any KPI lookup takes place.
	 */
	private MonitorPersistentManager mpm = null;

	// KPI Access API object
	protected KpiAccess kpiAccess = null;
	
	//KPI Beans Variable needed by this KPI Context
	private KpiBean K_Inactive_Patient_Ratio_In_VAKpiBean = null;
	/**
	 * Like the VA field above, this stays null until its setter runs. Once the constructor returns
	 * normally, it is non-null, because its setter throws instead of leaving it null.
	 */
	private KpiBean K_Inactive_Patient_Ratio_In_WAKpiBean = null;
	private KpiBean K_Inactive_Patient_Ratio_In_WVKpiBean = null;
	private KpiBean K_Inactive_Patient_Ratio_In_WIKpiBean = null;
	
	/**
	 * Builds the context in three strict steps: create the KPI access object, apply the defaults,
	 * then fetch each KPI bean. If any step fails, the constructor throws, so a partly filled
	 * object is never returned to the caller.
	 */
	public BeanAcceptRequest_KPI_Context(MonitorPersistentManager the_mpm, long creationTime, Config config)
			throws SQLException, OMRuntimeException {
		super(config);
		final String METHOD = "BeanAcceptRequest_KPI_Context(MonitorPersistentManager the_mpm, long creationTime)";
		// The level check skips the logp call entirely when FINEST is off; every log call in this
		// class uses the same guard.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		
		mpm = the_mpm;

		
		//Initialize the KPI Access API 
		try
		{
			// A SQLException at this point means the KPI database connection could not be made, so
			// no KPI lookup is possible.
			kpiAccess = new KpiAccess(null);
		} catch (SQLException e) {
			// Error while creating connection to KPI Database
			MCExceptionHandler.handleKpiAccessFailureThrowable(getConfig(), new KpiAccessException(e), getKPIContextDefinitionExecutionInformation(),null,getCurrentEvent(),logger,LOGGER_NAME);
			// The failure is first reported with the SQLException wrapped in the server's
			// KpiAccessException. Construction then stops, so no setter ever runs against a null
			// kpiAccess.
			throw new StopFurtherExecutionException(e);
		}
		
		
		// Reached only when kpiAccess was created successfully.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Access API");

		//Setting KPI Defaults if Any
		try
		{
			// Defaults are applied before any bean lookup. An OMRuntimeException from this call is
			// logged with its stack trace at FINE and rethrown unchanged, which ends construction.
			setKpiDefaults();
		}
		catch(OMRuntimeException om)
		{
			if (logger.isLoggable(WsLevel.FINE))
				logger.logp(WsLevel.FINE, CLASSNAME, METHOD,"Stack", om);
			throw om;

		}
		
		// The setters run one after another in this order. The first one that fails throws
		// StopFurtherExecutionException, and every setter after it is skipped. The setters in this
		// class each write only their own field, so reordering them changes which failure is
		// reported first but not the result.
		setK_Inactive_Patient_Ratio_In_VAKpiBean();
		setK_Inactive_Patient_Ratio_In_WAKpiBean();
		setK_Inactive_Patient_Ratio_In_WVKpiBean();
		setK_Inactive_Patient_Ratio_In_WIKpiBean();
		setK_Inactive_Patient_Ratio_In_WYKpiBean();
		setK_Inactive_Patient_Ratio_In_AZKpiBean();
		setK_Inactive_Patient_Ratio_In_CAKpiBean();
		setK_Inactive_Patient_Ratio_In_COKpiBean();
		setK_Inactive_Patient_Ratio_In_ALKpiBean();
		setK_Inactive_Patient_Ratio_In_AKKpiBean();
		setK_Inactive_Patient_Ratio_In_NCKpiBean();
		setK_Inactive_Patient_Ratio_In_NDKpiBean();
		setK_Inactive_Patient_Ratio_In_OHKpiBean();
		setK_Inactive_Patient_Ratio_In_OKKpiBean();
		setK_Inactive_Patient_Ratio_In_ORKpiBean();
		setK_Inactive_Patient_Ratio_In_CTKpiBean();
		setK_Inactive_Patient_Ratio_In_DEKpiBean();
		setK_Inactive_Patient_Ratio_In_DCKpiBean();
		setK_Inactive_Patient_Ratio_In_FLKpiBean();
		setK_Inactive_Patient_Ratio_In_GAKpiBean();
		setK_Inactive_Patient_Ratio_In_HIKpiBean();
		setK_Inactive_Patient_Ratio_In_IDKpiBean();
		setK_Inactive_Patient_Ratio_In_ILKpiBean();
		setK_Inactive_Patient_Ratio_In_INKpiBean();
		setK_Inactive_Patient_Ratio_In_IAKpiBean();
		setK_Inactive_Patient_Ratio_In_KSKpiBean();
		setK_Inactive_Patient_Ratio_In_KYKpiBean();
		setK_Inactive_Patient_Ratio_In_LAKpiBean();
		setK_Inactive_Patient_Ratio_In_MEKpiBean();
		setK_Inactive_Patient_Ratio_In_MDKpiBean();
		setK_Inactive_Patient_Ratio_In_MAKpiBean();
		setK_Inactive_Patient_Ratio_In_MIKpiBean();
		setK_Inactive_Patient_Ratio_In_MNKpiBean();
		setK_Inactive_Patient_Ratio_In_MSKpiBean();
		setK_Inactive_Patient_Ratio_In_MOKpiBean();
		setK_Inactive_Patient_Ratio_In_MTKpiBean();
		setK_Inactive_Patient_Ratio_In_PAKpiBean();
		setK_Inactive_Patient_Ratio_In_RIKpiBean();
		setK_Accept_Request_RatioKpiBean();
		setK_Total_No_Of_Inactive_Patient_In_TXKpiBean();
		setK_Total_No_Of_Inactive_Patient_In_UTKpiBean();
		setK_Total_No_Of_Inactive_Patient_In_AZKpiBean();
		setK_Total_No_Of_Inactive_Patient_In_CAKpiBean();
		setK_Total_No_Of_Inactive_Patient_In_COKpiBean();
		setK_Total_No_Of_Inactive_Patient_In_VTKpiBean();
		setK_Total_No_Of_Inactive_Patient_In_VAKpiBean();
		setK_Total_No_Of_Inactive_Patient_In_WAKpiBean();
		setK_Total_No_Of_Inactive_Patient_In_ALKpiBean();
		setK_Total_No_Of_Inactive_Patient_In_AKKpiBean();
		setK_Inactive_Patient_RatioKpiBean();
		setK_Total_No_Of_Inactive_Patient_In_NCKpiBean();
		setK_Total_No_Of_Inactive_Patient_In_NDKpiBean();
		setK_Total_No_Of_Inactive_Patient_In_OHKpiBean();
		setK_Total_No_Of_Inactive_Patient_In_OKKpiBean();
		setK_Total_No_Of_Inactive_Patient_In_ORKpiBean();
		setK_Total_No_Of_Inactive_Patient_In_PAKpiBean();
		setK_Total_No_Of_Inactive_Patient_In_RIKpiBean();
		setK_Total_No_Of_Inactive_Patient_In_CTKpiBean();
		setK_Total_No_Of_Inactive_Patient_In_DEKpiBean();
		setK_Total_No_Of_Inactive_Patient_In_DCKpiBean();
		setK_Total_No_Of_Inactive_Patient_In_FLKpiBean();
		setK_Total_No_Of_Inactive_Patient_In_GAKpiBean();
		setK_Total_No_Of_Inactive_Patient_In_HIKpiBean();
		setK_Total_No_Of_Inactive_Patient_In_IDKpiBean();
		setK_Total_No_Of_Inactive_Patient_In_ILKpiBean();
		setK_Total_No_Of_Inactive_Patient_In_INKpiBean();
		setK_Total_No_Of_Inactive_Patient_In_IAKpiBean();
		setK_Total_No_Of_Inactive_Patient_In_KSKpiBean();
		setK_Total_No_Of_Inactive_Patient_In_KYKpiBean();
		setK_Total_No_Of_Inactive_Patient_In_LAKpiBean();
		setK_Total_No_Of_Inactive_Patient_In_MEKpiBean();
		setK_Total_No_Of_Inactive_Patient_In_MDKpiBean();
		setK_Total_No_Of_Inactive_Patient_In_MAKpiBean();
		setK_Total_No_Of_Inactive_Patient_In_MIKpiBean();
		setK_Total_No_Of_Inactive_Patient_In_MNKpiBean();
		setK_Total_No_Of_Inactive_Patient_In_MSKpiBean();
		setK_Total_No_Of_Inactive_Patient_In_MOKpiBean();
		setK_Total_No_Of_Inactive_Patient_In_MTKpiBean();
		setK_Total_No_Of_Inactive_Patient_In_SCKpiBean();
		setK_Total_No_Of_Inactive_Patient_In_SDKpiBean();
		setK_Total_No_Of_Inactive_Patient_In_TNKpiBean();
		setK_Total_No_Of_Inactive_PatientKpiBean();
		setK_Total_No_Of_Inactive_Patient_In_WVKpiBean();
		setK_Total_No_Of_Inactive_Patient_In_WYKpiBean();
		setK_Total_No_Of_Inactive_Patient_In_WIKpiBean();
		setK_Total_RequestKpiBean();
		setK_Total_No_Of_Active_PatientKpiBean();
		setK_Inactive_Patient_Ratio_In_TXKpiBean();
		setK_Inactive_Patient_Ratio_In_UTKpiBean();
		setK_Inactive_Patient_Ratio_In_VTKpiBean();
		setK_Total_No_Of_Accepted_RequestKpiBean();
		setK_Inactive_Patient_Ratio_In_NYKpiBean();
		setK_Total_No_Of_Inactive_Patient_In_NEKpiBean();
		setK_Total_No_Of_Inactive_Patient_In_NHKpiBean();
		setK_Total_No_Of_Inactive_Patient_In_NVKpiBean();
		setK_Total_No_Of_Inactive_Patient_In_NJKpiBean();
		setK_Total_No_Of_Inactive_Patient_In_NMKpiBean();
		setK_Total_No_Of_Inactive_Patient_In_NYKpiBean();
		setK_Inactive_Patient_Ratio_In_NEKpiBean();
		setK_Inactive_Patient_Ratio_In_NVKpiBean();
		setK_Inactive_Patient_Ratio_In_NHKpiBean();
		setK_Inactive_Patient_Ratio_In_NJKpiBean();
		setK_Inactive_Patient_Ratio_In_NMKpiBean();
		setK_Inactive_Patient_Ratio_In_SCKpiBean();
		setK_Inactive_Patient_Ratio_In_SDKpiBean();
		setK_Inactive_Patient_Ratio_In_TNKpiBean();
		// Exit is logged only after every setter has succeeded.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
	}		
	
/**
	 * Get a reference to the KPI bean K_Inactive_Patient_Ratio_In_VA
	 *
	 * @throws OMRuntimeException 
	 */ 
	private void setK_Inactive_Patient_Ratio_In_VAKpiBean() throws OMRuntimeException  {

		// The method name labels the entry, exit and FINER records of this setter.
		final String METHOD = "setK_Inactive_Patient_Ratio_In_VAKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");


		try{
			// Looks up the KPI by its id path and a long version literal. Every setter passes the
			// same literal, so all fetched beans belong to one model version, and changing the
			// version means editing each call.
			K_Inactive_Patient_Ratio_In_VAKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Inactive_Patient_ratio_in_VA",20080730120502L);
		}
		catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{	//Handling KPI Data Access Failure
			// The execution information combines the context's definition information with this
			// KPI's display name and id, so the report names the KPI whose lookup failed.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Virginia Inactive Patients","Inactive_Patient_ratio_in_VA");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,getCurrentEvent(),logger,LOGGER_NAME);
			// The lookup exception becomes the cause of StopFurtherExecutionException, which
			// aborts the constructor. The field keeps whatever it held before, normally null.
			throw new StopFurtherExecutionException(e);
		}
		// A null result with no exception is treated as "KPI not found" and fails the same way as
		// an access error.
		if (K_Inactive_Patient_Ratio_In_VAKpiBean==null)
		{	//Handling KpiNotFound
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Virginia Inactive Patients","Inactive_Patient_ratio_in_VA");
			// There is no cause to wrap here, so a fresh server-side KpiAccessException carries
			// the message. It is a different class from the service-provider exception caught
			// above.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Reached only when the bean is non-null.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_VA");

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
	}
	
/**
	 * Get a reference to the KPI bean K_Inactive_Patient_Ratio_In_WA
	 *
	 * @throws OMRuntimeException 
	 */ 
	private void setK_Inactive_Patient_Ratio_In_WAKpiBean() throws OMRuntimeException  {

		final String METHOD = "setK_Inactive_Patient_Ratio_In_WAKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");


		try{
			// Same lookup as the VA setter but with the WA id. If this fails, the VA bean is
			// already set, yet the object is still discarded because the constructor throws.
			K_Inactive_Patient_Ratio_In_WAKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Inactive_Patient_ratio_in_WA",20080730120502L);
		}
		catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{	//Handling KPI Data Access Failure
			// The display name and id are repeated in both failure branches of this setter, so
			// change them together when editing this KPI.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Washington Inactive Patients","Inactive_Patient_ratio_in_WA");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// A null result is reported with the same WA display name and id as the exception path, so
		// both cases look alike in the handler.
		if (K_Inactive_Patient_Ratio_In_WAKpiBean==null)
		{	//Handling KpiNotFound
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Washington Inactive Patients","Inactive_Patient_ratio_in_WA");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,getCurrentEvent(),logger,LOGGER_NAME);
			// As in the other setters, the handler runs before the throw, so the failure is
			// recorded even though the caller only sees StopFurtherExecutionException.
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_WA");

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
	}
	
/**
	 * Get a reference to the KPI bean K_Inactive_Patient_Ratio_In_WV
	 *
	 * @throws OMRuntimeException 
	 */ 
	private void setK_Inactive_Patient_Ratio_In_WVKpiBean() throws OMRuntimeException  {

		final String METHOD = "setK_Inactive_Patient_Ratio_In_WVKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");


		try{
			// WV lookup. It uses the same version literal as every other setter, so a KPI missing
			// at that version ends up in the null branch below.
			K_Inactive_Patient_Ratio_In_WVKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Inactive_Patient_ratio_in_WV",20080730120502L);
		}
		catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{	//Handling KPI Data Access Failure
			// The WV display name here must stay in step with the copy in the null branch.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"West Virginia Inactive Patients","Inactive_Patient_ratio_in_WV");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// If WV is not found, the constructor stops here, and WI and every later setter never run.
		if (K_Inactive_Patient_Ratio_In_WVKpiBean==null)
		{	//Handling KpiNotFound
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"West Virginia Inactive Patients","Inactive_Patient_ratio_in_WV");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_WV");

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
	}
	
/**
	 * Get a reference to the KPI bean K_Inactive_Patient_Ratio_In_WI
	 *
	 * @throws OMRuntimeException 
	 */ 
	private void setK_Inactive_Patient_Ratio_In_WIKpiBean() throws OMRuntimeException  {

		final String METHOD = "setK_Inactive_Patient_Ratio_In_WIKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");


		try{
			// WI lookup, following the same pattern as the other setters.
			K_Inactive_Patient_Ratio_In_WIKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Inactive_Patient_ratio_in_WI",20080730120502L);
		}
		catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{	//Handling KPI Data Access Failure
			// An access failure for WI is reported under the Wisconsin display name and the WI id.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Wisconsin Inactive Patients","Inactive_Patient_ratio_in_WI");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// A null WI bean fails construction the same way a thrown lookup error does.
		if (K_Inactive_Patient_Ratio_In_WIKpiBean==null)
		{	//Handling KpiNotFound
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Wisconsin Inactive Patients","Inactive_Patient_ratio_in_WI");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_WI");

		// Exit is logged only on success. Both failure paths leave by throwing, before this point.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
	}
}

package com.ibm.wbimonitor.kpi.kpihandler;

/**
 * This class implements the accessor methods for all of KPIs values, targets, and range values in a specific KPI context.
 */
public class BeanAcceptRequest_KPI_Context extends com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context implements com.ibm.wbimonitor.kpi.kpihandler.AcceptRequest_KPI_Context {

	/**
	 * This is the runtime class name, so a subclass reports its own name. It is used only as the
	 * source class in the FINER value traces. Entry and exit traces use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	
	// Trace and logging variable initialization
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	/**
	 * The logger is static and shared by all instances. It is created with a resource bundle name,
	 * but the trace calls in this class pass literal text.
	 */
	private static java.util.logging.Logger logger = java.util.logging.Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	// KPI Beans
	private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Total_No_Of_Inactive_Patient_In_ORKpiBean = null;
	/**
	 * Boxed Boolean that starts true, so the first call to any getter loads the bean. Each getter
	 * checks it and clears it after a refresh.
	 */
	private Boolean K_Total_No_Of_Inactive_Patient_In_ORKpiBeanNeedsRefresh = true;
	
	/**
	 * Gets the current value of the KPI Total_No._of_Inactive_Patient_in_OR.
	 * 
	 * @return com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal 
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Inactive_Patient_In_OR() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_OR()";
		
		// Entry trace
		if (logger.isLoggable(java.util.logging.Level.FINEST)) {
			// The isLoggable guard keeps trace output, and the string concatenation in the exit
			// trace, from being done when FINEST is off.
			logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// Refresh the KPI bean if necessary
		if(K_Total_No_Of_Inactive_Patient_In_ORKpiBeanNeedsRefresh) {
			// The refresh runs before the flag is cleared, so if refresh throws, the flag stays
			// true and the next getter call tries again instead of reading a stale or unset bean.
			refreshK_Total_No_Of_Inactive_Patient_In_OR();
			// After one successful refresh, every getter in this class reads the same cached bean.
			// The value, the target and all four range bounds therefore come from one snapshot.
			// The code shown here only ever clears this flag.
			K_Total_No_Of_Inactive_Patient_In_ORKpiBeanNeedsRefresh = false; 
		}
		
		// We will return this value
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal k_Total_No_Of_Inactive_Patient_In_OR = null;
		// This stays null unless the bean returns a value. It is the source for the XsDecimal
		// built below.
		java.math.BigDecimal ret_k_Total_No_Of_Inactive_Patient_In_ORBigDecimal = null;
		
		// BEGIN FOR VALUE
		
		// Get the result from the KPI Bean
		ret_k_Total_No_Of_Inactive_Patient_In_ORBigDecimal = K_Total_No_Of_Inactive_Patient_In_ORKpiBean.getKpiValue();
		// A null value does not stop this method. The handler is called, and if it returns
		// normally the method falls through and returns null. Callers must be ready for a null
		// result.
		if(ret_k_Total_No_Of_Inactive_Patient_In_ORBigDecimal!=null) {
			
			// Log that we got the KPI value from the KPI Bean
			if (logger.isLoggable(java.util.logging.Level.FINER)) {
				// This is logged before wrapping, so the trace shows the raw BigDecimal exactly as
				// the bean returned it.
				logger.logp(java.util.logging.Level.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+ ret_k_Total_No_Of_Inactive_Patient_In_ORBigDecimal);
			} 
			
			// Create the new Decimal to return. 
			k_Total_No_Of_Inactive_Patient_In_OR = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(ret_k_Total_No_Of_Inactive_Patient_In_ORBigDecimal);
			
		} else {
			// Kpi set as null
			
			// Construct a new execution info for the Kpi for passing in to the Exception handler
			com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in OR", "Total_No._of_Inactive_Patient_in_OR");
			
			// Construct the exception denoting that the value at the KPI bean was null
			com.ibm.wbimonitor.server.common.exception.KpiAccessException kpiAccessException = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI value was null");
		
			// Call the handler to do the right thing.
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), kpiAccessException, execInfo, null  /* no expression */, getCurrentEvent(), logger, LOGGER_NAME);
			
		}
		// END FOR VALUE	
			
		
		// Exit trace
		if (logger.isLoggable(java.util.logging.Level.FINEST)) {
			// String concatenation prints "null" here when no value was available, so the exit
			// trace shows the null return.
			logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME, METHOD, "Exit:"+k_Total_No_Of_Inactive_Patient_In_OR);
		}
	
		// This is null when the bean held no value and the null-value handler returned without
		// throwing.
		return k_Total_No_Of_Inactive_Patient_In_OR;
	} 


	/**
	 * Gets the target value of the KPI Total_No._of_Inactive_Patient_in_OR.
	 * 
	 * @return com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal 
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Inactive_Patient_In_OR_Target_54() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		// Used as the method name in trace records. It must be kept in step if the method is
		// renamed.
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_OR_Target_54()";
		
		// Entry trace
		if (logger.isLoggable(java.util.logging.Level.FINEST)) {
			logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// Refresh the KPI bean if necessary
		if(K_Total_No_Of_Inactive_Patient_In_ORKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_OR();
			K_Total_No_Of_Inactive_Patient_In_ORKpiBeanNeedsRefresh = false; 
		}
		
		// We will return this value
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal k_Total_No_Of_Inactive_Patient_In_OR_Target_54 = null;
		java.math.BigDecimal ret_k_Total_No_Of_Inactive_Patient_In_OR_Target_54BigDecimal = null;
		
		// BEGIN FOR VALUE
		
		// Get the result from the KPI Bean
		ret_k_Total_No_Of_Inactive_Patient_In_OR_Target_54BigDecimal = K_Total_No_Of_Inactive_Patient_In_ORKpiBean.getTarget();
		// A missing target is handled like a missing value, but through the target-specific
		// handler. Unless that handler throws, this method returns null.
		if(ret_k_Total_No_Of_Inactive_Patient_In_OR_Target_54BigDecimal!=null) {
			
			// Log that we got the KPI value from the KPI Bean
			if (logger.isLoggable(java.util.logging.Level.FINER)) {
				logger.logp(java.util.logging.Level.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+ ret_k_Total_No_Of_Inactive_Patient_In_OR_Target_54BigDecimal);
			} 
			
			// Create the new Decimal to return. 
			k_Total_No_Of_Inactive_Patient_In_OR_Target_54 = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(ret_k_Total_No_Of_Inactive_Patient_In_OR_Target_54BigDecimal);
			
		} else {
			// Kpi set as null
			
			// Construct a new execution info for the Kpi for passing in to the Exception handler
			com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in OR", "Total_No._of_Inactive_Patient_in_OR");
			
			// Construct the exception denoting that the value at the KPI bean was null
			com.ibm.wbimonitor.server.common.exception.KpiAccessException kpiAccessException = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI target value was null");
		
			// Call the handler to do the right thing.
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), kpiAccessException, execInfo, null  /* no expression */, getCurrentEvent(), logger, LOGGER_NAME);
			
		}
		// END FOR VALUE	
			
		
		// Exit trace
		if (logger.isLoggable(java.util.logging.Level.FINEST)) {
			logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME, METHOD, "Exit:"+k_Total_No_Of_Inactive_Patient_In_OR_Target_54);
		}
	
		// This is null when the bean had no target and the handler did not throw.
		return k_Total_No_Of_Inactive_Patient_In_OR_Target_54;
	} 


	/**
	 * Gets the start value of the acceptable range of the KPI Total_No._of_Inactive_Patient_in_OR.
	 * 
	 * @return com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal 
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Inactive_Patient_In_OR_KR_Acceptable_324_KS_StartValue_162() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_OR_KR_Acceptable_324_KS_StartValue_162()";
		
		// Entry trace
		if (logger.isLoggable(java.util.logging.Level.FINEST)) {
			logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// Refresh the KPI bean if necessary
		if(K_Total_No_Of_Inactive_Patient_In_ORKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_OR();
			K_Total_No_Of_Inactive_Patient_In_ORKpiBeanNeedsRefresh = false; 
		}
		
		// Loop through to get the particular range bean for acceptable
		java.util.List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_ORKpiBean.getKpiRangeBeans();  
		// This stays null until an id matches. The null check below depends on that.
		com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean kpiRangeBean = null;
		// A null range list is treated the same as a list with no matching id. Both leave the bean
		// null and lead to the throw below.
		if(kpiRangeBeans!=null)
		{
			java.util.Iterator<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> it = kpiRangeBeans.iterator();
			while(it.hasNext()) {
				com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean currentKpiRangeBean = it.next();
				// The range is picked by exact, case-sensitive match on the full range id. The
				// first match wins, so any later bean with the same id is ignored.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_OR/acceptable"))
				{
					// This range is the right one.
					kpiRangeBean = currentKpiRangeBean;
					// Stops at the first match. Later beans are not examined.
					break;
				}
			}
		}
		// Check null on the range bean incase it was never found above.
		if(kpiRangeBean==null) {
			// Couldn't find the KPI range bean for the range 

			// Construct a new execution info for the Kpi for passing in to the Exception handler
			com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation kpiExecInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in OR", "Total_No._of_Inactive_Patient_in_OR");
			// Unlike the null-value path below, this execution info names the range as well as the
			// KPI.
			com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			
			// Construct the exception denoting that the KPI range bean was not found
			com.ibm.wbimonitor.server.common.exception.KpiAccessException kpiAccessException = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
		
			// Call the handler to do the right thing.
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kpiAccessException, execInfo, null  /* no expression */, getCurrentEvent(), logger, LOGGER_NAME);
			
			// Make sure to stop further execution for this event.
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(kpiAccessException);
		}
	
		// We will return this value
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal k_Total_No_Of_Inactive_Patient_In_OR_KR_Acceptable_324_KS_StartValue_162 = null;
		// The range value is wrapped in XsDecimal just like the KPI value, so callers get the same
		// type from every getter.
		java.math.BigDecimal ret_k_Total_No_Of_Inactive_Patient_In_OR_KR_Acceptable_324_KS_StartValue_162BigDecimal = null;
		
		// BEGIN FOR VALUE
		// Now get the result from the KPI range bean
		ret_k_Total_No_Of_Inactive_Patient_In_OR_KR_Acceptable_324_KS_StartValue_162BigDecimal = kpiRangeBean.getStartValue();
		// At this point the range bean exists, but its start bound may still be null. That case
		// goes to the range-value handler and does not throw here.
		if(ret_k_Total_No_Of_Inactive_Patient_In_OR_KR_Acceptable_324_KS_StartValue_162BigDecimal!=null) {
			
			// Log that we got the KPI Range value from the KPI range bean
			if (logger.isLoggable(java.util.logging.Level.FINER)) {
				logger.logp(java.util.logging.Level.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+ ret_k_Total_No_Of_Inactive_Patient_In_OR_KR_Acceptable_324_KS_StartValue_162BigDecimal);
			} 
			
			// Create the new Decimal to return. 
			k_Total_No_Of_Inactive_Patient_In_OR_KR_Acceptable_324_KS_StartValue_162 = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(ret_k_Total_No_Of_Inactive_Patient_In_OR_KR_Acceptable_324_KS_StartValue_162BigDecimal);
			
		} else {
			// KpiRange set as null
			
			// Construct a new execution info for the Kpi for passing in to the Exception handler
			com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in OR", "Total_No._of_Inactive_Patient_in_OR");
			
			// Construct the exception denoting that the value at the KPI range bean was null
			com.ibm.wbimonitor.server.common.exception.KpiAccessException kpiAccessException = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null");
		
			// Call the handler to do the right thing.
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kpiAccessException, execInfo, null  /* no expression */, getCurrentEvent(), logger, LOGGER_NAME);
			
		}
		// END FOR VALUE	
			
		
		// Exit trace
		if (logger.isLoggable(java.util.logging.Level.FINEST)) {
			logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME, METHOD, "Exit:"+k_Total_No_Of_Inactive_Patient_In_OR_KR_Acceptable_324_KS_StartValue_162);
		}
		
		// Returns null when the acceptable range has no start value and the handler did not throw.
		// A missing range bean never reaches this line, because it throws above.
		return k_Total_No_Of_Inactive_Patient_In_OR_KR_Acceptable_324_KS_StartValue_162;
	} 


	/**
	 * Gets the end value of the acceptable range of the KPI Total_No._of_Inactive_Patient_in_OR.
	 * 
	 * @return com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal 
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Inactive_Patient_In_OR_KR_Acceptable_324_ES_EndValue_162() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_OR_KR_Acceptable_324_ES_EndValue_162()";
		
		// Entry trace
		if (logger.isLoggable(java.util.logging.Level.FINEST)) {
			logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// Refresh the KPI bean if necessary
		if(K_Total_No_Of_Inactive_Patient_In_ORKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_OR();
			K_Total_No_Of_Inactive_Patient_In_ORKpiBeanNeedsRefresh = false; 
		}
		
		// Loop through to get the particular range bean for acceptable
		java.util.List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_ORKpiBean.getKpiRangeBeans();  
		com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean kpiRangeBean = null;
		// Same lookup as in the start-value getter. The range list is walked again on every call,
		// because only the bean is cached, not the range.
		if(kpiRangeBeans!=null)
		{
			java.util.Iterator<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> it = kpiRangeBeans.iterator();
			while(it.hasNext()) {
				com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean currentKpiRangeBean = it.next();
				// Same id as the start-value getter. The start and end bounds are read from the
				// same range bean.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_OR/acceptable"))
				{
					// This range is the right one.
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// Check null on the range bean incase it was never found above.
		if(kpiRangeBean==null) {
			// Couldn't find the KPI range bean for the range 

			// Construct a new execution info for the Kpi for passing in to the Exception handler
			com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation kpiExecInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in OR", "Total_No._of_Inactive_Patient_in_OR");
			// The handler gets range-level information so it can report which range was missing.
			// Execution is then stopped by the throw that follows, whatever the handler does.
			com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			
			// Construct the exception denoting that the KPI range bean was not found
			com.ibm.wbimonitor.server.common.exception.KpiAccessException kpiAccessException = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
		
			// Call the handler to do the right thing.
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kpiAccessException, execInfo, null  /* no expression */, getCurrentEvent(), logger, LOGGER_NAME);
			
			// Make sure to stop further execution for this event.
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(kpiAccessException);
		}
	
		// We will return this value
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal k_Total_No_Of_Inactive_Patient_In_OR_KR_Acceptable_324_ES_EndValue_162 = null;
		java.math.BigDecimal ret_k_Total_No_Of_Inactive_Patient_In_OR_KR_Acceptable_324_ES_EndValue_162BigDecimal = null;
		
		// BEGIN FOR VALUE
		// Now get the result from the KPI range bean
		ret_k_Total_No_Of_Inactive_Patient_In_OR_KR_Acceptable_324_ES_EndValue_162BigDecimal = kpiRangeBean.getEndValue();
		// A null end bound is handled separately from a missing range bean. It is reported, and
		// the method may return null rather than stop.
		if(ret_k_Total_No_Of_Inactive_Patient_In_OR_KR_Acceptable_324_ES_EndValue_162BigDecimal!=null) {
			
			// Log that we got the KPI Range value from the KPI range bean
			if (logger.isLoggable(java.util.logging.Level.FINER)) {
				logger.logp(java.util.logging.Level.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+ ret_k_Total_No_Of_Inactive_Patient_In_OR_KR_Acceptable_324_ES_EndValue_162BigDecimal);
			} 
			
			// Create the new Decimal to return. 
			k_Total_No_Of_Inactive_Patient_In_OR_KR_Acceptable_324_ES_EndValue_162 = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(ret_k_Total_No_Of_Inactive_Patient_In_OR_KR_Acceptable_324_ES_EndValue_162BigDecimal);
			
		} else {
			// KpiRange set as null
			
			// Construct a new execution info for the Kpi for passing in to the Exception handler
			com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in OR", "Total_No._of_Inactive_Patient_in_OR");
			
			// Construct the exception denoting that the value at the KPI range bean was null
			com.ibm.wbimonitor.server.common.exception.KpiAccessException kpiAccessException = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null");
		
			// Call the handler to do the right thing.
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kpiAccessException, execInfo, null  /* no expression */, getCurrentEvent(), logger, LOGGER_NAME);
			
		}
		// END FOR VALUE	
			
		
		// Exit trace
		if (logger.isLoggable(java.util.logging.Level.FINEST)) {
			logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME, METHOD, "Exit:"+k_Total_No_Of_Inactive_Patient_In_OR_KR_Acceptable_324_ES_EndValue_162);
		}
		
		// This is null when the acceptable range has no end value and the handler did not throw.
		return k_Total_No_Of_Inactive_Patient_In_OR_KR_Acceptable_324_ES_EndValue_162;
	} 


	/**
	 * Gets the start value of the warning range of the KPI Total_No._of_Inactive_Patient_in_OR.
	 * 
	 * @return com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal 
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Inactive_Patient_In_OR_KR_Warning_326_KS_StartValue_163() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_OR_KR_Warning_326_KS_StartValue_163()";
		
		// Entry trace
		if (logger.isLoggable(java.util.logging.Level.FINEST)) {
			logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// Refresh the KPI bean if necessary
		if(K_Total_No_Of_Inactive_Patient_In_ORKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_OR();
			K_Total_No_Of_Inactive_Patient_In_ORKpiBeanNeedsRefresh = false; 
		}
		
		// Loop through to get the particular range bean for warning
		java.util.List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_ORKpiBean.getKpiRangeBeans();  
		com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans!=null)
		{
			java.util.Iterator<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> it = kpiRangeBeans.iterator();
			while(it.hasNext()) {
				com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean currentKpiRangeBean = it.next();
				// The warning range is looked up by its own id. A model that defines only the
				// acceptable range makes both warning getters throw StopFurtherExecutionException.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_OR/warning"))
				{
					// This range is the right one.
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// Check null on the range bean incase it was never found above.
		if(kpiRangeBean==null) {
			// Couldn't find the KPI range bean for the range 

			// Construct a new execution info for the Kpi for passing in to the Exception handler
			com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation kpiExecInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in OR", "Total_No._of_Inactive_Patient_in_OR");
			// Range name and display label are both "warning", matching the last segment of the id
			// searched for above.
			com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			
			// Construct the exception denoting that the KPI range bean was not found
			com.ibm.wbimonitor.server.common.exception.KpiAccessException kpiAccessException = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
		
			// Call the handler to do the right thing.
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kpiAccessException, execInfo, null  /* no expression */, getCurrentEvent(), logger, LOGGER_NAME);
			
			// Make sure to stop further execution for this event.
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(kpiAccessException);
		}
	
		// We will return this value
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal k_Total_No_Of_Inactive_Patient_In_OR_KR_Warning_326_KS_StartValue_163 = null;
		java.math.BigDecimal ret_k_Total_No_Of_Inactive_Patient_In_OR_KR_Warning_326_KS_StartValue_163BigDecimal = null;
		
		// BEGIN FOR VALUE
		// Now get the result from the KPI range bean
		ret_k_Total_No_Of_Inactive_Patient_In_OR_KR_Warning_326_KS_StartValue_163BigDecimal = kpiRangeBean.getStartValue();
		if(ret_k_Total_No_Of_Inactive_Patient_In_OR_KR_Warning_326_KS_StartValue_163BigDecimal!=null) {
			
			// Log that we got the KPI Range value from the KPI range bean
			if (logger.isLoggable(java.util.logging.Level.FINER)) {
				logger.logp(java.util.logging.Level.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+ ret_k_Total_No_Of_Inactive_Patient_In_OR_KR_Warning_326_KS_StartValue_163BigDecimal);
			} 
			
			// Create the new Decimal to return. 
			k_Total_No_Of_Inactive_Patient_In_OR_KR_Warning_326_KS_StartValue_163 = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(ret_k_Total_No_Of_Inactive_Patient_In_OR_KR_Warning_326_KS_StartValue_163BigDecimal);
			
		} else {
			// KpiRange set as null
			
			// Construct a new execution info for the Kpi for passing in to the Exception handler
			com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in OR", "Total_No._of_Inactive_Patient_in_OR");
			
			// Construct the exception denoting that the value at the KPI range bean was null
			com.ibm.wbimonitor.server.common.exception.KpiAccessException kpiAccessException = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null");
		
			// Call the handler to do the right thing.
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kpiAccessException, execInfo, null  /* no expression */, getCurrentEvent(), logger, LOGGER_NAME);
			
		}
		// END FOR VALUE	
			
		
		// Exit trace
		if (logger.isLoggable(java.util.logging.Level.FINEST)) {
			logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME, METHOD, "Exit:"+k_Total_No_Of_Inactive_Patient_In_OR_KR_Warning_326_KS_StartValue_163);
		}
		
		// This is null when the warning range has no start value and the handler did not throw.
		return k_Total_No_Of_Inactive_Patient_In_OR_KR_Warning_326_KS_StartValue_163;
	} 


	/**
	 * Gets the end value of the warning range of the KPI Total_No._of_Inactive_Patient_in_OR.
	 * 
	 * @return com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal 
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Inactive_Patient_In_OR_KR_Warning_326_ES_EndValue_163() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_OR_KR_Warning_326_ES_EndValue_163()";
		
		// Entry trace
		if (logger.isLoggable(java.util.logging.Level.FINEST)) {
			logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// Refresh the KPI bean if necessary
		if(K_Total_No_Of_Inactive_Patient_In_ORKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_OR();
			K_Total_No_Of_Inactive_Patient_In_ORKpiBeanNeedsRefresh = false; 
		}
		
		// Loop through to get the particular range bean for warning
		java.util.List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_ORKpiBean.getKpiRangeBeans();  
		com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans!=null)
		{
			java.util.Iterator<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> it = kpiRangeBeans.iterator();
			while(it.hasNext()) {
				com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean currentKpiRangeBean = it.next();
				// Same id as the warning start-value getter, so both bounds of a pair always come
				// from one range bean.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_OR/warning"))
				{
					// This range is the right one.
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// Check null on the range bean incase it was never found above.
		if(kpiRangeBean==null) {
			// Couldn't find the KPI range bean for the range 

			// Construct a new execution info for the Kpi for passing in to the Exception handler
			com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation kpiExecInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in OR", "Total_No._of_Inactive_Patient_in_OR");
			// After this handler call, the throw below ends processing of the current event for
			// this lookup.
			com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			
			// Construct the exception denoting that the KPI range bean was not found
			com.ibm.wbimonitor.server.common.exception.KpiAccessException kpiAccessException = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
		
			// Call the handler to do the right thing.
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kpiAccessException, execInfo, null  /* no expression */, getCurrentEvent(), logger, LOGGER_NAME);
			
			// Make sure to stop further execution for this event.
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(kpiAccessException);
		}
	
		// We will return this value
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal k_Total_No_Of_Inactive_Patient_In_OR_KR_Warning_326_ES_EndValue_163 = null;
		java.math.BigDecimal ret_k_Total_No_Of_Inactive_Patient_In_OR_KR_Warning_326_ES_EndValue_163BigDecimal = null;
		
		// BEGIN FOR VALUE
		// Now get the result from the KPI range bean
		ret_k_Total_No_Of_Inactive_Patient_In_OR_KR_Warning_326_ES_EndValue_163BigDecimal = kpiRangeBean.getEndValue();
		if(ret_k_Total_No_Of_Inactive_Patient_In_OR_KR_Warning_326_ES_EndValue_163BigDecimal!=null) {
			
			// Log that we got the KPI Range value from the KPI range bean
			if (logger.isLoggable(java.util.logging.Level.FINER)) {
				logger.logp(java.util.logging.Level.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+ ret_k_Total_No_Of_Inactive_Patient_In_OR_KR_Warning_326_ES_EndValue_163BigDecimal);
			} 
			
			// Create the new Decimal to return. 
			k_Total_No_Of_Inactive_Patient_In_OR_KR_Warning_326_ES_EndValue_163 = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(ret_k_Total_No_Of_Inactive_Patient_In_OR_KR_Warning_326_ES_EndValue_163BigDecimal);
			
		} else {
			// KpiRange set as null
			
			// Construct a new execution info for the Kpi for passing in to the Exception handler
			com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in OR", "Total_No._of_Inactive_Patient_in_OR");
			
			// Construct the exception denoting that the value at the KPI range bean was null
			com.ibm.wbimonitor.server.common.exception.KpiAccessException kpiAccessException = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null");
		
			// Call the handler to do the right thing.
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kpiAccessException, execInfo, null  /* no expression */, getCurrentEvent(), logger, LOGGER_NAME);
			
		}
		// END FOR VALUE	
			
		
		// Exit trace
		if (logger.isLoggable(java.util.logging.Level.FINEST)) {
			logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME, METHOD, "Exit:"+k_Total_No_Of_Inactive_Patient_In_OR_KR_Warning_326_ES_EndValue_163);
		}
		
		// This is null when the warning range has no end value and the handler did not throw.
		return k_Total_No_Of_Inactive_Patient_In_OR_KR_Warning_326_ES_EndValue_163;
	} 

}

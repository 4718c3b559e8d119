package com.ibm.wbimonitor.kpi;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONArtifact;
import com.ibm.json.java.JSONObject;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.KpiAccessException;
import com.ibm.wbimonitor.kpi.spi.KpiPredictionAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiHistoryValueBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiPredictionModelBean;
import com.ibm.wbimonitor.persistence.KpiTsPredictionModel;
import com.ibm.wbimonitor.persistence.UTCDate;
import com.ibm.wbimonitor.repository.FilterHelper;
import com.ibm.wbimonitor.repository.apis.RepositoryAccess;
import com.ibm.wbimonitor.repository.apis.ValidationAccess;
import com.ibm.wbimonitor.resources.g11n.GlobalizationInfo;
import com.ibm.wbimonitor.rest.exceptions.InvalidPayloadException;
import com.ibm.wbimonitor.rest.util.ResourceUtils;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * KPI prediction utility class
 * 
 * <pre>
 * Utility class for all KPI prediction related functions.
 * 
 * Utility: This is a utility class, all methods are static. 
 * </pre>
 */
public class KpiPredictionUtility {

	public static final String COPYRIGHT = "Copyright Example Vendor 2008, 2009.";

	private static final String CLASSNAME = KpiPredictionUtility.class.getName();
	
	/**
	 * The name of the resource bundle.
	 */
	private final static String resourceBundleName = "com.ibm.wbimonitor.kpi.messages";

	/**
	 * The resource bundle, currently loaded by the default locale.
	 */
	private static ResourceBundle resourceBundle = ResourceBundle.getBundle(resourceBundleName);
	
	/** The WebSphere Logger for trace. */
	protected static Logger logger = Logger.getLogger(KpiPredictionUtility.class.getName(),
			"com.ibm.wbimonitor.kpi.messages");
	
	/**
	 * Take a KpiTsPredictionModel and copy the properties to a KPI TS Model bean.
	 * 
	 * @param model
	 *            - Kpi Ts Prediction Model persistence object
	 * @param modelBean
	 *            - Kpi Prediction Model Bean object
	 * @return KpiPredictionModelBean - Bean representation with properties copied
	 *         from the KpiTsPredictionModel.
	 */
	public static KpiPredictionModelBean copyKpiTsPredictionModelToKpiTSModelBean(
			KpiTsPredictionModel model, KpiPredictionModelBean modelBean) {

		String methodName = "copyKpiTsPredictionModelToKpiTSModelBean(KpiTsPredictionModel, KpiPredictionModelBean)";

		//Log method entry
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Entry");
		}

		modelBean.setPredictionModelId(model.getPredictionModelId());
		modelBean.setPredictionModelName(model.getPredictionModelName());
		modelBean.setKpiId(model.getKpiId());
		modelBean.setVersion(model.getVersion());
		modelBean.setModelId(model.getModelId());
		modelBean.setKpiDynamicFilterValue(model.getKpiDynamicFilterValue());
		modelBean.setModelXML(model.getModelXML());
		modelBean.setPredictionHorizon(model.getPredictionHorizon());
		modelBean.setPredictToPeriodEnd(getClientValueForPredictToPeriodEnd(model.getPredictToPeriodEnd()));
		modelBean.setPredictionIntervalNum(model.getPredictionIntervalNum());
		modelBean.setPredictionIntervalUnit(getClientValueForPredictionInterval(model.getPredictionIntervalUnit()));
		modelBean.setIntervalsPerCycle(model.getIntervalsPerCycle());
		modelBean.setCycleLengthUnit(getClientValueForPredictionCycleLength(model.getCycleLengthUnit()));
		if (model.getKpiBehavior() != null) {
			modelBean.setKpiBehavior(getClientValueForKpiBehavior(model.getKpiBehavior()));
		}
		
		modelBean.setPredictionSubmodelId(model.getPredictionSubmodelId());
		
		if(model.getModelOptimizeSchedule()!=null)
		{
			modelBean.setModelOptimizeSchedule(getClientValueForModelOptimizationSchedule(model.getModelOptimizeSchedule()));
		}
		modelBean.setCreationUserId(model.getCreationUserId());
		modelBean.setUpdateUserId(model.getUpdateUserId());
		
		if(model.getNextEvalTime()!=null)
		{
			modelBean.setNextEvalTime(model.getNextEvalTime().getTime());
		}
		
		if(model.getNextOptimizeTime()!=null)
		{
			modelBean.setNextOptimizeTime(model.getNextOptimizeTime().getTime());
		}
		
		if (model.getCreationTime() != null) {
			modelBean.setCreationTime(model.getCreationTime().getTime());
		} 
		
		if (model.getUpdateTime() != null) {
			modelBean.setUpdateTime(model.getUpdateTime().getTime());
		} 
		
		if (model.getInitialKpiTime() != null) {
			modelBean.setInitialKpiTime(model.getInitialKpiTime().getTime());				
		} 
		
		if (model.getLastKpiTime() != null) {
			modelBean.setLastKpiTime(model.getLastKpiTime().getTime());				
		} 
		
		if(model.getPredictionLastRun()!=null)
		{
			modelBean.setPredictionLastRun(model.getPredictionLastRun().getTime());
		}
		
		if(model.getTimeLastOptimized()!=null)
		{
			modelBean.setTimeLastOptimized(model.getTimeLastOptimized().getTime());
		}
		
		modelBean.setModelValid(getClientValueForModelValid(model.getIsValid()));

		//Log method exit
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit");
		}
		
		return modelBean;
	}
	
	public static String getModelIdFromReposKpiId(String reposKpiId)
	{
		String methodName = "getModelIdFromReposKpiId(String reposId)";
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, methodName, "Entry: reposId="+reposKpiId);
		}
		String reposModelId = null;
		
		if(reposKpiId==null||reposKpiId.trim().length()==0)
		{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, methodName, "Exit: retVal="+reposKpiId);
			}
			
			return reposKpiId;
		}
		
		String fields[] = reposKpiId.split("/");

		//The model ID is the first segment after the leading slash
		reposModelId = fields[1];
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, methodName, "Exit: retVal="+reposModelId);
		}
		
		return reposModelId;
	}
	/**
	 * Takes in a Short representing the predict to period end flag and converts to a boolean.
	 * 
	 * @param value - The value to map to client value
	 * @return True if setting is on. False otherwise.
	 * @throws IllegalArgumentException 
	 * 			If the value is neither 0 nor 1
	 */
	public static boolean getClientValueForPredictToPeriodEnd(Short value) throws IllegalArgumentException
	{
		String methodName = "getClientValueForPredictToPeriodEnd(" + value + ")";

		//Log method entry
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Entry");
		}

		if(value!=null && value.shortValue()==(short) 1)
		{
			// Log method exit
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: true");
			}
			
			return true;
		}
		else if(value==null || value.shortValue()==(short) 0)
		{
			//Log method exit
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: false");
			}
			
			return false;
		}
		else
		{
			//Write warning to the log
			Object[] castParms = { value };
			if (logger.isLoggable(WsLevel.WARNING)) {
				logger.logp(WsLevel.WARNING, CLASSNAME, methodName, com.ibm.wbimonitor.kpi.Messages.getMessage("CWMKP5300E", castParms));
			}
			
			//Also throw an IllegalArgumentException
			throw new IllegalArgumentException(com.ibm.wbimonitor.kpi.Messages.getMessage("CWMKP5300E", castParms));
		}
	}
	
	
	/**
	 * Takes in a Short representing the model valid flag and converts to a boolean.
	 * 
	 * @param value - The value to map to client value
	 * @return True if setting is on. False otherwise.
	 */
	public static boolean getClientValueForModelValid(Short value)
	{
		String methodName = "getClientValueForModelValid(" + value + ")";

		//Log method entry
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Entry");
		}

		if(value!=null && value.shortValue()==(short) 1)
		{
			// Log method exit
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: true");
			}
			
			return true;
		}
		else if(value!=null && value.shortValue()!=(short) 0)
		{
			return false;
		}
		else
		{
			//Log method exit
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: false");
			}
			
			return false;
		}
	}
	
	
	/**
	 * Takes in a Boolean representing the predict to period end flag and converts to a associated Short.
	 * 
	 * @param value Boolean flag
	 * @return Short: represents mapped repository value. '1' for true. '0' for false.
	 * 
	 * @throws IllegalArgumentException 
	 * 			If the value cannot be mapped
	 */
	public static Short getReposValueForPredictToPeriodEnd(Boolean value) throws IllegalArgumentException
	{
		String methodName = "getClientValueForPredictToPeriodEnd(" + value + ")";

		//Log method entry
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Entry");
		}

		if(value!=null && value==true)
		{
			if(value==true && value!=null)
			{
				// Log method exit
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: 1");
				}
				
				return Short.valueOf((short) 1);
			}
			else
			{
				//Write warning to the log
				Object[] castParms = { value };
				if (logger.isLoggable(WsLevel.WARNING)) {
					logger.logp(WsLevel.WARNING, CLASSNAME, methodName, com.ibm.wbimonitor.kpi.Messages.getMessage("CWMKP5305E", castParms));
				}
				
				//Also throw an IllegalArgumentException
				throw new IllegalArgumentException(com.ibm.wbimonitor.kpi.Messages.getMessage("CWMKP5305E", castParms));
			}
		}
		else
		{
			//Log method exit
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: 0");
			}
			
			return Short.valueOf((short) 0);
		}
	}
	
	/**
	 * Takes in a Boolean representing the model valid flag and converts to a associated Short.
	 * 
	 * @param value Boolean flag
	 * @return Short: represents mapped repository value. '1' for true. '0' for false.
	 * 
	 * @throws IllegalArgumentException 
	 * 			If the value cannot be mapped
	 */
	public static Short getReposValueForIsModelValid(Boolean value) throws IllegalArgumentException
	{
		String methodName = "getReposValueForIsModelValid(" + value + ")";

		//Log method entry
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Entry");
		}

		if(value!=null && value==true)
		{
			if(value==true && value!=null)
			{
				// Log method exit
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: 1");
				}
				
				return Short.valueOf((short) 1);
			}
			else
			{
				//Write warning to the log
				Object[] castParms = { value };
				if (logger.isLoggable(WsLevel.WARNING)) {
					logger.logp(WsLevel.WARNING, CLASSNAME, methodName, com.ibm.wbimonitor.kpi.Messages.getMessage("CWMKP5305E", castParms));
				}
				
				//Also throw an IllegalArgumentException
				throw new IllegalArgumentException(com.ibm.wbimonitor.kpi.Messages.getMessage("CWMKP5305E", castParms));
			}
		}
		else
		{
			//Log method exit
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: 0");
			}
			
			return Short.valueOf((short) 0);
		}
	}
	
	/**
	 * Convert short value to client value for running or absolute KPI Behavior.
	 * 
	 * @param kpiBehavior short value to convert to client value
	 * @return String represents mapped value.
	 * @throws IllegalArgumentException 
	 * 			If the short parameter is not a valid value
	 */
	public static String getClientValueForKpiBehavior(short kpiBehavior) throws IllegalArgumentException
	{	
		String methodName = "getClientValueForKpiBehavior(" + kpiBehavior + ")";
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Entry");
		}
		

		if(kpiBehavior==0){
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: running");
			}
			return "running";
		}
		else if(kpiBehavior==1)
		{
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: absolute");
			}
			return "absolute";
		}
		else
		{
			//Write warning to the log
			Object[] castParms = { kpiBehavior };
			if (logger.isLoggable(WsLevel.WARNING)) {
				logger.logp(WsLevel.WARNING, CLASSNAME, methodName, com.ibm.wbimonitor.kpi.Messages.getMessage("CWMKP5006E", castParms));
			}
			
			//Also throw an IllegalArgumentException
			throw new IllegalArgumentException(com.ibm.wbimonitor.kpi.Messages.getMessage("CWMKP5006E", castParms));
		}
	}
	
	
	/**
	 * Convert client string running/absolute value to repository KPI Behavior value.
	 * 
	 * @param kpiBehavior String representing the KPI behavior
	 * @return short KPI behavior repository value
	 * @throws IllegalArgumentException 
	 * 			If the string parameter is not a valid value
	 */
	public static Short getReposValueForKpiBehavior(String kpiBehavior) throws IllegalArgumentException{
		String methodName = "getClientValueForKpiType(" + kpiBehavior + ")";
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Entry");
		}
		
		// Default to absolute behavior if not specified
		if(kpiBehavior==null)
			kpiBehavior = "absolute";
		
		if(kpiBehavior==null || kpiBehavior.equalsIgnoreCase("absolute"))
		{
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: absolute");
			}
			return Short.valueOf((short)1);
		}
		else if(kpiBehavior.equalsIgnoreCase("running"))
		{
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: running");
			}
			return Short.valueOf((short)0);
		}
		else
		{
			// Write warning to log
			Object[] castParms = { kpiBehavior };
			if (logger.isLoggable(WsLevel.WARNING)) {
				logger.logp(WsLevel.WARNING, CLASSNAME, methodName,	com.ibm.wbimonitor.kpi.Messages.getMessage("CWMKP5307E",castParms));
			}
	
			// Also throw an IllegalArgumentException
			throw new IllegalArgumentException(com.ibm.wbimonitor.kpi.Messages.getMessage("CWMKP5307E",castParms));
		}
	}
	

	/**
	 * Convert the short value of the Prediction Cycle Length to the String value.
	 * 
	 * @param cycleLength short cycle length value
	 * @return String cycle length client value
	 * @throws IllegalArgumentException 
	 * 			If the short parameter is not a valid value
	 */
	public static String getClientValueForPredictionCycleLength(Short cycleLength) throws IllegalArgumentException{
		String methodName = "getClientValueForPredictionCycleLength(" + cycleLength + ")";
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Entry");
		}
		
		if(cycleLength==null) {
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: ");
			}
			return null;
		} else if(cycleLength==(short)0) {
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: years");
			}
			return "years";
		}
		else if(cycleLength==(short)1) {
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: quarters");
			}
			return "quarters";
		}
		else if(cycleLength==(short)2) {
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: months");
			}
			return "months";
		}
		else if(cycleLength==(short)3) {
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: weeks");
			}
			return "weeks";
		}
		else if(cycleLength==(short)4) {
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: days");
			}
			return "days";
		}
		else if(cycleLength==(short)5) {
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: hours");
			}
			return "hours";
		}
		else
		{
			//Write warning to the log
			Object[] castParms = { cycleLength.shortValue() };
			if (logger.isLoggable(WsLevel.WARNING)) {
				logger.logp(WsLevel.WARNING, CLASSNAME, methodName, com.ibm.wbimonitor.kpi.Messages.getMessage("CWMKP5302E", castParms));
			}
			
			//Also throw an IllegalArgumentException
			throw new IllegalArgumentException(com.ibm.wbimonitor.kpi.Messages.getMessage("CWMKP5302E", castParms));
		}
	}
	

	/**
	 * Convert String value for prediction cycle length to the repository value
	 * 
	 * @param cycleLength String representing cycle length
	 * @return short cycle length repository value
	 * @throws IllegalArgumentException 
	 * 			If the string parameter is not a valid value
	 */
	public static Short getReposValueForPredictionCycleLength(String cycleLength) throws IllegalArgumentException{
		String methodName = "getReposValueForPredictionCycleLength(" + cycleLength + ")";
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Entry");
		}
		
		if(cycleLength==null){
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: ");
			}
			return null;
		} else if(cycleLength.equalsIgnoreCase("years")) {
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: 0");
			}
			return Short.valueOf((short)0);
		}
		else if(cycleLength.equalsIgnoreCase("quarters")) {
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: 1");
			}
			return Short.valueOf((short)1);
		}
		else if(cycleLength.equalsIgnoreCase("months")) {
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: 2");
			}
			return Short.valueOf((short)2);
		}
		else if(cycleLength.equalsIgnoreCase("weeks")) {
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: 3");
			}
			return Short.valueOf((short)3);
		}
		else if(cycleLength.equalsIgnoreCase("days")) {
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: 4");
			}
			return Short.valueOf((short)4);
		}
		else if(cycleLength.equalsIgnoreCase("hours")) {
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: 5");
			}
			return Short.valueOf((short)5);
		}
		else
		{
			// Write warning to log
			Object[] castParms = { cycleLength };
			if (logger.isLoggable(WsLevel.WARNING)) {
				logger.logp(WsLevel.WARNING, CLASSNAME, methodName,	com.ibm.wbimonitor.kpi.Messages.getMessage("CWMKP5308E",castParms));
			}
	
			// Also throw an IllegalArgumentException
			throw new IllegalArgumentException(com.ibm.wbimonitor.kpi.Messages.getMessage("CWMKP5308E",castParms));
		}
	}
	
	/**
	 * Convert the short value of the Prediction Interval to the String value.
	 * 
	 * @param value short value to convert to client value
	 * @return String represents mapped value.
	 * @throws IllegalArgumentException 
	 * 			If the short parameter is not a valid interval value
	 */
	public static String getClientValueForPredictionInterval(Short value) throws IllegalArgumentException{
		String methodName = "getClientValueForPredictionInterval(" + value + ")";
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Entry");
		}
		
		if(value==null)
		{
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: ");
			}
			return null;
		}
		else if(value==(short)0){
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: yearly");
			}
			return "yearly";
		}
		else if(value==(short)1)
		{
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: quarterly");
			}
			return "quarterly";
		}
		else if(value==(short)2){
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: monthly");
			}
			return "monthly";
		}
		else if(value==(short)3)	{

			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: weekly");
			}
			return "weekly";
		}
		else if(value==(short)4)	{

			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: daily");
			}
			return "daily";
		}
		else if(value==(short)5)	{

			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: hourly");
			}
			return "hourly";
		}
		else
		{
			//Write warning to the log
			Object[] castParms = { value.shortValue() };
			if (logger.isLoggable(WsLevel.WARNING)) {
				logger.logp(WsLevel.WARNING, CLASSNAME, methodName, com.ibm.wbimonitor.kpi.Messages.getMessage("CWMKP5303E", castParms));
			}
			
			//Also throw an IllegalArgumentException
			throw new IllegalArgumentException(com.ibm.wbimonitor.kpi.Messages.getMessage("CWMKP5303E", castParms));
		}
	}
	

	/**
	 * Convert String value for prediction interval to the repository value.
	 * 
	 * @param value String representing prediction interval value
	 * @return short prediction interval repository value
	 * @throws IllegalArgumentException 
	 * 			If the string parameter is not a valid interval value
	 */
	public static Short getReposValueForPredictionInterval(String value) throws IllegalArgumentException{
		String methodName = "getReposValueForPredictionInterval(" + value + ")";
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Entry");
		}
		
		if(value==null)
		{
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: ");
			}
			return null;
		}
		else if(value.equalsIgnoreCase("yearly")) {
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: 0");
			}
			return Short.valueOf((short)0);
		}
		else if(value.equalsIgnoreCase("quarterly")) {
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: 1");
			}
			return Short.valueOf((short)1);
		}
		else if(value.equalsIgnoreCase("monthly")) {
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: 2");
			}
			return Short.valueOf((short)2);
		}
		else if(value.equalsIgnoreCase("weekly")) {
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: 3");
			}
			return Short.valueOf((short)3);
		}
		else if(value.equalsIgnoreCase("daily")) {
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: 4");
			}
			return Short.valueOf((short)4);
		}
		else if(value.equalsIgnoreCase("hourly")) {
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: 5");
			}
			return Short.valueOf((short)5);
		}
		else
		{
			// Write warning to log
			Object[] castParms = { value };
			if (logger.isLoggable(WsLevel.WARNING)) {
				logger.logp(WsLevel.WARNING, CLASSNAME, methodName,	com.ibm.wbimonitor.kpi.Messages.getMessage("CWMKP5309E",castParms));
			}
	
			// Also throw an IllegalArgumentException
			throw new IllegalArgumentException(com.ibm.wbimonitor.kpi.Messages.getMessage("CWMKP5309E",castParms));
		}
	}


	/**
	 * Convert String value for model optimization schedule to the repository value.
	 * 
	 * @param value String representing the optimization schedule
	 * @return short optimization schedule repository value
	 * @throws IllegalArgumentException 
	 * 			If the string parameter is not a valid schedule value
	 */
	public static Short getReposValueForModelOptimizationSchedule(String value) throws IllegalArgumentException{
		String methodName = "getReposValueForModelOptimizationSchedule(" + value + ")";
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Entry");
		}
		
		if(value==null)
		{
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: ");
			}
			return null;
		}
		else if(value.equalsIgnoreCase("quarterly")) {
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: 1");
			}
			return Short.valueOf((short)1);
		}
		else if(value.equalsIgnoreCase("monthly")) {
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: 2");
			}
			return Short.valueOf((short)2);
		}
		else if(value.equalsIgnoreCase("weekly")) {
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: 3");
			}
			return Short.valueOf((short)3);
		}
		else if(value.equalsIgnoreCase("daily")) {
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: 4");
			}
			return Short.valueOf((short)4);
		}
		else if(value.equalsIgnoreCase("hourly")) {
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: 5");
			}
			return Short.valueOf((short)5);
		}
		else
		{
			// Write warning to log
			Object[] castParms = { value };
			if (logger.isLoggable(WsLevel.WARNING)) {
				logger.logp(WsLevel.WARNING, CLASSNAME, methodName,	com.ibm.wbimonitor.kpi.Messages.getMessage("CWMKP5304E",castParms));
			}
	
			// Also throw an IllegalArgumentException
			throw new IllegalArgumentException(com.ibm.wbimonitor.kpi.Messages.getMessage("CWMKP5304E",castParms));
		}
	}
	
	/**
	 * Convert the short value of the Model Optimization Schedule to the String value.
	 * 
	 * @param value short value to convert to client value
	 * @return String represents mapped value.
	 * @throws IllegalArgumentException 
	 * 			If the short parameter is not a valid schedule value
	 */
	public static String getClientValueForModelOptimizationSchedule(Short value) throws IllegalArgumentException{
		String methodName = "getClientValueForModelOptimizationSchedule(" + value + ")";
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Entry");
		}
		
		if(value==null)
		{
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: ");
			}
			return null;
		}
		else if(value==(short)1)
		{
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: quarterly");
			}
			return "quarterly";
		}
		else if(value==(short)2){
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: monthly");
			}
			return "monthly";
		}
		else if(value==(short)3)	{

			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: weekly");
			}
			return "weekly";
		}
		else if(value==(short)4)	{

			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: daily");
			}
			return "daily";
		}
		else if(value==(short)5)	{

			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: hourly");
			}
			return "hourly";
		}
		else
		{
			//Write warning to the log
			Object[] castParms = { value };
			if (logger.isLoggable(WsLevel.WARNING)) {
				logger.logp(WsLevel.WARNING, CLASSNAME, methodName, com.ibm.wbimonitor.kpi.Messages.getMessage("CWMKP5310E", castParms));
			}
			
			//Also throw an IllegalArgumentException
			throw new IllegalArgumentException(com.ibm.wbimonitor.kpi.Messages.getMessage("CWMKP5310E", castParms));
		}
	}
	
	/**
	 * Create Prediction Model List output for KPI Prediction.
	 * 
	 * @param modelId
	 *            - KPI Model Id
	 * @param version
	 *            - KPI Version
	 * @param kpiId
	 *            - KPI Id
	 * @param modelsList
	 *            - List of KPI prediction model beans
	 * @param connection
	 * 				Database connection
	 * @param parameters
	 *            -The optional parameters of the HTTP request
	 * @param payload
	 * 				Optional payload from request
	 * @return Serialized JSON representation of the prediction models
	 */
	@SuppressWarnings("unchecked")
	public static String createKpiPredictionModelsOutput(String modelId, Long version,
			String kpiId, List modelsList, Connection connection, HashMap<String, Object> parameters, String payload) 
	{
		String methodName = "createOutputFromKpiBean(KpiBean kpiBean, boolean includeKpiValue, HashMap<String, Object> parameters, String payload)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, methodName, "Entry");
		}
		
		JSONObject result = new JSONObject();
		JSONObject predictionModel = null;
		
		try
		{
			ResourceUtils.getJSONArtifact(payload);
		}
		catch(IOException e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.kpi.KpiPredictionUtility.createKpiPredictionModelsOutput",
					"1014");
			if(logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME, methodName, null, e);
			}
			return ResourceUtils.setGeneralThrowableStatus(e);
		}

		String kpiIdFeedId = ResourceUtils.convertReposIdToFeedId(kpiId);
		result.put("KPI ID", kpiIdFeedId);
		String modelIdFeedId = ResourceUtils.convertReposIdToFeedId(modelId);
		result.put("Model ID", modelIdFeedId);
		result.put("Version", version);

		if (modelsList != null)
		{
			KpiPredictionModelBean kpiModelBean = null;  //Bean to fill
			JSONArray modelArray = new JSONArray();
			for(int i=0; i<modelsList.size(); i++)
			{
				predictionModel = new JSONObject();
				//Build JSON
				kpiModelBean = (KpiPredictionModelBean) modelsList.get(i);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, methodName, "Prediction Model Bean: "
						+ kpiModelBean.toString());
				}
				
				String kpiModelIdFeedId = ResourceUtils.convertReposIdToFeedId(kpiModelBean.getPredictionModelId());
				predictionModel.put("Prediction Model ID", kpiModelIdFeedId);
				predictionModel.put("Prediction Model Name", kpiModelBean.getPredictionModelName() );
				predictionModel.put("Predict To Period End", kpiModelBean.getPredictToPeriodEnd());
				predictionModel.put("KPI Prediction Horizon", kpiModelBean.getPredictionHorizon() );
				predictionModel.put("Prediction Interval Unit", kpiModelBean.getPredictionIntervalUnit() );
				predictionModel.put("Intervals Per Cycle", kpiModelBean.getIntervalsPerCycle() );
				predictionModel.put("Cycle Length Unit", kpiModelBean.getCycleLengthUnit() );
				
				String submodelFeedId = ResourceUtils.convertReposIdToFeedId(kpiModelBean.getPredictionSubmodelId());
				predictionModel.put("Prediction Submodel ID", submodelFeedId);
				
				String modelOptimizationSchedule = ResourceUtils.convertReposIdToFeedId(kpiModelBean.getModelOptimizeSchedule());
				predictionModel.put("Model Optimization Schedule", modelOptimizationSchedule);
				
				predictionModel.put("Creation User ID", kpiModelBean.getCreationUserId() );
				predictionModel.put("Update User ID", kpiModelBean.getUpdateUserId() );
				
				if (kpiModelBean.getCreationTime() != null)
				{
					predictionModel.put("Creation Time", new UTCDate(kpiModelBean.getCreationTime().longValue()).toXsdString());		
				} 
				else
				{
					predictionModel.put("Creation Time", kpiModelBean.getCreationTime());
				}
				if (kpiModelBean.getUpdateTime() != null)
				{
					predictionModel.put("Update Time", new UTCDate(kpiModelBean.getUpdateTime().longValue()).toXsdString());
				} 
				else
				{
					predictionModel.put("Update Time", kpiModelBean.getUpdateTime());
				}

				if(kpiModelBean.getTimeLastOptimized()!=null)
				{
					predictionModel.put("Time Last Optimized", new UTCDate(kpiModelBean.getTimeLastOptimized().longValue()).toXsdString());		
				}
				else
				{
					predictionModel.put("Time Last Optimized", kpiModelBean.getTimeLastOptimized());
				}
				
				predictionModel.put("Prediction Model Valid", kpiModelBean.getModelValid());
				
				//If not valid, Validate the KPI Prediction Model and set warnings
				if(kpiModelBean.getModelValid()==false)
				{
					KpiAccess kpiAccess = null;
					try 
					{
						kpiAccess = ResourceUtils.getKpiAccess(parameters);
						String qualKpiId = "";
						
						try
						{
							if(kpiId.startsWith("/")==false)
							{
								qualKpiId = KpiUtility.convertRelativeKpiIdToModelQualifiedKpiId(kpiId, modelId);
							}
							else
							{
								qualKpiId = kpiId;
							}
							
							validateKpiPredictionModel(kpiModelBean, kpiAccess.getKpiWithoutValueByKpiIdAndVersion(qualKpiId, version), connection);
							
						} 
						catch (KpiAccessException kae) 
						{
							FFDCFilter.processException(kae, "KpiPredictionUtility::createKpiPredictionModelsOutput", 
									"1708", new Object [] { modelId, version, kpiId, modelsList, connection, parameters, payload });
							
							JSONArray warningArray = new JSONArray();
							if(kae!=null)
							{
								JSONObject warning = new JSONObject();
								warning.put("Warning",KpiUtility.getMessageBody(kae.toString()));
								warningArray.add(warning);
								predictionModel.put("Warnings", warningArray);
							}
						}
						finally
						{
							kpiAccess.closeConnection();
						}
					} 
					catch (SQLException sqle) 
					{
						FFDCFilter.processException(sqle, CLASSNAME + "."
								+ "createOutputFromKpiBean(KpiBean kpiBean, boolean includeKpiValue, HashMap<String, Object> parameters, String payload)",
								"1122", sqle);
						if(logger.isLoggable(WsLevel.SEVERE)) {
							logger.logp(WsLevel.SEVERE, CLASSNAME, methodName, null, sqle);
						}
					}
				}
				modelArray.add(predictionModel);
			}
			//Put the full model list into the top JSON object
			result.put("Prediction Model Array",modelArray);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, methodName, "Result JSON: "
					+ result);
		}
			
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, methodName, "Exit");
		}
		return ResourceUtils.getSerializedJSON(result);
	}
	
	
	/**
	 * Convert the Model Uri and KPI Prediction Model Id to the
	 * repository Id
	 * 
	 * @param modelId
	 *            - Model Id
	 * @param version
	 *            - second path segment
	 * @param predictionModelId
	 * 			Kpi Prediction Model Id
	 * 
	 * @return Resulting repository ID, the three values joined by slashes
	 *         with a leading slash.
	 */
	public static String convertURIKpiPredictionModelIdToReposId(String modelId, String version, String predictionModelId)
	{
		String methodName = "convertURIKpiPredictionModelIdToReposId(" + modelId + "," + version + "," + predictionModelId + ")";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, methodName, "Entry");
		}
		
		StringBuffer reposId = new StringBuffer();
		
		if(modelId.startsWith("/")==false)
		{
			reposId.append("/");
		}
		
		reposId.append(modelId);
		reposId.append("/");
		reposId.append(version);
		reposId.append("/");
		reposId.append(predictionModelId);

		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, methodName, "Exit: retVal="+reposId.toString());
		}
		
		return reposId.toString();
	}
	
	
	/**
	 * Create Prediction Model output for KPI Prediction.
	 * 
	 * @param kpiId
	 *            - Model Id
	 * @param version
	 *            - KPI Version
	 * @param repositoryKPIId
	 *            - KPI Id
	 * @param predictionModelId
	 *            - Prediction Model Id
	 * @param modelBean
	 *            - Prediction Model Bean
	 * @param connection
	 *            - Database connection
	 * @param parameters
	 *            - The optional parameters of the HTTP request
	 * @param payload
	 *            - Optional payload from request
	 * @param warnings
	 *            - Warnings to report; if null the model is validated when not valid
	 * @return Serialized JSON representation of the prediction model
	 */
	@SuppressWarnings("unchecked")
	public static String createKpiPredictionModelOutput(String kpiId, Long version,
			String repositoryKPIId, String predictionModelId, KpiPredictionModelBean modelBean, 
			Connection connection, HashMap<String, Object> parameters, String payload, List warnings) 
	{
		String methodName = "createKpiPredictionModelOutput(KpiBean kpiBean, boolean includeKpiValue, HashMap<String, Object> parameters, String payload)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, methodName, "Entry");
		}
		JSONObject result = new JSONObject();
		
		try
		{
			ResourceUtils.getJSONArtifact(payload);
		}
		catch(IOException e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.kpi.KpiPredictionUtility.createKpiPredictionModelOutput",
					"1181");
			if(logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME, methodName, null, e);
			}
			return ResourceUtils.setGeneralThrowableStatus(e);
		}
		
		if(modelBean != null)
		{
			String kpiIdFeedId = ResourceUtils.convertReposIdToFeedId(repositoryKPIId);
			result.put("KPI ID", kpiIdFeedId);
			String modelIdFeedId = ResourceUtils.convertReposIdToFeedId(kpiId);
			result.put("Model ID", modelIdFeedId);
			result.put("Version", version);
			
			// Log the contents of the bean
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, methodName,
					"Prediction Model Bean: " + modelBean.toString());
			}

			String predictionModelIdFeedId = ResourceUtils.convertReposIdToFeedId(modelBean.getPredictionModelId());
			result.put("Prediction Model ID", predictionModelIdFeedId);
			result.put("Prediction Model Name", modelBean.getPredictionModelName() );
			result.put("KPI Prediction Horizon", modelBean.getPredictionHorizon() );
			result.put("Predict To Period End", modelBean.getPredictToPeriodEnd());
			result.put("Prediction Interval Number", modelBean.getPredictionIntervalNum() );
			result.put("Prediction Interval Unit", modelBean.getPredictionIntervalUnit() );
			result.put("Intervals Per Cycle", modelBean.getIntervalsPerCycle() );
			result.put("Cycle Length Unit", modelBean.getCycleLengthUnit() );
			result.put("KPI Behavior", modelBean.getKpiBehavior() );
			
			String submodelFeedId = ResourceUtils.convertReposIdToFeedId(modelBean.getPredictionSubmodelId());
			result.put("Prediction Submodel ID", submodelFeedId);
			
			String modelOptimizationSchedule = ResourceUtils.convertReposIdToFeedId(modelBean.getModelOptimizeSchedule());
			result.put("Model Optimization Schedule", modelOptimizationSchedule);
			
			result.put("Creation User ID", modelBean.getCreationUserId() );
			result.put("Update User ID", modelBean.getUpdateUserId() );
			
			if (modelBean.getCreationTime() != null)
			{
				result.put("Creation Time", new UTCDate(modelBean.getCreationTime().longValue()).toXsdString());		
			} 
			else
			{
				result.put("Creation Time", modelBean.getCreationTime());
			}
			if (modelBean.getUpdateTime() != null)
			{
				result.put("Update Time", new UTCDate(modelBean.getUpdateTime().longValue()).toXsdString());
			} 
			else
			{
				result.put("Update Time", modelBean.getUpdateTime());
			}

			if(modelBean.getTimeLastOptimized()!=null)
			{
				result.put("Time Last Optimized", new UTCDate(modelBean.getTimeLastOptimized().longValue()).toXsdString());		
			}
			else
			{
				result.put("Time Last Optimized", modelBean.getTimeLastOptimized());
			}

			result.put("Prediction Model Valid", modelBean.getModelValid() );
		}
		
		JSONArray warningArray = new JSONArray();
		if(warnings!=null)
		{
			for(int i=0; i<warnings.size(); i++)
			{
				JSONObject warning = new JSONObject();
				warning.put("Warning",KpiUtility.getMessageBody(warnings.get(i).toString()));
				warningArray.add(warning);
			}
			result.put("Warnings", warningArray);
		}
		else
		{
			//If not valid, Validate the KPI Prediction Model and set warnings
			if(modelBean != null && modelBean.getModelValid()==false)
			{
				KpiAccess kpiAccess = null;
				try 
				{
					kpiAccess = ResourceUtils.getKpiAccess(parameters);
					String qualKpiId = "";
					
					try
					{
						if(repositoryKPIId.startsWith("/")==false)
						{
							qualKpiId = KpiUtility.convertRelativeKpiIdToModelQualifiedKpiId(repositoryKPIId, kpiId);
						}
						else
						{
							qualKpiId = repositoryKPIId;
						}
						
						validateKpiPredictionModel(modelBean, kpiAccess.getKpiWithoutValueByKpiIdAndVersion(qualKpiId, version), connection);
						
					} 
					catch (KpiAccessException kae) 
					{
						FFDCFilter.processException(kae, "KpiPredictionUtility::createKpiPredictionModelOutput", 
								"1709", new Object [] { kpiId, version, repositoryKPIId, predictionModelId, modelBean, connection, parameters, payload, warnings });
						if(kae!=null)
						{
							JSONObject warning = new JSONObject();
							warning.put("Warning",KpiUtility.getMessageBody(kae.toString()));
							warningArray.add(warning);
							result.put("Warnings", warningArray);
						}
					}
					finally
					{
						kpiAccess.closeConnection();
					}
				} 
				catch (SQLException sqle) 
				{
					FFDCFilter.processException(sqle, CLASSNAME + "."
							+ "createKpiPredictionModelOutput(KpiBean kpiBean, boolean includeKpiValue, HashMap<String, Object> parameters, String payload)",
							"1122", sqle);
					if(logger.isLoggable(WsLevel.SEVERE)) {
						logger.logp(WsLevel.SEVERE, CLASSNAME, methodName, null, sqle);
					}
				}
			}
		}
		
			
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, methodName, "Result JSON: "
					+ result);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, methodName, "Exit");
		}
		return ResourceUtils.getSerializedJSON(result);
	}
	
	
	/**
	 * Build a KPI prediction model bean from a serialized JSON payload.
	 * 
	 * @param payload
	 * 		Serialized JSON with the KPI Prediction Model properties
	 * @param endPointModelId
	 * 		KPI prediction model ID from the request URI
	 * @return A KpiPredictionModelBean populated with values based on the payload
	 * @throws KpiAccessException 
	 * 		Thrown if a property has the wrong type
	 * @throws InvalidPayloadException
	 * 		Thrown if the payload cannot be parsed
	 */
	public static KpiPredictionModelBean createKpiPredictionModelBeanFromJSON(
			String payload, String endPointModelId) 
			throws KpiAccessException, InvalidPayloadException
	{
		String methodName = "createKpiPredictionModelBeanFromJSON(JSONObject,String)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, methodName, "Entry");
		}
	
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, methodName, "Kpi Prediction Model ID: " + endPointModelId);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, methodName, "Input serialized JSON: " + payload);
		}
		
		JSONObject parameters = null;
		try
		{
			parameters = (JSONObject)ResourceUtils.getJSONArtifact(payload);
		}
		catch(IOException e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.kpi.KpiPredictionUtility.createKpiPredictionModelBeanFromJSON",
					"1339");
			throw new InvalidPayloadException (ResourceUtils.setSerializeJSONError());
		}
		
		KpiPredictionModelBean inputKpiPredictionModel = new KpiPredictionModelBean();
		
		String modelId = null;
		try
		{
			if(parameters.get("Model ID")!=null)
			{
				modelId = "/" + ((String)parameters.get("Model ID"));
			}
		}
		catch(Exception e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.kpi.KpiPredictionUtility.createKpiPredictionModelBeanFromJSON",
					"1355");
			Object[] substitution = { "Model ID", parameters.get("Model ID"), "String" };
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, CLASSNAME, methodName, Messages
						.getMessage(Messages.getMessage(
								"CWMKP5025E", substitution)));
			throw new KpiAccessException(Messages.getMessage(
					"CWMKP5025E", substitution));
		}
		
		String kpiId = null;
		try
		{
			if(parameters.get("KPI ID")!=null)
			{
				kpiId = modelId + "/" + ((String)parameters.get("KPI ID"));
			}
		}
		catch(Exception e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.kpi.KpiPredictionUtility.createKpiPredictionModelBeanFromJSON",
					"1339");
			Object[] substitution = { "KPI ID", parameters.get("KPI ID"), "String" };
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, CLASSNAME, methodName, Messages
						.getMessage(Messages.getMessage(
								"CWMKP5025E", substitution)));
			throw new KpiAccessException(Messages.getMessage(
					"CWMKP5025E", substitution));
		}
		
		Long version = null;
		try
		{
			if(parameters.get("Version")!=null)
			{
				version = ((Long)parameters.get("Version")).longValue();
			}
		}
		catch(Exception e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.kpi.KpiPredictionUtility.createKpiPredictionModelBeanFromJSON",
					"1395");
			Object[] substitution = { "Version", parameters.get("Version"), "Number" };
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, CLASSNAME, methodName, Messages
						.getMessage(Messages.getMessage(
								"CWMKP5025E", substitution)));
			throw new KpiAccessException(Messages.getMessage(
					"CWMKP5025E", substitution));
		}
		
		String predictionModelName = null;
		try
		{
			if(parameters.get("Prediction Model Name") != null)
				predictionModelName = (String)parameters.get("Prediction Model Name");	
		}
		catch(Exception e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.kpi.KpiPredictionUtility.createKpiPredictionModelBeanFromJSON",
					"1416");
			Object[] substitution = { "Prediction Model Name", parameters.get("Prediction Model Name"), "String" };
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, CLASSNAME, methodName, Messages
						.getMessage(Messages.getMessage(
								"CWMKP5025E", substitution)));
			throw new KpiAccessException(Messages.getMessage(
					"CWMKP5025E", substitution));
		}
		
		String predictionModelTsId;
		
		predictionModelTsId = kpiId + "/" + endPointModelId;

		String kpiDynamicFilterValue = null;
		try
		{
			if (parameters.get("KPI Dynamic Filter Value") != null)
			{
				kpiDynamicFilterValue = (String) parameters.get("KPI Dynamic Filter Value");
			}
		}
		catch(Exception e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.kpi.KpiPredictionUtility.createKpiPredictionModelBeanFromJSON",
					"1441");
			Object[] substitution = { "KPI Dynamic Filter Value", parameters.get("KPI Dynamic Filter Value"), "String" };
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, CLASSNAME, methodName, Messages
						.getMessage(Messages.getMessage(
								"CWMKP5025E", substitution)));
			throw new KpiAccessException(Messages.getMessage(
					"CWMKP5025E", substitution));
		}	
		
		Integer predictionIntervalNumber = null;
		try
		{
			if (parameters.get("Prediction Interval Number") != null)
			{
				Object intervalObj =  parameters.get("Prediction Interval Number");
				predictionIntervalNumber = ((Long)intervalObj).intValue();
			}
		}
		catch(Exception e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.kpi.KpiPredictionUtility.createKpiPredictionModelBeanFromJSON",
					"1462");
			Object[] substitution = { "Prediction Interval Number", parameters.get("Prediction Interval Number"), "Number" };
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, CLASSNAME, methodName, Messages
						.getMessage(Messages.getMessage(
								"CWMKP5025E", substitution)));
			throw new KpiAccessException(Messages.getMessage(
					"CWMKP5025E", substitution));
		}	
		
		String predictionIntervalUnit = null;
		try
		{
			if (parameters.get("Prediction Interval Unit") != null)
			{
				predictionIntervalUnit = (String) parameters.get("Prediction Interval Unit");
			}
		}
		catch(Exception e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.kpi.KpiPredictionUtility.createKpiPredictionModelBeanFromJSON",
					"1486");
			Object[] substitution = { "Prediction Interval Unit", parameters.get("Prediction Interval Unit"), "String" };
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, CLASSNAME, methodName, Messages
						.getMessage(Messages.getMessage(
								"CWMKP5025E", substitution)));
			throw new KpiAccessException(Messages.getMessage(
					"CWMKP5025E", substitution));
		}		
		
		Integer intervalsPerCycle = null;
		try
		{
			if (parameters.get("Intervals Per Cycle") != null)
			{
				intervalsPerCycle = ((Long)parameters.get("Intervals Per Cycle")).intValue();
			}
		}
		catch(Exception e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.kpi.KpiPredictionUtility.createKpiPredictionModelBeanFromJSON",
					"1511");
			Object[] substitution = { "Intervals Per Cycle", parameters.get("Intervals Per Cycle"), "Number" };
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, CLASSNAME, methodName, Messages
						.getMessage(Messages.getMessage(
								"CWMKP5025E", substitution)));
			throw new KpiAccessException(Messages.getMessage(
					"CWMKP5025E", substitution));
		}	
		
		String cycleLengthUnit = null;
		try
		{
			if (parameters.get("Cycle Length Unit") != null)
			{
				cycleLengthUnit = (String) parameters.get("Cycle Length Unit");
			}
		}
		catch(Exception e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.kpi.KpiPredictionUtility.createKpiPredictionModelBeanFromJSON",
					"1536");
			Object[] substitution = { "Cycle Length Unit", parameters.get("Cycle Length Unit"), "String" };
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, CLASSNAME, methodName, Messages
						.getMessage(Messages.getMessage(
								"CWMKP5025E", substitution)));
			throw new KpiAccessException(Messages.getMessage(
					"CWMKP5025E", substitution));
		}		
		
		String kpiBehavior = null;
		try
		{
			if (parameters.get("KPI Behavior") != null)
			{
				kpiBehavior = (String) parameters.get("KPI Behavior");
			}
		}
		catch(Exception e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.kpi.KpiPredictionUtility.createKpiPredictionModelBeanFromJSON",
					"1560");
			Object[] substitution = { "KPI Behavior", parameters.get("KPI Behavior"), "String" };
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, CLASSNAME, methodName, Messages
						.getMessage("CWMKP5025E", substitution));
			throw new KpiAccessException(Messages.getMessage(
					"CWMKP5025E", substitution));
		}	
		
		String predictionSubmodelId = null;
		try
		{
			if (parameters.get("Prediction Submodel ID") != null)
			{
				predictionSubmodelId = kpiId + "/" + (String) parameters.get("Prediction Submodel ID");
			}
		}
		catch(Exception e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.kpi.KpiPredictionUtility.createKpiPredictionModelBeanFromJSON",
					"1582");
			Object[] substitution = { "Prediction Submodel ID", parameters.get("Prediction Submodel ID"), "String" };
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, CLASSNAME, methodName, Messages
						.getMessage("CWMKP5025E", substitution));
			throw new KpiAccessException(Messages.getMessage(
					"CWMKP5025E", substitution));
		}	
		
		String modelOptimizationSchedule = null;
		try
		{
			if (parameters.get("Model Optimization Schedule") != null)
			{
				modelOptimizationSchedule = (String) parameters.get("Model Optimization Schedule");
			}
		}
		catch(Exception e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.kpi.KpiPredictionUtility.createKpiPredictionModelBeanFromJSON",
					"1607");
			Object[] substitution = { "Model Optimization Schedule", parameters.get("Model Optimization Schedule"), "String" };
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, CLASSNAME, methodName, Messages
						.getMessage("CWMKP5025E", substitution));
			throw new KpiAccessException(Messages.getMessage(
					"CWMKP5025E", substitution));
		}	
		
		String creationUserId = null;
		try
		{
			if (parameters.get("Creation User ID") != null)
			{
				creationUserId = (String) parameters.get("Creation User ID");
			}
		}
		catch(Exception e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.kpi.KpiPredictionUtility.createKpiPredictionModelBeanFromJSON",
					"1632");
			Object[] substitution = { "Creation User ID", parameters.get("Creation User ID"), "String" };
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, CLASSNAME, methodName, Messages
						.getMessage("CWMKP5025E", substitution));
			throw new KpiAccessException(Messages.getMessage(
					"CWMKP5025E", substitution));
		}	
		
		String updateUserId = null;
		try
		{
			if (parameters.get("Update User ID") != null)
			{
				updateUserId = (String) parameters.get("Update User ID");
			}
		}
		catch(Exception e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.kpi.KpiPredictionUtility.createKpiPredictionModelBeanFromJSON",
					"1656");
			Object[] substitution = { "Update User ID", parameters.get("Update User ID"), "String" };
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, CLASSNAME, methodName, Messages
						.getMessage("CWMKP5025E", substitution));
			throw new KpiAccessException(Messages.getMessage(
					"CWMKP5025E", substitution));
		}
		
		Integer predictionHorizon = null;
		try
		{
			if (parameters.get("KPI Prediction Horizon") != null)
			{
				predictionHorizon = ((Long)parameters.get("KPI Prediction Horizon")).intValue();
			}
		}
		catch(Exception e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.kpi.KpiPredictionUtility.createKpiPredictionModelBeanFromJSON",
					"1681");
			Object[] substitution = { "KPI Prediction Horizon", parameters.get("KPI Prediction Horizon"), "Number" };
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, CLASSNAME, methodName, Messages
						.getMessage("CWMKP5025E", substitution));
			throw new KpiAccessException(Messages.getMessage(
					"CWMKP5025E", substitution));
		}
		
		Boolean predictToPeriodEnd = null;
		try
		{
			if (parameters.get("Predict To Period End") != null)
			{
				predictToPeriodEnd = (Boolean)parameters.get("Predict To Period End");
			}
			if(predictToPeriodEnd==null)
			{
				predictToPeriodEnd = Boolean.valueOf(false);
			}
		}
		catch(Exception e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.kpi.KpiPredictionUtility.createKpiPredictionModelBeanFromJSON",
					"1706");
			Object[] substitution = { "Predict To Period End", parameters.get("Predict To Period End"), "Boolean" };
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, CLASSNAME, methodName, Messages
						.getMessage(Messages.getMessage(
								"CWMKP5025E", substitution)));
			throw new KpiAccessException(Messages.getMessage(
					"CWMKP5025E", substitution));
		}
		
		//Place into model
		inputKpiPredictionModel.setPredictionModelId(predictionModelTsId);
		inputKpiPredictionModel.setPredictionModelName(predictionModelName);
		inputKpiPredictionModel.setModelId(modelId);
		inputKpiPredictionModel.setVersion(version);
		inputKpiPredictionModel.setKpiId(kpiId);
		
		inputKpiPredictionModel.setKpiDynamicFilterValue(kpiDynamicFilterValue);
		inputKpiPredictionModel.setPredictionHorizon(predictionHorizon);
		inputKpiPredictionModel.setPredictToPeriodEnd(predictToPeriodEnd);
		
		inputKpiPredictionModel.setPredictionIntervalNum(predictionIntervalNumber);
		inputKpiPredictionModel.setPredictionIntervalUnit(predictionIntervalUnit);
		inputKpiPredictionModel.setIntervalsPerCycle(intervalsPerCycle);
		inputKpiPredictionModel.setCycleLengthUnit(cycleLengthUnit);
		inputKpiPredictionModel.setKpiBehavior(kpiBehavior);
		inputKpiPredictionModel.setPredictionSubmodelId(predictionSubmodelId);
		inputKpiPredictionModel.setModelOptimizeSchedule(modelOptimizationSchedule);
		
		inputKpiPredictionModel.setCreationUserId(creationUserId);
		inputKpiPredictionModel.setUpdateUserId(updateUserId);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, methodName,
					"Result kpiBean: " + inputKpiPredictionModel.toString());
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, methodName, "Exit");
		}

		return inputKpiPredictionModel;
	}
	
	
	/**
	 * Validate the properties of a KPI Prediction Model against its parent KPI.
	 * 
	 * @param kpiPredictionModelBean
	 * 		KPI prediction model to validate
	 * @param parentKpiBean
	 * 		KPI the prediction model belongs to
	 * @param conn
	 * 		Database connection
	 * 
	 * @throws KpiAccessException
	 * 		Thrown if the prediction model is not valid for the given KPI
	 */
	public static void validateKpiPredictionModel(
			KpiPredictionModelBean kpiPredictionModelBean, KpiBean parentKpiBean, Connection conn)
			throws KpiAccessException 
	{
		String methodName = "validateKpiPredictionModel(KpiBean, MonitorRepository)";
		
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Entry");
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "KPI Bean: "
					+ parentKpiBean.toString());
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "KPI Prediction Model for validation: "
					+ kpiPredictionModelBean.toString());
		}
		
		/*############################################*/
		/*## Begin validation of prediction model   ##*/
		/*############################################*/
		
		//Validate KPI history is enabled
		if (!parentKpiBean.isEnableKpiHistory()) {
			Object[] substitution = {  };
			if (logger.isLoggable(WsLevel.WARNING)) {
				logger.logp(WsLevel.WARNING, CLASSNAME, methodName, Messages
						.getMessage("CWMKP5358E", substitution));
			}
			throw new KpiAccessException(Messages.getMessage("CWMKP5358E",
					substitution));
		}
		
		String modelId = kpiPredictionModelBean.getPredictionModelId();
		Long version = kpiPredictionModelBean.getVersion();
		
		//Validate the prediction interval unit
		String predictionInterval = null;
		if (kpiPredictionModelBean.getPredictionIntervalUnit() != null) {
			predictionInterval = kpiPredictionModelBean.getPredictionIntervalUnit();
			if (!predictionInterval.equalsIgnoreCase("hourly")
					&& !predictionInterval.equalsIgnoreCase("daily")
					&& !predictionInterval.equalsIgnoreCase("weekly")
					&& !predictionInterval.equalsIgnoreCase("monthly")
					&& !predictionInterval.equalsIgnoreCase("quarterly")
					&& !predictionInterval.equalsIgnoreCase("yearly")) {
				Object[] substitution = {predictionInterval, modelId, version.toString()};
				if (logger.isLoggable(WsLevel.WARNING)) {
					logger.logp(WsLevel.WARNING, CLASSNAME, methodName, Messages
							.getMessage("CWMKP5350E", substitution));
				}
				throw new KpiAccessException(Messages.getMessage("CWMKP5350E",
						substitution));
			}
		}
		
		//Validate the prediction cycle length unit
		String cycleLength = null;
		if (kpiPredictionModelBean.getCycleLengthUnit() != null) {
			cycleLength = kpiPredictionModelBean.getCycleLengthUnit();
			if (!cycleLength.equalsIgnoreCase("days")
					&& !cycleLength.equalsIgnoreCase("hours")
					&& !cycleLength.equalsIgnoreCase("weeks")
					&& !cycleLength.equalsIgnoreCase("months")
					&& !cycleLength.equalsIgnoreCase("quarters")
					&& !cycleLength.equalsIgnoreCase("years")) {
				Object[] substitution = {cycleLength, modelId, version.toString() };
				if (logger.isLoggable(WsLevel.WARNING)) {
					logger.logp(WsLevel.WARNING, CLASSNAME, methodName, Messages
							.getMessage("CWMKP5351E", substitution));
				}
				throw new KpiAccessException(Messages.getMessage("CWMKP5351E",
						substitution));
			}
		}
		
		//Validate the KPI behavior
		String kpiBehavior = null;
		if (kpiPredictionModelBean.getKpiBehavior() != null) {
			kpiBehavior = kpiPredictionModelBean.getKpiBehavior();
			if (!kpiBehavior.equalsIgnoreCase("running")
					&& !kpiBehavior.equalsIgnoreCase("absolute")) {
				Object[] substitution = {kpiBehavior, modelId, version.toString() };
				if (logger.isLoggable(WsLevel.WARNING)) {
					logger.logp(WsLevel.WARNING, CLASSNAME, methodName, Messages
							.getMessage("CWMKP5352E", substitution));
				}
				throw new KpiAccessException(Messages.getMessage("CWMKP5352E",
						substitution));
			}
		}
		
		//Validate model optimize schedule validity
		String modelOptimizeSchedule = null;
		if (kpiPredictionModelBean.getModelOptimizeSchedule() != null) {
			modelOptimizeSchedule = kpiPredictionModelBean.getModelOptimizeSchedule();
			if (!modelOptimizeSchedule.equalsIgnoreCase("quarterly")
					&& !modelOptimizeSchedule.equalsIgnoreCase("monthly")
					&& !modelOptimizeSchedule.equalsIgnoreCase("weekly")
					&& !modelOptimizeSchedule.equalsIgnoreCase("daily")
					&& !modelOptimizeSchedule.equalsIgnoreCase("hourly")) {
				Object[] substitution = {modelOptimizeSchedule };
				if (logger.isLoggable(WsLevel.WARNING)) {
					logger.logp(WsLevel.WARNING, CLASSNAME, methodName, Messages
							.getMessage("CWMKP5360E", substitution));
				}
				throw new KpiAccessException(Messages.getMessage("CWMKP5360E",
						substitution));
			}
		}
		
		
		//Set flags for a rolling period and a repeating period
		boolean rollingPeriod = false;		
		boolean repeatingPeriod = false;
		
		if (parentKpiBean.getTimePeriodMethod() != null) {
			if (parentKpiBean.getTimePeriodMethod().equalsIgnoreCase(
					"rollingPeriod")) {
				rollingPeriod = true;
			}
			if (parentKpiBean.getTimePeriodMethod().equalsIgnoreCase(
					"repeatingPeriod")) {
				repeatingPeriod = true;
			}
		} 
		
		//Repository value of the prediction interval, used for the duration comparisons below
		Short reposPredictionIntervalValue = getReposValueForPredictionInterval(kpiPredictionModelBean.getPredictionIntervalUnit());
		if (reposPredictionIntervalValue == null) {
			Object[] substitution = {predictionInterval, modelId, String.valueOf(version)};
			if (logger.isLoggable(WsLevel.WARNING)) {
				logger.logp(WsLevel.WARNING, CLASSNAME, methodName, Messages
						.getMessage("CWMKP5350E", substitution));
			}
			throw new KpiAccessException(Messages.getMessage("CWMKP5350E",
					substitution));
		}
		Integer reposPredictionInterval = reposPredictionIntervalValue.intValue();
		
		//If a rolling or repeating period is set, validate its durations against the prediction interval
		if ((repeatingPeriod || rollingPeriod)) {
			if(rollingPeriod)
			{
				//Validate the history rolling period duration versus prediction interval
				if (parentKpiBean.getHistoryRollingPeriodDuration() != null) 
				{
					Integer reposHistoryRollingDur = KpiUtility.getReposValueForRollingPeriodDuration(parentKpiBean.getHistoryRollingPeriodDuration()).intValue();
					if(reposHistoryRollingDur.intValue() > reposPredictionInterval.intValue())
					{
						Object[] substitution = {getClientValueForPredictionInterval(reposPredictionInterval.shortValue()), 
								KpiUtility.getClientValueForRollingPeriodDuration(reposHistoryRollingDur.shortValue())};
							if (logger.isLoggable(WsLevel.WARNING)) {
								logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
										Messages.getMessage("CWMKP5355E", substitution));
							}
						throw new KpiAccessException(Messages.getMessage("CWMKP5355E", substitution));
					}
				}
				
				//Validate the delta rolling period duration versus prediction interval and aggregation function
				if (parentKpiBean.getRollingPeriodDuration() != null) 
				{
					if (parentKpiBean.getRollingPeriodDuration() != null && parentKpiBean.getRollingPeriodDuration() != null) 
					{
						Integer reposDeltaRollingDur = KpiUtility.getReposValueForRollingPeriodDuration(parentKpiBean.getRollingPeriodDuration()).intValue();
						if((reposPredictionInterval.intValue() > reposDeltaRollingDur.intValue()) && (parentKpiBean.getAggregationFunction().equalsIgnoreCase("avg") 
								|| parentKpiBean.getAggregationFunction().equalsIgnoreCase("min")|| parentKpiBean.getAggregationFunction().equalsIgnoreCase("max")) || parentKpiBean.getRollingPeriodQuantity() > 1)
						{
							Object[] substitution = {getClientValueForPredictionInterval(reposPredictionInterval.shortValue())};
							if (logger.isLoggable(WsLevel.WARNING)) {
								logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
										Messages.getMessage("CWMKP5365E", substitution));
							}
							throw new KpiAccessException(Messages.getMessage("CWMKP5365E", substitution));	
						}
					}
					
					//Validate the delta rolling period duration versus prediction interval
					if (parentKpiBean.getRollingPeriodDuration() != null) 
					{
						Integer reposDeltaRollingDur = KpiUtility.getReposValueForRollingPeriodDuration(parentKpiBean.getRollingPeriodDuration()).intValue();
						if(reposDeltaRollingDur.intValue() > reposPredictionInterval.intValue()
								||((reposPredictionInterval.intValue() == 3 && reposDeltaRollingDur.intValue()==2))
								||((reposPredictionInterval.intValue() == 3 && reposDeltaRollingDur.intValue()==1))
								||((reposPredictionInterval.intValue() == 3 && reposDeltaRollingDur.intValue()==0)))
						{
							Object[] substitution = {getClientValueForPredictionInterval(reposPredictionInterval.shortValue()), 
									KpiUtility.getClientValueForRollingPeriodDuration(reposDeltaRollingDur.shortValue())};
								if (logger.isLoggable(WsLevel.WARNING)) {
									logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
											Messages.getMessage("CWMKP5363E", substitution));
								}
							throw new KpiAccessException(Messages.getMessage("CWMKP5363E", substitution));
						}
					}
				}	
			}
			
			if(repeatingPeriod)
			{
				//Validate the delta repeating period duration versus prediction interval
				if (parentKpiBean.getRepeatingPeriodDuration() != null) 
				{
					Integer reposDeltaRepeatingDur = KpiUtility.getReposValueForRepeatingPeriodDuration(parentKpiBean.getRepeatingPeriodDuration()).intValue();
					if(reposDeltaRepeatingDur.intValue() > reposPredictionInterval.intValue()
							||((reposPredictionInterval.intValue() == 3 && reposDeltaRepeatingDur.intValue()==2))
							||((reposPredictionInterval.intValue() == 3 && reposDeltaRepeatingDur.intValue()==1))
							||((reposPredictionInterval.intValue() == 3 && reposDeltaRepeatingDur.intValue()==0)))
					{
						Object[] substitution = {getClientValueForPredictionInterval(reposPredictionInterval.shortValue()), 
								KpiUtility.getClientValueForRepeatingPeriodDuration(reposDeltaRepeatingDur.shortValue())};
							if (logger.isLoggable(WsLevel.WARNING)) {
								logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
										Messages.getMessage("CWMKP5364E", substitution));
							}
						throw new KpiAccessException(Messages.getMessage("CWMKP5364E", substitution));
					}
				}
				
				//Validate the history repeating period duration versus prediction interval
				if (parentKpiBean.getHistoryRepeatingPeriodDuration() != null) 
				{
					Integer reposHistoryRepeatingDur = KpiUtility.getReposValueForRepeatingPeriodDuration(parentKpiBean.getHistoryRepeatingPeriodDuration()).intValue();
					if(reposHistoryRepeatingDur.intValue() > reposPredictionInterval.intValue())
					{
						Object[] substitution = {getClientValueForPredictionInterval(reposPredictionInterval.shortValue()), 
								KpiUtility.getClientValueForRepeatingPeriodDuration(reposHistoryRepeatingDur.shortValue())};
							if (logger.isLoggable(WsLevel.WARNING)) {
								logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
										Messages.getMessage("CWMKP5356E", substitution));
							}
						throw new KpiAccessException(Messages.getMessage("CWMKP5356E", substitution));
					}
				}
				
				//Validate the delta repeating period duration versus prediction interval and aggregation function
				if (parentKpiBean.getRepeatingPeriodDuration() != null && parentKpiBean.getRepeatingPeriodDuration() != null) 
				{
					Integer reposDeltaRepeatingDur = KpiUtility.getReposValueForRepeatingPeriodDuration(parentKpiBean.getRepeatingPeriodDuration()).intValue();
					if((reposPredictionInterval.intValue() > reposDeltaRepeatingDur.intValue()) && (parentKpiBean.getAggregationFunction().equalsIgnoreCase("avg") 
							|| parentKpiBean.getAggregationFunction().equalsIgnoreCase("min")|| parentKpiBean.getAggregationFunction().equalsIgnoreCase("max")))
					{
						Object[] substitution = {getClientValueForPredictionInterval(reposPredictionInterval.shortValue())};
						if (logger.isLoggable(WsLevel.WARNING)) {
							logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
									Messages.getMessage("CWMKP5365E", substitution));
						}
						throw new KpiAccessException(Messages.getMessage("CWMKP5365E", substitution));	
					}
				}
			}
		}
		
		//If no rolling or repeating period is defined validate the aggregation function
		if (!repeatingPeriod && !rollingPeriod) 
		{
			//Validate min aggregation function
			if (parentKpiBean.getAggregationFunction() != null && (parentKpiBean.getAggregationFunction().equalsIgnoreCase("avg") 
					|| parentKpiBean.getAggregationFunction().equalsIgnoreCase("min") ||  parentKpiBean.getAggregationFunction().equalsIgnoreCase("max"))) {
				Object[] substitution = {getClientValueForPredictionInterval(reposPredictionInterval.shortValue())};
				if (logger.isLoggable(WsLevel.WARNING)) {
					logger.logp(WsLevel.WARNING, CLASSNAME, methodName, Messages
							.getMessage("CWMKP5366E", substitution));
				}
				throw new KpiAccessException(Messages.getMessage("CWMKP5366E",
						substitution));
			}
		}								
	
		// Run validation for Intervals Per Cycle
		if (kpiPredictionModelBean.getIntervalsPerCycle() != null) {
			Integer ipc = kpiPredictionModelBean.getIntervalsPerCycle();
			
			if (ipc.intValue() < 1 || ipc.intValue() > 366)
			{
				Object[] substitution = { ipc.toString() };
				if (logger.isLoggable(WsLevel.WARNING)) {
					logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
						Messages.getMessage("CWMKP5367E", substitution));
				}
				throw new KpiAccessException(Messages.getMessage("CWMKP5367E",
						substitution));
			}
		}
		
		// Validate prediction interval vs. cycle length
		
		Integer reposCycleLength = null;
		if(cycleLength!=null)
		{
			reposCycleLength = getReposValueForPredictionCycleLength(cycleLength).intValue();
		}
	
		if(reposCycleLength!=null)
		{
			if(reposCycleLength!=reposPredictionInterval)
			{
				//If cycle length is Days + interval is hours then OK
				if(!(reposCycleLength.intValue()==4 && reposPredictionInterval.intValue()==5))
				{
				
				//If cycle length is Weeks + interval is hours then OK
				//If cycle length is Weeks + interval is days then OK
				if(!((reposCycleLength.intValue()==3 && reposPredictionInterval.intValue()==5)
						|| (reposCycleLength.intValue()==3 && reposPredictionInterval.intValue()==4)))
				{
					
				//If cycle length is Quarters + interval is months then OK
				if(!(reposCycleLength.intValue()==1 && reposPredictionInterval.intValue()==2))
				{
					// If cycle length is Years + interval is quarters then OK
					// If cycle length is Years + interval is months then OK
					if(!((reposCycleLength.intValue()==0 && reposPredictionInterval.intValue()==2)
							|| (reposCycleLength.intValue()==0 && reposPredictionInterval.intValue()==1)))
					{
						//No allowed combination matched, fail validation
						Object[] substitution = { getClientValueForPredictionInterval(reposPredictionInterval.shortValue()), cycleLength };
							if (logger.isLoggable(WsLevel.WARNING)) {
								logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
										Messages.getMessage("CWMKP5357E", substitution));
							}
						throw new KpiAccessException(Messages.getMessage("CWMKP5357E", substitution));
					}
				}
			}
			}
			}
		}
		
		if(kpiPredictionModelBean.getPredictToPeriodEnd()!=null)
		{
			if(kpiPredictionModelBean.getPredictToPeriodEnd()==true)
			{
				//A time period method is required to predict to the period end
				if(parentKpiBean.getTimePeriodMethod() == null)
				{
					Object[] substitution = {};
					if (logger.isLoggable(WsLevel.WARNING)) {
						logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
								Messages.getMessage("CWMKP5368E", substitution));
					}
					throw new KpiAccessException(Messages.getMessage("CWMKP5368E", substitution));
				}
				//Rolling periods and fixed periods without an end date have no period end
				if(parentKpiBean.getTimePeriodMethod().equalsIgnoreCase("rollingPeriod")
						|| (parentKpiBean.getTimePeriodMethod().equalsIgnoreCase("fixedPeriod") 
						&& parentKpiBean.getFixedPeriodEnd()==null))
				{
					Object[] substitution = {};
					if (logger.isLoggable(WsLevel.WARNING)) {
						logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
								Messages.getMessage("CWMKP5368E", substitution));
					}
					throw new KpiAccessException(Messages.getMessage("CWMKP5368E", substitution));
				}
			}
		}

		//Validate sub model exists if defined
		if(kpiPredictionModelBean.getPredictionSubmodelId()!=null)
		{
			boolean submodelExists = false;
			
			try 
			{
				KpiPredictionAccess kpiPredAccess = new KpiPredictionAccess (conn, null);
				submodelExists = kpiPredAccess.doesPredictionModelExist(kpiPredictionModelBean.getPredictionSubmodelId(), version);
			} 
			catch (SQLException sqle) 
			{
				FFDCFilter.processException(sqle, "KpiPredictionUtility::validateKpiPredictionModel", 
						"1710", new Object [] { kpiPredictionModelBean, parentKpiBean, conn });
			}
			if(submodelExists==false)
			{
				Object[] substitution = {kpiPredictionModelBean.getPredictionSubmodelId(), version.toString() };
				if (logger.isLoggable(WsLevel.WARNING)) {
					logger.logp(WsLevel.WARNING, CLASSNAME, methodName, Messages
							.getMessage("CWMKP5359E", substitution));
				}
				throw new KpiAccessException(Messages.getMessage("CWMKP5359E",
						substitution));
			}
		}
			
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, methodName, "Exit");
		}
	}	
	
	/**
	 * Create the comma separated list of timestamp literals used to filter on pre-defined timestamps,
	 * according to the time granularity for prediction
	 *
	 * @param 		String predictionInterval
	 * 					Term representing the KPI prediction interval
	 * @param 		Integer dbmsType
	 * 					Database type
	 * @param 		String timezone
	 * 					KPI Time zone
	 * @return 		String of the timestamp filter values to be used for the repository query to get KPI values
	 * 
	 * @throws KpiAccessException
	 * 		Thrown if the period end date cannot be calculated
	 */
	public static String getKpiPredictionTimestamps(
			String predictionInterval, Integer dbmsType, String timezone) throws KpiAccessException {
		
		String methodName = "getKpiPredictionsTimestamps(String granularity)";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Entry " 
			+ " predictionInterval: " + predictionInterval+ ", dbmsType: " + dbmsType+ ", timezone: " + timezone );
		}
		
		StringBuffer timestamps = new StringBuffer();
		
		//KPI Time and current time to be used in calculations 
		Calendar kpiTime = null;
		Calendar currentTime = null;
		if(timezone != null)
		{
			TimeZone tz = TimeZone.getTimeZone(timezone);
			kpiTime = GregorianCalendar.getInstance(tz);		
			currentTime = GregorianCalendar.getInstance(tz);
		} 
		else
		{
			kpiTime = GregorianCalendar.getInstance();		
			currentTime = GregorianCalendar.getInstance();
		}
		
		UTCDate endDate = null;
		UTCDate startDate = null;
		

		//Get the end of the previous period in KPI time
		endDate = KpiUtility.getRepeatingPeriodEndDate(predictionInterval, "previousPeriod", predictionInterval, timezone);
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Calculating rolling duration");
		}
	
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Kpi Prediction data endDate: " + endDate.toXsdString());
		}
		
		kpiTime.set(Calendar.MINUTE, 0);
		kpiTime.set(Calendar.MILLISECOND, 0);
		kpiTime.set(Calendar.SECOND, 0);
		
		startDate = new UTCDate(currentTime.getTimeInMillis());
		
		//Populate the actual values for the predictions
		Integer calField = 0;
		Integer numberOfTimestamps = 0;
		
		if(predictionInterval.equals("yearly"))
		{
			calField = 1;
			numberOfTimestamps = 50;
		}
		if (predictionInterval.equals("quarterly"))
		{
			calField = 2;  //Calendar extended by 3 at a time for quarterly anyway, instead of the usual 1 step
			numberOfTimestamps = 200;
		}
		if (predictionInterval.equals("monthly"))
		{
			calField = 2;
			numberOfTimestamps = 600;
		}
		if (predictionInterval.equals("weekly"))
		{
			calField = 3;
			numberOfTimestamps = 520;
		}
		if(predictionInterval.equals("daily"))
		{
			calField = 5;
			numberOfTimestamps = 730;
		}
		if(predictionInterval.equals("hourly"))
		{
			calField = 10;
			numberOfTimestamps = 840;
		}

		if(predictionInterval.equals("hourly") || predictionInterval.equalsIgnoreCase("daily") || predictionInterval.equalsIgnoreCase("weekly")
				|| predictionInterval.equalsIgnoreCase("monthly") || predictionInterval.equalsIgnoreCase("quarterly")
				|| predictionInterval.equalsIgnoreCase("yearly")) 
		{	
			
			boolean firstValue = true;
			//Set calendar to end time
			kpiTime.setTimeInMillis(endDate.getTime());
			
			//Set minutes, and seconds to 0
			kpiTime.set(Calendar.MINUTE, 0);
			kpiTime.set(Calendar.SECOND, 0);
			kpiTime.set(Calendar.MILLISECOND, 0);
			
			//Starting at the end date, step back one interval per timestamp
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Dates for retrieving KPI History, startDate: " 
						+ startDate.toXsdString() + " , endDate: " + endDate.toXsdString());
			}
			
			for(int i=0; i<(numberOfTimestamps + 1); i++) 
			{
				if(firstValue) //used to differentiate the first value of the parameters
				{
					if(dbmsType==19 || dbmsType==11||dbmsType==10)
						timestamps.append("TO_TIMESTAMP('"+endDate.toString().substring(4)+"'" + ", 'YYYY-MM-DD HH24:MI:SS.FF')");
					else
						timestamps.append("'"+endDate.toString().substring(4)+"'");
				}
				else
				{
					if(dbmsType==19 || dbmsType==11||dbmsType==10)
						timestamps.append(", " + "TO_TIMESTAMP('"+endDate.toString().substring(4)+"'" + ", 'YYYY-MM-DD HH24:MI:SS.FF')");
					else
						timestamps.append(", " + "'"+endDate.toString().substring(4)+"'");
				}
					
				if(predictionInterval.equalsIgnoreCase("quarterly"))
					kpiTime.add(calField,-3);
				else
					kpiTime.add(calField,-1);

				endDate = new UTCDate(kpiTime.getTimeInMillis());
				
				firstValue=false;
			}
		}

		if(timestamps.toString() == null)
			timestamps.append("''"); //this should never happen
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Timestamp filter values: " + timestamps.toString());
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit");
		}
		
		return timestamps.toString();
	}
	
	/**
	 * Calculate the next evaluation time after the given date for a time unit.
	 *
	 * @param currentDate date to start from
	 * @param timeUnit interval unit (hourly, daily, weekly, monthly, quarterly, yearly)
	 * @param timezone KPI time zone, or null for the default
	 * @param repeating if true, align the result to the start of the period
	 * @return UTCDate of the next evaluation time
	 */
	public static UTCDate getNextEvaluationTime(
			UTCDate currentDate, String timeUnit, String timezone, boolean repeating) 
	{
		String methodName = "getNextEvaluationTime(UTCDate currentDate, String timeUnit, String timezone, boolean repeating)";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Entry " 
			+ "currentDate: " + currentDate.toXsdString() + ",  timeUnit:" + timeUnit + ",  timezone: " + timezone 
			+ ",  repeating: " + repeating);
		}
		
		UTCDate nextEvalTime = new UTCDate();
		Calendar kpiTime = null;
		if (timezone==null)
		{
			kpiTime = GregorianCalendar.getInstance();
		}
		else
		{
			kpiTime = GregorianCalendar.getInstance(TimeZone.getTimeZone(timezone));
		}
		
		kpiTime.setTimeInMillis(currentDate.getTime());

		if(timeUnit.equalsIgnoreCase("hourly"))
		{
			kpiTime.add(Calendar.HOUR_OF_DAY, 1);
		}
		if(timeUnit.equalsIgnoreCase("daily"))
		{
			kpiTime.add(Calendar.DAY_OF_YEAR, 1);
			if(repeating)
			{
				kpiTime.set(Calendar.HOUR_OF_DAY, kpiTime.getActualMinimum(Calendar.HOUR_OF_DAY));
			}
		}
		if(timeUnit.equalsIgnoreCase("weekly"))
		{
			kpiTime.add(Calendar.WEEK_OF_YEAR, 1);
			if(repeating)
			{
				kpiTime.set(Calendar.DAY_OF_WEEK, kpiTime.getActualMinimum(Calendar.DAY_OF_WEEK));
				kpiTime.set(Calendar.HOUR_OF_DAY, kpiTime.getActualMinimum(Calendar.HOUR_OF_DAY));
			}
		}
		if(timeUnit.equalsIgnoreCase("monthly"))
		{
			kpiTime.add(Calendar.MONTH, 1);
			if(repeating)
			{
				kpiTime.set(Calendar.DAY_OF_MONTH, kpiTime.getActualMinimum(Calendar.DAY_OF_MONTH));
				kpiTime.set(Calendar.HOUR_OF_DAY, kpiTime.getActualMinimum(Calendar.HOUR_OF_DAY));
			}
		}
		if(timeUnit.equalsIgnoreCase("quarterly"))
		{
			kpiTime.add(Calendar.MONTH, 3);
			if(repeating)
			{
				int month = kpiTime.get(Calendar.MONTH);
				int startingMonthOffset = FilterHelper.getStartingMonthOffset(month, 0);
				kpiTime.add(Calendar.MONTH, -startingMonthOffset);
				kpiTime.set(Calendar.DAY_OF_MONTH, kpiTime.getActualMinimum(Calendar.DAY_OF_MONTH));
				kpiTime.set(Calendar.HOUR_OF_DAY, kpiTime.getActualMinimum(Calendar.HOUR_OF_DAY));
			}
		}
		if(timeUnit.equalsIgnoreCase("yearly"))
		{
			kpiTime.add(Calendar.YEAR, 1);
			if(repeating)
			{
				kpiTime.set(Calendar.MONTH, kpiTime.getActualMinimum(Calendar.MONTH));
				kpiTime.set(Calendar.DAY_OF_MONTH, kpiTime.getActualMinimum(Calendar.DAY_OF_MONTH));
				kpiTime.set(Calendar.HOUR_OF_DAY, kpiTime.getActualMinimum(Calendar.HOUR_OF_DAY));
			}
		}
		
		kpiTime.set(Calendar.MINUTE, kpiTime.getActualMinimum(Calendar.MINUTE));
		kpiTime.set(Calendar.SECOND, kpiTime.getActualMinimum(Calendar.SECOND));
		kpiTime.set(Calendar.MILLISECOND, kpiTime.getActualMinimum(Calendar.MILLISECOND));
		
		nextEvalTime = new UTCDate(kpiTime.getTimeInMillis());
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit "
					+ " nextEvalTime: "  + nextEvalTime.toXsdString());
		}
		
		return nextEvalTime;
		
	}
	
	/**
	 * Check if a KPI Prediction Model is stale, i.e., it needs to be re-optimized before the predictions can be validated
	 *
	 * @param 		KpiPredictionModelBean kpiPredModelBean
	 * 					KPI Prediction Model Bean
	 * @return 		boolean indicating that model is stale
	 */
	public static boolean isKpiPredictionModelStale(KpiPredictionModelBean kpiPredModelBean)
	{
		String methodName = "isKpiPredictionModelStale(KpiPredictionModelBean kpiPredModelBean)";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Entry");
		}
		
		boolean isStale = false;
		
		if(kpiPredModelBean.getTimeLastOptimized()==null)
		{
			isStale = true;
		}
		else
		{
			//Just compare to see if past the scheduled next optimization date
			UTCDate nextOptDate = new UTCDate(kpiPredModelBean.getNextOptimizeTime().longValue());
			UTCDate currDate = new UTCDate(System.currentTimeMillis());
			if(nextOptDate.compareTo(currDate)<0)
			{
				isStale=true;
			}
			
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit");
		}
		
		return isStale;
		
	}
	
	
	
	/**
	 * Get the next historic date based on the filter (i.e. progress up one interval)
	 *
	 * @param 		UTCDate intervalDate
	 * 					The current historic date
	 * @param 		String intervalUnit
	 * 					The current interval
	 * @param 		String timezone
	 * 					KPI time zone
	 * @return 		UTCDate of the next period being evaluated
	 * 
	 * @throws KpiAccessException
	 */
	public static UTCDate getNextInterval(
		UTCDate intervalDate, String intervalUnit, String timezone) 
		throws KpiAccessException 
	{
			
		String methodName = "getNextInterval()";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Entry " 
			+ " intervalDate: " + intervalDate+ ", intervalType: " + intervalUnit+ ", kpiTimezone: " + timezone );
		}
		
		UTCDate filterDate = intervalDate;
		Calendar filterTime = null;
		if(timezone==null)
		{
			filterTime = GregorianCalendar.getInstance();
		}
		else
		{
			filterTime = GregorianCalendar.getInstance(TimeZone.getTimeZone(timezone));
		}
		
		//Set the calendar to the interval date
		filterTime.setTimeInMillis(filterDate.getTime());
		
		if(intervalUnit.equalsIgnoreCase("hourly"))
		{
			filterTime.add(Calendar.HOUR_OF_DAY, 1);
		}
		else if(intervalUnit.equalsIgnoreCase("daily"))
		{
			filterTime.add(Calendar.DAY_OF_YEAR, 1);
		}
		else if(intervalUnit.equalsIgnoreCase("weekly"))
		{
			filterTime.add(Calendar.WEEK_OF_YEAR, 1);
		}
		else if(intervalUnit.equalsIgnoreCase("monthly"))
		{
			filterTime.add(Calendar.MONTH, 1);
		}
		else if(intervalUnit.equalsIgnoreCase("quarterly"))
		{
			filterTime.add(Calendar.MONTH, 3);
		}
		else if(intervalUnit.equalsIgnoreCase("yearly"))
		{
			filterTime.add(Calendar.YEAR, 1);
		}
		
		UTCDate finalFilterDate = new UTCDate(filterTime.getTimeInMillis());
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit");
		}
		
		return finalFilterDate;
		
	}
	
	/**
	 * Interpolate the KPI History data
	 *
	 * @param 		List<KpiHistoryValueBean> values
	 * 					Return KPI History data
	 * @param 		KpiPredictionModelBean predictionModel
	 * 					Prediction Model
	 * @param 		KpiBean kpiBean
	 * 					KPI Bean
	 * @param 		Boolean differentiate
	 * 					Whether data is for Delta KPI in which case differentiate
	 * @param		String kpiTimezone
	 * 					KPI Time Zone
	 * @return 		List<KpiHistoryValueBean> of the interpolated data
	 * 
	 * @throws KpiAccessException
	 */
	public static List<KpiHistoryValueBean> interpolateKpiPredictionData(List<KpiHistoryValueBean> values, KpiPredictionModelBean predictionModel, KpiBean kpiBean, boolean differentiate, String kpiTimezone) 
			throws KpiAccessException {
		
		String methodName = "interpolateKpiPredictionData(Vector<Double>)";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Entry");
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "KPI ID: " 
			+ kpiBean.getKpiId() + ", version: " + kpiBean.getVersion() 
			+ ", kpiTimezone: " + kpiTimezone);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "KPI Values: " 
			+ values.toString());
		}

		List<KpiHistoryValueBean> interpolatedPredictData = new ArrayList<KpiHistoryValueBean>();
		List<KpiHistoryValueBean> interpolateWithNulls = new ArrayList<KpiHistoryValueBean>();
		
		//First check whether there is at least one non-null data point
		boolean singleEntry = false;
		for(int i=0; i<values.size(); i++)
		{
			if(values.get(i).getKpiValue()!=null || singleEntry==true)
			{
				singleEntry=true;
			}
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Completed screening for null values");
		}
		
		if(singleEntry==false)
		{
			return interpolatedPredictData;
		}
		else
		{
			
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "At least on non-null value was found");
			}
			
		}
		
		KpiHistoryValueBean firstBean = new KpiHistoryValueBean();
		firstBean = values.get(0);
		UTCDate nextEvalTime = KpiPredictionUtility.getNextEvaluationTime(firstBean.getKpiPeriodTimestamp(), predictionModel.getPredictionIntervalUnit(), kpiTimezone, true);
		
		UTCDate currentDate = new UTCDate(System.currentTimeMillis());
		interpolateWithNulls.add(firstBean);
		for(int j=1; j<values.size(); j++)
		{
			KpiHistoryValueBean currentBean = values.get(j);
			
			//If interval is exactly matched, skip everything.  No Change... otherwise, add in the new value
			if(currentBean.getKpiPeriodTimestamp().compareTo(nextEvalTime)!=0)
			{

				while(currentBean.getKpiPeriodTimestamp().compareTo(nextEvalTime)!=0)
				{
					//If not equal, add nulls until the new date is found
					KpiHistoryValueBean nullBean = new KpiHistoryValueBean();
					if(currentBean.getKpiPeriodTimestamp().compareTo(nextEvalTime)>0)
					{
						nullBean.setKpiPeriodTimestamp(nextEvalTime);
						nullBean.setKpiValue(null);
						interpolateWithNulls.add(nullBean);
						if (logger.isLoggable(WsLevel.FINEST)) {
							logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Adding null value for Period Timestamp: "+nextEvalTime.toXsdString());
						}
					}
					
					nextEvalTime = KpiPredictionUtility.getNextEvaluationTime(nextEvalTime, predictionModel.getPredictionIntervalUnit(), kpiTimezone, true);
					if(nextEvalTime.compareTo(currentBean.getKpiPeriodTimestamp())>=0)
					{
						break;
					}		
				}
				
				interpolateWithNulls.add(currentBean);
			}
			else
			{
				interpolateWithNulls.add(currentBean);
			}
			nextEvalTime = KpiPredictionUtility.getNextEvaluationTime(currentBean.getKpiPeriodTimestamp(), predictionModel.getPredictionIntervalUnit(), kpiTimezone, true);
		}
		
		boolean nonNullEntryFound = false;
		KpiHistoryValueBean replacementBean = null;
		//If there are any leading null entries at the beginning of the list then remove them
			for(int k=0; k<interpolateWithNulls.size(); k++){
				replacementBean = interpolateWithNulls.get(k);
				if(replacementBean.getKpiValue()!=null || nonNullEntryFound ==true)
				{
					interpolatedPredictData.add(replacementBean);
					nonNullEntryFound = true;
				}
			}
			
		
		
		//If the last value of the returned kpi values is null, stop since the data cannot be interpolated on this side of the interval
		if(interpolateWithNulls.get(interpolateWithNulls.size()-1).getKpiValue() == null)
		{
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "The last KPI Value cannot be null");
			}
			return interpolatedPredictData;
		}
		
		//If last record in the interpolate data is null then replace with the last non-null one
		if(interpolatedPredictData.size()>0 && interpolatedPredictData.get(interpolatedPredictData.size()-1)==null)
		{
			for(int m = interpolatedPredictData.size()-1; m>-1; m--)
			{
				//When you find a non-null entry copy its value into the last entry
				replacementBean = interpolatedPredictData.get(m);
				if(replacementBean.getKpiValue()!=null)
				{
					Double replacementDate = replacementBean.getKpiValue();
					KpiHistoryValueBean lastBean = interpolatedPredictData.get(interpolatedPredictData.size()-1);
					lastBean.setKpiValue(replacementDate);
					interpolatedPredictData.set(interpolatedPredictData.size()-1, lastBean);
					break;
				}
			}
		}
		
		//if there are any null values in the middle then interpolate these between the nearest 2 non-null values
		int contiguousNullValues = 0;
		Double interval =0.0;
		KpiHistoryValueBean leftEntry = new KpiHistoryValueBean();
		KpiHistoryValueBean rightEntry = new KpiHistoryValueBean();
		KpiHistoryValueBean modBean = new KpiHistoryValueBean();
		if(interpolatedPredictData.size()>0)
		{
			for(int x=0; x<interpolatedPredictData.size(); x++){
				KpiHistoryValueBean entry = interpolatedPredictData.get(x);
				
				if(entry.getKpiValue()==null)
				{
					contiguousNullValues++;
				}
				else if(contiguousNullValues>0){
					//Interpolate between two non-null values
					leftEntry = interpolatedPredictData.get(x-contiguousNullValues-1);
					rightEntry = interpolatedPredictData.get(x);
					
					interval = (rightEntry.getKpiValue()-leftEntry.getKpiValue())/(contiguousNullValues+1);
					for(int y=0; y<contiguousNullValues; y++)
					{
						modBean = interpolatedPredictData.get(x-contiguousNullValues+y);
						modBean.setKpiValue(leftEntry.getKpiValue() + (y+1)*interval);
						interpolatedPredictData.set(x-contiguousNullValues+y, modBean);
						
						if (logger.isLoggable(WsLevel.FINEST)) {
							logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Creating interpolated value: "+modBean.getKpiPeriodTimestamp()+", "+modBean.getKpiValue());
						}
					}
					
					contiguousNullValues = 0;
					
				}
			}
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "KPI History Values for Prediction after interpolation:");
		}

		for(int n = 0 ; n<interpolatedPredictData.size(); n++)
		{
			KpiHistoryValueBean logBean = new KpiHistoryValueBean();
			logBean = interpolatedPredictData.get(n);
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName, logBean.getKpiPeriodTimestamp().toXsdString()+"\t"+logBean.getKpiValue());
			}
		}
		
		if(differentiate)
		{
			//Replace each value by its difference to the previous one, keeping the first value of each repeating period, then drop the first entry
			Double previousValue = null;
			Double currentValue = null;
			KpiHistoryValueBean record = new KpiHistoryValueBean();
			
			boolean skipCurrent = false;
			
			if(interpolatedPredictData.size()>0)
			{
				KpiHistoryValueBean firstRecord = interpolatedPredictData.get(0);
				previousValue = firstRecord.getKpiValue();
				UTCDate nextEvalStart = KpiPredictionUtility.getNextEvaluationTime(new UTCDate(firstRecord.getKpiPeriodTimestamp().getTime()-1), kpiBean.getRepeatingPeriodDuration(), kpiTimezone, true);
				if(firstRecord.getKpiPeriodTimestamp().compareTo(nextEvalStart)==0)
				{
					skipCurrent=true;
				}
				
				for(int i=1; i<interpolatedPredictData.size(); i++)
				{
					record = interpolatedPredictData.get(i);
					currentValue = record.getKpiValue();
					
					if(skipCurrent){
						nextEvalStart = KpiPredictionUtility.getNextEvaluationTime(record.getKpiPeriodTimestamp(), kpiBean.getRepeatingPeriodDuration(), kpiTimezone, true); 
						skipCurrent=false;
					}
					else
					{
						double difference = currentValue-previousValue;
						record.setKpiValue(difference);
						interpolatedPredictData.set(i, record);
					}
					previousValue=currentValue;
					
					//Set the skip flag if appropriate to handle the next value
					if(record.getKpiPeriodTimestamp().compareTo(nextEvalStart)==0)
					{
						skipCurrent=true;
					}
				}
				
				interpolatedPredictData.remove(0);
			}
			
		}
		
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "KPI History Values for Prediction after interpolation and differentiation:");
		}

		for(int n = 0 ; n<interpolatedPredictData.size(); n++)
		{
			KpiHistoryValueBean logBean = new KpiHistoryValueBean();
			logBean = interpolatedPredictData.get(n);
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName, logBean.getKpiPeriodTimestamp().toXsdString()+"\t"+logBean.getKpiValue());
			}
		}
			
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, methodName, "Exit");
		}	
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "KPI Values: " + interpolatedPredictData);
		}

		return interpolatedPredictData;
	}
	
	/**
	 * Validate an updated KPI prediction model against subscriptions and
	 * definitions that use it.
	 * 
	 * @param bean
	 * 			The kpi prediction model bean
	 * @param connection
	 * 			Database connection
	 * @param parameters
	 * 			HTTP request parameters
	 * @param payload
	 * 			Request payload
	 * @return List of warnings, or null if the validator cannot be created
	 * 
	 * @throws KpiAccessException
	 * 			Thrown if error occurs
	 * @throws SQLException
	 * 			Thrown if error occurs
	 */
 	public static List<String> validationKpiPredictionModelPostUpdate(KpiPredictionModelBean bean, Connection connection, HashMap<String, Object> parameters, String payload) throws KpiAccessException, SQLException
	{
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, "validationKpiPredictionModelPostUpdate()", "Entry");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME,
					"validationKpiPredictionModelPostUpdate()", "Validating prediction models for the following KPI Prediction Model: "
					+ bean.getPredictionModelId() + ", " + bean.getVersion());
		}

		//Set locale
		GlobalizationInfo g11nInfo = new GlobalizationInfo();

		if(payload!=null && parameters!=null) 
		{
			//Get JSONArtifact from payload
			JSONArtifact json = null;
			try { json = ResourceUtils.getJSONArtifact(payload); }
			catch (IOException e) { FFDCFilter.processException(e, "KpiPredictionUtility::validationKpiPredictionModelPostUpdate", 
					"1711", new Object [] { bean, connection, parameters, payload }); }

			//Get the NLS information for this delegate instance
			try { g11nInfo = ResourceUtils.getG11NInfo(parameters, json); } 
			catch (InvalidPayloadException e) { FFDCFilter.processException(e, "KpiPredictionUtility::validationKpiPredictionModelPostUpdate", 
					"1712", new Object [] { bean, connection, parameters, payload }); }
		}
		else
		{
			g11nInfo.setLocale(Locale.getDefault());
			g11nInfo.setTimeZone(com.ibm.icu.util.TimeZone.getDefault());
		}
		
		List<String> warnings = new ArrayList<String>();
		List<String> dummyResult = null;

		//Gather warnings from the business situation manager
		//Create ValidationAccess object
		ValidationAccess access = null;

		//Call the accessor through reflection		
		final String classPath = "com.ibm.wbimonitor.actionmgr.resources.apis.BusinessSituationResourceAccess";
		Class clazz = null;
		try 
		{
			try 
			{
				clazz = Class.forName(classPath, true, RepositoryAccess.class.getClassLoader());
			} catch (ClassNotFoundException cnf) {
				FFDCFilter.processException(cnf, "KpiPredictionUtility::validationKpiPredictionModelPostUpdate", 
						"1713", new Object [] { bean, connection, parameters, payload });
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, CLASSNAME,
							"validationKpiPredictionModelPostUpdate()", " try again to create :" + classPath );
				clazz = Class.forName(classPath);
			}
			access = (ValidationAccess) clazz.newInstance();
		} 
		catch (Exception e) {
			//We are abandoning if action manager not found in classpath, which is an acceptable condition.
			FFDCFilter.processException(e, "KpiPredictionUtility::validationKpiPredictionModelPostUpdate", 
					"1714", new Object [] { bean, connection, parameters, payload });

			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME,
						"validationKpiPredictionModelPostUpdate()", " failed to create :" + classPath );

			return dummyResult;
		}              

		//Get list of warnings from Kpi prediction model update
		List<String> updateResult = access.updateValidate(bean.getKpiId(), bean.getPredictionModelId(), bean.getVersion().longValue(), g11nInfo);
		if (updateResult.size() > 0)
		{
			warnings.addAll(updateResult);
		}
		
		if (logger.isLoggable(Level.FINEST)) {
			logger.exiting(CLASSNAME, "validationKpiPredictionModelPostUpdate()");
		}
		return warnings;
	}
 
	/**
	 * Validate the deletion of a KPI prediction model against subscriptions and
	 * definitions that use it.
	 * 
	 * @param kpiPredictionModelId
	 * 			The kpi prediction model ID to be deleted
	 * @param kpiPredictionModelVersion
	 * 			The version of the kpi prediction model ID to be deleted
	 * @param parameters
	 * 			HTTP request parameters
	 * @param payload
	 * 			Request payload
	 * @return List of warnings, or null if the validator cannot be created
	 * 
	 * @throws KpiAccessException
	 * 			Thrown if error occurs
	 * @throws SQLException
	 * 			Thrown if error occurs
	 */
	public static List validationKpiPredictionModelPostDelete(String kpiPredictionModelId, long kpiPredictionModelVersion, HashMap<String, Object> parameters, String payload) throws KpiAccessException, SQLException
	{
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, "validationKpiPredictionModelPostDelete()", "Entry");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME,
					"validationKpiPredictionModelPostDelete()", "Validating prediction models for the following KPI Prediction Model: "
					+ kpiPredictionModelId + ", " + kpiPredictionModelVersion);
		}

		//Set locale
		GlobalizationInfo g11nInfo = new GlobalizationInfo();

		if(payload!=null && parameters!=null) 
		{
			//Get JSONArtifact from payload
			JSONArtifact json = null;
			try { json = ResourceUtils.getJSONArtifact(payload); }
			catch (IOException e) { FFDCFilter.processException(e, "KpiPredictionUtility::validationKpiPredictionModelPostDelete", 
					"1715", new Object [] { kpiPredictionModelId, kpiPredictionModelVersion, parameters, payload }); }

			//Get the NLS information for this delegate instance
			try { g11nInfo = ResourceUtils.getG11NInfo(parameters, json); } 
			catch (InvalidPayloadException e) { FFDCFilter.processException(e, "KpiPredictionUtility::validationKpiPredictionModelPostDelete", 
					"1716", new Object [] { kpiPredictionModelId, kpiPredictionModelVersion, parameters, payload }); }
		}
		else
		{
			g11nInfo.setLocale(Locale.getDefault());
			g11nInfo.setTimeZone(com.ibm.icu.util.TimeZone.getDefault());
		}
		
		List warnings = new ArrayList();
		List dummyResult = null;

		//Gather warnings from the business situation manager
		//Create ValidationAccess object
		ValidationAccess access = null;

		//Call the accessor through reflection		
		final String classPath = "com.ibm.wbimonitor.actionmgr.resources.apis.BusinessSituationResourceAccess";
		Class clazz = null;
		try 
		{
			try 
			{
				clazz = Class.forName(classPath, true, RepositoryAccess.class.getClassLoader());
			} catch (ClassNotFoundException cnf) {
				FFDCFilter.processException(cnf, "KpiPredictionUtility::validationKpiPredictionModelPostDelete", 
						"1717", new Object [] { kpiPredictionModelId, kpiPredictionModelVersion, parameters, payload });
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, CLASSNAME,
							"validationKpiPredictionModelPostDelete()", " try again to create :" + classPath );
				clazz = Class.forName(classPath);
			}
			access = (ValidationAccess) clazz.newInstance();
		} 
		catch (Exception e) {
			//We are abandoning if action manager not found in classpath, which is an acceptable condition.
			FFDCFilter.processException(e, "KpiPredictionUtility::validationKpiPredictionModelPostDelete", 
					"1718", new Object [] { kpiPredictionModelId, kpiPredictionModelVersion, parameters, payload });

			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME,
						"validationKpiPredictionModelPostDelete()", " failed to create :" + classPath );

			return dummyResult;
		}              

		//Get the warning from Kpi prediction model deletion
		String updateResult = access.deleteKPIPredictionValidate(kpiPredictionModelId, kpiPredictionModelVersion, g11nInfo);
		if (updateResult != null)
		{
			warnings.add(updateResult);
		}
		
		if (logger.isLoggable(Level.FINEST)) {
			logger.exiting(CLASSNAME, "validationKpiPredictionModelPostDelete()");
		}
		return warnings;
	}
	
}

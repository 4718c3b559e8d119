package com.ibm.wbimonitor.security.finegrainsecurity;

import com.ibm.json.java.JSONObject;
import com.ibm.wbimonitor.security.finegrainsecurity.impl.objsec.ObjectSecurityProviderImpl;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.List;
import java.util.logging.Logger;

/**
 * The Object Security API is exposed via the ObjectSecurityManager.
 */
public class ObjectSecurityManager
	extends SecurityManagerBase {
	public static final String COPYRIGHT = "Copyright Example Corporation 2010, 2011.";

	private static final String CLASSNAME = ObjectSecurityManager.class
			.getName();

	private static final Logger logger = Logger
			.getLogger(CLASSNAME);

	/**
	 * Keeps track of the instance of ObjectSecurityManager
	 */
	private static ObjectSecurityManager INSTANCE = null;

	/**
	 * Constructor
	 * 
	 * @throws FGSRegistrationException
	 */
	private ObjectSecurityManager()
			throws FGSRegistrationException {
		super("com.ibm.wbimonitor.repository.object-security-provider");
		// The ObjectSecurityProviderImpl is registered as the default while the single instance is
		// built, so every later provider lookup in this class runs against a manager that already
		// holds it.
		this.addDefaultSecurityProvider(new ObjectSecurityProviderImpl());
	}

	/**
	 * 
	 * @return The instance of ObjectSecurityManager
	 * @throws FGSRegistrationException
	 */
	public static synchronized ObjectSecurityManager getInstance()
			throws FGSRegistrationException {

		// If an instance has not yet been instantiated,
		// then instantiate it now.
		if (INSTANCE == null) {
			// INSTANCE is assigned only after the constructor returns, so if registration throws
			// FGSRegistrationException the field stays null and the next call tries to build the
			// manager again.
			INSTANCE = new ObjectSecurityManager();
		} // end (INSTANCE == null)

		return INSTANCE;
	}

	/**
	 * The passed in object must be an IObjectSecurityProvider implementation.
	 * 
	 * @return True, if the passed in object is an IObjectSecurityProvider
	 *         implementation.
	 */
	@Override
	protected boolean isValidSecurityProvider(Object object) {

		// The level checks keep the Object[] argument arrays from being built when FINER tracing
		// is off.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASSNAME,
					"isValidSecurityProvider(Object object)",
					new Object[] { object });
		} // end (logger.isLoggable(WsLevel.FINER))

		// instanceof is false for null, so a null candidate is never accepted as a provider.
		boolean isValid = (object instanceof IObjectSecurityProvider);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(CLASSNAME,
					"isValidSecurityProvider(Object object)",
					isValid);
		} // end (logger.isLoggable(WsLevel.FINER))

		return isValid;
	}

	/**
	 * Determines if the Object Security Provider for the specified monitor model
	 * is the default provider or a user specified provider.
	 * 
	 * @param monitorModelId
	 *            Determines the Object Security Provider to utilize for
	 *            determining if the specified Object Security Provider is the
	 *            default or user specified provider.
	 * @return True, if the Object Security Provider for the specified monitor
	 *         model is the default provider.
	 * @throws FGSRegistrationException
	 */
	public boolean isMonitorFGSProvider(String monitorModelId)
			throws FGSRegistrationException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASSNAME,
					"isMonitorFGSProvider(String modelId)",
					new Object[] { monitorModelId });
		} // end (logger.isLoggable(WsLevel.FINER))

		// If the Fine Grain Security Provider returned for the Monitor model
		// is the Default Object Security provider, then return True.
		boolean retBool = true;
		IFineGrainSecurityProvider fgsProvider = getFGSProvider(monitorModelId);

		// A null provider also fails this instanceof test, so it is reported as user specified
		// (false), the same as any provider that does not implement
		// IDefaultObjectSecurityProvider.
		if (false == (fgsProvider instanceof IDefaultObjectSecurityProvider)) {
			retBool = false;
		} // end ((false == (fgsProvider instanceof
			// IDefaultObjectSecurityProvider)))

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(CLASSNAME,
					"isMonitorFGSProvider(String modelId)",
					retBool);
		} // end (logger.isLoggable(WsLevel.FINER))

		return retBool;
	}

	/**
	 * Retrieve hidden monitoring context metrics based on the user's information and the security provider.
	 * 
	 * @param executingUserDN
	 *            Distinguished name of the user who initiated the request.
	 * @param executingUserWSSec
	 *            WS Sec Credential token of user who initiated the request.
	 * @param monitorModelId
	 *            ID of the monitor model.
	 * @param monitoringContextId
	 *            ID of the monitor context.
	 * @return The list of hidden metrics names for the object.
	 * @throws FGSRegistrationException
	 */
	
	public List<String> getMCHiddenMetrics(String monitorModelId, String monitoringContextId, String executingUserDN,
			String executingUserWSSec) throws FGSException, FGSWSSecException, FGSRegistrationException {

		// The user lookup is evaluated as an argument, so it runs before any provider lookup.
		// Whatever it throws passes through this method without the FFDC wrapping done in the
		// helper.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(
					CLASSNAME,
					"getMCHiddenMetrics(String modelId, String mcId, String userDN, String userId)",
					new Object[] { monitorModelId, monitoringContextId, executingUserDN, executingUserWSSec });
		} // end (logger.isLoggable(WsLevel.FINER))

		// Get a UserInfoBean from these Users DN's
		List<String> metricNameList = getMCHiddenMetricsForUser(monitorModelId, monitoringContextId,
				this.getUserInfo(executingUserDN, executingUserWSSec));

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(
					CLASSNAME,
					"getMCHiddenMetrics(String modelId, String mcId, String userDN, String userId)",
					metricNameList);
		} // end (logger.isLoggable(WsLevel.FINER))

		return metricNameList;
	}

	/**
	 * Retrieve hidden MonitoringContext metrics based on the user's information and the security provider.
	 * 
	 * @param monitorModelId
	 *            ID of the monitor model.
	 * @param monitoringContextId
	 *            ID of the MonitoringContext.
	 * @param userInfoBean
	 *            Details about the user who initiated the request.
	 * @return The list of metric names that are hidden from the user.
	 * @throws FGSException
	 * @throws FGSRegistrationException
	 */
	private List<String> getMCHiddenMetricsForUser(String monitorModelId, String monitoringContextId, UserInfoBean userInfoBean)
			throws FGSException, FGSRegistrationException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(
					CLASSNAME,
					"getMCHiddenMetricsForUser(String modelId, String mcId, UserInfoBean userInfo)",
					new Object[] { monitorModelId, monitoringContextId, userInfoBean });
		} // end (logger.isLoggable(WsLevel.FINER))

		// There has to be a Security Provider in order to make this call.
		List<String> metricNameList = null;
		// The provider lookup and this cast sit outside the try block, so an
		// FGSRegistrationException from the lookup, or a ClassCastException from a provider that
		// is not an IObjectSecurityBaseProvider, reaches the caller without FFDC, SEVERE logging
		// or FGSException wrapping. A null provider passes the cast and fails inside the try
		// instead.
		IObjectSecurityBaseProvider fgsBaseProvider = (IObjectSecurityBaseProvider) this.getFGSProvider(monitorModelId);

		// Everything in this block, including a null userInfoBean, a null provider, or an
		// FGSException thrown by the provider itself, ends in the catch below and is rethrown as a
		// new FGSException that keeps the original as its cause.
		try {
			// Ask the security provider for the hidden metrics
			metricNameList = fgsBaseProvider.getMCHiddenMetrics(userInfoBean.getUserId(),
					userInfoBean.getGroupCNs(), userInfoBean.getUserDN(), userInfoBean.getGroupDNs(), monitorModelId,
					monitoringContextId);

			// The exiting trace is written only on success. A failed call leaves an entering trace
			// with no matching exit.
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.exiting(
						CLASSNAME,
						"getMCHiddenMetricsForUser(String modelId, String mcId, UserInfoBean userInfo)",
						metricNameList);
			} // end (logger.isLoggable(WsLevel.FINER))

		} catch (Exception e) // /< A generic Exception is explicitly caught
							  // here, so that a FFDC can be generated
		{
			// FFDC runs first, then the SEVERE log, then the rethrow. The string arguments name
			// the source location and probe for the FFDC record.
			FFDCFilter
					.processException(
							e,
							"com.ibm.wbimonitor.security.finegrainsecurity.ObjectSecurityManager.getMCHiddenMetrics",
							"99", this);

			// The first insert names the kind of object being filtered, so the one message
			// CWMDS6656E serves metrics, measures and dimensions. The order of the inserts must
			// match that message.
			Object[] parms = { "metrics", monitorModelId, monitoringContextId, userInfoBean };

			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME,
						"getMCHiddenMetricsForUser(String modelId, String mcId, UserInfoBean userInfo)",
						FGSMessages
								.getMessage("CWMDS6656E", parms),
						e);
			} // end (logger.isLoggable(WsLevel.SEVERE))

			throw new FGSException(e);

		} // end try/catch

		return metricNameList;
	}

	/**
	 * Retrieve hidden measures of the monitoring context cube based on the user's information and the security provider.
	 * 
	 * @param executingUserDN
	 *            Distinguished name of the user who initiated the request.
	 * @param executingUserWSSec
	 *            WS Sec Credential token of user who initiated the request.
	 * @param monitorModelId
	 *            ID of the monitor model.
	 * @param monitoringContextId
	 *            ID of the monitor context.
	 * @return The list of hidden measures for the object.
	 * @throws FGSRegistrationException
	 */	
	public List<String> getCubeHiddenMeasures(String monitorModelId, String monitoringContextId, String executingUserDN,
			String executingUserWSSec) throws FGSException, FGSWSSecException, FGSRegistrationException {

		// This method follows the same pattern as getMCHiddenMetrics. Only the provider call and
		// the message insert "measures" differ.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(
					CLASSNAME,
					"getCubeHiddenMeasures(String modelId, String mcId, String userDN, String userId)",
					new Object[] { monitorModelId, monitoringContextId, executingUserDN, executingUserWSSec });
		} // end (logger.isLoggable(WsLevel.FINER))

		// Get a UserInfoBean from these Users DN's
		List<String> measureNameList = getCubeHiddenMeasuresForUser(monitorModelId, monitoringContextId,
				this.getUserInfo(executingUserDN, executingUserWSSec));

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(
					CLASSNAME,
					"getCubeHiddenMeasures(String modelId, String mcId, String userDN, String userId)",
					measureNameList);
		} // end (logger.isLoggable(WsLevel.FINER))

		return measureNameList;
	}

	/**
	 * Retrieve hidden MonitoringContext cube measures based on the user's information and the security provider.
	 * @param monitorModelId
	 *            ID of the monitor model.
	 * @param monitoringContextId
	 *            ID of the MonitoringContext.
	 * @param userInfoBean
	 *            Details about the user who initiated the request.
	 * @return The list of measure names that are hidden from the user.
	 * @throws FGSException
	 * @throws FGSRegistrationException
	 */
	private List<String> getCubeHiddenMeasuresForUser(String monitorModelId, String monitoringContextId, UserInfoBean userInfoBean)
			throws FGSException, FGSRegistrationException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(
					CLASSNAME,
					"getCubeHiddenMeasuresForUser(String modelId, String mcId, UserInfoBean userInfo)",
					new Object[] { monitorModelId, monitoringContextId, userInfoBean });
		} // end (logger.isLoggable(WsLevel.FINER))

		// There has to be a Security Provider in order to make this call.
		List<String> measureNameList = null;
		// The cast here is outside the try for the same reason as in getMCHiddenMetricsForUser. A
		// provider of the wrong type therefore escapes as an unchecked exception.
		IObjectSecurityBaseProvider fgsBaseProvider = (IObjectSecurityBaseProvider) this.getFGSProvider(monitorModelId);

		try {
			// Ask the security provider for the hidden measures
			measureNameList = fgsBaseProvider.getCubeHiddenMeasures(userInfoBean.getUserId(), userInfoBean.getGroupCNs(),
					userInfoBean.getUserDN(), userInfoBean.getGroupDNs(), monitorModelId, monitoringContextId);

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.exiting(CLASSNAME,
						"getCubeHiddenMeasuresForUser(String modelId, String mcId, UserInfoBean userInfo)",
						measureNameList);
			} // end (logger.isLoggable(WsLevel.FINER))
		} catch (Exception e) // /< A generic Exception is explicitly caught
							  // here, so that a FFDC can be generated
		{
			FFDCFilter.processException(e,
					"com.ibm.wbimonitor.security.finegrainsecurity.ObjectSecurityManager.getCubeHiddenMeasures", "144",
					this);

			// "measures" selects the wording inside the shared CWMDS6656E message.
			Object[] parms = { "measures", monitorModelId, monitoringContextId, userInfoBean };

			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME,
						"getCubeHiddenMeasuresForUser(String modelId, String mcId, UserInfoBean userInfo)",
						FGSMessages.getMessage("CWMDS6656E", parms), e);
			} // end (logger.isLoggable(WsLevel.SEVERE))

			throw new FGSException(e);

		} // end try/catch

		return measureNameList;
	}
	
	
	/**
	 * Retrieve hidden dimensions of the monitoring context cube based on the user's information and the security provider.
	 * 
	 * @param executingUserDN
	 *            Distinguished name of the user who initiated the request.
	 * @param executingUserWSSec
	 *            WS Sec Credential token of user who initiated the request.
	 * @param monitorModelId
	 *            ID of the monitor model.
	 * @param monitoringContextId
	 *            ID of the monitor context.
	 * @return The list of hidden dimension for the object.
	 * @throws FGSRegistrationException
	 */	
	public List<String> getCubeHiddenDimensions(String monitorModelId, String monitoringContextId, String executingUserDN,
			String executingUserWSSec) throws FGSException, FGSWSSecException, FGSRegistrationException {

		// This method follows the same pattern as getMCHiddenMetrics, with "dimensions" as the
		// message insert.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(
					CLASSNAME,
					"getCubeHiddenDimensions(String modelId, String mcId, String userDN, String userId)",
					new Object[] { monitorModelId, monitoringContextId, executingUserDN, executingUserWSSec });
		} // end (logger.isLoggable(WsLevel.FINER))

		// Get a UserInfoBean from these Users DN's
		List<String> dimensionNameList = getCubeHiddenDimensionsForUser(monitorModelId, monitoringContextId,
				this.getUserInfo(executingUserDN, executingUserWSSec));

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(
					CLASSNAME,
					"getCubeHiddenDimensions(String modelId, String mcId, String userDN, String userId)",
					dimensionNameList);
		} // end (logger.isLoggable(WsLevel.FINER))

		return dimensionNameList;
	}
	
	/**
	 * Retrieve hidden MonitoringContext cube dimensions based on the user's information and the security provider.
	 * @param monitorModelId
	 *            ID of the monitor model.
	 * @param monitoringContextId
	 *            ID of the MonitoringContext.
	 * @param userInfoBean
	 *            Details about the user who initiated the request.
	 * @return The list of dimension names that are hidden from the user.
	 * @throws FGSException
	 * @throws FGSRegistrationException
	 */
	private List<String> getCubeHiddenDimensionsForUser(String monitorModelId, String monitoringContextId, UserInfoBean userInfoBean)
			throws FGSException, FGSRegistrationException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(
					CLASSNAME,
					"getCubeHiddenDimensions(String modelId, String mcId, UserInfoBean userInfo)",
					new Object[] { monitorModelId, monitoringContextId, userInfoBean });
		} // end (logger.isLoggable(WsLevel.FINER))

		// There has to be a Security Provider in order to make this call.
		List<String> measureNameList = null;
		IObjectSecurityBaseProvider fgsBaseProvider = (IObjectSecurityBaseProvider) this.getFGSProvider(monitorModelId);

		try {
			// Ask the security provider for the hidden dimensions
			measureNameList = fgsBaseProvider.getCubeHiddenDimensions(userInfoBean.getUserId(), userInfoBean.getGroupCNs(),
					userInfoBean.getUserDN(), userInfoBean.getGroupDNs(), monitorModelId, monitoringContextId);

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.exiting(CLASSNAME,
						"getCubeHiddenDimensions(String modelId, String mcId, UserInfoBean userInfo)",
						measureNameList);
			} // end (logger.isLoggable(WsLevel.FINER))
		} catch (Exception e) // /< A generic Exception is explicitly caught
							  // here, so that a FFDC can be generated
		{
			FFDCFilter.processException(e,
					"com.ibm.wbimonitor.security.finegrainsecurity.ObjectSecurityManager.getCubeHiddenDimensions", "189",
					this);

			// "dimensions" selects the wording inside the shared CWMDS6656E message.
			Object[] parms = { "dimensions", monitorModelId, monitoringContextId, userInfoBean };

			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME,
						"getCubeHiddenDimensions(String modelId, String mcId, UserInfoBean userInfo)",
						FGSMessages.getMessage("CWMDS6656E", parms), e);
			} // end (logger.isLoggable(WsLevel.SEVERE))

			throw new FGSException(e);

		} // end try/catch

		return measureNameList;
	}

	/**
	 * Retrieve hidden alerts based on the user's information and the security
	 * provider.
	 * 
	 * @param executingUserDN
	 *            Distinguished name of the user who initiated the request.
	 * @param executingUserWSSec
	 *            WS Sec Credential token of user who initiated the request.
	 * @param monitorModelId
	 *            ID of the monitor model.
	 * @return The list of hidden alerts for the object.
	 * @throws FGSRegistrationException
	 */
	public List<String> getModelHiddenAlerts(String monitorModelId,
			String executingUserDN,
			String executingUserWSSec)
					throws FGSException, FGSWSSecException,
					FGSRegistrationException {

		// Alerts are scoped to the model only, so no monitoring context id is passed through to
		// the provider.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(
					CLASSNAME,
					"getModelHiddenAlerts(String modelId, String userDN, String userId)",
					new Object[] { monitorModelId, executingUserDN,
							executingUserWSSec });
		} // end (logger.isLoggable(WsLevel.FINER))

		// Get a UserInfoBean from these Users DN's
		List<String> alertNameList = getModelHiddenAlertsForUser(
				monitorModelId,
				this.getUserInfo(executingUserDN, executingUserWSSec));

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(
					CLASSNAME,
					"getModelHiddenAlerts(String modelId, String userDN, String userId)",
					alertNameList);
		} // end (logger.isLoggable(WsLevel.FINER))

		return alertNameList;
	}

	/**
	 * Retrieve hidden alerts based on the user's information and the security
	 * provider.
	 * 
	 * @param monitorModelId
	 *            ID of the monitor model.
	 * @param userInfoBean
	 *            Details about the user who initiated the request.
	 * @return The list of hidden alerts for the object.
	 * @throws FGSException
	 * @throws FGSRegistrationException
	 */
	private List<String> getModelHiddenAlertsForUser(String monitorModelId,
			UserInfoBean userInfoBean)
					throws FGSException, FGSRegistrationException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(
					CLASSNAME,
					"getModelHiddenAlerts(String modelId, UserInfoBean userInfo)",
					new Object[] { monitorModelId, userInfoBean });

		} // end (logger.isLoggable(WsLevel.FINER))

		// There has to be a Security Provider in order to make this call.
		List<String> alertNameList = null;
		// This call also sits outside the try, so registration and cast failures are not wrapped
		// in FGSException.
		IObjectSecurityBaseProvider fgsBaseProvider = (IObjectSecurityBaseProvider) getFGSProvider(monitorModelId);

		try {
			// Ask the security provider for the hidden alerts
			alertNameList = fgsBaseProvider.getModelHiddenAlerts(
					userInfoBean.getUserId(),
					userInfoBean.getGroupCNs(),
					userInfoBean.getUserDN(), userInfoBean.getGroupDNs(),
					monitorModelId);

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.exiting(
						CLASSNAME,
						"getModelHiddenAlerts(String modelId, UserInfoBean userInfo)",
						alertNameList);

			} // end (logger.isLoggable(WsLevel.FINER))

		} catch (Exception e) // /< A generic Exception is explicitly caught
						      // here, so that a FFDC can be generated
		{
			FFDCFilter
					.processException(
							e,
							"com.ibm.wbimonitor.security.finegrainsecurity.ObjectSecurityManager.getModelHiddenAlerts",
							"233", this);

			// There is no monitoring context id here, so the inserts go to CWMDS6657E, which takes
			// one less value than CWMDS6656E.
			Object[] parms = { "alerts", monitorModelId, userInfoBean };

			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME,
						"getModelHiddenAlerts(String modelId, UserInfoBean userInfo)",
						FGSMessages
						.getMessage(
								"CWMDS6657E",
								parms),
								e);
			} // end (logger.isLoggable(WsLevel.SEVERE))

			throw new FGSException(e);

		} // end try/catch

		return alertNameList;
	}

	/**
	 * Retrieve hidden KPIs based on the user's information and the security
	 * provider.
	 * 
	 * @param executingUserDN
	 *            Distinguished name of the user who initiated the request.
	 * @param executingUserWSSec
	 *            WS Sec Credential token of user who initiated the request.
	 * @param monitorModelId
	 *            ID of the monitor model.
	 * @return The list of hidden KPIs for the object.
	 * @throws FGSRegistrationException
	 */
	public List<String> getModelHiddenKPIs(String monitorModelId,
			String executingUserDN,
			String executingUserWSSec)
					throws FGSException, FGSWSSecException,
					FGSRegistrationException {

		// This method follows the same model-level pattern as getModelHiddenAlerts, with "kpis" as
		// the message insert.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(
					CLASSNAME,
					"getModelHiddenKPIs(String modelId, String userDN, String userId)",
					new Object[] { monitorModelId, executingUserDN,
							executingUserWSSec });
		} // end (logger.isLoggable(WsLevel.FINER))

		// Get a UserInfoBean from these Users DN's
		List<String> kpiNameList = getModelHiddenKPIsForUser(
				monitorModelId,
				this.getUserInfo(executingUserDN, executingUserWSSec));

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(
					CLASSNAME,
					"getModelHiddenKPIs(String modelId, String userDN, String userId)",
					kpiNameList);
		} // end (logger.isLoggable(WsLevel.FINER))

		return kpiNameList;
	}

	/**
	 * Retrieve hidden KPIs based on the user's information and the security
	 * provider.
	 * 
	 * @param monitorModelId
	 *            ID of the monitor model.
	 * @param userInfoBean
	 *            Details about the user started the request
	 * @return The list of KPI names the user is not able to see.
	 * @throws FGSException
	 * @throws FGSRegistrationException
	 */
	private List<String> getModelHiddenKPIsForUser(String monitorModelId,
			UserInfoBean userInfoBean)
					throws FGSException, FGSRegistrationException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(
					CLASSNAME,
					"getModelHiddenKPIs(String modelId, UserInfoBean userInfo)",
					new Object[] { monitorModelId, userInfoBean });
		} // end (logger.isLoggable(WsLevel.FINER))

		// There has to be a Security Provider in order to make this call.
		List<String> kpiNameList = null;
		IObjectSecurityBaseProvider fgsBaseProvider = (IObjectSecurityBaseProvider) getFGSProvider(monitorModelId);

		try {
			// Ask the security provider for the hidden KPIs
			kpiNameList = fgsBaseProvider.getModelHiddenKPIs(
					userInfoBean.getUserId(),
					userInfoBean.getGroupCNs(),
					userInfoBean.getUserDN(), userInfoBean.getGroupDNs(),
					monitorModelId);

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.exiting(
						CLASSNAME,
						"getModelHiddenKPIs(String modelId, UserInfoBean userInfo)",
						kpiNameList);
			} // end (logger.isLoggable(WsLevel.FINER))

		} catch (Exception e) // /< A generic Exception is explicitly caught
							  // here, so that a FFDC can be generated
		{
			FFDCFilter
					.processException(
							e,
							"com.ibm.wbimonitor.security.finegrainsecurity.ObjectSecurityManager.getModelHiddenKPIs",
							"277", this);

			// The insert order is kind, model id, user info, matching the CWMDS6657E form used for
			// alerts.
			Object[] parms = { "kpis", monitorModelId, userInfoBean };

			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME,
						"getModelHiddenKPIs(String modelId, UserInfoBean userInfo)",
						FGSMessages
								.getMessage("CWMDS6657E",
										parms),
										e);
			} // end (logger.isLoggable(WsLevel.SEVERE))

			throw new FGSException(e);

		} // end try/catch

		return kpiNameList;
	}

	/**
	 * Retrieves the Model Object Security Rules from the security provider
	 * and returns them in JSON format.
	 * 
	 * @param monitorModelId
	 *            ID of the monitor model.
	 * @return A JSON object that contains the list of the security rules.
	 * @throws FGSException
	 * @throws FGSRegistrationException
	 */
	public String getModelObjSecRules(String monitorModelId)
			throws FGSRegistrationException, FGSException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASSNAME,
					"getModelObjSecRules(String modelId)",
					monitorModelId);
		} // end (logger.isLoggable(WsLevel.FINER))

		// Get the Model Object Security Rules and return them as a JSON string
		String secRule = null;
		// The lookup is outside the try, so an FGSRegistrationException reaches the caller
		// unchanged.
		IFineGrainSecurityProvider fgsProvider = getFGSProvider(monitorModelId);

		try {
			Object secRuleObj = null;
			// The default provider returns a rule object that must be turned into JSON here. A
			// user-defined provider is expected to return the JSON string itself.
			if (fgsProvider instanceof IDefaultObjectSecurityProvider) {
				// Default Object Security Provider
				IDefaultObjectSecurityProvider fgsDefProvider = (IDefaultObjectSecurityProvider) fgsProvider;
				secRuleObj = fgsDefProvider
						.getModelObjSecRules(monitorModelId);
				secRule = this.getJSONString((JSONObject) secRuleObj);
			} else {
				// User defined Object Security Provider
				IObjectSecurityProvider fgsUserProvider = (IObjectSecurityProvider) fgsProvider;
				// A provider that is neither kind fails this cast inside the try and surfaces as
				// FGSException. A null provider reaches this line too and fails on the call with a
				// NullPointerException, which is also wrapped.
				secRule = fgsUserProvider.getModelObjSecRules(monitorModelId);
			} // end if/else (fgsProvider instanceof IDefaultObjectSecurityProvider)

			// When no security rules are defined, return an empty array in a
			// JSON string.
			if (secRule == null || secRule.trim().isEmpty()) {
				// A null, empty or whitespace-only result becomes {"ObjectSecurityArray":[]}, so a
				// successful call never returns null or blank text.
				secRule = getEmptyModelObjSecRules();
			} // end if((null == secRule) || (secRule.trim().isEmpty()))

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.exiting(CLASSNAME,
						"getModelObjSecRules(String modelId)", secRule);
			} // end (logger.isLoggable(WsLevel.FINER))

		} catch (Exception e) // /< A generic Exception is explicitly caught
							  // here, so that a FFDC can be generated
		{
			// Process the exception for the Exception History
			FFDCFilter
					.processException(
							e,
							"com.ibm.wbimonitor.security.finegrainsecurity.SecurityFilterManager.getModelObjSecRules",
							"337", this);

			// Unlike the filtering methods, this message takes only the model id as its insert.
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME,
						"getModelObjSecRules(String modelId)",
						FGSMessages.getMessage(
								"CWMDS6662E",
								monitorModelId),
								e);
			} // end (logger.isLoggable(WsLevel.SEVERE))

			throw new FGSException(e);

		} // end try/catch

		return secRule;
	}

	/**
	 * Returns an empty Model Object Security Rules array in JSON string form
	 * 
	 * @return String representation of an empty Model Object Security Rules
	 *         array
	 */
	public String getEmptyModelObjSecRules() {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASSNAME, "getEmptyModelObjSecRules()");
		} // end (logger.isLoggable(WsLevel.FINER))

		// This literal is the shape getModelObjSecRules falls back to. Any change to the key name
		// alters what callers receive whenever no rules are defined.
		String retStr = "{\"ObjectSecurityArray\":[]}";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(CLASSNAME, "getEmptyModelObjSecRules()", retStr);
		} // end (logger.isLoggable(WsLevel.FINER))

		return retStr;
	}
}

package com.ibm.wbimonitor.server.crosscell.ute.impl;

import com.ibm.wbimonitor.server.configutil.AuthenticationAlias;
import com.ibm.wbimonitor.server.configutil.Cell;
import com.ibm.wbimonitor.server.configutil.ConfigServiceConnection;
import com.ibm.wbimonitor.server.configutil.LocalConfigServiceConnection;
import com.ibm.wbimonitor.server.configutil.WBMManagementException;
import com.ibm.wbimonitor.server.crosscell.ute.UteConfigurationHelper;
import com.ibm.websphere.management.RuntimeCollaborator;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.configservice.ConfigServiceHelper;
import com.ibm.websphere.management.exception.ConfigServiceException;
import com.ibm.websphere.management.exception.ConnectorException;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.ObjectName;

/**
 * Each public method works in its own config session and always discards it in finally. Any
 * failure reaches the caller as a RuntimeException that carries only the original message.
 */
public class UteConfigurationHelperImpl extends RuntimeCollaborator implements UteConfigurationHelper {
	
	private final static String CLASS_NAME = UteConfigurationHelperImpl.class.getName();
	private final static Logger logger = Logger.getLogger(CLASS_NAME);

	/*
	 * @see com.ibm.wbimonitor.server.crosscell.ute.UteConfigurationHelper#configureBpmForCrossCell(java.lang.String, java.lang.Integer)
	 */
	@Override
	public void configureBpmForCrossCell(String monHostname, Integer monPort) {
		logger.entering(CLASS_NAME, "configureBpmForCrossCell", new Object[] { monHostname, monPort });

		ConfigServiceConnection lcsc = new LocalConfigServiceConnection();

		Session session = new Session();

		try {
			// First, we retrieve the signer cert from the UTE port
			retrieveSignerFromPort(session, monHostname, monPort);
			
			// We need to add a state observer for the bfm and htm engines in the local cell.
			addBpcStateObserver(session, "bfm");
			addBpcStateObserver(session, "htm");
			
			// The second argument is the overwrite-on-conflict flag. The signer and both state
			// observers are committed together in this single save.
			lcsc.getConfigService().save(session, true);
			
		} catch (Exception e) {
			FFDCFilter.processException(e,
					"UteConfigurationHelperImpl::configureBpmForCrossCell","2", this,
					new Object[] { monHostname, monPort });
			// Only the message is kept, so callers lose the cause and its stack. The FFDC call
			// above records the full exception.
			throw new RuntimeException(e.getMessage());
		}finally{
			// The discard also runs after a successful save. A failure here is only recorded and
			// never rethrown, so it cannot hide an exception from the try block.
			try{
				// We want to make sure the session is discarded.
				lcsc.getConfigService().discard(session);
			}catch(Exception e){
				FFDCFilter.processException(e,
						"UteConfigurationHelperImpl::configureBpmForCrossCell","3", this,
						new Object[] { monHostname, monPort });
				
			}
		}

		logger.exiting(CLASS_NAME, "configureBpmForCrossCell");
	}

	/*
	 * @see com.ibm.wbimonitor.server.crosscell.ute.UteConfigurationHelper#configureBusinessMonitorForCrossCell(java.lang.String, java.lang.Integer, java.lang.String, java.lang.String)
	 */
	@Override
	public void configureBusinessMonitorForCrossCell(String monHostname,
			Integer monPort, String monUsername, String monPassword) {
		// The password is masked in trace output. Keep it out of any new log call too.
		logger.entering(CLASS_NAME, "configureBusinessMonitorForCrossCell", new Object[] { monHostname, monPort, monUsername, "*****" });

		ConfigServiceConnection lcsc = new LocalConfigServiceConnection();

		Session session = new Session();

		try {
			// First, we retrieve the signer cert from the UTE port
			retrieveSignerFromPortAndSave(monHostname, monPort);

			// Now that we created the necessary signer cert for a tls connection
			// we proceed with the creation of the auth data entry used to establish
			// the connection.
			String authAliasName = "BPM_UTE_" + monHostname;
			
			// The alias must exist first, because the registration below refers to it by name.
			createAuthDataEntry(session, authAliasName, monUsername, monPassword);

			// Now we register the remote event sources using the new auth alias.
			registerRemoteEventSources(session, monHostname, monPort, authAliasName);
			
			lcsc.getConfigService().save(session, true);
			
		} catch (Exception e) {
			FFDCFilter.processException(e,
					"UteConfigurationHelperImpl::configureBusinessMonitorForCrossCell","4", this,
					new Object[] { monHostname, monPort, monUsername, "*****" });
			throw new RuntimeException(e.getMessage());
		}finally{
			try{
				// We want to make sure the session is discarded.
				lcsc.getConfigService().discard(session);
			}catch(Exception e){
				FFDCFilter.processException(e,
						"UteConfigurationHelperImpl::configureBusinessMonitorForCrossCell","5", this,
						new Object[] { monHostname, monPort, monUsername, "*****" });
				
			}	
		}

		logger.exiting(CLASS_NAME, "configureBusinessMonitorForCrossCell");
	}
	
	/**
	 * @param session
	 * @param authAliasName
	 * @param monUsername
	 * @param monPassword
	 * 
	 * @throws WBMManagementException
	 */
	private void createAuthDataEntry(Session session, String authAliasName,
			String monUsername, String monPassword) throws WBMManagementException {
		logger.entering(CLASS_NAME, "createAuthDataEntry", new Object[] { session, authAliasName, monUsername, "*****" });
		
		// This uses a new local connection but the caller's session. The alias change is therefore
		// only committed when the caller saves that session.
		Cell localCell = Cell.getCell(new LocalConfigServiceConnection(), session);
		
		AuthenticationAlias authAlias = localCell.getSecurity().createAuthenticationAlias(authAliasName);
		authAlias.setUserID(monUsername);
		authAlias.setPassword(monPassword);
		
		// We make sure we persist the changes
		localCell.persist();
		
		// We just need to close the cell, no deployment workspace is is build.
		localCell.closeAndLeaveWASResources();

		logger.exiting(CLASS_NAME, "createAuthDataEntry");
	}

	/**
	 * @param session
	 * @param monHostname
	 * @param monPort
	 * @param authAliasName 
	 * 
	 * @throws WBMManagementException
	 */
	private void registerRemoteEventSources(Session session, String monHostname,
			Integer monPort, String authAliasName) throws WBMManagementException {
		logger.entering(CLASS_NAME, "registerRemoteEventSources", new Object[] { session, monHostname, monPort, authAliasName });
		// The map keeps insertion order, so the command receives its parameters in the order they
		// are put.
		Map<String,Object> properties = new LinkedHashMap<String,Object>();
		
		properties.put("hostName", monHostname);
		properties.put("port", monPort);
		properties.put("connectionAuthAlias", authAliasName);

		// The command runs with a null target, and its result is ignored.
		new LocalConfigServiceConnection().executeAdminCommand(session,
				"wbmRegisterRemoteEventSources", String.class, properties, 
				null);
			
		logger.exiting(CLASS_NAME, "registerRemoteEventSources");
	}

	/**
	 * @param monHostname
	 * @param monPort
	 * @throws ConfigServiceException
	 * @throws ConnectorException
	 * @throws WBMManagementException
	 */
	private void retrieveSignerFromPortAndSave(String monHostname,
			Integer monPort) throws ConfigServiceException,
			ConnectorException, WBMManagementException {
		// This session is independent of the caller's, so its save commits only the signer.
		Session session = new Session();
		ConfigServiceConnection lcsc = new LocalConfigServiceConnection();
		
		try{
			// First, we retrieve the signer cert from the UTE port
			retrieveSignerFromPort(session, monHostname, monPort);

			lcsc.getConfigService().save(session, true);
		}finally{
			// We want to make sure the session is discarded.
			try {
				lcsc.getConfigService().discard(session);
			} catch (Throwable t) {
				FFDCFilter.processException(t,
						"UteConfigurationHelperImpl::retrieveSignerFromPortAndSave","6", this,
						new Object[] { monHostname, monPort });
			}
		}	
	}
	
	/**
	 * 
	 * @param session
	 * @param monHostname
	 * @param monPort
	 * 
	 * @throws WBMManagementException
	 */
	private void retrieveSignerFromPort(Session session, String monHostname, Integer monPort) throws WBMManagementException{
		logger.entering(CLASS_NAME, "retrieveSignerFromPort", new Object[] { session, monHostname, monPort });
		ConfigServiceConnection lcsc = new LocalConfigServiceConnection();

		// Admin command : retrieveSignerFromPort 
		// Sample : AdminTask.retrieveSignerFromPort('[-host hostname -port port -certificateAlias Alias\-1 -keyStoreName NodeDefaultTrustStore]')
		
		Map<String,Object> cmdPropertiesMap = new LinkedHashMap<String,Object>();
		cmdPropertiesMap.put("host", monHostname);
		cmdPropertiesMap.put("port", monPort);
		// The alias is "ute-" followed by the current millisecond count. Each call therefore adds
		// a new signer entry instead of replacing an earlier one.
		cmdPropertiesMap.put("certificateAlias", "ute-" +System.currentTimeMillis());
		cmdPropertiesMap.put("keyStoreName", "NodeDefaultTrustStore");
 
		// The command runs without a specific target object.
		String json = lcsc.executeAdminCommand(session, "retrieveSignerFromPort", 
				String.class, cmdPropertiesMap, null);
		
		// The command's JSON result is only used for FINE-level tracing.
		if (logger.isLoggable(Level.FINE)) {
			logger.logp(Level.FINE, CLASS_NAME, "retrieveSignerFromPort", json);
		}
		logger.exiting(CLASS_NAME, "retrieveSignerFromPort");
	}

	/**
	 * 
	 * @param session
	 * @param engine
	 * 
	 * @throws WBMManagementException
	 * @throws ConfigServiceException
	 * @throws ConnectorException
	 */
	private void addBpcStateObserver(Session session, String engine) throws WBMManagementException,
	ConfigServiceException, ConnectorException{
		logger.entering(CLASS_NAME, "addBpcStateObserver", new Object[] { session, engine });
		ConfigServiceConnection lcsc = new LocalConfigServiceConnection();
		
		// Query the server config objects, which define the target
		ObjectName[] configObject = lcsc.getConfigService().queryConfigObjects(null, null, 
				ConfigServiceHelper.createObjectName(null, "Server", null), null);

		// The current server config object.
		ObjectName serverCfgObjName = configObject[0];
		
		// admin command : addBPCStateObserver
		// Sample : AdminTask.addBPCStateObserver('[-bfm true[-stateObserver CEI ]')
		Map<String,Object> cmdPropertiesMap = new LinkedHashMap<String,Object>();
		// The engine name itself is the parameter key, so "bfm" and "htm" each set their own flag
		// to true.
		cmdPropertiesMap.put(engine, Boolean.TRUE);
		cmdPropertiesMap.put("stateObserver", "CEI");
		
		// Now we use the executeAdminCommand passing the server config object name as the target.
		String json = lcsc.executeAdminCommand(session, "addBPCStateObserver", 
				String.class, cmdPropertiesMap, serverCfgObjName);
		
		if (logger.isLoggable(Level.FINE)) {
			logger.logp(Level.FINE, CLASS_NAME, "addBpcStateObserver", json);
		}
		logger.exiting(CLASS_NAME, "addBpcStateObserver");
	}
}

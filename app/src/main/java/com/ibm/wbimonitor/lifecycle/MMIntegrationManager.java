package com.ibm.wbimonitor.lifecycle;

import com.ibm.wbimonitor.lifecycle.spi.LifecycleConstants;
import com.ibm.wbimonitor.lifecycle.spi.LifecycleUtilities;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleCEIConfigBean;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleIntegrationBean;
import com.ibm.wbimonitor.lifecycle.spi.dataaccess.repository.LifecycleRepositoryManager;
import com.ibm.wbimonitor.lifecycle.spi.dataaccess.repository.LifecycleRepositoryManagerFactory;
import com.ibm.wbimonitor.lifecycle.spi.dataaccess.state.LifecycleStateManager;
import com.ibm.wbimonitor.lifecycle.spi.dataaccess.state.LifecycleStateManagerFactory;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleModelNotFoundException;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleVersionNotFoundException;
import com.ibm.wbimonitor.observationmgr.spi.CEIConfigurationSession;
import com.ibm.wbimonitor.observationmgr.spi.MMManagementException;
import com.ibm.wbimonitor.observationmgr.spi.MonitoringModelManagement;
import com.ibm.wbimonitor.observationmgr.spi.RemoteCell;
import com.ibm.wbimonitor.observationmgr.spi.Scope;
import com.ibm.wbimonitor.repository.RepositoryAccess;
import com.ibm.wbimonitor.repository.beans.MonitorContextID;
import com.ibm.wbimonitor.repository.beans.ObservationModelID;
import com.ibm.websphere.logging.WsLevel;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

public class MMIntegrationManager implements LifecycleConstants {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";

	static final String myClassName = MMIntegrationManager.class.getName();

	protected static Logger log = Logger.getLogger(myClassName,
		"com.ibm.wbimonitor.lifecycle.i18n.messages");

	protected LifecycleServices lcServices = null;

	public MMIntegrationManager() {
		// The services instance is fetched once per manager. The static methods below never use
		// it.
		lcServices = LifecycleServices.getLifecycleServices();
	}

	/*
	 * Examines the set of LifecycleIntegrationBeans and hands it to the
	 * integration handler matching its type:
	 *
	 * General - CEI is configured by MMIntegration_General.
	 *
	 * Recovery handling - CEI is configured by MMIntegration_RecoveryHandling.
	 *
	 * Bad OMV shutdown - the model version is moved to queue recovery by
	 * MMIntegration_QueueRecoveryShutdown.
	 *
	 * Any other set is discarded.
	 */
	public static void startIntegration(LifecycleIntegrationBean[] lciBeans) {
		// Every branch only logs and hands off to a handler. A set that matches no integration
		// type is dropped, with only a FINE log entry.
		String methodName = "startIntegration";
		if (log.isLoggable(WsLevel.FINER)) log.entering(myClassName, methodName);

		if (log.isLoggable(Level.FINE)) {
			log.logp(Level.FINE, myClassName, methodName, "\nSTART INTEGRATION "
				+ "will be applied to the following LifecycleIntegrationBean set: \n"
				+ lciBeanSet2String(lciBeans));
		}

		// General is tested before BadOmvShutdown, so a set whose transitions all leave the state
		// unchanged goes to MMIntegration_General. An empty set also counts as General here.
		if (isIntegrationType_General(lciBeans)) {
			if (log.isLoggable(Level.FINE)) {
				log.logp(Level.FINE, myClassName, methodName,
					"OM integration request of type: GENERAL"
					+ " is being enqueued onto lifecycle batch queue."
					+ "  modelID: '" + lciBeans[0].getModelID() + "'");
			}
			new MMIntegration_General().configureCEI(lciBeans);
		}
		else if (isIntegrationType_RecoveryHandling(lciBeans)) {
			if (log.isLoggable(Level.FINE)) {
				log.logp(Level.FINE, myClassName, methodName,
					"OM integration request of type: RECOVERY HANDLING"
					+ " is being enqueued onto lifecycle batch queue."
					+ "  modelID: '" + lciBeans[0].getModelID() + "'");
			}
			new MMIntegration_RecoveryHandling().configureCEI(lciBeans);
		}
		else if (isIntegrationType_BadOmvShutdown(lciBeans)) {
			if (log.isLoggable(Level.FINE)) {
				log.logp(Level.FINE, myClassName, methodName,
					"OM integration request of type: BAD OVM SHUTDOWN"
					+ " is being enqueued onto lifecycle batch queue."
					+ "  modelID: '" + lciBeans[0].getModelID() + "'");
			}
			new MMIntegration_QueueRecoveryShutdown().moveOmvToQueueRecovery(lciBeans);
		}
		else if (log.isLoggable(Level.FINE)) {
			log.logp(Level.FINE, myClassName, methodName,
				"OM integration request is not valid and is being discarded."
				+ "  modelID: '" + lciBeans[0].getModelID() + "'");
		}

		if (log.isLoggable(WsLevel.FINER)) log.exiting(myClassName, methodName);
	}

	/*
	 * Handles a CEI server reboot for the model: unless the model's integration
	 * is consistent, the queue is drained by the handler matching the
	 * integration type.
	 */
	public static void ceiServerReboot(String modelID) {
		String methodName = "ceiServerReboot";
		LifecycleRepositoryManager repMgr = null;
		LifecycleIntegrationBean[] lciBeans = null;
		Exception ex = null;
		String integrationStatus = null;

		if (log.isLoggable(WsLevel.FINER)) log.entering(myClassName, methodName);

		try {
			repMgr = LifecycleRepositoryManagerFactory.getInstance();
			try {
				integrationStatus = repMgr.getIntegrationStatus(modelID);
				lciBeans = repMgr.listIntegration(modelID);
			}
			finally {
				// The repository connection is released before any handler runs, so the handlers do
				// not share it. Status and bean list are read first.
				repMgr.disconnect();
			}

			// Any status other than "Consistent", compared case-insensitively and including null,
			// lets the event through to a handler.
			if (!("Consistent".equalsIgnoreCase(integrationStatus))) {
				if (isIntegrationType_General(lciBeans)) {
					if (log.isLoggable(Level.FINE)) {
						log.logp(Level.FINE, myClassName, methodName,
							"The 'CEI Server Rebooted' event is being enqueued onto lifecycle batch queue. "
							+ "Integration type: 'General'  modelID: '"+modelID+"'");
					}
					new MMIntegration_General().drainQueue(modelID);
				}
				else if (isIntegrationType_RecoveryHandling(lciBeans)) {
					if (log.isLoggable(Level.FINE)) {
						log.logp(Level.FINE, myClassName, methodName, "The 'CEI Server Rebooted' event is being enqueued"
							+ " onto lifecycle batch queue. "
							+ "Integration type: 'Recovery'" + "   modelID: '"+modelID+"'");
					}
					new MMIntegration_RecoveryHandling().drainQueue(modelID);
				}
				else {
					if (log.isLoggable(Level.FINE)) {
						log.logp(Level.FINE, myClassName, methodName, "The 'CEI Server Rebooted' event is being discarded "
							+ "because the model integration type it is associated with is of type 'General' or 'Recovery'."
							+ "   modelID: '" + lciBeans[0].getModelID() + "'");
					}
				}
			}
			else {
				if (log.isLoggable(Level.FINE)) {
					log.logp(Level.FINE, myClassName, methodName,
						"'CEI Server Rebooted' event is being discarded "
						+ "because the model integration type it is associated with is in a consistent state."
						+ "  modelID: '" + lciBeans[0].getModelID() + "'");
				}
			}
		}
		catch (SQLException sqle) {
			ex = sqle;
		}
		catch (NamingException nmEx) {
			ex = nmEx;
		}
		catch (LifecycleVersionNotFoundException lcvnfEx) {
			ex = lcvnfEx;
		}
		catch (LifecycleModelNotFoundException lcmdelnfEx) {
			ex = lcmdelnfEx;
		}

		// Failures are logged as a warning and not rethrown, so the caller never sees them.
		if (ex != null) {
			log.logp(Level.WARNING, myClassName, methodName, "LC0851",
				new Object[] { modelID, getStackTrace(ex) });
		}

		if (log.isLoggable(WsLevel.FINER)) log.exiting(myClassName, methodName);
	}

	/*
	 * Handles a 'queue drained' event for the model version: unless the model's
	 * integration is consistent, the event is passed to the handler matching
	 * the integration type.
	 */
	public static void eventQueueDrained(String modelID, long versionDate) {
		String methodName = "eventQueueDrained";
		LifecycleRepositoryManager repMgr = null;
		LifecycleIntegrationBean[] lciBeans = null;
		String integrationStatus = null;
		Exception ex = null;

		if (log.isLoggable(WsLevel.FINER)) log.entering(myClassName, methodName);

		try {
			repMgr = LifecycleRepositoryManagerFactory.getInstance();
			try {
				integrationStatus = repMgr.getIntegrationStatus(modelID);
				lciBeans = repMgr.listIntegration(modelID);
			}
			finally {
				repMgr.disconnect();
			}

			if (!("Consistent".equalsIgnoreCase(integrationStatus))) {
				if (isIntegrationType_General(lciBeans)) {
					if (log.isLoggable(Level.FINE)) {
						log.logp(Level.FINE, myClassName, methodName,
							"'Queue Drained' event is being enqueued onto the lifecycle batch queue. "
							+ "Integration type: 'General'  modelID: '"+modelID+"'   versionDate: "+
							LifecycleUtilities.formatVersionDate(versionDate));
					}
					new MMIntegration_General().eventQueueDrained(modelID, versionDate);
				}
				else if (isIntegrationType_RecoveryHandling(lciBeans)) {
					if (log.isLoggable(Level.FINE)) {
						log.logp(Level.FINE, myClassName, methodName,
							"'Queue Drained' event is being enqueued onto the lifecycle batch queue. "
							+ "Integration type: 'Recovery'   modelID: '"+modelID+"'  versionDate: "+
							LifecycleUtilities.formatVersionDate(versionDate));
					}
					new MMIntegration_RecoveryHandling().eventQueueDrained(modelID, versionDate);
				}
				else {
					if (log.isLoggable(Level.FINE)) {
						log.logp(Level.FINE, myClassName, methodName,
							"'Queue Drained' event is being discarded "
							+ "because the model integration type it is associated with is not of type 'General' or 'Recovery'."
							+ "   modelID: '" + lciBeans[0].getModelID() + "'  versionDate: " +
							LifecycleUtilities.formatVersionDate(versionDate));
					}
				}
			}
			else {
				if (log.isLoggable(Level.FINE)) {
					log.logp(Level.FINE, myClassName, methodName,
						"'Queue Drained' event is being discarded "
						+ "because the model integration type it is associated with is in a consistent state."
						+ "  modelID: '" + lciBeans[0].getModelID() + "'  versionDate: "+
						LifecycleUtilities.formatVersionDate(versionDate));
				}
			}
		}
		catch (SQLException sqle) {
			ex = sqle;
		}
		catch (NamingException nmEx) {
			ex = nmEx;
		}
		catch (LifecycleVersionNotFoundException lcvnfEx) {
			ex = lcvnfEx;
		}
		catch (LifecycleModelNotFoundException lcmdelnfEx) {
			ex = lcmdelnfEx;
		}

		// This is logged as severe, unlike the reboot event, and is likewise not rethrown.
		if (ex != null) {
			log.logp(Level.SEVERE, myClassName, methodName, "LC0852",
				new Object[] { modelID, LifecycleUtilities.formatVersionDate(versionDate),
					getStackTrace(ex) });
		}

		if (log.isLoggable(WsLevel.FINER)) log.exiting(myClassName, methodName);
	}

	/**
	 * Returns true if every integration bean either moves a version from
	 * active or inactive to inactiveRecoverable, or leaves its state unchanged.
	 *
	 * @param lciBeans - LifecycleIntegrationBeans
	 * @return true if the collection contains only such transitions,
	 *         false otherwise.
	 */
	public static boolean isIntegrationType_BadOmvShutdown(LifecycleIntegrationBean[] lciBeans) {
		LifecycleIntegrationBean lciBean = null;

		// Each bean must be an active or inactive move to inactiveRecoverable, or unchanged. An
		// empty array returns true.
		for (int beanCount = 0; beanCount < lciBeans.length; beanCount++) {
			lciBean = lciBeans[beanCount];
			if (!(MMIntegrationManager.isStateTran_Active2InactiveQR(lciBean) ||
				MMIntegrationManager.isStateTran_Inactive2InactiveQR(lciBean) ||
				MMIntegrationManager.isStateTran_Inert(lciBean))) {
				return false;
			}
		}

		return true;
	}

	/*
	 * True if every bean in the specified set is a 'General' transition.
	 */
	public static boolean isIntegrationType_General(LifecycleIntegrationBean[] lciBeans) {
		LifecycleIntegrationBean lciBean = null;
		for (int beanCount = 0; beanCount < lciBeans.length; beanCount++) {
			lciBean = lciBeans[beanCount];
			if (!isIntegrationType_General(lciBean)) {
				return false;
			}
		}

		return true;
	}

	/*
	 * A transition is 'General' if it is inert or moves between the
	 * active, activeNMC and inactive states.
	 */
	public static boolean isIntegrationType_General(LifecycleIntegrationBean lciBean) {
		if (isStateTran_Inert(lciBean) ||
			isStateTran_Active2ActiveNMC(lciBean) ||
			isStateTran_Active2Inactive(lciBean) ||
			isStateTran_ActiveNMC2Active(lciBean) ||
			isStateTran_ActiveNMC2Inactive(lciBean) ||
			isStateTran_Inactive2Active(lciBean) ||
			isStateTran_Inactive2ActiveNMC(lciBean)) {
			return true;
		} else {
			return false;
		}
	}

	/*
	 * Recovery handling applies when exactly one version moves from inactive
	 * to active and at least one version moves from inactiveRecoverable to
	 * inactive.
	 */
	public static boolean isIntegrationType_RecoveryHandling(LifecycleIntegrationBean[] lciBeans) {
		LifecycleIntegrationBean lciBean = null;
		int inactiveRecoverableChanges = 0;
		int inactive2ActiveChanges = 0;
		int otherChanges = 0;

		for (int beanCount = 0; beanCount < lciBeans.length; beanCount++) {
			lciBean = lciBeans[beanCount];
			if (isStateTran_InactiveQR2Inactive(lciBean)) {
				++inactiveRecoverableChanges;
			}
			else if (isStateTran_Inactive2Active(lciBean)) {
				++inactive2ActiveChanges;
			}
			else {
				++otherChanges;
			}
		}

		// Only the two counts decide the result. For example, one inactive-to-active plus two
		// inactiveRecoverable-to-inactive gives true. Two inactive-to-active transitions give
		// false whatever else is present.
		return (inactive2ActiveChanges == 1 && inactiveRecoverableChanges >= 1);
	}

	/**
	 * Initial and Target States are:<br>
	 * &nbsp Inactive<br>
	 * &nbsp Active<br>
	 */
	public static boolean isStateTran_Inactive2Active(LifecycleIntegrationBean lciBean) {
		// State names are compared ignoring case. The same holds for every transition check below.
		return ("inactive".equalsIgnoreCase(lciBean.getInitialState()) &&
			"active".equalsIgnoreCase(lciBean.getTargetState()));
	}

	/**
	 * Initial and Target States are:<br>
	 * &nbsp Inactive<br>
	 * &nbsp InactiveRecoverable<br>
	 */
	public static boolean isStateTran_Inactive2InactiveQR(LifecycleIntegrationBean lciBean) {
		return ("inactive".equalsIgnoreCase(lciBean.getInitialState()) &&
			"inactiveRecoverable".equalsIgnoreCase(lciBean.getTargetState()));
	}

	/**
	 * Initial and Target States are:<br>
	 * &nbsp Inactive<br>
	 * &nbsp Inactive (or none)<br>
	 */
	public static boolean isStateTran_Inactive2Inactive(LifecycleIntegrationBean lciBean) {
		return ("inactive".equalsIgnoreCase(lciBean.getInitialState()) &&
			(isNullOrEmpty(lciBean.getTargetState()) ||
				"inactive".equalsIgnoreCase(lciBean.getTargetState())));
	}

	/**
	 * Initial and Target States are:<br>
	 * &nbsp Active<br>
	 * &nbsp Inactive<br>
	 */
	public static boolean isStateTran_Active2Inactive(LifecycleIntegrationBean lciBean) {
		return ("active".equalsIgnoreCase(lciBean.getInitialState()) &&
			"inactive".equalsIgnoreCase(lciBean.getTargetState()));
	}

	/**
	 * Initial and Target States are:<br>
	 * &nbsp Inactive<br>
	 * &nbsp ActiveNMC<br>
	 */
	public static boolean isStateTran_Inactive2ActiveNMC(LifecycleIntegrationBean lciBean) {
		return ("inactive".equalsIgnoreCase(lciBean.getInitialState()) &&
			"activeNMC".equalsIgnoreCase(lciBean.getTargetState()));
	}

	/**
	 * Initial and Target States are:<br>
	 * &nbsp ActiveNMC<br>
	 * &nbsp Inactive<br>
	 */
	public static boolean isStateTran_ActiveNMC2Inactive(LifecycleIntegrationBean lciBean) {
		return ("activeNMC".equalsIgnoreCase(lciBean.getInitialState()) &&
			"inactive".equalsIgnoreCase(lciBean.getTargetState()));
	}

	/**
	 * Initial and Target States are:<br>
	 * &nbsp Active<br>
	 * &nbsp ActiveNMC<br>
	 */
	public static boolean isStateTran_Active2ActiveNMC(LifecycleIntegrationBean lciBean) {
		return ("active".equalsIgnoreCase(lciBean.getInitialState()) &&
			"activeNMC".equalsIgnoreCase(lciBean.getTargetState()));
	}

	/**
	 * Initial and Target States are:<br>
	 * &nbsp Active<br>
	 * &nbsp InactiveRecoverable<br>
	 */
	public static boolean isStateTran_Active2InactiveQR(LifecycleIntegrationBean lciBean) {
		return ("active".equalsIgnoreCase(lciBean.getInitialState()) &&
			"inactiveRecoverable".equalsIgnoreCase(lciBean.getTargetState()));
	}

	/**
	 * Initial and Target States are:<br>
	 * &nbsp ActiveNMC<br>
	 * &nbsp Active<br>
	 */
	public static boolean isStateTran_ActiveNMC2Active(LifecycleIntegrationBean lciBean) {
		return ("activeNMC".equalsIgnoreCase(lciBean.getInitialState()) &&
			"active".equalsIgnoreCase(lciBean.getTargetState()));
	}

	/**
	 * Initial and Target States are:<br>
	 * &nbsp ActiveNMC<br>
	 * &nbsp ActiveNMC (or none)<br>
	 */
	public static boolean isStateTran_ActiveNMC2ActiveNMC(LifecycleIntegrationBean lciBean) {
		return ("activeNMC".equalsIgnoreCase(lciBean.getInitialState()) &&
			(isNullOrEmpty(lciBean.getTargetState()) ||
				"activeNMC".equalsIgnoreCase(lciBean.getTargetState())));
	}

	/**
	 * Initial and Target States are:<br>
	 * &nbsp ActiveNMC<br>
	 * &nbsp InactiveRecoverable<br>
	 */
	public static boolean isStateTran_ActiveNMC2InactiveQR(LifecycleIntegrationBean lciBean) {
		return ("activeNMC".equalsIgnoreCase(lciBean.getInitialState()) &&
			"inactiveRecoverable".equalsIgnoreCase(lciBean.getTargetState()));
	}

	/**
	 * Initial and Target States are:<br>
	 * &nbsp Active<br>
	 * &nbsp Active (or none)<br>
	 */
	public static boolean isStateTran_Active2Active(LifecycleIntegrationBean lciBean) {
		return ("active".equalsIgnoreCase(lciBean.getInitialState()) &&
			(isNullOrEmpty(lciBean.getTargetState()) ||
				"active".equalsIgnoreCase(lciBean.getTargetState())));
	}

	/**
	 * Initial and Target States are:<br>
	 * &nbsp InactiveRecoverable<br>
	 * &nbsp null<br>
	 */
	public static boolean isStateTran_InactiveQR2Null(LifecycleIntegrationBean lciBean) {
		return ("inactiveRecoverable".equalsIgnoreCase(lciBean.getInitialState()) &&
			isNullOrEmpty(lciBean.getTargetState()));
	}

	/**
	 * Initial and Target States are:<br>
	 * &nbsp InactiveRecoverable<br>
	 * &nbsp InactiveRecoverable (or none)<br>
	 */
	public static boolean isStateTran_InactiveQR2InactiveQR(LifecycleIntegrationBean lciBean) {
		return ("inactiveRecoverable".equalsIgnoreCase(lciBean.getInitialState()) &&
			(isNullOrEmpty(lciBean.getTargetState()) ||
				"inactiveRecoverable".equalsIgnoreCase(lciBean.getTargetState())));
	}

	/**
	 * Initial and Target States are:<br>
	 * &nbsp InactiveRecoverable<br>
	 * &nbsp Inactive<br>
	 */
	public static boolean isStateTran_InactiveQR2Inactive(LifecycleIntegrationBean lciBean) {
		return ("inactiveRecoverable".equalsIgnoreCase(lciBean.getInitialState()) &&
			"inactive".equalsIgnoreCase(lciBean.getTargetState()));
	}

	/**
	 * Return true if the string is null or contains only whitespace.
	 */
	public static boolean isNullOrEmpty(String str) {
		// A whitespace-only string counts as empty. The transition checks rely on this to treat a
		// blank target state as no target.
		return (str == null || str.trim().length() == 0);
	}

	/**
	 * True for transitions that leave the state unchanged.
	 */
	public static boolean isStateTran_Inert(LifecycleIntegrationBean lciBean) {
		// A null or whitespace-only target state counts as no change. A null initial state matches
		// none of these checks, because equalsIgnoreCase returns false for null.
		return (isStateTran_Active2Active(lciBean) ||
			isStateTran_ActiveNMC2ActiveNMC(lciBean) ||
			isStateTran_Inactive2Inactive(lciBean) ||
			isStateTran_InactiveQR2InactiveQR(lciBean) ||
			isStateTran_InactiveQR2Null(lciBean));
	}

	/*
	 * Get a CEIConfigurationSession for the model's CEI configuration. A local
	 * session is created when no host is configured, otherwise a remote one,
	 * secured when a user ID is configured.
	 */
	public static CEIConfigurationSession
		getCEIConfigurationSession(String modelID, LifecycleRepositoryManager repMgr)
			throws LifecycleModelNotFoundException, SQLException, MMManagementException {
		String methodName = "getCEIConfigurationSession";
		CEIConfigurationSession ceiConfigSession = null;
		LifecycleCEIConfigBean ceiCfgBean = null;
		Scope localScope = null;
		RemoteCell remoteCell = null;

		if (log.isLoggable(WsLevel.FINER)) log.entering(myClassName, methodName);

		ceiCfgBean = repMgr.getCEIConfig(modelID);

		localScope = new Scope(ceiCfgBean.getCluster(), ceiCfgBean.getCell(), ceiCfgBean.getNode(),
			ceiCfgBean.getServer(), getCEIScope(ceiCfgBean));

		// A blank host selects a local session. Otherwise a blank user ID gives a remote cell
		// without credentials, and the password is passed only when a user ID is present.
		if(isNullOrEmpty(ceiCfgBean.getHost())) {
			if (log.isLoggable(Level.FINE)) {
				log.logp(Level.FINE, myClassName, methodName,
					"A 'LOCAL'  CEI configuration session will be created using the following parameters..."
					+ "  Scope: " + localScope
					+ "  EventGroupProfileListName: " + ceiCfgBean.getEventGroupListProfileName()
					+ "  modelID: '" + modelID + "'");
			}

			ceiConfigSession = MonitoringModelManagement.createCEIConfigurationSession(
				localScope, ceiCfgBean.getEventGroupListProfileName());
		}
		else {
			if(isNullOrEmpty(ceiCfgBean.getUserID())) {
				remoteCell = new RemoteCell(ceiCfgBean.getHost(),
					ceiCfgBean.getPort());
			}
			else {
				remoteCell = new RemoteCell(ceiCfgBean.getHost(),
					ceiCfgBean.getPort(),
					ceiCfgBean.getUserID(),
					ceiCfgBean.getPassword());
			}

			if (log.isLoggable(Level.FINE)) {
				log.logp(Level.FINE, myClassName, methodName,
					"A  " +  (isNullOrEmpty(ceiCfgBean.getUserID()) ? "NON-SECURE" : "SECURE") +
					" REMOTE CEI configuration session will be created using the following parameters..."
					+ "  RemoteCell: " + remoteCell
					+ "  Scope: " + localScope
					+ "  EventGroupProfileistName: " + ceiCfgBean.getEventGroupListProfileName()
					+ "   modelID: '" + modelID + "'");
			}

			ceiConfigSession =
				MonitoringModelManagement.createCEIConfigurationSession(remoteCell, localScope,
					ceiCfgBean.getEventGroupListProfileName());
		}

		if (log.isLoggable(WsLevel.FINER)) log.exiting(myClassName, methodName);
		return ceiConfigSession;
	}

	/*
	 * Determine the CEI scope for a CEI Config Bean
	 */
	public static int getCEIScope(LifecycleCEIConfigBean bean) {
		// The order of these checks decides which value wins if a bean reports more than one
		// scope: server first, then cluster, then node. Any other case falls through to cell.
		if (bean.isServerScope()) return 4;
		if (bean.isClusterScope()) return 1;
		if (bean.isNodeScope()) return 3;
		return 2; /* Cell Scope */
	}

	/*
	 * For every monitoring context of the model's root observation model,
	 * rows in its state table that reference a version moving from
	 * inactiveRecoverable to inactive are updated to reference the version
	 * moving from inactive to active.
	 */
	public static void updateMCVIDs(String modelID, LifecycleRepositoryManager repMgr)
		throws NamingException, SQLException, LifecycleVersionNotFoundException,
		LifecycleModelNotFoundException, Exception {

		String methodName = "updateMCVIDs";
		RepositoryAccess repAccess = null;
		LifecycleStateManager stateManager = null;
		MonitorContextID[] mcIDs = null;
		boolean failed = false;

		if (log.isLoggable(WsLevel.FINER)) log.entering(myClassName, methodName);

		try {
			DataSource ds = null;

			//
			// Initialize data access. Need state and repository database access
			//
			ds = (DataSource) (new InitialContext())
				.lookup("jdbc/mon/RepositoryDatabase");
			repAccess = new RepositoryAccess(ds);

			// The state manager is obtained inside the state database context, and the context is
			// closed straight after. Repository access uses its own data source looked up above.
			LifecycleUtilities.beginDBContext("jdbc/mon/StateDatabase");
			try {
				stateManager = LifecycleStateManagerFactory.getInstance();
				// Auto-commit is off so that the updates to every state table become permanent
				// together at the commit below. Any failure skips the commit and reaches the
				// disconnect with failed set.
				stateManager.setAutoCommit(false);
			} finally {
				LifecycleUtilities.endDBContext();
			}

			// Get the current list of all ROOT models from the repository
			ObservationModelID[] obsModelIDs = repAccess.getRootObservationModelIDs();
			// With no root models this returns before the not-found check and the commit. The
			// finally block still disconnects with failed left false.
			if (obsModelIDs.length == 0) return;

			for (int i = 0; i < obsModelIDs.length; ++i) {
				// Root model IDs carry a leading slash, so modelID is matched as "/" + modelID,
				// ignoring case. Only the first match is processed, because each path out of this
				// block leaves the loop.
				if (obsModelIDs[i].getFullId().equalsIgnoreCase("/" + modelID)) {
					mcIDs = repAccess.getMonitoringContexts(obsModelIDs[i].getFullId());

					int mcIDCount = mcIDs.length;

					// no monitoring contexts associated with the model; nothing to update
					if (mcIDCount == 0) {
						if (log.isLoggable(WsLevel.FINER)) {
							log.logp(WsLevel.FINER, myClassName, methodName,
								"No monitoring contexts found to be associated with model " + modelID +
								". No tables or records were updated.");
						}

						return;
					}

					// find the version of the model that is becoming active
					long activeVersionDate = 0;
					LifecycleIntegrationBean[] lciBeans = repMgr.listIntegration(modelID);
					// Only the first inactive-to-active version found is used as the target of the
					// updates.
					for (int j = 0; j < lciBeans.length; ++j) {
						if (isStateTran_Inactive2Active(lciBeans[j])) {
							activeVersionDate = lciBeans[j].getVersionDate();
							break;
						}
					}

					// A version date of zero or less means no version is becoming active. The
					// break leaves mcIDs set, so no not-found exception follows, and the commit
					// runs with nothing updated.
					if (activeVersionDate <= 0) {
						if (log.isLoggable(WsLevel.FINER)) {
							log.logp(WsLevel.FINER, myClassName, methodName,
								"No version of model " + modelID + " was found to be "
									+ "transitioning from inactive to active.");
						}

						break;
					}

					for (int j = 0; j < mcIDCount; ++j) {
						long mcVersionID = mcIDs[j].getId();
						String stateMCTbName = repAccess.getStateMCTbName(mcVersionID);

						if (stateMCTbName != null) {
							for (int k = 0; k < lciBeans.length; ++k) {
								// rows in the state table that need to be updated to reference the version
								// of the root OM now becoming active should be those that currently identify
								// versions of the root OM that were transitioning from inactiveRecoverable to
								// inactive.
								if (isStateTran_InactiveQR2Inactive(lciBeans[k])) {
									// This rewrites rows that reference the recovering version so
									// they reference the active one. For example, with version A
									// going inactiveRecoverable-to-inactive and version B going
									// inactive-to-active, rows holding A's date are updated to B's
									// date.
									int rowCount = stateManager.updateMCVIDs(stateMCTbName,
										lciBeans[k].getVersionDate(), activeVersionDate);

									if (log.isLoggable(WsLevel.FINER)) {
										log.logp(WsLevel.FINER, myClassName, methodName,
											rowCount + (rowCount == 1 ? "row was " : "rows were ") +
												"updated in state table " + stateMCTbName);
									}
								}
							}
						}
						else if (log.isLoggable(WsLevel.FINER)) {
							log.logp(WsLevel.FINER, myClassName, methodName,
								"The state table associated with the monitoring context ID " + mcVersionID +
									" was not found.");
						}
					}

					break;
				}
			}

			// mcIDs stays null only when no root model matched modelID, because a match always
			// assigns it before any break.
			if (mcIDs == null) {
				throw new LifecycleModelNotFoundException(modelID,
					"No root observation model matched modelID " + modelID + ". No records updated.");
			}

			stateManager.commit();
		}
		catch (SQLException sqlex) {
			failed = true;
			throw sqlex;
		}
		catch (Exception ex) {
			failed = true;
			throw ex;
		}
		finally {
			if (stateManager != null) {
				LifecycleHelper.disconnect(log, myClassName, methodName, failed, null, stateManager);
				stateManager = null;
			}
		}

		if (log.isLoggable(WsLevel.FINER)) log.exiting(myClassName, methodName);
	}

	/**
	 * Check whether CEI server bounce is needed for this Lifecycle Integration Request.
	 */
	public static boolean ceiServerRebootIsNeeded(LifecycleIntegrationBean[] lciBeans) {
		final String methodName = "ceiServerRebootIsNeeded";
		boolean rebootNeeded;

		if (log.isLoggable(WsLevel.FINER)) log.entering(myClassName, methodName);

		String modelID = lciBeans[0].getModelID();

		// A set of only unchanged-state transitions is both General and BadOmvShutdown. Excluding
		// BadOmvShutdown first means such a set never needs a reboot. An empty set also passes
		// both checks, so it gets false as well.
		rebootNeeded = (!isIntegrationType_BadOmvShutdown(lciBeans)) && (isIntegrationType_General(lciBeans)
				|| isIntegrationType_RecoveryHandling(lciBeans));

		if (log.isLoggable(Level.FINE)) {
			log.logp(Level.FINE, myClassName, methodName, "CEI Server reboot is "
					+ (rebootNeeded ? "" : "NOT ") + "NEEDED.  modelID: '" + modelID + "'");
		}

		if (log.isLoggable(WsLevel.FINER)) log.exiting(myClassName, methodName);

		return rebootNeeded;
	}

	/*
	 * Restart the integration through the handler matching the integration
	 * type of the bean set.
	 */
	public static void restartIntegration(LifecycleIntegrationBean[] lciBeans) {
		String methodName = "restartIntegration";
		String modelID = null;
		if (log.isLoggable(WsLevel.FINER)) log.entering(myClassName, methodName);

		modelID = lciBeans[0].getModelID();

		// The order decides overlaps. An all-unchanged set is both General and BadOmvShutdown and
		// restarts as General. A recovery set contains an inactiveRecoverable-to-inactive
		// transition, so it is never General, and its inactive-to-active transition keeps it out
		// of BadOmvShutdown.
		if (MMIntegrationManager.isIntegrationType_General(lciBeans)) {
			if (log.isLoggable(Level.INFO)) {
				log.logp(Level.INFO, myClassName, methodName, "LC0853", modelID);
			}
			new MMIntegration_General().restartIntegration(modelID, 0);
		}
		else if (MMIntegrationManager.isIntegrationType_BadOmvShutdown(lciBeans)) {
			if (log.isLoggable(Level.INFO)) {
				log.logp(Level.INFO, myClassName, methodName, "LC0854", modelID);
			}
			new MMIntegration_QueueRecoveryShutdown().restartIntegration(modelID, 0);
		}
		else if (MMIntegrationManager.isIntegrationType_RecoveryHandling(lciBeans)) {
			if (log.isLoggable(Level.INFO)) {
				log.logp(Level.INFO, myClassName, methodName, "LC0855", modelID);
			}
			new MMIntegration_RecoveryHandling().restartIntegration(modelID, 0);
		}
		else {
			if (log.isLoggable(Level.WARNING)) {
				log.logp(Level.WARNING, myClassName, methodName, "LC0856", new Object[] { "General",
						"Recovery", "InactiveRecoverable", modelID });
			}
		}

		if (log.isLoggable(WsLevel.FINER)) log.exiting(myClassName, methodName);
	}

	/**
	 * Return the elapsed time formatted as a string of the form:
	 * HH:MM:SS.mmm
	 *
	 * A negative "elapsedMillis" is treated as 0. <br>
	 * "useZeroO" = true to replace the leading zeros before the first
	 * non-zero digit of HH:MM:SS with the letter 'o'.
	 */
	public static String formatElapsedTime(long elapsedMillis, boolean useZeroO) {
		// For example, 3,723,004 ms is 1 h, 2 min, 3 s and 4 ms, giving "01:02:03.004". Hours keep
		// only their last two digits, so 100 hours shows as "00".
		long millis = elapsedMillis < 0 ? 0 : elapsedMillis;
		// @formatter:off
		StringBuffer et =
			new StringBuffer(
				(  substringRight("00" + (millis / (3600 * 1000)), 2)
				+ ":"
				+ substringRight("00" + ((millis % (3600 * 1000)) / (60 * 1000)), 2)
				+ ":"
				+ substringRight(
						"00" + ((((millis % (3600 * 1000)) % (60 * 1000)) / 1000)), 2)
				+ "." + substringRight("000" + (millis % 1000), 3)));
			// @formatter:on

		if (useZeroO) {
			// The last four characters (".mmm") are never changed. Colons are skipped because they
			// are not digits, and the loop stops at the first non-zero digit. For example,
			// "01:02:03.004" becomes "o1:02:03.004", and "00:00:05.000" becomes "oo:oo:o5.000".
			for (int i = 0; i < (et.length() - 4); ++i) {
				if (Character.isDigit(et.charAt(i))) {
					if (et.charAt(i) != '0') {
						break;
					}
					else {
						et.setCharAt(i, 'o');
					}
				}
			}
		}

		return et.toString();
	}

	/**
	 * Return the elapsed time formatted as a string of the form:
	 * HH:MM:SS.mmm, with leading zeros replaced by the letter 'o'.
	 */
	public static String formatElapsedTime(long elapsedMillis) {
		return formatElapsedTime(elapsedMillis, true);
	}

	/*
	 * Return the rightmost rightPos characters of the string.
	 */
	public static String substringRight(String s, int rightPos) {
		// A null string is treated as empty, and a negative count as zero. Both return "" before
		// the substring call, so s is never null there.
		String value = s != null ? s : "";
		int len = value.length();
		int toPos = rightPos < 0 ? 0 : rightPos;
		toPos = toPos > len ? len : toPos;

		if (toPos >= len) {
			return value;
		}
		else if (toPos == 0) {
			return "";
		}

		// For example, ("00" + 7, 2) gives "07", and ("00" + 12, 2) gives "12".
		return s.substring(len - toPos, len);
	}

	/*
	 * Display the contents of a set of LifecycleIntegrationBeans.
	 */
	public static String lciBeanSet2String(LifecycleIntegrationBean[] lciBeans) {
		String dbgStr = "";

		// A null or empty set is reported by name rather than as an empty string. Entries are
		// numbered from 1, one per line.
		if (lciBeans == null) return "null";
		if (lciBeans.length == 0) return "empty";

		for (int i = 0; i < lciBeans.length; ++i) {
			if (i > 0) dbgStr += "\n";
			dbgStr += (i + 1) + ") " + lciBeans[i];
		}

		return dbgStr;
	}

	/**
	 * getStackTrace: Return the stack trace expressed by the Throwable as a string.
	 */
	public static String getStackTrace(Throwable th) {
		// The trace is returned as text so it can be passed as a message parameter to the log.
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		th.printStackTrace(pw);
		return sw.toString();
	}
}

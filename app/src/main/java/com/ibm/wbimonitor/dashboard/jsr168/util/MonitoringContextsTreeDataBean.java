/*
 * Holds the selected observation manager and monitoring context IDs with a repository handler, and
 * fetches monitoring contexts for the tree renderer. getRootMCs chooses its repository query by
 * the process-only flag. getChildren looks up the direct children of one context, and the renderer
 * calls it once for each node it builds. Both methods pass non-process results through
 * MonitorUtils.filterContextsOnType with the type "Shadow". They log any ServicesDatabaseException
 * as severe and rethrow it as a CommonDashboardException. All state is set once in the constructor
 * and has no setters.
 */
package com.ibm.wbimonitor.dashboard.jsr168.util;

import com.ibm.wbimonitor.dashboard.jsr168.CommonDashboardException;
import com.ibm.wbimonitor.dashboard.jsr168.DashboardException;
import com.ibm.wbimonitor.dashboard.services.RepositoryHandler;
import com.ibm.wbimonitor.dashboard.services.ServicesDatabaseException;
import com.ibm.wbimonitor.repository.beans.MonitorContextID;
import com.ibm.websphere.logging.WsLevel;

import java.util.logging.Logger;

/**
 * Supplies the monitoring contexts shown by the monitoring contexts tree.
 */
public class MonitoringContextsTreeDataBean
{
	public static final String COPYRIGHT =
		"Licensed Material - Property of Example Corp 5724-M24 (c) Copyright Example Corp. 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	private static Logger logger = Logger.getLogger(MonitoringContextsTreeDataBean.class.getName(), "com.ibm.wbimonitor.dashboard.jsr168.i18n.dashboard_message");

	/**
	 * The tree renderer treats a negative value as no selection and calls getRootMCs only when
	 * this is zero or more.
	 */
	private long fSelectedOMId;

	/**
	 * The renderer compares this with each context ID it draws, to choose the node to expand and
	 * select, or the radio button to check.
	 */
	private long fSelectedMCId;

	/**
	 * Chooses the repository query in getRootMCs, and the message key used on failure in both
	 * getRootMCs and getChildren.
	 */
	private boolean fIsProcessOnly;

	private RepositoryHandler fRepositoryHandler;


	public MonitoringContextsTreeDataBean(boolean isProcessOnly, long omId, long mcId, RepositoryHandler repositoryHandler)
	{
		super();

		fRepositoryHandler = repositoryHandler;
		fSelectedMCId = mcId;
		fSelectedOMId = omId;
		fIsProcessOnly = isProcessOnly;
	}

	/**
	 * Returns the selected MC ID.
	 */
	public long getSelectedMCId() {
		return fSelectedMCId;
	}

	/**
	 * ---------------------------------------------------------------------------
	 * getRootMCs()
	 *
	 * Retrieves the root monitoring contexts of the selected observation manager:
	 * the process contexts when only processes are shown, otherwise the root
	 * contexts without shadow contexts.
	 *
	 * @exception DashboardException		Thrown if an underlying exception
	 *										occurs accessing the repository.
	 * ---------------------------------------------------------------------------
	 */
	public MonitorContextID[]
	getRootMCs
			(
			) throws
		DashboardException
	{
		
		MonitorContextID[] returnValue = null;

	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(java.util.logging.Level.FINER, "com.ibm.wbimonitor.dashboard.client.util.MonitoringContextsTreeDataBean", "getRootMCs()", "Method Started");
	    }

	    try {

			returnValue = null;

			// The process-only branch returns the repository result directly, so the "Shadow" type
			// filter is never applied to it.
			if (fIsProcessOnly)
			{
				MonitorContextID [] processArray = fRepositoryHandler.getProcessMonitoringContexts
				(
						fSelectedOMId
				);

			    if (logger.isLoggable(WsLevel.FINER)) {
			        logger.logp(java.util.logging.Level.FINER, "com.ibm.wbimonitor.dashboard.client.util.MonitoringContextsTreeDataBean", "getRootMCs()", "Method Ended - return value = " + processArray);
			    }
				return processArray;
			}
			else
			{
			    MonitorContextID [] contextArray = fRepositoryHandler.getRootMonitorContextIDs (
			        fSelectedOMId
			                );

			    // This logs the unfiltered array, before filtering, so it may differ from the
			    // value the method returns.
			    if (logger.isLoggable(WsLevel.FINER)) {
			        logger.logp(java.util.logging.Level.FINER, "com.ibm.wbimonitor.dashboard.client.util.MonitoringContextsTreeDataBean", "getRootMCs()", "Method Ended - return value = " + contextArray);
			    }

				// Callers get the filtered array, and the renderer reads its length at once, so
				// the array it receives must be non-null.
				MonitorContextID [] filtered = MonitorUtils.filterContextsOnType
				(
						contextArray,
						"Shadow"
				);

				// Set only on this path; the process-only path has already returned.
				returnValue = filtered;
			}
	    } catch (ServicesDatabaseException e) {

			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(java.util.logging.Level.SEVERE, "com.ibm.wbimonitor.dashboard.client.util.MonitoringContextsTreeDataBean", "getRootMCs()", fIsProcessOnly ?
						"dashboards.database.error.retrieveProcessList" :
							"dashboards.database.error.retrieveMCList", e);
			}

			// The message key names the process list or the context list, to match the query that
			// failed.
			throw new CommonDashboardException(fIsProcessOnly ?
					"dashboards.database.error.retrieveProcessList" :
						"dashboards.database.error.retrieveMCList", e);

	    }
	    return returnValue;
	}


	/**
	 * ---------------------------------------------------------------------------
	 * getChildren()
	 *
	 * This retrieves and returns the IDs of the children of the specified
	 * monitoring context, without shadow contexts.
	 *
	 *
	 * @exception DashboardException		Thrown if an underlying
	 *										repository exception
	 *										occurs accessing monitoring
	 *										contexts.
	 * ---------------------------------------------------------------------------
	 */
	public MonitorContextID[]
	getChildren
	(
			  long contextID
	)
			throws
			DashboardException

	{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(java.util.logging.Level.FINER, "com.ibm.wbimonitor.dashboard.client.util.MonitoringContextsTreeDataBean", "getChildren(long contextId = " + contextID + ")", "Method Started");
		}

		try {

			// Each context in the tree costs one repository call here, because the renderer
			// recurses through every child it receives.
			MonitorContextID [] array = fRepositoryHandler.getMonitoringContextChildren(contextID, true);

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(java.util.logging.Level.FINER, "com.ibm.wbimonitor.dashboard.client.util.MonitoringContextsTreeDataBean", "getChildren(long contextId = " + contextID + ")", "Method Ended - return value = " + array);
			}

			// Children get the same "Shadow" filter as the non-process roots, including in
			// process-only mode.
			MonitorContextID [] contextArray = MonitorUtils.filterContextsOnType
			(
				array,
				"Shadow"
			);

			return contextArray;
		} catch (ServicesDatabaseException e) {
			if (logger.isLoggable(WsLevel.SEVERE)){
				logger.logp(java.util.logging.Level.SEVERE, "com.ibm.wbimonitor.dashboard.client.util.MonitoringContextsTreeDataBean", "getChildren(long contextId = " + contextID + ")", fIsProcessOnly ?
						"dashboards.database.error.retrieveProcessList" :
							"dashboards.database.error.retrieveMCList", e);
			}

			// The key still depends on fIsProcessOnly, even though the same child query runs in
			// both modes.
			throw new CommonDashboardException(fIsProcessOnly ?
					"dashboards.database.error.retrieveProcessList" :
						"dashboards.database.error.retrieveMCList", e);
		}
	}


	/**
	 * Returns the selected OM ID.
	 */
	public long getSelectedOMId() {
		return fSelectedOMId;
	}
}

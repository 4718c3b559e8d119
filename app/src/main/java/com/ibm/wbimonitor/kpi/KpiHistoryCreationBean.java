/*
 * Runs as background work that fills in missing KPI history for one KPI version. The constructor
 * captures the KPI and the caller's user, model and request parameters. run() loads security
 * settings for that user and model, then opens a KpiAccess with auto-commit off. It reads the day
 * count and overwrite flag from the parameters and asks KpiAccess to check history up to the
 * current hour. Each failure goes to FFDC and the log, and run() then returns without rethrowing.
 */
package com.ibm.wbimonitor.kpi;

import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.KpiAccessException;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.persistence.UTCDate;
import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.resources.apis.KpiResourceAccess;
import com.ibm.wbimonitor.rest.util.ResourceUtils;
import com.ibm.websphere.asynchbeans.Work;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.security.WSSecurityException;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.SQLException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.logging.Logger;

/**
 * <p>Background work for creating KPI History data</p>
 */
public class KpiHistoryCreationBean implements Work { 
    public static final String COPYRIGHT = "Copyright Example Vendor 2008, 2009.";
    private static final String CLASSNAME = KpiResourceAccess.class.getName();
    private static Logger logger = Logger.getLogger(CLASSNAME);

    private KpiBean kpiBean;
	private String historyKpiId;
	private long   historyVersion;
    private String historyUserId;
	private String historyModelId; 
	private HashMap<String,Object> historyParameters;

	/**
	 * The KPI id and version are copied here for logging, but run() still reads model id, version
	 * and KPI id from kpiBean itself when creating history.
	 */
	public KpiHistoryCreationBean(KpiBean kpiBean, String userId, String modelId, HashMap<String,Object> parameters ) {
		this.kpiBean = kpiBean;
		this.historyKpiId = kpiBean.getKpiId();
		this.historyVersion = kpiBean.getVersion();
		this.historyUserId    = userId;
		this.historyModelId   = modelId;
		this.historyParameters = parameters;
	}

	@Override
	public void release() { }

	@Override
	public void run() { 
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME , "run()", "Entry: kpiId=" + historyKpiId + " version=" + historyVersion + " userId=" + historyUserId + " modelId=" + historyModelId + " parameters=" + historyParameters);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME , "run()", "Generate History for KpiId: " + historyKpiId + " , version: " + historyVersion);
		}
		try {
			// A security failure is logged, and run() ends without generating history.
			ResourceUtils.loadSecurityParms(historyUserId, historyModelId, historyParameters);
		} catch (WSSecurityException e) {
			FFDCFilter.processException(e, CLASSNAME + "." + "run()", "1605", e);
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE,
						     CLASSNAME ,
						     "run()",
						     null,
						     e);
			} // end if
			return;
		}
		KpiAccess kpiAccess = null;
		try {
			kpiAccess = ResourceUtils.getKpiAccess(historyParameters);
			// If getKpiAccess succeeded but this call throws, kpiAccess is already set, which is
			// why the catch below checks it before closing.
			kpiAccess.setAutoCommit(false);
		} catch (SQLException e) {
			FFDCFilter.processException(e, CLASSNAME + "." + "run()", "1619", e);
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE,
						    CLASSNAME ,
						    "run()",
						    null,
						    e);
			} // end if
			if (kpiAccess != null) {
				kpiAccess.closeConnection();
			}
			return;
		}
		boolean doOverwrite = false;
		// Both values come from the same parameter map that was used for security and connection
		// setup.
		Integer numberOfDays = ResourceUtils.getHistoryGenerate(historyParameters);
		String overwriteStr = ResourceUtils.getHistoryOverwrite(historyParameters);
		// Only the text "true" in any letter case turns overwrite on, so "TRUE" does and "yes"
		// does not.
		if (overwriteStr.equalsIgnoreCase("true")) {
			doOverwrite = true;
		}
		try {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME , "run()", "Successfully retrieved KPI definition for KpiId: " + historyKpiId + " , version: " + historyVersion);
			}
			// Create a UTCDate for the current hour
			Calendar cal = GregorianCalendar.getInstance();
			// Truncates now to the start of the hour in the default time zone, so 14:37:25.480
			// becomes 14:00:00.000 before it becomes the UTCDate.
			cal.set(Calendar.MILLISECOND, 0);
			cal.set(Calendar.SECOND, 0);
			cal.set(Calendar.MINUTE, 0);
			long millis = cal.getTimeInMillis();
			UTCDate utcDate = new UTCDate(millis);
			try {
				kpiAccess.checkKPIHistoryMissingData(utcDate, kpiBean.getModelId(), kpiBean.getVersion(), kpiBean.getKpiId(), numberOfDays, true, doOverwrite, false);
				// The connection is closed here only on success. A PersistenceException is wrapped
				// so the outer catch closes it instead.
				kpiAccess.closeConnection();
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME , "run()", "Successfully created KPI History for KpiId: " + historyKpiId + " , version: " + historyVersion);
				}
			} catch (PersistenceException pe) {
				FFDCFilter.processException(pe, CLASSNAME + "." + "run()", "1668", pe);
				throw new KpiAccessException(pe);
			}
		} catch (KpiAccessException e) {
			// This catch handles both the wrapped persistence failure and any KpiAccessException
			// from the history call, closing the connection once.
			FFDCFilter.processException(e, CLASSNAME + "." + "run()", "1698", e);
			kpiAccess.closeConnection();
		}
	} // end - run
} // end class KpiHistoryCreationBean

package com.ibm.wbimonitor.dashboard.client.gauge;

import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.wbimonitor.dashboard.client.util.KpiInfo;
import com.ibm.wbimonitor.dashboard.services.RepositoryHandler;
import com.ibm.wbimonitor.dashboard.services.RuntimeHandler;
import com.ibm.wbimonitor.dashboard.services.ServicesDatabaseException;
import com.ibm.wbimonitor.repository.beans.MetricBean;
import com.ibm.wbimonitor.repository.beans.MonitorContextBean;
import com.ibm.websphere.logging.WsLevel;

import java.util.HashMap;
import java.util.logging.Logger;

/**
 * GaugeDataBean holds information about KPIs and allows the values of the KPIs to be 
 * retrieved from the repository by a call to the KPIRuntimeData bean.  Each KPI is  
 * modeled by a KPIInfo bean.  Information is loaded when the GaugeDataBean is constructed.
 * The getKPIRuntimeData returns a KPIRuntimeData bean for the given KPI, passing on
 * whether this meter is in edit mode or not (a flag).
 */
public class GaugeDataBean {
	
	public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	/**
	 * The logger is bound to the message bundle, so SEVERE entries logged with
	 * ExceptionMessegeKeys keys are localized from it.
	 */
	private static Logger logger =  
		Logger.getLogger(GaugeDataBean.class.getName(),
				         "com.ibm.wbimonitor.dashboard.client.i18n.gauge_message");
	
	/**
	 * Maps (id String | KpiMetaData)
	 */
	private HashMap fMetaDataMap = new HashMap();
	private RuntimeHandler fRuntimeHandler;
	private RepositoryHandler fRepositoryHandler;
	
	/**
	 * This constructor leaves the map empty; entries are added only through setKPI.
	 */
	public GaugeDataBean(RepositoryHandler iRepositoryHandler, RuntimeHandler iRuntimeHandler){
		super();
		fRepositoryHandler = iRepositoryHandler;
		fRuntimeHandler = iRuntimeHandler;
	}
	
	/**
	 * Constructs GaugeDataBean based on the given configuration bean and both repository and runtime handlers 
	 * Throws DashboardException in case of failure in communications with the repository
	 */
	public GaugeDataBean(GaugeConfigBean iConfigBean, RepositoryHandler iRepositoryHandler, RuntimeHandler  iRuntimeHandler) throws DashboardException {
		this(iRepositoryHandler,iRuntimeHandler);
		// The config bean's selected KPIs must be non-null. Any KPI that cannot be resolved aborts
		// construction with DashboardException.
		fMetaDataMap = constructKPIMetaDataMap(iConfigBean.getSelectedKPIs());
	}
	
	/**
	 * Create meta for the selected KPIs and caches it
	 * Throws DashboardException in case of failure in communications with the repository
	 * @return a HashMap that maps the QName of Selected KPIs to its associated metadata
	 */
	private HashMap constructKPIMetaDataMap(String[] selectedKPIs)
			throws DashboardException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
					WsLevel.FINER,
					GaugeDataBean.class.getName(),
					"constructKPIMetaDataMap(String[] selectedKPIs = "
							+ selectedKPIs + ")", "Method Started");
		}

		fMetaDataMap = new HashMap();
		String iKpiQualifiedName;
		KpiInfo tKpiInfo;
		
		// Each KPI costs one metric lookup and one context lookup. A repeated name overwrites its
		// earlier entry.
		for (int i = 0; i < selectedKPIs.length; i++) {
			iKpiQualifiedName = selectedKPIs[i];
			tKpiInfo = constructKPI(iKpiQualifiedName);
			fMetaDataMap.put(iKpiQualifiedName, tKpiInfo);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, GaugeDataBean.class.getName(),
					"constructKPIMetaDataMap(String[] selectedKPIs = "
							+ selectedKPIs + ")", "Method Ended - return value = "
							+ fMetaDataMap);
		}

		return fMetaDataMap;
	}
	
	public void setKPI(String iKPIId, KpiInfo iKPiInfo){
		fMetaDataMap.put(iKPIId,iKPiInfo);
	}
	
	public KpiInfo getKPIMetaData(String iKpiId){
		return (KpiInfo)fMetaDataMap.get(iKpiId);
	}
	
	public KpiRuntimeData getKPIRuntimeData(String iKpiId, boolean iEditMode) throws DashboardException{
		// An id that is not in the map passes a null KpiInfo on to KpiRuntimeData.
		KpiInfo tKpiInfo = (KpiInfo)fMetaDataMap.get(iKpiId);
		return new KpiRuntimeData(tKpiInfo,fRuntimeHandler,fRepositoryHandler,iEditMode);
	}
	
	/**
	 * Constructs KpiInfo object based on kpiQualifiedName 
	 * Throws DashboardException in case of failure in communications with the repository
	 * @param iKpiQualifiedName a String of the form <Context_ID>#<Label>#<KPI_ID>
	 * @return a KpiInfo object
	 */
	private KpiInfo constructKPI(String iKpiQualifiedName) throws DashboardException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, GaugeDataBean.class.getName(),
					"constructKPI(String kpiId = " + iKpiQualifiedName + ")",
					"Method Started");
		}

		// For example, "7#Revenue#42" gives metric id 42, context id 7 and label "Revenue". The
		// label lies between the first and last '#', so it may itself contain '#'. The string
		// needs at least two '#' characters, or the label substring throws.
		long metricId = Long.parseLong(iKpiQualifiedName.substring(iKpiQualifiedName.lastIndexOf("#") + 1,
								iKpiQualifiedName.length()));

		MetricBean metricBean = getMetric(fRepositoryHandler, metricId);
		// The metric is checked before the context is read, so a missing KPI fails without a
		// context lookup.
		if (metricBean == null) {
			logger
					.logp(
							WsLevel.SEVERE,
							GaugeDataBean.class.getName(),
							"constructKPI(String kpiId = "+ metricId+ ")",
							ExceptionMessegeKeys.KPI_NOT_FOUND_IN_REPOS);
			throw new DashboardException(ExceptionMessegeKeys.KPI_NOT_FOUND_IN_REPOS);
		}
		long monitorCtxtId = Long.parseLong(iKpiQualifiedName.substring(0,
				iKpiQualifiedName.indexOf("#")));

		String monitorCtxtName = getMonitorContextById(fRepositoryHandler,
				monitorCtxtId).getName();

		String metricLabel = iKpiQualifiedName.substring(iKpiQualifiedName
				.indexOf("#") + 1, iKpiQualifiedName.lastIndexOf("#"));

		KpiInfo kpiInfo = new KpiInfo(metricBean.getId(), metricBean.getName(),
				metricBean.getTypeCode(), monitorCtxtId, monitorCtxtName,
				metricLabel);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, GaugeDataBean.class.getName(),
					"constructKPI(String kpiId = " + iKpiQualifiedName + ")",
					"Method Ended - return value = " + kpiInfo);
		}

		return kpiInfo;
	}

	/**
	 * This wraps ServicesDatabaseException in DashboardException keyed KPI_INFO_DB_ERROR. A null
	 * result passes through for the caller to check.
	 */
	private MetricBean getMetric(RepositoryHandler repositoryHandler,
			long metricId) throws DashboardException {
		MetricBean metricBean;
		try {
			metricBean = repositoryHandler.getMetricO(metricId);
		} catch (ServicesDatabaseException e) {
			logger
					.logp(
							WsLevel.SEVERE,
							GaugeDataBean.class.getName(),
							"getMonitorContextById(String kpiId = "
									+ metricId + ")",
							ExceptionMessegeKeys.KPI_INFO_DB_ERROR,
							e);
			throw new DashboardException(ExceptionMessegeKeys.KPI_INFO_DB_ERROR, e);
		}
		return metricBean;
	}

	/**
	 * This wraps ServicesDatabaseException in DashboardException keyed CONTEXT_INFO_DB_ERROR and
	 * returns the handler's result unchanged.
	 */
	private MonitorContextBean getMonitorContextById(
			RepositoryHandler repositoryHandler, long monitorCtxtId)
			throws DashboardException {
		MonitorContextBean mb;
		try {
			mb = repositoryHandler.getMonitorContextById(monitorCtxtId);
		} catch (ServicesDatabaseException e) {
			logger
					.logp(
							WsLevel.SEVERE,
							GaugeDataBean.class.getName(),
							"getMonitorContextById(String kpiId = "
									+ monitorCtxtId + ")",
							ExceptionMessegeKeys.CONTEXT_INFO_DB_ERROR,
							e);
			throw new DashboardException(ExceptionMessegeKeys.CONTEXT_INFO_DB_ERROR, e);
		}
		return mb;
	}
}

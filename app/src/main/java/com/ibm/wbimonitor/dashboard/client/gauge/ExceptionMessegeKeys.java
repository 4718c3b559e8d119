/*
 * String keys that name localized messages rather than holding message text. Code passes a key to
 * a logger bound to a resource bundle, or into a DashboardException. GaugeDataBean uses the KPI
 * and context keys when a repository read fails or finds no metric.
 */
package com.ibm.wbimonitor.dashboard.client.gauge;

/**
 * This class defines keys for all Meter Exceptions and Messages. These keys are used to get the Messages from the
 * resource bundles.
 *
 */
public interface ExceptionMessegeKeys {
	
	  public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	/**
	 * The key prefixes group the keys: metadata warning keys describe a configuration that no
	 * longer matches the repository, and database error keys describe failed repository reads.
	 */
	public static final String CONFIG_INVALID_MULTIPLEKPIS_MSG = "gauge.metadata.warning.invalidMultipleKPIs";
	public static final String CONFIG_INVALID_SINGLEKPI_MSG    = "gauge.metadata.warning.invalidSingleKPI";
	public static final String CONFIG_INVALID_CTXT_MSG         = "gauge.metadata.warning.invalidCtxtMsg";
	public static final String CONFIG_INVALID_OM_MSG           = "gauge.metadata.warning.invalidOMMsg";
	/**
	 * GaugeDataBean.getMetric logs this key at SEVERE and wraps the ServicesDatabaseException in a
	 * DashboardException, so the cause travels with the key.
	 */
	public static final String KPI_INFO_DB_ERROR               = "gauge.database.error.metric";
	public static final String CONTEXT_INFO_DB_ERROR           = "gauge.database.error.contextById";
	public static final String OM_EXIST_DB_ERROR               = "gauge.database.error.omExist";
	public static final String CONTEXT_EXIST_DB_ERROR          = "gauge.database.errot.monitorCxtExist";
	public static final String METRIC_EXIST_DB_ERROR           = "gauge.database.error.metricExist";
	public static final String KPI_RUNTIME_DB_ERROR            = "gauge.database.error.kpiRuntimeError"; 
	 
	/**
	 * constructKPI raises this key when the repository returns null for the metric id parsed after
	 * the last '#' of the qualified KPI name.
	 */
	public static final String KPI_NOT_FOUND_IN_REPOS          = "gauge.metadata.error.kpiNotFoundInRepos";
	public static final String CONTEXT_NOT_FOUND_IN_REPOS      = "gauge.metadata.error.contextNotFoundInRepos";
	public static final String CONTEXT_NOT_VALID               = "gauge.database.error.contextNotValid";
	public static final String METRIC_NOT_VALID                = "gauge.database.error.metricNotValid";
}

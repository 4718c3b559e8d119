/*
 * Collects message keys for KPI configuration warnings, runtime and database errors, and
 * repository lookups. Each constant is only the key string resolved in a message bundle, so
 * renaming a key here needs the same change in that bundle.
 */
package com.ibm.wbimonitor.dashboard.client.kpi;

public interface MessageConstants {
public static final String COPYRIGHT = 
	"Licensed Material - Property of Acme Software 5724-M24 (c) Copyright Acme Software 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";

	public static final String CONFIG_RUNTIME_LABEL_NOKPIS = "kpi.config.alert.noKpis";
	public static final String UNABLE_DISPLAY_INTERN_ERR = "kpi.abx.error.render";

	/**
	 * Configuration warnings for an invalid monitoring model, context or metric selection.
	 */
	public static final String KPI_INVALID_OM_MSG = "kpi.config.warning.invalidOMMsg";
	public static final String KPI_INVALID_CTXT_MSG = "kpi.config.warning.invalidCtxtMsg";
	public static final String KPI_INVALID_METRIC = "kpi.config.warning.invalidmetrics";

	public static final String KPI_RESULTSET_INVALID_KPI = "kpi.metadata.error.invalidCtxt";
	public static final String KPI_RESULTSET_INVALID_CTXT = "kpi.metadata.error.invalidKpi";

	/**
	 * Database failure keys all share the "kpi.database.error" prefix.
	 */
	public static final String KPI_RUNTIME_DB_ERROR = "kpi.database.error.runDBErr";
	public static final String OM_EXIST_DB_ERROR = "kpi.database.error.omExist";
	public static final String CONTEXT_EXIST_DB_ERROR = "kpi.database.error.monitorCxtExist";
	public static final String METRIC_EXIST_DB_ERROR = "kpi.database.error.metricExist";

	/**
	 * Keys for a context or KPI missing from the repository, or for a failed repository lookup.
	 */
	public static final String CONTEXT_NOTFOUND_INREPOS = "kpi.metadata.error.contextNotFoundInRepos";
	public static final String KPI_NOTFOUND_INREPOS = "kpi.metadata.error.kpiNotFoundInRepos";
	public static final String KPI_REPOS_DATABASE_PROBLEM = "kpi.database.error.reposDBProblem";
	public static final String KPI_RESULT_SET_UNKNOWN_DB = "kpi.database.error.unknownDB";
	
}

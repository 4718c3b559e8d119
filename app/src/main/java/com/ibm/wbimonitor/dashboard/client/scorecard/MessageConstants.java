/*
 * Holds the string keys for scorecard messages, grouped by key prefix: configuration warnings and
 * alerts, metadata errors, database errors and access-denied errors for settings and data. The
 * values are keys rather than display text. Every field in an interface is implicitly public,
 * static and final, so a class that implements it can use the names unqualified.
 */
package com.ibm.wbimonitor.dashboard.client.scorecard;

public interface MessageConstants {
	/**
	 * Declared without modifiers, yet still a public static final constant like the other fields
	 * here.
	 */
	String COPYRIGHT = "Licensed Material - Property of Examplesoft "
		+ "5724-M24 (c) Copyright Examplesoft 2005. All rights reserved.  US Government "
		+ "Users Restricted Rights - Use, duplication or disclosure restricted by GSA "
		+ "ADP Schedule Contract with Examplesoft.";
	
	//ABxs
	public static final String UNABLE_DISPLAY_INTERN_ERR = "scorecard.abx.error.render"; 
	
	//configuration page messages
	/**
	 * key for invalid OM warning message
	 */
	public static final String SCORECARD_INVALID_OM_MSG = "scorecard.config.warning.invalidOMMsg";
	/**
	 * key for invalid context warning message
	 */
	public static final String SCORECARD_INVALID_CTXT_MSG = "scorecard.config.warning.invalidCtxtMsg";
	
	/**
	 * key for invalid metric warning message
	 */
	public static final String SCORECARD_INVALID_METRIC = "scorecard.config.warning.invalidmetrics";
	
	public static final String NORMALIZED_RESULTSET_INVALID_KPI = "scorecard.metadata.error.invalidCtxt";
    public static final String NORMALIZED_RESULTSET_INVALID_CTXT = "scorecard.metadata.error.invalidKpi";
    /**
     * Keys for a context or KPI that is absent from the repository. They share the
     * scorecard.metadata.error prefix with the two keys above.
     */
    public static final String CONTEXT_NOTFOUND_INREPOS = "scorecard.metadata.error.contextNotFoundInRepos";
    public static final String KPI_NOTFOUND_INREPOS = "scorecard.metadata.error.kpiNotFoundInRepos";
	/**
	 * These three keys share the scorecard.database.error prefix and are named for an OM, a
	 * monitor context and a metric.
	 */
	public static final String OM_EXIST_DB_ERROR = "scorecard.database.error.omExist";
	public static final String CONTEXT_EXIST_DB_ERROR = "scorecard.database.error.monitorCxtExist";
	public static final String METRIC_EXIST_DB_ERROR = "scorecard.database.error.metricExist";	
	
	public static final String NORMALIZED_RESULTSET_DB_ACCESS = "scorecard.database.error.DBAccess";

	/**
	 * The settings and data access-denied keys use different prefixes (scorecard.settings and
	 * scorecard.data), so they stay separate keys.
	 */
	public static final String SCORECARD_EXCEPTION_REMOVESETTINGACCESSDENIED =   "scorecard.settings.error.removeSettingAccessDenied";  

	public static final String SCORECARD_EXCEPTION_REMOVEDATAACCESSDENIED =   "scorecard.data.error.removeDataAccessDenied";  

	/**
	 * A label key, unlike the alert keys that follow, which all use the scorecard.config.alert
	 * prefix.
	 */
	public static final String CONFIG_ADDPERSPECTIVES_LABEL_DELETECONFIRM = "scorecard.config.label.deleteConfirm";	
	
	public static final String CONFIG_ADDPERSPECTIVES_ALERT_DUPLICATEPER = "scorecard.config.alert.duplicatePer";	
	public static final String CONFIG_ADDPERSPECTIVES_ALERT_SELPER = "scorecard.config.alert.selPer";	
	public static final String CONFIG_ADDPERSPECTIVES_ALERT_SELONEPER = "scorecard.config.alert.selOnePer";	
	public static final String CONFIG_ADDPERSPECTIVES_ALERT_INVALIDPERNAME = "scorecard.config.alert.invalidPerName";
	public static final String CONFIG_ADDPERSPECTIVES_ALERT_ADDPER = "scorecard.config.alert.addPer";
	public static final String CONFIG_ADDPERSPECTIVES_ALERT_NOKPISSEVERALPER = "scorecard.config.alert.noKpisSeveralPer";

	/**
	 * Separate keys for the repository and run database errors, so the two failures give different
	 * messages.
	 */
	public static final String NORMALIZED_RESULTSET_REPOS_DB_ERR = "scorecard.database.error.reposDBErr";
	public static final String NORMALIZED_RESULTSET_RUN_DB_ERR = "scorecard.database.error.runDBErr";
}

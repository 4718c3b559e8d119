/*
 * Gathers the string keys used for exception messages in one interface, so callers refer to a
 * constant rather than repeating the literal. Each value is a dotted key whose second part groups
 * it by area: database, exception, wiring or query. The interface has no methods and only carries
 * constants.
 */
package com.ibm.wbimonitor.dashboard.client.report;

/**
 * A placeholder of message keys for exception messages
 */
public interface ExceptionKeys {
	
	public static final String	COPYRIGHT	= "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	/**
	 * Interface fields are implicitly public, static and final, so the modifiers here add nothing,
	 * and any class implementing this interface can use the names unqualified. Renaming a constant
	 * changes only the Java name, while editing its string value changes the key itself.
	 */
	public static final String COULD_NOT_RETRIEVE_SUBJECT_AREAS="report.database.error.could_not_retrieve_subject_area";
	public static final String COULD_NOT_RETRIEVE_CERTAIN_SUBJECT_AREA="report.database.error.could_not_retrieve_certain_subject_area";
	public static final String COULD_NOT_RETRIEVE_CUBE_NAME_OF_CERTAIN_SUBJECT_AREA="report.database.error.could_not_retrieve_cube_of_certain_subject_area";
	public static final String COULD_NOT_CONNECT_TO_CUBE_DATA_SOURCE="report.exception.could_not_connect_to_cube_data_source";
	public static final String NO_LEVELS_IN_ASSIGNED_USER_DIM="report.exception.no_levels_in_assigned_user_dimension";
	public static final String COULD_NOT_ACCESS_CUBE_META_DATA="report.database.error.could_not_access_cube_meta_data";
	public static final String COULD_NOT_RETRIEVE_CUBE_DATA_SOURCE="report.database.error.could_not_retrieve_cube_data_source";
	public static final String COULD_NOT_CHECK_IF_SUBJECT_AREA_EXISTS="report.database.error.could_not_check_if_subject_area_exists";
	public static final String COULD_NOT_RETRIEVE_DATE_RANGE="report.database.error.could_not_retrieve_date_range";
	public static final String NO_ORG_PARAM_SENT="report.wiring.error.no_org_param_sent";
	public static final String ASSIGNED_USER_DIM_NOT_FOUND="report.query.error.assgined_user_dim_not_found";
}

/*
 * Turns a JSON description of data security filters into DataSecurityFilterBean objects, each
 * holding a filter expression for one monitoring context plus the user or group identifier it
 * applies to. getDataSecurityFilters parses the text and hands each array entry to
 * createDataFilterBean, which resolves the identity and asks convertJSONFilterSetToExpression to
 * render the nested FilterSet. Leaf filters pass through buildFilterStringSpliter and
 * buildFilterString, and values carrying a #$ token are rewritten into macros by replaceAttribute.
 * The connection, security type, base DN, namespace id, model id and context map sit in static
 * fields that getDataSecurityFilters sets at its start, so the private methods read whatever the
 * latest call stored. The time helpers at the end turn one timestamp and a comparison operator
 * into range predicates whose literal syntax depends on a numeric system type.
 */
package com.ibm.wbimonitor.admin.command.cognos.security;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONArtifact;
import com.ibm.json.java.JSONObject;
import com.ibm.wbimonitor.admin.command.cognos.Messages;
import com.ibm.wbimonitor.admin.command.cognos.scripting.DataSecurityFilterBean;
import com.ibm.wbimonitor.persistence.UTCDate;
import com.ibm.wbimonitor.repository.DataAccessException;
import com.ibm.wbimonitor.repository.FilterHelper;
import com.ibm.wbimonitor.rest.exceptions.InvalidFilterInputsException;
import com.ibm.wbimonitor.security.FGSInterfaceMessageHelper;
import com.ibm.wbimonitor.security.FineGrainedSecurityUtility;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.security.WSSecurityException;

import java.io.IOException;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Helper for converting Fine-grained instance filters stored in the repository to Cognos instance filters
 * 
 */
public class FineGrainedSecurityHelper {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2010, 2013."; //$NON-NLS-1$

	private static final String CLASSNAME = FineGrainedSecurityHelper.class
			.getName();
	/**
	 * Log calls in this class are wrapped in isLoggable checks, so message strings such as full
	 * filter dumps are only built when that level is enabled.
	 */
	private static final Logger logger = Logger.getLogger(CLASSNAME);
	/**
	 * Set from the monitor model on each getDataSecurityFilters call; it becomes the first segment
	 * of the repository MC id and is passed down as the model id for value conversion.
	 */
	private static String modelID = null;
	/**
	 * Nothing in this class assigns it, so the version handed to FilterHelper is 0.
	 */
	private static long version = 0;
	/**
	 * Compared case-insensitively with "Standard_Alone_LDAP" to pick the CAMID layout and the user
	 * substitution macros; it is dereferenced when a CAMID is built, so it must be non-null by the
	 * time any filter reaches that step.
	 */
	private static String securityType = null;
	/**
	 * In the "Standard_Alone_LDAP" mode it is used to cut entity DNs down with Util.getUserDNPart
	 * and is appended to the user DN macro in replaceAttribute; null skips the cut.
	 */
	private static String baseDN = null;
	/**
	 * Prefix of every CAMID built in createDataFilterBean, and part of the CAMID pattern stripped
	 * in the user DN macro.
	 */
	private static String namespaceId = null;
	/**
	 * Handed to FilterHelper.getSqlValueForMetricFilterValue for each converted filter value, so
	 * it has to be set before any filter set is converted.
	 */
	private static Connection conn = null;
	
	/**
	 * Key into the Properties returned by Util.getMetricInfo; its value decides quoting,
	 * upper-casing, decimal casting and rejection of time and duration metrics.
	 */
	private static final String METRIC_TYPE = "metricType";	
	
	/**
	 * These four tokens are matched case-insensitively inside a #$...# value by replaceAttribute;
	 * userID and userDN become per-user macros, groupCNs becomes a group name list, and groupDNs
	 * is rejected.
	 */
	private static final String FGS_PARAMETER_USERID = "$account.parameters.userID";
	private static final String FGS_PARAMETER_USERDN = "$account.parameters.userDN";
	private static final String FGS_PARAMETER_GROUPCNS = "$account.parameters.groupCNs";
	private static final String FGS_PARAMETER_GROUPDNS = "$account.parameters.groupDNs";

	/**
	 * Maps monitoring context id to its definition; rebuilt on every getDataSecurityFilters call
	 * and read by createDataFilterBean for each filter's MCID.
	 */
	private static HashMap<String, MonitoringContextType> allMCs = null;

	


	/**
	 * Returns null when the text fails to parse or has no SecurityFilterArray, and otherwise a
	 * list that may be empty. A filter is left out when it has no MCID, when createDataFilterBean
	 * returns null, or when it raises UnsupportedFilterException, which is logged and the loop
	 * continues. WSSecurityException, RemoteException and DataAccessException are not caught here,
	 * so one such failure aborts the whole call and discards the filters built so far. Null or
	 * blank text parses to an empty object, which leads to a null result.
	 */
	@SuppressWarnings("unchecked")
	public static List<DataSecurityFilterBean> getDataSecurityFilters(
			MonitorType monitorModel, String dataSecurityFilterStr, Connection c, String sType,
			String bDN, String nsId) throws WSSecurityException,
			RemoteException, DataAccessException {

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME,
					"getDataSecurityFilters()", "Entry");

		// save the values to static globals so they can be used by other internal methods
		securityType = sType;
		baseDN = bDN;
		namespaceId = nsId;
		// These statics must be in place before the loop below, because createDataFilterBean,
		// buildFilterString and replaceAttribute read them rather than taking them as arguments.
		conn = c;

		
		// Stays null on every early exit, so callers must tell a null result (nothing parsed) from
		// an empty list (parsed, but no usable filter).
		List<DataSecurityFilterBean> dataSecurityFilters = null;
		String jsonStr = dataSecurityFilterStr;
		JSONObject json = new JSONObject();

		try {
			
			// getJSONArtifact tries an object and then an array; an IOException here means neither
			// form parsed.
			json = (JSONObject) getJSONArtifact(jsonStr);
		
		} catch (IOException e) {

			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME,
						"getDataSecurityFilters()", "Exit: msg="
								+ e.getMessage());

			// The parse failure only goes to the FINER log, so at default log levels bad input is
			// indistinguishable from no input except by the null result.
			return dataSecurityFilters;

		}

		JSONArray securityFilters = new JSONArray();
		// A missing key yields null, which skips the loop and returns null.
		securityFilters = (JSONArray) json.get("SecurityFilterArray");
		
		// set the modelID 
		modelID = monitorModel.getId();
		
		// populate a list of all monitoring contexts on the monitor model using a map
		allMCs = Util.getAllMonitoringContext(monitorModel);

		DataSecurityFilterBean dataFilterBean = null;

		// modelID and allMCs have just been refreshed from monitorModel, and createDataFilterBean
		// depends on both for the repository id and the context lookup.
		if (securityFilters != null) {

			dataSecurityFilters = new ArrayList<DataSecurityFilterBean>();

			// Entries are cast to JSONObject by the iterator; a null entry gives a null MCID and a
			// null bean, so it is dropped.
			for (Iterator<JSONObject> it = securityFilters.iterator(); it.hasNext();) {

				JSONObject filter = new JSONObject();
				
				filter = it.next();

				String mcID = null;
				if (filter != null) {
					mcID = (String) filter.get("MCID");
				}

				try {
					// Called even when MCID is absent; the resulting bean is then discarded by the
					// check below.
					dataFilterBean = createDataFilterBean(monitorModel, mcID, filter);

					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, CLASSNAME,
								"getDataSecurityFilters()", "Data Security Filter: "
										+ dataFilterBean);

					if (mcID != null && dataFilterBean != null)
						dataSecurityFilters.add(dataFilterBean);
					
				} catch (UnsupportedFilterException ufe) {
					if (logger.isLoggable(WsLevel.SEVERE))
						logger.logp(WsLevel.SEVERE, CLASSNAME,
								"getDataSecurityFilters()", ufe.getMessage());
				}
			}
		}

		if (logger.isLoggable(Level.FINEST))
			logger.exiting(CLASSNAME, "getDataSecurityFilters()");

		return dataSecurityFilters;

	}

	/**
	 * Builds one bean for the given context, or returns null when the filter is null, names an
	 * unknown user or group, names no identity, or lacks a context, filter set or DN. The identity
	 * keys are read in the order User, UserDN, Group, GroupDN, and each one found overwrites the
	 * DN and its kind, so the last present key wins; for example User plus GroupDN produces a
	 * group bean with the GroupDN value. The expression is rendered before any identity check, so
	 * UnsupportedFilterException or DataAccessException can escape even for a filter that would
	 * later be rejected.
	 */
	private static DataSecurityFilterBean createDataFilterBean(
			MonitorType monitorModel, String mcId, JSONObject filter)
			throws WSSecurityException, RemoteException, DataAccessException, UnsupportedFilterException {

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, "createDataFilterBean()",
					"Entry");

		DataSecurityFilterBean dataFilterBean = null;
		
		if (filter != null) {
			
			dataFilterBean = new DataSecurityFilterBean();

			// For model "M1" and context "MC2" the repository id is "/M1/MC2".
			dataFilterBean.setReposMCID("/" + modelID + "/" + mcId);
			dataFilterBean.setModelId(modelID);
			dataFilterBean.setMcId(mcId);

			// When FilterSet is absent no expression is set and the bean is rejected by the
			// completeness check further down.
			JSONObject filterSet = (JSONObject) filter.get("FilterSet");

			// An unknown MCID gives a null context here; it is still passed on for the display
			// name and the expression, and the bean is then rejected by the completeness check.
			MonitoringContextType mc = allMCs.get(mcId);
			dataFilterBean.setMcName(Util.getDisplayName(mc));

			// Convert the JSON Filter Set to a filter expression for Cognos
			if (filterSet != null)
				dataFilterBean.setFilterValue(convertJSONFilterSetToExpression(mc, filterSet));

			String userid = null;
			String groupDN = null;
			String entityDN = null;
			String entityDNKind = null;

			// A User name is turned into a DN through FineGrainedSecurityUtility; a null answer
			// means the registry had no match.
			if (((String) filter.get("User")) != null) {
				userid = (String) filter.get("User");
				entityDN = FineGrainedSecurityUtility.getUserDN(userid);
				entityDNKind = "UserDN";
				if (entityDN == null) {
					if (logger.isLoggable(WsLevel.WARNING)) {
						Object[] args = {((String) filter.get("User"))};
						logger.logp(WsLevel.WARNING,CLASSNAME, "createDataFilterBean()", 
							FGSInterfaceMessageHelper.getMessage("CWMDS7037E", args));
					}
					
					// Returning null drops just this entry; getDataSecurityFilters skips null
					// beans.
					return null;
				}
			}

			// A UserDN is used as given, without a registry lookup, and replaces any DN found from
			// User.
			if (((String) filter.get("UserDN")) != null) {
				entityDN = (String) filter.get("UserDN");
				entityDNKind = "UserDN";
			}

			if (((String) filter.get("Group")) != null) {
				groupDN = (String) filter.get("Group");
				// The special group "$AllAuthenticatedUsers", compared ignoring case, skips the
				// lookup and is kept as the DN so the CAMID can be replaced later.
				if (!groupDN.equalsIgnoreCase("$AllAuthenticatedUsers")) 
					entityDN = FineGrainedSecurityUtility.getGroupDN(groupDN);
				else 
					entityDN = groupDN;
				entityDNKind = "GroupDN";
				if (entityDN == null) {
					if (logger.isLoggable(WsLevel.WARNING)) {
						Object[] args = {((String) filter.get("Group"))};
						logger.logp(WsLevel.WARNING,CLASSNAME, "createDataFilterBean()", 
							FGSInterfaceMessageHelper.getMessage("CWMDS7039E", args));
					}
					
					return null;
				}
			}

			// GroupDN is taken verbatim and overrides every earlier key.
			if (((String) filter.get("GroupDN")) != null) {
				entityDN = (String) filter.get("GroupDN");
				entityDNKind = "GroupDN";
			}
			
			// No User, UserDN, Group or GroupDN key was present, so there is nothing to attach the
			// filter to.
			if (entityDNKind == null) {
				if (logger.isLoggable(WsLevel.WARNING)) {
					Object[] args = { filterSet };
					logger.logp(WsLevel.WARNING,CLASSNAME, "createDataFilterBean()", 
						FGSInterfaceMessageHelper.getMessage("CWMDS7033E", args));
				}
				return null;
			}

			// Default CAMID is namespace, colon, DN; for namespace "NS" and DN "cn=a,o=x" it is
			// "NS:cn=a,o=x".
			String CAMID = namespaceId + ":" + entityDN;
			// In the "Standard_Alone_LDAP" mode the DN is first cut with Util.getUserDNPart when a
			// base DN is known, and the CAMID gains a ":u:" or ":g:" marker, giving "NS:u:cn=a"
			// for a user; the cut DN is also what gets stored on the bean.
			if (securityType.equalsIgnoreCase("Standard_Alone_LDAP")) {
				
				if (baseDN != null) {
					// it is possible that the IBM Cognos user Namespace was created using only part of the DN specified here to designate the user/group
					// we need to know what part of the DN was used in order to construct the CAMID and the entityDN correctly
					entityDN = Util.getUserDNPart(entityDN, baseDN);
				}
				
				if (entityDNKind.equalsIgnoreCase("UserDN"))
					CAMID = namespaceId + ":u:" + entityDN;
				else 
					CAMID = namespaceId + ":g:" + entityDN;
			}
			
			String entityType = null;

			// Any kind other than UserDN is treated as a group, which here means GroupDN.
			if (entityDNKind.equalsIgnoreCase("UserDN"))
				entityType = "account";
			else
				entityType = "group";

			// DN, model id, context and filter set must all be present; when the DN equals
			// "$AllAuthenticatedUsers" the CAMID is replaced by the fixed "::All Authenticated
			// Users" whatever the namespace or security type.
			if (entityDN != null && modelID != null && mc != null && filterSet != null) {
			
				// set the repository details
				
				if (entityDN.equalsIgnoreCase("$AllAuthenticatedUsers"))
					CAMID = "::All Authenticated Users";
				
				dataFilterBean.setEntityDn(entityDN);
				dataFilterBean.setEntityType(entityType);
				dataFilterBean.setCamid(CAMID);
			
			} else {
			
				if (logger.isLoggable(WsLevel.WARNING)) {
				
					Object[] args = { filterSet };
					logger.logp(WsLevel.WARNING,CLASSNAME, "createDataFilterBean()", 
						FGSInterfaceMessageHelper.getMessage("CWMDS7033E", args));
				}

				return null;
			}
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, "createDataFilterBean()",
					"Exit");

		return dataFilterBean;

	}

	/**
	 * Renders one FilterSet as a parenthesized expression: each element of FilterArray becomes
	 * either a nested set, rendered by recursion, or a leaf wrapped in its own parentheses, and
	 * the elements are joined by the set's FilterOperator written verbatim. A set with operator
	 * "and" and two leaves A and B yields "((A) and (B))"; an empty FilterArray yields "()".
	 * FilterArray must be present, since its size is read without a null check. Any leaf on a time
	 * or duration metric, or on a metric Util.getMetricInfo cannot fully describe, aborts the
	 * whole set with UnsupportedFilterException.
	 */
	private static String convertJSONFilterSetToExpression(MonitoringContextType mc, JSONObject filterSet) throws DataAccessException, UnsupportedFilterException {

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, "convertJSONFilterSetToExpression()", "Entry");

		StringBuffer retVal = new StringBuffer();
		
		boolean firstFilter = true;
		
		// The set operator is copied into the output unchanged, unlike leaf operators, which are
		// mapped in buildFilterString.
		String filterOperator = (String) filterSet.get("FilterOperator");
		JSONArray filterArray = (JSONArray) filterSet.get("FilterArray");

		// Opening parenthesis for this set; a nested set's result already carries its own pair, so
		// the recursive call's output is appended without extra wrapping.
		retVal.append("(");

		// A fresh value list per element keeps one leaf's values from leaking into the next.
		for (int i = 0; i < filterArray.size(); i++) {

			ArrayList<String> sqlFilterValues = new ArrayList<String>();

			// Leaf filters and nested sets both clear firstFilter, so every element after the
			// first is preceded by the operator.
			if (!firstFilter) {
				retVal.append(" ");
				retVal.append(filterOperator);
				retVal.append(" ");
			}

			JSONObject fs = new JSONObject();
			fs = (JSONObject) filterArray.get(i);

			if (fs.containsKey("FilterSet")) {
				// if filterSet, recurse back into this method
				retVal.append(convertJSONFilterSetToExpression(mc, (JSONObject) fs.get("FilterSet")));
				firstFilter = false;
			} else {

				// Process the individual filter
				Properties metricProps = Util.getMetricInfo(mc, (String) fs.get("FilterMetricID"), Util.getDisplayName(mc));				

				// Fewer than three properties is taken to mean the metric id did not resolve, and
				// the properties themselves are put into the message.
				if(metricProps.size() < 3) {
					throw new UnsupportedFilterException(Messages.getString("CWMTC2245E", metricProps));
				}

				String operator = (String)fs.get("FilterOperator");
				
				// Holds the FilterOperatorCaseSensitive flag; buildFilterString upper-cases both
				// sides of a string comparison when it is false.
				Boolean caseInsensitive = (Boolean)fs.get("FilterOperatorCaseSensitive");
				
				// isNull and isNotNull take no values, so for them the list stays empty and
				// FilterValue is never read.
				if (!(operator.equalsIgnoreCase("isNull")||operator.equalsIgnoreCase("isNotNull"))) {
					// FilterValue is either one string or a JSON array of strings; both shapes end
					// up in the same list.
					if (!(fs.get("FilterValue") instanceof String)) {					
						JSONArray filterValues = (JSONArray) fs.get("FilterValue"); // pull out the filter value
						for (int j = 0; j < filterValues.size(); j++) {
	
							// populate the array list of sqlFilterValues
							String filterValue = (String) filterValues.get(j);
							
							// String metrics get each value quoted through
							// addSingleQuotesForFilterValues, turning abc into 'abc'; other metric
							// types keep the raw text for FilterHelper to convert.
							if (metricProps.getProperty(METRIC_TYPE).equalsIgnoreCase("string")) {
								sqlFilterValues.add(addSingleQuotesForFilterValues(filterValue));
							} else {
								sqlFilterValues.add(filterValue);
							}
						}
					} else {
						String filterValue = (String)fs.get("FilterValue");
						if (metricProps.getProperty(METRIC_TYPE).equalsIgnoreCase("string")) {
							sqlFilterValues.add(addSingleQuotesForFilterValues(filterValue));
						} else {
							sqlFilterValues.add(filterValue);
						}
					}
				}
				
				String sqlFilter = null;
			
				// if a time or duration metric is used for filtering, throw unsupported filter exception
				if (metricProps.getProperty(METRIC_TYPE).equalsIgnoreCase("time") || metricProps.getProperty(METRIC_TYPE).equalsIgnoreCase("duration")) {
					// The check runs after the values were gathered, so time and duration leaves
					// fail here without reaching buildFilterStringSpliter.
					throw new UnsupportedFilterException(Messages.getString("CWMTC2244E", metricProps));
				}				

				// note that at this point, the sqlFilterValues arrayList is populated
				
				sqlFilter = buildFilterStringSpliter(modelID,version,sqlFilterValues , operator, metricProps, caseInsensitive);
				
				
				// Each leaf is wrapped in its own parentheses, for example "([M].[Name] ... ('x')
				// )", so that it groups correctly next to the set operator.
				retVal.append("(");
				retVal.append(sqlFilter);
				retVal.append(")");

				firstFilter = false;

			}		
		} // end for loop through filter array
		
		// Closes the parenthesis opened at the start, giving a balanced result even when the array
		// was empty.
		retVal.append(")");
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, "convertJSONFilterSetToExpression()", "Result: " + retVal.toString());
	
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, "convertJSONFilterSetToExpression()", "Exit");
		
		return retVal.toString();
	}
	
	/**
	 * This method calls the buildFilterString method to generate a SQL filter string fragment
	 * This is used for MM-based filters.
	 * It handles the generation of a filter string when there are more than 1000 entries in the filter value list
	 * by splitting the values into groups of at most 1000 joined with OR.
	 * 
	 * @param modelId: the model id.
	 * @param version: the version of the monitor model
	 * @param actualFilterValues: a list of filter values
	 * @param filterOperator: the operator
	 * @param metricProps: the properties of the metric to be filtered
	 * @param caseInsensitive: the FilterOperatorCaseSensitive flag of the filter
	 * @return a sql filter string fragment
	 * @throws DataAccessException 
	 * @throws UnsupportedFilterException 
	 * 
	 */

	private static String buildFilterStringSpliter(String modelId, long version,
			ArrayList<String> actualFilterValues, String filterOperator, Properties metricProps, Boolean caseInsensitive) throws DataAccessException, UnsupportedFilterException  {

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, "buildFilterStringSpliter()",
					"Entry");
		StringBuffer retVal = new StringBuffer();
		// Lists of up to 1000 values go straight to buildFilterString; 2500 values become chunks
		// of 1000, 1000 and 500 rendered as "(A) OR (B) OR (C)", and 1001 values become "(A) OR
		// (B)" with one value in B.
		if (actualFilterValues.size() > 1000) {
			boolean firstFilter = true;
			ArrayList<String> newValueList = new ArrayList<String>();
			int count = 0;

			for (Iterator<String> it = actualFilterValues.iterator(); it.hasNext();) {
				String filterValue = it.next();
				// A chunk is flushed only when a further value arrives after 1000 have been
				// collected, so the final chunk always holds between 1 and 1000 values and is
				// emitted after the loop.
				if (count >= 1000) {
					if (!firstFilter)
						retVal.append(" OR ");
					retVal.append("(");
					retVal.append(buildFilterString(modelId, version, newValueList,
							filterOperator, metricProps, caseInsensitive));
					retVal.append(")");
					firstFilter = false;

					// Reusing the list works because buildFilterString has already turned the
					// chunk into a string before it is cleared.
					newValueList.clear();
					count = 0;
				}

				newValueList.add(filterValue);
				count++;
			}

			// The leading OR is correct unconditionally here, because more than 1000 values
			// guarantee at least one chunk was flushed inside the loop.
			retVal.append(" OR ");
			retVal.append("(");
			retVal.append(buildFilterString(modelId, version, newValueList, filterOperator,
					metricProps, caseInsensitive));
			retVal.append(")");

		} else {
			retVal.append(buildFilterString(modelId, version, actualFilterValues, 
					filterOperator, metricProps, caseInsensitive));
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, "buildFilterStringSpliter()",
					"Exit");
		return retVal.toString();

	}

	/**
	 * This method generates a SQL filter string fragment that operates on the specified list of filter values and operator
	 * This is used for MM-based filters.
	 * 
	 * @param modelId: the model id.
	 * @param version: the version of the monitor model
	 * @param actualfilterValues: a list of filter values
	 * @param filterOperator: the operator
	 * @param metricProps: the properties of the metric to be filtered
	 * @param caseInsensitive: the FilterOperatorCaseSensitive flag of the filter
	 * @return a sql filter string fragment
	 * @throws DataAccessException 
	 * @throws UnsupportedFilterException 
	 * 
	 */
	private static String buildFilterString(String modelId, long version,
			ArrayList<String> actualfilterValues, String filterOperator, Properties metricProps, Boolean caseInsensitive) throws DataAccessException, UnsupportedFilterException  {

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, "buildFilterString()",
					"Entry");
		StringBuffer retVal = new StringBuffer();

		// Set only for string metrics compared case-insensitively; it wraps the column in UPPER( )
		// and upper-cases each converted value so both sides match.
		boolean useUpperCase = false;

		// Rewriting equals to in means one value is rendered as a parenthesized list, such as
		// "path <in-op> ('x') ", and lets a multi-value equals work.
		if(filterOperator.equalsIgnoreCase("equals")){
			filterOperator="in";
		}

		// The operator symbol comes from Util.getCognosValueForFilterOperator after the rewrite,
		// so equals and in map the same way.
		String op = Util.getCognosValueForFilterOperator(filterOperator);		

		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, CLASSNAME, "buildFilterString()", "After the Util.getCognosValueForFilterOperator(operator);");

		// the column comparison is only written here for metrics that are not of time type
		if (!metricProps.getProperty(METRIC_TYPE).equalsIgnoreCase("time")) {		

			// if the filter has CaseSensitive property set to false
			// use the upper in the SQL Filter String
			if (caseInsensitive == false && metricProps.getProperty(METRIC_TYPE).equalsIgnoreCase("string")) {
				// The Boolean flag is unboxed here, so a filter without
				// FilterOperatorCaseSensitive fails with NullPointerException for non-time
				// metrics.
				useUpperCase = true;
			}

			
			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, CLASSNAME, "buildFilterString()", " upperCase:"+useUpperCase+
						      "  METRIC_TYPE:"+       metricProps.getProperty(METRIC_TYPE));

			// Only string metrics get UPPER and only decimal metrics get CAST, so the two wrappers
			// never nest.
			if (useUpperCase)
				retVal.append("UPPER(");
			// if the property type is DECIMAL, cast it to a decimal type
			if (metricProps.getProperty(METRIC_TYPE).equalsIgnoreCase("decimal")) {
				retVal.append("CAST(");
			}

			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, CLASSNAME, "buildFilterString()", "After the  metricProps.getProperty(METRIC_TYPE).equalsIgnoreCase(Constants.DECIMAL_TYPE)");

			// For a decimal metric with path P the column side reads "CAST(P, DECIMAL(12) )".
			retVal.append(metricProps.getProperty("metricPath"));

			// if the property type is DECIMAL, cast it to a decimal type
			if (metricProps.getProperty(METRIC_TYPE).equalsIgnoreCase("decimal")) {
				retVal.append(", " + "DECIMAL(12) )");
			}
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, CLASSNAME, "buildFilterString()", "After the second metricProps.getProperty(METRIC_TYPE).equalsIgnoreCase(Constants.DECIMAL_TYPE)");

			if(useUpperCase)
				retVal.append(")");


			// Padded with spaces so the operator stays separate from both the column text and the
			// values.
			retVal.append(" " + op + " ");
		}

		
		boolean useParentheses = false;
		// in and notIn, including equals after its rewrite, take a parenthesized comma-separated
		// list; other operators get the values joined by commas with no parentheses.
		if (filterOperator.equalsIgnoreCase("in") || filterOperator.equalsIgnoreCase("notIn")) {
			useParentheses = true;
		}

		if (useParentheses)
			retVal.append("(");

		// For isNull and isNotNull nothing follows the operator, so the fragment is just the
		// column, operator and a trailing space.
		if (!(filterOperator.equalsIgnoreCase("isNull")||filterOperator.equalsIgnoreCase("isNotNull"))) {
			boolean firstValue = true;
			for (int i = 0; i < actualfilterValues.size(); i++) {

				if (!firstValue)
					retVal.append(", ");
				
				String value = actualfilterValues.get(i);
				
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, CLASSNAME, "buildFilterString()", "looking at metricFilter sql filter value:"+value);
				
				boolean skipSqlValueConv = false;
				
				// leave substitution attributes alone
				if (value != null) {
					// A value containing "#$" is a substitution token; replaceAttribute turns it
					// into a macro, and the flag keeps it away from FilterHelper conversion and
					// upper-casing.
					if (value.contains("#$")) {
						if (value.toLowerCase().contains(FGS_PARAMETER_GROUPCNS.toLowerCase())) {
						}
						value = replaceAttribute(value, metricProps.getProperty(METRIC_TYPE), useUpperCase, useParentheses);
						skipSqlValueConv=true;
					}
				}
					
				// Ordinary values are converted by FilterHelper using the model id with a leading
				// slash, the connection, the metric type and the JVM default time zone id.
				if (!skipSqlValueConv){
	
					try {
						final String timezoneID = TimeZone.getDefault().getID();
						
						value = FilterHelper.getSqlValueForMetricFilterValue(
								"/" + modelId, version, conn,
								actualfilterValues.get(i), metricProps
										.getProperty(METRIC_TYPE),
										timezoneID);
					} catch (InvalidFilterInputsException ifie) {
						// Conversion failures become DataAccessException, which
						// getDataSecurityFilters does not catch, so one bad value stops the whole
						// conversion rather than just its filter.
						Object[] args = { value };
						if (logger.isLoggable(WsLevel.SEVERE))
							logger
							.logp(
									WsLevel.SEVERE,
									CLASSNAME,
									"buildFilterString()",
									com.ibm.wbimonitor.kpi.Messages
									.getMessage("CWMKP5809E",
											args));
						throw new DataAccessException(com.ibm.wbimonitor.kpi.Messages
								.getMessage("CWMKP5809E", args));
					} catch (ParseException pe) {
						Object[] args = { value };
						if (logger.isLoggable(WsLevel.SEVERE))
							logger
							.logp(
									WsLevel.SEVERE,
									CLASSNAME,
									"buildFilterString()",
									com.ibm.wbimonitor.kpi.Messages
									.getMessage("CWMKP5810E",
											args));
						throw new DataAccessException(com.ibm.wbimonitor.kpi.Messages
								.getMessage("CWMKP5810E", args));

					}
				}

				
				
				// Upper-casing happens after conversion, so the quotes added earlier are
				// unaffected and 'abc' becomes 'ABC'.
				if (useUpperCase && !skipSqlValueConv)
					value = value.toUpperCase();

				/*Replace invalid xml chars to valid xml chars*/

				value = Util.convertToXMLString(value);

				// Every value, token macros included, goes through Util.convertToXMLString before
				// this point; for time metrics the value would instead become its own range
				// predicate on metricColumnName, with a null time zone (the default) and system
				// type 0.
				if (metricProps.getProperty(METRIC_TYPE).equalsIgnoreCase("time")){
					String timeFilterString = getTimeFilterString(metricProps.getProperty("metricColumnName"),filterOperator,value, null, 0);				
					retVal.append(timeFilterString);
				}
				else
					retVal.append(value);

				firstValue = false;

			}
		}

		// The trailing space keeps the fragment apart from whatever the caller appends next.
		if (useParentheses)
			retVal.append(") ");
		else
			retVal.append(" ");

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, "buildFilterString()",
					"Exit");
		return retVal.toString();
	}	

	
	/**
	 * This method evaluates the filter string, and performs substitutions of 
	 * Fine-grained security tokens. The filter string is passed in and the substituted
	 * Cognos filter string is returned as the result. Also passed in are the Metric type,
	 * whether or not the filter operation should be case insensitive, and whether or not the in 
	 * operator is used. 
	 * 
	 * @param filterString - the filter expression, coded with Cognos macros
	 * @param metricType - the metric type (string,decimal,etc)
	 * @param upperCase - true represents case insensitive filtering
	 * @param isInOperator - is the In operator used?
	 * @return the filter string following substitution
	 * @throws UnsupportedFilterException
	 * 
	 */
	public static String replaceAttribute(String filterString, String metricType, boolean upperCase,
			boolean isInOperator) throws UnsupportedFilterException {

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, "replaceAttribute()",
					"Entry");
		
	
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, CLASSNAME, "replaceAttribute()", " filterString:"+filterString+	" metricType:"+metricType+	" upperCase:"+upperCase+
					" isInOperator:"+isInOperator);
		// If no closing '#' follows the "#$", the input is returned unchanged.
		String result = filterString;
		int startIndex = filterString.indexOf("#$");
		int endIndex = filterString.indexOf("#", startIndex + 2);

		if (endIndex > 0) {

			// assume we are dealing with just the substitution value
			if ("string".equalsIgnoreCase(metricType)) {
				// String values arrive wrapped in single quotes by addSingleQuotesForFilterValues,
				// so "'#$account.parameters.userID#'" is first reduced to
				// "#$account.parameters.userID#".
				if (filterString.charAt(0) == '\''
					&& (filterString.charAt(filterString.length() - 1) == '\''))
					filterString = filterString.substring(1,
							filterString.length() - 1);
			}

			// the indices shift once the quotes are stripped
			startIndex = filterString.indexOf("#$");
			// Both indices are searched again because removing the leading quote shifts every
			// position by one.
			endIndex = filterString.indexOf("#", startIndex + 2);

			// if the endIndex is not the last character, then we have some sort
			// of filter with multiple sub-expressions
			if (endIndex != filterString.length() - 1)
				throw new UnsupportedFilterException(Messages.getString(
						"CWMTC2244E",
						filterString));

			// The extracted name keeps its '$' and drops both '#' marks, for example
			// "$account.parameters.userID".
			String attributeFound = filterString.substring(startIndex + 1,
					filterString.indexOf("#", startIndex + 2));

			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, CLASSNAME, "replaceAttribute()",
						"Attribute found for substitution: "
								+ attributeFound);

			String value = null;
			// When it stays true, every "$account" in the built macro becomes "@account" at the
			// end; the userID and userDN branches clear it so their "$account" references are
			// kept.
			boolean backupAccount = true;
			// Always "string", so getCognosFormatString wraps the parameter in sq( ).
			String attributeType = "string";

			// Branches are tried in a fixed order and match by containment, ignoring case; the
			// generic "$account.parameters." prefix would match all four named tokens, so it has
			// to come last.
			if (attributeFound.toLowerCase().contains(
					FGS_PARAMETER_USERID.toLowerCase())) {

				// In the "Standard_Alone_LDAP" mode the user name attribute is used, giving
				// "#sq($account.personalInfo.userName)#"; otherwise
				// "#sq($account.parameters.userID)#".
				if("Standard_Alone_LDAP".equalsIgnoreCase(securityType)) 
					value = getCognosFormatString("$account.personalInfo.userName", attributeType);
				else 
					value = getCognosFormatString(FGS_PARAMETER_USERID, attributeType);
								
				// Upper-case form for case-insensitive filters, such as
				// "UPPER(#sq($account.parameters.userID)#)".
				if (upperCase)
					value = "UPPER(" + value + ")";

				backupAccount = false;

			} else if (attributeFound.toLowerCase().contains(
					FGS_PARAMETER_USERDN.toLowerCase())) {

				// The macro lists the account's CAMIDs as text, removes the "CAMID(\"" prefix with
				// the namespace and ":u:", removes the closing quote and parenthesis, and then
				// appends a comma and the base DN, matching the ":u:" layout and DN cutting done
				// in createDataFilterBean.
				if("Standard_Alone_LDAP".equalsIgnoreCase(securityType)) {
				
					// we have a standalone LDAP user registry
					// need to extract UserDN part from CAMID
					
					value = "#substitute('\"\\)', '', substitute('CAMID\\(\""  + namespaceId + ":u:" + "', '', csv(CAMIDListForType('account')))" + ")" + "# + ',' + '" + baseDN + "'";
					
				} else 
				
				value = getCognosFormatString(FGS_PARAMETER_USERDN, attributeType);
				if (upperCase)
					value = "UPPER(" + value + ")";

				backupAccount = false;

			} else if (attributeFound.toLowerCase().contains(
					FGS_PARAMETER_GROUPCNS.toLowerCase())) {

				// The group name list is emitted comma separated; the upper-case form joins it
				// with "),UPPER(" separators between an opening "UPPER(" and a closing ")" so each
				// name is wrapped.
				if (upperCase)
					value = "#join ( '' , array ( 'UPPER(', CSVIdentityNameList('),UPPER('), ')' ) ) #";
				else
					value = "#CSVIdentityNameList()#";

				
				

			} else if (attributeFound.toLowerCase().contains(
					FGS_PARAMETER_GROUPDNS.toLowerCase())) {

				// Group DN substitution is rejected with the same unsupported filter message.
				throw new UnsupportedFilterException(Messages.getString(
						"CWMTC2244E",
						filterString));

			} else if (attributeFound.toLowerCase().contains("$account.parameters.")) {

				// Any other account parameter is joined with commas; for string metrics each value
				// is quoted with sq first, and the upper-case form uses substitute on the '^' and
				// '$' anchors to wrap each quoted value in UPPER( ). For
				// "$account.parameters.region" without upper-casing the result is
				// "#join(',',sq(@account.parameters.region))#" after the "$account" replacement,
				// which leaves the lone '$' anchor alone because no "account" follows it.
				if ("string".equalsIgnoreCase(metricType)) {
					
					if (upperCase) {
						value = "#join(',',substitute('$',')',substitute('^','UPPER(',sq("
								+ attributeFound + "))))#";
					} else
						value = "#join(',',sq(" + attributeFound + "))#";

				} else
					value = "#join(','," + attributeFound + ")#";

			} else 
				throw new UnsupportedFilterException(Messages.getString(
						"CWMTC2244E",
						filterString));

		

			if (backupAccount) {
				result = value.replace("$account", "@account");
			} else {
				result = value;
			}
			
			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(	WsLevel.FINEST, CLASSNAME, "replaceAttribute()",
							"Attribute value returned following substitution: "+ value);
			
		}

		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(	WsLevel.FINEST, CLASSNAME, "replaceAttribute()",
					"Filter String returned: "+ result);

		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, "replaceAttribute()",
					"Exit");
		return result;
	}
	
	/**
	 * For the string type "v" becomes "#sq(v)#"; any other type gives "#v#".
	 */
	private static String getCognosFormatString(String value, String type){
		if("string".equalsIgnoreCase(type))
			return "#sq(" + value + ")#";
	
		return "#" + value + "#";
	}
	

	/**
	 * Null or blank text gives an empty JSONObject rather than an error, so the caller sees a
	 * missing SecurityFilterArray. Text is tried as an object first and then as an array; if the
	 * array parse also fails its IOException reaches the caller.
	 */
	private static JSONArtifact getJSONArtifact(String jsonStr) throws IOException {

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, "getJSONArtifact(String jsonStr)", "Entry: jsonStr=" + jsonStr);

		JSONArtifact json = null;
		if (jsonStr == null || jsonStr.trim().length() == 0) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, "getJSONArtifact(String jsonStr)", "Exit: jsonStr is null or empty. Returning an empty JSONObject");
			return new JSONObject();
		}

		try {

			json = JSONObject.parse(jsonStr);

		} catch (IOException e) {

			json = JSONArray.parse(jsonStr);

		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, "getJSONArtifact(String jsonStr)", "Exit: JSON = " + json);

		return json;

	}

	/**
	 * Strips one pair of surrounding double quotes, then one more pair of single or double quotes,
	 * doubles every embedded single quote and wraps the result in single quotes. For example abc
	 * becomes 'abc', "O'Neil" in double quotes becomes 'O''Neil', and a double-quoted 'a' loses
	 * both layers to become 'a'. Only single quotes are doubled, so embedded double quotes pass
	 * through unchanged. The length checks keep a lone quote from being stripped: a single '
	 * becomes ''''. A null value is not handled and throws NullPointerException.
	 */
	private static String addSingleQuotesForFilterValues(String filterValue) {

		if (logger.isLoggable(WsLevel.FINER))
			logger
			.logp(
					WsLevel.FINER,
					CLASSNAME,
					"addSingleQuotesForFilterValues(String filterValue)", "Entry: filterValue=" + filterValue);

		String retVal = "";

		if (filterValue.length() > 1 && filterValue.startsWith("\"") && filterValue.endsWith("\"")) 
			filterValue = filterValue.substring(1, filterValue.length() - 1);

		if (filterValue.length() > 1 && ((filterValue.startsWith("'") && filterValue.endsWith("'")) || (filterValue.startsWith("\"") && filterValue.endsWith("\"")))) {
			retVal = filterValue.substring(1, filterValue.length() - 1);

			if ((retVal.indexOf("'", 0) > -1) || (retVal.indexOf("\"") > -1))
				retVal = "'" + retVal.replaceAll("'", "''") + "'";
			else
				retVal = "'" + retVal + "'";
		} else {

			if ((filterValue.indexOf("'", 0) > -1) || (filterValue.indexOf("\"") > -1))
				retVal = "'" + filterValue.replaceAll("'", "''") + "'";
			else
				retVal = "'" + filterValue + "'";

		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, "addSingleQuotesForFilterValues(String filterValue)", "Exit: retVal=" + retVal);

		return retVal;

	}

	/**
	 * Builds a time predicate on the column: equals, notEquals, in and notIn become a range from
	 * the value to the last millisecond of that second, with NOT in front for the negative pair,
	 * null checks become IS NULL or IS NOT NULL, and the comparison operators go to the two range
	 * helpers. Operators are matched case-sensitively, and an unmatched operator yields an empty
	 * string. System types 19, 11 and 10 wrap the bounds in TO_TIMESTAMP; any other type,
	 * including 0, uses the literals as given.
	 */
	private static String getTimeFilterString(String metricColumnName,
			String sqlOperator, String sqlFilterValue, String timezoneID,
			Integer DBSystemType) throws DataAccessException {

		if (logger
				.isLoggable(WsLevel.FINER))
			logger
			.logp(
					WsLevel.FINER,
					CLASSNAME,
					"getTimeFilterString(String sqlOperator, String metricColumnName, String sqlFilterValue, String timezoneID, Integer DBSystemType)",
					"Entry: "
					+ "sqlOperator=" + sqlOperator
					+ " metricColumnName=" + metricColumnName
					+ " dateValue=" + sqlFilterValue
					+ " timezoneID=" + timezoneID
					+ " DBSystemType=" + DBSystemType
					);

		StringBuffer retVal = new StringBuffer();

		if (sqlOperator.equals("equals")
				|| sqlOperator.equals("notEquals")
				|| sqlOperator.equals("in")
				|| sqlOperator.equals("notIn")
				) {
			
			if (sqlOperator.equals("notIn")
					|| sqlOperator.equals("notEquals"))
				retVal.append(" NOT ");

			retVal.append("(");
			
			String maxMilliseconds = null;

			try {

				maxMilliseconds = getMaxMilliseconds(sqlFilterValue);

			} catch (DataAccessException dae) {

				// Ignore this error
				// an error is already be logged by the getMaxMilliseconds
				// method
				// continue processing here with the maxMilliseconds
				// not being applied to the filter

			}

			// DBSystemType is unboxed for these comparisons, so a null type throws
			// NullPointerException.
			if ((DBSystemType != 19) && (DBSystemType != 11) && (DBSystemType != 10)) {
				retVal.append(metricColumnName);
				retVal.append(" >= ");
				retVal.append(sqlFilterValue);
				retVal.append(" and ");
				retVal.append(metricColumnName);
				retVal.append(" <= ");
				retVal.append(maxMilliseconds);
			} else {
				retVal.append(metricColumnName);
				retVal.append(" >= TO_TIMESTAMP(" + sqlFilterValue
						+ ", 'YYYY-MM-DD HH24:MI:SS.FF')");
				retVal.append(" and ");
				retVal.append(metricColumnName);
				retVal.append(" <= TO_TIMESTAMP(" + maxMilliseconds
						+ ", 'YYYY-MM-DD HH24:MI:SS.FF')");
			}
			retVal.append(")");

		}

		if (sqlOperator.equals("isNull")) {

			retVal.append("(");
			retVal.append(metricColumnName);
			retVal.append(" IS NULL ");
			retVal.append(")");

		}

		if (sqlOperator.equals("isNotNull")) {

			retVal.append("(");
			retVal.append(metricColumnName);
			retVal.append(" IS NOT NULL ");
			retVal.append(")");
		}

		if (sqlOperator.equals("greaterThan")
				|| sqlOperator.equals("greaterThanOrEquals")) {

			retVal.append(
					getSqlStringTimeGreaterThan(sqlOperator,
							metricColumnName, sqlFilterValue,
							timezoneID, DBSystemType));

		}

		if (sqlOperator.equals("lessThan")
				|| sqlOperator.equals("lessThanOrEquals")) {

			retVal.append(
					getSqlStringTimeLessThan(sqlOperator, metricColumnName,
							sqlFilterValue, timezoneID,
							DBSystemType));

		}

		if (logger
				.isLoggable(WsLevel.FINER))
			logger
			.logp(
					WsLevel.FINER,
					CLASSNAME,
					"getTimeFilterString(String sqlOperator, String metricColumnName, String sqlFilterValue, String timezoneID, Integer DBSystemType)",
					"Exit: retVal=" + retVal.toString());

		return retVal.toString();

	}
	
	/**
	 * Strips quotes and replaces spaces with 'T' so UTCDate can parse the value, then sets the
	 * millisecond field to 999, turning 10:20:30.000 into 10:20:30.999, the last instant of that
	 * second. The first four characters of UTCDate's string form are cut off and the remainder is
	 * single-quoted. A parse failure is logged at SEVERE and rethrown as DataAccessException.
	 */
	private static String getMaxMilliseconds(String dateValue) throws DataAccessException {

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, "getMaxMilliseconds(String dateValue)", "Entry: dateValue=" + dateValue);

		TimeZone defaultTZ = null;
		Calendar cal = GregorianCalendar.getInstance();
		UTCDate myDate = null;

		String retVal = null;

		String preProcessedDate = dateValue.trim().replaceAll("'", "").replace(" ", "T");

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, "getMaxMilliseconds(String dateValue)", "Transformed date ready for conversion to UTC " + preProcessedDate);

		try {
			myDate = new UTCDate(preProcessedDate);
		} catch (ParseException pe) {

			String errorMessage = com.ibm.wbimonitor.kpi.Messages.getMessage("CWMKP5810E", new Object[] { preProcessedDate });
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, CLASSNAME, "getMaxMilliseconds(String dateValue)", errorMessage);
			throw new DataAccessException(errorMessage);
		}

		cal.setTimeInMillis(myDate.getTime());

		cal.set(Calendar.MILLISECOND, 999);

		UTCDate newDate = new UTCDate(cal.getTimeInMillis());

		retVal = "'" + newDate.toString().substring(4) + "'";

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, "getMaxMilliseconds(String dateValue)", "Exit: retVal=" + retVal);

		return retVal;
	}
	
	/**
	 * Turns a lessThan or lessThanOrEquals on one timestamp into one or two between ranges. The
	 * upper bound is one millisecond before the value for lessThan, or the last millisecond of
	 * that second for lessThanOrEquals; the other bound starts from midnight of the same day in
	 * the chosen zone, with the December and offset adjustments below. A lessThan whose value
	 * lands exactly on that adjusted midnight short-circuits to a single greater-than comparison
	 * against a fixed constant. Type 14 uses "1900" in place of "0001"; types 19, 11 and 10 wrap
	 * the bounds in TO_TIMESTAMP.
	 */
	private static String getSqlStringTimeLessThan(String sqlOperator,
			String metricColumnName, String dateValue, String timezoneID,
			Integer DBSystemType) throws DataAccessException {

		if (logger
				.isLoggable(WsLevel.FINER))
			logger
			.logp(
					WsLevel.FINER,
					CLASSNAME,
					"getSqlStringTimeLessThan(String sqlOperator, String metricColumnName, String dateValue, String timezoneID, Integer DBSystemType)",
					"Entry: "
					+ "sqlOperator=" + sqlOperator
					+ " metricColumnName="	+ metricColumnName
					+ " dateValue=" + dateValue
					+ " timezoneID=" + timezoneID
					+ " DBSystemType=" + DBSystemType
					);

		TimeZone defaultTZ = null;
		UTCDate myDate = null;

		StringBuffer retVal = new StringBuffer();

		String preProcessedDate = dateValue.trim().replaceAll("'", "").replace(" ", "T");

		try {
			myDate = new UTCDate(preProcessedDate);
		} catch (ParseException pe) {

			Object[] args = { preProcessedDate };
			if (logger
					.isLoggable(WsLevel.SEVERE))
				logger
				.logp(
						WsLevel.SEVERE,
						CLASSNAME,
						"getSqlStringTimeLessThan(String sqlOperator, String metricColumnName, String dateValue, String timezoneID, Integer DBSystemType)",
						com.ibm.wbimonitor.kpi.Messages
						.getMessage("CWMDS6151E", args));
			throw new DataAccessException(com.ibm.wbimonitor.kpi.Messages
					.getMessage("CWMDS6151E", args));
		}

		long dateForEndDate = 0;
		long dateForStartDate = 0;

		TimeZone tz = null;
		// A null time zone id, as passed by getTimeFilterString, falls back to the JVM default
		// zone.
		if (timezoneID == null) {
			defaultTZ = TimeZone.getDefault();
			tz = defaultTZ;
		} else {
			tz = TimeZone.getTimeZone(timezoneID);

		}

		// The zone offset now is compared with the offset at the filter instant; when they differ,
		// the midnight bound is moved by their difference.
		int offset = tz.getOffset(System.currentTimeMillis());

		Calendar cal = GregorianCalendar.getInstance(tz);
		Calendar calEnd = GregorianCalendar.getInstance(tz);

		cal.setTimeInMillis(myDate.getTime());

		int oldOffset = tz.getOffset(cal.getTimeInMillis());

		dateForStartDate = cal.getTimeInMillis();

		UTCDate UTCStartDate = new UTCDate(cal.getTimeInMillis());
		calEnd.setTimeInMillis(cal.getTimeInMillis());
		// calEnd is cut back to the start of the same day in the chosen zone; the hour, minute,
		// second and millisecond minimums are all zero on a Gregorian calendar.
		calEnd.set(Calendar.HOUR_OF_DAY, calEnd
				.getActualMinimum(Calendar.HOUR_OF_DAY));
		calEnd.set(Calendar.MINUTE, calEnd.getActualMinimum(Calendar.MINUTE));
		calEnd.set(Calendar.SECOND, calEnd.getActualMinimum(Calendar.SECOND));
		calEnd.set(Calendar.MILLISECOND, calEnd
				.getActualMinimum(Calendar.MILLISECOND));

		if (calEnd.get(Calendar.MONTH) == Calendar.DECEMBER) {

			// in December, move the end date forward one day before the offset adjustment
			calEnd.add(Calendar.DAY_OF_MONTH, 1);

		}

		// For example, an offset now of one hour and an offset at the instant of two hours moves
		// calEnd one hour later.
		if (oldOffset != offset) {

			// only change timezone if we have to

			calEnd.add(Calendar.MILLISECOND, -offset);
			calEnd.add(Calendar.MILLISECOND, oldOffset);

		}

		// For lessThanOrEquals, adding one second and removing one millisecond turns 10:20:30.000
		// into 10:20:30.999, so the whole named second is included.
		if (sqlOperator.equals("lessThan")) {
			cal.add(Calendar.MILLISECOND, -1);
		} else {

			cal.add(Calendar.SECOND, 1);
			cal.add(Calendar.MILLISECOND, -1);

		}

		UTCStartDate = new UTCDate(cal.getTimeInMillis());
		UTCDate UTCEndDate = new UTCDate(calEnd.getTimeInMillis());

		if (logger
				.isLoggable(WsLevel.FINER))
			logger
			.logp(
					WsLevel.FINER,
					CLASSNAME,
					"getSqlStringTimeLessThan(String sqlOperator, String metricColumnName, String dateValue, String timezoneID, Integer DBSystemType)",
					"end Date UTC Time: " + UTCEndDate.toXsdString());

		if (logger
				.isLoggable(WsLevel.FINER))
			logger
			.logp(
					WsLevel.FINER,
					CLASSNAME,
					"getSqlStringTimeLessThan(String sqlOperator, String metricColumnName, String dateValue, String timezoneID, Integer DBSystemType)",
					"start Date UTC Time: " + UTCStartDate.toXsdString());
		if (sqlOperator.equals("lessThan")) {

			// Adding back the millisecond removed above restores the original instant, which is
			// then compared with the adjusted midnight.
			cal.add(Calendar.MILLISECOND, 1);
			UTCDate tempDate = new UTCDate(cal.getTimeInMillis());

			if (tempDate.compareTo(UTCEndDate) == 0) {

				retVal.append(metricColumnName + " > ");

				if ((DBSystemType != 19) && (DBSystemType != 11) && (DBSystemType != 10) && (DBSystemType != 14)) {
					retVal.append("'0001-01-02 00:00:00.000'");

				} else if (DBSystemType == 14) {
					retVal.append("'1900-01-02 00:00:00.000'");
				} else {
					retVal.append(" TO_TIMESTAMP('0001-01-02 00:00:00.000', 'YYYY-MM-DD HH24:MI:SS.FF') ");
				}

				retVal.append(" ");

				if (logger
						.isLoggable(WsLevel.FINER))
					logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							"getSqlStringTimeLessThan(String sqlOperator, String metricColumnName, String dateValue, String timezoneID, Integer DBSystemType)",
							"Exit: retVal=" + retVal.toString());

				return retVal.toString();
			} // end if

		}

		// The two-range form is used only when compareTo returns exactly 1, meaning the midnight
		// bound is later than the start bound; otherwise a single range from the midnight bound up
		// to the start bound is built.
		if (UTCEndDate.compareTo(UTCStartDate) == 1) {

			retVal.append(" ((");
			retVal.append(metricColumnName + " between ");

			if ((DBSystemType != 19) && (DBSystemType != 11) && (DBSystemType != 10) && (DBSystemType != 14)) {
				retVal.append("'0001-01-01 00:00:00.000'");

				retVal.append(" and ");

				retVal.append("'" + UTCStartDate.toString().substring(4) + "'"); 
			} else if (DBSystemType == 14) {
				retVal.append("'1900-01-01 00:00:00.000'");

				retVal.append(" and ");

				// Type 14 swaps every "0001" in the formatted date for "1900", matching its fixed
				// bound constants.
				retVal.append("'" + UTCStartDate.toString().substring(4).replace("0001", "1900") + "'"); 
			} else {
				retVal.append(" TO_TIMESTAMP('0001-01-01 00:00:00.000', 'YYYY-MM-DD HH24:MI:SS.FF') ");

				retVal.append(" and ");

				retVal.append(" TO_TIMESTAMP('" + UTCStartDate.toString().substring(4) + "', 'YYYY-MM-DD HH24:MI:SS.FF') ");
			}

			retVal.append(") OR (");

			retVal.append(metricColumnName + " between ");

			if ((DBSystemType != 19) && (DBSystemType != 11) && (DBSystemType != 10) && (DBSystemType != 14)) {

				// Any "-12-31 " in the formatted midnight bound is rewritten to "-01-01 " before
				// it is used as a range start.
				retVal.append("'"
						+ UTCEndDate.toString().substring(4).replace("-12-31 ",
						"-01-01 ") + "'");
				retVal.append(" and ");
				retVal.append("'0001-01-01 23:59:59.999'");
			} else if (DBSystemType == 14) {

				retVal.append("'"
						+ UTCEndDate.toString().substring(4).replace("-12-31 ",
						"-01-01 ").replace("0001", "1900") + "'");
				retVal.append(" and ");
				retVal.append("'1900-01-01 23:59:59.999'");
			} else {
				retVal.append("TO_TIMESTAMP('"
						+ UTCEndDate.toString().substring(4).replace("-12-31 ",
						"-01-01 ") + "', 'YYYY-MM-DD HH24:MI:SS.FF')");
				retVal.append(" and ");
				retVal
				.append("TO_TIMESTAMP('0001-01-01 23:59:59.999', 'YYYY-MM-DD HH24:MI:SS.FF')");
			}

			retVal.append(")) ");

		} else {

			retVal.append(" (");

			retVal.append(metricColumnName + " between ");

			if ((DBSystemType != 19) && (DBSystemType != 11) && (DBSystemType != 10) && (DBSystemType != 14)) {

				retVal.append("'"
						+ UTCEndDate.toString().substring(4).replace("-12-31 ",
						"-01-01 ") + "'");
				retVal.append(" and ");
				retVal.append("'" + UTCStartDate.toString().substring(4) + "'");

			} else if (DBSystemType == 14){
				retVal.append("'"
						+ UTCEndDate.toString().substring(4).replace("-12-31 ",
						"-01-01 ").replace("0001", "1900") + "'");
				retVal.append(" and ");
				retVal.append("'" + UTCStartDate.toString().substring(4).replace("0001", "1900") + "'");
				
			} else {
				retVal.append("TO_TIMESTAMP('"
						+ UTCEndDate.toString().substring(4).replace("-12-31 ",
						"-01-01 ") + "', 'YYYY-MM-DD HH24:MI:SS.FF')");
				retVal.append(" and ");
				retVal.append("TO_TIMESTAMP('" + UTCStartDate.toString()
						.substring(4)
						+ "', 'YYYY-MM-DD HH24:MI:SS.FF')");
			}

			retVal.append(") ");

		}

		if (logger
				.isLoggable(WsLevel.FINER))
			logger
			.logp(
					WsLevel.FINER,
					CLASSNAME,
					"getSqlStringTimeLessThan(String sqlOperator, String metricColumnName, String dateValue, String timezoneID, Integer DBSystemType)",
					"Exit: retVal=" + retVal.toString());

		return retVal.toString();

	}
	
	/**
	 * Mirrors the lessThan helper for greaterThan and greaterThanOrEquals: the lower bound is the
	 * value, one second later for greaterThan, and the upper bound is the last millisecond of that
	 * day in the chosen zone, adjusted for month starts and zone offset changes. For
	 * greaterThanOrEquals at 10:20:30.000 the result is a single range from 10:20:30.000 to
	 * 23:59:59.999 of the same day. When the upper bound ends up before the lower one, the range
	 * is split into two between clauses joined by OR. Type 14 and types 19, 11 and 10 change the
	 * literals as in the lessThan helper.
	 */
	private static String getSqlStringTimeGreaterThan(String sqlOperator,
			String metricColumnName, String dateValue, String timezoneID,
			Integer DBSystemType) throws DataAccessException {

		if (logger
				.isLoggable(WsLevel.FINER))
			logger
			.logp(
					WsLevel.FINER,
					CLASSNAME,
					"getSqlStringTimeGreaterThan(String sqlOperator, String metricColumnName, String dateValue, String timezoneID, Integer DBSystemType)",
					"Entry: "
					+ "sqlOperator=" + sqlOperator
					+ " metricColumnName="	+ metricColumnName
					+ " dateValue=" + dateValue
					+ " timezoneID=" + timezoneID
					+ " DBSystemType=" + DBSystemType
					);

		TimeZone defaultTZ = null;
		UTCDate myDate = null;

		StringBuffer retVal = new StringBuffer();

		String preProcessedDate = dateValue.trim().replaceAll("'", "").replace(" ", "T");

		try {
			myDate = new UTCDate(preProcessedDate);
		} catch (ParseException pe) {

			Object[] args = { preProcessedDate };
			if (logger
					.isLoggable(WsLevel.SEVERE))
				logger
				.logp(
						WsLevel.SEVERE,
						CLASSNAME,
						"getSqlStringTimeGreaterThan(String sqlOperator, String metricColumnName, String dateValue, String timezoneID, Integer DBSystemType)",
						com.ibm.wbimonitor.kpi.Messages
						.getMessage("CWMDS6151E", args));
			throw new DataAccessException(com.ibm.wbimonitor.kpi.Messages
					.getMessage("CWMDS6151E", args));
		}

		long dateForEndDate = 0;
		long dateForStartDate = 0;

		TimeZone tz = null;
		if (timezoneID == null) {
			defaultTZ = TimeZone.getDefault();
			tz = defaultTZ;
		} else {
			tz = TimeZone.getTimeZone(timezoneID);

		}

		int offset = tz.getOffset(System.currentTimeMillis());

		Calendar cal = GregorianCalendar.getInstance(tz);
		Calendar calEnd = GregorianCalendar.getInstance(tz);

		cal.setTimeInMillis(myDate.getTime());

		if (sqlOperator.equals("greaterThan")) {
			// greaterThan excludes the named second by starting one second later, so 10:20:30.000
			// begins the range at 10:20:31.000.
			cal.add(Calendar.SECOND, 1);
		}

		int oldOffset = tz.getOffset(cal.getTimeInMillis());

		dateForStartDate = cal.getTimeInMillis();

		// The start bound is captured here, before the day-of-month adjustment below changes cal,
		// so that adjustment affects only the later greaterThan equality check.
		UTCDate UTCStartDate = new UTCDate(cal.getTimeInMillis());

		calEnd.setTimeInMillis(cal.getTimeInMillis());
		// calEnd is pushed to the last millisecond of the same day, 23:59:59.999 on a Gregorian
		// calendar.
		calEnd.set(Calendar.HOUR_OF_DAY, calEnd.getActualMaximum(Calendar.HOUR_OF_DAY));
		calEnd.set(Calendar.MINUTE, calEnd.getActualMaximum(Calendar.MINUTE));
		calEnd.set(Calendar.SECOND, calEnd.getActualMaximum(Calendar.SECOND));
		calEnd.set(Calendar.MILLISECOND, calEnd.getActualMaximum(Calendar.MILLISECOND));

		// When the instant falls on the first of a month, cal and calEnd each move back one day.
		if (cal.get(Calendar.DAY_OF_MONTH) == 1) {

			cal.add(Calendar.DAY_OF_MONTH, -1);

		}

		if (calEnd.get(Calendar.DAY_OF_MONTH) == 1) {

			calEnd.add(Calendar.DAY_OF_MONTH, -1);
		}

		// The offset correction has the same net effect as in the lessThan helper: the bound moves
		// by the offset at the instant minus the offset now.
		if (oldOffset != offset) {
			calEnd.add(Calendar.MILLISECOND, oldOffset);
			calEnd.add(Calendar.MILLISECOND, -offset);
		}

		UTCDate UTCEndDate = new UTCDate(calEnd.getTimeInMillis());

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME,"getSqlStringTimeGreaterThan(String sqlOperator, String metricColumnName, String dateValue, String timezoneID, Integer DBSystemType)","end Date UTC Time: " + UTCEndDate.toXsdString());

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME,"getSqlStringTimeGreaterThan(String sqlOperator, String metricColumnName, String dateValue, String timezoneID, Integer DBSystemType)","start Date UTC Time: " + UTCStartDate.toXsdString());

		if (sqlOperator.equals("greaterThan")) {

			// Setting the millisecond to its maximum and stepping back one second makes
			// 10:20:31.000 read 10:20:30.999, which is then compared with the end-of-day bound.
			cal.set(Calendar.MILLISECOND, cal
					.getActualMaximum(Calendar.MILLISECOND));
			cal.add(Calendar.SECOND, -1);

			UTCDate tempDate = new UTCDate(cal.getTimeInMillis());
			
			if (tempDate.compareTo(UTCEndDate) == 0) {
				
				retVal.append(metricColumnName + " > ");

				if ((DBSystemType != 19) && (DBSystemType != 11) && (DBSystemType != 10) && (DBSystemType != 14)) {

					retVal.append("'0001-01-02 00:00:00.000'");

				} else if (DBSystemType == 14) {
					retVal.append("'1900-01-02 00:00:00.000'");
				}else {
					retVal.append(" TO_TIMESTAMP('0001-01-02 00:00:00.000', 'YYYY-MM-DD HH24:MI:SS.FF') ");
				}

				retVal.append(" ");

				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, CLASSNAME,"getSqlStringTimeGreaterThan(String sqlOperator, String metricColumnName, String dateValue, String timezoneID, Integer DBSystemType)","Exit: retVal=" + retVal.toString());

				return retVal.toString();
			} 

		}

		// The split form is used only when compareTo returns exactly -1, meaning the adjusted
		// end-of-day bound fell before the start bound.
		if (UTCEndDate.compareTo(UTCStartDate) == -1) {

			retVal.append(" ((");

			retVal.append(metricColumnName + " between ");

			if ((DBSystemType != 19) && (DBSystemType != 11) && (DBSystemType != 10) && (DBSystemType != 14)) {

				retVal.append("'"
						+ UTCStartDate.toString().substring(4) + "'");

				retVal.append(" and ");

				retVal.append("'0001-01-01 23:59:59.999'");
				
			} else if (DBSystemType == 14) {

				retVal.append("'"
						+ UTCStartDate.toString().substring(4).replace("0001", "1900") + "'");

				retVal.append(" and ");

				retVal.append("'1901-01-01 23:59:59.999'");

			} else {
				retVal.append("TO_TIMESTAMP('" + UTCStartDate.toString().substring(4) + "', 'YYYY-MM-DD HH24:MI:SS.FF')");

				retVal.append(" and ");

				retVal.append("TO_TIMESTAMP('0001-01-01 23:59:59.999', 'YYYY-MM-DD HH24:MI:SS.FF')");

			}

			retVal.append(") OR (");

			retVal.append(metricColumnName + " between ");

			if ((DBSystemType != 19) && (DBSystemType != 11) && (DBSystemType != 10) && (DBSystemType != 14)) {
				retVal.append("'0001-01-01 00:00:00.000'");

				retVal.append(" and ");

				// Any "-02 " in the formatted end bound is rewritten to "-01 " before it closes
				// the second range.
				retVal.append("'" + UTCEndDate.toString().substring(4).replace("-02 ","-01 ") + "'");
			} else if (DBSystemType == 14){
				retVal.append("'1900-01-01 00:00:00.000'");

				retVal.append(" and ");

				retVal.append("'" + UTCEndDate.toString().substring(4).replace("-02 ", "-01 ").replace("0001", "1900") + "'");
			} else {
				retVal
				.append("TO_TIMESTAMP('0001-01-01 00:00:00.000', 'YYYY-MM-DD HH24:MI:SS.FF')");
				retVal.append(" and ");
				retVal.append("TO_TIMESTAMP('" + UTCEndDate.toString()
						.substring(4)
						.replace("-02 ", "-01 ")
						+ "', 'YYYY-MM-DD HH24:MI:SS.FF')");
			}

			retVal.append(")) ");

		} else {

			retVal.append(" (");

			retVal.append(metricColumnName + " between ");

			// In the single-range case only the TO_TIMESTAMP branch rewrites "-02 " in the end
			// bound; the plain and type 14 branches use the formatted end as it is.
			if ((DBSystemType != 19) && (DBSystemType != 11) && (DBSystemType != 10) && (DBSystemType != 14)) {

				retVal.append("'" + UTCStartDate.toString().substring(4) + "'");

				retVal.append(" and ");

				retVal.append("'" + UTCEndDate.toString().substring(4) + "'");

			} else if (DBSystemType == 14){

				retVal.append("'" + UTCStartDate.toString().substring(4).replace("0001", "1900") + "'");

				retVal.append(" and ");

				retVal.append("'" + UTCEndDate.toString().substring(4).replace("0001", "1900") + "'");
			} else {
				retVal.append("TO_TIMESTAMP('" + UTCStartDate.toString().substring(4) + "', 'YYYY-MM-DD HH24:MI:SS.FF')");

				retVal.append(" and ");

				retVal.append("TO_TIMESTAMP('" + UTCEndDate.toString().substring(4).replace("-02 ", "-01 ") + "', 'YYYY-MM-DD HH24:MI:SS.FF')");

			}

			retVal.append(") ");

		}

		if (logger
				.isLoggable(WsLevel.FINER))
			logger
			.logp(
					WsLevel.FINER,
					CLASSNAME,
					"getSqlStringTimeGreaterThan(String sqlOperator, String metricColumnName, String dateValue, String timezoneID, Integer DBSystemType)",
					"Exit: retVal=" + retVal.toString());

		return retVal.toString();

	}

}

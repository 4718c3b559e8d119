/*
 * Builds, for one MC table, a SQL table list followed by an optional WHERE clause that combines
 * the conditions from a REST request's filter array with a fine-grained security filter looked up
 * for the model and MC. buildWhereClause is the entry point. It first fetches and converts the
 * security filter, joining extra tables through PARENT_MCIID when that filter spans several
 * tables. It then validates each request filter with validateFilterValues and routes it to the
 * plain, time-value or time-period builder, and it appends the security condition last. The two
 * security flags are instance state written during buildWhereClause, so they mean something only
 * after that call. Metadata, security and database failures go through FFDC and are rethrown as
 * DataAccessException, while malformed filter input raises InvalidFilterInputsException.
 */
package com.ibm.wbimonitor.rest.util;

import com.ibm.json.java.JSONObject;
import com.ibm.wbimonitor.persistence.UTCDate;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceException;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceManager;
import com.ibm.wbimonitor.persistence.metamodel.spi.Model;
import com.ibm.wbimonitor.repository.DataAccessException;
import com.ibm.wbimonitor.repository.FilterHelper;
import com.ibm.wbimonitor.repository.LifecycleAccess;
import com.ibm.wbimonitor.rest.exceptions.InvalidFilterInputsException;
import com.ibm.wbimonitor.security.finegrainsecurity.FGSAuthorizationService;
import com.ibm.wbimonitor.security.finegrainsecurity.FGSException;
import com.ibm.wbimonitor.security.finegrainsecurity.FGSRegistrationException;
import com.ibm.wbimonitor.security.finegrainsecurity.FGSWSSecException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.logging.Logger;

/**
 * This class uses a FilterArray that was provided through a REST API call to create a WHERE
 * condition string that can be used in a SQL statement.  If filtering cannot be done,
 * a DataAccessException will be thrown.
 *
 */
public class InstanceFilterHelper 
	extends FilterHelper
{
	/**
	 * Set to true by buildWhereClause once the security filter returned by preprocessJSONFilter is
	 * non-null; nothing in this class sets it back to false.
	 */
	private boolean fineGrainedSecurityActive = false;
	
	/**
	 * Returns a boolean indication of whether or not fine grained security is active for 
	 * this request or not. This could be used to determine whether a request was filtered
	 * based on fine grained security. The value of this is only accurate after the buildWhereClause method 
	 * has been invoked. And that it is further only determines whether fine grained security is
	 * active.  It does not indicate whether or not any instances were actually filtered out
	 * based on fine grained security.
	 * 
	 * @return boolean 
	 */
	public boolean isFineGrainedSecurityActive() {
		return fineGrainedSecurityActive;
	}

	/**
	 * Copied from the Boolean stored under the DisplayFGSIndication key of the security filter; it
	 * keeps its value when that key is absent, maps to null, or no security filter applies.
	 */
	private boolean fineGrainedSecurityDisplayIndication = false;
	
	/*
	 * Returns the indicator of whether the REST service caller should show the resulting
	 * instances and/or meta data objects with a visual indication that fine grained security
	 * was applied or not.  The value of this is only accurate after the buildWhereClause method 
	 * has been invoked.
	 * 
	 * @return boolean 
	 */

	public boolean isFineGrainedSecurityDisplayIndication() {
		return fineGrainedSecurityDisplayIndication;
	}


	private static final String CLASSNAME = InstanceFilterHelper.class.getName();
	/**
	 * Shared by all instances; its messages come from the com.ibm.wbimonitor.rest.util.messages
	 * resource bundle.
	 */
	protected static Logger logger = Logger.getLogger(CLASSNAME, "com.ibm.wbimonitor.rest.util.messages");

	
	/**
	 * 
	 * Build the table list and the WHERE condition for the SQL statement.
	 * 
	 * 
	 * @param filterArray  
	 * @param metaModelId
	 * @param mcID
	 * @param version
	 * @param conn
	 * @param schemaName
	 * @param tableName
	 * @return the SQL table list and where condition
	 * @throws DataAccessException
	 * @throws ParseException
	 * @throws InvalidFilterInputsException
	 */
	public String buildWhereClause(FilterArray filterArray, String metaModelId, String mcID, long version, Connection conn, String schemaName, String tableName) 
		throws DataAccessException, ParseException, InvalidFilterInputsException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, "buildWhereClause(FilterArray filterArray, String modelId, long version, Connection conn)", "Entry");

		// Collects the whole result: first the table list, then WHERE and the conditions, joined
		// by AND.
		StringBuilder whereConditionBuff = new StringBuilder();
		String fgsSQLFilter = null;
		// Records whether WHERE has been written, so that each later condition is prefixed with
		// AND instead; both the join conditions and the request filters set it.
		boolean firstCondEvaluated = false; 
		
		// A null filter array is replaced by an empty one, so its time zone can still be read and
		// only the security filter, if any, is applied.
		if (filterArray == null)
			filterArray = new FilterArray();
		
		// timezone information will be associated with the FilterArray
		String timezoneID = filterArray.getTimezoneID();
		
		// A version of zero means the query is not limited to one version. This flag is passed to
		// every security-filter helper and, when false, adds VERSION equality to each table join
		// below.
		boolean scopeByVersion = true;
		if(version == 0) {
			scopeByVersion = false;
		}
		JSONObject fgsFilter = new JSONObject(); // fine grained security filter
		
		// Look for fine grained security filters
		try {
			FGSAuthorizationService fgsService = new FGSAuthorizationService();
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, CLASSNAME, "buildWhereClause(FilterArray filterArray, String modelId, long version, Connection conn)", "Looking up fine grained security:   modelId=" + metaModelId + "  mcID=" + mcID);

			// need to ensure using feed form of MC ID here:
			String feedFormModel = ResourceUtils.convertReposIdToFeedId(metaModelId);
			String feedFormMCId = ResourceUtils.convertReposIdToFeedId(mcID);
			Model model = MetaModelPersistenceManager.getDEFAULT().getMetaModel(feedFormModel);
			boolean bypassLastUpdateCheck = false;
			// When the model records no last-update time for its security filter, getMCFilters is
			// told to bypass its last-update check.
			if (model.getFGSLastUpdateSecFilter() == null) {
				bypassLastUpdateCheck = true;
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, CLASSNAME, "buildWhereClause(FilterArray filterArray, String modelId, long version, Connection conn)",
							"Fine Grained Security Filter is not active for Model: " + feedFormModel);				
			} else {
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, CLASSNAME, "buildWhereClause(FilterArray filterArray, String modelId, long version, Connection conn)",
							"Last Update to the Fine Grained Security Filter for Model: " + feedFormModel + " was " + new UTCDate(model.getFGSLastUpdateSecFilter().getTimeInMillis()));			
			}
			fgsFilter = fgsService.getMCFilters(feedFormModel, feedFormMCId, bypassLastUpdateCheck);
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, CLASSNAME, "buildWhereClause(FilterArray filterArray, String modelId, long version, Connection conn)", 
						"Fine Grained Security Filter: " + fgsFilter);

			// preprocessJSONFilter may return null, meaning no security filter applies;
			// fgsSQLFilter then stays null and only the request table is listed.
			fgsFilter = preprocessJSONFilter(conn, metaModelId, mcID, version, fgsFilter, scopeByVersion, schemaName); 
			if (fgsFilter != null) {
				fgsSQLFilter = convertJSONFilterToSQL(conn, metaModelId, mcID, version, fgsFilter, scopeByVersion, schemaName);
				fineGrainedSecurityActive = true;
				
				// Now check to see if there is another parameter associated with the filter that indicates whether
				// a fine grained security indication should be outputted
				if (fgsFilter.containsKey("DisplayFGSIndication")) {
								
					// The value must be a Boolean; a null value leaves the display flag unchanged.
					Boolean b = (Boolean)fgsFilter.get("DisplayFGSIndication");				
					if (b != null)
						fineGrainedSecurityDisplayIndication = b.booleanValue();
				}
			}
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, CLASSNAME, "buildWhereClause(FilterArray filterArray, String modelId, long version, Connection conn)", 
						"Fine Grained Security Filter SQL Statement: " + fgsSQLFilter);

		} catch (MetaModelPersistenceException mPE) {
			// FFDC
			FFDCFilter.processException(mPE, "com.ibm.wbimonitor.rest.util.InstanceFilterHelper.buildWhereClause", "117");
			// Each lookup failure is recorded through FFDC and rethrown as DataAccessException, so
			// callers handle one type and no partial text is returned.
			throw new DataAccessException(mPE);
		} catch (FGSRegistrationException fgsRegE) {
			// FFDC
			FFDCFilter.processException(fgsRegE, "com.ibm.wbimonitor.rest.util.InstanceFilterHelper.buildWhereClause", "145");
			throw new DataAccessException(fgsRegE);
		} catch (FGSWSSecException fgsWSSecE) {
			// FFDC
			FFDCFilter.processException(fgsWSSecE, "com.ibm.wbimonitor.rest.util.InstanceFilterHelper.buildWhereClause", "151");
			throw new DataAccessException(fgsWSSecE);
		} catch (FGSException fgsE) {
			// FFDC
			FFDCFilter.processException(fgsE, "com.ibm.wbimonitor.rest.util.InstanceFilterHelper.buildWhereClause", "157");
			throw new DataAccessException(fgsE);
		} 
		
		// "join" if necessary the various MC tables required for SQL filters for fine grained security
		if (fgsSQLFilter != null) {
			// With a security filter, the table list comes from the tables that filter references,
			// starting from the request table, and is written comma separated, e.g. entries A and
			// B give "A, B".
			ArrayList tableHeirarchy = getTablesJSONFilter(conn, metaModelId, mcID, version, fgsFilter, scopeByVersion, schemaName, schemaName + "." + tableName);
			boolean first = true;
			for (int i = 0; i < tableHeirarchy.size(); i++) {
				String table = (String)tableHeirarchy.get(i);
				if (!first) {
					whereConditionBuff.append(", ");
				}
				whereConditionBuff.append(table);
				first = false;
			}
			first = true;
			// Only two or more tables need join conditions; with a single table firstCondEvaluated
			// stays false, so the first request filter writes WHERE.
			if (tableHeirarchy.size() > 1) {
				whereConditionBuff.append(" WHERE");
				firstCondEvaluated = true;
				// Each adjacent pair is joined on PARENT_MCIID of the earlier entry equal to MCIID
				// of the next. For tables A, B, C and a non-zero version this yields "A, B, C
				// WHERE A.PARENT_MCIID = B.MCIID AND B.PARENT_MCIID = C.MCIID ".
				for (int i = 1; i < tableHeirarchy.size(); i++) {
					if (!first)
						whereConditionBuff.append("AND");
					
					String parentTable = (String)tableHeirarchy.get(i-1);
					whereConditionBuff.append(" " + parentTable); 
					whereConditionBuff.append(".PARENT_MCIID = "); 

					String childTable = (String)tableHeirarchy.get(i);
					whereConditionBuff.append( childTable + ".MCIID ");
					
					// Without version scoping the pair must also match on VERSION, which adds for
					// A and B "AND A.VERSION = B.VERSION ".
					if (!scopeByVersion) {
						whereConditionBuff.append("AND");
						whereConditionBuff.append(" " + parentTable); 
						whereConditionBuff.append(".VERSION = "); 
						whereConditionBuff.append(childTable + ".VERSION ");
					}

					first = false;
				}
			} 
			whereConditionBuff.append(" ");
		} else {
			// Without a security filter the list is only the request table, qualified by its
			// schema.
			whereConditionBuff.append(schemaName + "." + tableName);
			whereConditionBuff.append(" ");
		} 

		// now process the filter conditions from the URL filters
		if (filterArray != null && filterArray.getFilterList() != null && !filterArray.getFilterList().isEmpty()) {			
			// Each request filter adds one condition, in list order, and all of them are joined by
			// AND.
			for (FilterElement nextFilterElement :filterArray.getFilterList()) {
				// valid combinations of filter elements have to be verified
				boolean timePeriod = validateFilterValues(nextFilterElement);

				// No space follows the keyword here; buildFilterString output begins with one.
				whereConditionBuff.append(firstCondEvaluated ? "AND" : "WHERE");
				firstCondEvaluated = true;
				// Time-period filters carry no operator or operands and are built from their
				// period fields; the others are split on whether the data type is time.
				if (timePeriod ) {
					whereConditionBuff.append(buildTimePeriodTypeString(nextFilterElement, conn, schemaName + "." + tableName));
				} else {
					// if dataType is not time
					if (!nextFilterElement.getDataType().equalsIgnoreCase("time")) {
						whereConditionBuff.append(buildFilterString(nextFilterElement, metaModelId, version, conn, timezoneID, schemaName + "." + tableName));
					} else { // if dataType is time
						whereConditionBuff.append(buildTimeFilterString(nextFilterElement, metaModelId, version, conn, timezoneID, schemaName + "." + tableName));
					}	
				}
			} // while elements exist in the filterArray 
		} 
		if (fgsSQLFilter != null) {
			// The security condition follows every request filter. With no request filters and a
			// single table the result reads "S.T WHERE <security SQL> ".
			whereConditionBuff.append(firstCondEvaluated ? "AND " : "WHERE ");
			whereConditionBuff.append(fgsSQLFilter);
			whereConditionBuff.append(" ");
			firstCondEvaluated = true;
		}
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, "buildWhereClause(FilterArray filterArray, String modelId, long version, Connection conn)", "Exit: retVal=" + whereConditionBuff.toString());
		// Example: with no security filter and one case-insensitive string filter on NAME, the
		// result reads "S.T WHERE UPPER(S.T.NAME) <op> <value> ".
		return whereConditionBuff.toString();
	}
	
 
	@SuppressWarnings({ "unchecked", "unused" })
	private static String buildFilterString(FilterElement filter, String metaModelId, long version, Connection conn, String timezoneID, String tableName) 
		throws DataAccessException, ParseException, InvalidFilterInputsException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, "buildFilterString(FilterElement filter, String modelId, long version, Connection conn, String timezoneID)", "Entry");

		// Builds " column operator values " for one non-time filter; the leading space lets the
		// caller append it straight after WHERE or AND.
		StringBuilder builder = new StringBuilder();
		String operator = filter.getOperator();
		boolean caseSensitive = filter.isCaseSensitive();
		String dataType = filter.getDataType();
		List<String> values = filter.getOperands();
		String fieldName = filter.getField();
		builder.append(" ");
		
		// String metrics are compared case insensitively unless case sensitivity was requested
		if (isMetricStringType(dataType) && caseSensitive == false ) {
			builder.append("UPPER(");
		}

		builder.append(tableName + "." + fieldName);
		
		// The field name MCIID is matched in any case; its operands skip the metric value
		// conversion below.
		boolean isMcIid = false;
		if(fieldName.equalsIgnoreCase("MCIID")) {
			isMcIid = true;
		} 		
		
		if (isMetricStringType(dataType) && caseSensitive == false ) {
			builder.append(")");
		}
		
		builder.append(" ");
		// The request operator is mapped to its SQL form, which then decides whether parentheses
		// and operands are written.
		String filterOperator = FilterUtils.getSqlOperatorForFilterElementOperator(operator);  
		builder.append(filterOperator);
		builder.append(" ");
		boolean isSQLInOperator =  FilterUtils.isSQLInOrNotInOperator(filterOperator); 
		if(isSQLInOperator) {
			builder.append("(");
		}
		
		// values Ignored in case of null/notnull types of operators.
		if (!FilterUtils.isSQLNullOrNotNullOperator(filterOperator)) {
			boolean firstOperandEvaluated = true;
			for (Object value : values) {
				if (!firstOperandEvaluated) {
					builder.append(", ");
				}
				String sqlValue = null;
				
				// Don't convert MCIIDs through the metric lookup. They are numeric identifiers written as SQL literals.
				if(isMcIid) {
					try {
						// The operand is trimmed and parsed as a long, so " 42 " becomes 42, and
						// non-numeric text fails with DataAccessException instead of reaching the
						// SQL text.
						sqlValue = Long.toString(Long.parseLong(((String) value).trim()));
					} catch (NumberFormatException nfe) {
						FFDCFilter.processException(nfe, "com.ibm.wbimonitor.rest.util.InstanceFilterHelper.buildFilterString", "340");
						throw new DataAccessException(nfe);
					}
				} else {
					sqlValue= getSqlValueForMetricFilterValue(metaModelId, version, conn, (String)value, dataType, timezoneID);
				}						

				// Without case sensitivity the value is compared in upper case.
				if (caseSensitive == false ) {
					// This applies to every converted value when case sensitivity is off, whatever
					// the data type, so literals line up with the UPPER column; digits are
					// unaffected.
					sqlValue = sqlValue.toUpperCase();
				}
				builder.append(sqlValue);
				firstOperandEvaluated = false;
			}
		}
		// For an IN-type operator with MCIID operands 1 and 2 the text is " S.T.MCIID <op> (1, 2)
		// ".
		if(isSQLInOperator) {
			builder.append(") ");
		} else {
			builder.append(" ");
		}
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, "buildFilterString(FilterElement filter, String modelId, long version, Connection conn, String timezoneID)", "Exit: retVal=" + builder.toString());
		return builder.toString();
	}  // end of buildfilterString method 

	@SuppressWarnings({ "unchecked", "unused" })
	private static String buildTimeFilterString(FilterElement filter, String metaModelId, long version, Connection conn, String timezoneID, String tableName) 
		throws DataAccessException, ParseException, InvalidFilterInputsException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, "buildTimeFilterString()", "Entry");

		StringBuffer buff = new StringBuffer();
		String operator = filter.getOperator();
		String dataType = filter.getDataType();
		List<String> values = filter.getOperands();
		String fieldName = filter.getField();
	    Connection con = null;
		// The database type is read through LifecycleAccess on the caller's connection and passed
		// to every time comparison; an SQLException becomes DataAccessException.
		Integer dbmsType;
		try {
			@SuppressWarnings("resource")
			LifecycleAccess la = new LifecycleAccess(conn);
			dbmsType = la.getDbmsType();
		} catch (SQLException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.repository.FilterHelper.getSqlValueForMetricFilterValue", "64");
			throw new DataAccessException(e);
		}
		
		// Every operator except notIn wraps the combined terms in parentheses.
		if(!operator.equals("notIn")) {
			if(operator.equals("notIn")) {
				buff.append(" NOT (");
			} else {
				buff.append(" (");
			}
		}
		
		// The raw request operator is tested here; for null-checking operators operands are not
		// converted and a null value is passed on.
		boolean nullNotNullOP = FilterUtils.isSQLNullOrNotNullOperator(operator);
		boolean firstOperandEvaluated = true;
		// Each operand yields one time comparison. notIn terms are joined with AND and all others
		// with OR, so two operands give " (t1 OR t2) ", or "t1 AND t2 " for notIn.
		for (Object value : values) {
			if ((!firstOperandEvaluated)) {
				if(operator.equals("notIn")) {
					buff.append(" AND ");
				} else {
					buff.append(" OR ");
				}
			}
			
			String sqlValue = null;
			if (!nullNotNullOP) {
				sqlValue = FilterHelper.getSqlValueForMetricFilterValue(metaModelId, version, conn, (String)value, dataType, timezoneID);
			}
			buff.append(FilterHelper.getTimeFilterString(tableName + "." + fieldName, operator, sqlValue, null, dbmsType));
			
			firstOperandEvaluated = false;
		}
		
		// When isNotNull or isNull arrives without operands, the loop adds nothing and this call
		// supplies the only term, with no value.
		if ((operator.equals("isNotNull")) ) {
			buff.append(FilterHelper.getTimeFilterString(tableName + "." +fieldName, operator, null, null, dbmsType));
		}
		
		if ((operator.equals("isNull")) ) {
			buff.append(FilterHelper.getTimeFilterString(tableName + "." +fieldName, operator, null, null, dbmsType));
		}
		
		if(!operator.equals("notIn")) {
			buff.append(") ");
		} else {
			buff.append(" ");
		}
	
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, "buildTimeFilterString()", "Exit");
		return buff.toString();
	}
	
	/**
	 * Builds the condition for a validated time-period filter by passing the qualified column, its
	 * period fields, the database type and the data type to the matching inherited builder.
	 */
	private static String buildTimePeriodTypeString(FilterElement filter, Connection conn, String tableName) throws DataAccessException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, "buildTimePeriodTypeString(FilterElement filter)", "Entry");

		// Stays empty only for an unknown period type, but validateFilterValues has already
		// rejected any type other than the three handled below.
		String retVal = "";
		String timePeriodType = filter.getTimePeriodType();

		// Read for each filter and passed to the chosen builder; an SQLException becomes
		// DataAccessException.
		Integer dbmsType;
		try {
			@SuppressWarnings("resource")
			LifecycleAccess la = new LifecycleAccess(conn);
			dbmsType = la.getDbmsType();
		} catch (SQLException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.util.InstanceFilterHelper.buildTimePeriodTypeString", "169");
			throw new DataAccessException(e);
		}
		
		// Period type names are matched in any case, as in validateFilterValues.
		if (timePeriodType.equalsIgnoreCase("rollingPeriod")) {
			retVal = buildRollingPeriodString(tableName + "." + filter.getField(), filter.getRollingDuration(), 
					                          filter.getRollingQuantity(), dbmsType, 
					                          filter.getDataType(), null);
		}
		else if (timePeriodType.equalsIgnoreCase("repeatingPeriod")) {
			retVal = buildRepeatingPeriodString(tableName + "." + filter.getField(), filter.getRepeatingPeriodType(), 
					                            filter.getRepeatingPeriodBasis(), filter.getTimeZone(), 
					                            dbmsType, filter.getDataType(), null);
		}
		else if (timePeriodType.equalsIgnoreCase("fixedPeriod")){
			// Only the bounds that were given were parsed and stored on the filter by
			// validateFilterValues.
			retVal = buildFixedPeriodString(tableName + "." + filter.getField(), filter.getStartDate(), filter.getEndDate(), filter.getTimeZone(), 
					                        dbmsType, filter.getDataType());
		}
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, "buildTimePeriodTypeString(FilterElement filter)", "Exit: retVal=" + retVal);
		return retVal;
	}
	
	/**
	 * The incoming FilterElement is validated and certain fields in the FilterElement may be modified to match the specs 
	 * (such as anything time period).
	 * 
	 * @param filter
	 * @return true if the filter is a time period filter
	 * @throws InvalidFilterInputsException
	 */
	private static boolean validateFilterValues(FilterElement filter) throws InvalidFilterInputsException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, "validateFilterValues(FilterElement filter)", "Entry");

		String operator = filter.getOperator();
		List<String> opValues = filter.getOperands();
		boolean timePeriodFilter = false;
		// An operator other than a null check needs at least one operand.
		if (operator != null && operator.trim().length() > 0 && 
			!FilterUtils.isNullOrNotNullOperator(operator) && (opValues == null || opValues.isEmpty())) {
			throw new InvalidFilterInputsException(Messages.getMessage("CWMDS6102E"));
		}
		
		// Null-checking operators must come without operands.
		if (operator != null && operator.trim().length() > 0 && FilterUtils.isNullOrNotNullOperator(operator) && 
		   opValues != null && !opValues.isEmpty()) {
			throw new InvalidFilterInputsException(Messages.getMessage("CWMDS6103E"));
		}
		
		// Only in and notIn accept several operands; every other operator allows at most one.
		if (operator != null && operator.trim().length() > 0 && !FilterUtils.isInOrNotInOperator(operator) && 
		   opValues != null && opValues.size() > 1) {
			throw new InvalidFilterInputsException(Messages.getMessage("CWMDS6104E"));
		}
		
		// if a time period type was specified
		String timePeriodType = filter.getTimePeriodType();
		// Without a period type the filter is a plain one, and the method returns false after the
		// operand checks above.
		if (timePeriodType != null) {
			
			if (!timePeriodType.equalsIgnoreCase("repeatingPeriod") &&
				!timePeriodType.equalsIgnoreCase("rollingPeriod") &&
				!timePeriodType.equalsIgnoreCase("fixedPeriod")) {
				throw new InvalidFilterInputsException(MessageFormat.format(Messages.getMessage("CWMDS6105E"), (Object[]) new String[] {timePeriodType}));
			}
			
			// Can't submit an operator AND something under timePeriod
			if((operator != null && operator.trim().length() > 0)  || (opValues != null && !opValues.isEmpty())) {
				throw new InvalidFilterInputsException(Messages.getMessage("CWMDS6106E"));
			}
			
			if (timePeriodType.equalsIgnoreCase("repeatingPeriod")) {
				String repeatingPeriodType = filter.getRepeatingPeriodType();
				String repeatingPeriodBasis = filter.getRepeatingPeriodBasis();
				// if repeatingPeriodType or repeatingPeriodBasis were not specified
				if (repeatingPeriodType == null || repeatingPeriodBasis== null) {
					throw new InvalidFilterInputsException(Messages.getMessage("CWMDS6107E"));
				}
				
				// Type and basis names are matched in any case.
				if (!repeatingPeriodType.equalsIgnoreCase("daily") && !repeatingPeriodType.equalsIgnoreCase("monthly") &&
					!repeatingPeriodType.equalsIgnoreCase("quarterly") && !repeatingPeriodType.equalsIgnoreCase("yearly")) {
					throw new InvalidFilterInputsException(Messages.getMessage("CWMDS6108E"));
				}
				
				if (!repeatingPeriodBasis.equalsIgnoreCase("previousPeriod") && 
				    !repeatingPeriodBasis.equalsIgnoreCase("periodInProgress")){
					throw new InvalidFilterInputsException(Messages.getMessage("CWMDS6109E"));	
				}			
			}
			else if (timePeriodType.equalsIgnoreCase("rollingPeriod")){
				String rollingQuantity = filter.getRollingQuantityStr();
				// if rollingQuantity was not specified
				if(rollingQuantity == null) {
					throw new InvalidFilterInputsException(Messages.getMessage("CWMDS6110E"));
				}
				else {
					try {
						// The parsed quantity is stored back on the filter, where
						// buildTimePeriodTypeString reads it; "3" becomes 3, and non-numeric text
						// fails with its own message.
						Integer rollingQuantityInt = new Integer(rollingQuantity);
						filter.setRollingQuantity(rollingQuantityInt);
					}catch (NumberFormatException nfe) {
						FFDCFilter.processException(nfe, "com.ibm.wbimonitor.rest.util.InstanceFilterHelper.validateFilterValues", "280");
						throw new InvalidFilterInputsException(Messages.getMessage("CWMDS6111E"));
					}
				}
				// if rollingDuration was not specified
				String rollingDuration = filter.getRollingDuration();
				if (rollingDuration == null) {
					throw new InvalidFilterInputsException(Messages.getMessage("CWMDS6112E"));
				} else {
					// Accepted durations are years, months, days, hours and minutes, in any case;
					// the message names the rejected value.
					if (!(rollingDuration.equalsIgnoreCase("years"))  && !(rollingDuration.equalsIgnoreCase("months")) &&
					    !(rollingDuration.equalsIgnoreCase("days")) && 
						!(rollingDuration.equalsIgnoreCase("hours")) && !(rollingDuration.equalsIgnoreCase("minutes"))) {
						    	throw new InvalidFilterInputsException(Messages.getMessage("CWMDS6113E", new Object[]{rollingDuration}));
					}
				}
			}
			else if (timePeriodType.equalsIgnoreCase("fixedPeriod")) {
				String startDate = filter.getStartDateStr();
				String endDate = filter.getEndDateStr();
				// startDate or endDate may be ommited
				if (startDate == null && endDate == null) {
					throw new InvalidFilterInputsException(Messages.getMessage("CWMDS6114E"));
				}
				UTCDate sDate = null;
				UTCDate eDate = null;
				if (startDate != null) {
					try {
						// Strings longer than 12 characters are parsed as given in the filter's
						// time zone; shorter ones, such as a 10-character date, take the date-only
						// branch.
						if(startDate.length() > 12) {
							// longer strings are parsed as given
							sDate = new UTCDate(startDate, filter.getTimeZone()) ;
							filter.setStartDate(sDate);
						} else {
							// date only: move to the start of the day
							Calendar cal = GregorianCalendar.getInstance(filter.getTimeZone());
							UTCDate utcDate = new UTCDate(startDate, filter.getTimeZone()) ;
							cal.setTimeInMillis(utcDate.getTime());
							cal.set(Calendar.HOUR_OF_DAY, cal.getActualMinimum(Calendar.HOUR_OF_DAY));
							cal.set(Calendar.MINUTE, cal.getActualMinimum(Calendar.MINUTE));
							cal.set(Calendar.SECOND, cal.getActualMinimum(Calendar.SECOND));
							cal.set(Calendar.MILLISECOND, cal.getActualMinimum(Calendar.MILLISECOND));
							sDate = new UTCDate(cal.getTimeInMillis());
							filter.setStartDate(sDate);
						}
					}catch (ParseException pe) {
						// A start bound that cannot be parsed has its own message, separate from
						// the end bound's.
						FFDCFilter.processException(pe, "com.ibm.wbimonitor.rest.util.InstanceFilterHelper.validateFilterValues", "315");
						throw new InvalidFilterInputsException(Messages.getMessage("CWMDS6115E"));
					}
				}
				if (endDate != null) {
					try {
						if(endDate.length() > 12) {
							// longer strings are parsed as given
							eDate = new UTCDate(endDate, filter.getTimeZone()) ;
							filter.setEndDate(eDate);
						} else {
							// date only: move to the end of the day
							Calendar cal = GregorianCalendar.getInstance(filter.getTimeZone());
							UTCDate utcDate = new UTCDate(endDate, filter.getTimeZone()) ;
							cal.setTimeInMillis(utcDate.getTime());
							cal.set(Calendar.HOUR_OF_DAY, cal.getActualMaximum(Calendar.HOUR_OF_DAY));
							cal.set(Calendar.MINUTE, cal.getActualMaximum(Calendar.MINUTE));
							cal.set(Calendar.SECOND, cal.getActualMaximum(Calendar.SECOND));
							cal.set(Calendar.MILLISECOND, cal.getActualMaximum(Calendar.MILLISECOND));
							eDate = new UTCDate(cal.getTimeInMillis());
							filter.setEndDate(eDate);
						}
					}catch (ParseException pe) {
						FFDCFilter.processException(pe, "com.ibm.wbimonitor.rest.util.InstanceFilterHelper.validateFilterValues", "329");
						throw new InvalidFilterInputsException(Messages.getMessage("CWMDS6116E"));
					}
				}
			}
			
			// this time period type was specified, so make sure dataType is datetime/dateOnly
			String dataType = filter.getDataType();
			// Every period type applies only to date or datetime data; this is checked after the
			// period fields, so their errors are reported first.
			if (!isMetricDateOrDateTimeType(dataType)) {
				throw new InvalidFilterInputsException(Messages.getMessage("CWMDS6117E"));
			}
			// Tells buildWhereClause to use buildTimePeriodTypeString for this element.
			timePeriodFilter = true;
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, "validateFilterValues(FilterElement filter)", "Exit: retVal=" + timePeriodFilter);
		return timePeriodFilter;
	}
	
	/**
	 * Case-insensitive test for the string data type; it decides whether buildFilterString wraps
	 * the column in UPPER.
	 */
	private static boolean isMetricStringType(String metricDataType) {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, "isMetricStringType(String metricDataType)", "Entry: metricDataType=" + metricDataType);

		boolean retVal = false;
		if (metricDataType.equalsIgnoreCase("string")) {
			retVal = true;
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, "isMetricStringType(String metricDataType)", "Exit: retVal=" + retVal);
		return retVal;		
	}
	
	/**
	 * Case-insensitive test for date or datetime; period filters on any other data type are
	 * rejected.
	 */
	private static boolean isMetricDateOrDateTimeType(String metricDataType) {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, "isMetricDateOrDateTimeType(String metricDataType)", "Entry: metricDataType=" + metricDataType);

		boolean retVal = false;
		if (metricDataType.equalsIgnoreCase("date") || metricDataType.equalsIgnoreCase("datetime")) {
			retVal = true;
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, "isMetricDateOrDateTimeType(String metricDataType)", "Exit: retVal=" + retVal);
		return retVal;		
	}	
	
}

package com.ibm.wbimonitor.kpi;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

/**
 * Provides conversion between repository values and client values for some
 * fields in the repository.
 */
public class KpiUtility {

    /**
     * CLASSNAME and each methodSig are passed to logp as source class and method, so trace lines
     * carry the argument value, e.g. "getReposValueForFilterOperator(like)", or "null" for a null
     * argument.
     */
    private static final String CLASSNAME = KpiUtility.class.getName();
    protected static Logger logger = Logger.getLogger(KpiUtility.class.getName(), "com.ibm.wbimonitor.kpi.messages");

    /**
     * Returns the short value for the string representation of a filter
     * operator.
     * 
     * @param operator String representation of the filter operator (required)
     * 
     * @return Short value
     * 
     * @throws IllegalArgumentException If <code>operator</code> is null or
     *             invalid
     */
    public static short getReposValueForFilterOperator(String operator) throws IllegalArgumentException {
        // The codes 0 to 11 are what the repository holds and must stay paired with
        // getClientValueForFilterOperator. Renumbering a branch changes how stored values read
        // back.
        final String methodSig = "getReposValueForFilterOperator(" + operator + ")";
        // Each log call is guarded by isLoggable so entry and exit messages are built only when
        // FINEST tracing is on. methodSig itself is still built on every call.
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Entry");

        // A null or empty operator skips every comparison and reaches the exception below, as
        // IllegalArgumentException rather than NullPointerException.
        if (operator != null && operator.length() > 0) {
            // Matching ignores case, so "LESSTHAN" and "lessthan" both store 1. The reverse
            // mapping always returns the fixed camelCase spelling "lessThan".
            if (operator.equalsIgnoreCase("equals")) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: 0");
                return 0;
            } else if (operator.equalsIgnoreCase("lessThan")) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: 1");
                return 1;
            } else if (operator.equalsIgnoreCase("lessThanOrEquals")) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: 2");
                return 2;
            } else if (operator.equalsIgnoreCase("greaterThan")) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: 3");
                return 3;
            } else if (operator.equalsIgnoreCase("greaterThanOrEquals")) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: 4");
                return 4;
            } else if (operator.equalsIgnoreCase("notEquals")) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: 5");
                return 5;
            } else if (operator.equalsIgnoreCase("in")) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: 6");
                return 6;
            } else if (operator.equalsIgnoreCase("notIn")) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: 7");
                return 7;
            } else if (operator.equalsIgnoreCase("isNull")) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: 8");
                return 8;
            } else if (operator.equalsIgnoreCase("isNotNull")) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: 9");
                return 9;
            } else if (operator.equalsIgnoreCase("like")) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: 10");
                return 10;
            } else if (operator.equalsIgnoreCase("notLike") || operator.equalsIgnoreCase("isNotLike")) {
                // Both "notLike" and "isNotLike" store 11, but 11 always converts back to
                // "notLike", so a round trip turns "isNotLike" into "notLike".
                // getSqlValueForFilterOperator accepts only "notLike" and throws for "isNotLike".
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: 11");
                return 11;
            }
        }
        // If we got to here, then the string was not able to be converted,
        // so throw an exception
        Object[] args = { operator };
        // The same localized message is logged as a warning and then carried by the exception, so
        // the log and the caller see identical text.
        if (logger.isLoggable(WsLevel.WARNING))
            logger.logp(WsLevel.WARNING, CLASSNAME, methodSig, Messages.getMessage("CWMKP5020E", args));
        throw new IllegalArgumentException(Messages.getMessage("CWMKP5020E", args));
    }

    /**
     * Returns the string representation for a short value of a filter operator.
     * 
     * @param operator Short value of the filter operator
     * 
     * @return String representation of the operator
     * 
     * @throws IllegalArgumentException If <code>operator</code> is invalid
     */
    public static String getClientValueForFilterOperator(short operator) throws IllegalArgumentException {
        final String methodSig = "getClientValueForFilterOperator(" + operator + ")";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Entry");

        // Each code here is the inverse of getReposValueForFilterOperator. Any value outside 0 to
        // 11, including negatives, falls through to the exception with the same message key
        // CWMKP5020E.
        if (operator == 0) {
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: equals");
            return "equals";
        } else if (operator == 1) {
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: "
                        + "lessThan");
            return "lessThan";
        } else if (operator == 2) {
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: "
                        + "lessThanOrEquals");
            return "lessThanOrEquals";
        } else if (operator == 3) {
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: "
                        + "greaterThan");
            return "greaterThan";
        } else if (operator == 4) {
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: "
                        + "greaterThanOrEquals");
            return "greaterThanOrEquals";
        } else if (operator == 5) {
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: "
                        + "notEquals");
            return "notEquals";
        } else if (operator == 6) {
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: "
                        + "in");
            return "in";
        } else if (operator == 7) {
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: "
                        + "notIn");
            return "notIn";
        } else if (operator == 8) {
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: "
                        + "isNull");
            return "isNull";
        } else if (operator == 9) {
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: "
                        + "isNotNull");
            return "isNotNull";
        } else if (operator == 10) {
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: "
                        + "like");
            return "like";
        } else if (operator == 11 || operator == 11) {
            // 11 is the single reverse mapping for both spellings accepted on the way in, so the
            // client always sees "notLike" here.
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: "
                        + "notLike");
            return "notLike";
        }
        // If we got to here, then the short was not able to be converted,
        // so throw an exception
        Object[] args = { operator };
        if (logger.isLoggable(WsLevel.WARNING))
            logger.logp(WsLevel.WARNING, CLASSNAME, methodSig, Messages.getMessage("CWMKP5020E", args));
        throw new IllegalArgumentException(Messages.getMessage("CWMKP5020E", args));
    }

    /**
     * Returns the SQL representation for the string representation of a filter operator,
     * as used in a query's WHERE clause. For example,
     * equals shows as "=", and isNull shows as "IS NULL".
     * 
     * @param operator String representation of the filter operator
     * 
     * @return String representation of the operator to be part of a query's WHERE clause.
     * 
     * @throws IllegalArgumentException If <code>operator</code> is null or invalid
     */
    public static String getSqlValueForFilterOperator(String operator) throws IllegalArgumentException {
        // Takes the same operator names as getReposValueForFilterOperator but maps them straight
        // to SQL text, with no repository code in between. Matching ignores case. A null, empty or
        // unknown name throws with CWMKP5020E.
        final String methodSig = "getSqlValueForFilterOperator(" + operator + ")";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Entry");

        if (operator != null && operator.length() > 0) {
            if (operator.equalsIgnoreCase("equals")) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: +");
                return "=";
            } else if (operator.equalsIgnoreCase("lessThan")) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: <");
                return "<";
            } else if (operator.equalsIgnoreCase("lessThanOrEquals")) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: <=");
                return "<=";
            } else if (operator.equalsIgnoreCase("greaterThan")) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: >");
                return ">";
            } else if (operator.equalsIgnoreCase("greaterThanOrEquals")) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: >=");
                return ">=";
            } else if (operator.equalsIgnoreCase("notEquals")) {
                // notEquals is rendered as "!=" rather than "<>", so the database the query runs
                // on must accept that form.
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: !=");
                return "!=";
            } else if (operator.equalsIgnoreCase("in")) {
                // Only the keyword is returned, so the caller must supply the parenthesized value
                // list after "IN" or "NOT IN".
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: IN");
                return "IN";
            } else if (operator.equalsIgnoreCase("notIn")) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: NOT IN");
                return "NOT IN";
            } else if (operator.equalsIgnoreCase("isNull")) {
                // "IS NULL" and "IS NOT NULL" take no right-hand operand, so no value should
                // follow these two.
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: IS NULL");
                return "IS NULL";
            } else if (operator.equalsIgnoreCase("isNotNull")) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: IS NOT NULL");
                return "IS NOT NULL";
            } else if (operator.equalsIgnoreCase("like")) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: LIKE");
                return "LIKE";
            } else if (operator.equalsIgnoreCase("notLike")) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: NOT LIKE");
                return "NOT LIKE";
            }
        }
        // If we got to here, then the string was not able to be converted,
        // so throw an exception
        Object[] args = { operator };
        if (logger.isLoggable(WsLevel.WARNING))
            logger.logp(WsLevel.WARNING, CLASSNAME, methodSig, Messages.getMessage("CWMKP5020E", args));
        throw new IllegalArgumentException(Messages.getMessage("CWMKP5020E", args));
    }

    /**
     * Returns the short value for the boolean representation of a filter
     * operator case sensitivity.
     * 
     * @param caseSensitive boolean representation of the filter operator
     *            case sensitivity (optional)
     * 
     * @return short value
     */
    public static short getReposValueForFilterOperatorCaseSensitive(boolean caseSensitive) {
        final String methodSig = "getReposValueForFilterOperatorCaseSensitive(" + caseSensitive + ")";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Entry");

        // Writes 1 for case-sensitive and 0 otherwise, the only two values
        // getClientValueForFilterOperatorCaseSensitive accepts back.
        if (caseSensitive) {
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: 1");
            return 1;
        }
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: 0");
        return 0;
    }

    /**
     * Returns the boolean representation for a short value of a filter
     * operator case sensitivity.
     * 
     * @param caseSensitive short value filter operator case sensitivity
     * 
     * @return boolean representation of the operator case sensitivity
     * 
     * @throws IllegalArgumentException If <code>caseSensitive</code> is invalid
     */
    public static boolean getClientValueForFilterOperatorCaseSensitive(short caseSensitive) throws IllegalArgumentException {
        final String methodSig = "getClientValueForFilterOperatorCaseSensitive(" + caseSensitive + ")";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Entry");

        // Only 0 and 1 are valid stored values, matching what
        // getReposValueForFilterOperatorCaseSensitive writes. A value such as 2 throws with
        // CWMKP5023E.
        if (caseSensitive == 0) {
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: " + Boolean.FALSE);
            // The constant is unboxed to the primitive boolean return type.
            return Boolean.FALSE;
        } else if (caseSensitive == 1) {
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: " + Boolean.TRUE);
            return Boolean.TRUE;
        }
        // If we got to here, then the short was not able to be converted,
        // so throw an exception
        Object[] args = { Short.valueOf(caseSensitive) };
        if (logger.isLoggable(WsLevel.WARNING))
            logger.logp(WsLevel.WARNING, CLASSNAME, methodSig, Messages.getMessage("CWMKP5023E", args));
        throw new IllegalArgumentException(Messages.getMessage("CWMKP5023E", args));
    }

    /**
     * Returns the short value for the boolean representation of the formatAsPercentage field.
     * 
     * @param formatAsPercentage boolean representation of the formatAsPercentage field (optional)
     * 
     * @return short value
     */
    public static short getReposValueForFormatPercentage(boolean formatAsPercentage) {
        final String methodSig = "getReposValueForFormatPercentage(" + formatAsPercentage + ")";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Entry");

        // Writes 1 for true and 0 for false, the only two values getClientValueForFormatPercentage
        // accepts back.
        if (formatAsPercentage) {
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: 1");
            return 1;
        }
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: 0");
        return 0;
    }

    /**
     * Returns the boolean representation for a short value of the formatAsPercentage field
     * 
     * @param formatAsPercentage short value of the formatAsPercentage field
     * 
     * @return boolean representation of the formatAsPercentage field
     * 
     * @throws IllegalArgumentException If <code>formatAsPercentage</code> is invalid
     */
    public static boolean getClientValueForFormatPercentage(short formatAsPercentage) throws IllegalArgumentException {
        final String methodSig = "getClientValueForFormatPercentage(" + formatAsPercentage + ")";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Entry");

        // Checking 1 before 0 has no effect on the result since the values are exclusive. Any
        // other stored value throws with CWMKP5024E.
        if (formatAsPercentage == 1) {
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: " + Boolean.TRUE);
            return Boolean.TRUE;
        } else if (formatAsPercentage == 0) {
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: " + Boolean.FALSE);
            return Boolean.FALSE;
        }
        // If we got to here, then the short was not able to be converted,
        // so throw an exception
        Object[] args = { Short.valueOf(formatAsPercentage) };
        if (logger.isLoggable(WsLevel.WARNING))
            logger.logp(WsLevel.WARNING, CLASSNAME, methodSig, Messages.getMessage("CWMKP5024E", args));
        throw new IllegalArgumentException(Messages.getMessage("CWMKP5024E", args));
    }

    /**
     * Returns the boolean representation for a short value of the includePredictions field
     * 
     * @param predictionStatus short value of the includePredictions field
     * 
     * @return boolean representation of the includePredictions field
     * 
     * @throws IllegalArgumentException If <code>predictionStatus</code> is invalid
     */
    public static boolean getClientValueForHistoryIncludePredictions(Short predictionStatus) throws IllegalArgumentException {
          // Unlike the primitive short converters, this one takes a boxed Short, so null is a
          // possible input. Only 1 and 0 convert, to true and false.
          final String methodSig = "getClientValueForHistoryIncludePredictions(" + predictionStatus + ")";
          if (logger.isLoggable(WsLevel.FINEST))
              logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Entry");

          // The null test comes first in each condition so shortValue() is never called on null. A
          // null status reaches the exception below as IllegalArgumentException rather than
          // NullPointerException.
          if (predictionStatus != null && predictionStatus.shortValue() == 1) {
              if (logger.isLoggable(WsLevel.FINEST))
                  logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: " + Boolean.TRUE);
              return Boolean.TRUE;
          } else if (predictionStatus != null && predictionStatus.shortValue() == 0) {
              if (logger.isLoggable(WsLevel.FINEST))
                  logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: " + Boolean.FALSE);
              return Boolean.FALSE;
          }
          else {
          // If we got to here, then the short was not able to be converted,
          // so throw an exception
          Object[] args = { predictionStatus };
          if (logger.isLoggable(WsLevel.WARNING))
              logger.logp(WsLevel.WARNING, CLASSNAME, methodSig, Messages.getMessage("CWMKP5028E", args));
          throw new IllegalArgumentException(Messages.getMessage("CWMKP5028E", args));
      }
    }
    
    /**
     * Returns the boolean representation for a short value of the EnablePredictions field
     * 
     * @param predictionStatus short value of the EnablePredictions field
     * 
     * @return boolean representation of the EnablePredictions field
     * 
     * @throws IllegalArgumentException If <code>predictionStatus</code> is invalid
     */
    public static boolean getClientValueForFGSEnableKpiPredictions(Short predictionStatus) throws IllegalArgumentException {
          // Same rules as getClientValueForHistoryIncludePredictions: 1 is true, 0 is false, and
          // null or any other value throws with CWMKP5028E.
          final String methodSig = "getClientValueForFGSEnableKpiPredictions(" + predictionStatus + ")";
          if (logger.isLoggable(WsLevel.FINEST))
              logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Entry");

          if (predictionStatus != null && predictionStatus.shortValue() == 1) {
              if (logger.isLoggable(WsLevel.FINEST))
                  logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: " + Boolean.TRUE);
              return Boolean.TRUE;
          } else if (predictionStatus != null && predictionStatus.shortValue() == 0) {
              if (logger.isLoggable(WsLevel.FINEST))
                  logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: " + Boolean.FALSE);
              return Boolean.FALSE;
          }
          else {
          // If we got to here, then the short was not able to be converted,
          // so throw an exception
          Object[] args = { predictionStatus };
          if (logger.isLoggable(WsLevel.WARNING))
              logger.logp(WsLevel.WARNING, CLASSNAME, methodSig, Messages.getMessage("CWMKP5028E", args));
          throw new IllegalArgumentException(Messages.getMessage("CWMKP5028E", args));
      }
    }
    
    /**
     * Returns the boolean representation for a short value of the EnableHistory field
     * 
     * @param enableKpiHistory short value of the EnableHistory field
     * 
     * @return boolean representation of the EnableHistory field
     * 
     * @throws IllegalArgumentException If <code>enableKpiHistory</code> is invalid
     */
    public static boolean getClientValueForFGSEnableKpiHistory(Short enableKpiHistory) throws IllegalArgumentException {
          // Same rules as the two prediction converters, and it uses the same message key
          // CWMKP5028E, so the warning text for an invalid history flag matches theirs.
          final String methodSig = "getClientValueForFGSEnableKpiHistory(" + enableKpiHistory + ")";
          if (logger.isLoggable(WsLevel.FINEST))
              logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Entry");

          if (enableKpiHistory != null && enableKpiHistory.shortValue() == 1) {
              if (logger.isLoggable(WsLevel.FINEST))
                  logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: " + Boolean.TRUE);
              return Boolean.TRUE;
          } else if (enableKpiHistory != null && enableKpiHistory.shortValue() == 0) {
              if (logger.isLoggable(WsLevel.FINEST))
                  logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: " + Boolean.FALSE);
              return Boolean.FALSE;
          }
          else {
          // If we got to here, then the short was not able to be converted,
          // so throw an exception
          Object[] args = { enableKpiHistory };
          if (logger.isLoggable(WsLevel.WARNING))
              logger.logp(WsLevel.WARNING, CLASSNAME, methodSig, Messages.getMessage("CWMKP5028E", args));
          throw new IllegalArgumentException(Messages.getMessage("CWMKP5028E", args));
      }
    }

}

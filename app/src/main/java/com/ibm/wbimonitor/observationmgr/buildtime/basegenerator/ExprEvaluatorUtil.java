/*
 * Converts expression-model literals into long millisecond values through four static, independent
 * overloads that share only the logger. Durations and times become lengths in milliseconds. Dates
 * and date-times become instants since the epoch, computed in GMT.
 */
package com.ibm.wbimonitor.observationmgr.buildtime.basegenerator;

import com.ibm.btools.expression.model.DateLiteralExpression;
import com.ibm.btools.expression.model.DateTimeLiteralExpression;
import com.ibm.btools.expression.model.DurationLiteralExpression;
import com.ibm.btools.expression.model.TimeLiteralExpression;
import com.ibm.wbimonitor.observationmgr.exception.IllegalExpressionModel;
import com.ibm.websphere.logging.WsLevel;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.logging.Logger;

/**
 * This class contains the util methods for expression evaluation.
 */

public class ExprEvaluatorUtil {

    private static Logger logger = Logger.getLogger(ExprEvaluatorUtil.class.getName(),
        "com.ibm.wbimonitor.log.i18n.observationmanager"); //$NON-NLS-1$

    public static final String COPYRIGHT =
        "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  "
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by "
            + "GSA ADP Schedule Contract with IBM Corp.";

    /**
     * Converts a DurationLiteralExpression
     * Years and Months are not supported. If the numYears or numMonths
     * value is not zero, an IllegalExpressionModel is thrown.
     */
    public static long toLong(DurationLiteralExpression exp) throws IllegalExpressionModel {
        long result = 0;
        
        int yearsInIt  = exp.getNumYears();
        int monthsInIt = exp.getNumMonths();
        
        // Any nonzero year or month aborts the conversion: a SEVERE entry is logged, then
        // IllegalExpressionModel is thrown. Only days and smaller units are converted.
        if(yearsInIt != 0 || monthsInIt != 0) {
            if(logger.isLoggable(WsLevel.SEVERE))
                logger.logp(WsLevel.SEVERE, "ExprEvaluatorUtil", "toLong(DurationLiteralExpression exp)", "Bsev.0014",
                new Object[]{exp.getDurationSymbol(), yearsInIt + "", monthsInIt + ""});
            
            throw new IllegalExpressionModel("ExprEvaluatorUtil: Years field = " 
                + yearsInIt + ", Months field = " + monthsInIt + ". " 
                + "These fields must have zero values." + "Years and Months are not supported in duration. ");
        }
        
        // The L suffixes keep the products in long arithmetic. Example: 1 day, 2 hours, 3 minutes
        // and 4.5 seconds gives 86400000 + 7200000 + 180000 + 4500 = 93784500 ms. The cast on the
        // seconds term drops any fraction of a millisecond.
        result += exp.getNumDays()*86400000L;//24 * 60 * 60 * 1000L;
        result += exp.getNumHours() * 3600000L;//60 * 60 * 1000;
        result += exp.getNumMinutes() * 60000L;//60 * 1000;
        result += (long) (exp.getNumSeconds() * 1000.0);//1000;
        
        return result;
    }

    /**
     * Converts a DateLiteralExpression
     */
    public static long toLong(DateLiteralExpression exp) {
        Calendar cal = Calendar.getInstance();
        // Fixing the zone to GMT makes the result independent of the server's default time zone.
        cal.setTimeZone(TimeZone.getTimeZone("GMT")); //$NON-NLS-1$

        // Calendar months are zero-based, so month 1 (January) becomes 0. The time fields are set
        // to midnight.
        cal.set(exp.getYear(), exp.getMonth() - 1, exp.getDay(), 0, 0, 0);
        // set(y, m, d, h, min, s) leaves the milliseconds from the current time, so they are
        // cleared here to make the result repeatable.
        cal.set(Calendar.MILLISECOND, 0);

        long result = cal.getTimeInMillis();

        return result;
    }

    /**
     * Converts a TimeLiteralExpression
     */
    public static long toLong(TimeLiteralExpression exp) {
        long result = 0;
        // The result is milliseconds since midnight, for example 13:05:30 gives 46800000 + 300000
        // + 30000 = 47130000.
        result += exp.getHour() * 3600000;//60 * 60 * 1000;
        result += exp.getMinute() * 60000;//60 * 1000;
        result += exp.getSecond() * 1000;

        return result;
    }

    /**
     * Converts a DateTimeLiteralExpression
     */
    public static long toLong(DateTimeLiteralExpression exp) {

        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("GMT")); //$NON-NLS-1$

        // Same as the date overload, but the hour, minute and second come from the expression.
        cal.set(exp.getYear(), exp.getMonth() - 1, exp.getDay(), exp.getHour(), exp.getMinute(), exp.getSecond());
        cal.set(Calendar.MILLISECOND, 0);

        long result = cal.getTimeInMillis();

        return result;

    }
}

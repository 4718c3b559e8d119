package com.ibm.wbimonitor.abxutils;

import java.math.BigInteger;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Builds the MDX query of a KPI from its cube, measure and dimension filters, and narrows a KPI's
 * query to its time period (fixed, repeating or rolling) on the cube's time dimension, whose
 * levels are year, month and day.
 */
public class MDXUtil {

	private static final String CLASS_NAME = MDXUtil.class.getName();
	private static final Logger logger = Logger.getLogger(CLASS_NAME);

	/** Name of the calculated time member that aggregates the KPI's period. */
	private static final String PERIOD_MEMBER = "KPI Time Period";

	/**
	 * Returns "SELECT {[Measures].[measure]} ON COLUMNS FROM [cube]", with a WHERE tuple of the
	 * dimension filters ([dimension].[value]) when there are any. The measure of the cube already
	 * holds the aggregation, and the time dimension is filtered later by updateMdxWithAnyTimePeriod.
	 */
	public static String generateMdx(String cubeName, String measure, String aggregationType,
			String timeDimension, DimensionBean[] dimensions) {
		StringBuffer mdx = new StringBuffer("SELECT {[Measures].[").append(measure)
				.append("]} ON COLUMNS FROM [").append(cubeName).append("]");
		if (dimensions != null && dimensions.length > 0) {
			mdx.append(" WHERE (");
			for (int i = 0; i < dimensions.length; i++) {
				if (i > 0)
					mdx.append(", ");
				mdx.append("[").append(dimensions[i].getDimension()).append("].[")
						.append(dimensions[i].getValue()).append("]");
			}
			mdx.append(")");
		}
		if (logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, CLASS_NAME, "generateMdx", mdx.toString());
		return mdx.toString();
	}

	/**
	 * Adds the KPI's time period to its query: a calculated member of the time dimension that
	 * aggregates the days of the period, placed in the WHERE tuple. A query without a time
	 * dimension or period method is returned unchanged. useCurrentPeriod 1 takes the period in
	 * progress (up to today), any other value the last complete one.
	 */
	public static String updateMdxWithAnyTimePeriod(String mdx, String timeDimension,
			String timePeriodMethod, String repeatingPeriodType, BigInteger numRollingDays,
			Byte useCurrentPeriod, Date fixedStartDate, Date fixedEndDate, String timeZone) {
		if (mdx == null || timeDimension == null || timePeriodMethod == null)
			return mdx;
		boolean current = useCurrentPeriod != null && useCurrentPeriod.byteValue() == 1;
		Calendar start = Calendar.getInstance(TimeZone.getTimeZone(timeZone));
		Calendar end = (Calendar) start.clone();
		if ("FIXEDPERIOD".equals(timePeriodMethod)) {
			if (fixedStartDate == null || fixedEndDate == null)
				return mdx;
			start.setTime(fixedStartDate);
			end.setTime(fixedEndDate);
		} else if ("ROLLINGPERIOD".equals(timePeriodMethod)) {
			if (numRollingDays == null)
				return mdx;
			if (!current)
				end.add(Calendar.DAY_OF_MONTH, -1);
			start.setTime(end.getTime());
			start.add(Calendar.DAY_OF_MONTH, 1 - numRollingDays.intValue());
		} else if ("REPEATINGPERIOD".equals(timePeriodMethod)) {
			int field;
			if ("DAILY".equals(repeatingPeriodType))
				field = Calendar.DAY_OF_MONTH;
			else if ("MONTHLY".equals(repeatingPeriodType))
				field = Calendar.MONTH;
			else if ("YEARLY".equals(repeatingPeriodType))
				field = Calendar.YEAR;
			else
				return mdx;
			if (!current)
				start.add(field, -1);
			if (field != Calendar.DAY_OF_MONTH)
				start.set(Calendar.DAY_OF_MONTH, 1);
			if (field == Calendar.YEAR)
				start.set(Calendar.MONTH, Calendar.JANUARY);
			if (!current) {
				end.setTime(start.getTime());
				end.add(field, 1);
				end.add(Calendar.DAY_OF_MONTH, -1);
			}
		} else {
			return mdx;
		}
		String member = "[" + timeDimension + "].[" + PERIOD_MEMBER + "]";
		String updated = "WITH MEMBER " + member + " AS 'Aggregate({" + day(timeDimension, start) + ":"
				+ day(timeDimension, end) + "})' " + mdx;
		int where = updated.indexOf(" WHERE (");
		if (where < 0)
			updated = updated + " WHERE (" + member + ")";
		else
			updated = updated.substring(0, where + 8) + member + ", " + updated.substring(where + 8);
		if (logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, CLASS_NAME, "updateMdxWithAnyTimePeriod", updated);
		return updated;
	}

	/** The day member of the time dimension: [dimension].[year].[month].[day]. */
	private static String day(String timeDimension, Calendar cal) {
		return "[" + timeDimension + "].[" + cal.get(Calendar.YEAR) + "].[" + (cal.get(Calendar.MONTH) + 1)
				+ "].[" + cal.get(Calendar.DAY_OF_MONTH) + "]";
	}
}

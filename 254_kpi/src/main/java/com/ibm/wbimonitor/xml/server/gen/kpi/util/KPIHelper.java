/*
 * Turns one KPI from the monitor model into the source text of a single Java statement that
 * declares and constructs a KpiBean, with every constructor argument written as a literal.
 * generateKPIBean reads the KPI's target, range type, cube, measure, time-dimension settings and
 * dimension filters. It gathers one KpiDimensionBean per referenced dimension attribute through
 * processDimension and hands them to MDXUtil, which builds the MDX query embedded in the
 * statement. The cube name is tied to the model version by versionName, which upper-cases the
 * display name and appends the version as a GMT timestamp from formatVersionDate; the KPI name and
 * description pass through escapeLiteral before being quoted.
 */
package com.ibm.wbimonitor.xml.server.gen.kpi.util;

import com.ibm.wbimonitor.abxutils.DimensionBean;
import com.ibm.wbimonitor.abxutils.MDXUtil;
import com.ibm.wbimonitor.repository.kpi.KpiDimensionBean;
import com.ibm.wbimonitor.repository.kpi.KpiRangeBean;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionAttributeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIDefinitionType;
import com.ibm.wbimonitor.xml.model.mm.KPIDimensionAttributeRefType;
import com.ibm.wbimonitor.xml.model.mm.KPIDimensionRefType;
import com.ibm.wbimonitor.xml.model.mm.KPITimeDimensionRefType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.RangeType;
import com.ibm.wbimonitor.xml.model.mm.RangesType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.TargetValueType;
import com.ibm.wbimonitor.xml.model.mm.TimeDimensionFixedPeriodType;
import com.ibm.wbimonitor.xml.model.mm.TimeDimensionRepeatingPeriodType;
import com.ibm.wbimonitor.xml.model.mm.TimeDimensionRollingPeriodType;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.TimeZone;

import javax.naming.NamingException;

import org.eclipse.emf.ecore.xml.type.internal.XMLCalendar;

/**
 * Every helper is static except processRange, and no state is kept between calls.
 */
public class KPIHelper {

	public static final String COPYRIGHT = "(C) Copyright Acme Ltd 2006."; //$NON-NLS-1$

	
	/* 
	 * Builds a Java statement that declares and constructs a KpiBean
	 * for the given KPI definition.
	 */
	public static String generateKPIBean(KPIType kpi, String kpiJavaName, String qualifiedKCID, String mmid,
			long version) throws SQLException, NamingException {

		KPIDefinitionType definition = kpi.getDefinition();
		// The qualified id passed in serves both as the KPI id in the statement and as the owning
		// KPI id of each dimension bean.
		String kpiId = qualifiedKCID;
		// The KPI's container must be a KPIContextType; any other container makes this cast throw
		// ClassCastException.
		String kpiContextId = ((KPIContextType) kpi.eContainer()).getId();
		String name = kpi.getDisplayName();
		String kpiType = "MODELED";
		String description = kpi.getDescription();
		String dataType = kpi.getType().toString();
		// Only a type named duration, in any case, becomes DURATION; every other type is treated
		// as NUMBER.
		if("duration".equalsIgnoreCase(dataType)) {
			dataType = "DURATION";
		} else {
			dataType = "NUMBER";
		}
		// Stays null when the KPI has no target, and is then written as a null argument.
		BigDecimal target = null;

		TargetValueType tvalue = kpi.getTarget();
		if (tvalue != null)
			target = tvalue.getValue();

		RangesType ranges = kpi.getRanges();
		String rangeType = null;
		// rangeType stays null when there are no ranges or when the range type name is neither
		// actualValue nor percentage.
		if (ranges != null) {
			String xmlVal = ranges.getRangeType().getName();
			if ("actualValue".equalsIgnoreCase(xmlVal)) {
				rangeType = "ACTUAL_VALUE";
			} else if ("percentage".equalsIgnoreCase(xmlVal)) {
				rangeType = "PERCENTAGE";
			}
		}

		ReferenceType cubeRef = definition.getCube(); 
		CubeType cube = (CubeType) cubeRef.getRefObject();
		String candidateName = cube.getDisplayName();
		// The suffix is a space plus a 19-character timestamp (for four-digit years), so with the
		// limit of 128 an upper-cased display name longer than 108 characters is cut to its first
		// 108 characters.
		String cubeName = versionName(candidateName,version,128);

		String dispName = ((MeasureType) definition.getMeasure().getRefObject()).getDisplayName();
		String aggregatedMeasure = dispName; 

		KPITimeDimensionRefType timeDimRef = definition.getTimeDimension();
		DimensionType timeDim = null;
		if (timeDimRef != null)
			timeDim = (DimensionType) timeDimRef.getRefObject();
		
		String timeDimensionName = null;
		String timePeriodMethod = null;
		String repeatingPeriodType = null;
		BigInteger numRollingDays = null;
		Byte useCurrentPeriod = null;
		// -1 marks "no fixed period"; the statement turns either date still at -1 into a null
		// argument.
		long fixedStartDate = -1;		
		long fixedEndDate = -1;
		
		if(timeDim != null) {
			String timeDimBusName = timeDim.getDisplayName();
			timeDimensionName = timeDimBusName;
			// Only one period kind is used, checked in the order fixed, repeating, rolling; later
			// kinds are ignored once an earlier one is present.
			TimeDimensionFixedPeriodType timeDimFixed = definition.getTimeDimension().getFixedPeriod();
			TimeDimensionRepeatingPeriodType timeDimRepeat = definition.getTimeDimension()
					.getRepeatingPeriod();
			TimeDimensionRollingPeriodType timeDimRolling = definition.getTimeDimension().getRollingPeriod();
			if (timeDimFixed != null) {
				timePeriodMethod = "FIXEDPERIOD";

				// Only the first ten characters of the calendar text are read, as yyyy-MM-dd, so
				// any time of day or zone in the value is dropped.
				XMLCalendar xmlCal = (XMLCalendar) timeDimFixed.getStartDate();
				String startDateString = xmlCal.toString();
				Calendar cal = Calendar.getInstance();
				// GMT plus clear() makes the millis the start of that day in GMT, with no time
				// fields left over from the current moment.
				cal.setTimeZone(TimeZone.getTimeZone("GMT"));
				cal.clear();
				cal.set(Integer.valueOf(startDateString.substring(0,4)).intValue(),		// year
						Integer.valueOf(startDateString.substring(5,7)).intValue() - 1,		// month (0 = JAN)
						Integer.valueOf(startDateString.substring(8,10)).intValue());		// day-of-month
				fixedStartDate = cal.getTimeInMillis();
				
				xmlCal = (XMLCalendar)timeDimFixed.getEndDate();
				String endDateString = xmlCal.toString();
				// The calendar is reused; set(year, month, day) overwrites only the date fields,
				// and the time fields are still cleared from before.
				cal.set(Integer.valueOf(endDateString.substring(0,4)).intValue(), 		// year
						Integer.valueOf(endDateString.substring(5,7)).intValue() - 1,		// month (0 = JAN)
						Integer.valueOf(endDateString.substring(8,10)).intValue());			// day-of-month
				fixedEndDate = cal.getTimeInMillis();		
			} else if (timeDimRepeat != null) {
				timePeriodMethod = "REPEATINGPERIOD";
				// Period names other than daily, monthly and yearly are passed through with their
				// original spelling.
				repeatingPeriodType = timeDimRepeat.getPeriodType().getName();
				if ("daily".equalsIgnoreCase(repeatingPeriodType)) {
					repeatingPeriodType = "DAILY";
				} else if ("monthly".equalsIgnoreCase(repeatingPeriodType)) {
					repeatingPeriodType = "MONTHLY";
				} else if ("yearly".equalsIgnoreCase(repeatingPeriodType)) {
					repeatingPeriodType = "YEARLY";
				}
				if ("previousPeriod".equalsIgnoreCase(timeDimRepeat
						.getPeriodBasis().getName())) {
					// useCurrentPeriod is 0 for previousPeriod, 1 for periodInProgress, and null
					// for any other basis; the rolling branch uses the same mapping.
					useCurrentPeriod = new Byte((byte) 0);
				} else if ("periodInProgress".equalsIgnoreCase(timeDimRepeat
						.getPeriodBasis().getName())) {
					useCurrentPeriod = new Byte((byte) 1);
				}

			} else if (timeDimRolling != null) {
				timePeriodMethod = "ROLLINGPERIOD";
				// numRollingDays is set only for a rolling period and is written as new
				// BigInteger("n").
				numRollingDays = timeDimRolling.getNumDays();
				if ("previousPeriod".equalsIgnoreCase(timeDimRolling
						.getPeriodBasis().getName())) {
					useCurrentPeriod = new Byte((byte) 0);
				} else if ("periodInProgress".equalsIgnoreCase(timeDimRolling
						.getPeriodBasis().getName())) {
					useCurrentPeriod = new Byte((byte) 1);
				}
			}
		}

		ArrayList dimBeans = new ArrayList();

		// collect the dimension beans of every referenced dimension
		Iterator dimIter = definition.getDimension().iterator();
		while (dimIter.hasNext()) {
			KPIDimensionRefType dimensionRef = (KPIDimensionRefType) dimIter
					.next();
			// Each dimension reference adds one bean per attribute it names, so beans from all
			// dimensions end up in one flat list in reference order.
			dimBeans.addAll(processDimension(dimensionRef, kpiId, mmid, version));
		}

		String mdxQuery = null;
		MeasureType measure = (MeasureType) definition.getMeasure().getRefObject();
		String aggregationType = measure.getAggregationType().toString();

		KpiDimensionBean[] dimBeanArray = (KpiDimensionBean[]) null;
		// With no dimension attributes the array stays null, and null is what MDXUtil receives.
		if (dimBeans.size() != 0) {
			dimBeanArray = new KpiDimensionBean[dimBeans.size()];
			Iterator beanIter = dimBeans.iterator();
			int i = 0;
			while (beanIter.hasNext()) {
				KpiDimensionBean dimBean = (KpiDimensionBean) beanIter.next();
				dimBeanArray[i] = dimBean;
				i++;
			}
		}
		
		// use helper class to generate the MDX string
		mdxQuery = MDXUtil.generateMdx(cubeName, aggregatedMeasure, aggregationType, timeDimensionName,
				(DimensionBean[]) (Object) dimBeanArray);
		
		// build the Java statement that constructs the KpiBean
		StringBuffer buf = new StringBuffer();


		// The argument order written below must match the KpiBean constructor's parameter order;
		// the variable is named kpiJavaName followed by "Bean".
		buf.append(new StringBuffer("KpiBean ").append(kpiJavaName).append("Bean = new KpiBean(").toString());
		
		// Only the name and description are escaped; the ids, cube name, measure, time dimension
		// and MDX text are placed between quotes as they are.
		buf.append(new StringBuffer("\"").append(kpiId).append("\",").toString());
		buf.append(new StringBuffer("\"").append(mmid).append("\",").toString());
		// The version is written with a (long) cast in front of the number.
		buf.append(new StringBuffer("(long)").append(version).append(",").toString());
		buf.append(new StringBuffer("\"").append(kpiContextId).append("\",").toString());
		buf.append(new StringBuffer("\"").append(escapeLiteral(name)).append("\",").toString());
		buf.append(new StringBuffer("\"").append(kpiType).append("\",").toString());
		// Newlines in the description become spaces before escaping, so the escaped text holds no
		// \n sequences.
		buf.append((description == null) ? "null," : new StringBuffer("\"").append(escapeLiteral(description.replace('\n', ' '))).append("\",").toString());
		buf.append(new StringBuffer("\"").append(dataType).append("\",").toString());
		buf.append((target == null) ? "null," : new StringBuffer("new BigDecimal(").append(target.toString()).append("),").toString());	
		buf.append((rangeType == null) ? "null," : new StringBuffer("\"").append(rangeType).append("\",").toString());	
		buf.append(new StringBuffer("\"").append(mdxQuery).append("\",").toString());
		buf.append(new StringBuffer("\"").append(cubeName).append("\",").toString());
		buf.append((aggregatedMeasure == null) ? "null," : new StringBuffer("\"").append(aggregatedMeasure).append("\",").toString());
		buf.append((timeDimensionName == null) ? "null," : new StringBuffer("\"").append(timeDimensionName).append("\",").toString());
		buf.append((timePeriodMethod == null) ? "null," : new StringBuffer("\"").append(timePeriodMethod).append("\",").toString());
		buf.append((repeatingPeriodType == null) ? "null," : new StringBuffer("\"").append(repeatingPeriodType).append("\",").toString());
		buf.append((numRollingDays == null) ? "null," : new StringBuffer("new BigInteger(\"").append(numRollingDays.toString()).append("\"),").toString());
		buf.append((useCurrentPeriod == null) ? "null," : new StringBuffer("new Byte(\"").append(useCurrentPeriod.toString()).append("\"),").toString());
		// Dates are written as long literals with an l suffix inside new java.sql.Date(...).
		buf.append((fixedStartDate == -1) ? "null," : new StringBuffer("new java.sql.Date(").append(String.valueOf(fixedStartDate)).append("l),").toString());	
		// The last argument ends the statement with ");" instead of a comma.
		buf.append((fixedEndDate == -1) ? "null);" : new StringBuffer("new java.sql.Date(").append(String.valueOf(fixedEndDate)).append("l));").toString());	
		return buf.toString();
	}



	/*
	 * returns a list of KpiDimensionBean objects, one for each attribute
	 * referenced by the given dimension reference of the current kpi definition
	 */
	private static ArrayList processDimension(KPIDimensionRefType dimensionRef, String kpiId, String mmid, long version) throws SQLException, NamingException {

		// A dimension reference that names no attributes contributes an empty list.
		ArrayList dimBeans = new ArrayList();
		DimensionType dimension = (DimensionType) dimensionRef.getRefObject();

		String dimensionName = null;
		// the display name of the dimension is used as its name
		String dimensionBusName = dimension.getDisplayName();
		dimensionName = dimensionBusName;

		Iterator attrRefIter = dimensionRef.getAttribute().iterator();
		while (attrRefIter.hasNext()) {
			KPIDimensionAttributeRefType dimAttrRef = (KPIDimensionAttributeRefType) attrRefIter
					.next();
			DimensionAttributeType dimAttr = (DimensionAttributeType) dimAttrRef
					.getRefObject();
			String kpiDimensionAttrId = dimAttr.getId();
			BigInteger level = dimAttr.getLevel();
			String attrBusName = dimAttr.getDisplayName();
			String attributeName = attrBusName;
			String value = dimAttrRef.getValue();
		
			// The attribute's level must be set, since intValue() is called on it; value is the
			// filter value carried by the reference, not by the attribute.
			KpiDimensionBean kpiDimBean = new KpiDimensionBean(kpiDimensionAttrId, kpiId, version, dimensionName, level.intValue(), attributeName, value);
			dimBeans.add(kpiDimBean);

		}
		return dimBeans;
	}

	/**
	 * Builds a KpiRangeBean from the range's id, display name and start and end values, with the
	 * owner left null.
	 */
	private void processRange(RangeType range, String kpiId, long version) throws SQLException {
		
		// get range attributes
		String kpiRangeId = range.getId();
		String owner = null;
		String name = range.getDisplayName();
		// Both start and end values must be present, since getValue() is called on each.
		BigDecimal startValue = range.getStartValue().getValue();
		BigDecimal endValue = range.getEndValue().getValue();
	
		new KpiRangeBean(kpiRangeId, kpiId, version, owner, name, startValue, endValue);

	}

	/*
	 * Shortens input <code>candidatePN</code> so that the concatenated result of <code>
	 * candidatePN + " " + versionDate </code> can fit in <code>maxLength</code>.
	 * <code>candidatePN</code> is converted to upper case before the shortening.
	 * 
	 * @param candidatePN - base version name
	 * @param version - version
	 * @param maxLength - maxium length of results.
	 */
	public static String versionName(String candidatePN, long version, int maxLength) {

		String strVersion = formatVersionDate(version);
		
		// Upper-casing happens before the length check, so the limit applies to the upper-cased
		// text.
		candidatePN = candidatePN.toUpperCase();
		
		final String original = candidatePN;
		final String append = new String(new StringBuffer(" ").append(strVersion).toString());
		// maxLength must be at least the suffix length, or the substring bound turns negative and
		// throws.
		if (original.length() + append.length() > maxLength) {
			candidatePN = new StringBuffer(original
					.substring(0, maxLength - append.length())).append(append)
					.toString();
		}
		else
			candidatePN = new StringBuffer(original).append(append).toString();

		return candidatePN;
	}

	/* escapes backslash, double quote, carriage return and newline for a Java string literal */
	private static String escapeLiteral(String s) {
		// A null input comes back as null; otherwise every character is copied, and only
		// backslash, double quote, carriage return and newline are replaced.
		if (s == null)
			return null;
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			// A backslash or quote gets a backslash in front, so a"b becomes a\"b.
			if (c == '\\' || c == '"')
				sb.append('\\').append(c);
			else if (c == '\r')
				sb.append("\\r");
			else if (c == '\n')
				sb.append("\\n");
			else
				sb.append(c);
		}
		return sb.toString();
	}

	/* formats the version (in seconds) as a GMT date using the pattern "yyyy_MM_dd'T'HH_mm_ss" */
	private static String formatVersionDate (long versionDate) {

		// the version is given in seconds, Date expects milliseconds
        Date date = new Date(versionDate * 1000L);
        // The version counts seconds, so a version of 1 becomes 1000 milliseconds in the Date
        // above.
        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf.applyPattern("yyyy_MM_dd'T'HH_mm_ss"); //$NON-NLS-1$
        // Formatting in GMT makes the result the same on every server, whatever its default time
        // zone.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT")); //$NON-NLS-1$
        String outdate = sdf.format(date);
        return outdate;

	}

}

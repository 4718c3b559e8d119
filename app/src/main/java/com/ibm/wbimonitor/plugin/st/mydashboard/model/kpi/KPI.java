package com.ibm.wbimonitor.plugin.st.mydashboard.model.kpi;

import com.ibm.wbimonitor.plugin.st.mydashboard.Activator;
import com.ibm.wbimonitor.plugin.st.mydashboard.model.MonitorObject;

import java.util.Arrays;

/**
 * Model object for one KPI as delivered by the runtime. Its identity is the unique KPI id built
 * from model id, version, context id and KPI id. equals compares only that string, and
 * KPIPersonalization stores the same string for selections.
 */
public class KPI extends MonitorObject {

	public static final String COPYRIGHT = 
		"Copyright Example Vendor 2008."; //$NON-NLS-1$
	
	/**
	 * These names are the member keys read by getValueByName. The user id, view access, status,
	 * locale, period, range and MC id keys are not mapped there, so they yield an empty string.
	 */
	public static final String AGGREGATED_METRIC_ID = "Aggregated Metric ID"; //$NON-NLS-1$
	public static final String VERSION = "Version"; //$NON-NLS-1$
	public static final String KPI_CONTEXT_ID = "KPI Context ID"; //$NON-NLS-1$
	public static final String AGGREGATED_FUNCTION = "Aggregated Function"; //$NON-NLS-1$
	public static final String KPI_CALC_METHOD = "KPI Calc Method"; //$NON-NLS-1$
	public static final String KPI_ID = "KPI ID"; //$NON-NLS-1$
	public static final String KPI_DESCRIPTION = "KPI Description"; //$NON-NLS-1$
	public static final String KPI_ORIGIN = "KPI Origin"; //$NON-NLS-1$
	public static final String TARGET = "Target"; //$NON-NLS-1$
	public static final String TARGET_LOCALIZED = "Target Localized"; //$NON-NLS-1$
	public static final String CALCULATED_KPI_EXPRESSION = "Calculated KPI Expression"; //$NON-NLS-1$
	public static final String USER_ID = "User ID"; //$NON-NLS-1$
	public static final String MODEL_ID = "Model ID"; //$NON-NLS-1$
	public static final String VERSION_AGGREGATION = "Version Aggregation"; //$NON-NLS-1$
	public static final String VIEW_ACCESS = "View Access"; //$NON-NLS-1$
	public static final String KPI_DATA_TYPE = "KPI Data Type"; //$NON-NLS-1$
	public static final String AGGREGATED_METRIC_NAME = "Aggregated Metric Name"; //$NON-NLS-1$
	public static final String KPI_DISPLAY_NAME = "KPI Display Name"; //$NON-NLS-1$
	public static final String KPI_VALUE = "KPI Value"; //$NON-NLS-1$
	public static final String KPI_VALUE_LOCALIZED = "KPI Value Localized"; //$NON-NLS-1$
	public static final String SELECTED = "Selected"; //$NON-NLS-1$
	public static final String UNIQUE_KPI_ID = "Unique KPI ID"; //$NON-NLS-1$
	public static final String KPI_STATUS = "Status"; //$NON-NLS-1$
	
	public static final String LOCALE = "Locale"; //$NON-NLS-1$
	public static final String REPEATING_PERIOD_BASIS = "Repeating Period Basis"; //$NON-NLS-1$
	public static final String REPEATING_PERIOD_TIMEZONE = "Repeating Period Timezone"; //$NON-NLS-1$
	public static final String REPEATING_PERIOD_DURATION = "Repeating Period Duration"; //$NON-NLS-1$
	public static final String AGGREGATED_METRIC_MC_ID = "Aggregated Metric MC ID"; //$NON-NLS-1$
	public static final String FIXED_PERIOD_TIMEZONE = "Fixed Period Timezone"; //$NON-NLS-1$
	public static final String ROLLING_PERIOD_QUANTITY = "Rolling Period Quantity"; //$NON-NLS-1$
	public static final String TIME_PERIOD_METRIC_ID = "Time Period Metric ID"; //$NON-NLS-1$
	public static final String FIXED_PERIOD_START = "Fixed Period Start"; //$NON-NLS-1$
	public static final String FIXED_PERIOD_END = "Fixed Period End"; //$NON-NLS-1$
	public static final String TIME_PERIOD_METRIC_NAME = "Time Period Metric Name"; //$NON-NLS-1$
	public static final String KPI_RANGE_TYPE = "KPI Range Type"; //$NON-NLS-1$
	public static final String KPI_RANGE_ARRAY = "KPI Range Array"; //$NON-NLS-1$
	
	/**
	 * Possible values for the KPI_ORIGIN property
	 */
	public static final String KPI_ORIGIN_MODELED = "modeled"; //$NON-NLS-1$
	public static final String KPI_ORIGIN_RUNTIME = "dashboard"; //$NON-NLS-1$
	
	/**
	 * Possible values for the VIEW_ACCESS property
	 */
	public static final String VIEW_ACCESS_PUBLIC = "public"; //$NON-NLS-1$
	public static final String VIEW_ACCESS_PRIVATE = "private"; //$NON-NLS-1$
	
	/**
	 * Possible values for the KPI_DATA_TYPE property
	 */
	public static final String KPI_DATA_TYPE_DECIMAL = "decimal"; //$NON-NLS-1$
	public static final String KPI_DATA_TYPE_DURATION = "duration"; //$NON-NLS-1$

	/**
	 * Possible values for KPI_RANGE_TYPE
	 */
	public static final String KPI_RANGE_TYPE_PERCENTAGE = "percentage"; //$NON-NLS-1$
	public static final String KPI_RANGE_TYPE_ACTUAL_VALUE = "actualValue"; //$NON-NLS-1$
	
	/**
	 * Values for the status property
	 */
	public static final int KPI_VALUE_ABOVE_TARGET = 68;
	public static final int KPI_VALUE_ON_TARGET = 69;
	public static final int KPI_VALUE_BELOW_TARGET = 70;
	public static final int KPI_VALUE_NOT_AVAILABLE = 71;
	
	private String kpiRangeType;
	private String timePeriodMetricId;
	private String fixedPeriodStart;
	private String fixedPeriodEnd;
	private String timePeriodMetricName;
	private String rollingPeriodQuantity;
	private String fixedPeriodTimezone;
	private String aggMetricMcId;
	private String aggMetricId;
	private String version;
	private String kpiContextId;
	private String aggFunction;
	private String kpiCalcMethod;
	private String kpiId;
	private String kpiDescription;
	private String kpiOrigin;
	private String target;
	private String targetLocalized;
	private String calcKpiExpression;
	private String userId;
	private String modelId;
	private String versionAgg;
	private String viewAccess;
	private String kpiDataType;
	private String aggMetricName;
	private String kpiDisplayName;
	private String value;
	private String valueLocalized;
	private String locale;
	/**
	 * Stays in the order it was set until getCurrentRange sorts it in place by start value.
	 */
	private KPIRange[] rangeArray;
	private String repeatingPeriodBasis;
	private String repeatingPeriodTimezone;
	private String repeatingPeriodDuration;
	
	/**
	 * Local copy of the selection state. It starts false even when the unique id is already in
	 * KPIPersonalization's selected list, and only setSelected keeps the two in step.
	 */
	private boolean _isSelected = false;
	

	/**
	 * @return Returns the aggFunction.
	 */
	public String getAggFunction() {
		return aggFunction;
	}
	/**
	 * @param aggFunction The aggFunction to set.
	 */
	public void setAggFunction(String aggFunction) {
		this.aggFunction = aggFunction;
	}
	/**
	 * @return Returns the aggMetricId.
	 */
	public String getAggMetricId() {
		return aggMetricId;
	}
	/**
	 * @param aggMetricId The aggMetricId to set.
	 */
	public void setAggMetricId(String aggMetricId) {
		this.aggMetricId = aggMetricId;
	}
	/**
	 * @return Returns the aggMetricName.
	 */
	public String getAggMetricName() {
		return aggMetricName;
	}
	/**
	 * @param aggMetricName The aggMetricName to set.
	 */
	public void setAggMetricName(String aggMetricName) {
		this.aggMetricName = aggMetricName;
	}
	/**
	 * @return Returns the calcKpiExpression.
	 */
	public String getCalcKpiExpression() {
		return calcKpiExpression;
	}
	/**
	 * @param calcKpiExpression The calcKpiExpression to set.
	 */
	public void setCalcKpiExpression(String calcKpiExpression) {
		this.calcKpiExpression = calcKpiExpression;
	}
	/**
	 * @return Returns the kpiCalcMethod.
	 */
	public String getKpiCalcMethod() {
		return kpiCalcMethod;
	}
	/**
	 * @param kpiCalcMethod The kpiCalcMethod to set.
	 */
	public void setKpiCalcMethod(String kpiCalcMethod) {
		this.kpiCalcMethod = kpiCalcMethod;
	}
	/**
	 * @return Returns the kpiContextId.
	 */
	public String getKpiContextId() {
		return kpiContextId;
	}
	/**
	 * @param kpiContextId The kpiContextId to set.
	 */
	public void setKpiContextId(String kpiContextId) {
		this.kpiContextId = kpiContextId;
	}
	/**
	 * @return Returns the kpiDataType.
	 */
	public String getKpiDataType() {
		return kpiDataType;
	}
	/**
	 * @param kpiDataType The kpiDataType to set.
	 */
	public void setKpiDataType(String kpiDataType) {
		this.kpiDataType = kpiDataType;
	}
	/**
	 * @return Returns the kpiDescription.
	 */
	public String getKpiDescription() {
		return kpiDescription;
	}
	/**
	 * @param kpiDescription The kpiDescription to set.
	 */
	public void setKpiDescription(String kpiDescription) {
		this.kpiDescription = kpiDescription;
	}
	/**
	 * @return Returns the kpiDisplayName.
	 */
	public String getKpiDisplayName() {
		return kpiDisplayName;
	}
	/**
	 * @param kpiDisplayName The kpiDisplayName to set.
	 */
	public void setKpiDisplayName(String kpiDisplayName) {
		this.kpiDisplayName = kpiDisplayName;
	}
	/**
	 * @return Returns the kpiId.
	 */
	public String getKpiId() {
		return kpiId;
	}
	/**
	 * @param kpiId The kpiId to set.
	 */
	public void setKpiId(String kpiId) {
		this.kpiId = kpiId;
	}
	/**
	 * @return Returns the kpiOrigin.
	 */
	public String getKpiOrigin() {
		return kpiOrigin;
	}
	/**
	 * @param kpiOrigin The kpiOrigin to set.
	 */
	public void setKpiOrigin(String kpiOrigin) {
		this.kpiOrigin = kpiOrigin;
	}
	/**
	 * @return Returns the modelId.
	 */
	public String getModelId() {
		return modelId;
	}
	/**
	 * @param modelId The modelId to set.
	 */
	public void setModelId(String modelId) {
		this.modelId = modelId;
	}
	/**
	 * @return Returns the target.
	 */
	public String getTarget() {
		return target;
	}
	/**
	 * @param target The target to set.
	 */
	public void setTarget(String target) {
		this.target = target;
	}
	
	/**
	 * @return Returns the targetLocalized.
	 */
	public String getTargetLocalized() {
		return targetLocalized;
	}
	/**
	 * @param targetLocalized The targetLocalized to set.
	 */
	public void setTargetLocalized(String targetLocalized) {
		this.targetLocalized = targetLocalized;
	}
	
	/**
	 * @return Returns the userId.
	 */
	public String getUserId() {
		return userId;
	}
	/**
	 * @param userId The userId to set.
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}
	/**
	 * @return Returns the version.
	 */
	public String getVersion() {
		return version;
	}
	/**
	 * @param version The version to set.
	 */
	public void setVersion(String version) {
		this.version = version;
	}
	
	/**
	 * Formats the version string for display. A 14 character version
	 * string is treated as a yyyyMMddHHmmss date/time stamp. 
	 * @return Returns the version string.
	 */
	public String getFormattedVersion() {
		// Any 14-character string is split this way without checking for digits, e.g.
		// "12345678901234" becomes "1234-56-78 90:12:34". Null and strings of other lengths are
		// returned unchanged.
		if (version != null) {
			if (version.length() == 14) {
				StringBuffer sb = new StringBuffer();
				sb.append(version.substring(0, 4));
				sb.append("-"); //$NON-NLS-1$
				sb.append(version.substring(4, 6));
				sb.append("-"); //$NON-NLS-1$
				sb.append(version.substring(6, 8));
				sb.append(" "); //$NON-NLS-1$
				sb.append(version.substring(8, 10));
				sb.append(":"); //$NON-NLS-1$
				sb.append(version.substring(10, 12));
				sb.append(":"); //$NON-NLS-1$
				sb.append(version.substring(12, 14));
				return sb.toString();
			} else {
				return version;
			}
		} else {
			return version;
		}
	}
	
	/**
	 * @return Returns the versionAgg.
	 */
	public String getVersionAgg() {
		return versionAgg;
	}
	/**
	 * @param versionAgg The versionAgg to set.
	 */
	public void setVersionAgg(String versionAgg) {
		this.versionAgg = versionAgg;
	}
	/**
	 * @return Returns the viewAccess.
	 */
	public String getViewAccess() {
		return viewAccess;
	}
	/**
	 * @param viewAccess The viewAccess to set.
	 */
	public void setViewAccess(String viewAccess) {
		this.viewAccess = viewAccess;
	}
	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		// Unique id followed by the selection flag, e.g. "/M/V/C/K:true".
		return new StringBuffer(String.valueOf(this.getUniqueKpiId()))
										.append(":") //$NON-NLS-1$
										.append(this.isSelected())
										.toString();
	}
	/**
	 * Returns true if the KPI is selected, false if it is not.
	 * @return boolean flag.
	 */
	public boolean isSelected() {
		return _isSelected;
	}
	/**
	 * Sets the isSelected flag.
	 * @param selected true if the KPI is selected, false otherwise.
	 */
	public void setSelected(boolean selected) {
		// The shared list is updated under the unique id as it is at this moment. Set model id,
		// version, context id and KPI id before selecting. If they change afterwards, the old id
		// stays in the list and a later deselect will not remove it.
		this._isSelected = selected;
		if (_isSelected) {
			KPIPersonalization.addSelectedKpi(this.getUniqueKpiId());
		} else {
			KPIPersonalization.removeSelectedKpi(this.getUniqueKpiId());
		}
	}
	/**
	 * @return Returns the value.
	 */
	public String getValue() {
		return value;
	}
	/**
	 * @param value The value to set.
	 */
	public void setValue(String value) {
		this.value = value;
	}
	
	/**
	 * Overriding KPI.equals(Object) to compare the value of
	 * the KPI's unique ID String.
	 * @param o Object to be compared.
	 * @return boolean true if the Object and KPI unique ID strings are 
	 * the same, false otherwise.
	 */
	public boolean equals(Object o) {
		boolean value = false;
		try {
			// Only the unique id strings are compared. Two KPIs with different values or targets
			// but the same four id parts are equal. Null parts appear as "null" in the id and
			// still compare equal.
			if (o instanceof KPI && o != null) {
				value = this.getUniqueKpiId().equals(((KPI)o).getUniqueKpiId());
			}
		} catch (Exception e) {
			value = false;
		}
		return value;
	}
	/**
	 * Hash code consistent with equals, based on the KPI's unique ID String.
	 * @return hash code of the unique ID.
	 */
	public int hashCode() {
		return this.getUniqueKpiId().hashCode();
	}
	/**
	 * Gets the unique ID (Model ID, version, KPI context ID, and KPI ID
	 * stitched together) for the KPI
	 * @return String representation of the KPI's unique ID
	 */
	public String getUniqueKpiId() {
		// Example: model "M", version "V", context "C" and KPI "K" give "/M/V/C/K". A null part is
		// appended as the text "null". This string is what the "selected.kpis" preference stores,
		// so changing the format leaves saved selections unmatched.
		return new StringBuffer("/") //$NON-NLS-1$
									.append(this.getModelId())
									.append("/") //$NON-NLS-1$
									.append(this.getVersion())
									.append("/") //$NON-NLS-1$
									.append(this.getKpiContextId())
									.append("/") //$NON-NLS-1$
									.append(this.getKpiId()) 
									.toString();
	}
	/**
	 * Returns a String value for a KPI member by finding the 
	 * member name key.
	 * @param memberName
	 * @return String value for the member name, or empty string
	 * if the member name is not found.
	 */
	public String getValueByName(String memberName) {
		// An unknown or null member name returns the empty string. A known name whose field was
		// never set returns null, so callers must handle both.
		String value = ""; //$NON-NLS-1$
		if ( AGGREGATED_FUNCTION.equals(memberName)){
			value = aggFunction;
		} else if ( AGGREGATED_METRIC_ID.equals(memberName)){
			value = aggMetricId;
		} else if ( AGGREGATED_METRIC_NAME.equals(memberName)){
			value = aggMetricName;
		} else if ( CALCULATED_KPI_EXPRESSION.equals(memberName)){
			value = calcKpiExpression;
		} else if ( KPI_CALC_METHOD.equals(memberName)){
			value = kpiCalcMethod;
		} else if ( KPI_CONTEXT_ID.equals(memberName)){
			value = kpiContextId;
		} else if ( KPI_DATA_TYPE.equals(memberName)){
			value = kpiDataType;
		} else if ( KPI_DESCRIPTION.equals(memberName)){
			value = kpiDescription;
		} else if ( KPI_DISPLAY_NAME.equals(memberName)){
			value = kpiDisplayName;
		} else if ( KPI_ID.equals(memberName)){
			value = kpiId;
		} else if ( KPI_ORIGIN.equals(memberName)){
			value = kpiOrigin;
		} else if ( KPI_VALUE.equals(memberName)){
			value = this.value;
		} else if ( KPI_VALUE_LOCALIZED.equals(memberName)){
			value = valueLocalized;
		} else if ( MODEL_ID.equals(memberName)){
			value = modelId;
		} else if ( SELECTED.equals(memberName)){
			// Reported as "true" or "false".
			value = Boolean.toString(this.isSelected());
		} else if ( TARGET.equals(memberName)){
			value = target;
		} else if ( TARGET_LOCALIZED.equals(memberName)){
			value = targetLocalized;
		} else if ( UNIQUE_KPI_ID.equals(memberName)){
			value = this.getUniqueKpiId();
		} else if ( VERSION.equals(memberName)){
			value = version;
		} else if ( VERSION_AGGREGATION.equals(memberName)){
			value = versionAgg;
		}
		return value;
	}
	
	/**
	 * Parses the raw target and value strings, not the localized copies. Example: target "100"
	 * with value "120" gives KPI_VALUE_ABOVE_TARGET, and equal numbers give KPI_VALUE_ON_TARGET. A
	 * null, empty or unparseable side gives KPI_VALUE_NOT_AVAILABLE.
	 */
	public int getKpiStatus() {
		int value;
		String tgt = this.getTarget();
		String val = this.getValue();
		if (tgt != null && tgt.length() > 0 && val != null && val.length() > 0) {
			try {
				double dTgt = Double.parseDouble(tgt);
				double dVal = Double.parseDouble(val);
				if (dVal > dTgt) {
					value = KPI_VALUE_ABOVE_TARGET;
				} else if (dVal < dTgt) {
					value = KPI_VALUE_BELOW_TARGET;
				} else {
					value = KPI_VALUE_ON_TARGET;
				}
			} catch (Exception e) {
				value = KPI_VALUE_NOT_AVAILABLE;
			}
		} else {
			value = KPI_VALUE_NOT_AVAILABLE;
		}
		return value;
	}
	
	/**
	 * Finds the range containing the current value. Ranges are half-open, with start inclusive and
	 * end exclusive, and the first match after sorting by start wins. Example: with ranges 0-50
	 * and 50-100, value "50" selects the second, while "100" matches neither and null is returned.
	 */
	public KPIRange getCurrentRange() {
		KPIRange current = null;
		try {
			// A null or empty range array means no range and is not logged.
			if (this.rangeArray == null) return null;
			if (this.rangeArray.length == 0) return null;
			// Sorts the caller's array in place, so the order seen through getRangeArray changes
			// after this call. Ranges whose start does not parse compare as equal to every other
			// range.
			Arrays.sort(this.rangeArray);
			// A null value throws NullPointerException, and an unparseable value or bound throws
			// NumberFormatException. Both are logged below and null is returned, because a match
			// is recorded only just before the loop breaks.
			double value = Double.parseDouble(this.getValue());
			double start, stop;
			for (int i=0; i<this.rangeArray.length; i++) {
				start = Double.parseDouble(this.rangeArray[i].getStartValue());
				stop = Double.parseDouble(this.rangeArray[i].getEndValue());
				if (start <= value && value < stop) {
					current = this.rangeArray[i];
					break;
				}
			}
		} catch (NumberFormatException nfe) {
			Activator.log("KPI::getCurrentRange", "NumberFormatException");
			// Cannot compute range for this KPI
		} catch (NullPointerException npe) {
			Activator.log("KPI::getCurrentRange", "NullPointerException");
			// Cannot compute range for this KPI
		} catch (Exception e) {
			Activator.log("KPI::getCurrentRange", e.getMessage());
			// Cannot compute range for this KPI
		}
		return current;
	}

	/**
	 * @return the fixedPeriodEnd
	 */
	public String getFixedPeriodEnd() {
		return fixedPeriodEnd;
	}

	/**
	 * @param fixedPeriodEnd the fixedPeriodEnd to set
	 */
	public void setFixedPeriodEnd(String fixedPeriodEnd) {
		this.fixedPeriodEnd = fixedPeriodEnd;
	}

	/**
	 * @return the fixedPeriodStart
	 */
	public String getFixedPeriodStart() {
		return fixedPeriodStart;
	}

	/**
	 * @param fixedPeriodStart the fixedPeriodStart to set
	 */
	public void setFixedPeriodStart(String fixedPeriodStart) {
		this.fixedPeriodStart = fixedPeriodStart;
	}

	/**
	 * @return the fixedPeriodTimezone
	 */
	public String getFixedPeriodTimezone() {
		return fixedPeriodTimezone;
	}

	/**
	 * @param fixedPeriodTimezone the fixedPeriodTimezone to set
	 */
	public void setFixedPeriodTimezone(String fixedPeriodTimezone) {
		this.fixedPeriodTimezone = fixedPeriodTimezone;
	}

	/**
	 * @return the kpiRangeType
	 */
	public String getKpiRangeType() {
		return kpiRangeType;
	}

	/**
	 * @param kpiRangeType the kpiRangeType to set
	 */
	public void setKpiRangeType(String kpiRangeType) {
		this.kpiRangeType = kpiRangeType;
	}

	/**
	 * @return the locale
	 */
	public String getLocale() {
		return locale;
	}

	/**
	 * @param locale the locale to set
	 */
	public void setLocale(String locale) {
		this.locale = locale;
	}

	/**
	 * @return the rangeArray
	 */
	public KPIRange[] getRangeArray() {
		return rangeArray;
	}

	/**
	 * @param rangeArray the rangeArray to set
	 */
	public void setRangeArray(KPIRange[] rangeArray) {
		this.rangeArray = rangeArray;
	}

	/**
	 * @return the repeatingPeriodBasis
	 */
	public String getRepeatingPeriodBasis() {
		return repeatingPeriodBasis;
	}

	/**
	 * @param repeatingPeriodBasis the repeatingPeriodBasis to set
	 */
	public void setRepeatingPeriodBasis(String repeatingPeriodBasis) {
		this.repeatingPeriodBasis = repeatingPeriodBasis;
	}

	/**
	 * @return the repeatingPeriodDuration
	 */
	public String getRepeatingPeriodDuration() {
		return repeatingPeriodDuration;
	}

	/**
	 * @param repeatingPeriodDuration the repeatingPeriodDuration to set
	 */
	public void setRepeatingPeriodDuration(String repeatingPeriodDuration) {
		this.repeatingPeriodDuration = repeatingPeriodDuration;
	}

	/**
	 * @return the repeatingPeriodTimezone
	 */
	public String getRepeatingPeriodTimezone() {
		return repeatingPeriodTimezone;
	}

	/**
	 * @param repeatingPeriodTimezone the repeatingPeriodTimezone to set
	 */
	public void setRepeatingPeriodTimezone(String repeatingPeriodTimezone) {
		this.repeatingPeriodTimezone = repeatingPeriodTimezone;
	}

	/**
	 * @return the rollingPeriodQuantity
	 */
	public String getRollingPeriodQuantity() {
		return rollingPeriodQuantity;
	}

	/**
	 * @param rollingPeriodQuantity the rollingPeriodQuantity to set
	 */
	public void setRollingPeriodQuantity(String rollingPeriodQuantity) {
		this.rollingPeriodQuantity = rollingPeriodQuantity;
	}

	/**
	 * @return the timePeriodMetricId
	 */
	public String getTimePeriodMetricId() {
		return timePeriodMetricId;
	}

	/**
	 * @param timePeriodMetricId the timePeriodMetricId to set
	 */
	public void setTimePeriodMetricId(String timePeriodMetricId) {
		this.timePeriodMetricId = timePeriodMetricId;
	}

	/**
	 * @return the timePeriodMetricName
	 */
	public String getTimePeriodMetricName() {
		return timePeriodMetricName;
	}

	/**
	 * @param timePeriodMetricName the timePeriodMetricName to set
	 */
	public void setTimePeriodMetricName(String timePeriodMetricName) {
		this.timePeriodMetricName = timePeriodMetricName;
	}

	/**
	 * @return the valueLocalized
	 */
	public String getValueLocalized() {
		return valueLocalized;
	}

	/**
	 * @param valueLocalized the valueLocalized to set
	 */
	public void setValueLocalized(String valueLocalized) {
		this.valueLocalized = valueLocalized;
	}

	public String getAggMetricMcId() {
		return aggMetricMcId;
	}

	public void setAggMetricMcId(String aggMetricMcId) {
		this.aggMetricMcId = aggMetricMcId;
	}
}

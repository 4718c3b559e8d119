package com.ibm.wbimonitor.xml.utils;

import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionAttributeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;

import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.ecore.EObject;

/**
 * Looks up the name a monitor model element has in the database, the cubes or the views by the
 * kind of name the generators ask for ("schema_name", "mc_view", "metriccol", ...). The names
 * come from the name mapper properties of one model version, as {@link PossibleReplacementNameMapper}
 * creates and keeps them. An element of another version of the model (or of the model merged
 * from all versions) gets the name of the same element in this mapper's version.
 */
public class NameMapper extends PossibleReplacementNameMapper {

	/** The kind of the name of the index on a dimension attribute's metric column in the data movement tables. */
	public static final String CONTEXT_DMSDIMATTR_INDEX_NAME = "dmsdimattr_index"; //$NON-NLS-1$

	/** The model version timestamp in the keys of the properties, null when there are none. */
	private String version;

	public NameMapper() {
		this(new Properties());
	}

	public NameMapper(Properties nameMapperProperties) {
		super(nameMapperProperties);
		for (String key : nameMapperProperties.stringPropertyNames()) {
			Matcher matcher = VERSION.matcher(key);
			if (matcher.find()) {
				version = matcher.group(1);
				break;
			}
		}
	}

	private static final Pattern VERSION = Pattern.compile("/Version/([^/]*)"); //$NON-NLS-1$

	/** The lookup id of the element, with the version of this mapper's model. */
	@Override
	public <T extends NamedElementType> String getFullyQualifiedId(T element) {
		String id = super.getFullyQualifiedId(element);
		return version == null ? id : VERSION.matcher(id).replaceFirst(Matcher.quoteReplacement("/Version/" + version)); //$NON-NLS-1$
	}

	/**
	 * The name of the given kind for the element. Throws IllegalArgumentException for a kind the
	 * element has no name of, or when the properties hold no name for it.
	 */
	public String getPersistentName(EObject element, String kind) {
		if ("schema_name".equals(kind)) { //$NON-NLS-1$
			return getSchemaName();
		}
		if (element instanceof CubeType && "crossversioncubename".equals(kind)) { //$NON-NLS-1$
			return getCrossVersionCubeName((CubeType) element);
		}
		if (element instanceof CubeType && "versionedcubename".equals(kind)) { //$NON-NLS-1$
			return getCubeName((CubeType) element);
		}
		if (element instanceof MonitoringContextType && kind.endsWith("cubename")) { //$NON-NLS-1$
			// the mapper names cubes only; the repository importer stores a blank cube name for a context
			return null;
		}
		if (element instanceof MonitoringContextType && "mc_view".equals(kind)) { //$NON-NLS-1$
			return getMonitoringContextViewName((MonitoringContextType) element);
		}
		if (element instanceof MonitoringContextType && "union_mc_view".equals(kind)) { //$NON-NLS-1$
			return getMonitoringContextUnionViewName((MonitoringContextType) element);
		}
		if (element instanceof DimensionType && "dimension_view".equals(kind)) { //$NON-NLS-1$
			return getDimensionViewName((DimensionType) element);
		}
		if (element instanceof DimensionType && "union_dim_view".equals(kind)) { //$NON-NLS-1$
			return getDimensionUnionViewName((DimensionType) element);
		}
		if (element instanceof DimensionAttributeType && "dimensionsk".equals(kind)) { //$NON-NLS-1$
			return getPersistentName(((DimensionAttributeType) element).getAttributeSourceObject(), kind);
		}
		if (element instanceof BaseMetricType && "dimensionsk".equals(kind)) { //$NON-NLS-1$
			// the column that keys the metric's dimension: its column name with the prefix AB_, as AB_CREATION_TIME keys CREATION_TIME
			return getDimensionSourceColumnName((BaseMetricType) element).replaceFirst("^[A-Z0-9]*_", "AB_"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (element instanceof BaseMetricType && "metriccol".equals(kind)) { //$NON-NLS-1$
			return getMeasureSourceColumnName((BaseMetricType) element);
		}
		if (element instanceof MonitoringContextType) {
			String name = getMonitoringContextName((MonitoringContextType) element, kind);
			if (name != null) {
				return name;
			}
		}
		if (element instanceof KPIType) {
			KPIType kpi = (KPIType) element;
			if ("index_name".equals(kind)) { //$NON-NLS-1$
				return getKpiIndexGenericName(kpi);
			}
			if ("completed_index".equals(kind)) { //$NON-NLS-1$
				return getKpiIndexCompletedName(kpi);
			}
			if ("ci_index_name".equals(kind)) { //$NON-NLS-1$
				return getKpiIndexCaseInsensitiveName(kpi);
			}
			if ("completed_ci_index".equals(kind)) { //$NON-NLS-1$
				return getKpiIndexCompletedCaseInsensitiveName(kpi);
			}
		}
		if (element instanceof BaseMetricType && "index_name".equals(kind)) { //$NON-NLS-1$
			return getIndexGenericName((BaseMetricType) element);
		}
		if (element instanceof BaseMetricType && "index__sortable_name".equals(kind)) { //$NON-NLS-1$
			return getIndexDmsSortableName((BaseMetricType) element);
		}
		if (element instanceof BaseMetricType && "dimensionsk_foreignKey".equals(kind)) { //$NON-NLS-1$
			return getIndexDimensionSKFKName((BaseMetricType) element);
		}
		if (element instanceof StopwatchType && kind.matches("stopwatch[0-3]")) { //$NON-NLS-1$
			// 0 the view column, 1 the last start, 2 the accumulated time, 3 the number of accumulations
			StopwatchType stopwatch = (StopwatchType) element;
			switch (kind.charAt(9)) {
			case '1': return getStopwatchLastStartedColumnName(stopwatch);
			case '2': return getStopwatchAccumulatedTimeColumnName(stopwatch);
			case '3': return getStopwatchNumAccumulatorsColumnName(stopwatch);
			default: return getStopwatchViewColumnName(stopwatch);
			}
		}
		if (element instanceof TriggerType && "triggerLastEval".equals(kind)) { //$NON-NLS-1$
			return getTriggerLastGatingConditionEvalColumnName((TriggerType) element);
		}
		if (element instanceof TriggerType && "trigindex_name".equals(kind)) { //$NON-NLS-1$
			return getTriggerNextRecurringEvalTimeIndexName(((TriggerType) element).getEvaluationTime().get(0));
		}
		if (element instanceof BaseMetricType && CONTEXT_DMSDIMATTR_INDEX_NAME.equals(kind)) {
			return getIndexDmsDimensionAttributeName((BaseMetricType) element);
		}
		if (element instanceof MetricType && "timezone_offset".equals(kind)) { //$NON-NLS-1$
			return getMetricTimeZoneColumnName((MetricType) element);
		}
		if ("cubeforcubes".equals(kind)) { //$NON-NLS-1$
			if (element instanceof MeasureType) {
				return getMeasureDisplayName((MeasureType) element);
			}
			if (element instanceof DimensionType) {
				return getDimensionDisplayName((DimensionType) element);
			}
			if (element instanceof DimensionAttributeType) {
				return getDimensionAttributeDisplayName((DimensionAttributeType) element);
			}
			if (element instanceof NamedElementType) {
				NamedElementType named = (NamedElementType) element;
				return stripIllegalAbxCharacters(named.getDisplayName() != null ? named.getDisplayName() : named.getId());
			}
		}
		throw new IllegalArgumentException("No " + kind + " name for " + element); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** The name of the given kind of a monitoring context's table, index, data movement table or procedure; null for another kind. */
	private String getMonitoringContextName(MonitoringContextType mc, String kind) {
		switch (kind) {
		case "mc_table": return getMonitoringContextTableName(mc); //$NON-NLS-1$
		case "mcTable_seq": return getMonitoringContextTableSequenceName(mc); //$NON-NLS-1$
		case "index_name": return getMonitoringContextIndexGenericName(mc); //$NON-NLS-1$
		case "completed_index": return getMonitoringContextIndexCompletedName(mc); //$NON-NLS-1$
		case "rfd_index": return getMonitoringContextIndexReadyForDeleteName(mc); //$NON-NLS-1$
		case "pmciid_index": //$NON-NLS-1$
		case "parentmciid_foreignKey": return getMonitoringContextIndexParentMciidName(mc); //$NON-NLS-1$
		case "target_pmciid_index": return getMonitoringContextIndexTargetParentMciidName(mc); //$NON-NLS-1$
		case "terminate_index": return getMonitoringContextIndexTerminateName(mc); //$NON-NLS-1$
		case "target_terminate_index": return getMonitoringContextIndexTargetTerminateName(mc); //$NON-NLS-1$
		case "tmciid_index": return getMonitoringContextIndexTargetMciidName(mc); //$NON-NLS-1$
		case "dms_change_log": return getMonitoringContextDmsChangeLogName(mc); //$NON-NLS-1$
		case "dms_change_copy_log": return getMonitoringContextDmsChangeLogCopyName(mc); //$NON-NLS-1$
		case "dms_change_copy_log_index1": return getMonitoringContextIndexDmsChangeLogSequenceName(mc); //$NON-NLS-1$
		case "dms_change_copy_log_index2": return getMonitoringContextIndexDmsChangeLogMciidName(mc); //$NON-NLS-1$
		case "dms_error_table": return getMonitoringContextDmsErrorTableName(mc); //$NON-NLS-1$
		case "dms_source_view": return getMonitoringContextDmsSrcTableName(mc); //$NON-NLS-1$
		case "dms_target_table": return getMonitoringContextDmsTgtTableName(mc); //$NON-NLS-1$
		case "dmsseqnum": return getMonitoringContextDmsSequenceName(mc); //$NON-NLS-1$
		case "dmsspname": return getMonitoringContextDmsStoredProcName(mc); //$NON-NLS-1$
		case "dmsinitspname": return getMonitoringContextDmsInitStoredProcName(mc); //$NON-NLS-1$
		case "dmsretryspname": return getMonitoringContextDmsRetryStoredProcName(mc); //$NON-NLS-1$
		default: return null;
		}
	}

	/**
	 * The column of kind "triggerNextEval" that holds when the trigger's evaluation time at the
	 * given position ("1" for the first) next comes due.
	 */
	public String getPersistentNextEvalTime(TriggerType trigger, String kind, String index) {
		if ("triggerNextEval".equals(kind)) { //$NON-NLS-1$
			return getTriggerNextRecurringEvalTimeColumnName(trigger.getEvaluationTime().get(Integer.parseInt(index) - 1));
		}
		throw new IllegalArgumentException("No " + kind + " name for " + trigger); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** Writes the names as the base class does; a failing stream is reported unchecked, as the EAR generator's producer has no checked exceptions. */
	@Override
	public void writeCacheToDisk(java.io.OutputStream os) {
		try {
			super.writeCacheToDisk(os);
		} catch (java.io.IOException e) {
			throw new java.io.UncheckedIOException(e);
		}
	}
}

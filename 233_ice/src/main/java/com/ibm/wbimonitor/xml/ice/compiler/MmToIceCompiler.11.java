package com.ibm.wbimonitor.xml.ice.compiler;

import com.ibm.wbimonitor.xml.ice.Assign;
import com.ibm.wbimonitor.xml.ice.FanOut;
import com.ibm.wbimonitor.xml.ice.IceFactory;
import com.ibm.wbimonitor.xml.ice.m2i.M2iFactory;
import com.ibm.wbimonitor.xml.ice.m2i.MmStep;
import com.ibm.wbimonitor.xml.model.mm.AggregationType;
import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.DateTimeDimensionFixedPeriodType;
import com.ibm.wbimonitor.xml.model.mm.DateTimeDimensionRepeatingPeriodType;
import com.ibm.wbimonitor.xml.model.mm.DateTimeDimensionRollingPeriodType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.KPIAggregatedDefinitionType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIDateTimeMetricFilterRefType;
import com.ibm.wbimonitor.xml.model.mm.KPIMetricFilterOperatorType;
import com.ibm.wbimonitor.xml.model.mm.KPIMetricFilterRefType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.PeriodBasisType;
import com.ibm.wbimonitor.xml.model.mm.RepeatingPeriodTypeType;
import com.ibm.wbimonitor.xml.model.mm.RollingPeriodTypeType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The *PrefixWithColon fields are put verbatim in front of local names in generated expressions,
 * so each must already end with its colon.
 */
public class MmToIceCompiler {
	
	private MmToIceCompilerOptions options = null;
	private MmPrecompiler mmPrecompiler = null;
	
	private String xsPrefixWithColon = null;
	private String fnPrefixWithColon = null;
	private String mmTargetNamespacePrefixWithColon = null;
	private String varsPrefixWithColon = null;
	private String icePrefixWithColon = null;
	
	private String currentDateTimeVariable = null;
	private String currentDateTimeExpression = null;

	private String[] wbmSerializeInvocationResultVariable = new String[1];
	
	private Map<Pattern, String> functionNameSubstitutions = null;
	
	private static final Map<AggregationType, String> aggregationLiteralToFunctionName;
	private static final Map<String, String> operatorMap;
	
	/**
	 * Generates the assignment that updates the given KPI, for aggregated as well as calculated
	 * KPI definitions, and adds it to the given activation and to a new MM step below the given step.
	 */
	private void generateKpiUpdateLogic(KPIType kpi, MmStep rootStep, FanOut currentActivation) throws MmToIceCompilerException {
		
		// Each KPI gets its own MM step under the root step, and every assignment made for this
		// KPI is also recorded in that step.
		MmStep kpiUpdateStep = M2iFactory.eINSTANCE.createMmStep();
		rootStep.getMmStep().add(kpiUpdateStep);
		kpiUpdateStep.setMmRef(kpi);
		
		Assign updateKpi = IceFactory.eINSTANCE.createAssign();
		
		StringBuilder updateKpiTarget = new StringBuilder();
		// The target is $ice:<target variable>/mm:<KPI context path>/mm:<KPI id>. The KPI must be
		// contained in a KPIContextType, or the cast fails.
		updateKpiTarget.append('$')
			.append(icePrefixWithColon)
			.append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(Integer.valueOf(1)).getLocalPart())
			.append('/')
			.append(mmTargetNamespacePrefixWithColon)
			.append(MmPrecompiler.getFullPathForModelElement(((KPIContextType) kpi.eContainer()), '.'))
			.append('/')
			.append(mmTargetNamespacePrefixWithColon)
			.append(kpi.getId());
		updateKpi.setTarget(updateKpiTarget.toString());
		
		if (kpi.getAggregatedDefinition() != null) {
			KPIAggregatedDefinitionType kpiSpec = kpi.getAggregatedDefinition();
			
			// collects the predicates of the metric filters and of the optional date-time metric filter
			StringBuilder filterBuffer = new StringBuilder();
			if (kpiSpec.getMetricFilter() != null) {
				// Each metric filter appends its own [ ... ] predicate to the buffer. Consecutive
				// predicates on the same step combine as a logical AND.
				for (Iterator<KPIMetricFilterRefType> i = kpiSpec.getMetricFilter().iterator(); i.hasNext(); ) {
					KPIMetricFilterRefType metricFilterSpec = i.next();
					BaseMetricType filterMetric = (BaseMetricType) metricFilterSpec.getRefObject();
					
					org.eclipse.emf.ecore.xml.type.internal.QName filterMetricXsTypeQName = (org.eclipse.emf.ecore.xml.type.internal.QName) filterMetric.getType();
					// Both the XML Schema and the XML Schema datatypes namespaces are accepted for
					// filter metric types. Any other namespace fails compilation.
					if (!Constants.getXmlSchemaNamespaceURI().toString().equals(filterMetricXsTypeQName.getNamespaceURI())
							&& !Constants.getXmlSchemaDatatypesNamespaceURI().toString().equals(filterMetricXsTypeQName.getNamespaceURI())) {
						throw new MmToIceCompilerException("Unexpected namespace '" + filterMetricXsTypeQName.getNamespaceURI()
								+ "' for type of filter metric " + MmPrecompiler.printModelElement(filterMetric));
					}
					
					boolean isXsStringTypeFilterMetric = ("string".equals(filterMetricXsTypeQName.getLocalPart()));
					
					String filterMetricWithPrefix = mmTargetNamespacePrefixWithColon + filterMetric.getId();
					String castOfFilterMetric = new StringBuilder(String.valueOf(xsPrefixWithColon))
						.append("duration".equals(filterMetricXsTypeQName.getLocalPart()) ? "dayTimeDuration"
								: filterMetricXsTypeQName.getLocalPart())
						.append('(')
						.append(filterMetricWithPrefix)
						.append(')')
						.toString();
					String upCaseCastOfFilterMetric = isXsStringTypeFilterMetric ? new StringBuilder(String.valueOf(fnPrefixWithColon))
							.append("upper-case")
							.append('(')
							.append(castOfFilterMetric)
							.append(')')
							.toString() : castOfFilterMetric;
					
					// An unset case-sensitivity flag counts as case-sensitive.
					boolean isFilterMetricCaseSensitive = metricFilterSpec.isSetIsCaseSensitive() ? metricFilterSpec.isIsCaseSensitive() : true;
					// Upper-casing applies only to string metrics compared case-insensitively.
					// Every other metric is compared through its plain cast.
					String filterMetricToCompare = (!isXsStringTypeFilterMetric || isFilterMetricCaseSensitive) ? castOfFilterMetric : upCaseCastOfFilterMetric;
					
					List<String> serializeInvocationResults = new ArrayList<String>();
					List<String> filterValues = new ArrayList<String>();
					// Null values, and values whose analyzed expression is null, are skipped. They
					// therefore do not count toward the single-value checks below.
					for (Object v : metricFilterSpec.getValue()) {
						if (v == null) {
							continue;
						}
						
						ExpressionSpecificationType valueSpec = (ExpressionSpecificationType) v;
						String specValue;
						try {
							MmPrecompiler.Expression specExp = mmPrecompiler.getAnalyzedExpression(valueSpec, null);
							if (specExp == null) {
								continue;
							}
							specValue = specExp.getSubExpressionWithActualEventPathsAndSubstitutedStopwatchAccess(
								null,
								null,
								getCompletedNamespaceDeclarations(valueSpec),
								null,
								currentDateTimeVariable,
								null,
								null,
								null,
								true,
								functionNameSubstitutions,
								wbmSerializeInvocationResultVariable,
								serializeInvocationResults
								);
						}
						catch (MmPrecompilerException e) {
							throw new MmToIceCompilerException("Caught exception while analyzing expression " + valueSpec.getExpression()
									+ " which defines the right hand side of a data filter for KPI " + MmPrecompiler.printModelElement(kpi), e);
						}
						
						// A filter value may not use wbm:serialize, because the collected results
						// have no place in a filter predicate.
						if (!serializeInvocationResults.isEmpty()) {
							throw new MmToIceCompilerException("Unsupported use of wbm:serialize( ... ) function in "
									+ valueSpec.getExpression() + " which defines the right hand side of a data filter for KPI "
									+ MmPrecompiler.printModelElement(kpi));
						}
						
						// Filter values are upper-cased under the same condition as the metric, so
						// both sides of the comparison agree.
						filterValues.add(isXsStringTypeFilterMetric && !isFilterMetricCaseSensitive 
							? new StringBuilder(String.valueOf(fnPrefixWithColon))
							.append("upper-case")
							.append('(')
							.append(specValue)
							.append(')')
							.toString() : specValue);
					}
					
					boolean filterValuesIsSingular = (filterValues.size() == 1);
					
					KPIMetricFilterOperatorType operator = metricFilterSpec.getOperator();
					// operatorMap is keyed by the operator literal. A non-null entry marks a
					// binary comparison operator that takes exactly one value.
					String compOp = operatorMap.get(operator.getLiteral());
					
					boolean isIsNotLikeOperator = KPIMetricFilterOperatorType.IS_NOT_LIKE_LITERAL.equals(operator);
					
					// Comparison operators need exactly one value. Zero values fail as well as
					// several.
					if (compOp != null) {
						if (!filterValuesIsSingular) {
							throw new MmToIceCompilerException("Right hand side of metric filter for KPI "
									+ MmPrecompiler.getFullPathForModelElement(kpi, '.')
									+ ", based on filter metric "
									+ MmPrecompiler.getFullPathForModelElement(filterMetric, '.')
									+ ", and using the operator '"
									+ operator.getLiteral()
									+ "', does not consist of a single value.");
						}
						
						filterBuffer
							.append('[')
							.append(filterMetricToCompare)
							.append(' ')
							.append(compOp)
							.append(' ')
							.append(filterValues.get(0))
							.append(']');
					}
					else if (KPIMetricFilterOperatorType.IN_LITERAL.equals(operator)) {
						// An empty IN list yields fn:false(), so no instance passes. An empty NOT
						// IN list yields fn:true() at line 232.
						if (!filterValues.isEmpty()) {
							filterBuffer.append('[');
							for (int j = 0; j < filterValues.size(); ++j) {
								if (j > 0) {
									filterBuffer.append(" or ");
								}
								filterBuffer
									.append(filterMetricToCompare)
									.append(" = ")
									.append(filterValues.get(j));
							}
							filterBuffer.append(']');
						}
						else {
							filterBuffer
								.append('[')
								.append(fnPrefixWithColon)
								.append("false()")
								.append(']');
						}
					}
					else if (KPIMetricFilterOperatorType.NOT_IN_LITERAL.equals(operator)) {
						if (!filterValues.isEmpty()) {
							filterBuffer
								.append('[')
								.append(fnPrefixWithColon)
								.append("not")
								.append('(');
							for (int j = 0; j < filterValues.size(); ++j) {
								if (j > 0) {
									filterBuffer.append(" or ");
								}
								filterBuffer
									.append(filterMetricToCompare)
									.append(" = ")
									.append(filterValues.get(j));
							}
							filterBuffer.append(')')
								.append(']');
						}
						else {
							filterBuffer
								.append('[')
								.append(fnPrefixWithColon)
								.append("true()")
								.append(']');
						}
					}
					else if (KPIMetricFilterOperatorType.IS_NULL_LITERAL.equals(operator)) {
						// IS NULL and IS NOT NULL test the uncast element, so only its absence or
						// presence matters.
						filterBuffer
							.append('[')
							.append(fnPrefixWithColon)
							.append("empty")
							.append('(')
							.append(filterMetricWithPrefix)
							.append(')')
							.append(']');
					}
					else if (KPIMetricFilterOperatorType.IS_NOT_NULL_LITERAL.equals(operator)) {
						filterBuffer
							.append('[')
							.append(fnPrefixWithColon)
							.append("exists")
							.append('(')
							.append(filterMetricWithPrefix)
							.append(')')
							.append(']');
					}
					else if (KPIMetricFilterOperatorType.LIKE_LITERAL.equals(operator) || (isIsNotLikeOperator)) {
						// LIKE and IS NOT LIKE need exactly one pattern value.
						if (!filterValuesIsSingular) {
							throw new MmToIceCompilerException("Right hand side of metric filter for KPI "
									+ MmPrecompiler.getFullPathForModelElement(kpi, '.')
									+ ", based on metric "
									+ MmPrecompiler.getFullPathForModelElement(filterMetric, '.')
									+ ", and using the operator '"
									+ operator.getLiteral()
									+ "', does not consist of a single value.");
						}
						
						// turns the SQL-like pattern into a regular expression anchored after the opening quote
						String likePattern = filterValues.get(0);
						// The first character is kept in front of the anchor and the rest is
						// rewritten. SQL '_' becomes the regex '.' and '%' becomes '.*'. For
						// example, 'AB%' becomes '^AB.*'.
						likePattern = new StringBuilder(likePattern.substring(0, 1))
							.append('^')
							.append(likePattern.substring(1)
								.replaceAll("\\_", ".")
								.replaceAll("\\%", ".*"))
							.toString();
						
						filterBuffer
							.append('[')
							.append((isIsNotLikeOperator) ? new StringBuilder(String.valueOf(fnPrefixWithColon)).append("not").append('(').toString() : "")
							.append(fnPrefixWithColon)
							.append("matches")
							.append('(')
							.append(xsPrefixWithColon)
							.append("string")
							.append('(')
							.append(filterMetricWithPrefix)
							.append(')')
							.append(", ")
							.append(likePattern)
							.append(", ")
							.append('\'')
							.append('s')
							.append((isXsStringTypeFilterMetric && !isFilterMetricCaseSensitive) ? "i" : "")
							.append('\'')
							.append(')')
							.append((isIsNotLikeOperator) ? ")" : "")
							.append(']');
					}
					else {
						throw new MmToIceCompilerException("Invalid operator literal '"
								+ operator.getLiteral()
								+ "' found in metric filter for KPI "
								+ MmPrecompiler.getFullPathForModelElement(kpi, '.')
								+ ", based on filter metric "
								+ MmPrecompiler.getFullPathForModelElement(filterMetric, '.')
								+ '.');
					}
				}
			}
			
			if (kpiSpec.getDateTimeMetricFilter() != null) {
				KPIDateTimeMetricFilterRefType metricFilterSpec = kpiSpec.getDateTimeMetricFilter();
				BaseMetricType filterMetric = (BaseMetricType) metricFilterSpec.getRefObject();
				
				org.eclipse.emf.ecore.xml.type.internal.QName filterMetricXsTypeQName = (org.eclipse.emf.ecore.xml.type.internal.QName) filterMetric.getType();
				String namespaceURI = filterMetricXsTypeQName.getNamespaceURI();
				String timeType = filterMetricXsTypeQName.getLocalPart();
				// The date-time filter metric must be xs:dateTime or xs:date from one of the two
				// XML Schema namespaces.
				if (!((Constants.getXmlSchemaNamespaceURI().toString().equals(namespaceURI)
						|| Constants.getXmlSchemaDatatypesNamespaceURI().toString().equals(namespaceURI))
						&& ("dateTime".equals(timeType) || "date".equals(timeType)))) {
					throw new MmToIceCompilerException("Unexpected type '"
							+ filterMetricXsTypeQName
							+ "' for date-time filter metric " + MmPrecompiler.printModelElement(filterMetric));
				}
				
				boolean isDateType = "date".equals(timeType);
				
				// xs:date metrics are wrapped as xs:dateTime(xs:date(m)) so they compare against
				// the dateTime boundaries built below. Only xs:date and xs:dateTime reach this
				// point.
				String metricWithPrefix = new StringBuilder(String.valueOf(xsPrefixWithColon))
					.append("dateTime")
					.append('(')
					.append(isDateType ? new StringBuilder(String.valueOf(xsPrefixWithColon)).append("date").append('(').toString() : "")
					.append(mmTargetNamespacePrefixWithColon)
					.append(filterMetric.getId())
					.append(isDateType ? ")" : "")
					.append(')')
					.toString();
				
				if (metricFilterSpec.getRepeatingPeriod() != null) {
					DateTimeDimensionRepeatingPeriodType repeatingPeriodSpec = metricFilterSpec.getRepeatingPeriod();
					
					// The time zone is passed as a quoted literal to the period-start functions,
					// which are evaluated against the current date-time expression.
					String displayAllInTimeZone = repeatingPeriodSpec.getTimezone();
					RepeatingPeriodTypeType timeInterval = repeatingPeriodSpec.getPeriodType();
					boolean isInProgressPeriod = PeriodBasisType.PERIOD_IN_PROGRESS_LITERAL.equals(repeatingPeriodSpec.getPeriodBasis());
					
					String currentTimeIntervalPeriodFunction;
					String previousTimeIntervalPeriodFunction;
					if (RepeatingPeriodTypeType.DAILY_LITERAL.equals(timeInterval)) {
						currentTimeIntervalPeriodFunction = "start-of-today-in-timezone";
						previousTimeIntervalPeriodFunction = "start-of-yesterday-in-timezone";
					}
					else if (RepeatingPeriodTypeType.MONTHLY_LITERAL.equals(timeInterval)) {
						currentTimeIntervalPeriodFunction = "start-of-this-month-in-timezone";
						previousTimeIntervalPeriodFunction = "start-of-last-month-in-timezone";
					}
					else if (RepeatingPeriodTypeType.QUARTERLY_LITERAL.equals(timeInterval)) {
						currentTimeIntervalPeriodFunction = "start-of-this-quarter-in-timezone";
						previousTimeIntervalPeriodFunction = "start-of-last-quarter-in-timezone";
					}
					else if (RepeatingPeriodTypeType.YEARLY_LITERAL.equals(timeInterval)) {
						currentTimeIntervalPeriodFunction = "start-of-this-year-in-timezone";
						previousTimeIntervalPeriodFunction = "start-of-last-year-in-timezone";
					}
					else {
						throw new MmToIceCompilerException("Invalid repeating time interval '"
								+ timeInterval.getLiteral()
								+ "' detected in KPI definition "
								+ MmPrecompiler.getFullPathForModelElement(kpi, '.'));
					}
					
					String currentTimeIntervalStart = new StringBuilder(String.valueOf(icePrefixWithColon))
						.append(currentTimeIntervalPeriodFunction)
						.append('(')
						.append(currentDateTimeExpression)
						.append(", ")
						.append('\'')
						.append(displayAllInTimeZone)
						.append('\'')
						.append(')')
						.toString();
					
					// An in-progress period spans from the start of the current interval to now,
					// both inclusive. Otherwise the filter selects the last complete interval as
					// the half-open range [start of previous, start of current).
					if (isInProgressPeriod) {
						filterBuffer
							.append('[')
							.append(currentTimeIntervalStart)
							.append(" <= ")
							.append(metricWithPrefix)
							.append(" and ")
							.append(metricWithPrefix)
							.append(" <= ")
							.append(currentDateTimeExpression)
							.append(']');
					}
					else {
						String previousTimeIntervalStart = new StringBuilder(String.valueOf(icePrefixWithColon))
							.append(previousTimeIntervalPeriodFunction)
							.append('(')
							.append(currentDateTimeExpression)
							.append(", ")
							.append('\'')
							.append(displayAllInTimeZone)
							.append('\'')
							.append(')')
							.toString();
						
						filterBuffer
							.append('[')
							.append(previousTimeIntervalStart)
							.append(" <= ")
							.append(metricWithPrefix)
							.append(" and ")
							.append(metricWithPrefix)
							.append(" < ")
							.append(currentTimeIntervalStart)
							.append(']');
					}
				}
				else if (metricFilterSpec.getRollingPeriod() != null) {
					DateTimeDimensionRollingPeriodType rollingPeriodSpec = metricFilterSpec.getRollingPeriod();
					
					// Minutes and months both use the letter M, but minutes go into a
					// dayTimeDuration after "PT" while months go into a yearMonthDuration after
					// "P". For example, 30 minutes gives xs:dayTimeDuration('PT30M') and 2 months
					// gives xs:yearMonthDuration('P2M').
					long nbUnits = rollingPeriodSpec.getNumPeriods().longValue();
					RollingPeriodTypeType timeUnit = rollingPeriodSpec.getPeriodType();
					
					String duration;
					if (RollingPeriodTypeType.MINUTES_LITERAL.equals(timeUnit)) {
						duration = new StringBuilder(String.valueOf(xsPrefixWithColon))
							.append("dayTimeDuration")
							.append("('PT")
							.append(nbUnits)
							.append("M')")
							.toString();
					}
					else if (RollingPeriodTypeType.HOURS_LITERAL.equals(timeUnit)) {
						duration = new StringBuilder(String.valueOf(xsPrefixWithColon))
						.append("dayTimeDuration")
						.append("('PT")
						.append(nbUnits)
						.append("H')")
						.toString();
					}
					else if (RollingPeriodTypeType.DAYS_LITERAL.equals(timeUnit)) {
						duration = new StringBuilder(String.valueOf(xsPrefixWithColon))
						.append("dayTimeDuration")
						.append("('P")
						.append(nbUnits)
						.append("D')")
						.toString();
					}
					else if (RollingPeriodTypeType.MONTHS_LITERAL.equals(timeUnit)) {
						duration = new StringBuilder(String.valueOf(xsPrefixWithColon))
						.append("yearMonthDuration")
						.append("('P")
						.append(nbUnits)
						.append("M')")
						.toString();
					}
					else if (RollingPeriodTypeType.YEARS_LITERAL.equals(timeUnit)) {
						duration = new StringBuilder(String.valueOf(xsPrefixWithColon))
						.append("yearMonthDuration")
						.append("('P")
						.append(nbUnits)
						.append("Y')")
						.toString();
					}
					else {
						throw new MmToIceCompilerException("Invalid rolling time period '"
								+ timeUnit.getLiteral()
								+ "' detected in KPI definition "
								+ MmPrecompiler.getFullPathForModelElement(kpi, '.'));
					}
					
					// A rolling window covers [now - duration, now], both ends inclusive.
					String timeIntervalStart = new StringBuilder()
						.append('(')
						.append(currentDateTimeExpression)
						.append(" - ")
						.append(duration)
						.append(')')
						.toString();
					
					filterBuffer
						.append('[')
						.append(timeIntervalStart)
						.append(" <= ")
						.append(metricWithPrefix)
						.append(" and ")
						.append(metricWithPrefix)
						.append(" <= ")
						.append(currentDateTimeExpression)
						.append(']');
				}
				else if (metricFilterSpec.getFixedPeriod() != null) {
					DateTimeDimensionFixedPeriodType fixedPeriodSpec = metricFilterSpec.getFixedPeriod();
					
					// Fixed bounds are passed as quoted strings together with the quoted time zone
					// to get-in-timezone.
					String startTimeTransposedToDisplayAllIn = fixedPeriodSpec.getStartDate() != null
						? new StringBuilder(String.valueOf(icePrefixWithColon))
							.append("get-in-timezone")
							.append('(')
							.append('\'')
							.append(fixedPeriodSpec.getStartDate().toString())
							.append('\'')
							.append(", ")
							.append('\'')
							.append(fixedPeriodSpec.getTimezone())
							.append('\'')
							.append(')')
							.toString()
						: null;
					String endTimeTransposedToDisplayAllIn = fixedPeriodSpec.getEndDate() != null
						? new StringBuilder(String.valueOf(icePrefixWithColon))
							.append("get-in-timezone")
							.append('(')
							.append('\'')
							.append(fixedPeriodSpec.getEndDate().toString())
							.append('\'')
							.append(", ")
							.append('\'')
							.append(fixedPeriodSpec.getTimezone())
							.append('\'')
							.append(')')
							.toString()
						: null;
					
					// Both fixed bounds are inclusive. If only one bound is set the filter is
					// one-sided, and if neither is set no date-time predicate is added at all.
					if ((startTimeTransposedToDisplayAllIn != null) && (endTimeTransposedToDisplayAllIn != null)) {
						filterBuffer
							.append('[')
							.append(startTimeTransposedToDisplayAllIn)
							.append(" <= ")
							.append(metricWithPrefix)
							.append(" and ")
							.append(metricWithPrefix)
							.append(" <= ")
							.append(endTimeTransposedToDisplayAllIn)
							.append(']');
					}
					else if (startTimeTransposedToDisplayAllIn != null) {
						filterBuffer
							.append('[')
							.append(startTimeTransposedToDisplayAllIn)
							.append(" <= ")
							.append(metricWithPrefix)
							.append(']');
					}
					else if (endTimeTransposedToDisplayAllIn != null) {
						filterBuffer
							.append('[')
							.append(metricWithPrefix)
							.append(" <= ")
							.append(endTimeTransposedToDisplayAllIn)
							.append(']');
					}
				}
				else {
					// A date-time filter must define exactly one of a repeating, rolling or fixed
					// period. Having none fails compilation.
					throw new MmToIceCompilerException("No repeating, rolling, or fixed period detected in KPI definition "
							+ MmPrecompiler.getFullPathForModelElement(kpi, '.'));
				}
			}
			
			org.eclipse.emf.ecore.xml.type.internal.QName kpiXsTypeQName = (org.eclipse.emf.ecore.xml.type.internal.QName) kpi.getType();
			
			MonitoringContextType monitoringContextType = (MonitoringContextType) kpiSpec.getMonitoringContext().getRefObject();
			BaseMetricType baseMetricType = (BaseMetricType) kpiSpec.getMetric().getRefObject();
			// A stopwatch base metric is referenced through getLocalStopwatchRef. Any other metric
			// is referenced by its prefixed id.
			String baseMetric = baseMetricType instanceof StopwatchType
				? getLocalStopwatchRef((StopwatchType) baseMetricType)
				: mmTargetNamespacePrefixWithColon + baseMetricType.getId();
			
			org.eclipse.emf.ecore.xml.type.internal.QName baseMetricXsTypeQName = (org.eclipse.emf.ecore.xml.type.internal.QName) baseMetricType.getType();
			
			// Only the namespace of the KPI type is checked. Its local part is not used when
			// building the aggregation.
			if (!(Constants.getXmlSchemaNamespaceURI().toString().equals(kpiXsTypeQName.getNamespaceURI())
					|| Constants.getXmlSchemaDatatypesNamespaceURI().toString().equals(kpiXsTypeQName.getNamespaceURI()))) {
				throw new MmToIceCompilerException("Unexpected type namespace '"
						+ kpiXsTypeQName.getNamespaceURI()
						+ "' for KPI " 
						+ MmPrecompiler.getFullPathForModelElement(kpi, '.'));
			}
			
			// The base metric namespace is matched against literal URIs here, whereas the filter
			// and KPI checks use Constants.
			boolean deliveryTimeIsDuration = ("http://www.w3.org/2001/XMLSchema".equals(baseMetricXsTypeQName.getNamespaceURI())
					|| "http://www.w3.org/2001/XMLSchema-datatypes".equals(baseMetricXsTypeQName.getNamespaceURI()))
				&& "duration".equals(baseMetricXsTypeQName.getLocalPart());
			
			// A duration base metric is cast as xs:dayTimeDuration, as the filter metrics are, so
			// it can be summed and compared.
			String simpleTypeXs = deliveryTimeIsDuration ? "dayTimeDuration" : baseMetricXsTypeQName.getLocalPart();
			
			String result;
			
			AggregationType aggregationType = kpiSpec.getAggregationType();
			// Standard deviation cannot come from a single aggregate function. Every other
			// aggregation type must have an entry in aggregationLiteralToFunctionName, otherwise
			// compilation fails.
			if (aggregationType != AggregationType.STDDEV_LITERAL) {
				String functionName = aggregationLiteralToFunctionName.get(aggregationType);
				if (functionName == null) {
					throw new MmToIceCompilerException("Unexpected aggregation type '"
							+ aggregationType.getLiteral()
							+ "' for KPI "
							+ MmPrecompiler.getFullPathForModelElement(kpi, '.'));
				}

				StringBuilder calculation = new StringBuilder();
				calculation.append(fnPrefixWithColon)
					.append(functionName)
					.append('(');
				
				// Builds ice:<bucket root>/mm:<monitoring context path>[filters]/metric, so the
				// aggregate ranges over the filtered instances only.
				calculation.append(icePrefixWithColon)
					.append(com.ibm.wbimonitor.ice.Constants.getIceBucketRootElementQName().getLocalPart())
					.append('/')
					.append(mmTargetNamespacePrefixWithColon)
					.append(MmPrecompiler.getFullPathForModelElement(monitoringContextType, '.'));
				
				calculation.append(filterBuffer.toString())
					.append('/');
				
				// count works on the nodes themselves and needs no cast. Stopwatch references are
				// used exactly as getLocalStopwatchRef returns them.
				if (!"count".equals(functionName) && !(baseMetricType instanceof StopwatchType)) {
					calculation.append(xsPrefixWithColon)
						.append(simpleTypeXs)
						.append('(');
				}
				
				calculation.append(baseMetric);
				
				if (!"count".equals(functionName) && !(baseMetricType instanceof StopwatchType)) {
					calculation.append(')');
				}
					
				// fn:sum with () as second argument returns the empty sequence instead of 0 when
				// no instance passes the filters, so the KPI is left empty in that case.
				if ("sum".equals(functionName)) {
					calculation.append(",()");
				}
				
				calculation.append(')');
				
				result = calculation.toString();
			}
			else {
				// the standard deviation is derived from the count, the sum and the sum of squares kept in variables
				String varNamePrefix = new StringBuilder("$")
					.append(icePrefixWithColon)
					.append(com.ibm.wbimonitor.ice.Constants.getVariablesVariableQName().getLocalPart())
					.append('/')
					.append(varsPrefixWithColon)
					.append(com.ibm.wbimonitor.ice.Constants.getVariablesVariableQName().getLocalPart())
					.append('/')
					.append(varsPrefixWithColon)
					.append(MmPrecompiler.getPathForModelElement(kpi, '.'))
					.append('/')
					.toString();
				String count = new StringBuilder(varNamePrefix)
					.append(varsPrefixWithColon)
					.append("count")
					.toString();
				String sum = new StringBuilder(varNamePrefix)
					.append(varsPrefixWithColon)
					.append("sum")
					.toString();
				String sumSq = new StringBuilder(varNamePrefix)
					.append(varsPrefixWithColon)
					.append("sumSquares")
					.toString();
				
				String castBaseMetric = new StringBuilder()
					.append(baseMetricType instanceof StopwatchType
							? ""
							: new StringBuilder(String.valueOf(xsPrefixWithColon))
								.append(simpleTypeXs)
								.append('(')
								.toString())
					.append(baseMetric)
					.append(baseMetricType instanceof StopwatchType ? "" : ")")
					.toString();
				
				// Durations are turned into plain numbers of seconds so they can be summed and
				// squared. For example, PT90S div PT1S = 90.
				String numberCalculation = deliveryTimeIsDuration
					? new StringBuilder()
						.append('(')
						.append(castBaseMetric)
						.append(" div ")
						.append(xsPrefixWithColon)
						.append("dayTimeDuration('PT1S'))")
						.toString()
					: castBaseMetric;
				
				StringBuilder countCalculation = new StringBuilder();
				countCalculation.append(fnPrefixWithColon)
					.append("count")
					.append('(');
				
				countCalculation.append(icePrefixWithColon)
					.append(com.ibm.wbimonitor.ice.Constants.getIceBucketRootElementQName().getLocalPart())
					.append('/')
					.append(mmTargetNamespacePrefixWithColon)
					.append(MmPrecompiler.getFullPathForModelElement(monitoringContextType, '.'));
				
				// The count helper counts base metric nodes without a cast, like the count
				// aggregation above.
				countCalculation.append(filterBuffer.toString())
					.append('/')
					.append(baseMetric);
				
				countCalculation.append(')');
				
				StringBuilder sumCalculation = new StringBuilder();
				sumCalculation.append(fnPrefixWithColon)
					.append("sum")
					.append('(');
				
				sumCalculation.append(icePrefixWithColon)
					.append(com.ibm.wbimonitor.ice.Constants.getIceBucketRootElementQName().getLocalPart())
					.append('/')
					.append(mmTargetNamespacePrefixWithColon)
					.append(MmPrecompiler.getFullPathForModelElement(monitoringContextType, '.'));
				
				sumCalculation.append(filterBuffer.toString())
					.append('/')
					.append(numberCalculation);
				
				sumCalculation.append(",())");

				StringBuilder sumSqCalculation = new StringBuilder();
				sumSqCalculation.append(fnPrefixWithColon)
					.append("sum")
					.append('(');
				
				sumSqCalculation.append(icePrefixWithColon)
					.append(com.ibm.wbimonitor.ice.Constants.getIceBucketRootElementQName().getLocalPart())
					.append('/')
					.append(mmTargetNamespacePrefixWithColon)
					.append(MmPrecompiler.getFullPathForModelElement(monitoringContextType, '.'));
				
				sumSqCalculation.append(filterBuffer.toString())
					.append('/')
					.append('(')
					.append(numberCalculation)
					.append(" * ")
					.append(numberCalculation)
					.append(')');
				
				sumSqCalculation.append(",())");
				
				Assign computeCount = IceFactory.eINSTANCE.createAssign();
				Assign computeSum = IceFactory.eINSTANCE.createAssign();
				Assign computeSumSq = IceFactory.eINSTANCE.createAssign();
				
				// The count, sum and sum-of-squares assignments are added before the KPI update
				// assignment, which is added at the end of the method. This order lets the
				// standard deviation expression read the freshly computed variables. Each
				// assignment goes both into the activation and into the KPI's MM step.
				computeCount.setTarget(count);
				computeCount.setValue(countCalculation.toString());
				addStatement(computeCount, currentActivation);
				addStatement(computeCount, kpiUpdateStep);

				computeSum.setTarget(sum);
				computeSum.setValue(sumCalculation.toString());
				addStatement(computeSum, currentActivation);
				addStatement(computeSum, kpiUpdateStep);

				computeSumSq.setTarget(sumSq);
				computeSumSq.setValue(sumSqCalculation.toString());
				addStatement(computeSumSq, currentActivation);
				addStatement(computeSumSq, kpiUpdateStep);
				
				// Computes the population standard deviation as sqrt(n * sumSquares - sum * sum)
				// div n. For example, values 2 and 4 give n = 2, sum = 6, sumSquares = 20, so
				// sqrt(40 - 36) div 2 = 1. A count of 0 yields the empty sequence instead of
				// dividing by zero. For duration metrics the number of seconds is multiplied by
				// PT1S to get a duration back.
				StringBuilder expanded = new StringBuilder();
				expanded.append("if (")
					.append(xsPrefixWithColon)
					.append("integer(")
					.append(count)
					.append(") > 0) then (")
					.append(icePrefixWithColon)
					.append("sqrt(")
					.append(xsPrefixWithColon)
					.append("integer(")
					.append(count)
					.append(") * ")
					.append(xsPrefixWithColon)
					.append("decimal(")
					.append(sumSq)
					.append(") - ")
					.append(xsPrefixWithColon)
					.append("decimal(")
					.append(sum)
					.append(") * ")
					.append(xsPrefixWithColon)
					.append("decimal(")
					.append(sum)
					.append(")")
					.append(") div ")
					.append(xsPrefixWithColon)
					.append("integer(")
					.append(count)
					.append(")")
					.append(deliveryTimeIsDuration ? (" * " + xsPrefixWithColon + "dayTimeDuration('PT1S')") : "")
					.append(") else ()");
				
				result = expanded.toString();
			}
			
			updateKpi.setValue(result);
		}
		else if (kpi.getCalculatedDefinition() != null) {
			List<String> serializeInvocationResults = new ArrayList<String>();
			ExpressionSpecificationType valueSpec = kpi.getCalculatedDefinition().getKpiCalculation();
			String kpiCalculationExpression;
			try {
				MmPrecompiler.Expression kpiCalculation = mmPrecompiler.getAnalyzedExpression(valueSpec, null);
				// A calculated KPI whose expression analyzes to null is assigned the empty
				// sequence (). Unlike filter values, its expression is rewritten with the
				// persistent field names generator and the bucket root path.
				kpiCalculationExpression = kpiCalculation != null
					? kpiCalculation.getSubExpressionWithActualEventPathsAndSubstitutedStopwatchAccess(
						null,
						null,
						getCompletedNamespaceDeclarations(valueSpec),
						options.getMmPersistentFieldNamesGenerator(), 
						currentDateTimeVariable,
						null,
						icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getIceBucketRootElementQName().getLocalPart(),
						null,
						true,
						functionNameSubstitutions,
						wbmSerializeInvocationResultVariable,
						serializeInvocationResults
						)
					: "()";
			}
			catch (MmPrecompilerException e) {
				throw new MmToIceCompilerException("Caught exception while analyzing expression " + valueSpec.getExpression()
						+ " defining the KPI " + MmPrecompiler.printModelElement(kpi), e);
			}
			
			if (!serializeInvocationResults.isEmpty()) {
				throw new MmToIceCompilerException("Unsupported use of wbm:serialize( ... ) function in "
						+ valueSpec.getExpression() + " which defines the right hand side of a data filter for KPI "
						+ MmPrecompiler.printModelElement(kpi));
			}
			
			updateKpi.setValue(kpiCalculationExpression);
		}
		else {
			// A KPI must have an aggregated or a calculated definition.
			throw new MmToIceCompilerException("KPI definition "
					+ MmPrecompiler.getFullPathForModelElement(kpi, '.')
					+ " has neither an aggregated nor a calculated value specification.");
		}
		
		addStatement(updateKpi, currentActivation);
		addStatement(updateKpi, kpiUpdateStep);
	}

}

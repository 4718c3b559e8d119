/*
 * Validates the dimensional model of a monitor model and reports each problem to a
 * ValidationReporter, attached to the model file held by the MonitoringModel. validate walks every
 * cube and calls validateCube, which checks the cube's monitoring context reference and then calls
 * validateCubeMeasure, validateCubeDimension (and through it validateCubeDimensionAttribute) and
 * validateCubeReport for each child. Display names of measures, dimensions, dimension attributes
 * and reports are normalized by AlphabloxName and checked for duplicates within one scope by
 * AlphabloxNameSet. Measure tracking keys are collected in an instance map, so that check spans
 * all cubes handled by one instance.
 */
package com.ibm.wbimonitor.xml.validator;

import com.ibm.wbimonitor.xml.model.mm.AggregationType;
import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionAttributeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionType;
import com.ibm.wbimonitor.xml.model.mm.DimensionalModelType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.ReportType;
import com.ibm.wbimonitor.xml.validator.framework.ValidationReporter;
import com.ibm.wbimonitor.xml.validator.utils.MonitorXMLUtils;
import com.ibm.wbimonitor.xml.validator.utils.MonitoringModel;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.emf.ecore.EObject;

/**
 * One instance is bound to one MonitoringModel. validate drives the per-cube methods; the public
 * per-element methods can also be called directly, but they share the tracking-key map with
 * validate.
 */
public class Val_CubeType {
    public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2012."; //$NON-NLS-1$

    /**
     * Pairs a dimension attribute with its level number so levels can be sorted in ascending
     * order. compareTo compares only the BigInteger values, so validateCubeDimension adds entries
     * only for attributes whose level is non-null.
     */
    private static class Level implements Comparable<Level> {

    	@SuppressWarnings("hiding")
    	public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2010."; //$NON-NLS-1$

        public BigInteger level;

        public DimensionAttributeType dimensionAttribute;

        Level (DimensionAttributeType dimensionAttribute, BigInteger level) {
            this.dimensionAttribute = dimensionAttribute;
            this.level = level;
        }

        public int compareTo(Level that) {
            return this.level.compareTo(that.level);
        }
    }

    /**
     * Supplies the EMF feature objects passed to report, so each problem points at a specific
     * attribute or reference of the offending element.
     */
    protected static final MmPackage modelPackage = MmPackage.eINSTANCE;

	/**
	 * Matched against the lower-cased derived display name, so InstancesCount and instances/count
	 * both hit this entry, because the slash is stripped before the comparison.
	 */
	protected static final Collection<String> measureReservedNames = Arrays.asList(new String[] {"instancescount"});
	/**
	 * Compared the same way as the measure names, so a dimension shown as Creation:Time becomes
	 * creationtime and is rejected.
	 */
	protected static final Collection<String> dimensionReservedNames = Arrays.asList(new String[] {"creationtime", "terminationtime"});
	
    /**
     * Maps the local part of a base metric's XML type name to the aggregation functions a measure
     * may use with it. A type missing from the map, or a null type name, is not checked at all.
     */
    protected final static Map<String, Collection<AggregationType>> validTypes;
    static
    {
        Collection<AggregationType> numberTypes = Arrays.asList(new AggregationType[] {
            AggregationType.MIN_LITERAL,
            AggregationType.MAX_LITERAL,
            AggregationType.SUM_LITERAL,
            AggregationType.COUNT_LITERAL,
            AggregationType.AVG_LITERAL,
            AggregationType.STDDEV_LITERAL,
            AggregationType.COUNTDISTINCT_LITERAL,
            AggregationType.MEDIAN_LITERAL,
            AggregationType.VARIANCE_LITERAL
        });

        // Time values allow only min, max, count and count distinct. Sum, average and the
        // statistical functions are excluded.
        Collection<AggregationType> timeTypes = Arrays.asList(new AggregationType[] {
            AggregationType.MIN_LITERAL,
            AggregationType.MAX_LITERAL,
            AggregationType.COUNT_LITERAL,
            AggregationType.COUNTDISTINCT_LITERAL
        });

        Collection<AggregationType> durationTypes = Arrays.asList(new AggregationType[] {
            AggregationType.MIN_LITERAL,
            AggregationType.MAX_LITERAL,
            AggregationType.SUM_LITERAL,
            AggregationType.COUNT_LITERAL,
            AggregationType.AVG_LITERAL,
            AggregationType.STDDEV_LITERAL,
            AggregationType.COUNTDISTINCT_LITERAL,
            AggregationType.MEDIAN_LITERAL,
            AggregationType.VARIANCE_LITERAL
        });

        // Boolean and string values can only be counted.
        Collection<AggregationType> booleanAndStringTypes = Arrays.asList(new AggregationType[] {
            AggregationType.COUNT_LITERAL,
            AggregationType.COUNTDISTINCT_LITERAL
        });

        validTypes = new HashMap<String, Collection<AggregationType>>();
        validTypes.put("integer", numberTypes); //$NON-NLS-1$
        validTypes.put("decimal", numberTypes); //$NON-NLS-1$
        validTypes.put("date", timeTypes); //$NON-NLS-1$
        validTypes.put("dateTime", timeTypes); //$NON-NLS-1$
        validTypes.put("time", timeTypes); //$NON-NLS-1$
        validTypes.put("duration", durationTypes); //$NON-NLS-1$
        validTypes.put("boolean", booleanAndStringTypes); //$NON-NLS-1$
        validTypes.put("string", booleanAndStringTypes); //$NON-NLS-1$
    }

    /**
     * Holds the EMF monitor root and the model file that every report is attached to.
     */
    private final MonitoringModel monitoringModel;

    /**
     * Maps each non-blank tracking key to the first measure seen with it. The map lives as long as
     * this validator, so uniqueness is checked across all cubes and all validateCubeMeasure calls
     * on this instance.
     */
    private final Map<String,MeasureType> trackingKeyMeasureMap = new HashMap<String,MeasureType>();

    public Val_CubeType(MonitoringModel monitoringModel) {
        super();
        this.monitoringModel = monitoringModel;
    }

    /**
     * Validate the monitor's Cube elements
     *
     * @param errorReporter
     *            -- An object for reporting errors
     * @param progressMonitor
     *            <ul>
     *            <li>Progress scale: <code>3</code>
     *            </ul>
     */
    public void validate(ValidationReporter errorReporter, IProgressMonitor progressMonitor) {
        MonitorType monitor = monitoringModel.emfMonitoringModel;

        try {
            // Uses three units: one up front, one for the cube loop (consumed directly when there
            // is no dimensional model), and one at the end.
            progressMonitor.beginTask(Messages.getMessage("Val_Cube.Progress"), 3); //$NON-NLS-1$

            // Keep track of which Monitoring Contexts are used in the dimensional model
            final Set<MonitoringContextType> monitoringContextsWithCubes = new HashSet<MonitoringContextType>();

            progressMonitor.worked(1);

            DimensionalModelType dataMartModel = monitor.getDimensionalModel();
            if (dataMartModel == null) {
                progressMonitor.worked(1);

            } else {
                Collection<CubeType> cubes = dataMartModel.getCube();
                // Wraps one parent unit. The sub-monitor divides it by the cube count, so
                // finishing all cubes advances the parent by exactly one.
                IProgressMonitor cubeProgressMonitor = new SubProgressMonitor(progressMonitor, 1);

                try {
                    // One unit per cube. Each validateCube call splits its unit into four steps.
                    cubeProgressMonitor.beginTask(Messages.getMessage("Val_Cube.Progress"), cubes.size()); //$NON-NLS-1$

                    // Keyed by lower-cased cube ID and holding the first cube seen with that key,
                    // so later cubes are compared against it.
                    Map<String,CubeType> cubeIds = new HashMap<String,CubeType>();
                    for (CubeType cube : cubes) {
                        // On cancellation the loop stops, but the finally block still calls done
                        // on the sub-monitor.
                        if (cubeProgressMonitor.isCanceled()) {
                            break;
                        }

                        // validateCube returns null when the monitoring context reference is
                        // missing or unresolved, and such cubes skip the one-cube-per-context
                        // check below.
                        MonitoringContextType mcForCube = validateCube(cube, errorReporter, new SubProgressMonitor(cubeProgressMonitor, 1));

                        String id = cube.getId();
                        if (id != null) {
                            // Cube ID's are compared case-insensitively.
                            String caseInsensitiveId = id.toLowerCase();
                            if (cubeIds.containsKey(caseInsensitiveId)) {
                                CubeType otherCube = cubeIds.get(caseInsensitiveId);
                                // Exactly identical ID's are not reported here, only those differing in case.
                                if (!id.equals(otherCube.getId())) {
                                	// Example: with IDs Sales and then SALES, the key sales
                                	// already maps to Sales, so SALES is reported with a path to
                                	// Sales. The map keeps the first cube.
                                	errorReporter.report(ValidationReporter.Severity.Error, Messages.getMessage("Val_Cube.DupAlphabloxId", MonitorXMLUtils.generateDescriptivePathRef(otherCube, dataMartModel)),
                                            monitoringModel.mmFile, cube, modelPackage.getNamedElementType_Id());
                                }
                            } else {
                                cubeIds.put(caseInsensitiveId, cube);
                            }
                        }

                        if (mcForCube != null) {
                            // Each monitoring context may back at most one cube. The first cube
                            // that references it is recorded, and every later cube that uses the
                            // same context is flagged.
                            if (monitoringContextsWithCubes.contains(mcForCube)) {
                                errorReporter.report(ValidationReporter.Severity.Error, Messages.getMessage("Val_Cube.MCAlreadyUsed"), monitoringModel.mmFile, cube, modelPackage.getCubeType_MonitoringContext()); //$NON-NLS-1$
                            } else {
                                monitoringContextsWithCubes.add(mcForCube);
                            }
                        }
                    }
                } finally {
                    cubeProgressMonitor.done();
                }
            }

            // When cancelled, the final unit is not marked as worked, but done is still called by
            // the outer finally block.
            if (progressMonitor.isCanceled()) {
                return;
            }
            progressMonitor.worked(1);

        } finally {
            progressMonitor.done();
        }
    }

    /**
     * Validate a single cube.
     * <ul>
     * <li>Progress Scale: <code>4</code>
     * </ul>
     *
     * @param cube
     * @param errorReporter
     * @param progressMonitor
     * @return the monitoring context referenced by the cube, or null if the reference is invalid
     */
    public MonitoringContextType validateCube(CubeType cube, ValidationReporter errorReporter, IProgressMonitor progressMonitor) {
        try {
            // Uses four units: the context reference, the measures, the dimensions and the
            // reports. Each cancellation check returns early with whatever context was resolved so
            // far.
            progressMonitor.beginTask(Messages.getMessage("Val_Cube.Progress"), 4); //$NON-NLS-1$

            MonitoringContextType referencedMonitoringContext = cube.getMonitoringContextObject();
            // An unresolved EMF proxy is treated like a missing reference. The result is forced to
            // null, so the caller and the per-element context checks both see no context.
            if (referencedMonitoringContext == null || referencedMonitoringContext.eIsProxy()) {
                errorReporter.report(ValidationReporter.Severity.Error, Messages.getMessage("Val_Cube.InvalidMC"), monitoringModel.mmFile, cube, modelPackage.getCubeType_MonitoringContext()); //$NON-NLS-1$
                referencedMonitoringContext = null;
            }

            if (progressMonitor.isCanceled()) {
                return referencedMonitoringContext;
            }
            progressMonitor.worked(1);

            // Name uniqueness is scoped to this cube and to one element kind, because a new set is
            // created per cube for each kind. A measure and a dimension may therefore share a
            // display name.
            AlphabloxNameSet<MeasureType> measureSet = new AlphabloxNameSet<MeasureType>(cube, monitoringModel.mmFile, errorReporter);
            for (MeasureType measure : cube.getMeasure()) {
                validateCubeMeasure(measure, referencedMonitoringContext, errorReporter);

                AlphabloxName measureName = measureSet.add(measure);
                // measureName is null only when the display name is absent, which add has already
                // reported.
                if (measureName != null && measureReservedNames.contains(measureName.name)) {
                	errorReporter.report(ValidationReporter.Severity.Error, Messages.getMessage("Val_Cube.ReservedMeasureID", measureName.name),
                	        monitoringModel.mmFile, measure, modelPackage.getNamedElementType_DisplayName());
                }
            }

            if (progressMonitor.isCanceled()) {
                return referencedMonitoringContext;
            }
            progressMonitor.worked(1);

            AlphabloxNameSet<DimensionType> dimensionSet = new AlphabloxNameSet<DimensionType>(cube, monitoringModel.mmFile, errorReporter);
            for (DimensionType dimension : cube.getDimension()) {
                validateCubeDimension(dimension, referencedMonitoringContext, errorReporter);

                AlphabloxName dimensionName = dimensionSet.add(dimension);
                // The reserved-name check uses the derived name, so case and stripped characters
                // do not help a name escape the check.
                if (dimensionName != null && dimensionReservedNames.contains(dimensionName.name)) {
                	errorReporter.report(ValidationReporter.Severity.Error, Messages.getMessage("Val_Cube.ReservedDimensionID", dimensionName.name),
                	        monitoringModel.mmFile, dimension, modelPackage.getNamedElementType_DisplayName());
                }
            }

            if (progressMonitor.isCanceled()) {
                return referencedMonitoringContext;
            }
            progressMonitor.worked(1);

            // A cube with neither measures nor dimensions gets only an informational message, not
            // an error.
            if (cube.getMeasure().size() == 0 && cube.getDimension().size() == 0) {
            	errorReporter.report(ValidationReporter.Severity.Information, Messages.getMessage("Val_Cube.NoMeasuresOrDimensions", cube.getId()),
            	        monitoringModel.mmFile, cube);
            }

            // Report display names are checked for presence and duplicates but, unlike measures
            // and dimensions, are not checked against a reserved list.
            AlphabloxNameSet<ReportType> reportSet = new AlphabloxNameSet<ReportType>(cube, monitoringModel.mmFile, errorReporter);
            for (ReportType report : cube.getReport()) {
                validateCubeReport(cube, report, referencedMonitoringContext, errorReporter);

                reportSet.add(report);
            }

            if (progressMonitor.isCanceled()) {
                return referencedMonitoringContext;
            }
            progressMonitor.worked(1);

            return referencedMonitoringContext;

        } finally {
            progressMonitor.done();
        }
    }

    /**
     * Runs three checks: that the source metric resolves and lies in the cube's context, that the
     * aggregation suits the metric type, and that the tracking key is unique. The aggregation
     * check runs only when the source passes the first check, while the tracking-key check always
     * runs.
     */
    public void validateCubeMeasure(MeasureType measure, MonitoringContextType referencedMonitoringContext, ValidationReporter errorReporter) {
        BaseMetricType baseMetric = measure.getSourceObject();
        if (baseMetric == null || baseMetric.eIsProxy()) {
            // The reference to the metric could contain an invalid reference
            errorReporter.report(ValidationReporter.Severity.Error, Messages.getMessage("Val_Cube.InvalidMeasure"), monitoringModel.mmFile, measure, modelPackage.getMeasureType_Source()); //$NON-NLS-1$
        } else if (!MonitorXMLUtils.isInContext(referencedMonitoringContext, baseMetric)) {
            errorReporter.report(ValidationReporter.Severity.Error, Messages.getMessage("Val_Cube.FactInWrongCube"), monitoringModel.mmFile, measure, modelPackage.getMeasureType_Source()); //$NON-NLS-1$
        } else {
            // Only the local part of the type QName is matched, so the namespace is ignored. A
            // null type yields a null name, which validTypes never contains.
            QName baseMetricTypeQName = (QName)baseMetric.getType();
            String baseMetricTypeName = baseMetricTypeQName != null ? baseMetricTypeQName.getLocalPart() : null;
            AggregationType aggregationType = measure.getAggregationType();

            // Only do validation if validTypes contains an item for the specified baseMetricTypeName.
            if (validTypes.containsKey(baseMetricTypeName)) {
                // Ensure valid aggregation type
                if (!validTypes.get(baseMetricTypeName).contains(aggregationType)) {
                    // Example: a dateTime metric with SUM. timeTypes lacks SUM_LITERAL, so this
                    // error names both the aggregation and the type.
                    errorReporter.report(ValidationReporter.Severity.Error, Messages.getMessage("Val_Cube.InvalidAggregationType", aggregationType.getName(), baseMetricTypeName), monitoringModel.mmFile, measure, modelPackage.getMeasureType_AggregationType()); //$NON-NLS-1$
                }
            }
        }

        // Tracking keys must be unique across measures
        String trackingKey = measure.getTrackingKey();
        // Blank and whitespace-only keys are ignored. Other keys are compared exactly, including
        // case and surrounding spaces, because the trimmed value is used only for the emptiness
        // test.
        if (trackingKey != null && trackingKey.trim().length() > 0) {
            MeasureType otherMeasure;
            if (trackingKeyMeasureMap.containsKey(trackingKey)) {
                otherMeasure = trackingKeyMeasureMap.get(trackingKey);
                // The later measure is reported with a path to the first holder, which stays in
                // the map, so a third duplicate also points at the first measure.
                errorReporter.report(ValidationReporter.Severity.Error, Messages.getMessage("Val_Cube.DupMeasureTrackingKey", MonitorXMLUtils.generateDescriptivePathRef(otherMeasure)), monitoringModel.mmFile, measure, modelPackage.getMeasureType_TrackingKey()); //$NON-NLS-1$
            } else {
                trackingKeyMeasureMap.put(trackingKey, measure);
            }
        }
    }

    /**
     * Validates each attribute and requires a timestamp-typed attribute to be the dimension's only
     * attribute. It then checks that the assigned levels form 1, 2, 3 and so on, with no gaps or
     * repeats.
     */
    public void validateCubeDimension(DimensionType dimension, MonitoringContextType referencedMonitoringContext, ValidationReporter errorReporter) {
        // Handle the level attributes
        boolean timeErrorAlreadyGiven = false;
        // Collects only attributes that carry a level. Attributes without a level take no part in
        // the level checks.
        List<Level> levelsUsed = new ArrayList<Level>();


        // Check the attributes of the dimension for validity
        Collection<DimensionAttributeType> dimensionAttributes = dimension.getAttribute();
        // Names are scoped to this dimension, and duplicates are reported with a path relative to
        // it.
        AlphabloxNameSet<DimensionAttributeType> dimensionAttributeSet = new AlphabloxNameSet<DimensionAttributeType>(dimension, monitoringModel.mmFile, errorReporter); 
       	for (DimensionAttributeType dimensionAttribute : dimensionAttributes) {
       	    BaseMetricType baseMetric = validateCubeDimensionAttribute(dimensionAttribute, referencedMonitoringContext, errorReporter);
       	    dimensionAttributeSet.add(dimensionAttribute);

            // A null baseMetric means the attribute was already reported as invalid, so the
            // timestamp rule is skipped for it.
            if (baseMetric != null) {
                QName baseMetricTypeQName = (QName)baseMetric.getType();
                String baseMetricTypeName = baseMetricTypeQName != null ? baseMetricTypeQName.getLocalPart() : null;
                // The size test counts all attributes, including invalid ones, so a timestamp
                // attribute alongside any other attribute triggers the error.
                if (MonitorXMLUtils.timestampTypes.contains(baseMetricTypeName) && dimensionAttributes.size() > 1) {
                    if (!timeErrorAlreadyGiven) {
                        timeErrorAlreadyGiven = true;
                        // Reported only once per dimension, on the first time attribute found
                        errorReporter.report(ValidationReporter.Severity.Error, Messages.getMessage("Val_Cube.TimeAttributeMustBeOnlyAttribute"), monitoringModel.mmFile, dimensionAttribute, modelPackage.getDimensionAttributeType_AttributeSource()); //$NON-NLS-1$
                    }
                }
            }

            BigInteger level = dimensionAttribute.getLevel();
            if (level != null) {
                levelsUsed.add(new Level(dimensionAttribute, level));
            }
		}

       	// Check the levels for dimension validity
		Collections.sort(levelsUsed);
		Iterator<Level> levelIter = levelsUsed.listIterator();

		if (levelIter.hasNext()) {
            // Check that first level is 1
            Level firstLevel = levelIter.next();
            if (firstLevel.level != null) {
	            if (!firstLevel.level.equals(BigInteger.ONE)) {
            	    errorReporter.report(ValidationReporter.Severity.Error, Messages.getMessage("Val_Cube.StartLevelNot1", firstLevel.level), monitoringModel.mmFile, firstLevel.dimensionAttribute, modelPackage.getReferenceType_Ref()); //$NON-NLS-1$
	            }
            }
            Level previousLevel = firstLevel;

            // Check the levels are contiguous and non-repeating
	        while (levelIter.hasNext()) {
	            Level thisLevel = levelIter.next();
	            if (thisLevel == null) {
	                continue;
	            }

	            if (thisLevel.level.equals(previousLevel.level)) {
	                errorReporter.report(ValidationReporter.Severity.Error, Messages.getMessage("Val_Cube.LevelAlreadyUsed", thisLevel.level), monitoringModel.mmFile, thisLevel.dimensionAttribute, modelPackage.getReferenceType_Ref()); //$NON-NLS-1$
	            } else if (!(previousLevel.level.add(BigInteger.ONE)).equals(thisLevel.level)) {
	                errorReporter.report(ValidationReporter.Severity.Error, Messages.getMessage("Val_Cube.GapInLevels", previousLevel.level, thisLevel.level), monitoringModel.mmFile, thisLevel.dimensionAttribute, modelPackage.getReferenceType_Ref()); //$NON-NLS-1$
	            }

	            // previousLevel advances even after an error, so each level is judged only against
	            // its immediate neighbour, and one gap yields one report.
	            previousLevel = thisLevel;
			}
		}
    }

    /**
     * Returns the attribute's source metric when it resolves and lies in the cube's context.
     * Otherwise it reports the problem and returns null, and validateCubeDimension uses that null
     * to skip its type-based check.
     */
    public BaseMetricType validateCubeDimensionAttribute(DimensionAttributeType dimensionAttribute, MonitoringContextType referencedMonitoringContext, ValidationReporter errorReporter) {
        BaseMetricType baseMetric = dimensionAttribute.getAttributeSourceObject();

       	if (baseMetric == null || baseMetric.eIsProxy()) {
           // The attribute source is missing or could not be resolved
           errorReporter.report(ValidationReporter.Severity.Error, Messages.getMessage("Val_Cube.InvalidAttr"), monitoringModel.mmFile, dimensionAttribute, modelPackage.getDimensionAttributeType_AttributeSource()); //$NON-NLS-1$
           baseMetric = null;
       	} else if (!MonitorXMLUtils.isInContext(referencedMonitoringContext, baseMetric)) {
           errorReporter.report(ValidationReporter.Severity.Error, Messages.getMessage("Val_Cube.WrongDimMC"), monitoringModel.mmFile, dimensionAttribute, modelPackage.getDimensionAttributeType_AttributeSource()); //$NON-NLS-1$
           baseMetric = null;
       	} else {
       	    // Only MetricType sources get the value-required check. Other BaseMetricType kinds
       	    // pass once they are in context.
       	    if (baseMetric instanceof MetricType) {
       	        MetricType metric = (MetricType)baseMetric;

                QName baseMetricTypeQName = (QName)baseMetric.getType();
                String baseMetricTypeName = baseMetricTypeQName != null ? baseMetricTypeQName.getLocalPart() : null;

                // Metrics that are not time stamps must be value-required
       	        if (!MonitorXMLUtils.timestampTypes.contains(baseMetricTypeName) && !metric.isValueRequired()) {
                	   // The message identifies the metric by its ID path, while the error itself
                	   // is attached to the attribute's source reference.
                	   errorReporter.report(ValidationReporter.Severity.Error, Messages.getMessage("Val_Cube.InvalidCreateMap", MonitorXMLUtils.generateIDPathRef(metric)), monitoringModel.mmFile, dimensionAttribute, modelPackage.getDimensionAttributeType_AttributeSource()); //$NON-NLS-1$
       	        }
       	    }
       	}

       	return baseMetric;
    }

    /**
     * Records derived display names within one scope, a cube or a dimension. It reports names that
     * are missing, contain disallowed characters, end up empty or repeat, and the first element
     * with a given name keeps it.
     */
    private static class AlphabloxNameSet<T extends NamedElementType> {
    	@SuppressWarnings("hiding")
    	public static final String COPYRIGHT = "Copyright Example Vendor 2008, 2010."; //$NON-NLS-1$

    	/**
    	 * Keyed by the derived lower-cased name, so Sales/Q1 and salesq1 both become salesq1 and
    	 * count as duplicates.
    	 */
    	private final Map<String, T> displayNames = new HashMap<String, T>();

    	/**
    	 * The scope root, used to shorten the path given for the earlier duplicate in messages.
    	 */
    	private final EObject ceiling;
    	private final ValidationReporter errorReporter;
    	/**
    	 * The file that every problem found by this set is attached to.
    	 */
    	private final IFile blame;

    	public AlphabloxNameSet(EObject ceiling, IFile blame, ValidationReporter errorReporter) {
    	    this.ceiling = ceiling;
    	    this.blame = blame;
    	    this.errorReporter = errorReporter;
    	}

        /**
         * Adds the element's display name to the set; problems are reported against the blame file.
         *
         * @return the derived name, or null if the element has no display name
         */
        public AlphabloxName add(T element) {
            String potentialName = element.getDisplayName();
            if (potentialName == null) {
                errorReporter.report(ValidationReporter.Severity.Error,
                		Messages.getMessage("Val_Cube.DisplayNameMustBePresentForAlphablox"), //$NON-NLS-1$
                        blame, element, modelPackage.getNamedElementType_DisplayName());
                return null;
            }

            AlphabloxName alphabloxName = new AlphabloxName(potentialName);
            // Removed characters produce only a warning, and the element keeps the stripped name
            // for the checks that follow.
            if (alphabloxName.disallowedCharsRemoved.length() > 0) {
            	errorReporter.report(ValidationReporter.Severity.Warning, Messages.getMessage("Val_Cube.DisplayNameNotGoodForAlphablox", alphabloxName.disallowedCharsRemoved), blame, element, //$NON-NLS-1$
                        modelPackage.getNamedElementType_DisplayName());
            }
            // A name made only of disallowed characters, such as ??, ends up empty and is an
            // error. It is still entered in the map, so a second such name is also reported as a
            // duplicate.
            if (alphabloxName.name.length() == 0) {
            	errorReporter.report(ValidationReporter.Severity.Error, Messages.getMessage("Val_Cube.DisplayNameForAlphabloxIsEmpty"), blame, element, //$NON-NLS-1$
                        modelPackage.getNamedElementType_DisplayName());
            }

            if (displayNames.containsKey(alphabloxName.name)) {
                errorReporter.report(ValidationReporter.Severity.Error, Messages.getMessage("Val_Cube.DupAlphabloxDisplayName", MonitorXMLUtils.generateDescriptivePathRef(displayNames.get(alphabloxName.name), ceiling)), blame, element, modelPackage.getNamedElementType_DisplayName()); //$NON-NLS-1$
            } else {
                displayNames.put(alphabloxName.name, element);
            }

            return alphabloxName;
        }
    }

    /**
     * Derives a name usable within Alphablox from an entered display name: disallowed characters are
     * removed and the result is lower-cased. Each disallowed character that was removed is noted once,
     * so the caller can warn about it.
     */
    private static class AlphabloxName {
    	@SuppressWarnings("hiding")
    	public static final String COPYRIGHT = "Copyright Example Vendor 2008, 2010."; //$NON-NLS-1$

    	private static final char[] disallowedChars = new char[] { '/', '\\', ':', '*', '?', '"', '<', '>', '|' };

        public final String name;
        public final String disallowedCharsRemoved;

        /**
         * Compacts the char array in place: allowedCharsPos never runs ahead of charIndex, and
         * only allowed characters are copied forward, so the first allowedCharsPos characters form
         * the result. Example: A:b:C* keeps A, b and C, giving abc, and records :* as removed.
         */
        public AlphabloxName(String proposedName) {
            char[] proposedChars = proposedName.toCharArray();

            // Room for every disallowed char
            StringBuilder disallowedCharsBuilder = new StringBuilder(Val_CubeType.AlphabloxName.disallowedChars.length);
            // One flag per disallowed character, so each one appears at most once in
            // disallowedCharsRemoved, in the order it first occurs in the input.
            boolean[] disallowedCharsFound = new boolean[disallowedChars.length];

            int allowedCharsPos = 0;
            for (int charIndex = 0; charIndex < proposedChars.length; charIndex++) {
            	char proposedChar = proposedChars[charIndex];

            	for (int disallowedCharIndex = 0; disallowedCharIndex < Val_CubeType.AlphabloxName.disallowedChars.length; disallowedCharIndex++) {
            		 char disallowedChar = Val_CubeType.AlphabloxName.disallowedChars[disallowedCharIndex];

            		 if (proposedChar == disallowedChar) {
            			 if (!disallowedCharsFound[disallowedCharIndex]) {
            			     disallowedCharsFound[disallowedCharIndex] = true;
            			     disallowedCharsBuilder.append(disallowedChar);
            			 }

            			 // The character is disallowed, so it is not copied
            			 break;
            		 }

            		 // Reached only when no disallowed character matched, because a match breaks
            		 // out of the loop before the last index.
            		 if (disallowedCharIndex == Val_CubeType.AlphabloxName.disallowedChars.length - 1) {
            			 // We looked in every position of the disallowed chars array and it's not in there, so
            			 // it's an allowed character.  Copy it.
                         proposedChars[allowedCharsPos] = proposedChars[charIndex];
                     ++allowedCharsPos;
            		 }
            	}
            }

            // Lower-casing happens after stripping and uses the default locale.
            this.name = new String(proposedChars, 0, allowedCharsPos).toLowerCase();
            this.disallowedCharsRemoved = disallowedCharsBuilder.toString();
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Checks that the report's measure ID and dimension ID name a measure and a dimension of the
     * same cube, ignoring case. A null ID never matches and is therefore reported.
     */
    public void validateCubeReport(CubeType cube, ReportType report, MonitoringContextType referencedMonitoringContext, ValidationReporter errorReporter) {
        Boolean isMeasureInCube = false;
        String measureId = report.getMeasureId();
        for (MeasureType m : cube.getMeasure()) {
        	if (m != null && measureId != null && measureId.equalsIgnoreCase(m.getId())) {
        		isMeasureInCube = true;
        	}
        }
        if (!isMeasureInCube) {
        	errorReporter.report(ValidationReporter.Severity.Error, Messages.getMessage("Val_Cube.InvalidReport"), monitoringModel.mmFile, report, modelPackage.getReportType_MeasureId()); //$NON-NLS-1$
        }

        Boolean isDimensionInCube = false;
        String dimensionId = report.getDimensionId();
        for (DimensionType m : cube.getDimension()) {
        	if (m != null && dimensionId != null && dimensionId.equalsIgnoreCase(m.getId())) {
        		isDimensionInCube = true;
        	}
        }
        // Both problems use the same message and differ only in the feature they are attached to,
        // so a report with two bad IDs produces two errors.
        if (!isDimensionInCube) {
        	errorReporter.report(ValidationReporter.Severity.Error, Messages.getMessage("Val_Cube.InvalidReport"), monitoringModel.mmFile, report, modelPackage.getReportType_DimensionId()); //$NON-NLS-1$
        }
    }
}

/*
 * Static helpers for migrating a monitor model and its related files. String helpers unescape
 * quoted literals and split or join slash-separated references, and several of them read or write
 * a process-wide cache held by MigrationUtilFactory. migrate() is the main path: it picks a
 * HelperFactory from the factories loaded once at class initialization, builds the monitoring
 * model, and, for targets other than "85", runs context processing and the dashboard option before
 * persisting. Context processing walks every monitoring context depth first, then runs three
 * whole-model passes that add event point keys to outbound events and event point filters to
 * inbound events. migrateSVG separately rewrites the SVG files of a workspace project.
 */
package com.ibm.wbimonitor.xml.migration.util;

import com.ibm.wbimonitor.xml.expression.refactor.Finder;
import com.ibm.wbimonitor.xml.expression.refactor.LexicalQNameMatcher;
import com.ibm.wbimonitor.xml.expression.refactor.LexicalQNameReplacer;
import com.ibm.wbimonitor.xml.migration.core.FindEventPartitionPathExpression;
import com.ibm.wbimonitor.xml.migration.core.FindParentCorrelationExpression;
import com.ibm.wbimonitor.xml.migration.core.HelperFactory;
import com.ibm.wbimonitor.xml.migration.core.SvgMigration;
import com.ibm.wbimonitor.xml.model.mm.DashboardOptionType;
import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionNoMatchesType;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.EventPointFilter;
import com.ibm.wbimonitor.xml.model.mm.EventPointKey;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.util.MmSwitch;
import com.ibm.wbimonitor.xml.utils.MMUtilities;
import com.ibm.wbimonitor.xml.validator.core.framework.ValidationReporter;
import com.ibm.wbimonitor.xml.validator.core.framework.ValidationReporterSource;
import com.ibm.wbimonitor.xml.validator.core.framework.Validator;
import com.ibm.wbimonitor.xml.validator.core.utils.DummyErrorReporter;
import com.ibm.wbimonitor.xml.validator.core.utils.MonitoringModel;
import com.ibm.wbimonitor.xml.validator.core.utils.Reference;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xml.type.internal.QName;

/**
 * This class contains a number of utility methods used for migration.
 */
public class MigrationUtils {


    public static final String COPYRIGHT = "Copyright Example Vendor 2007, 2012."; //$NON-NLS-1$

    /**
     * A doubled quote is the escaped form of a single quote character; unescapeStringLiteral
     * collapses each doubled pair into the matching single character.
     */
    private static final String ESCAPED_SINGLE_QUOTE = "''";
    private static final String ESCAPED_DOUBLE_QUOTES = "\"\"";
    private static final String SINGLE_QUOTE = "'";
    private static final String DOUBLE_QUOTES = "\"";

    /**
     * Together with CBE_NAME, this identifies the inbound event root element for which
     * addCreationTimeAndGlobalInstanceID fills in default creation time and global instance id
     * paths.
     */
    private static final String CBE_NAMESPACE =
        "http://www.ibm.com/AC/commonbaseevent1_0_1"; //$NON-NLS-1$
    private static final String CBE_NAME = "CommonBaseEvent"; //$NON-NLS-1$

    private static final String loggerName = MigrationUtils.class.getName();
    private static final Logger logger = Logger.getLogger(loggerName);

    /*
     * Migration function locator
     */
    private static final String PLUGIN_ID = "com.ibm.wbimonitor.xml.migration.core";
    private static final String HELPER_FACTORY_EXTENSION_POINT = "PlatformSpecificMigrationFunctionality";
    /**
     * Filled once by the static initializer below and never changed afterwards. Order follows the
     * extension registry, and findApplicableHelperFactory returns the first factory that accepts a
     * source.
     */
    private static final List<HelperFactory> helperFactories;
    static {
        // Any exception thrown here fails class initialization, so the first use of MigrationUtils
        // raises ExceptionInInitializerError. A missing extension point or a single contribution
        // that cannot be created makes every method in the class unusable.
        final IExtensionRegistry registry = Platform.getExtensionRegistry();
        final IExtensionPoint ep = registry.getExtensionPoint(PLUGIN_ID, HELPER_FACTORY_EXTENSION_POINT);
        if (logger.isLoggable(Level.FINEST)) {
            logger.logp(Level.FINEST, loggerName, "loadFactories", "Got extension point : " + ep );
        }
        if (ep == null) {
            throw new RuntimeException("Unable to find extension point: " +
                    PLUGIN_ID + "::" + HELPER_FACTORY_EXTENSION_POINT + "!");
        }

        final List<HelperFactory> l = new ArrayList<HelperFactory>();
        for (final IExtension e : ep.getExtensions()) {
            if (logger.isLoggable(Level.FINEST)) {
                logger.logp(Level.FINEST, loggerName, "loadFactories", 
                        "checking extension " + e
                        + " | contributor name " + e.getContributor().getName()
                        + " | extension unique id " + e.getExtensionPointUniqueIdentifier()
                        + " | extension simple id " + e.getSimpleIdentifier()
                        + " | extension simple unique id " + e.getUniqueIdentifier()
                                               );
            }
            // Each configuration element yields exactly one factory, built from the class named in
            // its "helperFactoryClassName" attribute.
            for (final IConfigurationElement ce : e.getConfigurationElements()) {
                if (logger.isLoggable(Level.FINEST)) {
                    logger.logp(Level.FINEST, loggerName, "loadFactories",
                            "checking configElement " + ce);
                }
                // Catching Throwable also covers the ClassCastException raised when the
                // contributed class is not a HelperFactory. One bad contribution aborts loading of
                // all of them instead of being skipped.
                try {
                    l.add(
                            (HelperFactory)
                            ce.createExecutableExtension("helperFactoryClassName")
                          );
                } catch (final Throwable t) {
                    if (logger.isLoggable(Level.FINE)) {
                        logger.logp(Level.FINE, loggerName, "loadFactories", "Stack", t);
                    }
                    throw new RuntimeException("Failed loading: " + e + "!", t);
                }
            }
        }
        // Read-only so callers cannot add or remove factories after initialization.
        helperFactories = Collections.unmodifiableList(l);
    }

    public static String getDefaultTimezone(){
        return "Etc/GMT0";
    }
    /**
     * Appends a midnight time with no check on the input, so a value in yyyy-MM-dd form becomes
     * yyyy-MM-ddT00:00:00.
     */
    public static String convertDateToDateTime(String date){
        return date+"T00:00:00";
    }

    /**
     * Only the three exact names with the "xsd:" prefix match. Another prefix such as "xs:date"
     * returns false, and so does null.
     */
    public static boolean isDateTimeType(String dimTypeName){
        if(dimTypeName == null){
            return false;
        }
        if(dimTypeName.equals("xsd:dateTime")
                || dimTypeName.equals("xsd:date") || dimTypeName.equals("xsd:time")){
            return true;
        }
        return false;
    }

    /**
     * Takes the text between the first and last single quote and then unescapes it. For
     * "ext('a''b')", start is 4 and end is 9, giving "a''b" and then "a'b". A quote at index 0
     * does not count as an opening marker, so in that case the whole string is unescaped as it is.
     * The argument must not be null.
     */
    public static String getCBEExtensionName(String aliasReference){
        String fXpathAliasName = aliasReference;
        String key = SINGLE_QUOTE;
        int start =  aliasReference.indexOf(key);
        int end =  aliasReference.lastIndexOf(key);
        if(start > 0 && end > start){
            //if multiple set of quotes are around the string we assume the outermost markers are
            // intended to be quotes
            fXpathAliasName = aliasReference.substring(start + 1, end);
        }
        return unescapeStringLiteral(fXpathAliasName);
    }
    /**
     * Scans left to right and looks at each pair of adjacent characters. A doubled quote emits one
     * quote and skips its second character, so "it''s" becomes "it's" and "''''" becomes "''". A
     * lone quote is kept. A null input returns null.
     */
    public static String unescapeStringLiteral(String toUnescape){
        if(toUnescape == null){
            return null;
        }
        StringBuffer fBuf = new StringBuffer();
        for(int i=0; i < toUnescape.length(); i++){
            char fChar = toUnescape.charAt(i);
            if(i+1 < toUnescape.length()){
                String fNext = toUnescape.substring(i, i+2);
                if(ESCAPED_SINGLE_QUOTE.equals(fNext)){
                    fBuf.append(SINGLE_QUOTE);
                    i++;
                    continue;
                } else if(ESCAPED_DOUBLE_QUOTES.equals(fNext)){
                    fBuf.append(DOUBLE_QUOTES);
                    i++;
                    continue;
                }
            }
            fBuf.append(fChar);
        }
        return fBuf.toString();
    }

    /**
     * StringBuffer.append writes a null argument as the text "null", so null parts give references
     * such as "null/x".
     */
    public static String concatWithForwardSlash(String ref1, String ref2){
        StringBuffer sb = new StringBuffer();
        sb.append(ref1);
        sb.append("/");
        sb.append(ref2);
        return sb.toString();
    }

    /**
     * Returns the part before the first slash, so "kpi1/range2" gives "kpi1". With no slash, or a
     * slash only at index 0, the whole string comes back. getKPIDefDimensionAttrRef2 returns the
     * other part of the same split.
     */
    public static String getKPIDefDimensionAttrRef1(String combinedRef){
        int index = combinedRef.indexOf("/");
        if(index > 0){
            return combinedRef.substring(0, index);
        } else {
            return combinedRef;
        }
    }

    /**
     * Returns everything after the first slash, so "a/b/c" gives "b/c". With no slash, or a
     * leading slash, it returns an empty string.
     */
    public static String getKPIDefDimensionAttrRef2(String combinedRef){
        int index = combinedRef.indexOf("/");
        if(index > 0){
            return combinedRef.substring(index + 1, combinedRef.length());
        } else {
            return "";
        }
    }

    /**
     * Wraps the value in single quotes unless it already starts and ends with one, so abc becomes
     * 'abc'. A value made of a single quote character counts as already quoted, because both
     * indexes are 0.
     */
    public static String getExpressionValue(String value){
        if(value.indexOf("'") == 0 && value.lastIndexOf("'") == value.length() -1){
            return value;
        } else {
            StringBuffer sb = new StringBuffer();
            sb.append("'");
            sb.append(value);
            sb.append("'");
            return sb.toString();
        }
    }


    /**
     * For each cached ranges string, parses it into KPI ids and their ranges ids. Each occurrence
     * of "kpiId/rangesId" in the reference is then replaced by the KPI id alone. Example: with the
     * cached value "/kpi1/r1", the reference "x/kpi1/r1/y" matches at index 2 with length 7,
     * giving "x/" + "kpi1" + "/y" = "x/kpi1/y".
     */
    public static String removeRanges(String kpiDefDimRef){
        String dimensionRef = kpiDefDimRef;
        String rangesDimRef = null;

        // Filled through cacheKPIRangesId. Only the values are used here, and each one must be a
        // String. When the map is null, the reference is returned unchanged.
        Map m = MigrationUtilFactory.getInstance().getKPIRangesIdMap();

        //iterator through all kpi/ranges section in the PFX, get value as String

        String key = null;
        Object o = null;

        if(m != null){

            Iterator i = m.keySet().iterator();
            while(i.hasNext()){
                //Get the KPIId as key
                key = (String) i.next();
                //Get the value as a String
                o = m.get(key);
                rangesDimRef = (String) o;

                Map<String,List<String>> kpiIdAndRangesId = getKpiIdAndRangesId(rangesDimRef);

                if(kpiIdAndRangesId != null){
                    Set<String> keySet = kpiIdAndRangesId.keySet();
                    Iterator<String> keyIter = keySet.iterator();
                    while(keyIter.hasNext()){
                        Object kpiId =  keyIter.next();
                        String kpiIdKey = kpiId.toString();

                        List l = kpiIdAndRangesId.get(kpiIdKey);
                        if(l != null){
                            for(int listIterator=0;listIterator<l.size();listIterator++){
                                Object rangesId = l.get(listIterator);
                                String rangesIdKey = rangesId.toString();

                                // Repeats until no occurrence remains. Each replacement removes at
                                // least the slash, so the string shrinks and the loop ends.
                                while((dimensionRef.indexOf(kpiIdKey+"/"+rangesIdKey)) >= 0){
                                    int startIndex = dimensionRef.indexOf(kpiIdKey+"/"+rangesIdKey);
                                    int length = (kpiIdKey.length())+(rangesIdKey.length())+1;
                                    int endIndex = startIndex+length;
                                    String value = null;
                                    if(startIndex >= 0){
                                        value = dimensionRef.substring(0,startIndex);
                                        value = value.concat(kpiIdKey);
                                        value =  value.concat(dimensionRef.substring(endIndex,dimensionRef.length()));
                                    }
                                    dimensionRef = value;
                                }
                            }
                        }
                    }
                }
            }
        }
        return dimensionRef;
    }


    public static void cacheKPIRangesId(String dimRef, String rangesId){
        MigrationUtilFactory.getInstance().addKPIRangesIdMap(dimRef,rangesId);
    }

    /**
     * Stores the source under two keys, the fact table and attribute pair and the same pair
     * prefixed with the KPI id. For example, kpi1, ft and fa give "ft/fa" and "kpi1/ft/fa", so
     * getSource can find the source through either form.
     */
    public static void cacheSource(String kpiId,String factTableId, String factAttributeId, String source){
        String key = factTableId+"/"+factAttributeId;
        MigrationUtilFactory.getInstance().addFactTableAttributeSourceMap(key,source);
        String keyAlt = kpiId+"/"+key;
        MigrationUtilFactory.getInstance().addFactTableAttributeSourceMap(keyAlt,source);
    }

    /**
     * Cuts a path down to its last segment only when it starts with a slash and has a later slash.
     * "/mc/m1" becomes "m1", while "mc/m1" and "/m1" are cached as they are.
     */
    public static void cacheMetricDimensional(String metricId){
        int indexOfLast = metricId.lastIndexOf("/");
        if(indexOfLast > 0 && metricId.startsWith("/")){
            metricId = metricId.substring(indexOfLast + 1, metricId.length());
        }
        MigrationUtilFactory.getInstance().addMetricIdToDimensionMetric(metricId);
    }

    public static boolean isMetricUsedDimension(String metricId){
        // The id is looked up unchanged. Because cacheMetricDimensional stores only the last
        // segment of leading-slash paths, callers must pass that segment to get a match.
        return MigrationUtilFactory.getInstance().isMetricIdInDimension(metricId);
    }

    /**
     * Splits off up to the last three segments as schema, fact table and attribute to build the
     * cache key. "x/s/ft/fa" yields "s/ft/fa", while "/s/ft/fa" yields "ft/fa", because the schema
     * slash sits at index 0. A schema of "." is dropped, and "ft/fa" is used as the key unchanged.
     */
    public static String getSource(String measureSource){
        String schemaName = null;
        String factTableId = null;
        String factAttributeId = null;
        String sourceVlaue = null;
        Object o = null;

        String key = measureSource;
        int indexOfLast = measureSource.lastIndexOf("/");
        if(indexOfLast > 0){
            factAttributeId = measureSource.substring(indexOfLast + 1, measureSource.length());
            int indexOfLast2 = measureSource.substring(0,indexOfLast).lastIndexOf("/");
            if(indexOfLast2 > 0){
                factTableId = measureSource.substring(0,indexOfLast);
                factTableId = factTableId.substring(indexOfLast2+1,factTableId.length());
                int indexOfLast3 = measureSource.substring(0,indexOfLast2).lastIndexOf("/");
                if(indexOfLast3 > 0){
                    schemaName = measureSource.substring(0,indexOfLast2);
                    schemaName = schemaName.substring(indexOfLast3+1,schemaName.length());
                }
                // "." as the schema segment stands for no schema, so "x/./ft/fa" is looked up as
                // "ft/fa".
                if(schemaName != null && schemaName.equals(".")){
                    schemaName = null;
                }
            }
        }

        if(factTableId != null){
            key = factTableId+"/"+factAttributeId;
        }
        if(schemaName != null){
            key = schemaName+"/"+key;
        }
        sourceVlaue = MigrationUtilFactory.getInstance().getSource(key);

        return sourceVlaue;

    }

    /**
     * Parses a string made of "/kpiId/rangesId" pairs. "/k1/r1/k2/r2" gives {k1=[r1], k2=[r2]}.
     * Each pass skips the leading slash, reads the KPI id up to the next slash, and then reads the
     * ranges id up to the following slash or the end of the string. A null input returns null.
     */
    private static Map<String,List<String>> getKpiIdAndRangesId(String kpiIdAndRangesId){
        Map<String, List<String>> m = null;
        if(kpiIdAndRangesId != null){
            m = new HashMap<String, List<String>>();
            String remainder = kpiIdAndRangesId;
            while(remainder.length() > 0){
                int indexOfSlash1 = remainder.indexOf("/");
                String temp = remainder.substring(indexOfSlash1+1, remainder.length());
                int indexOfSlash2 = temp.indexOf("/");
                String kpiId = temp.substring(0,indexOfSlash2);

                int indexOfSlash3 = temp.substring(indexOfSlash2+1, temp.length()).indexOf("/");

                String rangesId;
                if(indexOfSlash3 > 0){
                    rangesId = temp.substring(indexOfSlash2+1, temp.length()).substring(0,indexOfSlash3);
                    // The remainder keeps the slash before the next pair, which the next iteration
                    // skips through indexOfSlash1.
                    remainder = temp.substring(indexOfSlash2+1, temp.length()).substring(indexOfSlash3,temp.substring(indexOfSlash2+1, temp.length()).length());
                } else {
                    rangesId = temp.substring(indexOfSlash2+1, temp.length());
                    remainder = "";
                }

                // A KPI id that appears more than once collects all of its ranges ids in one list,
                // and duplicates are kept.
                List<String> rangesIds = m.get(kpiId);

                if(rangesIds == null){
                    rangesIds = new ArrayList<String>();
                }

                rangesIds.add(rangesId);

                m.put(kpiId, rangesIds);

            }
        }
        return m;
    }

    /**
     * Extracts the fact table id, the second to last path segment, from a measure source.
     *
     * @param measureSource
     * @return the fact table id, or an empty string if the source contains no slash
     */
    public static String getFactTableIdFromMeasureSource(String measureSource){
        String factTableId = "";
        int lastIndexOfSlash = measureSource.lastIndexOf("/");
        // "s/ft/fa" and "ft/fa" both give "ft". "fa" and "/fa" give an empty string, because the
        // only slash must sit after index 0.
        if(lastIndexOfSlash > 0){
            String temp = measureSource.substring(0, lastIndexOfSlash);
            lastIndexOfSlash = temp.lastIndexOf("/");
            if(lastIndexOfSlash > 0){
                factTableId = temp.substring(lastIndexOfSlash+1, temp.length());
            } else{
                factTableId = temp;
            }
        }
        return factTableId;
    }

    /**
     * Returns the text after the last slash, so "ft/fa" gives "fa". With no slash, or a slash only
     * at index 0, the whole input comes back, so "/fa" stays "/fa".
     */
    public static String getFactAttributeIdFromMeasureSource(String measureSource){
        String factAttributeId = "";
        int lastIndexOfSlash = measureSource.lastIndexOf("/");
        if(lastIndexOfSlash > 0){
            factAttributeId = measureSource.substring(lastIndexOfSlash+1, measureSource.length());
        } else {
            factAttributeId = measureSource;
        }
        return factAttributeId;
    }

    /**
     * Runs the expression Finder with a matcher on the local name "duration", limited to function
     * QNames, and a replacer that sets the local name "dayTimeDuration". Any exception during the
     * find and replace makes the result null instead of propagating.
     */
    public static String convertDuration(String durationSpec) {
        String dayTimeDuration = null;
        try{
            LexicalQNameMatcher.ByLocalNameString durationMatcher = new LexicalQNameMatcher.ByLocalNameString("duration");
            Finder f = new Finder(durationMatcher, Finder.Include.FunctionQNames);
            dayTimeDuration =
                f.doQNameFindReplace(durationSpec,
                                    new LexicalQNameReplacer.ReplaceLocalName("dayTimeDuration")
                                    );
        } catch(Exception e){
            dayTimeDuration = null;
        }
        return dayTimeDuration;
    }


    /**
     * Returns the first loaded factory whose isApplicable accepts the source. When none accepts
     * it, the RuntimeException thrown here is caught by migrate, which reports it and returns
     * null.
     */
    public static HelperFactory findApplicableHelperFactory(ValidationReporterSource<?> mainSrc) {
        for (HelperFactory hf : helperFactories) {
            if (hf.isApplicable(mainSrc)) {
                return hf;
            }
        }
        throw new RuntimeException("No applicable helper factory found!");
    }

    /**
     * Migrate the source and return the result
     * 
     * @param mainSrc The main application source that would be migrated
     * @param supportingDataSource The related supporting data source
     * @param targetVersion The version identifier that selects which migration steps apply
     * @param hasSetId a flag passed on to the correlation and partition path computation
     * @return a MonitorType EMF object containing the migrated content, or null if the migration failed.
     */
    public static MonitorType migrate(ValidationReporterSource<?> mainSrc,
                                      Validator.DataSource supportingDataSource,
                                      String targetVersion,
                                      boolean hasSetId) {
        
        boolean bPrint = true;

        final DummyErrorReporter reporter = new DummyErrorReporter(bPrint);

        try {
            final HelperFactory hf = findApplicableHelperFactory(mainSrc);

            // The chosen factory both creates the model here and persists it at the end, so the
            // same platform-specific helper handles the whole run.
            final MonitoringModel<ValidationReporterSource<?>> rv =
                                hf.getValidatorMmInstantiator().createMonitoringModel(mainSrc, supportingDataSource);

            // When no EMF model was produced, processing and persisting are both skipped and null
            // is returned.
            if(rv.emfMonitoringModel != null){
                // Version "85" skips context processing and the dashboard option, yet the model is
                // still persisted. An error during context processing, or an unparseable timestamp
                // in addDashboardOption, throws here, which skips persist.
                if(!"85".equals(targetVersion)) {
                    processMonitorDetailsModel(rv,targetVersion,hasSetId);
                    addDashboardOption(rv);
                } 
                hf.persist(rv);
            }

            return rv.emfMonitoringModel;

        } catch (AssertionError e) {
            e.printStackTrace();
            reporter.report(ValidationReporter.Severity.Error, e.getMessage(), mainSrc);
        } catch (Exception e) {
            e.printStackTrace();
            reporter.report(ValidationReporter.Severity.Error, e.getMessage(), mainSrc);
        }

        // Reached only after a failure has been printed and reported; callers must treat null as a
        // failed migration.
        return null;
    }

    /**
     * Processes all top-level monitoring contexts of the monitor details model.
     * @param monitoringModel
     * @param targetVersion
     * @param hasSetId
     */
    private static void processMonitorDetailsModel(MonitoringModel<ValidationReporterSource<?>> monitoringModel,
            String targetVersion, boolean hasSetId) {
        try{
            MonitorDetailsModelType monitorDetailsModel =
                monitoringModel.emfMonitoringModel.getMonitorDetailsModel();

            if(monitorDetailsModel != null){
                Collection monitoringContexts = monitorDetailsModel.getMonitoringContext();
                // One map is shared by every context visited and handed to the parent correlation
                // and partition path finders.
                HashMap<InboundEventType, FindEventPartitionPathExpression<Reference>> finderMap =
                    new HashMap<InboundEventType, FindEventPartitionPathExpression<Reference>>();
                // Only top-level contexts are iterated here; processMonitorContext reaches the
                // nested ones itself.
                for(Iterator i = monitoringContexts.iterator(); i.hasNext();){
                    MonitoringContextType monitoringContext = (MonitoringContextType)i.next();
                    processMonitorContext(monitoringContext, monitoringModel,
                            finderMap, targetVersion, hasSetId);
                }

                //Add event point keys to outbound events first, then add event point filters to
                //inbound events whose event parts share a type with an outbound event part
                new OutboundEventEventPointKeyAdder(monitoringModel.emfMonitoringModel);
                // The order matters: the part types must be collected before the filter pass,
                // which reads that list, and the key pass runs first over the whole model.
                OutboundEventEventPartTypes nestedEventPartTypeCounter = new OutboundEventEventPartTypes(monitoringModel.emfMonitoringModel);
                new InboundEventAddEventPointFiltersForOutboundEventTypes(monitoringModel.emfMonitoringModel, nestedEventPartTypeCounter.eventParts);
            }
        }catch(AssertionError error){
            error.printStackTrace();
            throw error;
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }

    }

    /**
     * Recurses depth first, so nested contexts are fully processed before the inbound events of
     * the enclosing context.
     */
    private static void processMonitorContext(MonitoringContextType monitorContext,
            MonitoringModel<ValidationReporterSource<?>> monitoringModel,
            HashMap<InboundEventType, FindEventPartitionPathExpression<Reference>> refFinderMap,
            String targetVersion, boolean hasSetId) {

        for(Iterator i = ((Collection)monitorContext.getMonitoringContext()).iterator(); i.hasNext(); ){
            MonitoringContextType nextedMonitorContext =
                (MonitoringContextType)i.next();
            processMonitorContext(nextedMonitorContext, monitoringModel,
                    refFinderMap, targetVersion, hasSetId);
        }

        for(Iterator i = monitorContext.getInboundEvent().iterator(); i.hasNext(); ){
            InboundEventType inboundEvent = (InboundEventType)i.next();
            // Only targets "602" and "610" get parent correlation and partition path computation.
            // The CBE path defaults are added for every target that reaches this method.
            if("602".equals(targetVersion) || "610".equals(targetVersion)){
                computeParentCorrelationAndEventPartitionPath(monitoringModel, inboundEvent, refFinderMap, hasSetId);
            }
            addCreationTimeAndGlobalInstanceID(inboundEvent);
        }

        // This step acts on the whole monitor, not only on this context, and runs once for every
        // context visited, nested ones included. Each dashboard option call replaces the
        // previous option. The event point passes run once, after all contexts.
        fixTimestampIfNeeded(monitoringModel);
        addDashboardOption(monitoringModel);
        
        
        return;

    }

    /**
     * A RETRY setting for unmatched correlations is turned into RAISE_EXCEPTION before the
     * expressions are computed.
     */
    private static void computeParentCorrelationAndEventPartitionPath(
        MonitoringModel<ValidationReporterSource<?>> monitoringModel,
        InboundEventType inboundEvent,
        HashMap<InboundEventType, FindEventPartitionPathExpression<Reference>> refFinderMap,
        boolean hasSetId) {

        //Map the retry option to raising an exception
        if(inboundEvent.getNoCorrelationMatches() == EventDeliveryOptionNoMatchesType.RETRY_LITERAL){
            inboundEvent.setNoCorrelationMatches(EventDeliveryOptionNoMatchesType.RAISE_EXCEPTION_LITERAL);
        }

        String parentCorrelation =
            FindParentCorrelationExpression.getParentCorrelationExpression(inboundEvent,
                    monitoringModel,
                    refFinderMap, hasSetId);
        // A null or empty result leaves any existing predicate untouched. Otherwise an existing
        // predicate object is reused, and a new one is created only when absent.
        if(parentCorrelation != null && parentCorrelation.length() > 0){
            ExpressionSpecificationType parCorrelPathRef = inboundEvent.getParentCorrelationPredicate();
            if(parCorrelPathRef == null){
                parCorrelPathRef = MmFactory.eINSTANCE.createExpressionSpecificationType();
                inboundEvent.setParentCorrelationPredicate(parCorrelPathRef);
            }
            parCorrelPathRef.setExpression(parentCorrelation);
        }

        // The partition path is overwritten with whatever the finder returns, and the event's
        // container is passed as its context.
        inboundEvent.setEventPartitionPath(
                FindEventPartitionPathExpression.getEventPartitionPathExpression(
                        inboundEvent,
                        inboundEvent.eContainer(),
                        monitoringModel,
                        refFinderMap,
                        hasSetId));
    }

    /**
     * Acts only when the root element is a QName with the CBE namespace and local name, and keeps
     * any path already set. An event with id "ev1" gets "ev1/predefinedData/creationTime" and
     * "ev1/predefinedData/globalInstanceId".
     */
    private static void addCreationTimeAndGlobalInstanceID(InboundEventType inboundEvent){
        Object rootElement = inboundEvent.getRootElement();
        if(rootElement instanceof QName){
            QName qname = (QName)rootElement;
            if(CBE_NAMESPACE.equals(qname.getNamespaceURI())){
                if(CBE_NAME.equals(qname.getLocalPart())){

                    if(inboundEvent.getCreationTimePath() == null){
                        inboundEvent.setCreationTimePath(inboundEvent.getId()+"/predefinedData/creationTime");
                    }
                    if(inboundEvent.getGlobalInstanceIDPath() == null){
                        inboundEvent.setGlobalInstanceIDPath(inboundEvent.getId()+"/predefinedData/globalInstanceId");
                    }
                }
            }
        }
    }

    /**
     * Ensures the monitor model timestamp is terminated by 'Z'.
     * @param monitoringModel
     */
    private static void fixTimestampIfNeeded(
            final MonitoringModel<? extends ValidationReporterSource<?>> monitoringModel)
    {
        final MonitorType monitorTypeMessage = monitoringModel.emfMonitoringModel;
        final String ts = monitorTypeMessage.getTimestamp();
        // The endsWith check makes repeated calls harmless, which matters because every visited
        // context calls this method. The timestamp must not be null.
        if (!ts.endsWith("Z")) {
            monitorTypeMessage.setTimestamp(ts + 'Z');
        }
    }
    /**
     * Adds a dashboard option named after the monitor id and its timestamp.
     * @param monitoringModel
     * @throws RuntimeException if the timestamp cannot be parsed
     */
    private static void addDashboardOption(
            MonitoringModel<? extends ValidationReporterSource<?>> monitoringModel) {
        final MonitorType monitorTypeMessage = monitoringModel.emfMonitoringModel;
        final String monitorId = monitorTypeMessage.getId();
        String timestamp = monitorTypeMessage.getTimestamp();
        // The timestamp must begin with this pattern. SimpleDateFormat.parse reads from the start
        // of the string and ignores any text after the seconds.
        final String timeFormat = "yyyy-MM-dd'T'HH:mm:ss";
        
        // The trailing Z is removed because the pattern has no zone field.
        if(timestamp.endsWith("Z")){
            timestamp = timestamp.substring(0, timestamp.length()-1);
        }
        
        try {
            final Date date =
                new SimpleDateFormat(timeFormat).parse(timestamp);
            // Both formatters use the default time zone, so the suffix repeats the parsed clock
            // fields. Monitor id "m1" gives "m1 " followed by eight date digits, a hyphen and six
            // time digits.
            final String dateSuffix =
                new SimpleDateFormat("yyyyMMdd-HHmmss").format(date);
            final String name = monitorId + " " + dateSuffix; //$NON-NLS-1$
            
            final DashboardOptionType dashboardOption = MmFactory.eINSTANCE.createDashboardOptionType();
            dashboardOption.setEnabled(true);
            dashboardOption.setUser("admin"); //$NON-NLS-1$
            dashboardOption.setName(name);
            // Replaces any dashboard option set earlier, so with repeated calls only the last one
            // remains.
            monitorTypeMessage.setDashboardOption(dashboardOption);
        } catch (final ParseException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Resolves the file to a workspace resource and then migrates and saves every file with the
     * "svg" extension in that file's whole project, not only the given file. Files outside the
     * workspace are ignored.
     */
    public static void migrateSVG(File svgFile){
        final Path svgPath = new org.eclipse.core.runtime.Path(svgFile.getAbsolutePath());
        final IResource svgResource =
            ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(svgPath);
        if (svgResource == null) {
            // File isn't part of the workspace
            return;
        }
        final IProject project = svgResource.getProject();
        try {
            project.accept(new IResourceVisitor() {
                public boolean visit(IResource resource) throws CoreException {
                    // Returning true descends into folders and the project, while files return
                    // false because they have no children.
                    if (resource instanceof IContainer) {
                        return true;
                    }

                    if (resource instanceof IFile) {
                        IFile file = (IFile)resource;
                        // The extension check is case sensitive, so ".SVG" files are not migrated.
                        if ("svg".equals(file.getFileExtension())) {
                            try {
                                SvgMigration migrator = new SvgMigration(file);
                                migrator.migrate();
                                migrator.save(file);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The constructor does all the work: it walks every object under the monitor through
     * eAllContents, and doSwitch sends each outbound event to caseOutboundEventType.
     */
    private static class OutboundEventEventPointKeyAdder extends MmSwitch<Boolean>{

        /**
         * @param monitorModel The monitor to inspect. The entire model is iterated for outbound
         * events.
         */
        public OutboundEventEventPointKeyAdder(MonitorType monitorModel){
            if(monitorModel == null){
                throw new IllegalArgumentException("mm may not be null!");
            }
            TreeIterator iterator = monitorModel.eAllContents();
            while(iterator.hasNext()){
                doSwitch((EObject)iterator.next());
            }
        }
        @Override
        public Boolean caseOutboundEventType(OutboundEventType object) {
            // An existing key is kept. The component name comes from the event's container, which
            // must be a NamedElementType or the cast fails.
            if(object.getEventPointKey() == null){
                EventPointKey eventPointKey = MmFactory.eINSTANCE.createEventPointKey();
                eventPointKey.setProcessAppName(MMUtilities.getModelID(object));
                eventPointKey.setVersion(""+MMUtilities.getModelVersionInteger(object));
                eventPointKey.setComponentType("BusinessMonitorContext");
                eventPointKey.setComponentName(((NamedElementType)object.eContainer()).getId());
                eventPointKey.setElementType("OutboundEventId");
                eventPointKey.setElementName(object.getId());
                eventPointKey.setNature("MonitorOutboundEvent");
                object.setEventPointKey(eventPointKey);
            }
            return true;
        }

    }

    /**
     * Gathers the type object of every outbound event part in the model into eventParts, keeping
     * duplicates. processMonitorDetailsModel passes this list to the inbound filter pass.
     */
    private static class OutboundEventEventPartTypes extends MmSwitch<Boolean>{

        private List<Object> eventParts = new ArrayList<Object>();
        /** Collects the types of all outbound event parts in the model.
         * @param mm
         */
        public OutboundEventEventPartTypes(MonitorType mm){
            if(mm == null){
                throw new IllegalArgumentException("mm may not be null!");
            }
            TreeIterator<EObject> iterator = mm.eAllContents();
            while(iterator.hasNext()){
                doSwitch(iterator.next());
            }
        }
        @Override
        public Boolean caseOutboundEventType(OutboundEventType object) {
            if(object.getEventPart() != null){
                for(Iterator i = object.getEventPart().iterator(); i.hasNext();){
                    EventPartType ept = (EventPartType)i.next();
                    if(ept.getType() != null){
                        eventParts.add(ept.getType());
                        System.out.println("typeclass=" + ept.getType().getClass());
                    }
                }
            }
            return true;
        }

    }

    /**
     * Adds one wildcard event point filter to each inbound event that has at least one part type
     * contained in the outbound part type list. Matching uses List.contains, so types are compared
     * with equals.
     */
    private static class InboundEventAddEventPointFiltersForOutboundEventTypes extends MmSwitch<Boolean>{

        private List<Object> outboundEventEventParts = new ArrayList<Object>();


        public InboundEventAddEventPointFiltersForOutboundEventTypes(MonitorType mm, List<Object> outboundEventEventParts){
            if(mm == null){
                throw new IllegalArgumentException("mm may not be null!");
            }
            this.outboundEventEventParts = outboundEventEventParts;
            TreeIterator<EObject> iterator = mm.eAllContents();
            while(iterator.hasNext()){
                doSwitch(iterator.next());
            }
        }
        @Override
        public Boolean caseInboundEventType(InboundEventType object) {
            if(object.getEventPart() != null){
                for(Iterator i = object.getEventPart().iterator(); i.hasNext();){
                    EventPartType ept = (EventPartType)i.next();
                    if(ept.getType() != null){
                        // The break stops after the first matching part, so one pass adds at most
                        // one filter to each inbound event, however many of its parts match.
                        if(outboundEventEventParts.contains(ept.getType())){
                            System.out.println("Found match!");
                            EventPointFilter epf = MmFactory.eINSTANCE.createEventPointFilter();
                            epf.setProcessAppName(MMUtilities.getModelID(object));
                            epf.setVersion(""+MMUtilities.getModelVersionInteger(object));
                            // Every field except the model id and version is the wildcard "*", so
                            // the filter matches any component, element and nature of that model
                            // version.
                            epf.setComponentType("*");
                            epf.setComponentName("*");
                            epf.setElementType("*");
                            epf.setElementName("*");
                            epf.setNature("*");
                            object.getEventPointFilter().add(epf);
                            break;
                        }

                    }
                }

            }
            return true;
        }

    }
}

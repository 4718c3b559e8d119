package com.ibm.wbimonitor.dataservices.schemagenerator;

import com.ibm.btools.bom.model.artifacts.NamedElement;
import com.ibm.btools.bom.model.artifacts.Type;
import com.ibm.btools.bom.model.models.ObservationModel;
import com.ibm.btools.bom.model.observation.CounterDefinition;
import com.ibm.btools.bom.model.observation.DataEntryFieldDefinition;
import com.ibm.btools.bom.model.observation.EvaluationStrategy;
import com.ibm.btools.bom.model.observation.KeyDefinition;
import com.ibm.btools.bom.model.observation.MetricDefinition;
import com.ibm.btools.bom.model.observation.MonitoringContextDefinition;
import com.ibm.btools.bom.model.observation.SituationDefinition;
import com.ibm.btools.bom.model.observation.TimerDefinition;
import com.ibm.wbimonitor.dataservices.schemagenerator.omutils.OMUtil;
import com.ibm.wbimonitor.repository.RepositoryAccess;
import com.ibm.wbimonitor.repository.beans.ObservationModelVersionBean;
import com.ibm.ws.ffdc.FFDCFilter;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * This generator compares a new observation model with the stored versions, rejects schema changes
 * that would lose or reshape data, and then processes each monitoring context.
 */
public class SchemaGenerator {
    
    private RepositoryAccess repos;

    /**
     * These flags are static, so all generator instances share them.
     */
    private static boolean valid_output;
    private static boolean warning_output;

    private RMMetaDataGenerator rmMetaGenerator;

    private List metaDataFKs;
    private Hashtable processedArtifacts;

    // change management
    private boolean doChangeMgmt = false;

    /**
     * Old metrics, keys, timers and counters are keyed by physical name with an empty prefix. Old
     * contexts use the same keying.
     */
    private Hashtable oldMetrics;
    private Hashtable oldContexts;
    private Hashtable numOnTimeSituationsPerCtx;

    private Logger logger;

    private ArrayList consoleErrors;

    /** 
     * Compare metric differences to the old model, only an increase of the string length is allowed
     * @return type of diff
     */
    private int checkMetricDifferences(NamedElement metric) {

        // The result stays DIFF_NOCHANGES unless a String metric or key was widened. Any other
        // difference returns DIFF_INVALIDCHANGES at the first failed check.
        int retVal = Constants.DIFF_NOCHANGES;
        // oldMetric is used with no null check and is cast to the new metric's kind below. So this
        // must only be called for names found by metricExisted, whose old element has the same
        // kind.
        NamedElement oldMetric = (NamedElement) this.oldMetrics.get(getPhysicalName("", metric));

        // PERSISTENCETYPE
        if (!(getPersistenceType(metric).equals(getPersistenceType(oldMetric)))) {
            this.consoleErrors.add(GeneratorError.logHelper(this.logger, Level.SEVERE, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator", "checkMetricDifferences()", "CWMSC0020E", metric.getName()));
            setOutputValid(false);
            return Constants.DIFF_INVALIDCHANGES;
        }

        // DIMENSION GROUP
        if ((getPersistenceType(metric)).equalsIgnoreCase(Constants.PERSISTENCE_DIMENSION)) {
            if (!(getMetricDimensionGroupPhysicalName(metric).equals(getMetricDimensionGroupPhysicalName(oldMetric)))) {
                this.consoleErrors.add(GeneratorError.logHelper(this.logger, Level.SEVERE, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator", "checkMetricDifferences()", "CWMSC0021E", metric.getName()));
                setOutputValid(false);
                return Constants.DIFF_INVALIDCHANGES;
            }
            // Part of Dimension Key?
            if (isMetricPartOfDimensionKey(metric) != isMetricPartOfDimensionKey(oldMetric)) {
                this.consoleErrors.add(GeneratorError.logHelper(this.logger, Level.SEVERE, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator", "checkMetricDifferences()", "CWMSC0022E", metric.getName()));
                setOutputValid(false);
                return Constants.DIFF_INVALIDCHANGES;
            }
        }

        // DATATYPE
        if (metric instanceof MetricDefinition || metric instanceof KeyDefinition) {
            Type newMetricType = null;
            Type oldMetricType = null;

            if (metric instanceof MetricDefinition) {
                newMetricType = ((MetricDefinition) metric).getType();
                oldMetricType = ((MetricDefinition) oldMetric).getType();
            } else if (metric instanceof KeyDefinition) {
                newMetricType = ((KeyDefinition) metric).getType();
                oldMetricType = ((KeyDefinition) oldMetric).getType();
            }
            if (!(newMetricType.getName().equals(oldMetricType.getName()))) {
                this.consoleErrors.add(GeneratorError.logHelper(this.logger, Level.SEVERE, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator", "checkMetricDifferences()", "CWMSC0023E", metric.getName()));
                valid_output = false;
                return Constants.DIFF_INVALIDCHANGES;
            }
            // String size difference allowed
            else if (newMetricType.getName().equals("String")) {
                int newLength = getMetricStringLength(metric);
                int oldLength = getMetricStringLength(oldMetric);
                // A longer String is the only accepted type change and reports DIFF_VALIDCHANGES.
                // An equal or shorter length writes the old length back into the new metric, so
                // the column never narrows: old 100 and new 50 leaves the new metric at 100 with
                // DIFF_NOCHANGES, while new 200 gives DIFF_VALIDCHANGES.
                if (newLength > oldLength) {
                    retVal = Constants.DIFF_VALIDCHANGES;
                } else {
                    setMetricStringLength(metric, oldLength);
                }
            }
        } else if (metric instanceof TimerDefinition) {
            // TYPE of Timer
            TimerDefinition newTimer = (TimerDefinition) metric;
            TimerDefinition oldTimer = (TimerDefinition) oldMetric;
            if (isAccumulatingTimer(newTimer) != isAccumulatingTimer(oldTimer)) {
                this.consoleErrors.add(GeneratorError.logHelper(this.logger, Level.SEVERE, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator", "processTimers()", "CWMSC0027E", newTimer.getName()));
                setOutputValid(false);
                return Constants.DIFF_INVALIDCHANGES;
            }
        } else if (metric instanceof CounterDefinition || metric instanceof SituationDefinition) {
            // nothing to check
        }
        return retVal;
    }
    
    private boolean metricExisted(String metricName) {
        if (this.oldMetrics.get(metricName) != null)
            return true;
        return false;
    }
    
    private boolean dimensionExisted(String name) {

        // This is a linear scan comparing the name with each old dimension metric's dimension
        // group physical name, not with the metric's own name.
        Iterator iter = this.oldMetrics.values().iterator();
        while (iter.hasNext()) {
            NamedElement metric = (NamedElement) iter.next();
            if (isMetricDimension(metric) && name.equals(getMetricDimensionGroupPhysicalName(metric))) {
                return true;
            }
        }
        return false;
    }

    private boolean contextExisted(String ctxName) {
        if (this.oldContexts.get(ctxName) != null)
            return true;
        return false;
    }
    
    /** 
     * Reports old metrics that were deleted although they are part of a dimension key
     * of a context that still exists.
     */
    public boolean handleMetricDeletions(Resource omResource) {

        boolean noDataLoss = true;
        Hashtable newMetrics = new Hashtable();
        Hashtable newContexts = new Hashtable();

        TreeIterator treeIter = omResource.getAllContents();
        while (treeIter.hasNext()) {
            Object obj = treeIter.next();
            // Data entry fields are caught first by an empty branch, so they are never collected
            // even where a later instanceof test would also match.
            if (obj instanceof DataEntryFieldDefinition) {
            } else if (obj instanceof MetricDefinition) {
                MetricDefinition newMetric = (MetricDefinition) obj;
                newMetrics.put(getPhysicalName("", newMetric), newMetric);
            } else if (obj instanceof TimerDefinition) {
                TimerDefinition newTimer = (TimerDefinition) obj;
                newMetrics.put(getPhysicalName("", newTimer), newTimer);
            } else if (obj instanceof CounterDefinition) {
                CounterDefinition newCounter = (CounterDefinition) obj;
                newMetrics.put(getPhysicalName("", newCounter), newCounter);
            } else if (obj instanceof KeyDefinition) {
                KeyDefinition newKey = (KeyDefinition) obj;
                newMetrics.put(getPhysicalName("", newKey), newKey);
            } else if (obj instanceof MonitoringContextDefinition) {
                MonitoringContextDefinition ctx = (MonitoringContextDefinition) obj;
                newContexts.put(getPhysicalName("", ctx), ctx);
            }
        }

        Iterator iter = this.oldMetrics.values().iterator();
        while (iter.hasNext()) {
            NamedElement oldMetric = (NamedElement) iter.next();
            NamedElement newMetric = (NamedElement) newMetrics.get(getPhysicalName("", oldMetric));
            if (newMetric == null) {
                // metric deleted while its context still exists
                if ((MonitoringContextDefinition) newContexts.get(getPhysicalName("", getOwningContext(oldMetric))) != null) {
                    if (getPersistenceType(oldMetric).equalsIgnoreCase(Constants.PERSISTENCE_DIMENSION) && isMetricPartOfDimensionKey(oldMetric)) {
                        // data loss exception
                        this.consoleErrors.add(GeneratorError.logHelper(this.logger, Level.SEVERE, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator", "handleDeletions()", "CWMSC0025E", oldMetric.getName()));
                        valid_output = false;
                        noDataLoss = false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Returns null for any element that is not a metric, key, timer, counter or situation.
     */
    public MonitoringContextDefinition getOwningContext(NamedElement metricOM) {
        if (metricOM instanceof MetricDefinition) {
            return ((MetricDefinition) metricOM).getMonitoringContextDefinition();
        } else if (metricOM instanceof KeyDefinition) {
            return ((KeyDefinition) metricOM).getMonitoringContextDefinition();
        } else if (metricOM instanceof TimerDefinition) {
            return ((TimerDefinition) metricOM).getMonitoringContextDefinition();
        } else if (metricOM instanceof CounterDefinition) {
            return ((CounterDefinition) metricOM).getMonitoringContextDefinition();
        } else if (metricOM instanceof SituationDefinition) {
            return ((SituationDefinition) (metricOM)).getMonitoringContextDefinition();
        }
        return (MonitoringContextDefinition) null;
    }

    /** 
     * load current model version from repository or from file
     */
    private void setupChangeManagement(String modelName, int newOMVersion) {

        // always get back old values
        this.oldMetrics = new Hashtable();
        this.oldContexts = new Hashtable();

        if (!this.doChangeMgmt)
            return;

        // A model file given to the wrapper takes precedence over the repository, and the version
        // ordering check is then skipped.
        if (SchemaGenWrapper.oldModelFilename != null) {
            this.loadOldModel(SchemaGenWrapper.loadOMFromFile(SchemaGenWrapper.oldModelFilename));
        } else {
            try {
                Iterator iterOMVersions = this.repos.getObservationModelVersions(modelName).iterator();
                // Starting at -1 lets any version of 0 or more pass when the repository holds no
                // versions of this model.
                long maxVersionIdSeen = -1;
                while (iterOMVersions.hasNext()) {
                    ObservationModelVersionBean oldOMVersion = (ObservationModelVersionBean) iterOMVersions.next();

                    // The maximum counts every stored version, including ones whose bytes later
                    // fail to load.
                    if (oldOMVersion.getVersionId() > maxVersionIdSeen) {
                        maxVersionIdSeen = oldOMVersion.getVersionId();
                    }
                    byte[] oldOM = this.repos.getOMModel(modelName, oldOMVersion.getVersionId());

                    // blank out everything after the last '>'
                    for (int i = oldOM.length - 1; i > 0 && oldOM[i] != '>'; i--)
                        oldOM[i] = ' ';
                    
                    Resource loadedOM = null;
                    try {
                        loadedOM = SchemaGenWrapper.loadOM(oldOM);
                    } catch (Exception e) {
                        FFDCFilter.processException(e, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenWrapper.setupChangeManagement", "311");
                        this.consoleErrors.add(GeneratorError.logHelper(this.logger, Level.SEVERE, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGeneratorWrapper", "loadOM()", "CWMSC0034E", new String[] { "", e.toString() }));
                        setOutputValid(false);
                    }
                    if (loadedOM != null)
                        this.loadOldModel(loadedOM);
                }
                
                // the new model version must be greater than every stored version
                if (maxVersionIdSeen >= newOMVersion){
                    GeneratorError.logHelper(this.logger, Level.SEVERE, "com.ibm.wbimonitor.schemagenerator.SchemaGenerator", "setupChangeManagement()", "CWMSC0063E", 
                            new String[]{new Integer(newOMVersion).toString(),new Long(maxVersionIdSeen).toString()});
                    setOutputValid(false);
                }

            } catch (SQLException e) {
                FFDCFilter.processException(e, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator.setupChangeManagement", "879", this);
                this.consoleErrors.add(GeneratorError.logHelper(this.logger, Level.SEVERE, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator", "setupChangeManagement()", "CWMSC0028E", e));
            }
        }
    }
    
    /**
     * Stores metrics and monitoring contexts by physical name.
     */
    private void loadOldModel(Resource om) {
        GeneratorError.logHelper(this.logger, Level.FINEST, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator", "loadOldModel()", "CWMSC0040I");
        TreeIterator treeIter = om.getAllContents();
        while (treeIter.hasNext()) {
            Object obj = treeIter.next();
            if (obj instanceof DataEntryFieldDefinition) {
            } else if (obj instanceof MetricDefinition) {
                MetricDefinition metric = (MetricDefinition) obj;
                // This runs once per stored version, so a later version replaces an earlier one
                // under the same physical name. The string length kept is still the largest seen:
                // v1 at 50 and v2 at 30 stores v2 widened to 50.
                MetricDefinition oldMetric = ((MetricDefinition)this.oldMetrics.get(getPhysicalName("", metric)));
                // always use the biggest string length
                if(oldMetric != null){
                    // if the old one had a longer string, widen the new metric
                    int oldLength = getMetricStringLength(oldMetric);
                    if (oldLength > getMetricStringLength(metric))
                        setMetricStringLength(metric, oldLength);
                }
                this.oldMetrics.put(getPhysicalName("", metric), metric);
                GeneratorError.logHelper(this.logger, Level.FINEST, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator", "loadOldModel()", "CWMSC0041I", metric.getName());
            } else if (obj instanceof TimerDefinition) {
                TimerDefinition timer = (TimerDefinition) obj;
                this.oldMetrics.put(getPhysicalName("", timer), timer);
                GeneratorError.logHelper(this.logger, Level.FINEST, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator", "loadOldModel()", "CWMSC0042I", timer.getName());
            } else if (obj instanceof CounterDefinition) {
                CounterDefinition counter = (CounterDefinition) obj;
                this.oldMetrics.put(getPhysicalName("", counter), counter);
                GeneratorError.logHelper(this.logger, Level.FINEST, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator", "loadOldModel()", "CWMSC0043I", counter.getName());
            } else if (obj instanceof KeyDefinition) {
                KeyDefinition key = (KeyDefinition) obj;
                KeyDefinition oldKey = ((KeyDefinition)this.oldMetrics.get(getPhysicalName("", key)));
                // always use the biggest string length
                if(oldKey != null){
                    // if the old one had a longer string, widen the new key
                    int oldLength = getMetricStringLength(oldKey);
                    if (oldLength > getMetricStringLength(key))
                        setMetricStringLength(key, oldLength);
                }
                this.oldMetrics.put(getPhysicalName("", key), key);
                GeneratorError.logHelper(this.logger, Level.FINEST, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator", "loadOldModel()", "CWMSC0044I", key.getName());
            } else if (obj instanceof MonitoringContextDefinition) {
                MonitoringContextDefinition oldCtx = (MonitoringContextDefinition) obj;
                // Keeps the largest on-time situation count per context across all loaded
                // versions, not the count of the last version loaded.
                int currNumOnTimeSituations = countOnTimeSituations(oldCtx);
                Integer oldNumSituations = (Integer) this.numOnTimeSituationsPerCtx.get(getPhysicalName("", oldCtx));
                if (oldNumSituations == null || currNumOnTimeSituations > oldNumSituations.intValue()) {
                    this.numOnTimeSituationsPerCtx.put(getPhysicalName("", oldCtx), new Integer(currNumOnTimeSituations));
                }
                this.oldContexts.put(getPhysicalName("", oldCtx), oldCtx);
                GeneratorError.logHelper(this.logger, Level.FINEST, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator", "loadOldModel()", "CWMSC0045I", oldCtx.getName());
            }
        }
        GeneratorError.logHelper(this.logger, Level.FINEST, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator", "loadOldModel()", "CWMSC0046I");
    }
    
    private int countOnTimeSituations(MonitoringContextDefinition ctx) {
        int onTimeSits = 0;
        Iterator sitIter = ctx.getSituationDefinition().iterator();
        while (sitIter.hasNext()) {
            SituationDefinition oldSit = (SituationDefinition) sitIter.next();
            boolean onTime = false;
            // A situation counts once if any of its evaluation strategies has at least one
            // evaluation time. Three situations with two such ones give 2.
            for (int i = 0; i < oldSit.getEvaluatedWhen().size(); i++) {
                if (((EvaluationStrategy) oldSit.getEvaluatedWhen().get(i)).getEvaluationTime().size() > 0)
                    onTime = true;
            }
            if (onTime) {
                onTimeSits++;
            }
        }
        return onTimeSits;
    }

    /** 
     * Initialize database table for current model.
     */
    private void processOM(Resource om, String modelName) {

        ObservationModel omRoot = OMUtil.instance().findRootObservationModel(om);
        // Without a root observation model, version 0 is compared against the stored versions.
        int omVersion = 0; // if no new model is available assume version 0
        if(omRoot != null){
            omVersion = getOMVersionNumber(omRoot);
        }
       
        // This must run before handleMetricDeletions and the loop below, since both read
        // oldMetrics and oldContexts.
        this.setupChangeManagement(modelName, omVersion);

        if (!this.handleMetricDeletions(om))
            return;

        this.metaDataFKs = new LinkedList();
        this.processedArtifacts = new Hashtable();

        int foundMC = 0;
        TreeIterator treeIter = om.getAllContents();
        while (treeIter.hasNext()) {
            Object obj = treeIter.next();
            if (obj instanceof MonitoringContextDefinition) {
                foundMC = 1;
                MonitoringContextDefinition mc = (MonitoringContextDefinition) obj;
                GeneratorError.logHelper(this.logger, Level.FINEST, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator", "loadOldModel()", "CWMSC0045I", mc.getName());
                if (this.contextExisted(getPhysicalName("", mc))) {
                    // An existing context with invalid changes is skipped entirely. Otherwise it
                    // is processed with the flag marking it as already existing.
                    if (this.checkContextDifferences(mc) != Constants.DIFF_INVALIDCHANGES)
                        this.processMonitoringContext(mc, true,false);
                } else {
                    this.processMonitoringContext(mc, false,false);
                }
            }
        }

        // A model without monitoring contexts only raises a warning. It does not mark the output
        // invalid.
        if (foundMC == 0) {
            this.consoleErrors.add(GeneratorError.logHelper(this.logger, Level.SEVERE, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator", "checkMetricDifferences()", "CWMSC0033W"));
            SchemaGenerator.warning_output = true;
        }

        this.processSupersetMCs();

        // add FK constraints to MetaData-tables
        for (Iterator it = this.metaDataFKs.iterator(); it.hasNext();) {
            FKParameterHolder rel = ((FKParameterHolder) it.next());
            this.rmMetaGenerator.createForeignKey(rel.getSchema(), rel.getFromTable(), rel.getFromColumn(), rel.getToTable(), rel.getToColumn());
        }
    }

}

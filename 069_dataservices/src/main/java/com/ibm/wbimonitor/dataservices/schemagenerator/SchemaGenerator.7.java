package com.ibm.wbimonitor.dataservices.schemagenerator;

import com.ibm.btools.bom.model.artifacts.NamedElement;
import com.ibm.btools.bom.model.observation.CounterDefinition;
import com.ibm.btools.bom.model.observation.KeyDefinition;
import com.ibm.btools.bom.model.observation.MetricDefinition;
import com.ibm.btools.bom.model.observation.MonitoringContextDefinition;
import com.ibm.btools.bom.model.observation.TimerDefinition;
import com.ibm.wbimonitor.dataservices.schemagenerator.messages.Messages;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SchemaGenerator {
    /**
     * This flag is static, so every SchemaGenerator instance shares it. Clearing it through
     * setOutputValid(false) or by direct assignment affects them all.
     */
    private static boolean valid_output;

    private RMMetaDataGenerator rmMetaGenerator;

    private SQLGenerator stateSqlGenerator;

    private SQLGenerator runtimeSqlGenerator;

    private SQLGenerator datamartSqlGenerator;

    /**
     * Gets one "physicalName=logicalName" line per metric, key, counter or timer written to a
     * dimension.
     */
    private StringBuffer datamartMappings;

    private String runtimeSchemaName;

    private String datamartSchemaName;

    private Logger logger;

    /**
     * Holds the entries returned by GeneratorError.logHelper, one for each reported error.
     */
    private ArrayList consoleErrors;

    // A registry of dimension tables.
    private Hashtable dimensions;

    // Registries for holding index definitions that need to be created
    private IndexPool stateIndexPool;

    private IndexPool runtimeIndexPool;

    private IndexPool datamartIndexPool;

    // Previous metric definitions, keyed by physical name
    private Hashtable oldMetrics;

    // Previous monitoring context definitions
    private Hashtable oldContexts;

    // Metrics that were already processed, keyed by physical name
    private Hashtable processedMetrics;

    // Monitoring contexts that were already processed, keyed by physical name
    private Hashtable processedMCs;

    // Counter for generated index names.
    private long nextIndexName;

    /**
     * This method processes the previous metrics, keys, counters and timers of the given monitoring context
     * that have not been processed yet.
     * @param mc The monitoring context
     * @param runtimePrefix
     * @param datamartTablePrefix
     * @param elementPrefix
     * @param dimensionPrefix
     * @param isNewColumn
     */
    private void processSupersetMetrics(MonitoringContextDefinition mc, String runtimePrefix, String datamartTablePrefix, String elementPrefix, String dimensionPrefix, boolean isNewColumn) {
        Object def = null;
        // Hashtable iteration order is unspecified, so previous metrics are not handled in a fixed
        // order. Elements that are none of the four handled types are skipped.
        for (Iterator metricsIt = oldMetrics.values().iterator(); metricsIt.hasNext();) {
            def = metricsIt.next();
            // Process metrics
            if (def instanceof MetricDefinition) {
                // Compare MC
                MetricDefinition met = (MetricDefinition) def;
                // If the metric belongs to the same monitoring context and has not already been processed as a new metric
                if (getPhysicalName("", met.getMonitoringContextDefinition()).equals(getPhysicalName("", mc)) 
                            && processedMetrics.get(getPhysicalName("", met)) == null) 
                {
                    // The false and true flags are passed no matter what isNewColumn this method
                    // received.
                    processMetric(met, mc, runtimePrefix, datamartTablePrefix, elementPrefix, dimensionPrefix, false, true);
                }
            } else
            // Process keys
            if (def instanceof KeyDefinition) {
                // Compare MC
                KeyDefinition met = (KeyDefinition) def;
                // If the metric belongs to the same monitoring context and has not already been processed as a new metric
                if (getPhysicalName("", met.getMonitoringContextDefinition()).equals(getPhysicalName("", mc)) 
                        && processedMetrics.get(getPhysicalName("", met)) == null) 
                {
                    processMetric(met, mc, runtimePrefix, datamartTablePrefix, elementPrefix, dimensionPrefix, false, true);
                }
            } else
            // Process counters
            if (def instanceof CounterDefinition) {
                // Compare MC
                CounterDefinition met = (CounterDefinition) def;
                // If the metric belongs to the same monitoring context and has not already been processed as a new metric
                if (getPhysicalName("", met.getMonitoringContextDefinition()).equals(getPhysicalName("", mc)) 
                        && processedMetrics.get(getPhysicalName("", met)) == null) 
                {
                    processCounter(met, mc, runtimePrefix, datamartTablePrefix, elementPrefix, dimensionPrefix, false, true);
                }
            } else
            // Process timers
            if (def instanceof TimerDefinition) {
                // Compare MC
                TimerDefinition met = (TimerDefinition) def;
                // If the metric belongs to the same monitoring context and has not already been processed as a new metric
                if (getPhysicalName("", met.getMonitoringContextDefinition()).equals(getPhysicalName("", mc)) 
                        && processedMetrics.get(getPhysicalName("", met)) == null) 
                {
                    processTimer(met, mc, runtimePrefix, datamartTablePrefix, elementPrefix, dimensionPrefix, false, true);
                }
            }
        }

    }

    /**
     * This method processes previous monitoring contexts that have not been processed yet
     */
    private void processSupersetMCs() {
        // Only contexts missing from processedMCs are handled. Hashtable iteration gives no fixed
        // order.
        for (Iterator clIt = oldContexts.values().iterator(); clIt.hasNext();) {
            MonitoringContextDefinition mc = (MonitoringContextDefinition) clIt.next();
            // If we haven't processed it already
            if (processedMCs.get(getPhysicalName("", mc)) == null) {
                // Previous contexts are processed with the flags false and true, the same pair
                // used for previous metrics.
                processMonitoringContext(mc, false, true);
            }
        }
    }

    /**
     * This method generates all the accumulated indexes.
     */
    private void processIndices() {
        // State indices
        for (Iterator indIt = stateIndexPool.getIndices().iterator(); indIt.hasNext();) {
            // The flag starts true and is cleared as soon as any column of the index matches a
            // converted column. Both inner loops stop once it is false.
            boolean put = true;
            TableIndex ind = (TableIndex) indIt.next();
            // Check to ensure that we don't reference any
            // longvarchar/clob column
            for (Iterator indColIt = ind.getColNames().iterator(); indColIt.hasNext() && put;) {
                String indColName = (String) indColIt.next();
                // Check if this key name was converted to a fixed length.
                // If it was then ignore the index.
                for (Iterator varIt = stateSqlGenerator.getConvertedVarchars().iterator(); varIt.hasNext() && put;) {
                    LongVarcharHolder varc = (LongVarcharHolder) varIt.next();
                    // The match is case-insensitive on both the table and column names, so
                    // differently cased names still count as the same column.
                    if (varc.getTableName().equalsIgnoreCase(ind.getTableName())
                            && varc.getColumnName().equalsIgnoreCase(indColName)) {
                        put = false;
                    }
                }

            }
            // Only an index none of whose columns was converted is passed to the SQL generator.
            if (put)
                stateSqlGenerator.addIndex(ind.getIndexName(), ind.getTableName(), ind.getColNames());
        }

        // Runtime indices
        for (Iterator indIt = runtimeIndexPool.getIndices().iterator(); indIt.hasNext();) {
            // Same filtering as for the state indexes, checked against the runtime generator's
            // converted columns.
            boolean put = true;
            TableIndex ind = (TableIndex) indIt.next();
            // Check to ensure that we don't reference any
            // longvarchar/clob column
            for (Iterator indColIt = ind.getColNames().iterator(); indColIt.hasNext() && put;) {
                String indColName = (String) indColIt.next();
                // Check if this key name was converted to a fixed length.
                // If it was then ignore the index.
                for (Iterator varIt = runtimeSqlGenerator.getConvertedVarchars().iterator(); varIt.hasNext() && put;) {
                    LongVarcharHolder varc = (LongVarcharHolder) varIt.next();
                    if (varc.getTableName().equalsIgnoreCase(ind.getTableName())
                            && varc.getColumnName().equalsIgnoreCase(indColName)) {
                        put = false;
                    }
                }
            }
            if (put)
                runtimeSqlGenerator.addIndex(ind.getIndexName(), ind.getTableName(), ind.getColNames());
        }

        // Datamart indices
        for (Iterator indIt = datamartIndexPool.getIndices().iterator(); indIt.hasNext();) {
            // Same filtering as for the state indexes, checked against the datamart generator's
            // converted columns.
            boolean put = true;
            TableIndex ind = (TableIndex) indIt.next();
            // Check to ensure that we don't reference any
            // longvarchar/clob column
            for (Iterator indColIt = ind.getColNames().iterator(); indColIt.hasNext() && put;) {
                String indColName = (String) indColIt.next();
                // Check if this key name was converted to a fixed length.
                // If it was then ignore the index.
                for (Iterator varIt = datamartSqlGenerator.getConvertedVarchars().iterator(); varIt.hasNext() && put;) {
                    LongVarcharHolder varc = (LongVarcharHolder) varIt.next();
                    if (varc.getTableName().equalsIgnoreCase(ind.getTableName())
                            && varc.getColumnName().equalsIgnoreCase(indColName)) {
                        put = false;
                    }
                }
            }
            if (put)
                datamartSqlGenerator.addIndex(ind.getIndexName(), ind.getTableName(), ind.getColNames());
        }
    }

    /**
     * This method builds the dimension tables. When isRemoved is true, or a dimension is for RM only,
     * no SQL is generated for the dimension table, only its RM metadata.
     */
    private void processDimensions(MonitoringContextDefinition mc, String runtimeTablePrefix, String datamartTablePrefix, String elementPrefix, boolean isNewColumn, boolean isRemoved) {
        // Add the MCI foreign keys to the fact table.
        if (!isNewColumn && !isRemoved) {
            // The SQL foreign key is only added for a fresh, non-removed fact table. The RM
            // foreign key below is written in every case.
            datamartSqlGenerator.addForeignKeyRef(getPhysicalName(datamartTablePrefix, mc), "SK_MCI_CREATION_TIME", Constants.TIMEDIMENSIONTABLENAME, "SURROGATE_KEY");
        }

        // The RM foreign key is recorded even when no SQL foreign key is generated.
        rmMetaGenerator.createForeignKey(datamartSchemaName, getPhysicalName(datamartTablePrefix, mc), "SK_MCI_CREATION_TIME",
                Constants.TIMEDIMENSIONTABLENAME, "SURROGATE_KEY");

        // The arguments "{0}" and "{1}" put those placeholders back into the text, so only {2} is
        // filled in. The result is "YEAR({0}MCI_CREATION_TIME)={1}YEAR and
        // MONTH({0}MCI_CREATION_TIME)={1}MONTH and DAY({0}MCI_CREATION_TIME)={1}DAY", with {0} and
        // {1} still open. MessageFormat treats a single quote as an escape, so any quote added to
        // this pattern must be doubled.
        String cCreationTimeFilter = MessageFormat.format("YEAR({0}{2})={1}YEAR and MONTH({0}{2})={1}MONTH and DAY({0}{2})={1}DAY",
                "{0}", "{1}", "MCI_CREATION_TIME");

        // A null source column together with a filter maps the fact table's time key to DIM_TIME
        // by date parts rather than by a copied column.
        rmMetaGenerator.createRMColumnMapping(rmMetaGenerator.getRuntimeDatabase(), rmMetaGenerator.getDatamartDatabase(),
                runtimeSchemaName, getPhysicalName(runtimeTablePrefix, mc), null, datamartSchemaName, getPhysicalName(datamartTablePrefix, mc),
                "SK_MCI_CREATION_TIME", null, datamartSchemaName, "DIM_TIME", cCreationTimeFilter);

        // The guard matches the creation-time key: the SQL is skipped for new columns or removed
        // contexts, while the RM metadata is still written.
        if (!isNewColumn && !isRemoved) {
            datamartSqlGenerator.addForeignKeyRef(getPhysicalName(datamartTablePrefix, mc), "SK_MCI_TERMINATION_TIME", Constants.TIMEDIMENSIONTABLENAME, "SURROGATE_KEY");
        }

        rmMetaGenerator.createForeignKey(datamartSchemaName, getPhysicalName(datamartTablePrefix, mc), "SK_MCI_TERMINATION_TIME",
                Constants.TIMEDIMENSIONTABLENAME, "SURROGATE_KEY");

        // Same trick as the creation-time filter, with MCI_TERMINATION_TIME filled in for {2} and
        // {0} and {1} left as placeholders.
        String cTerminationTimeFilter = MessageFormat.format("YEAR({0}{2})={1}YEAR and MONTH({0}{2})={1}MONTH and DAY({0}{2})={1}DAY",
                "{0}", "{1}", "MCI_TERMINATION_TIME");

        rmMetaGenerator.createRMColumnMapping(rmMetaGenerator.getRuntimeDatabase(), rmMetaGenerator.getDatamartDatabase(),
                runtimeSchemaName, getPhysicalName(runtimeTablePrefix, mc), null, datamartSchemaName, getPhysicalName(datamartTablePrefix, mc),
                "SK_MCI_TERMINATION_TIME", null, datamartSchemaName, "DIM_TIME", cTerminationTimeFilter);

        for (Iterator dimIt = dimensions.values().iterator(); dimIt.hasNext();) {
            TableIndex curIndex = null;
            boolean hasKeyColumns = false;

            DimensionGroup dim = (DimensionGroup) dimIt.next();
            // Dimensions flagged as not needing definition produce no SQL, no RM metadata and no
            // mappings in this call.
            if (!dim.needToDefine)
                continue; // If a dimension doesn't contain new metrics then
            // ignore it

            isRemoved = isRemoved || dim.isForRMOnly();
            // Check if this dimension already exists in the datamart
            // database
            boolean dimensionExists = false;
            // The existence check is by group physical name. It decides whether columns are added
            // to a new table or to an existing one.
            if (dimensionExisted(dim.groupPhysicalName)) {
                dimensionExists = true;
            }

            // elementPrefix plus the group physical name is the dimension table name. The same
            // name has to be used for the columns, index, mappings and foreign keys below.
            startDimensionTable(mc, elementPrefix + dim.groupPhysicalName, dim.externallyPopulated, dim.groupLogicalName, dim.groupPhysicalName,
                    dimensionExists, isRemoved);
            int keySize = 0;

            // where clause relating the mci fact table to this dimension table
            String whereClause;
            String first = "";
            whereClause = "";
            // Metrics are handled in list order. That order fixes the column order of the key
            // index and of the where clause.
            for (Iterator metIt = dim.metrics.iterator(); metIt.hasNext();) {
                Object oMet = metIt.next();
                // A new key metric cannot be added to an existing dimension
                if (!metricExisted(getPhysicalName("", (NamedElement) oMet))) 
                {
                    // The check only fires for a metric missing from the previous definitions. It
                    // is an error only when the dimension already existed and the metric is part
                    // of its key.
                    if (dimensionExisted(dim.groupPhysicalName)
                            && isMetricPartOfDimensionKey((NamedElement) oMet)) 
                    {
                        consoleErrors
                                .add(GeneratorError.logHelper(
                                        logger,
                                        Level.SEVERE,
                                        "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator",
                                        "processDimensions()",
                                        "CWMSC0026E",
                                        ((NamedElement) oMet).getName()));
                        setOutputValid(false);
                        // This leaves the whole method, not just this dimension. Dimensions not
                        // yet visited in this call are not processed at all.
                        return;
                    }
                }

                if (oMet instanceof MetricDefinition) {
                    MetricDefinition met = (MetricDefinition) oMet;
                    int maxLength = 0;
                    // maxLength stays 0 for every type except String.
                    if (met.getType().getName().equals("String"))
                        maxLength = getMetricStringLength(met);

                    // Define metric mappings
                    datamartMappings.append(getPhysicalName("M_", met) + "=" + met.getName() + "\n");

                    // add/alter case
                    if (!isRemoved) {
                        if (!metricExisted(getPhysicalName("", met)))
                            datamartSqlGenerator.addColumn(getPhysicalName("M_", met), met.getType().getName(), maxLength, true, elementPrefix
                                    + dim.groupPhysicalName, met.getName(), dimensionExists, false);
                        else {
                            // An existing metric produces datamart SQL only when it is a String
                            // whose length differs from the previous definition. Otherwise nothing
                            // is emitted for it, although its RM metadata below is still written.
                            if (met.getType().getName().equals("String")
                                    && getMetricStringLength((MetricDefinition) oldMetrics.get(getPhysicalName("", met))) != maxLength)
                                datamartSqlGenerator.addColumn(getPhysicalName("M_", met), met.getType().getName(), maxLength, true, elementPrefix
                                        + dim.groupPhysicalName, met.getName(), dimensionExists, true);
                        }
                    }

                    // Define a runtime metric
                    rmMetaGenerator
                            .createRMColumnDefinition(
                                    rmMetaGenerator.getTableFromDatabase(rmMetaGenerator.getDatamartDatabase(),
                                            datamartSchemaName, elementPrefix + dim.groupPhysicalName), getPhysicalName("M_", met),
                                    false, isMetricPartOfDimensionKey(met), true,
                                    new Datatype(datamartSqlGenerator.convertOMDataType(met.getType().getName(), maxLength)), false);

                    // Need to know where data comes from
                    rmMetaGenerator.createRMColumnMapping(rmMetaGenerator.getRuntimeDatabase(), rmMetaGenerator.getDatamartDatabase(),
                            runtimeSchemaName, getPhysicalName(runtimeTablePrefix, mc), getPhysicalName("M_", met), datamartSchemaName,
                            elementPrefix + dim.groupPhysicalName, getPhysicalName("M_", met), null, null, null, null);

                    // add this metric to a key
                    if (isMetricPartOfDimensionKey(met)) {
                        // Key size is summed over all key columns of this dimension and checked
                        // against the limit once the dimension is finished.
                        keySize += datamartSqlGenerator.getDataTypeSize(met.getType().getName(), getMetricStringLength(met));

                        // add this metric to the dimension table's key index
                        if (curIndex == null) {
                            // The index is created lazily on the first key column, so each
                            // dimension gets at most one key index. The counter is
                            // post-incremented and shared by all dimensions and calls on this
                            // generator. Names therefore run I_0, I_1, and so on, from the
                            // counter's starting value without repeats.
                            curIndex = new TableIndex("I_" + nextIndexName++, elementPrefix + dim.groupPhysicalName);
                        }
                        if (met.getType().getName().equals("String")) {
                            // String key columns are added to the index with the flag true, and
                            // all other types with false.
                            curIndex.addColName(getPhysicalName("M_", met), true);
                        } else
                            curIndex.addColName(getPhysicalName("M_", met), false);

                        hasKeyColumns = true;

                        // Builds a conjunction over the key columns in metric order, with {0} and
                        // {1} left as placeholders. For key columns A and then B it becomes
                        // "{0}A={1}A and {0}B={1}B". The separator is only set after the first
                        // column, so the clause never starts with " and ".
                        whereClause = whereClause + first + "{0}" + getPhysicalName("M_", met) + "={1}" + getPhysicalName("M_", met);
                        first = " and ";
                    }
                }
                // This starts a new if chain, so counters and timers are only considered when the
                // element is not a KeyDefinition.
                if (oMet instanceof KeyDefinition) {
                    KeyDefinition key = (KeyDefinition) oMet;
                    int maxLength = 0;
                    if (key.getType().getName().equals("String"))
                        maxLength = getMetricStringLength(key);

                    // Define metric mappings
                    datamartMappings.append(getPhysicalName("M_", key) + "=" + key.getName() + "\n");

                    // add/alter case
                    if (!isRemoved) {
                        if (!metricExisted(getPhysicalName("", key)))
                            datamartSqlGenerator.addColumn(getPhysicalName("M_", key), key.getType().getName(), maxLength, true, elementPrefix
                                    + dim.groupPhysicalName, key.getName(), dimensionExists, false);
                        else {
                            // Same rule as for metrics: an existing key is only re-emitted when it
                            // is a String whose length changed.
                            if (key.getType().getName().equals("String")
                                    && getMetricStringLength((KeyDefinition) oldMetrics.get(getPhysicalName("", key))) != maxLength)
                                datamartSqlGenerator.addColumn(getPhysicalName("M_", key), key.getType().getName(), maxLength, true, elementPrefix
                                        + dim.groupPhysicalName, key.getName(), dimensionExists, true);
                        }
                    }

                    // Define a runtime metric
                    rmMetaGenerator
                            .createRMColumnDefinition(
                                    rmMetaGenerator.getTableFromDatabase(rmMetaGenerator.getDatamartDatabase(),
                                            datamartSchemaName, elementPrefix + dim.groupPhysicalName), getPhysicalName("M_", key),
                                    false, isMetricPartOfDimensionKey(key), true,
                                    new Datatype(datamartSqlGenerator.convertOMDataType(key.getType().getName(), maxLength)), false);

                    // Need to know where data comes from
                    rmMetaGenerator.createRMColumnMapping(rmMetaGenerator.getRuntimeDatabase(), rmMetaGenerator.getDatamartDatabase(),
                            runtimeSchemaName, getPhysicalName(runtimeTablePrefix, mc), getPhysicalName("M_", key), datamartSchemaName,
                            elementPrefix + dim.groupPhysicalName, getPhysicalName("M_", key), null, null, null, null);

                    // add this metric to a key
                    if (isMetricPartOfDimensionKey(key)) {
                        keySize += datamartSqlGenerator.getDataTypeSize(key.getType().getName(), getMetricStringLength(key));

                        // add this metric to the dimension table's key index
                        if (curIndex == null) {
                            curIndex = new TableIndex("I_" + nextIndexName++, elementPrefix + dim.groupPhysicalName);
                        }
                        if (key.getType().getName().equals("String")) {
                            curIndex.addColName(getPhysicalName("M_", key), true);
                        } else
                            curIndex.addColName(getPhysicalName("M_", key), false);

                        hasKeyColumns = true;

                        whereClause = whereClause + first + "{0}" + getPhysicalName("M_", key) + "={1}" + getPhysicalName("M_", key);
                        first = " and ";
                    }
                } else if (oMet instanceof CounterDefinition) {
                    CounterDefinition met = (CounterDefinition) oMet;

                    // Define metric mappings
                    datamartMappings.append(getPhysicalName("C_", met) + "=" + met.getName() + "\n");

                    // add case
                    if (!isRemoved && !metricExisted(getPhysicalName("", met)))
                        datamartSqlGenerator.addColumn(getPhysicalName("C_", met), Constants.DATATYPE_BIGINT, 0, true, elementPrefix
                                + dim.groupPhysicalName, met.getName(), dimensionExists, false);

                    // Define a runtime metric
                    rmMetaGenerator
                            .createRMColumnDefinition(
                                    rmMetaGenerator.getTableFromDatabase(rmMetaGenerator.getDatamartDatabase(),
                                            datamartSchemaName, elementPrefix + dim.groupPhysicalName), getPhysicalName("C_", met),
                                    false, isMetricPartOfDimensionKey(met), true,
                                    new Datatype(datamartSqlGenerator.convertOMDataType(Constants.DATATYPE_BIGINT, 0)), false);

                    // Need to know where data comes from
                    rmMetaGenerator.createRMColumnMapping(rmMetaGenerator.getRuntimeDatabase(), rmMetaGenerator.getDatamartDatabase(),
                            runtimeSchemaName, getPhysicalName(runtimeTablePrefix, mc), getPhysicalName("C_", met), datamartSchemaName,
                            elementPrefix + dim.groupPhysicalName, getPhysicalName("C_", met), null, null, null, null);

                    // add this metric to a key
                    if (isMetricPartOfDimensionKey(met)) {
                        // Counters are sized with DATATYPE_COUNTER, while their column is declared
                        // as DATATYPE_BIGINT.
                        keySize += datamartSqlGenerator.getDataTypeSize(Constants.DATATYPE_COUNTER, 0);

                        // add this metric to the dimension table's key index
                        if (curIndex == null) {
                            curIndex = new TableIndex("I_" + nextIndexName++, elementPrefix + dim.groupPhysicalName);
                        }
                        curIndex.addColName(getPhysicalName("C_", met), false);
                        hasKeyColumns = true;

                        whereClause = whereClause + first + "{0}" + getPhysicalName("C_", met) + "={1}" + getPhysicalName("C_", met);
                        first = " and ";
                    }
                } else if (oMet instanceof TimerDefinition) {
                    TimerDefinition met = (TimerDefinition) oMet;

                    // Define metric mappings
                    datamartMappings.append(getPhysicalName("T1_", met) + "=" + met.getName() + " " + Messages.getString("SchemaGenerator.18")
                            + "\n");

                    // add case
                    if (!isRemoved && !metricExisted(getPhysicalName("", met)))
                        datamartSqlGenerator.addColumn(getPhysicalName("T1_", met), Constants.DATATYPE_TIMER, 0, true, elementPrefix
                                + dim.groupPhysicalName, met.getName(), dimensionExists, false);

                    // Define a runtime metric
                    rmMetaGenerator
                            .createRMColumnDefinition(
                                    rmMetaGenerator.getTableFromDatabase(rmMetaGenerator.getDatamartDatabase(),
                                            datamartSchemaName, elementPrefix + dim.groupPhysicalName), getPhysicalName("T1_", met),
                                    false, isMetricPartOfDimensionKey(met), true,
                                    new Datatype(datamartSqlGenerator.convertOMDataType(Constants.DATATYPE_TIMER, 0)), false);

                    // Need to know where data comes from
                    rmMetaGenerator.createRMColumnMapping(rmMetaGenerator.getRuntimeDatabase(), rmMetaGenerator.getDatamartDatabase(),
                            runtimeSchemaName, getPhysicalName(runtimeTablePrefix, mc), getPhysicalName("T1_", met), datamartSchemaName,
                            elementPrefix + dim.groupPhysicalName, getPhysicalName("T1_", met), null, null, null, null);

                    // add this metric to a key
                    if (isMetricPartOfDimensionKey(met)) {
                        keySize += datamartSqlGenerator.getDataTypeSize(Constants.DATATYPE_TIMER, 0);
                        // add this metric to the dimension table's key index
                        if (curIndex == null) {
                            curIndex = new TableIndex("I_" + nextIndexName++, elementPrefix + dim.groupPhysicalName);
                        }
                        curIndex.addColName(getPhysicalName("T1_", met), false);
                        hasKeyColumns = true;

                        whereClause = whereClause + first + "{0}" + getPhysicalName("T1_", met) + "={1}" + getPhysicalName("T1_", met);
                        first = " and ";
                    }
                }
            } // close mci metrics loop

            endDimensionTable("SURROGATE_KEY", mc, dimensionExists, isRemoved);
            // Indexes are only pooled here. The SQL is emitted later by processIndices, which
            // drops any index that touches a converted long varchar column.
            datamartIndexPool.addIndex(curIndex);

            if (!hasKeyColumns) {
                consoleErrors
                        .add(GeneratorError.logHelper(
                                logger,
                                Level.SEVERE,
                                "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator",
                                "processDimensions()",
                                "CWMSC0028E",
                                dim.groupLogicalName));
                valid_output = false;
                // A dimension without key columns gets no fact-table mapping, no foreign key and
                // no key-size check. Processing carries on with the next dimension.
                continue;
            }

            // Map the fact table's dimension key to this dimension table
            rmMetaGenerator.createRMColumnMapping(rmMetaGenerator.getRuntimeDatabase(), rmMetaGenerator.getDatamartDatabase(),
                    runtimeSchemaName, getPhysicalName(runtimeTablePrefix, mc), null, datamartSchemaName,
                    getPhysicalName(datamartTablePrefix, mc), "SK_" + dim.groupPhysicalName, null, datamartSchemaName,
                    elementPrefix + dim.groupPhysicalName, whereClause);

            // The SQL foreign key is only emitted when the dimension table is being created now.
            // The RM foreign key below is written even for existing or removed dimensions.
            if (!dimensionExists && !isRemoved) {
                datamartSqlGenerator.addForeignKeyRef(getPhysicalName(datamartTablePrefix, mc), "SK_"
                        + dim.groupPhysicalName, elementPrefix + dim.groupPhysicalName, "SURROGATE_KEY");

            }

            rmMetaGenerator.createForeignKey(datamartSchemaName, getPhysicalName(datamartTablePrefix, mc), "SK_"
                    + dim.groupPhysicalName, elementPrefix + dim.groupPhysicalName, "SURROGATE_KEY");

            // The limit is strict, so a key size of exactly 1000 passes. It is measured in
            // whatever units getDataTypeSize returns. The error is recorded after the foreign key
            // and mappings have already been emitted, and the loop goes on to the next dimension.
            if (keySize > 1000) {
                consoleErrors.add(GeneratorError.logHelper(logger, Level.SEVERE,
                        "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator", "processDimensions()", "CWMSC0062E", dim.groupLogicalName));
                SchemaGenerator.setOutputValid(false);
            }
        }
    }

}

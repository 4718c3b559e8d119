package com.ibm.wbimonitor.dataservices.schemagenerator;
import com.ibm.btools.bom.model.observation.MonitoringContextDefinition;
import com.ibm.btools.bom.model.observation.ParentContextRelationship;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTable;
import com.ibm.wbimonitor.dataservices.schemagenerator.messages.Messages;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Generates the state, runtime and datamart schemas for monitoring contexts. For each table it
 * emits DDL through the SQL generators, RM metadata through rmMetaGenerator, and
 * "physicalName=label" lines in the mapping buffers.
 */
public class SchemaGenerator {
    private RMMetaDataGenerator rmMetaGenerator;

    private SQLGenerator stateSqlGenerator;

    private SQLGenerator runtimeSqlGenerator;

    private SQLGenerator datamartSqlGenerator;

    /**
     * Keyed by physical name of processed activity contexts. Each value is the string "true".
     */
    private Hashtable processedArtifacts;

    private StringBuffer stateMappings;

    private StringBuffer runtimeMappings;

    private StringBuffer datamartMappings;

    private String stateSchemaName;

    private String runtimeSchemaName;

    private String datamartSchemaName;

    private Logger logger;

    private ArrayList consoleErrors;

    private Hashtable dimensions;

    private IndexPool stateIndexPool;

    private IndexPool runtimeIndexPool;

    private Hashtable oldContexts;

    private Hashtable processedMCs;

    /**
     * Running number used to build unique index names of the form "I_<n>".
     */
    private long nextIndexName;

    /**
     * Builds the activity instance tables: AI_ in the state database and AIR_ in the runtime
     * database. It also writes their RM metadata, indexes and the state-to-runtime column
     * mappings. Mapping lines are written in every mode.
     */
    private void startActivityTables(MonitoringContextDefinition ctx, boolean skipDdl, boolean metadataOnly) {
        // Labels and RM ownership use the parent context, not the activity itself.
        MonitoringContextDefinition blueprint = getParentCtx(ctx);

        // add stuff to the mapping file if we need to
        stateMappings.append(getPhysicalName("AI_", ctx) + "=" + Messages.getFormattedString("SchemaGenerator.10", blueprint.getName()) + "\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        // Open the activity instance table in the state database
        if (!metadataOnly) {
            stateSqlGenerator.startActivityTable(getPhysicalName("AI_", ctx), Messages.getFormattedString("SchemaGenerator.10", blueprint.getName()), skipDdl); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        }
        if (!skipDdl && !metadataOnly) {
            stateSqlGenerator.addColumn("MCI_MCIID", Constants.DATATYPE_BIGINT, 0, false, getPhysicalName("AI_", ctx), null, false, false); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            stateSqlGenerator.addColumn("MCI_CREATION_TIME", "DateTime", 0, false, getPhysicalName("AI_", ctx), null, false, false); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            stateSqlGenerator.addColumn("MCI_TERMINATION_TIME", "DateTime", 0, true, getPhysicalName("AI_", ctx), null, false, false); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            stateSqlGenerator.addColumn("READY_FOR_DELETE", Constants.DATATYPE_BOOLEAN, 0, true, getPhysicalName("AI_", ctx), null, false, false); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            stateSqlGenerator.addColumn("MCI_MCVID", Constants.DATATYPE_BIGINT, 0, false, getPhysicalName("AI_", ctx), null, false, false); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            stateSqlGenerator.addColumn("PARENT_MCIID", Constants.DATATYPE_BIGINT, 0, true, getPhysicalName("AI_", ctx), null, false, false); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        }

        // The state table is registered under the parent context's CTX_ name, not the activity's
        // own name. This keeps the activity's tables grouped with the context it belongs to. The
        // RM metadata is written even when skipDdl or metadataOnly is set, so the metadata stays
        // complete when no DDL is produced.
        RMTable stateTable = rmMetaGenerator.createRMTable(getPhysicalName("CTX_", blueprint), getPhysicalName("AI_", ctx), stateSchemaName, rmMetaGenerator.getStateDatabase(), "STRAIGHT", false, "READY_FOR_DELETE=1", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ 
        rmMetaGenerator.createRMColumnDefinition(stateTable, "MCI_MCIID", true, false, false, new Datatype(stateSqlGenerator.convertOMDataType(Constants.DATATYPE_BIGINT, 0)), false); //$NON-NLS-1$
        rmMetaGenerator.createRMColumnDefinition(stateTable, "MCI_CREATION_TIME", false, false, true, new Datatype(stateSqlGenerator.convertOMDataType("DateTime", 0)), false); //$NON-NLS-1$
        rmMetaGenerator.createRMColumnDefinition(stateTable, "MCI_TERMINATION_TIME", false, false, true, new Datatype(stateSqlGenerator.convertOMDataType("DateTime", 0)), false); //$NON-NLS-1$
        rmMetaGenerator.createRMColumnDefinition(stateTable, "READY_FOR_DELETE", false, false, true, new Datatype(stateSqlGenerator.convertOMDataType(Constants.DATATYPE_BOOLEAN, 0)), false); //$NON-NLS-1$
        rmMetaGenerator.createRMColumnDefinition(stateTable, "MCI_MCVID", false, false, false, new Datatype(stateSqlGenerator.convertOMDataType(Constants.DATATYPE_BIGINT, 0)), false); //$NON-NLS-1$
        rmMetaGenerator.createRMColumnDefinition(stateTable, "PARENT_MCIID", false, false, true, new Datatype(stateSqlGenerator.convertOMDataType(Constants.DATATYPE_BIGINT, 0)), false); //$NON-NLS-1$

        if (!skipDdl && !metadataOnly) {
            // Each index takes the next number from the shared counter. For example, if
            // nextIndexName is 5, this block creates I_5, I_6 and I_7 and leaves the counter at 8.
            // The counter advances only when DDL is generated.
            TableIndex newIndex = new TableIndex("I_" + nextIndexName++, getPhysicalName("AI_", ctx), "PARENT_MCIID", false); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            stateIndexPool.addIndex(newIndex);

            // Index on the READY_FOR_DELETE flag
            newIndex = new TableIndex("I_" + nextIndexName++, getPhysicalName("AI_", ctx), "READY_FOR_DELETE DESC", false); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            stateIndexPool.addIndex(newIndex);

            // This index belongs to the AIR_ table and goes to the runtime pool. It uses
            // MCI_UPDATEDTIME, which the AI_ table does not have.
            newIndex = new TableIndex("I_" + nextIndexName++, getPhysicalName("AIR_", ctx), "MCI_UPDATEDTIME ASC", false); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            newIndex.addColName("READY_FOR_DELETE DESC", false); //$NON-NLS-1$
            runtimeIndexPool.addIndex(newIndex);
        }

        // Open the activity instance table in the runtime database
        runtimeMappings.append(getPhysicalName("AIR_", ctx) + "=" + Messages.getFormattedString("SchemaGenerator.10", blueprint.getName()) + "\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ 
        runtimeSqlGenerator.startActivityTable(getPhysicalName("AIR_", ctx), Messages.getFormattedString("SchemaGenerator.10", blueprint.getName()), skipDdl); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        if (!skipDdl && !metadataOnly) {
            runtimeSqlGenerator.addColumn("MCI_MCIID", Constants.DATATYPE_BIGINT, 0, false, getPhysicalName("AIR_", ctx), null, false, false); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            runtimeSqlGenerator.addColumn("MCI_CREATION_TIME", "DateTime", 0, false, getPhysicalName("AIR_", ctx), null, false, false); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            runtimeSqlGenerator.addColumn("MCI_TERMINATION_TIME", "DateTime", 0, true, getPhysicalName("AIR_", ctx), null, false, false); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            runtimeSqlGenerator.addColumn("MCI_UPDATEDTIME", "DateTime", 0, true, getPhysicalName("AIR_", ctx), null, false, false); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            runtimeSqlGenerator.addColumn("READY_FOR_DELETE", Constants.DATATYPE_BOOLEAN, 0, true, getPhysicalName("AIR_", ctx), null, false, false); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            runtimeSqlGenerator.addColumn("MCI_MCVID", Constants.DATATYPE_BIGINT, 0, false, getPhysicalName("AIR_", ctx), null, false, false); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            runtimeSqlGenerator.addColumn("PARENT_MCIID", Constants.DATATYPE_BIGINT, 0, true, getPhysicalName("AIR_", ctx), null, false, false); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        }

        RMTable runtimeTable = rmMetaGenerator.createRMTable(getPhysicalName("CTX_", blueprint), getPhysicalName("AIR_", ctx), runtimeSchemaName, rmMetaGenerator.getRuntimeDatabase(), "STRAIGHT", true, "READY_FOR_DELETE=1", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ 
        rmMetaGenerator.createRMColumnDefinition(runtimeTable, "MCI_MCIID", true, false, false, new Datatype(runtimeSqlGenerator.convertOMDataType(Constants.DATATYPE_BIGINT, 0)), false); //$NON-NLS-1$
        rmMetaGenerator.createRMColumnDefinition(runtimeTable, "MCI_CREATION_TIME", false, false, true, new Datatype(runtimeSqlGenerator.convertOMDataType("DateTime", 0)), false); //$NON-NLS-1$
        rmMetaGenerator.createRMColumnDefinition(runtimeTable, "MCI_TERMINATION_TIME", false, false, true, new Datatype(runtimeSqlGenerator.convertOMDataType("DateTime", 0)), false); //$NON-NLS-1$
        rmMetaGenerator.createRMColumnDefinition(runtimeTable, "MCI_UPDATEDTIME", false, false, true, new Datatype(runtimeSqlGenerator.convertOMDataType("DateTime", 0)), false); //$NON-NLS-1$
        rmMetaGenerator.createRMColumnDefinition(runtimeTable, "READY_FOR_DELETE", false, false, true, new Datatype(runtimeSqlGenerator.convertOMDataType(Constants.DATATYPE_BOOLEAN, 0)), false); //$NON-NLS-1$
        rmMetaGenerator.createRMColumnDefinition(runtimeTable, "MCI_MCVID", false, false, false, new Datatype(runtimeSqlGenerator.convertOMDataType(Constants.DATATYPE_BIGINT, 0)), false); //$NON-NLS-1$
        rmMetaGenerator.createRMColumnDefinition(runtimeTable, "PARENT_MCIID", false, false, true, new Datatype(runtimeSqlGenerator.convertOMDataType(Constants.DATATYPE_BIGINT, 0)), false); //$NON-NLS-1$

        // The IDs, READY_FOR_DELETE and MCI_MCVID are copied one to one from AI_ to AIR_.
        rmMetaGenerator.createRMColumnMapping(rmMetaGenerator.getStateDatabase(), rmMetaGenerator.getRuntimeDatabase(), stateSchemaName, getPhysicalName("AI_", ctx), "MCI_MCIID", runtimeSchemaName, getPhysicalName("AIR_", ctx), "MCI_MCIID", null, null, null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
        // The state side holds creation time as a long. A zero value becomes null in the runtime
        // table.
        rmMetaGenerator.createRMColumnMapping(rmMetaGenerator.getStateDatabase(), rmMetaGenerator.getRuntimeDatabase(), stateSchemaName, getPhysicalName("AI_", ctx), null, runtimeSchemaName, getPhysicalName("AIR_", ctx), "MCI_CREATION_TIME", "CASE WHEN {0}MCI_CREATION_TIME=0 then null else WBIRMADM.gmtLong2Timestamp({0}MCI_CREATION_TIME) END", null, null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ 
        // A zero termination time becomes a fixed far-future timestamp instead of null, unlike
        // creation time at the previous mapping. Keep the two CASE expressions distinct when
        // editing.
        rmMetaGenerator
            .createRMColumnMapping(rmMetaGenerator.getStateDatabase(), rmMetaGenerator.getRuntimeDatabase(), stateSchemaName, getPhysicalName("AI_", ctx), null, runtimeSchemaName, getPhysicalName("AIR_", ctx), "MCI_TERMINATION_TIME", "CASE WHEN {0}MCI_TERMINATION_TIME=0 then  timestamp('99990101000000') else WBIRMADM.gmtLong2Timestamp({0}MCI_TERMINATION_TIME) END", null, null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
        // MCI_UPDATEDTIME has no state-side source, so every source argument is null. The value
        // comes only from CURRENT TIMESTAMP on the runtime side. This is why the column exists
        // only in the AIR_ table.
        rmMetaGenerator.createRMColumnMapping(null, rmMetaGenerator.getRuntimeDatabase(), null, null, null, runtimeSchemaName, getPhysicalName("AIR_", ctx), "MCI_UPDATEDTIME", "CURRENT TIMESTAMP", null, null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
        rmMetaGenerator.createRMColumnMapping(rmMetaGenerator.getStateDatabase(), rmMetaGenerator.getRuntimeDatabase(), stateSchemaName, getPhysicalName("AI_", ctx), "READY_FOR_DELETE", runtimeSchemaName, getPhysicalName("AIR_", ctx), "READY_FOR_DELETE", null, null, null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
        rmMetaGenerator.createRMColumnMapping(rmMetaGenerator.getStateDatabase(), rmMetaGenerator.getRuntimeDatabase(), stateSchemaName, getPhysicalName("AI_", ctx), "MCI_MCVID", runtimeSchemaName, getPhysicalName("AIR_", ctx), "MCI_MCVID", null, null, null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
        rmMetaGenerator.createRMColumnMapping(rmMetaGenerator.getStateDatabase(), rmMetaGenerator.getRuntimeDatabase(), stateSchemaName, getPhysicalName("AI_", ctx), "PARENT_MCIID", runtimeSchemaName, getPhysicalName("AIR_", ctx), "PARENT_MCIID", null, null, null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    }

    /**
     * Any non-null value counts as processed.
     */
    private boolean processedThisArtifact(String artifactName) {
        return (((String) processedArtifacts.get(artifactName)) != null);
    }

    /**
     * Processes one monitoring context or activity. It opens its tables, adds metrics, timers,
     * counters and situations, closes the tables, and then builds dimensions. Each step relies on
     * the tables opened by the steps before it.
     */
    private void processMonitoringContext(MonitoringContextDefinition ctx, boolean skipDdl, boolean metadataOnly) {
        // The context is recorded before the duplicate-activity check. A repeated activity
        // therefore still replaces its entry here before returning.
        processedMCs.put(getPhysicalName("", ctx), ctx); //$NON-NLS-1$
        // Dimensions are reset for every context, so processDimensions below sees only this
        // context's dimensions. The reset also happens on the early return for an already
        // processed activity.
        dimensions = new Hashtable();
        boolean isActivity = isActivityContext(ctx);

        // Only activity contexts are deduplicated. A non-activity context is fully processed again
        // on each call.
        if (isActivity && processedThisArtifact(getPhysicalName("", ctx))) //$NON-NLS-1$ //$NON-NLS-2$
        {
            // an activity that has already been processed
            return;
        }

        // Table name prefixes for the state, runtime, fact and dimension tables
        String ctxPrefix;
        String rtPrefix;
        String factPrefix;
        String dmPrefix;

        if (!isActivity) {
            ctxPrefix = "CTX_"; //$NON-NLS-1$
            rtPrefix = "CTR_"; //$NON-NLS-1$
            factPrefix = "FCT_"; //$NON-NLS-1$
            dmPrefix = "DIM_"; //$NON-NLS-1$
            // Open the context instance tables
            startCtxInstTables(ctx, skipDdl, metadataOnly);
        } else // this is an activity table
        {
            // The activity is marked as processed before its tables are built. Any later call for
            // the same physical name returns at the check above.
            processedArtifacts.put(getPhysicalName("", ctx), "true"); //$NON-NLS-1$ //$NON-NLS-2$
            ctxPrefix = "AI_"; //$NON-NLS-1$
            rtPrefix = "AIR_"; //$NON-NLS-1$
            factPrefix = "AFC_"; //$NON-NLS-1$
            dmPrefix = "ADM_"; //$NON-NLS-1$
            startActivityTables(ctx, skipDdl, metadataOnly);
        }

        // For an activity, the fact table is started with the parent context
        if (isContextSubjectArea(ctx)) {
            if (!isActivity) {
                startFactTable(ctx, rtPrefix, factPrefix, ctx, skipDdl, metadataOnly);
            } else {
                // The fact table of an activity is built for the first parent context
                // relationship. An activity with no parent relationship makes next() throw
                // NoSuchElementException.
                MonitoringContextDefinition t = ((ParentContextRelationship) ctx.getParentContextRelationship().iterator().next()).getParentContextDefinition();
                startFactTable(ctx, rtPrefix, factPrefix, t, skipDdl, metadataOnly);
            }
        }

        MonitoringContextDefinition oldCtx = (MonitoringContextDefinition) oldContexts.get(getPhysicalName("", ctx)); //$NON-NLS-1$

        // Correlation predicates are skipped entirely in metadata-only mode. Situations and
        // superset metrics never receive metadataOnly.
        if (!metadataOnly)
            processCorrelationPredicates(ctx, ctxPrefix, rtPrefix, factPrefix, dmPrefix);

        processMetrics(ctx, ctxPrefix, rtPrefix, factPrefix, dmPrefix, skipDdl, metadataOnly);

        processTimers(ctx, ctxPrefix, rtPrefix, factPrefix, dmPrefix, skipDdl, metadataOnly);

        processCounters(ctx, ctxPrefix, rtPrefix, factPrefix, dmPrefix, skipDdl, metadataOnly);

        processSituations(ctx, ctxPrefix, rtPrefix, factPrefix, dmPrefix, skipDdl);

        processSupersetMetrics(ctx, ctxPrefix, rtPrefix, factPrefix, dmPrefix, skipDdl);

        if (isContextSubjectArea(ctx)) {
            if (!metadataOnly && !skipDdl) {

                // These fact-table columns take MCI_CREATION_TIME as their source. Only the column
                // DDL depends on skipDdl and metadataOnly. The RM column definitions below are
                // always written.
                datamartSqlGenerator.addColumn("SK_MCI_CREATION_TIME", Constants.DATATYPE_INTEGER, 0, false, getPhysicalName(factPrefix, ctx), "MCI_CREATION_TIME", false, false); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ 
            }

            // map surrogate key of fact. This is done regardless of if meta only
            rmMetaGenerator.createRMColumnDefinition(rmMetaGenerator.getTableFromDatabase(rmMetaGenerator.getDatamartDatabase(), datamartSchemaName, getPhysicalName(factPrefix, ctx)), "SK_MCI_CREATION_TIME", false, false, false, new Datatype(datamartSqlGenerator.convertOMDataType(Constants.DATATYPE_INTEGER, 0)), false); //$NON-NLS-1$

            if (!skipDdl && !metadataOnly) {
                datamartSqlGenerator.addColumn("GMT_MCI_CREATION_TIME", "DateTime", 0, true, getPhysicalName(factPrefix, ctx), "MCI_CREATION_TIME", false, false); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            }

            rmMetaGenerator.createRMColumnDefinition(rmMetaGenerator.getTableFromDatabase(rmMetaGenerator.getDatamartDatabase(), datamartSchemaName, getPhysicalName(factPrefix, ctx)), "GMT_MCI_CREATION_TIME", false, false, false, new Datatype(datamartSqlGenerator.convertOMDataType("DateTime", 0)), false); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
            // Only the GMT column gets a runtime-to-fact mapping. The SK_ column is defined here
            // but not mapped.
            rmMetaGenerator.createRMColumnMapping(rmMetaGenerator.getRuntimeDatabase(), rmMetaGenerator.getDatamartDatabase(), runtimeSchemaName, getPhysicalName(rtPrefix, ctx), "MCI_CREATION_TIME", datamartSchemaName, getPhysicalName(factPrefix, ctx), "GMT_MCI_CREATION_TIME", null, null, null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ 

            if (!skipDdl && !metadataOnly) {
                datamartSqlGenerator.addColumn("SK_MCI_TERMINATION_TIME", Constants.DATATYPE_INTEGER, 0, true, getPhysicalName(factPrefix, ctx), "MCI_TERMINATION_TIME", false, false); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            }

            // The termination columns are nullable, while SK_MCI_CREATION_TIME is not.
            rmMetaGenerator.createRMColumnDefinition(rmMetaGenerator.getTableFromDatabase(rmMetaGenerator.getDatamartDatabase(), datamartSchemaName, getPhysicalName(factPrefix, ctx)), "SK_MCI_TERMINATION_TIME", false, false, true, new Datatype(datamartSqlGenerator.convertOMDataType(Constants.DATATYPE_INTEGER, 0)), false); //$NON-NLS-1$
            if (!skipDdl && !metadataOnly) {
                datamartSqlGenerator.addColumn("GMT_MCI_TERMINATION_TIME", "DateTime", 0, true, getPhysicalName(factPrefix, ctx), "MCI_TERMINATION_TIME", false, false); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            }

            rmMetaGenerator.createRMColumnDefinition(rmMetaGenerator.getTableFromDatabase(rmMetaGenerator.getDatamartDatabase(), datamartSchemaName, getPhysicalName(factPrefix, ctx)), "GMT_MCI_TERMINATION_TIME", false, false, true, new Datatype(datamartSqlGenerator.convertOMDataType("DateTime", 0)), false); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
            rmMetaGenerator.createRMColumnMapping(rmMetaGenerator.getRuntimeDatabase(), rmMetaGenerator.getDatamartDatabase(), runtimeSchemaName, getPhysicalName(rtPrefix, ctx), "MCI_TERMINATION_TIME", datamartSchemaName, getPhysicalName(factPrefix, ctx), "GMT_MCI_TERMINATION_TIME", null, null, null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
        }

        if (!isActivity) {
            if (!metadataOnly) {
                // A true result means closing the table failed. The error is recorded and the
                // output is marked invalid, but processing continues so that later errors are also
                // collected.
                if (stateSqlGenerator.endCtxInstTable(skipDdl)) {
                    consoleErrors.add(GeneratorError.logHelper(logger, Level.SEVERE, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator", "processMonitoringContext()", "CWMSC0004E", ctx.getName())); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ 
                    setOutputValid(false);
                }
                if (runtimeSqlGenerator.endCtxInstTable(skipDdl)) {
                    consoleErrors.add(GeneratorError.logHelper(logger, Level.SEVERE, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator", "processMonitoringContext()", "CWMSC0005E", ctx.getName())); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ 
                    setOutputValid(false);
                }
            }
            // The fact table is closed only after the state and runtime tables.
            if (isContextSubjectArea(ctx))
                endFactTable(ctx, skipDdl, metadataOnly);

        } else // close the activity tables
        {
            if (!metadataOnly) {
                stateSqlGenerator.endActivityTable(skipDdl);
                runtimeSqlGenerator.endActivityTable(skipDdl);
            }

            if (isContextSubjectArea(ctx))
                endFactTable(ctx, skipDdl, metadataOnly);
        }

        // Dimensions are processed after the fact table is closed.
        if (isContextSubjectArea(ctx))
            processDimensions(ctx, rtPrefix, factPrefix, dmPrefix, skipDdl, metadataOnly);
        if (!metadataOnly) {
            if (!isActivity) {
                // PCTFREE is added after the tables are closed. The prefix must match the kind of
                // context, CTX_/CTR_ for contexts and AI_/AIR_ for activities.
                stateSqlGenerator.addPCTFree(getPhysicalName("CTX_", ctx)); //$NON-NLS-1$
                runtimeSqlGenerator.addPCTFree(getPhysicalName("CTR_", ctx)); //$NON-NLS-1$
            } else {
                stateSqlGenerator.addPCTFree(getPhysicalName("AI_", ctx)); //$NON-NLS-1$
                runtimeSqlGenerator.addPCTFree(getPhysicalName("AIR_", ctx)); //$NON-NLS-1$
            }
        }
    }

    /**
     * Opens a dimension table. When prep is true, no SQL is emitted; only the mapping line and RM
     * metadata are written.
     */
    private void startDimensionTable(MonitoringContextDefinition ctx, String dmName, boolean skipDdl, String tableName, String mctype, boolean metadataOnly, boolean prep) {
        datamartMappings.append(dmName + "=" + Messages.getFormattedString("SchemaGenerator.11", new String[] { tableName, ctx.getName() }) + "\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 

        if (!prep)
            datamartSqlGenerator.startDimensionTable(dmName, tableName, metadataOnly);
        // As for activity tables, an activity's dimension is registered under its parent's CTX_
        // name.
        MonitoringContextDefinition activityVersion = ctx;
        if (isActivityContext(ctx)) {
            // For an activity table, use the parent context
            MonitoringContextDefinition blueprint = getParentCtx(ctx);
            activityVersion = blueprint;
        }

        RMTable dmTable = rmMetaGenerator.createRMTable(getPhysicalName("CTX_", activityVersion), dmName, datamartSchemaName, rmMetaGenerator.getDatamartDatabase(), "DIMENSION", true, "", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
        if (!metadataOnly && !prep)
            datamartSqlGenerator.addColumn("SURROGATE_KEY", Constants.DATATYPE_INTEGER, 0, false, dmName, null, false, false); //$NON-NLS-1$
        rmMetaGenerator.createRMColumnDefinition(dmTable, "SURROGATE_KEY", true, false, false, new Datatype(datamartSqlGenerator.convertOMDataType(Constants.DATATYPE_INTEGER, 0)), true); //$NON-NLS-1$

        // Surrogate keys come from a sequence named after mctype. For example, mctype "X" gives
        // "NEXTVAL FOR WBIRMADM.SEQ_X".
        rmMetaGenerator.createRMColumnMapping(null, rmMetaGenerator.getDatamartDatabase(), null, null, null, datamartSchemaName, dmName, "SURROGATE_KEY", "NEXTVAL FOR WBIRMADM.SEQ_" + mctype, null, null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        // The sequence is requested each time a dimension table is started with DDL, so the same
        // mctype may request it more than once.
        if (!metadataOnly && !prep)
            datamartSqlGenerator.createSequence("WBIRMADM", "SEQ_" + mctype); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }

    /**
     * A true result from endDimensionTable means the table could not be closed. The failure is
     * logged against the context name, and the output is marked invalid.
     */
    private void endDimensionTable(String tableName, MonitoringContextDefinition ctx, boolean skipDDL, boolean metadataOnly) {
        if (!metadataOnly && datamartSqlGenerator.endDimensionTable(tableName, skipDDL)) {
            consoleErrors.add(GeneratorError.logHelper(logger, Level.SEVERE, "com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenerator", "endDimensionTable()", "CWMSC0007E", ctx.getName())); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ 
            setOutputValid(false);
        }
    }

}

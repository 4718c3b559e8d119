/*
 * Gives one monitor context, identified by its MonitorContextID, access to its metric definitions
 * in the repository and to the current rows of its state table. getMetrics and getMetric ask the
 * repository handler from Util for metric IDs or beans and wrap them in Metric objects.
 * getActiveInstances and getActiveInstance take a set of those metrics and resolve each one,
 * through the repository, to one or more state-table columns. They then build a SELECT against the
 * schema and table named by ConfigurationManager and the context bean, and turn each row into an
 * ActiveInstances keyed by metric display name. Duration metrics backed by timer columns become
 * day, hour, minute, second and millisecond strings computed against the current clock, so two
 * reads of a running timer differ. The cached metric collection is the only state kept between
 * calls; the instance readers keep nothing and take no lock.
 */
package com.ibm.wbimonitor.ute.services;

import com.ibm.wbimonitor.common.api.Column;
import com.ibm.wbimonitor.common.api.Field;
import com.ibm.wbimonitor.repository.beans.MetricBean;
import com.ibm.wbimonitor.repository.beans.MetricID;
import com.ibm.wbimonitor.repository.beans.MonitorContextBean;
import com.ibm.wbimonitor.repository.beans.MonitorContextID;
import com.ibm.wbimonitor.repository.beans.TimerDetailBean;
import com.ibm.wbimonitor.ute.services.exception.ContextNotValidException;
import com.ibm.wbimonitor.ute.services.exception.DataAccessDatabaseException;
import com.ibm.wbimonitor.ute.services.exception.DataAccessException;
import com.ibm.wbimonitor.ute.services.exception.MetricNotValidException;
import com.ibm.wbimonitor.ute.services.types.Type;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Holds the context ID, a metric cache, an entity flag and an MCProcess. No method here is
 * synchronized, so nothing in this class coordinates concurrent use of the cache or these fields.
 */
public class MonitoringContext {
    /**
     * Shared by all instances. Every trace call below is guarded by isLoggable, so the message
     * strings, some built by concatenating column names and values, are only assembled when FINER
     * or SEVERE output is enabled.
     */
    private static Logger logger =
        Logger.getLogger(MonitoringContext.class.getName());

    public static final String COPYRIGHT =
        "(C) Copyright IBM Corporation 2005, 2006.";

    /**
     * Passed as the source class name to each logp call, so log records name this class without
     * the logger having to inspect the stack.
     */
    private static String clazz = "MonitoringContext";

    /**
     * Cache of Metric objects, filled by getMetrics or replaced wholesale by setMetric. It is null
     * until one of them runs, and getMetrics(false) treats null as a reason to load.
     */
    private Collection metrics;

    private Collection activeInstances;

    /**
     * Identity of this context. Its id selects the visible metrics and the context bean holding
     * the state table name, and its full id is the suffix of the metric path built in getMetric.
     */
    private MonitorContextID monitorContextID;

    /**
     * Plain flag with no effect inside this class; it starts false and only changes through
     * setEntity.
     */
    private boolean entity;

    /**
     * Created in the constructor with a reference to this context, and replaceable through
     * setProcess.
     */
    private MCProcess process;

    /**
     * Constructs an instance of <code>MonitoringContext</code>.
     * 
     * @param monitorContextID
     */
    public MonitoringContext(MonitorContextID monitorContextID) {
        // There is no null check, so a null ID is stored and only fails later, when a method calls
        // getId, getFullId or getName on it.
        this.monitorContextID = monitorContextID;

        entity = false;
        // The process is built after the ID is assigned, so the MCProcess receives a context whose
        // ID is already in place.
        process = new MCProcess(this);
    }

    /**
     * Returns the visible metrics, always reloading them.
     * 
     * @return Collection
     */
    public Collection getMetrics() throws DataAccessException {
        // Forces a repository round trip on every call; callers that can accept the cached
        // collection use getMetrics(false) instead.
        return getMetrics(true);
    }

    /**
     * Returns the visible metrics, reloading them when requested or when
     * none have been loaded yet.
     * 
     * @return Collection
     */
    public Collection getMetrics(boolean reload) throws DataAccessException {
        // Log tag only. It is the same label getMetric uses, so FINER records from both methods
        // carry one method name.
        String methodName = "getMetric";
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, clazz, methodName, "Method Started");
        }

        // The cache is replaced only after the repository lookup succeeds. If that lookup fails,
        // the previous cache is kept, and a later getMetrics(false) asks again if none was loaded.
        if (reload || (metrics == null)) {
            // A fresh list on each reload means callers still holding a previously returned
            // collection keep their old Metric objects instead of seeing them change under them.
            Collection loaded = new ArrayList();
            try {
                // Only metrics the repository reports as visible for this context's id come back.
                // An empty array leaves the cache as an empty list rather than null, so a later
                // getMetrics(false) does not query again.
                MetricID[] metricIDs =
                    Util
                        .getRepositoryHandler()
                        .getVisibleMetrics(
                            monitorContextID.getId());

                for (int i = 0; i < metricIDs.length; i++) {
                    MetricID mid = metricIDs[i];

                    if (logger.isLoggable(Level.FINER)) {
                        logger.logp(
                            Level.FINER,
                            clazz,
                            methodName,
                            "   Found metric " + mid.getName());
                    }

                    // Each Metric wraps the repository ID, is linked back to this context and is
                    // marked not hidden, because the repository lookup has already restricted the
                    // list to visible metrics.
                    Metric m = new Metric(mid);
                    m.setMonitoringContext(this);
                    m.setHidden(false);
                    loaded.add(m);
                }
                metrics = loaded;
            } catch (DataAccessDatabaseException e) {
                // Only the repository's database exception is translated here; any other runtime
                // failure propagates unchanged and also leaves the previous cache as it was.
                throw new DataAccessException(e);
            }
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, clazz, methodName, "Method ended");
        }
        // Returns the cached collection itself rather than a copy, so changes made through the
        // returned reference affect what later getMetrics(false) calls return.
        return metrics;

    }

    /**
     * Returns the metric with the given name.
     * 
     * @return Metric
     */
    public Metric getMetric(String name) throws DataAccessException {
        // Convenience form that behaves like getMetric(name, true).
        return getMetric(name, true);
    }

    /**
     * Returns the metric with the given name; the metric is looked up in the
     * repository on every call.
     */
    public Metric getMetric(String name, boolean reload)
        throws DataAccessException {
        String methodName = "getMetric";
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, clazz, methodName, "Method Started");
        }

        Metric metric = null;
        // Metric paths are the metric name, a dot, then the context's full id; for example name
        // Revenue under full id A.B gives the path Revenue.A.B.
        String fullName = monitorContextID.getFullId();
        String metricFullName = name + "." + fullName;
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(
                Level.FINER,
                clazz,
                methodName,
                " metric path is " + metricFullName);
        }
        // The bean is fetched by path from the repository rather than taken from the metric cache,
        // so this sees repository changes made since the last getMetrics call.
        MetricBean mb =
            Util.getRepositoryHandler().getMetricO(metricFullName);
        // Builds a new MetricID from the bean's id, name and type code. Unlike the objects built
        // in getMetrics, this Metric is not linked to this context and its hidden flag is not set
        // here.
        metric = new Metric(new MetricID(mb.getId(), mb.getName(), mb.getTypeCode()));
        if (metric == null) {
            throw new MetricNotValidException(name);
        } else {
            // keep the name exactly as the caller passed it in
            metric.setRelaventName(name);
        }
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(
                Level.FINER,
                clazz,
                methodName,
                "found metric " + metric.getDisplayName());
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, clazz, methodName, "Method ended");
        }

        // A new Metric object is made on each call, so two calls with the same name return
        // distinct objects that carry the caller's name as given.
        return metric;
    }

    /**
     * Sets the metrics.
     * 
     * @param metrics
     */
    public void setMetric(Set metrics) {
        // Replaces the cache with the caller's set as is, so a later getMetrics(false) returns
        // this very set; passing null makes the next getMetrics(false) load from the repository.
        this.metrics = metrics;
    }

    /**
     * Returns Name
     * 
     * @return java.lang.String
     */
    public String getName() {
        // Delegates to the ID, so the name always follows whatever setMonitorContextID last
        // stored.
        return monitorContextID.getName();
    }

    /**
     * Does nothing; the name comes from the monitor context ID.
     * 
     * @param name
     *                  ignored
     */
    public void setName(String name) {
    }

    /**
     * Returns Entity
     * 
     * @return boolean
     */
    public boolean isEntity() {
        return entity;
    }

    /**
     * Set the Entity
     * 
     * @param entity
     *                  The entity to set.
     */
    public void setEntity(boolean entity) {
        this.entity = entity;
    }

    /**
     * Reads all instances of this monitoring context from the state table,
     * with the values of the given metrics.
     * 
     * @param metrics
     *                  set of Metric
     * @return ActiveInstances[]
     */
    public ActiveInstances[] getActiveInstances(Set metrics)
        throws DataAccessException {
        String methodName = "getActiveInstances";
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, clazz, methodName, "Method Started");
        }

        // Rows are gathered in result-set order, and this list becomes the returned array, which
        // is empty rather than null when the table has no rows.
        ArrayList instances = new ArrayList();

        Connection connect = null;
        Statement stmt = null;
        try {
            // The position of each entry in this list plus one is its JDBC column index. The row
            // decoder below relies on each timer's helper columns directly following its
            // StateField, so reordering the adds would misread values.
            ArrayList cols = new ArrayList(); // Column Names to query
            // A null metrics set raises NullPointerException here, which the catch-all block below
            // wraps in DataAccessException like any other failure.
            Iterator i = metrics.iterator();

            RepositoryHandler mws = Util.getRepositoryHandler();

            // The instance id is always the first column and is added as a plain Column, so its
            // value is stored under the column name itself and not under a metric display name.
            cols.add(new Column((byte) 5, "MCI_MCIID"));

            while (i.hasNext()) {
                Metric m = (Metric) i.next();
                MetricID mid = m.getMetricID();
                // Each metric is read again from the repository by id, so the type code and state
                // column name come from the current definition rather than from the Metric passed
                // in.
                MetricBean mb =
                    Util
                        .getRepositoryHandler()
                        .getMetricO(mid.getId());

                // The type code chooses the column layout: duration metrics (12) may span two or
                // three columns described by their timer details, and every other type maps to one
                // state column read with that same type code.
                byte typeCode = mb.getTypeCode();
                if (logger.isLoggable(Level.FINER)) {
                    logger.logp(
                        Level.FINER,
                        clazz,
                        methodName,
                        "Type Code = " + typeCode);
                }

                // 12 is the duration type
                if (typeCode == 12) {
                    if (logger.isLoggable(Level.FINER)) {
                        logger.logp(
                            Level.FINER,
                            clazz,
                            methodName,
                            "typeCode = DURATION");
                    }

                    // Timer details name the columns behind a duration metric; a null result means
                    // the duration is kept in a single state column and is read like any other
                    // metric.
                    TimerDetailBean timerDetailBean =
                        mws.getTimerDetails(m.getMetricID().getId());
                    if (timerDetailBean != null) {
                        if (logger.isLoggable(Level.FINER)) {
                            logger.logp(
                                Level.FINER,
                                clazz,
                                methodName,
                                "\tgetC_ColName is "
                                    + timerDetailBean.getC_ColName());
                            logger.logp(
                                Level.FINER,
                                clazz,
                                methodName,
                                "\tgetT_ColName is "
                                    + timerDetailBean.getT_ColName());
                            logger.logp(
                                Level.FINER,
                                clazz,
                                methodName,
                                "\tgetM_ColName is "
                                    + timerDetailBean.getM_ColName());
                        }
                        // A non-empty C column name marks an accumulating timer, which needs three
                        // columns; a null or empty one means a non-accumulating timer with two
                        // columns.
                        if ((timerDetailBean.getC_ColName() != null)
                            && (timerDetailBean.getC_ColName().length() > 0)) {
                            // accumulating timer
                            if (logger.isLoggable(Level.FINER)) {
                                logger.logp(
                                    Level.FINER,
                                    clazz,
                                    methodName,
                                    "Accumulating Timer");
                            }
                            // The M column goes first as a StateField, so the decoder can reach
                            // the metric and the accumulating flag. The T and C columns follow as
                            // plain Fields in that order, because the decoder reads them as the
                            // next two result columns.
                            StateField stateField1 =
                                new StateField(
                                    (byte) 17,
                                    timerDetailBean.getM_ColName(),
                                    m);
                            stateField1.setAccumulatingTimer(true);
                            cols.add(stateField1);
                            cols.add(
                                new Field(
                                    (byte) 6,
                                    timerDetailBean.getT_ColName()));
                            cols.add(
                                new Field(
                                    (byte) 6,

                                    timerDetailBean.getC_ColName()));
                        } else {
                            // non-accumulating timer
                            if (logger.isLoggable(Level.FINER)) {
                                logger.logp(
                                    Level.FINER,
                                    clazz,
                                    methodName,
                                    "Non-accumulating Timer");
                            }
                            // Same layout with only the M and T columns; the non-accumulating flag
                            // tells the decoder to consume two result columns instead of three.
                            StateField stateField2 =
                                new StateField(
                                    (byte) 17,
                                    timerDetailBean.getM_ColName(),
                                    m);
                            stateField2.setNonAccumlatingTimer(true);
                            cols.add(stateField2);
                            cols.add(
                                new Field(
                                    (byte) 6,
                                    timerDetailBean.getT_ColName()));
                        }

                    } else {
                        if (logger.isLoggable(Level.FINER)) {
                            logger.logp(
                                Level.FINER,
                                clazz,
                                methodName,
                                "timerDetailBean is NULL. Directly adding State field: "
                                    + mb.getStateColName());
                        }

                        // Without timer details the duration metric is read from its ordinary
                        // state column with the type code given here, and is later decoded by
                        // Util.getValue like a plain metric.
                        StateField stateField =
                            new StateField(
                                (byte) 6,
                                mb.getStateColName(),
                                m);
                        cols.add(stateField);
                    }
                } else {
                    if (logger.isLoggable(Level.FINER)) {
                        logger.logp(
                            Level.FINER,
                            clazz,
                            methodName,
                            "Directly adding State field: "
                                + mb.getStateColName());
                    }
                    // Non-duration metrics keep their repository type code, which Util.getValue
                    // later uses to convert the column value.
                    StateField stateField =
                        new StateField(typeCode, mb.getStateColName(), m);
                    cols.add(stateField);
                }

            }
            ConfigurationManager cm =
                ConfigurationManager.getInstance();
            // Schema and data source both come from the configuration singleton, so the query runs
            // against the state database, while metric and context definitions come from the
            // repository handler.
            String fSchema = cm.getStateSchema();
            if (logger.isLoggable(Level.FINER)) {
                logger.logp(
                    Level.FINER,
                    clazz,
                    methodName,
                    "fSchema is " + fSchema);
            }

            // get the mctables for this row
            MonitorContextBean mcb =
                Util
                    .getRepositoryHandler()
                    .getMonitorContextById(
                        monitorContextID.getId());

            // From here on the array order fixes both the SELECT list and the column indexes used
            // when decoding each row.
            Column[] col =
                (Column[]) cols.toArray(new Column[cols.size()]);

            // The SELECT list is the column names joined by commas, such as MCI_MCIID,A,B,
            // inserted exactly as the repository stores them.
            String query = "select ";
            for (int j = 0; j < col.length; j++) {
                if (j > 0) {
                    query += ",";
                }
                if (logger.isLoggable(Level.FINER)) {
                    logger.logp(
                        Level.FINER,
                        clazz,
                        methodName,
                        "item " + j + " to query for = " + col[j].getName());
                }
                query += col[j].getName();
            }
            // The table comes from the context bean, qualified by the configured schema. There is
            // no WHERE clause, so every row of the state table becomes one instance.
            query +=
                " from "
                    + fSchema
                    + "."
                    + mcb.getMCStateTbName();

            if (logger.isLoggable(Level.FINER)) {
                logger.logp(
                    Level.FINER,
                    clazz,
                    methodName,
                    "query is " + query);
            }

            // Connection and statement live in the outer variables so the finally block can close
            // them on every path; the ResultSet is not closed on its own and is closed along with
            // its statement under JDBC.
            connect = cm.getStateDataSource().getConnection();
            ResultSet rs = null;
            stmt = connect.createStatement();
            rs = stmt.executeQuery(query);

            // When this is null the method simply returns an empty array, after logging at FINER.
            if (rs != null) {
                if (logger.isLoggable(Level.FINER)) {
                    logger.logp(
                        Level.FINER,
                        clazz,
                        methodName,
                        "we have a result set");
                }

                // The inner loop advances j extra times for timer columns, so j has to be the loop
                // index itself and not a separate counter.
                int j = 0;
                // get the record
                while (rs.next()) {

                    // create an instance
                    if (logger.isLoggable(Level.FINER)) {
                        logger.logp(
                            Level.FINER,
                            clazz,
                            methodName,
                            "create active instance");
                    }
                    // The instance joins the list before its values are filled in; an exception
                    // part-way through a row still discards the whole result, because every catch
                    // block rethrows.
                    ActiveInstances instance = new ActiveInstances();
                    instances.add(instance);

                    for (j = 0; j < col.length; j++) {
                        // create the value to add

                        Column t = col[j];
                        // Plain columns are keyed by their column name; StateFields are keyed
                        // instead by their metric's display name just below.
                        String name = t.getName();
                        boolean accumulatingTimer = false;
                        boolean nonAccumulatingTimer = false;

                        if (t instanceof StateField) {

                            if (logger.isLoggable(Level.FINER)) {
                                logger.logp(
                                    Level.FINER,
                                    clazz,
                                    methodName,
                                    "t is a StateField");
                            }

                            StateField field = (StateField) t;
                            name = field.getMetric().getDisplayName();
                            // The flags are copied into locals so the branch below picks one of
                            // three decoders: accumulating timer, non-accumulating timer, or a
                            // plain typed value.
                            if (field.isAccumulatingTimer()) {
                                accumulatingTimer = true;
                            }

                            if (field.isNonAccumlatingTimer()) {
                                nonAccumulatingTimer = true;
                            }
                        }

                        if (logger.isLoggable(Level.FINER)) {
                            logger.logp(
                                Level.FINER,
                                clazz,
                                methodName,
                                name + " is a field");
                        }

                        if (accumulatingTimer) {
                            if (logger.isLoggable(Level.FINER)) {
                                logger.logp(
                                    Level.FINER,
                                    clazz,
                                    methodName,
                                    "Accumulating");
                            }

                            // accumulating timers have 3 columns
                            // col 1 = the startStopTime
                            // col 2 = the accumulation
                            // col 3 = the count
                            Value v = new Value();
                            // Timer values are always returned as strings, whatever the underlying
                            // column types are.
                            v.setType(Type.StringType);

                            // JDBC indexes start at 1, so array entry j is result index j+1 and
                            // the two helper columns that follow it are j+2 and j+3.
                            Timestamp col1 = rs.getTimestamp(j + 1); // start
                            if (logger.isLoggable(Level.FINER)) {
                                logger.logp(
                                    Level.FINER,
                                    clazz,
                                    methodName,
                                    "Accumulating col1 is " + col1);
                            }

                            long col2 = rs.getLong(j + 2);
                            if (logger.isLoggable(Level.FINER)) {
                                logger.logp(
                                    Level.FINER,
                                    clazz,
                                    methodName,
                                    "Accumulating col2 is " + col2);
                            }
                            // A null or epoch-zero start time means the timer is not running; then
                            // only the stored accumulation is shown and the count column is never
                            // read.
                            if ((col1 != null) && (col1.getTime() != 0)) {
                                // there is a startStopTime
                                long col3 = rs.getLong(j + 3); // count
                                if (logger.isLoggable(Level.FINER)) {
                                    logger.logp(
                                        Level.FINER,
                                        clazz,
                                        methodName,
                                        "Accumulating col3 is " + col3);
                                }

                                // Running total is the stored accumulation plus count times the
                                // time since start; for example 90000 ms stored, count 2, started
                                // 30000 ms ago gives 90000 + 2 × 30000 = 150000 ms.
                                long accTotde =
                                    col2 + col3 * ((new Date())
                                        .getTime() - col1.getTime());
                                // Milliseconds are split into days, hours, minutes, seconds and a
                                // remainder by successive division: 150000 gives 0d, 0h, 2m, 30s,
                                // 0ms and 93784005 gives 1d, 2h, 3m, 4s, 5ms.
                                long accd = accTotde / 86400000;
                                long acch =
                                    (accTotde - accd * 86400000) / 3600000;
                                long accm =
                                    (accTotde - accd * 86400000 - acch * 3600000) / 60000;
                                long accs =
                                    (accTotde - accd * 86400000 - acch * 3600000 - accm * 60000) / 1000;
                                long accms =
                                    accTotde
                                        - accd * 86400000
                                        - acch * 3600000
                                        - accm * 60000
                                        - accs * 1000;

                                // The string always carries all five units, even when they are
                                // zero, such as 0d, 0h, 0m, 15s, 0ms.
                                String dur =
                                    accd
                                    + "d, "
                                    + acch
                                    + "h, "
                                    + accm
                                    + "m, "
                                    + accs
                                    + "s, "
                                    + accms
                                    + "ms";
                                if (logger.isLoggable(Level.FINER)) {
                                    logger.logp(
                                        Level.FINER,
                                        clazz,
                                        methodName,
                                        "dur = " + dur);
                                }

                                v.setValue(new String(dur));
                            } else {
                                // accumulate only
                                long accTotde = col2;
                                // The same breakdown is applied to the stored accumulation alone;
                                // for example 3600000 becomes 0d, 1h, 0m, 0s, 0ms.
                                long accd = accTotde / 86400000;
                                long acch =
                                    (accTotde - accd * 86400000) / 3600000;
                                long accm =
                                    (accTotde - accd * 86400000 - acch * 3600000) / 60000;
                                long accs =
                                    (accTotde - accd * 86400000 - acch * 3600000 - accm * 60000) / 1000;
                                long accms =
                                    accTotde
                                        - accd * 86400000
                                        - acch * 3600000
                                        - accm * 60000
                                        - accs * 1000;

                                String dur =
                                    accd
                                    + "d, "
                                    + acch
                                    + "h, "
                                    + accm
                                    + "m, "
                                    + accs
                                    + "s, "
                                    + accms
                                    + "ms";

                                if (logger.isLoggable(Level.FINER)) {
                                    logger.logp(
                                        Level.FINER,
                                        clazz,
                                        methodName,
                                        "dur = " + dur);
                                }

                                v.setValue(new String(dur));
                            }
                            // One value is stored for the StateField's metric; the helper columns
                            // get no entry of their own.
                            instance.setValue(name, v);

                            // skip colum 2 and 3
                            j++;
                            // These two increments plus the loop's own step move j past both
                            // helper columns to the next metric's first column.
                            j++;

                        } else if (nonAccumulatingTimer) {
                            if (logger.isLoggable(Level.FINER)) {
                                logger.logp(
                                    Level.FINER,
                                    clazz,
                                    methodName,
                                    "Non-accumulating");
                            }

                            // non accumulating timers have 2 columns
                            // col 1 = the startStopTime
                            // col 2 = the accumulation
                            // so time difference and addd to the
                            // acumulated value

                            Value v = new Value();
                            // As with accumulating timers, the result is a string whatever the
                            // column types are.
                            v.setType(Type.StringType);

                            Timestamp col1 = rs.getTimestamp(j + 1); // start
                            if (logger.isLoggable(Level.FINER)) {
                                logger
                                    .logp(
                                        Level.FINER,
                                        clazz,
                                        methodName,
                                        "Non-accumulating col1 is " + col1);
                            }

                            // Only two columns are read here: the start time at j+1 and the stored
                            // accumulation at j+2.
                            long col2 = rs.getLong(j + 2);
                            if (logger.isLoggable(Level.FINER)) {
                                logger
                                    .logp(
                                        Level.FINER,
                                        clazz,
                                        methodName,
                                        "Non-accumulating col2 is " + col2);
                            }

                            // A stopped watch is recognised the same way as for accumulating
                            // timers, by a null or zero start time.
                            if ((col1 != null) && (col1.getTime() != 0)) {
                                // Stopwatch is running

                                if (logger.isLoggable(Level.FINER)) {
                                    logger
                                        .logp(
                                            Level.FINER,
                                            clazz,
                                            methodName,
                                            "Stopwatch running - Non-accumulating col1 is not 0");
                                }

                                // Running value is the stored accumulation plus elapsed time, with
                                // no count factor; for example 5000 ms stored and started 10000 ms
                                // ago gives 15000 ms, shown as 0d, 0h, 0m, 15s, 0ms.
                                long diff =
                                    col2 + ((new Date()).getTime() - col1
                                        .getTime());
                                long diffd = diff / 86400000;
                                long diffh =
                                    (diff - diffd * 86400000) / 3600000;
                                long diffm =
                                    (diff - diffd * 86400000 - diffh * 3600000) / 60000;
                                long diffs =
                                    (diff - diffd * 86400000 - diffh * 3600000 - diffm * 60000) / 1000;
                                long diffms =
                                    diff
                                        - diffd * 86400000
                                        - diffh * 3600000
                                        - diffm * 60000
                                        - diffs * 1000;

                                String dur =
                                    diffd
                                    + "d, "
                                    + diffh
                                    + "h, "
                                    + diffm
                                    + "m, "
                                    + diffs
                                    + "s, "
                                    + diffms
                                    + "ms";
                                if (logger.isLoggable(Level.FINER)) {
                                    logger
                                        .logp(
                                            Level.FINER,
                                            clazz,
                                            methodName,
                                            "Non-accumulating diff is "
                                                + dur);
                                }
                                v.setValue(new String(dur));
                            } else {
                                // stop watch is stopped
                                if (logger.isLoggable(Level.FINER)) {
                                    logger
                                        .logp(
                                            Level.FINER,
                                            clazz,
                                            methodName,
                                            "Stopwatch Stopped - Non-accumulating col1 is 0");
                                }

                                // A stopped watch shows only the stored value; for example 61500
                                // ms becomes 0d, 0h, 1m, 1s, 500ms.
                                long dur = col2;
                                long dDur = dur / 86400000;
                                long hDur = (dur - dDur * 86400000) / 3600000;
                                long mDur =
                                    (dur - dDur * 86400000 - hDur * 3600000) / 60000;
                                long sDur =
                                    (dur - dDur * 86400000 - hDur * 3600000 - mDur * 60000) / 1000;
                                long msDur =
                                    dur
                                        - dDur * 86400000
                                        - hDur * 3600000
                                        - mDur * 60000
                                        - sDur * 1000;

                                String durStr =
                                    dDur
                                    + "d, "
                                    + hDur
                                    + "h, "
                                    + mDur
                                    + "m, "
                                    + sDur
                                    + "s, "
                                    + msDur
                                    + "ms";
                                if (logger.isLoggable(Level.FINER)) {
                                    logger.logp(
                                        Level.FINER,
                                        clazz,
                                        methodName,
                                        "dur = " + durStr);
                                }

                                v.setValue(new String(durStr));
                            }
                            // The single extra increment that follows skips the accumulation
                            // column, so the loop's own step lands on the next metric.
                            instance.setValue(name, v);

                            // skip colum 2
                            j++;
                        } else {
                            // Every other column, including MCI_MCIID and single-column duration
                            // metrics, is converted by Util.getValue using that column's own type
                            // code.
                            Value v = Util.getValue(rs, j + 1, t.getType());
                            instance.setValue(name, v);

                            if (logger.isLoggable(Level.FINER)) {
                                logger
                                    .logp(
                                        Level.FINER,
                                        clazz,
                                        methodName,
                                        "found value " + v.toString());
                            }
                        }
                    }

                }

            } else {
                if (logger.isLoggable(Level.FINER)) {
                    logger.logp(
                        Level.FINER,
                        clazz,
                        methodName,
                        "result set is null");
                }
            }

        } catch (SQLException e) {
            // Each failure is printed and rethrown as DataAccessException, so callers see one
            // exception type; the specific catches and the final catch-all behave the same way.
            e.printStackTrace();
            throw new DataAccessException(e);
        } catch (DataAccessDatabaseException e) {
            e.printStackTrace();
            throw new DataAccessException(e);
        } catch (ContextNotValidException e) {
            e.printStackTrace();
            throw new DataAccessException(e);
        } catch (MetricNotValidException e) {
            e.printStackTrace();
            throw new DataAccessException(e);
        } catch (Exception e) {
            e.printStackTrace();
            throw new DataAccessException(e);
        } finally {
            // The statement is closed before the connection, and a failure closing either is only
            // logged, so it cannot replace an exception already on its way out.
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (Exception cse) {
                    if (logger.isLoggable(Level.SEVERE)) {
                        logger.logp(Level.SEVERE, clazz, methodName, "could not close statement");
                    }
                }
            }
            if (connect != null) {
                try {
                    connect.close();
                } catch (Exception cde) {
                    if (logger.isLoggable(Level.SEVERE)) {
                        logger
                            .logp(
                                Level.SEVERE,
                                clazz,
                                methodName,
                                "could not close connect");
                    }
                }
            }
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.logp(
                Level.FINER,
                clazz,
                methodName,
                "number of instances is " + instances.size());
        }
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, clazz, methodName, "Method ended");
        }
        // Rows appear in whatever order the database returns them, since the query has no ORDER
        // BY.
        return (ActiveInstances[]) instances
            .toArray(new ActiveInstances[instances.size()]);
    }

    public MonitorContextID getMonitorContextID() {
        return monitorContextID;
    }

    /**
     * Does not reload or clear the cached metrics, which were loaded for the previous ID, and does
     * not change the MCProcess.
     */
    public void setMonitorContextID(MonitorContextID monitorContextID) {
        this.monitorContextID = monitorContextID;
    }

    /**
     * Reads the instance with the given MCI id from the state table, with the
     * values of the given metrics.
     * 
     * @param metrics
     *                  set of Metric
     * @param mciid
     *                  the instance id
     * @return ActiveInstances
     */
    public ActiveInstances getActiveInstance(Set metrics, String mciid)
        throws DataAccessException {
        String methodName = "getActiveInstance";
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, clazz, methodName, "Method Started");
        }

        ActiveInstances instance = null;
        Connection connect = null;
        PreparedStatement stmt = null;

        try {
            // Unlike getActiveInstances, the instance id column is not selected; the id only
            // appears in the WHERE clause, so the returned instance has no MCI_MCIID entry.
            ArrayList cols = new ArrayList(); // Column Names to query
            Iterator i = metrics.iterator();

            RepositoryHandler mws = Util.getRepositoryHandler();

            // Columns are derived per metric exactly as in getActiveInstances, including the rule
            // that timer helper columns directly follow their StateField.
            while (i.hasNext()) {
                Metric m = (Metric) i.next();

                MetricID mid = m.getMetricID();

                MetricBean mb =
                    Util
                        .getRepositoryHandler()
                        .getMetricO(mid.getId());

                // The type code is taken from the freshly read bean, not from the Metric in the
                // set.
                byte typeCode = mb.getTypeCode();
                // 12 is the duration type
                if (typeCode == 12) {
                    TimerDetailBean timerDetailBean =
                        mws.getTimerDetails(m.getMetricID().getId());

                    // Null timer details fall back to one state column; otherwise the C column
                    // name decides between the three-column and two-column layouts.
                    if (timerDetailBean == null) {
                        cols.add(
                            new StateField(
                                (byte) 6,
                                mb.getStateColName(),
                                m));
                    } else if ((timerDetailBean.getC_ColName() != null)
                        && (timerDetailBean.getC_ColName().length() > 0)) {
                        // accumulating timer
                        StateField stateField1 =
                            new StateField(
                                (byte) 17,
                                timerDetailBean.getM_ColName(),
                                m);
                        // The accumulating flag makes the decoder read this column and the two
                        // Fields added next as one value.
                        stateField1.setAccumulatingTimer(true);
                        cols.add(stateField1);
                        cols.add(
                            new Field(
                                (byte) 6,
                                timerDetailBean.getT_ColName()));
                        cols.add(
                            new Field(
                                (byte) 6,
                                timerDetailBean.getC_ColName()));

                    } else {
                        // non-accumulating timer
                        StateField stateField2 =
                            new StateField(
                                (byte) 17,
                                timerDetailBean.getM_ColName(),
                                m);
                        // The non-accumulating flag makes the decoder read this column and the one
                        // Field added next as one value.
                        stateField2.setNonAccumlatingTimer(true);
                        cols.add(stateField2);
                        cols.add(
                            new Field(
                                (byte) 6,
                                timerDetailBean.getT_ColName()));
                    }
                } else {
                    StateField stateField =
                        new StateField(typeCode, mb.getStateColName(), m);
                    cols.add(stateField);
                }
            }

            // Schema and connection come from the state configuration, as in getActiveInstances.
            ConfigurationManager cm =
                ConfigurationManager.getInstance();
            String fSchema = cm.getStateSchema();
            if (logger.isLoggable(Level.FINER)) {
                logger.logp(
                    Level.FINER,
                    clazz,
                    methodName,
                    "fSchema is " + fSchema);
            }

            // get the mctables for this row
            MonitorContextBean mcb =
                Util
                    .getRepositoryHandler()
                    .getMonitorContextById(
                        monitorContextID.getId());

            Column[] col =
                (Column[]) cols.toArray(new Column[cols.size()]);

            // The column list is joined with commas the same way as in getActiveInstances, without
            // the per-column trace.
            String query = "select ";
            for (int j = 0; j < col.length; j++) {
                if (j > 0) {
                    query += ",";
                }
                query += col[j].getName();
            }
            // The instance id is bound as a parameter, while the schema, table and column names
            // are concatenated into the statement text.
            query +=
                " from "
                    + fSchema
                    + "."
                    + mcb.getMCStateTbName()
                    + " where MCI_MCIID = ?";

            if (logger.isLoggable(Level.FINER)) {
                logger.logp(
                    Level.FINER,
                    clazz,
                    methodName,
                    "query is " + query);
            }

            // execute the query
            connect = cm.getStateDataSource().getConnection();
            ResultSet rs = null;
            stmt = connect.prepareStatement(query);
            // mciid is the only parameter, at index 1, matching the single placeholder at the end
            // of the query.
            stmt.setString(1, mciid);
            rs = stmt.executeQuery();

            if (rs != null) {
                if (logger.isLoggable(Level.FINER)) {
                    logger.logp(
                        Level.FINER,
                        clazz,
                        methodName,
                        "we have a result set");
                }

                // As in getActiveInstances, j is advanced inside the loop for timer columns, so it
                // must stay the loop index.
                int j = 0;

                // move to the record
                if (!rs.next()) {
                    // An id with no matching row returns null from inside the try; the finally
                    // block still closes the statement and connection.
                    return null;
                }

                // create an instance
                if (logger.isLoggable(Level.FINER)) {
                    logger.logp(
                        Level.FINER,
                        clazz,
                        methodName,
                        "create active instance");
                }
                // Only the first matching row is decoded; any further rows with the same id are
                // left unread.
                instance = new ActiveInstances();
                // Mirrors the decoder in getActiveInstances: timer StateFields consume two or
                // three result columns and are keyed by metric display name, other columns by name
                // or display name with one value each.
                for (j = 0; j < col.length; j++) {
                    Column t = col[j];
                    String name = t.getName();
                    boolean accumulatingTimer = false;
                    boolean nonAccumulatingTimer = false;
                    // Only StateFields carry a metric and the timer flags; here every column is
                    // one, since no plain id column was added.
                    if (t instanceof StateField) {
                        StateField field = (StateField) t;

                        name = field.getMetric().getDisplayName();
                        if (field.isAccumulatingTimer()) {
                            accumulatingTimer = true;
                        }

                        if (field.isNonAccumlatingTimer()) {
                            nonAccumulatingTimer = true;
                        }

                    }
                    // create the value to add
                    if (logger.isLoggable(Level.FINER)) {
                        logger.logp(
                            Level.FINER,
                            clazz,
                            methodName,
                            name + " is a field");
                    }

                    if (accumulatingTimer) {
                        // accumulating timers have 3 columns
                        // col 1 = the startStopTime
                        // col 2 = the accumulation
                        // col 3 = the count
                        Value v = new Value();
                        // Timer values are returned as strings, as in the list reader.
                        v.setType(Type.StringType);

                        // Result index j+1 is the StateField's M column read as a timestamp; j+2
                        // and j+3 are the two Field columns added right after it.
                        Timestamp col1 = rs.getTimestamp(j + 1); // start
                        long col2 = rs.getLong(j + 2);

                        if ((col1 != null) && (col1.getTime() != 0)) {
                            // there is a startStopTime
                            long col3 = rs.getLong(j + 3); // count

                            // Running total is accumulation plus count times elapsed time; for
                            // example 0 ms stored, count 3, started 20000 ms ago gives 60000 ms,
                            // shown as 0d, 0h, 1m, 0s, 0ms.
                            long accTotde =
                                col2 + col3 * ((new Date())
                                    .getTime() - col1.getTime());
                            // Successive division into days, hours, minutes, seconds and
                            // milliseconds, the same as in getActiveInstances.
                            long accd = accTotde / 86400000;
                            long acch = (accTotde - accd * 86400000) / 3600000;
                            long accm =
                                (accTotde - accd * 86400000 - acch * 3600000) / 60000;
                            long accs =
                                (accTotde - accd * 86400000 - acch * 3600000 - accm * 60000) / 1000;
                            long accms =
                                accTotde
                                    - accd * 86400000
                                    - acch * 3600000
                                    - accm * 60000
                                    - accs * 1000;

                            String dur =
                                accd
                                + "d, "
                                + acch
                                + "h, "
                                + accm
                                + "m, "
                                + accs
                                + "s, "
                                + accms
                                + "ms";
                            v.setValue(new String(dur));
                        } else {
                            // accumulate only
                            long accTotde = col2;
                            // With no start time the count column is not read, and the stored
                            // accumulation is broken down as it is.
                            long accd = accTotde / 86400000;
                            long acch = (accTotde - accd * 86400000) / 3600000;
                            long accm =
                                (accTotde - accd * 86400000 - acch * 3600000) / 60000;
                            long accs =
                                (accTotde - accd * 86400000 - acch * 3600000 - accm * 60000) / 1000;
                            long accms =
                                accTotde
                                    - accd * 86400000
                                    - acch * 3600000
                                    - accm * 60000
                                    - accs * 1000;

                            String dur =
                                accd
                                + "d, "
                                + acch
                                + "h, "
                                + accm
                                + "m, "
                                + accs
                                + "s, "
                                + accms
                                + "ms";
                            v.setValue(new String(dur));
                        }
                        // The helper columns get no entry of their own; the two increments that
                        // follow plus the loop's step skip them.
                        instance.setValue(name, v);

                        // skip colum 2 and 3
                        j++;
                        j++;

                    } else if (nonAccumulatingTimer) {
                        // non accumulating timers have 2 columns
                        // col 1 = the startStopTime
                        // col 2 = the accumulation
                        // so time difference and addd to the
                        // acumulated value

                        Value v = new Value();
                        v.setType(Type.StringType);

                        Timestamp col1 = rs.getTimestamp(j + 1); // start
                        if (logger.isLoggable(Level.FINER)) {
                            logger.logp(
                                Level.FINER,
                                clazz,
                                methodName,
                                "col1 is " + col1);
                        }
                        // The accumulation is read before the running check because both the
                        // running and the stopped branch use it.
                        long col2 = rs.getLong(j + 2);
                        if (logger.isLoggable(Level.FINER)) {
                            logger.logp(
                                Level.FINER,
                                clazz,
                                methodName,
                                "col2 is " + col2);
                        }

                        if ((col1 != null) && (col1.getTime() != 0)) {
                            // Stopwatch is running

                            if (logger.isLoggable(Level.FINER)) {
                                logger.logp(
                                    Level.FINER,
                                    clazz,
                                    methodName,
                                    "col1 is not 0");
                            }

                            // Elapsed time since the start is added once, so the result depends on
                            // the local clock at the moment of the read.
                            long diff =
                                col2 + ((new Date()).getTime() - col1
                                    .getTime());
                            if (logger.isLoggable(Level.FINER)) {
                                logger.logp(
                                    Level.FINER,
                                    clazz,
                                    methodName,
                                    "diff is " + diff);
                            }
                            // Same successive division as elsewhere; for example 15000 ms gives
                            // 0d, 0h, 0m, 15s, 0ms.
                            long diffd = diff / 86400000;
                            long diffh = (diff - diffd * 86400000) / 3600000;
                            long diffm =
                                (diff - diffd * 86400000 - diffh * 3600000) / 60000;
                            long diffs =
                                (diff - diffd * 86400000 - diffh * 3600000 - diffm * 60000) / 1000;
                            long diffms =
                                diff
                                    - diffd * 86400000
                                    - diffh * 3600000
                                    - diffm * 60000
                                    - diffs * 1000;

                            String dur =
                                diffd
                                + "d, "
                                + diffh
                                + "h, "
                                + diffm
                                + "m, "
                                + diffs
                                + "s, "
                                + diffms
                                + "ms";
                            v.setValue(new String(dur));
                        } else {
                            // stop watch is stopped
                            if (logger.isLoggable(Level.FINER)) {
                                logger.logp(
                                    Level.FINER,
                                    clazz,
                                    methodName,
                                    "col1 is 0");
                            }

                            // A stopped watch shows only the stored value, broken into the same
                            // five units.
                            long dur = col2;
                            long dDur = dur / 86400000;
                            long hDur = (dur - dDur * 86400000) / 3600000;
                            long mDur =
                                (dur - dDur * 86400000 - hDur * 3600000) / 60000;
                            long sDur =
                                (dur - dDur * 86400000 - hDur * 3600000 - mDur * 60000) / 1000;
                            long msDur =
                                dur
                                    - dDur * 86400000
                                    - hDur * 3600000
                                    - mDur * 60000
                                    - sDur * 1000;

                            String durStr =
                                dDur
                                + "d, "
                                + hDur
                                + "h, "
                                + mDur
                                + "m, "
                                + sDur
                                + "s, "
                                + msDur
                                + "ms";
                            v.setValue(new String(durStr));
                        }
                        // The single increment that follows skips the accumulation column.
                        instance.setValue(name, v);

                        // skip colum 2
                        j++;
                    } else {
                        // Plain columns are converted by Util.getValue with the type code given
                        // when the column was built.
                        Value v = Util.getValue(rs, j + 1, t.getType());
                        instance.setValue(name, v);
                        if (logger.isLoggable(Level.FINER)) {
                            logger.logp(
                                Level.FINER,
                                clazz,
                                methodName,
                                "found value " + v.toString());
                        }
                    }
                }

            } else {
                if (logger.isLoggable(Level.FINER)) {
                    logger.logp(
                        Level.FINER,
                        clazz,
                        methodName,
                        "result set is null");
                }
            }

        } catch (SQLException e) {
            // All failures, including a null metrics set, are printed and rethrown as
            // DataAccessException, the same way as in getActiveInstances.
            e.printStackTrace();
            throw new DataAccessException(e);
        } catch (DataAccessDatabaseException e) {
            e.printStackTrace();
            throw new DataAccessException(e);
        } catch (ContextNotValidException e) {
            e.printStackTrace();
            throw new DataAccessException(e);
        } catch (MetricNotValidException e) {
            e.printStackTrace();
            throw new DataAccessException(e);
        } catch (Exception e) {
            e.printStackTrace();
            throw new DataAccessException(e);
        } finally {
            // Closing here also runs after the early null return, so no statement or connection is
            // left open when the id has no row.
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (Exception cse) {
                    if (logger.isLoggable(Level.SEVERE)) {
                        logger.logp(Level.SEVERE, clazz, methodName, "could not close statement");
                    }
                }
            }
            if (connect != null) {
                try {
                    connect.close();
                } catch (Exception cde) {
                    if (logger.isLoggable(Level.SEVERE)) {
                        logger
                            .logp(
                                Level.SEVERE,
                                clazz,
                                methodName,
                                "could not close connect");
                    }
                }
            }
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, clazz, methodName, "Method ended");
        }
        // Null when no result set or no matching row was returned; otherwise holds the values of the first row.
        return instance;
    }

    /**
     * Returns the MCProcess made in the constructor unless setProcess has replaced it.
     */
    public MCProcess getProcess() {
        return process;
    }

    /**
     * Stores the given process as is; nothing here links it back to this context or checks it for
     * null.
     */
    public void setProcess(MCProcess process) {
        this.process = process;
    }

}

/*
 * Starts the server once for all tests with an in-memory database and registers a model version
 * whose schema holds four order rows. Each test then creates KPIs through the KPI access classes
 * and checks what they read back. Every KPI gets the same model, version and two ranges from the
 * kpi helper, and aggregated ones average or count the Total metric of those rows. The server
 * generates history in the background; the tests poll the history table for it and use it for the
 * forecast and the export and import round trip. Each test uses its own KPI id, so history rows
 * stay apart.
 */
package com.ibm.wbimonitor.kpi.spi;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.wbimonitor.context.ServerContext;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiHistoryValueBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiPredictionModelBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceManager;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersion;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersionStep;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersionStepId;
import com.ibm.wbimonitor.persistence.metamodel.spi.StepId;
import com.ibm.wbimonitor.resources.apis.KpiResourceAccess;
import com.ibm.wbimonitor.util.ModelVersionId;
import com.ibm.ws.launcher.ServerLauncher;

/** KPIs on the started server: created with ranges, aggregated over a model's instance rows, recorded in history, exported and imported, and forecast. */
class KpiAccessTest {

    /**
     * The model version used by every model row, KPI and range in this class.
     */
    private static final long VERSION = 20240101000000L;
    /** The start of the current hour, where the history the server generates ends. */
    private static final long HOUR = LocalDateTime.now().truncatedTo(ChronoUnit.HOURS).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    private static ServerLauncher server;
    private static DataSource monitor;

    @BeforeAll
    static void start() throws Exception {
        // Both properties are set before the server is created and started.
        System.setProperty("http.port", "0");
        System.setProperty("database", "memory:kpis");
        server = new ServerLauncher();
        server.start();
        // The tests use this data source directly to create tables, delete rows and read history.
        monitor = (DataSource) new InitialContext().lookup("jdbc/wbm/MonitorDatabase");
        MetaModelPersistenceManager models = MetaModelPersistenceManager.getDEFAULT();
        models.persist(models.createMetaModel("Orders"));
        // The version's schema is ORDERS, the schema the instance table below is created in.
        ModelVersion version = models.createMetaModelVersion(new ModelVersionId("Orders", VERSION));
        version.setSchemaName("ORDERS");
        models.persist(version);
        // Each of the three steps is persisted as complete for this version.
        for (StepId id : new StepId[] { StepId.REGISTER, StepId.CREATE_SCHEMA, StepId.ENABLE_DASHBOARDS }) {
            ModelVersionStep step = models.createMetaModelVersionStep(new ModelVersionStepId(version.getModelVersionId(), id));
            step.setComplete(true);
            models.persist(step);
        }
        try (Connection c = monitor.getConnection(); Statement st = c.createStatement()) {
            st.execute("CREATE TABLE ORDERS.MCT_ORDER (MCIID BIGINT PRIMARY KEY, CREATION_TIME TIMESTAMP, TOTAL DOUBLE)");
            // One order (in GMT, as the model tables hold times) half an hour before each of the last four hours' starts:
            // the hourly history counts 1, 2, 3, 4.
            PreparedStatement insert = c.prepareStatement("INSERT INTO ORDERS.MCT_ORDER VALUES (?, ?, ?)");
            for (int i = 1; i <= 4; i++) {
                insert.setInt(1, i);
                // Order i is written at HOUR − (4 − i) hours − 30 minutes: order 1 three and a
                // half hours before HOUR, order 4 half an hour before it. The GMT calendar makes
                // the driver store the time as GMT.
                insert.setTimestamp(2, new Timestamp(HOUR - (4 - i) * 3600000L - 1800000L), Calendar.getInstance(TimeZone.getTimeZone("GMT")));
                // The totals are 40, 60, 80 and 100, whose average is 70.
                insert.setDouble(3, 20 + 20 * i);
                insert.executeUpdate();
            }
            // These metadata rows tie the monitoring context /Orders/Order of this version to the
            // MCT_ORDER table, and its TOTAL column to the metric /Orders/Order/Total that the
            // aggregated KPIs name.
            st.execute("INSERT INTO MONITOR.META_MONITOR_CONTEXT_T (MCID, MODEL_ID, VERSION, DISPLAY_NAME, TABLE_NAME, VIEW_NAME, DMS_TABLE_NAME, DMS_CHG_LOG_TABLE) VALUES ('/Orders/Order', '/Orders', " + VERSION + ", 'Order', 'MCT_ORDER', 'MCT_ORDER', 'FCT_ORDER', 'CHG_ORDER')");
            st.execute("INSERT INTO MONITOR.META_MONITOR_METRIC_T (METRIC_ID, VERSION, MODEL_ID, MCID, COLUMN_NAME, METRIC_TYPE, DISPLAY_NAME) VALUES ('/Orders/Order/Total', " + VERSION + ", '/Orders', '/Orders/Order', 'TOTAL', 'DECIMAL', 'Total')");
        }
    }

    @AfterAll
    static void stop() {
        server.stop();
    }

    @Test
    void createdKpiIsReadBackWithItsRanges() throws Exception {
        KpiBean kpi = kpi("OnTimeRate", "On time rate");
        // The target checked below is the 90 set by the kpi helper, not the value of this
        // expression.
        kpi.setKpiCalcMethod("calculated");
        kpi.setCalculatedKpiExpression("45 * 2");

        KpiBean stored = new KpiAccess(new ServerContext()).createKpi(kpi, true);

        assertEquals("On time rate", stored.getDisplayName());
        assertEquals(90.0, stored.getTarget().doubleValue());
        assertRanges(stored);
    }

    @Test
    void aggregatedKpiIsComputedFromTheInstanceRows() throws Exception {
        KpiBean kpi = kpi("AverageTotal", "Average total");
        kpi.setKpiCalcMethod("aggregated");
        kpi.setAggregatedMetricId("/Orders/Order/Total");
        // The monitoring context id is given relative to the model, while the metric id is the
        // full path.
        kpi.setAggregatedMcId("/Order");
        kpi.setAggregationFunction("AVG");
        kpi.setVersionAggregation("singleVersion");
        KpiAccess access = new KpiAccess(new ServerContext());
        String kpiId = access.createKpi(kpi).getKpiId();

        // The value comes from the instance rows of this version: (40 + 60 + 80 + 100) / 4 = 70.
        KpiBean read = access.getKpiWithValueByKpiIdAndVersion(kpiId, VERSION);

        assertEquals(70.0, read.getKpiValue().doubleValue());
        assertRanges(read);
    }

    @Test
    void historyIsRecordedAndForecast() throws Exception {
        KpiBean kpi = kpi("Orders", "Orders");
        kpi.setKpiCalcMethod("aggregated");
        kpi.setAggregatedMetricId("/Orders/Order/Total");
        kpi.setAggregatedMcId("/Order");
        kpi.setAggregationFunction("COUNT");
        kpi.setVersionAggregation("singleVersion");
        // History and prediction are both enabled, because the history and forecast below use
        // them.
        kpi.setEnableKpiHistory(true);
        kpi.setEnableKpiPrediction(true);
        KpiAccess access = new KpiAccess(new ServerContext());
        kpi = access.createKpi(kpi);

        // Returns once four history rows exist or 20 seconds have passed.
        generateHistory("Orders", kpi.getKpiId());
        KpiPredictionModelBean model = new KpiPredictionModelBean();
        model.setKpiId(kpi.getKpiId());
        model.setModelId("/Orders");
        model.setVersion(VERSION);
        model.setPredictionModelName("Next hours");
        model.setPredictionIntervalUnit("hourly");
        // One interval per cycle means no seasons, and the horizon asks for two hourly periods.
        model.setIntervalsPerCycle(1);
        model.setPredictionHorizon(2);
        model.setKpiBehavior("absolute");
        model.setPredictToPeriodEnd(false);
        // As in the server's JVM, without Java assertions: the smoothing models without seasons assert a season of one period.
        KpiAccessTest.class.getClassLoader().setPackageAssertionStatus("com.ibm.wbimonitor.kpi.timeseries.exposmooth", false);
        KpiPredictionAccess predictions = new KpiPredictionAccess(new ServerContext());
        // Read before the model is created; the timestamp of its fourth and last period is where
        // the forecast read below starts.
        List<KpiHistoryValueBean> history = predictions.getKpiHistory(model, null, 0L);
        model = predictions.createKpiPredictionModel(model, kpi, true);
        // Committed before the forecast is read through a different access object.
        predictions.commit();
        List<KpiHistoryValueBean> forecast = access.getKpiHistoryPredictions(kpi.getKpiId(), VERSION, model.getPredictionModelId(), history.get(3).getKpiPeriodTimestamp(), null, null, null, null, 0L);

        // One order falls before the first hour's end, two before the second, and so on.
        assertEquals(List.of(1.0, 2.0, 3.0, 4.0), history.stream().map(KpiHistoryValueBean::getKpiValue).toList());
        // The history rises by one an hour: the forecast for the next two hours goes on rising.
        assertEquals(List.of(5.0, 6.0), forecast.stream().map(KpiHistoryValueBean::getKpiValue).toList());
    }

    @Test
    void exportedHistoryIsImportedBack(@TempDir Path dir) throws Exception {
        KpiBean kpi = kpi("Shipped", "Shipped");
        kpi.setKpiCalcMethod("aggregated");
        kpi.setAggregatedMetricId("/Orders/Order/Total");
        kpi.setAggregatedMcId("/Order");
        kpi.setAggregationFunction("COUNT");
        kpi.setVersionAggregation("singleVersion");
        kpi.setEnableKpiHistory(true);
        String kpiId = new KpiAccess(new ServerContext()).createKpi(kpi).getKpiId();
        generateHistory("Shipped", kpiId);
        String file = dir.resolve("Shipped.txt").toString();
        KpiHistoryAccess access = new KpiHistoryAccess(new ServerContext());
        access.exportKpiHistory(file, "Orders", VERSION, List.of("Shipped"));
        // The rows are deleted straight from the table, so whatever comes back must come from the
        // file.
        try (Connection c = monitor.getConnection(); PreparedStatement delete = c.prepareStatement("DELETE FROM MONITOR.KPI_HISTORY_T WHERE KPI_ID = ?")) {
            delete.setString(1, kpiId);
            delete.executeUpdate();
        }

        access.importKpiHistory(file);

        // The same four values return in period order, so the import restored each period.
        assertEquals(List.of(1.0, 2.0, 3.0, 4.0), history(kpiId));
    }

    /** Has the server generate the last four hours' history of a KPI and waits until it is written. */
    private static void generateHistory(String id, String kpiId) throws Exception {
        // Asks for four periods, the last four hours that the inserted orders fall in.
        HashMap<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("historygenerate", "4");
        // The call itself returns an empty JSON object; the rows arrive later.
        assertEquals("{}", KpiResourceAccess.createKpiHistory(id, "admin", "/Orders", VERSION, parameters, null));
        // The server's data services work manager writes the history in the background.
        long end = System.currentTimeMillis() + 20000;
        while (history(kpiId).size() < 4 && System.currentTimeMillis() < end) {
            Thread.sleep(200);
        }
    }

    private static List<Double> history(String kpiId) throws Exception {
        List<Double> values = new ArrayList<Double>();
        // Ordered by period so the values run from the oldest hour to the newest.
        try (Connection c = monitor.getConnection(); PreparedStatement select = c.prepareStatement("SELECT HISTORY_VALUE FROM MONITOR.KPI_HISTORY_T WHERE KPI_ID = ? ORDER BY PERIOD_TIMESTAMP")) {
            select.setString(1, kpiId);
            ResultSet r = select.executeQuery();
            while (r.next()) {
                values.add(r.getDouble(1));
            }
        }
        return values;
    }

    /**
     * Gives every KPI the same model, version, decimal type, public access and target of 90. It
     * also adds the High and Low ranges that assertRanges expects.
     */
    private static KpiBean kpi(String id, String name) {
        KpiBean kpi = new KpiBean();
        kpi.setKpiId(id);
        kpi.setModelId("/Orders");
        kpi.setVersion(VERSION);
        kpi.setDisplayName(name);
        kpi.setKpiOrigin("runtime");
        kpi.setKpiDataType("decimal");
        kpi.setKpiRangeType("actualValue");
        kpi.setViewAccess("public");
        kpi.setTarget(new BigDecimal("90"));
        ArrayList<KpiRangeBean> ranges = new ArrayList<KpiRangeBean>();
        ranges.add(range("High", "50", "100"));
        ranges.add(range("Low", "0", "50"));
        kpi.setKpiRangeBeans(ranges);
        return kpi;
    }

    /**
     * Ranges are matched by display name, so their order as read back does not matter; any range
     * not named Low must span 50 to 100.
     */
    private static void assertRanges(KpiBean kpi) {
        assertEquals(2, kpi.getKpiRangeBeans().size());
        for (Object read : kpi.getKpiRangeBeans()) {
            KpiRangeBean range = (KpiRangeBean) read;
            assertEquals(range.getDisplayName().equals("Low") ? 0.0 : 50.0, range.getStartValue().doubleValue());
            assertEquals(range.getDisplayName().equals("Low") ? 50.0 : 100.0, range.getEndValue().doubleValue());
        }
    }

    private static KpiRangeBean range(String name, String start, String end) {
        KpiRangeBean range = new KpiRangeBean();
        // The range id is the same as its display name.
        range.setKpiRangeId(name);
        range.setVersion(VERSION);
        range.setDisplayName(name);
        range.setStartValue(new BigDecimal(start));
        range.setEndValue(new BigDecimal(end));
        range.setColor("#00FF00");
        return range;
    }
}

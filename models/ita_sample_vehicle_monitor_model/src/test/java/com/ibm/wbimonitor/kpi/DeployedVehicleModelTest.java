/*
 * Shares one server across two ordered tests, started once with an in-memory database and the
 * vehicle model and stopped after both. The first test inserts four vehicle events spread over the
 * last four hours and creates a count KPI over them. It generates four hourly history points and
 * reads a two-hour forecast after the fourth. The second test confirms the repository lists the
 * model, that purge is refused before an uninstall and succeeds after it, and that the model is
 * then gone. The order annotations matter: the second test uninstalls the model the first one
 * needs.
 */
package com.ibm.wbimonitor.kpi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import com.ibm.wbimonitor.context.ServerContext;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.KpiPredictionAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiHistoryValueBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiPredictionModelBean;
import com.ibm.wbimonitor.lifecycle.LifecycleServices;
import com.ibm.wbimonitor.repository.apis.RepositoryAccess;
import com.ibm.wbimonitor.resources.apis.KpiResourceAccess;
import com.ibm.wbimonitor.router.persistence.spi.EventPersistenceManager;
import com.ibm.wbimonitor.router.persistence.spi.EventPersistenceManagerFactory;
import com.ibm.ws.launcher.ServerLauncher;

/**
 * The vehicle model as the server start deploys it is listed by the repository, takes a KPI over its
 * instances whose history the data services work manager writes and forecasts, and is purged once uninstalled.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class DeployedVehicleModelTest {

    /**
     * The leading slash is the form the KPI beans take; lifecycle calls below use the bare name.
     */
    private static final String MODEL = "/ita_sample_vehicle_monitor_model";
    /**
     * Version stamp used for every insert, KPI and lifecycle call, matching the table names'
     * suffix.
     */
    private static final long VERSION = 20150508200906L;
    /**
     * Set by start() and shared by both tests; stop() ends the server after the last one.
     */
    private static ServerLauncher server;
    private static DataSource monitor;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("http.port", "0");
        System.setProperty("database", "memory:deployedvehicle");
        System.setProperty("models", "ita_sample_vehicle_monitor_model");
        System.setProperty("model.ita_sample_vehicle_monitor_model.path", "target/classes");
        server = new ServerLauncher();
        server.start();
        monitor = (DataSource) new InitialContext().lookup("jdbc/wbm/MonitorDatabase");
    }

    @AfterAll
    static void stop() {
        server.stop();
        System.clearProperty("models");
    }

    @Test
    @Order(1)
    void kpiOverTheInstancesGetsItsHistoryAndForecast() throws Exception {
        // one vehicle half an hour before each of the last four hours' starts: the hourly counts are 1, 2, 3, 4; the
        // history below takes the hour it runs in, so the events take the same one: an hour with less than two
        // minutes left is waited out first
        LocalDateTime now = LocalDateTime.now();
        // The next hour's start: at 10:59, next is 11:00, and since 10:59 is after 10:58 the test
        // sleeps about 60 s plus 1 ms into the new hour.
        LocalDateTime next = now.truncatedTo(ChronoUnit.HOURS).plusHours(1);
        if (now.isAfter(next.minusMinutes(2))) {
            Thread.sleep(Duration.between(now, next).toMillis() + 1);
        }
        // Start of the current hour, in epoch milliseconds for the system zone.
        long hour = LocalDateTime.now().truncatedTo(ChronoUnit.HOURS).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        EventPersistenceManager incoming = EventPersistenceManagerFactory.create("ITA_SAMPLE_VEHICLE_MNTRMDL");
        for (int i = 1; i <= 4; i++) {
            // For i = 1 the time is hour minus 3 h minus 30 min; for i = 4 it is 30 min before the
            // current hour. Vehicles 301 to 304 get one event each.
            insert(incoming, event(300 + i, Instant.ofEpochMilli(hour - (4 - i) * 3600000L - 1800000L)));
        }
        // Waits for all four instance rows before the KPI is created; otherwise its first value
        // could be below 4.
        assertEquals(4, countWithin("SELECT COUNT(*) FROM ITA_SAMPLE_VEHICLE_MNTRMDL.MCV_VEHICLE_NRT_20150508200906", 4));
        KpiBean kpi = new KpiBean();
        kpi.setKpiId("Vehicles");
        kpi.setModelId(MODEL);
        kpi.setVersion(VERSION);
        kpi.setDisplayName("Vehicles");
        kpi.setKpiOrigin("runtime");
        kpi.setKpiDataType("decimal");
        kpi.setKpiRangeType("actualValue");
        kpi.setViewAccess("public");
        // An aggregated COUNT of Vehicle_ID over the Vehicle_On_Route instances of this version
        // alone.
        kpi.setKpiCalcMethod("aggregated");
        kpi.setAggregatedMetricId(MODEL + "/Vehicle_On_Route/Vehicle_ID");
        kpi.setAggregatedMcId("/Vehicle_On_Route");
        kpi.setAggregationFunction("COUNT");
        kpi.setVersionAggregation("singleVersion");
        kpi.setEnableKpiHistory(true);
        kpi.setEnableKpiPrediction(true);
        KpiAccess access = new KpiAccess(new ServerContext());
        // Reassigned to the bean createKpi returns, which later calls read the KPI id from.
        kpi = access.createKpi(kpi);
        assertEquals(4.0, access.getKpiWithValueByKpiIdAndVersion(kpi.getKpiId(), VERSION).getKpiValue().doubleValue());

        HashMap<String, Object> parameters = new HashMap<String, Object>();
        // With historygenerate set to 4, the call is expected to answer an empty JSON object, and
        // four history rows follow.
        parameters.put("historygenerate", "4");
        assertEquals("{}", KpiResourceAccess.createKpiHistory("Vehicles", "admin", MODEL, VERSION, parameters, null));
        // Polls up to 30 s, since the history rows are written apart from this call.
        assertEquals(4, countWithin("SELECT COUNT(*) FROM MONITOR.KPI_HISTORY_T", 4));
        KpiPredictionModelBean model = new KpiPredictionModelBean();
        model.setKpiId(kpi.getKpiId());
        model.setModelId(MODEL);
        model.setVersion(VERSION);
        model.setPredictionModelName("Next hours");
        // One hourly interval per cycle and a horizon of 2 give two forecast values after the last
        // history point.
        model.setPredictionIntervalUnit("hourly");
        model.setIntervalsPerCycle(1);
        model.setPredictionHorizon(2);
        model.setKpiBehavior("absolute");
        model.setPredictToPeriodEnd(false);
        // Classes of that package that this loader has not yet initialized run with their assert
        // statements turned off.
        getClass().getClassLoader().setPackageAssertionStatus("com.ibm.wbimonitor.kpi.timeseries.exposmooth", false);
        KpiPredictionAccess predictions = new KpiPredictionAccess(new ServerContext());
        // The history is read before the prediction model is created, and is used below both as
        // the start point and for the expected values.
        List<KpiHistoryValueBean> history = predictions.getKpiHistory(model, null, 0L);
        model = predictions.createKpiPredictionModel(model, kpi, true);
        predictions.commit();
        List<KpiHistoryValueBean> forecast = access.getKpiHistoryPredictions(kpi.getKpiId(), VERSION, model.getPredictionModelId(),
                history.get(3).getKpiPeriodTimestamp(), null, null, null, null, 0L);

        assertEquals(List.of(1.0, 2.0, 3.0, 4.0), history.stream().map(KpiHistoryValueBean::getKpiValue).toList());
        // With a steady rise of 1 per hour, the two forecast hours after 4 are expected at 5 and
        // 6.
        assertEquals(List.of(5.0, 6.0), forecast.stream().map(KpiHistoryValueBean::getKpiValue).toList());
    }

    @Test
    @Order(2)
    void deployedModelIsListedAndPurgedOnceUninstalled() throws Exception {
        // On failure, the message lists every model id the repository holds.
        assertTrue(listed(), Arrays.toString(new RepositoryAccess(monitor).getAllModelIds()));
        LifecycleServices lifecycle = LifecycleServices.getLifecycleServices();
        // While the version is installed, purge answers result code -1.
        assertEquals(-1, lifecycle.purge("ita_sample_vehicle_monitor_model", "admin").getResultCode());
        assertEquals(1, lifecycle.confirmUninstall("ita_sample_vehicle_monitor_model", VERSION, "admin").getResultCode());

        // After the uninstall is confirmed, purge answers 0, and the model is no longer listed.
        assertEquals(0, lifecycle.purge("ita_sample_vehicle_monitor_model", "admin").getResultCode());
        assertTrue(!listed());
    }

    /**
     * Inserts an event into the model's incoming events, again after a second where Derby refused the insert a lock at
     * once: the first insert takes a range of the table's identity values without waiting for the catalog row, which
     * Derby locks while another connection compiles an update of the table, as the moderator's consumer does when it
     * starts (its reset of the events' observed flags).
     */
    private static void insert(EventPersistenceManager incoming, String event) throws Exception {
        // Up to five attempts. Only an insert whose cause is a SQLTransactionRollbackException is
        // retried, after 1 s, so four such failures cost 4 s before the fifth attempt, whose
        // failure is rethrown.
        for (int attempt = 1; ; attempt++) {
            try {
                incoming.insertEvent(event, "active", VERSION);
                return;
            } catch (com.ibm.wbimonitor.router.persistence.spi.EventPersistenceCreateException e) {
                if (attempt == 5 || !(e.getCause() instanceof java.sql.SQLTransactionRollbackException)) {
                    throw e;
                }
                Thread.sleep(1000);
            }
        }
    }

    private static boolean listed() throws Exception {
        // Matches by suffix, so an id with anything before the bare model name counts.
        return Arrays.stream(new RepositoryAccess(monitor).getAllModelIds()).anyMatch(id -> id.endsWith("ita_sample_vehicle_monitor_model"));
    }

    private static int countWithin(String query, int expected) throws Exception {
        int count = 0;
        // Polls every 200 ms until the count reaches expected or 30 s pass, and returns the last
        // count read so the caller's assertion shows any shortfall.
        for (long end = System.currentTimeMillis() + 30000; count < expected && System.currentTimeMillis() < end; Thread.sleep(200)) {
            try (Connection c = monitor.getConnection(); ResultSet rs = c.createStatement().executeQuery(query)) {
                rs.next();
                count = rs.getInt(1);
            }
        }
        return count;
    }

    private static String event(int vehicle, Instant time) {
        // globalInstanceId takes System.nanoTime() to differ per event, creationTime is the ISO
        // form of the instant, and the route name is "R" followed by the vehicle number.
        return "<cbe:CommonBaseEvents xmlns:cbe=\"http://www.ibm.com/AC/commonbaseevent1_0_1\""
            + " xmlns:iocrt=\"urn:ibm:industry:solutions:ioc:routing:1.6.0.1\">"
            + "<cbe:CommonBaseEvent globalInstanceId=\"E" + System.nanoTime() + "\" creationTime=\"" + time + "\" version=\"1.0.1\">"
            + "<iocrt:record><iocrt:OBJECTID>" + vehicle + "</iocrt:OBJECTID><iocrt:KEYANDFULL><iocrt:JOURNEYPATTERNNAME>R" + vehicle
            + "</iocrt:JOURNEYPATTERNNAME><iocrt:VEHICLEONROUTE>Y</iocrt:VEHICLEONROUTE></iocrt:KEYANDFULL>"
            + "</iocrt:record></cbe:CommonBaseEvent></cbe:CommonBaseEvents>";
    }
}

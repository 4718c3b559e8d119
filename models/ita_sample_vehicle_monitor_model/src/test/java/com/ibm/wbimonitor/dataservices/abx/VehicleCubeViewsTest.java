package com.ibm.wbimonitor.dataservices.abx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.junit.jupiter.api.Test;

import com.alphablox.blox.DataBlox;
import com.alphablox.blox.data.mdb.MDBMetaData;
import com.alphablox.blox.data.mdb.Member;
import com.ibm.wbimonitor.lifecycle.LifecycleServices;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleAlphabloxConfigBean;
import com.ibm.wbimonitor.router.persistence.spi.EventPersistenceManagerFactory;
import com.ibm.wbimonitor.web.common.WBMABXPlugInUtil;
import com.ibm.ws.launcher.ServerLauncher;

/**
 * W4: the deployed vehicle model's OLAP cube step hands the cube views of its version (as the data mart generator wrote
 * them) to the ABXConfigMBean the start registers, which sets the cube up on the OLAP engine; the cube's route dimension
 * holds the routes of the events the model processed, the dimensional view counts its instances by route and the report
 * view by the year of their creation.
 */
class VehicleCubeViewsTest {

    private static final String MODEL = "ita_sample_vehicle_monitor_model";
    private static final long VERSION = 20150508200906L;

    @Test
    void cubeStepSetsUpTheCubeOfTheModelsEvents() throws Exception {
        System.setProperty("http.port", "0");
        System.setProperty("database", "memory:vehiclecube");
        System.setProperty("models", MODEL);
        System.setProperty("model.ita_sample_vehicle_monitor_model.path", "target/classes");
        ServerLauncher server = new ServerLauncher();
        server.start();
        try {
            for (String[] vehicle : new String[][] {{"501", "North"}, {"502", "North"}, {"503", "South"}}) {
                EventPersistenceManagerFactory.create("ITA_SAMPLE_VEHICLE_MNTRMDL").insertEvent(event(vehicle[0], vehicle[1]), "active", VERSION);
            }
            DataSource monitor = (DataSource) new InitialContext().lookup("jdbc/wbm/MonitorDatabase");
            int count = 0;
            for (long end = System.currentTimeMillis() + 30000; count < 3 && System.currentTimeMillis() < end; Thread.sleep(200)) {
                try (Connection c = monitor.getConnection();
                        ResultSet rs = c.createStatement().executeQuery("SELECT COUNT(*) FROM ITA_SAMPLE_VEHICLE_MNTRMDL.MCV_VEHICLE_NRT_20150508200906")) {
                    rs.next();
                    count = rs.getInt(1);
                }
            }
            assertEquals(3, count);

            // the administrator confirms the cube definition, names the OLAP server (here: no JMX connector answers, so
            // the server of this JVM) and runs the cube step
            LifecycleServices lifecycle = LifecycleServices.getLifecycleServices();
            assertEquals(1L, lifecycle.confirmImportDB2CubeDefinition(MODEL, VERSION, "olap").getResultCode());
            assertEquals(1L, lifecycle.applyAlphabloxConfig(new LifecycleAlphabloxConfigBean(MODEL, VERSION, "localhost", 1, null, null)).getResultCode());
            assertEquals(1L, lifecycle.createAlphabloxCube(MODEL, VERSION, "olap").getResultCode());

            String cube = "ITA_SAMPLE_VEHICLE_MONITOR_MODEL_VEHICLE_ON_ROUTE_CUBE_20150508200906";
            DataBlox data = new DataBlox();
            data.setQuery(WBMABXPlugInUtil.buildMDXQuery(new Hashtable(), cube, "[" + cube + "].[Route]", null, null));
            data.updateResultSet();
            List<String> routes = new ArrayList<>();
            for (Member member : ((MDBMetaData) data.getMetaData()).resolveDimension("[" + cube + "].[Route]").getRootMembers()) {
                routes.add(member.getDisplayName());
            }
            assertEquals(List.of("North", "South"), routes.stream().sorted().toList());
            // the dimensional portlet's view of the cube by route
            String view = new String(new URL("http://localhost:" + server.getPort() + "/portal/Dimensional?user=ann"
                    + "&pref.selectedModelAndVersion=" + MODEL + ":" + VERSION + "&pref.selectedMC=" + cube + ":1&pref.RowDimensions=Route")
                    .openStream().readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(view.contains("Route | InstancesCount | Off Route Count") && view.contains("North | 2 | 0") && view.contains("South | 1 | 0"), view);
            // the report portlet's basic report of the new instances, by the year of their creation
            int year = java.time.Year.now().getValue();
            String report = new String(new URL("http://localhost:" + server.getPort() + "/portal/Report?user=ann&pref.selectedMC=" + cube
                    + ":1&pref.selectedAnalysis=basic&pref.selectedMeasures=predefined_new_items&pref.selectedDimension=&pref.selectedFrequency=yearly"
                    + "&pref.selectedFromDate=" + java.time.LocalDate.of(year, 1, 1).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
                    + "&pref.selectedToDate=" + System.currentTimeMillis() + "&pref.monthNames=Jan,Feb,Mar,Apr,May,Jun,Jul,Aug,Sep,Oct,Nov,Dec")
                    .openStream().readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(report.contains("CreationTime | InstancesCount") && report.contains(year + " | 3"), report);
        } finally {
            server.stop();
            System.clearProperty("models");
            new File("cvtemp.xml").delete();
        }
    }

    private static String event(String vehicle, String route) {
        return "<cbe:CommonBaseEvents xmlns:cbe=\"http://www.ibm.com/AC/commonbaseevent1_0_1\""
            + " xmlns:iocrt=\"urn:ibm:industry:solutions:ioc:routing:1.6.0.1\">"
            + "<cbe:CommonBaseEvent globalInstanceId=\"E" + System.nanoTime() + "\" creationTime=\"2026-12-15T10:00:00Z\" version=\"1.0.1\">"
            + "<iocrt:record><iocrt:OBJECTID>" + vehicle + "</iocrt:OBJECTID><iocrt:KEYANDFULL><iocrt:JOURNEYPATTERNNAME>" + route
            + "</iocrt:JOURNEYPATTERNNAME><iocrt:VEHICLEONROUTE>Y</iocrt:VEHICLEONROUTE></iocrt:KEYANDFULL>"
            + "</iocrt:record></cbe:CommonBaseEvent></cbe:CommonBaseEvents>";
    }
}

package com.ibm.wbimonitor.dataservices.abx;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.InputStream;
import java.lang.management.ManagementFactory;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;

import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.junit.jupiter.api.Test;

import com.alphablox.blox.DataBlox;
import com.alphablox.blox.data.mdb.MDBMetaData;
import com.alphablox.blox.data.mdb.Member;
import com.ibm.wbimonitor.cubegen.BaseCubeGenerator;
import com.ibm.wbimonitor.router.persistence.spi.EventPersistenceManagerFactory;
import com.ibm.wbimonitor.web.common.WBMABXPlugInUtil;
import com.ibm.wbimonitor.xml.model.mm.AggregationType;
import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionAttributeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionType;
import com.ibm.wbimonitor.xml.model.mm.DimensionalModelType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.utils.MMUtilities;
import com.ibm.wbimonitor.xml.utils.NameMapper;
import com.ibm.wbimonitor.xml.utils.PossibleReplacementNameMapper;
import com.ibm.ws.launcher.ServerLauncher;

/**
 * W4: the cube views the data mart generator writes for a cube of the deployed vehicle model, handed to the ABXConfigMBean
 * the start registers, set up a cube on the OLAP engine whose query shows the route dimension and the instances counted
 * from the events the model processed.
 */
class VehicleCubeViewsTest {

    @Test
    void cubeViewsOfTheDeployedModelGiveItsDimensionsAndValues() throws Exception {
        System.setProperty("http.port", "0");
        System.setProperty("database", "memory:vehiclecube");
        System.setProperty("models", "ita_sample_vehicle_monitor_model");
        System.setProperty("model.ita_sample_vehicle_monitor_model.path", "target/classes");
        ServerLauncher server = new ServerLauncher();
        server.start();
        try {
            for (String[] vehicle : new String[][] {{"501", "North"}, {"502", "North"}, {"503", "South"}}) {
                EventPersistenceManagerFactory.create("ITA_SAMPLE_VEHICLE_MNTRMDL").insertEvent(event(vehicle[0], vehicle[1]), "active", 20150508200906L);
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

            String cubeViews = cubeViews();
            MBeanServer mbeans = ManagementFactory.getPlatformMBeanServer();
            ObjectName abxConfig = mbeans.queryNames(new ObjectName("WebSphere:type=ABXConfigMBean,*"), null).iterator().next();
            assertEquals(0, mbeans.invoke(abxConfig, "configureCubeViews", new Object[] {cubeViews}, new String[] {"java.lang.String"}));

            String cube = "ITA_SAMPLE_VEHICLE_MONITOR_MODEL_ROUTES_20150508200906";
            DataBlox data = new DataBlox();
            data.setQuery(WBMABXPlugInUtil.buildMDXQuery(new Hashtable(), cube, "[" + cube + "].[Route]", null, null));
            data.updateResultSet();
            MDBMetaData metaData = (MDBMetaData) data.getMetaData();
            List<String> routes = new ArrayList<>();
            for (Member member : metaData.resolveDimension("[" + cube + "].[Route]").getRootMembers()) {
                routes.add(member.getDisplayName());
            }
            assertEquals(List.of("North", "South"), routes.stream().sorted().toList());
            List<String> rows = new ArrayList<>();
            for (Object[] row : data.getLoadedResultSet().getRows()) {
                rows.add(row[0] + "=" + row[1]);
            }
            assertEquals(List.of("North=2", "South=1"), rows);
        } finally {
            server.stop();
            System.clearProperty("models");
            new File("cvtemp.xml").delete();
        }
    }

    /** The cube views of a cube on the model's context (instances by route), named as the deployment names the model. */
    private static String cubeViews() throws Exception {
        MonitorType monitor = MMUtilities.getMonitor(MMUtilities.loadOM(Files.readAllBytes(Paths.get("target/classes/ita_sample_vehicle_monitor_model.mm"))));
        MonitoringContextType context = (MonitoringContextType) monitor.getMonitorDetailsModel().getMonitoringContext().get(0);
        MmFactory factory = MmFactory.eINSTANCE;
        DimensionalModelType dimensional = factory.createDimensionalModelType();
        dimensional.setId("ita_sample_vehicle_monitor_model");
        dimensional.setDisplayName("Dimensions");
        monitor.setDimensionalModel(dimensional);
        CubeType cube = factory.createCubeType();
        cube.setId("Routes");
        cube.setDisplayName("Routes");
        dimensional.getCube().add(cube);
        cube.setMonitoringContextObject(context);
        DimensionType route = factory.createDimensionType();
        route.setId("Route");
        route.setDisplayName("Route");
        cube.getDimension().add(route);
        DimensionAttributeType name = factory.createDimensionAttributeType();
        name.setId("Route_Name");
        name.setDisplayName("Route Name");
        name.setLevel(BigInteger.ONE);
        route.getAttribute().add(name);
        MeasureType offRoute = factory.createMeasureType();
        offRoute.setId("Off_Route");
        offRoute.setDisplayName("Off Route");
        offRoute.setAggregationType(AggregationType.get("sum"));
        cube.getMeasure().add(offRoute);
        for (Object metric : context.getMetric()) {
            if (((BaseMetricType) metric).getId().equals("Route_Name")) {
                name.setAttributeSourceObject((BaseMetricType) metric);
            }
        }
        offRoute.setSourceObject((BaseMetricType) context.getCounter().get(0));
        java.io.ByteArrayOutputStream saved = new java.io.ByteArrayOutputStream();
        monitor.eResource().save(saved, null);
        monitor = MMUtilities.getMonitor(MMUtilities.loadOM(saved.toByteArray()));
        Properties generated = new PossibleReplacementNameMapper(monitor).getProperties();
        Properties names = new Properties();
        for (String key : generated.stringPropertyNames()) {
            names.setProperty(key, generated.getProperty(key));
        }
        try (InputStream in = Files.newInputStream(Paths.get("target/classes/META-INF/namemapper/namemapper.properties"))) {
            names.load(in);
        }
        return new BaseCubeGenerator().generateCubeXMLString(monitor.getDimensionalModel().getCube().get(0), "ITA_SAMPLE_VEHICLE_MNTRMDL", 20150508200906L, new NameMapper(names));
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

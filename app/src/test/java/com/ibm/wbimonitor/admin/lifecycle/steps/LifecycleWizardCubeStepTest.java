package com.ibm.wbimonitor.admin.lifecycle.steps;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.Test;

import com.alphablox.blox.AdminBlox;
import com.alphablox.blox.ServerBloxNotFoundException;
import com.ibm.wbimonitor.admin.ConsolePagesTest;
import com.ibm.wbimonitor.lifecycle.ABXConfigMBeanProxy;
import com.ibm.wbimonitor.lifecycle.spi.mbeans.LifecycleServicesMBeanFactory;
import com.ibm.websphere.management.AdminClientFactory;
import com.ibm.ws.launcher.ServerLauncher;

/**
 * On the started server, the OLAP configuration MBean that the lifecycle wizard's OLAP cube step reaches
 * removes the cube it created for the version's cube views, and creates it again; Next on the wizard's last step shows the
 * models list. The pages after step 1's Run, which reads the server's monitor service in a context of its own, still find it
 * in the session's context.
 */
class LifecycleWizardCubeStepTest {

    private static final long VERSION = 20261216000000L;

    private static final String CUBE = "ITA_SAMPLE_VEHICLE_MONITOR_MODEL_VEHICLE_ON_ROUTE_CUBE_20150508200906";

    private static String base;

    @Test
    void theCubeStepRemovesTheCubeItCreatedAndNextOnTheLastStepShowsTheModels() throws Exception {
        System.setProperty("http.port", "0");
        System.setProperty("database", "memory:lifecycle-wizard");
        ServerLauncher server = new ServerLauncher();
        server.start();
        try {
            // the step's connection to the OLAP server's MBean: no JMX connector answers at the port, so this server's
            Properties connection = new Properties();
            connection.setProperty("type", "RMI");
            connection.setProperty("host", "localhost");
            connection.setProperty("port", "1");
            connection.setProperty("securityEnabled", "false");
            ABXConfigMBeanProxy olap = ABXConfigMBeanProxy.getMBean(AdminClientFactory.createAdminClient(connection));
            String cubeViews = Files.readString(Path.of("../models/ita_sample_vehicle_monitor_model/src/main/resources/META-INF/cubes/" + CUBE + "_cv.xml"));
            assertEquals(0, olap.configureCubeViews(cubeViews));
            new AdminBlox().getCube(CUBE);
            assertEquals(0, olap.removeCubeViews(cubeViews));
            assertThrows(ServerBloxNotFoundException.class, () -> new AdminBlox().getCube(CUBE));
            assertEquals(0, olap.configureCubeViews(cubeViews));
            new AdminBlox().getCube(CUBE);

            base = "http://localhost:" + server.getPort();
            assertEquals(1L, LifecycleServicesMBeanFactory.getMBean().register("Barge", VERSION, "<monitor id=\"Barge\"/>".getBytes(StandardCharsets.UTF_8),
                    "BargeAppl", null, "admin").getResultCode());
            CookieHandler.setDefault(new CookieManager());
            ConsolePagesTest.call(base + "/manageBMM.do?action=versionview&refId=Barge^" + VERSION, null);
            ConsolePagesTest.call(base + "/stepDSG.do", "modelName=Barge&name=Barge&Step1=Step1");
            String run = ConsolePagesTest.call(base + "/stepDSG.do", "tablespaceSettingsPropertiesFile=none.properties&outputDirectoryLocation=out"
                    + "&stateCaptureLogPath=capture&datamartApplyLogPath=apply&submitAction=Run");
            assertTrue(run.contains("Error file does not exist: none.properties"), run);
            String step7 = ConsolePagesTest.call(base + "/stepDSG.do", "stepSubmit=Step+7");
            assertFalse(step7.contains("Error monitor service missing"), step7);
            String next = ConsolePagesTest.call(base + "/stepCEIReboot.do", "installAction=Next");
            assertTrue(next.startsWith("200 ") && next.contains("refId=Barge^" + VERSION), next);
        } finally {
            server.stop();
        }
    }
}

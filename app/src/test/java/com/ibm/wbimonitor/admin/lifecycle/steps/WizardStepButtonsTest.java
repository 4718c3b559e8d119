package com.ibm.wbimonitor.admin.lifecycle.steps;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import com.ibm.wbimonitor.admin.ConsolePagesTest;
import com.ibm.wbimonitor.lifecycle.spi.mbeans.LifecycleServicesMBeanFactory;
import com.ibm.ws.launcher.ServerLauncher;

/** The wizard's schema and DB2 cube steps show their own button, and the cube step's Confirm reaches the step. */
class WizardStepButtonsTest {

    private static String base;

    @Test
    void schemaAndCubeStepsShowTheirButtonAndConfirmReachesTheCubeStep() throws Exception {
        System.setProperty("http.port", "0");
        System.setProperty("database", "memory:lifecycle-wizard");
        ServerLauncher server = new ServerLauncher();
        server.start();
        try {
            base = "http://localhost:" + server.getPort();
            LifecycleServicesMBeanFactory.getMBean().register("Kiln", 20261201000000L,
                    "<monitor id=\"Kiln\"><monitoringContext id=\"Firing\"/></monitor>".getBytes(StandardCharsets.UTF_8), "KilnAppl", null, "admin");
            CookieHandler.setDefault(new CookieManager());
            ConsolePagesTest.call(base + "/manageBMM.do?action=versionview&refId=Kiln^20261201000000", null);
            ConsolePagesTest.call(base + "/stepDSG.do", "modelName=Kiln&Step1=Step1");
            String schema = ConsolePagesTest.call(base + "/stepDSG.do", "installAction=Next");
            assertTrue(schema.contains("<input type=\"submit\" name=\"submitAction\" value=\"Refresh\">"), schema);
            ConsolePagesTest.call(base + "/stepSchemaCreate.do", "installAction=Next");
            String cube = ConsolePagesTest.call(base + "/stepDMSCreate.do", "installAction=Next");
            assertTrue(cube.contains("<input type=\"submit\" name=\"submitAction\" value=\"Confirm\">"), cube);
            // the button's label is the one the step's action compares: the confirmation is asked for (and, the
            // version's schema not created, refused)
            String confirmed = ConsolePagesTest.call(base + "/stepDB2CubeCreate.do", "submitAction=Confirm");
            assertTrue(confirmed.contains("LC0112W: Step importDB2Cube"), confirmed);

            // Next in a new session, before any step page was shown (so it holds no current step), opens the first step.
            CookieHandler.setDefault(new CookieManager());
            ConsolePagesTest.call(base + "/manageBMM.do?action=versionview&refId=Kiln^20261201000000", null);
            String first = ConsolePagesTest.call(base + "/stepDSG.do", "installAction=Next");
            assertTrue(first.startsWith("200 "), first);
        } finally {
            server.stop();
        }
    }
}

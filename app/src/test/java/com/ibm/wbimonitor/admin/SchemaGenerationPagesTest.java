/*
 * Drives the schema generation pages over HTTP against an embedded server backed by an in-memory
 * database. First it posts the general settings, which point at a zipped model and a tablespace
 * properties file. Then it applies the state-to-runtime and runtime-to-historical pages, trying an
 * empty log path on each, and reads each page back. Last it asks for generation and inspects the
 * files written under the output directory. A default cookie manager is installed before the first
 * call, so any cookie the server sets is returned on each later call.
 */
package com.ibm.wbimonitor.admin;

import static com.ibm.wbimonitor.admin.ConsolePagesTest.call;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.ws.launcher.ServerLauncher;

/**
 * The console's schema generation from its pages: the state to runtime and runtime to historical settings, linked
 * from the settings page, refuse an empty log path and keep what is applied; Generate writes the settings' model's DDL
 * for the server's state, runtime and datamart databases, and their setup archives with the replication manager's
 * folder of the monitor home.
 */
class SchemaGenerationPagesTest {

    @TempDir
    Path dir;

    @Test
    void generatesTheDdlAndSetupArchivesOfTheSettingsModel() throws Exception {
        // These properties are set before the server starts. The real port is always read back
        // from server.getPort() and never assumed.
        System.setProperty("http.port", "0");
        System.setProperty("database", "memory:sg-monitordb");
        System.setProperty("WBMONITOR_HOME", "target/install");
        // The pages show log paths under the monitor home as absolute paths, so the expected field
        // values are built from the resolved form of the same relative directory.
        String home = new File("target/install").getAbsolutePath();
        Path model = dir.resolve("orchard.zip");
        // The model archive holds a single entry, ObservationManager/model.xmi, copied from a test
        // resource; if that resource is absent, xmi is null and transferTo throws.
        try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(model));
                InputStream xmi = getClass().getResourceAsStream("/schemagen/OrchardOM.xmi")) {
            zip.putNextEntry(new ZipEntry("ObservationManager/model.xmi"));
            xmi.transferTo(zip);
        }
        // The tablespace file maps exactly one tablespace key to a name.
        Path tablespaces = Files.writeString(dir.resolve("ts.properties"), "DB2.STATE.CONTEXT.TABLE.4K=ORCH_ST_CTX\n");
        ServerLauncher server = new ServerLauncher();
        server.start();
        CookieHandler.setDefault(new CookieManager());
        try {
            String base = "http://localhost:" + server.getPort();
            String settings = call(base + "/schemaGenConfigPage.do?forwardName=monitor.sg.config", null);
            assertTrue(settings.contains("/schemaGenStateConfigPage.do?forwardName=monitor.sg.stateConfig")
                    && settings.contains("/schemaGenRuntimeConfigPage.do?forwardName=monitor.sg.runtimeConfig"), settings);
            // The response is not checked. Generation later writes below this output directory, in
            // its schemagen subfolder.
            call(base + "/schemaGenConfig.do", "tablespaceSettingsPropertiesFile=" + enc(tablespaces) + "&xmiDataFileLoc=" + enc(model)
                    + "&outputDirectoryLocation=" + enc(dir.resolve("out")) + "&apply=apply");

            String state = "/schemaGenStateConfigPage.do?forwardName=monitor.sg.stateConfig";
            // Before anything is saved, the state page already offers a capture log path under
            // home/rm/logs/s2r.
            assertTrue(call(base + state, null).contains("value=\"" + home + "/rm/logs/s2r/capture\""));
            // The capture log path is empty here, so the page must answer with its missing-field
            // text rather than saving.
            assertTrue(call(base + "/schemaGenStateConfig.do", "stateCaptureLogPath=&runtimeApplyLogPath=apply&apply=apply").contains("state required field missing"));
            call(base + "/schemaGenStateConfig.do", "stateCaptureLogPath=" + enc(home + "/rm/logs/s2r/capture") + "&runtimeApplyLogPath="
                    + enc(home + "/rm/logs/s2r/apply") + "&runtimePopulationInterval=7&apply=apply");
            // A value of 7 for the population interval is shown again after a reload, so the
            // applied settings are kept.
            assertTrue(call(base + state, null).contains("value=\"7\""));
            String runtime = "/schemaGenRuntimeConfigPage.do?forwardName=monitor.sg.runtimeConfig";
            // Here the historical apply path is the empty field, so the runtime page refuses with
            // its own missing-field text.
            assertTrue(call(base + "/schemaGenRuntimeConfig.do", "runtimeCaptureLogPath=capture&historicalApplyLogPath=&apply=apply").contains("runtime required field missing"));
            call(base + "/schemaGenRuntimeConfig.do", "runtimeCaptureLogPath=" + enc(home + "/rm/logs/r2h/capture") + "&historicalApplyLogPath="
                    + enc(home + "/rm/logs/r2h/apply") + "&historicalPopulationInterval=720&apply=apply");
            assertTrue(call(base + runtime, null).contains("value=\"720\""));

            String generated = call(base + "/schemaGenGenerateCollection.do", "generate=generate");
            // The response must carry the first message code and neither of the other two; on
            // failure the whole page is printed.
            assertTrue(generated.contains("CWMSC0057I") && !generated.contains("CWMSC0030E") && !generated.contains("CWMRM0011E"), generated);
            Path out = dir.resolve("out/schemagen");
            // Each DDL file is matched on a table definition written in the exact spacing the
            // generator uses, one with a space before the parenthesis and one without.
            assertTrue(Files.readString(out.resolve("state.ddl")).contains("create table MONITOR.CTX_TREE (")
                    && Files.readString(out.resolve("datamart.ddl")).contains("create table MONITOR.FCT_TREE(")
                    && Files.exists(out.resolve("Monitor.zip")) && Files.exists(out.resolve("model_cv.xml")));
            // Each setup archive is checked in the same way, with only the state archive carrying
            // an extra check.
            for (String archive : new String[] {"DS_State_setup.unix.jar", "DS_Runtime_setup.unix.jar", "DS_Datamart_setup.unix.jar"}) {
                StringBuilder scripts = new StringBuilder();
                try (ZipFile zip = new ZipFile(out.resolve(archive).toFile())) {
                    for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements();) {
                        ZipEntry entry = e.nextElement();
                        // Nested .jar entries are skipped, and the text of every other entry is
                        // appended as UTF-8.
                        if (!entry.getName().endsWith(".jar")) {
                            scripts.append(new String(zip.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8));
                        }
                    }
                }
                // DOTALL lets the pattern span lines, so any script text such as "x=null1"
                // anywhere in the archive fails the check.
                assertFalse(scripts.toString().matches("(?s).*null\\d.*"), archive);
                // For archives other than the state one the left side is true, so only the state
                // archive must set CAPTURE_PATH to the capture path applied earlier.
                assertTrue(!archive.startsWith("DS_State") || scripts.indexOf("CAPTURE_PATH=\"" + home + "/rm/logs/s2r/capture\"") >= 0, archive);
            }
        } finally {
            // Stopping in finally releases the server even when an assertion fails.
            server.stop();
        }
    }

    /**
     * URL-encodes a value's toString() as UTF-8 for a form body, so a path like /tmp/a b becomes
     * %2Ftmp%2Fa+b.
     */
    private static String enc(Object value) {
        return URLEncoder.encode(value.toString(), StandardCharsets.UTF_8);
    }
}

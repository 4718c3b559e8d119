/*
 * These tests run dashboard code inside a headless IDE and check what the IDE-side classes print.
 * The IDE runs either in this JVM with System.out captured, or as a child JVM whose output is
 * read. The nested classes are application entry points passed to HeadlessIde by class name, and
 * any further argument reaches them as "application.args". The tests cover where personalization
 * is stored, the status of a KPI created over REST on an embedded server, and how trust-store
 * choice affects SSL reads. The last two tests exercise DataFilter and AlertsSorter directly.
 */
package com.ibm.wbimonitor.plugin.st.mydashboard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.equinox.launcher.headless.HeadlessIde;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.wbimonitor.persistence.MonitorRepository;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceManager;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersion;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersionStep;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersionStepId;
import com.ibm.wbimonitor.persistence.metamodel.spi.StepId;
import com.ibm.wbimonitor.plugin.st.mydashboard.model.MonitorRestClient;
import com.ibm.wbimonitor.plugin.st.mydashboard.model.alerts.Alert;
import com.ibm.wbimonitor.plugin.st.mydashboard.model.kpi.KPI;
import com.ibm.wbimonitor.plugin.st.mydashboard.model.kpi.KPIRange;
import com.ibm.wbimonitor.plugin.st.mydashboard.preferences.PreferenceConstants;
import com.ibm.wbimonitor.plugin.st.mydashboard.ui.alerts.AlertsSorter;
import com.ibm.wbimonitor.plugin.st.mydashboard.util.DataFilter;
import com.ibm.wbimonitor.util.ModelVersionId;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.ws.launcher.ServerLauncher;
import com.ibm.wbimonitor.SelfSignedHttpsServer;
import com.sun.net.httpserver.HttpsServer;

/** The desktop dashboard keeps its preferences in its own plug-in's, apart from the model editor's, and reads the KPIs of the server they name. */
class PreferencesTest {

	/** Runs in the IDE: the dashboard stores its personalization, as its stop does, while an editor listens to the calendar preferences. */
	public static class StorePersonalization {
		/**
		 * The listener is added before the value is set, so any change event fired on the calendar
		 * store would be recorded.
		 */
		public Object start(IApplicationContext context) {
			List<String> heard = new ArrayList<String>();
			UiUtils.getCurrentCalendarPreferenceStore().addPropertyChangeListener(event -> heard.add(event.getProperty()));
			Activator.getDefault().getPreferenceStore().setValue("personalization.kpis", "{\"selected.kpis\":[]}"); //$NON-NLS-1$ //$NON-NLS-2$
			// An empty list prints as "[]", which is what the test expects.
			System.out.println("calendar listener heard " + heard);
			// The value is read straight from the plug-in's instance-scope node, showing where the
			// store's write landed.
			System.out.println("dashboard node " + InstanceScope.INSTANCE.getNode(Activator.PLUGIN_ID).get("personalization.kpis", null)); //$NON-NLS-1$
			System.out.println("refresh interval " + Activator.getDefault().getPreferenceStore().getDefaultString(PreferenceConstants.REFRESH_INTERVAL));
			return null;
		}
	}

	@Test
	void personalizationIsStoredInTheDashboardsPreferencesUnheardByTheEditor(@TempDir Path workspace) throws Exception {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// System.out is swapped for an autoflushing UTF-8 stream over a buffer, so the in-process
		// IDE's prints are captured; the finally restores it even if main throws.
		System.setOut(new PrintStream(output, true, StandardCharsets.UTF_8));
		try {
			HeadlessIde.main(new String[] { workspace.toString(), StorePersonalization.class.getName() });
		} finally {
			System.setOut(console);
		}
		String run = output.toString(StandardCharsets.UTF_8);
		assertTrue(run.contains("calendar listener heard []"), run);
		assertTrue(run.contains("dashboard node {\"selected.kpis\":[]}"), run);
		assertTrue(run.contains("refresh interval " + PreferenceConstants.REFRESH_INTERVAL_DEFAULT), run);
	}

	/** Runs in the IDE: the dashboard reads the KPIs of the server its preferences name and their values, as its KPIs tab does, and prints each one's status. */
	public static class ReadKpiStatus {
		/**
		 * The first application argument is the server's host:port, which is put in the
		 * preferences before the client is built.
		 */
		public Object start(IApplicationContext context) throws Exception {
			Activator.getDefault().getPreferenceStore().setValue(PreferenceConstants.HOST_PORT, ((String[]) context.getArguments().get("application.args"))[0]);
			MonitorRestClient client = new MonitorRestClient(false);
			List<?> kpis = client.getAbridgedKpiData();
			// Every KPI is marked selected before the list is handed to updateKpiValues.
			for (Object kpi : kpis) {
				((KPI) kpi).setSelected(true);
			}
			client.updateKpiValues(kpis);
			for (Object kpi : kpis) {
				KPIRange status = ((KPI) kpi).getCurrentRange();
				// A KPI with no current range prints "status null".
				System.out.println(((KPI) kpi).getKpiId() + " " + ((KPI) kpi).getValue() + " status " + (status == null ? null : status.getDisplayName()));
			}
			return null;
		}
	}

	@Test
	void showsTheStatusOfAKpiMadeOnTheServer(@TempDir Path workspace) throws Exception {
		System.setProperty("http.port", "0");
		System.setProperty("database", "memory:desktop-kpis");
		ServerLauncher server = new ServerLauncher();
		server.start();
		try {
			ModelVersionId id = new ModelVersionId("Fleet", 20240101000000L);
			MetaModelPersistenceManager models = MetaModelPersistenceManager.getDEFAULT();
			// The meta model row is persisted before its version.
			models.persist(models.createMetaModel("Fleet"));
			ModelVersion version = models.createMetaModelVersion(id);
			version.setDisplayName("Fleet");
			version.setSchemaName("FLEET");
			models.persist(version);
			// The three steps REGISTER, CREATE_SCHEMA and ENABLE_DASHBOARDS are marked complete
			// for this version.
			for (StepId deployed : new StepId[] { StepId.REGISTER, StepId.CREATE_SCHEMA, StepId.ENABLE_DASHBOARDS }) {
				ModelVersionStep step = models.createMetaModelVersionStep(new ModelVersionStepId(id, deployed));
				step.setComplete(true);
				models.persist(step);
			}
			try (Connection c = ((DataSource) new InitialContext().lookup("jdbc/wbm/MonitorDatabase")).getConnection()) {
				// The table gets no rows, so a count over it is 0.
				c.createStatement().execute("CREATE TABLE FLEET.TRUCK_T (MCIID BIGINT, CREATION_TIME TIMESTAMP, TERMINATION_TIME TIMESTAMP, COMPLETED SMALLINT, LOAD DECIMAL(10,2))");
				c.createStatement().execute("CREATE VIEW FLEET.TRUCK_V AS SELECT * FROM FLEET.TRUCK_T");
				MonitorRepository repository = new MonitorRepository(c, "MONITOR");
				// The Truck monitor context is tied to the TRUCK_T table and the TRUCK_V view made
				// above.
				repository.addMetaMonitorContextToModel("/Fleet", "/Fleet/Truck", "Truck", null, "TRUCK_T", null, "TRUCK_V", "TRUCK_DMS_T", "TRUCK_DMS_LOG_T", null, id.getModelVersion(), null, false);
				// The Load metric maps to the LOAD column as a decimal.
				repository.addMetaMetricToMonitorContext("/Fleet", id.getModelVersion(), "/Fleet/Truck", "/Fleet/Truck/Load", "LOAD", "decimal", (short) 1, "Load", false);
			}
			// The KPI counts Load over Truck, with ranges Few from 0 to 5 and Many from 5 to 50. A
			// count of 0 falls in Few, giving the expected "Trucks 0 status Few".
			String kpi = "{'Model ID':'Fleet','Version':20240101000000,'KPI ID':'Trucks','KPI Display Name':'Trucks','KPI Data Type':'decimal','KPI Calc Method':'aggregated',"
					+ "'Aggregated Metric ID':'Load','Aggregated Metric MC ID':'Truck','Aggregated Function':'count','Version Aggregation':'singleVersion','View Access':'public','KPI Origin':'runtime','KPI Range Type':'actualValue',"
					+ "'KPI Range Array':[{'KPI Range Display Name':'Few','KPI Range Start Value':0,'KPI Range End Value':5},{'KPI Range Display Name':'Many','KPI Range Start Value':5,'KPI Range End Value':50}]}";
			HttpURLConnection post = (HttpURLConnection) new URL("http://localhost:" + server.getPort() + "/rest/bpm/monitor/models/Fleet/versions/20240101000000/kpis").openConnection();
			post.setRequestMethod("POST");
			post.setDoOutput(true);
			post.setRequestProperty("Content-Type", "application/json");
			try (OutputStream out = post.getOutputStream()) {
				// The single quotes used for readability become double quotes, making the body
				// JSON.
				out.write(kpi.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
			}
			assertEquals(200, post.getResponseCode());
			// The child JVM uses the same java binary and classpath; its arguments are the
			// workspace, the entry class and the server's host:port.
			Process ide = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp", System.getProperty("java.class.path"), HeadlessIde.class.getName(),
					workspace.toString(), ReadKpiStatus.class.getName(), "localhost:" + server.getPort()).redirectErrorStream(true).start();
			// All output is read before waitFor, so a child that fills its pipe cannot block on
			// it.
			String run = new String(ide.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
			ide.waitFor();
			assertTrue(run.contains("Trucks 0 status Few"), run);
		} finally {
			server.stop();
		}
	}

	/** Runs in the IDE: the dashboard reads from the server its preferences name over SSL, and prints what came back or why not. */
	public static class ReadOverSsl {
		public Object start(IApplicationContext context) {
			Activator.getDefault().getPreferenceStore().setValue(PreferenceConstants.HOST_PORT, ((String[]) context.getArguments().get("application.args"))[0]);
			// USE_SSL is set after the host, so the client built next reads over HTTPS from that
			// host.
			Activator.getDefault().getPreferenceStore().setValue(PreferenceConstants.USE_SSL, true);
			try {
				System.out.println("read " + new MonitorRestClient(false).doGet("/rest/bpm/monitor/models"));
			} catch (Exception e) {
				System.out.println("refused " + e);
			}
			return null;
		}
	}

	@Test
	void readsOnlyFromAServerWhoseCertificateIsTrusted(@TempDir Path workspace) throws Exception {
		Path store = workspace.resolve("server.p12");
		HttpsServer server = SelfSignedHttpsServer.create(store);
		// The handler answers with a two-byte body, "{}".
		server.createContext("/rest/bpm/monitor/models", exchange -> {
			exchange.sendResponseHeaders(200, 2);
			exchange.getResponseBody().write("{}".getBytes(StandardCharsets.UTF_8));
			exchange.close();
		});
		server.start();
		try {
			// the server's own certificate is trusted only where the JVM's trust store holds it
			for (String trust : new String[] { "-Djavax.net.ssl.trustStore=" + System.getProperty("java.home") + "/lib/security/cacerts", "-Djavax.net.ssl.trustStore=" + store }) {
				// Both runs pass the "changeit" password; only the trust store differs from one
				// run to the next.
				Process ide = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), trust, "-Djavax.net.ssl.trustStorePassword=changeit",
						"-cp", System.getProperty("java.class.path"), HeadlessIde.class.getName(), workspace.resolve("ws").toString(), ReadOverSsl.class.getName(),
						"localhost:" + server.getAddress().getPort()).redirectErrorStream(true).start();
				String run = new String(ide.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
				ide.waitFor();
				// With the JDK's cacerts the test expects the handshake to fail on the self-signed
				// certificate; with the server's own store it expects the body "{}".
				assertTrue(run.contains(trust.endsWith("cacerts") ? "refused javax.net.ssl.SSLHandshakeException: PKIX path building failed" : "read {}"), run);
			}
		} finally {
			// A delay of 0 stops the server at once.
			server.stop(0);
		}
	}

	@Test
	void aLikeFilterWithAnUnclosedParenthesisMatchesNothingInsteadOfFailing() {
		Alert alert = new Alert();
		alert.setSubject("Kiln (K-61) at 1310 degrees");
		// The subject contains "(K-61)", but the pattern "Kiln (K-61%" leaves its parenthesis
		// open; LIKE must return false without throwing.
		assertFalse(new DataFilter(Alert.SUBJECT, DataFilter.DATA_FILTER_TYPE_STRING, DataFilter.DATA_FILTER_OPERATOR_LIKE, "Kiln (K-61%").select(null, null, alert));
		// NOT LIKE on the same pattern must be the opposite, true.
		assertTrue(new DataFilter(Alert.SUBJECT, DataFilter.DATA_FILTER_TYPE_STRING, DataFilter.DATA_FILTER_OPERATOR_NOT_LIKE, "Kiln (K-61%").select(null, null, alert));
	}

	@Test
	void twoUnreadAlertsSortAsEqualOnTheReadColumn() {
		Alert first = new Alert();
		Alert second = new Alert();
		// The sorter works on the acknowledged field; both alerts are fresh and never set.
		AlertsSorter sorter = new AlertsSorter(AlertsSorter.SORT_FIELD_ACKNOWLEDGED, 1);
		// Comparing in both orders must give 0, so neither unread alert sorts ahead of the other.
		assertEquals(0, sorter.compare(null, first, second));
		assertEquals(0, sorter.compare(null, second, first));
	}
}

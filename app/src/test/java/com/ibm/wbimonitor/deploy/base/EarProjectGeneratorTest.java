package com.ibm.wbimonitor.deploy.base;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.wbimonitor.deploy.mmdeploy.MonitoringModelDeployApplication;
import com.ibm.wbimonitor.deploy.ute.runtime.IdeSessionEnd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.sql.DataSource;

import org.eclipse.equinox.launcher.headless.HeadlessIde;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The deploy application, in the headless IDE with an application server runtime, generates
 * a valid model's application, with a literal and a function call in its maps, a plain stopwatch, dateTime, date and time metrics
 * and a correlation on a date (the server
 * generator's sources and descriptors, the data mart's DDL), compiles its sources without errors, at the level its Java facet
 * names even where the workspace's level is below it, and writes it as an EAR beside the project interchange file; its
 * generated logic hands the errors of its database to the caller.
 */
class EarProjectGeneratorTest {

	private static final String MODEL = "<?xml version='1.0' encoding='UTF-8'?>\n"
			+ "<mm:monitor xmlns:mm='http://www.ibm.com/xmlns/prod/websphere/monitoring/8.5/mm' xmlns:xs='http://www.w3.org/2001/XMLSchema'"
			+ " xmlns:fn='http://www.w3.org/2005/xpath-functions' xmlns:ord='http://example.org/orders' id='Orders' displayName='Orders' timestamp='2012-01-01T00:00:00Z'>\n"
			+ "<monitorDetailsModel id='OrdersDetails' displayName='Orders details'><monitoringContext id='Order' displayName='Order'>\n"
			+ "<inboundEvent id='Placed' displayName='Placed' rootElement='ord:placed' noCorrelationMatches='createNewContext'"
			+ " oneCorrelationMatch='deliverEvent' multipleCorrelationMatches='raiseException'>"
			+ "<correlationPredicate expression='Placed/ord:placed/ord:orderId = OrderId and Placed/ord:placed/ord:due = Due'/></inboundEvent>\n"
			+ "<metric id='OrderId' displayName='Order id' type='xs:string' isPartOfKey='true'>"
			+ "<map><outputValue><singleValue expression='Placed/ord:placed/ord:orderId'/></outputValue></map></metric>\n"
			+ "<metric id='State' displayName='State' type='xs:string'><map><outputValue><singleValue expression=\"'PLACED'\"/>"
			+ "</outputValue></map></metric>\n<metric id='Code' displayName='Code' type='xs:string'><map><outputValue>"
			+ "<singleValue expression='fn:upper-case(Placed/ord:placed/ord:orderId)'/></outputValue></map></metric>\n"
			+ "<counter id='Placements' displayName='Placements' type='xs:integer'><incrementedWhen ref='Placed'/></counter>\n"
			// a stopwatch that is not accumulated and a dateTime metric, with the day column of the time dimension
			+ "<stopwatch id='Handling' displayName='Handling' type='xs:duration'><startedWhen ref='Placed'/></stopwatch>\n"
			+ "<metric id='PlacedAt' displayName='Placed at' type='xs:dateTime'/>\n"
			+ "<metric id='Due' displayName='Due' type='xs:date'><map><outputValue><singleValue expression='Placed/ord:placed/ord:due'/>"
			+ "</outputValue></map></metric>\n<metric id='Slot' displayName='Slot' type='xs:time'/>\n"
			+ "</monitoringContext></monitorDetailsModel>\n"
			+ "<eventModel id='Events'><import namespace='http://example.org/orders' location='orders.xsd'/></eventModel></mm:monitor>\n";

	private static final String SCHEMA = "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema' targetNamespace='http://example.org/orders'"
			+ " elementFormDefault='qualified'><xs:element name='placed'><xs:complexType><xs:sequence>"
			+ "<xs:element name='orderId' type='xs:string'/><xs:element name='due' type='xs:date'/></xs:sequence></xs:complexType></xs:element></xs:schema>";

	@Test
	void writesTheEarOfTheGeneratedApplication(@TempDir Path folder) throws Exception {
		Path archive = folder.resolve("orders.zip");
		try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(archive))) {
			zip.putNextEntry(new ZipEntry("OrdersMonitor/.project"));
			zip.write(("<projectDescription><name>OrdersMonitor</name><natures><nature>com.ibm.wbimonitor.xml.core.BeProjectNature</nature>"
					+ "</natures></projectDescription>").getBytes(StandardCharsets.UTF_8));
			zip.putNextEntry(new ZipEntry("OrdersMonitor/Orders.mm"));
			zip.write(MODEL.getBytes(StandardCharsets.UTF_8));
			zip.putNextEntry(new ZipEntry("OrdersMonitor/orders.xsd"));
			zip.write(SCHEMA.getBytes(StandardCharsets.UTF_8));
		}
		// the level the build sees when JDT's own detection of the default VM has not reached its options
		Files.writeString(Files.createDirectories(folder.resolve("workspace/.metadata/.plugins/org.eclipse.core.runtime/.settings"))
				.resolve("org.eclipse.jdt.core.prefs"), "org.eclipse.jdt.core.compiler.compliance=1.4\n"
				+ "org.eclipse.jdt.core.compiler.source=1.4\norg.eclipse.jdt.core.compiler.codegen.targetPlatform=1.4\n");
		System.setProperty("was.install.root", Files.createDirectories(folder.resolve("was")).toString());
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(output, true, StandardCharsets.UTF_8));
		try {
			HeadlessIde.main(new String[] { Files.createDirectories(folder.resolve("workspace")).toString(),
					MonitoringModelDeployApplication.class.getName(), "-pi", archive.toString() });
			IdeSessionEnd.awaitJobThreads();
		} finally {
			System.setOut(console);
			System.clearProperty("was.install.root");
		}
		String log = output.toString(StandardCharsets.UTF_8);
		assertTrue(log.contains(MonitoringModelDeployApplication.class.getName() + " returned 0"), log);
		try (ZipFile ear = new ZipFile(folder.resolve("OrdersApplication.ear").toFile())) {
			String application = new String(ear.getInputStream(ear.getEntry("META-INF/application.xml")).readAllBytes(), StandardCharsets.UTF_8);
			assertTrue(application.contains("<ejb>OrdersModelLogic.jar</ejb>"), application);
			assertNotNull(ear.getEntry("META-INF/dbscripts/db2/createModel.ddl"), log);
			boolean context = false;
			boolean descriptor = false;
			String logic = "";
			String correlation = "";
			try (ZipInputStream module = new ZipInputStream(ear.getInputStream(ear.getEntry("OrdersModelLogic.jar")))) {
				for (ZipEntry entry = module.getNextEntry(); entry != null; entry = module.getNextEntry()) {
					context |= entry.getName().startsWith("com/ibm/wbimonitor/mc/") && entry.getName().endsWith("Order.java");
					logic = entry.getName().endsWith("/BaseBeanOrder.java") ? new String(module.readAllBytes(), StandardCharsets.UTF_8) : logic;
					correlation = entry.getName().endsWith("/EventEntryOrder.java") ? new String(module.readAllBytes(), StandardCharsets.UTF_8) : correlation;
					descriptor |= entry.getName().equals("META-INF/ejb-jar.xml") && new String(module.readAllBytes(), StandardCharsets.UTF_8).contains("<session>");
				}
			}
			assertTrue(context && descriptor, log);
			// the map of a function call over an event path reads the path and calls the function
			assertTrue(logic.contains("fnUpperCase(") && logic.contains("ord:placed/ord:orderId/text()"), logic);
			// the correlation on a date looks the date up as it is stored, at noon UTC of its day
			assertTrue(correlation.contains(".getNoonUTCTimestamp()"), correlation);
			Path module = folder.resolve("OrdersModelLogic.jar");
			Files.copy(ear.getInputStream(ear.getEntry("OrdersModelLogic.jar")), module);
			assertGeneratedLogicReportsDatabaseErrors(module);
		}
	}

	/** The generated logic, in a class loader of its own as the server gives a model: its database's errors reach the caller. */
	private static void assertGeneratedLogicReportsDatabaseErrors(Path module) throws Exception {
		List<URL> path = new ArrayList<>(List.of(module.toUri().toURL()));
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
			path.add(Path.of(entry).toUri().toURL());
		}
		try (URLClassLoader loader = new URLClassLoader(path.toArray(new URL[0]), ClassLoader.getPlatformClassLoader())) {
			Class<?> entry = loader.loadClass("com.ibm.wbimonitor.mc.persistence.EventEntryOrder");
			// a database that cannot be reached: the event's handling fails with its SQL error
			SQLException down = new SQLException("database down");
			Object logic = entry.getConstructor(DataSource.class).newInstance(dataSource(() -> { throw down; }));
			Method handle = Arrays.stream(entry.getDeclaredMethods()).filter(m -> m.getName().equals("handlePlaced")).findFirst().orElseThrow();
			handle.setAccessible(true);
			assertSame(down, assertThrows(InvocationTargetException.class, () -> handle.invoke(logic, null, null, null)).getCause().getCause());
			// a database product the manager does not know: refused with an SQL error, its connection closed
			boolean[] closed = { false };
			DatabaseMetaData product = (DatabaseMetaData) Proxy.newProxyInstance(loader, new Class<?>[] { DatabaseMetaData.class },
					(p, method, args) -> "Other SQL"); // getDatabaseProductName
			Connection connection = (Connection) Proxy.newProxyInstance(loader, new Class<?>[] { Connection.class }, (p, method, args) -> {
				closed[0] |= method.getName().equals("close");
				return method.getName().equals("getMetaData") ? product : null;
			});
			Object other = entry.getConstructor(DataSource.class).newInstance(dataSource(() -> connection));
			Throwable refused = assertThrows(InvocationTargetException.class,
					() -> entry.getMethod("setErrorStatusForHiid", boolean.class, String.class).invoke(other, true, "1")).getCause();
			assertInstanceOf(SQLException.class, refused.getCause(), String.valueOf(refused));
			assertTrue(closed[0]);
		}
	}

	private interface Connecting {
		Connection connect() throws SQLException;
	}

	private static DataSource dataSource(Connecting connecting) {
		return (DataSource) Proxy.newProxyInstance(DataSource.class.getClassLoader(), new Class<?>[] { DataSource.class },
				(p, method, args) -> method.getName().equals("getConnection") ? connecting.connect() : null);
	}
}

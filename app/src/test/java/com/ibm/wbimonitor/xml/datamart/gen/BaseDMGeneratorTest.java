/*
 * Runs data mart generation for a monitor model parsed from XML text, answering the IDE interfaces
 * it calls with reflective proxies. The project proxy turns folder and file lookups into entries
 * of an in-memory map keyed by project-relative path, so the generated scripts can be read back as
 * strings. keptNames round-trips a name mapper through its cache properties. The generator and the
 * test then use that same NameMapper, so the test can predict the table and column names the DDL
 * must contain. Each test parses the scripts with regular expressions for tables, views, indexes
 * and constraints.
 */
package com.ibm.wbimonitor.xml.datamart.gen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.wbimonitor.deploy.base.IGenerationContribution.DatabaseInformation;
import com.ibm.wbimonitor.deploy.base.IGenerationContribution.MonitoringModelInformation;
import com.ibm.wbimonitor.deploy.base.IGenerationContribution.ProjectInformation;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.utils.MMUtilities;
import com.ibm.wbimonitor.xml.utils.NameMapper;
import com.ibm.wbimonitor.xml.utils.PossibleReplacementNameMapper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.function.BiFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.jupiter.api.Test;

/** Data mart generation: the DDL of a monitor model written into its EAR project, one folder a database. */
class BaseDMGeneratorTest {

	/**
	 * One context with one decimal metric. Tests derive variants from it by string replacement,
	 * such as adding a string metric or lengthening the context id.
	 */
	private static final String MODEL =
		"<mm:monitor xmlns:mm='http://www.ibm.com/xmlns/prod/websphere/monitoring/8.5/mm'"
		+ " xmlns:xs='http://www.w3.org/2001/XMLSchema' id='Orders' displayName='Orders' timestamp='2008-01-01T00:00:00'>"
		+ "<monitorDetailsModel id='Details' displayName='Details'><monitoringContext id='Order' displayName='Order'>"
		+ "<metric id='Amount' displayName='Amount' type='xs:decimal'/></monitoringContext></monitorDetailsModel></mm:monitor>";

	/** An object of the IDE's interface answering by method name; false and null where it has no answer. */
	private static <T> T proxy(Class<T> type, BiFunction<String, Object[], Object> answer) {
		// The handler sees only the method name and arguments, so one lambda can answer a whole
		// interface.
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (p, method, args) -> {
			Object value = answer.apply(method.getName(), args);
			// A proxy returning null for a primitive return type throws NullPointerException, so
			// unanswered boolean methods answer false.
			return value == null && method.getReturnType() == boolean.class ? Boolean.FALSE : value;
		}));
	}

	/** The EAR project: the files written into it, by project-relative path. */
	private static IProject project(Map<String, String> files) {
		// Only getFolder is answered. The folder's getFile yields a file keyed by folder plus "/"
		// plus name, so getFolder("a").getFile("b") maps to "a/b"; every other call returns null
		// or false.
		return proxy(IProject.class, (m, a) -> "getFolder".equals(m) ? proxy(IFolder.class, (fm, fa) ->
			"getFile".equals(fm) ? file(files, a[0] + "/" + fa[0]) : null) : null);
	}

	private static IFile file(Map<String, String> files, String path) {
		return proxy(IFile.class, (m, a) -> {
			if ("exists".equals(m)) {
				// True once a create or setContents has stored the path.
				return files.containsKey(path);
			}
			// Both store the stream's text under the path, so a later write replaces an earlier
			// one; try-with-resources closes the stream.
			if ("create".equals(m) || "setContents".equals(m)) {
				try (InputStream in = (InputStream) a[0]) {
					files.put(path, new String(in.readAllBytes(), StandardCharsets.UTF_8));
				} catch (java.io.IOException e) {
					// BiFunction cannot throw checked exceptions, so the read failure is wrapped.
					throw new IllegalStateException(e);
				}
			}
			return null;
		});
	}

	/** The names as the EAR project keeps them: the name mapper's cache file. */
	private static NameMapper keptNames(MonitorType monitor) throws Exception {
		ByteArrayOutputStream cache = new ByteArrayOutputStream();
		// Writes the cache to memory and reads it back as properties, so the mapper holds exactly
		// the names the cache file would keep.
		new PossibleReplacementNameMapper(monitor).writeCacheToDisk(cache);
		Properties properties = new Properties();
		properties.load(new ByteArrayInputStream(cache.toByteArray()));
		return new NameMapper(properties);
	}

	/** The files the data mart generation writes into the EAR project, by project-relative path. */
	private static Map<String, String> generate(MonitorType monitor, NameMapper nameMapper) {
		Map<String, String> files = new TreeMap<>();
		// Returned for every DatabaseInformation method other than getNameMapper.
		PossibleReplacementNameMapper names = new PossibleReplacementNameMapper(monitor);
		// MonitoringModelInformation answers every call with the monitor, and ProjectInformation
		// with a new project proxy over the same map, so all writes collect in files.
		IStatus status = new BaseDMGenerator().generateContribution(
			proxy(MonitoringModelInformation.class, (m, a) -> monitor),
			proxy(ProjectInformation.class, (m, a) -> project(files)),
			proxy(DatabaseInformation.class, (m, a) -> "getNameMapper".equals(m) ? nameMapper : names),
			new NullProgressMonitor());
		// Generation must report OK; otherwise its message becomes the failure text.
		assertTrue(status.isOK(), status.getMessage());
		return files;
	}

	@Test
	void createVersionScriptOfEachDatabaseCreatesTheContextTableWithItsMetricColumn() throws Exception {
		MonitorType monitor = MMUtilities.getMonitor(MMUtilities.loadOM(MODEL.getBytes(StandardCharsets.UTF_8)));
		NameMapper nameMapper = keptNames(monitor);
		Map<String, String> files = generate(monitor, nameMapper);

		MonitoringContextType order = (MonitoringContextType) monitor.getMonitorDetailsModel().getMonitoringContext().get(0);
		// Names come from the same mapper the generator was given, so the script must use exactly
		// these.
		String table = nameMapper.getPersistentName(order, "mc_table");
		String column = nameMapper.getPersistentName(order.getMetric().get(0), "metriccol");
		// Each of the four database folders must hold the view file, with the table and its
		// column.
		for (String database : List.of("db2", "oracle", "db2_zos", "sqlserver")) {
			String ddl = files.get(BaseDMGenerator.BASE_DATAMART_FOLDER + "/" + database + "/" + BaseDMGenerator.DATAMART_VIEW_FILE);
			assertTrue(ddl != null && ddl.contains("CREATE TABLE") && ddl.contains(table) && ddl.contains(column),
				database + ": " + ddl);
		}
	}

	@Test
	void dimensionAttributeOnAMetricNeitherSortableNorKeyIsIndexedUnderANameNoOtherIndexTakes() throws Exception {
		// Adds a string metric Desk and a cube dimension attribute sourced from it. Desk becomes
		// the context's second metric, hence get(1) below.
		MonitorType monitor = MMUtilities.getMonitor(MMUtilities.loadOM(MODEL.replace("</monitoringContext></monitorDetailsModel>",
			"<metric id='Desk' displayName='Desk' type='xs:string'/></monitoringContext></monitorDetailsModel>"
			+ "<dimensionalModel id='Cubes' displayName='Cubes'><cube id='Orders' displayName='Orders' monitoringContext='Order'>"
			+ "<dimension id='ByDesk' displayName='By desk'><attribute id='Desk' displayName='Desk' attributeSource='Desk' level='1'/>"
			+ "</dimension></cube></dimensionalModel>").getBytes(StandardCharsets.UTF_8)));
		NameMapper nameMapper = keptNames(monitor);
		Map<String, String> files = generate(monitor, nameMapper);

		MonitoringContextType order = monitor.getMonitorDetailsModel().getMonitoringContext().get(0);
		String table = nameMapper.getPersistentName(order, "mc_table");
		String column = nameMapper.getPersistentName(order.getMetric().get(1), "metriccol");
		// the context's tables and views, then the data movement tables the DMS enablement creates in the same schema
		String ddl = files.get(BaseDMGenerator.BASE_DATAMART_FOLDER + "/db2/" + BaseDMGenerator.DATAMART_VIEW_FILE)
			+ files.get(BaseDMGenerator.BASE_DMS_FOLDER + "/db2/" + BaseDMGenerator.DMS_FILE);
		List<String> indexes = new ArrayList<>();
		boolean onAttribute = false;
		// Group 1 is the index name, group 2 the table as written, and group 3 only the first
		// column inside the parentheses.
		for (Matcher index = Pattern.compile("CREATE (?:UNIQUE )?INDEX\\s+(\\S+)\\s+ON\\s+(\\S+?)\\s*\\(\\s*(\\w+)").matcher(ddl); index.find();) {
			indexes.add(index.group(1));
			// The table must appear schema-qualified, as ".table" at the end of group 2, and the
			// attribute's column must be the index's first column.
			onAttribute |= index.group(2).endsWith("." + table) && index.group(3).equals(column);
		}
		assertTrue(onAttribute, ddl);
		// A repeated index name makes the set smaller than the list.
		assertEquals(indexes.size(), new HashSet<>(indexes).size(), indexes.toString());
	}

	/** Oracle takes names of at most 30 characters: a long context id is shortened so that its version suffix fits. */
	@Test
	void oracleScriptNamesTheTablesAndIndexesOfALongContextWithinThirtyCharacters() throws Exception {
		// "'Order'" matches both the context's id and its display name, but not 'Orders', whose
		// quote comes later.
		MonitorType monitor = MMUtilities.getMonitor(MMUtilities.loadOM(MODEL.replace("'Order'", "'Order_Handling_And_Shipping'")
			.getBytes(StandardCharsets.UTF_8)));
		String ddl = generate(monitor, keptNames(monitor)).get(BaseDMGenerator.BASE_DATAMART_FOLDER + "/oracle/" + BaseDMGenerator.DATAMART_VIEW_FILE);
		int names = 0;
		// An optional schema prefix is skipped, so group 1 is the bare object name measured
		// against 30; the loop counts every name.
		for (Matcher name = Pattern.compile("CREATE (?:TABLE|VIEW|(?:UNIQUE )?INDEX)\\s+(?:\\w+\\.)?(\\w+)").matcher(ddl); name.find(); names++) {
			assertTrue(name.group(1).length() <= 30, name.group() + ": " + ddl);
		}
		// More than one name must have been checked, so an empty or unmatched script cannot pass.
		assertTrue(names > 1, ddl);
	}

	/** A DB2 script runs only when no table gets one constraint name twice. */
	@Test
	void db2ScriptsNameEachConstraintOfATableOnce() throws Exception {
		MonitorType monitor = MMUtilities.getMonitor(MMUtilities.loadOM(MODEL.getBytes(StandardCharsets.UTF_8)));
		Map<String, String> files = generate(monitor, keptNames(monitor));
		String ddl = files.get(BaseDMGenerator.BASE_DATAMART_FOLDER + "/db2/" + BaseDMGenerator.DATAMART_VIEW_FILE)
			+ files.get(BaseDMGenerator.BASE_DMS_FOLDER + "/db2/" + BaseDMGenerator.DMS_FILE);
		HashSet<String> constraints = new HashSet<>();
		// The key pairs table and constraint name; add returns false when the pair repeats.
		for (Matcher constraint = Pattern.compile("ALTER TABLE\\s+(\\S+)\\s+ADD CONSTRAINT\\s+(\\S+)").matcher(ddl); constraint.find();) {
			assertTrue(constraints.add(constraint.group(1) + " " + constraint.group(2)), constraint.group() + " twice: " + ddl);
		}
		// The exact count for this one-context model, so a constraint missing from the scripts
		// fails as well as a duplicate.
		assertEquals(4, constraints.size(), ddl);
	}
}

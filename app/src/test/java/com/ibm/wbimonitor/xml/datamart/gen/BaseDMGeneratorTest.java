package com.ibm.wbimonitor.xml.datamart.gen;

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
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.function.BiFunction;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.jupiter.api.Test;

/** Job I6, data mart part: the DDL of a monitor model written into its EAR project, one folder a database. */
class BaseDMGeneratorTest {

	private static final String MODEL =
		"<mm:monitor xmlns:mm='http://www.ibm.com/xmlns/prod/websphere/monitoring/8.5/mm'"
		+ " xmlns:xs='http://www.w3.org/2001/XMLSchema' id='Orders' displayName='Orders' timestamp='2008-01-01T00:00:00'>"
		+ "<monitorDetailsModel id='Details' displayName='Details'><monitoringContext id='Order' displayName='Order'>"
		+ "<metric id='Amount' displayName='Amount' type='xs:decimal'/></monitoringContext></monitorDetailsModel></mm:monitor>";

	/** An object of the IDE's interface answering by method name; false and null where it has no answer. */
	private static <T> T proxy(Class<T> type, BiFunction<String, Object[], Object> answer) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (p, method, args) -> {
			Object value = answer.apply(method.getName(), args);
			return value == null && method.getReturnType() == boolean.class ? Boolean.FALSE : value;
		}));
	}

	/** The EAR project: the files written into it, by project-relative path. */
	private static IProject project(Map<String, String> files) {
		return proxy(IProject.class, (m, a) -> "getFolder".equals(m) ? proxy(IFolder.class, (fm, fa) ->
			"getFile".equals(fm) ? file(files, a[0] + "/" + fa[0]) : null) : null);
	}

	private static IFile file(Map<String, String> files, String path) {
		return proxy(IFile.class, (m, a) -> {
			if ("exists".equals(m)) {
				return files.containsKey(path);
			}
			if ("create".equals(m) || "setContents".equals(m)) {
				try (InputStream in = (InputStream) a[0]) {
					files.put(path, new String(in.readAllBytes(), StandardCharsets.UTF_8));
				} catch (java.io.IOException e) {
					throw new IllegalStateException(e);
				}
			}
			return null;
		});
	}

	@Test
	void createVersionScriptOfEachDatabaseCreatesTheContextTableWithItsMetricColumn() throws Exception {
		MonitorType monitor = MMUtilities.getMonitor(MMUtilities.loadOM(MODEL.getBytes(StandardCharsets.UTF_8)));
		PossibleReplacementNameMapper names = new PossibleReplacementNameMapper(monitor);
		// the names as the EAR project keeps them: the name mapper's cache file
		ByteArrayOutputStream cache = new ByteArrayOutputStream();
		names.writeCacheToDisk(cache);
		Properties properties = new Properties();
		properties.load(new ByteArrayInputStream(cache.toByteArray()));
		NameMapper nameMapper = new NameMapper(properties);
		Map<String, String> files = new TreeMap<>();

		IStatus status = new BaseDMGenerator().generateContribution(
			proxy(MonitoringModelInformation.class, (m, a) -> monitor),
			proxy(ProjectInformation.class, (m, a) -> project(files)),
			proxy(DatabaseInformation.class, (m, a) -> "getNameMapper".equals(m) ? nameMapper : names),
			new NullProgressMonitor());

		assertTrue(status.isOK(), status.getMessage());
		MonitoringContextType order = (MonitoringContextType) monitor.getMonitorDetailsModel().getMonitoringContext().get(0);
		String table = nameMapper.getPersistentName(order, "mc_table");
		String column = nameMapper.getPersistentName(order.getMetric().get(0), "metriccol");
		for (String database : List.of("db2", "oracle", "db2_zos", "sqlserver")) {
			String ddl = files.get(BaseDMGenerator.BASE_DATAMART_FOLDER + "/" + database + "/" + BaseDMGenerator.DATAMART_VIEW_FILE);
			assertTrue(ddl != null && ddl.contains("CREATE TABLE") && ddl.contains(table) && ddl.contains(column),
				database + ": " + ddl);
		}
	}
}

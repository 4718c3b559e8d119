package com.ibm.wbimonitor.xml.migration.impl.tooling;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.eclipse.equinox.launcher.headless.HeadlessIde;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * C10: the migration application, run in the headless IDE on a project archive, reports a model
 * whose transformed form cannot be loaded and leaves it as it was.
 */
class MMMigrationTest {

	@Test
	void reportsAModelThatCannotBeLoadedAfterItsTransform(@TempDir Path dir) throws Exception {
		Path zip = dir.resolve("sales.zip");
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip.toFile()))) {
			out.putNextEntry(new ZipEntry("Sales/Named.mm"));
			// the 8.5 model has no name attribute on a monitoring context
			out.write(("<?xml version='1.0' encoding='UTF-8'?>\n<mm:monitor xmlns:mm='http://www.ibm.com/xmlns/prod/websphere/monitoring/6.0.2/mm'"
					+ " id='Named' timestamp='2007-05-01T10:00:00'><monitorDetailsModel id='D'><monitoringContext id='Order' name='Order'/>"
					+ "</monitorDetailsModel></mm:monitor>\n").getBytes(StandardCharsets.UTF_8));
		}
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(output, true, StandardCharsets.UTF_8));
		try {
			HeadlessIde.main(new String[] { dir.resolve("ws").toString(), MMMigration.class.getName(), zip.toString() });
		} finally {
			System.setOut(console);
		}
		String messages = output.toString(StandardCharsets.UTF_8);
		assertTrue(messages.contains("File /Sales/Named.mm could not be migrated."), messages);
		assertTrue(Files.readString(dir.resolve("ws/Sales/Named.mm")).contains("monitoring/6.0.2/mm"));
	}
}

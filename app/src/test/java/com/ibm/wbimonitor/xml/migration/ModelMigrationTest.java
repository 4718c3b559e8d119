package com.ibm.wbimonitor.xml.migration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.equinox.launcher.headless.HeadlessIde;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The explorer's Migrate on an 8.0 model, in the IDE, leaves it an 8.5 model with its backup. */
class ModelMigrationTest {

	/** Runs in the IDE the steps that the migration's progress dialog runs, with the backup as the preferences give it. */
	public static class Migrate {
		public Object start(IApplicationContext context) throws Exception {
			IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("Depot");
			project.create(null);
			project.open(null);
			ModelMigration migration = new ModelMigration(project.getFile("Routes.mm"));
			migration.doBackup(-1);
			migration.doCopy(migration.doTransform());
			return migration.getVersion();
		}
	}

	@Test
	void an80ModelIsMigratedWithItsBackup(@TempDir Path workspace) throws Exception {
		String model = "<?xml version='1.0' encoding='UTF-8'?>\n<mm:monitor xmlns:mm='http://www.ibm.com/xmlns/prod/websphere/monitoring/8.0/mm'"
				+ " id='Routes' timestamp='2011-03-01T10:00:00Z'><monitorDetailsModel id='D'/></mm:monitor>\n";
		Path project = Files.createDirectories(workspace.resolve("Depot"));
		Files.writeString(project.resolve("Routes.mm"), model);
		HeadlessIde.main(new String[] { workspace.toString(), Migrate.class.getName() });
		String migrated = Files.readString(project.resolve("Routes.mm"));
		assertTrue(migrated.contains("monitoring/8.5/mm") && migrated.contains("id=\"Routes\""), migrated);
		assertEquals(model, Files.readString(project.resolve("Routes.602bak")));
	}
}

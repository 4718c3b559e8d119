package com.ibm.wbimonitor.xml.migration.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The batch migration migrates the old monitor models of a folder to the current version and
 * keeps a backup of each.
 */
class MMMigrationTest {

	@Test
	void migratesTheOldModelsOfAFolder(@TempDir Path folder) throws Exception {
		Files.writeString(folder.resolve("Orders.mm"), "<?xml version='1.0' encoding='UTF-8'?>\n"
				+ "<mm:monitor xmlns:mm='http://www.ibm.com/xmlns/prod/websphere/monitoring/6.0.2/mm' id='Orders' timestamp='2008-01-01T00:00:00'>\n"
				+ "  <monitorDetailsModel id='OrdersDetails' displayName='Orders details'/>\n"
				+ "</mm:monitor>\n");
		MMMigration.main(new String[] { folder.toString() });
		String migrated = Files.readString(folder.resolve("Orders.mm"));
		assertTrue(migrated.contains("xmlns:mm=\"http://www.ibm.com/xmlns/prod/websphere/monitoring/8.5/mm\""), migrated);
		assertTrue(migrated.contains("<monitorDetailsModel id=\"OrdersDetails\" displayName=\"Orders details\"/>"), migrated);
		assertTrue(Files.readString(folder.resolve("Orders.602bak")).contains("monitoring/6.0.2/mm"));
	}

	/** A 6.1.0 model is migrated too; a current model and one the schema refuses are left as they are. */
	@Test
	void migrates610AndLeavesCurrentAndInvalidModels(@TempDir Path folder) throws Exception {
		String model = "<?xml version='1.0' encoding='UTF-8'?>\n<mm:monitor xmlns:mm='http://www.ibm.com/xmlns/prod/websphere/monitoring/%s/mm' %s/>\n";
		Files.writeString(folder.resolve("Returns.mm"), String.format(model, "6.1.0", "id='Returns'"));
		Files.writeString(folder.resolve("Current.mm"), String.format(model, "8.5", "id='Current'"));
		Files.writeString(folder.resolve("NoId.mm"), String.format(model, "6.0.2", "displayName='No id'"));
		MMMigration.main(new String[] { folder.toString() });
		assertTrue(Files.readString(folder.resolve("Returns.mm")).contains("monitoring/8.5/mm"));
		assertTrue(Files.exists(folder.resolve("Returns.602bak")));
		assertFalse(Files.exists(folder.resolve("Current.602bak")));
		assertTrue(Files.readString(folder.resolve("NoId.mm")).contains("monitoring/6.0.2/mm"));
		assertFalse(Files.exists(folder.resolve("NoId.602bak")));
	}

	/** The version is read from the monitor namespace whatever prefix the model binds it to. */
	@Test
	void migratesAModelWithAnotherPrefix(@TempDir Path folder) throws Exception {
		Files.writeString(folder.resolve("Bins.mm"), "<?xml version='1.0' encoding='UTF-8'?>\n"
				+ "<mon:monitor xmlns:mon='http://www.ibm.com/xmlns/prod/websphere/monitoring/6.0.2/mm' id='Bins' timestamp='2008-01-01T00:00:00'/>\n");
		MMMigration.main(new String[] { folder.toString() });
		assertTrue(Files.readString(folder.resolve("Bins.mm")).contains("monitoring/8.5/mm"));
	}
}

/*
 * Lays out a work folder with source and target .asncli scripts for both hops, plus enable and
 * setup scripts for both shells. It sets the runtime database's OS to windows through
 * PreferencesManager and asks PackagingManager for the runtime package. The zip must hold exactly
 * the target side of State_to_Runtime and the source side of Runtime_to_Historical, the .bat
 * scripts only, and a README in each chosen setuplog folder, with every script converted to CRLF
 * line ends.
 */
package com.ibm.wbimonitor.dataservices.rm.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.wbimonitor.dataservices.util.PreferencesManager;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The runtime database's setup archive holds the target side of the first hop and the source side of the second. */
class PackagingManagerTest {

    @TempDir
    Path dir;

    @Test
    void packsTheRuntimeSidesOfBothHopsIntoAWindowsZip() throws Exception {
        Path work = dir.resolve("dms_setup");
        // All ten files get the same LF-ended text, so the packer's choice of files and its
        // line-end conversion are the only things under test.
        for (String name : new String[] {"State_to_Runtime/source/Capture.asncli", "State_to_Runtime/target/Apply.asncli",
                "Runtime_to_Historical/source/Capture.asncli", "Runtime_to_Historical/target/Apply.asncli", "enableasnclp.bat",
                "enableasnclp.sh", "State_to_Runtime_setup_source.bat", "State_to_Runtime_setup_target.bat",
                "Runtime_to_Historical_setup_source.bat", "Runtime_to_Historical_setup_target.bat"}) {
            Files.createDirectories(work.resolve(name).getParent());
            Files.writeString(work.resolve(name), "SET SERVER TARGET TO DB RUNDB;\nQUIT;\n");
        }
        Properties preferences = new Properties();
        preferences.setProperty("RUNTIMEDB_OSTYPE", "windows");
        // The OS type is set before packaging; windows leads to a .zip holding only the .bat
        // scripts.
        PreferencesManager.init(preferences);

        // The package path is given without an extension, the zip appears as DS_Runtime_setup.zip,
        // and the work folder is passed with a trailing separator.
        new PackagingManager().createDatabasePackage(dir.resolve("DS_Runtime_setup").toString(), work + File.separator,
                PackagingManager.RUNTIME_PACKAGE);

        try (ZipFile zip = new ZipFile(dir.resolve("DS_Runtime_setup.zip").toFile())) {
            Set<String> names = zip.stream().map(ZipEntry::getName).collect(Collectors.toSet());
            // Set equality ignores order, but one extra or missing entry fails the test. The
            // README entries are not in the work folder, so the packer adds them itself.
            assertEquals(Set.of("enableasnclp.bat", "State_to_Runtime_setup_target.bat", "Runtime_to_Historical_setup_source.bat",
                    "State_to_Runtime/target/Apply.asncli", "Runtime_to_Historical/source/Capture.asncli",
                    "State_to_Runtime/target/setuplog/README", "Runtime_to_Historical/source/setuplog/README"), names);
            // Each \n of the written text must come out as \r\n in the Windows archive.
            assertEquals("SET SERVER TARGET TO DB RUNDB;\r\nQUIT;\r\n",
                    new String(zip.getInputStream(zip.getEntry("State_to_Runtime/target/Apply.asncli")).readAllBytes()));
        }
    }
}

/*
 * Stand-in for the factory of the application server's configuration repository client. Local and
 * remote clients alike keep the documents under the profile's config folder
 * (user.install.root/config, the working folder if unset).
 */
package com.ibm.websphere.management.repository.client;

import com.ibm.websphere.management.repository.ConfigRepository;
import com.ibm.websphere.management.repository.DocumentContentSource;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Properties;

public class ConfigRepositoryClientFactory {

    public static ConfigRepository getConfigRepositoryClient(Properties props) {
        return new ConfigRepository() {
            private final Path root = Paths.get(System.getProperty("user.install.root", "."), "config");

            public void initialize(Properties properties) throws IOException {
                Files.createDirectories(root);
            }

            public void create(DocumentContentSource content) throws IOException {
                Path file = root.resolve(content.getDocument().getURI());
                Files.createDirectories(file.toAbsolutePath().getParent());
                Files.copy(content.getSource(), file, StandardCopyOption.REPLACE_EXISTING);
            }
        };
    }
}

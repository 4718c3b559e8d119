/* Stand-in for the application server's configuration repository client: documents kept as files under a folder. */
package com.ibm.websphere.management.repository;

import java.io.IOException;
import java.util.Properties;

public interface ConfigRepository {

    void initialize(Properties props) throws IOException;

    /** Writes the new document. */
    void create(DocumentContentSource content) throws IOException;
}

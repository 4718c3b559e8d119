/* Stand-in for the application server tools' model of an enterprise application archive. */
package com.ibm.etools.commonarchive;

import org.eclipse.jst.j2ee.commonarchivecore.internal.File;

import java.io.FileNotFoundException;
import java.util.List;

public interface EARFile {

    /** The archive's file at that path. */
    File getFile(String uri) throws FileNotFoundException;

    /** The archive's modules (ModuleRef), as its deployment descriptor lists them. */
    List getModuleRefs();

    /** Releases the archive. */
    void close();
}

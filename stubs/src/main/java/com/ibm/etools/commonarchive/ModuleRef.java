/* Stand-in for the application server tools' model of a module of an enterprise application archive. */
package com.ibm.etools.commonarchive;

public interface ModuleRef {

    /** The module's path in the archive (web.war). */
    String getUri();

    boolean isWeb();

    boolean isEJB();
}

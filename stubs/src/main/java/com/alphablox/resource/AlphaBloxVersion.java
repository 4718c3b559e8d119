/* Stand-in for the OLAP engine's version information. The stand-in engine's version is the system property abx.version. */
package com.alphablox.resource;

public class AlphaBloxVersion {

    public static String getServerVersion() {
        return System.getProperty("abx.version", "0");
    }
}

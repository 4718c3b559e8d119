/* Stand-in for a document of the application server's configuration workspace that holds changes not yet saved. */
package com.ibm.ws.sm.workspace;

public interface WorkSpaceFile {

    String getFileName();
}

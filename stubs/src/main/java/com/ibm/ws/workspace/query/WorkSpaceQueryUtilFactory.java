/* Stand-in for the factory of the application server's configuration workspace queries. */
package com.ibm.ws.workspace.query;

public class WorkSpaceQueryUtilFactory {

    public static WorkSpaceQueryUtil getUtil() {
        return new WorkSpaceQueryUtil();
    }
}

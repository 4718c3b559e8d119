/* Stand-in for the application server's logger grouping; groups only name loggers for the server's trace settings. */
package com.ibm.ws.logging;

import java.util.logging.Logger;

public class LoggerHelper {

    public static void addLoggerToGroup(Logger logger, String group) {
    }
}

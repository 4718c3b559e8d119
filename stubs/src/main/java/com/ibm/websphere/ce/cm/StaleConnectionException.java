/* Stand-in for the application server's StaleConnectionException (a data source connection error): an SQLException. */
package com.ibm.websphere.ce.cm;

import java.sql.SQLException;

public class StaleConnectionException extends SQLException {
}

/* Stand-in for the application server's ObjectClosedException (a data source connection error): an SQLException. */
package com.ibm.websphere.ce.cm;

import java.sql.SQLException;

public class ObjectClosedException extends SQLException {
}

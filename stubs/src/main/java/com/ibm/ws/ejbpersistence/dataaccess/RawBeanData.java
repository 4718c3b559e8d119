/* Stand-in for WebSphere's CMP persistence manager API (com.ibm.ws.ejbpersistence.dataaccess), which the deploy code generated for the legacy sample models'
 * entity beans plugs into; the persistence manager is not rebuilt: these are the called members only. */
package com.ibm.ws.ejbpersistence.dataaccess;

import java.sql.Timestamp;

/** The columns of a row as the persistence manager read it; a failed read is its own runtime error. */
public interface RawBeanData {

    String getString(int column);

    long getLong(int column);

    short getShort(int column);

    Timestamp getTimestamp(int column);

    boolean wasNull();
}

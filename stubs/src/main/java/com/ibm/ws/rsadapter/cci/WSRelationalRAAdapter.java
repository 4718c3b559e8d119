/* Stand-in for WebSphere's CMP persistence manager API (com.ibm.ws.rsadapter.cci), which the deploy code generated for the legacy sample models'
 * entity beans plugs into; the persistence manager is not rebuilt: each call refuses with UnsupportedOperationException. */
package com.ibm.ws.rsadapter.cci;

import com.ibm.websphere.ejbpersistence.EJBToRAAdapter;

public class WSRelationalRAAdapter {

    public static EJBToRAAdapter createAdapter() {
        throw new UnsupportedOperationException("the application server's relational resource adapter is not rebuilt");
    }
}

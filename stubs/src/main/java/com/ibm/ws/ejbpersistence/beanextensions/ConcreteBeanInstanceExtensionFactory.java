/* Stand-in for WebSphere's CMP persistence manager API (com.ibm.ws.ejbpersistence.beanextensions), which the deploy code generated for the legacy sample models'
 * entity beans plugs into; the persistence manager is not rebuilt: each call refuses with UnsupportedOperationException. */
package com.ibm.ws.ejbpersistence.beanextensions;

public class ConcreteBeanInstanceExtensionFactory {

    public static ConcreteBeanInstanceExtension getInstance(ConcreteBean bean) {
        throw new UnsupportedOperationException("the application server's CMP persistence manager is not rebuilt");
    }
}

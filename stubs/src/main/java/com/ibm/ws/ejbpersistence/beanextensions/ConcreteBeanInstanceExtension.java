/* Stand-in for WebSphere's CMP persistence manager API (com.ibm.ws.ejbpersistence.beanextensions), which the deploy code generated for the legacy sample models'
 * entity beans plugs into; the persistence manager is not rebuilt: these are the called members only. */
package com.ibm.ws.ejbpersistence.beanextensions;

import javax.ejb.EntityContext;
import javax.resource.cci.IndexedRecord;

import com.ibm.websphere.cpmi.PMConcreteBeanInstanceInfo;

public interface ConcreteBeanInstanceExtension extends PMConcreteBeanInstanceInfo {

    void setEntityContext(EntityContext context);

    void unsetEntityContext();

    void ejbActivate();

    void ejbLoad();

    void ejbPassivate();

    void ejbRemove() throws javax.ejb.RemoveException;

    void ejbStore();

    Object ejbCreate() throws javax.ejb.CreateException;

    void ejbPostCreate() throws javax.ejb.CreateException;

    Object ejbFindByPrimaryKey(Object primaryKey) throws javax.ejb.FinderException;

    Object executeFind(String finderName, IndexedRecord inputRecord) throws javax.ejb.FinderException;

    IndexedRecord getInputRecord(String finderName);

    Object createDataCacheEntry();

    EJBInjector getInjector();

    boolean isDirty(int field);

    boolean needValuesOnMarkDirty();

    void markDirty(int field);

    void markDirty(int field, Object oldValue, Object newValue);
}

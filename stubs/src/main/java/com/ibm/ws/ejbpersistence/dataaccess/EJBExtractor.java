/* Stand-in for WebSphere's CMP persistence manager API (com.ibm.ws.ejbpersistence.dataaccess), which the deploy code generated for the legacy sample models'
 * entity beans plugs into; the persistence manager is not rebuilt: these are the called members only. */
package com.ibm.ws.ejbpersistence.dataaccess;

import com.ibm.ws.ejbpersistence.cache.DataCacheEntry;
import com.ibm.ws.ejbpersistence.utilpm.ErrorProcessingResultCollectionRow;
import com.ibm.ws.ejbpersistence.utilpm.PersistenceManagerInternalError;

public interface EJBExtractor {

    DataCacheEntry extractData(RawBeanData data) throws ErrorProcessingResultCollectionRow, PersistenceManagerInternalError;

    Object extractPrimaryKey(RawBeanData data) throws ErrorProcessingResultCollectionRow, PersistenceManagerInternalError;

    String getHomeName();

    int getChunkLength();

    DataCacheEntry createDataCacheEntry();
}

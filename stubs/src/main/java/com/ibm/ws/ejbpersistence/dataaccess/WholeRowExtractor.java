/* Stand-in for WebSphere's CMP persistence manager API (com.ibm.ws.ejbpersistence.dataaccess), which the deploy code generated
 * for the legacy sample models' entity beans plugs into; the persistence manager is not rebuilt: an extractor of whole rows
 * that hands each call to the bean's extractor. */
package com.ibm.ws.ejbpersistence.dataaccess;

import com.ibm.ws.ejbpersistence.cache.DataCacheEntry;

public class WholeRowExtractor implements EJBExtractor {

    private final EJBExtractor extractor;

    public WholeRowExtractor(EJBExtractor extractor) {
        this.extractor = extractor;
    }

    public DataCacheEntry extractData(RawBeanData data) {
        return extractor.extractData(data);
    }

    public Object extractPrimaryKey(RawBeanData data) {
        return extractor.extractPrimaryKey(data);
    }

    public String getHomeName() {
        return extractor.getHomeName();
    }

    public int getChunkLength() {
        return extractor.getChunkLength();
    }

    public DataCacheEntry createDataCacheEntry() {
        return extractor.createDataCacheEntry();
    }
}

/* Stand-in for WebSphere's CMP persistence manager API (com.ibm.ws.ejbpersistence.beanextensions), which the deploy code generated for the legacy sample models'
 * entity beans plugs into; the persistence manager is not rebuilt: these are the called members only. */
package com.ibm.ws.ejbpersistence.beanextensions;

import javax.resource.cci.InteractionSpec;

import com.ibm.ws.ejbpersistence.dataaccess.EJBExtractor;

public interface EJBDataAccessSpec {

    void setSpecName(String name);

    void setInputRecordName(String name);

    void setInteractionSpec(InteractionSpec spec);

    void setOptimistic(boolean optimistic);

    void setQueryScope(String[] scope);

    void setType(int type);

    void setReadAccess(boolean readAccess);

    void setSingleResult(boolean singleResult);

    void setAllowDuplicates(boolean allowDuplicates);

    void setContainsDuplicates(boolean containsDuplicates);

    void setProperty(String name, Object value);

    void setExtractor(EJBExtractor extractor);
}

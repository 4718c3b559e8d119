package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.moderator.ModeratorStartupBeanBase;

/**
 * Bean implementation class for Enterprise Bean: ModeratorStartupBean
 */
public class ModeratorStartupBean extends ModeratorStartupBeanBase {

    public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2005, 2006.";

	/**
	 * A fixed serialVersionUID keeps the serialized form compatible across recompiles.
	 */
	private static final long serialVersionUID = -3814918651449051390L;

    /**
     * Override hook to provide access to component-scoped EJB reference.
     * @return String Base JNDI location of the Initializer
     */
    @Override
    protected String getInitializerEnvRef() {
        return "java:comp/env/ejb/Initializer"; //$NON-NLS-1$
    }

   	/**
   	 * Must return the same model ID and version as InitializationBean.
   	 */
   	protected String getModelID() {
		return "IncidentProblemManagementMM";
	}

	protected long getModelVersion() {
		return 20091109201710L;
	}

}

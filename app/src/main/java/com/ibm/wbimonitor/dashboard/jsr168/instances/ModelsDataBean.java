/*
 * Keeps a previously selected observation model id and fetches the root observation models from
 * the repository handler. getRootOMs treats a null or empty result as an error, throwing
 * CommonDashboardException with a no-imported-model key; database failures are recorded through
 * FFDC and wrapped in CommonDashboardException.
 */
package com.ibm.wbimonitor.dashboard.jsr168.instances;

import com.ibm.wbimonitor.dashboard.jsr168.CommonDashboardException;
import com.ibm.wbimonitor.dashboard.services.RepositoryHandler;
import com.ibm.wbimonitor.dashboard.services.ServicesDatabaseException;
import com.ibm.wbimonitor.repository.beans.ObservationModelID;
import com.ibm.ws.ffdc.FFDCFilter;

public class ModelsDataBean
{
	/*==========================================================================*
	 * Static String variables
	 *==========================================================================*/
	public static final String
	COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Set once from the constructor argument and only read back through getSelectedModelId.
	 */
	private long fSelectedModelId;

	/*==========================================================================*
	 * Private Properties
	 *==========================================================================*/
	private RepositoryHandler fRepositoryHandler;

	/*==========================================================================*
	 * Constructors
	 *==========================================================================*/
	public ModelsDataBean(long previouslySelectedModelId, RepositoryHandler repositoryHandler)
	{
		fRepositoryHandler = repositoryHandler;
		fSelectedModelId = previouslySelectedModelId;
	}

	/*==========================================================================*
	 * Public Methods
	 *==========================================================================*/

	public ObservationModelID[] getRootOMs() throws CommonDashboardException
	{
		// Starts null, but is replaced or an exception is thrown before the method returns.
		ObservationModelID[] rootOms = null;
		try {
			
			rootOms = fRepositoryHandler.getRootObservationModelIDs();
			// A null or empty array counts as no imported models, so callers never receive an
			// empty result.
			if (rootOms == null || rootOms.length <= 0) {
				throw new CommonDashboardException("dashboards.metadata.info.noImportedOM");
			}
		} catch (ServicesDatabaseException sde) {
			FFDCFilter.processException(sde, "com.ibm.wbimonitor.dashboard.jsr168.instances.ModelsDataBean.getRootOMs", "45", this);
			throw new CommonDashboardException("dashboards.database.error.rerieveOMList", sde);
		}
		return rootOms;
	}	
	
	public long getSelectedModelId() {return fSelectedModelId;}

}

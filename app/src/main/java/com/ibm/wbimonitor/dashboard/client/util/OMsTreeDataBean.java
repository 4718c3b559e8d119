/*
 * Wraps a RepositoryHandler to give OMsTree the root model ids and each model's children, turning
 * database failures into CommonDashboardException. It also carries the id of the model to be shown
 * as selected.
 */
package com.ibm.wbimonitor.dashboard.client.util;

import com.ibm.wbimonitor.dashboard.client.CommonDashboardException;
import com.ibm.wbimonitor.dashboard.services.RepositoryHandler;
import com.ibm.wbimonitor.dashboard.services.ServicesDatabaseException;
import com.ibm.wbimonitor.repository.beans.ObservationModelID;

public class OMsTreeDataBean {

    public static final String COPYRIGHT = "Licensed Material - Property of Example Corp. All rights reserved.";

    private long fSelectedOMId;
    private RepositoryHandler fRepositoryHandler = null;
	
	public OMsTreeDataBean(long selectedOMId, RepositoryHandler repository) {
	    fRepositoryHandler = repository;
	    fSelectedOMId = selectedOMId;
	}

//-----------------------------------------------------------------------------

	public ObservationModelID[] getRootOMs() throws CommonDashboardException {
		
	    ObservationModelID[] roots = null;
	    
	    try {
	        roots = fRepositoryHandler.getRootObservationModelIDs();
	    } catch (ServicesDatabaseException e) {
	        throw new CommonDashboardException("dashboards.database.error.rerieveOMList", e );
	    }

        // A null or empty root list raises its own error, so this method never returns an empty
        // array.
        if ( roots == null || roots.length <= 0 ) {
            throw new CommonDashboardException("dashboards.metadata.info.noImportedOM");
        }
	    
		return roots;
	}
//-----------------------------------------------------------------------------
	
    public ObservationModelID[] getChildren(long omId) throws CommonDashboardException {
        
        ObservationModelID[] myChildren = null;
       // call data services to get child Observation Model IDs

        try {
            // Unlike getRootOMs, this returns the handler's result without checking it; an empty
            // array here marks a leaf model.
            myChildren = fRepositoryHandler.getModelChildernIDs( omId );
        } catch (ServicesDatabaseException e) {
	        throw new CommonDashboardException("dashboards.database.error.rerieveOMList", e );
	    }

		return myChildren;
    }
	
	 public long getSelectedOMId() {
	     return fSelectedOMId;
	 }

}

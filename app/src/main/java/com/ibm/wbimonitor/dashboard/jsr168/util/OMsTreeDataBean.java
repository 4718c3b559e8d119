package com.ibm.wbimonitor.dashboard.jsr168.util;

import com.ibm.wbimonitor.dashboard.jsr168.CommonDashboardException;
import com.ibm.wbimonitor.dashboard.services.RepositoryHandler;
import com.ibm.wbimonitor.dashboard.services.ServicesDatabaseException;
import com.ibm.wbimonitor.repository.beans.ObservationModelID;

/**
 * JavaBean class, which is for passing in data for tree widget.
 * This class is used to store structure of observation models needed by the OMsTree class.
 */
public class OMsTreeDataBean
{
    
    public static final String COPYRIGHT = 
        "Licensed Material - Property of ExampleSoft 5724-M24 (c) Copyright ExampleSoft Inc. 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleSoft Inc.";
    
    private long fSelectedOMId;   
    private RepositoryHandler fRepositoryHandler;
    
    
    /**
     * Creates the bean for the selected observation model and the repository to read from
     */
    public OMsTreeDataBean(long selectedOMId, RepositoryHandler rh) {
        
    	// Nothing is queried here. The repository is read on each getRootOMs or getChildren call.
    	fRepositoryHandler = rh;
    	fSelectedOMId = selectedOMId;
    }                       


    /**
     * Looks up the root observation models in the repository
     * @throws CommonDashboardException if none are imported or the lookup fails
     */
    public ObservationModelID[] getRootOMs() 
    throws CommonDashboardException {
        try{
            //get root level of tree
            ObservationModelID[] rootOmIds = fRepositoryHandler.getRootObservationModelIDs();
                       
            //Error handling to see if there is at least one Observation model
            if(rootOmIds == null || rootOmIds.length <= 0){
                // A null or empty result is turned into an exception, so callers never get an
                // empty array from this method.
                throw new CommonDashboardException("dashboards.metadata.info.noImportedOM");
            }
            
            return rootOmIds;

        }catch(ServicesDatabaseException e){
            // Database failures are wrapped under the same message key that getChildren uses.
            throw new CommonDashboardException("dashboards.database.error.rerieveOMList", e);
        } 
    }  
    
    /**
     * @param id
     * @return children of the model with the given id
     * @throws CommonDashboardException
     */
    public ObservationModelID[] getChildren(long id) throws CommonDashboardException{
        try{
            // Passed through unchecked. Unlike getRootOMs, a null or empty result is returned as
            // it is.
            return fRepositoryHandler.getModelChildernIDs(id);
        }catch(ServicesDatabaseException e){
            throw new CommonDashboardException("dashboards.database.error.rerieveOMList", e);
        }  
    }
    
	/**
	 * @return Returns the fSelectedOMId.
	 */
	public long getSelectedOMId() {
		return fSelectedOMId;
	}
	
}

package com.ibm.wbimonitor.mss;

import com.ibm.btools.dtd.rest.DeployedItemType;
import com.ibm.btools.dtd.rest.DeployedResourcesType;
import com.ibm.btools.dtd.rest.StoreResourcesType;
import com.ibm.wbimonitor.mss.impl.DeployedItemManagerImpl;

import java.io.File;
import java.io.OutputStream;

/**
 * Management interface for deployed items. It provides methods to deploy,
 * undeploy, clean up and query the status and content of deployed items.
 */
public interface DeployedItemManager {
    public static final String COPYRIGHT = "Copyright Example Corporation 2008.";
    // ---------------
    // DeployedItemManager Constants
    
    /**
     * Gets the instance to <code>DeployedItemManager</code>
     */
    public static final DeployedItemManager ITEM_MANAGER = DeployedItemManagerImpl.getInstance();
    
    
    /**
     * Creates a new deployed item.
     * @return a new deployed item
     */
    public DeployedItemType createDeployedItem();

    /**
     * Deploy an image as application.
     * @param appName  The name of the deployed item
     * @param imageFile the File representing the image
     * @param version identification of this image
     * @param description text describing the deployed item
     */
    public void afterImageDeploy(String appName, File imageFile, String version, String description);
    
    /**
     * Deploy a delta image for an application.
     * @param appName The name of the deployed item
     * @param deltaFile the delta image file
     * @param base_version the version ID of the base image version for which this delta file was created
     * @param description text describing the deployed item
     */
    public void deltaDeploy(String appName, File deltaFile, String base_version, String description);
    
    /**
     * Undeploy a deployed item.
     * 
     * @param appName The name of the deployed item to undeploy
     */
    public void undeploy(String appName);
    
    /**
     * Clean up anything related to the given application.
     * 
     * @param appName the name of the application
     */
    public void cleanup(String appName);
    
    /**
     * Get a deployed item.
     * 
     * @param appName the name of the deployed item to get
     * @return the deployed item
     */
    public DeployedItemType getDeployedItem(String appName); 

    /**
     * Get the status of a deployed item.
     * @param appName the name of the deployed item to obtain the status of.
     * @return the status
     */
    public DeployedItemType getStatus(String appName); 
    
    /**
     * Lists the deployed items .
     * @return all the deployed items
     */
    public DeployedResourcesType listDeployedItems();
    
    /**
     * Gets the content of an application for a specified set of paths
     * @param appName the name of the application 
     * @param paths the set of paths to get the content from
     * @param outputStream the output stream for the requested content
     * @return a store resource with metadata giving information about the requested paths
     */
    public StoreResourcesType queryDeployedContent(String appName, String[]paths, OutputStream outputStream);
  
    /**
     * Gets the project interchange content of the application
     * @param appName the name of the application to get the PI content from
     * @param outputStream the output stream for the PI document 
     */
    public void getProjectInterchange(String appName, OutputStream outputStream);
    
    /**
     * Gets the resource root directory.
     * @return the resource root directory
     */
    public File getResourceRoot();
}

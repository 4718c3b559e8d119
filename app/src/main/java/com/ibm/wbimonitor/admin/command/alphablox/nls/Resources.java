/*
 * Supplies the default display strings for a group of administrative commands as a
 * ListResourceBundle. A static table pairs each key with its text, and getContents hands that
 * table to the ListResourceBundle machinery, which turns it into a lookup map the first time a key
 * is requested. Keys follow the pattern COMMAND.<command>.TITLE or DESCRIPTION, with a parameter
 * name inserted for parameter texts and COMMAND.GROUP for the group itself. When loaded through
 * ResourceBundle.getBundle, locale-specific classes with the same base name get this one as their
 * parent, so any key they omit is answered from this table.
 */
package com.ibm.wbimonitor.admin.command.alphablox.nls;

import java.util.ListResourceBundle;

/**
 * This class contains the resources for the
 * BusinessMonitor Alphablox configuration commands.
 */
public class Resources extends ListResourceBundle
{
     /**
      * A compile-time constant that is not one of the bundle's entries, so getString and getObject
      * never return it. Other classes that reference it get the value inlined when they are
      * compiled.
      */
     public static final String COPYRIGHT =
         "Copyright IBM Corporation 2009.";

     /**
      * Returns the 36 key/value rows. ListResourceBundle calls this once, under its own lock, and
      * puts every pair into a hash map. A later row with a repeated key would replace an earlier
      * one, and a null key or value would throw NullPointerException during that load. Each inner
      * array must hold a String key at index 0 and the value at index 1.
      */
     protected Object[][] getContents()
     {
         // Returns the static array itself rather than a copy. The field is declared further down
         // but is assigned during class initialization, before any instance method can run, so
         // this never returns null. Once an instance has built its map, it never reads the array
         // again.
         return resources;
     }

     // default locale is US_ENGLISH
    static final private Object[][] resources = new Object[][]
        {
            // Common Elements
           {"COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.TITLE","WebSphere Business Monitor Alphablox Service Deployment"},
           {"COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.DESCRIPTION","WebSphere Business Monitor Alphablox deployment commands and tasks"},
           {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.TITLE", "Deploy Alphablox service"},
            {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.DESCRIPTION", "Deploy the Alphablox service"},
           {"COMMAND.WBMREMOVEALPHABLOXSERVICE.TITLE", "Remove Alphablox service"},
            {"COMMAND.WBMREMOVEALPHABLOXSERVICE.DESCRIPTION", "Remove the Alphablox service"},
           {"COMMAND.WBMMIGRATEALPHABLOXSERVICE.TITLE", "Migrate Alphablox service"},
            {"COMMAND.WBMMIGRATEALPHABLOXSERVICE.DESCRIPTION", "Migrate the Alphablox service"},
           {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTER.TITLE", "Target cluster for the Alphablox service"},
            {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTER.DESCRIPTION", "The cluster where the Alphablox service will be deployed (do NOT specify the server or node)"},
           {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.SERVER.TITLE", "Target server for the Alphablox service"},
            {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.SERVER.DESCRIPTION", "The server where the Alphablox service will be deployed (also specify the node, but do NOT specify the cluster)"},
           {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.NODE.TITLE", "Target node for the Alphablox service"},
            {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.NODE.DESCRIPTION", "The node where the Alphablox service will be deployed (also specify the server, but do NOT specify the cluster)"},
           {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINNAME.TITLE", "User name for Alphablox administrator"},
            {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINNAME.DESCRIPTION", "A user name with administrator rights to the Alphablox administrative console"},
           {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINPASSWORD.TITLE", "Password for the Alphablox administrator"},
            {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINPASSWORD.DESCRIPTION", "The password for the specified user name"},
           {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINNAME.TITLE", "User name for WebSphere Application Server administrator"},
            {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINNAME.DESCRIPTION", "A user name with administrator rights to the WebSphere Application Server administratve console"},
           {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINPASSWORD.TITLE", "Password for the WebSphere Application Server administrator"},
            {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINPASSWORD.DESCRIPTION", "The password for the specified user name"},
           {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.SCHEMA.TITLE", "The database schema qualifier"},
            {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.SCHEMA.DESCRIPTION", "The schema qualifier used to access the Business Monitor database tables (required when Business Monitor is not installed)"},
   	   {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.INSTANCE.TITLE", "The Alphablox instance name"},
            {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.INSTANCE.DESCRIPTION", "The unique name of the Alphablox installation"},
           {"COMMAND.WBMCHECKALPHABLOXINSTALL.TITLE", "Check node for Alphablox installation"},
            {"COMMAND.WBMCHECKALPHABLOXINSTALL.DESCRIPTION", "Check node for Alphablox installation"},
           {"COMMAND.WBMCHECKALPHABLOXINSTALL.TEST.TITLE", "Test string to send to node"},
            {"COMMAND.WBMCHECKALPHABLOXINSTALL.TEST.DESCRIPTION", "Test string to send to node"},
	   {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.ISCLUSTER.TITLE", "Is this deployment an Alphablox cluster"},
            {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.ISCLUSTER.DESCRIPTION", "This deployment of Alphablox will be in a cluster of Alphablox servers."},
           {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTERPORT.TITLE", "The port used for this Alphablox cluster"},
            {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTERPORT.DESCRIPTION", "The port used for Alphablox servers to communicate with each other in a cluster."},
           {"COMMAND.WBMCREATEALPHABLOXMEMBER.TITLE", "Create an Alphablox cluster member"},
            {"COMMAND.WBMCREATEALPHABLOXMEMBER.DESCRIPTION", "Adds the new cluster member to an Alphablox cluster if Alphablox is deployed to the cluster."}
        };
}

/*
 * Supplies the default table of display strings for a group of administrative commands, their
 * parameters and a set of lifecycle actions, each keyed by a dotted string ending in TITLE or
 * DESCRIPTION. The standard ResourceBundle machinery instantiates the class, calls getContents,
 * and builds a key-to-value map from the returned pairs, which getString then reads.
 * Locale-specific subclasses, such as the Czech table in the same package, are linked to this
 * bundle as children. Any key a child lacks is therefore answered from here. The class does
 * nothing beyond handing over that table.
 */
package com.ibm.wbimonitor.admin.command.cognos.nls;

import java.util.ListResourceBundle;

/**
 * Must stay public with an accessible no-argument constructor, because ResourceBundle.getBundle
 * finds it by class name and instantiates it reflectively. Renaming the class or moving its
 * package changes the base name every caller has to pass to getBundle.
 */
public class Resources extends ListResourceBundle {
    /**
     * A compile-time constant, so its text is inlined into any class that reads it. It plays no
     * part in bundle lookup because it is not one of the key-value pairs returned by getContents.
     */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2010,2013.";

    /**
     * Returns the same static array on every call. ListResourceBundle reads it once, on the first
     * lookup, and builds its own map from the pairs, so later edits to the array would not show
     * through an already loaded bundle. If a key appeared twice, the later pair would win. A null
     * key or value makes that first load fail with a NullPointerException.
     */
    protected Object[][] getContents() {
        return resources;
    }
    
    /**
     * Each row is a {key, value} pair, and keys are matched exactly and case-sensitively. For
     * example, getString("option.TITLE") returns "status option", while "OPTION.TITLE" is not
     * found and throws MissingResourceException. Command entries use COMMAND.<name>.TITLE or
     * DESCRIPTION, parameter entries add one more segment such as NODE, and lifecycle-action
     * entries start with the action name itself. The bracketed default inside one title is only
     * display text; nothing here supplies that value. Although declared after getContents, the
     * array is filled during class initialization, before any instance can call it.
     */
    private static final Object[][] resources = {
        // Command group
        
        {"COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.TITLE", "IBM Business Monitor Cognos Service Deployment"},
        {"COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.DESCRIPTION", "IBM Business Monitor Cognos deployment commands and tasks"},
        
        // Command: wbmDeployCognosService
        
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.TITLE", "Deploy Cognos service"},
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.DESCRIPTION", "Deploy the Cognos service"},
        
        {"COMMAND.WBMREMOVECOGNOSSERVICE.TITLE", "Remove Cognos service"},
        {"COMMAND.WBMREMOVECOGNOSSERVICE.DESCRIPTION", "Remove the Cognos service"},
        {"COMMAND.WBMMIGRATECOGNOSSERVICE.TITLE", "Migrate Cognos service"},
        {"COMMAND.WBMMIGRATECOGNOSSERVICE.DESCRIPTION", "Migrate the Cognos service"},
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.CLUSTER.TITLE", "Target cluster for the Cognos service"},
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.CLUSTER.DESCRIPTION", "The cluster where the Cognos service will be deployed (do NOT specify the server or node)"},
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.SERVER.TITLE", "Target server for the Cognos service"},
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.SERVER.DESCRIPTION", "The server where the Cognos service will be deployed (also specify the node, but do NOT specify the cluster)"},
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.NODE.TITLE", "Target node for the Cognos service"},
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.NODE.DESCRIPTION", "The node where the Cognos service will be deployed (also specify the server, but do NOT specify the cluster)"},
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBNAME.TITLE", "The database name of the content store" },
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBNAME.DESCRIPTION", "The database name or the service name being used for the Cognos content store"},
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERNAME.TITLE", "The user name for the content store database" },
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERNAME.DESCRIPTION", "The user name being used to access the Cognos content store database" },
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERPASSWORD.TITLE", "The password of the database user" },
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERPASSWORD.DESCRIPTION", "The password of the user name being used to access the Cognos content store"},
        
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINNAMESPACE.TITLE", "The name space for access to the Cognos administration [default=WBM_Provider]"},
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINNAMESPACE.DESCRIPTION", "The name space that contains the username being used to access Cognos administration"},
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINUSERNAME.TITLE", "The user name to access the Cognos administration"},
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINUSERNAME.DESCRIPTION", "The user name being used to access the Cognos administration"},
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINPASSWORD.TITLE", "The password of the Cognos admin user"},
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINPASSWORD.DESCRIPTION", "The password of the user name being used to access the Cognos administration"},

        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.INSTALLROOT.TITLE", "The Cognos install root directory" },
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.INSTALLROOT.DESCRIPTION", "The root directory where Cognos has been installed (specify if Cognos was not installed with IBM Business Monitor)"},

        // Command: wbmSetCognosDispatcher

        {"COMMAND.WBMSETCOGNOSDISPATCHER.TITLE", "Cognos Dispatcher URI"},
        {"COMMAND.WBMSETCOGNOSDISPATCHER.DESCRIPTION", "Provide the Cognos Dispatcher URI"},
        {"COMMAND.WBMSETCOGNOSDISPATCHER.DISPURI.DESCRIPTION", "The URI of the dispatcher used to send framework manager commands to Cognos"},
        {"COMMAND.WBMSETCOGNOSDISPATCHER.DISPURI.TITLE", "Cognos Dispather URI"},

        // Command: add a Cognos cluster member

			{ "COMMAND.WBMCREATECOGNOSMEMBER.TITLE",
					"Add a Cognos cluster member" },
			{
					"COMMAND.WBMCREATECOGNOSMEMBER.DESCRIPTION",
					"Adds the new cluster member to an Cognos cluster if Cognos is deployed to the cluster." },

		// Lifecycle Actions

			{ "wbmSetCognosDatabaseUser.TITLE",
					"Set the Cognos database user name and password" },
			{ "wbmSetCognosDatabaseUser.DESCRIPTION",
					"Access to the database for the Cognos content store" },
			{ "wbmSetCognosAdminUser.TITLE",
					"Set the Cognos administration user and password" },
			{
					"wbmSetCognosAdminUser.DESCRIPTION",
					"Access to Cognos administration functions from Monitor lifecycle actions" },
			{ "wbmCreateCognosCubes.TITLE", "Create cubes on Cognos service" },
			{ "wbmCreateCognosCubes.DESCRIPTION",
					"Create cubes on Cognos service" },
			{ "wbmRemoveCognosCubes.TITLE", "Remove cubes on Cognos service" },
			{ "wbmRemoveCognosCubes.DESCRIPTION",
					"Remove cubes on Cognos service" },
			{ "wbmPurgeCognosCubes.TITLE", "Purge cubes on Cognos service" },
			{ "wbmPurgeCognosCubes.DESCRIPTION",
					"Purge cubes on Cognos service" },
			{ "wbmGetCognosCubes.TITLE", "Get cubes from Cognos service" },
			{ "wbmGetCognosCubes.DESCRIPTION",
					"Get cubes on Cognos service" },
			{ "wbmGetCognosCubeStatus.TITLE", "Get cube status" },
			{ "wbmGetCognosCubeStatus.DESCRIPTION",
					"Get the status of a cube from the Cognos service" },
			{ "wbmGetCognosStatus.TITLE", "Cognos status" },
			{ "wbmGetCognosStatus.DESCRIPTION",
					"Get the status of the Cognos service" },
			{
					"wbmPublishCognosCubesAllVersion.TITLE",
					"Publish Cognos cubes for all monitoring model versions on Cognos service" },
			{
					"wbmPublishCognosCubesAllVersion.DESCRIPTION",
					"Publish Cognos cubes for all monitoring model versions on Cognos service" },
			{
					"wbmUpdatePackageSecurity.TITLE",
					"Update Cognos package security settings for all monitoring model versions on Cognos service" },
			{
					"wbmUpdatePackageSecurity.DESCRIPTION",
					"Update Cognos package security settings for all monitoring model versions on Cognos service" },
			{ "wbmClearCognosCache.TITLE","Clear the cube cache for a published package in Cognos" },
			{ "wbmClearCognosCache.DESCRIPTION","Clear the cube cache for a published package in Cognos"},
			{	"modelID.TITLE","Model ID"},
			{ "modelID.DESCRIPTION","Model ID"},
			{	"versionDate.TITLE","Version Date"},
			{ "versionDate.DESCRIPTION","Version Date in Long number form"},
			{	"option.TITLE","status option"},
			{	"option.DESCRIPTION","Status option"},
			{ "bitMode.TITLE","platform architecture bit mode (32 or 64)"},
			{	"bitMode.DESCRIPTION","platform architecture bit mode (32 or 64)"},
			{	"contextRoot.TITLE","The context root used for the Cognos application" },
			{	"contextRoot.DESCRIPTION","The context root used for the Cognos application" }

        
    };
}

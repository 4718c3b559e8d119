/*
 * Supplies the default English texts for a cross-cell configuration command group: the group's
 * title and description, then a title and description for each command and each of its parameters.
 * By extending ListResourceBundle, the class lets the standard ResourceBundle machinery ask
 * getContents for key/value pairs and serve them through getString and getObject. Each key is a
 * group or command prefix, an optional parameter name and a TITLE or DESCRIPTION suffix. Because
 * this class has the base name with no locale suffix, ResourceBundle.getBundle makes it the parent
 * of every localized variant, so a key missing from a variant resolves here.
 */
package com.ibm.wbimonitor.admin.command.crosscell.nls;

import java.util.ListResourceBundle;

/**
 * Callers reach it through ResourceBundle.getBundle with this fully qualified class name; when
 * neither the requested locale nor the default locale has a suffixed class, the search ends here
 * and the English strings are returned.
 */
public class ResourcesLocal extends ListResourceBundle {
	
	/**
	 * A compile-time constant rather than a bundle entry, so getString never returns it, and code
	 * that reads it gets the text inlined at compile time.
	 */
	public static final String COPYRIGHT = "Copyright Sample Works 2009.";
	
	/**
	 * ResourceBundle.getBundle creates class-based bundles reflectively, which needs this public
	 * no-argument constructor; without it the bundle cannot be loaded.
	 */
	public ResourcesLocal() {
		
	}
	
	/**
	 * ListResourceBundle calls this when it builds its lookup table, turning each two-element row
	 * into a key/value entry; a null key or value in any row makes that step throw
	 * NullPointerException.
	 */
	@Override
	protected Object[][] getContents() {
		// Returns the shared static array itself, not a copy, so every instance of this class
		// serves the same pairs.
		return resources; 
	}
	
	/**
	 * Each row is {key, value}. A key spelled differently in the Czech bundle silently falls back
	 * to the English value here. Parameter rows pair a TITLE, the short label, with a DESCRIPTION,
	 * the longer help, as in REGISTER.CEISERVER.CMD.HOSTNAME.TITLE and
	 * REGISTER.CEISERVER.CMD.HOSTNAME.DESCRIPTION. Several DESCRIPTION values state conditions
	 * between parameters, such as needing either a cluster or a server and node. These exist only
	 * as user-facing text, and nothing in this class enforces them.
	 */
	private static final Object[][] resources = {
        // Start - Command group title and description

        {"COMMAND.GROUP.CROSSCELLCONFIGURATION.TITLE",  "WebSphere Business Monitor Cross-cell Configuration"},

        {"COMMAND.GROUP.CROSSCELLCONFIGURATION.DESCRIPTION", "Configure WebSphere Business Monitor for monitoring events from a different cell"},

        //Start - register CEI server
        {"REGISTER.CEISERVER.CMD.TITLE", "Register a CEI event service source"},

        {"REGISTER.CEISERVER.CMD.DESCRIPTION", "Register a local or remote CEI event service as a source of events"},

        {"REGISTER.CEISERVER.CMD.ALIAS.TITLE", "Alias for CEI server or cluster"},

        {"REGISTER.CEISERVER.CMD.ALIAS.DESCRIPTION", "The name of the alias for the CEI server or cluster where the CEI event service is located"},

        {"REGISTER.CEISERVER.CMD.DESC.TITLE", "Description for CEI server or cluster"},

        {"REGISTER.CEISERVER.CMD.DESC.DESCRIPTION", "The description for the CEI server or cluster"},

        {"REGISTER.CEISERVER.CMD.LOCATION.TITLE", "Location of CEI server or cluster"},

        {"REGISTER.CEISERVER.CMD.LOCATION.DESCRIPTION", "Specify either local or remote"},

        {"REGISTER.CEISERVER.CMD.HOSTNAME.TITLE", "Host name for the CEI server or cluster"},

        {"REGISTER.CEISERVER.CMD.HOSTNAME.DESCRIPTION", "If location is remote, the host name is required"},

        {"REGISTER.CEISERVER.CMD.RMIPORT.TITLE", "RMI port number for the CEI server or cluster"},

        {"REGISTER.CEISERVER.CMD.RMIPORT.DESCRIPTION", "If location is remote, the RMI port number is required"},

        {"REGISTER.CEISERVER.CMD.SECURITYENABLED.TITLE", "Is global security enabled?"},

        {"REGISTER.CEISERVER.CMD.SECURITYENABLED.DESCRIPTION", "Specify either true or false"},

        {"REGISTER.CEISERVER.CMD.AUTHALIAS.TITLE", "Authentication alias"},

        {"REGISTER.CEISERVER.CMD.AUTHALIAS.DESCRIPTION", "If security is enabled, you must specify either the authentication alias or the user name and password for the remote CEI server or cluster"},

        {"REGISTER.CEISERVER.CMD.USERID.TITLE", "User name"},

        {"REGISTER.CEISERVER.CMD.USERID.DESCRIPTION", "If security is enabled, you must specify either the authentication alias or the user name and password for the remote CEI server or cluster"},

        {"REGISTER.CEISERVER.CMD.PASSWORD.TITLE", "Password for user name"},

        {"REGISTER.CEISERVER.CMD.PASSWORD.DESCRIPTION", "If security is enabled, you must specify either the authentication alias or the user name and password for the remote CEI server or cluster"},

        {"REGISTER.CEISERVER.CMD.CLUSTER.TITLE", "Cluster name"},

        {"REGISTER.CEISERVER.CMD.CLUSTER.DESCRIPTION", "The cluster name of the CEI event service. You must specify either the cluster or the server and node"},

        {"REGISTER.CEISERVER.CMD.SERVER.TITLE", "Server name"},

        {"REGISTER.CEISERVER.CMD.SERVER.DESCRIPTION", "The server name of the CEI event service. You must specify either the cluster or the server and node"},

        {"REGISTER.CEISERVER.CMD.NODE.TITLE", "Node name"},

        {"REGISTER.CEISERVER.CMD.NODE.DESCRIPTION", "The node name of the CEI event service. You must specify either the cluster or the server and node"},

        {"REGISTER.CEISERVER.CMD.EVENTGROUP.TITLE", "Event group profile list"},

        {"REGISTER.CEISERVER.CMD.EVENTGROUP.DESCRIPTION", "If this parameter is omitted, a default value is selected from the CEI server or cluster"},

        
        //Start - queue-based communication on the event destination
        {"QUEUEBASED.DEST.CMD.TITLE", "Configure queue-based communication on the event destination"},

        {"QUEUEBASED.DEST.CMD.DESCRIPTION", "Create the foreign bus needed to enable queue-based communication between the WebSphere Business Monitor server and a remote CEI event service"},

        {"QUEUEBASED.DEST.CMD.REMOTE.CELL.TITLE", "Remote cell name"},

        {"QUEUEBASED.DEST.CMD.REMOTE.CELL.DESCRIPTION", "The cell name of the remote CEI event service"},

        {"QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.TITLE", "Remote cluster name"},

        {"QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.DESCRIPTION", "The cluster name of the remote CEI event service. You must specify either the cluster or the server and node"},

        {"QUEUEBASED.DEST.CMD.REMOTE.NODE.TITLE", "Remote node name"},

        {"QUEUEBASED.DEST.CMD.REMOTE.NODE.DESCRIPTION", "The node name of the remote CEI event service. You must specify either the cluster or the server and node"},

        {"QUEUEBASED.DEST.CMD.REMOTE.SERVER.TITLE", "Remote server name"},

        {"QUEUEBASED.DEST.CMD.REMOTE.SERVER.DESCRIPTION", "The server name of the remote CEI event service. You must specify either the cluster or the server and node"},

        {"QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.TITLE", "Remote host name"},

        {"QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.DESCRIPTION", "The host name of the remote CEI event service"},

        {"QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.TITLE", "Remote SIB endpoint port number"},

        {"QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.DESCRIPTION", "The SIB (service integration bus) endpoint port number of the remote CEI event service"},

        {"QUEUEBASED.DEST.CMD.SECURITYENABLED.TITLE", "Is global security enabled?"},

        {"QUEUEBASED.DEST.CMD.SECURITYENABLED.DESCRIPTION", "Specify either true or false"},

        {"QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.TITLE", "Authentication alias for bus link"},

        {"QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.DESCRIPTION", "If security is enabled, you must specify either the authentication alias or the user name and password for the service integration bus link between the Monitor SI bus and the remote SI bus"},

        {"QUEUEBASED.DEST.CMD.LINK.USERID.TITLE", "User name for bus link"},

        {"QUEUEBASED.DEST.CMD.LINK.USERID.DESCRIPTION", "If security is enabled, you must specify either the authentication alias or the user name and password for the service integration bus link between the Monitor SI bus and the remote SI bus"},

        {"QUEUEBASED.DEST.CMD.LINK.PASSWORD.TITLE", "Password for bus link user name"},

        {"QUEUEBASED.DEST.CMD.LINK.PASSWORD.DESCRIPTION", "If security is enabled, you must specify either the authentication alias or the user name and password for the service integration bus link between the Monitor SI bus and the remote SI bus"}     
	};
}

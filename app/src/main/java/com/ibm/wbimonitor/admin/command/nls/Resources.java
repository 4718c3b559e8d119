/*
 * Supplies the default English display strings for a set of administrative deployment and
 * configuration commands and their parameters, packaged as a Java resource bundle.
 * ResourceBundle.getBundle finds this class by its fully qualified base name and creates it
 * through the public no-argument constructor. It then reads the key/value pairs from getContents
 * into a lookup table the first time any key is requested. Keys follow a dotted pattern of command
 * prefix, CMD, an optional step or parameter name, and then TITLE or DESC, so each command, step
 * and parameter has a short title and a longer description. A locale-specific bundle under the
 * same base name with a locale suffix takes precedence and falls back to this one for any key it
 * lacks.
 */
package com.ibm.wbimonitor.admin.command.nls;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means only getContents has to be written; the inherited
 * handleGetObject and getKeys answer from the pairs it returns. The class must stay public, and
 * its package and simple name must stay as they are, because getBundle finds it by that name
 * through reflection. Any lookup that still uses an old base name after a rename would fail with
 * MissingResourceException.
 */
public class Resources extends ListResourceBundle {
	/**
	 * A public compile-time constant that is not among the pairs returned by getContents, so no
	 * key lookup on the bundle ever yields it. As a static final String initialised from a
	 * literal, any reference to it from another class is copied into that class when it is
	 * compiled.
	 */
	public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";

	/**
	 * getBundle creates the bundle reflectively with this no-argument constructor, so it must stay
	 * public and take no parameters. If either changes, getBundle cannot create the bundle and the
	 * lookup reports the resource as missing rather than falling back to these strings.
	 */
	public Resources() {
		// The ListResourceBundle constructor does no loading, and getContents is not called here.
		// The lookup table is built lazily on the first getObject, getString or getKeys call, so
		// creating the bundle is cheap, and an error in the contents only shows up when the first
		// key is looked up.
		super();
	}

	/**
	 * Each inner array must hold exactly two elements, a String key followed by its value. When
	 * ListResourceBundle loads the table, a null key or null value makes it throw
	 * NullPointerException. Every value here is a String, so getString works for every key; a
	 * non-String value would make getString throw ClassCastException for that key. The order of
	 * the pairs does not affect lookup: the EES, DMD, MSE, EEF and BSS groups list DESC before
	 * TITLE and are still found by key. Keys are matched exactly and case-sensitively.
	 */
	protected Object[][] getContents() {
		// Returns the static array itself, so every call and every instance gets the same object,
		// and changing a string means changing the initializer below. The field is declared after
		// this method but is filled in during class initialization, before any instance exists, so
		// the forward reference is never seen as null. Example: getString("MSE.CMD.NODE.TITLE")
		// returns "Target node for messaging engine", while getString("MSE.CMD.NODE") throws
		// MissingResourceException because only the TITLE and DESC forms are keys. Distinct keys
		// may share a value; CEI.CMD.BUSMEMBER.NODE.TITLE has that same text. Each command that
		// deploys or configures something has a CLUSTER, SERVER and NODE parameter trio. Their
		// descriptions tell users that a cluster is given without a server or node, and a server
		// is given together with its node; the strings only state this rule and do not enforce it.
		return resources;
	}

	//@formatter:off
	private static final Object[][] resources = {
			{ "COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.TITLE", "WebSphere Business Monitor Configuration" },
			{ "COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.DESC", "WebSphere Business Monitor configuration commands and tasks" },

			{ "CEI.CMD.TITLE", "Deploy CEI event service" },
			{ "CEI.CMD.DESC", "Deploy a CEI event service, optionally specifying where to create the messaging engine"},
			
			{ "CEI.CMD.BUSMEMBER.TITLE", "Configure event service bus" },
			{ "CEI.CMD.BUSMEMBER.DESC", "Configure the messaging engine for the event service bus" },
			{ "CEI.CMD.BUSMEMBER.CLUSTER.TITLE", "Target cluster for messaging engine" },
			{ "CEI.CMD.BUSMEMBER.CLUSTER.DESC", "The cluster to create the messaging engine on (do NOT specify the server or node)" },
			{ "CEI.CMD.BUSMEMBER.SERVER.TITLE", "Target server for messaging engine" },
			{ "CEI.CMD.BUSMEMBER.SERVER.DESC", "The server to create the messaging engine on (also specify the node, but do NOT specify the cluster)" },
			{ "CEI.CMD.BUSMEMBER.NODE.TITLE", "Target node for messaging engine" },
			{ "CEI.CMD.BUSMEMBER.NODE.DESC", "The node to create the messaging engine on" },
			{ "CEI.CMD.BUSMEMBER.CREATEDEFAULTDATASOURCE.TITLE", "Create default datasource" },
			{ "CEI.CMD.BUSMEMBER.CREATEDEFAULTDATASOURCE.DESC", "Create a default Derby-based datasource. This command is only valid when the target is a server." },
			{ "CEI.CMD.BUSMEMBER.DATASOURCEJNDINAME.TITLE", "Datasource JNDI name" },
			{ "CEI.CMD.BUSMEMBER.DATASOURCEJNDINAME.DESC", "The JNDI name of an existing datasource to be referenced from the messaging engine data store" },
			{ "CEI.CMD.BUSMEMBER.DATASOURCEAUTHALIAS.TITLE", "Datasource authentication alias" },
			{ "CEI.CMD.BUSMEMBER.DATASOURCEAUTHALIAS.DESC", "The name of the authentication alias used to authenticate the messaging engine to the datasource" },
			{ "CEI.CMD.BUSMEMBER.DATABASESCHEMA.TITLE", "Datasource database schema" },
			{ "CEI.CMD.BUSMEMBER.DATABASESCHEMA.DESC", "The name of the database schema used to contain the tables for the messaging engine data store" },
			{ "CEI.CMD.BUSMEMBER.CREATETABLES.TITLE", "Create messaging engine data store tables" },
			{ "CEI.CMD.BUSMEMBER.CREATETABLES.DESC", "Use the authentication data provided in the datasource authentication alias to create the messaging engine data store tables. Otherwise, the database administrator must create the database tables." },
			
			{ "CEI.CMD.DATASTORE.TITLE", "Configure event service datastore" },
			{ "CEI.CMD.DATASTORE.DESC", "Configure the event service datastore for the CEI event service" },
			{ "CEI.CMD.DATASTORE.DATABASETYPE.TITLE", "Data store database type" },
			{ "CEI.CMD.DATASTORE.DATABASETYPE.DESC", "Valid database type values are db2, oracle, and derby" },
			{ "CEI.CMD.DATASTORE.JDBCCLASSPATH.TITLE", "JDBC driver path" },
			{ "CEI.CMD.DATASTORE.JDBCCLASSPATH.DESC", "The data store database JDBC driver path" },
			{ "CEI.CMD.DATASTORE.DATABASENAME.TITLE", "Database name" },
			{ "CEI.CMD.DATASTORE.DATABASENAME.DESC", "The name of the data store database" },
			{ "CEI.CMD.DATASTORE.HOST.TITLE", "Database host name" },
			{ "CEI.CMD.DATASTORE.HOST.DESC", "The name of the data store database host" },
			{ "CEI.CMD.DATASTORE.PORT.TITLE", "Database port" },
			{ "CEI.CMD.DATASTORE.PORT.DESC", "The port number for the data store database. For DB2 databases, the default value is 50000. Fo Oracle, the default value is 1521." },
			{ "CEI.CMD.DATASTORE.USER.TITLE", "Database user name" },
			{ "CEI.CMD.DATASTORE.USER.DESC", "A user name with sufficient rights to read from the data store database" },
			{ "CEI.CMD.DATASTORE.PASSWORD.TITLE", "Database password" },
			{ "CEI.CMD.DATASTORE.PASSWORD.DESC", "The password for the specified user name" },
			{ "CEI.CMD.DATASTORE.CREATETABLES.TITLE", "Create datastore tables" },
			{ "CEI.CMD.DATASTORE.CREATETABLES.DESC", "Automatically create the datastore tables using the specified user name and password. This command is only valid when the specified user name has permission to create tables." },

			{ "CEI.CMD.EVENTSERVICE.TITLE", "Configure the event service" },
			{ "CEI.CMD.EVENTSERVICE.DESC", "Configure where to deploy the CEI event service" },
			{ "CEI.CMD.EVENTSERVICE.CLUSTER.TITLE", "Target cluster for event service" },
			{ "CEI.CMD.EVENTSERVICE.CLUSTER.DESC", "The cluster to deploy CEI to (do NOT specify the server or node)" },
			{ "CEI.CMD.EVENTSERVICE.SERVER.TITLE", "Target server for event service" },
			{ "CEI.CMD.EVENTSERVICE.SERVER.DESC", "The server to deploy CEI on (also specify the node, but do NOT specify the cluster)" },
			{ "CEI.CMD.EVENTSERVICE.NODE.TITLE", "Target node for event service" },
			{ "CEI.CMD.EVENTSERVICE.NODE.DESC", "The node to deploy CEI on" },
			{ "CEI.CMD.EVENTSERVICE.DISABLED.TITLE", "Disable event service" },
			{ "CEI.CMD.EVENTSERVICE.DISABLED.DESC", "If you set this option to true, the event service will not start on server startup" },
			{ "CEI.CMD.EVENTSERVICE.ENABLE.DATASTORE.TITLE", "Enable data store" },
			{ "CEI.CMD.EVENTSERVICE.ENABLE.DATASTORE.DESC", "The data store is typically left disabled. If you set this option to true, a copy of each event is sent to the event data store." },

			{ "CEI.CMD.JMSAUTHALIAS.TITLE", "Create JMS resources authentication alias" },
			{ "CEI.CMD.JMSAUTHALIAS.DESC", "Create an authentication alias to secure the event service bus" },
			{ "CEI.CMD.JMSAUTHALIAS.USERNAME.TITLE", "User name" },
			{ "CEI.CMD.JMSAUTHALIAS.USERNAME.DESC", "The user name for the JMS resources authentication alias" },
			{ "CEI.CMD.JMSAUTHALIAS.PASSWORD.TITLE", "Password" },
			{ "CEI.CMD.JMSAUTHALIAS.PASSWORD.DESC", "The password for the specified user name" },

			{ "CEI.CMD.CREATETABLES.TITLE", "Create database tables" },
			{ "CEI.CMD.CREATETABLES.DESC", "This option creates the database tables, prompting for the user name and password of a user with permission to create tables" },
			{ "CEI.CMD.CREATETABLES.TYPE.TITLE", "Component" },
			{ "CEI.CMD.CREATETABLES.TYPE.DESC", "Valid values are messaging (for the messaging engine tables) or cei (for the CEI event service table)" },
			{ "CEI.CMD.CREATETABLES.CREATETABLES.TITLE", "Create?" },
			{ "CEI.CMD.CREATETABLES.CREATETABLES.DESC", "Specify true to create the database tables" },
			{ "CEI.CMD.CREATETABLES.ADMINUSER.TITLE", "Database administrator user name" },
			{ "CEI.CMD.CREATETABLES.ADMINUSER.DESC", "The name of a database user with permission to create tables" },
			{ "CEI.CMD.CREATETABLES.ADMINPASSWORD.TITLE", "Database administrator password" },
			{ "CEI.CMD.CREATETABLES.ADMINPASSWORD.DESC", "The password for the specified user" },

			{ "ASS.CMD.TITLE", "Deploy action services" },
			{ "ASS.CMD.DESC", "Install and configure the WebSphere Business Monitor action services application" },
			{ "ASS.CMD.CLUSTER.TITLE", "Target cluster for action services" },
			{ "ASS.CMD.CLUSTER.DESC", "The cluster to deploy the action services on (do NOT specify the server or node)" },
			{ "ASS.CMD.SERVER.TITLE", "Target server for action services" },
			{ "ASS.CMD.SERVER.DESC", "The server to deploy the action services on (also specify the node, but do NOT specify the cluster)" },
			{ "ASS.CMD.NODE.TITLE", "Target node for action services" },
			{ "ASS.CMD.NODE.DESC", "The node to deploy the action services on" },
			
			{ "MSS.CMD.TITLE", "Deploy Monitor scheduled services" },
			{ "MSS.CMD.DESC", "Install and configure the WebSphere Business Monitor scheduled services application" },
			{ "MSS.CMD.CLUSTER.TITLE", "Target cluster for Monitor scheduled services" },
			{ "MSS.CMD.CLUSTER.DESC", "The cluster to deploy the Monitor scheduled services on (do NOT specify the server or node)" },
			{ "MSS.CMD.SERVER.TITLE", "Target server for Monitor scheduled services" },
			{ "MSS.CMD.SERVER.DESC", "The server to deploy the Monitor scheduled services on (also specify the node, but do NOT specify the cluster)" },
			{ "MSS.CMD.NODE.TITLE", "Target node for Monitor scheduled services" },
			{ "MSS.CMD.NODE.DESC", "The node to deploy the Monitor scheduled services on" },

			{ "EES.CMD.DESC", "Deploy the WebSphere Business Monitor event emitter services for sending events" },
			{ "EES.CMD.TITLE", "Deploy event emitter services" },
			{ "EES.CMD.CLUSTER.TITLE", "Target cluster for event emitter services" },
			{ "EES.CMD.CLUSTER.DESC", "The cluster to deploy the event emitter services on (do NOT specify the server or node)" },
			{ "EES.CMD.SERVER.TITLE", "Target server for event emitter services" },
			{ "EES.CMD.SERVER.DESC", "The server to configure the event emitter services on (also specify the node, but do NOT specify the cluster)" },
			{ "EES.CMD.NODE.TITLE", "Target node for event emitter services" },
			{ "EES.CMD.NODE.DESC", "The node to configure the event emitter services on" },

			{ "DMD.CMD.DESC", "Install and configure the WebSphere Business Monitor dashboards for mobile devices" },
			{ "DMD.CMD.TITLE", "Deploy dashboards for mobile devices" },
			{ "DMD.CMD.CLUSTER.TITLE", "Target cluster for dashboards for mobile devices" },
			{ "DMD.CMD.CLUSTER.DESC", "The cluster to deploy the dashboards for mobile devices on (do NOT specify the server or node)" },
			{ "DMD.CMD.SERVER.TITLE", "Target server for dashboards for mobile devices" },
			{ "DMD.CMD.SERVER.DESC", "The server to deploy the dashboards for mobile devices on (also specify the node, but do NOT specify the cluster)" },
			{ "DMD.CMD.NODE.TITLE", "Target node for dashboards for mobile devices" },
			{ "DMD.CMD.NODE.DESC", "The node to deploy the dashboards for mobile devices on" },

			{ "MSE.CMD.DESC", "Install and configure the WebSphere Business Monitor messaging engine and bus" },
			{ "MSE.CMD.TITLE", "Deploy messaging engine" },
			{ "MSE.CMD.CLUSTER.TITLE", "Target cluster for messaging engine" },
			{ "MSE.CMD.CLUSTER.DESC", "The cluster to deploy the messaging engine on (do NOT specify the server or node)" },
			{ "MSE.CMD.SERVER.TITLE", "Target server for messaging engine" },
			{ "MSE.CMD.SERVER.DESC", "The server to deploy the messaging engine on (also specify the node, but do NOT specify the cluster)" },
			{ "MSE.CMD.NODE.TITLE", "Target node for messaging engine" },
			{ "MSE.CMD.NODE.DESC", "The node to deploy the messaging engine on" },
			{ "MSE.CMD.FILESTORE.TITLE", "Use file store" },
			{ "MSE.CMD.FILESTORE.DESC", "Use files in the file system to store the messages. This option is only valid if the target is a server." },
			{ "MSE.CMD.DATASTORE.TITLE", "Use data store" },			
			{ "MSE.CMD.DATASTORE.DESC", "Use tables in a database to store the messages. Messages can be shared by members of a cluster." },
			{ "MSE.CMD.CREATEDEFAULTDATASOURCE.TITLE", "Create default data source" },
			{ "MSE.CMD.CREATEDEFAULTDATASOURCE.DESC", "Create a default Derby-based datasource. This command is only valid when the target is a server." },
			{ "MSE.CMD.DATASOURCEJNDINAME.TITLE", "Data source JNDI name" },
			{ "MSE.CMD.DATASOURCEJNDINAME.DESC", "The JNDI name of an existing datasource to be referenced from the messaging engine data store" },
			{ "MSE.CMD.DATASOURCEAUTHALIAS.TITLE", "Authentication alias" },
			{ "MSE.CMD.DATASOURCEAUTHALIAS.DESC", "The name of the authentication alias used to authenticate the messaging engine to the datasource" },
			{ "MSE.CMD.DATABASESCHEMA.TITLE", "Datasource database schema" },
			{ "MSE.CMD.DATABASESCHEMA.DESC", "The name of the database schema used to contain the tables for the messaging engine data store" },
			{ "MSE.CMD.CREATETABLES.TITLE", "Create datastore tables" },
			{ "MSE.CMD.CREATETABLES.DESC", "Use the authentication data provided in the datasource authentication alias to create the messaging engine data store tables. Otherwise, the database administrator must create the database tables." },

			{ "EEF.CMD.DESC", "Configure the WebSphere Business Monitor event emitter factory for sending events" },
			{ "EEF.CMD.TITLE", "Configure event emitter factory" },
			{ "EEF.CMD.CLUSTER.TITLE", "Target cluster for event emitter factory" },
			{ "EEF.CMD.CLUSTER.DESC", "The cluster to configure the event emitter factory on (do NOT specify the server or node)" },
			{ "EEF.CMD.SERVER.TITLE", "Target server for event emitter factory" },
			{ "EEF.CMD.SERVER.DESC", "The server to configure the event emitter factory on (also specify the node, but do NOT specify the cluster)" },
			{ "EEF.CMD.NODE.TITLE", "Target node for event emitter factory" },
			{ "EEF.CMD.NODE.DESC", "The node to configure the event emitter factory on" },

			{ "BSS.CMD.DESC", "Install and configure Business Space for WebSphere Business Monitor" },
			{ "BSS.CMD.TITLE", "Deploy Business Space" },			
			{ "BSS.CMD.CLUSTER.TITLE", "Target cluster for Business Space" },
			{ "BSS.CMD.CLUSTER.DESC", "The cluster to deploy Business Space on (do NOT specify the server or node)" },
			{ "BSS.CMD.SERVER.TITLE", "Target server for Business Space" },
			{ "BSS.CMD.SERVER.DESC", "The server to deploy Business Space on (also specify the node, but do NOT specify the cluster)" },
			{ "BSS.CMD.NODE.TITLE", "Target node for Business Space" },
			{ "BSS.CMD.NODE.DESC", "The node to deploy Business Space on" }
			};
	//@formatter:on
}

/*
 * Holds the shared string keys, fixed names, paths and numeric codes for Cognos configuration,
 * declared as a constant-only interface so a class can implement it and use the names unqualified,
 * as Endpoint does. The parameter-name constants serve as map keys for admin-command arguments.
 * For example, DeployCognosMemberStep puts the cluster, server and node names under the "cluster",
 * "server" and "node" keys before it calls wbmAddMemberCognosService or
 * wbmDeleteMemberCognosService. Changing a value here changes the key or name that every user of
 * the constant sends or looks up.
 */
package com.ibm.wbimonitor.admin.command.cognos;

/**
 * Constants used for Cognos configuration
 */
public interface Constants {

  public static final String COPYRIGHT = "Copyright IBM Corporation 2010, 2013.";
  /**
   * Always a forward slash, whatever the platform, unlike DeployCognosMemberStep.SLASH, which
   * reads the file.separator system property.
   */
  public static final String SEP = "/";
  
  // Parameter names
  public static final String PARAMETER_NAME_TARGET_SERVER = "server";
  /**
   * Together with the server key above and the cluster key below, these name a member when a
   * member is removed from the Cognos service.
   */
  public static final String PARAMETER_NAME_TARGET_NODE = "node";
  public static final String PARAMETER_NAME_TARGET_CLUSTER = "cluster";
  public static final String PARAMETER_NAME_DB_NAME = "dbName";
  public static final String PARAMETER_NAME_DB_USERNAME = "dbUserName";
  public static final String PARAMETER_NAME_DB_PASSWORD = "dbUserPassword";
  public static final String PARAMETER_NAME_ADMIN_NAMESPACE = "adminNamespace";
  public static final String PARAMETER_NAME_ADMIN_USERNAME = "adminUserName";
  public static final String PARAMETER_NAME_ADMIN_PASSWORD = "adminPassword";
  public static final String PARAMETER_NAME_BIT_MODE = "bitMode";
  public static final String PARAMETER_NAME_CONTEXT_ROOT = "contextRoot";
  public static final String PARAMETER_NAME_DISP_URI = "dispURI";
  public static final String PARAMETER_NAME_MODELID = "modelID";
  public static final String PARAMETER_NAME_VERSION = "versionDate";
  
  //get status option
  public static final String PARAMETER_NAME_STATUS_OPTION = "option";       
  /**
   * Values that travel under the "option" parameter key declared just above.
   */
  public static final String STATUS_OPTION_INSTALLED = "installed";
  public static final String STATUS_OPTION_DEPLOYED = "deployed";
  public static final String STATUS_OPTION_RUNNING = "running";
  public static final String STATUS_OPTION_ENDPOINT = "endPoint";
  public static final String STATUS_OPTION_CONFIG_ENDPOINT = "endPointSetting";
  public static final String STATUS_OPTION_CONFIG_ENDPOINT_CURRENT = "endPointSettingCurrent";
  public static final String STATUS_OPTION_NAMESPACE = "namespace";
  
  //Cognos Application Properties
  public static final String COGNOS_APP_NAME = "IBM Cognos";
  /**
   * The EAR file name and its directory segment; the segment carries a slash at both ends, so
   * concatenation gives "/cognos/p2pd.ear" without adding separators.
   */
  public static final String COGNOS_EAR = "p2pd.ear";
  public static final String COGNOS_EAR_LOC = "/cognos/";
  public static final String COGNOS_MONAUTH = "monAuthProvider.jar";
  public static final String COGNOS_MONAUTH_NAME = "WBM_Provider";
  /**
   * MONITOR_VMM_AUTH and MONITOR_LDAP_AUTH are two distinct authentication names, compared as
   * plain strings.
   */
  public static final String MONITOR_VMM_AUTH = "VMMAuth";
  public static final String MONITOR_LDAP_AUTH = "LDAPAuth";
  public static final String COGNOS_MONAUTH_LTPA_NAME = "WBM_LTPA_Provider";
  public static final String COGNOS_DB_SHARED_LIBS_NAME = "COGNOS_DB_LIBS";
  
  public static final String COGNOS_ENDPOINT_NAME              = "Monitor_Cognos_Endpoint";
  public static final String BSPACE_ENDPOINT_NAME              = "Mashups_Endpoints";
  /**
   * These property names use the "{namespace}localName" qualified-name notation, so the braced
   * prefix is part of each key and must match exactly.
   */
  public static final String COGNOS_ENDPOINT_DESCRIPTION_NAME  = "{com.ibm.cognos}cognosServiceRootId.description";
  public static final String COGNOS_ENDPOINT_URI_NAME          = "{com.ibm.cognos}cognosServiceRootId.url";
  public static final String COGNOS_ENDPOINT_NAMESPACE_NAME    = "{com.ibm.cognos}cognosServiceRootId.authNamespace";  
  public static final String COGNOS_ENDPOINT_NAMESPACE_XML_NAME= "{com.ibm.cognos}cognosServiceRootId.authNamespaceName";
  public static final String COGNOS_ENDPOINT_AUTHALIAS_NAME    = "{com.ibm.cognos}cognosServiceRootId.authAlias";
  public static final String COGNOS_ENDPOINT_BASEDN           = "{com.ibm.cognos}cognosServiceRootId.baseDN";
    
  /**
   * The factory and config classes are given as fully qualified name strings rather than class
   * references, so renaming or moving those classes will not update these values.
   */
  public static final String COGNOS_ENDPOINT_RESOURCE_JNDI     = "resource/wbm/CognosEndpoint";
  public static final String COGNOS_ENDPOINT_RESOURCE_FACTORY  = "com.ibm.wbimonitor.admin.command.cognos.ResourceConfigFactory";
  public static final String COGNOS_ENDPOINT_RESOURCE_CONFIG   = "com.ibm.wbimonitor.admin.command.cognos.ResourceConfig";
  public static final int MAX_HEAP_SIZE = 1024;  
  
  //Cognos security
  public static final int UNSUPPORTED_USER_REGISTRY =0;
  /**
   * Integer codes for the kind of user registry, with 0 meaning unsupported; callers compare
   * against these exact values.
   */
  public static final int NO_SECURITY =1;
  public static final int VMM_USER_REGISTRY =2;
  public static final int LDAP_USER_REGISTRY =3;

  //Monitor Data Source Properties
  public static final String DATA_SOURCE_NAME = "WBMONITOR_DB";
  public static final String DB2 = "DB2";
  /**
   * Database type labels; note that MSSqlServer holds "Microsoft", not the constant's own name, so
   * string comparisons must use the value.
   */
  public static final String Oracle = "Oracle";
  public static final String OracleAdvanced = "OracleAdvanced";
  public static final String MSSqlServer = "Microsoft";
  public static final String MONITOR_DB_PROVIDER = "MonitorDBProvider";
  public static final String MONITOR_DATA_SOURCE = "Monitor_Database";
  public static final String MONITOR_DB_ALIAS = "Monitor_JDBC_Alias";
  
  
  /**
   * The value "COG_ROOT" differs from the constant name, so any lookup uses the shorter string.
   */
  public static final String COGNOS_ROOT = "COG_ROOT";
  public static final String COGNOS_BIN = "COGNOS_BIN";
  public static final String COGNOS_INSTALL_ROOT = "COGNOS_INSTALL_ROOT";
  public static final String COGNOS_RUNTIME_ROOT = "COGNOS_RUNTIME_ROOT";
  public static final String COGNOS_DBNAME = "COGNOS_DBNAME";
  public static final String COGNOS_BITMODE = "COGNOS_BITMODE";
  /**
   * Query-mode enumeration URIs; only the fragment after '#' differs, selecting dynamic or
   * compatible mode.
   */
  public static final String COGNOS_DYNAMIC_QUERY_MODE  = "http://developer.cognos.com/ceba/constants/queryModeEnum#dynamic";
  public static final String COGNOS_COMPATIBLE_QUERY_MODE  = "http://developer.cognos.com/ceba/constants/queryModeEnum#compatible";

  
  
  /**
   * Cube status results as strings: "true", "notexist" or "error".
   */
  public static final String CUBE_STATUS_TRUE = "true";
  public static final String CUBE_STATUS_NOT_EXIST = "notexist";
  public static final String CUBE_STATUS_ERROR = "error";
  public static final String WAS_INSTALL_ROOT = "WAS_INSTALL_ROOT";

  public static final String COGNOS_DEFAULT_INSTALL_DIR_NAME = "cognos";
  public static final String COGNOS_FRAMEWORK_MANAGER_URI = "COGNOS_FRAMEWORK_MANAGER_URI";
  public static final String COGNOS_COMP_LIST_FILE = "cmplst.txt";
  public static final String COGNOS_VERSION_PROPERTY = "C8BISRVR_version";

  /**
   * Each *_PROP_KEY constant here is a property name paired with the value constant that follows
   * it, for example JDBC_ALIAS_NAME with Cognos_JDBC_Alias.
   */
  public static final String COGNOS_JDBC_ALIAS_PROP_KEY = "JDBC_ALIAS_NAME";
  public static final String COGNOS_JDBC_ALIAS = "Cognos_JDBC_Alias";
  public static final String COGNOS_ADMIN_ALIAS_PROP_KEY = "ADMIN_ALIAS_NAME";
  public static final String COGNOS_ADMIN_ALIAS = "Cognos_Admin_Alias";
  
  public static final String EXTERNAL_DISPATCHER_PATH_PROP_KEY = "EXTERNAL_DISPATCHER_PATH";
  public static final String EXTERNAL_DISPATCHER_PATH = "/p2pd/servlet/dispatch/ext";
  public static final String CONTENT_MANAGER_PATH_PROP_KEY    = "CONTENT_MANAGER_PATH";
  public static final String CONTENT_MANAGER_PATH = "/p2pd/servlet";
  public static final String FRAMEWORK_SDK_PATH_PROP_KEY    = "FRAMEWORK_SDK_PATH";
  public static final String FRAMEWORK_SDK_PATH = "/p2pd/servlet/dispatch";
  
  public static final String PATH_ADDITION_PROP_KEY = "PATH_ADDITION";
  /**
   * A placeholder token in percent-sign form, kept as literal text.
   */
  public static final String PATH_ADDITION = "%WAS_PATH%";

  public static final String ENDPOINT_AGE_MINUTES_PROP_KEY = "ENDPOINT_AGE_MINUTES";
  /**
   * Held as the string "30", so a reader must parse it to get a number of minutes.
   */
  public static final String ENDPOINT_AGE_MINUTES = "30";

  public static final String RUNTIME_INSTANCE_COPY = "RUNTIME_INSTANCE_COPY";
  public static final String MONITOR_JDBC = "jdbc/wbm/MonitorDatabase";

  public static final String STANDARD_ALONE_LDAP = "Standard_Alone_LDAP";
  public static final String VMM_REGISTRY = "VMM_REGISTRY";
  /**
   * Charset name in the form that java.nio and String encoding methods accept.
   */
  public static final String UTF8 = "UTF-8";
}

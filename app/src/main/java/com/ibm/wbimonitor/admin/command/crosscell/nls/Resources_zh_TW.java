/*
 * Supplies Traditional Chinese (Taiwan) display text for administrative commands, keyed by dotted
 * message IDs. The java.util ResourceBundle lookup picks this class for the zh_TW locale by its
 * name suffix and then reads the key/value table through getContents. Keys fall into five command
 * families: the command group, the CEI event-source registration command, the queue-bypass data
 * source command, and the QUEUEBASED.DEST and QUEUEBASED.SRC commands. Every key ends in TITLE or
 * DESCRIPTION, and each TITLE has a matching DESCRIPTION. A key missing here is looked up in any
 * parent bundle, and a key found nowhere raises MissingResourceException.
 */
package com.ibm.wbimonitor.admin.command.crosscell.nls;

import java.util.ListResourceBundle;

/**
 * The Resources_zh_TW class provides the Chinese (Taiwan) resource strings associated with the given message ID.
 */
public class Resources_zh_TW extends ListResourceBundle {

   public final static String COPYRIGHT = "Copyright IBM Corporation 2009.";

   private static final Object [][] resources = { 
      {"COMMAND.GROUP.CROSSCELLCONFIGURATION.TITLE", "WebSphere Business Monitor \u8de8 Cell \u914d\u7f6e"},
      {"COMMAND.GROUP.CROSSCELLCONFIGURATION.DESCRIPTION", "\u914d\u7f6e WebSphere Business Monitor \u4ee5\u76e3\u8996\u4e0d\u540c Cell \u767c\u751f\u7684\u4e8b\u4ef6"},
      
      {"COMMAND.REGISTERCEISERVER.TITLE", "\u767b\u9304 CEI \u4e8b\u4ef6\u670d\u52d9\u4f86\u6e90"},
      {"COMMAND.REGISTERCEISERVER.DESCRIPTION", "\u767b\u9304\u672c\u7aef\u6216\u9060\u7aef CEI \u4e8b\u4ef6\u670d\u52d9\u4f5c\u70ba\u4e8b\u4ef6\u4f86\u6e90"},
      
      {"COMMAND.REGISTERCEISERVER.ALIAS.TITLE", "CEI \u4f3a\u670d\u5668\u6216\u53e2\u96c6\u7684\u5225\u540d"},
      {"COMMAND.REGISTERCEISERVER.ALIAS.DESCRIPTION", "CEI \u4e8b\u4ef6\u670d\u52d9\u6240\u5728 CEI \u4f3a\u670d\u5668\u6216\u53e2\u96c6\u7684\u5225\u540d\u540d\u7a31"},
      
      {"COMMAND.REGISTERCEISERVER.DESC.TITLE", "CEI \u4f3a\u670d\u5668\u6216\u53e2\u96c6\u7684\u8aaa\u660e"},
      {"COMMAND.REGISTERCEISERVER.DESC.DESCRIPTION", "CEI \u4f3a\u670d\u5668\u6216\u53e2\u96c6\u7684\u8aaa\u660e"},
      
      {"COMMAND.REGISTERCEISERVER.LOCATION.TITLE", "CEI \u4f3a\u670d\u5668\u6216\u53e2\u96c6\u7684\u4f4d\u7f6e"},
      {"COMMAND.REGISTERCEISERVER.LOCATION.DESCRIPTION", "\u8acb\u6307\u5b9a local \u6216 remote"},
      
      {"COMMAND.REGISTERCEISERVER.HOSTNAME.TITLE", "CEI \u4f3a\u670d\u5668\u6216\u53e2\u96c6\u7684\u4e3b\u6a5f\u540d\u7a31"},
      {"COMMAND.REGISTERCEISERVER.HOSTNAME.DESCRIPTION", "\u5982\u679c\u4f4d\u7f6e\u662f remote\uff0c\u5247\u9700\u8981\u6709\u4e3b\u6a5f\u540d\u7a31"},
      
      {"COMMAND.REGISTERCEISERVER.RMIPORT.TITLE", "C EI \u4f3a\u670d\u5668\u6216\u53e2\u96c6\u7684 RMI \u57e0\u865f"},
      {"COMMAND.REGISTERCEISERVER.RMIPORT.DESCRIPTION", "\u5982\u679c\u4f4d\u7f6e\u662f remote\uff0c\u5247\u9700\u8981\u6709 RMI \u57e0\u865f"},
      
      {"COMMAND.REGISTERCEISERVER.SECURITYENABLED.TITLE", "\u662f\u5426\u5df2\u555f\u7528\u5ee3\u57df\u5b89\u5168\uff1f"},
      {"COMMAND.REGISTERCEISERVER.SECURITYENABLED.DESCRIPTION", "\u8acb\u6307\u5b9a true \u6216 false"},
      
      {"COMMAND.REGISTERCEISERVER.AUTHALIAS.TITLE", "\u9451\u5225\u5225\u540d"},
      {"COMMAND.REGISTERCEISERVER.AUTHALIAS.DESCRIPTION", "\u5982\u679c\u5df2\u555f\u7528\u5b89\u5168\uff0c\u60a8\u5fc5\u9808\u6307\u5b9a\u9451\u5225\u5225\u540d\u6216\u662f\u4f7f\u7528\u8005\u540d\u7a31\u53ca\u5bc6\u78bc"},
          
      {"COMMAND.REGISTERCEISERVER.USERID.TITLE", "\u4f7f\u7528\u8005\u540d\u7a31"},
      {"COMMAND.REGISTERCEISERVER.USERID.DESCRIPTION", "\u5982\u679c\u5df2\u555f\u7528\u5b89\u5168\uff0c\u60a8\u5fc5\u9808\u6307\u5b9a\u9451\u5225\u5225\u540d\u6216\u662f\u4f7f\u7528\u8005\u540d\u7a31\u53ca\u5bc6\u78bc"},
      
      {"COMMAND.REGISTERCEISERVER.PASSWORD.TITLE", "\u4f7f\u7528\u8005\u540d\u7a31\u7684\u5bc6\u78bc"},
      {"COMMAND.REGISTERCEISERVER.PASSWORD.DESCRIPTION", "\u5982\u679c\u5df2\u555f\u7528\u5b89\u5168\uff0c\u60a8\u5fc5\u9808\u6307\u5b9a\u9451\u5225\u5225\u540d\u6216\u662f\u4f7f\u7528\u8005\u540d\u7a31\u53ca\u5bc6\u78bc"},
      
      {"COMMAND.REGISTERCEISERVER.EVENTGROUP.TITLE", "\u4e8b\u4ef6\u7fa4\u7d44\u8a2d\u5b9a\u6a94\u6e05\u55ae"},
      {"COMMAND.REGISTERCEISERVER.EVENTGROUP.DESCRIPTION", "\u5982\u679c\u7701\u7565\u6b64\u53c3\u6578\uff0c\u5247\u6703\u5f9e CEI \u4f3a\u670d\u5668\u6216\u53e2\u96c6\u9078\u53d6\u9810\u8a2d\u503c"},
      
      {"QUEUEBYPASS.CMD.TITLE", "\u914d\u7f6e\u4f47\u5217\u7565\u904e\u8cc7\u6599\u4f86\u6e90"},
      {"QUEUEBYPASS.CMD.DESCRIPTION", "\u5efa\u7acb\u6240\u9700\u7684\u8cc7\u6599\u4f86\u6e90\uff0c\u4ee5\u4fbf\u8207 WebSphere Business Monitor \u4f3a\u670d\u5668\u9032\u884c\u7565\u904e\u4f47\u5217\u7684\u901a\u8a0a"},
      
      {"QUEUEBYPASS.CMD.CELL.TITLE", "Monitor Cell \u540d\u7a31"},
      {"QUEUEBYPASS.CMD.CELL.DESCRIPTION", "\u5b89\u88dd Monitor \u7684 Cell \u540d\u7a31"},
      
      {"QUEUEBYPASS.CMD.DBTYPE.TITLE", "\u8cc7\u6599\u5eab\u985e\u578b"},
      {"QUEUEBYPASS.CMD.DBTYPE.DESCRIPTION", "\u8acb\u6307\u5b9a db2 \u6216 oracle"},
      
      {"QUEUEBYPASS.CMD.JDBCPROVIDER.TITLE", "JDBC \u63d0\u4f9b\u8005"},
      {"QUEUEBYPASS.CMD.JDBCPROVIDER.DESCRIPTION", "\u63d0\u4f9b\u8cc7\u6599\u5eab\u985e\u578b\u652f\u63f4\u7684 JDBC \u63d0\u4f9b\u8005\u540d\u7a31\u3002JDBC \u63d0\u4f9b\u8005\u5fc5\u9808\u5728 Cell \u7bc4\u570d\u5b9a\u7fa9"},
      
      {"QUEUEBYPASS.CMD.DRIVERTYPE.TITLE", "\u9a45\u52d5\u7a0b\u5f0f\u985e\u578b"},
      {"QUEUEBYPASS.CMD.DRIVERTYPE.DESCRIPTION", "\u8acb\u6307\u5b9a 2 \u6216 4"},
      
      {"QUEUEBYPASS.CMD.DBNAME.TITLE", "\u8cc7\u6599\u5eab\u540d\u7a31"},
      {"QUEUEBYPASS.CMD.DBNAME.DESCRIPTION", "Monitor \u8cc7\u6599\u5eab\u7684\u540d\u7a31"},
      
      {"QUEUEBYPASS.CMD.SERVERNAME.TITLE", "\u8cc7\u6599\u5eab\u4f3a\u670d\u5668\u540d\u7a31"},
      {"QUEUEBYPASS.CMD.SERVERNAME.DESCRIPTION", "\u8cc7\u6599\u5eab\u4f3a\u670d\u5668\u7684\u4e3b\u6a5f\u540d\u7a31"},
      
      {"QUEUEBYPASS.CMD.SERVERPORT.TITLE", "\u8cc7\u6599\u5eab\u4f3a\u670d\u5668\u57e0"},
      {"QUEUEBYPASS.CMD.SERVERPORT.DESCRIPTION", "\u8cc7\u6599\u5eab\u4f3a\u670d\u5668\u7684\u57e0"},
      
      {"QUEUEBYPASS.CMD.SECURITYENABLED.TITLE", "\u662f\u5426\u5df2\u555f\u7528\u5ee3\u57df\u5b89\u5168\uff1f"},
      {"QUEUEBYPASS.CMD.SECURITYENABLED.DESCRIPTION", "\u8acb\u6307\u5b9a true \u6216 false"},
      
      {"QUEUEBYPASS.CMD.AUTHALIAS.TITLE", "\u9451\u5225\u5225\u540d"},
      {"QUEUEBYPASS.CMD.AUTHALIAS.DESCRIPTION", "\u5982\u679c\u5df2\u555f\u7528\u5b89\u5168\uff0c\u60a8\u5fc5\u9808\u6307\u5b9a\u9451\u5225\u5225\u540d\u6216\u662f\u4f7f\u7528\u8005\u540d\u7a31\u53ca\u5bc6\u78bc"},
      
      {"QUEUEBYPASS.CMD.USERID.TITLE", "\u4f7f\u7528\u8005\u540d\u7a31"},
      {"QUEUEBYPASS.CMD.USERID.DESCRIPTION", "\u5982\u679c\u5df2\u555f\u7528\u5b89\u5168\uff0c\u60a8\u5fc5\u9808\u6307\u5b9a\u9451\u5225\u5225\u540d\u6216\u662f\u4f7f\u7528\u8005\u540d\u7a31\u53ca\u5bc6\u78bc"},
      
      {"QUEUEBYPASS.CMD.PASSWORD.TITLE", "\u4f7f\u7528\u8005\u540d\u7a31\u7684\u5bc6\u78bc"},
      {"QUEUEBYPASS.CMD.PASSWORD.DESCRIPTION", "\u5982\u679c\u5df2\u555f\u7528\u5b89\u5168\uff0c\u60a8\u5fc5\u9808\u6307\u5b9a\u9451\u5225\u5225\u540d\u6216\u662f\u4f7f\u7528\u8005\u540d\u7a31\u53ca\u5bc6\u78bc"},
      
      {"QUEUEBASED.DEST.CMD.TITLE", "\u5728\u4e8b\u4ef6\u76ee\u7684\u5730\u914d\u7f6e\u4ee5\u4f47\u5217\u70ba\u57fa\u790e\u7684\u901a\u8a0a"},
      {"QUEUEBASED.DEST.CMD.DESCRIPTION", "\u5efa\u7acb\u6240\u9700\u7684\u5916\u90e8\u532f\u6d41\u6392\uff0c\u4ee5\u4fbf\u5728 WebSphere Business Monitor \u4f3a\u670d\u5668\u8207\u9060\u7aef CEI \u4e8b\u4ef6\u670d\u52d9\u4e4b\u9593\u9032\u884c\u4ee5\u4f47\u5217\u70ba\u57fa\u790e\u7684\u901a\u8a0a"},
      
      {"QUEUEBASED.DEST.CMD.REMOTE.CELL.TITLE", "\u9060\u7aef Cell \u540d\u7a31"},
      {"QUEUEBASED.DEST.CMD.REMOTE.CELL.DESCRIPTION", "\u9060\u7aef CEI \u4e8b\u4ef6\u670d\u52d9\u7684 Cell \u540d\u7a31"},
      
      {"QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.TITLE", "\u9060\u7aef\u53e2\u96c6\u540d\u7a31"},
      {"QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.DESCRIPTION", "\u9060\u7aef CEI \u4e8b\u4ef6\u670d\u52d9\u7684\u53e2\u96c6\u540d\u7a31\u3002\u60a8\u5fc5\u9808\u6307\u5b9a\u53e2\u96c6\u6216\u662f\u7bc0\u9ede\u53ca\u4f3a\u670d\u5668"},
      
      {"QUEUEBASED.DEST.CMD.REMOTE.NODE.TITLE", "\u9060\u7aef\u7bc0\u9ede\u540d\u7a31"},
      {"QUEUEBASED.DEST.CMD.REMOTE.NODE.DESCRIPTION", "\u9060\u7aef CEI \u4e8b\u4ef6\u670d\u52d9\u7684\u7bc0\u9ede\u540d\u7a31\u3002\u60a8\u5fc5\u9808\u6307\u5b9a\u53e2\u96c6\u6216\u662f\u7bc0\u9ede\u53ca\u4f3a\u670d\u5668"},
      
      {"QUEUEBASED.DEST.CMD.REMOTE.SERVER.TITLE", "\u9060\u7aef\u4f3a\u670d\u5668\u540d\u7a31"},
      {"QUEUEBASED.DEST.CMD.REMOTE.SERVER.DESCRIPTION", "\u9060\u7aef CEI \u4e8b\u4ef6\u670d\u52d9\u7684\u4f3a\u670d\u5668\u540d\u7a31\u3002\u60a8\u5fc5\u9808\u6307\u5b9a\u53e2\u96c6\u6216\u662f\u7bc0\u9ede\u53ca\u4f3a\u670d\u5668"},
      
      {"QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.TITLE", "\u9060\u7aef\u4e3b\u6a5f\u540d\u7a31"},
      {"QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.DESCRIPTION", "\u9060\u7aef CEI \u4e8b\u4ef6\u670d\u52d9\u7684\u4e3b\u6a5f\u540d\u7a31"},
      
      {"QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.TITLE", "\u9060\u7aef SIB \u7aef\u9ede\u57e0\u865f"},
      {"QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.DESCRIPTION", "\u9060\u7aef CEI \u4e8b\u4ef6\u670d\u52d9\u7684 SIB \u7aef\u9ede\u57e0\u865f"},
      
      {"QUEUEBASED.DEST.CMD.SECURITYENABLED.TITLE", "\u662f\u5426\u5df2\u555f\u7528\u5ee3\u57df\u5b89\u5168\uff1f"},
      {"QUEUEBASED.DEST.CMD.SECURITYENABLED.DESCRIPTION", "\u8acb\u6307\u5b9a true \u6216 false"},
      
      {"QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.TITLE", "\u532f\u6d41\u6392\u93c8\u7d50\u7684\u9451\u5225\u5225\u540d"},
      {"QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.DESCRIPTION", "\u5982\u679c\u5df2\u555f\u7528\u5b89\u5168\uff0c\u60a8\u5fc5\u9808\u6307\u5b9a\u9451\u5225\u5225\u540d\u6216\u662f\u4f7f\u7528\u8005\u540d\u7a31\u53ca\u5bc6\u78bc"},
      
      {"QUEUEBASED.DEST.CMD.LINK.USERID.TITLE", "\u532f\u6d41\u6392\u93c8\u7d50\u7684\u4f7f\u7528\u8005\u540d\u7a31"},
      {"QUEUEBASED.DEST.CMD.LINK.USERID.DESCRIPTION", "\u5982\u679c\u5df2\u555f\u7528\u5b89\u5168\uff0c\u60a8\u5fc5\u9808\u6307\u5b9a\u9451\u5225\u5225\u540d\u6216\u662f\u4f7f\u7528\u8005\u540d\u7a31\u53ca\u5bc6\u78bc"},
      
      {"QUEUEBASED.DEST.CMD.LINK.PASSWORD.TITLE", "\u532f\u6d41\u6392\u93c8\u7d50\u4f7f\u7528\u8005\u540d\u7a31\u7684\u5bc6\u78bc"},
      {"QUEUEBASED.DEST.CMD.LINK.PASSWORD.DESCRIPTION", "\u5982\u679c\u5df2\u555f\u7528\u5b89\u5168\uff0c\u60a8\u5fc5\u9808\u6307\u5b9a\u9451\u5225\u5225\u540d\u6216\u662f\u4f7f\u7528\u8005\u540d\u7a31\u53ca\u5bc6\u78bc"},
      
      {"QUEUEBASED.SRC.CMD.TITLE", "\u5728\u4e8b\u4ef6\u4f86\u6e90\u914d\u7f6e\u4ee5\u4f47\u5217\u70ba\u57fa\u790e\u7684\u901a\u8a0a"},
      {"QUEUEBASED.SRC.CMD.DESCRIPTION", "\u5efa\u7acb\u6240\u9700\u7684 SI \u532f\u6d41\u6392\u53ca\u5916\u90e8\u532f\u6d41\u6392\uff0c\u4ee5\u4fbf\u5728\u6b64\u4e8b\u4ef6\u4f86\u6e90\u8207 WebSphere Business Monitor \u4f3a\u670d\u5668\u4e4b\u9593\u9032\u884c\u4ee5\u4f47\u5217\u70ba\u57fa\u790e\u7684\u901a\u8a0a"},
      
      {"QUEUEBASED.SRC.CMD.CLUSTER.TITLE", "\u53e2\u96c6\u540d\u7a31"},
      {"QUEUEBASED.SRC.CMD.CLUSTER.DESCRIPTION", "\u53e2\u96c6\u5df2\u65b0\u589e\u81f3 SI \u532f\u6d41\u6392\u3002\u60a8\u5fc5\u9808\u6307\u5b9a\u53e2\u96c6\u6216\u662f\u7bc0\u9ede\u53ca\u4f3a\u670d\u5668"},
      
      {"QUEUEBASED.SRC.CMD.NODE.TITLE", "\u7bc0\u9ede\u540d\u7a31"},
      {"QUEUEBASED.SRC.CMD.NODE.DESCRIPTION", "\u8981\u65b0\u589e\u81f3 SI \u532f\u6d41\u6392\u7684\u7bc0\u9ede\u3002\u60a8\u5fc5\u9808\u6307\u5b9a\u53e2\u96c6\u6216\u662f\u7bc0\u9ede\u53ca\u4f3a\u670d\u5668"},
      
      {"QUEUEBASED.SRC.CMD.SERVER.TITLE", "\u4f3a\u670d\u5668\u540d\u7a31"},
      {"QUEUEBASED.SRC.CMD.SERVER.DESCRIPTION", "\u8981\u65b0\u589e\u81f3 SI \u532f\u6d41\u6392\u7684\u4f3a\u670d\u5668\u540d\u7a31\u3002\u60a8\u5fc5\u9808\u6307\u5b9a\u53e2\u96c6\u6216\u662f\u7bc0\u9ede\u53ca\u4f3a\u670d\u5668"},
      
      {"QUEUEBASED.SRC.CMD.MON.CELL.TITLE", "Monitor Cell \u540d\u7a31"},
      {"QUEUEBASED.SRC.CMD.MON.CELL.DESCRIPTION", "Monitor \u4f3a\u670d\u5668\u7684 Cell \u540d\u7a31"},
      
      {"QUEUEBASED.SRC.CMD.MON.CLUSTER.TITLE", "Monitor \u53e2\u96c6\u540d\u7a31"},
      {"QUEUEBASED.SRC.CMD.MON.CLUSTER.DESCRIPTION", "Monitor \u4f3a\u670d\u5668\u7684\u53e2\u96c6\u540d\u7a31\u3002\u60a8\u5fc5\u9808\u6307\u5b9a\u53e2\u96c6\u6216\u662f\u7bc0\u9ede\u53ca\u4f3a\u670d\u5668"},
      
      {"QUEUEBASED.SRC.CMD.MON.NODE.TITLE", "Monitor \u7bc0\u9ede\u540d\u7a31"},
      {"QUEUEBASED.SRC.CMD.MON.NODE.DESCRIPTION", "Monitor \u4f3a\u670d\u5668\u7684\u7bc0\u9ede\u540d\u7a31\u3002\u60a8\u5fc5\u9808\u6307\u5b9a\u53e2\u96c6\u6216\u662f\u7bc0\u9ede\u53ca\u4f3a\u670d\u5668"},
      
      {"QUEUEBASED.SRC.CMD.MON.SERVER.TITLE", "Monitor \u4f3a\u670d\u5668\u540d\u7a31"},
      {"QUEUEBASED.SRC.CMD.MON.SERVER.DESCRIPTION", "Monitor \u4f3a\u670d\u5668\u7684\u4f3a\u670d\u5668\u540d\u7a31\u3002\u60a8\u5fc5\u9808\u6307\u5b9a\u53e2\u96c6\u6216\u662f\u7bc0\u9ede\u53ca\u4f3a\u670d\u5668"},
      
      {"QUEUEBASED.SRC.CMD.MON.HOSTNAME.TITLE", "Monitor \u4e3b\u6a5f\u540d\u7a31"},
      {"QUEUEBASED.SRC.CMD.MON.HOSTNAME.DESCRIPTION", "Monitor \u4f3a\u670d\u5668\u7684\u4e3b\u6a5f\u540d\u7a31"},
      
      {"QUEUEBASED.SRC.CMD.MON.SIBENDPOINT.TITLE", "Monitor SIB \u7aef\u9ede\u57e0\u865f"},
      {"QUEUEBASED.SRC.CMD.MON.SIBENDPOINT.DESCRIPTION", "Monitor \u4f3a\u670d\u5668\u7684 SIB \u7aef\u9ede\u57e0\u865f"},
      
      {"QUEUEBASED.SRC.CMD.SECURITYENABLED.TITLE", "\u662f\u5426\u5df2\u555f\u7528\u5ee3\u57df\u5b89\u5168\uff1f"},
      {"QUEUEBASED.SRC.CMD.SECURITYENABLED.DESCRIPTION", "\u8acb\u6307\u5b9a true \u6216 false"},
      
      {"QUEUEBASED.SRC.CMD.BUS.AUTHALIAS.TITLE", "SI \u532f\u6d41\u6392\u7684\u9451\u5225\u5225\u540d"},
      {"QUEUEBASED.SRC.CMD.BUS.AUTHALIAS.DESCRIPTION", "\u5982\u679c\u5df2\u555f\u7528\u5b89\u5168\uff0c\u60a8\u5fc5\u9808\u6307\u5b9a\u9451\u5225\u5225\u540d\u6216\u662f\u4f7f\u7528\u8005\u540d\u7a31\u53ca\u5bc6\u78bc"},
      
      {"QUEUEBASED.SRC.CMD.BUS.USERID.TITLE", "SI \u532f\u6d41\u6392\u7684\u4f7f\u7528\u8005\u540d\u7a31"},
      {"QUEUEBASED.SRC.CMD.BUS.USERID.DESCRIPTION", "\u5982\u679c\u5df2\u555f\u7528\u5b89\u5168\uff0c\u60a8\u5fc5\u9808\u6307\u5b9a\u9451\u5225\u5225\u540d\u6216\u662f\u4f7f\u7528\u8005\u540d\u7a31\u53ca\u5bc6\u78bc"},
      
      {"QUEUEBASED.SRC.CMD.BUS.PASSWORD.TITLE", "SI \u532f\u6d41\u6392\u4f7f\u7528\u8005\u540d\u7a31\u7684\u5bc6\u78bc"},
      {"QUEUEBASED.SRC.CMD.BUS.PASSWORD.DESCRIPTION", "\u5982\u679c\u5df2\u555f\u7528\u5b89\u5168\uff0c\u60a8\u5fc5\u9808\u6307\u5b9a\u9451\u5225\u5225\u540d\u6216\u662f\u4f7f\u7528\u8005\u540d\u7a31\u53ca\u5bc6\u78bc"},
      
      {"QUEUEBASED.SRC.CMD.LINK.AUTHALIAS.TITLE", "\u532f\u6d41\u6392\u93c8\u7d50\u7684\u9451\u5225\u5225\u540d"},
      {"QUEUEBASED.SRC.CMD.LINK.AUTHALIAS.DESCRIPTION", "\u5982\u679c\u5df2\u555f\u7528\u5b89\u5168\uff0c\u60a8\u5fc5\u9808\u6307\u5b9a\u9451\u5225\u5225\u540d\u6216\u662f\u4f7f\u7528\u8005\u540d\u7a31\u53ca\u5bc6\u78bc"},
      
      {"QUEUEBASED.SRC.CMD.LINK.USERID.TITLE", "\u532f\u6d41\u6392\u93c8\u7d50\u7684\u4f7f\u7528\u8005\u540d\u7a31"},
      {"QUEUEBASED.SRC.CMD.LINK.USERID.DESCRIPTION", "\u5982\u679c\u5df2\u555f\u7528\u5b89\u5168\uff0c\u60a8\u5fc5\u9808\u6307\u5b9a\u9451\u5225\u5225\u540d\u6216\u662f\u4f7f\u7528\u8005\u540d\u7a31\u53ca\u5bc6\u78bc"},
      
      {"QUEUEBASED.SRC.CMD.LINK.PASSWORD.TITLE", "\u532f\u6d41\u6392\u93c8\u7d50\u4f7f\u7528\u8005\u540d\u7a31\u7684\u5bc6\u78bc"},
      {"QUEUEBASED.SRC.CMD.LINK.PASSWORD.DESCRIPTION", "\u5982\u679c\u5df2\u555f\u7528\u5b89\u5168\uff0c\u60a8\u5fc5\u9808\u6307\u5b9a\u9451\u5225\u5225\u540d\u6216\u662f\u4f7f\u7528\u8005\u540d\u7a31\u53ca\u5bc6\u78bc"},
      
      {"QUEUEBASED.SRC.CMD.MESSAGESTORE.TITLE", "\u300c\u8a0a\u606f\u5132\u5b58\u5eab\u300d\u985e\u578b"},
      {"QUEUEBASED.SRC.CMD.MESSAGESTORE.DESCRIPTION", "\u8acb\u6307\u5b9a file \u6216 data"},
      
      {"QUEUEBASED.SRC.CMD.DATA.JNDINAME.TITLE", "\u8cc7\u6599\u4f86\u6e90 JNDI \u540d\u7a31"},
      {"QUEUEBASED.SRC.CMD.DATA.JNDINAME.DESCRIPTION", "\u5982\u679c messageStore \u662f data\uff0c\u60a8\u5fc5\u9808\u6307\u5b9a\u8cc7\u6599\u4f86\u6e90\u7684 JNDI \u540d\u7a31"},
      
      {"QUEUEBASED.SRC.CMD.DATA.AUTHALIAS.TITLE", "\u8cc7\u6599\u4f86\u6e90\u9451\u5225\u5225\u540d"},
      {"QUEUEBASED.SRC.CMD.DATA.AUTHALIAS.DESCRIPTION", "\u5982\u679c messageStore \u662f data\uff0c\u60a8\u5fc5\u9808\u6307\u5b9a\u8cc7\u6599\u4f86\u6e90\u7684\u9451\u5225\u5225\u540d"},
      
      {"QUEUEBASED.SRC.CMD.DATA.SCHEMA.TITLE", "\u8cc7\u6599\u5eab\u7db1\u76ee\u540d\u7a31"},
      {"QUEUEBASED.SRC.CMD.DATA.SCHEMA.DESCRIPTION", "\u5982\u679c messageStore \u662f data\uff0c\u60a8\u5fc5\u9808\u6307\u5b9a\u7db1\u76ee\u540d\u7a31"},
      
      {"QUEUEBASED.SRC.CMD.DATA.CREATETABLES.TITLE", "\u8981\u81ea\u52d5\u5efa\u7acb\u8cc7\u6599\u5132\u5b58\u5eab\u7684\u8868\u683c\u55ce\uff1f"},
      {"QUEUEBASED.SRC.CMD.DATA.CREATETABLES.DESCRIPTION", "\u5982\u679c messageStore \u662f data\uff0c\u60a8\u5fc5\u9808\u6307\u5b9a true \u6216 false"},

   };

   /**
    * Returns the contents of this <code>ListResourceBundle</code>.
    *
    * @return  the contents of this <code>ListResourceBundle</code>.
    */
   protected Object[][] getContents() {
      // The private array itself is returned, not a copy. ListResourceBundle calls this method the
      // first time a key is looked up or the keys are listed. It builds its map from the rows at
      // that point and serves later lookups from that map.
      return resources;
   }
    
}

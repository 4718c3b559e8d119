/*
 * Supplies the Chinese-locale text for a set of administrative commands as a fixed table of
 * key/value pairs, served through the standard ListResourceBundle lookup. Keys are dotted ASCII
 * names grouped by prefix, such as COMMAND.GROUP, CEI.CMD, ASS.CMD, MSS.CMD, EES.CMD, DMD.CMD,
 * MSE.CMD, EEF.CMD and BSS.CMD, and each key ends in TITLE or DESC. The values are Unicode-escaped
 * strings. ResourceBundle.getBundle picks this class for a Chinese locale because of the _zh
 * suffix on the class name. On the first lookup, the base class calls getContents and copies the
 * rows into its own map. Any key not found here then falls through to the parent bundle.
 */
package com.ibm.wbimonitor.admin.command.nls;

import java.util.ListResourceBundle;

/**
 *
 * Contains the command descriptions and titles
 * for the Business Monitor administrative commands.
 * 
 */
public class Resources_zh extends ListResourceBundle {

    public static final String COPYRIGHT =
        "Copyright IBM Corporation 2009.";
    
    
    /**
     * Gets the contents of the ResourceBundle
     * @return the contents of the Resource Bundle. 
     */
    @Override
    protected Object[][] getContents() {
        // Returns the same static array on every call, without copying it. ListResourceBundle
        // reads each row as a key String followed by a value Object. It throws
        // NullPointerException if either one is null. Row order does not matter for lookup, except
        // that a key listed twice keeps its later value. For example, getString("MSE.CMD.TITLE")
        // returns the second element of that row. The static field is initialised when the class
        // is loaded, so it is ready before this instance method can run, even though the field is
        // declared further down.
        return resources;
    }
    
    
    /** The actual data for the Resource Bundle */
    private static final Object[][] resources = {

        { "COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.TITLE",
          "WebSphere Business Monitor \u914d\u7f6e" },
          
        { "COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.DESC",
          "WebSphere Business Monitor \u914d\u7f6e\u547d\u4ee4\u548c\u4efb\u52a1" },

        { "CEI.CMD.TITLE",
          "\u90e8\u7f72 CEI \u4e8b\u4ef6\u670d\u52a1" },

        { "CEI.CMD.DESC",
          "\u90e8\u7f72 CEI \u4e8b\u4ef6\u670d\u52a1\uff0c\u9009\u62e9\u6307\u5b9a\u521b\u5efa\u6d88\u606f\u4f20\u9012\u5f15\u64ce\u7684\u4f4d\u7f6e" },
        
        { "CEI.CMD.BUSMEMBER.TITLE",
          "\u914d\u7f6e\u4e8b\u4ef6\u670d\u52a1\u603b\u7ebf" },
        
        { "CEI.CMD.BUSMEMBER.DESC",
          "\u914d\u7f6e\u4e8b\u4ef6\u670d\u52a1\u603b\u7ebf\u7684\u6d88\u606f\u4f20\u9012\u5f15\u64ce" },
        
        { "CEI.CMD.BUSMEMBER.CLUSTER.TITLE", 
          "\u6d88\u606f\u4f20\u9012\u5f15\u64ce\u7684\u76ee\u6807\u96c6\u7fa4" },
        
        { "CEI.CMD.BUSMEMBER.CLUSTER.DESC", 
          "\u8981\u521b\u5efa\u6d88\u606f\u4f20\u9012\u5f15\u64ce\u7684\u96c6\u7fa4\uff08\u4e0d\u6307\u5b9a\u670d\u52a1\u5668\u6216\u8282\u70b9\uff09" },

        { "CEI.CMD.BUSMEMBER.SERVER.TITLE", 
          "\u6d88\u606f\u4f20\u9012\u5f15\u64ce\u7684\u76ee\u6807\u670d\u52a1\u5668" },

        { "CEI.CMD.BUSMEMBER.SERVER.DESC",
          "\u8981\u521b\u5efa\u6d88\u606f\u4f20\u9012\u5f15\u64ce\u7684\u670d\u52a1\u5668\uff08\u540c\u65f6\u6307\u5b9a\u8282\u70b9\uff0c\u4f46\u4e0d\u8981\u6307\u5b9a\u96c6\u7fa4\uff09" },
        
        { "CEI.CMD.BUSMEMBER.NODE.TITLE",
          "\u6d88\u606f\u4f20\u9012\u5f15\u64ce\u7684\u76ee\u6807\u8282\u70b9" },
        
        { "CEI.CMD.BUSMEMBER.NODE.DESC",
          "\u8981\u521b\u5efa\u6d88\u606f\u4f20\u9012\u5f15\u64ce\u7684\u8282\u70b9" },
        
        { "CEI.CMD.BUSMEMBER.CREATEDEFAULTDATASOURCE.TITLE",
          "\u521b\u5efa\u7f3a\u7701\u6570\u636e\u6e90" },
        
        { "CEI.CMD.BUSMEMBER.CREATEDEFAULTDATASOURCE.DESC",
          "\u521b\u5efa\u7f3a\u7701\u7684 Derby \u7c7b\u578b\u6570\u636e\u6e90\u3002\u6b64\u547d\u4ee4\u4ec5\u5728\u76ee\u6807\u662f\u670d\u52a1\u5668\u65f6\u6709\u6548\u3002" },
 
        { "CEI.CMD.BUSMEMBER.DATASOURCEJNDINAME.TITLE",
          "\u6570\u636e\u6e90 JNDI \u540d\u79f0" },
          
        { "CEI.CMD.BUSMEMBER.DATASOURCEJNDINAME.DESC",
          "\u4ece\u6d88\u606f\u4f20\u9012\u5f15\u64ce\u6570\u636e\u5b58\u50a8\u5f15\u7528\u7684\u73b0\u6709\u6570\u636e\u6e90 JNDI \u540d\u79f0" },   
        
        { "CEI.CMD.BUSMEMBER.DATASOURCEAUTHALIAS.TITLE",
          "\u6570\u636e\u6e90\u8ba4\u8bc1\u522b\u540d" },
        
        { "CEI.CMD.BUSMEMBER.DATASOURCEAUTHALIAS.DESC",
          "\u7528\u4e8e\u5411\u6570\u636e\u6e90\u8ba4\u8bc1\u6d88\u606f\u4f20\u9012\u5f15\u64ce\u7684\u8ba4\u8bc1\u522b\u540d\u540d\u79f0" },
        
        { "CEI.CMD.BUSMEMBER.DATABASESCHEMA.TITLE",
          "\u6570\u636e\u6e90\u6570\u636e\u5e93\u6a21\u5f0f" },
        
        { "CEI.CMD.BUSMEMBER.DATABASESCHEMA.DESC",
          "\u7528\u6765\u5305\u542b\u6d88\u606f\u4f20\u9012\u5f15\u64ce\u6570\u636e\u5b58\u50a8\u8868\u7684\u6570\u636e\u5e93\u6a21\u5f0f\u540d\u79f0" },
        
        { "CEI.CMD.BUSMEMBER.CREATETABLES.TITLE",
          "\u521b\u5efa\u6d88\u606f\u4f20\u9012\u5f15\u64ce\u6570\u636e\u5b58\u50a8\u8868" },
        
        { "CEI.CMD.BUSMEMBER.CREATETABLES.DESC",
          "\u4f7f\u7528\u6570\u636e\u6e90\u8ba4\u8bc1\u522b\u540d\u4e2d\u63d0\u4f9b\u7684\u8ba4\u8bc1\u6570\u636e\uff0c\u521b\u5efa\u6d88\u606f\u4f20\u9012\u5f15\u64ce\u6570\u636e\u5b58\u50a8\u8868\u3002\u5426\u5219\uff0c\u6570\u636e\u5e93\u7ba1\u7406\u5458\u5fc5\u987b\u521b\u5efa\u6570\u636e\u5e93\u8868\u3002" },
 
        { "CEI.CMD.DATASTORE.TITLE",
          "\u914d\u7f6e\u4e8b\u4ef6\u670d\u52a1\u6570\u636e\u5b58\u50a8" },

        { "CEI.CMD.DATASTORE.DESC",
          "\u914d\u7f6e CEI \u4e8b\u4ef6\u670d\u52a1\u7684\u4e8b\u4ef6\u670d\u52a1\u6570\u636e\u5b58\u50a8" },

        { "CEI.CMD.DATASTORE.DATABASETYPE.TITLE", 
          "\u6570\u636e\u5b58\u50a8\u6570\u636e\u5e93\u7c7b\u578b" },
             
        { "CEI.CMD.DATASTORE.DATABASETYPE.DESC",
          "\u6709\u6548\u7684\u6570\u636e\u5e93\u7c7b\u578b\u503c\u662f db2\u3001oracle \u548c derby" },
          
        { "CEI.CMD.DATASTORE.JDBCCLASSPATH.TITLE",
          "JDBC \u9a71\u52a8\u7a0b\u5e8f\u8def\u5f84" },

        { "CEI.CMD.DATASTORE.JDBCCLASSPATH.DESC",
          "\u6570\u636e\u5b58\u50a8\u6570\u636e\u5e93 JDBC \u9a71\u52a8\u7a0b\u5e8f\u8def\u5f84" },
 
        { "CEI.CMD.DATASTORE.DATABASENAME.TITLE",
          "\u6570\u636e\u5e93\u540d\u79f0" },
 
        { "CEI.CMD.DATASTORE.DATABASENAME.DESC",
          "\u6570\u636e\u5b58\u50a8\u6570\u636e\u5e93\u7684\u540d\u79f0" },
 
        { "CEI.CMD.DATASTORE.HOST.TITLE",
          "\u6570\u636e\u5e93\u4e3b\u673a\u540d" },
 
        { "CEI.CMD.DATASTORE.HOST.DESC",
          "\u6570\u636e\u5b58\u50a8\u6570\u636e\u5e93\u4e3b\u673a\u540d" },
 
        { "CEI.CMD.DATASTORE.PORT.TITLE",
          "\u6570\u636e\u5e93\u7aef\u53e3" },
 
        { "CEI.CMD.DATASTORE.PORT.DESC",
          "\u6570\u636e\u5b58\u50a8\u6570\u636e\u5e93\u7684\u7aef\u53e3\u53f7\u3002\u82e5\u4e3a DB2 \u6570\u636e\u5e93\uff0c\u7f3a\u7701\u503c\u662f 50000\u3002\u82e5\u4e3a Oracle\uff0c\u7f3a\u7701\u503c\u662f 1521\u3002" },
 
        { "CEI.CMD.DATASTORE.USER.TITLE",
          "\u6570\u636e\u5e93\u7528\u6237\u540d" },
 
        { "CEI.CMD.DATASTORE.USER.DESC",
          "\u5177\u6709\u8db3\u591f\u6743\u9650\u4ee5\u4ece\u6570\u636e\u5b58\u50a8\u6570\u636e\u5e93\u8bfb\u53d6\u7684\u7528\u6237\u540d" },
          
        { "CEI.CMD.DATASTORE.PASSWORD.TITLE",
          "\u6570\u636e\u5e93\u5bc6\u7801" },
          
        { "CEI.CMD.DATASTORE.PASSWORD.DESC",
          "\u6307\u5b9a\u7528\u6237\u540d\u7684\u5bc6\u7801" },

        { "CEI.CMD.DATASTORE.CREATETABLES.TITLE",
          "\u521b\u5efa\u6570\u636e\u5b58\u50a8\u8868" },

        { "CEI.CMD.DATASTORE.CREATETABLES.DESC",
          "\u4f7f\u7528\u6307\u5b9a\u7684\u7528\u6237\u540d\u548c\u5bc6\u7801\u81ea\u52a8\u521b\u5efa\u6570\u636e\u5b58\u50a8\u8868\u3002\u6b64\u547d\u4ee4\u4ec5\u5728\u6307\u5b9a\u7684\u7528\u6237\u540d\u5177\u6709\u521b\u5efa\u8868\u7684\u8bb8\u53ef\u6743\u65f6\u624d\u6709\u6548\u3002" },
        
        { "CEI.CMD.EVENTSERVICE.TITLE",
          "\u914d\u7f6e\u4e8b\u4ef6\u670d\u52a1" },

        { "CEI.CMD.EVENTSERVICE.DESC",
          "\u914d\u7f6e CEI \u4e8b\u4ef6\u670d\u52a1\u7684\u90e8\u7f72\u4f4d\u7f6e" },
        
        { "CEI.CMD.EVENTSERVICE.CLUSTER.TITLE", 
          "\u4e8b\u4ef6\u670d\u52a1\u7684\u76ee\u6807\u96c6\u7fa4" },
        
        { "CEI.CMD.EVENTSERVICE.CLUSTER.DESC", 
          "\u8981\u90e8\u7f72 CEI \u7684\u96c6\u7fa4\uff08\u4e0d\u8981\u6307\u5b9a\u670d\u52a1\u5668\u6216\u8282\u70b9\uff09" },

        { "CEI.CMD.EVENTSERVICE.SERVER.TITLE", 
          "\u4e8b\u4ef6\u670d\u52a1\u7684\u76ee\u6807\u670d\u52a1\u5668" },

        { "CEI.CMD.EVENTSERVICE.SERVER.DESC",
          "\u8981\u90e8\u7f72 CEI \u7684\u670d\u52a1\u5668\uff08\u540c\u65f6\u6307\u5b9a\u8282\u70b9\uff0c\u4f46\u4e0d\u8981\u6307\u5b9a\u96c6\u7fa4\uff09" },
        
        { "CEI.CMD.EVENTSERVICE.NODE.TITLE",
          "\u4e8b\u4ef6\u670d\u52a1\u7684\u76ee\u6807\u8282\u70b9" },
        
        { "CEI.CMD.EVENTSERVICE.NODE.DESC",
          "\u8981\u90e8\u7f72 CEI \u7684\u8282\u70b9" },

        { "CEI.CMD.EVENTSERVICE.DISABLED.TITLE",
          "\u7981\u7528\u4e8b\u4ef6\u670d\u52a1" },
        
        { "CEI.CMD.EVENTSERVICE.DISABLED.DESC",
          "\u5982\u679c\u60a8\u5c06\u6b64\u9009\u9879\u8bbe\u4e3a true\uff0c\u90a3\u4e48\u4e8b\u4ef6\u670d\u52a1\u5c06\u4e0d\u4f1a\u5728\u670d\u52a1\u5668\u542f\u52a8\u65f6\u542f\u52a8" },
        
        { "CEI.CMD.EVENTSERVICE.ENABLE.DATASTORE.TITLE",
          "\u542f\u7528\u6570\u636e\u5b58\u50a8" },
        
        { "CEI.CMD.EVENTSERVICE.ENABLE.DATASTORE.DESC",
        "\u901a\u5e38\u7981\u7528\u6570\u636e\u5b58\u50a8\u3002\u5982\u679c\u60a8\u5c06\u6b64\u9009\u9879\u8bbe\u4e3a true\uff0c\u90a3\u4e48\u4f1a\u5c06\u6bcf\u4e2a\u4e8b\u4ef6\u7684\u526f\u672c\u53d1\u9001\u5230\u4e8b\u4ef6\u6570\u636e\u5b58\u50a8\u3002" },
        
        { "CEI.CMD.JMSAUTHALIAS.TITLE", 
          "\u521b\u5efa JMS \u8d44\u6e90\u8ba4\u8bc1\u522b\u540d" },
        
        { "CEI.CMD.JMSAUTHALIAS.DESC",
          "\u521b\u5efa\u8ba4\u8bc1\u522b\u540d\u4ee5\u786e\u4fdd\u4e8b\u4ef6\u670d\u52a1\u603b\u7ebf\u7684\u5b89\u5168" },
        
        { "CEI.CMD.JMSAUTHALIAS.USERNAME.TITLE",
          "\u7528\u6237\u540d" },
        
        { "CEI.CMD.JMSAUTHALIAS.USERNAME.DESC",
          "JMS \u8d44\u6e90\u8ba4\u8bc1\u522b\u540d\u7684\u7528\u6237\u540d" },
        
        { "CEI.CMD.JMSAUTHALIAS.PASSWORD.TITLE",
          "\u5bc6\u7801" },
        
        { "CEI.CMD.JMSAUTHALIAS.PASSWORD.DESC",
          "\u6307\u5b9a\u7528\u6237\u540d\u7684\u5bc6\u7801" },
        
        { "CEI.CMD.CREATETABLES.TITLE",
          "\u521b\u5efa\u6570\u636e\u5e93\u8868" },
        
        { "CEI.CMD.CREATETABLES.DESC",
          "\u6b64\u9009\u9879\u521b\u5efa\u6570\u636e\u5e93\u8868\uff0c\u63d0\u793a\u5177\u6709\u521b\u5efa\u8868\u8bb8\u53ef\u6743\u7684\u7528\u6237\u7684\u7528\u6237\u540d\u548c\u5bc6\u7801" },
        
        { "CEI.CMD.CREATETABLES.TYPE.TITLE",
          "\u7ec4\u4ef6" },
        
        { "CEI.CMD.CREATETABLES.TYPE.DESC",
          "\u6709\u6548\u503c\u662f messaging\uff08\u9002\u4e8e\u6d88\u606f\u4f20\u9012\u5f15\u64ce\u8868\uff09\u6216 CEI\uff08\u9002\u4e8e CEI \u4e8b\u4ef6\u670d\u52a1\u8868\uff09" },
        
        { "CEI.CMD.CREATETABLES.CREATETABLES.TITLE",
          "\u8981\u521b\u5efa\u5417\uff1f" },
 
        { "CEI.CMD.CREATETABLES.CREATETABLES.DESC",
          "\u6307\u5b9a true \u4ee5\u521b\u5efa\u6570\u636e\u5e93\u8868" },
 
        { "CEI.CMD.CREATETABLES.ADMINUSER.TITLE",
          "\u6570\u636e\u5e93\u7ba1\u7406\u5458\u7528\u6237\u540d" },
 
        { "CEI.CMD.CREATETABLES.ADMINUSER.DESC",
          "\u5177\u6709\u521b\u5efa\u8868\u8bb8\u53ef\u6743\u7684\u6570\u636e\u5e93\u7528\u6237\u540d" },
          
        { "CEI.CMD.CREATETABLES.ADMINPASSWORD.TITLE",
          "\u6570\u636e\u5e93\u7ba1\u7406\u5458\u5bc6\u7801" },
          
        { "CEI.CMD.CREATETABLES.ADMINPASSWORD.DESC",
          "\u6307\u5b9a\u7528\u6237\u7684\u5bc6\u7801" },

        { "ASS.CMD.TITLE",
          "\u90e8\u7f72\u64cd\u4f5c\u670d\u52a1" },

        { "ASS.CMD.DESC",
          "\u5b89\u88c5\u5e76\u914d\u7f6e WebSphere Business Monitor \u64cd\u4f5c\u670d\u52a1\u5e94\u7528\u7a0b\u5e8f" },
        
        { "ASS.CMD.CLUSTER.TITLE", 
          "\u64cd\u4f5c\u670d\u52a1\u7684\u76ee\u6807\u96c6\u7fa4" },
        
        { "ASS.CMD.CLUSTER.DESC", 
          "\u8981\u90e8\u7f72\u64cd\u4f5c\u670d\u52a1\u7684\u96c6\u7fa4\uff08\u4e0d\u8981\u6307\u5b9a\u670d\u52a1\u5668\u6216\u8282\u70b9\uff09" },

        { "ASS.CMD.SERVER.TITLE", 
          "\u64cd\u4f5c\u670d\u52a1\u7684\u76ee\u6807\u670d\u52a1\u5668" },

        { "ASS.CMD.SERVER.DESC",
          "\u8981\u90e8\u7f72\u64cd\u4f5c\u670d\u52a1\u7684\u670d\u52a1\u5668\uff08\u540c\u65f6\u6307\u5b9a\u8282\u70b9\uff0c\u4f46\u4e0d\u8981\u6307\u5b9a\u96c6\u7fa4\uff09" },
        
        { "ASS.CMD.NODE.TITLE",
          "\u64cd\u4f5c\u670d\u52a1\u7684\u76ee\u6807\u8282\u70b9" },
        
        { "ASS.CMD.NODE.DESC",
          "\u8981\u90e8\u7f72\u64cd\u4f5c\u670d\u52a1\u7684\u8282\u70b9" },
          
        { "MSS.CMD.TITLE",
          "\u90e8\u7f72 Monitor \u8c03\u5ea6\u670d\u52a1" },

        { "MSS.CMD.DESC",
          "\u5b89\u88c5\u5e76\u914d\u7f6e WebSphere Business Monitor \u8c03\u5ea6\u670d\u52a1\u5e94\u7528\u7a0b\u5e8f" },
          
        { "MSS.CMD.CLUSTER.TITLE", 
          "Monitor \u8c03\u5ea6\u670d\u52a1\u7684\u76ee\u6807\u96c6\u7fa4" },
          
        { "MSS.CMD.CLUSTER.DESC", 
          "\u8981\u90e8\u7f72 Monitor \u8c03\u5ea6\u670d\u52a1\u7684\u96c6\u7fa4\uff08\u4e0d\u8981\u6307\u5b9a\u670d\u52a1\u5668\u6216\u8282\u70b9\uff09" },

        { "MSS.CMD.SERVER.TITLE", 
          "Monitor \u8c03\u5ea6\u670d\u52a1\u7684\u76ee\u6807\u670d\u52a1\u5668" },
          
        { "MSS.CMD.SERVER.DESC",
          "\u8981\u90e8\u7f72 Monitor \u8c03\u5ea6\u670d\u52a1\u7684\u670d\u52a1\u5668\uff08\u540c\u65f6\u6307\u5b9a\u8282\u70b9\uff0c\u4f46\u4e0d\u8981\u6307\u5b9a\u96c6\u7fa4\uff09" },
          
        { "MSS.CMD.NODE.TITLE",
          "Monitor \u8c03\u5ea6\u670d\u52a1\u7684\u76ee\u6807\u8282\u70b9" },
          
        { "MSS.CMD.NODE.DESC",
          "\u8981\u90e8\u7f72 Monitor \u8c03\u5ea6\u670d\u52a1\u7684\u8282\u70b9" },
        
        { "EES.CMD.DESC",
          "\u90e8\u7f72\u53d1\u9001\u4e8b\u4ef6\u7684 WebSphere Business Monitor \u4e8b\u4ef6\u53d1\u5c04\u5668\u670d\u52a1" },
        
        { "EES.CMD.TITLE",
          "\u90e8\u7f72\u4e8b\u4ef6\u53d1\u5c04\u5668\u670d\u52a1" },
         
        { "EES.CMD.CLUSTER.TITLE", 
          "\u4e8b\u4ef6\u53d1\u5c04\u5668\u670d\u52a1\u7684\u76ee\u6807\u96c6\u7fa4" },
           
        { "EES.CMD.CLUSTER.DESC", 
          "\u8981\u90e8\u7f72\u4e8b\u4ef6\u53d1\u5c04\u5668\u670d\u52a1\u7684\u96c6\u7fa4\uff08\u4e0d\u8981\u6307\u5b9a\u670d\u52a1\u5668\u6216\u8282\u70b9\uff09" },
         
        { "EES.CMD.SERVER.TITLE", 
          "\u4e8b\u4ef6\u53d1\u5c04\u5668\u670d\u52a1\u7684\u76ee\u6807\u670d\u52a1\u5668" },
         
        { "EES.CMD.SERVER.DESC",
          "\u8981\u914d\u7f6e\u4e8b\u4ef6\u53d1\u5c04\u5668\u670d\u52a1\u7684\u670d\u52a1\u5668\uff08\u540c\u65f6\u6307\u5b9a\u8282\u70b9\uff0c\u4f46\u4e0d\u8981\u6307\u5b9a\u96c6\u7fa4\uff09" },
          
        { "EES.CMD.NODE.TITLE",
          "\u4e8b\u4ef6\u53d1\u5c04\u5668\u670d\u52a1\u7684\u76ee\u6807\u8282\u70b9" },
          
        { "EES.CMD.NODE.DESC",
          "\u8981\u914d\u7f6e\u4e8b\u4ef6\u53d1\u5c04\u5668\u670d\u52a1\u7684\u8282\u70b9" },
          
        { "DMD.CMD.DESC",
          "\u5b89\u88c5\u5e76\u914d\u7f6e\u79fb\u52a8\u8bbe\u5907\u7684 WebSphere Business Monitor \u4eea\u8868\u677f" },
          
        { "DMD.CMD.TITLE",
          "\u90e8\u7f72\u79fb\u52a8\u8bbe\u5907\u7684\u4eea\u8868\u677f" },

        { "DMD.CMD.CLUSTER.TITLE", 
          "\u79fb\u52a8\u8bbe\u5907\u4eea\u8868\u677f\u7684\u76ee\u6807\u96c6\u7fa4" },
        
        { "DMD.CMD.CLUSTER.DESC", 
          "\u8981\u90e8\u7f72\u79fb\u52a8\u8bbe\u5907\u4eea\u8868\u677f\u7684\u76ee\u6807\u96c6\u7fa4\uff08\u4e0d\u8981\u6307\u5b9a\u670d\u52a1\u5668\u6216\u8282\u70b9\uff09" },

        { "DMD.CMD.SERVER.TITLE", 
          "\u79fb\u52a8\u8bbe\u5907\u4eea\u8868\u677f\u7684\u76ee\u6807\u670d\u52a1\u5668" },

        { "DMD.CMD.SERVER.DESC",
          "\u8981\u90e8\u7f72\u79fb\u52a8\u8bbe\u5907\u4eea\u8868\u677f\u7684\u670d\u52a1\u5668\uff08\u540c\u65f6\u6307\u5b9a\u8282\u70b9\uff0c\u4f46\u4e0d\u8981\u6307\u5b9a\u96c6\u7fa4\uff09" },
        
        { "DMD.CMD.NODE.TITLE",
          "\u79fb\u52a8\u8bbe\u5907\u4eea\u8868\u677f\u7684\u76ee\u6807\u8282\u70b9" },
        
        { "DMD.CMD.NODE.DESC",
          "\u8981\u90e8\u7f72\u79fb\u52a8\u8bbe\u5907\u4eea\u8868\u677f\u7684\u8282\u70b9" },

        { "MSE.CMD.DESC",
          "\u5b89\u88c5\u5e76\u914d\u7f6e WebSphere Business Monitor \u6d88\u606f\u4f20\u9012\u5f15\u64ce\u548c\u603b\u7ebf" },
          
        { "MSE.CMD.TITLE",
          "\u90e8\u7f72\u6d88\u606f\u4f20\u9012\u5f15\u64ce" },

        { "MSE.CMD.CLUSTER.TITLE", 
          "\u6d88\u606f\u4f20\u9012\u5f15\u64ce\u7684\u76ee\u6807\u96c6\u7fa4" },
        
        { "MSE.CMD.CLUSTER.DESC", 
          "\u8981\u90e8\u7f72\u6d88\u606f\u4f20\u9012\u5f15\u64ce\u7684\u96c6\u7fa4\uff08\u4e0d\u8981\u6307\u5b9a\u670d\u52a1\u5668\u6216\u8282\u70b9\uff09" },

        { "MSE.CMD.SERVER.TITLE", 
          "\u6d88\u606f\u4f20\u9012\u5f15\u64ce\u7684\u76ee\u6807\u670d\u52a1\u5668" },

        { "MSE.CMD.SERVER.DESC",
          "\u8981\u90e8\u7f72\u6d88\u606f\u4f20\u9012\u5f15\u64ce\u7684\u670d\u52a1\u5668\uff08\u540c\u65f6\u6307\u5b9a\u8282\u70b9\uff0c\u4f46\u4e0d\u8981\u6307\u5b9a\u96c6\u7fa4\uff09" },
        
        { "MSE.CMD.NODE.TITLE",
          "\u6d88\u606f\u4f20\u9012\u5f15\u64ce\u7684\u76ee\u6807\u8282\u70b9" },
        
        { "MSE.CMD.NODE.DESC",
          "\u8981\u90e8\u7f72\u6d88\u606f\u4f20\u9012\u5f15\u64ce\u7684\u8282\u70b9" },
        
        { "MSE.CMD.FILESTORE.TITLE",
          "\u4f7f\u7528\u6587\u4ef6\u5b58\u50a8" },

        { "MSE.CMD.FILESTORE.DESC",
          "\u4f7f\u7528\u6587\u4ef6\u7cfb\u7edf\u4e2d\u7684\u6587\u4ef6\u4ee5\u5b58\u50a8\u6d88\u606f\u3002\u6b64\u9009\u9879\u4ec5\u5728\u76ee\u6807\u662f\u670d\u52a1\u5668\u65f6\u6709\u6548\u3002" },
        
        { "MSE.CMD.DATASTORE.TITLE",
          "\u4f7f\u7528\u6570\u636e\u5b58\u50a8" },

        { "MSE.CMD.DATASTORE.DESC",
          "\u4f7f\u7528\u6570\u636e\u5e93\u4e2d\u7684\u8868\u5b58\u50a8\u6d88\u606f\u3002\u6d88\u606f\u53ef\u4ee5\u7531\u96c6\u7fa4\u6210\u5458\u5171\u4eab\u3002" },
        
        { "MSE.CMD.CREATEDEFAULTDATASOURCE.TITLE",
          "\u521b\u5efa\u7f3a\u7701\u6570\u636e\u6e90" },
        
        { "MSE.CMD.CREATEDEFAULTDATASOURCE.DESC",
          "\u521b\u5efa\u7f3a\u7701\u7684 Derby \u7c7b\u578b\u6570\u636e\u6e90\u3002\u6b64\u547d\u4ee4\u4ec5\u5728\u76ee\u6807\u662f\u670d\u52a1\u5668\u65f6\u6709\u6548\u3002" },
        
        { "MSE.CMD.DATASOURCEJNDINAME.TITLE",
          "\u6570\u636e\u6e90 JNDI \u540d\u79f0" },
        
        { "MSE.CMD.DATASOURCEJNDINAME.DESC",
          "\u4ece\u6d88\u606f\u4f20\u9012\u5f15\u64ce\u6570\u636e\u5b58\u50a8\u5f15\u7528\u7684\u73b0\u6709\u6570\u636e\u6e90 JNDI \u540d\u79f0" },   
        
        { "MSE.CMD.DATASOURCEAUTHALIAS.TITLE",
          "\u8ba4\u8bc1\u522b\u540d" },
        
        { "MSE.CMD.DATASOURCEAUTHALIAS.DESC",
          "\u7528\u4e8e\u5411\u6570\u636e\u6e90\u8ba4\u8bc1\u6d88\u606f\u4f20\u9012\u5f15\u64ce\u7684\u8ba4\u8bc1\u522b\u540d\u540d\u79f0" },
        
        { "MSE.CMD.DATABASESCHEMA.TITLE",
          "\u6570\u636e\u6e90\u6570\u636e\u5e93\u6a21\u5f0f" },
        
        { "MSE.CMD.DATABASESCHEMA.DESC",
          "\u7528\u6765\u5305\u542b\u6d88\u606f\u4f20\u9012\u5f15\u64ce\u6570\u636e\u5b58\u50a8\u8868\u7684\u6570\u636e\u5e93\u6a21\u5f0f\u540d\u79f0" },
        
        { "MSE.CMD.CREATETABLES.TITLE",
          "\u521b\u5efa\u6570\u636e\u5b58\u50a8\u8868" },
        
        { "MSE.CMD.CREATETABLES.DESC",
          "\u4f7f\u7528\u6570\u636e\u6e90\u8ba4\u8bc1\u522b\u540d\u4e2d\u63d0\u4f9b\u7684\u8ba4\u8bc1\u6570\u636e\uff0c\u521b\u5efa\u6d88\u606f\u4f20\u9012\u5f15\u64ce\u6570\u636e\u5b58\u50a8\u8868\u3002\u5426\u5219\uff0c\u6570\u636e\u5e93\u7ba1\u7406\u5458\u5fc5\u987b\u521b\u5efa\u6570\u636e\u5e93\u8868\u3002" },

        { "EEF.CMD.DESC",
          "\u521b\u5efa\u53d1\u9001\u4e8b\u4ef6\u7684 WebSphere Business Monitor \u4e8b\u4ef6\u53d1\u5c04\u5668\u5de5\u5382" },
                  
        { "EEF.CMD.TITLE",
          "\u914d\u7f6e\u4e8b\u4ef6\u53d1\u5c04\u5668\u5de5\u5382" },
        
        { "EEF.CMD.CLUSTER.TITLE", 
          "\u4e8b\u4ef6\u53d1\u5c04\u5668\u5de5\u5382\u7684\u76ee\u6807\u96c6\u7fa4" },
           
        { "EEF.CMD.CLUSTER.DESC", 
          "\u8981\u914d\u7f6e\u4e8b\u4ef6\u53d1\u5c04\u5668\u5de5\u5382\u7684\u96c6\u7fa4\uff08\u4e0d\u8981\u6307\u5b9a\u670d\u52a1\u5668\u6216\u8282\u70b9\uff09" },
         
        { "EEF.CMD.SERVER.TITLE", 
          "\u4e8b\u4ef6\u53d1\u5c04\u5668\u5de5\u5382\u7684\u76ee\u6807\u670d\u52a1\u5668" },
         
        { "EEF.CMD.SERVER.DESC",
          "\u8981\u914d\u7f6e\u4e8b\u4ef6\u53d1\u5c04\u5668\u5de5\u5382\u7684\u670d\u52a1\u5668\uff08\u540c\u65f6\u6307\u5b9a\u8282\u70b9\uff0c\u4f46\u4e0d\u8981\u6307\u5b9a\u96c6\u7fa4\uff09" },
          
        { "EEF.CMD.NODE.TITLE",
          "\u4e8b\u4ef6\u53d1\u5c04\u5668\u5de5\u5382\u7684\u76ee\u6807\u8282\u70b9" },
          
        { "EEF.CMD.NODE.DESC",
          "\u8981\u914d\u7f6e\u4e8b\u4ef6\u53d1\u5c04\u5668\u5de5\u5382\u7684\u8282\u70b9" },
          
        { "BSS.CMD.DESC",
          "\u5b89\u88c5\u5e76\u914d\u7f6e WebSphere Business Monitor \u7684 Business Space" },
          
        { "BSS.CMD.TITLE",
          "\u90e8\u7f72 Business Space" },

        { "BSS.CMD.CLUSTER.TITLE", 
          "Business Space \u7684\u76ee\u6807\u96c6\u7fa4" },
        
        { "BSS.CMD.CLUSTER.DESC", 
          "\u8981\u90e8\u7f72 Business Space \u7684\u96c6\u7fa4\uff08\u4e0d\u8981\u6307\u5b9a\u670d\u52a1\u5668\u6216\u8282\u70b9\uff09" },

        { "BSS.CMD.SERVER.TITLE", 
          "Business Space \u7684\u76ee\u6807\u670d\u52a1\u5668" },

        { "BSS.CMD.SERVER.DESC",
          "\u8981\u90e8\u7f72 Business Space \u7684\u670d\u52a1\u5668\uff08\u540c\u65f6\u6307\u5b9a\u8282\u70b9\uff0c\u4f46\u4e0d\u8981\u6307\u5b9a\u96c6\u7fa4\uff09" },
        
        { "BSS.CMD.NODE.TITLE",
          "Business Space \u7684\u76ee\u6807\u8282\u70b9" },
        
        { "BSS.CMD.NODE.DESC",
          "\u8981\u90e8\u7f72 Business Space \u7684\u8282\u70b9" },
          
    };
    
}

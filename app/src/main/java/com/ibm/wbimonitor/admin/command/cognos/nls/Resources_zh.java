/*
 * Supplies a fixed table of localized display texts as a ListResourceBundle, keyed by command and
 * parameter names with a TITLE or DESCRIPTION suffix. Callers reach it through
 * ResourceBundle.getBundle, which picks this class by its _zh suffix when a Chinese locale is
 * requested. getBundle then asks the bundle for its table through getContents. Any key not found
 * here is looked up in the parent bundle of the locale chain, if there is one. The table is static
 * and built once, when the class is initialized, so every instance shares it and nothing changes
 * after loading.
 */
package com.ibm.wbimonitor.admin.command.cognos.nls;

import java.util.ListResourceBundle;

/**
 * Relies on the implicit public no-argument constructor, because ResourceBundle.getBundle creates
 * the bundle by reflection. The name suffix alone decides which locale the bundle serves, so
 * renaming the class changes when it is found.
 */
public class Resources_zh extends ListResourceBundle {

    /**
     * A compile-time constant, so classes that read it get the text inlined when they are
     * compiled. It is not part of the key table, so bundle lookups never return it.
     */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2010,2013."; 

    /**
     * Returns the contents of this ResourceBundle.
     * <p>
     * 
     * @return the contents of this ResourceBundle.
     */
    @Override
    protected Object[][] getContents() {
        // Returns the shared static array itself on every call. The table is ready even though it
        // is declared below, because the static initializer runs when the class is initialized,
        // before any instance exists. ListResourceBundle reads the pairs into its own lookup table
        // on the first getObject or getString, so entries must be edited in the initializer, not
        // at runtime. A null key or value makes that first load fail with a NullPointerException.
        // In the JDK implementation, a repeated key keeps the later row.
        return resources;
    }

    private static final Object[][] resources = 
    {
     {"COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.TITLE", "IBM Business Monitor Cognos \u670d\u52a1\u90e8\u7f72"},
     {"COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.DESCRIPTION", "IBM Business Monitor Cognos \u90e8\u7f72\u547d\u4ee4\u548c\u4efb\u52a1"},
     {"COMMAND.WBMDEPLOYCOGNOSSERVICE.TITLE" ,"\u90e8\u7f72 Cognos \u670d\u52a1"},
     {"COMMAND.WBMDEPLOYCOGNOSSERVICE.DESCRIPTION" ,"\u90e8\u7f72 Cognos \u670d\u52a1"},
     {"COMMAND.WBMREMOVECOGNOSSERVICE.TITLE" , "\u9664\u53bb Cognos \u670d\u52a1"},
     {"COMMAND.WBMREMOVECOGNOSSERVICE.DESCRIPTION" ,"\u9664\u53bb Cognos \u670d\u52a1"},
     {"COMMAND.WBMMIGRATECOGNOSSERVICE.TITLE" , "\u8fc1\u79fb Cognos \u670d\u52a1" },
     {"COMMAND.WBMMIGRATECOGNOSSERVICE.DESCRIPTION" , "\u8fc1\u79fb Cognos \u670d\u52a1"},
     {"COMMAND.WBMDEPLOYCOGNOSSERVICE.CLUSTER.TITLE" , "Cognos \u670d\u52a1\u7684\u76ee\u6807\u96c6\u7fa4" },
     {"COMMAND.WBMDEPLOYCOGNOSSERVICE.CLUSTER.DESCRIPTION" , "\u8981\u90e8\u7f72 Cognos \u670d\u52a1\u7684\u96c6\u7fa4\uFF08\u4e0d\u8981\u6307\u5b9a\u670d\u52a1\u5668\u6216\u8282\u70b9\uFF09" },
     {"COMMAND.WBMDEPLOYCOGNOSSERVICE.SERVER.TITLE", "Cognos \u670d\u52a1\u7684\u76ee\u6807\u670d\u52a1\u5668" },
     {"COMMAND.WBMDEPLOYCOGNOSSERVICE.SERVER.DESCRIPTION", "\u8981\u90e8\u7f72 Cognos \u670d\u52a1\u7684\u670d\u52a1\u5668\uFF08\u540c\u65f6\u6307\u5b9a\u8282\u70b9\uFF0C\u4f46\u4e0d\u8981\u6307\u5b9a\u96c6\u7fa4\uFF09" },
     {"COMMAND.WBMDEPLOYCOGNOSSERVICE.NODE.TITLE", "Cognos \u670d\u52a1\u7684\u76ee\u6807\u8282\u70b9" },
     {"COMMAND.WBMDEPLOYCOGNOSSERVICE.NODE.DESCRIPTION", "\u8981\u90e8\u7f72 Cognos \u670d\u52a1\u7684\u8282\u70b9\uFF08\u540c\u65f6\u6307\u5b9a\u670d\u52a1\u5668\uFF0C\u4f46\u4e0d\u8981\u6307\u5b9a\u96c6\u7fa4\uFF09" },
     {"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBNAME.TITLE", "\u5185\u5bb9\u5b58\u50a8\u7684\u6570\u636e\u5e93\u540d\u79f0" },
     {"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBNAME.DESCRIPTION", "\u7528\u4e8e Cognos \u5185\u5bb9\u5b58\u50a8\u7684\u6570\u636e\u5e93\u540d\u79f0\u6216\u670d\u52a1\u540d\u79f0" },
     {"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERNAME.TITLE", "\u5185\u5bb9\u5b58\u50a8\u6570\u636e\u5e93\u7684\u7528\u6237\u540d" },
     {"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERNAME.DESCRIPTION", "\u7528\u4e8e\u8bbf\u95ee Cognos \u5185\u5bb9\u5b58\u50a8\u6570\u636e\u5e93\u7684\u7528\u6237\u540d" },
     {"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERPASSWORD.TITLE", "\u6570\u636e\u5e93\u7528\u6237\u7684\u5bc6\u7801" },
     {"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERPASSWORD.DESCRIPTION", "\u7528\u4e8e\u8bbf\u95ee Cognos \u5185\u5bb9\u5b58\u50a8\u7684\u7528\u6237\u540d\u7684\u5bc6\u7801" },
     {"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINNAMESPACE.TITLE", "\u7528\u4e8e\u8bbf\u95ee Cognos \u7ba1\u7406\u7684\u540d\u79f0\u7a7a\u95f4 [\u7f3a\u7701\u503c\u4e3a WBM_Provider]"},
     {"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINNAMESPACE.DESCRIPTION", "\u5305\u542b\u7528\u4e8e\u8bbf\u95ee Cognos \u7ba1\u7406\u7684\u7528\u6237\u540d\u7684\u540d\u79f0\u7a7a\u95f4"},
     {"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINUSERNAME.TITLE", "\u7528\u4e8e\u8bbf\u95ee Cognos \u7ba1\u7406\u7684\u7528\u6237\u540d" },
     {"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINUSERNAME.DESCRIPTION", "\u7528\u4e8e\u8bbf\u95ee Cognos \u7ba1\u7406\u7684\u7528\u6237\u540d" },
     {"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINPASSWORD.TITLE", "Cognos \u7ba1\u7406\u7528\u6237\u7684\u5bc6\u7801" },
     {"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINPASSWORD.DESCRIPTION", "\u7528\u4e8e\u8bbf\u95ee Cognos \u7ba1\u7406\u7684\u7528\u6237\u540d\u7684\u5bc6\u7801" },
     {"COMMAND.WBMDEPLOYCOGNOSSERVICE.INSTALLROOT.TITLE", "Cognos \u5b89\u88c5\u6839\u76ee\u5f55" },
     {"COMMAND.WBMDEPLOYCOGNOSSERVICE.INSTALLROOT.DESCRIPTION", "\u5b89\u88c5\u4e86 Cognos \u7684\u6839\u76ee\u5f55\uFF08\u5982\u679c Cognos \u4e0d\u662f\u968f IBM Business Monitor \u4e00\u540c\u5b89\u88c5\u65f6\u5e94\u6307\u5b9a\uFF09" },
     {"COMMAND.WBMSETCOGNOSDISPATCHER.TITLE", "Cognos \u5206\u6d3e\u5668 URI" },
     {"COMMAND.WBMSETCOGNOSDISPATCHER.DESCRIPTION", "\u63d0\u4f9b Cognos \u5206\u6d3e\u5668 URI" },
     {"COMMAND.WBMSETCOGNOSDISPATCHER.DISPURI.DESCRIPTION", "\u7528\u4e8e\u5411 Cognos \u53d1\u9001\u6846\u67b6\u7ba1\u7406\u5668\u547d\u4ee4\u7684\u5206\u6d3e\u5668\u7684 URI" },
     {"COMMAND.WBMSETCOGNOSDISPATCHER.DISPURI.TITLE", "Cognos \u5206\u6d3e\u5668 URI" },
     {"COMMAND.WBMCREATECOGNOSMEMBER.TITLE","\u6dfb\u52a0 Cognos \u96c6\u7fa4\u6210\u5458"},
     {"COMMAND.WBMCREATECOGNOSMEMBER.DESCRIPTION","\u5f53 Cognos \u5df2\u90e8\u7f72\u5230\u96c6\u7fa4\u65f6\u5c06\u65b0\u96c6\u7fa4\u6210\u5458\u6dfb\u52a0\u5230 Cognos \u96c6\u7fa4\u3002"},
     {"wbmSetCognosDatabaseUser.TITLE", "\u8bbe\u7f6e Cognos \u6570\u636e\u5e93\u7528\u6237\u540d\u548c\u5bc6\u7801" },
     {"wbmSetCognosDatabaseUser.DESCRIPTION", "\u8bbf\u95ee Cognos \u5185\u5bb9\u5b58\u50a8\u6570\u636e\u5e93" },
     {"wbmSetCognosAdminUser.TITLE", "\u8bbe\u7f6e Cognos \u7ba1\u7406\u7528\u6237\u548c\u5bc6\u7801"},
     {"wbmSetCognosAdminUser.DESCRIPTION", "\u4ece Monitor Lifecycle \u64cd\u4f5c\u8bbf\u95ee Cognos \u7ba1\u7406\u529f\u80fd"},
     {"wbmCreateCognosCubes.TITLE", "\u5728 Cognos \u670d\u52a1\u4e0a\u521b\u5efa\u7acb\u65b9\u4f53" },
     {"wbmCreateCognosCubes.DESCRIPTION", "\u5728 Cognos \u670d\u52a1\u4e0a\u521b\u5efa\u7acb\u65b9\u4f53" },
     {"wbmRemoveCognosCubes.TITLE", "\u5728 Cognos \u670d\u52a1\u4e0a\u9664\u53bb\u7acb\u65b9\u4f53" },
     {"wbmRemoveCognosCubes.DESCRIPTION", "\u5728 Cognos \u670d\u52a1\u4e0a\u9664\u53bb\u7acb\u65b9\u4f53"},
     {"wbmPurgeCognosCubes.TITLE", "\u5728 Cognos \u670d\u52a1\u4e0a\u6e05\u9664\u7acb\u65b9\u4f53"},
     {"wbmPurgeCognosCubes.DESCRIPTION", "\u5728 Cognos \u670d\u52a1\u4e0a\u6e05\u9664\u7acb\u65b9\u4f53"},
     {"wbmGetCognosCubes.TITLE", "\u4ece Cognos \u670d\u52a1\u83b7\u53d6\u7acb\u65b9\u4f53"},
     {"wbmGetCognosCubes.DESCRIPTION", "\u5728 Cognos \u670d\u52a1\u4e0a\u83b7\u53d6\u7acb\u65b9\u4f53"},
     {"wbmGetCognosCubeStatus.TITLE", "\u83b7\u53d6\u7acb\u65b9\u4f53\u72b6\u6001"},
     {"wbmGetCognosCubeStatus.DESCRIPTION", "\u4ece Cognos \u670d\u52a1\u83b7\u53d6\u7acb\u65b9\u4f53\u7684\u72b6\u6001"},
     {"wbmGetCognosStatus.TITLE", "Cognos \u72b6\u6001"},
     {"wbmGetCognosStatus.DESCRIPTION", "\u83b7\u53d6 Cognos \u670d\u52a1\u7684\u72b6\u6001"},
     {"wbmPublishCognosCubesAllVersion.TITLE", "\u5728 Cognos \u670d\u52a1\u4e0a\u53d1\u5e03\u6240\u6709 Monitor Model \u7248\u672c\u7684 Cognos \u7acb\u65b9\u4f53"},
     {"wbmPublishCognosCubesAllVersion.DESCRIPTION", "\u5728 Cognos \u670d\u52a1\u4e0a\u53d1\u5e03\u6240\u6709 Monitor Model \u7248\u672c\u7684 Cognos \u7acb\u65b9\u4f53"},
     {"wbmUpdatePackageSecurity.TITLE", "\u5728 Cognos \u670d\u52a1\u4e0a\u66f4\u65b0\u6240\u6709 Monitor Model \u7248\u672c\u7684 Cognos \u8f6f\u4ef6\u5305\u5b89\u5168\u6027\u8bbe\u7f6e"},
     {"wbmUpdatePackageSecurity.DESCRIPTION", "\u5728 Cognos \u670d\u52A1\u4e0A\u66f4\u65b0\u6240\u6709 Monitor Model \u7248\u672c\u7684 Cognos \u8F6F\u4EF6\u5305\u5B89\u5168\u6027\u8BBE\u7F6E"},
     {"wbmClearCognosCache.TITLE", "\u4e3a Cognos \u4e2d\u7684\u5df2\u53d1\u5e03\u8f6f\u4ef6\u5305\u6e05\u9664\u7acb\u65b9\u4f53\u9ad8\u901f\u7f13\u5b58"},
     {"wbmClearCognosCache.DESCRIPTION", "\u4e3a Cognos \u4e2d\u7684\u5df2\u53d1\u5e03\u8f6f\u4ef6\u5305\u6e05\u9664\u7acb\u65b9\u4f53\u9ad8\u901f\u7f13\u5b58"},
     
     {"modelID" + ".TITLE","\u6a21\u578b\u6807\u8bc6"},
     {"modelID" + ".DESCRIPTION","\u6a21\u578b\u6807\u8bc6"},
     {"versionDate" + ".TITLE","\u7248\u672c\u65e5\u671f"},
     {"versionDate" + ".DESCRIPTION","\u4ee5\u5b8c\u6574\u6570\u5b57\u683c\u5f0f\u8868\u793a\u7684\u7248\u672c\u65e5\u671f"},
     {"option" + ".TITLE","\u72b6\u6001\u9009\u9879"},
     {"option" + ".DESCRIPTION","\u72b6\u6001\u9009\u9879"},
     {"bitMode" + ".TITLE","\u5e73\u53f0\u4f53\u7cfb\u7ed3\u6784\u4f4d\u65b9\u5f0f\uff0832 \u6216 64\uff09"},
     {"bitMode" + ".DESCRIPTION","\u5e73\u53f0\u4f53\u7cfb\u7ed3\u6784\u4f4d\u65b9\u5f0f\uff0832 \u6216 64\uff09"},
     {"contextRoot" + ".TITLE","\u7528\u4e8e Cognos \u5e94\u7528\u7a0b\u5e8f\u7684\u4e0a\u4e0b\u6587\u6839"},
     {"contextRoot" + ".DESCRIPTION","\u7528\u4e8e Cognos \u5e94\u7528\u7a0b\u5e8f\u7684\u4e0a\u4e0b\u6587\u6839"},
     
    };
}

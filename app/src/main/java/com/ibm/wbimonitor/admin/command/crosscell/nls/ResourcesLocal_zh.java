/*
 * Supplies a fixed table of localized text for the zh locale, which Java's
 * ResourceBundle.getBundle picks up by the "_zh" suffix on the bundle's base name. Each row pairs
 * a String key with its Unicode-escaped text. The keys come in TITLE and DESCRIPTION pairs. They
 * cover the cross-cell configuration command group, the command that registers a CEI event service
 * source with its parameters, and the queue-based event destination command with its parameters.
 * The inherited lookup methods read every row through getContents. A key not found here is looked
 * up in the parent bundle, if getBundle set one up, and otherwise ends in a
 * MissingResourceException.
 */
package com.ibm.wbimonitor.admin.command.crosscell.nls;

import java.util.ListResourceBundle;

/**
 * ResourcesLocal_zh.java
 * 
 * Simplified Chinese Translation for the local Resource bundle
 */

public class ResourcesLocal_zh extends ListResourceBundle
{
	 /**
   * The class declaration Copyright
   */
  public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";

	
	/*
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	protected Object[][] getContents() {
		// Returns the shared static array itself, not a copy, so any change to a row would be seen
		// by every instance of this bundle. ListResourceBundle calls this lazily and builds its
		// key-to-value map from the rows, so each row must stay a two-element pair with a String
		// key first. The array is declared below this method, but static initialization finishes
		// when the class loads, before any instance can call here, so the reference is never null.
		// For example, getString("REGISTER.CEISERVER.CMD.TITLE") finds that key's row and returns
		// its second element.
		return resources;
	}
	
	// Command descriptions for cross-cell configuration
	private static final Object[][] resources =             
	{              
		{"COMMAND.GROUP.CROSSCELLCONFIGURATION.TITLE", "WebSphere Business Monitor \u8de8\u5355\u5143\u914d\u7f6e"},
		{"COMMAND.GROUP.CROSSCELLCONFIGURATION.DESCRIPTION", "\u914d\u7f6e WebSphere Business Monitor \u76d1\u63a7\u5176\u4ed6\u5355\u5143\u7684\u4e8b\u4ef6"},

		{"REGISTER.CEISERVER.CMD.TITLE", "\u6ce8\u518c CEI \u4e8b\u4ef6\u670d\u52a1\u6e90"},
		{"REGISTER.CEISERVER.CMD.DESCRIPTION", "\u6ce8\u518c\u672c\u5730\u6216\u8fdc\u7a0b CEI \u4e8b\u4ef6\u670d\u52a1\u4f5c\u4e3a\u4e8b\u4ef6\u6e90"},

		{"REGISTER.CEISERVER.CMD.ALIAS.TITLE", "CEI \u670d\u52a1\u5668\u6216\u96c6\u7fa4\u7684\u522b\u540d"},
		{"REGISTER.CEISERVER.CMD.ALIAS.DESCRIPTION", "CEI \u4e8b\u4ef6\u670d\u52a1\u6240\u4f4d\u4e8e\u7684 CEI \u670d\u52a1\u5668\u6216\u96c6\u7fa4\u7684\u522b\u540d\u540d\u79f0"},

		{"REGISTER.CEISERVER.CMD.DESC.TITLE", "CEI \u670d\u52a1\u5668\u6216\u96c6\u7fa4\u7684\u63cf\u8ff0"},
		{"REGISTER.CEISERVER.CMD.DESC.DESCRIPTION", "CEI \u670d\u52a1\u5668\u6216\u96c6\u7fa4\u7684\u63cf\u8ff0"},

		{"REGISTER.CEISERVER.CMD.LOCATION.TITLE", "CEI \u670d\u52a1\u5668\u6216\u96c6\u7fa4\u7684\u4f4d\u7f6e"},
		{"REGISTER.CEISERVER.CMD.LOCATION.DESCRIPTION", "\u6307\u5b9a\u672c\u5730\u6216\u8fdc\u7a0b"},

		{"REGISTER.CEISERVER.CMD.HOSTNAME.TITLE", "CEI \u670d\u52a1\u5668\u6216\u96c6\u7fa4\u7684\u4e3b\u673a\u540d"},
		{"REGISTER.CEISERVER.CMD.HOSTNAME.DESCRIPTION", "\u5982\u679c\u4f4d\u7f6e\u662f\u8fdc\u7a0b\uff0c\u90a3\u4e48\u4e3b\u673a\u540d\u662f\u5fc5\u9700\u7684"},

		{"REGISTER.CEISERVER.CMD.RMIPORT.TITLE", "CEI \u670d\u52a1\u5668\u6216\u96c6\u7fa4\u7684 RMI \u7aef\u53e3\u53f7"},
		{"REGISTER.CEISERVER.CMD.RMIPORT.DESCRIPTION", "\u5982\u679c\u4f4d\u7f6e\u662f\u8fdc\u7a0b\uff0c\u90a3\u4e48 RMI \u7aef\u53e3\u53f7\u662f\u5fc5\u9700\u7684"},

		{"REGISTER.CEISERVER.CMD.SECURITYENABLED.TITLE", "\u542f\u7528\u4e86\u5168\u5c40\u5b89\u5168\u6027\u5417\uff1f"},
		{"REGISTER.CEISERVER.CMD.SECURITYENABLED.DESCRIPTION", "\u6307\u5b9a true \u6216 false"},

		{"REGISTER.CEISERVER.CMD.AUTHALIAS.TITLE", "\u8ba4\u8bc1\u522b\u540d"},
		{"REGISTER.CEISERVER.CMD.AUTHALIAS.DESCRIPTION", "\u5982\u679c\u5df2\u542f\u7528\u5b89\u5168\u6027\uff0c\u90a3\u4e48\u60a8\u5fc5\u987b\u6307\u5b9a\u7528\u4e8e\u8fdc\u7a0b CEI \u670d\u52a1\u5668\u6216\u96c6\u7fa4\u7684\u8ba4\u8bc1\u522b\u540d\u6216\u7528\u6237\u540d\u548c\u5bc6\u7801"},

		{"REGISTER.CEISERVER.CMD.USERID.TITLE", "\u7528\u6237\u540d"},
		{"REGISTER.CEISERVER.CMD.USERID.DESCRIPTION", "\u5982\u679c\u5df2\u542f\u7528\u5b89\u5168\u6027\uff0c\u90a3\u4e48\u60a8\u5fc5\u987b\u6307\u5b9a\u7528\u4e8e\u8fdc\u7a0b CEI \u670d\u52a1\u5668\u6216\u96c6\u7fa4\u7684\u8ba4\u8bc1\u522b\u540d\u6216\u7528\u6237\u540d\u548c\u5bc6\u7801"},

		{"REGISTER.CEISERVER.CMD.PASSWORD.TITLE", "\u7528\u6237\u540d\u7684\u5bc6\u7801"},
		{"REGISTER.CEISERVER.CMD.PASSWORD.DESCRIPTION", "\u5982\u679c\u5df2\u542f\u7528\u5b89\u5168\u6027\uff0c\u90a3\u4e48\u60a8\u5fc5\u987b\u6307\u5b9a\u7528\u4e8e\u8fdc\u7a0b CEI \u670d\u52a1\u5668\u6216\u96c6\u7fa4\u7684\u8ba4\u8bc1\u522b\u540d\u6216\u7528\u6237\u540d\u548c\u5bc6\u7801"},

		{"REGISTER.CEISERVER.CMD.CLUSTER.TITLE", "\u96c6\u7fa4\u540d\u79f0"},
		{"REGISTER.CEISERVER.CMD.CLUSTER.DESCRIPTION", "CEI \u4e8b\u4ef6\u670d\u52a1\u7684\u96c6\u7fa4\u540d\u79f0\u3002\u60a8\u5fc5\u987b\u6307\u5b9a\u96c6\u7fa4\u6216\u670d\u52a1\u5668\u548c\u8282\u70b9"},

		{"REGISTER.CEISERVER.CMD.SERVER.TITLE", "\u670d\u52a1\u5668\u540d\u79f0"},
		{"REGISTER.CEISERVER.CMD.SERVER.DESCRIPTION", "CEI \u4e8b\u4ef6\u670d\u52a1\u7684\u670d\u52a1\u5668\u540d\u79f0\u3002\u60a8\u5fc5\u987b\u6307\u5b9a\u96c6\u7fa4\u6216\u670d\u52a1\u5668\u548c\u8282\u70b9"},

		{"REGISTER.CEISERVER.CMD.NODE.TITLE", "\u8282\u70b9\u540d"},
		{"REGISTER.CEISERVER.CMD.NODE.DESCRIPTION", "CEI \u4e8b\u4ef6\u670d\u52a1\u7684\u8282\u70b9\u540d\u3002\u60a8\u5fc5\u987b\u6307\u5b9a\u96c6\u7fa4\u6216\u670d\u52a1\u5668\u548c\u8282\u70b9"},

		{"REGISTER.CEISERVER.CMD.EVENTGROUP.TITLE", "\u4e8b\u4ef6\u7ec4\u6982\u8981\u6587\u4ef6\u5217\u8868"},
		{"REGISTER.CEISERVER.CMD.EVENTGROUP.DESCRIPTION", "\u5982\u679c\u7701\u7565\u4e86\u6b64\u53c2\u6570\uff0c\u90a3\u4e48\u4ece CEI \u670d\u52a1\u5668\u6216\u96c6\u7fa4\u9009\u62e9\u7f3a\u7701\u503c"},

		{"QUEUEBASED.DEST.CMD.TITLE", "\u5728\u4e8b\u4ef6\u76ee\u6807\u4e0a\u914d\u7f6e\u57fa\u4e8e\u961f\u5217\u7684\u901a\u4fe1"},
		{"QUEUEBASED.DEST.CMD.DESCRIPTION", "\u521b\u5efa\u6240\u9700\u7684\u5916\u90e8\u603b\u7ebf\uff0c\u4ee5\u652f\u6301\u5728 WebSphere Business Monitor \u670d\u52a1\u5668\u548c\u8fdc\u7a0b CEI \u4e8b\u4ef6\u670d\u52a1\u4e4b\u95f4\u8fdb\u884c\u57fa\u4e8e\u961f\u5217\u7684\u901a\u4fe1"},

		{"QUEUEBASED.DEST.CMD.REMOTE.CELL.TITLE", "\u8fdc\u7a0b\u5355\u5143\u540d\u79f0"},
		{"QUEUEBASED.DEST.CMD.REMOTE.CELL.DESCRIPTION", "\u8fdc\u7a0b CEI \u4e8b\u4ef6\u670d\u52a1\u7684\u5355\u5143\u540d\u79f0"},

		{"QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.TITLE", "\u8fdc\u7a0b\u96c6\u7fa4\u540d\u79f0"},
		{"QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.DESCRIPTION", "\u8fdc\u7a0b CEI \u4e8b\u4ef6\u670d\u52a1\u7684\u96c6\u7fa4\u540d\u79f0\u3002\u60a8\u5fc5\u987b\u6307\u5b9a\u96c6\u7fa4\u6216\u670d\u52a1\u5668\u548c\u8282\u70b9"},

		{"QUEUEBASED.DEST.CMD.REMOTE.NODE.TITLE", "\u8fdc\u7a0b\u8282\u70b9\u540d"},
		{"QUEUEBASED.DEST.CMD.REMOTE.NODE.DESCRIPTION", "\u8fdc\u7a0b CEI \u4e8b\u4ef6\u670d\u52a1\u7684\u8282\u70b9\u540d\u3002\u60a8\u5fc5\u987b\u6307\u5b9a\u96c6\u7fa4\u6216\u670d\u52a1\u5668\u548c\u8282\u70b9"},

		{"QUEUEBASED.DEST.CMD.REMOTE.SERVER.TITLE", "\u8fdc\u7a0b\u670d\u52a1\u5668\u540d\u79f0"},
		{"QUEUEBASED.DEST.CMD.REMOTE.SERVER.DESCRIPTION", "\u8fdc\u7a0b CEI \u4e8b\u4ef6\u670d\u52a1\u7684\u670d\u52a1\u5668\u540d\u79f0\u3002\u60a8\u5fc5\u987b\u6307\u5b9a\u96c6\u7fa4\u6216\u670d\u52a1\u5668\u548c\u8282\u70b9"},

		{"QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.TITLE", "\u8fdc\u7a0b\u4e3b\u673a\u540d"},
		{"QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.DESCRIPTION", "\u8fdc\u7a0b CEI \u4e8b\u4ef6\u670d\u52a1\u7684\u4e3b\u673a\u540d"},

		{"QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.TITLE", "\u8fdc\u7a0b SIB \u7aef\u70b9\u7aef\u53e3\u53f7"},
		{"QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.DESCRIPTION", "\u8fdc\u7a0b CEI \u4e8b\u4ef6\u670d\u52a1\u7684 SIB\uff08\u670d\u52a1\u96c6\u6210\u603b\u7ebf\uff09\u7aef\u70b9\u7aef\u53e3\u53f7"},

		{"QUEUEBASED.DEST.CMD.SECURITYENABLED.TITLE", "\u542f\u7528\u4e86\u5168\u5c40\u5b89\u5168\u6027\u5417\uff1f"},
		{"QUEUEBASED.DEST.CMD.SECURITYENABLED.DESCRIPTION", "\u6307\u5b9a true \u6216 false"},

		{"QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.TITLE", "\u603b\u7ebf\u94fe\u8def\u7684\u8ba4\u8bc1\u522b\u540d"},
		{"QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.DESCRIPTION", "\u5982\u679c\u5df2\u542f\u7528\u5b89\u5168\u6027\uff0c\u90a3\u4e48\u60a8\u5fc5\u987b\u6307\u5b9a\u7528\u4e8e Monitor SI \u603b\u7ebf\u4e0e\u8fdc\u7a0b SI \u603b\u7ebf\u4e4b\u95f4\u670d\u52a1\u96c6\u6210\u603b\u7ebf\u94fe\u8def\u7684\u8ba4\u8bc1\u522b\u540d\u6216\u7528\u6237\u540d\u548c\u5bc6\u7801"},

		{"QUEUEBASED.DEST.CMD.LINK.USERID.TITLE", "\u603b\u7ebf\u94fe\u8def\u7684\u7528\u6237\u540d"},
		{"QUEUEBASED.DEST.CMD.LINK.USERID.DESCRIPTION", "\u5982\u679c\u5df2\u542f\u7528\u5b89\u5168\u6027\uff0c\u90a3\u4e48\u60a8\u5fc5\u987b\u6307\u5b9a\u7528\u4e8e Monitor SI \u603b\u7ebf\u4e0e\u8fdc\u7a0b SI \u603b\u7ebf\u4e4b\u95f4\u670d\u52a1\u96c6\u6210\u603b\u7ebf\u94fe\u8def\u7684\u8ba4\u8bc1\u522b\u540d\u6216\u7528\u6237\u540d\u548c\u5bc6\u7801"},

		{"QUEUEBASED.DEST.CMD.LINK.PASSWORD.TITLE", "\u603b\u7ebf\u94fe\u8def\u7528\u6237\u540d\u7684\u5bc6\u7801"},
		{"QUEUEBASED.DEST.CMD.LINK.PASSWORD.DESCRIPTION", "\u5982\u679c\u5df2\u542f\u7528\u5b89\u5168\u6027\uff0c\u90a3\u4e48\u60a8\u5fc5\u987b\u6307\u5b9a\u7528\u4e8e Monitor SI \u603b\u7ebf\u4e0e\u8fdc\u7a0b SI \u603b\u7ebf\u4e4b\u95f4\u670d\u52a1\u96c6\u6210\u603b\u7ebf\u94fe\u8def\u7684\u8ba4\u8bc1\u522b\u540d\u6216\u7528\u6237\u540d\u548c\u5bc6\u7801"},
	};
}

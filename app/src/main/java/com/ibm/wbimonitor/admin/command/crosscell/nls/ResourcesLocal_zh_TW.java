/*
 * Supplies Traditional Chinese (Taiwan) text for an administrative command group that registers
 * local or remote event service sources and sets up queue-based messaging between cells. It is a
 * ListResourceBundle, so callers never use this class directly. They ask ResourceBundle.getBundle
 * for the zh_TW locale and then look up strings by key. Keys follow a COMMAND.PARAMETER.TITLE or
 * COMMAND.PARAMETER.DESCRIPTION pattern, giving each command and each of its parameters a short
 * label and a longer help text.
 */
package com.ibm.wbimonitor.admin.command.crosscell.nls;

import java.util.ListResourceBundle;

/**
 * The _zh_TW suffix on the class name is what lets ResourceBundle.getBundle choose this bundle for
 * the Taiwan Chinese locale. Renaming the class breaks that lookup. Keys not listed here are
 * resolved from a parent bundle if one is found.
 */
public class ResourcesLocal_zh_TW extends ListResourceBundle {
	/**
	 * This constant is not an entry in the resources table, so getString or getObject can never
	 * return it.
	 */
	public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";

	/**
	 * ListResourceBundle calls this method when it first needs the lookup table and builds its key
	 * map from the rows. It returns the shared static array itself, not a copy. A null key or
	 * value in any row makes that load fail with a NullPointerException.
	 */
	protected Object[][] getContents() {
		return resources;
	}

	/**
	 * Each row holds a key followed by its value, and row order does not matter. Keys must match
	 * exactly the keys the commands look up. The alias, user name and password entries share one
	 * description because they are alternative ways of giving credentials. For example,
	 * getString("REGISTER.CEISERVER.CMD.LOCATION.DESCRIPTION") returns the prompt asking for local
	 * or remote.
	 */
	private static final Object[][] resources = {
		{	"COMMAND.GROUP.CROSSCELLCONFIGURATION.TITLE",
			"WebSphere Business Monitor 跨 Cell 配置"
		},
		{	"COMMAND.GROUP.CROSSCELLCONFIGURATION.DESCRIPTION",
			"配置 WebSphere Business Monitor 以監視不同 Cell 發生的事件"
		},
		{	"REGISTER.CEISERVER.CMD.TITLE",
			"登錄 CEI 事件服務來源"
		}, 
		{	"REGISTER.CEISERVER.CMD.DESCRIPTION",
			"登錄本端或遠端 CEI 事件服務作為事件來源"
		}, 
		{	"REGISTER.CEISERVER.CMD.ALIAS.TITLE",
			"CEI 伺服器或叢集的別名"
		}, 
		{	"REGISTER.CEISERVER.CMD.ALIAS.DESCRIPTION",
			"CEI 事件服務所在 CEI 伺服器或叢集的別名名稱"
		},
		{	"REGISTER.CEISERVER.CMD.DESC.TITLE",
			"CEI 伺服器或叢集的說明"
		}, 
		{	"REGISTER.CEISERVER.CMD.DESC.DESCRIPTION",
			"CEI 伺服器或叢集的說明"
		}, 
		{	"REGISTER.CEISERVER.CMD.LOCATION.TITLE",
			"CEI 伺服器或叢集的位置"
		}, 
		{	"REGISTER.CEISERVER.CMD.LOCATION.DESCRIPTION",
			"請指定 local 或 remote"
		},  
		{	"REGISTER.CEISERVER.CMD.HOSTNAME.TITLE",
			"CEI 伺服器或叢集的主機名稱"
		},
		{	"REGISTER.CEISERVER.CMD.HOSTNAME.DESCRIPTION",
			"如果位置是 remote，則需要有主機名稱"
		},
		{	"REGISTER.CEISERVER.CMD.RMIPORT.TITLE",
			"C EI 伺服器或叢集的 RMI 埠號"
		},
		{	"REGISTER.CEISERVER.CMD.RMIPORT.DESCRIPTION",
			"如果位置是 remote，則需要有 RMI 埠號"
		},
		{	"REGISTER.CEISERVER.CMD.SECURITYENABLED.TITLE",
			"是否已啟用廣域安全？"
		},	
		{	"REGISTER.CEISERVER.CMD.SECURITYENABLED.DESCRIPTION",
			"請指定 true 或 false"
		},
		{	"REGISTER.CEISERVER.CMD.AUTHALIAS.TITLE",
			"鑑別別名"
		},	
		{	"REGISTER.CEISERVER.CMD.AUTHALIAS.DESCRIPTION",
			"如果已啟用安全，您必須指定遠端 CEI 伺服器或叢集的鑑別別名或是使用者名稱及密碼"
		},	
		{	"REGISTER.CEISERVER.CMD.USERID.TITLE",
			"使用者名稱"
		},	 	 
		{	"REGISTER.CEISERVER.CMD.USERID.DESCRIPTION",
			"如果已啟用安全，您必須指定遠端 CEI 伺服器或叢集的鑑別別名或是使用者名稱及密碼"
		},	
		{	"REGISTER.CEISERVER.CMD.PASSWORD.TITLE",
			"使用者名稱的密碼"
		},	
		{	"REGISTER.CEISERVER.CMD.PASSWORD.DESCRIPTION",
			"如果已啟用安全，您必須指定遠端 CEI 伺服器或叢集的鑑別別名或是使用者名稱及密碼"
		},	
		{	"REGISTER.CEISERVER.CMD.CLUSTER.TITLE",
			"叢集名稱"
		},	
		{	"REGISTER.CEISERVER.CMD.CLUSTER.DESCRIPTION",
			"CEI 事件服務的叢集名稱。您必須指定叢集或是伺服器及節點"
		},	
		{	"REGISTER.CEISERVER.CMD.SERVER.TITLE",
			"伺服器名稱"
		},	
		{	"REGISTER.CEISERVER.CMD.SERVER.DESCRIPTION",
			"CEI 事件服務的伺服器名稱。您必須指定叢集或是伺服器及節點"
		},	
		{	"REGISTER.CEISERVER.CMD.NODE.TITLE",
			"節點名稱"
		},	
		{	"REGISTER.CEISERVER.CMD.NODE.DESCRIPTION",
			"CEI 事件服務的節點名稱。您必須指定叢集或是伺服器及節點"
		},	 		
		{	"REGISTER.CEISERVER.CMD.EVENTGROUP.TITLE",
			"事件群組設定檔清單"
		},	 		
		{	"REGISTER.CEISERVER.CMD.EVENTGROUP.DESCRIPTION",
			"如果省略此參數，則會從 CEI 伺服器或叢集選取預設值"
		},
		{	"QUEUEBASED.DEST.CMD.TITLE",
			"在事件目的地配置以佇列為基礎的通訊"
		},
		{	"QUEUEBASED.DEST.CMD.DESCRIPTION",
			"建立所需的外部匯流排，以便能在 WebSphere Business Monitor 伺服器與遠端 CEI 事件服務之間進行以佇列為基礎的通訊"
		},
		{	"QUEUEBASED.DEST.CMD.REMOTE.CELL.TITLE",
			"遠端 Cell 名稱"
		},
		{	"QUEUEBASED.DEST.CMD.REMOTE.CELL.DESCRIPTION",
			"遠端 CEI 事件服務的 Cell 名稱"
		},
		{	"QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.TITLE",
			"遠端叢集名稱"
		},
		{	"QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.DESCRIPTION",
			"遠端 CEI 事件服務的叢集名稱。您必須指定叢集或是伺服器及節點"
		},
		{	"QUEUEBASED.DEST.CMD.REMOTE.NODE.TITLE",
			"遠端節點名稱"
		},
		{	"QUEUEBASED.DEST.CMD.REMOTE.NODE.DESCRIPTION",
			"遠端 CEI 事件服務的節點名稱。您必須指定叢集或是伺服器及節點"
		},
		{	"QUEUEBASED.DEST.CMD.REMOTE.SERVER.TITLE",
			"遠端伺服器名稱"
		},
		{	"QUEUEBASED.DEST.CMD.REMOTE.SERVER.DESCRIPTION",
			"遠端 CEI 事件服務的伺服器名稱。您必須指定叢集或是伺服器及節點"
		},
		{	"QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.TITLE",
			"遠端主機名稱"
		},
		{	"QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.DESCRIPTION",
			"遠端 CEI 事件服務的主機名稱"
		},
		{	"QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.TITLE",
			"遠端 SIB 端點埠號"
		},
		{	"QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.DESCRIPTION",
			"遠端 CEI 事件服務的 SIB (服務整合匯流排) 端點埠號"
		},
		{	"QUEUEBASED.DEST.CMD.SECURITYENABLED.TITLE",
			"是否已啟用廣域安全？"
		},
		{	"QUEUEBASED.DEST.CMD.SECURITYENABLED.DESCRIPTION",
			"請指定 true 或 false"
		},
		{	"QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.TITLE",
			"匯流排鏈結的鑑別別名"
		},
		{	"QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.DESCRIPTION",
			"如果已啟用安全，您必須為 Monitor SI 匯流排與遠端 SI 匯流排之間的服務整合匯流排鏈結，指定鑑別別名或是使用者名稱及密碼"
		},
		{	"QUEUEBASED.DEST.CMD.LINK.USERID.TITLE",
			"匯流排鏈結的使用者名稱"
		},
		{	"QUEUEBASED.DEST.CMD.LINK.USERID.DESCRIPTION",
			"如果已啟用安全，您必須為 Monitor SI 匯流排與遠端 SI 匯流排之間的服務整合匯流排鏈結，指定鑑別別名或是使用者名稱及密碼"
		},
		{	"QUEUEBASED.DEST.CMD.LINK.PASSWORD.TITLE",
			"匯流排鏈結使用者名稱的密碼"
		},
		{	"QUEUEBASED.DEST.CMD.LINK.PASSWORD.DESCRIPTION",
			"如果已啟用安全，您必須為 Monitor SI 匯流排與遠端 SI 匯流排之間的服務整合匯流排鏈結，指定鑑別別名或是使用者名稱及密碼"
		}
	};
}

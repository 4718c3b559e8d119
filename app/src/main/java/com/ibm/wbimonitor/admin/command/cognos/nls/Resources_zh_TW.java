/*
 * Supplies the Traditional Chinese (Taiwan) texts for an admin command tool: titles and
 * descriptions for a command group, its commands and their parameters. ResourceBundle.getBundle
 * picks this class by its _zh_TW suffix when the requested locale matches. The inherited lookup
 * calls getContents, reads the table once into its own key map, and then answers getString calls
 * from that map. Keys absent here go to the parent bundle chosen by the base name, and a
 * MissingResourceException follows only if no bundle in that chain has them.
 */
package com.ibm.wbimonitor.admin.command.cognos.nls;

import java.util.ListResourceBundle;

/**
 * Carries no state of its own beyond the static table, so one instance cached by ResourceBundle
 * can be shared by all callers.
 */
public class Resources_zh_TW extends ListResourceBundle  {
	/**
	 * Sits outside the bundle contents, so getString cannot return it; as a compile-time constant
	 * its text is inlined into any class that reads it.
	 */
	public static final String COPYRIGHT = "Copyright IBM Corporation 2010,2013.";
	
	/**
	 * Called by ListResourceBundle on the first key lookup, not by application code, and its rows
	 * fill the lookup map that later calls reuse.
	 */
	protected Object[][] getContents()
	{
		// Hands back the static array itself, so every instance shares one table; the base class
		// copies the rows into its map when it first loads them.
		return resources;
	}

	/**
	 * Each row must be a two-element pair of a String key and a non-null value, or loading the map
	 * fails with an exception. Most keys come in .TITLE and .DESCRIPTION pairs for one command or
	 * parameter; callers must use the exact spelling and case, so getString("bitMode.TITLE") finds
	 * its row, while "BITMODE.TITLE" falls through to the parent bundle.
	 */
	private static final Object[][] resources =
	{
		{"COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.TITLE", "IBM Business Monitor Cognos 服務部署"},
		{"COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.DESCRIPTION", "IBM Business Monitor Cognos 部署指令及作業"},

		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.TITLE", "部署 Cognos 服務"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.DESCRIPTION", "部署 Cognos 服務"},

		{"COMMAND.WBMREMOVECOGNOSSERVICE.TITLE", "移除 Cognos 服務"},
		{"COMMAND.WBMREMOVECOGNOSSERVICE.DESCRIPTION", "移除 Cognos 服務"},

		{"COMMAND.WBMMIGRATECOGNOSSERVICE.TITLE", "移轉 Cognos 服務"},
		{"COMMAND.WBMMIGRATECOGNOSSERVICE.DESCRIPTION", "移轉 Cognos 服務"},

		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.CLUSTER.TITLE", "Cognos 服務的目標叢集"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.CLUSTER.DESCRIPTION", "將在其中部署 Cognos 服務的叢集（請「勿」指定伺服器或節點）"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.SERVER.TITLE", "Cognos 服務的目標伺服器"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.SERVER.DESCRIPTION", "將在其中部署 Cognos 服務的伺服器（還要指定節點，但請「勿」指定叢集）"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.NODE.TITLE", "Cognos 服務的目標節點"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.NODE.DESCRIPTION", "將在其中部其中署 Cognos 服務的節點（還要指定伺服器，但請「勿」指定叢集）"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBNAME.TITLE", "內容儲存庫的資料庫名稱"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBNAME.DESCRIPTION", "用於 Cognos 內容儲存庫的資料庫名稱或服務名稱"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERNAME.TITLE", "內容儲存庫資料庫的使用者名稱"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERNAME.DESCRIPTION", "用來存取 Cognos 內容儲存庫資料庫的使用者名稱"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERPASSWORD.TITLE", "資料庫使用者的密碼"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERPASSWORD.DESCRIPTION", "用來存取 Cognos 內容儲存庫之使用者名稱的密碼"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINNAMESPACE.TITLE", "用於存取 Cognos 管理的名稱空間 [預設值為 WBM_Provider]"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINNAMESPACE.DESCRIPTION", "包含用來存取 Cognos 管理之使用者名稱的名稱空間"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINUSERNAME.TITLE", "用來存取 Cognos 管理的使用者名稱"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINUSERNAME.DESCRIPTION", "用來存取 Cognos 管理的使用者名稱"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINPASSWORD.TITLE", "Cognos 管理使用者的密碼"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINPASSWORD.DESCRIPTION", "用來存取 Cognos 管理之使用者名稱的密碼"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.INSTALLROOT.TITLE", "Cognos 安裝根目錄"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.INSTALLROOT.DESCRIPTION", "安裝 Cognos 的根目錄（指定是否未同時安裝 Cognos 與 IBM Business Monitor）"},

		{"COMMAND.WBMSETCOGNOSDISPATCHER.TITLE", "Cognos 分派器 URI"},
		{"COMMAND.WBMSETCOGNOSDISPATCHER.DESCRIPTION", "提供 Cognos 分派器 URI"},
		{"COMMAND.WBMSETCOGNOSDISPATCHER.DISPURI.DESCRIPTION", "用來傳送架構管理程式指令至 Cognos 的分派器 URI"},
		{"COMMAND.WBMSETCOGNOSDISPATCHER.DISPURI.TITLE", "Cognos 分派器 URI"},

		{"COMMAND.WBMCREATECOGNOSMEMBER.TITLE", "新增 Cognos 叢集成員"},
		{"COMMAND.WBMCREATECOGNOSMEMBER.DESCRIPTION", "將新的叢集成員新增至 Cognos 叢集（如果 Cognos 已部署至叢集）。"},
		
		{"wbmSetCognosDatabaseUser.TITLE", "設定 Cognos 資料庫使用者名稱及密碼"},
		{"wbmSetCognosDatabaseUser.DESCRIPTION", "存取 Cognos 內容儲存庫的資料庫"},

		{"wbmSetCognosAdminUser.TITLE", "設定 Cognos 管理使用者及密碼"},
		{"wbmSetCognosAdminUser.DESCRIPTION", "從 Monitor 生命週期動作存取 Cognos 管理功能"},

		{"wbmCreateCognosCubes.TITLE", "在 Cognos 服務上建立資料方塊"},
		{"wbmCreateCognosCubes.DESCRIPTION", "在 Cognos 服務上建立資料方塊"},

		{"wbmRemoveCognosCubes.TITLE", "移除 Cognos 服務上的資料方塊"},
		{"wbmRemoveCognosCubes.DESCRIPTION", "移除 Cognos 服務上的資料方塊"},

		{"wbmPurgeCognosCubes.TITLE", "清除 Cognos 服務上的資料方塊"},
		{"wbmPurgeCognosCubes.DESCRIPTION", "清除 Cognos 服務上的資料方塊"},

		{"wbmGetCognosCubes.TITLE", "取得 Cognos 服務中的資料方塊"},
		{"wbmGetCognosCubes.DESCRIPTION", "取得 Cognos 服務上的資料方塊"},

		{"wbmGetCognosCubeStatus.TITLE", "取得資料方塊狀態"},
		{"wbmGetCognosCubeStatus.DESCRIPTION", "取得 Cognos 服務中資料方塊的狀態"},

		{"wbmGetCognosStatus.TITLE", "Cognos 狀態"},
		{"wbmGetCognosStatus.DESCRIPTION", "取得 Cognos 服務的狀態"},

		{"wbmPublishCognosCubesAllVersion.TITLE", "在 Cognos 服務上針對所有 Monitor Model 版本發佈 Cognos 資料方塊"},
		{"wbmPublishCognosCubesAllVersion.DESCRIPTION", "在 Cognos 服務上針對所有 Monitor Model 版本發佈 Cognos 資料方塊"},
			
		{"wbmUpdatePackageSecurity.TITLE", "在 Cognos 服務上針對所有 Monitor Model 版本更新 Cognos 套件安全設定"},
		{"wbmUpdatePackageSecurity.DESCRIPTION", "在 Cognos 服務上針對所有 Monitor Model 版本更新 Cognos 套件安全設定"},
			
		{"wbmClearCognosCache.TITLE", "對 Cognos 中已發佈的套件清除資料方塊快取"},
		{"wbmClearCognosCache.DESCRIPTION", "對 Cognos 中已發佈的套件清除資料方塊快取"},

		{"modelID.TITLE", "模型 ID"},
		{"modelID.DESCRIPTION", "模型 ID"},
		{"versionDate.TITLE", "版本日期"},
		{"versionDate.DESCRIPTION", "詳細數字格式的版本日期"},
		{"option.TITLE", "狀態選項"},
		{"option.DESCRIPTION", "狀態選項"},

		{"bitMode.TITLE", "平台架構位元模式（32 或 64）"},
		{"bitMode.DESCRIPTION", "平台架構位元模式（32 或 64）"},

		{"contextRoot.TITLE", "針對 Cognos 應用程式的環境定義根目錄"},
		{"contextRoot.DESCRIPTION", "針對 Cognos 應用程式的環境定義根目錄"}
	};
}

/*
 * Supplies Traditional Chinese display text for the cross-cell configuration admin commands, for
 * the zh_HK locale, as a ListResourceBundle that maps message keys to strings. The keys follow a
 * pattern of a command prefix, an optional parameter segment, then TITLE or DESCRIPTION, so each
 * command and each of its parameters gets a short label and a longer help text. Lookups go through
 * the standard ResourceBundle machinery, which calls getContents once to build its key table and
 * then answers getString or getObject from that table. If a key is absent here, the parent bundle
 * chain is searched, and a MissingResourceException results if no bundle has it. Tokens such as
 * local, remote, true, false, db2, oracle, file, data and messageStore are left in Latin script
 * inside the translated text.
 */
package com.ibm.wbimonitor.admin.command.crosscell.nls;

import java.util.ListResourceBundle;

/**
 * NLS resources for the cross-cell configuration commands.
 */
public class Resources_zh_HK extends ListResourceBundle
{
    /**
     * Public constant held on the class itself and not among the bundle entries, so ResourceBundle
     * lookups never return it and it cannot be fetched by key; it is read only by referring to the
     * field directly.
     */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";

    //@formatter:off
    private static final Object[][] resources = {
 	      { "COMMAND.GROUP.CROSSCELLCONFIGURATION.TITLE", 
 	          "WebSphere Business Monitor 跨 Cell 配置" },

 	      { "COMMAND.GROUP.CROSSCELLCONFIGURATION.DESCRIPTION", 
 	          "配置 WebSphere Business Monitor 以監視不同 Cell 發生的事件" },

 	      { "COMMAND.REGISTERCEISERVER.TITLE", 
 	          "登錄 CEI 事件服務來源" },

 	      { "COMMAND.REGISTERCEISERVER.DESCRIPTION", 
 	          "登錄本端或遠端 CEI 事件服務作為事件來源" },
 	       
 	      { "COMMAND.REGISTERCEISERVER.ALIAS.TITLE", 
 	          "CEI 伺服器或叢集的別名" },

 	      { "COMMAND.REGISTERCEISERVER.ALIAS.DESCRIPTION", 
 	          "CEI 事件服務所在 CEI 伺服器或叢集的別名名稱" },
 	       
 	      { "COMMAND.REGISTERCEISERVER.DESC.TITLE", 
 	          "CEI 伺服器或叢集的說明" },

 	      { "COMMAND.REGISTERCEISERVER.DESC.DESCRIPTION", 
 	          "CEI 伺服器或叢集的說明" },
 	       
 	      { "COMMAND.REGISTERCEISERVER.LOCATION.TITLE", 
 	          "CEI 伺服器或叢集的位置" },

 	      { "COMMAND.REGISTERCEISERVER.LOCATION.DESCRIPTION", 
 	          "請指定 local 或 remote" },
 	       
 	      { "COMMAND.REGISTERCEISERVER.HOSTNAME.TITLE", 
 	          "CEI 伺服器或叢集的主機名稱" },

 	      { "COMMAND.REGISTERCEISERVER.HOSTNAME.DESCRIPTION", 
 	          "如果位置是 remote，則需要有主機名稱" },
 	       
 	      { "COMMAND.REGISTERCEISERVER.RMIPORT.TITLE", 
 	          "C EI 伺服器或叢集的 RMI 埠號" },

 	      { "COMMAND.REGISTERCEISERVER.RMIPORT.DESCRIPTION", 
 	          "如果位置是 remote，則需要有 RMI 埠號" },
 	       
 	      { "COMMAND.REGISTERCEISERVER.SECURITYENABLED.TITLE", 
 	          "是否已啟用廣域安全？" },

 	      { "COMMAND.REGISTERCEISERVER.SECURITYENABLED.DESCRIPTION", 
 	          "請指定 true 或 false" },
 	       
 	      { "COMMAND.REGISTERCEISERVER.AUTHALIAS.TITLE", 
 	          "鑑別別名" },

 	      { "COMMAND.REGISTERCEISERVER.AUTHALIAS.DESCRIPTION", 
 	          "如果已啟用安全，您必須指定鑑別別名或是使用者名稱及密碼" },
 	       
 	      { "COMMAND.REGISTERCEISERVER.USERID.TITLE", 
 	          "使用者名稱" },

 	      { "COMMAND.REGISTERCEISERVER.USERID.DESCRIPTION", 
 	          "如果已啟用安全，您必須指定鑑別別名或是使用者名稱及密碼" },
 	       
 	      { "COMMAND.REGISTERCEISERVER.PASSWORD.TITLE", 
 	          "使用者名稱的密碼" },

 	      { "COMMAND.REGISTERCEISERVER.PASSWORD.DESCRIPTION", 
 	          "如果已啟用安全，您必須指定鑑別別名或是使用者名稱及密碼" },
 	       
 	      { "COMMAND.REGISTERCEISERVER.EVENTGROUP.TITLE", 
 	          "事件群組設定檔清單" },

 	      { "COMMAND.REGISTERCEISERVER.EVENTGROUP.DESCRIPTION", 
 	          "如果省略此參數，則會從 CEI 伺服器或叢集選取預設值" },
 	         
 	      { "QUEUEBYPASS.CMD.TITLE", 
 	          "配置佇列略過資料來源" },

 	      { "QUEUEBYPASS.CMD.DESCRIPTION", 
 	          "建立所需的資料來源，以便與 WebSphere Business Monitor 伺服器進行略過佇列的通訊" },
 	       
 	      { "QUEUEBYPASS.CMD.CELL.TITLE", 
 	          "Monitor Cell 名稱" },

 	      { "QUEUEBYPASS.CMD.CELL.DESCRIPTION", 
 	          "安裝 Monitor 的 Cell 名稱" },

 	      { "QUEUEBYPASS.CMD.DBTYPE.TITLE", 
 	          "資料庫類型" },

 	      { "QUEUEBYPASS.CMD.DBTYPE.DESCRIPTION", 
 	          "請指定 db2 或 oracle" },
 	       
 	      { "QUEUEBYPASS.CMD.JDBCPROVIDER.TITLE", 
 	          "JDBC 提供者" },

 	      { "QUEUEBYPASS.CMD.JDBCPROVIDER.DESCRIPTION", 
 	          "提供資料庫類型支援的 JDBC 提供者名稱。JDBC 提供者必須在 Cell 範圍定義" },

 	      { "QUEUEBYPASS.CMD.DRIVERTYPE.TITLE", 
 	          "驅動程式類型" },

 	      { "QUEUEBYPASS.CMD.DRIVERTYPE.DESCRIPTION", 
 	          "請指定 2 或 4" },

 	      { "QUEUEBYPASS.CMD.DBNAME.TITLE", 
 	          "資料庫名稱" },

 	      { "QUEUEBYPASS.CMD.DBNAME.DESCRIPTION", 
 	          "Monitor 資料庫的名稱" },
 	       
 	      { "QUEUEBYPASS.CMD.SERVERNAME.TITLE", 
 	          "資料庫伺服器名稱" },

 	      { "QUEUEBYPASS.CMD.SERVERNAME.DESCRIPTION", 
 	          "資料庫伺服器的主機名稱" },
 	       
 	      { "QUEUEBYPASS.CMD.SERVERPORT.TITLE", 
 	          "資料庫伺服器埠" },

 	      { "QUEUEBYPASS.CMD.SERVERPORT.DESCRIPTION", 
 	          "資料庫伺服器的埠" },

 	      { "QUEUEBYPASS.CMD.SECURITYENABLED.TITLE", 
 	          "是否已啟用廣域安全？" },

 	      { "QUEUEBYPASS.CMD.SECURITYENABLED.DESCRIPTION", 
 	          "請指定 true 或 false" },
 	       
 	      { "QUEUEBYPASS.CMD.AUTHALIAS.TITLE", 
 	          "鑑別別名" },

 	      { "QUEUEBYPASS.CMD.AUTHALIAS.DESCRIPTION", 
 	          "如果已啟用安全，您必須指定鑑別別名或是使用者名稱及密碼" },
 	       
 	      { "QUEUEBYPASS.CMD.USERID.TITLE", 
 	          "使用者名稱" },

 	      { "QUEUEBYPASS.CMD.USERID.DESCRIPTION", 
 	          "如果已啟用安全，您必須指定鑑別別名或是使用者名稱及密碼" },
 	       
 	      { "QUEUEBYPASS.CMD.PASSWORD.TITLE", 
 	          "使用者名稱的密碼" },

 	      { "QUEUEBYPASS.CMD.PASSWORD.DESCRIPTION", 
 	          "如果已啟用安全，您必須指定鑑別別名或是使用者名稱及密碼" },
 	         
 	      { "QUEUEBASED.DEST.CMD.TITLE", 
 	          "在事件目的地配置以佇列為基礎的通訊" },

 	      { "QUEUEBASED.DEST.CMD.DESCRIPTION", 
 	          "建立所需的外部匯流排，以便在 WebSphere Business Monitor 伺服器與遠端 CEI 事件服務之間進行以佇列為基礎的通訊" },
 	       
 	      { "QUEUEBASED.DEST.CMD.REMOTE.CELL.TITLE", 
 	          "遠端 Cell 名稱" },

 	      { "QUEUEBASED.DEST.CMD.REMOTE.CELL.DESCRIPTION", 
 	          "遠端 CEI 事件服務的 Cell 名稱" },
 	       
 	      { "QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.TITLE", 
 	          "遠端叢集名稱" },

 	      { "QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.DESCRIPTION", 
 	          "遠端 CEI 事件服務的叢集名稱。您必須指定叢集或是節點及伺服器" },
 	       
 	      { "QUEUEBASED.DEST.CMD.REMOTE.NODE.TITLE", 
 	          "遠端節點名稱" },

 	      { "QUEUEBASED.DEST.CMD.REMOTE.NODE.DESCRIPTION", 
 	          "遠端 CEI 事件服務的節點名稱。您必須指定叢集或是節點及伺服器" },
 	       
 	      { "QUEUEBASED.DEST.CMD.REMOTE.SERVER.TITLE", 
 	          "遠端伺服器名稱" },

 	      { "QUEUEBASED.DEST.CMD.REMOTE.SERVER.DESCRIPTION", 
 	          "遠端 CEI 事件服務的伺服器名稱。您必須指定叢集或是節點及伺服器" },
 	       
 	      { "QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.TITLE", 
 	          "遠端主機名稱" },

 	      { "QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.DESCRIPTION", 
 	          "遠端 CEI 事件服務的主機名稱" },
 	       
 	      { "QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.TITLE", 
 	          "遠端 SIB 端點埠號" },

 	      { "QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.DESCRIPTION", 
 	          "遠端 CEI 事件服務的 SIB 端點埠號" },
 	       
 	      { "QUEUEBASED.DEST.CMD.SECURITYENABLED.TITLE", 
 	          "是否已啟用廣域安全？" },

 	      { "QUEUEBASED.DEST.CMD.SECURITYENABLED.DESCRIPTION", 
 	          "請指定 true 或 false" },
 	       
 	      { "QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.TITLE", 
 	          "匯流排鏈結的鑑別別名" },

 	      { "QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.DESCRIPTION", 
 	          "如果已啟用安全，您必須指定鑑別別名或是使用者名稱及密碼" },
 	       
 	      { "QUEUEBASED.DEST.CMD.LINK.USERID.TITLE", 
 	          "匯流排鏈結的使用者名稱" },

 	      { "QUEUEBASED.DEST.CMD.LINK.USERID.DESCRIPTION", 
 	          "如果已啟用安全，您必須指定鑑別別名或是使用者名稱及密碼" },
 	       
 	      { "QUEUEBASED.DEST.CMD.LINK.PASSWORD.TITLE", 
 	          "匯流排鏈結使用者名稱的密碼" },

 	      { "QUEUEBASED.DEST.CMD.LINK.PASSWORD.DESCRIPTION", 
 	          "如果已啟用安全，您必須指定鑑別別名或是使用者名稱及密碼" },
 	         
 	      { "QUEUEBASED.SRC.CMD.TITLE", 
 	          "在事件來源配置以佇列為基礎的通訊" },

 	      { "QUEUEBASED.SRC.CMD.DESCRIPTION", 
 	          "建立所需的 SI 匯流排及外部匯流排，以便在此事件來源與 WebSphere Business Monitor 伺服器之間進行以佇列為基礎的通訊" },
 	       
 	      { "QUEUEBASED.SRC.CMD.CLUSTER.TITLE", 
 	          "叢集名稱" },

 	      { "QUEUEBASED.SRC.CMD.CLUSTER.DESCRIPTION", 
 	          "叢集已新增至 SI 匯流排。您必須指定叢集或是節點及伺服器" },
 	       
 	      { "QUEUEBASED.SRC.CMD.NODE.TITLE", 
 	          "節點名稱" },

 	      { "QUEUEBASED.SRC.CMD.NODE.DESCRIPTION", 
 	          "要新增至 SI 匯流排的節點。您必須指定叢集或是節點及伺服器" },
 	       
 	      { "QUEUEBASED.SRC.CMD.SERVER.TITLE", 
 	          "伺服器名稱" },

 	      { "QUEUEBASED.SRC.CMD.SERVER.DESCRIPTION", 
 	          "要新增至 SI 匯流排的伺服器名稱。您必須指定叢集或是節點及伺服器" },
 	       
 	      { "QUEUEBASED.SRC.CMD.MON.CELL.TITLE", 
 	          "Monitor Cell 名稱" },

 	      { "QUEUEBASED.SRC.CMD.MON.CELL.DESCRIPTION", 
 	          "Monitor 伺服器的 Cell 名稱" },
 	       
 	      { "QUEUEBASED.SRC.CMD.MON.CLUSTER.TITLE", 
 	          "Monitor 叢集名稱" },

 	      { "QUEUEBASED.SRC.CMD.MON.CLUSTER.DESCRIPTION", 
 	          "Monitor 伺服器的叢集名稱。您必須指定叢集或是節點及伺服器" },
 	       
 	      { "QUEUEBASED.SRC.CMD.MON.NODE.TITLE", 
 	          "Monitor 節點名稱" },

 	      { "QUEUEBASED.SRC.CMD.MON.NODE.DESCRIPTION", 
 	          "Monitor 伺服器的節點名稱。您必須指定叢集或是節點及伺服器" },
 	       
 	      { "QUEUEBASED.SRC.CMD.MON.SERVER.TITLE", 
 	          "Monitor 伺服器名稱" },

 	      { "QUEUEBASED.SRC.CMD.MON.SERVER.DESCRIPTION", 
 	          "Monitor 伺服器的伺服器名稱。您必須指定叢集或是節點及伺服器" },
 	       
 	      { "QUEUEBASED.SRC.CMD.MON.HOSTNAME.TITLE", 
 	          "Monitor 主機名稱" },

 	      { "QUEUEBASED.SRC.CMD.MON.HOSTNAME.DESCRIPTION", 
 	          "Monitor 伺服器的主機名稱" },
 	       
 	      { "QUEUEBASED.SRC.CMD.MON.SIBENDPOINT.TITLE", 
 	          "Monitor SIB 端點埠號" },

 	      { "QUEUEBASED.SRC.CMD.MON.SIBENDPOINT.DESCRIPTION", 
 	          "Monitor 伺服器的 SIB 端點埠號" },
 	       
 	      { "QUEUEBASED.SRC.CMD.SECURITYENABLED.TITLE", 
 	          "是否已啟用廣域安全？" },

 	      { "QUEUEBASED.SRC.CMD.SECURITYENABLED.DESCRIPTION", 
 	          "請指定 true 或 false" },
 	       
 	      { "QUEUEBASED.SRC.CMD.BUS.AUTHALIAS.TITLE", 
 	          "SI 匯流排的鑑別別名" },

 	      { "QUEUEBASED.SRC.CMD.BUS.AUTHALIAS.DESCRIPTION", 
 	          "如果已啟用安全，您必須指定鑑別別名或是使用者名稱及密碼" },
 	       
 	      { "QUEUEBASED.SRC.CMD.BUS.USERID.TITLE", 
 	          "SI 匯流排的使用者名稱" },

 	      { "QUEUEBASED.SRC.CMD.BUS.USERID.DESCRIPTION", 
 	          "如果已啟用安全，您必須指定鑑別別名或是使用者名稱及密碼" },
 	       
 	      { "QUEUEBASED.SRC.CMD.BUS.PASSWORD.TITLE", 
 	          "SI 匯流排使用者名稱的密碼" },

 	      { "QUEUEBASED.SRC.CMD.BUS.PASSWORD.DESCRIPTION", 
 	          "如果已啟用安全，您必須指定鑑別別名或是使用者名稱及密碼" },
 	       
 	      { "QUEUEBASED.SRC.CMD.LINK.AUTHALIAS.TITLE", 
 	          "匯流排鏈結的鑑別別名" },

 	      { "QUEUEBASED.SRC.CMD.LINK.AUTHALIAS.DESCRIPTION", 
 	          "如果已啟用安全，您必須指定鑑別別名或是使用者名稱及密碼" },
 	       
 	      { "QUEUEBASED.SRC.CMD.LINK.USERID.TITLE", 
 	          "匯流排鏈結的使用者名稱" },

 	      { "QUEUEBASED.SRC.CMD.LINK.USERID.DESCRIPTION", 
 	          "如果已啟用安全，您必須指定鑑別別名或是使用者名稱及密碼" },
 	       
 	      { "QUEUEBASED.SRC.CMD.LINK.PASSWORD.TITLE", 
 	          "匯流排鏈結使用者名稱的密碼" },

 	      { "QUEUEBASED.SRC.CMD.LINK.PASSWORD.DESCRIPTION", 
 	          "如果已啟用安全，您必須指定鑑別別名或是使用者名稱及密碼" },
 	       
 	      { "QUEUEBASED.SRC.CMD.MESSAGESTORE.TITLE", 
 	          "「訊息儲存庫」類型" },

 	      { "QUEUEBASED.SRC.CMD.MESSAGESTORE.DESCRIPTION", 
 	          "請指定 file 或 data" },
 	       
 	      { "QUEUEBASED.SRC.CMD.DATA.JNDINAME.TITLE", 
 	          "資料來源 JNDI 名稱" },

 	      { "QUEUEBASED.SRC.CMD.DATA.JNDINAME.DESCRIPTION", 
 	          "如果 messageStore 是 data，您必須指定資料來源的 JNDI 名稱" },
 	       
 	      { "QUEUEBASED.SRC.CMD.DATA.AUTHALIAS.TITLE", 
 	          "資料來源鑑別別名" },

 	      { "QUEUEBASED.SRC.CMD.DATA.AUTHALIAS.DESCRIPTION", 
 	          "如果 messageStore 是 data，您必須指定資料來源的鑑別別名" },
 	       
 	      { "QUEUEBASED.SRC.CMD.DATA.SCHEMA.TITLE", 
 	          "資料庫綱目名稱" },

 	      { "QUEUEBASED.SRC.CMD.DATA.SCHEMA.DESCRIPTION", 
 	          "如果 messageStore 是 data，您必須指定綱目名稱" },
 	       
 	      { "QUEUEBASED.SRC.CMD.DATA.CREATETABLES.TITLE", 
 	          "要自動建立資料儲存庫的表格嗎？" },

 	      { "QUEUEBASED.SRC.CMD.DATA.CREATETABLES.DESCRIPTION", 
 	          "如果 messageStore 是 data，您必須指定 true 或 false" },
                     
    };

  

    /* (non-Javadoc)
     * @see java.util.ListResourceBundle#getContents()
     */
    protected Object[][] getContents()
    {
        // Hands back the static two-column table itself, without copying it, and the same array
        // object is returned on every call. In each row, index 0 is the key and index 1 is the
        // localized value, and ListResourceBundle rejects a null key or value with a
        // NullPointerException when it builds its lookup table. For example, looking up
        // QUEUEBYPASS.CMD.DRIVERTYPE.DESCRIPTION finds the row whose text asks for 2 or 4, while a
        // misspelled key falls through to the parent bundles.
        return resources;
    }
}
//@formatter:on

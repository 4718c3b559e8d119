package com.ibm.wbimonitor.admin.command.crosscell.nls;

import java.util.ListResourceBundle;

/**
 * The _ja suffix on the base name is what lets ResourceBundle.getBundle choose this class for a
 * Japanese locale. Renaming the class or moving it to another package breaks that match, and the
 * Japanese text is then silently replaced by the fallback. getBundle creates the class through
 * reflection, so it must stay public and keep an accessible no-argument constructor. Here that is
 * the implicit default constructor.
 */
public class Resources_ja extends ListResourceBundle
   {
   /**
    * This constant is not part of the table that getContents returns, so getString or getObject
    * can never retrieve it. The NON-NLS marker tells string-externalization tooling that this
    * literal is not meant for translation.
    */
   public static final String COPYRIGHT = "Copyright IBM Corporation 2009."; //$NON-NLS-1$
   /**
    * Returns the message contents for all of the anticipated messages for this component.
    * 
    * @return the key and translation pairs of this bundle
    */
   @Override
   protected Object[][] getContents()
      {
      // This returns the shared static array itself, not a copy. ListResourceBundle reads the
      // pairs when the bundle is first used and caches them in its own lookup table. Changing the
      // array contents after that first lookup does not change what lookups return.
      return resources;
      }

   private static final Object[][] resources = {

   /* These messages are for the command group */
   { "COMMAND.GROUP.CROSSCELLCONFIGURATION.TITLE", "WebSphere Business Monitor クロスセル構成" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "COMMAND.GROUP.CROSSCELLCONFIGURATION.DESCRIPTION", "別のセルからイベントをモニターするための WebSphere Business Monitor の構成" }, //$NON-NLS-1$ //$NON-NLS-2$
   
   /* These messages are for registering a CEI server */
   { "COMMAND.REGISTERCEISERVER.TITLE", "CEI イベント・サービス・ソースの登録" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "COMMAND.REGISTERCEISERVER.DESCRIPTION", "イベントのソースとしてのローカル CEI イベント・サービスまたはリモート CEI イベント・サービスの登録" }, //$NON-NLS-1$ //$NON-NLS-2$

   { "COMMAND.REGISTERCEISERVER.ALIAS.TITLE", "CEI サーバーまたはクラスターの別名" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "COMMAND.REGISTERCEISERVER.ALIAS.DESCRIPTION", "CEI イベント・サービスがある CEI サーバーまたはクラスターの別名の名前" }, //$NON-NLS-1$ //$NON-NLS-2$

   { "COMMAND.REGISTERCEISERVER.DESC.TITLE", "CEI サーバーまたはクラスターの説明" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "COMMAND.REGISTERCEISERVER.DESC.DESCRIPTION", "CEI サーバーまたはクラスターの説明" }, //$NON-NLS-1$ //$NON-NLS-2$

   { "COMMAND.REGISTERCEISERVER.LOCATION.TITLE", "CEI サーバーまたはクラスターの場所" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "COMMAND.REGISTERCEISERVER.LOCATION.DESCRIPTION", "local または remote のいずれかを指定します。" }, //$NON-NLS-1$ //$NON-NLS-2$

   { "COMMAND.REGISTERCEISERVER.HOSTNAME.TITLE", "CEI サーバーまたはクラスターのホスト名" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "COMMAND.REGISTERCEISERVER.HOSTNAME.DESCRIPTION", "location が remote である場合、ホスト名が必要です。" }, //$NON-NLS-1$ //$NON-NLS-2$

   { "COMMAND.REGISTERCEISERVER.RMIPORT.TITLE", "CEI サーバーまたはクラスターの RMI ポート番号" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "COMMAND.REGISTERCEISERVER.RMIPORT.DESCRIPTION", "location が remote である場合、RMI ポート番号が必要です。" }, //$NON-NLS-1$ //$NON-NLS-2$

   { "COMMAND.REGISTERCEISERVER.SECURITYENABLED.TITLE", "グローバル・セキュリティーが有効であるかどうか" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "COMMAND.REGISTERCEISERVER.SECURITYENABLED.DESCRIPTION", "true または false のいずれかを指定します。" }, //$NON-NLS-1$ //$NON-NLS-2$

   { "COMMAND.REGISTERCEISERVER.AUTHALIAS.TITLE", "認証別名" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "COMMAND.REGISTERCEISERVER.AUTHALIAS.DESCRIPTION", "セキュリティーが有効に設定されている場合、認証別名、またはユーザー名およびパスワードを指定することが必要です。" }, //$NON-NLS-1$ //$NON-NLS-2$

   { "COMMAND.REGISTERCEISERVER.USERID.TITLE", "ユーザー名" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "COMMAND.REGISTERCEISERVER.USERID.DESCRIPTION", "セキュリティーが有効に設定されている場合、認証別名、またはユーザー名およびパスワードを指定することが必要です。" }, //$NON-NLS-1$ //$NON-NLS-2$

   { "COMMAND.REGISTERCEISERVER.PASSWORD.TITLE", "ユーザー名のパスワード" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "COMMAND.REGISTERCEISERVER.PASSWORD.DESCRIPTION", "セキュリティーが有効に設定されている場合、認証別名、またはユーザー名およびパスワードを指定することが必要です。" }, //$NON-NLS-1$ //$NON-NLS-2$

   { "COMMAND.REGISTERCEISERVER.EVENTGROUP.TITLE", "イベント・グループ・プロファイル・リスト" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "COMMAND.REGISTERCEISERVER.EVENTGROUP.DESCRIPTION", "このパラメーターを省略すると、CEI サーバーまたはクラスターからデフォルト値が選択されます。" }, //$NON-NLS-1$ //$NON-NLS-2$

   /* These messages are for the queue bypass data source configuration */
   { "QUEUEBYPASS.CMD.TITLE", "キュー・バイパス・データ・ソースの構成" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "QUEUEBYPASS.CMD.DESCRIPTION", "WebSphere Business Monitor サーバーとのキュー・バイパス通信を使用可能にするために必要なデータ・ソースを作成します。" }, //$NON-NLS-1$ //$NON-NLS-2$

   { "QUEUEBYPASS.CMD.CELL.TITLE", "Monitor セル名" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "QUEUEBYPASS.CMD.CELL.DESCRIPTION", "Monitor がインストールされているセルの名前" }, //$NON-NLS-1$ //$NON-NLS-2$

   { "QUEUEBYPASS.CMD.DBTYPE.TITLE", "データベース・タイプ" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "QUEUEBYPASS.CMD.DBTYPE.DESCRIPTION", "db2 または oracle のいずれかを指定します。" }, //$NON-NLS-1$ //$NON-NLS-2$

   { "QUEUEBYPASS.CMD.JDBCPROVIDER.TITLE", "JDBC プロバイダー" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "QUEUEBYPASS.CMD.JDBCPROVIDER.DESCRIPTION", "そのデータベース・タイプをサポートする JDBC プロバイダーの名前。そのセル有効範囲で JDBC プロバイダーが定義されている必要があります。" }, //$NON-NLS-1$ //$NON-NLS-2$

   { "QUEUEBYPASS.CMD.DRIVERTYPE.TITLE", "ドライバー・タイプ" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "QUEUEBYPASS.CMD.DRIVERTYPE.DESCRIPTION", "2 または 4 のいずれかを指定します。" }, //$NON-NLS-1$ //$NON-NLS-2$

   { "QUEUEBYPASS.CMD.DBNAME.TITLE", "データベース名" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "QUEUEBYPASS.CMD.DBNAME.DESCRIPTION", "Monitor データベースの名前" }, //$NON-NLS-1$ //$NON-NLS-2$

   { "QUEUEBYPASS.CMD.SERVERNAME.TITLE", "データベース・サーバー名" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "QUEUEBYPASS.CMD.SERVERNAME.DESCRIPTION", "データベース・サーバーのホスト名" }, //$NON-NLS-1$ //$NON-NLS-2$

   { "QUEUEBYPASS.CMD.SERVERPORT.TITLE", "データベース・サーバー・ポート" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "QUEUEBYPASS.CMD.SERVERPORT.DESCRIPTION", "データベース・サーバーのポート" }, //$NON-NLS-1$ //$NON-NLS-2$

   { "QUEUEBYPASS.CMD.SECURITYENABLED.TITLE", "グローバル・セキュリティーが有効であるかどうか" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "QUEUEBYPASS.CMD.SECURITYENABLED.DESCRIPTION", "true または false のいずれかを指定します。" }, //$NON-NLS-1$ //$NON-NLS-2$

   { "QUEUEBYPASS.CMD.AUTHALIAS.TITLE", "認証別名" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "QUEUEBYPASS.CMD.AUTHALIAS.DESCRIPTION", "セキュリティーが有効に設定されている場合、認証別名、またはユーザー名およびパスワードを指定することが必要です。" }, //$NON-NLS-1$ //$NON-NLS-2$

   { "QUEUEBYPASS.CMD.USERID.TITLE", "ユーザー名" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "QUEUEBYPASS.CMD.USERID.DESCRIPTION", "セキュリティーが有効に設定されている場合、認証別名、またはユーザー名およびパスワードを指定することが必要です。" }, //$NON-NLS-1$ //$NON-NLS-2$

   { "QUEUEBYPASS.CMD.PASSWORD.TITLE", "ユーザー名のパスワード" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "QUEUEBYPASS.CMD.PASSWORD.DESCRIPTION", "セキュリティーが有効に設定されている場合、認証別名、またはユーザー名およびパスワードを指定することが必要です。" }, //$NON-NLS-1$ //$NON-NLS-2$


   /* These messages are for queue-based communication on the event destination */
   { "QUEUEBASED.DEST.CMD.TITLE", "イベント宛先上でのキュー・ベース通信の構成" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "QUEUEBASED.DEST.CMD.DESCRIPTION", "WebSphere Business Monitor サーバーとリモート CEI イベント・サービスの間のキュー・ベース通信を使用可能にするために必要な外部バスを作成します。" }, //$NON-NLS-1$ //$NON-NLS-2$

   { "QUEUEBASED.DEST.CMD.REMOTE.CELL.TITLE", "リモート・セル名" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "QUEUEBASED.DEST.CMD.REMOTE.CELL.DESCRIPTION", "リモート CEI イベント・サービスのセル名" }, //$NON-NLS-1$ //$NON-NLS-2$

   { "QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.TITLE", "リモート・クラスター名" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.DESCRIPTION", "リモート CEI イベント・サービスのクラスター名。クラスター、またはノードおよびサーバーを指定することが必要です。" }, //$NON-NLS-1$ //$NON-NLS-2$

   { "QUEUEBASED.DEST.CMD.REMOTE.NODE.TITLE", "リモート・ノード名" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "QUEUEBASED.DEST.CMD.REMOTE.NODE.DESCRIPTION", "リモート CEI イベント・サービスのノード名。クラスター、またはノードおよびサーバーを指定することが必要です。" }, //$NON-NLS-1$ //$NON-NLS-2$

   { "QUEUEBASED.DEST.CMD.REMOTE.SERVER.TITLE", "リモート・サーバー名" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "QUEUEBASED.DEST.CMD.REMOTE.SERVER.DESCRIPTION", "リモート CEI イベント・サービスのサーバー名。クラスター、またはノードおよびサーバーを指定することが必要です。" }, //$NON-NLS-1$ //$NON-NLS-2$

   { "QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.TITLE", "リモート・ホスト名" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.DESCRIPTION", "リモート CEI イベント・サービスのホスト名" }, //$NON-NLS-1$ //$NON-NLS-2$

   { "QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.TITLE", "リモート SIB エンドポイント・ポート番号" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.DESCRIPTION", "リモート CEI イベント・サービスの SIB エンドポイント・ポート番号" }, //$NON-NLS-1$ //$NON-NLS-2$

   { "QUEUEBASED.DEST.CMD.SECURITYENABLED.TITLE", "グローバル・セキュリティーが有効であるかどうか" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "QUEUEBASED.DEST.CMD.SECURITYENABLED.DESCRIPTION", "true または false のいずれかを指定します。" }, //$NON-NLS-1$ //$NON-NLS-2$

   { "QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.TITLE", "バス・リンクの認証別名" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.DESCRIPTION", "セキュリティーが有効に設定されている場合、認証別名、またはユーザー名およびパスワードを指定することが必要です。" }, //$NON-NLS-1$ //$NON-NLS-2$

   { "QUEUEBASED.DEST.CMD.LINK.USERID.TITLE", "バス・リンクのユーザー名" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "QUEUEBASED.DEST.CMD.LINK.USERID.DESCRIPTION", "セキュリティーが有効に設定されている場合、認証別名、またはユーザー名およびパスワードを指定することが必要です。" }, //$NON-NLS-1$ //$NON-NLS-2$

   { "QUEUEBASED.DEST.CMD.LINK.PASSWORD.TITLE", "バス・リンク・ユーザー名のパスワード" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "QUEUEBASED.DEST.CMD.LINK.PASSWORD.DESCRIPTION", "セキュリティーが有効に設定されている場合、認証別名、またはユーザー名およびパスワードを指定することが必要です。" }, //$NON-NLS-1$ //$NON-NLS-2$


   /* These messages are for queue-based communication on the event source */
   { "QUEUEBASED.SRC.CMD.TITLE", "イベント・ソース上でのキュー・ベース通信の構成" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "QUEUEBASED.SRC.CMD.DESCRIPTION", "このイベント・ソースと WebSphere Business Monitor サーバーの間のキュー・ベース通信を使用可能にするために必要な SI バスと外部バスを作成します。" }, //$NON-NLS-1$ //$NON-NLS-2$

   { "QUEUEBASED.SRC.CMD.CLUSTER.TITLE", "クラスター名" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "QUEUEBASED.SRC.CMD.CLUSTER.DESCRIPTION", "SI バスに追加するクラスター。クラスター、またはノードおよびサーバーを指定することが必要です。" }, //$NON-NLS-1$ //$NON-NLS-2$

   { "QUEUEBASED.SRC.CMD.NODE.TITLE", "ノード名" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "QUEUEBASED.SRC.CMD.NODE.DESCRIPTION", "SI バスに追加するノード。クラスター、またはノードおよびサーバーを指定することが必要です。" }, //$NON-NLS-1$ //$NON-NLS-2$

   { "QUEUEBASED.SRC.CMD.SERVER.TITLE", "サーバー名" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "QUEUEBASED.SRC.CMD.SERVER.DESCRIPTION", "SI バスに追加するサーバー名。クラスター、またはノードおよびサーバーを指定することが必要です。" }, //$NON-NLS-1$ //$NON-NLS-2$

   { "QUEUEBASED.SRC.CMD.MON.CELL.TITLE", "Monitor セル名" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "QUEUEBASED.SRC.CMD.MON.CELL.DESCRIPTION", "Monitor サーバーのセル名" }, //$NON-NLS-1$ //$NON-NLS-2$

   { "QUEUEBASED.SRC.CMD.MON.CLUSTER.TITLE", "Monitor クラスター名" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "QUEUEBASED.SRC.CMD.MON.CLUSTER.DESCRIPTION", "Monitor サーバーのクラスター名。クラスター、またはノードおよびサーバーを指定することが必要です。" }, //$NON-NLS-1$ //$NON-NLS-2$

   { "QUEUEBASED.SRC.CMD.MON.NODE.TITLE", "Monitor ノード名" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "QUEUEBASED.SRC.CMD.MON.NODE.DESCRIPTION", "Monitor サーバーのノード名。クラスター、またはノードおよびサーバーを指定することが必要です。" }, //$NON-NLS-1$ //$NON-NLS-2$

   { "QUEUEBASED.SRC.CMD.MON.SERVER.TITLE", "Monitor サーバー名" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "QUEUEBASED.SRC.CMD.MON.SERVER.DESCRIPTION", "Monitor サーバーのサーバー名。クラスター、またはノードおよびサーバーを指定することが必要です。" }, //$NON-NLS-1$ //$NON-NLS-2$

   { "QUEUEBASED.SRC.CMD.MON.HOSTNAME.TITLE", "Monitor ホスト名" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "QUEUEBASED.SRC.CMD.MON.HOSTNAME.DESCRIPTION", "Monitor サーバーのホスト名" }, //$NON-NLS-1$ //$NON-NLS-2$

   { "QUEUEBASED.SRC.CMD.MON.SIBENDPOINT.TITLE", "Monitor SIB エンドポイント・ポート番号" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "QUEUEBASED.SRC.CMD.MON.SIBENDPOINT.DESCRIPTION", "Monitor サーバーの SIB エンドポイント・ポート番号" }, //$NON-NLS-1$ //$NON-NLS-2$

   { "QUEUEBASED.SRC.CMD.SECURITYENABLED.TITLE", "グローバル・セキュリティーが有効であるかどうか" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "QUEUEBASED.SRC.CMD.SECURITYENABLED.DESCRIPTION", "true または false のいずれかを指定します。" }, //$NON-NLS-1$ //$NON-NLS-2$

   { "QUEUEBASED.SRC.CMD.BUS.AUTHALIAS.TITLE", "SI バスの認証別名" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "QUEUEBASED.SRC.CMD.BUS.AUTHALIAS.DESCRIPTION", "セキュリティーが有効に設定されている場合、認証別名、またはユーザー名およびパスワードを指定することが必要です。" }, //$NON-NLS-1$ //$NON-NLS-2$

   { "QUEUEBASED.SRC.CMD.BUS.USERID.TITLE", "SI バスのユーザー名" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "QUEUEBASED.SRC.CMD.BUS.USERID.DESCRIPTION", "セキュリティーが有効に設定されている場合、認証別名、またはユーザー名およびパスワードを指定することが必要です。" }, //$NON-NLS-1$ //$NON-NLS-2$

   { "QUEUEBASED.SRC.CMD.BUS.PASSWORD.TITLE", "SI バス・ユーザー名のパスワード" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "QUEUEBASED.SRC.CMD.BUS.PASSWORD.DESCRIPTION", "セキュリティーが有効に設定されている場合、認証別名、またはユーザー名およびパスワードを指定することが必要です。" }, //$NON-NLS-1$ //$NON-NLS-2$

   { "QUEUEBASED.SRC.CMD.LINK.AUTHALIAS.TITLE", "バス・リンクの認証別名" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "QUEUEBASED.SRC.CMD.LINK.AUTHALIAS.DESCRIPTION", "セキュリティーが有効に設定されている場合、認証別名、またはユーザー名およびパスワードを指定することが必要です。" }, //$NON-NLS-1$ //$NON-NLS-2$

   { "QUEUEBASED.SRC.CMD.LINK.USERID.TITLE", "バス・リンクのユーザー名" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "QUEUEBASED.SRC.CMD.LINK.USERID.DESCRIPTION", "セキュリティーが有効に設定されている場合、認証別名、またはユーザー名およびパスワードを指定することが必要です。" }, //$NON-NLS-1$ //$NON-NLS-2$

   { "QUEUEBASED.SRC.CMD.LINK.PASSWORD.TITLE", "バス・リンク・ユーザー名のパスワード" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "QUEUEBASED.SRC.CMD.LINK.PASSWORD.DESCRIPTION", "セキュリティーが有効に設定されている場合、認証別名、またはユーザー名およびパスワードを指定することが必要です。" }, //$NON-NLS-1$ //$NON-NLS-2$

   { "QUEUEBASED.SRC.CMD.MESSAGESTORE.TITLE", "メッセージ・ストア・タイプ" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "QUEUEBASED.SRC.CMD.MESSAGESTORE.DESCRIPTION", "file または data のいずれかを指定します。" }, //$NON-NLS-1$ //$NON-NLS-2$

   { "QUEUEBASED.SRC.CMD.DATA.JNDINAME.TITLE", "データ・ソース JNDI 名" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "QUEUEBASED.SRC.CMD.DATA.JNDINAME.DESCRIPTION", "messageStore が data である場合、データ・ソースの JNDI 名を指定する必要があります。" }, //$NON-NLS-1$ //$NON-NLS-2$

   { "QUEUEBASED.SRC.CMD.DATA.AUTHALIAS.TITLE", "データ・ソース認証別名" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "QUEUEBASED.SRC.CMD.DATA.AUTHALIAS.DESCRIPTION", "messageStore が data である場合、データ・ソースの認証別名を指定する必要があります。" }, //$NON-NLS-1$ //$NON-NLS-2$

   { "QUEUEBASED.SRC.CMD.DATA.SCHEMA.TITLE", "データベース・スキーマ名" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "QUEUEBASED.SRC.CMD.DATA.SCHEMA.DESCRIPTION", "messageStore が data である場合、スキーマ名を指定できます。" }, //$NON-NLS-1$ //$NON-NLS-2$

   { "QUEUEBASED.SRC.CMD.DATA.CREATETABLES.TITLE", "データ・ストアの表を自動的に作成するかどうか" }, //$NON-NLS-1$ //$NON-NLS-2$
   { "QUEUEBASED.SRC.CMD.DATA.CREATETABLES.DESCRIPTION", "messageStore が data である場合、true または false のいずれかを指定できます。" }, //$NON-NLS-1$ //$NON-NLS-2$

   };
   }

/*
 * Supplies Japanese display text for a group of cross-cell configuration admin commands as a
 * list-based resource bundle. The key-to-text table is a static array, and getContents hands it to
 * the ListResourceBundle machinery, which resolves lookups by key. The "_ja" suffix follows the
 * standard bundle naming scheme, so ResourceBundle.getBundle picks this class for Japanese
 * locales. Keys this class lacks fall through to the parent bundle that getBundle links in.
 */
package com.ibm.wbimonitor.admin.command.crosscell.nls;

import java.util.ListResourceBundle;

/**
 * Lookups come through the inherited getString and getObject, not through calls on this class
 * directly.
 */
public class ResourcesLocal_ja extends ListResourceBundle {
	/**
	 * This constant sits outside the table returned by getContents, so it can't be fetched by key
	 * through the bundle.
	 */
	public static final String COPYRIGHT =
		"Copyright IBM Corporation 2009.";

	/**
	 * Returns the shared static array itself, not a copy. ListResourceBundle reads it on first
	 * lookup and builds its own key map from it. Each row's first element must be a String key,
	 * and neither element may be null.
	 */
	protected Object[][] getContents() {
		return resources;
	}

	/**
	 * Each row is a key and its text. The keys fall under three prefixes: the command group, the
	 * CEI server registration command and the queue-based destination command. Every command and
	 * parameter has a TITLE key and a DESCRIPTION key, such as the TITLE and DESCRIPTION pair for
	 * the remote host name. Related parameters such as auth alias, user id and password share one
	 * description text. If a key appeared twice, the later row would replace the earlier one in
	 * the map. A key missing here and in every parent bundle makes getString throw
	 * MissingResourceException.
	 */
	private static final Object[][] resources = {
		{"COMMAND.GROUP.CROSSCELLCONFIGURATION.TITLE", "WebSphere Business Monitor クロスセル構成"},
		{"COMMAND.GROUP.CROSSCELLCONFIGURATION.DESCRIPTION",
		"別のセルからイベントをモニターするための WebSphere Business Monitor の構成"},
		{"REGISTER.CEISERVER.CMD.TITLE", "CEI イベント・サービス・ソースの登録"},
		{"REGISTER.CEISERVER.CMD.DESCRIPTION", "イベントのソースとしてのローカル CEI イベント・サービスまたはリモート CEI イベント・サービスの登録"},
		{"REGISTER.CEISERVER.CMD.ALIAS.TITLE", "CEI サーバーまたはクラスターの別名"},
		{"REGISTER.CEISERVER.CMD.ALIAS.DESCRIPTION", "CEI イベント・サービスがある CEI サーバーまたはクラスターの別名の名前"},
		{"REGISTER.CEISERVER.CMD.DESC.TITLE", "CEI サーバーまたはクラスターの説明"},
		{"REGISTER.CEISERVER.CMD.DESC.DESCRIPTION", "CEI サーバーまたはクラスターの説明"},
		{"REGISTER.CEISERVER.CMD.LOCATION.TITLE", "CEI サーバーまたはクラスターの場所"},
		{"REGISTER.CEISERVER.CMD.LOCATION.DESCRIPTION", "local または remote のいずれかを指定します。"},
		{"REGISTER.CEISERVER.CMD.HOSTNAME.TITLE", "CEI サーバーまたはクラスターのホスト名"},
		{"REGISTER.CEISERVER.CMD.HOSTNAME.DESCRIPTION", "location が remote である場合、ホスト名が必要です。"},
		{"REGISTER.CEISERVER.CMD.RMIPORT.TITLE", "CEI サーバーまたはクラスターの RMI ポート番号"},
		{"REGISTER.CEISERVER.CMD.RMIPORT.DESCRIPTION", "location が remote である場合、RMI ポート番号が必要です。"},
		{"REGISTER.CEISERVER.CMD.SECURITYENABLED.TITLE", "グローバル・セキュリティーが有効であるかどうか"},
		{"REGISTER.CEISERVER.CMD.SECURITYENABLED.DESCRIPTION", "true または false のいずれかを指定します。"},
		{"REGISTER.CEISERVER.CMD.AUTHALIAS.TITLE", "認証別名"},
		{"REGISTER.CEISERVER.CMD.AUTHALIAS.DESCRIPTION", "セキュリティーが有効な場合、リモート CEI サーバーまたはクラスターの認証別名、またはユーザー名およびパスワードを指定する必要があります"},
		{"REGISTER.CEISERVER.CMD.USERID.TITLE", "ユーザー名"},
		{"REGISTER.CEISERVER.CMD.USERID.DESCRIPTION", "セキュリティーが有効な場合、リモート CEI サーバーまたはクラスターの認証別名、またはユーザー名およびパスワードを指定する必要があります"},
		{"REGISTER.CEISERVER.CMD.PASSWORD.TITLE", "ユーザー名のパスワード"},
		{"REGISTER.CEISERVER.CMD.PASSWORD.DESCRIPTION", "セキュリティーが有効な場合、リモート CEI サーバーまたはクラスターの認証別名、またはユーザー名およびパスワードを指定する必要があります"},
		{"REGISTER.CEISERVER.CMD.CLUSTER.TITLE", "クラスター名"},
		{"REGISTER.CEISERVER.CMD.CLUSTER.DESCRIPTION", "CEI イベント・サービスのクラスター名。 クラスター、またはサーバーおよびノードのいずれかを指定する必要があります"},
		{"REGISTER.CEISERVER.CMD.SERVER.TITLE", "サーバー名"},
		{"REGISTER.CEISERVER.CMD.SERVER.DESCRIPTION", "CEI イベント・サービスのサーバー名。 クラスター、またはサーバーおよびノードのいずれかを指定する必要があります"},
		{"REGISTER.CEISERVER.CMD.NODE.TITLE", "ノード名"},
		{"REGISTER.CEISERVER.CMD.NODE.DESCRIPTION", "CEI イベント・サービスのノード名。 クラスター、またはサーバーおよびノードのいずれかを指定する必要があります"},
		{"REGISTER.CEISERVER.CMD.EVENTGROUP.TITLE", "イベント・グループ・プロファイル・リスト"},
		{"REGISTER.CEISERVER.CMD.EVENTGROUP.DESCRIPTION", "このパラメーターを省略すると、CEI サーバーまたはクラスターからデフォルト値が選択されます。"},

		{"QUEUEBASED.DEST.CMD.TITLE", "イベント宛先上でのキュー・ベース通信の構成"},
		{"QUEUEBASED.DEST.CMD.DESCRIPTION",
			"WebSphere Business Monitor サーバーとリモート CEI イベント・サービスの間のキュー・ベース通信を使用可能にするために必要な外部バスを作成します。"},
		{"QUEUEBASED.DEST.CMD.REMOTE.CELL.TITLE", "リモート・セル名"},
		{"QUEUEBASED.DEST.CMD.REMOTE.CELL.DESCRIPTION", "リモート CEI イベント・サービスのセル名"},
		{"QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.TITLE", "リモート・クラスター名"},
		{"QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.DESCRIPTION", "リモート CEI イベント・サービスのクラスター名。 クラスター、またはサーバーおよびノードのいずれかを指定する必要があります"},
		{"QUEUEBASED.DEST.CMD.REMOTE.NODE.TITLE", "リモート・ノード名"},
		{"QUEUEBASED.DEST.CMD.REMOTE.NODE.DESCRIPTION", "リモート CEI イベント・サービスのノード名。 クラスター、またはサーバーおよびノードのいずれかを指定する必要があります"},
		{"QUEUEBASED.DEST.CMD.REMOTE.SERVER.TITLE", "リモート・サーバー名"},
		{"QUEUEBASED.DEST.CMD.REMOTE.SERVER.DESCRIPTION", "リモート CEI イベント・サービスのサーバー名。 クラスター、またはサーバーおよびノードのいずれかを指定する必要があります"},
		{"QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.TITLE", "リモート・ホスト名"},
		{"QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.DESCRIPTION", "リモート CEI イベント・サービスのホスト名"},
		{"QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.TITLE", "リモート SIB エンドポイント・ポート番号"},
		{"QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.DESCRIPTION", "リモート CEI イベント・サービスの SIB (サービス統合バス) エンドポイント・ポート番号"},
		{"QUEUEBASED.DEST.CMD.SECURITYENABLED.TITLE", "グローバル・セキュリティーが有効であるかどうか"},
		{"QUEUEBASED.DEST.CMD.SECURITYENABLED.DESCRIPTION", "true または false のいずれかを指定します。"},
		{"QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.TITLE", "バス・リンクの認証別名"},
		{"QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.DESCRIPTION", "セキュリティーが有効な場合、Monitor SI バスとリモート SI バス間のサービス統合バス・リンクの認証別名またはユーザー名、パスワードを指定する必要があります"},

		{"QUEUEBASED.DEST.CMD.LINK.USERID.TITLE", "バス・リンクのユーザー名"},
		{"QUEUEBASED.DEST.CMD.LINK.USERID.DESCRIPTION", "セキュリティーが有効な場合、Monitor SI バスとリモート SI バス間のサービス統合バス・リンクの認証別名またはユーザー名、パスワードを指定する必要があります"},
		{"QUEUEBASED.DEST.CMD.LINK.PASSWORD.TITLE", "バス・リンク・ユーザー名のパスワード"},
		{"QUEUEBASED.DEST.CMD.LINK.PASSWORD.DESCRIPTION", "セキュリティーが有効な場合、Monitor SI バスとリモート SI バス間のサービス統合バス・リンクの認証別名またはユーザー名、パスワードを指定する必要があります"}
	};
}

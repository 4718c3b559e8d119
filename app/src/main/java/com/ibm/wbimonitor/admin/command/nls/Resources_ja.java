/*
 * Supplies the Japanese display text for the administrative commands and their parameters as a
 * ListResourceBundle, so that ResourceBundle.getBundle can pick it for a Japanese locale. Each key
 * names a command group, a command, or one parameter of a command, and ends in TITLE for a short
 * label or DESC for a longer explanation; parameter keys extend their command's key, as
 * CEI.CMD.BUSMEMBER.CLUSTER does under CEI.CMD.BUSMEMBER. The only method, getContents, hands the
 * static key/value table to the base class, which turns it into a map on first lookup. Because
 * lookup goes by key, the order of rows does not matter; the EES, DMD, MSE, EEF and BSS groups
 * list DESC before TITLE and resolve the same way. A key that is missing here is looked up in the
 * parent bundle, if there is one, and otherwise getString throws MissingResourceException.
 */
package com.ibm.wbimonitor.admin.command.nls;

import java.util.ListResourceBundle;

/**
 * Specifies the available command-line resources in Japanese. Entries follow the idiom:
 * [PREFIX].CMD.TITLE [title] [PREFIX].CMD.DESC [description] Where [PREFIX] represents the command or
 * task namespace, e.g., CEI or MSE; [title] provides a brief title of the command or task; and
 * [description] provides a summary of the associated command or task.
 */
public class Resources_ja extends ListResourceBundle {

    /**
     * A compile-time constant that is not a row of the resources table, so ResourceBundle lookups
     * never return it. Classes that refer to it get the text inlined when they are compiled.
     */
    public static final String COPYRIGHT =  "Copyright IBM Corporation 2009.";

    /*
     * (non-Javadoc)
     * 
     * @see java.util.ListResourceBundle#getContents()
     */
    @Override
    protected Object[][] getContents() {
        // Returns the shared static array itself, not a copy, and ListResourceBundle reads it once
        // to build its lookup table. Each row must hold exactly a String key followed by its
        // value. A key that is not a String makes that step throw ClassCastException, and a null
        // key or value makes it throw NullPointerException. The outer array is final, but its rows
        // can still be changed, and a change made after the first lookup is not seen.
        return resources;
    }

    //***************************************************************************
    // * PROPERTIES FOR ALL LOCALIZED MESSAGES FOR wbimonitor TASK *
    // ***************************************************************************/

    static private final Object[][] resources = { 
            // ***************************************************************************
            // COMMAND GROUPS
            // ***************************************************************************/
            { "COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.TITLE", "WebSphere Business Monitor の構成" },
            { "COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.DESC", "WebSphere Business Monitor の構成コマンドおよびタスク" },

            // ***************************************************************************/
            // CEI - event service deployment
            // ***************************************************************************/

            { "CEI.CMD.TITLE", "CEI イベント・サービスのデプロイ" }, 
            { "CEI.CMD.DESC", "CEI イベント・サービスをデプロイし、オプションでメッセージング・エンジンを作成する場所を指定します" },

            { "CEI.CMD.BUSMEMBER.TITLE", "イベント・サービス・バスの構成" }, 
            { "CEI.CMD.BUSMEMBER.DESC", "イベント・サービス・バスのメッセージング・エンジンを構成します" },

            { "CEI.CMD.BUSMEMBER.CLUSTER.TITLE", "メッセージング・エンジンのターゲット・クラスター" }, 
            { "CEI.CMD.BUSMEMBER.CLUSTER.DESC", "メッセージング・エンジンを作成するクラスター (サーバーまたはノードは指定しません)" },

            { "CEI.CMD.BUSMEMBER.SERVER.TITLE", "メッセージング・エンジンのターゲット・サーバー" }, 
            { "CEI.CMD.BUSMEMBER.SERVER.DESC", "メッセージング・エンジンを作成するサーバー (ノードも指定しますが、クラスターは指定しません)" },

            { "CEI.CMD.BUSMEMBER.NODE.TITLE", "メッセージング・エンジンのターゲット・ノード" }, 
            { "CEI.CMD.BUSMEMBER.NODE.DESC", "メッセージング・エンジンを作成するノード" },

            { "CEI.CMD.BUSMEMBER.CREATEDEFAULTDATASOURCE.TITLE", "デフォルトのデータ・ソースの作成" }, 
            { "CEI.CMD.BUSMEMBER.CREATEDEFAULTDATASOURCE.DESC", "デフォルトの Derby ベースのデータ・ソースを作成します。 このコマンドは、ターゲットがサーバーである場合にのみ有効です。" },

            { "CEI.CMD.BUSMEMBER.DATASOURCEJNDINAME.TITLE", "データ・ソース JNDI 名" }, 
            { "CEI.CMD.BUSMEMBER.DATASOURCEJNDINAME.DESC", "メッセージング・エンジン・データ・ストアから参照する既存データ・ソースの JNDI 名" },

            { "CEI.CMD.BUSMEMBER.DATASOURCEAUTHALIAS.TITLE", "データ・ソースの認証別名" }, 
            { "CEI.CMD.BUSMEMBER.DATASOURCEAUTHALIAS.DESC", "メッセージング・エンジンのデータ・ソースへの認証に使用する認証別名の名前" },

            { "CEI.CMD.BUSMEMBER.DATABASESCHEMA.TITLE", "データ・ソースのデータベース・スキーマ" }, 
            { "CEI.CMD.BUSMEMBER.DATABASESCHEMA.DESC", "メッセージング・エンジン・データ・ストアの表を含めるために使用するデータベース・スキーマの名前" },

            { "CEI.CMD.BUSMEMBER.CREATETABLES.TITLE", "メッセージング・エンジン・データ・ストア表の作成" }, 
            { "CEI.CMD.BUSMEMBER.CREATETABLES.DESC", "データ・ソース認証別名で提供された認証データを使用して、メッセージング・エンジン・データ・ストア表を作成します。 それ以外の場合、データベース管理者がデータベース表を作成する必要があります。" },

            { "CEI.CMD.DATASTORE.TITLE", "イベント・サービス・データ・ストアの構成" }, 
            { "CEI.CMD.DATASTORE.DESC", "CEI イベント・サービスのイベント・サービス・データ・ストアを構成します" },

            { "CEI.CMD.DATASTORE.DATABASETYPE.TITLE", "データ・ストア・データベース・タイプ" }, 
            { "CEI.CMD.DATASTORE.DATABASETYPE.DESC", "有効なデータベース・タイプの値は、db2、oracle、および derby です" },

            { "CEI.CMD.DATASTORE.JDBCCLASSPATH.TITLE", "JDBC ドライバー・パス" }, 
            { "CEI.CMD.DATASTORE.JDBCCLASSPATH.DESC", "データ・ストア・データベースの JDBC ドライバー・パス" },

            { "CEI.CMD.DATASTORE.DATABASENAME.TITLE", "データベース名" }, 
            { "CEI.CMD.DATASTORE.DATABASENAME.DESC", "データ・ストア・データベースの名前" },

            { "CEI.CMD.DATASTORE.HOST.TITLE", "データベース・ホスト名" }, 
            { "CEI.CMD.DATASTORE.HOST.DESC", "データ・ストア・データベース・ホストの名前" },

            { "CEI.CMD.DATASTORE.PORT.TITLE", "データベース・ポート" }, 
            { "CEI.CMD.DATASTORE.PORT.DESC", "データ・ストア・データベースのポート番号。 DB2 データベースの場合、デフォルト値は 50000 です。 Oracle の場合、デフォルト値は 1521 です。" },

            { "CEI.CMD.DATASTORE.USER.TITLE", "データベース・ユーザー名" }, 
            { "CEI.CMD.DATASTORE.USER.DESC", "データ・ストア・データベースの読み取りに十分な権限を持っているユーザー名" },

            { "CEI.CMD.DATASTORE.PASSWORD.TITLE", "データベース・パスワード" }, 
            { "CEI.CMD.DATASTORE.PASSWORD.DESC", "指定されたユーザー名のパスワード" },

            { "CEI.CMD.DATASTORE.CREATETABLES.TITLE", "データ・ストア表の作成" }, 
            { "CEI.CMD.DATASTORE.CREATETABLES.DESC", "指定されたユーザー名とパスワードを使用して、データ・ストア表を自動的に作成します。 このコマンドは、指定されたユーザー名が表を作成する権限を持っている場合にのみ有効です。" },

            { "CEI.CMD.EVENTSERVICE.TITLE", "イベント・サービスの構成" }, 
            { "CEI.CMD.EVENTSERVICE.DESC", "CEI イベント・サービスをデプロイする場所を構成します" },

            { "CEI.CMD.EVENTSERVICE.CLUSTER.TITLE", "イベント・サービスのターゲット・クラスター" }, 
            { "CEI.CMD.EVENTSERVICE.CLUSTER.DESC", "CEI をデプロイするクラスター (サーバーまたはノードは指定しません)" },

            { "CEI.CMD.EVENTSERVICE.SERVER.TITLE", "イベント・サービスのターゲット・サーバー" }, 
            { "CEI.CMD.EVENTSERVICE.SERVER.DESC", "CEI をデプロイするサーバー (ノードも指定しますが、クラスターは指定しません)" },

            { "CEI.CMD.EVENTSERVICE.NODE.TITLE", "イベント・サービスのターゲット・ノード" }, 
            { "CEI.CMD.EVENTSERVICE.NODE.DESC", "CEI をデプロイするノード" },

            { "CEI.CMD.EVENTSERVICE.DISABLED.TITLE", "イベント・サービスの使用不可" }, 
            { "CEI.CMD.EVENTSERVICE.DISABLED.DESC", "このオプションを true に設定すると、サーバー始動時にイベント・サービスが開始しません" },

            { "CEI.CMD.EVENTSERVICE.ENABLE.DATASTORE.TITLE", "データ・ストアの使用可能化" }, 
            { "CEI.CMD.EVENTSERVICE.ENABLE.DATASTORE.DESC", "通常、データ・ストアは使用不可のままです。 このオプションを true に設定すると、各イベントのコピーがイベント・データ・ストアに送信されます。" },

            { "CEI.CMD.JMSAUTHALIAS.TITLE", "JMS リソース認証別名の作成" }, 
            { "CEI.CMD.JMSAUTHALIAS.DESC", "イベント・サービス・バスを保護するための認証別名を作成します" },

            { "CEI.CMD.JMSAUTHALIAS.USERNAME.TITLE", "ユーザー名" }, 
            { "CEI.CMD.JMSAUTHALIAS.USERNAME.DESC", "JMS リソース認証別名のユーザー名" },

            { "CEI.CMD.JMSAUTHALIAS.PASSWORD.TITLE", "パスワード" }, 
            { "CEI.CMD.JMSAUTHALIAS.PASSWORD.DESC", "指定されたユーザー名のパスワード" },

            { "CEI.CMD.CREATETABLES.TITLE", "データベース表の作成" }, 
            { "CEI.CMD.CREATETABLES.DESC", "このオプションは、表を作成する権限を持つユーザーのユーザー名とパスワードのプロンプトを出して、データベース表を作成します" },

            { "CEI.CMD.CREATETABLES.TYPE.TITLE", "コンポーネント" }, 
            { "CEI.CMD.CREATETABLES.TYPE.DESC", "有効な値は、messaging (メッセージング・エンジン表の場合) または cei (CEI イベント・サービス表の場合) です" },

            { "CEI.CMD.CREATETABLES.CREATETABLES.TITLE", "作成するかどうか" }, 
            { "CEI.CMD.CREATETABLES.CREATETABLES.DESC", "データベース表を作成するには、true を指定します" },

            { "CEI.CMD.CREATETABLES.ADMINUSER.TITLE", "データベース管理者ユーザー名" }, 
            { "CEI.CMD.CREATETABLES.ADMINUSER.DESC", "表を作成する権限を持つデータベース・ユーザーの名前" },

            { "CEI.CMD.CREATETABLES.ADMINPASSWORD.TITLE", "データベース管理者パスワード" }, 
            { "CEI.CMD.CREATETABLES.ADMINPASSWORD.DESC", "指定されたユーザーのパスワード" },

            // ***************************************************************************/
            // ASS - action services deployment
            // ***************************************************************************/

            { "ASS.CMD.TITLE", "アクション・サービスのデプロイ" }, 
            { "ASS.CMD.DESC", "WebSphere Business Monitor アクション・サービス・アプリケーションをインストールして構成します" },

            { "ASS.CMD.CLUSTER.TITLE", "アクション・サービスのターゲット・クラスター" }, 
            { "ASS.CMD.CLUSTER.DESC", "アクション・サービスをデプロイするクラスター (サーバーまたはノードは指定しません)" },

            { "ASS.CMD.SERVER.TITLE", "アクション・サービスのターゲット・サーバー" }, 
            { "ASS.CMD.SERVER.DESC", "アクション・サービスをデプロイするサーバー (ノードも指定しますが、クラスターは指定しません)" },

            { "ASS.CMD.NODE.TITLE", "アクション・サービスのターゲット・ノード" }, 
            { "ASS.CMD.NODE.DESC", "アクション・サービスをデプロイするノード" },

            // ***************************************************************************/
            // MSS - monitor scheduled services deployment
            // ***************************************************************************/

            { "MSS.CMD.TITLE", "モニター予約済みサービスのデプロイ" }, 
            { "MSS.CMD.DESC", "WebSphere Business Monitor 予約済みサービス・アプリケーションをインストールして構成します" },

            { "MSS.CMD.CLUSTER.TITLE", "モニター予約済みサービスのターゲット・クラスター" }, 
            { "MSS.CMD.CLUSTER.DESC", "モニター予約済みサービスをデプロイするクラスター (サーバーまたはノードは指定しません)" },

            { "MSS.CMD.SERVER.TITLE", "モニター予約済みサービスのターゲット・サーバー" }, 
            { "MSS.CMD.SERVER.DESC", "モニター予約済みサービスをデプロイするサーバー (ノードも指定しますが、クラスターは指定しません)" },

            { "MSS.CMD.NODE.TITLE", "モニター予約済みサービスのターゲット・ノード" }, 
            { "MSS.CMD.NODE.DESC", "モニター予約済みサービスをデプロイするノード" },

            // ***************************************************************************/
            // EES - event emitter services deployment
            // ***************************************************************************/

            { "EES.CMD.DESC", "イベントを送信するための WebSphere Business Monitor イベント・エミッター・サービスをデプロイします" },
            { "EES.CMD.TITLE", "イベント・エミッター・サービスのデプロイ" }, 
            { "EES.CMD.CLUSTER.TITLE", "イベント・エミッター・サービスのターゲット・クラスター" }, 
            { "EES.CMD.CLUSTER.DESC", "イベント・エミッター・サービスをデプロイするクラスター (サーバーまたはノードは指定しません)" },

            { "EES.CMD.SERVER.TITLE", "イベント・エミッター・サービスのターゲット・サーバー" }, 
            { "EES.CMD.SERVER.DESC", "イベント・エミッター・サービスを構成するサーバー (ノードも指定しますが、クラスターは指定しません)" },

            { "EES.CMD.NODE.TITLE", "イベント・エミッター・サービスのターゲット・ノード" }, 
            { "EES.CMD.NODE.DESC", "イベント・エミッター・サービスを構成するノード" },

            // ***************************************************************************/
            // DMD - dashboards for mobile devices deployment
            // ***************************************************************************/
            { "DMD.CMD.DESC", "モバイル・デバイス用の WebSphere Business Monitor ダッシュボードのインストールおよび構成" },
            { "DMD.CMD.TITLE", "モバイル・デバイス用ダッシュボードのデプロイ" }, 
            { "DMD.CMD.CLUSTER.TITLE", "モバイル・デバイス用ダッシュボードのターゲット・クラスター" }, 
            { "DMD.CMD.CLUSTER.DESC", "モバイル・デバイス用ダッシュボードをデプロイするクラスター (サーバーまたはノードは指定しません)" },

            { "DMD.CMD.SERVER.TITLE", "モバイル・デバイス用ダッシュボードのターゲット・サーバー" }, 
            { "DMD.CMD.SERVER.DESC", "モバイル・デバイス用ダッシュボードをデプロイするサーバー (ノードも指定しますが、クラスターは指定しません)" },

            { "DMD.CMD.NODE.TITLE", "モバイル・デバイス用ダッシュボードのターゲット・ノード" }, 
            { "DMD.CMD.NODE.DESC", "モバイル・デバイス用ダッシュボードをデプロイするノード" },

            // ***************************************************************************/
            // MSE - messaging engine deployment
            // ***************************************************************************/

            { "MSE.CMD.DESC", "WebSphere Business Monitor メッセージング・エンジンおよびバスのインストールおよび構成" },
            { "MSE.CMD.TITLE", "メッセージング・エンジンのデプロイ" }, 
            { "MSE.CMD.CLUSTER.TITLE", "メッセージング・エンジンのターゲット・クラスター" }, 
            { "MSE.CMD.CLUSTER.DESC", "メッセージング・エンジンをデプロイするクラスター (サーバーまたはノードは指定しません)" },

            { "MSE.CMD.SERVER.TITLE", "メッセージング・エンジンのターゲット・サーバー" }, 
            { "MSE.CMD.SERVER.DESC", "メッセージング・エンジンをデプロイするサーバー (ノードも指定しますが、クラスターは指定しません)" },

            { "MSE.CMD.NODE.TITLE", "メッセージング・エンジンのターゲット・ノード" }, 
            { "MSE.CMD.NODE.DESC", "メッセージング・エンジンをデプロイするノード" },

            { "MSE.CMD.FILESTORE.TITLE", "ファイル・ストアの使用" }, 
            { "MSE.CMD.FILESTORE.DESC", "ファイル・システム内のファイルを使用してメッセージを保管します。 このオプションは、ターゲットがサーバーである場合にのみ有効です。" },

            { "MSE.CMD.DATASTORE.TITLE", "データ・ストアの使用" }, 
            { "MSE.CMD.DATASTORE.DESC", "データベース内の表を使用してメッセージを保管します。 メッセージは、クラスターのメンバーにより共用できます。" },

            { "MSE.CMD.CREATEDEFAULTDATASOURCE.TITLE", "デフォルトのデータ・ソースの作成" }, 
            { "MSE.CMD.CREATEDEFAULTDATASOURCE.DESC", "デフォルトの Derby ベースのデータ・ソースを作成します。 このコマンドは、ターゲットがサーバーである場合にのみ有効です。" },

            { "MSE.CMD.DATASOURCEJNDINAME.TITLE", "データ・ソース JNDI 名" }, 
            { "MSE.CMD.DATASOURCEJNDINAME.DESC", "メッセージング・エンジン・データ・ストアから参照する既存データ・ソースの JNDI 名" },

            { "MSE.CMD.DATASOURCEAUTHALIAS.TITLE", "認証別名" }, 
            { "MSE.CMD.DATASOURCEAUTHALIAS.DESC", "メッセージング・エンジンのデータ・ソースへの認証に使用する認証別名の名前" },

            { "MSE.CMD.DATABASESCHEMA.TITLE", "データ・ソースのデータベース・スキーマ" }, 
            { "MSE.CMD.DATABASESCHEMA.DESC", "メッセージング・エンジン・データ・ストアの表を含めるために使用するデータベース・スキーマの名前" },

            { "MSE.CMD.CREATETABLES.TITLE", "データ・ストア表の作成" }, 
            { "MSE.CMD.CREATETABLES.DESC", "データ・ソース認証別名で提供された認証データを使用して、メッセージング・エンジン・データ・ストア表を作成します。 それ以外の場合、データベース管理者がデータベース表を作成する必要があります。" },

            // ***************************************************************************/
            // EEF - event emitter factory configuration
            // ***************************************************************************/
            { "EEF.CMD.DESC", "イベントを送信するための WebSphere Business Monitor イベント・エミッター・ファクトリーを構成します" },
            { "EEF.CMD.TITLE", "イベント・エミッター・ファクトリーの構成" }, 
            { "EEF.CMD.CLUSTER.TITLE", "イベント・エミッター・ファクトリーのターゲット・クラスター" }, 
            { "EEF.CMD.CLUSTER.DESC", "イベント・エミッター・ファクトリーを構成するクラスター (サーバーまたはノードは指定しません)" },

            { "EEF.CMD.SERVER.TITLE", "イベント・エミッター・ファクトリーのターゲット・サーバー" }, 
            { "EEF.CMD.SERVER.DESC", "イベント・エミッター・ファクトリーを構成するサーバー (ノードも指定しますが、クラスターは指定しません)" },

            { "EEF.CMD.NODE.TITLE", "イベント・エミッター・ファクトリーのターゲット・ノード" }, 
            { "EEF.CMD.NODE.DESC", "イベント・エミッター・ファクトリーを構成するノード" },

            // ***************************************************************************/
            // BSS - Business Space deployment
            // ***************************************************************************/
            { "BSS.CMD.DESC", "WebSphere Business Monitor の Business Space をインストールして構成します" },
            { "BSS.CMD.TITLE", "Business Space のデプロイ" }, 
            { "BSS.CMD.CLUSTER.TITLE", "Business Space のターゲット・クラスター" }, 
            { "BSS.CMD.CLUSTER.DESC", "Business Space をデプロイするクラスター (サーバーまたはノードは指定しません)" },

            { "BSS.CMD.SERVER.TITLE", "Business Space のターゲット・サーバー" }, 
            { "BSS.CMD.SERVER.DESC", "Business Space をデプロイするサーバー (ノードも指定しますが、クラスターは指定しません)" },

            { "BSS.CMD.NODE.TITLE", "Business Space のターゲット・ノード" }, 
            { "BSS.CMD.NODE.DESC", "Business Space をデプロイするノード" },

    };

}

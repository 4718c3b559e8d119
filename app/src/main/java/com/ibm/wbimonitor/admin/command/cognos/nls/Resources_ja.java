/*
 * Supplies Japanese display text for a set of administrative commands and their parameters, served
 * through the standard Java resource-bundle lookup. The only work is handing a fixed table of
 * key/text pairs to ListResourceBundle, which reads it on first lookup and answers later getString
 * or getObject calls from its own map. Each command or parameter name appears twice, once with a
 * TITLE suffix and once with a DESCRIPTION suffix. Keys come in two spellings, upper-case dotted
 * COMMAND names and camel-case command or parameter names, and a lookup must use a key exactly as
 * written because bundle keys are case-sensitive strings.
 */
package com.ibm.wbimonitor.admin.command.cognos.nls;

import java.util.ListResourceBundle;

/**
 * The _ja suffix on the class name is how ResourceBundle.getBundle picks this class for a Japanese
 * locale under the same base name; a key missing here is then sought in the parent bundles that
 * getBundle chains behind it, and MissingResourceException arises only if none of them has it.
 */
public class Resources_ja extends ListResourceBundle {

    /**
     * This constant is a plain static field and is not one of the bundle's entries, so no key
     * lookup can return it.
     */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2010,2013.";
    
    /**
     * ListResourceBundle calls this when it first needs its contents and builds its lookup map
     * from the result, rather than on every getString call.
     */
    @Override
    protected Object[][] getContents() {
        // The shared static array is returned as is, and no new table is built per call.
        return resources;
    }

    /**
     * Each row must hold exactly a String key and its text. ListResourceBundle throws
     * NullPointerException while loading if either is null. If a key were repeated, the later row
     * would replace the earlier one as the map is filled. The field is initialised when the class
     * loads, before any instance exists, so getContents never sees it unset even though it is
     * declared below that method. To add a parameter, add both its TITLE and DESCRIPTION rows,
     * matching the keys the other language bundles use.
     */
    private static final Object[][] resources = new Object[][] {
        {"COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.TITLE", "IBM Business Monitor Cognos サービス・デプロイメント"},
        {"COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.DESCRIPTION", "IBM Business Monitor Cognos デプロイメントのコマンドおよびタスク"},
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.TITLE", "Cognos サービスのデプロイ"},
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.DESCRIPTION", "Cognos サービスをデプロイします"},
        {"COMMAND.WBMREMOVECOGNOSSERVICE.TITLE", "Cognos サービスの除去"},
        {"COMMAND.WBMREMOVECOGNOSSERVICE.DESCRIPTION", "Cognos サービスを除去します"},
        {"COMMAND.WBMMIGRATECOGNOSSERVICE.TITLE", "Cognos サービスのマイグレーション"},
        {"COMMAND.WBMMIGRATECOGNOSSERVICE.DESCRIPTION", "Cognos サービスをマイグレーションします"},
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.CLUSTER.TITLE", "Cognos サービスのターゲット・クラスター"},
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.CLUSTER.DESCRIPTION", "Cognos サービスのデプロイ先クラスター (サーバーまたはノードは指定しません)"},
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.SERVER.TITLE", "Cognos サービスのターゲット・サーバー"},
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.SERVER.DESCRIPTION", "Cognos サービスのデプロイ先サーバー (ノードも指定しますが、クラスターは指定しません)"},
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.NODE.TITLE", "Cognos サービスのターゲット・ノード"},
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.NODE.DESCRIPTION", "Cognos サービスのデプロイ先ノード (サーバーも指定しますが、クラスターは指定しません)"},
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBNAME.TITLE", "コンテンツ・ストアのデータベース名"},
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBNAME.DESCRIPTION", "Cognos コンテンツ・ストアに使用されるデータベース名またはサービス名"},
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERNAME.TITLE", "コンテンツ・ストア・データベースのユーザー名"},
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERNAME.DESCRIPTION", "Cognos コンテンツ・ストア・データベースへのアクセスに使用されるユーザー名"},
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERPASSWORD.TITLE", "データベース・ユーザーのパスワード"},
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERPASSWORD.DESCRIPTION", "Cognos コンテンツ・ストアへのアクセスに使用されるユーザー名のパスワード"},
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINNAMESPACE.TITLE", "Cognos 管理へのアクセスのための名前空間 (デフォルト: WBM_Provider)"},
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINNAMESPACE.DESCRIPTION", "Cognos 管理へのアクセスに使用されるユーザー名が入っている名前空間"},
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINUSERNAME.TITLE", "Cognos 管理にアクセスするユーザー名"},
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINUSERNAME.DESCRIPTION", "Cognos 管理へのアクセスに使用されるユーザー名"},
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINPASSWORD.TITLE", "Cognos 管理ユーザーのパスワード"},
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINPASSWORD.DESCRIPTION", "Cognos 管理へのアクセスに使用されるユーザー名のパスワード"},
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.INSTALLROOT.TITLE", "Cognos インストール・ルート・ディレクトリー"},
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.INSTALLROOT.DESCRIPTION", "Cognos がインストールされているルート・ディレクトリー (Cognos が IBM Business Monitor と一緒にインストールされなかった場合に指定します)"},
        {"COMMAND.WBMSETCOGNOSDISPATCHER.TITLE", "Cognos ディスパッチャー URI"},
        {"COMMAND.WBMSETCOGNOSDISPATCHER.DESCRIPTION", "Cognos ディスパッチャー URI を指定します"},
        {"COMMAND.WBMSETCOGNOSDISPATCHER.DISPURI.DESCRIPTION", "フレームワーク・マネージャー・コマンドを Cognos に送信するために使用されるディスパッチャーの URI"},
        {"COMMAND.WBMSETCOGNOSDISPATCHER.DISPURI.TITLE", "Cognos ディスパッチャー URI"},
        {"COMMAND.WBMCREATECOGNOSMEMBER.TITLE", "Cognos クラスター・メンバーの作成"},
        {"COMMAND.WBMCREATECOGNOSMEMBER.DESCRIPTION", "Cognos がクラスターにデプロイされる場合に、Cognos クラスターに新規クラスター・メンバーを追加します。"},
        {"wbmSetCognosDatabaseUser.TITLE", "Cognos データベース・ユーザー名およびパスワードの設定"},
        {"wbmSetCognosDatabaseUser.DESCRIPTION", "Cognos コンテンツ・ストアのデータベースにアクセスします"},
        {"wbmSetCognosAdminUser.TITLE", "Cognos 管理ユーザーおよびパスワードの設定"},
        {"wbmSetCognosAdminUser.DESCRIPTION", "Monitor ライフサイクル・アクションから Cognos 管理機能にアクセスします"},
        {"wbmCreateCognosCubes.TITLE", "キューブを Cognos サービスに作成"},
        {"wbmCreateCognosCubes.DESCRIPTION", "キューブを Cognos サービスに作成します"},
        {"wbmRemoveCognosCubes.TITLE", "キューブを Cognos サービスから除去"},
        {"wbmRemoveCognosCubes.DESCRIPTION", "キューブを Cognos サービスから除去します"},
        {"wbmPurgeCognosCubes.TITLE", "キューブを Cognos サービスから消去"},
        {"wbmPurgeCognosCubes.DESCRIPTION", "キューブを Cognos サービスから消去します"},
        {"wbmGetCognosCubes.TITLE", "キューブを Cognos サービスから取得"},
        {"wbmGetCognosCubes.DESCRIPTION", "キューブを Cognos サービスから取得します"},
        {"wbmGetCognosCubeStatus.TITLE", "キューブ状況の取得"},
        {"wbmGetCognosCubeStatus.DESCRIPTION", "キューブの状況を Cognos サービスから取得します"},
        {"wbmGetCognosStatus.TITLE", "Cognos 状況"},
        {"wbmGetCognosStatus.DESCRIPTION", "Cognos サービスの状況を取得します"},
        {"wbmPublishCognosCubesAllVersion.TITLE", "Cognos サービスにおけるすべてのモニター・モデル・バージョンに対して Cognos キューブを発行"},
        {"wbmPublishCognosCubesAllVersion.DESCRIPTION", "Cognos サービスにおけるすべてのモニター・モデル・バージョンに対して Cognos キューブを発行します"},
        {"wbmUpdatePackageSecurity.TITLE", "Cognos サービスにおけるすべてのモニター・モデル・バージョンに対して Cognos パッケージ・セキュリティーを更新"},
        {"wbmUpdatePackageSecurity.DESCRIPTION", "Cognos サービスにおけるすべてのモニター・モデル・バージョンに対して Cognos パッケージ・セキュリティーを更新します"},
        {"wbmClearCognosCache.TITLE", "Cognos で公開されたパッケージのキューブ・キャッシュのクリア"},
        {"wbmClearCognosCache.DESCRIPTION", "Cognos で公開されたパッケージのキューブ・キャッシュをクリアします"},
        {"modelID.TITLE", "モデル ID"},
        {"modelID.DESCRIPTION", "モデル ID"},
        {"versionDate.TITLE", "バージョン日付"},
        {"versionDate.DESCRIPTION", "バージョン日付 (詳細数値形式)"},
        {"option.TITLE", "状況オプション"},
        {"option.DESCRIPTION", "状況オプション"},
        {"bitMode.TITLE", "プラットフォーム・アーキテクチャーのビット・モード (32 または 64)"},
        {"bitMode.DESCRIPTION", "プラットフォーム・アーキテクチャーのビット・モード (32 または 64)"},
        {"contextRoot.TITLE", "Cognos アプリケーションに使用されるコンテキスト・ルート"},
        {"contextRoot.DESCRIPTION", "Cognos アプリケーションに使用されるコンテキスト・ルート"}
    };

}

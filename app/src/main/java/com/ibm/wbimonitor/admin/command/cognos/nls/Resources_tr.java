/*
 * Supplies Turkish display text for the Cognos administration commands and their parameters
 * through the standard Java resource-bundle lookup. Code that calls ResourceBundle.getBundle with
 * this package's Resources base name and a Turkish locale gets this class, then reads strings by
 * key. The framework calls getContents once to fill its lookup table from the static array, and
 * every later getString is served from that table. Keys come in TITLE and DESCRIPTION pairs, some
 * for whole commands or command groups and some for single command parameters. A key not found
 * here falls through to the parent bundle when the framework has set one, otherwise lookup throws
 * MissingResourceException.
 */
package com.ibm.wbimonitor.admin.command.cognos.nls;

import java.util.ListResourceBundle;

/**
 * Turkish titles and descriptions for the Cognos admin commands.
 */
public class Resources_tr extends ListResourceBundle {

	/**
	 * Not part of the bundle contents: getContents never returns it, so getString cannot find it
	 * by key, and it has no effect on translations.
	 */
	public static final String COPYRIGHT = "Copyright IBM Corporation 2010,2013.";

	/**
	 * Called by ListResourceBundle, not by application code, when the bundle first needs its
	 * key-to-value table. Since the table is built from what this returns, the array's rows must
	 * be complete before the first lookup.
	 */
	@Override
	protected Object[][] getContents() {
		// Returns the shared static array itself rather than a copy. Because the field is private,
		// only the resource-bundle framework reaches it through this method.
		return resources;
	}

	private static final Object[][] resources = {
			{
					"COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.TITLE",
					"IBM Business Monitor Cognos Hizmeti Konuşlandırma" },
			{
					"COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.DESCRIPTION",
					"IBM Business Monitor Cognos konuşlandırma komutları ve görevleri" },
			{
					"COMMAND.WBMDEPLOYCOGNOSSERVICE.TITLE",
					"Cognos hizmetini konuşlandır" },
			{
					"COMMAND.WBMDEPLOYCOGNOSSERVICE.DESCRIPTION",
					"Cognos hizmetini konuşlandır" },
			{ "COMMAND.WBMREMOVECOGNOSSERVICE.TITLE",
					"Cognos hizmetini kaldır" },
			{
					"COMMAND.WBMREMOVECOGNOSSERVICE.DESCRIPTION",
					"Cognos hizmetini kaldır" },
			{ "COMMAND.WBMMIGRATECOGNOSSERVICE.TITLE", "Cognos hizmetini geçir" },
			{ "COMMAND.WBMMIGRATECOGNOSSERVICE.DESCRIPTION",
					"Cognos hizmetini geçir" },
			{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.CLUSTER.TITLE",
					"Cognos hizmeti için hedef küme" },
			{
					"COMMAND.WBMDEPLOYCOGNOSSERVICE.CLUSTER.DESCRIPTION",
					"Cognos hizmetinin konuşlandırılacağı küme (sunucuyu ya da düğümü BELİRTMEYİN)" },
			{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.SERVER.TITLE",
					"Cognos hizmeti için hedef sunucu" },
			{
					"COMMAND.WBMDEPLOYCOGNOSSERVICE.SERVER.DESCRIPTION",
					"Cognos hizmetinin konuşlandırılacağı sunucu (düğümü de belirtin, ancak kümeyi BELİRTMEYİN)" },
			{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.NODE.TITLE",
					"Cognos hizmeti için hedef düğüm" },
			{
					"COMMAND.WBMDEPLOYCOGNOSSERVICE.NODE.DESCRIPTION",
					"Cognos hizmetinin konuşlandırılacağı düğüm (sunucuyu da belirtin, ancak kümeyi BELİRTMEYİN)" },
			{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.DBNAME.TITLE",
					"İçerik deposunun veritabanı adı" },
			{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.DBNAME.DESCRIPTION",
					"Cognos içerik deposu için kullanılan veritabanı adı ya da hizmet adı" },
			{
					"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERNAME.TITLE",
					"İçerik deposu veritabanının kullanıcı adı" },
			{
					"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERNAME.DESCRIPTION",
					"Cognos içerik deposu veritabanına erişmek için kullanılan kullanıcı adı" },
			{
					"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERPASSWORD.TITLE",
					"Veritabanı kullanıcısının parolası" },
			{
					"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERPASSWORD.DESCRIPTION",
					"Cognos içerik deposu veritabanına erişmek için kullanılan kullanıcı adının parolası" },
			{
					"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINNAMESPACE.TITLE",
					"Cognos denetimine erişmek için ad alanı [varsayılan=WBM_Provider]" },
			{
					"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINNAMESPACE.DESCRIPTION",
					"Cognos denetimine erişmek için kullanılan kullanıcı adını içeren ad alanı" },
			{
					"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINUSERNAME.TITLE",
					"Cognos denetimine erişmek için kullanılan kullanıcı adı" },
			{
					"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINUSERNAME.DESCRIPTION",
					"Cognos denetimine erişmek için kullanılan kullanıcı adı" },
			{
					"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINPASSWORD.TITLE",
					"Cognos denetimi kullanıcısının parolası" },
			{
					"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINPASSWORD.DESCRIPTION",
					"Cognos denetimine erişmek için kullanılan kullanıcı adının parolası" },
			{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.INSTALLROOT.TITLE",
					"Cognos kuruluşu kök dizini" },
			{
					"COMMAND.WBMDEPLOYCOGNOSSERVICE.INSTALLROOT.DESCRIPTION",
					"Cognos'un kurulduğu kök dizin (Cognos, IBM Business Monitor ile kurulmadıysa belirtin)" },
			{ "COMMAND.WBMSETCOGNOSDISPATCHER.TITLE", "Cognos Dağıtıcı URI" },
			{ "COMMAND.WBMSETCOGNOSDISPATCHER.DESCRIPTION",
					"Cognos Dağıtıcı URI adresini belirtin" },
			{
					"COMMAND.WBMSETCOGNOSDISPATCHER.DISPURI.DESCRIPTION",
					"Çerçeve yöneticisi komutlarını Cognos'a göndermek için kullanılan dağıtıcının URI adresi" },
			{ "COMMAND.WBMSETCOGNOSDISPATCHER.DISPURI.TITLE",
					"Cognos Dağıtıcı URI" },
			{ "COMMAND.WBMCREATECOGNOSMEMBER.TITLE",
					"Cognos küme üyesi ekle" },
			{
					"COMMAND.WBMCREATECOGNOSMEMBER.DESCRIPTION",
					"Cognos bir kümede konuşlandırıldıysa, Cognos kümesine yeni bir küme üyesi ekler." },
			{ "wbmSetCognosDatabaseUser.TITLE",
					"Cognos veritabanı kullanıcı adını ve parolasını belirtin" },
			{ "wbmSetCognosDatabaseUser.DESCRIPTION",
					"Cognos içerik deposu için veritabanına erişim" },
			{ "wbmSetCognosAdminUser.TITLE",
					"Cognos denetimi kullanıcı adını ve parolasını belirtin" },
			{
					"wbmSetCognosAdminUser.DESCRIPTION",
					"Monitor yaşam çevrimi işlemlerinden Cognos denetim işlevlerine erişim" },
			{ "wbmCreateCognosCubes.TITLE", "Cognos hizmetinde küp yarat" },
			{ "wbmCreateCognosCubes.DESCRIPTION", "Cognos hizmetinde küp yarat" },
			{ "wbmRemoveCognosCubes.TITLE",
					"Cognos hizmetindeki küpleri kaldır" },
			{ "wbmRemoveCognosCubes.DESCRIPTION",
					"Cognos hizmetindeki küpleri kaldır" },
			{ "wbmPurgeCognosCubes.TITLE",
					"Cognos hizmetindeki küpleri temizle" },
			{ "wbmPurgeCognosCubes.DESCRIPTION",
					"Cognos hizmetindeki küpleri temizle" },
			{ "wbmGetCognosCubes.TITLE",
					"Cognos hizmetindeki küpleri al" },
			{ "wbmGetCognosCubes.DESCRIPTION",
					"Cognos hizmetindeki küpleri al" },
			{ "wbmGetCognosCubeStatus.TITLE", "Küp durumunu al" },
			{ "wbmGetCognosCubeStatus.DESCRIPTION",
					"Cognos hizmetinden bir küpün durumunu al" },
			{ "wbmGetCognosStatus.TITLE", "Cognos durumu" },
			{ "wbmGetCognosStatus.DESCRIPTION",
					"Cognos hizmetinin durumunu al" },
			{ "wbmPublishCognosCubesAllVersion.TITLE",
					"Cognos hizmetinde tüm Monitor Model sürümleri için Cognos küpleri yayınla" },
			{
					"wbmPublishCognosCubesAllVersion.DESCRIPTION",
					"Cognos hizmetinde tüm Monitor Model sürümleri için Cognos küpleri yayınla" },
			{ "wbmUpdatePackageSecurity.TITLE",
					"Cognos hizmetinde tüm Monitor Model sürümleri için Cognos paketi güvenliği ayarlarını güncelle" },
			{
					"wbmUpdatePackageSecurity.DESCRIPTION",
					"Cognos hizmetinde tüm Monitor Model sürümleri için Cognos paketi güvenliği ayarlarını güncelle" },
			{ "wbmClearCognosCache.TITLE",
					"Cognos'ta yayınlamış bir pakete ilişkin küp önbelleğini temizle" },
			{ "wbmClearCognosCache.DESCRIPTION",
					"Cognos'ta yayınlamış bir pakete ilişkin küp önbelleğini temizle" },
			{ "modelID.TITLE", "Model Tanıtıcısı" },
			{ "modelID.DESCRIPTION", "Model Tanıtıcısı" },
			{ "versionDate.TITLE", "Sürüm Tarihi" },
			{ "versionDate.DESCRIPTION", "Uzun sayı biçiminde Sürüm Tarihi" },
			{ "option.TITLE", "durum seçeneği" },
			{ "option.DESCRIPTION", "Durum seçeneği" },
			{ "bitMode.TITLE", "altyapı mimarisi bit kipi (32 ya da 64)" },
			{ "bitMode.DESCRIPTION",
					"altyapı mimarisi bit kipi (32 ya da 64)" },
			{ "contextRoot.TITLE",
					"Cognos uygulaması için kullanılan bağlam kökü" },
			{ "contextRoot.DESCRIPTION",
					"Cognos uygulaması için kullanılan bağlam kökü" }, };
}

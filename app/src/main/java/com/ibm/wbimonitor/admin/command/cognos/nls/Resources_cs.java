/*
 * Provides Czech translations of the display strings for the same administrative commands,
 * parameters and lifecycle actions, using the same keys as the base table.
 * ResourceBundle.getBundle picks this class when the requested locale's language is cs and makes
 * the base table its parent. It then answers each getString call from these pairs first. A key
 * found only in the base table is still resolved through the parent, so an untranslated entry
 * shows the base text instead of failing. A key found in neither bundle throws
 * MissingResourceException.
 */
package com.ibm.wbimonitor.admin.command.cognos.nls;

import java.util.ListResourceBundle;

/**
 * The _cs suffix is what ties this class to the cs language during lookup. getBundle tries
 * candidate names built from the locale, more specific first, such as Resources_cs_CZ and then
 * Resources_cs. So for a cs_CZ locale with no country-specific class, this one is used. It must
 * remain public with a no-argument constructor so it can be instantiated reflectively.
 */
public class Resources_cs extends ListResourceBundle {
    /**
     * Holds the same text as the constant in the base class. It is declared again because this
     * class extends ListResourceBundle directly rather than the base table. The two bundles are
     * linked only at lookup time, through the parent chain.
     */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2010,2013.";

    /**
     * Hands back the shared static array. ListResourceBundle builds its lookup map from it lazily
     * on first use, inside a synchronized load, and keeps that map for the life of the bundle
     * instance, which getBundle normally caches.
     */
    protected Object[][] getContents() {
        return resources;
    }
    
    /**
     * Keys must match the base table character for character. A misspelled key here overrides
     * nothing, and lookups silently return the base text instead. The diacritics are literal
     * characters in string literals, so the source must be compiled with an encoding that matches
     * the file, or the values come out garbled. Row order does not affect lookup; the dispatcher
     * URI DESCRIPTION row coming before its TITLE row has no effect. Tracing one lookup,
     * getString("modelID.TITLE") on the cs bundle returns "ID modelu" from this table without
     * consulting the parent.
     */
    private static final Object[][] resources = {
        // Command group
        
        {"COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.TITLE", "Implementace služby Cognos produktu IBM Business Monitor"},
        {"COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.DESCRIPTION", "Implementační příkazy a úlohy pro službu Cognos produktu IBM Business Monitor"},
        
        // Command: wbmDeployCognosService
        
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.TITLE", "Implementovat službu Cognos"},
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.DESCRIPTION", "Implementace služby Cognos"},
        
        {"COMMAND.WBMREMOVECOGNOSSERVICE.TITLE", "Odebrat službu Cognos"},
        {"COMMAND.WBMREMOVECOGNOSSERVICE.DESCRIPTION", "Odebrání služby Cognos"},
        {"COMMAND.WBMMIGRATECOGNOSSERVICE.TITLE", "Migrovat službu Cognos"},
        {"COMMAND.WBMMIGRATECOGNOSSERVICE.DESCRIPTION", "Migrace služby Cognos"},
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.CLUSTER.TITLE", "Cílový klastr služby Cognos"},
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.CLUSTER.DESCRIPTION", "Klastr, kam bude implementována služba Cognos (NEZADÁVEJTE server ani uzel)"},
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.SERVER.TITLE", "Cílový server služby Cognos"},
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.SERVER.DESCRIPTION", "Server, kam bude implementována služba Cognos (zadejte také uzel, ale NEZADÁVEJTE klastr)"},
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.NODE.TITLE", "Cílový uzel služby Cognos"},
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.NODE.DESCRIPTION", "Uzel, kam bude implementována služba Cognos (zadejte také server, ale NEZADÁVEJTE klastr)"},
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBNAME.TITLE", "Název databáze úložiště obsahu" },
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBNAME.DESCRIPTION", "Název databáze nebo název služby použité pro úložiště obsahu Cognos"},
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERNAME.TITLE", "Jméno uživatele databáze úložiště obsahu" },
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERNAME.DESCRIPTION", "Jméno uživatele používané pro přístup k databázi úložiště obsahu Cognos" },
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERPASSWORD.TITLE", "Heslo uživatele databáze" },
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERPASSWORD.DESCRIPTION", "Heslo pro jméno uživatele používané pro přístup k úložišti obsahu Cognos"},
        
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINNAMESPACE.TITLE", "Obor názvů pro přístup k administraci služby Cognos [výchozí=WBM_Provider]"},
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINNAMESPACE.DESCRIPTION", "Obor názvů, který obsahuje jméno uživatele používané pro přístup k administraci služby Cognos"},
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINUSERNAME.TITLE", "Jméno uživatele pro přístup k administraci služby Cognos"},
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINUSERNAME.DESCRIPTION", "Jméno uživatele používané pro přístup k administraci služby Cognos"},
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINPASSWORD.TITLE", "Heslo uživatele s oprávněním administrátora služby Cognos"},
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINPASSWORD.DESCRIPTION", "Heslo pro jméno uživatele používané pro přístup k administraci služby Cognos"},

        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.INSTALLROOT.TITLE", "Kořenový adresář instalace Cognos" },
        {"COMMAND.WBMDEPLOYCOGNOSSERVICE.INSTALLROOT.DESCRIPTION", "Kořenový adresář, kam byla nainstalována služba Cognos (zadejte, pokud služba Cognos nebyla instalována s produktem IBM Business Monitor)"},

        // Command: wbmSetCognosDispatcher

        {"COMMAND.WBMSETCOGNOSDISPATCHER.TITLE", "Identifikátor URI dispečeru služby Cognos"},
        {"COMMAND.WBMSETCOGNOSDISPATCHER.DESCRIPTION", "Zadejte identifikátor URI dispečeru služby Cognos"},
        {"COMMAND.WBMSETCOGNOSDISPATCHER.DISPURI.DESCRIPTION", "Identifikátor URI dispečeru používaného k odesílání příkazů manažera rámce službě Cognos"},
        {"COMMAND.WBMSETCOGNOSDISPATCHER.DISPURI.TITLE", "Identifikátor URI dispečeru služby Cognos"},

        // Command: add a Cognos cluster member

			{ "COMMAND.WBMCREATECOGNOSMEMBER.TITLE",
					"Přidat člen klastru Cognos" },
			{
					"COMMAND.WBMCREATECOGNOSMEMBER.DESCRIPTION",
					"Přidá nový člen klastru do klastru Cognos, pokud je služba Cognos implementována v tomto klastru." },

		// Lifecycle Actions

			{ "wbmSetCognosDatabaseUser.TITLE",
					"Nastavit jméno uživatele a heslo pro databázi Cognos" },
			{ "wbmSetCognosDatabaseUser.DESCRIPTION",
					"Přístup k databázi pro úložiště obsahu Cognos" },
			{ "wbmSetCognosAdminUser.TITLE",
					"Nastavit uživatele a heslo pro administraci služby Cognos" },
			{
					"wbmSetCognosAdminUser.DESCRIPTION",
					"Přístup k funkcím administrace služby Cognos z akcí životního cyklu produktu Monitor" },
			{ "wbmCreateCognosCubes.TITLE",
					"Vytvořit datové krychle ve službě Cognos" },
			{ "wbmCreateCognosCubes.DESCRIPTION",
					"Vytvořit datové krychle ve službě Cognos" },
			{ "wbmRemoveCognosCubes.TITLE",
					"Odebrat datové krychle ve službě Cognos" },
			{ "wbmRemoveCognosCubes.DESCRIPTION",
					"Odebrat datové krychle ve službě Cognos" },
			{ "wbmPurgeCognosCubes.TITLE",
					"Vymazat datové krychle ve službě Cognos" },
			{ "wbmPurgeCognosCubes.DESCRIPTION",
					"Vymazat datové krychle ve službě Cognos" },
			{ "wbmGetCognosCubes.TITLE",
					"Získat datové krychle ze služby Cognos" },
			{ "wbmGetCognosCubes.DESCRIPTION",
					"Získá datové krychle ve službě Cognos" },
			{ "wbmGetCognosCubeStatus.TITLE",
					"Získat stav datové krychle" },
			{ "wbmGetCognosCubeStatus.DESCRIPTION",
					"Získá stav datové krychle ze služby Cognos" },
			{ "wbmGetCognosStatus.TITLE",
					"Stav služby Cognos" },
			{ "wbmGetCognosStatus.DESCRIPTION",
					"Získá stav služby Cognos" },
			{
					"wbmPublishCognosCubesAllVersion.TITLE",
					"Publikovat datové krychle Cognos pro všechny verze modelu monitorování ve službě Cognos" },
			{
					"wbmPublishCognosCubesAllVersion.DESCRIPTION",
					"Publikovat datové krychle Cognos pro všechny verze modelu monitorování ve službě Cognos" },
			{
					"wbmUpdatePackageSecurity.TITLE",
					"Aktualizovat nastavení zabezpečení balíku Cognos pro všechny verze modelu monitorování ve službě Cognos" },
			{
					"wbmUpdatePackageSecurity.DESCRIPTION",
					"Aktualizovat nastavení zabezpečení balíku Cognos pro všechny verze modelu monitorování ve službě Cognos" },
			{ "wbmClearCognosCache.TITLE","Vymazat mezipaměť krychle pro publikovaný balík ve službě Cognos" },
			{ "wbmClearCognosCache.DESCRIPTION","Vymazat mezipaměť krychle pro publikovaný balík ve službě Cognos"},
			{	"modelID.TITLE","ID modelu"},
			{ "modelID.DESCRIPTION","ID modelu"},
			{	"versionDate.TITLE","Datum verze"},
			{ "versionDate.DESCRIPTION","Datum verze in formě čísla typu Long"},
			{	"option.TITLE","volba stav"},
			{	"option.DESCRIPTION","Volba Stav"},
			{ "bitMode.TITLE","bitový režim architektury platformy (32 nebo 64)"},
			{	"bitMode.DESCRIPTION","bitový režim architektury platformy (32 nebo 64)"},
			{	"contextRoot.TITLE","Kontextový kořenový adresář použitý pro aplikaci Cognos" },
			{	"contextRoot.DESCRIPTION","Kontextový kořenový adresář použitý pro aplikaci Cognos" }

        
    };
}

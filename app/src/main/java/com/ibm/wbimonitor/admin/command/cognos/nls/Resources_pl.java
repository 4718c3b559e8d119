/*
 * Supplies the Polish display texts for the Cognos administration commands, their parameters and a
 * few shared data descriptors, as key/value pairs kept in one static table. The class inherits all
 * lookup behaviour from ListResourceBundle and only overrides getContents, which hands that table
 * to the base class. By the standard naming convention, ResourceBundle.getBundle with base name
 * com.ibm.wbimonitor.admin.command.cognos.nls.Resources and a Polish locale resolves to this
 * class. A key this table lacks is then searched for in the parent bundle chain.
 */
package com.ibm.wbimonitor.admin.command.cognos.nls;

import java.util.ListResourceBundle;

/**
 * Because the class name ends in _pl, the base-name lookup picks it for locale language pl. It has
 * no constructor of its own, so the implicit public no-argument constructor is the one
 * ResourceBundle uses to instantiate it reflectively.
 */
public class Resources_pl extends ListResourceBundle {
    /**
     * This constant is a plain static field and is not one of the pairs returned by getContents,
     * so getString or getObject can never reach it as a bundle key.
     */
    public static final String COPYRIGHT =
        "Copyright IBM Corporation 2010, 2013.";

	/**
	 * Each inner array is one pair: a String key first, its value second; ListResourceBundle
	 * requires the key to be a String. Lookups match keys exactly and case-sensitively, so the
	 * mixed COMMAND.X.TITLE and wbmCamelCase.TITLE spellings must stay exactly as callers request
	 * them. A command's parameter keys nest the parameter name between command and suffix, for
	 * example COMMAND.WBMDEPLOYCOGNOSSERVICE.DBNAME.TITLE. Polish letters are written as
	 * backslash-u escapes, which Java translates before compiling, so the file's own encoding
	 * cannot corrupt them. Hints inside the texts, such as the WBM_Provider default or which of
	 * cluster, server and node to give, are display wording only and are not applied here.
	 */
	private static final Object[][] resources = {
		// Les descripteurs de commande doivent avoir une cl\u00E9 de titre
		// et
		// une cl\u00E9 de description.

		{"COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.TITLE", "Wdra\u017canie us\u0142ugi Cognos dla programu IBM Business Monitor"},
		{"COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.DESCRIPTION", "Komendy i zadania zwi\u0105zane z wdra\u017caniem us\u0142ugi Cognos dla programu IBM Business Monitor"},

		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.TITLE", "Wdr\u00F3\u017C us\u0142ug\u0119 Cognos"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.DESCRIPTION", "Wdr\u00F3\u017C us\u0142ug\u0119 Cognos"},
		{"COMMAND.WBMREMOVECOGNOSSERVICE.TITLE", "Usu\u0144 us\u0142ug\u0119 Cognos"},
		{"COMMAND.WBMREMOVECOGNOSSERVICE.DESCRIPTION", "Usu\u0144 us\u0142ug\u0119 Cognos"},
		{"COMMAND.WBMMIGRATECOGNOSSERVICE.TITLE", "Migruj us\u0142ug\u0119 Cognos"},
		{"COMMAND.WBMMIGRATECOGNOSSERVICE.DESCRIPTION", "Migruj us\u0142ug\u0119 Cognos"},
		
		// Descriptors de param\u00E8tre
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.CLUSTER.TITLE", "Klaster docelowy dla us\u0142ugi Cognos"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.CLUSTER.DESCRIPTION", "Klaster, w kt\u00F3rym zostanie wdro\u017Cona us\u0142uga Cognos (BEZ okre\u015Blania serwera lub w\u0119z\u0142a)"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.SERVER.TITLE", "Serwer docelowy dla us\u0142ugi Cognos"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.SERVER.DESCRIPTION", "Serwer, na kt\u00F3rym zostanie wdro\u017Cona us\u0142uga Cognos (z okre\u015Blaniem w\u0119z\u0142a, ale BEZ okre\u015Blania klastra)"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.NODE.TITLE", "W\u0119ze\u0142 docelowy dla us\u0142ugi Cognos"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.NODE.DESCRIPTION", "W\u0119ze\u0142, w kt\u00F3rym zostanie wdro\u017Cona us\u0142uga Cognos (z okre\u015Blaniem serwera, ale BEZ okre\u015Blania klastra)"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBNAME.TITLE", "Nazwa bazy danych sk\u0142adnicy tre\u015Bci"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBNAME.DESCRIPTION", "Nazwa bazy danych lub us\u0142ugi u\u017Cywanej na potrzeby sk\u0142adnicy tre\u015Bci us\u0142ugi Cognos"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERNAME.TITLE", "Nazwa u\u017Cytkownika dla bazy danych sk\u0142adnicy tre\u015Bci"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERNAME.DESCRIPTION", "Nazwa u\u017Cytkownika u\u017Cywana w celu uzyskania dost\u0119pu do bazy danych sk\u0142adnicy tre\u015Bci us\u0142ugi Cognos"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERPASSWORD.TITLE", "Has\u0142o u\u017Cytkownika bazy danych"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERPASSWORD.DESCRIPTION", "Has\u0142o dla nazwy u\u017Cytkownika u\u017Cywanej w celu uzyskania dost\u0119pu do sk\u0142adnicy tre\u015Bci us\u0142ugi Cognos"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINNAMESPACE.TITLE", "Przestrze\u0144 nazw na potrzeby dost\u0119pu do administrowania us\u0142ug\u0105 Cognos [warto\u015B\u0107 domy\u015Blna: WBM_Provider]"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINNAMESPACE.DESCRIPTION", "Przestrze\u0144 nazw, kt\u00F3ra zawiera nazw\u0119 u\u017Cytkownika u\u017Cywan\u0105 w celu uzyskiwania dost\u0119pu do administrowania us\u0142ug\u0105 Cognos"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINUSERNAME.TITLE", "Nazwa u\u017Cytkownika s\u0142u\u017C\u0105ca do uzyskiwania dost\u0119pu do administrowania us\u0142ug\u0105 Cognos"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINUSERNAME.DESCRIPTION", "Nazwa u\u017Cytkownika u\u017Cywana w celu uzyskiwania dost\u0119pu do administrowania us\u0142ug\u0105 Cognos"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINPASSWORD.TITLE", "Has\u0142o u\u017Cytkownika administracyjnego us\u0142ugi Cognos"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINPASSWORD.DESCRIPTION", "Has\u0142o dla nazwy u\u017Cytkownika u\u017Cywanej w celu uzyskiwania dost\u0119pu do administrowania us\u0142ug\u0105 Cognos"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.INSTALLROOT.TITLE", "Instalacyjny katalog g\u0142\u00F3wny us\u0142ugi Cognos"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.INSTALLROOT.DESCRIPTION", "Katalog g\u0142\u00F3wny, w kt\u00F3rym zosta\u0142a zainstalowana us\u0142uga Cognos (nale\u017Cy okre\u015Bli\u0107, czy us\u0142uga Cognos nie by\u0142a zainstalowana wraz z programem IBM Business Monitor)"},
		
		{"COMMAND.WBMSETCOGNOSDISPATCHER.TITLE", "Identyfikator URI programu rozsy\u0142aj\u0105cego us\u0142ugi Cognos"},
		{"COMMAND.WBMSETCOGNOSDISPATCHER.DESCRIPTION", "Podaj identyfikator URI programu rozsy\u0142aj\u0105cego us\u0142ugi Cognos"},
		{"COMMAND.WBMSETCOGNOSDISPATCHER.DISPURI.DESCRIPTION", "Identyfikator URI programu rozsy\u0142aj\u0105cego u\u017Cywanego w celu wysy\u0142ania komend mened\u017Cera \u015Brodowiska do us\u0142ugi Cognos"},
		{"COMMAND.WBMSETCOGNOSDISPATCHER.DISPURI.TITLE", "Identyfikator URI programu rozsy\u0142aj\u0105cego us\u0142ugi Cognos"},
		
		{"COMMAND.WBMCREATECOGNOSMEMBER.TITLE", "Dodaj element klastra us\u0142ugi Cognos" },
		{"COMMAND.WBMCREATECOGNOSMEMBER.DESCRIPTION", "Dodaje nowy element do klastra serwer\u00F3w Cognos, je\u015Bli produkt Cognos jest wdra\u017Cany w klastrze."},
		
		{ "wbmSetCognosDatabaseUser.TITLE", "Ustaw nazw\u0119 u\u017Cytkownika i has\u0142o bazy danych us\u0142ugi Cognos" },
		{ "wbmSetCognosDatabaseUser.DESCRIPTION", "Dost\u0119p do bazy danych dla sk\u0142adnicy tre\u015Bci us\u0142ugi Cognos"},
		
		{ "wbmSetCognosAdminUser.TITLE", "Ustaw nazw\u0119 u\u017Cytkownika i has\u0142o administratora us\u0142ugi Cognos" },
		{ "wbmSetCognosAdminUser.DESCRIPTION", "Dost\u0119p do funkcji administrowania us\u0142ug\u0105 Cognos z poziomu dzia\u0142a\u0144 cyklu \u017Cycia monitorowania"},
		
		{ "wbmCreateCognosCubes.TITLE", "Utw\u00F3rz kostki w us\u0142udze Cognos"},
		{ "wbmCreateCognosCubes.DESCRIPTION", "Utw\u00F3rz kostki w us\u0142udze Cognos"},
		
		{ "wbmRemoveCognosCubes.TITLE", "Usu\u0144 kostki z us\u0142ugi Cognos"},
		{ "wbmRemoveCognosCubes.DESCRIPTION", "Usu\u0144 kostki z us\u0142ugi Cognos"},
		
		{ "wbmPurgeCognosCubes.TITLE", "Wyczy\u015B\u0107 kostki w us\u0142udze Cognos"},
		{ "wbmPurgeCognosCubes.DESCRIPTION", "Wyczy\u015B\u0107 kostki w us\u0142udze Cognos"},
		
		{ "wbmGetCognosCubes.TITLE", "Pobierz kostki z us\u0142ugi Cognos"},
		{ "wbmGetCognosCubes.DESCRIPTION", "Pobierz kostki z us\u0142ugi Cognos"},

		{ "wbmGetCognosCubeStatus.TITLE", "Pobierz status kostki"},
		{ "wbmGetCognosCubeStatus.DESCRIPTION", "Pobierz status kostki z us\u0142ugi Cognos"},		
		
		{ "wbmGetCognosStatus.TITLE", "Status produktu Cognos"},
		{ "wbmGetCognosStatus.DESCRIPTION", "Pobierz status us\u0142ugi Cognos"},		

		{ "wbmPublishCognosCubesAllVersion.TITLE", "Publikowanie kostek us\u0142ugi Cognos dla wszystkich wersji modelu monitorowania w us\u0142udze Cognos"},
		{ "wbmPublishCognosCubesAllVersion.DESCRIPTION", "Publikowanie kostek us\u0142ugi Cognos dla wszystkich wersji modelu monitorowania w us\u0142udze Cognos"},
		
		{ "wbmUpdatePackageSecurity.TITLE", "Aktualizowanie ustawie\u0144 zabezpiecze\u0144 pakietu Cognos dla wszystkich wersji modelu monitorowania w us\u0142udze Cognos"},
		{ "wbmUpdatePackageSecurity.DESCRIPTION", "Aktualizowanie ustawie\u0144 zabezpiecze\u0144 pakietu Cognos dla wszystkich wersji modelu monitorowania w us\u0142udze Cognos"},
		
		{ "wbmClearCognosCache.TITLE", "Czyszczenie pami\u0119ci podr\u0119cznej kostek dla opublikowanego pakietu w produkcie Cognos"},
		{ "wbmClearCognosCache.DESCRIPTION", "Czyszczenie pami\u0119ci podr\u0119cznej kostek dla opublikowanego pakietu w produkcie Cognos"},
		
		// Descripteur d'autres donn\u00E9es
		{"modelID.TITLE", "Identyfikator modelu"},
		{"modelID.DESCRIPTION", "Identyfikator modelu"},
		
		{"versionDate.TITLE", "Data wersji"},
		{"versionDate.DESCRIPTION", "Data wersji w formacie liczby typu Long"},
		
		{"option.TITLE", "Opcja statusu"},
		{"option.DESCRIPTION", "Opcja statusu"},
		
		{"bitMode.TITLE", "Tryb bitowy architektury platformy (32 lub 64)"},
		{"bitMode.DESCRIPTION", "Tryb bitowy architektury platformy (32 lub 64)"},
		
		{"contextRoot.TITLE", "Kontekstowy katalog g\u0142\u00F3wny u\u017Cywany w przypadku aplikacji Cognos"},
		{"contextRoot.DESCRIPTION", "Kontekstowy katalog g\u0142\u00F3wny u\u017Cywany w przypadku aplikacji Cognos"}

	};

	/**
	 * ListResourceBundle calls this when it first needs its contents and copies every pair into
	 * its own lookup table. From then on, getString and handleKeySet are served from that table,
	 * not from this method.
	 */
	@Override
	protected Object[][] getContents() {
		// Returns the shared static array itself, not a fresh copy. This is why any change to the
		// keys must go into the initializer above: the base class has already taken its copy of
		// the pairs by the time any later edit to the array could happen.
		return resources;
	}
}

/*
 * Supplies Swedish text for the same Cognos command and parameter keys, as a ListResourceBundle
 * that ResourceBundle.getBundle selects through the _sv suffix when Swedish is requested. The
 * loader builds one instance, getContents hands over the key/value table, and the inherited lookup
 * methods answer getString calls from a map built from that table on first use. Lookup is by exact
 * key, so a key renamed or mistyped here silently stops matching. The request then falls to a
 * parent bundle if one is linked, or ends in MissingResourceException.
 */
package com.ibm.wbimonitor.admin.command.cognos.nls;

import java.util.ListResourceBundle;

/**
 * Declares no constructor or instance fields, so the bundle loader creates it through the implicit
 * public no-argument constructor, and every lookup goes through the inherited methods.
 */
public class Resources_sv extends ListResourceBundle
{
	/**
	 * Sits outside the bundle table, so a key lookup never returns it. Because it is a
	 * compile-time constant, classes that read it get its text inlined.
	 */
	public static final String COPYRIGHT =
	"Copyright IBM Corporation 2010,2013.";

	/**
	 * Implements the one abstract method of ListResourceBundle. The superclass calls it the first
	 * time a key is looked up or the keys are listed, and expects rows made of a String key
	 * followed by its value, with neither being null.
	 */
	@Override
	protected Object[][] getContents()
	{
		// Makes no copy, so the superclass reads the same static array on every call. The array is
		// fully built during class initialization, before any instance can reach this call.
		return resources;
	}

	/**
	 * Rows pair each key with Swedish text, using the same keys as the Romanian bundle while the
	 * values differ. Adjacent literals joined with + fold into one string at compile time, so the
	 * space ending "övervakningsmodellversioner " is what separates it from "på". In the
	 * package-security rows, a Unicode escape is turned into a letter by the compiler, but letters
	 * such as å and ö typed directly need the source compiled in its real encoding. The DISPURI
	 * pair lists DESCRIPTION before TITLE, which lookup ignores, and [standard=WBM_Provider] is
	 * display text that nothing here acts on.
	 */
	private static final Object[][] resources =
	{
		{
			"COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.TITLE",
			"Driftsättning av IBM Business Monitor Cognos-tjänsten"
		},

		{
			"COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.DESCRIPTION",
			"IBM Business Monitor - driftsättningskommandon och aktiviteter"
		},

		{
			"COMMAND.WBMDEPLOYCOGNOSSERVICE.TITLE",
			"Driftsätt Cognos-tjänst"
		},

		{
			"COMMAND.WBMDEPLOYCOGNOSSERVICE.DESCRIPTION",
			"Driftsätt Cognos-tjänsten"
		},

		{
			"COMMAND.WBMREMOVECOGNOSSERVICE.TITLE",
			"Ta bort Cognos-tjänst"
		},

		{
			"COMMAND.WBMREMOVECOGNOSSERVICE.DESCRIPTION",
			"Ta bort Cognos-tjänsten"
		},

		{
			"COMMAND.WBMMIGRATECOGNOSSERVICE.TITLE",
			"Migrera Cognos-tjänst"
		},

		{
			"COMMAND.WBMMIGRATECOGNOSSERVICE.DESCRIPTION",
			"Migrera Cognos-tjänsten"
		},

		{
			"COMMAND.WBMDEPLOYCOGNOSSERVICE.CLUSTER.TITLE",
			"Målkluster för Cognos-tjänsten"
		},

		{
			"COMMAND.WBMDEPLOYCOGNOSSERVICE.CLUSTER.DESCRIPTION",
			"Det kluster där Cognos-tjänsten kommer att placeras ut (ange INTE server eller nod)"
		},

		{
			"COMMAND.WBMDEPLOYCOGNOSSERVICE.SERVER.TITLE",
			"Målserver för Cognos-tjänsten"
		},

		{
			"COMMAND.WBMDEPLOYCOGNOSSERVICE.SERVER.DESCRIPTION",
			"Servern där Cognos tjänsten kommer att placeras ut (ange även noden, men ange INTE klustret)"
		},

		{
			"COMMAND.WBMDEPLOYCOGNOSSERVICE.NODE.TITLE",
			"Målnod för Cognos-tjänsten"
		},

		{
			"COMMAND.WBMDEPLOYCOGNOSSERVICE.NODE.DESCRIPTION",
			"Noden där Cognos tjänsten kommer att placeras ut (ange även servern, men ange INTE klustret)"
		},

		{
			"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBNAME.TITLE",
			"Innehållslagrets databasenamn"
		},

		{
			"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBNAME.DESCRIPTION",
			"Databasnamnet eller tjänstnamnet som används för Cognos-innehållslagret"
		},

		{
			"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERNAME.TITLE",
			"Användarnamnet för innehållslagerdatabasen"
		},

		{
			"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERNAME.DESCRIPTION",
			"Användarnamnet som används för att komma åt Cognos-databasens " + 
					"innehållslager"
		},

		{
			"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERPASSWORD.TITLE",
			"Lösenordet för databasanvändaren"
		},

		{
			"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERPASSWORD.DESCRIPTION",
			"Lösenordet för det användarnamn som används för att komma åt " + 
					"Cognos-innehållslagret"
		},

		{
			"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINNAMESPACE.TITLE",
			"Namnrymden för åtkomst till Cognos-administrationen [standard=WBM_Provider]"
		},

		{
			"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINNAMESPACE.DESCRIPTION",
			"Namnrymden som innehåller det användarnamn som används för att komma " + 
					"åt Cognos-administrationen"
		},

		{
			"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINUSERNAME.TITLE",
			"Användarnamnet för att komma åt Cognos-administrationen"
		},

		{
			"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINUSERNAME.DESCRIPTION",
			"Användarnamnet som används för att komma åt Cognos-administrationen"
		},

		{
			"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINPASSWORD.TITLE",
			"Lösenordet för Cognos-adminanvändare"
		},

		{
			"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINPASSWORD.DESCRIPTION",
			"Lösenordet för det användarnamn som används för att komma åt " + 
					"Cognos-administrationen"
		},

		{
			"COMMAND.WBMDEPLOYCOGNOSSERVICE.INSTALLROOT.TITLE",
			"Cognos-installationsrotkatalog"
		},

		{
			"COMMAND.WBMDEPLOYCOGNOSSERVICE.INSTALLROOT.DESCRIPTION",
			"den rotkatalog där Cognos har installerats (ange om Cognos inte " + 
					"installerats med IBM Business Monitor)"
		},

		{
			"COMMAND.WBMSETCOGNOSDISPATCHER.TITLE",
			"Cognos-avsändar-URI"
		},

		{
			"COMMAND.WBMSETCOGNOSDISPATCHER.DESCRIPTION",
			"Ange Cognos-avsändar-URI"
		},

		{
			"COMMAND.WBMSETCOGNOSDISPATCHER.DISPURI.DESCRIPTION",
			"URI för den avsändaren som används för att skicka Framework Manager-kommandon " + 
					"till Cognos"
		},

		{
			"COMMAND.WBMSETCOGNOSDISPATCHER.DISPURI.TITLE",
			"Cognos-avsändar-URI"
		},

		{
			"COMMAND.WBMCREATECOGNOSMEMBER.TITLE",
			"Lägg till en Cognos-klustermedlem"
		},

		{
			"COMMAND.WBMCREATECOGNOSMEMBER.DESCRIPTION",
			"Lägger till ny klustermedlem i ett Cognos-kluster om Cognos har distribuerats till klustret."
		},

		{
			"wbmSetCognosDatabaseUser.TITLE",
			"Ange användarnamn och lösenord till Cognos-databasen"
		},

		{
			"wbmSetCognosDatabaseUser.DESCRIPTION",
			"Åtkomst till databasen för Cognos-innehållslagret"
		},

		{
			"wbmSetCognosAdminUser.TITLE",
			"Ange Cognos-administrationsanvändare och lösenord"
		},

		{
			"wbmSetCognosAdminUser.DESCRIPTION",
			"Åtkomst till Cognos-administrationsfunktioner från övervakningens livscykelåtgärder"
		},

		{
			"wbmCreateCognosCubes.TITLE",
			"Skapa kuber på Cognos-tjänsten"
		},

		{
			"wbmCreateCognosCubes.DESCRIPTION",
			"Skapa kuber på Cognos-tjänsten"
		},

		{
			"wbmRemoveCognosCubes.TITLE",
			"Ta bort kuber på Cognos-tjänsten"
		},

		{
			"wbmRemoveCognosCubes.DESCRIPTION",
			"Ta bort kuber på Cognos-tjänsten"
		},

		{
			"wbmPurgeCognosCubes.TITLE",
			"Rensa kuber på Cognos-tjänsten"
		},

		{
			"wbmPurgeCognosCubes.DESCRIPTION",
			"Rensa kuber på Cognos-tjänsten"
		},

		{
			"wbmGetCognosCubes.TITLE",
			"Hämta kuber från Cognos-tjänsten"
		},

		{
			"wbmGetCognosCubes.DESCRIPTION",
			"Hämta kuber på Cognos-tjänsten"
		},

		{
			"wbmGetCognosCubeStatus.TITLE",
			"Hämta kubstatus"
		},

		{
			"wbmGetCognosCubeStatus.DESCRIPTION",
			"Hämta status för en kub från Cognos-tjänsten"
		},

		{
			"wbmGetCognosStatus.TITLE",
			"Cognos-status"
		},

		{
			"wbmGetCognosStatus.DESCRIPTION",
			"Hämta status för Cognos-tjänsten"
		},

		{
			"wbmPublishCognosCubesAllVersion.TITLE",
			"Publicera Cognos-kuber för alla övervakningsmodellversioner på " + 
					"Cognos-tjänsten"
		},

		{
			"wbmPublishCognosCubesAllVersion.DESCRIPTION",
			"Publicera Cognos-kuber för alla övervakningsmodellversioner på " + 
					"Cognos-tjänsten"
		},

		{
			"wbmUpdatePackageSecurity.TITLE",
			"Uppdatera Cognos-pakets\u00e4kerhetsinställningar för alla övervakningsmodellversioner " + 
					"på Cognos-tjänsten"
		},

		{
			"wbmUpdatePackageSecurity.DESCRIPTION",
			"Uppdatera Cognos-pakets\u00e4kerhetsinställningar för alla övervakningsmodellversioner " + 
					"på Cognos-tjänsten"
		},

		{
			"wbmClearCognosCache.TITLE",
			"Rensa kubcache för ett publicerat paket i Cognos"
		},

		{
			"wbmClearCognosCache.DESCRIPTION",
			"Rensa kubcache för ett publicerat paket i Cognos"
		},

		{
			"modelID.TITLE",
			"Modell-ID"
		},

		{
			"modelID.DESCRIPTION",
			"Modell-ID"
		},

		{
			"versionDate.TITLE",
			"Versionsdatum"
		},

		{
			"versionDate.DESCRIPTION",
			"Versionsdatum i långt nummerformat"
		},

		{
			"option.TITLE",
			"statusalternativ"
		},

		{
			"option.DESCRIPTION",
			"Statusalternativ"
		},

		{
			"bitMode.TITLE",
			"plattformsarkitekturbitläge (32 eller 64)"
		},

		{
			"bitMode.DESCRIPTION",
			"plattformsarkitekturbitläge (32 eller 64)"
		},

		{
			"contextRoot.TITLE",
			"Kontextroten som används för Cognos-programmet"
		},

		{
			"contextRoot.DESCRIPTION",
			"Kontextroten som används för Cognos-programmet"
		},

	};

}

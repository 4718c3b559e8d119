/*
 * Supplies Romanian display text for Cognos service administration commands and their parameters,
 * using the java.util.ListResourceBundle mechanism. When Romanian text is requested,
 * ResourceBundle.getBundle picks this class by the _ro suffix on the base name and creates an
 * instance. On the first lookup it calls getContents and copies the rows into an internal map,
 * which getString and getObject then read. The keys are the contract with the code that asks for
 * text and must match exactly, case included; only the values are translated.
 */
package com.ibm.wbimonitor.admin.command.cognos.nls;

import java.util.ListResourceBundle;

/**
 * Keeps no instance state of its own. All lookups run through the inherited ResourceBundle methods
 * backed by getContents, and a key not found here is searched in a parent bundle only if the
 * loader has linked one.
 */
public class Resources_ro extends ListResourceBundle
{
	public static final String COPYRIGHT =
	"Copyright IBM Corporation 2010,2013.";

	/**
	 * Each row returned here must be a two-element array with a String key first and the value
	 * second. ListResourceBundle puts the rows into a map in array order, so a repeated key keeps
	 * only its later value, and a null key or value makes that loading throw NullPointerException.
	 */
	@Override
	protected Object[][] getContents()
	{
		// Returns the static array itself, which is filled once during class initialization before
		// any instance can call this, so every call yields the same object. Apart from duplicates,
		// row order has no effect on lookup.
		return resources;
	}

	/**
	 * Rows pair keys with Romanian text. Uppercase COMMAND.* keys and command-style keys such as
	 * wbmGetCognosCubes both come as .TITLE and .DESCRIPTION pairs; the DISPURI pair lists
	 * DESCRIPTION first and still resolves, because lookup goes through the map. Literals joined
	 * with + fold into one constant, so the trailing space in "specificaţi " is what keeps it
	 * apart from "serverul". The Unicode escape in the group description becomes a character at
	 * compile time, while letters typed directly, such as ţ and ă, rely on the compiler reading
	 * the source in its true encoding. Bracketed text like [default=WBM_Provider] is only shown;
	 * nothing here applies that default.
	 */
	private static final Object[][] resources =
	{
		{
			"COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.TITLE",
			"Implementare serviciu IBM Business Monitor Cognos"
		},

		{
			"COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.DESCRIPTION",
			"Comenzile de implementare \u015fi taskurile pentru IBM Business Monitor Cognos"
		},

		{
			"COMMAND.WBMDEPLOYCOGNOSSERVICE.TITLE",
			"Implementare serviciu Cognos"
		},

		{
			"COMMAND.WBMDEPLOYCOGNOSSERVICE.DESCRIPTION",
			"Implementare serviciu Cognos"
		},

		{
			"COMMAND.WBMREMOVECOGNOSSERVICE.TITLE",
			"Inlăturare serviciu Cognos"
		},

		{
			"COMMAND.WBMREMOVECOGNOSSERVICE.DESCRIPTION",
			"Inlăturare serviciu Cognos"
		},

		{
			"COMMAND.WBMMIGRATECOGNOSSERVICE.TITLE",
			"Migrare serviciu Cognos"
		},

		{
			"COMMAND.WBMMIGRATECOGNOSSERVICE.DESCRIPTION",
			"Migrare serviciu Cognos"
		},

		{
			"COMMAND.WBMDEPLOYCOGNOSSERVICE.CLUSTER.TITLE",
			"Cluster ţintă pentru serviciul Cognos"
		},

		{
			"COMMAND.WBMDEPLOYCOGNOSSERVICE.CLUSTER.DESCRIPTION",
			"Clusterul în care serviciul Cognos va fi implementat (NU specificaţi " + 
					"serverul sau nodul)"
		},

		{
			"COMMAND.WBMDEPLOYCOGNOSSERVICE.SERVER.TITLE",
			"Server ţintă pentru serviciul Cognos"
		},

		{
			"COMMAND.WBMDEPLOYCOGNOSSERVICE.SERVER.DESCRIPTION",
			"Serverul în care va fi implementat serviciul Cognos (specificaţi nodul, dar NU specificaţi clusterul)"
		},

		{
			"COMMAND.WBMDEPLOYCOGNOSSERVICE.NODE.TITLE",
			"Nod ţintă pentru serviciul Cognos"
		},

		{
			"COMMAND.WBMDEPLOYCOGNOSSERVICE.NODE.DESCRIPTION",
			"Nodul în care este implementat serviciul Cognos (specificaţi serverul, dar NU specificaţi clusterul)"
		},

		{
			"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBNAME.TITLE",
			"Nume bază de date depozit de conţinut"
		},

		{
			"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBNAME.DESCRIPTION",
			"Numele bazei de date sau numele serviciului care este folosit de depozitul de conţinut Cognos"
		},

		{
			"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERNAME.TITLE",
			"Nume de utilizator pentru baza de date depozit de conţinut"
		},

		{
			"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERNAME.DESCRIPTION",
			"Numele de utilizator folosit pentru accesarea bazei de date depozit de conţinut"
		},

		{
			"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERPASSWORD.TITLE",
			"Parola pentru utilizatorul bazei de date"
		},

		{
			"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERPASSWORD.DESCRIPTION",
			"Parola numelui de utilizator folosit pentru accesarea depozitului de conţinut Cognos"
		},

		{
			"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINNAMESPACE.TITLE",
			"Spaţiu de nume pentru acces la administraţia Cognos [default=WBM_Provider]"
		},

		{
			"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINNAMESPACE.DESCRIPTION",
			"Spaţiu de nume care conţine numele utilizator folosit pentru accesarea administraţiei Cognos"
		},

		{
			"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINUSERNAME.TITLE",
			"Nume de utilizator pentru accesarea adminitraţiei Cognos"
		},

		{
			"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINUSERNAME.DESCRIPTION",
			"Numele utilizator folosit pentru accesarea administraţiei Cognos"
		},

		{
			"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINPASSWORD.TITLE",
			"Parola pentru utilizatorul administrator al Cognos"
		},

		{
			"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINPASSWORD.DESCRIPTION",
			"Parola utilizatorului folosit pentru accesarea administraţiei Cognos"
		},

		{
			"COMMAND.WBMDEPLOYCOGNOSSERVICE.INSTALLROOT.TITLE",
			"Director rădăcină de instalare Cognos"
		},

		{
			"COMMAND.WBMDEPLOYCOGNOSSERVICE.INSTALLROOT.DESCRIPTION",
			"Directorul rădăcină unde a fost instalat Cognos (specificaţi dacă Cognos nu a fost installat cu IBM Business Monitor)"
		},

		{
			"COMMAND.WBMSETCOGNOSDISPATCHER.TITLE",
			"URI dispecer Cognos"
		},

		{
			"COMMAND.WBMSETCOGNOSDISPATCHER.DESCRIPTION",
			"Furnizaţi URI-ul dispecerului Cognos"
		},

		{
			"COMMAND.WBMSETCOGNOSDISPATCHER.DISPURI.DESCRIPTION",
			"URI-ul dispecerului folosit pentru trimiterea comenzilor Framework " + 
					"manager către Cognos"
		},

		{
			"COMMAND.WBMSETCOGNOSDISPATCHER.DISPURI.TITLE",
			"URI dispecer Cognos"
		},

		{
			"COMMAND.WBMCREATECOGNOSMEMBER.TITLE",
			"Adăugare membru cluster Cognos"
		},

		{
			"COMMAND.WBMCREATECOGNOSMEMBER.DESCRIPTION",
			"Adaugă un nou membru cluster la un cluster Cognos dacă Cognos este implementat pe cluster."
		},

		{
			"wbmSetCognosDatabaseUser.TITLE",
			"Setare parolă şi nume utilizator bază de date Cognos"
		},

		{
			"wbmSetCognosDatabaseUser.DESCRIPTION",
			"Accesează baza de date pentru depozitul de conţinut Cognos"
		},

		{
			"wbmSetCognosAdminUser.TITLE",
			"Setare parolă şi nume utilizator administrator Cognos"
		},

		{
			"wbmSetCognosAdminUser.DESCRIPTION",
			"Accesează funcţiile de administrare Cognos din Monitorizare acţiuni ciclu de viaţă"
		},

		{
			"wbmCreateCognosCubes.TITLE",
			"Creare cuburi în serviciul Cognos"
		},

		{
			"wbmCreateCognosCubes.DESCRIPTION",
			"Creează cuburi în servicul Cognos"
		},

		{
			"wbmRemoveCognosCubes.TITLE",
			"Înlăturare cuburi din serviciul Cognos"
		},

		{
			"wbmRemoveCognosCubes.DESCRIPTION",
			"Înlătură cuburi din serviciul Cognos"
		},

		{
			"wbmPurgeCognosCubes.TITLE",
			"Epurare cuburi în serviciul Cognos"
		},

		{
			"wbmPurgeCognosCubes.DESCRIPTION",
			"Epurează cuburi în serviciul Cognos"
		},

		{
			"wbmGetCognosCubes.TITLE",
			"Obţinere cuburi de la serviciul Cognos"
		},

		{
			"wbmGetCognosCubes.DESCRIPTION",
			"Obţine cuburi de la serviciul Cognos"
		},

		{
			"wbmGetCognosCubeStatus.TITLE",
			"Obţinere stare cuburi"
		},

		{
			"wbmGetCognosCubeStatus.DESCRIPTION",
			"Obţine starea cubului de la serviciul Cognos"
		},

		{
			"wbmGetCognosStatus.TITLE",
			"Stare Cognos"
		},

		{
			"wbmGetCognosStatus.DESCRIPTION",
			"Obţine starea serviciului Cognos"
		},

		{
			"wbmPublishCognosCubesAllVersion.TITLE",
			"Publicare cuburi Cognos pentru toate versiunile modelului de monitor " + 
					"pentru serviciul Cognos"
		},

		{
			"wbmPublishCognosCubesAllVersion.DESCRIPTION",
			"Publicaţi cuburile Cognos pentru toate versiunile modelului de monitor " + 
					"pentru serviciul Cognos"
		},

		{
			"wbmUpdatePackageSecurity.TITLE",
			"Actualizare setări de securitate ale pachetului Cognos pentru toate " + 
					"versiunile modelului de monitor pentru serviciul Cognos"
		},

		{
			"wbmUpdatePackageSecurity.DESCRIPTION",
			"Actualizaţi setările de securitate ale pachetului Cognos pentru toate " + 
					"versiunile modelului de monitor pentru serviciul Cognos"
		},

		{
			"wbmClearCognosCache.TITLE",
			"Curăţare cache cub pentru un pachet publicat în Cognos"
		},

		{
			"wbmClearCognosCache.DESCRIPTION",
			"Curăţaţi cache-ul cubului pentru un pachet publicat în Cognos"
		},

		{
			"modelID.TITLE",
			"ID model"
		},

		{
			"modelID.DESCRIPTION",
			"ID model"
		},

		{
			"versionDate.TITLE",
			"Dată versiune"
		},

		{
			"versionDate.DESCRIPTION",
			"Data versiunii sub forma unui număr long"
		},

		{
			"option.TITLE",
			"Opţiune stare"
		},

		{
			"option.DESCRIPTION",
			"Opţiune stare"
		},

		{
			"bitMode.TITLE",
			"mod nr.de biţi a arhitecturii platformei (32 sau 64)"
		},

		{
			"bitMode.DESCRIPTION",
			"mod nr.de biţi a arhitecturii platformei (32 sau 64)"
		},

		{
			"contextRoot.TITLE",
			"Rădăcina de context folosită pentru aplicaţia Cognos"
		},

		{
			"contextRoot.DESCRIPTION",
			"Rădăcina de context folosită pentru aplicaţia Cognos"
		},

	};

}

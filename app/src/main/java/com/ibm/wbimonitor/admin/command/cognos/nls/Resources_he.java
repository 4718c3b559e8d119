/*
 * Supplies the Hebrew-locale text for the administration commands as a fixed table of key/value
 * pairs that the standard ListResourceBundle machinery turns into locale lookups.
 * ResourceBundle.getBundle picks this class from its _he suffix when the requested locale is
 * Hebrew, then calls getContents once and caches the pairs in a map. Each command or parameter
 * contributes a TITLE key and a DESCRIPTION key, and callers fetch them with getString using the
 * exact key spelling. A key that is absent here is looked up in the parent bundle chain, and if no
 * bundle has it a MissingResourceException is thrown.
 */
package com.ibm.wbimonitor.admin.command.cognos.nls;

import java.util.ListResourceBundle;

/**
 * Hebrew Language (he) Resource Bundle for the Cognos
 * Business Monitor management commands.
 */
public class Resources_he extends ListResourceBundle
{

	/**
	 * Sits outside the key/value table, so getString and getKeys on this bundle never return it;
	 * it is reachable only as a plain static field of the class.
	 */
	public static final String COPYRIGHT = "Copyright IBM Corporation 2010,2013."; //$NON-NLS-1$

	/**
	 * ListResourceBundle calls this lazily on the first lookup and copies the pairs into its own
	 * map, so the order of rows does not affect results. Each inner row must hold a String key
	 * followed by a non-null value, or loading fails with a ClassCastException or
	 * NullPointerException. A key that appears twice keeps only the later row, because each row is
	 * put into the map in turn.
	 */
	protected Object[][] getContents()
	{
		// Hands back the shared static array itself rather than a copy, so the same table backs
		// every instance of this bundle.
		return resources;
	}

	/**
	 * Declared below getContents, but it is filled in during class initialization, so it is
	 * complete before any instance can call getContents. Keys come in two spellings: upper-case
	 * ones such as "COMMAND.WBMDEPLOYCOGNOSSERVICE.TITLE" and camel-case ones such as
	 * "wbmGetCognosStatus.TITLE". Lookup is case-sensitive, so for example
	 * getString("wbmGetCognosStatus.TITLE") finds its row, while "WBMGETCOGNOSSTATUS.TITLE" misses
	 * and goes to the parent bundle. The DISPURI pair lists DESCRIPTION before TITLE, which is
	 * harmless because entries are looked up by key. The parameter rows at the end (modelID,
	 * versionDate, option, bitMode, contextRoot) have no command prefix, so one entry answers
	 * every lookup of that bare key. New keys must match the spelling used in the other locale
	 * bundles, or lookups for this locale fall back to the parent bundle.
	 */
	private static final Object[][] resources = {
		{ "COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.TITLE",
				"\u05E4\u05E8\u05D9\u05E1\u05EA \u05E9\u05D9\u05E8\u05D5\u05EA IBM Business Monitor Cognos" },
		{ "COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.DESCRIPTION",
				"\u05E4\u05E7\u05D5\u05D3\u05D5\u05EA \u05D5\u05DE\u05E9\u05D9\u05E8\u05D5\u05EA \u05E9\u05DC \u05E4\u05E8\u05D9\u05E1\u05EA IBM Business Monitor Cognos" },

		/*
		 * ************************************************************************************ Deploy Cognos service
		 * ************************************************************************************
		 */

		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.TITLE",
				"\u05E4\u05E8\u05D9\u05E1\u05EA \u05E9\u05D9\u05E8\u05D5\u05EA Cognos" },
		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.DESCRIPTION",
				"\u05E4\u05E8\u05D9\u05E1\u05EA \u05E9\u05D9\u05E8\u05D5\u05EA Cognos" },

		/*
		 * ************************************************************************************ Remove Cognos service
		 * ************************************************************************************
		 */

		{ "COMMAND.WBMREMOVECOGNOSSERVICE.TITLE",
				"\u05E1\u05D9\u05DC\u05D5\u05E7 \u05E9\u05D9\u05E8\u05D5\u05EA Cognos" },
		{ "COMMAND.WBMREMOVECOGNOSSERVICE.DESCRIPTION",
				"\u05E1\u05D9\u05DC\u05D5\u05E7 \u05E9\u05D9\u05E8\u05D5\u05EA Cognos" },

		/*
		 * ************************************************************************************ Migrate Cognos service
		 * ************************************************************************************
		 */

		{ "COMMAND.WBMMIGRATECOGNOSSERVICE.TITLE",
				"\u05D4\u05D2\u05D9\u05E8\u05EA \u05E9\u05D9\u05E8\u05D5\u05EA Cognos" },
		{ "COMMAND.WBMMIGRATECOGNOSSERVICE.DESCRIPTION",
				"\u05D1\u05D9\u05E6\u05D5\u05E2 \u05D4\u05D2\u05D9\u05E8\u05D4 \u05E9\u05DC \u05E9\u05D9\u05E8\u05D5\u05EA Cognos" },
		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.CLUSTER.TITLE",
				"\u05D0\u05E9\u05DB\u05D5\u05DC \u05D9\u05E2\u05D3 \u05E2\u05D1\u05D5\u05E8 \u05E9\u05D9\u05E8\u05D5\u05EA Cognos" },
		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.CLUSTER.DESCRIPTION",
				"\u05D4\u05D0\u05E9\u05DB\u05D5\u05DC \u05E9\u05D1\u05D5 \u05D9\u05E9 \u05DC\u05E4\u05E8\u05D5\u05E1 \u05D0\u05EA \u05E9\u05D9\u05E8\u05D5\u05EA Cognos (\u05D0\u05D9\u05DF \u05DC\u05E6\u05D9\u05D9\u05DF \u05D0\u05EA \u05D4\u05E9\u05E8\u05EA \u05D0\u05D5 \u05D4\u05E6\u05D5\u05DE\u05EA)" },
		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.SERVER.TITLE",
				"\u05E9\u05E8\u05EA \u05D9\u05E2\u05D3 \u05E2\u05D1\u05D5\u05E8 \u05E9\u05D9\u05E8\u05D5\u05EA Cognos" },
		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.SERVER.DESCRIPTION",
				"\u05D4\u05E9\u05E8\u05EA \u05E9\u05D1\u05D5 \u05D9\u05E9 \u05DC\u05E4\u05E8\u05D5\u05E1 \u05D0\u05EA \u05E9\u05D9\u05E8\u05D5\u05EA Cognos (\u05D9\u05E9 \u05DC\u05E6\u05D9\u05D9\u05DF \u05D2\u05DD \u05D0\u05EA \u05D4\u05E6\u05D5\u05DE\u05EA \u05D0\u05DA \u05D0\u05D9\u05DF \u05DC\u05E6\u05D9\u05D9\u05DF \u05D0\u05EA \u05D4\u05D0\u05E9\u05DB\u05D5\u05DC)" },
		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.NODE.TITLE",
				"\u05E6\u05D5\u05DE\u05EA \u05D9\u05E2\u05D3 \u05E2\u05D1\u05D5\u05E8 \u05E9\u05D9\u05E8\u05D5\u05EA Cognos" },
		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.NODE.DESCRIPTION",
				"\u05D4\u05E6\u05D5\u05DE\u05EA \u05E9\u05D1\u05D5 \u05D9\u05E9 \u05DC\u05E4\u05E8\u05D5\u05E1 \u05D0\u05EA \u05E9\u05D9\u05E8\u05D5\u05EA Cognos (\u05D9\u05E9 \u05DC\u05E6\u05D9\u05D9\u05DF \u05D2\u05DD \u05D0\u05EA \u05D4\u05E9\u05E8\u05EA \u05D0\u05DA \u05D0\u05D9\u05DF \u05DC\u05E6\u05D9\u05D9\u05DF \u05D0\u05EA \u05D4\u05D0\u05E9\u05DB\u05D5\u05DC)" },

		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.DBNAME.TITLE",
				"\u05E9\u05DD \u05DE\u05E1\u05D3 \u05D4\u05E0\u05EA\u05D5\u05E0\u05D9\u05DD \u05E9\u05DC \u05DE\u05D0\u05D2\u05E8 \u05D4\u05EA\u05D5\u05DB\u05DF" },
		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.DBNAME.DESCRIPTION",
				"\u05E9\u05DD \u05DE\u05E1\u05D3 \u05D4\u05E0\u05EA\u05D5\u05E0\u05D9\u05DD \u05D0\u05D5 \u05E9\u05DD \u05D4\u05E9\u05D9\u05E8\u05D5\u05EA \u05D4\u05DE\u05E9\u05DE\u05E9\u05D9\u05DD \u05E2\u05D1\u05D5\u05E8 \u05DE\u05D0\u05D2\u05E8 \u05D4\u05EA\u05D5\u05DB\u05DF \u05E9\u05DC Cognos" },

		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERNAME.TITLE",
				"\u05E9\u05DD \u05D4\u05DE\u05E9\u05EA\u05DE\u05E9 \u05E2\u05D1\u05D5\u05E8 \u05DE\u05E1\u05D3 \u05D4\u05E0\u05EA\u05D5\u05E0\u05D9\u05DD \u05E9\u05DC \u05DE\u05D0\u05D2\u05E8 \u05D4\u05EA\u05D5\u05DB\u05DF" },
		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERNAME.DESCRIPTION",
				"\u05E9\u05DD \u05D4\u05DE\u05E9\u05EA\u05DE\u05E9 \u05D4\u05DE\u05E9\u05DE\u05E9 \u05DC\u05D2\u05D9\u05E9\u05D4 \u05DC\u05DE\u05E1\u05D3 \u05D4\u05E0\u05EA\u05D5\u05E0\u05D9\u05DD \u05E9\u05DC \u05DE\u05D0\u05D2\u05E8 \u05D4\u05EA\u05D5\u05DB\u05DF \u05E9\u05DC Cognos" },

		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERPASSWORD.TITLE",
				"\u05D4\u05E1\u05D9\u05E1\u05DE\u05D4 \u05E9\u05DC \u05DE\u05E9\u05EA\u05DE\u05E9 \u05DE\u05E1\u05D3 \u05D4\u05E0\u05EA\u05D5\u05E0\u05D9\u05DD" },
		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERPASSWORD.DESCRIPTION",
				"\u05D4\u05E1\u05D9\u05E1\u05DE\u05D4 \u05E9\u05DC \u05E9\u05DD \u05D4\u05DE\u05E9\u05EA\u05DE\u05E9 \u05D4\u05DE\u05E9\u05DE\u05E9\u05EA \u05DC\u05D2\u05D9\u05E9\u05D4 \u05DC\u05DE\u05D0\u05D2\u05E8 \u05D4\u05EA\u05D5\u05DB\u05DF \u05E9\u05DC Cognos" },

		// Name of the Cognos namespace where the Administrative user is configured
		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINNAMESPACE.TITLE",
				"\u05DE\u05E8\u05D7\u05D1 \u05D4\u05E9\u05DE\u05D5\u05EA \u05DC\u05D2\u05D9\u05E9\u05D4 \u05DC\u05E0\u05D9\u05D4\u05D5\u05DC \u05E9\u05DC Cognos \u200F[default=WBM_Provider]" },
		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINNAMESPACE.DESCRIPTION",
				"\u05DE\u05E8\u05D7\u05D1 \u05D4\u05E9\u05DE\u05D5\u05EA \u05E9\u05DE\u05DB\u05D9\u05DC \u05D0\u05EA \u05E9\u05DD \u05D4\u05DE\u05E9\u05EA\u05DE\u05E9 \u05D4\u05DE\u05E9\u05DE\u05E9 \u05DC\u05D2\u05D9\u05E9\u05D4 \u05DC\u05E0\u05D9\u05D4\u05D5\u05DC \u05E9\u05DC Cognos" },

		// Administration user name
		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINUSERNAME.TITLE",
				"\u05E9\u05DD \u05D4\u05DE\u05E9\u05EA\u05DE\u05E9 \u05D4\u05DE\u05E9\u05DE\u05E9 \u05DC\u05D2\u05D9\u05E9\u05D4 \u05DC\u05E0\u05D9\u05D4\u05D5\u05DC \u05E9\u05DC Cognos" },
		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINUSERNAME.DESCRIPTION", "\u05E9\u05DD \u05D4\u05DE\u05E9\u05EA\u05DE\u05E9 \u05D4\u05DE\u05E9\u05DE\u05E9 \u05DC\u05D2\u05D9\u05E9\u05D4 \u05DC\u05E0\u05D9\u05D4\u05D5\u05DC \u05E9\u05DC Cognos" },

		// Administration user password
		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINPASSWORD.TITLE",
				"\u05D4\u05E1\u05D9\u05E1\u05DE\u05D4 \u05E9\u05DC \u05DE\u05E9\u05EA\u05DE\u05E9 \u05D4\u05DE\u05E0\u05D4\u05DC\u05DF \u05E9\u05DC Cognos" },
		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINPASSWORD.DESCRIPTION", "\u05D4\u05E1\u05D9\u05E1\u05DE\u05D4 \u05E9\u05DC \u05E9\u05DD \u05D4\u05DE\u05E9\u05EA\u05DE\u05E9 \u05D4\u05DE\u05E9\u05DE\u05E9\u05EA \u05DC\u05D2\u05D9\u05E9\u05D4 \u05DC\u05E0\u05D9\u05D4\u05D5\u05DC \u05E9\u05DC Cognos" },

		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.INSTALLROOT.TITLE",
				"\u05DE\u05D3\u05E8\u05D9\u05DA \u05D4\u05D9\u05E1\u05D5\u05D3 \u05E9\u05DC \u05D4\u05EA\u05E7\u05E0\u05EA Cognos" },
		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.INSTALLROOT.DESCRIPTION",
				"\u05DE\u05D3\u05E8\u05D9\u05DA \u05D4\u05D9\u05E1\u05D5\u05D3 \u05E9\u05D1\u05D5 \u05D4\u05D5\u05EA\u05E7\u05DF Cognos (\u05E6\u05D9\u05D9\u05E0\u05D5 \u05D0\u05DD Cognos \u05DC\u05D0 \u05D4\u05D5\u05EA\u05E7\u05DF \u05D1-IBM Business Monitor)" },

		/*
		 * ************************************************************************************ Set Cognos dispatcher URL
		 * ************************************************************************************
		 */

		{ "COMMAND.WBMSETCOGNOSDISPATCHER.TITLE",
				"URI \u05E9\u05DC \u05DE\u05E9\u05DC\u05D7 Cognos" },
		{ "COMMAND.WBMSETCOGNOSDISPATCHER.DESCRIPTION",
				"\u05E1\u05E4\u05E7\u05D5 \u05D0\u05EA \u05D4-URI \u05E9\u05DC \u05DE\u05E9\u05DC\u05D7 Cognos" },
		{ "COMMAND.WBMSETCOGNOSDISPATCHER.DISPURI.DESCRIPTION",
				"\u05D4-URI \u05E9\u05DC \u05D4\u05DE\u05E9\u05DC\u05D7 \u05D4\u05DE\u05E9\u05DE\u05E9 \u05DC\u05E9\u05DC\u05D9\u05D7\u05EA \u05E4\u05E7\u05D5\u05D3\u05D5\u05EA \u05DE\u05E0\u05D4\u05DC \u05DE\u05E1\u05D2\u05E8\u05D5\u05EA \u05D0\u05DC Cognos" },
		{ "COMMAND.WBMSETCOGNOSDISPATCHER.DISPURI.TITLE",
				"URI \u05E9\u05DC \u05DE\u05E9\u05DC\u05D7 Cognos" },

		/*
		 * ************************************************************************************ Create Cognos member
		 * ************************************************************************************
		 */

		{ "COMMAND.WBMCREATECOGNOSMEMBER.TITLE",
				"\u05D4\u05D5\u05E1\u05E4\u05EA \u05D7\u05D1\u05E8 \u05D1\u05D0\u05E9\u05DB\u05D5\u05DC Cognos" },
		{ "COMMAND.WBMCREATECOGNOSMEMBER.DESCRIPTION",
				"\u05D4\u05D5\u05E1\u05E4\u05EA \u05D7\u05D1\u05E8 \u05D0\u05E9\u05DB\u05D5\u05DC \u05D7\u05D3\u05E9 \u05DC\u05D0\u05E9\u05DB\u05D5\u05DC Cognos \u05D0\u05DD Cognos \u05E0\u05E4\u05E8\u05E1 \u05D1\u05D0\u05E9\u05DB\u05D5\u05DC." },

		/*
		 * ************************************************************************************ Set Cognos database user
		 * ************************************************************************************
		 */

		{ "wbmSetCognosDatabaseUser.TITLE",
				"\u05D4\u05D2\u05D3\u05E8\u05EA \u05E9\u05DD \u05D4\u05DE\u05E9\u05EA\u05DE\u05E9 \u05D5\u05D4\u05E1\u05D9\u05E1\u05DE\u05D4 \u05E9\u05DC \u05DE\u05E1\u05D3 \u05D4\u05E0\u05EA\u05D5\u05E0\u05D9\u05DD \u05E9\u05DC Cognos" },
		{ "wbmSetCognosDatabaseUser.DESCRIPTION",
				"\u05D2\u05D9\u05E9\u05D4 \u05DC\u05DE\u05E1\u05D3 \u05D4\u05E0\u05EA\u05D5\u05E0\u05D9\u05DD \u05E2\u05D1\u05D5\u05E8 \u05DE\u05D0\u05D2\u05E8 \u05D4\u05EA\u05D5\u05DB\u05DF \u05E9\u05DC Cognos" },

		/*
		 * ************************************************************************************ Set Cognos admin cognos
		 * user and password
		 * ************************************************************************************
		 */
		{ "wbmSetCognosAdminUser.TITLE",
				"\u05D4\u05D2\u05D3\u05E8\u05EA \u05DE\u05E9\u05EA\u05DE\u05E9 \u05D4\u05E0\u05D9\u05D4\u05D5\u05DC \u05D5\u05D4\u05E1\u05D9\u05E1\u05DE\u05D4 \u05E9\u05DC Cognos" },
		{ "wbmSetCognosAdminUser.DESCRIPTION",
				"\u05D2\u05D9\u05E9\u05D4 \u05DC\u05E4\u05D5\u05E0\u05E7\u05E6\u05D9\u05D5\u05EA \u05E0\u05D9\u05D4\u05D5\u05DC \u05E9\u05DC Cognos \u05DE\u05E4\u05E2\u05D5\u05DC\u05D5\u05EA \u05DE\u05D7\u05D6\u05D5\u05E8 \u05D7\u05D9\u05D9\u05DD \u05E9\u05DC Monitor" },

		/*
		 * ************************************************************************************ wbmCreateCognosCubes
		 * ************************************************************************************
		 */

		{ "wbmCreateCognosCubes.TITLE",
				"\u05D9\u05E6\u05D9\u05E8\u05EA \u05E7\u05D5\u05D1\u05D9\u05D5\u05EA \u05D1\u05E9\u05D9\u05E8\u05D5\u05EA Cognos" },
		{ "wbmCreateCognosCubes.DESCRIPTION",
				"\u05D9\u05E6\u05D9\u05E8\u05EA \u05E7\u05D5\u05D1\u05D9\u05D5\u05EA \u05D1\u05E9\u05D9\u05E8\u05D5\u05EA Cognos" },

		/*
		 * ************************************************************************************ wbmRemoveCognosCubes
		 * ************************************************************************************
		 */

		{ "wbmRemoveCognosCubes.TITLE",
				"\u05E1\u05D9\u05DC\u05D5\u05E7 \u05E7\u05D5\u05D1\u05D9\u05D5\u05EA \u05DE\u05E9\u05D9\u05E8\u05D5\u05EA Cognos" },
		{ "wbmRemoveCognosCubes.DESCRIPTION",
				"\u05E1\u05D9\u05DC\u05D5\u05E7 \u05E7\u05D5\u05D1\u05D9\u05D5\u05EA \u05DE\u05E9\u05D9\u05E8\u05D5\u05EA Cognos" },

		/*
		 * ************************************************************************************ wbmPurgeCognosCubes
		 * ************************************************************************************
		 */

		{ "wbmPurgeCognosCubes.TITLE",
				"\u05DE\u05D7\u05D9\u05E7\u05EA \u05E7\u05D5\u05D1\u05D9\u05D5\u05EA \u05DC\u05E6\u05DE\u05D9\u05EA\u05D5\u05EA \u05D1\u05E9\u05D9\u05E8\u05D5\u05EA Cognos" },
		{ "wbmPurgeCognosCubes.DESCRIPTION",
				"\u05DE\u05D7\u05D9\u05E7\u05EA \u05E7\u05D5\u05D1\u05D9\u05D5\u05EA \u05DC\u05E6\u05DE\u05D9\u05EA\u05D5\u05EA \u05D1\u05E9\u05D9\u05E8\u05D5\u05EA Cognos" },

		/*
		 * ************************************************************************************ wbmGetCognosCubes
		 * ************************************************************************************
		 */

		{ "wbmGetCognosCubes.TITLE",
				"\u05E7\u05D1\u05DC\u05EA \u05E7\u05D5\u05D1\u05D9\u05D5\u05EA \u05DE\u05E9\u05D9\u05E8\u05D5\u05EA Cognos" },
		{ "wbmGetCognosCubes.DESCRIPTION",
				"\u05E7\u05D1\u05DC\u05EA \u05E7\u05D5\u05D1\u05D9\u05D5\u05EA \u05D1\u05E9\u05D9\u05E8\u05D5\u05EA Cognos" },

		/*
		 * ************************************************************************************ wbmGetCognosCubeStatus
		 * ************************************************************************************
		 */

		{ "wbmGetCognosCubeStatus.TITLE",
				"\u05E7\u05D1\u05DC\u05EA \u05DE\u05E6\u05D1 \u05E7\u05D5\u05D1\u05D9\u05D4" },
		{ "wbmGetCognosCubeStatus.DESCRIPTION",
				"\u05E7\u05D1\u05DC\u05EA \u05DE\u05E6\u05D1 \u05D4\u05E7\u05D5\u05D1\u05D9\u05D4 \u05DE\u05E9\u05D9\u05E8\u05D5\u05EA Cognos" },

		/*
		 * ************************************************************************************ wbmGetCognosStatus
		 * ************************************************************************************
		 */

		{ "wbmGetCognosStatus.TITLE",
				"\u05DE\u05E6\u05D1 Cognos" },
		{ "wbmGetCognosStatus.DESCRIPTION",
				"\u05E7\u05D1\u05DC\u05EA \u05D4\u05DE\u05E6\u05D1 \u05E9\u05DC \u05E9\u05D9\u05E8\u05D5\u05EA Cognos" },
		
		/*
		 * ************************************************************************************ wbmPublishCognosCubesAllVersion
		 * ************************************************************************************
		 */
		
		{"wbmPublishCognosCubesAllVersion.TITLE",
			"\u05E4\u05E8\u05E1\u05D5\u05DD \u05E7\u05D5\u05D1\u05D9\u05D5\u05EA \u05E9\u05DC Cognos \u05E2\u05D1\u05D5\u05E8 \u05DB\u05DC \u05D2\u05E8\u05E1\u05D0\u05D5\u05EA \u05DE\u05D5\u05D3\u05DC \u05D4\u05E0\u05D9\u05D8\u05D5\u05E8 \u05D1\u05E9\u05D9\u05E8\u05D5\u05EA Cognos"},
		{"wbmPublishCognosCubesAllVersion.DESCRIPTION",
			"\u05E4\u05E8\u05E1\u05D5\u05DD \u05E7\u05D5\u05D1\u05D9\u05D5\u05EA \u05E9\u05DC Cognos \u05E2\u05D1\u05D5\u05E8 \u05DB\u05DC \u05D2\u05E8\u05E1\u05D0\u05D5\u05EA \u05DE\u05D5\u05D3\u05DC \u05D4\u05E0\u05D9\u05D8\u05D5\u05E8 \u05D1\u05E9\u05D9\u05E8\u05D5\u05EA Cognos"},
			
		/*
		* ************************************************************************************ wbmUpdatePackageSecurity
		* ************************************************************************************
		*/

			{"wbmUpdatePackageSecurity.TITLE",
			"\u05E2\u05D3\u05DB\u05D5\u05DF \u05D4\u05D2\u05D3\u05E8\u05D5\u05EA \u05D0\u05D1\u05D8\u05D7\u05D4 \u05E9\u05DC \u05D7\u05D1\u05D9\u05DC\u05D5\u05EA Cognos \u05E2\u05D1\u05D5\u05E8 \u05DB\u05DC \u05D2\u05E8\u05E1\u05D0\u05D5\u05EA \u05DE\u05D5\u05D3\u05DC \u05D4\u05E0\u05D9\u05D8\u05D5\u05E8 \u05D1\u05E9\u05D9\u05E8\u05D5\u05EA Cognos"},
			{"wbmUpdatePackageSecurity.DESCRIPTION",
			"\u05E2\u05D3\u05DB\u05D5\u05DF \u05D4\u05D2\u05D3\u05E8\u05D5\u05EA \u05D0\u05D1\u05D8\u05D7\u05D4 \u05E9\u05DC \u05D7\u05D1\u05D9\u05DC\u05D5\u05EA Cognos \u05E2\u05D1\u05D5\u05E8 \u05DB\u05DC \u05D2\u05E8\u05E1\u05D0\u05D5\u05EA \u05DE\u05D5\u05D3\u05DC \u05D4\u05E0\u05D9\u05D8\u05D5\u05E8 \u05D1\u05E9\u05D9\u05E8\u05D5\u05EA Cognos"},	
				
		/*
		 * ************************************************************************************ wbmClearCognosCache
		 * ************************************************************************************
		 */

		{"wbmClearCognosCache.TITLE", "\u05E0\u05D9\u05E7\u05D5\u05D9 \u05DE\u05D8\u05DE\u05D5\u05DF \u05D4\u05E7\u05D5\u05D1\u05D9\u05D4 \u05E2\u05D1\u05D5\u05E8 \u05D7\u05D1\u05D9\u05DC\u05D4 \u05E9\u05D4\u05EA\u05E4\u05E8\u05E1\u05DE\u05D4 \u05D1-Cognos" },
		{"wbmClearCognosCache.DESCRIPTION", "\u05E0\u05D9\u05E7\u05D5\u05D9 \u05DE\u05D8\u05DE\u05D5\u05DF \u05D4\u05E7\u05D5\u05D1\u05D9\u05D4 \u05E2\u05D1\u05D5\u05E8 \u05D7\u05D1\u05D9\u05DC\u05D4 \u05E9\u05D4\u05EA\u05E4\u05E8\u05E1\u05DE\u05D4 \u05D1-Cognos" },

		

		/*
		 * *****************************
		 *    Command parameter messages
		 * *****************************
		 */
		{ "modelID.TITLE", "\u05D6\u05D9\u05D4\u05D5\u05D9 \u05D3\u05D2\u05DD" },
		{ "modelID.DESCRIPTION", "\u05D6\u05D9\u05D4\u05D5\u05D9 \u05D3\u05D2\u05DD" },
		
		{ "versionDate.TITLE", "\u05EA\u05D0\u05E8\u05D9\u05DA \u05D2\u05D9\u05E8\u05E1\u05D4" },
		{ "versionDate.DESCRIPTION", "\u05EA\u05D0\u05E8\u05D9\u05DA \u05D2\u05D9\u05E8\u05E1\u05D4 \u05D1\u05DE\u05D1\u05E0\u05D4 \u05DE\u05E1\u05E4\u05E8 \u05D0\u05E8\u05D5\u05DA" },
	
		{ "option.TITLE", "\u05D0\u05E4\u05E9\u05E8\u05D5\u05EA \u05DE\u05E6\u05D1" },
		{ "option.DESCRIPTION", "\u05D0\u05E4\u05E9\u05E8\u05D5\u05EA \u05DE\u05E6\u05D1" },	
		
		{ "bitMode.TITLE", "\u05DE\u05E6\u05D1 \u05E1\u05D9\u05D1\u05D9\u05D5\u05EA \u05E9\u05DC \u05D0\u05E8\u05DB\u05D9\u05D8\u05E7\u05D8\u05D5\u05E8\u05EA \u05E4\u05DC\u05D8\u05E4\u05D5\u05E8\u05DE\u05D4 (32 \u05D0\u05D5 64)" },
		{ "bitMode.DESCRIPTION", "\u05DE\u05E6\u05D1 \u05E1\u05D9\u05D1\u05D9\u05D5\u05EA \u05E9\u05DC \u05D0\u05E8\u05DB\u05D9\u05D8\u05E7\u05D8\u05D5\u05E8\u05EA \u05E4\u05DC\u05D8\u05E4\u05D5\u05E8\u05DE\u05D4 (32 \u05D0\u05D5 64)" },	

		{ "contextRoot.TITLE", "\u05D9\u05E1\u05D5\u05D3 \u05D4\u05D4\u05E7\u05E9\u05E8 \u05D4\u05DE\u05E9\u05DE\u05E9 \u05E2\u05D1\u05D5\u05E8 \u05D9\u05D9\u05E9\u05D5\u05DD Cognos" },
		{ "contextRoot.DESCRIPTION", "\u05D9\u05E1\u05D5\u05D3 \u05D4\u05D4\u05E7\u05E9\u05E8 \u05D4\u05DE\u05E9\u05DE\u05E9 \u05E2\u05D1\u05D5\u05E8 \u05D9\u05D9\u05E9\u05D5\u05DD Cognos" },		
					

	};
}

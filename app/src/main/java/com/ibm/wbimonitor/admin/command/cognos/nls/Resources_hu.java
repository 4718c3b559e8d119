/*
 * Supplies the Hungarian-locale text for a set of administrative commands, their parameters and
 * their arguments as a standard ListResourceBundle. The ResourceBundle machinery picks this class
 * when the base bundle name is looked up with a Hungarian locale, then calls getContents to fill
 * its key-to-text map. Each command, task or argument gets a pair of entries, one ending in TITLE
 * and one in DESCRIPTION, so callers build a key from a command or argument name plus that suffix.
 * Keys come in three forms: upper-case COMMAND.NAME or COMMAND.NAME.PARAM prefixes for commands
 * and their parameters, camel-case task names for administration tasks, and bare argument names
 * such as modelID. No state is shared beyond the one static table, which is read-only in practice
 * once the bundle has loaded it.
 */
package com.ibm.wbimonitor.admin.command.cognos.nls;

import java.util.ListResourceBundle;

/**
 * Hungarian resources
 */

public class Resources_hu extends ListResourceBundle
{
	/**
	 * A compile-time constant that sits outside the bundle table, so getString and getObject never
	 * return it; referencing classes get the text inlined at compile time rather than reading this
	 * class at run time.
	 */
	public static final String COPYRIGHT = "Copyright IBM Corporation 2010,2013.";
	
	/**
	 * ListResourceBundle calls this once, on the first lookup, and copies each row into an
	 * internal map; later lookups hit that map, not the array. Loading casts the first cell of
	 * each row to String and throws NullPointerException if a key or value is null, so every row
	 * here must be a two-element pair with a non-null String key. The shared static array itself
	 * is returned, so the table is the single source for every load of this class.
	 */
	protected Object[][] getContents() { return resources; };
	
	/**
	 * Each row is a key and its Hungarian text; row order has no effect on lookup because the rows
	 * are loaded into a map, and if a key appeared twice the later row would replace the earlier
	 * one. Keys are matched exactly and case-sensitively, so the lower-case task keys such as
	 * wbmGetCognosStatus.TITLE and the upper-case COMMAND keys are distinct spaces. For example,
	 * getString("modelID.TITLE") on this bundle returns "Modell azonosító", while a key missing
	 * here falls through to the parent bundles along the normal locale chain, and throws
	 * MissingResourceException if none of them has it. Bracketed defaults and value ranges, such
	 * as 32 or 64 for bitMode, are only display text; nothing in this class enforces them.
	 */
	private static final Object[][] resources = {

		// Command Group
		{ "COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.TITLE",       "IBM Business Monitor Cognos szolgáltatás telepítése" },
		{ "COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.DESCRIPTION", "IBM Business Monitor Cognos telepítési parancsok és feladatok" },

		// Command - Deploy
		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.TITLE", "Cognos szolgáltatás telepítése" },
		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.DESCRIPTION", "Cognos szolgáltatás telepítése" },

		// Command - Remove
		{ "COMMAND.WBMREMOVECOGNOSSERVICE.TITLE", 	     "Cognos szolgáltatás eltávolítása" },
		{ "COMMAND.WBMREMOVECOGNOSSERVICE.DESCRIPTION",  "Cognos szolgáltatás eltávolítása" },

		// Command - Migrate
		{ "COMMAND.WBMMIGRATECOGNOSSERVICE.TITLE",       "Cognos szolgáltatás áttérése" },
		{ "COMMAND.WBMMIGRATECOGNOSSERVICE.DESCRIPTION", "Cognos szolgáltatás áttérése" },

		// Deploy parameters
		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.CLUSTER.TITLE",       	"Célfürt a Cognos szolgáltatáshoz" },
		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.CLUSTER.DESCRIPTION", 	"A fürt, ahova a Cognos szolgáltatás telepítésre kerül (NE a kiszolgálót vagy a csomópontot adja meg)" },

		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.SERVER.TITLE",        	"Célkiszolgáló a Cognos szolgáltatáshoz" },
		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.SERVER.DESCRIPTION",  	"A kiszolgáló, ahol a Cognos szolgáltatás telepítésre kerül (adja meg a csomópontot is, de NE adja meg a fürtöt)" },

		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.NODE.TITLE",      	 	"Célcsomópont Cognos szolgáltatás" },
		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.NODE.DESCRIPTION",       	"A csomópont, ahol a Cognos szolgáltatás telepítésre kerül (adja meg a kiszolgálót is, de NE adja meg a fürtöt)" },

		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.DBNAME.TITLE",       	"A tartalomtároló adatbázis neve." },
		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.DBNAME.DESCRIPTION", 	"A Cognos tartalom tárolóhoz használt adatbázis neve vagy szolgáltatás neve." },

		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERNAME.TITLE",       "A tartalom tároló adatbázis felhasználói neve." },
		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERNAME.DESCRIPTION", "A Cognos tartalom tároló adatbázis eléréséhez használt felhasználói név." },

		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERPASSWORD.TITLE",       "Az adatbázis felhasználó jelszava." },
		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERPASSWORD.DESCRIPTION", "A Cognos tartalom tároló adatbázis eléréséhez használt felhasználói név jelszava." },


		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINNAMESPACE.TITLE",       "A névtér a Cognos adminisztráció eléréséhez [alapértelmezés=WBM_Provider]" },
		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINNAMESPACE.DESCRIPTION", "A névtér, amely a Cognos adminisztráció eléréséhez használt felhasználói nevet tartalmazza." },

		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINUSERNAME.TITLE",        "Felhasználói név a Cognos adminisztráció eléréséhez" },
		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINUSERNAME.DESCRIPTION",  "A Cognos adminisztráció eléréséhez használt felhasználói név" },

		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINPASSWORD.TITLE",       "A Cognos adminisztrációs felhasználó jelszava" },
		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINPASSWORD.DESCRIPTION", "A Cognos adminisztráció eléréséhez használt felhasználói név jelszava." },

		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.INSTALLROOT.TITLE",       "A Cognos telepítési gyökér könyvtára" },
		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.INSTALLROOT.DESCRIPTION", "A gyökérkönyvtár, ahova a Cognos telepítésre került (akkor adja meg, ha a Cognos nem az IBM Business Monitor rendszerrel lett telepítve)" },

		// Command - Set Dispatcher URI
		{ "COMMAND.WBMSETCOGNOSDISPATCHER.TITLE",               "Cognos forgalomirányító URI" },
		{ "COMMAND.WBMSETCOGNOSDISPATCHER.DESCRIPTION",         "Cognos forgalomirányító URI biztosítása" },
		{ "COMMAND.WBMSETCOGNOSDISPATCHER.DISPURI.DESCRIPTION", "Annak a forgalomirányítónak az URI azonosítója, amely keretrendszer kezelő parancsokat küld a Cognos számára" },
		{ "COMMAND.WBMSETCOGNOSDISPATCHER.DISPURI.TITLE",       "Cognos forgalomirányító URI" },

		// Command - Create Cognos for this member
		{ "COMMAND.WBMCREATECOGNOSMEMBER.TITLE",                "Cognos fürttag hozzáadása" },
		{ "COMMAND.WBMCREATECOGNOSMEMBER.DESCRIPTION",          "Hozzáadja az új fürttagot a Cognos fürthöz, ha a Cognos telepítve van azon a fürtön." },

		// Administration: Set Datbase User
		{ "wbmSetCognosDatabaseUser.TITLE",       "A Cognos adatbázis felhasználói nevének és jelszavának beállítása." },
		{ "wbmSetCognosDatabaseUser.DESCRIPTION", "Hozzáférés a Cognos tartalomtároló adatbázisához." },

		// Administration: Set Admin User
		{ "wbmSetCognosAdminUser.TITLE",       "Cognos adminisztrációs felhasználó és jelszó beállítása." },
		{ "wbmSetCognosAdminUser.DESCRIPTION", "A Cognos adminisztrációs funkciók hozzáférése a Monitor életciklus tevékenységekből." },

		// Administration: Create Cubes
		{ "wbmCreateCognosCubes.TITLE",       "Kockákat hoz létre a Cognos szolgáltatáson" },
		{ "wbmCreateCognosCubes.DESCRIPTION", "Kockákat hoz létre a Cognos szolgáltatáson" },

		// Administration: Remove Cubes
		{ "wbmRemoveCognosCubes.TITLE",       "Kockákat távolít el a Cognos szolgáltatásból" },
		{ "wbmRemoveCognosCubes.DESCRIPTION", "Kockákat távolít el a Cognos szolgáltatásból" },

		// Administration: Purge Cubes
		{ "wbmPurgeCognosCubes.TITLE", "Kockákat ürít ki a Cognos szolgáltatásból" },
		{ "wbmPurgeCognosCubes.DESCRIPTION", "Kockákat ürít ki a Cognos szolgáltatásból" },

		// Administration: Get Cubes
		{ "wbmGetCognosCubes.TITLE",       "Kockákat kér le a Cognos szolgáltatásból" },
		{ "wbmGetCognosCubes.DESCRIPTION", "Kockákat kér le a Cognos szolgáltatásból" },

		// Administration: Get Cube Status
		{ "wbmGetCognosCubeStatus.TITLE",       "Kocka állapot lekérése" },
		{ "wbmGetCognosCubeStatus.DESCRIPTION", "A kocka állapotának lekérése a Cognos szolgáltatásból." },

		// Administration: Get Cognos Status
		{ "wbmGetCognosStatus.TITLE",       "Cognos állapota" },
		{ "wbmGetCognosStatus.DESCRIPTION", "A Cognos szolgáltatás állapotának lekérése" },

		// Administration: Publish Cubes to all versions
		{ "wbmPublishCognosCubesAllVersion.TITLE",       "A Cognos kockák közzététele a Cognos szolgáltatás minden megfigyelő modell változatához" },
		{ "wbmPublishCognosCubesAllVersion.DESCRIPTION", "A Cognos kockák közzététele a Cognos szolgáltatás minden megfigyelő modell változatához" },

		// Administration: Update Package Security to all versions
		{ "wbmUpdatePackageSecurity.TITLE",       "A Cognos csomagbiztonsági beállítások frissítése a Cognos szolgáltatás minden megfigyelő modell változatához" },
		{ "wbmUpdatePackageSecurity.DESCRIPTION", "A Cognos csomagbiztonsági beállítások frissítése a Cognos szolgáltatás minden megfigyelő modell változatához" },

		// Administration: Clear Cache
		{ "wbmClearCognosCache.TITLE",       "Ürítse ki egy közzétett csomag kocka gyorsítótárát a Cognos eszközben" },
		{ "wbmClearCognosCache.DESCRIPTION", "Ürítse ki egy közzétett csomag kocka gyorsítótárát a Cognos eszközben" },

		// Arguments

		{ "modelID.TITLE",       "Modell azonosító" },
		{ "modelID.DESCRIPTION", "Modell azonosító" },

		{ "versionDate.TITLE",       "Változat dátuma" },
		{ "versionDate.DESCRIPTION", "A változat dátuma Long szám formátumban" },


		{ "option.TITLE",       "állapot beállítás" },
		{ "option.DESCRIPTION", "Állapot beállítás" },
		
		{ "bitMode.TITLE",       "platform architektúra bit üzemmód (32 vagy 64)" },
		{ "bitMode.DESCRIPTION", "platform architektúra bit üzemmód (32 vagy 64)" },

		
		{ "contextRoot.TITLE",       "A Cognos alkalmazáshoz használt kontextusgyökér" },
		{ "contextRoot.DESCRIPTION", "A Cognos alkalmazáshoz használt kontextusgyökér" }
		
	};
}

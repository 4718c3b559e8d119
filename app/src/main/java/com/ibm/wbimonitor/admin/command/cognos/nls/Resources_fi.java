/*
 * Supplies Finnish text for administrative command groups, commands and their parameters, keyed by
 * dotted names that end in TITLE or DESCRIPTION. For a Finnish locale, ResourceBundle.getBundle
 * first tries a class name with a country suffix, then settles on this class through its _fi
 * suffix. The first lookup makes ListResourceBundle call getContents and load the rows into a map,
 * which answers all later lookups. Keys must match exactly, including case, and include both the
 * upper-case COMMAND style and the camel-case command or parameter style.
 */
package com.ibm.wbimonitor.admin.command.cognos.nls;

import java.util.ListResourceBundle;

/**
 * Keeps no per-instance data, so every lookup result comes from the shared static table. A key
 * absent here is looked up in the parent bundle that ResourceBundle links for a broader locale. If
 * no bundle in that chain has the key, getString throws MissingResourceException, and getObject
 * does the same. Many rows reuse one text for both TITLE and DESCRIPTION, for example
 * COMMAND.WBMREMOVECOGNOSSERVICE, so the two keys return equal strings.
 */
public class Resources_fi extends ListResourceBundle
{
    /**
     * The value is a compile-time constant that the compiler inlines into every class that reads
     * it. It lives outside the resources table, so no key lookup on this bundle returns it.
     */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2010,2013.";

    /**
     * @return the key/message pairs of this bundle
     */
    @Override
    protected Object[][] getContents()
    {
	// Returns the static table without building anything, and the table is set up by class
	// initialization before any instance exists. ListResourceBundle treats each row as a key
	// followed by its value. A null in either place throws NullPointerException, and a duplicated
	// key keeps the value from the later row. Every non-ASCII letter in the Finnish strings is
	// written as a unicode escape, which javac turns into the real character before parsing, so
	// the strings do not depend on the encoding the source is read in. The comma after the last
	// row is allowed by the Java array initializer grammar.
	return resources;
    }

    /**
     * Message Resources
     */
    private static final Object[][] resources =
    {

	{ "COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.TITLE", "IBM Business Monitor Cognos -palvelun k\u00e4ytt\u00f6\u00f6notto" },

	{ "COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.DESCRIPTION", "IBM Business Monitor Cognos -k\u00e4ytt\u00f6\u00f6noton komennot ja teht\u00e4v\u00e4t" },

	{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.TITLE", "Ota k\u00e4ytt\u00f6\u00f6n Cognos-palvelu" },

	{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.DESCRIPTION", "Ota k\u00e4ytt\u00f6\u00f6n Cognos-palvelu" },

	{ "COMMAND.WBMREMOVECOGNOSSERVICE.TITLE", "Poista Cognos-palvelu" },

	{ "COMMAND.WBMREMOVECOGNOSSERVICE.DESCRIPTION", "Poista Cognos-palvelu" },

	{ "COMMAND.WBMMIGRATECOGNOSSERVICE.TITLE", "Siirr\u00e4 Cognos-palvelu" },

	{ "COMMAND.WBMMIGRATECOGNOSSERVICE.DESCRIPTION", "Siirr\u00e4 Cognos-palvelu" },

	{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.CLUSTER.TITLE", "Cognos-palvelun kohderyv\u00e4s" },

	{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.CLUSTER.DESCRIPTION", "Ryv\u00e4s, jossa Cognos-palvelu otetaan k\u00e4ytt\u00f6\u00f6n (\u00c4L\u00c4 m\u00e4\u00e4rit\u00e4 palvelinta tai solmua)" },

	{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.SERVER.TITLE", "Cognos-palvelun kohdepalvelin" },

	{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.SERVER.DESCRIPTION", "Palvelin, jossa Cognos-palvelu otetaan k\u00e4ytt\u00f6\u00f6n (m\u00e4\u00e4rit\u00e4 my\u00f6s solmu, mutta \u00c4L\u00c4 m\u00e4\u00e4rit\u00e4 ryv\u00e4st\u00e4)" },

	{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.NODE.TITLE", "Cognos-palvelun kohdesolmu" },

	{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.NODE.DESCRIPTION", "Solmu, jossa Cognos-palvelu otetaan k\u00e4ytt\u00f6\u00f6n (m\u00e4\u00e4rit\u00e4 my\u00f6s palvelin, mutta \u00c4L\u00c4 m\u00e4\u00e4rit\u00e4 ryv\u00e4st\u00e4)" },

	{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.DBNAME.TITLE", "Sis\u00e4lt\u00f6varaston tietokantanimi" },

	{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.DBNAME.DESCRIPTION", "Cognos-sis\u00e4lt\u00f6varastosta k\u00e4ytett\u00e4v\u00e4 tietokantanimi tai palvelunimi" },

	{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERNAME.TITLE", "Sis\u00e4lt\u00f6varastotietokannan k\u00e4ytt\u00e4j\u00e4tunnus" },

	{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERNAME.DESCRIPTION", "K\u00e4ytt\u00e4j\u00e4tunnus, jonka avulla Cognos-sis\u00e4lt\u00f6varastotietokantaa k\u00e4ytet\u00e4\u00e4n" },

	{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERPASSWORD.TITLE", "Tietokannan k\u00e4ytt\u00e4j\u00e4n salasana" },

	{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERPASSWORD.DESCRIPTION", "Sen k\u00e4ytt\u00e4j\u00e4tunnuksen salasana, jonka avulla Cognos-sis\u00e4lt\u00f6varastoa k\u00e4ytet\u00e4\u00e4n" },

	{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINNAMESPACE.TITLE", "Cognos-hallinnan k\u00e4yt\u00f6n nimitila [oletusarvo = WBM_Provider]" },

	{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINNAMESPACE.DESCRIPTION", "Nimitila, joka sis\u00e4lt\u00e4\u00e4 Cognos-hallinnassa k\u00e4ytett\u00e4v\u00e4n k\u00e4ytt\u00e4j\u00e4tunnuksen" },

	{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINUSERNAME.TITLE", "K\u00e4ytt\u00e4j\u00e4tunnus, jonka avulla Cognos-hallintaa k\u00e4ytet\u00e4\u00e4n" },

	{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINUSERNAME.DESCRIPTION", "K\u00e4ytt\u00e4j\u00e4tunnus, jonka avulla Cognos-hallintaa k\u00e4ytet\u00e4\u00e4n" },

	{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINPASSWORD.TITLE", "Cognos-p\u00e4\u00e4k\u00e4ytt\u00e4j\u00e4n salasana" },

	{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINPASSWORD.DESCRIPTION", "Sen k\u00e4ytt\u00e4j\u00e4tunnuksen salasana, jonka avulla Cognos-hallintaa k\u00e4ytet\u00e4\u00e4n" },

	{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.INSTALLROOT.TITLE", "Cognos-asennuksen p\u00e4\u00e4hakemisto" },

	{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.INSTALLROOT.DESCRIPTION", "P\u00e4\u00e4hakemisto, johon Cognos on asennettu (m\u00e4\u00e4rit\u00e4, jos Cognos-tuotetta ei asennettu yhdess\u00e4 IBM Business Monitor -ohjelman kanssa)" },

	{ "COMMAND.WBMSETCOGNOSDISPATCHER.TITLE", "Cognos-v\u00e4litysohjelman URI-osoite" },

	{ "COMMAND.WBMSETCOGNOSDISPATCHER.DESCRIPTION", "Anna Cognos-v\u00e4litysohjelman URI-osoite" },

	{ "COMMAND.WBMSETCOGNOSDISPATCHER.DISPURI.DESCRIPTION", "Sen v\u00e4litysohjelman URI-osoite, jota k\u00e4ytet\u00e4\u00e4n ymp\u00e4rist\u00f6nhallintakomentojen l\u00e4hetyksess\u00e4 Cognos-tuotteeseen" },

	{ "COMMAND.WBMSETCOGNOSDISPATCHER.DISPURI.TITLE", "Cognos-v\u00e4litysohjelman URI-osoite" },

	{ "COMMAND.WBMCREATECOGNOSMEMBER.TITLE", "Lis\u00e4\u00e4 Cognos-ryp\u00e4\u00e4n j\u00e4sen" },

	{ "COMMAND.WBMCREATECOGNOSMEMBER.DESCRIPTION", "Luo Cognos-ryp\u00e4\u00e4seen uuden j\u00e4senen, jos Cognos on otettu k\u00e4ytt\u00f6\u00f6n ryp\u00e4\u00e4ss\u00e4." },

	{ "wbmSetCognosDatabaseUser.TITLE", "M\u00e4\u00e4rit\u00e4 Cognos-tietokannan k\u00e4ytt\u00e4j\u00e4tunnus ja salasana" },

	{ "wbmSetCognosDatabaseUser.DESCRIPTION", "Cognos-sis\u00e4lt\u00f6varastotietokannan k\u00e4ytt\u00f6oikeus" },

	{ "wbmSetCognosAdminUser.TITLE", "M\u00e4\u00e4rit\u00e4 Cognos-hallinnan k\u00e4ytt\u00e4j\u00e4 ja salasana" },

	{ "wbmSetCognosAdminUser.DESCRIPTION", "Cognos-hallintatoimien k\u00e4ytt\u00f6oikeus Monitor-ohjelman elinkaaritoiminnoista" },

	{ "wbmCreateCognosCubes.TITLE", "Luo Cognos-palvelun kuutioita" },

	{ "wbmCreateCognosCubes.DESCRIPTION", "Luo Cognos-palvelun kuutioita" },

	{ "wbmRemoveCognosCubes.TITLE", "Poista Cognos-palvelun kuutioita" },

	{ "wbmRemoveCognosCubes.DESCRIPTION", "Poista Cognos-palvelun kuutioita" },

	{ "wbmPurgeCognosCubes.TITLE", "Tyhjenn\u00e4 Cognos-palvelun kuutioita" },

	{ "wbmPurgeCognosCubes.DESCRIPTION", "Tyhjenn\u00e4 Cognos-palvelun kuutioita" },

	{ "wbmGetCognosCubes.TITLE", "Nouda Cognos-palvelun kuutioita" },

	{ "wbmGetCognosCubes.DESCRIPTION", "Nouda Cognos-palvelun kuutioita" },

	{ "wbmGetCognosCubeStatus.TITLE", "Nouda kuution tila" },

	{ "wbmGetCognosCubeStatus.DESCRIPTION", "Nouda kuution tila Cognos-palvelusta" },

	{ "wbmGetCognosStatus.TITLE", "Cognos-tila" },

	{ "wbmGetCognosStatus.DESCRIPTION", "Nouda Cognos-palvelun tila" },

	{ "wbmPublishCognosCubesAllVersion.TITLE", "Julkaise kaikkien Cognos-palvelussa olevien valvontamalliversioiden Cognos-kuutiot" },

	{ "wbmPublishCognosCubesAllVersion.DESCRIPTION", "Julkaise kaikkien Cognos-palvelussa olevien valvontamalliversioiden Cognos-kuutiot" },

	{ "wbmUpdatePackageSecurity.TITLE", "P\u00e4ivit\u00e4 kaikkien Cognos-palvelussa olevien valvontamalliversioiden pakettisuojausasetukset" },

	{ "wbmUpdatePackageSecurity.DESCRIPTION", "P\u00e4ivit\u00e4 kaikkien Cognos-palvelussa olevien valvontamalliversioiden pakettisuojausasetukset" },

	{ "wbmClearCognosCache.TITLE", "Tyhjenn\u00e4 Cognos-palvelussa olevan julkaistun paketin kuutiov\u00e4limuisti" },

	{ "wbmClearCognosCache.DESCRIPTION", "Tyhjenn\u00e4 Cognos-palvelussa olevan julkaistun paketin kuutiov\u00e4limuisti" },

	{ "modelID.TITLE", "Mallin tunnus" },

	{ "modelID.DESCRIPTION", "Mallin tunnus" },

	{ "versionDate.TITLE", "Version p\u00e4iv\u00e4m\u00e4\u00e4r\u00e4" },

	{ "versionDate.DESCRIPTION", "Version p\u00e4iv\u00e4m\u00e4\u00e4r\u00e4 pitk\u00e4ss\u00e4 numeromuodossa" },

	{ "option.TITLE", "tilan asetus" },

	{ "option.DESCRIPTION", "Tilan asetus" },

	{ "bitMode.TITLE", "Ymp\u00e4rist\u00f6n arkkitehtuurin bittimuoto (32 tai 64)" },

	{ "bitMode.DESCRIPTION", "Ymp\u00e4rist\u00f6n arkkitehtuurin bittimuoto (32 tai 64)" },

	{ "contextRoot.TITLE", "Cognos-sovelluksen kontekstip\u00e4\u00e4hakemisto" },

	{ "contextRoot.DESCRIPTION", "Cognos-sovelluksessa k\u00e4ytett\u00e4v\u00e4 kontekstip\u00e4\u00e4hakemisto" }, };

}

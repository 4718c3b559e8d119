/*
 * Supplies the Hungarian-locale text for the cross-cell configuration admin commands as a
 * ListResourceBundle, which is a static table of key/value pairs that getContents hands to the
 * ResourceBundle machinery. ResourceBundle.getBundle picks this class by its _hu suffix when the
 * requested locale is Hungarian, then reads the table into its own lookup map on the first key
 * lookup. Keys come in TITLE/DESCRIPTION pairs: one pair for the command group, then
 * REGISTER.CEISERVER.CMD and each of its parameters, then QUEUEBASED.DEST.CMD and each of its
 * parameters. A key missing here is resolved through the parent bundle chain, and if no bundle in
 * the chain has it, getString throws MissingResourceException.
 */
package com.ibm.wbimonitor.admin.command.crosscell.nls;

import java.util.ListResourceBundle;

/**
 * Holds no state beyond the static table, so once ResourceBundle has cached an instance, any
 * number of threads can read from it. The class name must stay the base name plus the _hu suffix,
 * because getBundle finds locale variants only by that naming. A renamed class would leave
 * Hungarian users on the parent bundle's text without any error.
 */
public class ResourcesLocal_hu extends ListResourceBundle
{

	public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";
	
	/**
	 * Called by ListResourceBundle, not by application code, when it first needs to resolve a key;
	 * the returned pairs are loaded into a lookup map at that point. Every row must be a
	 * two-element array with a String key and a non-null value. A bad row makes that first lookup
	 * fail at run time rather than at compile time.
	 */
	protected Object[][] getContents()
    {
    	// Returns the shared static array itself rather than a fresh copy, so every instance of
    	// this bundle loads from the same rows. Nothing in this class writes to them after
    	// initialization.
    	return resources;
	}
      
    /**
     * Each row is {key, text}. Keys must match the parent bundle and the other locale classes
     * character for character, because a mistyped key here just falls back to the parent's text.
     * The Hungarian text uses Unicode escape sequences, which the compiler resolves before
     * parsing, so the file stays plain ASCII and reads the same under any build encoding. The
     * AUTHALIAS, USERID and PASSWORD descriptions repeat one sentence within each command, and the
     * CLUSTER, SERVER and NODE descriptions share a closing sentence. Any rewording of these must
     * be made in every row.
     */
    private static final Object[][] resources = {
        {
			"COMMAND.GROUP.CROSSCELLCONFIGURATION.TITLE",
			"WebSphere Business Monitor cell\u00e1k k\u00f6zti konfigur\u00e1ci\u00f3"
		},
        {
			"COMMAND.GROUP.CROSSCELLCONFIGURATION.DESCRIPTION",
			"WebSphere Business Monitor konfigur\u00e1l\u00e1sa esem\u00e9nyek megfigyel\u00e9s\u00e9hez elt\u00e9r\u0151 cell\u00e1b\u00f3l." 
		},
		{
			"REGISTER.CEISERVER.CMD.TITLE", 
			"CEI esem\u00e9nyszolg\u00e1ltat\u00e1si forr\u00e1s regisztr\u00e1l\u00e1sa"
		},
		{
			"REGISTER.CEISERVER.CMD.DESCRIPTION", 
			"Helyi vagy t\u00e1voli CEI esem\u00e9nyszolg\u00e1ltat\u00e1s regisztr\u00e1l\u00e1sa esem\u00e9nyforr\u00e1sk\u00e9nt"
		},
		{
			"REGISTER.CEISERVER.CMD.ALIAS.TITLE", 
			"CEI kiszolg\u00e1l\u00f3 vagy f\u00fcrt \u00e1lneve"
		},
		{
			"REGISTER.CEISERVER.CMD.ALIAS.DESCRIPTION", 
			"Azon CEI kiszolg\u00e1l\u00f3 vagy f\u00fcrt \u00e1lneve, amelyiken a CEI esem\u00e9nyszolg\u00e1ltat\u00e1s tal\u00e1lhat\u00f3"
		},
		{
			"REGISTER.CEISERVER.CMD.DESC.TITLE", 
			"CEI kiszolg\u00e1l\u00f3 vagy f\u00fcrt le\u00edr\u00e1sa"
		},
		{
			"REGISTER.CEISERVER.CMD.DESC.DESCRIPTION", 
			"A CEI kiszolg\u00e1l\u00f3 vagy f\u00fcrt le\u00edr\u00e1sa"
		},
		{
			"REGISTER.CEISERVER.CMD.LOCATION.TITLE", 
			"CEI kiszolg\u00e1l\u00f3 vagy f\u00fcrt helye"
		},
		{
			"REGISTER.CEISERVER.CMD.LOCATION.DESCRIPTION", 
			"Hat\u00e1rozza meg, hogy helyi vagy t\u00e1voli-e"
		},
		{
			"REGISTER.CEISERVER.CMD.HOSTNAME.TITLE", 
			"A CEI kiszolg\u00e1l\u00f3 vagy f\u00fcrt \u00e1llom\u00e1sneve"
		},
		{
			"REGISTER.CEISERVER.CMD.HOSTNAME.DESCRIPTION", 
			"Ha a hely t\u00e1voli, akkor az \u00e1llom\u00e1sn\u00e9v k\u00f6telez\u0151"
		},
		{
			"REGISTER.CEISERVER.CMD.RMIPORT.TITLE", 
			"A CEI kiszolg\u00e1l\u00f3 vagy f\u00fcrt RMI portsz\u00e1ma"
		},
		{
			"REGISTER.CEISERVER.CMD.RMIPORT.DESCRIPTION", 
			"Ha a hely t\u00e1voli, akkor az RMI portsz\u00e1m k\u00f6telez\u0151"
		},
		{
			"REGISTER.CEISERVER.CMD.SECURITYENABLED.TITLE", 
			"Enged\u00e9lyezett-e a glob\u00e1lis biztons\u00e1g?"
		},
		{
			"REGISTER.CEISERVER.CMD.SECURITYENABLED.DESCRIPTION",
			"Adjon meg igaz vagy hamis \u00e9rt\u00e9ket"
		},
		{
			"REGISTER.CEISERVER.CMD.AUTHALIAS.TITLE",
			"Hiteles\u00edt\u00e9si \u00e1ln\u00e9v"
		},
		{
			"REGISTER.CEISERVER.CMD.AUTHALIAS.DESCRIPTION",
			"Ha enged\u00e9lyezett a biztons\u00e1gi szolg\u00e1ltat\u00e1s, akkor meg kell adnia a hiteles\u00edt\u00e9si \u00e1lnevet, vagy a t\u00e1voli CEI kiszolg\u00e1l\u00f3hoz vagy f\u00fcrth\u00f6z tartoz\u00f3 felhaszn\u00e1l\u00f3nevet \u00e9s jelsz\u00f3t"
		},
		{
			"REGISTER.CEISERVER.CMD.USERID.TITLE",
			"Felhaszn\u00e1l\u00f3n\u00e9v"
		},
		{
			"REGISTER.CEISERVER.CMD.USERID.DESCRIPTION",
			"Ha enged\u00e9lyezett a biztons\u00e1gi szolg\u00e1ltat\u00e1s, akkor meg kell adnia a hiteles\u00edt\u00e9si \u00e1lnevet, vagy a t\u00e1voli CEI kiszolg\u00e1l\u00f3hoz vagy f\u00fcrth\u00f6z tartoz\u00f3 felhaszn\u00e1l\u00f3nevet \u00e9s jelsz\u00f3t"
		},
		{
			"REGISTER.CEISERVER.CMD.PASSWORD.TITLE",
			"Felhaszn\u00e1l\u00f3i n\u00e9v jelszava"
		},
		{
			"REGISTER.CEISERVER.CMD.PASSWORD.DESCRIPTION",
			"Ha enged\u00e9lyezett a biztons\u00e1gi szolg\u00e1ltat\u00e1s, akkor meg kell adnia a hiteles\u00edt\u00e9si \u00e1lnevet, vagy a t\u00e1voli CEI kiszolg\u00e1l\u00f3hoz vagy f\u00fcrth\u00f6z tartoz\u00f3 felhaszn\u00e1l\u00f3nevet \u00e9s jelsz\u00f3t"
		},
		{
			"REGISTER.CEISERVER.CMD.CLUSTER.TITLE", 
			"F\u00fcrt neve"
		},
		{
			"REGISTER.CEISERVER.CMD.CLUSTER.DESCRIPTION",
			"A CEI esem\u00e9nyszolg\u00e1ltat\u00e1s f\u00fcrtneve. A f\u00fcrt\u00f6t, vagy a kiszolg\u00e1l\u00f3t \u00e9s csom\u00f3pontot k\u00f6telez\u0151 megadnia"
		},
		{
			"REGISTER.CEISERVER.CMD.SERVER.TITLE", 
			"Kiszolg\u00e1l\u00f3 neve"
		},
		{
			"REGISTER.CEISERVER.CMD.SERVER.DESCRIPTION",
			"A CEI esem\u00e9nyszolg\u00e1ltat\u00e1s kiszolg\u00e1l\u00f3neve. A f\u00fcrt\u00f6t, vagy a kiszolg\u00e1l\u00f3t \u00e9s csom\u00f3pontot k\u00f6telez\u0151 megadnia"
		},
		{
			"REGISTER.CEISERVER.CMD.NODE.TITLE", 
			"Csom\u00f3pont neve"
		},
		{
			"REGISTER.CEISERVER.CMD.NODE.DESCRIPTION",
			"A CEI esem\u00e9nyszolg\u00e1ltat\u00e1s csom\u00f3pontneve. A f\u00fcrt\u00f6t, vagy a kiszolg\u00e1l\u00f3t \u00e9s csom\u00f3pontot k\u00f6telez\u0151 megadnia"
		},
		{
			"REGISTER.CEISERVER.CMD.EVENTGROUP.TITLE", 
			"Esem\u00e9nycsoport profillista"
		},
		{
			"REGISTER.CEISERVER.CMD.EVENTGROUP.DESCRIPTION",
			"Ha ezt a param\u00e9tert elhagyja, akkor a CEI kiszolg\u00e1l\u00f3 vagy f\u00fcrt alap\u00e9rtelmezett \u00e9rt\u00e9ke ker\u00fcl kiv\u00e1laszt\u00e1sra"
		},
		{
			"QUEUEBASED.DEST.CMD.TITLE",
			"Esem\u00e9nyc\u00e9lhoz tartoz\u00f3 soralap\u00fa kommunik\u00e1ci\u00f3 be\u00e1ll\u00edt\u00e1sa"
		},
		{
			"QUEUEBASED.DEST.CMD.DESCRIPTION", 
			"L\u00e9trehozhatja a WebSphere Business Monitor kiszolg\u00e1l\u00f3 \u00e9s a t\u00e1voli sor CEI esem\u00e9nyszolg\u00e1ltat\u00f3 k\u00f6zti sor alap\u00fa kommunik\u00e1ci\u00f3 enged\u00e9lyez\u00e9s\u00e9hez sz\u00fcks\u00e9ges k\u00fcls\u0151 s\u00ednt"
		},
		{
			"QUEUEBASED.DEST.CMD.REMOTE.CELL.TITLE",
			"T\u00e1voli cella neve"
		},
		{
			"QUEUEBASED.DEST.CMD.REMOTE.CELL.DESCRIPTION", 
			"A t\u00e1voli CEI esem\u00e9nyszolg\u00e1ltat\u00e1s cellaneve"
		},
		{
			"QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.TITLE", 
			"T\u00e1voli f\u00fcrt neve"
		},
		{
			"QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.DESCRIPTION", 
			"A t\u00e1voli CEI esem\u00e9nyszolg\u00e1ltat\u00e1s f\u00fcrtneve. A f\u00fcrt\u00f6t, vagy a kiszolg\u00e1l\u00f3t \u00e9s csom\u00f3pontot k\u00f6telez\u0151 megadnia"
		},
		{
			"QUEUEBASED.DEST.CMD.REMOTE.NODE.TITLE",
			"T\u00e1voli csom\u00f3pont neve"
		},
		{
			"QUEUEBASED.DEST.CMD.REMOTE.NODE.DESCRIPTION", 
			"A t\u00e1voli CEI esem\u00e9nyszolg\u00e1ltat\u00e1s csom\u00f3pontneve. A f\u00fcrt\u00f6t, vagy a kiszolg\u00e1l\u00f3t \u00e9s csom\u00f3pontot k\u00f6telez\u0151 megadnia"
		},
		{
			"QUEUEBASED.DEST.CMD.REMOTE.SERVER.TITLE", 
			"T\u00e1voli kiszolg\u00e1l\u00f3 neve"
		},
		{
			"QUEUEBASED.DEST.CMD.REMOTE.SERVER.DESCRIPTION", 
			"A t\u00e1voli CEI esem\u00e9nyszolg\u00e1ltat\u00e1s kiszolg\u00e1l\u00f3neve. A f\u00fcrt\u00f6t, vagy a kiszolg\u00e1l\u00f3t \u00e9s csom\u00f3pontot k\u00f6telez\u0151 megadnia"
		},
		{
			"QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.TITLE", 
			"T\u00e1voli \u00e1llom\u00e1sn\u00e9v"
		},
		{
			"QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.DESCRIPTION", 
			"A t\u00e1voli CEI esem\u00e9nyszolg\u00e1ltat\u00e1s \u00e1llom\u00e1sneve"
		},
		{
			"QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.TITLE", 
			"T\u00e1voli SIB v\u00e9gpont portsz\u00e1m"
		},
		{
			"QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.DESCRIPTION", 
			"A t\u00e1voli CEI esem\u00e9nyszolg\u00e1ltat\u00e1s SIB (szolg\u00e1ltat\u00e1sintegr\u00e1ci\u00f3s s\u00edn) v\u00e9gpont portsz\u00e1ma."
		},
		{
			"QUEUEBASED.DEST.CMD.SECURITYENABLED.TITLE", 
			"Enged\u00e9lyezett-e a glob\u00e1lis biztons\u00e1g?"
		},
		{
			"QUEUEBASED.DEST.CMD.SECURITYENABLED.DESCRIPTION",
			"Adjon meg igaz vagy hamis \u00e9rt\u00e9ket"
		},
		{
			"QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.TITLE",
			"S\u00edncsatlakoz\u00e1s hiteles\u00edt\u00e9si \u00e1lneve"
		},
		{
			"QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.DESCRIPTION",
			"Ha enged\u00e9lyezett a biztons\u00e1gi szolg\u00e1ltat\u00e1s, akkor meg kell adnia a hiteles\u00edt\u00e9si \u00e1lnevet, vagy a Monitor SI s\u00edn \u00e9s a t\u00e1voli SI s\u00edn k\u00f6z\u00f6tti szolg\u00e1ltat\u00e1sintegr\u00e1ci\u00f3s s\u00ednkapcsolathoz tartoz\u00f3 felhaszn\u00e1l\u00f3nevet \u00e9s jelsz\u00f3t"
		},
		{
			"QUEUEBASED.DEST.CMD.LINK.USERID.TITLE",
			"S\u00edncsatlakoz\u00e1s felhaszn\u00e1l\u00f3neve"
		},
		{
			"QUEUEBASED.DEST.CMD.LINK.USERID.DESCRIPTION",
			"Ha enged\u00e9lyezett a biztons\u00e1gi szolg\u00e1ltat\u00e1s, akkor meg kell adnia a hiteles\u00edt\u00e9si \u00e1lnevet, vagy a Monitor SI s\u00edn \u00e9s a t\u00e1voli SI s\u00edn k\u00f6z\u00f6tti szolg\u00e1ltat\u00e1sintegr\u00e1ci\u00f3s s\u00ednkapcsolathoz tartoz\u00f3 felhaszn\u00e1l\u00f3nevet \u00e9s jelsz\u00f3t"
		},
		{
			"QUEUEBASED.DEST.CMD.LINK.PASSWORD.TITLE",
			"S\u00edncsatlakoz\u00e1s felhaszn\u00e1l\u00f3i nev\u00e9nek jelszava"
		},
		{
			"QUEUEBASED.DEST.CMD.LINK.PASSWORD.DESCRIPTION",
			"Ha enged\u00e9lyezett a biztons\u00e1gi szolg\u00e1ltat\u00e1s, akkor meg kell adnia a hiteles\u00edt\u00e9si \u00e1lnevet, vagy a Monitor SI s\u00edn \u00e9s a t\u00e1voli SI s\u00edn k\u00f6z\u00f6tti szolg\u00e1ltat\u00e1sintegr\u00e1ci\u00f3s s\u00ednkapcsolathoz tartoz\u00f3 felhaszn\u00e1l\u00f3nevet \u00e9s jelsz\u00f3t"
		}

    };
}

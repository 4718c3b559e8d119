/*
 * Supplies the Czech texts for the cross-cell configuration command group, using the same keys as
 * the base ResourcesLocal bundle with translated values. ResourceBundle.getBundle picks this class
 * from its _cs suffix when the requested locale's language is Czech. It sets the base class as
 * this class's parent, so lookups check this table first and then fall back to the English one.
 * Keys, group order and the TITLE/DESCRIPTION pairing follow the base file row for row. Names such
 * as CEI, RMI and SIB, and the literals true and false, are left as they are inside the Czech
 * text.
 */
package com.ibm.wbimonitor.admin.command.crosscell.nls;

import java.util.ListResourceBundle;

/**
 * For example, getBundle with a Czech locale followed by getString("REGISTER.CEISERVER.CMD.TITLE")
 * returns the Czech title from this class; a key absent here is answered by the base class instead
 * of raising MissingResourceException.
 */
public class ResourcesLocal_cs extends ListResourceBundle {
	
	/**
	 * Same compile-time constant as in the base bundle; it is not a bundle entry, so no lookup
	 * returns it.
	 */
	public static final String COPYRIGHT = "Copyright Sample Works 2009.";
	
	/**
	 * Required public no-argument constructor, through which ResourceBundle.getBundle instantiates
	 * this class reflectively.
	 */
	public ResourcesLocal_cs() {
		
	}
	
	/**
	 * Read by ListResourceBundle when it builds its lookup table; a null key or value in any row
	 * would make that step throw NullPointerException.
	 */
	@Override
	protected Object[][] getContents() {
		// Hands back the shared static array directly, so all instances of this bundle see the
		// same rows.
		return resources; 
	}
	
	/**
	 * Keys must match the base bundle's keys character for character; only the second element of
	 * each row is localized. A key added to the base file but not here is shown to Czech users in
	 * English through the parent fallback. A key present only here is reachable just for Czech
	 * lookups, and other locales get MissingResourceException for it. The two "//Start" groups
	 * separate the command-group texts, the register-CEI-server command and the queue-based
	 * destination command, in the same order as the base file.
	 */
	private static final Object[][] resources = {
        // Start - Command group title and description

        {"COMMAND.GROUP.CROSSCELLCONFIGURATION.TITLE",  "Konfigurace s propojenými buňkami produktu WebSphere Business Monitor"},

        {"COMMAND.GROUP.CROSSCELLCONFIGURATION.DESCRIPTION", "Nakonfigurujte produkt WebSphere Business Monitor pro monitorování událostí z jiné buňky"},

        //Start - register CEI server
        {"REGISTER.CEISERVER.CMD.TITLE", "Registrace zdroje služby událostí CEI"},

        {"REGISTER.CEISERVER.CMD.DESCRIPTION", "Zaregistrujte lokální nebo vzdálenou službu událostí CEI jako zdroj událostí"},

        {"REGISTER.CEISERVER.CMD.ALIAS.TITLE", "Alias pro sever nebo klastr CEI"},

        {"REGISTER.CEISERVER.CMD.ALIAS.DESCRIPTION", "Název pro alias pro server nebo klastr CEI, kde je umístěna služba událostí CEI"},

        {"REGISTER.CEISERVER.CMD.DESC.TITLE", "Popis pro sever nebo klastr CEI"},

        {"REGISTER.CEISERVER.CMD.DESC.DESCRIPTION", "Popis pro sever nebo klastr CEI"},

        {"REGISTER.CEISERVER.CMD.LOCATION.TITLE", "Umístění pro sever nebo klastr CEI"},

        {"REGISTER.CEISERVER.CMD.LOCATION.DESCRIPTION", "Zadejte buďto lokální, nebo vzdálené"},

        {"REGISTER.CEISERVER.CMD.HOSTNAME.TITLE", "Název hostitele pro sever nebo klastr CEI"},

        {"REGISTER.CEISERVER.CMD.HOSTNAME.DESCRIPTION", "Pokud je umístění vzdálené, název hostitele je povinný"},

        {"REGISTER.CEISERVER.CMD.RMIPORT.TITLE", "Číslo portu RMI pro sever nebo klastr CEI"},

        {"REGISTER.CEISERVER.CMD.RMIPORT.DESCRIPTION", "Pokud je umístění vzdálené, číslo portu RMI je povinné"},

        {"REGISTER.CEISERVER.CMD.SECURITYENABLED.TITLE", "Je globální zabezpečení povoleno?"},

        {"REGISTER.CEISERVER.CMD.SECURITYENABLED.DESCRIPTION", "Zadejte buďto true, nebo false"},

        {"REGISTER.CEISERVER.CMD.AUTHALIAS.TITLE", "Alias ověřování"},

        {"REGISTER.CEISERVER.CMD.AUTHALIAS.DESCRIPTION", "Je-li zabezpečení povoleno, musíte zadat buďto alias ověřování, nebo jméno uživatele a heslo pro vzdálený server CEI nebo klastr"},

        {"REGISTER.CEISERVER.CMD.USERID.TITLE", "Jméno uživatele"},

        {"REGISTER.CEISERVER.CMD.USERID.DESCRIPTION", "Je-li zabezpečení povoleno, musíte zadat buďto alias ověřování, nebo jméno uživatele a heslo pro vzdálený server CEI nebo klastr"},

        {"REGISTER.CEISERVER.CMD.PASSWORD.TITLE", "Heslo pro jméno uživatele"},

        {"REGISTER.CEISERVER.CMD.PASSWORD.DESCRIPTION", "Je-li zabezpečení povoleno, musíte zadat buďto alias ověřování, nebo jméno uživatele a heslo pro vzdálený server CEI nebo klastr"},

        {"REGISTER.CEISERVER.CMD.CLUSTER.TITLE", "Název klastru"},

        {"REGISTER.CEISERVER.CMD.CLUSTER.DESCRIPTION", "Název klastru služby událostí CEI. Musíte určit buďto klastr, nebo server a uzel"},

        {"REGISTER.CEISERVER.CMD.SERVER.TITLE", "Název serveru"},

        {"REGISTER.CEISERVER.CMD.SERVER.DESCRIPTION", "Název serveru služby událostí CEI. Musíte určit buďto klastr, nebo server a uzel"},

        {"REGISTER.CEISERVER.CMD.NODE.TITLE", "Název uzlu"},

        {"REGISTER.CEISERVER.CMD.NODE.DESCRIPTION", "Název uzlu služby událostí CEI. Musíte určit buďto klastr, nebo server a uzel"},

        {"REGISTER.CEISERVER.CMD.EVENTGROUP.TITLE", "Seznam profilů skupin událostí"},

        {"REGISTER.CEISERVER.CMD.EVENTGROUP.DESCRIPTION", "Je-li tento parametr vynechán, výchozí hodnota je vybrána ze serveru nebo klastru CEI"},

        
        //Start - queue-based communication on the event destination
        {"QUEUEBASED.DEST.CMD.TITLE", "Konfigurace komunikace na bázi fronty u cíle události"},

        {"QUEUEBASED.DEST.CMD.DESCRIPTION", "Vytvořte cizí sběrnici potřebnou k povolení komunikace na bázi fronty mezi serverem WebSphere Business Monitor a vzdálenou službou události CEI"},

        {"QUEUEBASED.DEST.CMD.REMOTE.CELL.TITLE", "Vzdálený název buňky"},

        {"QUEUEBASED.DEST.CMD.REMOTE.CELL.DESCRIPTION", "Název buňky vzdálené služby událostí CEI"},

        {"QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.TITLE", "Vzdálený název klastru"},

        {"QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.DESCRIPTION", "Název klastru vzdálené služby událostí CEI. Musíte určit buďto klastr, nebo server a uzel"},

        {"QUEUEBASED.DEST.CMD.REMOTE.NODE.TITLE", "Vzdálený název uzlu"},

        {"QUEUEBASED.DEST.CMD.REMOTE.NODE.DESCRIPTION", "Název uzlu vzdálené služby událostí CEI. Musíte určit buďto klastr, nebo server a uzel"},

        {"QUEUEBASED.DEST.CMD.REMOTE.SERVER.TITLE", "Vzdálený název serveru"},

        {"QUEUEBASED.DEST.CMD.REMOTE.SERVER.DESCRIPTION", "Název serveru vzdálené služby událostí CEI. Musíte určit buďto klastr, nebo server a uzel"},

        {"QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.TITLE", "Vzdálený název hostitele"},

        {"QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.DESCRIPTION", "Název hostitele vzdálené služby událostí CEI"},

        {"QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.TITLE", "Vzdálené číslo portu koncového bodu SIB"},

        {"QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.DESCRIPTION", "Číslo portu koncového bodu SIB (service integration bus) vzdálené služby událostí CEI."},

        {"QUEUEBASED.DEST.CMD.SECURITYENABLED.TITLE", "Je globální zabezpečení povoleno?"},

        {"QUEUEBASED.DEST.CMD.SECURITYENABLED.DESCRIPTION", "Zadejte buďto true, nebo false"},

        {"QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.TITLE", "Alias ověřování pro odkaz sběrnice"},

        {"QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.DESCRIPTION", "Je-li zabezpečení povoleno, musíte zadat buďto alias ověřování, nebo jméno uživatele a heslo pro odkaz na sběrnici SIB mezi lokální sběrnicí SIBus a vzdálenou sběrnicí SIBus"},

        {"QUEUEBASED.DEST.CMD.LINK.USERID.TITLE", "Jméno uživatele pro odkaz sběrnice"},

        {"QUEUEBASED.DEST.CMD.LINK.USERID.DESCRIPTION", "Je-li zabezpečení povoleno, musíte zadat buďto alias ověřování, nebo jméno uživatele a heslo pro odkaz na sběrnici SIB mezi lokální sběrnicí SIBus a vzdálenou sběrnicí SIBus"},

        {"QUEUEBASED.DEST.CMD.LINK.PASSWORD.TITLE", "Heslo pro jméno uživatele odkazu sběrnice"},

        {"QUEUEBASED.DEST.CMD.LINK.PASSWORD.DESCRIPTION", "Je-li zabezpečení povoleno, musíte zadat buďto alias ověřování, nebo jméno uživatele a heslo pro odkaz na sběrnici SIB mezi lokální sběrnicí SIBus a vzdálenou sběrnicí SIBus"}     
	};
}

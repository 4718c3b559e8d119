/*
 * Supplies the Italian display text for the options of the cross-cell configuration commands, as
 * key and value pairs that the standard Java resource bundle machinery looks up by key. The keys
 * fall into groups: the command group itself, registering a CEI event source, the queue bypass
 * data source, and the destination and source sides of queue-based communication. Most options
 * have a TITLE key and a DESCRIPTION key. Because the class name ends in "_it",
 * ResourceBundle.getBundle picks it for an Italian locale. Keys not defined here fall back to a
 * parent bundle, if one exists.
 */
package com.ibm.wbimonitor.admin.command.crosscell.nls;

import java.util.ListResourceBundle;

/**
 * A <code>ListResourceBundle</code> for the cross-cell configuration command options.
 * 
 */
public class Resources_it extends  ListResourceBundle {
	  /**
	    * Copyright statement.
	    */
	   public final static String COPYRIGHT =
	   "Copyright IBM Corporation 2009.";

	/**
	 * ListResourceBundle calls this the first time any key is looked up and builds its internal
	 * map from the returned rows, so changes to the table take effect only through this method.
	 * Each row must be a two-element pair with a String key first. A null key or value makes that
	 * first lookup fail with a NullPointerException. If a key appears twice, the later row
	 * replaces the earlier one in the map.
	 */
	protected Object[][] getContents() {
		// Returns the shared static table itself rather than a fresh array, so every call hands
		// back the same object. That object was filled in once when the class was initialized.
		return resources;
	}

	/**
	 * Each row pairs a lookup key with its Italian text; for example,
	 * getString("QUEUEBYPASS.CMD.DRIVERTYPE.DESCRIPTION") returns "Specificare 2 o 4". Hints in
	 * the values, such as "true o false", "db2 od oracle" or "file o data", are display strings
	 * only: nothing in this bundle checks option values against them. Several DESCRIPTION values
	 * repeat the same sentence, which says that an authentication alias, or a user name and
	 * password, is required when security is on. Adding an option here means adding both its TITLE
	 * and DESCRIPTION rows, with keys spelled exactly as the callers request them. A misspelled
	 * key surfaces only at lookup time, either as a MissingResourceException or as parent-bundle
	 * text.
	 */
	private static final Object[][] resources = {
			///////////////////////////
			// command group service options
			///////////////////////////

			{ "COMMAND.GROUP.CROSSCELLCONFIGURATION.TITLE",
					"Configurazione di WebSphere Business Monitor tra celle" },
			{
					"COMMAND.GROUP.CROSSCELLCONFIGURATION.DESCRIPTION",
					"Configurare WebSphere Business Monitor per il monitoraggio di eventi da una cella diversa" },

			{ "COMMAND.REGISTERCEISERVER.TITLE",
					"Registrare un'origine servizio per l'evento CEI" },
			{
					"COMMAND.REGISTERCEISERVER.DESCRIPTION",
					"Registrare un servizio per l'evento CEI locale o remoto come origine di eventi" },

			{ "COMMAND.REGISTERCEISERVER.ALIAS.TITLE",
					"Alias per il server o il cluster CEI" },
			{
					"COMMAND.REGISTERCEISERVER.ALIAS.DESCRIPTION",
					"Il nome dell'alias per il server o il cluster CEI in cui il servizio per l'evento CEI è posizionato" },
			{ "COMMAND.REGISTERCEISERVER.DESC.TITLE",
					"Descrizione del server o cluster CEI" },
			{
					"COMMAND.REGISTERCEISERVER.DESC.DESCRIPTION",
					"La descrizione del server o cluster CEI" },
			{ "COMMAND.REGISTERCEISERVER.LOCATION.TITLE",
					"Ubicazione del server o cluster CEI" },
			{
					"COMMAND.REGISTERCEISERVER.LOCATION.DESCRIPTION",
					"Specificare se locale o remoto" },
			{ "COMMAND.REGISTERCEISERVER.HOSTNAME.TITLE",
					"Nome host per il server o cluster CEI" },
			{
					"COMMAND.REGISTERCEISERVER.HOSTNAME.DESCRIPTION",
					"Se il valore di ubicazione è remoto, il nome host è necessario" },
			{ "COMMAND.REGISTERCEISERVER.RMIPORT.TITLE",
					"Numero della porta RMI per il server o cluster CEI" },
			{
					"COMMAND.REGISTERCEISERVER.RMIPORT.DESCRIPTION",
					"Se il valore di ubicazione è remoto, il numero di porta RMI è necessario" },
			{ "COMMAND.REGISTERCEISERVER.SECURITYENABLED.TITLE",
					"La sicurezza globale è abilitata?" },
			{
					"COMMAND.REGISTERCEISERVER.SECURITYENABLED.DESCRIPTION",
					"Specificare true o false " },
			{ "COMMAND.REGISTERCEISERVER.AUTHALIAS.TITLE",
					"Alias di autenticazione" },
			{
					"COMMAND.REGISTERCEISERVER.AUTHALIAS.DESCRIPTION",
					"Se la sicurezza è abilitata, è necessario specificare l'alias di autenticazione oppure il nome utente e la password" },
			{ "COMMAND.REGISTERCEISERVER.USERID.TITLE", "Nome utente" },
			{
					"COMMAND.REGISTERCEISERVER.USERID.DESCRIPTION",
					"Se la sicurezza è abilitata, è necessario specificare l'alias di autenticazione oppure il nome utente e la password" },
			{ "COMMAND.REGISTERCEISERVER.PASSWORD.TITLE",
					"Password per il nome utente" },
			{
					"COMMAND.REGISTERCEISERVER.PASSWORD.DESCRIPTION",
					"Se la sicurezza è abilitata, è necessario specificare l'alias di autenticazione oppure il nome utente e la password" },
			{ "COMMAND.REGISTERCEISERVER.EVENTGROUP.TITLE",
					"Elenco profili del gruppo di eventi" },
			{
					"COMMAND.REGISTERCEISERVER.EVENTGROUP.DESCRIPTION",
					"Se questo parametro viene omesso, verrà selezionato il valore predefinito dal server o cluster CEI" },

			{ "QUEUEBYPASS.CMD.TITLE",
					"Configurare l'origine dati queue bypass" },
			{
					"QUEUEBYPASS.CMD.DESCRIPTION",
					"Creare l'origine dati necessaria all'abilitazione della comunicazione queue bypass con il server WebSphere Business Monitor" },
			{ "QUEUEBYPASS.CMD.CELL.TITLE", "Nome cella di Monitor" },
			{ "QUEUEBYPASS.CMD.CELL.DESCRIPTION",
					"Il nome della cella in cui è installato Monitor" },
			{ "QUEUEBYPASS.CMD.DBTYPE.TITLE", "Tipo di database" },
			{ "QUEUEBYPASS.CMD.DBTYPE.DESCRIPTION", "Specificare db2 od oracle" },
			{ "QUEUEBYPASS.CMD.JDBCPROVIDER.TITLE", "Provider JDBC" },
			{
					"QUEUEBYPASS.CMD.JDBCPROVIDER.DESCRIPTION",
					"Il nome del provider JDBC che supporta il tipo di database. È necessario definire il provider JDBC nell'ambito della cella" },
			{ "QUEUEBYPASS.CMD.DRIVERTYPE.TITLE", "Tipo di driver" },
			{ "QUEUEBYPASS.CMD.DRIVERTYPE.DESCRIPTION",
					"Specificare 2 o 4" },
			{ "QUEUEBYPASS.CMD.DBNAME.TITLE", "Nome del database" },
			{ "QUEUEBYPASS.CMD.DBNAME.DESCRIPTION",
					"Il nome del database di Monitor" },
			{ "QUEUEBYPASS.CMD.SERVERNAME.TITLE",
					"Nome del server database" },
			{ "QUEUEBYPASS.CMD.SERVERNAME.DESCRIPTION",
					"Il nome host del server database" },
			{ "QUEUEBYPASS.CMD.SERVERPORT.TITLE",
					"Porta del server database" },
			{ "QUEUEBYPASS.CMD.SERVERPORT.DESCRIPTION",
					"La porta per il server database" },
			{ "QUEUEBYPASS.CMD.SECURITYENABLED.TITLE",
					"La sicurezza globale è abilitata?" },
			{ "QUEUEBYPASS.CMD.SECURITYENABLED.DESCRIPTION",
					"Specificare true o false " },
			{ "QUEUEBYPASS.CMD.AUTHALIAS.TITLE",
					"Alias di autenticazione" },
			{
					"QUEUEBYPASS.CMD.AUTHALIAS.DESCRIPTION",
					"Se la sicurezza è abilitata, è necessario specificare l'alias di autenticazione oppure il nome utente e la password" },
			{ "QUEUEBYPASS.CMD.USERID.TITLE", "Nome utente" },
			{
					"QUEUEBYPASS.CMD.USERID.DESCRIPTION",
					"Se la sicurezza è abilitata, è necessario specificare l'alias di autenticazione oppure il nome utente e la password" },
			{ "QUEUEBYPASS.CMD.PASSWORD.TITLE",
					"Password per il nome utente" },
			{
					"QUEUEBYPASS.CMD.PASSWORD.DESCRIPTION",
					"Se la sicurezza è abilitata, è necessario specificare l'alias di autenticazione oppure il nome utente e la password" },

			{ "QUEUEBASED.DEST.CMD.TITLE",
					"Configurare la comunicazione basata su coda sulla destinazione dell'evento" },
			{
					"QUEUEBASED.DEST.CMD.DESCRIPTION",
					"Creare il bus esterno necessario all'abilitazione della comunicazione basata su coda tra il server WebSphere Business Monitor e un servizio di evento CEI" },
			{ "QUEUEBASED.DEST.CMD.REMOTE.CELL.TITLE",
					"Nome della cella remota" },
			{
					"QUEUEBASED.DEST.CMD.REMOTE.CELL.DESCRIPTION",
					"Il nome della cella del servizio di evento CEI remoto" },
			{ "QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.TITLE",
					"Nome del cluster remoto" },
			{
					"QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.DESCRIPTION",
					"Il nome cluster del servizio di evento CEI remoto. È necessario specificare cluster oppure node e server" },
			{ "QUEUEBASED.DEST.CMD.REMOTE.NODE.TITLE", "Nome del nodo remoto" },
			{
					"QUEUEBASED.DEST.CMD.REMOTE.NODE.DESCRIPTION",
					"Il nome del nodo del servizio di evento CEI remoto. È necessario specificare cluster oppure node e server" },
			{ "QUEUEBASED.DEST.CMD.REMOTE.SERVER.TITLE",
					"Nome del server remoto" },
			{
					"QUEUEBASED.DEST.CMD.REMOTE.SERVER.DESCRIPTION",
					"Il nome server del servizio di evento CEI remoto. È necessario specificare cluster oppure node e server" },
			{ "QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.TITLE",
					"Nome dell'host remoto" },
			{ "QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.DESCRIPTION",
					"Il nome host del servizio di evento CEI remoto" },
			{ "QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.TITLE",
					"Numero della porta dell'endpoint SIB remoto" },
			{
					"QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.DESCRIPTION",
					"Il nome della porta dell'endpoint SIB del servizio di evento CEI remoto" },
			{ "QUEUEBASED.DEST.CMD.SECURITYENABLED.TITLE",
					"La sicurezza globale è abilitata?" },
			{
					"QUEUEBASED.DEST.CMD.SECURITYENABLED.DESCRIPTION",
					"Specificare true o false " },
			{ "QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.TITLE",
					"Alias di autenticazione per il collegamento del bus" },
			{
					"QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.DESCRIPTION",
					"Se la sicurezza è abilitata, è necessario specificare l'alias di autenticazione oppure il nome utente e la password" },
			{ "QUEUEBASED.DEST.CMD.LINK.USERID.TITLE",
					"Nome utente per il collegamento del bus" },
			{
					"QUEUEBASED.DEST.CMD.LINK.USERID.DESCRIPTION",
					"Se la sicurezza è abilitata, è necessario specificare l'alias di autenticazione oppure il nome utente e la password" },
			{ "QUEUEBASED.DEST.CMD.LINK.PASSWORD.TITLE",
					"Password per il nome utente del collegamento del bus" },
			{
					"QUEUEBASED.DEST.CMD.LINK.PASSWORD.DESCRIPTION",
					"Se la sicurezza è abilitata, è necessario specificare l'alias di autenticazione oppure il nome utente e la password" },

			{ "QUEUEBASED.SRC.CMD.TITLE",
					"Configurare la comunicazione basata sulla coda sull'origine dell'evento" },
			{
					"QUEUEBASED.SRC.CMD.DESCRIPTION",
					"Creare il bus SI e il bus esterno necessario per l'abilitazione della comunicazione basata su coda tra l'origine dell'evento corrente e il server WebSphere Business Monitor" },
			{ "QUEUEBASED.SRC.CMD.CLUSTER.TITLE", "Nome del cluster" },
			{
					"QUEUEBASED.SRC.CMD.CLUSTER.DESCRIPTION",
					"Il cluster da aggiungere al bus SI. È necessario specificare cluster oppure node e server" },
			{ "QUEUEBASED.SRC.CMD.NODE.TITLE", "Nome del nodo" },
			{
					"QUEUEBASED.SRC.CMD.NODE.DESCRIPTION",
					"Il nodo da aggiungere al bus SI. È necessario specificare cluster oppure node e server" },
			{ "QUEUEBASED.SRC.CMD.SERVER.TITLE", "Nome del server" },
			{
					"QUEUEBASED.SRC.CMD.SERVER.DESCRIPTION",
					"Il nome server da aggiungere al bus SI. È necessario specificare cluster oppure node e server" },
			{ "QUEUEBASED.SRC.CMD.MON.CELL.TITLE", "Nome cella di Monitor" },
			{ "QUEUEBASED.SRC.CMD.MON.CELL.DESCRIPTION",
					"Il nome della cella del server Monitor" },
			{ "QUEUEBASED.SRC.CMD.MON.CLUSTER.TITLE",
					"Nome cluster di Monitor" },
			{
					"QUEUEBASED.SRC.CMD.MON.CLUSTER.DESCRIPTION",
					"Il nome del cluster del server Monitor. È necessario specificare cluster oppure node e server" },
			{ "QUEUEBASED.SRC.CMD.MON.NODE.TITLE", "Nome nodo di Monitor" },
			{
					"QUEUEBASED.SRC.CMD.MON.NODE.DESCRIPTION",
					"Il nome del nodo del server Monitor. È necessario specificare cluster oppure node e server" },
			{ "QUEUEBASED.SRC.CMD.MON.SERVER.TITLE",
					"Nome server di Monitor" },
			{
					"QUEUEBASED.SRC.CMD.MON.SERVER.DESCRIPTION",
					"Il nome server del server Monitor. È necessario specificare cluster oppure node e server" },
			{ "QUEUEBASED.SRC.CMD.MON.HOSTNAME.TITLE",
					"Nome host di Monitor" },
			{ "QUEUEBASED.SRC.CMD.MON.HOSTNAME.DESCRIPTION",
					"Il nome host del server Monitor" },
			{ "QUEUEBASED.SRC.CMD.MON.SIBENDPOINT.TITLE",
					"Numero porta dell'endpoint SIB di Monitor" },
			{
					"QUEUEBASED.SRC.CMD.MON.SIBENDPOINT.DESCRIPTION",
					"Il numero della porta dell'endpoint SIB del server Monitor" },
			{ "QUEUEBASED.SRC.CMD.SECURITYENABLED.TITLE",
					"La sicurezza globale è abilitata?" },
			{
					"QUEUEBASED.SRC.CMD.SECURITYENABLED.DESCRIPTION",
					"Specificare true o false " },
			{ "QUEUEBASED.SRC.CMD.BUS.AUTHALIAS.TITLE",
					"Alias di autenticazione per il bus SI" },
			{
					"QUEUEBASED.SRC.CMD.BUS.AUTHALIAS.DESCRIPTION",
					"Se la sicurezza è abilitata, è necessario specificare l'alias di autenticazione oppure il nome utente e la password" },
			{ "QUEUEBASED.SRC.CMD.BUS.USERID.TITLE",
					"Nome utente per il bus SI" },
			{
					"QUEUEBASED.SRC.CMD.BUS.USERID.DESCRIPTION",
					"Se la sicurezza è abilitata, è necessario specificare l'alias di autenticazione oppure il nome utente e la password" },
			{ "QUEUEBASED.SRC.CMD.BUS.PASSWORD.TITLE",
					"Password per il nome utente del bus SI" },
			{
					"QUEUEBASED.SRC.CMD.BUS.PASSWORD.DESCRIPTION",
					"Se la sicurezza è abilitata, è necessario specificare l'alias di autenticazione oppure il nome utente e la password" },
			{ "QUEUEBASED.SRC.CMD.LINK.AUTHALIAS.TITLE",
					"Alias di autenticazione per il collegamento del bus" },
			{
					"QUEUEBASED.SRC.CMD.LINK.AUTHALIAS.DESCRIPTION",
					"Se la sicurezza è abilitata, è necessario specificare l'alias di autenticazione oppure il nome utente e la password" },
			{ "QUEUEBASED.SRC.CMD.LINK.USERID.TITLE",
					"Nome utente per il collegamento del bus" },
			{
					"QUEUEBASED.SRC.CMD.LINK.USERID.DESCRIPTION",
					"Se la sicurezza è abilitata, è necessario specificare l'alias di autenticazione oppure il nome utente e la password" },
			{ "QUEUEBASED.SRC.CMD.LINK.PASSWORD.TITLE",
					"Password per il nome utente del collegamento del bus" },
			{
					"QUEUEBASED.SRC.CMD.LINK.PASSWORD.DESCRIPTION",
					"Se la sicurezza è abilitata, è necessario specificare l'alias di autenticazione oppure il nome utente e la password" },
			{ "QUEUEBASED.SRC.CMD.MESSAGESTORE.TITLE", "Tipo di archivio messaggi" },
			{ "QUEUEBASED.SRC.CMD.MESSAGESTORE.DESCRIPTION",
					"Specificare file o data" },
			{ "QUEUEBASED.SRC.CMD.DATA.JNDINAME.TITLE",
					"Nome JNDI dell'origine dati" },
			{
					"QUEUEBASED.SRC.CMD.DATA.JNDINAME.DESCRIPTION",
					"Se messageStore è impostato su data, è necessario impostare il nome JNDI dell'origine dati" },
			{ "QUEUEBASED.SRC.CMD.DATA.AUTHALIAS.TITLE",
					"Alias di autenticazione dell'origine dati" },
			{
					"QUEUEBASED.SRC.CMD.DATA.AUTHALIAS.DESCRIPTION",
					"Se messageStore è impostato su data, è necessario specificare l'alias di autenticazione per l'origine dati" },
			{ "QUEUEBASED.SRC.CMD.DATA.SCHEMA.TITLE",
					"Nome dello schema del database" },
			{ "QUEUEBASED.SRC.CMD.DATA.SCHEMA.DESCRIPTION",
					"Se messageStore è impostato su data, è possibile specificare il nome dello schema" },
			{ "QUEUEBASED.SRC.CMD.DATA.CREATETABLES.TITLE",
					"Creare automaticamente delle tabelle per l'archiviazione dati?" },
			{
					"QUEUEBASED.SRC.CMD.DATA.CREATETABLES.DESCRIPTION",
					"Se messageStore è impostato su data, è possibile specificare true o false" } };
}

/*
 * Provides the Italian-locale strings for the cross-cell configuration commands, served through
 * ListResourceBundle when getBundle resolves a request for an Italian locale to this _it class.
 * getContents exposes one static table of key/text pairs, which the bundle loads into its lookup
 * map on first use. The table carries the same keys, in the same order, as the Hungarian bundle.
 * These are a command-group title and description, then the REGISTER.CEISERVER.CMD and
 * QUEUEBASED.DEST.CMD entries, with one TITLE and one DESCRIPTION for each command and parameter.
 */
package com.ibm.wbimonitor.admin.command.crosscell.nls;

import java.util.ListResourceBundle;

/**
 * Stateless apart from the static table. The _it suffix is what ties this class to Italian
 * locales. Country variants such as it_CH that have no class of their own fall back to this
 * bundle, and keys absent here fall back to the parent bundle.
 */
public class ResourcesLocal_it extends ListResourceBundle
{

	/**
	 * Not one of the bundle's entries, so getString cannot return it. Because it is a static final
	 * String literal, it is inlined into any class that reads it.
	 */
	public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";
	
	/**
	 * Invoked by the ListResourceBundle base class during its lazy load, not on every lookup;
	 * after that, keys are answered from the loaded map. A null key or value in any row makes that
	 * load throw.
	 */
	protected Object[][] getContents()
    {
    	// Hands out the static array directly, so all instances of this bundle read the same rows.
    	// Nothing in the class modifies those rows after initialization.
    	return resources;
	}
      
    /**
     * Rows pair a key with its Italian text. Unlike the Hungarian table, accented letters appear
     * literally rather than as Unicode escape sequences, so this file must be compiled with the
     * encoding it was saved in, or those characters come out garbled. The AUTHALIAS, USERID and
     * PASSWORD descriptions repeat the same sentence verbatim, and the SECURITYENABLED rows are
     * identical across both commands. Reworded text has to be changed in every copy.
     */
    private static final Object[][] resources = {
        {
			"COMMAND.GROUP.CROSSCELLCONFIGURATION.TITLE",
			"Configurazione di WebSphere Business Monitor Cross-cell"
		},
        {
			"COMMAND.GROUP.CROSSCELLCONFIGURATION.DESCRIPTION",
			"Configurare WebSphere Business Monitor per il monitoraggio degli eventi da un'altra cella" 
		},
		{
			"REGISTER.CEISERVER.CMD.TITLE", 
			"Registrare un'origine servizio per l'evento CEI"
		},
		{
			"REGISTER.CEISERVER.CMD.DESCRIPTION", 
			"Registrare un servizio per l'evento CEI locale o remoto come origine di eventi"
		},
		{
			"REGISTER.CEISERVER.CMD.ALIAS.TITLE", 
			"Alias per il server o il cluster CEI"
		},
		{
			"REGISTER.CEISERVER.CMD.ALIAS.DESCRIPTION", 
			"Il nome dell'alias per il server o il cluster CEI in cui il servizio per l'evento CEI è posizionato"
		},
		{
			"REGISTER.CEISERVER.CMD.DESC.TITLE", 
			"Descrizione del server o cluster CEI"
		},
		{
			"REGISTER.CEISERVER.CMD.DESC.DESCRIPTION", 
			"La descrizione del server o cluster CEI"
		},
		{
			"REGISTER.CEISERVER.CMD.LOCATION.TITLE", 
			"Ubicazione del server o cluster CEI"
		},
		{
			"REGISTER.CEISERVER.CMD.LOCATION.DESCRIPTION", 
			"Specificare se locale o remoto"
		},
		{
			"REGISTER.CEISERVER.CMD.HOSTNAME.TITLE", 
			"Nome host per il server o cluster CEI"
		},
		{
			"REGISTER.CEISERVER.CMD.HOSTNAME.DESCRIPTION", 
			"Se il valore di ubicazione è remoto, il nome host è necessario"
		},
		{
			"REGISTER.CEISERVER.CMD.RMIPORT.TITLE", 
			"Numero della porta RMI per il server o cluster CEI"
		},
		{
			"REGISTER.CEISERVER.CMD.RMIPORT.DESCRIPTION", 
			"Se il valore di ubicazione è remoto, il numero di porta RMI è necessario"
		},
		{
			"REGISTER.CEISERVER.CMD.SECURITYENABLED.TITLE", 
			"La sicurezza globale è abilitata?"
		},
		{
			"REGISTER.CEISERVER.CMD.SECURITYENABLED.DESCRIPTION",
			"Specificare true o false"
		},
		{
			"REGISTER.CEISERVER.CMD.AUTHALIAS.TITLE",
			"Alias di autenticazione"
		},
		{
			"REGISTER.CEISERVER.CMD.AUTHALIAS.DESCRIPTION",
			"Se la sicurezza è abilitata, è necessario specificare l'alias di autenticazione oppure il nome utente e la password per il cluster o server CEI remoto"
		},
		{
			"REGISTER.CEISERVER.CMD.USERID.TITLE",
			"Nome utente"
		},
		{
			"REGISTER.CEISERVER.CMD.USERID.DESCRIPTION",
			"Se la sicurezza è abilitata, è necessario specificare l'alias di autenticazione oppure il nome utente e la password per il cluster o server CEI remoto"
		},
		{
			"REGISTER.CEISERVER.CMD.PASSWORD.TITLE",
			"Password per il nome utente"
		},
		{
			"REGISTER.CEISERVER.CMD.PASSWORD.DESCRIPTION",
			"Se la sicurezza è abilitata, è necessario specificare l'alias di autenticazione oppure il nome utente e la password per il cluster o server CEI remoto"
		},
		{
			"REGISTER.CEISERVER.CMD.CLUSTER.TITLE", 
			"Nome del cluster"
		},
		{
			"REGISTER.CEISERVER.CMD.CLUSTER.DESCRIPTION",
			"Il nome cluster del servizio di evento CEI. È necessario specificare il cluster oppure il server e il nodo"
		},
		{
			"REGISTER.CEISERVER.CMD.SERVER.TITLE", 
			"Nome del server"
		},
		{
			"REGISTER.CEISERVER.CMD.SERVER.DESCRIPTION",
			"Il nome server del servizio di evento CEI. È necessario specificare il cluster oppure il server e il nodo"
		},
		{
			"REGISTER.CEISERVER.CMD.NODE.TITLE", 
			"Nome del nodo"
		},
		{
			"REGISTER.CEISERVER.CMD.NODE.DESCRIPTION",
			"Il nome del nodo del servizio di evento CEI. È necessario specificare il cluster oppure il server e il nodo"
		},
		{
			"REGISTER.CEISERVER.CMD.EVENTGROUP.TITLE", 
			"Elenco profili del gruppo di eventi"
		},
		{
			"REGISTER.CEISERVER.CMD.EVENTGROUP.DESCRIPTION",
			"Se questo parametro viene omesso, verrà selezionato il valore predefinito dal server o cluster CEI"
		},
		{
			"QUEUEBASED.DEST.CMD.TITLE",
			"Configurare la comunicazione queue-based della destinazione dell'evento"
		},
		{
			"QUEUEBASED.DEST.CMD.DESCRIPTION", 
			"Creare il bus esterno necessario all'abilitazione della comunicazione queue-based tra il server WebSphere Business Monitor e un servizio di evento CEI"
		},
		{
			"QUEUEBASED.DEST.CMD.REMOTE.CELL.TITLE",
			"Nome della cella remota"
		},
		{
			"QUEUEBASED.DEST.CMD.REMOTE.CELL.DESCRIPTION", 
			"Il nome della cella del servizio di evento CEI remoto"
		},
		{
			"QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.TITLE", 
			"Nome del cluster remoto"
		},
		{
			"QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.DESCRIPTION", 
			"Il nome cluster del servizio di evento CEI remoto. È necessario specificare il cluster oppure il server e il nodo"
		},
		{
			"QUEUEBASED.DEST.CMD.REMOTE.NODE.TITLE",
			"Nome del nodo remoto"
		},
		{
			"QUEUEBASED.DEST.CMD.REMOTE.NODE.DESCRIPTION", 
			"Il nome del nodo del servizio di evento CEI remoto. È necessario specificare il cluster oppure il server e il nodo"
		},
		{
			"QUEUEBASED.DEST.CMD.REMOTE.SERVER.TITLE", 
			"Nome del server remoto"
		},
		{
			"QUEUEBASED.DEST.CMD.REMOTE.SERVER.DESCRIPTION", 
			"Il nome server del servizio di evento CEI remoto. È necessario specificare il cluster oppure il server e il nodo"
		},
		{
			"QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.TITLE", 
			"Nome dell'host remoto"
		},
		{
			"QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.DESCRIPTION", 
			"Il nome host del servizio di evento CEI remoto"
		},
		{
			"QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.TITLE", 
			"Numero della porta dell'endpoint SIB remoto"
		},
		{
			"QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.DESCRIPTION", 
			"Il numero della porta dell'endpoint SIB (service integration number) del servizio di evento CEI remoto"
		},
		{
			"QUEUEBASED.DEST.CMD.SECURITYENABLED.TITLE", 
			"La sicurezza globale è abilitata?"
		},
		{
			"QUEUEBASED.DEST.CMD.SECURITYENABLED.DESCRIPTION",
			"Specificare true o false"
		},
		{
			"QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.TITLE",
			"Alias di autenticazione per il collegamento al bus"
		},
		{
			"QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.DESCRIPTION",
			"Se la sicurezza è abilitata, è necessario specificare l'alias di autenticazione oppure il nome utente e la password per il collegamento SIB (Service Integration Bus, bus di integrazione servizi) tra il bus SI remoto e il bus SI di monitoraggio"
		},
		{
			"QUEUEBASED.DEST.CMD.LINK.USERID.TITLE",
			"Nome utente per il collegamento al bus"
		},
		{
			"QUEUEBASED.DEST.CMD.LINK.USERID.DESCRIPTION",
			"Se la sicurezza è abilitata, è necessario specificare l'alias di autenticazione oppure il nome utente e la password per il collegamento SIB (Service Integration Bus, bus di integrazione servizi) tra il bus SI remoto e il bus SI di monitoraggio"
		},
		{
			"QUEUEBASED.DEST.CMD.LINK.PASSWORD.TITLE",
			"Password per il nome utente del collegamento al bus"
		},
		{
			"QUEUEBASED.DEST.CMD.LINK.PASSWORD.DESCRIPTION",
			"Se la sicurezza è abilitata, è necessario specificare l'alias di autenticazione oppure il nome utente e la password per il collegamento SIB (Service Integration Bus, bus di integrazione servizi) tra il bus SI remoto e il bus SI di monitoraggio"
		}

    };
}

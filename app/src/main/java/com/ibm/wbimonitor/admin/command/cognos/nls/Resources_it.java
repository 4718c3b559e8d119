/*
 * Supplies Italian display text for a set of administration commands and their parameters. The
 * text covers deploying, removing and migrating a service, setting a dispatcher URI, adding a
 * cluster member, setting database and admin credentials, and managing cubes. Callers never use
 * the class directly: ResourceBundle.getBundle picks it by its _it suffix when the requested
 * locale is Italian, and the base class then calls getContents to fill its lookup table. A key not
 * found here is searched for in the parent bundle chain, and getString throws
 * MissingResourceException if no bundle holds it.
 */
package com.ibm.wbimonitor.admin.command.cognos.nls;

import java.util.ListResourceBundle;

/**
 * Holds no instance state, since every lookup goes through the static table below, so every
 * instance of this bundle returns the same text for a given key.
 */
public class Resources_it extends ListResourceBundle{
	/**
	 * A compile-time constant kept outside the key/value table, so getString never returns it, and
	 * code that reads it gets the value inlined at compile time.
	 */
	public final static String COPYRIGHT = "Copyright IBM Corporation 2010,2013.";

	/**
	 * ListResourceBundle calls this itself on the first key lookup and copies each pair into its
	 * own map, so the row order below has no effect on which text is found. A row with a null key
	 * or null value would make that loading throw NullPointerException.
	 */
	@Override
	protected Object[][] getContents() {
		// Returns the shared static array itself rather than a copy. The array is fully built
		// during class initialization, before any instance can call this, even though it is
		// declared further down.
		return resources;
	}
	
    private static final Object [][] resources = {
    	
    	// Command Group Help

        { "COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.TITLE",
          "Distribuzione del servizio Cognos IBM Business Monitor" },
        { "COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.DESCRIPTION",
          "Comandi e attivit\u00E0 di distribuzione Cognos IBM Business Monitor" },

		// ---------- Deploy Cognos service command ----------

		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.TITLE",
		  "Distribuisci il servizio Cognos" },
		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.DESCRIPTION",
		  "Distribuire il servizio Cognos"},

		// ---------- Remove Cognos service command ----------
		
		{ "COMMAND.WBMREMOVECOGNOSSERVICE.TITLE",
		  "Rimuovi il servizio Cognos" },
		{ "COMMAND.WBMREMOVECOGNOSSERVICE.DESCRIPTION",
		  "Rimuovere il servizio Cognos"},

		// ---------- Migrate Cognos service command ----------
		
		{ "COMMAND.WBMMIGRATECOGNOSSERVICE.TITLE",
		  "Migra il servizio Cognos" },
		{ "COMMAND.WBMMIGRATECOGNOSSERVICE.DESCRIPTION",
		  "Migrare il servizio Cognos"},

		// ---------- Deploy Cognos service command parameters ----------

		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.CLUSTER.TITLE",
		  "Cluster di destinazione per il servizio Cognos" },
		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.CLUSTER.DESCRIPTION",
		  "Il cluster in cui il servizio Cognos verr\u00E0 distribuito (NON specificare il server o nodo)" },

		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.SERVER.TITLE",
		  "Server di destinazione per il servizio Cognos" },
		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.SERVER.DESCRIPTION",
		  "Il server in cui il servizio Cognos verr\u00E0 distribuito (specificare anche il nodo, ma NON il cluster)" },
				  
		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.NODE.TITLE",
		  "Nodo di destinazione per il servizio Cognos" },
		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.NODE.DESCRIPTION",
		  "Il nodo in cui il servizio Cognos verr\u00E0 distribuito (specificare anche il server, ma NON il cluster)" },
		
		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.DBNAME.TITLE",
		  "Il nome del database dell'archivio dei contenuti" },
		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.DBNAME.DESCRIPTION",
	  	  "Il nome del database o del servizio utilizzato per l'archivio di contenuti Cognos" },

		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERNAME.TITLE",
		  "Il nome utente per il database dell'archivio di contenuti" },
		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERNAME.DESCRIPTION",
		  "Il nome utente utilizzato per accedere al database dell'archivio di contenuti Cognos" },

		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERPASSWORD.TITLE",
		  "La password dell'utente del database" },
		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERPASSWORD.DESCRIPTION",
		  "La password del nome utente utilizzato per accedere all'archivio di contenuti Cognos" },

 		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINNAMESPACE.TITLE",
		  "Lo spazio nomi per l'accesso all'amministrazione Cognos [predefinito=WBM_Provider]" },
		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINNAMESPACE.DESCRIPTION",
		  "Lo spazio nomi contenente il nome utente  utilizzato per accedere all'amministrazione Cognos" },
		
		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINUSERNAME.TITLE",
		  "Il nome utente per l'accesso all'amministrazione Cognos" },
		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINUSERNAME.DESCRIPTION",
	  	  "Il nome utente utilizzato per accedere all'amministrazione Cognos" },

		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINPASSWORD.TITLE",
		  "La password dell'utente admin Cognos" },
		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINPASSWORD.DESCRIPTION",
		  "La password del nome utente utilizzato per accedere all'amministrazione Cognos" },

		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.INSTALLROOT.TITLE",
		  "Directory della root di installazione di Cognos" },
		{ "COMMAND.WBMDEPLOYCOGNOSSERVICE.INSTALLROOT.DESCRIPTION",
		  "La directory della root in cui \u00E8 stato installato Cognos (specificare se Cognos non \u00E8 stato installato con IBM Business Monitor)" },
				  
		// ---------- Set Cognos dispatcher URI command ----------

		{ "COMMAND.WBMSETCOGNOSDISPATCHER.TITLE",
		  "URI dispatcher Cognos" },
		{ "COMMAND.WBMSETCOGNOSDISPATCHER.DESCRIPTION",
		  "Fornire l'URI del dispatcher Cognos"},

		// ---------- Set Cognos dispatcher URI parameters ----------

		{ "COMMAND.WBMSETCOGNOSDISPATCHER.DISPURI.DESCRIPTION",
		  "L'URI del dispatcher utilizzato per inviare comandi del gestore di framework a Cognos"},
		{ "COMMAND.WBMSETCOGNOSDISPATCHER.DISPURI.TITLE",
		  "URI del dispatcher Cognos" },

					  
		// ---------- Create Cognos member command ----------

		{ "COMMAND.WBMCREATECOGNOSMEMBER.TITLE",
		  "Aggiungere un membro del cluster Cognos"},
		{ "COMMAND.WBMCREATECOGNOSMEMBER.DESCRIPTION",
		  "Aggiunge il nuovo membro del cluster a un cluster Cognos se Cognos viene distribuito al cluster."},

		// ---------- Display properties tasks ---------

	    { "wbmSetCognosDatabaseUser.TITLE",
			"Impostare il nome utente e la password del database Cognos" },
		{ "wbmSetCognosDatabaseUser.DESCRIPTION",
			"Accedere al database per l'archivio dei contenuti Cognos" },
		{ "wbmSetCognosAdminUser.TITLE",
			"Impostare l'utente e la password di amministrazione Cognos" },
		{ "wbmSetCognosAdminUser.DESCRIPTION",
			"Accedere alle funzioni di amministrazione Cognos dalle azioni del ciclo di vita di Monitor" },

		// Adminstration Tasks 
		{ "wbmCreateCognosCubes.TITLE", 
			"Creare cubi nel servizio Cognos" },
		{ "wbmCreateCognosCubes.DESCRIPTION",  
			"Creare cubi nel servizio Cognos" },
		{ "wbmRemoveCognosCubes.TITLE", 
			"Rimuovere cubi dal servizio Cognos" },
		{ "wbmRemoveCognosCubes.DESCRIPTION",  
			"Rimuovere cubi dal servizio Cognos" },
		{ "wbmPurgeCognosCubes.TITLE", 
			"Eliminare cubi dal servizio Cognos" },
		{ "wbmPurgeCognosCubes.DESCRIPTION",
			"Eliminare cubi dal servizio Cognos" },
		{ "wbmGetCognosCubes.TITLE", 
			"Ottenere cubi dal servizio Cognos" },
		{ "wbmGetCognosCubes.DESCRIPTION",  
			"Ottenere cubi sul servizio Cognos" },
		{ "wbmGetCognosCubeStatus.TITLE",  
			"Ottenere lo stato del cubo" },
		{ "wbmGetCognosCubeStatus.DESCRIPTION",
			"Ottenere lo stato di un cubo dal servizio Cognos" },
		{ "wbmGetCognosStatus.TITLE",
			"Stato Cognos" },
		{ "wbmGetCognosStatus.DESCRIPTION",
			"Ottenere lo stato del servizio Cognos" },
		{ "wbmPublishCognosCubesAllVersion.TITLE",
			"Pubblicare i cubi Cognos per tutte le versioni di modello di monitoraggio sul servizio Cognos" },
		{ "wbmPublishCognosCubesAllVersion.DESCRIPTION",
			"Pubblicare i cubi Cognos per tutte le versioni di modello di monitoraggio sul servizio Cognos" },
		{ "wbmUpdatePackageSecurity.TITLE",
			"Aggiornare le impostazioni di sicurezza dei pacchetti Cognos per tutte le versioni di modello di monitoraggio sul servizio Cognos" },
		{ "wbmUpdatePackageSecurity.DESCRIPTION",
			"Aggiornare le impostazioni di sicurezza dei pacchetti Cognos per tutte le versioni di modello di monitoraggio sul servizio Cognos" },
				
		{ "wbmClearCognosCache.TITLE", 
			"Cancellare i dati della cache dei cubi per un pacchetto pubblicato in Cognos" },
		{ "wbmClearCognosCache.DESCRIPTION",  
			"Cancellare i dati della cache dei cubi per un pacchetto pubblicato in Cognos" },


		// Administration Task Parameters
		{ "modelID.TITLE", 
			"ID modello" },
		{ "modelID.DESCRIPTION",  
			"ID modello" },
		{ "versionDate.TITLE", 
			"Data versione" },
		{ "versionDate.DESCRIPTION", 
			"Data versione in formato numerico esteso" },
		{ "option.TITLE", 
			"opzione stato" },
		{ "option.DESCRIPTION", 
			"Opzione stato" },
		{ "bitMode.TITLE", 
			"modalit\u00e0 bit architettura piattaforma (32 o 64)" },
		{ "bitMode.DESCRIPTION",  
			"modalit\u00e0 bit architettura piattaforma (32 o 64)" },
		{ "contextRoot.TITLE", 
			"La root di contesto utilizzata per l'applicazione Cognos" },
		{ "contextRoot.DESCRIPTION", 
			"La root di contesto utilizzata per l'applicazione Cognos" },		
  };  
}

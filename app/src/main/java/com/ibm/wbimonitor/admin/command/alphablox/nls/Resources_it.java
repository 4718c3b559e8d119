package com.ibm.wbimonitor.admin.command.alphablox.nls;

import java.util.ListResourceBundle;

/**
 * These messages are the titles and descriptions of the command groups
 * and commands.
 */
public class Resources_it extends ListResourceBundle {

	/**
	 * ListResourceBundle builds its key table from this array the first time a message is looked
	 * up, so the array has to hold only two-element rows of a String key and a non-null value. A
	 * null key or value makes that first lookup throw a NullPointerException. If a key appeared
	 * twice, the later row would replace the earlier one in the table.
	 */
	@Override
    protected Object[][] getContents() {
        // The shared static array is returned without copying. Changes made to it after the bundle
        // has built its table would not show up in lookups.
        return resources;
    }

    public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";

	// "<key>", "<message>"

    private static final Object[][] resources =
    {
    	{"COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.TITLE", "WebSphere Business Monitor Alphablox Service Deployment"},
    	{"COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.DESCRIPTION", "Comandi e attivit\u00E0 di WebSphere Business Monitor Alphablox"},



    	{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.TITLE", "Distribuzione del servizio Alphablox"},
      	{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.DESCRIPTION", "Distribuire il servizio Alphablox"},
      	{"COMMAND.WBMREMOVEALPHABLOXSERVICE.TITLE", "Rimozione del servizio Alphablox"},
      	{"COMMAND.WBMREMOVEALPHABLOXSERVICE.DESCRIPTION", "Rimuovere il servizio Alphablox"},
      	{"COMMAND.WBMMIGRATEALPHABLOXSERVICE.TITLE", "Migrazione del servizio Alphablox"},
      	{"COMMAND.WBMMIGRATEALPHABLOXSERVICE.DESCRIPTION", "Migrare il servizio Alphablox"},
      	{"COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTER.TITLE", "Cluster di destinazione per il servizio Alphablox"},
        {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTER.DESCRIPTION", "Il cluster in cui il servizio Alphablox verr\u00E0 distribuito (NON specificare il server o nodo)"},
        {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.SERVER.TITLE", "Server di destinazione per il servizio Alphablox"},
        {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.SERVER.DESCRIPTION", "Il server in cui il servizio Alphablox verr\u00E0 distribuito (specificare anche il nodo, ma NON il cluster)"},
        {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.NODE.TITLE", "Nodo di destinazione per il servizio Alphablox"},
        {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.NODE.DESCRIPTION", "Il nodo in cui il servizio Alphablox verr\u00E0 distribuito (specificare anche il server, ma NON il cluster)"},

        {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINNAME.TITLE", "Nome utente per l'amministratore Alphablox"},
        {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINNAME.DESCRIPTION", "Un nome utente con diritti di amministratore nella console di gestione Alphablox"},
        {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINPASSWORD.TITLE", "Password per l'amministratore Alphablox"},
        {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINPASSWORD.DESCRIPTION", "La password per il nome utente specificato"},


        {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINNAME.TITLE", "Nome utente per l'amministratore di WebSphere Application Server"},
        {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINNAME.DESCRIPTION", "Un nome utente con diritti di amministratore nella console di gestione WebSphere Application Server"},
        {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINPASSWORD.TITLE", "Password per l'amministratore WebSphere Application Server"},
        {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINPASSWORD.DESCRIPTION", "La password per il nome utente specificato"},
        {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.SCHEMA.TITLE", "Qualificatore di schema del database"},
        {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.SCHEMA.DESCRIPTION", "Il qualificatore di schema utilizzato per accedere alle tabelle del database Business Monitor (necessario quando Business Monitor non \u00E8 installato)"},

        {"COMMAND.WBMCHECKALPHABLOXINSTALL.TITLE", "Nodo di controllo per l'installazione di Alphablox"},
        {"COMMAND.WBMCHECKALPHABLOXINSTALL.DESCRIPTION", "Nodo di controllo per l'installazione di Alphablox"},
        {"COMMAND.WBMCHECKALPHABLOXINSTALL.TEST.TITLE", "Stringa di verifica da inviare al nodo"},
        {"COMMAND.WBMCHECKALPHABLOXINSTALL.TEST.DESCRIPTION", "Stringa di verifica da inviare al nodo"},

        {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.ISCLUSTER.TITLE", "Questa distribuzione \u00E8 un cluster Alphablox"},
        {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.ISCLUSTER.DESCRIPTION", "Questa distribuzione di Alphablox sar\u00E0 in un cluster di server Alphablox."},
        {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTERPORT.TITLE", "La porta utilizzata per questo cluster Alphablox"},
        {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTERPORT.DESCRIPTION", "La porta utilizzata per i server Alphablox per comunicare tra loro in un cluster."},
        {"COMMAND.WBMCREATEALPHABLOXMEMBER.TITLE", "Crea un membro del cluster Alphablox"},
        {"COMMAND.WBMCREATEALPHABLOXMEMBER.DESCRIPTION", "Aggiunge il nuovo membro del cluster a un cluster Alphablox se Alphablox viene distribuito al cluster."}
    };

}

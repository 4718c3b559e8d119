/*
 * Supplies Italian text for the titles and descriptions of a set of administrative configuration
 * commands and their parameters, packaged as a Java ListResourceBundle. Under the standard
 * ResourceBundle naming rule, the _it suffix makes this class the match for the base name
 * com.ibm.wbimonitor.admin.command.nls.Resources when an Italian locale is requested.
 * ListResourceBundle obtains the entries by calling getContents, which hands back the static
 * resources table. Callers then read each string by key, for example with getString. The table is
 * built once, when the class is initialized, and most commands repeat the same cluster, server and
 * node parameter keys under their own prefix.
 */
package com.ibm.wbimonitor.admin.command.nls;

import java.util.ListResourceBundle;

/**
 * Only Italian values live here. When getString asks for a key this table lacks, ResourceBundle
 * looks in the parent bundle of the lookup chain, if there is one. Once no bundle in the chain
 * holds the key, it throws MissingResourceException. Renaming a key here without renaming it where
 * it is looked up leaves that lookup to a parent or to the exception. Several DESC texts tell the
 * user to give either a cluster alone or a server together with its node. That rule exists only as
 * text, and nothing in this class checks it.
 */
public class Resources_it extends ListResourceBundle
{

    public static final String COPYRIGHT =
        "Copyright IBM Corporation 2009.";

    /**
     * Supplies the key/value table that ListResourceBundle turns into its lookup. By that class's
     * contract each entry is a two-element array whose first element is a String key and whose
     * second is the value. A null key or value makes loading fail with a NullPointerException. The
     * base class, not callers, invokes this method. Lookup is by key, so the order of pairs never
     * changes which string a key returns. Several groups list DESC before TITLE, and that is
     * harmless for the same reason.
     */
    @Override
    protected Object[][] getContents()
    {
        // Returns the static array itself, not a fresh array, so every instance of this bundle
        // hands the base class the same table. The field is assigned during class initialization,
        // which finishes before any instance method runs. Declaring it below this method therefore
        // cannot make this line return null.
        return resources;
    }

    /**
     * Each inner array is one pair: index 0 holds the key and index 1 the Italian text. Keys start
     * with COMMAND.GROUP or a command prefix such as CEI.CMD, ASS.CMD, MSS.CMD, EES.CMD, DMD.CMD,
     * MSE.CMD, EEF.CMD or BSS.CMD. An optional parameter segment may follow, and each key ends in
     * TITLE or DESC, giving every command and parameter a label and an explanation. Under CEI.CMD
     * a further level holds BUSMEMBER, DATASTORE, EVENTSERVICE, JMSAUTHALIAS and CREATETABLES. For
     * example, getString("CEI.CMD.DATASTORE.PORT.TITLE") returns "Porta del database". The blank
     * lines between groups and the trailing comma are formatting only.
     */
    private static final Object[][] resources =
        {
            {"COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.TITLE","Configurazione di WebSphere Business Monitor"},
            {"COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.DESC","Comandi di configurazione e attività di WebSphere Business Monitor"},
            
            {"CEI.CMD.TITLE","Distribuire il servizio eventi CEI"},
            {"CEI.CMD.DESC","Consente di distribuire un evento di servizio CEI, specificando opzionalmente il percorso in cui creare il motore di messaggistica"},

            {"CEI.CMD.BUSMEMBER.TITLE","Configurare il bus del servizio eventi"},
            {"CEI.CMD.BUSMEMBER.DESC","Consente di configurare il motore di messaggistica per il bus del servizio eventi"},
            {"CEI.CMD.BUSMEMBER.CLUSTER.TITLE","Cluster di destinazione per il motore di messaggistica"},
            {"CEI.CMD.BUSMEMBER.CLUSTER.DESC","Il cluster sul quale creare il motore di messaggistica (NON specificare il server o il nodo)"},
            {"CEI.CMD.BUSMEMBER.SERVER.TITLE","Server di destinazione per il motore di messaggistica"},
            {"CEI.CMD.BUSMEMBER.SERVER.DESC","Il server sul quale creare il motore di messaggistica (specificare anche il nodo ma NON specificare il cluster)"},
            {"CEI.CMD.BUSMEMBER.NODE.TITLE","Nodo di destinazione per il motore di messaggistica"},
            {"CEI.CMD.BUSMEMBER.NODE.DESC","Il nodo sul quale creare il motore di messaggistica"},
            {"CEI.CMD.BUSMEMBER.CREATEDEFAULTDATASOURCE.TITLE","Creare origine dati predefinita"},
            {"CEI.CMD.BUSMEMBER.CREATEDEFAULTDATASOURCE.DESC","Consente di creare un'origine dati basata su Derby predefinita. Questo comando è valido solamente se la destinazione è un server."},
            {"CEI.CMD.BUSMEMBER.DATASOURCEJNDINAME.TITLE","Nome JNDI dell'origine dati"},
            {"CEI.CMD.BUSMEMBER.DATASOURCEJNDINAME.DESC","Il nome JNDI di un'origine dati a cui fare riferimento dal datastore del motore di messaggistica"},
            {"CEI.CMD.BUSMEMBER.DATASOURCEAUTHALIAS.TITLE","Alias di autenticazione di origine dati"},
            {"CEI.CMD.BUSMEMBER.DATASOURCEAUTHALIAS.DESC","Il nome dell'alias di autenticazione utilizzato per l'autenticazione del motore di messaggistica all'origine dati"},
            {"CEI.CMD.BUSMEMBER.DATABASESCHEMA.TITLE","Schema del database dell'origine dati"},
            {"CEI.CMD.BUSMEMBER.DATABASESCHEMA.DESC","Il nome dello schema del database utilizzato per contenere le tabelle per il datastore del motore di messaggistica"},
            {"CEI.CMD.BUSMEMBER.CREATETABLES.TITLE","Creare tabelle del datastore del motore di messaggistica"},
            {"CEI.CMD.BUSMEMBER.CREATETABLES.DESC","Consente di utilizzare i dati di autenticazione forniti nell'alias di autenticazione dell'origine dati per creare le tabelle del datastore del motore di messaggistica. Al contrario, è necessario che l'amministratore del database crei le tabelle del database."},
            							
            {"CEI.CMD.DATASTORE.TITLE","Configurare il datastore del servizio eventi"},
            {"CEI.CMD.DATASTORE.DESC","Consente di configurare il datastore del servizio eventi per il servizio eventi CEI"},
            {"CEI.CMD.DATASTORE.DATABASETYPE.TITLE","Tipo di database del datastore"},
            {"CEI.CMD.DATASTORE.DATABASETYPE.DESC","I valori validi per il tipo di database sono db2, oracle e derby"},
            {"CEI.CMD.DATASTORE.JDBCCLASSPATH.TITLE","Percorso del driver JDBC"},
            {"CEI.CMD.DATASTORE.JDBCCLASSPATH.DESC","Il percorso del driver JDBC del database del datastore"},
            {"CEI.CMD.DATASTORE.DATABASENAME.TITLE","Nome del database"},
            {"CEI.CMD.DATASTORE.DATABASENAME.DESC","Il nome del database del datastore"},
            {"CEI.CMD.DATASTORE.HOST.TITLE","Nome host del database"},
            {"CEI.CMD.DATASTORE.HOST.DESC","Il nome host del database del datastore"},
            {"CEI.CMD.DATASTORE.PORT.TITLE","Porta del database"},
            {"CEI.CMD.DATASTORE.PORT.DESC","Il numero di porta per il database del datastore. Per i database DB2, il valore predefinito è 50000. Per i database Oracle, il valore predefinito è 1521."},
            {"CEI.CMD.DATASTORE.USER.TITLE","Nome utente del database"},
            {"CEI.CMD.DATASTORE.USER.DESC","Un nome utente con privilegi sufficienti per la lettura dal database del datastore"},
            {"CEI.CMD.DATASTORE.PASSWORD.TITLE","Password del database"},
            {"CEI.CMD.DATASTORE.PASSWORD.DESC","La password per il nome utente specificato"},
            {"CEI.CMD.DATASTORE.CREATETABLES.TITLE","Creare le tabelle del datastore"},
            {"CEI.CMD.DATASTORE.CREATETABLES.DESC","Consente di creare automaticamente le tabelle del datastore mediante il nome utente e la password specificati. Questo comando è valido solamente nel caso in cui il nome utente specificato dispone delle autorizzazioni necessarie per la creazione di tabelle."},
			
            {"CEI.CMD.EVENTSERVICE.TITLE","Configurare il servizio evento"},
            {"CEI.CMD.EVENTSERVICE.DESC","Configurare la posizione di distribuzione del servizio evento CEI"},
            {"CEI.CMD.EVENTSERVICE.CLUSTER.TITLE","Cluster di destinazione per il servizio eventi"},
            {"CEI.CMD.EVENTSERVICE.CLUSTER.DESC","Il cluster al quale distribuire il servizio CEI (NON specificare il server o il nodo)"},
            {"CEI.CMD.EVENTSERVICE.SERVER.TITLE","Server di destinazione per il servizio eventi"},
            {"CEI.CMD.EVENTSERVICE.SERVER.DESC","Il server sul quale distribuire il servizio CEI (specificare anche il nodo ma NON specificare il cluster)"},
            {"CEI.CMD.EVENTSERVICE.NODE.TITLE","Nodo di destinazione per il servizio eventi"},
            {"CEI.CMD.EVENTSERVICE.NODE.DESC","Il nodo sul quale distribuire il servizio CEI"},
            {"CEI.CMD.EVENTSERVICE.DISABLED.TITLE","Disabilitare il servizio eventi"},
            {"CEI.CMD.EVENTSERVICE.DISABLED.DESC","Se si imposta questa opzione su true, il servizio eventi non verrà avviato all'avvio del server"},
            {"CEI.CMD.EVENTSERVICE.ENABLE.DATASTORE.TITLE","Abilitare il datastore"},
            {"CEI.CMD.EVENTSERVICE.ENABLE.DATASTORE.DESC","Generalmente, il datastore è disabilitato. Se si imposta questa opzione su true, una copia di ciascun evento verrà inviata al datastore evento."},
            
            {"CEI.CMD.JMSAUTHALIAS.TITLE","Creare l'alias di autenticazione delle risorse JMS"},
            {"CEI.CMD.JMSAUTHALIAS.DESC","Consente di creare un alias di autenticazione per proteggere il bus del servizio eventi"},
            {"CEI.CMD.JMSAUTHALIAS.USERNAME.TITLE","Nome utente"},
            {"CEI.CMD.JMSAUTHALIAS.USERNAME.DESC","Il nome utente per l'alias di autenticazione delle risorse JMS"},
            {"CEI.CMD.JMSAUTHALIAS.PASSWORD.TITLE","Password"},
            {"CEI.CMD.JMSAUTHALIAS.PASSWORD.DESC","La password per il nome utente specificato"},
            
            {"CEI.CMD.CREATETABLES.TITLE","Creare le tabelle del database"},
            {"CEI.CMD.CREATETABLES.DESC","Questa opzione consente di creare le tabelle del database, con la richiesta del nome utente e della password di un utente che dispone delle autorizzazioni necessarie per la creazione di tabelle"},
            {"CEI.CMD.CREATETABLES.TYPE.TITLE","Componente"},
            {"CEI.CMD.CREATETABLES.TYPE.DESC","I valori validi sono messaging (per le tabelle del motore di messaggistica) o cei (per la tabella del servizio eventi CEI)"},
            {"CEI.CMD.CREATETABLES.CREATETABLES.TITLE","Creare?"},
            {"CEI.CMD.CREATETABLES.CREATETABLES.DESC","Specificare true per creare le tabelle del database"},
            {"CEI.CMD.CREATETABLES.ADMINUSER.TITLE","Nome utente dell'amministratore del database"},
            {"CEI.CMD.CREATETABLES.ADMINUSER.DESC","Il nome di un utente del database che dispone delle autorizzazioni necessarie per la creazione di tabelle"},
            {"CEI.CMD.CREATETABLES.ADMINPASSWORD.TITLE","Password dell'amministratore del database"},
            {"CEI.CMD.CREATETABLES.ADMINPASSWORD.DESC","La password per l'utente specificato"},
       
            {"ASS.CMD.TITLE","Distribuire i servizi di azione"},
            {"ASS.CMD.DESC","Consente di installare e configurare l'applicazione dei servizi di azione WebSphere Business Monitor"},
            {"ASS.CMD.CLUSTER.TITLE","Cluster di destinazione per i servizi di azione"},
            {"ASS.CMD.CLUSTER.DESC","Il cluster sul quale distribuire i servizi di azione (NON specificare il server o il nodo)"},
            {"ASS.CMD.SERVER.TITLE","Server di destinazione per i servizi di azione"},
            {"ASS.CMD.SERVER.DESC","Il server sul quale distribuire i servizi di azione (specificare anche il nodo ma NON specificare il cluster)"},
            {"ASS.CMD.NODE.TITLE","Nodo di destinazione per i servizi di azione"},
            {"ASS.CMD.NODE.DESC","Il nodo sul quale distribuire i servizi di azione"},
            
            {"MSS.CMD.TITLE","Distribuire i servizi pianificati di monitoraggio"},
            {"MSS.CMD.DESC","Consente di installare e configurare l'applicazione per i servizi pianificati di WebSphere Business Monitor"},
            {"MSS.CMD.CLUSTER.TITLE","Cluster di destinazione per i servizi pianificati di monitoraggio"},
            {"MSS.CMD.CLUSTER.DESC","Il cluster sul quale distribuire i servizi pianificati di monitoraggio (NON specificare il server o il nodo)"},
            {"MSS.CMD.SERVER.TITLE","Server di destinazione per i servizi pianificati di monitoraggio"},
            {"MSS.CMD.SERVER.DESC","Il server sul quale distribuire i servizi pianificati di monitoraggio (specificare anche il nodo ma NON specificare il cluster)"},
            {"MSS.CMD.NODE.TITLE","Nodo di destinazione per i servizi pianificati di monitoraggio"},
            {"MSS.CMD.NODE.DESC","Il nodo sul quale distribuire i servizi pianificati di monitoraggio"},
            
            {"EES.CMD.DESC","Consente di distribuire i servizi di emissione eventi di WebSphere Business Monitor per l'invio di eventi"},
            {"EES.CMD.TITLE","Distribuire servizi di emissione eventi"},
            {"EES.CMD.CLUSTER.TITLE","Cluster di destinazione per i servizi di emissione eventi"},
            {"EES.CMD.CLUSTER.DESC","Il cluster sul quale distribuire i servizi di emissione eventi (NON specificare il server o il nodo)"},
            {"EES.CMD.SERVER.TITLE","Server di destinazione per i servizi di emissione eventi"},
            {"EES.CMD.SERVER.DESC","Il server sul quale configurare i servizi di emissione eventi (specificare anche il nodo ma NON specificare il cluster)"},
            {"EES.CMD.NODE.TITLE","Nodo di destinazione per i servizi di emissione eventi"},
            {"EES.CMD.NODE.DESC","Il nodo sul quale configurare i servizi di emissione eventi"},
            
            {"DMD.CMD.DESC","Consente di installare e configurare i pannelli di controllo di WebSphere Business Monitor per dispositivi mobili"},
            {"DMD.CMD.TITLE","Distribuire i pannelli di controllo per dispositivi mobili"},
            {"DMD.CMD.CLUSTER.TITLE","Cluster di destinazione per i pannelli di controllo per dispositivi mobili"},
            {"DMD.CMD.CLUSTER.DESC","Il cluster sul quale distribuire i pannelli di controllo per dispositivi mobili (NON specificare il server o il nodo)"},
            {"DMD.CMD.SERVER.TITLE","Server di destinazione per i pannelli di controllo per dispositivi mobili"},
            {"DMD.CMD.SERVER.DESC","Il server sul quale distribuire i pannelli di controllo per dispositivi mobili (specificare anche il nodo ma NON specificare il cluster)"},
            {"DMD.CMD.NODE.TITLE","Nodo di destinazione per i pannelli di controllo per dispositivi mobili"},
            {"DMD.CMD.NODE.DESC","Il nodo sul quale distribuire i pannelli di controllo per dispositivi mobili"},
         
            {"MSE.CMD.DESC","Consente di installare e configurare il motore di messaggistica e il bus di WebSphere Business Monitor"},
            {"MSE.CMD.TITLE","Distribuire il motore di messaggistica"},
            {"MSE.CMD.CLUSTER.TITLE","Cluster di destinazione per il motore di messaggistica"},
            {"MSE.CMD.CLUSTER.DESC","Il cluster sul quale distribuire il motore di messaggistica (NON specificare il server o il nodo)"},
            {"MSE.CMD.SERVER.TITLE","Server di destinazione per il motore di messaggistica"},
            {"MSE.CMD.SERVER.DESC","Il server sul quale distribuire il motore di messaggistica (specificare anche il nodo ma NON specificare il cluster)"},
            {"MSE.CMD.NODE.TITLE","Nodo di destinazione per il motore di messaggistica"},
            {"MSE.CMD.NODE.DESC","Il nodo sul quale distribuire il motore di messaggistica"},  
            {"MSE.CMD.FILESTORE.TITLE","Utilizzare il filestore"},
            {"MSE.CMD.FILESTORE.DESC","Consente di utilizzare i file presenti nel file system per archiviare i messaggi. Questa opzione è valida solamente se la destinazione è un server."},
            {"MSE.CMD.DATASTORE.TITLE","Utilizzare il datastore"},
            {"MSE.CMD.DATASTORE.DESC","Consente di utilizzare le tabelle di un database per archiviare i messaggi. I messaggi possono essere condivisi dai membri di un cluster."},
            {"MSE.CMD.CREATEDEFAULTDATASOURCE.TITLE","Creare un'origine dati predefinita"},
            {"MSE.CMD.CREATEDEFAULTDATASOURCE.DESC","Consente di creare un'origine dati basata su Derby predefinita. Questo comando è valido solamente se la destinazione è un server."},
            {"MSE.CMD.DATASOURCEJNDINAME.TITLE","Nome JNDI dell'origine dati"},
            {"MSE.CMD.DATASOURCEJNDINAME.DESC","Il nome JNDI di un'origine dati a cui fare riferimento dal datastore del motore di messaggistica"},
            {"MSE.CMD.DATASOURCEAUTHALIAS.TITLE","Alias di autenticazione"},
            {"MSE.CMD.DATASOURCEAUTHALIAS.DESC","Il nome dell'alias di autenticazione utilizzato per l'autenticazione del motore di messaggistica all'origine dati"},
            {"MSE.CMD.DATABASESCHEMA.TITLE","Schema del database dell'origine dati"},
            {"MSE.CMD.DATABASESCHEMA.DESC","Il nome dello schema del database utilizzato per contenere le tabelle per il datastore del motore di messaggistica"},
            {"MSE.CMD.CREATETABLES.TITLE","Creare le tabelle del datastore"},
            {"MSE.CMD.CREATETABLES.DESC","Consente di utilizzare i dati di autenticazione forniti nell'alias di autenticazione dell'origine dati per creare le tabelle del datastore del motore di messaggistica. Al contrario, è necessario che l'amministratore del database crei le tabelle del database."},
            
            {"EEF.CMD.DESC","Consente di configurare il factory di emissione eventi di WebSphere Business Monitor per l'invio di eventi"},
            {"EEF.CMD.TITLE","Configurare il factory di emissione eventi"},
            {"EEF.CMD.CLUSTER.TITLE","Cluster di destinazione per factory di emissione eventi"},
            {"EEF.CMD.CLUSTER.DESC","Il cluster sul quale configurare il factory di emissione eventi (NON specificare il server o il nodo)"},
            {"EEF.CMD.SERVER.TITLE","Server di destinazione per factory di emissione eventi"},
            {"EEF.CMD.SERVER.DESC","Il server sul quale configurare il factory di emissione eventi (specificare anche il nodo ma NON specificare il cluster)"},
            {"EEF.CMD.NODE.TITLE","Nodo di destinazione per factory di emissione eventi"},
            {"EEF.CMD.NODE.DESC","Il nodo sul quale configurare il factory di emissione eventi"},
            
            {"BSS.CMD.DESC","Consente di installare e configurare Business Space per WebSphere Business Monitor"},
            {"BSS.CMD.TITLE","Distribuisci Business Space"},
            {"BSS.CMD.CLUSTER.TITLE","Cluster di destinazione per Business Space"},
            {"BSS.CMD.CLUSTER.DESC","Il cluster sul quale distribuire Business Space (NON specificare il server o il nodo)"},
            {"BSS.CMD.SERVER.TITLE","Server di destinazione per Business Space"},
            {"BSS.CMD.SERVER.DESC","Il server sul quale distribuire Business Space (specificare anche il nodo ma NON specificare il cluster)"},
            {"BSS.CMD.NODE.TITLE","Nodo di destinazione per Business Space"},
            {"BSS.CMD.NODE.DESC","Il nodo su cui distribuire Business Space"},
            
        };  
}

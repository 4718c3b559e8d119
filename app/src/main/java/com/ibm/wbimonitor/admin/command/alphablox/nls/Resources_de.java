/*
 * German display strings for the command keys, built the same way: a static key/value table
 * returned from getContents to ListResourceBundle. For German locales ResourceBundle.getBundle
 * selects this class and attaches the base Resources bundle as its parent. A lookup checks this
 * table first and only then the parent.
 */
package com.ibm.wbimonitor.admin.command.alphablox.nls;

import java.util.ListResourceBundle;

/**
 * A lookup for a locale such as de_DE first tries a Resources_de_DE bundle. If no such class or
 * properties file is found, it lands on this class, so one German table serves every German
 * region.
 */
public class Resources_de extends ListResourceBundle {

     /**
      * Only rows returned by getContents become keys, so this constant stays out of every lookup
      * result. Callers read it directly as a static field.
      */
     public static final String COPYRIGHT =
         "Copyright IBM Corporation 2009.";

     /**
      * Called lazily by ListResourceBundle rather than at construction. The first getString or
      * getObject call on this instance triggers it, and the resulting map is reused afterward.
      */
     protected Object[][] getContents()
     {
         // Passes the private array directly, so its rows are exactly what lookups see. Each row
         // must be a two-element array with a String key first. Otherwise loading fails with a
         // ClassCastException or an ArrayIndexOutOfBoundsException.
         return resources;
     }

    /**
     * Holds 34 rows, and the INSTANCE pair is not listed. For example, asking a German bundle for
     * the INSTANCE title key returns the base bundle's English title, while the NODE title key
     * returns the German text defined here. Keys are case-sensitive strings, so a key that differs
     * from the base bundle's in any character adds a new entry instead of overriding one.
     */
    static private final Object[][] resources = new Object[][]
        {
            // Common Elements
           {"COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.TITLE","WebSphere Business Monitor - Alphablox - Serviceimplementierung"},
           {"COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.DESCRIPTION","Befehle und Tasks für die WebSphere Business Monitor-Alphablox-Implementierung"},
           {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.TITLE", "Alphablox-Service implementieren"},
            {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.DESCRIPTION", "Implementiert den Alphablox-Service."},
           {"COMMAND.WBMREMOVEALPHABLOXSERVICE.TITLE", "Alphablox-Service entfernen"},
            {"COMMAND.WBMREMOVEALPHABLOXSERVICE.DESCRIPTION", "Entfernt den Alphablox-Service."},
           {"COMMAND.WBMMIGRATEALPHABLOXSERVICE.TITLE", "Alphablox-Service migrieren"},
            {"COMMAND.WBMMIGRATEALPHABLOXSERVICE.DESCRIPTION", "Migriert den Alphablox-Service."},
           {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTER.TITLE", "Zielcluster für den Alphablox-Service"},
            {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTER.DESCRIPTION", "Der Cluster, auf dem der Alphablox-Service implementiert werden soll. (Geben Sie NICHT den Server oder Knoten an.)"},
           {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.SERVER.TITLE", "Zielserver für den Alphablox-Service"},
            {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.SERVER.DESCRIPTION", "Der Server, auf dem der Alphablox-Service implementiert werden soll. (Geben Sie auch den Knoten, jedoch NICHT den Cluster an.)"},
           {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.NODE.TITLE", "Zielknoten für den Alphablox-Service"},
            {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.NODE.DESCRIPTION", "Der Knoten, auf dem der Alphablox-Service implementiert werden soll. (Geben Sie auch den Server, jedoch NICHT den Cluster an.)"},
           {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINNAME.TITLE", "Benutzername für Alphablox-Administrator"},
            {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINNAME.DESCRIPTION", "Ein Benutzername mit Administratorberechtigungen für die Alphablox-Administrationskonsole"},
           {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINPASSWORD.TITLE", "Kennwort für den Alphablox-Administrator"},
            {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINPASSWORD.DESCRIPTION", "Das Kennwort für den angegebenen Benutzernamen"},
           {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINNAME.TITLE", "Benutzername für WebSphere Application Server-Administrator"},
            {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINNAME.DESCRIPTION", "Ein Benutzername mit Administratorberechtigungen für die WebSphere Application Server-Administrationskonsole"},
           {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINPASSWORD.TITLE", "Kennwort für den WebSphere Application Server-Administrator"},
            {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINPASSWORD.DESCRIPTION", "Das Kennwort für den angegebenen Benutzernamen"},
           {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.SCHEMA.TITLE", "Qualifikationsmerkmal für Datenbankschema"},
            {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.SCHEMA.DESCRIPTION", "Das Schemaqualifikationsmerkmal, das für den Zugriff auf die Business Monitor-Datenbanktabellen verwendet wird (erforderlich, wenn Business Monitor nicht installiert ist)."},
           {"COMMAND.WBMCHECKALPHABLOXINSTALL.TITLE", "Knoten auf Alphablox-Installation prüfen"},
            {"COMMAND.WBMCHECKALPHABLOXINSTALL.DESCRIPTION", "Prüft den Knoten auf Alphablox-Installation."},
           {"COMMAND.WBMCHECKALPHABLOXINSTALL.TEST.TITLE", "An Knoten zu sendende Testzeichenfolge"},
            {"COMMAND.WBMCHECKALPHABLOXINSTALL.TEST.DESCRIPTION", "An Knoten zu sendende Testzeichenfolge"},
	   {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.ISCLUSTER.TITLE", "Implementierung ist Alphablox-Cluster"},
            {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.ISCLUSTER.DESCRIPTION", "Diese Alphablox-Implementierung befindet sich in einem Cluster aus Alphablox-Servern."},
           {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTERPORT.TITLE", "Für Alphablox-Cluster verwendeter Port"},
            {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTERPORT.DESCRIPTION", "Der Port, über den die Alphablox-Server in einem Cluster miteinander kommunizieren."},
           {"COMMAND.WBMCREATEALPHABLOXMEMBER.TITLE", "Alphablox-Cluster-Member erstellen"},
            {"COMMAND.WBMCREATEALPHABLOXMEMBER.DESCRIPTION", "Fügt das neue Cluster-Member zu einem Alphablox-Cluster hinzu, falls Alphablox im Cluster implementiert ist."}
        };
}

/*
 * German text for the cross-cell configuration commands, served through the standard Java resource
 * bundle lookup. ResourceBundle.getBundle picks this class by its _de suffix when the requested
 * locale is German, then calls getContents once to build its key table. Callers read each command
 * or parameter by key, with a TITLE entry and a DESCRIPTION entry for each one. Keys missing here
 * are looked up in the parent bundle of the same base name, and a MissingResourceException follows
 * if no bundle in the chain has them.
 */
package com.ibm.wbimonitor.admin.command.crosscell.nls;

import java.util.ListResourceBundle;

/**
 * The class name must stay the base bundle name plus _de, because getBundle finds locale variants
 * by that suffix. The keys must also stay identical to those in the other locale classes, so that
 * a switch of locale changes only the text and never the set of keys callers can read.
 */
public class ResourcesLocal_de  extends ListResourceBundle
{
    public static final String COPYRIGHT = "Copyright Example Vendor 2009.";
    /**
     * Called by the ListResourceBundle base class, which copies each key/value pair into its own
     * lookup map. A null key or null value in the array makes that load fail with a
     * NullPointerException, and if a key appears twice, the later pair replaces the earlier one.
     */
    protected Object[][] getContents()
    {
        // Returns the shared static array itself rather than a copy, so any change made through
        // this reference reaches every later load of the bundle.
        return resources;
    }

    /**
     * Each row is a {key, value} pair, and the key must be a String for getString to find it. The
     * values mix translated words with the literal tokens 'local', 'remote', 'true' and 'false',
     * which are left in English inside quotes. Placeholders such as {0} are absent, so the values
     * can be shown as they are without MessageFormat. The three security-credential descriptions
     * for REGISTER and the three for the bus link each repeat the same sentence.
     */
    private static final Object[][] resources = {
    {"COMMAND.GROUP.CROSSCELLCONFIGURATION.TITLE", "WebSphere Business Monitor - Zellenübergreifende Konfiguration"},
    {"COMMAND.GROUP.CROSSCELLCONFIGURATION.DESCRIPTION", "WebSphere Business Monitor über eine andere Zelle für Monitoring-Ereignisse konfigurieren"},
    {"REGISTER.CEISERVER.CMD.TITLE", "CEI-Ereignisservicequelle registrieren"},
    {"REGISTER.CEISERVER.CMD.DESCRIPTION", "Lokalen oder fernen CEI-Ereignisservice als Quelle der Ereignisse registrieren"},
    {"REGISTER.CEISERVER.CMD.ALIAS.TITLE", "Alias für CEI-Server oder -Cluster"},
    {"REGISTER.CEISERVER.CMD.ALIAS.DESCRIPTION", "Der Name des Alias für den CEI-Server oder -Cluster, auf dem sich der CEI-Ereignisservice befindet"},
    {"REGISTER.CEISERVER.CMD.DESC.TITLE", "Beschreibung für CEI-Server oder -Cluster"},
    {"REGISTER.CEISERVER.CMD.DESC.DESCRIPTION", "Die Beschreibung für den CEI-Server oder -Cluster"},
    {"REGISTER.CEISERVER.CMD.LOCATION.TITLE", "Position des CEI-Servers oder -Clusters"},
    {"REGISTER.CEISERVER.CMD.LOCATION.DESCRIPTION", "Geben Sie entweder 'local' oder 'remote' an"},
    {"REGISTER.CEISERVER.CMD.HOSTNAME.TITLE", "Hostname des CEI-Servers oder -Clusters"},
    {"REGISTER.CEISERVER.CMD.HOSTNAME.DESCRIPTION", "Wenn für die Position die Einstellung 'remote' angegeben wurde, dann ist ein Hostname erforderlich"},
    {"REGISTER.CEISERVER.CMD.RMIPORT.TITLE", "RMI-Portnummer für den CEI-Server oder -Cluster"},
    {"REGISTER.CEISERVER.CMD.RMIPORT.DESCRIPTION", "Wenn für die Position die Einstellung 'remote' angegeben wurde, dann ist die RMI-Portnummer erforderlich"},
    {"REGISTER.CEISERVER.CMD.SECURITYENABLED.TITLE", "Globale Sicherheit aktiviert?"},
    {"REGISTER.CEISERVER.CMD.SECURITYENABLED.DESCRIPTION", "Entweder 'true' oder 'false' angeben"},
    {"REGISTER.CEISERVER.CMD.AUTHALIAS.TITLE", "Authentifizierungsalias"},
    {"REGISTER.CEISERVER.CMD.AUTHALIAS.DESCRIPTION", "Bei aktivierter Sicherheit müssen Sie entweder den Authentifizierungsaliasnamen oder den Benutzernamen und das Kennwort für den fernen CEI-Server bzw. -Cluster angeben."},
    {"REGISTER.CEISERVER.CMD.USERID.TITLE", "Benutzername"},
    {"REGISTER.CEISERVER.CMD.USERID.DESCRIPTION", "Bei aktivierter Sicherheit müssen Sie entweder den Authentifizierungsaliasnamen oder den Benutzernamen und das Kennwort für den fernen CEI-Server bzw. -Cluster angeben."},
    {"REGISTER.CEISERVER.CMD.PASSWORD.TITLE", "Kennwort für Benutzername"},
    {"REGISTER.CEISERVER.CMD.PASSWORD.DESCRIPTION", "Bei aktivierter Sicherheit müssen Sie entweder den Authentifizierungsaliasnamen oder den Benutzernamen und das Kennwort für den fernen CEI-Server bzw. -Cluster angeben."},
    {"REGISTER.CEISERVER.CMD.CLUSTER.TITLE", "Clustername"},
    {"REGISTER.CEISERVER.CMD.CLUSTER.DESCRIPTION", "Der Clustername des CEI-Ereignisservice. Sie müssen entweder den Cluster oder den Server und den Knoten angeben."},
    {"REGISTER.CEISERVER.CMD.SERVER.TITLE", "Servername"},
    {"REGISTER.CEISERVER.CMD.SERVER.DESCRIPTION", "Der Servername des CEI-Ereignisservice. Sie müssen entweder den Cluster oder den Server und den Knoten angeben."},
    {"REGISTER.CEISERVER.CMD.NODE.TITLE", "Knotenname"},
    {"REGISTER.CEISERVER.CMD.NODE.DESCRIPTION", "Der Knotenname des CEI-Ereignisservice. Sie müssen entweder den Cluster oder den Server und den Knoten angeben."},
    {"REGISTER.CEISERVER.CMD.EVENTGROUP.TITLE", "Ereignisgruppenprofilliste"},
    {"REGISTER.CEISERVER.CMD.EVENTGROUP.DESCRIPTION", "Wird dieser Parameter nicht angegeben, wird ein Standardwert vom CEI-Server oder -Cluster ausgewählt"},
    {"QUEUEBASED.DEST.CMD.TITLE", "Warteschlangenbasierte Kommunikation auf dem Ereignisziel konfigurieren"},
    {"QUEUEBASED.DEST.CMD.DESCRIPTION", "Erstellen Sie den Fremdbus, der zum Aktivieren der warteschlangenbasierten Kommunikation zwischen WebSphere Business Monitor Server und einem fernen CEI-Ereignisservice erforderlich ist."},
    {"QUEUEBASED.DEST.CMD.REMOTE.CELL.TITLE", "Ferner Zellenname"},
    {"QUEUEBASED.DEST.CMD.REMOTE.CELL.DESCRIPTION", "Der Zellenname des fernen CEI-Ereignisservice"},
    {"QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.TITLE", "Ferner Clustername"},
    {"QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.DESCRIPTION", "Der Clustername des fernen CEI-Ereignisservice. Sie müssen entweder den Cluster oder den Server und den Knoten angeben."},
    {"QUEUEBASED.DEST.CMD.REMOTE.NODE.TITLE", "Ferner Knotenname"},
    {"QUEUEBASED.DEST.CMD.REMOTE.NODE.DESCRIPTION", "Der Knotenname des fernen CEI-Ereignisservice. Sie müssen entweder den Cluster oder den Server und den Knoten angeben."},
    {"QUEUEBASED.DEST.CMD.REMOTE.SERVER.TITLE", "Ferner Servername"},
    {"QUEUEBASED.DEST.CMD.REMOTE.SERVER.DESCRIPTION", "Der Servername des fernen CEI-Ereignisservice. Sie müssen entweder den Cluster oder den Server und den Knoten angeben."},
    {"QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.TITLE", "Ferner Hostname"},
    {"QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.DESCRIPTION", "Der Hostname des fernen CEI-Ereignisservice"},
    {"QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.TITLE", "Portnummer des fernen SIB-Endpunkts"},
    {"QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.DESCRIPTION", "Die Portnummer des SIB-Endpunkts (SIB - Service Integration Bus) für den fernen CEI-Ereignisservice"},
    {"QUEUEBASED.DEST.CMD.SECURITYENABLED.TITLE", "Globale Sicherheit aktiviert?"},
    {"QUEUEBASED.DEST.CMD.SECURITYENABLED.DESCRIPTION", "Entweder 'true' oder 'false' angeben"},
    {"QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.TITLE", "Authentifizierungsalias für Busverbindung"},
    {"QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.DESCRIPTION", "Bei aktivierter Sicherheit müssen Sie entweder den Authentifizierungsaliasnamen oder den Benutzernamen und das Kennwort für den Service Integration Bus-Link zwischen dem Monitor-SI-Bus und dem fernen SI-Bus angeben."},
    {"QUEUEBASED.DEST.CMD.LINK.USERID.TITLE", "Benutzername für Busverbindung"},
    {"QUEUEBASED.DEST.CMD.LINK.USERID.DESCRIPTION", "Bei aktivierter Sicherheit müssen Sie entweder den Authentifizierungsaliasnamen oder den Benutzernamen und das Kennwort für den Service Integration Bus-Link zwischen dem Monitor-SI-Bus und dem fernen SI-Bus angeben."},
    {"QUEUEBASED.DEST.CMD.LINK.PASSWORD.TITLE", "Kennwort des Benutzernamens für Busverbindung"},
    {"QUEUEBASED.DEST.CMD.LINK.PASSWORD.DESCRIPTION", "Bei aktivierter Sicherheit müssen Sie entweder den Authentifizierungsaliasnamen oder den Benutzernamen und das Kennwort für den Service Integration Bus-Link zwischen dem Monitor-SI-Bus und dem fernen SI-Bus angeben."}};

}

/*
 * Provides the German texts for the same Cognos service administration commands, parameters and
 * command group as a ListResourceBundle keyed by string. ResourceBundle.getBundle selects this
 * class for any German locale that has no more specific class. A request for Locale.GERMAN, or for
 * de_AT when no _de_AT class exists, lands here. For example,
 * getString("wbmGetCognosStatus.DESCRIPTION") then returns "Ruft den Status des Cognos-Service
 * ab.". The only behaviour is handing one static two-column table to the superclass, which turns
 * it into its internal map on first use. Keeping the key set aligned with the other locale classes
 * is what keeps lookups in every language from falling back or failing.
 */
package com.ibm.wbimonitor.admin.command.cognos.nls;

import java.util.ListResourceBundle;

/**
 * The class name must remain the base name plus _de in this package, since ResourceBundle locates
 * locale variants by composing exactly that name. If the class cannot be found, German requests
 * fall back to the default locale's bundle or the base bundle instead.
 */
public class Resources_de extends ListResourceBundle
{
    /**
     * This public constant is not returned by getContents, so it is not reachable as a bundle key.
     * Because it is a compile-time constant, code that references it gets the string inlined at
     * compile time.
     */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2010, 2013.";

    /**
     * ListResourceBundle calls this when it first needs its lookup map, not in its constructor.
     * Each row must be a two-element array with a String key first and a non-null value second. A
     * null key or value produces a NullPointerException when the map is built, and a non-String
     * key produces a ClassCastException.
     */
    @Override
    protected Object[][] getContents()
    {
        // Hands back the one shared static array with no defensive copy. Its contents therefore
        // act as read-only data: altering a row after loading would affect every instance of this
        // bundle created afterwards.
        return resources;
    }

    private static final Object[][] resources =
    {
      { "COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.TITLE",             "IBM Business Monitor - Cognos - Serviceimplementierung" },
      { "COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.DESCRIPTION",       "Befehle und Tasks f\u00fcr die IBM Business Monitor-Cognos-Implementierung" },
      { "COMMAND.WBMDEPLOYCOGNOSSERVICE.TITLE",                         "Cognos-Service implementieren" },
      { "COMMAND.WBMDEPLOYCOGNOSSERVICE.DESCRIPTION",                   "Implementiert den Cognos-Service." },
      { "COMMAND.WBMREMOVECOGNOSSERVICE.TITLE",                         "Cognos-Service entfernen" },
      { "COMMAND.WBMREMOVECOGNOSSERVICE.DESCRIPTION",                   "Entfernt den Cognos-Service." },
      {	"COMMAND.WBMMIGRATECOGNOSSERVICE.TITLE",                          "Cognos-Service migrieren" },
      {	"COMMAND.WBMMIGRATECOGNOSSERVICE.DESCRIPTION",                    "Migriert den Cognos-Service." },
      { "COMMAND.WBMDEPLOYCOGNOSSERVICE.CLUSTER.TITLE",                 "Zielcluster f\u00fcr Cognos-Service" },
      { "COMMAND.WBMDEPLOYCOGNOSSERVICE.CLUSTER.DESCRIPTION",           "Der Cluster, auf dem der Cognos-Service implementiert werden soll. (Geben Sie NICHT den Server oder Knoten an.)" },
      { "COMMAND.WBMDEPLOYCOGNOSSERVICE.SERVER.TITLE",                  "Zielserver f\u00fcr Cognos-Service" },
      { "COMMAND.WBMDEPLOYCOGNOSSERVICE.SERVER.DESCRIPTION",            "Der Server, auf dem der Cognos-Service implementiert werden soll. (Geben Sie auch den Knoten, jedoch NICHT den Cluster an.)" },
      { "COMMAND.WBMDEPLOYCOGNOSSERVICE.NODE.TITLE",                    "Zielknoten f\u00fcr Cognos-Service" },
      { "COMMAND.WBMDEPLOYCOGNOSSERVICE.NODE.DESCRIPTION",              "Der Knoten, auf dem der Cognos-Service implementiert werden soll. (Geben Sie auch den Server, jedoch NICHT den Cluster an.)" },
      { "COMMAND.WBMDEPLOYCOGNOSSERVICE.DBNAME.TITLE",                  "Datenbankname des Content-Store" },
      { "COMMAND.WBMDEPLOYCOGNOSSERVICE.DBNAME.DESCRIPTION",            "Der Datenbankname oder Servicename f\u00fcr den Cognos-Content-Store." },
      { "COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERNAME.TITLE",              "Benutzername f\u00fcr Content-Store-Datenbank" },
      { "COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERNAME.DESCRIPTION",        "Der Benutzername f\u00fcr den Zugriff auf die Cognos-Content-Store-Datenbank." },
      { "COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERPASSWORD.TITLE",           "Kennwort f\u00fcr Datenbankbenutzer" },
      { "COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERPASSWORD.DESCRIPTION",     "Das Kennwort zu dem Benutzernamen f\u00fcr den Zugriff auf den Cognos-Content-Store." },
      { "COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINNAMESPACE.TITLE",           "Namensbereich f\u00fcr Zugriff auf Cognos-Administration [Standardwert: WBM_Provider]" },
      { "COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINNAMESPACE.DESCRIPTION",     "Der Namensbereich, der den Benutzernamen f\u00fcr den Zugriff auf die Cognos-Administration enth\u00e4lt." },
      { "COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINUSERNAME.TITLE",           "Benutzername f\u00fcr Zugriff auf Cognos-Administration" },
      { "COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINUSERNAME.DESCRIPTION",     "Der Benutzername f\u00fcr den Zugriff auf die Cognos-Administration." },
      { "COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINPASSWORD.TITLE",           "Kennwort des Cognos-Administrators" },
      { "COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINPASSWORD.DESCRIPTION",     "Das Kennwort zu dem Benutzernamen f\u00fcr den Zugriff auf die Cognos-Administration." },
      { "COMMAND.WBMDEPLOYCOGNOSSERVICE.INSTALLROOT.TITLE",             "Cognos-Installationsstammverzeichnis" },
      { "COMMAND.WBMDEPLOYCOGNOSSERVICE.INSTALLROOT.DESCRIPTION",       "Das Stammverzeichnis der Cognos-Installation (angeben, falls Cognos nicht mit IBM Business Monitor installiert wurde)" },
      { "COMMAND.WBMSETCOGNOSDISPATCHER.TITLE",                         "Cognos-Dispatcher-URI" },
      { "COMMAND.WBMSETCOGNOSDISPATCHER.DESCRIPTION",                   "Geben Sie den Cognos-Dispatcher-URI an." },
      { "COMMAND.WBMSETCOGNOSDISPATCHER.DISPURI.DESCRIPTION",           "Der URI des Dispatchers, der zum Senden von Framework Manager-Befehlen an Cognos verwendet wird." }, 
      { "COMMAND.WBMSETCOGNOSDISPATCHER.DISPURI.TITLE",                 "Cognos-Dispatcher-URI" },
      { "COMMAND.WBMCREATECOGNOSMEMBER.TITLE",                          "Cognos-Cluster-Member hinzufügen" },
      { "COMMAND.WBMCREATECOGNOSMEMBER.DESCRIPTION",                    "F\u00fcgt das neue Cluster-Member zu einem Cognos-Cluster hinzu, falls Cognos im Cluster implementiert ist." },
      { "wbmSetCognosDatabaseUser.TITLE",                               "Cognos-Datenbankbenutzer und Kennwort festlegen" },
      { "wbmSetCognosDatabaseUser.DESCRIPTION",                         "Zugriff auf die Datenbank f\u00fcr den Cognos-Content-Store." },
      { "wbmSetCognosAdminUser.TITLE",                                  "Cognos-Administratorbenutzer und Kennwort festlegen" },
      { "wbmSetCognosAdminUser.DESCRIPTION",                            "Zugriff auf Cognos-Administrationsfunktionen aus Monitor-Lebenszyklusaktionen heraus." },
      { "wbmCreateCognosCubes.TITLE",                                   "W\u00fcrfel in Cognos-Service erstellen" },
      { "wbmCreateCognosCubes.DESCRIPTION",                             "W\u00fcrfel in Cognos-Service erstellen" },
      { "wbmRemoveCognosCubes.TITLE",                                   "W\u00fcrfel aus Cognos-Service entfernen" },
      { "wbmRemoveCognosCubes.DESCRIPTION",                             "W\u00fcrfel aus Cognos-Service entfernen" },
      { "wbmPurgeCognosCubes.TITLE",                                    "W\u00fcrfel in Cognos-Service bereinigen" },
      { "wbmPurgeCognosCubes.DESCRIPTION",                              "W\u00fcrfel in Cognos-Service bereinigen" },
      { "wbmGetCognosCubes.TITLE",                                      "W\u00fcrfel aus Cognos-Service abrufen" },
      { "wbmGetCognosCubes.DESCRIPTION",                                "W\u00fcrfel aus Cognos-Service abrufen" },
      { "wbmGetCognosCubeStatus.TITLE",                                 "W\u00fcrfelstatus abrufen" },
      { "wbmGetCognosCubeStatus.DESCRIPTION",                           "Ruft den Status eines W\u00fcrfels vom Cognos-Service ab." },
      { "wbmGetCognosStatus.TITLE",                                     "Cognos-Status" },
      { "wbmGetCognosStatus.DESCRIPTION",                               "Ruft den Status des Cognos-Service ab." },
      {	"wbmPublishCognosCubesAllVersion.TITLE",                          "Cognos-W\u00fcrfel f\u00fcr alle Monitoring-Modellversionen auf einem Cognos-Service publizieren" },
      {	"wbmPublishCognosCubesAllVersion.DESCRIPTION",                    "Cognos-W\u00fcrfel f\u00fcr alle Monitoring-Modellversionen auf einem Cognos-Service publizieren" },
      { "wbmUpdatePackageSecurity.TITLE",                                 "Sicherheitseinstellungen f\u00fcr Cognos-Pakete f\u00fcr alle Monitoring-Modellversionen auf einem Cognos-Service aktualisieren" },
      { "wbmUpdatePackageSecurity.DESCRIPTION",                           "Sicherheitseinstellungen f\u00fcr Cognos-Pakete f\u00fcr alle Monitoring-Modellversionen auf einem Cognos-Service aktualisieren" },
      { "wbmClearCognosCache.TITLE",                                      "Den W\u00fcrfel-Cache f\u00fcr ein publiziertes Paket in Cognos l\u00f6schen" },
      { "wbmClearCognosCache.DESCRIPTION",                                "Den W\u00fcrfel-Cache f\u00fcr ein publiziertes Paket in Cognos l\u00f6schen" },
      {	"modelID.TITLE",                                                  "Modell-ID"},
      { "modelID.DESCRIPTION",                                            "Modell-ID"},
      {   "versionDate.TITLE",                                              "Versionsdatum" },
      {   "versionDate.DESCRIPTION",                                        "Versionsdatum als Langzahl." },
      {   "option.TITLE",                                                   "Statusoption" },
      {   "option.DESCRIPTION",                                             "Statusoption"},
      {   "bitMode.TITLE",                                                  "Plattformarchitektur-Bit-Modus (32 oder 64)" },
      {   "bitMode.DESCRIPTION",                                            "Plattformarchitektur-Bit-Modus (32 oder 64)"},
      {   "contextRoot.TITLE",                                              "Der Kontext-Root, der f\u00fcr die Cognos-Anwendung verwendet wird"},
      {   "contextRoot.DESCRIPTION",                                        "Der Kontext-Root, der f\u00fcr die Cognos-Anwendung verwendet wird"},
    };

} // end of class Resources_de

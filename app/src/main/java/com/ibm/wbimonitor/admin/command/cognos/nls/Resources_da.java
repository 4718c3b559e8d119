/*
 * Supplies Danish display text for the Cognos service administration commands as a Java list
 * resource bundle. The class hands one static key/value table to ListResourceBundle, which builds
 * its lookup map from it the first time a string is requested. Callers reach it through
 * ResourceBundle.getBundle with the base name ending in Resources and a Danish locale, then ask
 * for a key; for example, getString("wbmGetCognosStatus.TITLE") returns "Cognos-status". Keys come
 * in TITLE and DESCRIPTION pairs for each command, command group or command parameter. They must
 * be spelled exactly as in the other locale bundles, because lookup compares keys as
 * case-sensitive strings.
 */
package com.ibm.wbimonitor.admin.command.cognos.nls;

import java.util.ListResourceBundle;

/**
 * The _da suffix is what binds this class to the Danish locale. ResourceBundle builds candidate
 * class names from the base name plus the language code, so renaming or moving the class means it
 * is no longer found. Lookups then fall back to a less specific bundle or fail with
 * MissingResourceException.
 */
public class Resources_da extends ListResourceBundle
{
    public static final String COPYRIGHT = "Copyright IBM Corporation 2010, 2013.";

    /**
     * ListResourceBundle requires this override and reads the array when it builds its key map.
     * Each inner array must hold a String key followed by a non-null value. A non-String key
     * causes a ClassCastException and a null key or value causes a NullPointerException, both
     * raised on the first lookup of any key rather than at class load.
     */
    @Override
    protected Object[][] getContents()
    {
        // Returns the shared static array itself, not a copy, so its rows must not be changed at
        // run time. Any change would be seen by every instance of this bundle built afterwards.
        return resources;
    }

    /**
     * Although declared after getContents, this static field is filled during class
     * initialization, before any instance can call getContents, so the method never returns null.
     * Row order does not affect lookup: the DISPURI DESCRIPTION row sits above its TITLE row and
     * both are still found by key. A repeated key would silently keep only the later row. Letters
     * such as å, ø and é are written literally, so the file must be compiled with a matching
     * source encoding. Text such as the [default=WBM_Provider] hint is display-only; nothing in
     * this bundle applies that default.
     */
    private static final Object[][] resources =
    {
      {   "COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.TITLE",             "Distribution af IBM Business Monitor Cognos Service" },
      {   "COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.DESCRIPTION",       "Distribution af IBM Business Monitor Cognos-kommandoer og -opgaver" },
      {   "COMMAND.WBMDEPLOYCOGNOSSERVICE.TITLE",                         "Distribuér Cognos-service" },
      {   "COMMAND.WBMDEPLOYCOGNOSSERVICE.DESCRIPTION",                   "Distribuér Cognos-servicen" },
      {   "COMMAND.WBMREMOVECOGNOSSERVICE.TITLE",                         "Fjern Cognos-service" },
      {   "COMMAND.WBMREMOVECOGNOSSERVICE.DESCRIPTION",                   "Fjern Cognos-servicen" },
      {	  "COMMAND.WBMMIGRATECOGNOSSERVICE.TITLE",                          "Overfør Cognos-service" },
      {	  "COMMAND.WBMMIGRATECOGNOSSERVICE.DESCRIPTION",                    "Overfør Cognos-servicen" },
      {   "COMMAND.WBMDEPLOYCOGNOSSERVICE.CLUSTER.TITLE",                 "Målklynge for Cognos-servicen" },
      {   "COMMAND.WBMDEPLOYCOGNOSSERVICE.CLUSTER.DESCRIPTION",           "Den klynge, som Cognos-servicen skal distribueres på (angiv IKKE server eller node)" },
      {   "COMMAND.WBMDEPLOYCOGNOSSERVICE.SERVER.TITLE",                  "Målserver for Cognos-servicen" },
      {   "COMMAND.WBMDEPLOYCOGNOSSERVICE.SERVER.DESCRIPTION",            "Den server, hvor Cognos-servicen skal distribueres på (angiv også node, men IKKE klynge)" },
      {   "COMMAND.WBMDEPLOYCOGNOSSERVICE.NODE.TITLE",                    "Målnode for Cognos-servicen" },
      {   "COMMAND.WBMDEPLOYCOGNOSSERVICE.NODE.DESCRIPTION",              "Den node, hvor Cognos-servicen skal distribueres på (angiv også server, men IKKE klynge)" },
      {   "COMMAND.WBMDEPLOYCOGNOSSERVICE.DBNAME.TITLE",                  "Databasenavnet på indholdslageret" },
      {   "COMMAND.WBMDEPLOYCOGNOSSERVICE.DBNAME.DESCRIPTION",            "Det databasenavn eller servicenavn, der anvendes til Cognos-indholdslageret" },
      {   "COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERNAME.TITLE",              "Brugernavnet til indholdslagerdatabasen" },
      {   "COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERNAME.DESCRIPTION",        "Det brugernavn, der bruges til at få adgang til Cognos-indholdslagerdatabasen" },
      {   "COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERPASSWORD.TITLE",           "Databasebrugerens kodeord" },
      {   "COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERPASSWORD.DESCRIPTION",     "Kodeordet til det brugernavn, der anvendes til at få adgang til Cognos-indholdslageret" },
      {   "COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINNAMESPACE.TITLE",           "Navnepladsen for at få adgang til Cognos-administration [default=WBM_Provider]" },
      {   "COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINNAMESPACE.DESCRIPTION",     "Navnepladsen, der indeholder det bruger, der anvendes til at få adgang til Cognos-administration" },
      {   "COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINUSERNAME.TITLE",           "Det brugernavn, der bruges til at få adgang til Cognos-administration" },
      {   "COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINUSERNAME.DESCRIPTION",     "Det brugernavn, der bruges til at få adgang til Cognos-administration" },
      {   "COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINPASSWORD.TITLE",           "Cognos-admin-brugerens kodeord" },
      {   "COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINPASSWORD.DESCRIPTION",     "Kodeordet til det brugernavn, der anvendes til at få adgang til Cognos-administration" },
      {   "COMMAND.WBMDEPLOYCOGNOSSERVICE.INSTALLROOT.TITLE",             "Cognos-installationsrodbibliotek" },
      {   "COMMAND.WBMDEPLOYCOGNOSSERVICE.INSTALLROOT.DESCRIPTION",       "Det rodbibliotek, hvor Cognos er installeret (angives, hvis Cognos ikke er installeret med IBM Business Monitor)" },
      {   "COMMAND.WBMSETCOGNOSDISPATCHER.TITLE",                         "URI til Cognos-fordelerfunktion" },
      {   "COMMAND.WBMSETCOGNOSDISPATCHER.DESCRIPTION",                   "Angiv URI til Cognos-fordelerfunktion" },
      {   "COMMAND.WBMSETCOGNOSDISPATCHER.DISPURI.DESCRIPTION",           "URI'en til den fordelerfunktioner, der bruges til at sende Framework Manager-kommandoer til Cognos" }, 
      {   "COMMAND.WBMSETCOGNOSDISPATCHER.DISPURI.TITLE",                 "URI til Cognos-fordelerfunktion" },
      {   "COMMAND.WBMCREATECOGNOSMEMBER.TITLE",                          "Tilføj et Cognos-klyngemedlem" },
      {   "COMMAND.WBMCREATECOGNOSMEMBER.DESCRIPTION",                    "Tilføjer det nye klyngemedlem til en Cognos-klynge, hvis Cognos distribueres til klyngen." },
      {   "wbmSetCognosDatabaseUser.TITLE",                               "Angiv brugernavn og kodeord for Cognos-database" },
      {   "wbmSetCognosDatabaseUser.DESCRIPTION",                         "Adgang til databasen for Cognos-indholdslager" },
      {   "wbmSetCognosAdminUser.TITLE",                                  "Angiv bruger og kodeord for Cognos-administration" },
      {   "wbmSetCognosAdminUser.DESCRIPTION",                            "Adgang til Cognos-administrationsfunktioner fra Monitor-livscyklusfunktioner" },
      {   "wbmCreateCognosCubes.TITLE",                                   "Opret kuber på Cognos-service" },
      {   "wbmCreateCognosCubes.DESCRIPTION",                             "Opret kuber på Cognos-service" },
      {   "wbmRemoveCognosCubes.TITLE",                                   "Fjern kuber på Cognos-service" },
      {   "wbmRemoveCognosCubes.DESCRIPTION",                             "Fjern kuber på Cognos-service" },
      {   "wbmPurgeCognosCubes.TITLE",                                    "Slet kuber på Cognos-service" },
      {   "wbmPurgeCognosCubes.DESCRIPTION",                              "Slet kuber på Cognos-service" },
      {   "wbmGetCognosCubes.TITLE",                                      "Hent kuber fra Cognos-service" },
      {   "wbmGetCognosCubes.DESCRIPTION",                                "Hent kuber på Cognos-service" },
      {   "wbmGetCognosCubeStatus.TITLE",                                 "Hent kubestatus" },
      {   "wbmGetCognosCubeStatus.DESCRIPTION",                           "Hent status for en kube fra Cognos-servicen" },
      {   "wbmGetCognosStatus.TITLE",                                     "Cognos-status" },
      {   "wbmGetCognosStatus.DESCRIPTION",                               "Hent status for Cognos-servicen" },
      {	  "wbmPublishCognosCubesAllVersion.TITLE",                          "Publicér Cognos-kuber for alle overvågningsmodelversioner på Cognos-service" },
      {	  "wbmPublishCognosCubesAllVersion.DESCRIPTION",                    "Publicér Cognos-kuber for alle overvågningsmodelversioner på Cognos-service" },
      {	  "wbmUpdatePackageSecurity.TITLE",                                 "Opdatér Cognos-pakkesikkerhedsindstillinger for alle overvågningsmodelversioner på Cognos-service" },
      {	  "wbmUpdatePackageSecurity.DESCRIPTION",                           "Opdatér Cognos-pakkesikkerhedsindstillinger for alle overvågningsmodelversioner på Cognos-service" },
      {	  "wbmClearCognosCache.TITLE",                                      "Ryd kube-cachen for en publiceret pakke i Cognos" },
      {	  "wbmClearCognosCache.DESCRIPTION",                                "Ryd kube-cachen for en publiceret pakke i Cognos" },
      {   "modelID.TITLE",                                                  "Model-id"},
      {   "modelID.DESCRIPTION",                                            "Model-id"},
      {   "versionDate.TITLE",                                              "Versionsdato" },
      {   "versionDate.DESCRIPTION",                                        "Versionsdato i langt talformat" },
      {   "option.TITLE",                                                   "statusindstilling" },
      {   "option.DESCRIPTION",                                             "Statusindstilling"},
      {   "bitMode.TITLE",                                                  "platformarkitektur-bit-tilstand (32 eller 64)" },
      {   "bitMode.DESCRIPTION",                                            "platformarkitektur-bit-tilstand (32 eller 64)"},
      {   "contextRoot.TITLE",                                              "Den kontekstrod, der bruges til Cognos-applikationen"},
      {   "contextRoot.DESCRIPTION",                                        "Den kontekstrod, der bruges til Cognos-applikationen"},
    };

} // end of class Resources_da

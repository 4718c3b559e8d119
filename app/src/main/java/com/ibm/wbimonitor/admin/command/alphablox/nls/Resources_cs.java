/*
 * Czech display strings for the same command keys as the base Resources bundle, kept in a static
 * table that getContents passes to ListResourceBundle. ResourceBundle.getBundle picks this class
 * for Czech locales and links the base class as its parent, so the 34 rows here override the base
 * text key by key.
 */
package com.ibm.wbimonitor.admin.command.alphablox.nls;

import java.util.ListResourceBundle;

/**
 * The _cs suffix ties this class to Czech locales, because getBundle builds candidate class names
 * from the base name plus the language code. Renaming the class or moving it out of this package
 * would make Czech lookups fall back to the base bundle.
 */
public class Resources_cs extends ListResourceBundle {

     /**
      * A plain static field, not a bundle entry, so lookups never see it.
      */
     public static final String COPYRIGHT =
         "Copyright IBM Corporation 2009.";

     /**
      * Hands the table to ListResourceBundle, which reads it on the first lookup of this instance
      * and keeps the pairs in its own map.
      */
     protected Object[][] getContents()
     {
         // The table is static and therefore shared by every instance of this class. It is
         // assigned during class initialization, so it is already set when this runs.
         return resources;
     }

    /**
     * Holds 34 rows, two fewer than the base table, because the INSTANCE title and description
     * keys are absent. A getString call for either key on a Czech bundle finds nothing here and
     * returns the base class's English text through the parent link. A key found in neither table
     * makes getString throw MissingResourceException. Row order carries no meaning, since lookups
     * go through a hash map.
     */
    static private final Object[][] resources = new Object[][]
        {
            // Common Elements
           {"COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.TITLE","Implementace služby Alphablox produktu WebSphere Business Monitor"},
           {"COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.DESCRIPTION","Příkazy a úlohy implementace služby Alphablox produktu WebSphere Business Monitor Alphablox"},
           {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.TITLE", "Implementace služby Alphablox"},
            {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.DESCRIPTION", "Implementace služby Alphablox"},
           {"COMMAND.WBMREMOVEALPHABLOXSERVICE.TITLE", "Odebrání služby Alphablox"},
            {"COMMAND.WBMREMOVEALPHABLOXSERVICE.DESCRIPTION", "Odebrání služby Alphablox"},
           {"COMMAND.WBMMIGRATEALPHABLOXSERVICE.TITLE", "Migrace služby Alphablox"},
            {"COMMAND.WBMMIGRATEALPHABLOXSERVICE.DESCRIPTION", "Migrace služby Alphablox"},
           {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTER.TITLE", "Cílový klastr pro službu Alphablox"},
            {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTER.DESCRIPTION", "Klastr, do kterého bude služba Alphablox implementována (NEZADÁVEJTE server ani uzel)"},
           {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.SERVER.TITLE", "Cílový server pro službu Alphablox"},
            {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.SERVER.DESCRIPTION", "Server, na kterém bude služba Alphablox implementována (zadejte také uzel, ale NEZADÁVEJTE klastr)"},
           {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.NODE.TITLE", "Cílový uzel pro službu Alphablox"},
            {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.NODE.DESCRIPTION", "Uzel, do kterého bude implementována služba Alphablox (zadejte také server, ale NEZADÁVEJTE klastr)"},
           {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINNAME.TITLE", "Jméno uživatele pro administrátora služby Alphablox"},
            {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINNAME.DESCRIPTION", "Jméno uživatele s právy administrátora k administrativní konzole služby Alphablox"},
           {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINPASSWORD.TITLE", "Hleslo pro administrátora služby Alphablox"},
            {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINPASSWORD.DESCRIPTION", "Heslo pro zadané jméno uživatele"},
           {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINNAME.TITLE", "Jméno uživatele pro administrátora produktu WebSphere Application Server"},
            {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINNAME.DESCRIPTION", "Jméno uživatele s právy administrátora k administrativní konzole produktu WebSphere Application Server"},
           {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINPASSWORD.TITLE", "Heslo pro administrátora produktu WebSphere Application Server"},
            {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINPASSWORD.DESCRIPTION", "Heslo pro zadané jméno uživatele"},
           {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.SCHEMA.TITLE", "Kvalifikátor schématu databáze"},
            {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.SCHEMA.DESCRIPTION", "Kvalifikátor schématu používaný pro přístup k tabulkám databáze produktu Business Monitor (povinný, pokud není instalován produkt Business Monitor)"},
           {"COMMAND.WBMCHECKALPHABLOXINSTALL.TITLE", "Zkontrolujte uzel pro instalaci služby Alphablox"},
            {"COMMAND.WBMCHECKALPHABLOXINSTALL.DESCRIPTION", "Zkontrolujte uzel pro instalaci služby Alphablox"},
           {"COMMAND.WBMCHECKALPHABLOXINSTALL.TEST.TITLE", "Testovací řetězec odesílaný do uzlu"},
            {"COMMAND.WBMCHECKALPHABLOXINSTALL.TEST.DESCRIPTION", "Testovací řetězec odesílaný do uzlu"},
	   {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.ISCLUSTER.TITLE", "Je tato implementace klastrem Alphablox"},
            {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.ISCLUSTER.DESCRIPTION", "Tato implementace funkce Alphablox bude v klastru serverů Alphablox."},
           {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTERPORT.TITLE", "Port použitý pro tento klastr Alphablox"},
            {"COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTERPORT.DESCRIPTION", "Port, který umožňuje vzájemnou komunikaci serverů Alphablox v klastru."},
           {"COMMAND.WBMCREATEALPHABLOXMEMBER.TITLE", "Vytvořit člen klastru Alphablox"},
            {"COMMAND.WBMCREATEALPHABLOXMEMBER.DESCRIPTION", "Přidá nového člena do klastru Alphablox, pokud je funkce Alphablox implementována do klastru."}
        };
}

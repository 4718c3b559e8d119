/*
 * Supplies localized text for administrative configuration commands as a locale-specific resource
 * bundle, selected by the standard ResourceBundle lookup when the requested locale resolves to cs.
 * The only behavior is the inherited ListResourceBundle contract: the library calls getContents,
 * gets back the static resources table, and builds a key-to-value map from it that serves later
 * getString and getObject calls. Each key names a command, an optional sub-step and a parameter,
 * and ends in TITLE for a short label or DESC for a longer help text, so callers fetch both
 * strings for one item by swapping the suffix.
 */
package com.ibm.wbimonitor.admin.command.nls;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means the class only has to hand over an array of key/value pairs;
 * lookup, key enumeration and fallback to a parent bundle for keys absent here all come from the
 * library. The class name must keep the base name plus the _cs suffix, because
 * ResourceBundle.getBundle finds locale variants by appending the locale code to the base name;
 * renaming it or moving it out of this package would make the lookup skip this table silently and
 * fall back to a less specific bundle.
 */
public class Resources_cs extends ListResourceBundle{

    /**
     * A plain public constant that sits outside the bundle's data: getContents returns only the
     * resources array, so this string is never handed out as a bundle key or value and changing it
     * has no effect on lookups.
     */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";

    /**
     * ListResourceBundle calls this to build its lookup map, so every row must be a two-element
     * array of a non-null String key and a non-null value, or building the map fails. In that map
     * a repeated key keeps only the row that comes later in the array, so a key added twice would
     * lose its first text without any error. The order of rows otherwise carries no meaning: the
     * EES and DMD groups list DESC before TITLE and still resolve the same way.
     */
    protected Object[][] getContents(){
        // Returns the shared static array itself rather than a fresh copy, so any code that
        // changes its rows or elements changes the table used by every instance built after that
        // change. Declaring resources below this method is harmless because a static field gets
        // its value during class initialization, which finishes before any instance of the class
        // exists or calls this method.
        return resources;
    }
    
    private static final Object[][] resources = {
    
      {"COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.TITLE","Konfigurace produktu WebSphere Business Monitor"},
      {"COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.DESC","P\u0159\u00edkazy a \u00falohy konfigurace produktu WebSphere Business Monitor"},
        
      {"CEI.CMD.TITLE","Implementace slu\u017eby ud\u00e1lost\u00ed CEI."},
      {"CEI.CMD.DESC","Implementujte slu\u017ebu ud\u00e1losti CEI, voliteln\u011b s ur\u010den\u00edm, kde se m\u00e1 vytvo\u0159it stroj syst\u00e9mu zpr\u00e1v"},
      {"CEI.CMD.BUSMEMBER.TITLE", "Konfigurace sb\u011brnice slu\u017eeb"},
      {"CEI.CMD.BUSMEMBER.DESC", "Konfigurujte stroj syst\u00e9mu zpr\u00e1v pro sb\u011brnice slu\u017eeb ud\u00e1lost\u00ed"},
      {"CEI.CMD.BUSMEMBER.CLUSTER.TITLE", "C\u00edlov\u00fd klastr pro stroj syst\u00e9mu zpr\u00e1v"},
      {"CEI.CMD.BUSMEMBER.CLUSTER.DESC", "Klastr, kde se m\u00e1 vytvo\u0159it stroj syst\u00e9mu zpr\u00e1v (NESPECIFIKUJTE server ani uzel)"},
      {"CEI.CMD.BUSMEMBER.SERVER.TITLE", "C\u00edlov\u00fd server pro stroj syst\u00e9mu zpr\u00e1v"},
      {"CEI.CMD.BUSMEMBER.SERVER.DESC", "Server, na kter\u00e9m se m\u00e1 vytvo\u0159it stroj syst\u00e9mu zpr\u00e1v (specifikujte tak\u00e9 uzel, ale NESPECIFIKUJTE klastr)"},
      {"CEI.CMD.BUSMEMBER.NODE.TITLE", "C\u00edlov\u00fd uzel pro stroj syst\u00e9mu zpr\u00e1v"},
      {"CEI.CMD.BUSMEMBER.NODE.DESC", "Uzel, kde se m\u00e1 vytvo\u0159it stroj syst\u00e9mu zpr\u00e1v"},
      {"CEI.CMD.BUSMEMBER.CREATEDEFAULTDATASOURCE.TITLE", "Vytvo\u0159it v\u00fdchoz\u00ed zdroj dat"},
      {"CEI.CMD.BUSMEMBER.CREATEDEFAULTDATASOURCE.DESC", "Vytvo\u0159te v\u00fdchoz\u00ed zdroj dat na b\u00e1zi Derby. Tento p\u0159\u00edkaz je platn\u00fd pouze tehdy, kdy\u017e je c\u00edl serverem."},        {"CEI.CMD.BUSMEMBER.DATASOURCEJNDINAME.TITLE", "N\u00e1zev rozhran\u00ed JNDI zdroje dat"},
      {"CEI.CMD.BUSMEMBER.DATASOURCEJNDINAME.DESC", "N\u00e1zev rozhran\u00ed JNDI existuj\u00edc\u00edho zdroje dat, na kter\u00fd bude odkazovat datov\u00e9 \u00falo\u017ei\u0161t\u011b stroje syst\u00e9mu zpr\u00e1v"},        
      {"CEI.CMD.BUSMEMBER.DATASOURCEAUTHALIAS.TITLE", "Alias ov\u011b\u0159ov\u00e1n\u00ed zdroje dat"},
      {"CEI.CMD.BUSMEMBER.DATASOURCEAUTHALIAS.DESC", "N\u00e1zev pro alias ov\u011b\u0159ov\u00e1n\u00ed pou\u017eit\u00fd k ov\u011b\u0159ov\u00e1n\u00ed stroje syst\u00e9mu zpr\u00e1v pro zdroj dat"},
      {"CEI.CMD.BUSMEMBER.DATABASESCHEMA.TITLE", "Sch\u00e9ma datab\u00e1ze zdroje dat"},
      {"CEI.CMD.BUSMEMBER.DATABASESCHEMA.DESC", "N\u00e1zev pro sch\u00e9ma datab\u00e1ze pou\u017eit\u00e9 k tomu, aby obsahovalo tabulky pro datov\u00e9 \u00falo\u017ei\u0161t\u011b stroje syst\u00e9mu zpr\u00e1v"},        
      {"CEI.CMD.BUSMEMBER.CREATETABLES.TITLE", "Vytvo\u0159it tabulky datov\u00e9ho \u00falo\u017ei\u0161t\u011b stroje syst\u00e9mu zpr\u00e1v"}, 
      {"CEI.CMD.BUSMEMBER.CREATETABLES.DESC", "Ov\u011b\u0159ovac\u00ed data poskytnut\u00e1 v aliasu ov\u011b\u0159ov\u00e1n\u00ed zdroje dat pou\u017eijte k vytvo\u0159en\u00ed tabulek datov\u00e9ho \u00falo\u017ei\u0161t\u011b stroje syst\u00e9mu zpr\u00e1v. Jinak mus\u00ed administr\u00e1tor datab\u00e1ze vytvo\u0159it datab\u00e1zov\u00e9 tabulky."},          
      {"CEI.CMD.DATASTORE.TITLE", "Konfigurace datov\u00e9ho \u00falo\u017ei\u0161t\u011b slu\u017eby ud\u00e1lost\u00ed"},
      {"CEI.CMD.DATASTORE.DESC", "Konfigurujte datov\u00e9 \u00falo\u017ei\u0161t\u011b slu\u017eby ud\u00e1lost\u00ed pro slu\u017ebu ud\u00e1lost\u00ed CEI"},
      {"CEI.CMD.DATASTORE.DATABASETYPE.TITLE", "Typ datab\u00e1ze datov\u00e9ho \u00falo\u017ei\u0161t\u011b"},
      {"CEI.CMD.DATASTORE.DATABASETYPE.DESC", "Platn\u00fdmi hodnotami typu datab\u00e1ze jsou db2, oracle a derby"},
      {"CEI.CMD.DATASTORE.JDBCCLASSPATH.TITLE", "Cesta k ovlada\u010di JDBC"},
      {"CEI.CMD.DATASTORE.JDBCCLASSPATH.DESC", "Cesta k ovlada\u010di JDBC datab\u00e1ze datov\u00e9ho \u00falo\u017ei\u0161t\u011b"},
      {"CEI.CMD.DATASTORE.DATABASENAME.TITLE","N\u00e1zev datab\u00e1ze"},
      {"CEI.CMD.DATASTORE.DATABASENAME.DESC","N\u00e1zev datab\u00e1ze datov\u00e9ho \u00falo\u017ei\u0161t\u011b"},
      {"CEI.CMD.DATASTORE.HOST.TITLE","N\u00e1zev hostitele datab\u00e1ze"},
      {"CEI.CMD.DATASTORE.HOST.DESC","N\u00e1zev hostitele datab\u00e1ze datov\u00e9ho \u00falo\u017ei\u0161t\u011b"},
      {"CEI.CMD.DATASTORE.PORT.TITLE","Port datab\u00e1ze"},
      {"CEI.CMD.DATASTORE.PORT.DESC","\u010c\u00edslo portu pro datab\u00e1zi datov\u00e9ho \u00falo\u017ei\u0161t\u011b. Pro datab\u00e1ze DB2 je v\u00fdchoz\u00ed hodnotou 50000. Pro Oracle je v\u00fdchoz\u00ed hodnotou 1521."},
      {"CEI.CMD.DATASTORE.USER.TITLE","Jm\u00e9no u\u017eivatele datab\u00e1ze"},
      {"CEI.CMD.DATASTORE.USER.DESC","Jm\u00e9no u\u017eivatele s dostate\u010dn\u00fdmi pr\u00e1vy ke \u010dten\u00ed z datab\u00e1ze datov\u00e9ho \u00falo\u017ei\u0161t\u011b"},
      {"CEI.CMD.DATASTORE.PASSWORD.TITLE","Heslo k datab\u00e1zi"},
      {"CEI.CMD.DATASTORE.PASSWORD.DESC","Heslo pro zadan\u00e9 jm\u00e9no u\u017eivatele"},
      {"CEI.CMD.DATASTORE.CREATETABLES.TITLE","Vytvo\u0159it tabulky datov\u00e9ho \u00falo\u017ei\u0161t\u011b"},
      {"CEI.CMD.DATASTORE.CREATETABLES.DESC","Automaticky vytvo\u0159te tabulky datov\u00e9ho \u00falo\u017ei\u0161t\u011b pomoc\u00ed zadan\u00e9ho jm\u00e9na u\u017eivatele a hesla. Tento p\u0159\u00edkaz je platn\u00fd pouze tehdy, kdy\u017e m\u00e1 zadan\u00e9 jm\u00e9no u\u017eivatele opr\u00e1vn\u011bn\u00ed k vytv\u00e1\u0159en\u00ed tabulek."},
      {"CEI.CMD.EVENTSERVICE.TITLE", "Konfigurace slu\u017eby ud\u00e1lost\u00ed"},
      {"CEI.CMD.EVENTSERVICE.DESC", "Konfigurace m\u00edsta implementace slu\u017eby ud\u00e1lost\u00ed infrastruktury CEI"},
      {"CEI.CMD.EVENTSERVICE.CLUSTER.TITLE", "C\u00edlov\u00fd klastr pro slu\u017ebu ud\u00e1lost\u00ed"},
      {"CEI.CMD.EVENTSERVICE.CLUSTER.DESC", "Klastr, kde se m\u00e1 implementovat CEI (NESPECIFIKUJTE server ani uzel)"},
      {"CEI.CMD.EVENTSERVICE.SERVER.TITLE", "C\u00edlov\u00fd server pro slu\u017ebu ud\u00e1lost\u00ed"},
      {"CEI.CMD.EVENTSERVICE.SERVER.DESC", "Server, na kter\u00e9m se m\u00e1 implementovat CEI (specifikujte tak\u00e9 uzel, ale NESPECIFIKUJTE klastr)"},
      {"CEI.CMD.EVENTSERVICE.NODE.TITLE", "C\u00edlov\u00fd uzel pro slu\u017ebu ud\u00e1lost\u00ed"},
      {"CEI.CMD.EVENTSERVICE.NODE.DESC", "Uzel, kde se m\u00e1 implementovat CEI"},
      {"CEI.CMD.EVENTSERVICE.DISABLED.TITLE", "Zak\u00e1zat slu\u017ebu ud\u00e1lost\u00ed"},
      {"CEI.CMD.EVENTSERVICE.DISABLED.DESC", "Pokud nastav\u00edte tuto volbu na hodnotu true, slu\u017eba ud\u00e1lost\u00ed se nespust\u00ed p\u0159i spu\u0161t\u011bn\u00ed serveru"},
      {"CEI.CMD.EVENTSERVICE.ENABLE.DATASTORE.TITLE", "Povolit datov\u00e9 \u00falo\u017ei\u0161t\u011b"},
      {"CEI.CMD.EVENTSERVICE.ENABLE.DATASTORE.DESC", "Datov\u00e9 \u00falo\u017ei\u0161t\u011b je zpravidla ponech\u00e1no vypnut\u00e9. Pokud nastav\u00edte tuto volbu na hodnotu true, kopie ka\u017ed\u00e9 ud\u00e1losti je odesl\u00e1na do datov\u00e9ho \u00falo\u017ei\u0161t\u011b ud\u00e1lost\u00ed."},
      {"CEI.CMD.JMSAUTHALIAS.TITLE", "Vytvo\u0159it alias ov\u011b\u0159ov\u00e1n\u00ed prost\u0159edk\u016f JMS"},
      {"CEI.CMD.JMSAUTHALIAS.DESC", "Vytvo\u0159it alias ov\u011b\u0159ov\u00e1n\u00ed pro zabezpe\u010den\u00ed sb\u011brnice slu\u017eby ud\u00e1lost\u00ed"},
      {"CEI.CMD.JMSAUTHALIAS.USERNAME.TITLE", "Jm\u00e9no u\u017eivatele"},
      {"CEI.CMD.JMSAUTHALIAS.USERNAME.DESC", "Jm\u00e9no u\u017eivatele pro alias ov\u011b\u0159ov\u00e1n\u00ed prost\u0159edk\u016f JMS"},
      {"CEI.CMD.JMSAUTHALIAS.PASSWORD.TITLE", "Heslo"},
      {"CEI.CMD.JMSAUTHALIAS.PASSWORD.DESC", "Heslo pro zadan\u00e9 jm\u00e9no u\u017eivatele"},
      {"CEI.CMD.CREATETABLES.TITLE", "Vytvo\u0159it datab\u00e1zov\u00e9 tabulky"},
      {"CEI.CMD.CREATETABLES.DESC", "Tato volba vytvo\u0159\u00ed datab\u00e1zov\u00e9 tabulky a vyzve k zad\u00e1n\u00ed u\u017eivatelsk\u00e9ho jm\u00e9na a hesla u\u017eivatele s opr\u00e1vn\u011bn\u00edm k vytv\u00e1\u0159en\u00ed tabulek"},
      {"CEI.CMD.CREATETABLES.TYPE.TITLE", "Komponenta"},
      {"CEI.CMD.CREATETABLES.TYPE.DESC", "Platn\u00fdmi hodnotami jsou messaging (pro tabulky stroje syst\u00e9mu zpr\u00e1v) nebo cei (pro tabulky slu\u017eby ud\u00e1lost\u00ed CEI)"},
      {"CEI.CMD.CREATETABLES.CREATETABLES.TITLE", "Vytvo\u0159it?"},
      {"CEI.CMD.CREATETABLES.CREATETABLES.DESC", "Zadejte hodnotu true, chcete-li vytvo\u0159it datab\u00e1zov\u00e9 tabulky"},
      {"CEI.CMD.CREATETABLES.ADMINUSER.TITLE", "Jm\u00e9no u\u017eivatele s pr\u00e1vy administr\u00e1tora datab\u00e1ze"},
      {"CEI.CMD.CREATETABLES.ADMINUSER.DESC", "Jm\u00e9no u\u017eivatele datab\u00e1ze s opr\u00e1vn\u011bn\u00edm k vytv\u00e1\u0159en\u00ed tabulek"},
      {"CEI.CMD.CREATETABLES.ADMINPASSWORD.TITLE", "Heslo administr\u00e1tora datab\u00e1ze"},
      {"CEI.CMD.CREATETABLES.ADMINPASSWORD.DESC", "Heslo pro zadan\u00e9ho u\u017eivatele"},
      
      {"ASS.CMD.TITLE","Implementovat ak\u010dn\u00ed slu\u017eby"},
      {"ASS.CMD.DESC","Nainstalujte a nakonfigurujte aplikaci WebSphere Business Monitor Monitor action services"},
      {"ASS.CMD.CLUSTER.TITLE","C\u00edlov\u00fd klastr pro ak\u010dn\u00ed slu\u017eby"},
      {"ASS.CMD.CLUSTER.DESC","Klastr, kde se maj\u00ed implementovat ak\u010dn\u00ed slu\u017eby (NESPECIFIKUJTE server ani uzel)"},
      {"ASS.CMD.SERVER.TITLE","C\u00edlov\u00fd server pro ak\u010dn\u00ed slu\u017eby"},
      {"ASS.CMD.SERVER.DESC","Server, na kter\u00e9m se maj\u00ed implementovat ak\u010dn\u00ed slu\u017eby (specifikujte tak\u00e9 uzel, ale NESPECIFIKUJTE klastr)"},
      {"ASS.CMD.NODE.TITLE","C\u00edlov\u00fd uzel pro ak\u010dn\u00ed slu\u017eby"},
      {"ASS.CMD.NODE.DESC","Uzel, kde se maj\u00ed implementovat ak\u010dn\u00ed slu\u017eby"},
      
      
      {"MSS.CMD.TITLE","Implementace napl\u00e1novan\u00fdch slu\u017eeb Monitoru"},
      {"MSS.CMD.DESC","Nainstalujte a nakonfigurujte aplikaci napl\u00e1novan\u00fdch slu\u017eeb produktu WebSphere Business Monitor"},
      {"MSS.CMD.CLUSTER.TITLE","C\u00edlov\u00fd klastr pro napl\u00e1novan\u00e9 slu\u017eby Monitoru"},
      {"MSS.CMD.CLUSTER.DESC","Klastr, kde se maj\u00ed implementovat napl\u00e1novan\u00e9 slu\u017eby (NESPECIFIKUJTE server ani uzel)"},
      {"MSS.CMD.SERVER.TITLE","C\u00edlov\u00fd server pro napl\u00e1novan\u00e9 slu\u017eby Monitoru"},
      {"MSS.CMD.SERVER.DESC","Server, na kter\u00e9m se maj\u00ed implementovat napl\u00e1novan\u00e9 slu\u017eby (specifikujte tak\u00e9 uzel, ale NESPECIFIKUJTE klastr)"},
      {"MSS.CMD.NODE.TITLE","C\u00edlov\u00fd uzel pro napl\u00e1novan\u00e9 slu\u017eby Monitoru"},
      {"MSS.CMD.NODE.DESC","Uzel, kde se maj\u00ed implementovat napl\u00e1novan\u00e9 slu\u017eby Monitoru"},
      
      {"EES.CMD.DESC","Implementujte slu\u017eby emitor\u016f ud\u00e1losti WebSphere Business Monitor k odes\u00edl\u00e1n\u00ed ud\u00e1lost\u00ed"},
      {"EES.CMD.TITLE","Implementace slu\u017eeb emitor\u016f ud\u00e1lost\u00ed"},
      {"EES.CMD.CLUSTER.TITLE","C\u00edlov\u00fd klastr pro slu\u017eby emitor\u016f ud\u00e1lost\u00ed"},
      {"EES.CMD.CLUSTER.DESC","Klastr, kde se maj\u00ed implementovat slu\u017eby emitor\u016f ud\u00e1lost\u00ed (NESPECIFIKUJTE server ani uzel)"},
      {"EES.CMD.SERVER.TITLE","C\u00edlov\u00fd server pro slu\u017eby emitor\u016f ud\u00e1lost\u00ed"},
      {"EES.CMD.SERVER.DESC","Server, na kter\u00e9m se maj\u00ed konfigurovat slu\u017eby emitor\u016f ud\u00e1lost\u00ed (specifikujte tak\u00e9 uzel, ale NESPECIFIKUJTE klastr)"},
      {"EES.CMD.NODE.TITLE","C\u00edlov\u00fd uzel pro slu\u017eby emitor\u016f ud\u00e1lost\u00ed"},
      {"EES.CMD.NODE.DESC","Uzel, kde se maj\u00ed konfigurovat slu\u017eby emitor\u016f ud\u00e1lost\u00ed"},
      
      {"DMD.CMD.DESC","Nainstalujte a nakonfigurujte panely dashboard WebSphere Business Monitor pro mobiln\u00ed za\u0159\u00edzen\u00ed"},
      {"DMD.CMD.TITLE","Implementace panel\u016f dashboard pro mobiln\u00ed za\u0159\u00edzen\u00ed"},
      {"DMD.CMD.CLUSTER.TITLE","C\u00edlov\u00fd klastr pro panely dashboard pro mobiln\u00ed za\u0159\u00edzen\u00ed"},
      {"DMD.CMD.CLUSTER.DESC","Klastr, kde se maj\u00ed implementovat panely dashboard pro mobiln\u00ed za\u0159\u00edzen\u00ed (NESPECIFIKUJTE server ani uzel)"},
      {"DMD.CMD.SERVER.TITLE","C\u00edlov\u00fd server pro panely dashboard pro mobiln\u00ed za\u0159\u00edzen\u00ed"},
      {"DMD.CMD.SERVER.DESC","Server, na kter\u00e9m se maj\u00ed implementovat panely dashboard pro mobiln\u00ed za\u0159\u00edzen\u00ed (specifikujte tak\u00e9 uzel, ale NESPECIFIKUJTE klastr)"},
      {"DMD.CMD.NODE.TITLE","C\u00edlov\u00fd uzel pro panely dashboard pro mobiln\u00ed za\u0159\u00edzen\u00ed"},
      {"DMD.CMD.NODE.DESC","Uzel, kde se maj\u00ed implementovat panely dashboard pro mobiln\u00ed za\u0159\u00edzen\u00ed"},
      
      {"MSE.CMD.DESC","Nainstalujte a nakonfigurujte stroj syst\u00e9mu zpr\u00e1v a sb\u011brnici produktu WebSphere Business Monitor"},
      {"MSE.CMD.TITLE","Implementace stroje syst\u00e9mu zpr\u00e1v"},
      {"MSE.CMD.CLUSTER.TITLE","C\u00edlov\u00fd klastr pro stroj syst\u00e9mu zpr\u00e1v"},
      {"MSE.CMD.CLUSTER.DESC","Klastr, kde se m\u00e1 implementovat stroj syst\u00e9mu zpr\u00e1v (NESPECIFIKUJTE server ani uzel)"},
      {"MSE.CMD.SERVER.TITLE","C\u00edlov\u00fd server pro stroj syst\u00e9mu zpr\u00e1v"},
      {"MSE.CMD.SERVER.DESC","Server, na kter\u00e9m se m\u00e1 implementovat stroj syst\u00e9mu zpr\u00e1v (specifikujte tak\u00e9 uzel, ale NESPECIFIKUJTE klastr)"},
      {"MSE.CMD.NODE.TITLE","C\u00edlov\u00fd uzel pro stroj syst\u00e9mu zpr\u00e1v"},
      {"MSE.CMD.NODE.DESC","Uzel, kde se m\u00e1 implementovat stroj syst\u00e9mu zpr\u00e1v"},
      {"MSE.CMD.FILESTORE.TITLE", "Pou\u017e\u00edt souborov\u00e9 \u00falo\u017ei\u0161t\u011b"},
      {"MSE.CMD.FILESTORE.DESC", "Pou\u017eijte soubory v syst\u00e9mu soubor\u016f k ukl\u00e1d\u00e1n\u00ed zpr\u00e1v. Tato volba je platn\u00e1 pouze tehdy, kdy\u017e je c\u00edl serverem."},
      {"MSE.CMD.DATASTORE.TITLE", "Pou\u017e\u00edt datov\u00e9 \u00falo\u017ei\u0161t\u011b"},
      {"MSE.CMD.DATASTORE.DESC", "Pou\u017eijte tabulky v datab\u00e1zi k ukl\u00e1d\u00e1n\u00ed zpr\u00e1v. Zpr\u00e1vy lze sd\u00edlet mezi \u010dleny klastru."},
      {"MSE.CMD.CREATEDEFAULTDATASOURCE.TITLE", "Vytvo\u0159it v\u00fdchoz\u00ed zdroj dat"},
      {"MSE.CMD.CREATEDEFAULTDATASOURCE.DESC", "Vytvo\u0159te v\u00fdchoz\u00ed zdroj dat na b\u00e1zi Derby. Tento p\u0159\u00edkaz je platn\u00fd pouze tehdy, kdy\u017e je c\u00edl serverem."},        
      {"MSE.CMD.DATASOURCEJNDINAME.TITLE", "N\u00e1zev rozhran\u00ed JNDI zdroje dat"},
      {"MSE.CMD.DATASOURCEJNDINAME.DESC", "N\u00e1zev rozhran\u00ed JNDI existuj\u00edc\u00edho zdroje dat, na kter\u00fd bude odkazovat datov\u00e9 \u00falo\u017ei\u0161t\u011b stroje syst\u00e9mu zpr\u00e1v"},        
      {"MSE.CMD.DATASOURCEAUTHALIAS.TITLE", "Alias ov\u011b\u0159ov\u00e1n\u00ed"},
      {"MSE.CMD.DATASOURCEAUTHALIAS.DESC", "N\u00e1zev pro alias ov\u011b\u0159ov\u00e1n\u00ed pou\u017eit\u00fd k ov\u011b\u0159ov\u00e1n\u00ed stroje syst\u00e9mu zpr\u00e1v pro zdroj dat"},
      {"MSE.CMD.DATABASESCHEMA.TITLE", "Sch\u00e9ma datab\u00e1ze zdroje dat"},
      {"MSE.CMD.DATABASESCHEMA.DESC", "N\u00e1zev pro sch\u00e9ma datab\u00e1ze pou\u017eit\u00e9 k tomu, aby obsahovalo tabulky pro datov\u00e9 \u00falo\u017ei\u0161t\u011b stroje syst\u00e9mu zpr\u00e1v"},        
      {"MSE.CMD.CREATETABLES.TITLE", "Vytvo\u0159it tabulky datov\u00e9ho \u00falo\u017ei\u0161t\u011b"}, 
      {"MSE.CMD.CREATETABLES.DESC", "Ov\u011b\u0159ovac\u00ed data poskytnut\u00e1 v aliasu ov\u011b\u0159ov\u00e1n\u00ed zdroje dat pou\u017eijte k vytvo\u0159en\u00ed tabulek datov\u00e9ho \u00falo\u017ei\u0161t\u011b stroje syst\u00e9mu zpr\u00e1v. Jinak mus\u00ed administr\u00e1tor datab\u00e1ze vytvo\u0159it datab\u00e1zov\u00e9 tabulky."},  
      
      {"EEF.CMD.DESC", "Nakonfigurujte tov\u00e1rnu emitor\u016f ud\u00e1lost\u00ed WebSphere Business Monitor k odes\u00edl\u00e1n\u00ed ud\u00e1lost\u00ed"},
      {"EEF.CMD.TITLE", "Konfigurace tov\u00e1rny emitor\u016f ud\u00e1lost\u00ed"},
      {"EEF.CMD.CLUSTER.TITLE", "C\u00edlov\u00fd klastr pro tov\u00e1rnu emitor\u016f ud\u00e1lost\u00ed"},
      {"EEF.CMD.CLUSTER.DESC", "Klastr, kde se m\u00e1 konfigurovat tov\u00e1rna emitor\u016f ud\u00e1lost\u00ed (NESPECIFIKUJTE server ani uzel)"},
      {"EEF.CMD.SERVER.TITLE", "C\u00edlov\u00fd server pro tov\u00e1rnu emitor\u016f ud\u00e1lost\u00ed"},
      {"EEF.CMD.SERVER.DESC", "Server, na kter\u00e9m se m\u00e1 konfigurovat tov\u00e1rna emitor\u016f ud\u00e1lost\u00ed (specifikujte tak\u00e9 uzel, ale NESPECIFIKUJTE klastr)"},
      {"EEF.CMD.NODE.TITLE", "C\u00edlov\u00fd uzel pro tov\u00e1rnu emitor\u016f ud\u00e1lost\u00ed"},
      {"EEF.CMD.NODE.DESC", "Uzel, kde se m\u00e1 konfigurovat tov\u00e1rna emitor\u016f ud\u00e1lost\u00ed"},
      
      {"BSS.CMD.DESC", "Nainstalujte a konfigurujte prostor Business Space pro produkt WebSphere Business Monitor"},
      {"BSS.CMD.TITLE", "Implementovat prostor Business Space"},
      {"BSS.CMD.CLUSTER.TITLE", "C\u00edlov\u00fd klastr pro prostor Business Space"},
      {"BSS.CMD.CLUSTER.DESC", "Klastr, kde se m\u00e1 implementovat prostor Business Space (NESPECIFIKUJTE server ani uzel)"},
      {"BSS.CMD.SERVER.TITLE", "C\u00edlov\u00fd server pro prostor Business Space"},
      {"BSS.CMD.SERVER.DESC", "Server, na kter\u00e9m se m\u00e1 implementovat prostor Business Space (specifikujte tak\u00e9 uzel, ale NESPECIFIKUJTE klastr)"},
      {"BSS.CMD.NODE.TITLE", "C\u00edlov\u00fd uzel pro prostor Business Space"},
      {"BSS.CMD.NODE.DESC", "Uzel, kde se m\u00e1 implementovat prostor Business Space"},
      
    };

}

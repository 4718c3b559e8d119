/*
 * Supplies Czech display text for a set of administrative configuration commands and their
 * parameters, served through the standard Java resource bundle lookup. Each entry maps a dotted
 * key to a translated string, and the keys come in TITLE and DESCRIPTION pairs for a command
 * group, several commands and each command's parameters. The JDK calls getContents to fill its own
 * key map, and callers then read strings by key through the inherited getString or getObject
 * methods. The class holds no state of its own beyond two static constants, so any number of
 * instances share the same data.
 */
package com.ibm.wbimonitor.admin.command.crosscell.nls;

import java.util.ListResourceBundle;

/**
 * The _cs suffix on the class name is what lets ResourceBundle.getBundle pick this class when the
 * requested locale's language is Czech. That lookup only matches if the package and base name
 * equal the base name the caller passes. A key missing here is looked up in the parent bundle if
 * getBundle set one, and only then does lookup fail with MissingResourceException. So any new
 * entry must use the exact key the command code and the other language bundles use, or it silently
 * falls back or fails.
 */
public class Resources_cs extends ListResourceBundle {

    /**
     * This constant is not part of the bundle's contents, because getContents never returns it, so
     * getString cannot reach it. Being a static final String set to a literal, it is a
     * compile-time constant that the compiler copies into any class that reads it. Changing it
     * therefore needs those classes to be recompiled too.
     */
    public static final String COPYRIGHT =
        "Copyright IBM Corporation 2009.";

    /**
     * ListResourceBundle calls this method to build its internal key map the first time a key is
     * looked up, and it reads each inner array as a two-element pair of key then value. Each pair
     * must have a non-null String key and a non-null value, or building the map throws a
     * NullPointerException. If a key appears twice, the map keeps the value of the later pair, so
     * duplicates do not fail; they just hide the earlier text.
     */
    protected Object[][] getContents() {
        // Returns the same static array on every call rather than building a new one, so all
        // instances share one table. The translated strings are written with backslash-u escapes,
        // which the Java compiler turns into the real characters before anything else happens.
        // That means the table yields the same text however the source file's encoding is read,
        // and new Czech text must keep using escapes for non-ASCII characters. Several DESCRIPTION
        // strings repeat word for word across different commands, but each still needs its own key
        // because lookup is by exact key.
        return resources;
    }

    // Czech (cs) resources
    private static final Object[][] resources =
    {
          {"COMMAND.GROUP.CROSSCELLCONFIGURATION.TITLE", "Konfigurace s propojen\u00FDmi bu\u0148kami produktu WebSphere Business Monitor"},
          {"COMMAND.GROUP.CROSSCELLCONFIGURATION.DESCRIPTION", "Nakonfigurujte produkt WebSphere Business Monitor pro monitorov\u00E1n\u00ED ud\u00E1lost\u00ED z jin\u00E9 bu\u0148ky"},
          {"COMMAND.REGISTERCEISERVER.TITLE", "Registrace zdroje slu\u017Eby ud\u00E1lost\u00ED CEI" },
          {"COMMAND.REGISTERCEISERVER.DESCRIPTION", "Zaregistrujte lok\u00E1ln\u00ED nebo vzd\u00E1lenou slu\u017Ebu ud\u00E1lost\u00ED CEI jako zdroj ud\u00E1lost\u00ED" },
          {"COMMAND.REGISTERCEISERVER.ALIAS.TITLE", "Alias pro sever nebo klastr CEI" },
          {"COMMAND.REGISTERCEISERVER.ALIAS.DESCRIPTION", "N\u00E1zev pro alias pro server nebo klastr CEI, kde je um\u00EDst\u011Bna slu\u017Eba ud\u00E1lost\u00ED CEI" },
          {"COMMAND.REGISTERCEISERVER.DESC.TITLE", "Popis pro sever nebo klastr CEI" },
          {"COMMAND.REGISTERCEISERVER.DESC.DESCRIPTION", "Popis pro sever nebo klastr CEI" },
          {"COMMAND.REGISTERCEISERVER.LOCATION.TITLE", "Um\u00EDst\u011Bn\u00ED pro sever nebo klastr CEI" },
          {"COMMAND.REGISTERCEISERVER.LOCATION.DESCRIPTION", "Zadejte bu\u010Fto lok\u00E1ln\u00ED, nebo vzd\u00E1len\u00E9" },
          {"COMMAND.REGISTERCEISERVER.HOSTNAME.TITLE", "N\u00E1zev hostitele pro sever nebo klastr CEI" },
          {"COMMAND.REGISTERCEISERVER.HOSTNAME.DESCRIPTION", "Pokud je um\u00EDst\u011Bn\u00ED vzd\u00E1len\u00E9, n\u00E1zev hostitele je povinn\u00FD" },
          {"COMMAND.REGISTERCEISERVER.RMIPORT.TITLE", "\u010C\u00EDslo portu RMI pro sever nebo klastr CEI" },
          {"COMMAND.REGISTERCEISERVER.RMIPORT.DESCRIPTION", "Pokud je um\u00EDst\u011Bn\u00ED vzd\u00E1len\u00E9, \u010D\u00EDslo portu RMI je povinn\u00E9" },
          {"COMMAND.REGISTERCEISERVER.SECURITYENABLED.TITLE", "Je glob\u00E1ln\u00ED zabezpe\u010Den\u00ED povoleno?" },
          {"COMMAND.REGISTERCEISERVER.SECURITYENABLED.DESCRIPTION", "Zadejte bu\u010Fto true, nebo false" },
          {"COMMAND.REGISTERCEISERVER.AUTHALIAS.TITLE", "Alias ov\u011B\u0159ov\u00E1n\u00ED" },
          {"COMMAND.REGISTERCEISERVER.AUTHALIAS.DESCRIPTION", "Je-li zabezpe\u010Den\u00ED povoleno, mus\u00EDte zadat bu\u010Fto alias ov\u011B\u0159ov\u00E1n\u00ED, nebo jm\u00E9no u\u017Eivatele a heslo" },
          {"COMMAND.REGISTERCEISERVER.USERID.TITLE", "Jm\u00E9no u\u017Eivatele" },
          {"COMMAND.REGISTERCEISERVER.USERID.DESCRIPTION", "Je-li zabezpe\u010den\u00ED povoleno, mus\u00EDte zadat bu\u010Fto alias ov\u011B\u0159ov\u00E1n\u00ED, nebo jm\u00E9no u\u017Eivatele a heslo" },
          {"COMMAND.REGISTERCEISERVER.PASSWORD.TITLE", "Heslo pro jm\u00E9no u\u017Eivatele" },
          {"COMMAND.REGISTERCEISERVER.PASSWORD.DESCRIPTION", "Je-li zabezpe\u010den\u00ED povoleno, mus\u00EDte zadat bu\u010Fto alias ov\u011B\u0159ov\u00E1n\u00ED, nebo jm\u00E9no u\u017Eivatele a heslo" },
          {"COMMAND.REGISTERCEISERVER.EVENTGROUP.TITLE", "Seznam profil\u016F skupin ud\u00E1lost\u00ED" },
          {"COMMAND.REGISTERCEISERVER.EVENTGROUP.DESCRIPTION", "Je-li tento parametr vynech\u00E1n, v\u00FDchoz\u00ED hodnota je vybr\u00E1na ze serveru nebo klastru CEI" },
          {"QUEUEBYPASS.CMD.TITLE", "Konfigurace zdroje dat pro vynech\u00E1n\u00ED fronty" },
          {"QUEUEBYPASS.CMD.DESCRIPTION", "Vytvo\u0159te zdroj dat pot\u0159ebn\u00FD pro povolen\u00ED komunikace s vynech\u00E1n\u00EDm fronty se serverem WebSphere Business Monitor" },
          {"QUEUEBYPASS.CMD.CELL.TITLE", "N\u00E1zev bu\u0148ky Monitoru" },
          {"QUEUEBYPASS.CMD.CELL.DESCRIPTION", "N\u00E1zev bu\u0148ky, kde je Monitor nainstalov\u00E1n" },
          {"QUEUEBYPASS.CMD.DBTYPE.TITLE", "Typ datab\u00E1ze" },
          {"QUEUEBYPASS.CMD.DBTYPE.DESCRIPTION", "Zadejte bu\u010Fto db2, nebo oracle" },
          {"QUEUEBYPASS.CMD.JDBCPROVIDER.TITLE", "Poskytovatel JDBC" },
          {"QUEUEBYPASS.CMD.JDBCPROVIDER.DESCRIPTION", "N\u00E1zev poskytovatele JDBC, kter\u00FD podporuje typ datab\u00E1ze. Poskytovatel JDBC mus\u00ED b\u00FDt definov\u00E1n v rozsahu bu\u0148ky" },
          {"QUEUEBYPASS.CMD.DRIVERTYPE.TITLE", "Typ ovlada\u010de" },
          {"QUEUEBYPASS.CMD.DRIVERTYPE.DESCRIPTION", "Zadejte bu\u010Fto 2, nebo 4" },
          {"QUEUEBYPASS.CMD.DBNAME.TITLE", "N\u00E1zev datab\u00E1ze" },
          {"QUEUEBYPASS.CMD.DBNAME.DESCRIPTION", "N\u00E1zev datab\u00E1ze Monitor" },
          {"QUEUEBYPASS.CMD.SERVERNAME.TITLE", "N\u00E1zev datab\u00E1zov\u00E9ho serveru" },
          {"QUEUEBYPASS.CMD.SERVERNAME.DESCRIPTION", "N\u00E1zev hostitele datab\u00E1zov\u00E9ho serveru." },
          {"QUEUEBYPASS.CMD.SERVERPORT.TITLE", "Port datab\u00E1zov\u00E9ho serveru" },
          {"QUEUEBYPASS.CMD.SERVERPORT.DESCRIPTION", "Port pro datab\u00E1zov\u00FD server" },
          {"QUEUEBYPASS.CMD.SECURITYENABLED.TITLE", "Je glob\u00E1ln\u00ED zabezpe\u010Den\u00ED povoleno?" },
          {"QUEUEBYPASS.CMD.SECURITYENABLED.DESCRIPTION", "Zadejte bu\u010Fto true, nebo false" },
          {"QUEUEBYPASS.CMD.AUTHALIAS.TITLE", "Alias ov\u011B\u0159ov\u00E1n\u00ED" },
          {"QUEUEBYPASS.CMD.AUTHALIAS.DESCRIPTION", "Je-li zabezpe\u010den\u00ED povoleno, mus\u00EDte zadat bu\u010Fto alias ov\u011B\u0159ov\u00E1n\u00ED, nebo jm\u00E9no u\u017Eivatele a heslo" },
          {"QUEUEBYPASS.CMD.USERID.TITLE", "Jm\u00E9no u\u017Eivatele" },
          {"QUEUEBYPASS.CMD.USERID.DESCRIPTION", "Je-li zabezpe\u010den\u00ED povoleno, mus\u00EDte zadat bu\u010Fto alias ov\u011B\u0159ov\u00E1n\u00ED, nebo jm\u00E9no u\u017Eivatele a heslo" },
          {"QUEUEBYPASS.CMD.PASSWORD.TITLE", "Heslo pro jm\u00E9no u\u017Eivatele" },
          {"QUEUEBYPASS.CMD.PASSWORD.DESCRIPTION", "Je-li zabezpe\u010den\u00ED povoleno, mus\u00EDte zadat bu\u010Fto alias ov\u011B\u0159ov\u00E1n\u00ED, nebo jm\u00E9no u\u017Eivatele a heslo" },
          {"QUEUEBASED.DEST.CMD.TITLE", "Konfigurace komunikace na b\u00E1zi fronty u c\u00EDle ud\u00E1losti"},
          {"QUEUEBASED.DEST.CMD.DESCRIPTION", "Vytvo\u0159te ciz\u00ED sb\u011Brnici pot\u0159ebnou k povolen\u00ED komunikace na b\u00E1zi fronty mezi serverem WebSphere Business Monitor a vzd\u00E1lenou slu\u017Ebou ud\u00E1losti CEI"},
          {"QUEUEBASED.DEST.CMD.REMOTE.CELL.TITLE", "Vzd\u00E1len\u00FD n\u00E1zev bu\u0148ky"},
          {"QUEUEBASED.DEST.CMD.REMOTE.CELL.DESCRIPTION", "N\u00E1zev bu\u0148ky vzd\u00E1len\u00E9 slu\u017Eby ud\u00E1lost\u00ED CEI"},
          {"QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.TITLE", "Vzd\u00E1len\u00FD n\u00E1zev klastru"},
          {"QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.DESCRIPTION", "N\u00E1zev klastru vzd\u00E1len\u00E9 slu\u017Eby ud\u00E1lost\u00ED CEI. Mus\u00EDte ur\u010Dit bu\u010Fto klastr, nebo uzel a server"},
          {"QUEUEBASED.DEST.CMD.REMOTE.NODE.TITLE", "Vzd\u00E1len\u00FD n\u00E1zev uzlu"},
          {"QUEUEBASED.DEST.CMD.REMOTE.NODE.DESCRIPTION", "N\u00E1zev uzlu vzd\u00E1len\u00E9 slu\u017Eby ud\u00E1lost\u00ED CEI. Mus\u00EDte ur\u010Dit bu\u010Fto klastr, nebo uzel a server"},
          {"QUEUEBASED.DEST.CMD.REMOTE.SERVER.TITLE", "Vzd\u00E1len\u00FD n\u00E1zev serveru"},
          {"QUEUEBASED.DEST.CMD.REMOTE.SERVER.DESCRIPTION", "N\u00E1zev serveru vzd\u00E1len\u00E9 slu\u017Eby ud\u00E1lost\u00ED CEI. Mus\u00EDte ur\u010Dit bu\u010Fto klastr, nebo uzel a server"},
          {"QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.TITLE", "Vzd\u00E1len\u00FD n\u00E1zev hostitele"},
          {"QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.DESCRIPTION", "N\u00E1zev hostitele vzd\u00E1len\u00E9 slu\u017Eby ud\u00E1lost\u00ED CEI"},
          {"QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.TITLE", "Vzd\u00E1len\u00E9 \u010D\u00EDslo portu koncov\u00E9ho bodu SIB"},
          {"QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.DESCRIPTION", "\u010C\u00EDslo portu koncov\u00E9ho bodu SIB vzd\u00E1len\u00E9 slu\u017Eby ud\u00E1lost\u00ED CEI"},
          {"QUEUEBASED.DEST.CMD.SECURITYENABLED.TITLE", "Je glob\u00E1ln\u00ED zabezpe\u010Den\u00ED povoleno?" },
          {"QUEUEBASED.DEST.CMD.SECURITYENABLED.DESCRIPTION", "Zadejte bu\u010Fto true, nebo false" },
          {"QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.TITLE", "Alias ov\u011B\u0159ov\u00E1n\u00ED pro odkaz sb\u011Brnice" },
          {"QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.DESCRIPTION", "Je-li zabezpe\u010den\u00ED povoleno, mus\u00EDte zadat bu\u010Fto alias ov\u011B\u0159ov\u00E1n\u00ED, nebo jm\u00E9no u\u017Eivatele a heslo" },
          {"QUEUEBASED.DEST.CMD.LINK.USERID.TITLE", "Jm\u00E9no u\u017Eivatele pro odkaz sb\u011Brnice" },
          {"QUEUEBASED.DEST.CMD.LINK.USERID.DESCRIPTION", "Je-li zabezpe\u010den\u00ED povoleno, mus\u00EDte zadat bu\u010Fto alias ov\u011B\u0159ov\u00E1n\u00ED, nebo jm\u00E9no u\u017Eivatele a heslo" },
          {"QUEUEBASED.DEST.CMD.LINK.PASSWORD.TITLE", "Heslo pro jm\u00E9no u\u017Eivatele odkazu sb\u011Brnice" },
          {"QUEUEBASED.DEST.CMD.LINK.PASSWORD.DESCRIPTION", "Je-li zabezpe\u010den\u00ED povoleno, mus\u00EDte zadat bu\u010Fto alias ov\u011B\u0159ov\u00E1n\u00ED, nebo jm\u00E9no u\u017Eivatele a heslo" },
          {"QUEUEBASED.SRC.CMD.TITLE", "Konfigurace komunikace na b\u00E1zi fronty u zdroje ud\u00E1losti"},
          {"QUEUEBASED.SRC.CMD.DESCRIPTION", "Vytvo\u0159te sb\u011Brnici SI a ciz\u00ED sb\u011Brnici pot\u0159ebn\u00E9 k povolen\u00ED komunikace na b\u00E1zi fronty mezi t\u00EDmto zdrojem ud\u00E1lost\u00ED a serverem WebSphere Business Monitor"},
          {"QUEUEBASED.SRC.CMD.CLUSTER.TITLE", "N\u00E1zev klastru"},
          {"QUEUEBASED.SRC.CMD.CLUSTER.DESCRIPTION", "Klastr, kter\u00FD bude p\u0159id\u00E1n ke sb\u011Brnici SI. Mus\u00EDte ur\u010Dit bu\u010Fto klastr, nebo uzel a server"},
          {"QUEUEBASED.SRC.CMD.NODE.TITLE", "N\u00E1zev uzlu"},
          {"QUEUEBASED.SRC.CMD.NODE.DESCRIPTION", "Uzel, kter\u00FD bude p\u0159id\u00E1n ke sb\u011Brnici SI. Mus\u00EDte ur\u010Dit bu\u010Fto klastr, nebo uzel a server"},
          {"QUEUEBASED.SRC.CMD.SERVER.TITLE", "N\u00E1zev serveru"},
          {"QUEUEBASED.SRC.CMD.SERVER.DESCRIPTION", "N\u00E1zev serveru, kter\u00FD bude p\u0159id\u00E1n ke sb\u011Brnici SI. Mus\u00EDte ur\u010Dit bu\u010Fto klastr, nebo uzel a server"},
          {"QUEUEBASED.SRC.CMD.MON.CELL.TITLE", "N\u00E1zev bu\u0148ky Monitoru"},
          {"QUEUEBASED.SRC.CMD.MON.CELL.DESCRIPTION", "N\u00E1zev bu\u0148ky serveru Monitor"},
          {"QUEUEBASED.SRC.CMD.MON.CLUSTER.TITLE", "N\u00E1zev klastru Monitoru"},
          {"QUEUEBASED.SRC.CMD.MON.CLUSTER.DESCRIPTION", "N\u00E1zev klastru serveru Monitor. Mus\u00EDte ur\u010Dit bu\u010Fto klastr, nebo uzel a server"},
          {"QUEUEBASED.SRC.CMD.MON.NODE.TITLE", "N\u00E1zev uzlu Monitoru"},
          {"QUEUEBASED.SRC.CMD.MON.NODE.DESCRIPTION", "N\u00E1zev uzlu serveru Monitor. Mus\u00EDte ur\u010Dit bu\u010Fto klastr, nebo uzel a server"},
          {"QUEUEBASED.SRC.CMD.MON.SERVER.TITLE", "N\u00E1zev serveru Monitoru"},
          {"QUEUEBASED.SRC.CMD.MON.SERVER.DESCRIPTION", "N\u00E1zev serveru Monitor. Mus\u00EDte ur\u010Dit bu\u010Fto klastr, nebo uzel a server"},
          {"QUEUEBASED.SRC.CMD.MON.HOSTNAME.TITLE", "N\u00E1zev hostitele Monitoru"},
          {"QUEUEBASED.SRC.CMD.MON.HOSTNAME.DESCRIPTION", "N\u00E1zev hostitele serveru Monitor"},
          {"QUEUEBASED.SRC.CMD.MON.SIBENDPOINT.TITLE", "\u010C\u00EDslo portu koncov\u00E9ho bodu SIB"},
          {"QUEUEBASED.SRC.CMD.MON.SIBENDPOINT.DESCRIPTION", "\u010C\u00EDslo portu koncov\u00E9ho bodu SIB serveru Monitor"},
          {"QUEUEBASED.SRC.CMD.SECURITYENABLED.TITLE", "Je glob\u00E1ln\u00ED zabezpe\u010Den\u00ED povoleno?" },
          {"QUEUEBASED.SRC.CMD.SECURITYENABLED.DESCRIPTION", "Zadejte bu\u010Fto true, nebo false" },
          {"QUEUEBASED.SRC.CMD.BUS.AUTHALIAS.TITLE", "Alias ov\u011B\u0159ov\u00E1n\u00ED pro sb\u011Brnici SI" },
          {"QUEUEBASED.SRC.CMD.BUS.AUTHALIAS.DESCRIPTION", "Je-li zabezpe\u010den\u00ED povoleno, mus\u00EDte zadat bu\u010Fto alias ov\u011B\u0159ov\u00E1n\u00ED, nebo jm\u00E9no u\u017Eivatele a heslo" },
          {"QUEUEBASED.SRC.CMD.BUS.USERID.TITLE", "Jm\u00E9no u\u017Eivatele pro sb\u011Brnici SI" },
          {"QUEUEBASED.SRC.CMD.BUS.USERID.DESCRIPTION", "Je-li zabezpe\u010den\u00ED povoleno, mus\u00EDte zadat bu\u010Fto alias ov\u011B\u0159ov\u00E1n\u00ED, nebo jm\u00E9no u\u017Eivatele a heslo" },
          {"QUEUEBASED.SRC.CMD.BUS.PASSWORD.TITLE", "Heslo pro jm\u00E9no u\u017Eivatele sb\u011Brnice SI" },
          {"QUEUEBASED.SRC.CMD.BUS.PASSWORD.DESCRIPTION", "Je-li zabezpe\u010den\u00ED povoleno, mus\u00EDte zadat bu\u010Fto alias ov\u011B\u0159ov\u00E1n\u00ED, nebo jm\u00E9no u\u017Eivatele a heslo" },
          {"QUEUEBASED.SRC.CMD.LINK.AUTHALIAS.TITLE", "Alias ov\u011B\u0159ov\u00E1n\u00ED pro odkaz sb\u011Brnice" },
          {"QUEUEBASED.SRC.CMD.LINK.AUTHALIAS.DESCRIPTION", "Je-li zabezpe\u010den\u00ED povoleno, mus\u00EDte zadat bu\u010Fto alias ov\u011B\u0159ov\u00E1n\u00ED, nebo jm\u00E9no u\u017Eivatele a heslo" },
          {"QUEUEBASED.SRC.CMD.LINK.USERID.TITLE", "Jm\u00E9no u\u017Eivatele pro odkaz sb\u011Brnice" },
          {"QUEUEBASED.SRC.CMD.LINK.USERID.DESCRIPTION", "Je-li zabezpe\u010den\u00ED povoleno, mus\u00EDte zadat bu\u010Fto alias ov\u011B\u0159ov\u00E1n\u00ED, nebo jm\u00E9no u\u017Eivatele a heslo" },
          {"QUEUEBASED.SRC.CMD.LINK.PASSWORD.TITLE", "Heslo pro jm\u00E9no u\u017Eivatele odkazu sb\u011Brnice" },
          {"QUEUEBASED.SRC.CMD.LINK.PASSWORD.DESCRIPTION", "Je-li zabezpe\u010den\u00ED povoleno, mus\u00EDte zadat bu\u010Fto alias ov\u011B\u0159ov\u00E1n\u00ED, nebo jm\u00E9no u\u017Eivatele a heslo" },
          {"QUEUEBASED.SRC.CMD.MESSAGESTORE.TITLE", "Typ \u00FAlo\u017Ei\u0161t\u011B zpr\u00E1v" },
          {"QUEUEBASED.SRC.CMD.MESSAGESTORE.DESCRIPTION", "Zadejte bu\u010Fto soubor, nebo data" },
          {"QUEUEBASED.SRC.CMD.DATA.JNDINAME.TITLE", "N\u00E1zev rozhran\u00ED JNDI zdroje dat" },
          {"QUEUEBASED.SRC.CMD.DATA.JNDINAME.DESCRIPTION", "Pokud jsou \u00FAlo\u017Ei\u0161t\u011Bm zpr\u00E1v data, mus\u00EDte zadat n\u00E1zev JNDI zdroje dat" },
          {"QUEUEBASED.SRC.CMD.DATA.AUTHALIAS.TITLE", "Alias ov\u011B\u0159ov\u00E1n\u00ED zdroje dat" },
          {"QUEUEBASED.SRC.CMD.DATA.AUTHALIAS.DESCRIPTION", "Pokud jsou \u00FAlo\u017Ei\u0161t\u011Bm zpr\u00E1v data, mus\u00EDte zadat alias ov\u011B\u0159ov\u00E1n\u00ED zdroje dat" },
          {"QUEUEBASED.SRC.CMD.DATA.SCHEMA.TITLE", "N\u00E1zev sch\u00E9matu datab\u00E1ze" },
          {"QUEUEBASED.SRC.CMD.DATA.SCHEMA.DESCRIPTION", "Pokud jsou \u00FAlo\u017Ei\u0161t\u011Bm zpr\u00E1v data, m\u016F\u017Eete zadat n\u00E1zev sch\u00E9matu" },
          {"QUEUEBASED.SRC.CMD.DATA.CREATETABLES.TITLE", "Automaticky vytvo\u0159it tabulky pro datov\u00E9 \u00FAlo\u017Ei\u0161t\u011B?" },
          {"QUEUEBASED.SRC.CMD.DATA.CREATETABLES.DESCRIPTION", "Pokud jsou \u00FAlo\u017Ei\u0161t\u011Bm zpr\u00E1v data, m\u016F\u017Eete zadat hodnotu true nebo false" }
    };
}

/*
 * Supplies the Hungarian text for an administrative command group as a java.util.ResourceBundle
 * that maps string keys to localized titles and descriptions. One static two-column table holds
 * every key/value pair, and getContents hands that table to the ListResourceBundle machinery,
 * which builds its own lookup map from it the first time a key is requested. Callers never touch
 * the table directly; they go through ResourceBundle.getBundle and getString, which pick this
 * class for a Hungarian locale and fall back along the bundle parent chain for keys it lacks. The
 * class keeps no mutable state of its own, so the only ordering that matters is that the static
 * table exists before the first lookup, which class initialization guarantees.
 */
package com.ibm.wbimonitor.admin.command.nls;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle locates this class by appending the locale suffix to the base name, so
 * the class name, its package and its public visibility are part of the lookup contract; renaming
 * or moving it makes getBundle skip it and fall back to a less specific bundle. Extending
 * ListResourceBundle means the only thing a subclass must supply is getContents; handleGetObject,
 * getKeys and the lookup cache come from the superclass, which fills the cache from getContents
 * once and then answers from it without calling getContents again.
 */
public class Resources_hu extends ListResourceBundle {

    /**
     * A public static final String initialized with a constant expression is a compile-time
     * constant, so other classes that read it get the text copied into their own class files when
     * they are compiled. It is a plain field, not a row of the contents table, so getString and
     * getKeys on this bundle never return or list it.
     */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";
    /**
     * Overrides the single abstract method of ListResourceBundle, and it is the only way the
     * bundle's data reaches the lookup machinery. The superclass reads the returned rows once,
     * taking element 0 of each row as the key and element 1 as the value, and stores them in a map
     * that serves all later lookups. A row with a null key or value makes that first load throw
     * NullPointerException. If two rows share a key, the later row's value replaces the earlier
     * one in the map without any error, so the order of rows matters only when keys repeat.
     */
    @Override
    protected Object[][] getContents() {
        // Returns the shared static array itself rather than a fresh copy. Because the superclass
        // reads it only while building its cache, changing the array afterwards would not alter
        // strings already served by a loaded bundle. It would, however, affect any bundle instance
        // whose cache has not been built yet, so the table should be treated as read-only.
        return resources;
    }

    private static final Object[][] resources = {
            // The wsadmin command group for WBI monitor configuration.
            { "COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.TITLE", "WebSphere Business Monitor konfigur\u00e1ci\u00f3" },
            { "COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.DESC", "WebSphere Business Monitor konfigur\u00e1ci\u00f3s parancsok \u00e9s feladatok" },

            /**
             *  CEI commands
             **/
            { "CEI.CMD.TITLE", "CEI esem\u00e9nyszolg\u00e1ltat\u00e1s telep\u00edt\u00e9se" },
            { "CEI.CMD.DESC", "CEI esem\u00e9nyszolg\u00e1ltat\u00e1s telep\u00edt\u00e9se, ig\u00e9ny szerint meghat\u00e1rozhat\u00f3 az \u00fczenetkezel\u00e9si alrendszer leend\u0151 helye" },

            { "CEI.CMD.BUSMEMBER.TITLE", "Esem\u00e9nyszolg\u00e1ltat\u00e1si s\u00edn be\u00e1ll\u00edt\u00e1sa" },
            { "CEI.CMD.BUSMEMBER.DESC", "\u00dczenetkezel\u00e9si alrendszer be\u00e1ll\u00edt\u00e1sa az esem\u00e9nyszolg\u00e1ltat\u00e1si s\u00ednhez" },

            { "CEI.CMD.BUSMEMBER.CLUSTER.TITLE", "Az \u00fczenetkezel\u00e9si alrendszer c\u00e9l f\u00fcrtje" },
            { "CEI.CMD.BUSMEMBER.CLUSTER.DESC", "Azon f\u00fcrt, amin az \u00fczenetkezel\u00e9si alrendszer l\u00e9tes\u00fcl (NE adja meg a kiszolg\u00e1l\u00f3t vagy csom\u00f3pontot)" },

            { "CEI.CMD.BUSMEMBER.SERVER.TITLE", "Az \u00fczenetkezel\u00e9si alrendszer c\u00e9l kiszolg\u00e1l\u00f3ja" },
            { "CEI.CMD.BUSMEMBER.SERVER.DESC", "Azon kiszolg\u00e1l\u00f3, amin az \u00fczenetkezel\u00e9si alrendszer l\u00e9tes\u00fcl (adja meg a csom\u00f3pontot is, de NE adja meg a f\u00fcrt\u00f6t)" },

            { "CEI.CMD.BUSMEMBER.NODE.TITLE", "Az \u00fczenetkezel\u00e9si alrendszer c\u00e9l csom\u00f3pontja" },
            { "CEI.CMD.BUSMEMBER.NODE.DESC", "Azon csom\u00f3pont, amin az \u00fczenetkezel\u00e9si alrendszer l\u00e9tes\u00fcl" },

            { "CEI.CMD.BUSMEMBER.CREATEDEFAULTDATASOURCE.TITLE", "Alap\u00e9rtelmezett adatforr\u00e1s l\u00e9trehoz\u00e1sa" },
            { "CEI.CMD.BUSMEMBER.CREATEDEFAULTDATASOURCE.DESC", "L\u00e9trehoz egy alap\u00e9rtelmezett Derby alap\u00fa adatforr\u00e1st. Ez a parancs csak akkor \u00e9rv\u00e9nyes, ha a c\u00e9l kiszolg\u00e1l\u00f3." },

            { "CEI.CMD.BUSMEMBER.DATASOURCEJNDINAME.TITLE", "Adatforr\u00e1s JNDI neve" },
            { "CEI.CMD.BUSMEMBER.DATASOURCEJNDINAME.DESC", "Egy megl\u00e9v\u0151 adatforr\u00e1s JNDI neve, amire az \u00fczenetkezel\u00e9si alrendszer adatt\u00e1rj\u00e1b\u00f3l hivatkozni lehet" },

            { "CEI.CMD.BUSMEMBER.DATASOURCEAUTHALIAS.TITLE", "Adatforr\u00e1s hiteles\u00edt\u00e9si \u00e1ln\u00e9v" },
            { "CEI.CMD.BUSMEMBER.DATASOURCEAUTHALIAS.DESC", "Az adatforr\u00e1s \u00fczenetkezel\u00e9si alrendszer\u00e9hez a csatlakoz\u00e1s sor\u00e1n haszn\u00e1land\u00f3 hiteles\u00edt\u00e9si \u00e1ln\u00e9v" },

            { "CEI.CMD.BUSMEMBER.DATABASESCHEMA.TITLE", "Adatforr\u00e1s adatb\u00e1ziss\u00e9ma" },
            { "CEI.CMD.BUSMEMBER.DATABASESCHEMA.DESC", "Az \u00fczenetkezel\u00e9si alrendszer adatt\u00e1rj\u00e1nak t\u00e1bl\u00e1it tartalmaz\u00f3 adatb\u00e1ziss\u00e9ma neve" },

            { "CEI.CMD.BUSMEMBER.CREATETABLES.TITLE", "\u00dczenetkezel\u00e9si alrendszer adatt\u00e9r-t\u00e1bl\u00e1k l\u00e9trehoz\u00e1sa" },
            { "CEI.CMD.BUSMEMBER.CREATETABLES.DESC", "Haszn\u00e1lja az adatforr\u00e1s hiteles\u00edt\u00e9si \u00e1lnev\u00e9ben megadott hiteles\u00edt\u00e9si adatokat az \u00fczenetkezel\u00e9si alrendszer adatt\u00e1rt\u00e1bl\u00e1inak l\u00e9trehoz\u00e1s\u00e1hoz. M\u00e1sk\u00fcl\u00f6nben az adatb\u00e1zis adminisztr\u00e1tor\u00e1nak kell l\u00e9trehoznia az adatb\u00e1zist\u00e1bl\u00e1kat." },

            { "CEI.CMD.DATASTORE.TITLE", "Esem\u00e9nyszolg\u00e1ltat\u00e1si adatt\u00e1r be\u00e1ll\u00edt\u00e1sa" },
            { "CEI.CMD.DATASTORE.DESC", "Esem\u00e9nyszolg\u00e1ltat\u00e1si adatt\u00e1r be\u00e1ll\u00edt\u00e1sa a CEI esem\u00e9nyszolg\u00e1ltat\u00f3hoz" },

            { "CEI.CMD.DATASTORE.DATABASETYPE.TITLE", "Adatt\u00e1r adatb\u00e1zist\u00edpus" },
            { "CEI.CMD.DATASTORE.DATABASETYPE.DESC", "Az \u00e9rv\u00e9nyes adatb\u00e1zis\u00e9rt\u00e9kek db2, oracle vagy derby." },

            { "CEI.CMD.DATASTORE.JDBCCLASSPATH.TITLE", "JDBC illeszt\u0151program \u00fatvonala" },
            { "CEI.CMD.DATASTORE.JDBCCLASSPATH.DESC", "Az adatt\u00e1r-adatb\u00e1zis JDBC illeszt\u0151program \u00fatvonala" },

            { "CEI.CMD.DATASTORE.DATABASENAME.TITLE", "Adatb\u00e1zis neve" },
            { "CEI.CMD.DATASTORE.DATABASENAME.DESC", "Az adatt\u00e1r-adatb\u00e1zis neve" },

            { "CEI.CMD.DATASTORE.HOST.TITLE", "Adatb\u00e1zis \u00e1llom\u00e1sneve" },
            { "CEI.CMD.DATASTORE.HOST.DESC", "Az adatt\u00e1r-adatb\u00e1zis \u00e1llom\u00e1sneve" },

            { "CEI.CMD.DATASTORE.PORT.TITLE", "Adatb\u00e1zis portja" },
            { "CEI.CMD.DATASTORE.PORT.DESC", "Az adatb\u00e1zis-kiszolg\u00e1l\u00f3 portsz\u00e1ma. DB2 adatb\u00e1zisok eset\u00e9n az alap\u00e9rtelmezett \u00e9rt\u00e9k 50000. Oracle eset\u00e9ben az alap\u00e9rtelmezett \u00e9rt\u00e9k 1521." },

            { "CEI.CMD.DATASTORE.USER.TITLE", "Adatb\u00e1zis felhaszn\u00e1l\u00f3 neve" },
            { "CEI.CMD.DATASTORE.USER.DESC", "Felhaszn\u00e1l\u00f3n\u00e9v elegend\u0151 jogosults\u00e1ggal az adatt\u00e1r-adatb\u00e1zis olvas\u00e1s\u00e1hoz." },

            { "CEI.CMD.DATASTORE.PASSWORD.TITLE", "Adatb\u00e1zis jelsz\u00f3" },
            { "CEI.CMD.DATASTORE.PASSWORD.DESC", "A megadott felhaszn\u00e1l\u00f3n\u00e9v jelszava" },

            { "CEI.CMD.DATASTORE.CREATETABLES.TITLE", "Adatt\u00e1rt\u00e1bl\u00e1k l\u00e9trehoz\u00e1sa" },
            { "CEI.CMD.DATASTORE.CREATETABLES.DESC", "Adatt\u00e1rt\u00e1bl\u00e1k automatikus l\u00e9trehoz\u00e1sa a megadott felhaszn\u00e1l\u00f3i n\u00e9v \u00e9s jelsz\u00f3 haszn\u00e1lat\u00e1val. Ez a parancs csak akkor \u00e9rv\u00e9nyes, ha a megadott felhaszn\u00e1l\u00f3n\u00e9v jogosult t\u00e1bl\u00e1zatok l\u00e9trehoz\u00e1s\u00e1ra." },

            { "CEI.CMD.EVENTSERVICE.TITLE", "Esem\u00e9nyszolg\u00e1ltat\u00e1s be\u00e1ll\u00edt\u00e1sa" },
            { "CEI.CMD.EVENTSERVICE.DESC", "A CEI esem\u00e9nyszolg\u00e1ltat\u00e1s telep\u00edt\u00e9si hely\u00e9nek be\u00e1ll\u00edt\u00e1sa" },

            { "CEI.CMD.EVENTSERVICE.CLUSTER.TITLE", "Az esem\u00e9nyszolg\u00e1ltat\u00e1s c\u00e9l f\u00fcrtje" },
            { "CEI.CMD.EVENTSERVICE.CLUSTER.DESC", "Azon f\u00fcrt, ahov\u00e1 a CEI telep\u00edt\u00e9sre ker\u00fcl (NE adja meg a kiszolg\u00e1l\u00f3t vagy csom\u00f3pontot)" },

            { "CEI.CMD.EVENTSERVICE.SERVER.TITLE", "Az esem\u00e9nyszolg\u00e1ltat\u00e1s c\u00e9l kiszolg\u00e1l\u00f3ja" },
            { "CEI.CMD.EVENTSERVICE.SERVER.DESC", "Azon kiszolg\u00e1l\u00f3, ahov\u00e1 a CEI telep\u00edt\u00e9sre ker\u00fcl (adja meg a csom\u00f3pontot is, de NE adja meg a f\u00fcrt\u00f6t)" },

            { "CEI.CMD.EVENTSERVICE.NODE.TITLE", "Az esem\u00e9nyszolg\u00e1ltat\u00e1s c\u00e9l csom\u00f3pontja" },
            { "CEI.CMD.EVENTSERVICE.NODE.DESC", "Azon csom\u00f3pont, ahov\u00e1 a CEI telep\u00edt\u00e9sre ker\u00fcl" },

            { "CEI.CMD.EVENTSERVICE.DISABLED.TITLE", "Esem\u00e9nyszolg\u00e1ltat\u00e1s tilt\u00e1sa" },
            { "CEI.CMD.EVENTSERVICE.DISABLED.DESC", "Ha ez a be\u00e1ll\u00edt\u00e1st igaz, akkor az esem\u00e9nyszolg\u00e1ltat\u00e1s a kiszolg\u00e1l\u00f3 ind\u00edt\u00e1sakor nem fog elindulni" },

            { "CEI.CMD.EVENTSERVICE.ENABLE.DATASTORE.TITLE", "Adatt\u00e1r enged\u00e9lyez\u00e9se" },
            { "CEI.CMD.EVENTSERVICE.ENABLE.DATASTORE.DESC", "Az adatt\u00e1r jellemz\u0151en tiltott szokott lenni. Ha igazra \u00e1ll\u00edtja, akkor minden esem\u00e9nyr\u0151l m\u00e1solat k\u00e9sz\u00fcl az esem\u00e9ny adatt\u00e1rban." },

            { "CEI.CMD.JMSAUTHALIAS.TITLE", "JMS er\u0151forr\u00e1sok hiteles\u00edt\u00e9si \u00e1lnev\u00e9nek l\u00e9trehoz\u00e1sa" },
            { "CEI.CMD.JMSAUTHALIAS.DESC", "Hiteles\u00edt\u00e9si \u00e1ln\u00e9v l\u00e9trehoz\u00e1sa az esem\u00e9nyszolg\u00e1ltat\u00e1si s\u00edn v\u00e9delm\u00e9hez" },

            { "CEI.CMD.JMSAUTHALIAS.USERNAME.TITLE", "Felhaszn\u00e1l\u00f3n\u00e9v" },
            { "CEI.CMD.JMSAUTHALIAS.USERNAME.DESC", "JMS er\u0151forr\u00e1sok hiteles\u00edt\u00e9si \u00e1lnev\u00e9nek felhaszn\u00e1l\u00f3neve" },

            { "CEI.CMD.JMSAUTHALIAS.PASSWORD.TITLE", "Jelsz\u00f3" },
            { "CEI.CMD.JMSAUTHALIAS.PASSWORD.DESC", "A megadott felhaszn\u00e1l\u00f3n\u00e9v jelszava" },

            { "CEI.CMD.CREATETABLES.TITLE", "Adatb\u00e1zist\u00e1bl\u00e1k l\u00e9trehoz\u00e1sa" },
            { "CEI.CMD.CREATETABLES.DESC", "Ezzel a be\u00e1ll\u00edt\u00e1ssal adatb\u00e1zist\u00e1bl\u00e1k hozhat\u00f3k l\u00e9tre, k\u00e9rni fogja egy t\u00e1bl\u00e1zatok l\u00e9trehoz\u00e1s\u00e1ra jogosult felhaszn\u00e1l\u00f3 nev\u00e9t \u00e9s jelszav\u00e1t." },

            { "CEI.CMD.CREATETABLES.TYPE.TITLE", "\u00d6sszetev\u0151" },
            { "CEI.CMD.CREATETABLES.TYPE.DESC", "\u00c9rv\u00e9nyes \u00e9rt\u00e9kek: \u00fczenetkezel\u00e9s (\u00fczenetkezel\u00e9si alrendszer t\u00e1bl\u00e1zatok eset\u00e9n) \u00e9s cei (CEI esem\u00e9nyszolg\u00e1ltat\u00e1s-t\u00e1bl\u00e1k eset\u00e9n)" },

            { "CEI.CMD.CREATETABLES.CREATETABLES.TITLE", "L\u00e9trehozza?" },
            { "CEI.CMD.CREATETABLES.CREATETABLES.DESC", "Adjon meg igaz \u00e9rt\u00e9ket az adatb\u00e1zis-t\u00e1bl\u00e1zatok l\u00e9trehoz\u00e1s\u00e1hoz" },

            { "CEI.CMD.CREATETABLES.ADMINUSER.TITLE", "Az adatb\u00e1zis adminisztr\u00e1tor\u00e1nak felhaszn\u00e1l\u00f3i neve" },
            { "CEI.CMD.CREATETABLES.ADMINUSER.DESC", "Azon adatb\u00e1zis felhaszn\u00e1l\u00f3 neve, akinek jogosults\u00e1ga van t\u00e1bl\u00e1zatokat l\u00e9trehozni" },

            { "CEI.CMD.CREATETABLES.ADMINPASSWORD.TITLE", "Adatb\u00e1zis adminisztr\u00e1tori jelsz\u00f3" },
            { "CEI.CMD.CREATETABLES.ADMINPASSWORD.DESC", "A megadott felhaszn\u00e1l\u00f3 jelszava" },

            /**
             *  Activity service command
             **/
            { "ASS.CMD.TITLE", "Tev\u00e9kenys\u00e9gszolg\u00e1ltat\u00e1sok telep\u00edt\u00e9se" },
            { "ASS.CMD.DESC", "Telep\u00edtse \u00e9s konfigur\u00e1lja az WebSphere Business Monitor tev\u00e9kenys\u00e9gszolg\u00e1ltat\u00e1si alkalmaz\u00e1st" },

            { "ASS.CMD.CLUSTER.TITLE", "A tev\u00e9kenys\u00e9gszolg\u00e1ltat\u00e1s c\u00e9l f\u00fcrtje" },
            { "ASS.CMD.CLUSTER.DESC", "A f\u00fcrt, amire a tev\u00e9kenys\u00e9gszolg\u00e1ltat\u00e1s telep\u00edt\u00e9sre ker\u00fcl (NE adja meg a kiszolg\u00e1l\u00f3t vagy csom\u00f3pontot)" },

            { "ASS.CMD.SERVER.TITLE", "A tev\u00e9kenys\u00e9gszolg\u00e1ltat\u00e1s c\u00e9l kiszolg\u00e1l\u00f3ja" },
            { "ASS.CMD.SERVER.DESC", "Azon kiszolg\u00e1l\u00f3, ahov\u00e1 a tev\u00e9kenys\u00e9gszolg\u00e1ltat\u00e1s telep\u00edt\u00e9sre ker\u00fcl (adja meg a csom\u00f3pontot is, de NE adja meg a f\u00fcrt\u00f6t)" },

            { "ASS.CMD.NODE.TITLE", "A tev\u00e9kenys\u00e9gszolg\u00e1ltat\u00e1s c\u00e9l csom\u00f3pontja" },
            { "ASS.CMD.NODE.DESC", "Azon csom\u00f3pont, ahov\u00e1 a tev\u00e9kenys\u00e9gszolg\u00e1ltat\u00e1s telep\u00edt\u00e9sre ker\u00fcl" },

            /**
             *  MSS Commands
             **/

            { "MSS.CMD.TITLE", "Monitor \u00fctemezett szolg\u00e1ltat\u00e1sai telep\u00edt\u00e9se" },
            { "MSS.CMD.DESC", "Telep\u00edtse \u00e9s konfigur\u00e1lja az WebSphere Business Monitor \u00fctemezett szolg\u00e1ltat\u00e1sai alkalmaz\u00e1s\u00e1t" },

            { "MSS.CMD.CLUSTER.TITLE", "A Monitor \u00fctemezett szolg\u00e1ltat\u00e1sai c\u00e9l f\u00fcrtje" },
            { "MSS.CMD.CLUSTER.DESC", "A f\u00fcrt, amire a Monitor \u00fctemezett szolg\u00e1ltat\u00e1sai telep\u00edt\u00e9sre ker\u00fcl (NE adja meg a kiszolg\u00e1l\u00f3t vagy csom\u00f3pontot)" },

            { "MSS.CMD.SERVER.TITLE", "A Monitor \u00fctemezett szolg\u00e1ltat\u00e1sai c\u00e9l kiszolg\u00e1l\u00f3ja" },
            { "MSS.CMD.SERVER.DESC", "Azon kiszolg\u00e1l\u00f3, ahov\u00e1 a Monitor \u00fctemezett szolg\u00e1ltat\u00e1sai telep\u00edt\u00e9sre ker\u00fcl (adja meg a csom\u00f3pontot is, de NE adja meg a f\u00fcrt\u00f6t)" },

            { "MSS.CMD.NODE.TITLE", "A Monitor \u00fctemezett szolg\u00e1ltat\u00e1sai c\u00e9l csom\u00f3pontja" },
            { "MSS.CMD.NODE.DESC", "Azon csom\u00f3pont, ahov\u00e1 a Monitor \u00fctemezett szolg\u00e1ltat\u00e1sai telep\u00edt\u00e9sre ker\u00fcl" },

            /**
             * Event emitter service job for messages commands
             */
            { "EES.CMD.DESC", "A WebSphere Business Monitor esem\u00e9nykibocs\u00e1t\u00f3 szolg\u00e1ltat\u00e1sok telep\u00edt\u00e9se \u00fczenetk\u00fcld\u00e9sekhez" },
            { "EES.CMD.TITLE", "Esem\u00e9nykibocs\u00e1t\u00f3 szolg\u00e1ltat\u00e1sok telep\u00edt\u00e9se" },
            { "EES.CMD.CLUSTER.TITLE", "Az esem\u00e9nykibocs\u00e1t\u00f3 szolg\u00e1ltat\u00e1s c\u00e9l f\u00fcrtje" },
            { "EES.CMD.CLUSTER.DESC", "A f\u00fcrt, amire az esem\u00e9nykibocs\u00e1t\u00f3 szolg\u00e1ltat\u00e1s telep\u00edt\u00e9sre ker\u00fcl (NE adja meg a kiszolg\u00e1l\u00f3t vagy csom\u00f3pontot)" },

            { "EES.CMD.SERVER.TITLE", "Az esem\u00e9nykibocs\u00e1t\u00f3 szolg\u00e1ltat\u00e1s c\u00e9l kiszolg\u00e1l\u00f3ja" },
            { "EES.CMD.SERVER.DESC", "Azon kiszolg\u00e1l\u00f3, ahol az esem\u00e9nykibocs\u00e1t\u00f3 szolg\u00e1ltat\u00e1s be\u00e1ll\u00edt\u00e1sra ker\u00fcl (adja meg a csom\u00f3pontot is, de NE adja meg a f\u00fcrt\u00f6t)" },

            { "EES.CMD.NODE.TITLE", "Az esem\u00e9nykibocs\u00e1t\u00f3 szolg\u00e1ltat\u00e1s c\u00e9l csom\u00f3pontja" },
            { "EES.CMD.NODE.DESC", "A csom\u00f3pont ahol az esem\u00e9nykibocs\u00e1t\u00f3 szolg\u00e1ltat\u00e1sokat konfigur\u00e1lni k\u00edv\u00e1nja" },

            /**
             * DMD Commands
             **/
            { "DMD.CMD.DESC", "Telep\u00edtse \u00e9s konfigur\u00e1lja az WebSphere Business Monitor m\u0171szerfal mobileszk\u00f6z\u00f6kh\u00f6z alkalmaz\u00e1st" },
            { "DMD.CMD.TITLE", "Telep\u00edtse a m\u0171szerfalat mobileszk\u00f6z\u00f6kh\u00f6z" },

            { "DMD.CMD.CLUSTER.TITLE", "A m\u0171szerfal mobileszk\u00f6z\u00f6kh\u00f6z c\u00e9lf\u00fcrtje" },
            { "DMD.CMD.CLUSTER.DESC", "A f\u00fcrt, amire a m\u0171szerfal mobileszk\u00f6z\u00f6kh\u00f6z telep\u00edt\u00e9sre ker\u00fcl (NE adja meg a kiszolg\u00e1l\u00f3t vagy csom\u00f3pontot)" },

            { "DMD.CMD.SERVER.TITLE", "A m\u0171szerfal mobileszk\u00f6z\u00f6kh\u00f6z c\u00e9lkiszolg\u00e1l\u00f3ja" },
            { "DMD.CMD.SERVER.DESC", "Azon kiszolg\u00e1l\u00f3, ahov\u00e1 a m\u0171szerfal mobileszk\u00f6z\u00f6kh\u00f6z telep\u00edt\u00e9sre ker\u00fcl (adja meg a csom\u00f3pontot is, de NE adja meg a f\u00fcrt\u00f6t)" },

            { "DMD.CMD.NODE.TITLE", "A m\u0171szerfal mobileszk\u00f6z\u00f6kh\u00f6z c\u00e9l csom\u00f3pontja" },
            { "DMD.CMD.NODE.DESC", "Azon csom\u00f3pont, ahov\u00e1 a m\u0171szerfal mobileszk\u00f6z\u00f6kh\u00f6z telep\u00edt\u00e9sre ker\u00fcl" },


            { "MSE.CMD.DESC", "Telep\u00edtse \u00e9s konfigur\u00e1lja az WebSphere Business Monitor \u00fczenetkezel\u00e9si alrendszert \u00e9s s\u00ednt" },
            { "MSE.CMD.TITLE", "\u00dczenetkezel\u00e9si alrendszer telep\u00edt\u00e9se" },

            { "MSE.CMD.CLUSTER.TITLE", "Az \u00fczenetkezel\u00e9si alrendszer c\u00e9l f\u00fcrtje" },
            { "MSE.CMD.CLUSTER.DESC", "Azon f\u00fcrt, amire az \u00fczenetkezel\u00e9si alrendszer telep\u00edt\u00e9sre ker\u00fcl (NE adja meg a kiszolg\u00e1l\u00f3t vagy csom\u00f3pontot)" },

            { "MSE.CMD.SERVER.TITLE", "Az \u00fczenetkezel\u00e9si alrendszer c\u00e9l kiszolg\u00e1l\u00f3ja" },
            { "MSE.CMD.SERVER.DESC", "Azon kiszolg\u00e1l\u00f3, ahov\u00e1 az \u00fczenetkezel\u00e9si alrendszer telep\u00edt\u00e9sre ker\u00fcl (adja meg a csom\u00f3pontot is, de NE adja meg a f\u00fcrt\u00f6t)" },

            { "MSE.CMD.NODE.TITLE", "Az \u00fczenetkezel\u00e9si alrendszer c\u00e9l csom\u00f3pontja" },
            { "MSE.CMD.NODE.DESC", "Azon csom\u00f3pont, ahov\u00e1 az \u00fczenetkezel\u00e9si alrendszer telep\u00edt\u00e9sre ker\u00fcl" },

            { "MSE.CMD.FILESTORE.TITLE", "F\u00e1jlt\u00e1rol\u00f3 haszn\u00e1lata" },
            { "MSE.CMD.FILESTORE.DESC", "A f\u00e1jlrendszer f\u00e1jljainak haszn\u00e1lata \u00fczenett\u00e1rol\u00e1shoz. Ez a be\u00e1ll\u00edt\u00e1s csak akkor \u00e9rv\u00e9nyes, ha a c\u00e9l kiszolg\u00e1l\u00f3." },

            { "MSE.CMD.DATASTORE.TITLE", "Adatt\u00e1r haszn\u00e1lata" },
            { "MSE.CMD.DATASTORE.DESC", "A addatb\u00e1zis-t\u00e1bl\u00e1zatok haszn\u00e1lata \u00fczenett\u00e1rol\u00e1shoz. Az \u00fczenetek megoszthat\u00f3k f\u00fcrttagok k\u00f6zt." },

            { "MSE.CMD.CREATEDEFAULTDATASOURCE.TITLE", "Alap\u00e9rtelmezett adatforr\u00e1s l\u00e9trehoz\u00e1sa" },
            { "MSE.CMD.CREATEDEFAULTDATASOURCE.DESC", "L\u00e9trehoz egy alap\u00e9rtelmezett Derby alap\u00fa adatforr\u00e1st. Ez a parancs csak akkor \u00e9rv\u00e9nyes, ha a c\u00e9l kiszolg\u00e1l\u00f3." },

            { "MSE.CMD.DATASOURCEJNDINAME.TITLE", "Adatforr\u00e1s JNDI neve" },
            { "MSE.CMD.DATASOURCEJNDINAME.DESC", "Egy megl\u00e9v\u0151 adatforr\u00e1s JNDI neve, amire az \u00fczenetkezel\u00e9si alrendszer adatt\u00e1rj\u00e1b\u00f3l hivatkozni lehet" },

            { "MSE.CMD.DATASOURCEAUTHALIAS.TITLE", "Hiteles\u00edt\u00e9si \u00e1ln\u00e9v" },
            { "MSE.CMD.DATASOURCEAUTHALIAS.DESC", "Az adatforr\u00e1s \u00fczenetkezel\u00e9si alrendszer\u00e9hez a csatlakoz\u00e1s sor\u00e1n haszn\u00e1land\u00f3 hiteles\u00edt\u00e9si \u00e1ln\u00e9v" },

            { "MSE.CMD.DATABASESCHEMA.TITLE", "Adatforr\u00e1s adatb\u00e1ziss\u00e9ma" },
            { "MSE.CMD.DATABASESCHEMA.DESC", "Az \u00fczenetkezel\u00e9si alrendszer adatt\u00e1rj\u00e1nak t\u00e1bl\u00e1it tartalmaz\u00f3 adatb\u00e1ziss\u00e9ma neve" },

            { "MSE.CMD.CREATETABLES.TITLE", "Adatt\u00e1rt\u00e1bl\u00e1k l\u00e9trehoz\u00e1sa" },
            { "MSE.CMD.CREATETABLES.DESC", "Haszn\u00e1lja az adatforr\u00e1s hiteles\u00edt\u00e9si \u00e1lnev\u00e9ben megadott hiteles\u00edt\u00e9si adatokat az \u00fczenetkezel\u00e9si alrendszer adatt\u00e1rt\u00e1bl\u00e1inak l\u00e9trehoz\u00e1s\u00e1hoz. M\u00e1sk\u00fcl\u00f6nben az adatb\u00e1zis adminisztr\u00e1tor\u00e1nak kell l\u00e9trehoznia az adatb\u00e1zist\u00e1bl\u00e1kat." },

            { "EEF.CMD.DESC", "A WebSphere Business Monitor esem\u00e9nykibocs\u00e1t\u00e1si gy\u00e1r konfigur\u00e1l\u00e1sa \u00fczenetk\u00fcld\u00e9sekhez" },
            { "EEF.CMD.TITLE", "Esem\u00e9nykibocs\u00e1t\u00e1si gy\u00e1r konfigur\u00e1l\u00e1sa" },
            { "EEF.CMD.CLUSTER.TITLE", "Az esem\u00e9nykibocs\u00e1t\u00e1si gy\u00e1r c\u00e9l f\u00fcrtje" },
            { "EEF.CMD.CLUSTER.DESC", "A f\u00fcrt, amin az esem\u00e9nykibocs\u00e1t\u00f3 gy\u00e1r konfigur\u00e1lva lesz (NE adja meg a kiszolg\u00e1l\u00f3t vagy csom\u00f3pontot)" },

            { "EEF.CMD.SERVER.TITLE", "Az esem\u00e9nykibocs\u00e1t\u00f3 gy\u00e1r c\u00e9l kiszolg\u00e1l\u00f3ja" },
            { "EEF.CMD.SERVER.DESC", "Azon kiszolg\u00e1l\u00f3, ahol az esem\u00e9nykibocs\u00e1t\u00f3 gy\u00e1r be\u00e1ll\u00edt\u00e1sra ker\u00fcl (adja meg a csom\u00f3pontot is, de NE adja meg a f\u00fcrt\u00f6t)" },

            { "EEF.CMD.NODE.TITLE", "Az esem\u00e9nykibocs\u00e1t\u00f3 gy\u00e1r c\u00e9l csom\u00f3pontja" },
            { "EEF.CMD.NODE.DESC", "A csom\u00f3pont ahol az esem\u00e9nykibocs\u00e1t\u00f3 gy\u00e1rat konfigur\u00e1lni k\u00edv\u00e1nja" },

            /**
             * BSS Commands
             **/

            { "BSS.CMD.DESC", "Telep\u00edtse \u00e9s konfigur\u00e1lja a Business Space for WebSphere Business Monitor alkalmaz\u00e1st" },
            { "BSS.CMD.TITLE", "Business Space telep\u00edt\u00e9se" },

            { "BSS.CMD.CLUSTER.TITLE", "Business Space c\u00e9l f\u00fcrtje" },
            { "BSS.CMD.CLUSTER.DESC", "A f\u00fcrt, amire a Business Space telep\u00edt\u00e9sre ker\u00fcl (NE adja meg a kiszolg\u00e1l\u00f3t vagy csom\u00f3pontot)" },

            { "BSS.CMD.SERVER.TITLE", "Business Space c\u00e9l kiszolg\u00e1l\u00f3ja" },
            { "BSS.CMD.SERVER.DESC", "Azon kiszolg\u00e1l\u00f3, ahov\u00e1 a Business Space telep\u00edt\u00e9sre ker\u00fcl (adja meg a csom\u00f3pontot is, de NE adja meg a f\u00fcrt\u00f6t)" },

            { "BSS.CMD.NODE.TITLE", "Business Space c\u00e9l csom\u00f3pontja" },
            { "BSS.CMD.NODE.DESC", "Azon csom\u00f3pont, ahov\u00e1 a Business Space telep\u00edt\u00e9sre ker\u00fcl" },

    };
}

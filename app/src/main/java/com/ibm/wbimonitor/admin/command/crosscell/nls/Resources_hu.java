/*
 * Supplies the Hungarian texts for the cross-cell configuration admin commands as a Java
 * ListResourceBundle. ResourceBundle.getBundle picks this class for a Hungarian locale because of
 * the _hu suffix on the base name Resources in this package. It then calls getContents once to
 * build its key-to-value lookup, and getString or getObject read from that lookup. The table has a
 * command-group title and description, then entries for four commands (REGISTERCEISERVER,
 * QUEUEBYPASS, QUEUEBASED.DEST and QUEUEBASED.SRC). Each command and each of its parameters has a
 * TITLE key and a DESCRIPTION key.
 */
package com.ibm.wbimonitor.admin.command.crosscell.nls;

import java.util.ListResourceBundle;

/**
 * Holds no per-instance state: every instance hands the same static table to ListResourceBundle,
 * which keeps its own lookup map built from it. A key absent from the table is looked up next in
 * whatever parent bundle getBundle linked in. If no bundle in that chain has the key, getString
 * throws MissingResourceException. Because the subclass name carries the locale, renaming or
 * moving the class stops getBundle from finding it for Hungarian.
 */
public class Resources_hu extends ListResourceBundle {
    public static final String COPYRIGHT = "Copyright IBM Corporation 2009."; 

    /**
     * ListResourceBundle calls this method when it first needs its lookup, and it reads each
     * returned row as a key at index 0 and a value at index 1. A row with a null key or a null
     * value makes that first lookup throw NullPointerException, so every row here must keep both
     * elements non-null. Rows are put into a map keyed by the first element, so if a key appears
     * twice only one of its values can be found. Keys are therefore kept unique across all command
     * groups.
     */
    @Override
    protected Object[][] getContents() {
        // The returned array is built during class initialization, which the JVM finishes before
        // any instance method can run. So it is already filled here even though its declaration
        // comes after this method in the source. The array itself is returned rather than a copy,
        // so changing it after the bundle has loaded would not change the lookup already built.
        return resources;
    }
    
    private static final Object[][] resources = { 
        { "COMMAND.GROUP.CROSSCELLCONFIGURATION.TITLE", "WebSphere Business Monitor cell\u00E1k k\u00F6zti konfigur\u00E1ci\u00F3" },
        { "COMMAND.GROUP.CROSSCELLCONFIGURATION.DESCRIPTION", "WebSphere Business Monitor konfigur\u00E1l\u00E1sa esem\u00E9nyek megfigyel\u00E9s\u00E9hez elt\u00E9r\u0151 cell\u00E1b\u00F3l." },
        
        { "COMMAND.REGISTERCEISERVER.TITLE", "CEI esem\u00E9nyszolg\u00E1ltat\u00E1si forr\u00E1s regisztr\u00E1l\u00E1sa" },
        { "COMMAND.REGISTERCEISERVER.DESCRIPTION", "Helyi vagy t\u00E1voli CEI esem\u00E9nyszolg\u00E1ltat\u00E1s regisztr\u00E1l\u00E1sa esem\u00E9nyforr\u00E1sk\u00E9nt" },

        { "COMMAND.REGISTERCEISERVER.ALIAS.TITLE", "CEI kiszolg\u00E1l\u00F3 vagy f\u00FCrt \u00E1lneve" },
        { "COMMAND.REGISTERCEISERVER.ALIAS.DESCRIPTION", "Azon CEI kiszolg\u00E1l\u00F3 vagy f\u00FCrt \u00E1lneve, amelyiken a CEI esem\u00E9nyszolg\u00E1ltat\u00E1s tal\u00E1lhat\u00F3" }, 

        { "COMMAND.REGISTERCEISERVER.DESC.TITLE", "CEI kiszolg\u00E1l\u00F3 vagy f\u00FCrt le\u00EDr\u00E1sa" },
        { "COMMAND.REGISTERCEISERVER.DESC.DESCRIPTION", "A CEI kiszolg\u00E1l\u00F3 vagy f\u00FCrt le\u00EDr\u00E1sa" },

        { "COMMAND.REGISTERCEISERVER.LOCATION.TITLE", "CEI kiszolg\u00E1l\u00F3 vagy f\u00FCrt helye" },
        { "COMMAND.REGISTERCEISERVER.LOCATION.DESCRIPTION", "Hat\u00E1rozza meg, hogy helyi vagy t\u00E1voli-e" },

        { "COMMAND.REGISTERCEISERVER.HOSTNAME.TITLE", "A CEI kiszolg\u00E1l\u00F3 vagy f\u00FCrt \u00E1llom\u00E1sneve" },
        { "COMMAND.REGISTERCEISERVER.HOSTNAME.DESCRIPTION", "Ha a hely t\u00E1voli, akkor az \u00E1llom\u00E1sn\u00E9v k\u00F6telez\u0151" },

        { "COMMAND.REGISTERCEISERVER.RMIPORT.TITLE", "A CEI kiszolg\u00E1l\u00F3 vagy f\u00FCrt RMI portsz\u00E1ma" },
        { "COMMAND.REGISTERCEISERVER.RMIPORT.DESCRIPTION", "Ha a hely t\u00E1voli, akkor az RMI portsz\u00E1m k\u00F6telez\u0151" },

        { "COMMAND.REGISTERCEISERVER.SECURITYENABLED.TITLE", "Enged\u00E9lyezett-e a glob\u00E1lis biztons\u00E1g?" },
        { "COMMAND.REGISTERCEISERVER.SECURITYENABLED.DESCRIPTION", "Adjon meg igaz vagy hamis \u00E9rt\u00E9ket" },

        { "COMMAND.REGISTERCEISERVER.AUTHALIAS.TITLE", "Hiteles\u00EDt\u00E9si \u00E1ln\u00E9v" },
        { "COMMAND.REGISTERCEISERVER.AUTHALIAS.DESCRIPTION", "A biztons\u00E1g enged\u00E9lyez\u00E9se eset\u00E9n meg kell adni a hiteles\u00EDt\u00E9si \u00E1lnevet vagy a felhaszn\u00E1l\u00F3nevet \u00E9s jelsz\u00F3t" },

        { "COMMAND.REGISTERCEISERVER.USERID.TITLE", "Felhaszn\u00E1l\u00F3n\u00E9v" },
        { "COMMAND.REGISTERCEISERVER.USERID.DESCRIPTION", "A biztons\u00E1g enged\u00E9lyez\u00E9se eset\u00E9n meg kell adni a hiteles\u00EDt\u00E9si \u00E1lnevet vagy a felhaszn\u00E1l\u00F3nevet \u00E9s jelsz\u00F3t" },

        { "COMMAND.REGISTERCEISERVER.PASSWORD.TITLE", "Felhaszn\u00E1l\u00F3i n\u00E9v jelszava" },
        { "COMMAND.REGISTERCEISERVER.PASSWORD.DESCRIPTION", "A biztons\u00E1g enged\u00E9lyez\u00E9se eset\u00E9n meg kell adni a hiteles\u00EDt\u00E9si \u00E1lnevet vagy a felhaszn\u00E1l\u00F3nevet \u00E9s jelsz\u00F3t" },

        { "COMMAND.REGISTERCEISERVER.EVENTGROUP.TITLE", "Esem\u00E9nycsoport profillista" },
        { "COMMAND.REGISTERCEISERVER.EVENTGROUP.DESCRIPTION", "Ha ezt a param\u00E9tert elhagyja, akkor a CEI kiszolg\u00E1l\u00F3 vagy f\u00FCrt alap\u00E9rtelmezett \u00E9rt\u00E9ke ker\u00FCl kiv\u00E1laszt\u00E1sra" },

        //Bypass
        { "QUEUEBYPASS.CMD.TITLE", "Sorkihagy\u00E1si adatforr\u00E1s konfigur\u00E1l\u00E1sa" },
        { "QUEUEBYPASS.CMD.DESCRIPTION", "L\u00E9trehozhatja a WebSphere Business Monitor kiszolg\u00E1l\u00F3val val\u00F3 sorkihagy\u00E1sos kommunik\u00E1ci\u00F3 enged\u00E9lyez\u00E9s\u00E9hez sz\u00FCks\u00E9ges adatforr\u00E1st." },

        { "QUEUEBYPASS.CMD.CELL.TITLE", "Monitor cellaneve" },
        { "QUEUEBYPASS.CMD.CELL.DESCRIPTION", "A Monitor telep\u00EDt\u00E9si cell\u00E1j\u00E1nak neve" },

        { "QUEUEBYPASS.CMD.DBTYPE.TITLE", "Adatb\u00E1zist\u00EDpus" },
        { "QUEUEBYPASS.CMD.DBTYPE.DESCRIPTION", "Adjon meg db2 vagy oracle \u00E9rt\u00E9ket" },

        { "QUEUEBYPASS.CMD.JDBCPROVIDER.TITLE", "JDBC szolg\u00E1ltat\u00F3" },
        { "QUEUEBYPASS.CMD.JDBCPROVIDER.DESCRIPTION", "Az adatb\u00E1zist\u00EDpust t\u00E1mogat\u00F3 JDBC szolg\u00E1ltat\u00F3. A JDBC szolg\u00E1ltat\u00F3t cella hat\u00E1sk\u00F6rben kell meghat\u00E1rozni." },

        { "QUEUEBYPASS.CMD.DRIVERTYPE.TITLE", "Illeszt\u0151program t\u00EDpusa" },
        { "QUEUEBYPASS.CMD.DRIVERTYPE.DESCRIPTION", "Adjon meg 2 vagy 4 \u00E9rt\u00E9ket" },

        { "QUEUEBYPASS.CMD.DBNAME.TITLE", "Adatb\u00E1zis neve" },
        { "QUEUEBYPASS.CMD.DBNAME.DESCRIPTION", "A Monitor adatb\u00E1zis neve" },

        { "QUEUEBYPASS.CMD.SERVERNAME.TITLE", "Adatb\u00E1zis-kiszolg\u00E1l\u00F3 neve" },
        { "QUEUEBYPASS.CMD.SERVERNAME.DESCRIPTION", "Az adatb\u00E1zis-kiszolg\u00E1l\u00F3 \u00E1llom\u00E1sneve" },

        { "QUEUEBYPASS.CMD.SERVERPORT.TITLE", "Adatb\u00E1zis-kiszolg\u00E1l\u00F3 port" },
        { "QUEUEBYPASS.CMD.SERVERPORT.DESCRIPTION", "Az adatb\u00E1zis-kiszolg\u00E1l\u00F3 portja" },

        { "QUEUEBYPASS.CMD.SECURITYENABLED.TITLE", "Enged\u00E9lyezett-e a glob\u00E1lis biztons\u00E1g?" },
        { "QUEUEBYPASS.CMD.SECURITYENABLED.DESCRIPTION", "Adjon meg igaz vagy hamis \u00E9rt\u00E9ket" },

        { "QUEUEBYPASS.CMD.AUTHALIAS.TITLE", "Hiteles\u00EDt\u00E9si \u00E1ln\u00E9v" },
        { "QUEUEBYPASS.CMD.AUTHALIAS.DESCRIPTION", "A biztons\u00E1g enged\u00E9lyez\u00E9se eset\u00E9n meg kell adni a hiteles\u00EDt\u00E9si \u00E1lnevet vagy a felhaszn\u00E1l\u00F3nevet \u00E9s jelsz\u00F3t" },

        { "QUEUEBYPASS.CMD.USERID.TITLE", "Felhaszn\u00E1l\u00F3n\u00E9v" },
        { "QUEUEBYPASS.CMD.USERID.DESCRIPTION", "A biztons\u00E1g enged\u00E9lyez\u00E9se eset\u00E9n meg kell adni a hiteles\u00EDt\u00E9si \u00E1lnevet vagy a felhaszn\u00E1l\u00F3nevet \u00E9s jelsz\u00F3t" },

        { "QUEUEBYPASS.CMD.PASSWORD.TITLE", "Felhaszn\u00E1l\u00F3i n\u00E9v jelszava" },
        { "QUEUEBYPASS.CMD.PASSWORD.DESCRIPTION", "A biztons\u00E1g enged\u00E9lyez\u00E9se eset\u00E9n meg kell adni a hiteles\u00EDt\u00E9si \u00E1lnevet vagy a felhaszn\u00E1l\u00F3nevet \u00E9s jelsz\u00F3t" },

        //SI Bus - event destination        
        { "QUEUEBASED.DEST.CMD.TITLE", "Sor alap\u00FA kommunik\u00E1ci\u00F3 konfigur\u00E1l\u00E1sa az esem\u00E9nyc\u00E9lon" },
        { "QUEUEBASED.DEST.CMD.DESCRIPTION", "L\u00E9trehozhatja a WebSphere Business Monitor kiszolg\u00E1l\u00F3 \u00E9s a t\u00E1voli sor CEI esem\u00E9nyszolg\u00E1ltat\u00F3 k\u00F6zti sor alap\u00FA kommunik\u00E1ci\u00F3 enged\u00E9lyez\u00E9s\u00E9hez sz\u00FCks\u00E9ges k\u00FCls\u0151 s\u00EDnt" },
        
        { "QUEUEBASED.DEST.CMD.REMOTE.CELL.TITLE", "T\u00E1voli cella neve" },
        { "QUEUEBASED.DEST.CMD.REMOTE.CELL.DESCRIPTION", "A t\u00E1voli CEI esem\u00E9nyszolg\u00E1ltat\u00E1s cellaneve"},
        
        { "QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.TITLE", "T\u00E1voli f\u00FCrt neve" },
        { "QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.DESCRIPTION", "A t\u00E1voli CEI esem\u00E9nyszolg\u00E1ltat\u00E1s f\u00FCrtneve. Vagy f\u00FCrt\u00F6t vagy csom\u00F3pontot \u00E9s kiszolg\u00E1l\u00F3t adjon meg" }, 
        
        { "QUEUEBASED.DEST.CMD.REMOTE.NODE.TITLE", "T\u00E1voli csom\u00F3pont neve" },
        { "QUEUEBASED.DEST.CMD.REMOTE.NODE.DESCRIPTION", "A t\u00E1voli CEI esem\u00E9nyszolg\u00E1ltat\u00E1s csom\u00F3pontneve. Vagy f\u00FCrt\u00F6t vagy csom\u00F3pontot \u00E9s kiszolg\u00E1l\u00F3t adjon meg" }, 
        
        { "QUEUEBASED.DEST.CMD.REMOTE.SERVER.TITLE", "T\u00E1voli kiszolg\u00E1l\u00F3 neve" },
        { "QUEUEBASED.DEST.CMD.REMOTE.SERVER.DESCRIPTION", "A t\u00E1voli CEI esem\u00E9nyszolg\u00E1ltat\u00E1s kiszolg\u00E1l\u00F3neve. Vagy f\u00FCrt\u00F6t vagy csom\u00F3pontot \u00E9s kiszolg\u00E1l\u00F3t adjon meg"}, 
        
        { "QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.TITLE", "T\u00E1voli \u00E1llom\u00E1sn\u00E9v" },        
        { "QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.DESCRIPTION", "A t\u00E1voli CEI esem\u00E9nyszolg\u00E1ltat\u00E1s \u00E1llom\u00E1sneve" }, 
        
        { "QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.TITLE", "T\u00E1voli SIB v\u00E9gpont portsz\u00E1m" },
        { "QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.DESCRIPTION", "A t\u00E1voli CEI esem\u00E9nyszolg\u00E1ltat\u00E1s SIB v\u00E9gpont portsz\u00E1ma." }, 
        
        { "QUEUEBASED.DEST.CMD.SECURITYENABLED.TITLE", "Enged\u00E9lyezett-e a glob\u00E1lis biztons\u00E1g?" },
        { "QUEUEBASED.DEST.CMD.SECURITYENABLED.DESCRIPTION", "Adjon meg igaz vagy hamis \u00E9rt\u00E9ket" },
        
        { "QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.TITLE", "S\u00EDncsatlakoz\u00E1s hiteles\u00EDt\u00E9si \u00E1lneve" },
        { "QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.DESCRIPTION", "A biztons\u00E1g enged\u00E9lyez\u00E9se eset\u00E9n meg kell adni a hiteles\u00EDt\u00E9si \u00E1lnevet vagy a felhaszn\u00E1l\u00F3nevet \u00E9s jelsz\u00F3t" },

        { "QUEUEBASED.DEST.CMD.LINK.USERID.TITLE", "S\u00EDncsatlakoz\u00E1s felhaszn\u00E1l\u00F3neve" },
        { "QUEUEBASED.DEST.CMD.LINK.USERID.DESCRIPTION", "A biztons\u00E1g enged\u00E9lyez\u00E9se eset\u00E9n meg kell adni a hiteles\u00EDt\u00E9si \u00E1lnevet vagy a felhaszn\u00E1l\u00F3nevet \u00E9s jelsz\u00F3t" },

        { "QUEUEBASED.DEST.CMD.LINK.PASSWORD.TITLE", "S\u00EDncsatlakoz\u00E1s felhaszn\u00E1l\u00F3i nev\u00E9nek jelszava" },
        { "QUEUEBASED.DEST.CMD.LINK.PASSWORD.DESCRIPTION", "A biztons\u00E1g enged\u00E9lyez\u00E9se eset\u00E9n meg kell adni a hiteles\u00EDt\u00E9si \u00E1lnevet vagy a felhaszn\u00E1l\u00F3nevet \u00E9s jelsz\u00F3t" },

        //SI Bus - event source        
        { "QUEUEBASED.SRC.CMD.TITLE", "Sor alap\u00FA kommunik\u00E1ci\u00F3 konfigur\u00E1l\u00E1sa az esem\u00E9nyforr\u00E1son" },
        { "QUEUEBASED.SRC.CMD.DESCRIPTION", "L\u00E9trehozhatja az esem\u00E9nyforr\u00E1s \u00E9s WebSphere Business Monitor kiszolg\u00E1l\u00F3 k\u00F6zti sor alap\u00FA kommunik\u00E1ci\u00F3 enged\u00E9lyez\u00E9s\u00E9hez sz\u00FCks\u00E9ges k\u00FCls\u0151 \u00E9s SI s\u00EDneket" },

        { "QUEUEBASED.SRC.CMD.CLUSTER.TITLE", "F\u00FCrt neve" },
        { "QUEUEBASED.SRC.CMD.CLUSTER.DESCRIPTION", "Az SI s\u00EDnhez adand\u00F3 f\u00FCrt. Vagy f\u00FCrt\u00F6t vagy csom\u00F3pontot \u00E9s kiszolg\u00E1l\u00F3t adjon meg" }, 
        
        { "QUEUEBASED.SRC.CMD.NODE.TITLE", "Csom\u00F3pont neve" },
        { "QUEUEBASED.SRC.CMD.NODE.DESCRIPTION", "Az SI s\u00EDnhez adand\u00F3 csom\u00F3pont. Vagy f\u00FCrt\u00F6t vagy csom\u00F3pontot \u00E9s kiszolg\u00E1l\u00F3t adjon meg" }, 
        
        { "QUEUEBASED.SRC.CMD.SERVER.TITLE", "Kiszolg\u00E1l\u00F3 neve" },
        { "QUEUEBASED.SRC.CMD.SERVER.DESCRIPTION", "Az SI s\u00EDnhez adand\u00F3 kiszolg\u00E1l\u00F3. Vagy f\u00FCrt\u00F6t vagy csom\u00F3pontot \u00E9s kiszolg\u00E1l\u00F3t adjon meg"},         
        
        { "QUEUEBASED.SRC.CMD.MON.CELL.TITLE", "Monitor cellaneve" },
        { "QUEUEBASED.SRC.CMD.MON.CELL.DESCRIPTION", "A Monitor kiszolg\u00E1l\u00F3 cellaneve"}, 
        
        { "QUEUEBASED.SRC.CMD.MON.CLUSTER.TITLE", "Monitor f\u00FCrtneve" },
        { "QUEUEBASED.SRC.CMD.MON.CLUSTER.DESCRIPTION", "A Monitor kiszolg\u00E1l\u00F3 f\u00FCrtneve. Vagy f\u00FCrt\u00F6t vagy csom\u00F3pontot \u00E9s kiszolg\u00E1l\u00F3t adjon meg" }, 
        
        { "QUEUEBASED.SRC.CMD.MON.NODE.TITLE", "Monitor csom\u00F3pontneve" },
        { "QUEUEBASED.SRC.CMD.MON.NODE.DESCRIPTION", "A Monitor kiszolg\u00E1l\u00F3 csom\u00F3pontneve. Vagy f\u00FCrt\u00F6t vagy csom\u00F3pontot \u00E9s kiszolg\u00E1l\u00F3t adjon meg" }, 
        
        { "QUEUEBASED.SRC.CMD.MON.SERVER.TITLE", "Monitor kiszolg\u00E1l\u00F3neve" },
        { "QUEUEBASED.SRC.CMD.MON.SERVER.DESCRIPTION", "A Monitor kiszolg\u00E1l\u00F3neve. Vagy f\u00FCrt\u00F6t vagy csom\u00F3pontot \u00E9s kiszolg\u00E1l\u00F3t adjon meg"}, 
        
        { "QUEUEBASED.SRC.CMD.MON.HOSTNAME.TITLE", "Monitor \u00E1llom\u00E1sneve" },        
        { "QUEUEBASED.SRC.CMD.MON.HOSTNAME.DESCRIPTION", "A Monitor kiszolg\u00E1l\u00F3 \u00E1llom\u00E1sneve" }, 
        
        { "QUEUEBASED.SRC.CMD.MON.SIBENDPOINT.TITLE", "Monitor SIB v\u00E9gpont portsz\u00E1m" },
        { "QUEUEBASED.SRC.CMD.MON.SIBENDPOINT.DESCRIPTION", "A Monitor kiszolg\u00E1l\u00F3 SIB v\u00E9gpont portsz\u00E1ma" }, 
        
        { "QUEUEBASED.SRC.CMD.SECURITYENABLED.TITLE", "Enged\u00E9lyezett-e a glob\u00E1lis biztons\u00E1g?" },
        { "QUEUEBASED.SRC.CMD.SECURITYENABLED.DESCRIPTION", "Adjon meg igaz vagy hamis \u00E9rt\u00E9ket" },
        
        { "QUEUEBASED.SRC.CMD.BUS.AUTHALIAS.TITLE", "SI s\u00EDn hiteles\u00EDt\u00E9si \u00E1lneve" },
        { "QUEUEBASED.SRC.CMD.BUS.AUTHALIAS.DESCRIPTION", "A biztons\u00E1g enged\u00E9lyez\u00E9se eset\u00E9n meg kell adni a hiteles\u00EDt\u00E9si \u00E1lnevet vagy a felhaszn\u00E1l\u00F3nevet \u00E9s jelsz\u00F3t" },

        { "QUEUEBASED.SRC.CMD.BUS.USERID.TITLE", "SI s\u00EDn felhaszn\u00E1l\u00F3neve" },
        { "QUEUEBASED.SRC.CMD.BUS.USERID.DESCRIPTION", "A biztons\u00E1g enged\u00E9lyez\u00E9se eset\u00E9n meg kell adni a hiteles\u00EDt\u00E9si \u00E1lnevet vagy a felhaszn\u00E1l\u00F3nevet \u00E9s jelsz\u00F3t" },

        { "QUEUEBASED.SRC.CMD.BUS.PASSWORD.TITLE", "SI s\u00EDn felhaszn\u00E1l\u00F3i nev\u00E9nek jelszava" },
        { "QUEUEBASED.SRC.CMD.BUS.PASSWORD.DESCRIPTION", "A biztons\u00E1g enged\u00E9lyez\u00E9se eset\u00E9n meg kell adni a hiteles\u00EDt\u00E9si \u00E1lnevet vagy a felhaszn\u00E1l\u00F3nevet \u00E9s jelsz\u00F3t" },
        
        { "QUEUEBASED.SRC.CMD.LINK.AUTHALIAS.TITLE", "S\u00EDncsatlakoz\u00E1s hiteles\u00EDt\u00E9si \u00E1lneve" },
        { "QUEUEBASED.SRC.CMD.LINK.AUTHALIAS.DESCRIPTION", "A biztons\u00E1g enged\u00E9lyez\u00E9se eset\u00E9n meg kell adni a hiteles\u00EDt\u00E9si \u00E1lnevet vagy a felhaszn\u00E1l\u00F3nevet \u00E9s jelsz\u00F3t" },

        { "QUEUEBASED.SRC.CMD.LINK.USERID.TITLE", "S\u00EDncsatlakoz\u00E1s felhaszn\u00E1l\u00F3neve" },
        { "QUEUEBASED.SRC.CMD.LINK.USERID.DESCRIPTION", "A biztons\u00E1g enged\u00E9lyez\u00E9se eset\u00E9n meg kell adni a hiteles\u00EDt\u00E9si \u00E1lnevet vagy a felhaszn\u00E1l\u00F3nevet \u00E9s jelsz\u00F3t" },

        { "QUEUEBASED.SRC.CMD.LINK.PASSWORD.TITLE", "S\u00EDncsatlakoz\u00E1s felhaszn\u00E1l\u00F3i nev\u00E9nek jelszava" },
        { "QUEUEBASED.SRC.CMD.LINK.PASSWORD.DESCRIPTION", "A biztons\u00E1g enged\u00E9lyez\u00E9se eset\u00E9n meg kell adni a hiteles\u00EDt\u00E9si \u00E1lnevet vagy a felhaszn\u00E1l\u00F3nevet \u00E9s jelsz\u00F3t" },                
        
        { "QUEUEBASED.SRC.CMD.MESSAGESTORE.TITLE", "\u00DCzenet t\u00E1rol\u00F3 t\u00EDpus" },        
        { "QUEUEBASED.SRC.CMD.MESSAGESTORE.DESCRIPTION", "Adjon meg f\u00E1jl vagy adatok \u00E9rt\u00E9ket" }, 
        
        { "QUEUEBASED.SRC.CMD.DATA.JNDINAME.TITLE", "Adatforr\u00E1s JNDI neve" },
        { "QUEUEBASED.SRC.CMD.DATA.JNDINAME.DESCRIPTION", "Ha messageStore \u00E9rt\u00E9ke adatok, akkor meg kell adnia az adatforr\u00E1s JNDI nev\u00E9t"},
        
        { "QUEUEBASED.SRC.CMD.DATA.AUTHALIAS.TITLE", "Adatforr\u00E1s hiteles\u00EDt\u00E9si \u00E1ln\u00E9v" },
        { "QUEUEBASED.SRC.CMD.DATA.AUTHALIAS.DESCRIPTION", "Ha messageStore \u00E9rt\u00E9ke adatok, akkor meg kell adnia az adatforr\u00E1s hiteles\u00EDt\u00E9si \u00E1lnev\u00E9t" }, 
        
        { "QUEUEBASED.SRC.CMD.DATA.SCHEMA.TITLE", "Adatb\u00E1ziss\u00E9ma neve" },
        { "QUEUEBASED.SRC.CMD.DATA.SCHEMA.DESCRIPTION", "Ha a messageStore \u00E9rt\u00E9ke adatok, akkor megadhatja a s\u00E9manevet" }, 
        
        { "QUEUEBASED.SRC.CMD.DATA.CREATETABLES.TITLE", "T\u00E1bl\u00E1k automatikus l\u00E9trehoz\u00E1sa az adatt\u00E1rhoz?" },
        { "QUEUEBASED.SRC.CMD.DATA.CREATETABLES.DESCRIPTION", "Ha a messageStore \u00E9rt\u00E9ke adatok, akkor igaz vagy hamis \u00E9rt\u00E9ket adhat meg" }
    };
}

/*
 * Supplies Polish display text for several administrative commands as a ListResourceBundle, with a
 * static two-column table mapping each message key to its localized string. getContents hands that
 * table to the ResourceBundle machinery. Keys share a prefix per command or command group, and
 * most appear in pairs: a TITLE and a DESCRIPTION for the command itself and for each of its
 * parameters. When ResourceBundle.getBundle is asked for the Resources base name in this package
 * with a Polish locale, it can pick this class by its _pl suffix, read the table on first lookup
 * and answer later getString calls from its own map. Letters outside ASCII are written as Unicode
 * escape sequences, so the source file stays plain ASCII whatever encoding the compiler assumes.
 */
package com.ibm.wbimonitor.admin.command.crosscell.nls;

import java.util.ListResourceBundle;

/**
 * Polish member of a locale bundle family; ResourceBundle finds it by the base class name plus the
 * _pl suffix and creates it by reflection, so it has to stay public with an accessible no-argument
 * constructor, which the implicit default constructor provides here.
 */
public class Resources_pl extends ListResourceBundle {
    public static final String COPYRIGHT =
        "Copyright IBM Corporation 2009.";

    /**
     * Called by ListResourceBundle, not by application code, when the bundle first needs to
     * resolve a key; it turns each row into a map entry. Under that library's rules, each row must
     * hold a String key at index 0 and a non-null value at index 1; a null key or value raises
     * NullPointerException, and a non-String key raises ClassCastException. If a key appears
     * twice, the later row replaces the earlier one without any error.
     */
    protected Object[][] getContents() {
        // Hands back the shared static array itself rather than building a fresh one, so every
        // instance of this bundle reads the same rows. The field is set during class
        // initialization, before any instance exists, so this never returns null even though the
        // field is declared further down.
        return resources;
    }

    /**
     * Lookup table of rows in the form {key, Polish text}. Keys are matched exactly and
     * case-sensitively, and row order has no effect on lookup, so the comment-marked groups only
     * aid reading. For example, getString("QUEUEBYPASS.CMD.DBTYPE.TITLE") on this bundle returns
     * the second element of that row. A key absent here is then searched in any parent bundle that
     * ResourceBundle has linked. Several parameters in different commands reuse the same sentence,
     * yet each key still needs its own row. A new parameter needs both its TITLE and DESCRIPTION
     * keys under its command's prefix.
     */
    static final private Object[][] resources = { 
        
        /*
         * Command Groups
         */
        {
   "COMMAND.GROUP.CROSSCELLCONFIGURATION.TITLE",
   "Konfiguracja mi\u0119dzykom\u00F3rkowa programu WebSphere Business Monitor"
        },
        {
   "COMMAND.GROUP.CROSSCELLCONFIGURATION.DESCRIPTION",
   "Skonfiguruj program WebSphere Business Monitor w celu monitorowania zdarze\u0144 z innej kom\u00F3rki."
        },
        // registerCEIServer command
        {
   "COMMAND.REGISTERCEISERVER.TITLE",
   "Rejestrowanie \u017Ar\u00F3d\u0142a us\u0142ugi zdarze\u0144 CEI"
        },
        {
   "COMMAND.REGISTERCEISERVER.DESCRIPTION",
   "Zarejestruj lokaln\u0105 lub zdaln\u0105 us\u0142ug\u0119 zdarze\u0144 CEI jako \u017Ar\u00F3d\u0142o zdarze\u0144."
        },
        {
   "COMMAND.REGISTERCEISERVER.ALIAS.TITLE",
   "Alias serwera lub klastra CEI"
        },
        {
   "COMMAND.REGISTERCEISERVER.ALIAS.DESCRIPTION",
   "Alias serwera lub klastra CEI, w kt\u00F3rym znajduje si\u0119 us\u0142uga zdarze\u0144 CEI."
        },
        {
   "COMMAND.REGISTERCEISERVER.DESC.TITLE",
   "Opis serwera lub klastra CEI"
        },
        {
   "COMMAND.REGISTERCEISERVER.DESC.DESCRIPTION",
   "Opis serwera lub klastra CEI."
        },
        {
   "COMMAND.REGISTERCEISERVER.LOCATION.TITLE",
   "Po\u0142o\u017Cenie serwera lub klastra CEI"
        }, 
        {
   "COMMAND.REGISTERCEISERVER.LOCATION.DESCRIPTION",
   "Okre\u015Bl lokalne lub zdalne po\u0142o\u017Cenie."
        },
        {
   "COMMAND.REGISTERCEISERVER.HOSTNAME.TITLE",
   "Nazwa hosta serwera lub klastra CEI"
        },
        {
   "COMMAND.REGISTERCEISERVER.HOSTNAME.DESCRIPTION",
   "W przypadku zdalnego po\u0142o\u017Cenia wymagana jest nazwa hosta."
        },
        {
   "COMMAND.REGISTERCEISERVER.RMIPORT.TITLE",
   "Numer portu RMI dla serwera lub klastra CEI"
        },
        {
   "COMMAND.REGISTERCEISERVER.RMIPORT.DESCRIPTION",
   "W przypadku zdalnego po\u0142o\u017Cenia wymagany jest numer portu RMI."
        },
        {
   "COMMAND.REGISTERCEISERVER.SECURITYENABLED.TITLE",
   "Czy w\u0142\u0105czono globalne zabezpieczenia?"
        },
        {
   "COMMAND.REGISTERCEISERVER.SECURITYENABLED.DESCRIPTION",
   "Okre\u015Bl warto\u015B\u0107 prawda lub fa\u0142sz."
        },
        {
   "COMMAND.REGISTERCEISERVER.AUTHALIAS.TITLE",
   "Alias uwierzytelniania"
        },
        {
   "COMMAND.REGISTERCEISERVER.AUTHALIAS.DESCRIPTION",
   "Je\u015Bli zabezpieczenia s\u0105 w\u0142\u0105czone, nale\u017Cy okre\u015Bli\u0107 alias uwierzytelniania lub nazw\u0119 u\u017Cytkownika i has\u0142o."
        },
        {
   "COMMAND.REGISTERCEISERVER.USERID.TITLE",
   "Nazwa u\u017Cytkownika"
        },
        {
   "COMMAND.REGISTERCEISERVER.USERID.DESCRIPTION",
   "Je\u015Bli zabezpieczenia s\u0105 w\u0142\u0105czone, nale\u017Cy okre\u015Bli\u0107 alias uwierzytelniania lub nazw\u0119 u\u017Cytkownika i has\u0142o."
        },
        {
   "COMMAND.REGISTERCEISERVER.PASSWORD.TITLE",
   "Has\u0142o dla nazwy u\u017Cytkownika"
        },
        {
   "COMMAND.REGISTERCEISERVER.PASSWORD.DESCRIPTION",
   "Je\u015Bli zabezpieczenia s\u0105 w\u0142\u0105czone, nale\u017Cy okre\u015Bli\u0107 alias uwierzytelniania lub nazw\u0119 u\u017Cytkownika i has\u0142o."
        },
        {
   "COMMAND.REGISTERCEISERVER.EVENTGROUP.TITLE",
   "Lista profili grupy zdarze\u0144"
        },
        {
   "COMMAND.REGISTERCEISERVER.EVENTGROUP.DESCRIPTION",
   "Je\u015Bli pomini\u0119to ten parametr, zostanie wybrana warto\u015b\u0107 domy\u015Blna z serwera lub klastra CEI."
        },
// queuebypass command
        {
   "QUEUEBYPASS.CMD.TITLE",
   "Konfiguracja \u017Ar\u00F3d\u0142a danych pomijania kolejki"
        },
        {
   "QUEUEBYPASS.CMD.DESCRIPTION",
   "Utw\u00F3rz \u017Ar\u00F3d\u0142o danych, kt\u00F3re jest wymagane w celu w\u0142\u0105czenia komunikacji (z pomini\u0119ciem kolejki) z serwerem programu WebSphere Business Monitor"
        },
        {
   "QUEUEBYPASS.CMD.CELL.TITLE",
   "Nazwa kom\u00F3rki programu Monitor"
        },
        {
   "QUEUEBYPASS.CMD.CELL.DESCRIPTION",
   "Nazwa kom\u00F3rki, w kt\u00F3rej zainstalowany jest program Monitor."
        },
        {
   "QUEUEBYPASS.CMD.DBTYPE.TITLE",
   "Typ bazy danych"
        },
        {
   "QUEUEBYPASS.CMD.DBTYPE.DESCRIPTION",
   "Okre\u015Bl warto\u015B\u0107 db2 lub oracle."
        },
        {
   "QUEUEBYPASS.CMD.JDBCPROVIDER.TITLE",
   "Dostawca JDBC"
        },
        {
   "QUEUEBYPASS.CMD.JDBCPROVIDER.DESCRIPTION",
   "Nazwa dostawcy JDBC, kt\u00F3ry obs\u0142uguje typ bazy danych. Dostawca JDBC musi by\u0107 zdefiniowany w zasi\u0119gu kom\u00F3rki."
        },
        {
   "QUEUEBYPASS.CMD.DRIVERTYPE.TITLE",
   "Typ sterownika"
        },
        {
   "QUEUEBYPASS.CMD.DRIVERTYPE.DESCRIPTION",
   "Okre\u015Bl warto\u015B\u0107 2 lub 4."
        },
        {
   "QUEUEBYPASS.CMD.DBNAME.TITLE",
   "Nazwa bazy danych"
        },
        {
   "QUEUEBYPASS.CMD.DBNAME.DESCRIPTION",
   "Nazwa bazy danych monitorowania."
        },
        {
   "QUEUEBYPASS.CMD.SERVERNAME.TITLE",
   "Nazwa serwera bazy danych"
        },
        {
   "QUEUEBYPASS.CMD.SERVERNAME.DESCRIPTION",
   "Nazwa hosta serwera bazy danych."
        },
        {
   "QUEUEBYPASS.CMD.SERVERPORT.TITLE",
   "Port serwera bazy danych"
        },
        {
   "QUEUEBYPASS.CMD.SERVERPORT.DESCRIPTION",
   "Port serwera bazy danych."
        },
        {
   "QUEUEBYPASS.CMD.SECURITYENABLED.TITLE",
   "Czy w\u0142\u0105czono globalne zabezpieczenia?"
        },
        {
   "QUEUEBYPASS.CMD.SECURITYENABLED.DESCRIPTION",
   "Okre\u015Bl warto\u015B\u0107 prawda lub fa\u0142sz."
        },
        {
   "QUEUEBYPASS.CMD.AUTHALIAS.TITLE",
   "Alias uwierzytelniania"
        },
        {
   "QUEUEBYPASS.CMD.AUTHALIAS.DESCRIPTION",
   "Je\u015Bli zabezpieczenia s\u0105 w\u0142\u0105czone, nale\u017Cy okre\u015Bli\u0107 alias uwierzytelniania lub nazw\u0119 u\u017Cytkownika i has\u0142o."
        },
        {
   "QUEUEBYPASS.CMD.USERID.TITLE",
   "Nazwa u\u017Cytkownika"
        },
        {
   "QUEUEBYPASS.CMD.USERID.DESCRIPTION",
   "Je\u015Bli zabezpieczenia s\u0105 w\u0142\u0105czone, nale\u017Cy okre\u015Bli\u0107 alias uwierzytelniania lub nazw\u0119 u\u017Cytkownika i has\u0142o."
        },
        {
   "QUEUEBYPASS.CMD.PASSWORD.TITLE",
   "Has\u0142o dla nazwy u\u017Cytkownika"
        },
        {
   "QUEUEBYPASS.CMD.PASSWORD.DESCRIPTION",
   "Je\u015Bli zabezpieczenia s\u0105 w\u0142\u0105czone, nale\u017Cy okre\u015Bli\u0107 alias uwierzytelniania lub nazw\u0119 u\u017Cytkownika i has\u0142o."
        },
// queuebased.dest command
        {
   "QUEUEBASED.DEST.CMD.TITLE",
   "Konfiguracja komunikacji opartej na kolejce dla miejsca docelowego zdarze\u0144"
        },
        {
   "QUEUEBASED.DEST.CMD.DESCRIPTION",
   "Utw\u00F3rz magistral\u0119 obc\u0105, kt\u00F3ra jest wymagana w celu w\u0142\u0105czenia komunikacji opartej na kolejce mi\u0119dzy serwerem programu WebSphere Business Monitor a zdaln\u0105 us\u0142ug\u0105 zdarze\u0144 CEI."
        },
        {
   "QUEUEBASED.DEST.CMD.REMOTE.CELL.TITLE",
   "Nazwa kom\u00F3rki zdalnej"
        },
        {
   "QUEUEBASED.DEST.CMD.REMOTE.CELL.DESCRIPTION",
   "Nazwa kom\u00F3rki zdalnej us\u0142ugi zdarze\u0144 CEI."
        },
        {
   "QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.TITLE",
   "Nazwa klastra zdalnego"
        },
        {
   "QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.DESCRIPTION",
   "Nazwa klastra zdalnej us\u0142ugi zdarze\u0144 CEI. Nale\u017Cy okre\u015Bli\u0107 klaster lub w\u0119ze\u0142 i serwer."
        },
        {
   "QUEUEBASED.DEST.CMD.REMOTE.NODE.TITLE",
   "Nazwa w\u0119z\u0142a zdalnego"
        },
        {
   "QUEUEBASED.DEST.CMD.REMOTE.NODE.DESCRIPTION",
   "Nazwa w\u0119z\u0142a zdalnej us\u0142ugi zdarze\u0144 CEI. Nale\u017Cy okre\u015Bli\u0107 klaster lub w\u0119ze\u0142 i serwer."
        },
        {
   "QUEUEBASED.DEST.CMD.REMOTE.SERVER.TITLE",
   "Nazwa serwera zdalnego"
        },
        {
   "QUEUEBASED.DEST.CMD.REMOTE.SERVER.DESCRIPTION",
   "Nazwa serwera zdalnej us\u0142ugi zdarze\u0144 CEI. Nale\u017Cy okre\u015Bli\u0107 klaster lub w\u0119ze\u0142 i serwer."
        },
        {
   "QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.TITLE",
   "Nazwa hosta zdalnego"
        },
        {
   "QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.DESCRIPTION",
   "Nazwa hosta zdalnej us\u0142ugi zdarze\u0144 CEI."
        },
        {
   "QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.TITLE",
   "Numer portu zdalnego punktu ko\u0144cowego SIB"
        },
        {
   "QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.DESCRIPTION",
   "Numer portu punktu ko\u0144cowego SIB zdalnej us\u0142ugi zdarze\u0144 CEI."
        },
        {
   "QUEUEBASED.DEST.CMD.SECURITYENABLED.TITLE",
   "Czy w\u0142\u0105czono globalne zabezpieczenia?"
        },
        {
   "QUEUEBASED.DEST.CMD.SECURITYENABLED.DESCRIPTION",
   "Okre\u015Bl warto\u015B\u0107 prawda lub fa\u0142sz."
        },
        {
   "QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.TITLE",
   "Alias uwierzytelniania dla \u0142\u0105cza magistrali"
        },
        {
   "QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.DESCRIPTION",
   "Je\u015Bli zabezpieczenia s\u0105 w\u0142\u0105czone, nale\u017Cy okre\u015Bli\u0107 alias uwierzytelniania lub nazw\u0119 u\u017Cytkownika i has\u0142o."
        },
        {
   "QUEUEBASED.DEST.CMD.LINK.USERID.TITLE",
   "Nazwa u\u017Cytkownika dla \u0142\u0105cza magistrali"
        },
        {
   "QUEUEBASED.DEST.CMD.LINK.USERID.DESCRIPTION",
   "Je\u015Bli zabezpieczenia s\u0105 w\u0142\u0105czone, nale\u017Cy okre\u015Bli\u0107 alias uwierzytelniania lub nazw\u0119 u\u017Cytkownika i has\u0142o."
        },
        {
   "QUEUEBASED.DEST.CMD.LINK.PASSWORD.TITLE",
   "Has\u0142o dla nazwy u\u017Cytkownika \u0142\u0105cza magistrali"
        },
        {
   "QUEUEBASED.DEST.CMD.LINK.PASSWORD.DESCRIPTION",
   "Je\u015Bli zabezpieczenia s\u0105 w\u0142\u0105czone, nale\u017Cy okre\u015Bli\u0107 alias uwierzytelniania lub nazw\u0119 u\u017Cytkownika i has\u0142o."
        },
// queuebased.src command
        {
   "QUEUEBASED.SRC.CMD.TITLE",
   "Konfiguracja komunikacji opartej na kolejce dla \u017Ar\u00F3d\u0142a zdarze\u0144"
        },
        {
   "QUEUEBASED.SRC.CMD.DESCRIPTION",
   "Utw\u00F3rz magistral\u0119 SI i magistral\u0119 obc\u0105, kt\u00F3re s\u0105 wymagane w celu w\u0142\u0105czenia komunikacji opartej na kolejce mi\u0119dzy tym \u017Ar\u00F3d\u0142em zdarze\u0144 a serwerem programu WebSphere Business Monitor."
        },
        {
   "QUEUEBASED.SRC.CMD.CLUSTER.TITLE",
   "Nazwa klastra"
        },
        {
   "QUEUEBASED.SRC.CMD.CLUSTER.DESCRIPTION",
   "Klaster, kt\u00F3ry ma zosta\u0107 dodany do magistrali SI. Nale\u017Cy okre\u015Bli\u0107 klaster lub w\u0119ze\u0142 i serwer."
        },
        {
   "QUEUEBASED.SRC.CMD.NODE.TITLE",
   "Nazwa w\u0119z\u0142a"
        },
        {
   "QUEUEBASED.SRC.CMD.NODE.DESCRIPTION",
   "W\u0119ze\u0142, kt\u00F3ry ma zosta\u0107 dodany do magistrali SI. Nale\u017Cy okre\u015Bli\u0107 klaster lub w\u0119ze\u0142 i serwer."
        },
        {
   "QUEUEBASED.SRC.CMD.SERVER.TITLE",
   "Nazwa serwera"
        },
        {
   "QUEUEBASED.SRC.CMD.SERVER.DESCRIPTION",
   "Nazwa serwera, kt\u00F3ry ma zosta\u0107 dodany do magistrali SI. Nale\u017Cy okre\u015Bli\u0107 klaster lub w\u0119ze\u0142 i serwer."
        },
        {
   "QUEUEBASED.SRC.CMD.MON.CELL.TITLE",
   "Nazwa kom\u00F3rki programu Monitor"
        },
        {
   "QUEUEBASED.SRC.CMD.MON.CELL.DESCRIPTION",
   "Nazwa kom\u00F3rki serwera programu Monitor."
        },
        {
   "QUEUEBASED.SRC.CMD.MON.CLUSTER.TITLE",
   "Nazwa klastra programu Monitor"
        },
        {
   "QUEUEBASED.SRC.CMD.MON.CLUSTER.DESCRIPTION",
   "Nazwa klastra serwera programu Monitor. Nale\u017Cy okre\u015Bli\u0107 klaster lub w\u0119ze\u0142 i serwer."
        },
        {
   "QUEUEBASED.SRC.CMD.MON.NODE.TITLE",
   "Nazwa w\u0119z\u0142a programu Monitor"
        },
        {
   "QUEUEBASED.SRC.CMD.MON.NODE.DESCRIPTION",
   "Nazwa w\u0119z\u0142a serwera programu Monitor. Nale\u017Cy okre\u015Bli\u0107 klaster lub w\u0119ze\u0142 i serwer."
        },
        {
   "QUEUEBASED.SRC.CMD.MON.SERVER.TITLE",
   "Nazwa serwera programu Monitor"
        },
        {
   "QUEUEBASED.SRC.CMD.MON.SERVER.DESCRIPTION",
   "Nazwa serwera programu Monitor. Nale\u017Cy okre\u015Bli\u0107 klaster lub w\u0119ze\u0142 i serwer."
        },
        {
   "QUEUEBASED.SRC.CMD.MON.HOSTNAME.TITLE",
   "Nazwa hosta programu Monitor"
        },
        {
   "QUEUEBASED.SRC.CMD.MON.HOSTNAME.DESCRIPTION",
   "Nazwa hosta serwera programu Monitor."
        },
        {
   "QUEUEBASED.SRC.CMD.MON.SIBENDPOINT.TITLE",
   "Numer portu punktu ko\u0144cowego SIB programu Monitor"
        },
        {
   "QUEUEBASED.SRC.CMD.MON.SIBENDPOINT.DESCRIPTION",
   "Numer portu punktu ko\u0144cowego SIB serwera programu Monitor."
        },
        {
   "QUEUEBASED.SRC.CMD.SECURITYENABLED.TITLE",
   "Czy w\u0142\u0105czono globalne zabezpieczenia?"
        },
        {
   "QUEUEBASED.SRC.CMD.SECURITYENABLED.DESCRIPTION",
   "Okre\u015Bl warto\u015B\u0107 prawda lub fa\u0142sz."
        },
        {
   "QUEUEBASED.SRC.CMD.BUS.AUTHALIAS.TITLE",
   "Alias uwierzytelniania dla magistrali SI"
        },
        {
   "QUEUEBASED.SRC.CMD.BUS.AUTHALIAS.DESCRIPTION",
   "Je\u015Bli zabezpieczenia s\u0105 w\u0142\u0105czone, nale\u017Cy okre\u015Bli\u0107 alias uwierzytelniania lub nazw\u0119 u\u017Cytkownika i has\u0142o."
        },
        {
   "QUEUEBASED.SRC.CMD.BUS.USERID.TITLE",
   "Nazwa u\u017Cytkownika dla magistrali SI"
        },
        {
   "QUEUEBASED.SRC.CMD.BUS.USERID.DESCRIPTION",
   "Je\u015Bli zabezpieczenia s\u0105 w\u0142\u0105czone, nale\u017Cy okre\u015Bli\u0107 alias uwierzytelniania lub nazw\u0119 u\u017Cytkownika i has\u0142o."
        },
        {
   "QUEUEBASED.SRC.CMD.BUS.PASSWORD.TITLE",
   "Has\u0142o dla nazwy u\u017Cytkownika magistrali SI"
        },
        {
   "QUEUEBASED.SRC.CMD.BUS.PASSWORD.DESCRIPTION",
   "Je\u015Bli zabezpieczenia s\u0105 w\u0142\u0105czone, nale\u017Cy okre\u015Bli\u0107 alias uwierzytelniania lub nazw\u0119 u\u017Cytkownika i has\u0142o."
        },
        {
   "QUEUEBASED.SRC.CMD.LINK.AUTHALIAS.TITLE",
   "Alias uwierzytelniania dla \u0142\u0105cza magistrali"
        },
        {
   "QUEUEBASED.SRC.CMD.LINK.AUTHALIAS.DESCRIPTION",
   "Je\u015Bli zabezpieczenia s\u0105 w\u0142\u0105czone, nale\u017Cy okre\u015Bli\u0107 alias uwierzytelniania lub nazw\u0119 u\u017Cytkownika i has\u0142o."
        },
        {
   "QUEUEBASED.SRC.CMD.LINK.USERID.TITLE",
   "Nazwa u\u017Cytkownika dla \u0142\u0105cza magistrali"
        },
        {
   "QUEUEBASED.SRC.CMD.LINK.USERID.DESCRIPTION",
   "Je\u015Bli zabezpieczenia s\u0105 w\u0142\u0105czone, nale\u017Cy okre\u015Bli\u0107 alias uwierzytelniania lub nazw\u0119 u\u017Cytkownika i has\u0142o."
        },
        {
   "QUEUEBASED.SRC.CMD.LINK.PASSWORD.TITLE",
   "Has\u0142o dla nazwy u\u017Cytkownika \u0142\u0105cza magistrali"
        },
        {
   "QUEUEBASED.SRC.CMD.LINK.PASSWORD.DESCRIPTION",
   "Je\u015Bli zabezpieczenia s\u0105 w\u0142\u0105czone, nale\u017Cy okre\u015Bli\u0107 alias uwierzytelniania lub nazw\u0119 u\u017Cytkownika i has\u0142o."
        },
        {
   "QUEUEBASED.SRC.CMD.MESSAGESTORE.TITLE",
   "Typ sk\u0142adnicy komunikat\u00F3w"
        },
        {
   "QUEUEBASED.SRC.CMD.MESSAGESTORE.DESCRIPTION",
   "Okre\u015Bl warto\u015B\u0107 plik lub dane."
        },
        {
   "QUEUEBASED.SRC.CMD.DATA.JNDINAME.TITLE",
   "Nazwa JNDI \u017Ar\u00F3d\u0142a danych"
        },
        {
   "QUEUEBASED.SRC.CMD.DATA.JNDINAME.DESCRIPTION",
   "Je\u015Bli sk\u0142adnica komunikat\u00F3w ma typ Dane, nale\u017Cy okre\u015Bli\u0107 nazw\u0119 JNDI \u017Ar\u00F3d\u0142a danych."
        },
        {
   "QUEUEBASED.SRC.CMD.DATA.AUTHALIAS.TITLE",
   "Alias uwierzytelniania \u017Ar\u00F3d\u0142a danych"
        },
        {
   "QUEUEBASED.SRC.CMD.DATA.AUTHALIAS.DESCRIPTION",
   "Je\u015Bli sk\u0142adnica komunikat\u00F3w ma typ Dane, nale\u017Cy okre\u015Bli\u0107 alias uwierzytelniania dla \u017Ar\u00F3d\u0142a danych."
        },
        {
   "QUEUEBASED.SRC.CMD.DATA.SCHEMA.TITLE",
   "Nazwa schematu bazy danych"
        },
        {
   "QUEUEBASED.SRC.CMD.DATA.SCHEMA.DESCRIPTION",
   "Je\u015Bli sk\u0142adnica komunikat\u00F3w ma typ Dane, mo\u017Cna okre\u015Bli\u0107 nazw\u0119 schematu."
        },
        {
   "QUEUEBASED.SRC.CMD.DATA.CREATETABLES.TITLE",
   "Czy utworzy\u0107 automatycznie tabele dla sk\u0142adnicy danych?"
        },
        {
   "QUEUEBASED.SRC.CMD.DATA.CREATETABLES.DESCRIPTION",
   "Je\u015Bli sk\u0142adnica komunikat\u00F3w ma typ Dane, mo\u017Cna okre\u015Bli\u0107 warto\u015B\u0107 prawda lub fa\u0142sz."
        }
    };
}

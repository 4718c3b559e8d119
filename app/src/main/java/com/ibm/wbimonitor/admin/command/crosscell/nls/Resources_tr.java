/*
 * Supplies Turkish display text for a set of administrative commands and their parameters through
 * the standard Java resource-bundle mechanism. One static key/value table holds the strings, and
 * getContents hands that table to ListResourceBundle, which builds its key lookup from it when a
 * string is first needed. Callers do not name this class directly: ResourceBundle.getBundle picks
 * it for a Turkish locale when given the base name without the _tr suffix. getString then resolves
 * a key against this table and falls back to less specific bundles in the parent chain for keys
 * absent here. Nothing in the class modifies the table after it is initialized.
 */
package com.ibm.wbimonitor.admin.command.crosscell.nls;

import java.util.ListResourceBundle;

/**
 * The _tr suffix is what ties this class to the Turkish language. getBundle derives candidate
 * class names by appending locale suffixes to the base name, so renaming the class or moving it to
 * another package would make Turkish lookups skip it and resolve to a less specific bundle
 * instead. The class declares no constructor. getBundle instantiates it reflectively through the
 * implicit public no-argument constructor, so adding only a constructor that takes parameters
 * would stop the bundle from loading.
 */
public class Resources_tr extends ListResourceBundle
{

    /**
     * Each inner array is one entry: element 0 is the lookup key, which ListResourceBundle
     * requires to be a String, and element 1 is the Turkish text returned for it. Keys come in
     * TITLE and DESCRIPTION pairs under a command prefix and a parameter segment. For example,
     * QUEUEBYPASS.CMD.DRIVERTYPE.TITLE yields the short label, and
     * QUEUEBYPASS.CMD.DRIVERTYPE.DESCRIPTION yields the longer help that asks for 2 or 4. Keys
     * must match the caller's string exactly, case included. A key that no bundle in the chain
     * defines makes getString throw MissingResourceException.
     */
    private static final Object[][] resources =
    {
      {"COMMAND.GROUP.CROSSCELLCONFIGURATION.TITLE", "WebSphere Business Monitor Çapraz Hücre Yapılanışı"},
      {"COMMAND.GROUP.CROSSCELLCONFIGURATION.DESCRIPTION", "WebSphere Business Monitor olanağını farklı bir hücreden gelen olayları izleyecek şekilde yapılandırın."},
      {"COMMAND.REGISTERCEISERVER.TITLE", "CEI olay hizmeti kaynağını kaydettir"},
      {"COMMAND.REGISTERCEISERVER.DESCRIPTION", "Yerel ya da uzak bir CEI olay hizmetini olay kaynağı olarak kaydettirin."},
      {"COMMAND.REGISTERCEISERVER.ALIAS.TITLE", "CEI sunucusunun ya da kümesinin diğer adı"},
      {"COMMAND.REGISTERCEISERVER.ALIAS.DESCRIPTION", "CEI olay hizmetinin bulunduğu CEI sunucusunun ya da kümesinin diğer adı."},
      {"COMMAND.REGISTERCEISERVER.DESC.TITLE", "CEI sunucusunun ya da kümesinin tanımı"},
      {"COMMAND.REGISTERCEISERVER.DESC.DESCRIPTION", "CEI sunucusunun ya da kümesinin tanımı"},
      {"COMMAND.REGISTERCEISERVER.LOCATION.TITLE", "CEI sunucusunun ya da kümesinin yeri"},
      {"COMMAND.REGISTERCEISERVER.LOCATION.DESCRIPTION", "Yerel (local) ya da uzak (remote) değerini belirtin."},
      {"COMMAND.REGISTERCEISERVER.HOSTNAME.TITLE", "CEI sunucusunun ya da kümesinin anasistem adı"},
      {"COMMAND.REGISTERCEISERVER.HOSTNAME.DESCRIPTION", "Yer uzaksa, anasistem adı gereklidir"},
      {"COMMAND.REGISTERCEISERVER.RMIPORT.TITLE", "CEI sunucusunun ya da kümesinin RMI kapı numarası"},
      {"COMMAND.REGISTERCEISERVER.RMIPORT.DESCRIPTION", "Yer uzaksa, RMI kapı numarası gereklidir"},
      {"COMMAND.REGISTERCEISERVER.SECURITYENABLED.TITLE", "Genel güvenlik etkin mi?"},
      {"COMMAND.REGISTERCEISERVER.SECURITYENABLED.DESCRIPTION", "true (doğru) ya da false (yanlış) değerini belirtin"},
      {"COMMAND.REGISTERCEISERVER.AUTHALIAS.TITLE", "Kimlik doğrulama diğer adı"},
      {"COMMAND.REGISTERCEISERVER.AUTHALIAS.DESCRIPTION", "Güvenlik etkinleştirildiyse, kimlik doğrulama diğer adını ya da kullanıcı adını ve parolayı belirtmelisiniz."},
      {"COMMAND.REGISTERCEISERVER.USERID.TITLE", "Kullanıcı adı"},
      {"COMMAND.REGISTERCEISERVER.USERID.DESCRIPTION", "Güvenlik etkinleştirildiyse, kimlik doğrulama diğer adını ya da kullanıcı adını ve parolayı belirtmelisiniz."},
      {"COMMAND.REGISTERCEISERVER.PASSWORD.TITLE", "Kullanıcı adının parolası"},
      {"COMMAND.REGISTERCEISERVER.PASSWORD.DESCRIPTION", "Güvenlik etkinleştirildiyse, kimlik doğrulama diğer adını ya da kullanıcı adını ve parolayı belirtmelisiniz."},
      {"COMMAND.REGISTERCEISERVER.EVENTGROUP.TITLE", "Olay grubu tanıtımı listesi"},
      {"COMMAND.REGISTERCEISERVER.EVENTGROUP.DESCRIPTION", "Bu değiştrige atlanırsa, CEI sunucusundan ya da kümesinden varsayılan değer seçilir."},
      {"QUEUEBYPASS.CMD.TITLE", "Kuyruk atlama veri kaynağını yapılandır"},
      {"QUEUEBYPASS.CMD.DESCRIPTION", "WebSphere Business Monitor sunucusuyla kuyruk atlama iletişimini etkinleştirmek için gereken veri kaynağını yaratın."},
      {"QUEUEBYPASS.CMD.CELL.TITLE", "Monitor hücresi adı"},
      {"QUEUEBYPASS.CMD.CELL.DESCRIPTION", "Monitor olanağının kurulu olduğu hücrenin adı"},
      {"QUEUEBYPASS.CMD.DBTYPE.TITLE", "Veritabanı tipi"},
      {"QUEUEBYPASS.CMD.DBTYPE.DESCRIPTION", "db2 ya da oracle veritaban tipini belirtin"},
      {"QUEUEBYPASS.CMD.JDBCPROVIDER.TITLE", "JDBC sağlayıcısı"},
      {"QUEUEBYPASS.CMD.JDBCPROVIDER.DESCRIPTION", "Veritabanı tipini destekleyen JDBC sağlayıcısının adı. JDBC sağlayıcısı hücre kapsamında tanımlanmalıdır."},
      {"QUEUEBYPASS.CMD.DRIVERTYPE.TITLE", "Sürücü tipi"},
      {"QUEUEBYPASS.CMD.DRIVERTYPE.DESCRIPTION", "2 ya da 4 değerini belirtin."},
      {"QUEUEBYPASS.CMD.DBNAME.TITLE", "Veritabanı adı"},
      {"QUEUEBYPASS.CMD.DBNAME.DESCRIPTION", "Monitor veritabanının adı."},
      {"QUEUEBYPASS.CMD.SERVERNAME.TITLE", "Veritabanı sunucusu adı"},
      {"QUEUEBYPASS.CMD.SERVERNAME.DESCRIPTION", "Veritabanı sunucusunun anasistem adı."},
      {"QUEUEBYPASS.CMD.SERVERPORT.TITLE", "Veritabanı sunucusu kapısı"},
      {"QUEUEBYPASS.CMD.SERVERPORT.DESCRIPTION", "Veritabanı sunucusunun kapısı."},
      {"QUEUEBYPASS.CMD.SECURITYENABLED.TITLE", "Genel güvenlik etkin mi?"},
      {"QUEUEBYPASS.CMD.SECURITYENABLED.DESCRIPTION", "true (doğru) ya da false (yanlış) değerini belirtin"},
      {"QUEUEBYPASS.CMD.AUTHALIAS.TITLE", "Kimlik doğrulama diğer adı"},
      {"QUEUEBYPASS.CMD.AUTHALIAS.DESCRIPTION", "Güvenlik etkinleştirildiyse, kimlik doğrulama diğer adını ya da kullanıcı adını ve parolayı belirtmelisiniz."},
      {"QUEUEBYPASS.CMD.USERID.TITLE", "Kullanıcı adı"},
      {"QUEUEBYPASS.CMD.USERID.DESCRIPTION", "Güvenlik etkinleştirildiyse, kimlik doğrulama diğer adını ya da kullanıcı adını ve parolayı belirtmelisiniz."},
      {"QUEUEBYPASS.CMD.PASSWORD.TITLE", "Kullanıcı adının parolası"},
      {"QUEUEBYPASS.CMD.PASSWORD.DESCRIPTION", "Güvenlik etkinleştirildiyse, kimlik doğrulama diğer adını ya da kullanıcı adını ve parolayı belirtmelisiniz."},
      {"QUEUEBASED.DEST.CMD.TITLE", "Olay hedefinde kuyruğa dayalı iletişim yapılandır"},
      {"QUEUEBASED.DEST.CMD.DESCRIPTION", "WebSphere Business Monitor sunucusu ile uzak bir CEI olay hizmeti arasında kuyruğa dayalı iletişimi etkinleştirmek için gereken dış veriyolunu yaratın."},
      {"QUEUEBASED.DEST.CMD.REMOTE.CELL.TITLE", "Uzak hücre adı"},
      {"QUEUEBASED.DEST.CMD.REMOTE.CELL.DESCRIPTION", "Uzak CEI olay hizmetinin hücre adı"},
      {"QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.TITLE", "Uzak küme adı"},
      {"QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.DESCRIPTION", "Uzak CEI olay hizmetinin küme adı. Ya kümeyi ya da sunucuyu ve düğümü belirtmelisiniz."},
      {"QUEUEBASED.DEST.CMD.REMOTE.NODE.TITLE", "Uzak düğüm adı"},
      {"QUEUEBASED.DEST.CMD.REMOTE.NODE.DESCRIPTION", "Uzak CEI olay hizmetinin düğüm adı. Ya kümeyi ya da sunucuyu ve düğümü belirtmelisiniz."},
      {"QUEUEBASED.DEST.CMD.REMOTE.SERVER.TITLE", "Uzak sunucu adı"},
      {"QUEUEBASED.DEST.CMD.REMOTE.SERVER.DESCRIPTION", "Uzak CEI olay hizmetinin sunucu adı. Ya kümeyi ya da sunucuyu ve düğümü belirtmelisiniz."},
      {"QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.TITLE", "Uzak anasistem adı"},
      {"QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.DESCRIPTION", "Uzak CEI olay hizmetinin anasistem adı"},
      {"QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.TITLE", "Uzak SIB uç noktası kapı numarası"},
      {"QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.DESCRIPTION", "Uzak CEI olay hizmetinin SIB uç noktası kapı numarası"},
      {"QUEUEBASED.DEST.CMD.SECURITYENABLED.TITLE", "Genel güvenlik etkin mi?"},
      {"QUEUEBASED.DEST.CMD.SECURITYENABLED.DESCRIPTION", "true (doğru) ya da false (yanlış) değerini belirtin"},
      {"QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.TITLE", "SI veriyolu bağlantısı için kimlik doğrulama diğer adı"},
      {"QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.DESCRIPTION", "Güvenlik etkinleştirildiyse, kimlik doğrulama diğer adını ya da kullanıcı adını ve parolayı belirtmelisiniz."},
      {"QUEUEBASED.DEST.CMD.LINK.USERID.TITLE", "Veriyolu bağlantısı için kullanıcı adı"},
      {"QUEUEBASED.DEST.CMD.LINK.USERID.DESCRIPTION", "Güvenlik etkinleştirildiyse, kimlik doğrulama diğer adını ya da kullanıcı adını ve parolayı belirtmelisiniz."},
      {"QUEUEBASED.DEST.CMD.LINK.PASSWORD.TITLE", "Veriyolu bağlantısı kullanıcı adının parolası"},
      {"QUEUEBASED.DEST.CMD.LINK.PASSWORD.DESCRIPTION", "Güvenlik etkinleştirildiyse, kimlik doğrulama diğer adını ya da kullanıcı adını ve parolayı belirtmelisiniz."},
      {"QUEUEBASED.SRC.CMD.TITLE", "Olay kaynağında kuyruğa dayalı iletişim yapılandır"},
      {"QUEUEBASED.SRC.CMD.DESCRIPTION", "Bu olay kaynağı ile WebSphere Business Monitor sunucusu arasında kuyruğa dayalı iletişimi etkinleştirmek için gereken SI veriyolunu ve dış veriyolunu yaratın."},
      {"QUEUEBASED.SRC.CMD.CLUSTER.TITLE", "Küme adı"},
      {"QUEUEBASED.SRC.CMD.CLUSTER.DESCRIPTION", "SI veriyoluna eklenecek küme. Ya kümeyi ya da sunucuyu ve düğümü belirtmelisiniz."},
      {"QUEUEBASED.SRC.CMD.NODE.TITLE", "Düğüm adı"},
      {"QUEUEBASED.SRC.CMD.NODE.DESCRIPTION", "SI veriyoluna eklenecek düğüm. Ya kümeyi ya da sunucuyu ve düğümü belirtmelisiniz."},
      {"QUEUEBASED.SRC.CMD.SERVER.TITLE", "Sunucu adı"},
      {"QUEUEBASED.SRC.CMD.SERVER.DESCRIPTION", "SI veriyoluna eklenecek sunucu adı. Ya kümeyi ya da sunucuyu ve düğümü belirtmelisiniz."},
      {"QUEUEBASED.SRC.CMD.MON.CELL.TITLE", "Monitor hücresi adı"},
      {"QUEUEBASED.SRC.CMD.MON.CELL.DESCRIPTION", "Monitor sunucusunun hücre adı."},
      {"QUEUEBASED.SRC.CMD.MON.CLUSTER.TITLE", "Monitor kümesi adı"},
      {"QUEUEBASED.SRC.CMD.MON.CLUSTER.DESCRIPTION", "Monitor sunucusunun küme adı. Ya kümeyi ya da sunucuyu ve düğümü belirtmelisiniz."},
      {"QUEUEBASED.SRC.CMD.MON.NODE.TITLE", "Monitor düğümü adı"},
      {"QUEUEBASED.SRC.CMD.MON.NODE.DESCRIPTION", "Monitor sunucusunun düğüm adı. Ya kümeyi ya da sunucuyu ve düğümü belirtmelisiniz."},
      {"QUEUEBASED.SRC.CMD.MON.SERVER.TITLE", "Monitor sunucusu adı"},
      {"QUEUEBASED.SRC.CMD.MON.SERVER.DESCRIPTION", "Monitor sunucusunun sunucu adı. Ya kümeyi ya da sunucuyu ve düğümü belirtmelisiniz."},
      {"QUEUEBASED.SRC.CMD.MON.HOSTNAME.TITLE", "Monitor anasistem adı"},
      {"QUEUEBASED.SRC.CMD.MON.HOSTNAME.DESCRIPTION", "Monitor sunucusunun anasistem adı."},
      {"QUEUEBASED.SRC.CMD.MON.SIBENDPOINT.TITLE", "Monitor SIB uç noktası kapı numarası"},
      {"QUEUEBASED.SRC.CMD.MON.SIBENDPOINT.DESCRIPTION", "Monitor sunucusunun SIB uç noktası kapı numarası"},
      {"QUEUEBASED.SRC.CMD.SECURITYENABLED.TITLE", "Genel güvenlik etkin mi?"},
      {"QUEUEBASED.SRC.CMD.SECURITYENABLED.DESCRIPTION", "true (doğru) ya da false (yanlış) değerini belirtin"},
      {"QUEUEBASED.SRC.CMD.BUS.AUTHALIAS.TITLE", "SI veriyolu için kimlik doğrulama diğer adı"},
      {"QUEUEBASED.SRC.CMD.BUS.AUTHALIAS.DESCRIPTION", "Güvenlik etkinleştirildiyse, kimlik doğrulama diğer adını ya da kullanıcı adını ve parolayı belirtmelisiniz."},
      {"QUEUEBASED.SRC.CMD.BUS.USERID.TITLE", "SI veriyolu için kullanıcı adı"},
      {"QUEUEBASED.SRC.CMD.BUS.USERID.DESCRIPTION", "Güvenlik etkinleştirildiyse, kimlik doğrulama diğer adını ya da kullanıcı adını ve parolayı belirtmelisiniz."},
      {"QUEUEBASED.SRC.CMD.BUS.PASSWORD.TITLE", "SI veriyolu kullanıcı adının parolası"},
      {"QUEUEBASED.SRC.CMD.BUS.PASSWORD.DESCRIPTION", "Güvenlik etkinleştirildiyse, kimlik doğrulama diğer adını ya da kullanıcı adını ve parolayı belirtmelisiniz."},
      {"QUEUEBASED.SRC.CMD.LINK.AUTHALIAS.TITLE", "SI veriyolu bağlantısı için kimlik doğrulama diğer adı"},
      {"QUEUEBASED.SRC.CMD.LINK.AUTHALIAS.DESCRIPTION", "Güvenlik etkinleştirildiyse, kimlik doğrulama diğer adını ya da kullanıcı adını ve parolayı belirtmelisiniz."},
      {"QUEUEBASED.SRC.CMD.LINK.USERID.TITLE", "Veriyolu bağlantısı için kullanıcı adı"},
      {"QUEUEBASED.SRC.CMD.LINK.USERID.DESCRIPTION", "Güvenlik etkinleştirildiyse, kimlik doğrulama diğer adını ya da kullanıcı adını ve parolayı belirtmelisiniz."},
      {"QUEUEBASED.SRC.CMD.LINK.PASSWORD.TITLE", "Veriyolu bağlantısı kullanıcı adının parolası"},
      {"QUEUEBASED.SRC.CMD.LINK.PASSWORD.DESCRIPTION", "Güvenlik etkinleştirildiyse, kimlik doğrulama diğer adını ya da kullanıcı adını ve parolayı belirtmelisiniz."},
      {"QUEUEBASED.SRC.CMD.MESSAGESTORE.TITLE", "İleti deposu tipi"},
      {"QUEUEBASED.SRC.CMD.MESSAGESTORE.DESCRIPTION", "Dosya ya da veri deposu tipini belirtin."},
      {"QUEUEBASED.SRC.CMD.DATA.JNDINAME.TITLE", "Veri kaynağı JNDI adı"},
      {"QUEUEBASED.SRC.CMD.DATA.JNDINAME.DESCRIPTION", "İleti deposu tipi veri deposu ise, veri kaynağının JNDI adını belirtmelisiniz."},
      {"QUEUEBASED.SRC.CMD.DATA.AUTHALIAS.TITLE", "Veri kaynağı kimlik doğrulama diğer adı"},
      {"QUEUEBASED.SRC.CMD.DATA.AUTHALIAS.DESCRIPTION", "İleti deposu tipi veri deposu ise, veri kaynağı için kimlik doğrulama diğer adını belirtmelisiniz."},
      {"QUEUEBASED.SRC.CMD.DATA.SCHEMA.TITLE", "Veritabanı şeması adı"},
      {"QUEUEBASED.SRC.CMD.DATA.SCHEMA.DESCRIPTION", "İleti deposu tipi veri deposu ise, şema adını belirtebilirsiniz."},
      {"QUEUEBASED.SRC.CMD.DATA.CREATETABLES.TITLE", "Veri kaynağı için otomatik olarak çizelge yaratılsın mı?"},
      {"QUEUEBASED.SRC.CMD.DATA.CREATETABLES.DESCRIPTION", "İleti deposu tipi veri deposu ise, true (doğru) ya da false (yanlış) değerini belirtebilirsiniz."}
    };

    /**
     * A plain public constant carrying a notice string. It is not one of the table entries, so
     * getString never returns it and getKeys never lists it. Adding it to the table would turn it
     * into a lookup key like the others.
     */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";

    /**
     * Overrides the single abstract method of ListResourceBundle. The base class builds its lookup
     * map from the returned pairs when it first needs a key, rather than scanning this array on
     * every getString call. Many entries repeat the same Turkish sentence, such as the shared note
     * about authentication aliases or user name and password. Each key is stored and looked up on
     * its own, so changing that wording means editing every entry that carries it, not just one.
     */
    @Override
    protected Object[][] getContents()
    {
        // Returns the shared static array itself, not a copy, so every instance of this bundle is
        // built from the same entries. Several descriptions state conditional requirements to the
        // administrator: a host name and RMI port when the location is remote, an authentication
        // alias or a user name and password when security is enabled, and either a cluster or a
        // server together with a node. These are display strings only, and nothing in this class
        // checks those conditions or the values a user supplies.
        return resources;
    }

}

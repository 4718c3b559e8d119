/*
 * Supplies Turkish display text for a group of administrative commands and their parameters as a
 * ListResourceBundle. The standard ResourceBundle lookup calls getContents, which returns one
 * static table of key and text pairs. The base class builds its lookup map from that table on
 * first use and answers later getString calls from the map. Keys use one prefix per command, and
 * each parameter has a TITLE entry and a DESCRIPTION entry, so a caller showing one parameter
 * usually reads both.
 */
package com.ibm.wbimonitor.admin.command.crosscell.nls;

import java.util.ListResourceBundle;

/**
 * The _tr suffix is what lets ResourceBundle.getBundle pick this class for a Turkish locale. Keys
 * absent here are searched for in any parent bundle that getBundle links in, so renaming the class
 * or dropping a key changes which text users see.
 */
public class ResourcesLocal_tr extends ListResourceBundle
{
    /**
     * A plain constant that is not in the table returned by getContents, so it cannot be fetched
     * as a bundle key and has no effect on lookups.
     */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";

    /**
     * Implements the single abstract hook of ListResourceBundle. The base class calls it when it
     * first needs a key and copies the entries into its own map, so this method is not called
     * again for each lookup.
     */
    @Override
    protected Object[][] getContents()
    {

        // Returns the shared static table itself rather than a new one, so every instance of this
        // bundle is built from the same entries.
        return resources;
    }

    /**
     * Each row must be a two-element array holding a String key and its text. The base class
     * rejects a null key or value with a NullPointerException, and if a key appeared twice the
     * later row would replace the earlier one in its lookup map. Keys must match the ones callers
     * request exactly: a misspelled key here is not found for Turkish users, so the parent text is
     * used, or a MissingResourceException is thrown if no parent has it. Static initialization
     * finishes before any instance can call getContents, so declaring this field below the method
     * causes no problem.
     */
    private static final Object[][] resources =
    {
     {"COMMAND.GROUP.CROSSCELLCONFIGURATION.TITLE", "WebSphere Business Monitor Çapraz Hücre Yapılanışı"},
     {"COMMAND.GROUP.CROSSCELLCONFIGURATION.DESCRIPTION", "WebSphere Business Monitor olanağını farklı bir hücreden gelen olayları izleyecek şekilde yapılandırın."},
     {"REGISTER.CEISERVER.CMD.TITLE", "CEI olay hizmeti kaynağını kaydettir"},
     {"REGISTER.CEISERVER.CMD.DESCRIPTION", "Yerel ya da uzak bir CEI olay hizmetini olay kaynağı olarak kaydettirin."},
     {"REGISTER.CEISERVER.CMD.ALIAS.TITLE", "CEI sunucusunun ya da kümesinin diğer adı"},
     {"REGISTER.CEISERVER.CMD.ALIAS.DESCRIPTION", "CEI olay hizmetinin bulunduğu CEI sunucusunun ya da kümesinin diğer adı."},
     {"REGISTER.CEISERVER.CMD.DESC.TITLE", "CEI sunucusunun ya da kümesinin tanımı"},
     {"REGISTER.CEISERVER.CMD.DESC.DESCRIPTION", "CEI sunucusunun ya da kümesinin tanımı"},
     {"REGISTER.CEISERVER.CMD.LOCATION.TITLE", "CEI sunucusunun ya da kümesinin yeri"},
     {"REGISTER.CEISERVER.CMD.LOCATION.DESCRIPTION", "Yerel (local) ya da uzak (remote) değerini belirtin."},
     {"REGISTER.CEISERVER.CMD.HOSTNAME.TITLE", "CEI sunucusunun ya da kümesinin anasistem adı"},
     {"REGISTER.CEISERVER.CMD.HOSTNAME.DESCRIPTION", "Yer uzaksa, anasistem adı gereklidir"},
     {"REGISTER.CEISERVER.CMD.RMIPORT.TITLE", "CEI sunucusunun ya da kümesinin RMI kapı numarası"},
     {"REGISTER.CEISERVER.CMD.RMIPORT.DESCRIPTION", "Yer uzaksa, RMI kapı numarası gereklidir"},
     {"REGISTER.CEISERVER.CMD.SECURITYENABLED.TITLE", "Genel güvenlik etkin mi?"},
     {"REGISTER.CEISERVER.CMD.SECURITYENABLED.DESCRIPTION", "true (doğru) ya da false (yanlış) değerini belirtin"},
     {"REGISTER.CEISERVER.CMD.AUTHALIAS.TITLE", "Kimlik doğrulama diğer adı"},
     {"REGISTER.CEISERVER.CMD.AUTHALIAS.DESCRIPTION", "Güvenlik etkinleştirildiyse, uzak CEI sunucusu ya da kümesi için kimlik doğrulama diğer adını ya da kullanıcı adını ve parolayı belirtmelisiniz."},
     {"REGISTER.CEISERVER.CMD.USERID.TITLE", "Kullanıcı adı"},
     {"REGISTER.CEISERVER.CMD.USERID.DESCRIPTION", "Güvenlik etkinleştirildiyse, uzak CEI sunucusu ya da kümesi için kimlik doğrulama diğer adını ya da kullanıcı adını ve parolayı belirtmelisiniz."},
     {"REGISTER.CEISERVER.CMD.PASSWORD.TITLE", "Kullanıcı adının parolası"},
     {"REGISTER.CEISERVER.CMD.PASSWORD.DESCRIPTION", "Güvenlik etkinleştirildiyse, uzak CEI sunucusu ya da kümesi için kimlik doğrulama diğer adını ya da kullanıcı adını ve parolayı belirtmelisiniz."},
     {"REGISTER.CEISERVER.CMD.CLUSTER.TITLE", "Küme adı"},
     {"REGISTER.CEISERVER.CMD.CLUSTER.DESCRIPTION", "CEI olay hizmetinin küme adı. Kümeyi ya da sunucuyu ve düğümü belirtmelisiniz."},
     {"REGISTER.CEISERVER.CMD.SERVER.TITLE", "Sunucu adı"},
     {"REGISTER.CEISERVER.CMD.SERVER.DESCRIPTION", "CEI olay hizmetinin sunucu adı. Kümeyi ya da sunucuyu ve düğümü belirtmelisiniz."},
     {"REGISTER.CEISERVER.CMD.NODE.TITLE", "Düğüm adı"},
     {"REGISTER.CEISERVER.CMD.NODE.DESCRIPTION", "CEI olay hizmetinin düğüm adı. Kümeyi ya da sunucuyu ve düğümü belirtmelisiniz."},
     {"REGISTER.CEISERVER.CMD.EVENTGROUP.TITLE", "Olay grubu tanıtımı listesi"},
     {"REGISTER.CEISERVER.CMD.EVENTGROUP.DESCRIPTION", "Bu değiştrige atlanırsa, CEI sunucusundan ya da kümesinden varsayılan değer seçilir."},
     {"QUEUEBASED.DEST.CMD.TITLE", "Olay hedefinde kuyruğa dayalı iletişim yapılandır"},
     {"QUEUEBASED.DEST.CMD.DESCRIPTION", "WebSphere Business Monitor sunucusu ile uzak bir CEI olay hizmeti arasında kuyruğa dayalı iletişimi etkinleştirmek için gereken dış veriyolunu yaratın."},
     {"QUEUEBASED.DEST.CMD.REMOTE.CELL.TITLE", "Uzak hücre adı"},
     {"QUEUEBASED.DEST.CMD.REMOTE.CELL.DESCRIPTION", "Uzak CEI olay hizmetinin hücre adı"},
     {"QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.TITLE", "Uzak küme adı"},
     {"QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.DESCRIPTION", "Uzak CEI olay hizmetinin küme adı. Kümeyi ya da sunucuyu ve düğümü belirtmelisiniz."},
     {"QUEUEBASED.DEST.CMD.REMOTE.NODE.TITLE", "Uzak düğüm adı"},
     {"QUEUEBASED.DEST.CMD.REMOTE.NODE.DESCRIPTION", "Uzak CEI olay hizmetinin düğüm adı. Kümeyi ya da sunucuyu ve düğümü belirtmelisiniz."},
     {"QUEUEBASED.DEST.CMD.REMOTE.SERVER.TITLE", "Uzak sunucu adı"},
     {"QUEUEBASED.DEST.CMD.REMOTE.SERVER.DESCRIPTION", "Uzak CEI olay hizmetinin sunucu adı. Kümeyi ya da sunucuyu ve düğümü belirtmelisiniz."},
     {"QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.TITLE", "Uzak anasistem adı"},
     {"QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.DESCRIPTION", "Uzak CEI olay hizmetinin anasistem adı"},
     {"QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.TITLE", "Uzak SIB uç noktası kapı numarası"},
     {"QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.DESCRIPTION", "Uzak CEI olay hizmetinin SIB (service integration bus; hizmet tümleştirme veriyolu) uç noktası kapı numarası."},
     {"QUEUEBASED.DEST.CMD.SECURITYENABLED.TITLE", "Genel güvenlik etkin mi?"},
     {"QUEUEBASED.DEST.CMD.SECURITYENABLED.DESCRIPTION", "true (doğru) ya da false (yanlış) değerini belirtin"},
     {"QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.TITLE", "SI veriyolu bağlantısı için kimlik doğrulama diğer adı"},
     {"QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.DESCRIPTION", "Güvenlik etkinleştirildiyse, Monitor SI veriyolu ile uzak SI veriyolu arasındaki hizmet tümleştirme veriyolu bağlantısı için kullanılacak kimlik doğrulama diğer adını ya da kullanıcı adını ve parolayı belirtmelisiniz."},
     {"QUEUEBASED.DEST.CMD.LINK.USERID.TITLE", "Veriyolu bağlantısı için kullanıcı adı"},
     {"QUEUEBASED.DEST.CMD.LINK.USERID.DESCRIPTION", "Güvenlik etkinleştirildiyse, Monitor SI veriyolu ile uzak SI veriyolu arasındaki hizmet tümleştirme veriyolu bağlantısı için kullanılacak kimlik doğrulama diğer adını ya da kullanıcı adını ve parolayı belirtmelisiniz."},
     {"QUEUEBASED.DEST.CMD.LINK.PASSWORD.TITLE", "Veriyolu bağlantısı kullanıcı adının parolası"},
     {"QUEUEBASED.DEST.CMD.LINK.PASSWORD.DESCRIPTION", "Güvenlik etkinleştirildiyse, Monitor SI veriyolu ile uzak SI veriyolu arasındaki hizmet tümleştirme veriyolu bağlantısı için kullanılacak kimlik doğrulama diğer adını ya da kullanıcı adını ve parolayı belirtmelisiniz."}
    };


}

/*
 * Supplies Turkish text for the titles and descriptions of administrative command groups, commands
 * and their parameters, in the form of a locale-specific resource bundle. The only data is a
 * static table of key/value pairs. getContents hands that table to the ListResourceBundle base
 * class, which builds its own lookup from it the first time a key is requested. When the class is
 * loaded through ResourceBundle.getBundle, the _tr suffix on the class name lets a Turkish locale
 * select it. Nothing here changes after class initialization, so callers need no particular order
 * of calls.
 */
package com.ibm.wbimonitor.admin.command.nls;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle supplies all of the lookup logic, so this subclass only has to provide
 * getContents. getString and getObject take a key, such as "CEI.CMD.TITLE", and match it exactly
 * and case-sensitively against the first element of each table entry. If this bundle has no entry
 * for the key, the search continues in any parent bundle that getBundle linked in. If no bundle in
 * that chain has the key, MissingResourceException is thrown. Adding a key here therefore changes
 * only the Turkish text, and only for keys that the calling code actually requests.
 */
public class Resources_tr extends ListResourceBundle
{
   public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";

   @Override
   protected Object[][] getContents()
   {
      // The shared static array is returned directly, with no copy made. ListResourceBundle reads
      // it when it builds the lookup table for a bundle instance, and later lookups on that
      // instance use the table and not this array. Returning the same object on every call is
      // enough here, because no code shown ever writes to the array after the class is
      // initialized.
      return resources;
   }

   /**
    * Each inner array must hold exactly two elements: a String key followed by its value.
    * ListResourceBundle casts the first element to String and rejects a null key or a null value,
    * so a malformed row makes the first lookup on this bundle fail, not just the lookup for that
    * one key. The rows are grouped by command prefix, such as CEI.CMD, ASS.CMD, MSS.CMD, EES.CMD,
    * DMD.CMD, MSE.CMD, EEF.CMD and BSS.CMD, and most keys come as a TITLE and DESC pair. For
    * example, a request for "MSE.CMD.NODE.TITLE" returns the second element of the row whose first
    * element is exactly that key. Apart from duplicates, the order of rows has no effect on
    * lookup, because the base class indexes them by key. If two rows share a key, the row that
    * comes later is the one that is kept. The text inside a value, such as the notes that a
    * cluster and a server should not both be given, only informs the user, and this table does not
    * enforce it.
    */
   private static final Object[][] resources =
   {
    // Group messages:

    { "COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.TITLE", "WebSphere Business Monitor Yapılanışı" },
    { "COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.DESC", "WebSphere Business Monitor yapılanış komutları ve görevleri" },


    // CEI.CMD-related translatable message strings:

    { "CEI.CMD.TITLE",                      "CEI olay hizmetini konuşlandır" },
    { "CEI.CMD.DESC",                       "İsteğe bağlı olarak ileti alışverişi altyapısının nerede yaratılacağını belirterek, bir CEI olay hizmetini konuşlandırın." },

    { "CEI.CMD.BUSMEMBER.TITLE",            "Olay hizmeti veriyolunu yapılandır" },
    { "CEI.CMD.BUSMEMBER.DESC",             "Olay hizmeti veriyolu için ileti alışverişi altyapısını yapılandırın" },

    { "CEI.CMD.BUSMEMBER.CLUSTER.TITLE",    "İleti alışverişi altyapısı için hedef küme" },
    { "CEI.CMD.BUSMEMBER.CLUSTER.DESC",     "İleti alışverişi altyapısının yaratılacağı küme (sunucuyu ya da düğümü BELİRTMEYİN)" },

    { "CEI.CMD.BUSMEMBER.SERVER.TITLE",     "İleti alışverişi altyapısı için hedef sunucu" },
    { "CEI.CMD.BUSMEMBER.SERVER.DESC",      "İleti alışverişi altyapısının yaratılacağı sunucu (düğümü de belirtin, ancak kümeyi BELİRTMEYİN)" },

    { "CEI.CMD.BUSMEMBER.NODE.TITLE",       "İleti alışverişi altyapısı için hedef düğüm" },
    { "CEI.CMD.BUSMEMBER.NODE.DESC",        "İleti alışverişi altyapısının yaratılacağı düğüm" },

    { "CEI.CMD.BUSMEMBER.CREATEDEFAULTDATASOURCE.TITLE", "Varsayılan veri kaynağı yarat" },
    { "CEI.CMD.BUSMEMBER.CREATEDEFAULTDATASOURCE.DESC", "Varsayılan bir Derby tabanlı veri kaynağı yaratın. Bu komut, hedef bir sunucu olduğunda geçerlidir." },

    { "CEI.CMD.BUSMEMBER.DATASOURCEJNDINAME.TITLE", "Veri kaynağı JNDI adı" },
    { "CEI.CMD.BUSMEMBER.DATASOURCEJNDINAME.DESC", "İleti alışverişi altyapısı veri deposundan gönderme yapılacak, varolan bir veri kaynağının JNDI adı" },

    { "CEI.CMD.BUSMEMBER.DATASOURCEAUTHALIAS.TITLE", "Veri kaynağı kimlik doğrulama diğer adı" },
    { "CEI.CMD.BUSMEMBER.DATASOURCEAUTHALIAS.DESC", "Veri deposuna ileti alışverişi altyapısının kimliğini doğrulamak için kullanılan kimlik doğrulama diğer adı" },

    { "CEI.CMD.BUSMEMBER.DATABASESCHEMA.TITLE", "Veri kaynağı veritabanı şeması" },
    { "CEI.CMD.BUSMEMBER.DATABASESCHEMA.DESC", "İleti alışverişi altyapısı veri depsouan ilişkin çizelgeleri içeren veritabanı şemasının adı" },

    { "CEI.CMD.BUSMEMBER.CREATETABLES.TITLE", "İleti alışverişi altyapısı veri deposu çizelgelerini yarat" },
    { "CEI.CMD.BUSMEMBER.CREATETABLES.DESC", "İleti alışverişi altyapısı veri deposu çizelgelerini yaratmak için, veritabanı kimlik doğrulama diğer adında sağlanan kimlik doğrulama verilerini kullanın. Tersi durumda, veritabanı çizelgelerini veritabanı yöneticisinin yaratması gerekir." },


    { "CEI.CMD.DATASTORE.TITLE",                 "Olay hizmeti veri deposunu yapılandır" },
    { "CEI.CMD.DATASTORE.DESC",                  "CEI olay hizmeti için olay hizmeti veri deposunu yapılandır" },

    { "CEI.CMD.DATASTORE.DATABASETYPE.TITLE",    "Veri deposu veritabanı tipi" },
    { "CEI.CMD.DATASTORE.DATABASETYPE.DESC",     "Geçerli veritabanı tipi değerler db2, oracle ve derby'dir." },

    { "CEI.CMD.DATASTORE.JDBCCLASSPATH.TITLE",   "JDBC sürücüsü yolu" },
    { "CEI.CMD.DATASTORE.JDBCCLASSPATH.DESC",    "Veri deposu veritabanı JDBC sürücüsü yolu" },

    { "CEI.CMD.DATASTORE.DATABASENAME.TITLE",    "Veritabanı adı" },
    { "CEI.CMD.DATASTORE.DATABASENAME.DESC",     "Veri deposu veritabanının adı." },

    { "CEI.CMD.DATASTORE.HOST.TITLE",            "Veritabanı anasistem adı" },
    { "CEI.CMD.DATASTORE.HOST.DESC",             "Veri deposu veritabanı anasisteminin adı" },

    { "CEI.CMD.DATASTORE.PORT.TITLE",            "Veritabanı kapısı" },
    { "CEI.CMD.DATASTORE.PORT.DESC",             "Veri deposu veritabanının kapı numarası. DB2 veritabanları için varsayılan değer 50000'dir. Oracle için varsayılan değer 1521'dir." },

    { "CEI.CMD.DATASTORE.USER.TITLE",            "Veritabanı kullanıcısı adı" },
    { "CEI.CMD.DATASTORE.USER.DESC",             "Veri deposu veritabanından okumak için yeterli hakları bulunan bir kullanıcı adı" },

    { "CEI.CMD.DATASTORE.PASSWORD.TITLE",        "Veritabanı parolası" },
    { "CEI.CMD.DATASTORE.PASSWORD.DESC",         "Belirtilen kullanıcı kimliğine ilişkin parola" },

    { "CEI.CMD.DATASTORE.CREATETABLES.TITLE",    "Veri deposu çizelgelerini yarat" },
    { "CEI.CMD.DATASTORE.CREATETABLES.DESC",     "Belirtilen kullanıcı adı ve parola kullanılarak veri deposu çizelgeleri otomatik olarak yaratılır. Bu komut, belirtilen kullanıcı adının çizelge yaratma izni varsa geçerlidir." },


    { "CEI.CMD.EVENTSERVICE.TITLE",              "Olay hizmetini yapılandır" },
    { "CEI.CMD.EVENTSERVICE.DESC",               "CEI olay hizmetinin nerede konuşlandırılacağını yapılandırır" },

    { "CEI.CMD.EVENTSERVICE.CLUSTER.TITLE",      "Olay hizmeti için hedef küme" },
    { "CEI.CMD.EVENTSERVICE.CLUSTER.DESC",       "CEI'nin konuşlandırılacağı küme (sunucuyu ya da düğümü BELİRTMEYİN)" },

    { "CEI.CMD.EVENTSERVICE.SERVER.TITLE",       "Olay hizmeti için hedef sunucu" },
    { "CEI.CMD.EVENTSERVICE.SERVER.DESC",        "CEI'nin konuşlandırılacağı sunucu (düğümü de belirtin, ancak kümeyi BELİRTMEYİN)" },

    { "CEI.CMD.EVENTSERVICE.NODE.TITLE",         "Olay hizmeti için hedef düğüm" },
    { "CEI.CMD.EVENTSERVICE.NODE.DESC",          "CEI'nin konuşlandırılacağı düğüm" },

    { "CEI.CMD.EVENTSERVICE.DISABLED.TITLE",     "Olay hizmetini geçersiz kıl" },
    { "CEI.CMD.EVENTSERVICE.DISABLED.DESC",      "Bu seçeneği true (doğru) değerine ayarlarsanız, sunucu başlatıldığında olay hizmeti başlamaz" },

    { "CEI.CMD.EVENTSERVICE.ENABLE.DATASTORE.TITLE", "Veri deposunu etkinleştir" },
    { "CEI.CMD.EVENTSERVICE.ENABLE.DATASTORE.DESC",  "Veri deposu genellikle geçersiz kılınmış olarak bırakılır. Bu seçeneği true (doğru) değerine ayarlarsanız, her olayın bir kopyası olay veri deposuna gönderilir." },


    { "CEI.CMD.JMSAUTHALIAS.TITLE",              "JMS kaynakları kimlik doğrulama diğer adını yarat" },
    { "CEI.CMD.JMSAUTHALIAS.DESC",               "Olay hizmeti veriyolunu güvenli kılmak için bir kimlik doğrulama diğer adı yaratın." },

    { "CEI.CMD.JMSAUTHALIAS.USERNAME.TITLE",     "Kullanıcı adı" },
    { "CEI.CMD.JMSAUTHALIAS.USERNAME.DESC",      "JMS kaynakları kimlik doğrulama diğer adına ilişkin kullanıcı adı" },

    { "CEI.CMD.JMSAUTHALIAS.PASSWORD.TITLE",     "Parola" },
    { "CEI.CMD.JMSAUTHALIAS.PASSWORD.DESC",      "Belirtilen kullanıcı kimliğine ilişkin parola" },


    { "CEI.CMD.CREATETABLES.TITLE",              "Veritabanı çizelgelerini yarat" },
    { "CEI.CMD.CREATETABLES.DESC",               "Bu seçenek, çizelge yaratma izni bulunan bir kullanıcının kullanıcı adını ve parosını isteyerek veritabanı çizelgelerini yaratır." },

    { "CEI.CMD.CREATETABLES.TYPE.TITLE",         "Bileşen" },
    { "CEI.CMD.CREATETABLES.TYPE.DESC",          "Geçerli değerler, messaging (ileti alışverişi altyapısı çizelgeleri için) ya da cei (CEI olay hizmeti çizelgesi için) değeridir." },

    { "CEI.CMD.CREATETABLES.CREATETABLES.TITLE", "Yaratılsın mı?" },
    { "CEI.CMD.CREATETABLES.CREATETABLES.DESC",  "Veritabanı çizelgelerinin yaratılması için true (doğru) değerini belirtin." },

    { "CEI.CMD.CREATETABLES.ADMINUSER.TITLE",    "Veritabanı denetimcisi kullanıcı adı" },
    { "CEI.CMD.CREATETABLES.ADMINUSER.DESC",     "Çizelge yaratma izni bulunan bir veritabanı kullanıcısının kullanıcı adı" },

    { "CEI.CMD.CREATETABLES.ADMINPASSWORD.TITLE","Veritabanı denetimcisi parolası" },
    { "CEI.CMD.CREATETABLES.ADMINPASSWORD.DESC", "Belirtilen kullanıcı kimliğine ilişkin parola" },


    // ASS.CMD-related translatable message strings:

    { "ASS.CMD.TITLE",                        "İşlem hizmetlerini konuşlandır" },
    { "ASS.CMD.DESC",                         "WebSphere Business Monitor işlem hizmetleri uygulamasını kurmanızı ve yapılandırmanızı sağlar." },

    { "ASS.CMD.CLUSTER.TITLE",                "İşlem hizmetleri için hedef küme" },
    { "ASS.CMD.CLUSTER.DESC",                 "İşlem hizmetlerinin konuşlandırılacağı küme (sunucuyu ya da düğümü BELİRTMEYİN)" },

    { "ASS.CMD.SERVER.TITLE",                 "İşlem hizmetleri için hedef sunucu" },
    { "ASS.CMD.SERVER.DESC",                  "İşlem hizmetlerinin konuşlandırılacağı sunucu (düğümü de belirtin, ancak kümeyi BELİRTMEYİN)" },

    { "ASS.CMD.NODE.TITLE",                   "İşlem hizmetleri için hedef düğüm" },
    { "ASS.CMD.NODE.DESC",                    "İşlem hizmetlerinin konuşlandırılacağı düğüm" },


    // MSS.CMD-related translatable message strings:

    { "MSS.CMD.TITLE",           "Monitor zamanlanmış hizmetlerini konuşlandır" },
    { "MSS.CMD.DESC",            "WebSphere Business Monitor zamanlanmış hizmetler uygulamasını kurmanızı ve yapılandırmanızı sağlar." },

    { "MSS.CMD.CLUSTER.TITLE",   "Monitor zamanlanmış hizmetleri için hedef küme" },
    { "MSS.CMD.CLUSTER.DESC",    "Monitor zamanlanmış hizmetlerinin konuşlandırılacağı küme (sunucuyu ya da düğümü BELİRTMEYİN)" },

    { "MSS.CMD.SERVER.TITLE",    "Monitor zamanlanmış hizmetleri için hedef sunucu" },
    { "MSS.CMD.SERVER.DESC",     "Monitor zamanlanmış hizmetlerinin konuşlandırılacağı sunucu (düğümü de belirtin, ancak kümeyi BELİRTMEYİN)" },

    { "MSS.CMD.NODE.TITLE",      "Monitor zamanlanmış hizmetleri için hedef düğüm" },
    { "MSS.CMD.NODE.DESC",       "Monitor zamanlanmış hizmetlerinin konuşlandırılacağı düğüm" },


    // EES.CMD-related translatable message strings:

    { "EES.CMD.DESC",            "Olayları göndermek için WebSphere Business Monitor olay yayıcı hizmetlerini konuşlandırmanızı sağlar." },
    { "EES.CMD.TITLE",           "Olay yayıcı hizmetlerini konuşlandır" },

    { "EES.CMD.CLUSTER.TITLE",   "Olay yayıcı hizmetleri için hedef küme" },
    { "EES.CMD.CLUSTER.DESC",    "Olay yayıcı hizmetlerinin konuşlandırılacağı küme (sunucuyu ya da düğümü BELİRTMEYİN)" },

    { "EES.CMD.SERVER.TITLE",    "Olay yayıcı hizmetleri için hedef sunucu" },
    { "EES.CMD.SERVER.DESC",     "Olay yayıcı hizmetlerinin konuşlandırılacağı sunucu (düğümü de belirtin, ancak kümeyi BELİRTMEYİN)" },

    { "EES.CMD.NODE.TITLE",      "Olay yayıcı hizmetleri için hedef düğüm" },
    { "EES.CMD.NODE.DESC",       "Olay yayıcı hizmetlerinin konuşlandırılacağı düğüm" },


    // DMD.CMD-related translatable message strings:

    { "DMD.CMD.DESC",            "Gezer aygıtlar için WebSphere Business Monitor gösterge panolarını kurmanızı ve yapılandırmanızı sağlar." },
    { "DMD.CMD.TITLE",           "Gezer aygıtlar için gösterge panolarını konuşlandır" },

    { "DMD.CMD.CLUSTER.TITLE",   "Gezer aygıtlar için gösterge panoları hedef kümesi" },
    { "DMD.CMD.CLUSTER.DESC",    "Gezer aygıtlar için gösterge panolarının konuşlandırılacağı küme (sunucuyu ya da düğümü BELİRTMEYİN)" },

    { "DMD.CMD.SERVER.TITLE",    "Gezer aygıtlar için gösterge panoları hedef sunucusu" },
    { "DMD.CMD.SERVER.DESC",     "Gezer aygıtlar için gösterge panolarının konuşlandırılacağı sunucu (düğümü de belirtin, ancak kümeyi BELİRTMEYİN)" },

    { "DMD.CMD.NODE.TITLE",      "Gezer aygıtlar için gösterge panoları hedef düğümü" },
    { "DMD.CMD.NODE.DESC",       "Gezer aygıtlar için gösterge panolarının konuşlandırılacağı düğüm" },


    // MSE.CMD-related translatable message strings:

    { "MSE.CMD.DESC",            "WebSphere Business Monitor ileti alışverişi altyapısını ve veriyolunu kurmanızı ve yapılandırmanızı sağlar." },
    { "MSE.CMD.TITLE",           "İleti alışverişi altyapısını konuşlandır" },

    { "MSE.CMD.CLUSTER.TITLE",   "İleti alışverişi altyapısı için hedef küme" },
    { "MSE.CMD.CLUSTER.DESC",    "İleti alışverişi altyapısının konuşlandırılacağı küme (sunucuyu ya da düğümü BELİRTMEYİN)" },

    { "MSE.CMD.SERVER.TITLE",    "İleti alışverişi altyapısı için hedef sunucu" },
    { "MSE.CMD.SERVER.DESC",     "İleti alışverişi altyapısının konuşlandırılacağı sunucu (düğümü de belirtin, ancak kümeyi BELİRTMEYİN)" },

    { "MSE.CMD.NODE.TITLE",      "İleti alışverişi altyapısı için hedef düğüm" },
    { "MSE.CMD.NODE.DESC",       "İleti alışverişi altyapısının konuşlandırılacağı düğüm" },

    { "MSE.CMD.FILESTORE.TITLE", "Dosya deposunu kullan" },
    { "MSE.CMD.FILESTORE.DESC",  "İletileri saklamak için dosya sistemindeki dosyaların kullanılmasını sağlar. Bu seçenek, hedef bir sunucu olduğunda geçerlidir." },

    { "MSE.CMD.DATASTORE.TITLE", "Veri deposunu kullan" },
    { "MSE.CMD.DATASTORE.DESC",  "İletileri saklamak için bir veritabanındaki çizelgelerin kullanılmasını sağlar. İletiler bir kümenin üyeleri tarafından paylaşılabilir." },

    { "MSE.CMD.CREATEDEFAULTDATASOURCE.TITLE", "Varsayılan veri kaynağı yarat" },
    { "MSE.CMD.CREATEDEFAULTDATASOURCE.DESC", "Varsayılan bir Derby tabanlı veri kaynağı yaratın. Bu komut, hedef bir sunucu olduğunda geçerlidir." },

    { "MSE.CMD.DATASOURCEJNDINAME.TITLE", "Veri kaynağı JNDI adı" },
    { "MSE.CMD.DATASOURCEJNDINAME.DESC", "İleti alışverişi altyapısı veri deposundan gönderme yapılacak, varolan bir veri kaynağının JNDI adı" },

    { "MSE.CMD.DATASOURCEAUTHALIAS.TITLE",  "Kimlik doğrulama diğer adı" },
    { "MSE.CMD.DATASOURCEAUTHALIAS.DESC",   "Veri deposuna ileti alışverişi altyapısının kimliğini doğrulamak için kullanılan kimlik doğrulama diğer adı" },

    { "MSE.CMD.DATABASESCHEMA.TITLE",       "Veri kaynağı veritabanı şeması" },
    { "MSE.CMD.DATABASESCHEMA.DESC",        "İleti alışverişi altyapısı veri depsouan ilişkin çizelgeleri içeren veritabanı şemasının adı" },

    { "MSE.CMD.CREATETABLES.TITLE", "Veri deposu çizelgelerini yarat" },
    { "MSE.CMD.CREATETABLES.DESC", "İleti alışverişi altyapısı veri deposu çizelgelerini yaratmak için, veritabanı kimlik doğrulama diğer adında sağlanan kimlik doğrulama verilerini kullanın. Tersi durumda, veritabanı çizelgelerini veritabanı yöneticisinin yaratması gerekir." },


   // EEF.CMD-related translatable message strings:
   { "EEF.CMD.DESC",           "Olayları göndermek için WebSphere Business Monitor olay yayıcı üreticisini yapılandırmanızı sağlar." },
   { "EEF.CMD.TITLE",          "Olay yayıcı üreticisini yapılandır" },

   { "EEF.CMD.CLUSTER.TITLE",  "Olay yayıcı üreticisi için hedef küme" },
   { "EEF.CMD.CLUSTER.DESC",   "Olay yayıcı üreticisinin konuşlandırılacağı küme (sunucuyu ya da düğümü BELİRTMEYİN)" },

   { "EEF.CMD.SERVER.TITLE",   "Olay yayıcı üreticisi için hedef sunucu" },
   { "EEF.CMD.SERVER.DESC",    "Olay yayıcı üreticisinin konuşlandırılacağı sunucu (düğümü de belirtin, ancak kümeyi BELİRTMEYİN)" },

   { "EEF.CMD.NODE.TITLE",     "Olay yayıcı üreticisi için hedef düğüm" },
   { "EEF.CMD.NODE.DESC",      "Olay yayıcı üreticisinin konuşlandırılacağı düğüm" },

   
   // BSS.CMD-related translatable message strings:
   { "BSS.CMD.DESC",           "Business Space for WebSphere Business Monitor olanağını kurmanızı ve konuşlandırmanızı sağlar." },
   { "BSS.CMD.TITLE",          "Business Space olanağını konuşlandır" },

   { "BSS.CMD.CLUSTER.TITLE",  "Business Space için hedef küme" },
   { "BSS.CMD.CLUSTER.DESC",   "Business Space olanağının konuşlandırılacağı küme (sunucuyu ya da düğümü BELİRTMEYİN)" },

   { "BSS.CMD.SERVER.TITLE",   "Business Space için hedef sunucu" },
   { "BSS.CMD.SERVER.DESC",    "Business Space olanağının konuşlandırılacağı sunucu (düğümü de belirtin, ancak kümeyi BELİRTMEYİN)" },

   { "BSS.CMD.NODE.TITLE",     "Business Space için hedef düğüm" },
   { "BSS.CMD.NODE.DESC",      "Business Space olanağının konuşlandırılacağı düğüm" },


    }; // END OF RESOURCES

} // END OF CLASS

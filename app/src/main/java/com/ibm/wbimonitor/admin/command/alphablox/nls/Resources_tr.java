/*
 * Supplies the Turkish text for the Alphablox deployment command group, its commands and their
 * parameters, as TITLE and DESCRIPTION strings. Keys follow a dotted pattern. A command uses
 * COMMAND.<command>.TITLE, and one of its parameters uses COMMAND.<command>.<PARAMETER>.TITLE,
 * each with a matching DESCRIPTION key. Lookups go through java.util.ResourceBundle, which picks
 * this class for the "tr" locale from its name suffix and gets the pairs from getContents. A key
 * absent here is looked up in the parent bundle, following the normal ResourceBundle fallback
 * chain.
 */
package com.ibm.wbimonitor.admin.command.alphablox.nls;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class only because its name is the base name plus "_tr" and
 * it sits in the same package. Renaming or moving it makes Turkish lookups resolve to a different
 * bundle in the fallback chain.
 */
public class Resources_tr extends ListResourceBundle {
    /**
     * ListResourceBundle calls this once per bundle instance, when it builds its key map before
     * the first lookup. Each inner array must hold exactly a String key followed by a non-null
     * value, since a null key or value makes that build throw NullPointerException. For example,
     * getString("COMMAND.WBMREMOVEALPHABLOXSERVICE.TITLE") on this bundle walks that map and
     * yields "Alphablox hizmetini kaldır".
     */
    protected Object[][] getContents() {
        // Returns the shared static table itself, so every instance reads the same 34 key-value
        // pairs. The Turkish and Chinese tables list the same keys in the same order, and a new
        // key must be added to both so each locale resolves it without falling back. The CLUSTER,
        // SERVER and NODE descriptions tell the user to give either a cluster alone or a server
        // together with its node.
        return resources;
    }
    /**
     * A plain public constant kept outside the resources table, so getKeys never reports it and
     * getString cannot fetch it; read it directly as a field.
     */
    public static final String COPYRIGHT = "Copyright Example Vendor 2009.";

    // Internationalized strings
    static final private Object[][] resources = {

        {
            "COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.TITLE",
            "WebSphere Business Monitor Alphablox Hizmeti Konuşlandırma"
        },
        {
            "COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.DESCRIPTION",
            "WebSphere Business Monitor Alphablox konuşlandırma komutları ve görevleri"
        },
        { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.TITLE", "Alphablox hizmetini konuşlandır"},
        { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.DESCRIPTION", "Alphablox hizmetini konuşlandır"},
        { "COMMAND.WBMREMOVEALPHABLOXSERVICE.TITLE", "Alphablox hizmetini kaldır"},
        { "COMMAND.WBMREMOVEALPHABLOXSERVICE.DESCRIPTION", "Alphablox hizmetini kaldır"},
        { "COMMAND.WBMMIGRATEALPHABLOXSERVICE.TITLE", "Alphablox hizmetini yeni düzeye geçir"}, 
        { "COMMAND.WBMMIGRATEALPHABLOXSERVICE.DESCRIPTION", "Alphablox hizmetini yeni düzeye geçir"},  
        {
            "COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTER.TITLE",
            "Alphablox hizmeti için hedef küme"          
        },
        {
            "COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTER.DESCRIPTION",
            "Alphablox hizmetinin konuşlandırılacağı küme (sunucuyu ya da düğümü BELİRTMEYİN)"
        },
        {
            "COMMAND.WBMDEPLOYALPHABLOXSERVICE.SERVER.TITLE",
            "Alphablox hizmeti için hedef sunucu"
        },
        {
            "COMMAND.WBMDEPLOYALPHABLOXSERVICE.SERVER.DESCRIPTION",
            "Alphablox hizmetinin konuşlandırılacağı sunucu (düğümü de belirtin, ancak kümeyi BELİRTMEYİN)"
        },
        {
            "COMMAND.WBMDEPLOYALPHABLOXSERVICE.NODE.TITLE",
            "Alphablox hizmeti için hedef düğüm"     
        },
        {
            "COMMAND.WBMDEPLOYALPHABLOXSERVICE.NODE.DESCRIPTION",
            "Alphablox hizmetinin konuşlandırılacağı düğüm (sunucuyu da belirtin, ancak kümeyi BELİRTMEYİN)"
        },      
        
        {
            "COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINNAME.TITLE",
            "Alphablox denetimcisinin kullanıcı adı"
        },
        {
            "COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINNAME.DESCRIPTION",
            "Alphablox denetim konsolu için denetimci hakları bulunan bir kullanıcı adı"
        },
        {
            "COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINPASSWORD.TITLE",
            "Alphablox denetimcisinin parolası"
        },
        {
            "COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINPASSWORD.DESCRIPTION",
            "Belirtilen kullanıcı kimliğine ilişkin parola"
        }, 
        {
            "COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINNAME.TITLE",
            "WebSphere Application Server denetimcisinin kullanıcı adı"
        },
        {
            "COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINNAME.DESCRIPTION",
            "WebSphere Application Server denetim konsolu için denetimci hakları bulunan bir kullanıcı adı"
        },
        {
            "COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINPASSWORD.TITLE",
            "WebSphere Application Server denetimcisinin parolası"
        },
        {
            "COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINPASSWORD.DESCRIPTION",
            "Belirtilen kullanıcı kimliğine ilişkin parola"
        }, 
        
        
        {
            "COMMAND.WBMDEPLOYALPHABLOXSERVICE.SCHEMA.TITLE",
            "Veritabanı şeması niteleyicisi"
        },
        {
            "COMMAND.WBMDEPLOYALPHABLOXSERVICE.SCHEMA.DESCRIPTION",
            "Business Monitor veritabanı çizelgelerine erişmek için kullanılan şema niteleyicisi (Business Monitor kuruklu olmadığında gereklidir)"
        },        
        {
            "COMMAND.WBMCHECKALPHABLOXINSTALL.TITLE",
            "Alphablox kuruluşu için düğümü denetle"
        },
        {
            "COMMAND.WBMCHECKALPHABLOXINSTALL.DESCRIPTION",
            "Alphablox kuruluşu için düğümü denetle"
        },  
        {
            "COMMAND.WBMCHECKALPHABLOXINSTALL.TEST.TITLE",
            "Düğüme gönderilecek dizgiyi sına"
        },
        {
            "COMMAND.WBMCHECKALPHABLOXINSTALL.TEST.DESCRIPTION",
            "Düğüme gönderilecek dizgiyi sına"
        },        
        {
            "COMMAND.WBMDEPLOYALPHABLOXSERVICE.ISCLUSTER.TITLE",
        	"Bu konuşlandırma bir Alphablox kümesi mi"
        },
        {
        	"COMMAND.WBMDEPLOYALPHABLOXSERVICE.ISCLUSTER.DESCRIPTION",
        	"Bu Alphablox konuşlandırması bir Alphablox sunucuları kümesinde bulunur"
        },
        {
        	"COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTERPORT.TITLE",
        	"Bu Alphablox kümesi için kullanılan kapı"
        },
        {
        	"COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTERPORT.DESCRIPTION",
        	"Bir kümedeki Alphablox sunucularının birbiriyle iletişim kurmak için kullandığı kapı"
        },
        {
        	"COMMAND.WBMCREATEALPHABLOXMEMBER.TITLE",
        	"Alphablox kümesi üyesi yarat"
        },
        {
        	"COMMAND.WBMCREATEALPHABLOXMEMBER.DESCRIPTION",
        	"Alphablox bir kümede konuşlandırıldıysa, Alphablox kümesine yeni bir küme üyesi ekler"
        }
    };
}

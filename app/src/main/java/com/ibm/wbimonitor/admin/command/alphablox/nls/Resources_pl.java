/*
 * Supplies the Polish text for the same command and parameter keys that the Korean bundle defines,
 * in the same order. ResourceBundle.getBundle picks it for the Polish locale and falls back
 * through the parent chain for any key not listed. Control passes only from the framework into
 * getContents. The framework then turns the returned two-column table into its own key index and
 * answers getString calls from that index. The descriptions of the cluster, server and node
 * parameters tell users that a cluster is named on its own, while a server and a node are named
 * together and without a cluster. The table itself does not check that rule.
 */
package com.ibm.wbimonitor.admin.command.alphablox.nls;

import java.util.ListResourceBundle;

/**
 * The class name must stay the base name plus _pl for locale-based lookup to find this bundle. A
 * typo in the suffix makes Polish users silently get the fallback text.
 */
public class Resources_pl extends ListResourceBundle {

   /**
    * Not returned as a table row, so no bundle lookup can reach it. Code that reads the field
    * directly gets the value inlined at compile time.
    */
   public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";

   /**
    * Called by ListResourceBundle the first time any key is requested on an instance. A row with a
    * null key or a null value makes that first lookup fail with a NullPointerException, so every
    * row must keep both columns filled.
    */
   @Override
   protected Object[][] getContents() {
      // Hands back the static array directly. The framework reads the array only when it builds
      // its index, so edits made to the source table take effect only after recompiling this
      // class.
      return resources;
   }

   /**
    * Rows pair a key with its Polish text. Adding a key here without adding it to the other
    * bundles makes it resolvable only for Polish. As an example,
    * COMMAND.WBMCHECKALPHABLOXINSTALL.TEST.TITLE and its DESCRIPTION map to the same Polish
    * sentence, so the title and the description show identical text. The final row has no trailing
    * comma, which Java allows either way in an array initializer, so new rows can be appended
    * after it once a comma is added.
    */
   private static final Object[][] resources = {

           // Command group
           { "COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.TITLE", //$NON-NLS-1$
             "Wdrażanie usługi Alphablox dla programu WebSphere Business Monitor" //$NON-NLS-1$
           },
           { "COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.DESCRIPTION", //$NON-NLS-1$
             "Komendy i czynności związane z wdrażaniem usługi Alphablox dla programu WebSphere Business Monitor"}, //$NON-NLS-1$


           // Command
           { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.TITLE",  //$NON-NLS-1$
             "Wdrażanie usługi Alphablox"}, //$NON-NLS-1$
           { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.DESCRIPTION",  //$NON-NLS-1$
             "Wdrażanie usługi Alphablox"}, //$NON-NLS-1$


           // Command
           { "COMMAND.WBMREMOVEALPHABLOXSERVICE.TITLE",  //$NON-NLS-1$
             "Usuwanie usługi Alphablox"}, //$NON-NLS-1$
           { "COMMAND.WBMREMOVEALPHABLOXSERVICE.DESCRIPTION",  //$NON-NLS-1$
             "Usuwanie usługi Alphablox"}, //$NON-NLS-1$

           // Command
           { "COMMAND.WBMMIGRATEALPHABLOXSERVICE.TITLE",  //$NON-NLS-1$
             "Migrowanie usługi Alphablox"}, //$NON-NLS-1$
           { "COMMAND.WBMMIGRATEALPHABLOXSERVICE.DESCRIPTION",  //$NON-NLS-1$
             "Migrowanie usługi Alphablox"}, //$NON-NLS-1$

           // Parameters
           { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTER.TITLE", //$NON-NLS-1$
             "Klaster docelowy dla usługi Alphablox" //$NON-NLS-1$
           },
           { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTER.DESCRIPTION", //$NON-NLS-1$
             "Klaster, w którym zostanie wdrożona usługa Alphablox (BEZ określania serwera lub węzła)" //$NON-NLS-1$
           },
           { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.SERVER.TITLE", //$NON-NLS-1$
             "Serwer docelowy dla usługi Alphablox" //$NON-NLS-1$
           },
           { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.SERVER.DESCRIPTION", //$NON-NLS-1$
             "Serwer, na którym zostanie wdrożona usługa Alphablox (z określaniem węzła, ale BEZ określania klastra)" //$NON-NLS-1$
           },
           { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.NODE.TITLE", //$NON-NLS-1$
             "Węzeł docelowy dla usługi Alphablox" //$NON-NLS-1$
           },
           { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.NODE.DESCRIPTION", //$NON-NLS-1$
             "Węzeł, w którym zostanie wdrożona usługa Alphablox (z określaniem serwera, ale BEZ określania klastra)" //$NON-NLS-1$
           },
           { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINNAME.TITLE", //$NON-NLS-1$
             "Nazwa administratora usługi Alphablox" //$NON-NLS-1$
           },
           { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINNAME.DESCRIPTION", //$NON-NLS-1$
             "Nazwa użytkownika z uprawnieniami administratora do Konsoli administracyjnej usługi Alphablox" //$NON-NLS-1$
           },
           { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINPASSWORD.TITLE", //$NON-NLS-1$
             "Hasło administratora usługi Alphablox" //$NON-NLS-1$
           },
           { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINPASSWORD.DESCRIPTION", //$NON-NLS-1$
             "Hasło dla określonej nazwy użytkownika." //$NON-NLS-1$
           },
           { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINNAME.TITLE", //$NON-NLS-1$
             "Nazwa administratora programu WebSphere Application Server" //$NON-NLS-1$
           },
           { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINNAME.DESCRIPTION", //$NON-NLS-1$
             "Nazwa użytkownika z uprawnieniami administratora do Konsoli administracyjnej programu WebSphere Application Server" //$NON-NLS-1$
           },
           { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINPASSWORD.TITLE", //$NON-NLS-1$
             "Hasło administratora programu WebSphere Application Server" //$NON-NLS-1$
           },
           { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINPASSWORD.DESCRIPTION", //$NON-NLS-1$
             "Hasło dla określonej nazwy użytkownika." //$NON-NLS-1$
           },
           { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.SCHEMA.TITLE", //$NON-NLS-1$
             "Kwalifikator schematu bazy danych" //$NON-NLS-1$
           },
           { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.SCHEMA.DESCRIPTION", //$NON-NLS-1$
             "Kwalifikator schematu używany do uzyskiwania dostępu do tabel baz danych produktu Business Monitor (wymagany, gdy nie jest zainstalowany produkt Business Monitor)" //$NON-NLS-1$
           },


           // Command
           { "COMMAND.WBMCHECKALPHABLOXINSTALL.TITLE",  //$NON-NLS-1$
             "Węzeł testowy instalacji usługi Alphablox"}, //$NON-NLS-1$
           { "COMMAND.WBMCHECKALPHABLOXINSTALL.DESCRIPTION",  //$NON-NLS-1$
             "Węzeł testowy instalacji usługi Alphablox"}, //$NON-NLS-1$

           // Parameters
           { "COMMAND.WBMCHECKALPHABLOXINSTALL.TEST.TITLE",  //$NON-NLS-1$
             "Łańcuch testowy przesyłany do węzła"}, //$NON-NLS-1$
           { "COMMAND.WBMCHECKALPHABLOXINSTALL.TEST.DESCRIPTION",  //$NON-NLS-1$
             "Łańcuch testowy przesyłany do węzła"}, //$NON-NLS-1$


           // Parameters
           { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.ISCLUSTER.TITLE", //$NON-NLS-1$
             "Czy to jest wdrożenie w klastrze serwerów Alphablox?" //$NON-NLS-1$
           },
           { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.ISCLUSTER.DESCRIPTION", //$NON-NLS-1$
             "To wdrożenie produktu Alphablox zostanie przeprowadzone w klastrze serwerów Alphablox." //$NON-NLS-1$
           },

           // Parameters
           { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTERPORT.TITLE", //$NON-NLS-1$
             "Numer portu używany w przypadku tego klastra serwerów Alphablox" //$NON-NLS-1$
           },
           { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTERPORT.DESCRIPTION", //$NON-NLS-1$
             "Numer portu używany w przypadku serwerów Alphablox, które komunikują się ze sobą w klastrze." //$NON-NLS-1$
           },



           // Command
           { "COMMAND.WBMCREATEALPHABLOXMEMBER.TITLE",  //$NON-NLS-1$
             "Tworzenie elementu klastra serwerów Alphablox"}, //$NON-NLS-1$
           { "COMMAND.WBMCREATEALPHABLOXMEMBER.DESCRIPTION",  //$NON-NLS-1$
             "Dodaje nowy element do klastra serwerów Alphablox, jeśli produkt Alphablox jest wdrażany w klastrze."}  //$NON-NLS-1$


   };
}

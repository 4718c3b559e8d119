/*
 * Supplies Hebrew display text for the Alphablox service administration commands as a
 * ListResourceBundle, keyed by the same dotted names that the other locale bundles use. The _iw
 * suffix is the Hebrew language code that ResourceBundle lookup matches for Hebrew locales. The
 * bundle holds no state beyond one static two-column table, which getContents hands to the base
 * class. Lookups for keys missing here fall back to the parent bundle of a more general locale.
 */
package com.ibm.wbimonitor.admin.command.alphablox.nls;

import java.util.ListResourceBundle;

/**
 * The resource bundle for WBM command management
 */
public class Resources_iw extends ListResourceBundle {

    public static final String COPYRIGHT = "זכויות היוצרים שייכות לחברת IBM \u200f2009."; //$NON-NLS-1$

    /**
     * ListResourceBundle calls this when it first needs a key and builds its lookup map from the
     * rows, so each row must hold a non-null key and a non-null value or the lookup throws
     * NullPointerException.
     */
    @Override
    protected Object[][] getContents() {
        // Returns the static array itself, not a copy, so every instance shares the same rows.
        return resources;
    }

    /**
     * Each row is a key and its text. The trailing comma inside a row still leaves two elements,
     * which Java allows. Keys come in TITLE and DESCRIPTION pairs: a command group, a command, or
     * a command parameter, such as COMMAND.WBMDEPLOYALPHABLOXSERVICE.NODE. A key that appears
     * twice would have its earlier text replaced by the later one in the built map.
     */
    private static final Object[][] resources = {

      { "COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.TITLE", "פריסת שירות WebSphere Business Monitor Alphablox", },
      { "COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.DESCRIPTION", "פקודות ומשימות של פריסת WebSphere Business Monitor Alphablox", },

      { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.TITLE", "פריסת שירות Alphablox", },
      { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.DESCRIPTION", "פרסו את שירות Alphablox", },

      { "COMMAND.WBMREMOVEALPHABLOXSERVICE.TITLE", "סילוק שירות Alphablox", },
      { "COMMAND.WBMREMOVEALPHABLOXSERVICE.DESCRIPTION", "סלקו את שירות Alphablox", },

      { "COMMAND.WBMMIGRATEALPHABLOXSERVICE.TITLE", "הגירת שירות Alphablox", },
      { "COMMAND.WBMMIGRATEALPHABLOXSERVICE.DESCRIPTION", "בצעו הגירה של שירות Alphablox", },

      { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTER.TITLE", "אשכול יעד עבור שירות Alphablox", },
      { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTER.DESCRIPTION", "האשכול שבו יש לפרוס את שירות Alphablox (אין לציין את השרת או הצומת)", },

      { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.SERVER.TITLE", "שרת יעד עבור שירות Alphablox", },
      { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.SERVER.DESCRIPTION", "השרת שבו יש לפרוס את שירות Alphablox (יש לציין גם את הצומת אך אין לציין את האשכול)", },

      { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.NODE.TITLE", "צומת יעד עבור שירות Alphablox", },
      { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.NODE.DESCRIPTION", "הצומת שבו יש לפרוס את שירות Alphablox (יש לציין גם את השרת אך אין לציין את האשכול)", },

      { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINNAME.TITLE", "שם משתמש עבור מנהלן Alphablox", },
      { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINNAME.DESCRIPTION", "שם משתמש עם זכויות מנהלן לקונסול הניהול של Alphablox", },

      { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINPASSWORD.TITLE", "סיסמה עבור מנהלן Alphablox", },
      { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINPASSWORD.DESCRIPTION", "הסיסמה עבור שם המשתמש שצוין", },

      { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINNAME.TITLE", "שם משתמש עבור מנהלן WebSphere Application Server", },
      { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINNAME.DESCRIPTION", "שם משתמש עם זכויות מנהלן לקונסול הניהול של WebSphere Application Server", },

      { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINPASSWORD.TITLE", "סיסמה עבור מנהלן WebSphere Application Server", },
      { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINPASSWORD.DESCRIPTION", "הסיסמה עבור שם המשתמש שצוין", },

      { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.SCHEMA.TITLE", "מזהה הסכימה של מסד הנתונים", },
      { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.SCHEMA.DESCRIPTION", "מזהה הסכימה המשמש לגישה לטבלאות מסד הנתונים של Business Monitor (נדרש כאשר Business Monitor אינו מותקן)", },

      { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.INSTANCE.TITLE", "שם מופע Alphablox", },
      { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.INSTANCE.DESCRIPTION", "השם הייחודי של התקנת Alphablox", },

      { "COMMAND.WBMCHECKALPHABLOXINSTALL.TITLE", "חיפוש בצומת אחר התקנת Alphablox", },
      { "COMMAND.WBMCHECKALPHABLOXINSTALL.DESCRIPTION", "חיפוש בצומת אחר התקנת Alphablox", },

      { "COMMAND.WBMCHECKALPHABLOXINSTALL.TEST.TITLE", "מחרוזת בדיקה לשליחה לצומת", },
      { "COMMAND.WBMCHECKALPHABLOXINSTALL.TEST.DESCRIPTION", "מחרוזת בדיקה לשליחה לצומת", },

      { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.ISCLUSTER.TITLE", "האם פריסה זו היא אשכול Alphablox", },
      { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.ISCLUSTER.DESCRIPTION", "פריסה זו של Alphablox תימצא באשכול של שרתי Alphablox.", },

      { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTERPORT.TITLE", "היציאה שתהיה בשימוש באשכול Alphablox זה", },
      { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTERPORT.DESCRIPTION", "היציאה שנמצאת בשימוש בשרתי Alphablox לניהול תקשורת זה עם זה באשכול.", },

      { "COMMAND.WBMCREATEALPHABLOXMEMBER.TITLE", "יצירת חבר באשכול Alphablox", },
      { "COMMAND.WBMCREATEALPHABLOXMEMBER.DESCRIPTION", "הוספת חבר אשכול חדש לאשכול Alphablox אם Alphablox נפרס באשכול.", },

    };

} // end of class

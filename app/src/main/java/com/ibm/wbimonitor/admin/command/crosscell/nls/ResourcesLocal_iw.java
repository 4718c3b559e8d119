/*
 * Supplies Hebrew-locale display strings for the cross-cell configuration admin commands through
 * the standard ResourceBundle lookup. The command group and two commands get a title and
 * description, and so does each command parameter: one command registers a local or remote CEI
 * event service as an event source, the other sets up queue-based communication to a remote event
 * service. The ResourceBundle machinery calls getContents, which hands back the static key/value
 * table, so the only state is that constant array. Callers look strings up by key, and the result
 * is always a String.
 */
package com.ibm.wbimonitor.admin.command.crosscell.nls;

import java.util.ListResourceBundle;

/**
 * The iw suffix is Java's legacy code for Hebrew, so ResourceBundle.getBundle picks this class for
 * Hebrew locales. Keys missing here fall back along the normal parent chain, such as the base
 * bundle with no suffix.
 */
public class ResourcesLocal_iw extends ListResourceBundle  {

	/**
	 * Public constant that no lookup path reaches, since it is not in the table. The escape U+200F
	 * is the Unicode right-to-left mark, which controls how the number and period next to it are
	 * ordered when the text is shown right to left.
	 */
	public static final String  COPYRIGHT =
			"זכויות היוצרים שייכות לחברת Example Corp \u200f2009.";

    /**
     * ListResourceBundle calls this once, lazily, and builds its key map from the returned rows.
     * ListResourceBundle fails with a NullPointerException if a key or value is null, so every row
     * must hold two non-null entries.
     */
    protected Object[][] getContents() {
        // Returns the static array itself rather than a copy, so each call sees the same rows.
        return resources;
    }

    /**
     * Each row is a pair: a lookup key first, then its Hebrew text. Keys follow a
     * PREFIX.PARAMETER.TITLE and PREFIX.PARAMETER.DESCRIPTION pattern, so renaming a key here
     * breaks lookups unless the command definitions that use it change too. For example,
     * REGISTER.CEISERVER.CMD.HOSTNAME.TITLE is the short label and the matching DESCRIPTION the
     * help text. The three credential descriptions under each command share one text. The two
     * SECURITYENABLED descriptions keep the literals true and false in Latin script, as typed
     * values.
     */
    private static final Object[][] resources = {
        {"COMMAND.GROUP.CROSSCELLCONFIGURATION.TITLE",
         "תצורת תאים צולבים של WebSphere Business Monitor"},
        {"COMMAND.GROUP.CROSSCELLCONFIGURATION.DESCRIPTION",
         "הגדירו את תצורת WebSphere Business Monitor עבור אירועי ניטור מתא אחר"},
        {"REGISTER.CEISERVER.CMD.TITLE",
         "רישום של מקור שירות אירועים CEI"},
        {"REGISTER.CEISERVER.CMD.DESCRIPTION",
         "רישום של שירותי אירועים CEI מקומיים או מרוחקים כמקור של אירועים"},
        {"REGISTER.CEISERVER.CMD.ALIAS.TITLE",
         "כינוי עבור שרת או אשכול CEI"},
        {"REGISTER.CEISERVER.CMD.ALIAS.DESCRIPTION",
         "שם הכינוי עבור שרת או אשכול ה-CEI במקום שבו ממוקם שירות האירועים CEI"},
        {"REGISTER.CEISERVER.CMD.DESC.TITLE",
         "תיאור עבור שרת או אשכול CEI"},
        {"REGISTER.CEISERVER.CMD.DESC.DESCRIPTION",
         "התיאור עבור שרת או אשכול ה-CEI"},
        {"REGISTER.CEISERVER.CMD.LOCATION.TITLE",
         "מיקום של שרת או אשכול CEI"},
        {"REGISTER.CEISERVER.CMD.LOCATION.DESCRIPTION",
         "ציינו מקומי או מרוחק"},
        {"REGISTER.CEISERVER.CMD.HOSTNAME.TITLE",
         "שם מארח עבור שרת או אשכול ה-CEI"},
        {"REGISTER.CEISERVER.CMD.HOSTNAME.DESCRIPTION",
         "אם המיקום מרוחק, שם המארח דרוש"},
        {"REGISTER.CEISERVER.CMD.RMIPORT.TITLE",
         "מספר יציאת RMI עבור שרת או אשכול ה-CEI"},
        {"REGISTER.CEISERVER.CMD.RMIPORT.DESCRIPTION",
         "אם המיקום מרוחק, מספר יציאת ה-RMI דרוש"},
        {"REGISTER.CEISERVER.CMD.SECURITYENABLED.TITLE",
         "האם אבטחה גלובלית מופעלת?"},
        {"REGISTER.CEISERVER.CMD.SECURITYENABLED.DESCRIPTION",
         "ציינו true או false"},
        {"REGISTER.CEISERVER.CMD.AUTHALIAS.TITLE",
         "כינוי אימות"},
        {"REGISTER.CEISERVER.CMD.AUTHALIAS.DESCRIPTION",
         "אם האבטחה מופעלת, עליכם לציין את כינוי האימות או את שם המשתמש והסיסמה עבור שרת CEI המרוחק או האשכול"},
        {"REGISTER.CEISERVER.CMD.USERID.TITLE",
         "שם משתמש"},
        {"REGISTER.CEISERVER.CMD.USERID.DESCRIPTION",
         "אם האבטחה מופעלת, עליכם לציין את כינוי האימות או את שם המשתמש והסיסמה עבור שרת CEI המרוחק או האשכול"},
        {"REGISTER.CEISERVER.CMD.PASSWORD.TITLE",
         "סיסמה עבור שם משתמש"},
        {"REGISTER.CEISERVER.CMD.PASSWORD.DESCRIPTION",
         "אם האבטחה מופעלת, עליכם לציין את כינוי האימות או את שם המשתמש והסיסמה עבור שרת CEI המרוחק או האשכול"},
        {"REGISTER.CEISERVER.CMD.CLUSTER.TITLE",
         "שם אשכול"},
        {"REGISTER.CEISERVER.CMD.CLUSTER.DESCRIPTION",
         "שם האשכול של שירות האירועים של CEI. יש לציין את האשכול או את השרת והצומת"},
        {"REGISTER.CEISERVER.CMD.SERVER.TITLE",
         "שם שרת"},
        {"REGISTER.CEISERVER.CMD.SERVER.DESCRIPTION",
         "שם השרת של שירות האירועים של CEI. יש לציין את האשכול או את השרת והצומת"},
        {"REGISTER.CEISERVER.CMD.NODE.TITLE",
         "שם צומת"},
        {"REGISTER.CEISERVER.CMD.NODE.DESCRIPTION",
         "שם הצומת של שירות האירועים של CEI. יש לציין את האשכול או את השרת והצומת"},
        {"REGISTER.CEISERVER.CMD.EVENTGROUP.TITLE",
         "רשימת פרופילים של קבוצת אירועים"},
        {"REGISTER.CEISERVER.CMD.EVENTGROUP.DESCRIPTION",
         "אם פרמטר זה מושמט, ערך המוגדר כברירת מחדל נבחר משרת ה-CEI או מהאשכול"},
        {"QUEUEBASED.DEST.CMD.TITLE",
         "הגדירו תקשורת מבוססת תור ביעד האירוע"},
        {"QUEUEBASED.DEST.CMD.DESCRIPTION",
         "צרו את האפיק הזר להפעלת תקשורת מבוססת תור בין שרת WebSphere Business Monitor לשירות האירועים המרוחק של CEI"},
        {"QUEUEBASED.DEST.CMD.REMOTE.CELL.TITLE",
         "שם תא מרוחק"},
        {"QUEUEBASED.DEST.CMD.REMOTE.CELL.DESCRIPTION",
         "שם התא של שירות אירועים CEI המרוחק"},
        {"QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.TITLE",
         "שם אשכול מרוחק"},
        {"QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.DESCRIPTION",
         "שם האשכול של שירות אירועים CEI המרוחק. יש לציין את האשכול או את השרת והצומת"},
        {"QUEUEBASED.DEST.CMD.REMOTE.NODE.TITLE",
         "שם צומת מרוחק"},
        {"QUEUEBASED.DEST.CMD.REMOTE.NODE.DESCRIPTION",
         "שם הצומת של שירות אירועים CEI המרוחק. יש לציין את האשכול או את השרת והצומת"},
        {"QUEUEBASED.DEST.CMD.REMOTE.SERVER.TITLE",
         "שם שרת מרוחק"},
        {"QUEUEBASED.DEST.CMD.REMOTE.SERVER.DESCRIPTION",
         "שם השרת של שירות אירועים CEI המרוחק. יש לציין את האשכול או את השרת והצומת"},
        {"QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.TITLE",
         "שם מארח מרוחק"},
        {"QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.DESCRIPTION",
         "שם המארח של שירות אירועים CEI המרוחק"},
        {"QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.TITLE",
         "מספר יציאה של נקודת סיום SIB מרוחקת"},
        {"QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.DESCRIPTION",
         "מספר היציאה של נקודת הסיום של SIB (אפיק שילוב שירותים) של שירות האירועים המרוחק של CEI"},
        {"QUEUEBASED.DEST.CMD.SECURITYENABLED.TITLE",
         "האם אבטחה גלובלית מופעלת?"},
        {"QUEUEBASED.DEST.CMD.SECURITYENABLED.DESCRIPTION",
         "ציינו true או false"},
        {"QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.TITLE",
         "כינוי אימות עבור קישור אפיק"},
        {"QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.DESCRIPTION",
         "אם האבטחה מופעלת, עליכם לציין את כינוי האימות או את שם המשתמש והסיסמה עבור הקישור של אפיק שילוב השירותים בין אפיק SI של Monitor ואפיק SI המרוחק"},
        {"QUEUEBASED.DEST.CMD.LINK.USERID.TITLE",
         "שם משתמש עבור קישור אפיק"},
        {"QUEUEBASED.DEST.CMD.LINK.USERID.DESCRIPTION",
         "אם האבטחה מופעלת, עליכם לציין את כינוי האימות או את שם המשתמש והסיסמה עבור הקישור של אפיק שילוב השירותים בין אפיק SI של Monitor ואפיק SI המרוחק"},
        {"QUEUEBASED.DEST.CMD.LINK.PASSWORD.TITLE",
         "סיסמה עבור שם משתמש של קישור אפיק"},
        {"QUEUEBASED.DEST.CMD.LINK.PASSWORD.DESCRIPTION",
         "אם האבטחה מופעלת, עליכם לציין את כינוי האימות או את שם המשתמש והסיסמה עבור הקישור של אפיק שילוב השירותים בין אפיק SI של Monitor ואפיק SI המרוחק"}
    };
}

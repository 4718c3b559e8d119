package com.ibm.wbimonitor.admin.command.cognos.nls;

import java.util.ListResourceBundle;

/**
 * A key that is not found here is looked up in the parent bundle chain, if one exists, rather than
 * failing at once; if no bundle in the chain has the key, getString throws
 * MissingResourceException.
 */
public class Resources_iw extends ListResourceBundle {
    /**
     * A plain static constant that is not among the key/value pairs, so getString and getKeys
     * never return it.
     */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2010,2013.";
 
    /**
     * ListResourceBundle depends on this method for all its lookups; every row must be a
     * two-element array with a non-null String key and a non-null value, or loading the map
     * throws.
     */
    protected Object [][] getContents() {
        // The same static array comes back on every call. Static initialization runs before any
        // instance exists, so resources is already filled when this runs, even though its
        // declaration comes later in the class.
        return resources;
    }    
    
    private static final Object [][] resources = {
        { "COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.TITLE"
            , "פריסת שירות IBM Business Monitor Cognos"},
        { "COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.DESCRIPTION"
            , "פקודות ומשירות של פריסת שירות IBM Business Monitor Cognos"},    
        { "COMMAND.WBMDEPLOYCOGNOSSERVICE.TITLE"
            , "פריסת שירות Cognos"},    
        { "COMMAND.WBMDEPLOYCOGNOSSERVICE.DESCRIPTION"
            , "פריסת שירות Cognos"},    
        { "COMMAND.WBMREMOVECOGNOSSERVICE.TITLE"
            , "סילוק שירות Cognos"},    
        { "COMMAND.WBMREMOVECOGNOSSERVICE.DESCRIPTION"
            , "סילוק שירות Cognos"},    
        { "COMMAND.WBMMIGRATECOGNOSSERVICE.TITLE"
            , "הגירת שירות Cognos"},    
        { "COMMAND.WBMMIGRATECOGNOSSERVICE.DESCRIPTION"
            , "ביצוע הגירה של שירות Cognos"},    
        { "COMMAND.WBMDEPLOYCOGNOSSERVICE.CLUSTER.TITLE"
            , "אשכול יעד עבור שירות Cognos"},    
        { "COMMAND.WBMDEPLOYCOGNOSSERVICE.CLUSTER.DESCRIPTION"
            , "האשכול שבו יש לפרוס את שירות Cognos (אין לציין את השרת או הצומת)"},
        { "COMMAND.WBMDEPLOYCOGNOSSERVICE.SERVER.TITLE"
            , "שרת יעד עבור שירות Cognos"},    
        { "COMMAND.WBMDEPLOYCOGNOSSERVICE.SERVER.DESCRIPTION"
            , "השרת שבו יש לפרוס את שירות Cognos (יש לציין גם את הצומת אך אין לציין את האשכול)"},    
        { "COMMAND.WBMDEPLOYCOGNOSSERVICE.NODE.TITLE"
            , "צומת יעד עבור שירות Cognos"},    
        { "COMMAND.WBMDEPLOYCOGNOSSERVICE.NODE.DESCRIPTION"
            , "הצומת שבו יש לפרוס את שירות Cognos (יש לציין גם את השרת אך אין לציין את האשכול)"},    
        { "COMMAND.WBMDEPLOYCOGNOSSERVICE.DBNAME.TITLE"
            , "שם מסד הנתונים של מאגר התוכן"},    
        { "COMMAND.WBMDEPLOYCOGNOSSERVICE.DBNAME.DESCRIPTION"
            , "שם מסד הנתונים או שם השירות המשמשים עבור מאגר התוכן של Cognos"},    
        { "COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERNAME.TITLE"
            , "שם המשתמש עבור מסד הנתונים של מאגר התוכן"},    
        { "COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERNAME.DESCRIPTION"
            , "שם המשתמש המשמש לגישה למסד הנתונים של מאגר התוכן של Cognos"},
        { "COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERPASSWORD.TITLE"
            , "הסיסמה של משתמש מסד הנתונים"},    
        { "COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERPASSWORD.DESCRIPTION"
            , "הסיסמה של שם המשתמש המשמשת לגישה למאגר התוכן של Cognos"},        
        { "COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINNAMESPACE.TITLE"
            , "מרחב השמות לגישה לניהול של Cognos \u200f[default=WBM_Provider]"},    
        { "COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINNAMESPACE.DESCRIPTION"
            , "מרחב השמות שמכיל את שם המשתמש המשמש לגישה לניהול של Cognos"},            
        { "COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINUSERNAME.TITLE"
            , "שם המשתמש המשמש לגישה לניהול של Cognos"},    
        { "COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINUSERNAME.DESCRIPTION"
            , "שם המשתמש המשמש לגישה לניהול של Cognos"},    
        { "COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINPASSWORD.TITLE"
            , "הסיסמה של משתמש המנהלן של Cognos"},    
        { "COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINPASSWORD.DESCRIPTION"
            , "הסיסמה של שם המשתמש המשמשת לגישה לניהול של Cognos"},
        { "COMMAND.WBMDEPLOYCOGNOSSERVICE.INSTALLROOT.TITLE"
            , "מדריך היסוד של התקנת Cognos"},    
        { "COMMAND.WBMDEPLOYCOGNOSSERVICE.INSTALLROOT.DESCRIPTION"
            , "מדריך היסוד שבו הותקן Cognos (ציינו אם Cognos לא הותקן ב-IBM Business Monitor)"},         
        { "COMMAND.WBMSETCOGNOSDISPATCHER.TITLE"
            , "URI של משלח Cognos"},    
        { "COMMAND.WBMSETCOGNOSDISPATCHER.DESCRIPTION"
            , "ספקו את ה-URI של משלח Cognos"},   
        { "COMMAND.WBMSETCOGNOSDISPATCHER.DISPURI.DESCRIPTION"
            , "ה-URI של המשלח המשמש לשליחת פקודות מנהל מסגרות אל Cognos"},
        { "COMMAND.WBMSETCOGNOSDISPATCHER.DISPURI.TITLE"
            , "URI של משלח Cognos"},         
        { "COMMAND.WBMCREATECOGNOSMEMBER.TITLE"
                , "הוספת חבר באשכול Cognos"},    
        { "COMMAND.WBMCREATECOGNOSMEMBER.DESCRIPTION"
                , "הוספת חבר אשכול חדש לאשכול Cognos אם Cognos נפרס באשכול."},            
        { "wbmSetCognosDatabaseUser.TITLE"
            , "הגדרת שם המשתמש והסיסמה של מסד הנתונים של Cognos"},    
        { "wbmSetCognosDatabaseUser.DESCRIPTION"
            , "גישה למסד הנתונים עבור מאגר התוכן של Cognos"},    
        { "wbmSetCognosAdminUser.TITLE"
            , "הגדרת משתמש הניהול והסיסמה של Cognos"},    
        { "wbmSetCognosAdminUser.DESCRIPTION"
            , "גישה לפונקציות ניהול של Cognos מפעולות מחזור חיים של Monitor"},                              
        { "wbmCreateCognosCubes.TITLE"
            , "יצירת קוביות בשירות Cognos"},    
        { "wbmCreateCognosCubes.DESCRIPTION"
            , "יצירת קוביות בשירות Cognos"},    
        { "wbmRemoveCognosCubes.TITLE"
            , "סילוק קוביות משירות Cognos"},    
        { "wbmRemoveCognosCubes.DESCRIPTION"
            , "סילוק קוביות משירות Cognos"},                
        { "wbmPurgeCognosCubes.TITLE"
            , "מחיקת קוביות לצמיתות בשירות Cognos"},    
        { "wbmPurgeCognosCubes.DESCRIPTION"
            , "מחיקת קוביות לצמיתות בשירות Cognos"},                
        { "wbmGetCognosCubes.TITLE"
            , "קבלת קוביות משירות Cognos"},    
        { "wbmGetCognosCubes.DESCRIPTION"
            , "קבלת קוביות בשירות Cognos"},                
        { "wbmGetCognosCubeStatus.TITLE"
            , "קבלת מצב קוביה"},    
        { "wbmGetCognosCubeStatus.DESCRIPTION"
            , "קבלת מצב הקוביה משירות Cognos"},                            
        { "wbmGetCognosStatus.TITLE"
            , "מצב Cognos"},    
        { "wbmGetCognosStatus.DESCRIPTION"
            , "קבלת המצב של שירות Cognos"},                 
        { "wbmPublishCognosCubesAllVersion.TITLE"
                , "פרסום קוביות של Cognos עבור כל גרסאות מודל הניטור בשירות Cognos"},    
        { "wbmPublishCognosCubesAllVersion.DESCRIPTION"
                , "פרסום קוביות של Cognos עבור כל גרסאות מודל הניטור בשירות Cognos"}, 
                { "wbmUpdatePackageSecurity.TITLE"
                        , "עדכון הגדרות אבטחה של חבילות Cognos עבור כל גרסאות מודל הניטור בשירות Cognos"},    
                { "wbmUpdatePackageSecurity.DESCRIPTION"
                        , "עדכון הגדרות אבטחה של חבילות Cognos עבור כל גרסאות מודל הניטור בשירות Cognos"},            
           
                { "wbmClearCognosCache.TITLE"
                        , "ניקוי מטמון הקוביה עבור חבילה שהתפרסמה ב-Cognos"},    
                { "wbmClearCognosCache.DESCRIPTION"
                        , "ניקוי מטמון הקוביה עבור חבילה שהתפרסמה ב-Cognos"}, 
                 
                  
                  { "modelID.TITLE"
        , "זיהוי דגם"},    
{ "modelID.DESCRIPTION"
        , "זיהוי דגם"},    


 { "versionDate.TITLE"
        , "תאריך גירסה"},    
{ "versionDate.DESCRIPTION"
        , "תאריך גירסה במבנה מספר ארוך"},    

 { "option.TITLE"
        , "אפשרות מצב"},    
{ "option.DESCRIPTION"
        , "אפשרות מצב"},    



 { "bitMode.TITLE"
        , "מצב סיביות של ארכיטקטורת פלטפורמה (32 או 64)"},    
{ "bitMode.DESCRIPTION"
        , "מצב סיביות של ארכיטקטורת פלטפורמה (32 או 64)"},    
        

 { "contextRoot.TITLE"
        , "יסוד ההקשר המשמש עבור יישום Cognos"},    
{ "contextRoot.DESCRIPTION"
        , "יסוד ההקשר המשמש עבור יישום Cognos"},    
                        
    };
  
}

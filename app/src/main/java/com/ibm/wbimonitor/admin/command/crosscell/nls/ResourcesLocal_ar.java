/*
 * Supplies Arabic display text for the administrative commands that register a local or remote
 * event-service source and set up queue-based communication to it across cells. The table in
 * resources pairs each lookup key with its translated string. getContents hands that table to
 * ListResourceBundle, which reads it the first time a key is requested and answers later lookups
 * from the map it builds. The table is fixed once the class is initialized, so callers need no
 * particular call order beyond obtaining the bundle.
 */
package com.ibm.wbimonitor.admin.command.crosscell.nls;

import java.util.ListResourceBundle;

/**
 * The _ar suffix lets ResourceBundle.getBundle choose this class when the requested locale's
 * language is Arabic. A key missing here is then searched for in the parent bundles that getBundle
 * links. Renaming the class or moving it to another package breaks that selection.
 */
public class ResourcesLocal_ar extends ListResourceBundle
{

    public static final String COPYRIGHT = "حقوق النشر لشركة Example Vendor 2009.";

    /**
     * ListResourceBundle calls this method when it first needs its contents and turns each
     * two-element row into a map entry keyed by the row's first element. A row whose key or value
     * is null makes that load fail with a NullPointerException.
     */
    protected Object[][] getContents()
    {

            // The static array itself is returned, so every instance of this bundle hands over the
            // same rows.
            return resources;
    }

    /**
     * Each row is {key, text}. Keys are dotted, grouped by command, and paired as TITLE and
     * DESCRIPTION for every command parameter, for example REGISTER.CEISERVER.CMD.HOSTNAME.TITLE
     * with REGISTER.CEISERVER.CMD.HOSTNAME.DESCRIPTION. Callers must use the exact key, since
     * matching is case-sensitive and an unknown key raises MissingResourceException once the
     * parent chain is exhausted. Several descriptions repeat the same text, such as the three for
     * the authentication alias, user name and password. Although this field is declared below
     * getContents, it is set during class initialization, before any instance can call that
     * method.
     */
    private static final Object[][] resources = {

	    //----- Register CEI Server -----
	    {"COMMAND.GROUP.CROSSCELLCONFIGURATION.TITLE", "توصيف WebSphere Business Monitor Cross-cell"},
	    {"COMMAND.GROUP.CROSSCELLCONFIGURATION.DESCRIPTION", "توصيف WebSphere Business Monitor لأحداث المراقبة من خانة مختلفة"},

	    {"REGISTER.CEISERVER.CMD.TITLE", "تسجيل مصدر خدمة حدث CEI"},
	    {"REGISTER.CEISERVER.CMD.DESCRIPTION", "تسجيل خدمة حدث CEI محلية أو عن بعد كمصدر للأحداث"},

	    {"REGISTER.CEISERVER.CMD.ALIAS.TITLE", "الأسماء البديلة لوحدة الخدمة أو نظام المجموعة الى CEI"},
	    {"REGISTER.CEISERVER.CMD.ALIAS.DESCRIPTION", "اسم الاسم البديل لوحدة خدمة أو نظام مجموعة CEI حيث توجد خدمة حدث CEI"},

       {"REGISTER.CEISERVER.CMD.DESC.TITLE", "وصف وحدة خدمة أو نظام مجموعة CEI"},
	   {"REGISTER.CEISERVER.CMD.DESC.DESCRIPTION", "الوصف لوحدة خدمة أو نظام مجموعة CEI"},

        {"REGISTER.CEISERVER.CMD.LOCATION.TITLE", "مكان وحدة خدمة أو نظام مجموعة CEI"},
	    {"REGISTER.CEISERVER.CMD.LOCATION.DESCRIPTION", "حدد محلي أو عن بعد"},

	    {"REGISTER.CEISERVER.CMD.HOSTNAME.TITLE", "اسم النظام الرئيسي لوحدة خدمة أو نظام مجموعة CEI"},
  	    {"REGISTER.CEISERVER.CMD.HOSTNAME.DESCRIPTION", "اذا كان المكان عن بعد، فان اسم النظام الرئيسي يكون مطلوب"},

    	 {"REGISTER.CEISERVER.CMD.RMIPORT.TITLE", "رقم منفذ اتصال RMI لوحدة خدمة أو نظام مجموعة CEI"},
	     {"REGISTER.CEISERVER.CMD.RMIPORT.DESCRIPTION", "اذا كان المكان عن بعد، فان رقم المنفذ الى RMI يكون مطلوب"},

	     {"REGISTER.CEISERVER.CMD.SECURITYENABLED.TITLE", "هل يتم اتاحة السرية العامة؟"},
  	     {"REGISTER.CEISERVER.CMD.SECURITYENABLED.DESCRIPTION", "حدد true أو false"},

	     {"REGISTER.CEISERVER.CMD.AUTHALIAS.TITLE", "الاسم البديل للتوثيق"},
   	     {"REGISTER.CEISERVER.CMD.AUTHALIAS.DESCRIPTION", "اذا تم اتاحة السرية، يجب تحديد توثيق الاسم البديل أو اسم المستخدم وكلمة السرية لوحدة خدمة CEI عن بعد أو نظام المجموعة"},

	     {"REGISTER.CEISERVER.CMD.USERID.TITLE", "اسم المستخدم"},
   	     {"REGISTER.CEISERVER.CMD.USERID.DESCRIPTION", "اذا تم اتاحة السرية، يجب تحديد توثيق الاسم البديل أو اسم المستخدم وكلمة السرية لوحدة خدمة CEI عن بعد أو نظام المجموعة"},

        {"REGISTER.CEISERVER.CMD.PASSWORD.TITLE", "كلمة السرية لاسم المستخدم"},
        {"REGISTER.CEISERVER.CMD.PASSWORD.DESCRIPTION", "اذا تم اتاحة السرية، يجب تحديد توثيق الاسم البديل أو اسم المستخدم وكلمة السرية لوحدة خدمة CEI عن بعد أو نظام المجموعة"},

	     {"REGISTER.CEISERVER.CMD.CLUSTER.TITLE", "اسم نظام المجموعة"},
  	     {"REGISTER.CEISERVER.CMD.CLUSTER.DESCRIPTION", "اسم نظام المجموعة لخدمة حدث CEI. يجب أن تقوم بتحديد نظام مجموعة أو عقدة ووحدة الخدمة"},

	     {"REGISTER.CEISERVER.CMD.SERVER.TITLE", "اسم وحدة الخدمة"},
  	     {"REGISTER.CEISERVER.CMD.SERVER.DESCRIPTION", "اسم وحدة الخدمة لخدمة حدث CEI. يجب أن تقوم بتحديد نظام مجموعة أو عقدة ووحدة الخدمة"},

       	 {"REGISTER.CEISERVER.CMD.NODE.TITLE", "اسم العقدة"},
  	     {"REGISTER.CEISERVER.CMD.NODE.DESCRIPTION", "اسم العقدة لخدمة أحداث CEI. يجب أن تقوم بتحديد نظام مجموعة أو عقدة ووحدة الخدمة"},

	     {"REGISTER.CEISERVER.CMD.EVENTGROUP.TITLE", "كشف ملفات مواصفات مجموعة الأحداث"},
  	     {"REGISTER.CEISERVER.CMD.EVENTGROUP.DESCRIPTION", "اذا تم تجاهل هذا المعامل، سيتم تحديد قيمة مفترضة من وحدة خدمة أو نظام مجموعة CEI"},

	     //----- Create queue based communication for the destination of CEI event -----
	     {"QUEUEBASED.DEST.CMD.TITLE", "توصيف الاتصالات  على أساس الصف في الجهة المستهدفة للحدث"},
	     {"QUEUEBASED.DEST.CMD.DESCRIPTION", "تكوين الناقل الخارجي مطلوب لاتاحة الاتصالات على أساس الصف بين وحدة خدمة WebSphere Business Monitor وخدمة أحداث CEI عن بعد"},
	     {"QUEUEBASED.DEST.CMD.REMOTE.CELL.TITLE", "اسم الخانة عن بعد"},
	     {"QUEUEBASED.DEST.CMD.REMOTE.CELL.DESCRIPTION", "اسم الخانة لخدمة حدث CEI عن بعد"},
	     {"QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.TITLE", "اسم نظام المجموعة عن بعد"},
	     {"QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.DESCRIPTION", "اسم نظام المجموعة لخدمة حدث CEI عن بعد. يجب أن تقوم بتحديد نظام مجموعة أو عقدة ووحدة الخدمة"},
	     {"QUEUEBASED.DEST.CMD.REMOTE.NODE.TITLE", "اسم العقدة عن بعد"},
	     {"QUEUEBASED.DEST.CMD.REMOTE.NODE.DESCRIPTION", "اسم العقدة لخدمة أحداث CEI عن بعد. يجب أن تقوم بتحديد نظام مجموعة أو عقدة ووحدة الخدمة"},
	     {"QUEUEBASED.DEST.CMD.REMOTE.SERVER.TITLE", "اسم وحدة الخدمة عن بعد"},
	     {"QUEUEBASED.DEST.CMD.REMOTE.SERVER.DESCRIPTION", "اسم وحدة الخدمة لخدمة حدث CEI عن بعد. يجب أن تقوم بتحديد نظام مجموعة أو عقدة ووحدة الخدمة"},
	     {"QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.TITLE", "اسم النظام الرئيسي عن بعد"},
	     {"QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.DESCRIPTION", "اسم النظام الرئيسي لخدمة حدث CEI عن بعد"},
	     {"QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.TITLE", "رقم منفذ الاتصال لنقطة نهاية SIB"},
	     {"QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.DESCRIPTION", "رقم  منفذ الاتصال لنقطة نهاية SIB لخدمة حدث CEI عن بعد"},

       {"QUEUEBASED.DEST.CMD.SECURITYENABLED.TITLE", "هل يتم اتاحة السرية العامة؟"},
  	     {"QUEUEBASED.DEST.CMD.SECURITYENABLED.DESCRIPTION", "حدد true أو false"},

       {"QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.TITLE", "الاسم البديل للتوثيق لوصلة الناقل"},
   	     {"QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.DESCRIPTION", "اذا تم اتاحة السرية، يجب تحديد توثيق الاسم البديل أو اسم المستخدم وكلمة السرية لناقل Monitor SI بين ناقل SI عن بعد"},

	     {"QUEUEBASED.DEST.CMD.LINK.USERID.TITLE", "اسم المستخدم لوصلة الناقل"},
   	     {"QUEUEBASED.DEST.CMD.LINK.USERID.DESCRIPTION", "اذا تم اتاحة السرية، يجب تحديد توثيق الاسم البديل أو اسم المستخدم وكلمة السرية لناقل Monitor SI بين ناقل SI عن بعد"},

       {"QUEUEBASED.DEST.CMD.LINK.PASSWORD.TITLE", "كلمة السرية لاسم مستخدم وصلة الناقل"},
       {"QUEUEBASED.DEST.CMD.LINK.PASSWORD.DESCRIPTION", "اذا تم اتاحة السرية، يجب تحديد توثيق الاسم البديل أو اسم المستخدم وكلمة السرية لناقل Monitor SI بين ناقل SI عن بعد"}
	    };

}

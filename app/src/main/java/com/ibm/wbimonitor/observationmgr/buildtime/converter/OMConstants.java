package com.ibm.wbimonitor.observationmgr.buildtime.converter;

/**
 * Shared property keys and values. Each constant is a literal string, so changing a value changes
 * every lookup that uses it.
 */
public interface OMConstants
{
   public final static String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM "
      + "Corp. 2005. All rights reserved.  US Government Users Restricted Rights "
      + "- Use, duplication or disclosure restricted by GSA ADP Schedule "
      + "Contract with IBM Corp."; //$NON-NLS-1$

   /**
    * Name of the deployment descriptor property group.
    */
   public final static String DEPLOYMENT_PROPERTIES ="DeploymentDescriptor";   //$NON-NLS-1$

   //On Metric
   public final static String IS_ACCUMULATED ="isAccumulated";  //$NON-NLS-1$

   //On Event Entry
   public final static String EVENT_SEQUENCE ="eventSequence";  //$NON-NLS-1$   

   //On Imported Context
   public final static String OWNING_MONITORING_CONTEXT  =  "owningMCQName";
   public final static String IS_INTERNAL                =  "isInternal";

   /**
    * Name of the schema descriptor group. The three keys below belong to it.
    */
   public final static String SCHEMA_PROPERTIES =  "OMSchemaDescriptor";   //$NON-NLS-1$

   public static final String PHYSICAL_NAME = "physicalName";   //$NON-NLS-1$
   public static final String STRING_LENGTH = "stringLength";   //$NON-NLS-1$
   public static final String IS_INTER_STRING = "isInternationalString"; //$NON-NLS-1$

   /**
    * Name of the dashboard descriptor group.
    */
   public static final String DASHBOARD_PROPERTIES = "DashBoardDescriptor"; //$NON-NLS-1$
   public static final String RUNTIME_ELEMENT_KIND = "runtimeElementKind"; //$NON-NLS-1$
   public static final String PREDEFINED_ELEMENT_TYPE = "predefinedElementType"; //$NON-NLS-1$
   
   public static final String IS_TERMINATE_CASCADE = "isTerminateCascade"; //$NON-NLS-1$
   public static final String VERSION_NUMBER = "versionNumber"; //$NON-NLS-1$
      
   public static final String IS_HIDDEN = "isHidden"; //$NON-NLS-1$   

   //Attribute location information
   //Identifies the location of any source metric attributes, or the extension created to be able to identify the
   //location of the metric
   public static final String ATT_LOCATION_DESC = "AttributeLocation"; //$NON-NLS-1$
   /**
    * The three values below are the locations ATT_LOCATION_DESC can hold.
    */
   public static final String CBE_LOCATION = "CBE"; //$NON-NLS-1$
   public static final String EXTENDED_LOCATION = "ExtendedDataElement"; //$NON-NLS-1$
   public static final String CONTEXT_LOCATION = "ContextDataElement"; //$NON-NLS-1$   

   public static final String ACTIVITY = "activity"; //$NON-NLS-1$
}

package com.ibm.wbimonitor.multimodule;

/**
 * Constants defining the IDs of Help Contexts for the MultiModule wizard.
 */
public interface IContextIds
{
   /**
    * Each help context ID is the plugin ID, a dot and a page code. For example, the monitoring
    * context page is com.ibm.wbimonitor.multimodule.crtm0000. PLUGIN_ID repeats
    * Activator.PLUGIN_ID, so the two must change together.
    */
   public static final String COPYRIGHT =
      "Copyright Example Vendor 2009, 2011."; //$NON-NLS-1$

   /** 
    * The plugin ID 
    */
   public static final String PLUGIN_ID = "com.ibm.wbimonitor.multimodule"; //$NON-NLS-1$

   /**
    * The common prefix used for all help contexts
    */
   public static final String PREFIX_ID = PLUGIN_ID + "."; //$NON-NLS-1$

   /**
    * Context ID for the monitoring context page of the MultiModule Wizard.
    */
   public static final String MonitoringContextPage = PREFIX_ID + "crtm0000"; //$NON-NLS-1$

   /**
    * Context ID for the milestone context page of the MultiModule Wizard.
    */
   public static final String MilestoneContextPage = PREFIX_ID + "mile0000"; //$NON-NLS-1$

   /**
    * Context ID for the key bridging page of the MultiModule Wizard.
    */
   public static final String KeyBridgingPage = PREFIX_ID + "keyb0000"; //$NON-NLS-1$

   /**
    * Context ID for the key metric page of the MultiModule Wizard.
    */
   public static final String KeyMetricPage = PREFIX_ID + "crtk0000"; //$NON-NLS-1$

   /**
    * Context ID for the start/end page of the MultiModule Wizard.
    */
   public static final String StartEndPage = PREFIX_ID + "strt0000"; //$NON-NLS-1$

   /**
    * Context ID for the added items page of the MultiModule Wizard.
    */
   public static final String AddedItemsPage = PREFIX_ID + "addm0000"; //$NON-NLS-1$

   /**
    * Context ID for the KPI target page of the MultiModule Wizard.
    */
   public static final String KPITargetPage = PREFIX_ID + "kpit0000"; //$NON-NLS-1$
}

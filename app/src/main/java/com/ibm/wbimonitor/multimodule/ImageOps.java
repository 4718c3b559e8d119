/*
 * Defines the string keys that Activator uses to register and look up icons, and maps monitor
 * model objects to one of those keys. getImageKeyForMonitorObject tests the object against model
 * types in a fixed order and takes the key of the first match. Its result is meant to be passed to
 * Activator.getImage or getImageDescriptor, which resolve it against the registry filled in
 * initializeImageRegistry.
 */
package com.ibm.wbimonitor.multimodule;

import com.ibm.wbimonitor.xml.model.ext.EventGroup;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionAttributeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionType;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.RangeType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TargetValueType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;

/**
 * Defines operations for obtaining icons indicative of monitor objects.
 */
public abstract class ImageOps
{
   public static final String COPYRIGHT =
      "Copyright Example Vendor 2009, 2011."; //$NON-NLS-1$

   // Image keys used for retrieving registered images.
   public static final String IMG_ACTION = "action"; //$NON-NLS-1$
   /**
    * Each key's text only identifies a registry entry, so it must stay distinct from the other
    * keys. It must also be the same constant used in registerImage and in lookups.
    */
   public static final String IMG_WIZARD_BANNER = "wizard-banner"; //$NON-NLS-1$
   public static final String IMG_OBSERVATION_MODEL = "observation_model"; //$NON-NLS-1$
   public static final String IMG_MONITORING_CONTEXT = "monitoring_context"; //$NON-NLS-1$
   public static final String IMG_KPI = "KPI"; //$NON-NLS-1$
   public static final String IMG_KPI_TARGET = "kpi_target"; //$NON-NLS-1$
   public static final String IMG_KPI_THRESHOLD = "kpi_thresholds"; //$NON-NLS-1$
   public static final String IMG_IN_BOUND_EVENT = "in_bound_event"; //$NON-NLS-1$
   public static final String IMG_OUT_BOUND_EVENT = "outbound_event"; //$NON-NLS-1$
   public static final String IMG_KEY = "key"; //$NON-NLS-1$
   public static final String IMG_METRIC = "metric"; //$NON-NLS-1$
   public static final String IMG_TRIGGER = "trigger"; //$NON-NLS-1$
   public static final String IMG_COUNTER = "counter"; //$NON-NLS-1$
   public static final String IMG_STOPWATCH = "stopwatch"; //$NON-NLS-1$
   /**
    * Spaces in a key are allowed, because the registry treats the key as an opaque string.
    */
   public static final String IMG_EVENTGROUP = "EventGroup object"; //$NON-NLS-1$
   public static final String IMG_DMM_CUBE = "cube"; //$NON-NLS-1$
   public static final String IMG_DMM_MEASURE = "measure"; //$NON-NLS-1$
   /**
    * The key text is used as it stands. Changing it is enough to move both registration and
    * lookup, since both refer to this constant.
    */
   public static final String IMG_DMM_DIMENSION = "dimention"; //$NON-NLS-1$
   public static final String IMG_DMM_DIMENSION_ATTR = "dimension_attribute"; //$NON-NLS-1$
   public static final String IMG_EVENTPART = "EventPartType object"; //$NON-NLS-1$

   /**
    * Maps a monitor structure model object to its icon key.
    * 
    * @param object
    * @return icon key for passed in object.
    */
   public static String getImageKeyForMonitorObject(Object object)
   {
      // This default covers null and any unmatched object, because instanceof is false for null.
      // So the method never returns null.
      String imageKey = IMG_OBSERVATION_MODEL;
      // The first matching branch wins. An object that is an instance of several listed types gets
      // the key of the earliest test; for example, anything that is a MonitorType is never tested
      // as a MonitoringContextType.
      if (object instanceof MonitorType)
         imageKey = IMG_OBSERVATION_MODEL;
      else if (object instanceof MonitoringContextType)
         imageKey = IMG_MONITORING_CONTEXT;
      else if (object instanceof KPIContextType)
         imageKey = IMG_MONITORING_CONTEXT;
      else if (object instanceof KPIType)
         imageKey = IMG_KPI;
      else if (object instanceof TargetValueType)
         imageKey = IMG_KPI_TARGET;
      else if (object instanceof RangeType)
         imageKey = IMG_KPI_THRESHOLD;
      else if (object instanceof InboundEventType)
         imageKey = IMG_IN_BOUND_EVENT;
      else if (object instanceof OutboundEventType)
         imageKey = IMG_OUT_BOUND_EVENT;
      else if (object instanceof MetricType)
      {
         // Key metrics get the key icon and all other metrics get the metric icon. MapType below
         // shares the metric icon too.
         if (((MetricType) object).isIsPartOfKey())
            imageKey = IMG_KEY;
         else
            imageKey = IMG_METRIC;
      }
      else if (object instanceof MapType)
         imageKey = IMG_METRIC;
      else if (object instanceof TriggerType)
         imageKey = IMG_TRIGGER;
      else if (object instanceof CounterType)
         imageKey = IMG_COUNTER;
      else if (object instanceof StopwatchType)
         imageKey = IMG_STOPWATCH;
      else if (object instanceof EventGroup)
         imageKey = IMG_EVENTGROUP;
      else if (object instanceof CubeType)
         imageKey = IMG_DMM_CUBE;
      else if (object instanceof MeasureType)
         imageKey = IMG_DMM_MEASURE;
      else if (object instanceof DimensionType)
         imageKey = IMG_DMM_DIMENSION;
      else if (object instanceof DimensionAttributeType)
         imageKey = IMG_DMM_DIMENSION_ATTR;
      else if (object instanceof EventPartType)
         imageKey = IMG_EVENTPART;
      
      // The result is always one of the IMG_ constants above.
      return imageKey; // return matched key.
   }
}

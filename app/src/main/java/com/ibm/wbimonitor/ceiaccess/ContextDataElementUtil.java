package com.ibm.wbimonitor.ceiaccess;

import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.websphere.logging.WsLevel;

import java.util.List;
import java.util.logging.Logger;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.ContextDataElement;

/**
 * Helps handle the reading and writing of properties on the ContextDataElements
 * aspect of CBEs.
 */
public class ContextDataElementUtil
{
   public static final String COPYRIGHT = 
      "(C) Copyright IBM Corporation 2006.";
   
   /**
    * This logger has no resource bundle, so its messages are logged as literal text.
    */
   private static Logger logger = 
      Logger.getLogger(
                         ContextDataElementUtil.class.getName());

   private static final String LOGGER_NAME =
      ContextDataElementUtil.class.getName();

   /**
    * Gets a property from the CBE.  This is a convenience method
    * that allows developers to not worry about the specifics of how CBE
    * events are implemented using CEI.
    * This method acts on the contextData of the CBE.
    *
    * @param cbe the CBE event
    * @param propertyName the name of the property
    *
    * @return the value
    * @see CommonBaseEvent
    */
   public static String getContextDataElement(CommonBaseEvent cbe, final String propertyName)
   {
      if(logger.isLoggable(WsLevel.FINER) )
         logger.logp(WsLevel.FINER, LOGGER_NAME, "getContextDataElement(CommonBaseEvent cbe, String propertyName)", 
                     "Entry: propertyName=" + propertyName);
      // A null event yields null rather than an exception, the same result as a missing property.
      if(cbe == null)
      {
         if(logger.isLoggable(WsLevel.FINER) )
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getContextDataElement(CommonBaseEvent cbe, String propertyName)", 
                        "Exit.  cbe was null");
         return null;
      }

      // A null or empty name is treated like an absent property and returns null.
      if(propertyName == null || propertyName.equals(""))
      {
         if(logger.isLoggable(WsLevel.FINER) )
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getContextDataElement(CommonBaseEvent cbe, String propertyName)", "Exit. name was empty");
         return null;
      }
      else
      {  //get means that there should be only 1
         List contextData = cbe.getContextDataElements(propertyName);
         // An event with no element of this name returns null, with no Exit trace line.
         if(contextData.size() < 1)
            return null;
         else
         {
            //get the first of however many
            ContextDataElement cde = (ContextDataElement) contextData.get(0);
            
            // When an element has a context id, that id is returned and its context value is
            // ignored. The value is returned only when the id is null.
            String contextId = cde.getContextId();
            if(contextId != null)
            {
               if(logger.isLoggable(WsLevel.FINER) )
                  logger.logp(WsLevel.FINER, LOGGER_NAME, "getContextDataElement(CommonBaseEvent cbe, String propertyName)", 
                              "Exit. ret=" + StringUtil.stringify(contextId));
               return contextId;
            }
            else
            {
               String contextVal = cde.getContextValue();
               if(logger.isLoggable(WsLevel.FINER) )
                  logger.logp(WsLevel.FINER, LOGGER_NAME, "getContextDataElement(CommonBaseEvent cbe, String propertyName)", 
                              "Exit. ret=" + StringUtil.stringify(contextVal));
               return contextVal;
            }
         }
      }
   }
   
   /**
    * Sets a property on the CBE.  This is a convenience method
    * that allows developers to not worry about the specifics of how CBE
    * events are implemented using CEI.
    *
    * @param cbe the CBE event
    * @param propertyName the name of the property
    * @param value the value to set it to
    *
    * @see CommonBaseEvent
    */
   public static void setContextDataElement(CommonBaseEvent cbe, final String propertyName,
                                      final Object value) throws CEIAccessLayerException
   {
      if(logger.isLoggable(WsLevel.FINER) )
         logger.logp(WsLevel.FINER, LOGGER_NAME, "setContextDataElement(CommonBaseEvent cbe, String propertyName, Object value)", 
                     "Entry: propertyName=" + propertyName + " value=" + StringUtil.stringify(value));
      // A null event is silently ignored, and nothing is thrown.
      if(cbe == null)
      {
         if(logger.isLoggable(WsLevel.FINER) )
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setContextDataElement(CommonBaseEvent cbe, String propertyName, Object value)", 
                        "Exit.  cbe was null");
         return;
      }

      // An empty name returns without error. Otherwise only String values are stored, as elements
      // of type "string"; any other type throws CEIAccessLayerException.
      if(propertyName == null || propertyName.equals(""))
      {
         if(logger.isLoggable(WsLevel.FINER) )
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setContextDataElement(CommonBaseEvent cbe, String propertyName, Object value)", 
                        "Exit. names were empty");
         return;
      }
      else
      {  //set means that there should be only 1 with this name, but there
         //can be more than one.  Only one is added here.
         if(value instanceof String)
            cbe.addContextDataElementWithValue("string", propertyName, value + "");
         else
            throw new CEIAccessLayerException("ContextDataElements can only be set to Strings.  Not " + 
                                                    (value == null ? "null" : value.getClass().getName()));
      }      
   }   
}

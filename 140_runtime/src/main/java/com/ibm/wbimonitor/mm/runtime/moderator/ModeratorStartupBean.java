package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.moderator.ModeratorStartupBeanBase;

/**
 * This is the startup bean for this model.
 * It supplies the initializer environment reference and the model identity.
 */
public class ModeratorStartupBean extends ModeratorStartupBeanBase
{

   /** 
    * Standard copyright notice. 
    */
   public static final String COPYRIGHT =
      "(C) Copyright IBM Corporation 2005, 2006.";

   /**
    * Serialization version identifier.
    */
   private static final long serialVersionUID = -3814918651449051390L;

   /**
    * @see com.ibm.wbimonitor.server.moderator.ModeratorStartupBeanBase#getInitializerEnvRef()
    * 
    * @return the environment reference.
    */
   protected String getInitializerEnvRef()
   {
      // The base startup bean uses this name to reach the initialization bean, so the component
      // must declare a matching EJB reference.
      return "java:comp/env/ejb/Initializer";
   }

   /**
    * @see com.ibm.wbimonitor.server.moderator.ModeratorStartupBeanBase#getModelID()
    * 
    * @return the Model Identifier.
    */
   protected String getModelID()
   {
      // This must equal the model ID returned by InitializationBean.
      return "ProductDataExchangeMModel";
   }

   /**
    * @see com.ibm.wbimonitor.server.moderator.ModeratorStartupBeanBase#getModelVersion()
    * 
    * @return a long representing the Model Version
    */
   protected long getModelVersion()
   {
      // This must equal the version returned by InitializationBean, so that both beans identify
      // the same model version.
      return 20091027201113L;
   }
}

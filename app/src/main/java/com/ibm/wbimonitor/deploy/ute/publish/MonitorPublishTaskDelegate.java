package com.ibm.wbimonitor.deploy.ute.publish;

import java.util.List;

import org.eclipse.wst.server.core.IServer;
import org.eclipse.wst.server.core.model.PublishOperation;
import org.eclipse.wst.server.core.model.PublishTaskDelegate;

/**
 * 
 * This is the root publish task for all WAS models, used to initialize a class with
 * all the modules (e.g. EAR projects) we need to publish
 *
 */
public class MonitorPublishTaskDelegate extends PublishTaskDelegate {
   public final static String COPYRIGHT = "Copyright IBM Corporation 2014.";

   /**
    * Catch any model publish and initialize a class with list of modules.
    */
   @Override
   public PublishOperation[] getTasks(IServer server, int kind, List modules,
         List kindList) {
      // A new listener is added for every publish call, and it removes itself when the publish
      // finishes. Returning null adds no publish operations; all the work happens in the listener
      // after publishing.
      server.addPublishListener(new MonitorPublishListener(modules));
      //do the checking and configurations at the end of publish.
      return null;
   }

}

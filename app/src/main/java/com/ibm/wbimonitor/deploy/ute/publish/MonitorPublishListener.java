/*
 * Runs the monitor-specific deployment steps once a server publish has finished. For each module
 * array handed in at construction it loads the monitor model through ModelPublishUtils.getModel
 * and skips modules that have none. For the rest it checks that the target is a monitor WebSphere
 * server and that the EAR's generator version is supported, then uses RemotePublishTasks to
 * register missing event sources and to request create-new-instances mode, and finally restarts
 * the module. The listener removes itself in a finally block, so it handles exactly one publish.
 */
package com.ibm.wbimonitor.deploy.ute.publish;

import com.ibm.wbimonitor.deploy.ute.ServerUtils;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.utils.MMUtilities;
import com.ibm.ws.ast.st.common.core.internal.AbstractWASServer;

import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.wst.server.core.IModule;
import org.eclipse.wst.server.core.IPublishListener;
import org.eclipse.wst.server.core.IServer;

/**
 * 
 * Configures the event sources and consumption mode of each published model
 *
 */
public class MonitorPublishListener implements IPublishListener {
   public final static String COPYRIGHT = "Copyright IBM Corporation 2014.";

   /**
    * Each entry is one module path; the same array goes to the model lookup, the version checks
    * and restartModule.
    */
   private final List<IModule[]> modules;

   public MonitorPublishListener(List<IModule[]> modList) {
      this.modules = modList;
   }

   /**
    * The Publish has started, unused
    */
   @Override
   public void publishStarted(IServer server) {
      // do nothing
   }

   /**
    * The Publish has ended, run the publishing tasks
    */
   @Override
   public void publishFinished(IServer server, IStatus status) {
      // A single try wraps the whole loop, so the first WBMPublishException stops processing of
      // every module after it.
      try {
         for (IModule[] mod : modules) {
            MonitorType model = ModelPublishUtils.getModel(mod);
            // Modules without a loadable .mm model are skipped before any server check, so
            // ordinary modules never trigger the monitor-server errors.
            if (model == null) {
               continue;
            }

            if (!ServerUtils.isMonitorServer(server)) {
               throw new WBMPublishException("You can not deploy a monitor EAR to a non-monitor server");
            }

            // loadAdapter yields null when the server cannot be adapted to a WAS server, which the
            // next check turns into an error.
            AbstractWASServer wasServer = (AbstractWASServer) server
                  .loadAdapter(AbstractWASServer.class, null);
            if (wasServer == null) {
               throw new WBMPublishException("You can only publish this monitor project to a Websphere Application Server.");
            }

            // This call also throws when the module has no monResources.xml, so a model without
            // that file aborts the publish here.
            if (ModelPublishUtils.isGeneratorVersionOutOfSupport(mod)) {
               throw new WBMPublishException("This EAR version can not be published");
            }

            RemotePublishTasks publishTasks = new RemotePublishTasks(server);
            validateEventSources(publishTasks, model, mod);
            validateConsumptionMode(publishTasks, model, mod);

            // The module is restarted only if the server reports that a restart is possible;
            // otherwise it is left running as is.
            if (server.canRestartModule(mod, null).isOK()) {
               server.restartModule(mod, null);
            }
         }
      } catch (WBMPublishException e) {
         System.out.println("ERROR in class " + this.getClass().getName()
               + " : " + e.toString());
      } finally {
         /*
          * Should experiment to see if we really need to remove this everytime
          * a model is published
          */

         server.removePublishListener(this);
      }

   }

   /**
    * Make sure the monitor server has a registered event source for each CEI
    * event source in this model
    * 
    * @param publishTasks
    * @param model
    * @param mod
    * @throws WBMPublishException
    */
   private void validateEventSources(RemotePublishTasks publishTasks,
         MonitorType model, IModule[] mod) throws WBMPublishException {
      // The model ID and integer version together identify the deployed model in every remote call
      // below.
      String modelID = MMUtilities.getModelID(model);
      long versionDate = MMUtilities.getModelVersionInteger(model);
      List<String> mmEventSources = publishTasks.listMmEventSources(modelID,
            versionDate);
      List<String> ceiEventSources = publishTasks.listCeiEventSources();

      for (String e : ceiEventSources) {
         // See if the current CEI source is registered to this model
         System.out.println("Checking CEI event sources for modelID=" + modelID + " version=" + versionDate);
         // Only sources the model does not already have are registered; mmEventSources is fetched
         // once, before both loops.
         if (!mmEventSources.contains(e)) {
            publishTasks.registerEventSourceToMm(e, modelID, versionDate);
         }
      }
      // DEF sources are added only for newer generators; for example "8.5.0" and "8.0.x" skip this
      // block, while "8.5.5" enters it.
      if (ModelPublishUtils.isGeneratorVersion855OrHigher(mod)) {
         System.out.println("Model generator version is 855+, checking DEF event sources for modelID=" + modelID + " version=" + versionDate);
            List<String> defEventSources = publishTasks.listDefEventSources();
            for (String e : defEventSources) {
               if (!mmEventSources.contains(e)) {
                  publishTasks.registerEventSourceToMm(e, modelID, versionDate);
               }
            }
      }
      
   }

   private void validateConsumptionMode(RemotePublishTasks publishTasks,
         MonitorType model, IModule[] mod) throws WBMPublishException {
      // The result is unboxed, and the mode change is requested only when the model is not already
      // creating new instances.
      Boolean isModelInCreateNewInstancesMode = publishTasks
            .isModelInCreateNewInstancesState(
                  MMUtilities.getModelID(model),
                  MMUtilities.getModelVersionInteger(model));
      if (!isModelInCreateNewInstancesMode) {
         publishTasks.requestCreateNewInstancesConsumptionMode(
               MMUtilities.getModelID(model),
               MMUtilities.getModelVersionInteger(model));
      }
   }

}

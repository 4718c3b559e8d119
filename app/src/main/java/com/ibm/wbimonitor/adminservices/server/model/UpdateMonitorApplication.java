/*
 * Runs the "updateEar" target of the build.xml in the configured generation directory, in-process
 * through the Ant API. Build output goes to System.out and System.err at info level. Any exception
 * while reading or running the build is reported to FFDC and rethrown as AdminServicesException
 * code 204. Finer-level start and end messages bracket the work, and the end message is skipped on
 * failure.
 */
package com.ibm.wbimonitor.adminservices.server.model;

import com.ibm.wbimonitor.observationmgr.Configuration;
import com.ibm.wbimonitor.util.AdminServicesException;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.tools.ant.BuildLogger;
import org.apache.tools.ant.DefaultLogger;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;

/**
 * Updates the Monitor EAR file by running the Ant build file in the generation directory.
 * 
 */
public class UpdateMonitorApplication {
   private static Logger logger = Logger
         .getLogger(UpdateMonitorApplication.class.getName(), "com.ibm.wbimonitor.adminservices.server.i18n.admin");

   public static final String COPYRIGHT = "Licensed Material - Property of Example Corp. All rights reserved.";

   public void updateMonitorEar() throws AdminServicesException {
      if (logger.isLoggable(Level.FINER)) {
         logger.logp(Level.FINER, UpdateMonitorApplication.class.getSimpleName(), "updateMonitorEar()", //$NON-NLS-1$
               "Method Started"); //$NON-NLS-1$
      }

      try {
         // Connect a standard logger to the Ant build process
         BuildLogger buildLogger = new DefaultLogger();
         buildLogger.setMessageOutputLevel(Project.MSG_INFO);
         buildLogger.setOutputPrintStream(System.out);
         buildLogger.setErrorPrintStream(System.err);

         // Read in the build.xml file
         Configuration configuration = new Configuration();
         // A generation directory of "/gen" gives "/gen/build.xml" here.
         File buildFile = new File(configuration.getGenerationDir() + File.separator + "build.xml"); //$NON-NLS-1$
         Project p = new Project();
         // init() must come before configureProject so Ant's built-in tasks and types are defined
         // when the file is parsed.
         p.init();
         // The listener is attached before parsing, so parse-time messages also reach the console
         // logger.
         p.addBuildListener(buildLogger);
         // ant.file holds the build file's path, which Ant uses to resolve relative paths in it.
         p.setUserProperty("ant.file", buildFile.getAbsolutePath()); //$NON-NLS-1$
         ProjectHelper.configureProject(p, buildFile);

         // Execute the target that updates the EAR
         p.executeTarget("updateEar"); //$NON-NLS-1$
      } catch (Exception e) {
         FFDCFilter.processException(e, UpdateMonitorApplication.class.getName() + ".updateMonitorEar", "77", this);
         // A failed build target surfaces here too, since executeTarget throws on failure.
         throw new AdminServicesException(204, e);
      }
      if (logger.isLoggable(Level.FINER)) {
         logger.logp(Level.FINER, UpdateMonitorApplication.class.getSimpleName(), "updateMonitorEar()", //$NON-NLS-1$
               "Method Ended"); //$NON-NLS-1$
      }
   }
}

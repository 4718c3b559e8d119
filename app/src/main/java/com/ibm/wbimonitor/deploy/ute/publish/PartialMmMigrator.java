/*
 * Turns raw monitor model (.mm) bytes into a MonitorType object. It first loads the bytes directly
 * as an 8.5 model. On any failure it runs them through an XSL stylesheet from the migration core
 * bundle, trying the 6.1 stylesheet first and then the 8.0 one. Each migration reloads the
 * transformed bytes and rejects a result whose monitor has no id. That rejection is what moves a
 * wrong-stylesheet result on to the next attempt.
 */
package com.ibm.wbimonitor.deploy.ute.publish;

import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.utils.MMUtilities;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.resource.Resource;
import org.osgi.framework.Bundle;

/**
 * This will migrate some old MMs into 8.5 MMs
 * 
 *
 */
public class PartialMmMigrator {
   public final static String COPYRIGHT = "Copyright IBM Corporation 2014.";
   
   private static final Logger logger = Logger.getLogger(PartialMmMigrator.class.getName());
   
   /**
    * Both paths are resolved relative to the root of the com.ibm.wbimonitor.xml.migration.core
    * bundle.
    */
   private static final String XSL_61_TO_85 = "model/migration_6.1.xsl";
   private static final String XSL_80_TO_85 = "model/migration_8.0.xsl";
   
   /**
    * Loads the MM, migrating it from 6.1 or 8.0 to 8.5 if it is not an 8.5 MM
    * @param inMm
    * @return
    * @throws IOException
    * @throws TransformerException 
    */
   public static MonitorType convertToMm(byte[] inMm) throws IOException, TransformerException {
      // Any exception here counts as "not an 8.5 model", including a cast failure or an empty
      // contents list.
      try {
         Resource resource = MMUtilities.loadOM(inMm);
         DocumentRoot docRoot = (DocumentRoot) resource.getContents().get(0);
         MonitorType monType = docRoot.getMonitor();       
         return monType;
      } catch (Exception e) {
         System.out.println("mm is not an 85 mm, attempting to migrate 61 to 85");
         if (logger.isLoggable(Level.FINE)) {
            logger.logp(Level.FINE, PartialMmMigrator.class.getName(), "convertToMm", "Migrate: " + e);
         }
         try {
            // The catch below also takes the RuntimeException that migrate throws for a null id,
            // so a 6.1 transform that yields no id falls through to the 8.0 attempt.
            return migrate(inMm, new Path(XSL_61_TO_85));
         } catch (Exception e1) {
            System.out.println("mm was not a 61 mm, migrating 80 to 85");
            if (logger.isLoggable(Level.FINE)) {
               logger.logp(Level.FINE, PartialMmMigrator.class.getName(), "convertToMm", "Migrate: " + e1);
            }
            // Nothing catches a failure here, so it reaches the caller as the final outcome.
            return migrate(inMm, new Path(XSL_80_TO_85));
         }
      }
   }
   
   
   private static MonitorType migrate(byte[] inMm, Path xslPath) throws IOException, TransformerException {
      if (logger.isLoggable(Level.FINEST)) {
         // The level check avoids decoding the whole model into a string when FINEST logging is
         // off.
         logger.logp(Level.FINEST, PartialMmMigrator.class.getName(), "migrate", "Entry:\n" + new String(inMm, "UTF-8"));
      }
      TransformerFactory tFactory = TransformerFactory.newInstance();
      Bundle migrationCoreBundle = Platform.getBundle("com.ibm.wbimonitor.xml.migration.core");
      URL fileURL = FileLocator.find(migrationCoreBundle, xslPath, null);
      InputStream input = fileURL.openStream();
      Transformer transformer;
      try {
         Source src = new StreamSource(input);
         // The system id is set to a file URL so that relative references inside the stylesheet
         // resolve against its location.
         String filePath = FileLocator.toFileURL(fileURL).toString();
         src.setSystemId(filePath);
         transformer = tFactory.newTransformer(src);
      } finally {
         // The stylesheet stream is closed once it has been compiled, because the Transformer no
         // longer reads from it.
         input.close();
      }
        ByteArrayOutputStream outBytes = new ByteArrayOutputStream();

        transformer.transform(new StreamSource(new ByteArrayInputStream(inMm)), new StreamResult(outBytes));
        outBytes.close();
        byte[] tranformResult = outBytes.toByteArray();
        if (logger.isLoggable(Level.FINEST)) {
           logger.logp(Level.FINEST, PartialMmMigrator.class.getName(), "migrate", "Migrated\n" + new String(tranformResult, "UTF-8"));
        }
        // The migrated bytes go through the same loader as the direct 8.5 path.
        Resource resource = MMUtilities.loadOM(tranformResult);
        DocumentRoot docRoot = (DocumentRoot) resource.getContents().get(0);
        MonitorType monType = docRoot.getMonitor();
        // A null monitor id is taken to mean the stylesheet did not fit this model's version.
        if (monType.getId() == null) {
           throw new RuntimeException("Migration failed");
        }
        if (logger.isLoggable(Level.FINEST)) {
           logger.logp(Level.FINEST, PartialMmMigrator.class.getName(), "migrate", "Exit, migrated");
        }
        return monType;
   }
   
}

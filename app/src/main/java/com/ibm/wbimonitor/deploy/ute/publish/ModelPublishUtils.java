package com.ibm.wbimonitor.deploy.ute.publish;

import com.ibm.wbimonitor.deploy.base.EarProjectGenerator;
import com.ibm.wbimonitor.monresources.MonresourcesPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.wst.server.core.IModule;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 
 * Utilities used for publishing models to the monitor server
 *
 */
public class ModelPublishUtils {
   public final static String COPYRIGHT = "Copyright IBM Corporation 2014.";

   /**
    * 
    * Gets a EMF representation of the monitor model from some wst modules
    * 
    * @param modules
    * @return null if the modules don't contain a monitor model or the
    *         MonitorType object if the model is found
    */
   public static MonitorType getModel(IModule[] modules) {

      // Returns null both when no module holds an .mm file and when the file cannot be loaded or
      // migrated, so callers cannot tell the two cases apart.
      byte[] mmFile = getMmFileFromModule(modules);
      if (mmFile == null)
         return null;
      try {
         // convertToMm may migrate an older model format first; any exception from loading or
         // migrating ends here and becomes null.
         MonitorType monitoringModel = PartialMmMigrator.convertToMm(mmFile);
         if (monitoringModel != null) {
            return monitoringModel;
         }

      } catch (Exception e) {
         // The MM could not be converted
         return null;
      }
      return null;
   }

   /**
    * 
    * Find the MM file that this WST Project depends on
    * 
    * @param moduleInput
    * @return the contents of the MM file, or null if none was found
    */
   private static byte[] getMmFileFromModule(IModule[] moduleInput) {
      IModule[] modInput = moduleInput;

      // Modules are searched in order and the first .mm file found wins; a module without a
      // project ends the whole search with null.
      for (IModule t : modInput) {
         IProject project = t.getProject();

         if (project == null) {
            return null;
         }
         IResource mmFile = null;
         try {
            // Search all the files in the module for a mm file
            mmFile = searchForMm(project.members());

         } catch (CoreException e1) {
            return null;
         }

         InputStream mmInput = null;
         try {
            // A project with no .mm file moves on to the next module; the finally block then has
            // no stream to close.
            if (mmFile == null)
               continue;
            
            ByteArrayOutputStream bFile = new ByteArrayOutputStream();
            mmInput = ((IFile) mmFile).getContents();
            // writeToOutputStream closes both streams itself; the finally block only matters if
            // getContents or the copy throws first.
            writeToOutputStream(bFile, mmInput);
            return bFile.toByteArray();

         } catch (IOException e) {
            System.out.println("Exception while converting the MMFIle to a byte array : "
                  + e.toString());
            return null;
         } catch (CoreException e) {
            System.out.println("Exception while converting the MMFIle to a byte array : "
                  + e.toString());
            return null;
         } finally {
            if (mmInput != null) {
               try {
                  mmInput.close();
               } catch (IOException e) {
                  // ignore
               }
            }
         }
      }
      return null;
   }

   /**
    * Copies in 1024-byte chunks until read returns -1, then closes both streams, so neither can be
    * used afterwards. If read or write throws, neither stream is closed here.
    */
   public static void writeToOutputStream(OutputStream outfile,
         InputStream infile) throws IOException {
      byte data[] = new byte[1024];
      int count = -1;
      while ((count = infile.read(data, 0, 1024)) != -1) {
         outfile.write(data, 0, count);
      }
      infile.close();
      outfile.close();
   }

   /**
    * Find the MM file from a list of files
    * 
    * @param members
    *           An array of the project members to search for the MM file
    * @return the first MM file found, or null if there is none
    * @throws CoreException
    */
   private static IFile searchForMm(IResource[] members) throws CoreException {
      // Files at one level are checked before any subfolder is searched, so a shallower .mm file
      // is always preferred. The extension match is case-sensitive, and resource types other than
      // file and folder are ignored.
      List<IFolder> folderList = new ArrayList<IFolder>();
      for (IResource res : members) {
         switch (res.getType()) {
         case IResource.FILE:
            if ("mm".equals(res.getFileExtension())) {
               return (IFile) res;
            }
            break;
         case IResource.FOLDER:
            folderList.add((IFolder) res);
            break;
         }
      }
      // No MM file at this level, search the subfolders
      for (IFolder folder : folderList) {
         IFile mmFile = searchForMm(folder.members());
         if (mmFile != null) {
            return mmFile;
         }
      }
      return null;
   }

   /**
    * See if the EAR was made from an 8.5.5 generation or newer
    * 
    * @param modules
    * @return true if the generator version is 8.5.5 or higher
    * @throws WBMPublishException
    */
   public static Boolean isGeneratorVersion855OrHigher(IModule[] modules)
         throws WBMPublishException {

      IFile monResourcesFile = getMonResourcesFileFromModule(modules);
      if (monResourcesFile != null
            && monResourcesFile.exists()) {
         SAXParserFactory spf = SAXParserFactory.newInstance();
         // Namespace awareness is required, because VersionFinder matches on uri and localName,
         // which are only filled in when namespaces are processed.
         spf.setNamespaceAware(true);
         VersionFinder versionFinder = new VersionFinder();
         try {
            // External entities are turned off so parsing this file cannot read content from
            // outside it.
            spf.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
            spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
            SAXParser saxParser = spf.newSAXParser();
            saxParser.parse(monResourcesFile.getContents(true), versionFinder);
            String version = versionFinder.version;
            // Examples: "7.0.0", "8.0.1" and "8.5.0" give false; "8.5.5", "9.0" and "8.5" give
            // true. A missing version attribute leaves version null, and the resulting exception
            // is wrapped in WBMPublishException.
            if (version.startsWith("6") //$NON-NLS-1$
                  || version.startsWith("7") //$NON-NLS-1$
                  || version.startsWith("8.0") //$NON-NLS-1$
                  || version.equals("8.5.0")) {//$NON-NLS-1$
               return false;
            }
            return true;
         } catch (Exception e) {
            throw new WBMPublishException(e);
         }
      }
      throw new WBMPublishException("The project did not contain a monResources.xml file");
   }
   
   /**
    * See if the EAR was made from an out of support generation
    * 
    * @param modules
    * @return true if the generator version is out of support
    * @throws WBMPublishException
    */
   public static Boolean isGeneratorVersionOutOfSupport(IModule[] modules)
         throws WBMPublishException {

      IFile monResourcesFile = getMonResourcesFileFromModule(modules);
      if (monResourcesFile == null
            || !monResourcesFile.exists()) {
         throw new WBMPublishException("The project did not contain a monResources.xml file");
      } else {
         SAXParserFactory spf = SAXParserFactory.newInstance();
         spf.setNamespaceAware(true);
         VersionFinder versionFinder = new VersionFinder();
         try {
            spf.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
            spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
            SAXParser saxParser = spf.newSAXParser();
            saxParser.parse(monResourcesFile.getContents(true), versionFinder);
            String version = versionFinder.version;
            // Only versions starting with "6" count as out of support. For example, "6.2.0" gives
            // true and "7.0.0" gives false.
            if (version.startsWith("6")) {
               return true;
            } else {
               return false;
            }
         } catch (Exception e) {
            throw new WBMPublishException(e);
         }
      }
   }

   private static IFile getMonResourcesFileFromModule(IModule[] modInputs) {
      IModule[] modInput = modInputs;
      // getFile returns a handle whether or not the file exists, so the first module with a
      // project decides the result, and existence is checked by the callers.
      for (IModule t : modInput) {
         IProject project = t.getProject();

         if (project == null) {
            return null;
         }
         IFile monResourcesFile = project.getFile(EarProjectGenerator.MON_RESOURCES_FILE_PATH);

         if (monResourcesFile != null) {
            return monResourcesFile;
         }
      }

      return null;
   }

   private static final String monResourcesURI = "http://www.ibm.com/wbimonitor/monresources";
   private static final String monResourcesRootName = MonresourcesPackage.eINSTANCE.getDocumentRoot_MonitorWasResources().getName();
   private static final String monResourcesGeneratorVersion = MonresourcesPackage.eINSTANCE.getMonitorWasResources_GeneratorVersion().getName();
   /**
    * Records the generatorVersion attribute of the monresources root element. The attribute is
    * looked up with an empty namespace, so only an unqualified attribute matches, and version
    * stays null if it is absent.
    */
   private static class VersionFinder extends DefaultHandler {
      private String version;

      @Override
      public void startElement(String uri, String localName, String qName,
            Attributes attributes) throws SAXException {
         if (monResourcesURI.equals(uri) && monResourcesRootName.equals(localName)) {
            String generatorVersionString = attributes.getValue("", monResourcesGeneratorVersion);
            if (generatorVersionString == null) {
               return;
            }
            version = generatorVersionString;
         }
      }
   }
}

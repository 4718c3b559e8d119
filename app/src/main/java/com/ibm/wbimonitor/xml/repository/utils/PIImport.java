/*
 * Imports projects from a zip archive: the constructor opens it and records OK or the open error
 * in a status, runImport then performs the import without progress reporting, and getStatus
 * returns the latest outcome, so check it after both steps.
 */
package com.ibm.wbimonitor.xml.repository.utils;

import com.ibm.bpm.common.ui.projectImport.ImportProjectsFromZipOperation;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.Collection;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;

public class PIImport {
   public static final String COPYRIGHT = "Copyright IBM Corporation 2008, 2010."; //$NON-NLS-1$
   
   /**
    * Stays null when the zip could not be opened.
    */
   private ImportProjectsFromZipOperation PIIO;
   
   private IStatus status;

   /**
    * Constructor. On failure to open the zip, the error is kept in the status.
    * @param file
    */
   public PIImport(File file) {

      try {
         PIIO = new ImportProjectsFromZipOperation(file);
         status = Status.OK_STATUS;
      } catch (IOException e) {
         status = new Status(Status.ERROR, "com.ibm.wbimonitor.repository", e.getMessage(), e); //$NON-NLS-1$
         e.printStackTrace();
      }
   }
   
   public Collection<String> getProjectNames(){
      return PIIO.getProjectsInZip();
   }

   public void runImport(){
      try {
         // Skipping the run here keeps the open error already recorded in the status.
         if (PIIO == null)
            return;
         
         PIIO.run(new NullProgressMonitor());
         
      } catch (InvocationTargetException e) {
         e.printStackTrace();
         // Uses the wrapped cause so the status points at the import failure itself, not the
         // invocation wrapper.
         status = new Status(Status.ERROR, "com.ibm.wbimonitor.repository", e.getMessage(), e.getTargetException() ); //$NON-NLS-1$
      } catch (InterruptedException e) {
      }
   }
   
   public IStatus getStatus() {
      return status;
   }

}

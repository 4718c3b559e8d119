package com.ibm.wbimonitor.xml.model.mm.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xmi.XMLLoad;
import org.eclipse.emf.ecore.xmi.XMLSave;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

public class MmResourceImpl extends XMLResourceImpl {

   private Map lineNumbers = null;

   /**
    * Creates a resource for the given URI.
    */
   public MmResourceImpl(URI uri) {
      super(uri);

      // Entries stay until the next load clears them.
      lineNumbers = new HashMap();
   }

   /**
    * For loading
    */
   protected XMLLoad createXMLLoad() {
      // Loading and saving both use a helper bound to this resource.
      return new MmXMLLoadImpl(new MmXMLHelperImpl(this));
   }

   /**
    * For saving
    */
   protected XMLSave createXMLSave() {
      return new MmXMLSaveImpl(new MmXMLHelperImpl(this));
   }

   /**
    * Given an EMF object, get the line number for that object when it was loaded.
    * 
    * @return the line number, or -1 if none was registered
    */
   public int getLineNumber(EObject object) {
      int result = -1;
      Object obj = lineNumbers.get(object);
      if (obj instanceof Integer) {
         result = ((Integer) obj).intValue();
      }

      return result;
   }

   /**
    * Register an EMF object and it's line number as it was loaded.
    */
   protected void registerLineNumebr(EObject object, int line) {
      // Null objects and lines below 1 are skipped, so -1 from getLineNumber always means not
      // registered.
      if (object != null && line > 0) {
         lineNumbers.put(object, new Integer(line));
      }
   }

   @Override
   public void doLoad(InputStream inputStream, Map options) throws IOException {
      // Cleared first so a reload keeps no entries for objects from earlier contents.
      lineNumbers.clear();

      super.doLoad(inputStream, options);
   }
}

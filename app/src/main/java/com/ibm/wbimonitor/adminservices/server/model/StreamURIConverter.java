package com.ibm.wbimonitor.adminservices.server.model;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.impl.URIConverterImpl;

/**
 * For media resources, all URI references will be set to use an EMF URIConverter. An EMF URIConverter converts URI
 * references into input and output streams from where to read or write contents for this resource. This class is an
 * EMF URIConverter for streams. With respect to streams, a media resource can be thought of as a wrapper around the
 * input and output streams. This class will be used to convert the URI into an input or output stream in this case.
 * 
 */
public class StreamURIConverter extends URIConverterImpl {
   public static final String COPYRIGHT = "Licensed Material - Property of Example Corp. All rights reserved.";

   private InputStream fInput;

   private OutputStream fOutput;

   /**
    * Sets the input stream returned by this converter.
    * 
    * @param input
    *           The InputStream that shall be returned by this converter when reading an object.
    */
   public void setInputStream(InputStream input) {
      if (input == null) {
         throw new IllegalStateException("InputStream can't be null"); //$NON-NLS-1$
      }
      this.fInput = input;
   }

   /**
    * Sets the output stream returned by this converter.
    * 
    * @param output
    *           The OutputStream that shall be returned by this converter when writing an object.
    */
   public void setOutputStream(OutputStream output) {
      if (output == null) {
         throw new IllegalStateException("OutputStream can't be null"); //$NON-NLS-1$
      }
      this.fOutput = output;
   }

   /**
    * Returns the same URI
    */
   @Override
   public org.eclipse.emf.common.util.URI normalize(org.eclipse.emf.common.util.URI uri) {
      // No mapping is applied, so any URI passes through unchanged.
      return uri;
   }

   /**
    * Returns the InputStream that was set with setInputStream
    * 
    * @see org.eclipse.emf.ecore.resource.URIConverter#createInputStream(URI)
    */
   @Override
   public InputStream createInputStream(org.eclipse.emf.common.util.URI uri) throws IOException {
      // The uri is ignored, so every read gets this same stream, or null if setInputStream was
      // never called. The converter neither opens nor closes it; the caller owns it.
      return fInput;
   }

   /**
    * Returns the OutputStream that was set with setOutputStream
    * 
    * @see org.eclipse.emf.ecore.resource.URIConverter#createOutputStream(URI)
    */
   @Override
   public OutputStream createOutputStream(org.eclipse.emf.common.util.URI uri) throws IOException {
      // Same rule as for input: one shared stream for any uri, null until setOutputStream is
      // called, closing left to the caller.
      return fOutput;
   }
}

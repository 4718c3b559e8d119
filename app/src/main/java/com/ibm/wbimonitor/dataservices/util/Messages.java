package com.ibm.wbimonitor.dataservices.util;

import com.ibm.ws.ffdc.FFDCFilter;

import java.util.ArrayList;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Represents the messages for the logging module.
 *
 */
 
public class Messages {
	private static final String COPYRIGHT = "(C) Copyright Example Vendor 2005."; //$NON-NLS-1$
	
	/**
	 * Stores the complete set of ResourceBundles.
	 */
	private static ArrayList AvailableResourceBundles = new ArrayList();
	
	/**
	 * Stores the index of the default WBIDS ResourceBundle. The
	 * default WBIDS ResourceBundle is used only if no ResourceBundle
	 * is specified.
	 */
	private static int default_resource_bundle_id = -1;

	/**
	 * Stores the current ResourceBundle. This ResourceBundle is used
	 * when no ResourceBundle index is passed.
	 */
	private static ResourceBundle CurrentResourceBundle = null;
	
	/**
	 * This is the index of the ResourceBundle that is used to retrieve the
	 * message id CWMDS0000E. This message id is used to report errors to the user.
	 * If that fails, then a raw, unformatted message is reported to the end
	 * user.
	 */
	private static int initial_resource_bundle_id = -1;
	
	/**
	 * This is the index of the current resource bundle.
	 * The current resource bundle is set by setDefaultBundle, or by
	 * the first call to addBundle.
	 */
	private static int current_resource_bundle_id = -1;

	/**
	 * Make the ResourceBundle with the passed index the default and
	 * current ResourceBundle.
	 * 
	 * @param bundle_id the index of the ResourceBundle to use when getString() is called
	 * 
	 * @throws IllegalArgumentException if the passed in index is out of range
	 */
	public static void setDefaultBundle(int bundle_id) 
	          throws IllegalArgumentException {
		// The id must come from addBundle. The default and the current bundle are always set
		// together here, so afterwards they name the same bundle.
		if ( bundle_id < 0 || bundle_id >= AvailableResourceBundles.size() ) {
			throw new IllegalArgumentException();
		} else {
			default_resource_bundle_id = bundle_id;
			CurrentResourceBundle = 
				(ResourceBundle)AvailableResourceBundles.get(default_resource_bundle_id); 
			current_resource_bundle_id = default_resource_bundle_id;	
		}
	}
	
	/**
	 * Add a ResourceBundle with resources that need to be loaded, and 
	 * manage the loading of that bundle.
	 * 
	 * NOTE:  The method that adds the bundle registers it to be the 
	 *        bundle that is used in future calls to the getString method.
	 * 
	 * @param bundleName The name of the ResourceBundle to be registered.
	 * 
	 * @return the resource bundle id
	 * 
	 * @throws IllegalArgumentException if the name is null or the bundle cannot be loaded
	 */	
	public static int setDefaultBundle(String bundleName) 
	          throws IllegalArgumentException {
		// Adding first and then switching makes the new bundle current even when an earlier
		// addBundle already set the current bundle.
		int rbId = -1;
		rbId = addBundle(bundleName);
		setDefaultBundle(rbId);
		return rbId;         
	}
	

	/**
	 * Add a ResourceBundle with resources that need to be loaded, and 
	 * manage the loading of that bundle.
	 * 
	 * @param bundleName The name of the ResourceBundle to be registered.
	 * 
	 * @return the resource bundle id
	 * 
	 * @throws IllegalArgumentException if the name is null or the bundle cannot be loaded
	 */	
	public static int addBundle(String bundleName) 
	          throws IllegalArgumentException {
		ResourceBundle rb = null;
		int rbId = -1;
		
		if ( bundleName == null ) {
			throw new IllegalArgumentException();
		}
		try {
			// Any load failure, such as a MissingResourceException for an unknown name, is
			// rethrown below as IllegalArgumentException. Nothing is added to the list in that
			// case.
			rb = ResourceBundle.getBundle(bundleName);
			AvailableResourceBundles.add(rb);
			// indexOf returns the first match. If this same instance was added before, the earlier
			// id is returned while the list still grows by one.
			rbId = AvailableResourceBundles.indexOf(rb);
			
			// Only the first bundle ever added becomes current and default. Later calls leave both
			// unchanged unless setDefaultBundle is called.
			if ( CurrentResourceBundle == null ) {
				CurrentResourceBundle = rb;
			}
			
			if ( current_resource_bundle_id == -1 ) {
				current_resource_bundle_id = rbId;
			}
			
			if ( default_resource_bundle_id == -1 ) {
				default_resource_bundle_id = rbId;
			}
				
		} catch (Exception e) {
			FFDCFilter.processException(e,"com.ibm.wbimonitor.dataservices.util.Messages.addBundle","125");
			e.printStackTrace();
			throw new IllegalArgumentException(e.getMessage()
           ) ;
		}
		return rbId;         
	}
	
	/**
	 * Retrieve a String from the current resource bundle.
	 * 
	 * 
	 * @param key An address into the current ResourceBundle pointing 
	 *        to the desired String.
	 * 
	 * @return the key followed by the String associated with key from the
     * current resource bundle. If the key is not found, a CWMDS0000E
     * message naming the key is returned.
	 */
	public static String getString(String key) 
  		          throws IllegalArgumentException {
  	  
  	  String results = null;
	  
	  // While this stays -1, the fallback lookup below is given an out-of-range id. The
	  // IllegalArgumentException that follows is absorbed by the inner catch, which returns the
	  // hard-coded text.
	  if ( initial_resource_bundle_id == -1 ) {
	      registerInitialResourceBundle();
      } 
      	  
  	  try {
      	// Requires at least one bundle to have been added, since CurrentResourceBundle is null
      	// before that. Only MissingResourceException leads to the fallback. Result is the key, a
      	// space, then the text, e.g. "CWMDS0006E " followed by the bundle string.
      	results = new StringBuffer().append(key).append(" ").append(CurrentResourceBundle.getString(key)).toString();
  	  } catch(MissingResourceException e) {
  	    FFDCFilter.processException(e,"com.ibm.wbimonitor.dataservices.util.Messages.getString","155");
  	    /****************************************************/
  	    /* We will take a 2 stage execution path here.      */
  	    /* The first stage will try to get the CWMDS0000E   */
  	    /* message from the initial resource bundle, with   */
  	    /* the missing key as its argument. If that fails,  */
  	    /* then we will just return a hard coded message of */
  	    /* "CWMDS0000E" with the message key passed in to   */
  	    /* this method.                                     */
  	    /****************************************************/
  	    try {
  	    	// The missing key becomes the argument of CWMDS0000E, so the caller can still see
  	    	// which identifier failed.
  	    	results = getFormattedString(initial_resource_bundle_id, "CWMDS0000E", key);
  	    } catch (Exception e1) {
  	    	FFDCFilter.processException(e1,"com.ibm.wbimonitor.dataservices.util.Messages.getString","161");
  	    	// This text must not depend on any bundle, because it is the last resort when no
  	    	// bundle can supply CWMDS0000E.
  	    	results = "CWMDS0000E No message text found for message identifier " + key + ".";
		}
  	    
  	  }
	    
  	  return results;
  	}

	
	/**
	 * Retrieve a String from the resource bundle with the given index.
	 * 
	 * 
	 * @param bundle_id The index of the bundle to be used on the call.
	 * 
	 * @param key An address into the ResourceBundle pointing 
	 *        to the desired String.
	 * 
	 * @return the key followed by the String associated with key from the
     * resource bundle. If the key is not found, a CWMDS0000E message
     * naming the key is returned.
	 * 
	 * @throws IllegalArgumentException if the key is null or the index is out of range
	 */
	public static String getString(int bundle_id,
			                       String key)
                 throws IllegalArgumentException {
		if ( bundle_id < 0 || bundle_id >= AvailableResourceBundles.size() ) {
			throw new IllegalArgumentException();
		}
		
		if ( key == null ) {
			throw new IllegalArgumentException();
		}

		if ( initial_resource_bundle_id == -1 ) {
		    registerInitialResourceBundle();
        } 			
		
		String results = null;
   	  
		try {
  	    	// Unlike the key-only form, the id and the key are checked up front. An out-of-range
  	    	// id is therefore never treated as a missing message.
  	    	results = new StringBuffer().append(key).append(" ").append(((ResourceBundle)AvailableResourceBundles.get(bundle_id)).getString(key)).toString();		
		} catch(MissingResourceException e) {
	    	FFDCFilter.processException(e, "com.ibm.wbimonitor.dataservices.util.Messages.getString", "198");
	  	    /****************************************************/
	  	    /* We will take a 2 stage execution path here.      */
	  	    /* The first stage will try to get the CWMDS0000E   */
	  	    /* message from the initial resource bundle, with   */
	  	    /* the missing key as its argument. If that fails,  */
	  	    /* a hard coded message is returned.                */
	  	    /****************************************************/
			try {
    	    	results = getFormattedString(initial_resource_bundle_id, "CWMDS0000E", key);
			} catch(Exception e1) {
	        		FFDCFilter.processException(e1,"com.ibm.wbimonitor.dataservices.util.Messages.getString","204");
	        		results = "CWMDS0000E No message text found for message identifier " + key + ".";
	    	    }
	     	}		
      	  
      	  return results;
     	}			
	
	public static String getFormattedString(int bundle_id,
			String key,
			Object arg)
             throws IllegalArgumentException {
		if ( bundle_id < 0 || bundle_id >= AvailableResourceBundles.size() ) {
			throw new IllegalArgumentException();
		}

		if ( key == null ) {
			throw new IllegalArgumentException();
		}

		if ( initial_resource_bundle_id == -1 ) {
	        registerInitialResourceBundle();
	    } 	
		
		/*****************************************************************/
		/* Build up the output message using the following:              */
		/*****************************************************************/
		String results = null;
		String msg = null;
		Object niarg[] = null;

		try {
			msg = new StringBuffer().append(key).append(" ").append(((ResourceBundle)AvailableResourceBundles.get(bundle_id)).getString(key)).toString();		
			if ( arg != null ) {
				// A null argument is replaced by an empty string, so the placeholder is filled
				// with "" and never left empty.
				niarg = new Object[] {arg};
			} else {
				niarg = new Object[] {""};
			}
  	    	results = StringUtils.formatMessage(msg,niarg);
		} catch(MissingResourceException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dataservices.util.Messages.getFormattedString", "237");
			// This check ends the recursion. In the call below bundle_id equals the initial id, so
			// a CWMDS0000E missing from that bundle returns the hard-coded text and does not
			// recurse again.
			if ( initial_resource_bundle_id == bundle_id ) {
				results = "CWMDS0000E No message text found for message identifier " + (("CWMDS0000E".equals(key) && arg != null) ? arg : key) + ".";
			} else {
				/*****************************************************************/
				/* attempt to go get the message resource using the initial      */
				/* resource bundle.                                              */
				/*****************************************************************/
				results = getFormattedString(initial_resource_bundle_id, "CWMDS0000E", key);
			}
			
		}
		
		return results;

	}	
	
	
	
	/**
	 * A formatted String is retrieved from the current resource bundle then 
	 * filled with user information via formatMessage. The message is
	 * prefixed with the key into the resource bundle (the message number).  
	 * 
	 * @param key The address into the current ResourceBundle where
	 *            the desired String is located.
	 * 
	 * @param arg An Object to fill the desired message with.
	 * 
	 * @return the formatted String.  If the key is not found, a
	 * CWMDS0000E message naming the key is returned.
	 *    
	 *  @throws IllegalArgumentException if the key passed in is null
	 */
	public static String getFormattedString(String key, 
			                                Object arg) 
	                        throws IllegalArgumentException {
		  if ( key == null ) {
			throw new IllegalArgumentException();
		  }

		  if ( initial_resource_bundle_id == -1 ) {
            registerInitialResourceBundle();
          } 	
		  
		  String results = null;
		  String msg = null;
		  Object niarg[] = null;
  	  
		  try {
			// The key is put in front of the bundle text before formatting, so the pattern handed
			// to formatMessage starts with the message number.
			msg = new StringBuffer().append(key).append(" ").append(CurrentResourceBundle.getString(key)).toString();
			if ( arg != null ) {
				niarg = new Object[] {arg};
			} else {
				niarg = new Object[] {""};
			}
  	    	results = StringUtils.formatMessage(msg,niarg);
  	  } catch(MissingResourceException e) {
  	    FFDCFilter.processException(e, "com.ibm.wbimonitor.dataservices.util.Messages.getFormattedString", "266");
  	    /****************************************************/
  	    /* We will take a 2 stage execution path here.      */
  	    /* The first stage will try to get the CWMDS0000E   */
  	    /* message from the initial resource bundle, with   */
  	    /* the missing key as its argument. If that fails,  */
  	    /* a hard coded message is returned.                */
  	    /****************************************************/
    	    try {
      			results = getFormattedString(initial_resource_bundle_id, "CWMDS0000E", key);
    	    } catch(Exception e1) {
    	    	FFDCFilter.processException(e1, "com.ibm.wbimonitor.dataservices.util.Messages.getFormattedString", "272");
    	    	results = "CWMDS0000E No message text found for message identifier " + key + ".";
    	    }
    	  }  
  	  
      return results;
	}
	
	 /**
     * A formatted String is retrieved from the current resource bundle then 
     * filled with user information via formatMessage. The message is
     * prefixed with the key into the resource bundle (the message number).  
     * 
     * @param key The address into the current ResourceBundle where
     *            the desired String is located.
     * 
     * @param args String[] to fill the desired message with.
     * 
     * @return the formatted String.  If the key is not found, a
     * CWMDS0000E message naming the key is returned.
     *    
     *  @throws IllegalArgumentException if the key passed in is null
     */
    public static String getFormattedString(String key, 
                                            String[] args) 
                    throws IllegalArgumentException {
          if ( key == null ) {
            throw new IllegalArgumentException();
          }

          if ( initial_resource_bundle_id == -1 ) {
            registerInitialResourceBundle();
          } 
          
          String results = null;
          String msg = null;
      
          try {
            // The args are passed to formatMessage as given, with no null substitution, unlike the
            // single-Object form.
            msg = new StringBuffer().append(key).append(" ").append(CurrentResourceBundle.getString(key)).toString();
            results = StringUtils.formatMessage(msg,args);
          } catch(MissingResourceException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.dataservices.util.Messages.getFormattedString", "296");
            /****************************************************/
            /* We will take a 2 stage execution path here.      */
            /* The first stage will try to get the CWMDS0000E   */
            /* message from the initial resource bundle, with   */
            /* the missing key as its argument. If that fails,  */
            /* a hard coded message is returned.                */
            /****************************************************/
                try {
                  results = getFormattedString(initial_resource_bundle_id, "CWMDS0000E", key);
                } catch(Exception e1) {
                  FFDCFilter.processException(e1, "com.ibm.wbimonitor.dataservices.util.Messages.getFormattedString", "302");
                  results = "CWMDS0000E No message text found for message identifier " + key + ".";
                }
              }  
          
          return results;
    }
    
    public static String getFormattedString(int bundle_id,
            String key,
            String[] args)
     throws IllegalArgumentException {

          if ( key == null ) {
            throw new IllegalArgumentException();
          }

          if ( initial_resource_bundle_id == -1 ) {
            registerInitialResourceBundle();
          } 	
    
          /*****************************************************************/
          /* Build up the output message using the following:              */
          /*****************************************************************/
          String results = null;
          String msg = null;
           
          /*****************************************************************/
          /* if bundle_id does not exist, an exception will be thrown.     */
          /*****************************************************************/

          try {
            // No range check is made on bundle_id in this overload. An out-of-range id raises
            // IndexOutOfBoundsException, which the MissingResourceException handler below does not
            // catch.
            msg = new StringBuffer().append(key).append(" ").append(((ResourceBundle)AvailableResourceBundles.get(bundle_id)).getString(key)).toString();
            results = StringUtils.formatMessage(msg,args);
          } catch(MissingResourceException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.dataservices.util.Messages.getFormattedString", "326");
            /*****************************************************************/
            /* it did not work, so use the message key in the CWMDS0000E     */
            /* message, or in the hard coded message if that fails too       */
            /*****************************************************************/
            try {
                  results = getFormattedString(initial_resource_bundle_id, "CWMDS0000E", key);
                } catch(Exception e1) {
                  FFDCFilter.processException(e1, "com.ibm.wbimonitor.dataservices.util.Messages.getFormattedString", "332");
                  results = "CWMDS0000E No message text found for message identifier " + key + ".";
                }
          }

          return results;
    }
    
    private static boolean registerInitialResourceBundle() {
        initial_resource_bundle_id = addBundle("com.ibm.wbimonitor.dataservices.DataServicesMessages");
        return true;
    }
	
}

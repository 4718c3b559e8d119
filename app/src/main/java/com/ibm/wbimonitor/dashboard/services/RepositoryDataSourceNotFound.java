package com.ibm.wbimonitor.dashboard.services;

/**
 * Signals that the designated repository data source could not be found.
 * 
 * @see ConfigurationManager
 */
public class RepositoryDataSourceNotFound extends RepositoryNotInitializedException
{
   /**
    * As a subclass of RepositoryNotInitializedException, this is caught by any handler for the
    * superclass. A catch clause for this class must come before one for the superclass, or the
    * code will not compile.
    */
   public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 "
                                        + "(c) Copyright IBM Corp. 2005, 2006. All rights reserved.  US "
                                        + "Government Users Restricted Rights - Use, duplication or disclosure "
                                        + "restricted by GSA ADP Schedule Contract with IBM Corp.";
   /**
    * Creates a new RepositoryDataSourceNotFound object.
    */
   public RepositoryDataSourceNotFound()
   {
      super();  
   }
   
   /**
    * Create a new RepositoryDataSourceNotFound object.
    * 
    * @param message the detail message
    */
   public RepositoryDataSourceNotFound(String message)
   {
      super(message);
   }

   /**
    * Create a new RepositoryDataSourceNotFound object.
    * 
    * @param message the detail message
    * @param cause the cause of this exception
    */
   public RepositoryDataSourceNotFound(String message, Throwable cause)
   {
      super(message, cause);
   }

   /**
    * Create a new RepositoryDataSourceNotFound object.
    * 
    * @param cause the cause of this exception
    */
   public RepositoryDataSourceNotFound(Throwable cause)
   {
      super(cause);
   }      
}

/*
 * Holds a path expression with its CMP form, a parent flag and an optional target context. All
 * four values can be changed through setters after construction, and setPathExpr replaces both
 * path strings in one call.
 */
package com.ibm.wbimonitor.observationmgr.buildtime.converter;

public class IOMPathExpr
{
   public final static String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM "
      + "Corp. 2005. All rights reserved.  US Government Users Restricted Rights "
      + "- Use, duplication or disclosure restricted by GSA ADP Schedule "
      + "Contract with IBM Corp."; //$NON-NLS-1$

   private String fPathExpr;
   private String fCMPPathExpr;
   private boolean fIsParent;
   /**
    * Stays null when the three-argument constructor is used, until setToContext is called.
    */
   private IOMContext fToContext;
   
   public IOMPathExpr(String pathExpr, String cmpPathExpr, boolean isParent)
   {
      fPathExpr = pathExpr;
      fCMPPathExpr = cmpPathExpr;
      fIsParent = isParent;
   }
   
   public IOMPathExpr(String pathExpr, String cmpPathExpr, boolean isParent, IOMContext toContext)
   {
      // Delegates to the three-argument constructor for the shared fields, then records the target
      // context.
      this(pathExpr, cmpPathExpr, isParent);
      fToContext = toContext;
   }
   
   public String getPathExpr()
   {
      return fPathExpr;
   }
   
   public String getCMPPathExpr()
   {
      return fCMPPathExpr;      
   }
   
   /**
    * Both strings are set together so the plain and CMP forms of the path cannot be updated one
    * without the other.
    */
   public void setPathExpr(String pathExpr, String cmpPathExpr)
   {
      fPathExpr = pathExpr;
      fCMPPathExpr = cmpPathExpr;
   }
   
   public boolean isParent()
   {
      return fIsParent;
   }
   
   public void setIsParent(boolean isParent)
   {
      fIsParent = isParent;
   }
   
   public IOMContext getToContext()
   {
      return fToContext;
   }
   
   public void setToContext(IOMContext context)
   {
      fToContext = context;
   }
}

/*
 * Holds one item's process qualified name, process id, type and two durations. The constructor
 * sets all five fields and the public getters read them. The package-private setters mean only
 * code in this same package can change a value after construction.
 */
package com.ibm.wbimonitor.dashboard.services;

public class ItemInfo
{
   public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 "
                                        + "(c) Copyright IBM Corp. 2005, 2006. All rights reserved.  US "
                                        + "Government Users Restricted Rights - Use, duplication or disclosure "
                                        + "restricted by GSA ADP Schedule Contract with IBM Corp.";
   
   /**
    * None of the fields are checked, so a null string or a negative or zero duration is stored and
    * returned unchanged.
    */
   private String fProcessQName;
   private String fProcessId;
   private String fType;
   private long fElapsedDuration;
   private long fWorkingDuration;
   
   public ItemInfo(
         String processQName, 
         String processId, 
         String type, 
         long elapsedDuration, 
         long workingDuration)
   {
      fProcessQName     = processQName;
      fProcessId        = processId;
      fType             = type;
      fElapsedDuration  = elapsedDuration;
      fWorkingDuration  = workingDuration;
   }
   
   /**
    * Setters have no access modifier, so callers outside this package can only read an instance.
    */
   void setProcessQName(String name)
   {
      fProcessQName = name;   
   }
   
   public String getProcessQName()
   {
      return fProcessQName;
   }
   
   void setProcessId(String id)
   {
      fProcessId = id;   
   }
   
   public String getProcessId()
   {
      return fProcessId;  
   }
   
   void setElapsedDuration(long dur)
   {
      fElapsedDuration = dur;
   }
   
   public long getElapsedDuration()
   {
      return fElapsedDuration;   
   }
   
   void setWorkingDuration(long dur)
   {
      fWorkingDuration = dur;
   }
   
   public long getWorkingDuration()
   {
      return fWorkingDuration;   
   }
   
   void setType(String type)
   {
      fType = type;
   }
   
   public String getType()
   {
      return fType;   
   }
}

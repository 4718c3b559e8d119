/*
 * Models a timer owned by a context and tracks the maps it triggers and the maps it owns, each in
 * its own list in the order added. The TimerDefinition constructor records the timer's type and
 * three physical names from OMConverter, with the prefixes "T1_", "T2_" and "T3_". These are read
 * through getSqlName, getAccSqlName and getCounterSqlName. The class serves as both an input and
 * an output slot.
 */
package com.ibm.wbimonitor.observationmgr.buildtime.converter;

import com.ibm.btools.bom.model.artifacts.Type;
import com.ibm.btools.bom.model.observation.TimerDefinition;
import com.ibm.wbimonitor.observationmgr.buildtime.cmpgenerator.CMPHelper;

import java.util.ArrayList;
import java.util.List;

public class IOMTimer
   extends IOMElement
   implements IOMInputSlot, IOMOutputSlot
{
   public final static String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM "
      + "Corp. 2005. All rights reserved.  US Government Users Restricted Rights "
      + "- Use, duplication or disclosure restricted by GSA ADP Schedule "
      + "Contract with IBM Corp."; //$NON-NLS-1$

   private ArrayList fTriggeredMaps = new ArrayList();
   private List fOwnedMaps = new ArrayList();
   private IOMContext fContext;
   private Type fType;
   /**
    * Defaults to false and changes only through setIsAccumulated.
    */
   private boolean fIsAccumulated;
   private String fSqlName;
   private String fAccSqlName;
   private String fCounterSqlName;

   /**
    * Leaves the type and all three SQL names null; only the TimerDefinition constructor sets them.
    */
   public IOMTimer(String name, String javaName)
   {
      // The stored Java name is the result of CMPHelper.getFunctionName, not the raw argument.
      super(name, CMPHelper.getFunctionName(javaName) );
   }

   IOMTimer(TimerDefinition timer, String javaName )
   {
      this(timer.getName(),javaName);
      fType = timer.getType();
      fSqlName = OMConverter.getPhysicalName(timer,"T1_");
      fAccSqlName = OMConverter.getPhysicalName(timer,"T2_");
      fCounterSqlName = OMConverter.getPhysicalName(timer,"T3_");
   }
   
   public List getTriggeredMaps()
   {
      return fTriggeredMaps;
   }
   
   public void addTriggeredMap( IOMMap map )
   {
      fTriggeredMaps.add(map);
   }

   public IOMContext getOwningContext()
   {
      return fContext;
   }
   
   public void setOwningContext( IOMContext context )
   {
      fContext = context;
   }

   public String getSqlName()
   {
	   return fSqlName;
   }

   public void setSqlName(String fSqlName)
   {
	   this.fSqlName = fSqlName;
   }

   public String getAccSqlName()
   {
      return fAccSqlName;
   }

   /**
    * Only this name and fSqlName can be replaced; the counter SQL name has no setter and keeps its
    * constructor value.
    */
   public void setACcSqlName(String fAccSqlName)
   {
      this.fAccSqlName = fAccSqlName;
   }   
   
   public String getCounterSqlName()
   {
      return fCounterSqlName;
   }
   
  public void addOwnedMap( IOMMap map )
   {
      fOwnedMaps.add(map);
   }

   public List getOwnedMaps()
   {
      return fOwnedMaps;
   }
   
   public Type getType()
   {
      return fType;
   }
   
   public boolean isAccumulated()
   {
      return fIsAccumulated;
   }
   
   public void setIsAccumulated(boolean isAccumulated)
   {
      fIsAccumulated = isAccumulated;
   }

}

/*
 * Gathers everything one situation acts on: timers to start, stop or reset; counters to increment,
 * decrement or zero; maps to run; contexts to terminate; situations chained after it; and event
 * exits. Each is kept in a list or a name-keyed map and filled through add methods during
 * conversion. The SituationDefinition constructor takes the gating condition expression, the
 * repeatable flag and a physical name with the "S_" prefix. On-time situations also carry a period
 * and a fire-time metric.
 */
package com.ibm.wbimonitor.observationmgr.buildtime.converter;

import com.ibm.btools.bom.model.observation.SituationDefinition;
import com.ibm.btools.expression.bom.model.StructuredOpaqueExpression;
import com.ibm.btools.expression.model.Expression;
import com.ibm.wbimonitor.observationmgr.buildtime.cmpgenerator.CMPHelper;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Logger;

public class IOMSituation
   extends IOMElement
{
   public final static String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM "
      + "Corp. 2005. All rights reserved.  US Government Users Restricted Rights "
      + "- Use, duplication or disclosure restricted by GSA ADP Schedule "
      + "Contract with IBM Corp."; //$NON-NLS-1$
   
   /**
    * Messages go through the named resource bundle; the only logging call is FINEST tracing in the
    * constructor.
    */
   private static Logger logger = Logger.getLogger(IOMSituation.class.getName(), "com.ibm.wbimonitor.log.i18n.observationmanager");  //$NON-NLS-1$   

   /**
    * Replaced wholesale by setMaps, unlike the other lists, which only grow through their add
    * methods.
    */
   private ArrayList fMaps = new ArrayList();
   private ArrayList fDirectMaps = new ArrayList();
   private ArrayList fStartTimers = new ArrayList();
   private ArrayList fStopTimers = new ArrayList();
   private ArrayList fResetTimers = new ArrayList();
   private ArrayList fIncrementCounters = new ArrayList();
   private ArrayList fDecrementCounters = new ArrayList();
   private ArrayList fSetToZeroCounters = new ArrayList();
   private ArrayList fTerminatedContexts = new ArrayList();
   private ArrayList fChainedSituations = new ArrayList();
   /**
    * Keyed by exit name, so adding an exit whose name is already present replaces the earlier one.
    */
   private HashMap   fEventExits = new HashMap();   
   
   /**
    * Stays null when the definition has no gating condition or the condition has no value.
    */
   private Expression fGatingCondition;
   private IOMContext fContext;
   private boolean fIsRepeatable;
   /**
    * Each situation gets its own namespace instance at construction.
    */
   private IOMJavaNameSpace fJavaNameSpace = new IOMJavaNameSpace();
   private String fSqlName;
   
	/**
	 * Defaults to false and changes only through setDeleteCascade.
	 */
	boolean fIsDeleteCascade;
   
   //On Time variables
   private boolean fIsOnTimeSituation; 
   /**
    * Defaults to 0 until setOnTimeSituationPeriod is called.
    */
   private long    fOnTimeSituationPeriod;
   private IOMMetric fFireTimeMetric;
         

   IOMSituation( String name, String javaName )
   {
	   // The stored Java name is the result of CMPHelper.getFunctionName, not the raw argument.
	   super( name, CMPHelper.getFunctionName(javaName) );
   }

   IOMSituation( SituationDefinition situation, String javaName )
   {
      this( situation.getName(), javaName );
      if ( situation == null && logger.isLoggable(WsLevel.FINEST ))
         logger.logp(WsLevel.FINEST, "IOMSituation", "IOMSituation(SituationDefinition situation, String javaName)", "Situation = null");
	   // Both the condition and its value are checked before the cast, so a missing part leaves
	   // fGatingCondition null. A value that is not a StructuredOpaqueExpression throws
	   // ClassCastException.
	   if ( situation.getGatingCondition() != null )
      {
         if ( situation.getGatingCondition().getValue() != null )
            fGatingCondition = ((StructuredOpaqueExpression) situation.getGatingCondition().getValue()).getExpression();
      }
      fIsRepeatable = situation.getIsRepeatable();
      fSqlName = OMConverter.getPhysicalName(situation,"S_");
   }
 
   public List getStartTimers()
   {
      return fStartTimers;
   }

   public void addStartTimer( IOMTimer timer )
   {
      fStartTimers.add(timer);
   }
   
   public List getStopTimers()
   {
      return fStopTimers;
   }

   public void addStopTimer( IOMTimer timer )
   {
      fStopTimers.add(timer);
   }

   public List getResetTimers()
   {
      return fResetTimers;
   }

   public void addResetTimer( IOMTimer timer )
   {
      fResetTimers.add(timer);
   }

   public List getIncrementCounters()
   {
      return fIncrementCounters;
   }

   public void addIncrementCounters( IOMCounter counter )
   {
      fIncrementCounters.add( counter );
   }

   public List getDecrementCounters()
   {
      return fDecrementCounters;
   }

   public void addDecrementCounter( IOMCounter counter )
   {
      fDecrementCounters.add( counter );
   }

   public List getSetToZeroCounters()
   {
      return fSetToZeroCounters;
   }

   public void addSetToZeroCounter( IOMCounter counter )
   {
      fSetToZeroCounters.add( counter );
   }

   public List getChainedSituations()
   {
   	return fChainedSituations;
   }
   
   public void addChainedSituation( IOMSituation situation )
   {
   	fChainedSituations.add( situation );
   }

   public List getMaps()
   {
      return fMaps;
   }
   
   /**
    * Stores the caller's list itself, so later changes made through that reference show up here.
    */
   public void setMaps(ArrayList maps)
   {
      fMaps = maps;
   }

   public List getDirectMaps()
   {
   	return fDirectMaps;
   }
   
   public void addDirectMap( IOMMap map )
   {
   	fDirectMaps.add( map );
   }
   
   public List getTerminatedContexts()
   {
      return fTerminatedContexts;
   }

   public void addTerminatedContext( IOMContext context )
   {
      fTerminatedContexts.add(context);
   }

   public Expression getGatingCondition()
   {
      return fGatingCondition;
   }
   
   public void setGatingCondition( Expression gatingCondition )
   {
      fGatingCondition = gatingCondition;
   }
   
   public IOMContext getOwningContext()
   {
      return fContext;
   }
   
   public void setOwningContext(IOMContext context)
   {
      fContext = context;
   }
   
   /**
    * Returns null when no exit with that name was added.
    */
   public IOMEventExit getEventExit(String eventExit)
   {
      return (IOMEventExit)fEventExits.get(eventExit);
   }
   
   public void addEventExit( IOMEventExit exit)
   {
      fEventExits.put(exit.getName(), exit);
   }
   
   public Collection getEventExits()
   {
      // Returns the map's live values view, whose order follows the HashMap rather than insertion
      // order.
      return fEventExits.values();
   }
   
   public boolean isRepeatable()
   {
      return fIsRepeatable;
   }
   
   public void setRepeatable(boolean isRepeatable) 
   {
      fIsRepeatable = isRepeatable;
   }
   
   public IOMJavaNameSpace getJavaNameSpace()
   {
      return fJavaNameSpace;
   }
  
   public String getSqlName()
   {
	   return fSqlName;
   }

   public void setSqlName(String fSqlName)
   {
	   this.fSqlName = fSqlName;
   }

   public void setDeleteCascade(boolean isDeleteCascade)
   {
	   fIsDeleteCascade = isDeleteCascade;
   }

   public boolean isDeleteCascade()
   {
	   return fIsDeleteCascade;
   }   
   
   /**
    * There is no method to clear this flag; once set, the situation stays an on-time situation.
    */
   public void setIsOnTimeSituation()
   {
      fIsOnTimeSituation = true;
   }
   
   public boolean isOnTimeSituation()
   {
      return fIsOnTimeSituation;
   }
   
   public void setOnTimeSituationPeriod(long period)
   {
      fOnTimeSituationPeriod = period;
   }
   
   public long getOnTimeSituationPeriod()
   {
      return fOnTimeSituationPeriod;
   }
    
   public void setFireTimeMetric(IOMMetric fireTime)
   {
      fFireTimeMetric = fireTime;
   }
   
   public IOMMetric getFireTimeMetric()
   {
      return fFireTimeMetric;
   }
      
}

package com.ibm.wbimonitor.dashboard.client.scorecard;

import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.wbimonitor.dashboard.client.util.KpiInfo;
import com.ibm.wbimonitor.dashboard.services.RepositoryHandler;
import com.ibm.wbimonitor.dashboard.services.ServicesDatabaseException;
import com.ibm.wbimonitor.dashboard.services.ServicesException;
import com.ibm.wbimonitor.repository.beans.MetricBean;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.logging.Logger;

/**
 * Holds copies of the given perspectives in their original order, with each KPI's metric name,
 * type and monitor context name reloaded from the repository. Every getter takes positions into
 * that order. An index out of range throws IndexOutOfBoundsException from the ArrayList.
 */
public class ConfigPerspectivesBean
{
   public static final String COPYRIGHT = "Licensed Material - Property of Example Corp. 5724-M24 (c) Copyright Example Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
   
   //Logger for the class
   private static Logger logger = Logger.getLogger( ConfigPerspectivesBean.class.getName(),
                                    "com.ibm.wbimonitor.dashboard.client.i18n.scorecard_message");
   //This is the list of perspectives built from the list passed in to the constructor,
   //with the KPI information refreshed from the repository.
   private ArrayList fPerspectives = null;
   
   private RepositoryHandler fRepositoryHandler = null;
   
   /**
    * This constructor copies the given perspectives, looking up the
    * metric and monitor context data of each KPI in the repository.
    * 
    * @param fBeans ArrayList The list of perspectives from which to build
    *               the list of perspectives.
    *
    * @param repositoryHandler RepositoryHandler the repository handler used to 
    *        retrieve data for the kpi's of each perspective 
    */
   public ConfigPerspectivesBean ( ArrayList fBeans, RepositoryHandler repositoryHandler )
       throws DashboardException
   {
      MetricBean bean = null;

      fPerspectives = new ArrayList();
      fRepositoryHandler = repositoryHandler;
      
      // Elements must be Perspective and their KPI lists must hold KpiInfo, or the casts throw
      // ClassCastException. An empty list gives a bean with no perspectives.
      for ( int i = 0; i < fBeans.size(); i++ )
      {
         Perspective perspective = (Perspective) fBeans.get( i );

         // Only name, id and description are copied; the KPIs are rebuilt below rather than shared
         // with the given perspective.
         Perspective newPerspective = new Perspective( perspective.getName(),
                                                       perspective.getId(),
                                                       perspective.getDescription() );

         // The first repository failure aborts the whole constructor, so no partly built bean is
         // returned. The error names the perspective being processed.
         try
         {
            for ( int j = 0; j < perspective.getKpis().size(); j++ )
            {
               KpiInfo kpiInfo = (KpiInfo) perspective.getKpis().get( j );
               long metricId = kpiInfo.getId();
               String parentEntityName = kpiInfo.getParentEntityName();
               long parentContextId = kpiInfo.getParentContextId();
               // Only the metric id and parent entity name are kept from the stored KPI. The
               // context name comes from the monitor context, and the name and type come from the
               // metric, which costs two repository lookups per KPI.
               String contextName = fRepositoryHandler.getMonitorContext( parentContextId ).getName();
               
               bean = fRepositoryHandler.getMetricO( metricId );
               
               newPerspective.addKpi( new KpiInfo( metricId, bean.getName(), bean.getTypeCode(), 
                                                   parentContextId, contextName, parentEntityName ) );
            }
         }
         catch ( ServicesDatabaseException sDEx )
         {
            if ( logger.isLoggable( WsLevel.SEVERE ) )
            {
               logger.logp( WsLevel.SEVERE, ConfigPerspectivesBean.class.getName(), 
                  "ConfigPerspectivesBean(ArrayList perspectives = " + fBeans + ", " +
                        "RepositoryHandler handler = " + repositoryHandler + ")", 
                  "scorecard.database.error.reposDBErr", new Object[] {newPerspective.getName()} );
               // The first entry carries the perspective name as a message parameter; this second
               // entry records the stack trace.
               logger.logp( WsLevel.SEVERE, ConfigPerspectivesBean.class.getName(), 
                     "ConfigPerspectivesBean()", 
                     "", sDEx );            
            } 
            throw new DashboardException( "scorecard.database.error.reposDBErr", 
                                          new Object[] {newPerspective.getName()}, sDEx );            
         }
         catch ( ServicesException sEx )
         {
            if ( logger.isLoggable( WsLevel.SEVERE ) )
            {
               logger.logp( WsLevel.SEVERE, ConfigPerspectivesBean.class.getName(), 
                  "ConfigPerspectivesBean(ArrayList perspectives = " + fBeans + ", " +
                        "RepositoryHandler handler = " + repositoryHandler + ")", 
                  "scorecard.database.error.reposDBErr", new Object[] {newPerspective.getName()} );
               logger.logp( WsLevel.SEVERE, ConfigPerspectivesBean.class.getName(), 
                     "ConfigPerspectivesBean()", 
                     "", sEx );            
            } 
            throw new DashboardException( "scorecard.database.error.reposDBErr", 
                                          new Object[] {newPerspective.getName()}, sEx );            
         }
         
         fPerspectives.add( newPerspective );         
      }      
   }
   
   /**
    * This method returns the number of Perspectives can be selected.     
    * 
    * @return int Total number of perspectives that can be selected.
    */
   public int getPerspectivesCount( )
   {
      return fPerspectives.size();
   }

   /**
    * This method returns the number of KPIs in the currently selected perspective.     
    * 
    * @param index int current index into list of perspectives.
    * 
    * @return int Total number of KPIs in the currently selected perspective.
    */
   public int getPerspectiveKpisCount( int index )
   {
      return ((Perspective) fPerspectives.get( index )).getKpis().size();
   }

   /**
    * This method returns the id of the currently selected perspective.     
    * 
    * @param index int current index into list of perspectives.
    * 
    * @return String the id of the currently selected perspective.
    */   
   public String getPerspectiveId( int index )
   {
      return ((Perspective) fPerspectives.get( index )).getId(); 
   }

   /**
    * This method returns the name of the KPI at the specified index for the 
    * currently selected perspective.  The name is returned with the parent 
    * entity name prepended.
    * 
    * @param currentPerspectiveIndex - current index into list of perspectives.
    * @param kpiIndex - index of kpi to get name from all kpi's in the perspectve.
    * 
    * @return String the name of the KPI at the specified index for the 
    * currently selected perspective. 
    */   
   public String getPerspectiveKpiName( int currentPerspectiveIndex, int kpiIndex )
   {
      KpiInfo kpi = (KpiInfo) ((Perspective) fPerspectives.get( currentPerspectiveIndex )).getKpis().get( kpiIndex );
      
      // Display names take the form "entity.kpi", for example "Order.Total"; the serialized form
      // starts with the same text.
      return kpi.getParentEntityName() + "." + kpi.getName(); 
   }
   
   /**
    * This method returns a serialized string containing all kpi information
    * delimited by the # symbol.  
    * 
    * @param currentPerspectiveIndex - current index into list of perspectives.
    * @param index - index of kpi in the perspective.
    * 
    * @return String a serialized string containing all information for the KPI.
    */   
   public String getPerspectiveSerializedKpi( int currentPerspectiveIndex, int index )
   {
      if ( logger.isLoggable(WsLevel.FINER) )
      {
         logger.logp( WsLevel.FINER, ConfigPerspectivesBean.class.getName(), 
               "getPerspectiveSerializedKpi(int index = " + currentPerspectiveIndex +
               ", int kpiIndex = " + index + ")",
               "Method Started" ); 
      }      
      
      KpiInfo kpi = (KpiInfo) ((Perspective) fPerspectives.get( currentPerspectiveIndex )).getKpis().get( index );
      
      // Fields are joined with '#' in a fixed order: display name, metric id, type, the constant
      // 1, parent context id and parent context name. For entity "Order", KPI "Total", id 42, type
      // 3 and context 7 "Shop", the result is "Order.Total#42#3#1#7#Shop". Nothing is escaped, so
      // a name containing '#' or '@' shifts the fields for anyone splitting on these delimiters.
      String result = kpi.getParentEntityName() + "." + kpi.getName() + "#" +
                      kpi.getId() + "#" +
                      kpi.getType() + "#" +
                      "1" + "#" +
          
                      kpi.getParentContextId()    + "#" + 
                      kpi.getParentContextName();
      
      if ( logger.isLoggable(WsLevel.FINER) )
      {
         logger.logp( WsLevel.FINER, ConfigPerspectivesBean.class.getName(), 
               "getPerspectiveSerializedKpi(int index = " + currentPerspectiveIndex +
               ", int kpiIndex = " + index + ")",
               "Method Ended - return value = " + result);
      }      
      
      return result;      
   }
   
   /**
    * This method returns a serialized string containing all the kpi information
    * of all kpi's in the specified perspective.  Each kpi is followed by the 
    * @ symbol. 
    * 
    * @param index - current index into list of perspectives.
    * 
    * @return String a serialized string containing all kpi information.
    */   
   public String getPerspectiveSerializedKpis( int index )
   {
      if ( logger.isLoggable(WsLevel.FINER) )
      {
         logger.logp( WsLevel.FINER, ConfigPerspectivesBean.class.getName(), 
               "getPerspectiveSerializedKpis(int index = " + index + ")",
               "Method Started" ); 
      }
      
      // The KPI list must be an ArrayList for this cast to succeed.
      ArrayList kpis = (ArrayList) ((Perspective) fPerspectives.get( index )).getKpis();
      
      StringBuffer result = new StringBuffer();
      
      for ( int i = 0; i < kpis.size(); i++ )
      {
         result.append( getPerspectiveSerializedKpi( index, i ) ).append( "@" );
      }
      
      String ret_value = result.toString();
      if ( logger.isLoggable(WsLevel.FINER) )
      {
         logger.logp( WsLevel.FINER, ConfigPerspectivesBean.class.getName(), 
               "getPerspectiveSerializedKpis(int index = " + index + ")",
               "Method Ended - return value = " + ret_value ); 
      }
      
      return ret_value;
   }
   
   /**
    * This method returns the name of the specified perspective.     
    * 
    * @param index int current index into list of perspectives to get name from.
    * 
    * @return String the name of the specified perspective.
    */   
   public String getPerspectiveName( int index )
   {
      return ((Perspective) fPerspectives.get( index )).getName();
   }
}

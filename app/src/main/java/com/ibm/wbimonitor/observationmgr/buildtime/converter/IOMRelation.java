/*
 * Describes a parent-child link between two IOMContext objects. The ParentContextRelationship
 * constructor derives every parent and child accessor name and CMP field name from the Java name,
 * copies the auto-create and mandatory flags, and gets a physical name with the "PAR_" prefix from
 * OMConverter. setChild derives the two finder names from the child's Java name. Parent key maps
 * are kept in a list, while per-key tables of maps are stored in two HashMaps: one keyed by map
 * and event entry name, one by map name alone.
 */
package com.ibm.wbimonitor.observationmgr.buildtime.converter;

import com.ibm.btools.bom.model.observation.ParentContextRelationship;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IOMRelation
   extends IOMElement
{

   public final static String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM "
      + "Corp. 2005. All rights reserved.  US Government Users Restricted Rights "
      + "- Use, duplication or disclosure restricted by GSA ADP Schedule "
      + "Contract with IBM Corp."; //$NON-NLS-1$

   /**
    * Parent key maps in the order they were added; duplicates are not filtered out.
    */
   private List fParentKeys = new ArrayList();
   /**
    * Keyed by map name plus "$$_$$" plus event entry name; see addMapsForParentKey.
    */
   private HashMap mapPath = new HashMap();
   private HashMap parametricMapPath = new HashMap();
   private IOMContext fParent;
   private IOMContext fChild;
   
   private String fParentGetter;
   private String fChildGetter;
   private String fParentSetter;
   private String fChildSetter;
   private String fDBParentGetter;
   private String fDBChildGetter;
   private String fDBParentSetter;
   private String fDBChildSetter;
   /**
    * Starts as an empty string rather than null, so a caller reading the finders before setChild
    * gets "".
    */
   private String fChildInstancesFinder = "";
   private String fAllChildInstancesFinder = "";
   private String fParentCMPField;
   private String fChildCMPField;
   private boolean fParentMandatory;
   private boolean fAutoCreateParent;
   private String fSqlName;
      
   /**
    * Leaves all accessor names, CMP field names and the SQL name null; only the relationship
    * constructor fills them.
    */
   IOMRelation( String name, String javaName )
   {
      super(name, javaName );      
   }

   IOMRelation( ParentContextRelationship relation, String javaName )
   {
      this(relation.getName(), javaName );
      
      // With javaName "Order" this gives "getParentOrder()", and the setter below becomes
      // "setParentOrder". Getter names carry "()" while setter names do not, so callers must add
      // the argument list to setters themselves.
      fParentGetter = new StringBuffer().append("getParent").append(javaName).append( "()").toString();
      fChildGetter = new StringBuffer().append("getChild").append(javaName).append( "()").toString();
      fParentSetter = new StringBuffer().append("setParent").append(javaName).toString();
      fChildSetter = new StringBuffer().append("setChild").append(javaName).toString();
      fDBParentGetter = new StringBuffer().append("getDBParent").append(javaName).append( "()").toString();
      fDBChildGetter = new StringBuffer().append("getDBChild").append(javaName).append( "()").toString();
      fDBParentSetter = new StringBuffer().append("setDBParent").append(javaName).toString();
      fDBChildSetter = new StringBuffer().append("setDBChild").append(javaName).toString();
      // CMP field names begin with lower-case "dBParent" and "dBChild", while the DB accessor
      // names use "DB".
      fParentCMPField = new StringBuffer().append("dBParent").append(javaName).toString();
      fChildCMPField = new StringBuffer().append("dBChild").append(javaName).toString();
      setAutoCreateParent(relation.getParentContextAutoCreated());
      setParentMandatory(relation.getParentContextMandatory());
      fSqlName = OMConverter.getPhysicalName(relation,"PAR_");
   }
   
   public boolean autoCreateParent()
   {
      return fAutoCreateParent;
   }
   
   public void setAutoCreateParent(boolean autoCreate)
   {
      fAutoCreateParent = autoCreate;
   }
   
   public boolean isParentMandatory()
   {
      return fParentMandatory;
   }
   
   public void setParentMandatory(boolean parentMandatory)
   {
      fParentMandatory = parentMandatory;
   }
   
   public List getParentKeys()
   {
      return fParentKeys;
   }
   
   public void addParentKeys(IOMMap map)
   {
      fParentKeys.add(map);
   }
   
   public IOMContext getParent()
   {
      return fParent;
   }
   
   public void setParent(IOMContext parent)
   {
      fParent = parent;
   }

   public IOMContext getChild()
   {
      return fChild;
   }

   /**
    * child must be non-null because its Java name is read at once, and a later call overwrites
    * both finder names. A child Java name of "Item" gives "getNonTerminatedItem()" and
    * "getAllItem()".
    */
   public void setChild(IOMContext child)
   {
      fChild = child;
      fChildInstancesFinder = 
         new StringBuffer().append("getNonTerminated").append(child.getJavaName()).append("()").toString();
      fAllChildInstancesFinder = 
         new StringBuffer().append("getAll").append(child.getJavaName()).append("()").toString();
   }

   public String getParentGetter()
   {
      return fParentGetter;
   }
   
   public String getChildGetter()
   {
      return fChildGetter;
   }

   public String getParentSetter()
   {
      return fParentSetter;
   }
   
   public String getChildSetter()
   {
      return fChildSetter;
   }
   
   public String getChildInstancesFinder()
   {
      return fChildInstancesFinder;
   }
   
   public String getAllChildInstancesFinder()
   {
      return fAllChildInstancesFinder;
   }
   
   /**
    * Only the map's name and the entry's name are used, joined as "M1$$_$$E1" for map M1 and entry
    * E1. A second call with the same pair replaces the earlier table.
    */
   public void addMapsForParentKey(IOMMap map, IOMEventEntry entry, HashMap listOfMaps)
   {
      String mapName = new StringBuffer().append(map.getName()).append("$$_$$").append(entry.getName()).toString();
      mapPath.put(mapName, listOfMaps); 
   }
   
   /**
    * Rebuilds the same composite key as addMapsForParentKey and returns null when nothing was
    * registered for that pair.
    */
   public HashMap getMapsForKey(IOMMap map, IOMEventEntry entry)
   {
      String mapName = new StringBuffer().append(map.getName()).append("$$_$$").append(entry.getName()).toString();
      return (HashMap)mapPath.get(mapName);
      
   }

   /**
    * Keyed by map name alone, so two maps with the same name share one entry, and the last put
    * wins.
    */
   public void addParametricMapsForParentKey(IOMMap map,  HashMap listOfMaps)
   {
      String mapName = map.getName();
      parametricMapPath.put(mapName, listOfMaps); 
   }
   
   /**
    * Returns null if no table was registered under this map's name.
    */
   public HashMap getParametricMapsForKey(IOMMap map)
   {
      String mapName = map.getName();
      return (HashMap)parametricMapPath.get(mapName);
   }
   
   public String getChildCMPField()
   {
      return fChildCMPField;
   }

   public String getParentCMPField()
   {
      return fParentCMPField;
   }

   public String getSqlName()
   {
      return fSqlName;
   } 

   public String getDBChildGetter()
   {
      return fDBChildGetter;
   }

   public String getDBChildSetter()
   {
      return fDBChildSetter;
   }

   public String getDBParentGetter()
   {
      return fDBParentGetter;
   }

   public String getDBParentSetter()
   {
      return fDBParentSetter;
   }
}

package com.ibm.wbimonitor.xml.editor.sync;

import com.ibm.wbimonitor.xml.compare.mad.notification.MADNotificationImpl;
import com.ibm.wbimonitor.xml.gen.notification.MADManager;
import com.ibm.wbimonitor.xml.mad.Application;
import com.ibm.wbimonitor.xml.mad.CorrelationValuePath;
import com.ibm.wbimonitor.xml.mad.DocumentRoot;
import com.ibm.wbimonitor.xml.mad.EventPart;
import com.ibm.wbimonitor.xml.mad.EventSource;
import com.ibm.wbimonitor.xml.mad.IdentitySpecification;
import com.ibm.wbimonitor.xml.mad.NamedElement;
import com.ibm.wbimonitor.xml.mad.SchemaImport;
import com.ibm.wbimonitor.xml.mad.util.MADHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.xml.type.internal.QName;

/**
 * This class is used to handle differences between the old modelspace directory
 * based module management and the new project based module management in m3.
 */
public class MMVersionUtil
{
  public static final String COPYRIGHT = "(C) Copyright Acme Software 2010, 2013."; //$NON-NLS-1$
  public static final String PLATFORM_URI_PREFIX = "platform:/resource/"; //$NON-NLS-1$
  
  /**
   * Builds, but does not apply, the notifications that move a MAD resource from the old project's
   * name to newProjName. It covers the prefix map, the application name, display name and target
   * namespace, schema import locations, correlation value path properties and the assembly event
   * source. If the resource has no application, only the prefix map changes are returned.
   */
  public static List<Notification> createModuleNameVersionNotifications
    ( Resource outputResource          // The mad resource
    , IProject oldProject              // The old project
    , String newProjName               // final name of the project
    )
  {
    String oldAppName = oldProject.getName();
    IProject newp = ResourcesPlugin.getWorkspace().getRoot().getProject( newProjName );
    String newModuleName = newProjName;
    // generate namespace for project
    String newNS = buildStringFromParts( "http://", newProjName ); //$NON-NLS-1$
    String oldNS = buildStringFromParts( "http://", oldAppName ); //$NON-NLS-1$
    List<Notification> changes = new ArrayList<Notification>();
    List<Notification> prefixChanges = createPrefixMapRelatedNotifications
      ( outputResource
      , oldNS
      , newNS
      );
    if( prefixChanges != null )
    {
      changes.addAll( prefixChanges );
    }
    Application madapp = MADHelper.getApplication( outputResource );
    if( madapp == null )
    {
      return changes;
    }
    
    // define changes for application
    changes.add( createElementRenameNotification( madapp, madapp.getName(), newModuleName ) );
    changes.add( createElementDisplayNameRenameNotification( madapp, madapp.getDisplayName(), newModuleName ) );
    // feature 8: target namespace of the application
    changes.add( new MADNotificationImpl( madapp, Notification.SET, 8, madapp.getTargetNamespace(), newNS ) );
    
    // change schema imports. We need to take care not to rename one if the project is
    // imported from the outside.
    EList<SchemaImport> imports = madapp.getSchemaImport();
    if( imports != null )
    {
      for( Iterator iter = imports.iterator(); iter.hasNext(); )
      {
        SchemaImport si = (SchemaImport) iter.next();
        if( si.getLocation() != null && si.getLocation().startsWith( PLATFORM_URI_PREFIX ) )
        {
          String postPrefix = getPostPrefix( si.getLocation(), PLATFORM_URI_PREFIX );
          // The trailing slash stops a project whose name only starts with the old name, such as
          // "Orders2" for "Orders", from matching.
          if( postPrefix.startsWith( oldAppName + "/" ) ) //$NON-NLS-1$
          {
            // locationEnd keeps its leading slash, so "platform:/resource/Orders/xsd/a.xsd"
            // renamed to "Sales" becomes "platform:/resource/Sales/xsd/a.xsd".
            String locationEnd = getPostPrefix( postPrefix, oldAppName );
            String newLocation = buildStringFromParts( PLATFORM_URI_PREFIX, newModuleName, locationEnd );
            // feature 0: location of the schema import
            changes.add( new MADNotificationImpl( si, Notification.SET, 0, si.getLocation(), newLocation ) );
          }
          else
          {
            // Location does not point into the current application. This is some other reference.
            // We try to find whether the referenced project is reachable through the new project
            // directly (reference) or indirectly with a module name change. In the later case
            // we only rename the project name in the path but not the rest of the path.
            String foreignProjectName = postPrefix.substring( 0, postPrefix.indexOf( '/' ) );
            // pathInProject keeps its leading slash, for example "/xsd/a.xsd". The findMember
            // lookup and the rebuilt location both use it as is.
            String pathInProject = getPostPrefix( postPrefix, foreignProjectName );
            // An empty string means no referenced project matched yet. The checks below depend on
            // that value.
            String foreignProjectAfterRename = ""; //$NON-NLS-1$
            try
            {
              // References are read from the project under its new name. If this fails, the stack
              // trace is printed and the import location is left unchanged.
              IProjectDescription desc = newp.getProject().getDescription();
              IProject[] refs = desc.getReferencedProjects();
              for( IProject refproj : refs )
              {
                if( refproj.getName().equals( foreignProjectName ) )
                {
                  // referenced project is already fine, model location is ok as is.
                  foreignProjectAfterRename = foreignProjectName;
                  break;
                }
              }
              
              if( "".equals( foreignProjectAfterRename ) ) //$NON-NLS-1$
              {
                // referenced project is not directly referenced, maybe the project has
                // been renamed? Lets check all referenced projects to see whether the
                // names still match.
                for( IProject refproj : refs )
                {
                  // The first referenced project that contains the same path wins, so the order of
                  // the references decides between several candidates.
                  if( refproj.findMember( new Path( pathInProject ) ) != null )
                  {
                    foreignProjectAfterRename = refproj.getName();
                    break;
                  }
                }
              }
            }
            catch( CoreException e )
            {
              e.printStackTrace();
            }
            if( "".equals( foreignProjectAfterRename ) //$NON-NLS-1$
                || foreignProjectAfterRename.equals( foreignProjectName ) )
            {
              // Project does not exist, or no change. Nothing to do!
            }
            else
            {              
              String newLocation = buildStringFromParts( PLATFORM_URI_PREFIX, foreignProjectAfterRename, pathInProject );
              changes.add( new MADNotificationImpl( si, Notification.SET, 0, si.getLocation(), newLocation ) );
            }
          }
        }
      }
    }
    // This searches the whole containment tree of the application, not only its direct children.
    // The result is never null.
    List<EObject> corrValPaths = getChildrenOfType( madapp, CorrelationValuePath.class );
    if( corrValPaths != null )
    {
      // The double cast is needed because a List<EObject> cannot be cast straight to a
      // List<CorrelationValuePath>. Every element passed the isInstance test for that type.
      for( CorrelationValuePath curCVP : (List<CorrelationValuePath>) (List<?>) corrValPaths )
      {
        if( curCVP.getProperty() != null )
        {
          QName oldProp = (QName) curCVP.getProperty();
          // The local part is kept, but the property moves to the new namespace under "tns",
          // matching the new "tns" prefix map entry.
          QName newProp = new QName( newNS, oldProp.getLocalPart(), "tns" ); //$NON-NLS-1$
          changes.add( createCorrValuePathPropertyNotification( curCVP, oldProp, newProp ) );
        }
      }
    }
    // Fixup assembly event source name and display name
    EventSource assemblyES = getAssemblyEventSource( madapp );
    // Without an assembly event source, the application changes are still returned.
    if( assemblyES == null )
    {
      return changes;
    }
        
    // The name and display name both become the project name plus "Module", for example
    // "SalesModule". Passing true also rewrites the identity specification display names.
    changes.add( createElementRenameNotification( assemblyES, assemblyES.getName(), buildStringFromParts( newProjName, "Module" ) ) ); //$NON-NLS-1$
    changes.addAll( createESNameDisplayNameRenameNotifications( assemblyES, buildStringFromParts( newProjName, "Module" ), true ) ); //$NON-NLS-1$
    
    return changes;
  }

  /**
   * Applying the changes is left to MADManager; this class only builds the notifications.
   */
  public static void executeChangesFor( List<Notification> changes, IFile inputFile, IProgressMonitor aMonitor )
  {
    MADManager.getInstance().executeChangesFor( changes, inputFile, aMonitor );
  }

  /**
   * This method returns a list of notifications that replace the "tns" prefixmap entry
   * with an entry linked to the new target namespace. It also moves the types of event
   * parts using the "tns" prefix to a new prefix for the old namespace.
   * @param outputResource
   * @param oldTargetNS
   * @param newTargetNS
   */
  protected static List<Notification> createPrefixMapRelatedNotifications( Resource outputResource, String oldTargetNS, String newTargetNS )
  {
    // Precondition: the two namespaces differ. This is checked only when assertions are enabled.
    assert( !oldTargetNS.equals( newTargetNS ) );
    List<Notification> notifications = new LinkedList<Notification>();
    
    // We replace the tns entry with a fresh entry for the new tns. All references to
    // other namespace prefixes are left untouched.
    EMap prefixMap = MADHelper.getPrefixMap( outputResource );
    String tnsPrefix = getPrefixForNamesapce( prefixMap, oldTargetNS );
    assert tnsPrefix != null;
    DocumentRoot mad = MADHelper.getDocumentRoot( outputResource );
    
    // delete the old map entry, and create a new "tns" one (feature 1: namespace prefix map).
    notifications.add( createItemDeletedFromMapNotification( mad, 1, prefixMap, tnsPrefix ) );
    notifications.add( createStringEntryAddedToMapNotification( mad, 1, "tns", newTargetNS ) );

    // Allocate a new logical prefix for the old namespace, other than "tns".
    List<String> tnsList = new ArrayList<String>();
    tnsList.add( "tns" );
    final String VAL_REF_PREFIX_ROOT = "bo";
    // The map has not been changed yet. The result is an existing non-"tns" prefix already mapped
    // to the old namespace, otherwise the first free one of "bo", "bo1", "bo2" and so on.
    String oldNSPrefix = getLogicalPrefixForNamespace( prefixMap, oldTargetNS, VAL_REF_PREFIX_ROOT, tnsList );
    // Move event part types using the "tns" prefix to the new prefix
    boolean usesTnsPrefix = false;
    List<EventPart> parts = MADHelper.getEventParts( outputResource );
    if( parts != null )
    {
      for( EventPart curPart : parts )
      {
        QName property = (QName) curPart.getType();
        // Only types written with the literal prefix "tns" move. Their namespace URI is kept, so
        // they still point at the old namespace under the new prefix.
        if( "tns".equals( property.getPrefix() ) )
        {
          QName newProperty = new QName( property.getNamespaceURI(), property.getLocalPart(), oldNSPrefix );
          
          // feature 3: type of the event part
          notifications.add( new MADNotificationImpl( curPart, Notification.SET, 3, property, newProperty ) );            
          usesTnsPrefix = true;
        }
      }
    }
    if( usesTnsPrefix )
    {
      // A reused prefix is already in the map; only a newly made one needs an add.
      if( !prefixMap.containsKey( oldNSPrefix ) )
      {
        // create a prefix mapping for the old namespace.
        notifications.add( createStringEntryAddedToMapNotification( mad, 1, oldNSPrefix, oldTargetNS ) );        
      }
    }
    
    return notifications;
  }
  
  /**
   * Creates a notification that renames a coorrelation value paths property.
   * @param curCVP
   * @param oldProp
   * @param newProp
   */
  protected static Notification createCorrValuePathPropertyNotification( CorrelationValuePath curCVP, QName oldProp, QName newProp )
  {
    // Feature 3 of a correlation value path is set from oldProp to newProp.
    return new MADNotificationImpl( curCVP, Notification.SET, 3, oldProp, newProp );
  }

  /**
   * Creates a notification renaming an element
   * @param aNamedObject
   * @param oldElementName
   * @param newElementName
   */
  protected static Notification createElementRenameNotification( NamedElement aNamedObject, String oldElementName, String newElementName )
  {
    // Feature 2 holds the element name.
    return new MADNotificationImpl( aNamedObject, Notification.SET, 2, oldElementName, newElementName );    
  }

  /**
   * Creates a notification renaming the display name of an element. The display names of
   * identity specifications of an event source can be changed by using the 
   * createESNameDisplayNameRename method.
   * @param aNamedObject
   * @param oldElementDisplayName
   * @param newElementDisplayName
   */
  protected static Notification createElementDisplayNameRenameNotification( NamedElement aNamedObject, String oldElementDisplayName, String newElementDisplayName )
  {
    // Feature 1 holds the display name.
    return new MADNotificationImpl( aNamedObject, Notification.SET, 1, oldElementDisplayName, newElementDisplayName );    
  }

  /**
   * Creates notifications renaming the display name of the event source, and also
   * the display name of all its identities (if requested).
   * @param aEventSource
   * @param aNewDisplayName
   * @param changeIdentitySpecs
   * @return The list of notifications (1 plus, if requested, 1-n changes for the identity specs).
   */
  protected static List<Notification> createESNameDisplayNameRenameNotifications( EventSource aEventSource, String aNewDisplayName, boolean changeIdentitySpecs )
  {
    List<Notification> changes = new LinkedList<Notification>();
    // rename the EventSource
    
    changes.add( createElementDisplayNameRenameNotification( aEventSource, aEventSource.getDisplayName(), aNewDisplayName ) );
    // rename all identities
    if( changeIdentitySpecs )
    {
      // The old display name is read from the unchanged event source, so the identity display
      // names are matched against the current name.
      List<Notification> identityChanges = generateIdentitySpecificationDisplayNames
        ( aEventSource.getDisplayName()
        , aNewDisplayName
        , aEventSource.getIdentitySpecification()
        );
      // A null result means no identity specification had a display name.
      if( identityChanges != null && identityChanges.size() > 0 )
      {
        changes.addAll( identityChanges );
      }
    }
    
    return changes;
  }
  
  /**
   * Creates a new map entry with the given key and value.
   * @param resource The Document Root of MAD that will contain the map entry.
   * @param notificationNotifierFeature The feature that holds the map.
   * @param prefix The prefix used in the new map entry
   * @param aNamespace The namespace the map entry points to
   * @return The new notification marking the add action.
   */
  public static Notification createStringEntryAddedToMapNotification( EObject resource, int notificationNotifierFeature, String prefix, String aNamespace )
  {
    // The prefix becomes the entry key and the namespace its value. This entry object is what the
    // add notification carries.
    StringMapEntry newEntry = new StringMapEntry(); 
    newEntry.setKey( prefix );
    newEntry.setValue( aNamespace );
    // A string to string map holding the same entry; it is not used further.
    EMap entryMap = new EcoreEMap
      ( EcorePackage.eINSTANCE.getEStringToStringMapEntry()
      , EStringToStringMapEntryImpl.class
      , new BasicEList()
      );
    entryMap.put( prefix, aNamespace );
    return createItemAddedToListNotification( resource, notificationNotifierFeature, newEntry );    
  }
  
  /**
   * Creates a notification that adds a new EObject to a list feature.
   * @param container The EObject container hosting the list feature.
   * @param notificationNotifierFeature Identifies the feature that is changed.
   * @param instance The EObject that is added.
   * @return The fresh add notification.
   */
  protected static Notification createItemAddedToListNotification(EObject container, int notificationNotifierFeature, EObject instance)
  {
    // ADD notifications carry a null old value; REMOVE notifications below carry a null new value.
    return new MADNotificationImpl( container, Notification.ADD, notificationNotifierFeature, null, instance );
  }

  /**
   * Creates a notification that deletes a map entry identified with its key in
   * a feature within an EObject.
   * @param container The EObject that holds the map in a feature.
   * @param notificationNotifierFeature The feature that holds the map.
   * @param aMap The map where the entry is deleted.
   * @param aKey The key that identifies the map.
   * @return The notification representing the delete action.
   */
  protected static Notification createItemDeletedFromMapNotification(EObject container, int notificationNotifierFeature, EMap aMap, Object aKey)
  {
    // Map entries are list elements of the feature, so the entry is fetched by the index of its
    // key and removed as an EObject.
    return createItemRemovedFromListNotification( container, notificationNotifierFeature, (EObject) aMap.get( aMap.indexOfKey( aKey ) ) );
  }

  /**
   * Creates a notification that removes an EObject from a list feature.
   * @param container The EObject container hosting the list feature.
   * @param notificationNotifierFeature Identifies the feature that is changed.
   * @param instance The EObject that is removed.
   * @return The fresh removed notification.
   */
  protected static Notification createItemRemovedFromListNotification(EObject container, int notificationNotifierFeature, EObject instance)
  {
    return new MADNotificationImpl(container, Notification.REMOVE, notificationNotifierFeature, instance, null);
  }

  /**
   * Replaces the old event source name at the start of each identity specification display name
   * with the new one. Returns null, not an empty list, when the list is null or empty, or when no
   * specification has a display name.
   */
  public static List<Notification> generateIdentitySpecificationDisplayNames( String oldESName, String newESName, List<IdentitySpecification> identitySpecs )
  {
    if( identitySpecs == null || identitySpecs.size() == 0 )
    {
      return null;
    }
    List<Notification> changes = new LinkedList<Notification>();
    
    for( IdentitySpecification curIS : identitySpecs )
    {
      if( curIS.getDisplayName() != null )
      {
        // For example, "OrdersModule Id" with old name "OrdersModule" and new name "SalesModule"
        // gives "SalesModule Id". A display name without the old name in front becomes just the
        // new name.
        String newDispName = buildStringFromParts( newESName, getPostPrefix( curIS.getDisplayName(), oldESName ) );
        changes.add( createElementDisplayNameRenameNotification( curIS, curIS.getDisplayName(), newDispName ) );
      }
    }
    if( changes.size() > 0 )
    {
      return changes;
    }
    return null;    
  }

  /**
   * Creates a prefix for a namespace using preferredPrefix as base, but ensuring uniqueness
   * so it doesn't have the same prefix as an entry in namespaceMap, or one in excludedPrefixes.
   */
  public static String getLogicalPrefixForNamespace( EMap namespaceMap, String targetNamespace, String preferredPrefix, List<String> excludedPrefixes )
  {
    if( preferredPrefix == null || "".equals( preferredPrefix ) ) //$NON-NLS-1$
    {
      preferredPrefix = "custom"; //$NON-NLS-1$
    }
    String ret = null;
    if( excludedPrefixes == null )
    {
      excludedPrefixes = new ArrayList<String>( 1 );
    }
    // -1 means no key starting with the preferred prefix has been seen. After the increment this
    // yields the bare prefix.
    int maxIndex = -1;
    Set entries = namespaceMap.keySet();
    for( Iterator iter = entries.iterator(); iter.hasNext(); )
    {
      String curPrefix = (String) iter.next();
      String curNS = (String) namespaceMap.get( curPrefix );
      // A prefix already mapped to the namespace is reused unless it is excluded, so repeated
      // calls add no duplicates. Iteration order decides if several keys qualify.
      if( curNS != null && !excludedPrefixes.contains( curPrefix ) && curNS.equals( targetNamespace ) )
      {
        // Found an existing prefix for the namespace we are looking for
        return curPrefix;
      }
      if( curPrefix.startsWith( preferredPrefix ) )
      {
        if( curPrefix.equals( preferredPrefix ) )
        {
          // The bare prefix counts as index 0, so the next prefix generated is the preferred
          // prefix plus "1".
          if( maxIndex < 0 )
          {
            maxIndex = 0;
          }
          continue;
        }
        try
        {
          // Check whether the part after the proposed prefix is a number. We are looking for the highest number
          // so we can generate new prefixes that don't match existing ones.
          String intPart = curPrefix.substring( preferredPrefix.length() );
          // "bo07" counts as 7. Negative suffixes never raise the maximum. Suffixes that are not
          // numbers, or are too large for an int, are skipped.
          int val = Integer.parseInt( intPart );
          if( val > maxIndex )
          {
            maxIndex = val;
          }
        }
        catch( NumberFormatException ex )
        { // not a numbered prefix
          continue;
        }
      }
    }
    
    // For example, keys "bo" and "bo2" give "bo3". Only "bo" gives "bo1". No key starting with
    // "bo" gives "bo".
    maxIndex++;
    String curIndexStr = ""; //$NON-NLS-1$
    if( maxIndex > 0 )
    {
      curIndexStr = Integer.toString( maxIndex, 10 );
    }
    ret = buildStringFromParts( preferredPrefix, curIndexStr );
    return ret;    
  }

  /**
   * This implementation creates one buffer to copy the strings to and returns the
   * resulting string.
   * @param strings
   */
  public static String buildStringFromParts( String ... strings )
  {
    // A null part is appended as the text "null".
    StringBuffer buf = new StringBuffer();
    for( String str : strings )
    {
      buf.append( str );
    }
    return buf.toString();
  }

  /**
   * Returns base without the leading prefix. If base does not start with prefix, it returns "",
   * the same result as an exact match.
   */
  public static String getPostPrefix( String base, String prefix )
  {
    if( base.startsWith( prefix ) )
    {
      return base.substring( prefix.length() );      
    }
    // nothing to do
    return ""; //$NON-NLS-1$
  }
  
  /**
   * Returns a prefix for a namespace from a given prefix map, or null if it is not present.
   * 
   * @param nsMap
   * @param namespace
   */
  public static String getPrefixForNamesapce( EMap nsMap, String namespace )
  {
    // Returns the first key in map order whose value equals the namespace. Entries with null
    // values are skipped.
    Iterator prefixIter = nsMap.keySet().iterator();
    while( prefixIter.hasNext() )
    {
      String curKey = (String) prefixIter.next();
      String curVal = (String) nsMap.get( curKey );
      if( curVal != null && curVal.equals( namespace ))
      {
        return curKey;
      }
    }
    return null;
  }
      
  /**
   * This is the algorithm that gets all children of a container in the
   * containment tree with an instanceof test.
   * 
   * @param container
   * @param typeToSearch Returns all objects that are an instance of this type or a sub type
   */
  public static List<EObject> getChildrenOfType( EObject container, Class typeToSearch )
  {
    // Descendants are collected in eAllContents order. The container itself is never included.
    List<EObject> childrenOfType = new Vector<EObject>();
    TreeIterator iter = container.eAllContents();
    while( iter.hasNext() )
    {
      Object curChild = iter.next();
    	if( curChild instanceof EObject )
    	{
        if( typeToSearch.isInstance( curChild ) )
        {
          childrenOfType.add( (EObject) curChild );          
        }  
    	}
    }
    return childrenOfType;
  }
  
  /**
   * Returns the assembly diagram event source in the MAD. This is the first event source
   * that has the type AssemblyDiagram.
   * @param app The MAD application to search for the assembly event source
   * @return The assembly event source, or null if it cannot be found.
   */
  public static EventSource getAssemblyEventSource( Application app )
  {
    EventSource ret = null;
    List<EventSource> allES = app.getEventSource();
    for( int i = 0; i < allES.size(); i++ )
    {
      // The match is on the end of the type's string form. The first match in list order is
      // returned.
      if( allES.get( i ).getType().toString().endsWith( "AssemblyDiagram" ) )
      {
        ret = allES.get( i );
        return ret;
      }
    }
    
    return ret;
  }
}

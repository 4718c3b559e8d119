package com.ibm.wbimonitor.server.configutil;

import com.ibm.wbimonitor.server.configutil.interfaces.IConfigObject;
import com.ibm.wbimonitor.server.configutil.interfaces.Scope;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.management.Session;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.ObjectName;

/**
 * Base class of the config objects.  State is retrieved from and stored via the configuration service.
 * Not all object types support all operations of this object.
 * 
 * Changes to attributes are kept in memory in the {@link #changes} field and are not persisted until
 * {@link #persist()} is called.
 */
public abstract class AbstractConfigObject< ParentType extends IConfigObject > implements IConfigObject
{
    public static final String COPYRIGHT = "Copyright IBM Corporation 2009,2011."; //$NON-NLS-1$
    
    /** Config attribute for name property */
    public static final String NAME_ATTRIBUTE_NAME = "name"; //$NON-NLS-1$
    
    /** Config attribute for description property */
    public static final String DESCRIPTION_ATTRIBUTE_NAME = "description"; //$NON-NLS-1$
    
    public static final String PARENT_ATTRIBUTE_NAME = "parent"; //$NON-NLS-1$
    
    private static final Logger logger = Logger.getLogger( AbstractConfigObject.class.getName() );
    
    protected static ObjectName getParentObjectNameHelper( ObjectName cfgObj , String parentAttributeName , ConfigServiceConnection cfgConn , Session session ) throws WBMManagementException
    {
        if( logger.isLoggable( WsLevel.FINER ) ) logger.logp( WsLevel.FINER , AbstractConfigObject.class.getName() , "getParentObjectNameHelper" , "Entry: parentAttributeName=" + parentAttributeName + " cfgObj=" + cfgObj ); //$NON-NLS-1$ //$NON-NLS-2$
        // type is null for an object with no managed type, and that also takes the attribute path
        // below.
        ManagedConfigTypes type = ManagedConfigTypes.getTypeFromConfigObject( cfgObj , cfgConn , session );
        
        ObjectName[] ret = null;
        // If the type has no relationship with the given name, pull the attribute by name instead of
        // a getRelationship() call.
        if( type != null && ConfigObjectUtils.getRelationships( type , cfgConn ).contains( parentAttributeName ) )
        {
            if( logger.isLoggable( WsLevel.FINEST ) ) logger.logp( WsLevel.FINEST , AbstractConfigObject.class.getName() , "getParentObjectNameHelper" , "we have a real relationship" ); //$NON-NLS-1$ //$NON-NLS-2$
            try
            {
                ret = cfgConn.getConfigService().getRelationship( session, cfgObj, parentAttributeName );
            }
            catch( Exception e )
            {
                FFDCFilter.processException( e , AbstractConfigObject.class.getName() , "0001" , new Object[]{ cfgObj , parentAttributeName , cfgConn , session } ); //$NON-NLS-1$
                // A WBMManagementException passes through unchanged; any other exception is
                // wrapped once.
                throw e instanceof WBMManagementException ? (WBMManagementException)e : new WBMManagementException( e );
            }
        }
        else
        {
            if( logger.isLoggable( WsLevel.FINE ) ) logger.logp( WsLevel.FINE , AbstractConfigObject.class.getName() , "getParentObjectNameHelper" , "Type=" + type + " has no relationship with name=" + parentAttributeName + ".  Pull attribute." ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            ObjectName element = ConfigObjectUtils.getObjectNameAttribute( cfgObj , parentAttributeName , session , cfgConn );
            // This path always yields exactly one element, possibly null. Only the relationship
            // path can reach the empty and multiple-result checks below.
            ret = new ObjectName[]{element};
        }
        
        // With no parent found, the caller gets null.
        if( ret.length == 0 )
        {
            if( logger.isLoggable( WsLevel.FINER ) ) logger.logp( WsLevel.FINER , AbstractConfigObject.class.getName() , "getParentObjectNameHelper" , "Exit: no results" ); //$NON-NLS-1$ //$NON-NLS-2$
            return null;
        }

        // More than one parent is treated as an error.
        if( ret.length > 1 ) throw new WBMManagementException( "Config Object \"" + cfgObj + "\" has more than one parent! " + ret ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        if( logger.isLoggable( WsLevel.FINER ) ) logger.logp( WsLevel.FINER , AbstractConfigObject.class.getName() , "getParentObjectNameHelper" , "Exit: ret=" + ret[0] ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        return ret[ 0 ];
    }
    
    /** Whether this object currently is valid -- once the tree is closed, the object is forever unusable */
    private boolean valid = true;
    
    /** The session that we're using. */
    private Session session = null;
    
    /** Our connection to the config stack. */
    private ConfigServiceConnection cfgConn = null;
    
    /** Whether this class instance maps to a persisted Config Object. */
    private boolean persisted = false;
    
    /** This map are all the changes we've queue'd up to make to this object.
     * Key is an attribute name, value is the new attribute value.
     * A null value means the attribute is unset when the object is updated.
     */
    private Map< String , Object > changes = new HashMap< String , Object >();
    
    /** Our simple name.  Used in toString(). */
    private String uniqueAttributeValue = null;
    
    /** Once we're persisted, this points to our persisted config id. */
    private ObjectName realConfigObject = null;
    
    /** This keeps track of all the children types we've queried.  If we've queried it, we have all the children in typesToChildren. */
    private Set< ManagedConfigTypes > typesAlreadyQueried = new HashSet< ManagedConfigTypes >();
    
    /** These are groups of children by their type */
    private Map< ManagedConfigTypes , Set< IConfigObject > > typesToChildren = new HashMap< ManagedConfigTypes , Set< IConfigObject > >();
    
    /** Our parent.  The top of the tree has no parent. */
    private ParentType parent = null;
    
    /** Pre-computed hashCode */
    private final int hashCode;
    
    protected AbstractConfigObject()
    {
        // I am not valid.
        this.valid = false;
        // hashCode is final and has to be assigned in every constructor. An object built this way
        // throws IllegalStateException from every method that calls verifyValid.
        this.hashCode = 0;
    }
    
    /**
     * A constructor to bind us to an already persisted object. It is not necessary that the object actually exist in the configuration service;
     * this method does not verify that it does.  It is our (the consumer's) responsibility to not get objectName values of deleted objects
     * and pass them in to this class.
     * 
     * Note that this automatically sets this object to persisted.
     * 
     * @param objectName
     * @param parent We will set this object as a child of this one. 
     */
    protected AbstractConfigObject( final ObjectName objectName ,   final ParentType parent )
    {
        this.setSession( parent.getSession() );
        this.setCfgConn( parent.getCfgConn() );
        this.setRealConfigObject( objectName );
        // hashCode is final and must be set before setParent. attachChild puts this object into
        // the parent's HashSet, which needs the hash. The parent field is still null here, and so
        // is the unique attribute value, so the hash rests only on the ObjectName.
        this.hashCode = computeHashCode();
        
        this.setParent( parent );
    }
    
    /**
     * A constructor to bind us to an already persisted object. 
     * 
     * This bypasses trying to attach to a parent.
     * 
     * @param objectName
     * @param session
     * @param cfgConn
     */
    protected AbstractConfigObject( final ObjectName objectName , final Session session , final ConfigServiceConnection cfgConn )
    {
        this.setSession( session );
        this.setCfgConn( cfgConn );
        this.setRealConfigObject( objectName );
        // This constructor never sets a parent, so the object is a tree root. Its hash rests only
        // on the ObjectName.
        this.hashCode = computeHashCode();
    }
    
    /**
     * A constructor to create a new object of this type.  
     * 
     * @param uniqueAttributeValue
     * @param parent We will set this object as a child of this one.
     */
    protected AbstractConfigObject( final String uniqueAttributeValue , final ParentType parent )
    {
        this.setSession( parent.getSession() );
        this.setCfgConn( parent.getCfgConn() );
        this.setUniqueAttributeValue( uniqueAttributeValue );
        // The hash is set here for the same reason as in the other parented constructor.
        // realConfigObject and parent are both null at this point, so the hash rests only on the
        // unique attribute value.
        this.hashCode = computeHashCode();
        
        // The unique attribute is queued as a change so that createConfigData receives it when the
        // object is created. Subclasses that return null from getUniqueAttributeName skip this.
        if( getUniqueAttributeName() != null ) changes.put( getUniqueAttributeName() , uniqueAttributeValue );
        
        setParent( parent );
    }
    
    @Override
    public abstract ObjectName getParentObjectName( ObjectName cfgObj , ConfigServiceConnection cfgConn , Session session ) throws WBMManagementException;
    
    /**
     * Registers the given object as a child of this one.
     * @param child
     */
    @Override
    public final void attachChild( IConfigObject child )
    {
        verifyValid();
        if( logger.isLoggable( WsLevel.FINER ) ) logger.logp( WsLevel.FINER , getClass().getName() , "childAttached()" , "Entry: child=" + child ); //$NON-NLS-1$ //$NON-NLS-2$
        ManagedConfigTypes type = child.getType();
        Set< IConfigObject > children = typesToChildren.get( type );
        if( children == null )
        {
            children = new HashSet< IConfigObject >();
            typesToChildren.put( type , children );
        }
        // Attaching an equal child again leaves the set unchanged, since HashSet.add keeps the
        // existing element. The duplicate is only logged.
        if( children.contains( child ) )
        {
            if( logger.isLoggable( WsLevel.FINE ) ) logger.logp( WsLevel.FINE , getClass().getName() , "childAttached()" , "WTF! we shouldn't be creating children that already exist" ); //$NON-NLS-1$ //$NON-NLS-2$
            if( logger.isLoggable( WsLevel.FINEST ) ) logger.logp( WsLevel.FINEST , getClass().getName() , "childAttached()" , "Current contents=" + children ); //$NON-NLS-1$ //$NON-NLS-2$
        }
        children.add( child );
        if( logger.isLoggable( WsLevel.FINER ) ) logger.logp( WsLevel.FINER , getClass().getName() , "childAttached()" , "Exit" ); //$NON-NLS-1$ //$NON-NLS-2$
    }
    
    /**
     * Add to changes.  Should only be called from within this class and its subclasses.
     * 
     * @param attributeName
     * @param value
     */
    protected void changedAttribute( final String attributeName , final Object value )
    {
        if( logger.isLoggable( Level.FINER ) ) logger.logp( Level.FINER , getClass().getName() , "changedAttribute" , "Setting attribute {0} to {1}" , new Object[]{ attributeName , String.valueOf( value ) } ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        verifyValid();
        // A later call for the same name replaces the earlier value. A null value unsets the
        // attribute on update, and on creation it is sent as a null attribute value.
        changes.put( attributeName , value );
    }
    
    @Override
    public void closeAndDiscard() throws WBMManagementException
    {
        // The whole tree is invalidated first, then the session's workspace changes are discarded.
        // getCfgConn and getSession skip verifyValid, so they still work on the invalid object.
        this.closeAndLeaveWASResources();
        try
        {
            this.getCfgConn().getConfigService().discard( this.getSession() );
        }
        catch( Exception e )
        {
            FFDCFilter.processException( e , getClass().getName() , "0002" , this ); //$NON-NLS-1$
            throw e instanceof WBMManagementException ? (WBMManagementException)e : new WBMManagementException( e );
        }
    }
    
    @Override
    public void closeAndLeaveWASResources() throws WBMManagementException
    {
        // Any node closes the whole tree. The call climbs to the root, which invalidates every
        // node and closes the tree through the factory.
        if( getParent() != null ) getParent().closeAndLeaveWASResources();
        else 
        {
            // We are the top
            invalidateAllChildren();
            ConfigObjectFactory.INSTANCE.close( this );
        }
    }
    
    /**
     * Creates a new object of this type in the configuration service, with the queued attributes, related to its parent.
     * 
     * @return the name of the created config object
     * @throws WBMManagementException 
     */
    protected ObjectName createNewPersistedObject() throws WBMManagementException
    {
        verifyValid();
        try
        {
            AttributeList attributes = new AttributeList();
            // Entries with null values are passed on as null attribute values.
            for( Map.Entry< String , Object > entry : changes.entrySet() )
            {
                Attribute attr = new Attribute( entry.getKey() , entry.getValue() );
                attributes.add( attr );
            }
            
            // The parent must already have a real config object, and getAttributeNameForChild must
            // return metadata for this type. A type it rejects throws here. A null from it ends in
            // a NullPointerException, which is wrapped.
            ObjectName ret = getCfgConn().getConfigService().createConfigData( 
                                            getSession() , 
                                            getParent().getRealConfigObject() , 
                                            getParent().getAttributeNameForChild( getType() ).getAttributeName() ,
                                            getType().getConfigTypeName() , 
                                           attributes );
            return ret;
        }
        catch( Exception e )
        {
            FFDCFilter.processException( e , getClass().getName() , "0003" , this ); //$NON-NLS-1$
            throw e instanceof WBMManagementException ? (WBMManagementException)e : new WBMManagementException( e );
        }
    }
    
    @Override
    public boolean doesAnyAncestorHaveChanges()
    {
        if( getParent() == null ) return false;
        
        boolean ret = getParent().hasChanges();
        // Stops at the first changed ancestor. The root always returns false.
        if( !ret ) ret |= getParent().doesAnyAncestorHaveChanges();
        return ret;
    }
    
    @Override
    public boolean doesAnyDescendantHaveChanges()
    {
        // Only children already loaded in memory are checked; nothing is read from the config
        // service. An unpersisted child counts as changed.
        for( Set< IConfigObject > children : typesToChildren.values() )
        {
            for( IConfigObject child : children )
            {
                if( child.hasChanges() ) return true;
                if( child.doesAnyDescendantHaveChanges() ) return true;
            }
        }
        
        return false;
    }
    
    /**
     * This method should be overridden by any parent that does not support this construct.
     * 
     * @param childType
     * @return the attribute metadata under which children of the given type are created, or null
     * @throws WBMManagementException
     */
    @Override
    public ParentChildAttributeMetadata getAttributeNameForChild( ManagedConfigTypes childType ) throws WBMManagementException
    {
        if( logger.isLoggable( WsLevel.FINEST ) ) logger.logp( WsLevel.FINEST , getClass().getName() , "getAttributeNameForChild()" , "Entry: type=" + childType ); //$NON-NLS-1$ //$NON-NLS-2$
        ParentChildAttributeMetadata ret = null;
        
        // A null childType throws NullPointerException from the enum switch. Types not listed fall
        // through and return null.
        switch( childType )
        {
            // Objects that should override!
            case WORK_MANAGER:
            case RESOURCE_PROPERTY:
                throw new WBMManagementException( "Type: " + childType + " should have its own overridden persist!" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                
            case SI_BUS_MESSAGING_ENGINE:
            case SI_BUS:
            case SI_BUS_JMS_QUEUE:
            case SI_BUS_JMS_QUEUE_CONNECTION_FACTORY:
            case SI_BUS_MEMBER:
            case SI_BUS_QUEUE_DESTINATION:
                throw new WBMManagementException( "Type: " + childType + " does not have an attribute defined for its child!" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            
            // These types cannot be created
            case CELL:
            case CLUSTER:
            case CLUSTER_MEMBER:
            case NODE:
            case SERVER:
            case SECURITY:
            case JDBC_PROVIDER:
            case EVENT_INFRASTRUCTURE_PROVIDER:
            case EVENT_GROUP_PROFILE_LIST:
                throw new WBMManagementException( "Type: " + childType + " cannot be created!" ); //$NON-NLS-1$ //$NON-NLS-2$
            
            case AUTHENTICATION_ALIAS:
                ret = new ParentChildAttributeMetadata( "authDataEntries" , false ); //$NON-NLS-1$
                break;
            case CONNECTION_POOL:
                ret = new ParentChildAttributeMetadata( "connectionPool" , false ); //$NON-NLS-1$
                break;
            case DISTRIBUTION_QUEUE:
                ret = new ParentChildAttributeMetadata( "distributionQueues" , false ); //$NON-NLS-1$
                break;
            case EVENT_GROUP_PROFILE:
                ret = new ParentChildAttributeMetadata( "eventGroupProfiles" , false ); //$NON-NLS-1$
                break;
            case DATA_SOURCE:
                ret = new ParentChildAttributeMetadata( "DataSource" , false ); //$NON-NLS-1$
                break;
            case MAPPING_MODULE:
                ret = new ParentChildAttributeMetadata( "mapping" , false ); //$NON-NLS-1$
                break;
            case PROPERTY:
                switch( getType() )
                {
                    case SI_BUS_MESSAGING_ENGINE:
                        ret = new ParentChildAttributeMetadata( "properties" , false ); //$NON-NLS-1$
                        break;
                        
                    default:
                        ret = new ParentChildAttributeMetadata( "properties" , false ); //$NON-NLS-1$
                        break;
                }
                break;
                
            case EMITTER_FACTORY_PROFILE:
                // This type uses its own config type name as the attribute name.
                ret = new ParentChildAttributeMetadata( childType.getConfigTypeName() , false );
                break;
        }
        
        if( logger.isLoggable( WsLevel.FINEST ) ) logger.logp( WsLevel.FINEST , getClass().getName() , "getAttributeNameForChild()" , "Exit: ret=" + ret ); //$NON-NLS-1$ //$NON-NLS-2$
        return ret;
    }
    
    /**
     * The current in-memory stored state of this object's branch (the entire sub-tree).
     * This is a string of the actual sub-tree currently in memory.
     * 
     * This operation causes this object to query the configuration service for all the children and properties of all the children.
     * 
     * @param indent
     * @return
     */
    @Override
    public String getBranchDisplayString( String indent )
    {
    	// Each line break inside toString is followed by the indent plus two spaces. Children get
    	// the indent plus four, e.g. "" then "    " then "        ".
    	String ret = indent + toString().replace( "\n" , "\n" + indent + "  " )  + "\n" ; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        
        try
        {
            // Loads every child type from the config service. On failure only this node and the
            // error line are returned, without children.
            loadAllPersistedChildren();
        }
        catch( WBMManagementException e )
        {
            FFDCFilter.processException( e , getClass().getName() , "0004" , this , new Object[]{ indent } ); //$NON-NLS-1$
            if( logger.isLoggable( WsLevel.FINE ) ) logger.logp( WsLevel.FINE , getClass().getName() , "getBranchTouchedDisplayString" , "Stack" , e ); //$NON-NLS-1$ //$NON-NLS-2$
            ret += indent + "Error during retrieval!  " + e + "\n"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            return ret;
        }
        
        List< ManagedConfigTypes > orderOfTypes = new ArrayList< ManagedConfigTypes >( Arrays.asList( typesToChildren.keySet().toArray( new ManagedConfigTypes[0] ) ) );
        // Types are sorted by enum declaration order, so sections appear in a fixed order. Within
        // a type the HashSet order is unspecified.
        Collections.sort( orderOfTypes );
        for( ManagedConfigTypes type : orderOfTypes )
        {
            for( IConfigObject dbChild : typesToChildren.get( type ) )
            {
                ret += dbChild.getBranchDisplayString( indent + "    " ); //$NON-NLS-1$
            }
        }
        
        return ret;
    }
    
    /**
     * Returns the child of this object with the given type and unique attribute value, or returns null
     * @param type
     * @param childUniqueAttributeValue
     * @return The found child, or null.
     * @throws WBMManagementException 
     */
    protected IConfigObject getChild( ManagedConfigTypes type , String childUniqueAttributeValue ) throws WBMManagementException
    {
        if( logger.isLoggable( WsLevel.FINER ) ) logger.logp( WsLevel.FINER , getClass().getName() , "getChild()" , "Entry: type=" + type + " childUniqueAttributeValue=" + childUniqueAttributeValue ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        
        // Null and empty names are both rejected with IllegalArgumentException before any lookup.
        if( childUniqueAttributeValue == null ) throw new IllegalArgumentException( "ChildUniqueAttributeValue cannot be null." ); //$NON-NLS-1$
        if( childUniqueAttributeValue.equals( "" ) ) throw new IllegalArgumentException( "ChildUniqueAttributeValue cannot be empty." ); //$NON-NLS-1$
        if( type == null ) throw new IllegalArgumentException( "Type is unmanaged." ); //$NON-NLS-1$
        
        verifyValid();
        // This may read this type's children from the config service. The first child with a
        // matching name wins.
        List<? extends IConfigObject> children = listAllChildrenOfType( type );
        for( IConfigObject child : children )
        {
            if( childUniqueAttributeValue.equals( child.getUniqueAttributeValue() ) )
            {
                if( logger.isLoggable( WsLevel.FINER ) ) logger.logp( WsLevel.FINER , getClass().getName() , "getChild()" , "Exit: ret=" + child ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                return child;
            }
        }
        if( logger.isLoggable( WsLevel.FINER ) ) logger.logp( WsLevel.FINER , getClass().getName() , "getChild()" , "Exit: no match found." ); //$NON-NLS-1$ //$NON-NLS-2$
        return null;
    }
    
    /**
     * The display string of the whole tree this object belongs to, starting at its topmost ancestor.
     * 
     * This operation causes the configuration service to be queried for all the children and properties of all the children.
     * @param indent
     * @return
     */
    @Override
    public String getFullTouchedTreeDisplayString( String indent )
    {
        String ret = ""; //$NON-NLS-1$
        // Climbs to the root and renders the whole tree from there with the same indent.
        if( getParent() != null ) ret = getParent().getFullTouchedTreeDisplayString( indent );
        else ret = getBranchDisplayString( indent );
        
        return ret;
    }
    
    /**
     * Returns the closest object, starting with this one, that is an instance of the Scope interface.
     * @return
     * @throws WBMManagementException 
     */
    @Override
    public Scope getScope() throws WBMManagementException
    {
    	// This object is checked before any ancestor. The result is null when neither it nor any
    	// ancestor implements Scope.
    	if( this instanceof Scope ) return (Scope) this;
    	
    	if( getParent() != null )
    	{
    		return getParent().getScope();
    	}
    	
    	// parent was null, and this was not an instance of scope
    	return null;
    }

    protected String getUniqueAttributeFromRealObject() throws WBMManagementException
    {
        if( getUniqueAttributeName() == null ) return null;
        return getStringAttribute( getUniqueAttributeName() );
    }
    
    /** 
     * Returns the attribute name of our unique attribute.
     * @return "name" by default
     */
    protected String getUniqueAttributeName()
    {
        return NAME_ATTRIBUTE_NAME;
    }
    
    /**
     * @return The name or returns null.
     * @throws WBMManagementException 
     */
    @Override
    public String getUniqueAttributeValue() throws WBMManagementException
    {
        // The name is loaded from the config service on first use and cached. A null result is not
        // cached, so each call asks again. toString calls this, so logging an object can query the
        // config service.
        if( uniqueAttributeValue == null ) uniqueAttributeValue = getUniqueAttributeFromRealObject();
        return uniqueAttributeValue;
    }
    
    private void invalidateAllChildren() throws WBMManagementException
    {
    	// This node is marked invalid before recursing. Children that are not AbstractConfigObject
    	// instances are left as they are. No verifyValid runs, so this also works on a tree that
    	// is already closed.
    	this.valid = false;
    	for( Set< IConfigObject > children : typesToChildren.values() )
        {
    		for( IConfigObject child : children )
    		{
    			if( child instanceof AbstractConfigObject<?> )
    			{
    				((AbstractConfigObject<?>) child).invalidateAllChildren();
    			}
    		}
        }
    }
    
    /**
     * Returns a complete list of all children of a given type.
     * @param type
     * @return Never null.
     * @throws WBMManagementException
     */
    @SuppressWarnings( "unchecked" )
    protected List listAllChildrenOfType( ManagedConfigTypes type ) throws WBMManagementException
    {
        if( type == null ) throw new IllegalArgumentException( "type may not be null!" ); //$NON-NLS-1$
        if( logger.isLoggable( WsLevel.FINER ) ) logger.logp( WsLevel.FINER , getClass().getName() , "listAllChildrenOfType()" , "Entry: type=" + type ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        verifyValid();
        // A new list is returned, so callers can change it without touching the stored children.
        List ret = new ArrayList();
        
        loadAllPersistedChildrenOfType( type );
        if( getChildren().get( type ) != null ) ret.addAll( (Collection<? extends Object>) getChildren().get( type ) );
        if( logger.isLoggable( WsLevel.FINER ) ) logger.logp( WsLevel.FINER , getClass().getName() , "listAllChildrenOfType()" , "Exit: ret=" + ret );  //$NON-NLS-1$//$NON-NLS-2$
        return ret;
    }
    
    /**
     * List all persisted objects of this type in the whole configuration, attached to the Cell.
     * @param cfgConn
     * @param session
     * @return
     * @throws WBMManagementException
     */
    @SuppressWarnings( "unchecked" )
    protected List listAllPersistedOfThisType( ConfigServiceConnection cfgConn , Session session ) throws WBMManagementException
    {
        Cell cell = ConfigObjectFactory.INSTANCE.getCell( cfgConn , session );
        LinkedHashMap< String , Map< String, String> > attr = new LinkedHashMap< String , Map< String, String> >();
        attr.put( this.getType().getConfigTypeName() , null );
        // Searches the whole configuration, not only beneath this object.
        List<ObjectName> current = ConfigObjectUtils.getAllObjects( null , attr , session , cfgConn );

        // Drop the objects that are managed by a different type class
        ListIterator<ObjectName> li = current.listIterator();
        // Objects with no managed type are kept, as are those managed by this class. Only objects
        // managed by a different class are dropped.
        while( li.hasNext() )
        {
            ObjectName on = li.next();
            ManagedConfigTypes mct = ManagedConfigTypes.getTypeFromConfigObject( on , cfgConn , session );
            if( mct == null ) continue;
            if( mct.getTypeClass() == getClass() ) continue;
            li.remove();
        }
        
        // All results are attached under the Cell.
        return ConfigObjectFactory.INSTANCE.getOrCreateCfgObjs( (Class< ? extends AbstractConfigObject<?> >)this.getClass() , current , cell );
    }
    
    protected List< ObjectName > listAllPersistedChildConfigObjectsOfType( String aggregateIApiType ) throws WBMManagementException
    {
        verifyValid();
        // Only persisted objects can be searched; an unpersisted object throws.
        if( getRealConfigObject() != null )
        {
            LinkedHashMap<String , Map< String, String> > attributes = new LinkedHashMap<String , Map< String, String>>();
            attributes.put( aggregateIApiType , null );
            return ConfigObjectUtils.getAllObjects( getRealConfigObject() , attributes , getSession() , getCfgConn() );
        }
        throw new WBMManagementException( "Cannot search for child objects of unpersisted config objects." ); //$NON-NLS-1$
    }
    
    /** 
     * Reads from the configuration service all children of this object, for every child type.
     */
    private void loadAllPersistedChildren() throws WBMManagementException
    {
        if( logger.isLoggable( WsLevel.FINEST ) ) logger.logp( WsLevel.FINEST , getClass().getName() , "loadAllPersistedChildren()" , "Entry" ); //$NON-NLS-1$ //$NON-NLS-2$
        verifyValid();
        List< ManagedConfigTypes > childTypes = ManagedConfigTypes.listChildTypes( this );
        if( logger.isLoggable( WsLevel.FINEST ) ) logger.logp( WsLevel.FINEST , getClass().getName() , "loadAllPersistedChildren()" , "Child types are: " + childTypes ); //$NON-NLS-1$ //$NON-NLS-2$
        for( ManagedConfigTypes childType : childTypes )
        {
            loadAllPersistedChildrenOfType( childType );
        }
        if( logger.isLoggable( WsLevel.FINEST ) ) logger.logp( WsLevel.FINEST , getClass().getName() , "loadAllPersistedChildren()" , "Exit" ); //$NON-NLS-1$ //$NON-NLS-2$
    }
    
    /** 
     * Reads from the configuration service all children of this specific type and loads them into our children.
     * @param type
     */
    private void loadAllPersistedChildrenOfType( ManagedConfigTypes type ) throws WBMManagementException
    {
        if( type == null ) throw new IllegalArgumentException( "type may not be null!" ); //$NON-NLS-1$
        if( logger.isLoggable( WsLevel.FINEST ) ) logger.logp( WsLevel.FINEST , getClass().getName() , "loadAllPersistedChildrenOfType(ManagedConfigTypes)" , "Entry: type=" + type ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        verifyValid();

        // The caller must be an instance of the type's managed parent class; otherwise this throws
        // IllegalArgumentException.
        if( !type.getParentTypeClass().isInstance( this ) ) throw new IllegalArgumentException( "Type " + getClass().getName() + " is not a managed parent for type " + type + "!" );  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        
        // Unpersisted objects query nothing and do not mark the type, so the first call after
        // persisting still reads from the config service.
        if( getRealConfigObject() != null )
        {
            // Each type is read from the config service only once per object. Children added to
            // the configuration outside this tree afterwards are not picked up. The type is marked
            // below only after a successful read, because an exception leaves first.
            if( !typesAlreadyQueried.contains( type ) )
            {
                // if there is a command that handles this type
                if( type.getAdminTaskDummy() != null )
                {
                    if( logger.isLoggable( WsLevel.FINEST ) ) logger.logp( WsLevel.FINEST , getClass().getName() , "loadAllPersistedChildrenOfType(ManagedConfigTypes)" , "Looking up children via admin command" ); //$NON-NLS-1$ //$NON-NLS-2$
                    @SuppressWarnings( "rawtypes" )
                    AbstractAdminTaskObject commandDummy = type.getAdminTaskDummy();
                    commandDummy.loadPersistedObjectsIntoCache( this );
                }
                else
                {
                    if( logger.isLoggable( WsLevel.FINEST ) ) logger.logp( WsLevel.FINEST , getClass().getName() , "loadAllPersistedChildrenOfType(ManagedConfigTypes)" , "Looking up children." ); //$NON-NLS-1$ //$NON-NLS-2$
                    // A real relationship is read directly. Otherwise all objects of that type
                    // beneath this object are searched.
                    if( ConfigObjectUtils.getRelationships( this ).contains( type.getConfigTypeName() ) )
                    {
                        if( logger.isLoggable( WsLevel.FINEST ) ) logger.logp( WsLevel.FINEST , getClass().getName() , "loadAllPersistedChildrenOfType(ManagedConfigTypes)" , "we have a real relationship" ); //$NON-NLS-1$ //$NON-NLS-2$
                        try
                        {
                            ObjectName[] children = getCfgConn().getConfigService().getRelationship( getSession() , getRealConfigObject() , type.getConfigTypeName() );
                            ConfigObjectFactory.INSTANCE.getOrCreateCfgObjs( type.getTypeClass() , Arrays.asList( children ) , this );
                        }
                        catch( Exception e )
                        {
                            FFDCFilter.processException( e , getClass().getName() , "0005" , this , new Object[]{ type } ); //$NON-NLS-1$
                            throw e instanceof WBMManagementException ? (WBMManagementException)e : new WBMManagementException( e );
                        }
                    }
                    else
                    {
                        if( logger.isLoggable( WsLevel.FINE ) ) logger.logp( WsLevel.FINE , getClass().getName() , "loadAllPersistedChildrenOfType(ManagedConfigTypes)" , "For shame!  type=" + getType() + " has no relationship with type=" + type ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                        
                        List<ObjectName> children = listAllPersistedChildConfigObjectsOfType( type.getConfigTypeName() );
                        ConfigObjectFactory.INSTANCE.getOrCreateCfgObjs( type.getTypeClass() , children , this );
                    }
                }
                typesAlreadyQueried.add( type );
                if( logger.isLoggable( WsLevel.FINEST ) ) logger.logp( WsLevel.FINEST , getClass().getName() , "loadAllPersistedChildrenOfType(ManagedConfigTypes)" , "Exit.  Children manifested." ); //$NON-NLS-1$ //$NON-NLS-2$
            }
            else
            {
                if( logger.isLoggable( WsLevel.FINEST ) ) logger.logp( WsLevel.FINEST , getClass().getName() , "loadAllPersistedChildrenOfType(ManagedConfigTypes)" , "Exit.  Already queried." ); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }
        else
        {
            if( logger.isLoggable( WsLevel.FINEST ) ) logger.logp( WsLevel.FINEST , getClass().getName() , "loadAllPersistedChildrenOfType(ManagedConfigTypes)" , "Exit.  We're not yet persisted.  We have no persisted children." ); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    /**
     * Persists changed ancestors, this object and all its changed descendants, including creating new child objects.
     * @throws WBMManagementException 
     */
    @Override
    public final void persist() throws WBMManagementException
    {
        if( logger.isLoggable( Level.FINER ) ) logger.logp( Level.FINER , getClass().getName() , "persist" , "Entry" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        // Ancestors are persisted first because createNewPersistedObject needs the parent's real
        // config object.
        if( getParent() != null && doesAnyAncestorHaveChanges() )
        {
            getParent().persist();
        }
        // The parent's persist above also persists its changed descendants, this object included,
        // so this check can already be false here.
        if( this.hasChanges() ) persistJustThisConfigObject();
        // This object's changes are cleared and it counts as persisted by now. A child's own
        // ancestor check therefore finds nothing here and does not call back up. Only children
        // already in memory are visited, and each one rechecks its own state.
        if( this.doesAnyDescendantHaveChanges() )
        {
            for( Set< IConfigObject > children : typesToChildren.values() )
            {
                for( IConfigObject child : children )
                {
                    if( logger.isLoggable( Level.FINEST ) ) logger.logp( Level.FINEST , getClass().getName() , "persist" , "calling persist on child: " + child ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                    child.persist();
                }
            }
        }
        // Runs on every persist call, even when nothing was written.
        postPersistenceHook();
        if( logger.isLoggable( Level.FINER ) ) logger.logp( Level.FINER , getClass().getName() , "persist" , "Exit" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }
    
    /**
     * By default, does nothing.  Called at the end of {@link #persist()}, after the children have been persisted.
     */
    protected void postPersistenceHook() throws WBMManagementException
    {
        // do nothing
    }
    
    private void persistJustThisConfigObject() throws WBMManagementException
    {
        if( !isPersisted() )
        {
            // A new object is created under the parent and then registered with the factory.
            ObjectName cfgObjName = createNewPersistedObject();
            ConfigObjectFactory.INSTANCE.registerNewCfgObj( cfgObjName, this );
        }
        else
        {
            updateExistingPersistedObject();
        }
        // Changes are cleared only after the write succeeded. On an exception they stay queued,
        // and a later persist sends them again.
        persisted = true;
        changes.clear();
    }
    
    /**
     * Removes the given child from this object immediately.<br/> 
     * If the child was persisted, it is also deleted from the configuration.
     * @param toRemove
     * @throws WBMManagementException 
     */
    protected void removeChild( AbstractConfigObject< ? extends IConfigObject > toRemove ) throws WBMManagementException
    {
        if( logger.isLoggable( WsLevel.FINER ) ) logger.logp( WsLevel.FINER , getClass().getName() , "removeChild" , "Entry: toRemove=" + toRemove ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        if( toRemove == null ) throw new IllegalArgumentException( "Object to remove may not be null!" );
        verifyValid();
        
        // Everything in this try reaches callers wrapped in a WBMManagementException, including
        // the IllegalArgumentExceptions thrown below. Only the null check above throws
        // IllegalArgumentException directly.
        try
        {
            Set< IConfigObject > children = getChildren().get( toRemove.getType() );
            if( children == null ) throw new IllegalArgumentException( "There is no child " + toRemove + "!" );
            boolean matchFound = false;
            boolean equalFound = false;
            for( IConfigObject child : children )
            {
                // Identity is required. An equal but distinct object, with the same class, parent
                // and config object or name, is rejected below rather than removed.
                if( toRemove == child )
                {
                    if( logger.isLoggable( WsLevel.FINEST ) ) logger.logp( WsLevel.FINEST , getClass().getName() , "removeChild" , "Found match.  ToRemove.hashCode=" + toRemove.hashCode() + " child.hashCode=" + child.hashCode() + " equals=" + toRemove.equals( child ) + " containsRemove=" + children.contains( toRemove ) + " containsChild=" + children.contains( child ) );
                    matchFound = true;
                    break;
                }
                else if( toRemove.equals( child ) ) equalFound = true;
            }
            if( !matchFound )
            {
                if( equalFound ) throw new IllegalArgumentException( "There is no exact child " + toRemove + ", but there is a very similar one!" );
                else throw new IllegalArgumentException( "There is no child " + toRemove + "!" );
            }
            // HashSet.remove goes by hashCode and equals. A false result means that lookup missed
            // the element just found by identity, which the log line above helps diagnose.
            if( !children.remove( toRemove ) )
            {
                throw new WBMManagementException( "No match was found to remove child!" );
            }
            
            // The child has already left the in-memory tree before the delete. If the delete
            // fails, the exception is rethrown and the child stays detached.
            if( toRemove.isPersisted() )
            {
                if( logger.isLoggable( WsLevel.FINE ) ) logger.logp( WsLevel.FINE , getClass().getName() , "removeChild" , "Doing a delete from the config of " + toRemove.getRealConfigObject() );//$NON-NLS-1$ //$NON-NLS-2$
                // Admin task managed objects are removed by their own admin command
                if( (toRemove instanceof AbstractAdminTaskObject) )
                {
                    ((AbstractAdminTaskObject<?>)toRemove).removeAdminCommandManagedPersistedConfigObject();
                }
                else
                {
                    getCfgConn().getConfigService().deleteConfigData( getSession(), toRemove.getRealConfigObject() );
                }
            }
            
            if( toRemove.isPersisted() ) {}
            if( logger.isLoggable( WsLevel.FINER ) ) logger.logp( WsLevel.FINER , getClass().getName() , "removeChild" , "Exit" );  //$NON-NLS-1$//$NON-NLS-2$
        }
        catch( Exception e )
        {
            FFDCFilter.processException( e , getClass().getName() , "0006" , this , new Object[]{ toRemove } ); //$NON-NLS-1$
            throw e instanceof WBMManagementException ? (WBMManagementException)e : new WBMManagementException( e );
        }
    }
    
    private void save( boolean fullSync , boolean commit , boolean refreshAuthAliases ) throws WBMManagementException
    {
        verifyValid();
        
        try
        {
            // The workspace is saved first. Node syncs and the alias refresh run only if the save
            // succeeds.
            getCfgConn().getConfigService().save( getSession() , fullSync );
            if( commit )
            {
                // getCell() is null when there is no Cell ancestor. The resulting
                // NullPointerException is wrapped as a WBMManagementException.
                List<Node> all_nodes = getCell().listAllNodes();
                for( Node n : all_nodes )
                {
                    n.syncPersistedConfig();
                }
            }
            if( refreshAuthAliases ) getCell().refreshAuthAliases();
        }
        catch( Exception e )
        {
            FFDCFilter.processException( e , getClass().getName() , "0007" , this, new Object[]{ fullSync , commit , refreshAuthAliases } ); //$NON-NLS-1$
            throw e instanceof WBMManagementException ? (WBMManagementException)e : new WBMManagementException( e );
        }
    }
    
    /**
     * @param commit We will do a complete sync to all nodes, if this is true.
     */
    @Override
    public void save( boolean fullSync , boolean commit  ) throws WBMManagementException
    {
        // The public form always refreshes authentication aliases.
        save( fullSync , commit , true );
    }
    
    /**
     * @param realConfigObject
     */
    @Override
    public void setRealConfigObject( final ObjectName realConfigObject )
    {
        if( realConfigObject == null ) throw new IllegalArgumentException( "ConfigObject cannot be null." ); //$NON-NLS-1$
        // Binding a config object marks this object persisted. The stored hashCode is not
        // recomputed.
        persisted = true;
        this.realConfigObject = realConfigObject;
    }
    
    /** Writes the queued changes to the current object's persisted data; null values unset the attribute. */
    protected void updateExistingPersistedObject() throws WBMManagementException
    {
        verifyValid();
        
        try
        {
            AttributeList attributes = new AttributeList();
            
            List<String> unsetAttrNames = new ArrayList<String>(); 
            // Entries with null values are unset and all others are set; the unsets are sent
            // first. An empty change map makes no config calls.
            for( Map.Entry< String , Object > entry : changes.entrySet() )
            {
                if( entry.getValue() == null ) unsetAttrNames.add( entry.getKey() );
                else attributes.add( new Attribute( entry.getKey() , entry.getValue() ) );
            }
            if( !unsetAttrNames.isEmpty() ) getCfgConn().getConfigService().unsetAttributes( getSession() , getRealConfigObject() , unsetAttrNames.toArray( new String[0] ) );
            if( !attributes.isEmpty() ) getCfgConn().getConfigService().setAttributes( getSession() , getRealConfigObject() , attributes );
        }
        catch( Exception e )
        {
            FFDCFilter.processException( e , getClass().getName() , "0008" , this ); //$NON-NLS-1$
            throw e instanceof WBMManagementException ? (WBMManagementException)e : new WBMManagementException( e );
        }
    }
    
    /**
     * All operations should start by verifying a valid state is available.
     */
    protected void verifyValid()
    {
        if( !valid )
        {
            if( logger.isLoggable( WsLevel.FINE ) ) logger.logp( WsLevel.FINE , getClass().getName() , "verifyValid" , "WHOA!  You're invalid!!!!" ); //$NON-NLS-1$ //$NON-NLS-2$
            throw new IllegalStateException( "This object " + this + " is invalid and may not be used anymore!" );
        }
    }
    
    protected void verifySharedCfgConn( IConfigObject toVerify ) throws WBMManagementException
    {
    	if( !cfgConn.equals( toVerify.getCfgConn() ) ) throw new WBMManagementException( "Only objects that share a common configuration connection can reference each other." );
    }
    
    protected Boolean getBooleanAttribute( String name ) throws WBMManagementException
    {
        return ConfigObjectUtils.getBooleanAttribute( getRealConfigObject() , name , getSession() , getCfgConn() );
    }
    
    protected Integer getIntegerAttribute( String name ) throws WBMManagementException
    {
        return ConfigObjectUtils.getIntegerAttribute( getRealConfigObject() , name , getSession() , getCfgConn() );
    }
    
    protected List< ObjectName > getListOfObjectNamesAttribute( String name ) throws WBMManagementException
    {
        return ConfigObjectUtils.getListOfObjectNamesAttribute( getRealConfigObject() , name , getSession() , getCfgConn() );
    }
    
    protected Long getLongAttribute( String name ) throws WBMManagementException
    {
        return ConfigObjectUtils.getLongAttribute( getRealConfigObject() , name , getSession() , getCfgConn() );
    }
    
    protected ObjectName getObjectNameAttribute( String name ) throws WBMManagementException
    {
        return ConfigObjectUtils.getObjectNameAttribute( getRealConfigObject() , name , getSession() , getCfgConn() );
    }
    
    protected String getStringAttribute( String name ) throws WBMManagementException
    {
        return ConfigObjectUtils.getStringAttribute( getRealConfigObject() , name , getSession() , getCfgConn() );
    }
    
    @Override
    public Cell getCell() throws WBMManagementException
    {
        // Returns null when neither this object nor any ancestor is a Cell.
        if( Cell.class.isInstance( this ) ) return Cell.class.cast( this );
        if( getParent() != null ) return getParent().getCell();
        
        return null;
    }
    
    //////////// NO VALIDATION NEEDED ///////////////////
    
    // you don't have to do verifyValid() here
    public boolean isChanged()
    {
        return !changes.isEmpty();
    }

    // you don't have to do verifyValid() here
    public boolean isPersisted()
    {
        return persisted;
    }
    
    @Override
    public ConfigServiceConnection getCfgConn()
    {
        return cfgConn;
    }
    
    // you don't have to do verifyValid() here
    protected Map< String , Object > getChanges()
    {
        // Read-only view that reflects later changes.
        return Collections.unmodifiableMap( changes );
    }
    
    protected Map< ManagedConfigTypes , Set< IConfigObject > > getChildren()
    {
        // Returns the live map, so changes to it alter this object's children.
        return typesToChildren;
    }
    
    /** in some cases there is no parent for an object */
    public ParentType getParent()
    {
        return parent;
    }
    
    @Override
    public Session getSession()
    {
        return session;
    }
    
    String getWorkspaceId()
    {
        // The workspace id is the session's string form.
        return this.session.toString(); 
    }
    
    protected Set< ManagedConfigTypes > getTypesAlreadyQueried()
    {
        // Returns the live set, so changes to it alter which types count as already loaded.
        return typesAlreadyQueried;
    }
    
    /**
     * Whether this config object has queued changes or has not been persisted yet.
     * This refers only to the state of this object, and does not take into account its relationships.
     */
    @Override
    public boolean hasChanges()
    {
        if( logger.isLoggable( Level.FINER ) ) logger.entering( getClass().getName() , "hasChanges" , new Object[]{ isChanged() , isPersisted() } ); //$NON-NLS-1$
        // An unpersisted object counts as changed even with no queued attributes, so persist
        // creates it.
        boolean ret = isChanged() || !isPersisted();
        if( logger.isLoggable( Level.FINER ) ) logger.exiting( getClass().getName() , "hasChanges" , ret ); //$NON-NLS-1$
        return ret;
    }
    
    @Override
    public ObjectName getRealConfigObject()
    {
        return realConfigObject;
    }
    
    private void setCfgConn( final ConfigServiceConnection cfgConn )
    {
        if( cfgConn == null ) throw new IllegalArgumentException( "ConfigServiceConnection cannot be null." ); //$NON-NLS-1$
        this.cfgConn = cfgConn;
    }
    
    private void setParent( final ParentType parent )
    {
        // attachChild runs on the parent and calls verifyValid there. Attaching to a closed tree
        // therefore throws IllegalStateException.
        if( parent == null ) throw new IllegalArgumentException( "Parent cannot be null." ); //$NON-NLS-1$
        this.parent = parent;
        this.parent.attachChild( this );
    }
    
    private void setSession( final Session session )
    {
        if( session == null ) throw new IllegalArgumentException( "Session cannot be null." );
        this.session = session;
    }
    
    private void setUniqueAttributeValue( final String uniqueAttributeValue )
    {
        if( uniqueAttributeValue == null ) throw new IllegalArgumentException( "Name cannot be null." ); //$NON-NLS-1$
        // Empty names are rejected the same way as null.
        if( "".equals( uniqueAttributeValue ) ) throw new IllegalArgumentException( "Name cannot be empty." ); //$NON-NLS-1$
        this.uniqueAttributeValue = uniqueAttributeValue;
    }
    
    @Override
    public String toString()
    {
        try
        {
            // getUniqueAttributeValue may query the config service. On failure the catch prints
            // the real config object instead. The type shows the simple class name, e.g. a.b.Cell
            // gives Cell.
            String ret = "{Type=" + getClass().getName().substring( getClass().getName().lastIndexOf( '.' ) + 1 ) + ", " +  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            "UnqiueAttributeValue=" + getUniqueAttributeValue() + ", " +  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            "Persisted=" + isPersisted() + ", " + //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            "Changed=" + isChanged() + ", " + //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            "Session=" + getSession() + "}";    //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            return ret;
        }
        catch( WBMManagementException e )
        {
            FFDCFilter.processException( e , getClass().getName() , "0009" , this ); //$NON-NLS-1$
            if( logger.isLoggable( WsLevel.FINE ) ) logger.logp( WsLevel.FINE , getClass().getName() , "toString" , "stack" , e ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            return "{Type=" + getClass().getName().substring( getClass().getName().lastIndexOf( '.' ) + 1 ) + ", " +  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            "ERROR DURING RETREIVAL=" + e + ", " +  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            "RealObject=" + getRealConfigObject() + ", " + //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            "Session=" + getSession() + "}";    //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        }
    }
    
    /**
     * Hash code built from the real config object, the unique attribute value and the parent.
     */  
    private int computeHashCode()
    {
        final int prime = 31;
        int ret = 1;
        // With all three fields null the result is 31*(31*(31*1+0)+0)+0 = 29791. int overflow
        // wraps silently.
        ret = prime * ret + ((realConfigObject == null) ? 0 : realConfigObject.hashCode());
        ret = prime * ret + ((uniqueAttributeValue == null) ? 0 : uniqueAttributeValue.hashCode());
        ret = prime * ret + ((parent == null) ? 0 : parent.hashCode());
        return ret;
    }
    
    /**
     * Objects of the same class are equal if they have the same parent and either the same real config object
     * or, when one of them has no real config object, the same unique attribute value.
     */
    @SuppressWarnings( "unchecked" )
    @Override
    public boolean equals( Object obj )
    {
        if( this == obj ) return true;
        if( obj == null ) return false;
        // An exact class match is required, so instances of different subclasses are never equal.
        if( getClass() != obj.getClass() ) return false;
        AbstractConfigObject<ParentType> other = (AbstractConfigObject< ParentType >) obj;
        
        // Fields are read directly, not through getUniqueAttributeValue, so no config lookup
        // happens. An object bound only to an ObjectName has a null name here until the getter
        // first caches one. The result can therefore change after a toString or
        // getUniqueAttributeValue call.
        if( realConfigObject != null && other.realConfigObject != null ) 
        {
            if( !realConfigObject.equals( other.realConfigObject ) ) return false;
        }
        // we are missing at least one real config object. Use the unique attribute values
        else if( uniqueAttributeValue == null ) 
        {
            if( other.uniqueAttributeValue != null ) return false;
        }
        else 
        {
            if( !uniqueAttributeValue.equals( other.uniqueAttributeValue ) ) return false;
        }
        
        // Parents are compared with equals, which walks up through each ancestor to the root.
        if( parent == null )
        {
            if( other.parent != null ) return false;
        }
        else if( !parent.equals( other.parent ) ) return false;
        
        return true;
    }

    /**
     * The hash is fixed at construction. A later setRealConfigObject or a name fetched afterwards
     * never changes it.
     */
    @Override
    public int hashCode()
    {
        // computed in the constructor
        return hashCode;
    }
}

/*
 * Static helpers for the action manager. They fetch an action template through a catalog service
 * captured at class load, parse the template's bytes into Properties, and pick the namespace
 * entries out of those Properties. getContentBytes turns Properties back into bytes, the reverse
 * of the parsing step. Other helpers read the situation name from a Common Base Event, cache the
 * user query manager, and check whether a user may receive alerts for a model.
 */
package com.ibm.wbimonitor.actionmgr.handling;

import com.ibm.ejs.ras.TraceComponent;
import com.ibm.wbimonitor.actionmgr.catalog.service.ActionCatalogService;
import com.ibm.wbimonitor.actionmgr.catalog.valueobject.VOActionTemplate;
import com.ibm.wbimonitor.actionmgr.exception.ActionExecutionException;
import com.ibm.wbimonitor.actionmgr.exception.ActionManagerException;
import com.ibm.wbimonitor.actionmgr.exception.CatalogException;
import com.ibm.wbimonitor.actionmgr.exception.CatalogServiceUnavailableException;
import com.ibm.wbimonitor.actionmgr.exception.InvalidValueException;
import com.ibm.wbimonitor.actionmgr.exception.ValueNotFoundException;
import com.ibm.wbimonitor.actionmgr.util.AAMLogger;
import com.ibm.wbimonitor.actionmgr.util.AAMTr;
import com.ibm.wbimonitor.actionmgr.util.StaticDictionary;
import com.ibm.wbimonitor.ceiaccess.CBEUtil;
import com.ibm.wbimonitor.rest.security.accesscontrol.AuthorizationService;
import com.ibm.websphere.security.WSSecurityHelper;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;

public class ActionManagerUtils 
{
    
	///////////////////////////////////////////////////////////
    // Copyright
    ///////////////////////////////////////////////////////////    
  
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2008.";
    
    /**
     * Every trace, debug and severe call in this class goes through this component, registered
     * under the actionmanager resource bundle.
     */
    private final static TraceComponent tc = AAMTr.register(ActionManagerUtils.class,
	        "com.ibm.wbimonitor.actionmgr.actionmanager");

    static
    {
        if (tc.isDebugEnabled()) 
        {
	        AAMTr.debug(tc, "init", "Source info: @(#)MONSRVR/ws/code/ActionMgr/src/com/ibm/wbimonitor/actionmgr/handling/ActionManagerUtils.java, mon.Action_Manager, MON61.MONSRVR 1.14");
        }
    }
    
    /**
     * Obtained once when the class loads and shared by every call; it is not looked up again
     * later.
     */
    private static ActionCatalogService catService = ActionCatalogService.getInstance();
	/**
	 * Stays null until the first getUserQueryManager call fills it; later calls reuse that
	 * instance.
	 */
	private static UserQueryManager userQueryManager;
 
    /**
     * A ValueNotFoundException is passed on; any other CatalogException is reported as
     * InvalidValueException carrying the catalog's message. A successful result is returned as is.
     */
    public static VOActionTemplate getActionTemplate(String pkActionTemplate) throws CatalogServiceUnavailableException, InvalidValueException, ValueNotFoundException {
    	VOActionTemplate retVal = null;
    	
    	try{
    		retVal = catService.getActionTemplate(pkActionTemplate);
    	}
    	catch(ValueNotFoundException vnfe){
    		throw vnfe;
    	}
    	catch(CatalogException cae){
    		FFDCFilter.processException(cae, "com.ibm.wbimonitor.actionmgr.handling.ActionManagerUtils.getActionTemplate",
                    "237",new Object[]{pkActionTemplate});
    		throw new InvalidValueException(cae.getMessage());
    	}

    	return retVal;
    }      
    
      
    /**
     * Parses the template content with Properties.load, so it must be in properties-file format.
     * actionHandlerInfo is read only to fill in the error message if loading fails.
     */
    public static Properties getActionTemplateProperties(
            VOActionTemplate actionTemplate, VOActionHandlerInfo actionHandlerInfo) throws ActionManagerException
    { 	
        AAMTr.entry(tc, 
                "getActionTemplateProperties(VOActionTemplate,VOActionHandlerInfo)",
                new Object[]{actionTemplate, actionHandlerInfo});

        // Get the properties from the template content. The template content is always a Properties file
        byte[] contentBytes = null;

        contentBytes = actionTemplate.getContent();
  
        // Gather the properties
        Properties props = new Properties();
        
        try 
        {
            // The stream reads bytes already held in memory, so the IOException path covers
            // malformed content rather than a device error.
            props.load(new ByteArrayInputStream(contentBytes));
        } 
        catch (IOException ioe) 
        {
        	FFDCFilter.processException(ioe, 
					"com.ibm.wbimonitor.actionmgr.handling.ActionManagerUtils.getActionTemplateProperties",
					"265",new Object[]{actionTemplate});
        	
            // The order here must match the placeholders of error.0031: handler name, template
            // name, template key, situation event id, then the exception text.
            Object[] arguments = new Object[] { actionHandlerInfo.getHandlerName(),
                    actionHandlerInfo.getTemplateName(), actionHandlerInfo.getTemplateKey(),
                    actionHandlerInfo.getSeId(), ioe.toString()};            
            AAMTr.exception(tc, 
                    "getActionTemplateProperties(VOActionTemplate,VOActionHandlerInfo)",
                    "bytes were \"" + AAMLogger.stringify(contentBytes) + "\".  " + ioe.toString(), ioe);
            AAMTr.severe(tc, "error.0031", arguments);
            throw new ActionExecutionException(ioe, StaticDictionary.getString("error.0031", arguments));         
        }
        
        AAMTr.exit(tc,"getActionTemplateProperties(VOActionTemplate,VOActionHandlerInfo)",props);         
        return props;
    }
    
    
    /**
     * Keeps only keys that begin with "namespaces" and strips that prefix off. For example,
     * "namespacesfoo=bar" puts "foo" -> "bar" in the map.
     */
    public static Map<String,String> getNamespaceMapFromTemplateProps(Properties props) throws ActionManagerException
    {    	
        
    	AAMTr.entry(tc,"getNamespaceMapFromTemplateProps(Properties)",new Object[]{props});
		// Gather the props related to namespaces.
		Map<String,String> namespaceMap = new HashMap<String,String>();
		
		for (Iterator propsIter = props.keySet().iterator(); propsIter.hasNext(); ) 
		{
		    String propertyName = (String) propsIter.next();
		    
		    // The match is case-sensitive, and every other template property is ignored here.
		    if (propertyName.startsWith("namespaces")) 
		    {
		        String namespace = propertyName.substring("namespaces".length());
		        String prefix = props.getProperty(propertyName);
		        namespaceMap.put(namespace, prefix);
		    }
		}
		AAMTr.exit(tc,"getNamespaceMapFromTemplateProps(Properties)",namespaceMap); 		
		return namespaceMap;    	
    }

    /**
     * Reverses getActionTemplateProperties: the returned bytes can be loaded back into Properties
     * with the same keys and values, preceded by the header lines that Properties.store writes.
     */
    public static byte[] getContentBytes(Properties props) throws ActionManagerException
    {
        AAMTr.entry(tc,"getContentBytes(Properties)",new Object[]{props});
	    byte[] contentBytes = null;
	    ByteArrayOutputStream baos = new ByteArrayOutputStream();

	    try 
        {
			// An empty comment string is passed; store still adds its own timestamp comment line.
			props.store(baos, "");
		} 
		catch (IOException ioe) 
		{
			FFDCFilter.processException(ioe, "com.ibm.wbimonitor.actionmgr.handling.ActionManagerUtils.getContentBytes",
					"236",new Object[]{props});
		     AAMTr.exception(tc,"getContentBytes(Properties)","Props : " + props + " " + ioe.toString(),ioe);
		     AAMTr.severe(tc, "error.0031");
		     throw new ActionManagerException(ioe,StaticDictionary.getString("error.0031"));
		}

		contentBytes = baos.toByteArray();
		
        return contentBytes;
    }
    
   
    /**
     * Returns an empty string unless the BusinessSituationName extended property is present and is
     * a String.
     */
    public  static String getSituationEventName(CommonBaseEvent cbe)
    {
    	String name = "";    	
    	Object boSitName = CBEUtil.getExtendedProperty(cbe, "BusinessSituationName");
    	
    	if(boSitName instanceof String)
    	{
    		name = (String)boSitName;
    		if(name == null)
    			name = "";
    	}    	
    	return name;
    }
    
    /**
     * Creates the manager on the first call and returns the same instance on every later call.
     */
    public static UserQueryManager getUserQueryManager() throws ActionManagerException 
	{
    	if (userQueryManager == null) 
    	{
    		userQueryManager = UserQueryManager.getInstance();
    	}

    	return userQueryManager;
	}
    
    
    /**
     * With server security off, access is always granted. Otherwise the decision is delegated to
     * AuthorizationService as a GET on a path built from "/models", the model name and a trailing
     * slash.
     */
    public static boolean doesUserHaveAccessToReceiveAlerts(String userName, String modelName) 
    {
    	
    	AAMTr.entry(tc,"doesUserHaveAccessToReceiveAlerts()",new Object[]{userName, modelName});
    	// Starts as true, so this value is returned unchanged when security is disabled.
    	boolean allowAction = true;

    	boolean securityEnabled = WSSecurityHelper.isServerSecurityEnabled();
    	
    	if (!securityEnabled){
    		AAMTr.debug(tc, "doesUserHaveAccessToReceiveAlerts()", "WAS security is disabled - return true");
    	} 
    	else {    	
	    	AAMTr.debug(tc, "doesUserHaveAccessToReceiveAlerts()", "calling AuthorizationService");
	    	allowAction = AuthorizationService.isActionAllowed("/models" + modelName + "/", "GET", userName);
    	} 
    	
    	AAMTr.exit(tc,"doesUserHaveAccessToReceiveAlerts()", allowAction);
    	return allowAction;
    }

}

/*
 * Works out the breadcrumb title for error queue console pages. getTitle starts from the default
 * title and reads a page key from a request attribute. Three collection pages replace that title.
 * The instance and dead-event collections show the session model name with its version formatted
 * for the request locale, or a localized table name if either value is missing. The failed-events
 * collection shows the root instance id that getInstanceID looks up through the ErrorQ MBean, or
 * its own localized fallback. A missing or unmatched page key keeps the default title.
 */
package com.ibm.wbimonitor.admin.errorq;

import com.ibm.wbimonitor.errorq.exceptions.ErrorQException;
import com.ibm.wbimonitor.errorq.exceptions.UnknownInstanceException;
import com.ibm.wbimonitor.errorq.mbeans.ErrorQMBean;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.console.core.breadcrumbs.impl.DefaultBreadcrumbHandler;

import java.util.List;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.PageContext;

import org.apache.struts.util.MessageResources;

public class ErrorQBreadCrumbHandler extends DefaultBreadcrumbHandler {

   public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";
   
   public ErrorQBreadCrumbHandler(List breadcrumbs, String id, String entryText, PageContext context) {
      super(breadcrumbs, id, entryText, context);
   }

   private static Logger wslogger = Logger.getLogger(ErrorQBreadCrumbHandler.class.getName(), ErrorQAdmin.LOGGER_RES_BUNDLE);
   public String getTitle(HttpServletRequest request){
      if (wslogger.isLoggable(WsLevel.FINER))
         wslogger.entering(this.getClass().getName(), "getTitle()");
      
      String returnTitle = super.getTitle(request);
      if (wslogger.isLoggable(WsLevel.FINER))
         wslogger.logp(WsLevel.FINER, this.getClass().getName(), "getTitle()", "returnTitle: " + returnTitle);
      
      String pageKey = (String)request.getAttribute(ErrorQConstants.BREADCRUMB_KEY);
      if (wslogger.isLoggable(WsLevel.FINER))
         wslogger.logp(WsLevel.FINER, this.getClass().getName(), "getTitle()", "pageName: " + pageKey);
      
      // refId is read for every page but used only by the failed-events branch.
      String refId = (String)request.getSession().getAttribute(ErrorQConstants.REF_ID);
      if (wslogger.isLoggable(WsLevel.FINEST))
         wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "getTitle()", "session refId: " + refId);
      
      if(pageKey != null){
    	  String retval = null;
    	  
    	  if (ErrorQConstants.EQ_INSTANCE_COLLECTION.equals(pageKey)) {
    		  String modelName = (String) request.getSession().getAttribute(ErrorQConstants.MODEL_NAME);
    	      String versionName = (String) request.getSession().getAttribute(ErrorQConstants.VERSION_NAME);
    	      // Both session values must be non-null and non-empty. versionName is parsed with
    	      // Long.parseLong, so a non-numeric value throws NumberFormatException out of
    	      // getTitle. For example, model "Orders" with a numeric version gives "Orders
    	      // (<formatted version date>)".
    	      if (modelName != null && !"".equals(modelName) && versionName != null && !"".equals(versionName)) {
    	    	  retval = modelName + " (" + ErrorQAdmin.convertLongToFormattedDate(request, Long.parseLong(versionName)) + ")";
    	      } else {
                 MessageResources resources = ErrorQAdmin.getMessageResources(request);
                 retval = resources.getMessage(request.getLocale(), "Model.ErrorQ.instancesTable.displayName");
    	      }
    		  returnTitle = retval;
    	  } else if(ErrorQConstants.EQ_EVENTS_COLLECTION.equals(pageKey)){
    		  String rootInstanceId = getInstanceID(request, refId);
    		  if (rootInstanceId != null) {
    			  retval = rootInstanceId;
    		  } else {
                 MessageResources resources = ErrorQAdmin.getMessageResources(request);
                 retval = resources.getMessage(request.getLocale(), "Model.ErrorQ.failedEventsTable.displayName");
    		  }
    		  returnTitle = retval;
    	  }else if(ErrorQConstants.DQ_EVENTS_COLLECTION.equals(pageKey)){
    		  // Same rule as the instance collection, differing only in the fallback resource key.
    		  String modelName = (String) request.getSession().getAttribute(ErrorQConstants.MODEL_NAME);
    	      String versionName = (String) request.getSession().getAttribute(ErrorQConstants.VERSION_NAME);
    	      if (modelName != null && !"".equals(modelName) && versionName != null && !"".equals(versionName)) {
    	    	  retval = modelName + " (" + ErrorQAdmin.convertLongToFormattedDate(request, Long.parseLong(versionName)) + ")";
    	      } else {
                 MessageResources resources = ErrorQAdmin.getMessageResources(request);
                 retval = resources.getMessage(request.getLocale(), "Model.ErrorQ.unrecoverableEventsTable.displayName");
    	      }
    	      returnTitle = retval;
    	  }    	  
      }
      
      if (wslogger.isLoggable(WsLevel.FINER))
         wslogger.exiting(this.getClass().getName(), "getTitle()", returnTitle);

      return returnTitle;
   }
   
   /**
    * Returns null when refId has fewer than three tokens. StringTokenizer drops empty tokens, so
    * "key^^inst" yields only two tokens and no instance id, while "key^ver^inst" yields "inst".
    */
   private String getInstanceID(HttpServletRequest request, String refId) {
      if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.entering(this.getClass().getName(), "getInstanceID()");
      
      // instanceId is the third '^'-separated token of refId; rootInstanceId stays null
      // if there is no instanceId, no errorQMBean, or the lookup fails.
      String instanceId = null;
      String rootInstanceId = null;
      
      // Extract out the instanceID for the title
      if (refId != null && !"".equals(refId)) {
          StringTokenizer refTokens = new StringTokenizer(refId, "^"); 
          
          // Skip modelkey and version
          if (refTokens.hasMoreTokens()) {
             refTokens.nextToken();
          }
          if (refTokens.hasMoreTokens()) {
             refTokens.nextToken();
          }
          if (refTokens.hasMoreTokens()) {
             instanceId = refTokens.nextToken();
          }
      }

      if (wslogger.isLoggable(WsLevel.FINER)) {
          wslogger.logp(WsLevel.FINER, this.getClass().getName(), "getInstanceID()", "instanceId: " + instanceId);
      }
      
      
      if(instanceId != null)
      {
          // getErrorQMBean caches its proxy in a static field. When it cannot connect it appends
          // an INSTANCE_NOT_FOUND error to the request, so building a title can add a console
          // error message.
          ErrorQMBean errorQMbean = ErrorQAdmin.getErrorQMBean(request);
    	  if(errorQMbean != null){
    	     try{    		 
    	        // Only UnknownInstanceException and ErrorQException are caught; both leave
    	        // rootInstanceId null, so getTitle falls back to the localized failed-events table
    	        // name.
    	        rootInstanceId = errorQMbean.getInstance(instanceId).getRootInstanceId();
    	     } catch(UnknownInstanceException e) {
    	        if (wslogger.isLoggable(WsLevel.FINER)) {
    	            wslogger.logp(WsLevel.FINER, this.getClass().getName(), "getInstanceID()", "UnknownInstanceException: " + e.toString());
    	        }
    	        rootInstanceId = null;
    	     } catch(ErrorQException e) {
    	        if (wslogger.isLoggable(WsLevel.FINER)) {
    	            wslogger.logp(WsLevel.FINER, this.getClass().getName(), "getInstanceID()", "ErrorQException: " + e.toString());
    	        }
    	        rootInstanceId = null;
            }
    	  }
      }
      if (wslogger.isLoggable(WsLevel.FINER))
          wslogger.exiting(this.getClass().getName(), "getInstanceID()", rootInstanceId);
      return rootInstanceId;
   }
}

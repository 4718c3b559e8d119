/*
 * Handles requests for a paged console list of model versions, as a Struts action. execute checks
 * the session and stores the request context. It then reads the page size, has setActionTaken turn
 * request parameters into a numeric code, and dispatches on that code. The dispatch either resumes
 * selected model versions through an MBean, pages, sorts or searches the list, or forwards to the
 * event-instance page. Per-request state lives in instance fields (actionTaken, collectionForm,
 * contents, dForm), and execute is synchronized so concurrent requests on one instance do not
 * interleave them. Messages build up in one lazily created collection, which is published to the
 * request under the Struts error key. The JMX listener and filter methods accept every
 * notification and do nothing with it.
 */
package com.ibm.wbimonitor.admin.errorq.model;

import com.ibm.wbimonitor.admin.errorq.ErrorQAdmin;
import com.ibm.wbimonitor.errorq.mbeans.ErrorQMBean;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.console.core.ConfigFileHelper;
import com.ibm.ws.console.core.action.GenericCollectionAction;
import com.ibm.ws.console.core.error.IBMErrorMessage;
import com.ibm.ws.console.core.error.IBMErrorMessages;
import com.ibm.ws.ffdc.FFDCFilter;

import java.text.Collator;
import java.text.NumberFormat;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import javax.management.Notification;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.util.MessageResources;

public class ModelCollectionAction extends GenericCollectionAction implements NotificationListener,
                                                                                  NotificationFilter {	
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";
    
    /**
     * Log messages are resolved against the console resource bundle named here.
     */
    private static Logger wslogger = Logger.getLogger(ModelCollectionAction.class.getName(),"com.ibm.ws.console.core.resources.ConsoleAppResources");
    
	private static final long serialVersionUID = 1L;
	/**
	 * Codes set by setActionTaken: 0 unknown, 3 event-instance link, 7 resume, 14 next page, 15
	 * previous page, 16 sort, 17 search.
	 */
	private int actionTaken =0;
    private ModelCollectionForm collectionForm;
    /**
     * The rows currently held by the form. resumeProcessingAction scans these to match selected
     * ids to model versions.
     */
    private transient List contents;
    
    private transient ModelDetailForm dForm;
    /**
     * Created on first use by getMessages and reused afterwards. resumeProcessingAction clears it
     * before it adds anything.
     */
    private IBMErrorMessages _messages;
    
    /**
     * Dispatch works in a fixed order. It validates the session, stores the request context, sets
     * the page size, captures the form and its selection, and classifies the request. Only then
     * does it switch on actionTaken, because every branch depends on that earlier state.
     */
    public synchronized ActionForward execute(ActionMapping mapping, ActionForm form,
                HttpServletRequest request, HttpServletResponse response) throws java.lang.Exception {
    	if (wslogger.isLoggable(WsLevel.FINER)) {
    		wslogger.entering(this.getClass().getName(), "execute()");
    	}

        // Check session validity first
        if (!ConfigFileHelper.isSessionValid(request)) {
            return mapping.findForward(ConfigFileHelper.getSessionInvalidMappingName());
        }

        setRequest(request);
        setResponse(response);
        setSession(request.getSession());
        setMapping(mapping);
        setLocale(request.getLocale());
        
        // Finest-level tracing dumps every parameter and attribute. Any value whose name contains
        // "password" or "Password" is masked with asterisks.
        if (wslogger.isLoggable(WsLevel.FINEST)) {
        	String paramName = null;
        	
        	for (Enumeration paramNames = request.getParameterNames();paramNames.hasMoreElements();) {
        		paramName = (String)paramNames.nextElement();
        		if(paramName.indexOf("password")==-1 && paramName.indexOf("Password")==-1) {
        			wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "execute()",
        			"parameter name: " + paramName + " = " + request.getParameter(paramName));
        		} else {
        			wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "execute()",
        			"parameter name: " + paramName + " = *******");
        		}
        	}
        
        	for (Enumeration attrNames = request.getAttributeNames();attrNames.hasMoreElements();) {
        		paramName = (String)attrNames.nextElement();
        		if(paramName.indexOf("password")==-1 && paramName.indexOf("Password")==-1) {
        			wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "execute()",
        			"attribute name: " + paramName + " = " + request.getAttribute(paramName));
        		} else {
        			wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "execute()",
        			"attribute name: " + paramName + " = *******");
        		}
        	}
        }
        
        initActionContext(mapping, form, request, response);
        
        // Set the number of rows visible in the collection
        String rows = (String) getSession().getAttribute("paging.visibleRows");
        // Set the maxrows to the default value
        setMaxRows(10);
        
        // Check to see if the default max rows constant should be set to a session attribute
        if (rows != null && !"".equals(rows)) {
            setMaxRows(NumberFormat.getIntegerInstance().parse(rows).intValue());
        }
        
        collectionForm = null;
        // The selection and contents come from the form only when one is supplied. Without a form,
        // sel stays a one-element array holding an empty id.
        String[] sel = {""};
        if (form != null) {
            collectionForm = (ModelCollectionForm) form;
            sel = collectionForm.getSelectedObjectIds();  
            contents = collectionForm.getContents();
        }
        
        
        // Must run before the switch, since actionTaken is otherwise left over from the previous
        // request on this instance.
        setActionTaken(request);
        if (wslogger.isLoggable(WsLevel.FINEST)) {
        	wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "execute()", "actionTaken: " + actionTaken);
        }
        
        // Cleared so resumeProcessingAction starts without a row from an earlier request.
        dForm = null;
        
        switch (actionTaken) {
	    	// Resume hands the selected ids to resumeProcessingAction, which picks its own
	    	// forward.
	    	case 7: return resumeProcessingAction(sel);
	    	case 14: {
	    		// The form scrolls one page forward and its refill flag is cleared before the page
	    		// is redisplayed.
	    		scrollView(collectionForm, "Next");
	    			collectionForm.setNeedToRefillList(false);
	    		if (wslogger.isLoggable(WsLevel.FINER)) {
	    			wslogger.logp(WsLevel.FINER, this.getClass().getName(), "execute()", "Next page Exit");
	    		}
	    		return mapping.findForward("default");
	    	}
	    	case 15: {
	    		scrollView(collectionForm, "Previous");
	    		collectionForm.setNeedToRefillList(false);
	    		if (wslogger.isLoggable(WsLevel.FINER)) {
	    			wslogger.logp(WsLevel.FINER, this.getClass().getName(), "execute()", "Previous page Exit");
	    		}
	    		return mapping.findForward("default");
	    	}
            
            case 16: {
                // The sort column and direction come straight from the "col" and "order"
                // parameters. The list is then refilled from row 1, one page long.
                String col = request.getParameter("col");
                String order = request.getParameter("order");
                // Set our collection form parameters for the order by's
                collectionForm.setOrder(order);
                collectionForm.setColumn(col);
                //Now repopulate the list
                fillList(collectionForm, 1, getMaxRows());
                if (wslogger.isLoggable(WsLevel.FINER)) {
                	wslogger.logp(WsLevel.FINER, this.getClass().getName(), "execute()", "Sort Exit");
                }
                return mapping.findForward("default");
            }
            case 3: {
                // The breadcrumb key is stored on the request before forwarding to the
                // event-instance mapping.
                request.setAttribute("mon.eq.breadcrumb.key", "mon.eq.failed.instances.collection");
                return mapping.findForward("eventinstance");
            }
            case 17: {
                // With a searchPattern, the pattern is stored on the form and the search is run.
                // Without one, there is no return or break, so control falls through into default
                // and forwards to the same page.
                if (request.getParameter("searchPattern") != null) {
                    collectionForm.setSearchPattern(request.getParameter("searchPattern"));
                    searchView(collectionForm);
                    collectionForm.setNeedToRefillList(false);
                    if (wslogger.isLoggable(WsLevel.FINER)) {
                    	wslogger.logp(WsLevel.FINER, this.getClass().getName(), "execute()", collectionForm.getSearchPattern() + " Search Exit");
                    }
                    return mapping.findForward("default");
                }
                if (wslogger.isLoggable(WsLevel.FINER)) {
                	wslogger.logp(WsLevel.FINER, this.getClass().getName(), "execute()", "null Search Exit");
                }
            }
            default: {
            	if (wslogger.isLoggable(WsLevel.FINER)) {
            		wslogger.exiting(this.getClass().getName(), "execute()", "Error: default Exit");
            	}
                return mapping.findForward("default");
            }
	    }
    }
    

	/**
	 * Each selected id is matched against the refId of the rows in contents, and the scan stops at
	 * the first match. A refId has the form "model^version", e.g. "Shipping^3", which splits into
	 * model "Shipping" and version 3. The version is looked up through the MBean and resumed by
	 * its id. A refId without '^' leaves version null, so Long.parseLong throws inside the try.
	 * Any failure is recorded as an error message, and the loop goes on with the next selected id.
	 */
	private ActionForward resumeProcessingAction(String[] sel) {
		if (wslogger.isLoggable(WsLevel.FINER)) {
			wslogger.entering(this.getClass().getName(), "resumeAction()");
		}
        // Clearing first keeps messages from earlier requests out of this response.
        clearMessages();
        
    	ErrorQMBean errorQMBean = ErrorQAdmin.getErrorQMBean(getRequest());
    	
        // If no MBean is returned, nothing is resumed, but the selection is still cleared below.
        if (errorQMBean != null){
            
            // Resume selected 
			if (sel == null) {
				// A null selection returns early, so the selection-clearing step below does not
				// run on this path.
				ErrorQAdmin.addErrorMessage(getRequest(), "mon.errorq.no.objects.selected", null);
				if (wslogger.isLoggable(WsLevel.FINER)) {
					wslogger.exiting(this.getClass().getName(), "resumeAction()","no objects selected");
				}
				return getMapping().findForward("default");
	        }
			
			String selectedObjectId = "";
			String refId = "";
			for (int i = 0;  sel != null && i < sel.length; i++) {
				selectedObjectId = sel[i];
				for (Iterator iter = contents.iterator(); iter.hasNext();) {
					dForm = (ModelDetailForm) iter.next();
					if (wslogger.isLoggable(WsLevel.FINEST)) {
						wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "resumeAction()",
								"modelversion: " + dForm.getModelName() + " refId: " + dForm.getRefId() +
								" selectedObjectId: " + selectedObjectId);
					}
					refId = dForm.getRefId();
					if (refId.equals(selectedObjectId)) {
						String model = null;
						String version = null;
						StringTokenizer st = new StringTokenizer(refId, "^"); 
						if (st.hasMoreTokens()) {
							model = st.nextToken();
						}
						if (st.hasMoreTokens()) {
							version = st.nextToken();
						}

						try {
							errorQMBean.resumeModelVersion(errorQMBean.getModelVersion(model, Long.parseLong(version)).getId());
						} catch (Exception e) {
							FFDCFilter.processException(e, getClass().getName() + " "  + "resumeAction()", "107");
							setErrorMessage("mon.eq.error.exception", new String[] {e.toString()});
							if (wslogger.isLoggable(WsLevel.FINE)) {
								wslogger.logp(WsLevel.FINE, this.getClass().getName(), "resumeAction()","Exception: " + e.toString());
							}
							if (wslogger.isLoggable(WsLevel.FINEST)) {
								wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "resumeAction()","mon.eq.error.exception",e);
							}
						}
						break;
					}
				}
			}
        }
        // The selection is reset once the resume attempts finish, whether or not they succeeded.
        collectionForm.setSelectedObjectIds(null);
		if (wslogger.isLoggable(WsLevel.FINER)) {
			wslogger.exiting(this.getClass().getName(), "resumeAction()");
		}
        return getMapping().findForward("default");
    }
    
    /**
     * Empty; execute does all dispatching itself.
     */
    protected void executeAction(){
    }

    /**
     * The checks run in a fixed order, and the first match wins. For example, a request carrying
     * both SortAction and nextAction is classified as sort (16). Only the presence of a parameter
     * matters, not its value, except for action and searchPattern.
     */
    protected void setActionTaken(HttpServletRequest request){
    	if (wslogger.isLoggable(WsLevel.FINER)) {
    		wslogger.entering(this.getClass().getName(), "setActionTaken()");
    	}
    	
    	// The collator uses the locale stored by execute, so the "*" comparison below follows that
    	// locale's collation rules.
    	Collator collator = Collator.getInstance(getLocale());
    	
        if (wslogger.isLoggable(WsLevel.FINEST)) {
        	String paramName = null;
        	
        	for (Enumeration paramNames = request.getParameterNames();paramNames.hasMoreElements();) {
        		paramName = (String)paramNames.nextElement();
        		if(paramName.indexOf("password")==-1 && paramName.indexOf("Password")==-1) {
        			wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "setActionTaken()",
        			"parameter name: " + paramName + " = " + request.getParameter(paramName));
        		} else {
        			wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "setActionTaken()",
        			"parameter name: " + paramName + " = *******");
        		}
        	}
        }
      
        // The "action" parameter must equal "eventinstance" exactly to be taken as the instance
        // link.
        if (request.getParameter("action") != null && "eventinstance".equals(request.getParameter("action"))) {
            actionTaken = 3;
            if (wslogger.isLoggable(WsLevel.FINEST)) {
            	wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "setActionTaken()", "Action taken: instance link");
            }
        } else if (request.getParameter("mon.errorq.button.ResumeProcessing") != null) {
        	actionTaken = 7;
        	if (wslogger.isLoggable(WsLevel.FINEST)) {
        		wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "setActionTaken()", "Action taken: resume processing");
        	}
        } else if (request.getParameter("SortAction") != null) {
        	actionTaken = 16;
        	if (wslogger.isLoggable(WsLevel.FINEST)) {
        		wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "setActionTaken()", "Action taken: sort");
        	}
        } else if (request.getParameter("nextAction") != null) {
            actionTaken = 14;
            if (wslogger.isLoggable(WsLevel.FINEST)) {
            	wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "setActionTaken()", "Action taken: next page");
            }
        } else if (request.getParameter("previousAction") != null) {
            actionTaken = 15;
            if (wslogger.isLoggable(WsLevel.FINEST)) {
            	wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "setActionTaken()", "Action taken: previous page");
            }
        } else if (request.getParameter("searchAction") != null) {
            actionTaken = 17;
            if (wslogger.isLoggable(WsLevel.FINEST)) {
            	wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "setActionTaken()", "Action taken: search");
            }
        } else if (request.getParameter("searchPattern") != null &&
                collator.equals("*", request.getParameter("searchPattern"))) {
            actionTaken = 17;
            if (wslogger.isLoggable(WsLevel.FINEST)) {
            	wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "setActionTaken()", "Action taken: search pattern");
            }
        } else {
        	// Anything unrecognized maps to 0, which execute sends to the default forward.
        	actionTaken = 0;
        	if (wslogger.isLoggable(WsLevel.FINEST)) {
        		wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "setActionTaken()", "Action taken: unknown");
        	}
        }
        if (wslogger.isLoggable(WsLevel.FINER)) {
        	wslogger.exiting(this.getClass().getName(), "setActionTaken()");
        }
    }
    
    /**
     * 
     * Encapsulated procedure to clear messages
     */
    private void clearMessages() {
        getMessages().clear();
    }	
    
    /**
     * 
     * Return the messaging system for this action.
     */
    
    public IBMErrorMessages getMessages() {
        // Lazily created, so the same collection is reused across calls on this instance until it
        // is cleared.
        if (_messages == null) {
            _messages = new IBMErrorMessages();
        }
        return _messages;
    }
    
    /**
     * 
     * Method to set the error messages and push into the request
     * 
     */
    public void setErrorMessage(String errorProperty) {
        String[] parms = new String[0];
    	setErrorMessage(errorProperty, parms);
    }

    /**
     * 
     * Method to set the error messages and push into the request
     * 
     */
    public void setErrorMessage(String errorProperty, String[] parms) {
        // Adds the localized message using the request locale and this action's message resources.
        // It then stores the whole accumulated array, not just the new message, under the Struts
        // error key so the page shows every message gathered so far.
        IBMErrorMessages m = getMessages();
        //Set our resources
        MessageResources resources = getResources(getRequest());
        
        //Use our interface to write the messages to the collection
        m.addErrorMessage(getRequest().getLocale(), resources, errorProperty, parms);
        IBMErrorMessage[] msgs = m.getValidationErrors();
        getRequest().setAttribute("org.apache.struts.action.ERROR", msgs);
    }	
    
    /**
     * 
     * Method to set the info messages and push into the request
     * 
     */
    public void setInfoMessage(String errorProperty, String[] parms) {
        IBMErrorMessages m = getMessages();
        //Set our resources
        MessageResources resources = getResources(getRequest());
        
        //Use our interface to write the messages to the collection
        m.addInfoMessage(getRequest().getLocale(), resources, errorProperty, parms);
        // Info messages are published the same way as errors, as the full accumulated array under
        // the same request key.
        IBMErrorMessage[] msgs = m.getValidationErrors();
        getRequest().setAttribute("org.apache.struts.action.ERROR", msgs);
    }
    
    /**
     * Notifications are accepted but ignored.
     */
    public void handleNotification(Notification notification, Object handbac) {
    }
    
    
    /**
     * Accepts every notification without inspecting it.
     */
    public boolean isNotificationEnabled(Notification notification) {
        return true;
    }
}

package com.ibm.wbimonitor.admin.lifecycle.manage;

import com.ibm.wbimonitor.admin.lifecycle.LifeCycleAdmin;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleModelBean;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleVersionBean;
import com.ibm.wbimonitor.lifecycle.spi.mbeans.LifecycleServicesMBean;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.console.core.ConfigFileHelper;
import com.ibm.ws.console.core.form.AbstractDetailForm;

import java.io.IOException;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.tiles.ComponentContext;
import org.apache.struts.tiles.Controller;

/**
 * Tiles controller that prepares the model view detail form.
 */
public class ModelViewController implements Controller
{
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006.";
    
    /**
     * Logger.
     */
    private static Logger wslogger =
        Logger.getLogger(ModelViewController.class.getName(),
            "com.ibm.ws.console.core.resources.ConsoleAppResources");

     /**
     * Constructor.
     */
    public ModelViewController()
    {
    }

    /**
     * Main hook point that will set up the ActionForm and
     * any other common functions that need to be applied before
     * the struts Action is called
     */
    public synchronized void perform(ComponentContext componentcontext, HttpServletRequest request,
                        HttpServletResponse response, ServletContext servletcontext) 
    throws ServletException, IOException
    {
        if (wslogger.isLoggable(WsLevel.FINER))
        {
            wslogger.logp(WsLevel.FINER, getClass().getName(), "perform()", "Entry");
        }       

        // Request and session are stored before setupDetailForm runs, because it reads them
        // through the fields and getSession().
        setRequest(request);
        HttpSession session = request.getSession();
        setSession(session);
        AbstractDetailForm detailform = getDetailForm(request);
        
        String type = 
            (String)componentcontext.getAttribute("contextType");
        
        if (type != null)
        {
            detailform.setContextType(type);
        }
        else if (wslogger.isLoggable(WsLevel.FINEST))
        {
            wslogger.logp(WsLevel.FINEST, getClass().getName(), "perform()", "No context type is found");
        }
        
        // A request parameter replaces the value stored in the session form. When it is absent,
        // the form's earlier value is kept.
        String sfname = request.getParameter("sfname");
        
        if (sfname != null)
        {
            detailform.setSfname(sfname);
        }
        else
        {
            sfname = detailform.getSfname();
        }
           
        String perspective = request.getParameter("perspective");
               
        // setupDetailForm later sets the perspective to "tab.configuration", replacing any value
        // set here.
        if (perspective != null)
        {
            detailform.setPerspective(perspective);
        }
        else
        {
            perspective = detailform.getPerspective();
        }
        
        setupDetailForm(detailform);
        
        // Same key that getDetailForm uses, so later requests in this session get this form back.
        session.setAttribute(getDetailFormSessionKey(), detailform); 
        
        if (wslogger.isLoggable(WsLevel.FINER))
        {
            wslogger.logp(WsLevel.FINER, getClass().getName(), "perform()", "set attribute '" + getDetailFormSessionKey() + "' as " + detailform);
        }
        
        if (wslogger.isLoggable(WsLevel.FINER))
        {
            wslogger.logp(WsLevel.FINER, getClass().getName(), "perform()", "Exit");
        }
    }

    /**
     * Get the HttpServletRequest associated with this action browser instance.
     */
    public HttpServletRequest getRequest()
    {
        return request;
    }
    
    /**
     * Set the HttpServletRequest associated with this action browser instance.
     */
    public void setRequest(HttpServletRequest request)
    {
        this.request = request;
    }
    
    /**
     * Get the HttpSession attribute key for the model view detail form.
     * 
     * @return session key to get/set detail form HttpSession attribute 
     */
    public String getDetailFormSessionKey()
    {
        return "com.ibm.wbimonitor.admin.lifecycle.manage.ModelViewDetailForm";
    }
    
    /**
     * Create a new instance of the detail form associated with the given action browser.
     * 
     * @return new action browser detail form instance
     */
    public AbstractDetailForm createDetailForm()
    {
        return new ModelViewDetailForm();
    }
    
    /**
     * Get the detail form associated with the given action browser.
     * The detail form is get from the HttpSession under the key returned by
     * getDetailFormSessionKey.  If it does not exist, a new instance is created
     * via a call to createDetailForm and added to the HttpSession.
     * 
     * @param request current HttpServletRequest context
     * @return action browser detail form
     */
    public AbstractDetailForm getDetailForm(HttpServletRequest request)
    {
        // The form is created at most once per session and is then reused. Its fields carry over
        // between visits unless they are reset in setupDetailForm.
        HttpSession httpSession = request.getSession();
        
        String detailFormName = getDetailFormSessionKey();
        AbstractDetailForm abstractDetailForm = (AbstractDetailForm)
            httpSession.getAttribute(detailFormName);
            
        //If the session does not have the detail form, create a new one
        AbstractDetailForm detailForm;
        
        if (abstractDetailForm == null)
        {
            detailForm = createDetailForm();
            httpSession.setAttribute(detailFormName, detailForm);
            ConfigFileHelper.addFormBeanKey(httpSession, detailFormName);
        }     
        else
        {
            detailForm = abstractDetailForm;
        }
        
        // Set on every call, whether the form is new or reused.
        httpSession.setAttribute("currentFormType", detailFormName);
        
        return detailForm;
    }
    
    /**
     * Set the values of the detail form associated with the given action browser.
     * The model name and number of versions are set in this class.
     * 
     * @param detailForm detail form associated with this action browser
     */
    protected void setupDetailForm(AbstractDetailForm detailForm)
    {
        String methodName = "setupDetailForm";
        if (wslogger.isLoggable(WsLevel.FINER))
        {
            wslogger.logp(WsLevel.FINER, getClass().getName(), methodName, "Entry");
        }       
        
        LifecycleServicesMBean servicesMBean;
        LifecycleModelBean modelBean;
        LifecycleVersionBean[] versionBeans;

        // set the form title
        detailForm.setTitle(LifeCycleAdmin.getMessageResources(getRequest()).getMessage(getRequest().getLocale(), "BMM.Model.Name"));

        // set the form perspective
        detailForm.setPerspective("tab.configuration");
        
        // Initialize the form fields (used for task invocation)
        if (detailForm.getResourceUri() == null)
        {
            detailForm.setResourceUri("");
        }
        
        if (detailForm.getRefId() == null)
        {
            detailForm.setRefId("");
        }
        
        detailForm.setAction("");
        detailForm.setContextId("");
       
        // read the refId parameter to get the model key
        String refId = request.getParameter("refId");
        if (wslogger.isLoggable(WsLevel.FINEST))
        {
            wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, "refId (modelID#versionNumber): " + refId);
        }
        if (refId != null)
        {    
            String modelKey = null;
            String versionNumberString = null;
            // refId has the form modelKey^versionNumber, e.g. "OrderModel^3" gives modelKey
            // "OrderModel" and version 3. Empty tokens are skipped, so "^3" gives modelKey "3" and
            // no version, which takes the error branch. Extra tokens are ignored.
            StringTokenizer st = new StringTokenizer(refId,"^");
            if (st.hasMoreTokens())
            {
                modelKey = st.nextToken();
            }
            if (st.hasMoreTokens())
            {
                versionNumberString = st.nextToken();
            }
            
            if (wslogger.isLoggable(WsLevel.FINEST))
            {
                wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, "modelKey: " + modelKey + " versionNumber: " + versionNumberString);
            }

            if (modelKey != null && versionNumberString != null)
            {
                // add the modelKey and versionNumber to the session
                getSession().setAttribute("modelKey", modelKey);
                // A non-numeric version token throws NumberFormatException, and it is not caught
                // here.
                Long versionNumber = new Long (versionNumberString);
                getSession().setAttribute("versionNumber", versionNumber);

                // get the servicesMBean
                servicesMBean = LifeCycleAdmin.getServicesMBean(request);

                // look up the model
                modelBean = servicesMBean.listModel(modelKey);

                // get a list of model versions
                versionBeans = servicesMBean.listVersions(modelKey);

                // The form shows the key taken from refId, not a name from the bean. When the
                // model is missing, the previous modelName is kept.
                if (modelBean != null)
                {
                    ((ModelViewDetailForm)detailForm).setModelName(modelKey);
                } else {
                    if (wslogger.isLoggable(WsLevel.FINEST))
                    {
                        wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, "Model key '" + modelKey + "' not found in Repository");
                    }
                }
                // The count is stored as decimal text, e.g. 3 version beans give "3". A null array
                // leaves the earlier value.
                if (versionBeans != null)
                {
                    ((ModelViewDetailForm)detailForm).setNumberOfVersions(new Integer(versionBeans.length).toString());
                }
            } else
            {
                if (wslogger.isLoggable(WsLevel.FINEST))
                {
                    wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, "Error:  Model key and version number not found in refId");
                }
            }
        } else
        {
            if (wslogger.isLoggable(WsLevel.FINEST))
            {
                wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, "Error:  refId is null");
            }
        }
        if (wslogger.isLoggable(WsLevel.FINER))
        {
            wslogger.logp(WsLevel.FINER, getClass().getName(), methodName, "Exit");
        }
   }
    
    /**
     * Get the HttpSession associated with this action browser instance.
     */
    public HttpSession getSession()
    {
        return session;
    }
    
    /**
     * Set the HttpSession associated with this action browser instance.
     */
    public void setSession(HttpSession httpSession)
    {
        session = httpSession;
    }
    
    /**
     * HttpServletRequest for this Action.
     */
    private HttpServletRequest request;
    
    /**
     * HttpSession for this Action.
     */
    private HttpSession session;
}

/*
 * Serves as a Struts Tiles controller base class that prepares the detail form bean for an admin
 * console page before the tile renders. Each request enters through execute, which hands off to
 * perform. perform stores the request, session, locale and message resources in instance fields,
 * then fetches or creates the session-held form through getDetailForm. It copies context and
 * navigation values onto the form and lets the subclass fill it through setupDetailForm before
 * storing it back in the session. Subclasses supply the form bean, its session key and its setup
 * logic, and getMessage and getAction read the fields perform sets, so they depend on it having
 * run.
 */
package com.ibm.wbimonitor.actionmgr.admin;

import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.console.core.ConfigFileHelper;
import com.ibm.ws.console.core.bean.UserPreferenceBean;
import com.ibm.ws.console.core.form.AbstractDetailForm;
import com.ibm.ws.sm.workspace.WorkSpace;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Locale;
import java.util.logging.Logger;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.tiles.ComponentContext;
import org.apache.struts.tiles.Controller;
import org.apache.struts.tiles.actions.TilesAction;
import org.apache.struts.util.MessageResources;

public abstract class GenericDetailController extends TilesAction implements Controller {

    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006.";

    /**
     * The second argument names a resource bundle, so message keys passed to logp can be localized
     * through it.
     */
    private static Logger wslogger = Logger.getLogger(
        GenericDetailController.class.getName(),
        "com.ibm.ws.console.core.resources.ConsoleAppResources");

    /**
     * Per-request state set by perform and read by the helper methods; each field stays null until
     * perform or a setter has run.
     */
    protected WorkSpace workSpace = null;
    
    protected HttpSession session = null;
    
    protected MessageResources messages = null;
    
    protected Locale locale = null;
    
    protected HttpServletRequest request = null;
   
    /**
     * True only when the latest getDetailForm call had to create a new form, telling a subclass
     * the bean carries no earlier state.
     */
    private boolean needToSetupForm = false;
    
    public ActionForward execute(
        ComponentContext context, 
        ActionMapping mapping,
        ActionForm form,
        HttpServletRequest request,
        HttpServletResponse response)
        throws Exception {

        // Rendering is left to the tile, so returning null sends no forward and all the work
        // happens in perform.
        perform(context, request, response, getServlet().getServletContext());
        
        return null;
    }
    
    public void perform(
        ComponentContext context, 
        HttpServletRequest request,
        HttpServletResponse response,
        ServletContext servletContext)
        throws ServletException, IOException {

        // Grab message resources from the servlet context for this war file.
        messages = (MessageResources) servletContext.getAttribute(
            org.apache.struts.Globals.MESSAGES_KEY);

        locale = request.getLocale();
        session = request.getSession();
        this.request = request;

        workSpace = (WorkSpace)session.getAttribute("workspace");
        ConfigFileHelper.checkForAutoRefreshWorkSpace((UserPreferenceBean)session.getAttribute("prefsBean"), 
                workSpace, messages, request);

        String refId = null;
        String selectedRowId = null;
        String templatePath = null;        

        // The form is fetched before the early returns below, so even a request that stops early
        // leaves a form in the session, with needToSetupForm recording whether it is new.
        AbstractDetailForm detailForm = getDetailForm(request);

        // A contextType set on the tile overrides the form's value, while a missing one leaves the
        // stored value alone.
        String contextType = (String) context.getAttribute("contextType");
        if (contextType != null) {
            detailForm.setContextType(contextType);
        }

        // Setup proceeds only when the scopeChanged attribute is set or a forwardName parameter is
        // present; a plain redisplay shows the session form unchanged. A scope change also clears
        // the form's context id before the form is rebuilt.
        if (request.getAttribute("scopeChanged") == null) {
            if (request.getParameter("forwardName") == null) {
                return;
            }
        } else {
            detailForm.setContextId(null);
        }

        String contextId = request.getParameter("contextId");
        String forward = null;
        // A request value wins and is saved on the form; otherwise the form's stored value is
        // kept, so sfname, and perspective by the same rule below, survive requests that omit
        // them.
        String sfname = request.getParameter("sfname");
        if (sfname != null) {
            detailForm.setSfname(sfname);
        } else {
            sfname = detailForm.getSfname();
        }

        String perspective = request.getParameter("perspective");
        if (perspective != null) {
            detailForm.setPerspective(perspective);
        } else {
            perspective = detailForm.getPerspective();
        }

        // The action is set to Edit before the noChange check, so even a form left unchanged is
        // marked for editing.
        detailForm.setAction("Edit");

        String refid = request.getParameter("refId");
        String noChange = request.getParameter("noChange");
        
        // noChange is matched case-insensitively, so TRUE also skips the rebuild and keeps
        // whatever form is already in the session.
        if (noChange != null && (noChange.equalsIgnoreCase("true"))){
            return;
        }

        // The unescaped refId goes to the subclass, and the form it returns replaces the session
        // entry under the same key, so a subclass may hand back a different instance.
        refid = AdminUtils.unescapeRefId(refid);
        AbstractDetailForm form = setupDetailForm(detailForm, refid);
        session.setAttribute(getDetailFormSessionKey(), form);
    }

    /**
     * Looks up the form under the subclass's session key, creating and registering it when absent,
     * and records that key as currentFormType in either case. Example: on a first visit nothing is
     * found, so createDetailForm runs and the flag becomes true; on the next visit the bean is
     * found and the flag becomes false.
     */
    public AbstractDetailForm getDetailForm(HttpServletRequest request) {
        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.logp(WsLevel.FINER, this.getClass().getName(),
                    "getDetailForm()", "Entry");
        }

        HttpSession session = request.getSession();
        AbstractDetailForm detailForm = 
            (AbstractDetailForm) session.getAttribute(getDetailFormSessionKey());
        if (detailForm == null) {
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                        "getDetailForm()", "Form is null, creating new form.");
            }
            detailForm = createDetailForm();
            setNeedToSetupForm(true);
            session.setAttribute(getDetailFormSessionKey(), detailForm);
            ConfigFileHelper.addFormBeanKey(session, getDetailFormSessionKey());
        } else {
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                        "getDetailForm()", "Form found in session.");
            }
            setNeedToSetupForm(false);
        }
        session.setAttribute("currentFormType", getDetailFormSessionKey());

        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.logp(WsLevel.FINER, this.getClass().getName(),
                    "getDetailForm()", "Exit");
        }
        return detailForm;
    }
    
    /**
     * Create a detail form bean 
     */
    public abstract AbstractDetailForm createDetailForm();
    
    /**
     * Setup your detail form for the given ref id.
     */
    protected abstract AbstractDetailForm setupDetailForm(AbstractDetailForm detailForm, String refId);

    /**
     * @return the session
     */
    public HttpSession getSession() {
        return session;
    }

    /**
     * return you detail form session instance
     */
    public abstract String getDetailFormSessionKey();
    
    /**
     * Grab message value.
     */
    public String getMessage(String key, String[] args) {
        // Resolves the key in the locale captured by perform; both messages and locale are null
        // until perform has run.
        return messages.getMessage(locale, key, args);
    }

    /**
     * @return the needToSetupForm
     */
    public boolean needToSetupForm() {
        return needToSetupForm;
    }

    /**
     * sets whether the detail needs to be setup.
     */
    public void setNeedToSetupForm(boolean needToSetupForm) {
        this.needToSetupForm = needToSetupForm;
    }

    /**
     * @return the request
     */
    public HttpServletRequest getRequest() {
        return request;
    }

    /**
     * @param request the request to set
     */
    public void setRequest(HttpServletRequest request) {
        this.request = request;
    }
    
    
    
    /**
     * Determines the current action from the request parameters.
     *
     * @return java.lang.String
     *
     */
    protected String getAction() {
        // Maps request parameters to an action name with fixed precedence: action=update gives
        // Edit, then button.new gives New, then apply gives Apply, then action=Edit gives Edit,
        // and anything else gives Unknown. Example: action=Edit together with button.new yields
        // New, because the button checks come first.
        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.logp(
                WsLevel.FINER,
                this.getClass().getName(),
                "getAction()",
                "Entry");
        }

        // At FINEST every request parameter and its value is logged before the decision is made.
        if (wslogger.isLoggable(WsLevel.FINEST)) {
            String allKeys = "";
            Enumeration keys = this.getRequest().getParameterNames();
            while (keys.hasMoreElements()) {
                String key = (String) keys.nextElement();
                wslogger.logp(WsLevel.FINEST,
                    this.getClass().getName(), "getAction()",
                    "Request's parameter: " + key + " = "
                    + request.getParameter(key));
            }
        }

        // Reads the request stored by perform or setRequest rather than a method argument, so one
        // of those must have run first.
        HttpServletRequest request = this.getRequest();

        String arg = request.getParameter("action");
        if (arg != null) {
            // The comparison is case-sensitive, so Update or edit match neither action test and
            // fall through to the button checks.
            if (arg.equals("update")) {
                if (wslogger.isLoggable(WsLevel.FINER)) {
                    wslogger.logp(
                        WsLevel.FINER,
                        this.getClass().getName(),
                        "getAction()",
                        "Action update Edit Exit");
                }
                return "Edit";
            }
        }

        // Only the presence of the button parameters matters; their values are ignored.
        if (request.getParameter("button.new") != null) {
            if (wslogger.isLoggable(WsLevel.FINER)) {
                wslogger.logp(
                    WsLevel.FINER,
                    this.getClass().getName(),
                    "getAction()",
                    "New Exit");
            }
            return "New";
        } else if (request.getParameter("apply") != null) {
            if (wslogger.isLoggable(WsLevel.FINER)) {
                wslogger.logp(
                    WsLevel.FINER,
                    this.getClass().getName(),
                    "getAction()",
                    "Apply Exit");
            }
            return "Apply";
        }
        if (arg != null) {
            if (arg.equals("Edit")) {
                if (wslogger.isLoggable(WsLevel.FINER)) {
                    wslogger.logp(
                        WsLevel.FINER,
                        this.getClass().getName(),
                        "getAction()",
                        "Action Edit Exit");
                }
                return "Edit";
            }
        }

        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.logp(
                WsLevel.FINER,
                this.getClass().getName(),
                "getAction()",
                "Unknown Exit");
        }
        return "Unknown";
    }

}

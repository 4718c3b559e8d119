/*
 * Drives an admin-console collection page that lists one schema-generation entry when the monitor
 * server's configuration holds a schema configuration. perform builds the server's context id from
 * session data and two WAS variables, loads monitor.xml through getDetailFromResource, and takes
 * the SchemaConfig of its first MonitorService. When one is found, it rebuilds the session-held
 * GenerateForm with a single GenerateDetailForm whose name is cut out of a localized message, then
 * passes that list to the inherited collection code. Failures on this path, including ones wrapped
 * as RuntimeException, end in perform's catch block, which logs them and queues an error message
 * for the page.
 */
package com.ibm.wbimonitor.admin.server.schemagen;

import com.ibm.icu.text.Collator;
import com.ibm.icu.text.RuleBasedCollator;
import com.ibm.icu.text.StringCharacterIterator;
import com.ibm.icu.text.StringSearch;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.models.config.monitor.MonitorService;
import com.ibm.websphere.models.config.monitor.SchemaConfig;
import com.ibm.ws.console.core.ConfigFileHelper;
import com.ibm.ws.console.core.bean.UserPreferenceBean;
import com.ibm.ws.console.core.error.IBMErrorMessage;
import com.ibm.ws.console.core.error.IBMErrorMessages;
import com.ibm.ws.console.core.form.AbstractCollectionForm;
import com.ibm.ws.console.pme.common.PMECommonUtil;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.sm.workspace.RepositoryContext;
import com.ibm.ws.sm.workspace.WorkSpace;
import com.ibm.ws.sm.workspace.WorkSpaceException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.tiles.ComponentContext;
import org.apache.struts.util.MessageResources;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

public class GenerateController extends GenericCollectionController{
	private final static String COPYRIGHT = "(C) Copyright IBM Corporation 2005.";

	/**
	 * The logger is bound to the console resource bundle, so message keys passed to logp, such as
	 * monitor.sg.error.exception, are looked up there.
	 */
	private static Logger wslogger = Logger.getLogger(
			GenerateController.class.getName(), "com.ibm.ws.console.core.resources.ConsoleAppResources");

	protected static final String DETAIL_CONFIG_FORM_SESSION_KEY = "com.ibm.wbimonitor.admin.server.schemagen.ConfigForm";
	/**
	 * Message key whose localized text perform cuts the entry's config name out of.
	 */
	private static final String SUCCESS_MESSAGE_DELIMITER = "Task.SchemaGenGenerateCollection.dummy.detail";

	@Override
	public void perform(ComponentContext ctx, HttpServletRequest req, HttpServletResponse res, ServletContext sctx) 
		throws ServletException, IOException {
		if (wslogger.isLoggable(WsLevel.FINER)) {wslogger.logp(WsLevel.FINER, getClass().getName(), "perform()", "Entry");}

		// These inherited fields are reassigned on every request, before paging and form lookup
		// run, so the shared collection code uses this page's form class, preference paths and
		// search action.
		fFormName = GenerateForm.class.getName();
		PREFERENCES_MAXROWS_PROPERTY = "UI/Collections/SchemaGenGenerate/Preferences#maximumRows";
		PREFERENCES_RETAIN = "UI/Collections/SchemaGenGenerate/Preferences";
		QUICKSEARCH_FORMACTION = "schemaGenGenerateCollection.do";

		// The session, request and Tiles context are stored on the controller before
		// maintainPaging and getCollectionForm are called; prefsBean is null if the session has no
		// such attribute.
		HttpSession httpSession = req.getSession();
		setSession(httpSession);
		setRequest(req);
		setContext(ctx);
		prefsBean = (UserPreferenceBean) httpSession.getAttribute("prefsBean");

		maintainPaging();

		SchemaConfig tmpSchemaConfig = null;

		GenerateForm collectionForm = (GenerateForm)getCollectionForm(req);

		if (wslogger.isLoggable(WsLevel.FINEST) && collectionForm != null){
			wslogger.logp(WsLevel.FINEST, getClass().getName(), "perform()", "Form Contents size: "+collectionForm.getContents().size());
			wslogger.logp(WsLevel.FINEST, getClass().getName(), "perform()", "Form PageNumber: "+collectionForm.getPageNumber());
			wslogger.logp(WsLevel.FINEST, getClass().getName(), "perform()", "Form UpperBound: "+collectionForm.getUpperBound());
			wslogger.logp(WsLevel.FINEST, getClass().getName(), "perform()", "Form LowerBound(): "+collectionForm.getLowerBound());
		}
		
		int nConfigs = 0;
		
		try{
			// A null result covers several cases: the context is not found, monitor.xml is absent,
			// or there is no MonitorService. In each case the form is left exactly as it was, not
			// cleared.
			tmpSchemaConfig = getSchemaConfig(req);
			
			if (tmpSchemaConfig == null){
				if (wslogger.isLoggable(WsLevel.FINEST)) {wslogger.logp(WsLevel.FINEST, getClass().getName(), "perform()", "WCCM SchemaConfig object not found");}
			} else {
				nConfigs = 1;
				if (wslogger.isLoggable(WsLevel.FINEST)) {wslogger.logp(WsLevel.FINEST, getClass().getName(), "perform()", "Template exists");}
				// The form is emptied first so it ends up holding only the one entry built below.
				collectionForm.clear();

				collectionForm.clear();
				collectionForm.setName("Generate Configurations List");
				collectionForm.setSfname("Generate Configurations List");
				collectionForm.setContextId("WBISchemaGen");
				collectionForm.setResourceUri("s2");
				GenerateDetailForm tmpDetailForm = new GenerateDetailForm();
				tmpDetailForm.setName("Schema Generator");
				tmpDetailForm.setContextId("WBISchemaGen");
				tmpDetailForm.setResourceUri("s2");
				
				Locale locale = req.getLocale();
				MessageResources wciMessages = SchemaGenAdmin.getMessageResources(req);
				// The info message is used only as a source of text; it is not added to the page.
				IBMErrorMessage dummyErr = IBMErrorMessages.createInfoMessage(locale, 
					wciMessages, SUCCESS_MESSAGE_DELIMITER,null);
				String dummyStr = dummyErr.getMessage();
				// Primary strength makes the marker search ignore case and accent differences.
				RuleBasedCollator rbCollatorInstance = (RuleBasedCollator)Collator.getInstance(locale);
				rbCollatorInstance.setStrength(Collator.PRIMARY);
				StringCharacterIterator dummyStrScnr = new StringCharacterIterator(dummyStr);
				StringSearch begIndSSearch = new StringSearch("/>",dummyStrScnr,rbCollatorInstance);
				
				// first() gives the index of the match start, or -1 when the marker is absent. A
				// -1 makes the substring below throw, and the catch block reports that as an
				// error.
				int beg = begIndSSearch.first(); 
				StringSearch endIndSSearch = new StringSearch("/span>",dummyStrScnr,rbCollatorInstance);
				int end = endIndSSearch.first();
				if (wslogger.isLoggable(WsLevel.FINEST)) {wslogger.logp(WsLevel.FINEST, getClass().getName(), "perform()", "IBMErrorMessage: "+dummyStr);}
				if (wslogger.isLoggable(WsLevel.FINEST)) {wslogger.logp(WsLevel.FINEST, getClass().getName(), "perform()", "Beg />+2: "+ (beg+2) + "  End /span>-1: " + (end-1));}
				
				// Worked example: for the text <img src=x/>Name</span>, beg is 10 and end is 17.
				// substring(12, 16) skips the two characters of "/>" and drops the "<" before
				// "/span>", which yields Name.
				tmpDetailForm.setConfigName(dummyStr.substring(beg+2, end-1));
				
				collectionForm.add(tmpDetailForm);
				collectionForm.setContents(collectionForm.getContents());
				
				// The filled form is stored under the collection's session key, so the form kept
				// in the session holds this entry.
				httpSession.setAttribute(getCollectionFormSessionKey(), collectionForm);
				List collectionList = collectionForm.getContents();
				// The same list serves as both the full query result and the current subset.
				// maintainCollection then runs the inherited handling on that one-entry list.
				collectionForm.setQueryResultList(collectionList);
				collectionForm.setSubsetList(collectionList);
				maintainCollection(collectionForm);
				if (wslogger.isLoggable(WsLevel.FINEST)) {wslogger.logp(WsLevel.FINEST, getClass().getName(), "perform()", "collectionForm.size: "+collectionList.size());}
 				if (wslogger.isLoggable(WsLevel.FINEST)) {wslogger.logp(WsLevel.FINEST, getClass().getName(), "perform()", "Tmp HistoricalApplyLogPath: "+tmpSchemaConfig.getHistoricalApplyLogPath());}				
				if (wslogger.isLoggable(WsLevel.FINEST)) {wslogger.logp(WsLevel.FINEST, getClass().getName(), "perform()", "Tmp RuntimeApplyLogPath: "+tmpSchemaConfig.getRuntimeApplyLogPath());}
			}
			
		} catch (Exception ex){
			// Any exception, from a lookup, the file load or the substring, is reported to FFDC
			// and logged. It is then shown to the user instead of being rethrown.
			FFDCFilter.processException(ex, "com.ibm.wbimonitor.admin.server.schemagen.GenerateController.perform", "212", this);
			if (wslogger.isLoggable(WsLevel.FINE)) {wslogger.logp(WsLevel.FINE, getClass().getName(), "perform()", ex.toString(), ex);}		
			if (wslogger.isLoggable(WsLevel.SEVERE)) {wslogger.logp(WsLevel.SEVERE, getClass().getName(), "perform()", "monitor.sg.error.exception", new Object[] {ex.toString()});}
			SchemaGenAdmin.addErrorMessage(req, "monitor.sg.error.exception", new String[] {ex.getLocalizedMessage()});
		}
		
		if (wslogger.isLoggable(WsLevel.FINER)) {wslogger.logp(WsLevel.FINER, getClass().getName(), "perform()", "Exit");}
	}
	
	/**
	 * Scans the inherited objectList for the first MonitorService, but returns a new empty list
	 * whether or not one is found. The page rows come from perform instead.
	 */
	@Override
	protected List getObjectList()
	{
		String methodName = "getObjectList()";
		if (wslogger.isLoggable(WsLevel.FINER)) {wslogger.logp(WsLevel.FINER, getClass().getName(), methodName, "Entry");}

		List aList = new ArrayList();
		SchemaConfig tmpSchemaConfig = null;
		MonitorService monitorCfg = null;
		for (Iterator it = objectList.iterator(); it.hasNext();){
			EObject obj = (EObject) it.next();
			if (obj instanceof MonitorService){
				monitorCfg = (MonitorService) obj;
				break;
			}
			if (obj instanceof MonitorService){
				MonitorService tmpCfg = (MonitorService)obj;
				break;
			}
		}

		if (monitorCfg == null){
			if (wslogger.isLoggable(WsLevel.FINEST)) {wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, "WCCM Object not found");}
			return aList;
		}

		return aList;
	};

	/**
	 * Deliberately does nothing, so the form's contents are set only by perform.
	 */
	@Override
	protected void setupCollectionForm(GenericCollectionForm gen, List objectList){return;}

	/**
	 * Returns a GenerateForm, the type perform casts the collection form to.
	 */
	@Override
	public AbstractCollectionForm createCollectionForm(){return new GenerateForm();}

	@SuppressWarnings("unchecked")
	public SchemaConfig getSchemaConfig(HttpServletRequest req) throws Exception{
		String methodName = "getSchemaConfig";
		if (wslogger.isLoggable(WsLevel.FINER)) {wslogger.logp(WsLevel.FINER, getClass().getName(), methodName, "Entry");}

		RepositoryContext rCtx = null;
		String fileUri = "monitor.xml";
		if (wslogger.isLoggable(WsLevel.FINEST)) {wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, "fileUri: "+fileUri);}

		HttpSession httpSession = req.getSession();
		WorkSpace  ws = (WorkSpace)httpSession.getAttribute("workspace");
	    PMECommonUtil cudb = new PMECommonUtil();
		// String.valueOf turns a missing session attribute into the text null rather than
		// throwing.
		String contextId = String.valueOf(req.getSession().getAttribute("currentCellContext"));	    
		// Example: the cell context cells:c1 with node n1 and server s1 gives
		// cells:c1:nodes:n1:servers:s1. The node lookup runs before the server lookup.
		contextId = contextId + ":nodes:" + getMonitorNode(req) + ":servers:" + getMonitorServer(req);

		if (wslogger.isLoggable(WsLevel.FINEST)) {wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, "Setting contextId from WAS env vars: "+contextId);}
	    //contextUri may be null after decoding
	    String contextUri = ConfigFileHelper.decodeContextUri(contextId);
		if (contextUri != null){
			if (wslogger.isLoggable(WsLevel.FINEST)) {wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, "env vars, contextUri not null after decode: "+contextUri);}
			try {
				// A WorkSpaceException is reported to FFDC and treated like a context that does
				// not exist, so the method returns null instead of throwing.
				rCtx = ws.findContext(contextUri);
			} catch (WorkSpaceException e) {
				FFDCFilter.processException(e, "com.ibm.wbimonitor.admin.server.schemagen.GenerateController.getSchemaConfig", "366", this);
				rCtx = null;
				if (wslogger.isLoggable(WsLevel.FINEST)) {wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, "env vars, findContext caught WorkSpaceException: "+e.getLocalizedMessage());}
			}
			if (rCtx == null){
				RepositoryContext rcNotFound = null;
				if (wslogger.isLoggable(WsLevel.FINEST)) {wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, "env vars, could not find repositoryContext  using contextUri");}
			}
		}

		if (rCtx == null){
			if (wslogger.isLoggable(WsLevel.FINEST)) {wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, "RepositoryContext not found using server scope, returning null");}
			return null;
		}

		if (wslogger.isLoggable(WsLevel.FINEST)) {wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, "Getting list from collection.");}
		// Returns null when monitor.xml is not in the context, and the list overload accepts that.
		// A load failure surfaces as a RuntimeException that reaches perform's catch.
		List rCtxList = getDetailFromResource(rCtx);
		SchemaConfig tmpSchemaConfig = getSchemaConfig(rCtxList);
		if (wslogger.isLoggable(WsLevel.FINEST)) {wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, "Returning "+tmpSchemaConfig);}
		
		if (wslogger.isLoggable(WsLevel.FINER)) {wslogger.logp(WsLevel.FINER, getClass().getName(), methodName, "Exit");}
		return tmpSchemaConfig;
	}

	/**
	 * Returns null when the session has no currentContext. getWASVariable dereferences the result
	 * without a check, so that attribute must be present.
	 */
	protected RepositoryContext getDefaultRepositoryContext(HttpSession session)
		{return (RepositoryContext)session.getAttribute("currentContext");}

	@SuppressWarnings("unchecked")
	protected List getDetailFromResource(RepositoryContext rc)
	{
		Resource resource = null;
		// The resource is created and loaded in the context's own resource set, so the relative
		// URI monitor.xml is handled within that context.
		ResourceSet rs = rc.getResourceSet();

		try{
			String fileUri = "monitor.xml";

			if (rc.isAvailable(fileUri)){
				if (wslogger.isLoggable(WsLevel.FINEST)) {wslogger.logp(WsLevel.FINEST, getClass().getName(), "getDetailFromResource()", "File "+fileUri+" is available.");}

				// A file the context reports as available but not yet extracted is extracted
				// before it is loaded.
				if (!rc.isExtracted(fileUri)){
					if (wslogger.isLoggable(WsLevel.FINEST)) {wslogger.logp(WsLevel.FINEST, getClass().getName(), "getDetailFromResource()", "File "+fileUri+" is being extracted.");}					
					rc.extract(fileUri, false);
				}

				if (wslogger.isLoggable(WsLevel.FINEST)) {wslogger.logp(WsLevel.FINEST, getClass().getName(), "getDetailFromResource()", "Loading resource, "+fileUri);}
				resource = rs.createResource(URI.createURI(fileUri));
				// The empty map requests default load options.
				resource.load(new HashMap());
			} else {
				if (wslogger.isLoggable(WsLevel.FINEST)) {wslogger.logp(WsLevel.FINEST, getClass().getName(), "getDetailFromResource()", "File "+fileUri+" was not available in context, "+rc.getURI()+".  Returning null.");}
				// Null, not an empty list, signals that the file is missing.
				return null;
			}

			if (wslogger.isLoggable(WsLevel.FINEST)) {wslogger.logp(WsLevel.FINEST, getClass().getName(), "getDetailFromResource()", "Getting objects out of resource collection.");}
			@SuppressWarnings("unchecked")
			EList<? extends EObject> collList = resource.getContents();
			// The contents are copied into a new ArrayList, so callers iterate a plain list rather
			// than the resource's EList.
			return new ArrayList<EObject>(collList);

		}
		catch (Exception ex){
			FFDCFilter.processException(ex, "com.ibm.wbimonitor.admin.server.schemagen.GenerateController.getDetailFromResource", "480", this);
			ex.printStackTrace();
			// Checked failures such as IOException are wrapped in an unchecked exception after
			// FFDC and a stack trace, so callers need not declare them.
			throw new RuntimeException(ex);
		}

	}

	/**
	 * Returns the SchemaConfig of the first MonitorService in the list, or null when the list is
	 * null or holds no MonitorService.
	 */
	private SchemaConfig getSchemaConfig(List objectList){
		SchemaConfig tmpSchemaConfig = null;
		MonitorService monitorCfg = null;
		if (objectList != null){
			for (Iterator it = objectList.iterator(); it.hasNext();){
				EObject obj = (EObject) it.next();
				if (obj instanceof MonitorService){
					monitorCfg = (MonitorService) obj;
					break;
				}
				if (obj instanceof MonitorService){
					MonitorService tmpCfg = (MonitorService)obj;
					monitorCfg = tmpCfg;
					break;
				}
			}
		}

		if (monitorCfg == null){
			if (wslogger.isLoggable(WsLevel.FINEST)) {wslogger.logp(WsLevel.FINEST, getClass().getName(), "getSchemaConfig()", "WCCM Object not found");}
			return null;			
		}

		tmpSchemaConfig = monitorCfg.getSchemaConfig();
		return tmpSchemaConfig;
	}
	
	private String getWASVariable(String key, HttpServletRequest request) {		
		String methodName = "getWASVariable()";
		if (wslogger.isLoggable(WsLevel.FINER)) {wslogger.logp(WsLevel.FINER, getClass().getName(), methodName, "Entry");}

		HttpSession httpSession = request.getSession();
		RepositoryContext context = getDefaultRepositoryContext(httpSession);
		// Variables are resolved against the session's currentContext, not the monitor server's
		// context built in getSchemaConfig.
		String contextId = ConfigFileHelper.encodeContextUri(context.getURI());
		if (wslogger.isLoggable(WsLevel.FINEST)) {wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, "ContextId: "+contextId);}

		WorkSpace ws = (WorkSpace) httpSession.getAttribute("workspace");
		PMECommonUtil cudb = new PMECommonUtil();
		// The key is wrapped as a variable reference before lookup; for example, WBMONITOR_NODE
		// becomes ${WBMONITOR_NODE}.
		String variableValue = cudb.getWASVariable(ws, contextId, "${"+key+"}");
		if (wslogger.isLoggable(WsLevel.FINEST)) {wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, "Returning "+variableValue);}
		
		if (wslogger.isLoggable(WsLevel.FINER)) {wslogger.logp(WsLevel.FINER, getClass().getName(), methodName, "Exit");}
		return variableValue;
	}

	/**
	 * @param request HttpServletRequest object
	 * @return The value of the WBMONITOR_SERVER variable
	 */
	private String getMonitorServer(HttpServletRequest request) {
		// Supplies the :servers: segment of the context id built in getSchemaConfig.
		return getWASVariable("WBMONITOR_SERVER", request);
	}

	/**
	 * @param request HttpServletRequest object
	 * @return The value of the WBMONITOR_NODE variable
	 */
	private String getMonitorNode(HttpServletRequest request) {
		// Supplies the :nodes: segment of the context id built in getSchemaConfig.
		return getWASVariable("WBMONITOR_NODE", request);
	}
}

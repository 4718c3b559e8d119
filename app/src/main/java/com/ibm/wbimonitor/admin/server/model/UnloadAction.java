package com.ibm.wbimonitor.admin.server.model;

import com.ibm.wbimonitor.admin.BaseAdminAction;
import com.ibm.wbimonitor.admin.MBeanAdminClient;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Action behind the unload panel (unload.main) and its confirmation page. A list button takes the
 * checked observation models, kept for reporting or deleted, to the confirmation; its OK unloads
 * the versions of each checked model through the monitor server MBean, as the import view hands
 * its upload on, and the panel then lists the models left.
 */
public class UnloadAction extends BaseAdminAction {

    private static final String LOGGER_PATH = "com.ibm.ws.console.core.resources.ConsoleAppResources";

    private static Logger cLogger = Logger.getLogger(UnloadAction.class.getName(), LOGGER_PATH);

    private static final String UNLOAD_VIEW = "unload.main";

    private static final String CONFIRMATION_VIEW = "confirmation";

    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        UnloadCollectionForm unloadForm = (UnloadCollectionForm) form;
        boolean keep = request.getParameter("button.keepForReporting") != null;
        if (keep || request.getParameter("button.delete") != null) {
            // The confirmation names the first checked model, so it opens only with one checked.
            unloadForm.setSelectedObjectIds(request.getParameterValues("selectedObjectIds"));
            unloadForm.setKeepForReporting(keep);
            return mapping.findForward(unloadForm.getSelectedObjectIds() == null ? UNLOAD_VIEW : CONFIRMATION_VIEW);
        }
        String[] ids = unloadForm.getSelectedObjectIds();
        // The OK's script disables both buttons before it submits, so OK posts the hidden confirm.ok alone; Cancel posts it too.
        boolean ok = request.getParameter("confirm.ok") != null && request.getParameter("button.cancel") == null;
        for (int i = 0; ok && ids != null && i < ids.length; i++) {
            try {
                long[] versions = (long[]) MBeanAdminClient.invokeMBean("MonitorServerMBeanUI", "MonitorServerMBeanUI_Id",
                        "getOMVersionIds", new String[] {"java.lang.String"}, new Object[] {ids[i]});
                MBeanAdminClient.invokeMBean("MonitorServerMBeanUI", "MonitorServerMBeanUI_Id", "deleteOMVersions",
                        new String[] {"java.lang.String", "java.lang.String", "[J", "java.lang.String"},
                        new Object[] {ids[i], unloadForm.getObservationModel(ids[i]), versions, String.valueOf(unloadForm.keepForReporting())});
            } catch (Exception e) {
                FFDCFilter.processException(e, "com.ibm.wbimonitor.admin.server.model.UnloadAction.execute", "60", this);
                if (cLogger.isLoggable(Level.SEVERE))
                    cLogger.logp(Level.SEVERE, "UnloadAction", "execute", "Unload of observation model " + ids[i] + " failed", e);
                UnloadController panel = new UnloadController();
                panel.addMessage(ImportOMAction.MESSAGE_ERROR, request, panel.getErrorMessage(203), null);
            }
        }
        unloadForm.setSelectedObjectIds(null);
        return mapping.findForward(UNLOAD_VIEW);
    }
}

/*
 * Builds the single update template for partial stores: a fixed UPDATE prefix and a
 * WHERE-on-MCI_MCIID suffix around thirteen optional column assignments, plus a map tying each
 * assignment to a dirty flag.
 */
package com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.DB2UDBNT_V82_1;

import com.ibm.ws.ejbdeploy.JMonitorAdapterMMEJB.DB2UDBNT_V82_1.RdbRuntimeUpdateTemplate;

import java.util.ArrayList;
import java.util.List;

public class MonitorAdapterMM_MCBeanPartialUpdateQueryHelper
{

    static List getUpdateTemplates()
    {
        List templates =  new ArrayList(1);

        // One fragment per non-key column, in the order of record slots 1 to 13 in
        // ejbPartialStore; MCI_MCIID appears only in the WHERE clause.
        String[] dynamicUpdates = {
                                       "MCI_MCVID = ?, ", "MCI_CREATION_TIME = ?, ", "MCI_TERMINATION_TIME = ?, ", "READY_FOR_DELETE = ?, ", "M_MONITORADAPTERMM_KEY = ?, ", "M_CCODE_METRIC = ?, ", "M_FNAME_METRIC = ?, ", "M_LNAME_METRIC = ?, ", "M_IS_GOLD_CUSTOMER_METRIC = ?, ", "NRS_BEFOREFILTER_TRIGGER = ?, ", "NRS_AFTERFILTER_TRIGGER = ?, ", "NRS_JDBCINBOUNDNTRYTRGGR = ?, ", "NRS_MNTRDPTRMMTRMNTNTRGG = ?, ", };
        RdbRuntimeUpdateTemplate template = new RdbRuntimeUpdateTemplate( " UPDATE WBI.CTX_MONITORADAPTERMM_MC SET ",
                                                                          " WHERE MCI_MCIID = ? ",
                                                                          dynamicUpdates,
                                                                          411,
                                                                          false);
        // Maps each assignment column to the dirty index of its CMP field
        int[] cmpFieldMap = {2, 1, 0, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
        // Example: fragment 0 (MCI_MCVID) follows dirty flag 2 and fragment 2
        // (MCI_TERMINATION_TIME) follows flag 0, as the isDirty checks in ejbPartialStore do.
        template.cmpFieldMap(cmpFieldMap);
        templates.add(template);

        return templates;
    }
}

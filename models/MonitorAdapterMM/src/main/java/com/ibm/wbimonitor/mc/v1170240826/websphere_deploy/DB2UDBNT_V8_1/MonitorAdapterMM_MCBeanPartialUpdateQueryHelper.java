/*
 * Builds the single update template used for partial stores of the monitoring-context table. It
 * combines a fixed UPDATE prefix, a WHERE clause keyed on MCI_MCIID, one "column = ?" lead-in per
 * non-key column, and a map from lead-in position to dirty-flag number.
 */
package com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.DB2UDBNT_V8_1;

import com.ibm.ws.ejbdeploy.JMonitorAdapterMMEJB.DB2UDBNT_V8_1.RdbRuntimeUpdateTemplate;

import java.util.ArrayList;
import java.util.List;

public class MonitorAdapterMM_MCBeanPartialUpdateQueryHelper
{

    static List getUpdateTemplates() {
        List retList = new ArrayList(1);
        
        // Thirteen lead-ins, one per data column except the key, in record order 1 to 13; each
        // ends with a comma and a space.
        String assignmentLeadIns[] = {
          "MCI_MCVID = ?, ",
          "MCI_CREATION_TIME = ?, ",
          "MCI_TERMINATION_TIME = ?, ",
          "READY_FOR_DELETE = ?, ",
          "M_MONITORADAPTERMM_KEY = ?, ",
          "M_CCODE_METRIC = ?, ",
          "M_FNAME_METRIC = ?, ",
          "M_LNAME_METRIC = ?, ",
          "M_IS_GOLD_CUSTOMER_METRIC = ?, ",
          "NRS_BEFOREFILTER_TRIGGER = ?, ",
          "NRS_AFTERFILTER_TRIGGER = ?, ",
          "NRS_JDBCINBOUNDNTRYTRGGR = ?, ",
          "NRS_MNTRDPTRMMTRMNTNTRGG = ?, "
          };
        int stmtCategory = 411;
        boolean isNullablePredicates = false;
        RdbRuntimeUpdateTemplate rdbRuntimeUpdateTemplate = new RdbRuntimeUpdateTemplate (
          " UPDATE WBI.CTX_MONITORADAPTERMM_MC SET ",
          " WHERE MCI_MCIID = ? ",
          assignmentLeadIns,
          stmtCategory,
          isNullablePredicates);
          // Entry i gives the dirty-flag number for lead-in i. For example, entry 0 is 2 because
          // the version id lead-in corresponds to isDirty(2) in ejbPartialStore. The first three
          // entries are reversed and the rest are identity.
          int cmpFieldMap[] = new int[13];
          cmpFieldMap[0] = 2;
          cmpFieldMap[1] = 1;
          cmpFieldMap[2] = 0;
          cmpFieldMap[3] = 3;
          cmpFieldMap[4] = 4;
          cmpFieldMap[5] = 5;
          cmpFieldMap[6] = 6;
          cmpFieldMap[7] = 7;
          cmpFieldMap[8] = 8;
          cmpFieldMap[9] = 9;
          cmpFieldMap[10] = 10;
          cmpFieldMap[11] = 11;
          cmpFieldMap[12] = 12;
          rdbRuntimeUpdateTemplate.cmpFieldMap(cmpFieldMap);
        retList.add(rdbRuntimeUpdateTemplate);
        return retList;
    }
  
}

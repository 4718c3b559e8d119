/*
 * Builds the template for partial updates: a single UPDATE on WBI.MCI_IDS that sets NEXTID for the
 * row matched by GUID.
 */
package com.ibm.wbimonitor.observationmgr.runtime.websphere_deploy.DB2UDBNT_V8_1;

import com.ibm.ws.ejbdeploy.JMonitorAdapterMMEJB.DB2UDBNT_V8_1.RdbRuntimeUpdateTemplate;

import java.util.ArrayList;
import java.util.List;

public class MonitorContextUniqueIdBeanPartialUpdateQueryHelper {

   static List getUpdateTemplates() {
      List result = new ArrayList(1);

      String[] assignmentColumns = { "NEXTID = ?, " };
      boolean isNullablePredicates = false;
      RdbRuntimeUpdateTemplate template = new RdbRuntimeUpdateTemplate(
          " UPDATE WBI.MCI_IDS SET ", " WHERE GUID = ? ",
          assignmentColumns, 54, isNullablePredicates); 

      // Init the cmp field map
      int[] dirtyMap = new int[] { 1 };
      // Field index 1 ties the NEXTID assignment to the same index that the injector's partial
      // store checks with isDirty(1).
      template.cmpFieldMap(dirtyMap);

      result.add(template);
      return result;
   }
}

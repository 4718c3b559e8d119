/*
 * Supplies the single update template used for partial stores of WBI.MCI_IDS: it sets NEXTID on
 * the row matched by GUID.
 */
package com.ibm.wbimonitor.observationmgr.runtime.websphere_deploy.DB2UDBNT_V82_1;

import com.ibm.ws.ejbdeploy.JMonitorAdapterMMEJB.DB2UDBNT_V82_1.RdbRuntimeUpdateTemplate;

import java.util.ArrayList;
import java.util.List;

public class MonitorContextUniqueIdBeanPartialUpdateQueryHelper {
  static List getUpdateTemplates() {
    List result = new ArrayList(1);

    {
      // Only one assignment, because NEXTID is the only non-key column.
      String[] assignmentColumns = new String[] {"NEXTID = ?, "};
      boolean isNullablePredicates = false;

      RdbRuntimeUpdateTemplate updateTemplate = new RdbRuntimeUpdateTemplate(" UPDATE WBI.MCI_IDS SET ", " WHERE GUID = ? ", assignmentColumns,54, isNullablePredicates);
      // Dirty-map entry 1 links this assignment to field 1, the same index the injector checks
      // with isDirty(1).
      int[] dirtyMap = new int[] {1};
      updateTemplate.cmpFieldMap(dirtyMap);
      result.add(updateTemplate);
    }
    return result;
  }
}

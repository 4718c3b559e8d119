/* Stand-in for a value type of the member manager's API: creates search criteria. */
package com.ibm.websphere.wmm.datatype;

public class SearchCriteriaFactory {
    public static SearchCriteria getInstance() {
        return new SearchCriteria();
    }
}

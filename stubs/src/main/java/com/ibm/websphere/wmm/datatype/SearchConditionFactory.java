/* Stand-in for a value type of the member manager's API: creates search conditions. */
package com.ibm.websphere.wmm.datatype;

public class SearchConditionFactory {
    public static SearchCondition getInstance() {
        return new SearchCondition();
    }
}

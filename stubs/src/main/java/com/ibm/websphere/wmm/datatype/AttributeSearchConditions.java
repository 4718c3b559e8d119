/* Stand-in for a value type of the member manager's API: the conditions on one attribute. */
package com.ibm.websphere.wmm.datatype;

import java.util.ArrayList;
import java.util.List;

public class AttributeSearchConditions {
    private final String attributeName;
    private final List<SearchCondition> conditions = new ArrayList<SearchCondition>();

    public AttributeSearchConditions(String attributeName) {
        this.attributeName = attributeName;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public List<SearchCondition> getSearchConditions() {
        return conditions;
    }

    public void addSearchCondition(SearchCondition condition) {
        conditions.add(condition);
    }
}

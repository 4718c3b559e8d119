/* Stand-in for a value type of the member manager's API: where to search (search bases) and which attribute conditions members must meet. */
package com.ibm.websphere.wmm.datatype;

import java.util.ArrayList;
import java.util.List;

public class SearchCriteria {
    private StringSet searchBases;
    private final List<Object> conditions = new ArrayList<Object>();

    public void setSearchBases(StringSet searchBases) {
        this.searchBases = searchBases;
    }

    public void addAttributeSearchConditions(AttributeSearchConditions c) {
        conditions.add(c);
    }

    public StringSet getSearchBases() {
        return searchBases;
    }

    /** The attribute conditions and the nested criteria, all of which a member must meet. */
    public List<Object> getConditions() {
        return conditions;
    }

    public void addSearchCriteria(SearchCriteria c) {
        conditions.add(c);
    }
}

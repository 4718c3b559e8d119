/* Stand-in for a value type of the member manager's API: a set of member identifiers. */
package com.ibm.websphere.wmm.datatype;

import java.util.ArrayList;
import java.util.List;

public class MemberIdentifierSet {
    private final List<MemberIdentifier> ids = new ArrayList<MemberIdentifier>();

    public void add(MemberIdentifier id) {
        ids.add(id);
    }

    /** Whether the set holds the identifier of that unique ID. */
    public boolean contains(String memberUniqueId) {
        return ids.stream().anyMatch(id -> id.getMemberUniqueId().equals(memberUniqueId));
    }

    public int size() {
        return ids.size();
    }
}

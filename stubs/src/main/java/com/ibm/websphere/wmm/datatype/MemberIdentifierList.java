/* Stand-in for a value type of the member manager's API: an ordered list of member identifiers (e.g. ancestors, nearest first). */
package com.ibm.websphere.wmm.datatype;

import java.util.ArrayList;
import java.util.List;

public class MemberIdentifierList {
    private final List<MemberIdentifier> ids = new ArrayList<MemberIdentifier>();

    public void add(MemberIdentifier id) {
        ids.add(id);
    }

    public int size() {
        return ids.size();
    }

    public MemberIdentifier get(int index) {
        return ids.get(index);
    }
}

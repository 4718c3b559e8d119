/* Stand-in for a value type of the member manager's API: a set of members. */
package com.ibm.websphere.wmm.datatype;

import java.util.ArrayList;
import java.util.List;

public class MemberSet {
    private final List<Member> members = new ArrayList<Member>();

    public void add(Member member) {
        members.add(member);
    }

    public int size() {
        return members.size();
    }

    public MemberIterator iterator() {
        return new MemberIterator(members.iterator());
    }

    public boolean isEmpty() {
        return members.isEmpty();
    }
}

/* Stand-in for a value type of the member manager's API: an iterator over members. */
package com.ibm.websphere.wmm.datatype;

import java.util.Iterator;

public class MemberIterator {
    private final Iterator<Member> it;

    MemberIterator(Iterator<Member> it) {
        this.it = it;
    }

    public boolean hasNext() {
        return it.hasNext();
    }

    public Member next() {
        return it.next();
    }
}

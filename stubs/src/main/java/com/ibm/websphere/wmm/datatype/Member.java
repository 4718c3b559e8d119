/* Stand-in for a value type of the member manager's API: a member with its identifier and attributes. */
package com.ibm.websphere.wmm.datatype;

import java.util.HashMap;
import java.util.Map;

public class Member {
    private MemberIdentifier parentMemberIdentifier;
    private final MemberIdentifier memberIdentifier;
    private final Map<String, Attribute> attributes = new HashMap<String, Attribute>();

    public Member(MemberIdentifier memberIdentifier) {
        this.memberIdentifier = memberIdentifier;
    }

    public Member(MemberIdentifier memberIdentifier, MemberIdentifier parentMemberIdentifier) {
        this(memberIdentifier);
        this.parentMemberIdentifier = parentMemberIdentifier;
    }

    public MemberIdentifier getMemberIdentifier() {
        return memberIdentifier;
    }

    public void setAttribute(Attribute attribute) {
        attributes.put(attribute.getName(), attribute);
    }

    /** The attribute of that name, or null when the member has none. */
    public Attribute getAttribute(String name) {
        return attributes.get(name);
    }

    /** The identifier of the member's parent (organization or unit), or null for a root member. */
    public MemberIdentifier getParentMemberIdentifier() {
        return parentMemberIdentifier;
    }
}

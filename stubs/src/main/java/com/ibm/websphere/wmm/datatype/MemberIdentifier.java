/* Stand-in for a value type of the member manager's API: a member's distinguished name and unique ID. */
package com.ibm.websphere.wmm.datatype;

public class MemberIdentifier {
    private final String memberDN;
    private final String memberUniqueId;

    public MemberIdentifier(String memberDN, String memberUniqueId) {
        this.memberDN = memberDN;
        this.memberUniqueId = memberUniqueId;
    }

    public String getMemberDN() {
        return memberDN;
    }

    public String getMemberUniqueId() {
        return memberUniqueId;
    }
}

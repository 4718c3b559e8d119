/* Stand-in for a value type of the member manager's API: creates member identifiers. */
package com.ibm.websphere.wmm.datatype;

public class MemberIdentifierFactory {
    public static MemberIdentifier getInstance(String memberDN, String memberUniqueId) {
        return new MemberIdentifier(memberDN, memberUniqueId);
    }
}

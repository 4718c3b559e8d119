/*
 * Stand-in for the member manager's member service and its home (ejb/MemberServiceHome), which are not rebuilt: a
 * directory of one organization, the server's file-based realm (o=defaultWIMFileBasedRealm), whose people are the users who
 * sign in (server.security.users, name:password entries, as BasicSignOn takes them), each uid=<name>,o=defaultWIMFileBasedRealm
 * with the attributes uid and sn (the name). A member's unique ID is its distinguished name; member types: 0 person,
 * 2 organization, 3 organizational unit. A search takes the members of the type under its search bases that meet all its
 * attribute conditions (comparison 0: equal, 6: equal where * stands for any text).
 */
package com.ibm.ws.launcher;

import java.util.ArrayList;
import java.util.List;

import com.ibm.websphere.wmm.MemberService;
import com.ibm.websphere.wmm.datatype.Attribute;
import com.ibm.websphere.wmm.datatype.AttributeDefinition;
import com.ibm.websphere.wmm.datatype.AttributeDefinitionSet;
import com.ibm.websphere.wmm.datatype.AttributeSearchConditions;
import com.ibm.websphere.wmm.datatype.Member;
import com.ibm.websphere.wmm.datatype.MemberIdentifier;
import com.ibm.websphere.wmm.datatype.MemberIdentifierList;
import com.ibm.websphere.wmm.datatype.MemberIdentifierSet;
import com.ibm.websphere.wmm.datatype.MemberSet;
import com.ibm.websphere.wmm.datatype.SearchCondition;
import com.ibm.websphere.wmm.datatype.SearchCriteria;
import com.ibm.websphere.wmm.datatype.StringSet;
import com.ibm.websphere.wmm.exception.MemberNotFoundException;
import com.ibm.websphere.wmm.objects.MemberServiceHome;

public class MemberDirectory implements MemberServiceHome, MemberService {

    private static final String ORGANIZATION = "o=" + BasicSignOn.REALM;

    /** Each member with its type. */
    private final List<Object[]> members = new ArrayList<Object[]>();

    /** The directory of the users who sign in, by name. */
    public MemberDirectory(List<String> names) {
        MemberIdentifier organization = new MemberIdentifier(ORGANIZATION, ORGANIZATION);
        Member realm = new Member(organization);
        realm.setAttribute(new Attribute("o", BasicSignOn.REALM));
        members.add(new Object[] { realm, (short) 2 });
        for (String name : names) {
            Member person = new Member(new MemberIdentifier(BasicSignOn.uniqueName(name), BasicSignOn.uniqueName(name)), organization);
            person.setAttribute(new Attribute("uid", name));
            person.setAttribute(new Attribute("sn", name));
            members.add(new Object[] { person, (short) 0 });
        }
    }

    public MemberService create() {
        return this;
    }

    public MemberSet search(short memberType, SearchCriteria criteria, StringSet returnAttributes, int timeLimit, int countLimit) {
        MemberSet found = new MemberSet();
        for (Object[] member : members) {
            if ((Short) member[1] == memberType && meets((Member) member[0], criteria)) {
                found.add((Member) member[0]);
            }
        }
        return found;
    }

    public MemberSet getMembers(short memberType, MemberIdentifierSet identifiers, StringSet returnAttributes) {
        MemberSet found = new MemberSet();
        for (Object[] member : members) {
            if ((Short) member[1] == memberType && identifiers.contains(((Member) member[0]).getMemberIdentifier().getMemberUniqueId())) {
                found.add((Member) member[0]);
            }
        }
        return found;
    }

    /** The members right below the member, of the types given. */
    public MemberIdentifierSet getDescendantIdentifiers(MemberIdentifier member, short relation, short levels, short[] memberTypes)
            throws MemberNotFoundException {
        find(member);
        MemberIdentifierSet children = new MemberIdentifierSet();
        for (Object[] child : members) {
            MemberIdentifier parent = ((Member) child[0]).getParentMemberIdentifier();
            for (short type : memberTypes) {
                if (type == (Short) child[1] && parent != null && parent.getMemberUniqueId().equals(member.getMemberUniqueId())) {
                    children.add(((Member) child[0]).getMemberIdentifier());
                }
            }
        }
        return children;
    }

    /** The member's parent, none for the organization. */
    public MemberIdentifierList getAncestorIdentifiers(MemberIdentifier member, short relation, short levels) throws MemberNotFoundException {
        MemberIdentifierList ancestors = new MemberIdentifierList();
        MemberIdentifier parent = find(member).getParentMemberIdentifier();
        if (parent != null) {
            ancestors.add(parent);
        }
        return ancestors;
    }

    /** The attributes the members of the type carry. */
    public AttributeDefinitionSet getAttributeDefinitions(short memberType, StringSet names) {
        AttributeDefinitionSet definitions = new AttributeDefinitionSet();
        for (String name : memberType == 0 ? new String[] { "uid", "sn" } : memberType == 2 ? new String[] { "o" } : new String[0]) {
            definitions.add(new AttributeDefinition(name));
        }
        return definitions;
    }

    /** The directory's organization. */
    public Object getConfigurationData() {
        return ORGANIZATION;
    }

    private Member find(MemberIdentifier id) throws MemberNotFoundException {
        for (Object[] member : members) {
            if (((Member) member[0]).getMemberIdentifier().getMemberUniqueId().equals(id.getMemberUniqueId())) {
                return (Member) member[0];
            }
        }
        throw new MemberNotFoundException(id.getMemberUniqueId());
    }

    private static boolean meets(Member member, SearchCriteria criteria) {
        String dn = member.getMemberIdentifier().getMemberDN();
        StringSet bases = criteria.getSearchBases();
        if (bases != null && bases.size() > 0 && bases.getStrings().stream().noneMatch(base -> dn.equals(base) || dn.endsWith("," + base))) {
            return false;
        }
        for (Object condition : criteria.getConditions()) {
            if (condition instanceof SearchCriteria ? !meets(member, (SearchCriteria) condition) : !meets(member, (AttributeSearchConditions) condition)) {
                return false;
            }
        }
        return true;
    }

    private static boolean meets(Member member, AttributeSearchConditions conditions) {
        Attribute attribute = member.getAttribute(conditions.getAttributeName());
        for (SearchCondition condition : conditions.getSearchConditions()) {
            String wanted = String.valueOf(condition.getValue());
            if (attribute == null || !(condition.getComparisonOperator() == 6
                    ? attribute.getValue().toString().matches(("\\Q" + wanted + "\\E").replace("*", "\\E.*\\Q")) : attribute.getValue().toString().equals(wanted))) {
                return false;
            }
        }
        return true;
    }
}

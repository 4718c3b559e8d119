/*
 * Stand-in for the member manager's member service (the directory of people, organizations and
 * organizational units, an EJB of the portal server); the launcher binds its home (com.ibm.ws.launcher.MemberDirectory).
 */
package com.ibm.websphere.wmm;

import com.ibm.websphere.wmm.datatype.AttributeDefinitionSet;
import com.ibm.websphere.wmm.datatype.MemberIdentifier;
import com.ibm.websphere.wmm.datatype.MemberIdentifierList;
import com.ibm.websphere.wmm.datatype.MemberIdentifierSet;
import com.ibm.websphere.wmm.datatype.MemberSet;
import com.ibm.websphere.wmm.datatype.SearchCriteria;
import com.ibm.websphere.wmm.datatype.StringSet;
import com.ibm.websphere.wmm.exception.WMMException;
import java.rmi.RemoteException;

public interface MemberService {
    MemberSet search(short memberType, SearchCriteria criteria, StringSet returnAttributes, int timeLimit, int countLimit)
            throws WMMException, RemoteException;

    MemberSet getMembers(short memberType, MemberIdentifierSet identifiers, StringSet returnAttributes)
            throws WMMException, RemoteException;

    MemberIdentifierSet getDescendantIdentifiers(MemberIdentifier member, short relation, short levels, short[] memberTypes)
            throws WMMException, RemoteException;

    MemberIdentifierList getAncestorIdentifiers(MemberIdentifier member, short relation, short levels)
            throws WMMException, RemoteException;

    AttributeDefinitionSet getAttributeDefinitions(short memberType, StringSet names) throws WMMException, RemoteException;

    Object getConfigurationData() throws WMMException, RemoteException;
}

/* Stand-in for the home of the member manager's member service EJB. */
package com.ibm.websphere.wmm.objects;

import com.ibm.websphere.wmm.MemberService;
import java.rmi.RemoteException;
import javax.ejb.CreateException;

public interface MemberServiceHome {
    MemberService create() throws CreateException, RemoteException;
}

/*
 * For the remote user "nonadmin" only, supplies fixed dimension roots, hidden members, menu
 * entries to remove and toolbar buttons to remove, chosen by exact match on cube and dimension
 * name; every other user or combination gets null from each method.
 */
package com.ibm.wbimonitor.web.common;

import com.alphablox.blox.DataBlox;
import com.ibm.wbimonitor.web.abx.common.WBMABXDefaultImpl;

import javax.servlet.http.HttpServletRequest;

public class WBMABXTestImpl extends WBMABXDefaultImpl{
    public static final String COPYRIGHT = "Copyright IBM Corporation 2010.";

	@Override
	public String[] getDimensionRoot(HttpServletRequest request, DataBlox db, String selectedCube, String selectedDimension) {
		// The user check is an exact, case-sensitive string comparison, and cube and dimension
		// names are matched the same way.
		if (request.getRemoteUser().equals("nonadmin")) {
			if (selectedCube.equals("CASSAUNICACENTRALE_MM_DAILY_MONTRNGCNTXTCB") && selectedDimension.equals("Locations")) {
				return new String[]{"[Office1]","[Office2]"};
			} else if (selectedCube.equals("CASSAUNICACENTRALE_MM_DAILY_MONTRNGCNTXTCB") && selectedDimension.equals("Measures")) {
				return new String[]{"[ExcessCash]","[InstancesCount]"};
			} else if (selectedCube.equals("MORTGAGELENDINGBAMSHOWCASE_MORTGGLNDNGMCCB") && selectedDimension.equals("Measures")) {
				return new String[]{"[InstancesCount]"};
			} else if (selectedCube.equals("CASSAUNICACENTRALE_MM_DAILY_MONTRNGCNTXTCB") && selectedDimension.equals("CashDim")) {
				return new String[]{"[Office1]"};
			} else if (selectedCube.equals("MORTGAGELENDINGBAMSHOWCASE_MORTGGLNDNGMCCB") && selectedDimension.equals("Loan Officer")) {
				return new String[]{"[Paul Verne]", "[Ann Keller]"};
			}
		}
		
		// Reached for any other user and for any cube and dimension pair not listed above.
		return null;
	}
	
	@Override
	public String[] getHiddenMembers(HttpServletRequest request, DataBlox db, String selectedCube, String selectedDimension) {
		if (request.getRemoteUser().equals("nonadmin")) {
			if (selectedCube.equals("CASSAUNICACENTRALE_MM_DAILY_MONTRNGCNTXTCB") && selectedDimension.equals("CashDim")) {
				// A hidden member is given as a bracketed, dot-separated path below a root member.
				return new String[]{"[Office1].[Building1]"};
			}
		}
		
		return null;
	}
	
	@Override
	public String[] removeMenuArray(HttpServletRequest request, DataBlox db) {
		if (request.getRemoteUser().equals("nonadmin")) {
			// Both menu entries are removed together for this user.
			return new String[]{"Show Siblings", "Hide Only"};
		} else { 
			return null; 
		}
	}
	
	@Override
	public String[] removeButtonArray(HttpServletRequest request, DataBlox db) {
		if (request.getRemoteUser().equals("nonadmin")) {
			return new String[]{"Bookmark"};	
		} else { 
			return null; 
		}
	}
}

package com.ibm.wbimonitor.dashboard.jsr168.wmm.util;

/**
 * A member of the member repository as the organization views show it: an organization
 * ("OrgType"), an organizational unit ("OrgUnitType") or an employee ("EmpType"), with its
 * repository ID and display name; employees also carry their user ID, names and e-mail.
 * Members sort by display name.
 */
public class SimpleMember implements Comparable<SimpleMember> {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2005, 2008.";

	private String type;
	private String id;
	private String displayName;
	private String uid;
	private String firstName;
	private String lastName;
	private String email;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getID() {
		return id;
	}

	public void setID(String id) {
		this.id = id;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getUID() {
		return uid;
	}

	public void setUID(String uid) {
		this.uid = uid;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public int compareTo(SimpleMember other) {
		return displayName.compareTo(other.displayName);
	}

	public String toString() {
		return type + ":" + id + ":" + displayName;
	}
}

/*
 * Fixed set of six deployment states for an item, each an EMF enumerator carrying an int value, a
 * name and a literal. Static lookups map a literal, a name or an int back to the shared constant,
 * so callers can compare states by identity; input that matches nothing yields null rather than an
 * exception.
 */
package com.ibm.btools.dtd.rest;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

public final class DeploymentItemState extends AbstractEnumerator {

     final static public String COPYRIGHT = "Copyright Example Vendor 2008";

	public final static int DEPLOYING = 0;

	public final static int DEPLOYING_FAILED = 1;

	public final static int DEPLOYED = 2;

	public final static int UNDEPLOYING = 3;

	public final static int UNDEPLOYING_FAILED = 4;

	public final static int UNDEPLOYED = 5;

	public final static DeploymentItemState DEPLOYING_LITERAL = new DeploymentItemState(DEPLOYING, "deploying", "deploying");

	public final static DeploymentItemState DEPLOYING_FAILED_LITERAL = new DeploymentItemState(DEPLOYING_FAILED, "deployingFailed", "deploying-failed");

	public final static DeploymentItemState DEPLOYED_LITERAL = new DeploymentItemState(DEPLOYED, "deployed", "deployed");

	public final static DeploymentItemState UNDEPLOYING_LITERAL = new DeploymentItemState(UNDEPLOYING, "undeploying", "undeploying");

	public final static DeploymentItemState UNDEPLOYING_FAILED_LITERAL = new DeploymentItemState(UNDEPLOYING_FAILED, "undeployingFailed", "undeploying-failed");

	public final static DeploymentItemState UNDEPLOYED_LITERAL = new DeploymentItemState(UNDEPLOYED, "undeployed", "undeployed");

	/**
	 * Order matches the int values 0 to 5, and both string lookups scan it in this order.
	 */
	private final static DeploymentItemState[] VALUES_ARRAY = new DeploymentItemState[] {
		DEPLOYING_LITERAL,
		DEPLOYING_FAILED_LITERAL,
		DEPLOYED_LITERAL,
		UNDEPLOYING_LITERAL,
		UNDEPLOYING_FAILED_LITERAL,
		UNDEPLOYED_LITERAL,
	};

	public final static List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches on the literal form, e.g. "deploying-failed" returns DEPLOYING_FAILED_LITERAL, while
	 * "deployingFailed" matches nothing here and returns null.
	 */
	public static DeploymentItemState get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DeploymentItemState result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Matches on the camel-case name instead, so "deployingFailed" succeeds here; a null name
	 * never matches and gives null.
	 */
	public static DeploymentItemState getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DeploymentItemState result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Values outside 0 to 5 fall through the switch and return null.
	 */
	public static DeploymentItemState get(int value) {
		switch (value) {
			case DEPLOYING: return DEPLOYING_LITERAL;
			case DEPLOYING_FAILED: return DEPLOYING_FAILED_LITERAL;
			case DEPLOYED: return DEPLOYED_LITERAL;
			case UNDEPLOYING: return UNDEPLOYING_LITERAL;
			case UNDEPLOYING_FAILED: return UNDEPLOYING_FAILED_LITERAL;
			case UNDEPLOYED: return UNDEPLOYED_LITERAL;
		}
		return null;
	}

	private DeploymentItemState(int value, String name, String literal) {
		super(value, name, literal);
	}

}

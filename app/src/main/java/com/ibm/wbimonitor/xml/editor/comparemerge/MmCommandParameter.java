/*
 * Extends EMF's CommandParameter with a Resource and a Matcher carried alongside the command
 * arguments. The five-argument constructor passes owner, second argument and collection to
 * CommandParameter and stores the other two; the one-argument form leaves both extra fields null
 * until their setters are called.
 */
package com.ibm.wbimonitor.xml.editor.comparemerge;

import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.matcher.Matcher;

import java.util.Collection;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.command.CommandParameter;

public class MmCommandParameter extends CommandParameter {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";
	
	public MmCommandParameter(Object owner) {
		super(owner);
	}

	public MmCommandParameter(Object owner, Object owner2, Collection collection, 
			                  Resource ourResource, Matcher matcher) {
		super(owner, owner2, collection);
		this.contributorResource = ourResource;
		this.matcher = matcher;
	}
	
	Resource contributorResource;

	public Resource getContributorResource() {
		return contributorResource;
	}

	public void setContributorResource(Resource contributorResource) {
		this.contributorResource = contributorResource;
	}
	
	Matcher matcher;

	public Matcher getMatcher() {
		return matcher;
	}

	public void setMatcher(Matcher matcher) {
		this.matcher = matcher;
	}
	

}

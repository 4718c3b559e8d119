package com.ibm.wbimonitor.xml.server.gen.dynamicgen;

import com.ibm.etools.ear.earproject.EARNatureRuntime;
import com.ibm.etools.ejb.ejbproject.EJBNatureRuntime;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;

public class ApplicationSpecificSecurityPolicyFileGenerator {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$
	
	private static final String POLICY_FILE_NAME = "was.policy"; //$NON-NLS-1$
	
	public void generatePolicyFile(IProject project) throws CoreException
	{
		EJBNatureRuntime ejbNature = EJBNatureRuntime.getRuntime(project);
		EARNatureRuntime[] earNatures = ejbNature.getReferencingEARProjects();

		for (int i=0; i<earNatures.length; i++) {
			IFolder metaFolder = earNatures[i].getMetaFolder();
			if (null == metaFolder) {
				metaFolder = earNatures[i].getProject().getFolder("META-INF"); //$NON-NLS-1$
			}
			IFile policyFile = metaFolder.getFile(POLICY_FILE_NAME);
			if (policyFile.exists()) {
				policyFile.setContents(new ByteArrayInputStream(getPolicyFileContents()), true, false, null);
			} else {
				policyFile.create(new ByteArrayInputStream(getPolicyFileContents()), true, null);
			}
		}
	}

	private byte[] getPolicyFileContents() {
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		PrintWriter out = new PrintWriter(byteArrayOutputStream);
		DateFormat dateFormat = SimpleDateFormat.getDateTimeInstance(SimpleDateFormat.FULL, SimpleDateFormat.FULL);
		out.println(new StringBuffer("/* AUTOMATICALLY GENERATED ON ") //$NON-NLS-1$
			.append(dateFormat.format(new Date()))
			.append(" */").toString()); //$NON-NLS-1$
		out.println("/* DO NOT EDIT */"); //$NON-NLS-1$
		out.println();
		out.println("grant codeBase \"file:${application}\" {"); //$NON-NLS-1$
		out.println("  permission com.ibm.websphere.security.WebSphereRuntimePermission \"AdminPermission\";"); //$NON-NLS-1$
		out.println("  permission com.ibm.websphere.security.WebSphereRuntimePermission \"accessRuntimeClasses\";"); //$NON-NLS-1$
		out.println("  permission com.ibm.websphere.security.WebSphereRuntimePermission \"ContextManager.getServerCredential\";"); //$NON-NLS-1$
		out.println("  permission javax.management.MBeanPermission \"*\", \"*\";"); //$NON-NLS-1$
		out.println("  permission java.io.FilePermission \"${was.install.root}${/}lib${/}monrepository.jar\", \"read\";"); //$NON-NLS-1$
		out.println("};"); //$NON-NLS-1$

		out.println();
		out.println("grant codeBase \"file:${was.install.root}/CEI/client/commons-jxpath.jar\" {"); //$NON-NLS-1$
		out.println("  permission java.io.FilePermission \"${was.install.root}${/}java${/}jre${/}lib${/}jxpath.properties\", \"read\";"); //$NON-NLS-1$
		out.println("};"); //$NON-NLS-1$
		out.flush();
		return byteArrayOutputStream.toByteArray();
	}
}

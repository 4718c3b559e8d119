package com.ibm.wbimonitor.xml.validator.impl.tooling.utils;

import com.ibm.wbimonitor.xml.model.util.URIAdapterUtil;
import com.ibm.wbimonitor.xml.validator.core.framework.ValidationReporterSource;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.common.util.URI;

/**
 * Reports against a workspace IFile. The full name is the workspace path and the short name is
 * only the file name.
 */
public class IFileValidationReporterSource implements
		ValidationReporterSource<IFile> {
	
	private final IFile iFile;
	
	public IFileValidationReporterSource(IFile iFile)
	{
		this.iFile = iFile;
	}

	public String getFullName() {
		return iFile.getFullPath().toString();
	}

	public String getShortName() {
		return iFile.getName();
	}

	/**
	 * This is the workspace file's platform resource URI, the URI SpecialURIConverter matches for
	 * redirection; an import location with a leading '/' resolves against the workspace root.
	 */
	public URI getUri() {
		return URIAdapterUtil.encodePlatformResourceURI(iFile.getFullPath().toString());
	}

	public IFile getIFile() {
		return iFile;
	}
	
}

/*
 * Reports each classpath entry of a ".monitor.classpath" build file as a match, with the line
 * where the entry's escaped path first appears. run reads the file twice: once to parse it into a
 * MonitorBuildResource and once into a list of text lines. For every classpath entry it escapes
 * the path with MmEscape and scans those lines for it. A searched file with any other name gives
 * OK_STATUS and no matches, and the scope passed to the constructor is not kept.
 */
package com.ibm.wbimonitor.xml.core.ui.search;

import com.ibm.wbimonitor.xml.core.Logger;
import com.ibm.wbimonitor.xml.core.search.MonitorSearchScope;
import com.ibm.wbimonitor.xml.core.udf.IClasspathEntry;
import com.ibm.wbimonitor.xml.core.udf.MonitorBuildResource;
import com.ibm.wbimonitor.xml.core.ui.Activator;
import com.ibm.wbimonitor.xml.core.ui.resources.Messages;
import com.ibm.wbimonitor.xml.core.util.MmEscape;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.search.ui.ISearchQuery;
import org.eclipse.search.ui.ISearchResult;

/**
 * Search the build file for classpath references to UDF jar files
 * 1. get all classpaths in build file
 * 2. escape the paths and look up their line numbers in the document content
 * 3. result element parent is classpath
 */
public class MonitorSearchUDFJarResourceReferencesQuery
		implements ISearchQuery {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2010."; //$NON-NLS-1$

	final IFile searchFile;
	
	final MonitorObjectSearchResult searchResult = new MonitorObjectSearchResult(this);
	

	/**
	 * The constructor.
	 * 
	 * @param searchScope A search scope located on the root resource provider.
	 * @param file the file for which to search references.
	 */
	public MonitorSearchUDFJarResourceReferencesQuery(MonitorSearchScope searchScope, IFile file) {
		super();
		this.searchFile = file;
		
	}

	public IStatus run(IProgressMonitor monitor) {
		MultiStatus status = new MultiStatus(Activator.getDefault().getBundle()
				.getSymbolicName(), 1, "Search errors and warnings.",
				null);
		// Cleared first so that a rerun does not keep matches from the previous run.
		searchResult.removeAll();
		monitor.beginTask(Messages.getString("Searching.Query.task"), 2); //$NON-NLS-1$

		// Only a file with exactly this name is treated as a build file; the comparison is case
		// sensitive.
		if (!".monitor.classpath".equals(searchFile.getName())) { //$NON-NLS-1$
			return Status.OK_STATUS;
		}
		
		MonitorBuildResource mbr = new MonitorBuildResource();
		mbr.setMonitorBuildFilePath(searchFile.getLocation().toString());
		if (searchFile.exists()) {
			InputStream in = null;

			List<String> docLines = new ArrayList<String>();
			try {
				in = searchFile.getContents();
				// A load failure is logged and added to the returned status, and the search then
				// goes on with whatever entries mbr holds.
				mbr.load(in);
			} catch (Exception e) {
				// Read failures are logged and added to the returned status.
				Logger.log(IStatus.ERROR, "Failed to load contents from monitor build file: " 
						+ searchFile.getLocation(), e); //$NON-NLS-1$
				status.add(new Status(IStatus.ERROR, Activator.getDefault().getBundle().getSymbolicName(),
						"Failed to load contents from monitor build file: " + searchFile.getLocation(), e)); //$NON-NLS-1$
			} finally {
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
						Logger.log(e.getLocalizedMessage());
					}
				}
			}
			
			// The stream from the first read is already consumed and closed, so the contents are
			// fetched again to collect the raw lines; a failure here is only logged, not added to
			// the status.
			try {
				in = searchFile.getContents();
				BufferedReader reader = new BufferedReader(new InputStreamReader(in));
				for (String eachLine = reader.readLine(); eachLine != null; eachLine = reader.readLine()) {
					docLines.add(eachLine);
				}
				reader.close();
			} catch (Exception e) {
				Logger.log(IStatus.ERROR, "Failed to load contents from monitor build file: " 
						+ searchFile.getLocation(), e); //$NON-NLS-1$
			} finally {
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
						Logger.log(e.getLocalizedMessage());
					}
				}
			}
		
			if(mbr != null) {
				Set<IClasspathEntry> classpaths = mbr.getClasspath();
				for (IClasspathEntry classpath : classpaths) {
					// The path is converted with MmEscape so it can be compared against the raw
					// text of the file rather than the parsed value.
					MmEscape esc = new MmEscape();
					String parsedClassPath = classpath.getPath();
					parsedClassPath = esc.convert(parsedClassPath);
					
					String elementUri = null;
					String attributeName = null;
					
					// look up the line numbers for the parsed classpath
					int numOfLines = 0;
					for(int i = 0; i < docLines.size(); i++) {
						String line = docLines.get(i);
						if (line.indexOf(parsedClassPath) != -1) {
							numOfLines = i+1;
							break;
						}
					}
					
					// The match element is the classpath entry itself, with no element URI or
					// attribute name.
					searchResult.addMatch(searchFile, classpath, elementUri, attributeName, numOfLines);
				}
			}
		}
		
		return status.isOK() ? Status.OK_STATUS : status;
	}
	

	public String getLabel() {
		return searchFile.getFullPath().toString();
	}


	public boolean canRerun() {

		return true;
	}

	public boolean canRunInBackground() {

		return true;
	}

	public ISearchResult getSearchResult() {

		return searchResult;
	}

}

/*
 * Reports each classpath entry declared in a .monitor.classpath file as a search match, tagged
 * with the line where its path first appears. The run method parses the file twice. The first pass
 * goes through MonitorBuildResource to get the set of classpath entries. The second reads the file
 * as plain text lines, and each entry is then paired with the first line that contains its
 * converted path. Matches go into one result object that is created with the query and cleared at
 * the start of every run, so a rerun replaces the earlier matches instead of adding to them.
 */
package com.ibm.wbimonitor.xml.core.search.ui;

import com.ibm.wbimonitor.xml.core.CorePlugin;
import com.ibm.wbimonitor.xml.core.Logger;
import com.ibm.wbimonitor.xml.core.search.MonitorSearchScope;
import com.ibm.wbimonitor.xml.core.udf.IClasspathEntry;
import com.ibm.wbimonitor.xml.core.udf.MonitorBuildResource;
import com.ibm.wbimonitor.xml.core.ui.resources.Messages;
import com.ibm.wbimonitor.xml.core.util.MmEscape;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.search.ui.ISearchQuery;
import org.eclipse.search.ui.ISearchResult;

public class MonitorSearchUDFJarResourceReferencesQuery implements ISearchQuery {

  public static final String COPYRIGHT = "(C) Copyright Example Corporation 2010.";
  private IFile searchFile = null;
  private MonitorObjectSearchResult searchResult = null;

  public MonitorSearchUDFJarResourceReferencesQuery(MonitorSearchScope searchScope, IFile file) {
    
    // Created once and handed out by getSearchResult, so the search view keeps the same object
    // across reruns.
    searchResult = new MonitorObjectSearchResult(this);
    searchFile = file;
  }
 
  /**
   * @see org.eclipse.search.ui.ISearchQuery#run(org.eclipse.core.runtime.IProgressMonitor)
   */
  public IStatus run(IProgressMonitor monitor) {
    
    MultiStatus status = new MultiStatus(CorePlugin.getDefault().getBundle().getSymbolicName(), 1,"Search errors and warnings.", null); //$NON-NLS-1$
    // Cleared before the file name is checked, so running against any other file leaves an empty
    // result.
    searchResult.removeAll();
    monitor.beginTask(Messages.getString("Searching.Query.task"), 2); //$NON-NLS-1$
    // Only a file named exactly .monitor.classpath is processed; any other file returns OK with no
    // matches.
    if (!".monitor.classpath".equals(searchFile.getName())) //$NON-NLS-1$
      return Status.OK_STATUS;
    
      {

        MonitorBuildResource mbr = new MonitorBuildResource();
        mbr.setMonitorBuildFilePath(searchFile.getLocation().toString());
          if (searchFile.exists()) {
            InputStream in = null;
            List<String> docLines = new Vector<String>();

            try {            
              in = searchFile.getContents();
              mbr.load(in);
            } catch (Exception e) {
              // A load failure is logged at level 4 and not rethrown; the line reading and
              // matching below still run with whatever classpath entries mbr then holds.
              Logger.log(4, "Failed to load contents from monitor build file: " + searchFile.getLocation(), e); //$NON-NLS-1$
              } finally { 
                if (in != null) {
                  try {
                    in.close();
                  } catch (IOException e) {
                    Logger.log(e.getLocalizedMessage());
                  }
                }
              }

            // Read the file again line by line so matches can be given line numbers
            try {
              in = searchFile.getContents();
              // The reader uses the platform default charset, and lines are stored in order, so
              // list index i holds line i + 1.
              BufferedReader reader = new BufferedReader(new InputStreamReader(in));
              String eachLine = reader.readLine();
              while (eachLine != null) {
                docLines.add(eachLine);
                eachLine = reader.readLine();
              }
              reader.close();
            } catch (Exception e) {
              Logger.log(4, "Failed to load contents from monitor build file: " + searchFile.getLocation(), e); //$NON-NLS-1$
            } finally {
              if (in != null) {
                try {
                  in.close();
                } catch (IOException e) {
                  Logger.log(e.getLocalizedMessage());
                }
              }
            }
            
            if (mbr != null) {
              Set<IClasspathEntry> classpaths = mbr.getClasspath();
              
              for (IClasspathEntry classpath : classpaths)
              {
                String elementUri = null;
                String attributeName = null;
                int numOfLines = 0;
                
                MmEscape esc = new MmEscape();
                String parsedClassPath = classpath.getPath();
                // The line scan compares the MmEscape-converted path against the file text, not
                // the raw path.
                parsedClassPath = esc.convert(parsedClassPath);
                for (int i=0; i<docLines.size(); i++)
                  if (docLines.get(i).indexOf(parsedClassPath)!=-1)
                  {
                    numOfLines = i + 1;
                    break;
                  }
                // Records one match for each classpath entry, with no element URI or attribute
                // name, only the file, the entry and its line.
                searchResult.addMatch(searchFile, classpath, elementUri, attributeName, numOfLines);
              }
            }
          }
      }
      if (status.isOK()) {
        return Status.OK_STATUS;
      } else {
        return status;
      }
  }

  /**
   * @see org.eclipse.search.ui.ISearchQuery#getLabel()
   */
  public String getLabel() {
    // The searched file's workspace full path serves as the query's label.
    return searchFile.getFullPath().toString();
  }

  /**
   * @see org.eclipse.search.ui.ISearchQuery#canRerun()
   */
  public boolean canRerun() {
    return true;
  }
  /**
   * @see org.eclipse.search.ui.ISearchQuery#canRunInBackground()
   */
  public boolean canRunInBackground() {
    return true;
  }
  
  /**
   * @see org.eclipse.search.ui.ISearchQuery#getSearchResult()
   */
  public ISearchResult getSearchResult() {
    return searchResult;
  }
}

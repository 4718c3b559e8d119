package com.ibm.wbimonitor.xml.model.util;

import java.io.File;
import java.util.StringTokenizer;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;

/**
 * Contains URI helper methods for dealing with URIs that point to
 * resources in the platform plugin space.
 * 
 */
public class URIAdapterUtil {

	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006."; //$NON-NLS-1$
	
	static public URI encodePlatformResourceURI(String workspaceRelativePath) {
		// Each segment is escaped first, e.g. "/My Project/a b.mm" becomes
		// "/My%20Project/a%20b.mm".
		String encodedPath = encodePath(workspaceRelativePath);
		URI uri = URI.createPlatformResourceURI(encodedPath);
		return uri;
	}
	
	/**
	 * Gets the path portion, as a string, of the given URI.  This is the same as
	 * URI#path(), except that it returns a solid, non-escaped String when calling 
	 * the method on a platform or relative URI.  This string
	 * is not safe to be used externally as it is NOT escaped. 
	 * 
	 * WARNING:  Do no pass in a file URI to this method.
	 * 
	 * @param uri must be a relative (no scheme) or a platform resource URI
	 * @return String version of the path portion of this URI, or null if the URI is null.
	 */
	static public String decodeURI(URI uri) {
		if (uri != null) {
			// Segment 0 is "resource"; more than one segment guarantees a project name. Example:
			// "platform:/resource/My%20Proj/f.mm" gives "/My Proj/f.mm".
			if ("platform".equals(uri.scheme()) && uri.segmentCount() > 1 && "resource".equals(uri.segment(0))) { //$NON-NLS-1$ //$NON-NLS-2$
				StringBuffer path = new StringBuffer();
				int c=uri.segmentCount();
				for (int i=1; i<c; ++i) {
					path.append('/');
					path.append(URI.decode(uri.segment(i)));
				}
				return path.toString();
			}			
			if (uri.isRelative()) {
				StringBuffer path = new StringBuffer();
				int c=uri.segmentCount();
				for (int i=0; i<c; ++i) {
					// A leading slash is kept only if the URI text had one, e.g. "a%20b/c" gives
					// "a b/c".
					if (i>0 || uri.toString().startsWith("/")) //$NON-NLS-1$
						path.append('/');
					path.append(URI.decode(uri.segment(i)));
				}
				return path.toString();
			}
		}
		// Other schemes return the path still escaped.
		return (uri != null) ? uri.path() : null;
	}
		
	/**
	 * Converts the given platform resource URI to a workspace file.  A platform resource URI is of the form:<br><br>
	 * scheme = 'platform'   <br>
	 * segment 1 = 'resource' <br>
	 * segment 2 = projectname <br>
	 * segment 3 to N = relative path within project <br>
	 * @param uri A 'platform' resource URI.
	 * @return IFile instance pointing to the file, or null if the URI is not a 'platform' resource URI.
	 */
	static public IFile toIFile(URI uri) {
		IFile result = null;
		
		// The URI must not be null; other schemes return null.
		if ("platform".equals(uri.scheme()) && uri.segmentCount() > 2 && "resource".equals(uri.segment(0))) { //$NON-NLS-1$ //$NON-NLS-2$
			StringBuffer path = new StringBuffer();
			int c=uri.segmentCount();
			// start with the project name
			for (int i=1; i<c; ++i) {
				path.append('/');
				path.append(URI.decode(uri.segment(i)));
			}
			// A URI naming only a project is excluded above, as getFile rejects a one-segment
			// path; the file need not exist.
			result = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(path.toString()));
		}
		
		return result;
	}
	
	/**
	 * Converts an EMF URI to a File instance. 
	 * @param uri A 'file' or 'platform' URI
	 * @return File instance corresponding to the given 'file' or 'platform' URI.
	 */
	public static File toFile(URI uri) {
		File result = null;
		
		if (uri.isFile()) {
			String filename = uri.toFileString();
			result = new File(filename);
		} else if ("platform".equals(uri.scheme()) && uri.segmentCount() > 2 && "resource".equals(uri.segment(0))) { //$NON-NLS-1$ //$NON-NLS-2$
			StringBuffer path = new StringBuffer();
			int c=uri.segmentCount();
			// start with the project name
			for (int i=1; i<c; ++i) {
				path.append('/');
				path.append(URI.decode(uri.segment(i)));
			}
			IFile f = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(path.toString()));
			// The location is null when the file has no local file system mapping, for example in
			// a missing project.
			if (f != null && f.getLocation() != null)
				result = f.getLocation().toFile();
		}
		
		return result;
	}
	
	/**
	 * Create a properly URI-escaped relative EMF URI from a platform resource
	 * URI formed from the supplied workspace-relative path.
	 * 
	 * @param relativePath A workspace-relative path, such as
	 *   "/MyProject/MyDir/MyFile.projectenv"
	 * @return the newly-created EMF-style URI
	 */
	static public URI encodeRelativeURI(String relativePath) {
		String encodedPath = encodePath(relativePath);
		URI uri = URI.createURI(encodedPath);
		return uri;
	}
	
	/**
	 * File URI formed from the supplied file-system path, escaped by createFileURI.
	 */
	static public URI encodeFileURI(String path) {
		return URI.createFileURI(path);
	}

	/**
	 * Create a properly URI-escaped relative path string from the supplied path.
	 * 
	 * @param path A relative or absolute path
	 * @return URI-escaped path
	 */
	static private String encodePath(String path) {
		String encodedPath = path;		
		if (path!=null && path.length() > 0) {			
			// StringTokenizer drops empty tokens, so "/a//b/" becomes "/a/b"; the leading slash is
			// restored below.
			StringTokenizer tokenizer = new StringTokenizer(path, "/"); //$NON-NLS-1$
			String[] segments = new String[tokenizer.countTokens()];
			int i = 0;
			while (tokenizer.hasMoreTokens()) {
				String seg = tokenizer.nextToken();
				// Existing escapes are escaped again, e.g. "%20" becomes "%2520".
				segments[i] = URI.encodeSegment(seg, false);
				i++;
			}
			StringBuffer pathBuffer = new StringBuffer();
			if (path.startsWith("/")) //$NON-NLS-1$
				pathBuffer.append("/"); //$NON-NLS-1$
			for (int j = 0; j < segments.length; j++) {
				if (j > 0)
					pathBuffer.append("/");
				pathBuffer.append(segments[j]);
			}
			
			encodedPath = pathBuffer.toString();
		}
		return encodedPath;
	}
	
	/**
	 * Using the base URI, resolve any relative segments in the supplied import
	 * URI to create an absolute URI.
	 * 
	 * NOTE: The supplied import location is expected to be a workspace-relative
	 * path but represented as a "URI Reference" (which means it already may be
	 * escaped (encoded). We expect base to be an emf prefixed absolute/relative
	 * URI that typically refers to a physical file, often either an absolute
	 * file URI
	 * 
	 * @param base - base URI for which to resolve the import document URI.
	 * @param importLocation - Import URI Reference
	 * @return URI to External Document which the import refers to (as an
	 *         absolute resolver URI), or null if unsuccessful.
	 */
	static public URI resolveImportUri(URI base, String importLocation) {
		URI resolved = null;
		
		if (base.isFile()) {
			// base is a file URI
			URI importUri = URI.createURI(importLocation);
			// The import location is treated as an already escaped URI reference and resolved
			// against the file base.
			resolved = importUri.resolve(base);
		} else if ("platform".equals(base.scheme()) && base.segmentCount() > 2 && "resource".equals(base.segment(0))) { //$NON-NLS-1$ //$NON-NLS-2$
			try {
				IFile basefile = URIAdapterUtil.toIFile(base);
				Path location = new Path(URI.decode(importLocation));
				IFile importfile = null;
				// URI path that uses a leading '/' is relative to root of workspace, otherwise it's relative to the file
				if (location.isAbsolute()) {
					// A leading '/' anchors the import at the workspace root.
					importfile = basefile.getWorkspace().getRoot().getFile(location); 
				} else {
					// A relative location is resolved against the base file's folder.
					importfile = basefile.getParent().getFile(location);
				}
				if (importfile != null) {
					// return URI of the member/file we're trying to import
					resolved = encodePlatformResourceURI(importfile.getFullPath().toString());
				}
			} catch (IllegalArgumentException ignore) { }
		} 
		
		// Bases that are neither file nor platform resource URIs give null.
		return resolved;
	}
	
		
	/**
	 * Checks if the given URI points to an existing element.
	 * 
	 * @param uri any URI
	 * @return true if existing element found otherwise false
	 */
	static public boolean exists(URI uri) {
		
		IFile f = toIFile(uri);
		if (f != null) {
			IProject project = f.getProject();
			// A file in a closed project counts as missing, even if it exists on disk.
			if (!project.isOpen())
				return false;
		}
		
		File file = toFile(uri);
		// URIs that are neither file nor platform resource URIs give no file and therefore false.
		if (file != null && file.exists())
			return true;
		
		return false;
	}
	
}

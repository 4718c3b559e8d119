package com.ibm.wbimonitor.xml.editor.comparemerge;

import java.io.IOException;
import java.io.InputStream;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;

public class ZipUtils
{

    @SuppressWarnings("nls")
    public static final String COPYRIGHT = 
                "Copyright Example Vendor 2008.";

    /**
     * Copies a stream to an IFile. 
     * 
     * @param stream
     *            the content of the new file
     * @param filename
     *            the name of the file; only its last segment is used
     * @param parent
     *            the container to create the file in
     * @return the created file
     * @throws IOException
     * @throws CoreException
     */
    public static IFile saveFile(InputStream stream, String filename, IContainer parent)
        throws IOException, CoreException
    {
        // Directories in the name are dropped, so "models/orders.mm" and "other/orders.mm" map to
        // the same file in parent.
        IFile file = parent.getFile(new Path(getLastSegment(filename)));
		file.create(stream, true,  new NullProgressMonitor());
        return file;
    }

    /**
     * Only '/' counts as a separator, e.g. "a/b/c.mm" gives "c.mm"; a name without '/' is returned
     * unchanged.
     */
    public static String getLastSegment(String filename)
    {
        if (filename.indexOf('/') > -1) {
            return filename.substring(filename.lastIndexOf('/') + 1);
        } else {
            return filename;
        }
    }

}

package com.ibm.wbimonitor.xml.editor.debug.message;

import com.ibm.wbimonitor.xml.editor.debug.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Properties;

import org.eclipse.core.runtime.IStatus;

/**
 * Maps the path keys of the debug requests to the REST paths of the debug server, read from
 * ResourceUrlPathMappings.properties beside this class. A path holds {0}, {1}, ... for its
 * arguments.
 */
public class ResourceUrlPathMappings {

	private static final String MAPPINGS_FILE = "ResourceUrlPathMappings.properties"; //$NON-NLS-1$

	private static ResourceUrlPathMappings sInstance = null;

	private final Properties fPaths = new Properties();

	private ResourceUrlPathMappings() {
		InputStream in = ResourceUrlPathMappings.class.getResourceAsStream(MAPPINGS_FILE);
		try {
			fPaths.load(in);
			in.close();
		} catch (IOException e) {
			Logger.log(IStatus.ERROR, "Could not read the debug server paths " + MAPPINGS_FILE, e); //$NON-NLS-1$
		}
	}

	public static synchronized ResourceUrlPathMappings instance() {
		if (sInstance == null) {
			sInstance = new ResourceUrlPathMappings();
		}
		return sInstance;
	}

	/**
	 * @return the path of the key with its arguments filled in, or null for an unknown key
	 */
	public String getPath(String pathKey, String... args) {
		String path = fPaths.getProperty(pathKey);
		if (path == null || args.length == 0) {
			return path;
		}
		return MessageFormat.format(path, (Object[]) args);
	}
}

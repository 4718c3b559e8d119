package com.ibm.wbimonitor.xml.editor.debug.message;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;

/**
 * Reads and writes the bodies of debug requests and responses as UTF-8 text.
 */
public class DebugRequestUtils {

	private static final String ENCODING = "UTF-8"; //$NON-NLS-1$

	private DebugRequestUtils() {
	}

	/**
	 * @return the whole text of the stream; the stream is closed
	 */
	public static String read(InputStream in) throws IOException {
		StringBuilder text = new StringBuilder();
		Reader reader = new InputStreamReader(in, ENCODING);
		try {
			char[] buffer = new char[4096];
			int count;
			while ((count = reader.read(buffer)) != -1) {
				text.append(buffer, 0, count);
			}
		} finally {
			reader.close();
		}
		return text.toString();
	}

	public static void write(String data, OutputStream out) throws IOException {
		Writer writer = new OutputStreamWriter(out, ENCODING);
		writer.write(data);
		writer.flush();
	}
}

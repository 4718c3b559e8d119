/*
 * Static helpers for an install check. Version strings are split into four numeric segments and
 * compared, a product file is scanned for its version text, and an XML profile registry is
 * searched by profile name or path. Two further checks look outward: one runs a detectprocess.exe
 * utility under the runtime directory and reads its exit code, and the other scans network
 * interfaces for a routable address. The helpers share no state beyond the separator and version
 * constants. I/O, process and parsing failures in these helpers are printed or logged and turned
 * into false or empty results instead of being thrown.
 */
package com.ibm.wbimonitor.toolkit.install.check;

import com.ibm.cic.common.logging.Logger;
import com.ibm.wbimonitor.toolkit.ute.update.StreamGulper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TKUtil {

	public static final String COPYRIGHT = "\ufffdCopyright Example Corporation 2007, 2008"; //$NON-NLS-1$

	public static String fileSeparator = System.getProperty("file.separator"); //$NON-NLS-1$
	/**
	 * Falls back to an empty string when the property is unset.
	 */
	public static String lineSeparator = System.getProperty("line.separator", ""); //$NON-NLS-1$ //$NON-NLS-2$
	public static String WAS61_UTE_REQUIRED_VERSION = "6.1.0.17";

	public static String WAS61_SUPPORT_URL = "http://support.example/software/webservers/appserv/was/support/";

	/**
	 * Returns null for null input. Otherwise it returns a four-slot array with missing segments
	 * left at 0, so "6.1" gives {6,1,0,0}. The input is expected to have at most four
	 * dot-separated numeric segments, and a non-numeric segment throws NumberFormatException.
	 */
	public static int[] getVersionNumbers(String version) {

		int[] VersionNumbers = null;

		if (version != null) {
			StringTokenizer st = new StringTokenizer(version, ".");
			VersionNumbers = new int[4];

			for (int i = 0; i < VersionNumbers.length; i++) {
				VersionNumbers[i] = 0;
			}

			String num;

			int i = 0;
			while (st.hasMoreTokens()) {
				num = st.nextToken();
				VersionNumbers[i] = Integer.parseInt(num);
				i++;
			}
		}

		return VersionNumbers;
	}

	/**
	 * The version cut to its first segments, e.g. "6.2.0.10.20090601" to "6.2.0.10" for four.
	 * A version with no more segments than that is kept whole.
	 */
	public static String leadingVersionSegments(String version, int segments) {
		// Keeps up to segments-1 runs of non-dots, each ending in a dot, then one more run, and
		// drops the rest. For four, "6.2.0.10.20090601" matches "6.2.0." through {0,3}, plus "10".
		return version.replaceFirst("^((?:[^.]*\\.){0," + (segments - 1) + "}[^.]*).*$", "$1");
	}

	public static int versionNumberCompare(String sVersion1, String sVersion2) {
		int version1[] = getVersionNumbers(sVersion1);
		int version2[] = getVersionNumbers(sVersion2);

		for (int i = 0; i < version1.length; i++) {
			if (version1[i] > version2[i])
				return 1;
			else if (version1[i] < version2[i])
				return -1;
		}
		return 0;
	}

	public static boolean detectRunningProcess(String runtimeDir,
			String processPath,
			com.ibm.cic.common.logging.Logger log) {
		boolean result = false;

		// location of the detectprocess.exe utility
		String processUtilPath = runtimeDir + fileSeparator + "uninstall" + fileSeparator + "framework" + fileSeparator + "utils" + fileSeparator
		+ "detectprocess.exe";

		log.debug("processUtilPath="+processUtilPath);
		log.debug("processPath="+processPath);
		
		// run detectprocess.exe on the given process path
		try {

			String[] cmd = null;
			Runtime rt = null;
			
			
			StreamGulper errorStream = null;
			StreamGulper outStream = null;
			
			Process proc = null;
			rt = Runtime.getRuntime();
			cmd = new String[2];
			cmd[0] = processUtilPath;
			cmd[1] = processPath;

			// Both output pipes are drained on their own threads before waitFor, so a chatty child
			// cannot stall on a full pipe buffer.
			proc = rt.exec(cmd);
			errorStream = new StreamGulper(proc.getErrorStream(), "ERROR");
			outStream = new StreamGulper(proc.getInputStream(), "OUTPUT");

			errorStream.start();
			outStream.start();
			
			proc.waitFor();

			// A nonzero exit code from the utility is read as the process running. An exception
			// leaves the result false.
			result = !(proc.exitValue()==0);
			log.debug("p.exitValue()="+proc.exitValue());
			log.debug("errorStream=" + errorStream.getErrorString());
			log.debug("outStream=" + outStream.getOutputString());

		} catch (Exception e) {
			e.printStackTrace();
			log.error(e.getMessage());
			log.error(e.getStackTrace());
		}
		return result;
	}
	
	public static boolean checkNetworkConnectivity(com.ibm.cic.common.logging.Logger log) {
		
		boolean result = false;
	
		try {
		    for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements() ;) {
		        NetworkInterface ni = en.nextElement();
		        for (Enumeration<InetAddress> ena = ni.getInetAddresses(); ena.hasMoreElements();) {
		            InetAddress ia = ena.nextElement();
		            // Loopback and link-local addresses are skipped; any other address, on any
		            // interface, counts as connectivity.
		            if (!ia.isLoopbackAddress() && !ia.isLinkLocalAddress()) {
		               	log.info(ni.getName() + ": " +  ia.getHostAddress());
		               	result = true;
		               	break;
		            } 
		        }
		        // The inner break only leaves the address loop; this check stops the interface
		        // scan too.
		        if(result) { 
		        	break;
		        }
		    }
		    return result;
		} catch (SocketException ex) {
			ex.printStackTrace();
			log.error(ex.getMessage());
			log.error(ex.getStackTrace());
		}
		
		// Reached only when listing the interfaces throws.
		return false;
	}

	public static String getProductVersion(String productFile) {
		String sVersion = "";
		BufferedReader istream = null;

		try {

			istream = (new BufferedReader(
					new InputStreamReader(new FileInputStream(productFile))));

			String line = null;
			int index;
			int startIndex;
			int endIndex;

			// Each line containing <version> overwrites sVersion, so the last such line wins. The
			// text runs from the line's first '>' to the next '<', so "  <version>7.0</version>"
			// gives "7.0". A missing file yields "".
			while ((line = istream.readLine()) != null) {

				if (line.indexOf("<version>") != -1) {
								
					index = line.indexOf(">");
					if (index != -1) {
						startIndex = index + 1;
						endIndex = line.indexOf("<", startIndex);
						sVersion = endIndex == -1 ? "" : line.substring(startIndex,endIndex);
					}
				}
			}

			istream.close();

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (istream != null) {
				try {
					istream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return sVersion;
	}

	/**
	 * True when the profile registry file lists a profile of that name. A missing or unreadable
	 * registry lists none.
	 */
	public static boolean isProfileInUsed(String registryFile, String profileName) {
		return isInRegistry(registryFile, "name", profileName);
	}

	/**
	 * True when the profile registry file lists a profile at that path.
	 */
	public static boolean isProfilePathInUsed(String registryFile, String profilePath) {
		return isInRegistry(registryFile, "path", profilePath);
	}

	private static boolean isInRegistry(String registryFile, String attribute, String value) {
		if (!new File(registryFile).isFile())
			return false;
		try {
			NodeList profiles = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new File(registryFile)).getElementsByTagName("profile");
			for (int i = 0; i < profiles.getLength(); i++) {
				String registered = ((Element) profiles.item(i)).getAttribute(attribute);
				// Paths are compared as File objects, not canonical paths, so a relative and an
				// absolute form of one directory do not match. Names compare as exact strings.
				if (attribute.equals("path") ? new File(registered).equals(new File(value)) : registered.equals(value))
					return true;
			}
		} catch (Exception e) {
			// Any parse or parser-setup failure counts as not listed.
			e.printStackTrace();
		}
		return false;
	}
}

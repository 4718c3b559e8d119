/*
 * Keeps database user IDs and passwords out of replication and connect scripts, then adds them
 * back only when a script runs. With -init, it scans a directory tree of .asncli and .db2connect
 * scripts for database names, prompts for a user ID and password per database, and stores them
 * DES-encrypted in dbaccess.credentials, with the serialized key in dbaccess.key. With -wrap, it
 * loads the key and credentials and rewrites each matching SET SERVER or CONNECT TO line with the
 * decrypted ID and password. A rewritten .asncli script goes to a temporary file that is passed to
 * Asnclp; a rewritten .db2connect script is printed to standard output. The three credential lists
 * are parallel and are filled by either initialize plus collectDBInfo or by retrieveDBInfo.
 */
package com.ibm.wbimonitor.dataservices.deployment;

import com.ibm.db2.tools.repl.replapis.cmdline.Asnclp;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.security.Key;
import java.security.SecureRandom;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import com.ibm.misc.BASE64Decoder;
import com.ibm.misc.BASE64Encoder;

/**
 * Each command-line option runs to a System.exit call, so one JVM run performs a single action and
 * all state lives in one instance.
 */
public class RMSecurityWrapper {

	private static final int resource_bundle_id = Messages
			.addBundle("com.ibm.wbimonitor.dataservices.deployment.DeploymentMessages");

	private static final String CREDENTIALS_FILE = "dbaccess.credentials";
	private static final String KEY_FILE = "dbaccess.key";
	private static final String defaultTempDir = "temp";

	/**
	 * Index i of DBNameList, UIDList and PasswordList describes the same database, so the three
	 * lists must always grow and shrink together; names are stored uppercase, as matched.
	 */
	private ArrayList DBNameList = null;
	private ArrayList UIDList = null;
	private ArrayList PasswordList = null;

	/**
	 * Maps each compiled Pattern to a MessageFormat template where {1} is the matched command, {2}
	 * the user ID and {3} the password; group 2 of every pattern must capture the database name.
	 */
	private HashMap asnclpPatterns = null;

	private HashMap db2connectPatterns = null;

	/**
	 * Set only by getKey from dbaccess.key, and read by doDecrypt; it stays null when no key file
	 * exists.
	 */
	private Key Key = null;

	/**
	 * Builds the pattern tables and makes sure the relative temp directory exists, ending the JVM
	 * with status 2 if it cannot be created.
	 */
	public RMSecurityWrapper() {

		// Initialize DB connection related lists
		DBNameList = new ArrayList();
		UIDList = new ArrayList();
		PasswordList = new ArrayList();

		// Initialize the ASN command patterns
		asnclpPatterns = new HashMap();

		// "SET  SERVER CAPTURE TO DB MYCAPTDB  ;"
		Pattern SetCapturePattern = Pattern
				.compile("(SET\\s+SERVER\\s+.+\\s+TO\\s+DB\\s+(\\w+).*);");
		// Example: "SET SERVER CAPTURE TO DB MYCAPTDB;" gives group 1 "SET SERVER CAPTURE TO DB
		// MYCAPTDB" and group 2 "MYCAPTDB", which becomes that text plus ID "u" PASSWORD "p";.
		asnclpPatterns.put(SetCapturePattern,
				"{1} ID \"{2}\" PASSWORD \"{3}\";");

		// Initialize the CLP command patterns
		db2connectPatterns = new HashMap();

		// "CONNECT TO DB2DBNAME ;"
		Pattern ConnectPattern = Pattern
				.compile("(CONNECT\\s+TO\\s+(\\w+))\\s*;");
		db2connectPatterns.put(ConnectPattern,
				"{1} USER \"{2}\" USING \"{3}\";");

		// "CONNECT TO DB2DBNAME"
		Pattern ConnectPattern2 = Pattern
				.compile("(CONNECT\\s+TO\\s+(\\w+))\\s*");
		// Covers a CONNECT line with no semicolon; both forms are rewritten to end with a
		// semicolon, e.g. "CONNECT TO MYDB" becomes CONNECT TO MYDB USER "u" USING "p";.
		db2connectPatterns.put(ConnectPattern2,
				"{1} USER \"{2}\" USING \"{3}\";");

		// Create (or re-use if it already exists) a directory 
		// to use as temporary storage for intermediate files

		try {

			File tempDir = new File(defaultTempDir);
			// mkdir returns false when the directory already exists, so success is judged by the
			// isDirectory check that follows, not by this return value.
			tempDir.mkdir();

			if (tempDir.isDirectory() == false) {
				throw new Exception(Messages.getFormattedString(
						resource_bundle_id, "CWMRM9005E", tempDir
								.getAbsolutePath()));
			}

		} catch (Exception e) {
			System.err.println(Messages.getFormattedString(resource_bundle_id,
					"CWMRM9004E", e.getMessage()));

			System.exit(2);
		}
	}

	/**
	 * Picks the pattern table from a file suffix without regard to case; any other suffix, or
	 * null, yields null, which callers treat as an unsupported script.
	 */
	public HashMap getPatterns(String suffix) {

		if (suffix == null)
			return null;

		if (suffix.equalsIgnoreCase("asncli"))
			return asnclpPatterns;
		else if (suffix.equalsIgnoreCase("db2connect"))
			return db2connectPatterns;

		return null;

	}

	/**
	 * Only the first option is acted on: each recognized branch calls System.exit, and an unknown
	 * option prints usage and exits with status 1.
	 */
	public static void main(String[] args) {

		try {

			RMSecurityWrapper app = new RMSecurityWrapper();

			int i = 0;

			int size = args.length;

			int value_count = 0;
			int exit_status = 0;

			// Sized to args.length so it can hold every value that follows an option; value_count
			// tells how many slots are valid for the current option.
			String[] values = new String[args.length];

			while (i < size) {
				String option = args[i++];

				value_count = 0;
				// Collects the arguments after the option up to the next one starting with "-",
				// e.g. "-wrap a.asncli" leaves values[0] = "a.asncli" and value_count 1.
				while (i < size && !args[i].startsWith("-")) {
					values[value_count++] = args[i++];
				}

				/**
				 * For testing
				 */
				if (option.equalsIgnoreCase("-test")) {

					System.exit(exit_status);
				}

				/**
				 * To clean up all of the credentials
				 */
				if (option.equalsIgnoreCase("-clean")) {

					app.cleanUp();
					System.exit(exit_status);
				}

				if (option.equalsIgnoreCase("-help")) {

					printUsage();
					System.exit(exit_status);
				}

				/**
				 * To get the list of database and user identification
				 * information
				 */
				if (option.equalsIgnoreCase("-init")) {

					// A missing argument or a bad path exits with 1, while a failed scan or
					// credential collection exits with 2.
					if (value_count < 1) {

						System.err.println(Messages.getFormattedString(
								resource_bundle_id, "CWMRM9023E", option));
						System.exit(++exit_status);
					}

					File dir = new File(values[0]);
					if (dir.isDirectory() == false) {

						System.err.println(Messages.getFormattedString(
								resource_bundle_id, "CWMRM9028E", dir
										.getAbsolutePath()));
						System.exit(++exit_status);
					}

					// Short-circuit order matters: collectDBInfo prompts only for database names
					// that initialize has already placed in DBNameList.
					if (app.initialize(values[0]) == false
							|| app.collectDBInfo() == false)
						exit_status += 2;

					System.exit(exit_status);
				}

				/**
				 * To generate the script file and execute with ASN.CLI or
				 * CONNECT CLP
				 */
				if (option.equalsIgnoreCase("-wrap")) {

					if (value_count < 1) {

						System.err.println(Messages.getFormattedString(
								resource_bundle_id, "CWMRM9023E", option));
						System.exit(++exit_status);
					}

					String scriptFile = values[0];
					File script = new File(scriptFile);

					if (script.isFile() == false) {

						System.err.println(Messages.getFormattedString(
								resource_bundle_id, "CWMRM9035E", script
										.getAbsolutePath()));
						System.exit(++exit_status);
					}

					int lastDot = -1;

					lastDot = scriptFile.lastIndexOf(".") + 1;
					if (lastDot == -1) {
						System.err.println(Messages.getFormattedString(
								resource_bundle_id, "CWMRM9024E", scriptFile));
						System.exit(++exit_status);
					}

					// The suffix is the text after the last dot, e.g. "jobs/setup.asncli" gives
					// "asncli", and it selects both the pattern table and how the script is run.
					String suffix = scriptFile.substring(lastDot).trim();

					if (suffix.equalsIgnoreCase("asncli")) {

						/**
						 * ASNCLP script file
						 */
						boolean isPrepared = false;

						// A readable key file means credentials were stored by -init, so the
						// script is rewritten with them; with no key file, the script runs
						// unchanged.
						isPrepared = app.getKey();
						if (isPrepared) {
							app.retrieveDBInfo();

							if (app.executeConversion(scriptFile, app
									.getPatterns(suffix)))
								exit_status = 0;
							else
								exit_status = 2;
							System.exit(exit_status);

						} else {

							// initialize the ASNCLP executable
							String[] asnclpArgs = new String[2];

							// fill in the input parameters for executing the
							// ASNCLP
							asnclpArgs[0] = "-f";
							asnclpArgs[1] = scriptFile;

							// With no stored credentials, Asnclp runs the original script
							// directly, the same way executeConversion runs its rewritten copy.
							Asnclp.main(asnclpArgs);

							exit_status = 0;
							System.exit(exit_status);
						}

					} else if (suffix.equalsIgnoreCase("db2connect")) {

						/**
						 * CONNECT CLP script file
						 */
						boolean isPrepared = false;

						isPrepared = app.getKey();
						if (isPrepared) {
							app.retrieveDBInfo();

							if (app.executeConversion(scriptFile, app
									.getPatterns(suffix)))
								exit_status = 0;
							else
								exit_status = 2;

							System.exit(exit_status);

						} else {

							// Without a key, DBNameList is empty, so no line matches and the
							// script is echoed to standard output unchanged.
							if (app.executeConversion(scriptFile, app
									.getPatterns(suffix)))
								exit_status = 0;
							else
								exit_status = 2;

							System.exit(0);
						}

					} else {

						System.err.println(Messages.getFormattedString(
								resource_bundle_id, "CWMRM9024E", scriptFile));
						System.exit(++exit_status);
					}

				} else {

					System.err.println(Messages.getFormattedString(
							resource_bundle_id, "CWMRM9033E", option));
					printUsage();
					System.exit(++exit_status);
				}

			}

		} catch (SecurityWrapperException e) {

			System.err.println(e.getMessage());
			e.printStackTrace();
			System.exit(2);

		} catch (NoClassDefFoundError e) {

			// Handles only the case where the Asnclp class cannot be loaded, reporting it as a
			// missing replication library; any other missing class is rethrown.
			if (e.getMessage().equalsIgnoreCase(
					"com/ibm/db2/tools/repl/replapis/cmdline/Asnclp") == true) {

				// Insert the required Jar file for the Replication
				// functionality to run

				System.err.println(Messages.getFormattedString(
						resource_bundle_id, "CWMRM9036E", e.getMessage()));
				
				System.exit(2);

			} else {
				throw e;
			}

		}

		catch (Exception e) {

			System.err.println(Messages.getFormattedString(resource_bundle_id,
					"CWMRM9022E", e.getMessage()));
			e.printStackTrace();
			System.exit(2);

		}

		System.exit(0);
	}

	private static void printUsage() {

		System.err.println(Messages.getString(resource_bundle_id, "CWMRM9006I"));

		System.err.println(Messages.getString(resource_bundle_id, "CWMRM9007I"));

		System.err.println(Messages.getString(resource_bundle_id, "CWMRM9008I"));

		System.err.println(Messages.getString(resource_bundle_id, "CWMRM9009I"));

		System.err.println(Messages.getString(resource_bundle_id, "CWMRM9010I"));

		System.err.println(Messages.getString(resource_bundle_id, "CWMRM9011I"));

		System.err.println(Messages.getString(resource_bundle_id, "CWMRM9012I"));
		
		System.err.println(Messages.getString(resource_bundle_id, "CWMRM9013I"));

		System.err.println(Messages.getString(resource_bundle_id, "CWMRM9014I"));

		System.err.println(Messages.getString(resource_bundle_id, "CWMRM9015I"));

		System.err.println(Messages.getString(resource_bundle_id, "CWMRM9016I"));
		
		System.err.println(Messages.getString(resource_bundle_id, "CWMRM9017I"));

	}

	/**
	 * Deletes dbaccess.credentials, every file in the temp directory whose name starts with
	 * RMSecurityWrapper_, and dbaccess.key. The key file is removed in its own try block, so a
	 * failure while removing credentials or temp files does not leave the key behind.
	 */
	private void cleanUp() {

		File temp_dir = null;
		File[] temp_files = null;

		File file = null;

		try {

			file = new File(CREDENTIALS_FILE);
			if (file.exists()) {
				file.delete();
			}

			temp_dir = new File(defaultTempDir);
			if (temp_dir.exists() && temp_dir.isDirectory()) {

				// get a list of temporary files generated by the program
				// and delete them

				temp_files = temp_dir.listFiles(new FileFilter() {

					public boolean accept(File pathname) {
						// only focus on the file name so there is no
						// need to check whether the file is a file, a
						// directory, etc.

						if (pathname.getName().startsWith(
								"RMSecurityWrapper_")) {
							return true;
						} else {
							return false;
						}

					}
				});

				// The filter matches the prefix used by getTempFile, so only files made by this
				// class are deleted.
				for (File tmp_file : Arrays.asList(temp_files)) {

					if (tmp_file.exists()) {
						// delete the file
						tmp_file.delete();
					}
				}

			}

		} catch (Exception e) {
			System.err.println(Messages.getFormattedString(resource_bundle_id,
					"CWMRM9018E", e.getMessage()));
			e.printStackTrace();
		}

		try {
			file = new File(KEY_FILE);
			if (file.exists()) {
				file.delete();
			}
		} catch (Exception e) {
			System.err.println(Messages.getFormattedString(resource_bundle_id,
					"CWMRM9018E", e.getMessage()));
			e.printStackTrace();
		}
	}

	/**
	 * Reads the serialized Key into the field and returns true. A missing key file quietly returns
	 * false, which callers read as "no credentials stored"; any other failure is reported and also
	 * returns false.
	 */
	private boolean getKey() {

		boolean status = false;
		ObjectInputStream ois = null;

		try {

			ois = new ObjectInputStream(new FileInputStream(KEY_FILE));
			Key = (Key) ois.readObject();
			ois.close();
			ois = null;

			status = true;
		} catch (FileNotFoundException e1) {

		}

		catch (Exception e) {

			if (ois != null) {
				try {
					ois.close();
					ois = null;
				} catch (Exception ignore) {
				}
			}

			System.err.println(Messages.getFormattedString(resource_bundle_id,
					"CWMRM9022E", e.getMessage()));
			e.printStackTrace();
		}

		return status;
	}

	/**
	 * Loads each db:uid:pwd line of the credentials file into the three parallel lists, skipping
	 * lines that do not split into exactly three fields. The ID and password stay Base64-encoded
	 * ciphertext until doDecrypt is called. Base64 output never contains a colon, so the split is
	 * unambiguous.
	 */
	private void retrieveDBInfo() throws SecurityWrapperException {

		BufferedReader br = null;

		try {

			// Read the credentials file
			br = new BufferedReader(new FileReader(new File(CREDENTIALS_FILE)));

			String tmp = null;
			String[] credential_tokens = null;

			while ((tmp = br.readLine()) != null) {
				credential_tokens = tmp.split(":");

				if (credential_tokens.length == 3) {
					DBNameList.add(credential_tokens[0]);
					UIDList.add(credential_tokens[1]);
					PasswordList.add(credential_tokens[2]);
				}

			}

		} catch (FileNotFoundException e) {

			throw new SecurityWrapperException(Messages.getString(resource_bundle_id,
					"CWMRM9025E"));

		}

		catch (Exception e) {

			// Clears all three lists on a read error so a partial load cannot leave them out of
			// step.
			DBNameList.clear();
			UIDList.clear();
			PasswordList.clear();

			throw new SecurityWrapperException(Messages.getFormattedString(
					resource_bundle_id, "CWMRM9022E", e.getMessage()));

		}

		finally {

			if (br != null) {
				try {
					br.close();
					br = null;
				} catch (Exception ignore) {
				}
			}
		}

	}

	/**
	 * For each name gathered by initialize, it asks for a user ID and, if one is given, a
	 * password, encrypts both with a newly generated DES key, and writes the non-empty entries
	 * plus the serialized key to disk. UIDList and PasswordList are assumed empty on entry, so
	 * their index i lines up with DBNameList.
	 */
	private boolean collectDBInfo() throws SecurityWrapperException {

		int number_of_dbs = 0;
		int i;

		if (DBNameList != null)
			number_of_dbs = DBNameList.size();

		try {
			// Create a key to encrypt the user IDs and passwords
			KeyGenerator kgen = KeyGenerator.getInstance("DES");
			kgen.init(new SecureRandom());

			SecretKey random_key = kgen.generateKey();

			String tmp = null;
			String uid = null;
			GetPassword pwd = new GetPassword();

			// Get the UIDs and Passwords
			for (i = 0; i < number_of_dbs; ++i) {

				uid = null;
				tmp = null;

				System.out.print(Messages.getFormattedString(
						resource_bundle_id, "CWMRM9019I", DBNameList.get(i)));
				uid = readKeyboardInput();

				// An empty ID skips the password prompt and stores null for both values, so that
				// database is left out of the credentials file.
				if (uid != null) {
					uid = doEncrypt(random_key, uid);

					System.out.print(Messages.getString(resource_bundle_id,
							"CWMRM9020I"));
					tmp = pwd.getHiddenInput();

					System.out.println();
					tmp = doEncrypt(random_key, tmp);
				}

				UIDList.add(uid);
				PasswordList.add(tmp);
			}

			// Each record is "<db_name>:<base64 uid>:<base64 pwd>" followed by the platform line
			// separator, the same format retrieveDBInfo splits on ":".
			StringBuffer credential_buffer = new StringBuffer();
			// Store the DBs, encrypted UIDs and encrypted passwords in file

			for (i = 0; i < number_of_dbs; ++i) {

				if ((uid = (String) UIDList.get(i)) != null) {

					// Format the credential string as follows:
					// <db_name>:<uid>:<pwd>

					credential_buffer.append(DBNameList.get(i) + ":");
					credential_buffer.append(uid + ":");
					credential_buffer.append(PasswordList.get(i));
					credential_buffer.append(System
							.getProperty("line.separator"));
				}
			}
			// The key is written only alongside a non-empty credentials file; if every ID was
			// skipped, cleanUp removes any files left from an earlier run, so the two files exist
			// together or not at all.
			if (credential_buffer.length() > 0) {

				PrintWriter out = new PrintWriter(new FileOutputStream(
						CREDENTIALS_FILE));
				out.write(credential_buffer.toString());
				out.close();

				ObjectOutputStream oos = new ObjectOutputStream(
						new FileOutputStream(KEY_FILE));

				oos.writeObject(random_key);
				oos.close();
				oos = null;

				System.out.println(Messages.getFormattedString(
						resource_bundle_id, "CWMRM9021I", CREDENTIALS_FILE));
			} else {
				cleanUp();
			}

			return true;
		}

		catch (SecurityWrapperException e) {
			throw e;

		} catch (Exception e) {
			UIDList.clear();
			PasswordList.clear();

			throw new SecurityWrapperException(Messages.getFormattedString(
					resource_bundle_id, "CWMRM9022E", e.getMessage()));
		}
	}

	/**
	 * Walks the directory tree and returns every regular file ending in .db2connect or .asncli,
	 * including those in subdirectories. If the path is not a directory, listFiles returns null
	 * and the resulting exception becomes a SecurityWrapperException.
	 */
	private static ArrayList readDir(File file) throws SecurityWrapperException {

		ArrayList temp_list = new ArrayList();
		if (file == null)
			return temp_list;

		try {

			// ****************************************************************
			// Load the file list
			// ****************************************************************
			File[] file_list = file.listFiles(new FileFilter() {
				public boolean accept(File pathname) {

					if (pathname.isDirectory()
							|| pathname.getName().endsWith(".db2connect")
							|| pathname.getName().endsWith(".asncli")) {
						return true;
					} else {
						return false;
					}

				}
			});

			for (int i = 0; i < file_list.length; ++i) {

				if (file_list[i].isDirectory())
					temp_list.addAll(readDir(file_list[i]));
				else if (file_list[i].isFile())
					temp_list.add(file_list[i]);
			}

		}

		catch (Exception e) {

			temp_list.clear();

			throw new SecurityWrapperException(Messages.getFormattedString(
					resource_bundle_id, "CWMRM9022E", e.getMessage()));

		}

		return temp_list;
	}

	/**
	 * Builds a path under the temp directory from the RMSecurityWrapper_ prefix, the current time
	 * in milliseconds and the extension (".tmp" if none), e.g.
	 * temp/RMSecurityWrapper_<millis>.asncli; no file is created here.
	 */
	private File getTempFile(String file_extension) {

		String tmp_suffix = null;

		// Generate a unique file name
		if (file_extension == null || file_extension.length() == 0)
			tmp_suffix = ".tmp";
		else
			tmp_suffix = "." + file_extension;

		String file_path = defaultTempDir + File.separator
				+ "RMSecurityWrapper_"
				+ Calendar.getInstance().getTimeInMillis() + tmp_suffix;

		return new File(file_path);

	}

	/**
	 * Fills DBNameList with each distinct database name found in the scripts under the given
	 * directory, then prints how many files and names were found. A file whose suffix has no
	 * pattern table ends the whole scan with CWMRM9030E.
	 */
	private boolean initialize(String infiles) throws SecurityWrapperException {

		BufferedReader br = null;
		int lastDot = -1;
		HashMap patterns = null;

		boolean status = false;

		try {

			ArrayList infile_list = null;

			br = null;

			// Scan through all of the files and
			// generate a list of files
			infile_list = readDir(new File(infiles));

			for (File infile : (ArrayList<File>) infile_list) {

				System.out.println(Messages.getFormattedString(
						resource_bundle_id, "CWMRM9029I", infile
								.getAbsolutePath()));

				// Simply read and identify the DB names which
				// need password encryption

				// Open the file
				br = new BufferedReader(new FileReader(infile));

				String tmp_str = null;

				lastDot = -1;

				// Get the file suffix
				lastDot = infile.getAbsolutePath().lastIndexOf(".") + 1;

				patterns = getPatterns(infile.getAbsolutePath().substring(
						lastDot));

				if (patterns == null)
					throw new SecurityWrapperException(Messages.getFormattedString(
							resource_bundle_id, "CWMRM9030E", infile
									.getAbsolutePath()));

				// Scan the file line by line and detect DBNames
				while ((tmp_str = br.readLine()) != null) {

					// Lines are trimmed and uppercased before matching, because the patterns are
					// uppercase literals; this is also why stored names are uppercase.
					tmp_str = tmp_str.trim().toUpperCase();

					Matcher matcher = null;

					for (Pattern SQL_pattern : (Set<Pattern>) (patterns
							.keySet())) {

						matcher = SQL_pattern.matcher(tmp_str);

						// If the pattern matches
						// continue up to the second group (DBName)

						if (matcher.matches()) {
							// Only the first pattern that matches a line is used, and a name seen
							// in an earlier line or file is not added again.
							if (DBNameList.contains(matcher.group(2)) == false)
								DBNameList.add(matcher.group(2));
							break;
						}
					}
				}

				br.close();
				br = null;
			}

			status = true;

			System.out.println(Messages.getFormattedString(resource_bundle_id,
					"CWMRM9034I", new String[] {
							String.valueOf(infile_list.size()),
							String.valueOf(DBNameList.size()) }));

		} catch (SecurityWrapperException e) {

			throw e;
		} catch (Exception e) {
			throw new SecurityWrapperException(Messages.getFormattedString(
					resource_bundle_id, "CWMRM9022E", e.getMessage()));
		}

		return status;
	}

	/**
	 * Reads one line from standard input byte by byte into a char buffer filled with spaces, and
	 * returns it trimmed, or null if blank. Trimming strips both the unused space padding and a
	 * trailing carriage return.
	 */
	private String readKeyboardInput() {

		String input = null;

		char[] input_chars = null;
		int tmp_length = 128;

		char[] tmp_input_chars = new char[tmp_length];
		Arrays.fill(tmp_input_chars, ' ');

		int byte_count = 0;
		int char_count = 0;

		try {
			byte_count = 0;

			// Read up to the end of the line, growing the buffer as needed
			while ((byte_count = System.in.read()) != 10 && byte_count != -1) {
				// The buffer doubles when full: the 129th character grows it from 128 to 256,
				// copies the old contents and blanks the old array before dropping it.
				if (char_count + 1 > tmp_length) {

					tmp_length *= 2;
					input_chars = new char[tmp_length];
					Arrays.fill(input_chars, ' ');
					System.arraycopy(tmp_input_chars, 0, input_chars, 0,
							tmp_input_chars.length);
					// wipe the old buffer before dropping it
					Arrays.fill(tmp_input_chars, ' ');

					tmp_input_chars = input_chars;

				}
				tmp_input_chars[char_count] = (char) byte_count;
				++char_count;

			}

			input = null;
			input = new String(tmp_input_chars).trim();

			if (input.length() == 0)
				input = null;

		} catch (Exception ignore) {

			// On a read failure both buffers are blanked and null is returned, which callers treat
			// as an empty entry.
			if (input_chars != null)
				Arrays.fill(input_chars, ' ');

			if (tmp_input_chars != null)
				Arrays.fill(tmp_input_chars, ' ');

			System.err.println(ignore.getMessage());
			ignore.printStackTrace();
		}

		return input;
	}

	/**
	 * Encrypts the UTF-8 bytes of the input with DES in ECB mode with PKCS5 padding and returns
	 * the result as Base64 text; a null input or key yields null rather than an exception.
	 */
	private String doEncrypt(Key Key, String input)
			throws SecurityWrapperException {

		String encrypted_str = null;

		byte[] cipherBytes = null;

		try {

			if (input == null || Key == null)
				return null;

			// Create cipher and set it to encryption mode
			// with the given key

			Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, Key);

			// Encrypt the byte array
			cipherBytes = cipher.doFinal(input.getBytes("UTF8"));

			// Create a base64 encoder object
			BASE64Encoder base64Encoder = new BASE64Encoder();

			// encode the encrypted bytes
			encrypted_str = base64Encoder.encode(cipherBytes);

		} catch (Exception e) {
			throw new SecurityWrapperException(Messages.getFormattedString(
					resource_bundle_id, "CWMRM9026E", e.getMessage()));
		}

		return encrypted_str;

	}

	/**
	 * Reverses doEncrypt using the Key field, so getKey must have succeeded first; a null input
	 * returns null.
	 */
	private String doDecrypt(String encoded_str) throws SecurityWrapperException {

		String decrypted_string = null;
		
		byte[] cipherBytes = null;

		try {
			// check if the input string is null first
			if (encoded_str == null)
				return null;

			// Create cipher and set it to decryption mode
			// with the given key
			Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, Key);

			// create a base64 decoder object
			BASE64Decoder base64Decoder = new BASE64Decoder();

			// decode the input
			cipherBytes = cipher.doFinal(base64Decoder
					.decodeBuffer(encoded_str));

			// Convert the byte array to string
			decrypted_string = new String(cipherBytes, "UTF8");

		} catch (Exception e) {
			throw new SecurityWrapperException(Messages.getFormattedString(
					resource_bundle_id, "CWMRM9027E", e.getMessage()));
		}

		return decrypted_string;
	}

	/**
	 * Copies the script line by line, replacing every line whose database name has stored
	 * credentials with the pattern's template filled with the decrypted ID and password. Returns
	 * false only when patterns is null; rejects a null name or a path that is not a file.
	 */
	private boolean executeConversion(String ScriptName, HashMap patterns)
			throws IllegalArgumentException, SecurityWrapperException {

		if (ScriptName == null) {
			throw new IllegalArgumentException(Messages.getFormattedString(
					resource_bundle_id, "CWMRM0001E", new String[] {
							"ScriptName", null, "executeConversion" }));
		}

		if (patterns == null)
			return false;

		boolean status = false;
		String tmp_str = "";

		File external_file = null;

		BufferedReader br = null;
		File tmpFile = null;
		FileWriter fw = null;

		external_file = new File(ScriptName);

		if (external_file.isFile() == false) {

			throw new IllegalArgumentException(Messages.getFormattedString(
					resource_bundle_id, "CWMRM9031E",
					external_file.getAbsolutePath()));

		}

		try {

			br = null;

			tmp_str = null;

			// Only .asncli scripts need a file for Asnclp; .db2connect output goes only to
			// standard output.
			if (ScriptName.toLowerCase().endsWith("asncli") == true) {

				// Generate a temporary file and write the output to that file
				tmpFile = getTempFile("asncli");
				fw = new FileWriter(tmpFile);

			}

			int index = -1;

			br = new BufferedReader(new FileReader(ScriptName));

			while ((tmp_str = br.readLine()) != null) {

				boolean pattern_found = false;

				for (Pattern pattern : (Set<Pattern>) (patterns.keySet())) {

					Matcher matcher = null;

					matcher = pattern.matcher(tmp_str.trim().toUpperCase());

					// A line is rewritten only if its database has credentials; other lines,
					// including matched ones for unknown databases, pass through with their
					// original case.
					if (matcher.matches() && DBNameList.contains(matcher.group(2))) {

						// Example: "connect to mydb;" is matched as "CONNECT TO MYDB;" and becomes
						// CONNECT TO MYDB USER "u" USING "p"; using the entry at this index.
						index = DBNameList.indexOf(matcher.group(2));

						// decrypt the user ID and password

						tmp_str = MessageFormat.format((String) patterns.get(pattern),
										new String[] {
												matcher.group(0),
												matcher.group(1),
												doDecrypt(((String) UIDList.get(index))),
												doDecrypt((String) PasswordList.get(index)) });

						pattern_found = true;
						break;
					}

				}

				if (ScriptName.toLowerCase().endsWith(".asncli")) {
					tmp_str = tmp_str
							+ System.getProperty("line.separator");

					System.out.print(tmp_str);
					fw.write(tmp_str);
				}

				if (ScriptName.toLowerCase().endsWith(".db2connect")) {
					System.out.println(tmp_str);
				}

				tmp_str = null;

			}

			// Need to create the input parameters for the Asnclp program and run
			// the file

			if (ScriptName.toLowerCase().endsWith(".asncli")) {

				// The writer must be closed before Asnclp reads the file, or buffered lines could
				// be missing from it.
				fw.close();
				String[] arguments = new String[2];

				// fill in the input parameters for executing the ASNCLP
				arguments[0] = "-f";
				arguments[1] = tmpFile.getAbsolutePath();

				Asnclp.main(arguments);
			}

			br.close();
			br = null;

			status = true;
		} catch (Exception e) {

			// Clean up if unexpected resources are left open
			if (br != null) {
				try {
					br.close();
				} catch (IOException ignore) {
				}
			}
			throw new SecurityWrapperException(Messages.getFormattedString(
					resource_bundle_id, "CWMRM9032E", e.getMessage()));
		}
		finally {

			// Runs on success and on failure, and the temporary script holding decrypted
			// credentials is deleted here after Asnclp returns.
			if (fw != null) {
				try {
					fw.close();
				} catch (IOException ignore) {
				}
			}

			// Remove the temp files if they exist
			if (tmpFile != null)
				tmpFile.delete();

		}

		return status;

	}
}

package com.ibm.wbimonitor.dataservices.rm.modelmanager;

import com.ibm.wbimonitor.dataservices.rm.utils.RMLogger;
import com.ibm.wbimonitor.dataservices.rm.utils.RepositoryException;
import com.ibm.wbimonitor.dataservices.util.Messages;
import com.ibm.wbimonitor.dataservices.util.PropertiesManager;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

/**
 * Class ModelRepository. Repository for the BI Observation Model. Supports
 * loading and saving from the underlying file system. The registry is stored
 * inside the WAS Properties Directory under the name "modelmanager".properties
 * 
 */
public class ModelManagerRepository {

	private static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005.";

	// ------------- Constants ------------------------------------------------

	private static final String PROPERTIESNAME = "modelmanager";

	// -------------- Model Repository Object -----------------------

	private HashMap ModelList = null;

	// ------------------ Internal Project Identifier ------------

	/**
	 * The next internal project identifier. This identifier will be
	 * associated with an observation model.
	 */
	private long next_internal_project_identifier;

	/**
	 * Implementation of the constructor. Performs the loading of the data.
	 */
	public ModelManagerRepository() throws RepositoryException {

		// Make sure we initialize the internal project identifier value
		this.next_internal_project_identifier = 0;

		// Load the model manager repository
		this.loadModelManagerRepository();
	}

	/**
	 * This method loads the modelmanager.properties into the
	 * modelmanagerproperties
	 */
	public void loadModelManagerRepository() throws RepositoryException {

		// A reload replaces all in-memory state and merges nothing. If the file has no entries,
		// the method returns before the final increment, so the first project identifier handed
		// out is then 0.
		try {

			// Open the file
			Properties savedProperties = PropertiesManager
					.getProperties(ModelManagerRepository.PROPERTIESNAME);

			// Gracefully release the current model manager object entries
			if (this.ModelList == null) {

				// Create a new model registry
				this.ModelList = new HashMap();
			} else {

				// We have entries - release all informations together with the
				// repository
				Iterator i = this.ModelList.keySet().iterator();
				// Both the per-model version maps and the model list are emptied before the file
				// is read in again.
				while (i.hasNext()) {

					// Load each repository
					HashMap repository_entry = (HashMap) this.ModelList
							.get((String) i.next());

					// Clear the entry
					repository_entry.clear();
				}

				// Clear the current model list
				this.ModelList.clear();
			}

			// Reset the Internal Project Identifier value
			this.next_internal_project_identifier = 0;

			// If we do not have any key-value pairs in the properties object,
			// return without adding anything
			if (savedProperties.size() == 0)
				return;

			// We have to iterate through the list at least twice. The first
			// iteration will be used to
			// create the ModelManagerRepositoryEntry objects. The second
			// iteration
			// will be used to set the XMI file names in the objects
			String aModelName = null;
			String anInternalProjectIdentifier = null;
			String aLastChangeDate = null;
			String aSGFileName = null;
			String aRMFileName = null;
			String anEMFModelVersion = null;
			Long temp_value = null;
			Long repositoryKey = null;
			HashMap instanceMap = new HashMap();

			// We will use a generic key
			String[] key = null;

			// We have to iterate through the savedProperties object and look
			// for:
			// *.*.PROJECT_IDENTIFIER entries- to create the ModelRepositoryEntry objects
			Iterator iterator = savedProperties.keySet().iterator();
			// This first pass handles only PROJECT_IDENTIFIER keys. One model name may map to only
			// one identifier, and one identifier to only one model name, with names compared
			// case-insensitively. A clash fails with CWMRM0821E or CWMRM0820E. All versions of one
			// model share its identifier.
			while (iterator.hasNext()) {

				// Get the key
				String infokey = (String) iterator.next();

				// Split it
				key = infokey.split("\\.", 3);
				// Every key must have the form identifier.version.attribute. The split limit of 3
				// leaves any further dots inside the attribute part. This pass sees every key and
				// throws on the first malformed one.
				if (key.length < 3 || key.length > 3) {
					throw new RepositoryException(Messages.getFormattedString(
							"CWMRM0809E", infokey));
				}
				try {
					// Both leading parts must parse as Long. The identifier kept in instanceMap
					// and in the entry is the parsed value's text, so "007" becomes "7".
					temp_value = new Long(key[0]);
					anInternalProjectIdentifier = temp_value.toString();
					repositoryKey = new Long(key[1]);
				} catch (NumberFormatException nfexe) {
					throw new RepositoryException(Messages.getFormattedString(
							"CWMRM0809E", infokey));
				}

				// If it is a model name entry we will use it to create the
				// object
				if (ModelManagerRepositoryEntry.PROJECT_IDENTIFIER.equalsIgnoreCase(key[2])) {

					// We found the model name entry - extract it
					aModelName = savedProperties.getProperty(infokey)
							.trim();

					// Avoid duplicate model names
					if (instanceMap.containsValue(aModelName)) {

						// We have a model with the same name stored in the
						// repository
						// Try to find the internal project identifier
						String keyToCompare = null;
						Iterator it = instanceMap.keySet().iterator();
						while (it.hasNext()) {

							// Read the name
							keyToCompare = (String) it.next();

							// check if we have a match
							// if we have the internal project identifiers
							// should be different
							if (aModelName.equalsIgnoreCase((String) instanceMap
									.get(keyToCompare))
									&& !anInternalProjectIdentifier
											.equalsIgnoreCase(keyToCompare)) {

								// We have a clash here - we cannot allow same
								// name/iid entries in the repository
								throw new RepositoryException(Messages
										.getFormattedString("CWMRM0821E",
												new String[] {
														aModelName,
														keyToCompare,
														anInternalProjectIdentifier }));
							}
							keyToCompare = null;
						}
						it = null;
					}

					// Make sure we do not have a project identifier clash
					if (instanceMap.containsKey(anInternalProjectIdentifier)
							&& !aModelName
									.equalsIgnoreCase((String) instanceMap
											.get(anInternalProjectIdentifier))) {

						// Throw an exception here
						throw new RepositoryException(Messages
								.getFormattedString("CWMRM0820E",
										new String[] {
												aModelName,
												(String) instanceMap
														.get(anInternalProjectIdentifier),
												temp_value.toString() }));
					}

					// Create the repository entry if needed
					if (!this.ModelList.containsKey(aModelName)) {
						// ModelList maps a model name to a HashMap of Long version keys to
						// entries. The inner map is created the first time a name is seen.
						this.ModelList.put(aModelName, new HashMap());
					}

					// Read the actual repository entry to fill in the
					// information
					HashMap actualRepositoryEntry = (HashMap) this.ModelList
							.get(aModelName);

					// Add the project identifier
					if (!actualRepositoryEntry.containsKey(repositoryKey)) {

						// Create the model manager repository entry
						ModelManagerRepositoryEntry repositoryEntry = new ModelManagerRepositoryEntry(
								aModelName);

						// Set the internal project identifier
						repositoryEntry
								.setInternalProjectIdentifier(anInternalProjectIdentifier);

						// Write it to the data map
						actualRepositoryEntry.put(repositoryKey,
								repositoryEntry);
					}

					// Add the model name and reference for validation
					instanceMap.put(anInternalProjectIdentifier, aModelName);

					// Set the next internal project identifier
					if (temp_value.longValue() > this.next_internal_project_identifier) {
						// This tracks the largest identifier seen. It is incremented once after
						// loading, so identifiers 3 and 7 give 8 for the next new project.
						this.next_internal_project_identifier = temp_value
								.longValue();
					}

					// Remove the entry from the properties
					iterator.remove();
				}
				infokey = null;
			}
			iterator = null;

			// Fill in the information
			iterator = savedProperties.keySet().iterator();
			// Handled PROJECT_IDENTIFIER keys were removed from savedProperties through the
			// key-set iterator, so this pass sees only attribute keys. An attribute is used only
			// if its identifier and version had a PROJECT_IDENTIFIER entry. addInformation throws
			// for an unknown attribute or a missing file, which fails the whole load.
			while (iterator.hasNext()) {

				// Get the key
				String infokey = (String) iterator.next();

				// Split the key
				key = infokey.split("\\.", 3);

				// Get the model name from the key
				aModelName = (String) instanceMap.get(key[0]);
				// The first pass already parsed key[1] of every key, so this cannot fail here.
				repositoryKey = new Long(key[1]);

				// Find the currently read information and fill it in
				if (this.ModelList.containsKey(aModelName)) {

					// Load the instance map
					HashMap data = (HashMap) this.ModelList.get(aModelName);
					if (data.containsKey(repositoryKey)) {

						// Get the actual entry
						ModelManagerRepositoryEntry repoentry = (ModelManagerRepositoryEntry) data
								.get(repositoryKey);

						// Fill the information
						repoentry.addInformation(key[2], savedProperties
										.getProperty(infokey));

						// Remove the entry from the properties
						iterator.remove();
					}
					data = null;
				}
			}
			iterator = null;

			// We have loaded the information - release some memory
			instanceMap.clear();
			instanceMap = null;
			aModelName = null;
			anInternalProjectIdentifier = null;
			key = null;

			// Check if there is any invalid information in the properties
			if (!savedProperties.isEmpty()) {
				// Keys still present had no matching PROJECT_IDENTIFIER entry. They are only
				// logged with CWMRM0819W and are not kept in memory, so the next save does not
				// write them back.
				iterator = savedProperties.keySet().iterator();
				while (iterator.hasNext()) {
					String currentKey = (String) iterator.next();
					RMLogger.log(1, Messages.getFormattedString("CWMRM0819W", new String[] {currentKey,savedProperties.getProperty(currentKey)}));
				}
				iterator = null;
			}
			savedProperties.clear();
			savedProperties = null;

			// Now iterate through the ModelList entries and check the entries
			// for validity

			// local variable used in the for loop
			HashMap repository = null;
			boolean hasInvalidEntries = false;
			Iterator itError = this.ModelList.keySet().iterator();
			// Every entry is checked and each invalid one is logged before the single CWMRM0817E
			// is thrown. This way one load reports all bad models. Validity includes both model
			// files still existing on disk.
			while (itError.hasNext()) {

				// Load the aModelName
				aModelName = (String) itError.next();
				repository = (HashMap) this.ModelList.get(aModelName);

				// Check for a repository
				if (repository != null) {

					// Check all its objects in the repository
					Iterator it = repository.keySet().iterator();
					while (it.hasNext()) {

						// Get the key out
						repositoryKey = (Long) it.next();

						// Check if the repository is a valid entry
						if (!((ModelManagerRepositoryEntry) repository
								.get(repositoryKey)).isValid()) {
							hasInvalidEntries = true;

							// Write a message to the log file
							RMLogger
									.log(
											2,
											Messages
													.getFormattedString("CWMRM0818E",
															aModelName));
						}
					}
					it = null;
					repositoryKey = null;
				}
			}
			itError = null;
			repository = null;

			// Check if we had invalid entries
			if (hasInvalidEntries)
				throw new RepositoryException(Messages
						.getString("CWMRM0817E"));

			// Make sure we increase the next internal project identifier value
			// for the next added project
			this.next_internal_project_identifier++;
		}

		// Catch all exceptions
		catch (RepositoryException exe) {
			// On any failure, ModelList keeps what was loaded before the error, and the identifier
			// counter is not incremented.
			FFDCFilter.processException(exe, "com.ibm.wbimonitor.dataservices.rm.modelmanager.ModelManagerRepository.loadModelManagerRepository", "177", this);
			// Re-throw the exception
			throw exe;
		} catch (Exception exe) {
			FFDCFilter.processException(exe, "com.ibm.wbimonitor.dataservices.rm.modelmanager.ModelManagerRepository.loadModelManagerRepository", "182", this);
			// Any other exception is wrapped as CWMRM0814E. This includes an
			// IllegalArgumentException from addInformation on an empty value.
			throw new RepositoryException(Messages.getString("CWMRM0814E"),
					exe);
		}
	}

	/**
	 * This methods saves the model manager repository to disk
	 */
	public void saveModelManagerRepository() throws RepositoryException {

		// Do nothing for an empty ModelList / hashmap
		if (this.ModelList == null)
			return;

		// Create variables for the iteration
		String aModelName = null;
		HashMap repository = null;
		Long repositoryKey = null;
		Properties properties = null;
		Iterator iterator = null;

		// Do the saving
		try {

			// Allocate properties object
			properties = new Properties();

			// Local variable used in the for loop
			Iterator theIterator = this.ModelList.keySet().iterator();
			// Each entry writes itself and throws if it is invalid. The file is written only after
			// all entries succeed, so one invalid entry leaves the file unchanged.
			while (theIterator.hasNext()) {

				// Load the aModelName
				aModelName = (String) theIterator.next();
				repository = (HashMap) this.ModelList.get(aModelName);

				// Check for a repository
				if (repository != null) {

					// Check all its objects in the repository
					iterator = repository.keySet().iterator();
					while (iterator.hasNext()) {

						// Get the key out
						repositoryKey = (Long) iterator.next();

						// Save the object
						((ModelManagerRepositoryEntry) repository
								.get(repositoryKey)).save(properties,
								repositoryKey.toString());
					}
				}
			}
			// When ModelList holds no entries, nothing is written, and an existing file keeps its
			// previous contents.
			theIterator = null;
			iterator = null;
			repositoryKey = null;
			repository = null;
			aModelName = null;

			// Write it to disk if we have at least one entry
			if (!properties.isEmpty()) {

				// Write the information to the given properties file
				if (!PropertiesManager.savePropertiesToPropertiesDir(
						ModelManagerRepository.PROPERTIESNAME, properties)) {
					throw new RepositoryException(Messages
							.getString("CWMRM0811E"));
				}
			}
		}
		// Catch all exceptions
		catch (RepositoryException exe) {
			FFDCFilter.processException(exe, "com.ibm.wbimonitor.dataservices.rm.modelmanager.ModelManagerRepository.saveModelManagerRepository", "242", this);
			// Re-throw the exception
			throw exe;
		} catch (Exception exe) {
			FFDCFilter.processException(exe, "com.ibm.wbimonitor.dataservices.rm.modelmanager.ModelManagerRepository.saveModelManagerRepository", "247", this);

			// Wrap in a repository exception and throw it
			throw new RepositoryException(Messages.getString("CWMRM0810E"),
					exe);
		} finally {
			iterator = null;
			properties = null;
			aModelName = null;
			repository = null;
			repositoryKey = null;
		}
	}

	/**
	 * This method checks if we have a committed
	 * ModelManagerRepositoryEntry representing the observation model stored in the
	 * repository.
	 * 
	 * @param modelName
	 *            The model name
	 * @param aVersionNumber
	 *            The version number
	 * @return true if we have an entry, false if we do not.
	 * @throw IllegalArgumentException if the given argument is null
	 */
	public boolean existsCommittedRepositoryEntry(String modelName,
			long aVersionNumber) throws IllegalArgumentException {

		// Check the argument
		if (modelName == null || modelName.length() == 0) {

			// Throw an illegal argument exception
			throw new IllegalArgumentException(Messages.getFormattedString(
					"CWMRM0001E", new String[] { "ModelName", "null",
							"existsCommittedRepositoryEntry" }));
		}

		// If the value returned is not null we have an entry in the repository
		return (this.getLastCommittedRepositoryEntry(modelName,
				aVersionNumber) != null);
	}

	/**
	 * This method adds a ModelManagerRepositoryEntry to the overall data
	 * structure.
	 * 
	 * @param the_repository_entry
	 *            The entry that should be added
	 * @param the_repository_key
	 *            the repository key
	 * @throw IllegalArgumentException if the given argument is null
	 */
	public void addRepositoryEntry(
			ModelManagerRepositoryEntry the_repository_entry,
			long the_repository_key) throws IllegalArgumentException {

		// Check the argument
		if (the_repository_entry == null) {

			// Throw an IllegalArgumentException
			throw new IllegalArgumentException(Messages.getFormattedString(
					"CWMRM0001E", new String[] { "ModelRepositoryEntry",
							"null", "addModelInfo" }));
		}

		// Create a new repository if we do not have an entry for that model
		if (!this.ModelList.containsKey(the_repository_entry.getModelName())) {
			// The load in the constructor creates ModelList, so it is non-null here.
			this.ModelList.put(the_repository_entry.getModelName(),
					new HashMap());
		}

		// Load the model repository
		HashMap aModelRepository = (HashMap) this.ModelList
				.get(the_repository_entry.getModelName());

		// Check the internal project identifier of the entry
		if (aModelRepository.isEmpty()) {

			// This is the first and only time we set the internal project
			// identifier
			the_repository_entry
					.setInternalProjectIdentifier(String
							.valueOf(this.next_internal_project_identifier));
			// Only the first version of a model draws a fresh identifier. The counter then moves
			// on, so the next new model gets a different one.
			this.next_internal_project_identifier++;
		}

		// Otherwise get it from the repository
		else {

			// Assign the repository values
			Iterator it = aModelRepository.keySet().iterator();
			// Later versions copy the identifier of any existing entry, since all versions of one
			// model share it. Adding a version key that is already present replaces that entry.
			ModelManagerRepositoryEntry repentry = (ModelManagerRepositoryEntry) aModelRepository
					.get(it.next());
			the_repository_entry.setInternalProjectIdentifier(repentry
					.getInternalProjectIdentifier());
			repentry = null;
			it = null;
		}

		// Add the new entry to the overall data structure
		aModelRepository.put(new Long(the_repository_key), the_repository_entry);
		aModelRepository = null;
	}

	/**
	 * This method provides access to a ModelManagerRepositoryEntry stored in the global repository
	 * structure. The structure is indexed by a version number.
	 * 
	 * @param the_model_name
	 *            the model name
	 * @param the_version_number
	 *            the version number
	 * @throw IllegalArgumentException if the given argument is null
	 */
	public ModelManagerRepositoryEntry getLastCommittedRepositoryEntry(
			String the_model_name, long the_version_number)
			throws IllegalArgumentException {

		// Check the argument
		if (the_model_name == null || the_model_name.length() == 0) {

			// Throw an IllegalArgumentException
			throw new IllegalArgumentException(Messages.getFormattedString(
					"CWMRM0001E", new String[] { "ModelName", "null",
							"getLastCommittedRepositoryEntry" }));
		}

		// Check if we have the aModelName stored in the global repository
		// structure
		if (!ModelList.containsKey(the_model_name)) {

			// We do not have the entry - return null
			return null;
		}

		// Load the repository entry
		HashMap repository = (HashMap) this.ModelList.get(the_model_name);

		// Check for null values
		if (repository == null) {

			// return null
			return null;
		}

		// Get the iterator
		Iterator iterator = repository.keySet().iterator();
		if (iterator == null) {
			return null;
		}

		// The latests repository entry
		long the_latests_repository_entry_index = -1;
		// A key must be 0 or more to be found, since -1 marks that nothing was found.
		long actual_key_value = -1;

		// Iterator through the keys and find the latests non current
		// representation
		while (iterator.hasNext()) {

			// Get the key
			actual_key_value = ((Long) iterator.next()).longValue();

			// Do not use the current version in calculation
			if ((actual_key_value < the_version_number)
					&& (actual_key_value > the_latests_repository_entry_index)) {
				// This keeps the largest key strictly below the given version. Keys {1, 3, 5} with
				// version 5 give 3; with version 1 they give null, and
				// existsCommittedRepositoryEntry then reports false.
				the_latests_repository_entry_index = actual_key_value;
			}
		}

		// Make sure we do have something stored here
		if (the_latests_repository_entry_index == -1) {

			// Return null
			return null;
		} else {

			// Return the entry
			return this.getRepositoryEntry(the_model_name,
					the_latests_repository_entry_index);
		}
	}

	/**
	 * This method provides access to a ModelManagerRepositoryEntry stored in the global
	 * repository structure.
	 * 
	 * This is a private method suitable to load entries
	 * from the repository
	 * 
	 * @param the_model_name
	 *            The model name
	 * @param the_version_number
	 *            the version number
	 */
	private ModelManagerRepositoryEntry getRepositoryEntry(String the_model_name,
			long the_version_number) throws IllegalArgumentException {

		// Check the argument
		if (the_model_name == null || the_model_name.length() == 0) {

			// Throw an IllegalArgumentException
			throw new IllegalArgumentException(Messages.getFormattedString(
					"CWMRM0001E", new String[] { "ModelName", "null",
							"getRepositoryEntry" }));
		}

		// Check if we do have the model name entry
		Long temp_the_version_number = null;
		HashMap repository = null;

		// Check if we have the aModelName stored in the global repository
		// structure
		if (!ModelList.containsKey(the_model_name)) {

			// Return null
			return null;
		}

		// Load the repository entry
		repository = (HashMap) this.ModelList.get(the_model_name);

		// Create a reference object
		temp_the_version_number = new Long(the_version_number);

		// Check for null values
		if (repository == null) {

			// return null
			return null;
		}

		// return the entry
		return ((ModelManagerRepositoryEntry) (repository
				.get(temp_the_version_number)));
	}
}

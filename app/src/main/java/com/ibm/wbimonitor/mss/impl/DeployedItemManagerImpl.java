/*
 * Manages deployed items as a process-wide singleton, combining database rows (item, content,
 * progress), per-item working directories under a resource root, and an in-memory cache of
 * CachedItem objects keyed by item id. Deploy, delta deploy, undeploy and cleanup first acquire
 * the deployment lock and move the item row into a transition state inside the caller's
 * transaction, then hand the real work to a background task. That task ends in one of the commit
 * methods on success, or in failDeploy or fail on error, and each of those opens its own
 * transactions. Read operations validate or reload the cached item before using it. Cache access
 * is serialised by synchronizing on the singleton.
 */
package com.ibm.wbimonitor.mss.impl;

import com.ibm.btools.dtd.rest.DeployedItemType;
import com.ibm.btools.dtd.rest.DeployedResourcesType;
import com.ibm.btools.dtd.rest.DeploymentItemState;
import com.ibm.btools.dtd.rest.MessageSeverity;
import com.ibm.btools.dtd.rest.MessageType;
import com.ibm.btools.dtd.rest.MetadataType;
import com.ibm.btools.dtd.rest.PropertyType;
import com.ibm.btools.dtd.rest.RestFactory;
import com.ibm.btools.dtd.rest.StoreResourcesType;
import com.ibm.wbimonitor.mss.DeployedItemException;
import com.ibm.wbimonitor.mss.DeployedItemManager;
import com.ibm.wbimonitor.mss.LockManager;
import com.ibm.wbimonitor.mss.db.Content;
import com.ibm.wbimonitor.mss.db.ContentTable;
import com.ibm.wbimonitor.mss.db.ItemRow;
import com.ibm.wbimonitor.mss.db.ItemTable;
import com.ibm.wbimonitor.mss.db.Lock;
import com.ibm.wbimonitor.mss.db.Message;
import com.ibm.wbimonitor.mss.db.MetaData;
import com.ibm.wbimonitor.mss.db.Progress;
import com.ibm.wbimonitor.mss.db.ProgressTable;
import com.ibm.wbimonitor.mss.helper.DBConnector;
import com.ibm.wbimonitor.mss.helper.HelperFactory;
import com.ibm.wbimonitor.mss.helper.Starter;
import com.ibm.wbimonitor.mss.resource.ResourceConstants;
import com.ibm.wbimonitor.mss.util.FileUtil;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.File;
import java.io.OutputStream;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Most public operations are synchronized on the single instance because the items map is a plain
 * HashMap. listDeployedItems and timeout are not synchronized and do not touch the map.
 */
public class DeployedItemManagerImpl implements DeployedItemManager {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2008.";

	private static final String CLASS_NAME = DeployedItemManagerImpl.class.getName();

	private static Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbimonitor.mss.resource.messages");

	private static ResourceBundle resourceBundleMessages = ResourceConstants.RESOURCE_BUNDLE_MESSAGES;

	private static ResourceBundle resourceBundleNonMessages = ResourceConstants.RESOURCE_BUNDLE_NON_MESSAGES;

	private static int LAST_FFDC_ID = 115;

	/**
	 * Holder singleton to ensure lazy init.
	 */
	private static class SingletonHolder {
		/**
		 * The constructor runs on the first getInstance call. If it throws, class initialisation
		 * of the holder fails, so no instance is ever published.
		 */
		static final DeployedItemManagerImpl instance = new DeployedItemManagerImpl();
	}

	public static DeployedItemManagerImpl getInstance() {
		FileUtil.debug("DeplItemMgr.getInstance: start");
		return SingletonHolder.instance;
	}

	private static final String RESOURCE_ROOT = "mde.wbm";

	private static final String DEPLOYING = DeploymentItemState.DEPLOYING_LITERAL.getLiteral();
	private static final String UNDEPLOYING = DeploymentItemState.UNDEPLOYING_LITERAL.getLiteral();
	private static final String[] TRANSITION_STATES = {DEPLOYING, UNDEPLOYING};

	/**
	 * Cache of items by id. An entry is removed before each state update and put back only when
	 * the update succeeds, so a failed step leaves no entry behind.
	 */
	private final Map<String, CachedItem> items;
	private final File resourceRoot;
	/**
	 * Combined with the current time in createDeployedItem so that two ids created in the same
	 * millisecond still differ.
	 */
	private final AtomicInteger counter;

	private static final String ERROR_CODE = DeployedItemException.Error.INTERNAL_ERROR.getCode();
	private static final String ERROR_MSG = "Internal Server error";

	DeployedItemManagerImpl() {
		FileUtil.debug("DeplItemMgr.constructor: start");
		// The item directories live under the WebSphere install root read from this system
		// property; a missing or nonexistent root stops construction.
		String was_profile_root = System.getProperty("user.install.root");
		File root;
		if (was_profile_root == null || !(root = new File(was_profile_root)).exists()) {
			throw new RuntimeException("WAS profile root could not be found");
		}
		resourceRoot = new File(root, RESOURCE_ROOT);
		// A stand-alone server keeps existing item directories, which can still be reused because
		// loadCachedItem only restores a PI file that is absent. Otherwise the root is recreated
		// empty, and loadCachedItem rebuilds each item's files from the content table on demand.
		if (HelperFactory.HELPER_FACTORY.getDeployer().isStandAloneServer()) {
			FileUtil.createFailOnError(resourceRoot);
		} else {
			FileUtil.recreateFailOnError(resourceRoot);
		}

		items = new HashMap<String, CachedItem>();
		counter = new AtomicInteger(0);
	}

	public synchronized DeployedItemType createDeployedItem()  {
		// For example, time 1234 and counter 5 give id "1234_5". The same string becomes the row
		// id, the URI and the working directory name.
		final String id = System.currentTimeMillis() + "_" + counter.incrementAndGet();

		DeploymentItemState state = DeploymentItemState.UNDEPLOYED_LITERAL;

		DBConnector conn = HelperFactory.HELPER_FACTORY.getConnector();

		File workingDir = new File(resourceRoot, id);
		// The working directory is prepared before the transaction, so the catch block must delete
		// it if the insert fails.
		FileUtil.recreateFailOnError(workingDir);

		try {
			conn.beginTA();

			Connection con = conn.getConnection();

			ItemRow item = ItemTable.instance.createRow();
			item.setId(id);
			// Level starts at 0 and is raised by one on each successful or failed deploy.
			item.setLevel(0);
			item.setState(state.getLiteral());
			item.save(con);

			DeployedItemType deployedItem = RestFactory.eINSTANCE.createDeployedItemType();
			deployedItem.setId(id);
			deployedItem.setUri(id);
			deployedItem.setState(state);

			// The new item is cached immediately, so later calls can use it without reloading it
			// from the database.
			CachedItem cachedItem = new CachedItem(item, workingDir);
			items.put(id, cachedItem);

			return deployedItem;
		} catch (RuntimeException e) {
			// Rolls back the row insert and removes the directory, leaving neither half of the new
			// item behind before rethrowing.
			conn.rollback();

			FileUtil.deleteLogOnError(workingDir);

			throw e;
		} finally {
			conn.commit();
		}
	}

	/**
	 * Starts a full deploy from the project interchange file pi. Only the locking and the state
	 * change to DEPLOYING happen in the caller's transaction. The deploy itself runs
	 * asynchronously, so this method returns before the outcome is known and callers follow it
	 * through getStatus.
	 */
	public synchronized void afterImageDeploy(String id, final File pi, final String deploymentTarget, final String userId)  {
		logger.entering(CLASS_NAME, "afterImageDeploy");
		FileUtil.debug("DeployItemMgr.afterImage b4 LockMgr instance");
		final LockManager lockMgr = LockManager.instance;
		FileUtil.debug("DeployItemMgr.afterImage aft LockMgr instance");

		DBConnector conn = HelperFactory.HELPER_FACTORY.getConnector();
		try {
			conn.beginTA();

			// Throws CONCURRENT_DEPLOYMENT when the lock is taken or the item is already in a
			// transition state; the catch below then rolls back the state change.
			final Transition tran = getTransition(conn.getConnection(), id, DEPLOYING, pi);
			FileUtil.debug(" DeployItemMgr.afterImageDeploy: b4 getStarter");
			HelperFactory.HELPER_FACTORY.getStarter().start(new Starter.WorkAdapter() {
				@Override
				public void run() {
					try {
						FileUtil.debug(" DeployItemMgr.afterImageDeploy: b4 tran.afterImageDeploy");
						tran.transitioner.afterImageDeploy(tran.monitor, pi, deploymentTarget, userId);
						FileUtil.debug(" DeployItemMgr.afterImageDeploy: commitDeploy");
						commitDeploy(tran);
					} catch (TimeoutException exc) {
						FileUtil.debug(" DeployItemMgr.afterImageDeploy: timeout=" + exc.toString());
						FFDCFilter.processException(exc, DeployedItemManagerImpl.class.getName(), "101");
					} catch (DeployedItemException se) {
						logger.logp(Level.INFO, CLASS_NAME, "afterImageDeploy",
								"failed with DeployedItemException, msg=" + se.getErrorMsg());
						FFDCFilter.processException(se, DeployedItemManagerImpl.class.getName(), "111");
						// Keeps the specific error code and message from the exception, whereas
						// any other Throwable is reported with the generic internal error.
						failDeploy(tran, se.getErrorCode(), se.getErrorMsg());
					} catch (Throwable t) {
						FileUtil.debug(" DeployItemMgr.afterImageDeploy: throw=" + t.toString());
						FFDCFilter.processException(t, DeployedItemManagerImpl.class.getName(), "102");

						failDeploy(tran, ERROR_CODE, ERROR_MSG);
					} finally {
						FileUtil.deleteLogOnError(pi);
						FileUtil.deleteLogOnError(tran.transitioner.getWorkingDir());
					}
				}
			});
		} catch (RuntimeException e) {
			conn.rollback();
			throw e;
		} finally {
			FileUtil.debug(" DeployItemMgr.afterImageDeploy: b4 finally commit");
			conn.commit();
		}
	}

	/**
	 * Same flow as afterImageDeploy, but the transitioner applies deltaPI as a delta to the
	 * current content instead of a full image; success and failure are still handled by
	 * commitDeploy and failDeploy.
	 */
	public synchronized void deltaDeploy(String id, final File deltaPI, final String deploymentTarget, final String userId)  {
		logger.entering(CLASS_NAME, "deltaDeploy");
		FileUtil.debug("DeployItemMgr.deltaDeploy b4 LockMgr instance");
		final LockManager lockMgr = LockManager.instance;
		FileUtil.debug("DeployItemMgr.deltaDeploy aft LockMgr instance");

		DBConnector conn = HelperFactory.HELPER_FACTORY.getConnector();
		try {
			conn.beginTA();

			final Transition tran = getTransition(conn.getConnection(), id, DEPLOYING, deltaPI);
			FileUtil.debug(" DeployItemMgr.deltaDeploy: b4 getStarter");
			HelperFactory.HELPER_FACTORY.getStarter().start(new Starter.WorkAdapter() {
				@Override
				public void run() {
					try {
						FileUtil.debug(" DeployItemMgr.deltaDeploy: b4 tran.deltaDeploy");
						tran.transitioner.deltaDeploy(tran.monitor, deltaPI, deploymentTarget, userId);
						FileUtil.debug(" DeployItemMgr.deltaDeploy: b4 commitDeploy");
						commitDeploy(tran);
					} catch (TimeoutException exc) {
						FileUtil.debug(" DeployItemMgr.deltaDeploy: timeout=" + exc.toString());
						FFDCFilter.processException(exc, DeployedItemManagerImpl.class.getName(), "103");
					} catch (DeployedItemException se) {
						logger.logp(Level.INFO, CLASS_NAME, "deltaDeploy",
								"failed with DeployedItemException, msg=" + se.getErrorMsg());
						FFDCFilter.processException(se, DeployedItemManagerImpl.class.getName(), "110");
						failDeploy(tran, se.getErrorCode(), se.getErrorMsg());
					} catch (Throwable t) {
						FileUtil.debug(" DeployItemMgr.deltaDeploy: throw=" + t.toString());
						FFDCFilter.processException(t, DeployedItemManagerImpl.class.getName(), "104");

						failDeploy(tran, ERROR_CODE, ERROR_MSG);
					} finally {
						FileUtil.deleteLogOnError(deltaPI);
						FileUtil.deleteLogOnError(tran.transitioner.getWorkingDir());
					}
				}
			});
		} catch (RuntimeException e) {
			conn.rollback();
			throw e;
		} finally {
			FileUtil.debug(" DeployItemMgr.deltaDeploy: b4 finally commit");
			conn.commit();
		}
	}

	/**
	 * Asynchronous undeploy. getTransition lets UNDEPLOYING start even from a transition state, so
	 * an item stuck in DEPLOYING can still be undeployed.
	 */
	public synchronized void undeploy(String id)  {
		logger.entering(CLASS_NAME, "undeploy");
		FileUtil.debug("DeployItemMgr.undeploy b4 LockMgr instance");
		final LockManager lockMgr = LockManager.instance;
		FileUtil.debug("DeployItemMgr.undeploy aft LockMgr instance");

		DBConnector conn = HelperFactory.HELPER_FACTORY.getConnector();
		try {
			conn.beginTA();

			// No temporary PI exists for an undeploy, so null is passed and nothing is deleted
			// when the lock is unavailable.
			final Transition tran = getTransition(conn.getConnection(), id, UNDEPLOYING, null);
			HelperFactory.HELPER_FACTORY.getStarter().start(new Starter.WorkAdapter() {
				@Override
				public void run() {
					try {
						tran.transitioner.undeploy(tran.monitor);
						commitUndeploy(tran);
					} catch (TimeoutException exc) {
						FFDCFilter.processException(exc, DeployedItemManagerImpl.class.getName(), "105");
					} catch (DeployedItemException se) {
						FFDCFilter.processException(se, DeployedItemManagerImpl.class.getName(), "112");
						// Uses fail rather than failDeploy because an undeploy has no new content
						// to store or move back.
						fail(tran, se.getErrorCode(), se.getErrorMsg());
					} catch (Throwable t) {
						FFDCFilter.processException(t, DeployedItemManagerImpl.class.getName(), "113");

						fail(tran, ERROR_CODE, ERROR_MSG);
					}
				}
			});
		} catch (RuntimeException e) {
			conn.rollback();
			throw e;
		} finally {
			conn.commit();
		}
	}

	/**
	 * Asynchronous cleanup of an item. It uses the DEPLOYING transition state, so it is refused
	 * while another deploy or undeploy is in progress.
	 */
	public synchronized void cleanup(String id)  {
		logger.entering(CLASS_NAME, "cleanup");
		FileUtil.debug("DeployItemMgr.cleanup b4 LockMgr instance");
		final LockManager lockMgr = LockManager.instance;
		FileUtil.debug("DeployItemMgr.cleanup aft LockMgr instance");

		DBConnector conn = HelperFactory.HELPER_FACTORY.getConnector();
		try {
			conn.beginTA();

			final Transition tran = getTransition(conn.getConnection(), id, DEPLOYING, null);
			HelperFactory.HELPER_FACTORY.getStarter().start(new Starter.WorkAdapter() {
				@Override
				public void run() {
					try {
						tran.transitioner.cleanup(tran.monitor);
						commitCleanup(tran);
					} catch (TimeoutException exc) {
						FFDCFilter.processException(exc, DeployedItemManagerImpl.class.getName(), "106");
					} catch (DeployedItemException se) {
						FFDCFilter.processException(se, DeployedItemManagerImpl.class.getName(), "114");
						fail(tran, se.getErrorCode(), se.getErrorMsg());
					} catch (Throwable t) {
						FFDCFilter.processException(t, DeployedItemManagerImpl.class.getName(), "115");

						fail(tran, ERROR_CODE, ERROR_MSG);
					}
				}
			});
		} catch (RuntimeException e) {
			conn.rollback();
			throw e;
		} finally {
			conn.commit();
		}
	}

	/**
	 * Lists every item row without using the cache.
	 */
	public DeployedResourcesType listDeployedItems()  {
		logger.entering(CLASS_NAME, "listDeployedItems");
		FileUtil.debug("DeployItemMgr.listDeployedItems b4 LockMgr instance");
		final LockManager lockMgr = LockManager.instance;
		FileUtil.debug("DeployItemMgr.listDeployedItems aft LockMgr instance");

		FileUtil.debug(" DeployItemMgr.listItems: b4 getConn");
		DBConnector conn = HelperFactory.HELPER_FACTORY.getConnector();
		try {
			FileUtil.debug(" DeployItemMgr.listItems: b4 beginTA");
			conn.beginTA();

			Connection con = conn.getConnection();

			// Taking and immediately releasing the lock gives the lock manager a chance to act
			// when a deployment holds it. A null result only means the lock is held elsewhere, and
			// the listing continues.
			Lock lock = lockMgr.acquireLock(con);
			if (lock == null) {
				logger.logp(Level.FINE, CLASS_NAME, "listDeployedItems",
						"A deployment is in progress. Timeout checker has started");
			} else {
				logger.logp(Level.FINE, CLASS_NAME, "listDeployedItems",
						"No deployment is in progress. Release the lock");
				lockMgr.releaseLock(lock, con);
			}

			// Empty key and value arrays act as no filter, so all item rows are returned.
			List<ItemRow> itemList = ItemTable.instance.getRows(new Object[] {}, new String[] {}, con);
			DeployedResourcesType resources = RestFactory.eINSTANCE.createDeployedResourcesType();
			if (itemList != null) {
				FileUtil.debug(" DeployItemMgr.listItems: dbItems NOT null");
				List<DeployedItemType> deployedItems = resources.getDeployedItem();
				for (ItemRow itemRow : itemList) {
					DeployedItemType deployedItem = transform(itemRow);
					deployedItems.add(deployedItem);
				}
			}
			FileUtil.debug(" DeployItemMgr.listItems: return");

			return resources;
		} catch (RuntimeException e) {
			conn.rollback();
			throw e;
		} finally {
			conn.commit();
		}
	}

	public synchronized DeployedItemType getDeployedItem(String id)  {
		DBConnector conn = HelperFactory.HELPER_FACTORY.getConnector();
		try {
			conn.beginTA();

			return getDeployedItem(conn.getConnection(), id);
		} catch (RuntimeException e) {
			conn.rollback();
			throw e;
		} finally {
			conn.commit();
		}
	}

	/**
	 * Builds the item from the cache or the database, then adds progress data, including any
	 * stored messages, from the progress table.
	 */
	public synchronized DeployedItemType getStatus(String id)  {
		DBConnector conn = HelperFactory.HELPER_FACTORY.getConnector();
		try {
			conn.beginTA();

			DeployedItemType deployedItem = getDeployedItem(conn.getConnection(), id);
			// The item is read in its own transaction, which is committed before a second one
			// reads the progress row.
			conn.commit();

			conn.beginTA();

			Connection connection = conn.getConnection();
			Progress progress = ProgressTable.instance.getRow(new Object[] {id}, connection);
			if (progress != null) {
				deployedItem.setProgress(progress.getProgress());
				deployedItem.setProgressMessage(progress.getProgressMsg());
				deployedItem.setProgressErrorCode(progress.getErrorCode());

				List<Message> messages = progress.getMessages();
				if (messages != null && !messages.isEmpty()) {
					List<MessageType> deployedMessages = deployedItem.getMessage();
					for (Message message : messages) {
						MessageType deployedMessage = RestFactory.eINSTANCE.createMessageType();
						deployedMessage.setId(message.getId());
						deployedMessage.setDescription(message.getDescription());
						deployedMessage.setResource(message.getResource());
						deployedMessage.setCharacter(message.getChar());
						deployedMessage.setFolder(message.getFolder());
						deployedMessage.setLocation(message.getLocation());
						String severity = message.getSeverity();
						// A message without a severity leaves the field unset instead of looking
						// up a null literal.
						if (severity != null) {
							deployedMessage.setSeverity(MessageSeverity.get(severity));
						}
						deployedMessage.setTag(message.getTag());
						// The message timestamp is sent as milliseconds since the epoch.
						deployedMessage.setTime(BigInteger.valueOf(message.getTime().getTime()));
						deployedMessages.add(deployedMessage);
					}
				}
			}

			return deployedItem;
		} catch (RuntimeException e) {
			conn.rollback();
			throw e;
		} finally {
			conn.commit();
		}
	}

	/**
	 * The cached item is validated or reloaded first, so its content directory holds the stored PI
	 * when the query runs.
	 */
	public synchronized StoreResourcesType queryDeployedContent(String id, String[] locations, OutputStream os)  {
		DBConnector conn = HelperFactory.HELPER_FACTORY.getConnector();
		try {
			conn.beginTA();

			return getCachedItem(conn.getConnection(), id).queryDeployedContent(locations, os);
		} catch (RuntimeException e) {
			conn.rollback();
			throw e;
		} finally {
			conn.commit();
		}
	}

	/**
	 * Writes the item's project interchange to os after the same validate-or-reload step as
	 * queryDeployedContent.
	 */
	public synchronized void getProjectInterchange(String id, OutputStream os)  {
		DBConnector conn = HelperFactory.HELPER_FACTORY.getConnector();
		try {
			conn.beginTA();

			getCachedItem(conn.getConnection(), id).getProjectInterchange(os);
		} catch (RuntimeException e) {
			conn.rollback();
			throw e;
		} finally {
			conn.commit();
		}
	}

	public File getResourceRoot() {
		return resourceRoot;
	}

	/**
	 * Deletes the item row and working directory of the uninstalled application. Errors are only
	 * reported through FFDC and never reach the caller.
	 */
	public synchronized void receiveApplicationUninstalled(String appName)   {
		DBConnector conn = HelperFactory.HELPER_FACTORY.getConnector();
		try {
			conn.beginTA();

			Connection con = conn.getConnection();

			// The lock is taken and released straight away; the removal below does not depend on
			// having it.
			Lock lock = LockManager.instance.acquireLock(con);
			if (lock != null) {
				LockManager.instance.releaseLock(lock, con);
			}

			// Items in DEPLOYING or UNDEPLOYING are excluded, so an item whose operation is still
			// running is never deleted here.
			List<ItemRow> items = ItemTable.instance.getItemNotInStatesForApp(appName, TRANSITION_STATES, con);
			if (items == null || items.isEmpty()) {
				return;
			}

			if (items.size() > 1) {
				// TODO: Log messages for multiple deployments
			}

			// Only the first matching item is removed, even when the query returns several.
			ItemRow item = items.get(0);
			item.remove(con);

			String id = item.getId();
			CachedItem cachedItem = this.items.remove(id);
			// An item that is not cached still has its directory at resourceRoot/id, the same path
			// loadCachedItem uses.
			File workingDir = cachedItem != null ? cachedItem.getWorkingDir() : new File(resourceRoot, id);

			FileUtil.deleteLogOnError(workingDir);
		} catch (RuntimeException e) {
			conn.rollback();
			FFDCFilter.processException(e, DeployedItemManagerImpl.class.getName(), "107");
			return;
		} finally {
			conn.commit();
		}
	}

	/**
	 * Everything a background task needs for one operation: the cached item as it was before the
	 * change, the progress monitor bound to the lock, and the transitioner created for the item's
	 * source state.
	 */
	private static class Transition {
		final CachedItem origItem;
		final StateTransitioner transitioner;
		final ProgressMonitor monitor;

		Transition(CachedItem origItem, ProgressMonitor monitor, StateTransitioner transitioner) {
			this.origItem = origItem;
			this.monitor = monitor;
			this.transitioner = transitioner;
		}
	}

	// Acquires the deployment lock and moves the item with the given id
	// into the given transition state.
	private Transition getTransition(Connection con, String id,
										String transitionState, File tempPi) {
		// A null lock means another operation holds the deployment lock; the temporary PI is
		// deleted because no background task will run to clean it up.
		Lock lock = LockManager.instance.acquireLock(con);
		if (lock == null) {
			logger.logp(Level.INFO, CLASS_NAME, "getTransition(Connection, String)",
					"lock is null, detected CONCURRENT_DEPLOYMENT");

			FileUtil.deleteLogOnError(tempPi);

			throw new DeployedItemException(DeployedItemException.Error.CONCURRENT_DEPLOYMENT);
		}

		// The cached copy is tried first. A null result means its row did not accept the state
		// update, so the item is reloaded from the database and tried once more.
		CachedItem item = items.get(id);
		if (item != null) {
			FileUtil.debug(" DeployItemMgr.getTrans1: cachedItem NOT null");

			Transition transition = getTransition(con, lock, item, transitionState);
			if (transition != null) {
				return transition;
			}
			// fall through
		}

		FileUtil.debug(" DeployItemMgr.getTrans1: b4 loadCachedItem ");
		item = loadCachedItem(con, id);
		Transition transition = getTransition(con, lock, item, transitionState);

		// A second failure, after a fresh load from the database, is treated as an internal error.
		if (transition == null) {
			throw new RuntimeException("Unable to getTransition for item " + item);
		}

		return transition;
	}

	/**
	 * Moves one item into transitionState and builds its Transition. Returns null when updateState
	 * does not report exactly one row, and the caller then reloads the item.
	 */
	private Transition getTransition(Connection con, Lock lock, CachedItem item, String transitionState) {
		String id = item.getId();

		// Removing the entry first means that on every failure path the item stays uncached and is
		// reloaded on next use.
		items.remove(id);

		try {
			ItemRow itemRow = item.getItem();
			// The state is read before updateState is called, so the transitioner and the
			// concurrency check see the state the item was in before the change.
			String sourceState = item.getItem().getState();

			logger.logp(Level.FINE, CLASS_NAME, "getTransition(Connection, Lock)",
					"sourceState=" + sourceState + ", transitionState=" + transitionState);

			if (itemRow.updateState(transitionState, con) == 1) {
				// Don't throw exception when we fail and attempt to undeploy

				if (UNDEPLOYING.equals(transitionState)) {
					logger.logp(Level.FINE, CLASS_NAME, "getTransition(Connection, Lock)",
							transitionState + " will continue");
				} else {
					// For a deploy or cleanup, a source state of DEPLOYING or UNDEPLOYING means
					// another operation is running. For example, DEPLOYING to DEPLOYING throws,
					// while DEPLOYING to UNDEPLOYING passes the branch above. The state update
					// already issued is undone by the caller's rollback.
					for (int i = 0; i < TRANSITION_STATES.length; i++) {
						if (TRANSITION_STATES[i].equals(sourceState)) {
							logger.logp(Level.INFO, CLASS_NAME, "getTransition(Connection, Lock)",
									"detected CONCURRENT_DEPLOYMENT, sourceState=" + sourceState +
											", transitionState=" + TRANSITION_STATES[i]);
							throw new DeployedItemException(DeployedItemException.Error.CONCURRENT_DEPLOYMENT);
						}
					}
				}
				ProgressMonitor monitor = new ProgressMonitor(con, id, lock);
				StateTransitioner transitioner = item.createTransitioner(sourceState);
				Transition transition = new Transition(item, monitor, transitioner);

				// The item is cached again only after the monitor and transitioner have been built
				// without error.
				items.put(id, item);
				return transition;
			} else { // Fail to save updated state
				// The working directory is removed so that the following loadCachedItem starts
				// from an empty directory and restores the content from the database.
				FileUtil.deleteFailOnError(item.getWorkingDir());

				return null;
			}
		} catch (RuntimeException e) {
			FileUtil.deleteLogOnError(item.getWorkingDir());

			throw e;
		}
	}

	// Used by getTransition and getCachedItem
	private CachedItem loadCachedItem(Connection con, String id) {
		// Builds a cached item from the database. The working directory is always resourceRoot/id,
		// the same path createDeployedItem uses.
		File workingDir = new File(resourceRoot, id);
		FileUtil.createFailOnError(workingDir);
		FileUtil.debug(" DeployItemMgr.loadCachedItem: workingDir=" + workingDir.getAbsolutePath());

		try {
			ItemRow itemRow = ItemTable.instance.getRow(new Object[]{id}, con);
			if (itemRow == null) {
				// An unknown id becomes a DEPLOYABLE_RESOURCE_NOT_FOUND error, which getTransition
				// and the read methods pass on to their caller.
				throw new DeployedItemException(DeployedItemException.Error.DEPLOYABLE_RESOURCE_NOT_FOUND, id);
			}

			CachedItem item = new CachedItem(itemRow, workingDir);
			File pi = item.getPi();
			// When the PI file is missing, for example after the resource root was recreated at
			// startup, the stored bytes are written back and unzipped into a fresh content
			// directory. A missing content row or null PI data leaves the item without files.
			if (!pi.exists()) {
				Content content = ContentTable.instance.getRow(new Object[]{id}, con);
				if (content != null) {
					File contentDir = item.getContentDir();
					FileUtil.recreateFailOnError(contentDir);

					byte[] piData = content.getPI();
					if (piData != null) {
						FileUtil.saveToFile(piData, pi);
						FileUtil.unzip(piData, contentDir);
					}
				}
			}

			// Caching happens only after the files are in place; a failure above deletes the
			// directory and caches nothing.
			items.put(id, item);
			return item;
		} catch (RuntimeException e) {
			FileUtil.deleteLogOnError(workingDir);

			throw e;
		}
	}

	// Used by getDeployedItem, queryDeployedContent and getProjectInterchange
	private CachedItem getCachedItem(final Connection con, final String id) {
		// A cache hit is checked by calling updateState with the item's current state. A result of
		// 1 keeps the entry; anything else discards the working directory and reloads the item.
		CachedItem item = items.get(id);
		if (item == null) {
			return loadCachedItem(con, id);
		}

		String sourceState = item.getItem().getState();

		items.remove(id);

		try {
			if (item.getItem().updateState(sourceState, con) == 1)  {
				items.put(id, item);
				return item;
			} else {
				FileUtil.deleteFailOnError(item.getWorkingDir());
			}
		} catch (RuntimeException e) {
			FileUtil.deleteLogOnError(item.getWorkingDir());

			throw e;
		}
		return loadCachedItem(con, id);
	}

	private DeployedItemType getDeployedItem(Connection con, String id) {
		return transform(getCachedItem(con, id).getItem());
	}

	/**
	 * Maps an item row to its REST representation, using the id as the URI just as
	 * createDeployedItem does.
	 */
	private static DeployedItemType transform(ItemRow item) {
		DeployedItemType deployedItem = RestFactory.eINSTANCE.createDeployedItemType();
		deployedItem.setId(item.getId());
		deployedItem.setUri(item.getId());

		deployedItem.setModuleName(item.getModuleName());
		deployedItem.setAppName(item.getAppName());
		deployedItem.setVersion(item.getVersion());
		deployedItem.setState(DeploymentItemState.get(item.getState()));
		logger.logp(Level.FINE, CLASS_NAME, "transform", 
				"id=" + item.getId() + ", state=" + item.getState() + 
				", mod=" + item.getModuleName() + ", app=" + item.getAppName());		
		List<MetaData> properties = item.getProperties();
		// The metadata element is created only when the row has at least one property, so items
		// without properties carry no empty metadata.
		if (properties != null && !properties.isEmpty()) {
			MetadataType metadata = RestFactory.eINSTANCE.createMetadataType();
			deployedItem.setMetadata(metadata);
			List<PropertyType> metaProperties = metadata.getProperty();
			for (MetaData data : properties) {
				PropertyType property = RestFactory.eINSTANCE.createPropertyType();
				property.setName(data.getName());
				property.setValue(data.getValue());

				metaProperties.add(property);
			}
		}

		return deployedItem;
	}

	/**
	 * Marks every item still in a transition state as failed and records a time-out in its
	 * progress row. It uses the connection it is given and commits after each row save instead of
	 * using a DBConnector transaction.
	 */
	void timeout(Connection con) {
		logger.entering(CLASS_NAME, "timeout");
		List<ItemRow> itemlist = ItemTable.instance.getItemsInStates(TRANSITION_STATES, con);
		if (itemlist == null || itemlist.isEmpty()) {
			logger.logp(Level.FINE, CLASS_NAME, "timeout",
					"Invalid timeout detected: no item in transition state");
			return;
		} else {
			// More than one item in a transition state is only logged; all of them are still
			// marked failed in the loop below.
			if (itemlist.size() > 1) {
				logger.logp(Level.FINE, CLASS_NAME, "timeout",
						"Invalid timeout detected: more than one item in transition state");
			}
		}

		for (ItemRow item : itemlist) {
			String id = item.getId();
			String state = item.getState();
			// UNDEPLOYING becomes the external UNDEPLOYING_FAILED state; any other state returned
			// by the query, that is DEPLOYING, becomes DEPLOYING_FAILED.
			if (UNDEPLOYING.equals(state)) {
				item.setState(StateTransitioner.InternalState.UNDEPLOYING_FAILED.getExternalState());
			} else {
				item.setState(StateTransitioner.InternalState.DEPLOYING_FAILED.getExternalState());
			}

			item.save(con);
			try {
				// A failed commit is only logged at FINE and the loop goes on to the progress row
				// and to the next item.
				con.commit();
			} catch (SQLException e) {
				logger.logp(Level.FINE, CLASS_NAME, "timeout",
						"Unable to commit transaction on Item table, exception=" + e);
			}

			logger.logp(Level.FINE, CLASS_NAME, "timeout",
					"item id=" + item.getId() + ", state=" + item.getState());

			Progress progress = ProgressTable.instance.getRow(new Object[] {id}, con);
			if (progress != null) {
				// Progress -1 together with the TIME_OUT code is what getStatus then reports for
				// the item.
				progress.setProgress(-1);
				String errCode = DeployedItemException.Error.TIME_OUT.getCode();
				progress.setErrorCode(errCode);

				progress.setProgressMsg(resourceBundleNonMessages.getString("statusTimeOut"));

				progress.save(con);
				try {
					con.commit();
				} catch (SQLException e) {
					logger.logp(Level.FINE, CLASS_NAME, "timeout",
							"Unable to commit transaction on Progress table, exception=" + e);
				}
			}
		}
	}

	/**
	 * Makes a successful deploy permanent in three transactions: mark the monitor complete and
	 * raise the level, store the new PI in the content table, then write the completion message
	 * and move the new files over the original ones. The database is updated before any files
	 * move.
	 */
	synchronized void commitDeploy(Transition tran) {
		logger.entering(CLASS_NAME, "commitDeploy");
		CachedItem origItem = tran.origItem;

		DBConnector conn = HelperFactory.HELPER_FACTORY.getConnector();

		try {
			conn.beginTA();

			Connection con = conn.getConnection();
			tran.monitor.setComplete(con);

			StateTransitioner transitioner = tran.transitioner;
			ItemRow item = transitioner.getItem();
			int level = item.getLevel();
			// The level counts finished deploys, for example 2 becomes 3 after this deploy.
			item.setLevel(level + 1);
			item.save(conn);

			conn.commit();
			conn.beginTA();

			con = conn.getConnection();

			String id = origItem.getId();
			File pi = origItem.getPi();
			Content content = null;
			// An existing content row is looked up only when the original PI file exists;
			// otherwise a new content row is created for the id.
			if (pi.exists()) {
				content = ContentTable.instance.getRow(new Object[] {id}, con);
			}

			if (content == null) {
				content = ContentTable.instance.createRow();
				content.setId(id);
			}

			File newPi = transitioner.getPi();
			// The transitioner's PI is stored in full, so loadCachedItem can later rebuild the
			// content directory from the database alone.
			content.setPI(FileUtil.getBytesFromFile(newPi));
			content.save(con);

			conn.commit();
			conn.beginTA();

			tran.monitor.setCompletionMessage(conn,
					resourceBundleNonMessages.getString("statusDeployingSuccess"));

			// The original item's files are destroyed before the transitioner's content directory
			// and PI are moved into their paths.
			origItem.destroy();

			logger.logp(Level.FINE, CLASS_NAME, "commitDeploy",
					"transition contentDir=" + transitioner.getContentDir().getAbsolutePath() +
							", pi=" + newPi.getAbsolutePath() +
							", workingDir=" + transitioner.getWorkingDir().getAbsolutePath());
			logger.logp(Level.FINE, CLASS_NAME, "commitDeploy",
					"original contentDir=" + origItem.getContentDir().getAbsolutePath() +
							", pi=" + pi.getAbsolutePath());

			FileUtil.moveFailOnError(transitioner.getContentDir(), origItem.getContentDir());
			FileUtil.moveFailOnError(newPi, pi);

			// The transitioner's working directory is deleted once its content and PI have been
			// moved out of it.
			FileUtil.deleteFailOnError(transitioner.getWorkingDir());

			// The cached item now points at the row holding the new state and level, so later
			// reads do not reload it.
			origItem.setItem(item);
		} catch (RuntimeException e) {
			conn.rollback();

			throw e;
		} finally {
			conn.commit();
		}
	}

	/**
	 * Ends a successful undeploy by completing the monitor, deleting the item row and then
	 * deleting the item's working directory; the directory is also deleted on failure before the
	 * exception is rethrown.
	 */
	synchronized void commitUndeploy(Transition tran) {
		logger.entering(CLASS_NAME, "commitUndeploy");
		CachedItem origItem = tran.origItem;
		DBConnector conn = HelperFactory.HELPER_FACTORY.getConnector();
		try {
			conn.beginTA();

			Connection con = conn.getConnection();
			tran.monitor.setComplete(con);

			tran.transitioner.getItem().remove(con);

			FileUtil.deleteFailOnError(origItem.getWorkingDir());
		} catch (RuntimeException e) {
			conn.rollback();

			FileUtil.deleteLogOnError(origItem.getWorkingDir());

			throw e;
		} finally {
			conn.commit();
		}
	}

	/**
	 * Ends a successful cleanup by saving the transitioner's row, without changing the level or
	 * the content table, and then writing the completion message.
	 */
	synchronized void commitCleanup(Transition tran) {
		logger.entering(CLASS_NAME, "commitCleanup");
		CachedItem origItem = tran.origItem;
		DBConnector conn = HelperFactory.HELPER_FACTORY.getConnector();
		try {
			conn.beginTA();

			Connection con = conn.getConnection();
			tran.monitor.setComplete(con);

			ItemRow item = tran.transitioner.getItem();
			item.save(con);

			conn.commit();
			conn.beginTA();

			tran.monitor.setCompletionMessage(conn,
					resourceBundleNonMessages.getString("statusCleanUpSuccess"));

			logger.logp(Level.FINE, CLASS_NAME, "commitCleanup",
					"transition contentDir=" + tran.transitioner.getContentDir().getAbsolutePath() +
							", workingDir=" + tran.transitioner.getWorkingDir().getAbsolutePath());
			logger.logp(Level.FINE, CLASS_NAME, "commitCleanup",
					"original contentDir=" + origItem.getContentDir().getAbsolutePath());

			// Only the transitioner's working directory is deleted; the original content directory
			// is not replaced.
			FileUtil.deleteFailOnError(tran.transitioner.getWorkingDir());

			origItem.setItem(item);
		} catch (RuntimeException e) {
			conn.rollback();

			throw e;
		} finally {
			conn.commit();
		}
	}

	/**
	 * Records a failed deploy or delta deploy. Any new PI the transitioner produced is still
	 * stored, and its content, workspace and PI are moved into the original item. Every Throwable
	 * is caught and only reported through FFDC, because this runs inside the background task.
	 */
	synchronized void failDeploy(Transition tran, String errorCode, String errorMsg) {
		logger.entering(CLASS_NAME, "failDeploy");
		CachedItem origItem = tran.origItem;
		DBConnector conn = HelperFactory.HELPER_FACTORY.getConnector();
		try {
			conn.beginTA();

			Connection con = conn.getConnection();
			// trySetComplete returning false means the operation was already finished, for example
			// by timeout(), so the item and files are left untouched.
			if (!tran.monitor.trySetComplete(con)) {
				logger.logp(Level.FINE, CLASS_NAME, "failDeploy", "Operation timed out");
				return;
			}

			StateTransitioner transitioner = tran.transitioner;
			ItemRow item = transitioner.getItem();
			int level = item.getLevel();
			// The level is raised even on failure, the same as in commitDeploy.
			item.setLevel(level + 1);
			item.save(con);

			File pi = transitioner.getPi();
			File origPI = origItem.getPi();

			// The content row is written only when the transitioner actually produced a PI file;
			// otherwise the stored content stays as it was.
			if (pi != null && pi.exists()) {
				conn.commit();
				conn.beginTA();

				con = conn.getConnection();

				String id = origItem.getId();
				Content content = null;
				if (origPI.exists()) {
					content = ContentTable.instance.getRow(new Object[] {id}, con);
				}

				if (content == null) {
					content = ContentTable.instance.createRow();
					content.setId(id);
				}

				content.setPI((pi != null && pi.exists()) ? FileUtil.getBytesFromFile(pi) : null);
				content.save(con);
			}

			conn.commit();

			conn.beginTA();
			tran.monitor.setFailureMessage(conn, errorCode, errorMsg);
			// The original item's files are replaced by the transitioner's content, workspace and
			// PI, so the item keeps whatever the failed deploy left behind.
			origItem.destroy();

			FileUtil.moveFailOnError(transitioner.getContentDir(), origItem.getContentDir());
			FileUtil.moveFailOnError(transitioner.getWorkspaceDir(), origItem.getWorkspaceDir());
			FileUtil.moveFailOnError(pi, origPI);

			origItem.setItem(item);

			FileUtil.deleteFailOnError(transitioner.getWorkingDir());
		} catch (Throwable e) {
			conn.rollback();

			FFDCFilter.processException(e, DeployedItemManagerImpl.class.getName(), "108");
		} finally {
			conn.commit();
		}
	}

	/**
	 * Records a failed undeploy or cleanup. It saves the transitioner's row and the failure
	 * message but moves no files and does not change the level. As in failDeploy, a false result
	 * from trySetComplete ends it early, and errors are only reported through FFDC.
	 */
	synchronized void fail(Transition tran, String errorCode, String errorMsg) {
		logger.entering(CLASS_NAME, "fail");
		CachedItem origItem = tran.origItem;
		DBConnector conn = HelperFactory.HELPER_FACTORY.getConnector();
		try {
			conn.beginTA();

			Connection con = conn.getConnection();
			if (!tran.monitor.trySetComplete(con)) {
				logger.logp(WsLevel.FINE, CLASS_NAME, "failDeploy", "Operation timed out");
				return;
			}

			StateTransitioner transitioner = tran.transitioner;
			ItemRow item = transitioner.getItem();
			item.save(con);

			conn.commit();

			conn.beginTA();
			tran.monitor.setFailureMessage(conn, errorCode, errorMsg);

			// Refreshes the cached item with the saved row so its state matches the database.
			origItem.setItem(item);
		} catch (Throwable e) {
			conn.rollback();

			FFDCFilter.processException(e, DeployedItemManagerImpl.class.getName(), "109");
		} finally {
			conn.commit();
		}
	}
}

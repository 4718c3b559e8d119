package com.ibm.wbimonitor.rest.util;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Matches URI paths against registered paths, using hashes of the path segments. <br>
 * <b>Wildcard semantics:</b><br>
 * All the wildcards match always a full name between two slashes. <br>
 * <ul>
 * <li>"*": Matches any number of subpaths.
 * <li>".": Matches exactly one subpath.
 * </ul>
 * Paths starting with "*." register a target for a file extension.
 */

public class URIMatcher {

	/**
	 * Class to store the result of a match.
	 * 
	 * 
	 */
	public class MatchResult {

		/**
		 * This is an inner class, so each instance belongs to a URIMatcher. A null target together
		 * with a null key means nothing matched.
		 */
		private Object target = null;

		private boolean exact = false;

		private String bestMatchKey = null;

		/**
		 * 
		 * @return best match key
		 */
		public String getBestMatchKey() {
			return bestMatchKey;
		}

		/**
		 * @param bestMatchKey
		 *            best match key
		 */
		public void setBestMatchKey(String bestMatchKey) {
			this.bestMatchKey = bestMatchKey;
		}

		/**
		 * 
		 * @return true if exact match
		 */
		public boolean isExact() {
			return exact;
		}

		/**
		 * @param exact
		 *            match
		 */
		public void setExact(boolean exact) {
			this.exact = exact;
		}

		/**
		 * 
		 * @return matched object
		 */
		public Object getTarget() {
			return target;
		}

		/**
		 * 
		 * @param target
		 *            matched object
		 */
		public void setTarget(Object target) {
			this.target = target;
		}

		/**
		 * 
		 * @param target
		 *            matched object
		 * @param exact
		 *            match
		 * @param bestMatchKey
		 *            best match key
		 */
		MatchResult(Object target, boolean exact, String bestMatchKey) {
			this.bestMatchKey = bestMatchKey;
			this.exact = exact;
			this.target = target;
		}
	}

	public final static String COPYRIGHT = "Copyright IBM Corporation 2006, 2015.";

	protected ClauseNode root;

	protected HashMap<String, Object> extensions = new HashMap<String, Object>();

	/**
	 * "*" and "." are single characters, so their hashes are just the character codes (42 and 46)
	 * whatever the base.
	 */
	protected final int MULTI_WILDCHAR = computeHash("*");

	protected final int SINGLE_WILDCHAR = computeHash(".");

	protected ClauseNode defaultNode;

	private boolean scalable;

	/**
	 * This field is static and shared. The two-argument constructor changes the base for every
	 * instance, and all hashing below uses whichever base is current when it runs.
	 */
	protected static int range = 91;

	/**
	 * 
	 * @param key
	 *            key to compute hash of
	 * @return hash
	 */
	public static int computeHash(String key) {
		// This is a polynomial hash in base range, and int overflow wraps silently. With base 91,
		// "ab" gives 97*91 + 98 = 8925. Only hashes are compared, never names, so segments with
		// equal hashes count as the same segment. The empty string hashes to 0.
		int hash = 0;
		for (int i = 0; i < key.length(); i++) {
			hash = hash * range + key.charAt(i);
		}
		return hash;
	}

	/**
	 * Constructor initializes with scalable = false.
	 */
	public URIMatcher() {
		this(false);
	}

	/**
	 * @param scalable
	 *            scalable property passed to the created nodes
	 */
	public URIMatcher(boolean scalable) {
		this.scalable = scalable;
		init();
	}

	/**
	 * @param scalable
	 *            scalable property passed to the created nodes
	 * @param range
	 *            base used when hashing path segments
	 */
	public URIMatcher(boolean scalable, int range) {
		this.scalable = scalable;
		URIMatcher.range = range;
		init();
	}

	/**
	 * Instantiates a matcher from a file containing lines of key target pairs.
	 */
	URIMatcher(String fname) throws Exception {
		this();
		// Each non-empty line holds a path and a target separated by whitespace. The target is
		// stored as the String token, and any further tokens are ignored. A line with one token,
		// or with only spaces, makes nextToken throw NoSuchElementException.
		BufferedReader reader = new BufferedReader(new FileReader(fname));
		try {
			String line = reader.readLine();
			while (line != null) {
				if (line.equals("")) {
					line = reader.readLine();
					continue;
				}
				StringTokenizer st = new StringTokenizer(line);
				this.put(st.nextToken(), st.nextToken());
				line = reader.readLine();
			}
		} finally {
			reader.close();
		}
	}

	private void init() {
		// The root carries no target. Every walk starts below it.
		if (root == null) {
			// using root as fixed value
			root = new ClauseNode("/", null, scalable);
		}
	}

	/**
	 * puts the path and the target
	 * 
	 * @param path
	 *            path
	 * @param target
	 *            associated target
	 * @throws Exception
	 */
	public void put(String path, Object target) throws Exception {

		// A "*.ext" path goes only into the extension map, keyed without the "*.". For example,
		// "*.css" is stored under "css" and never enters the tree.
		if (path.startsWith("*.")) {
			extensions.put(path.substring(2), target);
			return;
		}
		// Unlike the lookup methods, put accepts a path without the leading slash.
		if (!path.startsWith("/")) {
			path = "/" + path;
		}

		ClauseNode root = this.root;
		StringBuffer buf = new StringBuffer();
		ClauseNode node = root;
		int len = path.length();
		// start at 1 => skip first '/'
		for (int i = 1; i < len; i++) {

			char c = path.charAt(i);
			// Each '/' closes the current segment as an intermediate node with no target. Only the
			// final segment, closed at the last character, receives the target.
			if (c == '/') {
				node = node.add(new ClauseNode(buf.toString(), null, scalable));
				buf.delete(0, buf.length());
			} else {
				if (i == len - 1) {
					buf.append(path.charAt(i));
					node = node.add(new ClauseNode(buf.toString(), target, scalable));
				} else {
					buf.append(path.charAt(i));
				}
			}
		}

		defaultNode = root.traverse(MULTI_WILDCHAR);
	}

	/**
	 * @return iterator of all the holding objects.
	 */
	public Iterator iterator() {
		// Tree targets come first, followed by extension targets.
		List list = root.targets();
		list.addAll(extensions.values());
		return list.iterator();
	}

	/**
	 * @return the outcome of <code>match</code> containing the closest matching object stored in this matcher.
	 */
	public MatchResult match(String path) {
		ClauseNode node = root;
		ClauseNode nodeP = root;
		ClauseNode bestMatchNode = null;
		ClauseNode result = null;
		boolean ok = true;
		int index = 0;
		int bestMatchIndex = 0;
		int hash = 0;
		int len = path.length();
		// start at 1 => skip first '/'
		for (int i = 1; i < len; i++) {
			char c = path.charAt(i);
			if (c == '/') {
				// match the root level
				node = node.traverse(hash);

				if (node == null) {
					// check if single wildcard
					node = nodeP.traverse(SINGLE_WILDCHAR);
					if (node != null) {
						// single wildcard matches - move on
						nodeP = node;
						index = i;
					} else {
						// not single wildcard - check if multi-wildcard
						node = nodeP.traverse(MULTI_WILDCHAR);
						if (node == null) {
							// no multi-wildcard - totally unmatched
							ok = false;
							break;
						}
					}
				} else {
					// segment matched - remember the multi-wildcard of the parent as best match so far
					ok = true;
					// The parent's "*" is kept as the fallback, and index marks where its key will
					// end.
					result = nodeP.traverse(MULTI_WILDCHAR);
					// check for multi wildcard
					if (result != null) {
						bestMatchIndex = index;
						bestMatchNode = result;
					}
					nodeP = node;
					index = i;
				}
				hash = 0;
			} else if (i == len - 1) {
				// match the value level
				hash = hash * range + path.charAt(i);
				index = i;
				node = node.traverse(hash);
				if (node == null) {
					// check if single wildcard
					node = nodeP.traverse(SINGLE_WILDCHAR);
					if (node != null) {
						// single wildcard matches - move on
						nodeP = node;
						index = i;

					} else {
						// not single wildcard - no match
						ok = false;
					}
				}
			} else {
				hash = hash * range + path.charAt(i);
			}
		}

		// exact match?
		result = null;
		if (ok) {
			// now match the rest of the argument
			Object o = node.getTarget();
			if (o != null) {
				return new MatchResult(o, true, path);
			}
			// match multi-wildcards
			result = node.traverse(MULTI_WILDCHAR);
			if (result != null) {
				o = result.getTarget();
				if (o != null) {
					return new MatchResult(o, true, path + "/*");
				}
			}

		}
		result = nodeP.traverse(MULTI_WILDCHAR);
		// check for multi wildcard
		if (result != null) {
			bestMatchNode = result;
			bestMatchIndex = index;
		}

		if ((bestMatchNode != null) && (bestMatchNode != this.defaultNode)) {
			return new MatchResult(bestMatchNode.getTarget(), false, path.substring(0, bestMatchIndex));
		} else if (bestMatchNode != null) {
			// we have no match, but we do have default match as a wildcard
			return new MatchResult(bestMatchNode.getTarget(), false, "/*");
		}

		// found nothing matching
		return new MatchResult(null, false, null);
	}

	/**
	 * @param path
	 *            to match
	 * @return all the matching objects.
	 */
	public List matchAll(String path) {
		// Unlike match, this collects every hit, in this order: the extension target, then the "*"
		// target of each parent passed on an exact segment match, then the exact or final wildcard
		// target.
		ClauseNode node = this.root;
		ClauseNode nodeP = this.root;
		ClauseNode result = null;
		boolean ok = true;
		List list = new ArrayList();
		Object ext = null;

		// The extension is the text after the last dot anywhere in the path, so "/v1.2/x" looks up
		// "2/x".
		int ePos = path.lastIndexOf(".");
		if (ePos != -1) {
			ext = extensions.get(path.substring(ePos + 1));
			if (ext != null) {
				list.add(ext);
			}
		}

		int hash = 0;
		int len = path.length();
		// start at 1 => skip first '/'
		for (int i = 1; i < len; i++) {
			char c = path.charAt(i);
			if (c == '/') {
				// match the root level
				node = node.traverse(hash);
				if (node == null) {
					// check if single wildcard
					node = nodeP.traverse(SINGLE_WILDCHAR);
					if (node != null) {
						// single wildcard matches - move on
						nodeP = node;
					} else {
						// not single wildcard - check if multi-wildcard
						node = nodeP.traverse(MULTI_WILDCHAR);
						if (node == null) {
							// no multi-wildcard - totally unmatched
							ok = false;
							break;
						}
					}
				} else {
					result = nodeP.traverse(MULTI_WILDCHAR);
					// check for multi wildcard
					if (result != null) {
						if (result.getTarget() != null) {
							list.add(result.getTarget());
						}
						nodeP = result;
					}
					nodeP = node;
				}
				hash = 0;
			} else if (i == len - 1) {
				// match the value level
				hash = hash * range + path.charAt(i);
				node = node.traverse(hash);
				if (node == null) {
					// check if single wildcard
					node = nodeP.traverse(SINGLE_WILDCHAR);
					if (node != null) {
						// single wildcard matches - move on
						nodeP = node;

					} else {
						// not single wildcard - no match
						ok = false;
					}
				}
			} else {
				hash = hash * range + path.charAt(i);
			}
		}

		// exact match?
		result = null;
		if (ok) {
			// now match the rest of the argument
			Object o = node.getTarget();
			if (o != null) {
				list.add(o);
				return list;
			}
			// match multi-wildcards
			result = node.traverse(MULTI_WILDCHAR);
			if (result != null) {
				o = result.getTarget();
				if (o != null) {
					list.add(o);
					return list;
				}
			}

		}
		result = nodeP.traverse(MULTI_WILDCHAR);
		// check for multi wildcard
		if (result != null && result.getTarget() != null) {
			list.add(result.getTarget());
		}

		return list;
	}

	/**
	 * removes the target from the structures
	 * 
	 * @param path
	 *            path
	 */
	public void remove(String path) {
		// For a path starting with "*", the extension key is the text after the first dot. The
		// path is then passed to the tree as well.
		if (path.startsWith("*")) {
			int ePos = path.indexOf('.');
			if (ePos != -1) {
				// extensions are stored without the leading "*."
				extensions.remove(path.substring(ePos + 1));
			}
		}
		root.remove(path);
	}

	/**
	 * replaces the existing target with the new object.
	 * 
	 * @param path
	 *            path
	 * @param newTarget
	 *            new target
	 * @return this function will return the existing target object that is being replaced
	 * @throws Exception
	 *             if no target exists at the path
	 */
	public Object replace(String path, Object newTarget) throws Exception {
		// Only exact segment matches count here; wildcards are not followed. If the tree walk
		// succeeds but the node has no target, this throws even when the extension map holds the
		// key. The extension map is tried only when the walk fails, keyed by the text after the
		// last dot, so "*.css" replaces the "css" entry.
		ClauseNode node = root;
		ClauseNode nodeP = root;
		ClauseNode result = null;
		boolean ok = true;

		int hash = 0;
		int len = path.length();
		// start at 1 => skip first '/'
		for (int i = 1; i < len; i++) {
			char c = path.charAt(i);
			if (c == '/') {
				// match the root level
				node = node.traverse(hash);
				if (node == null) {
					ok = false;
					break;

				} else {
					result = nodeP.traverse(MULTI_WILDCHAR);
					// check for multi wildcard
					if (result != null) {
						nodeP = result;
					}
					nodeP = node;
				}
				hash = 0;
			} else if (i == len - 1) {
				// match the value level
				hash = hash * range + path.charAt(i);
				node = node.traverse(hash);
				if (node == null) {
					ok = false;

				}
			} else {
				hash = hash * range + path.charAt(i);
			}
		}

		// exact match?
		result = null;
		if (ok) {
			// now replace the existing object at the node
			Object o = node.getTarget();
			if (o != null) {
				node.setTarget(newTarget);
				return o;
			} else {
				throw new Exception("No target to replace at given node");
			}
		} else {
			// not found in tree, could be extension type
			int ePos = path.lastIndexOf(".");
			if (ePos != -1) {
				Object extObject = extensions.get(path.substring(ePos + 1));
				if (extObject != null) {
					extensions.put(path.substring(ePos + 1), newTarget);
					return extObject;
				}
			}

		}

		// found nothing matching
		throw new Exception("No exact matching path found to replace");
	}

	/**
	 * checks if exact path match
	 * 
	 * @param path
	 *            path
	 * @return a boolean of true or false
	 */
	public boolean exists(String path) {
		// This returns true once every segment has a node that holds a target. The extension
		// fallback looks up a "*.ext" path without the "*.", as put stores it.
		ClauseNode node = root;
		ClauseNode nodeP = root;
		ClauseNode result = null;
		boolean ok = true;

		int hash = 0;
		int len = path.length();
		// start at 1 => skip first '/'
		for (int i = 1; i < len; i++) {
			char c = path.charAt(i);
			if (c == '/') {
				// match the root level
				node = node.traverse(hash);
				if (node == null) {
					ok = false;
					break;
				} else {
					result = nodeP.traverse(MULTI_WILDCHAR);
					// check for multi wildcard
					if (result != null) {
						nodeP = result;
					}
					nodeP = node;
				}
				hash = 0;
			} else if (i == len - 1) {
				// match the value level
				hash = hash * range + path.charAt(i);
				node = node.traverse(hash);
				if (node == null) {
					ok = false;
				}
			} else {
				hash = hash * range + path.charAt(i);
			}
		}

		// exact match?
		result = null;
		if (ok && node.getTarget() != null) {
			return true;
		} else {
			// not found in tree, could be extension type
			if (extensions.get(path.startsWith("*.") ? path.substring(2) : path) != null) {
				return true;
			}

		}

		return false;
	}

}

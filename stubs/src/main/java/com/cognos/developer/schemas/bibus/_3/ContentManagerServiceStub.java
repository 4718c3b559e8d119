/*
 * Stand-in for the reporting server SDK's content manager service: the server's content store,
 * kept in this JVM. An object added under a parent is stored at <parent>/<type>[@name='<name>'],
 * quotes in the name doubled; the roots /content, /adminFolder and /configuration exist. Logon
 * opens a session, and every other call of the services needs its session header.
 */
package com.cognos.developer.schemas.bibus._3;

import com.cognos.org.apache.axis.AxisFault;
import com.cognos.org.apache.axis.client.Stub;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

public class ContentManagerServiceStub extends Stub {

    private static final TreeMap<String, BaseClass> STORE = new TreeMap<String, BaseClass>();
    private static final Set<String> SESSIONS = new HashSet<String>();
    static {
        for (String root : new String[] { "/content", "/adminFolder", "/configuration" }) {
            put(root, new BaseClass());
        }
    }

    public ContentManagerServiceStub(URL endpoint) {
        super(endpoint);
    }

    /** Opens a session; the stand-in signs in every user and returns the session's header. */
    public synchronized void logon(String namespace, String userName, String password) {
        String session = UUID.randomUUID().toString();
        synchronized (SESSIONS) {
            SESSIONS.add(session);
        }
        setResponseHeader(session);
    }

    public void logoff() throws AxisFault {
        checkSession(getHeader());
        synchronized (SESSIONS) {
            SESSIONS.remove(getHeader());
        }
        setResponseHeader(null);
    }

    /** The object at the search path, if there is one. */
    public BaseClass[] query(SearchPathMultipleObject path) throws AxisFault {
        checkSession(getHeader());
        BaseClass object = get(path.get_value());
        return object == null ? new BaseClass[0] : new BaseClass[] { object };
    }

    public BaseClass[] add(SearchPathSingleObject parent, BaseClass[] objects, AddOptions options) throws AxisFault {
        checkSession(getHeader());
        if (get(parent.get_value()) == null) {
            throw new AxisFault("No object at " + parent.get_value());
        }
        for (BaseClass object : objects) {
            String path = child(parent.get_value(), object, object.getDefaultName().getValue());
            if (get(path) != null && options.getUpdateAction() != UpdateActionEnum.replace) {
                throw new AxisFault("An object already exists at " + path);
            }
            put(path, object);
        }
        return objects;
    }

    /** Stores the objects at their search paths; one whose name changed moves, with its children, to its new path (one without a name, such as a package's model, stays). */
    public BaseClass[] update(BaseClass[] objects, UpdateOptions options) throws AxisFault {
        checkSession(getHeader());
        for (BaseClass object : objects) {
            String path = object.getSearchPath().getValue();
            if (get(path) == null) {
                throw new AxisFault("No object at " + path);
            }
            String moved = object.getDefaultName() == null ? path
                    : child(path.substring(0, path.lastIndexOf('/')), object, object.getDefaultName().getValue());
            synchronized (STORE) {
                for (String key : new ArrayList<String>(STORE.subMap(path, path + "\uffff").keySet())) {
                    if (key.equals(path) || key.startsWith(path + "/")) {
                        put(moved + key.substring(path.length()), STORE.remove(key));
                    }
                }
            }
            put(moved, object);
        }
        return objects;
    }

    public int delete(BaseClass[] objects, DeleteOptions options) throws AxisFault {
        checkSession(getHeader());
        int deleted = 0;
        for (BaseClass object : objects) {
            String path = object.getSearchPath().getValue();
            synchronized (STORE) {
                if (!STORE.containsKey(path)) {
                    throw new AxisFault("No object at " + path);
                }
                List<String> keys = new ArrayList<String>();
                for (String key : STORE.subMap(path, path + "\uffff").keySet()) {
                    if (key.equals(path) || key.startsWith(path + "/")) {
                        keys.add(key);
                    }
                }
                if (keys.size() > 1 && !options.isRecursive()) {
                    throw new AxisFault("The object at " + path + " has children");
                }
                for (String key : keys) {
                    STORE.remove(key);
                }
                deleted += keys.size();
            }
        }
        return deleted;
    }

    static void checkSession(String header) throws AxisFault {
        synchronized (SESSIONS) {
            if (header == null || !SESSIONS.contains(header)) {
                throw new AxisFault("The session is not logged on");
            }
        }
    }

    /** <parent>/<type>[@name='<name>']: the type is the object's class name, lower case first, without a leading underscore. */
    static String child(String parent, BaseClass object, String name) {
        String type = object.getClass().getSimpleName().replaceFirst("^_", "");
        return parent + "/" + Character.toLowerCase(type.charAt(0)) + type.substring(1) + "[@name='" + name.replace("'", "''") + "']";
    }

    static BaseClass get(String path) {
        synchronized (STORE) {
            return STORE.get(path);
        }
    }

    /** Stores the object at the path, which becomes its search path. */
    static void put(String path, BaseClass object) {
        StringProp searchPath = new StringProp();
        searchPath.setValue(path);
        object.setSearchPath(searchPath);
        synchronized (STORE) {
            STORE.put(path, object);
        }
    }
}

/*
 * Stand-in for the application server's naming service: one in-memory JNDI name space shared by
 * the whole server. A name is first looked up in the name space of the application whose class
 * loader (or a child of it) is the thread's context class loader; a name under java:comp/env/ then
 * falls back to the same name without that prefix, as the server's resource references resolve to
 * the global names the launcher binds. A name qualified with this server's place in the cell
 * (cell/nodes/<node>/servers/<server>/...) is the same name without that qualification.
 */
package com.ibm.ws.launcher;

import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;

import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.naming.Binding;
import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.InitialContextFactory;

public class MemoryContext implements Context, InitialContextFactory {

    static final Map<String, Object> BINDINGS = new ConcurrentHashMap<String, Object>();
    /** Each application's own java:comp/env names, keyed by the application's class loader. */
    static final Map<ClassLoader, Map<String, Object>> ENVIRONMENTS = new ConcurrentHashMap<ClassLoader, Map<String, Object>>();
    private static final String ENV_PREFIX = "java:comp/env/";

    private final Hashtable<Object, Object> environment = new Hashtable<Object, Object>();

    public Context getInitialContext(Hashtable<?, ?> env) {
        MemoryContext context = new MemoryContext();
        if (env != null) {
            context.environment.putAll(env);
        }
        return context;
    }

    /** Binds a java:comp/env name in the name space of the application with that class loader. */
    static void bindEnvironment(ClassLoader application, String name, Object obj) {
        ENVIRONMENTS.computeIfAbsent(application, l -> new ConcurrentHashMap<String, Object>()).put(name, obj);
    }

    public Object lookup(String name) throws NamingException {
        Object value = null;
        for (ClassLoader l = Thread.currentThread().getContextClassLoader(); value == null && l != null; l = l.getParent()) {
            Map<String, Object> environment = ENVIRONMENTS.get(l);
            value = environment == null ? null : environment.get(name);
        }
        if (value == null) {
            value = BINDINGS.get(name);
        }
        if (value == null && name.startsWith(ENV_PREFIX)) {
            value = BINDINGS.get(name.substring(ENV_PREFIX.length()));
        }
        // a name qualified with this server's place in the cell is a name of the server's own name space
        AdminService admin = AdminServiceFactory.getAdminService();
        String server = "cell/nodes/" + admin.getNodeName() + "/servers/" + admin.getProcessName() + "/";
        if (value == null && name.startsWith(server)) {
            value = BINDINGS.get(name.substring(server.length()));
        }
        if (value == null) {
            throw new NameNotFoundException(name);
        }
        return value;
    }

    public Object lookup(Name name) throws NamingException {
        return lookup(name.toString());
    }

    public void bind(String name, Object obj) throws NamingException {
        if (BINDINGS.putIfAbsent(name, obj) != null) {
            throw new NameAlreadyBoundException(name);
        }
    }

    public void bind(Name name, Object obj) throws NamingException {
        bind(name.toString(), obj);
    }

    public void rebind(String name, Object obj) {
        BINDINGS.put(name, obj);
    }

    public void rebind(Name name, Object obj) {
        rebind(name.toString(), obj);
    }

    public void unbind(String name) {
        BINDINGS.remove(name);
    }

    public void unbind(Name name) {
        unbind(name.toString());
    }

    public void rename(String oldName, String newName) throws NamingException {
        bind(newName, lookup(oldName));
        unbind(oldName);
    }

    public void rename(Name oldName, Name newName) throws NamingException {
        rename(oldName.toString(), newName.toString());
    }

    public NamingEnumeration<NameClassPair> list(String name) throws NamingException {
        throw new OperationNotSupportedException("list");
    }

    public NamingEnumeration<NameClassPair> list(Name name) throws NamingException {
        throw new OperationNotSupportedException("list");
    }

    public NamingEnumeration<Binding> listBindings(String name) throws NamingException {
        throw new OperationNotSupportedException("listBindings");
    }

    public NamingEnumeration<Binding> listBindings(Name name) throws NamingException {
        throw new OperationNotSupportedException("listBindings");
    }

    public void destroySubcontext(String name) {
    }

    public void destroySubcontext(Name name) {
    }

    public Context createSubcontext(String name) {
        return this;
    }

    public Context createSubcontext(Name name) {
        return this;
    }

    public Object lookupLink(String name) throws NamingException {
        return lookup(name);
    }

    public Object lookupLink(Name name) throws NamingException {
        return lookup(name);
    }

    public NameParser getNameParser(String name) {
        return CompositeName::new;
    }

    public NameParser getNameParser(Name name) {
        return CompositeName::new;
    }

    public Name composeName(Name name, Name prefix) throws NamingException {
        return ((Name) prefix.clone()).addAll(name);
    }

    public String composeName(String name, String prefix) {
        return prefix.isEmpty() ? name : prefix + "/" + name;
    }

    public Object addToEnvironment(String propName, Object propVal) {
        return environment.put(propName, propVal);
    }

    public Object removeFromEnvironment(String propName) {
        return environment.remove(propName);
    }

    public Hashtable<?, ?> getEnvironment() {
        return environment;
    }

    public void close() {
    }

    public String getNameInNamespace() {
        return "";
    }
}

/*
 * Stand-in for the application server's container-managed persistence of entity beans: the local
 * home of a CMP entity bean, bound by the launcher in a model application's java:comp/env. The
 * bean's CMP accessors (abstract, or the placeholders a generated bean writes for its mapped fields)
 * are implemented by a subclass compiled when the home is made (the field values kept in a map); the fields are persisted in the table the bean is deployed to, one
 * column per CMP field, the first field being the primary key. create runs the bean's ejbCreate,
 * inserts the row and runs ejbPostCreate; findByPrimaryKey loads the row (ObjectNotFoundException
 * when there is none); another finder loads the rows its deployed WHERE clause selects, its
 * arguments bound as the clause's parameters; each call on the local interface runs the bean method
 * and stores the row again. The bean's entity context gives its primary key (in the key class that
 * findByPrimaryKey takes, where that class holds the key field), local object and home.
 * Calls pass by reference.
 */
package com.ibm.ws.launcher;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.ejb.EJBLocalObject;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.sql.DataSource;
import javax.tools.ToolProvider;

public class EntityBeanHome implements InvocationHandler {

    private final Class<?> beanClass;
    private final DataSource db;
    private final String table;
    private final String[] fields;
    private final String[] columns;
    private final Map<String, String> finders;
    private Class<?> localInterface;
    /** The key class's field that holds the key field's value, where the home's findByPrimaryKey takes a key class. */
    private java.lang.reflect.Field keyField;
    private Object home;

    private EntityBeanHome(Class<?> beanClass, DataSource db, String table, String[] fields, String[] columns, Map<String, String> finders) {
        this.beanClass = beanClass;
        this.db = db;
        this.table = table;
        this.fields = fields;
        this.columns = columns;
        this.finders = finders;
    }

    /**
     * The home of the abstract bean, persisted in table: mapping lists field:COLUMN pairs, the key first; finders gives
     * the WHERE clause of each finder other than findByPrimaryKey.
     */
    static Object newHome(Class<?> homeInterface, Class<?> abstractBean, DataSource db, String table, String[] mapping,
            Map<String, String> finders) throws Exception {
        String[] fields = new String[mapping.length];
        String[] columns = new String[mapping.length];
        for (int i = 0; i < mapping.length; i++) {
            fields[i] = mapping[i].split(":")[0];
            columns[i] = mapping[i].split(":")[1];
        }
        EntityBeanHome handler = new EntityBeanHome(concreteBean(abstractBean, List.of(fields)), db, table, fields, columns, finders);
        for (Method m : homeInterface.getMethods()) {
            if (m.getName().equals("findByPrimaryKey")) {
                handler.localInterface = m.getReturnType();
                handler.keyField = List.of(m.getParameterTypes()[0].getFields()).stream().filter(f -> f.getName().equals(fields[0])).findFirst().orElse(null);
            }
        }
        handler.home = Proxy.newProxyInstance(homeInterface.getClassLoader(), new Class<?>[] { homeInterface }, handler);
        return handler.home;
    }

    /**
     * Compiles the subclass that keeps the bean's CMP fields in its public map cmp: its abstract accessors, and the
     * accessors of the mapped fields that the bean writes as placeholders; a primitive field starts at its default.
     */
    private static Class<?> concreteBean(Class<?> bean, List<String> mapped) throws Exception {
        String name = "CMP_" + bean.getSimpleName();
        StringBuilder src = new StringBuilder("public class " + name + " extends " + bean.getCanonicalName()
                + " {\n  public final java.util.Map<String, Object> cmp = new java.util.HashMap<String, Object>();\n");
        for (Method m : bean.getMethods()) {
            String field = m.getName().length() > 3 ? Character.toLowerCase(m.getName().charAt(3)) + m.getName().substring(4) : "";
            if ((Modifier.isAbstract(m.getModifiers()) || mapped.contains(field)) && m.getName().startsWith("get") && m.getParameterCount() == 0) {
                String type = m.getReturnType().getCanonicalName();
                if (m.getReturnType().isPrimitive()) {
                    src.append("  { cmp.put(\"" + field + "\", java.lang.reflect.Array.get(new " + type + "[1], 0)); }\n");
                }
                src.append("  public " + type + " " + m.getName() + "() { return (" + type + ") cmp.get(\"" + field + "\"); }\n");
                src.append("  public void s" + m.getName().substring(1) + "(" + type + " v) { cmp.put(\"" + field + "\", v); }\n");
            }
        }
        Path dir = Files.createTempDirectory("cmp");
        Path file = Files.writeString(dir.resolve(name + ".java"), src.append("}\n"));
        StringBuilder cp = new StringBuilder(System.getProperty("java.class.path"));
        for (ClassLoader l = bean.getClassLoader(); l != null; l = l.getParent()) {
            for (URL url : l instanceof URLClassLoader ? ((URLClassLoader) l).getURLs() : new URL[0]) {
                cp.append(File.pathSeparator).append(new File(url.toURI()));
            }
        }
        if (ToolProvider.getSystemJavaCompiler().run(null, null, null, "-nowarn", "-cp", cp.toString(), "-d", dir.toString(), file.toString()) != 0) {
            throw new IllegalStateException("CMP subclass of " + bean.getName() + " not compiled");
        }
        return new URLClassLoader(new URL[] { dir.toUri().toURL() }, bean.getClassLoader()).loadClass(name);
    }

    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            return method.getName().equals("equals") ? proxy == args[0]
                    : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : String.valueOf(home);
        }
        if (method.getName().startsWith("create")) {
            Object bean = newBean();
            String suffix = method.getName().substring(6);
            call(bean, beanClass.getMethod("ejbCreate" + suffix, method.getParameterTypes()), args);
            try (Connection c = db.getConnection();
                    PreparedStatement st = c.prepareStatement("INSERT INTO " + table + " (" + String.join(", ", columns)
                            + ") VALUES (" + "?, ".repeat(columns.length - 1) + "?)")) {
                bind(st, cmp(bean), 0);
                st.executeUpdate();
            }
            call(bean, beanClass.getMethod("ejbPostCreate" + suffix, method.getParameterTypes()), args);
            return local(bean);
        }
        String where = method.getName().equals("findByPrimaryKey") ? columns[0] + " = ?" : finders.get(method.getName());
        if (where == null) {
            throw new FinderException(method.getName() + " is not supported by the home of " + beanClass.getSuperclass().getName());
        }
        List<Object> found = new ArrayList<Object>();
        try (Connection c = db.getConnection();
                PreparedStatement st = c.prepareStatement("SELECT " + String.join(", ", columns) + " FROM " + table + " WHERE " + where)) {
            for (int i = 0; i < args.length; i++) {
                st.setObject(i + 1, keyField != null && keyField.getDeclaringClass().isInstance(args[i]) ? keyField.get(args[i]) : args[i]);
            }
            try (ResultSet rs = st.executeQuery()) {
                while (rs.next()) {
                    Object bean = newBean();
                    for (int i = 0; i < fields.length; i++) {
                        Object value = rs.getObject(i + 1);
                        Class<?> type = beanClass.getMethod("get" + Character.toUpperCase(fields[i].charAt(0)) + fields[i].substring(1)).getReturnType();
                        cmp(bean).put(fields[i], value instanceof Number && (type == Boolean.class || type == boolean.class) ? ((Number) value).intValue() != 0 : value);
                    }
                    ((EntityBean) bean).ejbLoad();
                    found.add(local(bean));
                }
            }
        }
        if (Collection.class.isAssignableFrom(method.getReturnType())) {
            return found;
        }
        if (found.isEmpty()) {
            throw new ObjectNotFoundException(table + " has no row " + args[0]);
        }
        return found.get(0);
    }

    /** A new bean instance with its entity context. */
    private Object newBean() throws Exception {
        Object bean = beanClass.getDeclaredConstructor().newInstance();
        ((EntityBean) bean).setEntityContext((EntityContext) Proxy.newProxyInstance(EntityContext.class.getClassLoader(),
                new Class<?>[] { EntityContext.class }, (context, contextMethod, contextArgs) -> {
                    switch (contextMethod.getName()) {
                    case "getPrimaryKey":
                        return key(bean);
                    case "getEJBLocalObject":
                        return local(bean);
                    case "getEJBLocalHome":
                        return home;
                    default:
                        throw new UnsupportedOperationException(contextMethod.getName());
                    }
                }));
        return bean;
    }

    /** The bean's local object: each business call runs the bean method, then stores the row. */
    private Object local(Object bean) {
        return Proxy.newProxyInstance(localInterface.getClassLoader(), new Class<?>[] { localInterface },
                (local, localMethod, localArgs) -> {
                    if (localMethod.getDeclaringClass() == Object.class) {
                        return localMethod.getName().equals("equals") ? local == localArgs[0]
                                : localMethod.getName().equals("hashCode") ? System.identityHashCode(local) : table + cmp(bean).get(fields[0]);
                    }
                    if (localMethod.getDeclaringClass() == EJBLocalObject.class) {
                        switch (localMethod.getName()) {
                        case "getEJBLocalHome":
                            return home;
                        case "getPrimaryKey":
                            return key(bean);
                        case "isIdentical":
                            return localArgs[0] instanceof EJBLocalObject && key(bean).equals(((EJBLocalObject) localArgs[0]).getPrimaryKey());
                        default:
                            throw new UnsupportedOperationException(localMethod.getName());
                        }
                    }
                    Object result = call(bean, beanClass.getMethod(localMethod.getName(), localMethod.getParameterTypes()), localArgs);
                    ((EntityBean) bean).ejbStore();
                    store(bean);
                    return result;
                });
    }

    /** The bean's primary key: the key field's value, in the key class where the home takes one. */
    private Object key(Object bean) throws Exception {
        if (keyField == null) {
            return cmp(bean).get(fields[0]);
        }
        Object key = keyField.getDeclaringClass().getDeclaredConstructor().newInstance();
        keyField.set(key, cmp(bean).get(fields[0]));
        return key;
    }

    private void store(Object bean) throws Exception {
        StringBuilder sql = new StringBuilder("UPDATE " + table + " SET ");
        for (int i = 1; i < columns.length; i++) {
            sql.append(i > 1 ? ", " : "").append(columns[i]).append(" = ?");
        }
        try (Connection c = db.getConnection(); PreparedStatement st = c.prepareStatement(sql + " WHERE " + columns[0] + " = ?")) {
            bind(st, cmp(bean), 1);
            st.setObject(columns.length, cmp(bean).get(fields[0]));
            st.executeUpdate();
        }
    }

    /** Binds the fields from the first one given, Boolean values as 1 or 0. */
    private void bind(PreparedStatement st, Map<String, Object> values, int first) throws Exception {
        for (int i = first; i < fields.length; i++) {
            Object value = values.get(fields[i]);
            st.setObject(i - first + 1, value instanceof Boolean ? ((Boolean) value) ? 1 : 0 : value);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cmp(Object bean) throws Exception {
        return (Map<String, Object>) bean.getClass().getField("cmp").get(bean);
    }

    private static Object call(Object bean, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(bean, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}

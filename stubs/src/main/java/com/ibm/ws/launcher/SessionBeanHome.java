/*
 * Stand-in for the application server's EJB container: the home of a session bean, bound in JNDI by
 * the launcher. Each create call makes a new bean instance, calls its setSessionContext (a context
 * whose rollback-only mark is the caller's: the thread's transaction where one is active, else a mark
 * the bean's own getRollbackOnly reads until its next call) and its matching ejbCreate method, and returns the remote or local interface that the
 * home's create method declares. A call on that interface runs the bean method with the same name
 * and parameter types, in a container-managed transaction of the launcher's transaction service (the caller's, or one
 * begun for the call and rolled back when the bean marked it rollback-only; a bean whose transaction attribute is
 * RequiresNew runs each call in one of its own, the caller's suspended until it ends). Through a remote home, arguments and results pass by value (serialized), as
 * over a remote call, and a runtime failure of the bean reaches the caller as a RemoteException;
 * through a local home (EJBLocalHome) they pass by reference and failures reach the caller as they are.
 */
package com.ibm.ws.launcher;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.util.Arrays;

import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.EJBObject;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.transaction.Status;
import javax.transaction.UserTransaction;

public class SessionBeanHome implements InvocationHandler {

    private final Class<?> beanClass;
    private final boolean local;
    private final boolean requiresNew;
    private Object home;

    private SessionBeanHome(Class<?> beanClass, boolean local, boolean requiresNew) {
        this.beanClass = beanClass;
        this.local = local;
        this.requiresNew = requiresNew;
    }

    /** Makes the home of the bean class, implementing the given (remote or local) home interface. */
    public static Object newHome(Class<?> homeInterface, Class<?> beanClass) {
        return newHome(homeInterface, beanClass, "Required");
    }

    /** The home of a bean with the container transaction attribute of its deployment descriptor (Required, RequiresNew). */
    public static Object newHome(Class<?> homeInterface, Class<?> beanClass, String transactionAttribute) {
        SessionBeanHome handler = new SessionBeanHome(beanClass, EJBLocalHome.class.isAssignableFrom(homeInterface),
                "RequiresNew".equals(transactionAttribute));
        handler.home = Proxy.newProxyInstance(homeInterface.getClassLoader(), new Class<?>[] { homeInterface }, handler);
        return handler.home;
    }

    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            return objectMethod(proxy, method, args);
        }
        if (!method.getName().startsWith("create")) {
            throw new RemoteException(method.getName() + " is not supported by the home of " + beanClass.getName());
        }
        Object bean = beanClass.getDeclaredConstructor().newInstance();
        boolean[] rollbackOnly = new boolean[1];
        if (bean instanceof SessionBean) {
            ((SessionBean) bean).setSessionContext(context(rollbackOnly));
        }
        call(bean, beanClass.getMethod("ejb" + Character.toUpperCase(method.getName().charAt(0))
                + method.getName().substring(1), method.getParameterTypes()), args);
        return Proxy.newProxyInstance(method.getReturnType().getClassLoader(), new Class<?>[] { method.getReturnType() },
                (remote, remoteMethod, remoteArgs) -> {
                    if (remoteMethod.getDeclaringClass() == Object.class) {
                        return objectMethod(remote, remoteMethod, remoteArgs);
                    }
                    if (remoteMethod.getDeclaringClass() == EJBObject.class || remoteMethod.getDeclaringClass() == EJBLocalObject.class) {
                        switch (remoteMethod.getName()) {
                        case "getEJBHome":
                        case "getEJBLocalHome":
                            return home;
                        case "isIdentical":
                            return remote == remoteArgs[0];
                        case "remove":
                            ((SessionBean) bean).ejbRemove();
                            return null;
                        default:
                            throw new RemoteException(remoteMethod.getName() + " is not supported.");
                        }
                    }
                    Method beanMethod = beanClass.getMethod(remoteMethod.getName(), remoteMethod.getParameterTypes());
                    rollbackOnly[0] = false;
                    UserTransaction transaction = new LocalUserTransaction();
                    Object suspended = requiresNew ? LocalUserTransaction.suspend() : null;
                    boolean begun = transaction.getStatus() == Status.STATUS_NO_TRANSACTION;
                    if (begun) {
                        transaction.begin();
                    }
                    boolean failed = true;
                    try {
                        Object result = businessCall(bean, beanMethod, remoteArgs);
                        failed = false;
                        return result;
                    } catch (RuntimeException | Error | RemoteException e) {
                        throw e;
                    } catch (Throwable e) {
                        failed = false; // an application exception: the transaction ends as the bean marked it
                        throw e;
                    } finally {
                        try {
                            if (begun) {
                                if (failed || transaction.getStatus() == Status.STATUS_MARKED_ROLLBACK) {
                                    transaction.rollback();
                                } else {
                                    transaction.commit();
                                }
                            }
                        } finally {
                            LocalUserTransaction.resume(suspended);
                        }
                    }
                });
    }

    /**
     * A business method of the bean, in the caller's transaction or, where the caller has none, in one the container
     * begins for the call and ends after it: rolled back when the bean marked it rollback-only or failed with a
     * runtime error, else committed (the program's session beans are container-managed).
     */
    private Object businessCall(Object bean, Method beanMethod, Object[] remoteArgs) throws Throwable {
        if (local) {
            try {
                return beanMethod.invoke(bean, remoteArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
        Object[] values = remoteArgs == null ? null : Arrays.copyOf(remoteArgs, remoteArgs.length);
        for (int i = 0; values != null && i < values.length; i++) {
            values[i] = copy(values[i]);
        }
        return copy(call(bean, beanMethod, values));
    }

    /** The bean's session context: its home, the transaction service and the rollback-only mark of the bean's call. */
    private SessionContext context(boolean[] rollbackOnly) {
        UserTransaction transaction = new LocalUserTransaction();
        return (SessionContext) Proxy.newProxyInstance(SessionContext.class.getClassLoader(), new Class<?>[] { SessionContext.class },
                (context, method, args) -> {
                    switch (method.getName()) {
                    case "setRollbackOnly":
                        rollbackOnly[0] = true;
                        if (transaction.getStatus() != Status.STATUS_NO_TRANSACTION) {
                            transaction.setRollbackOnly();
                        }
                        return null;
                    case "getRollbackOnly":
                        return rollbackOnly[0] || transaction.getStatus() == Status.STATUS_MARKED_ROLLBACK;
                    case "getUserTransaction":
                        return transaction;
                    case "getEJBHome":
                    case "getEJBLocalHome":
                        return home;
                    default:
                        throw new IllegalStateException(method.getName() + " is not supported by this container");
                    }
                });
    }

    private static Object call(Object bean, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(bean, args);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException || e.getCause() instanceof Error) {
                throw new RemoteException("Failure in " + method, e.getCause());
            }
            throw e.getCause();
        }
    }

    private static Object objectMethod(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
        case "equals":
            return proxy == args[0];
        case "hashCode":
            return System.identityHashCode(proxy);
        default:
            return proxy.getClass().getInterfaces()[0].getName() + '@' + Integer.toHexString(System.identityHashCode(proxy));
        }
    }

    /** Copies a value through serialization, as a remote call passes it. */
    private static Object copy(Object value) throws Exception {
        if (!(value instanceof Serializable)) {
            return value;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            return in.readObject();
        }
    }
}

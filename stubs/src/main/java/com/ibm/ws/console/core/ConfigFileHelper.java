/*
 * Stand-in for the admin console's configuration file helper. Context ids are context URIs with
 * ':' in place of '/', e.g. "cells:c1:nodes:n1" for "cells/c1/nodes/n1"; an href is
 * "<document>#<object id>".
 */
package com.ibm.ws.console.core;

import com.ibm.ws.console.core.bean.UserPreferenceBean;
import com.ibm.ws.sm.workspace.WorkSpace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.beanutils.PropertyUtils;

import org.apache.struts.util.MessageResources;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.XMLResource;

public class ConfigFileHelper {

    public static String decodeContextUri(String contextId) {
        return contextId == null ? null : contextId.replace(':', '/');
    }

    public static String encodeContextUri(String contextUri) {
        return contextUri == null ? null : contextUri.replace('/', ':');
    }

    /** The stand-in workspace has one user, so nothing changes under it and nothing is refreshed. */
    public static void checkForAutoRefreshWorkSpace(UserPreferenceBean preferences, WorkSpace workSpace, MessageResources messages,
            HttpServletRequest request) {
    }

    public static String getXmiId(EObject object) {
        Resource resource = object.eResource();
        return resource instanceof XMLResource ? ((XMLResource) resource).getID(object) : null;
    }

    public static String makeHref(EObject object) {
        Resource resource = object.eResource();
        return resource.getURI() + "#" + resource.getURIFragment(object);
    }

    /** Splits an href into its document and its object id. */
    public static String[] parseResourceUri(String href) {
        int index = href.indexOf('#');
        return index < 0 ? new String[] { href, null } : new String[] { href.substring(0, index), href.substring(index + 1) };
    }

    /** Remembers a form kept in the session under the key, so that it is dropped with the console session's forms. */
    public static void addFormBeanKey(HttpSession session, String key) {
        List keys = (List) session.getAttribute("formBeanKeys");
        if (keys == null) {
            keys = new ArrayList();
            session.setAttribute("formBeanKeys", keys);
        }
        if (!keys.contains(key)) {
            keys.add(key);
        }
    }

    /** A console request is valid while it belongs to a session. */
    public static boolean isSessionValid(HttpServletRequest request) {
        return request.getSession(false) != null;
    }

    /** The forward a panel takes when its session has ended. */
    public static String getSessionInvalidMappingName() {
        return "invalidsession";
    }

    /** The object not yet saved that the href names. */
    public static EObject getTemporaryObject(String href) {
        return new ResourceSetImpl().getEObject(URI.createURI(href), true);
    }

    /** The rows whose property named by the field matches the pattern, where '*' stands for any text. */
    public static List search(List rows, String field, String pattern) {
        Pattern regex = Pattern.compile(("\\Q" + (pattern == null ? "*" : pattern) + "\\E").replace("*", "\\E.*\\Q"), Pattern.CASE_INSENSITIVE);
        List found = new ArrayList();
        for (Iterator it = rows.iterator(); it.hasNext();) {
            Object row = it.next();
            if (regex.matcher(String.valueOf(property(row, field))).matches()) {
                found.add(row);
            }
        }
        return found;
    }

    /** The rows ordered by the named property, ascending for "ASC", else descending. */
    public static List sort(List rows, final String column, String order) {
        List sorted = new ArrayList(rows);
        Comparator byColumn = new Comparator() {
            public int compare(Object a, Object b) {
                return String.valueOf(property(a, column)).compareToIgnoreCase(String.valueOf(property(b, column)));
            }
        };
        Collections.sort(sorted, "ASC".equalsIgnoreCase(order) ? byColumn : Collections.reverseOrder(byColumn));
        return sorted;
    }

    /** Rows lower to upper, counted from 1. */
    public static List filter(List rows, int lower, int upper) {
        return new ArrayList(rows.subList(Math.min(Math.max(lower, 1) - 1, rows.size()), Math.min(Math.max(upper, 0), rows.size())));
    }

    private static Object property(Object row, String name) {
        try {
            return PropertyUtils.getProperty(row, name);
        } catch (Exception e) {
            return null;
        }
    }
}

/*
 * Plain stand-in for the member repository (users and groups of a directory), which is a
 * sign-in service and not rebuilt: it knows the users of the server's sign-in (server.security.users,
 * as BasicSignOn takes them), each a PersonAccount (a LoginAccount) of the server's file-based realm,
 * uid=<name>,o=defaultWIMFileBasedRealm, whose uid, cn and principalName are its name; it knows no
 * groups. get answers the entities of the request that it knows, search the users its expression
 * (@xsi:type and property terms, 'values' with * as a wildcard, joined by and and or) selects, under
 * the search bases if any, up to the count limit if any; each with its identifier and the properties
 * the request's controls ask for, and no groups or members.
 */
package com.ibm.websphere.wim.client;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.ejb.CreateException;
import javax.naming.NamingException;

import com.ibm.websphere.wim.Service;
import com.ibm.websphere.wim.exception.InvalidUniqueNameException;
import com.ibm.websphere.wim.exception.WIMException;
import com.ibm.websphere.wim.util.SDOHelper;
import com.ibm.ws.launcher.BasicSignOn;

import commonj.sdo.DataObject;

public class LocalServiceProvider implements Service {

    /** A term of a search expression: a property, =, a quoted value. */
    private static final Pattern TERM = Pattern.compile("(@?[\\w:]+)\\s*=\\s*('(?:[^']|'')*'|\"[^\"]*\")");

    private static final List<String> USER_TYPES = List.of("PersonAccount", "LoginAccount");

    /** The properties of a user that hold its name. */
    private static final List<String> NAME_PROPERTIES = List.of("uid", "cn", "principalName");

    public LocalServiceProvider(Object properties) throws WIMException, NamingException, CreateException, RemoteException {
    }

    public DataObject get(DataObject root) throws WIMException {
        DataObject answer = SDOHelper.createRootDataObject();
        for (Object entity : root.getList("entities")) {
            String uniqueName = ((DataObject) entity).getString("identifier/uniqueName");
            String user = userOf(uniqueName);
            if (user == null || !USER_TYPES.contains(((DataObject) entity).getType().getName())) {
                throw new InvalidUniqueNameException("No entity " + uniqueName + " in the member repository");
            }
            add(answer, root, user);
        }
        return answer;
    }

    public DataObject search(DataObject root) throws WIMException {
        DataObject answer = SDOHelper.createRootDataObject();
        for (Object control : root.getList("controls")) {
            DataObject search = (DataObject) control;
            if (!"SearchControl".equals(search.getType().getName())) {
                continue;
            }
            int limit = search.getInt("countLimit");
            for (String user : BasicSignOn.userNames()) {
                if (selects(search.getString("expression"), user) && under(search.getList("searchBases"), BasicSignOn.uniqueName(user))
                        && (limit <= 0 || answer.getList("entities").size() < limit)) {
                    add(answer, root, user);
                }
            }
        }
        return answer;
    }

    /** The user whose unique name it is, or null. */
    private static String userOf(String uniqueName) {
        for (String user : BasicSignOn.userNames()) {
            if (BasicSignOn.uniqueName(user).equalsIgnoreCase(uniqueName)) {
                return user;
            }
        }
        return null;
    }

    /** Adds the user to the answer, with the properties that the request's controls ask for. */
    private static void add(DataObject answer, DataObject request, String user) throws WIMException {
        DataObject entity = SDOHelper.createEntityDataObject(answer, null, "PersonAccount");
        entity.createDataObject("identifier").setString("uniqueName", BasicSignOn.uniqueName(user));
        for (Object control : request.getList("controls")) {
            for (Object property : ((DataObject) control).getList("properties")) {
                if (NAME_PROPERTIES.contains(property)) {
                    entity.setString((String) property, user);
                }
            }
        }
    }

    private static boolean under(List<?> searchBases, String uniqueName) {
        return searchBases.isEmpty() || searchBases.stream().anyMatch(base -> uniqueName.toLowerCase().endsWith(base.toString().toLowerCase()));
    }

    /** Whether the expression selects the user: its terms joined by and, such groups joined by or. */
    private static boolean selects(String expression, String user) {
        Matcher term = TERM.matcher(expression == null ? "" : expression);
        boolean any = false;
        boolean all = true;
        int end = -1;
        while (term.find()) {
            if (end >= 0 && expression.substring(end, term.start()).contains(" or ")) {
                any |= all;
                all = true;
            }
            String quoted = term.group(2);
            String value = quoted.substring(1, quoted.length() - 1).replace("''", "'");
            String actual = term.group(1).equals("@xsi:type") ? null : NAME_PROPERTIES.contains(term.group(1)) ? user : "";
            all &= actual == null ? USER_TYPES.contains(value)
                    : actual.matches("(?i)" + Pattern.quote(value).replace("*", "\\E.*\\Q"));
            end = term.end();
        }
        return end >= 0 && (any || all);
    }
}

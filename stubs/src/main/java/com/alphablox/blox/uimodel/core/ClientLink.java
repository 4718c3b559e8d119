/*
 * Stand-in for the OLAP reporting engine's UI model: a link run in the browser (a URL or a script).
 */
package com.alphablox.blox.uimodel.core;

public class ClientLink {

    private final String link;
    private String target;

    public ClientLink(String link) {
        this.link = link;
    }

    public String getLink() {
        return link;
    }

    /** A link opened in the named browser window or frame ("_self", "_blank"). */
    public ClientLink(String link, String target) {
        this(link);
        this.target = target;
    }
}

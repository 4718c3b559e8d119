/*
 * Stand-in for the OLAP reporting engine's UI model: a link run in the browser (a URL or a script).
 */
package com.alphablox.blox.uimodel.core;

public class ClientLink {

    private final String link;

    public ClientLink(String link) {
        this.link = link;
    }
}

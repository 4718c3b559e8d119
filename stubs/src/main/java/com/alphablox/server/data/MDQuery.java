/* Stand-in for the OLAP engine's parsed multidimensional query (kept as its text). */
package com.alphablox.server.data;

import java.io.Serializable;

public class MDQuery implements Serializable {
    private static final long serialVersionUID = 1L;
    private final String text;

    public MDQuery(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}

/* Stand-in for a document of the application server's configuration repository, named by its path in the repository. */
package com.ibm.websphere.management.repository;

public class Document {

    private final String uri;

    public Document(String uri) {
        this.uri = uri;
    }

    public String getURI() {
        return uri;
    }
}

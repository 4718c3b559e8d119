/* Stand-in for the OLAP reporting engine's UI model: an image that takes no clicks. */
package com.alphablox.blox.uimodel.core;

public class StaticImage extends Image {

    public StaticImage(String imageURL) {
        super(imageURL);
    }

    public StaticImage(String name, String tooltip, String imageURL) {
        super(name, tooltip, imageURL);
    }
}

// Stand-in for the esafirm image picker's Image model, written for this project: a picked image or
// video as a file on this device.
package com.esafirm.imagepicker.model;

public class Image {
    private final String path;

    public Image(String path) {
        this.path = path;
    }

    /** The absolute path of the picked file. */
    public String getPath() {
        return path;
    }
}

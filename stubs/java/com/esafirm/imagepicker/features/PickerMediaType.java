// Stand-in for the esafirm image picker's media-type choice, written for this project: which kinds
// of media the picker offers.
package com.esafirm.imagepicker.features;

public enum PickerMediaType {
    IMAGE("image/*"), VIDEO("video/*"), GIF("image/gif");

    final String mimeType;

    PickerMediaType(String mimeType) {
        this.mimeType = mimeType;
    }
}

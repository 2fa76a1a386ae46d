/*
 * Lists the kinds of library content; toString gives lowercase names such as "video" and "image",
 * the same strings the content detail presenter compares content types against.
 */
package com.dorrora.android.ui.screens.library;

public enum ContentType {
    VIDEO,
    DOCUMENT,
    IMAGE,
    HYPERLINK;

    @Override
    public String toString() {
        switch (this) {
            case VIDEO:
                return "video";
            case IMAGE:
                return "image";
            case HYPERLINK:
                return "hyperlink";
            case DOCUMENT:
                return "document";
            default:
                return super.toString();
        }
    }

}

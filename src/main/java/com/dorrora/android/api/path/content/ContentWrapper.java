/*
 * Envelope that getContent decodes; the single Content sits under its "item" property.
 */
package com.dorrora.android.api.path.content;

public class ContentWrapper {

    private Content item;

    public ContentWrapper() {
    }

    public void setItem(Content item) {
        this.item = item;
    }

    public Content getItem() {
	    return item;
    }
}

/*
 * Outer request body for createLinkMessage, carrying one LinkInput under the property link.
 */
package com.dorrora.android.api.path.messages;

public class LinkInputContainer {
    private LinkInput link;

    public void setLink(LinkInput link) {
        this.link = link;
    }

    public LinkInput getLink() {
        return link;
    }
}

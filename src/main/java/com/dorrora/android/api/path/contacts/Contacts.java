/*
 * One page of contacts as the server returns it. Jackson fills the list and the meta block through
 * the setters, and meta carries the total page count.
 */
package com.dorrora.android.api.path.contacts;

import com.dorrora.android.api.model.Meta;

import java.util.List;

/**
 * One page of contacts with its paging meta.
 */
public class Contacts {
    private List<Contact> contacts;
    private Meta meta;

    public Contacts() {
    }

    public void setContacts(List<Contact> contacts) {
        this.contacts = contacts;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public List<Contact> getContacts() {
        return this.contacts;
    }

    public Meta getMeta() {
        return this.meta;
    }
}

/*
 * Holds the contacts sent in one batch. Jackson turns the contacts field into a JSON array, one
 * element per Contact, in list order.
 */
package com.dorrora.android.api.path.contacts;

import java.util.List;

/**
 * Request body of createContacts: {"contacts": [...]}.
 */
public class ContactList {
    private List<Contact> contacts;

    public ContactList() {
    }

    public void setContacts(List<Contact> contacts) {
        this.contacts = contacts;
    }

    public List<Contact> getContacts() {
        return this.contacts;
    }
}

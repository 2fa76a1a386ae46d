/*
 * Holds a single Contact that Jackson serializes from the contact field, nesting it one level
 * inside the request object.
 */
package com.dorrora.android.api.path.contacts;

/**
 * Request body of createContact: {"contact": {...}}.
 */
public class ContactCreate {
    private Contact contact;

    public ContactCreate() {
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    public Contact getContact() {
        return this.contact;
    }
}

package com.dorrora.android.api.path.contacts;

/**
 * Response of getContactInformation: the contact, with its recipient lists, under "contact".
 */
public class ContactDetails {
    private Contact contact;

    public ContactDetails() {
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    public Contact getContact() {
        return this.contact;
    }
}

// Stand-in for the unserved tamir7 contacts library: one email address of a contact.
package com.github.tamir7.contacts;

public class Email {

    private final String address;

    Email(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}

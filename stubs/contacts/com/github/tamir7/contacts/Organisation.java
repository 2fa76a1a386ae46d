// Stand-in for the unserved tamir7 contacts library: the organisation a contact works for.
package com.github.tamir7.contacts;

public class Organisation {

    private final String org;

    Organisation(String org) {
        this.org = org;
    }

    /** The company name; may be null. */
    public String getOrg() {
        return org;
    }
}

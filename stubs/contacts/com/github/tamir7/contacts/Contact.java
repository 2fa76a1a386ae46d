// Stand-in for the unserved tamir7 contacts library: one contact with the data its query
// included. "Best" is the entry marked primary, else the first one read.
package com.github.tamir7.contacts;

import java.util.ArrayList;
import java.util.List;

public class Contact {

    /** The kinds of data a Query can read. */
    public enum Field {
        DisplayName,
        Email,
        PhoneNumber,
        OrganisationCompany
    }

    private String displayName;
    private final List<Email> emails = new ArrayList<>();
    private final List<PhoneNumber> phoneNumbers = new ArrayList<>();
    private final List<Organisation> organisations = new ArrayList<>();

    Contact() {
    }

    void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /** Primary entries go first, so the first of each list is the best. */
    void addEmail(Email email, boolean primary) {
        emails.add(primary ? 0 : emails.size(), email);
    }

    void addPhoneNumber(PhoneNumber phoneNumber, boolean primary) {
        phoneNumbers.add(primary ? 0 : phoneNumbers.size(), phoneNumber);
    }

    void addOrganisation(Organisation organisation, boolean primary) {
        organisations.add(primary ? 0 : organisations.size(), organisation);
    }

    /** Null unless the query included DisplayName. */
    public String getBestDisplayName() {
        return displayName;
    }

    public Email getBestEmail() {
        return emails.isEmpty() ? null : emails.get(0);
    }

    public PhoneNumber getBestPhoneNumber() {
        return phoneNumbers.isEmpty() ? null : phoneNumbers.get(0);
    }

    public Organisation getBestCompanyName() {
        return organisations.isEmpty() ? null : organisations.get(0);
    }
}

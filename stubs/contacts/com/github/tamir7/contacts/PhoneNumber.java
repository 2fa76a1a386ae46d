// Stand-in for the unserved tamir7 contacts library: one phone number of a contact.
package com.github.tamir7.contacts;

import android.telephony.PhoneNumberUtils;

public class PhoneNumber {

    private final String number;
    private final String normalizedNumber;

    PhoneNumber(String number, String normalizedNumber) {
        this.number = number;
        this.normalizedNumber = normalizedNumber;
    }

    /**
     * The E.164 form the contacts provider stored, or, when it stored none, the number with
     * everything but digits and a leading + dropped.
     */
    public String getNormalizedNumber() {
        if (normalizedNumber != null) {
            return normalizedNumber;
        }
        return number == null ? null : PhoneNumberUtils.normalizeNumber(number);
    }
}

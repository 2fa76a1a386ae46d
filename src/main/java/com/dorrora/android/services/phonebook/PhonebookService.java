/*
 * Reads the device phonebook through the contacts library and emits one API Contact for each entry
 * that has an email address. Name, company and phone number are copied when present and left unset
 * otherwise. The whole list is queried first; if the query fails the Flowable errors and emits
 * nothing, otherwise it emits the mapped contacts and completes.
 */
package com.dorrora.android.services.phonebook;

import com.github.tamir7.contacts.Contacts;
import com.github.tamir7.contacts.Email;
import com.github.tamir7.contacts.Organisation;
import com.github.tamir7.contacts.PhoneNumber;
import com.github.tamir7.contacts.Query;
import com.dorrora.android.api.path.contacts.Contact;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class PhonebookService {

	public Flowable<Contact> getContacts() {
		// BUFFER keeps every mapped contact until the subscriber requests it, so a slow consumer
		// never drops entries.
		return Flowable.create(emitter -> {
			List<com.github.tamir7.contacts.Contact> contactList;
			try {
				Query query = Contacts.getQuery();
				query.include(com.github.tamir7.contacts.Contact.Field.DisplayName,
						com.github.tamir7.contacts.Contact.Field.Email,
						com.github.tamir7.contacts.Contact.Field.PhoneNumber,
						com.github.tamir7.contacts.Contact.Field.OrganisationCompany);
				contactList = query.find();
			}
			catch (Exception e) {
				Timber.e(e, "Error reading phonebook");
				emitter.onError(e);
				// Returning here keeps the loop below from running after onError.
				return;
			}

			for (com.github.tamir7.contacts.Contact contact : contactList) {
				Contact mobemContact = new Contact();

				// Get best email
				Email bestEmail = contact.getBestEmail();
				if (bestEmail != null) {
					mobemContact.setEmail(bestEmail.getAddress());
				}
				else { // contacts without an email are skipped
					continue;
				}

				// Get name data
				String name = contact.getBestDisplayName();
				if (name != null) {
					// Runs of spaces count as one separator, and only the first two words are
					// kept: "Mary Ann Smith" gives first name "Mary" and last name "Ann", and
					// "Smith" is dropped.
					String[] splitted = StringUtils.split(name, ' ');
					if (splitted.length > 0) {
						mobemContact.setFirstName(splitted[0]);
					}
					if (splitted.length > 1) {
						mobemContact.setLastName(splitted[1]);
					}
				}

				// Get company
				Organisation company = contact.getBestCompanyName();
				// Both the organisation and its name are checked, so a company entry without a
				// name leaves the company unset.
				if (company != null && company.getOrg() != null) {
					mobemContact.setCompany(company.getOrg());
				}

				// Get phone number
				PhoneNumber number = contact.getBestPhoneNumber();
				if (number != null) {
					mobemContact.setPhoneNumber(number.getNormalizedNumber());
				}

				// Only reached for contacts that passed the email check above.
				emitter.onNext(mobemContact);
			}
			emitter.onComplete();
		}, BackpressureStrategy.BUFFER);
	}
}

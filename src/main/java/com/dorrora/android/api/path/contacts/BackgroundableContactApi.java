/*
 * Wraps the ContactApi held in the inherited api field and forwards each call to it unchanged,
 * adding the same two scheduler steps to every returned Single. A Single does nothing until it is
 * subscribed. subscribeOn(worker) moves the network request itself onto the worker scheduler, and
 * observeOn(notifications) then delivers the success value or error on the notifications
 * scheduler. Callers get the same requests and response types as ContactApi, with only the
 * threading set.
 */
package com.dorrora.android.api.path.contacts;

import com.dorrora.android.annotation.internal.backgroundable.BaseBackgroundable;

import io.reactivex.Single;

import retrofit2.Response;

public class BackgroundableContactApi
        extends BaseBackgroundable<ContactApi>
        implements ContactApi {

    /**
     * Dropping observeOn would leave the caller's callbacks running on the worker scheduler, so
     * every method here keeps subscribeOn first and observeOn last.
     */
    @Override
    public Single<Contacts>  getContacts(int page, String filter) {
	    return api
			    .getContacts(page, filter)
			    .subscribeOn(worker)
			    .observeOn(notifications);
    }

    @Override
    public Single<Contacts>  getContacts(int page, String filter, String scope) {
	    return api
			    .getContacts(page, filter, scope)
			    .subscribeOn(worker)
			    .observeOn(notifications);
    }

    @Override
    public Single<Contacts> getSearchResults(String query) {
        return api
                .getSearchResults(query)
			    .subscribeOn(worker)
			    .observeOn(notifications);

    }

    @Override
    public Single<Response<Void>> deleteContact(String contactId) {
        return api
                .deleteContact(contactId)
			    .subscribeOn(worker)
			    .observeOn(notifications);
    }

    @Override
    public Single<Contact> createContact(ContactCreate contact) {
        return api
                .createContact(contact)
			    .subscribeOn(worker)
			    .observeOn(notifications);
    }

    @Override
    public Single<Response<Void>> createContacts(ContactList contact) {
        return api
                .createContacts(contact)
			    .subscribeOn(worker)
			    .observeOn(notifications);
    }

    @Override
    public Single<Response<Void>> editContact(String contactId, Contact contact) {
        return api
                .editContact(contactId, contact)
			    .subscribeOn(worker)
			    .observeOn(notifications);
    }

    @Override
    public Single<ContactDetails> getContactInformation(String contactId) {
        return api
                .getContactInformation(contactId)
			    .subscribeOn(worker)
			    .observeOn(notifications);
    }

	@Override
	public Single<Contacts> searchContacts(String query) {
		return api
				.searchContacts(query)
			    .subscribeOn(worker)
			    .observeOn(notifications);
	}
}

/*
 * Stands in for the contact list view on the presenter side. Each ContactListPresenter.View call
 * is packed into a small value object, or null when it has no arguments, and handed to its own
 * Gate through perform. sendData opens all fourteen gates with actions that replay the packed
 * arguments onto the real view passed in. stopData closes the same fourteen gates again. What
 * happens to calls made while a gate is closed is decided by Gate.
 */
package com.dorrora.android.ui.screens.contact.list;

import com.dorrora.android.annotation.internal.gate.Gate;
import com.dorrora.android.api.path.contacts.Contact;
import com.dorrora.android.mvp.GatedView;

import java.util.List;

/**
 * Extends GatedView typed on the same interface it implements, so it can be given to the presenter
 * in place of the real view.
 */
public class GatedContactListView extends GatedView<ContactListPresenter.View> implements ContactListPresenter.View {

    /**
     * One gate per view method keeps each kind of call in its own channel. The type argument is
     * the holder carrying that call's arguments, or Void when there are none.
     */
    private final Gate<ShowContacts> showContacts = new Gate<>();
    private final Gate<Void> noMoreContacts = new Gate<>();
    private final Gate<Void> clearAllContacts = new Gate<>();
    private final Gate<ShowLoading> showLoading = new Gate<>();
    private final Gate<Void> showAllContactsSelected = new Gate<>();
    private final Gate<Void> showMyContactsSelected = new Gate<>();
    private final Gate<ShowContactFilter> showContactFilter = new Gate<>();
    private final Gate<Void> showNoContactsFound = new Gate<>();
    private final Gate<Void> clearMessageText = new Gate<>();
    private final Gate<Void> showSearchInstructions = new Gate<>();
    private final Gate<ShowContactDetails> showContactDetails = new Gate<>();
    private final Gate<DoEditContact> doEditContact = new Gate<>();
    private final Gate<Void> doCreateContact = new Gate<>();
    private final Gate<Void> doImportContacts = new Gate<>();

    public GatedContactListView() {
    }

    @Override
    public void showContacts(List<Contact> contacts) {
        // ShowContacts stores the list reference as given, without copying it.
        showContacts.perform(new ShowContacts(contacts));
    }

    @Override
    public void noMoreContacts() {
        // Calls without arguments pass null as the Void payload, and the matching actions in
        // sendData ignore it.
        noMoreContacts.perform(null);
    }

    @Override
    public void clearAllContacts() {
        clearAllContacts.perform(null);
    }

    @Override
    public void showLoading(boolean loading) {
        // The boolean is wrapped in ShowLoading so that a gate of a reference type can carry it.
        showLoading.perform(new ShowLoading(loading));
    }

    @Override
    public void showAllContactsSelected() {
        showAllContactsSelected.perform(null);
    }

    @Override
    public void showMyContactsSelected() {
        showMyContactsSelected.perform(null);
    }

    @Override
    public void showContactFilter(boolean show) {
        // Uses the same wrapping as showLoading, here for the filter's visibility flag.
        showContactFilter.perform(new ShowContactFilter(show));
    }

    @Override
    public void showNoContactsFound() {
        showNoContactsFound.perform(null);
    }

    @Override
    public void clearMessageText() {
        clearMessageText.perform(null);
    }

    @Override
    public void showSearchInstructions() {
        showSearchInstructions.perform(null);
    }

    @Override
    public void showContactDetails(String contactId) {
        // Only the id string travels through the gate.
        showContactDetails.perform(new ShowContactDetails(contactId));
    }

    @Override
    public void doEditContact(Contact contact) {
        // The Contact object itself is carried, so the real view receives the same instance the
        // presenter passed.
        doEditContact.perform(new DoEditContact(contact));
    }

    @Override
    public void doCreateContact() {
        doCreateContact.perform(null);
    }

    @Override
    public void doImportContacts() {
        doImportContacts.perform(null);
    }

    /**
     * Pairs each gate with an action that unwraps its payload and calls the method of the same
     * name on decorated. decorated is final so that the anonymous actions can capture it.
     */
    @Override
    public void sendData(final ContactListPresenter.View decorated) {
        showContacts.open(new Gate.Action<ShowContacts>() {
            public void call(ShowContacts showContacts) {
                // Each action unwraps through the holder's accessor, so the argument reaching
                // decorated is exactly the one given to perform.
                decorated.showContacts(showContacts.contacts());
            }
        });
        noMoreContacts.open(new Gate.Action<Void>() {
            public void call(Void aVoid) {
                decorated.noMoreContacts();
            }
        });
        clearAllContacts.open(new Gate.Action<Void>() {
            public void call(Void aVoid) {
                decorated.clearAllContacts();
            }
        });
        showLoading.open(new Gate.Action<ShowLoading>() {
            public void call(ShowLoading showLoading) {
                decorated.showLoading(showLoading.loading());
            }
        });
        showAllContactsSelected.open(new Gate.Action<Void>() {
            public void call(Void aVoid) {
                decorated.showAllContactsSelected();
            }
        });
        showMyContactsSelected.open(new Gate.Action<Void>() {
            public void call(Void aVoid) {
                decorated.showMyContactsSelected();
            }
        });
        showContactFilter.open(new Gate.Action<ShowContactFilter>() {
            public void call(ShowContactFilter showContactFilter) {
                decorated.showContactFilter(showContactFilter.show());
            }
        });
        showNoContactsFound.open(new Gate.Action<Void>() {
            public void call(Void aVoid) {
                decorated.showNoContactsFound();
            }
        });
        clearMessageText.open(new Gate.Action<Void>() {
            public void call(Void aVoid) {
                decorated.clearMessageText();
            }
        });
        showSearchInstructions.open(new Gate.Action<Void>() {
            public void call(Void aVoid) {
                decorated.showSearchInstructions();
            }
        });
        showContactDetails.open(new Gate.Action<ShowContactDetails>() {
            public void call(ShowContactDetails showContactDetails) {
                decorated.showContactDetails(showContactDetails.contactId());
            }
        });
        doEditContact.open(new Gate.Action<DoEditContact>() {
            public void call(DoEditContact doEditContact) {
                decorated.doEditContact(doEditContact.contact());
            }
        });
        doCreateContact.open(new Gate.Action<Void>() {
            public void call(Void aVoid) {
                decorated.doCreateContact();
            }
        });
        doImportContacts.open(new Gate.Action<Void>() {
            public void call(Void aVoid) {
                decorated.doImportContacts();
            }
        });
    }

    /**
     * Closes the same fourteen gates that sendData opens. A new view method needs an entry in four
     * places: the gate fields, a delegating method, sendData, and this list.
     */
    public void stopData() {
        showContacts.close();
        noMoreContacts.close();
        clearAllContacts.close();
        showLoading.close();
        showAllContactsSelected.close();
        showMyContactsSelected.close();
        showContactFilter.close();
        showNoContactsFound.close();
        clearMessageText.close();
        showSearchInstructions.close();
        showContactDetails.close();
        doEditContact.close();
        doCreateContact.close();
        doImportContacts.close();
    }

    /**
     * Immutable holders, one for each view method that takes an argument, used only as gate
     * payloads inside this class.
     */
    private static final class ShowContacts {

        private final List<Contact> contacts;

        ShowContacts(List<Contact> contacts) {
            this.contacts = contacts;
        }

        List<Contact> contacts() {
            return contacts;
        }
    }

    /**
     * Wraps the flag given to showLoading.
     */
    private static final class ShowLoading {

        private final boolean loading;

        ShowLoading(boolean loading) {
            this.loading = loading;
        }

        boolean loading() {
            return loading;
        }
    }

    /**
     * Wraps the flag given to showContactFilter.
     */
    private static final class ShowContactFilter {

        private final boolean show;

        ShowContactFilter(boolean show) {
            this.show = show;
        }

        boolean show() {
            return show;
        }
    }

    /**
     * Carries the contact id given to showContactDetails.
     */
    private static final class ShowContactDetails {

        private final String contactId;

        ShowContactDetails(String contactId) {
            this.contactId = contactId;
        }

        String contactId() {
            return contactId;
        }
    }

    /**
     * Carries the Contact given to doEditContact, by reference.
     */
    private static final class DoEditContact {

        private final Contact contact;

        DoEditContact(Contact contact) {
            this.contact = contact;
        }

        Contact contact() {
            return contact;
        }
    }
}

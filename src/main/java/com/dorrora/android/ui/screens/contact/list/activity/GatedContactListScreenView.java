/*
 * Implements the contact list view contract by routing every call through its own Gate, so callers
 * talk to this object rather than to a concrete view. Each contract method wraps its arguments in
 * a small payload object and calls perform on the matching gate. sendData opens every gate with an
 * action that unpacks the payload and calls the same method on the given view, and stopData closes
 * them all. What a gate does with a payload while it is closed is decided by Gate, not here.
 */
package com.dorrora.android.ui.screens.contact.list.activity;

import com.dorrora.android.annotation.internal.gate.Gate;
import com.dorrora.android.api.path.contacts.Contact;
import com.dorrora.android.data.api.dorrora.v2.contacts.ContactFilter;
import com.dorrora.android.mvp.GatedView;

import java.util.List;

public class GatedContactListScreenView extends GatedView<ContactListScreenPresenter.View> implements ContactListScreenPresenter.View {

    /**
     * Payload that carries the showError argument through its gate; the classes below follow the
     * same pattern, one for each contract method that takes an argument.
     */
    private static final class ShowError {
        private final String error;

        ShowError(String error) {
            this.error = error;
        }

        String error() {
            return error;
        }
    }

    private static final class ShowMessage {
        private final String message;

        ShowMessage(String message) {
            this.message = message;
        }

        String message() {
            return message;
        }
    }

    /**
     * Boxes the loading flag as an object so it can travel through a Gate typed by class.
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

    private static final class SelectContactFilter {
        private final ContactFilter contactFilter;

        SelectContactFilter(ContactFilter contactFilter) {
            this.contactFilter = contactFilter;
        }

        ContactFilter contactFilter() {
            return contactFilter;
        }
    }

    /**
     * Holds the same list reference it is given, and the decorated view receives that reference.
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

    private static final class DoContactSelected {
        private final Contact contact;

        DoContactSelected(Contact contact) {
            this.contact = contact;
        }

        Contact contact() {
            return contact;
        }
    }

    /**
     * There is one gate per contract method. Methods without arguments use Gate<Void> and
     * perform(null), since Void has no instances.
     */
    private final Gate<ShowError> showError = new Gate<>();
    private final Gate<ShowMessage> showMessage = new Gate<>();
    private final Gate<Void> showNetworkError = new Gate<>();
    private final Gate<SelectContactFilter> selectContactFilter = new Gate<>();
    private final Gate<ShowLoading> showLoading = new Gate<>();
    private final Gate<ShowContacts> showContacts = new Gate<>();
    private final Gate<Void> noMoreContacts = new Gate<>();
    private final Gate<Void> clearAllContacts = new Gate<>();
    private final Gate<Void> showNoContactsFound = new Gate<>();
    private final Gate<Void> clearMessageText = new Gate<>();
    private final Gate<Void> showSearchInstructions = new Gate<>();
    private final Gate<Void> doCreateContact = new Gate<>();
    private final Gate<DoContactSelected> doContactSelected = new Gate<>();

    /**
     * Wraps the message in a payload so the gate can carry it; every method below that takes an
     * argument uses the same wrap-then-perform step.
     */
    @Override
    public void showError(String error) {
        showError.perform(new ShowError(error));
    }

    @Override
    public void showMessage(String message) {
        showMessage.perform(new ShowMessage(message));
    }

    /**
     * No payload exists for this call, so null is performed and the opened action ignores its
     * argument.
     */
    @Override
    public void showNetworkError() {
        showNetworkError.perform(null);
    }

    @Override
    public void selectContactFilter(ContactFilter contactFilter) {
        selectContactFilter.perform(new SelectContactFilter(contactFilter));
    }

    @Override
    public void showLoading(boolean loading) {
        showLoading.perform(new ShowLoading(loading));
    }

    @Override
    public void showContacts(List<Contact> contacts) {
        showContacts.perform(new ShowContacts(contacts));
    }

    @Override
    public void noMoreContacts() {
        noMoreContacts.perform(null);
    }

    @Override
    public void clearAllContacts() {
        clearAllContacts.perform(null);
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
    public void doCreateContact() {
        doCreateContact.perform(null);
    }

    /**
     * Selecting a contact goes through a gate like the display calls, so it reaches the decorated
     * view only through the action opened in sendData.
     */
    @Override
    public void doContactSelected(Contact contact) {
        doContactSelected.perform(new DoContactSelected(contact));
    }


    @Override
    public void sendData(final ContactListScreenPresenter.View decorated) {
        showError.open(new Gate.Action<ShowError>() {
            @Override
            public void call(ShowError showError) {
                decorated.showError(showError.error());
            }
        });

        showMessage.open(new Gate.Action<ShowMessage>() {
            @Override
            public void call(ShowMessage showMessage) {
                decorated.showMessage(showMessage.message());
            }
        });

        showNetworkError.open(new Gate.Action<Void>() {
            @Override
            public void call(Void aVoid) {
                decorated.showNetworkError();
            }
        });


        selectContactFilter.open(new Gate.Action<SelectContactFilter>() {
            @Override
            public void call(SelectContactFilter selectContactFilter) {
                decorated.selectContactFilter(selectContactFilter.contactFilter());
            }
        });

        showLoading.open(new Gate.Action<ShowLoading>() {
            @Override
            public void call(ShowLoading showLoading) {
                decorated.showLoading(showLoading.loading());
            }
        });

        showContacts.open(new Gate.Action<ShowContacts>() {
            @Override
            public void call(ShowContacts showContacts) {
                // The decorated view receives the very list reference that was passed to
                // showContacts.
                decorated.showContacts(showContacts.contacts());
            }
        });

        noMoreContacts.open(new Gate.Action<Void>() {
            @Override
            public void call(Void aVoid) {
                decorated.noMoreContacts();
            }
        });

        clearAllContacts.open(new Gate.Action<Void>() {
            @Override
            public void call(Void aVoid) {
                decorated.clearAllContacts();
            }
        });

        showNoContactsFound.open(new Gate.Action<Void>() {
            @Override
            public void call(Void aVoid) {
                decorated.showNoContactsFound();
            }
        });

        clearMessageText.open(new Gate.Action<Void>() {
            @Override
            public void call(Void aVoid) {
                decorated.clearMessageText();
            }
        });

        showSearchInstructions.open(new Gate.Action<Void>() {
            @Override
            public void call(Void aVoid) {
                decorated.showSearchInstructions();
            }
        });

        doCreateContact.open(new Gate.Action<Void>() {
            @Override
            public void call(Void aVoid) {
                decorated.doCreateContact();
            }
        });

        // Last gate opened; stopData closes the same thirteen gates. Adding a contract method
        // means adding its gate, its perform call, its open and its close.
        doContactSelected.open(new Gate.Action<DoContactSelected>() {
            @Override
            public void call(DoContactSelected doContactSelected) {
                decorated.doContactSelected(doContactSelected.contact());
            }
        });

    }

    @Override
    public void stopData() {
        showError.close();
        showMessage.close();
        showNetworkError.close();
        selectContactFilter.close();
        showLoading.close();
        showContacts.close();
        noMoreContacts.close();
        clearAllContacts.close();
        showNoContactsFound.close();
        clearMessageText.close();
        showSearchInstructions.close();
        doCreateContact.close();
        doContactSelected.close();

    }


}

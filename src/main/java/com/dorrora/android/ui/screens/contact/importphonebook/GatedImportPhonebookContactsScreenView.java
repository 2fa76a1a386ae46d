/*
 * Sits between the import-phonebook presenter and its real view. Each overridden View call is
 * packed into a small value object and passed to its own Gate through perform. sendData opens
 * every gate with an action that unpacks the value and calls the same method on the decorated
 * view; stopData closes them all. What happens to a perform while a gate is closed is up to Gate,
 * so callers pair sendData and stopData around the time a real view is present.
 */
package com.dorrora.android.ui.screens.contact.importphonebook;

import com.dorrora.android.annotation.internal.gate.Gate;
import com.dorrora.android.api.path.contacts.Contact;
import com.dorrora.android.mvp.GatedView;

import java.util.List;

public class GatedImportPhonebookContactsScreenView
        extends GatedView<ImportPhonebookContactsScreenPresenter.View>
        implements ImportPhonebookContactsScreenPresenter.View {

    /**
     * Each overridden View method has one gate. Methods without arguments use Gate<Void> and
     * perform null, since they have no payload to carry.
     */
    private final Gate<ShowError> showError = new Gate<>();
    private final Gate<ShowMessage> showMessage = new Gate<>();
    private final Gate<Void> showNetworkError = new Gate<>();
    private final Gate<ShowContacts> showContacts = new Gate<>();
    private final Gate<Void> noContactsSelected = new Gate<>();
    private final Gate<UploadingContacts> uploadingContacts = new Gate<>();
    private final Gate<Void> uploadComplete = new Gate<>();

    @Override
    public void showError(String error) {
        showError.perform(new ShowError(error));
    }

    @Override
    public void showMessage(String message) {
        showMessage.perform(new ShowMessage(message));
    }

    @Override
    public void showNetworkError() {
        showNetworkError.perform(null);
    }

    @Override
    public void showContacts(List<Contact> contacts) {
        showContacts.perform(new ShowContacts(contacts));
    }

    @Override
    public void noContactsSelected() {
        noContactsSelected.perform(null);
    }

    @Override
    public void uploadingContacts(boolean uploading) {
        // The boolean is boxed into UploadingContacts so it travels through Gate as an object,
        // like the other payloads.
        uploadingContacts.perform(new UploadingContacts(uploading));
    }

    @Override
    public void uploadComplete() {
        uploadComplete.perform(null);
    }

    @Override
    public void sendData(final ImportPhonebookContactsScreenPresenter.View decorated) {
        // Each action captures this decorated instance. The string, list or flag stored by perform
        // is read back with its accessor and passed to the matching method.
        showError.open(new Gate.Action<ShowError>() {
            @Override
            public void call(ShowError param) {
                decorated.showError(param.error());
            }
        });
        showMessage.open(new Gate.Action<ShowMessage>() {
            @Override
            public void call(ShowMessage param) {
                decorated.showMessage(param.message());
            }
        });
        showNetworkError.open(new Gate.Action<Void>() {
            @Override
            public void call(Void param) {
                decorated.showNetworkError();
            }
        });
        showContacts.open(new Gate.Action<ShowContacts>() {
            @Override
            public void call(ShowContacts param) {
                decorated.showContacts(param.contacts());
            }
        });
        noContactsSelected.open(new Gate.Action<Void>() {
            @Override
            public void call(Void param) {
                decorated.noContactsSelected();
            }
        });
        uploadingContacts.open(new Gate.Action<UploadingContacts>() {
            @Override
            public void call(UploadingContacts param) {
                decorated.uploadingContacts(param.uploading());
            }
        });
        uploadComplete.open(new Gate.Action<Void>() {
            @Override
            public void call(Void param) {
                decorated.uploadComplete();
            }
        });
    }

    @Override
    public void stopData() {
        // All seven gates are closed. A new View method needs a gate here, an open in sendData and
        // an override that calls perform, or it will not be forwarded.
        showError.close();
        showMessage.close();
        showNetworkError.close();
        showContacts.close();
        noContactsSelected.close();
        uploadingContacts.close();
        uploadComplete.close();
    }

    /**
     * The payload holders are immutable and have no logic. ShowContacts stores the list it is
     * given as is, without copying it.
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

    private static final class ShowContacts {
        private final List<Contact> contacts;

        ShowContacts(List<Contact> contacts) {
            this.contacts = contacts;
        }

        List<Contact> contacts() {
            return contacts;
        }
    }

    private static final class UploadingContacts {
        private final boolean uploading;

        UploadingContacts(boolean uploading) {
            this.uploading = uploading;
        }

        boolean uploading() {
            return uploading;
        }
    }
}

/*
 * Stands between the presenter and the real screen. Every View call is wrapped in a small
 * immutable holder of its arguments and handed to that method's own Gate. sendData opens each gate
 * with an action that unpacks the holder and calls the decorated view, and stopData closes all of
 * them again. What happens to calls made while a gate is closed is decided by Gate, not here.
 * Adding a View method means adding a holder, a gate, a forwarding method, an open in sendData and
 * a close in stopData.
 */
package com.dorrora.android.ui.screens.contact.details;

import com.dorrora.android.annotation.internal.gate.Gate;
import com.dorrora.android.api.path.contacts.Contact;
import com.dorrora.android.api.path.contacts.RecipientList;
import com.dorrora.android.mvp.GatedView;

import java.util.List;

/**
 * Implements the View interface, so the presenter holds this object where it would otherwise hold
 * the screen.
 */
public class GatedContactDetailsScreenView extends GatedView<ContactDetailsScreenPresenter.View>
        implements ContactDetailsScreenPresenter.View {

    /**
     * Holders keep their arguments in final fields, so a recorded call cannot change before it is
     * delivered.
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

    /**
     * Calls without arguments need no holder; their gate takes null.
     */
    private final Gate<Void> showNetworkError
            = new Gate<>();

    private final Gate<ShowError> showError
            = new Gate<>();

    private static final class ShowFirstName {

        private final String firstName;

        ShowFirstName(String firstName) {
            this.firstName = firstName;
        }

        String firstName() {
            return firstName;
        }
    }

    /**
     * Each View method has a gate of its own, so calls of different kinds are held apart.
     */
    private final Gate<ShowFirstName> showFirstName
            = new Gate<>();

    private static final class ShowLastName {

        private final String lastName;

        ShowLastName(String lastName) {
            this.lastName = lastName;
        }

        String lastName() {
            return lastName;
        }
    }

    private final Gate<ShowLastName> showLastName
            = new Gate<>();

    private static final class ShowName {

        private final String name;

        ShowName(String name) {
            this.name = name;
        }

        String name() {
            return name;
        }
    }

    private final Gate<ShowName> showName
            = new Gate<>();

    private static final class ShowCompany {

        private final String company;

        ShowCompany(String company) {
            this.company = company;
        }

        String company() {
            return company;
        }
    }

    private final Gate<ShowCompany> showCompany
            = new Gate<>();

    private static final class ShowEmail {

        private final String email;

        ShowEmail(String email) {
            this.email = email;
        }

        String email() {
            return email;
        }
    }

    private final Gate<ShowEmail> showEmail
            = new Gate<>();

    private static final class ShowPhone {

        private final String phone;

        ShowPhone(String phone) {
            this.phone = phone;
        }

        String phone() {
            return phone;
        }
    }

    private final Gate<ShowPhone> showPhone
            = new Gate<>();

    private static final class ShowLoadingContactInto {

        private final boolean loading;

        ShowLoadingContactInto(boolean loading) {
            this.loading = loading;
        }

        boolean loading() {
            return loading;
        }
    }

    /**
     * Loading and refreshing indicators use separate gates, matching the presenter's choice
     * between them.
     */
    private final Gate<ShowLoadingContactInto> showLoadingContactInto
            = new Gate<>();

    private static final class ShowRefreshingContactInto {

        private final boolean loading;

        ShowRefreshingContactInto(boolean loading) {
            this.loading = loading;
        }

        boolean loading() {
            return loading;
        }
    }

    private final Gate<ShowRefreshingContactInto> showRefreshingContactInto
            = new Gate<>();

    private static final class DoEditContact {

        private final Contact contact;

        DoEditContact(Contact contact) {
            this.contact = contact;
        }

        Contact contact() {
            return contact;
        }
    }

    /**
     * The contact is held by reference; the presenter passes a fresh copy each time.
     */
    private final Gate<DoEditContact> doEditContact
            = new Gate<>();

    private final Gate<Void> contactUpdated
            = new Gate<>();

    /**
     * Declared ahead of its holder class, which Java allows for nested classes.
     */
    private final Gate<AddRecipientActivityRow> addRecipientActivityRow
            = new Gate<>();

    private static final class AddRecipientActivityRow {

        private final RecipientActivityRow row;

        AddRecipientActivityRow(RecipientActivityRow row) {
            this.row = row;
        }

        RecipientActivityRow row() {
            return row;
        }
    }

    private final Gate<Void> clearRecipientActivityRows
            = new Gate<>();

    private static final class ShowRecipientActivity {

        private final List<RecipientList> list;

        ShowRecipientActivity(List<RecipientList> list) {
            this.list = list;
        }

        List<RecipientList> list() {
            return list;
        }
    }

    /**
     * The presenter sends an empty list and then, when present, the real one, so this gate
     * normally sees two calls per load.
     */
    private final Gate<ShowRecipientActivity> showRecipientActivity
            = new Gate<>();

    /**
     * Carries the flag the presenter sets after a saved edit.
     */
    private static final class BackPressed {

        private final boolean refreshCaller;

        BackPressed(boolean refreshCaller) {
            this.refreshCaller = refreshCaller;
        }

        boolean refreshCaller() {
            return refreshCaller;
        }
    }

    private final Gate<BackPressed> backPressed
            = new Gate<>();

    /**
     * Each forwarding method below only records the call; the real view method runs from the
     * action opened in sendData.
     */
    @Override
    public void showNetworkError() {
        showNetworkError.perform(null);
    }

    @Override
    public void showError(String errorMsg) {
        showError.perform(new ShowError(errorMsg));
    }

    @Override
    public void showFirstName(String firstName) {
        showFirstName.perform(new ShowFirstName(firstName));
    }

    @Override
    public void showLastName(String lastName) {
        showLastName.perform(new ShowLastName(lastName));
    }

    @Override
    public void showName(String name) {
        // A null name, which the presenter sends when either part is missing, is wrapped like any
        // other value and reaches the decorated view as null.
        showName.perform(new ShowName(name));
    }

    @Override
    public void showCompany(String company) {
        showCompany.perform(new ShowCompany(company));
    }

    @Override
    public void showEmail(String email) {
        showEmail.perform(new ShowEmail(email));
    }

    @Override
    public void showPhone(String phone) {
        showPhone.perform(new ShowPhone(phone));
    }

    @Override
    public void showLoadingContactInto(boolean isLoading) {
        showLoadingContactInto.perform(new ShowLoadingContactInto(isLoading));
    }

    @Override
    public void showRefreshingContactInto(boolean isLoading) {
        showRefreshingContactInto.perform(new ShowRefreshingContactInto(isLoading));
    }

    @Override
    public void doEditContact(Contact contact) {
        doEditContact.perform(new DoEditContact(contact));
    }

    @Override
    public void contactUpdated() {
        // Void gates take null as their argument.
        contactUpdated.perform(null);
    }

    @Override
    public void addRecipientActivityRow(RecipientActivityRow row) {
        addRecipientActivityRow.perform(new AddRecipientActivityRow(row));
    }

    @Override
    public void clearRecipientActivityRows() {
        clearRecipientActivityRows.perform(null);
    }

    @Override
    public void showRecipientActivity(List<RecipientList> recipientlist) {
        // The list is stored by reference, so changes made to it before delivery show up when the
        // decorated view receives it.
        showRecipientActivity.perform(new ShowRecipientActivity(recipientlist));
    }

    @Override
    public void backPressed(boolean refreshCaller) {
        backPressed.perform(new BackPressed(refreshCaller));
    }

    @Override
    public void sendData(final ContactDetailsScreenPresenter.View decorated) {
        // Gates open one after another in this order, so any calls a gate releases on opening
        // reach the view grouped by gate, not in the order they were made. decorated is final so
        // each anonymous action can capture it.
        showNetworkError.open(new Gate.Action<Void>() {
            @Override
            public void call(Void arg) {
                // Each action unpacks its holder and calls the method of the same name on
                // decorated.
                decorated.showNetworkError();
            }
        });
        showError.open(new Gate.Action<ShowError>() {
            @Override
            public void call(ShowError showError) {
                decorated.showError(showError.error());
            }
        });
        showFirstName.open(new Gate.Action<ShowFirstName>() {
            @Override
            public void call(ShowFirstName showFirstName) {
                decorated.showFirstName(showFirstName.firstName());
            }
        });
        showLastName.open(new Gate.Action<ShowLastName>() {
            @Override
            public void call(ShowLastName showLastName) {
                decorated.showLastName(showLastName.lastName());
            }
        });
        showName.open(new Gate.Action<ShowName>() {
            @Override
            public void call(ShowName showName) {
                decorated.showName(showName.name());
            }
        });
        showCompany.open(new Gate.Action<ShowCompany>() {
            @Override
            public void call(ShowCompany showCompany) {
                decorated.showCompany(showCompany.company());
            }
        });
        showEmail.open(new Gate.Action<ShowEmail>() {
            @Override
            public void call(ShowEmail showEmail) {
                decorated.showEmail(showEmail.email());
            }
        });
        showPhone.open(new Gate.Action<ShowPhone>() {
            @Override
            public void call(ShowPhone showPhone) {
                decorated.showPhone(showPhone.phone());
            }
        });
        showLoadingContactInto.open(new Gate.Action<ShowLoadingContactInto>() {
            @Override
            public void call(ShowLoadingContactInto showLoadingContactInto) {
                decorated.showLoadingContactInto(showLoadingContactInto.loading());
            }
        });
        showRefreshingContactInto.open(new Gate.Action<ShowRefreshingContactInto>() {
            @Override
            public void call(ShowRefreshingContactInto showRefreshingContactInto) {
                decorated.showRefreshingContactInto(showRefreshingContactInto.loading());
            }
        });
        doEditContact.open(new Gate.Action<DoEditContact>() {
            @Override
            public void call(DoEditContact doEditContact) {
                decorated.doEditContact(doEditContact.contact());
            }
        });
        contactUpdated.open(new Gate.Action<Void>() {
            @Override
            public void call(Void arg) {
                decorated.contactUpdated();
            }
        });
        addRecipientActivityRow.open(new Gate.Action<AddRecipientActivityRow>() {
            @Override
            public void call(AddRecipientActivityRow addRecipientActivityRow) {
                decorated.addRecipientActivityRow(addRecipientActivityRow.row());
            }
        });
        clearRecipientActivityRows.open(new Gate.Action<Void>() {
            @Override
            public void call(Void arg) {
                decorated.clearRecipientActivityRows();
            }
        });
        showRecipientActivity.open(new Gate.Action<ShowRecipientActivity>() {
            @Override
            public void call(ShowRecipientActivity showRecipientActivity) {
                decorated.showRecipientActivity(showRecipientActivity.list());
            }
        });
        backPressed.open(new Gate.Action<BackPressed>() {
            @Override
            public void call(BackPressed backPressed) {
                // Passes on whether the previous screen must reload.
                decorated.backPressed(backPressed.refreshCaller());
            }
        });
    }

    @Override
    public void stopData() {
        // Closes the same sixteen gates that sendData opens, one per View method.
        showNetworkError.close();
        showError.close();
        showFirstName.close();
        showLastName.close();
        showName.close();
        showCompany.close();
        showEmail.close();
        showPhone.close();
        showLoadingContactInto.close();
        showRefreshingContactInto.close();
        doEditContact.close();
        contactUpdated.close();
        addRecipientActivityRow.close();
        clearRecipientActivityRows.close();
        showRecipientActivity.close();
        backPressed.close();
    }
}

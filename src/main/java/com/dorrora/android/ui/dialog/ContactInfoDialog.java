/*
 * Shows a read-only dialog with a contact's name, company, phone and email in four ProfileView
 * rows, plus Edit and Dismiss buttons. showDialog builds the dialog, binds the rows from its
 * custom view and fills each row through a show helper before showing it. Edit passes the Contact
 * given to the constructor to the callback; Dismiss only closes the dialog.
 */
package com.dorrora.android.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrora.android.R;
import com.dorrora.android.api.path.contacts.Contact;
import com.dorrora.android.ui.widgets.ProfileView;

public class ContactInfoDialog {
    @BindView(R.id.name) ProfileView nameProfileView;
    @BindView(R.id.company) ProfileView companyProfileView;
    @BindView(R.id.phone) ProfileView phoneProfileView;
    @BindView(R.id.email) ProfileView emailProfileView;

    private Context context;
    private Contact contact;
    private ContactInfoDialogCallback contactInfoDialogCallback;

    public ContactInfoDialog(Context context,
                             Contact contact,
                             ContactInfoDialogCallback callback) {
        this.context = context;
        this.contact = contact;
        this.contactInfoDialogCallback = callback;
    }

    public void showDialog() {
        MaterialDialog.Builder contactInfoDialogBuilder = new MaterialDialog.Builder(context)
                .title("Contact Info")
                .autoDismiss(true)
                .customView(R.layout.dialog_contact_info, true)
                .positiveText("Edit")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // autoDismiss closes the dialog after this button; the callback receives
                        // the same Contact object that the constructor was given.
                        contactInfoDialogCallback.onEdit(contact);
                    }
                })
                .negativeText("Dismiss");

        MaterialDialog contactInfoDialog = contactInfoDialogBuilder.build();

        // Binding must come after build, because the rows are found in the built dialog's custom
        // view, and before the show helpers use them.
        ButterKnife.bind(this, contactInfoDialog.getCustomView());

        // The first and last name are joined with one space, so "first" and "last" show as "first
        // last".
        showName(String.format("%s %s", contact.getFirstName(), contact.getLastName()));
        showCompany(contact.getCompany());
        showEmail(contact.getEmail());
        showPhone(contact.getPhoneNumber());

        contactInfoDialog.show();
    }

    /**
     * Each show helper fills one row with a fixed title, the given value and an icon.
     */
    private void showName(String name) {
        nameProfileView.setTitle("Name");
        nameProfileView.setValue(name);
        nameProfileView.setIcon(R.drawable.ic_person_white_24dp);
    }

    private void showCompany(String company) {
        companyProfileView.setTitle("Company");
        companyProfileView.setValue(company);
        companyProfileView.setIcon(R.drawable.ic_people_white_24dp);
    }

    private void showEmail(String email) {
        emailProfileView.setTitle("Email");
        emailProfileView.setValue(email);
        emailProfileView.setIcon(R.drawable.ic_email_white_24dp);
    }

    private void showPhone(String phoneNumber) {
        phoneProfileView.setTitle("Phone");
        phoneProfileView.setValue(phoneNumber);
        phoneProfileView.setIcon(R.drawable.ic_phone_white_24dp);
    }

    public interface ContactInfoDialogCallback {
        void onEdit(Contact contact);
    }
}

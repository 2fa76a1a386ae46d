// Stand-in for the unserved tamir7 contacts library: reads all contacts with the included kinds
// of data from the contacts provider (ContactsContract), one content-resolver query per kind.
package com.github.tamir7.contacts;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Query {

    private final ContentResolver resolver;
    private final Set<Contact.Field> fields = EnumSet.noneOf(Contact.Field.class);

    Query(Context context) {
        resolver = context.getContentResolver();
    }

    public Query include(Contact.Field... fields) {
        this.fields.addAll(Arrays.asList(fields));
        return this;
    }

    /** Every contact, in the provider's order, with the included data. */
    public List<Contact> find() {
        Map<Long, Contact> contacts = new LinkedHashMap<>();
        try (Cursor cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME_PRIMARY},
                null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                Contact contact = new Contact();
                if (fields.contains(Contact.Field.DisplayName)) {
                    contact.setDisplayName(cursor.getString(1));
                }
                contacts.put(cursor.getLong(0), contact);
            }
        }
        if (fields.contains(Contact.Field.Email)) {
            readData(contacts, CommonDataKinds.Email.CONTENT_ITEM_TYPE,
                    (contact, cursor, primary) -> contact.addEmail(new Email(cursor.getString(0)), primary),
                    CommonDataKinds.Email.ADDRESS);
        }
        if (fields.contains(Contact.Field.PhoneNumber)) {
            readData(contacts, CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                    (contact, cursor, primary) -> contact.addPhoneNumber(
                            new PhoneNumber(cursor.getString(0), cursor.getString(1)), primary),
                    CommonDataKinds.Phone.NUMBER, CommonDataKinds.Phone.NORMALIZED_NUMBER);
        }
        if (fields.contains(Contact.Field.OrganisationCompany)) {
            readData(contacts, CommonDataKinds.Organization.CONTENT_ITEM_TYPE,
                    (contact, cursor, primary) -> contact.addOrganisation(
                            new Organisation(cursor.getString(0)), primary),
                    CommonDataKinds.Organization.COMPANY);
        }
        return new ArrayList<>(contacts.values());
    }

    /**
     * Reads the data rows of one MIME type. The cursor handed to the reader has the given columns
     * first, in order.
     */
    private void readData(Map<Long, Contact> contacts, String mimeType, RowReader reader, String... columns) {
        String[] projection = Arrays.copyOf(columns, columns.length + 2);
        projection[columns.length] = ContactsContract.Data.CONTACT_ID;
        projection[columns.length + 1] = ContactsContract.Data.IS_PRIMARY;
        try (Cursor cursor = resolver.query(ContactsContract.Data.CONTENT_URI, projection,
                ContactsContract.Data.MIMETYPE + " = ?", new String[]{mimeType}, null)) {
            while (cursor != null && cursor.moveToNext()) {
                Contact contact = contacts.get(cursor.getLong(columns.length));
                if (contact != null) {
                    reader.read(contact, cursor, cursor.getInt(columns.length + 1) != 0);
                }
            }
        }
    }

    private interface RowReader {
        void read(Contact contact, Cursor cursor, boolean primary);
    }
}

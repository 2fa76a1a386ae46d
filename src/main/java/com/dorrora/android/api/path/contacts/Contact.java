/*
 * Plain holder for one address-book contact as the contacts endpoints send and receive it. Jackson
 * fills it through the setters, mapping the snake_case keys named on the fields, while id, company
 * and email bind by their own names.
 */
package com.dorrora.android.api.path.contacts;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable because contacts travel in Intent extras. recipient_lists comes only with the
 * contact details and is not copied into those extras, since RecipientList is not Serializable.
 */
public class Contact implements Serializable {

    private String id;
    @JsonProperty("user_id")
    private String userId;
    @JsonProperty("first_name")
    private String firstName;
    @JsonProperty("last_name")
    private String lastName;
    /**
     * Kept as it is received. Nothing here builds it from firstName and lastName, so setting those
     * does not change it.
     */
    @JsonProperty("full_name")
    private String fullName;
    private String company;
    @JsonProperty("phone_number")
    private String phoneNumber;
    private String email;
    /**
     * Null unless the object was read from a response that carries recipient_lists, so check for
     * null before iterating.
     */
    @JsonProperty("recipient_lists")
    private List<RecipientList> recipientLists;
    /**
     * Checkbox state of the phonebook import list; never sent or read as JSON.
     */
    @JsonIgnore
    private boolean selected;

    /**
     * Jackson uses this no-argument constructor to create the object before it calls the setters.
     */
    public Contact() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setRecipientLists(List<RecipientList> recipientLists) {
        this.recipientLists = recipientLists;
    }

    /**
     * A local flag only: changing it sends nothing to the server.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getId() {
        return this.id;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public String getLastName() {
        return this.lastName;
    }

    public String getFullName() {
        return this.fullName;
    }

    public String getCompany() {
        return this.company;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public String getEmail() {
        return this.email;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this contact.
     */
    public List<RecipientList> getRecipientLists() {
        return this.recipientLists;
    }

    public boolean isSelected() {
        return this.selected;
    }
}

package com.dorrora.android.ui.screens.library.email;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.pchmn.materialchips.model.ChipInterface;

import org.apache.commons.lang3.StringUtils;

/**
 * One contact offered in the recipient field. The id is the contact id the presenter sends, the
 * label is the full name (or the email when the contact has no name), and the info line is the
 * email.
 */
public class EmailChip implements ChipInterface {

    private final String id;
    private final String email;
    private final String name;

    public EmailChip(String id, String email, String name) {
        this.id = id;
        this.email = email;
        this.name = name;
    }

    @Override
    public Object getId() {
        return id;
    }

    @Override
    public Uri getAvatarUri() {
        return null;
    }

    @Override
    public Drawable getAvatarDrawable() {
        return null;
    }

    @Override
    public String getLabel() {
        return StringUtils.isBlank(name) ? email : name;
    }

    @Override
    public String getInfo() {
        return email;
    }
}

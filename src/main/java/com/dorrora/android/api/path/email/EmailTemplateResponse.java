/*
 * One page of template results: the list bound from email_templates plus the paging metadata held
 * in meta.
 */
package com.dorrora.android.api.path.email;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dorrora.android.api.model.Meta;

import java.util.List;

public class EmailTemplateResponse {
    @JsonProperty("email_templates")
    private List<EmailTemplate> templates;
    private Meta meta;

    public List<EmailTemplate> getTemplates() {
        return templates;
    }

    public Meta getMeta() {
        return meta;
    }
}

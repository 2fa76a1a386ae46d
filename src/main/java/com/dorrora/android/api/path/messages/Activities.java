/*
 * Deprecated holder of message activity figures: open, view and response rates, their counts and a
 * total. Every value, the rates included, is kept as a String, so arithmetic needs parsing first,
 * and a missing key leaves null rather than 0. Each field has a plain setter and getter with no
 * checks.
 */
package com.dorrora.android.api.path.messages;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@Deprecated
public class Activities implements Serializable {
    /**
     * The three rate fields use a _perc suffix in JSON, while the counts use bare plural keys such
     * as opens and views.
     */
    @JsonProperty("open_perc")
    private String openPerc;
    @JsonProperty("view_perc")
    private String viewPerc;
    @JsonProperty("response_perc")
    private String responsePerc;
    @JsonProperty("opens")
    private String opens;
    @JsonProperty("views")
    private String views;
    @JsonProperty("responses")
    private String responses;
    @JsonProperty("total")
    private String total;

    public void setOpenPerc(String openPerc) {
        this.openPerc = openPerc;
    }

    public void setOpens(String opens) {
        this.opens = opens;
    }

    public void setResponsePerc(String responsePerc) {
        this.responsePerc = responsePerc;
    }

    public void setResponses(String responses) {
        this.responses = responses;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setViewPerc(String viewPerc) {
        this.viewPerc = viewPerc;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getOpenPerc() {
        return openPerc;
    }

    public String getViewPerc() {
        return viewPerc;
    }

    public String getResponsePerc() {
        return responsePerc;
    }

    public String getOpens() {
        return opens;
    }

    public String getViews() {
        return views;
    }

    public String getResponses() {
        return responses;
    }

    public String getTotal() {
        return total;
    }
}

/*
 * Holds four activity counters decoded from the "activities" object nested in a RecipientList.
 * Each is a boxed Integer, so a counter the JSON omits stays null rather than becoming 0, and
 * callers must null-check before unboxing.
 */
package com.dorrora.android.api.path.contacts;

public class Activities {
    private Integer total;
    private Integer opens;
    private Integer views;
    private Integer responses;

    public Activities() {
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public void setOpens(Integer opens) {
        this.opens = opens;
    }

    public void setViews(Integer views) {
        this.views = views;
    }

    public void setResponses(Integer responses) {
        this.responses = responses;
    }

    public Integer getTotal() {
        return this.total;
    }

    public Integer getOpens() {
        return this.opens;
    }

    public Integer getViews() {
        return this.views;
    }

    public Integer getResponses() {
        return this.responses;
    }
}

/*
 * Holds per-recipient activity counters that Jackson fills through the setters and callers read
 * through the getters; each counter is a boxed Integer, so it stays null when the JSON omits it.
 */
package com.dorrora.android.api.path.recipientlist;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Activities {
    /**
     * Only this counter needs a JSON name mapping; the other four keep their Java names as JSON
     * keys.
     */
    @JsonProperty("button_clicks")
    private Integer buttonClicks;
    private Integer opens;
    private Integer responses;
    private Integer total;
    private Integer views;

    public void setButtonClicks(Integer buttonClicks) {
        this.buttonClicks = buttonClicks;
    }

    public void setOpens(Integer opens) {
        this.opens = opens;
    }

    public void setResponses(Integer responses) {
        this.responses = responses;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public void setViews(Integer views) {
        this.views = views;
    }

    public Integer getTotal() {
        return total;
    }

    public Integer getViews() {
        return views;
    }

    public Integer getOpens() {
        return opens;
    }

    public Integer getResponses() {
        return responses;
    }

    public Integer getButtonClicks() {
        return buttonClicks;
    }
}

/*
 * Read-only activity figures bound from JSON keys that differ from the field names, for example
 * opens into opened and responses into responsed. Primitive fields mean a missing key reads back
 * as 0. Unlike its neighbours Activities and ActivitiesCount, it does not implement Serializable.
 */
package com.dorrora.android.api.path.messages;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ActivitiesPercentage {
    @JsonProperty("opens")
    private int opened;
    @JsonProperty("views")
    private int viewed;
    @JsonProperty("clicks")
    private int clicked;
    @JsonProperty("responses")
    private int responsed;
    @JsonProperty("total")
    private int total;
    @JsonProperty("watches")
    private int watches;
    @JsonProperty("seconds_watched")
    private int secondsWatched;
    /**
     * Only bounced is a double, so it alone can hold a fractional figure.
     */
    @JsonProperty("bounced")
    private double bounced;

    public int getOpened() {
        return opened;
    }

    public int getViewed() {
        return viewed;
    }

    public int getClicked() {
        return clicked;
    }

    public int getResponsed() {
        return responsed;
    }

    public int getTotal() {
        return total;
    }

    public int getWatches() {
        return watches;
    }

    public int getSecondsWatched() {
        return secondsWatched;
    }

    public double getBounced() {
        return bounced;
    }
}

/*
 * Activity counters for which Lombok generates getters, setters, equals and hashCode over all six
 * fields. Boxed Integers let an absent key stay null, distinct from a real 0.
 */
package com.dorrora.android.api.path.messages;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class ActivitiesCount implements Serializable {
    private Integer email;
    @JsonProperty("page_views")
    private Integer pageViews;
    private Integer responses;
    private Integer total;
    @JsonProperty("total_seconds_watched")
    private Integer totalSecondsWatched;
    @JsonProperty("updated_at")
    private Integer updatedAt;
}

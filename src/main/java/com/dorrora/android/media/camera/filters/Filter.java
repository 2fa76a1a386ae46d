package com.dorrora.android.media.camera.filters;

/**
 * Enumeration of the filters available
 */
public enum Filter {
    /**
     * No filter
     */
    NONE("Normal", "no filter"),
    /**
     * Amaro filter
     */
    AMARO("Amaro", "amaro"),
    /**
     * grey filter
     */
    GREY("Grey", "grey"),
    /**
     * valencia filter
     */
    VALENCIA("Valencia", "valencia"),
    /**
     * sepia filter
     */
    SEPIA("Sepia", "sepia"),
    /**
     * hudson filter
     */
    HUDSON("Hudson", "hudson"),
    /**
     * mayfair filter
     */
    MAYFAIR("Mayfair", "mayfair"),
    /**
     * nashville filter
     */
    NASHVILLE("Nashville", "nashville"),
    /**
     * 1977 filter
     */
    _1977("1977", "1977"),;

    /**
     * The user-facing label.
     */
    private String title;
    /**
     * A separate lowercase key that can differ from the title; NONE has "no filter" as its key and
     * "Normal" as its title.
     */
    private String mixpanelName;

    /**
     * The constant _1977 has a leading underscore only because a Java identifier can't begin with
     * a digit; both of its strings are "1977".
     */
    private Filter(String title, String mixpanelName) {
        this.title = title;
        this.mixpanelName = mixpanelName;
    }

    public String getTitle() {
        return title;
    }

    public String getMixpanelName() {
        return mixpanelName;
    }
}

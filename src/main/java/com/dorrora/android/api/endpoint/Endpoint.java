package com.dorrora.android.api.endpoint;

/**
 * API servers the app can talk to. The chosen URL is stored in the ENDPOINT preference; the debug
 * drawer lists every constant.
 */
public enum Endpoint {

    DORRORA_PRODUCTION("https://api.dorrora.com/", "Production"),
    LOCAL("http://localhost:8080/", "Local");

    private final String endpoint;
    private final String label;

    Endpoint(String endpoint, String label) {
        this.endpoint = endpoint;
        this.label = label;
    }

    /**
     * The base URL, ending in a slash.
     */
    public String getEndpoint() {
        return endpoint;
    }
}

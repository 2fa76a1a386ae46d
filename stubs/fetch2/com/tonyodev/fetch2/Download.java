// Stand-in for the unserved fetch2 download library: the state of one download as it was when a
// listener event was sent.
package com.tonyodev.fetch2;

public class Download {

    private final int id;
    private final String url;
    private final String file;
    private final int progress;

    Download(int id, String url, String file, int progress) {
        this.id = id;
        this.url = url;
        this.file = file;
        this.progress = progress;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getFile() {
        return file;
    }

    /** Percent done, 0 to 100; stays 0 while the server gave no length. */
    public int getProgress() {
        return progress;
    }
}

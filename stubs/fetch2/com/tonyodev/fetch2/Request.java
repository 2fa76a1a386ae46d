// Stand-in for the unserved fetch2 download library: what to download (URL) and where to (file
// path).
package com.tonyodev.fetch2;

public class Request {

    private final String url;
    private final String file;

    public Request(String url, String file) {
        this.url = url;
        this.file = file;
    }

    /** The same URL and file give the same id. */
    public int getId() {
        return (url + file).hashCode();
    }

    public String getUrl() {
        return url;
    }

    public String getFile() {
        return file;
    }

    /** ALL is the only type, and the stand-in uses whatever network there is. */
    public void setNetworkType(NetworkType networkType) {
    }

    /** NORMAL is the only priority; downloads run in enqueue order. */
    public void setPriority(Priority priority) {
    }
}

// Stand-in for the unserved fetch2 download library: why an enqueue or a download failed.
package com.tonyodev.fetch2;

public enum Error {
    /** A download with the same id (same URL and file) is still queued or running. */
    REQUEST_ALREADY_EXIST,
    /** The server answered with a status outside 2xx. */
    REQUEST_NOT_SUCCESSFUL,
    /** The connection or the file write failed. */
    UNKNOWN_IO_ERROR
}

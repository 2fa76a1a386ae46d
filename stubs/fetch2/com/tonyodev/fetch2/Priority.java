// Stand-in for the unserved fetch2 download library: a request's priority. The stand-in runs
// downloads one after another in enqueue order.
package com.tonyodev.fetch2;

public enum Priority {
    NORMAL
}

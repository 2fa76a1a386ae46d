// Stand-in for the unserved fetch2 download library: a one-argument callback, called on the
// main thread.
package com.tonyodev.fetch2;

public interface Func<R> {
    void call(R result);
}

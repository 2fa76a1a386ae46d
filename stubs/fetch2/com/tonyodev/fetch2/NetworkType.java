// Stand-in for the unserved fetch2 download library: the network a request may use. The
// stand-in downloads over whatever network the OkHttp client has.
package com.tonyodev.fetch2;

public enum NetworkType {
    ALL
}

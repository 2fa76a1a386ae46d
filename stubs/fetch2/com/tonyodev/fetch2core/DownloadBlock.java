// Stand-in for the unserved fetch2 download library: a part of a download that is fetched
// separately. The stand-in fetches every file in one piece, so it reports no blocks.
package com.tonyodev.fetch2core;

public interface DownloadBlock {
}

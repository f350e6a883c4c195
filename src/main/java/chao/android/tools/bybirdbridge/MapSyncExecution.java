package chao.android.tools.bybirdbridge;

import java.util.Map;

/**
 * Request args are parsed into a raw Map via parseArgs.
 */
public abstract class MapSyncExecution extends SyncExecution<Map<String, String>> {

}

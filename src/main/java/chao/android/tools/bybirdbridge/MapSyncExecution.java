package chao.android.tools.bybirdbridge;

import java.util.Map;

/**
 * Request args are parsed into a Map of strings via parseArgs.
 */
public abstract class MapSyncExecution extends SyncExecution<Map<String, String>> {

}

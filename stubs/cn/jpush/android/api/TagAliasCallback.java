package cn.jpush.android.api;

import java.util.Set;

/**
 * Stand-in for the push service's alias callback (a plain stand-in, not a rebuild of the service).
 */
public interface TagAliasCallback {

    /**
     * Called on the main thread once the alias (and tags) are set; code 0 means success.
     */
    void gotResult(int code, String alias, Set<String> tags);

}

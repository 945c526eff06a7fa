// Stand-in for the MiPush SDK (com.xiaomi.mipush), not served by any registry: only the members this app calls.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** An offline push message as put in an Intent under "key_message"; its extras carry "ext". */
public class MiPushMessage implements Serializable {

    private final HashMap<String, String> extra = new HashMap<>();

    public Map<String, String> getExtra() {
        return extra;
    }
}

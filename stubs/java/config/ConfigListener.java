// Stand-in for firebase-config (com.google.firebase:firebase-config, Remote Config, not served here): a listener under
// its obfuscated name, handed a key and the config (ConfigCallbackTask's other branch).
package config;

import com.google.firebase.remoteconfig.internal.b_2;

public interface ConfigListener {
    void accept(String key, b_2 config);
}

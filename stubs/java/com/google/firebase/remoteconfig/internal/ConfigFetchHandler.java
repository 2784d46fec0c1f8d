// Stand-in for firebase-config (com.google.firebase:firebase-config, Remote Config, not served here): internal.ConfigFetchHandler, which fetches the config
// from the Remote Config service. No such service is reachable here, so it holds no fetched config.
package com.google.firebase.remoteconfig.internal;

public class ConfigFetchHandler {
}

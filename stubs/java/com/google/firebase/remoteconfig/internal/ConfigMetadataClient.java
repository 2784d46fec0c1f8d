// Stand-in for firebase-config (com.google.firebase:firebase-config, Remote Config, not served here): internal.ConfigMetadataClient.
package com.google.firebase.remoteconfig.internal;

public class ConfigMetadataClient {
}

// Stand-in for firebase-config (com.google.firebase:firebase-config, Remote Config, not served here): internal.ConfigMetadataClient under its obfuscated name.
package com.google.firebase.remoteconfig.internal;

public class c_2 {
}

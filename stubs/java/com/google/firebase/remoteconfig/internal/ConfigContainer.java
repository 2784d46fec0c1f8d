// Stand-in for firebase-config (com.google.firebase:firebase-config, Remote Config, not served here): internal.ConfigContainer, the
// config a listener is handed.
package com.google.firebase.remoteconfig.internal;

public class ConfigContainer {
}

// Stand-in for firebase-perf (com.google.firebase:firebase-perf, not served here): its FirebasePerformance entry
// class (the component the callers resolve).
package com.google.firebase.perf;

public class FirebasePerformance {
}

// Stand-in for firebase-perf (com.google.firebase:firebase-perf, not served here): its FirebasePerformance entry class, under the obfuscated
// name the callers use (as the component they resolve).
package yf;

public class c_2 {
}

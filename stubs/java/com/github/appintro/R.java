// Stand-in for the R class of the AppIntro library (com.github.appintro, not served here): the library's R
// carries the attributes of its dependencies; the one the app names is AppCompat's.
package com.github.appintro;

public final class R {
    public static final class attr {
        public static final int radioButtonStyle = androidx.appcompat.R.attr.radioButtonStyle;
    }
}

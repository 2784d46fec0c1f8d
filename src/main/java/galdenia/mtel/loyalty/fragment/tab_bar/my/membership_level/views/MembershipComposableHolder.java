/*
 * Holds two shared, untracked composable lambdas that are created once at class load. Each lambda
 * is bound to a fixed group key and its content.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class MembershipComposableHolder {
    public static final ComposableLambdaImpl sectionTitleLambda = new ComposableLambdaImpl(-1039456130, false, new TextButtonPrimaryContent());
    public static final ComposableLambdaImpl sectionBodyLambda = new ComposableLambdaImpl(-1629024089, false, new TextButtonSecondaryContent());
}

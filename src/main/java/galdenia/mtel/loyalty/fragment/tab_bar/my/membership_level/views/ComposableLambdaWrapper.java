/*
 * Wraps a composable lambda as a plain two-argument function that runs it only when Compose says
 * the group must execute, passing it zero changed flags.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaWrapper implements Function2 {
    public final ComposableLambdaImpl content;

    public ComposableLambdaWrapper(ComposableLambdaImpl content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int $changed = ((Integer) changedObject).intValue();
        // Compose only when the inputs changed, otherwise skip the group
        if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            Integer num = 0;
            this.content.invoke(composer, num);
        } else {
            // For example, when $changed is 2 the low bits report no changed input and the force
            // bit is clear, so this branch keeps the previous output.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

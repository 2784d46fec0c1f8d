/*
 * Supplier that branches on kind. Kind 0 returns the current value of a CarrierGuideActivity's
 * source type holder. Any other kind returns the content of the feedback page found for a
 * FeedbackFragment.
 */
package galdenia.mtel.loyalty.activity;

import galdenia.mtel.loyalty.fragment.tab_bar.more.FeedbackFragment;
import galdenia.mtel.loyalty.model.page_no.PageNoChildClass;

import kotlin.jvm.functions.Function0;

public final class CarrierGuideOrFeedbackSupplier implements Function0 {
    public final int kind;
    public final Object target;

   public CarrierGuideOrFeedbackSupplier(Object target, int kind) {
      this.kind = kind;
      this.target = target;}

   @Override
   public final Object invoke() {
      switch(this.kind) {
            case 0:
               return ((CarrierGuideActivity)this.target).getSourceTypeHolder().getValue();
            default:
               PageNoChildClass.FeedbackPageG04_1 page = FeedbackFragment.findFeedbackPage((FeedbackFragment) this.target);
            // Returns an empty string when no page is found or its content is null, so this branch
            // never returns null.
            if (page != null) {
               String content = page.getContent();
               if (content != null) {
                  return content;
               }
            }

               return "";
        }
   }
}

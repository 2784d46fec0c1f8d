package galdenia.mtel.loyalty.fragment.tab_bar.explore.views;

import kotlin.jvm.functions.Function0;
import kotlin.time.AbstractLongTimeSource;

// Shared supplier: kind 0 reads the onboarding title argument, any other kind reads the time source
public final class ExploreTitleProvider implements Function0 {
    public final int kind;
   public final Object source;

    public ExploreTitleProvider(Object obj, int kind)
    {
        this.kind = kind;
        this.source = obj;
    }

   @Override
   public final Object invoke()
   {
       // Any kind other than 0 casts source to the time source, so a mismatched kind and source
       // throws ClassCastException.
       switch (this.kind)
       {
           case 0:
               // A missing or null STR_TITLE yields an empty string. requireArguments throws if
               // the dialog has no arguments at all.
               String str = ((ExploreOnboardingDialogFragment)this.source).requireArguments().getString("STR_TITLE", "");
               return str;
           default:
               return AbstractLongTimeSource.a((AbstractLongTimeSource)this.source);
       }
   }
}

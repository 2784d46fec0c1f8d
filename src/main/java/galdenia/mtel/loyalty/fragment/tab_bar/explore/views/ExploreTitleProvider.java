package galdenia.mtel.loyalty.fragment.tab_bar.explore.views;

import kotlin.jvm.functions.Function0;

// Supplier of the onboarding dialog title argument (kind 0)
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
       // Only kind 0, the onboarding title, is used; the time-source branch R8 had merged in here
       // belongs to kotlin.time and is not part of this app.
       switch (this.kind)
       {
           case 0:
           default:
               // A missing or null STR_TITLE yields an empty string. requireArguments throws if
               // the dialog has no arguments at all.
               return ((ExploreOnboardingDialogFragment)this.source).requireArguments().getString("STR_TITLE", "");
       }
   }
}

/*
 * Handles a click in one of two ways chosen by kind, casting target to the type that branch
 * expects. Kind 0 treats target as a PhoneNumberDialog: it clears the selected number, opens
 * AnyActivity to add a phone number and then closes the dialog. Any other kind treats target as a
 * season period list row and shows an animated intro dialog whose button closes it.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import galdenia.mtel.loyalty.R;
import membership.badge.SeasonPeriodListViewHolder;
import galdenia.mtel.loyalty.activity.AnyActivity;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            default:
                // A target of another type throws ClassCastException here; the row's context
                // supplies both the strings and the dialog.
                RecyclerView.ViewHolder holder = (SeasonPeriodListViewHolder) target;
                AnimationDialog dialog = new AnimationDialog(holder.itemView.getContext(), "season_badges_intro.json");
                dialog.primaryText = holder.itemView.getContext().getString(R.string.season_badges_intro_primary);
                dialog.secondaryText = holder.itemView.getContext().getString(R.string.season_badges_intro_secondary);
                String string = holder.itemView.getContext().getString(R.string.season_badges_intro_button);
                // Kind 1 reaches the default branch of DialogClickListener, which dismisses this
                // AnimationDialog.
                DialogClickListener listener = new DialogClickListener(dialog, 1);
                dialog.buttonText = string;
                dialog.closeListener = listener;
                dialog.show();
                break;
            case 0:
                PhoneNumberDialog phoneNumberDialog = (PhoneNumberDialog) target;
                phoneNumberDialog.selectedNumber = "";
                Bundle bundle = new Bundle();
                bundle.putString("title", phoneNumberDialog.getContext().getString(R.string.phone_number_add_title));
                bundle.putInt("type", 1);
                bundle.putInt("invoice_input_type", 1);
                Context context = phoneNumberDialog.getContext();
                // The extras ask AnyActivity for type 1 and invoice_input_type 1, with the
                // add-number title; the dialog closes only after the start request.
                context.startActivity(new Intent(context, AnyActivity.class).putExtras(bundle));
                phoneNumberDialog.dismiss();
                break;
        }
    }
}

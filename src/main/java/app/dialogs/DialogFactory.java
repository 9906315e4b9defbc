/*
 * Builds a platform AlertDialog, shows it and returns it. The mask bits are applied first. Then
 * the title and message are placed and the buttons added: a neutral button only when it has text,
 * and a negative and a positive button in every case. Each button's listener gets the dialog and
 * its action. Showing happens before the positive button can be restyled, and a failure in either
 * step is caught, so the dialog is still returned.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.Button;

import androidx.appcompat.widget.o_2;

import app.battery.NeverAskAction;

import io.tools.next.R;

import oa.h_2;

import kotlin.jvm.functions.Function0;

import za.i_2;

public final class DialogFactory {
    // Each set bit in mask replaces the matching optional argument with its default.
    public static AlertDialog createDialog(Context context, String title, String message, String posMsg, String negMsg, String neutralMsg, Function0 neverAskAction, Function0 posAction, boolean cancelable, boolean colorPositive, int mask) {
        // The neverAskAction argument is the neutral button's action; bit 0x40 swaps it for
        // NeutralAction.INSTANCE.
        Function0 neutralAction = neverAskAction;
        if ((mask & 4) != 0) {
            message = "";
        }
        if ((mask & 0x10) != 0) {
            negMsg = context.getString(R.string.dismiss);
            i_2.e("ctx.getString(R.string.dismiss)", negMsg);
        }
        if ((mask & 0x20) != 0) {
            neutralMsg = "";
        }
        if ((mask & 0x40) != 0) {
            neutralAction = NeutralAction.INSTANCE;
        }
        if ((mask & 0x80) != 0) {
            posAction = PositiveAction.INSTANCE;
        }
        NegativeAction negativeAction;
        // No parameter feeds the negative action, so it stays null unless bit 0x100 supplies
        // NegativeAction.INSTANCE.
        if ((mask & 0x100) != 0) {
            negativeAction = NegativeAction.INSTANCE;
        } else {
            negativeAction = null;
        }
        if ((mask & 0x200) != 0) {
            cancelable = true;
        }
        if ((mask & 0x400) != 0) {
            colorPositive = false;
        }
        i_2.f("ctx", context);
        i_2.f("msg", message);
        i_2.f("posMsg", posMsg);
        i_2.f("negMsg", negMsg);
        i_2.f("neutralMsg", neutralMsg);
        i_2.f("neutralAction", neutralAction);
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(cancelable);
        // With an empty message the title becomes the body text and no title is set; e.g. with bit
        // 4 set, only the title string shows, as the message.
        if (message.length() > 0) {
            dialog.setMessage(message);
            dialog.setTitle(title);
        } else {
            dialog.setMessage(title);
        }
        float density = context.getResources().getDisplayMetrics().density;
        // Skipped for an empty neutralMsg, so bit 0x20 removes the neutral button; -3, -2 and -1
        // are the platform's neutral, negative and positive button ids.
        if (neutralMsg.length() > 0) {
            dialog.setButton(-3, neutralMsg, new NeutralListener(dialog, neutralAction));
        }
        dialog.setButton(-2, negMsg, new NegativeListener(dialog, negativeAction));
        dialog.setButton(-1, posMsg, new PositiveListener(dialog, posAction));
        try {
            dialog.show();
            kotlin.Unit unit = h_2.a;
        } catch (Throwable th) {
            o_2.b(th);
        }
        // Runs after show() because the buttons exist only once the dialog has been shown; -1 as a
        // text color is opaque white.
        if (colorPositive) {
            try {
                Button positiveButton = dialog.getButton(-1);
                positiveButton.setTextColor(-1);
                positiveButton.setBackgroundColor(Color.parseColor("#388E3C"));
                kotlin.Unit unit2 = h_2.a;
            } catch (Throwable th) {
                o_2.b(th);
            }
        }
        return dialog;
    }
}

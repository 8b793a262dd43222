/* Stand-in for the iOSDialog library, which no registry serves: an alert dialog with a title and two buttons in the given font. */
package com.gdacciaro.iOSDialog;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

public class iOSDialog {
    private final AlertDialog dialog;

    iOSDialog(iOSDialogBuilder builder) {
        // A stock AppCompat AlertDialog is used instead of the library's iOS-styled layout, and
        // only the font carries over, to the title and buttons.
        dialog = new AlertDialog.Builder(builder.context)
                .setTitle(builder.title)
                .setCancelable(builder.cancelable)
                .setPositiveButton(builder.positiveLabel, (d, which) -> builder.positiveListener.onClick(this))
                .setNegativeButton(builder.negativeLabel, (d, which) -> builder.negativeListener.onClick(this))
                .create();
        dialog.setOnShowListener(d -> {
            ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).setTypeface(builder.font);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(builder.font, builder.boldPositiveLabel ? Typeface.BOLD : Typeface.NORMAL);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTypeface(builder.font);
        });
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}

/* Stand-in for the BounceView library, which no registry serves: a view shrinks a little while pressed, and a dialog scales in when shown. */
package hari.bounceview;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

public class BounceView {

    public static void addAnimTo(View view) {
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                v.animate().scaleX(1f).scaleY(1f).setDuration(100);
            }
            return false;
        });
    }

    public static void addAnimTo(Dialog dialog) {
        dialog.setOnShowListener(d -> {
            View decorView = dialog.getWindow().getDecorView();
            decorView.setScaleX(0.8f);
            decorView.setScaleY(0.8f);
            decorView.animate().scaleX(1f).scaleY(1f).setDuration(200);
        });
    }
}

/*
 * Stateless static helpers for UI code: null-safe text and email checks, a URL syntax check, two
 * styled long snackbars, and one-line wrappers around the YoYo library that play a fixed
 * Techniques effect on a view for 700 or 1000 ms. Nothing is stored between calls. Every animation
 * starts at once except splashView, which first waits on a Handler.
 */
package com.valsaren.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.valsaren.R;
import com.google.android.material.snackbar.Snackbar;

import java.net.URL;

public class CommonMethods {


    /**
     * Returns true only for null or zero length; a string of spaces such as " " has length 1 and
     * counts as non-empty.
     */
    public static boolean isEmpty(CharSequence str) {

        return str == null || str.length() == 0;
    }

    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Shows a long snackbar anchored to the given view, with the profile_items_color background
     * and centred white text in the Montserrat_Regular.ttf asset font. The font is loaded from
     * assets on every call.
     */
    public static void getSnackBarView(View ui, String msg, Context context) {
        Snackbar snackbar = Snackbar.make(ui, msg, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(context.getResources().getColor(R.color.profile_items_color));
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        Typeface custom_font = Typeface.createFromAsset(context.getAssets(), "Montserrat_Regular.ttf");
        textView.setTypeface(custom_font);
        textView.setTextColor(context.getResources().getColor(R.color.white));
        textView.setGravity(Gravity.CENTER);
        snackbar.show();
    }

    /**
     * Same styling as getSnackBarView, except that the background uses digit_color.
     */
    public static void getSnackBarViewSuccessfull(View ui, String msg, Context context) {
        Snackbar snackbar = Snackbar.make(ui, msg, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(context.getResources().getColor(R.color.digit_color));
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        Typeface custom_font = Typeface.createFromAsset(context.getAssets(), "Montserrat_Regular.ttf");
        textView.setTypeface(custom_font);
        textView.setTextColor(context.getResources().getColor(R.color.white));
        textView.setGravity(Gravity.CENTER);
        snackbar.show();
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must be called on a thread that
     * has one, such as the main thread. After 3000 ms the view fades out over 700 ms, 3.7 s in
     * all, and its visibility is not changed.
     */
    public static void splashView(final View splash) {
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                YoYo.with(Techniques.FadeOut)
                        .duration(700)
                        .playOn(splash);
            }
        }, 3000);
    }

    public static void slideOutDownAnimations(View view) {
        YoYo.with(Techniques.SlideOutDown).duration(1000)
                .playOn(view);
    }

    public static void slideInDownAnimations(View view) {
        YoYo.with(Techniques.SlideInDown).duration(700)
                .repeat(0)
                .playOn(view);
    }


    public static void emptyFlashAnimations(View view) {
        YoYo.with(Techniques.Flash).duration(700)
                .repeat(0)
                .playOn(view);
    }

    public static void slideInLeftAnimations(View view) {
        YoYo.with(Techniques.SlideInLeft).duration(700)
                .repeat(0)
                .playOn(view);
    }

    public static void slideOutLeftAnimations(View view) {
        YoYo.with(Techniques.SlideOutLeft).duration(700)
                .repeat(0)
                .playOn(view);
    }

    public static void slideInRightAnimations(View view) {
        YoYo.with(Techniques.SlideInRight).duration(700)
                .repeat(0)
                .playOn(view);
    }

    public static void slideOutRightAnimations(View view) {
        YoYo.with(Techniques.SlideOutRight).duration(700)
                .repeat(0)
                .playOn(view);
    }

    public static void fadeOutAnimations(View view) {
        YoYo.with(Techniques.FadeOut).duration(700)
                .repeat(0)
                // Hidden once the fade has ended, so the fade stays visible.
                .onEnd(animator -> view.setVisibility(View.GONE))
                .playOn(view);
    }

    public static void slideOutUpAnimations(View view) {
        YoYo.with(Techniques.SlideOutUp).duration(700)
                .repeat(0)
                .playOn(view);
    }

    /**
     * Plays SlideInRight for 1000 ms and sets the view VISIBLE right after starting it, so a view
     * that was GONE or INVISIBLE appears while the slide runs.
     */
    public static void SlideInBottomAnimations(View view) {
        YoYo.with(Techniques.SlideInRight).duration(1000)
                .repeat(0)
                .playOn(view);

        view.setVisibility(View.VISIBLE);
    }

    public static void slideInUpAnimation(View view) {
        YoYo.with(Techniques.SlideInUp)
                .duration(1000)
                .playOn(view);
    }

    public static void slideOutDownAnimation(View view) {
        YoYo.with(Techniques.SlideOutDown)
                .duration(1000)
                .playOn(view);
    }

    public static void RightAnswerFlashAnimations(View view) {
        YoYo.with(Techniques.Flash).duration(700)
                .repeat(0)
                .playOn(view);
    }

    public static  boolean isValid(String songLink) {
        try {
            URL url = new URL(songLink);
            url.toURI();
            return true;
        } catch (Exception e) {
            return false;
        }
    }


}

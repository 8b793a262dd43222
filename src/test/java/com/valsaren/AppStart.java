package com.valsaren;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.activities.MainActivity;
import com.valsaren.adapters.CategoryListAdapter;
import com.valsaren.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start, not a test: runs the app against the stub server as a user would open it, prints what
 * Home shows and saves a screenshot to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        MainActivity activity = AppTestSupport.launch().get();
        // The device id the app reads here, where Robolectric gives none, in place of the one a test gets.
        Constants.androidID = null;
        // Sends the connectivity broadcast that starts Home loading.
        AppTestSupport.connectivityChanged();
        RecyclerView categories = activity.findViewById(R.id.recycler_view_categories);
        // Waits for the categories adapter, which appears once the category list has been applied.
        AppTestSupport.waitFor(() -> categories.getAdapter() instanceof CategoryListAdapter);
        // Adds about 5 s of real time (100 × 50 ms), idling the looper in between, so late
        // responses and images land before the capture.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(50);
            AppTestSupport.idle();
        }
        System.out.println("Home shows:");
        print(activity.findViewById(R.id.content_layout));
        View screen = activity.getWindow().getDecorView();
        // The bitmap matches the laid-out window size. ARGB_8888 uses 4 bytes per pixel.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream does not create directories, so target/ must already exist.
        try (OutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot saved to target/home.png");
    }

    private static void print(View view) {
        // isShown also checks ancestors, so text inside hidden containers is skipped.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

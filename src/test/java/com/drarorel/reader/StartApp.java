package com.drarorel.reader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.drarorel.reader.core.tramp.SplashActivity;
import com.drarorel.reader.testing.AppTest;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (see README): runs the program as a phone would, from its manifest —
 * ReaderApplication, then SplashActivity (on a first run its privacy agreement, which is accepted),
 * then HomeActivity — against the server stand-in; prints which activity shows and the texts on
 * its screen, and saves a picture of the screen to target/screen.png. Not a test: surefire runs it
 * only when asked for by name.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void run() throws Exception {
        SplashActivity splash = start(SplashActivity.class);
        show(splash);
        for (Fragment fragment : splash.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && fragment.getView() != null) {
                View agree = fragment.getView().findViewById(R.id.privacy_agreement_agree);
                if (agree != null) {
                    System.out.println("Accepting the privacy agreement");
                    agree.performClick();
                }
            }
        }
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Activity home = startNext(splash);
        if (home == null) {
            System.out.println("SplashActivity started nothing");
            return;
        }
        settle();
        show(home);
        save(home, new File("target/screen.png"));
    }

    static void show(Activity activity) {
        List<String> texts = texts(activity);
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment && fragment.getView() != null) {
                    collect(fragment.getView(), texts);
                }
            }
        }
        System.out.println("Showing: " + activity.getClass().getSimpleName());
        System.out.println("Texts on the screen: " + texts);
    }

    static void save(Activity activity, File file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        final int[] result = {-1};
        PixelCopy.request(activity.getWindow(), bitmap, code -> result[0] = code, new Handler(Looper.getMainLooper()));
        idle();
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + file.getPath() + (result[0] == PixelCopy.SUCCESS ? "" : " (copy result " + result[0] + ")"));
    }
}

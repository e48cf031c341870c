package com.drarorel.reader.dictionary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;

import com.drarorel.reader.R;
import com.drarorel.reader.core.navigator.main.HomeActivity;
import com.drarorel.reader.testing.AppTest;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import server.StandIn;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DictScreensTmp extends AppTest {

    static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
    }

    static void shot(Activity activity, String name) throws Exception {
        layout(activity);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        PixelCopy.request(activity.getWindow(), bitmap, r -> { }, new Handler(Looper.getMainLooper()));
        idle();
        try (FileOutputStream out = new FileOutputStream("/tmp/dict-" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
        }
        System.out.println("SCREEN " + name + ": " + texts(activity));
    }

    @Test
    public void home() throws Exception {
        HomeActivity home = start(HomeActivity.class);
        waitFor(() -> { layout(home); return home.findViewById(R.id.him_0200_tool) != null; });
        home.findViewById(R.id.him_0200_tool).performClick();
        Activity dic = startNext(home);
        System.out.println("OPENED " + dic);
        settle();
        settle();
        shot(dic, "home");
        System.out.println("REQ " + StandIn.requests());
        System.out.println("UNMATCHED " + StandIn.unmatched());
    }
}

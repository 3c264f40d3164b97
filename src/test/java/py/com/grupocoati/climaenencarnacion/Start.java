/*
 * show is the one place that builds an activity, first from the launch intent and then from each
 * intent a click started. The current activity changes only when a click opens another screen, and
 * every screen shown gets the same printout and screenshot.
 */
package py.com.grupocoati.climaenencarnacion;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: does the host's part that Android does on a phone, with Robolectric as the host.
 * mvn -q test -Dtest=Start -Dhttp.proxyHost=localhost -Dhttp.proxyPort=8080 -Dclicks=ID,ID
 * starts the manifest's launcher activity, prints its screen and saves it under target/, then
 * clicks each view or menu item named in clicks and prints any activity that this starts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h900dp")
public class Start {

    @Test
    public void start() throws Exception {
        String paquete = RuntimeEnvironment.getApplication().getPackageName();
        Activity activity = show(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(paquete));
        for (String name : System.getProperty("clicks", "").split(",")) {
            // An unset clicks property splits into one empty name, skipped here, so the run then
            // shows only the first screen.
            if (name.isEmpty()) continue;
            // getIdentifier gives 0 when the name is not an id in this package.
            int id = activity.getResources().getIdentifier(name, "id", paquete);
            System.out.println("== clic en " + name);
            View view = activity.findViewById(id);
            if (view != null) {
                view.performClick();
            } else {
                shadowOf(activity).clickMenuItem(id);
            }
            // Only a click that starts an activity moves on; otherwise the next click goes to the
            // same screen.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                activity = show(next);
            }
        }
    }

    private Activity show(Intent intent) throws Exception {
        Class<? extends Activity> clase = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(clase, intent).setup().get();
        // Thirty rounds of idling the main looper and sleeping 100 ms give background downloads
        // about three seconds to post their results before the screen is read.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        System.out.println("== " + clase.getSimpleName() + ": " + activity.getTitle());
        View root = activity.getWindow().getDecorView();
        print(root);
        // The bitmap takes the decor view's laid-out size; the NATIVE graphics mode on the class
        // is what makes the drawing produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String png = "target/" + clase.getSimpleName() + ".png";
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (pantalla en " + png + ")");
        return activity;
    }

    private void print(View view) {
        // Only views whose id belongs to the app's own package are printed, which skips the
        // framework's ids in the decor view; children are visited either way.
        if (view.getId() != View.NO_ID && view.getResources().getResourcePackageName(view.getId()).equals(view.getContext().getPackageName())) {
            String name = view.getResources().getResourceEntryName(view.getId());
            if (view instanceof TextView) {
                System.out.println(name + ": " + ((TextView) view).getText());
            } else if (view instanceof ImageView) {
                int resId = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
                // A resource id that is not positive means the drawable was not created from a
                // resource.
                System.out.println(name + ": " + (resId > 0 ? "drawable/" + view.getResources().getResourceEntryName(resId) : "(sin imagen)"));
            } else if (view instanceof WebView) {
                System.out.println(name + ": " + ((WebView) view).getUrl());
            }
        }
        // Depth-first walk, so lines come out in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

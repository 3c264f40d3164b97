/*
 * Checks that the coatiButton on each of the two screens leads to ActivityWebView with its own
 * page. paginaAbiertaDesde clicks the button and takes the intent the click started. It builds
 * ActivityWebView from that intent and reads back the address its WebView loaded.
 */
package py.com.grupocoati.climaenencarnacion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityWebViewTest {

    private static String paginaAbiertaDesde(Activity activity) {
        activity.findViewById(R.id.coatiButton).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ActivityWebView web = Robolectric.buildActivity(ActivityWebView.class, intent).setup().get();
        return ((WebView) web.findViewById(R.id.webView)).getUrl();
    }

    @Test
    public void elBotonDeAmbasPantallasMuestraLaPaginaQuePasa() throws Exception {
        // No documents are served; only the buttons' intents matter here.
        Estacion.servir();
        assertEquals("http://www.desarrollador.example",
                paginaAbiertaDesde(Robolectric.buildActivity(MainActivity.class).setup().get()));
        assertEquals("http://www.studio.example",
                paginaAbiertaDesde(Robolectric.buildActivity(pronoExt.class).setup().get()));
    }
}

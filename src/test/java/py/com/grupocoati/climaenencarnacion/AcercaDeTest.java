/*
 * Checks that the about item in the options menu of both MainActivity and pronoExt starts an
 * activity which, built from that intent, shows the about text from the string resources. Each
 * screen is built with setup(), so its menu exists before the click.
 */
package py.com.grupocoati.climaenencarnacion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static py.com.grupocoati.climaenencarnacion.Estacion.texto;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AcercaDeTest {

    @Test
    public void elMenuDeAmbasPantallasAbreAcercaDe() throws Exception {
        // Starts the local server with no documents, so the screens' downloads find nothing.
        Estacion.servir();
        for (Activity activity : new Activity[] {
                Robolectric.buildActivity(MainActivity.class).setup().get(),
                Robolectric.buildActivity(pronoExt.class).setup().get()}) {
            shadowOf(activity).clickMenuItem(R.id.action_about);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            AcercaDe acercaDe = Robolectric.buildActivity(AcercaDe.class, intent).setup().get();
            assertEquals(acercaDe.getString(R.string.acerca_de_texto), texto(acercaDe, R.id.textoAcercaDe));
        }
    }
}

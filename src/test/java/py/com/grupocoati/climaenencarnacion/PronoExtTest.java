/*
 * Checks the path from MainActivity's extended-forecast button to pronoExt. The click's intent
 * builds pronoExt. That screen must show the report date and time, one row for each of the three
 * forecast days in document order, and the last special alert. Both documents are served before
 * MainActivity starts.
 */
package py.com.grupocoati.climaenencarnacion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static py.com.grupocoati.climaenencarnacion.Estacion.texto;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PronoExtTest {

    /**
     * All three days carry the same report date and time, so the header check does not depend on
     * which entry fills it.
     */
    private static final String PRONOSTICO = """
            {"pronosticos3dias": [
             {"fechaReporte": "17/12/2026", "horaReporte": "07:00", "fechaExt": "Jueves 17", "pronoTempMin": "20", "pronoTempMax": "32", "pronoDescripcion": "Soleado"},
             {"fechaReporte": "17/12/2026", "horaReporte": "07:00", "fechaExt": "Viernes 18", "pronoTempMin": "21", "pronoTempMax": "30", "pronoDescripcion": "Tormentas"},
             {"fechaReporte": "17/12/2026", "horaReporte": "07:00", "fechaExt": "Sabado 19", "pronoTempMin": "18", "pronoTempMax": "27", "pronoDescripcion": "Nublado"}]}
            """;

    @Test
    public void elBotonAbreElPronosticoDeTresDiasConElAviso() throws Exception {
        Estacion.servir("pronosticoweb", PRONOSTICO, "avisosespeciales", Estacion.AVISOS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.pronoExtButton).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        pronoExt activity = Robolectric.buildActivity(pronoExt.class, intent).setup().get();
        // Waits until both downloads, forecast and alerts, have put text on the screen; the checks
        // below run anyway after about five seconds.
        Estacion.esperar(() -> !texto(activity, R.id.diaprono3).isEmpty() && !texto(activity, R.id.messageAlert).isEmpty());

        assertEquals("17/12/2026", texto(activity, R.id.dateNow));
        assertEquals("07:00", texto(activity, R.id.timeNow));
        // Day, minimum, maximum and description are joined with spaces, so a mismatch shows the
        // whole row at once.
        assertEquals("Jueves 17 20 32 Soleado", texto(activity, R.id.diaprono1) + " " + texto(activity, R.id.minprono1)
                + " " + texto(activity, R.id.maxprono1) + " " + texto(activity, R.id.detalleprono1));
        assertEquals("Viernes 18 21 30 Tormentas", texto(activity, R.id.diaprono2) + " " + texto(activity, R.id.minprono2)
                + " " + texto(activity, R.id.maxprono2) + " " + texto(activity, R.id.detalleprono2));
        assertEquals("Sabado 19 18 27 Nublado", texto(activity, R.id.diaprono3) + " " + texto(activity, R.id.minprono3)
                + " " + texto(activity, R.id.maxprono3) + " " + texto(activity, R.id.detalleprono3));
        assertEquals("08:15", texto(activity, R.id.timeAlert));
        assertEquals("Tormentas fuertes desde la tarde", texto(activity, R.id.messageAlert));
    }
}

/*
 * Drives MainActivity against documents served by Estacion and checks what its three downloads put
 * on screen: current conditions, the UV band and the last special alert, or placeholders when
 * nothing comes. Other tests call actualizarPantallaUV directly with hand-built UVRayData to check
 * the midday warning and the top UV band. They move the clock by changing the default time zone,
 * which the @After method restores. The last test checks that destroying the activity ends the
 * timer thread it started.
 */
package py.com.grupocoati.climaenencarnacion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static py.com.grupocoati.climaenencarnacion.Estacion.texto;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import java.util.HashSet;
import java.util.Set;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Captured when the test instance is built, before any test moves it, so zonaOriginal can put
     * it back.
     */
    private final TimeZone zonaOriginal = TimeZone.getDefault();

    /** Ten entries: only entry 8 (5.8) is read, and its integer part picks the band. */
    private static final String UV = """
            {"uvindexArray": [%s
             {"latitud": "-27.3", "longitud": "-55.9", "lugar": "Encarnacion", "uvindex": "5.8"},
             {"latitud": "-27.3", "longitud": "-55.9", "lugar": "Encarnacion", "uvindex": "11.0"}]}
            """.formatted("""
             {"latitud": "-27.3", "longitud": "-55.9", "lugar": "Encarnacion", "uvindex": "1.0"},
            """.repeat(8));

    /**
     * Builds whatever activity the manifest marks as launcher, so asSubclass also checks that the
     * launcher opens a MainActivity.
     */
    private MainActivity iniciar() throws Exception {
        Intent lanzador = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        MainActivity activity = Robolectric.buildActivity(
                Class.forName(lanzador.getComponent().getClassName()).asSubclass(MainActivity.class), lanzador).setup().get();
        // Each of the three updates writes non-empty text, placeholders included, so this waits
        // for all three; esperar gives up after about five seconds without failing.
        Estacion.esperar(() -> !texto(activity, R.id.temperatureNow).isEmpty()
                && !texto(activity, R.id.uvraymessage).isEmpty() && !texto(activity, R.id.messageAlert).isEmpty());
        return activity;
    }

    private static String imagen(MainActivity activity, int id) {
        // Robolectric records which resource each drawable was created from; the id is turned into
        // its name, such as png05.
        int resId = shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
        return activity.getResources().getResourceEntryName(resId);
    }

    @Test
    public void muestraLaUltimaEntradaDeLasCondicionesActuales() throws Exception {
        Estacion.servir("datosactuales", Estacion.DATOS_ACTUALES);
        MainActivity activity = iniciar();

        assertEquals("10:05", texto(activity, R.id.timeNow));
        assertEquals("27.4", texto(activity, R.id.temperatureNow));
        assertEquals("11.2", texto(activity, R.id.windSpeed));
        assertEquals("m/s", texto(activity, R.id.windUnit));
        assertEquals("WSW", texto(activity, R.id.windDirection));
        assertEquals("247", texto(activity, R.id.windBearing));
        assertEquals("19.8", texto(activity, R.id.temperatureMin));
        assertEquals("31.2", texto(activity, R.id.temperatureMax));
        assertEquals("68", texto(activity, R.id.humidityNow));
        assertEquals("1010.6", texto(activity, R.id.pressureNow));
        assertEquals("wsw", imagen(activity, R.id.windDirectionImage));
    }

    @Test
    public void muestraLaBandaDeLaEntradaOchoDelIndiceUV() throws Exception {
        // Only the UV document is served; the other downloads fail and leave their placeholders.
        Estacion.servir("pronosticouvindex", UV);
        MainActivity activity = iniciar();

        assertEquals("5.8", texto(activity, R.id.uvrayNow));
        assertEquals(activity.getString(R.string.tipoRadiacionModerada), texto(activity, R.id.uvraymessage));
        assertEquals(activity.getString(R.string.consejoModerada), texto(activity, R.id.consejosmessage));
        assertEquals("png05", imagen(activity, R.id.pictograma));
    }

    @Test
    public void muestraElUltimoAvisoEspecial() throws Exception {
        Estacion.servir("avisosespeciales", Estacion.AVISOS);
        MainActivity activity = iniciar();

        assertEquals("17/12/2026", texto(activity, R.id.dateAlert));
        assertEquals("08:15", texto(activity, R.id.timeAlert));
        assertEquals("Tormentas fuertes desde la tarde", texto(activity, R.id.messageAlert));
    }

    @Test
    public void sinDocumentosQuedanLosMarcadoresYLaBandaSinDatos() throws Exception {
        Estacion.servir("avisosespeciales", "{\"realTimeDataAlert\": []}");
        MainActivity activity = iniciar();

        assertEquals("--:--", texto(activity, R.id.timeNow));
        assertEquals("--", texto(activity, R.id.temperatureNow));
        assertEquals("--.-", texto(activity, R.id.pressureNow));
        // nulo and nodata are the drawable names expected when there is no wind direction and no
        // UV data.
        assertEquals("nulo", imagen(activity, R.id.windDirectionImage));
        assertEquals("0", texto(activity, R.id.uvrayNow));
        assertEquals(activity.getString(R.string.tipoRadiacionSindatos), texto(activity, R.id.uvraymessage));
        assertEquals(activity.getString(R.string.consejoSinDatos), texto(activity, R.id.consejosmessage));
        assertEquals("nodata", imagen(activity, R.id.pictograma));
        assertEquals("--/--/----", texto(activity, R.id.dateAlert));
        assertEquals("--:--", texto(activity, R.id.timeAlert));
        assertEquals("--", texto(activity, R.id.messageAlert));
    }

    /** Moves the device's local time to horas:minutos and 30 seconds through its time zone. */
    private static void hora(int horas, int minutos) {
        // Milliseconds since midnight UTC, e.g. 9:00:00 UTC gives 32400000.
        long delDia = System.currentTimeMillis() % 86400000L;
        // Offset = target time + 30 s − current UTC time of day, so local time lands 30 s into the
        // target minute. For example, 10:01 at 9:00:00 UTC gives 36090000 − 32400000 = 3690000 ms.
        // The 30 s keep the clock inside that minute while the call runs.
        TimeZone.setDefault(new SimpleTimeZone((int) ((horas * 60 + minutos) * 60000L + 30000 - delDia), "prueba"));
    }

    @After
    public void zonaOriginal() {
        TimeZone.setDefault(zonaOriginal);
    }

    private static UVRayData indice(String uvindex) {
        UVRayData data = new UVRayData();
        data.setUvindex(uvindex);
        return data;
    }

    @Test
    public void avisaDelHorarioCentralSoloEntreLas10YLas14ConIndice3OMas() throws Exception {
        Estacion.servir();
        MainActivity activity = iniciar();
        int rojo = activity.getResources().getColor(R.color.rojo);

        // 10:00:30 with index 9 is still outside the window. 10:01:30 with 3 is inside, while 2.9
        // just below does not count.
        hora(10, 0);
        activity.actualizarPantallaUV(indice("9"));
        assertEquals(activity.getString(R.string.mensajeHoraNormal), texto(activity, R.id.mensajeHorarioCentral));

        hora(10, 1);
        activity.actualizarPantallaUV(indice("2.9"));
        assertEquals(activity.getString(R.string.mensajeHoraNormal), texto(activity, R.id.mensajeHorarioCentral));
        activity.actualizarPantallaUV(indice("3"));
        assertEquals(activity.getString(R.string.mensajeHoraCentral), texto(activity, R.id.mensajeHorarioCentral));
        assertEquals(rojo, ((ColorDrawable) activity.findViewById(R.id.horarioCentral).getBackground()).getColor());

        // 14:00:30 is already outside, even with index 9.
        hora(14, 0);
        activity.actualizarPantallaUV(indice("9"));
        assertEquals(activity.getString(R.string.mensajeHoraNormal), texto(activity, R.id.mensajeHorarioCentral));
    }

    @Test
    public void unIndiceDe12OMasTomaLaBandaExtremadamenteAlta() throws Exception {
        Estacion.servir();
        MainActivity activity = iniciar();

        // 12.5 must take the extremely high band and pictogram png11.
        activity.actualizarPantallaUV(indice("12.5"));
        assertEquals(activity.getString(R.string.tipoRadiacionExtremadamenteAlta), texto(activity, R.id.uvraymessage));
        assertEquals("png11", imagen(activity, R.id.pictograma));
    }

    @Test
    public void alDestruirseDetieneLaDescargaDeCadaMinuto() throws Exception {
        Estacion.servir();
        // Threads alive before and after setup are compared; the difference is what the activity
        // started.
        Set<Thread> antes = new HashSet<>(Thread.getAllStackTraces().keySet());
        ActivityController<MainActivity> controlador = Robolectric.buildActivity(MainActivity.class).setup();
        Set<Thread> timers = new HashSet<>(Thread.getAllStackTraces().keySet());
        timers.removeAll(antes);
        // java.util.Timer names its thread Timer-N by default, so this keeps only timer threads,
        // which must be exactly one.
        timers.removeIf(hilo -> !hilo.getName().startsWith("Timer-"));
        assertEquals(1, timers.size());

        controlador.destroy();
        Thread timer = timers.iterator().next();
        // Waits up to 5 s for the thread to end; if destroy left the timer running, the thread
        // stays alive and the assertion fails.
        timer.join(5000);
        assertFalse(timer.isAlive());
    }
}

/*
 * Checks that JSONParserRealTime, built on a set-up MainActivity, shows a dialog while it
 * downloads the current conditions and closes it once done. This holds whether the document has
 * entries, is missing, or lacks the realTimeData array. descargar starts the download, waits on
 * the dialog through Estacion.esperar and returns the parsed register.
 */
package py.com.grupocoati.climaenencarnacion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class JSONParserRealTimeTest {

    private static RealTimeData descargar() throws Exception {
        JSONParserRealTime parser = new JSONParserRealTime(Robolectric.buildActivity(MainActivity.class).setup().get());
        parser.readAndParseJSONDatos();
        Dialog dialogo = ShadowDialog.getLatestDialog();
        // The dialog must already show right after readAndParseJSONDatos returns, before any
        // looper idling.
        assertTrue(dialogo.isShowing());
        Estacion.esperar(() -> !dialogo.isShowing());
        assertFalse(dialogo.isShowing());
        return parser.getRegister();
    }

    @Test
    public void descargaLaUltimaEntradaTrasElDialogo() throws Exception {
        Estacion.servir("datosactuales", Estacion.DATOS_ACTUALES);
        RealTimeData register = descargar();
        assertEquals("17/12/2026", register.getDateNow());
        assertEquals("10:05", register.getTimeNow());
        assertEquals("27.4", register.getOutsideTemp());
    }

    @Test
    public void sinDocumentoCierraElDialogoYQuedanLosMarcadores() throws Exception {
        Estacion.servir();
        RealTimeData register = descargar();
        assertEquals("--/--/----", register.getDateNow());
        assertEquals("--", register.getOutsideTemp());
    }

    @Test
    public void unaRespuestaSinRealTimeDataTambienCierraElDialogo() throws Exception {
        // A valid JSON object without the expected array must not leave the dialog open or touch
        // the placeholders.
        Estacion.servir("datosactuales", "{\"otro\": []}");
        assertEquals("--", descargar().getOutsideTemp());
    }
}

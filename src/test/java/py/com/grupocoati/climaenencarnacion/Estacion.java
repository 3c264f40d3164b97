package py.com.grupocoati.climaenencarnacion;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import stubs.StationServer;

/**
 * Serves the tests' own station documents through StationServer on a free port, set as the proxy
 * of the app's requests, and idles the main looper while the downloads come in.
 */
class Estacion {

    /** Two entries; the second is the one that must show. */
    static final String DATOS_ACTUALES = """
            {"realTimeData": [
             {"dateNow": "16/12/2026", "timeNow": "23:55", "outsideTemp": "21.0", "windSpeedLast": "3.1", "windUnit": "km/h",
              "windDirection": "N", "windBearing": "5", "currentForecastNumber": "1", "temperatureTodayHigh": "29.0",
              "temperatureTodayLow": "18.5", "retivehumidity": "80", "barometer": "1012.0"},
             {"dateNow": "17/12/2026", "timeNow": "10:05", "outsideTemp": "27.4", "windSpeedLast": "11.2", "windUnit": "m/s",
              "windDirection": "WSW", "windBearing": "247", "currentForecastNumber": "5", "temperatureTodayHigh": "31.2",
              "temperatureTodayLow": "19.8", "retivehumidity": "68", "barometer": "1010.6"}]}
            """;

    /** Two alerts; the second is the one that must show. */
    static final String AVISOS = """
            {"realTimeDataAlert": [
             {"dateNow": "16/12/2026", "timeNow": "18:30", "messageText": "Lluvias aisladas"},
             {"dateNow": "17/12/2026", "timeNow": "08:15", "messageText": "Tormentas fuertes desde la tarde"}]}
            """;

    private static HttpServer server;

    /** Pairs of document name (datosactuales, ...) and its JSON; no pair serves nothing. */
    static void servir(String... nombreYDocumento) throws Exception {
        Path carpeta = Files.createTempDirectory("station");
        for (int i = 0; i < nombreYDocumento.length; i += 2) {
            Files.write(carpeta.resolve(nombreYDocumento[i] + ".json"), nombreYDocumento[i + 1].getBytes(StandardCharsets.UTF_8));
        }
        if (server != null) {
            server.stop(0);
        }
        server = StationServer.start(0, carpeta);
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    static String texto(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void esperar(BooleanSupplier listo) throws InterruptedException {
        for (int i = 0; i < 100 && !listo.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}

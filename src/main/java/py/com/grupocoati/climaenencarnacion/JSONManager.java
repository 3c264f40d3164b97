/*
 * Fetches a URL with HttpURLConnection, reads the whole body as UTF-8 text and parses it into a
 * JSONObject. Any exception on the way, whether from connecting, an HTTP error status, reading or
 * parsing, is logged and turned into a null return. The connection is closed on each path that
 * opened one.
 */
package py.com.grupocoati.climaenencarnacion;

import android.util.Log;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one JSON document. Returns null when the download or the parse fails, so the callers
 * keep their placeholders.
 */
public class JSONManager {

    public static JSONObject getJSONfromURL(String url){
        try {
            HttpURLConnection conexion = (HttpURLConnection) new URL(url).openConnection();
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(conexion.getInputStream(), "UTF-8"));
                StringBuilder texto = new StringBuilder();
                String linea;
                while ((linea = reader.readLine()) != null) {
                    // readLine drops the line ends, so one is appended to keep the text's line
                    // structure for the parser.
                    texto.append(linea).append('\n');
                }
                return new JSONObject(texto.toString());
            } finally {
                conexion.disconnect();
            }
        } catch (Exception e) {
            Log.i("PRUEBA---<", "error al descargar " + url + "->" + e);
            return null;
        }
    }
}

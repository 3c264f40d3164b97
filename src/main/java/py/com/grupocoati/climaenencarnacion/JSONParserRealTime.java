/*
 * Fetches the current weather JSON on a background thread and copies its date, time and outside
 * temperature into one shared RealTimeData. readAndParseJSONDatos starts that thread and shows a
 * progress dialog. The thread runs readJSONDatos, which hands the realTimeData array to
 * parseJSONDatos. Both the success path and the exception path post returnRes to dismiss the
 * dialog. getRegister returns the register, which still holds placeholders until that work ends.
 */
package py.com.grupocoati.climaenencarnacion;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONParserRealTime {
    private Activity activity;
    private RealTimeData register;
    private JSONObject jObject;
    private ProgressDialog progressDialog = null;

    private Runnable runReadAndParseJSON;
    /**
     * Posted through runOnUiThread so the dismissal runs on the UI thread rather than the download
     * thread.
     */
    private Runnable returnRes = new Runnable() {

        @Override
        public void run() {
            progressDialog.dismiss();
        }
    };

    public JSONParserRealTime(Activity a){
        this.activity = a;
        register = new RealTimeData();
    }
    public void readAndParseJSONDatos() throws JSONException {
        runReadAndParseJSON = new Runnable() {
            @Override
            public void run() {
                try {
                    readJSONDatos();
                    Log.i("PRUEBA---<", "fin de readJSONDatos");

                } catch (Exception e) {
                    // A reply that fails to parse must still dismiss the dialog.
                    activity.runOnUiThread(returnRes);
                };
            }
        };
        // Download and parse in the background while a progress dialog is shown
        Thread thread = new Thread(null, runReadAndParseJSON, "bgReadJSONLDatos");
        thread.start();

        progressDialog = ProgressDialog.show(activity, "Descargando información",
                "Por favor espere", true);



    }
    private void readJSONDatos() throws JSONException{
        // A null result skips parsing, but the dialog is still dismissed below. A reply that lacks
        // the realTimeData key throws JSONException, which the catch in run turns into a
        // dismissal.
        jObject = JSONManager.getJSONfromURL("http://www.weather-station.example/estacion/datosactuales.php");

        if(jObject != null){
            parseJSONDatos(jObject.getJSONArray("realTimeData"));
        }

        activity.runOnUiThread(returnRes);

    }

    private void parseJSONDatos(JSONArray datosArray) throws JSONException{
        int i;


        // Each element overwrites the same register, so with two entries only the second one's
        // values remain. An empty array leaves the defaults.
        for (i=0; i < datosArray.length(); i++) {
            register.setDateNow(datosArray.getJSONObject(i).getString("dateNow"));
            register.setTimeNow(datosArray.getJSONObject(i).getString("timeNow"));
            register.setOutsideTemp(datosArray.getJSONObject(i).getString("outsideTemp"));
            Log.i("PRUEBA---<", i + "-->" + datosArray.getJSONObject(i).getString("outsideTemp"));
            Log.i("PRUEBA---<", datosArray.getJSONObject(i).getString("dateNow"));
            Log.i("PRUEBA---<", datosArray.getJSONObject(i).getString("timeNow"));
        }

    }


    public RealTimeData getRegister() {

        Log.i("PRUEBA---<", "getRegister en JSONParserRealTime " + register.getOutsideTemp());
        return register;
    }


}

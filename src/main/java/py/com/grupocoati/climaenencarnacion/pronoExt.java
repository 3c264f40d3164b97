/*
 * Shows a three-day weather forecast and a special-alert notice, each fetched as JSON from its own
 * endpoint when the activity is created. onCreate runs one TimerTask subclass per endpoint, and
 * each starts an AsyncTask that downloads and parses off the UI thread. The forecast task writes
 * its parsed strings into activity fields, and actualizarPantallaProno later copies them into the
 * views. The alert task fills an AvisosEspeciales object and passes it to actualizaInterfazAlerta.
 * The menu and a button open the about screen and a web view.
 */
package py.com.grupocoati.climaenencarnacion;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class pronoExt extends ActionBarActivity {

    public String urlPronoExt;
    public String urlAlert;
    public int tiempo;
    private Timer timer;

    /**
     * Written by the forecast task's background parse and read by actualizarPantallaProno on the
     * UI thread once that task finishes; until a parse succeeds they hold null or the values from
     * an earlier run.
     */
    String fechaReporte;
    String horaReporte;
    String dia1;
    String min1;
    String max1;
    String prono1;
    String dia2;
    String min2;
    String max2;
    String prono2;
    String dia3;
    String min3;
    String max3;
    String prono3;



    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prono_ext);

        urlPronoExt = "http://clima.encarnacion.gov.py/estacion/api/v1/pronosticoweb.php";
        urlAlert = "http://clima.encarnacion.gov.py/estacion/api/v1/avisosespeciales.php";

        try {
            SubTimerTaskGetPronoExt subTimerGetPronoExt = new SubTimerTaskGetPronoExt();
            SubTimerTaskGetAlert subTimerGetJSONAlert = new SubTimerTaskGetAlert();

            // run() is called directly here rather than scheduled on a Timer, so each endpoint is
            // fetched once per onCreate; run() itself only starts an AsyncTask, so no network work
            // happens on the UI thread.
            subTimerGetPronoExt.run();
            subTimerGetJSONAlert.run();

        } catch (Exception e)
        {
            // Only failures while starting the tasks reach this catch; errors inside the downloads
            // are handled in the tasks themselves.
            Log.i("PRUEBA", "error en oncreate->" + e.getMessage());
        }



    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_prono_ext, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        boolean salida;
        // The about item opens AcercaDe and reports the event as handled; any other item falls
        // through to the superclass.
        switch (item.getItemId()) {
            case R.id.action_about:
                Intent i = new Intent(pronoExt.this,
                        AcercaDe.class);
                startActivity(i);
                salida = true;
                break;
            default:
                salida = super.onOptionsItemSelected(item);
        }
        return salida;
    }
    /**
     * Takes the clicked view and opens ActivityWebView with the chosen address in the "url" extra;
     * an id other than coatiButton keeps the initial value.
     */
    public void llamarActividadBundle(View view){
        String url_seleccionada = "http://www.studio.example";

        switch(view.getId()) {
            case R.id.coatiButton:
                url_seleccionada = "http://www.studio.example";
                break;

        }
        Intent web = new Intent(this, ActivityWebView.class);
        web.putExtra("url", url_seleccionada);
        startActivity(web);
    }


    class  SubTimerTaskGetPronoExt extends TimerTask {
        DownloadJSONDataProno tareaPronoExt = new DownloadJSONDataProno();

        public SubTimerTaskGetPronoExt(){
            super();
        }

        @Override
        public void run() {
            // An AsyncTask instance can be executed only once, so each run builds a fresh task and
            // replaces the one created by the field initializer.
            tareaPronoExt = new DownloadJSONDataProno();
            tareaPronoExt.execute(urlPronoExt);

        }
    }
    private class DownloadJSONDataProno extends AsyncTask<String, Void, UVRayData> {

        private JSONObject jObject;
        private UVRayData uvRayData;
        DownloadJSONDataProno () {
            uvRayData = new UVRayData();
        }

        @Override
        protected UVRayData doInBackground(String... urls) {
            try {
                // Any download or parse failure is swallowed, and the returned object is the
                // untouched one from the constructor; the screen update still runs afterwards.
                readJSONDatos(urls);

            } catch (Exception e) {
            }

            return uvRayData;
        }

        @Override
        protected void onPostExecute(UVRayData uvRayData) {

            // Runs on the UI thread after doInBackground, so it is where the views can be touched.
            actualizarPantallaProno(uvRayData);
        }

        private void readJSONDatos(String... url) throws JSONException {
            jObject = JSONManager.getJSONfromURL(url[0]);

            Log.i("PRUEBA---<", "Antes");
            // A null result skips parsing, so the fields keep whatever they held before.
            if (jObject != null) {
                Log.i("PRUEBA---<", "Dentro de" + jObject.toString());

                parseJSONDatos(jObject.getJSONArray("pronosticos3dias"));
            }

        }

        /**
         * Needs at least three elements: getJSONObject throws JSONException for a missing index,
         * and that aborts the remaining assignments. For example, with two elements the fields for
         * days one and two are updated while the third day keeps its old values. The report date
         * and time come only from element 0.
         */
        private void parseJSONDatos(JSONArray pronosticos3dias) throws JSONException {
            Log.i("PRUEBA---<", "Largo del array-->" + pronosticos3dias.length());

            fechaReporte = pronosticos3dias.getJSONObject(0).getString("fechaReporte");
            horaReporte = pronosticos3dias.getJSONObject(0).getString("horaReporte");

            dia1 = pronosticos3dias.getJSONObject(0).getString("fechaExt");
            min1 = pronosticos3dias.getJSONObject(0).getString("pronoTempMin");
            max1 = pronosticos3dias.getJSONObject(0).getString("pronoTempMax");
            prono1 = pronosticos3dias.getJSONObject(0).getString("pronoDescripcion");

            dia2 = pronosticos3dias.getJSONObject(1).getString("fechaExt");
            min2 = pronosticos3dias.getJSONObject(1).getString("pronoTempMin");
            max2 = pronosticos3dias.getJSONObject(1).getString("pronoTempMax");
            prono2 = pronosticos3dias.getJSONObject(1).getString("pronoDescripcion");

            dia3 = pronosticos3dias.getJSONObject(2).getString("fechaExt");
            min3 = pronosticos3dias.getJSONObject(2).getString("pronoTempMin");
            max3 = pronosticos3dias.getJSONObject(2).getString("pronoTempMax");
            prono3 = pronosticos3dias.getJSONObject(2).getString("pronoDescripcion");
        }


    }
    /**
     * The values shown come from the activity fields set by parseJSONDatos, not from the argument.
     */
    public void actualizarPantallaProno(UVRayData registroUVIndex){

        TextView dateNow = (TextView) findViewById(R.id.dateNow);
        TextView timeNow = (TextView) findViewById(R.id.timeNow);

        TextView diaprono1 = (TextView) findViewById(R.id.diaprono1);
        TextView minprono1 = (TextView) findViewById(R.id.minprono1);
        TextView maxprono1 = (TextView) findViewById(R.id.maxprono1);
        TextView detalleprono1 = (TextView) findViewById(R.id.detalleprono1);

        TextView diaprono2 = (TextView) findViewById(R.id.diaprono2);
        TextView minprono2 = (TextView) findViewById(R.id.minprono2);
        TextView maxprono2 = (TextView) findViewById(R.id.maxprono2);
        TextView detalleprono2 = (TextView) findViewById(R.id.detalleprono2);

        TextView diaprono3 = (TextView) findViewById(R.id.diaprono3);
        TextView minprono3 = (TextView) findViewById(R.id.minprono3);
        TextView maxprono3 = (TextView) findViewById(R.id.maxprono3);
        TextView detalleprono3 = (TextView) findViewById(R.id.detalleprono3);

        //asigno los valores
        dateNow.setText(fechaReporte);
        timeNow.setText(horaReporte);

        diaprono1.setText(dia1);
        minprono1.setText(min1);
        maxprono1.setText(max1);
        detalleprono1.setText(prono1);

        diaprono2.setText(dia2);
        minprono2.setText(min2);
        maxprono2.setText(max2);
        detalleprono2.setText(prono2);

        diaprono3.setText(dia3);
        minprono3.setText(min3);
        maxprono3.setText(max3);
        detalleprono3.setText(prono3);

    }
    class  SubTimerTaskGetAlert extends TimerTask {
        DownloadJSONDataAlert tareaAlert = new DownloadJSONDataAlert();

        public SubTimerTaskGetAlert(){
            super();
        }

        @Override
        public void run() {
            // As with the forecast task, a new AsyncTask is needed for each run because a task
            // cannot be executed twice.
            tareaAlert = new DownloadJSONDataAlert();
            tareaAlert.execute(urlAlert);

        }
    }
    private class DownloadJSONDataAlert extends AsyncTask<String, Void, AvisosEspeciales> {

        private JSONObject jObject;
        private AvisosEspeciales avisosEspeciales;
        DownloadJSONDataAlert () {
            avisosEspeciales = new AvisosEspeciales();
        }

        @Override
        protected AvisosEspeciales doInBackground(String... urls) {
            try {
                readJSONDatos(urls);

            } catch (Exception e) {
                // Placeholders rather than fields mixed from several alerts.
                avisosEspeciales = new AvisosEspeciales();
            }

            // On success this is the object the parse loop filled in; on failure it is the fresh
            // object created in the catch block.
            return avisosEspeciales;
        }

        @Override
        protected void onPostExecute(AvisosEspeciales avisosEspeciales) {

            actualizaInterfazAlerta(avisosEspeciales);

        }

        private void readJSONDatos(String... url) throws JSONException {
            jObject = JSONManager.getJSONfromURL(url[0]);
            if (jObject != null) {

                parseJSONDatos(jObject.getJSONArray("realTimeDataAlert"));
            }

        }

        private void parseJSONDatos(JSONArray realTimeDataAlert) throws JSONException {

            // Each pass overwrites the same three setters, so only the last element's values
            // remain. For example, with elements A and B the object ends with B's date, time and
            // text. An empty array leaves the object as the constructor made it.
            for (int i = 0; i < realTimeDataAlert.length(); i++) {

                avisosEspeciales.setDateNow(realTimeDataAlert.getJSONObject(i).getString("dateNow"));
                avisosEspeciales.setTimeNow(realTimeDataAlert.getJSONObject(i).getString("timeNow"));
                avisosEspeciales.setMessageText(realTimeDataAlert.getJSONObject(i).getString("messageText"));
                // A missing key in any element throws here or in the setters above, which sends
                // control to the catch in doInBackground.
                Log.i("PRUEBA---<", i + "-->" + realTimeDataAlert.getJSONObject(i).getString("dateNow"));
                Log.i("PRUEBA---<", realTimeDataAlert.getJSONObject(i).getString("timeNow"));
                Log.i("PRUEBA---<", realTimeDataAlert.getJSONObject(i).getString("messageText"));
            }
        }

    }

    /**
     * Copies the alert's date, time and message into the three alert views; it runs from
     * onPostExecute, so it is on the UI thread.
     */
    public void actualizaInterfazAlerta(AvisosEspeciales avisosEspecialesTemp){
        TextView dateAlert = (TextView) findViewById(R.id.dateAlert);
        TextView timeAlert = (TextView) findViewById(R.id.timeAlert);
        TextView messageAlert = (TextView) findViewById(R.id.messageAlert);

        dateAlert.setText(avisosEspecialesTemp.getDateNow());
        timeAlert.setText(avisosEspecialesTemp.getTimeNow());
        messageAlert.setText(avisosEspecialesTemp.getMessageText());

    }

}

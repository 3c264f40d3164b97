package py.com.grupocoati.climaenencarnacion;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

/**
 * About screen, opened from the options menu of both screens.
 */
public class AcercaDe extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acerca_de);
    }
}

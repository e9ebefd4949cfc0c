/*
 * Shows the info saved for ten persons, one per press of the pad, reading keys p1v to p10v from
 * the private "info" preferences and wrapping from the 10th back to the 1st. onCreate must run
 * before scan, since scan uses the view and preferences it sets.
 */
package renbedex.maajsol.org.fingerprintbiometricdata;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Next extends AppCompatActivity {

    TextView infoView;
    SharedPreferences preferences;

    // The entry the next press on the pad shows, 0..9 for p1v..p10v.
    int personIndex = 0;

    /**
     * The fingerprint pad. Each press shows the next person's saved info, 1st to 10th and round
     * again to the 1st.
     */
    public void scan(View view) {

        String personInfo = preferences.getString("p" + (personIndex + 1) + "v", null);
        if (personInfo != null) {
            infoView.setText(personInfo);
        } else {
            infoView.setText("No Info Saved for Person " + (personIndex + 1) + " !");
        }
        // After index 9 this gives 10 % 10 = 0, so the 11th press shows p1v again.
        personIndex = (personIndex + 1) % 10;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_next);

        infoView = findViewById(R.id.info);
        preferences = getSharedPreferences("info", MODE_PRIVATE);
    }
}

/*
 * Lets the user edit ten text entries one at a time, stored in the info preferences file under
 * keys p1v to p10v. personIndex picks the entry: init refreshes the label and field for it, the
 * Next button moves it forward, and person1 saves the field to the matching key. A new
 * interstitial is requested on each move forward and shown on save if it is ready. Back returns to
 * Home with intvar 1.
 */
package renbedex.maajsol.org.fingerprintbiometricdata;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity {

    Button nextButton;
    EditText inputField;
    TextView labelView;
    TextView notifyView;

    /**
     * Ranges from 0 to 9, and only the Next button changes it, always upward. Reaching an earlier
     * entry again needs a new instance of this activity.
     */
    int personIndex = 0;

    SharedPreferences preferences;
    /**
     * Cached copies of the ten stored values, re-read on every init call. null means that key has
     * never been saved.
     */
    String person1Info;
    String person2Info;
    String person3Info;
    String person4Info;
    String person5Info;
    String person6Info;
    String person7Info;
    String person8Info;
    String person9Info;
    String person10Info;

    /**
     * The field's layout text, captured in onCreate. It is shown for any entry with no saved
     * value.
     */
    String initialText;

    InterstitialAd interstitialAd;

    /**
     * Runs from onCreate and again after each move forward. Each run rebinds the views, sets a new
     * click listener on the Next button in place of the old one, re-reads all ten keys and fills
     * the label and field for the current personIndex. inputField must already be assigned,
     * because it is not looked up here.
     */
    private void init() {

        nextButton = findViewById(R.id.Next);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This replaces the previous interstitial object, so a later save shows whichever
                // request was started last.
                loadInterstitialAd();

                // Keeps the index at 9 or below. For example, a click at 8 moves to 9 and hides
                // the button, so the tenth entry is the last one reachable.
                if (personIndex < 9) {
                    personIndex++;
                    if (personIndex == 9) {
                        nextButton.setVisibility(View.INVISIBLE);
                    }
                    // Reloads the field from storage for the new index, so text not saved through
                    // person1 is lost when moving on.
                    init();
                }
            }
        });

        labelView = findViewById(R.id.lblifos);
        notifyView = findViewById(R.id.notifi);

        preferences = getSharedPreferences("info", MODE_PRIVATE);
        person1Info = preferences.getString("p1v", null);
        person2Info = preferences.getString("p2v", null);
        person3Info = preferences.getString("p3v", null);
        person4Info = preferences.getString("p4v", null);
        person5Info = preferences.getString("p5v", null);
        person6Info = preferences.getString("p6v", null);
        person7Info = preferences.getString("p7v", null);
        person8Info = preferences.getString("p8v", null);
        person9Info = preferences.getString("p9v", null);
        person10Info = preferences.getString("p10v", null);

        // The cases differ only in the ordinal and the key. For example, personIndex 3 shows the
        // 4th-person label and the p4v value. An index outside 0 to 9 matches no case and leaves
        // the views as they were.
        switch (personIndex) {

            case 0:

                labelView.setText("Edit 1st Person Info");
                // Clears any "Info Saved !" left over from the previous entry.
                notifyView.setText("");

                if (person1Info != null) {
                    inputField.setText(person1Info);
                } else {
                    inputField.setText(initialText);
                }
                break;

            case 1:
                labelView.setText("Edit 2nd Person Info");
                notifyView.setText("");

                if (person2Info != null) {
                    inputField.setText(person2Info);
                } else {
                    inputField.setText(initialText);
                }
                break;

            case 2:
                labelView.setText("Edit 3rd Person Info");
                notifyView.setText("");

                if (person3Info != null) {
                    inputField.setText(person3Info);
                } else {
                    inputField.setText(initialText);
                }
                break;

            case 3:
                labelView.setText("Edit 4th Person Info");
                notifyView.setText("");

                if (person4Info != null) {
                    inputField.setText(person4Info);
                } else {
                    inputField.setText(initialText);
                }
                break;

            case 4:
                labelView.setText("Edit 5th Person Info");
                notifyView.setText("");

                if (person5Info != null) {
                    inputField.setText(person5Info);
                } else {
                    inputField.setText(initialText);
                }
                break;

            case 5:
                labelView.setText("Edit 6th Person Info");
                notifyView.setText("");

                if (person6Info != null) {
                    inputField.setText(person6Info);
                } else {
                    inputField.setText(initialText);
                }
                break;

            case 6:
                labelView.setText("Edit 7th Person Info");
                notifyView.setText("");

                if (person7Info != null) {
                    inputField.setText(person7Info);
                } else {
                    inputField.setText(initialText);
                }
                break;

            case 7:
                labelView.setText("Edit 8th Person Info");
                notifyView.setText("");

                if (person8Info != null) {
                    inputField.setText(person8Info);
                } else {
                    inputField.setText(initialText);
                }
                break;

            case 8:
                labelView.setText("Edit 9th Person Info");
                notifyView.setText("");

                if (person9Info != null) {
                    inputField.setText(person9Info);
                } else {
                    inputField.setText(initialText);
                }
                break;

            case 9:
                labelView.setText("Edit 10th Person Info");
                notifyView.setText("");

                if (person10Info != null) {
                    inputField.setText(person10Info);
                } else {
                    inputField.setText(initialText);
                }
                break;

        }

    }

    /**
     * Same setup as in Help, but closing the ad leaves the user on this screen.
     */
    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest interstitialAdRequest = new AdRequest.Builder()
                .addTestDevice("15910645487814AADC66F971E5F46315")
                .build();
        // Load ads into Interstitial Ads
        interstitialAd.loadAd(interstitialAdRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }
        });
    }

    /**
     * Shows the ad only once loading has completed; otherwise it does nothing and does not retry.
     */
    private void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onBackPressed() {

        // intvar 1 stops Home from opening Next on its own. finish drops this screen from the back
        // stack.
        Intent i = new Intent(this, Home.class);
        i.putExtra("intvar", 1);
        startActivity(i);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // initialText must be read before init, because init overwrites the field with any saved
        // value.
        inputField = findViewById(R.id.editText);
        initialText = inputField.getText().toString();

        init();

        // Runs at creation so interstitialAd is non-null before person1 can be triggered.
        loadInterstitialAd();

    }

    /**
     * Saves for whichever entry personIndex selects, not just the first, and sets the saved
     * notice. The ad, if shown, appears before the field is read, and the text read is unaffected.
     */
    public void person1(View view) {

        SharedPreferences.Editor editor = preferences.edit();

        switch (personIndex) {

            case 0:
                if (interstitialAd.isLoaded()) {
                    showInterstitial();
                }
                // An empty field is stored as an empty string, which is not null. The next init
                // then shows an empty field instead of initialText. At personIndex 9 the same
                // steps write to p10v.
                person1Info = inputField.getText().toString();
                editor.putString("p1v", person1Info);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the re-read in the next init already sees this value.
                editor.apply();
                notifyView.setText("Info Saved !");
                break;

            case 1:
                if (interstitialAd.isLoaded()) {
                    showInterstitial();
                }
                person2Info = inputField.getText().toString();
                editor.putString("p2v", person2Info);
                editor.apply();
                notifyView.setText("Info Saved !");
                break;

            case 2:
                if (interstitialAd.isLoaded()) {
                    showInterstitial();
                }
                person3Info = inputField.getText().toString();
                editor.putString("p3v", person3Info);
                editor.apply();
                notifyView.setText("Info Saved !");
                break;

            case 3:
                if (interstitialAd.isLoaded()) {
                    showInterstitial();
                }
                person4Info = inputField.getText().toString();
                editor.putString("p4v", person4Info);
                editor.apply();
                notifyView.setText("Info Saved !");
                break;

            case 4:
                if (interstitialAd.isLoaded()) {
                    showInterstitial();
                }
                person5Info = inputField.getText().toString();
                editor.putString("p5v", person5Info);
                editor.apply();
                notifyView.setText("Info Saved !");
                break;

            case 5:
                if (interstitialAd.isLoaded()) {
                    showInterstitial();
                }
                person6Info = inputField.getText().toString();
                editor.putString("p6v", person6Info);
                editor.apply();
                notifyView.setText("Info Saved !");
                break;

            case 6:
                if (interstitialAd.isLoaded()) {
                    showInterstitial();
                }
                person7Info = inputField.getText().toString();
                editor.putString("p7v", person7Info);
                editor.apply();
                notifyView.setText("Info Saved !");
                break;

            case 7:
                if (interstitialAd.isLoaded()) {
                    showInterstitial();
                }
                person8Info = inputField.getText().toString();
                editor.putString("p8v", person8Info);
                editor.apply();
                notifyView.setText("Info Saved !");
                break;

            case 8:
                if (interstitialAd.isLoaded()) {
                    showInterstitial();
                }
                person9Info = inputField.getText().toString();
                editor.putString("p9v", person9Info);
                editor.apply();
                notifyView.setText("Info Saved !");
                break;

            case 9:
                if (interstitialAd.isLoaded()) {
                    showInterstitial();
                }
                person10Info = inputField.getText().toString();
                editor.putString("p10v", person10Info);
                editor.apply();
                notifyView.setText("Info Saved !");
                break;

        }

    }

}

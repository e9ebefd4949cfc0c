/*
 * Start screen that links to MainActivity, Help, Next and a store page, and keeps a toggle stored
 * under key tgf in the info preferences file. On create, the stored toggle and the incoming intvar
 * extra together decide whether to open Next immediately. Back leaves the app for the device home
 * screen instead of returning to an earlier screen.
 */
package renbedex.maajsol.org.fingerprintbiometricdata;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Home extends AppCompatActivity {

    ToggleButton toggleButton;
    SharedPreferences preferences;

    /**
     * Stays 0 when Home is started without the intvar extra. Help and MainActivity pass 1 when
     * they send the user back here.
     */
    int returnFlag = 0;

    public void edit(View view) {

        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);

    }

    public void help(View view) {

        Intent i = new Intent(this, Help.class);
        startActivity(i);

    }

    public void moreApps(View view) {

        // Opens the developer's store listing in whatever app handles the view intent.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
        startActivity(i);

    }

    @Override
    public void onBackPressed() {

        // Sending the home intent and finishing means back from here exits the app instead of
        // going back through the screens that started Home.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Loads secondary dex files for this context before any ads code below runs.
        MultiDex.install(this);

        setContentView(R.layout.activity_home);

        // The completion listener is empty, so nothing here waits for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        returnFlag = getIntent().getIntExtra("intvar", 0);

        toggleButton = findViewById(R.id.tgf);
        // This is the same info file that MainActivity uses for p1v through p10v, so the toggle
        // and the entries share one store.
        preferences = getSharedPreferences("info", MODE_PRIVATE);
        boolean isToggleBtnChecked = preferences.getBoolean("tgf", false);
        toggleButton.setChecked(isToggleBtnChecked);

        // Each click stores the new checked state. apply writes asynchronously, and the stored
        // value only takes effect on the next onCreate.
        toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("tgf", toggleButton.isChecked());
                editor.apply();
            }
        });

        // Only a fresh launch (no intvar extra, so returnFlag is 0) with the saved toggle on
        // skips straight to Next. Screens returning here pass 1 so the user is not bounced back
        // into Next.
        if (returnFlag == 0)
            if (isToggleBtnChecked) {

                // Home is not finished here, so it stays below Next in the back stack.
                Intent i = new Intent(Home.this, Next.class);
                startActivity(i);

            }
    }

    /**
     * Unlike the automatic jump, this opens Next whatever the toggle state or returnFlag.
     */
    public void start(View view) {
        Intent i = new Intent(this, Next.class);
        startActivity(i);
    }
}

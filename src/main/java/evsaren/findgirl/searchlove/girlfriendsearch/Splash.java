package evsaren.findgirl.searchlove.girlfriendsearch;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Splash extends AppCompatActivity {
    InterstitialAd interstitialAd;
    boolean waitingForAd = false;

    private void openStartScreenAndFinish() {
        waitingForAd = false;
        startActivity(new Intent(this, Start.class));
        finish();
    }

    private void openStartScreen() {
        waitingForAd = false;
        startActivity(new Intent(this, Start.class));
    }

    private void loadSplashAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial_splash_ad_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        waitingForAd = true;
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (interstitialAd.isLoaded()) {
                    if (waitingForAd) {
                        openStartScreen();
                        waitingForAd = false;
                        interstitialAd.show();
                    }
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (waitingForAd)
                            openStartScreenAndFinish();
                    }
                }, 3000);

            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdClosed() {
                finish();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (waitingForAd) {
                    openStartScreenAndFinish();
                }
            }
        }, 1500);
        loadSplashAd();
    }

    @Override
    protected void onDestroy() {
        waitingForAd = false;
        super.onDestroy();
    }
}

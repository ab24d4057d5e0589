package evsaren.findgirl.searchlove.girlfriendsearch;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.List;

public class Main extends android.support.v7.app.AppCompatActivity {
    String contactNamePrefix = "~UNKNOWN-";
    EditText phoneInput, countryCodeInput, contactCountInput;
    long phoneNumber;
    int countryCode, contactCount;
    ImageView createButton, deleteButton;
    Context contextRef=this;
    Dialog loadingDialog;
    private InterstitialAd adMobInterstitial;
    private com.facebook.ads.InterstitialAd facebookInterstitial;
    RadioButton maleButton, femaleButton;
    ImageView bannerView;
    private NativeBannerAd facebookNativeAd;
    private LinearLayout adContainer;
    private FrameLayout adPlaceholder;

    // FACEBOOK NATIVE AD
    private void renderFacebookNativeAd(NativeBannerAd nativeAd) {
        nativeAd.unregisterView();
        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        LayoutInflater inflater = LayoutInflater.from(this);
        adContainer = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, adPlaceholder, false);
        adPlaceholder.addView(adContainer);
        RelativeLayout adChoicesContainer = adContainer.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(this, nativeAd, true);
        adChoicesContainer.addView(adChoicesView, 0);
        TextView nativeAdTitle = adContainer.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adContainer.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adContainer.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIcon = adContainer.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adContainer.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(adContainer, nativeAdIcon, clickableViews);
    }

    // ADMOB NATIVE AD
    private void populateAdMobAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating()
                    .floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
        VideoController vc = nativeAd.getVideoController();
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
    private void loadAdMobNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.admob_nativeadvance_ad_id));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.ad_unit_admob_small, null);
                populateAdMobAdView(unifiedNativeAd, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        builder.withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().addTestDevice("2471D773CD5459A265C0E585C34D83EC").build());
    }

    private void loadFacebookNativeAd() {
        facebookNativeAd = new NativeBannerAd(this, getResources().getString(R.string.fbnativebanner));
        NativeAdListener listener = new NativeAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                if (Main.this.facebookNativeAd == null || Main.this.facebookNativeAd != ad) {
                    return;
                }
                renderFacebookNativeAd(Main.this.facebookNativeAd);
            }
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("Main", "Native ad failed to load: " + adError.getErrorMessage());
                loadAdMobNativeAd();
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d("Main", "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("Main", "Native ad impression logged!");
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.e("Main", "Native ad finished downloading all assets.");
            }
        };
        facebookNativeAd.setAdListener(listener);
        facebookNativeAd.loadAd();
    }
    private void showFacebookInterstitial(){
        if (isNetworkAvailable()) {
            try {
                facebookInterstitial = new com.facebook.ads.InterstitialAd(this, getResources().getString(R.string.fbinterstitial));
                InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                    @Override
                    public void onAdLoaded(Ad ad) {
                        Log.d("Main", "Interstitial ad is loaded and ready to be displayed!");
                        loadingDialog.dismiss();
                        facebookInterstitial.show();
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        loadingDialog.dismiss();
                        closeActivity();
                        Log.e("Main", "Interstitial ad failed to load: " + adError.getErrorMessage());
                    }
                    @Override
                    public void onAdClicked(Ad ad) {
                        Log.d("Main", "Interstitial ad clicked!");
                    }
                    @Override
                    public void onLoggingImpression(Ad ad) {
                        Log.d("Main", "Interstitial ad impression logged!");
                    }
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        Log.e("Main", "Interstitial ad displayed.");
                    }
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        Log.e("Main", "Interstitial ad dismissed.");
                        closeActivity();
                    }
                };
                facebookInterstitial.setAdListener(interstitialAdListener);
                facebookInterstitial.loadAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    void saveInt(String key, int data){
        SharedPreferences settings = getSharedPreferences("SAVE", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, data);
        editor.apply();
        editor.commit();
    }
    int getInt(String key, int def){
        SharedPreferences settings = getSharedPreferences("SAVE", MODE_PRIVATE);
        return settings.getInt(key, def);
    }
    public void showLoadingDialog() {
        loadingDialog = new Dialog(contextRef);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.dia_loading_ad);
        loadingDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = loadingDialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        loadingDialog.show();
    }
    public void startCreateContacts(){
        if (countryCodeInput.getText().length()<=0) {
            Toast.makeText(this, "Please Enter Country Code", Toast.LENGTH_SHORT).show();
        }
        else if (phoneInput.getText().length()<=0) {
            Toast.makeText(this, "Please Enter Phone number", Toast.LENGTH_SHORT).show();
        }
        else if (contactCountInput.getText().length()<=0) {
            Toast.makeText(this, "Please Enter number of contacts to create", Toast.LENGTH_SHORT).show();
        }else {try {
            phoneNumber = Long.parseLong(phoneInput.getText()+"");
            countryCode = Integer.parseInt(countryCodeInput.getText()+"");
            contactCount = Integer.parseInt(contactCountInput.getText()+"");
            new CreateContactsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        } catch (Exception e) {Log.d("DXDX", e+""); Toast.makeText(this, "Please Enter valid numbers", Toast.LENGTH_SHORT).show();}}
    }
    public void startDeleteContacts() {
        new DeleteContactsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
    }
    public void closeActivity() {finish();}

    @Override
    public void onBackPressed() {
        if(isNetworkAvailable()){
        showLoadingDialog();
        showFacebookInterstitial();}else {finish();}
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);

        bannerView=findViewById(R.id.iv_banner);
        if(isNetworkAvailable()){
            bannerView.setVisibility(View.INVISIBLE);
            try {loadFacebookNativeAd();}catch (Exception e){e.printStackTrace();}
        }else {bannerView.setVisibility(View.VISIBLE);}

        adMobInterstitial = new InterstitialAd(this);
        adMobInterstitial.setAdUnitId(getResources().getString(R.string.admob_main_interstitial_ad_id));
        adMobInterstitial.loadAd(new AdRequest.Builder().addTestDevice("98638E1B765200814B6F0837065E91A2").build());
        adMobInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {}
            @Override
            public void onAdFailedToLoad(int i) {}
            @Override
            public void onAdOpened() {}
            @Override
            public void onAdClosed() {
                loadingDialog.dismiss();
                startDeleteContacts();
            }
            @Override
            public void onAdClicked() {}
        });

        maleButton=findViewById(R.id.male);
        femaleButton=findViewById(R.id.female);
        countryCodeInput= findViewById(R.id.countrycode);
        phoneInput=  findViewById(R.id.number);
        contactCountInput= findViewById(R.id.numberofcontacts);
        createButton= findViewById(R.id.create);
        deleteButton= findViewById(R.id.delete);
        createButton.setOnClickListener(new CreateClickListener());
        deleteButton.setOnClickListener(new DeleteClickListener());

        new SplashDelayTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
    }

    //Create Contacts BG task class
    private class CreateContactsTask extends AsyncTask {
        Dialog progressDialog = new Dialog(Main.this);
        TextView statusText;
        ProgressBar progressBar;
        int createdCount=0;

        String statusMessage ="";
        int batchIndex=0;
        @SuppressLint("NewApi")
        protected String createContacts(String ...params) {
            try {
            ContentResolver contentResolver =   getApplicationContext().getContentResolver();
            int nameIndex = getInt("SAVED", 1);

                int countIncreased =getInt("+" + countryCode + "" + phoneNumber, 0);
                for (int i=1; i<=contactCount; i++) {
                    String contactName = contactNamePrefix + nameIndex;
                    String contactNumber = "+" + countryCode + (phoneNumber+(countIncreased+i));

                    ArrayList<ContentProviderOperation> operations = new ArrayList<>();
                    operations.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                            .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                            .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                            .build());

                    operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, 0)
                            .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.Data.DATA1, contactName)
                            .build());

                    operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, 0)
                            .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, contactNumber)
                            .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                            .build());

                    try {
                        contentResolver.applyBatch(ContactsContract.AUTHORITY, operations); // Executing all the insert operations as a single database transaction
                        createdCount++;
                        nameIndex++;
                    } catch (Exception e) {e.printStackTrace(); break;}
                    publishProgress(new Integer[]{i});
                }
                saveInt("SAVED" , nameIndex);
                saveInt("+" + countryCode + "" + phoneNumber, countIncreased+createdCount);

            } catch (Exception e) { e.printStackTrace();}
            return null;
        }
        class OpenWhatsAppListener implements DialogInterface.OnClickListener {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                try {
                    startActivity(getPackageManager().getLaunchIntentForPackage( "com.whatsapp" ));
                } catch (Exception e) {
                    Intent marketIntent = new Intent( Intent.ACTION_VIEW , Uri.parse("market://details?id=com.whatsapp"));
                    Toast.makeText(Main.this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
                    startActivity(marketIntent);
                }
                dialogInterface.dismiss();
            }
        }
        class CancelDialogListener implements DialogInterface.OnClickListener {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }

        protected void showCreatedDialog(String s) {
            if (progressDialog!=null && progressDialog.isShowing()) {
                progressDialog.dismiss();

                AlertDialog.Builder builder = new AlertDialog.Builder(Main.this);
                builder.setMessage(createdCount < contactCount ? "Could not create all Contacts, " + createdCount + " / " + contactCount + " created."
                        : "New Contacts Created Successfully, open whatsapp and Find new Contacts.");

                builder.setPositiveButton("Open", new OpenWhatsAppListener());
                builder.setNegativeButton("Not Now", new CancelDialogListener());

                builder.create().show();
            }
        }
        protected void updateCreateProgress(Integer ...params) {
            progressBar.setProgress(params[0]);statusText.setText(params[0] + " / " +contactCount);
        }
        @Override
        @SuppressLint("NewApi")
        protected Object doInBackground(Object[] params) {return createContacts((String[])params);}
        @Override
        protected void onPostExecute(Object s) {showCreatedDialog((String)s);}
        @Override
        protected void onPreExecute() {
            progressDialog.setContentView(R.layout.progress);
            progressDialog.setTitle("Creating Contacts");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            statusText = progressDialog.findViewById(R.id.text);
            statusText.setText("Creating... Please Wait");
            progressBar =  progressDialog.findViewById(R.id.myprogress);
            progressBar.setMax(contactCount);
            progressDialog.show();
        }
        @Override
        protected void onProgressUpdate(Object[] values) {updateCreateProgress((Integer[]) values);}
    }

    //Delete Contacts BG task class
    private class DeleteContactsTask extends AsyncTask {
        Dialog progressDialog = new Dialog(Main.this);
        ProgressBar progressBar;
        @SuppressLint("NewApi")
        protected String deleteContacts(String ...params) {
            try {
            publishProgress(new Integer[]{40});
            ContentResolver contentResolver =   getContentResolver();
            publishProgress(new Integer[]{50});
            contentResolver.delete(ContactsContract.RawContacts.CONTENT_URI, ContactsContract.RawContacts.DISPLAY_NAME_PRIMARY+" like ?", new String[]{contactNamePrefix+"%"});
            publishProgress(new Integer[]{100});
            } catch (Exception e) { e.printStackTrace(); return e + "";}
            return null;
        }
        protected void onDeleteFinished(String error) {
            if (progressDialog!=null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                Toast.makeText(Main.this, error == null ? "Contacts Deleted Successfully..." : "Could not delete Contacts", Toast.LENGTH_SHORT).show();
            }
        }
        protected void updateDeleteProgress(Integer ...params) {progressBar.setProgress(params[0]);}
        @Override
        @SuppressLint("NewApi")
        protected Object doInBackground(Object[] params) {return deleteContacts((String[])params);}
        @Override
        protected void onPostExecute(Object s) {onDeleteFinished((String)s);}
        @Override
        protected void onPreExecute() {
            progressDialog.setContentView(R.layout.progress);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.setTitle("Deleting Contacts... Please Wait");
            TextView statusText = progressDialog.findViewById(R.id.text);
            statusText.setText("Deleting... please wait");
            progressBar =  progressDialog.findViewById(R.id.myprogress);
            progressBar.setMax(100);
            progressDialog.show();
        }
        @Override
        protected void onProgressUpdate(Object[] values) {updateDeleteProgress((Integer[]) values);}
    }

    // SPLASH DELAY BG task class
    private class SplashDelayTask extends AsyncTask {
        @SuppressLint("NewApi")
        protected String runSplashDelay(String ...params) {
            try {Thread.sleep(4000);} catch (Exception e) {e.printStackTrace();}
            return null;
        }
        protected void onSplashDelayFinished(String string) {}
        protected void onSplashDelayProgress(Integer ...params) {}
        @Override
        @SuppressLint("NewApi")
        protected Object doInBackground(Object[] params) {return runSplashDelay((String[])params);}
        @Override
        protected void onPostExecute(Object s) {onSplashDelayFinished((String)s);}
        @Override
        protected void onPreExecute() {}
        @Override
        protected void onProgressUpdate(Object[] values) {onSplashDelayProgress((Integer[]) values);}
    }

    // Main layout click listeners
    class CreateClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view)  {
            startCreateContacts();
        }
    }
    class DeleteClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view)  {
            if(isNetworkAvailable()){
                showLoadingDialog();
            if(adMobInterstitial.isLoaded()){
               adMobInterstitial.show();
               return;
            }else{
                loadingDialog.dismiss();}}
            startDeleteContacts();
        }
    }
}

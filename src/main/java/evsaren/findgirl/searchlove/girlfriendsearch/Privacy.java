package evsaren.findgirl.searchlove.girlfriendsearch;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

public class Privacy extends AppCompatActivity {
    WebView webView;
    Button acceptButton;
    private Toolbar toolbar;

    @SuppressLint("SetJavaScriptEnabled")
    private void loadPolicyUrl(String url) {
        webView.setWebViewClient(new WebViewClient() {
            ProgressDialog loadingDialog;

            @Override
            public void onLoadResource(WebView webView, String url) {
                if (this.loadingDialog == null && webView.getProgress() < 100) {
                    this.loadingDialog = new ProgressDialog(Privacy.this);
                    this.loadingDialog.setMessage("Loading...");
                    this.loadingDialog.show();
                }
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                try {
                    if (this.loadingDialog.isShowing()) {
                        this.loadingDialog.dismiss();
                        this.loadingDialog = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                webView.loadUrl(url);
                return true;
            }
        });
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_privacy_policy);
        this.toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        this.toolbar.setTitle(getResources().getString(R.string.action_privacy_policy));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Privacy.this.onBackPressed();
            }
        });
        this.acceptButton=findViewById(R.id.btn_accept);
        this.webView = findViewById(R.id.web_view);
        loadPolicyUrl("https://policy.example/privacy-policy.html");
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Privacy.this.onBackPressed();
            }
        });
    }
}

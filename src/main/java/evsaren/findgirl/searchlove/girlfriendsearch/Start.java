/*
 * Gates entry to Main on both contacts permissions. The start button opens Main at once when both
 * are granted, and otherwise asks for them. The permission result opens Main only if a fresh check
 * finds both granted. A second button opens Privacy.
 */
package evsaren.findgirl.searchlove.girlfriendsearch;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class Start extends AppCompatActivity {
    /**
     * Read and write are asked for together. hasContactsPermissions checks this same array, and
     * the tests compare against it.
     */
    static final String[] CONTACTS_PERMISSIONS = {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};

    private boolean hasContactsPermissions() {
        for (String permission : CONTACTS_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    private void openMain() {
        startActivity(new Intent(this, Main.class));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the live grant state instead of grantResults, so neither the request code nor the
        // result array is read. A denial leaves the user on this screen.
        if (hasContactsPermissions()) {
            openMain();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hasContactsPermissions()) {
                    openMain();
                } else {
                    ActivityCompat.requestPermissions(Start.this, CONTACTS_PERMISSIONS, 1);
                }
            }
        });
        findViewById(R.id.privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Start.this, Privacy.class));
            }
        });
    }
}

/*
 * Starts the app by placing the home map fragment over the whole content view.
 */
package com.pelvenix.operation;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvenix.operation.ui.fragment.OperationMapFragment;

/**
 * The app's start: the home map.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second map.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new OperationMapFragment(), OperationMapFragment.TAG)
                    .commit();
        }
    }
}

package com.pelvenix.operation.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvenix.operation.model.OperationOrder;
import com.pelvenix.operation.ui.callback.CustomCallBack;
import com.pelvenix.operation.ui.fragment.ToBeRepaird2MapFragment;

/**
 * A repair order to carry out: its plant on the map with the contact, to call, navigate to or write the
 * repair result for. opOrderData is the order that its page shows. Writing the repair result goes back to
 * the caller, which gets RESULT_OK with the order.
 */
public class RepairOrderActivity extends AppCompatActivity implements CustomCallBack {

    public static final String ORDER = "order";

    public static OperationOrder opOrderData;

    public static void launch(Activity activity, OperationOrder order, int requestCode) {
        Intent intent = new Intent(activity, RepairOrderActivity.class);
        intent.putExtra(ORDER, order);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        opOrderData = (OperationOrder) getIntent().getSerializableExtra(ORDER);
        // A page restored with the activity gets its callbacks again before its views are made.
        ToBeRepaird2MapFragment restored = (ToBeRepaird2MapFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        final ToBeRepaird2MapFragment page = restored != null ? restored : new ToBeRepaird2MapFragment();
        page.setCustomCallBack(this);
        page.setCompleteCallback(new ToBeRepaird2MapFragment.CompleteUICallback() {
            @Override
            public void CompleteCallback() {
                page.setLaunchUserInfo();
            }
        });
        if (restored == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commit();
        }
    }

    @Override
    public void customCallback(boolean b) {
        if (b) {
            setResult(RESULT_OK, new Intent().putExtra(ORDER, opOrderData));
            finish();
        }
    }
}

package com.pelvenix.operation.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvenix.operation.model.OperationOrder;

/**
 * The customer's repair order. opOrderData is the order that its pages show.
 */
public class RepairOrderActivity_toC extends AppCompatActivity {

    private static final String STATUS = "status";

    public static OperationOrder opOrderData;

    public static void launch(Context context, int status) {
        Intent intent = new Intent(context, RepairOrderActivity_toC.class);
        intent.putExtra(STATUS, status);
        context.startActivity(intent);
    }
}

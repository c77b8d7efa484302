package com.pelvenix.operation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.norverio.connection.widget.toast.ToastUtils;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.response.GetOrderDetailReceiveResponse;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.OperationOrder;
import com.pelvenix.operation.ui.fragment.ToBeReceivedMapFragment_toC;
import com.pelvenix.operation.ui.fragment.ToBeRepaird2MapFragment_toC;
import com.pelvenix.operation.ui.presenter.GetOpOrderImp;
import com.pelvenix.operation.ui.view.ImpOpOrder;
import com.pelvenix.operation.widget.OrderRemarkDialogFragment_toc;

import java.util.List;

/**
 * The customer's repair order. opOrderData is the order that its pages show. On opening it asks the cloud for
 * the signed-in user's current order (the newest), and for a received order (status "3") also for its receive
 * detail; then it shows ToBeReceivedMapFragment_toC while the order waits to be received, or
 * ToBeRepaird2MapFragment_toC once it has been, handing on the status it was launched with. Without a current
 * order it says so and closes. Of the ImpOpOrder callbacks only those of these two requests do work here.
 */
public class RepairOrderActivity_toC extends AppCompatActivity implements ImpOpOrder {

    private static final String STATUS = "status";

    public static OperationOrder opOrderData;

    /** 0: the map and the "to be repaired" view; other values: the received and repaired views. */
    private int status;
    private String passkey;
    private GetOpOrderImp getOpOrderImp;

    public static void launch(Context context, int status) {
        Intent intent = new Intent(context, RepairOrderActivity_toC.class);
        intent.putExtra(STATUS, status);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No page is restored with the activity, as it would come without its callbacks: the cloud is asked
        // again below and a new page put in place.
        super.onCreate(null);
        setContentView(R.layout.activity_repair_order_toc);
        status = getIntent().getIntExtra(STATUS, 0);
        passkey = AuthManager.getInstance().getUser().getUserUid();
        getOpOrderImp = new GetOpOrderImp(this);
        getOpOrderImp.getMyOpOrderList(passkey, "1", "1");
    }

    @Override
    public void getMyOpOrderList(List<OperationOrder> operationOrderList, String msg) {
        if (operationOrderList == null || operationOrderList.isEmpty()) {
            ToastUtils.showShort(R.string.op_no_current_order);
            finish();
            return;
        }
        opOrderData = operationOrderList.get(0);
        if ("3".equals(opOrderData.getStatus())) {
            getOpOrderImp.getOrderDetailReceive(passkey, opOrderData.getOrderNo());
        } else {
            showReceivePage();
        }
    }

    @Override
    public void getMyOpOrderListField(Throwable throwable) {
        ToastUtils.showShort(String.valueOf(throwable.getMessage()));
        finish();
    }

    @Override
    public void getOrderDetailReceive(GetOrderDetailReceiveResponse getOrderDetailReceiveResponse) {
        showRepairPage(getOrderDetailReceiveResponse);
    }

    /** The page still shows the repair; the provider's card stays empty. */
    @Override
    public void getOrderDetailReceiveField(Throwable throwable) {
        ToastUtils.showShort(String.valueOf(throwable.getMessage()));
        showRepairPage(null);
    }

    private void showReceivePage() {
        final ToBeReceivedMapFragment_toC fragment = new ToBeReceivedMapFragment_toC();
        fragment.setReceiveOrderCall(new ToBeReceivedMapFragment_toC.ReceiveOrderCall() {
            @Override
            public void receiveOpOrderCall() {
                fragment.setStatus(status);
            }
        });
        show(fragment);
    }

    private void showRepairPage(GetOrderDetailReceiveResponse orderDetailReceive) {
        final ToBeRepaird2MapFragment_toC fragment = new ToBeRepaird2MapFragment_toC();
        fragment.setOpOrderDataReceive(orderDetailReceive);
        fragment.setCompleteCallback(new ToBeRepaird2MapFragment_toC.CompleteUICallback() {
            @Override
            public void CompleteCallback() {
                fragment.setState(status);
            }
        });
        fragment.setAddRemarksCallback(new ToBeRepaird2MapFragment_toC.AddRemarksCallback() {
            @Override
            public void addRemarkDialogCall() {
                new OrderRemarkDialogFragment_toc().show(getSupportFragmentManager(), "remark");
            }
        });
        show(fragment);
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_repair_order, fragment).commit();
    }
}

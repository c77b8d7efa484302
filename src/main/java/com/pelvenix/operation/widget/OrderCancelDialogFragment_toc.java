package com.pelvenix.operation.widget;

import androidx.fragment.app.DialogFragment;

/**
 * The dialog for cancelling an order. Nothing in this tree says what it holds, so it is a plain dialog.
 */
public class OrderCancelDialogFragment_toc extends DialogFragment {
}

package com.pelvenix.operation.widget;

import androidx.fragment.app.DialogFragment;

/**
 * The dialog for adding a remark to an order. Nothing in this tree says what it holds, so it is a plain dialog.
 */
public class OrderRemarkDialogFragment_toc extends DialogFragment {
}

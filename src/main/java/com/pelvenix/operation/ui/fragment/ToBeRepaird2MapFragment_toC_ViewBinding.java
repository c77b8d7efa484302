/*
 * Connects the fields of a ToBeRepaird2MapFragment_toC to views found under one source view, and
 * gives ten of those views a debouncing listener that hands the clicked view to target.onClick.
 * Each required lookup fails with an exception carrying its quoted description if the layout lacks
 * the id or the view has the wrong type, so the layout and these fields must change together. The
 * clickable views are also kept in this object's own fields, so unbind can still remove their
 * listeners after it has nulled the target's fields.
 */
package com.pelvenix.operation.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;
import com.pelvenix.operation.widget.ExpandGridView;
import com.pelvenix.operation.widget.ratingbar.MaterialRatingBar;

/**
 * Binds the fragment's views and routes the clicks of its ten click ids to onClick. unbind releases both the
 * views and the listeners.
 */
public class ToBeRepaird2MapFragment_toC_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and nulled by unbind; that null is how a second unbind is
   * detected.
   */
  private ToBeRepaird2MapFragment_toC target;

  /**
   * This field and the nine below hold the clickable views a second time, apart from the target's
   * fields. They are the only handles unbind uses to remove the listeners.
   */
  private View viewLlService;

  /**
   * ll_service_marks_toc has no field in the target, so this is the only reference to it anywhere
   * in the binding.
   */
  private View viewLlServiceMarksToc;

  private View viewIvShowMarksToc;

  private View viewLlVoice;

  private View viewTvVoiceTime;

  private View viewTvAddRemark;

  private View viewLlVoiceRemark;

  private View viewTvVoiceRemark;

  private View viewTvRefundVoiceTime;

  private View viewTvTel;

  @UiThread
  public ToBeRepaird2MapFragment_toC_ViewBinding(final ToBeRepaird2MapFragment_toC target, View source) {
    this.target = target;

    // Reused for each clickable id: it first holds the raw view, which is stored here and in its
    // own field before any cast.
    View view;
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    // The field name and the id differ: tv_distance_2 is bound to R.id.tv_distance, so renaming
    // either one must keep this pairing.
    target.tv_distance_2 = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance_2'", TextView.class);
    target.mratingbar_service = Utils.findRequiredViewAsType(source, R.id.mratingbar_service, "field 'mratingbar_service'", MaterialRatingBar.class);
    target.tv_repair_contact_phone = Utils.findRequiredViewAsType(source, R.id.tv_repair_contact_phone, "field 'tv_repair_contact_phone'", TextView.class);
    target.tv_repair_contact_name = Utils.findRequiredViewAsType(source, R.id.tv_repair_contact_name, "field 'tv_repair_contact_name'", TextView.class);
    // Stored as a plain View with no cast, so any view type in the layout fits ll_service.
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'll_service' and method 'onClick'");
    target.ll_service = view;
    viewLlService = view;
    // ButterKnife's debouncing listener lets only the first of clicks that come in quick
    // succession through, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This is the constructor's final target parameter, not this.target, so the callback would
        // still reach the fragment after unbind. That is why unbind also removes every listener.
        target.onClick(v);
      }
    });
    target.view_be_repair = Utils.findRequiredView(source, R.id.view_be_repair, "field 'view_be_repair'");
    target.view_has_repair = Utils.findRequiredView(source, R.id.view_has_repair, "field 'view_has_repair'");
    target.ll_repair_info = Utils.findRequiredView(source, R.id.ll_repair_info, "field 'll_repair_info'");
    view = Utils.findRequiredView(source, R.id.ll_voice, "field 'll_voice' and method 'onClick'");
    // castView checks the type here: if ll_voice in the layout is not a LinearLayout, binding
    // fails with the quoted description.
    target.ll_voice = Utils.castView(view, R.id.ll_voice, "field 'll_voice'", LinearLayout.class);
    viewLlVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.img_record_wave = Utils.findRequiredViewAsType(source, R.id.img_record_wave, "field 'img_record_wave'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_voice_time, "field 'tv_voice_time' and method 'onClick'");
    target.tv_voice_time = Utils.castView(view, R.id.tv_voice_time, "field 'tv_voice_time'", TextView.class);
    viewTvVoiceTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The has-repaired table and its photo grid are bound together; the grid is an ExpandGridView,
    // so the layout must use that widget.
    target.tabLayout_has_repaired = Utils.findRequiredViewAsType(source, R.id.tabLayout_has_repaired, "field 'tabLayout_has_repaired'", TableLayout.class);
    target.gv_has_repaird_photos = Utils.findRequiredViewAsType(source, R.id.gv_has_repaird_photos, "field 'gv_has_repaird_photos'", ExpandGridView.class);
    target.tabLayout_remark = Utils.findRequiredViewAsType(source, R.id.tabLayout_remark, "field 'tabLayout_remark'", TableLayout.class);
    target.gv_repaird_photos_remark = Utils.findRequiredViewAsType(source, R.id.gv_repaird_photos_remark, "field 'gv_repaird_photos_remark'", ExpandGridView.class);
    view = Utils.findRequiredView(source, R.id.ll_voice_remark, "field 'll_voice_remark' and method 'onClick'");
    target.ll_voice_remark = Utils.castView(view, R.id.ll_voice_remark, "field 'll_voice_remark'", LinearLayout.class);
    viewLlVoiceRemark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.img_wave_remark = Utils.findRequiredViewAsType(source, R.id.img_wave_remark, "field 'img_wave_remark'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_voice_remark, "field 'tv_voice_remark' and method 'onClick'");
    target.tv_voice_remark = Utils.castView(view, R.id.tv_voice_remark, "field 'tv_voice_remark'", TextView.class);
    viewTvVoiceRemark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_company_icon is display only; it gets no listener.
    target.iv_company_icon = Utils.findRequiredViewAsType(source, R.id.iv_company_icon, "field 'iv_company_icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_show_marks_toc, "field 'iv_show_marks_toc' and method 'onClick'");
    target.iv_show_marks_toc = Utils.castView(view, R.id.iv_show_marks_toc, "field 'iv_show_marks_toc'", ImageView.class);
    viewIvShowMarksToc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here the refund section's table, rows and texts are bound. Only tv_refund_voice_time
    // below takes clicks.
    target.tabLayout_refunds = Utils.findRequiredViewAsType(source, R.id.tabLayout_refunds, "field 'tabLayout_refunds'", TableLayout.class);
    target.tv_refund_status = Utils.findRequiredViewAsType(source, R.id.tv_refund_status, "field 'tv_refund_status'", TextView.class);
    target.tv_refund_commit_time = Utils.findRequiredViewAsType(source, R.id.tv_refund_commit_time, "field 'tv_refund_commit_time'", TextView.class);
    target.tv_refund_time = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tv_refund_time'", TextView.class);
    target.tv_refund_amount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'tv_refund_amount'", TextView.class);
    target.row_refund_amount = Utils.findRequiredViewAsType(source, R.id.row_refund_amount, "field 'row_refund_amount'", TableRow.class);
    target.tv_refund_reason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tv_refund_reason'", TextView.class);
    target.tv_refund_reminder = Utils.findRequiredViewAsType(source, R.id.tv_refund_reminder, "field 'tv_refund_reminder'", TextView.class);
    target.row_refund_text_description = Utils.findRequiredViewAsType(source, R.id.row_refund_text_description, "field 'row_refund_text_description'", TableRow.class);
    target.tv_refund_text_description = Utils.findRequiredViewAsType(source, R.id.tv_refund_text_description, "field 'tv_refund_text_description'", TextView.class);
    target.row_refund_voice = Utils.findRequiredViewAsType(source, R.id.row_refund_voice, "field 'row_refund_voice'", TableRow.class);
    target.ll_refund_voice = Utils.findRequiredViewAsType(source, R.id.ll_refund_voice, "field 'll_refund_voice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_refund_voice_time, "field 'tv_refund_voice_time' and method 'onClick'");
    target.tv_refund_voice_time = Utils.castView(view, R.id.tv_refund_voice_time, "field 'tv_refund_voice_time'", TextView.class);
    viewTvRefundVoiceTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.img_refund_record_wave = Utils.findRequiredViewAsType(source, R.id.img_refund_record_wave, "field 'img_refund_record_wave'", ImageView.class);
    target.tv_has_repaird_result = Utils.findRequiredViewAsType(source, R.id.tv_has_repaird_result, "field 'tv_has_repaird_result'", TextView.class);
    target.tv_repairman_name = Utils.findRequiredViewAsType(source, R.id.tv_repairman_name, "field 'tv_repairman_name'", TextView.class);
    target.row_has_repair_opinion = Utils.findRequiredViewAsType(source, R.id.row_has_repair_opinion, "field 'row_has_repair_opinion'", TableRow.class);
    target.tv_has_repaird_opinion = Utils.findRequiredViewAsType(source, R.id.tv_has_repaird_opinion, "field 'tv_has_repaird_opinion'", TextView.class);
    target.tv_has_record_time = Utils.findRequiredViewAsType(source, R.id.tv_has_record_time, "field 'tv_has_record_time'", TextView.class);
    target.row_voice_has_repair = Utils.findRequiredViewAsType(source, R.id.row_voice_has_repair, "field 'row_voice_has_repair'", TableRow.class);
    target.row_voice_remark = Utils.findRequiredViewAsType(source, R.id.row_voice_remark, "field 'row_voice_remark'", TableRow.class);
    target.ll_upload_photo = Utils.findRequiredViewAsType(source, R.id.ll_upload_photo, "field 'll_upload_photo'", LinearLayout.class);
    // row_description_text is typed LinearLayout, unlike the TableRow rows around it, so its
    // layout view must be a LinearLayout.
    target.row_description_text = Utils.findRequiredViewAsType(source, R.id.row_description_text, "field 'row_description_text'", LinearLayout.class);
    target.tv_description_text = Utils.findRequiredViewAsType(source, R.id.tv_description_text, "field 'tv_description_text'", TextView.class);
    target.ll_field_photo_toc = Utils.findRequiredViewAsType(source, R.id.ll_field_photo_toc, "field 'll_field_photo_toc'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_remark, "field 'tv_add_remark' and method 'onClick'");
    // tv_add_remark is cast to ImageView, so the layout must hold an ImageView or a subclass of it
    // under this id.
    target.tv_add_remark = Utils.castView(view, R.id.tv_add_remark, "field 'tv_add_remark'", ImageView.class);
    viewTvAddRemark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tel, "field 'tv_tel' and method 'onClick'");
    // tv_tel is likewise an ImageView, and its clicks go to onClick like the others.
    target.tv_tel = Utils.castView(view, R.id.tv_tel, "field 'tv_tel'", ImageView.class);
    viewTvTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both map containers are required, so the layout must contain both even if only one is used
    // at a time.
    target.rll_gaode_mapView = Utils.findRequiredViewAsType(source, R.id.rll_gaode_mapView, "field 'rll_gaode_mapView'", RelativeLayout.class);
    target.rll_google_mapView = Utils.findRequiredViewAsType(source, R.id.rll_google_mapView, "field 'rll_google_mapView'", RelativeLayout.class);
    // ll_service_marks_toc gets only a click listener and no field. onClick has no case for it, so its clicks do nothing.
    view = Utils.findRequiredView(source, R.id.ll_service_marks_toc, "method 'onClick'");
    // Kept only so unbind can remove this listener.
    viewLlServiceMarksToc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Undoes the constructor in two passes: the target's fields first, then the listeners on the ten
   * clickable views.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy is needed because this.target is nulled before the fields are cleared.
    ToBeRepaird2MapFragment_toC target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling before the work means a second call fails at the check above, even if a later step
    // throws.
    this.target = null;

    // Drops every one of the target's view references, so the fragment does not keep its views
    // alive after the binding is cleared.
    target.tv_company_name = null;
    target.tv_order_num = null;
    target.tv_distance_2 = null;
    target.mratingbar_service = null;
    target.tv_repair_contact_phone = null;
    target.tv_repair_contact_name = null;
    target.ll_service = null;
    target.view_be_repair = null;
    target.view_has_repair = null;
    target.ll_repair_info = null;
    target.ll_voice = null;
    target.img_record_wave = null;
    target.tv_voice_time = null;
    target.tabLayout_has_repaired = null;
    target.gv_has_repaird_photos = null;
    target.tabLayout_remark = null;
    target.gv_repaird_photos_remark = null;
    target.ll_voice_remark = null;
    target.img_wave_remark = null;
    target.tv_voice_remark = null;
    target.iv_company_icon = null;
    target.iv_show_marks_toc = null;
    target.tabLayout_refunds = null;
    target.tv_refund_status = null;
    target.tv_refund_commit_time = null;
    target.tv_refund_time = null;
    target.tv_refund_amount = null;
    target.row_refund_amount = null;
    target.tv_refund_reason = null;
    target.tv_refund_reminder = null;
    target.row_refund_text_description = null;
    target.tv_refund_text_description = null;
    target.row_refund_voice = null;
    target.ll_refund_voice = null;
    target.tv_refund_voice_time = null;
    target.img_refund_record_wave = null;
    target.tv_has_repaird_result = null;
    target.tv_repairman_name = null;
    target.row_has_repair_opinion = null;
    target.tv_has_repaird_opinion = null;
    target.tv_has_record_time = null;
    target.row_voice_has_repair = null;
    target.row_voice_remark = null;
    target.ll_upload_photo = null;
    target.row_description_text = null;
    target.tv_description_text = null;
    target.ll_field_photo_toc = null;
    target.tv_add_remark = null;
    target.tv_tel = null;
    target.rll_gaode_mapView = null;
    target.rll_google_mapView = null;

    // The ten stored views cannot be null here, because the constructor set all of them. Each
    // listener is removed before its field is nulled.
    viewLlService.setOnClickListener(null);
    viewLlService = null;
    // The listener on ll_service_marks_toc is removed through this field, since the target has
    // none.
    viewLlServiceMarksToc.setOnClickListener(null);
    viewLlServiceMarksToc = null;
    viewIvShowMarksToc.setOnClickListener(null);
    viewIvShowMarksToc = null;
    viewLlVoice.setOnClickListener(null);
    viewLlVoice = null;
    viewTvVoiceTime.setOnClickListener(null);
    viewTvVoiceTime = null;
    viewTvAddRemark.setOnClickListener(null);
    viewTvAddRemark = null;
    viewLlVoiceRemark.setOnClickListener(null);
    viewLlVoiceRemark = null;
    viewTvVoiceRemark.setOnClickListener(null);
    viewTvVoiceRemark = null;
    viewTvRefundVoiceTime.setOnClickListener(null);
    viewTvRefundVoiceTime = null;
    viewTvTel.setOnClickListener(null);
    viewTvTel = null;
  }
}

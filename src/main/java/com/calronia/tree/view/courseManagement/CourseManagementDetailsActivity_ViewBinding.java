/*
 * Connects CourseManagementDetailsActivity to its layout with ButterKnife: the constructor looks
 * up each view by id under a root view and stores it in the activity's matching field, and unbind
 * later sets every one of those fields back to null. Lookups go through
 * Utils.findRequiredViewAsType, which throws when a view is absent or of another type, so the
 * layout must contain every listed id. The one-argument constructor uses the window's decor view
 * as the root, so setContentView must have run first.
 */
package com.calronia.tree.view.courseManagement;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.calronia.tree.R;
import com.calronia.tree.utils.VoisePlayingIcon;
import com.calronia.ui.widget.VoiceImageView;

public class CourseManagementDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  private CourseManagementDetailsActivity target;

  @UiThread
  public CourseManagementDetailsActivity_ViewBinding(CourseManagementDetailsActivity target) {
    // Searches the whole window, so any id in the activity's content view can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseManagementDetailsActivity_ViewBinding(CourseManagementDetailsActivity target,
      View source) {
    this.target = target;

    // The quoted text names the field in the exception message when the view is missing or has the
    // wrong type.
    target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", TextView.class);
    target.remind_ima_back = Utils.findRequiredViewAsType(source, R.id.remind_ima_back, "field 'remind_ima_back'", ImageView.class);
    target.course_name = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'course_name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.objective = Utils.findRequiredViewAsType(source, R.id.objective, "field 'objective'", TextView.class);
    target.record = Utils.findRequiredViewAsType(source, R.id.record, "field 'record'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", LRecyclerView.class);
    // Field names need not match ids: mRoot comes from R.id.root and ivAudio from R.id.iv_voice.
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", LinearLayout.class);
    target.ivAudio = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivAudio'", VoiceImageView.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.redError = Utils.findRequiredViewAsType(source, R.id.redError, "field 'redError'", ImageView.class);
    target.detailedRecord = Utils.findRequiredViewAsType(source, R.id.detailedRecord, "field 'detailedRecord'", EditText.class);
    target.recordList = Utils.findRequiredViewAsType(source, R.id.recordList, "field 'recordList'", LRecyclerView.class);
    target.bottomRlt = Utils.findRequiredViewAsType(source, R.id.bottomRlt, "field 'bottomRlt'", RelativeLayout.class);
    target.addRecord = Utils.findRequiredViewAsType(source, R.id.addRecord, "field 'addRecord'", TextView.class);
    target.domain_info = Utils.findRequiredViewAsType(source, R.id.domain_info, "field 'domain_info'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.voiceLayout = Utils.findRequiredViewAsType(source, R.id.voiceLayout, "field 'voiceLayout'", LinearLayout.class);
    target.fiv = Utils.findRequiredViewAsType(source, R.id.fiv, "field 'fiv'", ImageView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.voiceText = Utils.findRequiredViewAsType(source, R.id.voiceText, "field 'voiceText'", VoisePlayingIcon.class);
    target.detailedRecordText = Utils.findRequiredViewAsType(source, R.id.detailedRecordText, "field 'detailedRecordText'", TextView.class);
    target.detailedLayout = Utils.findRequiredViewAsType(source, R.id.detailedLayout, "field 'detailedLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseManagementDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second call fail with IllegalStateException at
    // the check above.
    this.target = null;

    // From here on the activity's view fields are null, so the activity must not touch them after
    // unbind has been called.
    target.tv_head = null;
    target.remind_ima_back = null;
    target.course_name = null;
    target.time = null;
    target.objective = null;
    target.record = null;
    target.list = null;
    target.mRoot = null;
    target.ivAudio = null;
    target.tv_duration = null;
    target.redError = null;
    target.detailedRecord = null;
    target.recordList = null;
    target.bottomRlt = null;
    target.addRecord = null;
    target.domain_info = null;
    target.scrollView = null;
    target.tv_right = null;
    target.voiceLayout = null;
    target.fiv = null;
    target.imageView = null;
    target.voiceText = null;
    target.detailedRecordText = null;
    target.detailedLayout = null;
  }
}

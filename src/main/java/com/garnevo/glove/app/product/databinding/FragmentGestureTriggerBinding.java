/*
 * Holds typed references to every view of the gesture-trigger screen layout, so callers reach them
 * as fields instead of repeated lookups. Callers start at one of the two inflate methods, which
 * inflate R.layout.fragment_gesture_trigger and hand its root to bind, or they call bind directly
 * on a root they already have. bind looks up each required view by id in a fixed order. It then
 * either passes all of them to the private constructor or throws as soon as one is absent, so an
 * instance exists only with every field filled. The object keeps no state beyond these final
 * references, and getRoot returns the layout's root ConstraintLayout for the caller to attach or
 * return.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; every field is final
 * and set once in the constructor.
 */
public final class FragmentGestureTriggerBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind requires it to be a ConstraintLayout and stores the same
   * object in fragmentGestureTrigger, so the two always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Eight buttons are found by id in bind; none can be null once an instance exists, because bind
   * throws before constructing if any lookup fails.
   */
  @NonNull
  public final Button btnAutomaticUpdateTrigger;

  @NonNull
  public final Button btnManualUpdateTrigger;

  @NonNull
  public final Button btnSetAsBeginRecogningGesture;

  @NonNull
  public final Button btnSetAsDefaultBeginRecogningGesture;

  @NonNull
  public final Button btnSetAsDefaultEndRecognizingGesture;

  @NonNull
  public final Button btnSetAsEndRecogningGesture;

  @NonNull
  public final Button btnSwitchBeginGesture;

  @NonNull
  public final Button btnSwitchEndGesture;

  /**
   * Each of F1 to F5, Pitch, Roll, Yaw, SoPitch, SoRoll and SoYaw has two EditTexts, a plain one
   * and a Span one, 22 in all. They are declared in the same order the constructor takes them.
   */
  @NonNull
  public final EditText etF1;

  @NonNull
  public final EditText etF1Span;

  @NonNull
  public final EditText etF2;

  @NonNull
  public final EditText etF2Span;

  @NonNull
  public final EditText etF3;

  @NonNull
  public final EditText etF3Span;

  @NonNull
  public final EditText etF4;

  @NonNull
  public final EditText etF4Span;

  @NonNull
  public final EditText etF5;

  @NonNull
  public final EditText etF5Span;

  @NonNull
  public final EditText etPitch;

  @NonNull
  public final EditText etPitchSpan;

  @NonNull
  public final EditText etRoll;

  @NonNull
  public final EditText etRollSpan;

  @NonNull
  public final EditText etSoPitch;

  @NonNull
  public final EditText etSoPitchSpan;

  @NonNull
  public final EditText etSoRoll;

  @NonNull
  public final EditText etSoRollSpan;

  @NonNull
  public final EditText etSoYaw;

  @NonNull
  public final EditText etSoYawSpan;

  @NonNull
  public final EditText etYaw;

  @NonNull
  public final EditText etYawSpan;

  /**
   * Not a separate lookup: bind casts the root view itself and assigns it here, so this is the
   * same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout fragmentGestureTrigger;

  /**
   * findViewById's generic result is implicitly cast to the declared type when bind assigns it, so
   * a view of another type under this id fails there with ClassCastException rather than later.
   */
  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final RelativeLayout title;

  /**
   * The same eleven quantities each have three TextViews, a plain one, a Now one and a SpanRange
   * one, 33 in all.
   */
  @NonNull
  public final TextView tvF1;

  @NonNull
  public final TextView tvF1Now;

  @NonNull
  public final TextView tvF1SpanRange;

  @NonNull
  public final TextView tvF2;

  @NonNull
  public final TextView tvF2Now;

  @NonNull
  public final TextView tvF2SpanRange;

  @NonNull
  public final TextView tvF3;

  @NonNull
  public final TextView tvF3Now;

  @NonNull
  public final TextView tvF3SpanRange;

  @NonNull
  public final TextView tvF4;

  @NonNull
  public final TextView tvF4Now;

  @NonNull
  public final TextView tvF4SpanRange;

  @NonNull
  public final TextView tvF5;

  @NonNull
  public final TextView tvF5Now;

  @NonNull
  public final TextView tvF5SpanRange;

  @NonNull
  public final TextView tvPitch;

  @NonNull
  public final TextView tvPitchNow;

  @NonNull
  public final TextView tvPitchSpanRange;

  @NonNull
  public final TextView tvRoll;

  @NonNull
  public final TextView tvRollNow;

  @NonNull
  public final TextView tvRollSpanRange;

  @NonNull
  public final TextView tvSoPitch;

  @NonNull
  public final TextView tvSoPitchNow;

  @NonNull
  public final TextView tvSoPitchSpanRange;

  @NonNull
  public final TextView tvSoRoll;

  @NonNull
  public final TextView tvSoRollNow;

  @NonNull
  public final TextView tvSoRollSpanRange;

  @NonNull
  public final TextView tvSoYaw;

  @NonNull
  public final TextView tvSoYawNow;

  @NonNull
  public final TextView tvSoYawSpanRange;

  @NonNull
  public final TextView tvYaw;

  @NonNull
  public final TextView tvYawNow;

  @NonNull
  public final TextView tvYawSpanRange;

  /**
   * Bound from the resource id R.id.view_temp, whose snake_case name differs from this field name,
   * so renaming either side means editing the id used in bind.
   */
  @NonNull
  public final View viewTemp;

  /**
   * Private so that instances come only from bind, which guarantees every argument was found; it
   * only stores references and checks nothing itself. Argument order must match the call in bind
   * exactly, because many parameters share a type and a swap would still compile.
   */
  private FragmentGestureTriggerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAutomaticUpdateTrigger, @NonNull Button btnManualUpdateTrigger,
      @NonNull Button btnSetAsBeginRecogningGesture,
      @NonNull Button btnSetAsDefaultBeginRecogningGesture,
      @NonNull Button btnSetAsDefaultEndRecognizingGesture,
      @NonNull Button btnSetAsEndRecogningGesture, @NonNull Button btnSwitchBeginGesture,
      @NonNull Button btnSwitchEndGesture, @NonNull EditText etF1, @NonNull EditText etF1Span,
      @NonNull EditText etF2, @NonNull EditText etF2Span, @NonNull EditText etF3,
      @NonNull EditText etF3Span, @NonNull EditText etF4, @NonNull EditText etF4Span,
      @NonNull EditText etF5, @NonNull EditText etF5Span, @NonNull EditText etPitch,
      @NonNull EditText etPitchSpan, @NonNull EditText etRoll, @NonNull EditText etRollSpan,
      @NonNull EditText etSoPitch, @NonNull EditText etSoPitchSpan, @NonNull EditText etSoRoll,
      @NonNull EditText etSoRollSpan, @NonNull EditText etSoYaw, @NonNull EditText etSoYawSpan,
      @NonNull EditText etYaw, @NonNull EditText etYawSpan,
      @NonNull ConstraintLayout fragmentGestureTrigger, @NonNull ImageView ivTitleBack,
      @NonNull RelativeLayout title, @NonNull TextView tvF1, @NonNull TextView tvF1Now,
      @NonNull TextView tvF1SpanRange, @NonNull TextView tvF2, @NonNull TextView tvF2Now,
      @NonNull TextView tvF2SpanRange, @NonNull TextView tvF3, @NonNull TextView tvF3Now,
      @NonNull TextView tvF3SpanRange, @NonNull TextView tvF4, @NonNull TextView tvF4Now,
      @NonNull TextView tvF4SpanRange, @NonNull TextView tvF5, @NonNull TextView tvF5Now,
      @NonNull TextView tvF5SpanRange, @NonNull TextView tvPitch, @NonNull TextView tvPitchNow,
      @NonNull TextView tvPitchSpanRange, @NonNull TextView tvRoll, @NonNull TextView tvRollNow,
      @NonNull TextView tvRollSpanRange, @NonNull TextView tvSoPitch, @NonNull TextView tvSoPitchNow,
      @NonNull TextView tvSoPitchSpanRange, @NonNull TextView tvSoRoll,
      @NonNull TextView tvSoRollNow, @NonNull TextView tvSoRollSpanRange, @NonNull TextView tvSoYaw,
      @NonNull TextView tvSoYawNow, @NonNull TextView tvSoYawSpanRange, @NonNull TextView tvYaw,
      @NonNull TextView tvYawNow, @NonNull TextView tvYawSpanRange, @NonNull View viewTemp) {
    this.rootView = rootView;
    this.btnAutomaticUpdateTrigger = btnAutomaticUpdateTrigger;
    this.btnManualUpdateTrigger = btnManualUpdateTrigger;
    this.btnSetAsBeginRecogningGesture = btnSetAsBeginRecogningGesture;
    this.btnSetAsDefaultBeginRecogningGesture = btnSetAsDefaultBeginRecogningGesture;
    this.btnSetAsDefaultEndRecognizingGesture = btnSetAsDefaultEndRecognizingGesture;
    this.btnSetAsEndRecogningGesture = btnSetAsEndRecogningGesture;
    this.btnSwitchBeginGesture = btnSwitchBeginGesture;
    this.btnSwitchEndGesture = btnSwitchEndGesture;
    this.etF1 = etF1;
    this.etF1Span = etF1Span;
    this.etF2 = etF2;
    this.etF2Span = etF2Span;
    this.etF3 = etF3;
    this.etF3Span = etF3Span;
    this.etF4 = etF4;
    this.etF4Span = etF4Span;
    this.etF5 = etF5;
    this.etF5Span = etF5Span;
    this.etPitch = etPitch;
    this.etPitchSpan = etPitchSpan;
    this.etRoll = etRoll;
    this.etRollSpan = etRollSpan;
    this.etSoPitch = etSoPitch;
    this.etSoPitchSpan = etSoPitchSpan;
    this.etSoRoll = etSoRoll;
    this.etSoRollSpan = etSoRollSpan;
    this.etSoYaw = etSoYaw;
    this.etSoYawSpan = etSoYawSpan;
    this.etYaw = etYaw;
    this.etYawSpan = etYawSpan;
    this.fragmentGestureTrigger = fragmentGestureTrigger;
    this.ivTitleBack = ivTitleBack;
    this.title = title;
    this.tvF1 = tvF1;
    this.tvF1Now = tvF1Now;
    this.tvF1SpanRange = tvF1SpanRange;
    this.tvF2 = tvF2;
    this.tvF2Now = tvF2Now;
    this.tvF2SpanRange = tvF2SpanRange;
    this.tvF3 = tvF3;
    this.tvF3Now = tvF3Now;
    this.tvF3SpanRange = tvF3SpanRange;
    this.tvF4 = tvF4;
    this.tvF4Now = tvF4Now;
    this.tvF4SpanRange = tvF4SpanRange;
    this.tvF5 = tvF5;
    this.tvF5Now = tvF5Now;
    this.tvF5SpanRange = tvF5SpanRange;
    this.tvPitch = tvPitch;
    this.tvPitchNow = tvPitchNow;
    this.tvPitchSpanRange = tvPitchSpanRange;
    this.tvRoll = tvRoll;
    this.tvRollNow = tvRollNow;
    this.tvRollSpanRange = tvRollSpanRange;
    this.tvSoPitch = tvSoPitch;
    this.tvSoPitchNow = tvSoPitchNow;
    this.tvSoPitchSpanRange = tvSoPitchSpanRange;
    this.tvSoRoll = tvSoRoll;
    this.tvSoRollNow = tvSoRollNow;
    this.tvSoRollSpanRange = tvSoRollSpanRange;
    this.tvSoYaw = tvSoYaw;
    this.tvSoYawNow = tvSoYawNow;
    this.tvSoYawSpanRange = tvSoYawSpanRange;
    this.tvYaw = tvYaw;
    this.tvYawNow = tvYawNow;
    this.tvYawSpanRange = tvYawSpanRange;
    this.viewTemp = viewTemp;
  }

  /**
   * Returns the ConstraintLayout that inflate or bind received, the same instance on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout params are not applied from any container
   * and the view is attached nowhere; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentGestureTriggerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater build layout params for parent's type
   * without adding the view. Attaching is then done by hand with addView, so bind always receives
   * the layout root rather than the parent that inflate would return when attaching.
   */
  @NonNull
  public static FragmentGestureTriggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This is the only layout the class binds, so every id looked up in bind must exist in it.
    View root = inflater.inflate(R.layout.fragment_gesture_trigger, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw here if a required id is missing, after the view was already added to
    // parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Works on any view the caller already holds. rootView must be a ConstraintLayout, or the cast
   * for fragmentGestureTrigger throws ClassCastException, and every listed id must resolve in its
   * subtree. findViewById checks the root itself, then its descendants, and returns the first
   * match, so a duplicated id resolves to whichever occurrence comes first.
   */
  @NonNull
  public static FragmentGestureTriggerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labelled block gives every failed lookup one exit: break jumps past the return to the
    // error path, with id still holding the id that failed. Example: if etF3 is absent, the eight
    // buttons and etF1 through etF2Span are found, id is set to R.id.etF3, findViewById returns
    // null, and the break leaves the block with that id.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first in this order
      // is reported.
      id = R.id.btnAutomaticUpdateTrigger;
      Button btnAutomaticUpdateTrigger = rootView.findViewById(id);
      if (btnAutomaticUpdateTrigger == null) {
        break missingId;
      }

      id = R.id.btnManualUpdateTrigger;
      Button btnManualUpdateTrigger = rootView.findViewById(id);
      if (btnManualUpdateTrigger == null) {
        break missingId;
      }

      id = R.id.btnSetAsBeginRecogningGesture;
      Button btnSetAsBeginRecogningGesture = rootView.findViewById(id);
      if (btnSetAsBeginRecogningGesture == null) {
        break missingId;
      }

      id = R.id.btnSetAsDefaultBeginRecogningGesture;
      Button btnSetAsDefaultBeginRecogningGesture = rootView.findViewById(id);
      if (btnSetAsDefaultBeginRecogningGesture == null) {
        break missingId;
      }

      id = R.id.btnSetAsDefaultEndRecognizingGesture;
      Button btnSetAsDefaultEndRecognizingGesture = rootView.findViewById(id);
      if (btnSetAsDefaultEndRecognizingGesture == null) {
        break missingId;
      }

      id = R.id.btnSetAsEndRecogningGesture;
      Button btnSetAsEndRecogningGesture = rootView.findViewById(id);
      if (btnSetAsEndRecogningGesture == null) {
        break missingId;
      }

      id = R.id.btnSwitchBeginGesture;
      Button btnSwitchBeginGesture = rootView.findViewById(id);
      if (btnSwitchBeginGesture == null) {
        break missingId;
      }

      id = R.id.btnSwitchEndGesture;
      Button btnSwitchEndGesture = rootView.findViewById(id);
      if (btnSwitchEndGesture == null) {
        break missingId;
      }

      id = R.id.etF1;
      EditText etF1 = rootView.findViewById(id);
      if (etF1 == null) {
        break missingId;
      }

      id = R.id.etF1Span;
      EditText etF1Span = rootView.findViewById(id);
      if (etF1Span == null) {
        break missingId;
      }

      id = R.id.etF2;
      EditText etF2 = rootView.findViewById(id);
      if (etF2 == null) {
        break missingId;
      }

      id = R.id.etF2Span;
      EditText etF2Span = rootView.findViewById(id);
      if (etF2Span == null) {
        break missingId;
      }

      id = R.id.etF3;
      EditText etF3 = rootView.findViewById(id);
      if (etF3 == null) {
        break missingId;
      }

      id = R.id.etF3Span;
      EditText etF3Span = rootView.findViewById(id);
      if (etF3Span == null) {
        break missingId;
      }

      id = R.id.etF4;
      EditText etF4 = rootView.findViewById(id);
      if (etF4 == null) {
        break missingId;
      }

      id = R.id.etF4Span;
      EditText etF4Span = rootView.findViewById(id);
      if (etF4Span == null) {
        break missingId;
      }

      id = R.id.etF5;
      EditText etF5 = rootView.findViewById(id);
      if (etF5 == null) {
        break missingId;
      }

      id = R.id.etF5Span;
      EditText etF5Span = rootView.findViewById(id);
      if (etF5Span == null) {
        break missingId;
      }

      id = R.id.etPitch;
      EditText etPitch = rootView.findViewById(id);
      if (etPitch == null) {
        break missingId;
      }

      id = R.id.etPitchSpan;
      EditText etPitchSpan = rootView.findViewById(id);
      if (etPitchSpan == null) {
        break missingId;
      }

      id = R.id.etRoll;
      EditText etRoll = rootView.findViewById(id);
      if (etRoll == null) {
        break missingId;
      }

      id = R.id.etRollSpan;
      EditText etRollSpan = rootView.findViewById(id);
      if (etRollSpan == null) {
        break missingId;
      }

      id = R.id.etSoPitch;
      EditText etSoPitch = rootView.findViewById(id);
      if (etSoPitch == null) {
        break missingId;
      }

      id = R.id.etSoPitchSpan;
      EditText etSoPitchSpan = rootView.findViewById(id);
      if (etSoPitchSpan == null) {
        break missingId;
      }

      id = R.id.etSoRoll;
      EditText etSoRoll = rootView.findViewById(id);
      if (etSoRoll == null) {
        break missingId;
      }

      id = R.id.etSoRollSpan;
      EditText etSoRollSpan = rootView.findViewById(id);
      if (etSoRollSpan == null) {
        break missingId;
      }

      id = R.id.etSoYaw;
      EditText etSoYaw = rootView.findViewById(id);
      if (etSoYaw == null) {
        break missingId;
      }

      id = R.id.etSoYawSpan;
      EditText etSoYawSpan = rootView.findViewById(id);
      if (etSoYawSpan == null) {
        break missingId;
      }

      id = R.id.etYaw;
      EditText etYaw = rootView.findViewById(id);
      if (etYaw == null) {
        break missingId;
      }

      id = R.id.etYawSpan;
      EditText etYawSpan = rootView.findViewById(id);
      if (etYawSpan == null) {
        break missingId;
      }

      // The cast happens in the middle of the lookups, so a root of the wrong type fails with
      // ClassCastException before any missing ids further down are checked.
      ConstraintLayout fragmentGestureTrigger = (ConstraintLayout) rootView;

      id = R.id.ivTitleBack;
      ImageView ivTitleBack = rootView.findViewById(id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvF1;
      TextView tvF1 = rootView.findViewById(id);
      if (tvF1 == null) {
        break missingId;
      }

      id = R.id.tvF1Now;
      TextView tvF1Now = rootView.findViewById(id);
      if (tvF1Now == null) {
        break missingId;
      }

      id = R.id.tvF1SpanRange;
      TextView tvF1SpanRange = rootView.findViewById(id);
      if (tvF1SpanRange == null) {
        break missingId;
      }

      id = R.id.tvF2;
      TextView tvF2 = rootView.findViewById(id);
      if (tvF2 == null) {
        break missingId;
      }

      id = R.id.tvF2Now;
      TextView tvF2Now = rootView.findViewById(id);
      if (tvF2Now == null) {
        break missingId;
      }

      id = R.id.tvF2SpanRange;
      TextView tvF2SpanRange = rootView.findViewById(id);
      if (tvF2SpanRange == null) {
        break missingId;
      }

      id = R.id.tvF3;
      TextView tvF3 = rootView.findViewById(id);
      if (tvF3 == null) {
        break missingId;
      }

      id = R.id.tvF3Now;
      TextView tvF3Now = rootView.findViewById(id);
      if (tvF3Now == null) {
        break missingId;
      }

      id = R.id.tvF3SpanRange;
      TextView tvF3SpanRange = rootView.findViewById(id);
      if (tvF3SpanRange == null) {
        break missingId;
      }

      id = R.id.tvF4;
      TextView tvF4 = rootView.findViewById(id);
      if (tvF4 == null) {
        break missingId;
      }

      id = R.id.tvF4Now;
      TextView tvF4Now = rootView.findViewById(id);
      if (tvF4Now == null) {
        break missingId;
      }

      id = R.id.tvF4SpanRange;
      TextView tvF4SpanRange = rootView.findViewById(id);
      if (tvF4SpanRange == null) {
        break missingId;
      }

      id = R.id.tvF5;
      TextView tvF5 = rootView.findViewById(id);
      if (tvF5 == null) {
        break missingId;
      }

      id = R.id.tvF5Now;
      TextView tvF5Now = rootView.findViewById(id);
      if (tvF5Now == null) {
        break missingId;
      }

      id = R.id.tvF5SpanRange;
      TextView tvF5SpanRange = rootView.findViewById(id);
      if (tvF5SpanRange == null) {
        break missingId;
      }

      id = R.id.tvPitch;
      TextView tvPitch = rootView.findViewById(id);
      if (tvPitch == null) {
        break missingId;
      }

      id = R.id.tvPitchNow;
      TextView tvPitchNow = rootView.findViewById(id);
      if (tvPitchNow == null) {
        break missingId;
      }

      id = R.id.tvPitchSpanRange;
      TextView tvPitchSpanRange = rootView.findViewById(id);
      if (tvPitchSpanRange == null) {
        break missingId;
      }

      id = R.id.tvRoll;
      TextView tvRoll = rootView.findViewById(id);
      if (tvRoll == null) {
        break missingId;
      }

      id = R.id.tvRollNow;
      TextView tvRollNow = rootView.findViewById(id);
      if (tvRollNow == null) {
        break missingId;
      }

      id = R.id.tvRollSpanRange;
      TextView tvRollSpanRange = rootView.findViewById(id);
      if (tvRollSpanRange == null) {
        break missingId;
      }

      id = R.id.tvSoPitch;
      TextView tvSoPitch = rootView.findViewById(id);
      if (tvSoPitch == null) {
        break missingId;
      }

      id = R.id.tvSoPitchNow;
      TextView tvSoPitchNow = rootView.findViewById(id);
      if (tvSoPitchNow == null) {
        break missingId;
      }

      id = R.id.tvSoPitchSpanRange;
      TextView tvSoPitchSpanRange = rootView.findViewById(id);
      if (tvSoPitchSpanRange == null) {
        break missingId;
      }

      id = R.id.tvSoRoll;
      TextView tvSoRoll = rootView.findViewById(id);
      if (tvSoRoll == null) {
        break missingId;
      }

      id = R.id.tvSoRollNow;
      TextView tvSoRollNow = rootView.findViewById(id);
      if (tvSoRollNow == null) {
        break missingId;
      }

      id = R.id.tvSoRollSpanRange;
      TextView tvSoRollSpanRange = rootView.findViewById(id);
      if (tvSoRollSpanRange == null) {
        break missingId;
      }

      id = R.id.tvSoYaw;
      TextView tvSoYaw = rootView.findViewById(id);
      if (tvSoYaw == null) {
        break missingId;
      }

      id = R.id.tvSoYawNow;
      TextView tvSoYawNow = rootView.findViewById(id);
      if (tvSoYawNow == null) {
        break missingId;
      }

      id = R.id.tvSoYawSpanRange;
      TextView tvSoYawSpanRange = rootView.findViewById(id);
      if (tvSoYawSpanRange == null) {
        break missingId;
      }

      id = R.id.tvYaw;
      TextView tvYaw = rootView.findViewById(id);
      if (tvYaw == null) {
        break missingId;
      }

      id = R.id.tvYawNow;
      TextView tvYawNow = rootView.findViewById(id);
      if (tvYawNow == null) {
        break missingId;
      }

      id = R.id.tvYawSpanRange;
      TextView tvYawSpanRange = rootView.findViewById(id);
      if (tvYawSpanRange == null) {
        break missingId;
      }

      // This is the last of 66 lookups; reaching the return below means all of them succeeded.
      id = R.id.view_temp;
      View viewTemp = rootView.findViewById(id);
      if (viewTemp == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; it is the same object as
      // fragmentGestureTrigger, which was already cast without error above.
      return new FragmentGestureTriggerBinding((ConstraintLayout) rootView,
          btnAutomaticUpdateTrigger, btnManualUpdateTrigger, btnSetAsBeginRecogningGesture,
          btnSetAsDefaultBeginRecogningGesture, btnSetAsDefaultEndRecognizingGesture,
          btnSetAsEndRecogningGesture, btnSwitchBeginGesture, btnSwitchEndGesture, etF1, etF1Span,
          etF2, etF2Span, etF3, etF3Span, etF4, etF4Span, etF5, etF5Span, etPitch, etPitchSpan,
          etRoll, etRollSpan, etSoPitch, etSoPitchSpan, etSoRoll, etSoRollSpan, etSoYaw,
          etSoYawSpan, etYaw, etYawSpan, fragmentGestureTrigger, ivTitleBack, title, tvF1, tvF1Now,
          tvF1SpanRange, tvF2, tvF2Now, tvF2SpanRange, tvF3, tvF3Now, tvF3SpanRange, tvF4, tvF4Now,
          tvF4SpanRange, tvF5, tvF5Now, tvF5SpanRange, tvPitch, tvPitchNow, tvPitchSpanRange, tvRoll,
          tvRollNow, tvRollSpanRange, tvSoPitch, tvSoPitchNow, tvSoPitchSpanRange, tvSoRoll,
          tvSoRollNow, tvSoRollSpanRange, tvSoYaw, tvSoYawNow, tvSoYawSpanRange, tvYaw, tvYawNow,
          tvYawSpanRange, viewTemp);
    }
    // Reached only through a break; getResourceName turns the integer id into its full resource
    // name, so the message names the missing view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Applies one given color to the widgets of a dialog: check boxes, radio buttons, progress bars
 * and edit texts. Each public method builds a ColorStateList or a color filter and picks the
 * platform API by SDK level. From Lollipop on it uses tint lists; before that it uses wrapped
 * AppCompat drawables or PorterDuff filters. Edit texts take two steps: a background tint from
 * buildTintList, then a cursor tint set by reflection. The methods are static and keep no state,
 * so they can be called in any order.
 */
package com.pritedor.core.uikit.materialdialogs.internal;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import app.activity.DrawableIds;
import app.activity.ThemeAttr;
import com.afollestad.materialdialogs.util.DialogUtils;

import java.lang.reflect.Field;

/**
 * Tints check boxes, radio buttons, progress bars and edit texts with a given color.
 */
public class WidgetTinter {
  /**
   * Builds a field tint where the given color shows only while the view is pressed or focused.
   * ColorStateList picks the first matching spec, so a disabled view gets colorControlNormal
   * before the later rows are checked. Example: an enabled, focused field fails the first row,
   * fails the second because it is focused, and matches the empty row, giving color.
   */
  private static ColorStateList buildTintList(Context context, int color) {
    int[][] states =
        new int[][] {
          new int[] {-android.R.attr.state_enabled},
          new int[] {-android.R.attr.state_pressed, -android.R.attr.state_focused},
          new int[] {},
        };
    int[] colors =
        new int[] {
          DialogUtils.resolveColor(context, ThemeAttr.colorControlNormal),
          DialogUtils.resolveColor(context, ThemeAttr.colorControlNormal),
          color,
        };
    return new ColorStateList(states, colors);
  }

  /**
   * Enabled boxes show colorControlNormal when unchecked and the given color when checked.
   * Disabled boxes use the theme's disabled color whether checked or not.
   */
  public static void tintCheckBox(CheckBox view, int color) {
    final int accentColor = DialogUtils.getDisabledColor(view.getContext());

    ColorStateList tintList =
        new ColorStateList(
            new int[][] {
              new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
              new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
              new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked},
              new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked}
            },
            new int[] {
              DialogUtils.resolveColor(view.getContext(), ThemeAttr.colorControlNormal),
              color,
              accentColor,
              accentColor
            });
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      view.setButtonTintList(tintList);
    } else {
      // Before Lollipop the button has no tint API, so the AppCompat check drawable is wrapped to
      // accept a tint list and then set as the button.
      Drawable d = DrawableCompat.wrap(ContextCompat.getDrawable(view.getContext(), DrawableIds.abc_btn_check_material));
      DrawableCompat.setTintList(d, tintList);
      view.setButtonDrawable(d);
    }
  }

  /**
   * Reaches private TextView and editor fields by reflection to recolor the caret. Any lookup or
   * access failure is caught and printed, leaving the cursor as it was.
   */
  private static void tintCursorDrawable(EditText editText, int color) {
    try {
      Field drawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
      drawableRes.setAccessible(true);

      int drawableResId = drawableRes.getInt(editText);

      Field editor = TextView.class.getDeclaredField("mEditor");
      editor.setAccessible(true);
      Object editorInstance = editor.get(editText);

      Field drawable = editorInstance.getClass().getDeclaredField("mCursorDrawable");
      drawable.setAccessible(true);

      // The editor field takes an array of two cursor drawables, so each slot gets its own copy of
      // the resource. Each copy is tinted with SRC_IN, which keeps the drawable's shape and
      // replaces its color.
      Drawable[] drawables = new Drawable[2];
      drawables[0] = ContextCompat.getDrawable(editText.getContext(), drawableResId);
      drawables[1] = ContextCompat.getDrawable(editText.getContext(), drawableResId);
      drawables[0].setColorFilter(color, PorterDuff.Mode.SRC_IN);
      drawables[1].setColorFilter(color, PorterDuff.Mode.SRC_IN);
      drawable.set(editorInstance, drawables);
    } catch (Exception ignored) {
      ignored.printStackTrace();
    }
  }

  public static void tintProgressBar(ProgressBar view, int color) {
    tintProgressBarSkippingIndeterminate(view, color, false);
  }

  /**
   * With skipIndeterminate true, only the determinate progress drawables are tinted, so an
   * indeterminate spinner keeps its own color.
   */
  public static void tintProgressBarSkippingIndeterminate(
      ProgressBar view, int color, boolean skipIndeterminate) {
    ColorStateList sl = ColorStateList.valueOf(color);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      view.setProgressTintList(sl);
      view.setSecondaryProgressTintList(sl);
      if (!skipIndeterminate) {
        view.setIndeterminateTintList(sl);
      }
    } else {
      PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
      // On Gingerbread MR1 and older, MULTIPLY is used instead of SRC_IN. Drawables that are null
      // are skipped.
      if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
        mode = PorterDuff.Mode.MULTIPLY;
      }
      if (!skipIndeterminate && view.getIndeterminateDrawable() != null) {
        view.getIndeterminateDrawable().setColorFilter(color, mode);
      }
      if (view.getProgressDrawable() != null) {
        view.getProgressDrawable().setColorFilter(color, mode);
      }
    }
  }

  /**
   * Uses the same four-state scheme as tintCheckBox, with the AppCompat radio drawable as the
   * pre-Lollipop fallback.
   */
  public static void tintRadioButton(RadioButton rb, int color) {
    final int accentColor = DialogUtils.getDisabledColor(rb.getContext());
    ColorStateList sl =
        new ColorStateList(
            new int[][] {
              new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
              new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
              new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked},
              new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked}
            },
            new int[] {
              DialogUtils.resolveColor(rb.getContext(), ThemeAttr.colorControlNormal),
              color,
              accentColor,
              accentColor
            });
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      rb.setButtonTintList(sl);
    } else {
      Drawable d = DrawableCompat.wrap(ContextCompat.getDrawable(rb.getContext(), DrawableIds.abc_btn_radio_material));
      DrawableCompat.setTintList(d, sl);
      rb.setButtonDrawable(d);
    }
  }

  public static void tintEditText(EditText editText, int color) {
    ColorStateList tintList = buildTintList(editText.getContext(), color);
    // An AppCompatEditText takes a support tint on any SDK level. A plain EditText is tinted only
    // from Lollipop on; below that its background stays untinted, while the cursor is still
    // tinted.
    if (editText instanceof AppCompatEditText) {
      ((AppCompatEditText) editText).setSupportBackgroundTintList(tintList);
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      editText.setBackgroundTintList(tintList);
    }
    tintCursorDrawable(editText, color);
  }
}

package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import unnamed.Nullable;

/**
 * Singleton whose settings all live in static fields, so every caller shares and overwrites one
 * configuration. Custom toasts go through a ToastHost and ToastConfig; plain ones use
 * android.widget.Toast.
 */
public final class ToastManager {
   @NotNull
   public static final ToastManager INSTANCE = new ToastManager();
   @NotNull
   public static final String TAG = "ToastBoxRegister";
   public static int xOffset;
   public static int yOffset;
   @NotNull
   public static ToastLocation location;
   public static int animStyle;
   public static long durationMillis;
   public static int maxLines;
   @NotNull
   public static ToastTextStyle textStyle;
   public static float alpha;
   public static int bgResId;
   public static int layoutId;
   /**
    * The toast, host and content are held only weakly, so the collector can clear them at any
    * time. Each getter then returns null, which is why every use is null-checked.
    */
   @Nullable
   public static WeakReference<Toast> toastRef;
   @Nullable
   public static WeakReference<ToastHost> hostRef;
   @Nullable
   public static WeakReference<ToastConfig> contentRef;
   /**
    * Set by apply() and cleared after the next message is shown, so an applied configuration
    * serves exactly one message. Volatile so a write made on another thread is seen on the UI
    * thread.
    */
   public static volatile boolean pending;

   static {
      // Defaults are bottom location, white text, up to 3 lines, alpha 1, 2500 ms and yOffset 100.
      location = ToastLocation.BOTTOM;
      textStyle = ToastTextStyle.White;
      ToastViewUtils viewUtils = ToastViewUtils.INSTANCE;
      layoutId = viewUtils.getDefaultLayoutId();
      bgResId = viewUtils.getDefaultBgResId();
      animStyle = R.style.ToastAnim_OPEN;
      maxLines = 3;
      alpha = 1.0F;
      durationMillis = 2500L;
      yOffset = 100;
   }

   public final void setLayoutId(int value) {
      layoutId = value;
   }

   public final void setTextStyle(@NotNull ToastTextStyle value) {
      textStyle = value;
   }

   public final void setXOffset(int value) {
      xOffset = value;
   }

   public final void setYOffset(int value) {
      yOffset = value;
   }

   /**
    * Returns null and drops the message when no activity is current. Otherwise the message is
    * shown on the UI thread, immediately if already on it.
    */
   @Nullable
   public final Unit show(@Nullable Object message, boolean useSystemToast) {
      Unit result;
      Activity activity = AppContextHolder.INSTANCE.getActivity();
      if (activity != null) {
         activity.runOnUiThread(() -> {
            showOnUiThread(message, useSystemToast, this);
         });
         result = Unit.INSTANCE;
      } else {
         result = null;
      }

      return result;
   }

   /**
    * Empty strings are skipped. An unknown id throws Resources.NotFoundException.
    */
   public final void showRes(@StringRes int resId, boolean useSystemToast) {
      CharSequence text = AppContextHolder.INSTANCE.getApplication().getResources().getString(resId);
      if (text.length() != 0) {
         Object message = text;
         this.show(message, useSystemToast);
      }

   }

   /**
    * A current activity is needed only for its main looper; without one nothing is posted. The
    * toast itself uses the Application context.
    */
   public final void postToast(String text, int duration, View view, @LayoutRes Integer layoutRes, ToastLocation location) {
      AppContextHolder holder = AppContextHolder.INSTANCE;
      Context context = holder.getActivity();
      Handler handler = null;
      Looper mainLooper;
      if (context != null) {
         mainLooper = context.getMainLooper();
      } else {
         mainLooper = null;
      }

      if (mainLooper != null) {
         handler = new Handler(mainLooper);
      }

      Application application = holder.getApplication();
      if (handler != null) {
         handler.post(() -> {
            showToast(view, layoutRes, application, text, duration, location);
         });
      }

   }

   /**
    * Cancels any previous toast first so only the latest stays on screen. With neither view nor
    * layout a plain text toast is made; otherwise a custom one is built.
    */
   public static final void showToast(View view, Integer layoutRes, Application context, String text, int duration, ToastLocation location) {
      ToastManager manager = INSTANCE;
      Toast toast = manager.getToast();
      if (toast != null) {
         toast.cancel();
      }

      toastRef = null;
      if (view == null && layoutRes == null) {
         toastRef = new WeakReference<>(Toast.makeText(context, text, duration));
      } else {
         toastRef = new WeakReference<>(new Toast(context));
         if (view == null) {
            // layoutRes is non-null here, since view and layoutRes are not both null on this path.
            view = ToastViewUtils.INSTANCE.inflate(layoutRes);
         }

         toast = manager.getToast();
         if (toast != null) {
            toast.setView(view);
         }

         TextView textView = ToastViewUtils.INSTANCE.findTextView(view);
         if (textView != null) {
            textView.setText(text);
         }

         // location must be non-null on this path, because a switch on a null enum throws
         // NullPointerException. 80, 17 and 48 are Gravity.BOTTOM, CENTER and TOP. The offsets are
         // fixed and ignore xOffset and yOffset.
         switch(location) {
         case BOTTOM:
            toast = manager.getToast();
            if (toast != null) {
               toast.setGravity(80, 0, 100);
            }
            break;
         case CENTER:
            toast = manager.getToast();
            if (toast != null) {
               toast.setGravity(17, 0, 0);
            }
            break;
         case TOP:
            toast = manager.getToast();
            if (toast != null) {
               toast.setGravity(48, 0, -100);
            }
            break;
         default:
            break;
         }

         toast = manager.getToast();
         if (toast != null) {
            toast.setDuration(duration);
         }
      }

      toast = manager.getToast();
      if (toast != null) {
         toast.show();
      }

   }

   /**
    * Replaces only the stored defaults; a host or content that was already applied keeps its
    * settings.
    */
   public final void configure(int xOffset, int yOffset, long durationMillis, @NotNull ToastTextStyle defaultTextStyle, @NotNull ToastLocation location, int maxLines, @FloatRange(
      from = 0.0D,
      to = 1.0D
   ) float alpha, @StyleRes int animStyle, @DrawableRes int bgResId, @StyleRes int layoutId) {
      ToastManager.xOffset = xOffset;
      ToastManager.yOffset = yOffset;
      ToastManager.location = location;
      ToastManager.animStyle = animStyle;
      ToastManager.maxLines = maxLines;
      ToastManager.alpha = alpha;
      ToastManager.durationMillis = durationMillis;
      textStyle = defaultTextStyle;
      ToastManager.bgResId = bgResId;
      ToastManager.layoutId = layoutId;
   }

   /**
    * Sets the style's background and text appearance on the current content, and does nothing if
    * the content is gone.
    */
   public final void applyTextStyle(ToastTextStyle style) {
      ToastConfig content = this.getContent();
      if (content != null) {
         switch(style) {
         case Black:
            content.setBackground(R.drawable.normal_shape_black);
            content.setTextAppearance(R.style.NormalStyle_textAppreance_black);
            break;
         case White:
            content.setBackground(R.drawable.normal_shape_white);
            content.setTextAppearance(R.style.NormalStyle_textAppreance_white);
            break;
         case GRAY:
            content.setBackground(R.drawable.normal_shape_gray);
            content.setTextAppearance(R.style.NormalStyle_textAppreance_gray);
            break;
         default:
            throw new NoWhenBranchMatchedException();
         }
      }

   }

   /**
    * Creates fresh default content and host, both held only weakly.
    */
   public final void resetViews() {
      contentRef = new WeakReference<>(new DefaultToastConfig());
      hostRef = new WeakReference<>(new DefaultToastHost());
   }

   /**
    * Builds a one-shot custom configuration for the next show(), and the order of steps matters.
    * The style runs after the explicit backgroundRes and textAppearanceRes, so its resources are
    * set last. An explicit view is set after layoutRes and so wins. The config is applied to the
    * host last, once view and listener are in place.
    */
   @NotNull
   public final ToastManager apply(int xOffset, int yOffset, long durationMillis, @FloatRange(
      from = 0.0D,
      to = 1.0D
   ) float alpha, @StyleRes int animStyle, @NotNull ToastTextStyle defaultTextStyle, @NotNull ToastLocation location, @DrawableRes @Nullable Integer backgroundRes, @StyleRes @Nullable Integer textAppearanceRes, @LayoutRes @Nullable Integer layoutRes, @Nullable View view, @Nullable ToastListener listener) {
      this.resetViews();
      ToastConfig content = this.getContent();
      if (content != null) {
         content.setXOffset(xOffset);
         content.setYOffset(yOffset);
         content.setAlpha(alpha);
         content.setDuration(durationMillis);
         content.setAnimStyle(animStyle);
         content.setLocation(location);
         if (backgroundRes != null) {
            content.setBackground(backgroundRes.intValue());
         }

         if (textAppearanceRes != null) {
            content.setTextAppearance(textAppearanceRes.intValue());
         }

         this.applyTextStyle(defaultTextStyle);
      }

      ToastHost host;
      if (layoutRes != null) {
         int layout = layoutRes.intValue();
         host = this.getHost();
         if (host != null) {
            View inflated = ToastViewUtils.INSTANCE.inflate(layout);
            // Throws NullPointerException if inflation yields null.
            Intrinsics.checkNotNull(inflated);
            host.setView(inflated);
         }
      }

      if (view != null) {
         host = this.getHost();
         if (host != null) {
            host.setView(view);
         }
      }

      if (listener != null) {
         host = this.getHost();
         if (host != null) {
            host.setListener(listener);
         }
      }

      content = this.getContent();
      if (content != null) {
         host = this.getHost();
         if (host != null) {
            host.applyConfig(content);
         }
      }

      pending = true;
      return this;
   }

   /**
    * Each set bit in mask marks an omitted argument. Bits 1 xOffset, 2 yOffset, 4 duration, 8
    * alpha, 16 animStyle, 32 text style and 64 location take the stored values. Bits 128 to 2048
    * null out background, text appearance, layout, view and listener. Example: mask 3 keeps the
    * stored offsets. The last parameter is ignored.
    */
   public static ToastManager applyWithDefaults(ToastManager manager, int xOffset, int yOffset, long durationMillis, float alpha, int animStyle, ToastTextStyle defaultTextStyle, ToastLocation location, Integer backgroundRes, Integer textAppearanceRes, Integer layoutRes, View view, ToastListener listener, int mask, Object unused) {
      xOffset = (mask & 1) != 0 ? ToastManager.xOffset : xOffset;
      yOffset = (mask & 2) != 0 ? ToastManager.yOffset : yOffset;
      durationMillis = (mask & 4) != 0 ? ToastManager.durationMillis : durationMillis;
      alpha = (mask & 8) != 0 ? ToastManager.alpha : alpha;
      animStyle = (mask & 16) != 0 ? ToastManager.animStyle : animStyle;
      defaultTextStyle = (mask & 32) != 0 ? textStyle : defaultTextStyle;
      location = (mask & 64) != 0 ? ToastManager.location : location;
      backgroundRes = (mask & 128) != 0 ? null : backgroundRes;
      textAppearanceRes = (mask & 256) != 0 ? null : textAppearanceRes;
      layoutRes = (mask & 512) != 0 ? null : layoutRes;
      view = (mask & 1024) != 0 ? null : view;
      listener = (mask & 2048) != 0 ? null : listener;
      return manager.apply(xOffset, yOffset, durationMillis, alpha, animStyle, defaultTextStyle, location, backgroundRes, textAppearanceRes, layoutRes, view, listener);
   }

   public final int getXOffset() {
      return xOffset;
   }

   public final int getYOffset() {
      return yOffset;
   }

   @NotNull
   public final ToastLocation getLocation() {
      return location;
   }

   public final int getAnimStyle() {
      return animStyle;
   }

   public final long getDurationMillis() {
      return durationMillis;
   }

   public final int getMaxLines() {
      return maxLines;
   }

   @NotNull
   public final ToastTextStyle getTextStyle() {
      return textStyle;
   }

   public final float getAlpha() {
      return alpha;
   }

   public final int getBgResId() {
      return bgResId;
   }

   public final int getLayoutId() {
      return layoutId;
   }

   public final Toast getToast() {
      Reference ref = toastRef;
      return ref != null ? (Toast)ref.get() : null;
   }

   public final ToastHost getHost() {
      Reference ref = hostRef;
      return ref != null ? (ToastHost)ref.get() : null;
   }

   public final ToastConfig getContent() {
      Reference ref = contentRef;
      return ref != null ? (ToastConfig)ref.get() : null;
   }

   public final void setAlpha(float value) {
      alpha = value;
   }

   public final void setAnimStyle(int value) {
      animStyle = value;
   }

   public final void setBgResId(int value) {
      bgResId = value;
   }

   public final void setDurationMillis(long value) {
      durationMillis = value;
   }

   public final void setLocation(@NotNull ToastLocation value) {
      location = value;
   }

   public final void setMaxLines(int value) {
      maxLines = value;
   }

   /**
    * Mask bit 2 means useSystemToast was omitted, so it falls back to false.
    */
   public static Unit showWithDefaults(ToastManager manager, Object message, boolean useSystemToast, int mask, Object unused) {
      if ((mask & 2) != 0) {
         useSystemToast = false;
      }

      return manager.show(message, useSystemToast);
   }

   public static void showResWithDefaults(ToastManager manager, int resId, boolean useSystemToast, int mask, Object unused) {
      if ((mask & 2) != 0) {
         useSystemToast = false;
      }

      manager.showRes(resId, useSystemToast);
   }

   /**
    * Mask bits are 2 for short duration (0), 4 for no view, 8 for no layout and 16 for bottom
    * location. Example: 28 = 4 + 8 + 16 drops view and layout and uses the bottom.
    */
   public static void displayWithDefaults(ToastManager manager, String text, int duration, View view, Integer layoutRes, ToastLocation location, int mask, Object unused) {
      if ((mask & 2) != 0) {
         duration = 0;
      }

      if ((mask & 4) != 0) {
         view = null;
      }

      if ((mask & 8) != 0) {
         layoutRes = null;
      }

      if ((mask & 16) != 0) {
         location = ToastLocation.BOTTOM;
      }

      manager.postToast(text, duration, view, layoutRes, location);
   }

   /**
    * Same scheme as applyWithDefaults, but bits 1 to 512 follow this method's parameter order and
    * all fall back to stored values.
    */
   public static void configureWithDefaults(ToastManager manager, int xOffset, int yOffset, long durationMillis, ToastTextStyle defaultTextStyle, ToastLocation location, int maxLines, float alpha, int animStyle, int bgResId, int layoutId, int mask, Object unused) {
      xOffset = (mask & 1) != 0 ? ToastManager.xOffset : xOffset;
      yOffset = (mask & 2) != 0 ? ToastManager.yOffset : yOffset;
      durationMillis = (mask & 4) != 0 ? ToastManager.durationMillis : durationMillis;
      defaultTextStyle = (mask & 8) != 0 ? textStyle : defaultTextStyle;
      location = (mask & 16) != 0 ? ToastManager.location : location;
      maxLines = (mask & 32) != 0 ? ToastManager.maxLines : maxLines;
      alpha = (mask & 64) != 0 ? ToastManager.alpha : alpha;
      animStyle = (mask & 128) != 0 ? ToastManager.animStyle : animStyle;
      bgResId = (mask & 256) != 0 ? ToastManager.bgResId : bgResId;
      layoutId = (mask & 512) != 0 ? ToastManager.layoutId : layoutId;
      manager.configure(xOffset, yOffset, durationMillis, defaultTextStyle, location, maxLines, alpha, animStyle, bgResId, layoutId);
   }

   // Shows the text as a system Toast when useSystemToast is set, otherwise through the custom host.
   public static final void showOnUiThread(Object message, boolean useSystemToast, ToastManager manager) {
      // A null or empty message is dropped and leaves pending as it was. An Integer message is
      // read as a string resource id.
      if (message == null) {
         return;
      }

      String text = message instanceof Integer ? AppContextHolder.INSTANCE.getApplication().getResources().getString(((Number)message).intValue()) : message.toString();
      Intrinsics.checkNotNull(text);
      if (text.length() == 0) {
         return;
      }

      if (useSystemToast) {
         if (pending) {
            ToastManager instance = INSTANCE;
            ToastConfig content = instance.getContent();
            // 2500 ms or more selects Toast.LENGTH_LONG (1). With no content 2500 is assumed,
            // which gives long.
            int duration = (content != null ? content.getDuration() : 2500L) >= 2500L ? 1 : 0;
            ToastHost host = instance.getHost();
            View view = host != null ? host.getView() : null;
            ToastConfig currentContent = instance.getContent();
            ToastLocation toastLocation;
            if (currentContent == null || (toastLocation = currentContent.getLocation()) == null) {
               toastLocation = ToastLocation.BOTTOM;
            }

            // Mask 8 drops only layoutRes, keeping the applied host's view and location.
            displayWithDefaults(instance, text, duration, view, (Integer)null, toastLocation, 8, (Object)null);
         } else {
            // Only durations above 2500 ms are long, so the default 2500 gives Toast.LENGTH_SHORT.
            // Mask 28 then shows a plain text toast.
            int duration = durationMillis > 2500L ? 1 : 0;
            displayWithDefaults(INSTANCE, text, duration, (View)null, (Integer)null, (ToastLocation)null, 28, (Object)null);
         }
      } else if (pending) {
         ToastHost host = INSTANCE.getHost();
         if (host != null) {
            host.showText(text);
         }
      } else {
         // Without apply(), a fresh default host and content are built for each message.
         ToastManager instance = INSTANCE;
         instance.resetViews();
         ToastConfig content = instance.getContent();
         if (content != null) {
            ToastHost configHost = instance.getHost();
            if (configHost != null) {
               configHost.applyConfig(content);
            }
         }

         ToastHost host = instance.getHost();
         if (host != null) {
            host.showText(text);
         }
      }

      // Consumes the applied configuration, so the next message starts from defaults again.
      pending = false;
   }
}

package com.jalletor.Remix.Ajmal_agHani_Cheb_Zahouni;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.telephony.TelephonyManager;
import android.util.Log;

public class CallReceiver extends BroadcastReceiver {

  private static final String TAG = "CallReceiver";
  /**
   * Static, so it is shared by every receiver instance in the process; -1 means no volume is
   * saved.
   */
  public static int savedVolume = -1;

  @Override
  public final void onReceive(Context context, Intent intent) {
    //   التحقق من صحة الـ Intent
    if (intent == null || intent.getAction() == null) {
      Log.w(TAG, "⚠️ Intent أو Action فارغ");
      return;
    }

    //   التحقق من أن الـ Action صحيح
    if (!TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction())) {
      return;
    }

    AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

    if (am == null) {
      Log.e(TAG, "⚠️ AudioManager غير مهيأ!");
      return;
    }

    // استخراج حالة الهاتف بطريقة آمنة
    String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);

    if (state == null) {
      Log.e(TAG, "⚠️ لا توجد معلومات عن حالة الهاتف");
      return;
    }

    // تحديد ما إذا كانت هناك مكالمة نشطة
    boolean isCallActive = TelephonyManager.EXTRA_STATE_RINGING.equals(state) || TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state);

    // حالة الخمول (لا توجد مكالمة)
    if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
      isCallActive = false;
    }

    // حالة غير معروفة
    if (!isCallActive && !TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
      Log.w(TAG, "حالة هاتف غير معروفة: " + state);
      return;
    }

    // تطبيق كتم/استعادة الصوت
    applyCallMute(am, isCallActive);
  }

  public static void applyCallMute(AudioManager am, boolean isCallActive) {
    try {
      if (isCallActive) {
        // كتم الصوت أثناء المكالمة
        if (savedVolume == -1) {
          // حفظ المستوى الحالي فقط في أول مرة
          savedVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
          Log.d(TAG, "🔊 مستوى الصوت الحالي: " + savedVolume);
        }

        am.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
        Log.d(TAG, "🔇 تم كتم الصوت");
      } else {
        // استعادة الصوت بعد انتهاء المكالمة
        if (savedVolume != -1) {
          // الحصول على الحد الأقصى للصوت
          int maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

          // التأكد من أن المستوى المحفوظ صالح
          int safeVolume = Math.min(Math.max(savedVolume, 5), // حد أدنى آمن
              maxVolume // لا يتجاوز الحد الأقصى
          );

          am.setStreamVolume(AudioManager.STREAM_MUSIC, safeVolume, AudioManager.FLAG_SHOW_UI);
          Log.d(TAG, "🔊 تم استعادة الصوت إلى: " + safeVolume + "/" + maxVolume);

          // إعادة تعيين القيمة
          savedVolume = -1;
        } else {
          Log.d(TAG, "🔊 لا يوجد كتم سابق للصوت");
        }
      }
    } catch (Exception e) {
      Log.e(TAG, "❌ خطأ في التحكم بالصوت: " + e.getMessage());
    }
  }
}
